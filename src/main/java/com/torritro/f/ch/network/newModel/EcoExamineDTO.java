/*
 * Holds one request record, with a getter and setter for each field that read or overwrite it
 * directly. Besides the no-argument constructor, a second constructor copies seven fields from a
 * TimeListResponse.DataBean: endTime, price, priceType, startTime, cityNo, provinceNo and
 * deviceId. Every other field stays at its default: 0 for ints, 0.0 for the temperatures and null
 * for the strings. Times and dates are kept as text whose format is never checked.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

/**
 * @ClassName: EcoExamineDTO
 * @Description: 申请节能
 */
public class EcoExamineDTO implements Serializable {
    private int examineId;
    /**
     * Unlike the int id fields this one is long, so wider ids fit.
     */
    private long deviceId;
    private int price;
    private int priceType;
    private String examineCode;
    /**
     * Both temperatures default to 0.0 when not set, which cannot be told apart from a real zero
     * reading.
     */
    private double startTemp;
    private double stopTemp;
    private String startTime;
    private String endTime;
    private String applyDate;
    private int applyAccountId;
    private String examineDate;
    private int examineAccountId;
    private int examineStatus;
    private String provinceNo;
    private String cityNo;



    /**
     * Declaring the DataBean constructor removes Java's implicit no-argument one, so this keeps
     * new EcoExamineDTO() available, with all fields left at their defaults.
     */
    public EcoExamineDTO() {
        super();
    }

    /**
     * Values are read once at construction, so later changes to beanData do not reach this object;
     * a null beanData throws NullPointerException at the first getter call.
     */
    public EcoExamineDTO(TimeListResponse.DataBean beanData) {
        this.endTime = beanData.getEndTime();
        this.price = beanData.getPrice();
        this.priceType = beanData.getPriceType();
        this.startTime = beanData.getStartTime();
        this.cityNo = beanData.getCityNo();
        this.provinceNo = beanData.getProvinceNo();
        // The bean's device id is stored in the long field; examineId, examineCode, both
        // temperatures, applyDate, applyAccountId, examineDate, examineAccountId and examineStatus
        // are not set here.
        this.deviceId = beanData.getDeviceId();
    }

    public int getApplyAccountId() {
        return applyAccountId;
    }

    public void setApplyAccountId(int applyAccountId) {
        this.applyAccountId = applyAccountId;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getExamineAccountId() {
        return examineAccountId;
    }

    public void setExamineAccountId(int examineAccountId) {
        this.examineAccountId = examineAccountId;
    }

    public String getExamineCode() {
        return examineCode;
    }

    public void setExamineCode(String examineCode) {
        this.examineCode = examineCode;
    }

    public String getExamineDate() {
        return examineDate;
    }

    public void setExamineDate(String examineDate) {
        this.examineDate = examineDate;
    }

    public int getExamineId() {
        return examineId;
    }

    public void setExamineId(int examineId) {
        this.examineId = examineId;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    /**
     * The price is an int, so it holds whole units only.
     */
    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getProvinceNo() {
        return provinceNo;
    }

    public void setProvinceNo(String provinceNo) {
        this.provinceNo = provinceNo;
    }

    public double getStartTemp() {
        return startTemp;
    }

    public void setStartTemp(double startTemp) {
        this.startTemp = startTemp;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public double getStopTemp() {
        return stopTemp;
    }

    public void setStopTemp(double stopTemp) {
        this.stopTemp = stopTemp;
    }
}
