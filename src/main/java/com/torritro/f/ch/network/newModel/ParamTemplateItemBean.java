/*
 * Mutable template entry: an int paramKey, a String paramValue and an int sortNo. sortNo has no
 * uniqueness check, so two entries can share a position, and their relative order then depends on
 * the sort used.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class ParamTemplateItemBean implements Serializable {
    private int paramKey;
    private String paramValue;
    private int sortNo;

    public int getParamKey() {
        return paramKey;
    }

    public void setParamKey(int paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }
}
