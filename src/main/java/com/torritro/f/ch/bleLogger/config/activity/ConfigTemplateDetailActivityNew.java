/*
 * Edits and saves a logger configuration template as a form whose rows open pickers or input
 * dialogs, and each of these writes its result straight into a TextView. Those TextViews are the
 * form's only state until save. Text watchers on the interval, unit and alarm type react to those
 * writes: they update the duration text, the limit unit symbols and range, and which alarm rows
 * show. On save the texts are read back, checked for required and ordered limits, copied into a
 * new LoggerConfig and written through the DAO. When the intent carries a saved config, the form
 * is prefilled from it first.
 */
package com.torritro.f.ch.bleLogger.config.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.config.model.LoggerConfig;
import com.torritro.f.ch.bleLogger.db.dao.BaseDao;
import com.torritro.f.ch.bleLogger.db.dao.BaseDaoImpl;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmLimitUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigTimeZoneUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;

/**
 * Holds the state shared by the handlers below: view references, the picker lists, the DAO, the
 * device from the intent and the config being built. Listeners are registered in initView before
 * the intent is read, so they must not depend on device at wiring time. They read it only when
 * they fire.
 */
public class ConfigTemplateDetailActivityNew extends BaseActivity {
    protected final String LOG_TAG = this.getClass().getSimpleName();
    private NavigationBar mNav;
    /**
     * Row containers. A click on most of them opens the picker or dialog that fills the TextView
     * inside. ll_logger_config_startDelay is also enabled or disabled by the start type.
     */
    private LinearLayout ll_logger_config_name, ll_logger_config_interval, ll_logger_config_timeZone, ll_logger_config_unit, ll_logger_config_startType,
            ll_logger_config_startDelay, ll_logger_config_password, ll_logger_config_alarmType, ll_logger_config_alarm, ll_logger_cargo_Type, ll_logger_template_name;
    private LinearLayout ll_logger_config_temp_h3, ll_logger_config_temp_h2, ll_logger_config_temp_h1, ll_logger_config_temp_l2, ll_logger_config_temp_l1, ll_logger_config_hum_h1, ll_logger_config_hum_l1;
    /**
     * One checkbox per alarm level: upper temperature levels h1 to h3, lower levels l1 and l2, and
     * a humidity upper and lower pair. Their listeners tie h1 to l1 and hum h1 to hum l1. h2 also
     * gates h3.
     */
    private CheckBox cb_temp_h3, cb_temp_h2, cb_temp_h1, cb_temp_l2, cb_temp_l1, cb_hum_h1, cb_hum_l1;
    private TextView tv_logger_config_name, tv_logger_config_duration, tv_logger_config_interval, tv_logger_template_name, tv_logger_cargo_Type, tv_logger_config_timeZone, tv_logger_config_unit, tv_logger_config_startType, tv_logger_config_startDelay, tv_logger_config_startDelay_name,
            tv_logger_config_password, tv_logger_config_alarmType;
    private Switch switch_logger_config_cycle, switch_logger_config_mulsw;
    /**
     * For each alarm level there is a name label, a limit value, a delay and an alarm kind.
     * setAlarmEnable enables or greys these four together.
     */
    private TextView tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2, tv_temp_h1_name, tv_temp_h1, tv_temp_delay_h1, tv_temp_type_h1,
            tv_temp_l1_name, tv_temp_l1, tv_temp_delay_l1, tv_temp_type_l1, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2,
            tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1;
    /**
     * Hidden together with the humidity rows when the alarm type watcher switches to the
     * single-level layout.
     */
    private View v_hum_divider;
    private List<CharSequence> timeZoneList = new ArrayList<CharSequence>();//时区列表
    private List<CharSequence> unitList = new ArrayList<CharSequence>();//单位列表
    /**
     * Choices for tv_logger_config_alarmType. Like the two lists above, initPickData replaces it
     * with a fixed-size list backed by a resource array.
     */
    private List<CharSequence> alarmTypeList = new ArrayList<CharSequence>();
    /**
     * Choices written into each level's kind text (the tv_*_type_* views) by the single pickers.
     */
    private List<CharSequence> limitAlarmTypeList = new ArrayList<CharSequence>();
    /**
     * The one instance is final and is handed to every temperature limit picker when it opens. The
     * unit watcher clears and refills it in place, so a picker opened later sees the range for the
     * unit shown at that moment.
     */
    private final ArrayList<String> limitTempData = new ArrayList<>();//报警温度上下限
    /**
     * Its size depends on the device type, so it can only be filled after the intent has been read
     * in onCreate.
     */
    private final ArrayList<String> limitHumData = new ArrayList<>();//湿度上下限
    /**
     * Digits used as the fractional part after the "." separator in the limit pickers. This gives
     * one decimal place, e.g. "25" and "3" give a value of 25.3.
     */
    private final ArrayList<String> limitData = new ArrayList<>();//温湿度上下限小数
    private final ArrayList<String> hourList = new ArrayList<>();//小时
    private final ArrayList<String> minuteList = new ArrayList<>();//分钟
    /**
     * Only multiples of ten, so a picked delay or interval has seconds 00, 10, ... 50.
     */
    private final ArrayList<String> secondList = new ArrayList<>();//秒

