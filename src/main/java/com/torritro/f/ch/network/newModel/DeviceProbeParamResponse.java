/*
 * Holds one reply with a status code, message, time, error slot and a list of DataBean groups.
 * Each group has an id, typeId, group name and a list of ProbeListBean entries describing single
 * probes. Data flows only from setters into fields and back out through getters: nothing is
 * computed, checked or copied. Lists and maps returned by getters are the same objects that were
 * stored, so changing them changes the reply. None of these three classes implements Serializable,
 * so passing an instance to an ObjectOutputStream throws NotSerializableException.
 */
package com.torritro.f.ch.network.newModel;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

public class DeviceProbeParamResponse {

    private int code;
    private String message;
    private String time;
    private Object error;
    /**
     * A list here, not a single object; it is null until setData is called, so callers iterating
     * getData() need a null check as well as an empty check.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested group record; it keeps no reference to an enclosing response.
     */
    public static class DataBean {

        private int id;
        private int typeId;
        private String groupName;
        /**
         * Stored by reference; adding to the list returned by getProbeList changes this group
         * directly.
         */
        private List<ProbeListBean> probeList;

        public int getId() {
            return id;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<ProbeListBean> getProbeList() {
            return probeList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setProbeList(List<ProbeListBean> probeList) {
            this.probeList = probeList;
        }

        /**
         * Describes one probe. Its limits, min and max bounds, delays and default value are kept
         * as Strings, so any numeric comparison requires the caller to parse them and to handle
         * null or non-numeric text.
         */
        public static class ProbeListBean {

            private int id;
            /**
             * Object-typed fields such as this one accept any value, including null, and need a
             * runtime type check before use.
             */
            private Object combineId;
            private Object combineName;
            private int groupId;
            /**
             * probeKey, groupId and id are ints and default to 0 when unset, so 0 cannot be told
             * apart from a missing value.
             */
            private int probeKey;
            /**
             * BigInteger holds integer values of any magnitude, including ones beyond the range of
             * long; compare with equals, not ==, since each value is an object.
             */
            private BigInteger deviceId;
            private String probeName;
            private String deviceProbeName;
            private String probeType;
            /**
             * The five boolean flags default to false, so an unset flag reads the same as an
             * explicit false.
             */
            private boolean probeTypeStatus;
            private boolean lowerLimitStatus;
            private boolean upperLimitStatus;
            private boolean probeStatus;
            private boolean probeReadWriteStatus;
            /**
             * No relation between paramMin and paramMax is enforced by this class; their setters
             * accept any text or null.
             */
            private String paramMin;
            private String paramMax;
            private String alarmUpperDelay;
            private String alarmLowerDelay;
            /**
             * Map from String to String; null until set, and shared by reference with whoever
             * called setProbeTypes.
             */
            private Map<String, String> probeTypes;
            /**
             * Typed Object, while DataBean's field of the same name is a List<ProbeListBean>; code
             * must not assume one can be used as the other.
             */
            private Object probeList;
            private Object realTimeData;
            /**
             * upperLimit and lowerLimit are Strings kept beside the boolean upperLimitStatus and
             * lowerLimitStatus; the class does not tie a limit's value to its flag.
             */
            private String upperLimit;
            private String lowerLimit;
            private Object delayMinutes;
            /**
             * The maps alarmUpperDelays and alarmLowerDelays are kept apart from the single-String
             * alarmUpperDelay and alarmLowerDelay, so setting one leaves the other unchanged.
             */
            private Map<String, String> alarmUpperDelays;
            private Map<String, String> alarmLowerDelays;
            private String paramDefault;
            private String paramUnitName;
            /**
             * Independent of paramUnitName; setting one does not update the other.
             */
            private String viewParamUnitName;

            public int getId() {
                return id;
            }

            public Object getCombineId() {
                return combineId;
            }

            public Object getCombineName() {
                return combineName;
            }

            public int getGroupId() {
                return groupId;
            }

            public int getProbeKey() {
                return probeKey;
            }

            /**
             * Returns the stored BigInteger as is, or null if it was never set.
             */
            public BigInteger getDeviceId() {
                return deviceId;
            }

            public String getProbeName() {
                return probeName;
            }

            public String getDeviceProbeName() {
                return deviceProbeName;
            }

            public String getProbeType() {
                return probeType;
            }

            /**
             * Boolean getters use the is prefix, so JavaBeans-style tools see these as the
             * properties probeTypeStatus, lowerLimitStatus and so on.
             */
            public boolean isProbeTypeStatus() {
                return probeTypeStatus;
            }

            public boolean isLowerLimitStatus() {
                return lowerLimitStatus;
            }

            public boolean isUpperLimitStatus() {
                return upperLimitStatus;
            }

            public boolean isProbeStatus() {
                return probeStatus;
            }

            public boolean isProbeReadWriteStatus() {
                return probeReadWriteStatus;
            }

            public String getParamMin() {
                return paramMin;
            }

            public String getParamMax() {
                return paramMax;
            }

            public String getAlarmUpperDelay() {
                return alarmUpperDelay;
            }

            public String getAlarmLowerDelay() {
                return alarmLowerDelay;
            }

            public Map<String, String> getProbeTypes() {
                return probeTypes;
            }

            public Object getProbeList() {
                return probeList;
            }

            public Object getRealTimeData() {
                return realTimeData;
            }

            public String getUpperLimit() {
                return upperLimit;
            }

            public String getLowerLimit() {
                return lowerLimit;
            }

            public Object getDelayMinutes() {
                return delayMinutes;
            }

            public Map<String, String> getAlarmUpperDelays() {
                return alarmUpperDelays;
            }

            public Map<String, String> getAlarmLowerDelays() {
                return alarmLowerDelays;
            }

            public String getParamDefault() {
                return paramDefault;
            }

            public String getParamUnitName() {
                return paramUnitName;
            }

            public String getViewParamUnitName() {
                return viewParamUnitName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCombineId(Object combineId) {
                this.combineId = combineId;
            }

            public void setCombineName(Object combineName) {
                this.combineName = combineName;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setProbeKey(int probeKey) {
                this.probeKey = probeKey;
            }

            public void setDeviceId(BigInteger deviceId) {
                this.deviceId = deviceId;
            }

            public void setProbeName(String probeName) {
                this.probeName = probeName;
            }

            public void setDeviceProbeName(String deviceProbeName) {
                this.deviceProbeName = deviceProbeName;
            }

            public void setProbeType(String probeType) {
                this.probeType = probeType;
            }

            public void setProbeTypeStatus(boolean probeTypeStatus) {
                this.probeTypeStatus = probeTypeStatus;
            }

            public void setLowerLimitStatus(boolean lowerLimitStatus) {
                this.lowerLimitStatus = lowerLimitStatus;
            }

            public void setUpperLimitStatus(boolean upperLimitStatus) {
                this.upperLimitStatus = upperLimitStatus;
            }

            public void setProbeStatus(boolean probeStatus) {
                this.probeStatus = probeStatus;
            }

            public void setProbeReadWriteStatus(boolean probeReadWriteStatus) {
                this.probeReadWriteStatus = probeReadWriteStatus;
            }

            public void setParamMin(String paramMin) {
                this.paramMin = paramMin;
            }

            public void setParamMax(String paramMax) {
                this.paramMax = paramMax;
            }

            public void setAlarmUpperDelay(String alarmUpperDelay) {
                this.alarmUpperDelay = alarmUpperDelay;
            }

            public void setAlarmLowerDelay(String alarmLowerDelay) {
                this.alarmLowerDelay = alarmLowerDelay;
            }

            public void setProbeTypes(Map<String, String> probeTypes) {
                this.probeTypes = probeTypes;
            }

            /**
             * Accepts any object and replaces the previous value without checking its type.
             */
            public void setProbeList(Object probeList) {
                this.probeList = probeList;
            }

            public void setRealTimeData(Object realTimeData) {
                this.realTimeData = realTimeData;
            }

            public void setUpperLimit(String upperLimit) {
                this.upperLimit = upperLimit;
            }

            public void setLowerLimit(String lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setDelayMinutes(Object delayMinutes) {
                this.delayMinutes = delayMinutes;
            }

            public void setAlarmUpperDelays(Map<String, String> alarmUpperDelays) {
                this.alarmUpperDelays = alarmUpperDelays;
            }

            public void setAlarmLowerDelays(Map<String, String> alarmLowerDelays) {
                this.alarmLowerDelays = alarmLowerDelays;
            }

            public void setParamDefault(String paramDefault) {
                this.paramDefault = paramDefault;
            }

            public void setParamUnitName(String paramUnitName) {
                this.paramUnitName = paramUnitName;
            }

            public void setViewParamUnitName(String viewParamUnitName) {
                this.viewParamUnitName = viewParamUnitName;
            }
        }
    }
}
