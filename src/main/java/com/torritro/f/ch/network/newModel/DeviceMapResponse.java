/*
 * Lists devices for placement by coordinates: each DataBean gives an id, a name and a latitude and
 * longitude.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceMapResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * Coordinates are primitive doubles, so a device sent without them reads as 0.0, 0.0
         * rather than null.
         */
        private double latitude;
        private double longitude;
        private String deviceName;
        private int id;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getId() {
            return id;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
