/*
 * Builds byte packets for configuring a gateway: the WiFi RSSI threshold, WiFi count and list
 * queries, WiFi credentials, activation, DTU info and error-log reads, plus text frames for the
 * gateway type and name. The command packets share one layout: the HEAD byte, a command byte, two
 * length bytes, the payload, then two CRC bytes computed by BleControllerCRC over everything
 * before them. The type and name frames are plain angle-bracket text with no length field or CRC.
 * Each builder only returns the bytes and logs which command it built.
 */
package com.torritro.f.ch.util;

import com.torritro.f.ch.bleController.util.BleControllerCRC;
import com.torritro.f.ch.util.log.AppLogger;

import unnamed.ByteUtils;

public class BleConfigNetParse {
    public static final String TAG = "BleConfigNetParse";

    /*------------------ 网关的指令 --------------------*/
    public static final int HEAD = 0x01;                                        // 命令头

    public static final int SET_WIFI_RSSI = 0x49;                               // 设置获取的WIFI的RSSI阈值
    public static final int CONFIG_WIFI = 0x52;                                 // 配置WiFi
    public static final int SET_DEVICE_ACTIVATE = 0x54;                         // 激活设备
    public static final int GET_WIFI_COUNT = 0x50;                              // 获取WIFI个数
    public static final int GET_WIFI_LIST = 0x51;                               // 获取WIFI列表
    public static final int GET_GUID = 0x53;                                    // 获取设备的GUID
    public static final int GET_DTU_INFO = 0x55;                                // 获取DTU信息
    public static final int GET_LOG_COUNT = 0x56;                               // 获取错误日志长度
    public static final int GET_LOG_DATA = 0x57;                                // 获取错误日志内容


    /**
     * 设置获取的WIFI的RSSI阈值
     *
     * @return 发包数据
     */
    public static byte[] getWiFiRssiData() {
        // The length field is 0x0001, and the single payload byte is the fixed value 70.
        byte[] temp = new byte[]{HEAD, SET_WIFI_RSSI, 0x00, 0x01, 70};
        byte[] data = new byte[temp.length + 2];
        System.arraycopy(temp, 0, data, 0, temp.length);

        // The CRC covers head, command, length and payload; its first two bytes are appended,
        // making a 7-byte packet.
        byte[] crc = BleControllerCRC.getCRC(temp);
        System.arraycopy(crc, 0, data, temp.length, 2);

        AppLogger.e(TAG, "设置获取的WIFI的RSSI阈值");
        return data;
    }

    /**
     * 配置WiFi
     *
     * @param wifiName 要配置的WiFi名称
     * @param password 要配置的WiFi名称的密钥
     * @return byte[] ：发送给网关的数据包
     * 长度：
     * wifiName的长度 + password 的长度 + 1B的wifiName长度 + 1B 的 password 长度 + 长度两个字节 + 头 + 命令 + 2个字节的CRC校验位
     */
    public static byte[] getConfigWiFiData(String wifiName, String password) {
        // A null name or password is treated as an empty string.
        password = password == null ? "" : password;
        wifiName = wifiName == null ? "" : wifiName;
        // getBytes() uses the platform default charset (UTF-8 on Android), so the length bytes
        // count encoded bytes, not characters.
        byte[] pwdBytes = password.getBytes();
        byte[] wifiNameBytes = wifiName.getBytes();
        // The payload is a name-length byte, the name, a password-length byte and the password.
        // For example, name "Home" (4 bytes) and password "12345678" (8 bytes) give dataLen 14 and
        // a packet of 4 + 14 + 2 = 20 bytes.
        int dataLen = wifiNameBytes.length + pwdBytes.length + 2;
        byte[] temp = new byte[4 + dataLen]; // 2B data 长度 + 1B Head + 1B Command
        temp[0] = HEAD;
        temp[1] = CONFIG_WIFI;
        // Only the first two bytes returned by ByteUtils.intToBytes(dataLen) are used as the
        // length field.
        byte[] lens = ByteUtils.intToBytes(dataLen);
        temp[2] = lens[0];
        temp[3] = lens[1];
        // Each length prefix is written as one byte, so this layout only holds for names and
        // passwords of up to 255 encoded bytes.
        temp[4] = (byte) wifiNameBytes.length;
        // 配置WiFi名称
        System.arraycopy(wifiNameBytes, 0, temp, 5, wifiNameBytes.length);
        if (pwdBytes.length > 0) {
            temp[5 + wifiNameBytes.length] = (byte) pwdBytes.length;
            // 配置WiFi密钥
            for (int i = 0; i < pwdBytes.length; i++) {
                temp[5 + wifiNameBytes.length + 1 + i] = pwdBytes[i];
            }
        } else {
            // An empty password is sent as a zero length byte with nothing after it.
            temp[5 + wifiNameBytes.length] = 0x00;
        }
        // 6 + dataLen equals temp.length + 2, which leaves room for the two CRC bytes.
        byte[] data = new byte[6 + dataLen];
        System.arraycopy(temp, 0, data, 0, temp.length);
        byte[] crc = BleControllerCRC.getCRC(temp);
        System.arraycopy(crc, 0, data, temp.length, 2);
        AppLogger.e(TAG, "配置Wifi");
        return data;
    }


