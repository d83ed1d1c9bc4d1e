/*
 * Describes a response that lists parameter definitions. It has a status wrapper with code,
 * message, time and an error of unspecified shape, plus a list of DataDTO records. Each record
 * describes one parameter by id, code, name, group, device, data type, precision, read-write type,
 * default and value text. The class also declares int constants from TYPE_NULL to TYPE_HEX32 that
 * name numeric data type codes, but no method here reads them, so matching a record's dataType
 * against them is left to callers. Fields are plain holders with no validation, copying or
 * defaults, so anything unset is null.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class PlcParamListMNResponse {
    /**
     * Codes run from 0 to 21, with 19 not assigned. They are compile-time constants, so other
     * classes that use them get the values inlined and must be recompiled if a value here changes.
     */
    public static final int TYPE_NULL = 0;
    public static final int TYPE_CHAR = 1;
    public static final int TYPE_BOOLEAN = 2;
    public static final int TYPE_SHORT = 3;
    public static final int TYPE_INT = 4;
    public static final int TYPE_LONG = 5;
    public static final int TYPE_FLOAT = 6;
    public static final int TYPE_DATE = 7;
    public static final int TYPE_TIME = 8;
    public static final int TYPE_DATETIME = 9;
    public static final int TYPE_UNICODE = 10;
    public static final int TYPE_ASCII = 11;
    public static final int TYPE_BIT = 12;
    public static final int TYPE_ENUM = 13;
    public static final int TYPE_PASSWORD = 14;
    public static final int TYPE_V2INT = 15;
    public static final int TYPE_DOUBLE = 16;
    public static final int TYPE_BCD16 = 17;
    public static final int TYPE_BCD32 = 18;
    public static final int TYPE_HEX16 = 20;
    public static final int TYPE_HEX32 = 21;
    /**
     * Null when unset; assigning it to an int unboxes it and throws NullPointerException in that
     * case.
     */
    private Integer code;
    private Object error;
    private String message;
    private String time;
    /**
     * Stored by reference and returned unchanged. Null and empty are distinct, so iteration needs
     * a null check first.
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

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Integer, while the TYPE_ constants are int, so a comparison such as getDataType() ==
         * TYPE_FLOAT unboxes and throws NullPointerException when dataType is null.
         * Integer.valueOf(TYPE_FLOAT).equals(getDataType()) returns false instead.
         */
        private Integer dataType;
        private Boolean deletedFlag;
        private Integer deviceId;
        private Object deviceTypeId;
        private String gmtCreate;
        private String gmtModified;
        /**
         * groupId is Integer here, while paramUnit, paramUnitCode and viewPrecisionUnit are
         * Object. PlcDataGroupResponse.ParamListDTO has the same names with those types the other
         * way round, so records from the two classes need conversion to move between them.
         */
        private Integer groupId;
        private Integer id;
        private String paramCode;
        private String paramDefault;
        private Object paramDescription;
        private Object paramLength;
        private String paramName;
        /**
         * Object-typed fields such as this one take any value; a caller has to test with
         * instanceof before treating one as a number or a string.
         */
        private Object paramUnit;
        private Object paramUnitCode;
        private Integer precisionUnit;
        /**
         * Stored as a raw Integer code; this class defines no constants for it and does no range
         * check.
         */
        private Integer readWriteType;
        private Object sortNo;
        private Object valueRange;
        /**
         * paramDefault and valueText are text, and no conversion to the type named by dataType
         * happens in this class.
         */
        private String valueText;
        private Object viewPrecisionUnit;
        private Object vocationalWork;
        private Object vocationalWorkCode;

        public Integer getDataType() {
            return dataType;
        }

        public Boolean getDeletedFlag() {
            return deletedFlag;
        }

        public Integer getDeviceId() {
            return deviceId;
        }

        public Object getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public Integer getGroupId() {
            return groupId;
        }

        public Integer getId() {
            return id;
        }

        public String getParamCode() {
            return paramCode;
        }

        public String getParamDefault() {
            return paramDefault;
        }

        public Object getParamDescription() {
            return paramDescription;
        }

        public Object getParamLength() {
            return paramLength;
        }

        public String getParamName() {
            return paramName;
        }

        public Object getParamUnit() {
            return paramUnit;
        }

        public Object getParamUnitCode() {
            return paramUnitCode;
        }

        public Integer getPrecisionUnit() {
            return precisionUnit;
        }

        public Integer getReadWriteType() {
            return readWriteType;
        }

        public Object getSortNo() {
            return sortNo;
        }

        public Object getValueRange() {
            return valueRange;
        }

        public String getValueText() {
            return valueText;
        }

        public Object getViewPrecisionUnit() {
            return viewPrecisionUnit;
        }

        public Object getVocationalWork() {
            return vocationalWork;
        }

        public Object getVocationalWorkCode() {
            return vocationalWorkCode;
        }

        public void setDataType(Integer dataType) {
            this.dataType = dataType;
        }

        public void setDeletedFlag(Boolean deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        public void setDeviceId(Integer deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceTypeId(Object deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setParamCode(String paramCode) {
            this.paramCode = paramCode;
        }

        public void setParamDefault(String paramDefault) {
            this.paramDefault = paramDefault;
        }

        public void setParamDescription(Object paramDescription) {
            this.paramDescription = paramDescription;
        }

        public void setParamLength(Object paramLength) {
            this.paramLength = paramLength;
        }

        public void setParamName(String paramName) {
            this.paramName = paramName;
        }

        public void setParamUnit(Object paramUnit) {
            this.paramUnit = paramUnit;
        }

        public void setParamUnitCode(Object paramUnitCode) {
            this.paramUnitCode = paramUnitCode;
        }

        public void setPrecisionUnit(Integer precisionUnit) {
            this.precisionUnit = precisionUnit;
        }

        public void setReadWriteType(Integer readWriteType) {
            this.readWriteType = readWriteType;
        }

        public void setSortNo(Object sortNo) {
            this.sortNo = sortNo;
        }

        public void setValueRange(Object valueRange) {
            this.valueRange = valueRange;
        }

        public void setValueText(String valueText) {
            this.valueText = valueText;
        }

        public void setViewPrecisionUnit(Object viewPrecisionUnit) {
            this.viewPrecisionUnit = viewPrecisionUnit;
        }

        public void setVocationalWork(Object vocationalWork) {
            this.vocationalWork = vocationalWork;
        }

        public void setVocationalWorkCode(Object vocationalWorkCode) {
            this.vocationalWorkCode = vocationalWorkCode;
        }
    }
}
