/*
 * Groups a goods type's id and name with its list of DeviceColdGoodsDTO entries as a plain bean
 * with getters and setters only.
 */
package com.torritro.f.ch.network.newModel;

import java.util.List;

public class GoodsTypeDTO {
    private List<DeviceColdGoodsDTO> deviceColdGoods;
    /**
     * Primitive, so it reads 0 when never set and cannot be told apart from a real id of 0.
     */
    private int goodsTypeId;
    private String goodsTypeName;

    public List<DeviceColdGoodsDTO> getDeviceColdGoods() {
        return deviceColdGoods;
    }

    public int getGoodsTypeId() {
        return goodsTypeId;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setDeviceColdGoods(List<DeviceColdGoodsDTO> deviceColdGoods) {
        this.deviceColdGoods = deviceColdGoods;
    }

    public void setGoodsTypeId(int goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }
}
