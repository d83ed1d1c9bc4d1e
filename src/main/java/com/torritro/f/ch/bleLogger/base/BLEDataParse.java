/*
 * Builds the byte frames sent to a BLE logger and turns its configuration replies into a
 * SetConfigResponse. Most frames share one shape: bytes 0..1 hold 0x33 0xCC, bytes 2..3 the total
 * frame length, byte 4 a command code, bytes 7..8 an index or start address, bytes 9..10 a payload
 * length, the payload from byte 11, and a last byte holding an additive checksum. generateBleData
 * picks a fixed layout for each index constant, while generateSetParamData and the two OTA
 * builders assemble the same shape from caller data. getConfigStatusFromBytes reads bytes 4, 5,
 * 7..8 and 11 of a reply back out of that shape. Every member is static and no state is kept
 * between calls.
 */
package com.torritro.f.ch.bleLogger.base;

import com.torritro.f.ch.bleLogger.config.model.SetConfigResponse;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.Arrays;
import java.util.zip.CRC32;

import unnamed.ByteUtils;

/**
 * Holds only constants and static methods, so there is nothing to construct, and calls on
 * different threads share no data.
 */
public class BLEDataParse {
    public static final String TAG = "BLEDataParse";

    /**
     * The two frame start bytes written at positions 0 and 1 of every built frame; 0xCC needs a
     * cast because 204 lies outside the signed byte range.
     */
    public static final int HEADER1_1 = 0x33;
    public static final int HEADER1_2 = 0xCC;

    /**
     * Command code for byte 4 of a data read, and also the selector generateBleData uses for that
     * read frame.
     */
    public static final int READ_DATA = 0x01;
    /**
     * Sub-command values carried in byte 5 of CONTROL_COMMAND frames and replies. CLEAN shares the
     * value 1 with READ_DATA, so passing it to generateBleData as the index builds a data read,
     * not a control frame.
     */
    public static final int EXPLOSION_COMMAND_CLEAN = 0x01;
    public static final int EXPLOSION_COMMAND_RESET = 0x02;
    public static final int EXPLOSION_COMMAND_STOP= 0x03;
    /**
     * Used as the command byte of control frames and as the generateBleData selector for them; as
     * 192 it exceeds a signed byte, so it is converted through ByteUtils.toByte wherever it is
     * stored or compared.
     */
    public static final int CONTROL_COMMAND = 0xC0;
    public static final int READ_CONFIG = 0x03;
    /**
     * Command code at byte 4 of every configuration write and of the matching reply.
     */
    public static final int SET_CONFIG = 0x04;
    /**
     * The SET_CONFIG_ values are indexes written to bytes 7..8 of configuration frames and matched
     * again in replies. TRIP_ID, SERIAL and TRIP_INFORMATION have no case in generateBleData, so
     * passing them produces the 8-byte fallback frame.
     */
    public static final int SET_CONFIG_TRIP_ID = 0x10;
    public static final int SET_CONFIG_SERIAL = 0x02;
    public static final int SET_CONFIG_LANGUAGE = 0x1D;

    public static final int SET_CONFIG_START_STOP = 0x20;

    public static final int SET_CONFIG_START_DELAY = 0x40;
    public static final int SET_CONFIG_HUM_ALARM = 0x70;
    public static final int SET_CONFIG_HUM_ALARM_DELAY = 0x78;
    public static final int SET_CONFIG_PASSWORD = 0x80;
    public static final int SET_CONFIG_LOGGING_INTERVAL = 0x4C;
    public static final int SET_CONFIG_TIME = 0x28;
    public static final int SET_CONFIG_TIMED_START = 0x30;
    public static final int SET_CONFIG_TEMP_ALARM_HIGH = 0x50;
    public static final int SET_CONFIG_TEMP_ALARM_HIGH_DELAY = 0x60;
    public static final int SET_CONFIG_TEMP_ALARM_LOW = 0x56;
    public static final int SET_CONFIG_TEMP_ALARM_LOW_DELAY = 0x66;
    /**
     * At 0x013C (316) this is the only configuration index above 0xFF, so it is the only one that
     * fills both bytes 7 and 8.
     */
    public static final int SET_CONFIG_DEVICE_NAME = 0x013C;
    public static final int SET_CONFIG_TRIP_INFORMATION = 0x98;

    /**
     * Command code at byte 4 of both OTA frame kinds; byte 5 tells them apart.
     */
    public static final int SET_OTA = 0x11;

