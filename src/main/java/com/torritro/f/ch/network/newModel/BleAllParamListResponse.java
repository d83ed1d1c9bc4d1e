/*
 * Holds one server reply in memory as plain mutable values: an int status code, an error of any
 * type, a message and time as text, and a list of groups. Each group (DataBean) carries its own
 * ids and a list of parameter entries (ParamListBean), so the data has three levels: reply,
 * groups, entries. No method validates, converts or copies anything; every getter returns the
 * stored field and every setter overwrites it, so whatever fills these objects decides their
 * content. All three types implement Serializable, so a whole reply, nested lists included, can go
 * through Java serialization.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the reply. Its fields start at Java defaults until a setter or a reflective
 * deserializer fills them: 0 for code, null for the rest. Callers reading a freshly built instance
 * must expect null for error, message, time and data.
 */
public class BleAllParamListResponse implements Serializable {

    /**
     * Stored as a primitive, so a reply that never sets it reads as 0 rather than null; through
     * this field a caller cannot tell an absent code from an explicit 0.
     */
    private int code;
    /**
     * Typed as Object, so any runtime value may land here and code reading it must check the type
     * before casting. For Java serialization to succeed, the value held must itself be
     * serializable.
     */
    private Object error;
    private String message;
    /**
     * Kept as raw text; nothing here parses it into a date or number, so any format check belongs
     * to whoever reads it.
     */
    private String time;
    /**
     * The groups of parameters, null until set. Serializing the reply also requires the list's
     * runtime class to be serializable, since ObjectOutputStream walks into it.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this reply in place.
     */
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
     * Keeps the given reference as is, so later changes to the caller's list show up here; passing
     * null clears the groups.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a group can be created without an outer reply instance. It is its own
     * Serializable type, which serializing the outer list needs because that reaches each element.
     */
    public static class DataBean implements Serializable {

        private String groupName;
        private int id;
        /**
         * The entries of this group, null until set; like the outer list, it is shared by
         * reference through its getter and setter.
         */
        private List<ParamListBean> paramList;
        /**
         * A primitive like id, so an unset value reads as 0.
         */
        private int typeId;

        public String getGroupName() {
            return groupName;
        }

        public int getId() {
            return id;
        }

