/*
 * Decodes a BLE temperature/humidity logger's config and statistics blocks into a LoggerStopData
 * and supplies the link settings and read-paging arithmetic used to fetch them. Subclasses vary
 * behaviour per model by overriding the small flag and hook methods, such as supportsPassword,
 * keepsStartDelayWhenImmediate, shouldParseStatusBlock, afterParseConfig and afterParseStatistics,
 * which the base parsers call at fixed points. Config must be parsed before statistics, because
 * parseStatisticsSummary reads back the unit, protocol version and probe type that parseConfigData
 * stored on the same LoggerStopData. The only instance state is the type string, which is used for
 * logging.
 */
package com.torritro.f.ch.bleLogger.main.proxy;

import android.content.Intent;
import android.text.TextUtils;

import com.smart.ble.model.bluetooth.CommonBluetoothUuid;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.activity.DataChartActivityNew;
import com.torritro.f.ch.bleLogger.main.activity.SetConfigActivityNew;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigDateUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigLimitAlarmDelayUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigMinMaxTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigSerialUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigStartDelayUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigStatusUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigTimeZoneUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigUnitUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.bleLogger.utils.MarkEventUtil;
import com.torritro.f.ch.util.log.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ByteUtils;

public abstract class BaseLoggerDeviceProxy
{
	/**
	 * Set once by the constructor; in this class it is read only by the record-count log line in
	 * parseStatisticsCount.
	 */
	protected final String type;
	
	public BaseLoggerDeviceProxy(String type)
	{
		this.type = type;
	}
	
	/**
	 * The config block is 0x100 = 256 bytes, and getReadConfigProgressMax reuses this as its
	 * progress maximum.
	 */
	public int getConfigLength()
	{
		return 0x100;
	}
	
	/**
	 * The statistics block is 0x170 = 368 bytes.
	 */
	public int getStatisticsLength()
	{
		return 0x170;
	}
	
	public int getReadConfigProgressMax()
	{
		return getConfigLength();
	}
	
	/**
	 * Ignores defaultStartIndex and continues right after the chunk the device echoed back. For
	 * example, a reply with start 0x0040 and length 0x20 gives a next start index of 0x60 = 96.
	 */
	public int getNextConfigStartIndex(byte[] readPayload, int defaultStartIndex)
	{
		return readStartIndex(readPayload) + readActualLength(readPayload);
	}
	
	/**
	 * The request is three bytes: the two bytes ByteUtils.intToTwoBytes produces for the start
	 * index, then the count squeezed into a single byte.
	 */
	public byte[] createReadDataRequestPayload(int startIndex, int readCount)
	{
		byte[] startIndexTwoBytes = ByteUtils.intToTwoBytes(startIndex);
		return new byte[]{startIndexTwoBytes[0], startIndexTwoBytes[1], ByteUtils.intToByte(readCount)};
	}
	
	/**
	 * Asks for whatever is left, capped at maxReadCount. For example, with loggerCount 500, 480
	 * already read and a cap of 100, it returns min(100, 20) = 20.
	 */
	public int getNextDataReadCount(int currentIndex, int currentReadCount, int maxReadCount, int loggerCount)
	{
		return Math.min(maxReadCount, loggerCount - currentReadCount);
	}
	
	/**
	 * Uses the same rule as getNextConfigStartIndex: echoed start plus echoed length. The
	 * currentIndex argument plays no part.
	 */
	public int getNextDataStartIndex(byte[] readPayload, int currentIndex, int currentReadCount)
	{
		return readStartIndex(readPayload) + readActualLength(readPayload);
	}
	
	/**
	 * Progress is the number of records already read plus the number in this reply.
	 */
	public int getReadDataProgressValue(int currentReadCount, int initialReadCount, int actualLength)
	{
		return currentReadCount + actualLength;
	}

	/**
	 * The reply echoes the start index in bytes 7 and 8. A null reply or one of 8 bytes or fewer
	 * gives 0, and so does readActualLength on a short reply, so the next start index becomes 0 +
	 * 0 = 0.
	 */
	public int readStartIndex(byte[] readPayload)
	{
		if (readPayload == null || readPayload.length <= 8)
		{
			return 0;
		}
		byte[] startIndexTwoBytes = new byte[]{readPayload[7], readPayload[8]};
		return ByteUtils.bytesToInt16(startIndexTwoBytes);
	}

	/**
	 * Byte 10 holds the chunk length, read unsigned so it ranges from 0 to 255 rather than going
	 * negative above 0x7F.
	 */
	public int readActualLength(byte[] readPayload)
	{
		if (readPayload == null || readPayload.length <= 10)
		{
			return 0;
		}
		int actualLength = ByteUtils.unsignedByteToInt(readPayload[10]);
		return actualLength;
	}
	
	/**
	 * The logger is reached through the FFF0 service; commands go out on FFF2 and replies arrive
	 * as notifications on FFF1.
	 */
	public String getServiceUuid()
	{
		return CommonBluetoothUuid.uuidFff0.getUuid().toString();
	}
	
	public String getWriteCharacteristicUuid()
	{
		return CommonBluetoothUuid.uuidFff2.getUuid().toString();
	}
	
	public String getNotifyCharacteristicUuid()
	{
		return CommonBluetoothUuid.uuidFff1.getUuid().toString();
	}
	
	/**
	 * The base does not ask for a larger MTU; getMtu gives the size (512) a subclass would request
	 * when it returns true here.
	 */
	public boolean requiresMtu()
	{
		return false;
	}
	
	public int getMtu()
	{
		return 512;
	}
	
