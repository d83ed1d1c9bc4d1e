/*
 * Carries a WiFi name and password to send to a module, as two strings with plain getters and
 * setters.
 */
package com.torritro.f.ch.configWifi;

/**
 * 发给模块的 Wi-Fi 名称和密码
 */
public class SSIDAndPWDBean {

    private String ssid;
    private String pwd;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
