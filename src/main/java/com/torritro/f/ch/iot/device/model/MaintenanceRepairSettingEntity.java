/*
 * Keeps the same maintenance-setting fields as MaintenanceRepairSettingBean.DataBean, but with
 * concrete types: counts and ids are Integer, the time and mode values are String, and deviceUsers
 * is one nested DeviceUsersBean instead of an untyped Object. Like that bean it has no logic, only
 * setters that store references as given and getters that return them. DeviceUsersBean holds one
 * account's contact and locale details, plus its own accountId and creator flag.
 */
package com.torritro.f.ch.iot.device.model;

public class MaintenanceRepairSettingEntity {
    /**
     * Every Integer field here is null until set; reading one into an int without a null check
     * throws NullPointerException.
     */
    private Integer buildLastRemainedTime;
    private Integer buildMaintainDays;
    /**
     * camp is an Integer at this level but a String inside DeviceUsersBean, so the two values
     * cannot be compared or assigned directly.
     */
    private Integer camp;
    private Integer compressorDuration;
    private Integer compressorLastReminedHous;
    private Integer compressorThresholdHours;
    private String createTime;
    private Integer creatorId;
    private Integer deviceId;
    /**
     * A single object rather than a list; it is null until setDeviceUsers is called, so callers
     * reading its fields must check it first.
     */
    private DeviceUsersBean deviceUsers;
    /**
     * Primitive flag, false by default, so an entity that was never given a value looks disabled.
     */
    private boolean enabled;
    private Integer id;
    private String localeCode;
    private String monthlyMonths;
    /**
     * monthlyMonths and monthlyTime are both plain text here, while in DataBean monthlyTime is an
     * Object, so converting between them needs a cast or toString.
     */
    private String monthlyTime;
    private String pushMode;
    private String updateTime;

    public Integer getBuildLastRemainedTime() {
        return buildLastRemainedTime;
    }

    public Integer getBuildMaintainDays() {
        return buildMaintainDays;
    }

    public Integer getCamp() {
        return camp;
    }

    public Integer getCompressorDuration() {
        return compressorDuration;
    }

    public Integer getCompressorLastReminedHous() {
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

    public DeviceUsersBean getDeviceUsers() {
        return deviceUsers;
    }

    public Integer getId() {
        return id;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public String getMonthlyMonths() {
        return monthlyMonths;
    }

    public String getMonthlyTime() {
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

    public void setBuildLastRemainedTime(Integer buildLastRemainedTime) {
        this.buildLastRemainedTime = buildLastRemainedTime;
    }

    public void setBuildMaintainDays(Integer buildMaintainDays) {
        this.buildMaintainDays = buildMaintainDays;
    }

    public void setCamp(Integer camp) {
        this.camp = camp;
    }

    public void setCompressorDuration(Integer compressorDuration) {
        this.compressorDuration = compressorDuration;
    }

    public void setCompressorLastReminedHous(Integer compressorLastReminedHous) {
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

    /**
     * Keeps the given DeviceUsersBean reference, so edits made later through either reference are
     * seen by both.
     */
    public void setDeviceUsers(DeviceUsersBean deviceUsers) {
        this.deviceUsers = deviceUsers;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

    public void setMonthlyMonths(String monthlyMonths) {
        this.monthlyMonths = monthlyMonths;
    }

    public void setMonthlyTime(String monthlyTime) {
        this.monthlyTime = monthlyTime;
    }

    public void setPushMode(String pushMode) {
        this.pushMode = pushMode;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Static nested class, so instances can be created on their own and handed to setDeviceUsers.
     */
    public static class DeviceUsersBean {
        /**
         * Primitive int, so an unset account reads as 0, and callers cannot tell it apart from an
         * account whose id really is 0.
         */
        private int accountId;
        private String camp;
        /**
         * Defaults to false and is read through isCreator rather than a get-prefixed getter.
         */
        private boolean creator;
        /**
         * The contact String fields stay null when unset; nothing here checks their format.
         */
        private String email;
        private String locale;
        private String phone;
        private String timezone;
        private String username;
        private String wechat;

        public int getAccountId() {
            return accountId;
        }

        public String getCamp() {
            return camp;
        }

        public String getEmail() {
            return email;
        }

        public String getLocale() {
            return locale;
        }

        public String getPhone() {
            return phone;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getUsername() {
            return username;
        }

        public String getWechat() {
            return wechat;
        }

        public boolean isCreator() {
            return creator;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setCamp(String camp) {
            this.camp = camp;
        }

        public void setCreator(boolean creator) {
            this.creator = creator;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }
}
