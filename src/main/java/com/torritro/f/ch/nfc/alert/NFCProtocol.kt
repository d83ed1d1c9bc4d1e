/*
 * Builds the byte frames the app sends to a logging device over NFC: read requests, configuration
 * writes, a control command, and firmware-update packets. Each builder's frame starts with the
 * header bytes 0x33 0xCC and puts the frame's total size in bytes 2-3 through
 * ByteUtils.encodeLength. Command bytes follow from position 4, and the last byte is a one-byte
 * checksum. generateNFCData picks a fixed layout for each operation code, and generateSetParamData
 * writes a payload of any size at any address. For OTA, a preamble carrying the image size and
 * CRC32 is followed by numbered chunks. appendHeader can prefix 0x55 guard bytes to a finished
 * frame, and the object keeps no state between calls.
 */
package com.torritro.f.ch.nfc.alert

import com.torritro.f.ch.util.log.AppLogger
import unnamed.ByteUtils
import java.util.zip.CRC32

object NFCProtocol {
    const val TAG = "NFCProtocol"

    //协议
    const val READ_DATA = 0x01
    /**
     * These codes are written into byte 4 of a frame. READ_DATA, READ_CONFIG and READ_STATISTICS
     * also select their own branch in generateNFCData. SET_CONFIG is the byte-4 value shared by
     * every configuration write, and SET_OTA is shared by both OTA frames.
     */
    const val READ_CONFIG = 0x03
    const val SET_CONFIG = 0x04
    const val READ_STATISTICS = 0x05
    const val SET_OTA = 0x11
    //配置判断
    const val CONTROL_COMMAND = 0xC0
    //爆炸计数器清零，重置，停止
    const val EXPLOSION_COMMAND_CLEAN = 0x01
    /**
     * These values are passed as data[0] for a CONTROL_COMMAND frame, and generateNFCData copies
     * that byte into both byte 5 and byte 11.
     */
    const val EXPLOSION_COMMAND_RESET = 0x02
    const val EXPLOSION_COMMAND_STOP = 0x03

    //关键参数
    const val HEADER1_1 = 0x33
    const val HEADER1_2 = 0xCC
    const val READ_DATA_MAX_COUNT_8Byte = 0x1E                // 读取最大个数 30 8Byte协议时
    const val READ_DATA_MAX_COUNT_2Byte = 0x78                // 读取最大个数 120 2Byte对用device协议
    //配置参数
    const val SET_CONFIG_SERIAL = 0x02
    /**
     * Each SET_CONFIG_* code with a branch in generateNFCData does two jobs: it selects that
     * branch and it is the address written into the frame. Codes without a branch, such as
     * SET_CONFIG_SERIAL, SET_CONFIG_TRIP_ID and SET_CONFIG_TRIP_INFORMATION, fall through to the
     * bare 8-byte frame.
     */
    const val SET_CONFIG_TRIP_ID = 0x10
    const val SET_CONFIG_START_STOP = 0x20

    const val SET_CONFIG_TIME = 0x28
    const val SET_CONFIG_TIMED_START = 0x30
    const val SET_CONFIG_START_DELAY = 0x40
    const val SET_CONFIG_LOGGING_INTERVAL = 0x4C
    const val SET_CONFIG_TEMP_ALARM_HIGH = 0x50
    const val SET_CONFIG_TEMP_ALARM_HIGH_DELAY = 0x60
    const val SET_CONFIG_TEMP_ALARM_LOW = 0x56
    const val SET_CONFIG_TEMP_ALARM_LOW_DELAY = 0x66
    const val SET_CONFIG_HUM_ALARM = 0x70
    const val SET_CONFIG_HUM_ALARM_DELAY = 0x78
    const val SET_CONFIG_LANGUAGE = 0x1D
    const val SET_CONFIG_PASSWORD = 0x80

    /**
     * 0x13C does not fit in one byte. Its branch therefore writes it through
     * ByteUtils.encodeCommand into bytes 7-8, rather than with toByte() at byte 8.
     */
    const val SET_CONFIG_DEVICE_NAME = 0x13C
    const val SET_CONFIG_TRIP_INFORMATION = 0x98
    /**
     * Byte count requested by the READ_CONFIG frame: 0x60 is 96, written at position 10.
     */
    const val READ_CONFIG_TOTAL = 0x60

