/*
 * Holds a response whose data is a flat list of DataBean entries rather than a paged object. Each
 * entry carries a code, a label, an int value, a pid and a sortNo next to several loosely typed
 * Object fields. The classes are plain mutable beans: getters return the stored references,
 * setters replace them, and nothing is validated or ordered.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

/**
 * No constructor is declared, so a new instance has code 0 and null error, message, time and data;
 * BaseApiResponse starts its code at -1 instead.
 */
public class BackupTypeListResponse {

    private int code;
    private Object error;
    private String message;
    private String time;
    /**
     * The list sits directly under data, whereas BackupListResponse wraps its list inside a
     * DataBean; it is null until setData is called.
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
     * Returns the stored list itself, so callers share it with this response.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String dataCode;
        /**
         * dataName, deletedFlag, gmtCreate, gmtModified, relatedDataType and reserveValue are all
         * typed Object, so each can hold any value and must be type-checked before use; the
         * remaining fields are String or int, and the ints read 0 when unset.
         */
        private Object dataName;
        private String dataType;
        private int dataValue;
        private Object deletedFlag;
        private Object gmtCreate;
        private Object gmtModified;
        private int id;
        private String label;
        private int pid;
        private Object relatedDataType;
        private Object reserveValue;
        /**
         * Kept only as a number; nothing in this class sorts the data list by it, so callers that
         * need that order must sort the list themselves.
         */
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
