package com.torritro.f.ch.bean;

import java.io.Serializable;
import java.util.List;

public class AccumulateTemBean implements Serializable {
    private List<TempData> dataList;
    private String accumulateTemValue;
    private String needCoolValue;

    public List<TempData> getDataList() {
        return dataList;
    }

    public void setDataList(List<TempData> dataList) {
        this.dataList = dataList;
    }

    public String getAccumulateTemValue() {
        return accumulateTemValue;
    }

    public void setAccumulateTemValue(String accumulateTemValue) {
        this.accumulateTemValue = accumulateTemValue;
    }

    public String getNeedCoolValue() {
        return needCoolValue;
    }

    public void setNeedCoolValue(String needCoolValue) {
        this.needCoolValue = needCoolValue;
    }
}
