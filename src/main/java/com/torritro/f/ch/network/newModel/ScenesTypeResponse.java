/*
 * Holds a response envelope and the item type it carries. The envelope has a status code, an error
 * value, a message, a time string and a list of DataBean items. Every getter returns its field and
 * every setter stores its argument unchanged, so nothing here validates, converts or copies data.
 * Unset fields keep Java defaults: 0 for int and null for String, Object and List.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope does not implement Serializable while DataBean does, so standard Java serialization
 * works on single items or on a list of them, but not on a whole ScenesTypeResponse.
 */
public class ScenesTypeResponse {

    private int code;
    private Object error;
    private String message;
    private String time;
    /**
     * Null until setData is called; getData hands back this same list reference, so changes a
     * caller makes through it show up in this response.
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
     * Item with fifteen fields. Several are typed Object, so their getters return whatever value
     * was stored, and a caller must check its runtime type before casting or risk a
     * ClassCastException.
     */
    public static class DataBean implements Serializable {

        private String dataCode;
        /**
         * Every Object-typed field starts as null and stays null unless its setter runs.
         */
        private Object dataName;
        private String dataType;
        private int dataValue;
        private Object deletedFlag;
        private Object gmtCreate;
        private Object gmtModified;
        private int id;
        private int pid;
        private Object relatedDataType;
        private Object reserveValue;
        private int sortNo;
        /**
         * imgId, label and localType are the only fields either constructor sets; the rest can
         * only be filled through setters.
         */
        private int imgId;
        private String label;
        private String localType;

        /**
         * Sets only three fields; for example, new DataBean(5, "a", "b") leaves dataValue, id, pid
         * and sortNo at 0, and dataCode, dataType and all Object fields null.
         */
        public DataBean(int imgId, String label, String localType) {
            this.imgId = imgId;
            this.label = label;
            this.localType = localType;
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

        public int getImgId() {
            return imgId;
        }

        public String getLabel() {
            return label;
        }

        public String getLocalType() {
            return localType;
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

        public void setImgId(int imgId) {
            this.imgId = imgId;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLocalType(String localType) {
            this.localType = localType;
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

        /**
         * Leaves every field at its default, so getImgId() returns 0 and getLabel() returns null
         * until they are set.
         */
        public DataBean() {
        }
    }
}
