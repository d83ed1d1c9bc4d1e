package com.torritro.f.ch.bleLogger.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfig;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigScreenTimeUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SetConfigActivityNew extends BaseActivity {

    protected final String LOG_TAG = this.getClass().getSimpleName();

    private static final int REQUEST_CODE_QRCODE = 0x01;
    private static final int REQUEST_SELECT_TEMPLATE = 0x02; // 模板选择请求码

    private NavigationBar mNav;
    private LoggerDevice device;
    private LoggerStopData loggerStopData;
    private LoggerConfig loggerConfig;
    private String order;

    private View v_hum_divider;
    private LinearLayout ll_logger_config_name;//编辑产品名称
    private TextView tv_logger_config_name;
    private LinearLayout ll_logger_config_password;//修改密码
    private TextView tv_logger_config_password;
    private LinearLayout ll_logger_config_timeZone;//时区
    private TextView tv_logger_config_timeZone;
    private LinearLayout ll_logger_config_unit;//温度单位
    private TextView tv_logger_config_unit;
    private LinearLayout ll_logger_config_interval;//记录间隔
    private TextView tv_logger_config_interval;
    private LinearLayout ll_logger_config_cycle;//循环存储
    private Switch switch_logger_config_cycle;
    private LinearLayout ll_logger_config_startDelay;//记录延迟启动
    private TextView tv_logger_config_startDelay;
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    private LinearLayout ll_logger_config_startType;//启动方式
    private TextView tv_logger_config_startType;
    private LinearLayout ll_logger_config_duration;//记录时长
    private TextView tv_logger_config_duration;
    private LinearLayout ll_logger_config_alarm;//是否启用报警
    private LinearLayout ll_logger_config_alarmType;//报警类型
    private TextView tv_logger_config_alarmType;
    private LinearLayout ll_logger_config_buttonStop;//按键停止功能
    private Switch switch_logger_config_buttonStop;
    private LinearLayout ll_logger_config_buzzer;//蜂鸣器
    private Switch switch_logger_config_buzzer;
    private LinearLayout ll_logger_config_probeType;//探头类型
    private TextView tv_logger_config_probeType;
    private LinearLayout ll_logger_config_minMaxType;//最大最小值类型
    private TextView tv_logger_config_minMaxType;
    private LinearLayout ll_logger_config_alarmSound;//报警声音
    private TextView tv_logger_config_alarmSound;
    private LinearLayout ll_logger_config_alarmSound_interval;//报警声音间隔
    private TextView tv_logger_config_alarmSound_interval;
    private LinearLayout ll_logger_config_screenTime;//LCD显示时间
    private TextView tv_logger_config_screenTime;
    private LinearLayout ll_logger_config_keySound;
    private Switch switch_logger_config_keySound;
    private LinearLayout ll_logger_config_mulsw;
    private Switch switch_logger_config_mulsw;

    private LinearLayout ll_logger_config_temp_h1;
    private LinearLayout ll_logger_config_temp_l1;
    private LinearLayout ll_logger_config_temp_h2;
    private LinearLayout ll_logger_config_temp_l2;
    private LinearLayout ll_logger_config_temp_h3;
    private LinearLayout ll_logger_config_hum_h1;
    private LinearLayout ll_logger_config_hum_l1;
    private TextView tv_temp_h1_name;
    private TextView tv_temp_l1_name;
    private TextView tv_temp_h2_name;
    private TextView tv_temp_l2_name;
    private TextView tv_temp_h3_name;
    private TextView tv_hum_h1_name;
    private TextView tv_hum_l1_name;
    private TextView tv_temp_type_h1;
    private TextView tv_temp_type_l1;
    private TextView tv_temp_type_h2;
    private TextView tv_temp_type_l2;
    private TextView tv_temp_type_h3;
    private TextView tv_hum_type_h1;
    private TextView tv_hum_type_l1;
    private TextView tv_temp_h1;
    private TextView tv_temp_l1;
    private TextView tv_temp_h2;
    private TextView tv_temp_l2;
    private TextView tv_temp_h3;
    private TextView tv_hum_h1;
    private TextView tv_hum_l1;
    private TextView tv_temp_delay_h1;
    private TextView tv_temp_delay_l1;
    private TextView tv_temp_delay_h2;
    private TextView tv_temp_delay_l2;
    private TextView tv_temp_delay_h3;
    private TextView tv_hum_delay_h1;
    private TextView tv_hum_delay_l1;
    private TextView tv_alarm_type_title;
    private TextView tv_alarm_delay_title;
    private TextView tv_logger_config_startDelay_name;

    private CheckBox cb_temp_h1;
    private CheckBox cb_temp_l1;
    private CheckBox cb_temp_h2;
    private CheckBox cb_temp_l2;
    private CheckBox cb_temp_h3;
    private CheckBox cb_hum_h1;
    private CheckBox cb_hum_l1;

    private List<CharSequence> timeZoneList = new ArrayList<>();
    private List<CharSequence> unitList = new ArrayList<>();
    private List<CharSequence> startTypeList = new ArrayList<>();
    private List<CharSequence> probeTypeList = new ArrayList<>();
    private List<CharSequence> alarmTypeList = new ArrayList<>();
    private List<CharSequence> limitAlarmTypeList = new ArrayList<>();
    private List<CharSequence> minMaxTypeList = new ArrayList<>();
    private List<CharSequence> alarmSoundList = new ArrayList<>();
    private List<CharSequence> alarmSoundIntervalList = new ArrayList<>();
    private List<CharSequence> screenTimeList = new ArrayList<>();
    private final ArrayList<String> limitTempData = new ArrayList<>();
    private final ArrayList<String> limitHumData = new ArrayList<>();
    private final ArrayList<String> limitData = new ArrayList<>();

    private final ArrayList<String> hourList = new ArrayList<>();
    private final ArrayList<String> minuteList = new ArrayList<>();
    private final ArrayList<String> secondList = new ArrayList<>();

    private List<CharSequence> startDelayList = new ArrayList<>();

    private AppCompatButton acb_select_template; // 选择模板按钮
    private AppCompatButton acb_save_template; // 保存模板按钮

    /**
     * Checks one pair of alarm limits and returns true when saving should stop. An unparsable
     * value stops without a toast; the toast shows only when both parse and the first is not
     * strictly above the second.
     */
    private boolean compareAndToastError(String isBelowLowString, String isAboveUpperString, Boolean isHum,
                                         String unit, int errorResId) {
        double belowLower, aboveUpper;
        // Humidity limits are always parsed with "%RH", so the unit argument only matters for
        // temperature.
        if (isHum) {
            belowLower = ConfigAlarmLimitUtil.getDoubleAlarmLimit(isBelowLowString, "%RH");
            aboveUpper = ConfigAlarmLimitUtil.getDoubleAlarmLimit(isAboveUpperString, "%RH");
        } else {
            belowLower = ConfigAlarmLimitUtil.getDoubleAlarmLimit(isBelowLowString, unit);
            aboveUpper = ConfigAlarmLimitUtil.getDoubleAlarmLimit(isAboveUpperString, unit);
        }
        if (Double.isNaN(belowLower) || Double.isNaN(aboveUpper)) return true;
        // Equal limits count as an error too, e.g. 30 and 30 is rejected just like 30 and 35.
        if (aboveUpper >= belowLower) {
            Toast.makeText(this, errorResId, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Weighted length for input limits: a char above 255 counts 3 and any other char counts 1,
     * e.g. "ab中" gives 1 + 1 + 3 = 5. Each char of a surrogate pair is above 255, so one such
     * symbol counts 6.
     */
    public static double getTextLength(String text) {
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 255) {
                length += 3;
            } else {
                length += 1;
            }
        }
        return length;
    }

    /**
     * Rewrites the shown temperature limits after the unit changes. h1 and l1 are converted
     * whenever their views exist; the other rows only while their row is visible, so a hidden row
     * keeps its old unit text.
     */
    private void convertAllTempLimits(String fromUnit, String toUnit) {
        if (tv_temp_h1 != null)
            tv_temp_h1.setText(convertTempValue(tv_temp_h1.getText().toString(), fromUnit, toUnit));
        if (tv_temp_l1 != null)
            tv_temp_l1.setText(convertTempValue(tv_temp_l1.getText().toString(), fromUnit, toUnit));
        if (ll_logger_config_temp_h2 != null && ll_logger_config_temp_h2.getVisibility() == View.VISIBLE && tv_temp_h2 != null)
            tv_temp_h2.setText(convertTempValue(tv_temp_h2.getText().toString(), fromUnit, toUnit));
        if (ll_logger_config_temp_l2 != null && ll_logger_config_temp_l2.getVisibility() == View.VISIBLE && tv_temp_l2 != null)
            tv_temp_l2.setText(convertTempValue(tv_temp_l2.getText().toString(), fromUnit, toUnit));
        if (ll_logger_config_temp_h3 != null && ll_logger_config_temp_h3.getVisibility() == View.VISIBLE && tv_temp_h3 != null)
            tv_temp_h3.setText(convertTempValue(tv_temp_h3.getText().toString(), fromUnit, toUnit));
        // A humidity row is converted only when its text carries a temperature symbol; a %RH value
        // is left as it is.
        if (ll_logger_config_hum_h1 != null && ll_logger_config_hum_h1.getVisibility() == View.VISIBLE && tv_hum_h1 != null) {
            String hh1 = tv_hum_h1.getText().toString();
            if (hh1.contains("℃") || hh1.contains("℉")) tv_hum_h1.setText(convertTempValue(hh1, fromUnit, toUnit));
        }
        if (ll_logger_config_hum_l1 != null && ll_logger_config_hum_l1.getVisibility() == View.VISIBLE && tv_hum_l1 != null) {
            String hl1 = tv_hum_l1.getText().toString();
            if (hl1.contains("℃") || hl1.contains("℉")) tv_hum_l1.setText(convertTempValue(hl1, fromUnit, toUnit));
        }
    }

    /**
     * Returns the input unchanged when it is null, empty, holds "--", has neither ℃ nor ℉, the
     * units are missing or equal, or the number fails to parse.
     */
    private String convertTempValue(String value, String fromUnit, String toUnit) {
        if (value == null || value.isEmpty() || value.contains("--")) return value;
        if (!value.contains("℃") && !value.contains("℉")) return value;
        if (fromUnit == null || toUnit == null || fromUnit.equals(toUnit)) return value;

        try {
            // Both symbols are stripped whatever fromUnit says, so the symbol in the text is not
            // checked against fromUnit.
            double num = Double.parseDouble(value.replace("℃", "").replace("℉", "").trim());
            double converted;
            // Only ℃ to ℉ calls celsiusToFahrenheit; every other unit pair goes through
            // fahrenheitToCelsius.
            if (fromUnit.equals("℃") && toUnit.equals("℉")) {
                converted = celsiusToFahrenheit(num);
            } else {
                converted = fahrenheitToCelsius(num);
            }
            // The result keeps one decimal and takes the target symbol, e.g. "25℃" to ℉ gives
            // "77.0℉".
            return String.format("%.1f%s", converted, toUnit);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /**
     * 读取配置页面当前选择的 LCD 显示时间。
     */
    private int getCurrentScreenTime() {
        String selectedText = (tv_logger_config_screenTime != null) ?
                tv_logger_config_screenTime.getText().toString() : "";
        // The text is only used when it matches a known LCD option, so placeholder text is not
        // sent to ConfigScreenTimeUtil.
        if (isScreenTimeOption(selectedText)) {
            return ConfigScreenTimeUtil.getIntScreenTime(mContext, selectedText);
        }
        // Falls back to the time read from the device stop data, or 0 when there is no stop data.
        return (loggerStopData != null) ? loggerStopData.getLcdShowTime() : 0;
    }

}
