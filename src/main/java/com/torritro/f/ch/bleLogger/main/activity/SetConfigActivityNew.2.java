package com.torritro.f.ch.bleLogger.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigProbeTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigScreenTimeUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

/**
 * Read-only view of a logger's stored configuration. Every value comes from loggerStopData, and
 * rows are shown or hidden according to the logger type, alarm type and probe count.
 */
public class SetConfigActivityNew extends BaseActivity {
    protected final String LOG_TAG = getClass().getSimpleName();
    private LoggerStopData loggerStopData;
    private LoggerDevice device;
    private LinearLayout ll_logger_config_minMaxType;
    private LinearLayout ll_logger_config_password;
    private LinearLayout ll_logger_config_startType;
    private LinearLayout ll_logger_config_buttonStop;
    private LinearLayout ll_logger_config_cycle;
    private LinearLayout ll_logger_config_mulsw;
    private LinearLayout ll_logger_config_alarm;
    private LinearLayout ll_logger_config_screenTime;
    private TextView tv_logger_config_name;
    private TextView tv_logger_config_interval;
    private TextView tv_logger_config_duration;
    private TextView tv_logger_config_timeZone;
    private TextView tv_logger_config_unit;
    private TextView tv_logger_config_startType;
    private TextView tv_logger_config_startDelay;
    private TextView tv_logger_config_password;
    private TextView tv_temp_h1;
    private TextView tv_temp_h2;
    private TextView tv_temp_h3;
    private TextView tv_temp_l1;
    private TextView tv_temp_l2;
    private TextView tv_temp_h1_name;
    private TextView tv_temp_h2_name;
    private TextView tv_temp_h3_name;
    private TextView tv_temp_l1_name;
    private TextView tv_temp_l2_name;
    private TextView tv_temp_delay_h1;
    private TextView tv_temp_delay_h2;
    private TextView tv_temp_delay_h3;
    private TextView tv_temp_delay_l1;
    private TextView tv_temp_delay_l2;
    private TextView tv_temp_type_h1;
    private TextView tv_temp_type_h2;
    private TextView tv_temp_type_h3;
    private TextView tv_temp_type_l1;
    private TextView tv_temp_type_l2;
    private TextView tv_alarm_type_title;
    private TextView tv_alarm_delay_title;
    private TextView tv_logger_config_alarmType;
    private TextView tv_hum_h1;
    private TextView tv_hum_l1;
    private TextView tv_hum_h1_name;
    private TextView tv_hum_l1_name;
    private TextView tv_hum_delay_h1;
    private TextView tv_hum_delay_l1;
    private TextView tv_hum_type_h1;
    private TextView tv_hum_type_l1;
    private TextView tv_logger_config_startDelay_name;
    private TextView tv_logger_config_alarmSound_interval;
    private TextView tv_logger_config_alarmSound;
    private Switch switch_logger_config_keySound;
    private LinearLayout ll_logger_config_alarmSound;
    private LinearLayout ll_logger_config_alarmSound_interval;
    private LinearLayout ll_logger_config_buzzer;
    private CheckBox cb_temp_h1;
    private CheckBox cb_temp_l1;
    private CheckBox cb_temp_h2;
    private CheckBox cb_temp_l2;
    private CheckBox cb_hum_h1;
    private CheckBox cb_hum_l1;
    private LinearLayout ll_logger_config_temp_h2;
    private LinearLayout ll_logger_config_temp_l2;
    private LinearLayout ll_logger_config_temp_h3;
    private CheckBox cb_temp_h3;
    private TextView tv_logger_config_probeType;
    private Switch switch_logger_config_cycle;
    private Switch switch_logger_config_mulsw;
    private Switch switch_logger_config_buttonStop;
    private TextView tv_logger_config_screenTime;