    /**
     * Command code for a statistics read; generateBleData asks for 0x30 bytes unless the
     * three-argument form supplies a length.
     */
    public static final int READ_STATISTICS = 0x05;
    /**
     * These statistics values share one number space with the other groups, e.g. LOGGING_DURATION
     * equals SET_CONFIG_PASSWORD at 0x80, so passing one of them to generateBleData builds
     * whatever frame owns that value.
     */
    public static final int READ_STATISTICS_LOGGING_DURATION = 0x80;
    public static final int READ_STATISTICS_LOGGING_COUNT = 0x84;
    public static final int READ_STATISTICS_MAX_TEMP = 0x90;
    public static final int READ_STATISTICS_MIN_TEMP = 0x98;
    public static final int READ_STATISTICS_AVG_TEMP = 0xA0;
    public static final int READ_STATISTICS_HIGH_TEMP_ALARM = 0xF0;
    public static final int READ_STATISTICS_LOW_TEMP_ALARM = 0x110;
    public static final int READ_STATISTICS_MAX_HUM = 0xB0;
    public static final int READ_STATISTICS_MIN_HUM = 0xB8;
    public static final int READ_STATISTICS_AVG_HUM = 0xC0;
    public static final int READ_STATISTICS_HIGH_HUM_ALARM = 0x140;
    public static final int READ_STATISTICS_LOW_HUM_ALARM = 0x160;
    public static final int READ_STATISTICS_TOTAL = 0x170;


    /**
     * Returns a new array with headerValue bytes of 0x55 in front of input. For a 3-byte input and
     * headerValue 2 the result is 5 bytes: 55 55 followed by the three input bytes. With 0 it
     * returns a same-content array of equal length.
     */
    public static byte[] appendHeader(byte[] input, int headerValue) {
        byte[] output = new byte[input.length + headerValue];
        for (int i = 0; i < headerValue; i++) {
            byte header = (byte) 0x55;
            output[i] = header;
        }

        // Copies input after the filler. A negative headerValue skips the fill loop but then gives
        // arraycopy a negative destination index, which throws IndexOutOfBoundsException.
        System.arraycopy(input, 0, output, headerValue, input.length);

        return output;
    }