	/**
	 * Config is allowed only for work statuses 3 through 6 inclusive.
	 */
	public boolean canConfig(int workStatus)
	{
		return workStatus >= 3 && workStatus <= 6;
	}
	
	public boolean canReadData(int workStatus)
	{
		// Data can be read only in work statuses 7, 8 and 9.
		return workStatus == 7 || workStatus == 8 || workStatus == 9;
	}
	
	public boolean canShowActionSheet(int workStatus)
	{
		// Because && binds tighter than ||, this means statuses 3 to 6, or status 9.
		return workStatus >= 3 && workStatus <= 6 || workStatus == 9;
	}
	
	public boolean isOneTimeLogger()
	{
		return false;
	}
	
	public boolean shouldSendStopCommandOnServiceReady()
	{
		return true;
	}
	
	public boolean needsConfigConnectionGuard()
	{
		return false;
	}
	
	/**
	 * The "configData" extra is added only when getConfigDataExtra returns non-null. The base
	 * version always returns null, so base intents open the config screen with no payload.
	 */
	public Intent createConfigIntent(android.content.Context context, byte[] configPayload)
	{
		Intent configIntent = new Intent(context, getConfigActivityClass());
		byte[] configExtra = getConfigDataExtra(configPayload);
		if (configExtra != null)
		{
			configIntent.putExtra("configData", configExtra);
		}
		return configIntent;
	}
	
	public Class<?> getConfigActivityClass()
	{
		return SetConfigActivityNew.class;
	}
	
	public Class<?> getDataActivityClass()
	{
		return DataChartActivityNew.class;
	}
	
	public byte[] getConfigDataExtra(byte[] configPayload)
	{
		return null;
	}
	
	public boolean shouldPromoteOnSelect()
	{
		return false;
	}
	
	public boolean supportsPassword()
	{
		return true;
	}
	
	/**
	 * Returns the whole stop-type byte widened to int, so it is sign-extended; for example 0x80
	 * becomes -128.
	 */
	public int getLcdShowTime(byte stopTypeByte)
	{
		return stopTypeByte;
	}
	
	public boolean supportsButtonSound()
	{
		return false;
	}
	
	public boolean keepsStartDelayWhenImmediate()
	{
		return false;
	}
	
	/**
	 * parseConfigData calls this only when supportsButtonSound is true, and then takes the first
	 * character of the byte's binary string as the flag. By default this is config byte 32, the
	 * same byte that also carries the start-type, stop-type and multi-log bits.
	 */
	public byte getButtonSoundByte(byte[] configData)
	{
		return configData[32];
	}
	
	/**
	 * A null or empty version skips parseInt and uses the ±300 rule. A non-numeric version throws
	 * NumberFormatException. Only exact equality with the marker counts as invalid: "--" is joined
	 * to the unit with no space, while real values get a space, for example 25.5 with unit "℃"
	 * gives "25.5 ℃".
	 */
	public String getTempStr(String protocolVersion, double temp, String unit)
	{
		// 协议版本 23 及以上以 ±400 表示无效值，否则以 ±300 表示
		if (!TextUtils.isEmpty(protocolVersion) && Integer.parseInt(protocolVersion) >= 0x17)
		{
			return (Math.abs(temp) == 400.0 ? "--" : temp + " ") + unit;
		}
		return (Math.abs(temp) == 300.0 ? "--" : temp + " ") + unit;
	}
	
	/**
	 * For humidity the invalid marker is ±400 whatever the protocol version. A humidity probe is
	 * labelled "%RH" in place of the given unit, so 55.0 gives "55.0 %RH" and the marker gives
	 * "--%RH".
	 */
	public String getHumStr(int probeType, double hum, String unit)
	{
		if (Math.abs(hum) == 400.0)
		{
			return LoggerTypeUtil.isHumidityProbe(probeType) ? "--%RH" : "--" + unit;
		}
		else
		{
			return LoggerTypeUtil.isHumidityProbe(probeType) ? hum + " %RH" : hum + " " + unit;
		}
	}
	
	public String getIntervalText(android.content.Context context, int intervalSeconds)
	{
		return ConfigIntervalUtil.getStrInterval(context, intervalSeconds);
	}
	
	public boolean isEmpty(String value)
	{
		return TextUtils.isEmpty(value);
	}
	
	/**
	 * A recordCount of 0 or less leaves the stored count untouched. For example, with 1200
	 * records, a limit of 1000 and an interval of 60, 200 records are skipped and 200 × 60 = 12000
	 * is added to the parsed start timestamp before the count is set to 1000.
	 */
	public void limitHistoryRecordCount(int recordCount, LoggerStopData loggerData, int maxRecordCount)
	{
		if (recordCount > maxRecordCount)
		{
			// 超出上限时只保留最新的记录，起始时间随之后移
			offsetStartTime(recordCount - maxRecordCount, loggerData);
			loggerData.setLoggerCount(maxRecordCount);
		}
		else if (recordCount > 0)
		{
			loggerData.setLoggerCount(recordCount);
		}
	}
	
