/*
 * A mutable tree of holder classes. An outer envelope (int code, message, time and error strings)
 * wraps a DataBean, which carries a device id and one ColdDataModelBean. That model holds four
 * lists: two of per-device record types, each with its own nested list of per-parameter entries,
 * and two of summary types. Every class uses the implicit no-argument constructor and has only
 * getters that return the stored field and setters that overwrite it. Nothing computes, validates,
 * copies or links values across levels. Until set, ints read 0, booleans false, and every
 * reference, lists included, reads null.
 */
package com.torritro.f.ch.iot.device.model;

import java.util.List;

/**
 * Carries the same five envelope fields as ColdStorageOtaInfoBean, but neither class extends a
 * shared type, so no single parameter type shown here accepts both.
 */
public class DeviceAlarmInfoBean {

    /**
     * A primitive, so it reads 0 before setCode and after setCode(0) alike.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called, so callers walking down to the lists must check each
     * level for null first.
     */
    private DataBean data;
    /**
     * The envelope time is a String, while Data1Bean and Data2Bean each keep an int field also
     * named time; the two are never converted into each other.
     */
    private String time;
    private String error;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public String getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Static and nested, so it is created as new DeviceAlarmInfoBean.DataBean(). It is a different
     * type from ColdStorageOtaInfoBean.DataBean despite the shared simple name, so code using both
     * must qualify at least one of them.
     */
    public static class DataBean {

        /**
         * Independent of the deviceId fields inside Data1Bean and Data2Bean. Setting 7 here leaves
         * those at whatever they held, 0 by default.
         */
        private int deviceId;
        /**
         * Null until setColdDataModel is called; the getter returns this same object, not a copy.
         */
        private ColdDataModelBean coldDataModel;

        public int getDeviceId() {
            return deviceId;
        }

