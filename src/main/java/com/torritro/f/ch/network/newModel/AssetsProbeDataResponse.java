/*
 * Holds a three-level nested result in plain mutable objects. An outer envelope carries a code,
 * message, time, error and a list of DataBean entries. Each DataBean has a deviceId, a deviceName
 * and a list of ProbeDataBean entries, and each ProbeDataBean has its own list of
 * ProbeDataListBean entries. Every getter returns its field as stored and every setter overwrites
 * it without checks, so nothing is derived or validated here. Instances share no state and need no
 * call order, but fields that are never set keep Java defaults.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class AssetsProbeDataResponse {

    /**
     * Defaults to 0 when never set, so an unset code cannot be told apart from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Typed Object, so it holds whatever value was assigned, with no conversion, and is null until
     * set. Check the runtime type before casting.
     */
    private Object time;
    private Object error;
    /**
     * Stays null until setData is called, so callers walking down the tree should check for null
     * before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getTime() {
        return time;
    }

    public Object getError() {
        return error;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list show
     * up in this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A long, unlike the int ids elsewhere in these classes, so values beyond the int range
         * fit here. Defaults to 0 when never set.
         */
        private long deviceId;
        private String deviceName;
        /**
         * Null until setProbeData is called.
         */
        private List<ProbeDataBean> probeData;

        public long getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public List<ProbeDataBean> getProbeData() {
            return probeData;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setProbeData(List<ProbeDataBean> probeData) {
            this.probeData = probeData;
        }

        public static class ProbeDataBean {

            private int paramId;
            private String probeName;
            /**
             * Values and limits are kept as text, so any numeric check needs parsing first.
             * Compared as strings, "9.5" sorts after "10" because '9' comes after '1'.
             */
            private String currentValue;
            private int probeType;
            private int unitId;
            private String unitName;
            private String unitCode;
            private String unitPic;
            private String lowerLimit;
            private String upperLimit;
            /**
             * The alarm and fault flags are independent, and nothing here ties one to the other.
             * Both default to false.
             */
            private boolean alarm;
            private boolean fault;
            /**
             * These Object fields take whatever value is assigned, with no conversion, and are
             * null until set. Check their runtime type before casting.
             */
            private Object combineProbeId;
            private Object combineProbeName;
            private Object minValue;
            private Object maxValue;
            private Object viewParamUnit;
            private Object viewParamUnitName;
            private Object viewPrecisionUnit;
            /**
             * rangeMin and rangMax are text fields separate from minValue and maxValue, and
             * nothing here keeps the two pairs in step. The spelling rangMax is shared by the
             * field and its accessors, so callers must use getRangMax and setRangMax.
             */
            private String rangeMin;
            private String rangMax;
            /**
             * Null until setProbeDataList is called. Each entry carries its own alarm, fault and
             * limit fields at the reading level, apart from this probe's.
             */
            private List<ProbeDataListBean> probeDataList;

            public int getParamId() {
                return paramId;
            }

            public String getProbeName() {
                return probeName;
            }

            public String getCurrentValue() {
                return currentValue;
            }

            public int getProbeType() {
                return probeType;
            }

            public int getUnitId() {
                return unitId;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public String getUnitPic() {
                return unitPic;
            }

            public String getLowerLimit() {
                return lowerLimit;
            }

            public String getUpperLimit() {
                return upperLimit;
            }

            public boolean isAlarm() {
                return alarm;
            }

            public boolean isFault() {
                return fault;
            }

            public Object getCombineProbeId() {
                return combineProbeId;
            }

            public Object getCombineProbeName() {
                return combineProbeName;
            }

            public Object getMinValue() {
                return minValue;
            }

            public Object getMaxValue() {
                return maxValue;
            }

            public Object getViewParamUnit() {
                return viewParamUnit;
            }

            public Object getViewParamUnitName() {
                return viewParamUnitName;
            }

            public Object getViewPrecisionUnit() {
                return viewPrecisionUnit;
            }

            public String getRangeMin() {
                return rangeMin;
            }

            public String getRangMax() {
                return rangMax;
            }

            /**
             * Returns the stored list itself, so the caller shares it with this object.
             */
            public List<ProbeDataListBean> getProbeDataList() {
                return probeDataList;
            }

            public void setParamId(int paramId) {
                this.paramId = paramId;
            }

            public void setProbeName(String probeName) {
                this.probeName = probeName;
            }

            public void setCurrentValue(String currentValue) {
                this.currentValue = currentValue;
            }

            public void setProbeType(int probeType) {
                this.probeType = probeType;
            }

            public void setUnitId(int unitId) {
                this.unitId = unitId;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setUnitCode(String unitCode) {
                this.unitCode = unitCode;
            }

            public void setUnitPic(String unitPic) {
                this.unitPic = unitPic;
            }

            public void setLowerLimit(String lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setUpperLimit(String upperLimit) {
                this.upperLimit = upperLimit;
            }

            public void setAlarm(boolean alarm) {
                this.alarm = alarm;
            }

            public void setFault(boolean fault) {
                this.fault = fault;
            }

            public void setCombineProbeId(Object combineProbeId) {
                this.combineProbeId = combineProbeId;
            }

            public void setCombineProbeName(Object combineProbeName) {
                this.combineProbeName = combineProbeName;
            }

            public void setMinValue(Object minValue) {
                this.minValue = minValue;
            }

            public void setMaxValue(Object maxValue) {
                this.maxValue = maxValue;
            }

            public void setViewParamUnit(Object viewParamUnit) {
                this.viewParamUnit = viewParamUnit;
            }

            public void setViewParamUnitName(Object viewParamUnitName) {
                this.viewParamUnitName = viewParamUnitName;
            }

            public void setViewPrecisionUnit(Object viewPrecisionUnit) {
                this.viewPrecisionUnit = viewPrecisionUnit;
            }

            public void setRangeMin(String rangeMin) {
                this.rangeMin = rangeMin;
            }

            public void setRangMax(String rangMax) {
                this.rangMax = rangMax;
            }

            public void setProbeDataList(List<ProbeDataListBean> probeDataList) {
                this.probeDataList = probeDataList;
            }

            /**
             * One entry of probeDataList. Its lowerLimit, upperLimit, alarm and fault are its own
             * fields and are not synced with the enclosing ProbeDataBean.
             */
            public static class ProbeDataListBean {

                /**
                 * Held as text; no date parsing happens here.
                 */
                private String monitorTime;
                /**
                 * longitude and latitude are Object, so they hold whatever was assigned and are
                 * null until set. Check the runtime type before casting.
                 */
                private Object longitude;
                private Object latitude;
                /**
                 * Text, like currentValue in the enclosing probe, so parse it before doing any
                 * arithmetic.
                 */
                private String value;
                private String lowerLimit;
                private String upperLimit;
                private String address;
                private boolean alarm;
                private boolean fault;

                public String getMonitorTime() {
                    return monitorTime;
                }

                public Object getLongitude() {
                    return longitude;
                }

                public Object getLatitude() {
                    return latitude;
                }

                public String getValue() {
                    return value;
                }

                public String getLowerLimit() {
                    return lowerLimit;
                }

                public String getUpperLimit() {
                    return upperLimit;
                }

                public String getAddress() {
                    return address;
                }

                public boolean isAlarm() {
                    return alarm;
                }

                public boolean isFault() {
                    return fault;
                }

                public void setMonitorTime(String monitorTime) {
                    this.monitorTime = monitorTime;
                }

                public void setLongitude(Object longitude) {
                    this.longitude = longitude;
                }

                public void setLatitude(Object latitude) {
                    this.latitude = latitude;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setLowerLimit(String lowerLimit) {
                    this.lowerLimit = lowerLimit;
                }

                public void setUpperLimit(String upperLimit) {
                    this.upperLimit = upperLimit;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAlarm(boolean alarm) {
                    this.alarm = alarm;
                }

                public void setFault(boolean fault) {
                    this.fault = fault;
                }
            }
        }
    }
}
