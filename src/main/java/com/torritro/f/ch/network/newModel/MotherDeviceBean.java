/*
 * Holds one device record as plain mutable state: each private field has a public getter that
 * returns it unchanged and a public setter that overwrites it, with no validation, conversion or
 * cross-field logic. No constructor is declared, so Java supplies a public no-argument one and
 * every field starts at its default: null for Object and String, 0 for int and long, false for
 * boolean. Callers fill an instance through the setters in any order and read it back through the
 * getters. Nothing in the class ties one field to another, so related values, such as a latitude
 * and its longitude, are kept consistent only by whoever sets them.
 */
package com.torritro.f.ch.network.newModel;

/**
 * Neither equals nor hashCode is overridden, so two instances with identical field values are
 * still unequal and hash differently; a collection keyed by this bean compares object identity.
 * The class does not implement Serializable, unlike some other holders in this package.
 */
public class MotherDeviceBean {
    /**
     * Fields typed as Object accept any value, including null, and the class never inspects them,
     * so a reader must check the runtime type with instanceof and cast before using one as a
     * number, string or collection.
     */
    private Object address;
    private Object alarm;
    private Object alarmNames;
    private Object attachOrganizationId;
    private Object attachOrganizationPath;
    /**
     * Int fields start at 0 when never set, so a getter result of 0 cannot tell an unset field
     * from one explicitly set to zero.
     */
    private int camp;
    private Object connectType;
    /**
     * Primitive boolean fields default to false and are read through the is-prefixed getters
     * further down, not get-prefixed ones.
     */
    private boolean createWaybillFlag;
    private int creatorId;
    private boolean deleteFlag;
    private Object deleteOrg;
    private Object deviceDesc;
    /**
     * String fields are stored exactly as given; no trimming, format check or null check happens
     * on set, so an empty string and null both pass through.
     */
    private String deviceGuid;
    private String deviceName;
    private Object devicePower;
    private int deviceTag;
    /**
     * Coordinates are held as Object rather than double, so no numeric type or range is enforced.
     * Arithmetic needs a type check first, for example instanceof Number followed by
     * doubleValue().
     */
    private Object gaodeLatitude;
    private Object gaodeLongitude;
    /**
     * Time values are kept as raw strings with no parsing, so any format check or conversion to a
     * date type is left to the reader.
     */
    private String gmtCreate;
    private String gmtModified;
    private Object googleLatitude;
    private Object googleLongitude;
    private Object hardId;
    /**
     * id is a long while parentDeviceId and the other id fields are int. Comparing id with
     * parentDeviceId widens the int to long, but storing id into an int needs an explicit cast
     * that keeps only the low 32 bits, so 4294967297L becomes 1.
     */
    private long id;
    private String lastSessionTime;
    private Object manage;
    private int manufacturerOrganizationId;
    private String manufacturerOrganizationPath;
    private Object modelCode;
    private int netType;
    private Object offlineDataTime;
    private int offlineInterval;
    private Object oldprotrolDevicestate;
    private Object oldprotrolStatecontent;
    private Object onlineFlag;
    private boolean organizationVisible;
    private boolean parameterChanged;
    /**
     * Defaults to 0 like every int here; the class does not check that this value matches the id
     * of any other instance.
     */
    private int parentDeviceId;
    private boolean parentFlag;
    private boolean quickSearch;
    private int rootOrganizationId;
    private Object sessionId;
    private Object signalStrength;
    private Object simIccid;
    private int subUid;
    private boolean testModel;
    private String timeZone;
    private int tradeId;
    private boolean transferFlag;
    private Object typeCode;
    private int typeId;
    private Object typeName;
    private boolean useFlag;
    private Object userName;
    private Object warn;
    private Object warnParamId;
    private int wifiType;

    /**
     * Getters hand back the stored reference itself, so when an Object field holds a mutable
     * value, the caller and the bean share one instance and changes through either are seen by
     * both.
     */
    public Object getAddress() {
        return address;
    }

    public Object getAlarm() {
        return alarm;
    }

    public Object getAlarmNames() {
        return alarmNames;
    }

    public Object getAttachOrganizationId() {
        return attachOrganizationId;
    }

