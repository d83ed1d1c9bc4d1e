/*
 * Device detail for one unit, nested as data, with two inner types: DeviceTypeModelBean for model
 * specs and VipInfoBean for membership state. All fields are getter-only. Primitive fields default
 * to 0 or false when absent, while the boxed Double and Integer fields stay null, so code that
 * unboxes them must check first.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class FridgeInfoResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private String deviceGuid;
        private String address;
        /**
         * latitude and longitude are boxed Double; unboxing a null one, as in double lat =
         * getLatitude(), throws NullPointerException.
         */
        private Double latitude;
        private Double longitude;
        private String associateBarcode;
        private int netType;
        private String fridgeName;
        private int typeScenes;
        private String deviceTypeName;
        /**
         * signalStrength and wifiType are Integer and may be null, unlike int fields such as
         * netType, which read 0 when absent.
         */
        private Integer signalStrength;
        /**
         * onlineFlag and alarmFlag are primitive booleans; an absent value reads as false, the
         * same as an explicit false.
         */
        private boolean onlineFlag;
        private String gmtRealTimeData;
        private Integer wifiType;
        private String creatorName;
        private String fridgeCreate;
        /**
         * id, fridgeId and typeId are three separate ints stored independently; nothing here makes
         * them agree, so pick the one the target call expects.
         */
        private int id;
        private String manualUrl;
        private String timeZone;
        private boolean alarmFlag;
        private DataBean.DeviceTypeModelBean deviceTypeModel;
        private int fridgeId;
        private String seriesCode;
        private int typeId;
        private DataBean.VipInfoBean vipInfo;

        /**
         * Not the same type as FridgeOverViewResponse.DataBean.DeviceTypeModelBean, which has
         * different fields; qualify it by its outer class so the two aren't mixed up.
         */
        public static class DeviceTypeModelBean implements Serializable {
            /**
             * The power, voltage and volume values are Strings and need parsing before any
             * arithmetic.
             */
            private String modelDefrostPower;
            private String modelLogo;
            private String modelName;
            private String modelRefrigerationPower;
            private String modelVoltage;
            private String modelVolume;
            /**
             * The temperature range bounds are Strings, so parse them before comparing: as text
             * "9" sorts after "10".
             */
            private String temperatureRangeLower;
            private String temperatureRangeUpper;

            public String getModelDefrostPower() {
                return modelDefrostPower;
            }

            public String getModelLogo() {
                return modelLogo;
            }

            public String getModelName() {
                return modelName;
            }

            public String getModelRefrigerationPower() {
                return modelRefrigerationPower;
            }

            public String getModelVoltage() {
                return modelVoltage;
            }

            public String getModelVolume() {
                return modelVolume;
            }

            public String getTemperatureRangeLower() {
                return temperatureRangeLower;
            }

            public String getTemperatureRangeUpper() {
                return temperatureRangeUpper;
            }
        }

        /**
         * state is an int that reads 0 when absent; deviceExpireDate is a String, so an expiry
         * check needs parsing first.
         */
        public static class VipInfoBean implements Serializable {
            private String deviceExpireDate;
            private String levelIcon;
            private int state;

            public String getDeviceExpireDate() {
                return deviceExpireDate;
            }

            public String getLevelIcon() {
                return levelIcon;
            }

            public int getState() {
                return state;
            }
        }

        public String getDeviceGuid() {
            return deviceGuid;
        }

        public String getAddress() {
            return address;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public String getAssociateBarcode() {
            return associateBarcode;
        }

        public int getNetType() {
            return netType;
        }

        public String getFridgeName() {
            return fridgeName;
        }

        public int getTypeScenes() {
            return typeScenes;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public Integer getSignalStrength() {
            return signalStrength;
        }

        public boolean isOnlineFlag() {
            return onlineFlag;
        }

        public String getGmtRealTimeData() {
            return gmtRealTimeData;
        }

        public Integer getWifiType() {
            return wifiType;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getFridgeCreate() {
            return fridgeCreate;
        }

        public int getId() {
            return id;
        }

        public String getManualUrl() {
            return manualUrl;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public boolean isAlarmFlag() {
            return alarmFlag;
        }

        public DataBean.DeviceTypeModelBean getDeviceTypeModel() {
            return deviceTypeModel;
        }

        public int getFridgeId() {
            return fridgeId;
        }

        public String getSeriesCode() {
            return seriesCode;
        }

        public int getTypeId() {
            return typeId;
        }

        public DataBean.VipInfoBean getVipInfo() {
            return vipInfo;
        }
    }

    public DataBean getData() {
        return data;
    }
}
