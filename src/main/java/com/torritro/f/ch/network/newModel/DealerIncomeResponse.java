/*
 * Reads dealer figures at three levels: totals in DataDTO, per-area groups in AreaDeviceListDTO
 * and their sub-areas in AreaListDTO. Each level repeats expired, unexpired and income figures
 * with an area name. Nothing here sums the levels or checks them against each other.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DealerIncomeResponse implements Serializable {
    private DataDTO data;

    public static class DataDTO implements Serializable {
        private List<DataDTO.AreaDeviceListDTO> areaDeviceList;
        /**
         * Every count and amount is boxed, so a missing key stays null, and unboxing without a
         * check throws NullPointerException.
         */
        private Integer deviceCount;
        private Integer expiredDeviceNum;
        private Integer newDeviceCount;
        private Integer offlineDeviceNum;
        private Integer onlineDeviceNum;
        private String salesMan;
        /**
         * Amounts are Double, which is binary floating point, so sums may show rounding such as
         * 0.1 + 0.2 giving 0.30000000000000004; format them before display.
         */
        private Double todayIncomeAmount;
        private Double totalIncomeAmount;
        /**
         * unExpiredDeviceNum and expiredDeviceNum are separate values, and nothing here makes them
         * add up to deviceCount.
         */
        private Integer unExpiredDeviceNum;

        public static class AreaDeviceListDTO implements Serializable {
            /**
             * Null when absent; each group's sub-areas are a separate list, not merged into the
             * top level.
             */
            private List<DataDTO.AreaDeviceListDTO.AreaListDTO> areaList;
            private Integer expiredDeviceNum;
            private Double totalIncomeAmount;
            private Integer unExpiredDeviceNum;
            private String areaName;

            /**
             * Holds the same four figures as its parent group but no further list, so the nesting
             * stops here.
             */
            public static class AreaListDTO implements Serializable {
                private Integer expiredDeviceNum;
                private Double totalIncomeAmount;
                private Integer unExpiredDeviceNum;
                private String areaName;

                public Integer getExpiredDeviceNum() {
                    return expiredDeviceNum;
                }

                public Double getTotalIncomeAmount() {
                    return totalIncomeAmount;
                }

                public Integer getUnExpiredDeviceNum() {
                    return unExpiredDeviceNum;
                }

                public String getAreaName() {
                    return areaName;
                }
            }

            public List<DataDTO.AreaDeviceListDTO.AreaListDTO> getAreaList() {
                return areaList;
            }

            public Integer getExpiredDeviceNum() {
                return expiredDeviceNum;
            }

            public Double getTotalIncomeAmount() {
                return totalIncomeAmount;
            }

            public Integer getUnExpiredDeviceNum() {
                return unExpiredDeviceNum;
            }

            public String getAreaName() {
                return areaName;
            }
        }

        /**
         * Returns the parsed list itself, not a copy, so changes to it show in the bean.
         */
        public List<DataDTO.AreaDeviceListDTO> getAreaDeviceList() {
            return areaDeviceList;
        }

        public Integer getDeviceCount() {
            return deviceCount;
        }

        public Integer getExpiredDeviceNum() {
            return expiredDeviceNum;
        }

        public Integer getNewDeviceCount() {
            return newDeviceCount;
        }

        public Integer getOfflineDeviceNum() {
            return offlineDeviceNum;
        }

        public Integer getOnlineDeviceNum() {
            return onlineDeviceNum;
        }

        public String getSalesMan() {
            return salesMan;
        }

        public Double getTodayIncomeAmount() {
            return todayIncomeAmount;
        }

        public Double getTotalIncomeAmount() {
            return totalIncomeAmount;
        }

        public Integer getUnExpiredDeviceNum() {
            return unExpiredDeviceNum;
        }
    }

    public DataDTO getData() {
        return data;
    }
}
