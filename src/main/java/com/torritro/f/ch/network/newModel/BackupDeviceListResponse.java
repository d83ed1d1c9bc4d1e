/*
 * Holds one page of DeviceBeanNew items plus isLastPage, which reads false when its key is
 * missing; a null list means no items were sent.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class BackupDeviceListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DeviceBeanNew> list;
        private boolean isLastPage;

        public List<DeviceBeanNew> getList() {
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
