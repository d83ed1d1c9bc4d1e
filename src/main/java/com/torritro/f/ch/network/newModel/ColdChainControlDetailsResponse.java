/*
 * Holds a detail response as plain data: an outer envelope with a numeric code, message, error and
 * time strings, and one nested data object. The nested object carries device, waybill,
 * alarm-limit, contact and location values, plus lists of sensor entries and of remote-parameter
 * entries. No type here computes, validates or converts anything; every method reads or replaces
 * exactly one field. Whatever builds an instance decides which fields are filled and which keep
 * their Java defaults. Readers then see those values through the getters, in any order, because no
 * method depends on another having been called first.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

/**
 * Mutable envelope with no constructor logic, no synchronization and no equals or hashCode
 * override. Two instances with identical field values therefore compare unequal, and an instance
 * shared across threads needs outside coordination before one thread sets fields while another
 * reads them.
 */
public class ColdChainControlDetailsResponse {
    /**
     * Primitive int, so an envelope whose code was never set reports 0. That is indistinguishable
     * from a code that was explicitly set to 0.
     */
    private int code;
    /**
     * Reference fields in the envelope start as null. Callers that dereference message, error or
     * time without a null check will throw if the builder skipped them.
     */
    private String message;
    private String error;
    /**
     * Single nested payload object. It stays null until setData is called, so getData().anything
     * on a fresh envelope throws NullPointerException.
     */
    private ColdChainControlDetailsData data;
    /**
     * Kept as raw text; no date parsing or format check happens here, so any string, including an
     * empty one, is stored as given.
     */
    private String time;
    /**
     * Plain assignment with no range check; negative or unexpected codes are stored unchanged.
     */
    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessage() {
        return message;
    }

    public void setError(String error) {
        this.error = error;
    }
    public String getError() {
        return error;
    }

    /**
     * Stores the reference itself, so later changes made through the passed object are visible
     * through getData, and the reverse also holds.
     */
    public void setData(ColdChainControlDetailsData data) {
        this.data = data;
    }
    /**
     * Returns the same stored reference rather than a copy, so a caller that modifies the returned
     * object changes what this envelope holds.
     */
    public ColdChainControlDetailsData getData() {
        return data;
    }

    public void setTime(String time) {
        this.time = time;
    }
    public String getTime() {
        return time;
    }

    /**
     * Static nested class, so it can be created without an outer envelope instance. It is a flat
     * bag of fields: primitives default to 0 or false, while reference and boxed fields default to
     * null. Numeric-looking limits, readings, intervals and times are all held as String, so any
     * comparison or arithmetic on them needs parsing by the caller. For example, an upperLimit of
     * "8.0" stays text here until a caller converts it.
     */
    public static class ColdChainControlDetailsData {
        /**
         * Primitive boolean, so an unset state reads as false and cannot be told apart from an
         * explicit false.
         */
        private boolean tempState;
        private String deviceTypeName;
        private String startDelayTime;
        private int creatorId;
        private String humWarnLower;
        private String humWarnUpper;
        private String tempUnitCode;
        private String lastsessionTime;
        private String alarmEmail;
        private String coolerCode;
        /**
         * Held as int rather than boolean, so it can carry values other than 0 and 1. This class
         * assigns no meaning to any particular value.
         */
        private int waybillAlarmFlag;
        private String tempParamMax;
        private String tempParamMin;
        /**
         * Boxed Long, unlike id and deviceId, so null can mark an absent value. Unboxing a null
         * into a primitive long throws NullPointerException.
         */
        private Long fenceModelId;
        private String countHelpTime;
        private String humUpper;
        /**
         * Holds RemoteListBean entries declared below. Null until set, and the list reference is
         * stored without copying.
         */
        private List<RemoteListBean> remoteList;
        private boolean warnHumState;
        private List<LoadHistoryStatistics> loadHistoryStatistics;
        private List<LoadLatestStatus> loadLatestStatusList;
        private String expectedReceiveTime;
        private String airEndTime;
        private String lightIntensityStr;
        private String maxValue;
        /**
         * Primitive long, so a missing value surfaces as 0 rather than null.
         */
        private long deviceTypeId;
        private String waybillEndTemp;
        private int humLimitFlag;
        private String projectNum;
        private OpenStatistics openStatistics;
        private String alarmUploadInterval;
        private String airStartTime;
        private boolean receiveAlarmSwitch;
        private boolean humState;
        private String humParamMin;
        private int deliverReceiverFlag;
        private String deviceName;

