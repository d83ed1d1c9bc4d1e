/*
 * Holds a code, message, error and a text time value plus a single DataBeanX, which carries paging
 * values and the list of DataBean log entries, so the entries sit two levels down at
 * getData().getData(). Each class only stores and returns values, so paging fields such as
 * hasNext, pageIndex and the row keys are never computed or checked against the list here.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class AssetsLogListResponse {

    private int code;
    /**
     * data is null until setData is called, so getData().getData() throws NullPointerException on
     * a response that never received a DataBeanX.
     */
    private DataBeanX data;
    private Object error;
    private String message;
    /**
     * Unlike the time fields of the other responses, this one is typed String, so only text can be
     * stored in it.
     */
    private String time;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Static nested class, so a DataBeanX can be built and filled without a response instance.
     */
    public static class DataBeanX {

        private String endRowKey;
        /**
         * hasNext and reserved default to false, and pageIndex, pageMode and pageSize default to
         * 0, when never set.
         */
        private boolean hasNext;
        private int pageIndex;
        private int pageMode;
        /**
         * pageSize is a separate stored int, not derived from the list: a pageSize of 20 can sit
         * beside a data list of any length, including an empty or null one.
         */
        private int pageSize;
        private boolean reserved;
        private String startRowKey;
        private List<DataBean> data;

        public String getEndRowKey() {
            return endRowKey;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageMode() {
            return pageMode;
        }

        public int getPageSize() {
            return pageSize;
        }

        public boolean isReserved() {
            return reserved;
        }

        public String getStartRowKey() {
            return startRowKey;
        }

        /**
         * Returns the same list reference passed to setData, with no copy, so changes made through
         * it show up in this object.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setEndRowKey(String endRowKey) {
            this.endRowKey = endRowKey;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageMode(int pageMode) {
            this.pageMode = pageMode;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setReserved(boolean reserved) {
            this.reserved = reserved;
        }

        public void setStartRowKey(String startRowKey) {
            this.startRowKey = startRowKey;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Each DataBean is one log record with int ids and type codes and text fields for account
         * name, ip, operation message, time and type name.
         */
        public static class DataBean {

            private int accountId;
            private String accountName;
            private int combId;
            private int combType;
            private int id;
            private String ip;
            private String operateMessage;
            private String operateTime;
            /**
             * operateType and operateTypeName are set separately, so nothing ensures the name
             * matches the numeric type.
             */
            private int operateType;
            private String operateTypeName;
            /**
             * rowKey is plain text on each entry; nothing here relates it to the startRowKey or
             * endRowKey values on the enclosing DataBeanX.
             */
            private String rowKey;

            public int getAccountId() {
                return accountId;
            }

            public String getAccountName() {
                return accountName;
            }

            public int getCombId() {
                return combId;
            }

            public int getCombType() {
                return combType;
            }

            public int getId() {
                return id;
            }

            public String getIp() {
                return ip;
            }

            public String getOperateMessage() {
                return operateMessage;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public int getOperateType() {
                return operateType;
            }

            public String getOperateTypeName() {
                return operateTypeName;
            }

            public String getRowKey() {
                return rowKey;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public void setCombId(int combId) {
                this.combId = combId;
            }

            public void setCombType(int combType) {
                this.combType = combType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setOperateMessage(String operateMessage) {
                this.operateMessage = operateMessage;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public void setOperateType(int operateType) {
                this.operateType = operateType;
            }

            public void setOperateTypeName(String operateTypeName) {
                this.operateTypeName = operateTypeName;
            }

            public void setRowKey(String rowKey) {
                this.rowKey = rowKey;
            }
        }
    }
}
