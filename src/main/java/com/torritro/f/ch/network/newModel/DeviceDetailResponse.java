/*
 * Holds one device-detail reply as a tree of mutable beans. The outer object keeps an int code, a
 * message, a time string and an untyped error next to a single DataBeanX payload. DataBeanX holds
 * one VipInfoBean, a list of DataBean groups that each carry their own list of DataDetailListBean
 * rows, and a list of ProbeListBean entries. No method does more than read or write one field, so
 * every rule comes from the field types: primitives read as 0 or false when never set, while boxed
 * and reference fields read as null. Every class in the tree implements Serializable, so the whole
 * reply can travel through Java serialization as one object graph.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds an empty instance and all
 * state arrives later through the setters. No serialVersionUID is declared, so the JVM derives one
 * from the class shape; adding, removing or retyping a field makes copies serialized before the
 * change fail to read back.
 */
public class DeviceDetailResponse implements Serializable{

    /**
     * Primitive, so a code that was never set reads as 0, and a caller cannot tell that apart from
     * a real 0.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called, and then getData returns null; any call chained onto that
     * result throws NullPointerException.
     */
    private DataBeanX data;
    private String time;
    /**
     * Typed as Object, so the setter accepts any value without a check. Serializing this object
     * succeeds only if the value held here at run time is itself Serializable or null; otherwise
     * writing throws NotSerializableException.
     */
    private Object error;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public Object getError() {
        return error;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * Payload bean whose fields come in three kinds. Primitives (long, int, boolean) fall back to
     * 0 or false. Boxed Integer and Double fields stay null when unset. Object fields take any
     * value and carry no type check. Unboxing a null boxed field, as in int p = getDevicePower(),
     * throws NullPointerException, so callers must test for null first.
     */
    public static class DataBeanX implements Serializable {

        /**
         * A long, unlike the int id in ProbeListBean, so values above 2147483647 fit here without
         * overflow.
         */
        private long id;
        /**
         * Like every Object field in this bean, this one must hold a Serializable value or null
         * for the enclosing reply to serialize.
         */
        private Object alarm;
        private Object focus;
        private Object manage;
        private Object typeId;
        /**
         * Primitive int, so an unset value reads as 0, the same as a real 0.
         */
        private int nodeType;
        private Object attachOrganizationId;
        private Object organizationName;
        private Object projectId;
        private Object projectName;
        private String deviceGuid;
        private String deviceName;
        private Object deviceDesc;
        private String levelName;
        /**
         * Boxed, so this field can be null, unlike the primitive nodeType, typeScenes and netType.
         */
        private Integer tradeId;
        private int typeScenes;
        private int netType;
        private Object deviceImg;
        /**
         * Boxed Integer with no range check in the setter, so any int or null may be stored here.
         */
        private Integer devicePower;
        /**
         * Kept as a raw String and never parsed in this class, so any date handling and its
         * failure cases belong to the caller.
         */
        private String serviceExpiredDate;
        private Object dataExpiredDate;
        private Object packageId;
        private String deviceAddress;
        private Object hardId;
        /**
         * This and the other boolean flags are independent; setting one changes no other, and each
         * reads false until it is set.
         */
        private boolean stopUse;
        private boolean alarmFlag;
        private boolean focusFlag;
        private boolean useFlag;
        private Object subUid;
        private Integer smsCount;
        private String deviceTypeName;
        private int levelId;
        private boolean onlineFlag;
        private Object gmtCreate;
        private String address;
        /**
         * Nullable like the other boxed counts below, so an absent reading stays null and does not
         * read as 0.
         */
        private Integer signalStrength;
        private Integer wifiType;
        private String timeZone;
        private Integer voiceCount;
        /**
         * All four coordinates are boxed Double, so each one can be null on its own. The setters
         * do not check that a latitude comes with its longitude or that either lies in any range.
         */
        private Double gaodeLatitude;
        private Double gaodeLongitude;
        private Double googleLatitude;
        private Double googleLongitude;
        private String manualUrl;
        /**
         * Timestamps in this bean are plain Strings with no parsing or format check.
         */
        private String gmtRealTimeData;
        private String lastSessionTime;
        /**
         * Primitive int, so an unset interval reads as 0.
         */
        private int offlineInterval;
        /**
         * Nested bean, null until set; getVipInfo().getState() throws NullPointerException in that
         * case.
         */
        private VipInfoBean vipInfo;
        private int creatorId;
        private String creatorName;
        private boolean deprecated;
        private boolean quickSearch;
        private Object parameterChanged;
        /**
         * Shares the name data with the wrapper's field but has a different type. On the wrapper,
         * getData returns one DataBeanX, while here getData returns a List of DataBean.
         */
        private List<DataBean> data;
        /**
         * Object-typed like the other untyped fields, so the stored value must be Serializable or
         * null for the reply to serialize.
         */
        private Object shared;
        /**
         * A separate list from data; nothing in this class ties a ProbeListBean entry to a
         * DataBean group.
         */
        private List<ProbeListBean> probeList;

        public long getId() {
            return id;
        }

        public Object getAlarm() {
            return alarm;
        }

        public Object getFocus() {
            return focus;
        }

        public Object getManage() {
            return manage;
        }

        public Object getTypeId() {
            return typeId;
        }

        public int getNodeType() {
            return nodeType;
        }

        public Object getAttachOrganizationId() {
            return attachOrganizationId;
        }

        public Object getOrganizationName() {
            return organizationName;
        }

        public Object getProjectId() {
            return projectId;
        }

        public Object getProjectName() {
            return projectName;
        }

        public String getDeviceGuid() {
            return deviceGuid;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public Object getDeviceDesc() {
            return deviceDesc;
        }

        public String getLevelName() {
            return levelName;
        }

        public Integer getTradeId() {
            return tradeId;
        }

        public int getTypeScenes() {
            return typeScenes;
        }

        public int getNetType() {
            return netType;
        }

        public Object getDeviceImg() {
            return deviceImg;
        }

        public Integer getDevicePower() {
            return devicePower;
        }

        public String getServiceExpiredDate() {
            return serviceExpiredDate;
        }

        public Object getDataExpiredDate() {
            return dataExpiredDate;
        }

        public Object getPackageId() {
            return packageId;
        }

        public String getDeviceAddress() {
            return deviceAddress;
        }

        public Object getHardId() {
            return hardId;
        }

        public boolean isStopUse() {
            return stopUse;
        }

        public boolean isAlarmFlag() {
            return alarmFlag;
        }

        public boolean isFocusFlag() {
            return focusFlag;
        }

        public boolean isUseFlag() {
            return useFlag;
        }

        public Object getSubUid() {
            return subUid;
        }

        public Integer getSmsCount() {
            return smsCount;
        }

        public String getDeviceTypeName() {
            return deviceTypeName;
        }

        public int getLevelId() {
            return levelId;
        }

        public boolean isOnlineFlag() {
            return onlineFlag;
        }

        public Object getGmtCreate() {
            return gmtCreate;
        }

        public String getAddress() {
            return address;
        }

        public Integer getSignalStrength() {
            return signalStrength;
        }

        public Integer getWifiType() {
            return wifiType;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public Integer getVoiceCount() {
            return voiceCount;
        }

        public Double getGaodeLatitude() {
            return gaodeLatitude;
        }

        public Double getGaodeLongitude() {
            return gaodeLongitude;
        }

        public Double getGoogleLatitude() {
            return googleLatitude;
        }

        public Double getGoogleLongitude() {
            return googleLongitude;
        }

        public String getManualUrl() {
            return manualUrl;
        }

        public String getGmtRealTimeData() {
            return gmtRealTimeData;
        }

        public String getLastSessionTime() {
            return lastSessionTime;
        }

        /**
         * Returns 0 both when the interval is really 0 and when it was never set.
         */
        public int getOfflineInterval() {
            return offlineInterval;
        }

        public VipInfoBean getVipInfo() {
            return vipInfo;
        }

        public int getCreatorId() {
            return creatorId;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public boolean isDeprecated() {
            return deprecated;
        }

        public boolean isQuickSearch() {
            return quickSearch;
        }

        public Object getParameterChanged() {
            return parameterChanged;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through the result also
         * change this bean. Returns null when the list was never set.
         */
        public List<DataBean> getData() {
            return data;
        }

        public Object getShared() {
            return shared;
        }

        /**
         * Also the stored reference, so the caller may get null or an empty list, and must check
         * for both before indexing.
         */
        public List<ProbeListBean> getProbeList() {
            return probeList;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setAlarm(Object alarm) {
            this.alarm = alarm;
        }

        public void setFocus(Object focus) {
            this.focus = focus;
        }

        public void setManage(Object manage) {
            this.manage = manage;
        }

        public void setTypeId(Object typeId) {
            this.typeId = typeId;
        }

        public void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public void setAttachOrganizationId(Object attachOrganizationId) {
            this.attachOrganizationId = attachOrganizationId;
        }

        public void setOrganizationName(Object organizationName) {
            this.organizationName = organizationName;
        }

        public void setProjectId(Object projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(Object projectName) {
            this.projectName = projectName;
        }

        public void setDeviceGuid(String deviceGuid) {
            this.deviceGuid = deviceGuid;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceDesc(Object deviceDesc) {
            this.deviceDesc = deviceDesc;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setTradeId(Integer tradeId) {
            this.tradeId = tradeId;
        }

        public void setTypeScenes(int typeScenes) {
            this.typeScenes = typeScenes;
        }

        public void setNetType(int netType) {
            this.netType = netType;
        }

        public void setDeviceImg(Object deviceImg) {
            this.deviceImg = deviceImg;
        }

        /**
         * Accepts null, which clears the value; a later unboxing of getDevicePower then throws
         * NullPointerException.
         */
        public void setDevicePower(Integer devicePower) {
            this.devicePower = devicePower;
        }

        public void setServiceExpiredDate(String serviceExpiredDate) {
            this.serviceExpiredDate = serviceExpiredDate;
        }

        public void setDataExpiredDate(Object dataExpiredDate) {
            this.dataExpiredDate = dataExpiredDate;
        }

        public void setPackageId(Object packageId) {
            this.packageId = packageId;
        }

        public void setDeviceAddress(String deviceAddress) {
            this.deviceAddress = deviceAddress;
        }

        public void setHardId(Object hardId) {
            this.hardId = hardId;
        }

        public void setStopUse(boolean stopUse) {
            this.stopUse = stopUse;
        }

        public void setAlarmFlag(boolean alarmFlag) {
            this.alarmFlag = alarmFlag;
        }

        public void setFocusFlag(boolean focusFlag) {
            this.focusFlag = focusFlag;
        }

        public void setUseFlag(boolean useFlag) {
            this.useFlag = useFlag;
        }

        public void setSubUid(Object subUid) {
            this.subUid = subUid;
        }

        public void setSmsCount(Integer smsCount) {
            this.smsCount = smsCount;
        }

        public void setDeviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setOnlineFlag(boolean onlineFlag) {
            this.onlineFlag = onlineFlag;
        }

        public void setGmtCreate(Object gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setSignalStrength(Integer signalStrength) {
            this.signalStrength = signalStrength;
        }

        public void setWifiType(Integer wifiType) {
            this.wifiType = wifiType;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setVoiceCount(Integer voiceCount) {
            this.voiceCount = voiceCount;
        }

        public void setGaodeLatitude(Double gaodeLatitude) {
            this.gaodeLatitude = gaodeLatitude;
        }

        public void setGaodeLongitude(Double gaodeLongitude) {
            this.gaodeLongitude = gaodeLongitude;
        }

        public void setGoogleLatitude(Double googleLatitude) {
            this.googleLatitude = googleLatitude;
        }

        public void setGoogleLongitude(Double googleLongitude) {
            this.googleLongitude = googleLongitude;
        }

        public void setManualUrl(String manualUrl) {
            this.manualUrl = manualUrl;
        }

        public void setGmtRealTimeData(String gmtRealTimeData) {
            this.gmtRealTimeData = gmtRealTimeData;
        }

        public void setLastSessionTime(String lastSessionTime) {
            this.lastSessionTime = lastSessionTime;
        }

        public void setOfflineInterval(int offlineInterval) {
            this.offlineInterval = offlineInterval;
        }

        public void setVipInfo(VipInfoBean vipInfo) {
            this.vipInfo = vipInfo;
        }

        public void setCreatorId(int creatorId) {
            this.creatorId = creatorId;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public void setDeprecated(boolean deprecated) {
            this.deprecated = deprecated;
        }

        public void setQuickSearch(boolean quickSearch) {
            this.quickSearch = quickSearch;
        }

        public void setParameterChanged(Object parameterChanged) {
            this.parameterChanged = parameterChanged;
        }

        /**
         * Stores the caller's list reference as is, so later edits to that list show through
         * getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setShared(Object shared) {
            this.shared = shared;
        }

        /**
         * Same as setData: the reference is kept, not copied, and null is accepted.
         */
        public void setProbeList(List<ProbeListBean> probeList) {
            this.probeList = probeList;
        }

        /**
         * Nothing links its deviceExpireDate or levelName to the serviceExpiredDate or levelName
         * of DataBeanX. The two sets of values are written and read separately and can differ.
         */
        public static class VipInfoBean implements Serializable {

            private Object packageId;
            private String deviceExpireDate;
            private Object dataExpireDate;
            /**
             * Primitive, so an unset state reads as 0.
             */
            private int state;
            private String levelName;
            private String levelIcon;
            /**
             * Primitive int with no range check; any int may be stored.
             */
            private int vipLev;

            public Object getPackageId() {
                return packageId;
            }

            public String getDeviceExpireDate() {
                return deviceExpireDate;
            }

            public Object getDataExpireDate() {
                return dataExpireDate;
            }

            public int getState() {
                return state;
            }

            public String getLevelName() {
                return levelName;
            }

            public String getLevelIcon() {
                return levelIcon;
            }

            public int getVipLev() {
                return vipLev;
            }

            public void setPackageId(Object packageId) {
                this.packageId = packageId;
            }

            public void setDeviceExpireDate(String deviceExpireDate) {
                this.deviceExpireDate = deviceExpireDate;
            }

            public void setDataExpireDate(Object dataExpireDate) {
                this.dataExpireDate = dataExpireDate;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setLevelIcon(String levelIcon) {
                this.levelIcon = levelIcon;
            }

            public void setVipLev(int vipLev) {
                this.vipLev = vipLev;
            }

        }

        /**
         * One group inside DataBeanX.data that keeps its rows in dataDetailList. Reaching a row
         * takes two list steps, getData().get(i).getDataDetailList().get(j), and each step can be
         * null or out of range.
         */
        public static class DataBean implements Serializable {

            private String probeName;
            /**
             * Untyped and never used to sort anything in this class; the list order is whatever
             * order the setter received.
             */
            private Object sortNo;
            private Object paramIds;
            /**
             * Stored by reference with no copy, so edits to the caller's list show through
             * getDataDetailList.
             */
            private List<DataDetailListBean> dataDetailList;

            public String getProbeName() {
                return probeName;
            }

            public Object getSortNo() {
                return sortNo;
            }

            public Object getParamIds() {
                return paramIds;
            }

            public List<DataDetailListBean> getDataDetailList() {
                return dataDetailList;
            }

            public void setProbeName(String probeName) {
                this.probeName = probeName;
            }

            public void setSortNo(Object sortNo) {
                this.sortNo = sortNo;
            }

            public void setParamIds(Object paramIds) {
                this.paramIds = paramIds;
            }

            public void setDataDetailList(List<DataDetailListBean> dataDetailList) {
                this.dataDetailList = dataDetailList;
            }

            /**
             * One row of a group. Its value is a String, not a number, so any arithmetic means
             * parsing it first, and that parse can fail on text that is not numeric.
             */
            public static class DataDetailListBean implements Serializable {

                /**
                 * Primitive, so a missing paramId reads as 0.
                 */
                private int paramId;
                private String paramName;
                private String value;
                private String unitName;
                private String unitCode;
                private String unitPic;
                private String alarmPic;
                /**
                 * Object-typed, so it must hold a Serializable value or null for the reply to
                 * serialize.
                 */
                private Object alarmInfo;
                /**
                 * Primitive int, so an unset state reads as 0, with no range check in the setter.
                 */
                private int state;

                public int getParamId() {
                    return paramId;
                }

                public String getParamName() {
                    return paramName;
                }

                public String getValue() {
                    return value;
                }

                public String getUnitName() {
                    return unitName;
                }

                public String getUnitCode() {
                    return unitCode;
                }

                public String getUnitPic() {
                    return unitPic;
                }

                public String getAlarmPic() {
                    return alarmPic;
                }

                public Object getAlarmInfo() {
                    return alarmInfo;
                }

                public int getState() {
                    return state;
                }

                public void setParamId(int paramId) {
                    this.paramId = paramId;
                }

                public void setParamName(String paramName) {
                    this.paramName = paramName;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setUnitName(String unitName) {
                    this.unitName = unitName;
                }

                public void setUnitCode(String unitCode) {
                    this.unitCode = unitCode;
                }

                public void setUnitPic(String unitPic) {
                    this.unitPic = unitPic;
                }

                public void setAlarmPic(String alarmPic) {
                    this.alarmPic = alarmPic;
                }

                public void setAlarmInfo(Object alarmInfo) {
                    this.alarmInfo = alarmInfo;
                }

                public void setState(int state) {
                    this.state = state;
                }

            }
        }

        /**
         * One probe entry in DataBeanX.probeList. Every field is a primitive or a String, so only
         * deviceProbeName can be null.
         */
        public static class ProbeListBean implements Serializable {

            /**
             * An int, unlike the long id of DataBeanX, so values above 2147483647 do not fit.
             */
            private int id;
            private int probeKey;
            private String deviceProbeName;
            /**
             * Both booleans read false until set, and they are independent of each other.
             */
            private boolean probeStatus;
            private boolean probeReadWriteStatus;

            public int getId() {
                return id;
            }

            public int getProbeKey() {
                return probeKey;
            }

            public String getDeviceProbeName() {
                return deviceProbeName;
            }

            /**
             * Returns false both for a real false and for a field that was never set.
             */
            public boolean isProbeStatus() {
                return probeStatus;
            }

            public boolean isProbeReadWriteStatus() {
                return probeReadWriteStatus;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProbeKey(int probeKey) {
                this.probeKey = probeKey;
            }

            public void setDeviceProbeName(String deviceProbeName) {
                this.deviceProbeName = deviceProbeName;
            }

            public void setProbeStatus(boolean probeStatus) {
                this.probeStatus = probeStatus;
            }

            public void setProbeReadWriteStatus(boolean probeReadWriteStatus) {
                this.probeReadWriteStatus = probeReadWriteStatus;
            }
        }
    }
}
