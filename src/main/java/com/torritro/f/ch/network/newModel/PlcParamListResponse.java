/*
 * Lists parameters grouped under a groupName, each carrying its code, name, description, unit
 * code, default value, value range, data type, precision and read/write type. The numeric type
 * fields are plain codes whose meaning is not defined in this class. Only paramDefault and
 * deviceId have setters, so callers may overwrite a parameter's default or attach a device id
 * after the list is received, while every other field keeps the value it was deserialized with.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class PlcParamListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private List<DataBean.ParamListBean> paramList;
        private String groupName;

        public static class ParamListBean implements Serializable {
            private String paramName;
            /**
             * A raw string; no bounds are parsed or enforced here, and setParamDefault does not
             * check a new default against it.
             */
            private String valueRange;
            private int dataType;
            private String paramDefault;
            private String paramDescription;
            private String paramUnitCode;
            /**
             * Boxed Integer, unlike the other int codes, so a missing read/write type is null
             * rather than 0.
             */
            private Integer readWriteType;
            private int id;
            private String paramCode;
            private int precisionUnit;
            /**
             * Defaults to 0 until setDeviceId is called or the payload supplies a value.
             */
            private long deviceId;

            public String getParamName() {
                return paramName;
            }

            public String getValueRange() {
                return valueRange;
            }

            public int getDataType() {
                return dataType;
            }

            public String getParamDefault() {
                return paramDefault;
            }

            public void setParamDefault(String paramDefault) {
                this.paramDefault = paramDefault;
            }

            public String getParamDescription() {
                return paramDescription;
            }

            public String getParamUnitCode() {
                return paramUnitCode;
            }

            public Integer getReadWriteType() {
                return readWriteType;
            }

            public int getId() {
                return id;
            }

            public String getParamCode() {
                return paramCode;
            }

            public int getPrecisionUnit() {
                return precisionUnit;
            }

            public long getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(long deviceId) {
                this.deviceId = deviceId;
            }
        }

        public List<DataBean.ParamListBean> getParamList() {
            return paramList;
        }

        public String getGroupName() {
            return groupName;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
