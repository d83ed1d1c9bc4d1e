/*
 * Holds a list of per-device entries and an int count under result. Each entry carries an int id,
 * a name, a guid, a device type name, and two expiry times as text. It also has count and limit
 * pairs for callpush and smspush. Every level has getters and setters, so the object can be built
 * in code as well as read.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;

public class DeviceTipsListResponse implements Serializable {
    private ResultBean result;

    public static class ResultBean implements Serializable {
        /**
         * Null until set, which differs from an empty list.
         */
        private List<ResultBean.ListBean> list;
        /**
         * Separate from list.size(), and nothing here keeps the two equal; it reads as 0 when
         * unset.
         */
        private int count;

        public static class ListBean implements Serializable {
            /**
             * An int id, unlike the long ids of the waybill models.
             */
            private int id;
            /**
             * callpushcount and callpushlimit are plain ints with no check that the count stays at
             * or below the limit; for example, count 5 with limit 3 is stored as is.
             */
            private int callpushcount;
            private int callpushlimit;
            private String deviceTypeName;
            private String guid;
            /**
             * The expiry times are kept as text; nothing here parses or compares them.
             */
            private String iccidExpiredTime;
            private String name;
            private String serviceExpiredTime;
            /**
             * smspushcount and smspushlimit follow the same pattern as the callpush pair and are
             * not checked against each other.
             */
            private int smspushcount;
            private int smspushlimit;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCallpushcount() {
                return callpushcount;
            }

            public void setCallpushcount(int callpushcount) {
                this.callpushcount = callpushcount;
            }

            public int getCallpushlimit() {
                return callpushlimit;
            }

            public void setCallpushlimit(int callpushlimit) {
                this.callpushlimit = callpushlimit;
            }

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public void setDeviceTypeName(String deviceTypeName) {
                this.deviceTypeName = deviceTypeName;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public String getIccidExpiredTime() {
                return iccidExpiredTime;
            }

            public void setIccidExpiredTime(String iccidExpiredTime) {
                this.iccidExpiredTime = iccidExpiredTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getServiceExpiredTime() {
                return serviceExpiredTime;
            }

            public void setServiceExpiredTime(String serviceExpiredTime) {
                this.serviceExpiredTime = serviceExpiredTime;
            }

            public int getSmspushcount() {
                return smspushcount;
            }

            public void setSmspushcount(int smspushcount) {
                this.smspushcount = smspushcount;
            }

            public int getSmspushlimit() {
                return smspushlimit;
            }

            public void setSmspushlimit(int smspushlimit) {
                this.smspushlimit = smspushlimit;
            }
        }

        public List<ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<ResultBean.ListBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }
}
