/*
 * Serializable value object describing one monitored device as a whole: identity, type, owner and
 * project, location, install photos, service and SIM billing state, push quotas, connection kind
 * and an array of probes. It has only a no-arg constructor and plain getters and setters, with no
 * validation or derived values, so related fields such as expiry dates and expiry flags, or
 * probeCount and the probes array, are only as consistent as the code that fills them. Boxed
 * Integer and Long fields can be null when a value is absent, while primitive fields fall back to
 * 0 or false.
 */
package com.torritro.f.ch.bean;

import com.lzy.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Every field is stored and returned by reference, so maps, lists, arrays and date objects passed
 * in or read out are shared with the caller, and changes made through either side are visible in
 * this bean.
 */
public class DeviceBean implements Serializable{

	/**
	 * Fixed at 1L, so adding fields keeps older serialized instances readable, with the new fields
	 * left at their defaults; changing a field's type still breaks compatibility.
	 */
	private static final long serialVersionUID = 1L;

	private long id;
	/**
	 * Boxed, so null means no code was set; unboxing it into an int while null throws
	 * NullPointerException.
	 */
	private Integer typeCode;
	private String type;
	/**
	 * Held as given, with no copy made; serializing the bean needs the map implementation itself
	 * to be Serializable.
	 */
	private Map<String, Integer> authorityMap;
	private String creatorName;
	private String name;
	private String latitude;
	private String longitude;
	private String installAddress;
	private int active;
	private boolean online;
	private Date installDate;
	private Date lastDataTime;
	private Date firstDataTime;
	/**
	 * Six single image strings kept alongside the installImages list; the two are independent, and
	 * filling one leaves the other unchanged.
	 */
	private String installImage1;
	private String installImage2;
	private String installImage3;
	private String installImage4;
	private String installImage5;
	private String installImage6;
	private String custUrgenTel;

	private Date sessionTime;
	/**
	 * Counts and limits are nullable and never compared here, so a count above its limit is stored
	 * without complaint; callers must handle null before doing arithmetic.
	 */
	private Integer smsPushCount;
	private Integer smsPushLimit;
	private Integer callPushCount;
	private Integer callPushLimit;
	private String serviceTypeNameEn;
	private String serviceTypeNameCn;
	/**
	 * Not derived from serviceExpired, which is set separately; the flag and the date can disagree
	 * if only one of them is updated.
	 */
	private Date serviceExpiredTime;
	private boolean supportMap;
	/**
	 * Kept as raw longs with no interpretation in this class.
	 */
	private long state;
	private long alarm;
	private long deviceDepartmentId;
	private long creatorId;
	private String manual;
	private String customerName;
	private String customerTel;
	private String guid;
	private boolean vip;
	private int vipLevel;
	private boolean serviceExpired;

	private String serviceTel;
	/**
	 * List of picker library image items; serialization succeeds only if the list and every
	 * element in it are Serializable.
	 */
	private List<ImageItem> installImages;
	private int serviceType;
	private int authLevel;

	private Map<String, Long> systemService;
	/**
	 * Same pairing as the service expiry fields: simExpired is stored separately and is not
	 * computed from this date.
	 */
	private Date simExpiredTime;
	private boolean simExpired;


	private long projectId;
	private String projectName;

	private String timezonecity;

	private boolean serviceCollectFee;

	private Integer serviceFee;

	/**
	 * Independent of probes: nothing keeps probes.length equal to probeCount, so loops should use
	 * the array's length and null-check it.
	 */
	private int probeCount;
	/**
	 * Returned as the same array, so writing an element through the getter changes this bean's
	 * data.
	 */
	private ProbeBean[] probes;

	private String hardid;
	private int connType;
	private String recordIds;
	private int subuid;

	/**
	 * Stored separately from installAddress; neither is filled from the other.
	 */
	private String realAddress;

	private int simState;
	/**
	 * Boxed and nullable like the push counters, unlike simState, which defaults to 0.
	 */
	private Integer simPayState;
	private Integer simPayMonth;
	private Integer simPayMoney;
	private Long installId;

	private String simIccid;

	/**
	 * The wifi flag and wifiType are set separately, so wifiType can hold a value while wifi is
	 * false.
	 */
	private int simData;
	private boolean wifi;
	private int wifiType;

	/**
	 * The only constructor; callers build an instance and then fill it through the setters.
	 */
	public DeviceBean() {
	}

	public int getActive() {
		return active;
	}

	public long getAlarm() {
		return alarm;
	}

	public int getAuthLevel() {
		return authLevel;
	}

	public Map<String, Integer> getAuthorityMap() {
		return authorityMap;
	}

