/*
 * Parameter definitions grouped under data: each DataBean holds a list of ParamListBean entries
 * describing one parameter's name, key, unit, precision, bounds and default. Only paramDefault and
 * deviceId have setters, so those two can be changed in place on a fetched entry while every other
 * field stays as received.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;
import java.math.BigInteger;

public class OtherParamListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private List<DataBean.ParamListBean> paramList;

        public static class ParamListBean implements Serializable {
            private int dataType;
            private String valueRange;
            private String paramName;
            /**
             * precisionUnit, viewPrecisionUnit and viewPrecisionUnitF are Integer and may be null;
             * unboxing one into an int without a check throws NullPointerException.
             */
            private Integer precisionUnit;
            private Integer viewPrecisionUnit;
            private String paramDefault;
            /**
             * readWriteType and dataType are ints that read 0 when absent.
             */
            private int readWriteType;
            private String paramUnitName;
            private Integer viewPrecisionUnitF;
            private String bitLabel;
            private String paramKey;
            /**
             * paramMax, paramMin and paramDefault are Strings, so checking a value against the
             * bounds needs parsing first: as text "9" sorts above "10".
             */
            private String paramMax;
            private String paramMin;
            private int paramUnit;
            /**
             * paramMaxEqual and paramMinEqual are separate booleans stored beside the bounds;
             * nothing in this class applies them, so any bound check must read them itself.
             */
            private boolean paramMaxEqual;
            private boolean paramMinEqual;
            /**
             * deviceId is a BigInteger, so it can hold values beyond the long range; compare it
             * with equals(), not ==.
             */
            private BigInteger deviceId;

            public int getDataType() {
                return dataType;
            }

            public String getValueRange() {
                return valueRange;
            }

            public String getParamName() {
                return paramName;
            }

            public Integer getPrecisionUnit() {
                return precisionUnit;
            }

            public Integer getViewPrecisionUnit() {
                return viewPrecisionUnit;
            }

            public String getParamDefault() {
                return paramDefault;
            }

            public void setParamDefault(String paramDefault) {
                this.paramDefault = paramDefault;
            }

            public int getReadWriteType() {
                return readWriteType;
            }

            public String getParamUnitName() {
                return paramUnitName;
            }

            public Integer getViewPrecisionUnitF() {
                return viewPrecisionUnitF;
            }

            public String getBitLabel() {
                return bitLabel;
            }

            public String getParamKey() {
                return paramKey;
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

            public boolean isParamMaxEqual() {
                return paramMaxEqual;
            }

            public boolean isParamMinEqual() {
                return paramMinEqual;
            }

            public BigInteger getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(BigInteger deviceId) {
                this.deviceId = deviceId;
            }
        }

        public List<DataBean.ParamListBean> getParamList() {
            return paramList;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
