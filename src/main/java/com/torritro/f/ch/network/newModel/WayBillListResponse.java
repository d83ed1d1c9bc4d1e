/*
 * Holds one page of WayBillDTO entries under data plus a last-page flag, read through getList and
 * isIsLastPage.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class WayBillListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private boolean isLastPage;
        /**
         * Null unless set, so a missing list and an empty page differ.
         */
        private List<WayBillDTO> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<WayBillDTO> getList() {
            return list;
        }
    }

    public DataBean getData() {
        return data;
    }
}
