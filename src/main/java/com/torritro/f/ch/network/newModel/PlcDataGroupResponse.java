/*
 * Holds a response made of a status code, a message, a time stamp, an error of unspecified shape
 * and a list of groups, each group with a numeric id, a name and a list of parameter records. The
 * three types are plain mutable holders: each field is private and is set only by its setter, and
 * its getter reads it back unchanged, so any field never set reads as null. A caller reads a
 * parameter from the top down: getData() for the groups, getParamList() on a group, then the
 * getters of each ParamListDTO. No method checks, copies or relates values, so setters and getters
 * may be called in any order.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class PlcDataGroupResponse {
    /**
     * Boxed Integer, so it is null when unset. Compare it with equals or intValue, because ==
     * between two Integer objects compares references, and only values in the cached range -128 to
     * 127 are sure to match that way.
     */
    private Integer code;
    /**
     * Typed Object, so it accepts any value; a caller must test its runtime type before casting
     * it.
     */
    private Object error;
    private String message;
    private String time;
    /**
     * Stored and returned as the same list reference, so changes made through getData() show up in
     * this object. Null and an empty list are distinct states, so a loop over getData() needs a
     * null check first.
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

    /**
     * One group of parameters. Its id and name sit beside the parameter list, and nothing but
     * nesting ties the paramList entries to this id; the Object-typed groupId inside each record
     * is never compared with it.
     */
    public static class DataDTO {
        private String groupName;
        private Integer id;
        /**
         * Same reference rule as the outer data list: setParamList keeps the caller's list, not a
         * copy.
         */
        private List<ParamListDTO> paramList;

        public String getGroupName() {
            return groupName;
        }

        public Integer getId() {
            return id;
        }

        public List<ParamListDTO> getParamList() {
            return paramList;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setParamList(List<ParamListDTO> paramList) {
            this.paramList = paramList;
        }

        /**
         * One parameter record with the same field names as PlcParamListMNResponse.DataDTO, but
         * several types differ. Here groupId is Object while paramUnit and viewPrecisionUnit are
         * Integer and paramUnitCode is String, so values cannot move between the two classes
         * without conversion.
         */
        public static class ParamListDTO {
            /**
             * Numeric type code with no constants in this class. PlcParamListMNResponse declares
             * TYPE_ codes next to a field of the same name, but nothing here links the two.
             */
            private Integer dataType;
            /**
             * Boolean, not boolean: a test such as if (p.getDeletedFlag()) unboxes the value and
             * throws NullPointerException when the flag was never set.
             */
            private Boolean deletedFlag;
            private Integer deviceId;
            private Object deviceTypeId;
            private String gmtCreate;
            private String gmtModified;
            private Object groupId;
            private Integer id;
            private String paramCode;
            /**
             * paramDefault and valueText are Strings, so a caller that needs a number must parse
             * them; this class does no conversion.
             */
            private String paramDefault;
            /**
             * Fields typed Object here accept any value; a caller must check the runtime type
             * before using one as a number or as text.
             */
            private Object paramDescription;
            private Object paramLength;
            private String paramName;
            private Integer paramUnit;
            private String paramUnitCode;
            private Integer precisionUnit;
            private Integer readWriteType;
            private Object sortNo;
            private Object valueRange;
            private String valueText;
            private Integer viewPrecisionUnit;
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

            public Object getGroupId() {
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

            public Integer getParamUnit() {
                return paramUnit;
            }

            public String getParamUnitCode() {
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

            public Integer getViewPrecisionUnit() {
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

            public void setGroupId(Object groupId) {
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

            public void setParamUnit(Integer paramUnit) {
                this.paramUnit = paramUnit;
            }

            public void setParamUnitCode(String paramUnitCode) {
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

            public void setViewPrecisionUnit(Integer viewPrecisionUnit) {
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
}
