/*
 * Holds one set of statistics as plain fields. Each getter and setter stores or returns its value
 * unchanged, with no checks and nothing computed. It implements Serializable, so an instance can
 * be written and restored through Java object serialization; every field is a primitive or a
 * String. Until a setter runs, the numbers read 0, the boolean reads false and the strings read
 * null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class LoadHistoryStatistics implements Serializable {
    /**
     * Both durations are kept twice, as a long and as a String, and nothing here keeps each pair
     * in step. Calling setCurrentOpenDuration(90) leaves currentOpenDurationStr as it was, so
     * callers must set both.
     */
    private long currentOpenDuration;
    private String currentOpenDurationStr;
    private boolean currentState;
    private String currentStateDesc;
    private String loadName;
    private int loadType;
    private String openTime;
    private long totalRunDuration;
    private String totalRunDurationStr;
    private int totalSwitchCount;

    public long getCurrentOpenDuration() {
        return currentOpenDuration;
    }

    public String getCurrentOpenDurationStr() {
        return currentOpenDurationStr;
    }

    public String getCurrentStateDesc() {
        return currentStateDesc;
    }

    public String getLoadName() {
        return loadName;
    }

    public int getLoadType() {
        return loadType;
    }

    public String getOpenTime() {
        return openTime;
    }

    public long getTotalRunDuration() {
        return totalRunDuration;
    }

    public String getTotalRunDurationStr() {
        return totalRunDurationStr;
    }

    public int getTotalSwitchCount() {
        return totalSwitchCount;
    }

    /**
     * Because this boolean accessor uses the is prefix, the bean property is named currentState.
     */
    public boolean isCurrentState() {
        return currentState;
    }

    public void setCurrentOpenDuration(long currentOpenDuration) {
        this.currentOpenDuration = currentOpenDuration;
    }

    public void setCurrentOpenDurationStr(String currentOpenDurationStr) {
        this.currentOpenDurationStr = currentOpenDurationStr;
    }

    public void setCurrentState(boolean currentState) {
        this.currentState = currentState;
    }

    public void setCurrentStateDesc(String currentStateDesc) {
        this.currentStateDesc = currentStateDesc;
    }

    public void setLoadName(String loadName) {
        this.loadName = loadName;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setTotalRunDuration(long totalRunDuration) {
        this.totalRunDuration = totalRunDuration;
    }

    public void setTotalRunDurationStr(String totalRunDurationStr) {
        this.totalRunDurationStr = totalRunDurationStr;
    }

    public void setTotalSwitchCount(int totalSwitchCount) {
        this.totalSwitchCount = totalSwitchCount;
    }
}