        /**
         * Boxed Double, so null means no coordinate was supplied. Assigning getLatitude() to a
         * primitive double when it is null throws NullPointerException.
         */
        private Double latitude;

        private String temperatureUnit;
        private String goodsName;
        private int setDeviceScheduling;

        private int subUid;
        private AlarmStatistics alarmStatistics;
        /**
         * Boxed Integer allowing null for an unknown strength, whereas a primitive would default
         * to 0.
         */
        private Integer signalStrength;
        private boolean receiveAlarmFlag;
        private String waybillEndHum;
        private String recordInterval;
        private String orderNum;
        /**
         * Primitive long identifier defaulting to 0. A caller cannot distinguish an unset id from
         * a real id of 0.
         */
        private long id;
        private String humParamMax;
        /**
         * The temperature, humidity and power lists share one element type and are independent
         * references. Setting one list never affects the other two.
         */
        private List<WaybillSensorModel> tempList;
        private List<WaybillSensorModel> humList;
        private String humLower;
        private String receiverCompany;
        private Long deliverModelId;
        private String humUnitCode;
        private Double longitude;
        private List<WaybillSensorModel> powerList;
        private String fencePointId;
        private String alarmRecordInterval;
        /**
         * Real-time reading kept as text, so formatting or units are whatever the builder
         * supplied.
         */
        private String tempRealData;
        private String deliveryCompany;
        private String minValue;
        private long deviceId;
        private String warnLowerLimit;
        private String alarmContact;
        private String lowerLimit;

        private int menuType;
        private String waybillAddress;
        private Long receiverModelId;
        private String receiverMan;
        private String alarmPhone;
        private String receiverPhone;
        private int closeDeviceSingle;
        private int airStartWay;
        private String waybillNum;
        private String humRealData;
        private boolean airFlag;
        private String waybillStart;
        /**
         * Boxed like signalStrength, so a null power level is possible and must be checked before
         * unboxing.
         */
        private Integer devicePower;
        private boolean onlineFlag;
        private String expressNumber;
        private String timeZone;
        private String warnUpperLimit;
        private int tempLimitFlag;
        /**
         * The field name starts with "is". Its accessors are isChinese and setChinese, so under
         * JavaBeans naming the property is called chinese, not isChinese.
         */
        private boolean isChinese;
        private boolean isSupportHumWarn;
        private boolean warnTempState;
        private String deliveryPhone;
        private String gmtModify;
        private String uploadInterval;
        private String upperLimit;
        private String waybillEnd;
        private int waybillState;
        private String gmtCreate;
        private String deliveryMan;
        private String deviceGuid;
        private boolean isSupportWarn;
        private String reportInterval;
        private String waybillStartHum;
        private boolean waybillHasAlarm;
        private String waybillStartTemp;

        private boolean deleteFlag;
        /**
         * The only field with an explicit initializer. A fresh data object reports netType 2 until
         * setNetType replaces it, while every other int field starts at 0.
         */
        private int netType = 2;

        /**
         * Returns the stored string as is; null when never set.
         */
        public String getAirEndTime() {
            return airEndTime;
        }

        public void setAirEndTime(String airEndTime) {
            this.airEndTime = airEndTime;
        }

        public boolean isAirFlag() {
            return airFlag;
        }

        public void setAirFlag(boolean airFlag) {
            this.airFlag = airFlag;
        }

        public String getAirStartTime() {
            return airStartTime;
        }

        public void setAirStartTime(String airStartTime) {
            this.airStartTime = airStartTime;
        }

        /**
         * Int rather than boolean, like the other flag-style int fields. The class attaches no
         * meaning to particular values.
         */
        public int getAirStartWay() {
            return airStartWay;
        }