    /**
     * 激活设备
     *
     * @return 发包数据
     */
    public static byte[] getActivateDeviceData() {
        // Activation carries two zero payload bytes under a length field of 0x0002, making an
        // 8-byte packet.
        byte[] temp = new byte[]{HEAD, SET_DEVICE_ACTIVATE, 0x00, 0x02, 0, 0};
        byte[] data = new byte[temp.length + 2];
        System.arraycopy(temp, 0, data, 0, temp.length);
        byte[] crc = BleControllerCRC.getCRC(temp);
        System.arraycopy(crc, 0, data, temp.length, 2);
        AppLogger.e(TAG, "激活设备");
        return data;
    }


    /**
     * 获取WIFI个数
     *
     * @return 发包数据
     */
    public static byte[] getWiFiCountData() {
        // The count query carries one zero payload byte under a length field of 0x0001.
        byte[] temp = new byte[]{HEAD, GET_WIFI_COUNT, 0x00, 0x01, 0};
        byte[] data = new byte[temp.length + 2];
        System.arraycopy(temp, 0, data, 0, temp.length);
        byte[] crc = BleControllerCRC.getCRC(temp);
        System.arraycopy(crc, 0, data, temp.length, 2);
        AppLogger.e(TAG, "获取WIFI个数");
        return data;
    }

    /**
     * 获取WIFI列表
     *
     * @param start 获取哪个包下标的WIFI
     * @param total 获取的总包数
     * @return 发包数据
     */
    public static byte[] getWiFiListData(int start, int total) {
        // start and total are each narrowed to one payload byte by ByteUtils.intToByte.
        byte[] temp = new byte[]{HEAD, GET_WIFI_LIST, 0x00, 0x02, ByteUtils.intToByte(start), ByteUtils.intToByte(total)};
        byte[] data = new byte[temp.length + 2];
        System.arraycopy(temp, 0, data, 0, temp.length);
        byte[] crc = BleControllerCRC.getCRC(temp);
        System.arraycopy(crc, 0, data, temp.length, 2);
        AppLogger.e(TAG, "获取WIFI列表");
        return data;
    }

    /**
     * 获取DTU信息
     *
     * @return 发包数据
     */
    public static byte[] getDTUInfoData() {
        // Same shape as the activation packet: two zero payload bytes, with only the command byte
        // differing.
        byte[] temp = new byte[]{HEAD, GET_DTU_INFO, 0x00, 0x02, 0, 0};
        byte[] data = new byte[temp.length + 2];
        System.arraycopy(temp, 0, data, 0, temp.length);
        byte[] crc = BleControllerCRC.getCRC(temp);
        System.arraycopy(crc, 0, data, temp.length, 2);
        AppLogger.e(TAG, "获取DTU信息");
        return data;
    }

