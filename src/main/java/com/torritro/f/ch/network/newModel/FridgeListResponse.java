/*
 * Models a nested, mutable data tree: an outer envelope with a status code, message, time string
 * and untyped error wraps a DataBean of paging counters and a list of ListBean records, and each
 * record may hold a VipInfoBean, a MotherDeviceBean and three lists of small records. The classes
 * only store and return what they are given; none validates, converts, copies or derives one field
 * from another, so whoever fills the tree keeps related fields consistent. Any getter may be
 * called at any time and returns the field's default until its setter runs.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree; it is built empty and filled by setters. It is Serializable, so a populated
 * instance can be written with Java serialization, but only if every object reachable from it is
 * serializable at runtime. With no serialVersionUID declared, the JVM computes one from the class
 * structure, so adding, removing or retyping a field here or in a nested class makes previously
 * written bytes fail to read back with InvalidClassException.
 */
public class FridgeListResponse implements Serializable{

    /**
     * Primitive int, so an envelope whose code was never set reads 0. A missing value therefore
     * looks exactly like a real code of 0, and callers cannot tell the two apart from this field
     * alone.
     */
    private int code;
    /**
     * Stays null until setData runs. Code that walks down the tree, for example
     * getData().getList(), has to null-check each level, because neither this class nor DataBean
     * creates an empty default.
     */
    private DataBean data;
    /**
     * Typed Object, so any value can be stored here and the getter hands back that exact
     * reference. Readers must test the runtime type before casting. If a non-serializable object
     * is stored, writing the envelope with Java serialization throws NotSerializableException.
     */
    private Object error;
    private String message;
    /**
     * Kept as a raw String with no parsing or format check here. Its layout is whatever the caller
     * supplied, and turning it into a date or instant is left to the reader.
     */
    private String time;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean itself, not a copy. Changes made through the returned object are
     * visible to every other holder of this envelope.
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

    /**
     * Stores the passed reference as is, and null is accepted. The caller and this envelope share
     * one DataBean afterwards, so later edits to it show up through getData.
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
     * Static nested class, so an instance holds no hidden reference to an enclosing envelope. It
     * can be created, passed around or serialized on its own, and serializing it does not pull in
     * the outer object.
     */
    public static class DataBean implements Serializable{

        /**
         * The paging counters from here to total are independent primitives. Nothing recomputes
         * them, so a DataBean given only pageNum 3 still reports pages 0, nextPage 0, hasNextPage
         * false and total 0 until each is set separately.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * Because the field name itself starts with "is", its accessors are isIsFirstPage and
         * setIsFirstPage. Renaming the field or the accessors changes the property name that
         * JavaBeans introspection derives from them. isLastPage follows the same pattern.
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
         * Stored on its own and never compared with list. A DataBean holding a ten-element list
         * whose size was never set still returns 0 from getSize.
         */
        private int size;
        private int startRow;
        private int total;
        /**
         * Null until setList runs. Its length and the size, startRow and endRow counters are not
         * checked against each other, so code that indexes the list should use list.size() instead
         * of those fields.
         */
        private List<ListBean> list;
        /**
         * Holds boxed Integer values. Unboxing a null element into an int, for example int n =
         * getNavigatepageNums().get(0), throws NullPointerException, so elements may need a null
         * check before arithmetic.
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
         * Returns the stored flag only. It is not worked out from pageNum, so it can disagree with
         * pageNum if the two were set independently.
         */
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

        /**
         * Returns the stored int, not getList().size(). The two can differ, as the size field note
         * shows.
         */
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
         * Hands back the live list reference. Adding or removing elements through it changes this
         * bean's contents directly, and a null return means setList was never called or was given
         * null.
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

        /**
         * Keeps the caller's list object without copying it, so the caller and this bean share one
         * list from then on.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One record of the page. Its fields mix three kinds: primitives, which default to 0, 0.0
         * or false when unset; Strings and typed references, which default to null; and many
         * Object fields, whose runtime type depends entirely on what was passed to their setters.
         */
        public static class ListBean implements Serializable{

