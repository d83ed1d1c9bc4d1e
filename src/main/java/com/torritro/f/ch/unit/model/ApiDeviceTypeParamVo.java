/*
 * A plain data holder for one parameter of a device model, adding bound and description fields to
 * the inherited device-parameter fields. It has no logic, so any checks against these bounds
 * happen in the code that reads them. The bounds are typed Object, so callers must cast each one
 * to whatever type the parsed data put there.
 */
package com.torritro.f.ch.unit.model;

/**
 * 设备型号的参数定义：在设备参数之外带取值上下限（可引用另一参数 maxKey/minKey）和不同单位下的说明
 */
public class ApiDeviceTypeParamVo extends ApiDeviceParamVo {

    /**
     * May hold a number or a string; nothing here converts or checks it, so a cast by the reader
     * can fail at runtime.
     */
    private Object max;
    private Object min;
    private Object max1;
    private Object min1;
    private Object max17;
    private Object min17;
    /**
     * Boxed, so it stays null when no other parameter is referenced, unlike the primitive flags
     * below.
     */
    private Integer maxKey;
    private Integer minKey;
    /**
     * The three boolean flags are primitives and read false until set.
     */
    private boolean cfFlag;
    private boolean equalMax;
    private boolean equalMin;
    private String desc1;
    private String desc17;

    public Object getMax() {
        return max;
    }

    public void setMax(Object max) {
        this.max = max;
    }

    public Object getMin() {
        return min;
    }

    public void setMin(Object min) {
        this.min = min;
    }

    public Object getMax1() {
        return max1;
    }

    public void setMax1(Object max1) {
        this.max1 = max1;
    }

    public Object getMin1() {
        return min1;
    }

    public void setMin1(Object min1) {
        this.min1 = min1;
    }

    public Object getMax17() {
        return max17;
    }

    public void setMax17(Object max17) {
        this.max17 = max17;
    }

    public Object getMin17() {
        return min17;
    }

    public void setMin17(Object min17) {
        this.min17 = min17;
    }

    public Integer getMaxKey() {
        return maxKey;
    }

    public void setMaxKey(Integer maxKey) {
        this.maxKey = maxKey;
    }

    public Integer getMinKey() {
        return minKey;
    }

    public void setMinKey(Integer minKey) {
        this.minKey = minKey;
    }

    public boolean isCfFlag() {
        return cfFlag;
    }

    public void setCfFlag(boolean cfFlag) {
        this.cfFlag = cfFlag;
    }

    public boolean isEqualMax() {
        return equalMax;
    }

    public void setEqualMax(boolean equalMax) {
        this.equalMax = equalMax;
    }

    public boolean isEqualMin() {
        return equalMin;
    }

    public void setEqualMin(boolean equalMin) {
        this.equalMin = equalMin;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public String getDesc17() {
        return desc17;
    }

    public void setDesc17(String desc17) {
        this.desc17 = desc17;
    }
}
