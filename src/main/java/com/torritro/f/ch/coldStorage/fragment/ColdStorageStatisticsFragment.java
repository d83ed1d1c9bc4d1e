/*
 * Shows one cold-storage device's live readings and its day, week or month statistics, using three
 * server requests whose JSON replies are parsed and drawn into bound views. onCreateView inflates
 * the layout once and sends the overview and info requests. An overview reply with code 0 renders
 * the probe readings and alarm limits, starts the statistics request, then rebuilds the state tags
 * and the status picture. The statistics reply fills counters, percentages and the temperature and
 * compressor charts, while the info reply is kept in dataBean for the signal icon and for the
 * setup screen that icon opens. The mode and search buttons change timeType and queryDate and
 * re-request statistics only, pull-to-refresh repeats overview and info, and static helpers let
 * the anonymous callbacks reach the fragment's fields.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.databinding.FragmentColdstorageStatisticsNewBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageInfoResponse;
import com.torritro.f.ch.network.newModel.ColdStorageOverViewResponse;
import com.torritro.f.ch.network.newModel.ColdStorageStatisticsResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew3;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.WeekSelectorUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.MyLineChart;
import com.torritro.f.ch.util.widget.flowlayout.FlowLayout;
import com.torritro.f.ch.util.widget.flowlayout.TagAdapter;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

/**
 * Registered as srl_detail's refresh listener in initView, so a pull-down gesture lands in
 * onRefresh.
 */
