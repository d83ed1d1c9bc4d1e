/*
 * Plain holder for seven values: channel, device id, execute time, maximum single amount, pay
 * type, period and period type. It has a getter and a setter for each and two constructors.
 * Nothing checks ranges or the relations between these values.
 */
package com.torritro.f.ch.network.newModel;

public class SignAgreementBean {

    private int channel;
    /**
     * A long, matching the long deviceId in TimeListResponse.DataBean rather than an int.
     */
    private long deviceId;
    private String executeTime;
    private int maxSingleAmount;
    private int payType;
    private int period;
    private int periodType;

    /**
     * Leaves the int fields and deviceId at 0 and executeTime null until the setters run.
     */
    public SignAgreementBean() {
    }

    public int getChannel() {
        return channel;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public int getMaxSingleAmount() {
        return maxSingleAmount;
    }

    public int getPayType() {
        return payType;
    }

    public int getPeriod() {
        return period;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public void setMaxSingleAmount(int maxSingleAmount) {
        this.maxSingleAmount = maxSingleAmount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    /**
     * Assigns all seven fields at once, in declaration order; executeTime is stored as given, null
     * included.
     */
    public SignAgreementBean(int channel, long deviceId, String executeTime, int maxSingleAmount, int payType, int period, int periodType) {
        this.channel = channel;
        this.deviceId = deviceId;
        this.executeTime = executeTime;
        this.maxSingleAmount = maxSingleAmount;
        this.payType = payType;
        this.period = period;
        this.periodType = periodType;
    }
}
