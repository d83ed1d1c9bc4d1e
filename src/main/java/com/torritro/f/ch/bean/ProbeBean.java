/*
 * One probe's settings and reading: name, type, upper and lower limits, current value, an int
 * state and a number. The constructors chain so that each one sets a growing set of fields, and
 * one of them copies from ProbeBeanPrint. Fields a constructor leaves out stay null or 0 until
 * set.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class ProbeBean implements Serializable {
    private String name;
    private String type;
    private String lowerLimit;
    private String upperLimit;
    private String currentValue;
    private int state;
    /**
     * No constructor sets number, so it stays 0 unless setNumber is called.
     */
    private int number;

    /**
     * Delegates with state 1, so new ProbeBean("4.5", "t") gives currentValue "4.5", state 1 and
     * type "t", with the limits and the name left null.
     */
    public ProbeBean(String currentValue, String type) {
        this(currentValue, 1, type);
    }

    /**
     * The base constructor the others build on; it sets value, state and type only.
     */
    public ProbeBean(String currentValue, int state, String type) {
        this.currentValue = currentValue;
        this.state = state;
        this.type = type;
    }

    /**
     * Note the parameter order, upper limit before lower limit; swapping the arguments at a call
     * site would silently swap the limits.
     */
    public ProbeBean(String currentValue, int state, String type, String upperLimit, String lowerLimit) {
        this(currentValue, state, type);
        this.upperLimit = upperLimit;
        this.lowerLimit = lowerLimit;
    }

    /**
     * Copies only name, type and the two limits from the print record; currentValue stays null,
     * state and number stay 0, and a null argument throws NullPointerException.
     */
    public ProbeBean(ProbeBeanPrint print) {
        this.name = print.getName();
        this.type = print.getType();
        this.upperLimit = print.getUpperLimit();
        this.lowerLimit = print.getLowerLimit();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /** For fastjson, which sets only a constructor's parameters when the class has no empty one. */
    public ProbeBean() {
    }
}
