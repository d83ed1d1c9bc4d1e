/*
 * Wraps one page of time-series results: a list of time points, each holding readings with name,
 * unit code and value, together with startRowKey, endRowKey and hasNext describing the page.
 * Unlike PlcDataChartResponse the list sits one level deeper, inside a DataDTO object, so callers
 * read it through getData().getData(). All fields are read-only.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class PlcDataGroupListResponse implements Serializable {
    private DataDTO data;

    public static class DataDTO implements Serializable {
        private List<DataDTO.DataDTOX> data;
        /**
         * Both row keys are held as opaque strings; nothing here compares or parses them.
         */
        private String endRowKey;
        private String startRowKey;
        /**
         * Boxed Boolean, so it is null when absent, and using getHasNext directly in a condition
         * then throws NullPointerException.
         */
        private Boolean hasNext;

        public static class DataDTOX implements Serializable {
            private List<DataDTO.DataDTOX.PlcTimeSeriesDataModelListDTO> plcTimeSeriesDataModelList;
            private String monitorTime;

            public static class PlcTimeSeriesDataModelListDTO implements Serializable {
                private String paramUnitCode;
                private String value;
                private String paramName;

                public String getParamUnitCode() {
                    return paramUnitCode;
                }

                public String getValue() {
                    return value;
                }

                public String getParamName() {
                    return paramName;
                }
            }

            public List<DataDTO.DataDTOX.PlcTimeSeriesDataModelListDTO> getPlcTimeSeriesDataModelList() {
                return plcTimeSeriesDataModelList;
            }

            public String getMonitorTime() {
                return monitorTime;
            }
        }

        public List<DataDTO.DataDTOX> getData() {
            return data;
        }

        public String getEndRowKey() {
            return endRowKey;
        }

        public String getStartRowKey() {
            return startRowKey;
        }

        public Boolean getHasNext() {
            return hasNext;
        }
    }

    public DataDTO getData() {
        return data;
    }
}
