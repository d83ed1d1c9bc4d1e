/*
 * Mutable, serializable snapshot of one Bluetooth logger: scan data (name, MAC, signal, battery),
 * configuration and run state, alarm and probe-error flags, and the current readings. Every field
 * is public and also has a getter and setter, so code may read or write either way and neither
 * path checks values. Device proxies read it when filling report data. The Dr230 proxy, for
 * example, uses the probe-2 error flag, the unit, and the max and min temperature fields to build
 * the second channel's text.
 */
package com.torritro.f.ch.bleLogger.main.model;

import java.io.Serializable;

/**
 * Implements Serializable, so every field, public ones included, is part of the serialized form.
 */
public class LoggerDevice implements Serializable {
    /**
     * 配置ID
     */
    public int configId;

    /**
     * Has no comment or logic of its own; it is read and written only through isCallMe and
     * setCallMe.
     */
    public boolean callMe;

    /**
     * 是否为新版PCB
     */
    public boolean newPCB;

    /**
     * 是否为新的协议版本
     */
    public boolean newProtocol;

    /**
     * 是否为新模块
     */
    public boolean newModule;

    /**
     * 记录仪运行状态
     */
    public int workStatus;

    /**
     * 配置时间
     */
    public String configTime;

    /**
     * 已记录数目
     */
    public int logCount;

    /**
     * 温度状态
     */
    public int temLimitStatus;

    /**
     * 湿度状态
     */
    public int humLimitStatus;

    /**
     * 探头1错误
     */
    public boolean errorProbe1;

    /**
     * 探头2错误
     */
    public boolean errorProbe2;

    /**
     * 报警上限状态
     */
    public int alarmHighStatus;
    /**
     * 报警下限状态
     */
    public int alarmLowStatus;

    public int getAlarmHighStatus() {
        return alarmHighStatus;
    }

    public void setAlarmHighStatus(int alarmHighStatus) {
        this.alarmHighStatus = alarmHighStatus;
    }

    public int getAlarmLowStatus() {
        return alarmLowStatus;
    }

    public void setAlarmLowStatus(int alarmLowStatus) {
        this.alarmLowStatus = alarmLowStatus;
    }

    /**
     * Only stores the flag; nothing in this class changes readings when it is set.
     */
    public boolean isErrorProbe1() {
        return errorProbe1;
    }


    public void setErrorProbe1(boolean errorProbe1) {
        this.errorProbe1 = errorProbe1;
    }

    /**
     * The Dr230 proxy shows "NC" for the second channel's temperature and humidity when this is
     * true.
     */
    public boolean isErrorProbe2() {
        return errorProbe2;
    }

    public void setErrorProbe2(boolean errorProbe2) {
        this.errorProbe2 = errorProbe2;
    }

    /**
     * Appended directly after the numeric value by the Dr230 proxy, so it should already be in
     * display form.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isCallMe() {
        return callMe;
    }

    public void setCallMe(boolean callMe) {
        this.callMe = callMe;
    }

    public String getConfigTime() {
        return configTime;
    }

    public void setConfigTime(String configTime) {
        this.configTime = configTime;
    }

    public int getLogCount() {
        return logCount;
    }

    public void setLogCount(int logCount) {
        this.logCount = logCount;
    }

    public int getTemLimitStatus() {
        return temLimitStatus;
    }

    public void setTemLimitStatus(int temLimitStatus) {
        this.temLimitStatus = temLimitStatus;
    }

    public int getHumLimitStatus() {
        return humLimitStatus;
    }

    public void setHumLimitStatus(int humLimitStatus) {
        this.humLimitStatus = humLimitStatus;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public boolean isNewPCB() {
        return newPCB;
    }

    public void setNewPCB(boolean newPCB) {
        this.newPCB = newPCB;
    }

    public boolean isNewProtocol() {
        return newProtocol;
    }

    public void setNewProtocol(boolean newProtocol) {
        this.newProtocol = newProtocol;
    }

    public boolean isNewModule() {
        return newModule;
    }

    public void setNewModule(boolean newModule) {
        this.newModule = newModule;
    }


    /**
     * Stays 0 unless set, because neither constructor assigns it.
     */
    public int id;

    public long getActiveDays() {
        return activeDays;
    }

    public void setActiveDays(long activeDays) {
        this.activeDays = activeDays;
    }

    /**
     * A long field, while the nine-argument constructor takes an int and widens it on assignment.
     */
    public long activeDays;

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public double getHumidity() {
        return humidity;
    }

    public void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public String type;//设备类型
    public String unit;//温度单位
    public String serial;//设备序列号
    public String startTime;//开始记录时间
    /**
     * Unlike startTime, this field has no comment; it is another free-form string that nothing
     * here parses.
     */
    public String stopTime;
    public String name;//蓝牙设备名称
    public String mac;//蓝牙设备mac地址
    public int rssi;//蓝牙设备强度
    public int battery;//蓝牙电池电量
    public double temperature;//当前温度值
    /**
     * Defaults to 0.0, which cannot be told apart from a real 0 reading, because nothing records
     * whether a value was set.
     */
    public double humidity;
    public boolean isShow;//是否显示
    /**
     * Explicitly false, which is the same as the Java default for boolean; toggled by setChecked.
     */
    public boolean isChecked = false;//是否选中
    public int probeType;//探头类型
    /**
     * The Dr230 proxy prints this as the second channel's current temperature, not as a recorded
     * maximum.
     */
    public double maxTemperature;//最高温度
    /**
     * The Dr230 proxy prints this followed by "%RH" as the second channel's humidity, so for that
     * device it holds a humidity value.
     */
    public double minTemperature;//最低温度

    /**
     * All numbers start at 0, booleans at false and strings at null.
     */
    public LoggerDevice() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * The setter drops the "is" prefix while the field keeps it, so frameworks that map names from
     * accessor methods see the property as "show".
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public int getProbeType() {
        return probeType;
    }

    public void setProbeType(int probeType) {
        this.probeType = probeType;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(double maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public double getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(double minTemperature) {
        this.minTemperature = minTemperature;
    }

    /**
     * Sets only the scan and reading fields; configuration, status, serial and type stay at their
     * defaults. The int activeDays is widened to long.
     */
    public LoggerDevice(String name, String mac, int rssi, int battery, int activeDays, double temperature, double humidity, boolean isShow, boolean isChecked) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
        this.battery = battery;
        this.activeDays = activeDays;
        this.temperature = temperature;
        this.humidity = humidity;
        this.isShow = isShow;
        this.isChecked = isChecked;
    }

}
