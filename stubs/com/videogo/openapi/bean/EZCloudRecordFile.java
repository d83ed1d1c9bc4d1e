// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.openapi.bean;

import java.util.Calendar;

/** A recording stored in the cloud: its start and stop time. */
public class EZCloudRecordFile {
    private Calendar startTime;
    private Calendar stopTime;

    public EZCloudRecordFile() {
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getStopTime() {
        return stopTime;
    }

    public void setStopTime(Calendar stopTime) {
        this.stopTime = stopTime;
    }
}
