/*
 * Decodes framed reader messages that start with 0xAA 0x55 and carry a function code at byte 8.
 * parse dispatches on that code: most codes return the raw payload, code 4 decodes a realtime
 * status block and code 6 decodes a capability description. Both decoders wrap their payload in
 * one ByteBuffer and read fields strictly in order through small helpers. Each helper advances the
 * shared position, so every later read relies on the earlier ones having consumed exactly their
 * bytes. The status block opens with a fixed 96-byte common part, and an optional vendor code
 * after it selects a vendor-specific tail. The last four bytes of a frame are excluded from every
 * payload.
 */
package com.torritro.f.ch.eliWatch.bluetooth

import com.torritro.f.ch.eliWatch.bean.DongjiEliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliWatchRealTimeInfo
import com.torritro.f.ch.eliWatch.bean.EliwatchIntRange
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderConfigSpec
import com.torritro.f.ch.eliWatch.bean.EliwatchReaderVendor
import com.torritro.f.ch.eliWatch.bean.EliwatchValueOption
import com.torritro.f.ch.eliWatch.bean.RongruiEliWatchRealTimeInfo
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.util.log.AppLogger
import java.nio.ByteBuffer

class EliWatchRealtimeParser {

    /**
     * Only the fields for the matched function code are set: data for codes 1, 2, 3, 5 and 7,
     * uhfInfo for 4, configSpec for 6 and subCmd for 5. errorCode is 0xFF only for an unknown code
     * and 0 otherwise.
     */
    data class ParseResult(
        val functionCode: Int,
        val success: Boolean,
        val data: ByteArray? = null,
        val errorCode: Int = 0,
        val uhfInfo: EliWatchRealTimeInfo? = null,
        val configSpec: EliwatchReaderConfigSpec? = null,
        val subCmd: Int? = null
    )

    /**
     * Fields of the 96-byte block that every realtime packet starts with. antenna and the four
     * one-element arrays each hold a single byte, and the three strings are decoded from
     * fixed-width fields of 32, 30 and 12 bytes.
     */
    data class CommonRealtimeFields(
        val antenna: Byte,
        val rfPower: ByteArray,
        val aband: ByteArray,
        val aMaxFre: ByteArray,
        val aMinFre: ByteArray,
        val readTagCycleSec: Int,
        val readTagIntervalSec: Int,
        val mode: Int,
        val wifiSsid: String,
        val isPostReadTagList: Boolean,
        val userName: String,
        val wifiRssi: Int,
        val workStatus: Int,
        val deviceSN: String
    )

    companion object {
        private const val TAG = "EliWatchRealtimeParser"
        /**
         * Size of the common realtime block. A framed code-4 packet therefore needs at least 9
         * header bytes + 96 + 4 trailing bytes = 109.
         */
        const val PACKET_LENGTH = 96
    }

    /**
     * Returns null for input shorter than 13 bytes or not starting with 0xAA 0x55. Otherwise a
     * result is always returned, with success false when the code is unknown or decoding fails.
     */
    fun parse(data: ByteArray): ParseResult? {
        // 13 is the smallest frame: 9 bytes up to and including the function code, plus 4 trailing
        // bytes, which leaves an empty payload.
        if (data.size < 13) {
            return null
        }
        if (data[0] != 0xAA.toByte() || data[1] != 0x55.toByte()) {
            return null
        }

        // Byte 8 is read as 0..255. Every payload below is bytes 9 up to size - 4.
        val functionCode = data[8].toInt() and 0xFF

        // Codes 1, 2, 3 and 7 return the same raw payload; code 5 also extracts a sub-command.
        return when (functionCode) {
            1, 2, 3 -> {
                ParseResult(
                    functionCode = functionCode,
                    success = true,
                    data = data.copyOfRange(9, data.size - 4)
                )
            }
            4 -> {
                val uhfInfo = parseDeviceData(data)
                ParseResult(
                    functionCode = functionCode,
                    success = uhfInfo != null,
                    uhfInfo = uhfInfo
                )
            }
            5 -> {
                // The first payload byte is the sub-command, and it also stays in data. On a
                // 13-byte frame, index 9 is already one of the four trailing bytes.
                val subCmd = data[9].toInt() and 0xFF
                ParseResult(
                    functionCode = functionCode,
                    success = true,
                    data = data.copyOfRange(9, data.size - 4),
                    subCmd = subCmd
                )
            }
            6 -> {
                // The whole frame is passed here, and parseConfigSpec strips the header and
                // trailer itself.
                val configSpec = parseConfigSpec(data)
                ParseResult(
                    functionCode = functionCode,
                    success = configSpec != null,
                    configSpec = configSpec
                )
            }
            7 -> {
                ParseResult(
                    functionCode = functionCode,
                    success = true,
                    data = data.copyOfRange(9, data.size - 4)
                )
            }
            else -> {
                ParseResult(
                    functionCode = functionCode,
                    success = false,
                    errorCode = 0xFF
                )
            }
        }
    }

