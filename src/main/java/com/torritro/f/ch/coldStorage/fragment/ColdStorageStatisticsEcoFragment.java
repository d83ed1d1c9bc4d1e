/*
 * Builds the cold-storage overview page from several server requests: the overview (probe states,
 * readings and up to three alarms), the device info (network icon and Wi-Fi setup entry), the
 * day's temperature statistics chart, the ECO service figures and today's hourly energy chart. The
 * first four requests are started once when the view is first created, and getTodayEnergy follows
 * them. Expanding the ECO detail block also fetches yesterday's and last month's energy reports.
 * Each request fills the shared paramsMap or paramsObjectMap and checks the BaseResponse code
 * before parsing the full response type. Its callback then writes its own views, except that the
 * probe limits from the overview are reused by the temperature chart. A swipe refresh reloads the
 * overview and the device info.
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
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.coldStorage.activity.ColdStorageDetailActivity;
import com.torritro.f.ch.coldStorage.activity.EcoSetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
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
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.MyLineChart;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * The system overview of a cold storage with an energy model: the chamber picture and its state,
 * the temperature chart of the day, the latest alarms and the ECO savings of yesterday and last
 * month. Views are bound by ColdStorageStatisticsEcoFragment_ViewBinding.
 */
public class ColdStorageStatisticsEcoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private final static String TAG = "StatisticsEco";
    SwipeRefreshLayout srl_detail;
    LinearLayout ll_detail;
    ImageView iv_cold_storage_bg;
    ImageView iv_cooling_gif;
    ImageView iv_cold_storage_defrost;
    ImageView iv_cold_storage_cooling;
    ImageView iv_cold_storage_power;
    ImageView iv_cold_storage_door;
    ImageView iv_cold_storage_light;
    TextView tv_max;
    TextView tv_min;
    TextView tv_avg;
    MyLineChart lc_temp;
    TextView tv_on_off;
    TextView tv_current_temperature;
    TextView tv_current_temperature_2;
    TextView tv_current_humidity;
    LinearLayout ll_humidity;
    LinearLayout ll_electric;
    TextView tv_electric;
    LinearLayout ll_eco_un_tip;
    LinearLayout ll_eco_tip;
    TextView tv_eco_open;
    FrameLayout fl_eco_experience;
    TextView tv_eco_experience_time;
    ImageView iv_experience_close;
    TextView tv_today_money;
    TextView tv_today_energy;
    TextView tv_yesterday_money;
    TextView tv_yesterday_reduce;
    TextView tv_month_money;
    TextView tv_month_reduce;
    ImageView iv_more;
    LinearLayout ll_eco_detail;
    TextView tv_yesterday_electric;
    TextView tv_yesterday_electric_charge;
    TextView tv_yesterday_reduce_percent;
    TextView tv_yesterday_reduce_charge;
    TextView tv_yesterday_reduce_cer;
    TextView tv_yesterday_eco_running;
    ImageView iv_yesterday_eco_status;
    LinearLayout ll_yesterday_eco_running;
    PieChart pc_yesterday_eco;
    TextView tv_last_month_title;
    TextView tv_last_month_electric;
    TextView tv_last_month_electric_charge;
    TextView tv_last_month_reduce_percent;
    TextView tv_last_month_reduce_charge;
    TextView tv_last_month_reduce_cer;
    TextView tv_last_month_eco_running;
    ImageView iv_last_month_eco_status;
    LinearLayout ll_last_month_eco_running;
    PieChart pc_last_month_eco;
    TextView tv_total_cer;
    TextView tv_reduce_cer;
    TextView tv_total_charge;
    TextView tv_total_reduce_charge;
    TextView tv_total_use_electricity;
    TextView tv_total_reduce_use_electricity;
    RecyclerView rv_alarm;
    TextView tv_no_data;
    TextView tv_more;
    TextView tv_energy_tip;
    ImageView iv_wifi_state;
    ImageView iv_bill_red;
    ImageView iv_bill_green;
    TextView tv_eco_tip_un;
    TextView tv_eco_tip_2_un;
    TextView tv_eco_tip_3_un;
    TextView tv_eco_tip;
    TextView tv_eco_tip_2;
    LineChart lc_energy_price;
    ImageView iv_offline_tip;
    ImageView iv_online_ask;
    TextView tv_energy_title;
    TextView tv_electric_value;
    TextView tv_electric_price;
    LinearLayout ll_energy_chart;
    ImageView iv_energy_lock;
    TextView tv_advance_setting;
    TextView tv_eco_report_un;
    TextView tv_eco_report;
    LinearLayout ll_eco_start_stop_un;
    LinearLayout ll_eco_start_stop;
    ImageView iv_valley;
    TextView tv_valley;
    ImageView iv_peak;
    TextView tv_peak;

    /**
     * Replaced by a new manager each time updateView has points to draw; it is not reused between
     * draws.
     */
    private LineChartManagerNew3 lineChartManager;
    /**
     * Both ids come from the fragment arguments and are sent as decimal strings in paramsMap, or
     * as raw longs in paramsObjectMap.
     */
    private long coldStorageId;
    private long deviceId;
    private View view;
    /**
     * Sent as "0" in every statistics request; nothing in this class changes it.
     */
    private int timeType = 0;
    /**
     * Holds the latest non-null overview data; each successful overview response replaces it
     * before updateProbeView reads it.
     */
    private ColdStorageOverViewResponse.DataBean coldStorageOverViewResponseData;
    /**
     * Device info from getColdStorageInfo; the network icon's click handler checks it for null
     * before gotoConfigWifi reads wifiType and the device GUID from it.
     */
    private ColdStorageInfoResponse.DataBean dataBean;
    /**
     * Read once in onCreate from the arguments; initView uses value 1 to show the ECO-on tip and
     * the renewal button, and any other value for the ECO-off tip.
     */
    private int ecoStatus;
    /**
     * yValue, timeList and valueList are parallel per-sample lists rebuilt together in updateView,
     * so index i in each describes the same sample; yValue holds NaN where the sample text is not
     * a number.
     */
    private List<Float> yValue = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    private List<String> valueList = new ArrayList<>();
    /**
     * Filled in place from the overview response with at most three entries, then the adapter is
     * told to redraw.
     */
    private List<ColdStorageOverViewResponse.DataBean.AlarmRecordListBean> alarmList = new ArrayList();
    private CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.AlarmRecordListBean> commonRecycleAdapter;
    /**
     * Overwritten by every sample read in updateView, so the chart receives the unit of the last
     * sample that had parameters.
     */
    private String unit;
    private ColdStorageStatisticsResponse.DataBeanX statisticsBeanForServer;
    /**
     * The ±999 values stand for "no limit read"; updateProbeView overwrites both from the main
     * probe, and updateView passes whatever they hold at that moment to the chart. If the
     * statistics response arrives before the overview, the chart gets ±999.
     */
    private float lowerLimit = -999;
    private float upperLimit = 999;
    /**
     * Stays null until getDeviceEnergyInfo succeeds; the open/renew and advanced-setting buttons
     * ignore clicks until then.
     */
    private EcoInfoResponse.DataBean ecoData;
    /**
     * Selects list 1 or list 2, data 1 or data 2, and main sensor 1 or 2 in updateProbeView and
     * updateView; it stays 1 in this class.
     */
    private int coldIndex = 1;

    /**
     * Requests the statistics for deviceId with timeType and appType "1"; on code 0 it parses the
     * full response, stores its data and draws the figures and chart through updateView. The swipe
     * spinner is stopped in onSuccess, onError and onFailure.
     */
    private void coldStorageStatistics() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("timeType", String.valueOf(timeType));
        paramsMap.put("appType", "1");
        APIAction.coldStorageStatistics(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                if (srl_detail.isRefreshing()) srl_detail.setRefreshing(false);
                // The body is parsed twice: first as BaseResponse only to read code and message,
                // then as the full type once the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int code = baseResponse.getCode();
                if (code != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                ColdStorageStatisticsResponse coldStorageStatisticsResponse = JsonUtils.fromJson(result, ColdStorageStatisticsResponse.class);
                statisticsBeanForServer = coldStorageStatisticsResponse.getData();
                // updateView calls getString and getResources, which need an attached fragment;
                // the data is stored even when the fragment is detached.
                if (isAdded()) updateView(statisticsBeanForServer);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (srl_detail.isRefreshing()) srl_detail.setRefreshing(false);
                // Only HTTP 401 leads to relogin; other errors just log and stop the spinner.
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
     * The ids and ECO status travel in the arguments Bundle, which onCreate reads back; arguments
     * set this way are kept by the fragment manager when the fragment is recreated.
     */
    public static ColdStorageStatisticsEcoFragment getInstance(long coldStorageId, long deviceId, int ecoStatus) {
        ColdStorageStatisticsEcoFragment instance = new ColdStorageStatisticsEcoFragment();
        Bundle arg = new Bundle();
        arg.putLong("coldStorageId", coldStorageId);
        arg.putLong("deviceId", deviceId);
        arg.putInt("ecoStatus", ecoStatus);
        instance.setArguments(arg);
        return instance;
    }

    /**
     * Loads the probe states, sensor readings and alarm records for this storage and device. On
     * code 0 with non-null data it redraws the probe area and rebuilds the alarm list; with null
     * data the old readings and alarms stay on screen.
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
                    if (coldStorageOverViewResponseData != null) {
                        updateProbeView(coldStorageOverViewResponseData);
                        alarmList.clear();
                        List<ColdStorageOverViewResponse.DataBean.AlarmRecordListBean> alarmListResponse = coldStorageOverViewResponseData.getAlarmRecordList();
                        if (alarmListResponse != null && alarmListResponse.size() > 0) {
                            // Keeps the first three records in response order; for example, five
                            // alarms keep indices 0, 1 and 2, and two alarms keep both.
                            if (alarmListResponse.size() <= 3)
                                alarmList.addAll(alarmListResponse);
                            else
                                for (int i = 0; i < 3; i++)
                                    alarmList.add(alarmListResponse.get(i));
                        }
                        // Runs even when the list ended up empty, so alarms from a previous
                        // refresh disappear and the no-data text becomes visible.
                        commonRecycleAdapter.notifyDataSetChanged();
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
     * Loads the device info and sets the network icon from the online flag and netType. The result
     * is also kept in dataBean for the Wi-Fi setup flow.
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
                    if (coldStorageInfoResponse.getData() != null) {
                        dataBean = coldStorageInfoResponse.getData();
                        boolean onlineFlag = dataBean.isOnlineFlag();
                        // Four icon cases: online or offline, each with a Wi-Fi icon for netType 1
                        // and a SIM icon for any other value. A disabled view does not deliver
                        // clicks, so only netType 1 can open gotoConfigWifi.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // Assumes the fragment was built through getInstance; without arguments, arg would be null
        // here.
        coldStorageId = arg.getLong("coldStorageId");
        deviceId = arg.getLong("deviceId");
        ecoStatus = arg.getInt("ecoStatus");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field. Later onCreateView calls return it as is and
        // skip binding, initView and the requests, so after that data only changes through swipe
        // refresh or the detail toggle.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_coldstorage_statistics_eco, null);
            ButterKnife.bind(this, view);
            // initView must run before the requests start, because the overview callback calls
            // notifyDataSetChanged on the adapter created there.
            initView();
            // Both charts show this text until their data arrive, and keep showing it if no data
            // ever come.
            lc_temp.setNoDataText(getString(R.string.tv_no_data));
            lc_energy_price.setNoDataText(getString(R.string.tv_no_data));
            // The five requests run in parallel and can finish in any order. Most write only their
            // own views; the exception is the probe limits, which updateProbeView sets and
            // updateView reads.
            getColdStorageOverview();
            getColdStorageInfo();
            coldStorageStatistics();
            getDeviceEnergyInfo();
            getTodayEnergy();
        }
        return view;
    }

    /**
     * Loads the device's ECO service data: it fills the money, energy and ECO range figures, and
     * the renewal and setting buttons pass it on.
     */
    private void getDeviceEnergyInfo() {
        // Uses the string-valued paramsMap, while the energy-report calls use paramsObjectMap with
        // raw long and int values.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getDeviceEnergyInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0)
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                else {
                    EcoInfoResponse ecoInfoResponse = JsonUtils.fromJson(result, EcoInfoResponse.class);
                    ecoData = ecoInfoResponse.getData();
                    // updateEcoView runs only with non-null data and an attached fragment; a
                    // response with null data leaves ecoData null, so both ECO buttons stay inert.
                    if (ecoData != null && isAdded()) updateEcoView();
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
     * Requests last month's energy report: dateType 3 with the month formatted as yyyy-MM. On
     * success it fills the last-month figures, title and running pie.
     */
    private void getLastMonthEnergy() {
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
                    if (dataBeanEnergy == null || !isAdded()) return;
                    Calendar lastMonth = Calendar.getInstance();
                    lastMonth.add(Calendar.MONTH, -1);
                    // Calendar.MONTH is zero-based, hence the +1. In January, adding -1 rolls back
                    // to December of the previous year, so m is 12.
                    int m = lastMonth.get(Calendar.MONTH) + 1;
                    String totalElectricity = dataBeanEnergy.getTotalElectricity();
                    if (TextUtils.isEmpty(totalElectricity)) totalElectricity = "--";
                    tv_last_month_electric.setText(totalElectricity);
                    // Empty values from the report are shown as "--" rather than blank.
                    tv_last_month_title.setText(m + "月能耗报告");
                    tv_last_month_electric_charge.setText("电费 " + orDash(dataBeanEnergy.getTotalElectricityCharge()) + " 元");
                    String reduceElectricity = dataBeanEnergy.getReduceElectricity();
                    if (TextUtils.isEmpty(reduceElectricity)) reduceElectricity = "--";
                    tv_last_month_reduce_charge.setText(reduceElectricity);
                    String reducePercentage = dataBeanEnergy.getReducePercentage();
                    if (TextUtils.isEmpty(reducePercentage)) reducePercentage = "--";
                    tv_last_month_reduce_percent.setText(reducePercentage);
                    String reduceCER = dataBeanEnergy.getReduceCER();
                    if (TextUtils.isEmpty(reduceCER)) reduceCER = "--";
                    tv_last_month_reduce_cer.setText(reduceCER);
                    // This local status shadows the ecoStatus field, so the running row follows
                    // last month's report and not the fragment argument.
                    int ecoStatus = dataBeanEnergy.getEcoStatus();
                    if (ecoStatus == 1) {
                        ll_last_month_eco_running.setVisibility(View.VISIBLE);
                        float ecoRunningDuration = dataBeanEnergy.getEcoRunningDuration();
                        // The float duration is cut to whole minutes before formatting; for
                        // example, 90.7 becomes 90.
                        tv_last_month_eco_running.setText(String.format(getString(R.string.eco_running_duration), DateUtils.getTimeDifferenceMinute((int) (ecoRunningDuration))));
                        tv_last_month_eco_running.setTextColor(getResources().getColor(R.color.green));
                        // The gray slice is every minute of last month minus the ECO minutes. For
                        // a 30-day month that is 30×24×60 = 43200, so 10000 running minutes leave
                        // 33200.
                        setPieChartData(pc_last_month_eco, ecoRunningDuration, lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH) * 24 * 60 - ecoRunningDuration);
                    } else {
                        ll_last_month_eco_running.setVisibility(View.GONE);
                        tv_last_month_eco_running.setText(R.string.eco_not_turned_on);
                        tv_last_month_eco_running.setTextColor(getResources().getColor(R.color.red));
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
     * Requests yesterday's energy report: dateType 1 with the day formatted as yyyy-MM-dd. It
     * fills the same set of views for yesterday that getLastMonthEnergy fills for last month.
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
                    if (dataBeanEnergy == null || !isAdded()) return;
                    String totalElectricity = dataBeanEnergy.getTotalElectricity();
                    if (TextUtils.isEmpty(totalElectricity)) totalElectricity = "--";
                    tv_yesterday_electric.setText(totalElectricity);
                    tv_yesterday_electric_charge.setText("电费 " + orDash(dataBeanEnergy.getTotalElectricityCharge()) + " 元");
                    String reduceElectricity = dataBeanEnergy.getReduceElectricity();
                    if (TextUtils.isEmpty(reduceElectricity)) reduceElectricity = "--";
                    tv_yesterday_reduce_charge.setText(reduceElectricity);
                    String reducePercentage = dataBeanEnergy.getReducePercentage();
                    if (TextUtils.isEmpty(reducePercentage)) reducePercentage = "--";
                    tv_yesterday_reduce_percent.setText(reducePercentage);
                    String reduceCER = dataBeanEnergy.getReduceCER();
                    if (TextUtils.isEmpty(reduceCER)) reduceCER = "--";
                    tv_yesterday_reduce_cer.setText(reduceCER);
                    int ecoStatus = dataBeanEnergy.getEcoStatus();
                    if (ecoStatus == 1) {
                        ll_yesterday_eco_running.setVisibility(View.VISIBLE);
                        float ecoRunningDuration = dataBeanEnergy.getEcoRunningDuration();
                        tv_yesterday_eco_running.setText(String.format(getString(R.string.eco_running_duration), DateUtils.getTimeDifferenceMinute((int) (ecoRunningDuration))));
                        tv_yesterday_eco_running.setTextColor(getResources().getColor(R.color.green));
                        // A day has 24×60 = 1440 minutes; 600 running minutes leave 840 gray, and
                        // a duration above 1440 gives a negative rest that setPieChartData raises
                        // to 0.
                        setPieChartData(pc_yesterday_eco, ecoRunningDuration, 24 * 60 - ecoRunningDuration);
                    } else {
                        ll_yesterday_eco_running.setVisibility(View.GONE);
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
     * Draws today's energy per hour from the energy report: red what the storage would use
     * without ECO (estimateEnergy), green what it used (energy); above it today's use and charge.
     */
    private void getTodayEnergy() {
        // Uses the same energy report as getYesterdayEnergy with dateType 1, but with today's
        // date.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("dateType", 1);
        paramsObjectMap.put("queryValue", DateUtils.getTodayDate("yyyy-MM-dd"));
        APIAction.getColdStorageEnergyReport(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                ColdStorageEnergyReportResponse.DataBean dataBeanEnergy = JsonUtils.fromJson(result, ColdStorageEnergyReportResponse.class).getData();
                if (dataBeanEnergy == null || !isAdded()) return;
                // The totals are written before the hourly list is checked, so they show even when
                // the chart has no points.
                tv_electric_value.setText("用电 " + orDash(dataBeanEnergy.getTotalElectricity()) + " 度");
                tv_electric_price.setText("电费 " + orDash(dataBeanEnergy.getTotalElectricityCharge()) + " 元");
                List<ColdStorageEnergyReportResponse.EnergyExpend> expendList = dataBeanEnergy.getEnergyExpendList();
                // With no hourly data, the method returns and the chart keeps the no-data text set
                // in onCreateView, since only onCreateView starts this request.
                if (expendList == null || expendList.isEmpty()) return;
                // The dashed series stay NaN, so every hour is drawn solid.
                List<Float> unEco = new ArrayList<>(), eco = new ArrayList<>(), unEcoDashed = new ArrayList<>(), ecoDashed = new ArrayList<>();
                List<String> hours = new ArrayList<>();
                for (ColdStorageEnergyReportResponse.EnergyExpend expend : expendList) {
                    // Hours are written with two digits, so 7 becomes "07:00"; points follow the
                    // list order as received, not sorted by hour.
                    hours.add(String.format("%02d:00", expend.getCollectHour()));
                    // A missing estimate or reading becomes NaN instead of 0, so it is not plotted
                    // as a zero value.
                    unEco.add(expend.getEstimateEnergy() == null ? Float.NaN : expend.getEstimateEnergy().floatValue());
                    eco.add(expend.getEnergy() == null ? Float.NaN : expend.getEnergy().floatValue());
                    unEcoDashed.add(Float.NaN);
                    ecoDashed.add(Float.NaN);
                }
                // A new manager is bound to lc_energy_price with the four series in this order,
                // the hour labels and the unit "度".
                LineChartManagerNew5 energyChartManager = new LineChartManagerNew5(mContext, lc_energy_price, unEcoDashed, unEco, eco, ecoDashed, hours, "度");
                energyChartManager.showLineChartNew();
                energyChartManager.setDescription("");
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
     * TextUtils.isEmpty is true for both null and "", so both become "--"; any other text,
     * including "0", passes through unchanged.
     */
    private static String orDash(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * Today's, yesterday's, this month's and the total money and energy of the ECO record, and
     * its valley and peak ranges, written stop ~ start as the current-setting dialog does.
     */
    private void updateEcoView() {
        // Called only from getDeviceEnergyInfo, after ecoData has been checked for null and the
        // fragment for isAdded.
        tv_today_money.setText(orDash(ecoData.getTodayElectricityCharge()));
        tv_today_energy.setText("电量 " + orDash(ecoData.getTodayElectricity()) + " 度");
        tv_yesterday_money.setText(orDash(ecoData.getYesterdayCharge()));
        tv_yesterday_reduce.setText("节约 " + orDash(ecoData.getYesterdayReduceCharge()) + " 元");
        tv_month_money.setText(orDash(ecoData.getCurrentMonthCharge()));
        tv_month_reduce.setText("节约 " + orDash(ecoData.getCurrentMonthReduceCharge()) + " 元");
        tv_total_cer.setText(orDash(ecoData.getTotalCER()));
        tv_reduce_cer.setText(orDash(ecoData.getTotalReduceCER()));
        tv_total_charge.setText(orDash(ecoData.getTotalElectricityCharge()));
        tv_total_reduce_charge.setText(orDash(ecoData.getTotalReduceElectricityCharge()));
        tv_total_use_electricity.setText(orDash(ecoData.getTotalUseElectricity()));
        tv_total_reduce_use_electricity.setText(orDash(ecoData.getTotalReduceUseElectricity()));
        // peakValleyStatus null or 1: peak and valley periods; 3: one range all day; else business hours
        Integer peakValleyStatus = ecoData.getPeakValleyStatus();
        // peakValley chooses the label set: peak and valley labels when it is true, business and
        // non-business labels otherwise.
        boolean peakValley = peakValleyStatus == null || peakValleyStatus == 1;
        iv_valley.setVisibility(Integer.valueOf(3).equals(peakValleyStatus) ? View.GONE : View.VISIBLE);
        // The valley text follows its icon, so status 3 hides both.
        tv_valley.setVisibility(iv_valley.getVisibility());
        // The label is written only when both temperatures are present; otherwise the layout's
        // text stays. The stop temperature comes first, so stop 2 and start 5 show as "谷段：2~5℃".
        if (ecoData.getValleyStartTemp() != null && ecoData.getValleyStopTemp() != null)
            tv_valley.setText((peakValley ? "谷段：" : "营业：") + ecoData.getValleyStopTemp() + "~" + ecoData.getValleyStartTemp() + "℃");
        if (ecoData.getPeakStartTemp() != null && ecoData.getPeakStopTemp() != null)
            tv_peak.setText((peakValley ? "峰平段：" : peakValleyStatus == 3 ? "全时段：" : "非营业：") + ecoData.getPeakStopTemp() + "~" + ecoData.getPeakStartTemp() + "℃");
    }

    /** A two-slice ring: the ECO running minutes green, the rest of the period gray. */
    private void setPieChartData(PieChart pieChart, float runTime, float stopTime) {
        List<PieEntry> values = new ArrayList<>();
        values.add(new PieEntry(runTime, ""));
        // A negative rest, which happens when the running minutes exceed the period, is drawn as
        // 0.
        values.add(new PieEntry(Math.max(stopTime, 0), ""));
        PieDataSet pieDataSet = new PieDataSet(values, "");
        pieDataSet.setColors(getResources().getColor(R.color.green), getResources().getColor(R.color.gray));
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    /**
     * Maps dataBean's wifiType to a Wi-Fi setup screen; null opens nothing. Types 1 and 4 share
     * one screen, but only 4 passes the GUID; 4, 6 and 8 add the device GUID as "guid"; 7 and any
     * unlisted value fall to WiFiConfigActivity.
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

    private void initView() {
        // Registers this fragment as the refresh listener, so a swipe calls onRefresh.
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        srl_detail.setOnRefreshListener(this);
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
                // Clicks before the ECO data loads are ignored; ServiceNewActivity receives only
                // deviceId.
                if (ecoData != null) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("deviceId", deviceId);
                    IntentUtil.startActivity(mContext, ServiceNewActivity.class, param);
                }
            }
        });
        tv_advance_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EcoSetActivity receives both ids and the whole loaded ECO record.
                if (ecoData != null) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("coldStorageId", coldStorageId);
                    param.put("deviceId", deviceId);
                    param.put("ecoData", ecoData);
                    IntentUtil.startActivity(mContext, EcoSetActivity.class, param);
                }
            }
        });
        // The adapter works over alarmList and shows only each record's alarm message.
        commonRecycleAdapter = new CommonRecycleAdapter<ColdStorageOverViewResponse.DataBean.AlarmRecordListBean>(mContext, R.layout.item_cold_storage_alarm, alarmList) {

            @Override
            public void convert(ViewHolderRecycle holderRecycler, ColdStorageOverViewResponse.DataBean.AlarmRecordListBean bean) {
                holderRecycler.setText(R.id.tv_content, bean.getAlarmMessage());
            }
        };
        // The divider drawable is transparent, so rows are set apart by spacing only.
        SimpleDividerItemDecoration simpleDivider = new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30);
        rv_alarm.addItemDecoration(simpleDivider);
        rv_alarm.setAdapter(commonRecycleAdapter);
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both hosts of this tab open their alarm tab; only ColdStorageDetailActivity has
                // one to go to.
                if (getActivity() instanceof ColdStorageDetailActivity)
                    ((ColdStorageDetailActivity) getActivity()).goAlarmAction();
            }
        });

        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing only hides the block; each expansion fetches yesterday's and last
                // month's reports again. The arrow turns to 180 when expanded and back to 0 when
                // collapsed.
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
        iv_wifi_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dataBean is null until the device info request succeeds, so early clicks do
                // nothing.
                if (dataBean != null)
                    gotoConfigWifi();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceUtils.getPrefBoolean(mContext, "ecoChange", false);
        PreferenceUtils.getPrefBoolean(mContext, "payResult", false);
    }

    /**
     * Draws the chamber state from the overview: the cooling animation and icons from the bit
     * states, then the temperature, limits, humidity and electric readings from the sensor list.
     */
    private void updateProbeView(ColdStorageOverViewResponse.DataBean coldStorageOverViewResponseData) {
        // coldIndex is 1 or 2. Any value other than 1 selects the second cold storage.
        List<ColdStorageOverViewResponse.DataBean.BitStateModelListBean> bitStateList = coldIndex == 1 ? coldStorageOverViewResponseData.getBitStateModelList1()
                : coldStorageOverViewResponseData.getBitStateModelList2();
        boolean cooling = false;
        boolean freeHot = false;
        // The chosen list and each entry's code are used without null checks, so the response must
        // carry them.
        for (ColdStorageOverViewResponse.DataBean.BitStateModelListBean bean : bitStateList) {
            // cooling and freeHot become true if any matching entry is on.
            String vocationalDetailCode = bean.getVocationalDetailCode();
            if (vocationalDetailCode.equals("CUSTOM_REFRIGERATION_STATUS")) {
                if (bean.isState()) {
                    cooling = true;
                }
            } else if (vocationalDetailCode.equals("CUSTOM_DEFROST_STATUS")) {
                if (bean.isState()) {
                    freeHot = true;
                }
            }
        }
        if (cooling) {
            iv_cooling_gif.setVisibility(View.VISIBLE);
            // The cooling image is loaded as an animated GIF, with Glide's DATA strategy caching
            // the source data on disk.
            Glide.with(mContext)
                    .asGif()
                    .load(R.mipmap.ic_eco_cold_storage_cool_light)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(iv_cooling_gif);
        } else iv_cooling_gif.setVisibility(View.GONE);
        // The cooling and defrost icons are set independently, so both can show at once.
        iv_cold_storage_cooling.setVisibility(cooling ? View.VISIBLE : View.GONE);
        iv_cold_storage_defrost.setVisibility(freeHot ? View.VISIBLE : View.GONE);
        List<ColdStorageOverViewResponse.DataBean.CustomSensorListBean> customSensorList = coldStorageOverViewResponseData.getCustomSensorList();
        if (customSensorList != null && customSensorList.size() > 0) {
            ColdStorageOverViewResponse.DataBean.CustomSensorListBean humidityBean = null, electricBean = null, temperatureBen = null;
            // When several entries match the same code, the last one wins, because each match
            // overwrites the earlier one.
            for (ColdStorageOverViewResponse.DataBean.CustomSensorListBean bean : customSensorList) {
                String vocationalDetailCode = bean.getVocationalDetailCode();
                if (!TextUtils.isEmpty(vocationalDetailCode)) {
                    if (vocationalDetailCode.equals("CUSTOM_MINOR_SENSOR")) {
                        humidityBean = bean;
                    } else if (vocationalDetailCode.equals("CUSTOM_ELECTRIC_SENSOR")) {
                        electricBean = bean;
                    }
                    // This check sits outside the humidity/electric else-if, so the main sensor
                    // for coldIndex is matched independently of those two.
                    if (coldIndex == 1 ? vocationalDetailCode.equals("CUSTOM_MAIN_SENSOR_1") : vocationalDetailCode.equals("CUSTOM_MAIN_SENSOR_2"))
                        temperatureBen = bean;
                }
            }

            if (temperatureBen != null) {
                String state = temperatureBen.getValue();
                String unitCode = "";
                // The unit is appended only when a value exists; an empty value shows "--" on both
                // temperature views without a unit.
                if (!TextUtils.isEmpty(state)) {
                    unitCode = temperatureBen.getUnitCode();
                } else
                    state = "--";
                tv_current_temperature_2.setText(state + unitCode);
                tv_current_temperature.setText(state);
                // States 1 and 2 show red and state 3 orange. Any other state gives the second
                // view the dark-mode text color, while the first view is set to black.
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
                // A numeric limit is parsed into the field the chart uses; an empty or non-numeric
                // one shows as "--" with no unit and resets the field to 999.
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
                // For example, a lower limit of "-18" with unit "℃" and no upper limit shows "-18℃
                // ~ --"; when both are missing, the range is blank.
                if (string3.contains("--") && string2.contains("--"))
                    tv_on_off.setText("");
                else
                    tv_on_off.setText(string3 + " ~ " + string2);
            }
            if (humidityBean != null) {
                ll_humidity.setVisibility(View.VISIBLE);
                String state = humidityBean.getValue();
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
                if (!TextUtils.isEmpty(state)) {
                    tv_electric.setText(state + electricBean.getUnitCode());
                } else
                    tv_electric.setText("--");
                // Same color rules as humidity, except the default color is white in dark mode and
                // black otherwise.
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
            // With no sensors, humidity is hidden and the temperature shows "--"; the electric row
            // is left as it was.
            ll_humidity.setVisibility(View.GONE);
            tv_on_off.setText("");
            tv_current_temperature.setText("--");
            tv_current_temperature_2.setText("");
        }
    }


    /**
     * A swipe reloads only the overview and the device info; whichever responds first stops the
     * spinner.
     */
    @Override
    public void onRefresh() {
        getColdStorageOverview();
        getColdStorageInfo();
    }

    /**
     * Fills the max, min and average figures and the temperature chart from the statistics of the
     * storage chosen by coldIndex. Values come from the first statistics entry and the sample
     * list.
     */
    private void updateView(ColdStorageStatisticsResponse.DataBeanX dataBean) {
        ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean coldDataModel = dataBean.getColdDataModel();
        if (coldDataModel != null) {
            ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.StatisticsBean statisticsBean = null;
            List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> dataBeanList = null;
            if (coldIndex == 1) {
                // An empty statistics list leaves statisticsBean null, so the figures show "--".
                if (coldDataModel.getClist1().size() > 0) statisticsBean = coldDataModel.getClist1().get(0);
                dataBeanList = coldDataModel.getData1();
            } else {
                dataBeanList = coldDataModel.getData2();
                if (coldDataModel.getClist2().size() > 0) statisticsBean = coldDataModel.getClist2().get(0);
            }
            if (statisticsBean != null) {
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
            valueList.clear();
            timeList.clear();
            yValue.clear();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // Reverses the response's own list in place, so the chart draws the samples in the
                // opposite of the server's order. updateView receives freshly parsed data on each
                // call, so each list is reversed once.
                Collections.reverse(dataBeanList);
                for (ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean data : dataBeanList) {
                    List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean.ParamDataModelListBean> paramDataModelList = data.getParamDataModelList();
                    // Samples without parameters are skipped entirely, which keeps the three
                    // parallel lists the same length.
                    if (paramDataModelList != null && paramDataModelList.size() > 0) {
                        // Only the first parameter of each sample is read.
                        unit = paramDataModelList.get(0).getUnitCode();
                        String paramValue = paramDataModelList.get(0).getParamValue();
                        String monitorTime = data.getMonitorTime();
                        String substring = monitorTime;
                        // The label keeps the characters from index 11 up to three before the end;
                        // for a yyyy-MM-dd HH:mm:ss time, that leaves HH:mm. When there is a "(",
                        // the cut is made on the part before it, and the text after the first "("
                        // is added back; anything after a second "(" is dropped.
                        if (monitorTime.contains("(")) {
                            String[] split = monitorTime.split("\\(");
                            String s1 = split[0];
                            substring = s1.substring(11, s1.length() - 3) + "(" + split[1];
                        } else
                            substring = substring.substring(11, substring.length() - 3);
                        timeList.add(substring);
                        valueList.add(paramValue + unit);
                        // Empty, "-" or non-numeric values become NaN in the chart series, while
                        // valueList still keeps the raw text with its unit.
                        if (TextUtils.isEmpty(paramValue) || paramValue.equals("-") || !FormatCheckUtil.isNumber(paramValue))
                            yValue.add(Float.NaN);
                        else
                            yValue.add(Float.valueOf(paramValue));
                    }
                }
                // When every sample lacked parameters, the chart is cleared to its no-data text.
                if (timeList.size() > 0) {
                    lineChartManager = new LineChartManagerNew3(getActivity(), lc_temp, valueList, timeList, unit);
                    // The limits are whatever updateProbeView last stored, or ±999 if the overview
                    // has not set them.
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
            // With no cold data model, only the figures are reset to "--"; the chart keeps what it
            // showed before.
            tv_max.setText("--");
            tv_min.setText("--");
            tv_avg.setText("--");
        }
    }
}
