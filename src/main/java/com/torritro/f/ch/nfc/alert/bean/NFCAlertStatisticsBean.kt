/*
 * Decodes a fixed-layout statistics byte block from an NFC alert device into display-ready values,
 * and turns those values plus an NFCAlertConfigBean into per-alarm status rows for a list. The
 * companion's parseStatisticsData is the entry point. It slices fixed byte offsets, unpacks four
 * 8-byte alarm records through getAlarmRecord and bytesToUShort, and runs every time string
 * through formatNfcTimeForDisplay, so rejected dates become "--". The resulting immutable bean
 * then feeds getAlarmStatusEnableList and getAlarmStatusList, which pair each slot's recorded
 * values with that slot's thresholds and bit flags from the config bean.
 */
package com.torritro.f.ch.nfc.alert.bean

import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.TimeUtils
import com.torritro.f.ch.nfc.alert.recyclerView.ConfigItem
import java.io.Serializable
import java.nio.ByteOrder

/**
 * Each alarm slot's data sits in two places: a packed AlarmRecord (alarm1..alarm4) and the flat
 * alarmN* fields read from a separate per-alarm block. readStatisticsData keeps the raw bytes.
 * Being a ByteArray, it takes part in the generated equals and hashCode by identity, not by
 * content.
 */
data class NFCAlertStatisticsBean(
    val startRecordTimeStr: String,
    val stopRecordTimeStr: String,
    val alarm1: AlarmRecord,
    val alarm2: AlarmRecord,
    val alarm3: AlarmRecord,
    val alarm4: AlarmRecord,
    val recordTotalSec: Int,
    val recordCount: Int,
    val samplingCount: Int,
    val samplingTotalSec: Int,
    val highTemp: Float,
    val lowTemp: Float,
    val averageTemp: Float,
    val mktTemp: Float,
    val alarm1Tigger: Int,
    val alarm1TimeStr: String,
    val alarm1keepSec: Int,
    val alarm1Count: Int,
    val alarm1MaxKeepSec: Int,
    val alarm1MaxStartTimeStr: String,
    val alarm1limitTemp: Float,
    val alarm2Tigger: Int,
    val alarm2TimeStr: String,
    val alarm2keepSec: Int,
    val alarm2Count: Int,
    val alarm2MaxKeepSec: Int,
    val alarm2MaxStartTimeStr: String,
    val alarm2limitTemp: Float,
    val alarm3Tigger: Int,
    val alarm3TimeStr: String,
    val alarm3keepSec: Int,
    val alarm3Count: Int,
    val alarm3MaxKeepSec: Int,
    val alarm3MaxStartTimeStr: String,
    val alarm3limitTemp: Float,
    val alarm4Tigger: Int,
    val alarm4TimeStr: String,
    val alarm4keepSec: Int,
    val alarm4Count: Int,
    val alarm4MaxKeepSec: Int,
    val alarm4MaxStartTimeStr: String,
    val alarm4limitTemp: Float,
    val readStatisticsData: ByteArray,
):Serializable {

    /**
     * Builds rows only for the slots whose alertBit flag is set. Numbering uses list.size+1, so
     * rows are renumbered consecutively: if only slots 2 and 4 are enabled, they come out as rows
     * 1 and 2.
     */
    fun getAlarmStatusEnableList(configBean:NFCAlertConfigBean): List<ConfigItem.AlarmStatus>{
        val list=ArrayList<ConfigItem.AlarmStatus>()
        (1..4).forEach {
            // Bit position it (1..4) is passed straight to ByteUtil.getBit. Which physical bit
            // that maps to is decided there.
            val alertBitEnable=(ByteUtil.getBit(configBean.alertBit,it)==1)
            if (alertBitEnable){
                // The duration-mode flag is true when the slot's bit in alertLimitModeBit is
                // clear, the inverse of the other two flags.
                val alarmDurationMode=(ByteUtil.getBit(configBean.alertLimitModeBit,it)==0)
                val alarmRecordEnable=(ByteUtil.getBit(configBean.alertTypeBit,it)==1)
                when(it){
                    1->{
                        // isOpen is fixed to true because disabled slots never reach this point.
                        // isAlarm is true only when the trigger byte equals exactly 1.
                        val info=ConfigItem.AlarmStatus(
                            list.size+1,
                            isOpen = true,
                            isAlarm = alarm1Tigger==1,
                            alarmDurationMode,
                            configBean.alarm1TempThreshold,
                            alarmRecordEnable,
                            configBean.alarm1SecThreshold,
                            configBean.temperatureUnit,
                            alarm1.alarmTimerStr,alarm1.alarmTemp,alarm1limitTemp,alarm1Count,alarm1keepSec,alarm1MaxKeepSec
                        )
                        list.add(info)
                    }
                    2->{
                            val info=ConfigItem.AlarmStatus(
                                list.size+1,
                                isOpen = true,
                                isAlarm = alarm2Tigger==1,
                                alarmDurationMode,
                                configBean.alarm2TempThreshold,
                                alarmRecordEnable,
                                configBean.alarm2SecThreshold,
                                configBean.temperatureUnit,
                                alarm2.alarmTimerStr,alarm2.alarmTemp,alarm2limitTemp,alarm2Count,alarm2keepSec,alarm2MaxKeepSec
                            )
                            list.add(info)
                    }
                    3->{
                            val info=ConfigItem.AlarmStatus(
                                list.size+1,
                                isOpen = true,
                                isAlarm = alarm3Tigger==1,
                                alarmDurationMode,
                                configBean.alarm3TempThreshold,
                                alarmRecordEnable,
                                configBean.alarm3SecThreshold,
                                configBean.temperatureUnit,
                                alarm3.alarmTimerStr,alarm3.alarmTemp,alarm3limitTemp,alarm3Count,alarm3keepSec,alarm3MaxKeepSec
                            )
                            list.add(info)
                    }
                    4->{
                            val info=ConfigItem.AlarmStatus(
                                list.size+1,
                                isOpen = true,
                                isAlarm = alarm4Tigger==1,
                                alarmDurationMode,
                                configBean.alarm4TempThreshold,
                                alarmRecordEnable,
                                configBean.alarm4SecThreshold,
                                configBean.temperatureUnit,
                                alarm4.alarmTimerStr,alarm4.alarmTemp,alarm4limitTemp,alarm4Count,alarm4keepSec,alarm4MaxKeepSec
                            )
                            list.add(info)
                    }
                }
            }
        }
        // toList returns a read-only copy, so callers cannot add to the working ArrayList.
        return list.toList()
    }

    /**
     * Always returns four entries numbered 1 to 4, matching the alarm slot. The enable bit is
     * passed through as isOpen instead of filtering entries out.
     */
    fun getAlarmStatusList(configBean: NFCAlertConfigBean):List<ConfigItem.AlarmStatus>{
        val list=ArrayList<ConfigItem.AlarmStatus>()
        (1..4).forEach {
            val alertBitEnable=(ByteUtil.getBit(configBean.alertBit,it)==1)
            val alarmDurationMode=(ByteUtil.getBit(configBean.alertLimitModeBit,it)==0)
            val alarmRecordEnable=(ByteUtil.getBit(configBean.alertTypeBit,it)==1)
            when(it){
                1->{
                    // Because no slot is skipped here, list.size+1 always equals the slot number
                    // it.
                    val info=ConfigItem.AlarmStatus(
                        list.size+1,
                        alertBitEnable,
                        alarm1Tigger==1,
                        alarmDurationMode,
                        configBean.alarm1TempThreshold,
                        alarmRecordEnable,
                        configBean.alarm1SecThreshold,
                        configBean.temperatureUnit,
                        alarm1.alarmTimerStr,alarm1.alarmTemp,alarm1limitTemp,alarm1Count,alarm1keepSec,alarm1MaxKeepSec
                    )
                    list.add(info)
                }
                2->{
                    val info=ConfigItem.AlarmStatus(
                        list.size+1,
                        alertBitEnable,
                        alarm2Tigger==1,
                        alarmDurationMode,
                        configBean.alarm2TempThreshold,
                        alarmRecordEnable,
                        configBean.alarm2SecThreshold,
                        configBean.temperatureUnit,
                        alarm2.alarmTimerStr,alarm2.alarmTemp,alarm2limitTemp,alarm2Count,alarm2keepSec,alarm2MaxKeepSec
                    )
                    list.add(info)
                }
                3->{
                    val info=ConfigItem.AlarmStatus(
                        list.size+1,
                        alertBitEnable,
                        alarm3Tigger==1,
                        alarmDurationMode,
                        configBean.alarm3TempThreshold,
                        alarmRecordEnable,
                        configBean.alarm3SecThreshold,
                        configBean.temperatureUnit,
                        alarm3.alarmTimerStr,alarm3.alarmTemp,alarm3limitTemp,alarm3Count,alarm3keepSec,alarm3MaxKeepSec
                    )
                    list.add(info)
                }
                4->{
                    val info=ConfigItem.AlarmStatus(
                        list.size+1,
                        alertBitEnable,
                        alarm4Tigger==1,
                        alarmDurationMode,
                        configBean.alarm4TempThreshold,
                        alarmRecordEnable,
                        configBean.alarm4SecThreshold,
                        configBean.temperatureUnit,
                        alarm4.alarmTimerStr,alarm4.alarmTemp,alarm4limitTemp,alarm4Count,alarm4keepSec,alarm4MaxKeepSec
                    )
                    list.add(info)
                }
            }
        }
        return list.toList()
    }
    /**
     * Decoded form of one packed 8-byte alarm record. alarmDataFault comes from bit 15 of the
     * first word. alarmTimerStr is already filtered for display and may be "--". alarmTemp is the
     * signed tenths value divided by 10. It is Serializable so that the enclosing bean can be
     * serialized with it.
     */
    data class AlarmRecord(
        val alarmDataFault: Boolean,
        val alarmTimerStr: String,
        val alarmTemp: Float,
    ):Serializable

    companion object {
        /**
         * Every slice is at a fixed offset, and the highest index read is 234, so the input must
         * hold at least 235 bytes. A shorter array makes copyOfRange throw
         * IndexOutOfBoundsException before any bean is built.
         */
        fun parseStatisticsData(readStatisticsData: ByteArray): NFCAlertStatisticsBean {

            // Only the start time passes the extra "FF" argument to TimeUtils.getYMDHMSStr. All
            // other time fields call it with one argument.
            val startRecordTimeStr = formatNfcTimeForDisplay(
                TimeUtils.getYMDHMSStr(readStatisticsData.copyOfRange(0, 7), "FF")
            )
            val stopRecordTimeStr =
                formatNfcTimeForDisplay(TimeUtils.getYMDHMSStr(readStatisticsData.copyOfRange(16, 23)))

            // The four alarm records are contiguous 8-byte slices covering bytes 32..63, in slot
            // order.
            val alarm1 = getAlarmRecord(readStatisticsData.copyOfRange(32,40))
            val alarm2 = getAlarmRecord(readStatisticsData.copyOfRange(40,48))
            val alarm3 = getAlarmRecord(readStatisticsData.copyOfRange(48,56))
            val alarm4 = getAlarmRecord(readStatisticsData.copyOfRange(56,64))

            // The counters are 4, 2, 4 and 4 bytes wide, covering bytes 64..77. Bytes 78 and 79
            // are not read.
            val recordTotalSec = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(64, 68))
            val recordCount = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(68, 70))
            val samplingCount = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(70, 74))
            val samplingTotalSec = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(74, 78))

            // Each temperature is a signed 2-byte value in tenths. A raw value of -53 becomes
            // -5.3. The gaps between these fields (82..87, 90..95) are skipped.
            val highTemp = (ByteUtil.bytesToSignInt(readStatisticsData.copyOfRange(80,82)) / 10f)
            val lowTemp = (ByteUtil.bytesToSignInt(readStatisticsData.copyOfRange(88,90)) / 10f)
            val averageTemp = (ByteUtil.bytesToSignInt(readStatisticsData.copyOfRange(96,98)) / 10f)
            val mktTemp = (ByteUtil.bytesToSignInt(readStatisticsData.copyOfRange(98,100)) / 10f)

            // Each alarm block is 16 bytes, starting at 112 + 16*(n-1). The trigger byte is read
            // as a signed Byte, so 0xFF gives -1, and only a value of 1 is treated as triggered
            // downstream.
            val alarm1Tigger = readStatisticsData[112].toInt()
            // The time occupies block bytes +2..+8. The limit temperature on the next line is
            // taken from bytes 119..120, which are also the last two bytes of this time slice.
            val alarm1TimeStr =formatNfcTimeForDisplay(TimeUtils.getYMDHMSStr(readStatisticsData.copyOfRange(114,121)))
            val alarm1limitTemp = (ByteUtil.bytesToSignInt(readStatisticsData.copyOfRange(119,121)) / 10f)
            // The keep seconds (4 bytes) and the count (2 bytes) follow the time, ending at block
            // offset +14.
            val alarm1keepSec = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(121,125))
            val alarm1Count = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(125,127))
            // The maximum-duration data is in a second table at 176 + 16*(n-1): 4 bytes of
            // seconds, then a 7-byte start time.
            val alarm1MaxKeepSec = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(176,180))
            val alarm1MaxStartTimeStr =formatNfcTimeForDisplay(TimeUtils.getYMDHMSStr(readStatisticsData.copyOfRange(180,187)))

            // Alarm 2 repeats alarm 1's layout shifted by 16 bytes in both tables: block at 128,
            // maximum data at 192.
            val alarm2Tigger = readStatisticsData[128].toInt()
            val alarm2TimeStr =formatNfcTimeForDisplay(TimeUtils.getYMDHMSStr(readStatisticsData.copyOfRange(130,137)))
            val alarm2limitTemp = (ByteUtil.bytesToSignInt(readStatisticsData.copyOfRange(135,137)) / 10f)
            val alarm2keepSec = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(137,141))
            val alarm2Count = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(141,143))
            val alarm2MaxKeepSec = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(192,196))
            val alarm2MaxStartTimeStr =formatNfcTimeForDisplay(TimeUtils.getYMDHMSStr(readStatisticsData.copyOfRange(196,203)))

            val alarm3Tigger = readStatisticsData[144].toInt()
            val alarm3TimeStr =formatNfcTimeForDisplay(TimeUtils.getYMDHMSStr(readStatisticsData.copyOfRange(146,153)))
            val alarm3limitTemp = (ByteUtil.bytesToSignInt(readStatisticsData.copyOfRange(151,153)) / 10f)
            val alarm3keepSec = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(153,157))
            val alarm3Count = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(157,159))
            val alarm3MaxKeepSec = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(208,212))
            val alarm3MaxStartTimeStr =formatNfcTimeForDisplay(TimeUtils.getYMDHMSStr(readStatisticsData.copyOfRange(212,219)))

            val alarm4Tigger = readStatisticsData[160].toInt()
            val alarm4TimeStr =formatNfcTimeForDisplay(TimeUtils.getYMDHMSStr(readStatisticsData.copyOfRange(162,169)))
            val alarm4limitTemp = (ByteUtil.bytesToSignInt(readStatisticsData.copyOfRange(167,169)) / 10f)
            val alarm4keepSec = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(169,173))
            val alarm4Count = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(173,175))
            val alarm4MaxKeepSec = ByteUtil.byteArrayToInt(readStatisticsData.copyOfRange(224,228))
            val alarm4MaxStartTimeStr =formatNfcTimeForDisplay(TimeUtils.getYMDHMSStr(readStatisticsData.copyOfRange(228,235)))
            // The arguments are positional and must follow the constructor order exactly. Many
            // neighbours are Int or String, so swapping two of them would still compile and would
            // silently mislabel values.
            return NFCAlertStatisticsBean(
                startRecordTimeStr,
                stopRecordTimeStr,
                alarm1,
                alarm2,
                alarm3,
                alarm4,
                recordTotalSec,
                recordCount,
                samplingCount,
                samplingTotalSec,
                highTemp,
                lowTemp,
                averageTemp,
                mktTemp,
                alarm1Tigger,
                alarm1TimeStr,
                alarm1keepSec,
                alarm1Count,
                alarm1MaxKeepSec,
                alarm1MaxStartTimeStr,
                alarm1limitTemp,
                alarm2Tigger,
                alarm2TimeStr,
                alarm2keepSec,
                alarm2Count,
                alarm2MaxKeepSec,
                alarm2MaxStartTimeStr,
                alarm2limitTemp,
                alarm3Tigger,
                alarm3TimeStr,
                alarm3keepSec,
                alarm3Count,
                alarm3MaxKeepSec,
                alarm3MaxStartTimeStr,
                alarm3limitTemp,
                alarm4Tigger,
                alarm4TimeStr,
                alarm4keepSec,
                alarm4Count,
                alarm4MaxKeepSec,
                alarm4MaxStartTimeStr,
                alarm4limitTemp,
                readStatisticsData
            )
        }

        /** 剔除明显非法的时间串，非法时返回 "--" */
        private fun formatNfcTimeForDisplay(raw: String?): String {
            // A null input is treated like an empty string and ends up as "--".
            val s = raw?.trim() ?: ""
            if (s.isEmpty() || s == "--") return "--"
            // Year 1999 and year 2000 are rejected. Since getAlarmRecord builds the year as 7-bit
            // offset + 2000, an offset of 0 lands here and is shown as "--".
            if (s.startsWith("1999") || s.startsWith("2000-")) return "--"
            // The length guard keeps substring from throwing. The positions assume a yyyy-MM-dd
            // prefix, so "2024-03-00 10:00:00" yields "--" because its day is "00".
            if (s.length >= 10) {
                val mm = s.substring(5, 7)
                val dd = s.substring(8, 10)
                if (mm == "00" || dd == "00") return "--"
            }
            // No other range checks are made, so a month of 13 or a day of 31 in February passes
            // through unchanged.
            return s
        }

        // 8 字节报警记录：4 个大端 16 位字段，依次为状态/温度、年月日、时、分秒
        private fun getAlarmRecord(alarmRecordData: ByteArray): AlarmRecord {
            val order = ByteOrder.BIG_ENDIAN
            // The four 16-bit words are read at offsets 0, 2, 4 and 6. The local names temp and
            // max do not match what the words hold, as the decoding below shows.
            val status: UShort = bytesToUShort(alarmRecordData, 0, order)
            val timer: UShort = bytesToUShort(alarmRecordData, 2, order)
            val temp: UShort = bytesToUShort(alarmRecordData, 4, order)
            val max: UShort = bytesToUShort(alarmRecordData, 6, order)
            // In the first word, bit 15 is the fault flag, bit 12 is the sign, and the low 12 bits
            // are the magnitude in tenths. Bits 13 and 14 are ignored. Example: 0x10FA has bit 12
            // set and magnitude 250, giving -25.0.
            val tempFault: UInt = (status.toUInt() shr 15) and 1u
            val tenthBit: UInt = (status.toUInt() shr 12) and 1u
            var tem: Float = (status and 0x0FFF.toUShort()).toFloat() / 10
            if (tenthBit == 1u) {
                tem = -tem
            }
            // The second word packs the date as year offset in bits 0..6, month in bits 7..10, and
            // day in bits 11..15. Example: 0x7998 gives 24+2000, 3, 15, which formats as
            // 2024-03-15.
            val year: Int = (timer and 0x07F.toUShort()).toInt() + 2000
            val month: Int = ((timer.toUInt() shr 7) and 0x0Fu).toInt()
            val day: Int = ((timer.toUInt() shr 11) and 0x1Fu).toInt()
            // Only the low 5 bits of the third word are used, so the hour ranges 0..31 and is not
            // range-checked.
            val hour: Int = (temp and 0x1F.toUShort()).toInt()
            // In the fourth word, bits 0..5 are the minute and bits 6..11 are the second. Example:
            // 0x0C1E gives minute 30 and second 48.
            val minute: Int = (max and 0x3F.toUShort()).toInt()
            val secondInt: Int = ((max.toUInt() shr 6) and 0x3Fu).toInt()
            val timerStr =
                String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, secondInt)
            // The assembled string goes through the same display filter as the other times, so a
            // zero month or day, or a year offset of 0, becomes "--".
            val timerDisplay = formatNfcTimeForDisplay(timerStr)
            return AlarmRecord(
                alarmDataFault = tempFault == 1u,
                alarmTimerStr = timerDisplay,
                alarmTemp = tem
            )
        }

        /**
         * Reads two bytes at offset and offset+1 into an unsigned 16-bit value. The only caller
         * here passes BIG_ENDIAN.
         */
        private fun bytesToUShort(bytes: ByteArray, offset: Int, order: ByteOrder): UShort {
            val hi: UInt
            val lo: UInt
            if (order == ByteOrder.BIG_ENDIAN) {
                // Converting through toUByte first prevents sign extension. A byte 0xFA would
                // otherwise widen to 0xFFFFFFFA instead of 250.
                hi = bytes[offset].toUByte().toUInt() shl 8
                lo = bytes[offset + 1].toUByte().toUInt()
            } else {
                lo = bytes[offset].toUByte().toUInt()
                hi = bytes[offset + 1].toUByte().toUInt() shl 8
            }
            // For bytes [0x12, 0x34], big-endian gives 0x1234 and the other order gives 0x3412.
            return (lo or hi).toUShort()
        }
    }
}
