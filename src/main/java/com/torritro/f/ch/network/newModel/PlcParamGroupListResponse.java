/*
 * Models a response that lists parameter groups. It has a status code, a message, a time, an error
 * of unspecified shape and a list of DataDTO entries, each describing one group by id, name,
 * device id, sort number and flags. Every field carries Gson's @SerializedName, so Gson maps JSON
 * keys to fields by those names. The classes do nothing more: setters store values as given and
 * getters return them.
 */
package com.torritro.f.ch.network.newModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlcParamGroupListResponse {
    @SerializedName("code")
    private Integer code;
    @SerializedName("error")
    private Object error;
    @SerializedName("message")
    private String message;
    @SerializedName("time")
    private String time;
    @SerializedName("data")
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
        @SerializedName("deletedFlag")
        private Boolean deletedFlag;
        @SerializedName("deviceId")
        private Integer deviceId;
        @SerializedName("gmtCreate")
        private String gmtCreate;
        @SerializedName("gmtModified")
        private String gmtModified;
        @SerializedName("groupName")
        private String groupName;
        @SerializedName("id")
        private Integer id;
        /**
         * paramClassify, paramIds and typeId are Object, so Gson fills them with whatever generic
         * value it builds for the JSON at that key, and callers must check the runtime type.
         */
        @SerializedName("paramClassify")
        private Object paramClassify;
        @SerializedName("paramIds")
        private Object paramIds;
        /**
         * Integer here, while sortNo is Object in the parameter record classes of this package, so
         * groups can be sorted numerically after a null check.
         */
        @SerializedName("sortNo")
        private Integer sortNo;
        @SerializedName("typeId")
        private Object typeId;

        public Boolean getDeletedFlag() {
            return deletedFlag;
        }

        public Integer getDeviceId() {
            return deviceId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModified() {
            return gmtModified;
        }

        public String getGroupName() {
            return groupName;
        }

        public Integer getId() {
            return id;
        }

        public Object getParamClassify() {
            return paramClassify;
        }

        public Object getParamIds() {
            return paramIds;
        }

        public Integer getSortNo() {
            return sortNo;
        }

        public Object getTypeId() {
            return typeId;
        }

        public void setDeletedFlag(Boolean deletedFlag) {
            this.deletedFlag = deletedFlag;
        }

        public void setDeviceId(Integer deviceId) {
            this.deviceId = deviceId;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModified(String gmtModified) {
            this.gmtModified = gmtModified;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setParamClassify(Object paramClassify) {
            this.paramClassify = paramClassify;
        }

        public void setParamIds(Object paramIds) {
            this.paramIds = paramIds;
        }

        public void setSortNo(Integer sortNo) {
            this.sortNo = sortNo;
        }

        public void setTypeId(Object typeId) {
            this.typeId = typeId;
        }
    }
}
