/*
 * Holds one response that carries a list of device type records, along with a numeric status code,
 * an error value, a message and a time string. Each nested DataBean is a flat record of ints,
 * booleans, Strings and Object-typed fields, with one getter and one setter per field. Nothing
 * here parses, validates or derives a value: every setter stores its argument as given and every
 * getter hands it back. An instance therefore reflects only what the code that fills it put in.
 * Both classes implement Serializable, so a response can be written whole through Java
 * serialization, provided the list implementation stored in it is serializable too.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and copies serialized before the change can no longer be
 * read back.
 */
public class DeviceTypeListResponse implements Serializable {

    /**
     * Primitive int, so a response that never sets it reads as 0 rather than null. A caller cannot
     * tell an unset code from an explicit 0, unlike the boxed Integer code in
     * DeviceTypeParamListResponse, which is null when unset.
     */
    private int code;
    /**
     * Declared as Object, so it holds whatever was set, possibly null. Code reading it must check
     * the runtime type before casting.
     */
    private Object error;
    private String message;
    /**
     * Kept as the raw String passed to setTime; no date parsing or format check happens here.
     */
    private String time;
    /**
     * Null until setData is called. getData returns this same list reference, not a copy, so edits
     * made through the returned list change this response.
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

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up here. Passing null makes getData return null again.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean exists without an outer response and can be serialized on its
     * own. Any field never set keeps the Java default: 0 for ints, false for booleans, null for
     * Strings and Object fields.
     */
    public static class DataBean implements Serializable {

        private int autoSms;
        private boolean batchParamStatus;
        private boolean blueToothBroadcastStatus;
        private int connectType;
        private int convertStatus;
        /**
         * dataCycle, like energyParamId, organizationName, serviceFee, temperatureUnit, typeScenes
         * and typeSeries, carries no type constraint. A value set here may be any object or null,
         * so readers must test its type before casting.
         */
        private Object dataCycle;
        private int defaultSimTraffic;
        /**
         * Primitive boolean, so a record that never had it set reports false. An unset flag and an
         * explicit false look the same to callers.
         */
        private boolean deletedFlag;
        private String deviceImg;
        private Object energyParamId;
        private boolean energyStatus;
        private boolean gatewayDataStatus;
        /**
         * gmtCreate and gmtModified are plain Strings with no parsing. Ordering records by time or
         * comparing them needs parsing by the caller, because String order matches time order only
         * when both values share one fixed-width format.
         */
        private String gmtCreate;
        private String gmtModified;
        private boolean hardIdStatus;
        private String manualUrl;
        private int mapMode;
        private int netType;
        private int nodeType;
        private int organizationId;
        private Object organizationName;
        private String organizationPath;
        private boolean phoneStatus;
        private boolean pushParamModified;
        private Object serviceFee;
        private Object temperatureUnit;
        private int typeCode;
        private String typeDesc;
        private int typeDomain;
        /**
         * Like the other int fields, an unset typeId reads as 0. For example, a record filled only
         * through setTypeName returns getTypeId() == 0, which a lookup by id would treat as the
         * real id 0.
         */
        private int typeId;
        private String typeName;
        private Object typeScenes;
        private Object typeSeries;
        private int typeStatus;
        private boolean waybillStatus;
        private int wifiType;

        public int getAutoSms() {
            return autoSms;
        }

        /**
         * Getters for primitive boolean fields use the is prefix. JavaBeans introspection accepts
         * that prefix only for primitive boolean, so changing one of these fields to Boolean would
         * need a get-prefixed accessor for introspection to keep finding the property.
         */
        public boolean isBatchParamStatus() {
            return batchParamStatus;
        }

        public boolean isBlueToothBroadcastStatus() {
            return blueToothBroadcastStatus;
        }

        public int getConnectType() {
            return connectType;
        }

        public int getConvertStatus() {
            return convertStatus;
        }

        public Object getDataCycle() {
            return dataCycle;
        }

        public int getDefaultSimTraffic() {
            return defaultSimTraffic;
        }

        public boolean isDeletedFlag() {
            return deletedFlag;
        }

        public String getDeviceImg() {
            return deviceImg;
        }

        public Object getEnergyParamId() {
            return energyParamId;
        }

        public boolean isEnergyStatus() {
            return energyStatus;
        }