    public Object getAttachOrganizationPath() {
        return attachOrganizationPath;
    }

    public int getCamp() {
        return camp;
    }

    public Object getConnectType() {
        return connectType;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public Object getDeleteOrg() {
        return deleteOrg;
    }

    public Object getDeviceDesc() {
        return deviceDesc;
    }

    public String getDeviceGuid() {
        return deviceGuid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Object getDevicePower() {
        return devicePower;
    }

    public int getDeviceTag() {
        return deviceTag;
    }

    public Object getGaodeLatitude() {
        return gaodeLatitude;
    }

    public Object getGaodeLongitude() {
        return gaodeLongitude;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public Object getGoogleLatitude() {
        return googleLatitude;
    }

    public Object getGoogleLongitude() {
        return googleLongitude;
    }

    public Object getHardId() {
        return hardId;
    }

    /**
     * Returns the full 64-bit id; see the field note about narrowing it to int.
     */
    public long getId() {
        return id;
    }

    public String getLastSessionTime() {
        return lastSessionTime;
    }

    public Object getManage() {
        return manage;
    }

    public int getManufacturerOrganizationId() {
        return manufacturerOrganizationId;
    }

    public String getManufacturerOrganizationPath() {
        return manufacturerOrganizationPath;
    }

    public Object getModelCode() {
        return modelCode;
    }

    public int getNetType() {
        return netType;
    }

    public Object getOfflineDataTime() {
        return offlineDataTime;
    }

    public int getOfflineInterval() {
        return offlineInterval;
    }

    public Object getOldprotrolDevicestate() {
        return oldprotrolDevicestate;
    }

    public Object getOldprotrolStatecontent() {
        return oldprotrolStatecontent;
    }

    public Object getOnlineFlag() {
        return onlineFlag;
    }

    public int getParentDeviceId() {
        return parentDeviceId;
    }

    public int getRootOrganizationId() {
        return rootOrganizationId;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public Object getSignalStrength() {
        return signalStrength;
    }

    public Object getSimIccid() {
        return simIccid;
    }

    public int getSubUid() {
        return subUid;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getTradeId() {
        return tradeId;
    }

    public Object getTypeCode() {
        return typeCode;
    }

    public int getTypeId() {
        return typeId;
    }

    public Object getTypeName() {
        return typeName;
    }

    public Object getUserName() {
        return userName;
    }

    public Object getWarn() {
        return warn;
    }

    public Object getWarnParamId() {
        return warnParamId;
    }

    public int getWifiType() {
        return wifiType;
    }

    /**
     * Returns false until setCreateWaybillFlag(true) is called, because the field is a primitive
     * whose default is false; the same holds for every is-prefixed getter below.
     */
    public boolean isCreateWaybillFlag() {
        return createWaybillFlag;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public boolean isOrganizationVisible() {
        return organizationVisible;
    }

    public boolean isParameterChanged() {
        return parameterChanged;
    }

    public boolean isParentFlag() {
        return parentFlag;
    }

    public boolean isQuickSearch() {
        return quickSearch;
    }

    public boolean isTestModel() {
        return testModel;
    }

    public boolean isTransferFlag() {
        return transferFlag;
    }

    public boolean isUseFlag() {
        return useFlag;
    }

    /**
     * Setters replace the previous value outright. Passing null to an Object or String setter
     * clears the field, and the argument is stored as the same reference, not a copy.
     */
    public void setAddress(Object address) {
        this.address = address;
    }

    public void setAlarm(Object alarm) {
        this.alarm = alarm;
    }

    public void setAlarmNames(Object alarmNames) {
        this.alarmNames = alarmNames;
    }

    public void setAttachOrganizationId(Object attachOrganizationId) {
        this.attachOrganizationId = attachOrganizationId;
    }

    public void setAttachOrganizationPath(Object attachOrganizationPath) {
        this.attachOrganizationPath = attachOrganizationPath;
    }

    public void setCamp(int camp) {
        this.camp = camp;
    }

    public void setConnectType(Object connectType) {
        this.connectType = connectType;
    }

    public void setCreateWaybillFlag(boolean createWaybillFlag) {
        this.createWaybillFlag = createWaybillFlag;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDeleteOrg(Object deleteOrg) {
        this.deleteOrg = deleteOrg;
    }

    public void setDeviceDesc(Object deviceDesc) {
        this.deviceDesc = deviceDesc;
    }

    public void setDeviceGuid(String deviceGuid) {
        this.deviceGuid = deviceGuid;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDevicePower(Object devicePower) {
        this.devicePower = devicePower;
    }

    public void setDeviceTag(int deviceTag) {
        this.deviceTag = deviceTag;
    }

    public void setGaodeLatitude(Object gaodeLatitude) {
        this.gaodeLatitude = gaodeLatitude;
    }

    public void setGaodeLongitude(Object gaodeLongitude) {
        this.gaodeLongitude = gaodeLongitude;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setGoogleLatitude(Object googleLatitude) {
        this.googleLatitude = googleLatitude;
    }

    public void setGoogleLongitude(Object googleLongitude) {
        this.googleLongitude = googleLongitude;
    }

    public void setHardId(Object hardId) {
        this.hardId = hardId;
    }

    /**
     * Accepts any long, including negatives and 0; since 0 is also the default, a 0 here gives no
     * sign of whether setId was ever called.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setLastSessionTime(String lastSessionTime) {
        this.lastSessionTime = lastSessionTime;
    }

    public void setManage(Object manage) {
        this.manage = manage;
    }

    public void setManufacturerOrganizationId(int manufacturerOrganizationId) {
        this.manufacturerOrganizationId = manufacturerOrganizationId;
    }

    public void setManufacturerOrganizationPath(String manufacturerOrganizationPath) {
        this.manufacturerOrganizationPath = manufacturerOrganizationPath;
    }

    public void setModelCode(Object modelCode) {
        this.modelCode = modelCode;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setOfflineDataTime(Object offlineDataTime) {
        this.offlineDataTime = offlineDataTime;
    }

    public void setOfflineInterval(int offlineInterval) {
        this.offlineInterval = offlineInterval;
    }

    public void setOldprotrolDevicestate(Object oldprotrolDevicestate) {
        this.oldprotrolDevicestate = oldprotrolDevicestate;
    }

    public void setOldprotrolStatecontent(Object oldprotrolStatecontent) {
        this.oldprotrolStatecontent = oldprotrolStatecontent;
    }

    /**
     * Stored as Object, so this flag may hold a Boolean, a number, a string or null; the bean does
     * not normalise it to a primitive boolean the way the other flags are typed.
     */
    public void setOnlineFlag(Object onlineFlag) {
        this.onlineFlag = onlineFlag;
    }

    public void setOrganizationVisible(boolean organizationVisible) {
        this.organizationVisible = organizationVisible;
    }

    public void setParameterChanged(boolean parameterChanged) {
        this.parameterChanged = parameterChanged;
    }

    public void setParentDeviceId(int parentDeviceId) {
        this.parentDeviceId = parentDeviceId;
    }

    public void setParentFlag(boolean parentFlag) {
        this.parentFlag = parentFlag;
    }

    public void setQuickSearch(boolean quickSearch) {
        this.quickSearch = quickSearch;
    }

    public void setRootOrganizationId(int rootOrganizationId) {
        this.rootOrganizationId = rootOrganizationId;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

    public void setSignalStrength(Object signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSimIccid(Object simIccid) {
        this.simIccid = simIccid;
    }

    public void setSubUid(int subUid) {
        this.subUid = subUid;
    }

    public void setTestModel(boolean testModel) {
        this.testModel = testModel;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }

    public void setTransferFlag(boolean transferFlag) {
        this.transferFlag = transferFlag;
    }

    public void setTypeCode(Object typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(Object typeName) {
        this.typeName = typeName;
    }

    public void setUseFlag(boolean useFlag) {
        this.useFlag = useFlag;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public void setWarn(Object warn) {
        this.warn = warn;
    }

    public void setWarnParamId(Object warnParamId) {
        this.warnParamId = warnParamId;
    }

    /**
     * Like every setter here it returns void, so calls cannot be chained builder-style; each
     * assignment is a separate statement.
     */
    public void setWifiType(int wifiType) {
        this.wifiType = wifiType;
    }
}
