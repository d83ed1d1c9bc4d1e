/*
 * Holds one page of WayBillDeviceDTO entries under data, with a flag marking the last page.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class WayBillDeviceListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        /**
         * Read through isIsLastPage; it reads as false when unset.
         */
        private boolean isLastPage;
        private List<WayBillDeviceDTO> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        /**
         * Returns null unless the list was set, which differs from an empty page.
         */
        public List<WayBillDeviceDTO> getList() {
            return list;
        }
    }

    public DataBean getData() {
        return data;
    }
}
