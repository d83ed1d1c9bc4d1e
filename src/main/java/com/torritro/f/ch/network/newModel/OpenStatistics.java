/*
 * Bundles door-open statistics: the latest status per door in a list, per-key statistics in a map,
 * open periods in a history list, and a total open count. Each duration is held both as a long and
 * as a separate string, and the string is not derived from the long. Setters store arguments
 * directly and getters return them, so the two forms stay in step only if callers set both.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Writing this object with Java serialization also writes its list and map, so the collection
 * classes and every element must be serializable, or ObjectOutputStream throws
 * NotSerializableException.
 */
public class OpenStatistics implements Serializable {
    private List<DoorLatestStatus> doorLatestStatusList;
    /**
     * The map reference is shared with callers; keys are whatever strings the setter's caller
     * used, and a lookup with an absent key returns null.
     */
    private Map<String, DoorStatistics> doorStatisticsMap;
    private List<DoorOpenPeriod> historyList;
    private long maxSingleOpenDuration;
    private String maxSingleOpenDurationStr;
    private int totalOpenCount;

    /**
     * The backing field is declared further down; Java resolves instance fields regardless of
     * declaration order, so this returns 0 until the setter runs.
     */
    public long getTotalOpenDuration() {
        return totalOpenDuration;
    }

    public void setTotalOpenDuration(long totalOpenDuration) {
        this.totalOpenDuration = totalOpenDuration;
    }

    public String getTotalOpenDurationStr() {
        return totalOpenDurationStr;
    }

    public void setTotalOpenDurationStr(String totalOpenDurationStr) {
        this.totalOpenDurationStr = totalOpenDurationStr;
    }

    private long totalOpenDuration;
    private String totalOpenDurationStr;

    public List<DoorLatestStatus> getDoorLatestStatusList() {
        return doorLatestStatusList;
    }

    public Map<String, DoorStatistics> getDoorStatisticsMap() {
        return doorStatisticsMap;
    }

    public List<DoorOpenPeriod> getHistoryList() {
        return historyList;
    }

    public long getMaxSingleOpenDuration() {
        return maxSingleOpenDuration;
    }

    public String getMaxSingleOpenDurationStr() {
        return maxSingleOpenDurationStr;
    }

    public int getTotalOpenCount() {
        return totalOpenCount;
    }

    public void setDoorLatestStatusList(List<DoorLatestStatus> doorLatestStatusList) {
        this.doorLatestStatusList = doorLatestStatusList;
    }

    public void setDoorStatisticsMap(Map<String, DoorStatistics> doorStatisticsMap) {
        this.doorStatisticsMap = doorStatisticsMap;
    }

    public void setHistoryList(List<DoorOpenPeriod> historyList) {
        this.historyList = historyList;
    }

    public void setMaxSingleOpenDuration(long maxSingleOpenDuration) {
        this.maxSingleOpenDuration = maxSingleOpenDuration;
    }

    public void setMaxSingleOpenDurationStr(String maxSingleOpenDurationStr) {
        this.maxSingleOpenDurationStr = maxSingleOpenDurationStr;
    }

    public void setTotalOpenCount(int totalOpenCount) {
        this.totalOpenCount = totalOpenCount;
    }


}
