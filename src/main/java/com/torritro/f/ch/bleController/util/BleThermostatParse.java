/*
 * Builds the binary frames sent to the thermostat. The frames assembled here start with 0x01 and a
 * function byte, and end with the two bytes of BleControllerCRC.getCRC over all earlier bytes.
 * getRead, getSet, getReadData and getQueryData lay out their payloads from addresses, values,
 * times and flags. getCheckRead only appends the checksum to bytes the caller has already laid
 * out. The name and type helpers produce text frames without a checksum, in the same form as
 * BleControllerParse. Each builder logs its frame as hex through AppLogger.
 */
package com.torritro.f.ch.bleController.util;

import com.torritro.f.ch.util.log.AppLogger;

import unnamed.ByteUtils;

public class BleThermostatParse {

    public static final String TAG = "BleThermostatParse";

    /**
     * READ, SET, QUERY_DATA and READ_DATA equal the function bytes written by getRead (0x03),
     * getSet (0x10), getQueryData (21) and getReadData (0x16).
     */
    public static final int READ = 3;
    public static final int SET = 16;

    public static final int QUERY_DATA = 21;

    public static final int READ_DATA = 22;

    /**
     * 查询读取
     *
     * @param startAddr
     * @param registerQuantity
     * @return
     */
    public static byte[] getRead(int startAddr, int registerQuantity) {
        // Eight-byte read frame: 01 03, two bytes of startAddr, two bytes of registerQuantity,
        // then the checksum at indices 6 and 7.
        byte b1, b2, b3, b4;
        byte[] bytes = ByteUtils.intToBytes(startAddr);
        b1 = bytes[0];
        b2 = bytes[1];
        byte[] bytes2 = ByteUtils.intToBytes(registerQuantity);
        b3 = bytes2[0];
        b4 = bytes2[1];
        byte[] data = new byte[]{0x01, 0x03, b1, b2, b3, b4};
        byte[] bytes1 = BleControllerCRC.getCRC(data);
        byte[] packet = new byte[8];
        for (int i = 0; i < data.length; i++) {
            packet[i] = data[i];
        }
        packet[6] = bytes1[0];
        packet[7] = bytes1[1];

        AppLogger.i(TAG, "getRead data -> " + ByteUtils.bytesToHex(packet));

        return packet;
    }

    /**
     * 查询读取，返回查询的下发命令的完整数据
     */
    public static byte[] getReadData(int isHeat, int beginTime, int endTime, int challenge) {
        byte[] data;
        byte[] nums2, nums3, nums4;
        // isHeat is cut to one byte, while the three times get four bytes each from
        // intToFourBytes, giving 1 + 4 + 4 + 4 bytes after the 01 16 header.
        byte heatByte = ByteUtils.intToByte(isHeat);
        nums2 = ByteUtils.intToFourBytes(beginTime);
        nums3 = ByteUtils.intToFourBytes(endTime);
        nums4 = ByteUtils.intToFourBytes(challenge);

        data = new byte[]{0x01, 0x16, heatByte,
                nums2[0], nums2[1], nums2[2], nums2[3],
                nums3[0], nums3[1], nums3[2], nums3[3],
                nums4[0], nums4[1], nums4[2], nums4[3]};

        // Fifteen payload bytes plus the checksum make the 17-byte packet, with the checksum at
        // indices 15 and 16.
        byte[] bytes1 = BleControllerCRC.getCRC(data);
        byte[] packet = new byte[17];
        for (int i = 0; i < data.length; i++) {
            packet[i] = data[i];
        }
        packet[15] = bytes1[0];
        packet[16] = bytes1[1];

        AppLogger.i(TAG, "getRead data -> " + ByteUtils.bytesToHex(packet));

        return packet;
    }

    /**
     * 按起止时间（yyyy-MM-dd HH:mm）查询数据
     */
    public static byte[] getQueryData(int setTemperType, String startTime, String endTime) {
        // Both times are read at fixed character positions, so each string needs at least 16
        // characters; a shorter one throws StringIndexOutOfBoundsException and a non-digit field
        // throws NumberFormatException.
        byte b1, b2, b3, b4, b5, b6;
        b1 = ByteUtils.intToByte(setTemperType);
        int startYear = Integer.parseInt(startTime.substring(0, 4));
        int startMonth = Integer.parseInt(startTime.substring(5, 7));
        int startDay = Integer.parseInt(startTime.substring(8, 10));
        // For a time part of 08:30, the hour byte is 8 and the minute byte is 30.
        int startHour = Integer.parseInt(startTime.substring(11, 13));
        int startMinute = Integer.parseInt(startTime.substring(14, 16));
        // The year is sent as its offset from 2000 in one byte, so a four-digit year in the 2000s
        // becomes its last two digits.
        b2 = ByteUtils.intToByte((startYear - 2000));
        b3 = ByteUtils.intToByte(startMonth);
        b4 = ByteUtils.intToByte(startDay);
        b5 = ByteUtils.intToByte(startHour);
        b6 = ByteUtils.intToByte(startMinute);

        byte b7, b8, b9, b10, b11;
        int endYear = Integer.parseInt(endTime.substring(0, 4));
        int endMonth = Integer.parseInt(endTime.substring(5, 7));
        int endDay = Integer.parseInt(endTime.substring(8, 10));
        int endHour = Integer.parseInt(endTime.substring(11, 13));
        int endMinute = Integer.parseInt(endTime.substring(14, 16));
        b7 = ByteUtils.intToByte((endYear - 2000));
        b8 = ByteUtils.intToByte(endMonth);
        b9 = ByteUtils.intToByte(endDay);
        b10 = ByteUtils.intToByte(endHour);
        b11 = ByteUtils.intToByte(endMinute);
        // Thirteen bytes: 01, 21, the temperature-type byte, five start bytes and five end bytes;
        // the checksum brings the packet to 15.
        byte[] data = new byte[]{0x01, 21, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11};
        byte[] bytes1 = BleControllerCRC.getCRC(data);
        byte[] packet = new byte[15];
        for (int i = 0; i < data.length; i++) {
            packet[i] = data[i];
        }
        packet[13] = bytes1[0];
        packet[14] = bytes1[1];
        AppLogger.i(TAG, "getRead data -> " + ByteUtils.bytesToHex(packet));
        return packet;
    }

