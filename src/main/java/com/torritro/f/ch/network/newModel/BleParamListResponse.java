/*
 * Parses grouped model parameters whose entries also serve as ApiDeviceTypeParamVo values. getData
 * gathers every group's typeParamList into one shared list and hands it to each entry. That link
 * lets a bound of type 1, which holds another parameter's id, resolve to that parameter's default
 * and key. Call getData before reading getMax, getMin, getMaxKey, getMinKey or getDesc; until then
 * allParams is null, and those fall back to the raw bound text and to key 0.
 */
package com.torritro.f.ch.network.newModel;

import android.text.TextUtils;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.unit.model.ApiDeviceTypeParamVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BleParamListResponse implements Serializable {
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * Only this list is linked by getData; entries reached solely through paramList keep
         * allParams null unless they are the same objects.
         */
        private List<DataBean.TypeParamListBean> typeParamList;
        private String groupName;
        private List<DataBean.TypeParamListBean> paramList;

        /**
         * 新平台的型号参数定义；也是一个 ApiDeviceTypeParamVo，节能设置页按后者的成员读写新老控制器页面交给它的参数
         */
        public static class TypeParamListBean extends ApiDeviceTypeParamVo implements Serializable {
            private int paramKey;
            private String paramName;
            private int dataType;
            /**
             * getValue reads this field, and so does every parameter whose type-1 bound points
             * here, so setParamDefault also moves those bounds.
             */
            private String paramDefault;
            private String valueRange;
            private int id;
            private String paramUnitName;
            /**
             * getScale returns this int; the double precisionUnit is read only through its own
             * getter.
             */
            private int viewPrecisionUnit;
            private String bitLabel;
            /**
             * Holds literal bound text when paramMaxType is not 1; when it is 1, it holds the id
             * of another parameter as a string, such as "37".
             */
            private String paramMax;
            private String paramMaxF;
            private int paramMaxType;
            private String paramMin;
            private String paramMinF;
            private int paramMinType;
            /**
             * isSet and isUserSet both test this for 2; any other value, including the 0 left by a
             * missing key, gives false.
             */
            private int readWriteType;
            private boolean autoConvert;
            private boolean paramMaxEqual;
            private boolean paramMinEqual;
            private double precisionUnit;
            private String vocationalWorkCode;
            /** 全部分组的参数（getData 填入），上下限类型 1 时按参数 id 在其中找被引用的参数 */
            private List<TypeParamListBean> allParams;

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

            @Override
            public int getKey() {
                return paramKey;
            }

            @Override
            public String getLabel() {
                return paramName;
            }

            /** 数值类（3、4、5）为 INT，其余为类型号 */
            @Override
            public String getType() {
                // For example, dataType 4 gives "INT" and dataType 7 gives "7".
                return dataType == 3 || dataType == 4 || dataType == 5 ? "INT" : String.valueOf(dataType);
            }

            @Override
            public Object getValue() {
                return paramDefault;
            }

            @Override
            public int getScale() {
                return viewPrecisionUnit;
            }

            /** 可读写的参数（readWriteType 2）可设置 */
            @Override
            public boolean isSet() {
                return readWriteType == 2;
            }

            @Override
            public boolean isUserSet() {
                return readWriteType == 2;
            }

            /** 类型为 1 的上下限是另一参数的 id，返回该参数；否则 null */
            private TypeParamListBean boundParam(int type, String bound) {
                // Matches only when type is 1 and getData has run. The id is compared as decimal
                // text, so bound "37" finds id 37 but "037" or "37.0" do not. The first match in
                // group order wins, and a null bound never matches.
                if (type == 1 && allParams != null) {
                    for (TypeParamListBean bean : allParams) {
                        if (String.valueOf(bean.id).equals(bound)) return bean;
                    }
                }
                return null;
            }

            @Override
            public Object getMax() {
                TypeParamListBean bean = boundParam(paramMaxType, paramMax);
                // Example: paramMaxType 1, paramMax "37" and parameter 37 defaulting to "-5" give
                // "-5"; type 0 with "10" returns "10" as is.
                return bean != null ? bean.paramDefault : paramMax;
            }

            @Override
            public Object getMin() {
                TypeParamListBean bean = boundParam(paramMinType, paramMin);
                return bean != null ? bean.paramDefault : paramMin;
            }

            /** 上下限引用别的参数（类型 1，按 id）时给出该参数的参数号，页面按它取该参数的当前值 */
            @Override
            public Integer getMaxKey() {
                TypeParamListBean bean = boundParam(paramMaxType, paramMax);
                // Returns 0 when no parameter is linked, so a linked parameter whose paramKey is 0
                // looks the same as none.
                return bean != null ? bean.paramKey : 0;
            }

            @Override
            public Integer getMinKey() {
                TypeParamListBean bean = boundParam(paramMinType, paramMin);
                return bean != null ? bean.paramKey : 0;
            }

            /** 设定框的范围提示，同参数设置页：范围(下限 ~上限)单位 */
            @Override
            public String getDesc() {
                // The casts hold because getMin and getMax return only String here; if either is
                // null or empty, the result is "" with no range.
                if (TextUtils.isEmpty((String) getMin()) || TextUtils.isEmpty((String) getMax())) return "";
                // Example: min "-10", max "5" and unit "℃" give the range resource text followed
                // by "(-10 ~5)℃"; a null unit adds nothing. Each call rescans allParams through
                // boundParam.
                return ApplicationEx.getInstance().getString(R.string.range) + "(" + getMin() + " ~" + getMax() + ")"
                        + (paramUnitName == null ? "" : paramUnitName);
            }

            @Override
            public boolean isEqualMax() {
                return paramMaxEqual;
            }

            @Override
            public boolean isEqualMin() {
                return paramMinEqual;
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
        List<DataBean.TypeParamListBean> all = new ArrayList<>();
        // Null data is iterated as an empty list and then returned as null; groups without a
        // typeParamList are skipped.
        for (DataBean group : data == null ? new ArrayList<DataBean>() : data) {
            if (group.typeParamList != null) all.addAll(group.typeParamList);
        }
        // Every entry gets the same list object, itself included, so a bound may resolve to its
        // own parameter; each call rebuilds the list and reassigns it.
        for (DataBean.TypeParamListBean bean : all) bean.allParams = all;
        return data;
    }
}
