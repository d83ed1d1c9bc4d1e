/*
 * Carries a set of NFC temperature-tag alarm values as plain fields: a count, then six groups, T0
 * to T5. Each group holds a limit name, a type, a limit value and a delay, then a status, a count,
 * a start time, a duration, a first duration and a first temperature. Every setter stores its
 * argument with no check, and every getter returns it unchanged, so parsing, units and formats are
 * decided by whoever fills the object. Being Serializable, a whole set can be written out and read
 * back as one object.
 */
package com.torritro.f.ch.bleLogger.main.model;

import java.io.Serializable;

/**
 * NFC 温度标签的报警限值（最多 6 组 T0~T5）：名称、类型、限值、延时，及各组的报警状态、次数、开始时间和持续时长
 */
public class NFCAlarmLimit implements Serializable {

    /**
     * Not linked to the groups by any code here. A group beyond this count keeps whatever was last
     * set on it, and setting the count neither clears nor fills any group. Defaults to 0.
     */
    private int limitNum;
    /**
     * Start of the T0 group. The four settings fields are strings, so the limit and the delay
     * carry whatever text and unit the filler chose. An unset field stays null.
     */
    private String t0TempLimitName;
    private String t0TempLimitType;
    private String t0TempLimit;
    private String t0TempLimitDelay;
    /**
     * A raw int whose codes are not interpreted anywhere in this class. Status and count both
     * start at 0, so a group that was never filled reads the same as one explicitly set to 0.
     */
    private int t0Status;
    private int t0StatusCount;
    /**
     * The start time, durations and first temperature are strings too, so nothing here orders,
     * compares or converts them.
     */
    private String t0StartTime;
    private String t0StatusDuration;
    private String t0StatusFirstDuration;
    private String t0StatusFirstTemp;
    /**
     * T1 group: the same eleven fields as T0, in the same order. No code is shared between groups,
     * so a change to one group's layout has to be repeated in all six.
     */
    private String t1TempLimitName;
    private String t1TempLimitType;
    private String t1TempLimit;
    private String t1TempLimitDelay;
    private int t1Status;
    private int t1StatusCount;
    private String t1StartTime;
    private String t1StatusDuration;
    private String t1StatusFirstDuration;
    private String t1StatusFirstTemp;
    /**
     * T2 group, laid out field for field like T0; its values are independent of every other group.
     */
    private String t2TempLimitName;
    private String t2TempLimitType;
    private String t2TempLimit;
    private String t2TempLimitDelay;
    private int t2Status;
    private int t2StatusCount;
    private String t2StartTime;
    private String t2StatusDuration;
    private String t2StatusFirstDuration;
    private String t2StatusFirstTemp;
    /**
     * T3 group with the same eleven fields. Like every group, its status and count start at 0 and
     * its strings start at null.
     */
    private String t3TempLimitName;
    private String t3TempLimitType;
    private String t3TempLimit;
    private String t3TempLimitDelay;
    private int t3Status;
    private int t3StatusCount;
    private String t3StartTime;
    private String t3StatusDuration;
    private String t3StatusFirstDuration;
    private String t3StatusFirstTemp;
    /**
     * T4 group with the same layout. Nothing here requires it to be filled when limitNum is 5 or
     * more.
     */
    private String t4TempLimitName;
    private String t4TempLimitType;
    private String t4TempLimit;
    private String t4TempLimitDelay;
    private int t4Status;
    private int t4StatusCount;
    private String t4StartTime;
    private String t4StatusDuration;
    private String t4StatusFirstDuration;
    private String t4StatusFirstTemp;
    /**
     * T5, the last of the six groups. No seventh group exists, so a count above 6 has no fields to
     * match it.
     */
    private String t5TempLimitName;
    private String t5TempLimitType;
    private String t5TempLimit;
    private String t5TempLimitDelay;
    private int t5Status;
    private int t5StatusCount;
    private String t5StartTime;
    private String t5StatusDuration;
    private String t5StatusFirstDuration;
    /**
     * Last field of the serialized form. Adding, removing or renaming a field changes the class's
     * computed serialization identity, so data saved under an earlier field layout no longer reads
     * back.
     */
    private String t5StatusFirstTemp;

    /**
     * Returns the count as last set, not the number of groups that actually hold data.
     */
    public int getLimitNum() {
        return limitNum;
    }

    /**
     * Any int is stored, including 0, negatives or values above 6.
     */
    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public String getT0TempLimitName() {
        return t0TempLimitName;
    }

