/*
 * Holds one record read from an NFC tag together with the statistics of its logging run, as a
 * plain serializable bean with no logic of its own. Every value goes in and out through its
 * matching accessor pair. Nothing checks that the values agree, for example that the minimum is
 * not above the maximum or that the start time comes before the end time.
 */
package com.torritro.f.ch.nfc.model;

import java.io.Serializable;

/**
 * NFC 标签记录的一条数据：记录时间、温度，以及记录段的统计（平均、最高、最低、超限温度，起止时间）和状态
 */
public class NfcDataDetail implements Serializable {

    /**
     * Times are kept as the text they were set with. Nothing here parses or orders them, so
     * logTime, startLogTime and endLogTime compare only as strings.
     */
    private String logTime;
    /**
     * Primitive doubles, so an unset temperature reads as 0.0 rather than null and cannot be told
     * apart from a real reading of zero.
     */
    private double temperature;
    private double backTemperature;
    private double avgTemperature;
    private double maxTemperature;
    private double minTemperature;
    private double overTemperature;
    private String startLogTime;
    private String endLogTime;
    /**
     * Defaults to 0 until set. The meaning of each code is decided by the callers.
     */
    private int status;

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public double getBackTemperature() {
        return backTemperature;
    }

    public void setBackTemperature(double backTemperature) {
        this.backTemperature = backTemperature;
    }

    public double getAvgTemperature() {
        return avgTemperature;
    }

    public void setAvgTemperature(double avgTemperature) {
        this.avgTemperature = avgTemperature;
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

    public double getOverTemperature() {
        return overTemperature;
    }

    public void setOverTemperature(double overTemperature) {
        this.overTemperature = overTemperature;
    }

    public String getStartLogTime() {
        return startLogTime;
    }

    public void setStartLogTime(String startLogTime) {
        this.startLogTime = startLogTime;
    }

    public String getEndLogTime() {
        return endLogTime;
    }

    public void setEndLogTime(String endLogTime) {
        this.endLogTime = endLogTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
