/*
 * Holds one reply as a mutable wrapper (int code, message, time string, untyped error) around a
 * single DataBean payload of ids, strings and boolean flags. Every method only reads or writes one
 * field.
 */
package com.torritro.f.ch.network.newModel;

/**
 * Unlike DeviceDetailResponse, neither this class nor its DataBean implements Serializable, so
 * writing an instance with Java serialization throws NotSerializableException.
 */
public class DeviceExpireInfoResponse {

    /**
     * Primitive, so an unset code reads as 0.
     */
    private int code;
    private String message;
    private DataBean data;
    private String time;
    /**
     * Typed as Object, so the setter accepts any value without a check.
     */
    private Object error;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public Object getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * Payload whose primitive fields read as 0 or false when unset, while its String and Object
     * fields read as null.
     */
    public static class DataBean {

        private int id;
        private int accountId;
        private String pushMessages;
        /**
         * A single String, not a list; any splitting into separate entries is left to the caller.
         */
        private String expiredDevices;
        /**
         * An int with no range check, so any int may be stored, and an unset value reads as 0.
         */
        private int expiredFlag;
        /**
         * The four boolean flags are independent; setting one never changes another.
         */
        private boolean androidReadFlag;
        private boolean iosReadFlag;
        private boolean webReadFlag;
        private boolean deleteFlag;
        /**
         * Both timestamps are raw Strings, never parsed here.
         */
        private String gmtCreate;
        private String gmtModify;
        /**
         * Object-typed, so any value or null may be stored.
         */
        private Object requestPath;

        public int getId() {
            return id;
        }

        public int getAccountId() {
            return accountId;
        }

        public String getPushMessages() {
            return pushMessages;
        }

        public String getExpiredDevices() {
            return expiredDevices;
        }

        public int getExpiredFlag() {
            return expiredFlag;
        }

        public boolean isAndroidReadFlag() {
            return androidReadFlag;
        }

        public boolean isIosReadFlag() {
            return iosReadFlag;
        }

        public boolean isWebReadFlag() {
            return webReadFlag;
        }

        public boolean isDeleteFlag() {
            return deleteFlag;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModify() {
            return gmtModify;
        }

        public Object getRequestPath() {
            return requestPath;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public void setPushMessages(String pushMessages) {
            this.pushMessages = pushMessages;
        }

        public void setExpiredDevices(String expiredDevices) {
            this.expiredDevices = expiredDevices;
        }

        public void setExpiredFlag(int expiredFlag) {
            this.expiredFlag = expiredFlag;
        }

        public void setAndroidReadFlag(boolean androidReadFlag) {
            this.androidReadFlag = androidReadFlag;
        }

        public void setIosReadFlag(boolean iosReadFlag) {
            this.iosReadFlag = iosReadFlag;
        }

        public void setWebReadFlag(boolean webReadFlag) {
            this.webReadFlag = webReadFlag;
        }

        public void setDeleteFlag(boolean deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModify(String gmtModify) {
            this.gmtModify = gmtModify;
        }

        public void setRequestPath(Object requestPath) {
            this.requestPath = requestPath;
        }
    }
}
