/*
 * Immutable header for printing device data: sender and receiver names, device name and type, and
 * the probes to print, all fixed at construction. The probe list is kept as passed, so later
 * changes to that list show through the getter.
 */
package com.torritro.f.ch.bleLogger.main.model;

import com.torritro.f.ch.bean.ProbeBeanPrint;

import java.io.Serializable;
import java.util.List;

/**
 * 打印设备数据时的表头信息（发货人、收货人、设备名称和类型）和要打印的探头
 */
public class IotDataPrintOld implements Serializable {

    private final String sender;
    private final String recever;
    private final String deviceName;
    private final String deviceType;
    /**
     * Serializing this object succeeds only if this list and its ProbeBeanPrint items are
     * serializable.
     */
    private final List<ProbeBeanPrint> probeBeanPrints;

    public IotDataPrintOld(String sender, String recever, String deviceName, String deviceType, List<ProbeBeanPrint> probeBeanPrints) {
        this.sender = sender;
        this.recever = recever;
        this.deviceName = deviceName;
        this.deviceType = deviceType;
        this.probeBeanPrints = probeBeanPrints;
    }

    public String getSender() {
        return sender;
    }

    public String getRecever() {
        return recever;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public List<ProbeBeanPrint> getProbeBeanPrints() {
        return probeBeanPrints;
    }
}
