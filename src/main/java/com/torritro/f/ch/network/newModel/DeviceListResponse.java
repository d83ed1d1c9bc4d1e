/*
 * Carries one page of devices. DataBeanX holds the page's ListBean entries and an isLastPage flag;
 * each ListBean describes a device by id, name, GUID and type, with state flags, optional network,
 * power, signal and monitor values, and a list of DataBean groups whose DataDetailListBean items
 * give a value, unit, state code and two picture strings.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceListResponse implements Serializable {
    private DataBeanX data;

    /**
     * Nested types implement Serializable too, since serializing the outer object walks the whole
     * tree and a non-serializable member would throw NotSerializableException.
     */
    public static class DataBeanX implements Serializable {
        private List<DataBeanX.ListBean> list;
        /**
         * Primitive boolean, so a response that omits it reads as false, that is, as not the last
         * page.
         */
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            /**
             * The id is a long while other beans in this package carry ids as int, so passing it
             * where an int is expected needs a narrowing cast that loses values above
             * Integer.MAX_VALUE.
             */
            private long id;
            private List<DataBeanX.ListBean.DataBean> data;
            private String deviceName;
            private String deviceGuid;
            private String deviceTypeName;
            /**
             * Kept as the raw string; no parsing or time handling happens in this class.
             */
            private String gmtRealTimeData;
            /**
             * nodeType, typeId and plcManufacture are primitive ints, so absent values read as 0.
             */
            private int nodeType;
            private int typeId;
            /**
             * netType, devicePower, monitorState and signalStrength are boxed, so they stay null
             * when absent; unboxing one into an int or boolean then throws NullPointerException.
             */
            private Integer netType;
            private Integer devicePower;
            private Boolean monitorState;
            private int plcManufacture;
            private Integer signalStrength;
            /**
             * The flags below are primitives that default to false, so an omitted flag is
             * indistinguishable from a sent false.
             */
            private boolean deprecated;
            private boolean onlineFlag;
            private String deviceImg;
            private boolean focusFlag;
            private boolean stopUse;
            private boolean useFlag;

            public static class DataBean implements Serializable {
                private List<DataBeanX.ListBean.DataBean.DataDetailListBean> dataDetailList;

                public static class DataDetailListBean implements Serializable {
                    private String value;
                    private String unitCode;
                    /**
                     * state is a plain int code with no meaning defined here; 0 is also what an
                     * absent state reads as.
                     */
                    private int state;
                    private String alarmPic;
                    private String unitPic;

                    public String getValue() {
                        return value;
                    }

                    public String getUnitCode() {
                        return unitCode;
                    }

                    public int getState() {
                        return state;
                    }

                    public String getAlarmPic() {
                        return alarmPic;
                    }

                    public String getUnitPic() {
                        return unitPic;
                    }
                }

                public List<DataBeanX.ListBean.DataBean.DataDetailListBean> getDataDetailList() {
                    return dataDetailList;
                }
            }

            public long getId() {
                return id;
            }

            public List<DataBeanX.ListBean.DataBean> getData() {
                return data;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceGuid() {
                return deviceGuid;
            }

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public String getGmtRealTimeData() {
                return gmtRealTimeData;
            }

            public int getNodeType() {
                return nodeType;
            }

            public int getTypeId() {
                return typeId;
            }

            public Integer getNetType() {
                return netType;
            }

            public Integer getDevicePower() {
                return devicePower;
            }

            public Boolean getMonitorState() {
                return monitorState;
            }

            public int getPlcManufacture() {
                return plcManufacture;
            }

            public Integer getSignalStrength() {
                return signalStrength;
            }

            public boolean isDeprecated() {
                return deprecated;
            }

            public boolean isOnlineFlag() {
                return onlineFlag;
            }

            public String getDeviceImg() {
                return deviceImg;
            }

            public boolean isFocusFlag() {
                return focusFlag;
            }

            public boolean isStopUse() {
                return stopUse;
            }

            public boolean isUseFlag() {
                return useFlag;
            }
        }

        public List<DataBeanX.ListBean> getList() {
            return list;
        }

        /**
         * Returns the isLastPage field; a boolean getter built by prefixing is to that field name
         * yields this doubled name.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }
    }

    public DataBeanX getData() {
        return data;
    }
}
