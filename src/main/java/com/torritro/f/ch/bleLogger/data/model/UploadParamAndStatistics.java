/*
 * Serializable bundle of a logger's settings and summary statistics for upload. It holds
 * temperature and humidity extremes and averages, an mKT value, and alarm modes. For a first and a
 * second channel of each quantity it holds limits, delays and alarm status arrays. It also holds
 * device and firmware descriptors, first and last record times, start and stop modes, the interval
 * and a list of UploadRecord entries. It is filled only through setters and read through getters.
 * No method computes, derives or checks anything, so every statistic and limit must already be
 * worked out by whoever fills it.
 */
package com.torritro.f.ch.bleLogger.data.model;

import java.io.Serializable;
import java.util.List;

public class UploadParamAndStatistics implements Serializable {

    /**
     * Nothing in this class ties the float statistics below to a particular unit, so a reader
     * needs tempUnit to interpret them. tempUnit is a nullable Integer, so unboxing it while unset
     * throws NullPointerException.
     */
    private Integer tempUnit;
    /**
     * The statistics are floats with roughly seven significant digits, while the limits below are
     * Doubles. A value copied in from a double is rounded to the nearest float; for example, 25.1
     * is stored as about 25.100000381.
     */
    private float minTem;
    private float maxTem;
    private float averageTem;
    /**
     * The accessors are named getmKT and setmKT. Under JavaBeans naming these map to a property
     * called mKT, matching this field. A getMKT would map to MKT instead, so bean-based mappers
     * would see a different name.
     */
    private float mKT;
    private Integer alarmModeTemp;
    /**
     * The limit, delay and status collections for each channel are separate fields. The class does
     * not check that they have equal lengths or line up by index, so any pairing between them is a
     * rule the caller must keep.
     */
    private List<Double> upperLimitTemp;
    private List<Double> lowerLimitTemp;
    private List<Integer> alarmDelayUpperTemp;
    private List<Integer> alarmDelayLowerTemp;
    /**
     * Alarm statuses are int arrays rather than Lists. They cannot hold null entries, and their
     * length is fixed once an array is assigned.
     */
    private int[] alarmStatusDownTemp;
    private int[] alarmStatusUpTemp;
    /**
     * The second temperature channel mirrors the first field for field, with the same lack of
     * cross-checks between its lists and arrays.
     */
    private List<Double> upperLimitTemp2;
    private List<Double> lowerLimitTemp2;
    private List<Integer> alarmDelayUpperTemp2;
    private List<Integer> alarmDelayLowerTemp2;
    private int[] alarmStatusDownTemp2;
    private int[] alarmStatusUpTemp2;
    /**
     * These humidity statistics default to 0 when never set, the same as a real reading of 0. Only
     * the boxed fields can show that a value is absent.
     */
    private float minHumi;
    private float maxHumi;
    private float averageHumi;
    private Integer alarmModeHumi;
    private List<Double> upperLimitHumi;
    private List<Double> lowerLimitHumi;
    private List<Integer> alarmDelayUpperHumi;
    private List<Integer> alarmDelayLowerHumi;
    private int[] alarmStatusDownHumi;
    private int[] alarmStatusUpHumi;

    /**
     * The second humidity channel repeats the first channel's layout and has no link to it, so
     * each channel must be filled separately.
     */
    private List<Double> upperLimitHumi2;
    private List<Double> lowerLimitHumi2;
    private List<Integer> alarmDelayUpperHumi2;
    private List<Integer> alarmDelayLowerHumi2;
    private int[] alarmStatusDownHumi2;
    private int[] alarmStatusUpHumi2;
    private Integer deviceProtocolMode;
    private String firmwareVersionDesc;
    private String serialNum;
    /**
     * Both record times are plain strings. No format is checked here, and nothing checks that the
     * first comes before the last.
     */
    private String firstRecordTime;
    private String lastRecordTime;
    private Integer startModel;
    private Integer stopModeSetByButton;
    /**
     * The three stop-mode values are independent; nothing here derives stopModeActual from the
     * button or software settings.
     */
    private Integer stopModeSetBySoftware;
    private Integer stopModeActual;
    /**
     * Like the other boxed settings, interval stays null until set, so unboxing it into an int
     * before then throws NullPointerException.
     */
    private Integer interval;
    private Integer allowCycle;
    private String timeZoneDesc;
    private Integer collectionType;
    private List<UploadRecord> records;
    private String travelNum;

