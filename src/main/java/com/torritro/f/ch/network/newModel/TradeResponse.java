/*
 * Holds a numeric code, an untyped error, a message, a time string and a list of DataBean entries.
 * Each entry is a flat record of string, int and untyped fields. No method checks or converts
 * anything: every getter returns the field exactly as its setter last stored it. Fields that were
 * never set keep Java defaults, which is 0 for ints and null for references.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class TradeResponse {

    /**
     * Defaults to 0 when never set, so callers cannot tell a missing code from an explicit 0.
     */
    private int code;
    /**
     * Declared as Object, so any value can be stored here; callers must check its runtime type
     * before casting.
     */
    private Object error;
    private String message;
    private String time;
    /**
     * Stored by reference: getData returns the very list passed to setData, so edits through
     * either reference show in both. It is null until setData is called.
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

    /**
     * Static nested, so entries can be created without an enclosing TradeResponse instance.
     */
    public static class DataBean {

        private String dataCode;
        /**
         * This and the other Object fields below hold whatever value was set, without conversion,
         * and are null until set.
         */
        private Object dataName;
        private String dataType;
        /**
         * Like id, pid and sortNo, this int defaults to 0 when never set.
         */
        private int dataValue;
        private Object deletedFlag;
        private Object gmtCreate;
        private Object gmtModified;
        private int id;
        private String label;
        private Object localeCode;
        private int pid;
        private Object relatedDataType;
        private Object reserveValue;
        /**
         * No method here sorts the data list by this value; entries stay in whatever order the
         * list holds them.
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

        public Object getLocaleCode() {
            return localeCode;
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

        public void setLocaleCode(Object localeCode) {
            this.localeCode = localeCode;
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