        public void setAirStartWay(int airStartWay) {
            this.airStartWay = airStartWay;
        }

        public String getAlarmContact() {
            return alarmContact;
        }

        public void setAlarmContact(String alarmContact) {
            this.alarmContact = alarmContact;
        }

        public String getAlarmEmail() {
            return alarmEmail;
        }

        public void setAlarmEmail(String alarmEmail) {
            this.alarmEmail = alarmEmail;
        }

        public String getAlarmPhone() {
            return alarmPhone;
        }

        public void setAlarmPhone(String alarmPhone) {
            this.alarmPhone = alarmPhone;
        }

        public boolean isReceiveAlarmSwitch() {
            return receiveAlarmSwitch;
        }

        public void setReceiveAlarmSwitch(boolean receiveAlarmSwitch) {
            this.receiveAlarmSwitch = receiveAlarmSwitch;
        }

        public String getAlarmRecordInterval() {
            return alarmRecordInterval;
        }

        public void setAlarmRecordInterval(String alarmRecordInterval) {
            this.alarmRecordInterval = alarmRecordInterval;
        }

        /**
         * Returns the nested statistics reference without copying; null if the builder never set
         * it.
         */
        public AlarmStatistics getAlarmStatistics() {
            return alarmStatistics;
        }

        public void setAlarmStatistics(AlarmStatistics alarmStatistics) {
            this.alarmStatistics = alarmStatistics;
        }

        public String getAlarmUploadInterval() {
            return alarmUploadInterval;
        }

        public void setAlarmUploadInterval(String alarmUploadInterval) {
            this.alarmUploadInterval = alarmUploadInterval;
        }

        /**
         * Java keeps fields and methods in separate namespaces, so this method can share its name
         * with the boolean field it returns.
         */
        public boolean isChinese() {
            return isChinese;
        }

        /**
         * The parameter is named chinese but assigns the isChinese field. Bean-style tooling pairs
         * this setter with the isChinese() getter as the property chinese.
         */
        public void setChinese(boolean chinese) {
            isChinese = chinese;
        }

        public int getCloseDeviceSingle() {
            return closeDeviceSingle;
        }

        public void setCloseDeviceSingle(int closeDeviceSingle) {
            this.closeDeviceSingle = closeDeviceSingle;
        }

        public String getCoolerCode() {
            return coolerCode;
        }

        public void setCoolerCode(String coolerCode) {
            this.coolerCode = coolerCode;
        }

        public String getCountHelpTime() {
            return countHelpTime;
        }

        public void setCountHelpTime(String countHelpTime) {
            this.countHelpTime = countHelpTime;
        }

        public int getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(int creatorId) {
            this.creatorId = creatorId;
        }

