/*
 * Holds a fridge-statistics reply as plain mutable beans with no logic: an outer envelope of code,
 * data, error, message and time, a DataDTO with counts and lengths for one device, and a list of
 * per-parameter entries. Each getter returns the stored reference and each setter replaces it, so
 * lists and nested objects are shared with whoever set them. The per-parameter entries reuse the
 * DataBean and StatisticsBean types nested in ColdStorageStatisticsResponse rather than declaring
 * their own, so a change to those types changes this reply too.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class FridgeStatisticsV2Response implements Serializable {

    /**
     * Boxed so an absent value can stay null; unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer code;
    private DataDTO data;
    /**
     * Typed as Object, so whatever value was set is kept as is and callers must check its runtime
     * type before use.
     */
    private Object error;
    private String message;
    /**
     * Kept as the raw string; nothing here parses or validates it.
     */
    private String time;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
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

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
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

    /**
     * Per-device figures; the Integer fields stay null until set, so any arithmetic on them needs
     * a null check first.
     */
    public static class DataDTO {

        private Integer alarmTimes;
        /**
         * Object-typed like energy and energyMoney, so these three carry no declared shape and a
         * caller must test and cast them.
         */
        private Object coldDataModel;
        /**
         * Null until set; a null list and an empty list are distinct states, and
         * getColdDataModelList hands back the same list, so changes made through it are seen by
         * this object.
         */
        private List<ColdDataModelListDTO> coldDataModelList;
        private Integer defrostLength;
        private Integer defrostTimes;
        private Integer deviceId;
        private Integer doorLength;
        private Integer doorTimes;
        private Object energy;
        private Object energyMoney;
        private Integer refrigerationLength;

        public Integer getAlarmTimes() {
            return alarmTimes;
        }

        public Object getColdDataModel() {
            return coldDataModel;
        }

        public List<ColdDataModelListDTO> getColdDataModelList() {
            return coldDataModelList;
        }

        public Integer getDefrostLength() {
            return defrostLength;
        }

        public Integer getDefrostTimes() {
            return defrostTimes;
        }

        public Integer getDeviceId() {
            return deviceId;
        }

        public Integer getDoorLength() {
            return doorLength;
        }

        public Integer getDoorTimes() {
            return doorTimes;
        }

        public Object getEnergy() {
            return energy;
        }

        public Object getEnergyMoney() {
            return energyMoney;
        }

        public Integer getRefrigerationLength() {
            return refrigerationLength;
        }

        public void setAlarmTimes(Integer alarmTimes) {
            this.alarmTimes = alarmTimes;
        }

        public void setColdDataModel(Object coldDataModel) {
            this.coldDataModel = coldDataModel;
        }

        public void setColdDataModelList(List<ColdDataModelListDTO> coldDataModelList) {
            this.coldDataModelList = coldDataModelList;
        }

        public void setDefrostLength(Integer defrostLength) {
            this.defrostLength = defrostLength;
        }

        public void setDefrostTimes(Integer defrostTimes) {
            this.defrostTimes = defrostTimes;
        }

        public void setDeviceId(Integer deviceId) {
            this.deviceId = deviceId;
        }

        public void setDoorLength(Integer doorLength) {
            this.doorLength = doorLength;
        }

        public void setDoorTimes(Integer doorTimes) {
            this.doorTimes = doorTimes;
        }

        public void setEnergy(Object energy) {
            this.energy = energy;
        }

        public void setEnergyMoney(Object energyMoney) {
            this.energyMoney = energyMoney;
        }

        public void setRefrigerationLength(Integer refrigerationLength) {
            this.refrigerationLength = refrigerationLength;
        }

        /**
         * One entry per parameter: a name, a code, the sample list and a statistics summary, the
         * last two typed from ColdStorageStatisticsResponse.
         */
        public static class ColdDataModelListDTO {

            private List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> data;
            private String paramName;
            private ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.StatisticsBean statistics;
            private String vocationalCode;

            public List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> getData() {
                return data;
            }

            public String getParamName() {
                return paramName;
            }

            public ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.StatisticsBean getStatistics() {
                return statistics;
            }

            public String getVocationalCode() {
                return vocationalCode;
            }

            public void setData(List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> data) {
                this.data = data;
            }

            public void setParamName(String paramName) {
                this.paramName = paramName;
            }

            public void setStatistics(ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.StatisticsBean statistics) {
                this.statistics = statistics;
            }

            public void setVocationalCode(String vocationalCode) {
                this.vocationalCode = vocationalCode;
            }
        }
    }
}
