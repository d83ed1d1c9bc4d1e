/*
 * Formats raw NFC bytes, such as a tag ID, as readable hex text.
 */
package com.torritro.f.ch.util;

/**
 * NFC 工具类
 */
public class NFCUtils {

    /**
     * 字节数组转大写十六进制字符串，字节之间用 separator 分隔，如 "04:A2:1B"
     */
    public static String bytesToHexString(byte[] bytes, char separator) {
        // Null gives an empty string, the same as an empty array.
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // The separator goes only between bytes, never before the first one or after the last.
            if (i > 0) {
                builder.append(separator);
            }
            // Masking keeps negative bytes to two digits; {0x0F, (byte) 0xFF} with '-' gives
            // "0F-FF".
            builder.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return builder.toString();
    }
}
