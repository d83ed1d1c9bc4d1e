/*
 * Carries one page of parameter readings. The outer status wrapper has a code, a message, an error
 * and a time; its DataDTO holds the paging fields, and inside that is a list of DataDTOX rows,
 * each a reading with its time, parameter code, name, unit and value as text. The rows sit two
 * levels deep under the same name, so a caller reaches them with getData().getData(), and either
 * level may be null. All three classes implement Serializable, so an instance can be passed whole
 * wherever Java serialization is used; nothing checks or relates field values.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes earlier serialized copies unreadable. Writing the object also succeeds
 * only if error and time hold Serializable objects at run time.
 */
public class PlcParamDataListResponse implements Serializable {
    private Integer code;
    private DataDTO data;
    private Object error;
    private String message;
    private Object time;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Object getTime() {
        return time;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public static class DataDTO implements Serializable {
        /**
         * The page carries both row-key fields and index fields. The class stores them side by
         * side and does not keep them consistent with each other or with hasNext.
         */
        private String endRowKey;
        /**
         * Boolean wrapper, so reading it directly in a condition throws NullPointerException when
         * it is null.
         */
        private Boolean hasNext;
        private Integer pageIndex;
        private Integer pageMode;
        private Integer pageSize;
        private Boolean reserved;
        private Integer showAllProbe;
        private String startRowKey;
        /**
         * Declared as List, which is not itself Serializable; writing this object works only when
         * the list instance it holds belongs to a serializable class.
         */
        private List<DataDTOX> data;


        public String getEndRowKey() {
            return endRowKey;
        }

        public Boolean getHasNext() {
            return hasNext;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public Integer getPageMode() {
            return pageMode;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public Boolean getReserved() {
            return reserved;
        }

        public Integer getShowAllProbe() {
            return showAllProbe;
        }

        public String getStartRowKey() {
            return startRowKey;
        }


        public void setEndRowKey(String endRowKey) {
            this.endRowKey = endRowKey;
        }

        public void setHasNext(Boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageMode(Integer pageMode) {
            this.pageMode = pageMode;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public void setReserved(Boolean reserved) {
            this.reserved = reserved;
        }

        public void setShowAllProbe(Integer showAllProbe) {
            this.showAllProbe = showAllProbe;
        }

        public void setStartRowKey(String startRowKey) {
            this.startRowKey = startRowKey;
        }

        public List<DataDTOX> getData() {
            return data;
        }

        public void setData(List<DataDTOX> data) {
            this.data = data;
        }

        public static class DataDTOX implements Serializable {
            private String monitorTime;
            private String paramCode;
            private String paramName;
            private String paramUnit;
            private String paramUnitCode;
            private String unitName;
            /**
             * Every DataDTOX field, value included, is a String, so numbers and times stay text
             * until a caller parses them.
             */
            private String value;

            public String getMonitorTime() {
                return monitorTime;
            }

            public String getParamCode() {
                return paramCode;
            }

            public String getParamName() {
                return paramName;
            }

            public String getParamUnit() {
                return paramUnit;
            }

            public String getParamUnitCode() {
                return paramUnitCode;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getValue() {
                return value;
            }

            public void setMonitorTime(String monitorTime) {
                this.monitorTime = monitorTime;
            }

            public void setParamCode(String paramCode) {
                this.paramCode = paramCode;
            }

            public void setParamName(String paramName) {
                this.paramName = paramName;
            }

            public void setParamUnit(String paramUnit) {
                this.paramUnit = paramUnit;
            }

            public void setParamUnitCode(String paramUnitCode) {
                this.paramUnitCode = paramUnitCode;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
