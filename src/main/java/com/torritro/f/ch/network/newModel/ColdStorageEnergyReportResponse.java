/*
 * Holds an energy report reply for one device. An envelope with code, error, message and time
 * wraps a data bean of summary figures, a list of energy expense records and several lists of
 * chart points. Gson matches fields to JSON keys by name, and two lists use SerializedName so that
 * their JSON keys differ from their field names. Every class implements Serializable, so a whole
 * reply, nested lists included, can be written with Java serialization as long as each stored
 * object is serializable. Nothing computes or checks values; getters return exactly what was
 * stored.
 */
package com.torritro.f.ch.network.newModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable reaches through every field. data, its lists, and any object placed in error must
 * therefore be serializable too, or writing the reply fails with NotSerializableException.
 */
public class ColdStorageEnergyReportResponse implements Serializable {

    private int code;
    private DataBean data;
    /**
     * Typed as Object, so it accepts any JSON shape. Gson fills such a field with a String,
     * Double, Boolean, map or list depending on the JSON value, so callers must check the runtime
     * type before casting.
     */
    private Object error;
    private String message;
    private String time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Every field is a boxed type, so each reads as null when the JSON omits it. Unboxing such a
     * value, for instance assigning getEnergy() to a double, throws NullPointerException. The
     * class declares only getters, but Gson assigns fields by reflection, so they are still
     * populated from JSON.
     */
    public static class EnergyExpend implements Serializable {
        // 用能日期
        private Long collectDate;

        private Integer collectHour;

        /**
         * collectMills is a String while collectDate is a Long, and neither is converted into the
         * other here.
         */
        private String collectMills;

        private Double currentValue;
        private Long deviceId;
        // 能耗
        private Double energy;

        // 预估能耗
        private Double estimateEnergy;

        private Long id;

        /**
         * A boxed Integer with no range check; null when absent.
         */
        private Integer state;

        public Long getCollectDate() {
            return collectDate;
        }

        public Integer getCollectHour() {
            return collectHour;
        }

        public String getCollectMills() {
            return collectMills;
        }

        public Double getCurrentValue() {
            return currentValue;
        }

        public Long getDeviceId() {
            return deviceId;
        }

        public Double getEnergy() {
            return energy;
        }

        public Double getEstimateEnergy() {
            return estimateEnergy;
        }

        public Long getId() {
            return id;
        }

        public Integer getState() {
            return state;
        }
    }


    /**
     * Mixes primitives, which read as 0 when absent, with boxed Double and Integer fields, which
     * stay null when absent, so check boxed values before unboxing. Several fields, such as
     * carbonReduction and savedEnergy, have getters but no setters. They get their values through
     * reflection-based mapping such as Gson's, not through code that calls setters.
     */
    public static class DataBean implements Serializable {

        // 降碳减排量
        private Double carbonReduction;
        /**
         * currentEcoStatus and ecoStatus are separate int fields, and nothing here keeps them in
         * step.
         */
        private int currentEcoStatus;

        // 日均能耗
        private Double dailyAverageEnergyConsumption;
        private Integer defogCount;
        private Integer defrostCount;
        /**
         * Mapped from the JSON key of the same name, while defrostCountList below is mapped from
         * the key defogList.
         */
        private List<DeviceEcoWeekReportChart> defrostList;
        /**
         * Gson reads and writes this field under the key defogList, not defrostCountList. The
         * getter and setter keep the field's name, so renaming the field leaves the JSON key
         * unchanged, but removing the annotation changes it.
         */
        @SerializedName("defogList")
        private List<DeviceEcoWeekReportChart> defrostCountList;

        // 除霜时长
        private Double defrostTimeLength;
        /**
         * An int here, while EnergyExpend uses a Long deviceId. A JSON number beyond int range
         * fails to parse into this field rather than wrapping around.
         */
        private int deviceId;
        private Integer doorOpenCount;
        private List<DeviceEcoWeekReportChart> doorOpenList;
        // 开门时长
        private Double doorOpenTimeLength;
        private List<DeviceEcoWeekReportChart> doorOpenTimeList;

