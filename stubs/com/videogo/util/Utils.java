// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.util;

import android.content.Context;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Small helpers. */
public class Utils {
    /** Shows the message of resId followed by the error code, when there is one. */
    public static void showToast(Context context, int resId, int errCode) {
        String text = context.getString(resId);
        if (errCode != 0) {
            text = text + " (" + errCode + ")";
        }
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** A yyyyMMddHHmmss time as a Calendar (now, when the text does not parse). */
    public static Calendar convert14Calender(String time) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(time));
        } catch (ParseException | NullPointerException e) {
            // keeps now
        }
        return c;
    }
}
