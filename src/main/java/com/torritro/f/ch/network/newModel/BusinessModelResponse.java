/*
 * Reads one device's settings record: start and end times, dayOfWeek, setIncreValue and
 * openStatus. Unlike the read-only beans, DataDTO has setters, so its fields can be changed after
 * parsing.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class BusinessModelResponse implements Serializable {
    private DataDTO data;

    public static class DataDTO implements Serializable {
        /**
         * dayOfWeek, both times and setIncreValue are all text; their format is whatever the
         * server sends, and the setters do not check it.
         */
        private String dayOfWeek;
        private String endTime;
        private String setIncreValue;
        private String startTime;
        /**
         * deviceId is a long, so ids beyond the int range survive; a missing key leaves 0, as does
         * a missing openStatus.
         */
        private long deviceId;
        private int openStatus;

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public void setDayOfWeek(String dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getSetIncreValue() {
            return setIncreValue;
        }

        public void setSetIncreValue(String setIncreValue) {
            this.setIncreValue = setIncreValue;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public void setOpenStatus(int openStatus) {
            this.openStatus = openStatus;
        }
    }

    public DataDTO getData() {
        return data;
    }
}
