/*
 * Name, value and unit kept as three independent strings; nothing here parses the value or checks
 * it against the unit.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class ColdStorageBean implements Serializable {
    private String unit;
    private String name;
    private String value;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
