/*
 * Builds complete command frames as byte arrays for a set of function codes: parameter reads and
 * writes, network setup, large-file transfer and cache-stream transfer. Each public method
 * assembles a data field for its function code and passes it to build, which adds header, length,
 * frame number, reserved bytes, function code, a CRC16/Modbus checksum and the tail.
 * Multi-parameter reads and writes are checked against EliwatchReadParamSchema and
 * EliwatchWriteParamSchema before framing, and string values are UTF-8 encoded into fixed widths.
 * The object keeps no mutable state, and callers pass the frame number into each call, with 1 as
 * the default.
 */
package com.torritro.f.ch.eliWatch.utils

import com.torritro.f.ch.kotlin.utils.ByteUtil
import java.nio.ByteBuffer

object EliWatchCommandBuilder {

    /**
     * These function codes are written into the single function byte of the frame, so only their
     * low 8 bits are sent.
     */
    const val CMD_WRITE_SINGLE_PARAM = 0x01
    const val CMD_READ_PARAMS = 0x02
    const val CMD_WRITE_MULTI_PARAMS = 0x03
    const val CMD_GET_REALTIME_DATA = 0x04
    const val CMD_NETWORK_CONFIG = 0x05
    const val CMD_GET_CONFIG_SPEC = 0x06
    const val CMD_LARGE_FILE_TRANSFER = 0x07
    const val CMD_CACHE_STREAM_TRANSFER = 0x0E
    /**
     * These action codes become the first data byte of a 0x07 frame, and the RESOURCE values below
     * are the only file ids readCacheStream accepts.
     */
    const val LARGE_FILE_ACTION_READ = 0x01
    const val LARGE_FILE_ACTION_DATA = 0x02
    const val LARGE_FILE_ACTION_ACK = 0x03
    const val RESOURCE_LOCAL_CACHE_CONFIG = 0x0460
    const val RESOURCE_LOCAL_CACHE = 0x0461
    /**
     * These sub-commands become the first data byte of a 0x05 network frame.
     */
    const val SUB_CMD_GET_AP_COUNT = 0x50
    const val SUB_CMD_GET_WIFI_LIST = 0x51
    const val SUB_CMD_CONFIG_SSID_PASSWORD = 0x52
    const val SUB_CMD_SET_RSSI_THRESHOLD = 0x49

    /**
     * These are parameter addresses used as the address or start field of 0x01, 0x02 and 0x03
     * frames. ADDR_LOCAL_CACHE_DETAIL has the same value as RESOURCE_LOCAL_CACHE.
     */
    const val ADDR_RF_POWER = 0x03EA
    const val ADDR_ANTENNA_PORT = 0x03E9
    const val ADDR_BAND = 0x03EB
    const val ADDR_WIFI_SSID = 0x03F1
    const val ADDR_AUTO_READ_TIME = 0x03EE
    const val ADDR_AUTO_READ_INTERVAL = 0x03EF
    const val ADDR_READ_MODE = 0x03F0
    const val ADDR_ANTENNA_POWER_LIST = 0x03F2
    const val ADDR_WIFI_PASSWORD = 0x0401
    const val ADDR_ACCOUNT_PASSWORD = 0x041B
    const val ADDR_DATA_SYNC_STATUS = 0x040B
    const val ADDR_DEVICE_ACCOUNT = 0x040C
    const val ADDR_WIFI_RSSI = 0x0425
    const val ADDR_READING_STATUS = 0x0426
    const val ADDR_LOCAL_CACHE_DETAIL = 0x0461
    const val ADDR_SERVER_CONFIG = 0x044D
    const val ADDR_DEVICE_NAME = 0x0427
    const val ADDR_RFID_Q_VALUE = 0x0476
    const val ADDR_RFID_SESSION = 0x0477
    const val ADDR_RFID_TARGET = 0x0478
    const val ADDR_RFID_PROFILE = 0x0479

    private val FRAME_HEADER = byteArrayOf(0xAA.toByte(), 0x55)
    private val FRAME_TAIL = byteArrayOf(0x0D, 0x0A)

