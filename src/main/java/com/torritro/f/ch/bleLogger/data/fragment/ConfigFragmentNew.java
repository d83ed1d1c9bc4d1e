/*
 * Shows a read-only summary of a logger's stored configuration, built from one LoggerStopData
 * passed through the fragment arguments. getInstance puts the data in a Bundle, onCreate reads it
 * back into loggerStopData, and onCreateView inflates the layout, binds the views in initView and
 * then fills them in initData. initData needs initView to run first, because it writes straight
 * into the fields that initView assigns. It picks one of two layouts by the logger type string:
 * for "0xD00B" and "0xD006" it shows probe, min/max, alarm sound, screen time and key sound rows,
 * and for any other type it shows the alarm type and, depending on that text, up to five
 * temperature and two humidity limit rows. Limits whose text contains "--" are greyed out through
 * setAlarmUnable instead of being filled, and the fragment writes nothing back to loggerStopData.
 */
package com.torritro.f.ch.bleLogger.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigProbeTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigScreenTimeUtil;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

/**
 * Each view field below is bound by initView to the view of the same id in
 * fragment_logger_config_new, and initData uses these fields without null checks, so an id missing
 * from that layout makes the first use in initData fail.
 */
public class ConfigFragmentNew extends BaseFragment {
    /**
     * Row containers; initData mostly sets them to GONE, and it sets only the start type, screen
     * time and key sound rows to VISIBLE, so a row's visibility in the layout decides what shows
     * on the paths that leave it untouched.
     */
    private LinearLayout   ll_logger_config_temp_h3,   ll_logger_config_temp_h2,   ll_logger_config_temp_h1,   ll_logger_config_temp_l1,
        ll_logger_config_temp_l2,   ll_logger_config_hum_h1,    ll_logger_config_hum_l1,    ll_logger_config_mulsw,    ll_logger_config_startDelay,
        ll_logger_config_unit,   ll_logger_config_password,   ll_logger_config_cycle,  ll_logger_config_timeZone,   ll_logger_config_name,
        ll_logger_config_interval, ll_logger_config_startType,   ll_logger_config_alarmType,   ll_logger_config_minMaxType,
        ll_logger_config_buttonStop, ll_logger_config_probeType,   ll_logger_config_alarmSound,   ll_logger_config_alarm,
        ll_logger_config_buzzer, ll_logger_config_alarmSound_interval, ll_logger_config_keySound, ll_logger_config_screenTime;
    /**
     * Separator above the humidity rows; it is hidden with them whenever the probe count is 1 or
     * less, or when only the single high and low temperature limits apply.
     */
    private View v_hum_divider;
    /**
     * Buzzer and key sound switches; the buzzer switch is never set from the data, and its row is
     * hidden on both branches of initData.
     */
    private Switch switch_logger_config_buzzer,switch_logger_config_keySound;
    /**
     * One checkbox per alarm limit; initData checks a box only when its limit text has no "--",
     * otherwise the box stays as the layout defines it and setAlarmUnable disables it.
     */
    private CheckBox cb_temp_h3,cb_temp_h2,cb_temp_h1,cb_temp_l1,cb_temp_l2,cb_hum_h1,cb_hum_l1;
    private TextView tv_logger_config_name,tv_logger_config_interval,tv_logger_config_timeZone,tv_logger_config_unit,tv_logger_config_startType,
            tv_logger_config_startDelay,tv_logger_config_password,
            tv_logger_config_alarmType,tv_logger_config_minMaxType,tv_logger_config_duration,
            tv_logger_config_startDelay_name,
            tv_alarm_delay_title, tv_alarm_type_title, tv_logger_config_probeType,tv_logger_config_alarmSound,tv_logger_config_alarmSound_interval,
            tv_logger_config_screenTime ;
    /**
     * Per-limit columns for name, limit value, delay and alarm type; suffixes h3, h2, h1, l1 and
     * l2 belong to the temperature rows and hum h1 and l1 to the humidity rows, matching the row
     * containers and checkboxes of the same suffix.
     */
    private TextView tv_temp_h3_name,
            tv_temp_h2_name,
            tv_temp_h1_name,
            tv_temp_l1_name,
            tv_temp_l2_name,
            tv_hum_h1_name,
            tv_hum_l1_name,
            tv_temp_h3,
            tv_temp_h2,
            tv_temp_h1,
            tv_temp_l1,
            tv_temp_l2,
            tv_hum_h1,
            tv_hum_l1,
            tv_temp_delay_h3,
            tv_temp_delay_h2,
            tv_temp_delay_h1,
            tv_temp_delay_l1,
            tv_temp_delay_l2,
            tv_hum_delay_h1,
            tv_hum_delay_l1,
            tv_temp_type_h3,
            tv_temp_type_h2,
            tv_temp_type_h1,
            tv_temp_type_l1,
            tv_temp_type_l2,
            tv_hum_type_h1,
            tv_hum_type_l1;
    /**
     * Display-only switches for cycle, mulsw and button stop, each copied from the matching
     * boolean getter in initData.
     */
    private Switch switch_logger_config_cycle,switch_logger_config_mulsw,switch_logger_config_buttonStop;
    /**
     * Sole data source for the page, restored from the arguments in onCreate; if it is null,
     * initData returns at once and every view keeps its layout default.
     */
    private LoggerStopData loggerStopData;
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name rather than this
     * one.
     */
    protected final String LOG_TAG = this.getClass().getSimpleName();