    /**
     * Write frame: 01 10, two address bytes, two value bytes, a length byte, the values, then the
     * checksum; with 4 values the data is 11 bytes and the packet 13, with the checksum at indices
     * 11 and 12.
     */
    public static byte[] getSet(int address, int value, int valueLength, byte[] values) {
        byte[] data = new byte[7 + values.length];
        data[0] = 0x01;
        data[1] = 0x10;
        byte[] bytes = ByteUtils.intToBytes(address);
        data[2] = bytes[0];
        data[3] = bytes[1];
        byte[] bytes2 = ByteUtils.intToBytes(value);
        data[4] = bytes2[0];
        data[5] = bytes2[1];
        // valueLength is sent exactly as given and is never compared with values.length, which
        // alone sizes the frame.
        data[6] = ByteUtils.intToByte(valueLength);

        for (int i = 0; i < values.length; i++) {
            data[7 + i] = values[i];
        }
        byte[] bytes1 = BleControllerCRC.getCRC(data);
        byte[] packet = new byte[9 + values.length];
        for (int i = 0; i < data.length; i++) {
            packet[i] = data[i];
        }

        packet[packet.length - 2] = bytes1[0];
        packet[packet.length - 1] = bytes1[1];
        AppLogger.i(TAG, "getSend data -> " + ByteUtils.bytesToHex(packet));
        return packet;
    }

    /**
     * Copies content into a new array two bytes longer and puts its checksum at the end, so an
     * n-byte input gives n + 2 bytes.
     */
    public static byte[] getCheckRead(byte[] content) {

        byte[] packet = new byte[content.length + 2];
        byte[] bytes1 = BleControllerCRC.getCRC(content);
        for (int i = 0; i < content.length; i++) {
            packet[i] = content[i];
        }

        packet[packet.length - 2] = bytes1[0];
        packet[packet.length - 1] = bytes1[1];
        AppLogger.i(TAG, "getCheckRead data -> " + ByteUtils.bytesToHex(packet));
        return packet;
    }

    /**
     * Same text frame as BleControllerParse.getSendName, with no checksum.
     */
    public static byte[] getSendName(String name) {
        StringBuilder builder = new StringBuilder();
        builder.append("<NAME").append(name).append(">");
        byte[] packet = builder.toString().getBytes();
        AppLogger.i(TAG, "getSendName data -> " + ByteUtils.bytesToHex(packet));
        return packet;
    }


    /**
     * Puts the raw intToBytes bytes of type between <ADVDATA and >, unlike the String overload,
     * which writes the type as text.
     */
    public static byte[] getSendType(int type) {
        byte[] bytes = ByteUtils.intToBytes(type);
        byte[] bytes1 = "<ADVDATA".getBytes();
        byte[] bytes2 = ">".getBytes();

        byte[] bytes3 = new byte[bytes1.length + bytes.length + bytes2.length];
        for (int i = 0; i < bytes1.length; i++) {
            bytes3[i] = bytes1[i];
        }

        for (int i = bytes1.length; i < bytes1.length + bytes.length; i++) {
            bytes3[i] = bytes[i - bytes1.length];
        }

        for (int i = bytes1.length + bytes.length; i < bytes1.length + bytes.length + bytes2.length; i++) {
            bytes3[i] = bytes2[i - bytes1.length - bytes.length];
        }
        AppLogger.i(TAG, "getSendType data -> " + ByteUtils.bytesToHex(bytes3));
        return bytes3;
    }

    public static byte[] getSendType(String type) {
        StringBuilder builder = new StringBuilder();
        builder.append("<ADVDATA").append(type).append(">");
        byte[] packet = builder.toString().getBytes();
        AppLogger.i(TAG, "getSendType data -> " + ByteUtils.bytesToHex(packet));
        return packet;
    }

    /**
     * Prints the text type frame for a fixed sample string to standard output rather than
     * AppLogger.
     */
    public static void main(String[] args) {
        StringBuilder builder = new StringBuilder();
        builder.append("<ADVDATA").append("LS-200").append(">");
        byte[] packet = builder.toString().getBytes();
        System.out.println("getSendType data -> " + ByteUtils.bytesToHex(packet));
    }
}
