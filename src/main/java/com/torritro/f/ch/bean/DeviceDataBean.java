/*
 * One data row for a device, holding up to eight probes, each as a value string, an int state and
 * a type string, plus coordinates, an address and a creation time. The only constructor takes a
 * DeviceBean and copies just its address and last data time; every probe field and both
 * coordinates are filled later through setters. DeviceDataList holds these rows next to ProbeBean
 * definitions.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class DeviceDataBean implements Serializable {
    /**
     * Uses the same-package Date bean, not java.util.Date.
     */
    private Date createTime;
    /**
     * Probe state ints default to 0 when a setter never runs, so an unset probe and a state of 0
     * look the same.
     */
    private int probe3State;
    private int probe1State;
    private int probe2State;
    private int probe4State;
    private int probe5State;
    private int probe6State;
    private int probe7State;
    private int probe8State;
    /**
     * Probe readings are strings, so a missing reading is null rather than 0.
     */
    private String probe3;
    private String probe1;
    private String probe2;
    private String probe4;
    private String probe5;
    private String probe6;
    private String probe7;
    private String probe8;
    /**
     * Coordinates are doubles that default to 0.0, so an unset position reads as the point at
     * latitude 0, longitude 0.
     */
    private double latitude;
    private double longitude;
    /**
     * Each probeNType goes with probeN and probeNState of the same index; the three fields
     * together describe one probe.
     */
    private String probe1Type;
    private String probe2Type;
    private String probe3Type;
    private String probe4Type;
    private String probe5Type;
    private String probe6Type;
    private String probe7Type;
    private String probe8Type;
    /**
     * Set by the constructor from DeviceBean.getRealAddress, and replaceable later with
     * setRealAddress.
     */
    private String realAddress;

    /**
     * Copies only the address and the last data time from the device. The probes stay null or 0
     * and the coordinates 0.0 until their setters run, and a null device throws
     * NullPointerException at the first getter call.
     */
    public DeviceDataBean(DeviceBean device) {
        this.realAddress = device.getRealAddress();
        // Stores whatever object getLastDataTime returns; no new Date is built here.
        this.createTime = device.getLastDataTime();
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * The probe accessors follow one pattern per index 1 to 8 (state, value, type), so adding a
     * probe means adding a field trio and its six accessors.
     */
    public int getProbe3State() {
        return probe3State;
    }

    public void setProbe3State(int probe3State) {
        this.probe3State = probe3State;
    }

    public int getProbe1State() {
        return probe1State;
    }

    public void setProbe1State(int probe1State) {
        this.probe1State = probe1State;
    }

    public int getProbe2State() {
        return probe2State;
    }

    public void setProbe2State(int probe2State) {
        this.probe2State = probe2State;
    }

    public int getProbe4State() {
        return probe4State;
    }

    public void setProbe4State(int probe4State) {
        this.probe4State = probe4State;
    }

    public int getProbe5State() {
        return probe5State;
    }

    public void setProbe5State(int probe5State) {
        this.probe5State = probe5State;
    }

    public int getProbe6State() {
        return probe6State;
    }

    public void setProbe6State(int probe6State) {
        this.probe6State = probe6State;
    }

    public int getProbe7State() {
        return probe7State;
    }

    public void setProbe7State(int probe7State) {
        this.probe7State = probe7State;
    }

    public int getProbe8State() {
        return probe8State;
    }

    public void setProbe8State(int probe8State) {
        this.probe8State = probe8State;
    }

    /**
     * Value accessors pass the stored string through unchanged; no unit or type conversion happens
     * here.
     */
    public String getProbe3() {
        return probe3;
    }

    public void setProbe3(String probe3) {
        this.probe3 = probe3;
    }

    public String getProbe1() {
        return probe1;
    }

    public void setProbe1(String probe1) {
        this.probe1 = probe1;
    }

    public String getProbe2() {
        return probe2;
    }

    public void setProbe2(String probe2) {
        this.probe2 = probe2;
    }

    public String getProbe4() {
        return probe4;
    }

    public void setProbe4(String probe4) {
        this.probe4 = probe4;
    }

    public String getProbe5() {
        return probe5;
    }

    public void setProbe5(String probe5) {
        this.probe5 = probe5;
    }

    public String getProbe6() {
        return probe6;
    }

    public void setProbe6(String probe6) {
        this.probe6 = probe6;
    }

    public String getProbe7() {
        return probe7;
    }

    public void setProbe7(String probe7) {
        this.probe7 = probe7;
    }

    public String getProbe8() {
        return probe8;
    }

    public void setProbe8(String probe8) {
        this.probe8 = probe8;
    }

    /**
     * Plain double accessors; the class itself never validates their ranges.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Type accessors mirror the value accessors by index; probe1Type describes probe1, and so on.
     */
    public String getProbe1Type() {
        return probe1Type;
    }

    public void setProbe1Type(String probe1Type) {
        this.probe1Type = probe1Type;
    }

    public String getProbe2Type() {
        return probe2Type;
    }

    public void setProbe2Type(String probe2Type) {
        this.probe2Type = probe2Type;
    }

    public String getProbe3Type() {
        return probe3Type;
    }

    public void setProbe3Type(String probe3Type) {
        this.probe3Type = probe3Type;
    }

    public String getProbe4Type() {
        return probe4Type;
    }

    public void setProbe4Type(String probe4Type) {
        this.probe4Type = probe4Type;
    }

    public String getProbe5Type() {
        return probe5Type;
    }

    public void setProbe5Type(String probe5Type) {
        this.probe5Type = probe5Type;
    }

    public String getProbe6Type() {
        return probe6Type;
    }

    public void setProbe6Type(String probe6Type) {
        this.probe6Type = probe6Type;
    }

    public String getProbe7Type() {
        return probe7Type;
    }

    public void setProbe7Type(String probe7Type) {
        this.probe7Type = probe7Type;
    }

    public String getProbe8Type() {
        return probe8Type;
    }

    public void setProbe8Type(String probe8Type) {
        this.probe8Type = probe8Type;
    }

    /**
     * The setter can replace the address copied in by the constructor.
     */
    public String getRealAddress() {
        return realAddress;
    }

    public void setRealAddress(String realAddress) {
        this.realAddress = realAddress;
    }
}
