/*
 * Maps the logger start mode between three localised labels and the codes 0 to 2. The code is read
 * from characters 5 to 7 of the binary string of a byte.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;

import com.torritro.f.ch.R;

import unnamed.ByteUtils;

public class ConfigStartTypeUtil {

    public static int INDEX_1 = 32;


    /**
     * Unmatched labels fall through to 0, the same code as the first label; a null value throws
     * NullPointerException.
     */
    public static int getIntStartType(Context context, String value) {
        int result = 0;
        if (value.equals(context.getString(R.string.dialog_logger_item_1))) {
            result = 0;
        } else if (value.equals(context.getString(R.string.content_button_press))) {
            result = 1;
        } else if (value.equals(context.getString(R.string.dialog_logger_item_2))) {
            result = 2;
        }
        return result;
    }

    public static String getStrStartType(Context context, byte startType) {
        String result = context.getString(R.string.dialog_logger_item_1);
        String binaryStr = ByteUtils.byteToBinaryString(startType);
        // Characters 5 to 7 parse as a three-bit number, so the earlier characters of the byte do
        // not affect the mode; "010" gives 2.
        int timeType = ByteUtils.binaryStringToInt(binaryStr.substring(5, 8), 2);
        switch (timeType) {
            case 0:
                result = context.getString(R.string.dialog_logger_item_1);
                break;
            case 1:
                result = context.getString(R.string.content_button_press);
                break;
            case 2:
                result = context.getString(R.string.dialog_logger_item_2);
                break;
            // Codes 3 to 7 keep the dialog_logger_item_1 label set at the start.
            default:
                break;
        }
        return result;
    }
}
