/*
 * Holds one waybill record as mutable state: delivery and receiver details, the linked device,
 * limit and warning thresholds for temperature and humidity, latest readings, interval settings
 * and a set of status flags. Only getTempUnitCode does more than read a field, choosing between
 * two unit fields; every other accessor reads or writes its field directly. Two fields each have
 * two getter spellings and two setter spellings sharing one storage slot, so either spelling sees
 * writes made through the other. Fields start at Java defaults: null for references and boxed
 * types, 0 or false for primitives.
 */
package com.torritro.f.ch.network.newModel;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Declares Serializable, so an instance can be written by Java serialization; that works only
 * while the five Object-typed fields hold serializable values or null.
 */
public class WayBillDTO implements Serializable {

    /**
     * Times, limits, intervals and readings are kept as String, not numbers, so comparing
     * tempRealData with upperLimit, for instance, requires parsing both first.
     */
    private String airEndTime;
    private String airStartTime;
    private String alarmContact;
    private String alarmEmail;
    /**
     * alarmRecordInterval and alarmUploadInterval sit beside recordInterval and uploadInterval as
     * separate text values; none is derived from another.
     */
    private String alarmRecordInterval;
    private String alarmUploadInterval;
    /**
     * Typed Object, like deliveryPhone, projectNum, receiverPhone and reportInterval; callers must
     * check the runtime type before casting any of them.
     */
    private Object coolerCode;
    /**
     * closeDeviceSingle, airStartWay, setDeviceScheduling, tempLimitFlag, humLimitFlag,
     * waybillAlarmFlag, waybillState and devicePower are plain ints; unset they read as 0, and no
     * setter checks a range.
     */
    private int closeDeviceSingle;
    private String countHelpTime;
    private int creatorId;
    private String deliveryCompany;
    private String deliveryMan;
    private Object deliveryPhone;
    private String deviceGuid;
    private String deviceName;
    /**
     * deviceTypeId, id and deviceId are primitive long, so an unset value reads as 0 rather than
     * null and cannot be told apart from a real 0.
     */
    private long deviceTypeId;
    private String expressNumber;
    private long id;
    private boolean onlineFlag;
    private String orderNum;
    private Object projectNum;
    private String receiverCompany;
    private String receiverMan;
    private Object receiverPhone;
    private Object reportInterval;
    private String startDelayTime;
    private String timeZone;
    private String goodsName;
    /**
     * One of three boxed fields along with menuType and hasReceivePermission; each can be null,
     * and unboxing a null into long, int or boolean throws NullPointerException.
     */
    private Long fenceModelId;
    private String recordInterval;
    /**
     * Boolean wrapper, so null, true and false are three distinct states, and using
     * getHasReceivePermission() directly in an if throws NullPointerException when it is null.
     */
    private Boolean hasReceivePermission;
    private long deviceId;
    private String uploadInterval;
    /**
     * lowerLimit/upperLimit and warnLowerLimit/warnUpperLimit are separate pairs, and nothing here
     * keeps the lower value below the upper one in either pair.
     */
    private String lowerLimit;
    private int airStartWay;
    private String waybillNum;
    private String upperLimit;
    private String maxValue;
    private int subUid;
    private Integer menuType;
    /**
     * Read through getTempUnitCode, which may return temperatureUnit instead; setTempUnitCode
     * stores the raw value.
     */
    private String tempUnitCode;
    private String minValue;
    private int setDeviceScheduling;
    /**
     * Returned as is by getTemperatureUnit and also used as the fallback in getTempUnitCode, so
     * changing it can change the results of both getters.
     */
    private String temperatureUnit;
    private String lastsessionTime;
    private String fencePointId;
    private boolean deleteFlag;
    private String alarmPhone;
    private boolean airFlag;
    private int tempLimitFlag;
    private int humLimitFlag;
    private String warnLowerLimit;
    private String warnUpperLimit;
    private String humParamMin;
    private String humRealData;
    private String tempRealData;
    /**
     * tempState, humState, warnHumState and warnTempState are independent booleans; nothing here
     * keeps them consistent with the readings or the limits.
     */
    private boolean tempState;
    private boolean humState;
    private boolean warnHumState;
    private boolean warnTempState;
    private String lightIntensityStr;
    private int waybillAlarmFlag;
    private String waybillEnd;
    private String tempParamMin;
    /**
     * One field exposed through isSupportWarn, isIsSupportWarn, setSupportWarn and
     * setIsSupportWarn; the last write through either setter wins.
     */
    private boolean isSupportWarn;
    /**
     * humLower/humUpper, humWarnLower/humWarnUpper and humParamMin/humParamMax are three separate
     * humidity pairs stored as text, none checked against another.
     */
    private String humLower;
    private String humUpper;
    private String humParamMax;
    /**
     * Paired with tempParamMin; like minValue and maxValue, both are stored independently with no
     * ordering check.
     */
    private String tempParamMax;
    private boolean waybillHasAlarm;
    /**
     * Shared by isChinese, isIsChinese, setIsChinese and setChinese, so the two setter names are
     * interchangeable and overwrite each other.
     */
    private boolean isChinese;
    private int waybillState;
    private int devicePower;
    private String waybillStart;
    private String humWarnLower;
    private String humWarnUpper;
    private String gmtCreate;
    private String gmtModify;
    private String humUnitCode;
    private String waybillAddress;

