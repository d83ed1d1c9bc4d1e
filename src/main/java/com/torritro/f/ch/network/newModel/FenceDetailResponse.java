/*
 * Holds a status code, message, time and error together with one DataBean that records an id,
 * creator id, name, delete flag and two time strings. Both classes only store and return values,
 * and data stays null until setData is called, so callers must check it before reading the nested
 * fields.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class FenceDetailResponse implements Serializable {

    /**
     * Primitive int, so it reads 0 when never set, unlike the nullable Integer code in
     * FaultPredictionTypeResponse.
     */
    private int code;
    private DataBean data;
    private Object error;
    private String message;
    private String time;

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

    public String getTime() {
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

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBean {

        private int creatorId;
        /**
         * Primitive boolean, so a flag that was never set reads false and cannot be told apart
         * from an explicit false.
         */
        private boolean deleteFlag;
        private String electricFenceName;
        /**
         * Both time fields are plain strings whose format is neither parsed nor checked here.
         */
        private String gmtCreate;
        private String gmtModify;
        /**
         * Declared int here, whereas the entry id in ExpireDeviceListResponse is a long, so the
         * two cannot be exchanged without conversion.
         */
        private int id;

        public int getCreatorId() {
            return creatorId;
        }

        public boolean isDeleteFlag() {
            return deleteFlag;
        }

        public String getElectricFenceName() {
            return electricFenceName;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModify() {
            return gmtModify;
        }

        public int getId() {
            return id;
        }

        public void setCreatorId(int creatorId) {
            this.creatorId = creatorId;
        }

        public void setDeleteFlag(boolean deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setElectricFenceName(String electricFenceName) {
            this.electricFenceName = electricFenceName;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setGmtModify(String gmtModify) {
            this.gmtModify = gmtModify;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