    /**
     * delayTime is a primitive int, unlike the other settings, so an unset value reads as 0 rather
     * than null.
     */
    private int delayTime;

    /**
     * Like every collection getter here, this returns the stored List reference itself, not a
     * copy, so editing the returned list changes this object.
     */
    public List<Integer> getAlarmDelayLowerHumi() {
        return alarmDelayLowerHumi;
    }

    public List<Integer> getAlarmDelayLowerHumi2() {
        return alarmDelayLowerHumi2;
    }

    public List<Integer> getAlarmDelayLowerTemp() {
        return alarmDelayLowerTemp;
    }

    public List<Integer> getAlarmDelayLowerTemp2() {
        return alarmDelayLowerTemp2;
    }

    public List<Integer> getAlarmDelayUpperHumi() {
        return alarmDelayUpperHumi;
    }

    public List<Integer> getAlarmDelayUpperHumi2() {
        return alarmDelayUpperHumi2;
    }

    public List<Integer> getAlarmDelayUpperTemp() {
        return alarmDelayUpperTemp;
    }

    public List<Integer> getAlarmDelayUpperTemp2() {
        return alarmDelayUpperTemp2;
    }

    public Integer getAlarmModeHumi() {
        return alarmModeHumi;
    }

    public Integer getAlarmModeTemp() {
        return alarmModeTemp;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object's alarm status
     * without any setter call.
     */
    public int[] getAlarmStatusDownHumi() {
        return alarmStatusDownHumi;
    }

    public int[] getAlarmStatusDownHumi2() {
        return alarmStatusDownHumi2;
    }

    public int[] getAlarmStatusDownTemp() {
        return alarmStatusDownTemp;
    }

    public int[] getAlarmStatusDownTemp2() {
        return alarmStatusDownTemp2;
    }

    public int[] getAlarmStatusUpHumi() {
        return alarmStatusUpHumi;
    }

    public int[] getAlarmStatusUpHumi2() {
        return alarmStatusUpHumi2;
    }

    public int[] getAlarmStatusUpTemp() {
        return alarmStatusUpTemp;
    }

    public int[] getAlarmStatusUpTemp2() {
        return alarmStatusUpTemp2;
    }

    public Integer getAllowCycle() {
        return allowCycle;
    }

    public float getAverageHumi() {
        return averageHumi;
    }

    public float getAverageTem() {
        return averageTem;
    }

    public Integer getCollectionType() {
        return collectionType;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public Integer getDeviceProtocolMode() {
        return deviceProtocolMode;
    }

    public String getFirmwareVersionDesc() {
        return firmwareVersionDesc;
    }

    public String getFirstRecordTime() {
        return firstRecordTime;
    }

    public Integer getInterval() {
        return interval;
    }

    public String getLastRecordTime() {
        return lastRecordTime;
    }

    public List<Double> getLowerLimitHumi() {
        return lowerLimitHumi;
    }

    public List<Double> getLowerLimitHumi2() {
        return lowerLimitHumi2;
    }

    public List<Double> getLowerLimitTemp() {
        return lowerLimitTemp;
    }

    public List<Double> getLowerLimitTemp2() {
        return lowerLimitTemp2;
    }

    public float getMaxHumi() {
        return maxHumi;
    }

    public float getMaxTem() {
        return maxTem;
    }

    public float getMinHumi() {
        return minHumi;
    }

    public float getMinTem() {
        return minTem;
    }

    /**
     * Returns the stored records list itself, so adding or removing entries through it changes
     * what is uploaded.
     */
    public List<UploadRecord> getRecords() {
        return records;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public Integer getStartModel() {
        return startModel;
    }

    public Integer getStopModeActual() {
        return stopModeActual;
    }

    public Integer getStopModeSetByButton() {
        return stopModeSetByButton;
    }

    public Integer getStopModeSetBySoftware() {
        return stopModeSetBySoftware;
    }

    public Integer getTempUnit() {
        return tempUnit;
    }

    public String getTimeZoneDesc() {
        return timeZoneDesc;
    }

    public String getTravelNum() {
        return travelNum;
    }

    public List<Double> getUpperLimitHumi() {
        return upperLimitHumi;
    }

    public List<Double> getUpperLimitHumi2() {
        return upperLimitHumi2;
    }

    public List<Double> getUpperLimitTemp() {
        return upperLimitTemp;
    }

    public List<Double> getUpperLimitTemp2() {
        return upperLimitTemp2;
    }

    /**
     * Together with setmKT, this keeps the lowercase-first name so the bean property stays mKT.
     */
    public float getmKT() {
        return mKT;
    }

    public void setAlarmDelayLowerHumi(List<Integer> alarmDelayLowerHumi) {
        this.alarmDelayLowerHumi = alarmDelayLowerHumi;
    }

    public void setAlarmDelayLowerHumi2(List<Integer> alarmDelayLowerHumi2) {
        this.alarmDelayLowerHumi2 = alarmDelayLowerHumi2;
    }

    public void setAlarmDelayLowerTemp(List<Integer> alarmDelayLowerTemp) {
        this.alarmDelayLowerTemp = alarmDelayLowerTemp;
    }

    public void setAlarmDelayLowerTemp2(List<Integer> alarmDelayLowerTemp2) {
        this.alarmDelayLowerTemp2 = alarmDelayLowerTemp2;
    }

    public void setAlarmDelayUpperHumi(List<Integer> alarmDelayUpperHumi) {
        this.alarmDelayUpperHumi = alarmDelayUpperHumi;
    }

    public void setAlarmDelayUpperHumi2(List<Integer> alarmDelayUpperHumi2) {
        this.alarmDelayUpperHumi2 = alarmDelayUpperHumi2;
    }

    public void setAlarmDelayUpperTemp(List<Integer> alarmDelayUpperTemp) {
        this.alarmDelayUpperTemp = alarmDelayUpperTemp;
    }

    public void setAlarmDelayUpperTemp2(List<Integer> alarmDelayUpperTemp2) {
        this.alarmDelayUpperTemp2 = alarmDelayUpperTemp2;
    }

    public void setAlarmModeHumi(Integer alarmModeHumi) {
        this.alarmModeHumi = alarmModeHumi;
    }

    public void setAlarmModeTemp(Integer alarmModeTemp) {
        this.alarmModeTemp = alarmModeTemp;
    }

    /**
     * Stores the given array reference without copying it, so a caller who later edits that array
     * also changes what this object holds.
     */
    public void setAlarmStatusDownHumi(int[] alarmStatusDownHumi) {
        this.alarmStatusDownHumi = alarmStatusDownHumi;
    }

    public void setAlarmStatusDownHumi2(int[] alarmStatusDownHumi2) {
        this.alarmStatusDownHumi2 = alarmStatusDownHumi2;
    }

    public void setAlarmStatusDownTemp(int[] alarmStatusDownTemp) {
        this.alarmStatusDownTemp = alarmStatusDownTemp;
    }

    public void setAlarmStatusDownTemp2(int[] alarmStatusDownTemp2) {
        this.alarmStatusDownTemp2 = alarmStatusDownTemp2;
    }

    public void setAlarmStatusUpHumi(int[] alarmStatusUpHumi) {
        this.alarmStatusUpHumi = alarmStatusUpHumi;
    }

    public void setAlarmStatusUpHumi2(int[] alarmStatusUpHumi2) {
        this.alarmStatusUpHumi2 = alarmStatusUpHumi2;
    }

    public void setAlarmStatusUpTemp(int[] alarmStatusUpTemp) {
        this.alarmStatusUpTemp = alarmStatusUpTemp;
    }

    public void setAlarmStatusUpTemp2(int[] alarmStatusUpTemp2) {
        this.alarmStatusUpTemp2 = alarmStatusUpTemp2;
    }

    public void setAllowCycle(Integer allowCycle) {
        this.allowCycle = allowCycle;
    }

    public void setAverageHumi(float averageHumi) {
        this.averageHumi = averageHumi;
    }

    public void setAverageTem(float averageTem) {
        this.averageTem = averageTem;
    }

    public void setCollectionType(Integer collectionType) {
        this.collectionType = collectionType;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setDeviceProtocolMode(Integer deviceProtocolMode) {
        this.deviceProtocolMode = deviceProtocolMode;
    }

    public void setFirmwareVersionDesc(String firmwareVersionDesc) {
        this.firmwareVersionDesc = firmwareVersionDesc;
    }

    public void setFirstRecordTime(String firstRecordTime) {
        this.firstRecordTime = firstRecordTime;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setLastRecordTime(String lastRecordTime) {
        this.lastRecordTime = lastRecordTime;
    }

    /**
     * Stores the caller's list reference; later changes made to that list through the caller are
     * visible here.
     */
    public void setLowerLimitHumi(List<Double> lowerLimitHumi) {
        this.lowerLimitHumi = lowerLimitHumi;
    }

    public void setLowerLimitHumi2(List<Double> lowerLimitHumi2) {
        this.lowerLimitHumi2 = lowerLimitHumi2;
    }

    public void setLowerLimitTemp(List<Double> lowerLimitTemp) {
        this.lowerLimitTemp = lowerLimitTemp;
    }

    public void setLowerLimitTemp2(List<Double> lowerLimitTemp2) {
        this.lowerLimitTemp2 = lowerLimitTemp2;
    }

    public void setMaxHumi(float maxHumi) {
        this.maxHumi = maxHumi;
    }

    public void setMaxTem(float maxTem) {
        this.maxTem = maxTem;
    }

    public void setMinHumi(float minHumi) {
        this.minHumi = minHumi;
    }

    public void setMinTem(float minTem) {
        this.minTem = minTem;
    }

    /**
     * Serialization succeeds only if the assigned List implementation and every UploadRecord in it
     * are serializable; otherwise writeObject throws NotSerializableException. A null list
     * serializes without error.
     */
    public void setRecords(List<UploadRecord> records) {
        this.records = records;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setStartModel(Integer startModel) {
        this.startModel = startModel;
    }

    public void setStopModeActual(Integer stopModeActual) {
        this.stopModeActual = stopModeActual;
    }

    public void setStopModeSetByButton(Integer stopModeSetByButton) {
        this.stopModeSetByButton = stopModeSetByButton;
    }

    public void setStopModeSetBySoftware(Integer stopModeSetBySoftware) {
        this.stopModeSetBySoftware = stopModeSetBySoftware;
    }

    public void setTempUnit(Integer tempUnit) {
        this.tempUnit = tempUnit;
    }

    public void setTimeZoneDesc(String timeZoneDesc) {
        this.timeZoneDesc = timeZoneDesc;
    }

    public void setTravelNum(String travelNum) {
        this.travelNum = travelNum;
    }

    public void setUpperLimitHumi(List<Double> upperLimitHumi) {
        this.upperLimitHumi = upperLimitHumi;
    }

    public void setUpperLimitHumi2(List<Double> upperLimitHumi2) {
        this.upperLimitHumi2 = upperLimitHumi2;
    }

    public void setUpperLimitTemp(List<Double> upperLimitTemp) {
        this.upperLimitTemp = upperLimitTemp;
    }

    public void setUpperLimitTemp2(List<Double> upperLimitTemp2) {
        this.upperLimitTemp2 = upperLimitTemp2;
    }

    /**
     * Takes a float, so a double statistic must be narrowed by the caller with an explicit cast,
     * which loses precision beyond about seven significant digits.
     */
    public void setmKT(float mKT) {
        this.mKT = mKT;
    }

}
