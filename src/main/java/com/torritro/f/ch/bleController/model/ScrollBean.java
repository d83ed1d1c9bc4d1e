/*
 * Section entry for a sectioned list adapter. Each entry is made either from a boolean and a text,
 * or by wrapping a ScrollItemBean.
 */
package com.torritro.f.ch.bleController.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Both constructors pass their arguments straight to SectionEntity; this class adds only the
 * nested item type.
 */
public class ScrollBean extends SectionEntity<ScrollBean.ScrollItemBean> {

    public ScrollBean(boolean selected, String text) {
        super(selected, text);
    }

    public ScrollBean(ScrollItemBean scrollItemBean) {
        super(scrollItemBean);
    }

    /**
     * Item payload with an id, display text, a type and low and up bounds; the single constructor
     * sets every field, and each field stays mutable through its setter.
     */
    public static class ScrollItemBean {
        private int id;
        private String text;
        /**
         * Unlike FoodModel.type this is a String, so an int type must be converted before it is
         * passed in.
         */
        private String type;
        private String low;
        private String up;

        /**
         * Arguments are stored in the order given, with no null or range checks.
         */
        public ScrollItemBean(int id, String text, String type, String low, String up) {
            this.id = id;
            this.text = text;
            this.type = type;
            this.low = low;
            this.up = up;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLow() {
            return low;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public String getUp() {
            return up;
        }

        public void setUp(String up) {
            this.up = up;
        }
    }
}
