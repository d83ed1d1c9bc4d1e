/*
 * Lists track points, each with latitude and longitude as strings, a monitor time, an address and
 * a selectRowKey.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceTrackResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * Coordinates are strings, unlike the doubles in DeviceMapResponse, so callers parse them
         * before numeric use.
         */
        private String latitude;
        private String longitude;
        private String monitorTime;
        private String address;
        private String selectRowKey;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMonitorTime() {
            return monitorTime;
        }

        public void setMonitorTime(String monitorTime) {
            this.monitorTime = monitorTime;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Every field except selectRowKey has a setter, so a point's position, time and address
         * can be rewritten while its row key stays as received.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public String getSelectRowKey() {
            return selectRowKey;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