    /**
     * 获取错误日志长度
     *
     * @return 发包数据
     */
    public static byte[] getLogCountData() {
        // The log-length query also carries two zero payload bytes; its reply is outside this
        // class.
        byte[] temp = new byte[]{HEAD, GET_LOG_COUNT, 0x00, 0x02, 0, 0};
        byte[] data = new byte[temp.length + 2];
        System.arraycopy(temp, 0, data, 0, temp.length);
        byte[] crc = BleControllerCRC.getCRC(temp);
        System.arraycopy(crc, 0, data, temp.length, 2);
        AppLogger.e(TAG, "获取错误日志长度");
        return data;
    }


    /**
     * 获取错误日志内容
     *
     * @param beginLength 地址初始值
     * @param endLength   增长到
     * @return 发包数据 [头1, 命令2, 数据长度3~4,开始位地址5~6, 末尾地址7~8, CRC9~10]
     */
    public static byte[] getLogData(int beginLength, int endLength) {
        // The four-byte payload is the first two bytes of intToBytes(beginLength) followed by the
        // first two of intToBytes(endLength), making a 10-byte packet with the CRC.
        byte[] temp = new byte[]{HEAD, GET_LOG_DATA, 0x00, 0x04, ByteUtils.intToBytes(beginLength)[0], ByteUtils.intToBytes(beginLength)[1], ByteUtils.intToBytes(endLength)[0], ByteUtils.intToBytes(endLength)[1]};
        byte[] data = new byte[temp.length + 2];
        System.arraycopy(temp, 0, data, 0, temp.length);
        byte[] crc = BleControllerCRC.getCRC(temp);
        System.arraycopy(crc, 0, data, temp.length, 2);
        AppLogger.e(TAG, "获取错误日志");
        return data;
    }


    /**
     * 配置 网关类型
     */
    public static byte[] getSendType(int netType) {
        // The frame is "<ADVDATA", then every byte intToBytes(netType) returns, then ">", with no
        // CRC. Its total length follows from how many bytes intToBytes gives.
        byte[] byteArrType = ByteUtils.intToBytes(netType);
        byte[] p1 = "<ADVDATA".getBytes();
        byte[] p2 = ">".getBytes();
        byte[] data = new byte[p1.length + byteArrType.length + p2.length];
        for (int i = 0; i < p1.length; i++) {
            data[i] = p1[i];
        }
        for (int i = p1.length; i < (p1.length + byteArrType.length); i++) {
            data[i] = byteArrType[i - p1.length];
        }
        for (int i = p1.length + byteArrType.length; i < (p1.length + byteArrType.length + p2.length); i++) {
            data[i] = p2[i - p1.length - byteArrType.length];
        }
        AppLogger.i(TAG, "getSendType data -> " + ByteUtils.bytesToHexString(data));
        return data;
    }

    /**
     * 配置 网关类型
     *
     * @param typeName 网关类型名称
     */
    public static byte[] getSendType(String typeName) {
        // The type name is embedded as text: "LS-200" gives "<ADVDATALS-200>", which is 8 + 6 + 1
        // = 15 bytes.
        byte[] byteArrType = ("<ADVDATA" + typeName + ">").getBytes();
        AppLogger.i(TAG, "getSendType data -> " + ByteUtils.bytesToHexString(byteArrType));
        return byteArrType;
    }

    /**
     * 配置 网关名称
     *
     * @param gatewayName 网关名称
     */
    public static byte[] getSendName(String gatewayName) {
        // Same framing with a "<NAME" prefix: "GW1" gives "<NAMEGW1>", which is 5 + 3 + 1 = 9
        // bytes.
        byte[] byteArrType = ("<NAME" + gatewayName + ">").getBytes();
        AppLogger.i(TAG, "getSendName data -> " + ByteUtils.bytesToHexString(byteArrType));
        return byteArrType;
    }

    /**
     * Standalone entry point that prints the hex of the "LS-200" type frame, built the same way as
     * getSendType(String).
     */
    public static void main(String[] args) {
        byte[] byteArrTypeTest = ("<ADVDATA" + "LS-200" + ">").getBytes();
        System.out.println("getSendType data -> " + ByteUtils.bytesToHexString(byteArrTypeTest));
    }

}