    //统计参数
    const val READ_STATISTICS_LOGGING_DURATION = 0x80
    const val READ_STATISTICS_LOGGING_COUNT = 0x84
    const val READ_STATISTICS_MAX_TEMP = 0x90
    const val READ_STATISTICS_MIN_HUM = 0xB8
    const val READ_STATISTICS_MAX_HUM = 0xB0
    const val READ_STATISTICS_MIN_TEMP = 0x98
    const val READ_STATISTICS_AVG_TEMP = 0xA0
    const val READ_STATISTICS_HIGH_TEMP_ALARM = 0xF0
    const val READ_STATISTICS_LOW_TEMP_ALARM = 0x110
    const val READ_STATISTICS_HIGH_HUM_ALARM = 0x140
    const val READ_STATISTICS_LOW_HUM_ALARM = 0x160
    const val READ_STATISTICS_AVG_HUM = 0xC0
    /**
     * 0xF0 is 240, the same count the READ_STATISTICS branch falls back to when no length is
     * passed.
     */
    const val READ_STATISTICS_TOTAL = 0xF0

    /**
     * Chooses a frame layout from nfcOperate and fills bytes 4 onward from data, then writes the
     * header, length and checksum common to all layouts. Read layouts are 12 bytes, and write
     * layouts are 12 plus the payload size, with that size repeated in byte 10. data must hold
     * every index its branch reads, or an ArrayIndexOutOfBoundsException is thrown. Example:
     * SET_CONFIG_LANGUAGE with two bytes gives a 14-byte frame with 0x1D at byte 8, 0x02 at byte
     * 10, and the data in bytes 11-12.
     */
    fun generateNFCData(nfcOperate: Int, data: ByteArray, length: Int? = null): ByteArray {
        var mData = data
        var pData: ByteArray? = null
        when (nfcOperate) {
            READ_DATA -> {
                // 读数据 -->(header: 2/len: 2/command: 3/address: 4/crc: 1)

                pData = ByteArray(11 + 1)

                // This branch copies four address bytes into positions 7-10, so data needs at
                // least four bytes.
                pData[4] = READ_DATA.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0x00              // Read
                pData[7] = mData[0]
                pData[8] = mData[1]
                pData[9] = mData[2]
                pData[10] = mData[3]// Address
            }

            READ_CONFIG -> {
                //读取当前配置
                pData = ByteArray(11 + 1)

                pData[4] = READ_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0x00              // Read
                // Only two bytes come from data. Bytes 9-10 hold the fixed count
                // READ_CONFIG_TOTAL.
                pData[7] = mData[0]
                pData[8] = mData[1]
                pData[9] = 0
                pData[10] = READ_CONFIG_TOTAL.toByte()
            }

            READ_STATISTICS -> {
                pData = ByteArray(11 + 1)

                pData[4] = READ_STATISTICS.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0x00              // Read
                pData[7] = mData[0]
                pData[8] = mData[1]
                pData[9] = 0
                // Only the low 8 bits of length are sent, so a value above 255 wraps. A null
                // length sends 240.
                pData[10] = length?.toByte()
                    ?: 240.toByte()
            }

            // From here on, each write branch puts zero in bytes 6-7, its own code as the address
            // in byte 8, and the payload size in byte 10. The payload is copied from data starting
            // at byte 11.
            SET_CONFIG_HUM_ALARM_DELAY -> {
                pData = ByteArray(11 + 1 + 6)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_HUM_ALARM_DELAY.toByte() //
                pData[9] = 0
                pData[10] = 0x06
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = mData[2]
                pData[14] = mData[3]
                pData[15] = mData[4]
                pData[16] = mData[5]
            }

            SET_CONFIG_HUM_ALARM -> {
                pData = ByteArray(11 + 1 + 8)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_HUM_ALARM.toByte() // 0x70
                pData[9] = 0
                pData[10] = 0x08
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = mData[2]
                pData[14] = mData[3]
                pData[15] = mData[4]
                pData[16] = mData[5]
                pData[17] = mData[6]
                pData[18] = mData[7]
            }

            SET_CONFIG_LANGUAGE -> {
                pData = ByteArray(11 + 1 + 2)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_LANGUAGE.toByte() //
                pData[9] = 0
                pData[10] = 0x02
                pData[11] = mData[0]
                pData[12] = mData[1]
            }

            SET_CONFIG_TEMP_ALARM_LOW_DELAY -> {
                pData = ByteArray(11 + 1 + 4)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_TEMP_ALARM_LOW_DELAY.toByte() //
                pData[9] = 0
                pData[10] = 0x04
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = mData[2]
                pData[14] = mData[3]
            }

            SET_CONFIG_TEMP_ALARM_LOW -> {
                pData = ByteArray(11 + 1 + 4)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_TEMP_ALARM_LOW.toByte() //
                pData[9] = 0
                pData[10] = 0x04
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = mData[2]
                pData[14] = mData[3]
            }

            SET_CONFIG_TEMP_ALARM_HIGH_DELAY -> {
                pData = ByteArray(11 + 1 + 6)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_TEMP_ALARM_HIGH_DELAY.toByte() //
                pData[9] = 0
                pData[10] = 0x06
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = mData[2]
                pData[14] = mData[3]
                pData[15] = mData[4]
                pData[16] = mData[5]
            }

            SET_CONFIG_TEMP_ALARM_HIGH -> {
                pData = ByteArray(11 + 1 + 6)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_TEMP_ALARM_HIGH.toByte() //
                pData[9] = 0
                pData[10] = 0x06
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = mData[2]
                pData[14] = mData[3]
                pData[15] = mData[4]
                pData[16] = mData[5]
            }

            SET_CONFIG_LOGGING_INTERVAL -> {
                pData = ByteArray(11 + 1 + 4)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_LOGGING_INTERVAL.toByte() //
                pData[9] = 0
                pData[10] = 0x04
                // Only two bytes are taken from data, and the rest of the four-byte slot is sent
                // as zeros.
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = 0x00
                pData[14] = 0x00
            }

            SET_CONFIG_START_DELAY -> {
                pData = ByteArray(11 + 1 + 6)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_START_DELAY.toByte() //
                pData[9] = 0
                pData[10] = 0x06
                // As with the logging interval, two bytes come from data and the other four bytes
                // of the six-byte slot stay zero.
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = 0x00
                pData[14] = 0x00
                pData[15] = 0x00
                pData[16] = 0x00
            }

            SET_CONFIG_TIMED_START -> {
                pData = ByteArray(11 + 1 + 7)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_TIMED_START.toByte() //
                pData[9] = 0
                pData[10] = 0x07
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = mData[2]
                pData[14] = mData[3]
                pData[15] = mData[4]
                pData[16] = mData[5]
                pData[17] = mData[6]
            }

            SET_CONFIG_TIME -> {
                pData = ByteArray(11 + 1 + 8)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_TIME.toByte() //
                pData[9] = 0
                pData[10] = 0x08
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = mData[2]
                pData[14] = mData[3]
                pData[15] = mData[4]
                pData[16] = mData[5]
                pData[17] = mData[6]
                pData[18] = mData[7]
            }

            SET_CONFIG_START_STOP -> {
                pData = ByteArray(11 + 1 + 7)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = SET_CONFIG_START_STOP.toByte() //
                pData[9] = 0
                pData[10] = 0x07
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = mData[2]
                pData[14] = mData[3]
                pData[15] = mData[4]
                pData[16] = mData[5]
                pData[17] = mData[6]
            }

            CONTROL_COMMAND -> {
                pData = ByteArray(11 + 1 + 1)

                // Byte 5 and payload byte 11 both carry data[0], one of the EXPLOSION_COMMAND_*
                // values. Bytes 6-9 stay zero, and byte 10 declares a one-byte payload.
                pData[4] = ByteUtils.intToByte(CONTROL_COMMAND) //CMD
                pData[5] = mData[0] //1:清除爆炸计数器 2:重置爆炸计数器  3:结束爆炸点数
                pData[6] = 0
                pData[7] = 0
                pData[8] = 0
                pData[9] = 0
                pData[10] = 0x01
                pData[11] = mData[0]
            }

            SET_CONFIG_DEVICE_NAME -> {
                // The name slot is fixed at 24 bytes (0x18) and every byte of data is copied from
                // position 11, so a shorter name leaves zero padding. data must not exceed 24
                // bytes, because the checksum sits at index 35.
                pData = ByteArray(11 + 1 + 24)
                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                val mCommand = ByteUtils.encodeCommand(SET_CONFIG_DEVICE_NAME)
                pData[7] = mCommand[0] //cmd
                pData[8] = mCommand[1] //cmd
                pData[9] = 0
                pData[10] = 0x18
                for (i in mData.indices) {
                    pData[11 + i] = mData[i]
                }

            }

            SET_CONFIG_PASSWORD -> {
                pData = ByteArray(11 + 1 + 6)

                pData[4] = SET_CONFIG.toByte() //CMD
                pData[5] = 0x00 //CMD
                pData[6] = 0
                pData[7] = 0
                pData[8] = ByteUtils.intToByte(SET_CONFIG_PASSWORD) //
                pData[9] = 0
                pData[10] = 0x06
                pData[11] = mData[0]
                pData[12] = mData[1]
                pData[13] = mData[2]
                pData[14] = mData[3]
                pData[15] = mData[4]
                pData[16] = mData[5]
            }

        }

        // Unknown codes leave pData null. The fallback is an 8-byte frame whose bytes 4-6 stay
        // zero and whose index 7 receives the checksum.
        if (pData == null) {
            //未知命令时只发送协议头、长度和校验
            pData = ByteArray(8)
        }
        //协议头
        pData[0] = HEADER1_1.toByte()
        pData[1] = HEADER1_2.toByte()
        //协议长度
        val lengthBytes = ByteUtils.encodeLength(pData.size)
        pData[2] = lengthBytes[0]
        pData[3] = lengthBytes[1]
        //各参数叠加
        var crc = 0.toChar()
        // Each byte is sign-extended to 16 bits and added into a 16-bit Char accumulator. Only the
        // low byte is kept, and it equals the sum of the preceding bytes modulo 256, because sign
        // extension only touches the high bits. Example: for the two header bytes, 0x33 + 0xCC =
        // 0xFF. This loop must run after every other byte is set.
        for (index in 0 until (pData.size - 1)) {
            crc = ((pData[index].toShort().toUShort().toInt() and 0xffff) + crc.toInt()).toChar()
        }
        //校验和
        pData[pData.size - 1] = (crc).toByte()
        AppLogger.i(TAG, "generated data -> ${ByteUtils.toHex(pData)}")
        return pData
    }