    /**
     * Null or empty text is stored as is, and neither clears any other T0 field.
     */
    public void setT0TempLimitName(String t0TempLimitName) {
        this.t0TempLimitName = t0TempLimitName;
    }

    public String getT0TempLimitType() {
        return t0TempLimitType;
    }

    public void setT0TempLimitType(String t0TempLimitType) {
        this.t0TempLimitType = t0TempLimitType;
    }

    public String getT0TempLimit() {
        return t0TempLimit;
    }

    public void setT0TempLimit(String t0TempLimit) {
        this.t0TempLimit = t0TempLimit;
    }

    public String getT0TempLimitDelay() {
        return t0TempLimitDelay;
    }

    public void setT0TempLimitDelay(String t0TempLimitDelay) {
        this.t0TempLimitDelay = t0TempLimitDelay;
    }

    public int getT0Status() {
        return t0Status;
    }

    /**
     * Any int is accepted, negatives included; no range is enforced.
     */
    public void setT0Status(int t0Status) {
        this.t0Status = t0Status;
    }

    public int getT0StatusCount() {
        return t0StatusCount;
    }

    /**
     * Replaces the count outright; nothing in this class increments it.
     */
    public void setT0StatusCount(int t0StatusCount) {
        this.t0StatusCount = t0StatusCount;
    }

    public String getT0StartTime() {
        return t0StartTime;
    }

    /**
     * Stored without parsing, so getT0StartTime returns the same text in whatever format the
     * caller used.
     */
    public void setT0StartTime(String t0StartTime) {
        this.t0StartTime = t0StartTime;
    }

    public String getT0StatusDuration() {
        return t0StatusDuration;
    }

    /**
     * A string like every duration here, so its unit comes from the caller.
     */
    public void setT0StatusDuration(String t0StatusDuration) {
        this.t0StatusDuration = t0StatusDuration;
    }

    public String getT0StatusFirstDuration() {
        return t0StatusFirstDuration;
    }

    public void setT0StatusFirstDuration(String t0StatusFirstDuration) {
        this.t0StatusFirstDuration = t0StatusFirstDuration;
    }

    public String getT0StatusFirstTemp() {
        return t0StatusFirstTemp;
    }

    public void setT0StatusFirstTemp(String t0StatusFirstTemp) {
        this.t0StatusFirstTemp = t0StatusFirstTemp;
    }

    public String getT1TempLimitName() {
        return t1TempLimitName;
    }

    /**
     * Start of the T1 setters, which behave exactly like the T0 ones: plain assignment with no
     * checks.
     */
    public void setT1TempLimitName(String t1TempLimitName) {
        this.t1TempLimitName = t1TempLimitName;
    }

    public String getT1TempLimitType() {
        return t1TempLimitType;
    }

    public void setT1TempLimitType(String t1TempLimitType) {
        this.t1TempLimitType = t1TempLimitType;
    }

    public String getT1TempLimit() {
        return t1TempLimit;
    }

    public void setT1TempLimit(String t1TempLimit) {
        this.t1TempLimit = t1TempLimit;
    }

    public String getT1TempLimitDelay() {
        return t1TempLimitDelay;
    }

    public void setT1TempLimitDelay(String t1TempLimitDelay) {
        this.t1TempLimitDelay = t1TempLimitDelay;
    }

    public int getT1Status() {
        return t1Status;
    }

    /**
     * Holds any int; T1 status codes are no more interpreted than T0's.
     */
    public void setT1Status(int t1Status) {
        this.t1Status = t1Status;
    }

    public int getT1StatusCount() {
        return t1StatusCount;
    }

    public void setT1StatusCount(int t1StatusCount) {
        this.t1StatusCount = t1StatusCount;
    }

    public String getT1StartTime() {
        return t1StartTime;
    }

    public void setT1StartTime(String t1StartTime) {
        this.t1StartTime = t1StartTime;
    }

    public String getT1StatusDuration() {
        return t1StatusDuration;
    }

    public void setT1StatusDuration(String t1StatusDuration) {
        this.t1StatusDuration = t1StatusDuration;
    }

    public String getT1StatusFirstDuration() {
        return t1StatusFirstDuration;
    }

    public void setT1StatusFirstDuration(String t1StatusFirstDuration) {
        this.t1StatusFirstDuration = t1StatusFirstDuration;
    }

    public String getT1StatusFirstTemp() {
        return t1StatusFirstTemp;
    }