            private String address;
            private String alarm;
            /**
             * A boolean kept separately from the alarm String above. Setting one does not touch
             * the other, so they can disagree.
             */
            private boolean alarmFlag;
            /**
             * Declared as Object rather than a List, so the getter gives no element type. Callers
             * must check the runtime type before iterating or casting.
             */
            private Object alarmRecordList;
            private Object attachOrganizationId;
            private Object compressRatedCurrent;
            private Object createWaybillFlag;
            /**
             * Primitive int, so an unset creator id reads 0. The creatorName below is a separate
             * Object and is not looked up from this id.
             */
            private int creatorId;
            private Object creatorName;
            /**
             * Unrelated to the outer envelope's data field despite the shared name. Here getData
             * returns Object, while the envelope's getData returns a DataBean.
             */
            private Object data;
            private Object dataExpiredDate;
            private Object defrostRatedCurrent;
            private Object deprecated;
            private Object deviceAddress;
            private Object deviceDesc;
            private String deviceGuid;
            private Object deviceImg;
            private String deviceName;
            private Object devicePower;
            private int deviceTypeCode;
            private Object deviceTypeModel;
            private String deviceTypeName;
            private Object focus;
            private Object focusFlag;
            private String fridgeCreate;
            /**
             * Stored independently of the id field below. Both are long, and nothing here requires
             * them to match or differ.
             */
            private long fridgeId;
            private String fridgeName;
            private Object fridgeTypeName;
            private Object fridgeVolume;
            private Object gaodeLatitude;
            private Object gaodeLongitude;
            private String gmtCreate;
            private Object gmtRealTimeData;
            private Object goodsUrl;
            private Object googleLatitude;
            private Object googleLongitude;
            private Object hardId;
            /**
             * A primitive boolean, so an unset value reads false. A record built without it cannot
             * be told apart from one explicitly set to false.
             */
            private boolean iceState;
            private long id;
            private Object isJcCard;
            private String lastSessionTime;
            /**
             * A primitive double, so an unset latitude reads 0.0, which is also a real coordinate.
             * The gaode and google latitude and longitude fields are separate Object values and
             * are not converted from this pair or kept in step with it.
             */
            private double latitude;
            private int levelId;
            private String levelName;
            private double longitude;
            private int mainSensorParamKey;
            private int manage;
            private Object modelCode;
            private Object monthFlow;
            /**
             * Its type, MotherDeviceBean, has no import here, so it resolves to a class in this
             * same package. Java serialization of a ListBean succeeds with a non-null value only
             * if that class is serializable, which is decided by that class and not here.
             */
            private MotherDeviceBean motherDeivceInfo;
            private Object netType;
            private int offlineInterval;
            private boolean onlineFlag;
            private Object organizationName;
            /**
             * Independent of VipInfoBean.packageId. A record can carry different numbers in the
             * two places, because neither setter updates the other.
             */
            private int packageId;
            private Object parameterChanged;
            private Object probeList;
            private Object projectId;
            private Object projectName;
            private Object quickSearch;
            private Object quickSearchWaybillNum;
            private String seriesCode;
            /**
             * Kept as an unparsed String, while dataExpiredDate is an Object and VipInfoBean keeps
             * its own deviceExpireDate. These are three separate fields with no shared format
             * enforced here.
             */
            private String serviceExpiredDate;
            private Object shared;
            private Object signalStrength;
            private String simIccid;
            private Object smsCount;
            private Object stopUse;
            private int subUid;
            private boolean subscribe;
            private String timeZone;
            private int typeId;
            private boolean useFlag;
            /**
             * Null until setVipInfo runs. Code that reads vipInfo's level or package must
             * null-check it first.
             */
            private VipInfoBean vipInfo;
            private Object voiceCount;
            private Object voltage;
            private String warn;
            private Object warnParamId;
            private Object wayBillInfo;
            private Object waybillNum;
            private Object wifiType;
            /**
             * These three lists are stored and returned as the same references the setter got.
             * They stay null when never set, rather than defaulting to empty lists.
             */
            private List<BitStateModelListBean> bitStateModelList;
            private List<CustomSensorListBean> customSensorList;
            private List<RemoteListBean> remoteList;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAlarm() {
                return alarm;
            }

            public boolean isAlarmFlag() {
                return alarmFlag;
            }

            public Object getAlarmRecordList() {
                return alarmRecordList;
            }

            public Object getAttachOrganizationId() {
                return attachOrganizationId;
            }

