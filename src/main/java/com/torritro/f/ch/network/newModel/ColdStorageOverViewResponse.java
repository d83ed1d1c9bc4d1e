/*
 * Reads one device's overview: sensor readings, three bit-state lists, remote parameters, alarm
 * records and a supportDiagnoseType value. Every list is null rather than empty when its key is
 * missing. The nested types are distinct from the same-named ones in ColdStorageListResponse.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class ColdStorageOverViewResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.CustomSensorListBean> customSensorList;
        /**
         * bitStateModelList, bitStateModelList1 and bitStateModelList2 share one element type and
         * differ only by their JSON key; each is read through its own getter.
         */
        private List<DataBean.BitStateModelListBean> bitStateModelList;
        private List<DataBean.BitStateModelListBean> bitStateModelList2;
        private List<DataBean.RemoteListBean> remoteList;
        private List<DataBean.AlarmRecordListBean> alarmRecordList;
        private List<DataBean.BitStateModelListBean> bitStateModelList1;
        /**
         * Reads 0 when the key is absent, the same as an explicit 0.
         */
        private int supportDiagnoseType;

        public static class AlarmRecordListBean implements Serializable {
            /**
             * This is the only field, so a record carries its text and nothing else.
             */
            private String alarmMessage;

            public String getAlarmMessage() {
                return alarmMessage;
            }
        }

        public static class BitStateModelListBean implements Serializable {
            private boolean state;
            private String vocationalDetailCode;
            private String vocationalCodeDesc;

            public boolean isState() {
                return state;
            }

            public String getVocationalDetailCode() {
                return vocationalDetailCode;
            }

            public String getVocationalCodeDesc() {
                return vocationalCodeDesc;
            }
        }

        public static class CustomSensorListBean implements Serializable {
            /**
             * state is an int, so a missing key reads 0, while value, unitCode and the probe
             * limits stay null.
             */
            private int state;
            private String value;
            private String unitCode;
            private String vocationalDetailCode;
            /**
             * Both probe limits are text, so comparing value against them needs parsing first, and
             * either may be null.
             */
            private String probeLowerLimit;
            private String probeUpperLimit;
            private String paramName;
            /**
             * opened reads false when its key is absent.
             */
            private boolean opened;

            public int getState() {
                return state;
            }

            public String getValue() {
                return value;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public String getVocationalDetailCode() {
                return vocationalDetailCode;
            }

            public String getProbeLowerLimit() {
                return probeLowerLimit;
            }

            public String getProbeUpperLimit() {
                return probeUpperLimit;
            }

            public String getParamName() {
                return paramName;
            }

            public boolean isOpened() {
                return opened;
            }
        }

        public static class RemoteListBean implements Serializable {
            /**
             * paramId is an int while paramKey is a String here, unlike the int paramKey of the
             * parameter models, so comparing the two needs a conversion.
             */
            private int paramId;
            private String paramKey;
            private String paramStatusOnValue;
            private String vocationalCodeDesc;

            public int getParamId() {
                return paramId;
            }

            public String getParamKey() {
                return paramKey;
            }

            public String getParamStatusOnValue() {
                return paramStatusOnValue;
            }

            public String getVocationalCodeDesc() {
                return vocationalCodeDesc;
            }
        }

        public List<DataBean.CustomSensorListBean> getCustomSensorList() {
            return customSensorList;
        }

        /**
         * Returned as is and null when absent; the list is not copied, so changes to it show in
         * the bean.
         */
        public List<DataBean.BitStateModelListBean> getBitStateModelList() {
            return bitStateModelList;
        }

        public List<DataBean.BitStateModelListBean> getBitStateModelList2() {
            return bitStateModelList2;
        }

        public List<DataBean.RemoteListBean> getRemoteList() {
            return remoteList;
        }

        public List<DataBean.AlarmRecordListBean> getAlarmRecordList() {
            return alarmRecordList;
        }

        public List<DataBean.BitStateModelListBean> getBitStateModelList1() {
            return bitStateModelList1;
        }

        public int getSupportDiagnoseType() {
            return supportDiagnoseType;
        }
    }

    public DataBean getData() {
        return data;
    }
}
