/*
 * Builds the alarm-sound-interval choices as localized minute labels, and converts between a label
 * and its minute count.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;

import java.util.ArrayList;
import java.util.List;

public class ConfigAlarmSoundIntervalUtil {

    public static int INDEX = 125;

    /**
     * The first entry comes from its own resource. The others are a number followed by the minutes
     * suffix, which is the form getIntAlarmSoundInterval parses.
     */
    public static List<CharSequence> getAlarmSoundIntervalList(Context context) {
        List<CharSequence> list = new ArrayList<>();
        list.add(context.getString(R.string.minutes_5));
        list.add("10" + context.getString(R.string.minutes));
        list.add("30" + context.getString(R.string.minutes));
        list.add("60" + context.getString(R.string.minutes));
        return list;
    }

    public static List<CharSequence> getAlarmSoundIntervalListGSP6ProInK(Context context) {
        List<CharSequence> list = new ArrayList<>();
        list.add(context.getString(R.string.minutes_5));
        list.add("10" + context.getString(R.string.minutes));
        list.add("20" + context.getString(R.string.minutes));
        list.add("30" + context.getString(R.string.minutes));
        return list;
    }

    public static int getIntAlarmSoundInterval(Context context, String alarmSoundIntervalStr) {
        int AlarmSoundInterval = 0;
        // Removing the minutes suffix must leave only digits, so "30" plus the suffix gives 30.
        // Anything else makes parseInt throw NumberFormatException.
        alarmSoundIntervalStr = alarmSoundIntervalStr.replace(context.getString(R.string.minutes), "");
        AlarmSoundInterval = Integer.parseInt(alarmSoundIntervalStr);
        return AlarmSoundInterval;
    }

    public static String getStrAlarmSoundInterval(Context context, int alarmSoundInterval) {
        // Builds the same number-plus-suffix form, so 10 gives "10" followed by the minutes text.
        String alarmSoundIntervalStr = alarmSoundInterval + "";
        alarmSoundIntervalStr = alarmSoundIntervalStr + context.getString(R.string.minutes);
        return alarmSoundIntervalStr;
    }

}
