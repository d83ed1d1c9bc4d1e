/*
 * Gives one tracked reading: a monitor time, address, alarm text, an online/offline mode and a
 * list of per-probe values with name, unit, and alarm and fault flags.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceTrackProbeDataResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        /**
         * The list is returned as the same reference and is null when absent.
         */
        private List<DataBean.ParamDataModelListBean> paramDataModelList;
        private String address;
        private String alarmInfo;
        private String monitorTime;
        /**
         * A plain int, so an absent mode reads as 0.
         */
        private int onOfflineMode;

        public static class ParamDataModelListBean implements Serializable {
            /**
             * paramValue stays a string, so callers parse it for any arithmetic.
             */
            private String paramValue;
            private String probeName;
            private String unitCode;
            /**
             * alarm and fault are independent primitive flags, both false by default; the
             * record-level alarmInfo text is not derived from them here.
             */
            private boolean alarm;
            private boolean fault;

            public String getParamValue() {
                return paramValue;
            }

            public String getProbeName() {
                return probeName;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public boolean isAlarm() {
                return alarm;
            }

            public boolean isFault() {
                return fault;
            }
        }

        public List<DataBean.ParamDataModelListBean> getParamDataModelList() {
            return paramDataModelList;
        }

        public String getAddress() {
            return address;
        }

        public String getAlarmInfo() {
            return alarmInfo;
        }

        public String getMonitorTime() {
            return monitorTime;
        }

        public int getOnOfflineMode() {
            return onOfflineMode;
        }
    }

    public DataBean getData() {
        return data;
    }
}
