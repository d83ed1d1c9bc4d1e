/*
 * Holds a list of time points, each with a monitorTime string and the parameter readings taken at
 * that time, where every reading carries its name, unit code and value as strings. All members are
 * read-only and are set only when the object is deserialized.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class PlcDataChartResponse implements Serializable {
    private List<DataDTO> data;

    public static class DataDTO implements Serializable {
        private List<DataDTO.PlcTimeSeriesDataModelListDTO> plcTimeSeriesDataModelList;
        /**
         * Kept as a raw string; no date parsing or ordering of the time points is done here.
         */
        private String monitorTime;

        public static class PlcTimeSeriesDataModelListDTO implements Serializable {
            private String paramName;
            private String paramUnitCode;
            private String value;

            public String getParamName() {
                return paramName;
            }

            public String getParamUnitCode() {
                return paramUnitCode;
            }

            public String getValue() {
                return value;
            }
        }

        public List<DataDTO.PlcTimeSeriesDataModelListDTO> getPlcTimeSeriesDataModelList() {
            return plcTimeSeriesDataModelList;
        }

        public String getMonitorTime() {
            return monitorTime;
        }
    }

    public List<DataDTO> getData() {
        return data;
    }
}