    public void setT1StatusFirstTemp(String t1StatusFirstTemp) {
        this.t1StatusFirstTemp = t1StatusFirstTemp;
    }

    public String getT2TempLimitName() {
        return t2TempLimitName;
    }

    /**
     * Start of the T2 setters, each a plain assignment that leaves the other groups untouched.
     */
    public void setT2TempLimitName(String t2TempLimitName) {
        this.t2TempLimitName = t2TempLimitName;
    }

    public String getT2TempLimitType() {
        return t2TempLimitType;
    }

    public void setT2TempLimitType(String t2TempLimitType) {
        this.t2TempLimitType = t2TempLimitType;
    }

    public String getT2TempLimit() {
        return t2TempLimit;
    }

    public void setT2TempLimit(String t2TempLimit) {
        this.t2TempLimit = t2TempLimit;
    }

    public String getT2TempLimitDelay() {
        return t2TempLimitDelay;
    }

    public void setT2TempLimitDelay(String t2TempLimitDelay) {
        this.t2TempLimitDelay = t2TempLimitDelay;
    }

    public int getT2Status() {
        return t2Status;
    }

    /**
     * Any value is kept, and the T2 count is not updated along with it.
     */
    public void setT2Status(int t2Status) {
        this.t2Status = t2Status;
    }

    public int getT2StatusCount() {
        return t2StatusCount;
    }

    public void setT2StatusCount(int t2StatusCount) {
        this.t2StatusCount = t2StatusCount;
    }

    public String getT2StartTime() {
        return t2StartTime;
    }

    public void setT2StartTime(String t2StartTime) {
        this.t2StartTime = t2StartTime;
    }

    public String getT2StatusDuration() {
        return t2StatusDuration;
    }

    public void setT2StatusDuration(String t2StatusDuration) {
        this.t2StatusDuration = t2StatusDuration;
    }

    public String getT2StatusFirstDuration() {
        return t2StatusFirstDuration;
    }

    public void setT2StatusFirstDuration(String t2StatusFirstDuration) {
        this.t2StatusFirstDuration = t2StatusFirstDuration;
    }

    public String getT2StatusFirstTemp() {
        return t2StatusFirstTemp;
    }

    public void setT2StatusFirstTemp(String t2StatusFirstTemp) {
        this.t2StatusFirstTemp = t2StatusFirstTemp;
    }

    public String getT3TempLimitName() {
        return t3TempLimitName;
    }

    /**
     * Start of the T3 setters; a null here simply makes the getter return null.
     */
    public void setT3TempLimitName(String t3TempLimitName) {
        this.t3TempLimitName = t3TempLimitName;
    }

    public String getT3TempLimitType() {
        return t3TempLimitType;
    }

    public void setT3TempLimitType(String t3TempLimitType) {
        this.t3TempLimitType = t3TempLimitType;
    }

    public String getT3TempLimit() {
        return t3TempLimit;
    }

    public void setT3TempLimit(String t3TempLimit) {
        this.t3TempLimit = t3TempLimit;
    }

    public String getT3TempLimitDelay() {
        return t3TempLimitDelay;
    }

    public void setT3TempLimitDelay(String t3TempLimitDelay) {
        this.t3TempLimitDelay = t3TempLimitDelay;
    }

    public int getT3Status() {
        return t3Status;
    }

    /**
     * Stores the raw code; the T3 count and times are not touched.
     */
    public void setT3Status(int t3Status) {
        this.t3Status = t3Status;
    }

    public int getT3StatusCount() {
        return t3StatusCount;
    }

    public void setT3StatusCount(int t3StatusCount) {
        this.t3StatusCount = t3StatusCount;
    }

    public String getT3StartTime() {
        return t3StartTime;
    }

    public void setT3StartTime(String t3StartTime) {
        this.t3StartTime = t3StartTime;
    }

    public String getT3StatusDuration() {
        return t3StatusDuration;
    }

    public void setT3StatusDuration(String t3StatusDuration) {
        this.t3StatusDuration = t3StatusDuration;
    }

    public String getT3StatusFirstDuration() {
        return t3StatusFirstDuration;
    }

    public void setT3StatusFirstDuration(String t3StatusFirstDuration) {
        this.t3StatusFirstDuration = t3StatusFirstDuration;
    }

    public String getT3StatusFirstTemp() {
        return t3StatusFirstTemp;
    }

    public void setT3StatusFirstTemp(String t3StatusFirstTemp) {
        this.t3StatusFirstTemp = t3StatusFirstTemp;
    }

