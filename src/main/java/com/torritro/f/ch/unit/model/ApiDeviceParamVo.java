/*
 * Describes one device parameter as a plain serializable bean: a numeric key, a label, a type
 * name, the current value and how to display it, plus several setting flags. It does no
 * conversion, so readers decide from type how to cast value.
 */
package com.torritro.f.ch.unit.model;

import java.io.Serializable;

/**
 * 设备参数（老平台接口返回）：参数号、名称、类型（INT/LONG/ENUM...）、值（数值、文字或时间）、单位、小数位数、枚举选项
 */
public class ApiDeviceParamVo implements Serializable {

    /**
     * Primitive int, so a missing key reads as 0.
     */
    private int key;
    private String label;
    private String type;
    /**
     * Declared as Object so one field can carry a number, text or time. It stays null if unset,
     * and callers must check its runtime type before casting.
     */
    private Object value;
    private String unit;
    /**
     * A primitive int that reads 0 when unset.
     */
    private int scale;
    /**
     * The array is stored and returned as the same reference, not copied, so changing an element
     * through getOptions changes this object.
     */
    private String[] options;
    private String desc;
    private String deviceProperty;
    /**
     * Five independent flags, all false until set; nothing here combines them.
     */
    private boolean set;
    private boolean userSet;
    private boolean vipv0Set;
    private boolean vipv1Set;
    private boolean vipv2Set;
    private boolean vipv3Set;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public String[] getOptions() {
        return options;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDeviceProperty() {
        return deviceProperty;
    }

    public void setDeviceProperty(String deviceProperty) {
        this.deviceProperty = deviceProperty;
    }

    public boolean isSet() {
        return set;
    }

    public void setSet(boolean set) {
        this.set = set;
    }

    public boolean isUserSet() {
        return userSet;
    }

    public void setUserSet(boolean userSet) {
        this.userSet = userSet;
    }

    public boolean isVipv0Set() {
        return vipv0Set;
    }

    public void setVipv0Set(boolean vipv0Set) {
        this.vipv0Set = vipv0Set;
    }

    public boolean isVipv1Set() {
        return vipv1Set;
    }

    public void setVipv1Set(boolean vipv1Set) {
        this.vipv1Set = vipv1Set;
    }

    public boolean isVipv2Set() {
        return vipv2Set;
    }

    public void setVipv2Set(boolean vipv2Set) {
        this.vipv2Set = vipv2Set;
    }

    public boolean isVipv3Set() {
        return vipv3Set;
    }

    public void setVipv3Set(boolean vipv3Set) {
        this.vipv3Set = vipv3Set;
    }
}
