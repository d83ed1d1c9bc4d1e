/*
 * Shows, read-only, the saved configuration of a logger as a LoggerStopData object. getInstance
 * stores that object in the fragment arguments under "loggerStopData", and onCreate reads it back.
 * onCreateView inflates the layout and copies each row container and value view out of two
 * included-layout bindings, one for base settings and one for per-channel alarms. It then calls
 * initData, which writes the stored values into those views. The channel-2 alarm block is shown
 * only for probe type 5, and the alarm-sound interval row is hidden when the alarm sound text
 * equals the disable string.
 */
package com.torritro.f.ch.bleLogger.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.ConfigProbeTypeUtil;
import com.torritro.f.ch.databinding.FragmentLoggerConfigNewDr230Binding;
import com.torritro.f.ch.databinding.LoggerConfigAlarmDr230FltBinding;
import com.torritro.f.ch.databinding.LoggerConfigBaseDr230Binding;
import com.torritro.f.ch.view.base.BaseFragment;

public class ConfigFragmentNewDr230 extends BaseFragment {

    /**
     * Null until onCreate reads it from the arguments, and the only source of the text that
     * initData writes.
     */
    private LoggerStopData loggerStopData;

    /**
     * Each setting has a LinearLayout row and a TextView for its value; these fields are assigned
     * in onCreateView and must not be used before it runs.
     */
    LinearLayout ll_logger_config_unit;
    TextView tv_logger_config_unit;

    LinearLayout ll_logger_config_timeZone;
    TextView tv_logger_config_timeZone;

    LinearLayout ll_logger_config_interval;
    TextView tv_logger_config_interval;

    LinearLayout ll_logger_config_probeType;
    TextView tv_logger_config_probeType;

    /**
     * The alarm-sound text also decides whether the interval row that follows stays visible.
     */
    LinearLayout ll_logger_config_alarmSound;
    TextView tv_logger_config_alarmSound;
    LinearLayout ll_logger_config_alarmSound_interval;
    TextView tv_logger_config_alarmSound_interval;

    /**
     * Channel-1 alarm limits, delays and compensation values, filled for every probe type.
     */
    LinearLayout ll_alarm_ch1;
    LinearLayout ll_ch1_alarm_temp_upper_limit;
    TextView tv_ch1_alarm_temp_upper_limit;
    LinearLayout ll_ch1_alarm_temp_upper_limit_delay;
    TextView tv_ch1_alarm_temp_upper_limit_delay;
    LinearLayout ll_ch1_alarm_temp_lower_limit;
    TextView tv_ch1_alarm_temp_lower_limit;
    LinearLayout ll_ch1_alarm_temp_lower_limit_delay;
    TextView tv_ch1_alarm_temp_lower_limit_delay;
    LinearLayout ll_ch1_alarm_temp_comp;
    TextView tv_ch1_alarm_temp_comp;
    LinearLayout ll_ch1_alarm_hum_upper_limit;
    TextView tv_ch1_alarm_hum_upper_limit;
    LinearLayout ll_ch1_alarm_hum_upper_limit_delay;
    TextView tv_ch1_alarm_hum_upper_limit_delay;
    LinearLayout ll_ch1_alarm_hum_lower_limit;
    TextView tv_ch1_alarm_hum_lower_limit;
    LinearLayout ll_ch1_alarm_hum_lower_limit_delay;
    TextView tv_ch1_alarm_hum_lower_limit_delay;
    LinearLayout ll_ch1_alarm_hum_comp;
    TextView tv_ch1_alarm_hum_comp;

    /**
     * Channel-2 alarm block, whose outer layout ll_alarm_ch2 is shown or hidden as a whole in
     * initData.
     */
    LinearLayout ll_alarm_ch2;
    LinearLayout ll_ch2_alarm_temp_upper_limit;
    TextView tv_ch2_alarm_temp_upper_limit;
    LinearLayout ll_ch2_alarm_temp_upper_limit_delay;
    TextView tv_ch2_alarm_temp_upper_limit_delay;
    LinearLayout ll_ch2_alarm_temp_lower_limit;
    TextView tv_ch2_alarm_temp_lower_limit;
    LinearLayout ll_ch2_alarm_temp_lower_limit_delay;
    TextView tv_ch2_alarm_temp_lower_limit_delay;
    LinearLayout ll_ch2_alarm_temp_comp;
    TextView tv_ch2_alarm_temp_comp;
    LinearLayout ll_ch2_alarm_hum_upper_limit;
    TextView tv_ch2_alarm_hum_upper_limit;
    LinearLayout ll_ch2_alarm_hum_upper_limit_delay;
    TextView tv_ch2_alarm_hum_upper_limit_delay;
    LinearLayout ll_ch2_alarm_hum_lower_limit;
    TextView tv_ch2_alarm_hum_lower_limit;
    LinearLayout ll_ch2_alarm_hum_lower_limit_delay;
    TextView tv_ch2_alarm_hum_lower_limit_delay;
    LinearLayout ll_ch2_alarm_hum_comp;
    TextView tv_ch2_alarm_hum_comp;

