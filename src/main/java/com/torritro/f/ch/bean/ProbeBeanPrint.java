/*
 * Probe record for printing. It carries a name, a type and the two limits, and adds max and min
 * values that ProbeBean does not have. It converts to and from ProbeBean through one constructor
 * on each side, and only those four shared fields cross over.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class ProbeBeanPrint implements Serializable {
    /**
     * maxValue and minValue are never set by a constructor; only their setters fill them.
     */
    private String maxValue;
    private String minValue;
    private String lowerLimit;
    private String upperLimit;
    private String type;
    private String name;

    /**
     * Leaves every field null.
     */
    public ProbeBeanPrint() {
    }

    /**
     * Copies name, type and the limits from the probe; the probe's current value, state and number
     * are not carried, and a null probe throws NullPointerException.
     */
    public ProbeBeanPrint(ProbeBean probe) {
        this.name = probe.getName();
        this.type = probe.getType();
        this.upperLimit = probe.getUpperLimit();
        this.lowerLimit = probe.getLowerLimit();
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(String lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
