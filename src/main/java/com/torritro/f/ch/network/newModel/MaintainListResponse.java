/*
 * One page of maintenance records: data holds a list of ListBean rows plus an isLastPage flag.
 * Each row bundles a record's user names, times, text fields and image list. Every time value is a
 * String and status is an int, so any filtering or ordering by them needs parsing in the caller.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class MaintainListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            /**
             * imgList may be null or empty; iterate it only after checking.
             */
            private List<String> imgList;
            private String reason;
            private String userName;
            private String reportTime;
            private String content;
            /**
             * id is a long while deviceId is an int, so the two aren't interchangeable and
             * deviceId cannot hold values past Integer.MAX_VALUE.
             */
            private long id;
            private String result;
            /**
             * status is a primitive int, so an absent status reads as 0 and cannot be told apart
             * from a real 0.
             */
            private int status;
            private String deviceGuid;
            private String deviceTypeName;
            private String remark;
            private String checkUserName;
            private int deviceId;
            /**
             * startTime, endTime and reportTime are Strings; ordering them as text matches time
             * order only if all share one fixed-width format.
             */
            private String endTime;
            private String standard;
            private String startTime;

            public List<String> getImgList() {
                return imgList;
            }

            public String getReason() {
                return reason;
            }

            public String getUserName() {
                return userName;
            }

            public String getReportTime() {
                return reportTime;
            }

            public String getContent() {
                return content;
            }

            public long getId() {
                return id;
            }

            public String getResult() {
                return result;
            }

            public int getStatus() {
                return status;
            }

            public String getDeviceGuid() {
                return deviceGuid;
            }

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public String getRemark() {
                return remark;
            }

            public String getCheckUserName() {
                return checkUserName;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getStandard() {
                return standard;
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
