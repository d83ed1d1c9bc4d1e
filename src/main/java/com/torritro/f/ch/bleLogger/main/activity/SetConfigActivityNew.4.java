package com.torritro.f.ch.bleLogger.main.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.config.activity.ConfigTemplateDetailActivityNew;
import com.torritro.f.ch.bleLogger.config.activity.ConfigTemplateListActivity;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfig;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigMinMaxTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigProbeTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigTimeZoneUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration screen for a logger. It collects recording, start and alarm settings from the
 * views into a LoggerConfig. Next passes that config to the start screen, and the template buttons
 * open the template list or save the config as a template.
 */
public class SetConfigActivityNew extends BaseActivity{
    private NavigationBar mNav;
    private LoggerDevice device;
    private AppCompatButton acb_select_template;
    private AppCompatButton acb_save_template;
    private LinearLayout ll_logger_config_name, ll_logger_config_interval, ll_logger_config_duration;
    private LinearLayout ll_logger_config_timeZone, ll_logger_config_unit, ll_logger_config_startType;
    private LinearLayout ll_logger_config_startDelay, ll_logger_config_cycle, ll_logger_config_mulsw;
    private LinearLayout ll_logger_config_password, ll_logger_config_probeType, ll_logger_config_alarmType, ll_logger_config_alarm;
    private LinearLayout ll_logger_config_temp_h3, ll_logger_config_temp_h2, ll_logger_config_temp_h1;
    private LinearLayout ll_logger_config_temp_l1, ll_logger_config_temp_l2;
    private LinearLayout ll_logger_config_hum_h1, ll_logger_config_hum_l1;
    private LinearLayout ll_logger_config_minMaxType, ll_logger_config_buttonStop, ll_logger_config_alarmSound,
            ll_logger_config_alarmSound_interval, ll_logger_config_buzzer, ll_logger_config_screenTime, ll_logger_config_keySound;

    private TextView tv_logger_config_name, tv_logger_config_interval, tv_logger_config_duration, tv_logger_config_timeZone, tv_logger_config_unit;
    private TextView tv_logger_config_startType, tv_logger_config_startDelay, tv_logger_config_startDelay_name, tv_logger_config_password, tv_logger_config_probeType,
            tv_logger_config_alarmType;
    private TextView tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3, tv_temp_h3_name;
    private TextView tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2, tv_temp_h2_name;
    private TextView tv_temp_h1, tv_temp_delay_h1, tv_temp_type_h1, tv_temp_h1_name;
    private TextView tv_temp_l1, tv_temp_delay_l1, tv_temp_type_l1, tv_temp_l1_name;
    private TextView tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2, tv_temp_l2_name;
    private TextView tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1, tv_hum_h1_name;
    private TextView tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1, tv_hum_l1_name;
    private TextView tv_logger_config_minMaxType, tv_logger_config_alarmSound, tv_logger_config_alarmSound_interval,
            tv_logger_config_screenTime, tv_alarm_delay_title, tv_alarm_type_title;

    private CheckBox cb_temp_h3, cb_temp_h2, cb_temp_h1, cb_temp_l1, cb_temp_l2;
    private CheckBox cb_hum_h1, cb_hum_l1;
    private Switch switch_logger_config_cycle, switch_logger_config_mulsw, switch_logger_config_buttonStop,
            switch_logger_config_keySound, switch_logger_config_buzzer;

    private View v_hum_divider;

