/*
 * Converts alarm limits between doubles and ByteUtils byte encodings as fixed-point tenths, and
 * parses a displayed limit string back to a double.
 */
package com.torritro.f.ch.bleLogger.utils;

import unnamed.ByteUtils;

public class ConfigAlarmLimitUtil {

    public static int INDEX_TEMP_HIGH3 = 80;
    public static int INDEX_TEMP_HIGH2 = 82;
    public static int INDEX_TEMP_HIGH1 = 84;
    public static int INDEX_TEMP_LOW1 = 86;
    public static int INDEX_TEMP_LOW2 = 88;

    public static int INDEX_HUM_HIGH1 = 112;
    public static int INDEX_HUM_LOW1 = 114;

    public static int INDEX_TEMP_MAX = 144;
    public static int INDEX_HUM_MAX = 176;
    public static int INDEX_TEMP_AVG = 160;
    public static int INDEX_TEMP_MKT = 162;
    public static int INDEX_HUM_AVG = 192;
    public static int INDEX_TEMP_MIN = 152;
    public static int INDEX_HUM_MIN = 184;

    public static int INDEX_TEMP_MKT_2 = 169;

    public static byte[] getByteAlarmLimit(double value) {
        // Multiplying by 10 and casting truncates toward zero, so 25.37 becomes 253 and reads back
        // as 25.3.
        return ByteUtils.intToLimitBytes((int) (value * 10));
    }

    public static double getDoubleAlarmLimit(byte[] bytes) {
        return ByteUtils.limitBytesToInt(bytes) / 10.0;
    }

    public static byte[] getByteAlarmLimit2(double value) {
        // Java uses only the low five bits of an int shift distance, so shifting by 32 leaves the
        // value unchanged and the tenths reach intToBytes as they are.
        return ByteUtils.intToBytes((((int) (value * 10)) << 32) >> 32);
    }

    public static double getDoubleAlarmLimit2(byte[] bytes) {
        return ByteUtils.bytesToLimitValue(bytes) / 10.0;
    }


    public static byte[] getByteAlarmLimit2(float value) {
        return ByteUtils.intToBytes((((int) (value * 10)) << 32) >> 32);
    }

    public static double getDoubleAlarmLimit(String valueStr, String unit) {
        // Returns NaN when the text contains "--" or does not parse once the unit is removed and
        // the rest is trimmed; "23.5 °C" with unit "°C" gives 23.5.
        double valuedouble = Double.NaN;
        if (!valueStr.contains("--")) {
            valueStr = valueStr.replace(unit, "");
            valueStr = valueStr.trim();
            try {
                valuedouble = Double.parseDouble(valueStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return valuedouble;
    }
}
