/*
 * Holds a DTU module's MAC together with the hardware and software version strings of both the DTU
 * and its control board, as a plain bean with getters and setters.
 */
package com.torritro.f.ch.configWifi;

/**
 * DTU 模块信息：MAC、DTU 与控制板的硬件、软件版本
 */
public class DtuInfo {

    /**
     * Every field is a string and stays null until set; versions are kept exactly as given and are
     * never parsed or compared here.
     */
    private String deviceMac;
    private String dtuHardwareVersion;
    private String dtuSoftVersion;
    /**
     * The control-board pair mirrors the DTU pair: hardware first, then software.
     */
    private String controlHardwareVersion;
    private String controlSoftVersion;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getDtuHardwareVersion() {
        return dtuHardwareVersion;
    }

    public void setDtuHardwareVersion(String dtuHardwareVersion) {
        this.dtuHardwareVersion = dtuHardwareVersion;
    }

    public String getDtuSoftVersion() {
        return dtuSoftVersion;
    }

    public void setDtuSoftVersion(String dtuSoftVersion) {
        this.dtuSoftVersion = dtuSoftVersion;
    }

    public String getControlHardwareVersion() {
        return controlHardwareVersion;
    }

    public void setControlHardwareVersion(String controlHardwareVersion) {
        this.controlHardwareVersion = controlHardwareVersion;
    }

    public String getControlSoftVersion() {
        return controlSoftVersion;
    }

    public void setControlSoftVersion(String controlSoftVersion) {
        this.controlSoftVersion = controlSoftVersion;
    }
}
