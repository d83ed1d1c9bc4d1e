/*
 * Holds a device-type lookup result as plain mutable state: an outer envelope with a status code,
 * an error, a message and a time string, plus a list of nested DataDTO records. Neither class has
 * any logic. Each getter returns its field exactly as last set, and each setter overwrites it
 * without any check, so nulls, empty strings and out-of-range numbers all pass through unchanged.
 * Every field is a boxed or reference type, so an unset field reads back as null rather than as
 * zero or false.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

/**
 * There is no explicit constructor, so Java supplies a public no-argument one and every field
 * starts as null until its setter runs.
 */
public class DeviceTypeByGuidResponse {

    /**
     * Declared Integer rather than int, so a missing code stays null. Unboxing it into an int
     * throws NullPointerException, and comparing two codes with == compares references, so use
     * equals or check for null first.
     */
    private Integer code;
    /**
     * Typed as Object, so the shape of the error is not fixed here; a reader must test its runtime
     * type with instanceof before casting, or a ClassCastException follows.
     */
    private Object error;
    private String message;
    private String time;
    /**
     * Element type is the nested DataDTO; the list may be null, empty or hold null elements, since
     * nothing here fills it or checks it.
     */
    private List<DataDTO> data;

    /**
     * Returns the boxed value; assigning the result to an int auto-unboxes and throws
     * NullPointerException when code was never set.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing elements through
     * the result changes this response's state for every other holder of it.
     */
    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getData; passing null leaves data null.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataDTO can be created and used without any
     * DeviceTypeByGuidResponse instance. It also has only the implicit no-argument constructor, so
     * all its fields start as null.
     */
    public static class DataDTO {

        /**
         * The fields fall into three kinds that readers handle differently. Integer fields can be
         * null and need a check before unboxing. Boolean fields have three states (true, false or
         * null), so writing if (getX()) throws on null. Object fields carry no fixed type and must
         * be inspected before a cast.
         */
        private Integer addType;
        private Integer authenticationType;
        private Object autoEmail;
        private Integer autoSms;
        private Object baseDeviceTypeModules;
        private Boolean batchParamStatus;
        private Boolean blueToothBroadcastStatus;
        private Integer certificateProfile;
        private Object classificationCode;
        private Integer connectType;
        private Object convertStatus;
        private Object dataCycle;
        private Object defaultSimTraffic;
        /**
         * Boolean, not boolean, so the getter below is named getDeletedFlag rather than
         * isDeletedFlag. A test such as Boolean.TRUE.equals(getDeletedFlag()) treats null as false
         * without an exception.
         */
        private Boolean deletedFlag;
        private String deviceImg;
        private Integer encryptionMethod;
        private Integer energyModel;
        private Object energyParamId;
        private Boolean energyStatus;
        private Integer energyType;
        private Object gatewayDataStatus;
        private Boolean hardIdStatus;
        private Boolean initParamStatus;
        private Object manualUrl;
        private Integer mapMode;
        private Boolean netActiveFlag;
        private Integer netType;
        private Integer nodeType;
        private Object onlineUpgradeStatus;
        /**
         * organizationId is an Integer, organizationName an Object and organizationPath a String,
         * so the three fields about one organization have unrelated types and each must be
         * null-checked on its own.
         */
        private Integer organizationId;
        private Object organizationName;
        private String organizationPath;
        private Boolean overLimitStatus;
        private Boolean phoneStatus;
        private Integer protocolType;
        private Boolean pushParamModified;
        private Object serviceFee;
        private Object signAlgorithm;
        private Object temperatureUnit;
        private Boolean timeStatus;
        private Object transportType;
        private Integer typeCode;
        private Object typeDesc;
        private Object typeDomain;
        /**
         * typeId and typeCode are separate Integer fields that nothing here links, so setting one
         * leaves the other untouched.
         */
        private Integer typeId;
        private String typeName;
        private Object typeScenes;
        private Object typeSeries;
        private Integer typeStatus;
        private Object voltageDefault;
        private Boolean voltageStatus;
        private Boolean waybillStatus;
        private Integer wifiType;

        public Integer getAddType() {
            return addType;
        }

        public void setAddType(Integer addType) {
            this.addType = addType;
        }

        public Integer getAuthenticationType() {
            return authenticationType;
        }

        public void setAuthenticationType(Integer authenticationType) {
            this.authenticationType = authenticationType;
        }

        /**
         * Returns Object; callers need an instanceof check before casting, since nothing
         * constrains what was stored.
         */
        public Object getAutoEmail() {
            return autoEmail;
        }

        public void setAutoEmail(Object autoEmail) {
            this.autoEmail = autoEmail;
        }