        public boolean isGatewayDataStatus() {
            return gatewayDataStatus;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public boolean isHardIdStatus() {
            return hardIdStatus;
        }

        public String getManualUrl() {
            return manualUrl;
        }

        public int getMapMode() {
            return mapMode;
        }

        public int getNetType() {
            return netType;
        }

        public int getNodeType() {
            return nodeType;
        }

        public int getOrganizationId() {
            return organizationId;
        }

        public Object getOrganizationName() {
            return organizationName;
        }

        public String getOrganizationPath() {
            return organizationPath;
        }

        public boolean isPhoneStatus() {
            return phoneStatus;
        }

        public boolean isPushParamModified() {
            return pushParamModified;
        }

        public Object getServiceFee() {
            return serviceFee;
        }

        public Object getTemperatureUnit() {
            return temperatureUnit;
        }

        public int getTypeCode() {
            return typeCode;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public int getTypeDomain() {
            return typeDomain;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public Object getTypeScenes() {
            return typeScenes;
        }

        public Object getTypeSeries() {
            return typeSeries;
        }

        public int getTypeStatus() {
            return typeStatus;
        }

        public boolean isWaybillStatus() {
            return waybillStatus;
        }

        /**
         * wifiType, like connectType, netType, nodeType and mapMode, is an int whose allowed
         * values this class never checks.
         */
        public int getWifiType() {
            return wifiType;
        }

        /**
         * Each setter stores its argument without checks, so negative ints, empty Strings and
         * nulls are all kept exactly as given.
         */
        public void setAutoSms(int autoSms) {
            this.autoSms = autoSms;
        }

        public void setBatchParamStatus(boolean batchParamStatus) {
            this.batchParamStatus = batchParamStatus;
        }

        public void setBlueToothBroadcastStatus(boolean blueToothBroadcastStatus) {
            this.blueToothBroadcastStatus = blueToothBroadcastStatus;
        }

        public void setConnectType(int connectType) {
            this.connectType = connectType;
        }

        public void setConvertStatus(int convertStatus) {
            this.convertStatus = convertStatus;
        }

        public void setDataCycle(Object dataCycle) {
            this.dataCycle = dataCycle;
        }

        public void setDefaultSimTraffic(int defaultSimTraffic) {
            this.defaultSimTraffic = defaultSimTraffic;
        }

        public void setDeletedFlag(boolean deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        public void setDeviceImg(String deviceImg) {
            this.deviceImg = deviceImg;
        }

        public void setEnergyParamId(Object energyParamId) {
            this.energyParamId = energyParamId;
        }

        public void setEnergyStatus(boolean energyStatus) {
            this.energyStatus = energyStatus;
        }

        public void setGatewayDataStatus(boolean gatewayDataStatus) {
            this.gatewayDataStatus = gatewayDataStatus;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setHardIdStatus(boolean hardIdStatus) {
            this.hardIdStatus = hardIdStatus;
        }

        public void setManualUrl(String manualUrl) {
            this.manualUrl = manualUrl;
        }

        public void setMapMode(int mapMode) {
            this.mapMode = mapMode;
        }

        public void setNetType(int netType) {
            this.netType = netType;
        }

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public void setOrganizationId(int organizationId) {
            this.organizationId = organizationId;
        }

        public void setOrganizationName(Object organizationName) {
            this.organizationName = organizationName;
        }

        public void setOrganizationPath(String organizationPath) {
            this.organizationPath = organizationPath;
        }

        public void setPhoneStatus(boolean phoneStatus) {
            this.phoneStatus = phoneStatus;
        }

        public void setPushParamModified(boolean pushParamModified) {
            this.pushParamModified = pushParamModified;
        }

        public void setServiceFee(Object serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setTemperatureUnit(Object temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
        }

        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public void setTypeDomain(int typeDomain) {
            this.typeDomain = typeDomain;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeScenes(Object typeScenes) {
            this.typeScenes = typeScenes;
        }

        public void setTypeSeries(Object typeSeries) {
            this.typeSeries = typeSeries;
        }

        public void setTypeStatus(int typeStatus) {
            this.typeStatus = typeStatus;
        }

        public void setWaybillStatus(boolean waybillStatus) {
            this.waybillStatus = waybillStatus;
        }

        public void setWifiType(int wifiType) {
            this.wifiType = wifiType;
        }
    }
}