    /**
     * Accepts either a full code-6 frame, recognised by a length above 13 and byte 8 equal to 6,
     * or a bare payload. The first 18 bytes are mandatory: vendor code, second code, two 6-byte
     * ranges and a 2-byte work-mode mask. Everything after them is optional and read in a fixed
     * order, so a missing field makes all later ones take defaults.
     */
    fun parseConfigSpec(bytes: ByteArray): EliwatchReaderConfigSpec? {
        val payload = if (bytes.size > 13 && bytes[8] == 0x06.toByte()) {
            bytes.copyOfRange(9, bytes.size - 4)
        } else {
            bytes
        }
        if (payload.size < 18) {
            return null
        }
        val buffer = ByteBuffer.wrap(payload)
        val vendor = EliwatchReaderVendor.fromCode(readUShort(buffer))
        val deviceVendorCode = readUShort(buffer)
        val rfPowerRange = readRange(buffer)
        val antennaRange = readRange(buffer)
        val workModeMask = readUShort(buffer)
        // Each format word defaults when absent: 4 for the band style, and 1, 2 and 3 for the
        // three option lists.
        val rfPowerFmt = if (buffer.remaining() >= 2) readUShort(buffer) else 4
        val rfParaSortFmt = if (buffer.remaining() >= 2) readUShort(buffer) else 1
        val workModeFmt = if (buffer.remaining() >= 2) readUShort(buffer) else 2
        val antennaFmt = if (buffer.remaining() >= 2) readUShort(buffer) else 3
        val qRange = if (buffer.remaining() >= 6) readRange(buffer) else EliwatchIntRange()
        // Band options sit between the Q range and the read-interval range. This call must consume
        // exactly its entries for the following range to line up.
        val bandOptions = readBandOptions(buffer, vendor)
        val sessionRange = if (buffer.remaining() >= 6) readRange(buffer) else EliwatchIntRange()
        val rfParaSort = readValueOptionsOrMask(buffer, rfParaSortFmt)
        val sessionValues = readValueOptionsOrMask(buffer, workModeFmt)
        val targetValues = readValueOptionsOrMask(buffer, antennaFmt)
        // The second code is the antenna count, clamped to 0..8. The three option lists are the
        // session, target and profile options, each read with the format that follows its
        // place (formats 1, 2 and 3 by default).
        val sortOrder = deviceVendorCode.coerceIn(0, 8)
        // rfPowerRange and antennaRange are stored as powerRange and readCycleRange. A work-mode
        // mask of 0x0005 becomes readModeValues [0, 2].
        return EliwatchReaderConfigSpec(
            vendor = vendor,
            maxAntennaCount = sortOrder,
            qRange = qRange,
            bandOptions = bandOptions,
            readIntervalRange = sessionRange,
            sessionValues = rfParaSort.map { it.saveValue },
            targetValues = sessionValues.map { it.saveValue },
            profileValues = targetValues.map { it.saveValue },
            sessionOptionList = rfParaSort,
            targetOptionList = sessionValues,
            profileOptionList = targetValues,
            powerRange = rfPowerRange,
            readCycleRange = antennaRange,
            readModeValues = maskToValues(workModeMask),
            bandValueStyle = rfPowerFmt,
            sessionValueStyle = rfParaSortFmt,
            targetValueStyle = workModeFmt,
            profileValueStyle = antennaFmt
        )
    }