    // Frame: header, total length, frame number, two reserved bytes, function code,
    // data field, CRC16/Modbus over everything before it, tail.
    private fun build(functionCode: Int, dataField: ByteArray, currentFrame: Int): ByteArray {
        // The 13 fixed bytes are 9 before the data field (header, length, frame, two reserved
        // bytes, function code), 2 for the CRC and 2 for the tail. For example, readMultiple's
        // empty field gives a 13-byte frame.
        val totalLength = 13 + dataField.size

        val buffer = ByteBuffer.allocate(totalLength)
        buffer.put(FRAME_HEADER)
        buffer.put(ByteUtil.intToTwoBytes(totalLength))
        buffer.put(ByteUtil.intToTwoBytes(currentFrame))
        buffer.put(0x00.toByte())
        buffer.put(0x00.toByte())
        buffer.put(functionCode.toByte())
        buffer.put(dataField)

        // This is the backing array, which already holds the 9 + n bytes written so far. Its
        // trailing CRC and tail slots are still zero, but the length passed to the CRC leaves them
        // out.
        val checksumSegment = buffer.array()
        val checksum = crc16Modbus(checksumSegment, 0, 9 + dataField.size)
        // The CRC goes out as high byte first, then low byte.
        buffer.put(((checksum shr 8) and 0xFF).toByte())
        buffer.put((checksum and 0xFF).toByte())
        buffer.put(FRAME_TAIL)
        return buffer.array()
    }

    private fun crc16Modbus(bytes: ByteArray, offset: Int, length: Int): Int {
        // The checksum starts at 0xFFFF and processes each byte low bit first with the reflected
        // polynomial 0xA001, giving the standard CRC-16/MODBUS check value 0x4B37 for the ASCII
        // text 123456789.
        var crc = 0xFFFF
        for (index in offset until offset + length) {
            crc = crc xor (bytes[index].toInt() and 0xFF)
            repeat(8) {
                val shifted = crc shr 1
                crc = if ((crc and 0x0001) != 0) {
                    shifted xor 0xA001
                } else {
                    shifted
                }
            }
        }
        return crc and 0xFFFF
    }

    /**
     * The data field is the address followed by the value, two bytes each, with no range check on
     * either.
     */
    fun writeSingle(address: Int, value: Int, currentFrame: Int = 1): ByteArray {
        return build(
            CMD_WRITE_SINGLE_PARAM,
            ByteUtil.intToTwoBytes(address) + ByteUtil.intToTwoBytes(value),
            currentFrame
        )
    }

    /**
     * The raw bytes follow the address as given, without the schema check that writeMultiple
     * applies.
     */
    fun writeBytes(address: Int, raw: ByteArray, currentFrame: Int = 1): ByteArray {
        return build(
            CMD_WRITE_SINGLE_PARAM,
            ByteUtil.intToTwoBytes(address) + raw,
            currentFrame
        )
    }

    fun readParams(start: Int, count: Int, currentFrame: Int = 1): ByteArray {
        // This throws IllegalArgumentException before any frame is built if the schema has no
        // definition for this start and count.
        require(EliwatchReadParamSchema.resolve(start, count) != null) {
            "Undefined 0x02 parameter range: start=$start count=$count"
        }
        return build(
            CMD_READ_PARAMS,
            ByteUtil.intToTwoBytes(start) + ByteUtil.intToTwoBytes(count),
            currentFrame,
        )
    }

    fun readMultiple(currentFrame: Int = 1): ByteArray {
        return build(CMD_GET_REALTIME_DATA, byteArrayOf(), currentFrame)
    }

    fun readConfigSpec(currentFrame: Int = 1): ByteArray {
        return build(CMD_GET_CONFIG_SPEC, byteArrayOf(), currentFrame)
    }

    fun writeMultiple(start: Int, count: Int, data: ByteArray, currentFrame: Int = 1): ByteArray {
        // An invalid combination of start, count and data length throws IllegalArgumentException.
        // Every fixed-width setter below depends on this check.
        require(EliwatchWriteParamSchema.INSTANCE.isValid(start, count, data)) {
            "Invalid 0x03 write: start=$start count=$count bytes=${data.size}"
        }
        return build(
            CMD_WRITE_MULTI_PARAMS,
            ByteUtil.intToTwoBytes(start) + ByteUtil.intToTwoBytes(count) + data,
            currentFrame
        )
    }

    fun readApCount(currentFrame: Int = 1): ByteArray {
        return build(
            CMD_NETWORK_CONFIG,
            byteArrayOf(SUB_CMD_GET_AP_COUNT.toByte()),
            currentFrame
        )
    }

    fun getWifiList(start: Int, count: Int, currentFrame: Int = 1): ByteArray {
        return build(
            CMD_NETWORK_CONFIG,
            byteArrayOf(
                SUB_CMD_GET_WIFI_LIST.toByte(),
                start.coerceIn(0, 0xFF).toByte(),
                count.coerceIn(0, 0xFF).toByte()
            ),
            currentFrame
        )
    }

    fun setWifiRssiThreshold(threshold: Int, currentFrame: Int = 1): ByteArray {
        return build(
            CMD_NETWORK_CONFIG,
            byteArrayOf(
                SUB_CMD_SET_RSSI_THRESHOLD.toByte(),
                threshold.coerceIn(-128, 127).toByte()
            ),
            currentFrame
        )
    }

