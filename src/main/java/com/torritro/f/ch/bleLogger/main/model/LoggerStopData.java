/*
 * Carries one logger's readings and settings as a serializable record: identity, timing, sampling
 * settings, summary temperature and humidity text, alarm limits with their status counters and
 * durations, compensation offsets, and the list of sample points. Most members are getter and
 * setter pairs that store and return a field with no checks. A small set of readers derive values
 * instead. They produce unit codes from the unit symbol, epoch values from the start and end time
 * text in timeZone, signed offset labels, bare numbers stripped from summary text, and float
 * bounds with fixed fallbacks. These readers depend on unit, timeZone and the summary strings, so
 * those fields must be filled before the readers are called.
 */
package com.torritro.f.ch.bleLogger.main.model;

import android.text.TextUtils;

import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.util.FormatCheckUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.util.List;

/**
 * Implementing Serializable lets Java serialization write the whole record, so every non-transient
 * field goes into the stream, including the dataDetails list and whatever its elements hold.
 */
public class LoggerStopData implements Serializable {
    private String loggerSerial;
    private String loggerType; //设备类型
    private String startTime; //开始记录时间
    private long deviceId; //后台分配的唯一标识
    private String tripId; //行程ID
    /**
     * The same zone is passed to DateUtils when parsing both startTime and endTime, so it must
     * match the zone in which those time strings were written.
     */
    private String timeZone; //时区
    private String tripInformation; //行程信息
    private int loggerCount; //记录点数量
    /**
     * The sampling interval is kept twice, as text here and as a number in samplingIntervalInt.
     * Each setter writes only its own field, so callers must keep the two in step.
     */
    private String samplingInterval; //采样间隔
    private int samplingIntervalInt; //采样间隔
    /**
     * Summary temperatures are stored as display text that carries the unit symbol, such as "-12.5
     * ℃". getMinTempValue, getMaxTempValue and getAvgTempValue strip the symbol held in unit, and
     * any text containing "--" is reported back as "--".
     */
    private String minTemp; //最小温度
    private String maxTemp; //最大温度
    private String avgTemp; //平均温度
    private String mktTemp; //平均温度MKT
    private String minTemp2; //最小温度2
    private String maxTemp2; //最大温度2
    private String avgTemp2; //平均温度2
    private String mktTemp2; //平均温度MKT2
    /**
     * This field is public, as are several below. Direct writes skip the setter, which has the
     * same effect because every setter here is a bare assignment.
     */
    public String minMaxType; //Min Max两个通道的显示类型
    /**
     * Humidity summaries go through getMinHumValue and getMaxHumValue, which apply the same "--"
     * check and remove the text held in unit.
     */
    private String minHum; //最小湿度
    private String maxHum; //最大湿度
    private String avgHum; //平均湿度
    private String minHum2; //最小湿度2
    private String maxHum2; //最大湿度2
    private String avgHum2; //平均湿度2
    /**
     * The numeric status and its description string are separate fields, and nothing here derives
     * one from the other.
     */
    private int workStatus; //工作状态
    private String workStatusStr; //工作状态描述
    private String loggerName;//设备名称
    /**
     * Like samplingInterval, the logger interval exists as text and as loggerIntervalInt, and the
     * two are set independently.
     */
    private String loggerInterval;//采样间隔
    private int loggerIntervalInt;//采样间隔
    private String loggerDuration;//记录时长
    /**
     * Read by getEndTimeLong. When this is null or empty, the end falls back to the current time,
     * so a record without an end time yields a different value on each call.
     */
    private String endTime;//记录结束时间
    private String syncTime;//同步时间
    private String configTime;//配置时间
    private String samplingDuration;//采样记录持续多久
    private String lastSamplingTime;//最后一次采样时间
    private String password; //CR-系列密码
    /**
     * The password text and this flag are separate fields, and setting one does not update the
     * other.
     */
    private int passwordFlag; //CR-系列是否有密码
    private String mac;
    /**
     * The unit symbol is shared by several readers. getUnitInt and getUnitIntForPlatform compare
     * it with "℃", the temperature compensation labels append it, and the value readers remove it
     * from the summary text. A null unit makes the unit-code readers throw NullPointerException,
     * and the value readers throw once they reach their unit check. The compensation labels
     * instead print a null unit as "null".
     */
    private String unit; //单位
    private String language; //显示语言
    /**
     * The firmware version is held both as a number and as text. They are set through separate
     * setters and never reconciled here.
     */
    private int firmwareVersionInt; //固件版本,以数值类型的方式
    private String firmwareVersion; //固件版本
    private int battery; //电池电量
    private int startType; //设备启动方式
    private int stopType; //设备停止方式
    /**
     * The stop setting exists as text here and as a raw byte in stopTypeSetByte. This class does
     * not derive either from the other.
     */
    private String stopTypeSet; //停止方式设置
    private byte stopTypeSetByte; //停止方式设置
    /**
     * The compensation offsets are public doubles. getCh1TempCompStr, getCh1HumCompStr and their
     * channel 2 counterparts build their labels from these numbers each time they are read.
     */
    public double ch1TempComp; //通道1的温度补偿
    private String ch1TempCompStr; //通道1的温度补偿
    public double ch1HumComp; //通道1的湿度补偿
    private String ch1HumCompStr; //通道1的湿度补偿
    public double ch2TempComp; //通道2的温度补偿
    private String ch2TempCompStr; //通道2的温度补偿
    public double ch2HumComp; //通道2的湿度补偿
    private String ch2HumCompStr; //通道2的湿度补偿
    private String firstDataTime; //数据点中的第一个数据点记录时间
    private String currentTemp; //当前快照温度
    private int storageCapacity; //存储容量
    /**
     * Starts at 0 explicitly, the same value Java gives an int field by default. storageType and
     * probeType follow the same pattern.
     */
    private int loggerProperty = 0; //属性：是否加密等属性
    public int ch2TlStatus; //通道2温度报警下限状态
    public int ch2ThStatus; //通道2温度报警上限状态

