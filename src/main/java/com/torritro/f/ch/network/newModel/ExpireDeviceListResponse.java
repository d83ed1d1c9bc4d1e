/*
 * Holds a paged list of entries returned with a status code, a message, a time and an error. The
 * outer object carries those values plus one DataBean. The DataBean carries paging counters and
 * flags plus a List of ListBean entries, and each ListBean holds one entry's name, GUID, type,
 * level, expiry text and many untyped values. Every class only stores values: each getter returns
 * exactly what its setter last stored, with no checks, copying or derived values. Callers go from
 * getData() to getList() and must handle null at each step, because nothing here initialises data
 * or list.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves code at 0 and leaves
 * data, error, message and time null until their setters run.
 */
public class ExpireDeviceListResponse {

    /**
     * Primitive int, so a value that was never set reads as 0 and cannot be told apart from an
     * explicit 0. FaultPredictionTypeResponse declares its code as a nullable Integer instead.
     */
    private int code;
    /**
     * The only nesting point of the response. It is null until setData is called, so check the
     * result of getData() before calling getList() or any paging getter on it.
     */
    private DataBean data;
    /**
     * Declared as Object, so any stored value comes back untyped, and a caller must test its
     * runtime type before casting.
     */
    private Object error;
    private String message;
    /**
     * Kept as raw text; nothing in this class parses or checks its format.
     */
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

    /**
     * Stores the reference as given, so later changes made to the passed DataBean are visible
     * through getData().
     */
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
     * Paging wrapper in which every counter and flag is an independent field. Values such as
     * pages, hasNextPage or isLastPage are never derived from pageNum, pageSize or total here, so
     * they agree with each other only if whoever set them made them agree.
     */
    public static class DataBean {

        /**
         * With no setters called, every int here is 0 and every boolean is false. A fresh DataBean
         * therefore reports pageNum 0, pages 0, total 0 and hasNextPage false, and both of its
         * lists are null.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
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
        private int size;
        private int startRow;
        private int total;
        /**
         * Holds the entries of this page. The separate size field is not kept in step with
         * list.size() by this class, so the two can differ.
         */
        private List<ListBean> list;
        /**
         * Holds boxed Integer elements, so an element may be null, and unboxing a null element
         * into an int throws NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Returns the stored reference, not a copy, so adding or removing entries through the
         * returned list changes what this DataBean holds.
         */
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
         * The is prefix is added to a field name that already starts with has. Bean introspection
         * reads this getter as the property hasNextPage, which matches setHasNextPage.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * The doubled is prefix pairs with setIsFirstPage, so bean introspection reports one
         * property named isFirstPage. Renaming only one of the two methods would split it into two
         * mismatched properties.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        /**
         * Follows the same isIs naming as isIsFirstPage and pairs with setIsLastPage, giving the
         * property isLastPage.
         */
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
         * Stores the list reference without copying it; passing null makes getList() return null.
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
         * Stores the reference without copying, so later edits to the passed list also show
         * through getNavigatepageNums().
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
         * One entry of the page, and the only class in this file that implements Serializable, so
         * an entry can be serialized on its own. When that happens, every non-null Object-typed
         * field must hold a serializable value, or ObjectOutputStream throws
         * NotSerializableException.
         */
        public static class ListBean implements Serializable {

