/*
 * Reads a list of billing entries, each combining company and personal name fields, a tax number,
 * contact fields and a default flag, all read-only after parsing.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class BillListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private String companyName;
        /**
         * invoiceType and billId are primitive ints, so a missing key reads as 0 and cannot be
         * told apart from a real 0.
         */
        private int invoiceType;
        private int billId;
        private String personalName;
        private String taxNumber;
        /**
         * billDefaultStatus reads false when absent; nothing here keeps only one entry marked true
         * across the list.
         */
        private boolean billDefaultStatus;
        private String billMail;
        private String billName;
        private String billPhone;
        private String billUserName;

        public String getCompanyName() {
            return companyName;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public int getBillId() {
            return billId;
        }

        public String getPersonalName() {
            return personalName;
        }

        public String getTaxNumber() {
            return taxNumber;
        }

        public boolean isBillDefaultStatus() {
            return billDefaultStatus;
        }

        public String getBillMail() {
            return billMail;
        }

        public String getBillName() {
            return billName;
        }

        public String getBillPhone() {
            return billPhone;
        }

        public String getBillUserName() {
            return billUserName;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