    private String ch2TempLowerLimit; //通道2温度报警下限
    private String ch2TempUpperLimit; //通道2温度报警上限
    private String ch2TempLowerLimitDelay; //通道2温度报警下限延时
    private String ch2TempUpperLimitDelay; //通道2温度报警上限延时
    private String ch2HumLowerLimit; //通道2湿度报警下限
    private String ch2HumUpperLimit; //通道2湿度报警上限
    private String ch2HumLowerLimitDelay; //通道2湿度报警下限延时
    private String ch2HumUpperLimitDelay; //通道2湿度报警上限延时
    public int ch2HlStatus; //通道2湿度下限报警状态
    public int ch2HhStatus; //通道2湿度上限报警状态

    /**
     * Seven alarm levels each have a status, a count and a duration below, plus a limit, a
     * condition and a delay further down. The levels are low 1, low 2, high 1, high 2 and high 3
     * for temperature, and low 1 and high 1 for humidity. All of these values are stored as given
     * and are never compared or computed in this class.
     */
    private int tl1Status; //温度报警下限1状态
    private int tl2Status; //温度报警下限2状态
    private int th1Status; //温度报警上限1状态
    private int th2Status; //温度报警上限2状态
    private int th3Status; //温度报警上限3状态
    private int hl1Status; //湿度报警下限1状态
    private int hh1Status; //湿度报警上限1状态

    private int tl1StatusCount; //温度报警下限1状态次数
    private int th1StatusCount; //温度报警上限1状态次数
    private int tl2StatusCount; //温度报警下限2状态次数
    private int th2StatusCount; //温度报警上限2状态次数
    private int th3StatusCount; //温度报警上限3状态次数
    private int hl1StatusCount;
    private int hh1StatusCount;

    private String tl1StatusDuration; //温度报警下限1状态时长
    private String th1StatusDuration; //温度报警上限1状态时长
    private String tl2StatusDuration; //温度报警下限2状态时长
    private String th2StatusDuration; //温度报警上限2状态时长
    private String th3StatusDuration; //温度报警上限3状态时长
    private String hl1StatusDuration; //湿度报警下限1状态时长
    private String hh1StatusDuration; //湿度报警上限1状态时长
    private String normalTempStatusDuration; //温度通道正常工作时长
    private String normalHumStatusDuration; //湿度通道正常工作时长

    private int storageType = 0; //存储方式
    /**
     * samplingCount and loggerCount are independent fields, and neither is tied to the size of
     * dataDetails. Nothing here updates one from another.
     */
    private int samplingCount; //采样点数
    /**
     * Holds the caller's list itself: setDataDetails stores the reference and getDataDetails
     * returns it. Changes made through any holder of that list therefore show up here too.
     */
    private List<DataDetail> dataDetails; //采样数据点
    private String protocolVersion; //蓝牙通信协议版本
    private int probeType = 0; //探头类型

    //adc补偿值
    public String h1;
    public String h2;
    public String h3;
    public String h4;
    public String h1Delay;
    public String h2Delay;
    public String h3Delay;
    public String h4Delay;

    /**
     * These settings are public fields with plain accessors, so reading or writing them either way
     * has the same effect.
     */
    public int lcdShowTime; //LCD显示时间
    private int ledFlashing; //LED报警是否闪烁
    public boolean buttonStop; //是否支持按键停止
    public boolean buttonSound; //是否支持按键屏蔽声音
    public String alarmSound; //报警声音设置
    public String alarmSoundInterval; //声音间隔
    private String currentTemp2; //当前快照温度2
    private String currentHum; //当前快照湿度
    private String currentHum2; //当前快照湿度2

    private boolean buttonPress;
    private boolean newPCB; //PCB版本
    private boolean logMulSw; //日志记录模式：单一模式或多组日志模式
    /**
     * The start delay, like the intervals, exists as a number and as text that are set separately
     * and not synchronised here.
     */
    private int startDelayInt;//延时启动时间
    private String startDelay;//延时启动时间
    private int customType;
    private boolean logCycle; //是否循环记录

    public int getLoggerIntervalInt() {
        return loggerIntervalInt;
    }

    public void setLoggerIntervalInt(int loggerIntervalInt) {
        this.loggerIntervalInt = loggerIntervalInt;
    }

    public String getAlarmSoundInterval() {
        return alarmSoundInterval;
    }

    public void setAlarmSoundInterval(String alarmSoundInterval) {
        this.alarmSoundInterval = alarmSoundInterval;
    }

    public int getAlarmInterval() {
        return alarmInterval;
    }

    public void setAlarmInterval(int alarmInterval) {
        this.alarmInterval = alarmInterval;
    }

