/*
 * Encodes outgoing device commands into byte arrays. getSendData builds binary frames: a switch on
 * the command code picks the frame size and length byte, then the handset number bytes and any
 * payload are copied into fixed slots. The frame is then copied into an array one byte longer, and
 * an 8-bit sum is appended as the last byte. getSendName and both getSendType overloads instead
 * build bracketed commands from a fixed prefix, the value and a closing ">". No state is shared
 * beyond the constants, so the methods can be called in any order, and each logs its result as hex
 * through AppLogger before returning it.
 */
package com.torritro.f.ch.util;

import com.torritro.f.ch.util.log.AppLogger;

import unnamed.ByteUtils;

public class BleSendParse {

    public static final String TAG = "BleSendParse";
    /**
     * HEAD_1 and HEAD_2 start every binary frame at indices 0 and 1, and the checksum loop leaves
     * both out.
     */
    public static final int HEAD_1 = 0x5A;
    public static final int HEAD_2 = 0xA5;
    /**
     * Command codes are written at index 3 and matched by the switch in getSendData, so two codes
     * with equal values could not both be cases there. QUERY_BLE_NETWORK_STATUE has the same value
     * as HEAD_2; only their position in the frame separates them.
     */
    public static final int GET_HANDSET_CURRENT_DATA = 0x80;
    public static final int SAVE_HANDSET_DATA_RESPONSE = 0x81;
    public static final int GET_HANDSET_LOGGING_DATA_RESPONSE = 0x88;
    public static final int SET_PARAM = 0x82;
    public static final int SYNC_TIME = 0x83;
    public static final int GET_PARAM = 0x84;
    public static final int CO2_CALIBRATE = 0x85;
    public static final int GET_HANDSET_LOGGING_DATA = 0x87;
    public static final int CHANGE_LIGHT = 0xA4;
    public static final int CONFIG_WIFI = 0xA3;
    public static final int SET_BLE_NETWORK = 0xA0;
    public static final int DISCONNECT_BLE_NETWORK_HANDSET = 0xA1;
    public static final int DISCONNECT_BLE_NETWORK_HOST = 0xA2;
    public static final int QUERY_BLE_NETWORK_STATUE = 0xA5;
    public static final int SET_IP = 0xA6;

