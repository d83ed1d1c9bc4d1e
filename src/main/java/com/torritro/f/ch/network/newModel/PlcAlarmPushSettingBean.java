/*
 * Mutable alarm push setting built through setters: a paramId, a type and a value as Strings, and
 * a comparator. comparator is a boxed Integer, so it stays null when unset, unlike paramId, which
 * starts at 0; unbox it only after a null check.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class PlcAlarmPushSettingBean implements Serializable {
    private Integer comparator;
    private int paramId;
    private String type;
    private String value;

    public Integer getComparator() {
        return comparator;
    }

    public void setComparator(Integer comparator) {
        this.comparator = comparator;
    }

    public int getParamId() {
        return paramId;
    }

    public void setParamId(int paramId) {
        this.paramId = paramId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
