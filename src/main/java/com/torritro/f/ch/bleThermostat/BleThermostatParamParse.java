/*
 * Turns thermostat parameter groups, plus a map of raw values keyed by parameter key, into
 * display-ready parameter lists. Each method walks the groups and keeps only params whose
 * read/write type is 2 and whose data type is nonzero. For each kept param it looks up the raw
 * string by key and writes a converted form into the param's default value. The two get methods
 * return new group objects that hold the same param beans they modify, so the source beans change
 * too, while setAllNewParamList updates the given list in place. A non-numeric value for a scaled
 * type throws NumberFormatException out of the call.
 */
package com.torritro.f.ch.bleThermostat;

import com.torritro.f.ch.network.newModel.BleAllParamListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BleThermostatParamParse {
    /**
     * Groups left with no kept params are dropped. A kept param with no map entry is still added,
     * with its default left as it was.
     */
    public static List<BleAllParamListResponse.DataBean> getAllNewParamList(List<BleAllParamListResponse.DataBean> src, Map<Integer, String> map) {
        List<BleAllParamListResponse.DataBean> dst = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) {
            BleAllParamListResponse.DataBean groupBean = src.get(i);
            List<BleAllParamListResponse.DataBean.ParamListBean> paramList = groupBean.getParamList();
            if (paramList == null || paramList.size() <= 0) continue;
            List<BleAllParamListResponse.DataBean.ParamListBean> childList = new ArrayList<>();
            for (int j = 0; j < paramList.size(); j++) {
                BleAllParamListResponse.DataBean.ParamListBean paramBean = paramList.get(j);
                if (paramBean.getReadWriteType() != 2) {
                    continue;
                }
                //过滤 dataType 是 0 的数据
                if (paramBean.getDataType() == 0) {
                    continue;
                }
                String value = map.get(paramBean.getParamKey());

                if (value == null) {
                    childList.add(paramBean);
                    continue;
                }
                // Types 3 and 4 are divided by 10. With a nonzero view precision unit, "235"
                // becomes "23.5". Otherwise integer division turns "235" into "23", and a value
                // such as "23.5" would throw.
                if (paramBean.getDataType() == 4 || paramBean.getDataType() == 3) {
                    if (paramBean.getViewPrecisionUnit() != 0) {
                        paramBean.setParamDefault(String.valueOf(Double.parseDouble(value) / 10));
                    } else {
                        paramBean.setParamDefault(String.valueOf(Integer.parseInt(value) / 10));
                    }
                } else if (paramBean.getDataType() == 12 || paramBean.getDataType() == 13) {
                    paramBean.setParamDefault(value);
                } else if (paramBean.getDataType() == 8) {
                    // Values longer than five characters lose their last three, so an
                    // eight-character value keeps its first five; values of five or fewer
                    // characters pass through unchanged.
                    if (value.length() > 5) {
                        value = value.substring(0, value.length() - 3);
                    }
                    paramBean.setParamDefault(value);
                }
                // Data types not matched above keep their existing default but are still listed.
                childList.add(paramBean);
            }
            if (childList.size() > 0) {
                // The fresh group carries only the name, type id and filtered params; other fields
                // of the source group are not copied.
                BleAllParamListResponse.DataBean dataBean = new BleAllParamListResponse.DataBean();
                dataBean.setGroupName(groupBean.getGroupName());
                dataBean.setParamList(childList);
                dataBean.setTypeId(groupBean.getTypeId());
                dst.add(dataBean);
            }
        }
        return dst;
    }

    /**
     * Uses the same filtering as getAllNewParamList, narrowed to params whose classify value is 2.
     * Types 3 and 4 always use integer division ("235" to "23"), and type 8 is copied without
     * trimming.
     */
    public static List<BleAllParamListResponse.DataBean> getUserNewParamList(List<BleAllParamListResponse.DataBean> src, Map<Integer, String> map) {
        List<BleAllParamListResponse.DataBean> dst = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) {
            BleAllParamListResponse.DataBean groupBean = src.get(i);
            List<BleAllParamListResponse.DataBean.ParamListBean> paramList = groupBean.getParamList();
            if (paramList == null || paramList.size() <= 0) continue;
            List<BleAllParamListResponse.DataBean.ParamListBean> childList = new ArrayList<>();
            for (int j = 0; j < paramList.size(); j++) {
                BleAllParamListResponse.DataBean.ParamListBean paramBean = paramList.get(j);
                //ParamClassify 2 用户参数
                if (paramBean.getReadWriteType() != 2 || paramBean.getParamClassify() != 2) {
                    continue;
                }

                //过滤 dataType 是 0 的数据
                if (paramBean.getDataType() == 0) {
                    continue;
                }
                String value = map.get(paramBean.getParamKey());

                if (value == null) {
                    childList.add(paramBean);
                    continue;
                }
                if (paramBean.getDataType() == 4 || paramBean.getDataType() == 3) {
                    paramBean.setParamDefault(String.valueOf(Integer.parseInt(value) / 10));
                } else if (paramBean.getDataType() == 12 || paramBean.getDataType() == 13 || paramBean.getDataType() == 8) {
                    paramBean.setParamDefault(value);
                }
                childList.add(paramBean);
            }
            if (childList.size() > 0) {
                BleAllParamListResponse.DataBean dataBean = new BleAllParamListResponse.DataBean();
                dataBean.setGroupName(groupBean.getGroupName());
                dataBean.setParamList(childList);
                dataBean.setTypeId(groupBean.getTypeId());
                dst.add(dataBean);
            }
        }
        return dst;
    }
    /**
     * Updates defaults in place and returns nothing. Params without a map entry keep their current
     * default, and no group is removed.
     */
    public static void setAllNewParamList(List<BleAllParamListResponse.DataBean> list, Map<Integer, String> map) {
        for (int i = 0; i < list.size(); i++) {
            BleAllParamListResponse.DataBean groupBean = list.get(i);
            List<BleAllParamListResponse.DataBean.ParamListBean> paramList = groupBean.getParamList();
            if (paramList == null || paramList.size() <= 0) continue;
            for (int j = 0; j < paramList.size(); j++) {
                BleAllParamListResponse.DataBean.ParamListBean paramBean = paramList.get(j);
                if (paramBean.getReadWriteType() != 2) {
                    continue;
                }
                //过滤 dataType 是 0 的数据
                if (paramBean.getDataType() == 0) {
                    continue;
                }
                String value = map.get(paramBean.getParamKey());

                if (value == null) {
                    continue;
                }
                if (paramBean.getDataType() == 4) {
                    // The divisor is 10 raised to the precision unit: unit 1 turns "235" into
                    // "23", and unit 0 leaves it at 235. A negative unit casts to 0, and the
                    // division then throws ArithmeticException. Type 3 is not converted here.
                    int destUnit = (int) Math.pow(10, paramBean.getPrecisionUnit());
                    paramBean.setParamDefault(String.valueOf(Integer.parseInt(value) / destUnit));
                } else if (paramBean.getDataType() == 12 || paramBean.getDataType() == 13 || paramBean.getDataType() == 8) {
                    paramBean.setParamDefault(value);
                }
            }
        }
    }
}