public class ColdStorageStatisticsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * These view references are filled from the view binding on the first onCreateView call only;
     * the request callbacks write to them without null checks, so they rely on the view having
     * been created.
     */
    SwipeRefreshLayout srl_detail;
    ImageView iv_cold_storage_state;
    ImageView iv_cold_storage_door;
    ImageView iv_cold_storage_light;
    TextView tv_day;
    TextView tv_week;
    TextView tv_month;
    LinearLayout ll_select_data;
    TextView tv_select_data_title;
    TextView tv_select_data_time;
    TextView tv_search;
    TextView tv_max;
    TextView tv_min;
    TextView tv_avg;
    MyLineChart lc_temp;
    MyLineChart lc_status;
    private TextView compressorSelector;
    private View compressorStatusHint;

    TextView tv_match;
    TextView tv_reduce;
    TextView tv_increase;
    ProgressBar pb_match;
    ProgressBar pb_reduce;
    ProgressBar pb_increase;

    TextView tv_energy;
    TextView tv_door_length;
    TextView tv_door_times;
    TextView tv_alarm_count;
    TextView tv_defrost_length;
    TextView tv_defrost_times;

    TextView tv_on_off;
    TextView tv_current_temperature;
    TextView tv_temperature_unit;
    TextView tv_current_humidity;
    LinearLayout ll_humidity;
    LinearLayout ll_electric;
    TextView tv_electric;

    // 经济运行
    LinearLayout ll_eco_diagnosis;
    TextView tv_energy_value;
    TextView tv_eco_setting;
    TextView tv_yesterdayElectricity;
    TextView tv_yesterday_state;
    TextView tv_yesterdayReducePercentage;
    TextView tv_yesterday_state_eco;
    TextView tv_yesterdayReduceElectricity;
    TextView tv_yesterday_state_reduce;

    // 经济运行状态
    LinearLayout ll_eco_status;
    TextView tv_eco_status;

    TagFlowLayout tfl_state;
    /**
     * Signal icon set by the info callback; it is enabled only on the netType 1 paths there, and
     * an Android View does not call its click listener while disabled, so the setup screen opens
     * only from those states.
     */
    ImageView iv_wifi_state;

    private static final String TAG = "ColdStorageStatistics";
    private long coldStorageId;
    private long deviceId;
    /**
     * Sent as the timeType request parameter; it also picks the date picker, how the search button
     * reads the date text, and the week-specific x-axis layout in updateView.
     */
    private int timeType = 0; // 0-天，1-周，2-月
    /**
     * Sent as queryValue only when non-empty; initView sets it to today's date so the first
     * statistics request already carries one. Its format follows timeType: yyyy-MM-dd for day,
     * yyyy-MM for month, and whatever WeekSelectorUtil.parseWeekQueryValue returns for week.
     */
    private String queryDate = "";
    /**
     * Unit code of the last chart point parsed in updateView, handed to the line chart manager for
     * the whole series.
     */
    private String unit;
    /**
     * yValue, timeList and valueList are filled together in updateView, one entry per chart point,
     * so index i of each describes the same sample; yValue holds NaN where the reading is not
     * numeric.
     */
    private List<Float> yValue = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    private List<String> valueList = new ArrayList<>();
    /**
     * Recreated on every statistics render that has chart points; the previous instance is simply
     * replaced.
     */
    private LineChartManagerNew3 lineChartManager;
    /**
     * Latest device info; null until the first successful info reply, and the signal-icon click
     * handler returns early while it is null.
     */
    private ColdStorageInfoResponse.DataBean dataBean;

    /**
     * Compressor status model from the latest statistics reply, or null; both compressor chart
     * helpers read it, so updateView assigns it before calling them.
     */
    private ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean statusModel;

    /**
     * Backing list handed to the state tag adapter in initView; the overview callback clears it
     * and adds at most four active state entries before asking the adapter to redraw.
     */
    private List<ColdStorageOverViewResponse.DataBean.BitStateModelListBean> stateList = new ArrayList<>();

    /**
     * Alarm band passed to the temperature chart. updateProbeView restores these same -999 and 999
     * defaults whenever the main sensor reports no numeric limit, so a limit dropped on the server
     * does not linger from an earlier reply.
     */
    private float lowerLimit = -999;
    private float upperLimit = 999;

    /**
     * Root view kept across onCreateView calls so the layout, bindings and listeners are set up,
     * and the first requests sent, once per fragment instance.
     */
    private View view;
    private static final int REQUEST_CODE_CONFIG_WIFI = 103;

    /**
     * 冷库统计数据
     */
    private void coldStorageStatistics() {
        // Each of the three request methods clears paramsMap and puts its own keys, so a request
        // never carries keys left by the previous one.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("timeType", String.valueOf(timeType));
        paramsMap.put("appType", "1");
        // With an empty queryDate no queryValue key is sent; the request then carries only
        // deviceId, timeType and appType.
        if (!TextUtils.isEmpty(queryDate)) {
            paramsMap.put("queryValue", queryDate);
        }
        // Reached after an overview reply with code 0, from the day, week and month buttons, and
        // from the search button; each path uses the current timeType and queryDate fields.
        APIAction.coldStorageStatistics(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // A transport failure brings no reply, so the spinner is stopped here or it would
                // keep spinning.
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The pull-to-refresh spinner is stopped in the statistics callbacks. Statistics
                // is the last request in the chain that onRefresh starts, so it finishes after
                // overview and info. An overview that fails ends the chain and stops it there.
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The body is first read as the generic BaseResponse to check the code; a non-zero
                // code shows the server message and leaves the current statistics on screen.
                if (baseResponse.getCode() != 0) { // 异常
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else { // 正常
                    // Parsed a second time into the full statistics type only after the code check
                    // passed.
                    ColdStorageStatisticsResponse response1 = JsonUtils.fromJson(result, ColdStorageStatisticsResponse.class);
                    ColdStorageStatisticsResponse.DataBeanX data = response1.getData();
                    // updateView calls getResources, getString and getActivity, which need an
                    // attached fragment; a reply that arrives after the fragment is detached is
                    // dropped instead.
                    if (isAdded()) {
                        renderStatisticsView(ColdStorageStatisticsFragment.this, data);
                    }

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                // An HTTP 401 reply calls relogin and nothing is rendered.
                if (response.code() == 401) { // 未授权时重新登录
                    relogin();
                }
            }
        });
    }

    /**
     * Fetches device info for coldStorageId and deviceId, stores it in dataBean and sets
     * iv_wifi_state from the online flag, net type and signal strength.
     */
    private void getColdStorageInfo() {
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(coldStorageId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getColdStorageInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Unlike the other two requests, a failure here leaves the refresh spinner alone;
                // the overview and statistics callbacks stop it.
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) { // 异常
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else { // 正常
                    ColdStorageInfoResponse response1 = JsonUtils.fromJson(result, ColdStorageInfoResponse.class);
                    // Stored through the static setter so the click handler set up in initView can
                    // read it later to choose the setup screen.
                    setDataBean(ColdStorageStatisticsFragment.this, response1.getData());

                    // 根据在线状态、网络类型和信号强度显示信号图标
                    if (getDataBean(ColdStorageStatisticsFragment.this).isOnlineFlag()) {
                        // Online with a reported signal picks one of five levels for the net type;
                        // online without a signal shows the full-strength icon; offline shows the
                        // WiFi setup icon or the level-0 SIM icon.
                        if (getDataBean(ColdStorageStatisticsFragment.this).getSignalStrength() != null) {
                            Integer signal = getDataBean(ColdStorageStatisticsFragment.this).getSignalStrength();
                            // netType 2 uses the SIM icon set and disables the icon, so taps do
                            // not open a setup screen.
                            if (getDataBean(ColdStorageStatisticsFragment.this).getNetType() == 2) { // 流量卡网络
                                iv_wifi_state.setEnabled(false);
                                iv_wifi_state.setVisibility(View.VISIBLE);
                                // Levels by signal value: 80 and above is 4, 51 to 79 is 3, 21 to
                                // 50 is 2, 1 to 20 is 1, and 0 or below is 0. For example 65 fails
                                // the first test and passes 50 < 65 < 80, giving level 3; exactly
                                // 50 falls to level 2.
                                if (signal >= 80) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_4);
                                } else if (signal > 50 && signal < 80) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_3);
                                } else if (signal > 20 && signal <= 50) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_2);
                                } else if (signal > 0 && signal <= 20) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_1);
                                } else {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_0);
                                }
                            } else if (getDataBean(ColdStorageStatisticsFragment.this).getNetType() == 1) {
                                // WiFi 网络
                                iv_wifi_state.setEnabled(true);
                                iv_wifi_state.setVisibility(View.VISIBLE);
                                // Same thresholds as the SIM branch, but a signal of 0 or below
                                // shows the WiFi setup icon, and the view stays enabled so it can
                                // be tapped.
                                if (signal >= 80) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_4);
                                } else if (signal > 50 && signal < 80) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_3);
                                } else if (signal > 20 && signal <= 50) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_2);
                                } else if (signal > 0 && signal <= 20) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_1);
                                } else {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_offline_config);
                                }
                            } else {
                                // A reported signal with any net type other than 1 or 2 hides the
                                // icon entirely.
                                iv_wifi_state.setVisibility(View.GONE);
                            }
                        } else {
                            // Online but no signal value: full-strength icon for the net type,
                            // enabled only for netType 1.
                            if (getDataBean(ColdStorageStatisticsFragment.this).getNetType() == 1) {
                                iv_wifi_state.setEnabled(true);
                                iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_4);
                            } else {
                                iv_wifi_state.setEnabled(false);
                                iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_4);
                            }
                            iv_wifi_state.setVisibility(View.VISIBLE);
                        }
                    } else { // 离线
                        // Offline: netType 1 shows the setup icon and stays tappable; every other
                        // net type shows the level-0 SIM icon and is disabled.
                        if (getDataBean(ColdStorageStatisticsFragment.this).getNetType() == 1) {
                            iv_wifi_state.setEnabled(true);
                            iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_offline_config);
                        } else {
                            iv_wifi_state.setEnabled(false);
                            iv_wifi_state.setImageResource(R.drawable.ic_device_sim_online_0);
                        }
                        iv_wifi_state.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) { // 未授权时重新登录
                    relogin();
                }
            }
        });
    }

    /**
     * 冷库概览（探针）
     */
    private void getColdStorageOverview() {
        // Uses the same coldStorageId and deviceId parameters as the info request; the statistics
        // request is made from this callback's success path, not from onRefresh or onCreateView
        // directly.
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(coldStorageId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.coldStorageOverview(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) { // 异常
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    if (srl_detail.isRefreshing()) {
                        srl_detail.setRefreshing(false);
                    }
                } else { // 正常
                    ColdStorageOverViewResponse response1 = JsonUtils.fromJson(result, ColdStorageOverViewResponse.class);
                    ColdStorageOverViewResponse.DataBean data = response1.getData();
                    // Rendering the probe first updates lowerLimit and upperLimit from the main
                    // sensor, and the statistics request is sent only afterwards, so the
                    // temperature chart it produces uses the limits from this same overview.
                    renderProbeView(ColdStorageStatisticsFragment.this, data);

                    // Sent before the state entries are processed; the rest of this callback
                    // touches only state views and stateList.
                    requestColdStorageStatistics(ColdStorageStatisticsFragment.this);

                    // 状态更新
                    getStateList(ColdStorageStatisticsFragment.this).clear();
                    // stateList was cleared just above; if the reply has no state list it stays
                    // empty, the status pictures keep their previous look, and the adapter still
                    // redraws with no tags.
                    List<ColdStorageOverViewResponse.DataBean.BitStateModelListBean> bitStateModelList = data.getBitStateModelList();
                    if (bitStateModelList != null) {
                        boolean freeze = false;
                        boolean defrost = false;
                        boolean doorOpen = false;
                        ColdStorageOverViewResponse.DataBean.BitStateModelListBean lightOpenBean = null;
                        for (ColdStorageOverViewResponse.DataBean.BitStateModelListBean item : bitStateModelList) {
                            final String vocationalDetailCode = item.getVocationalDetailCode();
                            // Only entries reported active with one of the five listed codes
                            // count; other codes and inactive entries affect neither the picture
                            // nor the tags.
                            if (item.isState() && (vocationalDetailCode.equals("CUSTOM_REFRIGERATION_STATUS") ||
                                    vocationalDetailCode.equals("CUSTOM_DEFROST_STATUS") ||
                                    vocationalDetailCode.equals("CUSTOM_DOOR_STATUS") ||
                                    vocationalDetailCode.equals("CUSTOM_LIGHT_STATUS") ||
                                    vocationalDetailCode.equals("CUSTOM_POWER_STATUS"))) {
                                if (vocationalDetailCode.equals("CUSTOM_REFRIGERATION_STATUS")) {
                                    freeze = true;
                                }
                                if (vocationalDetailCode.equals("CUSTOM_DEFROST_STATUS")) {
                                    defrost = true;
                                }
                                if (vocationalDetailCode.equals("CUSTOM_DOOR_STATUS")) {
                                    doorOpen = true;
                                }
                                if (vocationalDetailCode.equals("CUSTOM_LIGHT_STATUS")) {
                                    // Set only for a light entry reported active, because the
                                    // enclosing check requires isState(); when several light
                                    // entries are active the last one wins.
                                    lightOpenBean = item;
                                }
                                // Tags are capped at four, taken in reply order; later active
                                // entries still set the flags above but get no tag.
                                if (getStateList(ColdStorageStatisticsFragment.this).size() < 4) {
                                    getStateList(ColdStorageStatisticsFragment.this).add(item);
                                }
                            }
                        }
                        // Both overlays are hidden first so icons from an earlier refresh
                        // disappear when the door or light is no longer reported.
                        iv_cold_storage_door.setVisibility(View.GONE);
                        iv_cold_storage_light.setVisibility(View.GONE);
                        // While refrigerating, a single combined picture covers fan, door and
                        // light, so the overlays stay hidden; otherwise a defrost or idle
                        // background is shown with separate door and light overlays.
                        if (freeze) {
                            if (doorOpen) {
                                if (lightOpenBean != null) {
                                    if (lightOpenBean.isState()) {
                                        // DiskCacheStrategy.RESOURCE makes Glide keep the decoded,
                                        // transformed image in its disk cache rather than the
                                        // source data.
                                        Glide.with(mContext)
                                                .load(R.mipmap.ic_cold_storage_cool_fan_door_open_light_open)
                                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                .into(iv_cold_storage_state);
                                    } else {
                                        Glide.with(mContext)
                                                .load(R.mipmap.ic_cold_storage_cool_fan_door_open_light_close)
                                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                .into(iv_cold_storage_state);
                                    }
                                } else {
                                    Glide.with(mContext)
                                            .load(R.mipmap.ic_cold_storage_cool_fan_door_open)
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .into(iv_cold_storage_state);
                                }
                            } else {
                                if (lightOpenBean != null) {
                                    if (lightOpenBean.isState()) {
                                        Glide.with(mContext)
                                                .load(R.mipmap.ic_cold_storage_cool_fan_door_close_light_open)
                                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                .into(iv_cold_storage_state);
                                    } else {
                                        Glide.with(mContext)
                                                .load(R.mipmap.ic_cold_storage_cool_fan_door_close_light_close)
                                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                .into(iv_cold_storage_state);
                                    }
                                } else {
                                    Glide.with(mContext)
                                            .load(R.mipmap.ic_cold_storage_cool_fan_door_close)
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .into(iv_cold_storage_state);
                                }
                            }
                        } else {
                            // Defrost is checked only when not refrigerating, so refrigeration
                            // wins when both are reported.
                            if (defrost) {
                                iv_cold_storage_state.setImageResource(R.mipmap.ic_cold_storage_defrost);
                                if (doorOpen) {
                                    iv_cold_storage_door.setVisibility(View.VISIBLE);
                                    iv_cold_storage_door.setImageResource(R.mipmap.ic_cold_storage_door_open);
                                }
                                if (lightOpenBean != null) {
                                    iv_cold_storage_light.setVisibility(View.VISIBLE);
                                    if (lightOpenBean.isState()) {
                                        iv_cold_storage_light.setImageResource(R.mipmap.ic_cold_storage_light_open);
                                    } else {
                                        iv_cold_storage_light.setImageResource(R.mipmap.ic_cold_storage_light_close);
                                    }
                                }
                            } else {
                                // Neither refrigerating nor defrosting: plain background with the
                                // same door and light overlays as in defrost.
                                iv_cold_storage_state.setImageResource(R.mipmap.ic_cold_storage_bg);
                                if (doorOpen) {
                                    iv_cold_storage_door.setVisibility(View.VISIBLE);
                                    iv_cold_storage_door.setImageResource(R.mipmap.ic_cold_storage_door_open);
                                }
                                if (lightOpenBean != null) {
                                    iv_cold_storage_light.setVisibility(View.VISIBLE);
                                    if (lightOpenBean.isState()) {
                                        iv_cold_storage_light.setImageResource(R.mipmap.ic_cold_storage_light_open);
                                    } else {
                                        iv_cold_storage_light.setImageResource(R.mipmap.ic_cold_storage_light_close);
                                    }
                                }
                            }
                        }
                    }
                    // The adapter was created over stateList, so after the list is rebuilt above
                    // it is asked to redraw its tags; this runs even when the reply has no state
                    // list.
                    tfl_state.getAdapter().notifyDataChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                if (response.code() == 401) { // 未授权时重新登录
                    relogin();
                }
            }
        });
    }

    /**
     * Packs the four values into the arguments bundle; onCreate reads back coldStorageId and
     * deviceId from it.
     */
    public static ColdStorageStatisticsFragment getInstance(long coldStorageId, long deviceId, int energyModel, int ecoOperationStatus) {
        ColdStorageStatisticsFragment fragment = new ColdStorageStatisticsFragment();
        Bundle args = new Bundle();
        args.putLong("coldStorageId", coldStorageId);
        args.putLong("deviceId", deviceId);
        args.putInt("energyModel", energyModel);
        args.putInt("ecoStatus", ecoOperationStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was not built through getInstance, and these
        // reads would then throw; a missing key reads as 0.
        coldStorageId = getArguments().getLong("coldStorageId");
        deviceId = getArguments().getLong("deviceId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the same root is returned without rebinding, re-wiring listeners or
        // sending new requests.
        if (view == null) {
            // Inflated without a parent, so no container layout parameters are applied to the root
            // here.
            view = inflater.inflate(R.layout.fragment_coldstorage_statistics_new, null);
            FragmentColdstorageStatisticsNewBinding binding = FragmentColdstorageStatisticsNewBinding.bind(view);
            srl_detail = binding.srlDetail;
            iv_cold_storage_state = binding.ivColdStorageState;
            iv_cold_storage_door = binding.ivColdStorageDoor;
            iv_cold_storage_light = binding.ivColdStorageLight;
            tv_day = binding.tvDay;
            tv_week = binding.tvWeek;
            tv_month = binding.tvMonth;
            ll_select_data = binding.llSelectData;
            tv_select_data_title = binding.tvSelectDataTitle;
            tv_select_data_time = binding.tvSelectDataTime;
            tv_search = binding.tvSearch;
            tv_max = binding.tvMax;
            tv_min = binding.tvMin;
            tv_avg = binding.tvAvg;
            lc_temp = binding.lcTemp;
            lc_status = binding.lcStatus;
            compressorSelector = binding.compressorSelector;
            compressorStatusHint = binding.compressorStatusHint;

            tv_match = binding.tvMatch;
            tv_reduce = binding.tvReduce;
            tv_increase = binding.tvIncrease;

            pb_match = binding.pbMatch;
            pb_reduce = binding.pbReduce;
            pb_increase = binding.pbIncrease;

            tv_energy = binding.tvEnergy;
            tv_door_length = binding.tvDoorLength;
            tv_door_times = binding.tvDoorTimes;
            tv_alarm_count = binding.tvAlarmCount;
            tv_defrost_length = binding.tvDefrostLength;
            tv_defrost_times = binding.tvDefrostTimes;

            tv_on_off = binding.tvOnOff;
            tv_current_temperature = binding.tvCurrentTemperature;
            tv_temperature_unit = binding.tvTemperatureUnit;
            tv_current_humidity = binding.tvCurrentHumidity;
            ll_humidity = binding.llHumidity;
            ll_electric = binding.llElectric;
            tv_electric = binding.tvElectric;
            ll_eco_diagnosis = binding.llEcoDiagnosis;
            tv_energy_value = binding.tvEnergyValue;
            tv_eco_setting = binding.tvEcoSetting;
            tv_yesterdayElectricity = binding.tvYesterdayElectricity;
            tv_yesterday_state = binding.tvYesterdayState;
            tv_yesterdayReducePercentage = binding.tvYesterdayReducePercentage;
            tv_yesterday_state_eco = binding.tvYesterdayStateEco;
            tv_yesterdayReduceElectricity = binding.tvYesterdayReduceElectricity;
            tv_yesterday_state_reduce = binding.tvYesterdayStateReduce;

            ll_eco_status = binding.llEcoStatus;
            tv_eco_status = binding.tvEcoStatus;

            tfl_state = binding.tflState;
            iv_wifi_state = binding.ivWifiState;

            // initView must run after the binding fields are assigned, because it attaches
            // listeners to them and sets the starting date and queryDate.
            initView();
            lc_temp.setNoDataText(getString(R.string.tv_no_data));
            lc_status.setNoDataText(getString(R.string.tv_no_data));

            // Day mode is the starting state, matching timeType 0 and the yyyy-MM-dd date that
            // initView sets.
            tv_day.setSelected(true);

            // First load: overview, which then requests statistics, and info; no statistics
            // request is sent from here directly.
            getColdStorageOverview();
            getColdStorageInfo();
        }
        return view;
    }

    /**
     * Wires the refresh gesture, mode buttons, date field, search button, state tag adapter and
     * signal icon click, and sets the starting date state. It sends no requests itself.
     */
    private void initView() {
        // 下拉刷新
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        srl_detail.setOnRefreshListener(this);

        // Each mode button recolours the three buttons, sets timeType, resets the date text to the
        // current period, copies it into queryDate and re-requests statistics at once, without
        // waiting for the search button.
        tv_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_day.setTextColor(getResources().getColor(R.color.blue));
                tv_week.setTextColor(getResources().getColor(R.color.gray));
                tv_month.setTextColor(getResources().getColor(R.color.gray));
                setTimeType(ColdStorageStatisticsFragment.this, 0);
                ll_select_data.setVisibility(View.VISIBLE);
                tv_select_data_title.setText(R.string.select_date);
                // Today in yyyy-MM-dd; the displayed text doubles as the query value in day mode.
                tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM-dd"));
                setQueryDate(ColdStorageStatisticsFragment.this, tv_select_data_time.getText().toString());

                requestColdStorageStatistics(ColdStorageStatisticsFragment.this);
            }
        });

        tv_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_week.setTextColor(getResources().getColor(R.color.blue));
                tv_day.setTextColor(getResources().getColor(R.color.gray));
                tv_month.setTextColor(getResources().getColor(R.color.gray));
                setTimeType(ColdStorageStatisticsFragment.this, 1);
                ll_select_data.setVisibility(View.VISIBLE);
                tv_select_data_title.setText(R.string.select_date);
                // Week mode writes the current week into the text view, and the query value is
                // parsed back from that text rather than taken as shown.
                WeekSelectorUtil.setCurrentWeekText(tv_select_data_time);
                setQueryDate(ColdStorageStatisticsFragment.this,
                        WeekSelectorUtil.parseWeekQueryValue(tv_select_data_time));

                requestColdStorageStatistics(ColdStorageStatisticsFragment.this);
            }
        });

        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_month.setTextColor(getResources().getColor(R.color.blue));
                tv_week.setTextColor(getResources().getColor(R.color.gray));
                tv_day.setTextColor(getResources().getColor(R.color.gray));
                setTimeType(ColdStorageStatisticsFragment.this, 2);
                ll_select_data.setVisibility(View.VISIBLE);
                tv_select_data_title.setText("选择月份");
                // Month mode uses yyyy-MM, so queryDate holds only year and month.
                tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM"));
                setQueryDate(ColdStorageStatisticsFragment.this, tv_select_data_time.getText().toString());

                requestColdStorageStatistics(ColdStorageStatisticsFragment.this);
            }
        });

        tv_select_data_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker matches the current mode and writes its choice into
                // tv_select_data_time only; queryDate and the charts change when the search button
                // is pressed.
                if (getTimeType(ColdStorageStatisticsFragment.this) == 1) { // 周
                    WeekSelectorUtil.showWeekDatePicker(mActivity, tv_select_data_time);
                } else if (getTimeType(ColdStorageStatisticsFragment.this) == 2) {
                    WeekSelectorUtil.showMonthDatePicker(mContext, tv_select_data_time);
                } else {
                    PickerUtils.onDatePicker(mActivity, tv_select_data_time);
                }

            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the date text the same way the mode buttons do: week text is parsed, day
                // and month text is used as shown. Pressing search without changing the date
                // repeats the current query.
                if (getTimeType(ColdStorageStatisticsFragment.this) == 1) { // 周
                    setQueryDate(ColdStorageStatisticsFragment.this,
                            WeekSelectorUtil.parseWeekQueryValue(tv_select_data_time));
                } else {
                    setQueryDate(ColdStorageStatisticsFragment.this,
                            tv_select_data_time.getText().toString());
                }
                requestColdStorageStatistics(ColdStorageStatisticsFragment.this);
            }
        });

        // Starting state: date row visible with today's date and queryDate copied from it, so the
        // first statistics request after the overview asks for today in day mode.
        ll_select_data.setVisibility(View.VISIBLE);
        tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM-dd"));
        queryDate = tv_select_data_time.getText().toString();

        // Both economy sections start hidden.
        ll_eco_diagnosis.setVisibility(View.GONE);
        ll_eco_status.setVisibility(View.GONE);

        // 状态展示
        tfl_state.setAdapter(new TagAdapter<ColdStorageOverViewResponse.DataBean.BitStateModelListBean>(stateList) {
            @Override
            public View getView(FlowLayout parent, int position, ColdStorageOverViewResponse.DataBean.BitStateModelListBean item) {
                // Called by the tag layout for each entry in stateList; each tag shows the entry's
                // description text and an icon.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_cold_storage_state_2, tfl_state, false);
                TextView tag = view.findViewById(R.id.tv_tag);
                tag.setText(item.getVocationalCodeDesc());
                ImageView stateImg = view.findViewById(R.id.iv_state);
                // The icon is loaded from the server rather than app resources: base host, then
                // /upload/statusCode/, the detail code and _1.png, for example
                // .../upload/statusCode/CUSTOM_DOOR_STATUS_1.png for the door entry.
                Glide.with(mContext)
                        .load(AppEnvironment.baseHostNew() + "/upload/statusCode/" + item.getVocationalDetailCode() + "_1.png")
                        .into(stateImg);
                return view;
            }
        });

        // WiFi信息
        iv_wifi_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No info reply yet, or no wifiType in it: the tap does nothing.
                if (getDataBean(ColdStorageStatisticsFragment.this) == null) {
                    return;
                }
                Intent i;
                Integer type = getDataBean(ColdStorageStatisticsFragment.this).getWifiType();
                if (type == null) {
                    return;
                }
                // wifiType picks the setup screen; types 1 and 4 both open
                // SmartLinkConfigActivityNew, and types 4, 6 and 8 also pass the device guid.
                switch (type) {
                    case 1:
                        i = new Intent(getActivity(), SmartLinkConfigActivityNew.class);
                        break;
                    case 2:
                        i = new Intent(getActivity(), EasyLinkConfigActivity.class);
                        break;
                    case 3:
                        i = new Intent(getActivity(), EsptouchConfigActivity.class);
                        break;
                    case 4:
                        i = new Intent(getActivity(), SmartLinkConfigActivityNew.class);
                        i.putExtra("guid", getDataBean(ColdStorageStatisticsFragment.this).getDeviceGuid());
                        break;
                    case 5:
                        i = new Intent(getActivity(), BleConfigNetActivity.class);
                        break;
                    case 6:
                        i = new Intent(getActivity(), EspBluFiAndTouchConfigActivity.class);
                        i.putExtra("guid", getDataBean(ColdStorageStatisticsFragment.this).getDeviceGuid());
                        break;
                    case 8:
                        i = new Intent(getActivity(), BleConfigNetDTUScanActivity.class);
                        i.putExtra("guid", getDataBean(ColdStorageStatisticsFragment.this).getDeviceGuid());
                        break;
                    // Any other value, including 0 and 7, opens WiFiConfigActivity.
                    default:
                        i = new Intent(getActivity(), WiFiConfigActivity.class);
                        break;
                }

                // Started without asking for a result, so nothing here reloads when the setup
                // screen closes.
                startActivity(i);
            }
        });

    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Repeats the first-load pair; statistics follows from the overview success path, and the
        // spinner is stopped by the statistics or overview callbacks.
        getColdStorageOverview();
        getColdStorageInfo();
    }

    // region 方法针对public

    /**
     * 刷新信息
     */
    public static void renderStatisticsView(ColdStorageStatisticsFragment fragment, ColdStorageStatisticsResponse.DataBeanX data) {
        // Static entry used by the statistics callback; it passes straight to updateView.
        fragment.updateView(data);
    }

    private void renderCompressorStatusChart() {
        // Draws the compressor status chart from statusModel with the selection read from
        // compressorSelector; the last argument is true only in week mode.
        CompressorStatusChart.render(
                lc_status,
                statusModel,
                CompressorStatusChart.getSelection(compressorSelector, statusModel),
                timeType == 1);
    }

    private void updateCompressorSelector() {
        // Updates the selector and its hint for the current statusModel and hands over
        // renderCompressorStatusChart as the callback for redrawing the chart.
        CompressorStatusChart.updateSelector(
                compressorSelector,
                compressorStatusHint,
                statusModel,
                this::renderCompressorStatusChart);
    }

    private void updateProbeView(ColdStorageOverViewResponse.DataBean data) {
        // Finds the main, minor and electric sensors by detail code, fills the temperature,
        // humidity and electric rows and updates the chart alarm limits. With a null or empty
        // sensor list the humidity row is hidden, the temperature row reset, and the limits keep
        // their previous values.
        List<ColdStorageOverViewResponse.DataBean.CustomSensorListBean> customSensorList = data.getCustomSensorList();
        if (customSensorList != null && customSensorList.size() > 0) {
            ColdStorageOverViewResponse.DataBean.CustomSensorListBean mainSensor = null;
            ColdStorageOverViewResponse.DataBean.CustomSensorListBean minorSensor = null;
            ColdStorageOverViewResponse.DataBean.CustomSensorListBean electricSensor = null;
            // Entries with an empty code are skipped; if a code repeats, the last entry with that
            // code is used.
            for (ColdStorageOverViewResponse.DataBean.CustomSensorListBean item : customSensorList) {
                final String vocationalDetailCode = item.getVocationalDetailCode();
                if (!TextUtils.isEmpty(vocationalDetailCode)) {
                    if (vocationalDetailCode.equals("CUSTOM_MAIN_SENSOR")) {
                        mainSensor = item;
                    } else if (vocationalDetailCode.equals("CUSTOM_MINOR_SENSOR")) {
                        minorSensor = item;
                    } else if (vocationalDetailCode.equals("CUSTOM_ELECTRIC_SENSOR")) {
                        electricSensor = item;
                    }
                }
            }

            if (mainSensor != null) {
                String value = mainSensor.getValue();
                if (TextUtils.isEmpty(value)) {
                    // An empty reading shows --, but the unit and colour below are still applied.
                    tv_current_temperature.setText("--");
                } else {
                    tv_current_temperature.setText(value);
                }
                String unitCode = mainSensor.getUnitCode();
                tv_temperature_unit.setText(unitCode);
                // State 1 and 2 colour the reading red, 3 orange, any other value black; humidity
                // and electric below use the same mapping.
                if (mainSensor.getState() == 1) {
                    tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_temperature_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (mainSensor.getState() == 2) {
                    tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_temperature_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (mainSensor.getState() == 3) {
                    tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.orange));
                    tv_temperature_unit.setTextColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_temperature_unit.setTextColor(mContext.getResources().getColor(R.color.black));
                }

                // 开关温度
                final String probeUpperLimit = mainSensor.getProbeUpperLimit();
                // The shown text and the float limit are set together: a numeric limit is shown
                // and stored, anything else shows -- and restores the default.
                String upperLimit = "--";
                if (!TextUtils.isEmpty(probeUpperLimit) && FormatCheckUtil.isNumber(probeUpperLimit)) {
                    upperLimit = probeUpperLimit;
                    this.upperLimit = Float.parseFloat(probeUpperLimit);
                } else {
                    this.upperLimit = 999;
                }
                // Example: lower limit -18, upper -10 and unit code C give "-18C ~ -10C"; with
                // only the upper limit numeric the text reads "--C ~ -10C".
                final String s1 = upperLimit + unitCode;
                final String probeLowerLimit = mainSensor.getProbeLowerLimit();
                String lowerLimit = "--";
                if (!TextUtils.isEmpty(probeLowerLimit) && FormatCheckUtil.isNumber(probeLowerLimit)) {
                    this.lowerLimit = Float.parseFloat(probeLowerLimit);
                    lowerLimit = probeLowerLimit;
                } else {
                    this.lowerLimit = -999;
                }
                final String s2 = lowerLimit + unitCode;
                // Both sides hold -- only when neither limit is numeric, and the range text is
                // then cleared.
                if (s2.contains("--") && s1.contains("--")) {
                    tv_on_off.setText("");
                } else {
                    tv_on_off.setText(s2 + " ~ " + s1);
                }
            }

            // Humidity row is shown only when a minor sensor exists; a non-empty reading gets the
            // %RH suffix.
            if (minorSensor != null) {
                ll_humidity.setVisibility(View.VISIBLE);
                String value = minorSensor.getValue();
                if (!TextUtils.isEmpty(value)) {
                    tv_current_humidity.setText(value + "%RH");
                } else {
                    tv_current_humidity.setText("--");
                }
                if (minorSensor.getState() == 1) {
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (minorSensor.getState() == 2) {
                    // State 2 also replaces the text with the raw value, without the %RH suffix.
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_current_humidity.setText(value);
                } else if (minorSensor.getState() == 3) {
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            } else {
                ll_humidity.setVisibility(View.GONE);
            }

            // Electric row follows the humidity pattern, with the sensor's own unit code appended
            // to a non-empty reading.
            if (electricSensor != null) {
                ll_electric.setVisibility(View.VISIBLE);
                String value = electricSensor.getValue();
                if (!TextUtils.isEmpty(value)) {
                    tv_electric.setText(value + electricSensor.getUnitCode());
                } else {
                    tv_electric.setText("--");
                }
                if (electricSensor.getState() == 1) {
                    tv_electric.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (electricSensor.getState() == 2) {
                    tv_electric.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_electric.setText(value);
                } else if (electricSensor.getState() == 3) {
                    tv_electric.setTextColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    // In the normal state the colour follows the app's dark-mode flag: white when
                    // it is on, black otherwise.
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        tv_electric.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        tv_electric.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
            } else {
                ll_electric.setVisibility(View.GONE);
            }
        } else {
            // No sensors: temperature shows -- with no unit and no range text.
            ll_humidity.setVisibility(View.GONE);
            tv_on_off.setText("");
            tv_current_temperature.setText("--");
            tv_temperature_unit.setText("");
        }
    }

    private void updateView(ColdStorageStatisticsResponse.DataBeanX data) {
        // statusModel is set and the compressor selector and chart are refreshed before the null
        // check, so a null reply still pushes a null model to them while every other view keeps
        // its old content.
        statusModel = data == null ? null : data.getColdDataModel();
        updateCompressorSelector();
        renderCompressorStatusChart();
        if (data == null) {
            return;
        }
        // Each counter shows its value followed by a space, or -- and a space when the field is
        // null.
        if (data.getEnergy() != null) {
            tv_energy.setText(data.getEnergy() + " ");
        } else {
            tv_energy.setText("-- ");
        }
        if (data.getDoorLength() != null) {
            // intValue drops any fraction, so a fractional value such as 12.7 shows as "12 ".
            tv_door_length.setText(data.getDoorLength().intValue() + " ");
        } else {
            tv_door_length.setText("-- ");
        }
        if (data.getDoorTimes() != null) {
            tv_door_times.setText(data.getDoorTimes().intValue() + " ");
        } else {
            tv_door_times.setText("-- ");
        }
        if (data.getAlarmTimes() != null) {
            tv_alarm_count.setText(data.getAlarmTimes().intValue() + " ");
        } else {
            tv_alarm_count.setText("-- ");
        }
        if (data.getDefrostLength() != null) {
            tv_defrost_length.setText(data.getDefrostLength().intValue() + " ");
        } else {
            tv_defrost_length.setText("-- ");
        }
        if (data.getDefrostTimes() != null) {
            tv_defrost_times.setText(data.getDefrostTimes().intValue() + " ");
        } else {
            tv_defrost_times.setText("-- ");
        }

        // Min, max, average and the three percentages come from the statistics block; a missing
        // model or block resets them all to -- and zero progress.
        ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean coldDataModel = data.getColdDataModel();
        if (coldDataModel != null) {
            ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.StatisticsBean statistics = coldDataModel.getStatistics();
            if (statistics != null) {
                if (statistics.getMax() != null) {
                    tv_max.setText(statistics.getMax() + statistics.getUnitCode());
                } else {
                    tv_max.setText("--");
                }
                if (statistics.getMin() != null) {
                    tv_min.setText(statistics.getMin() + statistics.getUnitCode());
                } else {
                    tv_min.setText("--");
                }
                if (statistics.getAvg() != null) {
                    tv_avg.setText(statistics.getAvg() + statistics.getUnitCode());
                } else {
                    tv_avg.setText("--");
                }
                // Percentages arrive as strings: the text shows them as given plus %, the bar
                // takes the integer part, so 87.6 gives "87.6%" and progress 87. A non-numeric
                // string makes Double.parseDouble throw NumberFormatException.
                if (statistics.getMatch() != null) {
                    tv_match.setText(statistics.getMatch() + "%");
                    pb_match.setProgress((int) Double.parseDouble(statistics.getMatch()));
                } else {
                    tv_match.setText("--");
                    pb_match.setProgress(0);
                }
                if (statistics.getReduce() != null) {
                    tv_reduce.setText(statistics.getReduce() + "%");
                    pb_reduce.setProgress((int) Double.parseDouble(statistics.getReduce()));
                } else {
                    tv_reduce.setText("--");
                    pb_reduce.setProgress(0);
                }
                if (statistics.getIncrease() != null) {
                    tv_increase.setText(statistics.getIncrease() + "%");
                    pb_increase.setProgress((int) Double.parseDouble(statistics.getIncrease()));
                } else {
                    tv_increase.setText("--");
                    pb_increase.setProgress(0);
                }
            } else {
                tv_max.setText("--");
                tv_min.setText("--");
                tv_avg.setText("--");
                tv_match.setText("--");
                pb_match.setProgress(0);
                tv_reduce.setText("--");
                pb_reduce.setProgress(0);
                tv_increase.setText("--");
                pb_increase.setProgress(0);
            }

            // 走势图数据
            // region
            valueList.clear();
            // The three series lists are emptied before each render, so points never pile up
            // across requests.
            timeList.clear();
            yValue.clear();
            List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> dataBeans = coldDataModel.getData();
            if (dataBeans != null && dataBeans.size() > 0) {
                // Reverses the reply's list in place, so points are added in the opposite order to
                // the reply.
                Collections.reverse(dataBeans);
                for (ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean item : dataBeans) {
                    List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean.ParamDataModelListBean> paramDataModelListBeans = item.getParamDataModelList();
                    // Only the first parameter of each sample is charted, and a sample with no
                    // parameters adds no point at all.
                    if (paramDataModelListBeans != null && paramDataModelListBeans.size() > 0) {
                        unit = paramDataModelListBeans.get(0).getUnitCode();
                        String value = paramDataModelListBeans.get(0).getParamValue();
                        String monitorTime = item.getMonitorTime();
                        String timeVal;
                        // For a time like yyyy-MM-dd HH:mm:ss, cutting the first 11 and last 3
                        // characters leaves HH:mm; with a bracketed suffix the cut applies to the
                        // part before the bracket and the text after the first bracket is added
                        // back. A string shorter than 14 characters makes substring throw.
                        if (monitorTime.contains("(")) { // 含括号后缀时，截取时间部分并保留后缀
                            String[] split = monitorTime.split("\\(");
                            String s = split[0];
                            timeVal = s.substring(11, s.length() - 3) + "(" + split[1];
                        } else {
                            timeVal = monitorTime.substring(11, monitorTime.length() - 3);
                        }
                        timeList.add(timeVal);
                        // valueList keeps the raw reading with its unit for display, even when the
                        // y value below is NaN.
                        valueList.add(value + unit); // 真实数据值

                        // Empty, "-" or non-numeric readings become NaN, so the sample keeps its x
                        // position but has no y value.
                        if (TextUtils.isEmpty(value) || value.equals("-") || !FormatCheckUtil.isNumber(value)) {
                            yValue.add(Float.NaN);
                        } else {
                            yValue.add(Float.valueOf(value));
                        }

                    }
                }
                if (timeList.size() > 0) {
                    // A new manager is built for each render from the freshly filled lists, and
                    // the series is drawn with the alarm limits last set by updateProbeView.
                    lineChartManager = new LineChartManagerNew3(getActivity(), lc_temp, valueList, timeList, unit);
                    lineChartManager.showLineChartNew2New(yValue, getResources().getColor(R.color.linechart_legend5), getResources().getString(R.string.storage_temper),
                            this.lowerLimit, this.upperLimit);
                    lineChartManager.setDescription("");
                    // Week mode fits every point on screen: one label per point, an axis from 0 to
                    // n-1 and a minimum visible range of n-1; with 7 points the axis runs 0 to 6
                    // with 7 labels.
                    if (timeType == 1) { // 周
                        AxisBase xAxis = lc_temp.getXAxis();
                        xAxis.setLabelCount(timeList.size(), false);
                        xAxis.setGranularity(1f);
                        xAxis.setAxisMinimum(0f);
                        xAxis.setAxisMaximum(timeList.size() - 1f);
                        lc_temp.setVisibleXRangeMinimum((float) (timeList.size() - 1));
                        lc_temp.fitScreen();
                        lc_temp.invalidate();
                    } else {
                        // Other modes clear the fixed axis bounds that week mode may have left on
                        // this same chart, and stop zooming in past a span of 3.
                        AxisBase xAxis = lc_temp.getXAxis();
                        xAxis.resetAxisMinimum();
                        xAxis.resetAxisMaximum();
                        lc_temp.setVisibleXRangeMinimum(3f);
                    }
                } else {
                    // Samples existed but none had parameters, so the chart is cleared as if
                    // empty.
                    lc_temp.clear();
                    lc_temp.setNoDataText(getString(R.string.tv_no_data));
                }
            } else {
                lc_temp.clear();
                lc_temp.setNoDataText(getString(R.string.tv_no_data));
            }
            // endregion

        } else {
            tv_max.setText("--");
            tv_min.setText("--");
            tv_avg.setText("--");
            tv_match.setText("--");
            pb_match.setProgress(0);
            tv_reduce.setText("--");
            pb_reduce.setProgress(0);
            tv_increase.setText("--");
            pb_increase.setProgress(0);
        }
    }

    /**
     * Returns the stateList field itself, untyped, so a caller that clears or adds to it changes
     * the same list the overview callback rebuilds.
     */
    public static List getStateList(ColdStorageStatisticsFragment object) {
        return object.stateList;
    }

    /**
     * Only stores the value; a new query needs requestColdStorageStatistics or the search button.
     */
    public static void setQueryDate(ColdStorageStatisticsFragment object, String queryDate) {
        object.queryDate = queryDate;
    }

    /**
     * Only stores the value; the three mode buttons call it with 0, 1 or 2.
     */
    public static void setTimeType(ColdStorageStatisticsFragment object, int timeType) {
        object.timeType = timeType;
    }

    public static int getTimeType(ColdStorageStatisticsFragment object) {
        return object.timeType;
    }

    /**
     * Sends the statistics request for the given fragment with its current deviceId, timeType and
     * queryDate.
     */
    public static void requestColdStorageStatistics(ColdStorageStatisticsFragment context) {
        context.coldStorageStatistics();
    }

    public static void setDataBean(ColdStorageStatisticsFragment object, ColdStorageInfoResponse.DataBean dataBean) {
        object.dataBean = dataBean;
    }

    /**
     * Returns null until the first successful info reply.
     */
    public static ColdStorageInfoResponse.DataBean getDataBean(ColdStorageStatisticsFragment object) {
        return object.dataBean;
    }

    /**
     * 刷新概览
     */
    public static void renderProbeView(ColdStorageStatisticsFragment context, ColdStorageOverViewResponse.DataBean data) {
        // Static entry used by the overview callback; passes straight to updateProbeView, which
        // also updates the alarm limits.
        context.updateProbeView(data);
    }

    // endregion 方法针对public
}
