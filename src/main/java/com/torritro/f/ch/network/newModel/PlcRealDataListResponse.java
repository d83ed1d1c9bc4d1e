/*
 * Wraps a list of current parameter readings inside a DataDTO object, each entry giving the
 * parameter code, name, description, unit code, paramDefault and monitorTime as strings. All
 * fields are read-only and are set only when the object is deserialized; callers reach the entries
 * through getData().getList(), where either level may be null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class PlcRealDataListResponse implements Serializable {
    private DataDTO data;

    public static class DataDTO implements Serializable {
        /**
         * Returned by getList as the same reference, so callers who change it change this object.
         */
        private List<DataDTO.ListDTO> list;

        public static class ListDTO implements Serializable {
            private String paramDescription;
            private String monitorTime;
            private String paramCode;
            private String paramDefault;
            private String paramName;
            private String paramUnitCode;

            public String getParamDescription() {
                return paramDescription;
            }

            public String getMonitorTime() {
                return monitorTime;
            }

            public String getParamCode() {
                return paramCode;
            }

            public String getParamDefault() {
                return paramDefault;
            }

            public String getParamName() {
                return paramName;
            }

            public String getParamUnitCode() {
                return paramUnitCode;
            }
        }

        public List<DataDTO.ListDTO> getList() {
            return list;
        }
    }

    public DataDTO getData() {
        return data;
    }
}
