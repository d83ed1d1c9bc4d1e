/*
 * Holds one response that carries a list of parameter entries for a device type, along with a
 * boxed Integer status code, an error value, a message and a time string. Each DataDTO entry mixes
 * primitive, boxed and Object-typed fields, each with a getter and setter that store and return
 * values unchanged. Limits such as paramMin and paramMax are Strings, and several related pieces
 * (ids and lists, limit and its equal flag, value range) sit in separate fields with nothing
 * keeping them in step. Any numeric use, ordering or consistency check falls to the caller.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike DeviceTypeListResponse, this wrapper does not implement Serializable.
 * ObjectOutputStream.writeObject on it throws NotSerializableException, while its DataDTO entries
 * can be written one by one.
 */
public class DeviceTypeParamListResponse {

    /**
     * Boxed Integer, so it is null when never set. Comparing it with an int, or assigning it to an
     * int, unboxes it and throws NullPointerException in that case, so check for null first.
     */
    private Integer code;
    private Object error;
    private String message;
    private String time;
    /**
     * Null until setData runs. getData returns this same list reference, so callers that add,
     * remove or reorder entries through it change this response.
     */
    private List<DataDTO> data;

    public Integer getCode() {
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

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(Integer code) {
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
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear
     * here.
     */
    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Serializable without a declared serialVersionUID, so the JVM derives one from the field
     * list. Adding, removing or retyping any of these fields changes it, and entries serialized
     * earlier then fail to load.
     */
    public static class DataDTO implements Serializable {

        /**
         * id is boxed and can be null when unset, while paramKey below is a primitive int that
         * reads 0 when unset. Code that keys entries by either must handle those two cases
         * differently.
         */
        private Integer id;
        /**
         * accountId and the many other Object-typed fields accept any value or null, and nothing
         * here constrains them. A reader must test the runtime type before casting.
         */
        private Object accountId;
        /**
         * autoConvert, paramMaxEqual and paramMinEqual are primitive booleans defaulting to false.
         * The Boolean fields deletedFlag, enforceSend and nfcSupport default to null instead.
         */
        private boolean autoConvert;
        private String bitLabel;
        private Integer bitLength;
        private Object bitValue;
        private Integer dataType;
        /**
         * Boxed Boolean, so writing if (entry.getDeletedFlag()) unboxes it and throws
         * NullPointerException when the flag was never set.
         * Boolean.TRUE.equals(entry.getDeletedFlag()) treats null as false.
         */
        private Boolean deletedFlag;
        private Integer deviceTypeId;
        private Object displayFlag;
        private Boolean enforceSend;
        private Object eventLevel;
        private Object eventType;
        private Object groupId;
        /**
         * inputParamIds and inputParamList, like outputParamIds and outParamList, are stored
         * independently. Nothing here keeps an id collection and its matching list in step.
         */
        private Object inputParamIds;
        private Object inputParamList;
        private Object localeCode;
        private Boolean nfcSupport;
        private Object outParamList;
        private Object outputParamIds;
        private Integer paramClassify;
        private String paramCode;
        private Object paramCurrentUnit;
        /**
         * paramDefault is a String while paramDefaultF is an Object, so comparing the two needs a
         * type check and a conversion first.
         */
        private String paramDefault;
        private Object paramDefaultF;
        private Object paramDescription;
        private Integer paramFirstDown;
        /**
         * Primitive int, unlike the boxed fields around it, so an entry that never had it set
         * reports 0 rather than null.
         */
        private int paramKey;
        private Object paramLength;
        /**
         * This limit is text, not a number, so comparisons must parse it. For example,
         * "10".compareTo("9") is negative because '1' sorts before '9', so a String check would
         * wrongly treat a min of 10 as below a max of 9. Double.parseDouble throws
         * NullPointerException on null and NumberFormatException on non-numeric text.
         */
        private String paramMax;
        /**
         * Stored separately from paramMax, and no code here ties the flag to whether paramMax is
         * set. Likewise paramMaxF is a String while paramMaxLimit is an Object, so the related max
         * fields do not share one type.
         */
        private boolean paramMaxEqual;
        private String paramMaxF;
        private Object paramMaxLimit;
        /**
         * paramMaxType and paramMinType are boxed Integers that stay null when unset, so guard
         * them before unboxing.
         */
        private Integer paramMaxType;
        private String paramMin;
        private boolean paramMinEqual;
        private String paramMinF;
        private Object paramMinLimit;
        private Integer paramMinType;
        private String paramName;
        /**
         * Two sort keys exist: paramSortNo as an Integer and sortNo as an Object.
         * Comparator.comparing(DataDTO::getParamSortNo) throws NullPointerException when any entry
         * lacks it, so wrap it with Comparator.nullsFirst or nullsLast when some may be unset.
         */
        private Integer paramSortNo;
        private Integer paramType;
        private Object paramUnit;
        private String paramUnitName;
        private Integer precisionUnit;
        private Object probeFlag;
        private Object probeId;
        private Integer readWriteType;
        private Object refParamExpression;
        private Object refParamId;
        private Object regExp;
        private Integer saveStatus;
        private Object setFlag;
        private Object sortNo;
        private Object stepLength;
        private Object supportUnit;
        private Object typeDefaultUnitId;
        private Object typeParamLocaleList;
        private Object unitList;
        /**
         * A plain String held apart from paramMin and paramMax. Setting either limit does not
         * update it, and it is never parsed to fill them.
         */
        private String valueRange;
        private Object viewParamUnit;
        private Object viewParamUnitName;
        /**
         * viewPrecisionUnit, viewPrecisionUnitF and precisionUnit are boxed Integers, null when
         * unset, and no code here relates one to another.
         */
        private Integer viewPrecisionUnit;
        private Integer viewPrecisionUnitF;
        private Integer vocationalWork;
        /**
         * Stored independently of the Integer vocationalWork; setting one leaves the other as it
         * was.
         */
        private String vocationalWorkCode;

        /**
         * Each getter returns the stored value as is. Object-typed ones hand back the same
         * reference that was set, so mutating it changes this entry.
         */
        public Integer getId() {
            return id;
        }

        public Object getAccountId() {
            return accountId;
        }

        public boolean isAutoConvert() {
            return autoConvert;
        }

        public String getBitLabel() {
            return bitLabel;
        }

        public Integer getBitLength() {
            return bitLength;
        }

        public Object getBitValue() {
            return bitValue;
        }

        public Integer getDataType() {
            return dataType;
        }

        /**
         * Boxed Boolean properties use get-prefixed accessors, the form JavaBeans introspection
         * recognises for Boolean. The is prefix, as on isAutoConvert, is recognised only for
         * primitive boolean.
         */
        public Boolean getDeletedFlag() {
            return deletedFlag;
        }

        public Integer getDeviceTypeId() {
            return deviceTypeId;
        }

        public Object getDisplayFlag() {
            return displayFlag;
        }

        public Boolean getEnforceSend() {
            return enforceSend;
        }

        public Object getEventLevel() {
            return eventLevel;
        }

        public Object getEventType() {
            return eventType;
        }

        public Object getGroupId() {
            return groupId;
        }

        public Object getInputParamIds() {
            return inputParamIds;
        }

        public Object getInputParamList() {
            return inputParamList;
        }

        public Object getLocaleCode() {
            return localeCode;
        }

        public Boolean getNfcSupport() {
            return nfcSupport;
        }

        public Object getOutParamList() {
            return outParamList;
        }

        public Object getOutputParamIds() {
            return outputParamIds;
        }

        public Integer getParamClassify() {
            return paramClassify;
        }

        public String getParamCode() {
            return paramCode;
        }

        public Object getParamCurrentUnit() {
            return paramCurrentUnit;
        }

        public String getParamDefault() {
            return paramDefault;
        }

        public Object getParamDefaultF() {
            return paramDefaultF;
        }

        public Object getParamDescription() {
            return paramDescription;
        }

        public Integer getParamFirstDown() {
            return paramFirstDown;
        }

        /**
         * Returns a primitive, so this getter cannot report an absent key; an unset paramKey comes
         * back as 0.
         */
        public int getParamKey() {
            return paramKey;
        }

        public Object getParamLength() {
            return paramLength;
        }

        public String getParamMax() {
            return paramMax;
        }

        public boolean isParamMaxEqual() {
            return paramMaxEqual;
        }

        public String getParamMaxF() {
            return paramMaxF;
        }

        public Object getParamMaxLimit() {
            return paramMaxLimit;
        }

        public Integer getParamMaxType() {
            return paramMaxType;
        }

        public String getParamMin() {
            return paramMin;
        }

        public boolean isParamMinEqual() {
            return paramMinEqual;
        }

        public String getParamMinF() {
            return paramMinF;
        }

        public Object getParamMinLimit() {
            return paramMinLimit;
        }

        public Integer getParamMinType() {
            return paramMinType;
        }

        public String getParamName() {
            return paramName;
        }

        public Integer getParamSortNo() {
            return paramSortNo;
        }

        public Integer getParamType() {
            return paramType;
        }

        public Object getParamUnit() {
            return paramUnit;
        }

        public String getParamUnitName() {
            return paramUnitName;
        }

        public Integer getPrecisionUnit() {
            return precisionUnit;
        }

        public Object getProbeFlag() {
            return probeFlag;
        }

        public Object getProbeId() {
            return probeId;
        }

        public Integer getReadWriteType() {
            return readWriteType;
        }

        public Object getRefParamExpression() {
            return refParamExpression;
        }

        public Object getRefParamId() {
            return refParamId;
        }

        public Object getRegExp() {
            return regExp;
        }

        public Integer getSaveStatus() {
            return saveStatus;
        }

        public Object getSetFlag() {
            return setFlag;
        }

        public Object getSortNo() {
            return sortNo;
        }

        public Object getStepLength() {
            return stepLength;
        }

        public Object getSupportUnit() {
            return supportUnit;
        }

        public Object getTypeDefaultUnitId() {
            return typeDefaultUnitId;
        }

        public Object getTypeParamLocaleList() {
            return typeParamLocaleList;
        }

        public Object getUnitList() {
            return unitList;
        }

        public String getValueRange() {
            return valueRange;
        }

        public Object getViewParamUnit() {
            return viewParamUnit;
        }

        public Object getViewParamUnitName() {
            return viewParamUnitName;
        }

        public Integer getViewPrecisionUnit() {
            return viewPrecisionUnit;
        }

        public Integer getViewPrecisionUnitF() {
            return viewPrecisionUnitF;
        }

        public Integer getVocationalWork() {
            return vocationalWork;
        }

        public String getVocationalWorkCode() {
            return vocationalWorkCode;
        }

        /**
         * Every setter stores its argument with no validation. A null id, an empty paramCode or a
         * negative Integer is kept exactly as passed.
         */
        public void setId(Integer id) {
            this.id = id;
        }

        public void setAccountId(Object accountId) {
            this.accountId = accountId;
        }

        public void setAutoConvert(boolean autoConvert) {
            this.autoConvert = autoConvert;
        }

        public void setBitLabel(String bitLabel) {
            this.bitLabel = bitLabel;
        }

        public void setBitLength(Integer bitLength) {
            this.bitLength = bitLength;
        }

        public void setBitValue(Object bitValue) {
            this.bitValue = bitValue;
        }

        public void setDataType(Integer dataType) {
            this.dataType = dataType;
        }

        public void setDeletedFlag(Boolean deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        public void setDeviceTypeId(Integer deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setDisplayFlag(Object displayFlag) {
            this.displayFlag = displayFlag;
        }

        public void setEnforceSend(Boolean enforceSend) {
            this.enforceSend = enforceSend;
        }

        public void setEventLevel(Object eventLevel) {
            this.eventLevel = eventLevel;
        }

        public void setEventType(Object eventType) {
            this.eventType = eventType;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }

        public void setInputParamIds(Object inputParamIds) {
            this.inputParamIds = inputParamIds;
        }

        public void setInputParamList(Object inputParamList) {
            this.inputParamList = inputParamList;
        }

        public void setLocaleCode(Object localeCode) {
            this.localeCode = localeCode;
        }

        public void setNfcSupport(Boolean nfcSupport) {
            this.nfcSupport = nfcSupport;
        }

        public void setOutParamList(Object outParamList) {
            this.outParamList = outParamList;
        }

        public void setOutputParamIds(Object outputParamIds) {
            this.outputParamIds = outputParamIds;
        }

        public void setParamClassify(Integer paramClassify) {
            this.paramClassify = paramClassify;
        }

        public void setParamCode(String paramCode) {
            this.paramCode = paramCode;
        }

        public void setParamCurrentUnit(Object paramCurrentUnit) {
            this.paramCurrentUnit = paramCurrentUnit;
        }

        public void setParamDefault(String paramDefault) {
            this.paramDefault = paramDefault;
        }

        public void setParamDefaultF(Object paramDefaultF) {
            this.paramDefaultF = paramDefaultF;
        }

        public void setParamDescription(Object paramDescription) {
            this.paramDescription = paramDescription;
        }

        public void setParamFirstDown(Integer paramFirstDown) {
            this.paramFirstDown = paramFirstDown;
        }

        /**
         * Takes a primitive int, so paramKey can never be cleared back to null the way setId(null)
         * clears id.
         */
        public void setParamKey(int paramKey) {
            this.paramKey = paramKey;
        }

        public void setParamLength(Object paramLength) {
            this.paramLength = paramLength;
        }

        /**
         * No check against paramMin or valueRange happens here. Setting a max below the current
         * min is accepted, and a null clears the limit.
         */
        public void setParamMax(String paramMax) {
            this.paramMax = paramMax;
        }

        public void setParamMaxEqual(boolean paramMaxEqual) {
            this.paramMaxEqual = paramMaxEqual;
        }

        public void setParamMaxF(String paramMaxF) {
            this.paramMaxF = paramMaxF;
        }

        public void setParamMaxLimit(Object paramMaxLimit) {
            this.paramMaxLimit = paramMaxLimit;
        }

        public void setParamMaxType(Integer paramMaxType) {
            this.paramMaxType = paramMaxType;
        }

        public void setParamMin(String paramMin) {
            this.paramMin = paramMin;
        }

        public void setParamMinEqual(boolean paramMinEqual) {
            this.paramMinEqual = paramMinEqual;
        }

        public void setParamMinF(String paramMinF) {
            this.paramMinF = paramMinF;
        }

        public void setParamMinLimit(Object paramMinLimit) {
            this.paramMinLimit = paramMinLimit;
        }

        public void setParamMinType(Integer paramMinType) {
            this.paramMinType = paramMinType;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public void setParamSortNo(Integer paramSortNo) {
            this.paramSortNo = paramSortNo;
        }

        public void setParamType(Integer paramType) {
            this.paramType = paramType;
        }

        public void setParamUnit(Object paramUnit) {
            this.paramUnit = paramUnit;
        }

        public void setParamUnitName(String paramUnitName) {
            this.paramUnitName = paramUnitName;
        }

        public void setPrecisionUnit(Integer precisionUnit) {
            this.precisionUnit = precisionUnit;
        }

        public void setProbeFlag(Object probeFlag) {
            this.probeFlag = probeFlag;
        }

        public void setProbeId(Object probeId) {
            this.probeId = probeId;
        }

        public void setReadWriteType(Integer readWriteType) {
            this.readWriteType = readWriteType;
        }

        public void setRefParamExpression(Object refParamExpression) {
            this.refParamExpression = refParamExpression;
        }

        public void setRefParamId(Object refParamId) {
            this.refParamId = refParamId;
        }

        public void setRegExp(Object regExp) {
            this.regExp = regExp;
        }

        public void setSaveStatus(Integer saveStatus) {
            this.saveStatus = saveStatus;
        }

        public void setSetFlag(Object setFlag) {
            this.setFlag = setFlag;
        }

        public void setSortNo(Object sortNo) {
            this.sortNo = sortNo;
        }

        public void setStepLength(Object stepLength) {
            this.stepLength = stepLength;
        }

        public void setSupportUnit(Object supportUnit) {
            this.supportUnit = supportUnit;
        }

        public void setTypeDefaultUnitId(Object typeDefaultUnitId) {
            this.typeDefaultUnitId = typeDefaultUnitId;
        }

        public void setTypeParamLocaleList(Object typeParamLocaleList) {
            this.typeParamLocaleList = typeParamLocaleList;
        }

        public void setUnitList(Object unitList) {
            this.unitList = unitList;
        }

        /**
         * Only replaces the stored range text; paramMin, paramMax and their F variants are left
         * untouched, so callers that change the range must update those themselves.
         */
        public void setValueRange(String valueRange) {
            this.valueRange = valueRange;
        }

        public void setViewParamUnit(Object viewParamUnit) {
            this.viewParamUnit = viewParamUnit;
        }

        public void setViewParamUnitName(Object viewParamUnitName) {
            this.viewParamUnitName = viewParamUnitName;
        }

        public void setViewPrecisionUnit(Integer viewPrecisionUnit) {
            this.viewPrecisionUnit = viewPrecisionUnit;
        }

        public void setViewPrecisionUnitF(Integer viewPrecisionUnitF) {
            this.viewPrecisionUnitF = viewPrecisionUnitF;
        }

        public void setVocationalWork(Integer vocationalWork) {
            this.vocationalWork = vocationalWork;
        }

        public void setVocationalWorkCode(String vocationalWorkCode) {
            this.vocationalWorkCode = vocationalWorkCode;
        }
    }
}