        /**
         * A primitive float, so it reads as 0.0f when absent, unlike the boxed Double durations
         * nearby, which stay null.
         */
        private float ecoRunningDuration;
        // 当前节能状态
        private int ecoStatus;
        // 当前能效策略
        private int ecoType;

        /**
         * Percentages and several electricity and charge figures arrive as strings and pass
         * through unparsed, so any formatting is kept exactly as received.
         */
        private String energyComparePercentage;
        // 能耗支出
        private List<EnergyExpend> energyExpendList;
        private List<DeviceEcoWeekReportChart> energyList;

        // 风机开启时长
        private Double fanRunDuration;

        /**
         * Gson fills this field from the JSON key fanRunDurationList. The JSON name follows the
         * fanRunDuration value above, while the Java field and its getter and setter use
         * fanRunning.
         */
        @SerializedName("fanRunDurationList")
        private List<DeviceEcoWeekReportChart> fanRunningList;
        private Integer iceCount;
        private List<DeviceEcoWeekReportChart> iceCountList;
        private Integer lightOnCount;
        private List<DeviceEcoWeekReportChart> lightOnList;
        /**
         * These reduction and total figures are kept as text. Any arithmetic on them needs parsing
         * by the caller, and that parsing fails on null or non-numeric content.
         */
        private String reduceCER;
        private String reduceCharge;
        private String reduceElectricity;
        private String reducePercentage;
        private List<DeviceEcoWeekReportChart> refrigerationList;
        // 制冷时长
        private Double refrigerationTimeLength;
        private String remark;

        /**
         * A float like ecoRunningDuration, so an absent value reads as 0.0f instead of null.
         */
        private float runningDuration;
        // 总计省电
        private Double savedEnergy;
        // 今日耗电
        private Double todayEnergyConsumption;
        private String todayReducePercentage;
        // 今日运行时长
        private Double todayRunDuration;
        // 今日用电
        private Double todayTotalElectricity;
        private String totalCER;
        private String totalElectricity;
        private String totalElectricityCharge;
        // 累计能耗
        private Double totalEnergyConsumption;

        //累计运行时间
        private Double totalRunDuration;
        // 省电节能
        private Double totalSavedEnergy;
        private Integer yesterdayEcoStatus;
        private String yesterdayElectricity;
        private String yesterdayElectricityCharge;
        private String yesterdayReduceCharge;
        private String yesterdayReduceElectricity;
        private String yesterdayReducePercentage;

        public Double getCarbonReduction() {
            return carbonReduction;
        }

        public int getCurrentEcoStatus() {
            return currentEcoStatus;
        }

        public Double getDailyAverageEnergyConsumption() {
            return dailyAverageEnergyConsumption;
        }

        public Integer getDefogCount() {
            return defogCount;
        }

        public Integer getDefrostCount() {
            return defrostCount;
        }

        /**
         * Returns the list that was read from the defogList JSON key.
         */
        public List<DeviceEcoWeekReportChart> getDefrostCountList() {
            return defrostCountList;
        }

        public List<DeviceEcoWeekReportChart> getDefrostList() {
            return defrostList;
        }