    fun configureWifi(ssid: String, password: String, currentFrame: Int = 1): ByteArray {
        val ssidBytes = ssid.toByteArray(Charsets.UTF_8)
        val passwordBytes = password.toByteArray(Charsets.UTF_8)
        // The layout is sub-command, SSID length, SSID, password length, password. For example,
        // SSID "ab" with password "xyz" gives 8 bytes: 0x52, 2, a, b, 3, x, y, z.
        val payload = ByteArray(3 + ssidBytes.size + passwordBytes.size)
        payload[0] = SUB_CMD_CONFIG_SSID_PASSWORD.toByte()
        payload[1] = ssidBytes.size.coerceIn(0, 0xFF).toByte()
        System.arraycopy(ssidBytes, 0, payload, 2, ssidBytes.size)
        payload[2 + ssidBytes.size] = passwordBytes.size.coerceIn(0, 0xFF).toByte()
        System.arraycopy(passwordBytes, 0, payload, 3 + ssidBytes.size, passwordBytes.size)
        return build(CMD_NETWORK_CONFIG, payload, currentFrame)
    }

    fun setDeviceWifiPassword(password: String, currentFrame: Int = 1): ByteArray {
        // copyOf truncates at 20 bytes or pads with zero bytes, so the field is always exactly 20
        // bytes. Truncation counts bytes, so a multi-byte character at the cut loses its tail.
        val dataField = password.toByteArray(Charsets.UTF_8).copyOf(20)
        return writeMultiple(ADDR_WIFI_PASSWORD, 20, dataField, currentFrame)
    }

    fun setDeviceWifiSsid(ssid: String, currentFrame: Int = 1): ByteArray {
        val dataField = ssid.toByteArray(Charsets.UTF_8).copyOf(32)
        return writeMultiple(ADDR_WIFI_SSID, 32, dataField, currentFrame)
    }

    fun setDeviceAccount(account: String, password: String, currentFrame: Int = 1): ByteArray {
        // The account fills bytes 0..29 and the password fills bytes 30..49, each zero-padded. The
        // count passed with these 50 bytes is 25.
        val dataField = ByteArray(50)
        val accountBytes = account.toByteArray(Charsets.UTF_8).copyOf(30)
        val passwordBytes = password.toByteArray(Charsets.UTF_8).copyOf(20)
        System.arraycopy(accountBytes, 0, dataField, 0, accountBytes.size)
        System.arraycopy(passwordBytes, 0, dataField, 30, passwordBytes.size)
        return writeMultiple(ADDR_DEVICE_ACCOUNT, 25, dataField, currentFrame)
    }

    fun setDeviceName(name: String, currentFrame: Int = 1): ByteArray {
        // The 30 padded bytes are sent with a count of 15.
        val dataField = name.toByteArray(Charsets.UTF_8).copyOf(30)
        return writeMultiple(ADDR_DEVICE_NAME, 15, dataField, currentFrame)
    }

    fun setServerAddress(serverAddress: String, currentFrame: Int = 1): ByteArray {
        // A null from the codec becomes IllegalArgumentException with the message below.
        val dataField = requireNotNull(EliwatchServerAddressCodec.INSTANCE.encode(serverAddress)) {
            "Server address must be valid UTF-8 text within 64 bytes"
        }
        return writeMultiple(ADDR_SERVER_CONFIG, 32, dataField, currentFrame)
    }

    fun setServerConfig(server: String, port: Int, currentFrame: Int = 1): ByteArray {
        // The port is checked here, and the host is trimmed before joining. For example, " a.b "
        // with 8080 becomes "a.b:8080", which then goes through the codec's limits.
        require(port in 1..65535) { "Invalid server port: $port" }
        return setServerAddress(server.trim() + ":" + port, currentFrame)
    }

    fun readLargeFile(fileId: Int, currentFrame: Int = 1): ByteArray {
        return build(
            CMD_LARGE_FILE_TRANSFER,
            byteArrayOf(LARGE_FILE_ACTION_READ.toByte()) + ByteUtil.intToTwoBytes(fileId),
            currentFrame,
        )
    }

    fun readAllLocalCache(currentFrame: Int = 1): ByteArray {
        // The local-cache parameter address is used here as the file id.
        return readLargeFile(ADDR_LOCAL_CACHE_DETAIL, currentFrame)
    }

