/*
 * Builds the byte frames sent to the controller. Each binary frame begins with 0x01 and a function
 * byte: 0x03 to read, 0x06 to set, or 180 or 185 for storage pages. Addresses and values go into
 * fixed slots as the first two bytes from ByteUtils.intToBytes. The frame ends with
 * BleControllerCRC.getCRC computed over all earlier bytes. The text frames wrap a name or type as
 * <NAME...> or <ADVDATA...> and carry no checksum. Each builder logs its finished frame as hex
 * through AppLogger before returning it.
 */
package com.torritro.f.ch.bleController.util;

import com.torritro.f.ch.util.log.AppLogger;

import unnamed.ByteUtils;

public class BleControllerParse {

    public static final String TAG = "BleControllerParse";

    /**
     * These hold the same values as the function bytes written by getRead (0x03) and getSet
     * (0x06).
     */
    public static final int READ = 3;
    public static final int SET = 6;

    /**
     * Register kinds accepted by getRead; each value is copied into index 2 of the read frame.
     */
    public static final int READ_INT = 1;
    public static final int READ_INT_2 = 2;
    public static final int READ_BIT = 3;
    public static final int READ_ENUM = 4;

    /**
     * For the two handled kinds, the value is also written as the frame's function byte.
     */
    public static final int READ_RUN_PARAM = 180;
    public static final int READ_RECORD_DATA = 184;
    public static final int READ_RUN_STATISTICS = 185;

    /**
     * 查询读取
     *
     * @param registerType
     * @param startAddr
     * @return
     */
    public static byte[] getRead(int registerType, int startAddr) {
        // Every register kind puts startAddr's first two bytes at indices 4 and 5, and only index
        // 2 changes, so READ_BIT gives 01 03 03 00 followed by the address bytes.
        byte b1, b2;
        byte[] data = new byte[6];
        byte[] bytes = ByteUtils.intToBytes(startAddr);
        b1 = bytes[0];
        b2 = bytes[1];
        // A registerType outside 1 to 4 matches no case, so the six bytes stay zero and a checksum
        // is still appended.
        switch (registerType) {
            case READ_INT:
                data[0] = 0x01;
                data[1] = 0x03;
                data[2] = 0x01;
                data[3] = 0x00;
                data[4] = b1;
                data[5] = b2;
                break;
            case READ_INT_2:
                data[0] = 0x01;
                data[1] = 0x03;
                data[2] = 0x02;
                data[3] = 0x00;
                data[4] = b1;
                data[5] = b2;
                break;
            case READ_BIT:
                data[0] = 0x01;
                data[1] = 0x03;
                data[2] = 0x03;
                data[3] = 0x00;
                data[4] = b1;
                data[5] = b2;
                break;
            case READ_ENUM:
                data[0] = 0x01;
                data[1] = 0x03;
                data[2] = 0x04;
                data[3] = 0x00;
                data[4] = b1;
                data[5] = b2;
                break;
        }
        // The checksum covers only the six header bytes and goes at indices 6 and 7 of the
        // eight-byte packet.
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
     * 数据存储读取-查询数据
     *
     * @param paramType 运行参数查询-180, 运行统计-185
     * @param pageIndex 页码
     */
    public static byte[] getReadStorage(int paramType, int pageIndex) {
        // Nine payload bytes plus two checksum bytes make the eleven-byte packet; pageIndex fills
        // indices 7 and 8.
        byte[] data = new byte[9];
        byte[] bytes = ByteUtils.intToBytes(pageIndex);

        switch (paramType) {
            // Both handled kinds use the layout 01, kind, 06, 00, 02, a kind-specific byte, 00,
            // page bytes; only indices 1 and 5 differ (32 here, 240 for statistics).
            case READ_RUN_PARAM:
                data[0] = 0x01;
                data[1] = ByteUtils.intToByte(180);
                data[2] = 0x06;
                data[3] = 0x00;
                data[4] = 0x02;
                data[5] = 32;
                data[6] = 0x00;
                data[7] = bytes[0];
                data[8] = bytes[1];

                break;
            case READ_RUN_STATISTICS:
                data[0] = 0x01;
                data[1] = ByteUtils.intToByte(185);
                data[2] = 0x06;
                data[3] = 0x00;
                data[4] = 0x02;
                data[5] = ByteUtils.intToByte(240);
                data[6] = 0x00;
                data[7] = bytes[0];
                data[8] = bytes[1];

                break;

            case READ_RECORD_DATA:
                break;
        }

        byte[] bytes1 = BleControllerCRC.getCRC(data);
        byte[] packet = new byte[11];
        for (int i = 0; i < data.length; i++) {
            packet[i] = data[i];
        }
        packet[9] = bytes1[0];
        packet[10] = bytes1[1];

        AppLogger.i(TAG, "getReadStorage data -> " + ByteUtils.bytesToHex(packet));
        return packet;
    }

    /**
     * Eight-byte write frame: 01 06, two address bytes, two value bytes, then the checksum at
     * indices 6 and 7.
     */
    public static byte[] getSet(int address, int value) {
        byte b1, b2, b3, b4;
        byte[] bytes = ByteUtils.intToBytes(address);
        byte[] bytes2 = ByteUtils.intToBytes(value);
        b1 = bytes[0];
        b2 = bytes[1];
        b3 = bytes2[0];
        b4 = bytes2[1];
        byte[] data = new byte[]{0x01, 0x06, b1, b2, b3, b4};
        byte[] bytes1 = BleControllerCRC.getCRC(data);
        byte[] packet = new byte[8];
        for (int i = 0; i < data.length; i++) {
            packet[i] = data[i];
        }
        packet[6] = bytes1[0];
        packet[7] = bytes1[1];
        AppLogger.i(TAG, "getSend data -> " + ByteUtils.bytesToHex(packet));
        return packet;
    }


    /**
     * A text frame with no checksum; String.getBytes uses the platform default charset, and a null
     * name is appended as the text null.
     */
    public static byte[] getSendName(String name) {
        StringBuilder builder = new StringBuilder();
        builder.append("<NAME").append(name).append(">");
        byte[] packet = builder.toString().getBytes();
        AppLogger.i(TAG, "getSendName data -> " + ByteUtils.bytesToHex(packet));
        return packet;
    }


    /**
     * The type goes in as raw intToBytes bytes, not as digits: the 8 ASCII bytes of <ADVDATA,
     * every byte from intToBytes, then the > byte.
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

    /**
     * Text form of the type frame, for example type A1 gives the characters <ADVDATAA1>.
     */
    public static byte[] getSendType(String type) {
        StringBuilder builder = new StringBuilder();
        builder.append("<ADVDATA").append(type).append(">");
        byte[] packet = builder.toString().getBytes();
        AppLogger.i(TAG, "getSendType data -> " + ByteUtils.bytesToHex(packet));
        return packet;
    }

    /**
     * Prints the text type frame for a fixed sample string to standard output instead of
     * AppLogger.
     */
    public static void main(String[] args) {
        StringBuilder builder = new StringBuilder();
        builder.append("<ADVDATA").append("LS-200").append(">");
        byte[] packet = builder.toString().getBytes();
        System.out.println("getSendType data -> " + ByteUtils.bytesToHex(packet));
    }

}