    /**
     * Passing the data through the arguments Bundle instead of a constructor lets it survive when
     * the platform re-creates the fragment; putSerializable requires LoggerStopData to be
     * Serializable.
     */
    public static ConfigFragmentNewDr230 getInstance(LoggerStopData loggerStopData) {
        ConfigFragmentNewDr230 configFragment = new ConfigFragmentNewDr230();
        Bundle extras = new Bundle();
        // This key must match the one read in onCreate, or the data comes back null.
        extras.putSerializable("loggerStopData", loggerStopData);
        configFragment.setArguments(extras);
        return configFragment;
    }

    /**
     * Needs both loggerStopData from onCreate and every view field from onCreateView, so it is
     * called only at the end of onCreateView.
     */
    private void initData() {

        tv_logger_config_unit.setText(loggerStopData.getUnit());
        tv_logger_config_timeZone.setText(loggerStopData.getTimeZone());
        tv_logger_config_interval.setText(loggerStopData.getLoggerInterval());
        // The stored probe type is a number, so it is converted to display text here and not shown
        // raw.
        tv_logger_config_probeType.setText(ConfigProbeTypeUtil.getStrProbeType(mContext, loggerStopData.getProbeType()));
        tv_logger_config_alarmSound.setText(loggerStopData.getAlarmSound());
        // getAlarmSound must be non-null here because equals is called on it, and the match is
        // against the localized disable string, so the stored text must use the same wording as
        // the current resources.
        if (loggerStopData.getAlarmSound().equals(getString(R.string.logger_export_cycle_disable))) {
            // When disabled, the interval row is hidden and its text left unset; in the other
            // branch its visibility is not touched, so it keeps the layout's default.
            ll_logger_config_alarmSound_interval.setVisibility(View.GONE);
        } else {
            tv_logger_config_alarmSound_interval.setText(loggerStopData.getAlarmSoundInterval());
        }

        // Channel-1 upper and lower limits for temperature and humidity, each paired with its
        // delay, copied one-to-one into their value views.
        tv_ch1_alarm_temp_upper_limit.setText(loggerStopData.getHigh1TempLimit());
        tv_ch1_alarm_temp_upper_limit_delay.setText(loggerStopData.getHigh1TempLimitDelay());
        tv_ch1_alarm_temp_lower_limit.setText(loggerStopData.getLow1TempLimit());
        tv_ch1_alarm_temp_lower_limit_delay.setText(loggerStopData.getLow1TempLimitDelay());
        tv_ch1_alarm_hum_upper_limit.setText(loggerStopData.getHigh1HumLimit());
        tv_ch1_alarm_hum_upper_limit_delay.setText(loggerStopData.getHigh1HumLimitDelay());
        tv_ch1_alarm_hum_lower_limit.setText(loggerStopData.getLow1HumLimit());
        tv_ch1_alarm_hum_lower_limit_delay.setText(loggerStopData.getLow1HumLimitDelay());
        // The compensation values come from getters that already return strings, so no formatting
        // is done here.
        tv_ch1_alarm_temp_comp.setText(loggerStopData.getCh1TempCompStr());
        tv_ch1_alarm_hum_comp.setText(loggerStopData.getCh1HumCompStr());


        // probe type 5 has a second channel
        if (loggerStopData.getProbeType() == 5) {
            // Both branches set visibility explicitly, so the result does not depend on the layout
            // default.
            ll_alarm_ch2.setVisibility(View.VISIBLE);
            tv_ch2_alarm_temp_upper_limit.setText(loggerStopData.getCh2TempUpperLimit());
            tv_ch2_alarm_temp_upper_limit_delay.setText(loggerStopData.getCh2TempUpperLimitDelay());
            tv_ch2_alarm_temp_lower_limit.setText(loggerStopData.getCh2TempLowerLimit());
            tv_ch2_alarm_temp_lower_limit_delay.setText(loggerStopData.getCh2TempLowerLimitDelay());
            tv_ch2_alarm_hum_upper_limit.setText(loggerStopData.getCh2HumUpperLimit());
            tv_ch2_alarm_hum_upper_limit_delay.setText(loggerStopData.getCh2HumUpperLimitDelay());
            tv_ch2_alarm_hum_lower_limit.setText(loggerStopData.getCh2HumLowerLimit());
            tv_ch2_alarm_hum_lower_limit_delay.setText(loggerStopData.getCh2HumLowerLimitDelay());
            tv_ch2_alarm_temp_comp.setText(loggerStopData.getCh2TempCompStr());
            tv_ch2_alarm_hum_comp.setText(loggerStopData.getCh2HumCompStr());
        } else {
            // Any other probe type hides the whole channel-2 block and leaves its text views
            // unset.
            ll_alarm_ch2.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is non-null only when the fragment was built through getInstance; a
        // fragment created directly would fail on this line.
        loggerStopData = (LoggerStopData) getArguments().getSerializable("loggerStopData");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;

        // The root view is built here, and bind() then attaches the generated binding to it so the
        // included containers can be reached as typed fields.
        rootView = inflater.inflate(R.layout.fragment_logger_config_new_dr230, null);
        FragmentLoggerConfigNewDr230Binding binding = FragmentLoggerConfigNewDr230Binding.bind(rootView);

        // Base settings come from the containerBaseConfig include and are copied into the fields
        // read by initData.
        LoggerConfigBaseDr230Binding containerBaseConfigBinding = binding.containerBaseConfig;
        ll_logger_config_unit = containerBaseConfigBinding.llLoggerConfigUnit;
        tv_logger_config_unit = containerBaseConfigBinding.tvLoggerConfigUnit;

        ll_logger_config_timeZone = containerBaseConfigBinding.llLoggerConfigTimeZone;
        tv_logger_config_timeZone = containerBaseConfigBinding.tvLoggerConfigTimeZone;

        ll_logger_config_interval = containerBaseConfigBinding.llLoggerConfigInterval;
        tv_logger_config_interval = containerBaseConfigBinding.tvLoggerConfigInterval;

        ll_logger_config_alarmSound = containerBaseConfigBinding.llLoggerConfigAlarmSound;
        tv_logger_config_alarmSound = containerBaseConfigBinding.tvLoggerConfigAlarmSound;

        // The interval row container is kept because initData may hide it.
        ll_logger_config_alarmSound_interval = containerBaseConfigBinding.llLoggerConfigAlarmSoundInterval;
        tv_logger_config_alarmSound_interval = containerBaseConfigBinding.tvLoggerConfigAlarmSoundInterval;

        ll_logger_config_probeType = containerBaseConfigBinding.llLoggerConfigProbeType;
        tv_logger_config_probeType = containerBaseConfigBinding.tvLoggerConfigProbeType;


        // Alarm settings for both channels come from the containerAlarmConfig include.
        LoggerConfigAlarmDr230FltBinding containerAlarmConfigBinding = binding.containerAlarmConfig;
        ll_alarm_ch1 = containerAlarmConfigBinding.llAlarmCh1;
        ll_ch1_alarm_temp_upper_limit = containerAlarmConfigBinding.llCh1AlarmTempUpperLimit;
        tv_ch1_alarm_temp_upper_limit = containerAlarmConfigBinding.tvCh1AlarmTempUpperLimit;
        ll_ch1_alarm_temp_upper_limit_delay = containerAlarmConfigBinding.llCh1AlarmTempUpperLimitDelay;
        tv_ch1_alarm_temp_upper_limit_delay = containerAlarmConfigBinding.tvCh1AlarmTempUpperLimitDelay;
        ll_ch1_alarm_temp_lower_limit = containerAlarmConfigBinding.llCh1AlarmTempLowerLimit;
        tv_ch1_alarm_temp_lower_limit = containerAlarmConfigBinding.tvCh1AlarmTempLowerLimit;
        ll_ch1_alarm_temp_lower_limit_delay = containerAlarmConfigBinding.llCh1AlarmTempLowerLimitDelay;
        tv_ch1_alarm_temp_lower_limit_delay = containerAlarmConfigBinding.tvCh1AlarmTempLowerLimitDelay;
        ll_ch1_alarm_temp_comp = containerAlarmConfigBinding.llCh1AlarmTempComp;
        tv_ch1_alarm_temp_comp = containerAlarmConfigBinding.tvCh1AlarmTempComp;

        ll_ch1_alarm_hum_upper_limit = containerAlarmConfigBinding.llCh1AlarmHumUpperLimit;
        tv_ch1_alarm_hum_upper_limit = containerAlarmConfigBinding.tvCh1AlarmHumUpperLimit;
        ll_ch1_alarm_hum_upper_limit_delay = containerAlarmConfigBinding.llCh1AlarmHumUpperLimitDelay;
        tv_ch1_alarm_hum_upper_limit_delay = containerAlarmConfigBinding.tvCh1AlarmHumUpperLimitDelay;
        ll_ch1_alarm_hum_lower_limit = containerAlarmConfigBinding.llCh1AlarmHumLowerLimit;
        tv_ch1_alarm_hum_lower_limit = containerAlarmConfigBinding.tvCh1AlarmHumLowerLimit;
        ll_ch1_alarm_hum_lower_limit_delay = containerAlarmConfigBinding.llCh1AlarmHumLowerLimitDelay;
        tv_ch1_alarm_hum_lower_limit_delay = containerAlarmConfigBinding.tvCh1AlarmHumLowerLimitDelay;
        ll_ch1_alarm_hum_comp = containerAlarmConfigBinding.llCh1AlarmHumComp;
        tv_ch1_alarm_hum_comp = containerAlarmConfigBinding.tvCh1AlarmHumComp;

        // ll_alarm_ch2 is the outer layout that initData toggles for probe type 5, covering every
        // channel-2 row below it.
        ll_alarm_ch2 = containerAlarmConfigBinding.llAlarmCh2;
        ll_ch2_alarm_temp_upper_limit = containerAlarmConfigBinding.llCh2AlarmTempUpperLimit;
        tv_ch2_alarm_temp_upper_limit = containerAlarmConfigBinding.tvCh2AlarmTempUpperLimit;
        ll_ch2_alarm_temp_upper_limit_delay = containerAlarmConfigBinding.llCh2AlarmTempUpperLimitDelay;
        tv_ch2_alarm_temp_upper_limit_delay = containerAlarmConfigBinding.tvCh2AlarmTempUpperLimitDelay;
        ll_ch2_alarm_temp_lower_limit = containerAlarmConfigBinding.llCh2AlarmTempLowerLimit;
        tv_ch2_alarm_temp_lower_limit = containerAlarmConfigBinding.tvCh2AlarmTempLowerLimit;
        ll_ch2_alarm_temp_lower_limit_delay = containerAlarmConfigBinding.llCh2AlarmTempLowerLimitDelay;
        tv_ch2_alarm_temp_lower_limit_delay = containerAlarmConfigBinding.tvCh2AlarmTempLowerLimitDelay;
        ll_ch2_alarm_temp_comp = containerAlarmConfigBinding.llCh2AlarmTempComp;
        tv_ch2_alarm_temp_comp = containerAlarmConfigBinding.tvCh2AlarmTempComp;

        ll_ch2_alarm_hum_upper_limit = containerAlarmConfigBinding.llCh2AlarmHumUpperLimit;
        tv_ch2_alarm_hum_upper_limit = containerAlarmConfigBinding.tvCh2AlarmHumUpperLimit;
        ll_ch2_alarm_hum_upper_limit_delay = containerAlarmConfigBinding.llCh2AlarmHumUpperLimitDelay;
        tv_ch2_alarm_hum_upper_limit_delay = containerAlarmConfigBinding.tvCh2AlarmHumUpperLimitDelay;
        ll_ch2_alarm_hum_lower_limit = containerAlarmConfigBinding.llCh2AlarmHumLowerLimit;
        tv_ch2_alarm_hum_lower_limit = containerAlarmConfigBinding.tvCh2AlarmHumLowerLimit;
        ll_ch2_alarm_hum_lower_limit_delay = containerAlarmConfigBinding.llCh2AlarmHumLowerLimitDelay;
        tv_ch2_alarm_hum_lower_limit_delay = containerAlarmConfigBinding.tvCh2AlarmHumLowerLimitDelay;
        ll_ch2_alarm_hum_comp = containerAlarmConfigBinding.llCh2AlarmHumComp;
        tv_ch2_alarm_hum_comp = containerAlarmConfigBinding.tvCh2AlarmHumComp;

        // Runs after every field above is assigned; calling it earlier would fail on the first
        // unassigned view, and each re-created view is rebound and refilled here.
        initData();
        return rootView;
    }


}
