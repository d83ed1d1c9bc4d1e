/*
 * Lists service items, each with an id, code, name, label, supplement text, a right value and a
 * right flag.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceServiceItemListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private String rightValue;
        private String itemCode;
        private int itemId;
        private String itemLabel;
        private String itemName;
        private String itemSupplement;
        /**
         * rightFlag and rightValue are the only fields with setters, so they are the values
         * callers can change on an item; rightFlag starts false and rightValue null.
         */
        private boolean rightFlag;

        public String getRightValue() {
            return rightValue;
        }

        public void setRightValue(String rightValue) {
            this.rightValue = rightValue;
        }

        public String getItemCode() {
            return itemCode;
        }

        /**
         * itemId is a primitive int, so an absent id reads as 0.
         */
        public int getItemId() {
            return itemId;
        }

        public String getItemLabel() {
            return itemLabel;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemSupplement() {
            return itemSupplement;
        }

        public boolean isRightFlag() {
            return rightFlag;
        }

        public void setRightFlag(boolean rightFlag) {
            this.rightFlag = rightFlag;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
