package com.torritro.f.ch.bleLogger.main.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfig;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigMinMaxTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigTimeZoneUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogAction;

public class SetConfigActivityNew extends BaseActivity {

    protected final String LOG_TAG = getClass().getSimpleName();

    private LoggerStopData loggerStopData;

    private LoggerDevice device;
    private List<CharSequence> alarmTypeList;
    private List<CharSequence> alarmSoundList;
    private List<CharSequence> alarmSoundIntervalList;

    /**
     * The same list instance is refilled in place by updateLimitTempData.
     */
    private final ArrayList<String> limitTempData = new ArrayList<>();

    // 各温度（H1/H2/H3/L1/L2）、湿度（H1/L1）报警项的勾选框
    private CheckBox cb_temp_h1, cb_temp_h2, cb_temp_h3, cb_temp_l1, cb_temp_l2, cb_hum_h1, cb_hum_l1;

    private Switch switch_logger_config_mulsw, switch_logger_config_buttonStop, switch_logger_config_cycle;

    private TextView tv_logger_config_alarmType, tv_logger_config_interval, tv_logger_config_timeZone, tv_logger_config_unit,
            tv_logger_config_startType, tv_logger_config_startDelay, tv_logger_config_startDelay_name, tv_logger_config_password, tv_logger_config_minMaxType, tv_logger_config_alarmSound;

    private TextView tv_temp_h1, tv_temp_h1_name, tv_temp_l1, tv_temp_l1_name, tv_temp_h2, tv_temp_h3, tv_temp_l2;
    private TextView tv_temp_delay_h1, tv_temp_type_h1, tv_temp_delay_l1, tv_temp_type_l1, tv_temp_delay_h2, tv_temp_type_h2, tv_temp_delay_h3, tv_temp_type_h3, tv_temp_delay_l2, tv_temp_type_l2;
    private TextView tv_alarm_delay_title, tv_alarm_type_title;
    private TextView tv_hum_h1, tv_hum_l1;
    private TextView tv_hum_h1_name, tv_hum_l1_name;
    private TextView tv_hum_delay_h1, tv_hum_type_h1, tv_hum_delay_l1, tv_hum_type_l1;

    private LinearLayout ll_logger_config_probeType, ll_logger_config_duration, ll_logger_config_password, ll_logger_config_startType, ll_logger_config_mulsw,
            ll_logger_config_timeZone, ll_logger_config_startDelay, ll_logger_config_alarmType, ll_logger_config_minMaxType, ll_logger_config_cycle,
            ll_logger_config_alarmSound, ll_logger_config_buzzer;
    private LinearLayout ll_logger_config_temp_h2, ll_logger_config_temp_h3, ll_logger_config_temp_l2;

    private String order;

