/*
 * Describes one goods item by id and name with its start and stop temperatures.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class DeviceColdGoodsDTO implements Serializable {
    private int goodsId;
    private String goodsName;
    /**
     * Both temperatures are strings, so numeric use requires the caller to parse them; they stay
     * null when unset.
     */
    private String startTemp;
    private String stopTemp;

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getStartTemp() {
        return startTemp;
    }

    public String getStopTemp() {
        return stopTemp;
    }
}
