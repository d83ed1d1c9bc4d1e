/*
 * Converts logger alarm-delay settings between seconds, the byte form and the text shown to the
 * user. The byte form stores the delay in ten-second steps, or in whole minutes through
 * getByteAlarmDelayToMinutes, and decoding multiplies by ten again. Text formatting is delegated
 * to DateUtils. The two string parsers find each unit label from the string resources, read the
 * two characters just before it and sum the parts as seconds, so the input must contain those
 * labels.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torritro.f.ch.R;

import unnamed.ByteUtils;

public class ConfigLimitAlarmDelayUtil {

    /**
     * Temperature delay indices run two apart, from 96 to 104; the humidity ones sit at 120 and
     * 122.
     */
    public static int INDEX_TEMP_HIGH3_DELAY = 96;
    public static int INDEX_TEMP_HIGH2_DELAY = 98;
    public static int INDEX_TEMP_HIGH1_DELAY = 100;
    public static int INDEX_TEMP_LOW1_DELAY = 102;
    public static int INDEX_TEMP_LOW2_DELAY = 104;


    public static int INDEX_HUM_HIGH1_DELAY = 120;
    public static int INDEX_HUM_LOW1_DELAY = 122;


    /**
     * Integer division drops the remainder, so 125 seconds encodes as 12 and decodes through
     * getIntAlarmDelay as 120.
     */
    public static byte[] getByteAlarmDelay(int value) {
        return ByteUtils.intToBytes(value / 10);
    }

    /**
     * Encodes whole minutes and truncates, so 150 seconds gives 2. It is not the inverse of
     * getIntAlarmDelay, which multiplies by ten.
     */
    public static byte[] getByteAlarmDelayToMinutes(int value) {
        return ByteUtils.intToBytes(value / 60);
    }

    public static int getIntAlarmDelay(byte[] bytes) {
        return ByteUtils.bytesToInt(bytes) * 10;
    }

    /**
     * Returns 0 for null or empty input. A missing unit label makes indexOf return -1, and
     * substring then throws StringIndexOutOfBoundsException. Non-digit characters before a label
     * make Integer.valueOf throw NumberFormatException.
     */
    public static int getIntAlarmDelayNFC(Context context, String value) {
        int result = 0;
        if (!TextUtils.isEmpty(value)) {
            int intDay = 0;
            int intHour = 0;
            int intMin = 0;
            String strDay = value.substring(value.indexOf(context.getString(R.string.logger_day)) - 2, value.indexOf(context.getString(R.string.logger_day)));
            // With a leading zero only the second digit is parsed, so "07" gives 7; otherwise both
            // digits are parsed, so "12" gives 12.
            if (strDay.substring(0, 1).equals("0")) {
                intDay = Integer.valueOf(strDay.substring(1, 2));
            } else {
                intDay = Integer.valueOf(strDay.substring(0, 2));
            }

            String strHour = value.substring(value.indexOf(context.getString(R.string.logger_hour)) - 2, value.indexOf(context.getString(R.string.logger_hour)));
            if (strHour.substring(0, 1).equals("0")) {
                intHour = Integer.valueOf(strHour.substring(1, 2));
            } else {
                intHour = Integer.valueOf(strHour.substring(0, 2));
            }

            String strMin = value.substring(value.indexOf(context.getString(R.string.logger_minute)) - 2, value.indexOf(context.getString(R.string.logger_minute)));
            if (strMin.substring(0, 1).equals("0")) {
                intMin = Integer.valueOf(strMin.substring(1, 2));
            } else {
                intMin = Integer.valueOf(strMin.substring(0, 2));
            }

            // Example: day 02, hour 03 and minute 15 give 2*86400 + 3*3600 + 15*60 = 184500
            // seconds.
            result = intDay * 86400 + intHour * 3600 + intMin * 60;
        }
        return result;
    }

    /**
     * The three getStr variants differ only in which DateUtils formatter they call.
     */
    public static String getStrAlarmDelay(Context context, int value) {

        return DateUtils.getTimeDifference(context, value);
    }

    public static String getStrAlarmDelayNFC(Context context, int value) {

        return DateUtils.getTimeDifferenceNFC(context, value);
    }

    public static String getStrAlarmDelayNFCNew(Context context, int value) {

        return DateUtils.getTimeDifferenceNFCNew(context, value);
    }

    /**
     * Uses the same two-digit parsing as getIntAlarmDelayNFC, but with hour, minute and second
     * labels and no day; empty input still gives 0.
     */
    public static int getIntAlarmDelay(Context context, String value) {
        int result = 0;
        if (!TextUtils.isEmpty(value)) {
            int intHour = 0;
            int intMin = 0;
            int intSec = 0;

            String strHour = value.substring(value.indexOf(context.getString(R.string.logger_hour)) - 2, value.indexOf(context.getString(R.string.logger_hour)));
            if (strHour.substring(0, 1).equals("0")) {
                intHour = Integer.valueOf(strHour.substring(1, 2));
            } else {
                intHour = Integer.valueOf(strHour.substring(0, 2));
            }

            String strMin = value.substring(value.indexOf(context.getString(R.string.logger_minute)) - 2, value.indexOf(context.getString(R.string.logger_minute)));
            if (strMin.substring(0, 1).equals("0")) {
                intMin = Integer.valueOf(strMin.substring(1, 2));
            } else {
                intMin = Integer.valueOf(strMin.substring(0, 2));
            }

            String strSec = value.substring(value.indexOf(context.getString(R.string.logger_second)) - 2, value.indexOf(context.getString(R.string.logger_second)));
            if (strSec.substring(0, 1).equals("0")) {
                intSec = Integer.valueOf(strSec.substring(1, 2));
            } else {
                intSec = Integer.valueOf(strSec.substring(0, 2));
            }

            // Example: hour 01, minute 30 and second 20 give 3600 + 1800 + 20 = 5420 seconds.
            result = intHour * 3600 + intMin * 60 + intSec;
        }
        return result;
    }

}
