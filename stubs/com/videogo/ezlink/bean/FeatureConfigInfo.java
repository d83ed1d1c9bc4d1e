// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.ezlink.bean;

/** The feature configuration a device reported. */
public class FeatureConfigInfo {
    public String deviceSerial;
    public String config;

    public FeatureConfigInfo() {
    }

    @Override
    public String toString() {
        return "FeatureConfigInfo{deviceSerial=" + deviceSerial + ", config=" + config + "}";
    }
}