    /*
         TO protect data transporting correctly,
         add protectBytes bytes(0x55) at the beginning of array
     */
    fun appendHeader(
        data: ByteArray,
        protectBytes: Int,
    ): ByteArray {
        // The result is protectBytes bytes of 0x55 followed by the whole frame; a protectBytes of
        // 0 returns a same-sized copy.
        val nData = ByteArray(data.size + protectBytes)
        for (i in 0 until protectBytes) nData[i] = 0x55.toByte() //Protect data

        // System.arraycopy returns Unit, so let hands back the filled nData instead.
        return System.arraycopy(data, 0, nData, protectBytes, data.size).let { nData }
    }

    /*
     * 设置参数
     * */
    fun generateSetParamData(
        data: ByteArray,
        index: Int,
    ): ByteArray =
        ByteArray(12 + data.size).also { nData ->
            //生成数据长度
            nData[0] = HEADER1_1.toByte() //especial bytes
            // Unlike generateNFCData, this builder writes the address and the payload length as
            // two encoded bytes each, at 7-8 and 9-10, and it accepts any payload size. The frame
            // is 11 fixed bytes, then data, then the checksum, so 4 data bytes give a 16-byte
            // frame.
            nData[1] = HEADER1_2.toByte()
            // The array is allocated at its final size first, so the length field can be taken
            // from nData.size straight away.
            nData[2] = ByteUtils.encodeLength(nData.size)[0]
            nData[3] = ByteUtils.encodeLength(nData.size)[1]
            //具体操作
            nData[4] = SET_CONFIG.toByte()
            nData[5] = 0x00.toByte()
            nData[6] = 0x00.toByte() //参数开始位置
            //参数地址
            nData[7] = ByteUtils.encodeLength(index)[0]
            nData[8] = ByteUtils.encodeLength(index)[1]
            //长度
            nData[9] = ByteUtils.encodeLength(data.size)[0]
            nData[10] = ByteUtils.encodeLength(data.size)[1]
            //参数数据
            for (index in data.indices) nData[11 + index] = data[index]
            //校验和
            var crc = 0.toChar()
            // This is the same modulo-256 byte sum as in generateNFCData. It must stay after the
            // payload copy, since it covers every byte except the last.
            for (index in 0 until (nData.size - 1)) {
                crc = ((nData[index].toShort().toUShort().toInt() and 0xffff) + crc.toInt()).toChar()
            }

            nData[nData.size - 1] = crc.toByte()
            AppLogger.i(TAG, "generateSetParamData -> ${ByteUtils.toHex(nData)}")
        }