    /**
     * Binds every view and wires its listener. The device must already be set, because name-row
     * visibility and screen-time handling are decided once, here.
     */
    private void initView() {
        // 标题
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.logger_data_config));
        mNav.setTextRight(getString(R.string.logger_config_next));
        mNav.setRightTextImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press builds a new config in the field. An early return leaves that partly
                // filled object in place, and the next press replaces it.
                config = new LoggerConfig();
                //设备名称
                String loggerName = tv_logger_config_name.getText().toString();
                config.setDeviceName(loggerName);
                // 记录间隔
                String interval = tv_logger_config_interval.getText().toString();
                int intInterval = ConfigIntervalUtil.getIntInterval(SetConfigActivityNew.this, interval);
                // An interval that parses to zero or below stops here, before any other field is
                // read.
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
                    config.setLcdShowTime(intSecond);
                } else {
                    config.setLcdShowTime(logConfigBean != null ? logConfigBean.getLcdShowTime() : 5);
                }
                // 温度单位
                String celsius1 = tv_logger_config_unit.getText().toString();
                config.setUnit(celsius1);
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

                // For 0xD006 and 0xD00B the alarm type text read above is overridden with single
                // alarm. The multiple and single branches below are skipped for these devices.
                // Only upper and lower limit 1, plus the second-channel pair when present, are
                // collected here.
                if (device != null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()))) {
                    config.setAlarmType(getString(R.string.logger_single_alarm));
                    boolean buttonSound = switch_logger_config_keySound != null && switch_logger_config_keySound.isChecked();
                    config.setButtonSound(buttonSound);
                    // The key-sound choice is also written into the loaded bean, when there is
                    // one, so the bean and the new config agree on it.
                    if (logConfigBean != null) {
                        logConfigBean.setButtonSound(buttonSound);
                    }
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
                    // The probe text is converted before the empty check. An empty probe text
                    // still stops the Next flow with a toast before any limit is stored.
                    config.setProbeType(ConfigProbeTypeUtil.getIntProbeTypeGSP6Pro(mContext, probeType));
                    if (TextUtils.isEmpty(probeType)) {
                        Toast.makeText(SetConfigActivityNew.this, R.string.请选择探头类型, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 上限1
                    String temUpLimit1 = tv_temp_h1.getText().toString();
                    String temLowLimit1 = tv_temp_l1.getText().toString();
                    // These devices always require upper limit 1, whatever the checkbox shows. A
                    // "--" placeholder aborts with the empty-limit message.
                    boolean checkTemUpLimit1 = true;//一温一温湿上行是必选
                    config.setCheckTemUpLimit1(checkTemUpLimit1);
                    if (checkTemUpLimit1) {
                        // "--" in a limit field marks a value that was never picked. An empty
                        // limit is found by contains("--"), not by parsing.
                        if (temUpLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Upper and lower are compared only when both hold values. checkTemUpLimit
                        // returns true when the pair is rejected; it takes the message resource to
                        // use. Returning then stores nothing more and sends nothing.
                        if (!temLowLimit1.contains("--")) {
                            if (checkTemUpLimit(temUpLimit1, temLowLimit1, false, celsius1, R.string.toast_logger_temp_h1_invalid)) {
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
                    // A probe count above 1 means a second channel, shown in the hum_h1/hum_l1
                    // rows. Those rows hold humidity for a humidity probe and temperature
                    // otherwise. That is why each message below is chosen by isHumidityProbe.
                    if (LoggerTypeUtil.getDeviceProbeNum(logConfigBean.getLoggerType(), config.getProbeType()) > 1) {//一温一温湿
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
                                // isHumType selects humidity rules for the comparison. Otherwise
                                // the pair is checked as temperatures in the current unit, with
                                // the temperature message.
                                boolean isHumType = LoggerTypeUtil.isHumidityProbe(config.getProbeType());
                                int stringRes = isHumType ? R.string.toast_logger_hum_h1_invalid : R.string.toast_logger_temp_h1_invalid;
                                if (checkTemUpLimit(humUpLimit1, humLowLimit1, isHumType, celsius1, stringRes)) {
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
                    config.setTemLowLimit1(temLowLimit1);
                    String delayLowLimit1 = tv_temp_delay_l1.getText().toString();
                    config.setTemLowLimit1Delay(delayLowLimit1);
                    String typeLowLimit1 = tv_temp_type_l1.getText().toString();
                    config.setTemLowLimit1Type(typeLowLimit1);
                    // Only 0xD006 and 0xD00B pass the config to updateLoggerConfig. This happens
                    // before the 0xD00B range checks further down, so a later range failure
                    // returns after this call has already run.
                    updateLoggerConfig(config);
                } else if (getString(R.string.logger_multiple_alarm).equals(alarmType)) {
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
                        // The neighbour's text is used whenever it holds a value, whether or not
                        // its own checkbox is checked.
                        if (!temUpLimit2Again.contains("--")) {
                            if (checkTemUpLimit(temUpLimit3, temUpLimit2Again, false, celsius1, R.string.toast_logger_temp_h3_invalid)) {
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
                            if (checkTemUpLimit(temUpLimit2, temUpLimit1Again, false, celsius1, R.string.toast_logger_temp_h2_invalid)) {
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
                            if (checkTemUpLimit(temUpLimit1, temLowLimit1Again, false, celsius1, R.string.toast_logger_temp_h1_invalid)) {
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
                        // Lower 1 goes in the upper slot of checkTemUpLimit and lower 2 in the
                        // lower slot. Lower 1 must be the higher of the two.
                        if (!temLowLimit2Again.contains("--")) {
                            if (checkTemUpLimit(temLowLimit1, temLowLimit2Again, false, celsius1, R.string.toast_logger_temp_l1_invalid)) {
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
                    // Unchecked limits are still stored with their current text, which may be
                    // "--". The check flags tell the receiver which limits apply.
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
                            if (checkTemUpLimit(humUpLimit1, humLowLimit1Again, isHumType, celsius1, stringRes)) {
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
                    String temUpLimit1 = tv_temp_h1.getText().toString();
                    String temLowLimit1Again = tv_temp_l1.getText().toString();
                    config.setCheckTemUpLimit1(checkTemUpLimit1);
                    if (checkTemUpLimit1) {
                        if (temUpLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temLowLimit1Again.contains("--")) {
                            if (checkTemUpLimit(temUpLimit1, temLowLimit1Again, false, celsius1, R.string.toast_logger_temp_h1_invalid)) {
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
                // For 0xD00B every limit is also range-checked for the chosen probe and unit.
                // Limit 1 is always checked. The other rows are checked only while visible,
                // whatever their checkbox state. The second-channel rows reuse the temperature
                // labels with the suffix "2".
                if (device != null && "0xD00B".equals(device.getType())) {
                    String probeType = tv_logger_config_probeType.getText().toString();
                    //校验上限1
                    if (!validateTemperature(probeType, celsius1,
                            tv_temp_h1.getText().toString(), getString(R.string.content_high_temp_alarm_limit))) {
                        return;
                    }
                    //校验下限1
                    if (!validateTemperature(probeType, celsius1,
                            tv_temp_l1.getText().toString(), getString(R.string.content_low_temp_alarm_limit))) {
                        return;
                    }
                    //校验2上限
                    if (tv_temp_h2 != null && tv_temp_h2.getVisibility() == View.VISIBLE) {
                        if (!validateTemperature(probeType, celsius1,
                                tv_temp_h2.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验3上限
                    if (tv_temp_h3 != null && tv_temp_h3.getVisibility() == View.VISIBLE) {
                        if (!validateTemperature(probeType, celsius1,
                                tv_temp_h3.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "3")) {
                            return;
                        }
                    }
                    //校验2下限
                    if (tv_temp_l2 != null && tv_temp_l2.getVisibility() == View.VISIBLE) {
                        if (!validateTemperature(probeType, celsius1,
                                tv_temp_l2.getText().toString(), getString(R.string.content_low_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验一温一温湿2上限
                    if (tv_hum_h1 != null && tv_hum_h1.getVisibility() == View.VISIBLE) {
                        if (!validateTemperature(probeType, celsius1,
                                tv_hum_h1.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验一温一温湿2下限
                    if (tv_hum_l1 != null && tv_hum_l1.getVisibility() == View.VISIBLE) {
                        if (!validateTemperature(probeType, celsius1,
                                tv_hum_l1.getText().toString(), getString(R.string.content_low_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                }
                // 蓝牙按钮停止记录
                boolean buttonStop = switch_logger_config_buttonStop.isChecked() ? true : false;
                config.setButtonStop(buttonStop);

                // Device and config travel as extras to the start screen.
                Intent intent = new Intent(SetConfigActivityNew.this, StartLoggerActivity3New.class);
                intent.putExtra("device", device);
                intent.putExtra("config", config);
                startActivity(intent);
            }
        });
        //---------------------------------设备名称-------------------------------------
        ll_logger_config_name = (LinearLayout) findViewById(R.id.ll_logger_config_name);
        // The name row is shown only for new-module devices. With no device it stays visible.
        if (device != null && !device.isNewModule()) {
            ll_logger_config_name.setVisibility(View.GONE);
        } else {
            ll_logger_config_name.setVisibility(View.VISIBLE);
        }
        tv_logger_config_name = (TextView) findViewById(R.id.tv_logger_config_name);
        ll_logger_config_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNameSetDialog(getString(R.string.dialog_logger_set_name), tv_logger_config_name);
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
                String interval = s.toString();
                int intInterval = ConfigIntervalUtil.getIntInterval(SetConfigActivityNew.this, interval);
                // The shown duration is 16000 times the parsed interval, passed on as seconds. For
                // example, an interval that parses to 60 gives 960000, and one that parses to 0
                // gives 0. The product is computed in int before it is widened to long, so it
                // stays exact only while the parsed interval is at most 134217.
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
        // The time zone starts as the phone's current zone in GMT form. The start-time branches
        // convert this text back into an hour offset.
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

                List<String> strings = new ArrayList<>();
                List<CharSequence> unitList = getUnitList();
                for (CharSequence charSequence : unitList) {
                    strings.add(charSequence.toString());
                }
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_unit, strings, new PickerUtils.MyPickClickListener() {
                    @Override
                    public void onPickClick(String value) {
                        // setText runs the unit watcher synchronously, so the picker ranges are
                        // rebuilt before transformTemp converts the existing values. Picking the
                        // same unit again changes no values.
                        tv_logger_config_unit.setText(value);
                        String newUnit = tv_logger_config_unit.getText().toString();
                        //切换温度单位
                        if (!oldUnit.equals(newUnit)) {
                            transformTemp(oldUnit, newUnit);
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
                new MaterialDialog.Builder(SetConfigActivityNew.this).N(R.string.logger_start_type_title)
                        .Q(R.color.black)
                        .items(getStarttype())
                        .z(R.color.colorPrimary)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // The text set here is what both save handlers store as the start
                                // type. The start-delay click handler also branches on this text,
                                // so these strings must match the ones compared there.
                                switch (position) {
                                    case 0:
                                        tv_logger_config_startType.setText(getString(R.string.dialog_logger_item_1));
                                        // Position 0 disables the delay row and shows no delay.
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
                                    // Position 2 switches the row to a start time, prefilled with
                                    // the current time in the selected zone as "yyyy-MM-dd HH:mm".
                                    case 2:
                                        tv_logger_config_startType.setText(getString(R.string.dialog_logger_item_2));
                                        String timeZone = tv_logger_config_timeZone.getText().toString();
                                        int intTimezone = ConfigTimeZoneUtil.getIntTimezone(timeZone);
                                        int intTimezoneEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(timeZone);
                                        // The offset is hours plus minutes over 60.0 in float. For
                                        // example, 5 and 30 give 5.5. Integer division would drop
                                        // the minutes.
                                        String currentTimeGMT = DateUtils.getCurrentTimeGMT(intTimezone + intTimezoneEnd / 60.0f,
                                                "yyyy-MM-dd HH:mm");
                                        ll_logger_config_startDelay.setEnabled(true);
                                        tv_logger_config_startDelay.setText(currentTimeGMT);
                                        tv_logger_config_startDelay_name.setText(R.string.content_start_time);
                                        break;
                                }
                            }
                        })
                        .a(true).M();
            }
        });

        ll_logger_config_startDelay = (LinearLayout) findViewById(R.id.ll_logger_config_startDelay);
        tv_logger_config_startDelay = (TextView) findViewById(R.id.tv_logger_config_startDelay);
        tv_logger_config_startDelay_name = (TextView) findViewById(R.id.tv_logger_config_startDelay_name);
        ll_logger_config_startDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaviour follows the start-type text. Button press gives a single delay list
                // for 0xD006, 0xD00B and the new WiFi types, and an hour/minute/second picker
                // otherwise. A timed start gives a date-time picker. Any other type resets the
                // text to no delay.
                String type = tv_logger_config_startType.getText().toString();
                if (type.equals(getString(R.string.content_button_press))) {
                    if (device != null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()) || isWifiNewType(device.getType()))) {
                        PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_startDelay, getStartDelayList());
                    } else {
                        PickerUtils.onTriplePicker(SetConfigActivityNew.this, tv_logger_config_startDelay, getHourList(),
                                getMinuteList(), getSecondList(), getString(R.string.logger_hour), getString(R.string.logger_minute), getString(R.string.logger_second));
                    }
                } else if (type.equals(getString(R.string.dialog_logger_item_2))) {
                    // The field is reset to the current time in the selected zone before the
                    // picker opens, so the picker starts from now rather than from the previous
                    // choice.
                    String timeZone = tv_logger_config_timeZone.getText().toString();
                    int intTimezone = ConfigTimeZoneUtil.getIntTimezone(timeZone);
                    int intTimezoneEnd = ConfigTimeZoneUtil.getIntTimezoneEnd(timeZone);
                    String currentTimeGMT = DateUtils.getCurrentTimeGMT(intTimezone + intTimezoneEnd / 60.0f,
                            "yyyy-MM-dd HH:mm");
                    tv_logger_config_startDelay.setText(currentTimeGMT);
                    PickerUtils.onDateTimePicker(SetConfigActivityNew.this, tv_logger_config_startDelay, new PickerUtils.MyPickClickListener() {
                        @Override
                        public void onPickClick(String value) {
                            // The picked value goes to publicSetCurrentTime instead of being
                            // written here.
                            publicSetCurrentTime(value);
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
        ll_logger_config_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPasswordSetDialog(getString(R.string.dialog_logger_password_set), tv_logger_config_password);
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
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_alarmType, getAlarmTypeList());
            }
        });
        //----------------- 报警设置--------------------
        ll_logger_config_alarm = (LinearLayout) findViewById(R.id.ll_logger_config_alarm);

        /**
         * 上限3
         */
        ll_logger_config_temp_h3 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_h3);
        cb_temp_h3 = (CheckBox) findViewById(R.id.cb_temp_h3);
        cb_temp_h3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setAllLytEnaled(true, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                } else {
                    setAllLytEnaled(false, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                }
            }
        });
        // Upper limit 3 starts greyed. Its checkbox listener toggles these views.
        tv_temp_h3_name = (TextView) findViewById(R.id.tv_temp_h3_name);
        tv_temp_h3 = (TextView) findViewById(R.id.tv_temp_h3);
        tv_temp_h3.setTextColor(getResources().getColor(R.color.color_gray));
        tv_temp_h3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit = tv_logger_config_unit.getText().toString();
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
                // Keep this order. The first call enables the whole upper-limit-3 row, including
                // its checkbox. The second call greys the limit-3 fields again, so only the
                // checkbox stays usable. Swapping the calls would leave the limit-3 fields active
                // before limit 3 is checked.
                if (isChecked) {
                    setAllLytEnaled(true, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
                    setAllLytEnaled(true, cb_temp_h3, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                    //顺序不能错
                    //高温2顺延选择后高温3一定要遮罩
                    setAllLytEnaled(false, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                } else {
                    // Turning off upper limit 2 also disables the upper-limit-3 checkbox and
                    // fields. Limit 3 can only be reached through limit 2.
                    setAllLytEnaled(false, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
                    setAllLytEnaled(false, cb_temp_h3, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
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
        cb_temp_h1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Upper limit 1 and lower limit 1 are tied together and can never end up unchecked.
            // Checking this box checks lower limit 1. Unchecking it re-checks both boxes at once.
            // The chain with the listener on cb_temp_l1 ends because setChecked only fires the
            // listener when the state actually changes.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_temp_l1.setChecked(true);
                } else {
                    // Re-check lower limit 1 first, then this box, so the pair snaps back on. Both
                    // limit-1 rows stay selectable in every alarm mode.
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
                // These item types pick limit 1 from a single list with a bottom value instead of
                // the integer/decimal pair.
                if (isWifiGsp6ItemType()) {
                    onSinglePickerWithBottomValue(tv_temp_h1, unit);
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
        // This mirrors the listener on cb_temp_h1: any change to lower limit 1 leaves both limit-1
        // boxes checked. Setting the partner box that is already checked fires no further
        // callback, so the two listeners cannot loop.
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
                if (isWifiGsp6ItemType()) {
                    onSinglePickerWithBottomValue(tv_temp_l1, unit);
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
                    setAllLytEnaled(true, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);
                } else {
                    setAllLytEnaled(false, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);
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
        // The humidity pair moves together both ways. Checking or unchecking either box applies
        // the same state to the other. The partner listener then finds nothing to change, which
        // ends the chain. Unlike the temperature limit-1 pair, both humidity rows can be switched
        // off.
        cb_hum_h1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setAllLytEnaled(true, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    cb_hum_l1.setChecked(true);
                } else {
                    setAllLytEnaled(false, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    cb_hum_l1.setChecked(false);
                }
            }
        });

        tv_hum_h1 = (TextView) findViewById(R.id.tv_hum_h1);
        tv_hum_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String probeType = tv_logger_config_probeType.getText().toString();
                // These four probe types put humidity on the second channel, so the picker uses
                // the humidity list and humidity unit. Other probes use the temperature list in
                // the current unit.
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
                    setAllLytEnaled(true, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
                    cb_hum_h1.setChecked(true);
                } else {
                    setAllLytEnaled(false, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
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
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_alarmSound, getAlarmSoundList());
            }
        });
        tv_logger_config_alarmSound.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The interval row is shown only while an alarm sound is enabled. It uses the same
                // disable text that the save handlers test.
                String alarmSound = s.toString();
                if (alarmSound.equals(getString(R.string.logger_export_cycle_disable))) {
                    ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
                } else {
                    ll_logger_config_alarmSound_interval.setVisibility(View.VISIBLE);
                }
            }
        });
        // The row starts hidden and is shown only after the alarm-sound text changes to something
        // other than the disable text.
        ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
        ll_logger_config_alarmSound_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(SetConfigActivityNew.this, tv_logger_config_alarmSound_interval, getAlarmSoundIntervalList());
            }
        });
        // Screen time is editable only on 0xD006. On 0xD00B the row is dimmed and not clickable.
        // Other devices get no listener.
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
        acb_select_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetConfigActivityNew.this, ConfigTemplateListActivity.class);
                // The device type is passed only when a device is known. The list screen then
                // opens without a type.
                if (device != null) {
                    intent.putExtra("deviceType", device.getType());
                }
                // Both template screens use request code 2, so their results cannot be told apart
                // by request code alone.
                SetConfigActivityNew.this.startActivityForResult(intent, 2);
            }
        });
        acb_save_template = (AppCompatButton) findViewById(R.id.acb_save_template);
        acb_save_template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The template save path builds its own config. Unlike Next, it reads no device
                // name and does not force single alarm for 0xD006 or 0xD00B. It sets screen time
                // and key sound only for those two types and skips the empty-probe check.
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

                String celsius1 = tv_logger_config_unit.getText().toString();
                config.setUnit(celsius1);
                String startType = tv_logger_config_startType.getText().toString();
                config.setStartType(startType);
                String startDelay = tv_logger_config_startDelay.getText().toString();
                config.setStartDelay(startDelay);
                // The screen time is stored only for 0xD006 and 0xD00B. Other devices leave it
                // unset in the template.
                if (device != null && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()))) {
                    config.setLcdShowTime(intSecond);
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

                // The probe type is parsed only for 0xD006 and 0xD00B. For other devices, the
                // isHumidityProbe choices below read a probe type that this handler never set.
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
                            if (checkTemUpLimit(temUpLimit3, temUpLimit2Again, false, celsius1, R.string.toast_logger_temp_h3_invalid)) {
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
                            if (checkTemUpLimit(temUpLimit2, temUpLimit1Again, false, celsius1, R.string.toast_logger_temp_h2_invalid)) {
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
                            if (checkTemUpLimit(temUpLimit1, temLowLimit1Again, false, celsius1, R.string.toast_logger_temp_h1_invalid)) {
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
                            if (checkTemUpLimit(temLowLimit1, temLowLimit2Again, false, celsius1, R.string.toast_logger_temp_l1_invalid)) {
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
                            if (checkTemUpLimit(humUpLimit1, humLowLimit1Again, isHumType, celsius1, stringRes)) {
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
                    String temUpLimit1 = tv_temp_h1.getText().toString();
                    String temLowLimit1Again = tv_temp_l1.getText().toString();
                    config.setCheckTemUpLimit1(checkTemUpLimit1);
                    if (checkTemUpLimit1) {
                        if (temUpLimit1.contains("--")) {
                            Toast.makeText(SetConfigActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (!temLowLimit1Again.contains("--")) {
                            if (checkTemUpLimit(temUpLimit1, temLowLimit1Again, false, celsius1, R.string.toast_logger_temp_h1_invalid)) {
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
                            if (checkTemUpLimit(humUpLimit1, humLowLimit1Again, isHumType, celsius1, stringRes)) {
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

                // These are the same 0xD00B range checks as on Next. They run after all limits are
                // stored, and a failure keeps the template screen from opening.
                if (device != null && "0xD00B".equals(device.getType())) {
                    String probeType = tv_logger_config_probeType.getText().toString();
                    //校验上限1
                    if (!validateTemperature(probeType, celsius1,
                            tv_temp_h1.getText().toString(), getString(R.string.content_high_temp_alarm_limit))) {
                        return;
                    }
                    //校验下限1
                    if (!validateTemperature(probeType, celsius1,
                            tv_temp_l1.getText().toString(), getString(R.string.content_low_temp_alarm_limit))) {
                        return;
                    }
                    //校验2上限
                    if (tv_temp_h2 != null && tv_temp_h2.getVisibility() == View.VISIBLE) {
                        if (!validateTemperature(probeType, celsius1,
                                tv_temp_h2.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验3上限
                    if (tv_temp_h3 != null && tv_temp_h3.getVisibility() == View.VISIBLE) {
                        if (!validateTemperature(probeType, celsius1,
                                tv_temp_h3.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "3")) {
                            return;
                        }
                    }
                    //校验2下限
                    if (tv_temp_l2 != null && tv_temp_l2.getVisibility() == View.VISIBLE) {
                        if (!validateTemperature(probeType, celsius1,
                                tv_temp_l2.getText().toString(), getString(R.string.content_low_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验一温一温湿2上限
                    if (tv_hum_h1 != null && tv_hum_h1.getVisibility() == View.VISIBLE) {
                        if (!validateTemperature(probeType, celsius1,
                                tv_hum_h1.getText().toString(), getString(R.string.content_high_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                    //校验一温一温湿2下限
                    if (tv_hum_l1 != null && tv_hum_l1.getVisibility() == View.VISIBLE) {
                        if (!validateTemperature(probeType, celsius1,
                                tv_hum_l1.getText().toString(), getString(R.string.content_low_temp_alarm_limit) + "2")) {
                            return;
                        }
                    }
                }

                // The template detail screen receives config before device. Its result comes back
                // under request code 2.
                Intent intent = new Intent(SetConfigActivityNew.this, ConfigTemplateDetailActivityNew.class);
                intent.putExtra("config", config);
                intent.putExtra("device", device);
                startActivityForResult(intent, 2);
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
                String unit = s.toString();
                String probeType = tv_logger_config_probeType.getText().toString();
                String alarmType = tv_logger_config_alarmType.getText().toString();
                //报警设置的温度上下限数值变化
                showAlarmViewCheckBox(probeType, alarmType, unit);
                // For 0xD00B the picker range is set per probe type by initProbeTypeValue instead
                // of the fixed Celsius or Fahrenheit ranges below.
                if (device != null && "0xD00B".equals(device.getType())) {
                    initProbeTypeValue(probeType, unit);
                } else {
                    if (unit.equals("\u2103")) {//℃
                        // Clearing and refilling through repeated getTimeList() calls only works
                        // if it hands back the same list every time. The limit pickers opened
                        // afterwards read this list, so their range follows the unit.
                        getTimeList().clear();// 0s83 需要-196开始
                        for (int i = -196; i <= 150; i++) {
                            getTimeList().add(i + "");
                        }
                        setFormatter(getTimeList());
                    } else {
                        getTimeList().clear();
                        for (int i = -321; i <= 302; i++) {
                            getTimeList().add(i + "");
                        }
                        setFormatter(getTimeList());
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
                String probeType = s.toString();
                String alarmType = tv_logger_config_alarmType.getText().toString();
                String unit = tv_logger_config_unit.getText().toString();
                //报警设置的温度上下限数值变化
                showAlarmViewCheckBox(probeType, alarmType, unit);
                // For 0xD00B a probe change also resets the limit range. Other devices keep the
                // range set by the unit watcher.
                if (device != null && "0xD00B".equals(device.getType())) {
                    initProbeTypeValue(probeType, unit);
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
                String alarmType = s.toString();
                String probeType = tv_logger_config_probeType.getText().toString();
                String unit = tv_logger_config_unit.getText().toString();
                //报警设置的温度上下限数值变化
                showAlarmViewCheckBox(probeType, alarmType, unit);
            }
        });
    }

}
