/*
 * Holds a paged list of entries as plain mutable beans with no behaviour: the outer object carries
 * a status code, message, time and an error value. Its DataBean carries paging numbers plus the
 * page's list of ListBean entries, and each ListBean carries its own fields, a DeviceBeanNew list
 * and a ReceiverListBean list. Getters hand back the stored references and setters replace them,
 * so nothing is copied, validated or kept consistent between fields.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so a new instance has code 0 and null data, error, message and time
 * until the setters run; BaseApiResponse starts its code at -1 instead, so 0 here does not show
 * that a code was ever set.
 */
public class BackupListResponse {

    /**
     * Kept as a primitive int, so it can never be null; an unset code reads as 0.
     */
    private int code;
    /**
     * A single page object, not a list; it is null until setData is called, so callers must check
     * it before reading getList.
     */
    private DataBean data;
    /**
     * Typed Object so any value can be stored here; callers must check its runtime type before
     * using it.
     */
    private Object error;
    private String message;
    private String time;

    public int getCode() {
        return code;
    }

    /**
     * Returns the same DataBean instance that was stored, so changes made through it show up in
     * this response.
     */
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
     * The int and boolean paging fields are stored exactly as set, and nothing here derives one
     * from another: size is not computed from list.size(), and hasNextPage is not computed from
     * pageNum and pages, so code that changes one must set the related ones too.
     */
    public static class DataBean {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The accessors for isFirstPage and isLastPage are built from the full field name
         * (isIsFirstPage/setIsFirstPage, isIsLastPage/setIsLastPage); renaming either the field or
         * its accessors changes the JavaBeans property name these beans expose.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Null until setList runs, so a caller iterating it must check for null as well as for an
         * empty list.
         */
        private List<ListBean> list;
        /**
         * Holds boxed Integers, so an element may be null, and unboxing such an element to int
         * throws NullPointerException.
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

        /**
         * Returns the stored list itself, so adding or removing through it changes this DataBean's
         * contents.
         */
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

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * are seen here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * Implements Serializable, so an entry can be written with Java serialization on its own;
         * being a static nested class, it has no link to the enclosing DataBean or response,
         * neither of which is serializable. Writing succeeds only if the stored lists and every
         * DeviceBeanNew element are serializable too.
         */
        public static class ListBean implements Serializable{

            private String cornExpression;
            private int creatorId;
            private boolean deleteFlag;
            /**
             * deviceIds (a String) and devices (a list) are separate fields, and neither setter
             * updates the other, so code that edits one must keep the other in step.
             */
            private String deviceIds;
            private int frequencyType;
            private String frequencyTypeName;
            /**
             * gmtCreate and gmtModify are kept as raw Strings; no date parsing or format check
             * happens here.
             */
            private String gmtCreate;
            private String gmtModify;
            private int id;
            private String nextReportTime;
            private boolean openFlag;
            private String reportName;
            private int reportType;
            private String reportTypeName;
            private int xxljobinfoRelId;
            private List<DeviceBeanNew> devices;
            private List<ReceiverListBean> receiverList;

            public String getCornExpression() {
                return cornExpression;
            }

            public int getCreatorId() {
                return creatorId;
            }

            public String getDeviceIds() {
                return deviceIds;
            }

            public int getFrequencyType() {
                return frequencyType;
            }

            public String getFrequencyTypeName() {
                return frequencyTypeName;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public String getGmtModify() {
                return gmtModify;
            }

            public int getId() {
                return id;
            }

            public String getNextReportTime() {
                return nextReportTime;
            }

            public String getReportName() {
                return reportName;
            }

            public int getReportType() {
                return reportType;
            }

            public String getReportTypeName() {
                return reportTypeName;
            }

            public int getXxljobinfoRelId() {
                return xxljobinfoRelId;
            }

            public List<DeviceBeanNew> getDevices() {
                return devices;
            }

            public boolean isDeleteFlag() {
                return deleteFlag;
            }

            public boolean isOpenFlag() {
                return openFlag;
            }

            /**
             * Returns the stored list itself, so edits made through it change this entry.
             */
            public List<ReceiverListBean> getReceiverList() {
                return receiverList;
            }

            public void setCornExpression(String cornExpression) {
                this.cornExpression = cornExpression;
            }

            public void setCreatorId(int creatorId) {
                this.creatorId = creatorId;
            }

            public void setDeleteFlag(boolean deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setDeviceIds(String deviceIds) {
                this.deviceIds = deviceIds;
            }

            public void setFrequencyType(int frequencyType) {
                this.frequencyType = frequencyType;
            }

            public void setFrequencyTypeName(String frequencyTypeName) {
                this.frequencyTypeName = frequencyTypeName;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtModify(String gmtModify) {
                this.gmtModify = gmtModify;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNextReportTime(String nextReportTime) {
                this.nextReportTime = nextReportTime;
            }

            public void setOpenFlag(boolean openFlag) {
                this.openFlag = openFlag;
            }

            public void setReportName(String reportName) {
                this.reportName = reportName;
            }

            public void setReportType(int reportType) {
                this.reportType = reportType;
            }

            public void setReportTypeName(String reportTypeName) {
                this.reportTypeName = reportTypeName;
            }

            public void setXxljobinfoRelId(int xxljobinfoRelId) {
                this.xxljobinfoRelId = xxljobinfoRelId;
            }

            public void setDevices(List<DeviceBeanNew> devices) {
                this.devices = devices;
            }

            public void setReceiverList(List<ReceiverListBean> receiverList) {
                this.receiverList = receiverList;
            }

            /**
             * Also Serializable, so receiver entries can be written along with a serialized
             * ListBean's receiverList.
             */
            public static class ReceiverListBean  implements Serializable {

                private boolean deleteFlag;
                private String gmtCreate;
                /**
                 * Unlike ListBean's gmtModify, which is a String, this one is typed Object, so
                 * callers must check its runtime type instead of treating it as text.
                 */
                private Object gmtModify;
                private int id;
                private String receiverEmail;
                private String receiverName;
                private String receiverPhone;
                private int receiverRelId;

                public boolean isDeleteFlag() {
                    return deleteFlag;
                }

                public String getGmtCreate() {
                    return gmtCreate;
                }

                /**
                 * Returns whatever object was stored, possibly null; cast it only after an
                 * instanceof check.
                 */
                public Object getGmtModify() {
                    return gmtModify;
                }

                public int getId() {
                    return id;
                }

                public String getReceiverEmail() {
                    return receiverEmail;
                }

                public String getReceiverName() {
                    return receiverName;
                }

                public String getReceiverPhone() {
                    return receiverPhone;
                }

                public int getReceiverRelId() {
                    return receiverRelId;
                }

                public void setDeleteFlag(boolean deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public void setGmtCreate(String gmtCreate) {
                    this.gmtCreate = gmtCreate;
                }

                public void setGmtModify(Object gmtModify) {
                    this.gmtModify = gmtModify;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setReceiverEmail(String receiverEmail) {
                    this.receiverEmail = receiverEmail;
                }

                public void setReceiverName(String receiverName) {
                    this.receiverName = receiverName;
                }

                public void setReceiverPhone(String receiverPhone) {
                    this.receiverPhone = receiverPhone;
                }

                public void setReceiverRelId(int receiverRelId) {
                    this.receiverRelId = receiverRelId;
                }
            }
        }
    }
}
