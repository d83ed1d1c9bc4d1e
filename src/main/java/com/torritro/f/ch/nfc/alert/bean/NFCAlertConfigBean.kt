/*
 * Decodes a fixed-offset configuration block read from an NFC temperature alert device into an
 * immutable bean, and encodes the bean back into a 96-byte block. parseConfigData slices the raw
 * bytes into fields, scaling some of them by 60, 10, 1/10 or 1/1000, and keeps the raw array so
 * that toByteArray can return it unchanged. toDataByteArray instead rebuilds a block from the
 * decoded fields and reverses those scalings. getAlarmList, getAlarmListAll and getRecordInfo turn
 * the decoded fields into ConfigItem entries, and the two temperature formatters render values
 * with the unit string. Both formatters write the companion's MAX_TEMP, which every instance
 * shares.
 */
package com.torritro.f.ch.nfc.alert.bean

import com.torritro.f.ch.bleLogger.utils.ConfigDateUtil
import com.torritro.f.ch.bleLogger.utils.ConfigSerialUtil
import com.torritro.f.ch.bleLogger.utils.ConfigTimeZoneUtil
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.kotlin.utils.TimeUtils
import com.torritro.f.ch.kotlin.utils.getTempUnitString
import com.torritro.f.ch.nfc.alert.recyclerView.ConfigItem
import java.io.Serializable

/**
 * Every property is a val, so an instance never changes after parseConfigData builds it. Because
 * this is a data class, its generated equals and hashCode compare readConfigData by array
 * reference, not by content, so two beans parsed from separate arrays with identical bytes are not
 * equal.
 */
