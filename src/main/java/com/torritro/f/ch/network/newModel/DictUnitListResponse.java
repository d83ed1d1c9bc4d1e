/*
 * Lists units, each a unit code string with an int id; getData returns the stored list or null
 * when none was set.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DictUnitListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private String unitCode;
        private int id;

        public String getUnitCode() {
            return unitCode;
        }

        public int getId() {
            return id;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