            private String alarm;
            /**
             * Many fields from here on are typed Object. They accept any value and return it
             * untyped, so a reader must check the runtime type before casting, and a wrong cast
             * fails only at run time with ClassCastException.
             */
            private Object alarmFlag;
            private Object alarmRecordList;
            private Object attachOrganizationId;
            private Object bitStateModelList;
            /**
             * Starts true, unlike most booleans in this class, so a new entry counts as selectable
             * until setCanSelect(false) is called.
             */
            private boolean canSelect = true;
            private Object createWaybillFlag;
            /**
             * Primitive ints such as this one read 0 when never set, so a missing value and a real
             * 0 look the same.
             */
            private int creatorId;
            private Object creatorName;
            private Object customSensorList;
            private Object data;
            private Object dataExpiredDate;
            private Object deprecated;
            private Object deviceAddress;
            private Object deviceDesc;
            /**
             * deviceGuid, deviceName and deviceTypeName are typed String while most of the nearby
             * fields are Object, so these three can be used as text without a cast.
             */
            private String deviceGuid;
            private Object deviceImg;
            private String deviceName;
            private Object devicePower;
            private Object deviceTypeCode;
            private String deviceTypeName;
            private Object focus;
            private Object focusFlag;
            private Object gaodeLatitude;
            private Object gaodeLongitude;
            private String gmtCreate;
            private Object gmtRealTimeData;
            private Object googleLatitude;
            private Object googleLongitude;
            private Object hardId;
            /**
             * The only long field in the file. Other ids, such as the id in
             * FenceDetailResponse.DataBean, are int, so assigning this one to an int needs a
             * narrowing cast that drops the high 32 bits.
             */
            private long id;
            private String lastSessionTime;
            private int levelId;
            private String levelName;
            private Object mainSensorParamKey;
            private Object manage;
            private int modelCode;
            private Object netType;
            /**
             * Stored as given, with no range check, so 0 and negative numbers are kept as they
             * are.
             */
            private int offlineInterval;
            private boolean onlineFlag;
            private Object onlineUpgradeStatus;
            private Object organizationName;
            private int packageId;
            private boolean parameterChanged;
            private boolean parent;
            private Object probeList;
            private Object projectId;
            private Object projectName;
            private boolean quickSearch;
            private Object quickSearchWaybillNum;
            private Object remoteList;
            /**
             * Starts false and is independent of canSelect. Nothing in the class stops selected
             * from being true while canSelect is false, so code that needs both conditions must
             * test both.
             */
            private boolean selected;
            /**
             * Kept as a String, so nothing here converts it to a date. Any comparison or ordering
             * by expiry has to parse the text first.
             */
            private String serviceExpiredDate;
            private Object shared;
            /**
             * Starts true like canSelect, so a new entry is shown until setShow(false) is called.
             */
            private boolean show = true;
            private Object signalStrength;
            private Object smsCount;
            private Object stopUse;
            private int subUid;
            private String timeZone;
            private int typeId;
            private boolean useFlag;
            private Object vipInfo;
            private Object voiceCount;
            private String warn;
            private String warnParamId;
            private Object wayBillInfo;
            private Object waybillNum;
            private Object wifiType;

            public boolean isShow() {
                return show;
            }

            /**
             * Changes only this entry's flag. The enclosing DataBean's size, total and list are
             * left untouched, so hiding entries does not change those counts.
             */
            public void setShow(boolean show) {
                this.show = show;
            }

            public String getAlarm() {
                return alarm;
            }

            public Object getAlarmFlag() {
                return alarmFlag;
            }

            public Object getAlarmRecordList() {
                return alarmRecordList;
            }

            public Object getAttachOrganizationId() {
                return attachOrganizationId;
            }

            public Object getBitStateModelList() {
                return bitStateModelList;
            }

            public boolean isCanSelect() {
                return canSelect;
            }

            public Object getCreateWaybillFlag() {
                return createWaybillFlag;
            }

            public int getCreatorId() {
                return creatorId;
            }

            public Object getCreatorName() {
                return creatorName;
            }

            public Object getCustomSensorList() {
                return customSensorList;
            }

            public Object getData() {
                return data;
            }

            public Object getDataExpiredDate() {
                return dataExpiredDate;
            }

            public Object getDeprecated() {
                return deprecated;
            }

            public Object getDeviceAddress() {
                return deviceAddress;
            }

            public Object getDeviceDesc() {
                return deviceDesc;
            }

            public String getDeviceGuid() {
                return deviceGuid;
            }

