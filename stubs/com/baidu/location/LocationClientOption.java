// Stand-in for the Baidu location SDK (com.baidu.location, not served here): only what the app calls.
package com.baidu.location;

/** The settings of a location request, kept so that they can be read back. */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors, Fuzzy_Locating
    }

    /**
     * Of these settings only coorType, scanSpan and needAddress change what LocationClient reports
     * here; the Baidu SDK also acts on the mode, GPS use and the other flags.
     */
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private int scanSpan = 0;
    private boolean openGps = false;
    private boolean needAddress = false;
    private boolean locationNotify = false;
    private boolean needLocationDescribe = false;
    private boolean needLocationPoiList = false;
    private boolean ignoreKillProcess = true;
    private boolean ignoreCacheException = false;
    private boolean enableSimulateGps = false;

    public LocationClientOption() {
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setLocationNotify(boolean locationNotify) {
        this.locationNotify = locationNotify;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
        this.needLocationPoiList = needLocationPoiList;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        this.ignoreCacheException = ignoreCacheException;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }
}
