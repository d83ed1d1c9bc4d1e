/*
 * Reads a flat list of city entries, each carrying its province's code and name alongside the
 * city's, so any grouping by province is left to callers.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class AreaListResponse implements Serializable {
    private List<DataBean> data;

    /**
     * All four values are strings, the codes included, and a missing key leaves null.
     */
    public static class DataBean implements Serializable {
        private String cityNo;
        private String provinceNo;
        private String provinceName;
        private String cityName;

        public String getCityNo() {
            return cityNo;
        }

        public String getProvinceNo() {
            return provinceNo;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityName() {
            return cityName;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
