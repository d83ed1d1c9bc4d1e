/*
 * Lists parameter definitions, each with a default, minimum and maximum as strings, a unit as an
 * int and a code string.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class DeviceOnOffParamResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * Default, max and min are text, and nothing here checks that the default lies between min
         * and max; callers parse and compare them.
         */
        private String paramDefault;
        private String vocationalWorkCode;
        private String paramMax;
        private String paramMin;
        private int paramUnit;

        public String getParamDefault() {
            return paramDefault;
        }

        public String getVocationalWorkCode() {
            return vocationalWorkCode;
        }

        public String getParamMax() {
            return paramMax;
        }

        public String getParamMin() {
            return paramMin;
        }

        public int getParamUnit() {
            return paramUnit;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