    fun readCacheStream(fileId: Int, currentFrame: Int = 1): ByteArray {
        // Any other id throws IllegalArgumentException.
        require(fileId == RESOURCE_LOCAL_CACHE_CONFIG || fileId == RESOURCE_LOCAL_CACHE)
        return build(
            CMD_CACHE_STREAM_TRANSFER,
            byteArrayOf(0x01) + ByteUtil.intToTwoBytes(fileId) + byteArrayOf(0x00, 0x01, 0x00),
            currentFrame,
        )
    }

    fun acknowledgeCacheStream(
        streamId: Int,
        chunkIndex: Int,
        currentFrame: Int = 1,
    ): ByteArray {
        // Index -1 masks to 0xFFFF, which keeps it distinct from every accepted index 0..0xFFFE.
        // The payload is action 0x04, then stream id, then index, two bytes each.
        require(chunkIndex in -1..0xFFFE)
        val payload = byteArrayOf(0x04) +
            ByteUtil.intToTwoBytes(streamId) +
            ByteUtil.intToTwoBytes(chunkIndex and 0xFFFF)
        return build(CMD_CACHE_STREAM_TRANSFER, payload, currentFrame)
    }

    fun finishCacheStream(
        streamId: Int,
        totalFrames: Long,
        currentFrame: Int = 1,
    ): ByteArray {
        // The 7 bytes are action 0x05, a 16-bit stream id and a 32-bit count, both big-endian by
        // ByteBuffer default. Only the low 32 bits of totalFrames are kept.
        val payload = ByteBuffer.allocate(7)
            .put(0x05.toByte())
            .putShort(streamId.toShort())
            .putInt(totalFrames.toInt())
            .array()
        return build(CMD_CACHE_STREAM_TRANSFER, payload, currentFrame)
    }

    fun continueLargeFile(
        fileType: Int,
        fileId: Int,
        offset: Int,
        packetCount: Int,
        currentFrame: Int = 1,
    ): ByteArray {
        // The 13 bytes are action, two-byte file type, 4-byte file id, 4-byte offset and 2-byte
        // packet count. The integers are big-endian and the packet count keeps only its low 16
        // bits.
        val dataField = ByteBuffer.allocate(13)
            .put(LARGE_FILE_ACTION_ACK.toByte())
            .put(ByteUtil.intToTwoBytes(fileType))
            .putInt(fileId)
            .putInt(offset)
            .putShort(packetCount.toShort())
            .array()
        return build(CMD_LARGE_FILE_TRANSFER, dataField, currentFrame)
    }

    fun readServerAddress(currentFrame: Int = 1): ByteArray {
        // This goes through readParams, so the schema must define 32 at this address or the call
        // throws.
        return readParams(ADDR_SERVER_CONFIG, 32, currentFrame)
    }

    fun setAutoReadTime(seconds: Int, currentFrame: Int = 1): ByteArray {
        // Like the other writeSingle wrappers below, the value is passed through unchecked and
        // sent as two bytes.
        return writeSingle(ADDR_AUTO_READ_TIME, seconds, currentFrame)
    }

    fun setAutoReadInterval(seconds: Int, currentFrame: Int = 1): ByteArray {
        return writeSingle(ADDR_AUTO_READ_INTERVAL, seconds, currentFrame)
    }

    fun setReadMode(mode: Int, currentFrame: Int = 1): ByteArray {
        return writeSingle(ADDR_READ_MODE, mode, currentFrame)
    }

    fun setAntennaPort(port: Int, currentFrame: Int = 1): ByteArray {
        return writeSingle(ADDR_ANTENNA_PORT, port, currentFrame)
    }

    fun setBand(band: ByteArray, currentFrame: Int = 1): ByteArray {
        // The band bytes are sent with a fixed count of 3, and writeMultiple's schema decides
        // whether their length fits.
        return writeMultiple(ADDR_BAND, 3, band, currentFrame)
    }

    fun setRfPower(partialPower: Int, currentFrame: Int = 1): ByteArray {
        return writeSingle(ADDR_RF_POWER, partialPower, currentFrame)
    }

    fun setAntennaPowerList(powers: ByteArray, currentFrame: Int = 1): ByteArray {
        // Each power byte is read as unsigned and widened to two bytes, so the field is twice the
        // input size and the count is the number of powers. For example, bytes 30 and 0xC8 become
        // the values 30 and 200, giving a 4-byte field with count 2.
        val dataField = ByteBuffer.allocate(powers.size * 2).apply {
            powers.forEach { power ->
                put(ByteUtil.intToTwoBytes(power.toInt() and 0xFF))
            }
        }.array()
        return writeMultiple(
            ADDR_ANTENNA_POWER_LIST,
            powers.size,
            dataField,
            currentFrame
        )
    }

}
