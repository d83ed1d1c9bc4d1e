/*
 * Translates the screen-on timeout between its codes and their localised labels: 1 to 4 for the
 * timed settings and 0x0F for always-on. Parsing and formatting both fall back to the 15-second
 * setting. getDefaultScreenTime chooses between that default and always-on.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;

import java.util.ArrayList;
import java.util.List;

public class ConfigScreenTimeUtil {

    /**
     * The timed codes step by one per 15 seconds, so code n is n*15 seconds; for example, 3 is the
     * 45-second setting.
     */
    public final static int SCREEN_TIME_60S = 4;
    public final static int SCREEN_TIME_45S = 3;
    public final static int SCREEN_TIME_30S = 2;
    public final static int SCREEN_TIME_15S = 1;

    public final static int SCREEN_TIME_ALWAYS = 0x0F;

    public final static int SCREEN_TIME_DEFAULT = SCREEN_TIME_15S;

    /**
     * Offers only the four timed choices, in code order, so list position plus one is the code;
     * always-on cannot be chosen from this list.
     */
    public static List<CharSequence> getScreenTimeList(Context context) {
        List<CharSequence> screenTimeList = new ArrayList<>();
        screenTimeList.add(context.getString(R.string.screen_time_15s));
        screenTimeList.add(context.getString(R.string.screen_time_30s));
        screenTimeList.add(context.getString(R.string.screen_time_45s));
        screenTimeList.add(context.getString(R.string.screen_time_60s));
        return screenTimeList;
    }

    /**
     * Matches only the four timed labels; any other text, including the always-on label, returns
     * SCREEN_TIME_DEFAULT. A null value throws NullPointerException.
     */
    public static int getIntScreenTime(Context context, String value) {
        int result = SCREEN_TIME_DEFAULT;
        if (value.equals(context.getString(R.string.screen_time_15s))) {
            result = SCREEN_TIME_15S;
        } else if (value.equals(context.getString(R.string.screen_time_30s))) {
            result = SCREEN_TIME_30S;
        } else if (value.equals(context.getString(R.string.screen_time_45s))) {
            result = SCREEN_TIME_45S;
        } else if (value.equals(context.getString(R.string.screen_time_60s))) {
            result = SCREEN_TIME_60S;
        }
        return result;
    }

    /**
     * Unlike the parser, this also recognises SCREEN_TIME_ALWAYS; any other unlisted code shows
     * the 15-second label.
     */
    public static String getStrScreenTime(Context context, int value) {
        String result = context.getString(R.string.screen_time_15s);
        if (value == SCREEN_TIME_15S) {
            result = context.getString(R.string.screen_time_15s);
        } else if (value == SCREEN_TIME_30S) {
            result = context.getString(R.string.screen_time_30s);
        } else if (value == SCREEN_TIME_45S) {
            result = context.getString(R.string.screen_time_45s);
        } else if (value == SCREEN_TIME_60S) {
            result = context.getString(R.string.screen_time_60s);
        } else if (value == SCREEN_TIME_ALWAYS) {
            result = context.getString(R.string.screen_time_always);
        }
        return result;
    }

    /**
     * Returns 0x0F when always-on is needed and code 1 otherwise.
     */
    public static int getDefaultScreenTime(boolean needAlwaysOn) {
        int result = ConfigScreenTimeUtil.SCREEN_TIME_DEFAULT;

        if (needAlwaysOn) {

            result = ConfigScreenTimeUtil.SCREEN_TIME_ALWAYS;
        }
        return result;
    }
}
