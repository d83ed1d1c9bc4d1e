/*
 * Holds a reply whose data is a list of DataDTO records, each a device snapshot with ids, a
 * monitor time, status flags and a list of ParamDataModelListDTO readings. Every class in it,
 * nested ones included, implements Serializable and only stores and returns values, so no reading
 * is checked against its limits and no flag is derived here. Many fields are typed as Object,
 * which keeps any value set but gives callers no declared shape, so each use needs a type check
 * and cast. Primitive int and boolean fields read 0 or false when never set and cannot show
 * absence.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class IndustrialDailyDataResponse implements Serializable {

    /**
     * Primitive, unlike the boxed code in the other replies here, so a missing code reads 0.
     */
    private int code;
    /**
     * Null until set; each entry is one device record, held by reference.
     */
    private List<DataDTO> data;
    private Object error;
    private String message;
    /**
     * Object here, while other replies type time as String, so a cast is needed before treating it
     * as text.
     */
    private Object time;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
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

    /**
     * One record per device snapshot; rowKey and monitorTime are strings kept as given, with no
     * parsing.
     */
    public static class DataDTO implements Serializable {

        private Object address;
        /**
         * Stored apart from address and not kept in step with it, so true here does not guarantee
         * address is non-null; remarkStatus and remark stand in the same relation.
         */
        private boolean addressStatus;
        /**
         * alarmInfo and statusInfo are untyped Objects that are only stored, so their content must
         * be checked by the caller.
         */
        private Object alarmInfo;
        private int deviceId;
        private int deviceTypeId;
        /**
         * Object-typed coordinates, so a caller must check the runtime type before using them as a
         * position.
         */
        private Object latitude;
        private Object longitude;
        private String monitorTime;
        /**
         * A plain int with no range check; its values are not defined anywhere here.
         */
        private int onOfflineMode;
        /**
         * Set independently of the readings; nothing here computes it from the alarm or fault
         * flags in paramDataModelList.
         */
        private boolean overLimitStatus;
        /**
         * Null until set; getParamDataModelList returns the same list, so changes through it reach
         * this record.
         */
        private List<ParamDataModelListDTO> paramDataModelList;
        private Object remark;
        private boolean remarkStatus;
        /**
         * Kept as the string it was set to; nothing here parses or orders records by it.
         */
        private String rowKey;
        private Object statusInfo;

        public Object getAddress() {
            return address;
        }

        public Object getAlarmInfo() {
            return alarmInfo;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public int getDeviceTypeId() {
            return deviceTypeId;
        }

        public Object getLatitude() {
            return latitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public String getMonitorTime() {
            return monitorTime;
        }

        public int getOnOfflineMode() {
            return onOfflineMode;
        }

        public List<ParamDataModelListDTO> getParamDataModelList() {
            return paramDataModelList;
        }

        public Object getRemark() {
            return remark;
        }

        public String getRowKey() {
            return rowKey;
        }

        public Object getStatusInfo() {
            return statusInfo;
        }

        /**
         * Boolean fields use the is prefix for their getters, as in JavaBeans, so bean tools look
         * for isAddressStatus rather than getAddressStatus.
         */
        public boolean isAddressStatus() {
            return addressStatus;
        }

        public boolean isOverLimitStatus() {
            return overLimitStatus;
        }

        public boolean isRemarkStatus() {
            return remarkStatus;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setAddressStatus(boolean addressStatus) {
            this.addressStatus = addressStatus;
        }

        public void setAlarmInfo(Object alarmInfo) {
            this.alarmInfo = alarmInfo;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceTypeId(int deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public void setMonitorTime(String monitorTime) {
            this.monitorTime = monitorTime;
        }

        public void setOnOfflineMode(int onOfflineMode) {
            this.onOfflineMode = onOfflineMode;
        }

        public void setOverLimitStatus(boolean overLimitStatus) {
            this.overLimitStatus = overLimitStatus;
        }

        public void setParamDataModelList(List<ParamDataModelListDTO> paramDataModelList) {
            this.paramDataModelList = paramDataModelList;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setRemarkStatus(boolean remarkStatus) {
            this.remarkStatus = remarkStatus;
        }

        public void setRowKey(String rowKey) {
            this.rowKey = rowKey;
        }

        public void setStatusInfo(Object statusInfo) {
            this.statusInfo = statusInfo;
        }

        /**
         * One reading of one parameter: ids and codes that name it, the value as a string, limits,
         * unit fields, probe fields, and alarm and fault flags.
         */
        public static class ParamDataModelListDTO implements Serializable {

            /**
             * Plain flags set from outside; neither is derived from paramValue and the limits.
             */
            private boolean alarm;
            private Object alarmRuleIds;
            private Object combineProbeId;
            private Object combineProbeName;
            private boolean fault;
            /**
             * Object-typed while paramValue is a String, so comparing a reading with lowerLimit or
             * upperLimit needs parsing and a cast first; either limit may be null.
             */
            private Object lowerLimit;
            /**
             * Object here while the enclosing record's monitorTime is a String, so the two cannot
             * be compared without conversion.
             */
            private Object monitorTime;
            private String paramCode;
            private int paramId;
            /**
             * Primitive, as is paramId, so both read 0 when unset.
             */
            private int paramKey;
            private String paramValue;
            private String probeName;
            private Object probeType;
            private Object sensorOutType;
            private String unitCode;
            /**
             * unitId and unitName are Objects while unitCode is a String, so only unitCode can be
             * read without a cast.
             */
            private Object unitId;
            private Object unitName;
            private Object upperLimit;
            /**
             * The three view fields are untyped and only stored; nothing here applies them to
             * paramValue.
             */
            private Object viewParamUnit;
            private Object viewParamUnitName;
            private Object viewPrecisionUnit;

            public Object getAlarmRuleIds() {
                return alarmRuleIds;
            }

            public Object getCombineProbeId() {
                return combineProbeId;
            }

            public Object getCombineProbeName() {
                return combineProbeName;
            }

            public Object getLowerLimit() {
                return lowerLimit;
            }

            public Object getMonitorTime() {
                return monitorTime;
            }

            public String getParamCode() {
                return paramCode;
            }

            public int getParamId() {
                return paramId;
            }

            public int getParamKey() {
                return paramKey;
            }

            /**
             * Returns the raw string with no parsing or unit conversion; the unit fields are only
             * stored alongside it.
             */
            public String getParamValue() {
                return paramValue;
            }

            public String getProbeName() {
                return probeName;
            }

            public Object getProbeType() {
                return probeType;
            }

            public Object getSensorOutType() {
                return sensorOutType;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public Object getUnitId() {
                return unitId;
            }

            public Object getUnitName() {
                return unitName;
            }

            public Object getUpperLimit() {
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

            public boolean isAlarm() {
                return alarm;
            }

            public boolean isFault() {
                return fault;
            }

            public void setAlarm(boolean alarm) {
                this.alarm = alarm;
            }

            public void setAlarmRuleIds(Object alarmRuleIds) {
                this.alarmRuleIds = alarmRuleIds;
            }

            public void setCombineProbeId(Object combineProbeId) {
                this.combineProbeId = combineProbeId;
            }

            public void setCombineProbeName(Object combineProbeName) {
                this.combineProbeName = combineProbeName;
            }

            public void setFault(boolean fault) {
                this.fault = fault;
            }

            public void setLowerLimit(Object lowerLimit) {
                this.lowerLimit = lowerLimit;
            }

            public void setMonitorTime(Object monitorTime) {
                this.monitorTime = monitorTime;
            }

            public void setParamCode(String paramCode) {
                this.paramCode = paramCode;
            }

            public void setParamId(int paramId) {
                this.paramId = paramId;
            }

            public void setParamKey(int paramKey) {
                this.paramKey = paramKey;
            }

            public void setParamValue(String paramValue) {
                this.paramValue = paramValue;
            }

            public void setProbeName(String probeName) {
                this.probeName = probeName;
            }

            public void setProbeType(Object probeType) {
                this.probeType = probeType;
            }

            public void setSensorOutType(Object sensorOutType) {
                this.sensorOutType = sensorOutType;
            }

            public void setUnitCode(String unitCode) {
                this.unitCode = unitCode;
            }

            public void setUnitId(Object unitId) {
                this.unitId = unitId;
            }

            public void setUnitName(Object unitName) {
                this.unitName = unitName;
            }

            public void setUpperLimit(Object upperLimit) {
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
        }
    }
}
