/*
 * Carries one page of device readings. The outer response wraps DataBeanX, which holds the records
 * plus startRowKey, endRowKey, a hasNext flag and a report interval. Each record (DataBean) has a
 * monitor time, address, remark, row key, an online/offline mode and a list of per-probe
 * ParamDataModelListBean values with limits, unit, and fault and over-limit flags.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceDataListResponse implements Serializable {
    private DataBeanX data;

    public static class DataBeanX implements Serializable {
        private List<DataBeanX.DataBean> data;
        /**
         * Row keys are opaque strings here; nothing in this class parses or compares them.
         */
        private String endRowKey;
        private String startRowKey;
        private String reportInterval;
        /**
         * Primitive boolean, so a response that omits it reads as false, the same as an explicit
         * false.
         */
        private boolean hasNext;

        public static class DataBean implements Serializable {
            private List<DataBeanX.DataBean.ParamDataModelListBean> paramDataModelList;
            /**
             * A plain int, so an absent mode reads as 0 and cannot be told apart from a sent 0.
             */
            private int onOfflineMode;
            private String monitorTime;
            private String remark;
            private String rowKey;
            private String address;

            public static class ParamDataModelListBean implements Serializable {
                private String lowerLimit;
                private String upperLimit;
                private String paramValue;
                private String unitCode;
                /**
                 * fault and overLimitsStatus are separate primitive flags, both false by default,
                 * so a reading can carry either, both or neither.
                 */
                private boolean fault;
                private boolean overLimitsStatus;
                private String probeName;

                public String getLowerLimit() {
                    return lowerLimit;
                }

                public String getUpperLimit() {
                    return upperLimit;
                }

                public String getParamValue() {
                    return paramValue;
                }

                public String getUnitCode() {
                    return unitCode;
                }

                public boolean isFault() {
                    return fault;
                }

                public boolean isOverLimitsStatus() {
                    return overLimitsStatus;
                }

                public String getProbeName() {
                    return probeName;
                }
            }

            public List<DataBeanX.DataBean.ParamDataModelListBean> getParamDataModelList() {
                return paramDataModelList;
            }

            public int getOnOfflineMode() {
                return onOfflineMode;
            }

            public String getMonitorTime() {
                return monitorTime;
            }

            public String getRemark() {
                return remark;
            }

            /**
             * remark is the only field in the record with a setter, so it is the one value callers
             * can replace after the record is built.
             */
            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRowKey() {
                return rowKey;
            }

            public String getAddress() {
                return address;
            }
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public String getEndRowKey() {
            return endRowKey;
        }

        public String getStartRowKey() {
            return startRowKey;
        }

        public String getReportInterval() {
            return reportInterval;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    public DataBeanX getData() {
        return data;
    }
}
