/*
 * Holds one reply made of a status code, a time string, an error, a message and a DataBean
 * payload, with the payload nesting a VipInfoBean. Every method is a plain getter or setter:
 * setters store the argument as given and getters hand back the stored value or reference, with no
 * checks, copies or conversions. Fields start at Java defaults, so primitives read 0 or false and
 * object fields read null until a setter runs. All three classes implement Serializable, so a
 * whole response tree can go through Java object serialization when every runtime value inside it
 * is serializable.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder; no constructor is declared, so the implicit no-argument one leaves every field
 * at its default. Because no serialVersionUID is declared, the JVM derives one from the class
 * shape, so adding, removing or retyping a field changes it and bytes written earlier may then
 * fail to read back.
 */
public class ColdStorageInfoResponse implements Serializable{
    /**
     * Primitive int, so an instance whose setter was never called reports 0, and 0 cannot be told
     * apart from an explicit 0.
     */
    private int code;
    private String time;
    /**
     * Typed as Object, so any value may be stored; callers must check the runtime type before
     * casting, and a wrong cast throws ClassCastException. Java serialization of this object fails
     * with NotSerializableException if the stored value is not serializable.
     */
    private Object error;
    private String message;
    /**
     * Null until setData runs, so code that chains through getData() must handle null first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by this response.
     */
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

    /**
     * Stores the value as given; no range check is made, so any int, negative included, is kept.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the caller's DataBean reference without copying; later edits by the caller show up
     * here, and passing null clears the payload.
     */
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
     * Static nested class, so it can be created and serialized without an outer
     * ColdStorageInfoResponse instance. It implements Serializable so that serializing the outer
     * class does not fail on its data field. It has only the implicit no-argument constructor, and
     * its fields mix primitives, boxed types, Strings and plain Objects, which decides whether
     * "unset" reads as 0/false or as null.
     */
    public static class DataBean implements Serializable {
        private int      creatorId;
        private String   manualUrl;
        /**
         * Null unless setVipInfo runs; the nested bean is reached only through this field.
         */
        private VipInfoBean vipInfo;
        /**
         * Primitive long, so an unset id reads 0L rather than null.
         */
        private long     id;
        private String   deviceGuid;
        /**
         * Primitive boolean defaulting to false, so an unset flag and an explicit false look the
         * same to isOnlineFlag().
         */
        private boolean  onlineFlag;
        /**
         * Boxed Double, so it can be null; unboxing a null into a double throws
         * NullPointerException. The same holds for latitude.
         */
        private Double   longitude;
        private int      levelId;
        /**
         * Boxed Integer like tradeId, wifiType, ecoStatus, energyModel and signalStrength: these
         * may be null, unlike the int fields beside them, which read 0 when unset.
         */
        private Integer   netActiveState;
        private int manage;
        /**
         * One of the many Object-typed fields; whatever is stored is handed back unchanged and its
         * type is known only at run time.
         */
        private Object modelCode;
        private Integer tradeId;
        private Object googleLatitude;
        private Object remoteList;
        private Object   organizationName;
        private Object  hardId;
        /**
         * Kept as text, like voltage, storageArea, compressor and airConditioner; no parsing
         * happens here, so callers that need a number must convert it and handle bad input.
         */
        private String   storageVolume;
        private int packageId;
        private Object dataExpiredDate;
        private Object projectName;
        private Integer wifiType;
        private Object smsCount;
        private Object shared;
        private int offlineInterval;
        private int robotOpenStatus;
        private Object voiceCount;
        private String airConditioner;
        /**
         * Dates and times here, like lastSessionTime and gmtRealTimeData, are plain Strings with
         * no format enforced by this class.
         */
        private String serviceExpiredDate;
        private String voltage;
        private String lastSessionTime;
        private String electricControlBox;
        private String timeZone;
        private String mac;
        private Object waybillNum;
        private String deviceTypeName;
        private String address;
        private String storageArea;
        private String creatorName;
        /**
         * Primitive int, so it is 0 when never set.
         */
        private int  mainSensorParamKey;
        private String   gmtRealTimeData;
        private Object googleLongitude;
        private Object parameterChanged;
        private Double   latitude;
        private Object quickSearch;
        private boolean subscribe;
        private Object gmtCreate;
        private int typeScenes;
        private boolean alarmFlag;
        private Integer ecoStatus;
        private Object gaodeLatitude;
        private Object attachOrganizationId;
        private Object stopUse;
        private String    warnParamId;
        private Object focus;
        private String levelName;
        private Object quickSearchWaybillNum;
        private Object devicePower;
        /**
         * Object-typed even though the name reads as a list, so a caller must check with
         * instanceof before iterating.
         */
        private Object alarmRecordList;
        private int netType;
        private Object deviceImg;
        private Object alarm;
        private     boolean useFlag;
        private Object bitStateModelList;
        private Object projectId;
        private String   warn;
        /**
         * Separate from the outer class's data field: this one is an Object inside DataBean,
         * reached by DataBean.getData(), while the outer one holds the DataBean itself.
         */
        private Object data;
        private String   storageName;
        private Object gaodeLongitude;
        private String   storageCreate;
        private Object    deviceDesc;
        /**
         * Primitive long, so it defaults to 0L like id; the two are separate fields and nothing
         * here links them.
         */
        private long     storageId;
        private String   compressor;
        private Object createWaybillFlag;
        private Integer energyModel;
        private Object deprecated;
        private Object customSensorList;
        private String   robotUrl;
        private int typeId;
        private Object deviceTypeCode;
        private Integer signalStrength;
        private int subUid;
        private Object   focusFlag;
        private Object   wayBillInfo;
        private String  deviceName;
        private String deviceAddress;
        private Object   probeList;
        /**
         * Only field typed as a generic collection; it is null until setColdStorageImgList runs,
         * and serialization works only if the list stored here is itself serializable.
         */
        private List<String> coldStorageImgList;