    /*
     * 传输固件包至设备端
     * HEADER(2) | LENGTH(2) | CMD(1) | SUBCMD(1) | 0(3) | LEN(2) | INDEX(2) | DATALEN(2) | DATA | CHECKSUM(1)
     * */
    fun generateOTAData(
        index: Int,
        data: ByteArray,
    ): ByteArray =
        ByteArray(16 + data.size).also { nData ->
            //具体操作
            nData[4] = SET_OTA.toByte()
            // Sub-command 0x02 marks a firmware chunk. The preamble from generateOTADataPre uses
            // 0x01.
            nData[5] = 0x02.toByte()
            nData[6] = 0x00.toByte()
            nData[7] = 0x00.toByte()
            nData[8] = 0x00.toByte() //参数开始位置
            //长度
            nData[9] = ByteUtils.encodeLength(data.size + 4)[0]
            nData[10] = ByteUtils.encodeLength(data.size + 4)[1] //PACK和DATA长度
            //包序号
            nData[11] = ByteUtils.encodeLength(index)[0]
            nData[12] = ByteUtils.encodeLength(index)[1]

            //长度
            nData[13] = ByteUtils.encodeLength(data.size)[0]
            nData[14] = ByteUtils.encodeLength(data.size)[1]
            //固件包
            for (index in data.indices) nData[15 + index] = data[index]

            //生成数据长度
            nData[0] = HEADER1_1.toByte() //especial bytes
            nData[1] = HEADER1_2.toByte()
            nData[2] = ByteUtils.encodeLength(nData.size)[0]
            nData[3] = ByteUtils.encodeLength(nData.size)[1]
            //校验和
            var crc = 0.toChar()
            for (index in 0 until (nData.size - 1)) {
                // This is the modulo-256 sum of bytes 0 to size-2, stored in the last byte.
                crc = ((nData[index].toShort().toUShort().toInt() and 0xffff) + crc.toInt()).toChar()
            }
            nData[nData.size - 1] = crc.toByte()
            AppLogger.i(TAG, "generateSetParamData -> ${ByteUtils.toHex(nData)}")
        }

