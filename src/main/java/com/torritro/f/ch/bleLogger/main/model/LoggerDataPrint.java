/*
 * Plain serializable holder for the values printed on a logger report: sender, receiver, serial
 * number, temperature limit and summary text, unit, logger type and probe type. Fields can be
 * filled either through the all-arguments constructor or through the setters, and nothing is
 * validated or derived.
 */
package com.torritro.f.ch.bleLogger.main.model;

import java.io.Serializable;

/**
 * 打印记录仪的报告数据包装类
 */
public class LoggerDataPrint implements Serializable {
    private String sender;//发送人
    private String receiver;//接收人
    private String serial;//记录仪SN
    private String tempLimit;//温度限制
    private String tempSummary;//温度记录
    private String unit;//温度单位
    private String loggerType;//记录仪类型
    /**
     * The only non-text field, so it reads 0 rather than null when nothing has set it.
     */
    private int probeType;//探头类型

    /**
     * Leaves every text field null and probeType 0; callers fill the object through the setters.
     */
    public LoggerDataPrint() {
    }

    public String getLoggerType() {
        return loggerType;
    }

    public int getProbeType() {
        return probeType;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSender() {
        return sender;
    }

    public String getSerial() {
        return serial;
    }

    public String getTempLimit() {
        return tempLimit;
    }

    public String getTempSummary() {
        return tempSummary;
    }

    public String getUnit() {
        return unit;
    }

    public void setLoggerType(String loggerType) {
        this.loggerType = loggerType;
    }

    public void setProbeType(int probeType) {
        this.probeType = probeType;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setTempLimit(String tempLimit) {
        this.tempLimit = tempLimit;
    }

    public void setTempSummary(String tempSummary) {
        this.tempSummary = tempSummary;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Copies each argument straight into its field with no null checks or trimming, so empty or
     * null values reach the report unchanged.
     */
    public LoggerDataPrint(String sender, String receiver, String serial, String tempLimit, String tempSummary, String unit, String loggerType, int probeType) {
        this.sender = sender;
        this.receiver = receiver;
        this.serial = serial;
        this.tempLimit = tempLimit;
        this.tempSummary = tempSummary;
        this.unit = unit;
        this.loggerType = loggerType;
        this.probeType = probeType;
    }
}