    /**
     * Builds a frame: two head bytes, length, command, handset number (from index 4),
     * payload (from index 14) and a trailing checksum over the bytes from index 2.
     */
    public static byte[] getSendData(int type, String handsetNumber, byte[] data) {
        // The handset number bytes fill the ten slots at indices 4 to 13. Fewer than ten bytes
        // leave zeros behind them. More than ten run into the payload slot, or past the end of a
        // 14-byte frame with an ArrayIndexOutOfBoundsException.
        byte[] handsetNumberByte = ByteUtils.hexStringToBytes(handsetNumber);
        byte[] sendData = null;

        // Each case sets the length byte to the frame size minus 3, which counts the command, the
        // handset slots and the payload. For example, SET_PARAM uses 20 bytes and writes 17. Codes
        // without a case here, such as CONFIG_WIFI and SET_IP, leave sendData null, and the copy
        // below then throws NullPointerException.
        switch (type) {
            case GET_HANDSET_CURRENT_DATA:
                // This frame has no payload: index 13 is the last handset slot, so data is never
                // read.
                sendData = new byte[14];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(11);
                sendData[3] = ByteUtils.intToByte(GET_HANDSET_CURRENT_DATA);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                AppLogger.i(TAG, "getRead data -> " + " 获取子机当前数据");
                break;
            case SAVE_HANDSET_DATA_RESPONSE:
                sendData = new byte[15];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(12);
                sendData[3] = ByteUtils.intToByte(SAVE_HANDSET_DATA_RESPONSE);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                // Only data[0] is read, so data needs at least one byte. Extra bytes are ignored,
                // and an empty array throws ArrayIndexOutOfBoundsException.
                sendData[14] = data[0];

                AppLogger.i(TAG, "getRead data -> " + " 保存子机数据回复");
                break;
            case GET_HANDSET_LOGGING_DATA_RESPONSE:
                sendData = new byte[15];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(12);
                sendData[3] = ByteUtils.intToByte(GET_HANDSET_LOGGING_DATA_RESPONSE);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                sendData[14] = data[0];

                AppLogger.i(TAG, "getRead data -> " + " 获取子机记录数据回复");
                break;
            case SET_PARAM:
                sendData = new byte[20];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(17);
                sendData[3] = ByteUtils.intToByte(SET_PARAM);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                // The payload fills indices 14 to 19, so data may hold at most six bytes. Shorter
                // data leaves zeros; longer data throws ArrayIndexOutOfBoundsException.
                for (int i = 0; i < data.length; i++) {
                    sendData[14 + i] = data[i];
                }
                AppLogger.i(TAG, "getRead data -> " + " 设置参数");
                break;
            case GET_PARAM:
                sendData = new byte[15];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(12);
                sendData[3] = ByteUtils.intToByte(GET_PARAM);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                sendData[14] = data[0];
                AppLogger.i(TAG, "getRead data -> " + " 获取参数");
                break;
            case CO2_CALIBRATE:
                sendData = new byte[15];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(12);
                sendData[3] = ByteUtils.intToByte(CO2_CALIBRATE);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                sendData[14] = data[0];
                AppLogger.i(TAG, "getRead data -> " + " CO2");
                break;

            case SYNC_TIME:
                sendData = new byte[21];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(18);
                sendData[3] = ByteUtils.intToByte(SYNC_TIME);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                // Seven payload slots, indices 14 to 20, with the same limits on data as
                // SET_PARAM.
                for (int i = 0; i < data.length; i++) {
                    sendData[14 + i] = data[i];
                }
                AppLogger.i(TAG, "getRead data -> " + " 同步时间");
                break;
            case GET_HANDSET_LOGGING_DATA:
                sendData = new byte[15];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(12);
                sendData[3] = ByteUtils.intToByte(GET_HANDSET_LOGGING_DATA);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                sendData[14] = data[0];
                AppLogger.i(TAG, "getRead data -> " + " 获取子机记录数据");
                break;

            case CHANGE_LIGHT:
                sendData = new byte[15];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(12);
                sendData[3] = ByteUtils.intToByte(CHANGE_LIGHT);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                sendData[14] = data[0];
                AppLogger.i(TAG, "getRead data -> " + " 修改亮度");
                break;
            case SET_BLE_NETWORK:
                sendData = new byte[23];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(20);
                sendData[3] = ByteUtils.intToByte(SET_BLE_NETWORK);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                // Nine payload slots, indices 14 to 22; data longer than nine bytes throws.
                for (int i = 0; i < data.length; i++) {
                    sendData[14 + i] = data[i];
                }
                AppLogger.i(TAG, "getRead data -> " + " 设置蓝牙组网");
                break;
            case DISCONNECT_BLE_NETWORK_HANDSET:
                // Like GET_HANDSET_CURRENT_DATA, this 14-byte frame has no payload and does not
                // read data.
                sendData = new byte[14];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(11);
                sendData[3] = ByteUtils.intToByte(DISCONNECT_BLE_NETWORK_HANDSET);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                AppLogger.i(TAG, "getRead data -> " + " 子机断开蓝牙组网");
                break;
            case DISCONNECT_BLE_NETWORK_HOST:
                sendData = new byte[15];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(12);
                sendData[3] = ByteUtils.intToByte(DISCONNECT_BLE_NETWORK_HOST);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                sendData[14] = data[0];
                AppLogger.i(TAG, "getRead data -> " + " 主机断开所有蓝牙组网");
                break;
            case QUERY_BLE_NETWORK_STATUE:
                sendData = new byte[15];
                sendData[0] = (byte) HEAD_1;
                sendData[1] = ByteUtils.intToByte(HEAD_2);
                sendData[2] = ByteUtils.intToByte(12);
                sendData[3] = ByteUtils.intToByte(QUERY_BLE_NETWORK_STATUE);
                for (int i = 0; i < handsetNumberByte.length; i++) {
                    sendData[4 + i] = handsetNumberByte[i];
                }
                sendData[14] = data[0];
                AppLogger.i(TAG, "getRead data -> " + " 查询蓝牙组网状态");
                break;
        }

        // The frame is copied into an array one byte longer so the checksum can sit after the last
        // payload byte.
        byte[] result = new byte[sendData.length + 1];
        for (int i = 0; i < sendData.length; i++) {
            result[i] = sendData[i];
        }
        int check = 0;
        // Bytes are added as signed values, and the cast keeps the low 8 bits, which equals the
        // unsigned sum modulo 256. Example: GET_HANDSET_CURRENT_DATA with all handset bytes zero
        // adds 11 and (byte)0x80 = -128 to get -117, stored as 0x8B.
        for (int i = 2; i < sendData.length; i++) {
            check += sendData[i];
        }
        result[sendData.length] = (byte) check;
        AppLogger.i(TAG, "getRead data -> " + ByteUtils.bytesToHexString(result));
        return result;
    }

