/*
 * Wraps one DataBean that holds a scene category and startup and shutdown temperatures, all as
 * strings.
 */
package com.torritro.f.ch.bean;

import java.io.Serializable;

public class SelectFoodBean implements Serializable {
    /**
     * Null until setData runs, so getData().getX() calls must check for null first.
     */
    private DataBean data;

    public static class DataBean implements Serializable {
        private String sceneCate;
        /**
         * The temperatures are strings here but doubles in FoodAllDataBean, so moving values
         * between the two needs conversion.
         */
        private String startupTemp;
        private String shutdownTemp;

        public String getSceneCate() {
            return sceneCate;
        }

        public void setSceneCate(String sceneCate) {
            this.sceneCate = sceneCate;
        }

        public String getStartupTemp() {
            return startupTemp;
        }

        public void setStartupTemp(String startupTemp) {
            this.startupTemp = startupTemp;
        }

        public String getShutdownTemp() {
            return shutdownTemp;
        }

        public void setShutdownTemp(String shutdownTemp) {
            this.shutdownTemp = shutdownTemp;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
