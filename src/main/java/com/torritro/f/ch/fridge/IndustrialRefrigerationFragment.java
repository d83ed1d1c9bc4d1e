/*
 * Shows the detail page for one refrigeration device: model picture, connection icon, status bits,
 * open sensors, probe statistics, a daily temperature chart, recent status changes and a
 * remote-settings dialog. onCreate reads the fridge id, device id and permission list from the
 * arguments, and the first onCreateView builds the views and fires the data requests. Every
 * request reuses the inherited paramsMap, clearing it first. Every success callback parses the
 * body as a BaseResponse to check the code before parsing the typed response. The callbacks fill
 * the lists shared with the adapters and notify them. timeType and queryDate decide what the
 * statistics request asks for. Pull-to-refresh re-runs four of the five requests.
 */
package com.torritro.f.ch.fridge;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.app.AppEnvironment;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.FragmentIndustrialRefrigerationStatisticsBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.FridgeInfoResponse;
import com.torritro.f.ch.network.newModel.FridgeOverViewResponse;
import com.torritro.f.ch.network.newModel.IndustrialDailyDataResponse;
import com.torritro.f.ch.network.newModel.IndustrialStatisticsResponse;
import com.torritro.f.ch.network.newModel.StatusChangeListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew7;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.WeekSelectorUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.MyLineChart;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.components.Legend;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

//工业冷链
public class IndustrialRefrigerationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag shared by every request callback in this fragment, so all of its request logging can
     * be filtered together.
     */
    private static final String TAG = "IndustrialRefrigeration";
    SwipeRefreshLayout srl_detail;
    ImageView iv_model_pic;
    RecyclerView rv_status, rv_sensor;
    Button btn_remote;

    TextView tv_statistics_empty;
    private View view;
    /**
     * Read from the arguments in onCreate; sent together with deviceId by the info and overview
     * requests, while the statistics, daily-data and status-change requests send only deviceId.
     */
    private long fridgeId;
    // 设备ID
    private long deviceId;
    /**
     * Replaced in onCreate by the list passed to getInstance; only scanned there, to find the
     * remote-control permission flags.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();

    //统计数据
    LinearLayout ll_statistics_data;
    PieChart pc_1, pc_2;

    /**
     * The p1 views show the first statistics entry and the p2 views the second;
     * updateStatisticsView hides the p2 views when only one entry comes back.
     */
    TextView tv_over_duration_p1, tv_normal_duration_p1, tv_alarm_number_p1, tv_over_percent_p1, tv_normal_percent_p1, tv_over_duration_p2, tv_normal_duration_p2, tv_alarm_number_p2, tv_over_percent_p2, tv_normal_percent_p2;

    MyLineChart lc_temp;

    TextView tv_day, tv_week, tv_month, tv_select_data_title, tv_select_data_time, tv_search;
    LinearLayout ll_select_data;
    //0:天 1:周 2:月
    private int timeType = 0;
    private String unit;
    /**
     * Sent as queryValue only when non-empty. initView sets it to today's yyyy-MM-dd before the
     * first statistics call. The month tab uses yyyy-MM, and the week tab uses whatever
     * WeekSelectorUtil.parseWeekQueryValue returns for the shown text.
     */
    private String queryDate = "";

    LinearLayout ll_probe1;
    TextView tv_probe1_name, tv_max1, tv_min1, tv_avg1;
    LinearLayout ll_probe2;
    TextView tv_probe2_name, tv_max2, tv_min2, tv_avg2;

    //设备状态变化
    RecyclerView rv_alarm;
    TextView tv_no_data, tv_more;
    private CommonRecycleAdapter<StatusChangeListResponse.DataDTO.ListDTO> commonRecycleAdapter;

    /**
     * Handed to stateRecycleAdapter in initView and afterwards only mutated in place (clear, then
     * addAll), each time followed by notifyDataSetChanged.
     */
    private List<FridgeOverViewResponse.DataBean.BitStateModelListBean> stateList = new ArrayList<>();
    private CommonRecycleAdapter<FridgeOverViewResponse.DataBean.BitStateModelListBean> stateRecycleAdapter;
    /**
     * Holds only the sensors whose isOpened is true; rebuilt in place by every successful overview
     * response.
     */
    private List<FridgeOverViewResponse.DataBean.CustomSensorListBean> seneorList = new ArrayList<>();
    private CommonRecycleAdapter<FridgeOverViewResponse.DataBean.CustomSensorListBean> sensorRecycleAdapter;
    /**
     * Rows of the status-change list, requested as page 1 with page size 5; cleared and refilled
     * in place for commonRecycleAdapter.
     */
    private List<StatusChangeListResponse.DataDTO.ListDTO> alarmList = new ArrayList<>();

    /**
     * Recreated on each non-empty daily-data response, so it always wraps the most recent data
     * list.
     */
    private LineChartManagerNew7 lineChartManager;
    ImageView iv_wifi_state;
    /*----------------------------远程设置 start------------------------*/
    private List<FridgeOverViewResponse.DataBean.RemoteListBean> remoteList = new ArrayList<>();
    /**
     * Set to 0 here, and changed only when the permission list has a DEVICE_REMOTE_CONTROL entry.
     * The remote button appears when this or the view flag equals 1. Remote actions in the dialog
     * are refused while this is below 1.
     */
    private int remoteSetPermission = 0;
    /**
     * The view status of the same permission entry; it only affects whether the remote button is
     * shown.
     */
    private int remoteViewPermission = 0;
    /*----------------------------远程设置 end------------------------*/


    /* =========================================================品牌型号信息 start======================================================*/

    private void getFridgeInfo() {

        // paramsMap is shared by every request method, so it is cleared first; otherwise keys from
        // an earlier call, such as timeType or queryValue, would be sent along with this request.
        this.paramsMap.clear();
        this.paramsMap.put("fridgeId", String.valueOf(this.fridgeId));
        this.paramsMap.put("deviceId", String.valueOf(this.deviceId));

        // Only onSuccess and onError act here; onRequestBefore and onFailure just log, so a
        // network failure leaves the icon as it was.
        APIAction.getFridgeInfo(this.mContext, this.mOkHttpHelper, this.paramsMap, new BaseCallback<String>() {
            public void onRequestBefore() {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onRequestBefore called!");
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onFailure called!");
            }

            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onSuccess,result->" + result);
                // The body is parsed twice. The generic BaseResponse checks the code, and a
                // non-zero code shows the server message as a toast. The typed FridgeInfoResponse
                // is built only when the code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeInfoResponse response = JsonUtils.fromJson(result, FridgeInfoResponse.class);
                    FridgeInfoResponse.DataBean dataBean = response.getData();
                    // A net type of 1 shows the signal icon. Any other value hides it with
                    // INVISIBLE, which keeps its space in the layout.
                    if (dataBean.getNetType()==1){
                        iv_wifi_state.setVisibility(View.VISIBLE);
                        if (dataBean.isOnlineFlag()) {
                            Integer signalStrength = dataBean.getSignalStrength();
                            if (signalStrength != null) {
                                // The signal value is bucketed into four online icons. For example
                                // 85 gives level 4, 65 gives 3, 50 gives 2 (it is not above 50 but
                                // is above 20), 20 gives 1, and 0 or below gives the offline icon.
                                if (signalStrength >= 80) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_4);
                                } else if (signalStrength > 50) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_3);
                                } else if (signalStrength > 20) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_2);
                                } else if (signalStrength > 0) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_1);
                                } else {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_offline_config);
                                }
                            } else {
                                // An online device that reports no signal value gets the
                                // full-strength icon rather than a guessed level.
                                iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_4);
                            }
                        } else {
                            iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_offline_config);
                        }
                    }else {
                        iv_wifi_state.setVisibility(View.INVISIBLE);
                    }
                }
            }

            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onError called!");
                // The status is read from httpResponse rather than the code argument. Only 401
                // triggers relogin; other errors are just logged.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }


