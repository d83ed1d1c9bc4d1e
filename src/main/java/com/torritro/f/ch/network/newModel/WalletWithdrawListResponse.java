/*
 * Wraps one page of withdrawal records: a list plus a last-page flag under data. Each entry
 * carries an apply time and withdrawal info as text, an audit status, a pay status and an amount.
 * There are getters only.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class WalletWithdrawListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            private String applyTime;
            /**
             * An int, so an unset audit status reads as 0 and looks the same as a real 0.
             */
            private int auditingStatus;
            /**
             * An Integer, unlike auditingStatus, so an absent value stays null; unboxing it to int
             * would then throw a NullPointerException.
             */
            private Integer payStatus;
            /**
             * A double, so it has the same floating-point rounding as the income amounts.
             */
            private double withdrawAmount;
            private String withdrawInfo;

            public String getApplyTime() {
                return applyTime;
            }

            public int getAuditingStatus() {
                return auditingStatus;
            }

            public Integer getPayStatus() {
                return payStatus;
            }

            public double getWithdrawAmount() {
                return withdrawAmount;
            }

            public String getWithdrawInfo() {
                return withdrawInfo;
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