    /**
     * Stores the data under the key "loggerStopData", the same key onCreate reads, so both strings
     * must change together. A null argument is stored as null and later makes initData log a
     * warning and return.
     */
    public static ConfigFragmentNew getInstance(LoggerStopData loggerData) {
        ConfigFragmentNew fragment = new ConfigFragmentNew();
        Bundle args = new Bundle();
        args.putSerializable("loggerStopData", loggerData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments that getInstance sets; since the framework keeps fragment arguments
        // across recreation, the same data is read again after, for example, a screen rotation.
        loggerStopData = (LoggerStopData) getArguments().getSerializable("loggerStopData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied
        // against a container and the unattached view is returned for the framework to add.
        View loggerConfigPage = inflater.inflate(R.layout.fragment_logger_config_new ,null);

        // 根据界面字段初始化
        initView(loggerConfigPage);

        // 根据数据确定界面
        initData();
        return loggerConfigPage;
    }

    /**
     * Fills the screen time and key sound rows, which only the "0xD00B"/"0xD006" branch of
     * initData shows. glpDevice is true for "0xD00B"; for that type the row shows the fixed
     * always-on text and is made non-clickable and drawn at half opacity to look disabled.
     */
    private void initConfig4Gsp6ProScreenAndSound(boolean glpDevice) {
        ll_logger_config_screenTime.setVisibility(View.VISIBLE);
        if (glpDevice) {
            tv_logger_config_screenTime.setText(getString(R.string.screen_time_always));
            ll_logger_config_screenTime.setClickable(false);
            ll_logger_config_screenTime.setAlpha(0.5f);
        } else {
            int configScreenTime = loggerStopData.getLcdShowTime();
            // A stored show time of 0 or below is replaced by the default from
            // ConfigScreenTimeUtil before formatting, so a logger reporting 0 shows the default
            // text rather than a zero time.
            if (configScreenTime <= 0) {
                configScreenTime = ConfigScreenTimeUtil.getDefaultScreenTime(false);
            }
            String strScreenTime = ConfigScreenTimeUtil.getStrScreenTime(mContext, configScreenTime);
            tv_logger_config_screenTime.setText(strScreenTime);
        }
        ll_logger_config_keySound.setVisibility(View.VISIBLE);
        // The key sound switch mirrors isButtonSound; it was made non-clickable in initView, so it
        // only displays the value.
        switch_logger_config_keySound.setChecked(loggerStopData.isButtonSound());
    }

    /**
     * 根据数据确定界面
     */
    private void initData() {
        // Stops before any view is filled, since every step below reads from loggerStopData.
        if (loggerStopData == null) {
            AppLogger.w(LOG_TAG, "loggerStopData is null, cannot init config data");
            return;
        }
        // Trimmed so spaces stored around the name do not show on the page.
        tv_logger_config_name.setText(loggerStopData.getLoggerName().trim());
        String strInterval = loggerStopData.getLoggerInterval();
        tv_logger_config_interval.setText(strInterval);
        // The interval text is turned back into a number so that a duration can be derived from it
        // below.
        int intInterval = ConfigIntervalUtil.getIntInterval(getActivity(), strInterval);
        // The duration is intInterval times 16000, for example 60 * 16000 = 960000, and
        // getConfigDurationTimeDifference formats that value for tv_logger_config_duration.
        long interval= intInterval*16000;
        tv_logger_config_duration.setText(DateUtils.getConfigDurationTimeDifference(getActivity(),interval));
        tv_logger_config_timeZone.setText(loggerStopData.getTimeZone());
        tv_logger_config_unit.setText(loggerStopData.getUnit());
        // Start type 0 and 1 get their own labels; every other value, negatives included, takes
        // the last branch, which relabels the delay row as a start time and shows getStartDelay
        // there.
        int startType = loggerStopData.getStartType();
        if(0 == startType) {
            tv_logger_config_startType.setText(getString(R.string.logger_start_no_delay));
            // The start delay text view shows the no-delay text on this path.
            tv_logger_config_startDelay.setText(getString(R.string.logger_config_start_no_delay));
            tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
        } else if(1 == startType) {
            // A button-press start still shows the stored start delay, under the start-delay
            // label.
            tv_logger_config_startType.setText(getString(R.string.content_button_press));
            tv_logger_config_startDelay.setText(loggerStopData.getStartDelay());
            tv_logger_config_startDelay_name.setText(R.string.content_start_delay);
        } else {
            tv_logger_config_startType.setText(getString(R.string.dialog_logger_item_2));
            tv_logger_config_startDelay.setText(loggerStopData.getStartDelay());
            tv_logger_config_startDelay_name.setText(R.string.content_start_time);
        }

        // Switch states are copied as stored; the cycle row is hidden later for types other than
        // "0xD00B"/"0xD006", and the mulsw row for those two types.
        switch_logger_config_cycle.setChecked(loggerStopData.isLogCycle());
        switch_logger_config_mulsw.setChecked(loggerStopData.isLogMulSw());
        switch_logger_config_buttonStop.setChecked(loggerStopData.isButtonStop());

        // Only a flag of exactly 1 shows the password, any other value hides its row; for
        // "0xD00B"/"0xD006" loggers the row is hidden further down whatever the flag says.
        int passwordFlag = loggerStopData.getPasswordFlag();
        if(1 == passwordFlag) {
            tv_logger_config_password.setText(loggerStopData.getPassword());
        } else {
            ll_logger_config_password.setVisibility(View.GONE);
        }

        // Kept as display text; the branch for other logger types compares it with localized
        // string resources, so it selects a layout only when it equals one of those strings
        // exactly.
        String alarmType = loggerStopData.getAlarmType();
        tv_logger_config_alarmType.setText(alarmType);

        String loggerType = loggerStopData.getLoggerType();
        // The type string is matched exactly with equals, so any other spelling of these codes
        // goes to the first branch below.
        boolean glpDevice = "0xD00B".equals(loggerType);
        boolean gspDevice = "0xD006".equals(loggerType);
        // Logger types other than these two: the min/max, cycle, alarm sound, buzzer and probe
        // type rows are hidden and the alarm rows are laid out by the alarm type text.
        if ((!gspDevice && !glpDevice)) {
            ll_logger_config_minMaxType.setVisibility(View.GONE);
            ll_logger_config_cycle.setVisibility(View.GONE);
            ll_logger_config_alarmSound.setVisibility(View.GONE);
            ll_logger_config_buzzer.setVisibility(View.GONE);
            ll_logger_config_probeType.setVisibility(View.GONE);
            // The no-alarm text hides the whole alarm block, the multiple-alarm text shows all
            // five temperature rows, and any other text falls to the last else, which keeps only
            // the h1 and l1 temperature rows.
            if(alarmType.equals(getString(R.string.logger_no_alarm))) {
                ll_logger_config_alarm.setVisibility(View.GONE);
            } else if (alarmType.equals(getString(R.string.logger_multiple_alarm))) {
                // Each limit row follows one rule: a value containing "--" means the limit is not
                // set, so the row is greyed out and its delay and type texts are left as in the
                // layout; otherwise value, delay and type are shown and the box is checked.
                String high3Temp = loggerStopData.getHigh3TempLimit();
                if(high3Temp.contains("--")) {
                    setAlarmUnable(cb_temp_h3,tv_temp_h3_name,tv_temp_h3,tv_temp_delay_h3,tv_temp_type_h3);
                } else {
                    tv_temp_h3.setText(high3Temp);
                    cb_temp_h3.setChecked(true);
                    String high3Duration = loggerStopData.getHigh3TempLimitDelay();
                    tv_temp_delay_h3.setText(high3Duration);
                    String high3AlarmType = loggerStopData.getHigh3TempLimitType();
                    tv_temp_type_h3.setText(high3AlarmType);
                }
                String high2Temp = loggerStopData.getHigh2TempLimit();
                if(high2Temp.contains("--")) {
                    setAlarmUnable(cb_temp_h2,tv_temp_h2_name,tv_temp_h2,tv_temp_delay_h2,tv_temp_type_h2);
                } else {
                    tv_temp_h2.setText(high2Temp);
                    cb_temp_h2.setChecked(true);
                    String high2Duration = loggerStopData.getHigh2TempLimitDelay();
                    tv_temp_delay_h2.setText(high2Duration);
                    String high2AlarmType = loggerStopData.getHigh2TempLimitType();
                    tv_temp_type_h2.setText(high2AlarmType);
                }
                String high1Temp = loggerStopData.getHigh1TempLimit();
                if(high1Temp.contains("--")) {
                    setAlarmUnable(cb_temp_h1,tv_temp_h1_name,tv_temp_h1,tv_temp_delay_h1,tv_temp_type_h1);
                } else {
                    tv_temp_h1.setText(high1Temp);
                    cb_temp_h1.setChecked(true);
                    String high1Duration = loggerStopData.getHigh1TempLimitDelay();
                    tv_temp_delay_h1.setText(high1Duration);
                    String high1AlarmType = loggerStopData.getHigh1TempLimitType();
                    tv_temp_type_h1.setText(high1AlarmType);
                }
                String low1Temp = loggerStopData.getLow1TempLimit();
                if(low1Temp.contains("--")) {
                    setAlarmUnable(cb_temp_l1,tv_temp_l1_name,tv_temp_l1,tv_temp_delay_l1,tv_temp_type_l1);
                } else {
                    tv_temp_l1.setText(low1Temp);
                    cb_temp_l1.setChecked(true);
                    String low1Duration = loggerStopData.getLow1TempLimitDelay();
                    tv_temp_delay_l1.setText(low1Duration);
                    String low1AlarmType = loggerStopData.getLow1TempLimitType();
                    tv_temp_type_l1.setText(low1AlarmType);
                }
                String low2Temp = loggerStopData.getLow2TempLimit();
                if(low2Temp.contains("--")) {
                    setAlarmUnable(cb_temp_l2,tv_temp_l2_name,tv_temp_l2,tv_temp_delay_l2,tv_temp_type_l2);
                } else {
                    tv_temp_l2.setText(low2Temp);
                    cb_temp_l2.setChecked(true);
                    String low2Duration = loggerStopData.getLow2TempLimitDelay();
                    tv_temp_delay_l2.setText(low2Duration);
                    String low2AlarmType = loggerStopData.getLow2TempLimitType();
                    tv_temp_type_l2.setText(low2AlarmType);
                }

                // Humidity rows appear only when LoggerTypeUtil reports more than 1 probe for this
                // logger type and probe type; with 1 or fewer the divider and both humidity rows
                // are hidden.
                int deviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerType, loggerStopData.getProbeType());
                if (deviceProbeNum > 1) {
                    String high1Humi = loggerStopData.getHigh1HumLimit();
                    if(high1Humi.contains("--")) {
                        setAlarmUnable(cb_hum_h1,tv_hum_h1_name,tv_hum_h1,tv_hum_delay_h1,tv_hum_type_h1);
                    } else {
                        tv_hum_h1.setText(high1Humi);
                        cb_hum_h1.setChecked(true);
                        String humiHigh1Duration = loggerStopData.getHigh1HumLimitDelay();
                        tv_hum_delay_h1.setText(humiHigh1Duration);
                        String humiHigh1AlarmType = loggerStopData.getHigh1HumLimitType();
                        tv_hum_type_h1.setText(humiHigh1AlarmType);
                    }

                    String low1Humi = loggerStopData.getLow1HumLimit();
                    if(low1Humi.contains("--")) {
                        setAlarmUnable(cb_hum_l1,tv_hum_l1_name,tv_hum_l1,tv_hum_delay_l1,tv_hum_type_l1);
                    } else {
                        tv_hum_l1.setText(low1Humi);
                        cb_hum_l1.setChecked(true);
                        String humiLow1Duration = loggerStopData.getLow1HumLimitDelay();
                        tv_hum_delay_l1.setText(humiLow1Duration);
                        String humiLow1AlarmType = loggerStopData.getLow1HumLimitType();
                        tv_hum_type_l1.setText(humiLow1AlarmType);
                    }
                } else {
                    v_hum_divider.setVisibility(View.GONE);
                    ll_logger_config_hum_h1.setVisibility(View.GONE);
                    ll_logger_config_hum_l1.setVisibility(View.GONE);
                }
            } else {
                ll_logger_config_temp_h3.setVisibility(View.GONE);
                ll_logger_config_temp_h2.setVisibility(View.GONE);
                ll_logger_config_temp_l2.setVisibility(View.GONE);
                v_hum_divider.setVisibility(View.GONE);
                ll_logger_config_hum_h1.setVisibility(View.GONE);
                ll_logger_config_hum_l1.setVisibility(View.GONE);

                String high1Temp = loggerStopData.getHigh1TempLimit();
                if(high1Temp.contains("--")) {
                    setAlarmUnable(cb_temp_h1,tv_temp_h1_name,tv_temp_h1,tv_temp_delay_h1,tv_temp_type_h1);
                } else {
                    tv_temp_h1.setText(high1Temp);
                    cb_temp_h1.setChecked(true);
                    String high1Duration = loggerStopData.getHigh1TempLimitDelay();
                    tv_temp_delay_h1.setText(high1Duration);
                    String high1AlarmType = loggerStopData.getHigh1TempLimitType();
                    tv_temp_type_h1.setText(high1AlarmType);
                }
                String low1Temp = loggerStopData.getLow1TempLimit();
                if(low1Temp.contains("--")) {
                    setAlarmUnable(cb_temp_l1,tv_temp_l1_name,tv_temp_l1,tv_temp_delay_l1,tv_temp_type_l1);
                } else {
                    tv_temp_l1.setText(low1Temp);
                    cb_temp_l1.setChecked(true);
                    String low1Duration = loggerStopData.getLow1TempLimitDelay();
                    tv_temp_delay_l1.setText(low1Duration);
                    String low1AlarmType = loggerStopData.getLow1TempLimitType();
                    tv_temp_type_l1.setText(low1AlarmType);
                }
            }
        } else {
            ll_logger_config_alarmType.setVisibility(View.GONE);
            ll_logger_config_password.setVisibility(View.GONE);
            ll_logger_config_mulsw.setVisibility(View.GONE);
            ll_logger_config_startType.setVisibility(View.VISIBLE);

            // On these types the limit rows show only checkbox and value; the delay and type
            // columns and their titles are hidden, though the delay and type texts below are still
            // written into those hidden views.
            tv_hum_delay_h1.setVisibility(View.GONE);
            tv_hum_type_h1.setVisibility(View.GONE);

            tv_hum_delay_l1.setVisibility(View.GONE);
            tv_hum_type_l1.setVisibility(View.GONE);
            // Adds the screen time and key sound rows; glpDevice decides whether the screen time
            // is the fixed always-on text or the stored value.
            initConfig4Gsp6ProScreenAndSound(glpDevice);

            tv_alarm_delay_title.setVisibility(View.GONE);
            tv_alarm_type_title.setVisibility(View.GONE);

            tv_temp_delay_h1.setVisibility(View.GONE);
            tv_temp_type_h1.setVisibility(View.GONE);

            tv_temp_delay_l1.setVisibility(View.GONE);
            tv_temp_type_l1.setVisibility(View.GONE);

            // The buzzer row is hidden for both of these types.
            ll_logger_config_buzzer.setVisibility(View.GONE);
            int probeType = loggerStopData.getProbeType();

            // The probe type is stored as a number and turned into display text by
            // ConfigProbeTypeUtil.
            String probeTypeGSP6Pro = ConfigProbeTypeUtil.getStrProbeTypeGSP6Pro(mContext, probeType);
            tv_logger_config_probeType.setText(probeTypeGSP6Pro);

            tv_logger_config_minMaxType.setText(loggerStopData.getMinMaxType());

            String alarmSound = loggerStopData.getAlarmSound();
            tv_logger_config_alarmSound.setText(alarmSound);

            // When the alarm sound text equals the localized disable string, the sound interval
            // row is hidden; any other text shows the stored interval.
            if (getString(R.string.logger_export_cycle_disable).equals(alarmSound)) {
                ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
            } else {
                String alarmSoundInterval = loggerStopData.getAlarmSoundInterval();
                tv_logger_config_alarmSound_interval.setText(alarmSoundInterval);
            }

            // Only the first high and first low temperature limits are shown on these types; both
            // are filled by the same "--" rule as the other branch.
            ll_logger_config_temp_h3.setVisibility(View.GONE);
            ll_logger_config_temp_h2.setVisibility(View.GONE);
            ll_logger_config_temp_l2.setVisibility(View.GONE);

            String high1Temp = loggerStopData.getHigh1TempLimit();
            if(high1Temp.contains("--")) {
                setAlarmUnable(cb_temp_h1,tv_temp_h1_name,tv_temp_h1,tv_temp_delay_h1,tv_temp_type_h1);
            } else {
                tv_temp_h1.setText(high1Temp);
                cb_temp_h1.setChecked(true);
                String high1Duration = loggerStopData.getHigh1TempLimitDelay();
                tv_temp_delay_h1.setText(high1Duration);
                String high1AlarmType = loggerStopData.getHigh1TempLimitType();
                tv_temp_type_h1.setText(high1AlarmType);
            }
            String low1Temp = loggerStopData.getLow1TempLimit();
            if(low1Temp.contains("--")) {
                setAlarmUnable(cb_temp_l1,tv_temp_l1_name,tv_temp_l1,tv_temp_delay_l1,tv_temp_type_l1);
            } else {
                tv_temp_l1.setText(low1Temp);
                cb_temp_l1.setChecked(true);
                String low1Duration = loggerStopData.getLow1TempLimitDelay();
                tv_temp_delay_l1.setText(low1Duration);
                String low1AlarmType = loggerStopData.getLow1TempLimitType();
                tv_temp_type_l1.setText(low1AlarmType);
            }

            // Same probe-count rule as for the other types: more than 1 shows the humidity limits,
            // otherwise the divider and both humidity rows are hidden.
            int deviceProbeNum = LoggerTypeUtil.getDeviceProbeNum(loggerType, loggerStopData.getProbeType());
            if (deviceProbeNum > 1) {
                String high1Humi = loggerStopData.getHigh1HumLimit();
                if(high1Humi.contains("--")) {
                    setAlarmUnable(cb_hum_h1,tv_hum_h1_name,tv_hum_h1,tv_hum_delay_h1,tv_hum_type_h1);
                } else {
                    tv_hum_h1.setText(high1Humi);
                    cb_hum_h1.setChecked(true);
                    String humiHigh1Duration = loggerStopData.getHigh1HumLimitDelay();
                    tv_hum_delay_h1.setText(humiHigh1Duration);
                    String humiHigh1AlarmType = loggerStopData.getHigh1HumLimitType();
                    tv_hum_type_h1.setText(humiHigh1AlarmType);
                }
                String low1Humi = loggerStopData.getLow1HumLimit();
                if(low1Humi.contains("--")) {
                    setAlarmUnable(cb_hum_l1,tv_hum_l1_name,tv_hum_l1,tv_hum_delay_l1,tv_hum_type_l1);
                } else {
                    tv_hum_l1.setText(low1Humi);
                    cb_hum_l1.setChecked(true);
                    String humiLow1Duration = loggerStopData.getLow1HumLimitDelay();
                    tv_hum_delay_l1.setText(humiLow1Duration);
                    String humiLow1AlarmType = loggerStopData.getLow1HumLimitType();
                    tv_hum_type_l1.setText(humiLow1AlarmType);
                }
            } else {
                v_hum_divider.setVisibility(View.GONE);
                ll_logger_config_hum_h1.setVisibility(View.GONE);
                ll_logger_config_hum_l1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据界面字段初始化
     */
    private void initView(View view) {
        // Binds every field to its view in the inflated page; it sets no text, so the page shows
        // layout defaults until initData runs.
        ll_logger_config_name = (LinearLayout)view.findViewById(R.id.ll_logger_config_name) ;
        tv_logger_config_name = (TextView) view.findViewById(R.id.tv_logger_config_name);
        ll_logger_config_interval = (LinearLayout)view.findViewById(R.id.ll_logger_config_interval) ;
        tv_logger_config_interval = (TextView) view.findViewById(R.id.tv_logger_config_interval);
        tv_logger_config_duration = (TextView) view.findViewById(R.id.tv_logger_config_duration);
        ll_logger_config_timeZone = (LinearLayout)view.findViewById(R.id.ll_logger_config_timeZone) ;
        tv_logger_config_timeZone = (TextView) view.findViewById(R.id.tv_logger_config_timeZone);
        ll_logger_config_unit = (LinearLayout)view.findViewById(R.id.ll_logger_config_unit) ;
        tv_logger_config_unit = (TextView) view.findViewById(R.id.tv_logger_config_unit);
        ll_logger_config_startType = (LinearLayout)view.findViewById(R.id.ll_logger_config_startType) ;
        tv_logger_config_startType = (TextView) view.findViewById(R.id.tv_logger_config_startType);
        ll_logger_config_startDelay = (LinearLayout)view.findViewById(R.id.ll_logger_config_startDelay) ;
        tv_logger_config_startDelay_name = (TextView)view.findViewById(R.id.tv_logger_config_startDelay_name);
        tv_logger_config_startDelay = (TextView) view.findViewById(R.id.tv_logger_config_startDelay);
        ll_logger_config_cycle = (LinearLayout)view.findViewById(R.id.ll_logger_config_cycle) ;
        switch_logger_config_cycle = (Switch) view.findViewById(R.id.switch_logger_config_cycle);
        // Each switch and checkbox is made non-clickable right after lookup, so the page only
        // shows the stored settings and cannot toggle them.
        switch_logger_config_cycle.setClickable(false);

        ll_logger_config_mulsw = (LinearLayout)view.findViewById(R.id.ll_logger_config_mulsw) ;
        switch_logger_config_mulsw = (Switch) view.findViewById(R.id.switch_logger_config_mulsw);
        switch_logger_config_mulsw.setClickable(false);
        ll_logger_config_password = (LinearLayout)view.findViewById(R.id.ll_logger_config_password) ;
        tv_logger_config_password = (TextView) view.findViewById(R.id.tv_logger_config_password);
        ll_logger_config_probeType = (LinearLayout)view.findViewById(R.id.ll_logger_config_probeType) ;
        // From here on some lookups use the generic findViewById, which infers the target type
        // from the field and needs no cast.
        tv_logger_config_probeType = view.findViewById(R.id.tv_logger_config_probeType);
        ll_logger_config_alarmType = (LinearLayout)view.findViewById(R.id.ll_logger_config_alarmType) ;
        tv_logger_config_alarmType = (TextView) view.findViewById(R.id.tv_logger_config_alarmType);
        ll_logger_config_alarm = (LinearLayout)view.findViewById(R.id.ll_logger_config_alarm) ;
        ll_logger_config_temp_h3 = (LinearLayout)view.findViewById(R.id.ll_logger_config_temp_h3) ;
        cb_temp_h3 = (CheckBox) view.findViewById(R.id.cb_temp_h3);
        cb_temp_h3.setClickable(false);
        tv_temp_h3_name = (TextView)view.findViewById(R.id.tv_temp_h3_name);
        tv_temp_h3 = (TextView) view.findViewById(R.id.tv_temp_h3);
        tv_temp_delay_h3 = (TextView) view.findViewById(R.id.tv_temp_delay_h3);
        tv_temp_type_h3 = (TextView) view.findViewById(R.id.tv_temp_type_h3);
        ll_logger_config_temp_h2 = (LinearLayout) view.findViewById(R.id.ll_logger_config_temp_h2);
        cb_temp_h2 = (CheckBox) view.findViewById(R.id.cb_temp_h2);
        cb_temp_h2.setClickable(false);
        tv_temp_h2_name = (TextView) view.findViewById(R.id.tv_temp_h2_name);
        tv_temp_h2 = (TextView)view.findViewById(R.id.tv_temp_h2);
        tv_temp_delay_h2 = (TextView) view.findViewById(R.id.tv_temp_delay_h2);
        tv_temp_type_h2 = (TextView) view.findViewById(R.id.tv_temp_type_h2);
        ll_logger_config_temp_h1 = (LinearLayout) view.findViewById(R.id.ll_logger_config_temp_h1);
        tv_temp_h1_name = (TextView) view.findViewById(R.id.tv_temp_h1_name);
        cb_temp_h1 = (CheckBox) view.findViewById(R.id.cb_temp_h1);
        cb_temp_h1.setClickable(false);
        tv_temp_h1 = (TextView)view.findViewById(R.id.tv_temp_h1);
        tv_temp_delay_h1 = (TextView) view.findViewById(R.id.tv_temp_delay_h1);
        tv_temp_type_h1 = (TextView) view.findViewById(R.id.tv_temp_type_h1);
        ll_logger_config_temp_l1 = (LinearLayout) view.findViewById(R.id.ll_logger_config_temp_l1);
        tv_temp_l1_name = (TextView)view.findViewById(R.id.tv_temp_l1_name);
        cb_temp_l1 = (CheckBox) view.findViewById(R.id.cb_temp_l1);
        cb_temp_l1.setClickable(false);
        tv_temp_l1 = (TextView) view.findViewById(R.id.tv_temp_l1);
        tv_temp_delay_l1 = (TextView) view.findViewById(R.id.tv_temp_delay_l1);
        tv_temp_type_l1 = (TextView) view.findViewById(R.id.tv_temp_type_l1);
        ll_logger_config_temp_l2 = (LinearLayout) view.findViewById(R.id.ll_logger_config_temp_l2);
        cb_temp_l2 = (CheckBox) view.findViewById(R.id.cb_temp_l2);
        cb_temp_l2.setClickable(false);
        tv_temp_l2_name = (TextView)view.findViewById(R.id.tv_temp_l2_name);
        tv_temp_l2 = (TextView) view.findViewById(R.id.tv_temp_l2);
        tv_temp_delay_l2 = (TextView) view.findViewById(R.id.tv_temp_delay_l2);
        tv_temp_type_l2 = (TextView) view.findViewById(R.id.tv_temp_type_l2);

        // Kept as a plain View because the code only shows or hides it.
        v_hum_divider = view.findViewById(R.id.v_hum_divider);
        ll_logger_config_hum_h1 = (LinearLayout) view.findViewById(R.id.ll_logger_config_hum_h1);
        cb_hum_h1 = (CheckBox) view.findViewById(R.id.cb_hum_h1);
        cb_hum_h1.setClickable(false);
        tv_hum_h1_name = (TextView) view.findViewById(R.id.tv_hum_h1_name);
        tv_hum_h1 = (TextView) view.findViewById(R.id.tv_hum_h1);
        tv_hum_delay_h1 = (TextView) view.findViewById(R.id.tv_hum_delay_h1);
        tv_hum_type_h1 = (TextView) view.findViewById(R.id.tv_hum_type_h1);
        ll_logger_config_hum_l1 = (LinearLayout) view.findViewById(R.id.ll_logger_config_hum_l1);
        cb_hum_l1 = (CheckBox) view.findViewById(R.id.cb_hum_l1);
        cb_hum_l1.setClickable(false);
        tv_hum_l1_name = (TextView) view.findViewById(R.id.tv_hum_l1_name);
        tv_hum_l1 = (TextView) view.findViewById(R.id.tv_hum_l1);
        tv_hum_delay_l1 = (TextView) view.findViewById(R.id.tv_hum_delay_l1);
        tv_hum_type_l1 = (TextView) view.findViewById(R.id.tv_hum_type_l1);

        ll_logger_config_minMaxType = view.findViewById(R.id.ll_logger_config_minMaxType);
        ll_logger_config_buttonStop = view.findViewById(R.id.ll_logger_config_buttonStop);
        ll_logger_config_alarmSound = view.findViewById(R.id.ll_logger_config_alarmSound);
        ll_logger_config_alarmSound_interval = view.findViewById(R.id.ll_logger_config_alarmSound_interval);
        ll_logger_config_buzzer = view.findViewById(R.id.ll_logger_config_buzzer);
        ll_logger_config_keySound = view.findViewById(R.id.ll_logger_config_keySound);
        ll_logger_config_screenTime = view.findViewById(R.id.ll_logger_config_screenTime);
        tv_logger_config_minMaxType = view.findViewById(R.id.tv_logger_config_minMaxType);
        switch_logger_config_buttonStop = view.findViewById(R.id.switch_logger_config_buttonStop);
        switch_logger_config_buttonStop.setClickable(false);
        switch_logger_config_buzzer = view.findViewById(R.id.switch_logger_config_buzzer);
        switch_logger_config_buzzer.setClickable(false);
        switch_logger_config_keySound = view.findViewById(R.id.switch_logger_config_keySound);
        switch_logger_config_keySound.setClickable(false);
        tv_logger_config_alarmSound = view.findViewById(R.id.tv_logger_config_alarmSound);
        tv_logger_config_alarmSound_interval = view.findViewById(R.id.tv_logger_config_alarmSound_interval);
        tv_logger_config_screenTime = view.findViewById(R.id.tv_logger_config_screenTime);
        tv_alarm_delay_title = view.findViewById(R.id.tv_alarm_delay_title);
        tv_alarm_type_title = view.findViewById(R.id.tv_alarm_type_title);
    }

    /**
     * Greys out one unset limit row: the checkbox is only disabled, while the name, value, delay
     * and type texts are disabled and turned gray. It sets no text and no check state, so the row
     * keeps the layout's text and the box stays as the layout defines it.
     */
    private void setAlarmUnable(CheckBox checkBox, TextView nameTextView, TextView valueTextView, TextView delayTextView, TextView typeTextView) {
        checkBox.setEnabled(false);
        nameTextView.setEnabled(false);
        // Resources.getColor(int) resolves the color without a theme, so the gray comes straight
        // from the color resource.
        nameTextView.setTextColor(getResources().getColor(R.color.gray));

        valueTextView.setEnabled(false);
        valueTextView.setTextColor(getResources().getColor(R.color.gray));
        delayTextView.setEnabled(false);
        delayTextView.setTextColor(getResources().getColor(R.color.gray));
        typeTextView.setEnabled(false);
        typeTextView.setTextColor(getResources().getColor(R.color.gray));
    }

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
}
