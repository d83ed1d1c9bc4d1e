/*
 * Wraps one page of wallet income records. data holds the entries and a flag marking the last
 * page. Each entry carries an int income type, device and user names, an amount and a record time
 * as text. There are getters only and no setters.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class WalletIncomeListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        /**
         * Read through isIsLastPage; an unset flag reads as false.
         */
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            private int incomeType;
            private String deviceName;
            /**
             * A double, so amounts carry binary floating-point rounding; for example, 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double incomeAmount;
            private String recordTime;
            private String userName;

            public int getIncomeType() {
                return incomeType;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public double getIncomeAmount() {
                return incomeAmount;
            }

            public String getRecordTime() {
                return recordTime;
            }

            public String getUserName() {
                return userName;
            }
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }
    }

    public DataBean getData() {
        return data;
    }
}
