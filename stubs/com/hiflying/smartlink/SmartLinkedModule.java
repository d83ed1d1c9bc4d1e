// Stand-in for the hiflying SmartLink SDK (com.hiflying.smartlink, not served here): only what the app calls.
package com.hiflying.smartlink;

/** A Wi-Fi module that joined the network: its MAC, IP and id. */
public class SmartLinkedModule {
    private String mac;
    private String ip;
    private String id;

    public SmartLinkedModule() {
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SmartLinkedModule [mac=" + mac + ", ip=" + ip + ", id=" + id + "]";
    }
}
