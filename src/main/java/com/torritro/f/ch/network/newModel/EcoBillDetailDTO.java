/*
 * Holds one bill's details as plain mutable state, with a getter and setter for each field that
 * read or overwrite it directly, with no checks or conversion. Amounts, hours and ids are stored
 * as int or double. Times, dates and two of the three percentage fields are stored as text whose
 * format the class never checks. A list of chart entries, typed by a nested class of
 * ColdStorageEnergyReportResponse, is carried along with the bill. Implementing Serializable lets
 * an instance be written and read whole through Java serialization.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: EcoBillDetailDTO
 * @Description: 账单详情
 */
public class EcoBillDetailDTO implements Serializable {
    private int billId;

    private int billStatus;
    private int billType;
    /**
     * The only boxed field, so unlike the int fields it stays null until set, and unboxing it to
     * int while null throws NullPointerException.
     */
    private Integer billPayType;
    private int orderId;
    private int payTypeWay;
    private int deviceId;
    /**
     * topPercentage and savePercentage are strings while reducePercentage is a double, so
     * comparing them requires parsing the strings first.
     */
    private String topPercentage;
    private String startTime;
    private String endTime;
    /**
     * The double fields default to 0.0, so an unset value cannot be told apart from a real zero.
     */
    private double ecoRunningHour;
    private double reduceCharge;
    private double totalElectricityCharge;
    /**
     * Stored as an int while the charge fields are doubles, so a fractional fee cannot be held
     * here without rounding or truncation by the caller.
     */
    private int billFee;
    private String billGenerateDate;
    private String savePercentage;
    private double reducePercentage;
    private String billFinishDate;
    private String createTime;

    /**
     * Returns the stored reference itself, so changes made to the list through it also change this
     * object; it is null until setChartList is called.
     */
    public List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> getChartList() {
        return chartList;
    }

    /**
     * Keeps the given reference without copying it; null and empty lists are both accepted as they
     * are.
     */
    public void setChartList(List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> chartList) {
        this.chartList = chartList;
    }

    /**
     * Declared after its accessors, which Java allows, since field order does not affect which
     * methods can use it.
     */
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> chartList;

    /**
     * Can return null, see the field.
     */
    public Integer getBillPayType() {
        return billPayType;
    }

    /**
     * Accepts null, which clears a pay type that was set earlier.
     */
    public void setBillPayType(Integer billPayType) {
        this.billPayType = billPayType;
    }

    /**
     * Like every int getter here, this returns 0 if the setter was never called.
     */
    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPayTypeWay() {
        return payTypeWay;
    }

    public void setPayTypeWay(int payTypeWay) {
        this.payTypeWay = payTypeWay;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getTopPercentage() {
        return topPercentage;
    }

    public void setTopPercentage(String topPercentage) {
        this.topPercentage = topPercentage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getEcoRunningHour() {
        return ecoRunningHour;
    }

    public void setEcoRunningHour(double ecoRunningHour) {
        this.ecoRunningHour = ecoRunningHour;
    }

    public double getReduceCharge() {
        return reduceCharge;
    }

    public void setReduceCharge(double reduceCharge) {
        this.reduceCharge = reduceCharge;
    }

    public double getTotalElectricityCharge() {
        return totalElectricityCharge;
    }

    public void setTotalElectricityCharge(double totalElectricityCharge) {
        this.totalElectricityCharge = totalElectricityCharge;
    }

    public int getBillFee() {
        return billFee;
    }

    public void setBillFee(int billFee) {
        this.billFee = billFee;
    }

    public String getBillGenerateDate() {
        return billGenerateDate;
    }

    public void setBillGenerateDate(String billGenerateDate) {
        this.billGenerateDate = billGenerateDate;
    }

    public String getSavePercentage() {
        return savePercentage;
    }

    public void setSavePercentage(String savePercentage) {
        this.savePercentage = savePercentage;
    }

    public double getReducePercentage() {
        return reducePercentage;
    }

    public void setReducePercentage(double reducePercentage) {
        this.reducePercentage = reducePercentage;
    }

    public String getBillFinishDate() {
        return billFinishDate;
    }

    public void setBillFinishDate(String billFinishDate) {
        this.billFinishDate = billFinishDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
