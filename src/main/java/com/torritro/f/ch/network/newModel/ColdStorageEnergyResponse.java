/*
 * Holds an energy statistics reply as mutable, serializable holders. An envelope with code, error,
 * message and time wraps a data bean with a device id, a statistics type, a total, a
 * year-over-year figure and a list of indexed energy entries. Nothing computes or checks values,
 * so getters return what was stored.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class ColdStorageEnergyResponse implements Serializable {

    private int code;
    private DataBean data;
    /**
     * Object-typed, so whatever it holds must be serializable for Java serialization of the reply
     * to succeed.
     */
    private Object error;
    private String message;
    private String time;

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

        private List<DataModelsBean> dataModels;
        private int deviceId;
        private int statisticsType;
        /**
         * totalEnergy is a String while each entry's energy is a float; nothing here sums the
         * entries into it.
         */
        private String totalEnergy;
        /**
         * A boxed Double that is null when never set, so unboxing it without a check throws
         * NullPointerException.
         */
        private Double yearOverYear;

        public List<DataModelsBean> getDataModels() {
            return dataModels;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public int getStatisticsType() {
            return statisticsType;
        }

        public String getTotalEnergy() {
            return totalEnergy;
        }

        public Double getYearOverYear() {
            return yearOverYear;
        }

        public void setDataModels(List<DataModelsBean> dataModels) {
            this.dataModels = dataModels;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setStatisticsType(int statisticsType) {
            this.statisticsType = statisticsType;
        }

        public void setTotalEnergy(String totalEnergy) {
            this.totalEnergy = totalEnergy;
        }

        public void setYearOverYear(Double yearOverYear) {
            this.yearOverYear = yearOverYear;
        }

        /**
         * energy, energyMoney and index default to 0 when never set. index is stored as given and
         * is not checked against the entry's position in dataModels.
         */
        public static class DataModelsBean implements Serializable {

            private float energy;
            private float energyMoney;
            private int index;

            public float getEnergy() {
                return energy;
            }

            public float getEnergyMoney() {
                return energyMoney;
            }

            public int getIndex() {
                return index;
            }

            public void setEnergy(float energy) {
                this.energy = energy;
            }

            public void setEnergyMoney(float energyMoney) {
                this.energyMoney = energyMoney;
            }

            public void setIndex(int index) {
                this.index = index;
            }
        }
    }
}
