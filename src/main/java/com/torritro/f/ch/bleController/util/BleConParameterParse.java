/*
 * Turns raw readings, a map from register key to value, into values on ApiDeviceTypeParamVo
 * parameters and into status fields of ColdStorageParamVo and BleControllerDevice. The list
 * methods filter or pick parameters by their exact label text. The getParamVo methods walk one
 * group of parameters, look each key up in the reading map, and write scaled values, relay and
 * alarm bits, or enum states into the vo. Several methods write into the parameter objects they
 * receive, so callers see their inputs changed. Every reading is parsed through
 * Double.parseDouble, so a non-numeric one throws NumberFormatException.
 */
package com.torritro.f.ch.bleController.util;

import android.text.TextUtils;

import com.torritro.f.ch.bean.ColdStorageParamVo;
import com.torritro.f.ch.bleController.model.BleControllerDevice;
import com.torritro.f.ch.bleController.model.QuickSetBean;
import com.torritro.f.ch.network.volley.GroupParamModel;
import com.torritro.f.ch.unit.model.ApiDeviceTypeParamVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The old-type copy of BleConParameterParseNew, for the controllers whose parameter list comes
 * from the old platform (ApiDeviceTypeParamVo: key, label, type, scale, options). Readings are
 * keyed by register address as in the new copy; a bit parameter's labels are its options.
 */
public class BleConParameterParse {
    /**
     * Relay option labels, compared with equals against the text after the colon of each option of
     * the relay status word.
     */
    private static final String COMPRESSOR_POWER_LABEL = "压缩机继电器";
    private static final String FAN_POWER_LABEL = "风机继电器";
    private static final String DEFROST_POWER_LABEL = "化霜继电器";
    private static final String SWITCH_PARAM_LABEL = "控制器开关机";
    private static final String POWERTAG = "继电器输出状态";

    /**
     * Parameter labels matched with equals against getLabel, so the text must match the platform's
     * labels exactly.
     */
    private static final String ALARMTAG1 = "报警输出1";
    private static final String ALARMTAG2 = "报警输出2";
    private static final String TEMPERATUREUNIT = "摄氏华氏显示";
    private static final String OPENTEMPER = "开机温度";
    private static final String CLOSETEMPER = "停机温度";
    private static final String SETTEMPER = "设定温度";
    private static final String BACKLASHTEMPER = "制冷回差";
    private static final String TEMPER2 = "柜温";
    private static final String TEMPER3 = "库温";

    private static final String DEFROSTTEMPER = "化霜温度";
    private static final String FOODTEMPER = "食品温度";
    private static final String AVERAGECURRENT = "三相平均电流";
    private static final String SUPPORTSAVEENERGY = "夜晚节能模式";

    private static final String DOOR_OPEN_COUNT = "门开关次数";
    private static final String DEVICE_PASSWORD = "参数进入密码";

    /**获取冷藏设备参数**/
    public static List<ApiDeviceTypeParamVo> getNewParamList(List<ApiDeviceTypeParamVo> paramDeviceList,
                                                             Map<Integer, Object> typeParamMap) {
        // The result holds the same parameter objects as the input, now carrying their readings;
        // parameters without a reading are left out but keep whatever value they had.
        List<ApiDeviceTypeParamVo> beanList = new ArrayList<>();
        for (int i = 0; i < paramDeviceList.size(); i++) {
            ApiDeviceTypeParamVo paramVo = paramDeviceList.get(i);
            if (setValue(paramVo, typeParamMap)) {
                beanList.add(paramVo);
            }
        }
        return beanList;
    }

