/*
 * Carries a WiFi name and password plus the server address and port a module should use, as a
 * plain bean.
 */
package com.torritro.f.ch.configWifi;

/**
 * 发给 MDL 模块的 Wi-Fi 名称、密码和服务器地址、端口
 */
public class SSIDAndPWDToMDLBean {

    private String ssid;
    private String pwd;
    private String server;
    /**
     * Being an int, this reads 0 until set, and no range check is made here.
     */
    private int port;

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

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
