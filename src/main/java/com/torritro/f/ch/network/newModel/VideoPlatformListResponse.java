/*
 * Holds one list response as plain state: an integer code, an untyped error, a message, a time
 * string and a list of entries, each carrying ids, an address, two integer type codes and a
 * key/secret pair. Every getter returns its field as stored and every setter overwrites it, with
 * no validation or copying, so unset fields read as null.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class VideoPlatformListResponse {

    /**
     * Boxed Integer, so an absent code reads back as null, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer code;
    /**
     * Typed Object, so any value can be stored here; check its runtime type before casting.
     */
    private Object error;
    private String message;
    private String time;
    /**
     * Null until set; getData returns this same list instance, so edits made through it change the
     * response itself.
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
     * Static nested class, so entries can be built without an outer response; gmtModify is Object
     * while gmtCreate is String, so the two timestamps need different handling.
     */
    public static class DataDTO {

        private Integer creatorId;
        private String gmtCreate;
        private Object gmtModify;
        private Integer id;
        private String platformAddress;
        private Integer platformType;
        private Integer protocolType;
        private String userKey;
        private String userSecret;

        public Integer getCreatorId() {
            return creatorId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public Object getGmtModify() {
            return gmtModify;
        }

        public Integer getId() {
            return id;
        }

        public String getPlatformAddress() {
            return platformAddress;
        }

        public Integer getPlatformType() {
            return platformType;
        }

        public Integer getProtocolType() {
            return protocolType;
        }

        public String getUserKey() {
            return userKey;
        }

        public String getUserSecret() {
            return userSecret;
        }

        public void setCreatorId(Integer creatorId) {
            this.creatorId = creatorId;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModify(Object gmtModify) {
            this.gmtModify = gmtModify;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPlatformAddress(String platformAddress) {
            this.platformAddress = platformAddress;
        }

        public void setPlatformType(Integer platformType) {
            this.platformType = platformType;
        }

        public void setProtocolType(Integer protocolType) {
            this.protocolType = protocolType;
        }

        public void setUserKey(String userKey) {
            this.userKey = userKey;
        }

        public void setUserSecret(String userSecret) {
            this.userSecret = userSecret;
        }
    }
}
