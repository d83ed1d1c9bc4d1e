package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

/**
 * Holds one device's settings. These are a name and a guid, temperature and humidity limits, each
 * with Max and Min fields, record and upload intervals plus their alarm variants, and a start
 * delay. There are also unit codes and a time zone, a numeric id and subUid, and two flags. Every
 * limit and interval is a String, so any arithmetic on them needs parsing and handling of null or
 * non-numeric text. The class is read-only, with getters only.
 */
public class WayBillDeviceDTO implements Serializable {
    private String deviceName;
    private String humLower;
    private String humUpper;
    private String alarmRecordInterval;
    private String alarmUploadInterval;
    private String deviceGuid;
    /**
     * Nothing here relates the Max and Min fields to humLower, humUpper, lowerLimit or upperLimit,
     * and no check keeps a value between them.
     */
    private String humLowerMax;
    private String humLowerMin;
    private String humUpperMax;
    private String humUpperMin;
    private String lowerLimit;
    private String lowerLimitMax;
    private String lowerLimitMin;
    private String recordInterval;
    private String startDelayTime;
    private String uploadInterval;
    private String upperLimit;
    private String upperLimitMax;
    private String upperLimitMin;
    private String humUnitCode;
    /**
     * A long, unlike subUid, which is an int; both read as 0 when unset, which looks the same as a
     * real 0.
     */
    private long id;
    private int subUid;
    private String tempUnitCode;
    private String timeZone;
    /**
     * warnLowerLimit and warnUpperLimit are separate fields from lowerLimit and upperLimit; no
     * code here links them.
     */
    private String warnLowerLimit;
    private String warnUpperLimit;
    /**
     * Primitive booleans default to false, so a missing onlineFlag or supportWarn reads as false.
     */
    private boolean onlineFlag;
    private boolean supportWarn;

    public String getDeviceName() {
        return deviceName;
    }

    public String getHumLower() {
        return humLower;
    }

    public String getHumUpper() {
        return humUpper;
    }

    public String getAlarmRecordInterval() {
        return alarmRecordInterval;
    }

    public String getAlarmUploadInterval() {
        return alarmUploadInterval;
    }

    public String getDeviceGuid() {
        return deviceGuid;
    }

    public String getHumLowerMax() {
        return humLowerMax;
    }

    public String getHumLowerMin() {
        return humLowerMin;
    }

    public String getHumUpperMax() {
        return humUpperMax;
    }

    public String getHumUpperMin() {
        return humUpperMin;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    public String getLowerLimitMax() {
        return lowerLimitMax;
    }

    public String getLowerLimitMin() {
        return lowerLimitMin;
    }

    public String getRecordInterval() {
        return recordInterval;
    }

    public String getStartDelayTime() {
        return startDelayTime;
    }

    public String getUploadInterval() {
        return uploadInterval;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public String getUpperLimitMax() {
        return upperLimitMax;
    }

    public String getUpperLimitMin() {
        return upperLimitMin;
    }

    public String getHumUnitCode() {
        return humUnitCode;
    }

    public long getId() {
        return id;
    }

    public int getSubUid() {
        return subUid;
    }

    public String getTempUnitCode() {
        return tempUnitCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getWarnLowerLimit() {
        return warnLowerLimit;
    }

    public String getWarnUpperLimit() {
        return warnUpperLimit;
    }

    public boolean isOnlineFlag() {
        return onlineFlag;
    }

    public boolean isSupportWarn() {
        return supportWarn;
    }
}
