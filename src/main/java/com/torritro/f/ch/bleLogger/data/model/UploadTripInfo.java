/*
 * Serializable holder for one trip's summary for upload: device names and serial, start and stop
 * timestamps, counters, flags, min/max strings for two channels, sensor type labels, a temperature
 * unit, version numbers and a nested UploadParamAndStatistics. Every member after the constants is
 * a private field with a plain getter and setter. Nothing validates, converts or copies values, so
 * each field holds exactly what the last setter call stored. No serialVersionUID is declared, so
 * the JVM derives one from the class shape. Adding, removing or retyping fields changes it and
 * stops older serialized copies from being read back.
 */
package com.torritro.f.ch.bleLogger.data.model;

import java.io.Serializable;

public class UploadTripInfo implements Serializable {
    /**
     * Label strings "Tem" and "Humi". The class itself never checks sensor1Type or sensor2Type
     * against them, so any string can be stored there.
     */
    public static final String SENSOR_TYPE_TEM = "Tem";
    public static final String SENSOR_TYPE_HUMI = "Humi";
    private String travelNumber;//行程编号
    private String deviceTypeName;//设备类型名称
    private String deviceName;
    private String deviceSN;

    /**
     * The boxed Long, Integer and Boolean fields start as null until set. Unboxing a getter result
     * such as getWarning() in a boolean test therefore throws NullPointerException for an unset
     * field.
     */
    private Long startAtStamp;//启动时间
    private Long stopAtStamp;//结束时间
    private Integer readCount;//读取次数
    private Integer recordCount;//记录条数
    private Boolean warning;//告警状态
    private Boolean signed;//签收状态
    private String dataName;//数据名称
    private String travelDesc;//行程描述
    /**
     * Unlike the boxed fields around it, tripState is a primitive int, so an unset value reads as
     * 0 rather than null.
     */
    private int tripState;//行程状态
    /**
     * The minimum and maximum values are kept as strings, so no numeric ordering or unit
     * conversion happens here; comparing them as text would put "10" before "9".
     */
    private String minValue1;//最小值P1
    private String maxValue1;//最大值P1
    private String minValue2;//最小值P2
    private String maxValue2;//最大值P2
    private Boolean sensor2Available;//传感器2是否可用
    private String sensor1Type;//传感器1数值类型
    private String sensor2Type;//传感器2数值类型
    private String tempUnit;//温度单位
    /**
     * Java serialization of this object also serializes this nested object when it is non-null, so
     * that object's type must itself be serializable or writing throws NotSerializableException.
     */
    private UploadParamAndStatistics bluetoothDataFromShang;
    private Integer softwareVersionNumber;
    private Integer hardwareVersionNumber;
    private Integer modelValue;//型号值

    public UploadParamAndStatistics getBluetoothDataFromShang() {
        return bluetoothDataFromShang;
    }

    public String getDataName() {
        return dataName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public Integer getHardwareVersionNumber() {
        return hardwareVersionNumber;
    }

    public String getMaxValue1() {
        return maxValue1;
    }

    public String getMaxValue2() {
        return maxValue2;
    }

    public String getMinValue1() {
        return minValue1;
    }

    public String getMinValue2() {
        return minValue2;
    }

    public Integer getModelValue() {
        return modelValue;
    }

    public Integer getReadCount() {
        return readCount;
    }

    public Integer getRecordCount() {
        return recordCount;
    }

    public Boolean getSensor2Available() {
        return sensor2Available;
    }

    public Boolean getSigned() {
        return signed;
    }

    public Integer getSoftwareVersionNumber() {
        return softwareVersionNumber;
    }

    public Long getStartAtStamp() {
        return startAtStamp;
    }

    public Long getStopAtStamp() {
        return stopAtStamp;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public String getTravelDesc() {
        return travelDesc;
    }

    public String getTravelNumber() {
        return travelNumber;
    }

    public Boolean getWarning() {
        return warning;
    }

    public String getSensor1Type() {
        return sensor1Type;
    }

    public String getSensor2Type() {
        return sensor2Type;
    }

    public int getTripState() {
        return tripState;
    }

    /**
     * Stores the reference as given, so later changes made through that same object are visible
     * through getBluetoothDataFromShang.
     */
    public void setBluetoothDataFromShang(UploadParamAndStatistics bluetoothDataFromShang) {
        this.bluetoothDataFromShang = bluetoothDataFromShang;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setHardwareVersionNumber(Integer hardwareVersionNumber) {
        this.hardwareVersionNumber = hardwareVersionNumber;
    }

    public void setMaxValue1(String maxValue1) {
        this.maxValue1 = maxValue1;
    }

    public void setMaxValue2(String maxValue2) {
        this.maxValue2 = maxValue2;
    }

    public void setMinValue1(String minValue1) {
        this.minValue1 = minValue1;
    }

    public void setMinValue2(String minValue2) {
        this.minValue2 = minValue2;
    }

    public void setModelValue(Integer modelValue) {
        this.modelValue = modelValue;
    }

    public void setReadCount(Integer readCount) {
        this.readCount = readCount;
    }

    public void setRecordCount(Integer recordCount) {
        this.recordCount = recordCount;
    }

    public void setSensor2Available(Boolean sensor2Available) {
        this.sensor2Available = sensor2Available;
    }

    public void setSigned(Boolean signed) {
        this.signed = signed;
    }

    public void setSoftwareVersionNumber(Integer softwareVersionNumber) {
        this.softwareVersionNumber = softwareVersionNumber;
    }

    public void setStartAtStamp(Long startAtStamp) {
        this.startAtStamp = startAtStamp;
    }

    public void setStopAtStamp(Long stopAtStamp) {
        this.stopAtStamp = stopAtStamp;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTravelDesc(String travelDesc) {
        this.travelDesc = travelDesc;
    }

    public void setTravelNumber(String travelNumber) {
        this.travelNumber = travelNumber;
    }

    public void setWarning(Boolean warning) {
        this.warning = warning;
    }

    public void setSensor1Type(String sensor1Type) {
        this.sensor1Type = sensor1Type;
    }

    public void setSensor2Type(String sensor2Type) {
        this.sensor2Type = sensor2Type;
    }

    public void setTripState(int tripState) {
        this.tripState = tripState;
    }
}
