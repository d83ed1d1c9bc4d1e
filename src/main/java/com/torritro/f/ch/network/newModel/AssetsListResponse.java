/*
 * Holds one paged list response as plain mutable beans: a status code, message, time and error at
 * the top, then a DataBeanX page with paging counters and a list of ListBean entries. Each
 * ListBean carries a list of DeviceListBean, and each DeviceListBean carries an optional
 * VipInfoBean and a list of DataBean, whose DataDetailListBean entries hold a paramId, a value
 * string and unit fields. No method computes, checks or copies anything: each getter returns the
 * field as last set and each setter overwrites it. A caller therefore walks the tree top-down and
 * must test every reference and list for null on the way.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree, and the only type here that is not nested; it does not implement Serializable,
 * unlike ListBean and the types inside it. A fresh instance has code 0 and every reference field
 * null, so reading getData().getList() on an instance that was never filled throws a
 * NullPointerException at the first step.
 */
public class AssetsListResponse {

    /**
     * Primitive int, so a missing value cannot be told apart from a real 0: both read back as 0
     * from getCode.
     */
    private int code;
    /**
     * The whole page payload; a separate field from DeviceListBean.data, which is a List of
     * DataBean and shares only the name.
     */
    private DataBeanX data;
    /**
     * Typed Object, so any value can be stored here and a caller must check its runtime type
     * before casting; null when never set.
     */
    private Object error;
    private String message;
    /**
     * Kept as raw text; nothing in this class parses or checks the format, so callers that need a
     * time value must parse it themselves.
     */
    private String time;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBeanX itself rather than a copy, so changes made through the returned
     * object are seen by every other holder of this response.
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

    /**
     * Replaces the whole page in one step; the old DataBeanX is no longer reachable from this
     * response, but anyone still holding it keeps a working object.
     */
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
     * Static nested, so it can be built without an AssetsListResponse. It implements no
     * Serializable interface even though its list entries do. Every paging field is independent
     * storage: no setter updates another field, so the values stay consistent only if the caller
     * sets all of them together.
     */
    public static class DataBeanX {

        /**
         * All int paging fields start at 0; nothing in this class derives one from another, so
         * endRow, startRow, pages and similar values read 0 until their own setters run.
         */
        private int endRow;
        /**
         * The four paging booleans start false and are never computed from pageNum or pages, so a
         * freshly built page reports neither a first nor a last page.
         */
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * Typed Object, so whatever value is stored comes back unchanged and uninterpreted;
         * callers must check its runtime type before using it as a collection.
         */
        private Object navigatepageNums;
        private int nextPage;
        /**
         * Stored as given, with no range check: 0, negative values or a number above pages are all
         * accepted.
         */
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        /**
         * Not tied to size or to the length of list: setting list does not change total or size,
         * and the reverse holds too.
         */
        private int total;
        /**
         * Null until setList runs; the class never substitutes an empty list, so iterating
         * getList() on an unfilled page throws a NullPointerException.
         */
        private List<ListBean> list;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Returns only the stored flag. For example, with pageNum 2 and pages 5 set but
         * setHasNextPage never called, this still returns false.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * The getters for the two page-position flags put an extra is in front of the field name;
         * code that finds accessors by name has to use these exact names.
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