        public int getCreatorId() {
            return creatorId;
        }

        public String getManualUrl() {
            return manualUrl;
        }

        /**
         * Returns the live nested bean or null; no default VipInfoBean is created.
         */
        public VipInfoBean getVipInfo() {
            return vipInfo;
        }

        public long getId() {
            return id;
        }

        public String getDeviceGuid() {
            return deviceGuid;
        }

        /**
         * Boolean getters use the "is" prefix, as do isSubscribe, isAlarmFlag and isUseFlag,
         * matching their setters.
         */
        public boolean isOnlineFlag() {
            return onlineFlag;
        }

        /**
         * Returns the boxed value; assigning it straight to a double throws NullPointerException
         * when the field is null.
         */
        public Double getLongitude() {
            return longitude;
        }

        public int getLevelId() {
            return levelId;
        }

        /**
         * May return null; compare with equals or check for null before unboxing.
         */
        public Integer getNetActiveState() {
            return netActiveState;
        }

        public int getManage() {
            return manage;
        }

        public Object getModelCode() {
            return modelCode;
        }

        public Integer getTradeId() {
            return tradeId;
        }

        public Object getGoogleLatitude() {
            return googleLatitude;
        }

        public Object getRemoteList() {
            return remoteList;
        }

        public Object getOrganizationName() {
            return organizationName;
        }

        public Object getHardId() {
            return hardId;
        }

        public String getStorageVolume() {
            return storageVolume;
        }

        public int getPackageId() {
            return packageId;
        }

        public Object getDataExpiredDate() {
            return dataExpiredDate;
        }

        public Object getProjectName() {
            return projectName;
        }

        public Integer getWifiType() {
            return wifiType;
        }

        public Object getSmsCount() {
            return smsCount;
        }

        public Object getShared() {
            return shared;
        }

        public int getOfflineInterval() {
            return offlineInterval;
        }

        public int getRobotOpenStatus() {
            return robotOpenStatus;
        }

        public Object getVoiceCount() {
            return voiceCount;
        }

        public String getAirConditioner() {
            return airConditioner;
        }

        public String getServiceExpiredDate() {
            return serviceExpiredDate;
        }

        public String getVoltage() {
            return voltage;
        }

        public String getLastSessionTime() {
            return lastSessionTime;
        }

