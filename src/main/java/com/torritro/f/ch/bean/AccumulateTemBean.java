/*
 * Groups a series of TempData readings with two float totals that callers set on their own;
 * nothing here derives accumulateTemValue or needCoolValue from dataList.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;
import java.util.List;

public class AccumulateTemBean implements Serializable {
    private List<TempData> dataList;
    /**
     * Both floats default to 0.0f when never set, so an unset total cannot be told apart from a
     * real zero.
     */
    private float accumulateTemValue;
    private float needCoolValue;

    public List<TempData> getDataList() {
        return dataList;
    }

    public void setDataList(List<TempData> dataList) {
        this.dataList = dataList;
    }

    public float getAccumulateTemValue() {
        return accumulateTemValue;
    }

    public void setAccumulateTemValue(float accumulateTemValue) {
        this.accumulateTemValue = accumulateTemValue;
    }

    public float getNeedCoolValue() {
        return needCoolValue;
    }

    public void setNeedCoolValue(float needCoolValue) {
        this.needCoolValue = needCoolValue;
    }
}
