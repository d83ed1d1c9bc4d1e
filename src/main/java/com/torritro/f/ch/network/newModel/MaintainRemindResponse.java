/*
 * One page of reminders under data: a list of ListBean items and an isLastPage flag. Each item has
 * a String id, unlike the numeric ids in the other list responses, plus content, a creation time
 * String and a handled flag.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class MaintainRemindResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private List<DataBean.ListBean> list;
        private boolean isLastPage;

        public static class ListBean implements Serializable {
            /**
             * isHandled is a primitive boolean read through isIsHandled(); an absent value reads
             * as false.
             */
            private boolean isHandled;
            private String content;
            private String createTime;
            private String id;

            public boolean isIsHandled() {
                return isHandled;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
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
