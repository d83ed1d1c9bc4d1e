/*
 * Holds a code, message, error and time value plus a list of DataBean entries, where each DataBean
 * describes one probe reading with limits, range, unit details, fault and alarm flags, and its own
 * nested list of ProbeDataListBean samples. Data flows one way: setters fill the fields and
 * getters return them unchanged, with no calculation, sorting or checking in any of the three
 * classes. The flags on a DataBean and on each ProbeDataListBean are separate fields, so nothing
 * keeps them in agreement.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class AssetsDeviceDataResponse {

    private int code;
    private Object error;
    private String message;
    private Object time;
    /**
     * data stays null until setData is called; an empty list and null are different states, and a
     * caller iterating getData must handle both.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public Object getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Object getTime() {
        return time;
    }

    /**
     * Returns the same List reference that was passed to setData, so adding or removing entries
     * through it changes this response's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, created without an enclosing response instance; each element of data is
     * one of these.
     */
    public static class DataBean {

        private Object combineProbeId;
        private Object combineProbeName;
        /**
         * currentValue, lowerLimit, upperLimit, rangMax and rangeMin are text, not numbers, so
         * comparing a reading against its limits needs parsing first; as strings, "9" sorts after
         * "10".
         */
        private String currentValue;
        /**
         * fault and alarm are primitive booleans defaulting to false, so an entry whose flag was
         * never set looks the same as one explicitly cleared.
         */
        private boolean fault;
        private String lowerLimit;
        /**
         * maxValue, minValue and the view fields are typed Object, so callers must check for null
         * and the runtime type before use.
         */
        private Object maxValue;
        private Object minValue;
        private int paramId;
        private String probeName;
        private int probeType;
        private String rangMax;
        private String rangeMin;
        private String unitCode;
        private int unitId;
        private String unitName;
        private String unitPic;
        private String upperLimit;
        private Object viewParamUnit;
        private Object viewParamUnitName;
        private Object viewPrecisionUnit;
        /**
         * Each entry has its own list; its samples carry their own limit and flag values, which
         * can differ from this entry's lowerLimit, upperLimit, fault and alarm because nothing
         * copies or syncs them.
         */
        private List<ProbeDataListBean> probeDataList;
        private boolean alarm;

        public Object getCombineProbeId() {
            return combineProbeId;
        }

        public Object getCombineProbeName() {
            return combineProbeName;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public boolean isFault() {
            return fault;
        }

        public String getLowerLimit() {
            return lowerLimit;
        }

        public Object getMaxValue() {
            return maxValue;
        }

        public Object getMinValue() {
            return minValue;
        }

        public int getParamId() {
            return paramId;
        }

        public String getProbeName() {
            return probeName;
        }

        public int getProbeType() {
            return probeType;
        }

        public String getRangMax() {
            return rangMax;
        }

        public String getRangeMin() {
            return rangeMin;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public int getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitPic() {
            return unitPic;
        }

        public String getUpperLimit() {
            return upperLimit;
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

        /**
         * Returns the stored list reference without copying, or null if setProbeDataList was never
         * called.
         */
        public List<ProbeDataListBean> getProbeDataList() {
            return probeDataList;
        }

        public boolean isAlarm() {
            return alarm;
        }

        public void setCombineProbeId(Object combineProbeId) {
            this.combineProbeId = combineProbeId;
        }

        public void setCombineProbeName(Object combineProbeName) {
            this.combineProbeName = combineProbeName;
        }

        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
        }

        public void setFault(boolean fault) {
            this.fault = fault;
        }

        public void setLowerLimit(String lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        public void setMaxValue(Object maxValue) {
            this.maxValue = maxValue;
        }

        public void setMinValue(Object minValue) {
            this.minValue = minValue;
        }

        public void setParamId(int paramId) {
            this.paramId = paramId;
        }

        public void setProbeName(String probeName) {
            this.probeName = probeName;
        }

        public void setProbeType(int probeType) {
            this.probeType = probeType;
        }

        public void setRangMax(String rangMax) {
            this.rangMax = rangMax;
        }

        public void setRangeMin(String rangeMin) {
            this.rangeMin = rangeMin;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitPic(String unitPic) {
            this.unitPic = unitPic;
        }

        public void setUpperLimit(String upperLimit) {
            this.upperLimit = upperLimit;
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

        public void setProbeDataList(List<ProbeDataListBean> probeDataList) {
            this.probeDataList = probeDataList;
        }

        public void setAlarm(boolean alarm) {
            this.alarm = alarm;
        }

        /**
         * Each ProbeDataListBean is one sample: a text value with its monitorTime, limit strings,
         * flags, an address string and Object-typed latitude and longitude.
         */
        public static class ProbeDataListBean {

            private String address;
            private boolean alarm;
            private boolean fault;
            /**
             * latitude and longitude are Object rather than double, so a missing coordinate can be
             * null, and any numeric use needs a type check and conversion first.
             */
            private Object latitude;
            private Object longitude;
            private String lowerLimit;
            /**
             * monitorTime is stored as text with no parsing, so ordering samples by time depends
             * on the string format that was set.
             */
            private String monitorTime;
            private String upperLimit;
            private String value;

            public String getAddress() {
                return address;
            }

            public boolean isAlarm() {
                return alarm;
            }

            public boolean isFault() {
                return fault;
            }

            public Object getLatitude() {
                return latitude;
            }

            public Object getLongitude() {
                return longitude;
            }

            public String getLowerLimit() {
                return lowerLimit;
            }

            public String getMonitorTime() {
                return monitorTime;
            }

            public String getUpperLimit() {
                return upperLimit;
            }

            public String getValue() {
                return value;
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

            public void setLatitude(Object latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(Object longitude) {
                this.longitude = longitude;
            }

            public void setLowerLimit(String lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setMonitorTime(String monitorTime) {
                this.monitorTime = monitorTime;
            }

            public void setUpperLimit(String upperLimit) {
                this.upperLimit = upperLimit;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
