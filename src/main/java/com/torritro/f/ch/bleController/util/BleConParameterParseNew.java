/*
 * Turns a cold-storage controller's parameter definitions and a map from key to raw value text
 * into display data. Each definition carries a key, name, data type and bit labels, and the
 * results are a ColdStorageParamVo, filtered or regrouped definition lists, a QuickSetBean or a
 * temperature unit. Entries get their meaning by exact name match against the label constants, and
 * their values by key lookup. getParamVo and getParamVoLocal build a whole result in one pass,
 * while getParamVoInt, getParamVoBit and getParamVoEnum each fill part of a caller-supplied
 * ColdStorageParamVo. getParamVoInt writes ℃ only when no unit is set yet, so calling
 * getParamVoEnum first keeps the device's unit. No state is kept between calls, but several
 * methods change the input beans.
 */
package com.torritro.f.ch.bleController.util;

import android.text.TextUtils;

import com.torritro.f.ch.bean.ColdStorageParamVo;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.model.QuickSetBean;
import com.torritro.f.ch.network.newModel.BleParamListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BleConParameterParseNew {
    /**
     * The label constants are compared with getParamName() or with bitLabel entries by exact
     * String.equals, so a device name must match character for character; no trimming or case
     * folding is done anywhere.
     */
    private static final String COMPRESSOR_POWER_LABEL = "压缩机继电器";
    private static final String FAN_POWER_LABEL = "风机继电器";
    private static final String DEFROST_POWER_LABEL = "化霜继电器";
    private static final String SWITCH_PARAM_LABEL = "控制器开关机";
    /**
     * POWERTAG marks the entry whose value is a bit mask of relay states; its bitLabel lists one
     * name per bit, lowest bit first, separated by commas.
     */
    private static final String POWERTAG = "继电器输出状态";

    /**
     * The two alarm entries are bit masks too; getParamVoBit reports the bitLabel name of every
     * bit that is set in either of them.
     */
    private static final String ALARMTAG1 = "报警输出1";
    private static final String ALARMTAG2 = "报警输出2";
    /**
     * An entry with this name holds the unit selector; in every method that reads it, the value
     * "2" gives ℉ and any other value gives ℃.
     */
    private static final String TEMPERATUREUNIT = "摄氏华氏显示";
    private static final String OPENTEMPER = "开机温度";
    private static final String CLOSETEMPER = "停机温度";
    private static final String SETTEMPER = "设定温度";
    private static final String BACKLASHTEMPER = "制冷回差";
    private static final String TEMPER2 = "柜温";
    private static final String TEMPER3 = "库温";

    /**
     * These three readings set both a presence flag and a value in the result, so a display can
     * tell a missing reading from one that is present.
     */
    private static final String DEFROSTTEMPER = "化霜温度";
    private static final String FOODTEMPER = "食品温度";
    private static final String AVERAGECURRENT = "三相平均电流";
    private static final String SUPPORTSAVEENERGY = "夜晚节能模式";

    /**
     * Read only by getParamVoInt, which scales them by the entry's precision and truncates the
     * result to int.
     */
    private static final String DOOR_OPEN_COUNT = "门开关次数";
    private static final String DEVICE_PASSWORD = "参数进入密码";
    /***获取冷藏设备参数状态字和数值**/
    public static ColdStorageParamVo getParamVo(List<BleParamListResponse.DataBean.TypeParamListBean> paramDeviceList,
                                                Map<Integer, String> typeParamMap) {
        ColdStorageParamVo coldStorageParamVo = new ColdStorageParamVo();
        // Flags start false and readings start null; a reading that never appears stays null and
        // later becomes the text "null" through String.valueOf or String.format.
        boolean cooling = false;
        boolean defrost = false;
        boolean defrostTemper = false;
        boolean foodTemper = false;
        boolean averageCurrent = false;
        Double openTemper = null;
        Double closeTemper = null;
        Double setTemper = null;
        Double backLashTemper = null;
        Double defrostTemperValue = null;
        Double foodTemperValue = null;
        Double averageCurrentValue = null;
        for (int i = 0; i < paramDeviceList.size(); i++) {
            BleParamListResponse.DataBean.TypeParamListBean paramDeviceNew = paramDeviceList.get(i);
            Integer paramKey = paramDeviceNew.getParamKey();
            // Entries whose key has no value, or an empty value, in the map are skipped before the
            // name is even read.
            if (!TextUtils.isEmpty(typeParamMap.get(paramKey))) {
                String paramVal = typeParamMap.get(paramKey);
                String paramName = paramDeviceNew.getParamName();
                // Entries with no name are skipped too, since every branch below chooses by name.
                if (paramVal == null || TextUtils.isEmpty(paramName)) {
                    continue;
                }
                if (paramName.equals(POWERTAG)) {
                    // The value is turned into a 16-digit bit string, lowest bit first after
                    // reversing: "5" gives binary "101", read back as the number 101, padded to
                    // "0000000000000101", reversed to "1010000000000000", so characters 0 and 2
                    // are "1".
                    String bitStr = String.format("%016d", Long.parseLong(Integer.toBinaryString(Integer.parseInt(paramVal))));
                    String bitStrReverse = new StringBuffer(bitStr).reverse().toString();
                    String bitLabel = paramDeviceNew.getBitLabel();
                    // Bit j belongs to the j-th comma-separated label; for values below 65536 the
                    // string has 16 characters, so the label list may hold at most 16 names.
                    String[] split = bitLabel.split(",");
                    for (int j = 0; j < split.length; j++) {
                        String s = split[j];
                        String substring = bitStrReverse.substring(j, j + 1);
                        // This literal equals DEFROST_POWER_LABEL and the one below equals
                        // COMPRESSOR_POWER_LABEL; both flags only turn on, so any set bit carrying
                        // that label sets them.
                        if (s.equals("化霜继电器")) {
                            if (substring.equals("1")) {
                                defrost = true;
                            }
                        }
                        if (s.equals("压缩机继电器")) {
                            if (substring.equals("1")) {
                                cooling = true;
                            }
                        }
                    }
                } else if (paramName.equals(OPENTEMPER)) {
                    // Values are parsed as plain decimals with no precision scaling; a non-numeric
                    // value makes Double.parseDouble throw NumberFormatException out of the
                    // method.
                    openTemper = Double.parseDouble(paramVal);
                } else if (paramName.equals(CLOSETEMPER)) {
                    closeTemper = Double.parseDouble(paramVal);
                } else if (paramName.equals(SETTEMPER)) {
                    setTemper = Double.parseDouble(paramVal);
                } else if (paramName.equals(BACKLASHTEMPER)) {
                    backLashTemper = Double.parseDouble(paramVal);
                } else if (paramName.equals(TEMPER3) || paramName.equals(TEMPER2)) {
                    // The current temperature goes straight into the result during the loop, so
                    // when both the cabinet and the storage entry are present the later one in the
                    // list wins; parsing and printing again turns "5" into "5.0".
                    coldStorageParamVo.setCurrentTemperature(String.valueOf(Double.parseDouble(paramVal)));
                } else if (paramName.equals(DEFROSTTEMPER)) {
                    defrostTemperValue = Double.parseDouble(paramVal);
                    defrostTemper = true;
                } else if (paramName.equals(FOODTEMPER)) {
                    foodTemperValue = Double.parseDouble(paramVal);
                    foodTemper = true;
                } else if (paramName.equals(AVERAGECURRENT)) {
                    averageCurrentValue = Double.parseDouble(paramVal);
                    averageCurrent = true;
                } else if (paramName.equals(TEMPERATUREUNIT)) {
                    // Only the exact text "2" selects ℉; "2.0", " 2" or any other value gives ℃.
                    if (paramVal.equals("2") == true) {
                        coldStorageParamVo.setTemperatureUnit("℉");
                    } else {
                        coldStorageParamVo.setTemperatureUnit("℃");
                    }
                } else if (paramName.equals(SWITCH_PARAM_LABEL)) {
                    // The switch entry itself is kept so the caller can later read its key and
                    // metadata from the result.
                    coldStorageParamVo.setSupportSwitch(true);
                    coldStorageParamVo.setApiDeviceParamVoNew(paramDeviceNew);
                }
            }
        }
        // When the defrost and compressor relay bits are both set, only defrost is reported, so
        // cooling and defrost are never both true in the result.
        if (defrost && cooling) {
            cooling = false;
        }
        // Devices that report set point and backlash but neither start nor stop temperature get
        // both derived: set 4.0 with backlash 2.0 gives start 6.0 and stop 4.0. If start or stop
        // is present, nothing is derived and the other may stay null.
        if (openTemper == null && closeTemper == null && setTemper != null && backLashTemper != null) {
            openTemper = setTemper + backLashTemper;
            closeTemper = setTemper;
        }
        coldStorageParamVo.setCooling(cooling);
        coldStorageParamVo.setDefrost(defrost);
        // Start temperature is formatted to one decimal in the default locale ("6.0"), while stop
        // temperature uses Double.toString ("4.0", or "4.25" unrounded); a null value gives "null"
        // in both.
        coldStorageParamVo.setOnTemperature(String.format("%.1f", openTemper));
        coldStorageParamVo.setOffTemperature(String.valueOf(closeTemper));
        coldStorageParamVo.setDefrostTemper(defrostTemper);
        // Readings never seen are stored as the text "null" with their flag left false.
        coldStorageParamVo.setDefrostTemperValue(String.valueOf(defrostTemperValue));
        coldStorageParamVo.setFoodTemper(foodTemper);
        coldStorageParamVo.setFoodTemperValue(String.valueOf(foodTemperValue));
        coldStorageParamVo.setAverageCurrent(averageCurrent);
        coldStorageParamVo.setAverageCurrentValue(String.valueOf(averageCurrentValue));
        return coldStorageParamVo;
    }

    /**获取冷藏设备参数**/
    public static List<BleParamListResponse.DataBean.TypeParamListBean> getNewParamList(List<BleParamListResponse.DataBean.TypeParamListBean> paramDeviceList,
                                                                                        Map<Integer, String> typeParamMap) {
        // Builds a new list, but the chosen input beans are changed in place through
        // setParamDefault, so the caller's definitions carry the device values afterwards.
        List<BleParamListResponse.DataBean.TypeParamListBean> beanList = new ArrayList<>();
        for (int i = 0; i < paramDeviceList.size(); i++) {
            BleParamListResponse.DataBean.TypeParamListBean paramDeviceNew = paramDeviceList.get(i);
            // Only entries with readWriteType 2 and a non-zero dataType are considered; the rest
            // never reach the result.
            if(paramDeviceNew.getReadWriteType() ==2 && paramDeviceNew.getDataType() !=0){
                int paramKey = paramDeviceNew.getParamKey();
                String paramVal = typeParamMap.get(paramKey);
                // Entries with no value in the map are dropped entirely; an empty string still
                // passes this check.
                if(paramVal != null){
                    // Keys 256 to 767 with dataType 3 are divided by 10 to the power of
                    // viewPrecisionUnit: raw "255" with precision 1 gives 25.5, stored as "25.5".
                    // With precision 0 or below, the raw text is stored unchanged.
                    if(paramKey >= 256 && paramKey <768 && paramDeviceNew.getDataType() == 3){
                        int viewPrecisionUnit = paramDeviceNew.getViewPrecisionUnit();
                        if(viewPrecisionUnit > 0){
                            int pow = (int)Math.pow(10, viewPrecisionUnit);
                            double paramValue = Double.parseDouble(paramVal);
                            paramVal = String.valueOf(paramValue/pow);
                            paramDeviceNew.setParamDefault(paramVal);
                        }else {
                            paramDeviceNew.setParamDefault(paramVal);
                        }
                    }else if(paramKey >= 768 && paramKey <1024 && paramDeviceNew.getDataType() == 12){
                        String bitStr = String.format("%016d",Long.parseLong(Integer.toBinaryString(Integer.parseInt(paramVal))));
                        String bitStrReverse = new StringBuffer(bitStr).reverse().toString();
                    }else if(paramKey >= 1024 && paramKey <1280 && paramDeviceNew.getDataType() != 13){
                        paramDeviceNew.setParamDefault(paramVal);
                    }
                    // Each entry that passed the filters and has a value is added in input order,
                    // whichever branch ran. Entries in other key ranges or with other data types
                    // keep their existing paramDefault.
                    beanList.add(paramDeviceNew);
                }
            }

        }
        return beanList;
    }

    /**
     * Applies the same filter and scaling as getNewParamList group by group, reading each
     * DataBean's getTypeParamList and writing the kept entries back through setParamList.
     */
    public static List<BleParamListResponse.DataBean> getNewParamList2(List<BleParamListResponse.DataBean> paramList,
                                                                                       Map<Integer, String> typeParamMap) {
        List<BleParamListResponse.DataBean> beanList = new ArrayList<>();
        for (int i = 0; i < paramList.size(); i++) {
            BleParamListResponse.DataBean dataBean = paramList.get(i);
            // A fresh list for each group; a group whose entries all fail the filters is still
            // returned, holding an empty list.
            List<BleParamListResponse.DataBean.TypeParamListBean> paramList1 = new ArrayList<>();
            for (int j = 0; j < paramList.get(i).getTypeParamList().size(); j++) {
                BleParamListResponse.DataBean.TypeParamListBean paramDeviceNew = paramList.get(i).getTypeParamList().get(j);

                // Same rules as getNewParamList: readWriteType 2, non-zero dataType, and a value
                // present in the map.
                if(paramDeviceNew.getReadWriteType() ==2 && paramDeviceNew.getDataType() !=0){
                    int paramKey = paramDeviceNew.getParamKey();
                    String paramVal = typeParamMap.get(paramKey);
                    if(paramVal != null){
                        if(paramKey >= 256 && paramKey <768 && paramDeviceNew.getDataType() == 3){
                            int viewPrecisionUnit = paramDeviceNew.getViewPrecisionUnit();
                            if(viewPrecisionUnit > 0){
                                int pow = (int)Math.pow(10, viewPrecisionUnit);
                                double paramValue = Double.parseDouble(paramVal);
                                paramVal = String.valueOf(paramValue/pow);
                                paramDeviceNew.setParamDefault(paramVal);
                            }else {
                                paramDeviceNew.setParamDefault(paramVal);
                            }
                        }else if(paramKey >= 768 && paramKey <1024 && paramDeviceNew.getDataType() == 12){
                            String bitStr = String.format("%016d",Long.parseLong(Integer.toBinaryString(Integer.parseInt(paramVal))));
                            String bitStrReverse = new StringBuffer(bitStr).reverse().toString();
                        }else if(paramKey >= 1024 && paramKey <1280 && paramDeviceNew.getDataType() != 13){
                            paramDeviceNew.setParamDefault(paramVal);
                        }
                        paramList1.add(paramDeviceNew);
                    }
                }
            }
            // The group object itself is reused, so each input DataBean is changed and the
            // returned list holds the same instances as paramList, in the same order.
            dataBean.setParamList(paramList1);
            beanList.add(dataBean);
        }
        return beanList;
    }

    /**获取冷藏常用参数**/
    public static List<BleParamListResponse.DataBean.TypeParamListBean> getCommonParamList(List<BleParamListResponse.DataBean.TypeParamListBean> paramDeviceList) {
        List<BleParamListResponse.DataBean.TypeParamListBean> beanList = new ArrayList<>();
        for (int i = 0; i < paramDeviceList.size(); i++) {
            BleParamListResponse.DataBean.TypeParamListBean paramDeviceNew = paramDeviceList.get(i);
            // No values are read here; selection uses only readWriteType 2, a non-zero dataType
            // and one of seven fixed names, and input order is kept.
            if(paramDeviceNew.getReadWriteType() ==2 && paramDeviceNew.getDataType() !=0){
                String paramName = paramDeviceNew.getParamName();
                if(TextUtils.isEmpty(paramName)){
                    continue;
                }
                // The first four names equal OPENTEMPER, CLOSETEMPER, SETTEMPER and
                // BACKLASHTEMPER; the last three appear nowhere else in this class.
                if(paramName.equals("开机温度")
                        || paramName.equals("停机温度")
                        || paramName.equals("设定温度")
                        || paramName.equals("制冷回差")
                        || paramName.equals("化霜周期")
                        || paramName.equals("化霜时间")
                        || paramName.equals("化霜终止温度")
                ){
                    beanList.add(paramDeviceNew);
                }

            }
        }
        return beanList;
    }

    /**获取冷藏设备快捷参数**/
    public static QuickSetBean getQuickParamList(List<BleParamListResponse.DataBean.TypeParamListBean> paramDeviceList) {
        // Fields whose name never appears keep whatever QuickSetBean holds by default; if a name
        // appears twice, the later entry replaces the earlier one.
        QuickSetBean quickSetBean = new QuickSetBean();
        for (int i = 0; i < paramDeviceList.size(); i++) {
            BleParamListResponse.DataBean.TypeParamListBean paramDeviceNew = paramDeviceList.get(i);
            // Same readWriteType 2 and non-zero dataType filter as getCommonParamList, so
            // read-only entries are never assigned.
            if(paramDeviceNew.getReadWriteType() ==2 && paramDeviceNew.getDataType() !=0){
                String paramName = paramDeviceNew.getParamName();
                if(TextUtils.isEmpty(paramName)){
                    continue;
                }
                // These literals match OPENTEMPER, CLOSETEMPER, SETTEMPER and BACKLASHTEMPER, so a
                // change to either side has to be made in both places.
                if(paramName.equals("开机温度")){
                    quickSetBean.setOnTemperNew(paramDeviceNew);
                }else if(paramName.equals("停机温度")){
                    quickSetBean.setOffTemperNew(paramDeviceNew);
                }else if(paramName.equals("设定温度")){
                    quickSetBean.setSetTemperNew(paramDeviceNew);
                }else if(paramName.equals("制冷回差")){
                    quickSetBean.setBackLashNew(paramDeviceNew);
                }
            }
        }
        return quickSetBean;
    }

    //获取冷藏夜晚节能模式参数
    public static List<BleParamListResponse.DataBean.TypeParamListBean> getSaveEnergyParamList(List<BleParamListResponse.DataBean.TypeParamListBean> paramDeviceList) {

        List<BleParamListResponse.DataBean.TypeParamListBean> beanList = new ArrayList<>();
        for (int i = 0; i < paramDeviceList.size(); i++) {
            BleParamListResponse.DataBean.TypeParamListBean paramDevice = paramDeviceList.get(i);
            // Unlike the other filters, this one does not test readWriteType, so entries with one
            // of the five names are returned whatever their read-write type.
            if(paramDevice.getDataType() !=0){
                String paramName = paramDevice.getParamName();
                if(TextUtils.isEmpty(paramName)){
                    continue;
                }
                // All five names begin with the same text as SUPPORTSAVEENERGY, and entries are
                // returned in input order.
                if(paramName.equals("夜晚节能模式开始小时")
                        || paramName.equals("夜晚节能模式开始分钟")
                        || paramName.equals("夜晚节能模式结束小时")
                        ||paramName.equals("夜晚节能模式结束分钟")
                        ||paramName.equals("夜晚节能模式设定点变化值")){
                    beanList.add(paramDevice);
                }
            }
        }
        return beanList;
    }



    /***获取冷藏设备参数状态字和数值**/
    public static ColdStorageParamVo getParamVoLocal(List<BleParamListResponse.DataBean.TypeParamListBean> paramDeviceList,
                                                     Map<Integer, String> typeParamMap) {
        // Works like getParamVo with three differences. A key is skipped only when its value is
        // null, so an empty string reaches Double.parseDouble and throws. The unit entry is
        // ignored. The current temperature is held in a local and written after the loop.
        ColdStorageParamVo coldStorageParamVo = new ColdStorageParamVo();
        boolean cooling = false;
        boolean defrost = false;
        boolean defrostTemper = false;
        boolean foodTemper = false;
        boolean averageCurrent = false;
        Double openTemper = null;
        Double closeTemper = null;
        Double setTemper = null;
        Double backLashTemper = null;
        // Because it is written after the loop, a missing reading sets the current temperature to
        // the text "null" instead of leaving the field as it was.
        Double currentTemper = null;
        Double defrostTemperValue = null;
        Double foodTemperValue = null;
        Double averageCurrentValue = null;
        for (int i = 0; i < paramDeviceList.size(); i++) {
            BleParamListResponse.DataBean.TypeParamListBean paramDeviceNew = paramDeviceList.get(i);
            Integer paramKey = paramDeviceNew.getParamKey();
            String paramVal = typeParamMap.get(paramKey);
            String paramName = paramDeviceNew.getParamName();
            if(paramVal == null || TextUtils.isEmpty(paramName)){
                continue;
            }
            if(paramName.equals(POWERTAG)){
                // Same bit decoding as getParamVo: the reversed 16-digit string puts bit j at
                // index j, matched against the j-th bitLabel name.
                String bitStr = String.format("%016d",Long.parseLong(Integer.toBinaryString(Integer.parseInt(paramVal))));
                String bitStrReverse = new StringBuffer(bitStr).reverse().toString();
                String bitLabel = paramDeviceNew.getBitLabel();
                String[] split = bitLabel.split(",");
                for (int j = 0; j < split.length; j++) {
                    String s = split[j];
                    String substring = bitStrReverse.substring(j, j + 1);
                    if(s.equals("化霜继电器")){
                        if(substring.equals("1")){
                            defrost = true;
                        }
                    }
                    if(s.equals("压缩机继电器")){
                        if(substring.equals("1")){
                            cooling = true;
                        }
                    }
                }
            }else if(paramName.equals(OPENTEMPER)){
                openTemper = Double.parseDouble(paramVal);
            }else if(paramName.equals(CLOSETEMPER)){
                closeTemper = Double.parseDouble(paramVal);
            }else if(paramName.equals(SETTEMPER)){
                setTemper = Double.parseDouble(paramVal);
            }else if(paramName.equals(BACKLASHTEMPER)){
                backLashTemper = Double.parseDouble(paramVal);
            }else if(paramName.equals(TEMPER3) || paramName.equals(TEMPER2)){
                currentTemper = Double.parseDouble(paramVal);
            }else if(paramName.equals(DEFROSTTEMPER)){
                defrostTemperValue = Double.parseDouble(paramVal);
                defrostTemper = true;
            }else if(paramName.equals(FOODTEMPER)){
                foodTemperValue = Double.parseDouble(paramVal);
                foodTemper = true;
            }else if(paramName.equals(AVERAGECURRENT)){
                averageCurrentValue = Double.parseDouble(paramVal);
                averageCurrent = true;
            }else if(paramName.equals(SWITCH_PARAM_LABEL)){
                coldStorageParamVo.setSupportSwitch(true);
                coldStorageParamVo.setApiDeviceParamVoNew(paramDeviceNew);
            }
        }
        // As in getParamVo, a set defrost bit overrides the compressor bit.
        if(defrost && cooling){
            cooling = false;
        }
        // Derivation needs both start and stop to be missing; set 3.0 with backlash 1.5 gives
        // start 4.5 and stop 3.0.
        if(openTemper == null && closeTemper == null && setTemper != null && backLashTemper != null){
            openTemper = setTemper + backLashTemper;
            closeTemper = setTemper;
        }
        coldStorageParamVo.setCooling(cooling);
        coldStorageParamVo.setDefrost(defrost);
        // The unit is set to ℃ regardless of any unit entry in the list, since the loop has no
        // branch for TEMPERATUREUNIT.
        coldStorageParamVo.setTemperatureUnit("℃");
        coldStorageParamVo.setOnTemperature(String.format("%.1f",openTemper));
        coldStorageParamVo.setOffTemperature(String.valueOf(closeTemper));
        coldStorageParamVo.setCurrentTemperature(String.valueOf(currentTemper));
        coldStorageParamVo.setDefrostTemper(defrostTemper);
        coldStorageParamVo.setDefrostTemperValue(String.valueOf(defrostTemperValue));
        coldStorageParamVo.setFoodTemper(foodTemper);
        coldStorageParamVo.setFoodTemperValue(String.valueOf(foodTemperValue));
        coldStorageParamVo.setAverageCurrent(averageCurrent);
        coldStorageParamVo.setAverageCurrentValue(String.valueOf(averageCurrentValue));
        return coldStorageParamVo;
    }

    public static String getTemperatureUnit(List<BleParamListResponse.DataBean.TypeParamListBean> paramDeviceList,
                                            Map<Integer, String> typeParamMap) {
        // Starts with ℃, so a list with no unit entry, or one whose key has no value, yields ℃.
        String temperUnti = "℃";
        for (int i = 0; i < paramDeviceList.size(); i++) {
            BleParamListResponse.DataBean.TypeParamListBean paramDeviceNew = paramDeviceList.get(i);
            Integer paramKey = paramDeviceNew.getParamKey();
            String paramVal = typeParamMap.get(paramKey);
            String paramName = paramDeviceNew.getParamName();
            if(paramVal == null || TextUtils.isEmpty(paramName)){
                continue;
            }
            if(paramName.equals(TEMPERATUREUNIT)){
                if(paramVal.equals("2") == true){
                    temperUnti = "℉";
                }else {
                    temperUnti = "℃";
                }
                // Stops at the first unit entry that has a value and a name; later ones are not
                // read.
                break;
            }
        }
        return temperUnti;
    }

    public static String getTemperatureUnit2(List<BleParamListResponse.DataBean> paramDeviceList,
                                            Map<Integer, String> typeParamMap) {
        // Same default of ℃ when no group holds a unit entry with a value.
        String temperUnti = "℃";
        for (int i = 0; i < paramDeviceList.size(); i++) {
            for (int j = 0; j < paramDeviceList.get(i).getTypeParamList().size(); j++) {
                BleParamListResponse.DataBean.TypeParamListBean paramDeviceNew = paramDeviceList.get(i).getTypeParamList().get(j);
                Integer paramKey = paramDeviceNew.getParamKey();
                String paramVal = typeParamMap.get(paramKey);
                String paramName = paramDeviceNew.getParamName();
                if(paramVal == null || TextUtils.isEmpty(paramName)){
                    continue;
                }
                if(paramName.equals(TEMPERATUREUNIT)){
                    if(paramVal.equals("2") == true){
                        temperUnti = "℉";
                    }else {
                        temperUnti = "℃";
                    }
                    // This break leaves only the inner loop, so the outer loop moves on to the
                    // next group and a later group's unit entry overwrites the result; the last
                    // group holding one decides.
                    break;
                }
            }
        }
        return temperUnti;
    }
    /**
     * Fills the numeric fields of an existing ColdStorageParamVo from the common entries, scaling
     * each raw value by 10 to the power of its viewPrecisionUnit; cooling, defrost, wind and alarm
     * fields are not touched here.
     */
    public static void getParamVoInt(ColdStorageParamVo coldStorageParamVo,List<BleParamListResponse.DataBean.TypeParamListBean> common,
                                                     Map<Integer, String> typeParamList) {
        // The unit is set only while it is still empty, so a unit already written by
        // getParamVoEnum is kept.
        if(TextUtils.isEmpty(coldStorageParamVo.getTemperatureUnit())){
            coldStorageParamVo.setTemperatureUnit("℃");
        }
        Double openTemper = null;
        Double closeTemper = null;
        Double setTemper = null;
        Double backLashTemper = null;
        for (int i = 0; i < common.size(); i++) {
            BleParamListResponse.DataBean.TypeParamListBean paramDeviceNew = common.get(i);
            int viewPrecisionUnit = paramDeviceNew.getViewPrecisionUnit();
            // Precision 0 gives a divisor of 1, precision 1 a divisor of 10, precision 2 a divisor
            // of 100.
            int pow = (int)Math.pow(10, viewPrecisionUnit);
            int paramKey = paramDeviceNew.getParamKey();
            // Empty or missing values are skipped, and the value is parsed before the name is
            // checked, so a non-numeric value throws even for an entry no branch uses.
            if(!TextUtils.isEmpty(typeParamList.get(paramKey))){
                double paramValue = Double.parseDouble(typeParamList.get(paramKey));
                String paramName = paramDeviceNew.getParamName();
                if(TextUtils.isEmpty(paramName)){
                    continue;
                }
                if(paramName.equals(OPENTEMPER)){
                    openTemper = paramValue/pow;
                }else if(paramName.equals(CLOSETEMPER)){
                    closeTemper =paramValue/pow;
                }else if(paramName.equals(SETTEMPER)){
                    setTemper = paramValue/pow;
                }else if(paramName.equals(BACKLASHTEMPER)){
                    backLashTemper = paramValue/pow;
                }else if(paramName.equals(TEMPER3) || paramName.equals(TEMPER2)){
                    // Raw values at or above 32767 show as "---". The test uses the raw value
                    // before scaling, so raw 32767 with precision 1 still shows "---", while raw
                    // 250 with precision 1 shows "25.0".
                    if(paramValue >= 32767){
                        coldStorageParamVo.setCurrentTemperature("---");
                    }else {
                        coldStorageParamVo.setCurrentTemperature(String.valueOf(paramValue/pow));
                    }
                }else if(paramName.equals(DEFROSTTEMPER)){
                    // The presence flag is set even when the value is shown as "---".
                    coldStorageParamVo.setDefrostTemper(true);
                    if(paramValue >= 32767){
                        coldStorageParamVo.setDefrostTemperValue("---");
                    }else {
                        coldStorageParamVo.setDefrostTemperValue(String.valueOf(paramValue/pow));
                    }
                }else if(paramName.equals(FOODTEMPER)){
                    coldStorageParamVo.setFoodTemper(true);
                    if(paramValue >= 32767){
                        coldStorageParamVo.setFoodTemperValue("---");
                    }else {
                        coldStorageParamVo.setFoodTemperValue(String.valueOf(paramValue/pow));
                    }
                }else if(paramName.equals(AVERAGECURRENT)){
                    coldStorageParamVo.setAverageCurrent(true);
                    if(paramValue >= 32767){
                        coldStorageParamVo.setAverageCurrentValue("---");
                    }else {
                        coldStorageParamVo.setAverageCurrentValue(String.valueOf(paramValue/pow));
                    }
                }else if(paramName.equals(DOOR_OPEN_COUNT)){
                     coldStorageParamVo.setSupportOpenDoor(true);
                    // Door count and password are scaled and then truncated toward zero by the int
                    // cast: raw 125 with precision 1 gives 12.5, stored as 12.
                    coldStorageParamVo.setOpenDoorCount((int)(paramValue/pow));
                }else if(paramName.equals(DEVICE_PASSWORD)){
                    coldStorageParamVo.setPassword((int)(paramValue/pow));
                }
            }

        }
        // The start and stop values here are already scaled, so set 40 and backlash 20 at
        // precision 1 give start 6.0 and stop 4.0. With none of the four entries present, both
        // fields become the text "null".
        if(openTemper == null && closeTemper == null && setTemper != null && backLashTemper != null){
            openTemper = setTemper + backLashTemper;
            closeTemper = setTemper;
        }
        coldStorageParamVo.setOnTemperature(String.format("%.1f",openTemper));
        coldStorageParamVo.setOffTemperature(String.valueOf(closeTemper));
    }

    /**
     * Decodes bit-mask entries into relay states and alarm names: relay flags go into the
     * ColdStorageParamVo, each active alarm label is appended to the caller's list, and an overall
     * alarm flag goes to the device.
     */
    public static void getParamVoBit(ColdStorageParamVo coldStorageParamVo,List<BleParamListResponse.DataBean.TypeParamListBean> bits,
                                                     Map<Integer, String> typeParamList,BleControllerDevice bleControllerDevice,List<String> list) {
        boolean cooling = false;
        boolean defrost = false;
        // Flags persist across entries, so a second POWERTAG entry can only add set bits to those
        // already found.
        boolean hasAlert = false;
        boolean wind = false;
        for (int i = 0; i < bits.size(); i++) {
            BleParamListResponse.DataBean.TypeParamListBean bitDevice = bits.get(i);
            int paramKey = bitDevice.getParamKey();
            String paramVal = typeParamList.get(paramKey);
            String paramName = bitDevice.getParamName();
            if(paramVal == null || TextUtils.isEmpty(paramName)){
                continue;
            }
            if(paramName.equals(POWERTAG)){//继电器输出状态
                // Example: "12" gives binary "1100", padded to "0000000000001100" and reversed to
                // "0011000000000000", so the labels at positions 2 and 3 are active.
                String bitStr = String.format("%016d",Long.parseLong(Integer.toBinaryString(Integer.parseInt(paramVal))));
                String bitStrReverse = new StringBuffer(bitStr).reverse().toString();
                String bitLabel = bitDevice.getBitLabel();
                String[] split = bitLabel.split(",");
                for (int j = 0; j < split.length; j++) {
                    String s = split[j];
                    String substring = bitStrReverse.substring(j, j + 1);
                    if(s.equals(DEFROST_POWER_LABEL)){//化霜继电器
                        if(substring.equals("1")){
                            defrost = true;
                        }
                    }
                    if(s.equals(COMPRESSOR_POWER_LABEL)){//压缩机继电器
                        if(substring.equals("1")){
                            cooling = true;
                        }
                    }
                    if(s.equals(FAN_POWER_LABEL)){//风机继电器
                        if(substring.equals("1")){
                            wind = true;
                        }
                    }
                }
                // The relay fields are written only inside this branch, so when no POWERTAG entry
                // has a value the ColdStorageParamVo keeps its earlier cooling, defrost and wind
                // values.
                if(defrost && cooling){
                    cooling = false;
                }

                coldStorageParamVo.setCooling(cooling);
                coldStorageParamVo.setDefrost(defrost);
                coldStorageParamVo.setWind(wind);
            } else if(paramName.equals(ALARMTAG1)){//报警输出1
                String bitStr = String.format("%016d",Long.parseLong(Integer.toBinaryString(Integer.parseInt(paramVal))));
                String bitStrReverse = new StringBuffer(bitStr).reverse().toString();
                String bitLabel = bitDevice.getBitLabel();
                String[] split = bitLabel.split(",");
                for (int j = 0; j < split.length; j++) {
                    String s = split[j];
                    String substring = bitStrReverse.substring(j, j + 1);
                    // Every set bit adds its label with no de-duplication, and the list is never
                    // cleared here, so labels from earlier calls remain unless the caller empties
                    // it.
                    if(substring.equals("1")){
                        list.add(s);
                        hasAlert = true;
                    }
                }
            }else if(paramName.equals(ALARMTAG2)){//报警输出2
                String bitStr = String.format("%016d",Long.parseLong(Integer.toBinaryString(Integer.parseInt(paramVal))));
                String bitStrReverse = new StringBuffer(bitStr).reverse().toString();
                String bitLabel = bitDevice.getBitLabel();
                String[] split = bitLabel.split(",");
                for (int j = 0; j < split.length; j++) {
                    String s = split[j];
                    String substring = bitStrReverse.substring(j, j + 1);
                    // Labels from the second alarm mask are appended after those of the first when
                    // it comes later in the list, sharing the same flag.
                    if(substring.equals("1")){
                        list.add(s);
                        hasAlert = true;
                    }
                }
            }
        }
        // Written at the end of every call, so the device's alarm flag becomes false when no alarm
        // entry has a value or a set bit.
        bleControllerDevice.setAlarm(hasAlert);
    }

    /**
     * Reads enum entries by name without parsing them as numbers; for the energy-saving and switch
     * entries the raw value text is copied into the entry's paramDefault, changing those input
     * beans.
     */
    public static void getParamVoEnum(ColdStorageParamVo coldStorageParamVo,List<BleParamListResponse.DataBean.TypeParamListBean> enums,
                                                     Map<Integer, String> typeParamList) {
        for (int i = 0; i < enums.size(); i++) {
            BleParamListResponse.DataBean.TypeParamListBean enumDevice = enums.get(i);
            String paramVal = typeParamList.get(enumDevice.getParamKey());
            String paramName = enumDevice.getParamName();
            if(paramVal == null || TextUtils.isEmpty(paramName)){
                continue;
            }
            // Same rule as elsewhere: exactly "2" gives ℉, anything else ℃; this value is what
            // getParamVoInt preserves when run afterwards.
            if(paramName.equals(TEMPERATUREUNIT)){
                if(paramVal.equals("2") == true){
                    coldStorageParamVo.setTemperatureUnit("℉");
                }else {
                    coldStorageParamVo.setTemperatureUnit("℃");
                }
            }else if(paramName.equals(SUPPORTSAVEENERGY)){
                // The entry is kept so its key and current value travel with the result to whoever
                // changes the setting.
                coldStorageParamVo.setSupportSaveEnergy(true);
                enumDevice.setParamDefault(paramVal);
                coldStorageParamVo.setApiSaveEnergyParamVoNew(enumDevice);
            }else if(paramName.equals("控制器开关机")){
                coldStorageParamVo.setSupportSwitch(true);
                enumDevice.setParamDefault(paramVal);
                coldStorageParamVo.setApiDeviceParamVoNew(enumDevice);
            }

        }
    }
}