    /**
     * Accepts a bare 96-byte block, or a code-4 frame of at least 109 bytes whose payload is bytes
     * 9 up to size - 4. Any other input returns null.
     */
    fun parseDeviceData(data: ByteArray): EliWatchRealTimeInfo? {
        val payload = when {
            data.size == PACKET_LENGTH -> data
            data.size > 13 && data[8] == 0x04.toByte() && data.size >= 109 -> {
                data.copyOfRange(9, data.size - 4)
            }
            else -> return null
        }
        val buffer = ByteBuffer.wrap(payload)
        // The common part consumes exactly 96 bytes. A bare block or a 109-byte frame therefore
        // leaves nothing and yields the legacy result.
        val common = parseCommonFields(buffer)
        if (buffer.remaining() < 2) {
            return buildLegacyInfo(common)
        }
        // The two bytes after the common part are the vendor code. This when has no else and
        // covers every vendor, so adding a vendor constant needs a branch here.
        return when (EliwatchReaderVendor.fromCode(readUShort(buffer))) {
            EliwatchReaderVendor.DONGJI -> parseDongjiInfo(common, buffer)
            EliwatchReaderVendor.RONGRUI -> parseRongruiInfo(common, buffer)
            EliwatchReaderVendor.UNKNOWN -> buildLegacyInfo(common)
        }
    }

    /**
     * Reads the 96-byte layout in order: five single-byte values, each preceded by a skipped byte
     * (10 bytes), then three 2-byte words, a 32-byte SSID, a 2-byte flag, a 30-byte user name, two
     * 2-byte words and a 12-byte serial. The caller guarantees 96 bytes, so no read here is
     * guarded.
     */
    private fun parseCommonFields(buffer: ByteBuffer): CommonRealtimeFields {
        buffer.get()
        val antenna = buffer.get()
        buffer.get()
        val rfPower = byteArrayOf(buffer.get())
        buffer.get()
        val aband = byteArrayOf(buffer.get())
        buffer.get()
        val aMaxFre = byteArrayOf(buffer.get())
        buffer.get()
        val aMinFre = byteArrayOf(buffer.get())
        val readTagCycleSec = readUShort(buffer)
        val readTagIntervalSec = readUShort(buffer)
        val mode = readUShort(buffer)
        val wifiSsidBytes = ByteArray(32)
        buffer.get(wifiSsidBytes)
        // Only the value 1 counts as true.
        val isPostReadTagList = readUShort(buffer) == 1
        val userNameBytes = ByteArray(30)
        buffer.get(userNameBytes)
        val wifiRssi = readUShort(buffer)
        val workStatus = readUShort(buffer)
        val deviceSNBytes = ByteArray(12)
        buffer.get(deviceSNBytes)
        return CommonRealtimeFields(
            antenna = antenna,
            rfPower = rfPower,
            aband = aband,
            aMaxFre = aMaxFre,
            aMinFre = aMinFre,
            readTagCycleSec = readTagCycleSec,
            readTagIntervalSec = readTagIntervalSec,
            mode = mode,
            wifiSsid = ByteUtil.byteArrayToStringFormat(wifiSsidBytes),
            isPostReadTagList = isPostReadTagList,
            userName = ByteUtil.byteArrayToStringFormat(userNameBytes),
            wifiRssi = wifiRssi,
            workStatus = workStatus,
            deviceSN = ByteUtil.byteArrayToStringFormat(deviceSNBytes)
        )
    }

    /**
     * Used when no vendor code follows the common part or the code is unknown. The result carries
     * only the common fields, in the Rongrui type.
     */
    private fun buildLegacyInfo(common: CommonRealtimeFields): EliWatchRealTimeInfo {
        return RongruiEliWatchRealTimeInfo(
            userName = common.userName,
            deviceSN = common.deviceSN,
            readTagCycleSec = common.readTagCycleSec,
            readTagIntervalSec = common.readTagIntervalSec,
            workStatus = common.workStatus,
            mode = common.mode,
            wifiSsid = common.wifiSsid,
            wifiRssi = common.wifiRssi,
            antenna = common.antenna,
            rfPower = common.rfPower,
            aband = common.aband,
            aMaxFre = common.aMaxFre,
            aMinFre = common.aMinFre,
            isPostReadTagList = common.isPostReadTagList
        )
    }

