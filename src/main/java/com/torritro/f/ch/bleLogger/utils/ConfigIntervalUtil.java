/*
 * Converts sampling intervals between a byte form, seconds and localized hour/minute/second text.
 * The byte form counts units of 10 seconds, so getIntInterval(byte[]) multiplies by 10 and
 * getByteInterval divides by 10. The text forms come from DateUtils, and they are parsed back by
 * reading the two characters before each unit label.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torritro.f.ch.R;

import unnamed.ByteUtils;

public class ConfigIntervalUtil {

    public static int INDEX_1 = 76;
    public static int INDEX_2 = 77;

    //获取byte 返回int
    public static int getIntInterval(byte[] intervalByte) {
        int interval = ByteUtils.bytesToInt(intervalByte);
        return interval * 10;
    }

    public static int getIntIntervalNFC(Context context, String strInterval) {
        // An empty string returns the default 10 without any parsing.
        int interval = 10;
        if (!TextUtils.isEmpty(strInterval)) {
            // Each unit label must appear with exactly two digits right before it, and only its
            // first occurrence is used. If a label is missing, indexOf gives -1 and substring
            // throws StringIndexOutOfBoundsException.
            int hourIntStart = strInterval.indexOf(context.getString(R.string.logger_hour)) - 2;
            int hourIntEnd = strInterval.indexOf(context.getString(R.string.logger_hour));
            String hourInts = strInterval.substring(hourIntStart, hourIntEnd);
            int hourInt = 0;
            // A leading zero is skipped, so "05" reads as 5 and "12" reads as 12.
            if (hourInts.substring(0, 1).equals("0")) {
                hourInt = Integer.valueOf(hourInts.substring(1, 2));
            } else {
                hourInt = Integer.valueOf(hourInts.substring(0, 2));
            }

            int minuteIntStart = strInterval.indexOf(context.getString(R.string.logger_minute)) - 2;
            int minuteIntEnd = strInterval.indexOf(context.getString(R.string.logger_minute));
            String minuteInts = strInterval.substring(minuteIntStart, minuteIntEnd);
            int minuteInt = 0;
            if (minuteInts.substring(0, 1).equals("0")) {
                minuteInt = Integer.valueOf(minuteInts.substring(1, 2));
            } else {
                minuteInt = Integer.valueOf(minuteInts.substring(0, 2));
            }
            // Hours and minutes are turned into seconds: "02" hours and "30" minutes give 2*3600 +
            // 30*60 = 9000.
            interval = 3600 * hourInt + minuteInt * 60;
        }
        return interval;
    }

    //采样周期
    public static byte[] getByteInterval(int interval) {
        // Integer division truncates, so 25 seconds is stored as 2 and reads back as 20.
        interval = interval / 10;
        return ByteUtils.intToBytes(interval);
    }

    public static String getStrInterval(Context context, int interval) {
        return DateUtils.getTimeDifference(context, interval);
    }

    public static String getStrIntervalNFC(Context context, int interval) {
        return DateUtils.getTimeDifferenceNFC(context, interval);
    }

    public static int getIntInterval(Context context, String strInterval) {
        int interval = 10;
        if (!TextUtils.isEmpty(strInterval)) {
            int hourIntStart = strInterval.indexOf(context.getString(R.string.logger_hour)) - 2;
            int hourIntEnd = strInterval.indexOf(context.getString(R.string.logger_hour));
            String hourInts = strInterval.substring(hourIntStart, hourIntEnd);
            int hourInt = 0;
            if (hourInts.substring(0, 1).equals("0")) {
                hourInt = Integer.valueOf(hourInts.substring(1, 2));
            } else {
                hourInt = Integer.valueOf(hourInts.substring(0, 2));
            }

            int minuteIntStart = strInterval.indexOf(context.getString(R.string.logger_minute)) - 2;
            int minuteIntEnd = strInterval.indexOf(context.getString(R.string.logger_minute));
            String minuteInts = strInterval.substring(minuteIntStart, minuteIntEnd);
            int minuteInt = 0;
            if (minuteInts.substring(0, 1).equals("0")) {
                minuteInt = Integer.valueOf(minuteInts.substring(1, 2));
            } else {
                minuteInt = Integer.valueOf(minuteInts.substring(0, 2));
            }

            // The same two-digit rule applies to the seconds label, which the NFC variant does not
            // read.
            int secondIntStart = strInterval.indexOf(context.getString(R.string.logger_second)) - 2;
            int secondIntEnd = strInterval.indexOf(context.getString(R.string.logger_second));
            String secondInts = strInterval.substring(secondIntStart, secondIntEnd);
            int secondInt = 0;
            if (secondInts.substring(0, 1).equals("0")) {
                secondInt = Integer.valueOf(secondInts.substring(1, 2));
            } else {
                secondInt = Integer.valueOf(secondInts.substring(0, 2));
            }
            // Adds the seconds to the hour and minute sum, so "01", "05" and "30" give 3600 + 300
            // + 30 = 3930.
            interval = 3600 * hourInt + minuteInt * 60 + secondInt;
        }
        return interval;
    }
}
