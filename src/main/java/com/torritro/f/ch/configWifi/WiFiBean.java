/*
 * Describes one network from a module's scan list: its name, its signal value and whether a
 * password is needed.
 */
package com.torritro.f.ch.configWifi;

/**
 * 模块扫描到的 Wi-Fi：名称、信号强度、是否加密
 */
public class WiFiBean {

    private String ssid;
    /**
     * Stored as given; this class sets no unit or range for it.
     */
    private int signal;
    /**
     * False until set; read it through isPwdFlag.
     */
    private boolean pwdFlag;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public boolean isPwdFlag() {
        return pwdFlag;
    }

    public void setPwdFlag(boolean pwdFlag) {
        this.pwdFlag = pwdFlag;
    }
}
