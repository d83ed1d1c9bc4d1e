/*
 * Holds chart data: a total count, rows of string values in dataArray and a list of times in
 * timeArray.
 */
package com.torritro.f.ch.network.volley;

import java.io.Serializable;
import java.util.List;

public class DeviceDataChartModelOld implements Serializable {
    /**
     * An int that reads as 0 when unset.
     */
    private int total;
    /**
     * Nested lists; nothing here makes each inner list's length match timeArray or total.
     */
    private List<List<String>> dataArray;
    private List<String> timeArray;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<List<String>> getDataArray() {
        return dataArray;
    }

    public void setDataArray(List<List<String>> dataArray) {
        this.dataArray = dataArray;
    }

    public List<String> getTimeArray() {
        return timeArray;
    }

    public void setTimeArray(List<String> timeArray) {
        this.timeArray = timeArray;
    }
}
