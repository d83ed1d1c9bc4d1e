/*
 * Reads a list of devices, each with its own list of named files given by URL; both lists are null
 * rather than empty when their key is missing.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class BleDeviceListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private String deviceName;
        private List<DataBean.FileListBean> fileList;

        public static class FileListBean implements Serializable {
            private String fileName;
            /**
             * fileUrl is kept as text exactly as received; nothing here checks or resolves it.
             */
            private String fileUrl;

            public String getFileName() {
                return fileName;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }

        public String getDeviceName() {
            return deviceName;
        }

        public List<DataBean.FileListBean> getFileList() {
            return fileList;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