        public boolean isDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(boolean deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        /**
         * Boxed Long; may return null, which a caller must handle before using the value as a
         * primitive.
         */
        public Long getDeliverModelId() {
            return deliverModelId;
        }

        public void setDeliverModelId(Long deliverModelId) {
            this.deliverModelId = deliverModelId;
        }

        public int getDeliverReceiverFlag() {
            return deliverReceiverFlag;
        }

        public void setDeliverReceiverFlag(int deliverReceiverFlag) {
            this.deliverReceiverFlag = deliverReceiverFlag;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public void setDeliveryCompany(String deliveryCompany) {
            this.deliveryCompany = deliveryCompany;
        }

        public String getDeliveryMan() {
            return deliveryMan;
        }

        public void setDeliveryMan(String deliveryMan) {
            this.deliveryMan = deliveryMan;
        }

        public String getDeliveryPhone() {
            return deliveryPhone;
        }

        public void setDeliveryPhone(String deliveryPhone) {
            this.deliveryPhone = deliveryPhone;
        }

        public String getDeviceGuid() {
            return deviceGuid;
        }

        public void setDeviceGuid(String deviceGuid) {
            this.deviceGuid = deviceGuid;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        /**
         * May return null when no power reading was set; comparing it with == to another Integer
         * compares references, not values, for boxed values outside the cached range.
         */
        public Integer getDevicePower() {
            return devicePower;
        }

        public void setDevicePower(Integer devicePower) {
            this.devicePower = devicePower;
        }

        public long getDeviceTypeId() {
            return deviceTypeId;
        }

        public void setDeviceTypeId(long deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public String getExpectedReceiveTime() {
            return expectedReceiveTime;
        }

        public void setExpectedReceiveTime(String expectedReceiveTime) {
            this.expectedReceiveTime = expectedReceiveTime;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public void setExpressNumber(String expressNumber) {
            this.expressNumber = expressNumber;
        }

        /**
         * Returns the boxed id unchanged; null signals absence rather than 0.
         */
        public Long getFenceModelId() {
            return fenceModelId;
        }

        public void setFenceModelId(Long fenceModelId) {
            this.fenceModelId = fenceModelId;
        }

        public String getFencePointId() {
            return fencePointId;
        }

        public void setFencePointId(String fencePointId) {
            this.fencePointId = fencePointId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getGmtModify() {
            return gmtModify;
        }

        public void setGmtModify(String gmtModify) {
            this.gmtModify = gmtModify;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getHumLimitFlag() {
            return humLimitFlag;
        }

        public void setHumLimitFlag(int humLimitFlag) {
            this.humLimitFlag = humLimitFlag;
        }

        /**
         * Returns the live list reference, so adding or removing elements through it changes this
         * object's contents.
         */
        public List<WaybillSensorModel> getHumList() {
            return humList;
        }

        /**
         * Stores the caller's list directly. If the caller keeps modifying its list afterward,
         * getHumList reflects those changes.
         */
        public void setHumList(List<WaybillSensorModel> humList) {
            this.humList = humList;
        }

        public String getHumLower() {
            return humLower;
        }

        public void setHumLower(String humLower) {
            this.humLower = humLower;
        }

        public String getHumParamMax() {
            return humParamMax;
        }

        public void setHumParamMax(String humParamMax) {
            this.humParamMax = humParamMax;
        }

        public String getHumParamMin() {
            return humParamMin;
        }

        public void setHumParamMin(String humParamMin) {
            this.humParamMin = humParamMin;
        }

        public String getHumRealData() {
            return humRealData;
        }

        public void setHumRealData(String humRealData) {
            this.humRealData = humRealData;
        }

        public boolean isHumState() {
            return humState;
        }

        public void setHumState(boolean humState) {
            this.humState = humState;
        }

        public String getHumUnitCode() {
            return humUnitCode;
        }

        public void setHumUnitCode(String humUnitCode) {
            this.humUnitCode = humUnitCode;
        }

        public String getHumUpper() {
            return humUpper;
        }

        public void setHumUpper(String humUpper) {
            this.humUpper = humUpper;
        }

        public String getHumWarnLower() {
            return humWarnLower;
        }

        public void setHumWarnLower(String humWarnLower) {
            this.humWarnLower = humWarnLower;
        }

        public String getHumWarnUpper() {
            return humWarnUpper;
        }

        public void setHumWarnUpper(String humWarnUpper) {
            this.humWarnUpper = humWarnUpper;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getLastsessionTime() {
            return lastsessionTime;
        }

        public void setLastsessionTime(String lastsessionTime) {
            this.lastsessionTime = lastsessionTime;
        }

        /**
         * Null when no location was supplied; latitude and longitude are set independently, so one
         * can be null while the other is not.
         */
        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public String getLightIntensityStr() {
            return lightIntensityStr;
        }

        public void setLightIntensityStr(String lightIntensityStr) {
            this.lightIntensityStr = lightIntensityStr;
        }

        /**
         * Returns the stored list of load history entries or null; no empty-list default is
         * substituted.
         */
        public List<LoadHistoryStatistics> getLoadHistoryStatistics() {
            return loadHistoryStatistics;
        }

        public void setLoadHistoryStatistics(List<LoadHistoryStatistics> loadHistoryStatistics) {
            this.loadHistoryStatistics = loadHistoryStatistics;
        }

        public List<LoadLatestStatus> getLoadLatestStatusList() {
            return loadLatestStatusList;
        }

        public void setLoadLatestStatusList(List<LoadLatestStatus> loadLatestStatusList) {
            this.loadLatestStatusList = loadLatestStatusList;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        /**
         * Returns text, not a number. Callers comparing a reading against this limit must parse
         * both sides, and a null or non-numeric value fails at that parse.
         */
        public String getLowerLimit() {
            return lowerLimit;
        }

        public void setLowerLimit(String lowerLimit) {
            this.lowerLimit = lowerLimit;
        }

        public String getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(String maxValue) {
            this.maxValue = maxValue;
        }

        public int getMenuType() {
            return menuType;
        }

        public void setMenuType(int menuType) {
            this.menuType = menuType;
        }

        public String getMinValue() {
            return minValue;
        }

        public void setMinValue(String minValue) {
            this.minValue = minValue;
        }

        public boolean isOnlineFlag() {
            return onlineFlag;
        }

        public void setOnlineFlag(boolean onlineFlag) {
            this.onlineFlag = onlineFlag;
        }

        public OpenStatistics getOpenStatistics() {
            return openStatistics;
        }

        public void setOpenStatistics(OpenStatistics openStatistics) {
            this.openStatistics = openStatistics;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        /**
         * Same element type as tempList and humList, but a separate field that is set and read
         * independently.
         */
        public List<WaybillSensorModel> getPowerList() {
            return powerList;
        }

        public void setPowerList(List<WaybillSensorModel> powerList) {
            this.powerList = powerList;
        }

        public String getProjectNum() {
            return projectNum;
        }

        public void setProjectNum(String projectNum) {
            this.projectNum = projectNum;
        }

        public boolean isReceiveAlarmFlag() {
            return receiveAlarmFlag;
        }

        public void setReceiveAlarmFlag(boolean receiveAlarmFlag) {
            this.receiveAlarmFlag = receiveAlarmFlag;
        }

        public String getReceiverCompany() {
            return receiverCompany;
        }

        public void setReceiverCompany(String receiverCompany) {
            this.receiverCompany = receiverCompany;
        }

        public Long getReceiverModelId() {
            return receiverModelId;
        }

        public void setReceiverModelId(Long receiverModelId) {
            this.receiverModelId = receiverModelId;
        }

        public String getReceiverMan() {
            return receiverMan;
        }

        public void setReceiverMan(String receiverMan) {
            this.receiverMan = receiverMan;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getRecordInterval() {
            return recordInterval;
        }

        public void setRecordInterval(String recordInterval) {
            this.recordInterval = recordInterval;
        }

        public List<RemoteListBean> getRemoteList() {
            return remoteList;
        }

        public void setRemoteList(List<RemoteListBean> remoteList) {
            this.remoteList = remoteList;
        }

        public String getReportInterval() {
            return reportInterval;
        }

        public void setReportInterval(String reportInterval) {
            this.reportInterval = reportInterval;
        }

        /**
         * The field itself is named setDeviceScheduling, so the bean getter becomes
         * getSetDeviceScheduling with the prefix applied on top of the existing "set".
         */
        public int getSetDeviceScheduling() {
            return setDeviceScheduling;
        }

        /**
         * For the same reason the setter name carries "set" twice. Renaming the field would
         * require renaming both accessors together to keep the bean property name consistent.
         */
        public void setSetDeviceScheduling(int setDeviceScheduling) {
            this.setDeviceScheduling = setDeviceScheduling;
        }

        /**
         * Boxed Integer; may return null when strength is unknown.
         */
        public Integer getSignalStrength() {
            return signalStrength;
        }

        public void setSignalStrength(Integer signalStrength) {
            this.signalStrength = signalStrength;
        }

        public String getStartDelayTime() {
            return startDelayTime;
        }

        public void setStartDelayTime(String startDelayTime) {
            this.startDelayTime = startDelayTime;
        }

        public int getSubUid() {
            return subUid;
        }

        public void setSubUid(int subUid) {
            this.subUid = subUid;
        }

        public int getTempLimitFlag() {
            return tempLimitFlag;
        }

        public void setTempLimitFlag(int tempLimitFlag) {
            this.tempLimitFlag = tempLimitFlag;
        }

        public List<WaybillSensorModel> getTempList() {
            return tempList;
        }

        public void setTempList(List<WaybillSensorModel> tempList) {
            this.tempList = tempList;
        }

        /**
         * Temperature bounds are text. The "Param" pair and the upperLimit and lowerLimit pair are
         * separate fields, and nothing here keeps them consistent or checks that min is below max.
         */
        public String getTempParamMax() {
            return tempParamMax;
        }

        public void setTempParamMax(String tempParamMax) {
            this.tempParamMax = tempParamMax;
        }

        public String getTempParamMin() {
            return tempParamMin;
        }

        public void setTempParamMin(String tempParamMin) {
            this.tempParamMin = tempParamMin;
        }

        public String getTempRealData() {
            return tempRealData;
        }

        public void setTempRealData(String tempRealData) {
            this.tempRealData = tempRealData;
        }

        public String getTempUnitCode() {
            return tempUnitCode;
        }

        public void setTempUnitCode(String tempUnitCode) {
            this.tempUnitCode = tempUnitCode;
        }

        /**
         * Separate from tempUnitCode; both are plain strings set independently, and the class does
         * not reconcile them.
         */
        public String getTemperatureUnit() {
            return temperatureUnit;
        }

        public void setTemperatureUnit(String temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
        }

        /**
         * Stored as plain text with no time-zone parsing, so an invalid identifier is accepted
         * silently.
         */
        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public String getUploadInterval() {
            return uploadInterval;
        }

        public void setUploadInterval(String uploadInterval) {
            this.uploadInterval = uploadInterval;
        }

        public String getUpperLimit() {
            return upperLimit;
        }

        public void setUpperLimit(String upperLimit) {
            this.upperLimit = upperLimit;
        }

        public String getWarnLowerLimit() {
            return warnLowerLimit;
        }

        public void setWarnLowerLimit(String warnLowerLimit) {
            this.warnLowerLimit = warnLowerLimit;
        }

        public String getWarnUpperLimit() {
            return warnUpperLimit;
        }

        public void setWarnUpperLimit(String warnUpperLimit) {
            this.warnUpperLimit = warnUpperLimit;
        }

        public String getWaybillEnd() {
            return waybillEnd;
        }

        public void setWaybillEnd(String waybillEnd) {
            this.waybillEnd = waybillEnd;
        }

        public String getWaybillEndTemp() {
            return waybillEndTemp;
        }

        public void setWaybillEndTemp(String waybillEndTemp) {
            this.waybillEndTemp = waybillEndTemp;
        }

        public String getWaybillEndHum() {
            return waybillEndHum;
        }

        public void setWaybillEndHum(String waybillEndHum) {
            this.waybillEndHum = waybillEndHum;
        }

        public String getWaybillStart() {
            return waybillStart;
        }

        public void setWaybillStart(String waybillStart) {
            this.waybillStart = waybillStart;
        }

        public String getWaybillStartTemp() {
            return waybillStartTemp;
        }

        public void setWaybillStartTemp(String waybillStartTemp) {
            this.waybillStartTemp = waybillStartTemp;
        }

        public String getWaybillStartHum() {
            return waybillStartHum;
        }

        public void setWaybillStartHum(String waybillStartHum) {
            this.waybillStartHum = waybillStartHum;
        }

        /**
         * Primitive int state defaulting to 0 when unset; the class defines no constants for its
         * values.
         */
        public int getWaybillState() {
            return waybillState;
        }

        public void setWaybillState(int waybillState) {
            this.waybillState = waybillState;
        }

        public boolean isWaybillHasAlarm() {
            return waybillHasAlarm;
        }

        public void setWaybillHasAlarm(boolean waybillHasAlarm) {
            this.waybillHasAlarm = waybillHasAlarm;
        }

        public String getWaybillAddress() {
            return waybillAddress;
        }

        public void setWaybillAddress(String waybillAddress) {
            this.waybillAddress = waybillAddress;
        }

        public int getWaybillAlarmFlag() {
            return waybillAlarmFlag;
        }

        public void setWaybillAlarmFlag(int waybillAlarmFlag) {
            this.waybillAlarmFlag = waybillAlarmFlag;
        }

        public String getWaybillNum() {
            return waybillNum;
        }

        public void setWaybillNum(String waybillNum) {
            this.waybillNum = waybillNum;
        }

        /**
         * Shares its name with the boolean field it returns. Under bean naming the property is
         * supportHumWarn, matching setSupportHumWarn.
         */
        public boolean isSupportHumWarn() {
            return isSupportHumWarn;
        }

        /**
         * Assigns the isSupportHumWarn field without this., which works because the parameter name
         * supportHumWarn does not shadow the field.
         */
        public void setSupportHumWarn(boolean supportHumWarn) {
            isSupportHumWarn = supportHumWarn;
        }

        /**
         * Same pattern as isSupportHumWarn: the getter name equals the field name and the bean
         * property is supportWarn.
         */
        public boolean isSupportWarn() {
            return isSupportWarn;
        }

        public void setSupportWarn(boolean supportWarn) {
            isSupportWarn = supportWarn;
        }

        public boolean isWarnHumState() {
            return warnHumState;
        }

        public void setWarnHumState(boolean warnHumState) {
            this.warnHumState = warnHumState;
        }

        public boolean isWarnTempState() {
            return warnTempState;
        }

        public void setWarnTempState(boolean warnTempState) {
            this.warnTempState = warnTempState;
        }

        /**
         * Returns 2 on a fresh instance because of the field initializer, unlike every other int
         * getter in this class, which returns 0.
         */
        public int getNetType() {
            return netType;
        }

        /**
         * Overwrites the initial 2 with any int, with no range check.
         */
        public void setNetType(int netType) {
            this.netType = netType;
        }

        /**
         * Returns false when never set, the primitive boolean default.
         */
        public boolean isTempState() {
            return tempState;
        }

        public void setTempState(boolean tempState) {
            this.tempState = tempState;
        }
    }

    /**
     * Static nested class describing one remote parameter entry. Like the other nested class, it
     * only stores values and exposes them through one getter and one setter per field.
     */
    public static class RemoteListBean {
        /**
         * Primitive long and int fields default to 0 when absent.
         */
        private long paramId;
        private int paramKey;
        private String vocationalCodeDesc;
        private String vocationalDetailCode;
        /**
         * Declared as Object, so it can hold a value of any type; callers must check its runtime
         * type before casting. Its paired on-value is typed Integer instead.
         */
        private Object paramStatus0ffValue;
        /**
         * Boxed Integer, so null is a possible value distinct from 0.
         */
        private Integer paramStatusOnValue;
        private boolean state;

        public long getParamId() {
            return paramId;
        }

        public void setParamId(long paramId) {
            this.paramId = paramId;
        }

        public int getParamKey() {
            return paramKey;
        }

        public void setParamKey(int paramKey) {
            this.paramKey = paramKey;
        }

        public String getVocationalCodeDesc() {
            return vocationalCodeDesc;
        }

        public void setVocationalCodeDesc(String vocationalCodeDesc) {
            this.vocationalCodeDesc = vocationalCodeDesc;
        }

        public String getVocationalDetailCode() {
            return vocationalDetailCode;
        }

        public void setVocationalDetailCode(String vocationalDetailCode) {
            this.vocationalDetailCode = vocationalDetailCode;
        }

        /**
         * Returns the untyped value as stored; a cast to the wrong type throws ClassCastException
         * at the caller.
         */
        public Object getParamStatus0ffValue() {
            return paramStatus0ffValue;
        }

        public void setParamStatus0ffValue(Object paramStatus0ffValue) {
            this.paramStatus0ffValue = paramStatus0ffValue;
        }

        /**
         * May return null; unboxing it into an int without a check throws NullPointerException.
         */
        public Integer getParamStatusOnValue() {
            return paramStatusOnValue;
        }

        public void setParamStatusOnValue(Integer paramStatusOnValue) {
            this.paramStatusOnValue = paramStatusOnValue;
        }

        /**
         * Primitive boolean getter, so an entry whose state was never set reports false.
         */
        public boolean isState() {
            return state;
        }

        public void setState(boolean state) {
            this.state = state;
        }
    }

}