            public Object getDeviceImg() {
                return deviceImg;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public Object getDevicePower() {
                return devicePower;
            }

            public Object getDeviceTypeCode() {
                return deviceTypeCode;
            }

            public String getDeviceTypeName() {
                return deviceTypeName;
            }

            public Object getFocus() {
                return focus;
            }

            public Object getFocusFlag() {
                return focusFlag;
            }

            public Object getGaodeLatitude() {
                return gaodeLatitude;
            }

            public Object getGaodeLongitude() {
                return gaodeLongitude;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public Object getGmtRealTimeData() {
                return gmtRealTimeData;
            }

            public Object getGoogleLatitude() {
                return googleLatitude;
            }

            public Object getGoogleLongitude() {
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

            public Object getMainSensorParamKey() {
                return mainSensorParamKey;
            }

            public Object getManage() {
                return manage;
            }

            public int getModelCode() {
                return modelCode;
            }

            public Object getNetType() {
                return netType;
            }

            public int getOfflineInterval() {
                return offlineInterval;
            }

            public boolean isOnlineFlag() {
                return onlineFlag;
            }

            public Object getOnlineUpgradeStatus() {
                return onlineUpgradeStatus;
            }

            public Object getOrganizationName() {
                return organizationName;
            }

            public int getPackageId() {
                return packageId;
            }

            public boolean isParameterChanged() {
                return parameterChanged;
            }

            public boolean isParent() {
                return parent;
            }

            public Object getProbeList() {
                return probeList;
            }

            public Object getProjectId() {
                return projectId;
            }

            public Object getProjectName() {
                return projectName;
            }

            public boolean isQuickSearch() {
                return quickSearch;
            }

            public Object getQuickSearchWaybillNum() {
                return quickSearchWaybillNum;
            }

            public Object getRemoteList() {
                return remoteList;
            }

            /**
             * Returns false until setSelected(true) is called, because the field keeps the
             * language default for boolean.
             */
            public boolean isSelected() {
                return selected;
            }

            public String getServiceExpiredDate() {
                return serviceExpiredDate;
            }

            public Object getShared() {
                return shared;
            }

            public Object getSignalStrength() {
                return signalStrength;
            }

            public Object getSmsCount() {
                return smsCount;
            }

            public Object getStopUse() {
                return stopUse;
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

            public boolean isUseFlag() {
                return useFlag;
            }

            public Object getVipInfo() {
                return vipInfo;
            }

            public Object getVoiceCount() {
                return voiceCount;
            }

            public String getWarn() {
                return warn;
            }

            public String getWarnParamId() {
                return warnParamId;
            }

            public Object getWayBillInfo() {
                return wayBillInfo;
            }

            public Object getWaybillNum() {
                return waybillNum;
            }

            public Object getWifiType() {
                return wifiType;
            }

            public void setAlarm(String alarm) {
                this.alarm = alarm;
            }

            public void setAlarmFlag(Object alarmFlag) {
                this.alarmFlag = alarmFlag;
            }

            public void setAlarmRecordList(Object alarmRecordList) {
                this.alarmRecordList = alarmRecordList;
            }

            public void setAttachOrganizationId(Object attachOrganizationId) {
                this.attachOrganizationId = attachOrganizationId;
            }

            public void setBitStateModelList(Object bitStateModelList) {
                this.bitStateModelList = bitStateModelList;
            }

            public void setCanSelect(boolean canSelect) {
                this.canSelect = canSelect;
            }

            public void setCreateWaybillFlag(Object createWaybillFlag) {
                this.createWaybillFlag = createWaybillFlag;
            }

            public void setCreatorId(int creatorId) {
                this.creatorId = creatorId;
            }

            public void setCreatorName(Object creatorName) {
                this.creatorName = creatorName;
            }

            public void setCustomSensorList(Object customSensorList) {
                this.customSensorList = customSensorList;
            }

            /**
             * Writes this entry's own data field, which is separate from
             * ExpireDeviceListResponse.data even though the names match.
             */
            public void setData(Object data) {
                this.data = data;
            }

            public void setDataExpiredDate(Object dataExpiredDate) {
                this.dataExpiredDate = dataExpiredDate;
            }

            public void setDeprecated(Object deprecated) {
                this.deprecated = deprecated;
            }

            public void setDeviceAddress(Object deviceAddress) {
                this.deviceAddress = deviceAddress;
            }

            public void setDeviceDesc(Object deviceDesc) {
                this.deviceDesc = deviceDesc;
            }

            public void setDeviceGuid(String deviceGuid) {
                this.deviceGuid = deviceGuid;
            }

            public void setDeviceImg(Object deviceImg) {
                this.deviceImg = deviceImg;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDevicePower(Object devicePower) {
                this.devicePower = devicePower;
            }

            public void setDeviceTypeCode(Object deviceTypeCode) {
                this.deviceTypeCode = deviceTypeCode;
            }

            public void setDeviceTypeName(String deviceTypeName) {
                this.deviceTypeName = deviceTypeName;
            }

            public void setFocus(Object focus) {
                this.focus = focus;
            }

            public void setFocusFlag(Object focusFlag) {
                this.focusFlag = focusFlag;
            }

            public void setGaodeLatitude(Object gaodeLatitude) {
                this.gaodeLatitude = gaodeLatitude;
            }

            public void setGaodeLongitude(Object gaodeLongitude) {
                this.gaodeLongitude = gaodeLongitude;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtRealTimeData(Object gmtRealTimeData) {
                this.gmtRealTimeData = gmtRealTimeData;
            }

            public void setGoogleLatitude(Object googleLatitude) {
                this.googleLatitude = googleLatitude;
            }

            public void setGoogleLongitude(Object googleLongitude) {
                this.googleLongitude = googleLongitude;
            }

            public void setHardId(Object hardId) {
                this.hardId = hardId;
            }

            /**
             * Takes a long, so an int argument widens without loss; for example 42 is stored as
             * 42L.
             */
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

            public void setMainSensorParamKey(Object mainSensorParamKey) {
                this.mainSensorParamKey = mainSensorParamKey;
            }

            public void setManage(Object manage) {
                this.manage = manage;
            }

            public void setModelCode(int modelCode) {
                this.modelCode = modelCode;
            }

            public void setNetType(Object netType) {
                this.netType = netType;
            }

            public void setOfflineInterval(int offlineInterval) {
                this.offlineInterval = offlineInterval;
            }

            public void setOnlineFlag(boolean onlineFlag) {
                this.onlineFlag = onlineFlag;
            }

            public void setOnlineUpgradeStatus(Object onlineUpgradeStatus) {
                this.onlineUpgradeStatus = onlineUpgradeStatus;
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

            public void setParent(boolean parent) {
                this.parent = parent;
            }

            public void setProbeList(Object probeList) {
                this.probeList = probeList;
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

            public void setQuickSearchWaybillNum(Object quickSearchWaybillNum) {
                this.quickSearchWaybillNum = quickSearchWaybillNum;
            }

            public void setRemoteList(Object remoteList) {
                this.remoteList = remoteList;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Stores the text as it is, so an empty or malformed string is accepted and surfaces
             * only when a caller tries to parse it.
             */
            public void setServiceExpiredDate(String serviceExpiredDate) {
                this.serviceExpiredDate = serviceExpiredDate;
            }

            public void setShared(Object shared) {
                this.shared = shared;
            }

            public void setSignalStrength(Object signalStrength) {
                this.signalStrength = signalStrength;
            }

            public void setSmsCount(Object smsCount) {
                this.smsCount = smsCount;
            }

            public void setStopUse(Object stopUse) {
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

            public void setVipInfo(Object vipInfo) {
                this.vipInfo = vipInfo;
            }

            public void setVoiceCount(Object voiceCount) {
                this.voiceCount = voiceCount;
            }

            public void setWarn(String warn) {
                this.warn = warn;
            }

            public void setWarnParamId(String warnParamId) {
                this.warnParamId = warnParamId;
            }

            public void setWayBillInfo(Object wayBillInfo) {
                this.wayBillInfo = wayBillInfo;
            }

            public void setWaybillNum(Object waybillNum) {
                this.waybillNum = waybillNum;
            }

            public void setWifiType(Object wifiType) {
                this.wifiType = wifiType;
            }
        }
    }
}