    /**
     * Declared after its accessors, which Java allows because field order does not affect access.
     * Being public, it can also be assigned directly without setAlarmInterval.
     */
    public int alarmInterval;

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    /**
     * Text form of the alarm type. The numeric form lives in alarmTypeInt below, and the two are
     * set independently.
     */
    private String alarmType;

    public int getAlarmTypeInt() {
        return alarmTypeInt;
    }

    public void setAlarmTypeInt(int alarmTypeInt) {
        this.alarmTypeInt = alarmTypeInt;
    }

    private int alarmTypeInt;

    public int getStartDelayInt() {
        return startDelayInt;
    }

    public void setStartDelayInt(int startDelayInt) {
        this.startDelayInt = startDelayInt;
    }

    public String getStartDelay() {
        return startDelay;
    }

    public void setStartDelay(String startDelay) {
        this.startDelay = startDelay;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public boolean isLogCycle() {
        return logCycle;
    }

    public void setLogCycle(boolean logCycle) {
        this.logCycle = logCycle;
    }

    public String getLow1TempLimitType() {
        return low1TempLimitType;
    }

    public void setLow1TempLimitType(String low1TempLimitType) {
        this.low1TempLimitType = low1TempLimitType;
    }

    public String getHigh1TempLimitType() {
        return high1TempLimitType;
    }

    public void setHigh1TempLimitType(String high1TempLimitType) {
        this.high1TempLimitType = high1TempLimitType;
    }

    public String getLow2TempLimitType() {
        return low2TempLimitType;
    }

    public void setLow2TempLimitType(String low2TempLimitType) {
        this.low2TempLimitType = low2TempLimitType;
    }

    public String getHigh2TempLimitType() {
        return high2TempLimitType;
    }

    public void setHigh2TempLimitType(String high2TempLimitType) {
        this.high2TempLimitType = high2TempLimitType;
    }

    public String getHigh3TempLimitType() {
        return high3TempLimitType;
    }

    public void setHigh3TempLimitType(String high3TempLimitType) {
        this.high3TempLimitType = high3TempLimitType;
    }

    public String getLow1HumLimitType() {
        return low1HumLimitType;
    }

    public void setLow1HumLimitType(String low1HumLimitType) {
        this.low1HumLimitType = low1HumLimitType;
    }

    public String getHigh1HumLimitType() {
        return high1HumLimitType;
    }

    public void setHigh1HumLimitType(String high1HumLimitType) {
        this.high1HumLimitType = high1HumLimitType;
    }

    public String getLow1TempLimitDelay() {
        return low1TempLimitDelay;
    }

    public void setLow1TempLimitDelay(String low1TempLimitDelay) {
        this.low1TempLimitDelay = low1TempLimitDelay;
    }

    public String getHigh1TempLimitDelay() {
        return high1TempLimitDelay;
    }

    public void setHigh1TempLimitDelay(String high1TempLimitDelay) {
        this.high1TempLimitDelay = high1TempLimitDelay;
    }

    public String getLow2TempLimitDelay() {
        return low2TempLimitDelay;
    }

    public void setLow2TempLimitDelay(String low2TempLimitDelay) {
        this.low2TempLimitDelay = low2TempLimitDelay;
    }

    public String getHigh2TempLimitDelay() {
        return high2TempLimitDelay;
    }

    public void setHigh2TempLimitDelay(String high2TempLimitDelay) {
        this.high2TempLimitDelay = high2TempLimitDelay;
    }

    public String getHigh3TempLimitDelay() {
        return high3TempLimitDelay;
    }

    public void setHigh3TempLimitDelay(String high3TempLimitDelay) {
        this.high3TempLimitDelay = high3TempLimitDelay;
    }

    public String getLow1HumLimitDelay() {
        return low1HumLimitDelay;
    }

    public void setLow1HumLimitDelay(String low1HumLimitDelay) {
        this.low1HumLimitDelay = low1HumLimitDelay;
    }

    public String getHigh1HumLimitDelay() {
        return high1HumLimitDelay;
    }

    public void setHigh1HumLimitDelay(String high1HumLimitDelay) {
        this.high1HumLimitDelay = high1HumLimitDelay;
    }

    /**
     * Limits, alarm conditions and delays are kept as raw strings, so any numeric parsing or
     * validation is left to callers.
     */
    private String low1TempLimit; //温度下限1
    private String high1TempLimit; //温度上限1
    private String low2TempLimit; //温度下限2
    private String high2TempLimit; //温度上限2
    private String high3TempLimit; //温度上限3
    private String low1HumLimit; //湿度下限1
    private String high1HumLimit; //湿度上限1

    private String low1TempLimitType; //温度低于下限1报警条件
    private String high1TempLimitType; //温度高于上限1报警条件
    private String low2TempLimitType; //温度低于下限2报警条件
    private String high2TempLimitType; //温度高于上限2报警条件
    private String high3TempLimitType; //温度高于上限3报警条件
    private String low1HumLimitType; //湿度低于下限1报警条件
    private String high1HumLimitType; //湿度高于上限1报警条件

    private String low1TempLimitDelay; //温度低于下限1报警延时
    private String high1TempLimitDelay; //温度高于上限1报警延时
    private String low2TempLimitDelay; //温度低于下限2报警延时
    private String high2TempLimitDelay; //温度高于上限2报警延时
    private String high3TempLimitDelay; //温度高于上限3报警延时
    private String low1HumLimitDelay; //湿度低于下限1报警延时
    private String high1HumLimitDelay; //湿度高于上限1报警延时

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    private String dataType; //数据通道信息

    public boolean isNewModule() {
        return newModule;
    }

    public void setNewModule(boolean newModule) {
        this.newModule = newModule;
    }

    private boolean newModule;

    public boolean isLogMulSw() {
        return logMulSw;
    }

    public void setLogMulSw(boolean logMulSw) {
        this.logMulSw = logMulSw;
    }

    public boolean isNewPCB() {
        return newPCB;
    }

    public void setNewPCB(boolean newPCB) {
        this.newPCB = newPCB;
    }

    /**
     * The h1 to h4 values and their delays are public strings with matching accessors. This class
     * stores them as given and does not interpret them.
     */
    public String getH1() {
        return h1;
    }

    public void setH1(String h1) {
        this.h1 = h1;
    }

    public String getH2() {
        return h2;
    }

    public void setH2(String h2) {
        this.h2 = h2;
    }

    public String getH3() {
        return h3;
    }

    public void setH3(String h3) {
        this.h3 = h3;
    }

    public String getH4() {
        return h4;
    }

    public void setH4(String h4) {
        this.h4 = h4;
    }

    public String getH1Delay() {
        return h1Delay;
    }

    public void setH1Delay(String h1Delay) {
        this.h1Delay = h1Delay;
    }

    public String getH2Delay() {
        return h2Delay;
    }

    public void setH2Delay(String h2Delay) {
        this.h2Delay = h2Delay;
    }

    public String getH3Delay() {
        return h3Delay;
    }

    public void setH3Delay(String h3Delay) {
        this.h3Delay = h3Delay;
    }

    public String getH4Delay() {
        return h4Delay;
    }

    public void setH4Delay(String h4Delay) {
        this.h4Delay = h4Delay;
    }

    public boolean isButtonPress() {
        return buttonPress;
    }

    public void setButtonPress(boolean buttonPress) {
        this.buttonPress = buttonPress;
    }

    //单位(0:℃   1:℉)
    public int getUnitInt() {
        int units;
        if (unit.equals("℃")) {
            units = 0;
        } else {
            units = 1;
        }

        return units;
    }

    /**
     * Uses the same comparison as getUnitInt but shifted by one: "℃" gives 1 and any other
     * non-null unit gives 2. The two codes therefore differ for the same unit and must not be
     * swapped when passed on.
     */
    public int getUnitIntForPlatform() {
        int units;
        if (unit.equals("℃")) {
            units = 1;
        } else {
            units = 2;
        }

        return units;
    }

    public String getNormalTempStatusDuration() {
        return normalTempStatusDuration;
    }

    public void setNormalTempStatusDuration(String normalTempStatusDuration) {
        this.normalTempStatusDuration = normalTempStatusDuration;
    }

    public String getNormalHumStatusDuration() {
        return normalHumStatusDuration;
    }

    public void setNormalHumStatusDuration(String normalHumStatusDuration) {
        this.normalHumStatusDuration = normalHumStatusDuration;
    }

    public int getLedFlashing() {
        return ledFlashing;
    }

    public void setLedFlashing(int ledFlashing) {
        this.ledFlashing = ledFlashing;
    }

    public boolean isButtonStop() {
        return buttonStop;
    }

    public void setButtonStop(boolean buttonStop) {
        this.buttonStop = buttonStop;
    }

    public boolean isButtonSound() {
        return buttonSound;
    }

    public void setButtonSound(boolean buttonSound) {
        this.buttonSound = buttonSound;
    }

    public String getAlarmSound() {
        return alarmSound;
    }

    public void setAlarmSound(String alarmSound) {
        this.alarmSound = alarmSound;
    }

    public String getTripInformation() {
        return tripInformation;
    }

    public void setTripInformation(String tripInformation) {
        this.tripInformation = tripInformation;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getTl1Status() {
        return tl1Status;
    }

    public void setTl1Status(int tl1Status) {
        this.tl1Status = tl1Status;
    }

    public int getTl2Status() {
        return tl2Status;
    }

    public void setTl2Status(int tl2Status) {
        this.tl2Status = tl2Status;
    }

    public int getTh1Status() {
        return th1Status;
    }

    public void setTh1Status(int th1Status) {
        this.th1Status = th1Status;
    }

    public int getTh2Status() {
        return th2Status;
    }

    public void setTh2Status(int th2Status) {
        this.th2Status = th2Status;
    }

    public int getTh3Status() {
        return th3Status;
    }

    public void setTh3Status(int th3Status) {
        this.th3Status = th3Status;
    }

    public int getHl1Status() {
        return hl1Status;
    }

    public void setHl1Status(int hl1Status) {
        this.hl1Status = hl1Status;
    }

    public int getHh1Status() {
        return hh1Status;
    }

    public void setHh1Status(int hh1Status) {
        this.hh1Status = hh1Status;
    }

    public int getTl1StatusCount() {
        return tl1StatusCount;
    }

    public void setTl1StatusCount(int tl1StatusCount) {
        this.tl1StatusCount = tl1StatusCount;
    }

    public int getTh1StatusCount() {
        return th1StatusCount;
    }

    public void setTh1StatusCount(int th1StatusCount) {
        this.th1StatusCount = th1StatusCount;
    }

    public int getTl2StatusCount() {
        return tl2StatusCount;
    }

    public void setTl2StatusCount(int tl2StatusCount) {
        this.tl2StatusCount = tl2StatusCount;
    }

    public int getTh2StatusCount() {
        return th2StatusCount;
    }

    public void setTh2StatusCount(int th2StatusCount) {
        this.th2StatusCount = th2StatusCount;
    }

    public int getTh3StatusCount() {
        return th3StatusCount;
    }

    public void setTh3StatusCount(int th3StatusCount) {
        this.th3StatusCount = th3StatusCount;
    }

    public int getHl1StatusCount() {
        return hl1StatusCount;
    }

    public void setHl1StatusCount(int hl1StatusCount) {
        this.hl1StatusCount = hl1StatusCount;
    }

    public int getHh1StatusCount() {
        return hh1StatusCount;
    }

    public void setHh1StatusCount(int hh1StatusCount) {
        this.hh1StatusCount = hh1StatusCount;
    }

    public String getTl1StatusDuration() {
        return tl1StatusDuration;
    }

    public void setTl1StatusDuration(String tl1StatusDuration) {
        this.tl1StatusDuration = tl1StatusDuration;
    }

    public String getTh1StatusDuration() {
        return th1StatusDuration;
    }

    public void setTh1StatusDuration(String th1StatusDuration) {
        this.th1StatusDuration = th1StatusDuration;
    }

    public String getTl2StatusDuration() {
        return tl2StatusDuration;
    }

    public void setTl2StatusDuration(String tl2StatusDuration) {
        this.tl2StatusDuration = tl2StatusDuration;
    }

    public String getTh2StatusDuration() {
        return th2StatusDuration;
    }

    public void setTh2StatusDuration(String th2StatusDuration) {
        this.th2StatusDuration = th2StatusDuration;
    }

    public String getTh3StatusDuration() {
        return th3StatusDuration;
    }

    public void setTh3StatusDuration(String th3StatusDuration) {
        this.th3StatusDuration = th3StatusDuration;
    }

    public String getHl1StatusDuration() {
        return hl1StatusDuration;
    }

    public void setHl1StatusDuration(String hl1StatusDuration) {
        this.hl1StatusDuration = hl1StatusDuration;
    }

    public String getHh1StatusDuration() {
        return hh1StatusDuration;
    }

    public void setHh1StatusDuration(String hh1StatusDuration) {
        this.hh1StatusDuration = hh1StatusDuration;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTripId() {
        return tripId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public String getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public String getCurrentTemp2() {
        return currentTemp2;
    }

    public void setCurrentTemp2(String currentTemp2) {
        this.currentTemp2 = currentTemp2;
    }

    public String getCurrentHum() {
        return currentHum;
    }

    public void setCurrentHum(String currentHum) {
        this.currentHum = currentHum;
    }

    public String getCurrentHum2() {
        return currentHum2;
    }

    public void setCurrentHum2(String currentHum2) {
        this.currentHum2 = currentHum2;
    }

    public String getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(String currentTemp) {
        this.currentTemp = currentTemp;
    }

    public String getFirstDataTime() {
        return firstDataTime;
    }

    public void setFirstDataTime(String firstDataTime) {
        this.firstDataTime = firstDataTime;
    }

    /**
     * Parses startTime with the pattern "yyyy-MM-dd HH:mm:ss" in timeZone through
     * DateUtils.stringToLong. Unlike getEndTimeLong there is no fallback for a missing value, so
     * startTime must already hold text in that pattern.
     */
    public long getStartTimeLong() {
        long timeLong = 0;
        try {
            timeLong = DateUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm:ss", timeZone);
        } catch (ParseException e) {
            // The checked ParseException is rethrown unchecked, so a malformed start time reaches
            // the caller as a RuntimeException. The 0 assigned above is never returned on that
            // path.
            throw new RuntimeException(e);
        }
        return timeLong;
    }

    public long getEndTimeLong() {
        // The default is the current wall-clock time in whole seconds; for example, 12,345 ms
        // becomes 12. It is kept only when endTime is null or empty.
        long timeLong = System.currentTimeMillis() / 1000;
        // TextUtils.isEmpty treats both null and "" as empty, so only a non-empty endTime is
        // parsed, with the same pattern and zone as the start time.
        if (!TextUtils.isEmpty(endTime)) {
            try {
                timeLong = DateUtils.stringToLong(endTime, "yyyy-MM-dd HH:mm:ss", timeZone);
            } catch (ParseException e) {
                // A non-empty but malformed endTime throws instead of falling back to the current
                // time.
                throw new RuntimeException(e);
            }
        }
        return timeLong;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getLoggerSerial() {
        return loggerSerial;
    }

    public void setLoggerSerial(String loggerSerial) {
        this.loggerSerial = loggerSerial;
    }

    public String getLoggerName() {
        return loggerName;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public String getLoggerInterval() {
        return loggerInterval;
    }

    public void setLoggerInterval(String loggerInterval) {
        this.loggerInterval = loggerInterval;
    }

    public String getLoggerDuration() {
        return loggerDuration;
    }

    public void setLoggerDuration(String loggerDuration) {
        this.loggerDuration = loggerDuration;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSamplingDuration() {
        return samplingDuration;
    }

    public void setSamplingDuration(String samplingDuration) {
        this.samplingDuration = samplingDuration;
    }

    public String getLastSamplingTime() {
        return lastSamplingTime;
    }

    public void setLastSamplingTime(String lastSamplingTime) {
        this.lastSamplingTime = lastSamplingTime;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(int passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getFirmwareVersionInt() {
        return firmwareVersionInt;
    }

    public void setFirmwareVersionInt(int firmwareVersionInt) {
        this.firmwareVersionInt = firmwareVersionInt;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getConfigTime() {
        return configTime;
    }

    public void setConfigTime(String configTime) {
        this.configTime = configTime;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public int getStopType() {
        return stopType;
    }

    public void setStopType(int stopType) {
        this.stopType = stopType;
    }

    public int getStorageCapacity() {
        return storageCapacity;
    }

    public void setStorageCapacity(int storageCapacity) {
        this.storageCapacity = storageCapacity;
    }

    public int getLoggerProperty() {
        return loggerProperty;
    }

    public void setLoggerProperty(int loggerProperty) {
        this.loggerProperty = loggerProperty;
    }

    public String getLoggerType() {
        return loggerType;
    }

    public void setLoggerType(String loggerType) {
        this.loggerType = loggerType;
    }

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public double getCh1TempComp() {
        return ch1TempComp;
    }

    public void setCh1TempComp(double ch1TempComp) {
        this.ch1TempComp = ch1TempComp;
    }

    /**
     * Builds the label from ch1TempComp and unit on every call, adding an explicit plus sign for
     * zero and positive offsets. For example, 0.5 with "℃" gives "+0.5 ℃" and -1.2 gives "-1.2 ℃".
     * Double-to-text conversion keeps a trailing ".0", so 2 gives "+2.0 ℃".
     */
    public String getCh1TempCompStr() {
        if (ch1TempComp >= 0) {
            return "+" + ch1TempComp + " " + unit;
        } else {
            return ch1TempComp + " " + unit;
        }
    }

    public void setCh1TempCompStr(String ch1TempCompStr) {
        this.ch1TempCompStr = ch1TempCompStr;
    }

    public double getCh1HumComp() {
        return ch1HumComp;
    }

    public void setCh1HumComp(double ch1HumComp) {
        this.ch1HumComp = ch1HumComp;
    }

    /**
     * Uses the same sign rule as the temperature label but with a fixed " %RH" suffix: 3.0 gives
     * "+3.0 %RH" and -0.5 gives "-0.5 %RH".
     */
    public String getCh1HumCompStr() {
        if (ch1HumComp >= 0) {
            return "+" + ch1HumComp + " %RH";
        } else {
            return ch1HumComp + " %RH";
        }
    }

    public void setCh1HumCompStr(String ch1HumCompStr) {
        this.ch1HumCompStr = ch1HumCompStr;
    }

    public double getCh2TempComp() {
        return ch2TempComp;
    }

    public void setCh2TempComp(double ch2TempComp) {
        this.ch2TempComp = ch2TempComp;
    }

    /**
     * Rebuilds the text from ch2TempComp and unit and also stores it in ch2TempCompStr. Any text
     * passed to setCh2TempCompStr is therefore replaced on the next read.
     */
    public String getCh2TempCompStr() {
        if (ch2TempComp >= 0) {
            ch2TempCompStr = "+" + ch2TempComp + " " + unit;
        } else {
            ch2TempCompStr = ch2TempComp + " " + unit;
        }
        return ch2TempCompStr;
    }

    public void setCh2TempCompStr(String ch2TempCompStr) {
        this.ch2TempCompStr = ch2TempCompStr;
    }

    public double getCh2HumComp() {
        return ch2HumComp;
    }

    public void setCh2HumComp(double ch2HumComp) {
        this.ch2HumComp = ch2HumComp;
    }

    /**
     * Stores the rebuilt humidity label in ch2HumCompStr as well as returning it. 0.0 counts as
     * non-negative and gives "+0.0 %RH".
     */
    public String getCh2HumCompStr() {
        if (ch2HumComp >= 0) {
            ch2HumCompStr = "+" + ch2HumComp + " %RH";
        } else {
            ch2HumCompStr = ch2HumComp + " %RH";
        }
        return ch2HumCompStr;
    }

    public void setCh2HumCompStr(String ch2HumCompStr) {
        this.ch2HumCompStr = ch2HumCompStr;
    }

    public String getMktTemp() {
        return mktTemp;
    }

    public void setMktTemp(String mktTemp) {
        this.mktTemp = mktTemp;
    }

    public String getMktTemp2() {
        return mktTemp2;
    }

    public void setMktTemp2(String mktTemp2) {
        this.mktTemp2 = mktTemp2;
    }

    /**
     * Turns the minimum temperature text into a float. The value comes from getMinTempValue, so
     * "-12.5 ℃" with unit "℃" becomes -12.5.
     */
    public float getMinTempFloat() {
        // Kept when FormatCheckUtil.isNumber does not accept the stripped text, which is what
        // getMinTempValue returns for "--" or for text without the unit symbol. The method then
        // reports -400 rather than failing.
        float riskTempFloat = -400;
        if (FormatCheckUtil.isNumber(getMinTempValue())) {
            riskTempFloat = Float.parseFloat(getMinTempValue());
        }
        return riskTempFloat;
    }

    /**
     * Mirrors getMinTempFloat for the maximum, with 400 as the fallback. An unreadable pair of
     * summaries therefore comes out as the range -400 to 400 rather than throwing.
     */
    public float getMaxTempFloat() {
        float riskTempFloat = 400;
        if (FormatCheckUtil.isNumber(getMaxTempValue())) {
            riskTempFloat = Float.parseFloat(getMaxTempValue());
        }
        return riskTempFloat;
    }


    public int getSamplingCount() {
        return samplingCount;
    }

    public void setSamplingCount(int samplingCount) {
        this.samplingCount = samplingCount;
    }

    public List<DataDetail> getDataDetails() {
        return dataDetails;
    }

    public void setDataDetails(List<DataDetail> dataDetails) {
        this.dataDetails = dataDetails;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getProbeType() {
        return probeType;
    }

    public void setProbeType(int probeType) {
        this.probeType = probeType;
    }

    public int getLcdShowTime() {
        return lcdShowTime;
    }

    public void setLcdShowTime(int lcdShowTime) {
        this.lcdShowTime = lcdShowTime;
    }

    /**
     * The stop setting in raw byte form, set and read independently of the text in stopTypeSet.
     */
    public byte getStopTypeSetByte() {
        return stopTypeSetByte;
    }

    public void setStopTypeSetByte(byte stopTypeSetByte) {
        this.stopTypeSetByte = stopTypeSetByte;
    }

    public String getStopTypeSet() {
        return stopTypeSet;
    }

    public void setStopTypeSet(String stopTypeSet) {
        this.stopTypeSet = stopTypeSet;
    }

    public String getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(String minTemp) {
        this.minTemp = minTemp;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
    }

    public String getAvgTemp() {
        return avgTemp;
    }

    public void setAvgTemp(String avgTemp) {
        this.avgTemp = avgTemp;
    }

    public String getMinTemp2() {
        return minTemp2;
    }

    public void setMinTemp2(String minTemp2) {
        this.minTemp2 = minTemp2;
    }

    public String getMaxTemp2() {
        return maxTemp2;
    }

    public void setMaxTemp2(String maxTemp2) {
        this.maxTemp2 = maxTemp2;
    }

    public String getAvgTemp2() {
        return avgTemp2;
    }

    public void setAvgTemp2(String avgTemp2) {
        this.avgTemp2 = avgTemp2;
    }

    public String getMinHum() {
        return minHum;
    }

    public void setMinHum(String minHum) {
        this.minHum = minHum;
    }

    public String getMaxHum() {
        return maxHum;
    }

    public void setMaxHum(String maxHum) {
        this.maxHum = maxHum;
    }

    public String getAvgHum() {
        return avgHum;
    }

    public void setAvgHum(String avgHum) {
        this.avgHum = avgHum;
    }

    public String getMinHum2() {
        return minHum2;
    }

    public void setMinHum2(String minHum2) {
        this.minHum2 = minHum2;
    }

    public String getMaxHum2() {
        return maxHum2;
    }

    public void setMaxHum2(String maxHum2) {
        this.maxHum2 = maxHum2;
    }

    public String getAvgHum2() {
        return avgHum2;
    }

    public void setAvgHum2(String avgHum2) {
        this.avgHum2 = avgHum2;
    }

    public String getMinMaxType() {
        return minMaxType;
    }

    public void setMinMaxType(String minMaxType) {
        this.minMaxType = minMaxType;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getWorkStatusStr() {
        return workStatusStr;
    }

    public void setWorkStatusStr(String workStatusStr) {
        this.workStatusStr = workStatusStr;
    }

    public int getLoggerCount() {
        return loggerCount;
    }

    public void setLoggerCount(int loggerCount) {
        this.loggerCount = loggerCount;
    }

    public String getSamplingInterval() {
        return samplingInterval;
    }

    public void setSamplingInterval(String samplingInterval) {
        this.samplingInterval = samplingInterval;
    }

    public int getSamplingIntervalInt() {
        return samplingIntervalInt;
    }

    public void setSamplingIntervalInt(int samplingIntervalInt) {
        this.samplingIntervalInt = samplingIntervalInt;
    }

    public String getLow1TempLimit() {
        return low1TempLimit;
    }

    public void setLow1TempLimit(String low1TempLimit) {
        this.low1TempLimit = low1TempLimit;
    }

    public String getLow2TempLimit() {
        return low2TempLimit;
    }

    public void setLow2TempLimit(String low2TempLimit) {
        this.low2TempLimit = low2TempLimit;
    }

    public String getHigh1TempLimit() {
        return high1TempLimit;
    }

    public void setHigh1TempLimit(String high1TempLimit) {
        this.high1TempLimit = high1TempLimit;
    }

    public String getHigh2TempLimit() {
        return high2TempLimit;
    }

    public void setHigh2TempLimit(String high2TempLimit) {
        this.high2TempLimit = high2TempLimit;
    }

    public String getHigh3TempLimit() {
        return high3TempLimit;
    }

    public void setHigh3TempLimit(String high3TempLimit) {
        this.high3TempLimit = high3TempLimit;
    }

    public String getLow1HumLimit() {
        return low1HumLimit;
    }

    public void setLow1HumLimit(String low1HumLimit) {
        this.low1HumLimit = low1HumLimit;
    }

    public String getHigh1HumLimit() {
        return high1HumLimit;
    }

    public void setHigh1HumLimit(String high1HumLimit) {
        this.high1HumLimit = high1HumLimit;
    }

    /**
     * Returns "--" when avgTemp contains it, the number with the unit symbol removed and trimmed
     * when avgTemp contains unit, and "" otherwise. For example, "23.4 ℃" with unit "℃" gives
     * "23.4". avgTemp must be non-null.
     */
    public String getAvgTempValue() {
        String value = "";
        // The "--" check runs first, so text holding both the placeholder and the unit still
        // yields "--".
        if (avgTemp.contains("--")) {
            value = "--";
        } else if (avgTemp.contains(unit)) {
            value = avgTemp.replace(unit, "").trim();
        }
        return value;
    }

    /**
     * Applies the same three-way rule to minTemp. getMinTempFloat depends on this result, so a
     * change to the returned format also changes when its -400 fallback is used.
     */
    public String getMinTempValue() {
        String value = "";
        if (minTemp.contains("--")) {
            value = "--";
        } else if (minTemp.contains(unit)) {
            value = minTemp.replace(unit, "").trim();
        }
        return value;
    }

    /**
     * Applies the same rule to maxTemp, feeding getMaxTempFloat and its 400 fallback.
     */
    public String getMaxTempValue() {
        String value = "";
        if (maxTemp.contains("--")) {
            value = "--";
        } else if (maxTemp.contains(unit)) {
            value = maxTemp.replace(unit, "").trim();
        }
        return value;
    }

    /**
     * Applies the temperature rule to minHum, removing whatever text unit holds. Humidity text
     * that contains neither "--" nor that text gives "".
     */
    public String getMinHumValue() {

        String value = "";
        if (minHum.contains("--")) {
            value = "--";
        } else if (minHum.contains(unit)) {
            value = minHum.replace(unit, "").trim();
        }
        return value;
    }

    /**
     * Applies the same rule to maxHum. String.replace removes every occurrence of the unit text,
     * not only a trailing one.
     */
    public String getMaxHumValue() {
        String value = "";
        if (maxHum.contains("--")) {
            value = "--";
        } else if (maxHum.contains(unit)) {
            value = maxHum.replace(unit, "").trim();
        }
        return value;
    }


    /**
     * Channel 2 limits and delays are stored as strings exactly as set, with no parsing or range
     * check in this class.
     */
    public String getCh2HumLowerLimit() {
        return ch2HumLowerLimit;
    }

    public void setCh2HumLowerLimit(String ch2HumLowerLimit) {
        this.ch2HumLowerLimit = ch2HumLowerLimit;
    }

    public String getCh2HumUpperLimit() {
        return ch2HumUpperLimit;
    }

    public void setCh2HumUpperLimit(String ch2HumUpperLimit) {
        this.ch2HumUpperLimit = ch2HumUpperLimit;
    }

    /**
     * The channel 2 status flags are public ints, so these accessors and direct field access are
     * interchangeable.
     */
    public int getCh2HlStatus() {
        return ch2HlStatus;
    }

    public void setCh2HlStatus(int ch2HlStatus) {
        this.ch2HlStatus = ch2HlStatus;
    }

    public int getCh2HhStatus() {
        return ch2HhStatus;
    }

    public void setCh2HhStatus(int ch2HhStatus) {
        this.ch2HhStatus = ch2HhStatus;
    }

    public String getCh2HumLowerLimitDelay() {
        return ch2HumLowerLimitDelay;
    }

    public void setCh2HumLowerLimitDelay(String ch2HumLowerLimitDelay) {
        this.ch2HumLowerLimitDelay = ch2HumLowerLimitDelay;
    }

    public String getCh2HumUpperLimitDelay() {
        return ch2HumUpperLimitDelay;
    }

    public void setCh2HumUpperLimitDelay(String ch2HumUpperLimitDelay) {
        this.ch2HumUpperLimitDelay = ch2HumUpperLimitDelay;
    }

    public String getCh2TempLowerLimitDelay() {
        return ch2TempLowerLimitDelay;
    }

    public void setCh2TempLowerLimitDelay(String ch2TempLowerLimitDelay) {
        this.ch2TempLowerLimitDelay = ch2TempLowerLimitDelay;
    }

    public String getCh2TempUpperLimitDelay() {
        return ch2TempUpperLimitDelay;
    }

    public void setCh2TempUpperLimitDelay(String ch2TempUpperLimitDelay) {
        this.ch2TempUpperLimitDelay = ch2TempUpperLimitDelay;
    }

    public String getCh2TempLowerLimit() {
        return ch2TempLowerLimit;
    }

    public void setCh2TempLowerLimit(String ch2TempLowerLimit) {
        this.ch2TempLowerLimit = ch2TempLowerLimit;
    }

    public String getCh2TempUpperLimit() {
        return ch2TempUpperLimit;
    }

    public void setCh2TempUpperLimit(String ch2TempUpperLimit) {
        this.ch2TempUpperLimit = ch2TempUpperLimit;
    }

    public int getCh2TlStatus() {
        return ch2TlStatus;
    }

    public void setCh2TlStatus(int ch2TlStatus) {
        this.ch2TlStatus = ch2TlStatus;
    }

    public int getCh2ThStatus() {
        return ch2ThStatus;
    }

    public void setCh2ThStatus(int ch2ThStatus) {
        this.ch2ThStatus = ch2ThStatus;
    }
}