    /**
     * Builds the OTA preamble, which announces the image size and a CRC32 of the image before
     * generateOTAData sends the numbered chunks.
     */
    fun generateOTADataPre(packageData: ByteArray): ByteArray {
        val crc = CRC32()
        // The CRC32 covers packageData from offset 12 to the end, while the size field written
        // below is the full packageData size. An input shorter than 12 bytes makes update throw.
        crc.update(packageData, 12, packageData.size - 12)
        // The frame is 20 bytes: 11 fixed bytes, a 4-byte size at 11-14, a 4-byte CRC at 15-18,
        // and the checksum at 19.
        return ByteArray(20).also { nData ->
            //具体操作
            nData[4] = SET_OTA.toByte()
            nData[5] = 0x01.toByte()
            nData[6] = 0x0.toByte()
            nData[7] = 0x00.toByte()
            nData[8] = 0x00.toByte() //参数开始位置
            //长度
            nData[9] = 0x00
            // 0x0008 counts the eight bytes of size and CRC that follow.
            nData[10] = 0x08 //PACK和DATA长度
            //长度
            ByteUtils.encodeInt(packageData.size).apply {
                for (index in this.indices) {
                    nData[11 + index] = this[index]
                }
            }
            //检验码
            ByteUtils.encodeInt(crc.value).apply {
                // crc.value is the unsigned 32-bit CRC held in a Long. The layout leaves positions
                // 15-18 for its encoded bytes.
                for (index in this.indices) {
                    nData[15 + index] = this[index]
                }
            }
            //生成数据长度
            nData[0] = HEADER1_1.toByte() //especial bytes
            nData[1] = HEADER1_2.toByte()
            nData[2] = ByteUtils.encodeLength(nData.size)[0]
            nData[3] = ByteUtils.encodeLength(nData.size)[1]
            //校验和
            var checkSum = 0.toChar()
            for (index in 0 until (nData.size - 1)) {
                // This checksum is computed only after the header and length are set, because it
                // sums every byte except the last.
                checkSum = ((nData[index].toShort().toUShort().toInt() and 0xffff) + checkSum.toInt()).toChar()
            }
            nData[nData.size - 1] = checkSum.toByte()
            AppLogger.i(TAG, "generateOTADataPre -> ${ByteUtils.toHex(nData)}")
        }
    }
}
