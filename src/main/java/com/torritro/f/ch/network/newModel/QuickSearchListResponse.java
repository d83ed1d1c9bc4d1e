/*
 * Holds a quick-search result as plain mutable values: an outer envelope with a status code,
 * message, time and error; a page object with paging counters and a list of device entries; and,
 * for each device, nested records for VIP details, reading groups and probes. Every class is only
 * fields with one getter and one setter each, and no method computes, checks or converts anything.
 * Consistency between related fields therefore depends entirely on whoever fills them. Data is
 * reached top-down: getData on the envelope, getList on the page, then getVipInfo, getData and
 * getProbeList on each entry.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

/**
 * No constructor sets anything. A new instance has code 0 and null data, error, message and time
 * until the setters run.
 */
public class QuickSearchListResponse {

    /**
     * This is a primitive, so an unset code reads as 0 rather than null. A missing code and an
     * explicit 0 look the same to a reader.
     */
    private int code;
    /**
     * This is the single page object and is null until setData runs. On an unfilled instance,
     * getData().getList() throws NullPointerException.
     */
    private DataBeanX data;
    /**
     * It is typed as Object, so any value can be stored. A reader must check the runtime type
     * before casting.
     */
    private Object error;
    private String message;
    /**
     * It is kept as text; nothing here parses or checks its format.
     */
    private String time;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, not a copy. Changes made through the returned page show
     * up in this response.
     */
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
     * Holds one page of entries together with counters that place it among all pages. Every
     * counter is an independent field, so nothing ties pageNum, pages, total and the four flags
     * together. For example, pageNum 3 with pages 2 is stored without complaint.
     */
    public static class DataBeanX {

