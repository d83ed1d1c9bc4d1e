/*
 * Pairs a filter tag's display name and int value, both fixed at construction, with a selection
 * flag that starts false and changes only through setSelect.
 */
package com.torritro.f.ch.main;

/**
 * 筛选标签：名称、值和是否选中
 */
public class StateBean {

    private String name;
    private int value;
    private boolean select;

    public StateBean(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
