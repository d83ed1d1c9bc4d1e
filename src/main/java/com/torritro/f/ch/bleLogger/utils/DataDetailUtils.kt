/*
 * Turns raw byte dumps read from data loggers into lists of DataDetail rows, with one decoder for
 * each record layout. Each public decoder walks the array in steps of pkgLength and stops at the
 * first incomplete record. It unpacks flag bits, sign bits and temperature and humidity values
 * scaled by tenths, then gives each row a time string. getPackage8Common reads a timestamp packed
 * into each record; the other decoders derive times from the start time and interval in
 * LoggerStopData, via the two getValid helpers. The alarm-aware decoder sets alarm status fields
 * on the LoggerStopData it receives, and the three DR230 decoders write min, max and average
 * strings back into it through formatValueWithUnit.
 */
package com.torritro.f.ch.bleLogger.utils

import com.torritro.f.ch.ApplicationEx
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.data.activity.Dr230ConfigHelper
import com.torritro.f.ch.bleLogger.data.model.DataDetail
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData
import com.torritro.f.ch.kotlin.filelog.logE
import com.torritro.f.ch.kotlin.utils.ByteUtil
import com.torritro.f.ch.util.log.AppLogger
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import unnamed.ByteUtils

object DataDetailUtils {

  const val LOG_TAG = "DataDetailUtils"

  /**
   * This exact value is the probe-error marker in getPackage8Common, and the DR230 decoders use it
   * as the placeholder temperature in pause rows; getPackage4GSP6ProOrET1BOrET1BTH compares
   * against the same number written as a literal.
   */
  private const val ERROR_TEMPERATURE = -100.0

  /**
   * This value and ERROR_TEMPERATURE_3 are matched only in getPackage8Common, against the decoded
   * temperature before rounding.
   */
  private const val ERROR_TEMPERATURE_2 = -101.0

  private const val ERROR_TEMPERATURE_3 = 300.0

  /**
   * Placeholder humidity written into the pause rows of the DR230 decoders.
   */
  private const val ERROR_HUMIDITY = -100.0

  // 温度限制常量
  private const val MAX_TEMP_LIMIT = 999.0

  /**
   * Together with MAX_TEMP_LIMIT this bounds what formatValueWithUnit prints as a number: only
   * -998.0 to 998.0 inclusive. The 999/-999 sentinels in ChannelStats and in the getPackage4DR230
   * locals therefore print as "--".
   */
  private const val MIN_TEMP_LIMIT = -999.0

  // 默认记录间隔（秒）
  private const val DEFAULT_LOGGER_INTERVAL = 60

  /**
   * 格式化数值为双位数字符串
   * @param value 需要格式化的数值
   * @return 格式化后的字符串（如 "01", "09", "23"）
   */
  private fun formatTwoDigits(value: Int): String {
    // Pads only the single digits 0 to 9, so 7 gives "07" and 23 stays "23"; getPackage8Common
    // uses it to build its date and time parts.
    return if (value < 10) "0$value" else value.toString()
  }

  /**
   * 格式化温度/湿度值，添加单位并处理无效值
   * @param value 原始数值
   * @param unit 单位字符串（如 "°C", "°F", "%RH"）
   * @return 格式化后的字符串，无效值返回"--"加单位
   */
  private fun formatValueWithUnit(value: Double, unit: String): String {
    // Inside the window the value is rounded half-up to one decimal through BigDecimal.valueOf,
    // which starts from the double's shortest decimal text. So 23.45 becomes "23.5 °C", with a
    // space before the unit. A value outside the window, such as 999.0, becomes "--°C" with no
    // space.
    return if (value >= MIN_TEMP_LIMIT + 1 && value <= MAX_TEMP_LIMIT - 1) {
      "${BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP)} $unit"
    } else {
      "--$unit"
    }
  }

  /**
   * 获取有效的起始时间
   * @param loggerStopData 包含起始时间的对象
   * @return 有效的起始时间戳
   */
  private fun getValidFirstDataTime(loggerStopData: LoggerStopData?): Long {
    // Without LoggerStopData the start falls back to the current wall-clock time in seconds, so
    // rows still get times, though not the device's.
    if (loggerStopData == null) {
      AppLogger.e(LOG_TAG, "getValidFirstDataTime: loggerStopData is null, returning current time")
      return System.currentTimeMillis() / 1000
    }

    // Parsing uses the record's own time zone. A result of 0 or less, or any exception, also falls
    // back to now, so callers always get a positive start value.
    return try {
      val firstDataTime = loggerStopData.firstDataTime
      val timeZone = loggerStopData.timeZone
      val timestamp = DateUtils.stringToLong(firstDataTime, "yyyy-MM-dd HH:mm:ss", timeZone)
      if (timestamp > 0) {
        timestamp
      } else {
        AppLogger.e(LOG_TAG, "警告:起始时间解析失败(${firstDataTime}),使用当前时间")
        System.currentTimeMillis() / 1000
      }
    } catch (e: Exception) {
      AppLogger.e(LOG_TAG, "警告:起始时间解析异常(${loggerStopData.firstDataTime}),使用当前时间", e)
      System.currentTimeMillis() / 1000
    }
  }

  /**
   * 获取有效的记录间隔
   * @param loggerStopData 包含记录间隔的对象
   * @return 有效的记录间隔（秒）
   */
  private fun getValidLoggerInterval(loggerStopData: LoggerStopData?): Int {
    // Null data or an interval of zero or less becomes 60 seconds. Otherwise a zero interval would
    // stamp every derived row with the same time.
    if (loggerStopData == null) {
      AppLogger.e(LOG_TAG, "getValidLoggerInterval: loggerStopData is null, returning default interval")
      return DEFAULT_LOGGER_INTERVAL
    }

    val interval = loggerStopData.loggerIntervalInt
    return if (interval <= 0) {
      AppLogger.e(LOG_TAG, "警告:记录间隔异常(${interval}),使用默认值${DEFAULT_LOGGER_INTERVAL}秒")
      DEFAULT_LOGGER_INTERVAL
    } else {
      interval
    }
  }


