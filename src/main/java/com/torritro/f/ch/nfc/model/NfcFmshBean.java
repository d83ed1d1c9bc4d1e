/*
 * Holds everything read from one NFC temperature logging tag: identifiers, logging configuration,
 * run status, limit and statistics values, and the list of logged samples. The bean computes
 * nothing from its samples. Callers fill the scalar fields through the setters and append samples
 * to the list that getDataList returns. Two derived views are offered: getTypeCode formats the
 * numeric type code as hex text, and getUnitIntForPlatform turns the unit text into 1 or 2.
 */
package com.torritro.f.ch.nfc.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 复旦微（FMSH）NFC 温度标签读出的配置、状态、统计和记录数据
 */
public class NfcFmshBean implements Serializable {

    private String sn;
    private String tagId;
    private String deviceId;
    /**
     * Kept as a number; getTypeCode renders it as upper-case hex text whenever it is asked.
     */
    private long deviceTypeCode;
    private int status;
    private String factoryStatus;
    /**
     * These ints are stored as given. Their units, and how they relate to the size of dataList,
     * are not checked, so the list may hold fewer or more samples than capacity.
     */
    private int capacity;
    private int interval;
    private int delay;
    /**
     * The limits, maxTemp, minTemp and the over-limit counts and start times are all stored
     * values. None of them is recomputed from dataList, so they can disagree with the samples if
     * they are set from different sources.
     */
    private float upperLimit;
    private float lowerLimit;
    /**
     * getUnitIntForPlatform compares this by exact string, so only the single character ℃ counts
     * as Celsius. Null, empty or any other spelling, for example "°C" written as two characters,
     * maps to 2.
     */
    private String tempUnit;
    private String timeZone;
    private String configTime;
    private String startTime;
    /**
     * Numeric forms of the start and stop times. startTime holds a text form separately and
     * nothing keeps the two in step; there is no text field for the stop time.
     */
    private long startTimeLong;
    private long stopTimeLong;
    private float maxTemp;
    private float minTemp;
    private int overUpperLimitCount;
    private int overLowerLimitCount;
    private String overUpperLimitStartTime;
    private String overLowerLimitStartTime;
    /**
     * Created once with the object and never replaced, so it is never null. Callers fill it
     * through getDataList, which hands out this same mutable list rather than a copy.
     */
    private final List<NfcFmshData> dataList = new ArrayList<>();

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(long deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFactoryStatus() {
        return factoryStatus;
    }

    public void setFactoryStatus(String factoryStatus) {
        this.factoryStatus = factoryStatus;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public float getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(float upperLimit) {
        this.upperLimit = upperLimit;
    }

    public float getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(float lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getConfigTime() {
        return configTime;
    }

    public void setConfigTime(String configTime) {
        this.configTime = configTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getStartTimeLong() {
        return startTimeLong;
    }

    public void setStartTimeLong(long startTimeLong) {
        this.startTimeLong = startTimeLong;
    }

    public long getStopTimeLong() {
        return stopTimeLong;
    }

    public void setStopTimeLong(long stopTimeLong) {
        this.stopTimeLong = stopTimeLong;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }

    public int getOverUpperLimitCount() {
        return overUpperLimitCount;
    }

    public void setOverUpperLimitCount(int overUpperLimitCount) {
        this.overUpperLimitCount = overUpperLimitCount;
    }

    public int getOverLowerLimitCount() {
        return overLowerLimitCount;
    }

    public void setOverLowerLimitCount(int overLowerLimitCount) {
        this.overLowerLimitCount = overLowerLimitCount;
    }

    public String getOverUpperLimitStartTime() {
        return overUpperLimitStartTime;
    }

    public void setOverUpperLimitStartTime(String overUpperLimitStartTime) {
        this.overUpperLimitStartTime = overUpperLimitStartTime;
    }

    public String getOverLowerLimitStartTime() {
        return overLowerLimitStartTime;
    }

    public void setOverLowerLimitStartTime(String overLowerLimitStartTime) {
        this.overLowerLimitStartTime = overLowerLimitStartTime;
    }

    /**
     * 记录数据
     */
    public List<NfcFmshData> getDataList() {
        return dataList;
    }

    /**
     * 设备类型码的十六进制文字，如 "0xC232"
     */
    public String getTypeCode() {
        // Long.toHexString reads the value as unsigned and drops leading zeros, and Locale.ROOT
        // keeps the upper-casing free of locale rules. For example, 49714 gives "0xC232", 0 gives
        // "0x0" and -1 gives "0xFFFFFFFFFFFFFFFF".
        return "0x" + Long.toHexString(deviceTypeCode).toUpperCase(Locale.ROOT);
    }

    /**
     * 平台的温度单位码：℃ 为 1，其他为 2
     */
    public Integer getUnitIntForPlatform() {
        // Returns a boxed Integer that is never null: 1 only when tempUnit is exactly "℃", and 2
        // otherwise. A null tempUnit also gives 2, since equals is called on the literal.
        return "℃".equals(tempUnit) ? 1 : 2;
    }

    /**
     * 一条记录：温度、记录时间
     */
    public static class NfcFmshData implements Serializable {

        /**
         * One logged sample. logTime and logTimestamp are independent fields, so a caller that
         * sets one must set the other itself if both are read later.
         */
        private float temp;
        /**
         * Stored and returned as set; nothing in this bean reads it.
         */
        private float filed;
        private String logTime;
        private long logTimestamp;

        public float getTemp() {
            return temp;
        }

        public void setTemp(float temp) {
            this.temp = temp;
        }

        public float getFiled() {
            return filed;
        }

        public void setFiled(float filed) {
            this.filed = filed;
        }

        public String getLogTime() {
            return logTime;
        }

        public void setLogTime(String logTime) {
            this.logTime = logTime;
        }

        public long getLogTimestamp() {
            return logTimestamp;
        }

        public void setLogTimestamp(long logTimestamp) {
            this.logTimestamp = logTimestamp;
        }
    }
}
