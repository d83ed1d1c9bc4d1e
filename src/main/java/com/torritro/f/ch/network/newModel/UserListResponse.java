/*
 * Holds one page of users, each with id, userName, phone and email, plus an isLastPage flag read
 * through isIsLastPage. All fields are read-only; a missing id reads as 0 and missing strings are
 * null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class UserListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            private String phone;
            private String userName;
            private String email;
            private int id;

            public String getPhone() {
                return phone;
            }

            public String getUserName() {
                return userName;
            }

            public String getEmail() {
                return email;
            }

            public int getId() {
                return id;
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
