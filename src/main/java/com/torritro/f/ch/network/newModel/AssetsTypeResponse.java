/*
 * Holds a result whose data is a list of DataBean records, each with an id, a dataType, a
 * dataCode, an int dataValue, a pid and a label, plus several fields typed Object. Getters return
 * the fields as stored and setters overwrite them, so nothing is looked up or derived here.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class AssetsTypeResponse {

    private int code;
    private String message;
    /**
     * A String here, as in AssetsPushSettingResponse, not Object as in AssetsProbeDataResponse.
     */
    private String time;
    private Object error;
    /**
     * Null until setData is called. getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public Object getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {

        private int id;
        /**
         * These Object fields keep whatever was assigned, with no conversion, and are null until
         * set. Check the runtime type before casting.
         */
        private Object gmtCreate;
        private Object gmtModified;
        private Object localeCode;
        private String dataType;
        private String dataCode;
        /**
         * dataName is Object while label is a String, so label is the only name readable as text
         * without a cast.
         */
        private Object dataName;
        /**
         * dataValue and pid are ints that default to 0 when never set, so an unset value reads as
         * 0.
         */
        private int dataValue;
        private int pid;
        private String label;
        private Object relatedDataType;
        private Object deletedFlag;
        private Object reserveValue;
        private Object sortNo;


        public int getId() {
            return id;
        }

        public Object getGmtCreate() {
            return gmtCreate;
        }

        public Object getGmtModified() {
            return gmtModified;
        }

        public Object getLocaleCode() {
            return localeCode;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDataCode() {
            return dataCode;
        }

        public Object getDataName() {
            return dataName;
        }

        public int getDataValue() {
            return dataValue;
        }

        public int getPid() {
            return pid;
        }

        public String getLabel() {
            return label;
        }

        public Object getRelatedDataType() {
            return relatedDataType;
        }

        public Object getDeletedFlag() {
            return deletedFlag;
        }

        public Object getReserveValue() {
            return reserveValue;
        }

        public Object getSortNo() {
            return sortNo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setGmtCreate(Object gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(Object gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setLocaleCode(Object localeCode) {
            this.localeCode = localeCode;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public void setDataName(Object dataName) {
            this.dataName = dataName;
        }

        public void setDataValue(int dataValue) {
            this.dataValue = dataValue;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setRelatedDataType(Object relatedDataType) {
            this.relatedDataType = relatedDataType;
        }

        public void setDeletedFlag(Object deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        public void setReserveValue(Object reserveValue) {
            this.reserveValue = reserveValue;
        }

        public void setSortNo(Object sortNo) {
            this.sortNo = sortNo;
        }
    }
}
