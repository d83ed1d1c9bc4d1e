/*
 * Maps a temperature unit flag between a packed byte, an int of 0 or 1 and the ℃/℉ display symbol;
 * the methods are static and share no state.
 */
package com.torritro.f.ch.bleLogger.utils;

import unnamed.ByteUtils;

public class ConfigUnitUtil {


    /**
     * unit获取到Int
     */
    public static int getIntUnit(byte unit) {
        int unitInt = 0;

        String unitBin = ByteUtils.toBinary(unit);
        // Keeps the single character at position 4. With an eight-digit string, most significant
        // first, that is the bit worth 8, so 0x08 gives 1.
        unitBin = unitBin.substring(4,5);
        //0为摄氏度，1为华氏度
        unitInt = ByteUtils.parseRadix(unitBin, 2);

        return unitInt;
    }

    /**
     * int变为String显示
     */
    public static String getStrUnit(int unit) {

        String unitStr = "℃";
        if (unit == 0) {
            unitStr = "℃";
        }else{
            unitStr = "℉";
        }

        return unitStr;
    }


    /**
     * String获取到Int
     */
    public static int getIntUnit(String unit) {
        int unitInt = 1;
        //0为摄氏度，1为华氏度
        if(unit.equals("℃")){
            unitInt = 0;
        }else{
            unitInt = 1;
        }


        return unitInt;
    }

    public static int INDEX_1 = 33;

}