	/**
	 * Does nothing unless skippedCount and the interval are both positive and a start time is
	 * present. The cast to long makes the skip offset multiply in 64-bit arithmetic rather than
	 * int. First data time is moved together with start time so the two stay equal. An empty time
	 * zone is parsed as given and then formatted with the zone-less overload.
	 */
	private void offsetStartTime(int skippedCount, LoggerStopData loggerData)
	{
		int loggerInterval = loggerData.getLoggerIntervalInt();
		if (skippedCount > 0 && loggerInterval > 0 && !TextUtils.isEmpty(loggerData.getStartTime()))
		{
			try
			{
				long startTime = DateUtils.stringToLong(loggerData.getStartTime(), "yyyy-MM-dd HH:mm:ss", loggerData.getTimeZone()) + (long) skippedCount * loggerInterval;
				String startTimeStr;
				if (TextUtils.isEmpty(loggerData.getTimeZone()))
				{
					startTimeStr = DateUtils.formatDate(startTime, "yyyy-MM-dd HH:mm:ss");
				}
				else
				{
					startTimeStr = DateUtils.formatDate(startTime, "yyyy-MM-dd HH:mm:ss", loggerData.getTimeZone());
				}
				loggerData.setStartTime(startTimeStr);
				loggerData.setFirstDataTime(startTimeStr);
			}
			catch (Exception e)
			{
				// 时间解析失败时保留原起始时间
			}
		}
	}
	
	/**
	 * The zone string is built from config bytes 47 and 36 together.
	 */
	public void parseTimeZone(byte[] configData, LoggerStopData loggerData)
	{
		loggerData.setTimeZone(ConfigTimeZoneUtil.getTimeZoneStr(configData[47], configData[36]));
	}
	
	/**
	 * The start type is characters 5 to 7 of byte 32's binary string read in base 2, giving 0 to
	 * 7. Type 0 shows the no-delay text unless the subclass keeps a positive delay; type 1 sets
	 * the button-press flag and shows the two-byte delay. Every other value replaces the delay
	 * text with a time decoded from the seven bytes 48 to 54.
	 */
	public void parseStartType(byte[] configData, LoggerStopData loggerData, android.content.Context context)
	{
		int startType = ByteUtils.parseRadix(ByteUtils.byteToBinary(configData[32]).substring(1 + 4, 4 + 4), 2);
		loggerData.setStartType(startType);
		int startDelay = ConfigStartDelayUtil.getIntStartDelay(java.util.Arrays.copyOfRange(configData, ConfigStartDelayUtil.INDEX_1, ConfigStartDelayUtil.INDEX_1 + 2));
		if (startType == 0)
		{
			if (keepsStartDelayWhenImmediate() && startDelay > 0)
			{
				loggerData.setStartDelay(ConfigStartDelayUtil.getStrStartDelay(context, startDelay));
				loggerData.setStartDelayInt(startDelay);
			}
			else
			{
				loggerData.setStartDelay(context.getString(R.string.logger_start_no_delay));
			}
		}
		else if (startType == 1)
		{
			// 启动按钮
			loggerData.setButtonPress(true);
			loggerData.setStartDelay(ConfigStartDelayUtil.getStrStartDelay(context, startDelay));
			loggerData.setStartDelayInt(startDelay);
		}
		else
		{
			loggerData.setStartDelay(ConfigDateUtil.getTimeStr(java.util.Arrays.copyOfRange(configData, 48, 55)));
		}
	}
	
	/**
	 * When passwords are unsupported, the flag is forced to 0 and the password is left unset.
	 * Otherwise the flag comes from byte 33, and the six bytes 0x80 to 0x85 are decoded as the
	 * password only when the flag is 1.
	 */
	public void parsePassword(byte[] configData, LoggerStopData loggerData)
	{
		if (!supportsPassword())
		{
			loggerData.setPasswordFlag(0);
			return;
		}
		int passwordFlag = ConfigSerialUtil.getIntPasswordFlag(configData[32 + 1]);
		loggerData.setPasswordFlag(passwordFlag);
		
		if (passwordFlag == 1)
		{
			loggerData.setPassword(ConfigSerialUtil.getSerialStr(java.util.Arrays.copyOfRange(configData, 0x80, 0x86)));
		}
	}
	
	
	/**
	 * Reads byte 33, the same byte parsePassword passes to getIntPasswordFlag; each helper decodes
	 * its own field from it.
	 */
	public int getAlarmType(byte[] configData)
	{
		return ConfigAlarmTypeUtil.getIntAlarmType(configData[33]);
	}
	
	/**
	 * Each call passes the offset of the two-byte limit, the offset of the two-byte delay, an
	 * index handed to getIntAlarmType (7 down to 3 for temperature, 1 and 0 for humidity) and a
	 * selector that picks the setters.
	 */
	public void setAlarmType(byte[] configData, LoggerStopData loggerData, String protocolVersion, String unit, int probeType, android.content.Context context)
	{
		setTempLimit(configData, loggerData, protocolVersion, unit, context, ConfigAlarmLimitUtil.INDEX_TEMP_HIGH3, ConfigLimitAlarmDelayUtil.INDEX_TEMP_HIGH3_DELAY, 7, 3);
		setTempLimit(configData, loggerData, protocolVersion, unit, context, ConfigAlarmLimitUtil.INDEX_TEMP_HIGH2, ConfigLimitAlarmDelayUtil.INDEX_TEMP_HIGH2_DELAY, 6, 2);
		setTempLimit(configData, loggerData, protocolVersion, unit, context, ConfigAlarmLimitUtil.INDEX_TEMP_HIGH1, ConfigLimitAlarmDelayUtil.INDEX_TEMP_HIGH1_DELAY, 5, 1);
		setTempLimit(configData, loggerData, protocolVersion, unit, context, ConfigAlarmLimitUtil.INDEX_TEMP_LOW1, ConfigLimitAlarmDelayUtil.INDEX_TEMP_LOW1_DELAY, 4, -1);
		setTempLimit(configData, loggerData, protocolVersion, unit, context, ConfigAlarmLimitUtil.INDEX_TEMP_LOW2, ConfigLimitAlarmDelayUtil.INDEX_TEMP_LOW2_DELAY, 3, -2);
		setHumLimit(configData, loggerData, unit, probeType, context, ConfigAlarmLimitUtil.INDEX_HUM_HIGH1, ConfigLimitAlarmDelayUtil.INDEX_HUM_HIGH1_DELAY, 1, true);
		setHumLimit(configData, loggerData, unit, probeType, context, ConfigAlarmLimitUtil.INDEX_HUM_LOW1, ConfigLimitAlarmDelayUtil.INDEX_HUM_LOW1_DELAY, 0, false);
	}
	
