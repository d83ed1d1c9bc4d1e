/*
 * Plain serializable holder for one Bluetooth controller as the app sees it: its reading and
 * modes, its device type, alarm and notify flags, address, name, identifiers, signal strength and
 * online flag. There is no logic. Each of the thirteen private fields has a plain getter and
 * setter, and any field never set keeps its Java default (null, 0 or false).
 */
package com.torritro.f.ch.bleController.model;

import java.io.Serializable;

public class BleControllerDevice implements Serializable {

    /**
     * Held as text rather than a number, so callers parse or format it themselves.
     */
    private String currentTemper;//当前温度
    private String manual;//是否手自动
    private String functionMode;//制冷/制热
    private String type;//设备类型
    /**
     * Neither setter updates the other, so whoever fills the object keeps type and typeCode
     * consistent.
     */
    private int typeCode;//设备类型code编码

    private boolean alarm;//是否告警
    private boolean callMe;//是否通知我

    private String mac;//设备mac地址
    private String name;//设备名称

    /**
     * Like guid, only stored here; nothing in this class requires either one to be set or unique.
     */
    private int id;
    private String guid;
    /**
     * Stays 0 until setRssi is called, and that looks the same as a real reading of 0.
     */
    private int rssi;//信号强度
    private boolean online;//是否在线

    public String getCurrentTemper() {
        return currentTemper;
    }

    public void setCurrentTemper(String currentTemper) {
        this.currentTemper = currentTemper;
    }

    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual = manual;
    }

    public String getFunctionMode() {
        return functionMode;
    }

    public void setFunctionMode(String functionMode) {
        this.functionMode = functionMode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public boolean isCallMe() {
        return callMe;
    }

    public void setCallMe(boolean callMe) {
        this.callMe = callMe;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
