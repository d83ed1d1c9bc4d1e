// Stand-in for the EZVIZ open SDK (com.videogo, not served here): only what the app calls.
package com.videogo.openapi.bean.resp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** One part of a recording list: start and end time (yyyyMMddHHmmss) and its position. */
public class CloudPartInfoFile {
    private String startTime;
    private String endTime;
    private int position;

    public CloudPartInfoFile() {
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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Sets the start time from a Calendar, as yyyyMMddHHmmss. */
    public void setBegin(Calendar begin) {
        startTime = begin == null ? null : new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(begin.getTime());
    }

    /** Sets the end time from a Calendar, as yyyyMMddHHmmss. */
    public void setEnd(Calendar end) {
        endTime = end == null ? null : new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(end.getTime());
    }
}
