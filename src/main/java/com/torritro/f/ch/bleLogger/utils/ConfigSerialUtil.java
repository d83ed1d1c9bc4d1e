/*
 * Decodes serial-number bytes to text and reads single flag bits from a status byte. It does this
 * by rendering the byte as a binary string and parsing one character at a time.
 */
package com.torritro.f.ch.bleLogger.utils;

import unnamed.ByteUtils;

public class ConfigSerialUtil {


    public static String getSerialStr(byte[] bytes) {
        return ByteUtils.bytesToString(bytes);
    }


    public static byte[] setSerial(String value) {
        byte[] bytes = new byte[13];

        return bytes;
    }




    public static int getIntProbeType(byte realTime) {
        // an external probe is reported when either of the two bits is set
        String probeBinaryType = ByteUtils.byteToBinaryString(realTime).substring(6, 7);
        // Reads characters 6 and 5 of the binary string separately; each parses as 0 or 1.
        int probeBit5 = ByteUtils.binaryStringToInt(probeBinaryType, 2);

        probeBinaryType = ByteUtils.byteToBinaryString(realTime).substring(5, 6);
        int probeBit6 = ByteUtils.binaryStringToInt(probeBinaryType, 2);

        if (probeBit5 > 0 || probeBit6 > 0) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Returns the character at index 7 of the binary string, parsed in base 2, so the result is 0
     * or 1.
     */
    public static int getIntPasswordFlag(byte realTime) {
        String passwordBinaryType = ByteUtils.byteToBinaryString(realTime).substring(7, 8);
        int passwordBit = ByteUtils.binaryStringToInt(passwordBinaryType, 2);
        return passwordBit;
    }

}