    /**
     * Reads the Dongji tail after the vendor code. Each field is read only if its bytes remain, so
     * once the buffer runs short every later field keeps its default or null.
     */
    private fun parseDongjiInfo(common: CommonRealtimeFields, buffer: ByteBuffer): DongjiEliWatchRealTimeInfo {
        val rfPower = if (buffer.remaining() >= 2) {
            // Only the low byte of the power word is kept, e.g. 300 (0x12C) becomes 0x2C. Unlike
            // the fields below, 0xFFFF is not turned into null here.
            byteArrayOf(readUShort(buffer).toByte())
        } else common.rfPower
        val aband = common.aband
        val aMaxFre = common.aMaxFre
        val aMinFre = common.aMinFre
        val q = if (buffer.remaining() >= 2) readUShortOrNull(buffer) else null
        val session = if (buffer.remaining() >= 2) readUShortOrNull(buffer) else null
        val target = if (buffer.remaining() >= 2) readUShortOrNull(buffer) else null
        val receivedSignalIntensity = if (buffer.remaining() >= 2) readUShortOrNull(buffer) else null
        // With fewer than 30 bytes left, the version is empty and those bytes stay unread for the
        // cache count.
        val readerVersion = if (buffer.remaining() >= 30) readString(buffer, 30) else ""
        val cacheTagCount = readCacheCount(buffer)
        // A value of 1 maps to true, 0xFFFF to null and any other value to false.
        val isRead = if (buffer.remaining() >= 2) readUShortOrNull(buffer)?.let { it == 1 } else null
        val validTagCount = if (buffer.remaining() >= 2) readUShortOrNull(buffer) else null

        // The fourth optional word is logged as profile and stored as the profile.
        AppLogger.d(
            TAG,
            "parseDongjiInfo band=${aband.firstOrNull()?.toInt()?.and(0xFF)} max=${aMaxFre.firstOrNull()?.toInt()?.and(0xFF)} " +
                "min=${aMinFre.firstOrNull()?.toInt()?.and(0xFF)} q=$q session=$session target=$target profile=$receivedSignalIntensity"
        )

        return DongjiEliWatchRealTimeInfo(
            userName = common.userName,
            deviceSN = common.deviceSN,
            readTagCycleSec = common.readTagCycleSec,
            readTagIntervalSec = common.readTagIntervalSec,
            workStatus = common.workStatus,
            mode = common.mode,
            wifiSsid = common.wifiSsid,
            wifiRssi = common.wifiRssi,
            readerVersion = readerVersion,
            cacheCount = cacheTagCount,
            isRead = isRead,
            validTagCount = validTagCount,
            antenna = 1,
            rfPower = rfPower,
            aband = aband,
            aMaxFre = aMaxFre,
            aMinFre = aMinFre,
            qValue = q,
            session = session,
            target = target,
            profile = receivedSignalIntensity
        )
    }