  /**
   * Decodes 4-byte records and stamps each one at start + index × interval, without regard to
   * earlier rows. For example, with pkgLength 4 and interval 300, offset 8 is index 2 and gets
   * start + 600 s. Flags sit in the high bits of byte 1: 7 is mark, 6 is pause, 5 is stop and 4 is
   * the temperature sign. Pause rows stay ordinary rows with pause set; no gap rows are added.
   * pkgLength must be positive, because step throws IllegalArgumentException for zero or less.
   */
  @JvmStatic
  fun getPackage4Common(
    loggerStopData: LoggerStopData,
    readData: ByteArray,
    pkgLength: Int
  ): MutableList<DataDetail> {
    val detailedData = mutableListOf<DataDetail>()

    try {
      // 使用安全方法获取时间和间隔
      val currentTimeSeconds = getValidFirstDataTime(loggerStopData)
      val loggerInterval = getValidLoggerInterval(loggerStopData)

      // 数组索引从0开始
      for (byteIndex in readData.indices step pkgLength) {
        // Drops a trailing partial record. With 10 bytes and pkgLength 4, offsets 0 and 4 decode,
        // and offset 8 breaks because byte 11 is missing.
        if (byteIndex + 3 >= readData.size) {
          break
        }

        // 计算当前记录时间（秒）：起始时间 + 序号 * 间隔
        val recordIndex = byteIndex / pkgLength
        val recordTime = DateUtils.formatDate(
          currentTimeSeconds + recordIndex.toLong() * loggerInterval,
          "yyyy-MM-dd HH:mm:ss",
          loggerStopData.timeZone
        )

        val detail = DataDetail()

        val highByte1 = readData[byteIndex + 1]
        val isBit4IsSymbol = ByteUtil.getBit(highByte1, 4)

        // The temperature magnitude comes from bits 4–7 of byte 1 together with all of byte 0.
        val rawTemperature =
          ByteUtil.getCombinedBits(
            Pair(readData[byteIndex + 1], IntRange(4, 7)),
            Pair(readData[byteIndex], IntRange(0, 7))
          )

        // Humidity has no sign in this layout; it is built from bits 6–7 of byte 3 and all of byte
        // 2.
        val rawHumidity =
          ByteUtil.getCombinedBits(
            Pair(readData[byteIndex + 3], IntRange(6, 7)),
            Pair(readData[byteIndex + 2], IntRange(0, 7))
          )

        // The sign is applied before scaling to tenths: raw 235 with the sign bit clear gives
        // 23.5, and with it set gives -23.5.
        var temperatureValue = rawTemperature.toDouble()
        temperatureValue = if (isBit4IsSymbol == 0) temperatureValue else -temperatureValue
        temperatureValue = temperatureValue / 10.0

        val humidityValue = rawHumidity / 10.0

        // Rounds the result of the division by 10 back to one decimal.
        temperatureValue = roundTemperature(temperatureValue)

        val isMarked = ByteUtil.getBit(highByte1, 7)

        val isPaused = ByteUtil.getBit(highByte1, 6)

        val isStopped = ByteUtil.getBit(highByte1, 5)

        val lowByte3 = readData[byteIndex + 3]
        val faultProbeFlag = ByteUtil.getBit(lowByte3, 5)

        detail.logTime = recordTime
        detail.temperature = temperatureValue
        detail.humidity = roundTemperature(humidityValue)
        detail.mark = isMarked
        detail.pause = isPaused
        detail.stop = isStopped

        // This layout has one fault bit, so both errorProbe fields get the same value.
        detail.errorProbe1 = faultProbeFlag
        detail.errorProbe2 = faultProbeFlag

        detailedData.add(detail)
      }

    } catch (e: ParseException) {
      // Only ParseException is caught. When it occurs, the rows decoded so far are returned; any
      // other exception reaches the caller.
      e.printStackTrace()
    }
    return detailedData
  }

