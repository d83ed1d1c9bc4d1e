/*
 * Holds a numeric code, a message, an error value, a time value and one nested DataBean, which
 * carries update details such as a version number, a force flag and an update path. Both classes
 * only store and return values; nothing here compares versions or acts on the force flag.
 */
package com.torritro.f.ch.network.newModel;

public class AppUpdateResponse {

    private int code;
    private DataBean data;
    private Object error;
    private String message;
    private Object time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Object getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    /**
     * DataBean is static, so it can be created on its own without an AppUpdateResponse instance.
     */
    public static class DataBean {

        private String describe;
        /**
         * force defaults to false and version to 0 when never set, so an unfilled DataBean reads
         * as a non-forced record with version 0.
         */
        private boolean force;
        private int id;
        private int type;
        private String update_path;
        private int version;

        public String getDescribe() {
            return describe;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns update_path as stored text, with no check on its form.
         */
        public String getUpdate_path() {
            return update_path;
        }

        public int getVersion() {
            return version;
        }

        public boolean isForce() {
            return force;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setForce(boolean force) {
            this.force = force;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_path(String update_path) {
            this.update_path = update_path;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