    /**
     * Reads the Rongrui tail: temperature, antenna and an 8-byte power block come first. They are
     * followed by the same Q, session, target, version and count fields as the Dongji tail,
     * without a profile word.
     */
    private fun parseRongruiInfo(common: CommonRealtimeFields, buffer: ByteBuffer): RongruiEliWatchRealTimeInfo {
        val temperature = if (buffer.remaining() >= 2) readUShort(buffer) else 0
        // The antenna word is truncated to its low byte.
        val antenna = if (buffer.remaining() >= 2) readUShort(buffer).toByte() else common.antenna
        // All 8 power bytes are kept raw. With fewer than 8 left, the one-byte common power is
        // used and those bytes are then read as Q and the fields after it.
        val rfPower = if (buffer.remaining() >= 8) {
            ByteArray(8).also { buffer.get(it) }
        } else common.rfPower
        val aband = common.aband
        val aMaxFre = common.aMaxFre
        val aMinFre = common.aMinFre
        val q = if (buffer.remaining() >= 2) readUShortOrNull(buffer) else null
        val session = if (buffer.remaining() >= 2) readUShortOrNull(buffer) else null
        val target = if (buffer.remaining() >= 2) readUShortOrNull(buffer) else null
        val readerVersion = if (buffer.remaining() >= 30) readString(buffer, 30) else ""
        val cacheTagCount = readCacheCount(buffer)
        val isRead = if (buffer.remaining() >= 2) readUShortOrNull(buffer)?.let { it == 1 } else null
        val validTagCount = if (buffer.remaining() >= 2) readUShortOrNull(buffer) else null
        return RongruiEliWatchRealTimeInfo(
            userName = common.userName,
            deviceSN = common.deviceSN,
            readTagCycleSec = common.readTagCycleSec,
            readTagIntervalSec = common.readTagIntervalSec,
            workStatus = common.workStatus,
            mode = common.mode,
            wifiSsid = common.wifiSsid,
            wifiRssi = common.wifiRssi,
            readerVersion = readerVersion,
            cacheCount = cacheTagCount,
            isRead = isRead,
            validTagCount = validTagCount,
            antenna = antenna,
            temperature = temperature,
            rfPower = rfPower,
            aband = aband,
            aMaxFre = aMaxFre,
            aMinFre = aMinFre,
            isPostReadTagList = common.isPostReadTagList,
            qValue = q,
            session = session,
            target = target
        )
    }

    /**
     * Reads a count clamped to 0..16, then up to that many 6-byte entries of band type, start
     * index and end index; a count of 20 reads at most 16. If an entry's 6 bytes are missing, the
     * entries read so far are returned from inside repeat, which works because repeat is inline.
     */
    private fun readBandOptions(buffer: ByteBuffer, vendor: EliwatchReaderVendor): List<EliWatchRealTimeInfo.BandOption> {
        if (buffer.remaining() < 2) {
            return emptyList()
        }
        val size = readUShort(buffer).coerceIn(0, 16)
        val result = mutableListOf<EliWatchRealTimeInfo.BandOption>()
        repeat(size) {
            if (buffer.remaining() < 6) {
                return result
            }
            val bandType = readUShort(buffer)
            val rangeStart = readUShort(buffer)
            val rangeEnd = readUShort(buffer)
            result.add(bandOptionFor(vendor, bandType, rangeStart, rangeEnd))
        }
        return result
    }

    // Reads a counted list of value/label options; if that list is malformed, the field is read as a bitmask of values instead.
    private fun readValueOptionsOrMask(buffer: ByteBuffer, format: Int): List<EliwatchValueOption> {
        if (buffer.remaining() < 2) {
            return emptyList()
        }
        // The mark lets both fallbacks reread the count bytes as a mask.
        buffer.mark()
        val count = readUShort(buffer)
        // A count above 32 is treated as a mask. For example, 40 is reread as mask 40 (bits 3 and
        // 5), giving options 3 and 5, labeled by a default spec's displayValue for this format.
        if (count !in 0..32) {
            buffer.reset()
            val values = maskToValues(readUShort(buffer))
            return values.map { value ->
                EliwatchValueOption(
                    saveValue = value,
                    displayValue = EliwatchReaderConfigSpec().displayValue(value, format)
                )
            }
        }
        val options = mutableListOf<EliwatchValueOption>()
        var valid = true
        // Each entry is a 2-byte value, a 1-byte name length and that many UTF-8 bytes.
        // return@repeat only skips the rest of the current entry, so later entries keep reading,
        // but any failure sets valid to false.
        repeat(count) {
            if (buffer.remaining() < 3) {
                valid = false
                return@repeat
            }
            val saveValue = readUShort(buffer)
            val nameLength = buffer.get().toInt() and 0xFF
            // An empty name also invalidates the list.
            if (nameLength == 0 || buffer.remaining() < nameLength) {
                valid = false
                return@repeat
            }
            val displayName = readUtf8(buffer, nameLength)
            options.add(EliwatchValueOption(saveValue, displayName))
        }
        if (valid) {
            return options
        }
        // On failure the position returns to the count, so only its two bytes are consumed. The
        // list bytes that follow are then read by the next field.
        buffer.reset()
        val values = maskToValues(readUShort(buffer))
        return values.map { value ->
            EliwatchValueOption(
                saveValue = value,
                displayValue = EliwatchReaderConfigSpec().displayValue(value, format)
            )
        }
    }

