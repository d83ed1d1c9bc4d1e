/*
 * Holds the latest status of one entry as plain fields, each getter and setter storing or
 * returning the value unchanged. Serializable lets an instance pass through Java object
 * serialization. The times are kept as Strings, so any parsing or comparison of latestOpenTime
 * with latestEndTime happens outside this class.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class LoadLatestStatus implements Serializable {
    private String latestEndTime;
    private String latestOpenTime;
    /**
     * Reads false until setLatestState is called. latestStateDesc is stored separately and is
     * never derived from this flag.
     */
    private boolean latestState;
    private String latestStateDesc;
    private String loadName;
    private int loadType;

    public String getLatestEndTime() {
        return latestEndTime;
    }

    public String getLatestOpenTime() {
        return latestOpenTime;
    }

    public String getLatestStateDesc() {
        return latestStateDesc;
    }

    public String getLoadName() {
        return loadName;
    }

    public int getLoadType() {
        return loadType;
    }

    public boolean isLatestState() {
        return latestState;
    }

    public void setLatestEndTime(String latestEndTime) {
        this.latestEndTime = latestEndTime;
    }

    public void setLatestOpenTime(String latestOpenTime) {
        this.latestOpenTime = latestOpenTime;
    }

    public void setLatestState(boolean latestState) {
        this.latestState = latestState;
    }

    public void setLatestStateDesc(String latestStateDesc) {
        this.latestStateDesc = latestStateDesc;
    }

    public void setLoadName(String loadName) {
        this.loadName = loadName;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }
}
