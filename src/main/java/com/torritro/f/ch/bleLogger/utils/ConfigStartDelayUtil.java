/*
 * Converts the logger start delay between seconds, the ten-second-step byte form and localised
 * day/hour/minute/second text. The three text parsers find each unit label from the string
 * resources and read the two characters just before it. Formatting is delegated to DateUtils.
 * Unlike the alarm-delay parsers, these return 10 seconds for empty input rather than 0.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torritro.f.ch.R;

import unnamed.ByteUtils;

public class ConfigStartDelayUtil {

    public static int INDEX_1 = 64;
    public static int INDEX_2 = 65;

    /**
     * Truncates to ten-second steps, so 95 seconds encodes as 9 and reads back through
     * getIntStartDelay as 90.
     */
    public static byte[] getByteStartDelay(int value) {
        return ByteUtils.intToBytes(value / 10);
    }

    public static int getIntStartDelay(byte[] bytes) {
        return ByteUtils.bytesToInt(bytes) * 10;
    }

    /**
     * Reads days, hours and minutes, each as the two characters before its label, and ignores
     * seconds. A missing label throws StringIndexOutOfBoundsException, and non-digit text throws
     * NumberFormatException.
     */
    public static int getIntStartDelayDDHHMM(Context context, String value) {
        int result = 10;
        if (!TextUtils.isEmpty(value)) {
            int intDay = 0;
            int intHour = 0;
            int intMin = 0;
            String strDay =  value.substring(value.indexOf(context.getString(R.string.logger_day))-2, value.indexOf(context.getString(R.string.logger_day)));
            if(strDay.substring(0, 1).equals("0")){
                intDay = Integer.valueOf(strDay.substring(1, 2));
            }else{
                intDay = Integer.valueOf(strDay.substring(0, 2));
            }

            String strHour = value.substring(value.indexOf(context.getString(R.string.logger_hour))-2, value.indexOf(context.getString(R.string.logger_hour)));
            if(strHour.substring(0, 1).equals("0")){
                intHour = Integer.valueOf(strHour.substring(1, 2));
            }else{
                intHour = Integer.valueOf(strHour.substring(0, 2));
            }

            String strMin = value.substring(value.indexOf(context.getString(R.string.logger_minute))-2, value.indexOf(context.getString(R.string.logger_minute)));
            if(strMin.substring(0, 1).equals("0")){
                intMin = Integer.valueOf(strMin.substring(1, 2));
            }else{
                intMin = Integer.valueOf(strMin.substring(0, 2));
            }

            // Example: day 00, hour 12 and minute 05 give 0 + 43200 + 300 = 43500 seconds.
            result = intDay * 86400 + intHour * 3600 + intMin * 60;
        }
        return result;
    }

    /**
     * Reads hours and minutes only, with no day field; empty input still gives 10.
     */
    public static int getIntStartDelayNFC(Context context, String value) {
        int result = 10;
        if (!TextUtils.isEmpty(value)) {
            int intHour = 0;
            int intMin = 0;

            String strHour = value.substring(value.indexOf(context.getString(R.string.logger_hour))-2, value.indexOf(context.getString(R.string.logger_hour)));
            if(strHour.substring(0, 1).equals("0")){
                intHour = Integer.valueOf(strHour.substring(1, 2));
            }else{
                intHour = Integer.valueOf(strHour.substring(0, 2));
            }

            String strMin = value.substring(value.indexOf(context.getString(R.string.logger_minute))-2, value.indexOf(context.getString(R.string.logger_minute)));
            if(strMin.substring(0, 1).equals("0")){
                intMin = Integer.valueOf(strMin.substring(1, 2));
            }else{
                intMin = Integer.valueOf(strMin.substring(0, 2));
            }

            // Example: hour 02 and minute 30 give 7200 + 1800 = 9000 seconds.
            result =  intHour * 3600 + intMin * 60;
        }
        return result;
    }

    public static String getStrStartDelay(Context context, int value) {

        return DateUtils.getTimeDifference(context, value);
    }


    /**
     * Uses the DateUtils duration formatter, not the time-difference formatter that
     * getStrStartDelay uses.
     */
    public static String getStrDuration(Context context, int value) {

        return DateUtils.getDurationTimeDifference(context, value);
    }

    public static String getStrStartDelayNFC(Context context, int value) {

        return DateUtils.getTimeDifferenceNFC(context, value);
    }

    /**
     * Hour, minute and second form; each unit label must appear with two digits before it, or the
     * call throws as in the other parsers.
     */
    public static int getIntStartDelay(Context context, String value) {
        int result = 10;
        if (!TextUtils.isEmpty(value)) {
            int intHour = 0;
            int intMin = 0;
            int intSec = 0;

            String strHour = value.substring(value.indexOf(context.getString(R.string.logger_hour))-2, value.indexOf(context.getString(R.string.logger_hour)));
            if(strHour.substring(0, 1).equals("0")){
                intHour = Integer.valueOf(strHour.substring(1, 2));
            }else{
                intHour = Integer.valueOf(strHour.substring(0, 2));
            }

            String strMin = value.substring(value.indexOf(context.getString(R.string.logger_minute))-2, value.indexOf(context.getString(R.string.logger_minute)));
            if(strMin.substring(0, 1).equals("0")){
                intMin = Integer.valueOf(strMin.substring(1, 2));
            }else{
                intMin = Integer.valueOf(strMin.substring(0, 2));
            }

            String strSec = value.substring(value.indexOf(context.getString(R.string.logger_second))-2, value.indexOf(context.getString(R.string.logger_second)));
            if(strSec.substring(0, 1).equals("0")){
                intSec = Integer.valueOf(strSec.substring(1, 2));
            }else{
                intSec = Integer.valueOf(strSec.substring(0, 2));
            }

            // Example: hour 00, minute 01 and second 30 give 0 + 60 + 30 = 90 seconds.
            result = intHour * 3600 + intMin * 60 + intSec;
        }
        return result;
    }
}
