/*
 * List of label and int value pairs under data. dataValue is 0 when absent, which cannot be told
 * apart from a real 0, and label may be null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class FileDownTypeListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private int dataValue;
        private String label;

        public int getDataValue() {
            return dataValue;
        }

        public String getLabel() {
            return label;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