	/**
	 * Placeholder path used when the alarm type is "no alarm": every limit shows "--", with
	 * humidity probes using "--%RH" and other second probes using the unit.
	 */
	public void setNoAlarmLimit(LoggerStopData loggerData, String unit, int probeType)
	{
		loggerData.setHigh3TempLimit("--" + unit);
		loggerData.setHigh2TempLimit("--" + unit);
		loggerData.setHigh1TempLimit("--" + unit);
		loggerData.setLow1TempLimit("--" + unit);
		loggerData.setLow2TempLimit("--" + unit);
		if (LoggerTypeUtil.isHumidityProbe(probeType))
		{
			loggerData.setHigh1HumLimit("--%RH");
			loggerData.setLow1HumLimit("--%RH");
		}
		else
		{
			loggerData.setHigh1HumLimit("--" + unit);
			loggerData.setLow1HumLimit("--" + unit);
		}
	}
	
	/**
	 * Limit, delay and per-limit type text are all built first; index2 then picks the setters,
	 * with 3, 2 and 1 for the upper limits and -1 and -2 for the lower ones. Any other selector
	 * builds the strings and stores nothing.
	 */
	private void setTempLimit(byte[] configData, LoggerStopData loggerData, String protocolVersion, String unit, android.content.Context context, int beginIndex, int beginIndex2, int index1, int index2)
	{
		String tempLimit = getTempStr(protocolVersion, ConfigAlarmLimitUtil.getDoubleAlarmLimit(java.util.Arrays.copyOfRange(configData, beginIndex, beginIndex + 2)), unit);
		String limitDelay = ConfigLimitAlarmDelayUtil.getStrAlarmDelay(context, ConfigLimitAlarmDelayUtil.getIntAlarmDelay(java.util.Arrays.copyOfRange(configData, beginIndex2, beginIndex2 + 2)));
		String limitType = ConfigAlarmLimitTypeUtil.getStrAlarmType(context, ConfigAlarmLimitTypeUtil.getIntAlarmType(configData[ConfigAlarmLimitTypeUtil.INDEX_ALARM_TYPE], index1));
		
		switch (index2)
		{
			case 3:
				loggerData.setHigh3TempLimit(tempLimit);
				loggerData.setHigh3TempLimitDelay(limitDelay);
				loggerData.setHigh3TempLimitType(limitType);
				break;
			case 2:
				loggerData.setHigh2TempLimit(tempLimit);
				loggerData.setHigh2TempLimitDelay(limitDelay);
				loggerData.setHigh2TempLimitType(limitType);
				break;
			case 1:
				loggerData.setHigh1TempLimit(tempLimit);
				loggerData.setHigh1TempLimitDelay(limitDelay);
				loggerData.setHigh1TempLimitType(limitType);
				break;
			case -1:
				loggerData.setLow1TempLimit(tempLimit);
				loggerData.setLow1TempLimitDelay(limitDelay);
				loggerData.setLow1TempLimitType(limitType);
				break;
			case -2:
				loggerData.setLow2TempLimit(tempLimit);
				loggerData.setLow2TempLimitDelay(limitDelay);
				loggerData.setLow2TempLimitType(limitType);
				break;
		}
	}

	/**
	 * Same decoding as setTempLimit, but formatted through getHumStr, with isHigh picking between
	 * the upper and lower humidity setters.
	 */
	private void setHumLimit(byte[] configData, LoggerStopData loggerData, String unit, int probeType, android.content.Context context, int beginIndex, int beginIndex2, int index, boolean isHigh)
	{
		String humLimit = getHumStr(probeType, ConfigAlarmLimitUtil.getDoubleAlarmLimit(java.util.Arrays.copyOfRange(configData, beginIndex, beginIndex + 2)), unit);
		String limitDelay = ConfigLimitAlarmDelayUtil.getStrAlarmDelay(context, ConfigLimitAlarmDelayUtil.getIntAlarmDelay(java.util.Arrays.copyOfRange(configData, beginIndex2, beginIndex2 + 2)));
		String limitType = ConfigAlarmLimitTypeUtil.getStrAlarmType(context, ConfigAlarmLimitTypeUtil.getIntAlarmType(configData[ConfigAlarmLimitTypeUtil.INDEX_ALARM_TYPE], index));
		if (isHigh)
		{
			loggerData.setHigh1HumLimit(humLimit);
			loggerData.setHigh1HumLimitDelay(limitDelay);
			loggerData.setHigh1HumLimitType(limitType);
		}
		else
		{
			loggerData.setLow1HumLimit(humLimit);
			loggerData.setLow1HumLimitDelay(limitDelay);
			loggerData.setLow1HumLimitType(limitType);
		}
	}
	
