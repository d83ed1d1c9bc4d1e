/*
 * Collects a logger's recording, start and alarm settings, validates them and hands them on as a
 * LoggerConfig. onCreate reads the device and stop-data extras; initView binds rows and listeners,
 * initPickData fills picker lists, the device type picks which rows show, and initData copies
 * stored values in. Watchers on the unit, probe-type and alarm-type rows run showAlarmView on
 * every text write, resetting alarm checkboxes, colours and unit signs. The nav bar's right action
 * and the save-template button rebuild a LoggerConfig from view texts, stop at the first failed
 * check, and start the next screen; templates return through onActivityResult into updateView.
 */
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
import java.util.Locale;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigProbeTypeUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigMinMaxTypeUtil;
import java.util.Arrays;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.bleLogger.config.activity.ConfigTemplateDetailActivityNew;
import com.torritro.f.ch.bleLogger.config.activity.ConfigTemplateListActivity;
import com.torritro.f.ch.bleLogger.utils.ConfigTimeZoneUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.afollestad.materialdialogs.DialogAction;
import com.torritro.f.ch.util.widget.DoublePicker;
import android.os.BaseBundle;
import android.os.Bundle;

/**
 * Read-only view of a logger's stored configuration. Every value comes from loggerStopData, and
 * rows are shown or hidden according to the logger type, alarm type and probe count.
 * <p>
 * Configuration screen for a logger. It collects recording, start and alarm settings from the
 * views into a LoggerConfig. Next passes that config to the start screen, and the template buttons
 * open the template list or save the config as a template.
 */
public class SetConfigActivityNew extends BaseActivity {

    /**
     * Tag for every AppLogger call here; getSimpleName is taken from the runtime class, so an
     * instance of a subclass logs under the subclass name rather than this one.
     */
    protected final String LOG_TAG = this.getClass().getSimpleName();

    /**
     * Request code tested in onActivityResult; a RESULT_OK under it stores the returned "result"
     * string in order and shows a toast.
     */
    private static final int REQUEST_CODE_QRCODE = 0x01;
    /**
     * Shared by the template list and the template detail screen, so a LoggerConfig returned under
     * "result" by either of them is normalised and loaded into the views through updateView.
     */
    private static final int REQUEST_SELECT_TEMPLATE = 0x02; // 模板选择请求码

    private NavigationBar mNav;
    /**
     * Device from the intent extra "device". It can be null, so almost every type test here checks
     * for null before calling getType; its type string chooses between the 0xD006/0xD00B layout,
     * the isLogEt5BSeries layout and the general layout.
     */
    private LoggerDevice device;
    /**
     * Stored settings from the intent extra "loggerStopData". initData and showAlarmView return at
     * once when it is null, and the nav bar's right action writes the key-sound switch back into
     * it for 0xD006 and 0xD00B devices.
     */
    private LoggerStopData loggerStopData;
    private LoggerConfig loggerConfig;
    /**
     * Replaced by a new instance on each tap of the right action or the save-template button and
     * sent as the "config" extra; a tap that fails validation leaves a partly filled instance here
     * until the next tap replaces it.
     */
    private LoggerConfig config;
    /**
     * Holds the "result" string from a REQUEST_CODE_QRCODE result.
     */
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

    // 各温度（H1/H2/H3/L1/L2）、湿度（H1/L1）报警项的勾选框
    private CheckBox cb_temp_h1;
    private CheckBox cb_temp_l1;
    private CheckBox cb_temp_h2;
    private CheckBox cb_temp_l2;
    private CheckBox cb_temp_h3;
    private CheckBox cb_hum_h1;
    private CheckBox cb_hum_l1;

    /**
     * Picker sources. initPickData replaces most of these with Arrays.asList views over resource
     * arrays or lists from the config utilities, so the replaced lists are fixed-size and must not
     * be added to.
     */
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
    /**
     * Integer choices for temperature limits, as strings with an extra "-0" before "0". It is
     * final and shared: getTimeList returns this same object, and the unit watcher and
     * updateLimitTempData clear and refill it in place, so every picker opened afterwards sees the
     * new range.
     */
    private final ArrayList<String> limitTempData = new ArrayList<>();
    /**
     * Integer choices for humidity limits, filled once in initPickData and handed out by
     * getHumidityList; nothing rebuilds it when the unit or probe changes.
     */
    private final ArrayList<String> limitHumData = new ArrayList<>();
    /**
     * Decimal digits "0" to "9" used as the second wheel of every double picker;
     * showBoundedTempPicker also reads the picked decimal from this list by index.
     */
    private final ArrayList<String> limitData = new ArrayList<>();

    /**
     * Hour, minute and second wheels shared by the interval picker, the start delay picker and
     * every alarm delay picker; filled once with zero-padded strings in initPickData.
     */
    private final ArrayList<String> hourList = new ArrayList<>();
    private final ArrayList<String> minuteList = new ArrayList<>();
    private final ArrayList<String> secondList = new ArrayList<>();

    /**
     * Half-hour start delay labels for the single picker. It starts as a mutable ArrayList because
     * initPickData appends to it instead of replacing it.
     */
    private List<CharSequence> startDelayList = new ArrayList<>();

    private AppCompatButton acb_select_template; // 选择模板按钮
    private AppCompatButton acb_save_template; // 保存模板按钮


    /**
     * Unit signs used by isTempBoundaryValue; other methods compare against the same ℃ and ℉
     * characters written as literals, so both spellings have to stay the same character for the
     * checks to agree.
     */
    private static final String UNIT_CELSIUS = "\u2103";
    private static final String UNIT_FAHRENHEIT = "\u2109";

