/*
 * Holds a response envelope made of a status code, error text, message, time and a list of
 * parameter records, each record a set of boxed Integer and String fields. Both classes are
 * Serializable and only store and return values. Every field is a reference type, so anything
 * unset reads as null, and unboxing a null getter result into an int throws NullPointerException.
 * The data list is stored and returned by reference without copying.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class RemoteControlParamResponse implements Serializable {

    /**
     * This is boxed, so null means no code was set. Comparing two Integer codes with == compares
     * references, which differ outside the cached range of -128 to 127.
     */
    private Integer code;
    private String error;
    private String message;
    private String time;
    /**
     * The list is null until setData runs. The caller's list object is kept as is, so later
     * changes to it show through getData.
     */
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Also Serializable, so entries inside data can be written along with the outer object. No
     * field is transient, so every field takes part.
     */
    public static class DataDTO implements Serializable {

        /**
         * Stored as given; nothing here checks it against any bit width or range.
         */
        private Integer bitIndex;
        private Integer deviceTypeCode;
        private Integer id;
        private Integer paramId;
        private Integer paramKey;
        /**
         * The on and off status values are independent fields, and nothing here checks that they
         * differ.
         */
        private Integer paramStatusOffValue;
        private Integer paramStatusValue;
        /**
         * The three code strings are stored separately. vocationalCodeDesc is not derived from
         * vocationalCode here.
         */
        private String vocationalCode;
        private String vocationalCodeDesc;
        private String vocationalDetailCode;

        public Integer getBitIndex() {
            return bitIndex;
        }

        public void setBitIndex(Integer bitIndex) {
            this.bitIndex = bitIndex;
        }

        public Integer getDeviceTypeCode() {
            return deviceTypeCode;
        }

        public void setDeviceTypeCode(Integer deviceTypeCode) {
            this.deviceTypeCode = deviceTypeCode;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getParamId() {
            return paramId;
        }

        public void setParamId(Integer paramId) {
            this.paramId = paramId;
        }

        public Integer getParamKey() {
            return paramKey;
        }

        public void setParamKey(Integer paramKey) {
            this.paramKey = paramKey;
        }

        public Integer getParamStatusOffValue() {
            return paramStatusOffValue;
        }

        public void setParamStatusOffValue(Integer paramStatusOffValue) {
            this.paramStatusOffValue = paramStatusOffValue;
        }

        public Integer getParamStatusValue() {
            return paramStatusValue;
        }

        public void setParamStatusValue(Integer paramStatusValue) {
            this.paramStatusValue = paramStatusValue;
        }

        public String getVocationalCode() {
            return vocationalCode;
        }

        public void setVocationalCode(String vocationalCode) {
            this.vocationalCode = vocationalCode;
        }

        public String getVocationalCodeDesc() {
            return vocationalCodeDesc;
        }

        public void setVocationalCodeDesc(String vocationalCodeDesc) {
            this.vocationalCodeDesc = vocationalCodeDesc;
        }

        public String getVocationalDetailCode() {
            return vocationalDetailCode;
        }

        public void setVocationalDetailCode(String vocationalDetailCode) {
            this.vocationalDetailCode = vocationalDetailCode;
        }
    }
}
