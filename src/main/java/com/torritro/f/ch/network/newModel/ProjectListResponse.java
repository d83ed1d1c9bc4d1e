/*
 * Holds one page of projects, each with an id, projectName, a deviceCount and a gmtCreate time,
 * plus an isLastPage flag. All fields are read-only.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class ProjectListResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        /**
         * The getter is named isIsLastPage to match the field; a missing flag reads as false.
         */
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            private int id;
            private String projectName;
            /**
             * A string rather than a number, so callers must parse it before doing arithmetic.
             */
            private String deviceCount;
            private String gmtCreate;

            public int getId() {
                return id;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getDeviceCount() {
                return deviceCount;
            }

            public String getGmtCreate() {
                return gmtCreate;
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
