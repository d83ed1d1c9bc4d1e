/*
 * Holds a list response: an envelope with an int code, an Object error, a message and a time
 * string around a List of DataBean entries. Each DataBean is a flat record with ids, a parent id,
 * a sort number, a label and several loosely typed Object fields. The class keeps the list exactly
 * as it was handed to setData and never sorts, filters or copies it.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class FrequencyTypeListResponse {

    private int code;
    private Object error;
    private String message;
    private String time;
    /**
     * setData stores the given list reference and getData returns that same reference, so changes
     * made through either are visible through both. The field is null until set, and an empty list
     * is kept as empty.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String dataCode;
        /**
         * dataName, deletedFlag, gmtCreate, gmtModified, relatedDataType and reserveValue are
         * declared as Object, so their runtime types depend on whatever was set, and readers must
         * test them with instanceof before casting.
         */
        private Object dataName;
        private String dataType;
        /**
         * dataValue is an int stored beside the String dataCode; the two are independent, and
         * nothing here keeps them consistent.
         */
        private int dataValue;
        private Object deletedFlag;
        private Object gmtCreate;
        private Object gmtModified;
        private int id;
        private String label;
        /**
         * pid is a primitive int like id and sortNo, so an unset value reads as 0, and nothing in
         * this class links entries by pid or orders them by sortNo.
         */
        private int pid;
        private Object relatedDataType;
        private Object reserveValue;
        private int sortNo;

        public String getDataCode() {
            return dataCode;
        }

        public Object getDataName() {
            return dataName;
        }

        public String getDataType() {
            return dataType;
        }

        public int getDataValue() {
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

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getPid() {
            return pid;
        }

        public Object getRelatedDataType() {
            return relatedDataType;
        }

        public Object getReserveValue() {
            return reserveValue;
        }

        public int getSortNo() {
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

        public void setDataValue(int dataValue) {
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

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setRelatedDataType(Object relatedDataType) {
            this.relatedDataType = relatedDataType;
        }

        public void setReserveValue(Object reserveValue) {
            this.reserveValue = reserveValue;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }
    }
}