    public String getAirEndTime() {
        return airEndTime;
    }

    public String getAirStartTime() {
        return airStartTime;
    }

    public String getAlarmContact() {
        return alarmContact;
    }

    public String getAlarmEmail() {
        return alarmEmail;
    }

    public String getAlarmPhone() {
        return alarmPhone;
    }

    public String getAlarmRecordInterval() {
        return alarmRecordInterval;
    }

    public String getAlarmUploadInterval() {
        return alarmUploadInterval;
    }

    public Object getCoolerCode() {
        return coolerCode;
    }

    public int getCloseDeviceSingle() {
        return closeDeviceSingle;
    }

    public String getCountHelpTime() {
        return countHelpTime;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getDeliveryMan() {
        return deliveryMan;
    }

    public Object getDeliveryPhone() {
        return deliveryPhone;
    }

    public String getDeviceGuid() {
        return deviceGuid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getDeviceTypeId() {
        return deviceTypeId;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public long getId() {
        return id;
    }

    public boolean isOnlineFlag() {
        return onlineFlag;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Object getProjectNum() {
        return projectNum;
    }

    public String getReceiverCompany() {
        return receiverCompany;
    }

    public String getReceiverMan() {
        return receiverMan;
    }

    public Object getReceiverPhone() {
        return receiverPhone;
    }

    public Object getReportInterval() {
        return reportInterval;
    }

    public String getStartDelayTime() {
        return startDelayTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public Long getFenceModelId() {
        return fenceModelId;
    }

    public String getRecordInterval() {
        return recordInterval;
    }

    public Boolean getHasReceivePermission() {
        return hasReceivePermission;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getUploadInterval() {
        return uploadInterval;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    public int getAirStartWay() {
        return airStartWay;
    }

    public int getDevicePower() {
        return devicePower;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public int getSubUid() {
        return subUid;
    }

    public Integer getMenuType() {
        return menuType;
    }

    // Falls back to temperatureUnit when no unit code is set
    public String getTempUnitCode() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so an empty code falls
        // back as well; whitespace-only text has nonzero length and is returned as is. Example:
        // tempUnitCode null with temperatureUnit "x" gives "x", and tempUnitCode "y" gives "y"
        // whatever temperatureUnit holds.
        if (TextUtils.isEmpty(tempUnitCode)) {
            // The fallback is returned without its own check, so the result is null or empty
            // whenever temperatureUnit is.
            return temperatureUnit;
        }
        return tempUnitCode;
    }

    public String getMinValue() {
        return minValue;
    }

    public int getSetDeviceScheduling() {
        return setDeviceScheduling;
    }

    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    public String getLastsessionTime() {
        return lastsessionTime;
    }

    public String getFencePointId() {
        return fencePointId;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public boolean isAirFlag() {
        return airFlag;
    }

    public int getTempLimitFlag() {
        return tempLimitFlag;
    }

    public int getHumLimitFlag() {
        return humLimitFlag;
    }

    public String getWarnLowerLimit() {
        return warnLowerLimit;
    }

    public String getWarnUpperLimit() {
        return warnUpperLimit;
    }

    public String getHumParamMin() {
        return humParamMin;
    }

    public String getHumRealData() {
        return humRealData;
    }

    public String getHumUnitCode() {
        return humUnitCode;
    }

    public String getTempRealData() {
        return tempRealData;
    }

    public boolean isTempState() {
        return tempState;
    }

    public boolean isHumState() {
        return humState;
    }

    public boolean isWarnHumState() {
        return warnHumState;
    }

    public boolean isWarnTempState() {
        return warnTempState;
    }

    public String getLightIntensityStr() {
        return lightIntensityStr;
    }

    public int getWaybillAlarmFlag() {
        return waybillAlarmFlag;
    }

    public String getWaybillEnd() {
        return waybillEnd;
    }

    public String getTempParamMin() {
        return tempParamMin;
    }

    public String getHumLower() {
        return humLower;
    }

    public String getHumUpper() {
        return humUpper;
    }

    public String getHumParamMax() {
        return humParamMax;
    }

    public String getTempParamMax() {
        return tempParamMax;
    }

    public boolean isWaybillHasAlarm() {
        return waybillHasAlarm;
    }

    public int getWaybillState() {
        return waybillState;
    }

    public String getWaybillAddress() {
        return waybillAddress;
    }

    public String getWaybillStart() {
        return waybillStart;
    }

    public String getHumWarnLower() {
        return humWarnLower;
    }

    public String getHumWarnUpper() {
        return humWarnUpper;
    }

    public void setLastsessionTime(String lastsessionTime) {
        this.lastsessionTime = lastsessionTime;
    }

    public void setHumState(boolean humState) {
        this.humState = humState;
    }

    public void setTempState(boolean tempState) {
        this.tempState = tempState;
    }

    public boolean isChinese() {
        return isChinese;
    }

    /**
     * Second spelling of isChinese(); both read the same field, so removing one breaks only the
     * callers that use that name.
     */
    public boolean isIsChinese() {
        return isChinese;
    }

    public boolean isIsSupportWarn() {
        return isSupportWarn;
    }

    public boolean isSupportWarn() {
        return isSupportWarn;
    }

    /**
     * Writes the same field as setIsSupportWarn; calling both leaves whichever value was set last.
     */
    public void setSupportWarn(boolean supportWarn) {
        isSupportWarn = supportWarn;
    }

    public void setAirEndTime(String airEndTime) {
        this.airEndTime = airEndTime;
    }

    public void setAirFlag(boolean airFlag) {
        this.airFlag = airFlag;
    }

    public void setAirStartTime(String airStartTime) {
        this.airStartTime = airStartTime;
    }

    public void setAirStartWay(int airStartWay) {
        this.airStartWay = airStartWay;
    }

    public void setAlarmContact(String alarmContact) {
        this.alarmContact = alarmContact;
    }

    public void setAlarmEmail(String alarmEmail) {
        this.alarmEmail = alarmEmail;
    }

    public void setAlarmPhone(String alarmPhone) {
        this.alarmPhone = alarmPhone;
    }

    public void setAlarmRecordInterval(String alarmRecordInterval) {
        this.alarmRecordInterval = alarmRecordInterval;
    }

    public void setAlarmUploadInterval(String alarmUploadInterval) {
        this.alarmUploadInterval = alarmUploadInterval;
    }

    public void setCloseDeviceSingle(int closeDeviceSingle) {
        this.closeDeviceSingle = closeDeviceSingle;
    }

    public void setCountHelpTime(String countHelpTime) {
        this.countHelpTime = countHelpTime;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public void setFenceModelId(Long fenceModelId) {
        this.fenceModelId = fenceModelId;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDeviceTypeId(long deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setLowerLimit(String lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setOnlineFlag(boolean onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    public void setDevicePower(int devicePower) {
        this.devicePower = devicePower;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }

    public void setRecordInterval(String recordInterval) {
        this.recordInterval = recordInterval;
    }

    public void setUploadInterval(String uploadInterval) {
        this.uploadInterval = uploadInterval;
    }

    public void setStartDelayTime(String startDelayTime) {
        this.startDelayTime = startDelayTime;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public void setMenuType(Integer menuType) {
        this.menuType = menuType;
    }

    public void setWaybillState(int waybillState) {
        this.waybillState = waybillState;
    }

    public void setWaybillStart(String waybillStart) {
        this.waybillStart = waybillStart;
    }

    public void setWaybillEnd(String waybillEnd) {
        this.waybillEnd = waybillEnd;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setIsChinese(boolean isChinese) {
        this.isChinese = isChinese;
    }

    /**
     * Alias of setIsChinese that writes the same field.
     */
    public void setChinese(boolean isChinese) {
        this.isChinese = isChinese;
    }

    public void setDeliveryCompany(String deliveryCompany) {
        this.deliveryCompany = deliveryCompany;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public void setDeliveryMan(String deliveryMan) {
        this.deliveryMan = deliveryMan;
    }

    public void setReceiverCompany(String receiverCompany) {
        this.receiverCompany = receiverCompany;
    }

    public void setReceiverMan(String receiverMan) {
        this.receiverMan = receiverMan;
    }

    /**
     * Passing null returns the permission to its unset state, which is distinct from false.
     */
    public void setHasReceivePermission(Boolean hasReceivePermission) {
        this.hasReceivePermission = hasReceivePermission;
    }

    /**
     * Accepts any object, and getCoolerCode returns exactly what was stored.
     */
    public void setCoolerCode(Object coolerCode) {
        this.coolerCode = coolerCode;
    }

    public void setDeliveryPhone(Object deliveryPhone) {
        this.deliveryPhone = deliveryPhone;
    }

    public void setDeviceGuid(String deviceGuid) {
        this.deviceGuid = deviceGuid;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setFencePointId(String fencePointId) {
        this.fencePointId = fencePointId;
    }

    public void setHumLimitFlag(int humLimitFlag) {
        this.humLimitFlag = humLimitFlag;
    }

    public void setHumLower(String humLower) {
        this.humLower = humLower;
    }

    public void setHumParamMax(String humParamMax) {
        this.humParamMax = humParamMax;
    }

    public void setHumParamMin(String humParamMin) {
        this.humParamMin = humParamMin;
    }

    public void setHumRealData(String humRealData) {
        this.humRealData = humRealData;
    }

    public void setHumUnitCode(String humUnitCode) {
        this.humUnitCode = humUnitCode;
    }

    public void setHumUpper(String humUpper) {
        this.humUpper = humUpper;
    }

    public void setHumWarnLower(String humWarnLower) {
        this.humWarnLower = humWarnLower;
    }

    public void setHumWarnUpper(String humWarnUpper) {
        this.humWarnUpper = humWarnUpper;
    }

    /**
     * Accepts any long, including 0 or negative values; nothing here checks it.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIsSupportWarn(boolean isSupportWarn) {
        this.isSupportWarn = isSupportWarn;
    }

    public void setLightIntensityStr(String lightIntensityStr) {
        this.lightIntensityStr = lightIntensityStr;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public void setProjectNum(Object projectNum) {
        this.projectNum = projectNum;
    }

    public void setReceiverPhone(Object receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setReportInterval(Object reportInterval) {
        this.reportInterval = reportInterval;
    }

    /**
     * The doubled prefix comes from the field name setDeviceScheduling; this writes that int
     * field.
     */
    public void setSetDeviceScheduling(int setDeviceScheduling) {
        this.setDeviceScheduling = setDeviceScheduling;
    }

    public void setSubUid(int subUid) {
        this.subUid = subUid;
    }

    public void setTempLimitFlag(int tempLimitFlag) {
        this.tempLimitFlag = tempLimitFlag;
    }

    public void setTempParamMax(String tempParamMax) {
        this.tempParamMax = tempParamMax;
    }

    public void setTempParamMin(String tempParamMin) {
        this.tempParamMin = tempParamMin;
    }

    public void setTempRealData(String tempRealData) {
        this.tempRealData = tempRealData;
    }

    /**
     * Stores the value as given; getTempUnitCode still returns temperatureUnit if this is null or
     * empty, so reading it back may not match what was set.
     */
    public void setTempUnitCode(String tempUnitCode) {
        this.tempUnitCode = tempUnitCode;
    }

    /**
     * Also changes the result of getTempUnitCode whenever tempUnitCode is null or empty.
     */
    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Changes only this flag; warnTempState and the limit fields are left untouched.
     */
    public void setWarnHumState(boolean warnHumState) {
        this.warnHumState = warnHumState;
    }

    public void setWarnLowerLimit(String warnLowerLimit) {
        this.warnLowerLimit = warnLowerLimit;
    }

    public void setWarnTempState(boolean warnTempState) {
        this.warnTempState = warnTempState;
    }

    public void setWarnUpperLimit(String warnUpperLimit) {
        this.warnUpperLimit = warnUpperLimit;
    }

    public void setWaybillAddress(String waybillAddress) {
        this.waybillAddress = waybillAddress;
    }

    public void setWaybillAlarmFlag(int waybillAlarmFlag) {
        this.waybillAlarmFlag = waybillAlarmFlag;
    }

    /**
     * Independent of waybillAlarmFlag; setting one leaves the other unchanged.
     */
    public void setWaybillHasAlarm(boolean waybillHasAlarm) {
        this.waybillHasAlarm = waybillHasAlarm;
    }
}
