/*
 * Describes a service level with its day counts and expiry text, plus a list of LevelYearListBean
 * options. DataBean gives the level name, days added and remaining, and the new expiry date as a
 * string. Each option carries fees, discounts, a time length, an activity id and window, package
 * and level ids, and a selected flag; several option fields have setters so callers can adjust an
 * option after it is built.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceServiceDepositResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        private String levelName;
        /**
         * addedDays and remainingDays are boxed Longs, so either may be null when absent;
         * assigning one to a long unboxes it and throws NullPointerException.
         */
        private Long addedDays;
        private String newExpiredDate;
        private Long remainingDays;
        private List<DataBean.LevelYearListBean> levelYearList;

        public static class LevelYearListBean implements Serializable {
            /**
             * Only activityId is boxed in the option, so null here is distinct from 0, while every
             * other numeric field falls back to 0 when absent.
             */
            private Integer activityId;
            /**
             * discount, serviceFee, dataFee and activityDiscount are ints while totalFee is a
             * double; nothing here derives totalFee from the others, so they can disagree.
             */
            private int discount;
            private int serviceFee;
            /**
             * selected has a setter and starts false, so marking one option selected does not
             * clear the others; the caller keeps that rule if it needs it.
             */
            private boolean selected;
            private int presentationMonth;
            private boolean autoMonthStatus;
            private int activityDiscount;
            private int dataFee;
            private int preferentialType;
            private int timeLength;
            private int id;
            /**
             * Activity times are raw strings, not parsed or compared here.
             */
            private String activityEndTime;
            private String activityStartTime;
            private double totalFee;
            private int levelId;
            private int packageId;

            public Integer getActivityId() {
                return activityId;
            }

            public int getDiscount() {
                return discount;
            }

            /**
             * The setters on discount, serviceFee, dataFee, timeLength, id, levelId and packageId
             * let an option be filled or changed after construction; getters return whatever was
             * last set.
             */
            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public int getServiceFee() {
                return serviceFee;
            }

            public void setServiceFee(int serviceFee) {
                this.serviceFee = serviceFee;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public int getPresentationMonth() {
                return presentationMonth;
            }

            public boolean isAutoMonthStatus() {
                return autoMonthStatus;
            }

            public int getActivityDiscount() {
                return activityDiscount;
            }

            public int getDataFee() {
                return dataFee;
            }

            public void setDataFee(int dataFee) {
                this.dataFee = dataFee;
            }

            public int getPreferentialType() {
                return preferentialType;
            }

            public int getTimeLength() {
                return timeLength;
            }

            public void setTimeLength(int timeLength) {
                this.timeLength = timeLength;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public double getTotalFee() {
                return totalFee;
            }

            public int getLevelId() {
                return levelId;
            }

            public void setLevelId(int levelId) {
                this.levelId = levelId;
            }

            public int getPackageId() {
                return packageId;
            }

            public void setPackageId(int packageId) {
                this.packageId = packageId;
            }
        }

        public String getLevelName() {
            return levelName;
        }

        public Long getAddedDays() {
            return addedDays;
        }

        public String getNewExpiredDate() {
            return newExpiredDate;
        }

        public Long getRemainingDays() {
            return remainingDays;
        }

        public List<DataBean.LevelYearListBean> getLevelYearList() {
            return levelYearList;
        }
    }

    public DataBean getData() {
        return data;
    }
}
