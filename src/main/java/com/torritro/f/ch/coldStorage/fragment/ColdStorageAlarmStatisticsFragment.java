/*
 * Shows one cold-storage device's status page: probe state chips, current temperature, humidity
 * and electric readings, a temperature line chart, up to three recent alarms and, on demand,
 * yesterday's and last month's eco energy summaries. getInstance packs coldStorageId, deviceId and
 * ecoStatus into the arguments, and onCreate reads them back. onCreateView inflates the layout
 * once, binds and wires the widgets, then fires the overview, info and statistics requests, whose
 * callbacks fill the views. The fields coldIndex, coldStorageOverViewResponseData and
 * statisticsBeanForServer let the store switcher redraw the probe and chart views from cached
 * responses without a new request. Every request clears the inherited paramsMap or paramsObjectMap
 * before filling it.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bean.DictDataTypeBean;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.coldStorage.activity.ColdStorageAlarmDetailActivity;
import com.torritro.f.ch.coldStorage.activity.EcoSetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.dialog.CommonChooseListDialog;
import com.torritro.f.ch.main.ServiceNewActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageEnergyReportResponse;
import com.torritro.f.ch.network.newModel.ColdStorageInfoResponse;
import com.torritro.f.ch.network.newModel.ColdStorageOverViewResponse;
import com.torritro.f.ch.network.newModel.ColdStorageStatisticsResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew3;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew5;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.OnViewClickListener;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.MyLineChart;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

/**
 * Registers itself as the swipe layout's refresh listener in initView, so a pull-down gesture ends
 * up in onRefresh.
 */
public class ColdStorageAlarmStatisticsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private final static String TAG = "StatisticsEco";
    private MyLineChart lc_temp;

    private LineChartManagerNew3 lineChartManager;
    private LineChartManagerNew5 lineChartManager1;

    private SwipeRefreshLayout srl_detail;
    private long coldStorageId;
    private long deviceId;
    private View view;
    private ImageView iv_cold_storage_bg;
    private ImageView iv_cooling_gif;
    private RecyclerView rv_status;
    private TextView tv_max;
    private TextView tv_min;
    private TextView tv_avg;
    private TextView tv_on_off;
    private LinearLayout ll_eco_un_tip;
    private LinearLayout ll_eco_tip;
    private TextView tv_eco_un_open;
    private TextView tv_eco_open;
    private ImageView iv_setting;
    private ImageView iv_cooling_person;
    private TextView tv_today_energy;
    private TextView tv_yesterday_energy;
    private TextView tv_yesterday_reduce;
    private TextView tv_month_energy;
    private TextView tv_month_reduce;
    private ImageView iv_more;
    private ImageView iv_more_hide;
    private LinearLayout ll_eco_detail;
    private FrameLayout fl_yesterday_eco_running;
    private TextView tv_yesterday_electric;
    private TextView tv_yesterday_reduce_percent;
    private TextView tv_yesterday_reduce_cer;
    private TextView tv_yesterday_reduce_electric;
    private ProgressBar pb_yesterday_eco_running;
    private TextView tv_yesterday_eco_running_p;
    private TextView tv_yesterday_eco_running;
    private FrameLayout fl_last_month_eco_running;
    private TextView tv_last_month_reduce_cer;
    private TextView tv_last_month_eco_running;
    private TextView tv_last_month_eco_running_p;
    private TextView tv_last_month_reduce_electric;
    private ProgressBar pb_last_month_eco_running;
    private TextView tv_last_month_electric;
    private TextView tv_last_month_reduce_percent;
    private TextView tv_total_cer;
    private TextView tv_reduce_cer;
    private TextView tv_total_use_electricity;
    private TextView tv_total_reduce_use_electricity;
    private RecyclerView rv_alarm;
    private TextView tv_no_data;
    private TextView tv_more;
    private ImageView iv_wifi_state;
    private TextView tv_service_expire;

    private TextView tv_last_month_title;
    private LinearLayout ll_yesterday_eco_running_un;
    private LinearLayout ll_last_month_eco_running_un;
    private ImageView iv_power_state;
    private LineChart lc_energy_price;
    private LinearLayout ll_humidity;
    private LinearLayout ll_electric;
    private TextView tv_electric;
    private TextView tv_current_temperature;
    private TextView tv_current_temperature_2;
    private TextView tv_current_humidity;
    private TextView tv_service_expire_2;
    /**
     * Sent as the "timeType" parameter of the statistics request; nothing in this class assigns it
     * again, so it stays 0.
     */
    private int timeType = 0;
    /**
     * Adapter for the probe state chips, bound to stateList in initView and notified by
     * updateProbeView after each refill.
     */
    private CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.BitStateModelListBean> stateRecycleAdapter;
    private LinearLayout change_cold_storage_LinearLayout;
    private TextView cold_storage_name_TextView;
    /**
     * Last non-null overview data; the store switcher passes it back to updateProbeView so a new
     * selection redraws without a request.
     */
    private ColdStorageOverViewResponse.DataBean coldStorageOverViewResponseData;
    /**
     * Second probe state list from the latest overview; the switcher dialog only opens while this
     * is non-null.
     */
    private List<ColdStorageOverViewResponse.DataBean.BitStateModelListBean> bitStateModelList2;
    /**
     * Choices offered by the switcher dialog, rebuilt on every successful overview: id 1 always,
     * id 2 only when a second state list exists.
     */
    private List<DictDataTypeBean> dictDataTypeBeanList;
    private TextView tv_not_turn_on_tip;
    private TextView tv_turn_on_tip;
    private TextView tv_temperature_unit;
    /**
     * Device info from getColdStorageInfo; the Wi-Fi icon click needs it non-null, and
     * gotoConfigWifi reads wifiType and deviceGuid from it.
     */
    private ColdStorageInfoResponse.DataBean dataBean;
    /**
     * Holds the entry whose code is exactly COOLROBOT_BATTERY_CAPACITY; updateProbeView builds the
     * battery icon URL from its code.
     */
    private ColdStorageOverViewResponse.DataBean.BitStateModelListBean batteryBean;
    /**
     * Backing list owned by stateRecycleAdapter; updateProbeView clears and refills this same
     * instance, so the adapter never needs a new list.
     */
    private List<ColdStorageOverViewResponse.DataBean.BitStateModelListBean> stateList = new ArrayList();
    /**
     * Read from the arguments and used only by initView to pick the eco tip block; the energy
     * callbacks declare a local of the same name that does not touch this field.
     */
    private int ecoStatus;
    /**
     * yValue, timeList and valueList are parallel: updateView adds to all three for each plotted
     * entry, so index i in each describes the same chart point.
     */
    private List<Float> yValue = new ArrayList<>();
    private List<Float> energyFloatListUn = new ArrayList<>();
    private List<Float> energyFloatList = new ArrayList<>();
    private List<String> energyTimeList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    private List<String> valueList = new ArrayList<>();
    /**
     * Backing list for commonRecycleAdapter; getColdStorageOverview keeps it at no more than three
     * entries.
     */
    private List<ColdStorageOverViewResponse.DataBean.AlarmRecordListBean> alarmList = new ArrayList();
    private CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.AlarmRecordListBean> commonRecycleAdapter;
    private String unit;
    /**
     * Last statistics data from a code-0 response; kept so that a store switch can redraw the
     * chart and max/min/avg without a request.
     */
    private ColdStorageStatisticsResponse.DataBeanX statisticsBeanForServer;
    /**
     * Chart limits written by updateProbeView and read by updateView; -999 and 999 are the values
     * used whenever the probe limit is missing or not numeric.
     */
    private float lowerLimit = -999;
    private float upperLimit = 999;
    private EcoInfoResponse.DataBean ecoData;
    /**
     * Selected store, 1 or 2, taken from the chosen DictDataTypeBean id; it picks list1/list2 of
     * the state data, sensor 1/2 and clist1/data1 versus clist2/data2 of the statistics.
     */
    private int coldIndex = 1;

    /**
     * Requests statistics for deviceId with timeType and appType "1". On code 0 the raw result is
     * parsed a second time as the typed response, stored in statisticsBeanForServer and drawn; a
     * nonzero code only shows the server message as a toast and leaves the previous data in place.
     * Called once from onCreateView; onRefresh does not call it.
     */
    private void coldStorageStatistics() {
        // paramsMap is shared with the other request builders, so clearing it first keeps keys
        // such as coldStorageId from an earlier call out of this request.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("timeType", String.valueOf(timeType));
        paramsMap.put("appType", "1");
        APIAction.selectStatisticsByDeviceForAlarm(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Each outcome (success, error, failure) stops the spinner, so the pull-to-refresh
                // indicator is not left running whichever callback fires.
                if (srl_detail.isRefreshing()) srl_detail.setRefreshing(false);
                // The envelope is parsed first only for code and message; the typed parse below
                // happens only once code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int code = baseResponse.getCode();
                if (code != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                ColdStorageStatisticsResponse coldStorageStatisticsResponse = JsonUtils.fromJson(result, ColdStorageStatisticsResponse.class);
                // Stored before the isAdded check, so a response that arrives while the fragment
                // is detached can still be drawn by a later store switch.
                statisticsBeanForServer = coldStorageStatisticsResponse.getData();
                // updateView calls getString and getResources, which need the fragment attached to
                // its host.
                if (isAdded()) updateView(statisticsBeanForServer);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (srl_detail.isRefreshing()) srl_detail.setRefreshing(false);
                // Only HTTP 401 leads to relogin; any other error code is just logged.
                if (response.code() == 401) relogin();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (srl_detail.isRefreshing()) srl_detail.setRefreshing(false);
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

        });
    }


    /**
     * Arguments placed in the Bundle survive fragment recreation by the framework, which is why
     * onCreate reads them from getArguments rather than from constructor fields.
     */
    public static ColdStorageAlarmStatisticsFragment getInstance(long coldStorageId, long deviceId, int ecoStatus) {
        ColdStorageAlarmStatisticsFragment instance = new ColdStorageAlarmStatisticsFragment();
        Bundle arg = new Bundle();
        arg.putLong("coldStorageId", coldStorageId);
        arg.putLong("deviceId", deviceId);
        arg.putInt("ecoStatus", ecoStatus);
        instance.setArguments(arg);
        return instance;
    }

    /**
     * Requests the overview for coldStorageId and deviceId. On code 0 with data present and the
     * fragment attached, it rebuilds the store choices, redraws the probe view for the current
     * coldIndex and copies at most the first three alarm records into alarmList. A nonzero code
     * shows a toast and changes nothing else.
     */
    private void getColdStorageOverview() {
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(coldStorageId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.coldStorageOverview(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (srl_detail.isRefreshing()) srl_detail.setRefreshing(false);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int code = baseResponse.getCode();
                if (code != 0)
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                else {
                    ColdStorageOverViewResponse coldStorageOverViewResponse = JsonUtils.fromJson(result, ColdStorageOverViewResponse.class);
                    coldStorageOverViewResponseData = coldStorageOverViewResponse.getData();
                    // The data is cached before this check, but the dialog list and views are only
                    // rebuilt while attached, since getString needs the host.
                    if (coldStorageOverViewResponseData != null && isAdded()) {
                        // A fresh list each time, so the dialog always offers exactly the stores
                        // present in the latest response.
                        dictDataTypeBeanList = new ArrayList<>();
                        // The label follows coldIndex, which keeps its last choice across
                        // overview responses.
                        cold_storage_name_TextView.setText(coldIndex == 1 ? R.string.cold_storage_1 : R.string.cold_storage_2);
                        dictDataTypeBeanList.add(new DictDataTypeBean(1, getString(R.string.cold_storage_1)));
                        bitStateModelList2 = coldStorageOverViewResponseData.getBitStateModelList2();
                        if (bitStateModelList2 != null)
                            dictDataTypeBeanList.add(new DictDataTypeBean(2, getString(R.string.cold_storage_2)));
                        // Runs after bitStateModelList2 is stored so the switcher's visibility and
                        // the dialog's guard agree.
                        updateProbeView(coldStorageOverViewResponseData);
                        // Cleared even when the response has no alarms, so an empty or null list
                        // leaves the alarm view empty rather than stale.
                        alarmList.clear();
                        List<ColdStorageOverViewResponse.DataBean.AlarmRecordListBean> alarmListResponse = coldStorageOverViewResponseData.getAlarmRecordList();
                        if (alarmListResponse != null && alarmListResponse.size() > 0) {
                            // For example, two records are added as they are, while seven records
                            // add only indices 0, 1 and 2.
                            if (alarmListResponse.size() <= 3)
                                alarmList.addAll(alarmListResponse);
                            else
                                for (int i = 0; i < 3; i++)
                                    alarmList.add(alarmListResponse.get(i));
                        }
                        // The adapter holds the alarmList instance itself, so a notify after
                        // refilling is all it needs.
                        commonRecycleAdapter.notifyDataSetChanged();
                        // The empty hint shows whenever no alarm was copied, which includes a null
                        // record list.
                        if (alarmList.size() > 0)
                            tv_no_data.setVisibility(View.GONE);
                        else tv_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (srl_detail.isRefreshing()) srl_detail.setRefreshing(false);
                if (response.code() == 401) relogin();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                if (srl_detail.isRefreshing()) srl_detail.setRefreshing(false);
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    /**
     * Requests device info, stores it in dataBean for the Wi-Fi icon click and picks the icon from
     * onlineFlag and netType. netType 1 gets a Wi-Fi icon and an enabled view, anything else a SIM
     * icon and a disabled view; a disabled view does not deliver clicks, so gotoConfigWifi is
     * reached only for netType 1.
     */
    private void getColdStorageInfo() {
        paramsMap.clear();
        paramsMap.put("coldStorageId", String.valueOf(coldStorageId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getColdStorageInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (srl_detail.isRefreshing()) srl_detail.setRefreshing(false);
                int code = baseResponse.getCode();
                if (code != 0)
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                else {
                    ColdStorageInfoResponse coldStorageInfoResponse = JsonUtils.fromJson(result, ColdStorageInfoResponse.class);
                    // Null data leaves dataBean and the icon as they were from any earlier
                    // response.
                    if (coldStorageInfoResponse.getData() != null) {
                        dataBean = coldStorageInfoResponse.getData();
                        boolean onlineFlag = dataBean.isOnlineFlag();
                        // Four combinations: online/1 blue Wi-Fi, online/other blue SIM, offline/1
                        // offline Wi-Fi, offline/other offline SIM.
                        if (onlineFlag) {
                            if (dataBean.getNetType() == 1) {
                                iv_wifi_state.setEnabled(true);
                                iv_wifi_state.setImageResource(R.mipmap.ic_wifi_blue);
                            } else {
                                iv_wifi_state.setEnabled(false);
                                iv_wifi_state.setImageResource(R.mipmap.ic_sim_blue);
                            }
                        } else {
                            if (dataBean.getNetType() == 1) {
                                iv_wifi_state.setEnabled(true);
                                iv_wifi_state.setImageResource(R.mipmap.ic_wifi_offline_2);
                            } else {
                                iv_wifi_state.setEnabled(false);
                                iv_wifi_state.setImageResource(R.mipmap.ic_sim_offline_2);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (srl_detail.isRefreshing()) srl_detail.setRefreshing(false);
                if (response.code() == 401) relogin();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                if (srl_detail.isRefreshing()) srl_detail.setRefreshing(false);
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    /**
     * Reads the three values getInstance stored; the fragment must be created through getInstance
     * or getArguments returns no Bundle here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        coldStorageId = arg.getLong("coldStorageId");
        deviceId = arg.getLong("deviceId");
        ecoStatus = arg.getInt("ecoStatus");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in a field, so a second onCreateView on the same instance
        // returns the existing view and issues none of the requests again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_coldstorage_np_alarm_statistics_layout, null);
            // initViews must come first because initView uses the widgets it binds, and initView
            // must come before the requests because their callbacks notify the adapters it
            // creates.
            initViews(view);
            initView();
            lc_temp.setNoDataText(getString(R.string.tv_no_data));
            lc_energy_price.setNoDataText(getString(R.string.tv_no_data));
            // The three requests run independently and their callbacks may arrive in any order;
            // each one stops the refresh spinner on its own.
            getColdStorageOverview();
            getColdStorageInfo();
            coldStorageStatistics();
            change_cold_storage_LinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog opens only after an overview response that included a second
                    // state list; before that the tap does nothing.
                    if (dictDataTypeBeanList != null && dictDataTypeBeanList.size() > 0 && bitStateModelList2 != null) {
                        CommonChooseListDialog alertDialog = new CommonChooseListDialog(v.getContext());
                        alertDialog.show();
                        // Maps the stored id to the dialog row: coldIndex 1 selects row 0 and
                        // coldIndex 2 selects row 1.
                        alertDialog.setSelectPosition(coldIndex == 1 ? 0 : 1);
                        alertDialog.setTitleAndData(getString(R.string.change_cold), dictDataTypeBeanList);
                        alertDialog.setOnViewClickListener(new OnViewClickListener() {
                            @Override
                            public <T> void onClickAction(View view, String action, T object) {
                                DictDataTypeBean dictDataTypeBean = (DictDataTypeBean) object;
                                cold_storage_name_TextView.setText(dictDataTypeBean.getLabel());
                                // coldIndex changes before the redraws below because both
                                // updateProbeView and updateView read it to pick their lists.
                                coldIndex = dictDataTypeBean.getId();
                                // Redraws from the cached overview and statistics; the statistics
                                // redraw is skipped until the first code-0 statistics response has
                                // arrived.
                                updateProbeView(coldStorageOverViewResponseData);
                                if (statisticsBeanForServer != null)
                                    updateView(statisticsBeanForServer);
                            }
                        });
                    }
                }
            });
        }
        return view;
    }

    /**
     * Requests the energy report with dateType 3 and, as queryValue, what
     * DateUtils.getLastMonthDate returns for pattern yyyy-MM, then fills the last-month texts with
     * "--" for any empty field. When the report's eco status is 1 it shows the eco running
     * duration and its share of total time; otherwise it shows the not-turned-on block in red.
     */
    private void getLastMonthEnergy() {
        // paramsObjectMap is a separate map from paramsMap; both energy requests clear it and are
        // fired back to back from the same click.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("dateType", 3);
        String dataValue0 = DateUtils.getLastMonthDate("yyyy-MM");
        paramsObjectMap.put("queryValue", dataValue0);
        APIAction.getColdStorageEnergyReport(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int code = baseResponse.getCode();
                if (code != 0)
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                else {
                    ColdStorageEnergyReportResponse coldStorageEnergyReportResponse = JsonUtils.fromJson(result, ColdStorageEnergyReportResponse.class);
                    ColdStorageEnergyReportResponse.DataBean dataBeanEnergy = coldStorageEnergyReportResponse.getData();
                    Calendar lastMonth = Calendar.getInstance();
                    lastMonth.add(Calendar.MONTH, -1);
                    int m = lastMonth.get(Calendar.MONTH) + 1;
                    String totalElectricity = dataBeanEnergy.getTotalElectricity();
                    if (TextUtils.isEmpty(totalElectricity)) totalElectricity = "--";
                    tv_last_month_electric.setText(totalElectricity);
                    String reduceElectricity = dataBeanEnergy.getReduceElectricity();
                    if (TextUtils.isEmpty(reduceElectricity)) reduceElectricity = "--";
                    tv_last_month_reduce_electric.setText(reduceElectricity);
                    String reducePercentage = dataBeanEnergy.getReducePercentage();
                    if (TextUtils.isEmpty(reducePercentage)) reducePercentage = "--";
                    tv_last_month_reduce_percent.setText(reducePercentage);
                    String reduceCER = dataBeanEnergy.getReduceCER();
                    if (TextUtils.isEmpty(reduceCER)) reduceCER = "--";
                    tv_last_month_reduce_cer.setText(reduceCER);
                    // This local shadows the field of the same name, so the report's status never
                    // changes which eco tip initView chose.
                    int ecoStatus = dataBeanEnergy.getEcoStatus();
                    if (ecoStatus == 1) {
                        fl_last_month_eco_running.setVisibility(View.VISIBLE);
                        ll_last_month_eco_running_un.setVisibility(View.GONE);
                        float ecoRunningDuration = dataBeanEnergy.getEcoRunningDuration();
                        float runningDuration = dataBeanEnergy.getRunningDuration();
                        // The float duration is truncated to int before
                        // DateUtils.getTimeDifferenceMinute formats it into the
                        // eco_running_duration string.
                        tv_last_month_eco_running.setText(String.format(getString(R.string.eco_running_duration), DateUtils.getTimeDifferenceMinute((int) (ecoRunningDuration))));
                        tv_last_month_eco_running.setTextColor(getResources().getColor(R.color.green));
                        if (ecoRunningDuration > 0) {
                            // Share of eco time in the sum of both durations: eco 90 with running
                            // 270 gives 100 * 90 / 360 = 25, shown as "25%". HALF_UP rounding
                            // makes eco 1 with running 7 (12.5) show "13%".
                            float v = 100 * ecoRunningDuration / (runningDuration + ecoRunningDuration);
                            String p = BigDecimal.valueOf(v).setScale(0, RoundingMode.HALF_UP).toString();
                            tv_last_month_eco_running_p.setText(p + "%");
                            // The rounded text has scale 0, so it parses as a whole number for the
                            // progress bar; the bar and label always show the same value.
                            pb_last_month_eco_running.setProgress(Integer.parseInt(p));
                        } else {
                            // A zero or negative eco duration shows 0% without dividing by the
                            // sum.
                            tv_last_month_eco_running_p.setText("0%");
                            pb_last_month_eco_running.setProgress(0);
                        }
                    } else {
                        // Any status other than 1 swaps the running frame for the not-turned-on
                        // block.
                        fl_last_month_eco_running.setVisibility(View.GONE);
                        ll_last_month_eco_running_un.setVisibility(View.VISIBLE);
                        tv_last_month_eco_running.setText(R.string.eco_not_turned_on);
                        tv_last_month_eco_running.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // No spinner handling here: these requests start from the expand arrow, not from
                // pull-to-refresh.
                if (response.code() == 401) relogin();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    /**
     * Same flow as getLastMonthEnergy, but with dateType 1 and, as queryValue, what
     * DateUtils.getYesterdayDate returns for pattern yyyy-MM-dd; it fills the yesterday widgets,
     * for example eco 30 with running 90 gives 100 * 30 / 120 = 25, shown as "25%".
     */
    private void getYesterdayEnergy() {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("dateType", 1);
        String dataValue0 = DateUtils.getYesterdayDate("yyyy-MM-dd");
        paramsObjectMap.put("queryValue", dataValue0);
        APIAction.getColdStorageEnergyReport(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int code = baseResponse.getCode();
                if (code != 0)
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                else {
                    ColdStorageEnergyReportResponse coldStorageEnergyReportResponse = JsonUtils.fromJson(result, ColdStorageEnergyReportResponse.class);
                    ColdStorageEnergyReportResponse.DataBean dataBeanEnergy = coldStorageEnergyReportResponse.getData();
                    String totalElectricity = dataBeanEnergy.getTotalElectricity();
                    if (TextUtils.isEmpty(totalElectricity)) totalElectricity = "--";
                    tv_yesterday_electric.setText(totalElectricity);
                    String reduceElectricity = dataBeanEnergy.getReduceElectricity();
                    if (TextUtils.isEmpty(reduceElectricity)) reduceElectricity = "--";
                    tv_yesterday_reduce_electric.setText(reduceElectricity);
                    String reducePercentage = dataBeanEnergy.getReducePercentage();
                    if (TextUtils.isEmpty(reducePercentage)) reducePercentage = "--";
                    tv_yesterday_reduce_percent.setText(reducePercentage);
                    String reduceCER = dataBeanEnergy.getReduceCER();
                    if (TextUtils.isEmpty(reduceCER)) reduceCER = "--";
                    tv_yesterday_reduce_cer.setText(reduceCER);
                    int ecoStatus = dataBeanEnergy.getEcoStatus();
                    if (ecoStatus == 1) {
                        fl_yesterday_eco_running.setVisibility(View.VISIBLE);
                        ll_yesterday_eco_running_un.setVisibility(View.GONE);
                        float ecoRunningDuration = dataBeanEnergy.getEcoRunningDuration();
                        float runningDuration = dataBeanEnergy.getRunningDuration();
                        tv_yesterday_eco_running.setText(String.format(getString(R.string.eco_running_duration), DateUtils.getTimeDifferenceMinute((int) (ecoRunningDuration))));
                        tv_yesterday_eco_running.setTextColor(getResources().getColor(R.color.green));
                        if (ecoRunningDuration > 0) {
                            // HALF_UP to a whole number: eco 1 with running 2 gives 33.33, shown
                            // as "33%"; eco 1 with running 1 gives exactly 50, shown as "50%".
                            float v = 100 * ecoRunningDuration / (runningDuration + ecoRunningDuration);
                            String p = BigDecimal.valueOf(v).setScale(0, RoundingMode.HALF_UP).toString();
                            tv_yesterday_eco_running_p.setText(p + "%");
                            pb_yesterday_eco_running.setProgress(Integer.parseInt(p));
                        } else {
                            tv_yesterday_eco_running_p.setText("0%");
                            pb_yesterday_eco_running.setProgress(0);
                        }
                    } else {
                        // Any report status other than 1 hides the running frame and shows the
                        // not-turned-on text in red.
                        fl_yesterday_eco_running.setVisibility(View.GONE);
                        ll_yesterday_eco_running_un.setVisibility(View.VISIBLE);
                        tv_yesterday_eco_running.setText(R.string.eco_not_turned_on);
                        tv_yesterday_eco_running.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) relogin();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }
        });
    }

    /**
     * Opens the network setup screen chosen by dataBean's wifiType; a null wifiType opens nothing.
     * Values 1 and 4 both open SmartLinkConfigActivityNew, differing only in the "guid" extra that
     * 4, 6 and 8 add from deviceGuid; 7 and any unlisted value fall to WiFiConfigActivity. The
     * caller checks that dataBean is non-null.
     */
    private void gotoConfigWifi() {
        Integer wifiType = dataBean.getWifiType();
        if (wifiType != null) {
            Intent it2 = null;
            switch (wifiType) {
                case 1:
                    it2 = new Intent(getActivity(), SmartLinkConfigActivityNew.class);
                    break;
                case 2:
                    it2 = new Intent(getActivity(), EasyLinkConfigActivity.class);
                    break;
                case 3:
                    it2 = new Intent(getActivity(), EsptouchConfigActivity.class);
                    break;
                case 4:
                    it2 = new Intent(getActivity(), SmartLinkConfigActivityNew.class);
                    it2.putExtra("guid", dataBean.getDeviceGuid());
                    break;
                case 5:
                    it2 = new Intent(getActivity(), BleConfigNetActivity.class);
                    break;
                case 6:
                    it2 = new Intent(getActivity(), EspBluFiAndTouchConfigActivity.class);
                    it2.putExtra("guid", dataBean.getDeviceGuid());
                    break;
                case 8:
                    it2 = new Intent(getActivity(), BleConfigNetDTUScanActivity.class);
                    it2.putExtra("guid", dataBean.getDeviceGuid());
                    break;
                default:
                    it2 = new Intent(getActivity(), WiFiConfigActivity.class);
                    break;
            }
            startActivity(it2);
        }
    }

    /**
     * Wires the refresh layout, the eco tip block, the click handlers and the two recycler
     * adapters bound to stateList and alarmList; it must run after initViews and before any
     * response arrives.
     */
    private void initView() {
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        srl_detail.setOnRefreshListener(this);
        tv_not_turn_on_tip.setText(String.format("(%s)", getString(R.string.eco_not_turned_on)));
        tv_turn_on_tip.setText(String.format("(%s)", getString(R.string.eco_turned_on)));
        // ecoStatus 1 shows the turned-on tip and labels the shared button "renewal"; any other
        // value shows the not-turned-on tip and labels it "energy save on".
        if (ecoStatus == 1) {
            ll_eco_un_tip.setVisibility(View.GONE);
            ll_eco_tip.setVisibility(View.VISIBLE);
            tv_eco_open.setText(R.string.renewal);
        } else {
            ll_eco_tip.setVisibility(View.GONE);
            ll_eco_un_tip.setVisibility(View.VISIBLE);
            tv_eco_open.setText(R.string.energy_save_on);
        }
        tv_eco_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both eco buttons do nothing while ecoData is null.
                if (ecoData != null) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("deviceId", deviceId);
                    IntentUtil.startActivity(mContext, ServiceNewActivity.class, param);
                }
            }
        });
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ecoData != null) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("coldStorageId", coldStorageId);
                    param.put("deviceId", deviceId);
                    param.put("ecoData", ecoData);
                    IntentUtil.startActivity(mContext, EcoSetActivity.class, param);
                }
            }
        });
        // A chip shows the entry's description in blue when isState is true and in gray otherwise.
        stateRecycleAdapter = new CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.BitStateModelListBean>(mContext, R.layout.item_cold_storage_statistics_state, stateList) {

            @Override
            public void convert(ViewHolderRecycle holderRecycler, ColdStorageOverViewResponse.DataBean.BitStateModelListBean bean) {
                TextView tv_state = holderRecycler.getView(R.id.tv_state);
                tv_state.setText(bean.getVocationalCodeDesc());
                if (bean.isState())
                    tv_state.setTextColor(getResources().getColor(R.color.blue));
                else tv_state.setTextColor(getResources().getColor(R.color.gray));
            }
        };
        SimpleDividerItemDecoration horizontalItemDecoration = new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 10);
        rv_status.addItemDecoration(horizontalItemDecoration);
        rv_status.setAdapter(stateRecycleAdapter);
        // Each alarm row shows only the record's alarm message.
        commonRecycleAdapter = new CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.AlarmRecordListBean>(mContext, R.layout.item_cold_storage_alarm, alarmList) {

            @Override
            public void convert(ViewHolderRecycle holderRecycler, ColdStorageOverViewResponse.DataBean.AlarmRecordListBean bean) {
                holderRecycler.setText(R.id.tv_content, bean.getAlarmMessage());
            }
        };
        SimpleDividerItemDecoration simpleDivider = new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30);
        rv_alarm.addItemDecoration(simpleDivider);
        rv_alarm.setAdapter(commonRecycleAdapter);
        // The host activity is cast to ColdStorageAlarmDetailActivity, so this fragment must live
        // inside that activity for the tap to work.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ColdStorageAlarmDetailActivity) getActivity()).goAlarmAction();
            }
        });

        // Toggles the eco detail panel, turning the arrow to 180 when opening and back to 0 when
        // closing. Both energy requests are sent on every expand, so reopening the panel reloads
        // the figures.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_eco_detail.getVisibility() == View.VISIBLE) {
                    ll_eco_detail.setVisibility(View.GONE);
                    iv_more.animate().rotation(0);
                } else {
                    ll_eco_detail.setVisibility(View.VISIBLE);
                    iv_more.animate().rotation(180);
                    getYesterdayEnergy();
                    getLastMonthEnergy();
                }
            }
        });
        // Only collapses; it also turns iv_more back to 0 so the arrow matches the panel's state.
        iv_more_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_eco_detail.getVisibility() == View.VISIBLE) {
                    ll_eco_detail.setVisibility(View.GONE);
                    iv_more.animate().rotation(0);
                }
            }
        });
        // Taps before the info response arrives are ignored because dataBean is still null.
        iv_wifi_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null)
                    gotoConfigWifi();
            }
        });
    }

    /**
     * Looks up every widget once from the inflated root and stores it in its field; the callbacks
     * and click handlers all work through these fields.
     */
    private void initViews(View view) {
        srl_detail = view.findViewById(R.id.srl_detail);
        iv_cold_storage_bg = view.findViewById(R.id.iv_cold_storage_bg);
        iv_cooling_gif = view.findViewById(R.id.iv_cooling_gif);
        rv_status = view.findViewById(R.id.rv_status);
        tv_max = view.findViewById(R.id.tv_max);
        tv_min = view.findViewById(R.id.tv_min);
        tv_avg = view.findViewById(R.id.tv_avg);
        lc_temp = view.findViewById(R.id.lc_temp);
        tv_on_off = view.findViewById(R.id.tv_on_off);
        tv_current_temperature = view.findViewById(R.id.tv_current_temperature);
        tv_current_temperature_2 = view.findViewById(R.id.tv_current_temperature_2);
        tv_temperature_unit = view.findViewById(R.id.tv_temperature_unit);
        tv_current_humidity = view.findViewById(R.id.tv_current_humidity);
        ll_humidity = view.findViewById(R.id.ll_humidity);
        ll_electric = view.findViewById(R.id.ll_electric);
        tv_electric = view.findViewById(R.id.tv_electric);

        ll_eco_un_tip = view.findViewById(R.id.ll_eco_un_tip);
        ll_eco_tip = view.findViewById(R.id.ll_eco_tip);
        tv_eco_un_open = view.findViewById(R.id.tv_eco_un_open);
        tv_eco_open = view.findViewById(R.id.tv_eco_open);
        iv_setting = view.findViewById(R.id.iv_setting);
        iv_cooling_person = view.findViewById(R.id.iv_cooling_person);
        tv_today_energy = view.findViewById(R.id.tv_today_energy);
        tv_yesterday_energy = view.findViewById(R.id.tv_yesterday_energy);
        tv_yesterday_reduce = view.findViewById(R.id.tv_yesterday_reduce);
        tv_month_energy = view.findViewById(R.id.tv_month_energy);
        tv_month_reduce = view.findViewById(R.id.tv_month_reduce);
        iv_more = view.findViewById(R.id.iv_more);
        iv_more_hide = view.findViewById(R.id.iv_more_hide);
        iv_power_state = view.findViewById(R.id.iv_power_state);
        ll_eco_detail = view.findViewById(R.id.ll_eco_detail);
        fl_yesterday_eco_running = view.findViewById(R.id.fl_yesterday_eco_running);
        tv_yesterday_electric = view.findViewById(R.id.tv_yesterday_electric);
        tv_yesterday_reduce_percent = view.findViewById(R.id.tv_yesterday_reduce_percent);
        tv_yesterday_reduce_electric = view.findViewById(R.id.tv_yesterday_reduce_electric);
        pb_yesterday_eco_running = view.findViewById(R.id.pb_yesterday_eco_running);
        tv_yesterday_eco_running_p = view.findViewById(R.id.tv_yesterday_eco_running_p);
        tv_yesterday_reduce_cer = view.findViewById(R.id.tv_yesterday_reduce_cer);
        tv_yesterday_eco_running = view.findViewById(R.id.tv_yesterday_eco_running);
        ll_yesterday_eco_running_un = view.findViewById(R.id.ll_yesterday_eco_running_un);

        tv_last_month_title = view.findViewById(R.id.tv_last_month_title);

        fl_last_month_eco_running = view.findViewById(R.id.fl_last_month_eco_running);
        tv_last_month_electric = view.findViewById(R.id.tv_last_month_electric);
        tv_last_month_reduce_percent = view.findViewById(R.id.tv_last_month_reduce_percent);
        tv_last_month_reduce_electric = view.findViewById(R.id.tv_last_month_reduce_electric);
        pb_last_month_eco_running = view.findViewById(R.id.pb_last_month_eco_running);
        tv_last_month_eco_running_p = view.findViewById(R.id.tv_last_month_eco_running_p);
        tv_last_month_reduce_cer = view.findViewById(R.id.tv_last_month_reduce_cer);
        tv_last_month_eco_running = view.findViewById(R.id.tv_last_month_eco_running);
        ll_last_month_eco_running_un = view.findViewById(R.id.ll_last_month_eco_running_un);


        tv_total_cer = view.findViewById(R.id.tv_total_cer);
        tv_reduce_cer = view.findViewById(R.id.tv_reduce_cer);
        tv_total_use_electricity = view.findViewById(R.id.tv_total_use_electricity);
        tv_total_reduce_use_electricity = view.findViewById(R.id.tv_total_reduce_use_electricity);
        rv_alarm = view.findViewById(R.id.rv_alarm);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        tv_more = view.findViewById(R.id.tv_more);
        iv_wifi_state = view.findViewById(R.id.iv_wifi_state);
        tv_service_expire = view.findViewById(R.id.tv_service_expire);

        lc_energy_price = view.findViewById(R.id.lc_energy_price);
        change_cold_storage_LinearLayout = view.findViewById(R.id.change_cold_storage_LinearLayout);
        cold_storage_name_TextView = view.findViewById(R.id.cold_storage_name_TextView);
        tv_not_turn_on_tip = view.findViewById(R.id.tv_not_turn_on_tip);
        tv_turn_on_tip = view.findViewById(R.id.tv_turn_on_tip);
        tv_service_expire_2 = view.findViewById(R.id.tv_service_expire_2);
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceUtils.getPrefBoolean(mContext, "ecoChange", false);
        PreferenceUtils.getPrefBoolean(mContext, "payResult", false);
    }

    /**
     * Redraws the probe area for the current coldIndex: splits off the battery entry, fills the
     * state chips, sets the people and cooling indicators, then shows temperature, humidity and
     * electric readings from the custom sensor list. It also updates lowerLimit and upperLimit,
     * which the next chart drawn by updateView uses.
     */
    private void updateProbeView(ColdStorageOverViewResponse.DataBean coldStorageOverViewResponseData) {
        // The store switcher appears only when the response carries a second state list.
        if (coldStorageOverViewResponseData.getBitStateModelList2() == null)
            change_cold_storage_LinearLayout.setVisibility(View.GONE);
        else
            change_cold_storage_LinearLayout.setVisibility(View.VISIBLE);
        // Store 2 can only be chosen through the dialog, which opens only when bitStateModelList2
        // was non-null.
        List<ColdStorageOverViewResponse.DataBean.BitStateModelListBean> bitStateList = coldIndex == 1 ? coldStorageOverViewResponseData.getBitStateModelList1()
                : coldStorageOverViewResponseData.getBitStateModelList2();
        List<ColdStorageOverViewResponse.DataBean.BitStateModelListBean> bitStateModelListBeanList = new ArrayList<>();
        // Entries whose code is exactly COOLROBOT_BATTERY_CAPACITY go to batteryBean instead of
        // the chip list; if several match, the last one wins.
        for (ColdStorageOverViewResponse.DataBean.BitStateModelListBean bean : bitStateList)
            if (bean.getVocationalDetailCode().equals("COOLROBOT_BATTERY_CAPACITY")) {
                batteryBean = bean;
            } else {
                bitStateModelListBeanList.add(bean);
            }
        // The icon URL is the host, "/upload/statusCode/", the battery entry's code and "_1.png".
        if (batteryBean != null)
            Glide.with(mContext).load(AppEnvironment.baseHostNew() + "/upload/statusCode/" + batteryBean.getVocationalDetailCode() + "_1.png").into(iv_power_state);
        List<ColdStorageOverViewResponse.DataBean.BitStateModelListBean> clideDataList = new ArrayList<>();
        boolean peopleIn = false;
        boolean cooling = false;
        boolean freeHot = false;
        for (ColdStorageOverViewResponse.DataBean.BitStateModelListBean bean : bitStateModelListBeanList) {
            // Entries coded COOLROBOT_BATTERY_CAPACITY_100 are left out of the chips but still
            // take part in the flag checks below.
            if (!bean.getVocationalDetailCode().equals("COOLROBOT_BATTERY_CAPACITY_100"))
                clideDataList.add(bean);
            // Matched with contains, and assigned rather than OR-ed, so the last entry whose code
            // contains this text decides peopleIn.
            if (bean.getVocationalDetailCode().contains("SOMEONE_IN_COLDSTORAGE"))
                peopleIn = bean.isState();
            String vocationalDetailCode = bean.getVocationalDetailCode();
            if (vocationalDetailCode.equals("CUSTOM_REFRIGERATION_STATUS")) {
                // Unlike peopleIn, cooling and freeHot only ever become true, so any single entry
                // with a true state sets them.
                if (bean.isState()) {
                    cooling = true;
                }
            } else if (vocationalDetailCode.equals("CUSTOM_DEFROST_STATUS")) {
                if (bean.isState()) {
                    freeHot = true;
                }
            }
        }
        // Refilled in place because stateRecycleAdapter holds this exact list.
        stateList.clear();
        stateList.addAll(clideDataList);
        stateRecycleAdapter.notifyDataSetChanged();
        if (peopleIn)
            iv_cooling_person.setVisibility(View.VISIBLE);
        else
            iv_cooling_person.setVisibility(View.GONE);
        if (cooling) {
            iv_cooling_gif.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.DATA caches the original GIF data rather than transformed frames.
            Glide.with(mContext)
                    .asGif()
                    .load(R.mipmap.ic_eco_cold_storage_cool_light)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(iv_cooling_gif);
        } else iv_cooling_gif.setVisibility(View.GONE);
        List<ColdStorageOverViewResponse.DataBean.CustomSensorListBean> customSensorList = coldStorageOverViewResponseData.getCustomSensorList();
        // A null or empty sensor list takes the else branch, which resets the temperature texts
        // and hides humidity but leaves the electric row's visibility as it was.
        if (customSensorList != null && customSensorList.size() > 0) {
            ColdStorageOverViewResponse.DataBean.CustomSensorListBean humidityBean = null, electricBean = null, temperatureBen = null;
            for (ColdStorageOverViewResponse.DataBean.CustomSensorListBean bean : customSensorList) {
                String vocationalDetailCode = bean.getVocationalDetailCode();
                if (!TextUtils.isEmpty(vocationalDetailCode)) {
                    if (vocationalDetailCode.equals("CUSTOM_MINOR_SENSOR")) {
                        humidityBean = bean;
                    } else if (vocationalDetailCode.equals("CUSTOM_ELECTRIC_SENSOR")) {
                        electricBean = bean;
                    }
                    // Humidity and electric sensors are shared by both stores; only the main
                    // temperature sensor follows coldIndex.
                    if (coldIndex == 1 ? vocationalDetailCode.equals("CUSTOM_MAIN_SENSOR_1") : vocationalDetailCode.equals("CUSTOM_MAIN_SENSOR_2"))
                        temperatureBen = bean;
                }
            }

            if (temperatureBen != null) {
                // An empty value shows "--" with no unit; for example value "-18" and unit "°C"
                // give "-18" in the large text and "-18°C" in the second one.
                String state = temperatureBen.getValue();
                String unitCode = "";
                if (!TextUtils.isEmpty(state)) {
                    unitCode = temperatureBen.getUnitCode();
                } else
                    state = "--";
                tv_temperature_unit.setText(unitCode);
                tv_current_temperature_2.setText(state + unitCode);
                tv_current_temperature.setText(state);
                // States 1 and 2 colour both texts red and 3 orange; otherwise the second text
                // follows dark mode while the large text is always black.
                if (temperatureBen.getState() == 1 || temperatureBen.getState() == 2) {
                    tv_current_temperature_2.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (temperatureBen.getState() == 3) {
                    tv_current_temperature_2.setTextColor(mContext.getResources().getColor(R.color.orange));
                    tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance()))
                        tv_current_temperature_2.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
                    else
                        tv_current_temperature_2.setTextColor(mContext.getResources().getColor(R.color.black));
                    tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                String probeUpperLimit = temperatureBen.getProbeUpperLimit();
                String unitCode2 = temperatureBen.getUnitCode();
                // A limit is used only when it is a number; otherwise the text becomes "--"
                // without a unit and the chart limit falls back to 999 (upper) or -999 (lower).
                if (!TextUtils.isEmpty(probeUpperLimit) && FormatCheckUtil.isNumber(probeUpperLimit))
                    upperLimit = Float.parseFloat(probeUpperLimit);
                else {
                    probeUpperLimit = "--";
                    unitCode2 = "";
                    upperLimit = 999;
                }
                String string2 = probeUpperLimit + unitCode2;
                String probeLowerLimit = temperatureBen.getProbeLowerLimit();
                String unitCode3 = temperatureBen.getUnitCode();
                if (!TextUtils.isEmpty(probeLowerLimit) && FormatCheckUtil.isNumber(probeLowerLimit))
                    lowerLimit = Float.parseFloat(probeLowerLimit);
                else {
                    lowerLimit = -999;
                    probeLowerLimit = "--";
                    unitCode3 = "";
                }
                String string3 = probeLowerLimit + unitCode3;
                // The range is blank only when both limits are missing; lower "-25" and upper
                // "-15" with unit "°C" give "-25°C ~ -15°C", and a missing upper gives "-25°C ~
                // --".
                if (string3.contains("--") && string2.contains("--"))
                    tv_on_off.setText("");
                else
                    tv_on_off.setText(string3 + " ~ " + string2);
            }
            if (humidityBean != null) {
                ll_humidity.setVisibility(View.VISIBLE);
                String state = humidityBean.getValue();
                // A non-empty value gets the "%RH" suffix; for example "65" shows "65%RH".
                if (!TextUtils.isEmpty(state)) {
                    tv_current_humidity.setText(state + "%RH");
                } else
                    tv_current_humidity.setText("--");
                // States 1 and 2 are both red, but state 2 also replaces the text with the raw
                // value without "%RH".
                if (humidityBean.getState() == 1) {
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (humidityBean.getState() == 2) {
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_current_humidity.setText(state);
                } else if (humidityBean.getState() == 3) {
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            } else ll_humidity.setVisibility(View.GONE);
            if (electricBean != null) {
                ll_electric.setVisibility(View.VISIBLE);
                String state = electricBean.getValue();
                // The value is followed directly by the sensor's unit code; an empty value shows
                // "--".
                if (!TextUtils.isEmpty(state)) {
                    tv_electric.setText(state + electricBean.getUnitCode());
                } else
                    tv_electric.setText("--");
                // As with humidity, state 2 shows the raw value without its unit; states other
                // than 1 to 3 pick white or black by dark mode.
                if (electricBean.getState() == 1) {
                    tv_electric.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (electricBean.getState() == 2) {
                    tv_electric.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_electric.setText(state);
                } else if (electricBean.getState() == 3) {
                    tv_electric.setTextColor(mContext.getResources().getColor(R.color.orange));
                } else if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance()))
                    tv_electric.setTextColor(mContext.getResources().getColor(R.color.white));
                else
                    tv_electric.setTextColor(mContext.getResources().getColor(R.color.black));
            } else ll_electric.setVisibility(View.GONE);
        } else {
            // With no sensors the temperature falls back to "--", the secondary text and unit are
            // emptied and the range text cleared.
            ll_humidity.setVisibility(View.GONE);
            tv_on_off.setText("");
            tv_current_temperature.setText("--");
            tv_current_temperature_2.setText("");
            tv_temperature_unit.setText("");
        }
    }


    /**
     * A pull reloads only the overview and device info; the statistics chart and energy figures
     * keep their earlier data.
     */
    @Override
    public void onRefresh() {
        getColdStorageOverview();
        getColdStorageInfo();
    }

    /**
     * Draws the statistics for the current coldIndex: the first summary entry of clist1 or clist2
     * fills max, min and avg (value plus unit, or "--"), and the data entries become the
     * temperature chart. Called with the fresh response from coldStorageStatistics and with the
     * cached one from the store switcher.
     */
    private void updateView(ColdStorageStatisticsResponse.DataBeanX dataBean) {
        ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean coldDataModel = dataBean.getColdDataModel();
        if (coldDataModel != null) {
            ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.StatisticsBean statisticsBean = null;
            List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> dataBeanList = null;
            if (coldIndex == 1) {
                // Only the first summary entry is shown.
                statisticsBean = coldDataModel.getClist1().get(0);
                dataBeanList = coldDataModel.getData1();
            } else {
                dataBeanList = coldDataModel.getData2();
                statisticsBean = coldDataModel.getClist2().get(0);
            }
            if (statisticsBean != null) {
                // A null max, min or avg shows "--" on its own, so one missing figure does not
                // blank the other two.
                if (statisticsBean.getMax() != null)
                    tv_max.setText(statisticsBean.getMax() + statisticsBean.getUnitCode());
                else
                    tv_max.setText("--");
                if (statisticsBean.getMin() != null)
                    tv_min.setText(statisticsBean.getMin() + statisticsBean.getUnitCode());
                else
                    tv_min.setText("--");
                if (statisticsBean.getAvg() != null)
                    tv_avg.setText(statisticsBean.getAvg() + statisticsBean.getUnitCode());
                else
                    tv_avg.setText("--");
            } else {
                tv_max.setText("--");
                tv_min.setText("--");
                tv_avg.setText("--");
            }
            // Cleared before refilling, so switching stores never mixes points from both stores in
            // one chart.
            valueList.clear();
            timeList.clear();
            yValue.clear();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // This reverses a copy, so the parsed response keeps its order. The chart
                // therefore plots in the opposite order to how the entries arrived. Every later
                // updateView call on the same bean plots that same order.
                dataBeanList = new ArrayList<>(dataBeanList);
                Collections.reverse(dataBeanList);
                for (ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean data : dataBeanList) {
                    List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean.ParamDataModelListBean> paramDataModelList = data.getParamDataModelList();
                    if (paramDataModelList != null && paramDataModelList.size() > 0) {
                        // Only the first parameter of each entry is plotted, and the unit passed
                        // to the chart is the one from the last entry processed.
                        unit = paramDataModelList.get(0).getUnitCode();
                        String paramValue = paramDataModelList.get(0).getParamValue();
                        String monitorTime = data.getMonitorTime();
                        String substring = monitorTime;
                        // Labels keep characters 11 to length minus 4: "YYYY-MM-DD hh:mm:ss"
                        // becomes "hh:mm", and "YYYY-MM-DD hh:mm:ss(x)" becomes "hh:mm(x)" by
                        // trimming the part before "(" and appending the text after it.
                        if (monitorTime.contains("(")) {
                            String[] split = monitorTime.split("\\(");
                            String s1 = split[0];
                            substring = s1.substring(11, s1.length() - 3) + "(" + split[1];
                        } else
                            substring = substring.substring(11, substring.length() - 3);
                        timeList.add(substring);
                        // The display text keeps the raw value with its unit, for example "-18"
                        // plus "°C" gives "-18°C".
                        valueList.add(paramValue + unit);
                        // Empty, "-" or non-numeric values become NaN rather than being skipped,
                        // so yValue stays the same length as timeList and valueList.
                        if (TextUtils.isEmpty(paramValue) || paramValue.equals("-") || !FormatCheckUtil.isNumber(paramValue))
                            yValue.add(Float.NaN);
                        else
                            yValue.add(Float.valueOf(paramValue));
                    }
                }
                // Entries that all lack parameters leave timeList empty, and the chart is cleared
                // to its no-data text instead of being drawn.
                if (timeList.size() > 0) {
                    // A new manager is built on each draw with the current lists and the limits
                    // last set by updateProbeView.
                    lineChartManager = new LineChartManagerNew3(getActivity(), lc_temp, valueList, timeList, unit);
                    lineChartManager.showLineChartNew2New(yValue, getResources().getColor(R.color.linechart_legend5), getString(R.string.storage_temper), lowerLimit, upperLimit);
                    lineChartManager.setDescription("");
                } else {
                    lc_temp.clear();
                    lc_temp.setNoDataText(getString(R.string.tv_no_data));
                }
            } else {
                lc_temp.clear();
                lc_temp.setNoDataText(getString(R.string.tv_no_data));
            }
        } else {
            // Without a cold data model only the three figures reset; the chart keeps whatever it
            // showed before.
            tv_max.setText("--");
            tv_min.setText("--");
            tv_avg.setText("--");
        }
    }
}
