/*
 * Overview snapshot for one unit, nested as data: a model picture pair, three lists of per-item
 * entries (custom sensors, bit states, remote entries) and two Integer flags. Each list may be
 * null and is read on its own. BitStateModelListBean and CustomSensorListBean both carry a
 * vocationalDetailCode String, the only field those two element types share.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class FridgeOverViewResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private DataBean.DeviceTypeModelBean deviceTypeModel;
        private List<DataBean.CustomSensorListBean> customSensorList;
        private List<DataBean.BitStateModelListBean> bitStateModelList;
        private List<DataBean.RemoteListBean> remoteList;
        /**
         * isInFencePoint and supportFreezeBusinessModel are Integer, so null (absent) differs from
         * 0. Comparing one with == against an int unboxes it and throws on null.
         */
        private Integer isInFencePoint;
        private Integer supportFreezeBusinessModel;

        public static class BitStateModelListBean implements Serializable {
            private String vocationalDetailCode;
            private String vocationalCodeDesc;
            /**
             * state is a primitive boolean, false when absent; vocationalCodeDesc is the text kept
             * beside it.
             */
            private boolean state;

            public String getVocationalDetailCode() {
                return vocationalDetailCode;
            }

            public String getVocationalCodeDesc() {
                return vocationalCodeDesc;
            }

            public boolean isState() {
                return state;
            }
        }

        public static class CustomSensorListBean implements Serializable {
            /**
             * state is an int while opened is a separate boolean; the class keeps both and derives
             * neither from the other.
             */
            private int state;
            /**
             * value and the probe limits are Strings, so comparing value against probeLowerLimit
             * or probeUpperLimit needs numeric parsing: as text "100" orders before "20".
             */
            private String value;
            private String unitCode;
            private String alarmPic;
            private String unitPic;
            private String probeLowerLimit;
            private String probeUpperLimit;
            private String paramName;
            private String vocationalDetailCode;
            private boolean opened;
            /**
             * unitId is an int that reads 0 when absent, while unitCode and unitPic are Strings
             * that may be null.
             */
            private int unitId;

            public int getState() {
                return state;
            }

            public String getValue() {
                return value;
            }

            public String getUnitCode() {
                return unitCode;
            }

            public String getAlarmPic() {
                return alarmPic;
            }

            public String getUnitPic() {
                return unitPic;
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

            public String getVocationalDetailCode() {
                return vocationalDetailCode;
            }

            public boolean isOpened() {
                return opened;
            }

            public int getUnitId() {
                return unitId;
            }
        }

        /**
         * paramStatusOnValue is a String, so matching it against a reading is a text comparison
         * unless both sides are parsed.
         */
        public static class RemoteListBean implements Serializable {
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

        /**
         * Holds only two picture Strings; it is distinct from
         * FridgeInfoResponse.DataBean.DeviceTypeModelBean despite the same simple name.
         */
        public static class DeviceTypeModelBean implements Serializable {
            private String modelPic;
            private String modelPicApp;

            public String getModelPic() {
                return modelPic;
            }

            public String getModelPicApp() {
                return modelPicApp;
            }
        }

        public DataBean.DeviceTypeModelBean getDeviceTypeModel() {
            return deviceTypeModel;
        }

        public List<DataBean.CustomSensorListBean> getCustomSensorList() {
            return customSensorList;
        }

        public List<DataBean.BitStateModelListBean> getBitStateModelList() {
            return bitStateModelList;
        }

        public List<DataBean.RemoteListBean> getRemoteList() {
            return remoteList;
        }

        public Integer getIsInFencePoint() {
            return isInFencePoint;
        }

        public Integer getSupportFreezeBusinessModel() {
            return supportFreezeBusinessModel;
        }
    }

    public DataBean getData() {
        return data;
    }
}
