/*
 * Reports device counts as a single nested DataBean: alarm, expired, offline, online and total
 * numbers.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class DeviceCollectResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        /**
         * All counts are primitive ints, so a missing count reads as 0 rather than null; nothing
         * here checks that the parts add up to totalDeviceNum.
         */
        private int alarmDeviceNum;
        private int expiredDeviceNum;
        private int offlineDeviceNum;
        private int onlineDeviceNum;
        private int totalDeviceNum;

        public int getAlarmDeviceNum() {
            return alarmDeviceNum;
        }

        public int getExpiredDeviceNum() {
            return expiredDeviceNum;
        }

        public int getOfflineDeviceNum() {
            return offlineDeviceNum;
        }

        public int getOnlineDeviceNum() {
            return onlineDeviceNum;
        }

        public int getTotalDeviceNum() {
            return totalDeviceNum;
        }
    }

    public DataBean getData() {
        return data;
    }
}