    /**
     * Created in initPickData. The save handler uses it, so a save click works only once onCreate
     * has finished.
     */
    private BaseDao<LoggerConfig, Integer> loggerConfigDao;
    /**
     * Read from the "device" extra and may stay null. Then the humidity range has 100 entries and
     * the save path treats the probe as non-humidity.
     */
    private LoggerDevice device;
    /**
     * Read from the "config" extra. It is used only to prefill the form and is never written back;
     * saving always inserts a new config.
     */
    private LoggerConfig oldConfig;
    /**
     * Replaced on every save click, so a rejected attempt leaves nothing over for the next one.
     */
    private LoggerConfig loggerConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logger_config_template_detail_new);
        // initView wires every listener and sets the default time zone and the alarm section from
        // the layout's default alarm type text. It runs before the views are filled from the
        // intent.
        initView();
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are cast directly from getSerializableExtra. A missing extra leaves the
            // field null.
            device = (LoggerDevice) intent.getSerializableExtra("device");
            oldConfig = (LoggerConfig) intent.getSerializableExtra("config");
        }
        // Must come after the intent is read, because the humidity range chooses between 0–100 and
        // 0–99 by the device type.
        initPickData();
        // Prefill comes last, after the lists exist. The setText calls in updateView fire the unit
        // watcher, which clears and refills limitTempData.
        if (oldConfig != null) updateView(oldConfig);
    }

    private void initPickData() {
        // The DAO is bound to LoggerConfig rows with Integer ids. It is used for the name lookup
        // and the insert in the save handler.
        loggerConfigDao = new BaseDaoImpl<LoggerConfig, Integer>(this, LoggerConfig.class);
        //时区列表
        timeZoneList = Arrays.asList(getResources().getTextArray(R.array.logger_config_time_zone));
        //单位列表
        unitList = Arrays.asList(getResources().getTextArray(R.array.logger_config_temperature_unit));
        // Arrays.asList gives a fixed-size view of the resource array. These lists are only read
        // afterwards, by the single pickers.
        alarmTypeList = Arrays.asList(getResources().getTextArray(R.array.logger_config_alarm_type));
        limitAlarmTypeList = Arrays.asList(getResources().getTextArray(R.array.logger_config_limit_alarm_type));
        //报警温度上下限
        for (int i = -196; i <= 150; i++) {
            // Celsius range from −196 to 150 inclusive, 347 entries. The unit watcher rebuilds it
            // whenever the unit text changes.
            limitTempData.add("" + i);
        }
        // Two listed device type codes get 0 to 100 (101 entries). Any other type, or a null
        // device, gets 0 to 99 (100 entries).
        if ((device != null) && ("0xD006".equals(device.getType()) || "0xD00B".equals(device.getType()))) {
            for (int i = 0; i <= 100; i++) {
                limitHumData.add("" + i);
            }
        } else {
            for (int i = 0; i < 100; i++) {
                limitHumData.add("" + i);
            }
        }

        //温湿度上下限小数
        for (int i = 0; i < 10; i++) {
            limitData.add("" + i);
        }
        //小时
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                // Zero-padded to two digits, e.g. 5 becomes "05", so the picker values have a
                // fixed width.
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }
        //分钟
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add("" + i);
            }
        }
        //秒
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                // i == 0 gives "00" and the rest give "10" to "50", six entries in all.
                secondList.add("0" + i);
            } else {
                secondList.add("" + i * 10);
            }
        }
    }

    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.nav_logger_config_template));
        mNav.setBtnRight(R.drawable.ic_save);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each save reads what the views currently show, in a fixed order. The first
                // failed check shows a toast and returns before anything is written, leaving the
                // form as it is.
                loggerConfig = new LoggerConfig();
                String TemplateName = tv_logger_template_name.getText().toString();
                // Rejects a name that is empty or only whitespace. The untrimmed text is what gets
                // looked up and stored.
                if (!TextUtils.isEmpty(TemplateName) && !TextUtils.isEmpty(TemplateName.trim())) {
                    try {
                        // Any stored row whose configName equals this text blocks the save, so a
                        // prefilled template needs a new name before it can be saved. A query
                        // failure is only printed and the save goes on.
                        List<LoggerConfig> query = loggerConfigDao.query("configName", tv_logger_template_name.getText().toString());
                        if (query != null && query.size() > 0) {
                            Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_config_exist, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    loggerConfig.setConfigName(TemplateName);
                    String Cargo_Type = tv_logger_cargo_Type.getText().toString();
                    loggerConfig.setCargoType(Cargo_Type);
                    String deviceName = tv_logger_config_name.getText().toString();
                    loggerConfig.setDeviceName(deviceName);
                    String interval = tv_logger_config_interval.getText().toString();
                    // The interval text is converted only for this check. A result of zero or less
                    // aborts, and the stored value stays the display string.
                    int logInterval = ConfigIntervalUtil.getIntInterval(mContext, interval);
                    if (logInterval <= 0) {
                        Toast.makeText(mContext, R.string.toast_logger_interval, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    loggerConfig.setLogInterval(interval);
                    // The duration is the text the interval watcher last computed. It is not
                    // recomputed here.
                    String duration = tv_logger_config_duration.getText().toString();
                    loggerConfig.setDuration(duration);
                    String timeZone = tv_logger_config_timeZone.getText().toString();
                    loggerConfig.setTimeZone(timeZone);
                    String unit = tv_logger_config_unit.getText().toString();
                    loggerConfig.setUnit(unit);
                    String startType = tv_logger_config_startType.getText().toString();
                    loggerConfig.setStartType(startType);
                    String startDelay = tv_logger_config_startDelay.getText().toString();
                    loggerConfig.setStartDelay(startDelay);
                    // Both switches are stored as booleans straight from their current state.
                    boolean logCycle = switch_logger_config_cycle.isChecked();
                    loggerConfig.setLogCycle(logCycle);
                    boolean logMulSw = switch_logger_config_mulsw.isChecked();
                    loggerConfig.setLogMulSw(logMulSw);
                    String password = tv_logger_config_password.getText().toString();
                    loggerConfig.setPassword(password);

                    String AlarmType = tv_logger_config_alarmType.getText().toString();
                    loggerConfig.setAlarmType(AlarmType);
                    // The multiple-level alarm validates seven levels from top to bottom. A limit
                    // text that contains "--" counts as unset.
                    if (AlarmType.equals(getString(R.string.logger_multiple_alarm))) {
                        boolean checkTemUpLimit3 = cb_temp_h3.isChecked();
                        String temUpLimit3 = tv_temp_h3.getText().toString();
                        String temUpLimit2 = tv_temp_h2.getText().toString();
                        loggerConfig.setCheckTemUpLimit3(checkTemUpLimit3);
                        if (checkTemUpLimit3) {
                            // A checked level must have a value. It must then lie strictly above
                            // the next level down, but only if that lower level has a value. The
                            // lower level's checkbox plays no part in the comparison.
                            if (temUpLimit3.contains("--")) {
                                Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_h3_empty, Toast.LENGTH_SHORT).show();
                                return;
                            } else if (!temUpLimit2.contains("--")) {
                                double temUpLimit3_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(temUpLimit3, unit);
                                double temUpLimit2_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(temUpLimit2, unit);
                                // Both texts are parsed with the current unit. E.g. if h3 parses
                                // to 30.0 and h2 to 30.0, then 30.0 >= 30.0 rejects the save; h2
                                // at 29.9 would pass.
                                if (temUpLimit2_l >= temUpLimit3_l) {
                                    Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_h3_invalid, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                        }
                        // Value, delay and kind are stored even when the level is unchecked, so
                        // the template keeps whatever the row showed.
                        loggerConfig.setTemUpLimit3(temUpLimit3);
                        String temUpLimit3Delay = tv_temp_delay_h3.getText().toString();
                        loggerConfig.setTemUpLimit3Delay(temUpLimit3Delay);
                        String temUpLimit3Type = tv_temp_type_h3.getText().toString();
                        loggerConfig.setTemUpLimit3Type(temUpLimit3Type);
                        boolean checkTemUpLimit2 = cb_temp_h2.isChecked();
                        // h1 is read here because it is the lower bound that the h2 check compares
                        // against. The same text is stored under h1 further down.
                        String temUpLimit1 = tv_temp_h1.getText().toString();
                        loggerConfig.setCheckTemUpLimit2(checkTemUpLimit2);
                        if (checkTemUpLimit2) {
                            if (temUpLimit2.contains("--")) {
                                Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_h2_empty, Toast.LENGTH_SHORT).show();
                                return;
                            } else if (!temUpLimit1.contains("--")) {
                                double temUpLimit2_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(temUpLimit2, unit);
                                double temUpLimit1_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(temUpLimit1, unit);
                                if (temUpLimit1_l >= temUpLimit2_l) {
                                    Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_h2_invalid, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                        }
                        loggerConfig.setTemUpLimit2(temUpLimit2);
                        String temUpLimit2Delay = tv_temp_delay_h2.getText().toString();
                        loggerConfig.setTemUpLimit2Delay(temUpLimit2Delay);
                        String temUpLimit2Type = tv_temp_type_h2.getText().toString();
                        loggerConfig.setTemUpLimit2Type(temUpLimit2Type);
                        boolean checkTemUpLimit1 = cb_temp_h1.isChecked();
                        // l1 is read ahead as the bound below h1. The following check requires l1
                        // < h1 when h1 is checked and l1 is set.
                        String temLowLimit1 = tv_temp_l1.getText().toString();
                        loggerConfig.setCheckTemUpLimit1(checkTemUpLimit1);
                        if (checkTemUpLimit1) {
                            if (temUpLimit1.contains("--")) {
                                Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                                return;
                            } else if (!temLowLimit1.contains("--")) {
                                double temUpLimit1_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(temUpLimit1, unit);
                                double temLowLimit1_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(temLowLimit1, unit);
                                if (temLowLimit1_l >= temUpLimit1_l) {
                                    Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_h1_invalid, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                        }
                        loggerConfig.setTemUpLimit1(temUpLimit1);
                        String temUpLimit1Delay = tv_temp_delay_h1.getText().toString();
                        loggerConfig.setTemUpLimit1Delay(temUpLimit1Delay);
                        String temUpLimit1Type = tv_temp_type_h1.getText().toString();
                        loggerConfig.setTemUpLimit1Type(temUpLimit1Type);
                        boolean checkTemLowLimit1 = cb_temp_l1.isChecked();
                        // l2 is read ahead as the bound below l1. A checked l1 must be strictly
                        // above a set l2.
                        String temLowLimit2 = tv_temp_l2.getText().toString();
                        loggerConfig.setCheckTemLowLimit1(checkTemLowLimit1);
                        if (checkTemLowLimit1) {
                            if (temLowLimit1.contains("--")) {
                                Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                                return;
                            } else if (!temLowLimit2.contains("--")) {
                                double temLowLimit1_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(temLowLimit1, unit);//取得l下限值
                                double temLowLimit2_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(temLowLimit2, unit);//取得l下限值
                                if (temLowLimit2_l >= temLowLimit1_l) {
                                    Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_l1_invalid, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                        }
                        loggerConfig.setTemLowLimit1(temLowLimit1);
                        String temLowLimit1Delay = tv_temp_delay_l1.getText().toString();
                        loggerConfig.setTemLowLimit1Delay(temLowLimit1Delay);
                        String temLowLimit1Type = tv_temp_type_l1.getText().toString();
                        loggerConfig.setTemLowLimit1Type(temLowLimit1Type);
                        boolean checkTemLowLimit2 = cb_temp_l2.isChecked();
                        loggerConfig.setCheckTemLowLimit2(checkTemLowLimit2);
                        // l2 is the lowest temperature level, so only its presence is checked.
                        if (checkTemLowLimit2) {
                            if (temLowLimit2.contains("--")) {
                                Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_l2_empty, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        loggerConfig.setTemLowLimit2(temLowLimit2);
                        String temLowLimit2Delay = tv_temp_delay_l2.getText().toString();
                        loggerConfig.setTemLowLimit2Delay(temLowLimit2Delay);
                        String temLowLimit2Type = tv_temp_type_l2.getText().toString();
                        loggerConfig.setTemLowLimit2Type(temLowLimit2Type);
                        // The humidity pair is parsed in %RH only when a device is present and its
                        // probe type counts as humidity. Otherwise the temperature unit stays, and
                        // the temperature toast texts are shown for these rows.
                        boolean isHumidityProbe = device != null && LoggerTypeUtil.isHumidityProbe(device.getProbeType());
                        if (isHumidityProbe) {
                            unit = "%RH";
                        }
                        boolean checkHumUpLimit1 = cb_hum_h1.isChecked();
                        String humUpLimit1 = tv_hum_h1.getText().toString();
                        String humLowLimit1 = tv_hum_l1.getText().toString();
                        loggerConfig.setCheckHumUpLimit1(checkHumUpLimit1);
                        // Same rule as the temperature levels: a checked upper limit needs a
                        // value, and it must be strictly above the lower limit when that one is
                        // set.
                        if (checkHumUpLimit1) {
                            if (humUpLimit1.contains("--")) {
                                Toast.makeText(ConfigTemplateDetailActivityNew.this, isHumidityProbe ? R.string.toast_logger_hum_h1_empty : R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                                return;
                            } else if (!humLowLimit1.contains("--")) {
                                double humUpLimit1_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(humUpLimit1, unit);
                                double humLowLimit1_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(humLowLimit1, unit);//取得l下限值
                                if (humLowLimit1_l >= humUpLimit1_l) {
                                    Toast.makeText(ConfigTemplateDetailActivityNew.this, isHumidityProbe ? R.string.toast_logger_hum_h1_invalid : R.string.toast_logger_temp_h1_invalid, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                        loggerConfig.setHumUpLimit1(humUpLimit1);
                        String humUpLimit1Delay = tv_hum_delay_h1.getText().toString();
                        loggerConfig.setHumUpLimit1Delay(humUpLimit1Delay);
                        String humUpLimit1Type = tv_hum_type_h1.getText().toString();
                        loggerConfig.setHumUpLimit1Type(humUpLimit1Type);
                        // Like l2, the humidity lower limit has nothing beneath it, so only its
                        // presence is checked.
                        boolean checkHumLowLimit1 = cb_hum_l1.isChecked();
                        loggerConfig.setCheckHumLowLimit1(checkHumLowLimit1);
                        if (checkHumLowLimit1) {
                            if (humLowLimit1.contains("--")) {
                                Toast.makeText(ConfigTemplateDetailActivityNew.this, isHumidityProbe ? R.string.toast_logger_hum_l1_empty : R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        loggerConfig.setHumLowLimit1(humLowLimit1);
                        String humLowLimit1Delay = tv_hum_delay_l1.getText().toString();
                        loggerConfig.setHumLowLimit1Delay(humLowLimit1Delay);
                        String humLowLimit1Type = tv_hum_type_l1.getText().toString();
                        loggerConfig.setHumLowLimit1Type(humLowLimit1Type);
                    } else if (AlarmType.equals(getString(R.string.logger_single_alarm))) {
                        boolean checkTemUpLimit1 = cb_temp_h1.isChecked();
                        String temUpLimit1 = tv_temp_h1.getText().toString();
                        String temLowLimit1 = tv_temp_l1.getText().toString();
                        loggerConfig.setCheckTemUpLimit1(checkTemUpLimit1);
                        if (checkTemUpLimit1) {
                            if (temUpLimit1.contains("--")) {
                                Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_h1_empty, Toast.LENGTH_SHORT).show();
                                return;
                            } else if (!temLowLimit1.contains("--")) {
                                double temUpLimit1_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(temUpLimit1, unit);
                                double temLowLimit1_l = ConfigAlarmLimitUtil.getDoubleAlarmLimit(temLowLimit1, unit);
                                if (temLowLimit1_l >= temUpLimit1_l) {
                                    Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_h1_invalid, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                        }
                        loggerConfig.setTemUpLimit1(temUpLimit1);
                        String temUpLimit1Delay = tv_temp_delay_h1.getText().toString();
                        loggerConfig.setTemUpLimit1Delay(temUpLimit1Delay);
                        String temUpLimit1Type = tv_temp_type_h1.getText().toString();
                        loggerConfig.setTemUpLimit1Type(temUpLimit1Type);
                        boolean checkTemLowLimit1 = cb_temp_l1.isChecked();
                        loggerConfig.setCheckTemLowLimit1(checkTemLowLimit1);
                        if (checkTemLowLimit1) {
                            if (temLowLimit1.contains("--")) {
                                Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_logger_temp_l1_empty, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        loggerConfig.setTemLowLimit1(temLowLimit1);
                        String temLowLimit1Delay = tv_temp_delay_l1.getText().toString();
                        loggerConfig.setTemLowLimit1Delay(temLowLimit1Delay);
                        String temLowLimit1Type = tv_temp_type_l1.getText().toString();
                        loggerConfig.setTemLowLimit1Type(temLowLimit1Type);
                    }
                    // Any other alarm type reaches here with no limit setters called. On success
                    // the activity closes. A SQL failure is printed and the form stays open with
                    // its contents.
                    try {
                        loggerConfigDao.save(loggerConfig);
                        finish();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached only when the template name is empty or whitespace. No other field
                    // has been read at that point.
                    Toast.makeText(ConfigTemplateDetailActivityNew.this, R.string.toast_template_name_empty, Toast.LENGTH_SHORT).show();
                }
            }
        });
        ll_logger_template_name = (LinearLayout) findViewById(R.id.ll_logger_template_name);
        tv_logger_template_name = (TextView) findViewById(R.id.tv_logger_template_name);
        ll_logger_template_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Template name: free text of 1 to 50 characters, and emoji are rejected by the
                // dialog callback.
                setInputDialogString(R.string.logger_template_name, tv_logger_template_name, InputType.TYPE_CLASS_TEXT, 1, 50);
            }
        });
        ll_logger_cargo_Type = (LinearLayout) findViewById(R.id.ll_logger_cargo_Type);
        tv_logger_cargo_Type = (TextView) findViewById(R.id.tv_logger_cargo_Type);
        ll_logger_cargo_Type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cargo type uses the same 1 to 50 character text dialog as the template name.
                setInputDialogString(R.string.logger_template_cargo_type, tv_logger_cargo_Type, InputType.TYPE_CLASS_TEXT, 1, 50);
            }
        });
        ll_logger_config_name = (LinearLayout) findViewById(R.id.ll_logger_config_name);
        tv_logger_config_name = (TextView) findViewById(R.id.tv_logger_config_name);
        ll_logger_config_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device name dialog trims the input and limits it by weighted length instead
                // of plain character count; see setInputDialogDeviceName.
                setInputDialogDeviceName(ConfigTemplateDetailActivityNew.this.getString(R.string.dialog_logger_set_name), tv_logger_config_name);
            }
        });
        ll_logger_config_interval = (LinearLayout) findViewById(R.id.ll_logger_config_interval);
        tv_logger_config_interval = (TextView) findViewById(R.id.tv_logger_config_interval);
        tv_logger_config_duration = (TextView) findViewById(R.id.tv_logger_config_duration);
        ll_logger_config_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interval is picked as hours 00–23, minutes 00–59 and seconds in steps of
                // ten. The picker writes into tv_logger_config_interval, which fires the watcher
                // below.
                PickerUtils.onTriplePicker(ConfigTemplateDetailActivityNew.this, tv_logger_config_interval, hourList, minuteList, secondList,
                        ConfigTemplateDetailActivityNew.this.getString(R.string.logger_hour), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_minute), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_second));
            }
        });
        // Runs on every change of the interval text, including the one from updateView, so the
        // duration row follows the interval without a separate call.
        tv_logger_config_interval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String interval = s.toString();
                int logInterval = ConfigIntervalUtil.getIntInterval(ConfigTemplateDetailActivityNew.this, interval);
                // Example: if getIntInterval yields 600, then l = 600 * 4 * 1000 * 4 = 9,600,000.
                // DateUtils turns that into the duration text.
                long l = logInterval * 4 * 1000 * 4;
                String difference = DateUtils.getConfigDurationTimeDifference(ConfigTemplateDetailActivityNew.this, l);
                tv_logger_config_duration.setText(difference);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ll_logger_config_timeZone = (LinearLayout) findViewById(R.id.ll_logger_config_timeZone);
        tv_logger_config_timeZone = (TextView) findViewById(R.id.tv_logger_config_timeZone);
        // Defaults to the device's current zone. updateView overwrites it with the saved zone when
        // a config was passed.
        String gMT = ConfigTimeZoneUtil.getCurrentTimeZoneGMT();
        tv_logger_config_timeZone.setText(gMT);
        ll_logger_config_timeZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen zone text is later parsed for the timed start offset and for the
                // confirm dialog, so it must keep the format of the resource list.
                PickerUtils.onSinglePicker(ConfigTemplateDetailActivityNew.this, tv_logger_config_timeZone, timeZoneList);
            }
        });
        ll_logger_config_unit = (LinearLayout) findViewById(R.id.ll_logger_config_unit);
        tv_logger_config_unit = (TextView) findViewById(R.id.tv_logger_config_unit);
        ll_logger_config_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a unit changes the unit text, and the watcher below then swaps the
                // symbols and the limit range.
                PickerUtils.onSinglePicker(ConfigTemplateDetailActivityNew.this, tv_logger_config_unit, unitList);
            }
        });
        // The unit text drives the temperature limit texts and the shared temperature range. It
        // fires on user picks and on the prefill in updateView.
        tv_logger_config_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String unit = s.toString();
                String tl2 = tv_temp_l2.getText().toString();
                // Only the symbol is swapped and the number is kept. E.g. "25.0℃" with unit "℉"
                // becomes "25.0℉". Text that contains neither symbol comes back unchanged from
                // replace.
                if (!tl2.contains(unit)) {
                    if (tl2.contains("℃")) {
                        tl2 = tl2.replace("℃", unit);
                    } else {
                        tl2 = tl2.replace("℉", unit);
                    }
                }
                tv_temp_l2.setText(tl2);
                String tl1 = tv_temp_l1.getText().toString();
                if (!tl1.contains(unit)) {
                    if (tl1.contains("℃")) {
                        tl1 = tl1.replace("℃", unit);
                    } else {
                        tl1 = tl1.replace("℉", unit);
                    }
                }
                tv_temp_l1.setText(tl1);
                String th1 = tv_temp_h1.getText().toString();
                if (!th1.contains(unit)) {
                    if (th1.contains("℃")) {
                        th1 = th1.replace("℃", unit);
                    } else {
                        th1 = th1.replace("℉", unit);
                    }
                }
                tv_temp_h1.setText(th1);
                String th2 = tv_temp_h2.getText().toString();
                if (!th2.contains(unit)) {
                    if (th2.contains("℃")) {
                        th2 = th2.replace("℃", unit);
                    } else {
                        th2 = th2.replace("℉", unit);
                    }
                }
                tv_temp_h2.setText(th2);
                String th3 = tv_temp_h3.getText().toString();
                if (!th3.contains(unit)) {
                    if (th3.contains("℃")) {
                        th3 = th3.replace("℃", unit);
                    } else {
                        th3 = th3.replace("℉", unit);
                    }
                }
                tv_temp_h3.setText(th3);
                // Only exactly "℃" keeps the Celsius range. Any other unit text gives −321 to 302,
                // 624 entries. The list is final and shared, so it is cleared and refilled instead
                // of replaced.
                if (unit.equals("℃")) {
                    limitTempData.clear();
                    for (int i = -196; i <= 150; i++) {
                        limitTempData.add("" + i);
                    }
                } else {
                    limitTempData.clear();
                    for (int i = -321; i <= 302; i++) {
                        limitTempData.add("" + i);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ll_logger_config_startType = (LinearLayout) findViewById(R.id.ll_logger_config_startType);
        tv_logger_config_startType = (TextView) findViewById(R.id.tv_logger_config_startType);
        ll_logger_config_startType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start type dialog lists three items. Each choice writes the type text and
                // resets the delay row to match it.
                new com.afollestad.materialdialogs.MaterialDialog.Builder(ConfigTemplateDetailActivityNew.this)
                        .title(R.string.logger_start_type_title)
                        .titleColorRes(R.color.black)
                        .items(ConfigTemplateDetailActivityNew.this.getString(R.string.dialog_logger_item_1), ConfigTemplateDetailActivityNew.this.getString(R.string.content_button_press), ConfigTemplateDetailActivityNew.this.getString(R.string.dialog_logger_item_2))
                        .itemsColorRes(R.color.colorPrimary)
                        .itemsCallback(new com.afollestad.materialdialogs.MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                switch (position) {
                                    case 0:
                                        // Immediate start: the delay row is disabled and shows the
                                        // no-delay text.
                                        tv_logger_config_startType.setText(ConfigTemplateDetailActivityNew.this.getString(R.string.dialog_logger_item_1));
                                        ll_logger_config_startDelay.setEnabled(false);
                                        tv_logger_config_startDelay.setText(R.string.logger_config_start_no_delay);
                                        tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
                                        break;
                                    case 1:
                                        tv_logger_config_startType.setText(ConfigTemplateDetailActivityNew.this.getString(R.string.content_button_press));
                                        // Button start: the row is enabled with the no-delay text.
                                        // A delay is then picked with the same hour/minute/second
                                        // picker.
                                        ll_logger_config_startDelay.setEnabled(true);
                                        tv_logger_config_startDelay.setText(R.string.logger_start_delay_no);
                                        tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
                                        break;
                                    case 2:
                                        tv_logger_config_startType.setText(ConfigTemplateDetailActivityNew.this.getString(R.string.dialog_logger_item_2));
                                        String timeZone = tv_logger_config_timeZone.getText().toString();
                                        // Offset in hours is the whole part plus minutes / 60.
                                        // E.g. parts 5 and 30 give 5.5, which is used to show the
                                        // current time in the chosen zone.
                                        float timezoneF = ConfigTimeZoneUtil.getIntTimezone(timeZone) + ConfigTimeZoneUtil.getIntTimezoneEnd(timeZone) / 60f;
                                        String currentTimeGMT = DateUtils.getCurrentTimeGMT(timezoneF, DEFAULT_SHOWN_PATTERN);
                                        ll_logger_config_startDelay.setEnabled(true);
                                        tv_logger_config_startDelay.setText(currentTimeGMT);
                                        // The label switches from delay to start time. updateView
                                        // makes the same switch for a saved timed start.
                                        tv_logger_config_startDelay_name.setText(R.string.content_start_time);
                                        break;
                                }
                            }
                        })
                        .autoDismiss(true)
                        .show();
            }
        });
        ll_logger_config_startDelay = (LinearLayout) findViewById(R.id.ll_logger_config_startDelay);
        tv_logger_config_startDelay = (TextView) findViewById(R.id.tv_logger_config_startDelay);
        tv_logger_config_startDelay_name = (TextView) findViewById(R.id.tv_logger_config_startDelay_name);
        ll_logger_config_startDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the start type text shown, so it relies on these strings matching
                // the ones the start type dialog writes.
                String startType = tv_logger_config_startType.getText().toString();
                if (startType.equals(ConfigTemplateDetailActivityNew.this.getString(R.string.content_button_press))) {
                    PickerUtils.onTriplePicker(ConfigTemplateDetailActivityNew.this, tv_logger_config_startDelay, hourList, minuteList, secondList,
                            ConfigTemplateDetailActivityNew.this.getString(R.string.logger_hour), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_minute), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_second));
                } else if (startType.equals(ConfigTemplateDetailActivityNew.this.getString(R.string.dialog_logger_item_2))) {
                    String timeZone = tv_logger_config_timeZone.getText().toString();
                    float timezoneF = ConfigTimeZoneUtil.getIntTimezone(timeZone) + ConfigTimeZoneUtil.getIntTimezoneEnd(timeZone) / 60f;
                    String currentTimeGMT = DateUtils.getCurrentTimeGMT(timezoneF, DEFAULT_SHOWN_PATTERN);
                    // The field is first reset to the current time in the chosen zone. A picked
                    // date and time is applied through showTimedStartConfirmDialog, and only if
                    // the user confirms there.
                    tv_logger_config_startDelay.setText(currentTimeGMT);
                    PickerUtils.onDateTimePicker(ConfigTemplateDetailActivityNew.this, tv_logger_config_startDelay, new PickerUtils.MyPickClickListener() {
                        @Override
                        public void onPickClick(String dateTime) {
                            showTimedStartConfirmDialog(dateTime);
                        }
                    });
                } else {
                    // Any other start type text resets the field to the no-delay text.
                    tv_logger_config_startDelay.setText(R.string.logger_config_start_no_delay);
                }
            }
        });
        switch_logger_config_cycle = (Switch) findViewById(R.id.switch_logger_config_cycle);
        switch_logger_config_mulsw = (Switch) findViewById(R.id.switch_logger_config_mulsw);
        ll_logger_config_password = (LinearLayout) findViewById(R.id.ll_logger_config_password);
        tv_logger_config_password = (TextView) findViewById(R.id.tv_logger_config_password);
        ll_logger_config_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Password input is numeric and bounded to exactly 6 characters by the dialog
                // range.
                setInputDialogString(R.string.dialog_logger_password_set, R.string.dialog_logger_content_enter_password, tv_logger_config_password, InputType.TYPE_CLASS_NUMBER, 6, 6);
            }
        });
        ll_logger_config_alarmType = (LinearLayout) findViewById(R.id.ll_logger_config_alarmType);
        tv_logger_config_alarmType = (TextView) findViewById(R.id.tv_logger_config_alarmType);
        ll_logger_config_alarmType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked alarm type changes the text, and the watcher below then rebuilds the
                // alarm section.
                PickerUtils.onSinglePicker(ConfigTemplateDetailActivityNew.this, tv_logger_config_alarmType, alarmTypeList);
            }
        });
        // Rebuilds visibility, checkbox states and enabled looks of the alarm section for the
        // chosen type. It also fires from updateView before the saved checkbox states are applied.
        tv_logger_config_alarmType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String AlarmType = s.toString();
                String unit = tv_logger_config_unit.getText().toString();
                // No alarm hides the whole section and unchecks each level. Unchecking h1 or l1
                // fires their listeners, which check both of them again.
                if (AlarmType.equals(getString(R.string.logger_no_alarm))) {
                    ll_logger_config_alarm.setVisibility(View.GONE);
                    cb_temp_h3.setChecked(false);
                    cb_temp_h2.setChecked(false);
                    cb_temp_h1.setChecked(false);
                    cb_temp_l1.setChecked(false);
                    cb_temp_l2.setChecked(false);
                    cb_hum_h1.setChecked(false);
                    cb_hum_l1.setChecked(false);
                } else if (AlarmType.equals(getString(R.string.logger_multiple_alarm))) {
                    ll_logger_config_alarm.setVisibility(View.VISIBLE);
                    ll_logger_config_temp_h3.setVisibility(View.VISIBLE);
                    ll_logger_config_temp_h2.setVisibility(View.VISIBLE);
                    ll_logger_config_temp_l2.setVisibility(View.VISIBLE);
                    ll_logger_config_hum_h1.setVisibility(View.VISIBLE);
                    ll_logger_config_hum_l1.setVisibility(View.VISIBLE);
                    // Checking h1 and l1 fires their tied listeners. The remaining
                    // setChecked(false) calls fire listeners only for boxes that were checked.
                    cb_temp_h1.setChecked(true);
                    cb_temp_l1.setChecked(true);
                    cb_temp_h3.setChecked(false);
                    cb_temp_h2.setChecked(false);
                    cb_temp_l2.setChecked(false);
                    cb_hum_h1.setChecked(false);
                    cb_hum_l1.setChecked(false);
                    // h3's box and row start disabled. The h2 listener unlocks the h3 box once h2
                    // is checked.
                    setAlarmEnable(false, cb_temp_h3, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
                    // Enabling with the checkbox overload and then greying with the five-argument
                    // one leaves the h2 box clickable, while its value, delay and kind stay grey
                    // until it is checked. l2 gets the same treatment.
                    setAlarmEnable(true, cb_temp_h2, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
                    setAlarmEnable(false, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
                    setAlarmEnable(true, cb_temp_l2, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);
                    setAlarmEnable(false, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);
                    // The humidity rows' texts turn grey. Their checkboxes are not touched here
                    // and keep their enabled state.
                    setAlarmEnable(false, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
                    setAlarmEnable(false, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
                    // Same symbol swap as in the unit watcher, applied to all five temperature
                    // limits so they match the unit now shown.
                    String tl2 = tv_temp_l2.getText().toString();
                    if (!tl2.contains(unit)) {
                        if (tl2.contains("℃")) {
                            tl2 = tl2.replace("℃", unit);
                        } else {
                            tl2 = tl2.replace("℉", unit);
                        }
                    }
                    tv_temp_l2.setText(tl2);
                    String tl1 = tv_temp_l1.getText().toString();
                    if (!tl1.contains(unit)) {
                        if (tl1.contains("℃")) {
                            tl1 = tl1.replace("℃", unit);
                        } else {
                            tl1 = tl1.replace("℉", unit);
                        }
                    }
                    tv_temp_l1.setText(tl1);
                    String th1 = tv_temp_h1.getText().toString();
                    if (!th1.contains(unit)) {
                        if (th1.contains("℃")) {
                            th1 = th1.replace("℃", unit);
                        } else {
                            th1 = th1.replace("℉", unit);
                        }
                    }
                    tv_temp_h1.setText(th1);
                    String th2 = tv_temp_h2.getText().toString();
                    if (!th2.contains(unit)) {
                        if (th2.contains("℃")) {
                            th2 = th2.replace("℃", unit);
                        } else {
                            th2 = th2.replace("℉", unit);
                        }
                    }
                    tv_temp_h2.setText(th2);
                    String th3 = tv_temp_h3.getText().toString();
                    if (!th3.contains(unit)) {
                        if (th3.contains("℃")) {
                            th3 = th3.replace("℃", unit);
                        } else {
                            th3 = th3.replace("℉", unit);
                        }
                    }
                    tv_temp_h3.setText(th3);

                } else {
                    ll_logger_config_alarm.setVisibility(View.VISIBLE);
                    ll_logger_config_temp_h3.setVisibility(View.GONE);
                    ll_logger_config_temp_h2.setVisibility(View.GONE);
                    ll_logger_config_temp_l2.setVisibility(View.GONE);
                    v_hum_divider.setVisibility(View.GONE);
                    ll_logger_config_hum_h1.setVisibility(View.GONE);
                    ll_logger_config_hum_l1.setVisibility(View.GONE);
                    cb_temp_h1.setChecked(true);
                    cb_temp_l1.setChecked(true);
                    cb_temp_h3.setChecked(false);
                    cb_temp_h2.setChecked(false);
                    cb_temp_l2.setChecked(false);
                    cb_hum_h1.setChecked(false);
                    cb_hum_l1.setChecked(false);
                    // Only h1 and l1 are visible here, so only those two get the symbol swap.
                    String tl1 = tv_temp_l1.getText().toString();
                    if (!tl1.contains(unit)) {
                        if (tl1.contains("℃")) {
                            tl1 = tl1.replace("℃", unit);
                        } else {
                            tl1 = tl1.replace("℉", unit);
                        }
                    }
                    tv_temp_l1.setText(tl1);
                    String th1 = tv_temp_h1.getText().toString();
                    if (!th1.contains(unit)) {
                        if (th1.contains("℃")) {
                            th1 = th1.replace("℃", unit);
                        } else {
                            th1 = th1.replace("℉", unit);
                        }
                    }
                    tv_temp_h1.setText(th1);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ll_logger_config_alarm = (LinearLayout) findViewById(R.id.ll_logger_config_alarm);
        ll_logger_config_temp_h3 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_h3);
        cb_temp_h3 = (CheckBox) findViewById(R.id.cb_temp_h3);
        // h3's fields follow its own checkbox. Whether the box itself can be clicked is decided by
        // the h2 listener and the multiple-alarm setup.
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
        // h3's value, delay and kind start grey to match the disabled state that the
        // multiple-alarm setup gives them.
        tv_temp_h3.setTextColor(getResources().getColor(R.color.color_gray));
        tv_temp_h3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String unit = tv_logger_config_unit.getText().toString();
                // Integer part from limitTempData, tenths from limitData, joined by "." and
                // followed by the current unit. The shared list gives the range for that unit.
                PickerUtils.onDoublePicker(ConfigTemplateDetailActivityNew.this, tv_temp_h3, limitTempData, limitData, ".", unit);
            }
        });
        tv_temp_delay_h3 = (TextView) findViewById(R.id.tv_temp_delay_h3);
        tv_temp_delay_h3.setTextColor(getResources().getColor(R.color.color_gray));
        tv_temp_delay_h3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delay uses the same hour/minute/second lists as the interval, so delays come
                // in steps of ten seconds.
                PickerUtils.onTriplePicker(ConfigTemplateDetailActivityNew.this, tv_temp_delay_h3, hourList, minuteList, secondList,
                        ConfigTemplateDetailActivityNew.this.getString(R.string.logger_hour), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_minute), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_second));
            }
        });
        tv_temp_type_h3 = (TextView) findViewById(R.id.tv_temp_type_h3);
        tv_temp_type_h3.setTextColor(getResources().getColor(R.color.color_gray));
        tv_temp_type_h3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(ConfigTemplateDetailActivityNew.this, tv_temp_type_h3, limitAlarmTypeList);
            }
        });
        ll_logger_config_temp_h2 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_h2);
        cb_temp_h2 = (CheckBox) findViewById(R.id.cb_temp_h2);
        tv_temp_h2_name = (TextView) findViewById(R.id.tv_temp_h2_name);
        // Checking h2 unlocks the h3 box but keeps h3's fields grey until h3 is checked.
        // Unchecking h2 greys h2 and disables h3's box and fields, and leaves h3's checked state
        // unchanged.
        cb_temp_h2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setAlarmEnable(true, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
                    setAlarmEnable(true, cb_temp_h3, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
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
                PickerUtils.onDoublePicker(ConfigTemplateDetailActivityNew.this, tv_temp_h2, limitTempData, limitData, ".", unit);
            }
        });
        tv_temp_delay_h2 = (TextView) findViewById(R.id.tv_temp_delay_h2);
        tv_temp_delay_h2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(ConfigTemplateDetailActivityNew.this, tv_temp_delay_h2, hourList, minuteList, secondList,
                        ConfigTemplateDetailActivityNew.this.getString(R.string.logger_hour), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_minute), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_second));
            }
        });
        tv_temp_type_h2 = (TextView) findViewById(R.id.tv_temp_type_h2);
        tv_temp_type_h2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(ConfigTemplateDetailActivityNew.this, tv_temp_type_h2, limitAlarmTypeList);
            }
        });
        ll_logger_config_temp_h1 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_h1);
        cb_temp_h1 = (CheckBox) findViewById(R.id.cb_temp_h1);
        // h1 and l1 are tied. Checking h1 checks l1, and an uncheck is turned back at once by
        // checking both. The nested setChecked calls end because CompoundButton notifies only on a
        // real change.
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
                PickerUtils.onDoublePicker(ConfigTemplateDetailActivityNew.this, tv_temp_h1, limitTempData, limitData, ".", unit);
            }
        });
        tv_temp_delay_h1 = (TextView) findViewById(R.id.tv_temp_delay_h1);
        tv_temp_delay_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(ConfigTemplateDetailActivityNew.this, tv_temp_delay_h1, hourList, minuteList, secondList,
                        ConfigTemplateDetailActivityNew.this.getString(R.string.logger_hour), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_minute), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_second));
            }
        });
        tv_temp_type_h1 = (TextView) findViewById(R.id.tv_temp_type_h1);
        tv_temp_type_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(ConfigTemplateDetailActivityNew.this, tv_temp_type_h1, limitAlarmTypeList);
            }
        });
        ll_logger_config_temp_l1 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_l1);
        cb_temp_l1 = (CheckBox) findViewById(R.id.cb_temp_l1);
        // Mirror of the h1 listener. Checking l1 checks h1, and unchecking l1 checks both again.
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
                PickerUtils.onDoublePicker(ConfigTemplateDetailActivityNew.this, tv_temp_l1, limitTempData, limitData, ".", unit);
            }
        });
        tv_temp_delay_l1 = (TextView) findViewById(R.id.tv_temp_delay_l1);
        tv_temp_delay_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(ConfigTemplateDetailActivityNew.this, tv_temp_delay_l1, hourList, minuteList, secondList,
                        ConfigTemplateDetailActivityNew.this.getString(R.string.logger_hour), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_minute), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_second));
            }
        });
        tv_temp_type_l1 = (TextView) findViewById(R.id.tv_temp_type_l1);
        tv_temp_type_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(ConfigTemplateDetailActivityNew.this, tv_temp_type_l1, limitAlarmTypeList);
            }
        });
        ll_logger_config_temp_l2 = (LinearLayout) findViewById(R.id.ll_logger_config_temp_l2);
        cb_temp_l2 = (CheckBox) findViewById(R.id.cb_temp_l2);
        tv_temp_l2_name = (TextView) findViewById(R.id.tv_temp_l2_name);
        // l2 only enables or greys its own fields. Whether its box can be clicked is set by the
        // multiple-alarm setup.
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
                PickerUtils.onDoublePicker(ConfigTemplateDetailActivityNew.this, tv_temp_l2, limitTempData, limitData, ".", unit);

            }
        });
        tv_temp_delay_l2 = (TextView) findViewById(R.id.tv_temp_delay_l2);
        tv_temp_delay_l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(ConfigTemplateDetailActivityNew.this, tv_temp_delay_l2, hourList, minuteList, secondList,
                        ConfigTemplateDetailActivityNew.this.getString(R.string.logger_hour), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_minute), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_second));
            }
        });
        tv_temp_type_l2 = (TextView) findViewById(R.id.tv_temp_type_l2);
        tv_temp_type_l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(ConfigTemplateDetailActivityNew.this, tv_temp_type_l2, limitAlarmTypeList);
            }
        });
        v_hum_divider = findViewById(R.id.v_hum_divider);
        ll_logger_config_hum_h1 = (LinearLayout) findViewById(R.id.ll_logger_config_hum_h1);
        cb_hum_h1 = (CheckBox) findViewById(R.id.cb_hum_h1);
        tv_hum_h1_name = (TextView) findViewById(R.id.tv_hum_h1_name);
        // The humidity boxes mirror each other: checking or unchecking one does the same to the
        // other and enables or greys its own fields. The echo stops because the other box is then
        // already in that state.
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
                // Humidity limits take the integer part from limitHumData, whose size was fixed by
                // the device type, and add the humidity unit string.
                PickerUtils.onDoublePicker(ConfigTemplateDetailActivityNew.this, tv_hum_h1, limitHumData, limitData, ".", ConfigTemplateDetailActivityNew.this.getString(R.string.humidity_unit));
            }
        });
        tv_hum_delay_h1 = (TextView) findViewById(R.id.tv_hum_delay_h1);
        tv_hum_delay_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(ConfigTemplateDetailActivityNew.this, tv_hum_delay_h1, hourList, minuteList, secondList,
                        ConfigTemplateDetailActivityNew.this.getString(R.string.logger_hour), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_minute), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_second));
            }
        });
        tv_hum_type_h1 = (TextView) findViewById(R.id.tv_hum_type_h1);
        tv_hum_type_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(ConfigTemplateDetailActivityNew.this, tv_hum_type_h1, limitAlarmTypeList);
            }
        });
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
                PickerUtils.onDoublePicker(ConfigTemplateDetailActivityNew.this, tv_hum_l1, limitHumData, limitData, ".", ConfigTemplateDetailActivityNew.this.getString(R.string.humidity_unit));
            }
        });
        tv_hum_delay_l1 = (TextView) findViewById(R.id.tv_hum_delay_l1);
        tv_hum_delay_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onTriplePicker(ConfigTemplateDetailActivityNew.this, tv_hum_delay_l1, hourList, minuteList, secondList,
                        ConfigTemplateDetailActivityNew.this.getString(R.string.logger_hour), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_minute), ConfigTemplateDetailActivityNew.this.getString(R.string.logger_second));
            }
        });
        tv_hum_type_l1 = (TextView) findViewById(R.id.tv_hum_type_l1);
        tv_hum_type_l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onSinglePicker(ConfigTemplateDetailActivityNew.this, tv_hum_type_l1, limitAlarmTypeList);
            }
        });
        // Sets the alarm section from the layout's default alarm type text, since the watcher
        // reacts only to later changes. All checkbox listeners are registered by now, so they fire
        // here as well.
        String alarmType = tv_logger_config_alarmType.getText().toString();
        if (alarmType.equals(getString(R.string.logger_no_alarm))) {
            ll_logger_config_alarm.setVisibility(View.GONE);
            cb_temp_h3.setChecked(false);
            cb_temp_h2.setChecked(false);
            cb_temp_h1.setChecked(false);
            cb_temp_l1.setChecked(false);
            cb_temp_l2.setChecked(false);
            cb_hum_h1.setChecked(false);
            cb_hum_l1.setChecked(false);
        } else if (alarmType.equals(getString(R.string.logger_multiple_alarm))) {
            ll_logger_config_alarm.setVisibility(View.VISIBLE);
            ll_logger_config_temp_h3.setVisibility(View.VISIBLE);
            ll_logger_config_temp_h2.setVisibility(View.VISIBLE);
            ll_logger_config_temp_l2.setVisibility(View.VISIBLE);
            ll_logger_config_hum_h1.setVisibility(View.VISIBLE);
            ll_logger_config_hum_l1.setVisibility(View.VISIBLE);
            cb_temp_h1.setChecked(true);
            cb_temp_l1.setChecked(true);
            cb_temp_h3.setChecked(false);
            cb_temp_h2.setChecked(false);
            cb_temp_l2.setChecked(false);
            cb_hum_h1.setChecked(false);
            cb_hum_l1.setChecked(false);
            // Same staged enabling as in the alarm type watcher: h3 fully disabled, the h2 and l2
            // boxes clickable with grey fields, and the humidity fields grey.
            setAlarmEnable(false, cb_temp_h3, tv_temp_h3_name, tv_temp_h3, tv_temp_delay_h3, tv_temp_type_h3);
            setAlarmEnable(true, cb_temp_h2, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
            setAlarmEnable(false, tv_temp_h2_name, tv_temp_h2, tv_temp_delay_h2, tv_temp_type_h2);
            setAlarmEnable(true, cb_temp_l2, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);
            setAlarmEnable(false, tv_temp_l2_name, tv_temp_l2, tv_temp_delay_l2, tv_temp_type_l2);
            setAlarmEnable(false, tv_hum_h1_name, tv_hum_h1, tv_hum_delay_h1, tv_hum_type_h1);
            setAlarmEnable(false, tv_hum_l1_name, tv_hum_l1, tv_hum_delay_l1, tv_hum_type_l1);
        } else {
            // Single-level layout without the unit symbol swap, because no unit has been picked or
            // loaded yet at this point.
            ll_logger_config_alarm.setVisibility(View.VISIBLE);
            ll_logger_config_temp_h3.setVisibility(View.GONE);
            ll_logger_config_temp_h2.setVisibility(View.GONE);
            ll_logger_config_temp_l2.setVisibility(View.GONE);
            ll_logger_config_hum_h1.setVisibility(View.GONE);
            ll_logger_config_hum_l1.setVisibility(View.GONE);
            cb_temp_h1.setChecked(true);
            cb_temp_l1.setChecked(true);
            cb_temp_h3.setChecked(false);
            cb_temp_h2.setChecked(false);
            cb_temp_l2.setChecked(false);
            cb_hum_h1.setChecked(false);
            cb_hum_l1.setChecked(false);

        }


    }

    private void setAlarmEnable(boolean enable, CheckBox check, TextView name, TextView limit, TextView delay, TextView type) {
        if (enable) {
            check.setEnabled(true);
            name.setEnabled(true);
            limit.setEnabled(true);
            delay.setEnabled(true);
            type.setEnabled(true);
            // Enabled text is white in dark mode and black otherwise. The mode is queried from the
            // application instance, not from this activity.
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                name.setTextColor(getResources().getColor(R.color.white));
                limit.setTextColor(getResources().getColor(R.color.white));
                delay.setTextColor(getResources().getColor(R.color.white));
                type.setTextColor(getResources().getColor(R.color.white));
            } else {
                name.setTextColor(getResources().getColor(R.color.black));
                limit.setTextColor(getResources().getColor(R.color.black));
                delay.setTextColor(getResources().getColor(R.color.black));
                type.setTextColor(getResources().getColor(R.color.black));

            }
        } else {
            // Disabling greys all four texts and also the checkbox, so the level cannot be toggled
            // until a caller enables it again.
            check.setEnabled(false);
            name.setEnabled(false);
            name.setTextColor(getResources().getColor(R.color.gray));
            limit.setEnabled(false);
            limit.setTextColor(getResources().getColor(R.color.gray));
            delay.setEnabled(false);
            delay.setTextColor(getResources().getColor(R.color.gray));
            type.setEnabled(false);
            type.setTextColor(getResources().getColor(R.color.gray));

        }
    }

    /**
     * Same as the overload above but leaves the checkbox alone, so a caller can grey a row's
     * fields while its box stays clickable.
     */
    private void setAlarmEnable(boolean enable, TextView name, TextView limit, TextView delay, TextView type) {
        if (enable) {
            name.setEnabled(true);
            limit.setEnabled(true);
            delay.setEnabled(true);
            type.setEnabled(true);
            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                name.setTextColor(getResources().getColor(R.color.white));
                limit.setTextColor(getResources().getColor(R.color.white));
                delay.setTextColor(getResources().getColor(R.color.white));
                type.setTextColor(getResources().getColor(R.color.white));
            } else {
                name.setTextColor(getResources().getColor(R.color.black));
                limit.setTextColor(getResources().getColor(R.color.black));
                delay.setTextColor(getResources().getColor(R.color.black));
                type.setTextColor(getResources().getColor(R.color.black));

            }
        } else {
            name.setEnabled(false);
            name.setTextColor(getResources().getColor(R.color.gray));
            limit.setEnabled(false);
            limit.setTextColor(getResources().getColor(R.color.gray));
            delay.setEnabled(false);
            delay.setTextColor(getResources().getColor(R.color.gray));
            type.setEnabled(false);
            type.setTextColor(getResources().getColor(R.color.gray));

        }
    }

    /**
     * items is the preselected index. With alwaysCallSingleChoiceCallback, every tap runs the
     * callback. A negative index only shows a toast; otherwise the item's text goes into textView.
     */
    private void setSelectDialog(String title, int dialogItems, int items, final TextView textView) {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(title)
                .items(dialogItems)
                .itemsColorRes(R.color.colorPrimary)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(items, new com.afollestad.materialdialogs.MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which < 0) {
                            Toast.makeText(mContext, "请选择需要设置的值", Toast.LENGTH_SHORT).show();
                        } else {
                            String str = text.toString();
                            textView.setText(str);
                        }
                        return false;
                    }
                }).positiveText(R.string.done)
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Pattern for the timed start text. showTimedStartConfirmDialog parses with the same layout as
     * a literal, so the two must stay equal.
     */
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    //非Latin-1字符按3个长度计算
    private double getTextLength(String input) {
        // Example: "ab" plus two CJK characters gives 1 + 1 + 3 + 3 = 8. Counting is per UTF-16
        // char, so a character outside the BMP is a surrogate pair and counts 6.
        double result = 0;
        for (int i = 0; i < input.length(); i++) {
            double asciiCode = input.charAt(i);
            result += (asciiCode > 255) ? 3 : 1;
        }
        return result;
    }

    private void setInputDialogDeviceName(String title, final TextView textView) {
        String value = textView.getText().toString();
        // The prompt joins two resource strings, the empty-name text and a naming tip, into one
        // content line.
        String deviceName = getString(R.string.toast_logger_name_empty) + getString(R.string.dialog_logger_name_tip);
        // With getTextLength this allows up to 24 Latin-1 characters or 8 wider ones. Nine wide
        // characters weigh 27 and are rejected.
        final int maxNameLength = 24;
        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(title)
                .content(deviceName)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(value, value, new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                        // Trimmed before the emoji and length checks, and the trimmed text is what
                        // is written to the view.
                        String name = input.toString().trim();
                        if (!ContainsEmojiEditText.containsEmoji(name)) {
                            if (getTextLength(name) > maxNameLength) {
                                Toast.makeText(mContext, R.string.toast_logger_name_too_long, Toast.LENGTH_SHORT).show();
                            } else {
                                textView.setText(name);
                                // autoDismiss is off, so the dialog closes only here or on cancel.
                                // A rejected name keeps it open for another try.
                                dialog.dismiss();
                            }
                        } else {
                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .positiveText(R.string.done)
                .negativeText(R.string.cancle)
                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                        // With autoDismiss off, the negative button must close the dialog itself.
                        // The text view is left unchanged.
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Signed decimal keyboard with a length range of 1 to 10. Text without emoji is written as
     * typed, with no numeric parse.
     */
    private void setInputDialogDouble(String content, final TextView textView) {
        String value = textView.getText().toString();
        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(content)
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED)
                .inputRange(1, 10)
                .input(value, value, new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                        String value = input.toString();
                        if (!ContainsEmojiEditText.containsEmoji(value)) {
                            textView.setText(value);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext, "不支持输入Emoji表情符号！", Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .positiveText(R.string.done)
                .negativeText(R.string.cancel)
                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * The length bounds go to inputRange in the dialog. The callback itself only rejects emoji
     * and, like the other dialogs, stays open on rejection.
     */
    private void setInputDialogString(int title, final int content, final TextView textView, int inputType, int minLength, int maxLength) {
        String value = textView.getText().toString();
        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(title)
                .content(content)
                .inputType(inputType)
                .inputRange(minLength, maxLength)
                .input(value, value, new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                        String value = input.toString();
                        if (!ContainsEmojiEditText.containsEmoji(value)) {
                            textView.setText(value);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext, "不支持输入Emoji表情符号！", Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .positiveText(R.string.done)
                .negativeText(R.string.cancel)
                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Same as the overload above but without a content line. It is used for the template name and
     * cargo type.
     */
    private void setInputDialogString(int title, final TextView textView, int inputType, int minLength, int maxLength) {
        String value = textView.getText().toString();
        new com.afollestad.materialdialogs.MaterialDialog.Builder(mContext)
                .title(title)
                .inputType(inputType)
                .inputRange(minLength, maxLength)
                .input(value, value, new com.afollestad.materialdialogs.MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(com.afollestad.materialdialogs.MaterialDialog dialog, CharSequence input) {
                        String value = input.toString();
                        if (!ContainsEmojiEditText.containsEmoji(value)) {
                            textView.setText(value);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(mContext, "不支持输入Emoji表情符号！", Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .positiveText(R.string.done)
                .negativeText(R.string.cancel)
                .onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();
    }

    /**
     * Rejects a chosen start in the past and otherwise asks for confirmation, showing the time
     * left. Only the confirm button writes the chosen time into the start field.
     */
    private void showTimedStartConfirmDialog(String timedStartDateTime) {
        String timeZone = tv_logger_config_timeZone.getText().toString();
        try {
            // Parsed in the chosen zone and subtracted from the current epoch seconds, so the
            // result of stringToLong is treated as seconds here.
            long canSendTime = DateUtils.stringToLong(timedStartDateTime, "yyyy-MM-dd HH:mm", timeZone);
            long currentTimeMilli = System.currentTimeMillis();
            long currentTimeSecond = currentTimeMilli / 1000;
            long remainingTime = canSendTime - currentTimeSecond;
            // A start time equal to or before now shows an error toast. The field keeps the
            // current time that the row click wrote.
            if (remainingTime <= 0) {
                Toast.makeText(this, R.string.logger_config_custom_error, Toast.LENGTH_SHORT).show();
                return;
            }
            // Rounds up to whole minutes. E.g. 3601 s gives (3601 + 59) / 60 = 61 min, shown as 1
            // h 1 min; 30 s gives 1 min.
            long remainingMin = (remainingTime + 59) / 60;
            int remainingHour = (int) (remainingMin / 60);
            int remainingMins = (int) (remainingMin % 60);
            new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                    .title(R.string.logger_start_timed_confirm_title)
                    .titleColorRes(R.color.black)
                    .content(getString(R.string.logger_start_timed_confirm_msg, remainingHour, remainingMins))
                    .positiveText(R.string.label_confirm)
                    .negativeText(R.string.label_cancel)
                    .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
                            // Only confirming commits the picked time. Cancelling leaves the
                            // current time that the row click set.
                            tv_logger_config_startDelay.setText(timedStartDateTime);
                        }
                    })
                    .show();
        } catch (Exception e) {
            // A parse failure is only printed. No dialog appears and the field keeps the current
            // time.
            e.printStackTrace();
        }
    }

    /**
     * Order matters: each setText on interval, unit and alarm type fires its watcher. The alarm
     * type therefore comes before the checkboxes and limits, which then overwrite the defaults
     * that watcher applied. The template name and cargo type are not filled.
     */
    private void updateView(LoggerConfig loggerConfig) {
        tv_logger_config_name.setText(loggerConfig.getDeviceName());
        tv_logger_config_interval.setText(loggerConfig.getLogInterval());
        tv_logger_config_timeZone.setText(loggerConfig.getTimeZone());
        // Fires the unit watcher, which rebuilds the temperature range and swaps symbols on the
        // layout's current limit texts before the saved limits replace them.
        tv_logger_config_unit.setText(loggerConfig.getUnit());
        tv_logger_config_startType.setText(loggerConfig.getStartType());
        String startType = loggerConfig.getStartType();
        // Immediate start disables the delay row. A timed start shows the saved time under the
        // start time label. Any other type shows the saved delay.
        if (getString(R.string.dialog_logger_item_1).equals(startType)) {
            ll_logger_config_startDelay.setEnabled(false);
            tv_logger_config_startDelay.setText(R.string.logger_config_start_no_delay);
            tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
        } else if (getString(R.string.dialog_logger_item_2).equals(startType)) {
            ll_logger_config_startDelay.setEnabled(true);
            tv_logger_config_startDelay.setText(loggerConfig.getStartDelay());
            tv_logger_config_startDelay_name.setText(R.string.content_start_time);
        } else {
            ll_logger_config_startDelay.setEnabled(true);
            tv_logger_config_startDelay.setText(loggerConfig.getStartDelay());
            tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
        }
        tv_logger_config_password.setText(loggerConfig.getPassword());
        switch_logger_config_cycle.setChecked(loggerConfig.isLogCycle());
        switch_logger_config_mulsw.setChecked(loggerConfig.isLogMulSw());
        String alarmType = loggerConfig.getAlarmType();
        // Fires the alarm type watcher, which resets every box to its defaults. The saved states
        // set below therefore take effect after it.
        tv_logger_config_alarmType.setText(alarmType);

        cb_temp_h3.setChecked(loggerConfig.isCheckTemUpLimit3());
        tv_temp_h3.setText(loggerConfig.getTemUpLimit3());
        tv_temp_delay_h3.setText(loggerConfig.getTemUpLimit3Delay());
        tv_temp_type_h3.setText(loggerConfig.getTemUpLimit3Type());

        // Each setChecked here fires that box's listener, e.g. a saved true for h2 unlocks the h3
        // box, while false greys h2 and locks h3.
        cb_temp_h2.setChecked(loggerConfig.isCheckTemUpLimit2());
        tv_temp_h2.setText(loggerConfig.getTemUpLimit2());
        tv_temp_delay_h2.setText(loggerConfig.getTemUpLimit2Delay());
        tv_temp_type_h2.setText(loggerConfig.getTemUpLimit2Type());

        // A saved false for h1 or l1 is turned back by their tied listeners, so both end up
        // checked.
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

        // Setting hum h1 mirrors onto hum l1 at once. The saved l1 state is then applied and
        // mirrors back, so both end with l1's saved state.
        cb_hum_h1.setChecked(loggerConfig.isCheckHumUpLimit1());
        tv_hum_h1.setText(loggerConfig.getHumUpLimit1());
        tv_hum_delay_h1.setText(loggerConfig.getHumUpLimit1Delay());
        tv_hum_type_h1.setText(loggerConfig.getHumUpLimit1Type());

        cb_hum_l1.setChecked(loggerConfig.isCheckHumLowLimit1());
        tv_hum_l1.setText(loggerConfig.getHumLowLimit1());
        tv_hum_delay_l1.setText(loggerConfig.getHumLowLimit1Delay());
        tv_hum_type_l1.setText(loggerConfig.getHumLowLimit1Type());
    }
}
