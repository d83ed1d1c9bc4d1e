/*
 * Lists service levels with a response code. Each DataBean gives a level's id, name, description
 * and icon, its fees, discount, package and activity data, the items it includes as
 * ItemLevelRelListBean entries, and LevelYearListBean entries that here carry only an id.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceServiceLevelListResponse implements Serializable {
    private List<DataBean> data;
    /**
     * Primitive int, so a missing code reads as 0.
     */
    private int code;

    public static class DataBean implements Serializable {
        private int levelId;
        private String levelName;
        private String levelDescribe;
        private List<DataBean.ItemLevelRelListBean> itemLevelRelList;
        /**
         * serviceFee, dataFee and activityDiscount are separate ints; no total is computed here.
         */
        private int serviceFee;
        /**
         * activityId is the only boxed number in the level, so null marks its absence, while every
         * other numeric field reads 0 when absent.
         */
        private Integer activityId;
        private int dataFee;
        private int activityDiscount;
        private int packageId;
        private int preferentialType;
        private int presentationMonth;
        private String levelIcon;
        /**
         * Activity times are raw strings; nothing here checks whether an activity window is
         * current.
         */
        private String activityEndTime;
        private String activityStartTime;
        private List<DataBean.LevelYearListBean> levelYearList;

        public static class ItemLevelRelListBean implements Serializable {
            private String itemName;
            private String itemCode;
            private int itemId;

            public String getItemName() {
                return itemName;
            }

            public String getItemCode() {
                return itemCode;
            }

            public int getItemId() {
                return itemId;
            }
        }

        /**
         * Only the id of each year entry is mapped, so any other properties sent with it are not
         * kept on the bean.
         */
        public static class LevelYearListBean implements Serializable {
            private int id;

            public int getId() {
                return id;
            }
        }

        public int getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getLevelDescribe() {
            return levelDescribe;
        }

        public List<DataBean.ItemLevelRelListBean> getItemLevelRelList() {
            return itemLevelRelList;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public Integer getActivityId() {
            return activityId;
        }

        public int getDataFee() {
            return dataFee;
        }

        public int getActivityDiscount() {
            return activityDiscount;
        }

        public int getPackageId() {
            return packageId;
        }

        public int getPreferentialType() {
            return preferentialType;
        }

        public int getPresentationMonth() {
            return presentationMonth;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public List<DataBean.LevelYearListBean> getLevelYearList() {
            return levelYearList;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
