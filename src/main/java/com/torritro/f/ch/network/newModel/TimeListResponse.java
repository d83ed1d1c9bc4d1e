/*
 * Holds a response envelope with a list of DataBean rows. Each row keeps a device id, a row id,
 * province and city numbers, start and end time strings, a price and price type, and start and
 * stop temperatures. Rows are filled through setters or by copying seven values from an
 * EcoExamineDTO. Getters and setters pass values through unchanged.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class TimeListResponse implements Serializable {

    private int code;
    private Object error;
    private String message;
    private String time;
    /**
     * Null until setData is called; getData returns this same reference.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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
     * Both temperatures are double while price and priceType are int; startTime and endTime are
     * strings and are never parsed here.
     */
    public static class DataBean implements Serializable {

        private String cityNo;
        private long deviceId;
        private String endTime;
        private long id;
        private int price;
        private int priceType;
        private String provinceNo;
        private double startTemp;
        private String startTime;
        private double stopTemp;

        public String getCityNo() {
            return cityNo;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getProvinceNo() {
            return provinceNo;
        }

        public double getStartTemp() {
            return startTemp;
        }

        public String getStartTime() {
            return startTime;
        }

        public double getStopTemp() {
            return stopTemp;
        }

        public void setCityNo(String cityNo) {
            this.cityNo = cityNo;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public void setProvinceNo(String provinceNo) {
            this.provinceNo = provinceNo;
        }

        public void setStartTemp(double startTemp) {
            this.startTemp = startTemp;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStopTemp(double stopTemp) {
            this.stopTemp = stopTemp;
        }

        /**
         * Leaves deviceId, id, price, priceType and both temperatures at 0, and the three strings
         * null.
         */
        public DataBean() {
        }

        /**
         * Copies province, city, end time, price, price type, start time and device id. id,
         * startTemp and stopTemp are not copied and stay 0 and 0.0, so a row built from a dto
         * whose price is 300 reports getPrice() as 300 but getStopTemp() as 0.0 until it is set. A
         * null dto throws a NullPointerException at the first getter call.
         */
        public DataBean(EcoExamineDTO dto) {
            this.provinceNo = dto.getProvinceNo();
            this.cityNo = dto.getCityNo();
            this.endTime = dto.getEndTime();
            this.price = dto.getPrice();
            this.priceType = dto.getPriceType();
            this.startTime = dto.getStartTime();
            this.deviceId = dto.getDeviceId();
        }
    }
}
