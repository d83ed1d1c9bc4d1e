/*
 * Holds a response envelope whose data is a list of DataBean entries, each describing one
 * parameter through fifty-four fields. These cover identity and key, name and code, default,
 * minimum and maximum values with their companion fields, units, precision, sort order and many
 * Object-typed slots. Every getter returns its field and every setter stores its argument
 * unchanged, so the class neither checks ranges nor converts text values. Unset fields read as 0,
 * false or null, and both classes implement Serializable.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * The first four envelope fields match those of the other responses in this package: int code,
 * Object error, String message and String time.
 */
public class ToBeIssuedParamListResponse implements Serializable {

    private int code;
    private Object error;
    private String message;
    private String time;
    /**
     * Null until setData is called; getData returns this reference, so edits a caller makes
     * through it show in the response.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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
     * Of the fifty-four fields, thirty are typed Object, fourteen int, six String and four
     * boolean. No constructor is declared, so only the implicit no-arg one exists and every field
     * starts at its default.
     */
    public static class DataBean implements Serializable {

        /**
         * The Object-typed fields hold whatever value their setter was given; a caller must test
         * the runtime type before casting or risk a ClassCastException.
         */
        private Object autoConvert;
        private Object bitLabel;
        private Object bitLength;
        private Object bitValue;
        private int dataType;
        /**
         * A primitive boolean, so unlike the Object-typed deletedFlag in
         * ScenesTypeResponse.DataBean it can never be null; it reads false until set.
         */
        private boolean deletedFlag;
        private int deviceTypeId;
        private Object displayFlag;
        private boolean enforceSend;
        private Object eventType;
        private Object groupId;
        /**
         * id and paramKey are both plain ints; nothing here requires either to be unique within a
         * list.
         */
        private int id;
        private int paramClassify;
        private String paramCode;
        private Object paramCurrentUnit;
        /**
         * paramDefault is text while paramDefaultF is an Object; the class keeps them
         * independently and never derives one from the other.
         */
        private String paramDefault;
        private Object paramDefaultF;
        private Object paramDescription;
        private int paramKey;
        private Object paramLength;
        /**
         * The maximum side uses five fields: paramMax as text, paramMaxEqual as a flag, paramMaxF
         * and paramMaxLimit as Objects, and paramMaxType as an int. The minimum group below
         * mirrors them. Nothing checks that paramMin is not above paramMax, so a min of "100" with
         * a max of "10" is stored as given.
         */
        private String paramMax;
        private boolean paramMaxEqual;
        private Object paramMaxF;
        private Object paramMaxLimit;
        private int paramMaxType;
        /**
         * Same five-field shape as the maximum group; paramMinEqual reads false and paramMinType
         * reads 0 until set.
         */
        private String paramMin;
        private boolean paramMinEqual;
        private Object paramMinF;
        private Object paramMinLimit;
        private int paramMinType;
        private String paramName;
        /**
         * paramSortNo is an int while sortNo below is an Object; each has its own setter and
         * nothing keeps them in step.
         */
        private int paramSortNo;
        private int paramType;
        private int paramUnit;
        private Object paramUnitName;
        /**
         * precisionUnit and viewPrecisionUnit are separate ints, both 0 by default, and neither is
         * derived from the other.
         */
        private int precisionUnit;
        private Object probeFlag;
        private Object probeId;
        private int readWriteType;
        private Object refParamExpression;
        private Object refParamId;
        private Object regExp;
        private Object setFlag;
        private Object sortNo;
        private Object stepLength;
        private Object supportUnit;
        private Object typeDefaultUnitId;
        private Object unitList;
        private Object valueRange;
        private Object viewParamUnit;
        private Object viewParamUnitName;
        private int viewPrecisionUnit;
        /**
         * vocationalWork is an int and vocationalWorkCode a String; they are set separately and
         * never cross-checked.
         */
        private int vocationalWork;
        private String vocationalWorkCode;

        /**
         * Returns the stored reference with static type Object, or null if it was never set.
         */
        public Object getAutoConvert() {
            return autoConvert;
        }

        public Object getBitLabel() {
            return bitLabel;
        }

        public Object getBitLength() {
            return bitLength;
        }

        public Object getBitValue() {
            return bitValue;
        }

        /**
         * Returns an int here, unlike the String dataType in ScenesTypeResponse.DataBean.
         */
        public int getDataType() {
            return dataType;
        }

        public int getDeviceTypeId() {
            return deviceTypeId;
        }

        public Object getDisplayFlag() {
            return displayFlag;
        }

        public Object getEventType() {
            return eventType;
        }

        public Object getGroupId() {
            return groupId;
        }

        public int getId() {
            return id;
        }

