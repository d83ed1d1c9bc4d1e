// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.ezlink.bean;

/** A message to or from a device: its address in the device model and its body. */
public class OtapMessageInfo {
    public String deviceSerial;
    public String subDeviceSerial;
    public String resourceId;
    public String resourceType;
    public String domain;
    public String identifier;
    public String body;
    public int msgSeq;
    public int verifyFlag;

    public OtapMessageInfo() {
    }

    @Override
    public String toString() {
        return "OtapMessageInfo{deviceSerial=" + deviceSerial + ", domain=" + domain + ", identifier=" + identifier
                + ", msgSeq=" + msgSeq + ", body=" + body + "}";
    }
}