    /**
     * Does the same for each group: a group's list is replaced with its entries that have a
     * reading, and groups with none stay in the result with an empty list.
     */
    public static List<GroupParamModel.ResultBean> getNewParamList2(List<GroupParamModel.ResultBean> paramList,
                                                                    Map<Integer, Object> typeParamMap) {
        List<GroupParamModel.ResultBean> beanList = new ArrayList<>();
        for (int i = 0; i < paramList.size(); i++) {
            GroupParamModel.ResultBean resultBean = paramList.get(i);
            // A fresh list for each group, so entries without a reading are dropped from the group
            // object itself, which is also the object in the caller's list.
            List<ApiDeviceTypeParamVo> paramList1 = new ArrayList<>();
            for (ApiDeviceTypeParamVo paramVo : resultBean.getDeviceParamList()) {
                if (setValue(paramVo, typeParamMap)) {
                    paramList1.add(paramVo);
                }
            }
            resultBean.setDeviceParamList(paramList1);
            beanList.add(resultBean);
        }
        return beanList;
    }

    /**
     * Writes the reading of the parameter's register into its value. Keys 256 to 767 hold scaled
     * integers: the reading is divided by 10 to the power scale, so -185 with scale 1 gives -18.5.
     * Returns false when the map holds no reading for the key.
     */
    private static boolean setValue(ApiDeviceTypeParamVo paramVo, Map<Integer, Object> typeParamMap) {
        // Looks the reading up by the parameter's key; null means no reading, and nothing is
        // written.
        Object paramVal = typeParamMap.get(paramVo.getKey());
        if (paramVal == null) {
            return false;
        }
        // The reading is turned into text and parsed again, so an Integer -185 and the String
        // "-185" give the same double.
        double value = Double.parseDouble(String.valueOf(paramVal));
        // Only keys in this range are scaled; a reading for key 100 or 800 is written as it is.
        if (paramVo.getKey() >= 256 && paramVo.getKey() < 768) {
            value = value / Math.pow(10, paramVo.getScale());
        }
        paramVo.setValue(value);
        return true;
    }

    /**获取冷藏常用参数**/
    public static List<ApiDeviceTypeParamVo> getCommonParamList(List<ApiDeviceTypeParamVo> paramDeviceList) {
        // Keeps input order, and parameters with no label are skipped rather than compared.
        List<ApiDeviceTypeParamVo> beanList = new ArrayList<>();
        for (int i = 0; i < paramDeviceList.size(); i++) {
            ApiDeviceTypeParamVo paramVo = paramDeviceList.get(i);
            String paramName = paramVo.getLabel();
            if (TextUtils.isEmpty(paramName)) {
                continue;
            }
            // Exact label matches only; anything else, including a label with extra spaces, is
            // left out.
            if (paramName.equals("开机温度")
                    || paramName.equals("停机温度")
                    || paramName.equals("设定温度")
                    || paramName.equals("制冷回差")
                    || paramName.equals("化霜周期")
                    || paramName.equals("化霜时间")
                    || paramName.equals("化霜终止温度")) {
                beanList.add(paramVo);
            }
        }
        return beanList;
    }

    /**获取冷藏设备快捷参数**/
    public static QuickSetBean getQuickParamList(List<ApiDeviceTypeParamVo> paramDeviceList) {
        // Each matching label overwrites its slot, so when a label repeats, the last parameter
        // with it is kept; a label never seen leaves its slot as QuickSetBean left it.
        QuickSetBean quickSetBean = new QuickSetBean();
        for (int i = 0; i < paramDeviceList.size(); i++) {
            ApiDeviceTypeParamVo paramVo = paramDeviceList.get(i);
            String paramName = paramVo.getLabel();
            if (TextUtils.isEmpty(paramName)) {
                continue;
            }
            if (paramName.equals("开机温度")) {
                quickSetBean.setOnTemper(paramVo);
            } else if (paramName.equals("停机温度")) {
                quickSetBean.setOffTemper(paramVo);
            } else if (paramName.equals("设定温度")) {
                quickSetBean.setSetTemper(paramVo);
            } else if (paramName.equals("制冷回差")) {
                quickSetBean.setBackLash(paramVo);
            }
        }
        return quickSetBean;
    }

