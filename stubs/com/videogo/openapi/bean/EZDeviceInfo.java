// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.openapi.bean;

import com.videogo.openapi.EZConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A device: serial, name, status, abilities and channels. */
public class EZDeviceInfo implements java.io.Serializable {
    private String deviceSerial;
    private String deviceName;
    private int status;
    private boolean supportPTZ;
    private EZConstants.EZTalkbackCapability talkCapability = EZConstants.EZTalkbackCapability.EZTalkbackNoSupport;
    private List<EZCameraInfo> cameraInfoList = new ArrayList<>();
    /**
     * Nothing in this stub fills this map, so getSupportInt always returns -1, whereas the SDK's
     * device info carries the abilities the device reported.
     */
    private final Map<Integer, Integer> supports = new HashMap<>();

    public EZDeviceInfo() {
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSupportPTZ() {
        return supportPTZ;
    }

    public void setSupportPTZ(boolean supportPTZ) {
        this.supportPTZ = supportPTZ;
    }

    public EZConstants.EZTalkbackCapability isSupportTalk() {
        return talkCapability;
    }

    public void setSupportTalk(EZConstants.EZTalkbackCapability talkCapability) {
        this.talkCapability = talkCapability;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }

    /** The value of a numbered ability, or -1 when the device does not tell it. */
    public int getSupportInt(int key) {
        Integer value = supports.get(key);
        return value == null ? -1 : value;
    }

    public int getCameraNum() {
        return cameraInfoList == null ? 0 : cameraInfoList.size();
    }
}