        public ColdDataModelBean getColdDataModel() {
            return coldDataModel;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setColdDataModel(ColdDataModelBean coldDataModel) {
            this.coldDataModel = coldDataModel;
        }

        /**
         * Groups four separately typed lists; nothing requires them to be set together or to have
         * matching sizes.
         */
        public static class ColdDataModelBean {
            /**
             * Each list starts as null, not as an empty list, so a loop over getData1() on a fresh
             * instance throws NullPointerException unless the caller checks first.
             */
            private List<Data1Bean> data1;
            private List<Data2Bean> data2;
            private List<Clist1Bean> clist1;
            private List<Clist2Bean> clist2;

            /**
             * Returns the stored list object itself, so adding to or removing from it changes what
             * this bean holds.
             */
            public List<Data1Bean> getData1() {
                return data1;
            }

            public List<Data2Bean> getData2() {
                return data2;
            }

            public List<Clist1Bean> getClist1() {
                return clist1;
            }

            public List<Clist2Bean> getClist2() {
                return clist2;
            }

            /**
             * Stores the caller's list by reference. Later changes the caller makes to that list
             * are seen through getData1, and passing null clears it.
             */
            public void setData1(List<Data1Bean> data1) {
                this.data1 = data1;
            }

            public void setData2(List<Data2Bean> data2) {
                this.data2 = data2;
            }

            public void setClist1(List<Clist1Bean> clist1) {
                this.clist1 = clist1;
            }

            public void setClist2(List<Clist2Bean> clist2) {
                this.clist2 = clist2;
            }

            /**
             * Static, so it can be built directly as new
             * DeviceAlarmInfoBean.DataBean.ColdDataModelBean.Data1Bean().
             */
            public static class Data1Bean {

                private int deviceId;
                /**
                 * Stored as text. Each ParamDataModelListBean has its own monitorTime, and nothing
                 * keeps the two equal.
                 */
                private String monitorTime;
                /**
                 * Coordinates are strings, so no numeric range or format is checked when they are
                 * set.
                 */
                private String longitude;
                private String latitude;
                private String address;
                private int deviceTypeId;
                private String statusInfo;
                /**
                 * An int, unlike the String time of the outer envelope.
                 */
                private int time;
                private int onOfflineMode;
                /**
                 * The boolean flags all read false until their setters run.
                 */
                private boolean remarkStatus;
                private boolean addressStatus;
                private String remark;
                /**
                 * A stored value only; nothing derives it from the limits or values in
                 * paramDataModelList.
                 */
                private boolean overLimitStatus;
                private String alarmInfo;
                private String rowKey;
                /**
                 * Element type is ParamDataModelListBean, the class nested right here, not the
                 * similarly shaped class under Data2Bean.
                 */
                private List<ParamDataModelListBean> paramDataModelList;

                /**
                 * Returns the stored list object, which may be null if it was never set.
                 */
                public List<ParamDataModelListBean> getParamDataModelList() {
                    return paramDataModelList;
                }

                /**
                 * Keeps the caller's list by reference; replacing it discards the previous list.
                 */
                public void setParamDataModelList(List<ParamDataModelListBean> paramDataModelList) {
                    this.paramDataModelList = paramDataModelList;
                }

                public int getDeviceId() {
                    return deviceId;
                }

                public String getMonitorTime() {
                    return monitorTime;
                }

                public String getLongitude() {
                    return longitude;
                }

                public String getLatitude() {
                    return latitude;
                }

                public String getAddress() {
                    return address;
                }

                public int getDeviceTypeId() {
                    return deviceTypeId;
                }

                public String getStatusInfo() {
                    return statusInfo;
                }

                public int getTime() {
                    return time;
                }

                public int getOnOfflineMode() {
                    return onOfflineMode;
                }

                public boolean isRemarkStatus() {
                    return remarkStatus;
                }

                public boolean isAddressStatus() {
                    return addressStatus;
                }

                public String getRemark() {
                    return remark;
                }

                public boolean isOverLimitStatus() {
                    return overLimitStatus;
                }

                public String getAlarmInfo() {
                    return alarmInfo;
                }

                public String getRowKey() {
                    return rowKey;
                }

                public void setDeviceId(int deviceId) {
                    this.deviceId = deviceId;
                }

                public void setMonitorTime(String monitorTime) {
                    this.monitorTime = monitorTime;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setDeviceTypeId(int deviceTypeId) {
                    this.deviceTypeId = deviceTypeId;
                }

                public void setStatusInfo(String statusInfo) {
                    this.statusInfo = statusInfo;
                }

                public void setTime(int time) {
                    this.time = time;
                }

                public void setOnOfflineMode(int onOfflineMode) {
                    this.onOfflineMode = onOfflineMode;
                }

                public void setRemarkStatus(boolean remarkStatus) {
                    this.remarkStatus = remarkStatus;
                }

                public void setAddressStatus(boolean addressStatus) {
                    this.addressStatus = addressStatus;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setOverLimitStatus(boolean overLimitStatus) {
                    this.overLimitStatus = overLimitStatus;
                }

                public void setAlarmInfo(String alarmInfo) {
                    this.alarmInfo = alarmInfo;
                }

                public void setRowKey(String rowKey) {
                    this.rowKey = rowKey;
                }

                /**
                 * One parameter entry under a Data1Bean record; static, so it is created without
                 * an enclosing instance.
                 */
                public static class ParamDataModelListBean {

                    private String paramCode;
                    private int paramId;
                    private String paramKey;
                    /**
                     * An int, so only whole numbers fit. A caller holding 3.7 must cast, and (int)
                     * 3.7 stores 3.
                     */
                    private int paramValue;
                    private int unitId;
                    private String unitName;
                    private String unitCode;
                    private int combineProbeId;
                    private String combineProbeName;
                    /**
                     * Nothing checks that lowerLimit is at most upperLimit; setLowerLimit(50) with
                     * setUpperLimit(10) is accepted.
                     */
                    private int lowerLimit;
                    private int upperLimit;
                    /**
                     * Stored independently of the limits. With paramValue 12 and upperLimit 10,
                     * isAlarm still returns whatever was last set, false by default.
                     */
                    private boolean alarm;
                    private boolean fault;
                    /**
                     * Held as raw ints; no unit conversion or rounding to a precision happens in
                     * this class.
                     */
                    private int viewParamUnit;
                    private String viewParamUnitName;
                    private int viewPrecisionUnit;
                    private String probeName;
                    private int probeType;
                    private String monitorTime;
                    /**
                     * A single String rather than a list; this class does no splitting of its
                     * contents.
                     */
                    private String alarmRuleIds;

                    public String getParamCode() {
                        return paramCode;
                    }

                    public int getParamId() {
                        return paramId;
                    }

                    public String getParamKey() {
                        return paramKey;
                    }

                    public int getParamValue() {
                        return paramValue;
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

                    public int getCombineProbeId() {
                        return combineProbeId;
                    }

                    public String getCombineProbeName() {
                        return combineProbeName;
                    }

                    public int getLowerLimit() {
                        return lowerLimit;
                    }

                    public int getUpperLimit() {
                        return upperLimit;
                    }

                    public boolean isAlarm() {
                        return alarm;
                    }

                    public boolean isFault() {
                        return fault;
                    }

                    public int getViewParamUnit() {
                        return viewParamUnit;
                    }

                    public String getViewParamUnitName() {
                        return viewParamUnitName;
                    }

                    public int getViewPrecisionUnit() {
                        return viewPrecisionUnit;
                    }

                    public String getProbeName() {
                        return probeName;
                    }

                    public int getProbeType() {
                        return probeType;
                    }

                    public String getMonitorTime() {
                        return monitorTime;
                    }

                    public String getAlarmRuleIds() {
                        return alarmRuleIds;
                    }

                    public void setParamCode(String paramCode) {
                        this.paramCode = paramCode;
                    }

                    public void setParamId(int paramId) {
                        this.paramId = paramId;
                    }

                    public void setParamKey(String paramKey) {
                        this.paramKey = paramKey;
                    }

                    public void setParamValue(int paramValue) {
                        this.paramValue = paramValue;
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

                    public void setCombineProbeId(int combineProbeId) {
                        this.combineProbeId = combineProbeId;
                    }

                    public void setCombineProbeName(String combineProbeName) {
                        this.combineProbeName = combineProbeName;
                    }

                    public void setLowerLimit(int lowerLimit) {
                        this.lowerLimit = lowerLimit;
                    }

                    public void setUpperLimit(int upperLimit) {
                        this.upperLimit = upperLimit;
                    }

                    public void setAlarm(boolean alarm) {
                        this.alarm = alarm;
                    }

                    public void setFault(boolean fault) {
                        this.fault = fault;
                    }

                    public void setViewParamUnit(int viewParamUnit) {
                        this.viewParamUnit = viewParamUnit;
                    }

                    public void setViewParamUnitName(String viewParamUnitName) {
                        this.viewParamUnitName = viewParamUnitName;
                    }

                    public void setViewPrecisionUnit(int viewPrecisionUnit) {
                        this.viewPrecisionUnit = viewPrecisionUnit;
                    }

                    public void setProbeName(String probeName) {
                        this.probeName = probeName;
                    }

                    public void setProbeType(int probeType) {
                        this.probeType = probeType;
                    }

                    public void setMonitorTime(String monitorTime) {
                        this.monitorTime = monitorTime;
                    }

                    public void setAlarmRuleIds(String alarmRuleIds) {
                        this.alarmRuleIds = alarmRuleIds;
                    }
                }
            }

            /**
             * Has the same fields as Data1Bean but is a separate class, so a Data1Bean cannot be
             * passed where a Data2Bean is expected. Moving data between them means copying field
             * by field.
             */
            public static class Data2Bean {

                private int deviceId;
                private String monitorTime;
                private String longitude;
                private String latitude;
                private String address;
                private int deviceTypeId;
                private String statusInfo;
                /**
                 * An int, like Data1Bean.time, and unrelated to the envelope's String time.
                 */
                private int time;
                private int onOfflineMode;
                private boolean remarkStatus;
                private boolean addressStatus;
                private String remark;
                /**
                 * Stored flag only, not computed from this record's parameter list.
                 */
                private boolean overLimitStatus;
                private String alarmInfo;
                private String rowKey;
                /**
                 * Element type is ParamDataModelListBeanX, so a List<ParamDataModelListBean> taken
                 * from a Data1Bean will not compile here.
                 */
                private List<ParamDataModelListBeanX> paramDataModelList;

                /**
                 * Returns the stored list object itself; null until set.
                 */
                public List<ParamDataModelListBeanX> getParamDataModelList() {
                    return paramDataModelList;
                }

                /**
                 * Stores the reference it is given, so later changes by the caller remain visible
                 * here.
                 */
                public void setParamDataModelList(List<ParamDataModelListBeanX> paramDataModelList) {
                    this.paramDataModelList = paramDataModelList;
                }

                public int getDeviceId() {
                    return deviceId;
                }

                public String getMonitorTime() {
                    return monitorTime;
                }

                public String getLongitude() {
                    return longitude;
                }

                public String getLatitude() {
                    return latitude;
                }

                public String getAddress() {
                    return address;
                }

                public int getDeviceTypeId() {
                    return deviceTypeId;
                }

                public String getStatusInfo() {
                    return statusInfo;
                }

                public int getTime() {
                    return time;
                }

                public int getOnOfflineMode() {
                    return onOfflineMode;
                }

                public boolean isRemarkStatus() {
                    return remarkStatus;
                }

                public boolean isAddressStatus() {
                    return addressStatus;
                }

                public String getRemark() {
                    return remark;
                }

                public boolean isOverLimitStatus() {
                    return overLimitStatus;
                }

                public String getAlarmInfo() {
                    return alarmInfo;
                }

                public String getRowKey() {
                    return rowKey;
                }

                public void setDeviceId(int deviceId) {
                    this.deviceId = deviceId;
                }

                public void setMonitorTime(String monitorTime) {
                    this.monitorTime = monitorTime;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setDeviceTypeId(int deviceTypeId) {
                    this.deviceTypeId = deviceTypeId;
                }

                public void setStatusInfo(String statusInfo) {
                    this.statusInfo = statusInfo;
                }

                public void setTime(int time) {
                    this.time = time;
                }

                public void setOnOfflineMode(int onOfflineMode) {
                    this.onOfflineMode = onOfflineMode;
                }

                public void setRemarkStatus(boolean remarkStatus) {
                    this.remarkStatus = remarkStatus;
                }

                public void setAddressStatus(boolean addressStatus) {
                    this.addressStatus = addressStatus;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setOverLimitStatus(boolean overLimitStatus) {
                    this.overLimitStatus = overLimitStatus;
                }

                public void setAlarmInfo(String alarmInfo) {
                    this.alarmInfo = alarmInfo;
                }

                public void setRowKey(String rowKey) {
                    this.rowKey = rowKey;
                }

                /**
                 * Has the same fields as ParamDataModelListBean but is a distinct type; converting
                 * between the two means copying each field.
                 */
                public static class ParamDataModelListBeanX {

                    private String paramCode;
                    private int paramId;
                    private String paramKey;
                    /**
                     * Int only; a fractional value is truncated toward zero by the cast a caller
                     * needs, so (int) -2.5 stores -2.
                     */
                    private int paramValue;
                    private int unitId;
                    private String unitName;
                    private String unitCode;
                    private int combineProbeId;
                    private String combineProbeName;
                    /**
                     * No ordering between lowerLimit and upperLimit is enforced here.
                     */
                    private int lowerLimit;
                    private int upperLimit;
                    /**
                     * Not derived from paramValue and the limits; it reads false until
                     * setAlarm(true) is called.
                     */
                    private boolean alarm;
                    private boolean fault;
                    private int viewParamUnit;
                    private String viewParamUnitName;
                    private int viewPrecisionUnit;
                    private String probeName;
                    private int probeType;
                    private String monitorTime;
                    /**
                     * Plain text, stored and returned without parsing.
                     */
                    private String alarmRuleIds;

                    public String getParamCode() {
                        return paramCode;
                    }

                    public int getParamId() {
                        return paramId;
                    }

                    public String getParamKey() {
                        return paramKey;
                    }

                    public int getParamValue() {
                        return paramValue;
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

                    public int getCombineProbeId() {
                        return combineProbeId;
                    }

                    public String getCombineProbeName() {
                        return combineProbeName;
                    }

                    public int getLowerLimit() {
                        return lowerLimit;
                    }

                    public int getUpperLimit() {
                        return upperLimit;
                    }

                    public boolean isAlarm() {
                        return alarm;
                    }

                    public boolean isFault() {
                        return fault;
                    }

                    public int getViewParamUnit() {
                        return viewParamUnit;
                    }

                    public String getViewParamUnitName() {
                        return viewParamUnitName;
                    }

                    public int getViewPrecisionUnit() {
                        return viewPrecisionUnit;
                    }

                    public String getProbeName() {
                        return probeName;
                    }

                    public int getProbeType() {
                        return probeType;
                    }

                    public String getMonitorTime() {
                        return monitorTime;
                    }

                    public String getAlarmRuleIds() {
                        return alarmRuleIds;
                    }

                    public void setParamCode(String paramCode) {
                        this.paramCode = paramCode;
                    }

                    public void setParamId(int paramId) {
                        this.paramId = paramId;
                    }

                    public void setParamKey(String paramKey) {
                        this.paramKey = paramKey;
                    }

                    public void setParamValue(int paramValue) {
                        this.paramValue = paramValue;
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

                    public void setCombineProbeId(int combineProbeId) {
                        this.combineProbeId = combineProbeId;
                    }

                    public void setCombineProbeName(String combineProbeName) {
                        this.combineProbeName = combineProbeName;
                    }

                    public void setLowerLimit(int lowerLimit) {
                        this.lowerLimit = lowerLimit;
                    }

                    public void setUpperLimit(int upperLimit) {
                        this.upperLimit = upperLimit;
                    }

                    public void setAlarm(boolean alarm) {
                        this.alarm = alarm;
                    }

                    public void setFault(boolean fault) {
                        this.fault = fault;
                    }

                    public void setViewParamUnit(int viewParamUnit) {
                        this.viewParamUnit = viewParamUnit;
                    }

                    public void setViewParamUnitName(String viewParamUnitName) {
                        this.viewParamUnitName = viewParamUnitName;
                    }

                    public void setViewPrecisionUnit(int viewPrecisionUnit) {
                        this.viewPrecisionUnit = viewPrecisionUnit;
                    }

                    public void setProbeName(String probeName) {
                        this.probeName = probeName;
                    }

                    public void setProbeType(int probeType) {
                        this.probeType = probeType;
                    }

                    public void setMonitorTime(String monitorTime) {
                        this.monitorTime = monitorTime;
                    }

                    public void setAlarmRuleIds(String alarmRuleIds) {
                        this.alarmRuleIds = alarmRuleIds;
                    }
                }


            }

            /**
             * A summary entry with mixed numeric types: avg and min are ints, while reduce,
             * increase, max and match are doubles.
             */
            public static class Clist1Bean {

                private double reduce;
                private double increase;
                private String probeName;
                /**
                 * An int, so an average of 2.5 can only be stored after a cast, which gives 2.
                 */
                private int avg;
                /**
                 * A double, while min is an int, so the two may differ in precision for the same
                 * probe.
                 */
                private double max;
                private String unitCode;
                /**
                 * A double that reads 0.0 until setMatch is called.
                 */
                private double match;
                private int min;

                public double getReduce() {
                    return reduce;
                }

                public double getIncrease() {
                    return increase;
                }

                public String getProbeName() {
                    return probeName;
                }

                public int getAvg() {
                    return avg;
                }

                public double getMax() {
                    return max;
                }

                public String getUnitCode() {
                    return unitCode;
                }

                public double getMatch() {
                    return match;
                }

                public int getMin() {
                    return min;
                }

                public void setReduce(double reduce) {
                    this.reduce = reduce;
                }

                public void setIncrease(double increase) {
                    this.increase = increase;
                }

                public void setProbeName(String probeName) {
                    this.probeName = probeName;
                }

                /**
                 * Accepts only int. Callers holding a double must cast explicitly, which drops the
                 * fraction.
                 */
                public void setAvg(int avg) {
                    this.avg = avg;
                }

                public void setMax(double max) {
                    this.max = max;
                }

                public void setUnitCode(String unitCode) {
                    this.unitCode = unitCode;
                }

                public void setMatch(double match) {
                    this.match = match;
                }

                /**
                 * Int parameter, so a minimum such as -0.5 becomes 0 after the needed cast.
                 */
                public void setMin(int min) {
                    this.min = min;
                }
            }

            /**
             * Field-for-field the same as Clist1Bean but a separate type, so the clist1 and clist2
             * lists cannot hold each other's elements.
             */
            public static class Clist2Bean {

                private double reduce;
                private double increase;
                private String probeName;
                /**
                 * Int, like Clist1Bean.avg; fractional averages need a truncating cast.
                 */
                private int avg;
                /**
                 * A double, unlike min below, which is an int.
                 */
                private double max;
                private String unitCode;
                private double match;
                private int min;

                public double getReduce() {
                    return reduce;
                }

                public double getIncrease() {
                    return increase;
                }

                public String getProbeName() {
                    return probeName;
                }

                public int getAvg() {
                    return avg;
                }

                public double getMax() {
                    return max;
                }

                public String getUnitCode() {
                    return unitCode;
                }

                public double getMatch() {
                    return match;
                }

                public int getMin() {
                    return min;
                }

                public void setReduce(double reduce) {
                    this.reduce = reduce;
                }

                public void setIncrease(double increase) {
                    this.increase = increase;
                }

                public void setProbeName(String probeName) {
                    this.probeName = probeName;
                }

                /**
                 * Only ints are accepted; (int) 4.9 stores 4.
                 */
                public void setAvg(int avg) {
                    this.avg = avg;
                }

                public void setMax(double max) {
                    this.max = max;
                }

                public void setUnitCode(String unitCode) {
                    this.unitCode = unitCode;
                }

                public void setMatch(double match) {
                    this.match = match;
                }

                /**
                 * Overwrites min, which reads 0 until this is first called.
                 */
                public void setMin(int min) {
                    this.min = min;
                }
            }


        }
    }
}
