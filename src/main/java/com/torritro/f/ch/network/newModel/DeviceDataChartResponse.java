/*
 * Carries chart data per probe: each DataBean names a probe and unit, gives its current value and
 * limits, and holds a list of ProbeDataListBean points, each a monitor time and value with its own
 * limits. A response code sits beside the list.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceDataChartResponse implements Serializable {
    private List<DataBean> data;
    /**
     * A primitive int, so a response without a code reads as 0.
     */
    private int code;

    public static class DataBean implements Serializable {
        private String probeName;
        private String unitCode;
        private List<DataBean.ProbeDataListBean> probeDataList;
        /**
         * Values and limits are strings, so callers parse them before any numeric comparison.
         */
        private String currentValue;
        private String lowerLimit;
        private String upperLimit;

        /**
         * Each point carries its own lower and upper limits, so they can differ from the
         * DataBean-level ones; only monitor time and value have setters.
         */
        public static class ProbeDataListBean implements Serializable {
            private String monitorTime;
            private String value;
            private String lowerLimit;
            private String upperLimit;

            public String getMonitorTime() {
                return monitorTime;
            }

            public void setMonitorTime(String monitorTime) {
                this.monitorTime = monitorTime;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getLowerLimit() {
                return lowerLimit;
            }

            public String getUpperLimit() {
                return upperLimit;
            }
        }

        public String getProbeName() {
            return probeName;
        }

        public void setProbeName(String probeName) {
            this.probeName = probeName;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public List<DataBean.ProbeDataListBean> getProbeDataList() {
            return probeDataList;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public String getLowerLimit() {
            return lowerLimit;
        }

        public String getUpperLimit() {
            return upperLimit;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
