/*
 * Builds and converts the min/max statistics period choice: a from-start option stored as 0, or 1
 * to 15 days stored as the day count. The list, the parser and the formatter use the same resource
 * strings, so a label from getMinMaxTypeList round-trips through getIntMinMaxType and
 * getStrMinMaxType.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;

import java.util.ArrayList;
import java.util.List;

public class ConfigMinMaxTypeUtil {

    public static int INDEX = 119;

    /**
     * Sixteen entries: position 0 is the from-start label and position n is n days, so list
     * position equals the stored value.
     */
    public static List<CharSequence> getMinMaxTypeList(Context context) {
        List<CharSequence> minMaxTypeList = new ArrayList<>();
        minMaxTypeList.add(context.getString(R.string.record_from_start));
        for (int i = 1; i <= 15; i++) {
            minMaxTypeList.add(i + context.getString(R.string.logger_duration_day));
        }
        return minMaxTypeList;
    }

    public static int getIntMinMaxType(Context context, String value) {
        int result;
        if (value.equals(context.getString(R.string.record_from_start))) {
            result = 0;
        } else {
            // Strips the day suffix and parses the rest, so "7" plus the suffix gives 7; any other
            // text throws NumberFormatException, and a null value throws NullPointerException.
            result = Integer.parseInt(value.replace(context.getString(R.string.logger_duration_day), ""));
        }
        return result;
    }

    public static String getStrMinMaxType(Context context, int value) {
        String result;
        if (value == 0) {
            result = context.getString(R.string.record_from_start);
        } else {
            result = value + context.getString(R.string.logger_duration_day);
        }
        return result;
    }

}