        public String getElectricControlBox() {
            return electricControlBox;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getMac() {
            return mac;
        }

        public Object getWaybillNum() {
            return waybillNum;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getAddress() {
            return address;
        }

        public String getStorageArea() {
            return storageArea;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public int getMainSensorParamKey() {
            return mainSensorParamKey;
        }

        public String getGmtRealTimeData() {
            return gmtRealTimeData;
        }

        public Object getGoogleLongitude() {
            return googleLongitude;
        }

        public Object getParameterChanged() {
            return parameterChanged;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Object getQuickSearch() {
            return quickSearch;
        }

        public boolean isSubscribe() {
            return subscribe;
        }

        public Object getGmtCreate() {
            return gmtCreate;
        }

        public int getTypeScenes() {
            return typeScenes;
        }

        public boolean isAlarmFlag() {
            return alarmFlag;
        }

        public Integer getEcoStatus() {
            return ecoStatus;
        }

        public Object getGaodeLatitude() {
            return gaodeLatitude;
        }

        public Object getAttachOrganizationId() {
            return attachOrganizationId;
        }

        public Object getStopUse() {
            return stopUse;
        }

        public String getWarnParamId() {
            return warnParamId;
        }

        public Object getFocus() {
            return focus;
        }

        public String getLevelName() {
            return levelName;
        }

        public Object getQuickSearchWaybillNum() {
            return quickSearchWaybillNum;
        }

        public Object getDevicePower() {
            return devicePower;
        }

        public Object getAlarmRecordList() {
            return alarmRecordList;
        }

        public int getNetType() {
            return netType;
        }

        public Object getDeviceImg() {
            return deviceImg;
        }

        public Object getAlarm() {
            return alarm;
        }

        public boolean isUseFlag() {
            return useFlag;
        }

        public Object getBitStateModelList() {
            return bitStateModelList;
        }

        public Object getProjectId() {
            return projectId;
        }

        public String getWarn() {
            return warn;
        }

        /**
         * Returns the inner Object field, not this bean; reading outer.getData().getData() goes
         * two levels down.
         */
        public Object getData() {
            return data;
        }

        public String getStorageName() {
            return storageName;
        }

        public Object getGaodeLongitude() {
            return gaodeLongitude;
        }

        public String getStorageCreate() {
            return storageCreate;
        }

        public Object getDeviceDesc() {
            return deviceDesc;
        }

        /**
         * Returns the primitive long, so a storage never set reads as 0.
         */
        public long getStorageId() {
            return storageId;
        }

        public String getCompressor() {
            return compressor;
        }

        public Object getCreateWaybillFlag() {
            return createWaybillFlag;
        }

        public Integer getEnergyModel() {
            return energyModel;
        }

        public Object getDeprecated() {
            return deprecated;
        }

        public Object getCustomSensorList() {
            return customSensorList;
        }

        public String getRobotUrl() {
            return robotUrl;
        }

        public int getTypeId() {
            return typeId;
        }

        public Object getDeviceTypeCode() {
            return deviceTypeCode;
        }

        public Integer getSignalStrength() {
            return signalStrength;
        }

        public int getSubUid() {
            return subUid;
        }

        public Object getFocusFlag() {
            return focusFlag;
        }

        public Object getWayBillInfo() {
            return wayBillInfo;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public Object getDeviceAddress() {
            return deviceAddress;
        }

        public Object getProbeList() {
            return probeList;
        }

        /**
         * Returns the same List instance that was stored, with no defensive copy, so adding or
         * removing through it changes this bean, and it may be null.
         */
        public List<String> getColdStorageImgList() {
            return coldStorageImgList;
        }

        /**
         * Setters from here on assign their argument directly; none of them validates, trims or
         * copies, and calling one twice keeps only the last value.
         */
        public void setCreatorId(int creatorId) {
            this.creatorId = creatorId;
        }

        public void setManualUrl(String manualUrl) {
            this.manualUrl = manualUrl;
        }

        /**
         * Replaces the nested bean reference; passing null drops it, and later edits to the passed
         * object are visible here because no copy is made.
         */
        public void setVipInfo(VipInfoBean vipInfo) {
            this.vipInfo = vipInfo;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setDeviceGuid(String deviceGuid) {
            this.deviceGuid = deviceGuid;
        }

        public void setOnlineFlag(boolean onlineFlag) {
            this.onlineFlag = onlineFlag;
        }

        /**
         * Accepts null, which getLongitude then returns.
         */
        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setNetActiveState(Integer netActiveState) {
            this.netActiveState = netActiveState;
        }

        public void setManage(int manage) {
            this.manage = manage;
        }

        public void setModelCode(Object modelCode) {
            this.modelCode = modelCode;
        }

        public void setTradeId(Integer tradeId) {
            this.tradeId = tradeId;
        }

        public void setGoogleLatitude(Object googleLatitude) {
            this.googleLatitude = googleLatitude;
        }

        public void setRemoteList(Object remoteList) {
            this.remoteList = remoteList;
        }

        public void setOrganizationName(Object organizationName) {
            this.organizationName = organizationName;
        }

        public void setHardId(Object hardId) {
            this.hardId = hardId;
        }

        public void setStorageVolume(String storageVolume) {
            this.storageVolume = storageVolume;
        }

        /**
         * Sets DataBean's own packageId; VipInfoBean has a packageId field too, and nothing here
         * keeps the two equal.
         */
        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public void setDataExpiredDate(Object dataExpiredDate) {
            this.dataExpiredDate = dataExpiredDate;
        }

        public void setProjectName(Object projectName) {
            this.projectName = projectName;
        }

        public void setWifiType(Integer wifiType) {
            this.wifiType = wifiType;
        }

        public void setSmsCount(Object smsCount) {
            this.smsCount = smsCount;
        }

        public void setShared(Object shared) {
            this.shared = shared;
        }

        public void setOfflineInterval(int offlineInterval) {
            this.offlineInterval = offlineInterval;
        }

        public void setRobotOpenStatus(int robotOpenStatus) {
            this.robotOpenStatus = robotOpenStatus;
        }

        public void setVoiceCount(Object voiceCount) {
            this.voiceCount = voiceCount;
        }

        public void setAirConditioner(String airConditioner) {
            this.airConditioner = airConditioner;
        }

        public void setServiceExpiredDate(String serviceExpiredDate) {
            this.serviceExpiredDate = serviceExpiredDate;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public void setLastSessionTime(String lastSessionTime) {
            this.lastSessionTime = lastSessionTime;
        }

        public void setElectricControlBox(String electricControlBox) {
            this.electricControlBox = electricControlBox;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setWaybillNum(Object waybillNum) {
            this.waybillNum = waybillNum;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setStorageArea(String storageArea) {
            this.storageArea = storageArea;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public void setMainSensorParamKey(int mainSensorParamKey) {
            this.mainSensorParamKey = mainSensorParamKey;
        }

        public void setGmtRealTimeData(String gmtRealTimeData) {
            this.gmtRealTimeData = gmtRealTimeData;
        }

        public void setGoogleLongitude(Object googleLongitude) {
            this.googleLongitude = googleLongitude;
        }

        public void setParameterChanged(Object parameterChanged) {
            this.parameterChanged = parameterChanged;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public void setQuickSearch(Object quickSearch) {
            this.quickSearch = quickSearch;
        }

        public void setSubscribe(boolean subscribe) {
            this.subscribe = subscribe;
        }

        public void setGmtCreate(Object gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setTypeScenes(int typeScenes) {
            this.typeScenes = typeScenes;
        }

        public void setAlarmFlag(boolean alarmFlag) {
            this.alarmFlag = alarmFlag;
        }

        public void setEcoStatus(Integer ecoStatus) {
            this.ecoStatus = ecoStatus;
        }

        public void setGaodeLatitude(Object gaodeLatitude) {
            this.gaodeLatitude = gaodeLatitude;
        }

        public void setAttachOrganizationId(Object attachOrganizationId) {
            this.attachOrganizationId = attachOrganizationId;
        }

        public void setStopUse(Object stopUse) {
            this.stopUse = stopUse;
        }

        public void setWarnParamId(String warnParamId) {
            this.warnParamId = warnParamId;
        }

        public void setFocus(Object focus) {
            this.focus = focus;
        }

        /**
         * Sets only DataBean's levelName; VipInfoBean.levelName is separate and not updated by
         * this call.
         */
        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setQuickSearchWaybillNum(Object quickSearchWaybillNum) {
            this.quickSearchWaybillNum = quickSearchWaybillNum;
        }

        public void setDevicePower(Object devicePower) {
            this.devicePower = devicePower;
        }

        public void setAlarmRecordList(Object alarmRecordList) {
            this.alarmRecordList = alarmRecordList;
        }

        public void setNetType(int netType) {
            this.netType = netType;
        }

        public void setDeviceImg(Object deviceImg) {
            this.deviceImg = deviceImg;
        }

        public void setAlarm(Object alarm) {
            this.alarm = alarm;
        }

        public void setUseFlag(boolean useFlag) {
            this.useFlag = useFlag;
        }

        public void setBitStateModelList(Object bitStateModelList) {
            this.bitStateModelList = bitStateModelList;
        }

        public void setProjectId(Object projectId) {
            this.projectId = projectId;
        }

        public void setWarn(String warn) {
            this.warn = warn;
        }

        /**
         * Stores any Object into the inner data field; it does not touch the outer response's data
         * field.
         */
        public void setData(Object data) {
            this.data = data;
        }

        public void setStorageName(String storageName) {
            this.storageName = storageName;
        }

        public void setGaodeLongitude(Object gaodeLongitude) {
            this.gaodeLongitude = gaodeLongitude;
        }

        public void setStorageCreate(String storageCreate) {
            this.storageCreate = storageCreate;
        }

        public void setDeviceDesc(Object deviceDesc) {
            this.deviceDesc = deviceDesc;
        }

        public void setStorageId(long storageId) {
            this.storageId = storageId;
        }

        public void setCompressor(String compressor) {
            this.compressor = compressor;
        }

        public void setCreateWaybillFlag(Object createWaybillFlag) {
            this.createWaybillFlag = createWaybillFlag;
        }

        public void setEnergyModel(Integer energyModel) {
            this.energyModel = energyModel;
        }

        public void setDeprecated(Object deprecated) {
            this.deprecated = deprecated;
        }

        public void setCustomSensorList(Object customSensorList) {
            this.customSensorList = customSensorList;
        }

        public void setRobotUrl(String robotUrl) {
            this.robotUrl = robotUrl;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setDeviceTypeCode(Object deviceTypeCode) {
            this.deviceTypeCode = deviceTypeCode;
        }

        public void setSignalStrength(Integer signalStrength) {
            this.signalStrength = signalStrength;
        }

        public void setSubUid(int subUid) {
            this.subUid = subUid;
        }

        public void setFocusFlag(Object focusFlag) {
            this.focusFlag = focusFlag;
        }

        public void setWayBillInfo(Object wayBillInfo) {
            this.wayBillInfo = wayBillInfo;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        /**
         * Takes a String for deviceAddress and stores it as given.
         */
        public void setDeviceAddress(String deviceAddress) {
            this.deviceAddress = deviceAddress;
        }

        public void setProbeList(Object probeList) {
            this.probeList = probeList;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up in this bean;
         * null is stored as given.
         */
        public void setColdStorageImgList(List<String> coldStorageImgList) {
            this.coldStorageImgList = coldStorageImgList;
        }

        /**
         * Static nested class of DataBean with the same plain getter/setter pattern; it implements
         * Serializable because DataBean.vipInfo is serialized along with its parent.
         */
        public static class VipInfoBean implements Serializable {
            /**
             * Typed as Object while deviceExpireDate is a String, so the two dates need different
             * handling by callers.
             */
            private Object dataExpireDate;
            private String deviceExpireDate;
            private String levelIcon;
            /**
             * Independent of DataBean.levelName; the two may differ.
             */
            private String levelName;
            private int packageId;
            /**
             * Primitive ints, as is vipLev, so unset values read 0.
             */
            private int state;
            private int vipLev;

            public Object getDataExpireDate() {
                return dataExpireDate;
            }

            public String getDeviceExpireDate() {
                return deviceExpireDate;
            }

            public String getLevelIcon() {
                return levelIcon;
            }

            public String getLevelName() {
                return levelName;
            }

            public int getPackageId() {
                return packageId;
            }

            /**
             * Returns the raw int as stored; its values are not checked or mapped here.
             */
            public int getState() {
                return state;
            }

            public int getVipLev() {
                return vipLev;
            }

            /**
             * Stores any Object; its runtime type decides whether serialization succeeds.
             */
            public void setDataExpireDate(Object dataExpireDate) {
                this.dataExpireDate = dataExpireDate;
            }

            public void setDeviceExpireDate(String deviceExpireDate) {
                this.deviceExpireDate = deviceExpireDate;
            }

            public void setLevelIcon(String levelIcon) {
                this.levelIcon = levelIcon;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Stores the level as given with no range check, so negative or large values are kept.
             */
            public void setVipLev(int vipLev) {
                this.vipLev = vipLev;
            }
        }
    }
}