    /**
     * Wraps the name as "<NAME" + advName + ">" and encodes it in the platform default charset.
     * "LS-200" gives the 12 bytes of "<NAMELS-200>", and a null name becomes the text "null".
     */
    public static byte[] getSendName(String advName) {
        String head = "<NAME";
        String end = ">";
        byte[] result = (head + advName + end).getBytes();
        AppLogger.i(TAG, "getSendName data -> " + ByteUtils.bytesToHexString(result));
        return result;
    }

    /**
     * Unlike the String overload, the value goes in as the raw bytes returned by
     * ByteUtils.intToBytes rather than as text. With n such bytes the result is 9 + n bytes:
     * "<ADVDATA" at 0 to 7, the value at 8 to 7 + n, and ">" at 8 + n.
     */
    public static byte[] getSendType(int commandType) {
        byte[] data = ByteUtils.intToBytes(commandType);

        String head = "<ADVDATA";
        byte[] headByte = head.getBytes();
        String end = ">";
        byte[] endByte = end.getBytes();
        byte[] sendData = new byte[headByte.length + data.length + endByte.length];
        // The three loops fill consecutive ranges, and each source index subtracts the lengths
        // already written. A different prefix or suffix therefore needs no change to the loop
        // bounds.
        for (int i = 0; i < headByte.length; i++) {
            sendData[i] = headByte[i];
        }
        for (int i = headByte.length; i < headByte.length + data.length; i++) {
            sendData[i] = data[i - headByte.length];
        }
        for (int i = headByte.length + data.length; i < headByte.length + data.length + endByte.length; i++) {
            sendData[i] = endByte[i - headByte.length - data.length];
        }

        AppLogger.i(TAG, "getSendType data -> " + ByteUtils.bytesToHexString(sendData));
        return sendData;
    }

    /**
     * A standalone check that prints to System.out instead of AppLogger. It prints the same bytes
     * getSendType("LS-200") returns: 8 prefix bytes, 6 name bytes and ">", 15 in all.
     */
    public static void main(String[] args) {
        String advName = "LS-200";
        String head = "<ADVDATA";
        byte[] headByte = head.getBytes();
        String end = ">";
        byte[] endByte = end.getBytes();
        // The array is sized by the name's character count while the loop copies its encoded
        // bytes. The two agree only when every character encodes to one byte, as in this ASCII
        // name.
        byte[] result = new byte[headByte.length + endByte.length + advName.length()];
        int index=0;
        for (byte b : headByte) {
            result[index++] = b;
        }
        for (byte b : advName.getBytes()){
            result[index++] = b;
        }
        for (byte b : endByte) {
            result[index++] = b;
        }

        System.out.println("getSendType data -> " + ByteUtils.bytesToHexString(result));
    }

    /**
     * The text form of the ADVDATA command: "<ADVDATA" + commandType + ">" in the default charset,
     * so "LS-200" gives 15 bytes. The literal tag equals TAG.
     */
    public static byte[] getSendType(String commandType) {
        String head = "<ADVDATA";
        String end = ">";
        byte[] result = (head + commandType + end).getBytes();
        AppLogger.i("BleSendParse", "getSendType data -> " + ByteUtils.bytesToHexString(result));
        return result;
    }
}