    /**
     * For Dongji, band types 0, 1 and 2 map to a fixed table with the number pairs 902.75/0.5,
     * 865.1/0.2 and 920.125/0.25. Other vendors copy the matching BAND_OPTIONS entry with the
     * received start and end indices. An unmatched type becomes "Band N" with 0.0 and 1.0.
     */
    private fun bandOptionFor(
        vendor: EliwatchReaderVendor,
        bandType: Int,
        rangeStart: Int,
        rangeEnd: Int
    ): EliWatchRealTimeInfo.BandOption {
        if (vendor == EliwatchReaderVendor.DONGJI) {
            return when (bandType) {
                0 -> EliWatchRealTimeInfo.BandOption("FCC", 0, rangeStart, rangeEnd, 902.75, 0.5)
                1 -> EliWatchRealTimeInfo.BandOption("ETSI", 1, rangeStart, rangeEnd, 865.1, 0.2)
                2 -> EliWatchRealTimeInfo.BandOption("CHN", 2, rangeStart, rangeEnd, 920.125, 0.25)
                else -> EliWatchRealTimeInfo.BandOption("Band $bandType", bandType, rangeStart, rangeEnd, 0.0, 1.0)
            }
        }
        return EliWatchRealTimeInfo.BAND_OPTIONS.firstOrNull { it.bandType == bandType }?.copy(
            minFreIndex = rangeStart,
            maxFreIndex = rangeEnd
        ) ?: EliWatchRealTimeInfo.BandOption("Band $bandType", bandType, rangeStart, rangeEnd, 0.0, 1.0)
    }

    /**
     * Reads three words in the order min, max, step (6 bytes in all); a step of 0 is stored as 1.
     */
    private fun readRange(buffer: ByteBuffer): EliwatchIntRange {
        return EliwatchIntRange(
            min = readUShort(buffer),
            max = readUShort(buffer),
            step = readUShort(buffer).coerceAtLeast(1)
        )
    }

    /**
     * Returns the positions of set bits 0..15 in ascending order. For example, 0x0005 gives [0, 2]
     * and 0 gives an empty list.
     */
    private fun maskToValues(mask: Int): List<Int> {
        return (0..15).filter { (mask and (1 shl it)) != 0 }
    }

    private fun readString(buffer: ByteBuffer, length: Int): String {
        val bytes = ByteArray(length)
        buffer.get(bytes)
        return ByteUtil.byteArrayToStringFormat(bytes)
    }

    /**
     * Decodes the bytes as UTF-8 exactly as they are, unlike readString, which goes through
     * ByteUtil formatting.
     */
    private fun readUtf8(buffer: ByteBuffer, length: Int): String {
        val bytes = ByteArray(length)
        buffer.get(bytes)
        return String(bytes, Charsets.UTF_8)
    }

    /**
     * Combines two consecutive bytes with ByteUtil.byteArrayToInt. ByteBuffer.get throws
     * BufferUnderflowException if fewer than two bytes remain.
     */
    private fun readUShort(buffer: ByteBuffer): Int {
        return ByteUtil.byteArrayToInt(byteArrayOf(buffer.get(), buffer.get()))
    }

    // 0xFFFF marks an absent value.
    private fun readUShortOrNull(buffer: ByteBuffer): Int? {
        val value = readUShort(buffer)
        return if (value == 0xFFFF) null else value
    }

    /**
     * The width of the count follows from the bytes left. 8 bytes fit a 4-byte count plus the
     * 2-byte isRead and validTagCount words, and 6 bytes fit a 2-byte count plus those two. With
     * fewer, the count is 0 and nothing is consumed.
     */
    private fun readCacheCount(buffer: ByteBuffer): Int {
        return when {
            buffer.remaining() >= 8 -> readNonNegativeInt(buffer)
            buffer.remaining() >= 6 -> readUShort(buffer)
            else -> 0
        }
    }

    /**
     * getInt uses the buffer's byte order, which is big-endian for a wrapped array unless changed.
     * A negative value becomes 0.
     */
    private fun readNonNegativeInt(buffer: ByteBuffer): Int {
        return buffer.int.coerceAtLeast(0)
    }
}
