/*
 * Maps alarm-limit names and types between their localized labels and integer codes.
 * getIntAlarmType(byte, int) reads one bit, chosen by position, from a packed byte. The string
 * methods and the int methods are inverses for the known labels.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;

import unnamed.ByteUtils;

public class ConfigAlarmLimitTypeUtil {

    public static int INDEX_ALARM_TYPE = 34;

    public static int getIntAlarmName(Context context, String strAlarmName) {
        // Any label other than the upper-limit string yields 1, including an unknown label.
        int alarmName = 1;
        //alarmName;   //0 :上限  1 :下限
        if (strAlarmName.equals(context.getString(R.string.nfc_limit_up))) {
            alarmName = 0;
        }

        return alarmName;
    }

    public static int getIntAlarmType(byte valueType, int name) {
        String str = ByteUtils.toBinaryString(valueType);
        // Takes the single character at index name of the binary text that ByteUtils builds and
        // parses it in base 2, so name 0 reads the first character. The result is 0 or 1 when that
        // character is a binary digit.
        String strResult = str.substring(name, name + 1);
        return ByteUtils.parseInt(strResult, 2);
    }

    public static String getStrAlarmName(Context context, int alarmName) {
        String strAlarmName = "";
        //alarmName;   //0 :上限  1 :下限
        if (alarmName == 0) {
            strAlarmName = context.getString(R.string.nfc_limit_up);
        } else {
            strAlarmName = context.getString(R.string.nfc_limit_low);
        }
        return strAlarmName;
    }

    //alarmType;   //0 :连续(次数)  1 :累计(时间)
    public static String getStrAlarmType(Context context, int alarmType) {
        // Codes other than 0 and 1 fall back to the cumulative label.
        String strAlarmType = context.getString(R.string.logger_limit_alarm_type_leiji);
        if (alarmType == 0) {
            strAlarmType = context.getString(R.string.logger_limit_alarm_type_lianxu);
        } else if (alarmType == 1) {
            strAlarmType = context.getString(R.string.logger_limit_alarm_type_leiji);
        }
        return strAlarmType;
    }

    //alarmType;   //0 :连续(次数)  1 :累计(时间)
    public static int getIntAlarmType(Context context, String alarmType) {
        // Unrecognized labels default to 1, the cumulative code.
        int intAlarmType = 1;
        if (alarmType.equals(context.getString(R.string.logger_limit_alarm_type_lianxu))) {
            intAlarmType = 0;
        } else if (alarmType.equals(context.getString(R.string.logger_limit_alarm_type_leiji))) {
            intAlarmType = 1;
        }
        return intAlarmType;
    }
}
