/*
 * Holds one page of report entries and an isLastPage flag; each entry is a flat set of strings
 * read through getters, with no setters.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class BackupReportListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            /**
             * id is a string here, and every time value stays unparsed text, so comparing or
             * sorting by time needs parsing by the caller.
             */
            private String id;
            /**
             * receivers is one string rather than a list, and any splitting is up to the caller.
             */
            private String receivers;
            private String endTime;
            private String reportUrl;
            private String sendTime;
            private String startTime;

            public String getId() {
                return id;
            }

            public String getReceivers() {
                return receivers;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getReportUrl() {
                return reportUrl;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getStartTime() {
                return startTime;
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
