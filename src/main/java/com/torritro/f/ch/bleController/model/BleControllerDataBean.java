/*
 * One controller history record, a time string plus per-probe readings, written by Gson into the
 * "dataDetails" preference and read back by BleControllerDataActivity.
 */
package com.torritro.f.ch.bleController.model;

import java.io.Serializable;
import java.util.List;

/**
 * 温控器的一条历史记录：记录时间和各探头的读数
 */
public class BleControllerDataBean implements Serializable {

    /**
     * Gson maps JSON keys to these field names, so renaming a field drops its value from records
     * already stored as JSON.
     */
    private String time;
    private List<BleControllerProbeBean> probeBeanList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<BleControllerProbeBean> getProbeBeanList() {
        return probeBeanList;
    }

    public void setProbeBeanList(List<BleControllerProbeBean> probeBeanList) {
        this.probeBeanList = probeBeanList;
    }

    /**
     * 一个探头的读数：名称、数值、单位
     */
    public static class BleControllerProbeBean implements Serializable {

        private String probeName;
        /**
         * Kept as a float, with the unit travelling separately as text; the table header shows the
         * name followed by the unit in parentheses.
         */
        private float probeValue;
        private String probeUnit;

        public String getProbeName() {
            return probeName;
        }

        public void setProbeName(String probeName) {
            this.probeName = probeName;
        }

        public float getProbeValue() {
            return probeValue;
        }

        public void setProbeValue(float probeValue) {
            this.probeValue = probeValue;
        }

        public String getProbeUnit() {
            return probeUnit;
        }

        public void setProbeUnit(String probeUnit) {
            this.probeUnit = probeUnit;
        }
    }
}