  /**
   * 解析 GSP-6 Pro / ET1B / ET1B-TH 的 4 字节数据包，并处理报警时的记录时间
   */
  @JvmStatic
  fun getPackage4GSP6ProOrET1BOrET1BTH(
    loggerStopData: LoggerStopData, readData: ByteArray, pkgLength: Int
  ): MutableList<DataDetail> {
    // Times chain from the previous row rather than from the index. The first row uses the start
    // time, and each later row adds the interval to the previous row's time, unless an alarm
    // offset shortens the gap to 60 s. Because of this chaining, records must be handled in order,
    // and highAlarmFlag carries alarm state from one record to the next.
    val detailedData = mutableListOf<DataDetail>()

    try {
      // True when the previous row was outside its alarm range; handleAlarmConditions reads it and
      // returns its new value.
      var highAlarmFlag = false // 高报警标志

      // 使用安全方法获取时间和间隔
      var currentTimeSeconds = getValidFirstDataTime(loggerStopData)
      val loggerInterval = getValidLoggerInterval(loggerStopData)

      // 数组索引从0开始
      for (byteIndex in readData.indices step pkgLength) {
        if (byteIndex + 3 >= readData.size) {
          break
        }
        val detail = DataDetail()

        // Flags live in byte 0 (7 mark, 6 first-channel fault, 5 stop, 4 temperature sign) and in
        // byte 2 (7 second-channel type, 6 second-channel fault, 4 second-value sign).
        val highByte0 = readData[byteIndex]      // 数据包首字节
        val highByte2 = readData[byteIndex + 2]  // 数据包第三字节

        val isMarked = ByteUtil.getBit(highByte0, 7)      // 打标记
        var isTempProbeFault = ByteUtil.getBit(highByte0, 6) // 第一通道探头故障
        val isStopped = ByteUtil.getBit(highByte0, 5)      // 停止

        var isHumidityProbeFault = ByteUtil.getBit(highByte2, 6) // 第二通道探头故障
        val humidityProbeType = ByteUtil.getBit(highByte2, 7) // 第二通道探头类型

        detail.probe2Type = humidityProbeType

        val isTemperatureBit4IsSymbol = ByteUtil.getBit(highByte0, 4)

        // Each value takes bits 4–7 of its first byte together with all of the following byte:
        // bytes 0 and 1 give temperature, and bytes 2 and 3 give humidity.
        val rawTemperature =
          ByteUtil.getCombinedBits(
            Pair(readData[byteIndex], IntRange(4, 7)),
            Pair(readData[byteIndex + 1], IntRange(0, 7))
          )

        val rawHumidity =
          ByteUtil.getCombinedBits(
            Pair(readData[byteIndex + 2], IntRange(4, 7)),
            Pair(readData[byteIndex + 3], IntRange(0, 7))
          )

        var temperatureValue = rawTemperature.toDouble()
        temperatureValue = if (isTemperatureBit4IsSymbol == 0) temperatureValue else -temperatureValue
        temperatureValue = temperatureValue / 10.0

        var humidityValue = rawHumidity.toDouble()
        val isHumidityBit4IsSymbol = ByteUtil.getBit(highByte2, 4)
        humidityValue = if (isHumidityBit4IsSymbol == 0) humidityValue else -humidityValue
        humidityValue = humidityValue / 10.0

        // A value of exactly -100.0 after sign and scaling, such as raw 1000 with the sign bit
        // set, also counts as a probe fault. That keeps the channel out of the alarm checks below.
        if (temperatureValue == -100.0) {
          isTempProbeFault = 1
        }
        if (humidityValue == -100.0) {
          isHumidityProbeFault = 1
        }

        // 计算当前记录时间（基于上一条记录时间）
        var recordTimeSeconds = if (byteIndex == 0) {
          // For example, with start 10:00:00 and interval 300, rows fall at 10:00:00, 10:05:00 and
          // 10:10:00 while no alarm offset applies.
          currentTimeSeconds
        } else {
          currentTimeSeconds + loggerInterval
        }

        // 报警处理逻辑
        if (loggerStopData.alarmType != ApplicationEx.getInstance()
            .getString(R.string.logger_no_alarm)
        ) {
          // This runs only when alarmType differs from the app's no-alarm string resource. The
          // comparison is against the text of the resource, not an id.
          val alarmResult = handleAlarmConditions(
            loggerStopData, temperatureValue, humidityValue,
            isTempProbeFault, isHumidityProbeFault, highAlarmFlag
          )
          // A null result leaves both the flag and the time unchanged. An offset of 60 s replaces
          // the interval: if the previous row, at 10:05:00, was in alarm and the interval is 300,
          // this row moves to 10:06:00 instead of 10:10:00.
          alarmResult?.let { (newAlarmFlag, timeOffset) ->
            highAlarmFlag = newAlarmFlag
            if (timeOffset != null) {
              recordTimeSeconds = currentTimeSeconds + timeOffset
            }
          }
        }

        val recordTime = DateUtils.formatDate(
          recordTimeSeconds,
          "yyyy-MM-dd HH:mm:ss",
          loggerStopData.timeZone
        )

        detail.logTime = recordTime
        detail.temperature = roundTemperature(temperatureValue)
        detail.humidity = roundTemperature(humidityValue)
        detail.mark = isMarked
        detail.stop = isStopped
        detail.errorProbe1 = isTempProbeFault
        detail.errorProbe2 = isHumidityProbeFault

        detailedData.add(detail)
        // The stamped time becomes the base for the next row, so an alarm offset shifts every
        // later row as well.
        currentTimeSeconds = recordTimeSeconds
      }
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    return detailedData
  }

  /**
   * 处理报警条件，返回新的报警标志和时间偏移；无变化时返回 null
   */
  private fun handleAlarmConditions(
    loggerStopData: LoggerStopData,
    tempValue: Double,
    humidityValue: Double,
    tempProbeFault: Int,
    humidityProbeFault: Int,
    highAlarmFlag: Boolean
  ): Pair<Boolean, Long?>? {
    // Works in two passes, temperature then humidity, and skips each pass when its probe is
    // faulted. newHighAlarmFlag starts from the incoming state, so it stays as given when neither
    // pass may update it. The status fields set on loggerStopData only ever go to 1; nothing here
    // clears them.
    var newHighAlarmFlag = highAlarmFlag
    var timeOffset: Long? = null

    // 温度报警处理
    if (tempProbeFault != 1) {
      val lowTempLimit = loggerStopData.low1TempLimit
      val highTempLimit = loggerStopData.high1TempLimit

      // A limit string containing "--" counts as unset and keeps the bound at -400 or 400. Set
      // limits are parsed in loggerStopData.unit.
      var lowTempAlarmValue = -400.0
      var highTempAlarmValue = 400.0

      if (!lowTempLimit.contains("--")) {
        lowTempAlarmValue =
          ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowTempLimit, loggerStopData.unit)
      }
      if (!highTempLimit.contains("--")) {
        highTempAlarmValue =
          ConfigAlarmLimitUtil.getDoubleAlarmLimit(highTempLimit, loggerStopData.unit)
      }

      // 温度报警状态设置
      when {
        // High is tested first, so a single call sets at most one of th1Status and tl1Status.
        tempValue > highTempAlarmValue -> loggerStopData.th1Status = 1
        tempValue < lowTempAlarmValue -> loggerStopData.tl1Status = 1
      }

      // The offset and the flag update apply only when isLogCycle is false, alarmInterval is
      // positive and the interval is over 60 s. At 60 s or less, a 60 s offset would not shorten
      // the gap.
      if (!loggerStopData.isLogCycle && loggerStopData.alarmInterval > 0 &&
          loggerStopData.loggerIntervalInt > 60
      ) {

        // The offset depends on the incoming flag, so the row after an out-of-range reading is
        // placed 60 s after it. The flag is then recomputed from this reading with inclusive
        // bounds. For example, with limits 2.0..8.0, a reading of 9.1 sets it, 5.0 clears it, and
        // 8.0 counts as in range.
        if (highAlarmFlag) {
          timeOffset = 60L
        }

        // 更新报警标志：温度是否超出报警范围
        newHighAlarmFlag = tempValue !in lowTempAlarmValue..highTempAlarmValue
      }
    }

    // 湿度报警处理
    if (LoggerTypeUtil.getDeviceProbeNum(
        loggerStopData.loggerType,
        loggerStopData.probeType
      ) > 1 && humidityProbeFault != 1
    ) {
      // This pass needs getDeviceProbeNum to report more than one probe and the second channel to
      // be free of faults. Its limits are parsed as "%RH" when isHumidityProbe holds for the probe
      // type, and in the logger's unit otherwise.
      val lowHumLimit = loggerStopData.low1HumLimit
      val highHumLimit = loggerStopData.high1HumLimit

      var lowHumAlarmValue = -400.0
      var highHumAlarmValue = 400.0

      if (!lowHumLimit.contains("--")) {
        lowHumAlarmValue = if (LoggerTypeUtil.isHumidityProbe(loggerStopData.probeType)) {
          ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowHumLimit, "%RH")
        } else {
          ConfigAlarmLimitUtil.getDoubleAlarmLimit(lowHumLimit, loggerStopData.unit)
        }
      }
      if (!highHumLimit.contains("--")) {
        highHumAlarmValue = if (LoggerTypeUtil.isHumidityProbe(loggerStopData.probeType)) {
          ConfigAlarmLimitUtil.getDoubleAlarmLimit(highHumLimit, "%RH")
        } else {
          ConfigAlarmLimitUtil.getDoubleAlarmLimit(highHumLimit, loggerStopData.unit)
        }
      }

      // 湿度报警状态设置
      when {
        humidityValue > highHumAlarmValue -> loggerStopData.hh1Status = 1
        humidityValue < lowHumAlarmValue -> loggerStopData.hl1Status = 1
      }

      // 高报警时间偏移处理
      if (!loggerStopData.isLogCycle && loggerStopData.alarmInterval > 0 &&
          loggerStopData.loggerIntervalInt > 60
      ) {

        // The null check keeps a value already set by the temperature pass; both passes set 60, so
        // the offset never adds up. The flag is ORed with the temperature result, so either
        // channel being out of range keeps the next row shifted.
        if (highAlarmFlag && timeOffset == null) {
          timeOffset = 60L
        }

        // 更新报警标志：温度或湿度超出报警范围
        newHighAlarmFlag =
          newHighAlarmFlag || humidityValue !in lowHumAlarmValue..highHumAlarmValue
      }
    }

