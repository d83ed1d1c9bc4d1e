/*
 * Holds a statistics reply for one device as nested plain objects with no logic of their own. An
 * outer envelope (code, message, time, error) wraps a DataBeanX of counters and durations. That
 * DataBeanX carries a ColdDataModelBean of record lists and summary blocks, and each record can
 * hold a list of parameter readings. Every level is reached only through getters, and each getter
 * returns the stored value or reference itself, so a list read from here is the same list the
 * object keeps. Nothing checks values on the way in, so any object or list field may still be null
 * when read.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope: status fields sit beside the payload in data. Because every field is set through a
 * plain setter, the object can be filled in any order and read at any time, including half-filled.
 */
public class ColdStorageStatisticsResponse implements Serializable {

    /**
     * A primitive int, so it reads 0 until setCode is called; a code of 0 can't be told apart from
     * one that was never set.
     */
    private int code;
    private String message;
    private String time;
    /**
     * Null until setData is called, so a caller must check getData() before walking down to the
     * nested statistics.
     */
    private DataBeanX data;
    /**
     * Typed Object, so whatever value is supplied is kept as is with no conversion; callers must
     * test its runtime type before casting.
     */
    private Object error;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public DataBeanX getData() {
        return data;
    }

    public Object getError() {
        return error;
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

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * Per-device counts and lengths. The six counters are boxed Integer, so an unset value stays
     * null rather than 0; unboxing one, as in int n = getAlarmTimes(), throws NullPointerException
     * when it is null. deviceId is a primitive long and reads 0 until set.
     */
    public static class DataBeanX {

        private long deviceId;
        private Integer alarmTimes;
        private Integer defrostTimes;
        private Integer doorTimes;
        private Integer refrigerationLength;
        private Integer defrostLength;
        private Integer doorLength;
        /**
         * Kept as text, not a number, so callers parse it themselves and must handle null or text
         * that isn't numeric.
         */
        private String energy;
        /**
         * Null until set; it is the only path from this level to the record lists and summary
         * blocks below.
         */
        private ColdDataModelBean coldDataModel;

        public long getDeviceId() {
            return deviceId;
        }

        /**
         * Returns the boxed value unchanged, which may be null; the same holds for the five other
         * Integer getters that follow.
         */
        public Integer getAlarmTimes() {
            return alarmTimes;
        }

        public Integer getDefrostTimes() {
            return defrostTimes;
        }

        public Integer getDoorTimes() {
            return doorTimes;
        }

        public Integer getRefrigerationLength() {
            return refrigerationLength;
        }

        public Integer getDefrostLength() {
            return defrostLength;
        }

        public Integer getDoorLength() {
            return doorLength;
        }

        public String getEnergy() {
            return energy;
        }

        /**
         * Returns the nested model itself, so changes made through it alter this object's state.
         */
        public ColdDataModelBean getColdDataModel() {
            return coldDataModel;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public void setAlarmTimes(Integer alarmTimes) {
            this.alarmTimes = alarmTimes;
        }

        public void setDefrostTimes(Integer defrostTimes) {
            this.defrostTimes = defrostTimes;
        }

        public void setDoorTimes(Integer doorTimes) {
            this.doorTimes = doorTimes;
        }

        public void setRefrigerationLength(Integer refrigerationLength) {
            this.refrigerationLength = refrigerationLength;
        }

        public void setDefrostLength(Integer defrostLength) {
            this.defrostLength = defrostLength;
        }

        public void setDoorLength(Integer doorLength) {
            this.doorLength = doorLength;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public void setColdDataModel(ColdDataModelBean coldDataModel) {
            this.coldDataModel = coldDataModel;
        }

        /**
         * Groups five lists of DataBean records (data, data1, data2, statusData, statusData2), two
         * lists of StatisticsBean (clist1, clist2), one single StatisticsBean and a list of plain
         * strings. The lists are independent fields, so nothing here keeps their lengths or
         * contents in step with one another.
         */
        public static class ColdDataModelBean {

            /**
             * Each list may be null when unset, which differs from an empty list; calling size()
             * or iterating without a null check throws NullPointerException.
             */
            private List<DataBean> data2;
            private List<DataBean> data1;
            private List<DataBean> data;
            private List<StatisticsBean> clist2;
            private List<StatisticsBean> clist1;
            /**
             * Holds plain strings rather than beans, so it carries no unit or limit data of its
             * own.
             */
            private List<String> compressorList;
            private List<DataBean> statusData;
            /**
             * A single summary block, unlike clist1 and clist2 which hold several; null until set.
             */
            private StatisticsBean statistics;
            private List<DataBean> statusData2;

            /**
             * Returns the stored list itself, not a copy, so adding or removing items through it
             * changes what every later getter call sees.
             */
            public List<DataBean> getData2() {
                return data2;
            }

            public List<DataBean> getData1() {
                return data1;
            }

            public List<DataBean> getData() {
                return data;
            }

            public List<StatisticsBean> getClist2() {
                return clist2;
            }

            public List<StatisticsBean> getClist1() {
                return clist1;
            }

            public List<String> getCompressorList() {
                return compressorList;
            }

            public List<DataBean> getStatusData() {
                return statusData;
            }

            public StatisticsBean getStatistics() {
                return statistics;
            }

            public List<DataBean> getStatusData2() {
                return statusData2;
            }

            /**
             * Stores the caller's list reference directly, so later changes the caller makes to
             * that list are visible through this object.
             */
            public void setData2(List<DataBean> data2) {
                this.data2 = data2;
            }

            public void setData1(List<DataBean> data1) {
                this.data1 = data1;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setClist2(List<StatisticsBean> clist2) {
                this.clist2 = clist2;
            }

            public void setClist1(List<StatisticsBean> clist1) {
                this.clist1 = clist1;
            }

            public void setStatusData(List<DataBean> statusData) {
                this.statusData = statusData;
            }

            public void setStatistics(StatisticsBean statistics) {
                this.statistics = statistics;
            }

            /**
             * One summary block. All seven values are Strings, including max, min and avg, so
             * comparing them without parsing is textual: "9".compareTo("10") is positive, which
             * puts 9 above 10. Parse to a number before any ordering or arithmetic.
             */
            public static class StatisticsBean {

                private String match;
                private String max;
                private String min;
                private String avg;
                /**
                 * increase and reduce are also text, so a sign or unit suffix, if present, stays
                 * inside the string and must be handled when parsing.
                 */
                private String increase;
                private String reduce;
                /**
                 * A unit code stored beside the figures; ParamDataModelListBean carries its own
                 * unitCode, so the two levels can hold different codes.
                 */
                private String unitCode;

                public String getMatch() {
                    return match;
                }

                public String getMax() {
                    return max;
                }

                public String getMin() {
                    return min;
                }

                public String getAvg() {
                    return avg;
                }

                public String getIncrease() {
                    return increase;
                }

                public String getReduce() {
                    return reduce;
                }

                public String getUnitCode() {
                    return unitCode;
                }

                public void setMatch(String match) {
                    this.match = match;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public void setAvg(String avg) {
                    this.avg = avg;
                }

                public void setIncrease(String increase) {
                    this.increase = increase;
                }

                public void setReduce(String reduce) {
                    this.reduce = reduce;
                }

                public void setUnitCode(String unitCode) {
                    this.unitCode = unitCode;
                }
            }

            /**
             * One record in the lists above. Eight fields are typed Object and keep whatever value
             * is supplied. The primitive fields (onOfflineMode, remarkStatus, addressStatus,
             * deviceId) read 0 or false until set, so an unset field looks the same as a real 0 or
             * false.
             */
            public static class DataBean {

                private Object statusInfo;
                private Object longitude;
                /**
                 * A primitive int; 0 is both its default and a possible real value.
                 */
                private int onOfflineMode;
                private Object address;
                private Object latitude;
                private Object deviceTypeId;
                private Object alarmInfo;
                /**
                 * Read through isRemarkStatus; false until set.
                 */
                private boolean remarkStatus;
                private Object remark;
                private Object rowKey;
                /**
                 * Read through isAddressStatus; false until set.
                 */
                private boolean addressStatus;
                /**
                 * Declared int here, while DataBeanX holds deviceId as long, so copying a value
                 * from there to here needs a narrowing cast.
                 */
                private int deviceId;
                /**
                 * The readings for this record; null until set, and each item carries its own
                 * monitorTime besides the record's.
                 */
                private List<ParamDataModelListBean> paramDataModelList;
                /**
                 * Text, not a parsed date; any ordering by time needs parsing first, since string
                 * order only matches time order for fixed-width formats.
                 */
                private String monitorTime;

                public Object getStatusInfo() {
                    return statusInfo;
                }

                public Object getLongitude() {
                    return longitude;
                }

                public int getOnOfflineMode() {
                    return onOfflineMode;
                }

                public Object getAddress() {
                    return address;
                }

                public Object getLatitude() {
                    return latitude;
                }

                public Object getDeviceTypeId() {
                    return deviceTypeId;
                }

                public Object getAlarmInfo() {
                    return alarmInfo;
                }

                public boolean isRemarkStatus() {
                    return remarkStatus;
                }

                public Object getRemark() {
                    return remark;
                }

                public Object getRowKey() {
                    return rowKey;
                }

                public boolean isAddressStatus() {
                    return addressStatus;
                }

                public int getDeviceId() {
                    return deviceId;
                }

                public List<ParamDataModelListBean> getParamDataModelList() {
                    return paramDataModelList;
                }

                public String getMonitorTime() {
                    return monitorTime;
                }

                public void setStatusInfo(Object statusInfo) {
                    this.statusInfo = statusInfo;
                }

                public void setLongitude(Object longitude) {
                    this.longitude = longitude;
                }

                public void setOnOfflineMode(int onOfflineMode) {
                    this.onOfflineMode = onOfflineMode;
                }

                public void setAddress(Object address) {
                    this.address = address;
                }

                public void setLatitude(Object latitude) {
                    this.latitude = latitude;
                }

                public void setDeviceTypeId(Object deviceTypeId) {
                    this.deviceTypeId = deviceTypeId;
                }

                public void setAlarmInfo(Object alarmInfo) {
                    this.alarmInfo = alarmInfo;
                }

                public void setRemarkStatus(boolean remarkStatus) {
                    this.remarkStatus = remarkStatus;
                }

                public void setRemark(Object remark) {
                    this.remark = remark;
                }

                public void setRowKey(Object rowKey) {
                    this.rowKey = rowKey;
                }

                public void setAddressStatus(boolean addressStatus) {
                    this.addressStatus = addressStatus;
                }

                public void setDeviceId(int deviceId) {
                    this.deviceId = deviceId;
                }

                public void setParamDataModelList(List<ParamDataModelListBean> paramDataModelList) {
                    this.paramDataModelList = paramDataModelList;
                }

                public void setMonitorTime(String monitorTime) {
                    this.monitorTime = monitorTime;
                }

                /**
                 * One parameter reading. The value and both limits are Strings, so a range check
                 * needs parsing: paramValue "-18.5" with lowerLimit "-20" and upperLimit "-15"
                 * only tests as inside the range once all three are numbers, because as text
                 * "-18.5" sorts after "-15". Null or blank limits must be handled before parsing.
                 */
                public static class ParamDataModelListBean {

                    private Object probeName;
                    private Object unitId;
                    private String paramValue;
                    /**
                     * A primitive boolean, so a reading with no fault value set reads false, the
                     * same as one explicitly set false.
                     */
                    private boolean fault;
                    private Object paramKey;
                    /**
                     * The reading's own time as text, separate from the enclosing DataBean's
                     * monitorTime.
                     */
                    private String monitorTime;
                    private Object unitName;
                    private Object paramId;
                    private String upperLimit;
                    private Object alarmRuleIds;
                    private Object combineProbeId;
                    private Object combineProbeName;
                    private String lowerLimit;
                    private String unitCode;
                    private String paramCode;
                    /**
                     * The three view fields are Object, so their runtime types depend on what is
                     * supplied and must be checked before casting.
                     */
                    private Object viewParamUnit;
                    private Object viewPrecisionUnit;
                    private Object viewParamUnitName;

                    public Object getProbeName() {
                        return probeName;
                    }

                    public Object getUnitId() {
                        return unitId;
                    }

                    public String getParamValue() {
                        return paramValue;
                    }

                    /**
                     * Follows the is-prefix convention used for boolean accessors.
                     */
                    public boolean isFault() {
                        return fault;
                    }

                    public Object getParamKey() {
                        return paramKey;
                    }

                    public String getMonitorTime() {
                        return monitorTime;
                    }

                    public Object getUnitName() {
                        return unitName;
                    }

                    public Object getParamId() {
                        return paramId;
                    }

                    public String getUpperLimit() {
                        return upperLimit;
                    }

                    public Object getAlarmRuleIds() {
                        return alarmRuleIds;
                    }

                    public Object getCombineProbeId() {
                        return combineProbeId;
                    }

                    public Object getCombineProbeName() {
                        return combineProbeName;
                    }

                    public String getLowerLimit() {
                        return lowerLimit;
                    }

                    public String getUnitCode() {
                        return unitCode;
                    }

                    public String getParamCode() {
                        return paramCode;
                    }

                    public Object getViewParamUnit() {
                        return viewParamUnit;
                    }

                    public Object getViewPrecisionUnit() {
                        return viewPrecisionUnit;
                    }

                    public Object getViewParamUnitName() {
                        return viewParamUnitName;
                    }

                    public void setProbeName(Object probeName) {
                        this.probeName = probeName;
                    }

                    public void setUnitId(Object unitId) {
                        this.unitId = unitId;
                    }

                    public void setParamValue(String paramValue) {
                        this.paramValue = paramValue;
                    }

                    public void setFault(boolean fault) {
                        this.fault = fault;
                    }

                    public void setParamKey(Object paramKey) {
                        this.paramKey = paramKey;
                    }

                    public void setMonitorTime(String monitorTime) {
                        this.monitorTime = monitorTime;
                    }

                    public void setUnitName(Object unitName) {
                        this.unitName = unitName;
                    }

                    public void setParamId(Object paramId) {
                        this.paramId = paramId;
                    }

                    public void setUpperLimit(String upperLimit) {
                        this.upperLimit = upperLimit;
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

                    public void setLowerLimit(String lowerLimit) {
                        this.lowerLimit = lowerLimit;
                    }

                    public void setUnitCode(String unitCode) {
                        this.unitCode = unitCode;
                    }

                    public void setParamCode(String paramCode) {
                        this.paramCode = paramCode;
                    }

                    public void setViewParamUnit(Object viewParamUnit) {
                        this.viewParamUnit = viewParamUnit;
                    }

                    public void setViewPrecisionUnit(Object viewPrecisionUnit) {
                        this.viewPrecisionUnit = viewPrecisionUnit;
                    }

                    public void setViewParamUnitName(Object viewParamUnitName) {
                        this.viewParamUnitName = viewParamUnitName;
                    }
                }
            }
        }
    }
}
