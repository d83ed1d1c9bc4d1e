/*
 * Holds a list of track points under data; each point has a latitude, a longitude, a monitor time
 * and an address, all as strings.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class WayBillTrackResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * The coordinates are text; turning them into numbers with Double.parseDouble throws a
         * NumberFormatException on empty or non-numeric values.
         */
        private String latitude;
        private String longitude;
        private String monitorTime;
        private String address;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMonitorTime() {
            return monitorTime;
        }

        public String getAddress() {
            return address;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