/* =========================================================品牌型号信息 end======================================================*/

    /* =========================================================状态 start======================================================*/

    private void getFridgeOverview() {
        // Same shared-map reset as the other requests; this call needs fridgeId and deviceId.
        this.paramsMap.clear();
        this.paramsMap.put("fridgeId", String.valueOf(this.fridgeId));
        this.paramsMap.put("deviceId", String.valueOf(this.deviceId));
        APIAction.fridgeOverview(this.mContext, this.mOkHttpHelper, this.paramsMap, new BaseCallback<String>() {
            public void onRequestBefore() {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onRequestBefore called!");
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onFailure called!");
            }

            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeOverViewResponse response = JsonUtils.fromJson(result, FridgeOverViewResponse.class);
                    FridgeOverViewResponse.DataBean dataBean = response.getData();
                    // The model picture is updated before the lists, from the same data bean.
                    IndustrialRefrigerationFragment.this.updateProbeView(dataBean);
                    seneorList.clear();
                    List<FridgeOverViewResponse.DataBean.CustomSensorListBean> sensorList = dataBean.getCustomSensorList();
                    if (sensorList != null && sensorList.size() > 0) {
                        // Sensors whose isOpened is false are dropped, so they never reach
                        // sensorRecycleAdapter; a null or empty sensor list just leaves seneorList
                        // empty.
                        for (FridgeOverViewResponse.DataBean.CustomSensorListBean customSensorListBean : sensorList) {
                            if (customSensorListBean.isOpened()) {// 参数是否启用
                                seneorList.add(customSensorListBean);
                            }
                        }
                    }

                    // Notified after the list is rebuilt, so the adapter redraws from the new
                    // contents.
                    sensorRecycleAdapter.notifyDataSetChanged();

                    stateList.clear();
                    List<FridgeOverViewResponse.DataBean.BitStateModelListBean> modelList = dataBean.getBitStateModelList();
                    if (modelList != null) {
                        // A null status list leaves stateList empty rather than throwing.
                        stateList.addAll(modelList);
                    }
                    stateRecycleAdapter.notifyDataSetChanged();

                    // Stored for showRemoteDialog. Until the first successful overview, remoteList
                    // is empty and the dialog shows no rows.
                    IndustrialRefrigerationFragment.this.remoteList.clear();
                    if (dataBean.getRemoteList() != null) {
                        remoteList.addAll(dataBean.getRemoteList());
                    }

                }
            }

            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    private void updateProbeView(FridgeOverViewResponse.DataBean dataBean) {

        // The image loads only when the device type model exists and its picture URL is non-empty;
        // otherwise iv_model_pic keeps whatever it showed before.
        if (dataBean.getDeviceTypeModel() != null && !TextUtils.isEmpty(dataBean.getDeviceTypeModel().getModelPicApp())) {
            Glide.with(mContext).load(dataBean.getDeviceTypeModel().getModelPicApp()).into(iv_model_pic);
        }
    }

    /* =========================================================状态 end======================================================*/

    /* =========================================================统计数据 start======================================================*/

    private void coldStorageStatistics() {
        // Statistics depend on the selected period. timeType goes as 0, 1 or 2, and appType is
        // always "1".
        this.paramsMap.clear();
        this.paramsMap.put("deviceId", String.valueOf(this.deviceId));
        this.paramsMap.put("timeType", String.valueOf(this.timeType)); // 0:天 1:周 2:月
        this.paramsMap.put("appType", "1");
        // When queryDate is empty no queryValue key is sent at all.
        if (!TextUtils.isEmpty(this.queryDate)) {
            this.paramsMap.put("queryValue", this.queryDate);
        }

        APIAction.industrialStatistics(this.mContext, this.mOkHttpHelper, this.paramsMap, new BaseCallback<String>() {
            public void onRequestBefore() {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onRequestBefore called!");
                // The loading overlay starts here. Each of onFailure, onSuccess and onError
                // removes it and stops the swipe spinner, so a pull-to-refresh never stays
                // spinning after this request ends.
                addLoad();
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onFailure called!");
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
            }

            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    IndustrialStatisticsResponse response = JsonUtils.fromJson(result, IndustrialStatisticsResponse.class);
                    List<IndustrialStatisticsResponse.DataDTO> dataList = response.getData();
                    // The response can arrive after the fragment is detached. updateStatisticsView
                    // reaches getResources through setPieChartData, which needs an attached
                    // fragment, so the update is skipped in that case.
                    if (isAdded()) {
                        IndustrialRefrigerationFragment.this.updateStatisticsView(dataList);
                    }
                }
            }

            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onError called!");
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * The first entry fills probe 1 and the second fills probe 2; any further entries are ignored.
     * A null or empty list swaps the statistics block for the empty-state text.
     */
    private void updateStatisticsView(List<IndustrialStatisticsResponse.DataDTO> dataList) {
        if (dataList != null && dataList.size() > 0) {
            ll_statistics_data.setVisibility(View.VISIBLE);
            tv_statistics_empty.setVisibility(View.GONE);
            IndustrialStatisticsResponse.DataDTO dataDTO = dataList.get(0);
            tv_over_duration_p1.setText(dataDTO.getIncreaseTime());
            tv_normal_duration_p1.setText(dataDTO.getMatchTime());
            tv_alarm_number_p1.setText(String.valueOf(dataDTO.getIncrease()));
            // The percentages come from the increase and match counts, rounded half up to whole
            // numbers. For example 3 and 5 give a total of 8, so 37.5 becomes 38% and 62.5 becomes
            // 63%.
            int total = dataDTO.getIncrease() + dataDTO.getMatch();
            // With a total of 0, the double division would give NaN, and BigDecimal.valueOf
            // rejects NaN with a NumberFormatException. The guard shows 0% for both instead.
            if (total > 0) {
                tv_over_percent_p1.setText(BigDecimal.valueOf(dataDTO.getIncrease() * 100.0 / total).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%");
                tv_normal_percent_p1.setText(BigDecimal.valueOf(dataDTO.getMatch() * 100.0 / total).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%");
            } else {
                tv_over_percent_p1.setText("0%");
                tv_normal_percent_p1.setText("0%");
            }
            // The match count becomes the green slice and the increase count the red slice; the
            // probe name is the centre text.
            setPieChartData(pc_1, dataDTO.getMatch(), dataDTO.getIncrease(), dataDTO.getProbeName());

            if (dataList.size() > 1) {
                IndustrialStatisticsResponse.DataDTO dataDTO1 = dataList.get(1);
                tv_over_duration_p2.setText(dataDTO1.getIncreaseTime());
                tv_normal_duration_p2.setText(dataDTO1.getMatchTime());
                tv_alarm_number_p2.setText(String.valueOf(dataDTO1.getIncrease()));
                int total1 = dataDTO1.getIncrease() + dataDTO1.getMatch();
                if (total1 > 0) {
                    tv_over_percent_p2.setText(BigDecimal.valueOf(dataDTO1.getIncrease() * 100.0 / total1).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%");

                    tv_normal_percent_p2.setText(BigDecimal.valueOf(dataDTO1.getMatch() * 100.0 / total1).setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%");
                } else {
                    tv_over_percent_p2.setText("0%");
                    tv_normal_percent_p2.setText("0%");
                }
                setPieChartData(pc_2, dataDTO1.getMatch(), dataDTO1.getIncrease(), dataDTO1.getProbeName());

                // Shown again here because an earlier one-entry response may have hidden them.
                pc_2.setVisibility(View.VISIBLE);
                tv_over_duration_p2.setVisibility(View.VISIBLE);
                tv_over_percent_p2.setVisibility(View.VISIBLE);
                tv_normal_duration_p2.setVisibility(View.VISIBLE);
                tv_normal_percent_p2.setVisibility(View.VISIBLE);
                tv_alarm_number_p2.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the second probe's space, so the first probe's
                // layout does not shift.
                pc_2.setVisibility(View.INVISIBLE);
                tv_over_duration_p2.setVisibility(View.INVISIBLE);
                tv_over_percent_p2.setVisibility(View.INVISIBLE);
                tv_normal_duration_p2.setVisibility(View.INVISIBLE);
                tv_normal_percent_p2.setVisibility(View.INVISIBLE);
                tv_alarm_number_p2.setVisibility(View.INVISIBLE);

            }
        } else {
            tv_statistics_empty.setVisibility(View.VISIBLE);
            ll_statistics_data.setVisibility(View.GONE);
        }

    }


    /* =========================================================统计数据 end======================================================*/

    /* =========================================================冷链设备每日数据 start======================================================*/
    private void getIndustrialDailyData() {
        // Only deviceId is sent; the daily data does not follow the day, week or month selection.
        this.paramsMap.clear();
        this.paramsMap.put("deviceId", String.valueOf(this.deviceId));
        APIAction.getIndustrialDailyData(this.mContext, this.mOkHttpHelper, this.paramsMap, new BaseCallback<String>() {
            public void onRequestBefore() {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onRequestBefore called!");
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onFailure called!");
                //移除加载
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
            }

            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onSuccess,result->" + result);
                // The loader and spinner are cleared before the code check, so the UI settles even
                // when the server rejects the request.
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    IndustrialDailyDataResponse response = JsonUtils.fromJson(result, IndustrialDailyDataResponse.class);
                    List<IndustrialDailyDataResponse.DataDTO> dataList = response.getData();
                    // Same attached check as the statistics callback, because the update uses
                    // getActivity and getString.
                    if (isAdded()) {
                        IndustrialRefrigerationFragment.this.updateDailyDataView(dataList);
                    }
                }
            }

            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onError called!");
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Fills the chart and the probe max, min and average rows from the daily records. An empty or
     * null list resets the chart to its no-data text and hides both probe rows.
     */
    private void updateDailyDataView(List<IndustrialDailyDataResponse.DataDTO> dataList) {
        if (dataList != null && dataList.size() > 0) {
            // filled by showLineChartNew with max, min and average per probe
            List lineData = new ArrayList<>();

            // The list is reversed in place before it is handed to the chart manager. After this,
            // index 0 is the record the server sent last.
            Collections.reverse(dataList);
            // The manager is rebuilt around the reversed list, so the chart reflects only this
            // response.
            lineChartManager = new LineChartManagerNew7(getActivity(), lc_temp, dataList);
            //显示chart
            lineChartManager.showLineChartNew(lineData);
            lineChartManager.setDescription("");

            // Probe names and units come from the parameter list of the record now at index 0.
            // Probe 1 uses its first parameter and probe 2 its second.
            List<IndustrialDailyDataResponse.DataDTO.ParamDataModelListDTO> paramDataModelList = dataList.get(0).getParamDataModelList();

            ll_probe1.setVisibility(View.VISIBLE);
            tv_probe1_name.setText(paramDataModelList.get(0).getProbeName());
            // Each inner list of lineData holds max, min and average at indexes 0, 1 and 2. Each
            // value is printed with the parameter's unit code appended.
            tv_max1.setText(((List) lineData.get(0)).get(0) + paramDataModelList.get(0).getUnitCode());
            tv_min1.setText(((List) lineData.get(0)).get(1) + paramDataModelList.get(0).getUnitCode());
            tv_avg1.setText(((List) lineData.get(0)).get(2) + paramDataModelList.get(0).getUnitCode());


            // The second probe row is filled only when that record has at least two parameters.
            if (paramDataModelList.size() > 1) {
                ll_probe2.setVisibility(View.VISIBLE);

                tv_probe2_name.setText(paramDataModelList.get(1).getProbeName());
                tv_max2.setText(((List) lineData.get(1)).get(0) + paramDataModelList.get(1).getUnitCode());
                tv_min2.setText(((List) lineData.get(1)).get(1) + paramDataModelList.get(1).getUnitCode());
                tv_avg2.setText(((List) lineData.get(1)).get(2) + paramDataModelList.get(1).getUnitCode());

            }

        } else {
            // Clearing the chart drops old lines. Probe 1's figures become dashes and both rows
            // are hidden, so no stale values stay visible.
            lc_temp.clear();
            lc_temp.setNoDataText(getString(R.string.tv_no_data));
            tv_max1.setText("--");
            tv_min1.setText("--");
            tv_avg1.setText("--");
            ll_probe1.setVisibility(View.GONE);
            ll_probe2.setVisibility(View.GONE);
        }
    }
    /* =========================================================冷链设备每日数据 end======================================================*/

    /* =========================================================状态变更列表 start======================================================*/

    //状态变化列表
    public void getDeviceStatusChangeList() {
        // Requests the first page with 5 rows, the short preview; tv_more opens the full list.
        this.paramsMap.clear();
        this.paramsMap.put("start", "1");
        this.paramsMap.put("pageSize", "5");
        this.paramsMap.put("deviceId", String.valueOf(deviceId));

        APIAction.getStatusChangeList(this.mContext, this.mOkHttpHelper, this.paramsMap, new BaseCallback<String>() {
            public void onRequestBefore() {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onRequestBefore called!");
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onFailure called!");
            }

            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    StatusChangeListResponse response = JsonUtils.fromJson(result, StatusChangeListResponse.class);

                    // The list is cleared before the null check, so a response with no rows
                    // empties the preview instead of keeping the old rows.
                    IndustrialRefrigerationFragment.this.alarmList.clear();
                    List<StatusChangeListResponse.DataDTO.ListDTO> changeList = response.getData().getList();
                    if (changeList != null && changeList.size() > 0) {
                        IndustrialRefrigerationFragment.this.alarmList.addAll(changeList);
                    }
                    IndustrialRefrigerationFragment.this.commonRecycleAdapter.notifyDataSetChanged();
                    // The no-data label is shown exactly when the refreshed list ends up empty.
                    if (alarmList.size() > 0) {
                        tv_no_data.setVisibility(View.GONE);
                    } else {
                        tv_no_data.setVisibility(View.VISIBLE);
                    }

                }
            }

            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onError called!");
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }


    /* =========================================================状态变更列表 end======================================================*/
    public static IndustrialRefrigerationFragment getInstance(long fridgeId, long deviceId, List<DevicePermissionResponse.DataBean> permissionList) {
        // Factory that packs the ids and permissions into the arguments bundle read back in
        // onCreate. The list is cast to Serializable, so a list type that does not implement it
        // fails here with a ClassCastException.
        IndustrialRefrigerationFragment fragment = new IndustrialRefrigerationFragment();
        Bundle args = new Bundle();
        args.putLong("fridgeId", fridgeId);
        args.putLong("deviceId", deviceId);
        args.putSerializable("permissionList", (Serializable) permissionList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the arguments set by getInstance; without them getArguments returns null and reading
     * the ids throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fridgeId = getArguments().getLong("fridgeId");
        this.deviceId = getArguments().getLong("deviceId");
        this.permissionList = (List) getArguments().getSerializable("permissionList");
        // Every permission is checked, so if the list had more than one DEVICE_REMOTE_CONTROL
        // entry, the last one's flags would be kept.
        for (int i = 0; i < this.permissionList.size(); i++) {
            DevicePermissionResponse.DataBean data = this.permissionList.get(i);
            if (data.getPermissionCode().equals("DEVICE_REMOTE_CONTROL")) {
                this.remoteViewPermission = data.getViewStatus();
                this.remoteSetPermission = data.getSetStatus();
            }
        }

    }

    /**
     * The inflated view is cached in the field. Binding, listener setup and the initial requests
     * happen only when the fragment has no view yet, so a recreated view reuses the old one
     * without fetching again.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_industrial_refrigeration_statistics, null);

            FragmentIndustrialRefrigerationStatisticsBinding binding = FragmentIndustrialRefrigerationStatisticsBinding.bind(view);

            srl_detail = binding.srlDetail;
            iv_model_pic = binding.ivModelPic;
            rv_status = binding.rvStatus;
            rv_sensor = binding.rvSensor;
            btn_remote = binding.btnRemote;
            ll_statistics_data = binding.llStatisticsData;
            tv_statistics_empty = binding.tvStatisticsEmpty;
            pc_1 = binding.pc1;
            tv_over_duration_p1 = binding.tvOverDurationP1;
            tv_over_percent_p1 = binding.tvOverPercentP1;
            tv_normal_duration_p1 = binding.tvNormalDurationP1;
            tv_normal_percent_p1 = binding.tvNormalPercentP1;
            tv_alarm_number_p1 = binding.tvAlarmNumberP1;
            pc_2 = binding.pc2;
            tv_over_duration_p2 = binding.tvOverDurationP2;
            tv_over_percent_p2 = binding.tvOverPercentP2;
            tv_normal_duration_p2 = binding.tvNormalDurationP2;
            tv_normal_percent_p2 = binding.tvNormalPercentP2;
            tv_alarm_number_p2 = binding.tvAlarmNumberP2;
            tv_day = binding.tvDay;
            tv_week = binding.tvWeek;
            tv_month = binding.tvMonth;
            ll_select_data = binding.llSelectData;
            tv_select_data_title = binding.tvSelectDataTitle;
            tv_select_data_time = binding.tvSelectDataTime;
            tv_search = binding.tvSearch;
            ll_probe1 = binding.llProbe1;
            tv_probe1_name = binding.tvProbe1Name;
            tv_max1 = binding.tvMax1;
            tv_min1 = binding.tvMin1;
            tv_avg1 = binding.tvAvg1;
            ll_probe2 = binding.llProbe2;
            tv_probe2_name = binding.tvProbe2Name;
            tv_max2 = binding.tvMax2;
            tv_min2 = binding.tvMin2;
            tv_avg2 = binding.tvAvg2;
            lc_temp = binding.lcTemp;
            rv_alarm = binding.rvAlarm;
            tv_no_data = binding.tvNoData;

            tv_more = binding.tvMore;
            iv_wifi_state = binding.ivWifiState;
            // Must run before the requests below. It creates the three adapters that the callbacks
            // notify, and it sets queryDate to today before coldStorageStatistics reads it.
            initView();
            this.initPieChart(pc_1);
            this.initPieChart(pc_2);
            // The remote button shows when either the view flag or the set flag equals 1. Tapping
            // a row still checks the set flag separately.
            if (this.remoteViewPermission == 1 || this.remoteSetPermission == 1) {
                this.btn_remote.setVisibility(View.VISIBLE);
            } else {
                this.btn_remote.setVisibility(View.GONE);
            }
            this.lc_temp.setNoDataText(getString(R.string.tv_no_data));

            // Marks the day tab as selected, matching the initial timeType of 0.
            tv_day.setSelected(true);
            tv_day.setTextColor(getResources().getColor(R.color.white));
            // Five requests start here. getFridgeInfo runs only here, because onRefresh does not
            // repeat it.
            getFridgeOverview();
            coldStorageStatistics();
            getFridgeInfo();
            getIndustrialDailyData();
            getDeviceStatusChangeList();
        }
        return view;
    }

    private void initView() {
        // This fragment handles pull-to-refresh through its own onRefresh.
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        srl_detail.setOnRefreshListener(this);
        // The day tab: sets timeType to 0, resets the date to today in yyyy-MM-dd and fetches the
        // statistics again straight away.
        tv_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_day.setSelected(true);
                tv_day.setTextColor(getResources().getColor(R.color.blue));

                tv_week.setSelected(false);

                tv_week.setTextColor(getResources().getColor(R.color.gray));
                tv_month.setSelected(false);
                tv_month.setTextColor(getResources().getColor(R.color.gray));

                timeType = 0;


                ll_select_data.setVisibility(View.VISIBLE);
                tv_select_data_title.setText(R.string.select_date);
                tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM-dd"));
                queryDate = tv_select_data_time.getText().toString();

                coldStorageStatistics();
            }
        });
        // The week tab: WeekSelectorUtil writes the current week into the text view, and the query
        // value is parsed back from that text, so the two stay in step.
        tv_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_week.setSelected(true);
                tv_week.setTextColor(getResources().getColor(R.color.blue));

                tv_day.setSelected(false);
                tv_day.setTextColor(getResources().getColor(R.color.gray));
                tv_month.setSelected(false);
                tv_month.setTextColor(getResources().getColor(R.color.gray));

                timeType = 1;

                ll_select_data.setVisibility(View.VISIBLE);
                tv_select_data_title.setText(R.string.select_date);

                WeekSelectorUtil.setCurrentWeekText(tv_select_data_time);
                queryDate = WeekSelectorUtil.parseWeekQueryValue(tv_select_data_time);

                coldStorageStatistics();
            }
        });
        // The month tab: the date becomes the current yyyy-MM and timeType 2, then the statistics
        // are fetched again.
        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_month.setSelected(true);
                tv_month.setTextColor(getResources().getColor(R.color.blue));

                tv_week.setSelected(false);

                tv_week.setTextColor(getResources().getColor(R.color.gray));
                tv_day.setSelected(false);
                tv_day.setTextColor(getResources().getColor(R.color.gray));

                timeType = 2;

                ll_select_data.setVisibility(View.VISIBLE);
                tv_select_data_title.setText("选择月份");
                tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM"));
                queryDate = tv_select_data_time.getText().toString();

                coldStorageStatistics();

            }
        });

        // Opens the week, month or day picker to match timeType. A picker only changes the shown
        // text; nothing is fetched until tv_search is tapped.
        tv_select_data_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeType == 1) {
                    WeekSelectorUtil.showWeekDatePicker(mActivity, tv_select_data_time);
                } else if (timeType == 2) {
                    WeekSelectorUtil.showMonthDatePicker(mContext, tv_select_data_time);
                } else {
                    PickerUtils.onDatePicker(mActivity, tv_select_data_time);
                }
            }
        });

        // Takes queryDate from the shown text. Week text must go through parseWeekQueryValue,
        // while day and month text is sent as displayed.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeType == 1) {
                    queryDate = WeekSelectorUtil.parseWeekQueryValue(tv_select_data_time);
                } else {
                    queryDate = tv_select_data_time.getText().toString();
                }
                coldStorageStatistics();
            }
        });
        //初始化
        //默认显示当天
        ll_select_data.setVisibility(View.VISIBLE);
        tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM-dd"));
        queryDate = tv_select_data_time.getText().toString();


        // Each status bit shows its description. The icon URL is built from the host, the detail
        // code and _1 when the state is on or _0 when it is off; on text is blue and off text
        // gray.
        stateRecycleAdapter = new CommonRecycleAdapter<FridgeOverViewResponse.DataBean.BitStateModelListBean>(mContext, R.layout.item_cold_storage_state_3, stateList) {
            @Override
            public void convert(ViewHolderRecycle holder, FridgeOverViewResponse.DataBean.BitStateModelListBean item) {
                TextView tvState = holder.getView(R.id.tv_state);
                ImageView ivState = holder.getView(R.id.iv_state);

                tvState.setText(item.getVocationalCodeDesc());
                if (item.isState()) {
                    tvState.setTextColor(getResources().getColor(R.color.blue));
                    Glide.with(mContext).load(AppEnvironment.baseHostNew() + "/upload/statusCode/" + item.getVocationalDetailCode() + "_1" + ".png").into(ivState);
                } else {
                    tvState.setTextColor(getResources().getColor(R.color.gray));
                    Glide.with(mContext).load(AppEnvironment.baseHostNew() + "/upload/statusCode/" + item.getVocationalDetailCode() + "_0" + ".png").into(ivState);
                }
            }
        };

        // A transparent divider of 10 adds spacing between the status items without drawing a
        // line.
        rv_status.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 10));
        rv_status.setAdapter(stateRecycleAdapter);

        // A sensor row reads "name: value+unit", or "name: --" when the value is empty. States 1
        // and 2 are shown red, 3 orange and anything else green.
        sensorRecycleAdapter = new CommonRecycleAdapter<FridgeOverViewResponse.DataBean.CustomSensorListBean>(mContext, R.layout.item_cold_storage_probe_2, seneorList) {
            @Override
            public void convert(ViewHolderRecycle holder, FridgeOverViewResponse.DataBean.CustomSensorListBean item) {
                TextView tvProbe = holder.getView(R.id.tv_probe);
                if (TextUtils.isEmpty(item.getValue())) {
                    tvProbe.setText(item.getParamName() + ": " + "--");
                } else {
                    tvProbe.setText(item.getParamName() + ": " + item.getValue() + item.getUnitCode());
                }
                if (item.getState() == 1) {
                    tvProbe.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (item.getState() == 2) {
                    tvProbe.setTextColor(mContext.getResources().getColor(R.color.red));
                } else if (item.getState() == 3) {
                    tvProbe.setTextColor(mContext.getResources().getColor(R.color.orange));
                } else {
                    tvProbe.setTextColor(mContext.getResources().getColor(R.color.green));
                }
            }
        };
        rv_sensor.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 10));
        rv_sensor.setAdapter(sensorRecycleAdapter);

        // Rows of type 3 are green when clearFlag is 1 and red otherwise. Every other type uses
        // the normal text color for the current dark or light mode.
        commonRecycleAdapter = new CommonRecycleAdapter<StatusChangeListResponse.DataDTO.ListDTO>(mContext, R.layout.item_status_change, alarmList) {
            @Override
            public void convert(ViewHolderRecycle holder, StatusChangeListResponse.DataDTO.ListDTO item) {

                holder.setText(R.id.tv_content, item.getValueRange());

                holder.setText(R.id.tv_time, item.getRecordTime());
                if (item.getType() == 3) {
                    if (item.getClearFlag() == 1) {
                        holder.setTextColor(R.id.tv_content, R.color.green);// 绿色
                    } else {
                        holder.setTextColor(R.id.tv_content, R.color.red);// 红色
                    }
                } else {
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        holder.setTextColor(R.id.tv_content, R.color.main_text_color_dark);
                    } else {
                        holder.setTextColor(R.id.tv_content, R.color.main_text_color_light);
                    }

                }

            }
        };
        rv_alarm.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 30));
        rv_alarm.setAdapter(commonRecycleAdapter);

        // Opens the full status-change list and passes deviceId in the extras map.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("deviceId", deviceId);
                IntentUtil.startActivity(mContext, DeviceStatusChangeListActivity.class, map);
            }
        });

        // The remote dialog reads remoteList as filled by the latest overview response.
        btn_remote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndustrialRefrigerationFragment.this.showRemoteDialog();
            }
        });


    }

    /**
     * Sets up the chart's look once, for both pie charts. Touch is turned off at the end, so the
     * rotation and tap-highlight settings have no touch input to react to.
     */
    private void initPieChart(final PieChart pieChart) {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // A hole radius of 80 with a transparent circle of 80 - 19 = 61 means the translucent ring
        // sits inside the hole, leaving a thin donut.
        int holeRaidas = 80;
        pieChart.setHoleRadius(holeRaidas);
        pieChart.setTransparentCircleRadius(holeRaidas - 19);

        pieChart.setDrawCenterText(true);

        pieChart.setCenterTextSize(10);

        pieChart.setRotationAngle(0);


        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // 添加查询动画
        pieChart.animateY(1400);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7);
        l.setYEntrySpace(0f);
        l.setYOffset(10);// 水平间距
        // The legend is configured and then disabled, so none of those settings are visible while
        // it stays off.
        l.setEnabled(false);


        pieChart.setTouchEnabled(false);

        pieChart.setEntryLabelColor(Color.WHITE);

        pieChart.setEntryLabelTextSize(10f);


    }

    /**
     * runTime is the green slice and overTime the red one; the title is the centre text. These
     * extra offsets replace the ones set in initPieChart.
     */
    private void setPieChartData(final PieChart pieChart, float runTime, float overTime, String title) {
        String centerText = title;
        pieChart.setCenterText(centerText);
        pieChart.setExtraOffsets(20, 0, 20, 0);


        List<PieEntry> entries = new ArrayList<>();

        PieDataSet dataSet;
        // When both values are 0, an empty pie would draw nothing. A single light-gray slice of
        // weight 1 keeps the ring visible instead.
        if (runTime == 0 && overTime == 0) {
            entries.add(new PieEntry(1, ""));

            dataSet = new PieDataSet(entries, "");

            dataSet.setSliceSpace(1f);
            dataSet.setSelectionShift(5f);
            dataSet.setValueTextColor(getResources().getColor(R.color.transparent));

            List<Integer> colors = new ArrayList<>();
            colors.add(getResources().getColor(R.color.lightgray));
            dataSet.setColors(colors);

        } else {
            entries.add(new PieEntry(runTime, ""));
            entries.add(new PieEntry(overTime, ""));
            dataSet = new PieDataSet(entries, "");

            dataSet.setSliceSpace(1f);
            dataSet.setSelectionShift(5f);
            dataSet.setValueTextColor(getResources().getColor(R.color.transparent));

            // The colors follow the order of the entries, so runTime must be added first to get
            // green and overTime second to get red.
            List<Integer> colors = new ArrayList<>();
            colors.add(getResources().getColor(R.color.green));
            colors.add(getResources().getColor(R.color.red));

            dataSet.setColors(colors);
        }

        PieData data = new PieData(dataSet);

        data.setValueTextColor(Color.WHITE);
        // Slice values are never drawn; the numbers appear only in the text views beside the
        // chart.
        data.setDrawValues(false);

        pieChart.setData(data);


        // Clears any highlighted slice left over from earlier data before invalidate redraws the
        // chart.
        pieChart.highlightValues(null);

        pieChart.invalidate();


    }


    /**
     * Re-runs the overview, statistics, daily-data and status-change requests with the current
     * timeType and queryDate. The statistics and daily-data callbacks stop the spinner.
     */
    @Override
    public void onRefresh() {
        getFridgeOverview();
        coldStorageStatistics();
        getIndustrialDailyData();
        getDeviceStatusChangeList();

    }

    /*----------------------------远程设置弹框 start------------------------*/
    private void showRemoteDialog() {

        // Builds the dialog and shows it right away. The window size is adjusted afterwards, once
        // show() has created the window.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_custom_popup_remote, null);
        AlertDialog dialog = new AlertDialog.Builder(this.mContext).setView(view).show();
        dialog.setCancelable(true);

        View iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        RecyclerView rvData = (RecyclerView) view.findViewById(R.id.rv_data);
        // Rows come from remoteList, and a tap checks the set permission before sending. The
        // dialog is passed along so a successful set can close it.
        CommonRecycleAdapter remoteRcAdptr = new CommonRecycleAdapter<FridgeOverViewResponse.DataBean.RemoteListBean>(this.mContext, R.layout.item_cold_storage_remote, this.remoteList) {
            @Override
            public void convert(ViewHolderRecycle holder, FridgeOverViewResponse.DataBean.RemoteListBean item) {
                holder.setText(R.id.tv_remote, item.getVocationalCodeDesc());
                holder.getView(R.id.ll_remote).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (remoteSetPermission < 1) {
                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        IndustrialRefrigerationFragment.this.remoteParamSet(item, dialog);
                    }
                });
            }
        };
        rvData.addItemDecoration(new SimpleDividerItemDecoration(this.mContext, this.getResources().getDrawable(R.drawable.transparent), 50));
        rvData.setAdapter(remoteRcAdptr);

        // The window width is 80% of the display width, for example 1080 px gives 864 px; the
        // height wraps the content.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        // 获取屏幕尺寸对象
        Display display = this.getActivity().getWindowManager().getDefaultDisplay();

        // 获取对话框窗口参数
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置宽度为屏幕宽度的80%
        lp.width = (int) (display.getWidth() * 0.8);
        // 高度根据内容自适应
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Sends one remote setting for this device: the parameter id, its key and its on value as
     * paramDefault. The values go in paramsObjectMap as objects, separate from the string
     * paramsMap used by the other requests.
     */
    private void remoteParamSet(FridgeOverViewResponse.DataBean.RemoteListBean remoteListBean, AlertDialog dialog) {
        this.paramsObjectMap.clear();
        this.paramsObjectMap.put("deviceId", this.deviceId);

        this.paramsObjectMap.put("id", remoteListBean.getParamId());
        this.paramsObjectMap.put("paramDefault", remoteListBean.getParamStatusOnValue());
        this.paramsObjectMap.put("paramKey", remoteListBean.getParamKey());

        APIAction.remoteParamSet(this.mContext, this.mOkHttpHelper, this.paramsObjectMap, new BaseCallback<String>() {
            public void onRequestBefore() {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onRequestBefore called!");
                addLoad();
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onFailure called!");
                removeLoad();
            }

            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog closes only on code 0; on a server error it stays open with the
                    // message shown as a toast.
                    dialog.dismiss();
                    // The data field is read as a Double. A value of 0 or less shows the
                    // set-succeeded toast, and a positive value shows the wait-for-device-reply
                    // toast.
                    Double data = (Double) baseResponse.getData();
                    if (data <= 0) {
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_wait_device_reply, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            public void onError(Response httpResponse, int code, Exception e) {
                AppLogger.i(IndustrialRefrigerationFragment.TAG, "onError called!");
                removeLoad();
                // As in the other requests, only a 401 leads to relogin. The loader is removed
                // first, so it does not stay on screen.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }
        });
    }
    /************************************远程设置弹框 end********************************************/
}
