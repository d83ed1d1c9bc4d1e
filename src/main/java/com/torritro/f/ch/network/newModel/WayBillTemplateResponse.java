/*
 * Holds one page of templates under data: a list of entries plus a last-page flag. Each entry has
 * a long id, a model name, delivery and receiver company names, and an alarm contact, email and
 * phone, all as text. There are getters only, so the values cannot be changed through this class.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class WayBillTemplateResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            /**
             * The contact fields are plain strings; nothing here checks the format of the email or
             * the phone number.
             */
            private String alarmContact;
            private String alarmEmail;
            private String alarmPhone;
            private String deliveryCompany;
            /**
             * A long id that reads as 0 when the value is absent.
             */
            private long id;
            private String modelName;
            private String receiverCompany;

            public String getAlarmContact() {
                return alarmContact;
            }

            public String getAlarmEmail() {
                return alarmEmail;
            }

            public String getAlarmPhone() {
                return alarmPhone;
            }

            public String getDeliveryCompany() {
                return deliveryCompany;
            }

            public long getId() {
                return id;
            }

            public String getModelName() {
                return modelName;
            }

            public String getReceiverCompany() {
                return receiverCompany;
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