    /**
     * Builds a complete request frame for one index constant. Each case fills bytes 4..10 and the
     * payload, then the shared tail writes start bytes, length and checksum. param must hold at
     * least as many bytes as the chosen case reads, or an ArrayIndexOutOfBoundsException follows;
     * a null param throws in every case that reads it.
     */
    public static byte[] generateBleData(int index, byte[] param) {
        byte[] message = null;
        // Cases are chosen by numeric value only, so any constant from another group with an equal
        // value selects that case.
        switch (index) {
            case READ_DATA:
                // A data read has no payload: 12 bytes are the fixed 11 plus the checksum, and
                // param[0..3] fill bytes 7..10 where other frames keep index and length.
                int readDataLength = 12;
                message = new byte[readDataLength];
                message[4] = (byte) 0x01;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = param[0];
                message[8] = param[1];
                message[9] = param[2];
                message[10] = param[3];
                break;
            case SET_CONFIG_LANGUAGE:
                // Frame length is always 11 fixed bytes plus the declared payload plus one
                // checksum byte; here 11 + 2 + 1 = 14, matching the 0x02 written to byte 10.
                int setPasswordLength = 14;
                message = new byte[setPasswordLength];
                // Configuration frames repeat this pattern: SET_CONFIG at byte 4, zeros at 5..7,
                // the index in byte 8 (byte 7 stays 0 for indexes below 0x100), and the payload
                // length in bytes 9..10.
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_LANGUAGE;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x02;
                message[11] = param[0];
                message[12] = param[1];
                break;
            case SET_CONFIG_TIME:
                // 11 + 8 + 1 = 20; param must carry 8 bytes, copied unchanged to bytes 11..18.
                int setTimeLength = 20;
                message = new byte[setTimeLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_TIME;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x08;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                message[17] = param[6];
                message[18] = param[7];
                break;
            case SET_CONFIG_START_STOP:
                // 11 + 7 + 1 = 19; seven param bytes go to 11..17.
                int setTimedStartStopConfigLength = 19;
                message = new byte[setTimedStartStopConfigLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                // Stored without a cast because a compile-time constant of 0x20 fits in a byte; a
                // constant above 127 would not compile here.
                message[8] = SET_CONFIG_START_STOP;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x07;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                message[17] = param[6];
                break;
            case SET_CONFIG_TIMED_START:
                // Same 19-byte layout as the start/stop frame; only the index in byte 8 differs.
                int setTimedStartAndStopConfigLength = 19;
                message = new byte[setTimedStartAndStopConfigLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = SET_CONFIG_TIMED_START;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x07;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                message[17] = param[6];
                break;
            case SET_CONFIG_START_DELAY:
                // Byte 10 declares 6 payload bytes, but only param[0..1] are taken, so param needs
                // just 2 bytes and the frame is 11 + 6 + 1 = 18.
                int setStartDelayLength = 18;
                message = new byte[setStartDelayLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_START_DELAY;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x06;
                message[11] = param[0];
                message[12] = param[1];
                // A new byte array already holds zeros; these writes only show that payload bytes
                // 13..16 are sent empty.
                message[13] = (byte) 0x00;
                message[14] = (byte) 0x00;
                message[15] = (byte) 0x00;
                message[16] = (byte) 0x00;
                break;

            case SET_CONFIG_TEMP_ALARM_HIGH:
                // 11 + 6 + 1 = 18; six param bytes fill 11..16.
                int setTempAlarmHighLength = 18;
                message = new byte[setTempAlarmHighLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_TEMP_ALARM_HIGH;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x06;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                break;
            case SET_CONFIG_TEMP_ALARM_HIGH_DELAY:
                // Same 18-byte, six-byte-payload layout as the high alarm frame, under its own
                // index.
                int setTempAlarmHighDelayLength = 18;
                message = new byte[setTempAlarmHighDelayLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_TEMP_ALARM_HIGH_DELAY;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x06;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                break;
            case SET_CONFIG_LOGGING_INTERVAL:
                // Byte 10 declares 4 payload bytes, yet only param[0..1] are copied; 13 and 14
                // stay zero. 11 + 4 + 1 = 16.
                int setLoggingIntervalLength = 16;
                message = new byte[setLoggingIntervalLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = SET_CONFIG_LOGGING_INTERVAL;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x04;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = (byte) 0x00;
                message[14] = (byte) 0x00;
                break;

            case SET_CONFIG_TEMP_ALARM_LOW:
                // Unlike the logging interval frame, all 4 payload bytes come from param, so param
                // needs 4 bytes.
                int setTempAlarmLowLength = 16;
                message = new byte[setTempAlarmLowLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_TEMP_ALARM_LOW;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x04;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                break;
            case SET_CONFIG_TEMP_ALARM_LOW_DELAY:
                // Same layout as the low alarm frame with its own index.
                int setTempAlarmLowDelayLength = 16;
                message = new byte[setTempAlarmLowDelayLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_TEMP_ALARM_LOW_DELAY;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x04;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                break;
            case SET_CONFIG_HUM_ALARM:
                // 11 + 8 + 1 = 20; param must carry 8 bytes.
                int setHumAlarmInterval = 20;
                message = new byte[setHumAlarmInterval];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_HUM_ALARM;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x08;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                message[17] = param[6];
                message[18] = param[7];
                break;
            case SET_CONFIG_HUM_ALARM_DELAY:
                // 11 + 6 + 1 = 18; param must carry 6 bytes.
                int setHumAlarmDelayInterval = 18;
                message = new byte[setHumAlarmDelayInterval];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_HUM_ALARM_DELAY;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x06;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                break;
            case SET_CONFIG_PASSWORD:
                // 11 + 6 + 1 = 18; six param bytes fill 11..16.
                int setConfigPassWordLength = 18;
                message = new byte[setConfigPassWordLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                // 0x80 is 128, outside the signed byte range, so the index is converted through
                // ByteUtils.toByte instead of being stored directly.
                message[8] = ByteUtils.toByte(SET_CONFIG_PASSWORD);
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x06;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                break;
            case SET_CONFIG_DEVICE_NAME:
                // 0x18 is 24 payload bytes, so the frame is 11 + 24 + 1 = 36.
                int setConfigDeviceNameLegth = 36;
                message = new byte[setConfigDeviceNameLegth];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                // The two-byte index 0x013C is taken from the first two entries returned by
                // ByteUtils.intToBytes.
                byte[] str_index = ByteUtils.intToBytes(SET_CONFIG_DEVICE_NAME);
                message[7] = str_index[0];
                message[8] = str_index[1];
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x18;
                // Copies all of param from byte 11. Up to 24 bytes fill the payload and leave the
                // rest zero; a 25th lands on index 35 and is then overwritten by the checksum; a
                // 26th throws ArrayIndexOutOfBoundsException.
                for (int i = 0; i < param.length; i++) {
                    message[i + 11] = param[i];
                }
                break;
            case CONTROL_COMMAND:
                // 11 + 1 + 1 = 13; the one payload byte repeats the sub-command.
                int explosionLength = 13;
                message = new byte[explosionLength];
                message[4] = ByteUtils.toByte(CONTROL_COMMAND);
                // param[0] is one of the EXPLOSION_COMMAND_ values. It goes into byte 5, which
                // getConfigStatusFromBytes reads back from the reply, and again as the payload at
                // byte 11.
                message[5] = (byte) param[0];
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) 0x00;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x01;
                message[11] = (byte) param[0];
                break;
            case READ_STATISTICS:
                // No payload: param[0..1] give the start address at 7..8, and bytes 9..10 ask for
                // 0x0030 = 48 bytes.
                int readStatisticsLength = 12;
                message = new byte[readStatisticsLength];
                message[4] = READ_STATISTICS;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = param[0];
                message[8] = param[1];
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x30;
                break;
            case READ_CONFIG:
                // Same 12-byte read shape with command 0x03 (the READ_CONFIG value) and a read
                // length of 0x0080 = 128; 0x80 needs ByteUtils.toByte because it exceeds a signed
                // byte.
                int readConfigLength = 12;
                message = new byte[readConfigLength];
                message[4] = (byte) 0x03;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = param[0];
                message[8] = param[1];
                message[9] = (byte) 0x00;
                message[10] = ByteUtils.toByte(0x80);
                break;
        }
        // An index with no case leaves message null, so an 8-byte frame is sent: start bytes,
        // length 8, zeros in 4..6 and the checksum. param is ignored on this path.
        if (message == null) {
            int baseMessageSize = 8;
            message = new byte[baseMessageSize];
        }
        // Written after the switch so that each case and the fallback get identical start, length
        // and checksum handling.
        message[0] = (byte) HEADER1_1;
        message[1] = (byte) HEADER1_2;
        // The length counts the whole frame, start bytes and checksum included, e.g. 20 for the
        // time frame.
        byte[] msgLengthBlock = ByteUtils.shortToBytes(message.length);
        message[2] = msgLengthBlock[0];
        message[3] = msgLengthBlock[1];
        // The checksum is the sum of every byte before the last. Java bytes are signed, so 0x33
        // adds 51 and 0xCC adds -52, but signed and unsigned sums agree in their low 8 bits.
        int sum = 0;
        for (int i = 0; i < message.length - 1; i++) {
            sum = sum + message[i];
        }
        // The cast keeps only the low 8 bits; a running sum of 300 becomes 44 and -1 becomes 0xFF.
        message[message.length - 1] = (byte) sum;
        AppLogger.i(TAG, "generated data -> " + ByteUtils.bytesToHex(message));
        return message;
    }

    /**
     * 生成 ota data 数据
     * @param count 发送次数
     * @param message 待发送的字节
     * @return 组装好的数据
     */
    public static byte[] generateOTAData(int count, byte[] message) {
        // One OTA data chunk: 11 fixed bytes, 4 bytes of count and chunk length, the chunk itself
        // and a checksum, hence 16 + n. A 100-byte chunk gives a 116-byte frame with data at
        // 15..114 and the checksum at 115.
        int len = 16 + message.length;
        byte[] messageOut = new byte[len];

        // header command length
        messageOut[4] = (byte)SET_OTA;
        // Sub-command 2 marks a data chunk; generateOTADataPre writes 1 here. Bytes 6..7 stay
        // zero, so no index is carried.
        messageOut[5] = (byte)0x0002;
        messageOut[6] = (byte)0x0000;
        messageOut[7] = (byte)0x0000;

        // param length
        messageOut[8] = (byte)0x0000;
        // The payload length is n + 4 because the count and chunk-length fields at 11..14 sit
        // inside the payload; for 100 data bytes this encodes 104.
        messageOut[9] = ByteUtils.shortToBytes(message.length + 4)[0];
        messageOut[10] =  ByteUtils.shortToBytes(message.length + 4)[1];

        // ota length
        messageOut[11] = ByteUtils.shortToBytes(count)[0];
        messageOut[12] = ByteUtils.shortToBytes(count)[1];
        messageOut[13] = ByteUtils.shortToBytes(message.length)[0];
        messageOut[14] = ByteUtils.shortToBytes(message.length)[1];

        // data
        for (int i=0; i<message.length; i++){
            // Data ends at index 14 + n, the position just before the checksum.
            messageOut[i+15] = message[i];
        }

        // header, length & checksum
        messageOut[0] = HEADER1_1;
        messageOut[1] = (byte) HEADER1_2;
        // The total length also has only two bytes, so 16 + n has to stay within 16 bits.
        byte[] dataLength = ByteUtils.shortToBytes(messageOut.length);
        messageOut[2] = dataLength[0];
        messageOut[3] = dataLength[1];
        // Same additive checksum as in generateBleData, over all bytes but the last.
        int sum = 0;
        for (int i = 0; i < messageOut.length - 1; i++) {
            sum = sum + messageOut[i];
        }
        messageOut[messageOut.length - 1] = (byte) sum;
        AppLogger.i(TAG, "generateSetParamData -> " + ByteUtils.bytesToHex(messageOut));
        return messageOut;
    }

    /**
     * ota data 准备数据
     * @param message 待发送的字节
     * @return 组装好的数据
     */
    public static byte[] generateOTADataPre(byte[] message) {
        // Fixed 20-byte frame announcing an OTA image: 11 fixed bytes, an 8-byte payload and a
        // checksum. message is the whole image, not a chunk.
        int len = 20;
        byte[] messageOut = new byte[len];

        // header command length
        messageOut[4] = (byte)SET_OTA;
        // Sub-command 1 marks this announcement, as opposed to 2 for a data chunk.
        messageOut[5] = (byte)0x0001;
        messageOut[6] = (byte)0x0000;
        messageOut[7] = (byte)0x0000;

        // param length
        messageOut[8] = (byte)0x0000;
        messageOut[9] = (byte)0x0000;
        // Declares the 8 payload bytes: the image length written from index 11 and the CRC from
        // index 15.
        messageOut[10] = (byte)0x0008;

        // length
        byte[] stringLength = ByteUtils.longToBytes(message.length);
        for (int i=0; i<stringLength.length; i++){
            messageOut[i+11] = stringLength[i];
        }

        // crc32
        CRC32 crC32 = new CRC32();
        // The CRC covers the image from offset 12 to its end. An image of exactly 12 bytes gives
        // the CRC of an empty range, 0; a shorter one makes the length negative and update throws
        // ArrayIndexOutOfBoundsException.
        crC32.update(message, 12, message.length-12);

        // getValue returns the unsigned 32-bit CRC in a long. Writing starts at 15, so both this
        // value and the image length have to fit in four bytes for the writes to end before the
        // checksum at 19.
        byte[] crcLength = ByteUtils.longToBytes(crC32.getValue());
        for (int i=0; i<crcLength.length;i++){
            messageOut[i+15] = crcLength[i];
        }

        // header, length & checksum
        messageOut[0] = HEADER1_1;
        messageOut[1] = (byte) HEADER1_2;
        // len equals messageOut.length here, so this is the same 20 the other builders would
        // compute.
        byte[] dataLength = ByteUtils.shortToBytes(len);
        messageOut[2] = dataLength[0];
        messageOut[3] = dataLength[1];
        int sum = 0;
        // The checksum covers bytes 0..18 and is stored at index 19.
        int i_ = len - 1;
        for (int i = 0; i < i_; i++) {
            sum = sum + messageOut[i];
        }
        messageOut[len-1] = (byte) sum;
        AppLogger.i(TAG, "generateOTADataPre -> " + ByteUtils.bytesToHex(messageOut));
        return messageOut;
    }

    /**
     *
     * @param message 消息内容
     * @param start 开始字节
     * @return 组包
     */
    public static byte[] generateSetParamData(byte[] message, int start){
        // Wraps arbitrary configuration bytes: 11 fixed bytes + n + 1 checksum = 12 + n. Six bytes
        // at start 0x50 give an 18-byte frame with the same field positions as the
        // SET_CONFIG_TEMP_ALARM_HIGH frame from generateBleData.
        int len = 12 + message.length;
        byte[] messageOut = new byte[len];

        // header command length
        messageOut[4] = (byte)SET_CONFIG;
        // Bytes 5 and 6 stay zero; byte 7 is overwritten just below by the start value.
        messageOut[5] = (byte)0x0000;
        messageOut[6] = (byte)0x0000;

        // start length
        messageOut[7] = ByteUtils.shortToBytes(start)[0];
        messageOut[8] = ByteUtils.shortToBytes(start)[1];
        // Payload length n in bytes 9..10, two bytes wide like the total length.
        messageOut[9] = ByteUtils.shortToBytes(message.length)[0];
        messageOut[10] =  ByteUtils.shortToBytes(message.length)[1];

        // data
        for (int i=0; i<message.length; i++){
            // Data fills 11..10+n, leaving only the last byte for the checksum.
            messageOut[i+11] = message[i];
        }

        // header, length & checksum
        messageOut[0] = HEADER1_1;
        messageOut[1] = (byte) HEADER1_2;
        byte[] dataLength = ByteUtils.shortToBytes(len);
        messageOut[2] = dataLength[0];
        messageOut[3] = dataLength[1];

        // Same additive checksum as the other builders.
        int sum = 0;
        for (int i  = 0; i < messageOut.length-1; i++){
            sum += messageOut[i];
        }
        messageOut[messageOut.length-1] = (byte)sum;
        AppLogger.i(TAG, "generateSetParamData -> " + ByteUtils.bytesToHex(messageOut));
        return  messageOut;
    }

    /**
     * 配置回调解析
     */
    public static SetConfigResponse getConfigStatusFromBytes(byte[] configBytes, String sourceDevice) {
        // Delegates with a null sourceMac; the result is built only from configBytes.
        return getConfigStatusFromBytes(configBytes, sourceDevice, null);
    }

    /**
     * Builds a SetConfigResponse from a reply frame. A SET_CONFIG reply is matched by its index at
     * bytes 7..8, a CONTROL_COMMAND reply by its sub-command at byte 5, and in both cases byte 11
     * equal to 1 means success.
     */
    public static SetConfigResponse getConfigStatusFromBytes(byte[] configBytes, String sourceDevice, String sourceMac) {
        SetConfigResponse setConfigResponse = new SetConfigResponse();
        // The command is recorded for every reply, whichever branch follows, so even unmatched
        // replies report their command; configBytes needs at least 5 bytes for this read.
        setConfigResponse.setCommand(configBytes[4]);
        // The byte is widened to int, so it matches SET_CONFIG's value 4 directly without a
        // conversion.
        if (configBytes[4] == SET_CONFIG) {
            // The end index is exclusive, so exactly bytes 7 and 8 are decoded, the same pair the
            // builders fill with the index or start address.
            byte[] indexBytes = Arrays.copyOfRange(configBytes, 7, 9);
            int setIndex = ByteUtils.bytesToShort(indexBytes);
            AppLogger.i(TAG, "SetConfigResponse index: " + setIndex);
            // Fourteen indexes are handled; TRIP_ID, SERIAL, TRIP_INFORMATION and any value not
            // listed go to the default branch.
            switch (setIndex) {
                case SET_CONFIG_LANGUAGE:
                    // Only the value 1 counts as success, and any other value, 0 included, is a
                    // failure. This read needs a reply of at least 12 bytes.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("语言、光照、震动、循环配置成功！");
                        // setIndex is recorded on both outcomes so callers can tell which setting
                        // the result belongs to.
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("语言、光照、震动、循环配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;
                case SET_CONFIG_START_STOP:
                    // Same success rule for the start/stop index 0x20.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("启动方式、密码开关、温度单位、报警模式、时区等配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("启动方式、密码开关、温度单位、报警模式、时区等配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;
                case SET_CONFIG_TIME:
                    // Byte 11 decides the time index 0x28 the same way.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("时间、时区尾配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("时间、时区尾配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;
                case SET_CONFIG_TIMED_START:
                    // Timed start, index 0x30.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("定时启动配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("定时启动配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;

                case SET_CONFIG_START_DELAY:
                    // Start delay, index 0x40.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("启动延迟配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("启动延迟配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;
                case SET_CONFIG_TEMP_ALARM_HIGH:
                    // High temperature alarm, index 0x50.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("温度报警上限配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("温度报警上限配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;

                case SET_CONFIG_TEMP_ALARM_HIGH_DELAY:
                    // High alarm delay, index 0x60.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("温度报警上限延迟配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("温度报警上限延迟配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;
                case SET_CONFIG_TEMP_ALARM_LOW:
                    // Low temperature alarm, index 0x56.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("温度报警下限配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("温度报警下限配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;
                case SET_CONFIG_TEMP_ALARM_LOW_DELAY:
                    // Low alarm delay, index 0x66.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("温度报警下限延迟配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("温度报警下限延迟配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;
                case SET_CONFIG_LOGGING_INTERVAL:
                    // Logging interval, index 0x4C.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("记录间隔配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("记录间隔配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;
                case SET_CONFIG_HUM_ALARM:
                    // Humidity alarm, index 0x70.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("湿度报警配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("湿度报警配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;
                case SET_CONFIG_HUM_ALARM_DELAY:
                    // Humidity alarm delay, index 0x78.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("湿度报警延迟配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("湿度报警延迟配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;
                case SET_CONFIG_DEVICE_NAME:
                    // Device name, the two-byte index 0x013C, which bytesToShort returns as one
                    // value.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("记录仪名称配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("记录仪名称配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;
                case SET_CONFIG_PASSWORD:
                    // Password, index 0x80.
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("密码配置成功！");
                        setConfigResponse.setSetIndex(setIndex);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("密码配置失败！");
                        setConfigResponse.setSetIndex(setIndex);
                    }
                    break;

                default:
                    // Result, message and setIndex are left as SetConfigResponse starts them; only
                    // the command was set, and the raw bytes are logged as hex.
                    AppLogger.w(TAG, "getConfigStatusFromBytes: unrecognized setIndex=" + setIndex
                            + ", raw=" + ByteUtils.bytesToHex(configBytes));
                    break;
            }
        } else if (configBytes[4] == ByteUtils.toByte(CONTROL_COMMAND)) {
            // Byte 5 holds the sub-command that generateBleData copies from param[0] into control
            // frames.
            switch (configBytes[5]) {
                case EXPLOSION_COMMAND_RESET:
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("参数配置成功！");
                        // The extended command 2 mirrors the EXPLOSION_COMMAND_RESET value, on
                        // success and on failure alike.
                        setConfigResponse.setExtenedCommand(2);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("参数配置失败！");
                        setConfigResponse.setExtenedCommand(2);
                    }
                    break;
                case EXPLOSION_COMMAND_STOP:
                    if (configBytes[11] == (byte) 1) {
                        setConfigResponse.setResult(true);
                        setConfigResponse.setMessage("停止记录仪成功！");
                        // The extended command 3 mirrors EXPLOSION_COMMAND_STOP.
                        setConfigResponse.setExtenedCommand(3);
                    } else {
                        setConfigResponse.setResult(false);
                        setConfigResponse.setMessage("停止记录仪失败！");
                        setConfigResponse.setExtenedCommand(3);
                    }
                    break;
            }
        }
        // Other sub-commands such as EXPLOSION_COMMAND_CLEAN, and replies to other commands such
        // as READ_CONFIG, come back with only the command filled in.
        return setConfigResponse;
    }

    /**
     * Same as {@link #generateBleData(int, byte[])}, but the statistics read length is given by the caller.
     */
    public static byte[] generateBleData(int index, byte[] param, int readLength) {
        // Except for byte 10 of READ_STATISTICS, the layouts here match the two-argument form case
        // by case, so a layout change made in one form has to be repeated in the other to keep
        // both in step.
        byte[] message = null;
        switch (index) {
            case READ_DATA:
                int readDataLength = 12;
                message = new byte[readDataLength];
                // Data read: command 1 and four param bytes at 7..10, no payload, 12 bytes in all.
                message[4] = (byte) 0x01;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = param[0];
                message[8] = param[1];
                message[9] = param[2];
                message[10] = param[3];
                break;
            case SET_CONFIG_LANGUAGE:
                // 11 + 2 + 1 = 14, as in the two-argument form.
                int setPasswordLength = 14;
                message = new byte[setPasswordLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_LANGUAGE;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x02;
                message[11] = param[0];
                message[12] = param[1];
                break;
            case SET_CONFIG_TIME:
                // 11 + 8 + 1 = 20; param needs 8 bytes.
                int setTimeLength = 20;
                message = new byte[setTimeLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_TIME;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x08;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                message[17] = param[6];
                message[18] = param[7];
                break;
            case SET_CONFIG_START_STOP:
                int setTimedStartStopConfigLength = 19;
                message = new byte[setTimedStartStopConfigLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = SET_CONFIG_START_STOP;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x07;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                message[17] = param[6];
                break;
            case SET_CONFIG_TIMED_START:
                int setTimedStartAndStopConfigLength = 19;
                message = new byte[setTimedStartAndStopConfigLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = SET_CONFIG_TIMED_START;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x07;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                message[17] = param[6];
                break;
            case SET_CONFIG_START_DELAY:
                // Six declared payload bytes, two taken from param, the rest zero.
                int setStartDelayLength = 18;
                message = new byte[setStartDelayLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_START_DELAY;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x06;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = (byte) 0x00;
                message[14] = (byte) 0x00;
                message[15] = (byte) 0x00;
                message[16] = (byte) 0x00;
                break;

            case SET_CONFIG_TEMP_ALARM_HIGH:
                int setTempAlarmHighLength = 18;
                message = new byte[setTempAlarmHighLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_TEMP_ALARM_HIGH;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x06;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                break;
            case SET_CONFIG_TEMP_ALARM_HIGH_DELAY:
                int setTempAlarmHighDelayLength = 18;
                message = new byte[setTempAlarmHighDelayLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_TEMP_ALARM_HIGH_DELAY;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x06;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                break;
            case SET_CONFIG_LOGGING_INTERVAL:
                // Four declared payload bytes, two taken from param.
                int setLoggingIntervalLength = 16;
                message = new byte[setLoggingIntervalLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = SET_CONFIG_LOGGING_INTERVAL;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x04;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = (byte) 0x00;
                message[14] = (byte) 0x00;
                break;

            case SET_CONFIG_TEMP_ALARM_LOW:
                int setTempAlarmLowLength = 16;
                message = new byte[setTempAlarmLowLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_TEMP_ALARM_LOW;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x04;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                break;
            case SET_CONFIG_TEMP_ALARM_LOW_DELAY:
                int setTempAlarmLowDelayLength = 16;
                message = new byte[setTempAlarmLowDelayLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_TEMP_ALARM_LOW_DELAY;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x04;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                break;
            case SET_CONFIG_HUM_ALARM:
                int setHumAlarmInterval = 20;
                message = new byte[setHumAlarmInterval];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_HUM_ALARM;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x08;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                message[17] = param[6];
                message[18] = param[7];
                break;
            case SET_CONFIG_HUM_ALARM_DELAY:
                int setHumAlarmDelayInterval = 18;
                message = new byte[setHumAlarmDelayInterval];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) SET_CONFIG_HUM_ALARM_DELAY;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x06;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                break;
            case SET_CONFIG_PASSWORD:
                int setConfigPassWordLength = 18;
                message = new byte[setConfigPassWordLength];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = ByteUtils.toByte(SET_CONFIG_PASSWORD);
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x06;
                message[11] = param[0];
                message[12] = param[1];
                message[13] = param[2];
                message[14] = param[3];
                message[15] = param[4];
                message[16] = param[5];
                break;
            case SET_CONFIG_DEVICE_NAME:
                // 24-byte name payload; param longer than 25 bytes throws, exactly as in the
                // two-argument form.
                int setConfigDeviceNameLegth = 36;
                message = new byte[setConfigDeviceNameLegth];
                message[4] = (byte) SET_CONFIG;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                // Two-byte index taken from the first two entries of ByteUtils.intToBytes.
                byte[] str_index = ByteUtils.intToBytes(SET_CONFIG_DEVICE_NAME);
                message[7] = str_index[0];
                message[8] = str_index[1];
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x18;
                for (int i = 0; i < param.length; i++) {
                    message[i + 11] = param[i];
                }
                break;
            case CONTROL_COMMAND:
                int explosionLength = 13;
                message = new byte[explosionLength];
                message[4] = ByteUtils.toByte(CONTROL_COMMAND);
                // The sub-command goes to byte 5 and again to the payload at byte 11.
                message[5] = (byte) param[0];
                message[6] = (byte) 0x00;
                message[7] = (byte) 0x00;
                message[8] = (byte) 0x00;
                message[9] = (byte) 0x00;
                message[10] = (byte) 0x01;
                message[11] = (byte) param[0];
                break;
            case READ_STATISTICS:
                int readStatisticsLength = 12;
                message = new byte[readStatisticsLength];
                // Stored without a cast because the constant 5 fits in a byte.
                message[4] = READ_STATISTICS;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = param[0];
                message[8] = param[1];
                message[9] = (byte) 0x00;
                // Only byte 10 receives readLength, and byte 9 stays zero, so one byte of the
                // length is sent. Passing 48 reproduces the frame the two-argument form builds.
                message[10] = ByteUtils.toByte(readLength);
                break;
            case READ_CONFIG:
                int readConfigLength = 12;
                message = new byte[readConfigLength];
                message[4] = (byte) 0x03;
                message[5] = (byte) 0x00;
                message[6] = (byte) 0x00;
                message[7] = param[0];
                message[8] = param[1];
                message[9] = (byte) 0x00;
                // READ_CONFIG still asks for a fixed 0x80 bytes; readLength does not apply to it.
                message[10] = ByteUtils.toByte(0x80);
                break;
        }
        // An unknown index again yields the 8-byte frame with zeros in 4..6; param and readLength
        // are unused on this path.
        if (message == null) {
            int baseMessageSize = 8;
            message = new byte[baseMessageSize];
        }
        message[0] = (byte) HEADER1_1;
        message[1] = (byte) HEADER1_2;
        // Total frame length, start bytes and checksum included.
        byte[] msgLengthBlock = ByteUtils.shortToBytes(message.length);
        message[2] = msgLengthBlock[0];
        message[3] = msgLengthBlock[1];
        // Additive checksum over every byte before the last; the cast below keeps the low 8 bits.
        int sum = 0;
        for (int i = 0; i < message.length - 1; i++) {
            sum = sum + message[i];
        }
        message[message.length - 1] = (byte) sum;
        // The finished frame is logged as hex before it is returned.
        AppLogger.i(TAG, "generated data -> " + ByteUtils.bytesToHex(message));
        return message;
    }
}