        public Integer getAutoSms() {
            return autoSms;
        }

        public void setAutoSms(Integer autoSms) {
            this.autoSms = autoSms;
        }

        public Object getBaseDeviceTypeModules() {
            return baseDeviceTypeModules;
        }

        public void setBaseDeviceTypeModules(Object baseDeviceTypeModules) {
            this.baseDeviceTypeModules = baseDeviceTypeModules;
        }

        /**
         * May return null as well as true or false; unboxing the result into a boolean when null
         * is stored throws NullPointerException.
         */
        public Boolean getBatchParamStatus() {
            return batchParamStatus;
        }

        public void setBatchParamStatus(Boolean batchParamStatus) {
            this.batchParamStatus = batchParamStatus;
        }

        public Boolean getBlueToothBroadcastStatus() {
            return blueToothBroadcastStatus;
        }

        public void setBlueToothBroadcastStatus(Boolean blueToothBroadcastStatus) {
            this.blueToothBroadcastStatus = blueToothBroadcastStatus;
        }

        public Integer getCertificateProfile() {
            return certificateProfile;
        }

        public void setCertificateProfile(Integer certificateProfile) {
            this.certificateProfile = certificateProfile;
        }

        public Object getClassificationCode() {
            return classificationCode;
        }

        public void setClassificationCode(Object classificationCode) {
            this.classificationCode = classificationCode;
        }

        public Integer getConnectType() {
            return connectType;
        }

        public void setConnectType(Integer connectType) {
            this.connectType = connectType;
        }

        public Object getConvertStatus() {
            return convertStatus;
        }

        public void setConvertStatus(Object convertStatus) {
            this.convertStatus = convertStatus;
        }

        public Object getDataCycle() {
            return dataCycle;
        }

        public void setDataCycle(Object dataCycle) {
            this.dataCycle = dataCycle;
        }

        public Object getDefaultSimTraffic() {
            return defaultSimTraffic;
        }

        public void setDefaultSimTraffic(Object defaultSimTraffic) {
            this.defaultSimTraffic = defaultSimTraffic;
        }

        /**
         * Uses the get prefix because the field is a Boolean wrapper; the is prefix of the
         * JavaBeans convention applies only to primitive boolean properties.
         */
        public Boolean getDeletedFlag() {
            return deletedFlag;
        }

