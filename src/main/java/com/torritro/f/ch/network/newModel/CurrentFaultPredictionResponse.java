/*
 * Holds a reply listing diagnostic records. The usual envelope of code, message, time and error
 * wraps data, a list with one DataDTO per record. The types are plain holders with getters and
 * setters and no logic.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class CurrentFaultPredictionResponse {

    /**
     * Boxed Integer here, unlike the int code of the other replies, so it may be null; compare
     * with equals or check for null before unboxing.
     */
    private Integer code;
    private String message;
    private String time;
    private Object error;
    /**
     * Null until set, which differs from an empty list; iterate only after a null check.
     */
    private List<DataDTO> data;

    public Integer getCode() {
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

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(Integer code) {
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

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One diagnostic record. state, count and deviceId are boxed and may be null, while
     * diagnosticType and happened are primitives that read 0 and false until set.
     */
    public static class DataDTO {

        private Object updateTime;
        private Integer state;
        private Integer count;
        /**
         * Boxed Boolean read through getIsNotified; if (dto.getIsNotified()) throws
         * NullPointerException when it is unset.
         */
        private Boolean isNotified;
        /**
         * Text, not a parsed time; ordering records by it needs parsing unless every value uses
         * one fixed-width format.
         */
        private String diagnosticTime;
        private int diagnosticType;
        private Integer deviceId;
        private Object subUid;
        private Object deviceGuid;
        private boolean happened;

        public Object getUpdateTime() {
            return updateTime;
        }

        public Integer getState() {
            return state;
        }

        public Integer getCount() {
            return count;
        }

        public Boolean getIsNotified() {
            return isNotified;
        }

        public String getDiagnosticTime() {
            return diagnosticTime;
        }

        public int getDiagnosticType() {
            return diagnosticType;
        }

        public Integer getDeviceId() {
            return deviceId;
        }

        public Object getSubUid() {
            return subUid;
        }

        public Object getDeviceGuid() {
            return deviceGuid;
        }

        /**
         * Uses a get prefix rather than is, although the field is a primitive boolean; callers
         * must use getHappened.
         */
        public boolean getHappened() {
            return happened;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setIsNotified(Boolean isNotified) {
            this.isNotified = isNotified;
        }

        public void setDiagnosticTime(String diagnosticTime) {
            this.diagnosticTime = diagnosticTime;
        }

        public void setDiagnosticType(int diagnosticType) {
            this.diagnosticType = diagnosticType;
        }

        public void setDeviceId(Integer deviceId) {
            this.deviceId = deviceId;
        }

        public void setSubUid(Object subUid) {
            this.subUid = subUid;
        }

        public void setDeviceGuid(Object deviceGuid) {
            this.deviceGuid = deviceGuid;
        }

        public void setHappened(boolean happened) {
            this.happened = happened;
        }
    }
}
