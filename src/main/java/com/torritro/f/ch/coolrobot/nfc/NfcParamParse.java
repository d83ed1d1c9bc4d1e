/*
 * Fills parameter definitions with raw values read from a device, supplied as a TreeMap from
 * parameter key to value string. Each method writes the value into the matching definition's
 * paramDefault and returns the matched definitions. These are the same objects that were passed
 * in, now changed, not copies. For data types 3, 4 and 5, values are divided by 10 to the power of
 * the precision setting. The first three methods walk the map, so results come out in ascending
 * key order and keys with no definition are dropped. getNewParamList walks the definition list
 * instead. All methods except getParamListAllByMap keep only definitions with readWriteType 2.
 */
package com.torritro.f.ch.coolrobot.nfc;

import com.torritro.f.ch.network.newModel.BleParamListResponse;
import com.torritro.f.ch.network.newModel.DeviceTypeParamListResponse;
import com.torritro.f.ch.network.newModel.OtherParamListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class NfcParamParse {
    /**
     * Keeps every matching definition whatever its readWriteType, and takes the precision only
     * from getViewPrecisionUnit.
     */
    public static List<DeviceTypeParamListResponse.DataDTO> getParamListAllByMap(List<DeviceTypeParamListResponse.DataDTO> paramList, TreeMap<Integer, String> keyValueMap) {
        List<DeviceTypeParamListResponse.DataDTO> paramListNew = new ArrayList<>();
        for (Integer key : keyValueMap.keySet()) {
            String value = keyValueMap.get(key);
            for (int i = 0; i < paramList.size(); i++) {
                DeviceTypeParamListResponse.DataDTO param = paramList.get(i);
                if (param.getParamKey() == key.intValue()){
                    if (param.getDataType()==3 || param.getDataType()==4 || param.getDataType()==5) {
                        int paramDecimal = param.getViewPrecisionUnit();
                        if (paramDecimal > 0) {
                            //参数为小数的情况
                            int zoom = (int) Math.pow(10, paramDecimal);
                            // Worked example: precision 2 gives zoom 100, so the raw value "2550"
                            // becomes 25.5 and is stored as "25.5". A value that is not numeric
                            // makes parseDouble throw.
                            double newValue = Double.parseDouble(value) / zoom;
                            param.setParamDefault(String.valueOf(newValue));
                        } else {
                            param.setParamDefault(value);
                        }
                    } else {
                        param.setParamDefault(value);
                    }
                    paramListNew.add(param);
                    // Only the first definition carrying a given key is filled. Later duplicates
                    // with the same key are left unchanged.
                    break;
                }
            }
        }
        return paramListNew;
    }


    /**
     * @description:根据下发参数进行过滤
     */
    public static List<DeviceTypeParamListResponse.DataDTO> getParamListCanSetByMap(List<DeviceTypeParamListResponse.DataDTO> paramList, TreeMap<Integer, String> keyValueMap) {
        List<DeviceTypeParamListResponse.DataDTO> paramListNew = new ArrayList<>();
        //摄氏度与华氏度
        Integer paramIndex=null;
        // The value of the first definition whose name contains "摄氏度与华氏度" decides below whether ℃
        // units are shown as ℉.
        for (int i = 0; i < paramList.size(); i++) {
            String paramName = paramList.get(i).getParamName();
            if(paramName!=null){
                if(paramName.contains("摄氏度与华氏度")){
                    paramIndex = paramList.get(i).getParamKey();
                    break;
                }
            }
        }
        // Without such a definition showType stays empty. If its key is absent from the map,
        // showType becomes null. In both cases neither unit branch below runs.
        String showType="";
        if(paramIndex!=null){
            showType= keyValueMap.get(paramIndex);
        }

        for (Integer key : keyValueMap.keySet()) {
            String value = keyValueMap.get(key);
            for (int i = 0; i < paramList.size(); i++) {
                DeviceTypeParamListResponse.DataDTO param = paramList.get(i);
                if(param.getParamKey() == key.intValue() && param.getReadWriteType() == 2){

                    // Only a unit of exactly ℃ is affected. "2" relabels it ℉, which then selects
                    // the precision from getViewPrecisionUnitF below. "1" leaves it as ℃.
                    if("2".equals(showType) && param.getParamUnitName() != null && param.getParamUnitName().equals("℃")){
                        param.setParamUnitName("℉");
                    }else if("1".equals(showType) && param.getParamUnitName() != null && param.getParamUnitName().equals("℃")){
                        param.setParamUnitName("℃");
                    }

                    if (param.getDataType()==3 || param.getDataType()==4 || param.getDataType()==5) {
                        int paramDecimal =0;
                        // The unit as set just above chooses the precision. ℉ uses
                        // getViewPrecisionUnitF, while ℃ and every other unit use
                        // getViewPrecisionUnit.
                        if(param.getParamUnitName()!= null && param.getParamUnitName().equals("℃")){
                            paramDecimal = param.getViewPrecisionUnit();
                        }else if(param.getParamUnitName()!= null && param.getParamUnitName().equals("℉")){
                            paramDecimal = param.getViewPrecisionUnitF();
                        }else{
                            paramDecimal = param.getViewPrecisionUnit();
                        }
                        if (paramDecimal > 0) {
                            //参数为小数的情况
                            int zoom = (int) Math.pow(10, paramDecimal);
                            double newValue = Double.parseDouble(value) / zoom;
                            param.setParamDefault(String.valueOf(newValue));
                        } else {
                            param.setParamDefault(value);
                        }
                    } else {
                        param.setParamDefault(value);
                    }

                    paramListNew.add(param);
                    break;
                }
            }
        }
        return paramListNew;
    }

    /**
     * Same matching and scaling as getParamListAllByMap, but for the BLE definition type and
     * limited to readWriteType 2.
     */
    public static List<BleParamListResponse.DataBean.TypeParamListBean> getParamListByMap(List<BleParamListResponse.DataBean.TypeParamListBean> paramList, TreeMap<Integer, String> keyValueMap) {
        List<BleParamListResponse.DataBean.TypeParamListBean> paramListNew = new ArrayList<>();
        for (Integer key : keyValueMap.keySet()) {
            String value = keyValueMap.get(key);
            for (int i = 0; i < paramList.size(); i++) {
                BleParamListResponse.DataBean.TypeParamListBean param = paramList.get(i);
                if(param.getParamKey() == key.intValue() && param.getReadWriteType() == 2){
                    if (param.getDataType()==3 || param.getDataType()==4 || param.getDataType()==5) {
                        int paramDecimal = param.getViewPrecisionUnit();
                        if (paramDecimal > 0) {
                            //参数为小数的情况
                            int zoom = (int) Math.pow(10, paramDecimal);
                            double newValue = Double.parseDouble(value) / zoom;
                            param.setParamDefault(String.valueOf(newValue));
                        } else {
                            param.setParamDefault(value);
                        }
                    } else {
                        param.setParamDefault(value);
                    }
                    paramListNew.add(param);
                    break;
                }
            }
        }
        return paramListNew;
    }

    //下发参数的格式处理
    public static List<OtherParamListResponse.DataBean.ParamListBean> getNewParamList(List<OtherParamListResponse.DataBean.ParamListBean> paramList, TreeMap<Integer, String> keyValueMap) {
        List<OtherParamListResponse.DataBean.ParamListBean> paramListNew = new ArrayList<>();
        for (int i = 0; i < paramList.size(); i++) {
            OtherParamListResponse.DataBean.ParamListBean param = paramList.get(i);
            // Definitions are visited in list order, so the result follows paramList rather than
            // key order. Data type 0 and anything not readWriteType 2 are skipped.
            if(param.getReadWriteType()== 2 && param.getDataType()!=0){
                // A definition whose key is missing from the map is left out of the result.
                String value = keyValueMap.get(param.getParamKey());
                if (value != null){
                    if(param.getDataType()==3){
                        int paramDecimal = param.getPrecisionUnit();
                        if (paramDecimal > 0) {
                            //参数为小数的情况
                            int zoom = (int) Math.pow(10, paramDecimal);
                            double newValue = Double.parseDouble(value) / zoom;
                            param.setParamDefault(String.valueOf(newValue));
                        } else {
                            param.setParamDefault(value);
                        }
                    }else if(param.getDataType()==12){ //bit开关量
                        //处理Bit
                        String binaryStr = Integer.toBinaryString(Integer.parseInt(value));
                        //假设该码为16位，不足16位补0
                        String binaryStr16 = String.format(Locale.ENGLISH,"%016d",Long.parseLong(binaryStr));
                        //按位倒排
                        binaryStr16 = new StringBuffer(binaryStr16).reverse().toString();
                    }else if(param.getDataType()==13){

                    }else{
                        param.setParamDefault(value);
                    }
                    // Every readable-writable definition that has a value is added, including
                    // types 12 and 13. For those two types paramDefault is not changed above.
                    paramListNew.add(param);
                }
            }
        }
        return paramListNew;
    }
}