        public Double getDefrostTimeLength() {
            return defrostTimeLength;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public Integer getDoorOpenCount() {
            return doorOpenCount;
        }

        public List<DeviceEcoWeekReportChart> getDoorOpenList() {
            return doorOpenList;
        }

        public Double getDoorOpenTimeLength() {
            return doorOpenTimeLength;
        }

        public List<DeviceEcoWeekReportChart> getDoorOpenTimeList() {
            return doorOpenTimeList;
        }

        public float getEcoRunningDuration() {
            return ecoRunningDuration;
        }

        public int getEcoStatus() {
            return ecoStatus;
        }

        public int getEcoType() {
            return ecoType;
        }

        public String getEnergyComparePercentage() {
            return energyComparePercentage;
        }

        /**
         * Returns the stored list reference rather than a copy; null when absent.
         */
        public List<EnergyExpend> getEnergyExpendList() {
            return energyExpendList;
        }

        public List<DeviceEcoWeekReportChart> getEnergyList() {
            return energyList;
        }

        public Double getFanRunDuration() {
            return fanRunDuration;
        }

        public List<DeviceEcoWeekReportChart> getFanRunningList() {
            return fanRunningList;
        }

        public Integer getIceCount() {
            return iceCount;
        }

        public List<DeviceEcoWeekReportChart> getIceCountList() {
            return iceCountList;
        }

        public Integer getLightOnCount() {
            return lightOnCount;
        }

        public List<DeviceEcoWeekReportChart> getLightOnList() {
            return lightOnList;
        }

        public String getReduceCER() {
            return reduceCER;
        }

        public String getReduceCharge() {
            return reduceCharge;
        }

        public String getReduceElectricity() {
            return reduceElectricity;
        }

        public String getReducePercentage() {
            return reducePercentage;
        }

        public List<DeviceEcoWeekReportChart> getRefrigerationList() {
            return refrigerationList;
        }

        public Double getRefrigerationTimeLength() {
            return refrigerationTimeLength;
        }

        public String getRemark() {
            return remark;
        }

        public float getRunningDuration() {
            return runningDuration;
        }

        public Double getSavedEnergy() {
            return savedEnergy;
        }

        public Double getTodayEnergyConsumption() {
            return todayEnergyConsumption;
        }

        public String getTodayReducePercentage() {
            return todayReducePercentage;
        }

        public Double getTodayRunDuration() {
            return todayRunDuration;
        }

        public Double getTodayTotalElectricity() {
            return todayTotalElectricity;
        }

        public String getTotalCER() {
            return totalCER;
        }

        public String getTotalElectricity() {
            return totalElectricity;
        }

        public String getTotalElectricityCharge() {
            return totalElectricityCharge;
        }

        public Double getTotalEnergyConsumption() {
            return totalEnergyConsumption;
        }

        public Double getTotalRunDuration() {
            return totalRunDuration;
        }

        public Double getTotalSavedEnergy() {
            return totalSavedEnergy;
        }

        public Integer getYesterdayEcoStatus() {
            return yesterdayEcoStatus;
        }

        public String getYesterdayElectricity() {
            return yesterdayElectricity;
        }

        public String getYesterdayElectricityCharge() {
            return yesterdayElectricityCharge;
        }

        public String getYesterdayReduceCharge() {
            return yesterdayReduceCharge;
        }

        public String getYesterdayReduceElectricity() {
            return yesterdayReduceElectricity;
        }

        public String getYesterdayReducePercentage() {
            return yesterdayReducePercentage;
        }

        /**
         * Setters, where present, just replace the stored value with no checks or conversion.
         */
        public void setCurrentEcoStatus(int currentEcoStatus) {
            this.currentEcoStatus = currentEcoStatus;
        }

        public void setDefrostCount(Integer defrostCount) {
            this.defrostCount = defrostCount;
        }

        public void setDefrostCountList(List<DeviceEcoWeekReportChart> defrostCountList) {
            this.defrostCountList = defrostCountList;
        }

        public void setDefrostList(List<DeviceEcoWeekReportChart> defrostList) {
            this.defrostList = defrostList;
        }

        public void setDefrostTimeLength(Double defrostTimeLength) {
            this.defrostTimeLength = defrostTimeLength;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setDoorOpenCount(Integer doorOpenCount) {
            this.doorOpenCount = doorOpenCount;
        }

        public void setDoorOpenList(List<DeviceEcoWeekReportChart> doorOpenList) {
            this.doorOpenList = doorOpenList;
        }

        public void setDoorOpenTimeLength(Double doorOpenTimeLength) {
            this.doorOpenTimeLength = doorOpenTimeLength;
        }

        public void setDoorOpenTimeList(List<DeviceEcoWeekReportChart> doorOpenTimeList) {
            this.doorOpenTimeList = doorOpenTimeList;
        }

        public void setEcoRunningDuration(float ecoRunningDuration) {
            this.ecoRunningDuration = ecoRunningDuration;
        }

        public void setEcoStatus(int ecoStatus) {
            this.ecoStatus = ecoStatus;
        }

        public void setEcoType(int ecoType) {
            this.ecoType = ecoType;
        }

        public void setEnergyList(List<DeviceEcoWeekReportChart> energyList) {
            this.energyList = energyList;
        }

        public void setFanRunningList(List<DeviceEcoWeekReportChart> fanRunningList) {
            this.fanRunningList = fanRunningList;
        }

        public void setIceCount(Integer iceCount) {
            this.iceCount = iceCount;
        }

        public void setIceCountList(List<DeviceEcoWeekReportChart> iceCountList) {
            this.iceCountList = iceCountList;
        }

        public void setLightOnList(List<DeviceEcoWeekReportChart> lightOnList) {
            this.lightOnList = lightOnList;
        }

        public void setReduceCER(String reduceCER) {
            this.reduceCER = reduceCER;
        }

        public void setReduceCharge(String reduceCharge) {
            this.reduceCharge = reduceCharge;
        }

        public void setReduceElectricity(String reduceElectricity) {
            this.reduceElectricity = reduceElectricity;
        }

        public void setReducePercentage(String reducePercentage) {
            this.reducePercentage = reducePercentage;
        }

        public void setRefrigerationList(List<DeviceEcoWeekReportChart> refrigerationList) {
            this.refrigerationList = refrigerationList;
        }

        public void setRefrigerationTimeLength(Double refrigerationTimeLength) {
            this.refrigerationTimeLength = refrigerationTimeLength;
        }

        public void setRunningDuration(float runningDuration) {
            this.runningDuration = runningDuration;
        }

        public void setTotalCER(String totalCER) {
            this.totalCER = totalCER;
        }

        public void setTotalElectricity(String totalElectricity) {
            this.totalElectricity = totalElectricity;
        }

        public void setTotalElectricityCharge(String totalElectricityCharge) {
            this.totalElectricityCharge = totalElectricityCharge;
        }

        public void setYesterdayEcoStatus(Integer yesterdayEcoStatus) {
            this.yesterdayEcoStatus = yesterdayEcoStatus;
        }

        public void setYesterdayElectricity(String yesterdayElectricity) {
            this.yesterdayElectricity = yesterdayElectricity;
        }

        public void setYesterdayElectricityCharge(String yesterdayElectricityCharge) {
            this.yesterdayElectricityCharge = yesterdayElectricityCharge;
        }

        public void setYesterdayReduceCharge(String yesterdayReduceCharge) {
            this.yesterdayReduceCharge = yesterdayReduceCharge;
        }

        public void setYesterdayReduceElectricity(String yesterdayReduceElectricity) {
            this.yesterdayReduceElectricity = yesterdayReduceElectricity;
        }

        public void setYesterdayReducePercentage(String yesterdayReducePercentage) {
            this.yesterdayReducePercentage = yesterdayReducePercentage;
        }

        /**
         * One chart point: a string x value, a float y value and a descriptive string. The lists
         * above hold these points in the order of the JSON array they were read from.
         */
        public static class DeviceEcoWeekReportChart implements Serializable {

            private String xvalue;
            private String ydesc;
            /**
             * A primitive float, so a missing or null JSON value reads as 0.0f rather than null.
             */
            private float yvalue;

            public String getXvalue() {
                return xvalue;
            }

            public String getYdesc() {
                return ydesc;
            }

            public float getYvalue() {
                return yvalue;
            }

            public void setXvalue(String xvalue) {
                this.xvalue = xvalue;
            }

            public void setYdesc(String ydesc) {
                this.ydesc = ydesc;
            }

            public void setYvalue(float yvalue) {
                this.yvalue = yvalue;
            }
        }
    }
}