data class NFCAlertConfigBean(
    val deviceType: Int,
    val deviceSN: String,

    val dataMode: Int,
    val startDelay: Int,
    val recordInterval: Int,
    val recordCount: Int,
    val buttonStop: Int,

    val alertBit: Int,
    val alertLimitModeBit: Int,
    val alertTypeBit: Int,
    val languageType: Int,
    val lcdRefreshHour: Int,
    val protocolVersion: Int,
    val firmwareVersion: Int,
    val productAttribute: Int,
    val temperatureUnit: Int,
    val recorderStatus: Int,
    val currentTemperature: Float,
    val syncTimeStr: String,
    val syncTag: Int,

    val alarm1TempThreshold: Float, // 报警阈值1
    val alarm1SecThreshold: Int, // 报警阈值1时间s
    val alarm2TempThreshold: Float, // 报警阈值2
    val alarm2SecThreshold: Int, // 报警阈值2时间s
    val alarm3TempThreshold: Float, // 报警阈值3
    val alarm3SecThreshold: Int, // 报警阈值3时间s
    val alarm4TempThreshold: Float, // 报警阈值4
    val alarm4SecThreshold: Int, // 报警阈值4时间s

    val batteryVoltage: Float,
    val deviceTimeStr: String,

    val timezone: Int,
    val timezoneRemainder: Int,

    val readConfigData: ByteArray
) : Serializable {

    /**
     * 写入标签的配置字节：字段都不可变，与读出的配置块相同
     */
    fun toByteArray(): ByteArray = readConfigData.copyOf()

    /**
     * Returns only the alarms whose enable bit is set in alertBit, and numbers them by their
     * position in the result rather than by slot. For example, with bits 2 and 4 set, slot 2
     * becomes alarm 1 and slot 4 becomes alarm 2.
     */
    fun getAlarmList(): List<ConfigItem.Alarm> {
        // 要报警的
        val alarmList = mutableListOf<ConfigItem.Alarm>()
        // Slots 1 to 4 map to bits 1 to 4 of each mask, and bit 0 is never read.
        for (i in 1 until 5) {
            val alarmBool = ByteUtil.getBit(alertBit, i) == 1
            if (alarmBool) {
                // This flag is true when its bit is clear, which is the opposite sense from the
                // enable bit and the type bit.
                val aboveBool = ByteUtil.getBit(alertLimitModeBit, i) == 0
                val averageBool = ByteUtil.getBit(alertTypeBit, i) == 1
                // Each slot pairs with its own threshold and duration fields, and all slots share
                // temperatureUnit.
                when (i) {
                    1 -> {
                        alarmList.add(ConfigItem.Alarm(
                            alarmList.size + 1,
                            alarmBool, aboveBool, averageBool,
                            alarm1TempThreshold, temperatureUnit, alarm1SecThreshold
                        ))
                    }
                    2 -> {
                        alarmList.add(ConfigItem.Alarm(
                            alarmList.size + 1,
                            alarmBool, aboveBool, averageBool,
                            alarm2TempThreshold, temperatureUnit, alarm2SecThreshold
                        ))
                    }
                    3 -> {
                        alarmList.add(ConfigItem.Alarm(
                            alarmList.size + 1,
                            alarmBool, aboveBool, averageBool,
                            alarm3TempThreshold, temperatureUnit, alarm3SecThreshold
                        ))
                    }
                    4 -> {
                        alarmList.add(ConfigItem.Alarm(
                            alarmList.size + 1,
                            alarmBool, aboveBool, averageBool,
                            alarm4TempThreshold, temperatureUnit, alarm4SecThreshold
                        ))
                    }
                }
            }
        }
        // toList hands back a new read-only list, so callers cannot add to the builder list.
        return alarmList.toList()
    }

    /**
     * Returns all four slots whatever their enable bits, so each alarm's number equals its slot,
     * and a disabled slot carries false in the enabled flag.
     */
    fun getAlarmListAll(): List<ConfigItem.Alarm> {
        val alarmList = mutableListOf<ConfigItem.Alarm>()
        for (i in 1 until 5) {
            val alarmBool = ByteUtil.getBit(alertBit, i) == 1
            val aboveBool = ByteUtil.getBit(alertLimitModeBit, i) == 0
            val averageBool = ByteUtil.getBit(alertTypeBit, i) == 1
            when (i) {
                1 -> {
                    alarmList.add(ConfigItem.Alarm(
                        alarmList.size + 1,
                        alarmBool, aboveBool, averageBool,
                        alarm1TempThreshold, temperatureUnit, alarm1SecThreshold
                    ))
                }
                2 -> {
                    alarmList.add(ConfigItem.Alarm(
                        alarmList.size + 1,
                        alarmBool, aboveBool, averageBool,
                        alarm2TempThreshold, temperatureUnit, alarm2SecThreshold
                    ))
                }
                3 -> {
                    alarmList.add(ConfigItem.Alarm(
                        alarmList.size + 1,
                        alarmBool, aboveBool, averageBool,
                        alarm3TempThreshold, temperatureUnit, alarm3SecThreshold
                    ))
                }
                4 -> {
                    alarmList.add(ConfigItem.Alarm(
                        alarmList.size + 1,
                        alarmBool, aboveBool, averageBool,
                        alarm4TempThreshold, temperatureUnit, alarm4SecThreshold
                    ))
                }
            }
        }
        return alarmList.toList()
    }

    /**
     * startDelay and recordInterval arrive already scaled by parseConfigData (×60 and ×10), not as
     * raw device units. The constructor receives recordInterval before startDelay.
     */
    fun getRecordInfo(): ConfigItem.Record {
        return ConfigItem.Record(
            this.dataMode,
            this.recordInterval,
            this.startDelay,
            this.temperatureUnit,
            this.buttonStop
        )
    }

    /**
     * Returns "--" plus the unit when temp lies outside the open range (MIN_TEMP, MAX_TEMP), or
     * when it equals currentTemp if one is given; otherwise it returns the number and the unit.
     * With a non-℉ unit, 70.0 and -40.0 both give "--", while 69.9 prints as 69.9 plus the unit.
     */
    fun getTempWithUnitStr(temp: Float, currentTemp: Float? = null): String {
        val tempUnitStr = temperatureUnit.getTempUnitString()
        // Reassigns the companion MAX_TEMP, which all instances share, so the cap follows this
        // bean's unit. MIN_TEMP stays at -40 for both units.
        if (tempUnitStr == "℉") {
            MAX_TEMP = 140f
        } else {
            MAX_TEMP = 70f
        }
        // When currentTemp is non-null the let block always yields a string, so the elvis lambda
        // runs only when currentTemp is null.
        return currentTemp?.let {
            if (temp == it || temp >= MAX_TEMP || temp <= MIN_TEMP) {
                "-- $tempUnitStr"
            } else {
                "$temp $tempUnitStr"
            }
        } ?: {
            // Applies the same bounds check as above, without the equality test.
            if (temp >= MAX_TEMP || temp <= MIN_TEMP) {
                "-- $tempUnitStr"
            } else {
                "$temp $tempUnitStr"
            }
        } ()
    }

    /**
     * Follows the same rules as getTempWithUnitStr, but marks out-of-range or matching values with
     * "NC" instead of "--".
     */
    fun getTempWithUnitStrNC(temp: Float, currentTemp: Float? = null): String {
        val tempUnitStr = temperatureUnit.getTempUnitString()
        if (tempUnitStr == "℉") {
            MAX_TEMP = 140f
        } else {
            MAX_TEMP = 70f
        }
        return currentTemp?.let {
            if (temp == it || temp >= MAX_TEMP || temp <= MIN_TEMP) {
                "NC $tempUnitStr"
            } else {
                "$temp $tempUnitStr"
            }
        } ?: {
            if (temp >= MAX_TEMP || temp <= MIN_TEMP) {
                "NC $tempUnitStr"
            } else {
                "$temp $tempUnitStr"
            }
        } ()
    }

    companion object {
        /**
         * This value is mutable and shared by all instances. Both formatters overwrite it with 140
         * or 70 on every call, so its value depends on the unit of the last bean formatted.
         */
        var MAX_TEMP = 70f
        var MIN_TEMP = -40f
        // Parses the configuration block read from the device
        fun parseConfigData(readConfigData: ByteArray): NFCAlertConfigBean {
            // readConfigData must hold at least 91 bytes, because index 90 is read last; shorter
            // input throws IndexOutOfBoundsException. Bytes 14, 20-23, 47, 56-63 and 72-79 are not
            // decoded.
            val deviceType = ByteUtil.byteArrayToInt(readConfigData.copyOfRange(0, 2))
            val serial = ConfigSerialUtil.getSerialStr(readConfigData.copyOfRange(2, 14))
            val dataMode = readConfigData[15].toInt()
            // The decoded value is multiplied by 60, so a decoded 5 gives 300; toDataByteArray
            // divides by 60 again.
            val startDelay = ByteUtil.byteArrayToInt(readConfigData.copyOfRange(16, 18)) * 60
            // The decoded value is multiplied by 10, so a decoded 6 gives 60.
            val recordInterval = ByteUtil.byteArrayToInt(readConfigData.copyOfRange(18, 20)) * 10
            val recordCount = ByteUtil.byteArrayToInt(readConfigData.copyOfRange(24, 26))
            val buttonStop = readConfigData[26].toInt()
            val alertBit = readConfigData[27].toInt()
            val alertLimitModeBit = readConfigData[28].toInt()
            val alertTypeBit = readConfigData[29].toInt()
            val languageType = readConfigData[30].toInt()
            val lcdRefreshHour = readConfigData[31].toInt()
            val protocolVersion = readConfigData[32].toInt()
            val firmwareVersion = readConfigData[33].toInt()
            val productAttribute = readConfigData[34].toInt()
            val temperatureUnit = readConfigData[35].toInt()
            val recorderStatus = readConfigData[36].toInt()
            // Decoded by bytesToSignInt and divided by 10, so a decoded -125 gives -12.5.
            val currentTemperature = ByteUtil.bytesToSignInt(readConfigData.copyOfRange(37, 39)) / 10.0f
            val syncTimeStr = TimeUtils.getYMDHMSStr(readConfigData.copyOfRange(39, 46))
            val syncTag = readConfigData[46].toInt()
            // The thresholds sit together in bytes 48-55 and their durations in bytes 64-71, so
            // the alarm fields are read in interleaved order. Each duration is multiplied by 60.
            val alarm1TempThreshold = ByteUtil.bytesToSignInt(readConfigData.copyOfRange(48, 50)) / 10.0f
            val alarm1SecThreshold = ByteUtil.byteArrayToInt(readConfigData.copyOfRange(64, 66)) * 60
            val alarm2TempThreshold = ByteUtil.bytesToSignInt(readConfigData.copyOfRange(50, 52)) / 10.0f
            val alarm2SecThreshold = ByteUtil.byteArrayToInt(readConfigData.copyOfRange(66, 68)) * 60
            val alarm3TempThreshold = ByteUtil.bytesToSignInt(readConfigData.copyOfRange(52, 54)) / 10.0f
            val alarm3SecThreshold = ByteUtil.byteArrayToInt(readConfigData.copyOfRange(68, 70)) * 60
            val alarm4TempThreshold = ByteUtil.bytesToSignInt(readConfigData.copyOfRange(54, 56)) / 10.0f
            val alarm4SecThreshold = ByteUtil.byteArrayToInt(readConfigData.copyOfRange(70, 72)) * 60
            // Divided by 1000, so a decoded 3000 becomes 3.0.
            val batteryVoltage = ByteUtil.byteArrayToInt(readConfigData.copyOfRange(80, 82)) / 1000.0f
            val deviceTimeStr = TimeUtils.getYMDHMSStr(readConfigData.copyOfRange(82, 90))
            val timezone = readConfigData[89].toInt()
            val timezoneRemainder = readConfigData[90].toInt()
            // The caller's array is stored as is, not copied, so later writes to it show through
            // readConfigData and toByteArray.
            return NFCAlertConfigBean(
                deviceType,
                serial,
                dataMode,
                startDelay,
                recordInterval,
                recordCount,
                buttonStop,
                alertBit,
                alertLimitModeBit,
                alertTypeBit,
                languageType,
                lcdRefreshHour,
                protocolVersion,
                firmwareVersion,
                productAttribute,
                temperatureUnit,
                recorderStatus,
                currentTemperature,
                syncTimeStr,
                syncTag,
                alarm1TempThreshold,
                alarm1SecThreshold,
                alarm2TempThreshold,
                alarm2SecThreshold,
                alarm3TempThreshold,
                alarm3SecThreshold,
                alarm4TempThreshold,
                alarm4SecThreshold,
                batteryVoltage,
                deviceTimeStr,
                timezone,
                timezoneRemainder,
                readConfigData
            )
        }
    }

    /**
     * Rebuilds a 96-byte block from the decoded fields rather than returning readConfigData.
     * Integer division and float-to-int truncation make a round trip lossy: a startDelay of 150 is
     * written as 2 and parses back as 120.
     */
    fun toDataByteArray(): ByteArray {
        val parameterData = ByteArray(96)
        System.arraycopy(ByteUtil.intToTwoBytes(deviceType), 0, parameterData, 0, 2)

        // The padded serial is copied from offset 2 for its full length.
        val serialData = ByteUtil.stringToByteArrayWithPadding(deviceSN, 13)
        System.arraycopy(serialData, 0, parameterData, 2, serialData.size)

        parameterData[15] = dataMode.toByte()

        System.arraycopy(ByteUtil.intToTwoBytes(startDelay / 60), 0, parameterData, 16, 2)
        System.arraycopy(ByteUtil.intToTwoBytes(recordInterval / 10), 0, parameterData, 18, 2)
        // These bytes and the other gaps below are zeroed explicitly, although a new ByteArray
        // already starts zeroed.
        parameterData[20] = 0x00.toByte()
        parameterData[21] = 0x00.toByte()
        parameterData[22] = 0x00.toByte()
        parameterData[23] = 0x00.toByte()
        System.arraycopy(ByteUtil.intToTwoBytes(recordCount), 0, parameterData, 24, 2)

        parameterData[26] = buttonStop.toByte()

        parameterData[27] = alertBit.toByte()
        parameterData[28] = alertLimitModeBit.toByte()
        parameterData[29] = alertTypeBit.toByte()
        parameterData[30] = languageType.toByte()
        parameterData[31] = lcdRefreshHour.toByte()
        parameterData[32] = protocolVersion.toByte()
        parameterData[33] = firmwareVersion.toByte()
        parameterData[34] = productAttribute.toByte()
        parameterData[35] = temperatureUnit.toByte()
        parameterData[36] = recorderStatus.toByte()
        var currentTemperature = this.currentTemperature
        // Multiplied by 10 and truncated toward zero by toInt, so 25.37 is written as 253.
        System.arraycopy(ByteUtil.intToTwoBytes((currentTemperature * 10).toInt()), 0, parameterData, 37, 2)

        // Builds a timezone string from the two stored timezone bytes. Both time slots below are
        // filled from setNfcTime of this string, not from syncTimeStr or deviceTimeStr.
        val timezoneStr = ConfigTimeZoneUtil.getTimeZoneStr(timezoneRemainder.toByte(), timezone.toByte())
        System.arraycopy(ConfigDateUtil.setNfcTime(timezoneStr), 0, parameterData, 39, 7)
        parameterData[46] = syncTag.toByte()
        parameterData[47] = 0x00.toByte()
        // The thresholds use the same tenths encoding as the current temperature.
        System.arraycopy(ByteUtil.intToTwoBytes((alarm1TempThreshold * 10).toInt()), 0, parameterData, 48, 2)
        System.arraycopy(ByteUtil.intToTwoBytes((alarm2TempThreshold * 10).toInt()), 0, parameterData, 50, 2)
        System.arraycopy(ByteUtil.intToTwoBytes((alarm3TempThreshold * 10).toInt()), 0, parameterData, 52, 2)
        System.arraycopy(ByteUtil.intToTwoBytes((alarm4TempThreshold * 10).toInt()), 0, parameterData, 54, 2)
        for (i in 56 until 64) {
            parameterData[i] = 0x00.toByte()
        }
        // Dividing by 60 undoes the scaling applied at parse time.
        System.arraycopy(ByteUtil.intToTwoBytes(alarm1SecThreshold / 60), 0, parameterData, 64, 2)
        System.arraycopy(ByteUtil.intToTwoBytes(alarm2SecThreshold / 60), 0, parameterData, 66, 2)
        System.arraycopy(ByteUtil.intToTwoBytes(alarm3SecThreshold / 60), 0, parameterData, 68, 2)
        System.arraycopy(ByteUtil.intToTwoBytes(alarm4SecThreshold / 60), 0, parameterData, 70, 2)
        for (i in 72 until 80) {
            parameterData[i] = 0x00.toByte()
        }
        // Converts volts to thousandths, truncated by toInt, so 3.0 becomes 3000.
        var currentVoltage = (batteryVoltage * 1000).toInt()
        System.arraycopy(ByteUtil.intToTwoBytes(currentVoltage), 0, parameterData, 80, 2)
        System.arraycopy(ConfigDateUtil.setNfcTime(timezoneStr), 0, parameterData, 82, 7)
        // The timezone bytes are written at offsets 89 and 90, the same offsets parseConfigData
        // reads them from.
        parameterData[89] = timezone.toByte()
        parameterData[90] = timezoneRemainder.toByte()
        for (i in 91 until 96) {
            parameterData[i] = 0x00.toByte()
        }
        return parameterData
    }

}
