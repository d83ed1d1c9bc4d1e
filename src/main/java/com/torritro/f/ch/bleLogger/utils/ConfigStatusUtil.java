/*
 * Turns logger status records into display values. Alert flag bytes become normal or alert labels,
 * duration bytes become formatted durations through DateUtils, and count bytes become integers.
 * getStatusStartTime adds a duration to a timestamp string and returns a new timestamp in the same
 * pattern and time zone.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;

import java.text.ParseException;

import unnamed.ByteUtils;

public class ConfigStatusUtil {

    /**
     * Each normal-duration index sits nine past a 16-wide block, matching the duration offsets
     * below: 265 = 256 + 9 and 345 = 336 + 9.
     */
    public static int INDEX_TEMP_NORMAL_DURATION = 265;

    public static int INDEX_HUM_NORMAL_DURATION = 345;

    /**
     * Limit blocks are 16 apart: 208, 224 and 240 for TH3 to TH1, 272 and 288 for TL1 and TL2, and
     * 320 and 352 for HH1 and HL1.
     */
    public static int INDEX_TH1 = 240;
    public static int INDEX_TH2 = 224;
    public static int INDEX_TH3 = 208;

    public static int INDEX_TL1 = 272;
    public static int INDEX_TL2 = 288;

    public static int INDEX_HH1 = 320;
    public static int INDEX_HL1 = 352;

    /**
     * Within each block the duration index is the base plus 9 and the count index is the base plus
     * 13; for example, TH1 at 240 gives 249 and 253.
     */
    public static int INDEX_TH1_DURATION = 249;
    public static int INDEX_TH1_COUNT = 253;

    public static int INDEX_TH2_DURATION = 233;
    public static int INDEX_TH2_COUNT = 237;

    public static int INDEX_TH3_DURATION = 217;
    public static int INDEX_TH3_COUNT = 221;

    public static int INDEX_TL1_DURATION = 281;
    public static int INDEX_TL1_COUNT = 285;

    public static int INDEX_TL2_DURATION = 297;
    public static int INDEX_TL2_COUNT = 301;

    public static int INDEX_HH1_DURATION = 329;
    public static int INDEX_HH1_COUNT = 333;

    public static int INDEX_HL1_DURATION = 361;
    public static int INDEX_HL1_COUNT = 365;

    /**
     * Only a byte equal to 1 selects the alert label; 0 or any other value shows logger_normal.
     * The TL, HH and HL variants follow the same rule with their own labels.
     */
    public static String getStrTHStatus(Context context, byte value) {
        String result = context.getString(R.string.logger_normal);
        if (value == 1) {
            result = context.getString(R.string.logger_too_hot);
        }
        return result;
    }

    /**
     * Every duration method decodes through ByteUtils.bytesToDuration and formats with
     * DateUtils.getDurationTimeDifference, so they differ only in which record they are passed.
     */
    public static String getStrNormalStatusDuration(Context context, byte[] value) {
        int second = ByteUtils.bytesToDuration(value);

        return DateUtils.getDurationTimeDifference(context, second);
    }

    public static String getStrTHStatusDuration(Context context, byte[] value) {
        int second = ByteUtils.bytesToDuration(value);

        return DateUtils.getDurationTimeDifference(context, second);
    }

    /**
     * Returns the decoded count as an integer, not a string; getStrTLCount works the same way.
     */
    public static int getStrTHCount(byte[] value) {
        return ByteUtils.bytesToInt(value);
    }

    public static String getStrTLStatus(Context context, byte value) {
        String result = context.getString(R.string.logger_normal);
        if (value == 1) {
            result = context.getString(R.string.logger_too_cold);
        }
        return result;
    }

    public static String getStrTLStatusDuration(Context context, byte[] value) {
        int second = ByteUtils.bytesToDuration(value);

        return DateUtils.getDurationTimeDifference(context, second);
    }

    public static int getStrTLCount(byte[] value) {
        return ByteUtils.bytesToInt(value);
    }

    public static String getStrHHStatus(Context context, byte value) {
        String result = context.getString(R.string.logger_normal);
        if (value == 1) {
            result = context.getString(R.string.logger_too_wet);
        }
        return result;
    }

    public static String getStrHHStatusDuration(Context context, byte[] value) {
        int second = ByteUtils.bytesToDuration(value);

        return DateUtils.getDurationTimeDifference(context, second);
    }


    public static String getStrHLStatus(Context context, byte value) {
        String result = context.getString(R.string.logger_normal);
        if (value == 1) {
            result = context.getString(R.string.logger_too_dry);
        }
        return result;
    }

    public static String getStrHLStatusDuration(Context context, byte[] value) {
        int second = ByteUtils.bytesToDuration(value);

        return DateUtils.getDurationTimeDifference(context, second);
    }

    /**
     * Parses realTime with the pattern yyyy-MM-dd HH:mm:ss in the given zone and adds the decoded
     * duration to the value from DateUtils.dateToLong. It then formats the sum back with the same
     * pattern and zone.
     */
    public static String getStatusStartTime(String realTime, byte[] duration,String timeZone) {
        String result = "";
        int second = ByteUtils.bytesToDuration(duration);
        try {
            long startSeconds = DateUtils.dateToLong(DateUtils.stringToDate(realTime, "yyyy-MM-dd HH:mm:ss", timeZone)) + second;
            result = DateUtils.formatDate(startSeconds, "yyyy-MM-dd HH:mm:ss",timeZone);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }


}
