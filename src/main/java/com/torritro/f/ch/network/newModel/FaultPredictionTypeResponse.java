/*
 * Holds a status code, message, time and error plus a list of DataDTO entries. Each entry carries
 * a code, label, type, integer value, id and parent id alongside several untyped fields. Both
 * classes only store values: setters keep the references they are given and getters return them
 * unchanged, with no checks or copying.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class FaultPredictionTypeResponse {

    /**
     * Boxed Integer, so a value that was never set stays null. Comparing it with == against an
     * int, or assigning it to an int, unboxes it and throws NullPointerException when it is null.
     */
    private Integer code;
    private Object error;
    private String message;
    private String time;
    /**
     * Stored and returned without copying, and null until setData is called, so check for null
     * before iterating.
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
     * Implements Serializable while the enclosing response does not, so entries can be serialized
     * one at a time. Any non-null Object field must then hold a serializable value, or
     * serialization throws NotSerializableException.
     */
    public static class DataDTO implements Serializable {

        private String dataCode;
        private Object dataName;
        private String dataType;
        /**
         * Nullable like code, so unbox it only after a null check.
         */
        private Integer dataValue;
        private Object deletedFlag;
        private Object gmtCreate;
        private Object gmtModified;
        private Integer id;
        private String label;
        private Object localeCode;
        /**
         * An Integer that may be null. Nothing here checks that it matches the id of another entry
         * in the same list.
         */
        private Integer pid;
        private Object relatedDataType;
        private Object relatedMqttDataType;
        private Object reserveValue;
        private Object sortNo;
        /**
         * Primitive, so unlike the other fields it can never be null. It reads false until
         * setChecked(true) is called, which lets callers toggle it without initialising it first.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getDataCode() {
            return dataCode;
        }

        public Object getDataName() {
            return dataName;
        }

        public String getDataType() {
            return dataType;
        }

        public Integer getDataValue() {
            return dataValue;
        }

        public Object getDeletedFlag() {
            return deletedFlag;
        }

        public Object getGmtCreate() {
            return gmtCreate;
        }

        public Object getGmtModified() {
            return gmtModified;
        }

        public Integer getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public Object getLocaleCode() {
            return localeCode;
        }

        public Integer getPid() {
            return pid;
        }

        public Object getRelatedDataType() {
            return relatedDataType;
        }

        public Object getRelatedMqttDataType() {
            return relatedMqttDataType;
        }

        public Object getReserveValue() {
            return reserveValue;
        }

        public Object getSortNo() {
            return sortNo;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public void setDataName(Object dataName) {
            this.dataName = dataName;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDataValue(Integer dataValue) {
            this.dataValue = dataValue;
        }

        public void setDeletedFlag(Object deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        public void setGmtCreate(Object gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(Object gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLocaleCode(Object localeCode) {
            this.localeCode = localeCode;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public void setRelatedDataType(Object relatedDataType) {
            this.relatedDataType = relatedDataType;
        }

        public void setRelatedMqttDataType(Object relatedMqttDataType) {
            this.relatedMqttDataType = relatedMqttDataType;
        }

        public void setReserveValue(Object reserveValue) {
            this.reserveValue = reserveValue;
        }

        public void setSortNo(Object sortNo) {
            this.sortNo = sortNo;
        }
    }
}