        public void setDeletedFlag(Boolean deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        public String getDeviceImg() {
            return deviceImg;
        }

        public void setDeviceImg(String deviceImg) {
            this.deviceImg = deviceImg;
        }

        public Integer getEncryptionMethod() {
            return encryptionMethod;
        }

        public void setEncryptionMethod(Integer encryptionMethod) {
            this.encryptionMethod = encryptionMethod;
        }

        public Integer getEnergyModel() {
            return energyModel;
        }

        public void setEnergyModel(Integer energyModel) {
            this.energyModel = energyModel;
        }

        public Object getEnergyParamId() {
            return energyParamId;
        }

        public void setEnergyParamId(Object energyParamId) {
            this.energyParamId = energyParamId;
        }

        public Boolean getEnergyStatus() {
            return energyStatus;
        }

        public void setEnergyStatus(Boolean energyStatus) {
            this.energyStatus = energyStatus;
        }

        public Integer getEnergyType() {
            return energyType;
        }

        public void setEnergyType(Integer energyType) {
            this.energyType = energyType;
        }

        public Object getGatewayDataStatus() {
            return gatewayDataStatus;
        }

        public void setGatewayDataStatus(Object gatewayDataStatus) {
            this.gatewayDataStatus = gatewayDataStatus;
        }

        public Boolean getHardIdStatus() {
            return hardIdStatus;
        }

        public void setHardIdStatus(Boolean hardIdStatus) {
            this.hardIdStatus = hardIdStatus;
        }

        public Boolean getInitParamStatus() {
            return initParamStatus;
        }

        public void setInitParamStatus(Boolean initParamStatus) {
            this.initParamStatus = initParamStatus;
        }

        public Object getManualUrl() {
            return manualUrl;
        }

        public void setManualUrl(Object manualUrl) {
            this.manualUrl = manualUrl;
        }

        public Integer getMapMode() {
            return mapMode;
        }

        public void setMapMode(Integer mapMode) {
            this.mapMode = mapMode;
        }

        public Boolean getNetActiveFlag() {
            return netActiveFlag;
        }

        public void setNetActiveFlag(Boolean netActiveFlag) {
            this.netActiveFlag = netActiveFlag;
        }

        public Integer getNetType() {
            return netType;
        }

        public void setNetType(Integer netType) {
            this.netType = netType;
        }

        public Integer getNodeType() {
            return nodeType;
        }

        public void setNodeType(Integer nodeType) {
            this.nodeType = nodeType;
        }

        public Object getOnlineUpgradeStatus() {
            return onlineUpgradeStatus;
        }

        public void setOnlineUpgradeStatus(Object onlineUpgradeStatus) {
            this.onlineUpgradeStatus = onlineUpgradeStatus;
        }

        /**
         * Returns the boxed id. Comparing two ids with == compares references, which matches equal
         * values reliably only inside the Integer cache range of -128 to 127. For example, two
         * boxed 100s compare equal, but two boxed 1000s may not, so use equals.
         */
        public Integer getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(Integer organizationId) {
            this.organizationId = organizationId;
        }

        public Object getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(Object organizationName) {
            this.organizationName = organizationName;
        }

        public String getOrganizationPath() {
            return organizationPath;
        }

        public void setOrganizationPath(String organizationPath) {
            this.organizationPath = organizationPath;
        }

        public Boolean getOverLimitStatus() {
            return overLimitStatus;
        }

        public void setOverLimitStatus(Boolean overLimitStatus) {
            this.overLimitStatus = overLimitStatus;
        }

        public Boolean getPhoneStatus() {
            return phoneStatus;
        }

        public void setPhoneStatus(Boolean phoneStatus) {
            this.phoneStatus = phoneStatus;
        }

        public Integer getProtocolType() {
            return protocolType;
        }

        public void setProtocolType(Integer protocolType) {
            this.protocolType = protocolType;
        }

        public Boolean getPushParamModified() {
            return pushParamModified;
        }

        public void setPushParamModified(Boolean pushParamModified) {
            this.pushParamModified = pushParamModified;
        }

        public Object getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(Object serviceFee) {
            this.serviceFee = serviceFee;
        }

        public Object getSignAlgorithm() {
            return signAlgorithm;
        }

        public void setSignAlgorithm(Object signAlgorithm) {
            this.signAlgorithm = signAlgorithm;
        }

        public Object getTemperatureUnit() {
            return temperatureUnit;
        }

        public void setTemperatureUnit(Object temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
        }

        public Boolean getTimeStatus() {
            return timeStatus;
        }

        public void setTimeStatus(Boolean timeStatus) {
            this.timeStatus = timeStatus;
        }

        public Object getTransportType() {
            return transportType;
        }

        public void setTransportType(Object transportType) {
            this.transportType = transportType;
        }

        public Integer getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(Integer typeCode) {
            this.typeCode = typeCode;
        }

        public Object getTypeDesc() {
            return typeDesc;
        }

        public void setTypeDesc(Object typeDesc) {
            this.typeDesc = typeDesc;
        }

        public Object getTypeDomain() {
            return typeDomain;
        }

        public void setTypeDomain(Object typeDomain) {
            this.typeDomain = typeDomain;
        }

        public Integer getTypeId() {
            return typeId;
        }

        public void setTypeId(Integer typeId) {
            this.typeId = typeId;
        }

        /**
         * Returns the stored String as is; it may be null or empty, so callers that display it
         * need their own fallback.
         */
        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public Object getTypeScenes() {
            return typeScenes;
        }

        public void setTypeScenes(Object typeScenes) {
            this.typeScenes = typeScenes;
        }

        public Object getTypeSeries() {
            return typeSeries;
        }

        public void setTypeSeries(Object typeSeries) {
            this.typeSeries = typeSeries;
        }

        public Integer getTypeStatus() {
            return typeStatus;
        }

        public void setTypeStatus(Integer typeStatus) {
            this.typeStatus = typeStatus;
        }

        public Object getVoltageDefault() {
            return voltageDefault;
        }

        public void setVoltageDefault(Object voltageDefault) {
            this.voltageDefault = voltageDefault;
        }

        public Boolean getVoltageStatus() {
            return voltageStatus;
        }

        public void setVoltageStatus(Boolean voltageStatus) {
            this.voltageStatus = voltageStatus;
        }

        public Boolean getWaybillStatus() {
            return waybillStatus;
        }

        public void setWaybillStatus(Boolean waybillStatus) {
            this.waybillStatus = waybillStatus;
        }

        /**
         * Like every DataDTO getter, returns null rather than 0 when wifiType was never set.
         */
        public Integer getWifiType() {
            return wifiType;
        }

        /**
         * Overwrites wifiType with no range check, so any Integer, including a negative value or
         * null, is accepted and returned unchanged by getWifiType.
         */
        public void setWifiType(Integer wifiType) {
            this.wifiType = wifiType;
        }
    }
}
