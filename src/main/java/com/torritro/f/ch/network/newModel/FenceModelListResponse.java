/*
 * One page of fence entries. data holds a list of ListBean items, each pairing a name with a long
 * id, plus the isLastPage flag that isIsLastPage() returns. An absent flag reads as false, so a
 * loop that stops only on true keeps going; data and list may also be null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class FenceModelListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            private String electricFenceName;
            private long id;

            public String getElectricFenceName() {
                return electricFenceName;
            }

            public long getId() {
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
