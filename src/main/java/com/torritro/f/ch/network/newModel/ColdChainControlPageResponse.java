/*
 * Models one paged reply as plain mutable holders. An outer envelope carries a numeric code, error
 * and message text, a time string and a data object. The data object carries one page of items
 * with its page number, page size and total. Each item holds device and waybill fields plus nested
 * alarm and sensor objects. No method computes, validates or copies anything, so every getter
 * returns exactly what was last stored. Fields never set keep Java defaults: zero or false for
 * primitives, and null for strings, lists and nested objects.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

/**
 * Nothing here ties code to data: getData can return null whatever code holds, so readers must
 * check it before walking into the page.
 */
public class ColdChainControlPageResponse {
    /**
     * A primitive int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private ColdChainControlPageData data;
    private String error;
    private String message;
    private String time;

    public int getCode() {
        return code;
    }

    public ColdChainControlPageData getData() {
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ColdChainControlPageData data) {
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
     * pageNum, pageSize and total are independent ints with no checks. The list length is not
     * forced to match pageSize, and total may exceed it. For example, total 23 with pageSize 10
     * means three pages by ceiling division, but nothing here performs that arithmetic.
     */
    public static class ColdChainControlPageData {
        private List<ColdChainControlPageItem> list;
        private int pageNum;
        private int pageSize;
        private int total;

        /**
         * Returns the stored list reference itself, so changes a caller makes to it show through
         * this object; it is null until set.
         */
        public List<ColdChainControlPageItem> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ColdChainControlPageItem> list) {
            this.list = list;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * The device fields, waybill fields, alarm summary and sensor list are all independent values,
     * and none is derived from another.
     */
    public static class ColdChainControlPageItem {
        private AlarmStatistics alarmStatistics;
        private String deliveryCompany;
        private String deviceGuid;
        /**
         * deviceId and id are separate long values; nothing here links one to the other.
         */
        private long deviceId;
        private String deviceName;
        private int devicePower;
        private long deviceTypeId;
        private String deviceTypeName;
        private String goodsName;
        private long id;
        /**
         * Time-like values are kept as raw strings with no parsing or format check, so consumers
         * must parse them themselves.
         */
        private String lastsessionTime;
        /**
         * Boolean fields default to false when never set, and they are read through is-prefixed
         * getters rather than get-prefixed ones.
         */
        private boolean onlineFlag;
        private String receiverCompany;
        private String recordInterval;
        private List<WaybillSensorModel> tempList;
        private String waybillAddress;
        private String waybillEnd;
        private boolean waybillHasAlarm;
        private String waybillNum;
        private String waybillStart;
        /**
         * A bare int with no range check, so any value is accepted.
         */
        private int waybillState;

        public AlarmStatistics getAlarmStatistics() {
            return alarmStatistics;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public String getDeviceGuid() {
            return deviceGuid;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getDevicePower() {
            return devicePower;
        }

        public long getDeviceTypeId() {
            return deviceTypeId;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public long getId() {
            return id;
        }

        public String getLastsessionTime() {
            return lastsessionTime;
        }

        public String getReceiverCompany() {
            return receiverCompany;
        }

        public String getRecordInterval() {
            return recordInterval;
        }

        public List<WaybillSensorModel> getTempList() {
            return tempList;
        }

        public String getWaybillAddress() {
            return waybillAddress;
        }

        public String getWaybillEnd() {
            return waybillEnd;
        }

        public String getWaybillNum() {
            return waybillNum;
        }

        public String getWaybillStart() {
            return waybillStart;
        }

        public int getWaybillState() {
            return waybillState;
        }

        public boolean isOnlineFlag() {
            return onlineFlag;
        }

        public boolean isWaybillHasAlarm() {
            return waybillHasAlarm;
        }

        public void setAlarmStatistics(AlarmStatistics alarmStatistics) {
            this.alarmStatistics = alarmStatistics;
        }

        public void setDeliveryCompany(String deliveryCompany) {
            this.deliveryCompany = deliveryCompany;
        }

        public void setDeviceGuid(String deviceGuid) {
            this.deviceGuid = deviceGuid;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDevicePower(int devicePower) {
            this.devicePower = devicePower;
        }

        public void setDeviceTypeId(long deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLastsessionTime(String lastsessionTime) {
            this.lastsessionTime = lastsessionTime;
        }

        public void setOnlineFlag(boolean onlineFlag) {
            this.onlineFlag = onlineFlag;
        }

        public void setReceiverCompany(String receiverCompany) {
            this.receiverCompany = receiverCompany;
        }

        public void setRecordInterval(String recordInterval) {
            this.recordInterval = recordInterval;
        }

        /**
         * Keeps the caller's list reference as given, so later changes to that list show through
         * getTempList.
         */
        public void setTempList(List<WaybillSensorModel> tempList) {
            this.tempList = tempList;
        }

        public void setWaybillAddress(String waybillAddress) {
            this.waybillAddress = waybillAddress;
        }

        public void setWaybillEnd(String waybillEnd) {
            this.waybillEnd = waybillEnd;
        }

        public void setWaybillHasAlarm(boolean waybillHasAlarm) {
            this.waybillHasAlarm = waybillHasAlarm;
        }

        public void setWaybillNum(String waybillNum) {
            this.waybillNum = waybillNum;
        }

        public void setWaybillStart(String waybillStart) {
            this.waybillStart = waybillStart;
        }

        public void setWaybillState(int waybillState) {
            this.waybillState = waybillState;
        }
    }
}
