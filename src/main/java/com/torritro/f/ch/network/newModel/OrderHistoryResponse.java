/*
 * One page of orders under data: a list of ListBean rows and a hasNextPage flag. Unlike the
 * isLastPage flag in the other list responses, this one is true while more pages remain, so a loop
 * continues on true rather than stopping on it.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class OrderHistoryResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        private boolean hasNextPage;

        public static class ListBean implements Serializable {
            private boolean applyFlag;
            private int payStatus;
            private String orderCode;
            /**
             * payFee is a float, which holds most decimal amounts only approximately: 0.1f is
             * stored as about 0.100000001. Summing many such fees drifts, so round totals before
             * display.
             */
            private float payFee;
            private long ecoBillId;
            private String gmtCreate;
            private long orderId;
            /**
             * invoiceStatus and applyFlag are primitive booleans that read false when absent.
             */
            private boolean invoiceStatus;

            public boolean isApplyFlag() {
                return applyFlag;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public float getPayFee() {
                return payFee;
            }

            public long getEcoBillId() {
                return ecoBillId;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public long getOrderId() {
                return orderId;
            }

            public boolean isInvoiceStatus() {
                return invoiceStatus;
            }
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }
    }

    public DataBean getData() {
        return data;
    }
}
