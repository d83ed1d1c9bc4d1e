/*
 * Wraps one DataBean whose cases list holds entries of a label, an int value and a code, read-only
 * through getters.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceScenesResponse implements Serializable {
    private DataBean data;

    public static class DataBean implements Serializable {
        /**
         * getCases returns this list reference directly, null when absent, so callers must check
         * before iterating, and any change they make alters the bean's own list.
         */
        private List<DataBean.CasesBean> cases;

        public static class CasesBean implements Serializable {
            private String label;
            private int dataValue;
            private String dataCode;

            public String getLabel() {
                return label;
            }

            public int getDataValue() {
                return dataValue;
            }

            public String getDataCode() {
                return dataCode;
            }
        }

        public List<DataBean.CasesBean> getCases() {
            return cases;
        }
    }

    public DataBean getData() {
        return data;
    }
}
