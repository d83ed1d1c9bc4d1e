/*
 * Reads one page of devices plus isLastPage for paging. Each ListBean carries identity, location
 * and flags, and two status lists: bit states and custom sensor readings. All the types implement
 * Serializable, so a page or a single item can go through Java serialization, which also needs
 * MotherDeviceBean to be Serializable. The fields have no setters and are filled only by the JSON
 * mapper.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class ColdStorageListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            /**
             * id and storageId are separate longs, and a missing key leaves 0 in either.
             */
            private long id;
            private String storageName;
            private long storageId;
            private String deviceGuid;
            private String deviceTypeName;
            /**
             * energyModel and ecoStatus are boxed and stay null when absent, so unboxing them
             * without a check throws NullPointerException; the int fields read 0 instead.
             */
            private Integer energyModel;
            /**
             * Kept as text; any date parsing is left to the caller.
             */
            private String gmtRealTimeData;
            private int typeId;
            private Integer ecoStatus;
            private int typeClassification;
            /**
             * With Gson's default naming the field name is the JSON key, so it must keep its
             * spelling for the value to map.
             */
            private MotherDeviceBean motherDeivceInfo;
            /**
             * onlineFlag, alarmFlag, subscribe and useFlag are primitives, so each reads false
             * when its key is absent.
             */
            private boolean onlineFlag;
            private List<DataBean.ListBean.BitStateModelListBean> bitStateModelList;
            /**
             * countdown reads 0 when absent, the same as a real zero.
             */
            private int countdown;
            private List<DataBean.ListBean.CustomSensorListBean> customSensorList;
            private boolean alarmFlag;
            private boolean subscribe;
            private String address;
            private int experienceStatus;
            /**
             * Coordinates default to 0.0 when absent, which cannot be told apart from a real
             * position at 0.
             */
            private double latitude;
            private double longitude;
            private boolean useFlag;

            /**
             * This type is distinct from ColdStorageOverViewResponse's BitStateModelListBean
             * despite identical fields, so a list of one cannot be assigned to the other.
             */
            public static class BitStateModelListBean implements Serializable {
                private String vocationalDetailCode;
                private boolean state;
                private String vocationalCodeDesc;

                public String getVocationalDetailCode() {
                    return vocationalDetailCode;
                }

                public boolean isState() {
                    return state;
                }

                public String getVocationalCodeDesc() {
                    return vocationalCodeDesc;
                }
            }

            /**
             * value, unitCode and both pic fields are strings as received; state is an int that
             * reads 0 when absent.
             */
            public static class CustomSensorListBean implements Serializable {
                private String alarmPic;
                private String unitPic;
                private int state;
                private String unitCode;
                private String value;
                private String vocationalDetailCode;

                public String getAlarmPic() {
                    return alarmPic;
                }

                public String getUnitPic() {
                    return unitPic;
                }

                public int getState() {
                    return state;
                }

                public String getUnitCode() {
                    return unitCode;
                }

                public String getValue() {
                    return value;
                }

                public String getVocationalDetailCode() {
                    return vocationalDetailCode;
                }
            }

            public long getId() {
                return id;
            }

            public String getStorageName() {
                return storageName;
            }

            public long getStorageId() {
                return storageId;
            }

            public String getDeviceGuid() {
                return deviceGuid;
            }

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public Integer getEnergyModel() {
                return energyModel;
            }

            public String getGmtRealTimeData() {
                return gmtRealTimeData;
            }

            public int getTypeId() {
                return typeId;
            }

            public Integer getEcoStatus() {
                return ecoStatus;
            }

            public int getTypeClassification() {
                return typeClassification;
            }

            public MotherDeviceBean getMotherDeivceInfo() {
                return motherDeivceInfo;
            }

            public boolean isOnlineFlag() {
                return onlineFlag;
            }

            public List<DataBean.ListBean.BitStateModelListBean> getBitStateModelList() {
                return bitStateModelList;
            }

            public int getCountdown() {
                return countdown;
            }

            public List<DataBean.ListBean.CustomSensorListBean> getCustomSensorList() {
                return customSensorList;
            }

            public boolean isAlarmFlag() {
                return alarmFlag;
            }

            public boolean isSubscribe() {
                return subscribe;
            }

            public String getAddress() {
                return address;
            }

            public int getExperienceStatus() {
                return experienceStatus;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public boolean isUseFlag() {
                return useFlag;
            }
        }

        /**
         * Null rather than empty when the key is missing, so callers need a null check before
         * iterating.
         */
        public List<DataBean.ListBean> getList() {
            return list;
        }

        /**
         * False both when the server says so and when the key is missing.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }
    }

    public DataBean getData() {
        return data;
    }
}
