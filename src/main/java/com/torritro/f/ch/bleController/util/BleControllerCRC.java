/*
 * Returns the crc16 of the input as two bytes, taking the first two bytes from intToBytes in
 * swapped order.
 */
package com.torritro.f.ch.bleController.util;

import unnamed.ByteUtils;

public class BleControllerCRC {
    public static byte[] getCRC(byte[] bytes) {
        byte[] bytes1 = ByteUtils.intToBytes(ByteUtils.crc16(bytes));
        return new byte[]{bytes1[1], bytes1[0]};
    }
}
