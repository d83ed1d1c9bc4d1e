// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.ezlink.bean;

import org.json.JSONException;
import org.json.JSONObject;

/** A device paired over the local link: serial, address, pairing key and state. */
public class PairDeviceInfo {
    public String deviceSerial;
    public String deviceIP;
    public String deviceRand;
    public boolean isDeviceOnline;
    public int pairResult;

    public PairDeviceInfo() {
    }

    public void copyFrom(PairDeviceInfo other) {
        deviceSerial = other.deviceSerial;
        deviceIP = other.deviceIP;
        deviceRand = other.deviceRand;
        isDeviceOnline = other.isDeviceOnline;
        pairResult = other.pairResult;
    }

    /** The stored fields (serial, IP and key) as JSON. */
    public JSONObject toJSONObj() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("deviceSerial", deviceSerial);
            obj.put("deviceIP", deviceIP);
            obj.put("deviceRand", deviceRand);
        } catch (JSONException e) {
            // the keys are constant and the values plain strings
        }
        return obj;
    }

    public void parseFromJSONObj(JSONObject obj) {
        deviceSerial = obj.optString("deviceSerial", null);
        deviceIP = obj.optString("deviceIP", null);
        deviceRand = obj.optString("deviceRand", null);
    }

    @Override
    public String toString() {
        return "PairDeviceInfo{deviceSerial=" + deviceSerial + ", deviceIP=" + deviceIP + ", isDeviceOnline="
                + isDeviceOnline + ", pairResult=" + pairResult + "}";
    }
}
