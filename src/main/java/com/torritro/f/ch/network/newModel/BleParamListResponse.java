package com.torritro.f.ch.network.newModel;

import java.io.Serializable;
import java.util.List;

public class BleParamListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private List<DataBean.TypeParamListBean> typeParamList;
        private String groupName;
        private List<DataBean.TypeParamListBean> paramList;

        public static class TypeParamListBean implements Serializable {
            private int paramKey;
            private String paramName;
            private int dataType;
            private String paramDefault;
            private String valueRange;
            private int id;
            private String paramUnitName;
            private int viewPrecisionUnit;
            private String bitLabel;
            private String paramMax;
            private String paramMaxF;
            private int paramMaxType;
            private String paramMin;
            private String paramMinF;
            private int paramMinType;
            private int readWriteType;
            private boolean autoConvert;
            private boolean paramMaxEqual;
            private boolean paramMinEqual;
            private double precisionUnit;
            private String vocationalWorkCode;

            public int getParamKey() {
                return paramKey;
            }

            public String getParamName() {
                return paramName;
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

            public String getValueRange() {
                return valueRange;
            }

            public int getId() {
                return id;
            }

            public String getParamUnitName() {
                return paramUnitName;
            }

            public int getViewPrecisionUnit() {
                return viewPrecisionUnit;
            }

            public String getBitLabel() {
                return bitLabel;
            }

            public String getParamMax() {
                return paramMax;
            }

            public String getParamMaxF() {
                return paramMaxF;
            }

            public int getParamMaxType() {
                return paramMaxType;
            }

            public String getParamMin() {
                return paramMin;
            }

            public String getParamMinF() {
                return paramMinF;
            }

            public int getParamMinType() {
                return paramMinType;
            }

            public int getReadWriteType() {
                return readWriteType;
            }

            public boolean isAutoConvert() {
                return autoConvert;
            }

            public boolean isParamMaxEqual() {
                return paramMaxEqual;
            }

            public boolean isParamMinEqual() {
                return paramMinEqual;
            }

            public double getPrecisionUnit() {
                return precisionUnit;
            }

            public String getVocationalWorkCode() {
                return vocationalWorkCode;
            }
        }

        public List<DataBean.TypeParamListBean> getTypeParamList() {
            return typeParamList;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<DataBean.TypeParamListBean> getParamList() {
            return paramList;
        }

        public void setParamList(List<DataBean.TypeParamListBean> paramList) {
            this.paramList = paramList;
        }
    }

    public List<DataBean> getData() {
        return data;
    }
}
