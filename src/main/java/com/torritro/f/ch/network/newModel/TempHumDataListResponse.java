/*
 * Holds a response envelope whose data is one DataBean carrying two separate lists: humList of
 * HumListBean rows and tmpList of TmpListBean rows. Each row stores a reading, its max and min, a
 * lower and an upper limit, a monitor time and a unit name, all as String. Getters return stored
 * fields and setters store arguments unchanged, so nothing here parses values or pairs the two
 * lists. Every class here implements Serializable, so a whole response can go through Java
 * serialization when the list objects it holds are serializable.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class TempHumDataListResponse implements Serializable {

    private int code;
    private Object error;
    private String message;
    private String time;
    /**
     * Unlike the list-typed data of the other responses in this package, data is a single object;
     * it and both lists inside it are null until set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getError() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataBean implements Serializable {
        /**
         * The two lists are independent: nothing ties their lengths, order or monitorTime values
         * together, so any matching of humidity rows to temperature rows happens outside this
         * class.
         */
        private List<HumListBean> humList;
        private List<TmpListBean> tmpList;

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<HumListBean> getHumList() {
            return humList;
        }

        public List<TmpListBean> getTmpList() {
            return tmpList;
        }

        public void setHumList(List<HumListBean> humList) {
            this.humList = humList;
        }

        public void setTmpList(List<TmpListBean> tmpList) {
            this.tmpList = tmpList;
        }

        /**
         * Every value is a String, so comparing hum with humLowerLimit or humUpperLimit needs
         * parsing by the caller; as text, "9" sorts after "10".
         */
        public static class HumListBean implements Serializable {

            private String hum;
            private String humLowerLimit;
            private String humMax;
            private String humMin;
            private String humUpperLimit;
            /**
             * Kept as raw text; no time format is enforced.
             */
            private String monitorTime;
            private String unitName;

            public String getHum() {
                return hum;
            }

            public String getHumLowerLimit() {
                return humLowerLimit;
            }

            public String getHumMax() {
                return humMax;
            }

            public String getHumMin() {
                return humMin;
            }

            public String getHumUpperLimit() {
                return humUpperLimit;
            }

            public String getMonitorTime() {
                return monitorTime;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setHum(String hum) {
                this.hum = hum;
            }

            public void setHumLowerLimit(String humLowerLimit) {
                this.humLowerLimit = humLowerLimit;
            }

            public void setHumMax(String humMax) {
                this.humMax = humMax;
            }

            public void setHumMin(String humMin) {
                this.humMin = humMin;
            }

            public void setHumUpperLimit(String humUpperLimit) {
                this.humUpperLimit = humUpperLimit;
            }

            public void setMonitorTime(String monitorTime) {
                this.monitorTime = monitorTime;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }
        }

        /**
         * Mirrors HumListBean field for field, with tmp in place of hum. The two types share no
         * supertype beyond Object and Serializable, so one method cannot read both through common
         * getters.
         */
        public static class TmpListBean implements Serializable {

            private String monitorTime;
            private String tmp;
            private String tmpLowerLimit;
            private String tmpMax;
            private String tmpMin;
            /**
             * The same text-only rule applies: a limit of "-5" and a reading of "-10" must be
             * parsed before they can be compared numerically.
             */
            private String tmpUpperLimit;
            private String unitName;

            public String getMonitorTime() {
                return monitorTime;
            }

            public String getTmp() {
                return tmp;
            }

            public String getTmpLowerLimit() {
                return tmpLowerLimit;
            }

            public String getTmpMax() {
                return tmpMax;
            }

            public String getTmpMin() {
                return tmpMin;
            }

            public String getTmpUpperLimit() {
                return tmpUpperLimit;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setMonitorTime(String monitorTime) {
                this.monitorTime = monitorTime;
            }

            public void setTmp(String tmp) {
                this.tmp = tmp;
            }

            public void setTmpLowerLimit(String tmpLowerLimit) {
                this.tmpLowerLimit = tmpLowerLimit;
            }

            public void setTmpMax(String tmpMax) {
                this.tmpMax = tmpMax;
            }

            public void setTmpMin(String tmpMin) {
                this.tmpMin = tmpMin;
            }

            public void setTmpUpperLimit(String tmpUpperLimit) {
                this.tmpUpperLimit = tmpUpperLimit;
            }

            /**
             * unitName is stored per row, so rows in one list may carry different units; nothing
             * here converts between them.
             */
            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }
        }
    }
}
