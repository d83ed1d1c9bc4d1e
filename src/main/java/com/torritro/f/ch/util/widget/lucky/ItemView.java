package com.torritro.f.ch.util.widget.lucky;

/**
 * 抽奖面板中的一格
 */
public interface ItemView {

    /**
     * 是否为当前选中的格子
     */
    void setFocus(boolean focus);
}
