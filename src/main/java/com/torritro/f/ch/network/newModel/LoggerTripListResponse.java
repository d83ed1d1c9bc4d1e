/*
 * Models a response envelope holding a numeric code, a message, a time, an untyped error and a
 * DataDTO payload that describes one page of ListDTO records. All three classes are plain holders
 * whose getters and setters store and return values unchanged, so the fields are independent and
 * nothing checks that they agree. To reach a record, call getData, then getList, then take an
 * element; each step can yield null if its setter was never called. All three implement
 * Serializable, so the whole tree can go through Java object serialization, provided the List
 * objects stored in list and navigatepageNums are serializable too.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class LoggerTripListResponse implements Serializable {

    /**
     * The code is stored as given and reads 0 until set; nothing in this class maps it to success
     * or failure.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers must check it before calling getList.
     */
    private DataDTO data;
    /**
     * Typed Object, so getError returns whatever was assigned; callers must check the runtime type
     * before casting.
     */
    private Object error;
    private String message;
    /**
     * Kept as a raw String; no parsing or time zone handling happens here.
     */
    private String time;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataDTO reference, not a copy, so changes made through it show up in this
     * response.
     */
    public DataDTO getData() {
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

    public void setData(DataDTO data) {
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
     * Paging metadata plus one page of records. Every count and flag is set on its own. For
     * example, after setPageNum(2) and setPages(5), hasNextPage stays false until
     * setHasNextPage(true) is called, and nextPage stays 0. Consumers must use the values as
     * delivered and not expect any to be derived.
     */
    public static class DataDTO implements Serializable {
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * These two field names already begin with "is", so their accessors are isIsFirstPage,
         * setIsFirstPage, isIsLastPage and setIsLastPage. Renaming either the fields or the
         * accessors changes the bean property names derived from them.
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
         * Not computed from list. After setSize(3) on a DataDTO whose list holds 5 entries,
         * getSize still returns 3.
         */
        private int size;
        private int startRow;
        /**
         * total, startRow and endRow are ints, so counts above Integer.MAX_VALUE cannot be held.
         */
        private int total;
        /**
         * Can be null or empty; neither accessor replaces null with an empty list.
         */
        private List<ListDTO> list;
        /**
         * The spelling with a lowercase p carries into getNavigatepageNums and
         * setNavigatepageNums, so any code that looks the property up by name must use this exact
         * spelling.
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

        /**
         * The doubled "is" follows from the field name isFirstPage; the derived bean property is
         * isFirstPage.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * DataDTO.
         */
        public List<ListDTO> getList() {
            return list;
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

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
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
         * startRow and endRow are set separately, and an endRow below startRow is accepted without
         * complaint.
         */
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

        /**
         * Keeps the caller's list reference without copying it, so later changes the caller makes
         * to that list are visible here.
         */
        public void setList(List<ListDTO> list) {
            this.list = list;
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

        /**
         * Like setList, keeps the given reference rather than a copy.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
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
         * One record with device, sensor and trip fields. Values keep the types they were given:
         * limits and times are Strings and several fields are untyped Object, so any numeric
         * comparison or date handling needs parsing outside this class.
         */
        public static class ListDTO implements Serializable {
            /**
             * createTime, hardwareVersionNumber, localId, modelValue, softwareVersionNumber and
             * userDesc are typed Object and null by default. Their getters return whatever was
             * assigned, so callers must check the runtime type before use.
             */
            private Object createTime;
            private int createUserId;
            private String dataName;
            private boolean deleteFlag;
            /**
             * deviceId is a long while id and createUserId are ints; changing these types changes
             * which values fit.
             */
            private long deviceId;
            private String deviceName;
            private String deviceSN;
            private int deviceTypeCode;
            private int deviceTypeId;
            private String deviceTypeName;
            /**
             * gmtCreate, gmtModify, startAt and stopAt are Strings; timeZone is stored separately
             * and is never applied to them here.
             */
            private String gmtCreate;
            private String gmtModify;
            private Object hardwareVersionNumber;
            private int id;
            private Object localId;
            /**
             * The minimum and maximum values of both sensors are Strings. Compared as text, "9"
             * sorts after "10", so they have to be parsed as numbers before any range check.
             */
            private String maxValue1;
            private String maxValue2;
            private String minValue1;
            private String minValue2;
            private Object modelValue;
            private int readCount;
            private int recordCount;
            private String s1Unit;
            private String s2Unit;
            private String sensor1Type;
            /**
             * A separate flag. Nothing here clears sensor2Type, s2Unit, minValue2 or maxValue2
             * when it is false.
             */
            private boolean sensor2Available;
            private String sensor2Type;
            private boolean signed;
            private Object softwareVersionNumber;
            private String startAt;
            private String stopAt;
            private String tempUnit;
            private String timeZone;
            private String travelDesc;
            private String travelNumber;
            /**
             * A plain int with no set of allowed values in this class; any int is accepted, and 0
             * is returned until set.
             */
            private int tripState;
            private Object userDesc;
            private boolean warning;

            public Object getCreateTime() {
                return createTime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public String getDataName() {
                return dataName;
            }

            /**
             * Boolean accessors in this class use the is prefix (isDeleteFlag, isSensor2Available,
             * isSigned, isWarning), so the bean properties are named deleteFlag, sensor2Available,
             * signed and warning.
             */
            public boolean isDeleteFlag() {
                return deleteFlag;
            }

            public long getDeviceId() {
                return deviceId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceSN() {
                return deviceSN;
            }

            public int getDeviceTypeCode() {
                return deviceTypeCode;
            }

            public int getDeviceTypeId() {
                return deviceTypeId;
            }

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public String getGmtModify() {
                return gmtModify;
            }

            public Object getHardwareVersionNumber() {
                return hardwareVersionNumber;
            }

            public int getId() {
                return id;
            }

            public Object getLocalId() {
                return localId;
            }

            public String getMaxValue1() {
                return maxValue1;
            }

            public String getMaxValue2() {
                return maxValue2;
            }

            public String getMinValue1() {
                return minValue1;
            }

            public String getMinValue2() {
                return minValue2;
            }

            public Object getModelValue() {
                return modelValue;
            }

            public int getReadCount() {
                return readCount;
            }

            public int getRecordCount() {
                return recordCount;
            }

            public String getS1Unit() {
                return s1Unit;
            }

            public String getS2Unit() {
                return s2Unit;
            }

            public String getSensor1Type() {
                return sensor1Type;
            }

            public boolean isSensor2Available() {
                return sensor2Available;
            }

            public String getSensor2Type() {
                return sensor2Type;
            }

            public boolean isSigned() {
                return signed;
            }

            public Object getSoftwareVersionNumber() {
                return softwareVersionNumber;
            }

            public String getStartAt() {
                return startAt;
            }

            public String getStopAt() {
                return stopAt;
            }

            public String getTempUnit() {
                return tempUnit;
            }

            public String getTimeZone() {
                return timeZone;
            }

            public String getTravelDesc() {
                return travelDesc;
            }

            public String getTravelNumber() {
                return travelNumber;
            }

            public int getTripState() {
                return tripState;
            }

            public Object getUserDesc() {
                return userDesc;
            }

            public boolean isWarning() {
                return warning;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public void setDataName(String dataName) {
                this.dataName = dataName;
            }

            public void setDeleteFlag(boolean deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setDeviceId(long deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            /**
             * Stored exactly as given, with no trimming or format check.
             */
            public void setDeviceSN(String deviceSN) {
                this.deviceSN = deviceSN;
            }

            public void setDeviceTypeCode(int deviceTypeCode) {
                this.deviceTypeCode = deviceTypeCode;
            }

            public void setDeviceTypeId(int deviceTypeId) {
                this.deviceTypeId = deviceTypeId;
            }

            public void setDeviceTypeName(String deviceTypeName) {
                this.deviceTypeName = deviceTypeName;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtModify(String gmtModify) {
                this.gmtModify = gmtModify;
            }

            public void setHardwareVersionNumber(Object hardwareVersionNumber) {
                this.hardwareVersionNumber = hardwareVersionNumber;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLocalId(Object localId) {
                this.localId = localId;
            }

            public void setMaxValue1(String maxValue1) {
                this.maxValue1 = maxValue1;
            }

            public void setMaxValue2(String maxValue2) {
                this.maxValue2 = maxValue2;
            }

            public void setMinValue1(String minValue1) {
                this.minValue1 = minValue1;
            }

            public void setMinValue2(String minValue2) {
                this.minValue2 = minValue2;
            }

            public void setModelValue(Object modelValue) {
                this.modelValue = modelValue;
            }

            public void setReadCount(int readCount) {
                this.readCount = readCount;
            }

            public void setRecordCount(int recordCount) {
                this.recordCount = recordCount;
            }

            public void setS1Unit(String s1Unit) {
                this.s1Unit = s1Unit;
            }

            public void setS2Unit(String s2Unit) {
                this.s2Unit = s2Unit;
            }

            public void setSensor1Type(String sensor1Type) {
                this.sensor1Type = sensor1Type;
            }

            public void setSensor2Available(boolean sensor2Available) {
                this.sensor2Available = sensor2Available;
            }

            public void setSensor2Type(String sensor2Type) {
                this.sensor2Type = sensor2Type;
            }

            public void setSigned(boolean signed) {
                this.signed = signed;
            }

            public void setSoftwareVersionNumber(Object softwareVersionNumber) {
                this.softwareVersionNumber = softwareVersionNumber;
            }

            public void setStartAt(String startAt) {
                this.startAt = startAt;
            }

            public void setStopAt(String stopAt) {
                this.stopAt = stopAt;
            }

            public void setTempUnit(String tempUnit) {
                this.tempUnit = tempUnit;
            }

            public void setTimeZone(String timeZone) {
                this.timeZone = timeZone;
            }

            public void setTravelDesc(String travelDesc) {
                this.travelDesc = travelDesc;
            }

            public void setTravelNumber(String travelNumber) {
                this.travelNumber = travelNumber;
            }

            /**
             * Accepts any int, negatives included, since no range is enforced.
             */
            public void setTripState(int tripState) {
                this.tripState = tripState;
            }

            public void setUserDesc(Object userDesc) {
                this.userDesc = userDesc;
            }

            public void setWarning(boolean warning) {
                this.warning = warning;
            }
        }
    }
}
