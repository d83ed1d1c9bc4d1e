package com.torritro.f.ch.bleLogger.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.main.model.LoggerDevice;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundIntervalUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigAlarmSoundUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigMinMaxTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigProbeTypeUtil;
import com.torritro.f.ch.bleLogger.utils.ConfigScreenTimeUtil;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SetConfigActivityNew extends BaseActivity{

    /**
     * These lists are only appended to in initPickData, so calling it a second time would
     * duplicate every entry.
     */
    private final ArrayList<String> limitTempData = new ArrayList<>();
    private final ArrayList<String> limitHumData = new ArrayList<>();
    private final ArrayList<String> limitData = new ArrayList<>();
    private final ArrayList<String> hourList = new ArrayList<>();
    private final ArrayList<String> minuteList = new ArrayList<>();
    private final ArrayList<String> secondList = new ArrayList<>();
    private List<CharSequence> startDelayList = new ArrayList<>();

    private List<CharSequence> timeZoneList;
    private List<CharSequence> unitList;
    private List<CharSequence> startTypeList;
    private LoggerDevice device;
    private List<CharSequence> probeTypeList;
    private List<CharSequence> alarmTypeList;
    private List<CharSequence> limitAlarmTypeList;
    private List<CharSequence> minMaxTypeList;
    private List<CharSequence> alarmSoundList;
    private List<CharSequence> alarmSoundIntervalList;
    private LinearLayout ll_logger_config_keySound;
    private LinearLayout ll_logger_config_screenTime;
    private List<CharSequence> screenTimeList;

    /**
     * 初始化GSP6ProScreenTimeAndKeySound
     */
    private void initGsp6ProScreenTimeAndKeySound() {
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

        // For 0xD00B the loop adds 126 entries, -40 to 85. Every other type, including a null
        // device, gets 347 entries, -196 to 150.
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
            // 0xD006 and 0xD00B get 101 humidity values, 0 to 100. Other types stop at 99.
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
            limitData.add(""+i);
        }
        // Hours run from 00 to 24 inclusive, 25 entries, with single digits padded to two.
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

        // This gives six entries: "00", 10, 20, 30, 40, 50.
        for (int i =0;i<6;i++){
            if(i==0) {
                secondList.add("0"+i);
            }else {
                secondList.add(""+i*10);
            }
        }
        // Start delays run from 00h 00m to 06h 00m in half-hour steps, 13 entries in all. The i !=
        // 6 check stops a 06h 30m entry. A single "0" pad is enough because i never goes above 6.
        for (int i=0;i<=6;i++) {
            startDelayList.add("0"+i+getString(R.string.logger_hour)+" 00"+getString(R.string.logger_minute)+" 00"+getString(R.string.logger_second));
            if(i!=6){startDelayList.add("0"+i+getString(R.string.logger_hour)+" 30"+getString(R.string.logger_minute)+" 00"+getString(R.string.logger_second));}

        }
    }


}