    //获取冷藏夜晚节能模式参数
    public static List<ApiDeviceTypeParamVo> getSaveEnergyParamList(List<ApiDeviceTypeParamVo> paramDeviceList) {
        // Same filter as getCommonParamList, with the five save-energy schedule labels.
        List<ApiDeviceTypeParamVo> beanList = new ArrayList<>();
        for (int i = 0; i < paramDeviceList.size(); i++) {
            ApiDeviceTypeParamVo paramVo = paramDeviceList.get(i);
            String paramName = paramVo.getLabel();
            if (TextUtils.isEmpty(paramName)) {
                continue;
            }
            if (paramName.equals("夜晚节能模式开始小时")
                    || paramName.equals("夜晚节能模式开始分钟")
                    || paramName.equals("夜晚节能模式结束小时")
                    || paramName.equals("夜晚节能模式结束分钟")
                    || paramName.equals("夜晚节能模式设定点变化值")) {
                beanList.add(paramVo);
            }
        }
        return beanList;
    }

    /** The unit from the first unit parameter with a reading; "2" is Fahrenheit. */
    public static String getTemperatureUnit(List<ApiDeviceTypeParamVo> paramDeviceList,
                                            Map<Integer, Object> typeParamMap) {
        // Stays Celsius when no parameter labelled as the unit has a reading.
        String temperUnti = "℃";
        for (int i = 0; i < paramDeviceList.size(); i++) {
            ApiDeviceTypeParamVo paramVo = paramDeviceList.get(i);
            Object paramVal = typeParamMap.get(paramVo.getKey());
            if (paramVal == null || TextUtils.isEmpty(paramVo.getLabel())) {
                continue;
            }
            if (paramVo.getLabel().equals(TEMPERATUREUNIT)) {
                temperUnti = isFahrenheit(paramVal) ? "℉" : "℃";
                // Stops at the first unit parameter with a reading, so later ones are ignored.
                break;
            }
        }
        return temperUnti;
    }

    /** As getTemperatureUnit over every group; the last group holding the unit decides. */
    public static String getTemperatureUnit2(List<GroupParamModel.ResultBean> paramDeviceList,
                                             Map<Integer, Object> typeParamMap) {
        String temperUnti = "℃";
        for (int i = 0; i < paramDeviceList.size(); i++) {
            for (ApiDeviceTypeParamVo paramVo : paramDeviceList.get(i).getDeviceParamList()) {
                Object paramVal = typeParamMap.get(paramVo.getKey());
                // Equals is called on the constant because these labels are not checked for
                // emptiness first.
                if (paramVal != null && TEMPERATUREUNIT.equals(paramVo.getLabel())) {
                    temperUnti = isFahrenheit(paramVal) ? "℉" : "℃";
                    break;
                }
            }
        }
        return temperUnti;
    }

    /** Readings arrive as numbers, so "2" and 2.0 both mean Fahrenheit. */
    private static boolean isFahrenheit(Object paramVal) {
        // Any other number, such as 1 or 2.5, means Celsius; a non-numeric reading throws
        // NumberFormatException.
        return Double.parseDouble(String.valueOf(paramVal)) == 2;
    }

