/*
 * Holds a fence record inside a response envelope: a status code, an error string, a message and a
 * time string wrapped around one DataDTO payload. Values are only set and read through plain
 * getters and setters, with no checks, defaults or derived fields, so each getter returns exactly
 * what its setter last received. Both the envelope and its DataDTO implement Serializable, so an
 * instance can go through Java serialization as a whole.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class FenceInfoResponse implements Serializable {
    /**
     * Boxed, so it stays null until set, and comparing it with an int unboxes it, which throws
     * NullPointerException when it is null.
     */
    private Integer code;
    private DataDTO data;
    private String error;
    private String message;
    private String time;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * This nested class is static, so it holds no reference to an enclosing response and can be
     * built on its own. Neither this class nor the outer class declares a serialVersionUID, so the
     * runtime derives one from each class's structure, and adding, removing or renaming fields
     * changes it.
     */
    public static class DataDTO implements Serializable{
        private Boolean deleteFlag;
        private Integer deviceId;
        private String fenceAdress;
        private String fenceAround;
        /**
         * Primitive doubles start at 0.0 rather than null, so an unset coordinate cannot be told
         * apart from a real zero.
         */
        private double fenceLatitude;
        private double fenceLongitude;
        private String fenceName;
        private String gmtCreate;
        private String gmtModify;
        private Integer id;

        public Boolean getDeleteFlag() {
            return deleteFlag;
        }

        public Integer getDeviceId() {
            return deviceId;
        }

        public String getFenceAdress() {
            return fenceAdress;
        }

        public String getFenceAround() {
            return fenceAround;
        }

        public double getFenceLatitude() {
            return fenceLatitude;
        }

        public double getFenceLongitude() {
            return fenceLongitude;
        }

        public String getFenceName() {
            return fenceName;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModify() {
            return gmtModify;
        }

        public Integer getId() {
            return id;
        }

        public void setDeleteFlag(Boolean deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setDeviceId(Integer deviceId) {
            this.deviceId = deviceId;
        }

        public void setFenceAdress(String fenceAdress) {
            this.fenceAdress = fenceAdress;
        }

        public void setFenceAround(String fenceAround) {
            this.fenceAround = fenceAround;
        }

        public void setFenceLatitude(double fenceLatitude) {
            this.fenceLatitude = fenceLatitude;
        }

        public void setFenceLongitude(double fenceLongitude) {
            this.fenceLongitude = fenceLongitude;
        }

        public void setFenceName(String fenceName) {
            this.fenceName = fenceName;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModify(String gmtModify) {
            this.gmtModify = gmtModify;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
