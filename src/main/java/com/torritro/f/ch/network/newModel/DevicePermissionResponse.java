/*
 * Lists permissions, each a code string with separate int statuses for setting and viewing.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DevicePermissionResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * Both statuses are plain ints whose values are not defined here; an absent status reads
         * as 0.
         */
        private int setStatus;
        private String permissionCode;
        private int viewStatus;

        public int getSetStatus() {
            return setStatus;
        }

        public String getPermissionCode() {
            return permissionCode;
        }

        public int getViewStatus() {
            return viewStatus;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
