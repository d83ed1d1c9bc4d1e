/*
 * Holds one alarm rule as flat fields: flags, a level, template ids, device type id and name,
 * fault texts, a rule name and an untyped list of trigger rules. Every getter returns its field as
 * stored and every setter assigns without checks or side effects. Unlike AlarmListResponse, this
 * class is not Serializable.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

/**
 * No parent type and no nested types; fields that are never set keep their Java defaults.
 */
public   class AlarmRuleDTO {

    private boolean activeDefault;
    /**
     * alarmLevel is an int and alarmState a boolean here, while
     * AlarmListResponse.DataBean.ListBean declares fields with the same names as Object, so moving
     * values between them needs an explicit conversion.
     */
    private int alarmLevel;
    private boolean alarmState;
    /**
     * alarmTemplateId and clearTemplateId are ints that default to 0 when unset.
     */
    private int alarmTemplateId;
    private int clearTemplateId;
    private boolean deletedFlag;
    /**
     * description, faultStatus and paramTypeLabel are untyped and need a runtime type check before
     * casting.
     */
    private Object description;
    /**
     * A long, so an int id from another model widens into it automatically, while going the other
     * way needs a cast that keeps only the low 32 bits.
     */
    private long deviceTypeId;
    private String deviceTypeName;
    /**
     * faultCode, faultInterpretation and handleSuggestions are stored as given, with no length or
     * content check.
     */
    private String faultCode;
    private String faultInterpretation;
    private Object faultStatus;
    private String handleSuggestions;
    private int id;
    private int paramType;
    private Object paramTypeLabel;
    private String ruleName;
    private boolean systemStatus;
    /**
     * The wildcard lets setTriggerRules accept a list of any element type, but reading gives only
     * Object and nothing except null can be added through this type. The list is held by reference
     * and defaults to null.
     */
    private List<?> triggerRules;

    public boolean isActiveDefault() {
        return activeDefault;
    }

    public void setActiveDefault(boolean activeDefault) {
        this.activeDefault = activeDefault;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public boolean isAlarmState() {
        return alarmState;
    }

    public void setAlarmState(boolean alarmState) {
        this.alarmState = alarmState;
    }

    public int getAlarmTemplateId() {
        return alarmTemplateId;
    }

    public void setAlarmTemplateId(int alarmTemplateId) {
        this.alarmTemplateId = alarmTemplateId;
    }

    public int getClearTemplateId() {
        return clearTemplateId;
    }

    public void setClearTemplateId(int clearTemplateId) {
        this.clearTemplateId = clearTemplateId;
    }

    public boolean isDeletedFlag() {
        return deletedFlag;
    }

    public void setDeletedFlag(boolean deletedFlag) {
        this.deletedFlag = deletedFlag;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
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

    public String getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public String getFaultInterpretation() {
        return faultInterpretation;
    }

    public void setFaultInterpretation(String faultInterpretation) {
        this.faultInterpretation = faultInterpretation;
    }

    public Object getFaultStatus() {
        return faultStatus;
    }

    public void setFaultStatus(Object faultStatus) {
        this.faultStatus = faultStatus;
    }

    public String getHandleSuggestions() {
        return handleSuggestions;
    }

    public void setHandleSuggestions(String handleSuggestions) {
        this.handleSuggestions = handleSuggestions;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParamType() {
        return paramType;
    }

    public void setParamType(int paramType) {
        this.paramType = paramType;
    }

    public Object getParamTypeLabel() {
        return paramTypeLabel;
    }

    public void setParamTypeLabel(Object paramTypeLabel) {
        this.paramTypeLabel = paramTypeLabel;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public boolean isSystemStatus() {
        return systemStatus;
    }

    public void setSystemStatus(boolean systemStatus) {
        this.systemStatus = systemStatus;
    }

    public List<?> getTriggerRules() {
        return triggerRules;
    }

    public void setTriggerRules(List<?> triggerRules) {
        this.triggerRules = triggerRules;
    }
}