	/**
	 * Characters 2, 3 and 4 of byte 32's binary string switch on the timed, software and manual
	 * labels, each followed by "+". For example, with characters 2 and 4 set the text is the timed
	 * label, "+", the manual label, "+"; with none set it is empty. The stop type itself is
	 * characters 5 to 7 of byte 38.
	 */
	public void parseStopType(byte[] configData, LoggerStopData loggerData, android.content.Context context)
	{
		byte stopTypeSetByte = configData[32];
		StringBuffer setStopType = new StringBuffer();
		if (ByteUtils.parseRadix(ByteUtils.byteToBinary(stopTypeSetByte).substring(2, 3), 2) == 1)
		{
			setStopType.append(context.getString(R.string.logger_set_stop_timing));
			setStopType.append("+");
		}
		if (ByteUtils.parseRadix(ByteUtils.byteToBinary(stopTypeSetByte).substring(3, 4), 2) == 1)
		{
			setStopType.append(context.getString(R.string.logger_set_stop_software));
			setStopType.append("+");
		}
		int buttonStop = ByteUtils.parseRadix(ByteUtils.byteToBinary(stopTypeSetByte).substring(4, 5), 2);
		loggerData.setButtonStop(buttonStop == 1);
		if (buttonStop == 1)
		{
			setStopType.append(context.getString(R.string.logger_set_stop_manual));
			setStopType.append("+");
		}
		loggerData.setStopTypeSetByte(stopTypeSetByte);
		loggerData.setStopTypeSet(setStopType.toString());

		byte stopTypeByte = configData[38];
		loggerData.setStopType(ByteUtils.parseRadix(ByteUtils.byteToBinary(stopTypeByte).substring(5, 8), 2));
		loggerData.setLcdShowTime(getLcdShowTime(stopTypeByte));
	}

	
	/**
	 * Start time comes from bytes 8 to 14 and end time from bytes 18 to 24, with first data time
	 * set equal to start. Duration is the four bytes at 0x80. The steps then run in order: count,
	 * summary, the optional status block, and finally the subclass hook, so the hook sees every
	 * field set above.
	 */
	public void parseStatisticsData(byte[] statisticData, LoggerStopData loggerData, android.content.Context context)
	{
		String statisticsStart = ConfigDateUtil.getStartTimeStr(java.util.Arrays.copyOfRange(statisticData, 8, 15));
		loggerData.setStartTime(statisticsStart);
		loggerData.setEndTime(ConfigDateUtil.getStartTimeStr(java.util.Arrays.copyOfRange(statisticData, 8 + 0xa, 15 + 0xa)));
		loggerData.setFirstDataTime(statisticsStart);
		loggerData.setLoggerDuration(ConfigStartDelayUtil.getStrDuration(context, ByteUtils.bytesToInt32(java.util.Arrays.copyOfRange(statisticData, 0x80, 0x84))));
		parseStatisticsCount(statisticData, loggerData);
		parseStatisticsSummary(statisticData, loggerData);
		if (shouldParseStatusBlock())
		{
			parseStatusBlock(statisticData, loggerData, context);
		}
		afterParseStatistics(statisticData, loggerData, context);
	}

	/**
	 * The two bytes at 0x84 overwrite the four-byte count parseConfigData read from config bytes
	 * 0x46 to 0x49; the log line records both values for comparison.
	 */
	public void parseStatisticsCount(byte[] statisticData, LoggerStopData loggerData)
	{
		int startAddress = 0x84;
		int statisticsLoggerCount = ByteUtils.bytesToInt16(java.util.Arrays.copyOfRange(statisticData, startAddress, startAddress + 2));
		AppLogger.i("LoggerRecordCount", "type=" + type + ", source=statistics, configCount=" + loggerData.getLoggerCount() + ", statisticsCount=" + statisticsLoggerCount);
		loggerData.setLoggerCount(statisticsLoggerCount);
	}
	
	public boolean shouldSkipBufferedDataParse()
	{
		return false;
	}
	
	public boolean shouldAllowZeroCountDataPage()
	{
		return false;
	}
	
	public boolean shouldParseStatusBlock()
	{
		return true;
	}
	
	public void afterParseStatistics(byte[] statisticData, LoggerStopData loggerData, android.content.Context context)
	{
	}
	
	/**
	 * Entry point after the config block is read; subclasses can override it to wrap or replace
	 * parseConfigData.
	 */
	public void onConfigDataRead(byte[] configData, LoggerStopData loggerData, android.content.Context context, LoggerDevice loggerDevice)
	{
		parseConfigData(configData, loggerData, context, loggerDevice);
	}
	
	public void onStatisticsDataRead(byte[] statisticsData, LoggerStopData loggerData, android.content.Context context)
	{
		parseStatisticsData(statisticsData, loggerData, context);
	}
	
	/**
	 * Copies identity, module/PCB flags, battery and the given work status from the scanned
	 * device, then fills the live readings.
	 */
	public LoggerStopData createLoggerStopData(LoggerDevice loggerDevice, int workStatus)
	{
		LoggerStopData loggerData = new LoggerStopData();
		loggerData.setLoggerName(loggerDevice.getName());
		loggerData.setLoggerType(loggerDevice.getType());
		loggerData.setNewModule(loggerDevice.isNewModule());
		loggerData.setNewPCB(loggerDevice.isNewPCB());
		loggerData.setWorkStatus(workStatus);
		loggerData.setBattery(loggerDevice.getBattery());
		fillCurrentData(loggerDevice, loggerData);
		return loggerData;
	}
	