            public Object getCompressRatedCurrent() {
                return compressRatedCurrent;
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

            /**
             * Returns the untyped value exactly as stored. Callers must inspect the runtime type
             * before casting.
             */
            public Object getData() {
                return data;
            }

            public Object getDataExpiredDate() {
                return dataExpiredDate;
            }

            public Object getDefrostRatedCurrent() {
                return defrostRatedCurrent;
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

            public int getDeviceTypeCode() {
                return deviceTypeCode;
            }

            public Object getDeviceTypeModel() {
                return deviceTypeModel;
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

            public String getFridgeCreate() {
                return fridgeCreate;
            }

            public long getFridgeId() {
                return fridgeId;
            }

            public String getFridgeName() {
                return fridgeName;
            }

            public Object getFridgeTypeName() {
                return fridgeTypeName;
            }

            public Object getFridgeVolume() {
                return fridgeVolume;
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

            public Object getGoodsUrl() {
                return goodsUrl;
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

            public boolean isIceState() {
                return iceState;
            }

            /**
             * Returns the stored long as is, and it reads 0 when never set. It is not derived from
             * fridgeId or deviceGuid.
             */
            public long getId() {
                return id;
            }

            public Object getIsJcCard() {
                return isJcCard;
            }

            public String getLastSessionTime() {
                return lastSessionTime;
            }

            public double getLatitude() {
                return latitude;
            }

            public int getLevelId() {
                return levelId;
            }

            public String getLevelName() {
                return levelName;
            }

            public double getLongitude() {
                return longitude;
            }

            public int getMainSensorParamKey() {
                return mainSensorParamKey;
            }

            public int getManage() {
                return manage;
            }

            public Object getModelCode() {
                return modelCode;
            }

            public Object getMonthFlow() {
                return monthFlow;
            }

            /**
             * The method keeps the field's spelling, so any caller or reflective mapper has to use
             * this exact name to reach the value.
             */
            public MotherDeviceBean getMotherDeivceInfo() {
                return motherDeivceInfo;
            }

            public Object getNetType() {
                return netType;
            }

            public int getOfflineInterval() {
                return offlineInterval;
            }

            /**
             * Returns the stored flag only. It is not worked out from lastSessionTime or
             * offlineInterval, so those values can disagree with it.
             */
            public boolean isOnlineFlag() {
                return onlineFlag;
            }

            public Object getOrganizationName() {
                return organizationName;
            }

            public int getPackageId() {
                return packageId;
            }

            public Object getParameterChanged() {
                return parameterChanged;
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

            public Object getQuickSearch() {
                return quickSearch;
            }

            public Object getQuickSearchWaybillNum() {
                return quickSearchWaybillNum;
            }

            public String getSeriesCode() {
                return seriesCode;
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

            public String getSimIccid() {
                return simIccid;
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

            public boolean isSubscribe() {
                return subscribe;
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

            public VipInfoBean getVipInfo() {
                return vipInfo;
            }

            public Object getVoiceCount() {
                return voiceCount;
            }

            public Object getVoltage() {
                return voltage;
            }

            public String getWarn() {
                return warn;
            }

            public Object getWarnParamId() {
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

            /**
             * Returns the live list. Sorting or filtering it in place changes the record itself,
             * so a caller that wants a private view has to copy it first.
             */
            public List<BitStateModelListBean> getBitStateModelList() {
                return bitStateModelList;
            }

            public List<CustomSensorListBean> getCustomSensorList() {
                return customSensorList;
            }

            public List<RemoteListBean> getRemoteList() {
                return remoteList;
            }

            public void setAlarm(String alarm) {
                this.alarm = alarm;
            }

            public void setAlarmFlag(boolean alarmFlag) {
                this.alarmFlag = alarmFlag;
            }

            public void setAlarmRecordList(Object alarmRecordList) {
                this.alarmRecordList = alarmRecordList;
            }

            public void setAttachOrganizationId(Object attachOrganizationId) {
                this.attachOrganizationId = attachOrganizationId;
            }

            public void setCompressRatedCurrent(Object compressRatedCurrent) {
                this.compressRatedCurrent = compressRatedCurrent;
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

            public void setData(Object data) {
                this.data = data;
            }

            public void setDataExpiredDate(Object dataExpiredDate) {
                this.dataExpiredDate = dataExpiredDate;
            }

            public void setDefrostRatedCurrent(Object defrostRatedCurrent) {
                this.defrostRatedCurrent = defrostRatedCurrent;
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

            public void setDeviceTypeCode(int deviceTypeCode) {
                this.deviceTypeCode = deviceTypeCode;
            }

            public void setDeviceTypeModel(Object deviceTypeModel) {
                this.deviceTypeModel = deviceTypeModel;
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

            public void setFridgeCreate(String fridgeCreate) {
                this.fridgeCreate = fridgeCreate;
            }

            public void setFridgeId(long fridgeId) {
                this.fridgeId = fridgeId;
            }

            public void setFridgeName(String fridgeName) {
                this.fridgeName = fridgeName;
            }

            public void setFridgeTypeName(Object fridgeTypeName) {
                this.fridgeTypeName = fridgeTypeName;
            }

            public void setFridgeVolume(Object fridgeVolume) {
                this.fridgeVolume = fridgeVolume;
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

            public void setGoodsUrl(Object goodsUrl) {
                this.goodsUrl = goodsUrl;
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

            public void setIceState(boolean iceState) {
                this.iceState = iceState;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIsJcCard(Object isJcCard) {
                this.isJcCard = isJcCard;
            }

            public void setLastSessionTime(String lastSessionTime) {
                this.lastSessionTime = lastSessionTime;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLevelId(int levelId) {
                this.levelId = levelId;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setMainSensorParamKey(int mainSensorParamKey) {
                this.mainSensorParamKey = mainSensorParamKey;
            }

            public void setManage(int manage) {
                this.manage = manage;
            }

            public void setModelCode(Object modelCode) {
                this.modelCode = modelCode;
            }

            public void setMonthFlow(Object monthFlow) {
                this.monthFlow = monthFlow;
            }

            /**
             * Accepts null and stores the reference without copying. Later changes to the passed
             * object are visible through getMotherDeivceInfo.
             */
            public void setMotherDeivceInfo(MotherDeviceBean motherDeivceInfo) {
                this.motherDeivceInfo = motherDeivceInfo;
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

            public void setOrganizationName(Object organizationName) {
                this.organizationName = organizationName;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }

            public void setParameterChanged(Object parameterChanged) {
                this.parameterChanged = parameterChanged;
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

            public void setQuickSearch(Object quickSearch) {
                this.quickSearch = quickSearch;
            }

            public void setQuickSearchWaybillNum(Object quickSearchWaybillNum) {
                this.quickSearchWaybillNum = quickSearchWaybillNum;
            }

            public void setSeriesCode(String seriesCode) {
                this.seriesCode = seriesCode;
            }

            public void setServiceExpiredDate(String serviceExpiredDate) {
                this.serviceExpiredDate = serviceExpiredDate;
            }

            public void setShared(Object shared) {
                this.shared = shared;
            }

            public void setSignalStrength(Object signalStrength) {
                this.signalStrength = signalStrength;
            }

            public void setSimIccid(String simIccid) {
                this.simIccid = simIccid;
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

            public void setSubscribe(boolean subscribe) {
                this.subscribe = subscribe;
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

            public void setVoiceCount(Object voiceCount) {
                this.voiceCount = voiceCount;
            }

            public void setVoltage(Object voltage) {
                this.voltage = voltage;
            }

            public void setWarn(String warn) {
                this.warn = warn;
            }

            public void setWarnParamId(Object warnParamId) {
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

            public void setBitStateModelList(List<BitStateModelListBean> bitStateModelList) {
                this.bitStateModelList = bitStateModelList;
            }

            /**
             * Replaces the whole list reference. The previous list object is not cleared or
             * merged, and anything else still holding it keeps its old contents.
             */
            public void setCustomSensorList(List<CustomSensorListBean> customSensorList) {
                this.customSensorList = customSensorList;
            }

            public void setRemoteList(List<RemoteListBean> remoteList) {
                this.remoteList = remoteList;
            }

            /**
             * Static nested, so it is created without any enclosing ListBean. It can be shared
             * between records or serialized alone, though nothing here links it back to its owner.
             */
            public static class VipInfoBean  implements Serializable{

                private Object dataExpireDate;
                private String deviceExpireDate;
                private String levelIcon;
                /**
                 * A separate copy from ListBean.levelName. Updating one leaves the other
                 * unchanged, so displays reading different fields can disagree.
                 */
                private String levelName;
                private int packageId;
                /**
                 * An int here, while the small records below use a boolean state. Code moving
                 * values between these types must convert explicitly.
                 */
                private int state;
                /**
                 * Primitive int, so an unset level reads 0, which cannot be told apart from a real
                 * level 0.
                 */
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
             * Has the same field names and types as RemoteListBean but is a distinct class. A list
             * of one cannot be assigned to a list field of the other without copying each element
             * across.
             */
            public static class BitStateModelListBean  implements Serializable{

                private int paramId;
                private int paramKey;
                /**
                 * The off value is an Object while the on value is an int, so an unset off value
                 * reads null and an unset on value reads 0. Comparing the two needs a type check
                 * and a conversion first.
                 */
                private Object paramStatus0ffValue;
                private int paramStatusOnValue;
                /**
                 * A primitive boolean that is false until set. It is not worked out from
                 * paramStatusOnValue or paramStatus0ffValue.
                 */
                private boolean state;
                private String vocationalCodeDesc;
                private String vocationalDetailCode;

                public int getParamId() {
                    return paramId;
                }

                public int getParamKey() {
                    return paramKey;
                }

                public Object getParamStatus0ffValue() {
                    return paramStatus0ffValue;
                }

                public int getParamStatusOnValue() {
                    return paramStatusOnValue;
                }

                public boolean isState() {
                    return state;
                }

                public String getVocationalCodeDesc() {
                    return vocationalCodeDesc;
                }

                public String getVocationalDetailCode() {
                    return vocationalDetailCode;
                }

                public void setParamId(int paramId) {
                    this.paramId = paramId;
                }

                public void setParamKey(int paramKey) {
                    this.paramKey = paramKey;
                }

                public void setParamStatus0ffValue(Object paramStatus0ffValue) {
                    this.paramStatus0ffValue = paramStatus0ffValue;
                }

                public void setParamStatusOnValue(int paramStatusOnValue) {
                    this.paramStatusOnValue = paramStatusOnValue;
                }

                public void setState(boolean state) {
                    this.state = state;
                }

                public void setVocationalCodeDesc(String vocationalCodeDesc) {
                    this.vocationalCodeDesc = vocationalCodeDesc;
                }

                public void setVocationalDetailCode(String vocationalDetailCode) {
                    this.vocationalDetailCode = vocationalDetailCode;
                }
            }

            /**
             * Readings and limits in this class are kept as Strings, and no parsing happens here.
             * Comparing them as text gives the wrong order for numbers: "10".compareTo("9") is
             * negative, so a reading of 10 would rank below a limit of 9 unless both are parsed to
             * numbers first.
             */
            public static class CustomSensorListBean  implements Serializable{

                private String alarmPic;
                /**
                 * An Object with no fixed type, so callers must check what was stored before
                 * treating it as a time.
                 */
                private Object monitorTime;
                private boolean opened;
                private int paramId;
                private String paramName;
                private Object probeKey;
                private String probeLowerLimit;
                private String probeUpperLimit;
                /**
                 * state, warn and warnActive are three independent values of different types: an
                 * int, a boolean and an int. None is derived from value or the limit strings, so a
                 * value outside the warn limits does not by itself set warn to true.
                 */
                private int state;
                private String unitCode;
                private int unitId;
                private String unitName;
                private String unitPic;
                /**
                 * Held as text, so a reading such as "-18.5" has to be parsed by the caller. A
                 * null or non-numeric string then makes that parse throw, for example
                 * NumberFormatException from Double.parseDouble.
                 */
                private String value;
                private String vocationalDetailCode;
                private boolean warn;
                private int warnActive;
                private String warnLowerLimit;
                private String warnUpperLimit;

                public String getAlarmPic() {
                    return alarmPic;
                }

                public Object getMonitorTime() {
                    return monitorTime;
                }

                public boolean isOpened() {
                    return opened;
                }

                public int getParamId() {
                    return paramId;
                }

                public String getParamName() {
                    return paramName;
                }

                public Object getProbeKey() {
                    return probeKey;
                }

                public String getProbeLowerLimit() {
                    return probeLowerLimit;
                }

                public String getProbeUpperLimit() {
                    return probeUpperLimit;
                }

                public int getState() {
                    return state;
                }

                public String getUnitCode() {
                    return unitCode;
                }

                public int getUnitId() {
                    return unitId;
                }

                public String getUnitName() {
                    return unitName;
                }

                public String getUnitPic() {
                    return unitPic;
                }

                /**
                 * Returns the raw string exactly as stored, with no unit applied. The unit lives
                 * in the separate unitCode, unitName and unitId fields.
                 */
                public String getValue() {
                    return value;
                }

                public String getVocationalDetailCode() {
                    return vocationalDetailCode;
                }

                public boolean isWarn() {
                    return warn;
                }

                public int getWarnActive() {
                    return warnActive;
                }

                public String getWarnLowerLimit() {
                    return warnLowerLimit;
                }

                public String getWarnUpperLimit() {
                    return warnUpperLimit;
                }

                public void setAlarmPic(String alarmPic) {
                    this.alarmPic = alarmPic;
                }

                public void setMonitorTime(Object monitorTime) {
                    this.monitorTime = monitorTime;
                }

                public void setOpened(boolean opened) {
                    this.opened = opened;
                }

                public void setParamId(int paramId) {
                    this.paramId = paramId;
                }

                public void setParamName(String paramName) {
                    this.paramName = paramName;
                }

                public void setProbeKey(Object probeKey) {
                    this.probeKey = probeKey;
                }

                public void setProbeLowerLimit(String probeLowerLimit) {
                    this.probeLowerLimit = probeLowerLimit;
                }

                public void setProbeUpperLimit(String probeUpperLimit) {
                    this.probeUpperLimit = probeUpperLimit;
                }

                public void setState(int state) {
                    this.state = state;
                }

                public void setUnitCode(String unitCode) {
                    this.unitCode = unitCode;
                }

                public void setUnitId(int unitId) {
                    this.unitId = unitId;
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

                public void setVocationalDetailCode(String vocationalDetailCode) {
                    this.vocationalDetailCode = vocationalDetailCode;
                }

                public void setWarn(boolean warn) {
                    this.warn = warn;
                }

                public void setWarnActive(int warnActive) {
                    this.warnActive = warnActive;
                }

                public void setWarnLowerLimit(String warnLowerLimit) {
                    this.warnLowerLimit = warnLowerLimit;
                }

                public void setWarnUpperLimit(String warnUpperLimit) {
                    this.warnUpperLimit = warnUpperLimit;
                }
            }

            /**
             * Mirrors BitStateModelListBean field for field, yet it is its own type. Changing a
             * field in one of them does not change the other, so the two must be edited in step if
             * they are to stay alike.
             */
            public static class RemoteListBean  implements Serializable{

                private int paramId;
                private int paramKey;
                /**
                 * Same asymmetry as in the other record class: the off value is an Object and may
                 * be null, while the on value is an int that reads 0 when unset.
                 */
                private Object paramStatus0ffValue;
                private int paramStatusOnValue;
                private boolean state;
                private String vocationalCodeDesc;
                private String vocationalDetailCode;

                public int getParamId() {
                    return paramId;
                }

                public int getParamKey() {
                    return paramKey;
                }

                public Object getParamStatus0ffValue() {
                    return paramStatus0ffValue;
                }

                public int getParamStatusOnValue() {
                    return paramStatusOnValue;
                }

                /**
                 * Returns the stored boolean, which is false until setState runs. It is not
                 * computed from the on or off values.
                 */
                public boolean isState() {
                    return state;
                }

                public String getVocationalCodeDesc() {
                    return vocationalCodeDesc;
                }

                public String getVocationalDetailCode() {
                    return vocationalDetailCode;
                }

                public void setParamId(int paramId) {
                    this.paramId = paramId;
                }

                public void setParamKey(int paramKey) {
                    this.paramKey = paramKey;
                }

                public void setParamStatus0ffValue(Object paramStatus0ffValue) {
                    this.paramStatus0ffValue = paramStatus0ffValue;
                }

                public void setParamStatusOnValue(int paramStatusOnValue) {
                    this.paramStatusOnValue = paramStatusOnValue;
                }

                public void setState(boolean state) {
                    this.state = state;
                }

                public void setVocationalCodeDesc(String vocationalCodeDesc) {
                    this.vocationalCodeDesc = vocationalCodeDesc;
                }

                public void setVocationalDetailCode(String vocationalDetailCode) {
                    this.vocationalDetailCode = vocationalDetailCode;
                }
            }
        }
    }
}