    /**
     * Fills the logger configuration screen from the stored stop data, showing or hiding
     * alarm rows for temperature and humidity limits depending on the logger type.
     */
    private void initData() {
        // Returning early leaves every view with its layout defaults.
        if (loggerStopData == null) {
            AppLogger.w(LOG_TAG, "loggerStopData is null, cannot init config data");
            return;
        }
        // The logger name must be non-null, because trim is called on it directly.
        String strDeviceId = loggerStopData.getLoggerName().trim();
        tv_logger_config_name.setText(strDeviceId);
        String strInterval = loggerStopData.getLoggerInterval();
        tv_logger_config_interval.setText(strInterval);
        // Worked example: if getIntInterval returns 5, the duration helper receives 5 * 16 * 1000
        // = 80000. The factors are applied exactly as written, and the result is only used to
        // build the displayed duration text.
        long interval = ConfigIntervalUtil.getIntInterval(mContext, strInterval) * 16 * 1000;
        String strDuration = DateUtils.getConfigDurationTimeDifference(mContext, interval);
        tv_logger_config_duration.setText(strDuration);
        String strTimeZone = loggerStopData.getTimeZone();
        tv_logger_config_timeZone.setText(strTimeZone);
        String strUnit = loggerStopData.getUnit();
        tv_logger_config_unit.setText(strUnit);
        int startType = loggerStopData.getStartType();
        // Start type 0 writes the no-delay text back into loggerStopData. The start-delay TextView
        // is not set in this branch.
        if (startType == 0) {
            tv_logger_config_startType.setText(getString(R.string.logger_start_no_delay));
            loggerStopData.setStartDelay(getString(R.string.logger_config_start_no_delay));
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
        // The cycle, multi-switch and button-stop switches are always set from the data. For
        // non-mix loggers their rows are hidden further down.
        switch_logger_config_cycle.setChecked(isLogCycle);
        boolean isLogMulSw = loggerStopData.isLogMulSw();
        switch_logger_config_mulsw.setChecked(isLogMulSw);
        boolean isButtonStop = loggerStopData.isButtonStop();
        switch_logger_config_buttonStop.setChecked(isButtonStop);
        int passwordFlag = loggerStopData.getPasswordFlag();
        // Only a flag of exactly 1 shows the password. Any other value hides the row.
        if (passwordFlag == 1) {
            String password = loggerStopData.getPassword();
            tv_logger_config_password.setText(password);
        } else {
            ll_logger_config_password.setVisibility(View.GONE);
        }
        String alarmType = loggerStopData.getAlarmType();
        tv_logger_config_alarmType.setText(alarmType);

        // Logger types are matched as exact, case-sensitive text such as "0xD006". Any other
        // spelling, or a type for which isLogEt5BSeries is false, goes to the non-mix branch.
        boolean isMixLogger = "0xD006".equals(loggerStopData.getLoggerType()) || "0xD00B".equals(loggerStopData.getLoggerType())
                || isLogEt5BSeries(loggerStopData.getLoggerType());
        if (isMixLogger) {
            // This hides the password row for mix loggers even when passwordFlag was 1 and the
            // text was already filled in above.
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
            // The stored alarm-sound text is compared with the current localized disable string.
            // Text saved under another language will not match, so the interval row stays visible.
            if (getString(R.string.logger_export_cycle_disable).equals(loggerStopData.getAlarmSound())) {
                ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
            } else {
                String alarmSoundInterval = loggerStopData.getAlarmSoundInterval();
                tv_logger_config_alarmSound_interval.setText(alarmSoundInterval);
            }
            // The screen-time views and the key-sound switch are null-checked. A layout that does
            // not bind them skips these steps instead of crashing.
            if (tv_logger_config_screenTime != null) {
                // This check reads the type from device, not from loggerStopData. When device is
                // null, the row falls through to the stored screen time instead of the fixed
                // always-on text.
                if (device != null && "0xD00B".equals(device.getType())) {
                    tv_logger_config_screenTime.setText(getString(R.string.screen_time_always));
                    if (ll_logger_config_screenTime != null) {
                        // The row is made non-clickable and dimmed to half opacity, so it shows a
                        // fixed value.
                        ll_logger_config_screenTime.setClickable(false);
                        ll_logger_config_screenTime.setAlpha(0.5F);
                    }
                } else {
                    int screenTime = loggerStopData.getLcdShowTime();
                    // A screen time of 0 or less leaves the TextView with its layout text.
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
            String probeType = loggerStopData.getProbeType();
            String strProbeType = ConfigProbeTypeUtil.getStrProbeTypeGSP6Pro(mContext, probeType);
            tv_logger_config_probeType.setText(strProbeType);
            // The second and third temperature rows are hidden for mix loggers, so their
            // checkboxes are cleared to keep them from reading as enabled.
            cb_temp_h3.setChecked(false);
            cb_temp_h2.setChecked(false);
            cb_temp_l2.setChecked(false);
            String high1TempLimit = loggerStopData.getHigh1TempLimit();
            // A limit containing "--" anywhere marks the alarm as unset. Each limit getter must
            // return non-null, or contains throws.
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
            // The humidity rows appear only when the type and probe combination reports more than
            // one probe. When the probe count is 1 or less, they are hidden and their limits are
            // not read.
            int deviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerStopData.getLoggerType(), loggerStopData.getProbeType());
            boolean showSecondProbeGroup = deviceProbeNum > 1;
            setSecondAlarmGroupVisibility(showSecondProbeGroup);
            if (showSecondProbeGroup) {
                String high1HumLimit = loggerStopData.getHigh1HumLimit();
                if (high1HumLimit.contains("--")) {
                    // Unlike every temperature row and the humidity rows of the non-mix branch,
                    // these two calls pass true to setAlarmEnable when the limit holds "--".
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
            // Non-mix loggers never show the min/max type, button stop, cycle, alarm sound or
            // buzzer rows, whatever the stored values are.
            ll_logger_config_minMaxType.setVisibility(View.GONE);
            ll_logger_config_buttonStop.setVisibility(View.GONE);
            ll_logger_config_cycle.setVisibility(View.GONE);
            ll_logger_config_alarmSound.setVisibility(View.GONE);
            ll_logger_config_buzzer.setVisibility(View.GONE);
            // Alarm type is also matched against localized strings. With no alarm, the whole alarm
            // block is hidden and no limit getter is called.
            if (getString(R.string.logger_no_alarm).equals(alarmType)) {
                ll_logger_config_alarm.setVisibility(View.GONE);
            } else if (getString(R.string.logger_multiple_alarm).equals(alarmType)) {
                //温度3
                String high3TempLimit = loggerStopData.getHigh3TempLimit();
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
}