    public String getT4TempLimitName() {
        return t4TempLimitName;
    }

    /**
     * Start of the T4 setters, with the same no-check assignment as every other group.
     */
    public void setT4TempLimitName(String t4TempLimitName) {
        this.t4TempLimitName = t4TempLimitName;
    }

    public String getT4TempLimitType() {
        return t4TempLimitType;
    }

    public void setT4TempLimitType(String t4TempLimitType) {
        this.t4TempLimitType = t4TempLimitType;
    }

    public String getT4TempLimit() {
        return t4TempLimit;
    }

    public void setT4TempLimit(String t4TempLimit) {
        this.t4TempLimit = t4TempLimit;
    }

    public String getT4TempLimitDelay() {
        return t4TempLimitDelay;
    }

    public void setT4TempLimitDelay(String t4TempLimitDelay) {
        this.t4TempLimitDelay = t4TempLimitDelay;
    }

    public int getT4Status() {
        return t4Status;
    }

    /**
     * Any int is kept as the T4 status.
     */
    public void setT4Status(int t4Status) {
        this.t4Status = t4Status;
    }

    public int getT4StatusCount() {
        return t4StatusCount;
    }

    public void setT4StatusCount(int t4StatusCount) {
        this.t4StatusCount = t4StatusCount;
    }

    public String getT4StartTime() {
        return t4StartTime;
    }

    public void setT4StartTime(String t4StartTime) {
        this.t4StartTime = t4StartTime;
    }

    public String getT4StatusDuration() {
        return t4StatusDuration;
    }

    public void setT4StatusDuration(String t4StatusDuration) {
        this.t4StatusDuration = t4StatusDuration;
    }

    public String getT4StatusFirstDuration() {
        return t4StatusFirstDuration;
    }

    public void setT4StatusFirstDuration(String t4StatusFirstDuration) {
        this.t4StatusFirstDuration = t4StatusFirstDuration;
    }

    public String getT4StatusFirstTemp() {
        return t4StatusFirstTemp;
    }

    public void setT4StatusFirstTemp(String t4StatusFirstTemp) {
        this.t4StatusFirstTemp = t4StatusFirstTemp;
    }

    public String getT5TempLimitName() {
        return t5TempLimitName;
    }

    /**
     * Start of the T5 setters, the last group; values set here persist whatever limitNum says.
     */
    public void setT5TempLimitName(String t5TempLimitName) {
        this.t5TempLimitName = t5TempLimitName;
    }

    public String getT5TempLimitType() {
        return t5TempLimitType;
    }

    public void setT5TempLimitType(String t5TempLimitType) {
        this.t5TempLimitType = t5TempLimitType;
    }

    public String getT5TempLimit() {
        return t5TempLimit;
    }

    public void setT5TempLimit(String t5TempLimit) {
        this.t5TempLimit = t5TempLimit;
    }

    public String getT5TempLimitDelay() {
        return t5TempLimitDelay;
    }

    public void setT5TempLimitDelay(String t5TempLimitDelay) {
        this.t5TempLimitDelay = t5TempLimitDelay;
    }

    public int getT5Status() {
        return t5Status;
    }

    /**
     * Any int is kept as the T5 status, with no range or code check.
     */
    public void setT5Status(int t5Status) {
        this.t5Status = t5Status;
    }

    public int getT5StatusCount() {
        return t5StatusCount;
    }

    public void setT5StatusCount(int t5StatusCount) {
        this.t5StatusCount = t5StatusCount;
    }

    public String getT5StartTime() {
        return t5StartTime;
    }

    public void setT5StartTime(String t5StartTime) {
        this.t5StartTime = t5StartTime;
    }

    public String getT5StatusDuration() {
        return t5StatusDuration;
    }

    public void setT5StatusDuration(String t5StatusDuration) {
        this.t5StatusDuration = t5StatusDuration;
    }

    public String getT5StatusFirstDuration() {
        return t5StatusFirstDuration;
    }

    public void setT5StatusFirstDuration(String t5StatusFirstDuration) {
        this.t5StatusFirstDuration = t5StatusFirstDuration;
    }

    public String getT5StatusFirstTemp() {
        return t5StatusFirstTemp;
    }

    /**
     * Stored unchanged as text; no temperature unit or number format is enforced.
     */
    public void setT5StatusFirstTemp(String t5StatusFirstTemp) {
        this.t5StatusFirstTemp = t5StatusFirstTemp;
    }
}
