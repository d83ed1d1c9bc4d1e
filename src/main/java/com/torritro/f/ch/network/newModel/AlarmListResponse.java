/*
 * Holds a paged list reply: a code, message, time and untyped error wrapped around a DataBean of
 * paging counters and flags plus a list of ListBean records. Each ListBean record carries one
 * alarm's ids, names, texts, states and times. The outer class and both nested classes implement
 * Serializable, so a filled response can be written and read back as one object graph. That works
 * only if every object it reaches, including the lists and any value in the Object-typed fields,
 * is serializable as well. As in the other models, setters only assign and getters only return.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes that value, and an instance serialized before the change then fails
 * to read back with InvalidClassException.
 */
public class AlarmListResponse implements Serializable{

    private int code;
    private DataBean data;
    /**
     * Serialized along with the rest of the response, so if it holds an object that is not
     * Serializable, writing the response throws NotSerializableException.
     */
    private Object error;
    private String message;
    private String time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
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
     * Paging wrapper. Static nested and Serializable on its own, so it can be passed or stored
     * without its outer response.
     */
    public static class DataBean implements Serializable {

        /**
         * All paging numbers are stored independently. Setting pageNum to 2 and pageSize to 10
         * does not move startRow, endRow, prePage or nextPage, and does not flip hasNextPage or
         * the first and last page flags. Consistency depends entirely on whoever fills the object.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The field name already starts with is, so the accessors become isIsFirstPage and
         * setIsFirstPage, and JavaBeans introspection reports the property as isFirstPage;
         * renaming either accessor changes that derived name.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        /**
         * Nothing here keeps size equal to list.size() or total equal to the sum over pages; all
         * three are read as stored.
         */
        private int size;
        private int startRow;
        private int total;
        /**
         * Must be a serializable List implementation, such as ArrayList, for the enclosing object
         * to serialize; it defaults to null and is shared by reference with whoever set it.
         */
        private List<ListBean> list;
        /**
         * Elements are boxed Integers, so a null element throws NullPointerException when unboxed
         * into an int.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One alarm row. Static nested and Serializable; the showMore and selected flags sit
         * beside the row data but are set only through their setters.
         */
        public static class ListBean implements Serializable {

            private int alarmGrade;
            /**
             * alarmLevel, alarmState, handleAccountId, handleTime, infoTemplateId and subType are
             * untyped. Each needs a runtime type check before casting, and each must hold a
             * serializable value or null when the response is serialized.
             */
            private Object alarmLevel;
            private String alarmMessage;
            private String alarmName;
            private int alarmRuleId;
            private Object alarmState;
            /**
             * Kept as text; ordering alarms by time needs the caller to parse it.
             */
            private String alarmTime;
            /**
             * coldId and deviceId are long while id and alarmRuleId are int; casting one of the
             * longs to int keeps only its low 32 bits.
             */
            private long coldId;
            private int coldType;
            private long deviceId;
            private String deviceName;
            private String faultCode;
            private Object handleAccountId;
            private String handleContent;
            /**
             * handleState is an int defaulting to 0, while the related handleTime is untyped and
             * defaults to null.
             */
            private int handleState;
            private Object handleTime;
            private int id;
            private Object infoTemplateId;
            private int pushMode;
            private String rowKey;
            /**
             * Starts false and changes only through setShowMore; nothing in the class toggles it.
             */
            private boolean showMore;
            private int type;
            private String userName;
            private Object subType;
            /**
             * Starts false; like the other flags, selecting one row does not clear any other row's
             * flag.
             */
            private boolean selected;

            public int getAlarmGrade() {
                return alarmGrade;
            }

            public Object getAlarmLevel() {
                return alarmLevel;
            }

            public String getAlarmMessage() {
                return alarmMessage;
            }

            public String getAlarmName() {
                return alarmName;
            }

            public int getAlarmRuleId() {
                return alarmRuleId;
            }

            public Object getAlarmState() {
                return alarmState;
            }

            public String getAlarmTime() {
                return alarmTime;
            }

            public long getColdId() {
                return coldId;
            }

            public int getColdType() {
                return coldType;
            }

            public long getDeviceId() {
                return deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getFaultCode() {
                return faultCode;
            }

            public Object getHandleAccountId() {
                return handleAccountId;
            }

            public String getHandleContent() {
                return handleContent;
            }

            public int getHandleState() {
                return handleState;
            }

            public Object getHandleTime() {
                return handleTime;
            }

            public int getId() {
                return id;
            }

            public Object getInfoTemplateId() {
                return infoTemplateId;
            }

            public int getPushMode() {
                return pushMode;
            }

            public String getRowKey() {
                return rowKey;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public int getType() {
                return type;
            }

            public String getUserName() {
                return userName;
            }

            public void setAlarmGrade(int alarmGrade) {
                this.alarmGrade = alarmGrade;
            }

            public void setAlarmLevel(Object alarmLevel) {
                this.alarmLevel = alarmLevel;
            }

            public void setAlarmMessage(String alarmMessage) {
                this.alarmMessage = alarmMessage;
            }

            public void setAlarmName(String alarmName) {
                this.alarmName = alarmName;
            }

            public void setAlarmRuleId(int alarmRuleId) {
                this.alarmRuleId = alarmRuleId;
            }

            public void setAlarmState(Object alarmState) {
                this.alarmState = alarmState;
            }

            public void setAlarmTime(String alarmTime) {
                this.alarmTime = alarmTime;
            }

            public void setColdId(long coldId) {
                this.coldId = coldId;
            }

            public void setColdType(int coldType) {
                this.coldType = coldType;
            }

            public void setDeviceId(long deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setFaultCode(String faultCode) {
                this.faultCode = faultCode;
            }

            public void setHandleAccountId(Object handleAccountId) {
                this.handleAccountId = handleAccountId;
            }

            public void setHandleContent(String handleContent) {
                this.handleContent = handleContent;
            }

            public void setHandleState(int handleState) {
                this.handleState = handleState;
            }

            public void setHandleTime(Object handleTime) {
                this.handleTime = handleTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInfoTemplateId(Object infoTemplateId) {
                this.infoTemplateId = infoTemplateId;
            }

            public void setPushMode(int pushMode) {
                this.pushMode = pushMode;
            }

            public void setRowKey(String rowKey) {
                this.rowKey = rowKey;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Accessors for subType and selected follow the same assign-and-return pattern as the
             * rest.
             */
            public Object getSubType() {
                return subType;
            }

            public void setSubType(Object subType) {
                this.subType = subType;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
