/*
 * Holds a settings result as plain mutable objects. An envelope with a code, message, time and
 * error wraps a single DataBean, not a list. That DataBean carries enable flags, delay and
 * interval counts, time bounds and a list of ItemsBean entries, each with phone, email, name and a
 * level. Getters return fields as stored and setters overwrite them without checks, so no value is
 * derived or validated here.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class AssetsPushSettingResponse {

    /**
     * Defaults to 0 when never set.
     */
    private int code;
    private String message;
    /**
     * A String here, while AssetsProbeDataResponse types its time as Object, so code handling both
     * results must read them differently.
     */
    private String time;
    private Object error;
    /**
     * A single object rather than a list, and null until setData is called. Check it before
     * reading any setting.
     */
    private DataBean data;


    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public Object getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        /**
         * Creation and modification stamps are kept as text, with no parsing.
         */
        private String gmtCreate;
        private String gmtModified;
        private int createAccountId;
        private int modifyAccountId;
        private int combId;
        /**
         * The primitive booleans default to false and the ints to 0 when never set. An unset
         * setting therefore reads the same as one explicitly turned off or zeroed.
         */
        private boolean pushEnable;
        /**
         * Free text; no set of allowed values is enforced here.
         */
        private String pushMode;
        /**
         * The three per-level delays and pushDelayMinute are independent ints. Nothing here checks
         * their order or that they are non-negative.
         */
        private int pushLevel1DelayMinute;
        private int pushLevel2DelayMinute;
        private int pushLevel3DelayMinute;
        private int pushDelayMinute;
        private boolean hourPushEnable;
        private boolean alarmActive;
        /**
         * Object rather than boolean like alarmActive, so it is null until set and otherwise holds
         * whatever was assigned. Check its type before casting.
         */
        private Object warnActive;
        private Object voicePushStatus;
        /**
         * pushTimeStart and pushTimeEnd are plain ints with no range check and no rule that start
         * comes before end.
         */
        private int pushTimeStart;
        private int pushTimeEnd;
        private boolean gradePushEnable;
        private int pushIntervalMinute;
        private int pushCount;
        /**
         * hourPush1 to hourPush3 are three separate ints, not a list. Adding a fourth needs a new
         * field with its own getter and setter.
         */
        private int hourPush1;
        private int hourPush2;
        private int hourPush3;
        /**
         * Null until setItems is called. getItems returns this same list, not a copy.
         */
        private List<ItemsBean> items;


        public int getId() {
            return id;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public int getCreateAccountId() {
            return createAccountId;
        }

        public int getModifyAccountId() {
            return modifyAccountId;
        }

        public int getCombId() {
            return combId;
        }

        public boolean isPushEnable() {
            return pushEnable;
        }

        public String getPushMode() {
            return pushMode;
        }

        public int getPushLevel1DelayMinute() {
            return pushLevel1DelayMinute;
        }

        public int getPushLevel2DelayMinute() {
            return pushLevel2DelayMinute;
        }

        public int getPushLevel3DelayMinute() {
            return pushLevel3DelayMinute;
        }

        public int getPushDelayMinute() {
            return pushDelayMinute;
        }

        public boolean isHourPushEnable() {
            return hourPushEnable;
        }

        public boolean isAlarmActive() {
            return alarmActive;
        }

        public Object getWarnActive() {
            return warnActive;
        }

        public Object getVoicePushStatus() {
            return voicePushStatus;
        }

        public int getPushTimeStart() {
            return pushTimeStart;
        }

        public int getPushTimeEnd() {
            return pushTimeEnd;
        }

        public boolean isGradePushEnable() {
            return gradePushEnable;
        }

        public int getPushIntervalMinute() {
            return pushIntervalMinute;
        }

        public int getPushCount() {
            return pushCount;
        }

        public int getHourPush1() {
            return hourPush1;
        }

        public int getHourPush2() {
            return hourPush2;
        }

        public int getHourPush3() {
            return hourPush3;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setCreateAccountId(int createAccountId) {
            this.createAccountId = createAccountId;
        }

        public void setModifyAccountId(int modifyAccountId) {
            this.modifyAccountId = modifyAccountId;
        }

        public void setCombId(int combId) {
            this.combId = combId;
        }

        public void setPushEnable(boolean pushEnable) {
            this.pushEnable = pushEnable;
        }

        public void setPushMode(String pushMode) {
            this.pushMode = pushMode;
        }

        public void setPushLevel1DelayMinute(int pushLevel1DelayMinute) {
            this.pushLevel1DelayMinute = pushLevel1DelayMinute;
        }

        public void setPushLevel2DelayMinute(int pushLevel2DelayMinute) {
            this.pushLevel2DelayMinute = pushLevel2DelayMinute;
        }

        public void setPushLevel3DelayMinute(int pushLevel3DelayMinute) {
            this.pushLevel3DelayMinute = pushLevel3DelayMinute;
        }

        public void setPushDelayMinute(int pushDelayMinute) {
            this.pushDelayMinute = pushDelayMinute;
        }

        public void setHourPushEnable(boolean hourPushEnable) {
            this.hourPushEnable = hourPushEnable;
        }

        public void setAlarmActive(boolean alarmActive) {
            this.alarmActive = alarmActive;
        }

        public void setWarnActive(Object warnActive) {
            this.warnActive = warnActive;
        }

        public void setVoicePushStatus(Object voicePushStatus) {
            this.voicePushStatus = voicePushStatus;
        }

        public void setPushTimeStart(int pushTimeStart) {
            this.pushTimeStart = pushTimeStart;
        }

        public void setPushTimeEnd(int pushTimeEnd) {
            this.pushTimeEnd = pushTimeEnd;
        }

        public void setGradePushEnable(boolean gradePushEnable) {
            this.gradePushEnable = gradePushEnable;
        }

        public void setPushIntervalMinute(int pushIntervalMinute) {
            this.pushIntervalMinute = pushIntervalMinute;
        }

        public void setPushCount(int pushCount) {
            this.pushCount = pushCount;
        }

        public void setHourPush1(int hourPush1) {
            this.hourPush1 = hourPush1;
        }

        public void setHourPush2(int hourPush2) {
            this.hourPush2 = hourPush2;
        }

        public void setHourPush3(int hourPush3) {
            this.hourPush3 = hourPush3;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }


        /**
         * One entry of items. pushSettingId and id are separate ints, and nothing here links
         * pushSettingId to the enclosing DataBean's id.
         */
        public static class ItemsBean {

            private int pushSettingId;
            /**
             * Held as text, so any formatting is kept exactly as given.
             */
            private String phone;
            private String name;
            /**
             * A boxed Integer, unlike the other numbers here, so it is null when unset. Unboxing
             * it into an int in that case throws NullPointerException.
             */
            private Integer pushLevel;
            private boolean pushStatus;
            private String email;
            private int id;
            /**
             * Stored as an int, separate from phone, which is text. Defaults to 0 when never set.
             */
            private int countryCode;

            public int getPushSettingId() {
                return pushSettingId;
            }

            public String getPhone() {
                return phone;
            }

            public String getName() {
                return name;
            }

            public Integer getPushLevel() {
                return pushLevel;
            }

            public boolean isPushStatus() {
                return pushStatus;
            }

            public String getEmail() {
                return email;
            }

            public int getId() {
                return id;
            }

            public int getCountryCode() {
                return countryCode;
            }

            public void setPushSettingId(int pushSettingId) {
                this.pushSettingId = pushSettingId;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPushLevel(Integer pushLevel) {
                this.pushLevel = pushLevel;
            }

            public void setPushStatus(boolean pushStatus) {
                this.pushStatus = pushStatus;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCountryCode(int countryCode) {
                this.countryCode = countryCode;
            }
        }
    }
}