    /**
     * Returns true when the caller must stop. Every call passes the upper limit text first and the
     * lower one second, so it fails when the lower value is greater than or equal to the upper.
     * With upper "30.0 ℃" and lower "30.0 ℃" both parse to 30, 30 >= 30 holds, errorResId is
     * toasted and true is returned. Humidity values are parsed against "%RH" instead of the
     * temperature unit.
     */
    private boolean compareAndToastError(String isBelowLowString, String isAboveUpperString, Boolean isHum,
                                         String unit, int errorResId) {
        double belowLower, aboveUpper;
        if (isHum) {
            belowLower = ConfigAlarmLimitUtil.getDoubleAlarmLimit(isBelowLowString, "%RH");
            aboveUpper = ConfigAlarmLimitUtil.getDoubleAlarmLimit(isAboveUpperString, "%RH");
        } else {
            belowLower = ConfigAlarmLimitUtil.getDoubleAlarmLimit(isBelowLowString, unit);
            aboveUpper = ConfigAlarmLimitUtil.getDoubleAlarmLimit(isAboveUpperString, unit);
        }
        // A value that getDoubleAlarmLimit turns into NaN also stops the caller, but without a
        // toast, so the tap ends with no message.
        if (Double.isNaN(belowLower) || Double.isNaN(aboveUpper)) return true;
        if (aboveUpper >= belowLower) {
            Toast.makeText(this, errorResId, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Weighted length used to cap device names: each char above 255 counts 3 and each other char
     * counts 1. "ab中文" gives 1 + 1 + 3 + 3 = 8, so the limit of 24 in setInputDialogDeviceName
     * allows 24 ASCII chars or 8 Han chars. It counts UTF-16 chars, so a character stored as a
     * surrogate pair counts 6.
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
     * Converts the numbers in the limit fields after a unit change. H1 and L1 are converted
     * whenever bound; H2, L2 and H3 only when their rows are visible; the second group only when
     * visible and its text carries ℃ or ℉, so a "%RH" humidity value is left as it is. Fields
     * holding "--" pass through convertTempValue unchanged.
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
     * Strips both signs before parsing, so the direction comes from fromUnit and not from the sign
     * in the text; that matters because the unit watcher has already swapped the sign through
     * showAlarmView when this runs. Any pair other than ℃ to ℉ is treated as ℉ to ℃: "100 ℉" gives
     * (100 − 32) / 1.8 = 37.77…, returned as "37.8 ℃".
     */
    private String convertTempValue(String value, String fromUnit, String toUnit) {
        // Null, empty, "--" placeholders, text with no temperature sign and equal or missing units
        // all return the input unchanged.
        if (value == null || value.isEmpty() || value.contains("--")) return value;
        if (!value.contains("℃") && !value.contains("℉")) return value;
        if (fromUnit == null || toUnit == null || fromUnit.equals(toUnit)) return value;

        try {
            double num = Double.parseDouble(value.replace("℃", "").replace("℉", "").trim());
            double converted;
            if (fromUnit.equals("℃") && toUnit.equals("℉")) {
                converted = celsiusToFahrenheit(num);
            } else {
                converted = fahrenheitToCelsius(num);
            }
            // The result keeps one decimal and takes the target symbol, e.g. "25℃" to ℉ gives
            // "77.0 ℉".
            return String.format(Locale.US, "%.1f %s", converted, toUnit);
        } catch (NumberFormatException e) {
            // Text whose number does not parse is returned as it was rather than cleared.
            return value;
        }
    }

    /**
     * 读取配置页面当前选择的 LCD 显示时间。
     */
    private int getCurrentScreenTime() {
        // Prefers the label in the screen-time row when it is one of the five known options and
        // converts it through ConfigScreenTimeUtil; any other text, an empty row or an unbound
        // view falls back to the stored LCD time, or 0 when there is no stop data.
        String selectedText = (tv_logger_config_screenTime != null) ?
                tv_logger_config_screenTime.getText().toString() : "";
        if (isScreenTimeOption(selectedText)) {
            return ConfigScreenTimeUtil.getIntScreenTime(mContext, selectedText);
        }
        return (loggerStopData != null) ? loggerStopData.getLcdShowTime() : 0;
    }

    /**
     * Fills the logger configuration screen from the stored stop data, showing or hiding
     * alarm rows for temperature and humidity limits depending on the logger type.
     */
    private void initData() {
        // Without stop data the views keep what initView and onCreate put there, such as the
        // phone's current time zone.
        if (loggerStopData == null) {
            AppLogger.w(LOG_TAG, "loggerStopData is null, cannot init config data");
            return;
        }
        // The trimmed name goes only into the view; the right action later reads the view, so the
        // trimmed form is what ends up in the config.
        String strDeviceId = loggerStopData.getLoggerName().trim();
        tv_logger_config_name.setText(strDeviceId);
        String strInterval = loggerStopData.getLoggerInterval();
        tv_logger_config_interval.setText(strInterval);
        // The duration is derived, not stored: the interval value from getIntInterval is
        // multiplied by 16 and by 1000 before formatting, so 60 becomes 60 × 16 × 1000 = 960000.
        // The interval watcher from initView already did the same when the line above set the
        // text, so this repeats that result.
        long interval = ConfigIntervalUtil.getIntInterval(mContext, strInterval) * 16 * 1000;
        String strDuration = DateUtils.getConfigDurationTimeDifference(mContext, interval);
        tv_logger_config_duration.setText(strDuration);
        String strTimeZone = loggerStopData.getTimeZone();
        tv_logger_config_timeZone.setText(strTimeZone);
        String strUnit = loggerStopData.getUnit();
        // Writing the unit fires the unit watcher from initView, which runs showAlarmView and
        // rebuilds the temperature picker range for this unit before any limit field below is
        // filled.
        tv_logger_config_unit.setText(strUnit);
        int startType = loggerStopData.getStartType();
        // Start type 0 shows the no-delay text in the start-delay TextView.
        if (startType == 0) {
            tv_logger_config_startType.setText(getString(R.string.logger_start_no_delay));
            tv_logger_config_startDelay.setText(getString(R.string.logger_config_start_no_delay));
            tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
        } else if (startType == 1) {
            tv_logger_config_startType.setText(getString(R.string.content_button_press));
            String strStartType = loggerStopData.getStartDelay();
            tv_logger_config_startDelay.setText(strStartType);
            tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
        } else {
            tv_logger_config_startType.setText(getString(R.string.dialog_logger_item_2));
            String strStartTime = loggerStopData.getStartDelay();
            tv_logger_config_startDelay.setText(strStartTime);
            tv_logger_config_startDelay_name.setText(R.string.content_start_time);
        }
        boolean isLogCycle = loggerStopData.isLogCycle();
        switch_logger_config_cycle.setChecked(isLogCycle);
        boolean isLogMulSw = loggerStopData.isLogMulSw();
        switch_logger_config_mulsw.setChecked(isLogMulSw);
        boolean isButtonStop = loggerStopData.isButtonStop();
        switch_logger_config_buttonStop.setChecked(isButtonStop);
        // Only a flag of exactly 1 shows the stored password; any other value hides the whole row,
        // which also removes the tap that opens the password dialog.
        int passwordFlag = loggerStopData.getPasswordFlag();
        if (passwordFlag == 1) {
            String password = loggerStopData.getPassword();
            tv_logger_config_password.setText(password);
        } else {
            ll_logger_config_password.setVisibility(View.GONE);
        }
        String alarmType = loggerStopData.getAlarmType();
        // Writing the alarm type fires its watcher, so showAlarmView sets the default checkbox
        // states and colours first and the stored limits written below then override them.
        tv_logger_config_alarmType.setText(alarmType);

        // The stop data's logger type chooses this branch, while onCreate and the right action
        // test device.getType(). Types 0xD006, 0xD00B and the four isLogEt5BSeries types take it;
        // they keep one H1/L1 pair plus an optional second group, with no delay or type columns.
        boolean isMixLogger = "0xD006".equals(loggerStopData.getLoggerType()) || "0xD00B".equals(loggerStopData.getLoggerType())
                || isLogEt5BSeries(loggerStopData.getLoggerType());
        if (isMixLogger) {
            ll_logger_config_password.setVisibility(View.GONE);
            ll_logger_config_mulsw.setVisibility(View.GONE);
            ll_logger_config_startType.setVisibility(View.VISIBLE);
            tv_alarm_delay_title.setVisibility(View.GONE);
            tv_alarm_type_title.setVisibility(View.GONE);
            tv_temp_delay_h1.setVisibility(View.GONE);
            tv_temp_type_h1.setVisibility(View.GONE);
            tv_temp_delay_l1.setVisibility(View.GONE);
            tv_temp_type_l1.setVisibility(View.GONE);
            tv_hum_delay_h1.setVisibility(View.GONE);
            tv_hum_type_h1.setVisibility(View.GONE);
            tv_hum_delay_l1.setVisibility(View.GONE);
            tv_hum_type_l1.setVisibility(View.GONE);
            //配置选项字段显示
            ll_logger_config_buzzer.setVisibility(View.GONE);
            String alarmSound = loggerStopData.getAlarmSound();
            tv_logger_config_alarmSound.setText(alarmSound);
            // When the stored alarm sound equals the disable label the interval row is hidden and
            // keeps no text; otherwise the stored interval is shown.
            if (getString(R.string.logger_export_cycle_disable).equals(loggerStopData.getAlarmSound())) {
                ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
            } else {
                String alarmSoundInterval = loggerStopData.getAlarmSoundInterval();
                tv_logger_config_alarmSound_interval.setText(alarmSoundInterval);
            }
            // The screen-time row is keyed on device type: 0xD00B shows the always-on label,
            // greyed and unclickable as initView also sets it. Other types show the stored LCD
            // time only when it is positive, so 0 leaves the layout text, which
            // getCurrentScreenTime does not recognise and replaces by the stored value.
            if (tv_logger_config_screenTime != null) {
                if (device != null && "0xD00B".equals(device.getType())) {
                    tv_logger_config_screenTime.setText(getString(R.string.screen_time_always));
                    if (ll_logger_config_screenTime != null) {
                        ll_logger_config_screenTime.setClickable(false);
                        ll_logger_config_screenTime.setAlpha(0.5F);
                    }
                } else {
                    int screenTime = loggerStopData.getLcdShowTime();
                    if (screenTime > 0) {
                        String strScreenTime = ConfigScreenTimeUtil.getStrScreenTime(mContext, screenTime);
                        tv_logger_config_screenTime.setText(strScreenTime);
                    }
                }
            }
            if (switch_logger_config_keySound != null) {
                boolean buttonSound = loggerStopData.isButtonSound();
                switch_logger_config_keySound.setChecked(buttonSound);
            }

            //隐藏部分字段
            ll_logger_config_temp_h3.setVisibility(View.GONE);
            ll_logger_config_temp_h2.setVisibility(View.GONE);
            ll_logger_config_temp_l2.setVisibility(View.GONE);
            int probeType = loggerStopData.getProbeType();
            String strProbeType = ConfigProbeTypeUtil.getStrProbeTypeGSP6Pro(mContext, probeType);
            tv_logger_config_probeType.setText(strProbeType);
            cb_temp_h3.setChecked(false);
            cb_temp_h2.setChecked(false);
            cb_temp_l2.setChecked(false);
            String high1TempLimit = loggerStopData.getHigh1TempLimit();
            // A limit containing "--" means none is stored: the row, checkbox included, is greyed
            // and its text is left as the layout set it. Otherwise the value, delay and type are
            // written and the box is checked. The same pattern repeats for every limit below.
            if (high1TempLimit.contains("--")) {
                setAlarmEnable(false, cb_temp_h1, tv_temp_h1_name, tv_temp_h1, tv_temp_delay_h1, tv_temp_type_h1);
            } else {
                tv_temp_h1.setText(high1TempLimit);
                cb_temp_h1.setChecked(true);
                String delayTime = loggerStopData.getHigh1TempLimitDelay();
                tv_temp_delay_h1.setText(delayTime);
                String tempAlarmType = loggerStopData.getHigh1TempLimitType();
                tv_temp_type_h1.setText(tempAlarmType);
            }
            String low1TempLimit = loggerStopData.getLow1TempLimit();
            if (low1TempLimit.contains("--")) {
                setAlarmEnable(false, cb_temp_l1, tv_temp_l1_name, tv_temp_l1, tv_temp_delay_l1, tv_temp_type_l1);
            } else {
                tv_temp_l1.setText(low1TempLimit);
                cb_temp_l1.setChecked(true);
                String delayTime = loggerStopData.getLow1TempLimitDelay();
                tv_temp_delay_l1.setText(delayTime);
                String tempAlarmType = loggerStopData.getLow1TempLimitType();
                tv_temp_type_l1.setText(tempAlarmType);
            }
            // The second group appears only when getDeviceProbeNum reports more than one probe for
            // this logger type and stored probe type.
            int deviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
            boolean showSecondProbeGroup = deviceProbeNum > 1;
            setSecondAlarmGroupVisibility(showSecondProbeGroup);
            if (showSecondProbeGroup) {
                String high1HumLimit = loggerStopData.getHigh1HumLimit();
                // Unlike the temperature rows, a "--" here calls setAlarmEnable with true, so the
                // row stays enabled and its checkbox keeps whatever state showAlarmView gave it.
                if (high1HumLimit.contains("--")) {
                    setAlarmEnable(true, cb_hum_h1, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                } else {
                    tv_hum_h1.setText(high1HumLimit);
                    cb_hum_h1.setChecked(true);
                    String delayTime = loggerStopData.getHigh1HumLimitDelay();
                    tv_hum_delay_h1.setText(delayTime);
                    String humAlarmType = loggerStopData.getHigh1HumLimitType();
                    tv_hum_type_h1.setText(humAlarmType);
                }
                String low1HumLimit = loggerStopData.getLow1HumLimit();
                if (low1HumLimit.contains("--")) {
                    setAlarmEnable(true, cb_hum_l1, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
                } else {
                    tv_hum_l1.setText(low1HumLimit);
                    cb_hum_l1.setChecked(true);
                    String delayTime = loggerStopData.getLow1HumLimitDelay();
                    tv_hum_delay_l1.setText(delayTime);
                    String humAlarmType = loggerStopData.getLow1HumLimitType();
                    tv_hum_type_l1.setText(humAlarmType);
                }
            }
        } else {
            // Other logger types have no min/max, button stop, cycle, alarm sound or buzzer rows;
            // the stored alarm type label then decides how many limit rows are filled.
            ll_logger_config_minMaxType.setVisibility(View.GONE);
            ll_logger_config_buttonStop.setVisibility(View.GONE);
            ll_logger_config_cycle.setVisibility(View.GONE);
            ll_logger_config_alarmSound.setVisibility(View.GONE);
            ll_logger_config_buzzer.setVisibility(View.GONE);
            // Matches are by equality with localized resource strings; a stored label in other
            // wording matches neither and falls into the last branch, which keeps only H1 and L1.
            if (getString(R.string.logger_no_alarm).equals(alarmType)) {
                ll_logger_config_alarm.setVisibility(View.GONE);
            } else if (getString(R.string.logger_multiple_alarm).equals(alarmType)) {
                //温度3
                String high3TempLimit = loggerStopData.getHigh3TempLimit();
                // Multiple alarm fills H3, H2, H1, L1 and L2 in that order with the "--" pattern
                // described in the mixed branch.
                if (high3TempLimit.contains("--")) {
                    setAlarmEnable(false, cb_temp_h3, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                } else {
                    tv_temp_h3.setText(high3TempLimit);
                    cb_temp_h3.setChecked(true);
                    String delayTime = loggerStopData.getHigh3TempLimitDelay();
                    tv_temp_delay_h3.setText(delayTime);
                    String tempAlarmType = loggerStopData.getHigh3TempLimitType();
                    tv_temp_type_h3.setText(tempAlarmType);
                }
                //温度2
                String high2TempLimit = loggerStopData.getHigh2TempLimit();
                if (high2TempLimit.contains("--")) {
                    setAlarmEnable(false, cb_temp_h2, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
                } else {
                    tv_temp_h2.setText(high2TempLimit);
                    cb_temp_h2.setChecked(true);
                    String delayTime = loggerStopData.getHigh2TempLimitDelay();
                    tv_temp_delay_h2.setText(delayTime);
                    String tempAlarmType = loggerStopData.getHigh2TempLimitType();
                    tv_temp_type_h2.setText(tempAlarmType);
                }
                //温度1
                String high1TempLimit = loggerStopData.getHigh1TempLimit();
                if (high1TempLimit.contains("--")) {
                    setAlarmEnable(false, cb_temp_h1, tv_temp_h1_name, tv_temp_h1, tv_temp_delay_h1, tv_temp_type_h1);
                } else {
                    tv_temp_h1.setText(high1TempLimit);
                    cb_temp_h1.setChecked(true);
                    String delayTime = loggerStopData.getHigh1TempLimitDelay();
                    tv_temp_delay_h1.setText(delayTime);
                    String tempAlarmType = loggerStopData.getHigh1TempLimitType();
                    tv_temp_type_h1.setText(tempAlarmType);
                }
                String low1TempLimit = loggerStopData.getLow1TempLimit();
                if (low1TempLimit.contains("--")) {
                    setAlarmEnable(false, cb_temp_l1, tv_temp_l1_name, tv_temp_l1, tv_temp_delay_l1, tv_temp_type_l1);
                } else {
                    tv_temp_l1.setText(low1TempLimit);
                    cb_temp_l1.setChecked(true);
                    String delayTime = loggerStopData.getLow1TempLimitDelay();
                    tv_temp_delay_l1.setText(delayTime);
                    String tempAlarmType = loggerStopData.getLow1TempLimitType();
                    tv_temp_type_l1.setText(tempAlarmType);
                }
                String low2TempLimit = loggerStopData.getLow2TempLimit();
                if (low2TempLimit.contains("--")) {
                    setAlarmEnable(false, cb_temp_l2, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);
                } else {
                    tv_temp_l2.setText(low2TempLimit);
                    cb_temp_l2.setChecked(true);
                    String delayTime = loggerStopData.getLow2TempLimitDelay();
                    tv_temp_delay_l2.setText(delayTime);
                    String tempAlarmType = loggerStopData.getLow2TempLimitType();
                    tv_temp_type_l2.setText(tempAlarmType);
                }
                // The second group follows the probe count as in the mixed branch, but here a "--"
                // value greys its row and checkbox.
                int deviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
                boolean showSecondProbeGroup = deviceProbeNum > 1;
                setSecondAlarmGroupVisibility(showSecondProbeGroup);
                if (showSecondProbeGroup) {
                    String high1HumLimit = loggerStopData.getHigh1HumLimit();
                    if (high1HumLimit.contains("--")) {
                        setAlarmEnable(false, cb_hum_h1, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    } else {
                        tv_hum_h1.setText(high1HumLimit);
                        cb_hum_h1.setChecked(true);
                        String delayTime = loggerStopData.getHigh1HumLimitDelay();
                        tv_hum_delay_h1.setText(delayTime);
                        String humAlarmType = loggerStopData.getHigh1HumLimitType();
                        tv_hum_type_h1.setText(humAlarmType);
                    }
                    String low1HumLimit = loggerStopData.getLow1HumLimit();
                    if (low1HumLimit.contains("--")) {
                        setAlarmEnable(false, cb_hum_l1, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
                    } else {
                        tv_hum_l1.setText(low1HumLimit);
                        cb_hum_l1.setChecked(true);
                        String delayTime = loggerStopData.getLow1HumLimitDelay();
                        tv_hum_delay_l1.setText(delayTime);
                        String humAlarmType = loggerStopData.getLow1HumLimitType();
                        tv_hum_type_l1.setText(humAlarmType);
                    }
                }
            } else {
                // Single alarm and any unmatched label hide H3, H2, L2 and the second group and
                // fill only H1 and L1.
                ll_logger_config_temp_h3.setVisibility(View.GONE);
                ll_logger_config_temp_h2.setVisibility(View.GONE);
                ll_logger_config_temp_l2.setVisibility(View.GONE);
                setSecondAlarmGroupVisibility(false);
                //温度1
                String high1TempLimit = loggerStopData.getHigh1TempLimit();
                if (high1TempLimit.contains("--")) {
                    setAlarmEnable(false, cb_temp_h1, tv_temp_h1_name, tv_temp_h1, tv_temp_delay_h1, tv_temp_type_h1);
                } else {
                    tv_temp_h1.setText(high1TempLimit);
                    cb_temp_h1.setChecked(true);
                    String delayTime = loggerStopData.getHigh1TempLimitDelay();
                    tv_temp_delay_h1.setText(delayTime);
                    String tempAlarmType = loggerStopData.getHigh1TempLimitType();
                    tv_temp_type_h1.setText(tempAlarmType);
                }
                String low1TempLimit = loggerStopData.getLow1TempLimit();
                if (low1TempLimit.contains("--")) {
                    setAlarmEnable(false, cb_temp_l1, tv_temp_l1_name, tv_temp_l1, tv_temp_delay_l1, tv_temp_type_l1);
                } else {
                    tv_temp_l1.setText(low1TempLimit);
                    cb_temp_l1.setChecked(true);
                    String delayTime = loggerStopData.getLow1TempLimitDelay();
                    tv_temp_delay_l1.setText(delayTime);
                    String tempAlarmType = loggerStopData.getLow1TempLimitType();
                    tv_temp_type_l1.setText(tempAlarmType);
                }
            }
        }

    }

    /**
     * 初始化GSP6ProScreenTimeAndKeySound
     */
    private void initGsp6ProScreenTimeAndKeySound() {
        // Only makes the two rows visible; their values come from initData and the screen-time
        // click behaviour was set in initView.
        ll_logger_config_screenTime.setVisibility(View.VISIBLE);
        ll_logger_config_keySound.setVisibility(View.VISIBLE);
    }


    /**
     * 初始化选择器的数据源
     */
    private void initPickData() {
        //时区
        timeZoneList = Arrays.asList(getResources().getTextArray(R.array.logger_config_time_zone));
        //单位
        unitList = Arrays.asList(getResources().getTextArray(R.array.logger_config_temperature_unit));
        //启动方式
        startTypeList = Arrays.asList(getResources().getTextArray(R.array.logger_config_start_type));
        //报警类型
        alarmTypeList = Arrays.asList(getResources().getTextArray(R.array.logger_config_alarm_type));
        //超限报警类型
        limitAlarmTypeList = Arrays.asList(getResources().getTextArray(R.array.logger_config_limit_alarm_type));
        //探头类型
        probeTypeList = ConfigProbeTypeUtil.getProbeTypeList(mContext,device!=null?device.getType():"");
        //最大最小值归零
        minMaxTypeList = ConfigMinMaxTypeUtil.getMinMaxTypeList(mContext);
        //声音提示
        alarmSoundList = ConfigAlarmSoundUtil.getAlarmSoundListGSP6Pro(mContext);


        // Screen-time choices load for both 0xD006 and 0xD00B. The alarm sound interval list is
        // chosen by the separate if that follows: 0xD00B gets its own list, and every other
        // device, including a null one, gets the general list.
        if (device!=null && ("0xD00B".equals(device.getType()) || "0xD006".equals(device.getType()))) {
            //屏幕显示
            screenTimeList = ConfigScreenTimeUtil.getScreenTimeList(mContext);

        }  if(device!=null && "0xD00B".equals(device.getType())) {
            //声音提示间隔
            alarmSoundIntervalList = ConfigAlarmSoundIntervalUtil.getAlarmSoundIntervalListGSP6ProInK(mContext);
        } else {
            //声音提示间隔
            alarmSoundIntervalList = ConfigAlarmSoundIntervalUtil.getAlarmSoundIntervalList(mContext);
        }

        // Temperature integer range: -40 to 85 for 0xD00B (126 values plus "-0") and -196 to 150
        // otherwise (347 values plus "-0"). The list is appended to, not cleared, so this expects
        // to run once; the unit watcher later rebuilds it in place whenever the unit text changes,
        // which initData triggers right after.
        if(device!=null && "0xD00B".equals(device.getType())) {
            //-40 到85 度
            for (int i=-40;i<=85;i++){
                limitTempData.add(""+i);
            }
            insertNegativeZero(limitTempData);
        } else {
            //-196 到150 度
            for (int i=-196;i<=150;i++){
                limitTempData.add(""+i);
            }
            insertNegativeZero(limitTempData);
        }

        //0-100
        if(device!=null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()))) {
            // 0xD006 and 0xD00B get humidity 0 to 100 inclusive (101 values); other devices get 0
            // to 99 (100 values).
            for (int i=0;i<=100;i++) {
                limitHumData.add(""+i);
            }
        } else {
            for (int i=0;i<100;i++) {
                limitHumData.add(""+i);
            }
        }
        //0-9
        for (int i =0;i<10;i++){
            // Decimal digits "0" to "9" without padding; showBoundedTempPicker indexes this list
            // directly to build the picked value.
            limitData.add(""+i);
        }
        // Hours "00" to "24", 25 entries, zero-padded below 10; the minute loop after it gives
        // "00" to "59".
        for (int i =0;i<=24;i++){
            if(i<10) {
                hourList.add("0"+i);
            }else {
                hourList.add(""+i);
            }
        }
        for (int i =0;i<60;i++){
            if(i<10) {
                minuteList.add("0"+i);
            }else {
                minuteList.add(""+i);
            }
        }

        // Seconds come in steps of ten: "00", "10", "20", "30", "40", "50". i = 0 is special-cased
        // so the first entry is padded like the others.
        for (int i =0;i<6;i++){
            if(i==0) {
                secondList.add("0"+i);
            }else {
                secondList.add(""+i*10);
            }
        }
        // Builds 13 start delays from 0 h 00 min to 6 h 00 min in 30-minute steps: each hour i
        // adds i:00, and every hour except 6 also adds i:30, all with 00 seconds. The button-press
        // start delay picker offers these to 0xD006, 0xD00B and isLogEt5BSeries devices.
        for (int i=0;i<=6;i++) {
            startDelayList.add("0"+i+getString(R.string.logger_hour)+" 00"+getString(R.string.logger_minute)+" 00"+getString(R.string.logger_second));
            if(i!=6){startDelayList.add("0"+i+getString(R.string.logger_hour)+" 30"+getString(R.string.logger_minute)+" 00"+getString(R.string.logger_second));}

        }
    }

    /**
     * Binds every row and attaches its listeners. It ends by running showAlarmView once and then
     * adding the unit, probe-type and alarm-type watchers, so that first pass runs without
     * watchers while the later text writes in initData and updateView go through them.
     */
    private void initView() {
        // 标题
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.logger_data_config));
        mNav.setTextRight(getString(R.string.logger_config_next));
        mNav.setRightTextImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh config from the current view texts; each failed check toasts and
                // returns, so the next screen starts only when every rule below passes.
                config = new LoggerConfig();
                //设备名称
                String loggerName = tv_logger_config_name.getText().toString();
                config.setDeviceName(loggerName);
                // 记录间隔
                String interval = tv_logger_config_interval.getText().toString();
                // An interval that getIntInterval maps to 0 or less blocks both this action and
                // the save-template button.
                int intInterval = ConfigIntervalUtil.getIntInterval(SetConfigActivityNew.this, interval);
                if (intInterval <= 0) {
                    Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_interval, Toast.LENGTH_SHORT).show();
                    return;
                }
                config.setLogInterval(interval);
                // 记录时长
                String duration = tv_logger_config_duration.getText().toString();
                config.setDuration(duration);
                // 时区
                String zoneTime = tv_logger_config_timeZone.getText().toString();
                config.setTimeZone(zoneTime);
                // LCD显示时长
                if (device != null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()))) {
                    // These two types take the LCD time from the screen-time row through
                    // getCurrentScreenTime; other devices reuse the stored LCD time, or 5 when
                    // there is no stop data.
                    config.setLcdShowTime(getCurrentScreenTime());
                } else {
                    config.setLcdShowTime(loggerStopData != null ? loggerStopData.getLcdShowTime() : 5);
                }
                // 温度单位
                String unitText = tv_logger_config_unit.getText().toString();
                config.setUnit(unitText);
                // 启动类型
                String startType = tv_logger_config_startType.getText().toString();
                config.setStartType(startType);
                // 惯性记录
                boolean logMulSw = switch_logger_config_mulsw.isChecked() ? true : false;
                config.setLogMulSw(logMulSw);
                // 启动延时
                String startDelay = tv_logger_config_startDelay.getText().toString();
                config.setStartDelay(startDelay);
                // 启动周期
                boolean logCycle = switch_logger_config_cycle.isChecked() ? true : false;
                config.setLogCycle(logCycle);
                // 密码
                String password = tv_logger_config_password.getText().toString();
                config.setPassword(password);
                // 报警类型
                String alarmType = tv_logger_config_alarmType.getText().toString();
                config.setAlarmType(alarmType);

                // For 0xD006 and 0xD00B the alarm type is forced to the single-alarm label
                // whatever the row shows, and the key-sound switch is written both into config and
                // back into loggerStopData.
                if (device != null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()))) {
                    config.setAlarmType(getString(R.string.logger_single_alarm));
                    boolean buttonSound = switch_logger_config_keySound != null && switch_logger_config_keySound.isChecked();
                    config.setButtonSound(buttonSound);
                    if (loggerStopData != null) {
                        loggerStopData.setButtonSound(buttonSound);
                    }
                    // 告警时超出最大最小值类型
                    String minMaxType = tv_logger_config_minMaxType.getText().toString();
                    config.setMinMaxType(ConfigMinMaxTypeUtil.getIntMinMaxType(mContext, minMaxType));
                    // 告警音类型
                    String alarmSound = tv_logger_config_alarmSound.getText().toString();
                    // The same third argument, 54, is passed to getStrAlarmSound in updateView
                    // when a template is loaded.
                    config.setAlarmSound(ConfigAlarmSoundUtil.getIntAlarmSound(mContext,
                            alarmSound, 54));
                    // 告警音周期
                    if (alarmSound.equals(getString(R.string.logger_export_cycle_disable))) {
                        // A disabled alarm sound stores interval 0 and ignores the hidden interval
                        // row.
                        config.setAlarmSoundInterval(0);
                    } else {
                        String alarmSoundInterval = tv_logger_config_alarmSound_interval.getText().toString();
                        config.setAlarmSoundInterval(ConfigAlarmSoundIntervalUtil.getIntAlarmSoundInterval(mContext, alarmSoundInterval));
                    }
                    // 探头类型
                    String probeType = tv_logger_config_probeType.getText().toString();
                    // The probe type is converted and stored before the empty check, so an empty
                    // row still reaches config, but the tap then stops with a toast.
                    config.setProbeType(ConfigProbeTypeUtil.getIntProbeTypeGSP6Pro(mContext, probeType));
                    if (TextUtils.isEmpty(probeType)) {
                        Toast.makeText(SetConfigActivityNew.this, R.string.请选择探头类型, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 上限1
                    String temUpLimit1 = tv_temp_h1.getText().toString();
                    String temLowLimit1 = tv_temp_l1.getText().toString();
                    // H1 and L1 are mandatory for these types whatever the checkboxes show: a "--"
                    // in either stops the tap, and when both are set H1 must be greater than L1 as
                    // tested by compareAndToastError.
                    boolean checkTemUpLimit1 = true;//一温一温湿上行是必选
                    config.setCheckTemUpLimit1(checkTemUpLimit1);
                    if (checkTemUpLimit1) {
                        if (temUpLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temLowLimit1.contains("--")) {
                            if (compareAndToastError(temUpLimit1, temLowLimit1, false, unitText, R.string.toast_logger_temp_h1_invalid)) {
                                return;
                            }
                        }
                    }
                    config.setTemUpLimit1(temUpLimit1);
                    String delayUpLimit1 = tv_temp_delay_h1.getText().toString();
                    config.setTemUpLimit1Delay(delayUpLimit1);
                    String typeUpLimit1 = tv_temp_type_h1.getText().toString();
                    config.setTemUpLimit1Type(typeUpLimit1);
                    // 下限1
                    boolean checkTemLowLimit1 = true;//一温一温湿下行是必选
                    config.setCheckTemLowLimit1(checkTemLowLimit1);
                    if (checkTemLowLimit1) {
                        if (temLowLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The second group is read only when the probe count exceeds one, using the
                    // stop data's logger type or, without stop data, the device type, with the
                    // probe type just stored in config. Toasts and parsing switch to humidity when
                    // isHumidityProbe reports that probe as one.
                    if (LoggerTypeUtil.getDeviceProbeNum(loggerStopData != null ? loggerStopData.getLoggerType() : device.getType(), config.getProbeType()) > 1) {//一温一温湿
                        String humUpLimit1 = tv_hum_h1.getText().toString();
                        String humLowLimit1 = tv_hum_l1.getText().toString();
                        boolean checkHumUpLimit1 = true;//一温一温湿上行是必选
                        config.setCheckHumUpLimit1(checkHumUpLimit1);
                        if (checkHumUpLimit1) {
                            if (humUpLimit1.contains("--")) {
                                if (LoggerTypeUtil.isHumidityProbe(config.getProbeType())) {
                                    Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_hum_h1_empty, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                                }
                                return;
                            }
                            if (!humLowLimit1.contains("--")) {
                                boolean isHumType = LoggerTypeUtil.isHumidityProbe(config.getProbeType());
                                int stringRes = isHumType ? R.string.toast_logger_hum_h1_invalid : R.string.toast_logger_temp_h1_invalid;
                                if (compareAndToastError(humUpLimit1, humLowLimit1, isHumType, unitText, stringRes)) {
                                    return;
                                }
                            }
                        }
                        config.setHumUpLimit1(humUpLimit1);
                        String delayHumUpLimit1 = tv_hum_delay_h1.getText().toString();
                        config.setHumUpLimit1Delay(delayHumUpLimit1);
                        String typeHumUpLimit1 = tv_hum_type_h1.getText().toString();
                        config.setHumUpLimit1Type(typeHumUpLimit1);

                        boolean checkHumLowLimit1 = true;//一温一温湿下行是必选
                        config.setCheckHumLowLimit1(checkHumLowLimit1);
                        if (checkHumLowLimit1) {
                            if (humLowLimit1.contains("--")) {
                                if (LoggerTypeUtil.isHumidityProbe(config.getProbeType())) {
                                    Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_hum_l1_empty, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                                }
                                return;
                            }
                        }
                        config.setHumLowLimit1(humLowLimit1);
                        String delayHumLowLimit1 = tv_hum_delay_l1.getText().toString();
                        config.setHumLowLimit1Delay(delayHumLowLimit1);
                        String typeHumLowLimit1 = tv_hum_type_l1.getText().toString();
                        config.setHumLowLimit1Type(typeHumLowLimit1);
                    }
                    // L1 is stored after the second group, so a failure there returns before
                    // config gets L1; the instance is rebuilt on the next tap anyway.
                    config.setTemLowLimit1(temLowLimit1);
                    String delayLowLimit1 = tv_temp_delay_l1.getText().toString();
                    config.setTemLowLimit1Delay(delayLowLimit1);
                    String typeLowLimit1 = tv_temp_type_l1.getText().toString();
                    config.setTemLowLimit1Type(typeLowLimit1);
                    // Only 0xD006 and 0xD00B pass the config to updateInkLoggerStopData. This happens
                    // before the 0xD00B range checks further down, so a later range failure
                    // returns after this call has already run.
                    updateInkLoggerStopData(config);
                } else if (getString(R.string.logger_multiple_alarm).equals(alarmType)) {
                    // 上限3
                    boolean checkTemUpLimit3 = cb_temp_h3.isChecked();
                    // Multiple alarm tests each enabled limit against its neighbour, giving the
                    // chain H3 > H2 > H1 > L1 > L2. A neighbour showing "--" skips that
                    // comparison, and an unchecked row skips its own checks, yet every row's
                    // value, delay and type are still copied into config along with its checkbox
                    // state.
                    String temUpLimit3 = tv_temp_h3.getText().toString();
                    String temUpLimit2Again = tv_temp_h2.getText().toString();
                    config.setCheckTemUpLimit3(checkTemUpLimit3);
                    if (checkTemUpLimit3) {
                        if (temUpLimit3.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h3_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temUpLimit2Again.contains("--")) {
                            // With H2 "40.0 ℃" and H3 "35.0 ℃", compareAndToastError(H3, H2) sees
                            // 40 >= 35 and stops with toast_logger_temp_h3_invalid.
                            if (compareAndToastError(temUpLimit3, temUpLimit2Again, false, unitText, R.string.toast_logger_temp_h3_invalid)) {
                                return;
                            }
                        }
                    }
                    config.setTemUpLimit3(temUpLimit3);
                    String delayUpLimit3 = tv_temp_delay_h3.getText().toString();
                    config.setTemUpLimit3Delay(delayUpLimit3);
                    String typeUpLimit3 = tv_temp_type_h3.getText().toString();
                    config.setTemUpLimit3Type(typeUpLimit3);
                    // 上限2
                    boolean checkTemUpLimit2 = cb_temp_h2.isChecked();
                    String temUpLimit2 = tv_temp_h2.getText().toString();
                    String temUpLimit1Again = tv_temp_h1.getText().toString();
                    config.setCheckTemUpLimit2(checkTemUpLimit2);
                    if (checkTemUpLimit2) {
                        if (temUpLimit2.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h2_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temUpLimit1Again.contains("--")) {
                            if (compareAndToastError(temUpLimit2, temUpLimit1Again, false, unitText, R.string.toast_logger_temp_h2_invalid)) {
                                return;
                            }
                        }
                    }
                    config.setTemUpLimit2(temUpLimit2);
                    String delayUpLimit2 = tv_temp_delay_h2.getText().toString();
                    config.setTemUpLimit2Delay(delayUpLimit2);
                    String typeUpLimit2 = tv_temp_type_h2.getText().toString();
                    config.setTemUpLimit2Type(typeUpLimit2);
                    // 上限1
                    boolean checkTemUpLimit1 = cb_temp_h1.isChecked();
                    String temUpLimit1 = tv_temp_h1.getText().toString();
                    String temLowLimit1Again = tv_temp_l1.getText().toString();
                    config.setCheckTemUpLimit1(checkTemUpLimit1);
                    if (checkTemUpLimit1) {
                        if (temUpLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temLowLimit1Again.contains("--")) {
                            if (compareAndToastError(temUpLimit1, temLowLimit1Again, false, unitText, R.string.toast_logger_temp_h1_invalid)) {
                                return;
                            }
                        }
                    }
                    config.setTemUpLimit1(temUpLimit1);
                    String delayUpLimit1 = tv_temp_delay_h1.getText().toString();
                    config.setTemUpLimit1Delay(delayUpLimit1);
                    String typeUpLimit1 = tv_temp_type_h1.getText().toString();
                    config.setTemUpLimit1Type(typeUpLimit1);
                    // 下限1
                    boolean checkTemLowLimit1 = cb_temp_l1.isChecked();
                    String temLowLimit1 = tv_temp_l1.getText().toString();
                    String temLowLimit2Again = tv_temp_l2.getText().toString();
                    config.setCheckTemLowLimit1(checkTemLowLimit1);
                    if (checkTemLowLimit1) {
                        if (temLowLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temLowLimit2Again.contains("--")) {
                            if (compareAndToastError(temLowLimit1, temLowLimit2Again, false, unitText, R.string.toast_logger_temp_l1_invalid)) {
                                return;
                            }
                        }
                    }
                    config.setTemLowLimit1(temLowLimit1);
                    String delayLowLimit1 = tv_temp_delay_l1.getText().toString();
                    config.setTemLowLimit1Delay(delayLowLimit1);
                    String typeLowLimit1 = tv_temp_type_l1.getText().toString();
                    config.setTemLowLimit1Type(typeLowLimit1);
                    // 下限2
                    boolean checkTemLowLimit2 = cb_temp_l2.isChecked();
                    config.setCheckTemLowLimit2(checkTemLowLimit2);
                    // L2 is only checked for "--"; its order against L1 was already tested in the
                    // L1 step above.
                    String temLowLimit2 = tv_temp_l2.getText().toString();
                    if (checkTemLowLimit2) {
                        if (temLowLimit2.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_l2_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    config.setTemLowLimit2(temLowLimit2);
                    String delayLowLimit2 = tv_temp_delay_l2.getText().toString();
                    config.setTemLowLimit2Delay(delayLowLimit2);
                    String typeLowLimit2 = tv_temp_type_l2.getText().toString();
                    config.setTemLowLimit2Type(typeLowLimit2);
                    // 湿度上限1
                    boolean checkHumUpLimit1 = cb_hum_h1.isChecked();
                    // The humidity pair uses isHumidityProbe on config's probe type; this handler
                    // stores a probe type only in the 0xD006/0xD00B branch, so here it is whatever
                    // a new LoggerConfig holds.
                    String humUpLimit1 = tv_hum_h1.getText().toString();
                    String humLowLimit1Again = tv_hum_l1.getText().toString();
                    config.setCheckHumUpLimit1(checkHumUpLimit1);
                    if (checkHumUpLimit1) {
                        if (humUpLimit1.contains("--")) {
                            if (LoggerTypeUtil.isHumidityProbe(config.getProbeType())) {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_hum_h1_empty, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        if (!humLowLimit1Again.contains("--")) {
                            boolean isHumType = LoggerTypeUtil.isHumidityProbe(config.getProbeType());
                            int stringRes = isHumType ? R.string.toast_logger_hum_h1_invalid : R.string.toast_logger_temp_h1_invalid;
                            if (compareAndToastError(humUpLimit1, humLowLimit1Again, isHumType, unitText, stringRes)) {
                                return;
                            }
                        }
                    }
                    config.setHumUpLimit1(humUpLimit1);
                    String delayHumUpLimit1 = tv_hum_delay_h1.getText().toString();
                    config.setHumUpLimit1Delay(delayHumUpLimit1);
                    String typeHumUpLimit1 = tv_hum_type_h1.getText().toString();
                    config.setHumUpLimit1Type(typeHumUpLimit1);
                    // 湿度下限1
                    boolean checkHumLowLimit1 = cb_hum_l1.isChecked();
                    config.setCheckHumLowLimit1(checkHumLowLimit1);
                    String humLowLimit1 = tv_hum_l1.getText().toString();
                    if (checkHumLowLimit1) {
                        if (humLowLimit1.contains("--")) {
                            if (LoggerTypeUtil.isHumidityProbe(config.getProbeType())) {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_hum_l1_empty, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    }
                    config.setHumLowLimit1(humLowLimit1);
                    String delayHumLowLimit1 = tv_hum_delay_l1.getText().toString();
                    config.setHumLowLimit1Delay(delayHumLowLimit1);
                    String typeHumLowLimit1 = tv_hum_type_l1.getText().toString();
                    config.setHumLowLimit1Type(typeHumLowLimit1);
                } else if (getString(R.string.logger_single_alarm).equals(alarmType)) {
                    // 上限1
                    boolean checkTemUpLimit1 = cb_temp_h1.isChecked();
                    // Single alarm reads only H1 and L1 with the same checks as the multiple
                    // branch; the second group is not read here, unlike in the save-template
                    // handler.
                    String temUpLimit1 = tv_temp_h1.getText().toString();
                    String temLowLimit1Again = tv_temp_l1.getText().toString();
                    config.setCheckTemUpLimit1(checkTemUpLimit1);
                    if (checkTemUpLimit1) {
                        if (temUpLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temLowLimit1Again.contains("--")) {
                            if (compareAndToastError(temUpLimit1, temLowLimit1Again, false, unitText, R.string.toast_logger_temp_h1_invalid)) {
                                return;
                            }
                        }
                    }
                    config.setTemUpLimit1(temUpLimit1);
                    String delayUpLimit1 = tv_temp_delay_h1.getText().toString();
                    config.setTemUpLimit1Delay(delayUpLimit1);
                    String typeUpLimit1 = tv_temp_type_h1.getText().toString();
                    config.setTemUpLimit1Type(typeUpLimit1);
                    // 下限1
                    boolean checkTemLowLimit1 = cb_temp_l1.isChecked();
                    String temLowLimit1 = tv_temp_l1.getText().toString();
                    config.setCheckTemLowLimit1(checkTemLowLimit1);
                    if (checkTemLowLimit1) {
                        if (temLowLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    config.setTemLowLimit1(temLowLimit1);
                    String delayLowLimit1 = tv_temp_delay_l1.getText().toString();
                    config.setTemLowLimit1Delay(delayLowLimit1);
                    String typeLowLimit1 = tv_temp_type_l1.getText().toString();
                    config.setTemLowLimit1Type(typeLowLimit1);
                }
                // 0xD00B also checks each limit against the range for its probe label and unit
                // after the alarm branches. The second group is checked against temperature ranges
                // too, labelled as the high or low temperature limit with "2" appended.
                if (device != null && "0xD00B".equals(device.getType())) {
                    String probeType = tv_logger_config_probeType.getText().toString();
                    //校验上限1
                    if (!validateInkTempAlarmRange(probeType, unitText,
                            tv_temp_h1.getText().toString(), getString(R.string.content_high_temp_alarm_limit))) {
                        return;
                    }
                    //校验下限1
                    if (!validateInkTempAlarmRange(probeType, unitText,
                            tv_temp_l1.getText().toString(), getString(R.string.content_low_temp_alarm_limit))) {
                        return;
                    }
                    //校验2上限
                    if (tv_temp_h2 != null && tv_temp_h2.getVisibility() == View.VISIBLE) {
                        if (!validateInkTempAlarmRange(probeType, unitText,
                                tv_temp_h2.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验3上限
                    if (tv_temp_h3 != null && tv_temp_h3.getVisibility() == View.VISIBLE) {
                        if (!validateInkTempAlarmRange(probeType, unitText,
                                tv_temp_h3.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "3")) {
                            return;
                        }
                    }
                    //校验2下限
                    if (tv_temp_l2 != null && tv_temp_l2.getVisibility() == View.VISIBLE) {
                        if (!validateInkTempAlarmRange(probeType, unitText,
                                tv_temp_l2.getText().toString(), getString(R.string.content_low_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验一温一温湿2上限
                    if (tv_hum_h1 != null && tv_hum_h1.getVisibility() == View.VISIBLE) {
                        // A humidity value carries "%RH", which validateInkTempAlarmRange does not
                        // strip, so its parse fails there and the value passes.
                        if (!validateInkTempAlarmRange(probeType, unitText,
                                tv_hum_h1.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验一温一温湿2下限
                    if (tv_hum_l1 != null && tv_hum_l1.getVisibility() == View.VISIBLE) {
                        if (!validateInkTempAlarmRange(probeType, unitText,
                                tv_hum_l1.getText().toString(), getString(R.string.content_low_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                }
                // 蓝牙按钮停止记录
                boolean buttonStop = switch_logger_config_buttonStop.isChecked() ? true : false;
                config.setButtonStop(buttonStop);

                // The start screen receives the device and the built config under "device" and
                // "config"; this activity stays on the back stack.
                Intent intent = new Intent(SetConfigActivityNew.this, StartLoggerActivity3New.class);
                intent.putExtra("device", device);
                intent.putExtra("config", config);
                startActivity(intent);
            }
        });
        //---------------------------------设备名称-------------------------------------
        ll_logger_config_name = (LinearLayout) findViewById(R.id.ll_logger_config_name);
        // The name row shows for a null device or one whose isNewModule is true; otherwise it is
        // hidden and its name cannot be edited.
        if (device != null && !device.isNewModule()) {
            ll_logger_config_name.setVisibility(View.GONE);
        } else {
            ll_logger_config_name.setVisibility(View.VISIBLE);
        }
        tv_logger_config_name = (TextView) findViewById(R.id.tv_logger_config_name);
        ll_logger_config_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputDialogDeviceName(getString(R.string.dialog_logger_set_name), tv_logger_config_name);
            }
        });
        //--------------------------------记录间隔--------------------------------------
        ll_logger_config_interval = (LinearLayout) findViewById(R.id.ll_logger_config_interval);
        tv_logger_config_interval = (TextView) findViewById(R.id.tv_logger_config_interval);
        ll_logger_config_duration = (LinearLayout) findViewById(R.id.ll_logger_config_duration);
        tv_logger_config_duration = (TextView) findViewById(R.id.tv_logger_config_duration);
        ll_logger_config_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interval picker shares the hour, minute and second lists with the alarm
                // delay pickers.
                PickerUtils.onTriplePicker(SetConfigActivityNew.this, tv_logger_config_interval, getHourList(),
                        getMinuteList(), getSecondList(), getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
            }
        });
        // 设置记录间隔变化时，记录时长也显示出来
        tv_logger_config_interval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the shown duration on every change, including text set by initData
                // and updateView, with the same 16 × 1000 factor as initData; an interval of 30
                // gives 480000 for getConfigDurationTimeDifference.
                String interval = s.toString();
                int intInterval = ConfigIntervalUtil.getIntInterval(SetConfigActivityNew.this, interval);
                long second = 16000 * intInterval;
                String duration = DateUtils.getConfigDurationTimeDifference(SetConfigActivityNew.this, second);
                tv_logger_config_duration.setText(duration);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //---------------------------------时区--------------------------------------
        ll_logger_config_timeZone = (LinearLayout) findViewById(R.id.ll_logger_config_timeZone);
        tv_logger_config_timeZone = (TextView) findViewById(R.id.tv_logger_config_timeZone);
        // Starts with the phone's current zone; initData replaces it with the stored zone when
        // stop data exists, and onCreate resets it again for 0xD00B.
        String thisTimeZone = ConfigTimeZoneUtil.getCurrentTimeZoneGMT();
        tv_logger_config_timeZone.setText(thisTimeZone);
        ll_logger_config_timeZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_timeZone, getzoneList());
            }
        });
        //--------------------------------温度单位---------------------------------------
        ll_logger_config_unit = (LinearLayout) findViewById(R.id.ll_logger_config_unit);
        tv_logger_config_unit = (TextView) findViewById(R.id.tv_logger_config_unit);
        ll_logger_config_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  切换温度记录单位
                String oldUnit = tv_logger_config_unit.getText().toString();

                // The row text read before the picker opens is captured by the callback as the
                // unit to convert from.
                List<String> strings = new ArrayList<>();
                List<CharSequence> unitList = getUnitList();
                for (CharSequence charSequence : unitList) {
                    strings.add(charSequence.toString());
                }
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_unit, strings, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String value) {
                        // Setting the text first fires the unit watcher, which swaps the signs in
                        // the limit fields and rebuilds the temperature range;
                        // convertAllTempLimits then converts the numbers from oldUnit regardless
                        // of the sign now shown. "25.0 ℃" becomes "25.0 ℉" and then "77.0 ℉".
                        // Picking the unit already shown skips the conversion.
                        tv_logger_config_unit.setText(value);
                        String newUnit = tv_logger_config_unit.getText().toString();
                        //切换温度单位
                        if (!oldUnit.equals(newUnit)) {
                            convertAllTempLimits(oldUnit, newUnit);
                        }
                    }
                });

            }
        });

        //----------------启动类型-------------------
        ll_logger_config_startType = (LinearLayout) findViewById(R.id.ll_logger_config_startType);
        tv_logger_config_startType = (TextView) findViewById(R.id.tv_logger_config_startType);
        ll_logger_config_startType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(SetConfigActivityNew.this).title(R.string.logger_start_type_title)
                        .titleColorRes(R.color.black)
                        .items(getStarttype())
                        .itemsColorRes(R.color.colorPrimary)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Position 0 disables the start delay row and writes the no-delay
                                // text; 1 is button press with the delay reset; 2 is timed start,
                                // pre-filled with the current time in the shown zone, offset as
                                // hours plus minutes / 60. A zone whose getIntTimezone is 5 and
                                // getIntTimezoneEnd is 30 gives 5 + 30 / 60 = 5.5.
                                switch (position) {
                                    case 0:
                                        tv_logger_config_startType.setText(getString(R.string.dialog_logger_item_1));
                                        ll_logger_config_startDelay.setEnabled(false);
                                        tv_logger_config_startDelay.setText(R.string.logger_config_start_no_delay);
                                        tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
                                        break;
                                    case 1:
                                        tv_logger_config_startType.setText(getString(R.string.content_button_press));
                                        ll_logger_config_startDelay.setEnabled(true);
                                        tv_logger_config_startDelay.setText(R.string.logger_start_delay_no);
                                        tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
                                        break;
                                    case 2:
                                        tv_logger_config_startType.setText(getString(R.string.dialog_logger_item_2));
                                        String timeZone = tv_logger_config_timeZone.getText().toString();
                                        int intTimezone = ConfigTimeZoneUtil.getIntTimezone(timeZone);
                                        int intTimezoneEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(timeZone);
                                        String currentTimeGMT = DateUtils.getCurrentTimeGMT(intTimezone + intTimezoneEnd / 60.0f,
                                                "yyyy-MM-dd HH:mm");
                                        ll_logger_config_startDelay.setEnabled(true);
                                        tv_logger_config_startDelay.setText(currentTimeGMT);
                                        tv_logger_config_startDelay_name.setText(R.string.content_start_time);
                                        break;
                                }
                            }
                        })
                        .autoDismiss(true).show();
            }
        });

        ll_logger_config_startDelay = (LinearLayout) findViewById(R.id.ll_logger_config_startDelay);
        tv_logger_config_startDelay = (TextView) findViewById(R.id.tv_logger_config_startDelay);
        tv_logger_config_startDelay_name = (TextView) findViewById(R.id.tv_logger_config_startDelay_name);
        ll_logger_config_startDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start type label picks the picker: button press offers the 13 half-hour
                // choices to 0xD006, 0xD00B and isLogEt5BSeries devices and an hour/minute/second
                // picker to the rest; timed start writes the current time, then opens a date-time
                // picker whose value must pass showTimedStartConfirmDialog; anything else rewrites
                // the no-delay text.
                String type = tv_logger_config_startType.getText().toString();
                if (type.equals(getString(R.string.content_button_press))) {
                    if (device != null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()) || isLogEt5BSeries(device.getType()))) {
                        PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_startDelay, getStartDelayList());
                    } else {
                        PickerUtils.onTriplePicker(SetConfigActivityNew.this, tv_logger_config_startDelay, getHourList(),
                                getMinuteList(), getSecondList(), getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
                    }
                } else if (type.equals(getString(R.string.dialog_logger_item_2))) {
                    String timeZone = tv_logger_config_timeZone.getText().toString();
                    int intTimezone = ConfigTimeZoneUtil.getIntTimezone(timeZone);
                    int intTimezoneEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(timeZone);
                    String currentTimeGMT = DateUtils.getCurrentTimeGMT(intTimezone + intTimezoneEnd / 60.0f,
                            "yyyy-MM-dd HH:mm");
                    // The current time is written before the picker opens, so cancelling the
                    // picker or the confirm dialog leaves that time, not the earlier text.
                    tv_logger_config_startDelay.setText(currentTimeGMT);
                    PickerUtils.onDateTimePicker(SetConfigActivityNew.this, tv_logger_config_startDelay, new PickerUtils.MyPickClickListener() {
                        @Override
                        public void onPickClick(String value) {
                            // The picked value goes to showTimedStartConfirmDialog instead of being
                            // written here.
                            showTimedStartConfirmDialog(value);
                        }
                    });
                } else {
                    tv_logger_config_startDelay.setText(R.string.logger_config_start_no_delay);
                }
            }
        });
        //--------------------------------周期记录---------------------------------------
        ll_logger_config_cycle = (LinearLayout) findViewById(R.id.ll_logger_config_cycle);
        switch_logger_config_cycle = (Switch) findViewById(R.id.switch_logger_config_cycle);
        //--------------------------------惯性记录---------------------------------------
        ll_logger_config_mulsw = (LinearLayout) findViewById(R.id.ll_logger_config_mulsw);
        switch_logger_config_mulsw = (Switch) findViewById(R.id.switch_logger_config_mulsw);
        //-----------------------------------密码----------------------------------------
        ll_logger_config_password = (LinearLayout) findViewById(R.id.ll_logger_config_password);
        tv_logger_config_password = (TextView) findViewById(R.id.tv_logger_config_password);
        // Password entry goes through setInputDialogString, which accepts exactly six characters
        // of numeric input.
        ll_logger_config_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputDialogString(getString(R.string.dialog_logger_password_set), tv_logger_config_password);
            }
        });
        //-----------------------------探头类型--------------------------------------------
        ll_logger_config_probeType = (LinearLayout) findViewById(R.id.ll_logger_config_probeType);
        tv_logger_config_probeType = (TextView) findViewById(R.id.tv_logger_config_probeType);
        ll_logger_config_probeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_probeType, getProbeTypeList());
            }
        });
        ll_logger_config_alarmType = (LinearLayout) findViewById(R.id.ll_logger_config_alarmType);
        tv_logger_config_alarmType = (TextView) findViewById(R.id.tv_logger_config_alarmType);
        ll_logger_config_alarmType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_alarmType, getAlarmTypeList(SetConfigActivityNew.this));
            }
        });
        //----------------- 报警设置--------------------
        ll_logger_config_alarm = (LinearLayout) findViewById(R.id.ll_logger_config_alarm);

        /**
         * 上限3
         */
        ll_logger_config_temp_h3 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_h3);
        cb_temp_h3 = (CheckBox) findViewById(R.id.cb_temp_h3);
        // H3 only toggles its own four views; its checkbox is enabled or disabled by the H2
        // listener and by showAlarmView.
        cb_temp_h3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setAlarmEnable(true, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                } else {
                    setAlarmEnable(false, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                }
            }
        });
        tv_temp_h3_name = (TextView) findViewById(R.id.tv_temp_h3_name);
        tv_temp_h3 = (TextView) findViewById(R.id.tv_temp_h3);
        // H3's value, delay and type start grey here; setAlarmEnable later switches them between
        // grey and the dark-mode dependent colour.
        tv_temp_h3.setTextColor(getResources().getColor(R.color.color_gray));
        tv_temp_h3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit = tv_logger_config_unit.getText().toString();
                // Unbounded temperature picker: integer from the shared getTimeList, decimal from
                // getDotList, joined by "." and followed by the unit read at tap time.
                PickerUtils.onDoublePicker(SetConfigActivityNew.this, tv_temp_h3, getTimeList(),
                        getDotList(), ".", unit);
            }
        });
        tv_temp_delay_h3 = (TextView) findViewById(R.id.tv_temp_delay_h3);
        tv_temp_delay_h3.setTextColor(getResources().getColor(R.color.color_gray));
        tv_temp_delay_h3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(SetConfigActivityNew.this, tv_temp_delay_h3, getHourList(),
                        getMinuteList(), getSecondList(), getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
            }
        });
        tv_temp_type_h3 = (TextView) findViewById(R.id.tv_temp_type_h3);
        tv_temp_type_h3.setTextColor(getResources().getColor(R.color.color_gray));
        tv_temp_type_h3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_temp_type_h3, getSymbolList());
            }
        });

        /**
         * 上限2
         */
        ll_logger_config_temp_h2 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_h2);
        cb_temp_h2 = (CheckBox) findViewById(R.id.cb_temp_h2);
        tv_temp_h2_name = (TextView) findViewById(R.id.tv_temp_h2_name);
        cb_temp_h2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking H2 enables its row, then makes H3 available: the six-argument call
                    // enables the H3 checkbox and views, and the four-view call after it greys the
                    // H3 views again, so H3 stays inactive until its own box is checked.
                    // Unchecking H2 greys H2 and the whole H3 row including its checkbox, without
                    // unchecking H3.
                    setAlarmEnable(true, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
                    setAlarmEnable(true, cb_temp_h3, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                    //顺序不能错
                    //高温2顺延选择后高温3一定要遮罩
                    setAlarmEnable(false, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                } else {
                    setAlarmEnable(false, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
                    setAlarmEnable(false, cb_temp_h3, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                }
            }
        });

        tv_temp_h2 = (TextView) findViewById(R.id.tv_temp_h2);
        tv_temp_h2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit = tv_logger_config_unit.getText().toString();
                PickerUtils.onDoublePicker(SetConfigActivityNew.this, tv_temp_h2, getTimeList(),
                        getDotList(), ".", unit);
            }
        });
        tv_temp_delay_h2 = (TextView) findViewById(R.id.tv_temp_delay_h2);
        tv_temp_delay_h2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(SetConfigActivityNew.this, tv_temp_delay_h2, getHourList(),
                        getMinuteList(), getSecondList(), getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
            }
        });
        tv_temp_type_h2 = (TextView) findViewById(R.id.tv_temp_type_h2);
        tv_temp_type_h2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_temp_type_h2, getSymbolList());
            }
        });
        /**
         * 上限1
         */
        ll_logger_config_temp_h1 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_h1);
        tv_temp_h1_name = (TextView) findViewById(R.id.tv_temp_h1_name);
        cb_temp_h1 = (CheckBox) findViewById(R.id.cb_temp_h1);
        // H1 and L1 are kept checked: checking either checks the other, and unchecking either
        // re-checks both, so setChecked(false) calls from showAlarmView do not last. The re-check
        // inside this listener fires it again with true, which only re-checks L1 and stops.
        cb_temp_h1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_temp_l1.setChecked(true);
                } else {
                    cb_temp_l1.setChecked(true);
                    cb_temp_h1.setChecked(true);
                }
            }
        });
        tv_temp_h1 = (TextView) findViewById(R.id.tv_temp_h1);
        tv_temp_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit = tv_logger_config_unit.getText().toString();
                // 0xD00B uses the bounded picker, whose range follows the unit shown; other
                // devices use the shared double picker.
                if (isBoundedTempDevice()) {
                    showBoundedTempPicker(tv_temp_h1, unit);
                } else {
                    PickerUtils.onDoublePicker(SetConfigActivityNew.this, tv_temp_h1, getTimeList(),
                            getDotList(), ".", unit);
                }
            }
        });
        tv_temp_delay_h1 = (TextView) findViewById(R.id.tv_temp_delay_h1);
        tv_temp_delay_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(SetConfigActivityNew.this, tv_temp_delay_h1, getHourList(),
                        getMinuteList(), getSecondList(), getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
            }
        });
        tv_temp_type_h1 = (TextView) findViewById(R.id.tv_temp_type_h1);
        tv_temp_type_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_temp_type_h1, getSymbolList());
            }
        });
        /**
         * 下限1
         */
        ll_logger_config_temp_l1 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_l1);
        tv_temp_l1_name = (TextView) findViewById(R.id.tv_temp_l1_name);
        cb_temp_l1 = (CheckBox) findViewById(R.id.cb_temp_l1);
        cb_temp_l1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_temp_h1.setChecked(true);
                } else {
                    cb_temp_h1.setChecked(true);
                    cb_temp_l1.setChecked(true);
                }
            }
        });
        tv_temp_l1 = (TextView) findViewById(R.id.tv_temp_l1);
        tv_temp_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit = tv_logger_config_unit.getText().toString();
                if (isBoundedTempDevice()) {
                    showBoundedTempPicker(tv_temp_l1, unit);
                } else {
                    PickerUtils.onDoublePicker(SetConfigActivityNew.this, tv_temp_l1, getTimeList(),
                            getDotList(), ".", unit);
                }
            }
        });
        tv_temp_delay_l1 = (TextView) findViewById(R.id.tv_temp_delay_l1);
        tv_temp_delay_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(SetConfigActivityNew.this, tv_temp_delay_l1, getHourList(),
                        getMinuteList(), getSecondList(), getString(R.string.logger_hour),
                        getString(R.string.logger_minute), getString(R.string.logger_second));
            }
        });
        tv_temp_type_l1 = (TextView) findViewById(R.id.tv_temp_type_l1);
        tv_temp_type_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_temp_type_l1, getSymbolList());
            }
        });
        /**
         * 下限2
         */
        ll_logger_config_temp_l2 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_l2);
        cb_temp_l2 = (CheckBox) findViewById(R.id.cb_temp_l2);
        tv_temp_l2_name = (TextView) findViewById(R.id.tv_temp_l2_name);
        cb_temp_l2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setAlarmEnable(true, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);
                } else {
                    setAlarmEnable(false, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);
                }
            }
        });
        tv_temp_l2 = (TextView) findViewById(R.id.tv_temp_l2);
        tv_temp_l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit = tv_logger_config_unit.getText().toString();
                PickerUtils.onDoublePicker(SetConfigActivityNew.this, tv_temp_l2, getTimeList(),
                        getDotList(), ".", unit);
            }
        });
        tv_temp_delay_l2 = (TextView) findViewById(R.id.tv_temp_delay_l2);
        tv_temp_delay_l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(SetConfigActivityNew.this, tv_temp_delay_l2, getHourList(),
                        getMinuteList(), getSecondList(), getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
            }
        });
        tv_temp_type_l2 = (TextView) findViewById(R.id.tv_temp_type_l2);
        tv_temp_type_l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_temp_type_l2, getSymbolList());
            }
        });
        //湿度的分清晰线
        v_hum_divider = findViewById(R.id.v_hum_divider);
        /**
         * 湿度上限1
         */
        ll_logger_config_hum_h1 = (LinearLayout) findViewById(R.id.ll_logger_config_hum_h1);
        cb_hum_h1 = (CheckBox) findViewById(R.id.cb_hum_h1);
        tv_hum_h1_name = (TextView) findViewById(R.id.tv_hum_h1_name);
        // The two humidity boxes move together: changing either sets the other to the same state,
        // and each change greys or enables its own four views. The second setChecked fires the
        // other listener, which sets this box to the state it already has, so the exchange ends
        // there.
        cb_hum_h1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setAlarmEnable(true, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    cb_hum_l1.setChecked(true);
                } else {
                    setAlarmEnable(false, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    cb_hum_l1.setChecked(false);
                }
            }
        });

        tv_hum_h1 = (TextView) findViewById(R.id.tv_hum_h1);
        tv_hum_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The humidity-style probe labels get the humidity list with the humidity unit;
                // any other probe label treats the row as a temperature limit with the temperature
                // list and current unit.
                String probeType = tv_logger_config_probeType.getText().toString();
                if (probeType.equals(mContext.getString(R.string.external_th_probe))
                        || probeType.equals(mContext.getString(R.string.外置一温一温湿_温湿取湿))
                        || probeType.equals(mContext.getString(R.string.probe_gsp_6_pro))
                        || probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_TE_GLE_TH))) {
                    PickerUtils.onDoublePicker(SetConfigActivityNew.this, tv_hum_h1, getHumidityList(),
                            getDotList(), ".", getString(R.string.humidity_unit));
                } else {
                    String unit = tv_logger_config_unit.getText().toString();
                    PickerUtils.onDoublePicker(SetConfigActivityNew.this, tv_hum_h1, getTimeList(),
                            getDotList(), ".", unit);
                }
            }
        });
        tv_hum_delay_h1 = (TextView) findViewById(R.id.tv_hum_delay_h1);
        tv_hum_delay_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(SetConfigActivityNew.this, tv_hum_delay_h1, getHourList(),
                        getMinuteList(), getSecondList(), getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
            }
        });
        tv_hum_type_h1 = (TextView) findViewById(R.id.tv_hum_type_h1);
        tv_hum_type_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_hum_type_h1, getSymbolList());
            }
        });
        /**
         * 湿度下限1
         */
        ll_logger_config_hum_l1 = (LinearLayout) findViewById(R.id.ll_logger_config_hum_l1);
        cb_hum_l1 = (CheckBox) findViewById(R.id.cb_hum_l1);
        tv_hum_l1_name = (TextView) findViewById(R.id.tv_hum_l1_name);
        cb_hum_l1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setAlarmEnable(true, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
                    cb_hum_h1.setChecked(true);
                } else {
                    setAlarmEnable(false, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
                    cb_hum_h1.setChecked(false);
                }
            }
        });

        tv_hum_l1 = (TextView) findViewById(R.id.tv_hum_l1);
        tv_hum_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String probeType = tv_logger_config_probeType.getText().toString();
                if (probeType.equals(mContext.getString(R.string.external_th_probe))
                        || probeType.equals(mContext.getString(R.string.外置一温一温湿_温湿取湿))
                        || probeType.equals(mContext.getString(R.string.probe_gsp_6_pro))
                        || probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_TE_GLE_TH))) {
                    PickerUtils.onDoublePicker(SetConfigActivityNew.this, tv_hum_l1, getHumidityList(),
                            getDotList(), ".", getString(R.string.humidity_unit));
                } else {
                    String unit = tv_logger_config_unit.getText().toString();
                    PickerUtils.onDoublePicker(SetConfigActivityNew.this, tv_hum_l1, getTimeList(),
                            getDotList(), ".", unit);
                }
            }
        });
        tv_hum_delay_l1 = (TextView) findViewById(R.id.tv_hum_delay_l1);
        tv_hum_delay_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(SetConfigActivityNew.this, tv_hum_delay_l1, getHourList(),
                        getMinuteList(), getSecondList(), getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
            }
        });
        tv_hum_type_l1 = (TextView) findViewById(R.id.tv_hum_type_l1);
        tv_hum_type_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_hum_type_l1, getSymbolList());
            }
        });

        ll_logger_config_minMaxType = (LinearLayout) findViewById(R.id.ll_logger_config_minMaxType);
        ll_logger_config_buttonStop = (LinearLayout) findViewById(R.id.ll_logger_config_buttonStop);
        ll_logger_config_alarmSound = (LinearLayout) findViewById(R.id.ll_logger_config_alarmSound);
        ll_logger_config_alarmSound_interval = (LinearLayout) findViewById(R.id.ll_logger_config_alarmSound_interval);
        ll_logger_config_buzzer = (LinearLayout) findViewById(R.id.ll_logger_config_buzzer);
        ll_logger_config_keySound = (LinearLayout) findViewById(R.id.ll_logger_config_keySound);
        ll_logger_config_screenTime = (LinearLayout) findViewById(R.id.ll_logger_config_screenTime);

        tv_logger_config_minMaxType = (TextView) findViewById(R.id.tv_logger_config_minMaxType);
        switch_logger_config_buttonStop = (Switch) findViewById(R.id.switch_logger_config_buttonStop);
        switch_logger_config_buzzer = (Switch) findViewById(R.id.switch_logger_config_buzzer);
        switch_logger_config_keySound = (Switch) findViewById(R.id.switch_logger_config_keySound);
        tv_logger_config_alarmSound = (TextView) findViewById(R.id.tv_logger_config_alarmSound);
        tv_logger_config_alarmSound_interval = (TextView) findViewById(R.id.tv_logger_config_alarmSound_interval);
        tv_logger_config_screenTime = (TextView) findViewById(R.id.tv_logger_config_screenTime);
        tv_alarm_delay_title = (TextView) findViewById(R.id.tv_alarm_delay_title);
        tv_alarm_type_title = (TextView) findViewById(R.id.tv_alarm_type_title);

        ll_logger_config_minMaxType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_minMaxType, getMinMaxTypeList());
            }
        });

        ll_logger_config_alarmSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_alarmSound, getAlarmSoundList(SetConfigActivityNew.this));
            }
        });
        // Hides the interval row whenever the alarm sound text equals the disable label and shows
        // it for any other text; the row starts hidden just below until a sound is written.
        tv_logger_config_alarmSound.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String alarmSound = s.toString();
                if (alarmSound.equals(getString(R.string.logger_export_cycle_disable))) {
                    ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
                } else {
                    ll_logger_config_alarmSound_interval.setVisibility(View.VISIBLE);
                }
            }
        });
        ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
        ll_logger_config_alarmSound_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_alarmSound_interval, getAlarmSoundIntervalList(SetConfigActivityNew.this));
            }
        });
        // 0xD00B gets a fixed, greyed screen-time row with no click listener; 0xD006 gets the
        // screen-time picker; other devices get neither.
        if (device != null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()))) {
            if ("0xD00B".equals(device.getType())) {
                ll_logger_config_screenTime.setClickable(false);
                ll_logger_config_screenTime.setAlpha(0.5f);
            } else {
                ll_logger_config_screenTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_screenTime, getScreenTimeList());
                    }
                });
            }
        }

        acb_select_template = (AppCompatButton) findViewById(R.id.acb_select_template);
        // Passes the device type when it is known; the chosen template comes back under
        // REQUEST_SELECT_TEMPLATE.
        acb_select_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetConfigActivityNew.this, ConfigTemplateListActivity.class);
                if (device != null) {
                    intent.putExtra("deviceType", device.getType());
                }
                SetConfigActivityNew.this.startActivityForResult(intent, REQUEST_SELECT_TEMPLATE);
            }
        });
        acb_save_template = (AppCompatButton) findViewById(R.id.acb_save_template);
        acb_save_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds and validates a config like the right action, but sets no device name,
                // keeps the alarm type shown instead of forcing single alarm, requires no probe
                // type and no mandatory H1/L1 for 0xD006/0xD00B, and in single-alarm mode also
                // reads the second group. A valid config opens the template detail screen for a
                // result.
                config = new LoggerConfig();
                // 记录间隔
                String interval = tv_logger_config_interval.getText().toString();
                int intInterval = ConfigIntervalUtil.getIntInterval(SetConfigActivityNew.this, interval);
                if (intInterval <= 0) {
                    Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_interval, Toast.LENGTH_SHORT).show();
                    return;
                }
                config.setLogInterval(interval);
                // 记录时长
                String duration = tv_logger_config_duration.getText().toString();
                config.setDuration(duration);
                String zoneTime = tv_logger_config_timeZone.getText().toString();
                config.setTimeZone(zoneTime);

                String unitText = tv_logger_config_unit.getText().toString();
                config.setUnit(unitText);
                String startType = tv_logger_config_startType.getText().toString();
                config.setStartType(startType);
                String startDelay = tv_logger_config_startDelay.getText().toString();
                config.setStartDelay(startDelay);
                if (device != null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()))) {
                    // LCD time and key sound are stored only for 0xD006 and 0xD00B; other devices
                    // leave the config's initial values.
                    config.setLcdShowTime(getCurrentScreenTime());
                    boolean buttonSound = switch_logger_config_keySound != null && switch_logger_config_keySound.isChecked();
                    config.setButtonSound(buttonSound);
                }
                String password = tv_logger_config_password.getText().toString();
                config.setPassword(password);
                boolean logMulSw = switch_logger_config_mulsw.isChecked() ? true : false;
                config.setLogMulSw(logMulSw);
                boolean logCycle = switch_logger_config_cycle.isChecked() ? true : false;
                config.setLogCycle(logCycle);
                // 报警类型
                String alarmType = tv_logger_config_alarmType.getText().toString();
                config.setAlarmType(alarmType);
                // 蓝牙按钮停止记录
                boolean buttonStop = switch_logger_config_buttonStop.isChecked() ? true : false;
                config.setButtonStop(buttonStop);

                if (device != null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()))) {
                    // 告警时超出最大最小值类型
                    String minMaxType = tv_logger_config_minMaxType.getText().toString();
                    config.setMinMaxType(ConfigMinMaxTypeUtil.getIntMinMaxType(mContext, minMaxType));
                    // 告警音类型
                    String alarmSound = tv_logger_config_alarmSound.getText().toString();
                    config.setAlarmSound(ConfigAlarmSoundUtil.getIntAlarmSound(mContext,
                            alarmSound, 54));
                    // 告警音周期
                    if (alarmSound.equals(getString(R.string.logger_export_cycle_disable))) {
                        config.setAlarmSoundInterval(0);
                    } else {
                        String alarmSoundInterval = tv_logger_config_alarmSound_interval.getText().toString();
                        config.setAlarmSoundInterval(ConfigAlarmSoundIntervalUtil.getIntAlarmSoundInterval(mContext, alarmSoundInterval));
                    }
                    // 探头类型
                    String probeType = tv_logger_config_probeType.getText().toString();
                    config.setProbeType(ConfigProbeTypeUtil.getIntProbeTypeGSP6Pro(mContext, probeType));
                }

                // Same H3 > H2 > H1 > L1 > L2 chain of checks as the right action's multiple-alarm
                // branch.
                if (getString(R.string.logger_multiple_alarm).equals(alarmType)) {
                    // 上限3
                    boolean checkTemUpLimit3 = cb_temp_h3.isChecked();
                    String temUpLimit3 = tv_temp_h3.getText().toString();
                    String temUpLimit2Again = tv_temp_h2.getText().toString();
                    config.setCheckTemUpLimit3(checkTemUpLimit3);
                    if (checkTemUpLimit3) {
                        if (temUpLimit3.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h3_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temUpLimit2Again.contains("--")) {
                            if (compareAndToastError(temUpLimit3, temUpLimit2Again, false, unitText, R.string.toast_logger_temp_h3_invalid)) {
                                return;
                            }
                        }
                    }
                    config.setTemUpLimit3(temUpLimit3);
                    String delayUpLimit3 = tv_temp_delay_h3.getText().toString();
                    config.setTemUpLimit3Delay(delayUpLimit3);
                    String typeUpLimit3 = tv_temp_type_h3.getText().toString();
                    config.setTemUpLimit3Type(typeUpLimit3);
                    // 上限2
                    boolean checkTemUpLimit2 = cb_temp_h2.isChecked();
                    String temUpLimit2 = tv_temp_h2.getText().toString();
                    String temUpLimit1Again = tv_temp_h1.getText().toString();
                    config.setCheckTemUpLimit2(checkTemUpLimit2);
                    if (checkTemUpLimit2) {
                        if (temUpLimit2.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h2_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temUpLimit1Again.contains("--")) {
                            if (compareAndToastError(temUpLimit2, temUpLimit1Again, false, unitText, R.string.toast_logger_temp_h2_invalid)) {
                                return;
                            }
                        }
                    }
                    config.setTemUpLimit2(temUpLimit2);
                    String delayUpLimit2 = tv_temp_delay_h2.getText().toString();
                    config.setTemUpLimit2Delay(delayUpLimit2);
                    String typeUpLimit2 = tv_temp_type_h2.getText().toString();
                    config.setTemUpLimit2Type(typeUpLimit2);
                    // 上限1
                    boolean checkTemUpLimit1 = cb_temp_h1.isChecked();
                    String temUpLimit1 = tv_temp_h1.getText().toString();
                    String temLowLimit1Again = tv_temp_l1.getText().toString();
                    config.setCheckTemUpLimit1(checkTemUpLimit1);
                    if (checkTemUpLimit1) {
                        if (temUpLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temLowLimit1Again.contains("--")) {
                            if (compareAndToastError(temUpLimit1, temLowLimit1Again, false, unitText, R.string.toast_logger_temp_h1_invalid)) {
                                return;
                            }
                        }
                    }
                    config.setTemUpLimit1(temUpLimit1);
                    String delayUpLimit1 = tv_temp_delay_h1.getText().toString();
                    config.setTemUpLimit1Delay(delayUpLimit1);
                    String typeUpLimit1 = tv_temp_type_h1.getText().toString();
                    config.setTemUpLimit1Type(typeUpLimit1);
                    // 下限1
                    boolean checkTemLowLimit1 = cb_temp_l1.isChecked();
                    String temLowLimit1 = tv_temp_l1.getText().toString();
                    String temLowLimit2Again = tv_temp_l2.getText().toString();
                    config.setCheckTemLowLimit1(checkTemLowLimit1);
                    if (checkTemLowLimit1) {
                        if (temLowLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temLowLimit2Again.contains("--")) {
                            if (compareAndToastError(temLowLimit1, temLowLimit2Again, false, unitText, R.string.toast_logger_temp_l1_invalid)) {
                                return;
                            }
                        }
                    }
                    config.setTemLowLimit1(temLowLimit1);
                    String delayLowLimit1 = tv_temp_delay_l1.getText().toString();
                    config.setTemLowLimit1Delay(delayLowLimit1);
                    String typeLowLimit1 = tv_temp_type_l1.getText().toString();
                    config.setTemLowLimit1Type(typeLowLimit1);
                    // 下限2
                    boolean checkTemLowLimit2 = cb_temp_l2.isChecked();
                    config.setCheckTemLowLimit2(checkTemLowLimit2);
                    String temLowLimit2 = tv_temp_l2.getText().toString();
                    if (checkTemLowLimit2) {
                        if (temLowLimit2.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_l2_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    config.setTemLowLimit2(temLowLimit2);
                    String delayLowLimit2 = tv_temp_delay_l2.getText().toString();
                    config.setTemLowLimit2Delay(delayLowLimit2);
                    String typeLowLimit2 = tv_temp_type_l2.getText().toString();
                    config.setTemLowLimit2Type(typeLowLimit2);
                    // 湿度上限1
                    boolean checkHumUpLimit1 = cb_hum_h1.isChecked();
                    String humUpLimit1 = tv_hum_h1.getText().toString();
                    String humLowLimit1Again = tv_hum_l1.getText().toString();
                    config.setCheckHumUpLimit1(checkHumUpLimit1);
                    if (checkHumUpLimit1) {
                        if (humUpLimit1.contains("--")) {
                            if (LoggerTypeUtil.isHumidityProbe(config.getProbeType())) {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_hum_h1_empty, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        if (!humLowLimit1Again.contains("--")) {
                            boolean isHumType = LoggerTypeUtil.isHumidityProbe(config.getProbeType());
                            int stringRes = isHumType ? R.string.toast_logger_hum_h1_invalid : R.string.toast_logger_temp_h1_invalid;
                            if (compareAndToastError(humUpLimit1, humLowLimit1Again, isHumType, unitText, stringRes)) {
                                return;
                            }
                        }
                    }
                    config.setHumUpLimit1(humUpLimit1);
                    String delayHumUpLimit1 = tv_hum_delay_h1.getText().toString();
                    config.setHumUpLimit1Delay(delayHumUpLimit1);
                    String typeHumUpLimit1 = tv_hum_type_h1.getText().toString();
                    config.setHumUpLimit1Type(typeHumUpLimit1);
                    // 湿度下限1
                    boolean checkHumLowLimit1 = cb_hum_l1.isChecked();
                    config.setCheckHumLowLimit1(checkHumLowLimit1);
                    String humLowLimit1 = tv_hum_l1.getText().toString();
                    if (checkHumLowLimit1) {
                        if (humLowLimit1.contains("--")) {
                            if (LoggerTypeUtil.isHumidityProbe(config.getProbeType())) {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_hum_l1_empty, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    }
                    config.setHumLowLimit1(humLowLimit1);
                    String delayHumLowLimit1 = tv_hum_delay_l1.getText().toString();
                    config.setHumLowLimit1Delay(delayHumLowLimit1);
                    String typeHumLowLimit1 = tv_hum_type_l1.getText().toString();
                    config.setHumLowLimit1Type(typeHumLowLimit1);
                } else if (getString(R.string.logger_single_alarm).equals(alarmType)) {
                    // 上限1
                    boolean checkTemUpLimit1 = cb_temp_h1.isChecked();
                    // Single alarm here reads H1 and L1 and then the humidity pair from its
                    // checkboxes, which the right action's single branch leaves out; with both
                    // humidity boxes unchecked that part only copies texts.
                    String temUpLimit1 = tv_temp_h1.getText().toString();
                    String temLowLimit1Again = tv_temp_l1.getText().toString();
                    config.setCheckTemUpLimit1(checkTemUpLimit1);
                    if (checkTemUpLimit1) {
                        if (temUpLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temLowLimit1Again.contains("--")) {
                            if (compareAndToastError(temUpLimit1, temLowLimit1Again, false, unitText, R.string.toast_logger_temp_h1_invalid)) {
                                return;
                            }
                        }
                    }
                    config.setTemUpLimit1(temUpLimit1);
                    String delayUpLimit1 = tv_temp_delay_h1.getText().toString();
                    config.setTemUpLimit1Delay(delayUpLimit1);
                    String typeUpLimit1 = tv_temp_type_h1.getText().toString();
                    config.setTemUpLimit1Type(typeUpLimit1);
                    // 下限1
                    boolean checkTemLowLimit1 = cb_temp_l1.isChecked();
                    config.setCheckTemLowLimit1(checkTemLowLimit1);
                    String temLowLimit1 = tv_temp_l1.getText().toString();
                    if (checkTemLowLimit1) {
                        if (temLowLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    config.setTemLowLimit1(temLowLimit1);
                    String delayLowLimit1 = tv_temp_delay_l1.getText().toString();
                    config.setTemLowLimit1Delay(delayLowLimit1);
                    String typeLowLimit1 = tv_temp_type_l1.getText().toString();
                    config.setTemLowLimit1Type(typeLowLimit1);
                    // 湿度上限1
                    boolean checkHumUpLimit1 = cb_hum_h1.isChecked();
                    String humUpLimit1 = tv_hum_h1.getText().toString();
                    String humLowLimit1Again = tv_hum_l1.getText().toString();
                    config.setCheckHumUpLimit1(checkHumUpLimit1);
                    if (checkHumUpLimit1) {
                        if (humUpLimit1.contains("--")) {
                            if (LoggerTypeUtil.isHumidityProbe(config.getProbeType())) {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_hum_h1_empty, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        if (!humLowLimit1Again.contains("--")) {
                            boolean isHumType = LoggerTypeUtil.isHumidityProbe(config.getProbeType());
                            int stringRes = isHumType ? R.string.toast_logger_hum_h1_invalid : R.string.toast_logger_temp_h1_invalid;
                            if (compareAndToastError(humUpLimit1, humLowLimit1Again, isHumType, unitText, stringRes)) {
                                return;
                            }
                        }
                    }
                    config.setHumUpLimit1(humUpLimit1);
                    String delayHumUpLimit1 = tv_hum_delay_h1.getText().toString();
                    config.setHumUpLimit1Delay(delayHumUpLimit1);
                    String typeHumUpLimit1 = tv_hum_type_h1.getText().toString();
                    config.setHumUpLimit1Type(typeHumUpLimit1);
                    // 湿度下限1
                    boolean checkHumLowLimit1 = cb_hum_l1.isChecked();
                    config.setCheckHumLowLimit1(checkHumLowLimit1);
                    String humLowLimit1 = tv_hum_l1.getText().toString();
                    if (checkHumLowLimit1) {
                        if (humLowLimit1.contains("--")) {
                            if (LoggerTypeUtil.isHumidityProbe(config.getProbeType())) {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_hum_l1_empty, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    }
                    config.setHumLowLimit1(humLowLimit1);
                    String delayHumLowLimit1 = tv_hum_delay_l1.getText().toString();
                    config.setHumLowLimit1Delay(delayHumLowLimit1);
                    String typeHumLowLimit1 = tv_hum_type_l1.getText().toString();
                    config.setHumLowLimit1Type(typeHumLowLimit1);
                }

                // Same 0xD00B range checks as the right action, run after the alarm branches and
                // before the detail screen opens.
                if (device != null && "0xD00B".equals(device.getType())) {
                    String probeType = tv_logger_config_probeType.getText().toString();
                    //校验上限1
                    if (!validateInkTempAlarmRange(probeType, unitText,
                            tv_temp_h1.getText().toString(), getString(R.string.content_high_temp_alarm_limit))) {
                        return;
                    }
                    //校验下限1
                    if (!validateInkTempAlarmRange(probeType, unitText,
                            tv_temp_l1.getText().toString(), getString(R.string.content_low_temp_alarm_limit))) {
                        return;
                    }
                    //校验2上限
                    if (tv_temp_h2 != null && tv_temp_h2.getVisibility() == View.VISIBLE) {
                        if (!validateInkTempAlarmRange(probeType, unitText,
                                tv_temp_h2.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验3上限
                    if (tv_temp_h3 != null && tv_temp_h3.getVisibility() == View.VISIBLE) {
                        if (!validateInkTempAlarmRange(probeType, unitText,
                                tv_temp_h3.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "3")) {
                            return;
                        }
                    }
                    //校验2下限
                    if (tv_temp_l2 != null && tv_temp_l2.getVisibility() == View.VISIBLE) {
                        if (!validateInkTempAlarmRange(probeType, unitText,
                                tv_temp_l2.getText().toString(), getString(R.string.content_low_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验一温一温湿2上限
                    if (tv_hum_h1 != null && tv_hum_h1.getVisibility() == View.VISIBLE) {
                        if (!validateInkTempAlarmRange(probeType, unitText,
                                tv_hum_h1.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验一温一温湿2下限
                    if (tv_hum_l1 != null && tv_hum_l1.getVisibility() == View.VISIBLE) {
                        if (!validateInkTempAlarmRange(probeType, unitText,
                                tv_hum_l1.getText().toString(), getString(R.string.content_low_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                }

                // Started for a result with REQUEST_SELECT_TEMPLATE, so a config the detail screen
                // returns under "result" is loaded into the views like a chosen template.
                Intent intent = new Intent(SetConfigActivityNew.this, ConfigTemplateDetailActivityNew.class);
                intent.putExtra("config", config);
                intent.putExtra("device", device);
                startActivityForResult(intent, REQUEST_SELECT_TEMPLATE);
            }
        });

        //初始化参数
        showAlarmView(tv_logger_config_probeType.getText().toString(),
                tv_logger_config_alarmType.getText().toString(),
                tv_logger_config_unit.getText().toString());

        //---------------------监听温度单位的变化---------------------------------
        tv_logger_config_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each unit change re-lays out the alarm section through showAlarmView, then
                // rebuilds the shared temperature list in place.
                String unit = s.toString();
                String probeType = tv_logger_config_probeType.getText().toString();
                String alarmType = tv_logger_config_alarmType.getText().toString();
                //报警设置的温度上下限数值变化
                showAlarmView(probeType, alarmType, unit);
                // For 0xD00B the picker range is set per probe type by updateLimitTempData instead
                // of the fixed Celsius or Fahrenheit ranges below.
                if (device != null && "0xD00B".equals(device.getType())) {
                    updateLimitTempData(probeType, unit);
                } else {
                    // Other devices: -196 to 150 for ℃ (347 values) and -321 to 302 for any other
                    // unit text (624 values), each plus "-0". getTimeList returns limitTempData,
                    // so clearing it here discards the list built in initPickData.
                    if (unit.equals("\u2103")) {//℃
                        getTimeList().clear();// 0s83 需要-196开始
                        for (int i = -196; i <= 150; i++) {
                            getTimeList().add(i + "");
                        }
                        insertNegativeZero(getTimeList());
                    } else {
                        getTimeList().clear();
                        for (int i = -321; i <= 302; i++) {
                            getTimeList().add(i + "");
                        }
                        insertNegativeZero(getTimeList());
                    }
                }
            }
        });
        //---------------------监听探头类型的变化---------------------------------
        tv_logger_config_probeType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A probe change re-lays out the alarm section; only 0xD00B also rebuilds the
                // range, since updateLimitTempData widens it for the TLE label.
                String probeType = s.toString();
                String alarmType = tv_logger_config_alarmType.getText().toString();
                String unit = tv_logger_config_unit.getText().toString();
                //报警设置的温度上下限数值变化
                showAlarmView(probeType, alarmType, unit);
                if (device != null && "0xD00B".equals(device.getType())) {
                    updateLimitTempData(probeType, unit);
                }
            }
        });
        //---------------------监听报警类型的变化---------------------------------
        tv_logger_config_alarmType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An alarm type change only re-lays out the section; showAlarmView resets checkbox
                // states, so limits already entered stay in their fields but may be left
                // unchecked.
                String alarmType = s.toString();
                String probeType = tv_logger_config_probeType.getText().toString();
                String unit = tv_logger_config_unit.getText().toString();
                //报警设置的温度上下限数值变化
                showAlarmView(probeType, alarmType, unit);
            }
        });
    }

    /**
     * The four types 0xB032 to 0xB035 share the probe-type layout with 0xD006 and 0xD00B in
     * onCreate and initData, and the half-hour start delay picker.
     */
    private boolean isLogEt5BSeries(String type) {
        return "0xB032".equals(type) || "0xB033".equals(type)
                || "0xB034".equals(type) || "0xB035".equals(type);
    }

    /**
     * True only for 0xD00B; such devices open showBoundedTempPicker for H1 and L1.
     */
    private boolean isBoundedTempDevice() {
        return device != null && "0xD00B".equals(device.getType());
    }

    /**
     * True only for one of the five screen-time labels, so getCurrentScreenTime converts only real
     * options and falls back for anything else, including empty text.
     */
    private boolean isScreenTimeOption(String data) {
        if (TextUtils.isEmpty(data)) return false;
        return data.equals(getString(R.string.screen_time_15s))
                || data.equals(getString(R.string.screen_time_30s))
                || data.equals(getString(R.string.screen_time_45s))
                || data.equals(getString(R.string.screen_time_60s))
                || data.equals(getString(R.string.screen_time_always));
    }

    /**
     * Boundary integers at which the bounded picker offers only ".0": 85 and -40 in ℃, 185 and -40
     * in ℉. It compares strings, so "85.0" or "-0" do not match, and any other unit text returns
     * false.
     */
    private boolean isTempBoundaryValue(String value, String tempUnit) {
        if (UNIT_CELSIUS.equals(tempUnit)) {
            return "85".equals(value) || "-40".equals(value);
        }
        if (UNIT_FAHRENHEIT.equals(tempUnit)) {
            return "185".equals(value) || "-40".equals(value);
        }
        return false;
    }

    /**
     * Puts "-0" just before the first "0" so values between -1 and 0 can be picked: [-1, 0, 1]
     * becomes [-1, -0, 0, 1]. A list without "0" is left unchanged, and a second run on the same
     * list adds a second "-0".
     */
    private void insertNegativeZero(ArrayList<String> values) {
        int zeroIndex = values.indexOf("0");
        if (zeroIndex >= 0) {
            values.add(zeroIndex, "-0");
        }
    }

    /**
     * Static accessors hand the live views of a given instance to code holding an activity
     * reference; the fields are bound in initView, so they are null before it runs.
     */
    public static TextView getNameView(SetConfigActivityNew activity){
        return activity.tv_logger_config_name;
    }

    public static TextView getStartDelayView(SetConfigActivityNew activity){
        return activity.tv_logger_config_startDelay;
    }

    public static TextView getStartDelayNameView(SetConfigActivityNew activity){
        return activity.tv_logger_config_startDelay_name;
    }

    public static TextView getPasswordView(SetConfigActivityNew activity){
        return activity.tv_logger_config_password;
    }

    public static TextView getProbeTypeView(SetConfigActivityNew activity){
        return activity.tv_logger_config_probeType;
    }

    public static TextView getIntervalView(SetConfigActivityNew activity){
        return activity.tv_logger_config_interval;
    }

    public static TextView getDurationView(SetConfigActivityNew activity){
        return activity.tv_logger_config_duration;
    }

    public static TextView getMinMaxTypeView(SetConfigActivityNew activity){
        return activity.tv_logger_config_minMaxType;
    }

    public static TextView getAlarmTypeView(SetConfigActivityNew activity){
        return activity.tv_logger_config_alarmType;
    }

    public static TextView getScreenTimeView(SetConfigActivityNew activity){
        return activity.tv_logger_config_screenTime;
    }

    /**
     * Opens a text input prefilled with the current name; autoDismiss(false) keeps it open after a
     * rejected entry, and only a valid entry is written to the view and closes the dialog. Cancel
     * closes it without writing.
     */
    private void setInputDialogDeviceName(final String title, final TextView view){
        final String oldName = view.getText().toString();
        final String deviceName = this.getString(R.string.toast_logger_name_empty);
        final String enter = this.getString(R.string.dialog_logger_name_tip);
        new MaterialDialog.Builder(this)
                .title(title)
                .content(deviceName + enter)
                .inputType(1)
                .input(oldName, oldName,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String userInputText = input.toString();
                                // 清理空格和不可见字符
                                String trimmed = userInputText.trim().replaceAll("[\\u200B-\\u200D\\uFEFF\\u00AD]", "");
                                // Checks run in order: emoji, then weighted length over 24 via
                                // getTextLength, then the allowed pattern of ASCII letters and
                                // digits, Han, "_", "-", hiragana, katakana and Hangul syllables.
                                // Empty input fails the pattern, which needs at least one
                                // character. Zero-width characters and soft hyphens were removed
                                // first, so they count toward neither check.
                                if (!ContainsEmojiEditText.containsEmoji(trimmed)) {
                                    if(getTextLength(trimmed) > 24) {
                                        Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_name_too_long, Toast.LENGTH_SHORT).show();
                                    } else if(!trimmed.matches("[a-zA-Z0-9\\p{Script=Han}_\\-\\u3040-\\u309f\\u30a0-\\u30ff\\uac00-\\ud7af]+")){
                                        Toast.makeText(SetConfigActivityNew.this, R.string.名称不能包含特殊字符, Toast.LENGTH_SHORT).show();
                                    } else {
                                        view.setText(trimmed);
                                        dialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(SetConfigActivityNew.this, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                .positiveText(R.string.done)
                .negativeText(R.string.label_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Password input: inputType 2 is the numeric input class and inputRange(6, 6) accepts exactly
     * six characters; an emoji entry is refused with a toast and the dialog stays open.
     */
    private void setInputDialogString(final String title, final TextView view){
        final String old = view.getText().toString();
        new MaterialDialog.Builder(this)
                .title(title)
                .content(R.string.dialog_logger_content_enter_password)
                .inputType(2)
                .inputRange(6, 6)
                .input(old, old,
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String userInputText = input.toString();
                                if(!ContainsEmojiEditText.containsEmoji(userInputText)){
                                    view.setText(userInputText);
                                    dialog.dismiss();
                                }else{
                                    Toast.makeText(SetConfigActivityNew.this, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                .positiveText(R.string.done)
                .negativeText(R.string.label_cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Four-view form: sets enabled state and colour of the four given views and leaves any
     * checkbox alone. Callers pass a row's name, value, delay and type views whatever the
     * parameter names say. Enabled text is white in dark mode and black otherwise; disabled text
     * is gray.
     */
    private void setAlarmEnable(boolean enable, TextView alarmH1, TextView alarmH2, TextView alarmL1,
                                     TextView alarmL2){
        if(enable){
            alarmH1.setEnabled(true);
            alarmH2.setEnabled(true);
            alarmL1.setEnabled(true);
            alarmL2.setEnabled(true);
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                alarmH1.setTextColor(getResources().getColor(R.color.white));
                alarmH2.setTextColor(getResources().getColor(R.color.white));
                alarmL1.setTextColor(getResources().getColor(R.color.white));
                alarmL2.setTextColor(getResources().getColor(R.color.white));
            } else {
                alarmH1.setTextColor(getResources().getColor(R.color.black));
                alarmH2.setTextColor(getResources().getColor(R.color.black));
                alarmL1.setTextColor(getResources().getColor(R.color.black));
                alarmL2.setTextColor(getResources().getColor(R.color.black));
            }
        }else{
            alarmH1.setEnabled(false);
            alarmH1.setTextColor(getResources().getColor(R.color.gray));
            alarmH2.setEnabled(false);
            alarmH2.setTextColor(getResources().getColor(R.color.gray));
            alarmL1.setEnabled(false);
            alarmL1.setTextColor(getResources().getColor(R.color.gray));
            alarmL2.setEnabled(false);
            alarmL2.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Shows or hides the divider and both second-group rows together; null views are skipped.
     */
    private void setSecondAlarmGroupVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (v_hum_divider != null) {
            v_hum_divider.setVisibility(visibility);
        }
        if (ll_logger_config_hum_h1 != null) {
            ll_logger_config_hum_h1.setVisibility(visibility);
        }
        if (ll_logger_config_hum_l1 != null) {
            ll_logger_config_hum_l1.setVisibility(visibility);
        }
    }

    /**
     * Re-lays out the alarm section for a probe label, alarm type and unit. It swaps the unit sign
     * in limit texts without converting numbers, chooses which rows and checkboxes are enabled,
     * and relabels the second group as humidity or temperature. Without stop data it does nothing,
     * so the layout stays as initView and onCreate left it.
     */
    private void showAlarmView(String probeType, String type, String tempUnit) {
        if (loggerStopData == null)
            return;

        // Stop data of type 0xD006 or 0xD00B ignores the alarm type argument: only H1 and L1 signs
        // are updated and the second group follows the probe.
        if ("0xD006".equals(loggerStopData.getLoggerType()) || "0xD00B".equals(loggerStopData.getLoggerType())) {
            // Sign swap used throughout: text already holding tempUnit is kept; otherwise "℃" is
            // replaced, otherwise "℉" is replaced. "25.0 ℃" with unit ℉ becomes "25.0 ℉" with the
            // number unchanged; convertAllTempLimits does the numeric part.
            tv_temp_l1.setText(tv_temp_l1.getText().toString().contains(tempUnit) ? tv_temp_l1
                    .getText().toString() : tv_temp_l1.getText().toString()
                    .contains("℃") ? tv_temp_l1.getText().toString()
                    .replace("℃", tempUnit)
                    : tv_temp_l1.getText().toString().replace("℉",
                    tempUnit));
            tv_temp_h1.setText(tv_temp_h1.getText().toString().contains(tempUnit) ? tv_temp_h1
                    .getText().toString() : tv_temp_h1.getText().toString()
                    .contains("℃") ? tv_temp_h1.getText().toString()
                    .replace("℃", tempUnit)
                    : tv_temp_h1.getText().toString().replace("℉",
                    tempUnit));

            if (ll_logger_config_probeType.getVisibility() == View.VISIBLE) {
                // With a probe row shown, the GLE and TLE probe labels hide and grey the second
                // group; every other label shows it with both boxes checked and enabled.
                boolean hideSecondAlarm = probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_GLE)) ||
                        probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_TLE))
                        || isSingleTempAlarmDevice();
                setSecondAlarmGroupVisibility(!hideSecondAlarm);
                if (hideSecondAlarm) {
                    setAlarmEnable(false, cb_hum_h1, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    setAlarmEnable(false, cb_hum_l1, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
                } else {
                    cb_hum_h1.setChecked(true);
                    cb_hum_l1.setChecked(true);
                    setAlarmEnable(true, cb_hum_h1, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    setAlarmEnable(true, cb_hum_l1, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
                    // For these two probe labels the second group is humidity, so the titles
                    // switch to RH and any ℃ or ℉ sign becomes %RH; otherwise the titles are
                    // temperature ones and a %RH sign is turned back into the unit.
                    if (probeType.equals(mContext.getString(R.string.probe_gsp_6_pro)) || probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_TE_GLE_TH))) {
                        tv_hum_h1_name.setText(R.string.content_high_rh_alarm_limit);
                        tv_hum_l1_name.setText(R.string.content_low_rh_alarm_limit);

                        tv_hum_l1.setText(tv_hum_l1.getText().toString().contains("℃") ? tv_hum_l1
                                .getText().toString().replace("℃", "%RH") : tv_hum_l1.getText()
                                .toString().contains("℉") ? tv_hum_l1.getText().toString().replace("℉", "%RH") : tv_hum_l1.getText().toString());
                        tv_hum_h1.setText(tv_hum_h1.getText().toString().contains("℃") ? tv_hum_h1
                                .getText().toString().replace("℃", "%RH") : tv_hum_h1
                                .getText().toString().contains("℉") ? tv_hum_h1.getText().toString().replace("℉", "%RH") : tv_hum_h1.getText().toString());

                    } else {
                        tv_hum_h1_name.setText(R.string.content_high_temp_alarm_limit);
                        tv_hum_l1_name.setText(R.string.content_low_temp_alarm_limit);
                        tv_hum_l1.setText(tv_hum_l1.getText().toString().contains(tempUnit) ? tv_hum_l1
                                .getText().toString() : tv_hum_l1.getText().toString()
                                .contains("℃") ? tv_hum_l1.getText().toString()
                                .replace("℃", tempUnit)
                                : tv_hum_l1.getText().toString().contains("%RH") ? tv_hum_l1.getText().toString().replace("%RH", tempUnit) : tv_hum_l1.getText().toString().replace("℉",
                                tempUnit));
                        tv_hum_h1.setText(tv_hum_h1.getText().toString().contains(tempUnit) ? tv_hum_h1
                                .getText().toString() : tv_hum_h1.getText().toString()
                                .contains("℃") ? tv_hum_h1.getText().toString()
                                .replace("℃", tempUnit)
                                : tv_hum_h1.getText().toString().contains("%RH") ? tv_hum_h1.getText().toString().replace("%RH", tempUnit) : tv_hum_h1.getText().toString().replace("℉",
                                tempUnit));

                    }
                }
            } else {
                // Without a probe row the second group shows only for a device whose
                // getDeviceProbeNum exceeds one.
                boolean fiveEightSingleTemp = isSingleTempAlarmDevice();
                boolean isDouble = !fiveEightSingleTemp
                        && (device != null
                        && !TextUtils.isEmpty(device.getType())
                        && LoggerTypeUtil.getDeviceProbeNum(device.getType(), device.getProbeType()) > 1);
                setSecondAlarmGroupVisibility(isDouble);
            }
        } else {
            // For other stop data the alarm type drives the layout. No alarm hides the section and
            // clears every checkbox, though the H1/L1 listeners re-check those two at once.
            if (getString(R.string.logger_no_alarm).equals(type)) {
                ll_logger_config_alarm.setVisibility(View.GONE);
                cb_temp_h3.setChecked(false);
                cb_temp_h2.setChecked(false);
                cb_temp_h1.setChecked(false);
                cb_temp_l1.setChecked(false);
                cb_temp_l2.setChecked(false);
                cb_hum_h1.setChecked(false);
                cb_hum_l1.setChecked(false);
            } else {
                if (getString(R.string.logger_multiple_alarm).equals(type)) {
                    ll_logger_config_alarm.setVisibility(View.VISIBLE);

                    // Multiple alarm checks only H1 and L1. H3 is greyed with its checkbox; H2 and
                    // L2 get enabled checkboxes while the four-view calls grey their value, delay
                    // and type again, so each waits for its own box. The humidity views are
                    // enabled here and may be greyed again below.
                    cb_temp_h1.setChecked(true);
                    cb_temp_l1.setChecked(true);
                    cb_temp_h3.setChecked(false);
                    cb_temp_h2.setChecked(false);
                    cb_temp_l2.setChecked(false);
                    cb_hum_h1.setChecked(false);
                    cb_hum_l1.setChecked(false);
                    setAlarmEnable(false, cb_temp_h3, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                    setAlarmEnable(true, cb_temp_h2, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
                    setAlarmEnable(false, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);

                    setAlarmEnable(true, cb_temp_l2, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);
                    setAlarmEnable(false, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);

                    setAlarmEnable(true, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    setAlarmEnable(true, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);

                    if (ll_logger_config_probeType.getVisibility() == View.VISIBLE) {
                        // With a probe row shown, the external_gel_bottle and 外置超低温 labels hide
                        // the second group; external_th_probe and 外置一温一温湿_温湿取湿 give it RH titles,
                        // and other labels give it temperature titles.
                        boolean onlyTempProbe = probeType.equals(mContext.getString(R.string.external_gel_bottle))
                                || probeType.equals(mContext.getString(R.string.外置超低温));
                        setSecondAlarmGroupVisibility(!onlyTempProbe);
                        if (onlyTempProbe) {
                            setAlarmEnable(false, cb_hum_h1, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                            setAlarmEnable(false, cb_hum_l1, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);

                        } else {
                            cb_hum_h1.setChecked(true);
                            cb_hum_l1.setChecked(true);
                            setAlarmEnable(true, cb_hum_h1, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                            setAlarmEnable(true, cb_hum_l1, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);

                            if (probeType.equals(mContext.getString(R.string.external_th_probe))
                                    || probeType.equals(mContext.getString(R.string.外置一温一温湿_温湿取湿))) {
                                tv_hum_h1_name.setText(R.string.content_high_rh_alarm_limit);
                                tv_hum_l1_name.setText(R.string.content_low_rh_alarm_limit);
                            } else {
                                tv_hum_h1_name.setText(R.string.content_high_temp_alarm_limit);
                                tv_hum_l1_name.setText(R.string.content_low_temp_alarm_limit);
                            }
                        }
                    } else {
                        boolean isDouble = device != null
                                && !TextUtils.isEmpty(device.getType())
                                && LoggerTypeUtil.getDeviceProbeNum(device.getType(), device.getProbeType()) > 1;
                        setSecondAlarmGroupVisibility(isDouble);
                    }

                    // The signs of all five temperature limits follow the current unit, using the
                    // swap described above.
                    tv_temp_l2.setText(tv_temp_l2.getText().toString().contains(tempUnit) ? tv_temp_l2
                            .getText().toString() : tv_temp_l2.getText().toString()
                            .contains("℃") ? tv_temp_l2.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_l2.getText().toString().replace("℉",
                            tempUnit));
                    tv_temp_l1.setText(tv_temp_l1.getText().toString().contains(tempUnit) ? tv_temp_l1
                            .getText().toString() : tv_temp_l1.getText().toString()
                            .contains("℃") ? tv_temp_l1.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_l1.getText().toString().replace("℉",
                            tempUnit));
                    tv_temp_h1.setText(tv_temp_h1.getText().toString().contains(tempUnit) ? tv_temp_h1
                            .getText().toString() : tv_temp_h1.getText().toString()
                            .contains("℃") ? tv_temp_h1.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_h1.getText().toString().replace("℉",
                            tempUnit));
                    tv_temp_h2.setText(tv_temp_h2.getText().toString().contains(tempUnit) ? tv_temp_h2
                            .getText().toString() : tv_temp_h2.getText().toString()
                            .contains("℃") ? tv_temp_h2.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_h2.getText().toString().replace("℉",
                            tempUnit));
                    tv_temp_h3.setText(tv_temp_h3.getText().toString().contains(tempUnit) ? tv_temp_h3
                            .getText().toString() : tv_temp_h3.getText().toString()
                            .contains("℃") ? tv_temp_h3.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_h3.getText().toString().replace("℉",
                            tempUnit));

                    if (ll_logger_config_probeType.getVisibility() == View.VISIBLE) {
                        // 外置双温 and 外置一温一温湿_温湿取温 keep the second group in the temperature unit; any
                        // other probe label turns its ℃ or ℉ sign into %RH.
                        if (probeType.equals(mContext.getString(R.string.外置双温)) || probeType.equals(mContext.getString(R.string.外置一温一温湿_温湿取温))) {
                            tv_hum_l1.setText(tv_hum_l1.getText().toString().contains(tempUnit) ? tv_hum_l1
                                    .getText().toString() : tv_hum_l1.getText().toString()
                                    .contains("℃") ? tv_hum_l1.getText().toString()
                                    .replace("℃", tempUnit)
                                    : tv_hum_l1.getText().toString().contains("%RH") ? tv_hum_l1.getText().toString().replace("%RH", tempUnit) : tv_hum_l1.getText().toString().replace("℉",
                                    tempUnit));
                            tv_hum_h1.setText(tv_hum_h1.getText().toString().contains(tempUnit) ? tv_hum_h1
                                    .getText().toString() : tv_hum_h1.getText().toString()
                                    .contains("℃") ? tv_hum_h1.getText().toString()
                                    .replace("℃", tempUnit)
                                    : tv_hum_h1.getText().toString().contains("%RH") ? tv_hum_h1.getText().toString().replace("%RH", tempUnit) : tv_hum_h1.getText().toString().replace("℉",
                                    tempUnit));
                        } else {
                            tv_hum_l1.setText(tv_hum_l1.getText().toString().contains("℃") ? tv_hum_l1
                                    .getText().toString().replace("℃", "%RH") : tv_hum_l1.getText()
                                    .toString().contains("℉") ? tv_hum_l1.getText().toString().replace("℉", "%RH") : tv_hum_l1.getText().toString());
                            tv_hum_h1.setText(tv_hum_h1.getText().toString().contains("℃") ? tv_hum_h1
                                    .getText().toString().replace("℃", "%RH") : tv_hum_h1
                                    .getText().toString().contains("℉") ? tv_hum_h1.getText().toString().replace("℉", "%RH") : tv_hum_h1.getText().toString());
                        }
                    }
                } else {
                    // Single alarm and unmatched labels show the section with only H1 and L1, both
                    // checked, and update their signs.
                    ll_logger_config_alarm.setVisibility(View.VISIBLE);
                    ll_logger_config_temp_h3.setVisibility(View.GONE);
                    ll_logger_config_temp_h2.setVisibility(View.GONE);
                    ll_logger_config_temp_l2.setVisibility(View.GONE);
                    setSecondAlarmGroupVisibility(false);
                    cb_temp_h1.setChecked(true);
                    cb_temp_l1.setChecked(true);
                    cb_temp_h3.setChecked(false);
                    cb_temp_h2.setChecked(false);
                    cb_temp_l2.setChecked(false);
                    cb_hum_h1.setChecked(false);
                    cb_hum_l1.setChecked(false);
                    tv_temp_l1.setText(tv_temp_l1.getText().toString().contains(tempUnit) ? tv_temp_l1
                            .getText().toString() : tv_temp_l1.getText().toString()
                            .contains("℃") ? tv_temp_l1.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_l1.getText().toString().replace("℉",
                            tempUnit));
                    tv_temp_h1.setText(tv_temp_h1.getText().toString().contains(tempUnit) ? tv_temp_h1
                            .getText().toString() : tv_temp_h1.getText().toString()
                            .contains("℃") ? tv_temp_h1.getText().toString()
                            .replace("℃", tempUnit)
                            : tv_temp_h1.getText().toString().replace("℉",
                            tempUnit));
                }
            }
        }
    }

    /**
     * Integer wheel -40..85 in ℃ or -40..185 in ℉, plus "-0"; decimal wheel 0..9, except at a
     * boundary integer, where only "0" is offered so the value stays within -40.0 and 85.0 or
     * 185.0.
     */
    private void showBoundedTempPicker(TextView tvLimit, String tempUnit) {
        ArrayList<String> secondList = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            secondList.add(i + "");
        }
        ArrayList<String> secondListTest = new ArrayList<>();
        secondListTest.add("0");
        ArrayList<String> firstList = new ArrayList<>();
        if (isBoundedTempDevice()) {
            if ("℉".equals(tempUnit)) {
                for (int i = -40; i <= 185; i++) {
                    firstList.add(i + "");
                }
            } else {
                for (int i = -40; i <= 85; i++) {
                    firstList.add(i + "");
                }
            }
            insertNegativeZero(firstList);
        } else {
            firstList.addAll(limitTempData);
        }
        // The integer wheel shows firstList, but the decimal wheel is built from limitData while
        // onPicked reads the decimal digit from limitData. The index2 chosen here is what
        // indexes that list.
        final DoublePicker picker = new DoublePicker(this, firstList, limitData);
        picker.setDividerVisible(true);
        picker.setCycleDisable(true);
        final String originalText = tvLimit.getText().toString();
        String number = null;
        String tempUnitTmp = null;
        // The current text is split at "." after removing " unit", so "12.5 ℃" preselects 12 and
        // 5; text without "." such as a "--" placeholder preselects the first entries.
        if (!TextUtils.isEmpty(originalText) && originalText.contains(".")) {
            String value = originalText.replace(" " + tempUnit, "");
            String[] split = value.split("\\.");
            number = split[0];
            if (split.length > 1) {
                tempUnitTmp = split[1];
            }
        }
        // A boundary integer in the current text limits the decimal wheel to "0" from the start;
        // otherwise 0..9 is offered.
        if (number != null && isTempBoundaryValue(number, tempUnit)) {
            picker.setSecondItems(secondListTest, 0);
        } else {
            picker.setSecondItems(secondList, 0);

        }
        int firstIndex = 0;
        int secondIndex = 0;
        if (number != null) {
            for (int i = 0; i < firstList.size(); i++) {
                if (firstList.get(i).equals(number)) {
                    firstIndex = i;
                    break;
                }
            }
        }
        if (tempUnitTmp != null) {
            ArrayList<String> secondIndexList;
            if (number != null && isTempBoundaryValue(number, tempUnit)) {
                secondIndexList = secondListTest;
            } else {
                secondIndexList = secondList;
            }
            for (int i = 0; i < secondIndexList.size(); i++) {
                if (secondIndexList.get(i).equals(tempUnitTmp)) {
                    secondIndex = i;
                    break;
                }
            }
        }
        picker.setSelectedIndex(firstIndex, secondIndex);
        picker.setFirstLabel(null, null);
        picker.setSecondLabel(".", null);
        picker.setLabelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setTextSize(16);
        picker.setContentPadding(15, 10);
        picker.setCancelText(R.string.label_cancel);
        picker.setCancelTextColor(getResources().getColor(R.color.colorAccent));
        picker.setSubmitText(R.string.done);
        picker.setSubmitTextColor(getResources().getColor(R.color.colorAccent));
        picker.setTextColor(getResources().getColor(R.color.colorAccent));
        picker.setDividerColor(getResources().getColor(R.color.colorAccent));
        picker.setTopLineColor(getResources().getColor(R.color.colorAccent));
        boolean dark = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
        if (dark) {
            picker.setTopBackgroundColor(getResources().getColor(R.color.list_item_bg_dark));
            picker.setBackgroundColor(getResources().getColor(R.color.list_item_bg_dark));
            picker.setTitleTextColor(getResources().getColor(R.color.white));
        } else {
            picker.setTopBackgroundColor(getResources().getColor(R.color.btn_press));
            picker.setBackgroundColor(getResources().getColor(R.color.btn_press));
            picker.setTitleTextColor(getResources().getColor(R.color.black));
        }
        // Moving the integer wheel onto or off a boundary value swaps the decimal choices through
        // setSecondItemsKeepCurrent.
        picker.setOnWheelListener(new DoublePicker.OnWheelListener() {
            @Override
            public void onFirstWheeled(int index, String item) {
                if (isTempBoundaryValue(item, tempUnit)) {
                    picker.setSecondItemsKeepCurrent(secondListTest);
                } else {
                    picker.setSecondItemsKeepCurrent(secondList);

                }
            }

            @Override
            public void onSecondWheeled(int index, String item) {
            }
        });
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int index1, int index2) {
                String pickTemp = firstList.get(index1) + "." + limitData.get(index2);
                String originalTemp = originalText.replace(" " + tempUnit, "").trim();
                String strP = originalTemp.startsWith("-") ? originalTemp.substring(1) : originalTemp;
                // Picking the number already shown returns without writing; otherwise the result
                // is written as number, space, unit, for example "12.5 ℃".
                if (pickTemp.equals(originalTemp) || pickTemp.equals(strP)) {
                    return;
                }
                tvLimit.setText(pickTemp + " " + tempUnit);
            }
        });
        picker.show();
    }

    /**
     * 选择器使用的列表（返回列表本身，不是副本）
     */
    private ArrayList<String> getTimeList() {
        return limitTempData;
    }

    /**
     * Humidity integer choices built once in initPickData; unlike the temperature list nothing
     * rebuilds them.
     */
    private ArrayList<String> getHumidityList() {
        return limitHumData;
    }

    private ArrayList<String> getDotList() {
        return limitData;
    }

    private ArrayList<String> getHourList() {
        return hourList;
    }

    private ArrayList<String> getMinuteList() {
        return minuteList;
    }

    private ArrayList<String> getSecondList() {
        return secondList;
    }

    /**
     * The per-row alarm-type pickers use limitAlarmTypeList, not alarmTypeList, which holds the
     * section-wide alarm types.
     */
    private List<CharSequence> getSymbolList() {
        return limitAlarmTypeList;
    }

    private List<CharSequence> getzoneList() {
        return timeZoneList;
    }

    private List<CharSequence> getUnitList() {
        return unitList;
    }

    private List<CharSequence> getStarttype() {
        return startTypeList;
    }

    private List<CharSequence> getStartDelayList() {
        return startDelayList;
    }

    private List<CharSequence> getProbeTypeList() {
        return probeTypeList;
    }

    private List<CharSequence> getMinMaxTypeList() {
        return minMaxTypeList;
    }

    private List<CharSequence> getScreenTimeList() {
        return screenTimeList;
    }

    /**
     * Raw List accessors for callers outside the class; they return the live lists, not copies.
     */
    public static List getAlarmTypeList(SetConfigActivityNew activity) {
        return activity.alarmTypeList;
    }

    public static List getAlarmSoundList(SetConfigActivityNew activity) {
        return activity.alarmSoundList;
    }

    public static List getAlarmSoundIntervalList(SetConfigActivityNew activity) {
        return activity.alarmSoundIntervalList;
    }

    public static TextView getTvLoggerConfigTimeZone(SetConfigActivityNew activity) {
        return activity.tv_logger_config_timeZone;
    }

    public static TextView getTvLoggerConfigUnit(SetConfigActivityNew activity) {
        return activity.tv_logger_config_unit;
    }

    public static TextView getTvLoggerConfigStartType(SetConfigActivityNew activity) {
        return activity.tv_logger_config_startType;
    }

    public static CheckBox getCbHumH1(SetConfigActivityNew activity) {
        return activity.cb_hum_h1;
    }

    public static CheckBox getCbHumL1(SetConfigActivityNew activity) {
        return activity.cb_hum_l1;
    }

    public static CheckBox getCbTempH1(SetConfigActivityNew activity) {
        return activity.cb_temp_h1;
    }

    public static CheckBox getCbTempH2(SetConfigActivityNew activity) {
        return activity.cb_temp_h2;
    }

    public static TextView getTvTempDelayH1(SetConfigActivityNew activity) {
        return activity.tv_temp_delay_h1;
    }

    public static TextView getTvTempDelayH2(SetConfigActivityNew activity) {
        return activity.tv_temp_delay_h2;
    }

    public static TextView getTvTempDelayH3(SetConfigActivityNew activity) {
        return activity.tv_temp_delay_h3;
    }

    public static TextView getTvTempDelayL1(SetConfigActivityNew activity) {
        return activity.tv_temp_delay_l1;
    }

    /**
     * On RESULT_OK both request codes read the returned Intent's extras under "result"; other
     * result codes are only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(LOG_TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_QRCODE) {
                BaseBundle extras = data.getExtras();
                if (extras != null && extras.containsKey("result")) {
                    String result = extras.getString("result", "");
                    AppLogger.i(LOG_TAG, "result ->" + result);
                    if (result == null) {
                        Toast.makeText(this, "二维码格式错误,请重试!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "扫描成功!", Toast.LENGTH_SHORT).show();
                        this.order = result;
                    }
                } else {
                    AppLogger.i(LOG_TAG, "data is null!");
                }
            } else if (requestCode == REQUEST_SELECT_TEMPLATE) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("result")) {
                    LoggerConfig config = (LoggerConfig) extras.getSerializable("result");
                    // 时区显示统一使用 UTC 而非 GMT
                    String timeZone = config.getTimeZone();
                    if (!TextUtils.isEmpty(timeZone)) {
                        // Spaces are removed before the replacement, so "GMT + 08:00" becomes
                        // "UTC+08:00"; a zone without "GMT" keeps its original spacing.
                        String normalized = timeZone.replaceAll(" ", "");
                        if (normalized.contains("GMT")) {
                            config.setTimeZone(normalized.replace("GMT", "UTC"));
                        }
                    }
                    // Loads the template into the views, replacing the interval, zone, unit, start
                    // settings, password, switches and limits shown.
                    updateView(config);
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(LOG_TAG, "RESULT_CANCELED!");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Views and listeners must exist before initPickData and the visibility calls, and
        // initData runs last so its text writes go through the watchers added at the end of
        // initView.
        super.onCreate(bundle);
        setContentView(R.layout.fragment_logger_start_new);
        this.device = (LoggerDevice) getIntent().getSerializableExtra("device");
        loggerStopData = (LoggerStopData) getIntent().getSerializableExtra("loggerStopData");
        initView();
        initPickData();
        // 0xD006, 0xD00B and isLogEt5BSeries devices get the probe-type layout: duration,
        // password, time zone and alarm type rows hidden, alarm sound shown, only H1/L1 limits
        // with no delay or type columns, and no template buttons. The start type row is hidden and
        // then shown again, so it ends visible.
        if (device != null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType())
                || isLogEt5BSeries(device.getType()))) {
            ll_logger_config_probeType.setVisibility(View.VISIBLE);
            ll_logger_config_duration.setVisibility(View.GONE);
            ll_logger_config_password.setVisibility(View.GONE);
            ll_logger_config_startType.setVisibility(View.GONE);
            ll_logger_config_mulsw.setVisibility(View.GONE);
            ll_logger_config_timeZone.setVisibility(View.GONE);
            ll_logger_config_startType.setVisibility(View.VISIBLE);
            ll_logger_config_alarmType.setVisibility(View.GONE);
            tv_alarm_delay_title.setVisibility(View.GONE);
            tv_alarm_type_title.setVisibility(View.GONE);
            ll_logger_config_buzzer.setVisibility(View.GONE);
            ll_logger_config_alarmSound.setVisibility(View.VISIBLE);
            // Within that group, only 0xD006 and 0xD00B get the screen-time and key-sound rows.
            if (device != null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()))) {
                initGsp6ProScreenTimeAndKeySound();
            }
            ll_logger_config_temp_h3.setVisibility(View.GONE);
            ll_logger_config_temp_h2.setVisibility(View.GONE);
            ll_logger_config_temp_l2.setVisibility(View.GONE);
            tv_temp_delay_h1.setVisibility(View.GONE);
            tv_temp_type_h1.setVisibility(View.GONE);
            tv_temp_delay_l1.setVisibility(View.GONE);
            tv_temp_type_l1.setVisibility(View.GONE);
            tv_hum_delay_h1.setVisibility(View.GONE);
            tv_hum_type_h1.setVisibility(View.GONE);
            tv_hum_delay_l1.setVisibility(View.GONE);
            tv_hum_type_l1.setVisibility(View.GONE);
            findViewById(R.id.ll_template).setVisibility(View.GONE);
            tv_temp_h1_name.setText(R.string.content_high_temp_alarm_limit);
            tv_temp_l1_name.setText(R.string.content_low_temp_alarm_limit);
            tv_hum_h1_name.setText(R.string.content_high_rh_alarm_limit);
            tv_hum_l1_name.setText(R.string.content_low_rh_alarm_limit);
        } else {
            // Other devices lose the probe type, min/max, cycle, alarm sound and buzzer rows.
            ll_logger_config_probeType.setVisibility(View.GONE);
            ll_logger_config_minMaxType.setVisibility(View.GONE);
            ll_logger_config_cycle.setVisibility(View.GONE);
            ll_logger_config_alarmSound.setVisibility(View.GONE);
            ll_logger_config_buzzer.setVisibility(View.GONE);
        }
        initData();
        // For 0xD00B the zone is reset to the phone's current zone after initData, so a stored
        // zone is replaced.
        if (device != null && "0xD00B".equals(device.getType())) {
            tv_logger_config_timeZone.setText(ConfigTimeZoneUtil.getCurrentTimeZoneGMT());
        }
    }

    /**
     * Writes a template into the views. Setting the unit and alarm type fires their watchers, and
     * showAlarmView resets checkboxes; the limits and checkbox states below are written after
     * that, so the template's values win. Only multiple and single alarm templates carry limits,
     * and the probe type, screen time and sound interval are not restored.
     */
    private void updateView(LoggerConfig loggerConfig) {
        tv_logger_config_interval.setText(loggerConfig.getLogInterval());
        tv_logger_config_timeZone.setText(loggerConfig.getTimeZone());
        tv_logger_config_unit.setText(loggerConfig.getUnit());
        tv_logger_config_startType.setText(loggerConfig.getStartType());
        tv_logger_config_startDelay.setText(loggerConfig.getStartDelay());

        // 根据启动方式设置启动延时项是否可用及其标题
        String startType = loggerConfig.getStartType();
        // The start delay row is disabled only for the dialog_logger_item_1 label, enabled and
        // titled start time for dialog_logger_item_2, and enabled with the delay title for any
        // other label.
        if (getString(R.string.dialog_logger_item_1).equals(startType)) {
            ll_logger_config_startDelay.setEnabled(false);
            tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
        } else if (getString(R.string.dialog_logger_item_2).equals(startType)) {
            // 标题改为"启动时间"
            ll_logger_config_startDelay.setEnabled(true);
            tv_logger_config_startDelay_name.setText(R.string.content_start_time);
        } else {
            ll_logger_config_startDelay.setEnabled(true);
            tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
        }

        tv_logger_config_password.setText(loggerConfig.getPassword());
        switch_logger_config_mulsw.setChecked(loggerConfig.isLogMulSw());
        tv_logger_config_alarmType.setText(loggerConfig.getAlarmType());
        tv_logger_config_minMaxType.setText(ConfigMinMaxTypeUtil.getStrMinMaxType(mContext, loggerConfig.getMinMaxType()));
        switch_logger_config_buttonStop.setChecked(loggerConfig.isButtonStop());
        switch_logger_config_cycle.setChecked(loggerConfig.isLogCycle());
        tv_logger_config_alarmSound.setText(ConfigAlarmSoundUtil.getStrAlarmSound(mContext, loggerConfig.getAlarmSound(), 54));

        // Multiple alarm restores all seven rows, box first and then value, delay and type; each
        // setChecked runs that row's listener, which may also change neighbouring rows as
        // described at those listeners.
        if (getString(R.string.logger_multiple_alarm).equals(loggerConfig.getAlarmType())) {
            cb_temp_h3.setChecked(loggerConfig.isCheckTemUpLimit3());
            tv_temp_h3.setText(loggerConfig.getTemUpLimit3());
            tv_temp_delay_h3.setText(loggerConfig.getTemUpLimit3Delay());
            tv_temp_type_h3.setText(loggerConfig.getTemUpLimit3Type());

            cb_temp_h2.setChecked(loggerConfig.isCheckTemUpLimit2());
            tv_temp_h2.setText(loggerConfig.getTemUpLimit2());
            tv_temp_delay_h2.setText(loggerConfig.getTemUpLimit2Delay());
            tv_temp_type_h2.setText(loggerConfig.getTemUpLimit2Type());

            cb_temp_h1.setChecked(loggerConfig.isCheckTemUpLimit1());
            tv_temp_h1.setText(loggerConfig.getTemUpLimit1());
            tv_temp_delay_h1.setText(loggerConfig.getTemUpLimit1Delay());
            tv_temp_type_h1.setText(loggerConfig.getTemUpLimit1Type());

            cb_temp_l1.setChecked(loggerConfig.isCheckTemLowLimit1());
            tv_temp_l1.setText(loggerConfig.getTemLowLimit1());
            tv_temp_delay_l1.setText(loggerConfig.getTemLowLimit1Delay());
            tv_temp_type_l1.setText(loggerConfig.getTemLowLimit1Type());

            cb_temp_l2.setChecked(loggerConfig.isCheckTemLowLimit2());
            tv_temp_l2.setText(loggerConfig.getTemLowLimit2());
            tv_temp_delay_l2.setText(loggerConfig.getTemLowLimit2Delay());
            tv_temp_type_l2.setText(loggerConfig.getTemLowLimit2Type());

            cb_hum_h1.setChecked(loggerConfig.isCheckHumUpLimit1());
            tv_hum_h1.setText(loggerConfig.getHumUpLimit1());
            tv_hum_delay_h1.setText(loggerConfig.getHumUpLimit1Delay());
            tv_hum_type_h1.setText(loggerConfig.getHumUpLimit1Type());

            cb_hum_l1.setChecked(loggerConfig.isCheckHumLowLimit1());
            tv_hum_l1.setText(loggerConfig.getHumLowLimit1());
            tv_hum_delay_l1.setText(loggerConfig.getHumLowLimit1Delay());
            tv_hum_type_l1.setText(loggerConfig.getHumLowLimit1Type());

        } else if (getString(R.string.logger_single_alarm).equals(loggerConfig.getAlarmType())) {
            // Single alarm restores only H1 and L1.
            cb_temp_h1.setChecked(loggerConfig.isCheckTemUpLimit1());
            tv_temp_h1.setText(loggerConfig.getTemUpLimit1());
            tv_temp_delay_h1.setText(loggerConfig.getTemUpLimit1Delay());
            tv_temp_type_h1.setText(loggerConfig.getTemUpLimit1Type());

            cb_temp_l1.setChecked(loggerConfig.isCheckTemLowLimit1());
            tv_temp_l1.setText(loggerConfig.getTemLowLimit1());
            tv_temp_delay_l1.setText(loggerConfig.getTemLowLimit1Delay());
            tv_temp_type_l1.setText(loggerConfig.getTemLowLimit1Type());
        }
    }

    /**
     * 启用或禁用一个报警项，禁用时文字置灰。
     *
     * @param enabled true 启用，false 禁用
     */
    private void setAlarmEnable(boolean enabled, CheckBox cb, TextView name, TextView value, TextView delay, TextView type) {
        // This form also enables or disables the checkbox, so a disabled row cannot be ticked; the
        // checkbox's checked state is not changed.
        if (enabled) {
            cb.setEnabled(true);
            name.setEnabled(true);
            value.setEnabled(true);
            delay.setEnabled(true);
            type.setEnabled(true);
            // 根据深色模式状态恢复正确的文字颜色
            if (getDarkModeStatus(ApplicationEx.getInstance())) {
                name.setTextColor(getResources().getColor(R.color.white));
                value.setTextColor(getResources().getColor(R.color.white));
                delay.setTextColor(getResources().getColor(R.color.white));
                type.setTextColor(getResources().getColor(R.color.white));
            } else {
                name.setTextColor(getResources().getColor(R.color.black));
                value.setTextColor(getResources().getColor(R.color.black));
                delay.setTextColor(getResources().getColor(R.color.black));
                type.setTextColor(getResources().getColor(R.color.black));
            }
        } else {
            cb.setEnabled(false);
            name.setEnabled(false);
            name.setTextColor(getResources().getColor(R.color.gray));
            value.setEnabled(false);
            value.setTextColor(getResources().getColor(R.color.gray));
            delay.setEnabled(false);
            delay.setTextColor(getResources().getColor(R.color.gray));
            type.setEnabled(false);
            type.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * 25 ℃ gives 25 × 1.8 + 32 = 77 ℉, and the inverse below turns 212 ℉ into (212 − 32) / 1.8 =
     * 100 ℃.
     */
    private double celsiusToFahrenheit(double d) {
        return d * 1.8 + 32.0;
    }

    private double fahrenheitToCelsius(double d) {
        return (d - 32.0) / 1.8;
    }

    private boolean isSingleTempAlarmDevice() {
        return false;
    }

    /**
     * Copies only the key-sound flag from the config into the stop data, and only for a 0xD00B
     * device with both objects present; missing objects log a warning and other types do nothing.
     */
    private void updateInkLoggerStopData(LoggerConfig loggerConfig) {
        if (device != null && "0xD00B".equals(device.getType())) {
            if (loggerConfig != null && loggerStopData != null) {
                loggerStopData.setButtonSound(loggerConfig.isButtonSound());
            } else {
                AppLogger.w(LOG_TAG, "loggerConfig or loggerStopData is null, cannot update INK config data");
            }
        }
    }

    /**
     * Rebuilds the shared temperature list for 0xD00B: the probe_gsp_6_pro_TLE label gets
     * -200..150 in ℃ or -328..302 in any other unit, every other label -40..85 or -40..185. A
     * non-TLE probe in ℃ gives 126 integers plus "-0", 127 entries. Only the exact "℃" string
     * counts as Celsius.
     */
    private void updateLimitTempData(String probeType, String unit) {
        limitTempData.clear();
        boolean isTleProbe = probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_TLE));
        boolean isCelsius = unit.equals("℃");
        if (isCelsius) {
            int start = isTleProbe ? -200 : -40;
            int end = isTleProbe ? 150 : 85;
            for (int i = start; i <= end; i++) limitTempData.add(i + "");
        } else {
            int start = isTleProbe ? -328 : -40;
            int end = isTleProbe ? 302 : 185;
            for (int i = start; i <= end; i++) limitTempData.add(i + "");
        }
        insertNegativeZero(limitTempData);
    }

    /**
     * 校验温度报警值是否在探头类型和单位对应的范围内，超出时提示并返回 false。
     */
    private boolean validateInkTempAlarmRange(String probeType, String unit, String currentValue, String label) {
        // Empty text, "--" placeholders and text that does not parse after removing the unit all
        // pass; only a parsed number outside [min, max] fails.
        if (TextUtils.isEmpty(currentValue) || currentValue.contains("--")) {
            return true;
        }
        boolean isTleProbe = probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_TLE));
        double val;
        try {
            val = Double.parseDouble(currentValue.replace(unit, "").trim());
        } catch (NumberFormatException e) {
            return true;
        }
        boolean isCelsius = unit.equals("℃");
        double min, max;
        if (isCelsius) {
            // The ranges are the same as updateLimitTempData's; a non-TLE "90.0 ℃" is above 85, so
            // it toasts with the label, -40, 85 and ℃ and returns false.
            min = isTleProbe ? -200 : -40;
            max = isTleProbe ? 150 : 85;
        } else {
            min = isTleProbe ? -328 : -40;
            max = isTleProbe ? 302 : 185;
        }
        if (val < min || val > max) {
            // The message gets the label, min and max as integers, and the unit, in that order.
            Toast.makeText(this, String.format(getString(R.string.toast_ink_temp_out_of_range), label, String.valueOf((int)min), String.valueOf((int)max), unit), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 定时启动前弹窗确认距启动还有多少小时、分钟，确认后写入启动时间。
     */
    private void showTimedStartConfirmDialog(String strStartTime) {
        // Converts the picked time in the shown zone to epoch seconds via DateUtils.stringToLong
        // and compares it with now; a start time not in the future toasts and leaves the text as
        // it is.
        String timeZone = tv_logger_config_timeZone.getText().toString();
        try {
            long startSeconds = DateUtils.stringToLong(strStartTime, "yyyy-MM-dd HH:mm", timeZone);
            long nowSeconds = System.currentTimeMillis() / 1000L;
            long diffSeconds = startSeconds - nowSeconds;
            if (diffSeconds <= 0) {
                Toast.makeText(this, R.string.logger_config_custom_error, Toast.LENGTH_SHORT).show();
                return;
            }
            // Rounds the wait up to whole minutes: 3661 s gives (3661 + 59) / 60 = 62 minutes,
            // shown as 1 h 2 min, and 30 s shows as 0 h 1 min.
            long totalMinutes = (diffSeconds + 59L) / 60L; // ceil
            int hours = (int) (totalMinutes / 60L);
            int minutes = (int) (totalMinutes % 60L);
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                    .title(R.string.logger_start_timed_confirm_title)
                    .titleColorRes(R.color.black)
                    .content(getString(R.string.logger_start_timed_confirm_msg, hours, minutes))
                    .positiveText(R.string.label_confirm)
                    .negativeText(R.string.label_cancel)
                    .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                            // Only confirming writes the picked time; cancelling keeps the current
                            // time written before the picker opened.
                            getStartDelayView(SetConfigActivityNew.this).setText(strStartTime);
                        }
                    })
                    .show();
        } catch (Exception e) {
            // Any parse or dialog error is only printed, so the start field keeps its text.
            e.printStackTrace();
        }
    }

}
