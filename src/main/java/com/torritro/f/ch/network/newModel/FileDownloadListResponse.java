/*
 * One page of download entries: data carries a list of ListBean rows plus an isLastPage flag. Each
 * row holds a long id, several Strings (device name, title, type name, creation time and path) and
 * a fileCreated flag.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class FileDownloadListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            private long id;
            private String deviceName;
            /**
             * gmtCreate is a String, so sorting rows by it compares text, not time.
             */
            private String gmtCreate;
            private String path;
            private String title;
            private String typeName;
            /**
             * fileCreated is a primitive boolean, so absent input reads as false; nothing in the
             * class ties it to whether path is set.
             */
            private boolean fileCreated;

            public long getId() {
                return id;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public String getPath() {
                return path;
            }

            public String getTitle() {
                return title;
            }

            public String getTypeName() {
                return typeName;
            }

            public boolean isFileCreated() {
                return fileCreated;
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
