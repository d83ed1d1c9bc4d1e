/*
 * Holds one record's values as plain fields, each read and written only through its own getter and
 * setter pair, with no logic, validation or links between fields. An instance is filled by calling
 * setters in any order and then read back. Nothing is computed, so every getter returns the last
 * value stored or the field's default. AliPayAgreementInfoResponse carries one instance as its
 * data.
 */
package com.torritro.f.ch.network.newModel;

public class AliPayAgreementInfoDTO {

    /**
     * Primitive int and long fields can never be null: one left unset reads back as 0, so a caller
     * cannot tell an absent value from a stored 0.
     */
    private int accountId;
    /**
     * Fields typed Object accept any value, so a reader of getActualAmount and the other Object
     * getters has to check for null and the runtime type before casting; nothing here narrows it.
     */
    private Object actualAmount;
    private Object applyFlag;
    private Object billId;
    private int channel;
    private Object channelAgreementNo;
    private Object channelLoginId;
    private Object channelUserId;
    /**
     * deviceId is a long, so it holds values beyond the int range, for example 3000000000, which
     * accountId and the other int fields could not store.
     */
    private long deviceId;
    /**
     * Time fields such as executeTime, gmtCreate and gmtUpdate are kept as raw text with no
     * parsing or format check, and comparing them as strings orders by characters, not by time.
     */
    private String executeTime;
    private Object failedCount;
    private String gmtCreate;
    private String gmtUpdate;
    /**
     * id is text rather than a number, unlike accountId and deviceId, so leading zeros or
     * non-digit characters are kept as given.
     */
    private String id;
    private Object invalidTime;
    /**
     * maxSingleAmount, period, periodType, signType and state are bare ints with no range check;
     * any int, including a negative one, is stored unchanged.
     */
    private int maxSingleAmount;
    private int period;
    private int periodType;
    private String platformAgreementNo;
    private Object prevExecutionTime;
    private String reason;
    private Object signTime;
    private int signType;
    private int state;
    private Object totalSuccessCount;
    private Object validTime;

    public int getAccountId() {
        return accountId;
    }

    public Object getActualAmount() {
        return actualAmount;
    }

    public Object getApplyFlag() {
        return applyFlag;
    }

    public Object getBillId() {
        return billId;
    }

    public int getChannel() {
        return channel;
    }

    public Object getChannelAgreementNo() {
        return channelAgreementNo;
    }

    public Object getChannelLoginId() {
        return channelLoginId;
    }

    public Object getChannelUserId() {
        return channelUserId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public Object getFailedCount() {
        return failedCount;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtUpdate() {
        return gmtUpdate;
    }

    public String getId() {
        return id;
    }

    public Object getInvalidTime() {
        return invalidTime;
    }

    public int getMaxSingleAmount() {
        return maxSingleAmount;
    }

    public int getPeriod() {
        return period;
    }

    public int getPeriodType() {
        return periodType;
    }

    public String getPlatformAgreementNo() {
        return platformAgreementNo;
    }

    public Object getPrevExecutionTime() {
        return prevExecutionTime;
    }

    public String getReason() {
        return reason;
    }

    public Object getSignTime() {
        return signTime;
    }

    public int getSignType() {
        return signType;
    }

    public int getState() {
        return state;
    }

    public Object getTotalSuccessCount() {
        return totalSuccessCount;
    }

    public Object getValidTime() {
        return validTime;
    }

    /**
     * Setters assign the argument directly with no copy or check, so passing null to an Object or
     * String setter clears the field and the matching getter then returns null.
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setActualAmount(Object actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setApplyFlag(Object applyFlag) {
        this.applyFlag = applyFlag;
    }

    public void setBillId(Object billId) {
        this.billId = billId;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChannelAgreementNo(Object channelAgreementNo) {
        this.channelAgreementNo = channelAgreementNo;
    }

    public void setChannelLoginId(Object channelLoginId) {
        this.channelLoginId = channelLoginId;
    }

    public void setChannelUserId(Object channelUserId) {
        this.channelUserId = channelUserId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public void setFailedCount(Object failedCount) {
        this.failedCount = failedCount;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtUpdate(String gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvalidTime(Object invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setMaxSingleAmount(int maxSingleAmount) {
        this.maxSingleAmount = maxSingleAmount;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public void setPlatformAgreementNo(String platformAgreementNo) {
        this.platformAgreementNo = platformAgreementNo;
    }

    public void setPrevExecutionTime(Object prevExecutionTime) {
        this.prevExecutionTime = prevExecutionTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSignTime(Object signTime) {
        this.signTime = signTime;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalSuccessCount(Object totalSuccessCount) {
        this.totalSuccessCount = totalSuccessCount;
    }

    public void setValidTime(Object validTime) {
        this.validTime = validTime;
    }
}
