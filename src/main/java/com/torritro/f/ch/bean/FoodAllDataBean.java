/*
 * Two-level grouping of goods. The outer data list holds categories, each with a type name and its
 * list of goods. Each good carries its name, its id, its type id and a start and stop temperature
 * as doubles. Both nested classes are static, so they can be created without an enclosing
 * instance.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;
import java.util.List;

public class FoodAllDataBean implements Serializable {
    /**
     * Top-level list of categories, null until setData runs.
     */
    private List<DataBean> data;

    /**
     * One category: a display name and the goods filed under it.
     */
    public static class DataBean implements Serializable {
        private String goodsTypeName;
        /**
         * Null when unset, which differs from an empty category, so callers that iterate it must
         * check for null.
         */
        private List<DataBean.DeviceColdGoodsBean> deviceColdGoods;

        /**
         * One good inside a category, with its identifiers and its temperature pair.
         */
        public static class DeviceColdGoodsBean implements Serializable {
            private String goodsName;
            /**
             * Both identifiers are strings, so values with leading zeros or letters are kept
             * exactly as given.
             */
            private String goodsId;
            private String goodsTypeId;
            /**
             * The temperatures are doubles that default to 0.0 when unset; SelectFoodBean holds
             * its startup and shutdown temperatures as strings instead.
             */
            private double startTemp;
            private double stopTemp;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsTypeId() {
                return goodsTypeId;
            }

            public void setGoodsTypeId(String goodsTypeId) {
                this.goodsTypeId = goodsTypeId;
            }

            public double getStartTemp() {
                return startTemp;
            }

            public void setStartTemp(double startTemp) {
                this.startTemp = startTemp;
            }

            public double getStopTemp() {
                return stopTemp;
            }

            public void setStopTemp(double stopTemp) {
                this.stopTemp = stopTemp;
            }
        }

        public String getGoodsTypeName() {
            return goodsTypeName;
        }

        public void setGoodsTypeName(String goodsTypeName) {
            this.goodsTypeName = goodsTypeName;
        }

        public List<DataBean.DeviceColdGoodsBean> getDeviceColdGoods() {
            return deviceColdGoods;
        }

        public void setDeviceColdGoods(List<DataBean.DeviceColdGoodsBean> deviceColdGoods) {
            this.deviceColdGoods = deviceColdGoods;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
