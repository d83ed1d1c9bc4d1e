package com.torritro.f.ch.bleLogger.data.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.base.BaseBTActivity;
import com.torritro.f.ch.bleLogger.data.fragment.ConfigFragmentNew;
import com.torritro.f.ch.bleLogger.data.fragment.ConfigFragmentNewDr230;
import com.torritro.f.ch.bleLogger.data.fragment.DataFragmentNew;
import com.torritro.f.ch.bleLogger.data.fragment.DataFragmentNewDr230;
import com.torritro.f.ch.bleLogger.data.fragment.GraphFragmentNew;
import com.torritro.f.ch.bleLogger.data.fragment.GraphFragmentNewDr230;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.bleLogger.utils.LoggerTypeUtil;
import com.torritro.f.ch.bleLogger.utils.LoggerWorkStatusUtil;
import com.torritro.f.ch.databinding.ActivityLoggerDataNewBinding;
import com.torritro.f.ch.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录仪数据页：附近页读完记录后打开本页（extra "loggerStopData"），记录以 JSON 存在
 * "dataDetails" 偏好里。顶部显示设备状态，下面三个标签页：曲线、数据、参数。
 */
public class DataChartActivityNew extends BaseBTActivity {

    /** 读出的记录，标签页的曲线和数据列表都从这里取 */
    public List<DataDetail> dataDetails = new ArrayList<>();

    private LoggerStopData loggerStopData;
    private ActivityLoggerDataNewBinding mBinding;
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLoggerDataNewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        loggerStopData = (LoggerStopData) getIntent().getSerializableExtra("loggerStopData");
        String json = PreferenceUtils.getPrefString(this, "dataDetails", "");
        if (!TextUtils.isEmpty(json)) {
            List<DataDetail> list = new Gson().fromJson(json, new TypeToken<List<DataDetail>>() {
            }.getType());
            if (list != null) {
                dataDetails.addAll(list);
            }
        }
        initFragments();
        initView();
        setSelected(0);
    }

    /**
     * DR230 用自己的三个页面，其他型号用通用页面
     */
    private void initFragments() {
        if (LoggerTypeUtil.DEVICE_TYPE_DR230.equals(loggerStopData.getLoggerType())) {
            mFragments.add(GraphFragmentNewDr230.getInstance(loggerStopData));
            mFragments.add(DataFragmentNewDr230.getInstance(loggerStopData));
            mFragments.add(ConfigFragmentNewDr230.getInstance(loggerStopData));
        } else {
            mFragments.add(GraphFragmentNew.getInstance(loggerStopData));
            mFragments.add(DataFragmentNew.getInstance(loggerStopData));
            mFragments.add(ConfigFragmentNew.getInstance(loggerStopData));
        }
    }

    private void initView() {
        mBinding.navBar.setTitleString(getString(R.string.logger_data_status));
        mBinding.tvLoggerDeviceName.setText(loggerStopData.getLoggerName());
        switch (loggerStopData.getBattery()) {
            case 0:
            case 1:
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_0);
                break;
            case 2:
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_2);
                break;
            case 3:
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_3);
                break;
            case 4:
                mBinding.ivBattery.setImageResource(R.mipmap.ic_battery_4);
                break;
        }
        mBinding.tvLoggerSerial.setText(loggerStopData.getLoggerSerial());
        int workStatus = loggerStopData.getWorkStatus();
        mBinding.tvLoggerWorkStatus.setText(LoggerWorkStatusUtil.getDeviceWorkStatus(this, workStatus));
        // 已停止的设备显示结束时间，其他显示启动时间
        if (workStatus == 9) {
            mBinding.tvLoggerStartTime.setText(getString(R.string.logger_end_time) + " " + loggerStopData.getEndTime());
        } else {
            mBinding.tvLoggerStartTime.setText(getString(R.string.content_logger_started) + " " + loggerStopData.getStartTime());
        }
        mBinding.tvLoggerNowTemp.setText(loggerStopData.getCurrentTemp());
        mBinding.tvLoggerNowHum.setText(loggerStopData.getCurrentHum());
        mBinding.tvLoggerNowTemp2.setText(loggerStopData.getCurrentTemp2());
        mBinding.tabBarView.setCheckCallback(this::setSelected);
    }

    private void setSelected(int index) {
        mBinding.tabBarView.setCheckedItem(index);
        ApplicationEx.getInstance().setCurrentLoggerDataIndex(index);
        Fragment fragment = mFragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(R.id.main_container, fragment, "currentFragment" + index);
        }
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == index) {
                transaction.show(mFragments.get(i));
            } else if (mFragments.get(i).isAdded()) {
                transaction.hide(mFragments.get(i));
            }
        }
        transaction.commit();
    }

    @Override
    public void handleCallBack(Message msg) {
    }

    @Override
    public void retrieveConnectedDevices() {
    }
}