    /**
     * Fills the vo from the int-group readings. The reading is divided by 10 to the power scale;
     * readings at or above 32767 show as "---".
     */
    public static void getParamVoInt(ColdStorageParamVo coldStorageParamVo, List<ApiDeviceTypeParamVo> common,
                                     Map<Integer, Object> typeParamList) {
        // A unit already on the vo is kept, and only an empty one becomes Celsius.
        if (TextUtils.isEmpty(coldStorageParamVo.getTemperatureUnit())) {
            coldStorageParamVo.setTemperatureUnit("℃");
        }
        // Boxed so that a missing reading can be told apart from a reading of zero; the fallback
        // after the loop depends on this.
        Double openTemper = null;
        Double closeTemper = null;
        Double setTemper = null;
        Double backLashTemper = null;
        for (int i = 0; i < common.size(); i++) {
            ApiDeviceTypeParamVo paramVo = common.get(i);
            // Scale 1 gives 10, so a reading of 45 becomes 4.5; unlike setValue, every key here is
            // scaled.
            int pow = (int) Math.pow(10, paramVo.getScale());
            Object reading = typeParamList.get(paramVo.getKey());
            String paramName = paramVo.getLabel();
            if (reading == null || TextUtils.isEmpty(paramName)) {
                continue;
            }
            double paramValue = Double.parseDouble(String.valueOf(reading));
            // Start, stop, set point and backlash are only collected here and written after the
            // loop, so their order in the list does not matter.
            if (paramName.equals(OPENTEMPER)) {
                openTemper = paramValue / pow;
            } else if (paramName.equals(CLOSETEMPER)) {
                closeTemper = paramValue / pow;
            } else if (paramName.equals(SETTEMPER)) {
                setTemper = paramValue / pow;
            } else if (paramName.equals(BACKLASHTEMPER)) {
                backLashTemper = paramValue / pow;
            } else if (paramName.equals(TEMPER3) || paramName.equals(TEMPER2)) {
                // The 32767 test is on the raw reading before scaling, so 32767 shows "---" at any
                // scale, while 32766 with scale 1 shows 3276.6.
                coldStorageParamVo.setCurrentTemperature(paramValue >= 32767 ? "---" : String.valueOf(paramValue / pow));
            } else if (paramName.equals(DEFROSTTEMPER)) {
                coldStorageParamVo.setDefrostTemper(true);
                coldStorageParamVo.setDefrostTemperValue(paramValue >= 32767 ? "---" : String.valueOf(paramValue / pow));
            } else if (paramName.equals(FOODTEMPER)) {
                coldStorageParamVo.setFoodTemper(true);
                coldStorageParamVo.setFoodTemperValue(paramValue >= 32767 ? "---" : String.valueOf(paramValue / pow));
            } else if (paramName.equals(AVERAGECURRENT)) {
                coldStorageParamVo.setAverageCurrent(true);
                coldStorageParamVo.setAverageCurrentValue(paramValue >= 32767 ? "---" : String.valueOf(paramValue / pow));
            } else if (paramName.equals(DOOR_OPEN_COUNT)) {
                coldStorageParamVo.setSupportOpenDoor(true);
                // Casting after division truncates, so 57 with scale 1 gives 5.
                coldStorageParamVo.setOpenDoorCount((int) (paramValue / pow));
            } else if (paramName.equals(DEVICE_PASSWORD)) {
                coldStorageParamVo.setPassword((int) (paramValue / pow));
            }
        }
        // Controllers without start and stop temperatures are worked out from the set point and
        // backlash, as in the new copy.
        if (openTemper == null && closeTemper == null && setTemper != null && backLashTemper != null) {
            // A set point of 5.0 with backlash 2.0 gives start 7.0 and stop 5.0.
            openTemper = setTemper + backLashTemper;
            closeTemper = setTemper;
        }
        // The start temperature is formatted to one decimal and the stop temperature as the
        // double's own text, so 7.25 shows as "7.3" and "7.25" respectively.
        coldStorageParamVo.setOnTemperature(String.format("%.1f", openTemper));
        coldStorageParamVo.setOffTemperature(String.valueOf(closeTemper));
    }

