/*
 * Models a response whose payload is a list of DataBean entries. Each entry carries the current,
 * minimum and maximum values and the limits for one probe, plus a nested list of ProbeDataListBean
 * readings. All classes are plain holders whose getters and setters store and return values
 * unchanged, with no parsing, range checks or links between fields. To reach a single reading,
 * call getData, take an element, call getProbeDataList, then take an element; either list can be
 * null if it was never set. None of these classes implements Serializable, so they cannot go
 * through Java object serialization as they stand.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class MaxMinDataResponse {

    private int code;
    private Object error;
    private String message;
    private String time;
    /**
     * getData returns this stored reference without copying, so changes made through it affect
     * this response.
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

    public String getTime() {
        return time;
    }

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

    public void setTime(String time) {
        this.time = time;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every measured value and limit here is a String. Checking minValue against lowerLimit needs
     * numeric parsing first, because as text "9" compares greater than "10".
     */
    public static class DataBean {
        /**
         * Typed Object and null until set, as is combineProbeName, so callers must test the
         * runtime type before casting.
         */
        private Object combineProbeId;
        private Object combineProbeName;
        private String currentValue;
        private String lowerLimit;
        private String maxValue;
        private String minValue;
        private int paramId;
        private String probeName;
        /**
         * rangMax and rangeMin are spelled differently, giving getRangMax and getRangeMin; code
         * that refers to them by name must use these exact spellings.
         */
        private String rangMax;
        private String rangeMin;
        private String unitCode;
        private int unitId;
        private String unitName;
        private String unitPic;
        private String upperLimit;
        /**
         * Can be null or empty; neither accessor substitutes an empty list, and the getter returns
         * the stored reference.
         */
        private List<ProbeDataListBean> probeDataList;

        public Object getCombineProbeId() {
            return combineProbeId;
        }

        public Object getCombineProbeName() {
            return combineProbeName;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public String getLowerLimit() {
            return lowerLimit;
        }

        public String getMaxValue() {
            return maxValue;
        }

        public String getMinValue() {
            return minValue;
        }

        public int getParamId() {
            return paramId;
        }

        public String getProbeName() {
            return probeName;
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

        public List<ProbeDataListBean> getProbeDataList() {
            return probeDataList;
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

        public void setLowerLimit(String lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        public void setMaxValue(String maxValue) {
            this.maxValue = maxValue;
        }

        public void setMinValue(String minValue) {
            this.minValue = minValue;
        }

        public void setParamId(int paramId) {
            this.paramId = paramId;
        }

        public void setProbeName(String probeName) {
            this.probeName = probeName;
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

        public void setProbeDataList(List<ProbeDataListBean> probeDataList) {
            this.probeDataList = probeDataList;
        }

        /**
         * One reading with position, time and value, plus its own lowerLimit and upperLimit. These
         * are stored apart from the limits on the enclosing DataBean, so the two pairs can differ.
         */
        public static class ProbeDataListBean {
            private String address;
            /**
             * A separate flag. value is still stored and returned when fault is true, so callers
             * decide how to treat such a reading.
             */
            private boolean fault;
            /**
             * latitude and longitude are Strings and must be parsed before any distance or map
             * calculation.
             */
            private String latitude;
            private String longitude;
            private String lowerLimit;
            private String monitorTime;
            private String upperLimit;
            private String value;

            public String getAddress() {
                return address;
            }

            public boolean isFault() {
                return fault;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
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

            public void setFault(boolean fault) {
                this.fault = fault;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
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