	public Integer getCallPushCount() {
		return callPushCount;
	}

	public Integer getCallPushLimit() {
		return callPushLimit;
	}
	public int getConnType() {
		return connType;
	}

	public long getCreatorId() {
		return creatorId;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public String getCustUrgenTel() {
		return custUrgenTel;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomerTel() {
		return customerTel;
	}

	public long getDeviceDepartmentId() {
		return deviceDepartmentId;
	}

	public Date getFirstDataTime() {
		return firstDataTime;
	}

	public String getGuid() {
		return guid;
	}
	public String getHardid() {
		return hardid;
	}
	public long getId() {
		return id;
	}

	public String getInstallAddress() {
		return installAddress;
	}

	public Date getInstallDate() {
		return installDate;
	}

	public Long getInstallId() {
		return installId;
	}

	public String getInstallImage1() {
		return installImage1;
	}

	public String getInstallImage2() {
		return installImage2;
	}

	public String getInstallImage3() {
		return installImage3;
	}

	public String getInstallImage4() {
		return installImage4;
	}

	public String getInstallImage5() {
		return installImage5;
	}

	public String getInstallImage6() {
		return installImage6;
	}

	public List<ImageItem> getInstallImages() {
		return installImages;
	}

	public Date getLastDataTime() {
		return lastDataTime;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getManual() {
		return manual;
	}

	public String getName() {
		return name;
	}

	public int getProbeCount() {
		return probeCount;
	}

	/**
	 * Returns the stored array directly, so it may be null, and its length may differ from
	 * getProbeCount.
	 */
	public ProbeBean[] getProbes() {
		return probes;
	}

	public long getProjectId() {
		return projectId;
	}

	public String getProjectName() {
		return projectName;
	}
	public String getRealAddress() {
		return realAddress;
	}

	public String getRecordIds() {
		return recordIds;
	}
	public Date getServiceExpiredTime() {
		return serviceExpiredTime;
	}

	public Integer getServiceFee() {
		return serviceFee;
	}

	public String getServiceTel() {
		return serviceTel;
	}

	public int getServiceType() {
		return serviceType;
	}

	public String getServiceTypeNameCn() {
		return serviceTypeNameCn;
	}

	public String getServiceTypeNameEn() {
		return serviceTypeNameEn;
	}

	public Date getSessionTime() {
		return sessionTime;
	}

	public int getSimData() {
		return simData;
	}

	public Date getSimExpiredTime() {
		return simExpiredTime;
	}

	public String getSimIccid() {
		return simIccid;
	}

	public Integer getSimPayMoney() {
		return simPayMoney;
	}

	public Integer getSimPayMonth() {
		return simPayMonth;
	}

	public Integer getSimPayState() {
		return simPayState;
	}

	public int getSimState() {
		return simState;
	}

	public Integer getSmsPushCount() {
		return smsPushCount;
	}

	public Integer getSmsPushLimit() {
		return smsPushLimit;
	}

	public long getState() {
		return state;
	}

	public int getSubuid() {
		return subuid;
	}

	public Map<String, Long> getSystemService() {
		return systemService;
	}

	public String getTimezonecity() {
		return timezonecity;
	}

	public String getType() {
		return type;
	}

	public Integer getTypeCode() {
		return typeCode;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public int getWifiType() {
		return wifiType;
	}

	public boolean isOnline() {
		return online;
	}

	public boolean isServiceCollectFee() {
		return serviceCollectFee;
	}

	public boolean isServiceExpired() {
		return serviceExpired;
	}

	public boolean isSimExpired() {
		return simExpired;
	}
	public boolean isSupportMap() {
		return supportMap;
	}

	public boolean isVip() {
		return vip;
	}

	public boolean isWifi() {
		return wifi;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public void setAlarm(long alarm) {
		this.alarm = alarm;
	}

	public void setAuthLevel(int authLevel) {
		this.authLevel = authLevel;
	}

	public void setAuthorityMap(Map<String, Integer> authorityMap) {
		this.authorityMap = authorityMap;
	}

	public void setCallPushCount(Integer callPushCount) {
		this.callPushCount = callPushCount;
	}

	public void setCallPushLimit(Integer callPushLimit) {
		this.callPushLimit = callPushLimit;
	}

	public void setConnType(int connType) {
		this.connType = connType;
	}

	public void setCreatorId(long creatorId) {
		this.creatorId = creatorId;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public void setCustUrgenTel(String custUrgenTel) {
		this.custUrgenTel = custUrgenTel;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setCustomerTel(String customerTel) {
		this.customerTel = customerTel;
	}

	public void setDeviceDepartmentId(long deviceDepartmentId) {
		this.deviceDepartmentId = deviceDepartmentId;
	}

	public void setFirstDataTime(Date firstDataTime) {
		this.firstDataTime = firstDataTime;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setHardid(String hardid) {
		this.hardid = hardid;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setInstallAddress(String installAddress) {
		this.installAddress = installAddress;
	}

	public void setInstallDate(Date installDate) {
		this.installDate = installDate;
	}

	public void setInstallId(Long installId) {
		this.installId = installId;
	}

	public void setInstallImage1(String installImage1) {
		this.installImage1 = installImage1;
	}

	public void setInstallImage2(String installImage2) {
		this.installImage2 = installImage2;
	}

	public void setInstallImage3(String installImage3) {
		this.installImage3 = installImage3;
	}

	public void setInstallImage4(String installImage4) {
		this.installImage4 = installImage4;
	}

	public void setInstallImage5(String installImage5) {
		this.installImage5 = installImage5;
	}

	public void setInstallImage6(String installImage6) {
		this.installImage6 = installImage6;
	}

	public void setInstallImages(List<ImageItem> installImages) {
		this.installImages = installImages;
	}

	public void setLastDataTime(Date lastDataTime) {
		this.lastDataTime = lastDataTime;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setManual(String manual) {
		this.manual = manual;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public void setProbeCount(int probeCount) {
		this.probeCount = probeCount;
	}

	public void setProbes(ProbeBean[] probes) {
		this.probes = probes;
	}

	public void setProjectId(long projectId) {
		this.projectId = projectId;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setRealAddress(String realAddress) {
		this.realAddress = realAddress;
	}

	public void setRecordIds(String recordIds) {
		this.recordIds = recordIds;
	}

	public void setServiceCollectFee(boolean serviceCollectFee) {
		this.serviceCollectFee = serviceCollectFee;
	}



	public void setServiceExpired(boolean serviceExpired) {
		this.serviceExpired = serviceExpired;
	}



	public void setServiceExpiredTime(Date serviceExpiredTime) {
		this.serviceExpiredTime = serviceExpiredTime;
	}



	public void setServiceFee(Integer serviceFee) {
		this.serviceFee = serviceFee;
	}



	public void setServiceTel(String serviceTel) {
		this.serviceTel = serviceTel;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	public void setServiceTypeNameCn(String serviceTypeNameCn) {
		this.serviceTypeNameCn = serviceTypeNameCn;
	}

	public void setServiceTypeNameEn(String serviceTypeNameEn) {
		this.serviceTypeNameEn = serviceTypeNameEn;
	}

	public void setSessionTime(Date sessionTime) {
		this.sessionTime = sessionTime;
	}

	public void setSimData(int simData) {
		this.simData = simData;
	}

	public void setSimExpired(boolean simExpired) {
		this.simExpired = simExpired;
	}

	public void setSimExpiredTime(Date simExpiredTime) {
		this.simExpiredTime = simExpiredTime;
	}

	public void setSimIccid(String simIccid) {
		this.simIccid = simIccid;
	}



	public void setSimPayMoney(Integer simPayMoney) {
		this.simPayMoney = simPayMoney;
	}


	public void setSimPayMonth(Integer simPayMonth) {
		this.simPayMonth = simPayMonth;
	}


	public void setSimPayState(Integer simPayState) {
		this.simPayState = simPayState;
	}


	public void setSimState(int simState) {
		this.simState = simState;
	}


	public void setSmsPushCount(Integer smsPushCount) {
		this.smsPushCount = smsPushCount;
	}


	public void setSmsPushLimit(Integer smsPushLimit) {
		this.smsPushLimit = smsPushLimit;
	}


	public void setState(long state) {
		this.state = state;
	}

	public void setSubuid(int subuid) {
		this.subuid = subuid;
	}


	public void setSupportMap(boolean supportMap) {
		this.supportMap = supportMap;
	}


	public void setSystemService(Map<String, Long> systemService) {
		this.systemService = systemService;
	}


	public void setTimezonecity(String timezonecity) {
		this.timezonecity = timezonecity;
	}


	public void setType(String type) {
		this.type = type;
	}


	public void setTypeCode(Integer typeCode) {
		this.typeCode = typeCode;
	}



	public void setVip(boolean vip) {
		this.vip = vip;
	}


	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setWifi(boolean wifi) {
		this.wifi = wifi;
	}

	public void setWifiType(int wifiType) {
		this.wifiType = wifiType;
	}

	/**
	 * Static accessor for the constant 1L; it belongs to the class rather than to any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