    /**
     * Reads the relay and alarm status words into the vo and the device. Bit j of a word belongs
     * to the j-th option label; each alarm bit that is on adds its label to the caller's list.
     */
    public static void getParamVoBit(ColdStorageParamVo coldStorageParamVo, List<ApiDeviceTypeParamVo> bits,
                                     Map<Integer, Object> typeParamList, BleControllerDevice bleControllerDevice, List<String> list) {
        // These flags live across the loop, so two relay words combine with OR, and the defrost
        // override sees both.
        boolean cooling = false;
        boolean defrost = false;
        boolean hasAlert = false;
        boolean wind = false;
        for (int i = 0; i < bits.size(); i++) {
            ApiDeviceTypeParamVo bitDevice = bits.get(i);
            Object reading = typeParamList.get(bitDevice.getKey());
            String paramName = bitDevice.getLabel();
            // Each bit's meaning is its option label, so a word whose parameter has no options is
            // skipped.
            if (reading == null || TextUtils.isEmpty(paramName) || bitDevice.getOptions() == null) {
                continue;
            }
            // Parsing through double lets "5.0" become 5; word 5 has bits 0 and 2 set, which picks
            // option labels 0 and 2.
            int word = (int) Double.parseDouble(String.valueOf(reading));
            String[] labels = bitDevice.getOptions();
            if (paramName.equals(POWERTAG)) {//继电器输出状态
                // Only the low 16 bits are examined, and options beyond the sixteenth are ignored.
                for (int j = 0; j < labels.length && j < 16; j++) {
                    String s = bitLabel(labels[j]);
                    boolean on = ((word >> j) & 1) == 1;
                    if (s.equals(DEFROST_POWER_LABEL) && on) {
                        defrost = true;
                    }
                    if (s.equals(COMPRESSOR_POWER_LABEL) && on) {
                        cooling = true;
                    }
                    if (s.equals(FAN_POWER_LABEL) && on) {
                        wind = true;
                    }
                }
                // Defrost takes precedence over cooling.
                if (defrost && cooling) {
                    cooling = false;
                }
                // Only a relay word with a reading sets these three fields; without one, the vo
                // keeps its earlier values.
                coldStorageParamVo.setCooling(cooling);
                coldStorageParamVo.setDefrost(defrost);
                coldStorageParamVo.setWind(wind);
            } else if (paramName.equals(ALARMTAG1) || paramName.equals(ALARMTAG2)) {//报警输出
                for (int j = 0; j < labels.length && j < 16; j++) {
                    if (((word >> j) & 1) == 1) {
                        // The list is only appended to; clearing it between reads is up to the
                        // caller.
                        list.add(bitLabel(labels[j]));
                        hasAlert = true;
                    }
                }
            }
        }
        // Always written, so the device alarm flag goes back to false when no alarm bit is set in
        // this read.
        bleControllerDevice.setAlarm(hasAlert);
    }

    /** An option is "value:label" or just the label. */
    private static String bitLabel(String option) {
        // Splits at the first colon, so "0:Fan" gives "Fan" and "Fan" stays "Fan".
        return option.contains(":") ? option.substring(option.indexOf(':') + 1) : option;
    }

    /**
     * Applies the enum-group readings: the unit, and the save-energy and switch parameters with
     * their current reading as value, which the vo keeps for the switch dialogs.
     */
    public static void getParamVoEnum(ColdStorageParamVo coldStorageParamVo, List<ApiDeviceTypeParamVo> enums,
                                      Map<Integer, Object> typeParamList) {
        for (int i = 0; i < enums.size(); i++) {
            ApiDeviceTypeParamVo enumDevice = enums.get(i);
            Object paramVal = typeParamList.get(enumDevice.getKey());
            String paramName = enumDevice.getLabel();
            if (paramVal == null || TextUtils.isEmpty(paramName)) {
                continue;
            }
            // A later unit parameter with a reading overwrites an earlier one.
            if (paramName.equals(TEMPERATUREUNIT)) {
                coldStorageParamVo.setTemperatureUnit(isFahrenheit(paramVal) ? "℉" : "℃");
            } else if (paramName.equals(SUPPORTSAVEENERGY)) {
                coldStorageParamVo.setSupportSaveEnergy(true);
                // Enum readings are stored unscaled, and the parameter object itself is kept on
                // the vo, so later changes to it show there too.
                enumDevice.setValue(Double.parseDouble(String.valueOf(paramVal)));
                coldStorageParamVo.setApiSaveEnergyParamVo(enumDevice);
            } else if (paramName.equals(SWITCH_PARAM_LABEL)) {
                coldStorageParamVo.setSupportSwitch(true);
                enumDevice.setValue(Double.parseDouble(String.valueOf(paramVal)));
                coldStorageParamVo.setApiDeviceParamVo(enumDevice);
            }
        }
    }
}