	/**
	 * A probe-1 error shows "NC". A second reading is filled only when the device type and probe
	 * type give more than one probe; humidity probes get "%RH" appended with no space, while other
	 * probes get the device unit.
	 */
	public void fillCurrentData(LoggerDevice loggerDevice, LoggerStopData loggerData)
	{
		if (loggerDevice.isErrorProbe1())
		{
			loggerData.setCurrentTemp("NC");
		}
		else
		{
			loggerData.setCurrentTemp(loggerDevice.getTemperature() + loggerDevice.getUnit());
		}
		
		if (LoggerTypeUtil.getDeviceProbeNum(loggerDevice.getType(), loggerDevice.getProbeType()) > 1)
		{
			if (loggerDevice.isErrorProbe2())
			{
				loggerData.setCurrentHum("NC");
			}
			else
			{
				loggerData.setCurrentHum(LoggerTypeUtil.isHumidityProbe(loggerDevice.getProbeType()) ? loggerDevice.getHumidity() + "%RH" : loggerDevice.getHumidity() + loggerDevice.getUnit());
			}
		}
	}
	
	/**
	 * The default hands all 80 bytes from INDEX_MARK_EVENT to MarkEventUtil unfiltered; the
	 * compact path filters out empty slots first.
	 */
	public void parseMarkEvent(byte[] statisticsData, LoggerStopData loggerData)
	{
		if (shouldParseCompactMarkEvent())
		{
			parseCompactMarkEvent(statisticsData, loggerData);
			return;
		}
		loggerData.setDataDetails(MarkEventUtil.getMarkEvent(java.util.Arrays.copyOfRange(statisticsData, MarkEventUtil.INDEX_MARK_EVENT, MarkEventUtil.INDEX_MARK_EVENT + 80)));
	}

	public boolean shouldParseCompactMarkEvent()
	{
		return false;
	}

	/**
	 * The area is 10 slots of 8 bytes. Slots that are all 0xFF or all 0x00 are dropped and the
	 * rest are packed in order, so if only slots 0 and 3 are filled, 16 bytes are decoded. When no
	 * slot is filled, an empty list is stored.
	 */
	public void parseCompactMarkEvent(byte[] statisticsData, LoggerStopData loggerData)
	{
		int itemCount = 10;
		int itemLength = 8;
		byte[] markEventBytes = java.util.Arrays.copyOfRange(statisticsData, MarkEventUtil.INDEX_MARK_EVENT, MarkEventUtil.INDEX_MARK_EVENT + itemCount * itemLength);
		byte[] validMarkEventBytes = new byte[markEventBytes.length];
		int validMarkEventLength = 0;
		for (int i = 0; i < itemCount; i++)
		{
			byte[] markEventItem = java.util.Arrays.copyOfRange(markEventBytes, i * itemLength, (i + 1) * itemLength);
			if (ByteUtils.bytesToHex(markEventItem).equals("FFFFFFFFFFFFFFFF") || ByteUtils.bytesToHex(markEventItem).equals("0000000000000000"))
			{
				continue;
			}
			System.arraycopy(markEventItem, 0, validMarkEventBytes, validMarkEventLength, markEventItem.length);
			validMarkEventLength += itemLength;
		}
		
		if (validMarkEventLength == 0)
		{
			loggerData.setDataDetails(new ArrayList<>());
		}
		else
		{
			loggerData.setDataDetails(MarkEventUtil.getMarkEvent(java.util.Arrays.copyOfRange(validMarkEventBytes, 0, validMarkEventLength)));
		}
	}
	
	/**
	 * Unit, protocol version and probe type are read from loggerData, so parseConfigData must
	 * already have run on it. Each statistic is a two-byte value decoded by readLimit.
	 */
	public void parseStatisticsSummary(byte[] statisticsData, LoggerStopData loggerData)
	{
		String protocolVersion = loggerData.getProtocolVersion();
		String unit = loggerData.getUnit();
		
		// 最大值、最小值、平均值与 MKT
		loggerData.setMaxTemp(getTempStr(protocolVersion, readLimit(statisticsData, ConfigAlarmLimitUtil.INDEX_TEMP_MAX), unit));
		loggerData.setMinTemp(getTempStr(protocolVersion, readLimit(statisticsData, ConfigAlarmLimitUtil.INDEX_TEMP_MIN), unit));
		loggerData.setAvgTemp(getTempStr(protocolVersion, readLimit(statisticsData, ConfigAlarmLimitUtil.INDEX_TEMP_AVG), unit));
		loggerData.setMktTemp(getTempStr(protocolVersion, readLimit(statisticsData, ConfigAlarmLimitUtil.INDEX_TEMP_MKT), unit));
		loggerData.setMktTemp2(getTempStr(protocolVersion, readLimit(statisticsData, ConfigAlarmLimitUtil.INDEX_TEMP_MKT_2), unit));
		loggerData.setMaxHum(getHumStr(loggerData.getProbeType(), readLimit(statisticsData, ConfigAlarmLimitUtil.INDEX_HUM_MAX), unit));
		loggerData.setMinHum(getHumStr(loggerData.getProbeType(), readLimit(statisticsData, ConfigAlarmLimitUtil.INDEX_HUM_MIN), unit));
		loggerData.setAvgHum(getHumStr(loggerData.getProbeType(), readLimit(statisticsData, ConfigAlarmLimitUtil.INDEX_HUM_AVG), unit));
	}
	
