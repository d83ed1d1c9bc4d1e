/*
 * Carries static address settings for a module as four strings, with plain getters and setters.
 */
package com.torritro.f.ch.configWifi;

/**
 * 发给模块的静态 IP 设置：IP、子网掩码、网关、DNS
 */
public class ConfigWifiIPBean {

    /**
     * All four fields stay null until set, and nothing here checks their format.
     */
    private String ip;
    private String mask;
    private String gw;
    private String dns;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getGw() {
        return gw;
    }

    public void setGw(String gw) {
        this.gw = gw;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }
}