        public int getParamClassify() {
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

        public int getParamKey() {
            return paramKey;
        }

        public Object getParamLength() {
            return paramLength;
        }

        /**
         * Returns the raw text; converting it to a number is left to the caller, and a non-numeric
         * string comes back unchanged.
         */
        public String getParamMax() {
            return paramMax;
        }

        public Object getParamMaxF() {
            return paramMaxF;
        }

        public Object getParamMaxLimit() {
            return paramMaxLimit;
        }

        public int getParamMaxType() {
            return paramMaxType;
        }

        public String getParamMin() {
            return paramMin;
        }

        public Object getParamMinF() {
            return paramMinF;
        }

        public Object getParamMinLimit() {
            return paramMinLimit;
        }

        public int getParamMinType() {
            return paramMinType;
        }

        public String getParamName() {
            return paramName;
        }

        public int getParamSortNo() {
            return paramSortNo;
        }

        public int getParamType() {
            return paramType;
        }

        public int getParamUnit() {
            return paramUnit;
        }

        public Object getParamUnitName() {
            return paramUnitName;
        }

        public int getPrecisionUnit() {
            return precisionUnit;
        }

        public Object getProbeFlag() {
            return probeFlag;
        }

        public Object getProbeId() {
            return probeId;
        }

        public int getReadWriteType() {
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

        public Object getUnitList() {
            return unitList;
        }

        public Object getValueRange() {
            return valueRange;
        }

        public Object getViewParamUnit() {
            return viewParamUnit;
        }

        public Object getViewParamUnitName() {
            return viewParamUnitName;
        }

        public int getViewPrecisionUnit() {
            return viewPrecisionUnit;
        }

        public int getVocationalWork() {
            return vocationalWork;
        }

        public String getVocationalWorkCode() {
            return vocationalWorkCode;
        }

        /**
         * The four boolean fields use is-prefixed getters, grouped after all the get-prefixed
         * ones, while their setters use the set prefix like the rest.
         */
        public boolean isDeletedFlag() {
            return deletedFlag;
        }

        public boolean isEnforceSend() {
            return enforceSend;
        }

        public boolean isParamMaxEqual() {
            return paramMaxEqual;
        }

        public boolean isParamMinEqual() {
            return paramMinEqual;
        }

        /**
         * Accepts any object, null included, and stores it as is.
         */
        public void setAutoConvert(Object autoConvert) {
            this.autoConvert = autoConvert;
        }

        public void setBitLabel(Object bitLabel) {
            this.bitLabel = bitLabel;
        }

        public void setBitLength(Object bitLength) {
            this.bitLength = bitLength;
        }

        public void setBitValue(Object bitValue) {
            this.bitValue = bitValue;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        /**
         * Takes a primitive, so passing a null Boolean throws a NullPointerException during
         * unboxing before the method body runs.
         */
        public void setDeletedFlag(boolean deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        public void setDeviceTypeId(int deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setDisplayFlag(Object displayFlag) {
            this.displayFlag = displayFlag;
        }

        public void setEnforceSend(boolean enforceSend) {
            this.enforceSend = enforceSend;
        }

        public void setEventType(Object eventType) {
            this.eventType = eventType;
        }

        public void setGroupId(Object groupId) {
            this.groupId = groupId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParamClassify(int paramClassify) {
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

        public void setParamKey(int paramKey) {
            this.paramKey = paramKey;
        }

        public void setParamLength(Object paramLength) {
            this.paramLength = paramLength;
        }

        /**
         * No parsing or trimming happens, so " 5 " is stored with its spaces.
         */
        public void setParamMax(String paramMax) {
            this.paramMax = paramMax;
        }

        public void setParamMaxEqual(boolean paramMaxEqual) {
            this.paramMaxEqual = paramMaxEqual;
        }

        public void setParamMaxF(Object paramMaxF) {
            this.paramMaxF = paramMaxF;
        }

        public void setParamMaxLimit(Object paramMaxLimit) {
            this.paramMaxLimit = paramMaxLimit;
        }

        public void setParamMaxType(int paramMaxType) {
            this.paramMaxType = paramMaxType;
        }

        public void setParamMin(String paramMin) {
            this.paramMin = paramMin;
        }

        public void setParamMinEqual(boolean paramMinEqual) {
            this.paramMinEqual = paramMinEqual;
        }

        public void setParamMinF(Object paramMinF) {
            this.paramMinF = paramMinF;
        }

        public void setParamMinLimit(Object paramMinLimit) {
            this.paramMinLimit = paramMinLimit;
        }

        public void setParamMinType(int paramMinType) {
            this.paramMinType = paramMinType;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public void setParamSortNo(int paramSortNo) {
            this.paramSortNo = paramSortNo;
        }

        public void setParamType(int paramType) {
            this.paramType = paramType;
        }

        public void setParamUnit(int paramUnit) {
            this.paramUnit = paramUnit;
        }

        public void setParamUnitName(Object paramUnitName) {
            this.paramUnitName = paramUnitName;
        }

        public void setPrecisionUnit(int precisionUnit) {
            this.precisionUnit = precisionUnit;
        }

        public void setProbeFlag(Object probeFlag) {
            this.probeFlag = probeFlag;
        }

        public void setProbeId(Object probeId) {
            this.probeId = probeId;
        }

        public void setReadWriteType(int readWriteType) {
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

        public void setSetFlag(Object setFlag) {
            this.setFlag = setFlag;
        }

        /**
         * Changing sortNo leaves paramSortNo untouched.
         */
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

        public void setUnitList(Object unitList) {
            this.unitList = unitList;
        }

        public void setValueRange(Object valueRange) {
            this.valueRange = valueRange;
        }

        public void setViewParamUnit(Object viewParamUnit) {
            this.viewParamUnit = viewParamUnit;
        }

        public void setViewParamUnitName(Object viewParamUnitName) {
            this.viewParamUnitName = viewParamUnitName;
        }

        public void setViewPrecisionUnit(int viewPrecisionUnit) {
            this.viewPrecisionUnit = viewPrecisionUnit;
        }

        public void setVocationalWork(int vocationalWork) {
            this.vocationalWork = vocationalWork;
        }

        /**
         * Like every setter here it returns void, so calls cannot be chained and each field needs
         * its own statement.
         */
        public void setVocationalWorkCode(String vocationalWorkCode) {
            this.vocationalWorkCode = vocationalWorkCode;
        }
    }
}