	/**
	 * Each limit band stores one raw status byte, a four-byte duration and a two-byte count.
	 * Humidity counts reuse the TH count formatter. In this class, mark events are parsed only at
	 * the end of this block, so they are skipped whenever shouldParseStatusBlock is false.
	 */
	public void parseStatusBlock(byte[] statisticsData, LoggerStopData loggerData, android.content.Context context)
	{
		// 超限状态
		// 超上限-3
		loggerData.setTh3Status(statisticsData[ConfigStatusUtil.INDEX_TH3]);
		loggerData.setTh3StatusDuration(ConfigStatusUtil.getStrTHStatusDuration(context, java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_TH3_DURATION, ConfigStatusUtil.INDEX_TH3_DURATION + 4)));
		loggerData.setTh3StatusCount(ConfigStatusUtil.getStrTHCount(java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_TH3_COUNT, ConfigStatusUtil.INDEX_TH3_COUNT + 2)));
		// 超上限-2
		loggerData.setTh2Status(statisticsData[ConfigStatusUtil.INDEX_TH2]);
		loggerData.setTh2StatusDuration(ConfigStatusUtil.getStrTHStatusDuration(context, java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_TH2_DURATION, ConfigStatusUtil.INDEX_TH2_DURATION + 4)));
		loggerData.setTh2StatusCount(ConfigStatusUtil.getStrTHCount(java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_TH2_COUNT, ConfigStatusUtil.INDEX_TH2_COUNT + 2)));
		// 超上限
		loggerData.setTh1Status(statisticsData[ConfigStatusUtil.INDEX_TH1]);
		loggerData.setTh1StatusDuration(ConfigStatusUtil.getStrTHStatusDuration(context, java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_TH1_DURATION, ConfigStatusUtil.INDEX_TH1_DURATION + 4)));
		loggerData.setTh1StatusCount(ConfigStatusUtil.getStrTHCount(java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_TH1_COUNT, ConfigStatusUtil.INDEX_TH1_COUNT + 2)));
		// 超下限
		loggerData.setTl1Status(statisticsData[ConfigStatusUtil.INDEX_TL1]);
		loggerData.setTl1StatusDuration(ConfigStatusUtil.getStrTLStatusDuration(context, java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_TL1_DURATION, ConfigStatusUtil.INDEX_TL1_DURATION + 4)));
		loggerData.setTl1StatusCount(ConfigStatusUtil.getStrTLCount(java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_TL1_COUNT, ConfigStatusUtil.INDEX_TL1_COUNT + 2)));
		// 超下限-2
		loggerData.setTl2Status(statisticsData[ConfigStatusUtil.INDEX_TL2]);
		loggerData.setTl2StatusDuration(ConfigStatusUtil.getStrTLStatusDuration(context, java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_TL2_DURATION, ConfigStatusUtil.INDEX_TL2_DURATION + 4)));
		loggerData.setTl2StatusCount(ConfigStatusUtil.getStrTLCount(java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_TL2_COUNT, ConfigStatusUtil.INDEX_TL2_COUNT + 2)));
		// 湿度
		loggerData.setHh1Status(statisticsData[ConfigStatusUtil.INDEX_HH1]);
		loggerData.setHh1StatusDuration(ConfigStatusUtil.getStrHHStatusDuration(context, java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_HH1_DURATION, ConfigStatusUtil.INDEX_HH1_DURATION + 4)));
		loggerData.setHh1StatusCount(ConfigStatusUtil.getStrTHCount(java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_HH1_COUNT, ConfigStatusUtil.INDEX_HH1_COUNT + 2)));
		loggerData.setHl1Status(statisticsData[ConfigStatusUtil.INDEX_HL1]);
		loggerData.setHl1StatusDuration(ConfigStatusUtil.getStrHLStatusDuration(context, java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_HL1_DURATION, ConfigStatusUtil.INDEX_HL1_DURATION + 4)));
		loggerData.setHl1StatusCount(ConfigStatusUtil.getStrTHCount(java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_HL1_COUNT, ConfigStatusUtil.INDEX_HL1_COUNT + 2)));
		// 温湿度正常时长
		loggerData.setNormalTempStatusDuration(ConfigStatusUtil.getStrNormalStatusDuration(context, java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_TEMP_NORMAL_DURATION, ConfigStatusUtil.INDEX_TEMP_NORMAL_DURATION + 4)));
		loggerData.setNormalHumStatusDuration(ConfigStatusUtil.getStrNormalStatusDuration(context, java.util.Arrays.copyOfRange(statisticsData, ConfigStatusUtil.INDEX_HUM_NORMAL_DURATION, ConfigStatusUtil.INDEX_HUM_NORMAL_DURATION + 4)));
		parseMarkEvent(statisticsData, loggerData);
	}

	/**
	 * The order of steps matters: the unit, probe type and protocol version must be set before the
	 * alarm limits are formatted, and afterParseConfig runs last. The serial is the twelve bytes
	 * 0x2 to 0xD; if they are all zero and loggerDevice is null, the string decoded from those
	 * zeros is kept.
	 */
	public void parseConfigData(byte[] configData, LoggerStopData loggerData, android.content.Context context, LoggerDevice loggerDevice)
	{
		// 序列号
		byte[] serialBytes = java.util.Arrays.copyOfRange(configData, 0x2, 0xe);
		String serialStr = ConfigSerialUtil.getSerialStr(serialBytes);
		boolean isSearchSerial = true;
		for (byte serialByte : serialBytes)
		{
			if (serialByte != 0x0)
			{
				isSearchSerial = false;
				break;
			}
		}
		if (isSearchSerial && loggerDevice != null)
		{
			// 设置中序列号为空，使用设备搜索时的序列号进行替换
			serialStr = loggerDevice.getSerial();
		}
		loggerData.setLoggerSerial(serialStr);
		// The interval is the two bytes 0x4C to 0x4D; its text goes through the overridable
		// getIntervalText.
		int intInterval = ConfigIntervalUtil.getIntInterval(java.util.Arrays.copyOfRange(configData, 0x4c, 0x4e));
		loggerData.setLoggerIntervalInt(intInterval);
		loggerData.setLoggerInterval(getIntervalText(context, intInterval));

		// 记录模式设定
		loggerData.setLoggerProperty(ByteUtils.parseRadix(ByteUtils.byteToBinary(configData[30]).substring(4, 4 + 4), 2));
		loggerData.setLogCycle(ByteUtils.parseRadix(ByteUtils.byteToBinary(configData[30]).substring(0, 0 + 1), 2) == 1);

		// 固件版本
		String programVer = ByteUtils.byteToDecimalString(configData[0x1f]);
		// Byte 0x1F is stored as an int and then shown with a dot after its first digit, so "12"
		// becomes "v1.2", "105" becomes "v1.05" and "7" stays "v7".
		loggerData.setFirmwareVersionInt(Integer.parseInt(programVer));
		if (programVer.length() > 1)
		{
			programVer = programVer.substring(0, 1) + "." + programVer.substring(1);
		}
		loggerData.setFirmwareVersion("v" + programVer);

		// 多次记录开关与按钮声音
		loggerData.setLogMulSw(ByteUtils.parseRadix(ByteUtils.byteToBinary(configData[32]).substring(1, 2), 2) == 1);
		// The multi-log flag just set is character 1 of byte 32. Button sound is read only for
		// models that support it.
		if (supportsButtonSound())
		{
			loggerData.setButtonSound(ByteUtils.parseRadix(ByteUtils.byteToBinary(getButtonSoundByte(configData)).substring(0, 0 + 1), 2) == 1);
		}
		
		// 启动方式
		parseStartType(configData, loggerData, context);
		
		// 单位
		String unit = ConfigUnitUtil.getStrUnit(ConfigUnitUtil.getIntUnit(configData[0x21]));
		loggerData.setUnit(unit);
		
		// 密码标志位
		parsePassword(configData, loggerData);
		
		// 时区标志位
		parseTimeZone(configData, loggerData);
		
		// 探头类型
		int probeType = ByteUtils.parseRadix(ByteUtils.byteToBinary(configData[35]).substring(4, 4 + 4), 2);
		// The probe type is the last four characters of byte 35's binary string; a value of 0
		// falls back to decoding byte 0x21.
		if (probeType == 0)
		{
			probeType = ConfigSerialUtil.getIntProbeType(configData[0x21]);
		}
		loggerData.setProbeType(probeType);
		
		// 温度超限报警设定
		loggerData.setAlarmTypeInt(getAlarmType(configData));
		// The no-alarm branch below compares this text against the R.string.logger_no_alarm
		// resource rather than comparing the integer.
		String alarmType = ConfigAlarmTypeUtil.getStrAlarmType(context, loggerData.getAlarmTypeInt());
		loggerData.setAlarmType(alarmType);
		
		// 停止方式
		parseStopType(configData, loggerData, context);
		
		// 记录数目
		loggerData.setLoggerCount(ByteUtils.bytesToInt32(java.util.Arrays.copyOfRange(configData, 0x46, 0x4a)));
		
		// 读取协议版本
		String protocolVersion = ByteUtils.byteToDecimalString(configData[0x94 + 0x1]);
		// The protocol version is byte 0x95 as a decimal string. It feeds getTempStr for the
		// limits and is parsed with Integer.parseInt for the alarm-sound text.
		loggerData.setProtocolVersion(protocolVersion);
		
		// 报警设定
		if (alarmType.equals(context.getString(R.string.logger_no_alarm)))
		{
			// 无警报，所有设定显示为--
			setNoAlarmLimit(loggerData, unit, probeType);
		}
		else
		{
			// 高高限、高限、低限、低低限
			setAlarmType(configData, loggerData, protocolVersion, unit, probeType, context);
		}
		
		// 行程id与行程信息
		loggerData.setTripId(ConfigSerialUtil.getSerialStr(java.util.Arrays.copyOfRange(configData, 0x10, 0x1d)).trim());
		// The trip id comes from bytes 0x10 to 0x1C and the trip information from bytes 0x98 to
		// 0xFC; both are trimmed of surrounding whitespace.
		loggerData.setTripInformation(ConfigSerialUtil.getSerialStr(java.util.Arrays.copyOfRange(configData, 0x98, 0xfd)).trim());
		
		// 报警间隔时间
		loggerData.setAlarmInterval(configData[0x74]);
		
		// 最大最小值计算方式
		loggerData.setMinMaxType(ConfigMinMaxTypeUtil.getStrMinMaxType(context, ByteUtils.parseRadix(ByteUtils.byteToBinary(configData[0x77]).substring(1, 1 + 4), 2)));

		
		// 报警声音
		loggerData.setAlarmSound(ConfigAlarmSoundUtil.getStrAlarmSound(context, configData[0x7c], Integer.parseInt(protocolVersion)));

		// 报警声音间隔
		loggerData.setAlarmSoundInterval(ConfigAlarmSoundIntervalUtil.getStrAlarmSoundInterval(context, configData[0x7d] * 5));

		// Runs after every base field is set, so a subclass can read or overwrite any of them.
		afterParseConfig(configData, loggerData, context);
	}
	
	public void afterParseConfig(byte[] configData, LoggerStopData loggerData, android.content.Context context)
	{
	}
	
	/**
	 * Decodes the two bytes at index as a limit value; it is shared by all summary statistics.
	 */
	private double readLimit(byte[] data, int index)
	{
		return ConfigAlarmLimitUtil.getDoubleAlarmLimit(java.util.Arrays.copyOfRange(data, index, index + 2));
	}
}
