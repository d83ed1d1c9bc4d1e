/*
 * Holds one page of messages inside a DataBeanX wrapper that also carries pageIndex, pageSize,
 * startRowKey, endRowKey and hasNext. Each message has content, int msgType and state codes,
 * msgTime and timeStamp strings, and two writable fields, showMore and msgTypeStr. Everything else
 * is read-only.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class SystemMsgListResponse implements Serializable {
    private DataBeanX data;

    public static class DataBeanX implements Serializable {
        private List<DataBeanX.DataBean> data;
        private String endRowKey;
        private int pageIndex;
        private int pageSize;
        private String startRowKey;
        /**
         * Primitive boolean, so a payload without it reads as false.
         */
        private boolean hasNext;

        public static class DataBean implements Serializable {
            private String msgContent;
            private int msgType;
            private int state;
            /**
             * Tied to no other field; setShowMore lets callers flip it on a received message, and
             * it starts false unless the payload sets it.
             */
            private boolean showMore;
            private String msgTime;
            /**
             * Has a setter, so callers can replace the text after deserialization; nothing here
             * keeps it in step with msgType.
             */
            private String msgTypeStr;
            private String timeStamp;

            public String getMsgContent() {
                return msgContent;
            }

            public int getMsgType() {
                return msgType;
            }

            public int getState() {
                return state;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public String getMsgTypeStr() {
                return msgTypeStr;
            }

            public void setMsgTypeStr(String msgTypeStr) {
                this.msgTypeStr = msgTypeStr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public String getEndRowKey() {
            return endRowKey;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getStartRowKey() {
            return startRowKey;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    public DataBeanX getData() {
        return data;
    }
}
