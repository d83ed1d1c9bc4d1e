/*
 * Carries the result of one request as a numeric code, a message, a time string, an untyped error
 * and a single nested DataBean record of device identifiers and a type name. Values go in only
 * through the setters and come out unchanged through the matching getters. No field is checked,
 * converted or tied to another, so a field that was never set reads as 0, false or null.
 */
package com.torritro.f.ch.network.newModel;

public class AddDeviceResponse {

    private int code;
    /**
     * Stays null until setData is called, and getData hands back that same object, so edits made
     * through the returned DataBean show up in this response as well.
     */
    private DataBean data;
    /**
     * Typed Object, so a caller has to test the runtime type before casting; an unset error reads
     * as null, not as an empty value.
     */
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

    /**
     * Static nested, so a DataBean can be built and filled without any AddDeviceResponse instance;
     * its five int fields start at 0 and deviceTypeName starts as null.
     */
    public static class DataBean {

        private int deviceId;
        private int deviceTypeCode;
        private int deviceTypeId;
        private String deviceTypeName;
        private int netType;
        private int wifiType;

        public int getDeviceId() {
            return deviceId;
        }

        public int getDeviceTypeCode() {
            return deviceTypeCode;
        }

        public int getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public int getNetType() {
            return netType;
        }

        public int getWifiType() {
            return wifiType;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceTypeCode(int deviceTypeCode) {
            this.deviceTypeCode = deviceTypeCode;
        }

        public void setDeviceTypeId(int deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setNetType(int netType) {
            this.netType = netType;
        }

        public void setWifiType(int wifiType) {
            this.wifiType = wifiType;
        }
    }
}