    // 返回报警标志和调整后的时间
    return if (timeOffset != null || newHighAlarmFlag != highAlarmFlag) {
      // Returns null when there is no offset and the flag did not change. For example, with
      // offsets enabled, a flag that comes in true and a reading still out of range give (true,
      // 60).
      Pair(newHighAlarmFlag, timeOffset)
    } else {
      null
    }
  }

  /**
   * 温度数值保留一位小数（四舍五入）
   */
  private fun roundTemperature(temperature: Double): Double {
    // Rounds to tenths with roundToInt: 25.67 → 256.7 → 257 → 25.7. Exact halves round toward
    // positive infinity, and NaN throws IllegalArgumentException.
    return (temperature * 10).roundToInt() / 10.0
  }

  /**
   * 单个通道的统计数据
   */
  data class ChannelStats(
    var minTemp: Double = 999.0,
    var maxTemp: Double = -999.0,
    var sumTemp: Double = 0.0,
    var minHum: Double = 999.0,
    var maxHum: Double = -999.0,
    var sumHum: Double = 0.0,
    var count: Int = 0
  )

  /**
   * Decodes 8-byte two-channel records in which one bit per 4-byte half chooses the probe that
   * half belongs to. It emits gap rows for pauses and, after the loop, writes min, max and average
   * strings for each probe into loggerStopData. Normal rows add one interval to the running time,
   * except at offset 0. A pause record adds one interval for its start row and (pauseCount - 1)
   * more for its end row, so the next normal row continues after the gap.
   */
  @JvmStatic
  fun getDR230Flt(
    loggerStopData: LoggerStopData, readData: ByteArray, pkgLength: Int
  ): MutableList<DataDetail> {
    val dataDetails = mutableListOf<DataDetail>()

    /**
     * Both accumulators are filled through updateChannelStats; the one a half updates follows its
     * selector bit, not its byte position.
     */
    val probe1Stats = ChannelStats()
    val probe2Stats = ChannelStats()

    try {
      AppLogger.e(LOG_TAG, "开始时间 -> ${loggerStopData.firstDataTime}")

      var initialTime = getValidFirstDataTime(loggerStopData)
      val recordInterval = getValidLoggerInterval(loggerStopData)

      for (currentIndex in readData.indices step pkgLength) {
        // All 8 bytes are needed, because byte 7 is read below.
        if (currentIndex + 7 >= readData.size) {
          break
        }
        val detail = DataDetail()

        val byte1 = readData[currentIndex + 1]
        val byte3 = readData[currentIndex + 3]

        val markFlag = ByteUtil.getBit(byte1, 7)
        val pauseFlag = ByteUtil.getBit(byte1, 6)
        val stopFlag = ByteUtil.getBit(byte1, 5)
        val faultProbe1 = ByteUtil.getBit(byte3, 5)
        // Bit 7 of byte 3 is the first half's selector; 0 means probe 1.
        val probeSelector = ByteUtil.getBit(byte3, 7)

        // A set pause bit turns all 8 bytes into a pause marker: no readings are decoded and the
        // statistics stay untouched.
        if (pauseFlag == 1) {
          val currentData = readData.copyOfRange(currentIndex, currentIndex + 8)
          logE("进入暂停 当前数据 -> ${ByteUtils.bytesToString(currentData)}", LOG_TAG)

          val currentTime = DateUtils.formatDate(
            initialTime,
            "yyyy-MM-dd HH:mm:ss",
            loggerStopData.timeZone
          )
          logE("进入暂停 当前数据时间 -> $currentTime", LOG_TAG)

          // The number of paused records is assembled from bits 6–7 of byte 3, all of byte 2, bits
          // 4–7 of byte 1 and all of byte 0.
          val pauseCount = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 3], IntRange(6, 7)),
            Pair(readData[currentIndex + 2], IntRange(0, 7)),
            Pair(readData[currentIndex + 1], IntRange(4, 7)),
            Pair(readData[currentIndex], IntRange(0, 7))
          )

          AppLogger.e(LOG_TAG, "暂停点数 -> $pauseCount")

          // 添加暂停开始记录
          val pauseStartDetail = DataDetail()
          // The start row sits one interval after the previous row. For example, a previous row at
          // 10:00:00, interval 60 and pauseCount 5 give a start row at 10:01:00 and an end row
          // four intervals later, at 10:05:00.
          initialTime += recordInterval
          pauseStartDetail.logTime = DateUtils.formatDate(
            initialTime,
            "yyyy-MM-dd HH:mm:ss",
            loggerStopData.timeZone
          )
          pauseStartDetail.temperature = ERROR_TEMPERATURE
          pauseStartDetail.humidity = ERROR_HUMIDITY
          pauseStartDetail.pause = 1
          pauseStartDetail.errorProbe1 = 1
          // Here temperature2 takes Dr230ConfigHelper's invalidTemp and humidity2 is not set,
          // whereas the 8-byte DR230 decoder uses ERROR_TEMPERATURE and ERROR_HUMIDITY.
          pauseStartDetail.temperature2 = Dr230ConfigHelper.INSTANCE.invalidTemp
          pauseStartDetail.errorProbe2 = 1
          dataDetails.add(pauseStartDetail)

          // 添加暂停结束记录
          if (pauseCount > 1) {
            // When pauseCount is 0 or 1, only the start row is emitted and the time moves on by
            // one interval.
            val pauseEndDetail = DataDetail()
            initialTime += (pauseCount - 1) * recordInterval
            pauseEndDetail.logTime = DateUtils.formatDate(
              initialTime,
              "yyyy-MM-dd HH:mm:ss",
              loggerStopData.timeZone
            )
            pauseEndDetail.temperature = ERROR_TEMPERATURE
            pauseEndDetail.humidity = ERROR_HUMIDITY
            pauseEndDetail.pause = 1
            pauseEndDetail.errorProbe1 = 1
            pauseEndDetail.temperature2 = Dr230ConfigHelper.INSTANCE.invalidTemp
            pauseEndDetail.errorProbe2 = 1
            dataDetails.add(pauseEndDetail)
          }
        } else {
          // 计算探头1数据
          val probe1TempSign = ByteUtil.getBit(byte1, 4)
          val probe1TempRaw = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 1], IntRange(4, 7)),
            Pair(readData[currentIndex], IntRange(0, 7))
          )
          // The sign is applied to the tenths value: raw 123 with the sign bit set gives -12.3.
          val probe1Temp = if (probe1TempSign == 0) probe1TempRaw / 10.0 else -probe1TempRaw / 10.0

          val probe1HumSign = ByteUtil.getBit(byte3, 4)
          val probe1HumRaw = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 3], IntRange(6, 7)),
            Pair(readData[currentIndex + 2], IntRange(0, 7))
          )
          val probe1Hum = if (probe1HumSign == 0) probe1HumRaw / 10.0 else -probe1HumRaw / 10.0
          val processedProbe1Temp = roundTemperature(probe1Temp)
          val processedProbe1Hum = roundTemperature(probe1Hum)

          // 计算探头2数据
          val faultProbe2 = ByteUtil.getBit(readData[currentIndex + 7], 5)
          // Bytes 4–7 repeat the first half's layout: byte 7 holds the fault at bit 5, the
          // selector at bit 7 and the humidity sign at bit 4, and byte 5 bit 4 is the temperature
          // sign.
          val probe2Selector = ByteUtil.getBit(readData[currentIndex + 7], 7)

          val probe2TempSign = ByteUtil.getBit(readData[currentIndex + 5], 4)
          val probe2TempRaw = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 5], IntRange(4, 7)),
            Pair(readData[currentIndex + 4], IntRange(0, 7))
          )
          val probe2Temp = if (probe2TempSign == 0) probe2TempRaw / 10.0 else -probe2TempRaw / 10.0

          val probe2HumSign = ByteUtil.getBit(readData[currentIndex + 7], 4)
          val probe2HumRaw = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 7], IntRange(6, 7)),
            Pair(readData[currentIndex + 6], IntRange(0, 7))
          )
          val probe2Hum = if (probe2HumSign == 0) probe2HumRaw / 10.0 else -probe2HumRaw / 10.0
          val processedProbe2Temp = roundTemperature(probe2Temp)
          val processedProbe2Hum = roundTemperature(probe2Hum)

          // 统计数据更新
          updateChannelStats(probe1Stats, probe2Stats, probeSelector, processedProbe1Temp, processedProbe1Hum, faultProbe1)
          // A faulted half is skipped. Each half is routed by its own selector, so two halves with
          // equal selectors land in the same accumulator.
          updateChannelStats(probe1Stats, probe2Stats, probe2Selector, processedProbe2Temp, processedProbe2Hum, faultProbe2)

          // 第一条记录使用原始开始时间
          if (currentIndex != 0) {
            // Only a normal record at offset 0 keeps the start time unchanged; a pause record at
            // offset 0 takes the other branch and advances the time there.
            initialTime += recordInterval
          }

          detail.logTime = DateUtils.formatDate(
            initialTime,
            "yyyy-MM-dd HH:mm:ss",
            loggerStopData.timeZone
          )

          // Selector 0 keeps byte order in the columns. Otherwise the halves and their fault bits
          // swap, so the half routed to probe1Stats still fills the first columns.
          if (probeSelector == 0) {
            detail.temperature = processedProbe1Temp
            detail.humidity = processedProbe1Hum
            detail.mark = markFlag
            detail.stop = stopFlag
            detail.errorProbe1 = faultProbe1
            detail.temperature2 = processedProbe2Temp
            detail.humidity2 = processedProbe2Hum
            detail.errorProbe2 = faultProbe2
          } else {
            detail.temperature = processedProbe2Temp
            detail.humidity = processedProbe2Hum
            detail.mark = markFlag
            detail.stop = stopFlag
            detail.errorProbe1 = faultProbe2
            detail.temperature2 = processedProbe1Temp
            detail.humidity2 = processedProbe1Hum
            detail.errorProbe2 = faultProbe1
          }

          dataDetails.add(detail)
        }
      }

      // 统一的统计数据更新
      loggerStopData.apply {
        // This runs only if the loop finishes without a ParseException. An accumulator that was
        // never updated keeps 999/-999 and prints as "--" with the unit.
        minTemp = formatValueWithUnit(probe1Stats.minTemp, unit)
        maxTemp = formatValueWithUnit(probe1Stats.maxTemp, unit)
        minHum = formatValueWithUnit(probe1Stats.minHum, "%RH")
        maxHum = formatValueWithUnit(probe1Stats.maxHum, "%RH")

        minTemp2 = formatValueWithUnit(probe2Stats.minTemp, unit)
        maxTemp2 = formatValueWithUnit(probe2Stats.maxTemp, unit)
        minHum2 = formatValueWithUnit(probe2Stats.minHum, "%RH")
        maxHum2 = formatValueWithUnit(probe2Stats.maxHum, "%RH")

        // Averages divide the sum by the number of non-faulted samples. For example, 20.0 + 21.0 +
        // 22.5 over 3 gives 21.166…, which is shown as 21.2 with the unit. With no samples, the
        // "--" text is written directly.
        if (probe1Stats.count > 0) {
          avgTemp = formatValueWithUnit(probe1Stats.sumTemp / probe1Stats.count, unit)
          avgHum = formatValueWithUnit(probe1Stats.sumHum / probe1Stats.count, "%RH")
        } else {
          avgTemp = "--$unit"
          avgHum = "--%RH"
        }

        if (probe2Stats.count > 0) {
          avgTemp2 = formatValueWithUnit(probe2Stats.sumTemp / probe2Stats.count, unit)
          avgHum2 = formatValueWithUnit(probe2Stats.sumHum / probe2Stats.count, "%RH")
        } else {
          avgTemp2 = "--$unit"
          avgHum2 = "--%RH"
        }
      }

    } catch (e: ParseException) {
      // The summary is inside the try, so a ParseException in the loop leaves the statistics in
      // loggerStopData unchanged and returns the rows built so far.
      e.printStackTrace()
    }

    return dataDetails
  }

  /**
   * 更新通道统计数据（探头故障时不统计）
   */
  private fun updateChannelStats(
    probe1Stats: ChannelStats,
    probe2Stats: ChannelStats,
    probeSelector: Int,
    temp: Double,
    hum: Double,
    faultFlag: Int
  ) {
    // Only a fault flag of exactly 1 excludes the sample. Selector 0 updates probe1Stats and any
    // other value updates probe2Stats. Min and max start at 999 and -999, so the first sample
    // replaces both.
    if (faultFlag != 1) {
      val stats = if (probeSelector == 0) probe1Stats else probe2Stats
      stats.apply {
        count++
        minTemp = min(minTemp, temp)
        minHum = min(minHum, hum)
        maxTemp = max(maxTemp, temp)
        maxHum = max(maxHum, hum)
        sumTemp += temp
        sumHum += hum
      }
    }
  }

  /**
   * 解析 DR230 的 4 字节数据包（单通道），并汇总统计数据
   */
  @JvmStatic
  fun getPackage4DR230(
    loggerStopData: LoggerStopData, readData: ByteArray, pkgLength: Int
  ): MutableList<DataDetail> {

    // The single-channel counterpart of getDR230Flt, with the accumulators held in locals. The
    // pause, timing and fault rules are the same, and the one fault bit is copied to both
    // errorProbe fields.
    val dataDetails = ArrayList<DataDetail>()
    // These sentinels lie outside formatValueWithUnit's window, so with no valid sample the min
    // and max print as "--".
    var minTemp = 999.0
    var maxTemp = -999.0
    var sumTemp = 0.0
    var minHum = 999.0
    var maxHum = -999.0
    var sumHum = 0.0
    var validRecordCount = 0

    // 获取初始时间和记录间隔
    try {
      AppLogger.e(LOG_TAG, "开始时间 -> ${loggerStopData.firstDataTime}")
      var initialTime = getValidFirstDataTime(loggerStopData)
      val recordInterval = getValidLoggerInterval(loggerStopData)

      // 数组索引从0开始
      for (currentIndex in readData.indices step pkgLength) {
        if (currentIndex + 3 >= readData.size) {
          break
        }
        val statusByte = readData[currentIndex + 1]
        val markFlag = ByteUtil.getBit(statusByte, 7)
        val pauseFlag = ByteUtil.getBit(statusByte, 6)
        val stopFlag = ByteUtil.getBit(statusByte, 5)
        val faultProbe = ByteUtil.getBit(readData[currentIndex + 3], 5)

        // A pause marker is 4 bytes long here, and its count uses the same four bit ranges as in
        // the 8-byte layouts.
        if (pauseFlag == 1) {
          val currentData = readData.copyOfRange(currentIndex, currentIndex + 4)
          val currentTime = DateUtils.formatDate(
            initialTime, "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone
          )
          logE("进入暂停 当前数据 -> ${ByteUtils.bytesToString(currentData)}", LOG_TAG)
          logE("进入暂停 当前数据时间 -> $currentTime")
          val pauseCount = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 3], IntRange(6, 7)),
            Pair(readData[currentIndex + 2], IntRange(0, 7)),
            Pair(readData[currentIndex + 1], IntRange(4, 7)),
            Pair(readData[currentIndex], IntRange(0, 7))
          )
          AppLogger.e(LOG_TAG, "暂停点数 -> $pauseCount")

          // 暂停开始记录
          val pauseStartDetail = DataDetail()
          initialTime += recordInterval
          pauseStartDetail.logTime = DateUtils.formatDate(
            initialTime, "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone
          )
          pauseStartDetail.temperature = ERROR_TEMPERATURE
          pauseStartDetail.humidity = ERROR_HUMIDITY
          pauseStartDetail.pause = 1
          pauseStartDetail.errorProbe1 = 1
          // Unlike getDR230Flt, both second-channel fields of a pause row use the ERROR constants.
          pauseStartDetail.temperature2 = ERROR_TEMPERATURE
          pauseStartDetail.humidity2 = ERROR_HUMIDITY
          pauseStartDetail.errorProbe2 = 1
          dataDetails.add(pauseStartDetail)

          // 暂停结束记录
          if (pauseCount > 1) {
            val pauseEndDetail = DataDetail()
            initialTime += (pauseCount - 1) * recordInterval
            pauseEndDetail.logTime = DateUtils.formatDate(
              initialTime, "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone
            )
            pauseEndDetail.temperature = ERROR_TEMPERATURE
            pauseEndDetail.humidity = ERROR_HUMIDITY
            pauseEndDetail.pause = 1
            pauseEndDetail.errorProbe1 = 1
            pauseEndDetail.temperature2 = ERROR_TEMPERATURE
            pauseEndDetail.humidity2 = ERROR_HUMIDITY
            pauseEndDetail.errorProbe2 = 1
            dataDetails.add(pauseEndDetail)
          }
        } else {
          // 解析温湿度数据
          val dataDetail = DataDetail()
          val isNegativeTemp = ByteUtil.getBit(statusByte, 4)
          val tempRaw = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 1], IntRange(4, 7)),
            Pair(readData[currentIndex], IntRange(0, 7))
          )

          val temp = if (isNegativeTemp == 0) tempRaw / 10.0 else -tempRaw / 10.0
          val humRaw = ByteUtil.getCombinedBits(Pair(readData[currentIndex + 3], IntRange(6, 7)), Pair(readData[currentIndex + 2], IntRange(0, 7)))
          val isNegativeHum = ByteUtil.getBit(readData[currentIndex + 3], 4)
          val hum = if (isNegativeHum == 0) humRaw / 10.0 else -humRaw / 10.0
          val processedTemp = roundTemperature(temp)
          val processedHum = roundTemperature(hum)

          // Faulted samples are still emitted as rows but are left out of min, max and average.
          if (faultProbe != 1) {
            validRecordCount++
            minTemp = min(minTemp, processedTemp)
            minHum = min(minHum, processedHum)
            maxTemp = max(maxTemp, processedTemp)
            maxHum = max(maxHum, processedHum)
            sumTemp += processedTemp
            sumHum += processedHum
          }

          // 第一条记录使用原始开始时间
          if (currentIndex != 0) {
            // Each later normal row adds one interval to the time the previous row ended on,
            // whether that row was normal or a pause row.
            initialTime += recordInterval
          }

          // 格式化时间
          val logTime = DateUtils.formatDate(initialTime, "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone)
          dataDetail.logTime = logTime
          dataDetail.temperature = processedTemp
          dataDetail.humidity = processedHum
          dataDetail.mark = markFlag
          dataDetail.stop = stopFlag

          dataDetail.errorProbe1 = faultProbe
          dataDetail.errorProbe2 = faultProbe

          AppLogger.e(LOG_TAG, "当前数据时间 -> $logTime")
          dataDetails.add(dataDetail)
        }
      }

      // 更新loggerStopData
      loggerStopData.apply {
        // this. is needed because inside apply the locals minTemp, maxTemp, minHum and maxHum
        // shadow the properties of loggerStopData; the right-hand sides read the locals.
        this.minTemp = formatValueWithUnit(minTemp, unit)
        this.maxTemp = formatValueWithUnit(maxTemp, unit)
        this.minHum = formatValueWithUnit(minHum, "%RH")
        this.maxHum = formatValueWithUnit(maxHum, "%RH")

        if (validRecordCount > 0) {
          avgTemp = formatValueWithUnit(sumTemp / validRecordCount, unit)
          avgHum = formatValueWithUnit(sumHum / validRecordCount, "%RH")
        } else {
          avgTemp = "--$unit"
          avgHum = "--%RH"
        }
      }
    } catch (e: ParseException) {
      e.printStackTrace()
    }

    return dataDetails
  }

  /**
   * 解析 DR230 的 8 字节数据包（双通道），并汇总两个通道的统计数据
   */
  @JvmStatic
  fun getPackage8DR230(
    loggerStopData: LoggerStopData, readData: ByteArray, pkgLength: Int
  ): MutableList<DataDetail> {

    // Uses the same decoding, pause, timing and statistics rules as getDR230Flt. Pause rows fill
    // both second-channel fields with ERROR_TEMPERATURE and ERROR_HUMIDITY, and logging goes
    // through AppLogger.
    val dataList = ArrayList<DataDetail>()

    val probe1Stats = ChannelStats()
    val probe2Stats = ChannelStats()

    // 获取初始时间和记录间隔
    try {
      AppLogger.e(LOG_TAG, "开始时间 -> ${loggerStopData.firstDataTime}")

      var initialTime = getValidFirstDataTime(loggerStopData)
      val recordInterval = getValidLoggerInterval(loggerStopData)

      // 数组索引从0开始
      for (currentIndex in readData.indices step pkgLength) {
        if (currentIndex + 7 >= readData.size) {
          break
        }
        val statusByte = readData[currentIndex + 1]
        val markFlag = ByteUtil.getBit(statusByte, 7)
        val pauseFlag = ByteUtil.getBit(statusByte, 6)
        val stopFlag = ByteUtil.getBit(statusByte, 5)
        // In byte 3, bit 5 is the first half's fault flag and bit 7 is its probe selector.
        val faultProbe = ByteUtil.getBit(readData[currentIndex + 3], 5)
        val probeSelector = ByteUtil.getBit(readData[currentIndex + 3], 7)

        if (pauseFlag == 1) {
          val currentData = readData.copyOfRange(currentIndex, currentIndex + 8)
          AppLogger.e(LOG_TAG, "进入暂停 当前数据 -> ${ByteUtils.bytesToString(currentData)}")
          val currentTime = DateUtils.formatDate(
            initialTime, "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone
          )
          AppLogger.e(LOG_TAG, "进入暂停 当前数据时间 -> $currentTime")
          val pauseCount = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 3], IntRange(6, 7)),
            Pair(readData[currentIndex + 2], IntRange(0, 7)),
            Pair(readData[currentIndex + 1], IntRange(4, 7)),
            Pair(readData[currentIndex], IntRange(0, 7))
          )
          AppLogger.e(LOG_TAG, "暂停点数 -> $pauseCount")

          // 暂停开始记录
          val pauseStartDetail = DataDetail()
          initialTime += recordInterval
          pauseStartDetail.logTime = DateUtils.formatDate(
            initialTime, "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone
          )
          pauseStartDetail.temperature = ERROR_TEMPERATURE
          pauseStartDetail.humidity = ERROR_HUMIDITY
          pauseStartDetail.pause = 1
          pauseStartDetail.errorProbe1 = 1
          pauseStartDetail.temperature2 = ERROR_TEMPERATURE
          pauseStartDetail.humidity2 = ERROR_HUMIDITY
          pauseStartDetail.errorProbe2 = 1
          dataList.add(pauseStartDetail)

          if (pauseCount > 1) {
            // 暂停点大于1 -> 再添加一条暂停结束记录
            val pauseEndDetail = DataDetail()
            // For example, with interval 300 and pauseCount 3, the end row falls 600 s after the
            // start row.
            initialTime += (pauseCount - 1) * recordInterval
            pauseEndDetail.logTime = DateUtils.formatDate(
              initialTime, "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone
            )
            pauseEndDetail.temperature = ERROR_TEMPERATURE
            pauseEndDetail.humidity = ERROR_HUMIDITY
            pauseEndDetail.pause = 1
            pauseEndDetail.errorProbe1 = 1
            pauseEndDetail.temperature2 = ERROR_TEMPERATURE
            pauseEndDetail.humidity2 = ERROR_HUMIDITY
            pauseEndDetail.errorProbe2 = 1
            dataList.add(pauseEndDetail)
          }
        } else {
          val dataDetail = DataDetail()

          val isNegative1Temp = ByteUtil.getBit(statusByte, 4)
          val temp1Raw = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 1], IntRange(4, 7)),
            Pair(readData[currentIndex], IntRange(0, 7))
          )
          val temp1 = if (isNegative1Temp == 0) temp1Raw / 10.0 else -temp1Raw / 10.0
          val hum1Raw = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 3], IntRange(6, 7)),
            Pair(readData[currentIndex + 2], IntRange(0, 7))
          )
          val isNegative1Hum = ByteUtil.getBit(readData[currentIndex + 3], 4)
          val hum1 = if (isNegative1Hum == 0) hum1Raw / 10.0 else -hum1Raw / 10.0
          val processedTemp1 = roundTemperature(temp1)
          val processedHum1 = roundTemperature(hum1)

          val faultProbe2 = ByteUtil.getBit(readData[currentIndex + 7], 5)
          val probe2Selector = ByteUtil.getBit(readData[currentIndex + 7], 7)

          val isNegative2Temp = ByteUtil.getBit(readData[currentIndex + 5], 4)
          val temp2Raw = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 5], IntRange(4, 7)),
            Pair(readData[currentIndex + 4], IntRange(0, 7))
          )
          val temp2 = if (isNegative2Temp == 0) temp2Raw / 10.0 else -temp2Raw / 10.0
          val hum2Raw = ByteUtil.getCombinedBits(
            Pair(readData[currentIndex + 7], IntRange(6, 7)),
            Pair(readData[currentIndex + 6], IntRange(0, 7))
          )
          val isNegative2Hum = ByteUtil.getBit(readData[currentIndex + 7], 4)
          val hum2 = if (isNegative2Hum == 0) hum2Raw / 10.0 else -hum2Raw / 10.0
          val processedTemp2 = roundTemperature(temp2)
          val processedHum2 = roundTemperature(hum2)

          // 统计
          updateChannelStats(
            probe1Stats, probe2Stats, probeSelector,
            processedTemp1, processedHum1, faultProbe
          )

          // The second half is routed by its own selector bit, read from byte 7.
          updateChannelStats(
            probe1Stats, probe2Stats, probe2Selector,
            processedTemp2, processedHum2, faultProbe2
          )

          // 第一条记录使用原始开始时间
          if (currentIndex != 0) {
            initialTime += recordInterval
          }

          // 格式化时间
          val logTime = DateUtils.formatDate(initialTime, "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone)
          dataDetail.logTime = logTime
          AppLogger.e(LOG_TAG, "当前数据时间 -> $logTime")

          // Selector 0 keeps the halves in byte order. Any other value swaps them, together with
          // their fault bits, so the columns follow the probe rather than the byte position.
          if (probeSelector == 0) {
            dataDetail.temperature = processedTemp1
            dataDetail.humidity = processedHum1
            dataDetail.mark = markFlag
            dataDetail.stop = stopFlag

            dataDetail.errorProbe1 = faultProbe

            dataDetail.temperature2 = processedTemp2
            dataDetail.humidity2 = processedHum2

            dataDetail.errorProbe2 = faultProbe2
          } else {
            dataDetail.temperature = processedTemp2
            dataDetail.humidity = processedHum2
            dataDetail.mark = markFlag
            dataDetail.stop = stopFlag

            dataDetail.errorProbe1 = faultProbe2

            dataDetail.temperature2 = processedTemp1
            dataDetail.humidity2 = processedHum1

            dataDetail.errorProbe2 = faultProbe
          }

          dataList.add(dataDetail)
        }
      }

      // 更新loggerStopData
      loggerStopData.apply {
        minTemp = formatValueWithUnit(probe1Stats.minTemp, unit)
        maxTemp = formatValueWithUnit(probe1Stats.maxTemp, unit)
        minHum = formatValueWithUnit(probe1Stats.minHum, "%RH")
        maxHum = formatValueWithUnit(probe1Stats.maxHum, "%RH")

        minTemp2 = formatValueWithUnit(probe2Stats.minTemp, unit)
        maxTemp2 = formatValueWithUnit(probe2Stats.maxTemp, unit)
        minHum2 = formatValueWithUnit(probe2Stats.minHum, "%RH")
        maxHum2 = formatValueWithUnit(probe2Stats.maxHum, "%RH")

        // Averages cover only the non-faulted samples counted by updateChannelStats; when there
        // are none, the "--" text is written directly.
        if (probe1Stats.count > 0) {
          avgTemp = formatValueWithUnit(probe1Stats.sumTemp / probe1Stats.count, unit)
          avgHum = formatValueWithUnit(probe1Stats.sumHum / probe1Stats.count, "%RH")
        } else {
          avgTemp = "--$unit"
          avgHum = "--%RH"
        }
        if (probe2Stats.count > 0) {
          avgTemp2 = formatValueWithUnit(probe2Stats.sumTemp / probe2Stats.count, unit)
          avgHum2 = formatValueWithUnit(probe2Stats.sumHum / probe2Stats.count, "%RH")
        } else {
          avgTemp2 = "--$unit"
          avgHum2 = "--%RH"
        }
      }
    } catch (e: ParseException) {
      // As in the other decoders, a ParseException skips the summary and returns the rows built so
      // far.
      e.printStackTrace()
    }

    return dataList
  }

  /**
   * 解析带完整时间戳的 8 字节数据包
   * @param readData 原始数据
   * @param pkgLength 每条记录的字节数
   */
  @JvmStatic
  fun getPackage8Common(readData: ByteArray, pkgLength: Int): MutableList<DataDetail> {
    // Each 8-byte record carries its own date and time, so no LoggerStopData, start time or
    // interval is needed and records do not depend on each other. There is no try/catch, and
    // pkgLength must still be positive for step.
    val dataDetails = mutableListOf<DataDetail>()

    for (currentIndex in readData.indices step pkgLength) {
      // All 8 bytes are needed; a trailing partial record is dropped.
      if (currentIndex + 7 >= readData.size) {
        break
      }
      // 解析日期部分
      val baseYear = 2000
      // The year is 2000 plus the 7-bit field in bits 1–7 of byte 2, so it can reach at most 2127.
      val yearBits = ByteUtil.getBits(readData[currentIndex + 2], 1..7)
      val year = baseYear + yearBits
      
      // The month is split between bits 5–7 of byte 3 and bit 0 of byte 2. Neither month nor day
      // is range-checked before formatting.
      val monthBits = ByteUtil.getCombinedBits(
        Pair(readData[currentIndex + 3], IntRange(5, 7)),
        Pair(readData[currentIndex + 2], IntRange(0, 0))
      )
      val month = monthBits
      val day = ByteUtil.getBits(readData[currentIndex + 3], 0..4)
      // Hour, minute and second come from bits 3–7 of byte 4, bits 2–7 of byte 6 and bits 0–5 of
      // byte 1. The low bits of bytes 4 and 6 belong to the temperature and humidity values below.
      val hour = ByteUtil.getBits(readData[currentIndex + 4], 3..7)
      val minute = ByteUtil.getBits(readData[currentIndex + 6], 2..7)
      val second = ByteUtil.getBits(readData[currentIndex + 1], 0..5)

      // Builds the same "yyyy-MM-dd HH:mm:ss" shape the other decoders request from DateUtils;
      // month 3 and day 7, for example, give "-03-07".
      val dateTime = "${year}-${formatTwoDigits(month)}-${formatTwoDigits(day)} ${
        formatTwoDigits(
          hour
        )
      }:${formatTwoDigits(minute)}:${formatTwoDigits(second)}"

      // 解析状态和数值部分
      val statusByte = readData[currentIndex]
      // Here the flags sit in the low bits of byte 0 (0 mark, 1 pause, 2 stop, 3 temperature
      // sign), unlike the high-bit flags of the other layouts.
      val markFlag = ByteUtil.getBit(statusByte, 0)
      val pauseFlag = ByteUtil.getBit(statusByte, 1)
      val stopFlag = ByteUtil.getBit(statusByte, 2)
      
      val tempSign = ByteUtil.getBit(statusByte, 3)
      
      // Temperature uses all of byte 5 with bits 0–2 of byte 4; humidity uses all of byte 7 with
      // bits 0–1 of byte 6 and has no sign.
      val tempRaw = ByteUtil.getCombinedBits(
        Pair(readData[currentIndex + 5], IntRange(0, 7)),
        Pair(readData[currentIndex + 4], IntRange(0, 2))
      )
      val temperature = if (tempSign == 0) tempRaw / 10.0 else -tempRaw / 10.0
      
      val humidityRaw = ByteUtil.getCombinedBits(
        Pair(readData[currentIndex + 7], IntRange(0, 7)),
        Pair(readData[currentIndex + 6], IntRange(0, 1))
      )
      val humidity = humidityRaw / 10.0

      // 创建数据详情对象
      val detail = DataDetail().apply {
        // Pause is kept only as a flag on the row; unlike in the DR230 decoders, no gap rows are
        // generated.
        logTime = dateTime
        this.temperature = roundTemperature(temperature)
        this.humidity = roundTemperature(humidity)
        this.mark = markFlag
        this.pause = pauseFlag
        this.stop = stopFlag
        // Fault detection compares the signed value before rounding with exactly -100.0, -101.0 or
        // 300.0, and any match marks both probes.
        errorProbe1 = if (temperature == ERROR_TEMPERATURE || temperature == ERROR_TEMPERATURE_2 || temperature == ERROR_TEMPERATURE_3) 1 else 0
        errorProbe2 = if (temperature == ERROR_TEMPERATURE || temperature == ERROR_TEMPERATURE_2 || temperature == ERROR_TEMPERATURE_3) 1 else 0

        if (temperature == ERROR_TEMPERATURE || temperature == ERROR_TEMPERATURE_2 || temperature == ERROR_TEMPERATURE_3) {
          errorProbe1 = 1
          errorProbe2 = 1
        } else {
          errorProbe1 = 0
          errorProbe2 = 0
        }
      }

      dataDetails.add(detail)
    }

    return dataDetails
  }

}
