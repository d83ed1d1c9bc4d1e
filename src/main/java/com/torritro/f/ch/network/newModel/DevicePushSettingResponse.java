/*
 * Holds a device push-setting reply as a plain mutable object graph: an outer envelope with a
 * status code, time text, a message, an untyped error and one DataBean payload, which nests lists
 * of ItemsBean, WarnRuleListBean and RuleListBean records. Every class has only an implicit
 * no-argument constructor and pairs its fields with getters and setters that store and return
 * values as given, with no validation, copying or defaulting. Primitive fields read as 0 or false
 * until set, while object, boxed and list fields read as null, so callers must null-check data,
 * each list and each boxed value before use. The only derived values are the three hour getters in
 * DataBean, which turn a null boxed hour into -1.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class DevicePushSettingResponse {

    /**
     * Status code of the reply; as an int it reads 0 when never set, so a missing code cannot be
     * told apart from a real 0.
     */
    private int code;
    /**
     * Time is kept as raw text; nothing here parses it or checks its format.
     */
    private String time;
    private String message;
    /**
     * Declared as Object, so whatever is stored comes back unchanged and a caller must test its
     * runtime type before casting.
     */
    private Object error;
    /**
     * Single payload record; null until setData is called, so chained reads such as
     * getData().getItems() need a null check first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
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

    public void setTime(String time) {
        this.time = time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Push configuration for one device together with its recipient list and rule lists; all
     * values are stored as given, so hours, minutes and counts hold whatever the setter received.
     */
    public static class DataBean {

        private int id;
        /**
         * Primitive flag, so an unset value reads false rather than unknown; the same holds for
         * the other boolean fields below.
         */
        private boolean pushEnable;
        private int createAccountId;
        private int deviceId;
        /**
         * Creation and modification times are raw strings with no parsing here.
         */
        private String gmtCreate;
        private String gmtModified;
        private int modifyAccountId;
        /**
         * Delay, level delay, count and interval fields are plain ints with no bounds check; zero
         * or negative values pass through unchanged.
         */
        private int pushDelayMinute;
        private String pushMode;
        private int pushLevel1DelayMinute;
        private int pushLevel2DelayMinute;
        private int pushLevel3DelayMinute;
        /**
         * Start and end are stored separately and never compared here, so an end below the start
         * is kept as is.
         */
        private int pushTimeStart;
        private int pushTimeEnd;
        private int pushCount;
        private int pushIntervalMinute;
        /**
         * Boxed so that an absent hour can stay null; getHourPush1Int maps that null to -1, and
         * the same pattern holds for hourPush2 and hourPush3.
         */
        private Integer hourPush1;
        private int hourPush1Int;
        private Integer hourPush2;
        private int hourPush2Int;
        private Integer hourPush3;
        private int hourPush3Int;
        private boolean hourPushEnable;
        private boolean gradePushEnable;
        /**
         * Object-typed like voicePushStatus below, so its shape depends on whatever was stored and
         * must be checked before any cast.
         */
        private Object alarmRuleList;
        private boolean alarmActive;
        private boolean warnActive;
        private boolean alarmClearPushState;
        private Object voicePushStatus;
        /**
         * Recipient entries; null until set, and the setter keeps the caller's list reference, so
         * later changes to that list show through getItems.
         */
        private List<ItemsBean> items;
        private List<WarnRuleListBean> warnRuleList;
        /**
         * ruleList and unRuleList share RuleListBean, so the same entry type is read from either
         * list and which list holds it is the only difference this class keeps.
         */
        private List<RuleListBean> ruleList;
        private List<RuleListBean> unRuleList;

        public int getId() {
            return id;
        }

        public boolean isPushEnable() {
            return pushEnable;
        }

        public int getCreateAccountId() {
            return createAccountId;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public int getModifyAccountId() {
            return modifyAccountId;
        }

        public int getPushDelayMinute() {
            return pushDelayMinute;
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

        public int getPushTimeStart() {
            return pushTimeStart;
        }

        public int getPushTimeEnd() {
            return pushTimeEnd;
        }

        public int getPushCount() {
            return pushCount;
        }

        public int getPushIntervalMinute() {
            return pushIntervalMinute;
        }

        /**
         * Returns the boxed value, which may be null; assigning it straight to an int unboxes it
         * and throws NullPointerException in that case.
         */
        public Integer getHourPush1() {
            return hourPush1;
        }

        /**
         * Computes the int from hourPush1 on each call: null gives -1 and 8 gives 8, so a stored
         * -1 and a missing hour read the same.
         */
        public int getHourPush1Int() {
            return hourPush1 == null ? -1 :hourPush1;
        }

        public void setHourPush1(Integer hourPush1) {
            this.hourPush1 = hourPush1;
        }

        public Integer getHourPush2() {
            return hourPush2;
        }

        /**
         * Same mapping as getHourPush1Int, applied to hourPush2: null gives -1, 14 gives 14.
         */
        public int getHourPush2Int() {
            return hourPush2 == null ? -1 :hourPush2;
        }

        public void setHourPush2(Integer hourPush2) {
            this.hourPush2 = hourPush2;
        }

        public Integer getHourPush3() {
            return hourPush3;
        }

        /**
         * Same mapping for hourPush3; because the result is recomputed, calling setHourPush3(null)
         * makes this return -1 on the next call.
         */
        public int getHourPush3Int() {
            return hourPush3 == null ? -1 :hourPush3;
        }

        public void setHourPush3(Integer hourPush3) {
            this.hourPush3 = hourPush3;
        }

        public boolean isHourPushEnable() {
            return hourPushEnable;
        }

        public boolean isGradePushEnable() {
            return gradePushEnable;
        }

        /**
         * Returned uncast; how to interpret it is left to the caller.
         */
        public Object getAlarmRuleList() {
            return alarmRuleList;
        }

        public boolean isAlarmActive() {
            return alarmActive;
        }

        public boolean isWarnActive() {
            return warnActive;
        }

        public boolean isAlarmClearPushState() {
            return alarmClearPushState;
        }

        public Object getVoicePushStatus() {
            return voicePushStatus;
        }

        /**
         * Returns null when items was never set, and otherwise the stored list itself rather than
         * a copy.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public List<WarnRuleListBean> getWarnRuleList() {
            return warnRuleList;
        }

        /**
         * Stored list reference or null; getUnRuleList behaves the same way.
         */
        public List<RuleListBean> getRuleList() {
            return ruleList;
        }

        public List<RuleListBean> getUnRuleList() {
            return unRuleList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPushEnable(boolean pushEnable) {
            this.pushEnable = pushEnable;
        }

        public void setCreateAccountId(int createAccountId) {
            this.createAccountId = createAccountId;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setModifyAccountId(int modifyAccountId) {
            this.modifyAccountId = modifyAccountId;
        }

        public void setPushDelayMinute(int pushDelayMinute) {
            this.pushDelayMinute = pushDelayMinute;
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

        public void setPushTimeStart(int pushTimeStart) {
            this.pushTimeStart = pushTimeStart;
        }

        public void setPushTimeEnd(int pushTimeEnd) {
            this.pushTimeEnd = pushTimeEnd;
        }

        public void setPushCount(int pushCount) {
            this.pushCount = pushCount;
        }

        public void setPushIntervalMinute(int pushIntervalMinute) {
            this.pushIntervalMinute = pushIntervalMinute;
        }

        public void setHourPushEnable(boolean hourPushEnable) {
            this.hourPushEnable = hourPushEnable;
        }

        public void setGradePushEnable(boolean gradePushEnable) {
            this.gradePushEnable = gradePushEnable;
        }

        public void setAlarmRuleList(Object alarmRuleList) {
            this.alarmRuleList = alarmRuleList;
        }

        public void setAlarmActive(boolean alarmActive) {
            this.alarmActive = alarmActive;
        }

        public void setWarnActive(boolean warnActive) {
            this.warnActive = warnActive;
        }

        public void setAlarmClearPushState(boolean alarmClearPushState) {
            this.alarmClearPushState = alarmClearPushState;
        }

        public void setVoicePushStatus(Object voicePushStatus) {
            this.voicePushStatus = voicePushStatus;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setWarnRuleList(List<WarnRuleListBean> warnRuleList) {
            this.warnRuleList = warnRuleList;
        }

        public void setRuleList(List<RuleListBean> ruleList) {
            this.ruleList = ruleList;
        }

        public void setUnRuleList(List<RuleListBean> unRuleList) {
            this.unRuleList = unRuleList;
        }

        /**
         * One push recipient linked to a push setting through pushSettingId; contact fields are
         * free text stored without format checks.
         */
        public static class ItemsBean {

            private int id;
            private int pushSettingId;
            /**
             * Country code is kept as an int apart from the phone text, so leading zeros of a
             * written code cannot be represented.
             */
            private int countryCode;
            private String phone;
            private String email;
            private String name;
            /**
             * Declared long here while DataBean.deviceId is int, so comparing the two widens the
             * int and setting the int from this value needs an explicit cast.
             */
            private long deviceId;
            /**
             * needCode and pushLevel are boxed and may be null; using them in an if test or int
             * arithmetic unboxes them and throws NullPointerException when null.
             */
            private Boolean needCode;
            private Integer pushLevel;
            /**
             * Primitive, so unlike needCode it reads false when unset.
             */
            private boolean pushStatus;

            public int getId() {
                return id;
            }

            public int getPushSettingId() {
                return pushSettingId;
            }

            public int getCountryCode() {
                return countryCode;
            }

            public String getPhone() {
                return phone;
            }

            public String getEmail() {
                return email;
            }

            public String getName() {
                return name;
            }

            public long getDeviceId() {
                return deviceId;
            }

            /**
             * Returns null when unset; Boolean.TRUE.equals(getNeedCode()) treats that null as
             * false without unboxing.
             */
            public Boolean getNeedCode() {
                return needCode;
            }

            public Integer getPushLevel() {
                return pushLevel;
            }

            public boolean isPushStatus() {
                return pushStatus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPushSettingId(int pushSettingId) {
                this.pushSettingId = pushSettingId;
            }

            public void setCountryCode(int countryCode) {
                this.countryCode = countryCode;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDeviceId(long deviceId) {
                this.deviceId = deviceId;
            }

            public void setNeedCode(Boolean needCode) {
                this.needCode = needCode;
            }

            public void setPushLevel(Integer pushLevel) {
                this.pushLevel = pushLevel;
            }

            public void setPushStatus(boolean pushStatus) {
                this.pushStatus = pushStatus;
            }
        }

        /**
         * One threshold rule entry for a device parameter, carrying the rule link (ruleId,
         * triggerId) together with the parameter's limits and unit ids and names.
         */
        public static class WarnRuleListBean {

            private int id;
            private int ruleId;
            private String ruleName;
            private int paramId;
            /**
             * The threshold value and the max and min below are held as text, so any numeric
             * comparison requires parsing, which is left to the caller.
             */
            private String value;
            /**
             * Comparator is an int code while comparatorLabel holds text; the two are set
             * independently and nothing here keeps them in step.
             */
            private int comparator;
            private int deviceId;
            private String comparatorLabel;
            /**
             * Current unit and unit are separate ids with matching name strings further down, and
             * each id and name is set independently.
             */
            private int paramCurrentUnit;
            private int paramUnit;
            private String paramMax;
            private String paramMin;
            /**
             * Untyped like the outer error field, so its runtime type must be checked before use.
             */
            private Object defaultValue;
            private int triggerId;
            private String paramUnitName;
            private String paramCurrentUnitName;

            public int getId() {
                return id;
            }

            public int getRuleId() {
                return ruleId;
            }

            public String getRuleName() {
                return ruleName;
            }

            public int getParamId() {
                return paramId;
            }

            public String getValue() {
                return value;
            }

            public int getComparator() {
                return comparator;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public String getComparatorLabel() {
                return comparatorLabel;
            }

            public int getParamCurrentUnit() {
                return paramCurrentUnit;
            }

            public int getParamUnit() {
                return paramUnit;
            }

            public String getParamMax() {
                return paramMax;
            }

            public String getParamMin() {
                return paramMin;
            }

            public Object getDefaultValue() {
                return defaultValue;
            }

            public int getTriggerId() {
                return triggerId;
            }

            public String getParamUnitName() {
                return paramUnitName;
            }

            public String getParamCurrentUnitName() {
                return paramCurrentUnitName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRuleId(int ruleId) {
                this.ruleId = ruleId;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public void setParamId(int paramId) {
                this.paramId = paramId;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setComparator(int comparator) {
                this.comparator = comparator;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public void setComparatorLabel(String comparatorLabel) {
                this.comparatorLabel = comparatorLabel;
            }

            public void setParamCurrentUnit(int paramCurrentUnit) {
                this.paramCurrentUnit = paramCurrentUnit;
            }

            public void setParamUnit(int paramUnit) {
                this.paramUnit = paramUnit;
            }

            public void setParamMax(String paramMax) {
                this.paramMax = paramMax;
            }

            public void setParamMin(String paramMin) {
                this.paramMin = paramMin;
            }

            public void setDefaultValue(Object defaultValue) {
                this.defaultValue = defaultValue;
            }

            public void setTriggerId(int triggerId) {
                this.triggerId = triggerId;
            }

            public void setParamUnitName(String paramUnitName) {
                this.paramUnitName = paramUnitName;
            }

            public void setParamCurrentUnitName(String paramCurrentUnitName) {
                this.paramCurrentUnitName = paramCurrentUnitName;
            }
        }

        /**
         * Minimal rule entry used by both ruleList and unRuleList: an id, a name, the owning
         * device id and a status flag that reads false when unset.
         */
        public static class RuleListBean {

            private int ruleId;
            private String ruleName;
            private int deviceId;
            private boolean ruleStatus;

            public int getRuleId() {
                return ruleId;
            }

            public String getRuleName() {
                return ruleName;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public boolean isRuleStatus() {
                return ruleStatus;
            }

            public void setRuleId(int ruleId) {
                this.ruleId = ruleId;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public void setRuleStatus(boolean ruleStatus) {
                this.ruleStatus = ruleStatus;
            }
        }
    }
}
