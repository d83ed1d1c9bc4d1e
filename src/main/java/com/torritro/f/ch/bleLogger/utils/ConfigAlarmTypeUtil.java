/*
 * Reads the alarm mode from a packed byte and maps it between codes and localized labels: 0 for
 * none, 1 for single and any other value for multiple.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;

import unnamed.ByteUtils;

public class ConfigAlarmTypeUtil {

    public static int INDEX_1 = 33;

    public static int getIntAlarmType(byte sampleType) {
        String str = ByteUtils.toBinaryString(sampleType);
        // Characters 2 and 3 of the binary text from ByteUtils are parsed in base 2, giving 0 to 3
        // when both are binary digits; "10" gives 2.
        String strResult = str.substring(2, 4);
        return ByteUtils.parseInt(strResult, 2);
    }

    public static String getStrAlarmType(Context context, int alarmType) {
        String strAlarmType = context.getString(R.string.logger_no_alarm);
        if (alarmType == 0) {
            strAlarmType = context.getString(R.string.logger_no_alarm);
        } else if (alarmType == 1) {
            strAlarmType = context.getString(R.string.logger_single_alarm);
        } else {
            strAlarmType = context.getString(R.string.logger_multiple_alarm);
        }
        return strAlarmType;
    }

    public static int getIntAlarmType(Context context, String alarmType) {
        // Unrecognized labels fall through to 2, the multiple-alarm code.
        int intAlarmType = 0;
        if (alarmType.equals(context.getString(R.string.logger_no_alarm))) {
            intAlarmType = 0;
        } else if (alarmType.equals(context.getString(R.string.logger_single_alarm))) {
            intAlarmType = 1;
        } else {
            intAlarmType = 2;
        }
        return intAlarmType;
    }
}
