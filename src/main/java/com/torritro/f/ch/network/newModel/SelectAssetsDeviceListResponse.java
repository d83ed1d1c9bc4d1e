/*
 * Holds one page of devices with an isLastPage flag; each device has an id, deviceGuid, deviceName
 * and a nullable combId. The select field is the only writable one and is tied to no other field,
 * so callers can flip it on received entries; it starts false unless the payload sets it.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class SelectAssetsDeviceListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            private int deviceId;
            private boolean select;
            private String deviceGuid;
            private String deviceName;
            /**
             * Boxed Integer, so it is null when the device has no combId, while deviceId is a
             * primitive that reads as 0.
             */
            private Integer combId;

            public int getDeviceId() {
                return deviceId;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getDeviceGuid() {
                return deviceGuid;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public Integer getCombId() {
                return combId;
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
