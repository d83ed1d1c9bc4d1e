/*
 * Lists dictionary entries, each a label, an int value, a code and a selected flag that callers
 * can toggle.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DictListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private String label;
        private int dataValue;
        private boolean selected;
        private String dataCode;

        /**
         * Declaring the two-argument constructor removes the implicit default one, so this empty
         * constructor keeps new DataBean() available.
         */
        public DataBean() {
        }

        /**
         * Builds an entry locally from a label and value; dataCode stays null and selected false,
         * and dataCode has no setter.
         */
        public DataBean(String label, int dataValue) {
            this.label = label;
            this.dataValue = dataValue;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getDataValue() {
            return dataValue;
        }

        public void setDataValue(int dataValue) {
            this.dataValue = dataValue;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getDataCode() {
            return dataCode;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