        /**
         * Same sharing rule as the outer getData: the returned list is the live field, not a copy.
         */
        public List<ParamListBean> getParamList() {
            return paramList;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParamList(List<ParamListBean> paramList) {
            this.paramList = paramList;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        /**
         * One parameter entry, nested inside DataBean and static, so it can also be built on its
         * own. Its fields mix primitives (0 or false when unset), Strings (null when unset) and
         * Object fields with no fixed type. Callers must type-check the Object fields before any
         * cast.
         */
        public static class ParamListBean implements Serializable {

            /**
             * This field, together with deletedFlag, enforceSend, setFlag, paramMaxEqual and
             * paramMinEqual, is a boolean with an is-prefixed getter, so JavaBeans-style tools map
             * each under its field name without the prefix.
             */
            private boolean autoConvert;
            private String bitLabel;
            private int bitLength;
            private String bitValue;
            /**
             * From here on many fields are Object rather than a concrete type. Whatever fills them
             * decides the runtime class, so two instances may hold different types in the same
             * field.
             */
            private Object combineId;
            private Object combineName;
            private int dataType;
            private boolean deletedFlag;
            private Object deviceId;
            private int deviceTypeId;
            private Object displayFlag;
            private boolean enforceSend;
            private Object eventType;
            private Object gmtCreate;
            /**
             * gmtModified is a String while gmtCreate above is an Object, so the two cannot be
             * compared or handled alike without first checking gmtCreate's type.
             */
            private String gmtModified;
            private Object groupId;
            private Object hasChild;
            /**
             * This id belongs to the entry and is separate from DataBean.id, which belongs to the
             * enclosing group; both are plain ints that default to 0.
             */
            private int id;
            private int paramClassify;
            private String paramCode;
            /**
             * The default, maximum and minimum each come in two String fields, a plain one and one
             * ending in F. No method here relates or converts the pair, so keeping them consistent
             * is left to the code that sets them.
             */
            private String paramDefault;
            private String paramDefaultF;
            private Object paramDescription;
            private int paramKey;
            private Object paramLength;
            /**
             * Bounds are held as text, not numbers, so a numeric comparison needs the caller to
             * parse them and handle null or unparsable values. paramMaxType and paramMinType are
             * stored alongside as ints that default to 0.
             */
            private String paramMax;
            private String paramMaxF;
            private int paramMaxType;
            private String paramMin;
            private String paramMinF;
            private int paramMinType;
            private String paramName;
            private int paramType;
            private int paramUnit;
            private String paramUnitName;
            private Object parentId;
            private int precisionUnit;
            private Object probeFlag;
            private Object probeId;
            private Object probeStatus;
            private int readWriteType;
            private int refParamId;
            private Object regExp;
            private Object regExpTip;
            private boolean setFlag;
            private Object sortNo;
            private int stepLength;
            private Object supportUnit;
            /**
             * Also plain text; nothing here checks it against paramMin or paramMax.
             */
            private String valueRange;
            private Object viewParamUnit;
            private Object viewParamUnitName;
            private int viewPrecisionUnit;
            private int vocationalWork;
            private String vocationalWorkCode;
            /**
             * Declared after the other fields, with their accessors at the end of the class; as
             * primitives they read false when unset.
             */
            private boolean paramMaxEqual;
            private boolean paramMinEqual;

            /**
             * The getters from here through getVocationalWorkCode return their fields unchanged.
             * Object-typed ones return whatever instance was stored, with no cast or copy.
             */
            public String getBitLabel() {
                return bitLabel;
            }

            public int getBitLength() {
                return bitLength;
            }

            public String getBitValue() {
                return bitValue;
            }

            public Object getCombineId() {
                return combineId;
            }

            public Object getCombineName() {
                return combineName;
            }

            public int getDataType() {
                return dataType;
            }

            public Object getDeviceId() {
                return deviceId;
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

            public Object getGmtCreate() {
                return gmtCreate;
            }

            public String getGmtModified() {
                return gmtModified;
            }

            public Object getGroupId() {
                return groupId;
            }

            public Object getHasChild() {
                return hasChild;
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

            public String getParamDefault() {
                return paramDefault;
            }

            public String getParamDefaultF() {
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

            public String getParamMax() {
                return paramMax;
            }

            public String getParamMaxF() {
                return paramMaxF;
            }

            public int getParamMaxType() {
                return paramMaxType;
            }

            public String getParamMin() {
                return paramMin;
            }

            public String getParamMinF() {
                return paramMinF;
            }

            public int getParamMinType() {
                return paramMinType;
            }

            public String getParamName() {
                return paramName;
            }

            public int getParamType() {
                return paramType;
            }

            public int getParamUnit() {
                return paramUnit;
            }

            public String getParamUnitName() {
                return paramUnitName;
            }

            public Object getParentId() {
                return parentId;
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

            public Object getProbeStatus() {
                return probeStatus;
            }

            public int getReadWriteType() {
                return readWriteType;
            }

            public int getRefParamId() {
                return refParamId;
            }

            public Object getRegExp() {
                return regExp;
            }

            public Object getRegExpTip() {
                return regExpTip;
            }

            public Object getSortNo() {
                return sortNo;
            }

            public int getStepLength() {
                return stepLength;
            }

            public Object getSupportUnit() {
                return supportUnit;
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
             * The boolean getters are grouped here, apart from the other getters above, and follow
             * the is-prefix convention.
             */
            public boolean isAutoConvert() {
                return autoConvert;
            }

            public boolean isDeletedFlag() {
                return deletedFlag;
            }

            public boolean isEnforceSend() {
                return enforceSend;
            }

            public boolean isSetFlag() {
                return setFlag;
            }

            /**
             * Setters store their argument directly, with no range, null or format check. Invalid
             * or inconsistent values, such as paramMin "10" with paramMax "5", are kept exactly as
             * given.
             */
            public void setAutoConvert(boolean autoConvert) {
                this.autoConvert = autoConvert;
            }

            public void setBitLabel(String bitLabel) {
                this.bitLabel = bitLabel;
            }

            public void setBitLength(int bitLength) {
                this.bitLength = bitLength;
            }

            public void setBitValue(String bitValue) {
                this.bitValue = bitValue;
            }

            public void setCombineId(Object combineId) {
                this.combineId = combineId;
            }

            public void setCombineName(Object combineName) {
                this.combineName = combineName;
            }

            public void setDataType(int dataType) {
                this.dataType = dataType;
            }

            public void setDeletedFlag(boolean deletedFlag) {
                this.deletedFlag = deletedFlag;
            }

            public void setDeviceId(Object deviceId) {
                this.deviceId = deviceId;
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

            public void setGmtCreate(Object gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtModified(String gmtModified) {
                this.gmtModified = gmtModified;
            }

            public void setGroupId(Object groupId) {
                this.groupId = groupId;
            }

            public void setHasChild(Object hasChild) {
                this.hasChild = hasChild;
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

            public void setParamDefault(String paramDefault) {
                this.paramDefault = paramDefault;
            }

            public void setParamDefaultF(String paramDefaultF) {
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

            public void setParamMax(String paramMax) {
                this.paramMax = paramMax;
            }

            public void setParamMaxF(String paramMaxF) {
                this.paramMaxF = paramMaxF;
            }

            public void setParamMaxType(int paramMaxType) {
                this.paramMaxType = paramMaxType;
            }

            public void setParamMin(String paramMin) {
                this.paramMin = paramMin;
            }

            public void setParamMinF(String paramMinF) {
                this.paramMinF = paramMinF;
            }

            public void setParamMinType(int paramMinType) {
                this.paramMinType = paramMinType;
            }

            public void setParamName(String paramName) {
                this.paramName = paramName;
            }

            public void setParamType(int paramType) {
                this.paramType = paramType;
            }

            public void setParamUnit(int paramUnit) {
                this.paramUnit = paramUnit;
            }

            public void setParamUnitName(String paramUnitName) {
                this.paramUnitName = paramUnitName;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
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

            public void setProbeStatus(Object probeStatus) {
                this.probeStatus = probeStatus;
            }

            public void setReadWriteType(int readWriteType) {
                this.readWriteType = readWriteType;
            }

            public void setRefParamId(int refParamId) {
                this.refParamId = refParamId;
            }

            public void setRegExp(Object regExp) {
                this.regExp = regExp;
            }

            public void setRegExpTip(Object regExpTip) {
                this.regExpTip = regExpTip;
            }

            public void setSetFlag(boolean setFlag) {
                this.setFlag = setFlag;
            }

            public void setSortNo(Object sortNo) {
                this.sortNo = sortNo;
            }

            public void setStepLength(int stepLength) {
                this.stepLength = stepLength;
            }

            public void setSupportUnit(Object supportUnit) {
                this.supportUnit = supportUnit;
            }

            public void setValueRange(String valueRange) {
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

            public void setVocationalWorkCode(String vocationalWorkCode) {
                this.vocationalWorkCode = vocationalWorkCode;
            }

            /**
             * Accessor pair for paramMaxEqual, placed after the other setters; it reads and
             * overwrites the field like every other accessor.
             */
            public boolean isParamMaxEqual() {
                return paramMaxEqual;
            }

            public void setParamMaxEqual(boolean paramMaxEqual) {
                this.paramMaxEqual = paramMaxEqual;
            }

            public boolean isParamMinEqual() {
                return paramMinEqual;
            }

            public void setParamMinEqual(boolean paramMinEqual) {
                this.paramMinEqual = paramMinEqual;
            }
        }
    }
}
