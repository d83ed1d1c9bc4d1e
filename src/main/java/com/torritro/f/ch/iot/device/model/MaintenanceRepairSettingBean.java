/*
 * Holds a result made of a numeric code, error and message text, a time string and a list of
 * DataBean records, whose fields include a device id, creator id, timestamps, a push mode and an
 * enabled flag. There is no logic: each field is written and read only through its own setter and
 * getter, so an instance is filled field by field and then read back. Several DataBean fields are
 * typed Object where MaintenanceRepairSettingEntity uses Integer or String, so copying between the
 * two needs a cast or conversion for each field.
 */
package com.torritro.f.ch.iot.device.model;

import java.util.List;

public class MaintenanceRepairSettingBean {
    /**
     * Primitive int, so a result that never had setCode called reads as 0 rather than null.
     */
    private int code;
    /**
     * Null until setData is called; callers looping over getData must check for null before
     * iterating.
     */
    private List<DataBean> data;
    private String error;
    private String message;
    private String time;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData, and changes made through getData reach the caller's list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * One record of the list; the nested class is static, so it can be created without an outer
     * instance.
     */
    public static class DataBean {
        /**
         * Integer fields here stay null when unset, and auto-unboxing such a null into an int
         * throws NullPointerException.
         */
        private Integer buildMaintainDays;
        /**
         * Object-typed fields accept a value of any type, so a reader must check the runtime type
         * with instanceof before casting, for example before treating the value as a number.
         */
        private Object buildLastRemainedTime;
        private Integer compressorThresholdHours;
        private Object camp;
        private Object localeCode;
        private String createTime;
        /**
         * The only primitive field of the record: it defaults to false and cannot express an unset
         * state, unlike the boxed Integer fields.
         */
        private boolean enabled;
        private Object deviceUsers;
        /**
         * monthlyMonths and the other String fields keep text exactly as set; nothing here parses
         * or validates them.
         */
        private String monthlyMonths;
        private String updateTime;
        private Object compressorLastReminedHous;
        private Integer id;
        private Object compressorDuration;
        private Integer creatorId;
        private String pushMode;
        private Integer deviceId;
        private Object monthlyTime;

        public Object getBuildLastRemainedTime() {
            return buildLastRemainedTime;
        }

        public Integer getBuildMaintainDays() {
            return buildMaintainDays;
        }

        public Object getCamp() {
            return camp;
        }

        public Object getCompressorDuration() {
            return compressorDuration;
        }

        public Object getCompressorLastReminedHous() {
            return compressorLastReminedHous;
        }

        public Integer getCompressorThresholdHours() {
            return compressorThresholdHours;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getCreatorId() {
            return creatorId;
        }

        public Integer getDeviceId() {
            return deviceId;
        }

        public Object getDeviceUsers() {
            return deviceUsers;
        }

        public Integer getId() {
            return id;
        }

        public Object getLocaleCode() {
            return localeCode;
        }

        public String getMonthlyMonths() {
            return monthlyMonths;
        }

        public Object getMonthlyTime() {
            return monthlyTime;
        }

        public String getPushMode() {
            return pushMode;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setBuildLastRemainedTime(Object buildLastRemainedTime) {
            this.buildLastRemainedTime = buildLastRemainedTime;
        }

        public void setBuildMaintainDays(Integer buildMaintainDays) {
            this.buildMaintainDays = buildMaintainDays;
        }

        public void setCamp(Object camp) {
            this.camp = camp;
        }

        public void setCompressorDuration(Object compressorDuration) {
            this.compressorDuration = compressorDuration;
        }

        public void setCompressorLastReminedHous(Object compressorLastReminedHous) {
            this.compressorLastReminedHous = compressorLastReminedHous;
        }

        public void setCompressorThresholdHours(Integer compressorThresholdHours) {
            this.compressorThresholdHours = compressorThresholdHours;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreatorId(Integer creatorId) {
            this.creatorId = creatorId;
        }

        public void setDeviceId(Integer deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceUsers(Object deviceUsers) {
            this.deviceUsers = deviceUsers;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLocaleCode(Object localeCode) {
            this.localeCode = localeCode;
        }

        public void setMonthlyMonths(String monthlyMonths) {
            this.monthlyMonths = monthlyMonths;
        }

        public void setMonthlyTime(Object monthlyTime) {
            this.monthlyTime = monthlyTime;
        }

        public void setPushMode(String pushMode) {
            this.pushMode = pushMode;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
