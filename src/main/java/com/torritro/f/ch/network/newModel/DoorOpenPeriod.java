/*
 * Getter-only record of one door-open interval whose start, end and duration are all Strings, so
 * any time arithmetic or sorting needs parsing in the caller first.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class DoorOpenPeriod implements Serializable {
    private String doorName;
    private String endTime;
    private String startTime;
    private String durationStr;

    public String getDoorName() {
        return doorName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDurationStr() {
        return durationStr;
    }
}