        /**
         * This value is stored as given. No method derives it from startRow, pageSize or pageNum,
         * or checks it against them.
         */
        private int endRow;
        /**
         * The four page flags are primitive booleans, so any flag that was never set reads as
         * false. For example, a page never given isFirstPage reports that it is not the first
         * page.
         */
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        /**
         * navigatePages, navigateFirstPage, navigateLastPage and navigatepageNums are set
         * separately. Nothing checks that the list length equals navigatePages, or that the list's
         * first and last elements match the two bounds.
         */
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        /**
         * size is stored as given and is not computed from the list. Size 10 with a three-element
         * list can coexist.
         */
        private int size;
        private int startRow;
        /**
         * The all-pages count is not recomputed from pages and pageSize. With pageSize 10 and
         * pages 3, any total can be stored, not only 21 to 30.
         */
        private int total;
        /**
         * These are the entries of this page. The list is null if never set, and an empty list is
         * kept as an empty list.
         */
        private List<ListBean> list;
        /**
         * The elements are boxed Integers, so any element may be null. Unboxing a null element
         * into an int throws NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public List<ListBean> getList() {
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
         * Under JavaBeans naming this getter exposes a property named hasNextPage. isIsFirstPage
         * and isIsLastPage below expose isFirstPage and isLastPage, which match the field names.
         */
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
         * Stores the caller's list object itself. Later edits the caller makes to that list change
         * this page's contents.
         */
        public void setList(List<ListBean> list) {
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
         * The page numbers are kept exactly as passed: no sorting, de-duplication or bounds check
         * happens here.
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
         * Holds one device entry in the page. The fields come in three kinds: primitives that read
         * as 0 or false when unset, boxed Integers that stay null when unset, and Object fields
         * that accept any value and need a runtime type check before use.
         */
        public static class ListBean {

            private String address;
            private String alarm;
            /**
             * alarmFlag is a boolean kept apart from the alarm text. Neither is set from the
             * other, so they can disagree.
             */
            private boolean alarmFlag;
            /**
             * This is one of several Object-typed fields, along with dataExpiredDate, deviceDesc,
             * focus, hardId, manage, organizationName, projectId, projectName, shared and
             * wayBillInfo. Nothing here narrows what they may hold.
             */
            private Object attachOrganizationId;
            private int creatorId;
            private String creatorName;
            private Object dataExpiredDate;
            private boolean deprecated;
            private Object deviceDesc;
            private String deviceGuid;
            private String deviceImg;
            private String deviceName;
            /**
             * This is boxed, so null marks a value never supplied, unlike the int fields.
             * Assigning a null getDevicePower() to an int throws NullPointerException. The same
             * holds for netType, signalStrength and wifiType.
             */
            private Integer devicePower;
            private String deviceTypeName;
            private Object focus;
            private boolean focusFlag;
            /**
             * Coordinates are kept as strings in two pairs, Gaode and Google. Neither pair is
             * converted from the other here, and parsing them to numbers is left to the caller.
             */
            private String gaodeLatitude;
            private String gaodeLongitude;
            /**
             * gmtCreate, gmtRealTimeData, lastSessionTime and serviceExpiredDate are unparsed
             * strings. No time zone from timeZone is applied to them here.
             */
            private String gmtCreate;
            private String gmtRealTimeData;
            private String googleLatitude;
            private String googleLongitude;
            private Object hardId;
            /**
             * This is the only long id in the file; creatorId, levelId, typeId and ProbeListBean's
             * id are ints. Passing this id where an int is expected needs an explicit narrowing
             * cast, which drops the high 32 bits.
             */
            private long id;
            private String lastSessionTime;
            private int levelId;
            private String levelName;
            private Object manage;
            private Integer netType;
            /**
             * This is a primitive that reads as 0 when unset. No unit is attached or converted
             * here.
             */
            private int offlineInterval;
            private boolean onlineFlag;
            private Object organizationName;
            private int packageId;
            private boolean parameterChanged;
            private Object projectId;
            private Object projectName;
            private boolean quickSearch;
            private String quickSearchWaybillNum;
            private String serviceExpiredDate;
            private Object shared;
            private Integer signalStrength;
            /**
             * smsCount and voiceCount are plain ints that default to 0. Nothing here increments or
             * bounds them.
             */
            private int smsCount;
            private boolean stopUse;
            private int subUid;
            private String timeZone;
            private int typeId;
            private boolean useFlag;
            /**
             * This is a single nested record and is null until setVipInfo runs. Reading
             * getVipInfo().getVipLev() on a fresh entry throws NullPointerException.
             */
            private VipInfoBean vipInfo;
            private int voiceCount;
            private Object wayBillInfo;
            private Integer wifiType;
            /**
             * These are groups of readings, each with its own detail list. Nothing here links them
             * by index or key to probeList, so matching the two is up to the caller.
             */
            private List<DataBean> data;
            private List<ProbeListBean> probeList;

            public String getAddress() {
                return address;
            }

            public String getAlarm() {
                return alarm;
            }

            public Object getAttachOrganizationId() {
                return attachOrganizationId;
            }

            public int getCreatorId() {
                return creatorId;
            }

            public String getCreatorName() {
                return creatorName;
            }

            public Object getDataExpiredDate() {
                return dataExpiredDate;
            }

            public Object getDeviceDesc() {
                return deviceDesc;
            }

            public String getDeviceGuid() {
                return deviceGuid;
            }

            public String getDeviceImg() {
                return deviceImg;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public Integer getDevicePower() {
                return devicePower;
            }

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public Object getFocus() {
                return focus;
            }

            public String getGaodeLatitude() {
                return gaodeLatitude;
            }

            public String getGaodeLongitude() {
                return gaodeLongitude;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public String getGmtRealTimeData() {
                return gmtRealTimeData;
            }

            public String getGoogleLatitude() {
                return googleLatitude;
            }

            public String getGoogleLongitude() {
                return googleLongitude;
            }

            public Object getHardId() {
                return hardId;
            }

            public long getId() {
                return id;
            }

            public String getLastSessionTime() {
                return lastSessionTime;
            }

            public int getLevelId() {
                return levelId;
            }

            public String getLevelName() {
                return levelName;
            }

            public Object getManage() {
                return manage;
            }

            public Integer getNetType() {
                return netType;
            }

            public int getOfflineInterval() {
                return offlineInterval;
            }

            public Object getOrganizationName() {
                return organizationName;
            }

            public int getPackageId() {
                return packageId;
            }

            public Object getProjectId() {
                return projectId;
            }

            public Object getProjectName() {
                return projectName;
            }

            public String getQuickSearchWaybillNum() {
                return quickSearchWaybillNum;
            }

            public String getServiceExpiredDate() {
                return serviceExpiredDate;
            }

            public Object getShared() {
                return shared;
            }

            public Integer getSignalStrength() {
                return signalStrength;
            }

            public int getSmsCount() {
                return smsCount;
            }

            public int getSubUid() {
                return subUid;
            }

            public String getTimeZone() {
                return timeZone;
            }

            public int getTypeId() {
                return typeId;
            }

            public VipInfoBean getVipInfo() {
                return vipInfo;
            }

            public int getVoiceCount() {
                return voiceCount;
            }

            public Object getWayBillInfo() {
                return wayBillInfo;
            }

            public Integer getWifiType() {
                return wifiType;
            }

            /**
             * Boolean getters follow the is prefix, so JavaBeans introspection sees the properties
             * alarmFlag, deprecated, focusFlag, onlineFlag, parameterChanged, quickSearch, stopUse
             * and useFlag.
             */
            public boolean isAlarmFlag() {
                return alarmFlag;
            }

            public boolean isDeprecated() {
                return deprecated;
            }

            public boolean isFocusFlag() {
                return focusFlag;
            }

            public boolean isOnlineFlag() {
                return onlineFlag;
            }

            public boolean isParameterChanged() {
                return parameterChanged;
            }

            public boolean isQuickSearch() {
                return quickSearch;
            }

            public boolean isStopUse() {
                return stopUse;
            }

            public boolean isUseFlag() {
                return useFlag;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAlarm(String alarm) {
                this.alarm = alarm;
            }

            public void setAlarmFlag(boolean alarmFlag) {
                this.alarmFlag = alarmFlag;
            }

            public void setAttachOrganizationId(Object attachOrganizationId) {
                this.attachOrganizationId = attachOrganizationId;
            }

            public void setCreatorId(int creatorId) {
                this.creatorId = creatorId;
            }

            public void setCreatorName(String creatorName) {
                this.creatorName = creatorName;
            }

            public void setDataExpiredDate(Object dataExpiredDate) {
                this.dataExpiredDate = dataExpiredDate;
            }

            public void setDeprecated(boolean deprecated) {
                this.deprecated = deprecated;
            }

            public void setDeviceDesc(Object deviceDesc) {
                this.deviceDesc = deviceDesc;
            }

            public void setDeviceGuid(String deviceGuid) {
                this.deviceGuid = deviceGuid;
            }

            public void setDeviceImg(String deviceImg) {
                this.deviceImg = deviceImg;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDevicePower(Integer devicePower) {
                this.devicePower = devicePower;
            }

            public void setDeviceTypeName(String deviceTypeName) {
                this.deviceTypeName = deviceTypeName;
            }

            public void setFocus(Object focus) {
                this.focus = focus;
            }

            public void setFocusFlag(boolean focusFlag) {
                this.focusFlag = focusFlag;
            }

            public void setGaodeLatitude(String gaodeLatitude) {
                this.gaodeLatitude = gaodeLatitude;
            }

            public void setGaodeLongitude(String gaodeLongitude) {
                this.gaodeLongitude = gaodeLongitude;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtRealTimeData(String gmtRealTimeData) {
                this.gmtRealTimeData = gmtRealTimeData;
            }

            public void setGoogleLatitude(String googleLatitude) {
                this.googleLatitude = googleLatitude;
            }

            public void setGoogleLongitude(String googleLongitude) {
                this.googleLongitude = googleLongitude;
            }

            public void setHardId(Object hardId) {
                this.hardId = hardId;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setLastSessionTime(String lastSessionTime) {
                this.lastSessionTime = lastSessionTime;
            }

            public void setLevelId(int levelId) {
                this.levelId = levelId;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setManage(Object manage) {
                this.manage = manage;
            }

            public void setNetType(Integer netType) {
                this.netType = netType;
            }

            public void setOfflineInterval(int offlineInterval) {
                this.offlineInterval = offlineInterval;
            }

            public void setOnlineFlag(boolean onlineFlag) {
                this.onlineFlag = onlineFlag;
            }

            public void setOrganizationName(Object organizationName) {
                this.organizationName = organizationName;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public void setParameterChanged(boolean parameterChanged) {
                this.parameterChanged = parameterChanged;
            }

            public void setProjectId(Object projectId) {
                this.projectId = projectId;
            }

            public void setProjectName(Object projectName) {
                this.projectName = projectName;
            }

            public void setQuickSearch(boolean quickSearch) {
                this.quickSearch = quickSearch;
            }

            public void setQuickSearchWaybillNum(String quickSearchWaybillNum) {
                this.quickSearchWaybillNum = quickSearchWaybillNum;
            }

            public void setServiceExpiredDate(String serviceExpiredDate) {
                this.serviceExpiredDate = serviceExpiredDate;
            }

            public void setShared(Object shared) {
                this.shared = shared;
            }

            public void setSignalStrength(Integer signalStrength) {
                this.signalStrength = signalStrength;
            }

            public void setSmsCount(int smsCount) {
                this.smsCount = smsCount;
            }

            public void setStopUse(boolean stopUse) {
                this.stopUse = stopUse;
            }

            public void setSubUid(int subUid) {
                this.subUid = subUid;
            }

            public void setTimeZone(String timeZone) {
                this.timeZone = timeZone;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setUseFlag(boolean useFlag) {
                this.useFlag = useFlag;
            }

            public void setVipInfo(VipInfoBean vipInfo) {
                this.vipInfo = vipInfo;
            }

            public void setVoiceCount(int voiceCount) {
                this.voiceCount = voiceCount;
            }

            public void setWayBillInfo(Object wayBillInfo) {
                this.wayBillInfo = wayBillInfo;
            }

            public void setWifiType(Integer wifiType) {
                this.wifiType = wifiType;
            }

            /**
             * Returns the stored list reference, or null if none was set.
             */
            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public List<ProbeListBean> getProbeList() {
                return probeList;
            }

            public void setProbeList(List<ProbeListBean> probeList) {
                this.probeList = probeList;
            }

            /**
             * Holds membership details for one device. Its levelName and packageId share names
             * with fields on ListBean, but they are separate copies that nothing here keeps in
             * sync.
             */
            public static class VipInfoBean {

                /**
                 * This is declared as Object, while deviceExpireDate is a String. A reader has to
                 * handle the two expiry values differently.
                 */
                private Object dataExpireDate;
                private String deviceExpireDate;
                private String levelIcon;
                private String levelName;
                private int packageId;
                /**
                 * state and vipLev are bare ints with no range defined here, and both read as 0
                 * when unset.
                 */
                private int state;
                private int vipLev;

                public Object getDataExpireDate() {
                    return dataExpireDate;
                }

                public String getDeviceExpireDate() {
                    return deviceExpireDate;
                }

                public String getLevelIcon() {
                    return levelIcon;
                }

                public String getLevelName() {
                    return levelName;
                }

                public int getPackageId() {
                    return packageId;
                }

                public int getState() {
                    return state;
                }

                public int getVipLev() {
                    return vipLev;
                }

                public void setDataExpireDate(Object dataExpireDate) {
                    this.dataExpireDate = dataExpireDate;
                }

                public void setDeviceExpireDate(String deviceExpireDate) {
                    this.deviceExpireDate = deviceExpireDate;
                }

                public void setLevelIcon(String levelIcon) {
                    this.levelIcon = levelIcon;
                }

                public void setLevelName(String levelName) {
                    this.levelName = levelName;
                }

                public void setPackageId(int packageId) {
                    this.packageId = packageId;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public void setVipLev(int vipLev) {
                    this.vipLev = vipLev;
                }
            }

            /**
             * Holds one named group of readings. Under probeName, dataDetailList carries the
             * individual parameter values.
             */
            public static class DataBean {

                private Object paramIds;
                private String probeName;
                /**
                 * sortNo is an Object. Ordering groups by it needs a cast to a comparable type,
                 * since this class sorts nothing.
                 */
                private Object sortNo;
                private List<DataDetailListBean> dataDetailList;

                public List<DataDetailListBean> getDataDetailList() {
                    return dataDetailList;
                }

                public Object getParamIds() {
                    return paramIds;
                }

                public String getProbeName() {
                    return probeName;
                }

                public Object getSortNo() {
                    return sortNo;
                }

                public void setDataDetailList(List<DataDetailListBean> dataDetailList) {
                    this.dataDetailList = dataDetailList;
                }

                public void setParamIds(Object paramIds) {
                    this.paramIds = paramIds;
                }

                public void setProbeName(String probeName) {
                    this.probeName = probeName;
                }

                public void setSortNo(Object sortNo) {
                    this.sortNo = sortNo;
                }

                /**
                 * Holds a single parameter reading. The value is kept as text, with unitCode,
                 * unitName and unitPic beside it; nothing here converts the value to a number or
                 * applies a unit.
                 */
                public static class DataDetailListBean {

                    private Object alarmInfo;
                    private String alarmPic;
                    /**
                     * paramId is a primitive that reads as 0 when unset, so an id of 0 cannot be
                     * told apart from a missing one.
                     */
                    private int paramId;
                    private String paramName;
                    private int state;
                    private String unitCode;
                    private String unitName;
                    private String unitPic;
                    private String value;

                    public Object getAlarmInfo() {
                        return alarmInfo;
                    }

                    public String getAlarmPic() {
                        return alarmPic;
                    }

                    public int getParamId() {
                        return paramId;
                    }

                    public String getParamName() {
                        return paramName;
                    }

                    public int getState() {
                        return state;
                    }

                    public String getUnitCode() {
                        return unitCode;
                    }

                    public String getUnitName() {
                        return unitName;
                    }

                    public String getUnitPic() {
                        return unitPic;
                    }

                    /**
                     * Returns the raw string. Numeric use needs parsing by the caller:
                     * Double.parseDouble on "12.5" gives 12.5, but it throws NumberFormatException
                     * on non-numeric text and NullPointerException on null.
                     */
                    public String getValue() {
                        return value;
                    }

                    public void setAlarmInfo(Object alarmInfo) {
                        this.alarmInfo = alarmInfo;
                    }

                    public void setAlarmPic(String alarmPic) {
                        this.alarmPic = alarmPic;
                    }

                    public void setParamId(int paramId) {
                        this.paramId = paramId;
                    }

                    public void setParamName(String paramName) {
                        this.paramName = paramName;
                    }

                    public void setState(int state) {
                        this.state = state;
                    }

                    public void setUnitCode(String unitCode) {
                        this.unitCode = unitCode;
                    }

                    public void setUnitName(String unitName) {
                        this.unitName = unitName;
                    }

                    public void setUnitPic(String unitPic) {
                        this.unitPic = unitPic;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }


            }

            /**
             * Holds one probe attached to a device: a name, an int id, an int probeKey and two
             * status flags. Both flags are false when unset.
             */
            public static class ProbeListBean {

                private String deviceProbeName;
                private int id;
                /**
                 * probeKey is stored separately from id, and no method maps one to the other.
                 */
                private int probeKey;
                private boolean probeReadWriteStatus;
                private boolean probeStatus;

                public String getDeviceProbeName() {
                    return deviceProbeName;
                }

                public int getId() {
                    return id;
                }

                public int getProbeKey() {
                    return probeKey;
                }

                public boolean isProbeReadWriteStatus() {
                    return probeReadWriteStatus;
                }

                public boolean isProbeStatus() {
                    return probeStatus;
                }

                public void setDeviceProbeName(String deviceProbeName) {
                    this.deviceProbeName = deviceProbeName;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setProbeKey(int probeKey) {
                    this.probeKey = probeKey;
                }

                public void setProbeReadWriteStatus(boolean probeReadWriteStatus) {
                    this.probeReadWriteStatus = probeReadWriteStatus;
                }

                public void setProbeStatus(boolean probeStatus) {
                    this.probeStatus = probeStatus;
                }
            }
        }
    }
}
