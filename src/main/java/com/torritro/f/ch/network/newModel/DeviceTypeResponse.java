/*
 * Wraps one device type: its name plus netType and wifiType ints, which both read 0 when absent.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class DeviceTypeResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        /**
         * The int codes are not interpreted in this class.
         */
        private int netType;
        private String typeName;
        private int wifiType;

        public int getNetType() {
            return netType;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getWifiType() {
            return wifiType;
        }
    }

    public DataBean getData() {
        return data;
    }
}
