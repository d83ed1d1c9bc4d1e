/*
 * Converts between digit strings and packed BCD bytes, two digits per byte with the first digit in
 * the high nibble. str2Bcd packs text and bcd2Str unpacks it, so main's round trip of "2010"
 * prints "2010".
 */
package com.torritro.f.ch.bleLogger.utils;

public class BCDDecode {

    /** * BCD转字符串 * */
    public static String bcd2Str(byte[] bytes) {
        // Each byte yields two nibble values, and each is appended as its decimal number, so 0x23
        // gives "23" and a nibble above 9 gives two characters.
        StringBuffer temp = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            temp.append((byte) ((bytes[i] & 0xf0) >>> 4));
            temp.append((byte) (bytes[i] & 0x0f));
        }
        // One leading zero is dropped, which undoes the pad that str2Bcd adds to odd-length input:
        // "123" packs to 0x01 0x23, reads back as "0123" and is returned as "123".
        return temp.toString().substring(0, 1).equalsIgnoreCase("0") ? temp.toString().substring(1) : temp.toString();
    }

    public static void main(String[] args) {
        byte[] bcds = str2Bcd("2010");
        System.out.println(bcd2Str(bcds));
    }

    /** * 字符串转BCD * */
    public static byte[] str2Bcd(String asc) {

        int len = asc.length();
        if (len % 2 != 0) {
            asc = "0" + asc;
            len = asc.length();
        }
        byte[] abt = new byte[len];

        byte[] bbt = new byte[len >= 2 ? len / 2 : len];

        abt = asc.getBytes();
        int j, k;
        for (int p = 0; p < asc.length() / 2; p++) {
            if ((abt[2 * p] >= '0') && (abt[2 * p] <= '9')) {
                j = abt[2 * p] - '0';
            } else if ((abt[2 * p] >= 'a') && (abt[2 * p] <= 'z')) {
                j = abt[2 * p] - 'a' + 0x0a;
            } else {
                j = abt[2 * p] - 'A' + 0x0a;
            }

            if ((abt[2 * p + 1] >= '0') && (abt[2 * p + 1] <= '9')) {
                k = abt[2 * p + 1] - '0';
            } else if ((abt[2 * p + 1] >= 'a') && (abt[2 * p + 1] <= 'z')) {
                k = abt[2 * p + 1] - 'a' + 0x0a;
            } else {
                k = abt[2 * p + 1] - 'A' + 0x0a;
            }
            int a = (j << 4) + k;
            byte b = (byte) a;
            bbt[p] = b;
        }
        return bbt;
    }
}
