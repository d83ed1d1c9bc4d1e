/*
 * Holds per-alarm summary values: a count, a duration and a name as strings, plus a map from alarm
 * type keys to counts. It is Serializable, so the map must be a serializable implementation for
 * the object to write out.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.Map;

public class AlarmStatistics implements Serializable {
    /**
     * The count is text, so numeric use needs Integer.parseInt, which throws NumberFormatException
     * on null, empty or non-numeric input.
     */
    private String alarmCount;
    private String alarmDuration;
    private String alarmName;
    /**
     * Values are boxed Integers: calling get with a missing key returns null, and assigning that
     * to an int throws NullPointerException, so use getOrDefault(key, 0) or a null check. The map
     * is stored by reference.
     */
    private Map<String,Integer>  alarmTypeCountMap;

    public String getAlarmCount() {
        return alarmCount;
    }

    public String getAlarmDuration() {
        return alarmDuration;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public Map<String, Integer> getAlarmTypeCountMap() {
        return alarmTypeCountMap;
    }

    public void setAlarmCount(String alarmCount) {
        this.alarmCount = alarmCount;
    }

    public void setAlarmDuration(String alarmDuration) {
        this.alarmDuration = alarmDuration;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public void setAlarmTypeCountMap(Map<String, Integer> alarmTypeCountMap) {
        this.alarmTypeCountMap = alarmTypeCountMap;
    }
}