        public Object getNavigatepageNums() {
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
         * Hands out the stored list itself, so adding or removing entries through the result
         * changes this page directly, and size and total are left as they were.
         */
        public List<ListBean> getList() {
            return list;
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

        public void setNavigatepageNums(Object navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        /**
         * Moves no other field. After setPageNum(3) with pageSize 10, startRow and endRow keep
         * their old values (0 on a new object) unless they are set as well.
         */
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
         * Keeps the given list by reference without copying, so later changes the caller makes to
         * that list show up here; size and total are not recalculated.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the page list. It implements Serializable but declares no serialVersionUID,
         * so the JVM computes one from the class shape; adding, removing or retyping a member
         * changes that number and breaks reading older serialized instances. Serialization also
         * needs every value stored in its Object fields and lists to be serializable, or writing
         * fails with NotSerializableException.
         */
        public static class ListBean implements Serializable{

            private String brand;
            /**
             * Typed Object, unlike the int combOwnerId next to it, so it can hold null or any type
             * and must be checked before a cast.
             */
            private Object combCreatorId;
            /**
             * A separate value from id below; nothing links the two, and both read 0 when unset.
             */
            private int combId;
            private String combName;
            private String combNum;
            private int combOwnerId;
            private int combScenes;
            private int combState;
            private int combType;
            private String combTypeName;
            private String customInfo;
            private Object deleteFlag;
            private String desc;
            /**
             * A String here, while the field of the same name in DeviceListBean is an Object, so
             * the two cannot be handled with the same code without a type check.
             */
            private String gmtCreate;
            private Object gmtModified;
            /**
             * An int here, whereas DeviceListBean.id is a long; copying a device id into this
             * field would need a narrowing cast that can change large values.
             */
            private int id;
            private String img;
            private String model;
            private int organizationId;
            /**
             * A String here but an Object in DeviceListBean, so a String cast on the device-level
             * value is only safe after an instanceof check.
             */
            private String organizationName;
            private String volume;
            /**
             * Null until set; when this ListBean is serialized, the list implementation and every
             * DeviceListBean in it are written too, so the list type itself has to be
             * serializable.
             */
            private List<DeviceListBean> deviceList;

            public String getBrand() {
                return brand;
            }

            public Object getCombCreatorId() {
                return combCreatorId;
            }

            public int getCombId() {
                return combId;
            }

            public String getCombName() {
                return combName;
            }

            public String getCombNum() {
                return combNum;
            }

            public int getCombOwnerId() {
                return combOwnerId;
            }

            public int getCombScenes() {
                return combScenes;
            }

            public int getCombState() {
                return combState;
            }

            public int getCombType() {
                return combType;
            }

            public String getCombTypeName() {
                return combTypeName;
            }

            public String getCustomInfo() {
                return customInfo;
            }

            public Object getDeleteFlag() {
                return deleteFlag;
            }

            public String getDesc() {
                return desc;
            }

            public String getGmtCreate() {
                return gmtCreate;
            }

            public Object getGmtModified() {
                return gmtModified;
            }

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getModel() {
                return model;
            }

            public int getOrganizationId() {
                return organizationId;
            }

            public String getOrganizationName() {
                return organizationName;
            }

            public String getVolume() {
                return volume;
            }

            /**
             * Returns the live list reference, so removing a device through it removes it from
             * this entry for all readers.
             */
            public List<DeviceListBean> getDeviceList() {
                return deviceList;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setCombCreatorId(Object combCreatorId) {
                this.combCreatorId = combCreatorId;
            }

            public void setCombId(int combId) {
                this.combId = combId;
            }

            public void setCombName(String combName) {
                this.combName = combName;
            }

            public void setCombNum(String combNum) {
                this.combNum = combNum;
            }

            public void setCombOwnerId(int combOwnerId) {
                this.combOwnerId = combOwnerId;
            }

            public void setCombScenes(int combScenes) {
                this.combScenes = combScenes;
            }

            public void setCombState(int combState) {
                this.combState = combState;
            }

            public void setCombType(int combType) {
                this.combType = combType;
            }

            public void setCombTypeName(String combTypeName) {
                this.combTypeName = combTypeName;
            }

            public void setCustomInfo(String customInfo) {
                this.customInfo = customInfo;
            }

            public void setDeleteFlag(Object deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setGmtCreate(String gmtCreate) {
                this.gmtCreate = gmtCreate;
            }

            public void setGmtModified(Object gmtModified) {
                this.gmtModified = gmtModified;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setOrganizationId(int organizationId) {
                this.organizationId = organizationId;
            }

            public void setOrganizationName(String organizationName) {
                this.organizationName = organizationName;
            }

            public void setVolume(String volume) {
                this.volume = volume;
            }

            /**
             * Stores the caller's list without copying; the caller and this entry share it from
             * then on.
             */
            public void setDeviceList(List<DeviceListBean> deviceList) {
                this.deviceList = deviceList;
            }

            /**
             * Holds one device inside a ListBean, with most unknown-typed values stored as Object.
             * Like its parent, it implements Serializable without a declared serialVersionUID, so
             * changing its members changes the computed one. Each flag and value is set on its
             * own: for example, setting onlineFlag does not touch offlineInterval or
             * lastSessionTime.
             */
            public static class DeviceListBean implements Serializable{

                /**
                 * A String held separately from the boolean alarmFlag below; setting one never
                 * updates the other, so they can disagree.
                 */
                private String alarm;
                private boolean alarmFlag;
                /**
                 * One of many Object fields: anything stored here is returned unchanged, and it
                 * must itself be serializable for this device to be serialized.
                 */
                private Object alarmRecordList;
                private Object attachOrganizationId;
                private Object bitStateModelList;
                private Object createWaybillFlag;
                private Object creatorId;
                private Object creatorName;
                private Object customSensorList;
                private Object dataExpiredDate;
                private boolean deprecated;
                private Object deviceAddress;
                private Object deviceDesc;
                private String deviceGuid;
                private Object deviceImg;
                private String deviceName;
                /**
                 * A boxed Integer, so it can be null; assigning getDevicePower() to an int when
                 * unset throws a NullPointerException during unboxing.
                 */
                private Integer devicePower;
                private Object deviceTypeCode;
                private String deviceTypeName;
                private Object focus;
                private boolean focusFlag;
                /**
                 * The two coordinate pairs, gaodeLatitude/gaodeLongitude and
                 * googleLatitude/googleLongitude, are separate Object fields; nothing here
                 * converts between them or fills one pair from the other.
                 */
                private Object gaodeLatitude;
                private Object gaodeLongitude;
                private Object gmtCreate;
                private String gmtRealTimeData;
                private Object googleLatitude;
                private Object googleLongitude;
                private Object hardId;
                /**
                 * A long, the widest id in this tree: ListBean.id is an int, so the two cannot be
                 * compared or assigned without a cast.
                 */
                private long id;
                private String lastSessionTime;
                private int levelId;
                private String levelName;
                private Object mainSensorParamKey;
                private Object manage;
                private Object modelCode;
                /**
                 * Boxed like devicePower and signalStrength, so null stands for a value that was
                 * never set, and unboxing it then fails.
                 */
                private Integer netType;
                private int nodeType;
                private int offlineInterval;
                /**
                 * Set independently of offlineInterval; no method here decides online state from
                 * time or interval.
                 */
                private boolean onlineFlag;
                private Object onlineUpgradeStatus;
                private Object organizationName;
                private int packageId;
                private Object parameterChanged;
                private Object probeList;
                private Object projectId;
                private Object projectName;
                private Object quickSearch;
                private Object quickSearchWaybillNum;
                private Object remoteList;
                /**
                 * A plain mutable flag with no link to any other field; it is stored and
                 * serialized like every other member.
                 */
                private boolean select;
                private String serviceExpiredDate;
                private Object shared;
                /**
                 * Boxed Integer; a reader must handle null before comparing or doing arithmetic
                 * with it.
                 */
                private Integer signalStrength;
                private Object smsCount;
                private boolean stopUse;
                private int subUid;
                private String timeZone;
                private int tradeId;
                private int typeId;
                private Object typeScenes;
                private boolean useFlag;
                /**
                 * Null when the device has no VipInfoBean set, so getVipInfo().getLevelName()
                 * needs a null check first.
                 */
                private VipInfoBean vipInfo;
                private Object voiceCount;
                /**
                 * A String here, while DataDetailListBean.warn is a boolean; both are named warn
                 * but are unrelated fields of different types.
                 */
                private String warn;
                private String warnParamId;
                private Object wayBillInfo;
                private Object waybillNum;
                private Object waybillState;
                private Object wifiType;
                /**
                 * Shares its name with AssetsListResponse.data but holds a List of DataBean; null
                 * until setData runs.
                 */
                private List<DataBean> data;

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

                public Object getBitStateModelList() {
                    return bitStateModelList;
                }

                public Object getCreateWaybillFlag() {
                    return createWaybillFlag;
                }

                public Object getCreatorId() {
                    return creatorId;
                }

                public Object getCreatorName() {
                    return creatorName;
                }

                public Object getCustomSensorList() {
                    return customSensorList;
                }

                public Object getDataExpiredDate() {
                    return dataExpiredDate;
                }

                public boolean isDeprecated() {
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

                /**
                 * May return null, since the field is an Integer rather than an int.
                 */
                public Integer getDevicePower() {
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

                public boolean isFocusFlag() {
                    return focusFlag;
                }

                public Object getGaodeLatitude() {
                    return gaodeLatitude;
                }

                public Object getGaodeLongitude() {
                    return gaodeLongitude;
                }

                public Object getGmtCreate() {
                    return gmtCreate;
                }

                public String getGmtRealTimeData() {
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

                /**
                 * Returns the full long; narrowing it to an int drops the high bits for ids beyond
                 * the int range.
                 */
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

                public Object getModelCode() {
                    return modelCode;
                }

                /**
                 * Returns null when the value was never set; unbox only after a null check.
                 */
                public Integer getNetType() {
                    return netType;
                }

                public int getNodeType() {
                    return nodeType;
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

                public Object getRemoteList() {
                    return remoteList;
                }

                public boolean isSelect() {
                    return select;
                }

                public String getServiceExpiredDate() {
                    return serviceExpiredDate;
                }

                public Object getShared() {
                    return shared;
                }

                /**
                 * Same null rule as getDevicePower: check before unboxing.
                 */
                public Integer getSignalStrength() {
                    return signalStrength;
                }

                public Object getSmsCount() {
                    return smsCount;
                }

                public boolean isStopUse() {
                    return stopUse;
                }

                public int getSubUid() {
                    return subUid;
                }

                public String getTimeZone() {
                    return timeZone;
                }

                public int getTradeId() {
                    return tradeId;
                }

                public int getTypeId() {
                    return typeId;
                }

                public Object getTypeScenes() {
                    return typeScenes;
                }

                public boolean isUseFlag() {
                    return useFlag;
                }

                /**
                 * Returns the stored VipInfoBean itself or null; changes made through it change
                 * this device.
                 */
                public VipInfoBean getVipInfo() {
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

                public Object getWaybillState() {
                    return waybillState;
                }

                public Object getWifiType() {
                    return wifiType;
                }

                /**
                 * Returns the live list or null; the list is never created on demand.
                 */
                public List<DataBean> getData() {
                    return data;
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

                public void setBitStateModelList(Object bitStateModelList) {
                    this.bitStateModelList = bitStateModelList;
                }

                public void setCreateWaybillFlag(Object createWaybillFlag) {
                    this.createWaybillFlag = createWaybillFlag;
                }

                public void setCreatorId(Object creatorId) {
                    this.creatorId = creatorId;
                }

                public void setCreatorName(Object creatorName) {
                    this.creatorName = creatorName;
                }

                public void setCustomSensorList(Object customSensorList) {
                    this.customSensorList = customSensorList;
                }

                public void setDataExpiredDate(Object dataExpiredDate) {
                    this.dataExpiredDate = dataExpiredDate;
                }

                public void setDeprecated(boolean deprecated) {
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

                public void setDevicePower(Integer devicePower) {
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

                public void setFocusFlag(boolean focusFlag) {
                    this.focusFlag = focusFlag;
                }

                public void setGaodeLatitude(Object gaodeLatitude) {
                    this.gaodeLatitude = gaodeLatitude;
                }

                public void setGaodeLongitude(Object gaodeLongitude) {
                    this.gaodeLongitude = gaodeLongitude;
                }

                public void setGmtCreate(Object gmtCreate) {
                    this.gmtCreate = gmtCreate;
                }

                public void setGmtRealTimeData(String gmtRealTimeData) {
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

                public void setModelCode(Object modelCode) {
                    this.modelCode = modelCode;
                }

                public void setNetType(Integer netType) {
                    this.netType = netType;
                }

                public void setNodeType(int nodeType) {
                    this.nodeType = nodeType;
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

                public void setRemoteList(Object remoteList) {
                    this.remoteList = remoteList;
                }

                /**
                 * Only writes the flag; no other field or list in this tree reacts to it.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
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

                public void setSmsCount(Object smsCount) {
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

                public void setTradeId(int tradeId) {
                    this.tradeId = tradeId;
                }

                public void setTypeId(int typeId) {
                    this.typeId = typeId;
                }

                public void setTypeScenes(Object typeScenes) {
                    this.typeScenes = typeScenes;
                }

                public void setUseFlag(boolean useFlag) {
                    this.useFlag = useFlag;
                }

                /**
                 * Stores the reference, so one VipInfoBean passed to several devices is shared,
                 * and a change to it shows up under each of them.
                 */
                public void setVipInfo(VipInfoBean vipInfo) {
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

                public void setWaybillState(Object waybillState) {
                    this.waybillState = waybillState;
                }

                public void setWifiType(Object wifiType) {
                    this.wifiType = wifiType;
                }

                /**
                 * Keeps the caller's list without copying, so the two share later changes.
                 */
                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * Static nested holder of a few values attached to one device through vipInfo; it
                 * implements Serializable, so its Object field must hold a serializable value when
                 * the device is written out.
                 */
                public static class VipInfoBean implements Serializable{

                    /**
                     * An Object, while deviceExpireDate beside it is a String; the two dates
                     * differ in type and need different handling.
                     */
                    private Object dataExpireDate;
                    private String deviceExpireDate;
                    private String levelIcon;
                    /**
                     * Separate from DeviceListBean.levelName: setting one never updates the other.
                     */
                    private String levelName;
                    /**
                     * Likewise independent of DeviceListBean.packageId; both default to 0 and may
                     * hold different numbers.
                     */
                    private int packageId;
                    /**
                     * Unrelated to DataDetailListBean.state despite the same name; each is its own
                     * int, 0 when unset.
                     */
                    private int state;
                    /**
                     * Primitive int with no range check, so 0 covers both an unset value and a
                     * real 0.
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
                 * One group inside a device's data list, holding its own list of
                 * DataDetailListBean. Static nested and Serializable, with the same rule that
                 * Object fields and the list must be serializable for writing to succeed.
                 */
                public static class DataBean implements Serializable{

                    /**
                     * Typed Object and never read as a collection here; check its runtime type
                     * before use.
                     */
                    private Object paramIds;
                    private String probeName;
                    /**
                     * Boxed, so it can be null; see the getter.
                     */
                    private Integer probeType;
                    /**
                     * Stored only; neither this class nor the lists that contain it sort by this
                     * value.
                     */
                    private Object sortNo;
                    private Object vocationalDetailCode;
                    /**
                     * Null until set; each entry holds one parameter's value, unit fields and
                     * flags.
                     */
                    private List<DataDetailListBean> dataDetailList;

                    public Object getParamIds() {
                        return paramIds;
                    }

                    public String getProbeName() {
                        return probeName;
                    }

                    /**
                     * May return null; unboxing to int on an unset value throws a
                     * NullPointerException.
                     */
                    public Integer getProbeType() {
                        return probeType;
                    }

                    public Object getSortNo() {
                        return sortNo;
                    }

                    public Object getVocationalDetailCode() {
                        return vocationalDetailCode;
                    }

                    /**
                     * Returns the live list, so edits through it affect this DataBean directly.
                     */
                    public List<DataDetailListBean> getDataDetailList() {
                        return dataDetailList;
                    }

                    public void setParamIds(Object paramIds) {
                        this.paramIds = paramIds;
                    }

                    public void setProbeName(String probeName) {
                        this.probeName = probeName;
                    }

                    public void setProbeType(Integer probeType) {
                        this.probeType = probeType;
                    }

                    public void setSortNo(Object sortNo) {
                        this.sortNo = sortNo;
                    }

                    public void setVocationalDetailCode(Object vocationalDetailCode) {
                        this.vocationalDetailCode = vocationalDetailCode;
                    }

                    public void setDataDetailList(List<DataDetailListBean> dataDetailList) {
                        this.dataDetailList = dataDetailList;
                    }

                    /**
                     * One parameter entry with a text value, unit fields, optional limits and
                     * flags. Serializable like its parents; every field is set independently, and
                     * nothing derives warn or state from value and the limits.
                     */
                    public static class DataDetailListBean implements Serializable{

                        private Object alarmInfo;
                        private String alarmPic;
                        /**
                         * Raw text; no parsing or time zone handling happens here.
                         */
                        private String monitorTime;
                        private boolean opened;
                        /**
                         * Primitive int, separate from the DataBean.paramIds Object field; nothing
                         * checks that this id appears there.
                         */
                        private int paramId;
                        private String paramName;
                        private int probeKey;
                        /**
                         * The lower and upper limits are Objects and are never compared with value
                         * in this class; a caller doing a range check must convert both sides
                         * first.
                         */
                        private Object probeLowerLimit;
                        private Object probeUpperLimit;
                        /**
                         * An int with no range check, stored as given and 0 when unset.
                         */
                        private int state;
                        private String unitCode;
                        private int unitId;
                        private String unitName;
                        private String unitPic;
                        /**
                         * Held as a String even for numbers: a caller must parse it, and
                         * Integer.parseInt or Double.parseDouble throw on null or non-numeric
                         * text.
                         */
                        private String value;
                        /**
                         * A boolean that defaults to false and is not derived from value,
                         * probeLowerLimit or probeUpperLimit.
                         */
                        private boolean warn;

                        public Object getAlarmInfo() {
                            return alarmInfo;
                        }

                        public String getAlarmPic() {
                            return alarmPic;
                        }

                        public String getMonitorTime() {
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

                        public int getProbeKey() {
                            return probeKey;
                        }

                        public Object getProbeLowerLimit() {
                            return probeLowerLimit;
                        }

                        public Object getProbeUpperLimit() {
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
                         * Returns the raw text unchanged, or null when never set.
                         */
                        public String getValue() {
                            return value;
                        }

                        /**
                         * Returns only the stored flag; for example, a value of "50" with an upper
                         * limit of 40 still reads false here unless setWarn(true) was called.
                         */
                        public boolean isWarn() {
                            return warn;
                        }

                        public void setAlarmInfo(Object alarmInfo) {
                            this.alarmInfo = alarmInfo;
                        }

                        public void setAlarmPic(String alarmPic) {
                            this.alarmPic = alarmPic;
                        }

                        public void setMonitorTime(String monitorTime) {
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

                        public void setProbeKey(int probeKey) {
                            this.probeKey = probeKey;
                        }

                        public void setProbeLowerLimit(Object probeLowerLimit) {
                            this.probeLowerLimit = probeLowerLimit;
                        }

                        public void setProbeUpperLimit(Object probeUpperLimit) {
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

                        /**
                         * Changes only the text; warn, state and alarmInfo keep their old values.
                         */
                        public void setValue(String value) {
                            this.value = value;
                        }

                        /**
                         * Writes the flag alone; value and the limits are not checked against it.
                         */
                        public void setWarn(boolean warn) {
                            this.warn = warn;
                        }
                    }
                }
            }
        }
    }
}