    /**
     * These accessors return the live list or view held by the activity, not a copy, so callers
     * change the activity's own state.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(LOG_TAG, "onActivityResult called!");
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                BaseBundle extras = data.getExtras();
                if (extras != null && extras.containsKey("result")) {
                    String result = extras.getString("result", "");
                    AppLogger.i(LOG_TAG, "result ->" + result);
                    if (result == null) {
                        Toast.makeText(this, "二维码格式错误,请重试!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "扫描成功!", Toast.LENGTH_SHORT).show();
                        // The scanned text is kept in order.
                        this.order = result;
                    }
                } else {
                    AppLogger.i(LOG_TAG, "data is null!");
                }
            } else if (requestCode == 2) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("result")) {
                    LoggerConfig config = (LoggerConfig) extras.getSerializable("result");
                    // 时区显示统一使用 UTC 而非 GMT
                    String timeZone = config.getTimeZone();
                    // isEmpty also covers a null time zone, so no replace runs on null.
                    if (!TextUtils.isEmpty(timeZone)) {
                        // Spaces are removed before the swap, so "GMT +08:00" becomes "UTC+08:00".
                        // Zones without "GMT" are left as they are.
                        String normalized = timeZone.replaceAll(" ", "");
                        if (normalized.contains("GMT")) {
                            config.setTimeZone(normalized.replace("GMT", "UTC"));
                        }
                    }
                    updateView(config);
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            AppLogger.i(LOG_TAG, "RESULT_CANCELED!");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initView, which looks up the views in it.
        setContentView(R.layout.fragment_logger_start_new);
        // device may be null. Every type check below guards against null before reading the type.
        this.device = (LoggerDevice) getIntent().getSerializableExtra("device");
        loggerStopData = (LoggerStopData) getIntent().getSerializableExtra("loggerStopData");
        initView();
        initPickData();
        // 0xD006, 0xD00B and the ET5B series share this probe-type layout. All other devices hide
        // the probe type, min/max, cycle, alarm sound and buzzer rows instead.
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
            // Screen time and key sound are set up only for 0xD006 and 0xD00B, not for the ET5B
            // series.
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
            // For these devices only one high and one low limit are shown, without delay or type
            // columns.
            findViewById(R.id.ll_template).setVisibility(View.GONE);
            tv_temp_h1_name.setText(R.string.content_high_temp_alarm_limit);
            tv_temp_l1_name.setText(R.string.content_low_temp_alarm_limit);
            tv_hum_h1_name.setText(R.string.content_high_rh_alarm_limit);
            tv_hum_l1_name.setText(R.string.content_low_rh_alarm_limit);
        } else {
            ll_logger_config_probeType.setVisibility(View.GONE);
            ll_logger_config_minMaxType.setVisibility(View.GONE);
            ll_logger_config_cycle.setVisibility(View.GONE);
            ll_logger_config_alarmSound.setVisibility(View.GONE);
            ll_logger_config_buzzer.setVisibility(View.GONE);
        }
        // initData runs before the 0xD00B override below. Swapping these two steps would let
        // initData overwrite the current GMT time zone text.
        initData();
        if (device != null && "0xD00B".equals(device.getType())) {
            tv_logger_config_timeZone.setText(ConfigTimeZoneUtil.getCurrentTimeZoneGMT());
        }
    }

    private void updateView(LoggerConfig loggerConfig) {
        tv_logger_config_interval.setText(loggerConfig.getLogInterval());
        tv_logger_config_timeZone.setText(loggerConfig.getTimeZone());
        tv_logger_config_unit.setText(loggerConfig.getUnit());
        tv_logger_config_startType.setText(loggerConfig.getStartType());
        tv_logger_config_startDelay.setText(loggerConfig.getStartDelay());

        // 根据启动方式设置启动延时项是否可用及其标题
        String startType = loggerConfig.getStartType();
        // Start type item_1 disables the delay row. Item_2 enables it and renames it to start
        // time. Any other value enables it with the delay title.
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

        // A multiple alarm fills temperature H1-H3, L1-L2 and humidity H1/L1. A single alarm fills
        // only temperature H1 and L1. Any other alarm type leaves the limit fields as they were.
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

    private double celsiusToFahrenheit(double d) {
        // Example: 37 ℃ gives 37 × 1.8 + 32 = 98.6 ℉. fahrenheitToCelsius is its inverse.
        return d * 1.8 + 32.0;
    }

    private double fahrenheitToCelsius(double d) {
        return (d - 32.0) / 1.8;
    }

    private boolean isSingleTempAlarmDevice() {
        // Always returns false.
        return false;
    }

    private void updateInkLoggerStopData(LoggerConfig loggerConfig) {
        // Only 0xD00B devices copy the button sound setting into loggerStopData. If either object
        // is null, the copy is skipped and a warning is logged.
        if (device != null && "0xD00B".equals(device.getType())) {
            if (loggerConfig != null && loggerStopData != null) {
                loggerStopData.setButtonSound(loggerConfig.isButtonSound());
            } else {
                AppLogger.w(LOG_TAG, "loggerConfig or loggerStopData is null, cannot update INK config data");
            }
        }
    }

    private void updateLimitTempData(String probeType, String unit) {
        // The list is cleared first so that repeated calls rebuild it instead of appending
        // duplicates.
        limitTempData.clear();
        // probeType and unit must not be null, because equals is called on them.
        boolean isTleProbe = probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_TLE));
        boolean isCelsius = unit.equals("℃");
        if (isCelsius) {
            int start = isTleProbe ? -200 : -40;
            int end = isTleProbe ? 150 : 85;
            // Whole degrees, both ends included: -40..85 gives 126 entries, and the TLE range
            // -200..150 gives 351.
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
        // An empty value or one containing "--" counts as unset and passes.
        if (TextUtils.isEmpty(currentValue) || currentValue.contains("--")) {
            return true;
        }
        boolean isTleProbe = probeType.equals(mContext.getString(R.string.probe_gsp_6_pro_TLE));
        double val;
        try {
            // The unit suffix is stripped before parsing, so "-45℃" parses as -45, which falls
            // below -40 for a normal probe and is rejected.
            val = Double.parseDouble(currentValue.replace(unit, "").trim());
        } catch (NumberFormatException e) {
            // Text that cannot be parsed is let through rather than blocked.
            return true;
        }
        boolean isCelsius = unit.equals("℃");
        double min, max;
        // These bounds must match updateLimitTempData. The Fahrenheit limits are the Celsius ones
        // converted: -200 ℃ → -328 ℉, 150 ℃ → 302 ℉, -40 ℃ → -40 ℉, 85 ℃ → 185 ℉.
        if (isCelsius) {
            min = isTleProbe ? -200 : -40;
            max = isTleProbe ? 150 : 85;
        } else {
            min = isTleProbe ? -328 : -40;
            max = isTleProbe ? 302 : 185;
        }
        // Both bounds are inclusive, so exactly -40 or 85 ℃ is accepted.
        if (val < min || val > max) {
            Toast.makeText(this, String.format(getString(R.string.toast_ink_temp_out_of_range), label, String.valueOf((int)min), String.valueOf((int)max), unit), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 定时启动前弹窗确认距启动还有多少小时、分钟，确认后写入启动时间。
     */
    private void showTimedStartConfirmDialog(String strStartTime) {
        String timeZone = tv_logger_config_timeZone.getText().toString();
        try {
            // The result is subtracted from epoch seconds, so it must also be in seconds. The zone
            // is the one shown in the time zone field, not the phone's own zone.
            long startSeconds = DateUtils.stringToLong(strStartTime, "yyyy-MM-dd HH:mm", timeZone);
            long nowSeconds = System.currentTimeMillis() / 1000L;
            long diffSeconds = startSeconds - nowSeconds;
            // A start time equal to or before the current time is rejected with a toast, and no
            // dialog is shown.
            if (diffSeconds <= 0) {
                Toast.makeText(this, R.string.logger_config_custom_error, Toast.LENGTH_SHORT).show();
                return;
            }
            // Rounds up to whole minutes, so any remainder counts as one more minute: 61 s gives
            // (61 + 59) / 60 = 2, and 7501 s gives 126 minutes, shown as 2 h 6 min. Because
            // diffSeconds is at least 1 here, the dialog never shows 0 h 0 min.
            long totalMinutes = (diffSeconds + 59L) / 60L; // ceil
            int hours = (int) (totalMinutes / 60L);
            int minutes = (int) (totalMinutes % 60L);
            new com.afollestad.materialdialogs.c.e(this)
                    .N(R.string.logger_start_timed_confirm_title)
                    .Q(R.color.black)
                    .i(getString(R.string.logger_start_timed_confirm_msg, hours, minutes))
                    .I(R.string.label_confirm)
                    .C(R.string.label_cancel)
                    .F(new com.afollestad.materialdialogs.c.l() {
                        @Override
                        public void onClick(com.afollestad.materialdialogs.c dialog, DialogAction which) {
                            // The chosen start time is written only from this callback. The field
                            // is not touched before the dialog appears.
                            getStartDelayView(SetConfigActivityNew.this).setText(strStartTime);
                        }
                    })
                    .M();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
