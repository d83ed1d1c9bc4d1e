/*
 * Drives a fridge device's detail and statistics screen. It fills that screen from several
 * independent HTTP requests fired on first view creation: overview, day/week/month statistics,
 * remote-control parameters, fridge info, alarm records, fault codes and business model. Each
 * request's callback stores its result in fields and updates binding views. Statistics are split
 * between the main-sensor chart lcTemp and a recycler of per-probe charts. Alarm display merges
 * three lists in updateAlarmUI. Fence, location and business-model editing go through activities
 * started for result, dispatched by request code in onActivityResult. Most requests clear and
 * refill the inherited paramsMap or paramsObjectMap, so a request's parameters must be built right
 * before its own call.
 */
package com.torritro.f.ch.fridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.databinding.FragmentFridgeStatisticsNgd20Binding;
import com.torritro.f.ch.iot.device.activity.SelectLocationByMapActivity;
import com.torritro.f.ch.iot.device.dialog.IMSAlarmListDialog;
import com.torritro.f.ch.iot.device.model.AlarmDetailData;
import com.torritro.f.ch.iot.device.model.AlarmDetailResponse;
import com.torritro.f.ch.iot.device.model.AlarmHandleRecord;
import com.torritro.f.ch.iot.device.model.AlarmRule;
import com.torritro.f.ch.iot.device.model.IMS20AlarmData;
import com.torritro.f.ch.iot.device.model.IMS20AlarmResponse;
import com.torritro.f.ch.kotlin.dialog.ComposeDialogHelper;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.BusinessModelResponse;
import com.torritro.f.ch.network.newModel.ColdStorageStatisticsResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.newModel.FenceInfoResponse;
import com.torritro.f.ch.network.newModel.FreezerEcoStaticsResponse;
import com.torritro.f.ch.network.newModel.FridgeInfoResponse;
import com.torritro.f.ch.network.newModel.FridgeOverViewResponse;
import com.torritro.f.ch.network.newModel.FridgeStatisticsV2Response;
import com.torritro.f.ch.network.newModel.RemoteControlParamResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew3;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew4;
import com.torritro.f.ch.unit.device.utils.LineChartMarkerViewNew4;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.RxTextToolUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.ClearableEditText;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.afollestad.materialdialogs.DialogAction;
import com.github.mikephil.charting.animation.Easing;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.components.XAxis;

public class NGD20StatisticsFragmentNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "NGD20StatisticsFragmentNew";
    /**
     * Sent as handleState on every alarm-record submission in handleAlarmRecord, whichever button
     * triggered it.
     */
    private static final int HANDLE_STATE_DONE = 1;
    /**
     * acceptStatus for the up icon, which submits the first alarm record directly with empty
     * content; on success this icon gets the success image.
     */
    private static final int ACCEPT_STATUS_DIRECT = 1;
    private static final int ACCEPT_STATUS_FEEDBACK = 2;

    //基本控件
    private FragmentFridgeStatisticsNgd20Binding binding;


    private int typeId;//设备类型ID
    private long fridgeId;//冰箱ID
    private long deviceId;//设备ID
    /**
     * Unit code of the last main-sensor point that had parameters, overwritten per point in
     * updateMainSensorView and passed to LineChartManagerNew3 for axis and marker text.
     */
    private String unit = "";
    /**
     * Rebuilt from scratch each time main-sensor data with at least one point arrives, so it holds
     * no state across statistics requests.
     */
    private LineChartManagerNew3 lineChartManager;

    /**
     * Filled from the fragment arguments in onCreate; only the entry whose code is
     * DEVICE_REMOTE_CONTROL is read, to set the two remote permission fields.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();//权限列表
    private int timeType = 0;//统计类型 0日 1周 2月

    //线上数据
    private List<Float> yValue = new ArrayList<>();// 数据
    /**
     * yValue, timeList and valueList are parallel: index i in each describes the same main-sensor
     * point, so they are cleared and appended together in updateMainSensorView and must stay the
     * same length.
     */
    private List<String> timeList = new ArrayList<>();// 时间
    private List<String> valueList = new ArrayList<>();// 数据列表+单位

    /**
     * Every non-main probe from the last statistics response, in the order received, backing
     * chartDataAdapter; updateView clears and refills it and then notifies the adapter.
     */
    private List<FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO> chartDataList = new ArrayList<>();
    private CommonRecycleAdapter<FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO> chartDataAdapter;

    /**
     * Bit states from the overview response, rendered by stateRecycleAdapter; rvStatus is shown
     * only while this list is non-empty.
     */
    private List<FridgeOverViewResponse.DataBean.BitStateModelListBean> stateList = new ArrayList<>();
    private CommonRecycleAdapter<FridgeOverViewResponse.DataBean.BitStateModelListBean> stateRecycleAdapter;
    /**
     * At most three temperature sensors picked from the overview's custom sensor list by
     * isTemperatureSensor, rendered as "name：value+unit" rows.
     */
    private List<FridgeOverViewResponse.DataBean.CustomSensorListBean> customSensorList = new ArrayList<>();
    private CommonRecycleAdapter<FridgeOverViewResponse.DataBean.CustomSensorListBean> customSensorRecycleAdapter;

    /**
     * Last overview payload, replaced on each successful overview response even when that payload
     * is null; updateProbeView reads it and must only run while it is non-null.
     */
    private FridgeOverViewResponse.DataBean overViewData;
    /**
     * Set only when showModifyDialog inflates its layout; onActivityResult writes the picked
     * location's address into it, and showModifyDialog launches the picker after setting it, so
     * the field is filled by the time the result arrives.
     */
    private ClearableEditText et_address;
    /**
     * Fridge info from getFridgeInfo; showModifyDialog prefills the name and address fields from
     * it, so that dialog needs a successful info response first.
     */
    private FridgeInfoResponse.DataBean dataBean;
    /**
     * address, latitude and longitude are seeded by getFridgeInfo and overwritten by the location
     * picker's result; showModifyDialog passes them to the picker and sends the coordinates with
     * the modify request.
     */
    private String address;
    private double latitude, longitude;

    //请求码
    private static final int REQUEST_CODE_SELECT_LOCATION = 102;
    private static final int REQUEST_CODE_CONFIG_WIFI = 103;
    private static final int REQUEST_CODE_SELECT_FENCE = 104;
    private static final int REQUEST_CODE_SET_BUSINESS_MODEL = 105;
    /**
     * Current fence from getFenceByDeviceId. When it is null, a fence picked on the map is
     * inserted as new; when it is non-null, updateFreezerFencePoint edits it by its id.
     */
    private FenceInfoResponse.DataDTO fenceData;

    //业务模式
    private BusinessModelResponse.DataDTO businessModelData;


    private List<AlarmHandleRecord> alarmHandleRecordList = new ArrayList<>();// 报警工单处理记录
    private List<AlarmRule> alarmRuleList = new ArrayList<>();//设备告警规则
    private List<AlarmDetailData> alarmList = new ArrayList<>();// 告警码列表

    /**
     * Remote-control parameters for this device type, refilled in place by
     * queryRemoteControlParamByDeviceType; the dialog adapter in showRemoteDialog reads this same
     * list.
     */
    private List<RemoteControlParamResponse.DataDTO> remoteList = new ArrayList<>();
    /**
     * remoteSetPermission and remoteViewPermission hold the set and view status of the
     * DEVICE_REMOTE_CONTROL permission. A value of 1 in either shows the remote button; a set
     * status below 1 blocks each parameter click with a permission-denied toast.
     */
    private int remoteSetPermission = 0;
    private int remoteViewPermission = 0;

    /**
     * Handles results only when resultCode is RESULT_OK, dispatching by request code. Location
     * results fill the address field and coordinates. Fence results show the name, then insert or
     * update the fence. Wi-Fi configuration asks whether to edit the location. Business-model
     * results reload that model. Cancelled results are just logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_SELECT_LOCATION) {
                // The picker's extras must contain "address"; without it the result is only logged
                // and the fields keep their previous values. getDouble returns 0.0 for a missing
                // latitude or longitude key.
                Bundle bunde = data.getExtras();
                if (bunde != null && bunde.containsKey("address")) {
                    address = bunde.getString("address", "");
                    et_address.setText(address);
                    latitude = bunde.getDouble("latitude");
                    longitude = bunde.getDouble("longitude");
                    AppLogger.i("onActivityResult", "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "---");
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            } else if (requestCode == REQUEST_CODE_SELECT_FENCE) {
                Bundle bunde = data.getExtras();
                if (bunde != null && bunde.containsKey("address")) {
                    String name = bunde.getString("name", "");
                    // This local address shadows the field, so a fence pick does not change the
                    // fridge address used by showModifyDialog.
                    String address = bunde.getString("address", "");
                    binding.tvFence.setText(name);
                    // getInt yields 0 when the picker did not supply a radius, and that 0 is sent
                    // as fenceAround.
                    int fenceRadius = bunde.getInt("radius");
                    double fenceLatitude = bunde.getDouble("latitude");
                    double fenceLongitude = bunde.getDouble("longitude");
                    AppLogger.i("onActivityResult", "fenceAddress:" + address + " fenceLatitude:" + fenceLatitude + " fenceLongitude:" + fenceLongitude + "---");
                    // fenceData null means getFenceByDeviceId found no fence (or never ran), so a
                    // new fence is created; otherwise the existing one is edited by its id. The
                    // reload after either request calls getFenceByDeviceId when the status is
                    // above zero, which sets fenceData so the next pick edits that fence.
                    if (fenceData == null) {
                        insertFreezerFencePoint(name, address, fenceLatitude, fenceLongitude, fenceRadius);
                    } else {
                        updateFreezerFencePoint(name, address, fenceLatitude, fenceLongitude, fenceRadius);
                    }
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            } else if (requestCode == REQUEST_CODE_CONFIG_WIFI) {
                // After Wi-Fi configuration returns OK, the user is asked to update the fridge
                // location. Confirming opens showModifyDialog, which in turn opens the location
                // picker at once.
                new MaterialDialog.Builder(mContext)
                        .title(R.string.logger_tip)
                        .content(R.string.content_modify_fridge_location)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                showModifyDialog();
                            }
                        })
                        .negativeText(R.string.label_cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else if (requestCode == REQUEST_CODE_SET_BUSINESS_MODEL) {
                // The business model may have changed on the setting screen, so it is reloaded to
                // refresh the non-business-time and increment texts.
                getFreezerBusinessByDeviceId();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    /**
     * Packs the IDs, permission list and type into arguments so onCreate can restore them. The
     * list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList or the cast throws.
     */
    public static NGD20StatisticsFragmentNew getInstance(long fridgeId, long deviceId, List<DevicePermissionResponse.DataBean> permissionList, int typeId) {
        NGD20StatisticsFragmentNew f = new NGD20StatisticsFragmentNew();
        Bundle args = new Bundle();
        args.putLong("fridgeId", fridgeId);
        args.putLong("deviceId", deviceId);
        args.putSerializable("permissionList", (Serializable) permissionList);
        args.putInt("typeId", typeId);
        f.setArguments(args);
        return f;
    }

    /**
     * Reads the arguments written by getInstance; creating the fragment any other way leaves
     * getArguments() null. The permission scan reads the view and set statuses of
     * DEVICE_REMOTE_CONTROL; if several entries carry that code, the last one wins.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        typeId = getArguments().getInt("typeId");
        fridgeId = getArguments().getLong("fridgeId");
        deviceId = getArguments().getLong("deviceId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean bean = permissionList.get(i);
            if (bean.getPermissionCode().equals("DEVICE_REMOTE_CONTROL")) {
                remoteViewPermission = bean.getViewStatus();
                remoteSetPermission = bean.getSetStatus();
            }
        }
    }

    /**
     * The binding is kept across view recreations: only the first call inflates, wires listeners
     * and fires the initial requests; later calls return the same root view. initView runs before
     * any request so the adapters and lists exist when callbacks arrive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (binding == null) {
            binding = FragmentFridgeStatisticsNgd20Binding.inflate(inflater, container, false);
            initView();
            // The remote button appears if the user may either view or set remote parameters;
            // setting is checked again per item in showRemoteDialog.
            if (remoteViewPermission == 1 || remoteSetPermission == 1) {
                binding.btnRemote.setVisibility(View.VISIBLE);
            } else {
                binding.btnRemote.setVisibility(View.GONE);
            }
            binding.lcTemp.setNoDataText(getString(R.string.tv_no_data));
            // Matches the initial timeType of 0 (day), so the first statistics request and the
            // selected tab agree.
            binding.tvDay.setSelected(true);
            // The requests are independent, but most of them clear and refill the shared paramsMap
            // synchronously before issuing their call, so calling them in sequence here is fine.
            getFridgeOverview();
            getNGD20Statistics();
            queryRemoteControlParamByDeviceType();
            getFridgeInfo();
            getAlarmInfo();
            getIMS20DeviceAlarmFaultCode(); // 拉取告警码列表
            getFreezerBusinessByDeviceId(); // 业务模式
            // 隐藏ECO统计数据模块
            binding.llEcoStatisticsData.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    /**
     * 初始化View
     **/
    private void initView() {
        // Sets up the pull-to-refresh, the day/week/month tabs, the three recyclers, the buttons
        // that launch remote, fence and business-model editing, the ECO expander, the fault views
        // and both pie charts.
        binding.srlDetail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        binding.srlDetail.setOnRefreshListener(this);
        // Each tab handler highlights its own text (white in dark mode, black otherwise), grays
        // the other two, stores timeType 0, 1 or 2 and re-requests statistics; the three handlers
        // differ only in which tab and value they use.
        binding.tvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseActivity.getDarkModeStatus(mContext)) {
                    binding.tvDay.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvDay.setTextColor(getResources().getColor(R.color.black));
                }
                binding.tvWeek.setTextColor(getResources().getColor(R.color.gray));
                binding.tvMonth.setTextColor(getResources().getColor(R.color.gray));
                timeType = 0;
                getNGD20Statistics();
            }
        });
        binding.tvWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseActivity.getDarkModeStatus(mContext)) {
                    binding.tvWeek.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvWeek.setTextColor(getResources().getColor(R.color.black));
                }
                binding.tvDay.setTextColor(getResources().getColor(R.color.gray));
                binding.tvMonth.setTextColor(getResources().getColor(R.color.gray));
                timeType = 1;
                getNGD20Statistics();
            }
        });
        binding.tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseActivity.getDarkModeStatus(mContext)) {
                    binding.tvMonth.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvMonth.setTextColor(getResources().getColor(R.color.black));
                }
                binding.tvWeek.setTextColor(getResources().getColor(R.color.gray));
                binding.tvDay.setTextColor(getResources().getColor(R.color.gray));
                timeType = 2;
                getNGD20Statistics();
            }
        });

        // Binds one non-main probe per row. Max, min and average come from the statistics with the
        // unit appended, or "--" when a value is null. The row's line chart is then rebuilt from
        // the first parameter of each data point, with points lacking parameters skipped.
        chartDataAdapter = new CommonRecycleAdapter<FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO>(mContext, R.layout.item_chart_2, chartDataList) {
            @Override
            public void convert(ViewHolderRecycle holder, FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO dataBean) {
                holder.setText(R.id.tv_probe_name, dataBean.getParamName());
                // Starts empty so a missing or empty statistics unit concatenates as nothing
                // rather than "null"; for example max 4.5 with unit "℃" shows "4.5℃".
                String unitCode = "";
                ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.StatisticsBean statisticsBean = dataBean.getStatistics();
                if (statisticsBean != null) {
                    unitCode = statisticsBean.getUnitCode();
                    if (TextUtils.isEmpty(unitCode)) {
                        unitCode = "";
                    }
                    if (statisticsBean.getMax() != null) {
                        holder.setText(R.id.tv_max, statisticsBean.getMax() + unitCode);
                    } else {
                        holder.setText(R.id.tv_max, "--");
                    }
                    if (statisticsBean.getMin() != null) {
                        holder.setText(R.id.tv_min, statisticsBean.getMin() + unitCode);
                    } else {
                        holder.setText(R.id.tv_min, "--");
                    }
                    if (statisticsBean.getAvg() != null) {
                        holder.setText(R.id.tv_avg, statisticsBean.getAvg() + unitCode);
                    } else {
                        holder.setText(R.id.tv_avg, "--");
                    }
                } else {
                    holder.setText(R.id.tv_max, "--");
                    holder.setText(R.id.tv_min, "--");
                    holder.setText(R.id.tv_avg, "--");
                }
                // Holders are recycled, so the chart is fully reconfigured or cleared on every
                // bind; otherwise a row could show another probe's curve.
                LineChart chart = (LineChart) holder.getView(R.id.chart);
                List<DeviceDataChartResponse.DataBean.ProbeDataListBean> dataList = new ArrayList<>();
                List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> valueList = dataBean.getData();
                if (valueList != null) {
                    for (int i = 0; i < valueList.size(); i++) {
                        ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean bean = valueList.get(i);
                        // A point counts only if its parameter list exists, is non-empty and has a
                        // non-null first element; the bean is then converted to ProbeDataListBean
                        // so generateDataLineNew and the marker can share one format.
                        if (bean != null && bean.getParamDataModelList() != null && !bean.getParamDataModelList().isEmpty() && bean.getParamDataModelList().get(0) != null) {
                            ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean.ParamDataModelListBean paramDataModelList = bean.getParamDataModelList().get(0);
                            DeviceDataChartResponse.DataBean.ProbeDataListBean probeDataListBean = new DeviceDataChartResponse.DataBean.ProbeDataListBean();
                            probeDataListBean.setMonitorTime(bean.getMonitorTime());
                            probeDataListBean.setValue(paramDataModelList.getParamValue());
                            dataList.add(probeDataListBean);
                            // The chart's unit is overwritten by each accepted point, so it ends
                            // up as the last point's unit and can differ from the statistics unit
                            // used in the text above.
                            unitCode = paramDataModelList.getUnitCode();
                        }
                    }
                }
                // Without any usable point the chart is cleared and shows gray no-data text
                // instead of keeping a previous row's data.
                if (dataList.size() > 0) {
                    LineData generateDataLine = generateDataLineNew(mContext, dataList);
                    setAdapterChart(mContext, chart, dataList, unitCode, generateDataLine);
                } else {
                    chart.clear();
                    chart.setNoDataText(getString(R.string.tv_no_data));
                    chart.setNoDataTextColor(Color.GRAY);
                    chart.invalidate();
                }
            }
        };
        binding.rvChart.setAdapter(chartDataAdapter);
        // Hidden until updateView finds at least one non-main probe.
        binding.rvChart.setVisibility(View.GONE);

        // State rendering is delegated to FridgeOverViewFragment.setStateValue, which receives the
        // row's text and icon views.
        stateRecycleAdapter = new CommonRecycleAdapter<FridgeOverViewResponse.DataBean.BitStateModelListBean>(mContext, R.layout.item_cold_storage_state_1, stateList) {
            @Override
            public void convert(ViewHolderRecycle holder, FridgeOverViewResponse.DataBean.BitStateModelListBean valueBean) {
                FridgeOverViewFragment.setStateValue(mContext, valueBean, (TextView) holder.getView(R.id.tv_state), (ImageView) holder.getView(R.id.iv_state));
            }
        };

        // Renders "name：value+unit" with a full-width colon, for example a sensor named A with
        // value 3.2 and unit ℃ shows "A：3.2℃".
        customSensorRecycleAdapter = new CommonRecycleAdapter<FridgeOverViewResponse.DataBean.CustomSensorListBean>(mContext, R.layout.item_cold_storage_sensor, customSensorList) {
            @Override
            public void convert(ViewHolderRecycle holder, FridgeOverViewResponse.DataBean.CustomSensorListBean sensorBean) {
                String text = sensorBean.getParamName() + "：" + sensorBean.getValue() + sensorBean.getUnitCode();
                TextView textView = (TextView) holder.getView(R.id.tvValue);
                textView.setText(text);
            }
        };

        // Both lists get a divider built from a transparent drawable, so rows are separated by
        // empty space of the given size rather than a visible line.
        binding.rvStatus.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 5));
        binding.rvStatus.setAdapter(stateRecycleAdapter);
        binding.rvParams.addItemDecoration(new SimpleDividerItemDecoration(mContext, getResources().getDrawable(R.drawable.transparent), 10));
        binding.rvParams.setAdapter(customSensorRecycleAdapter);

        // Both recyclers stay hidden until the overview callback decides from the filled lists
        // whether to show them.
        binding.rvParams.setVisibility(View.GONE);
        binding.rvStatus.setVisibility(View.GONE);

        // Opens the remote dialog over remoteList; the list may be empty if
        // queryRemoteControlParamByDeviceType has not returned yet.
        binding.btnRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRemoteDialog();
            }
        });
        // The current fence, possibly null, goes to the map picker; the chosen fence comes back
        // through onActivityResult under REQUEST_CODE_SELECT_FENCE.
        binding.llFence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectFenceByMapActivity.class);
                intent.putExtra("fenceData", fenceData);
                startActivityForResult(intent, REQUEST_CODE_SELECT_FENCE);
            }
        });

        // 业务模式设置
        binding.llBusinessModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no business model has loaded, a new one carrying only deviceId is created and
                // kept in the field, so the setting screen still knows which device to configure.
                Intent intent = new Intent(mContext, BusinessModelSetActivity.class);
                if (businessModelData == null) {
                    businessModelData = new BusinessModelResponse.DataDTO();
                    businessModelData.setDeviceId(deviceId);
                }
                intent.putExtra("businessModelData", businessModelData);
                startActivityForResult(intent, REQUEST_CODE_SET_BUSINESS_MODEL);
            }
        });

        // 更多统计按钮（展开/收起 ECO 数据）
        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the ECO detail block; the arrow animates from its current angle to 180
                // degrees when expanded and back to 0 when collapsed.
                if(binding.llEcoDetail.getVisibility() == View.VISIBLE){
                    binding.llEcoDetail.setVisibility(View.GONE);
                    binding.ivMore.animate().rotation(0f);
                }else{
                    binding.llEcoDetail.setVisibility(View.VISIBLE);
                    binding.ivMore.animate().rotation(180f);
                }
            }
        });
        // 初始化故障诊断视图控件
        initFaultViews();

        // 初始化ECO环保数据模块的饼图
        initPieChart(binding.pcYesterdayEco);
        // Both ECO pie charts get identical styling; their slices are set later by
        // setPieChartData.
        initPieChart(binding.pcLastMonthEco);
    }

    /**
     * Resets before filling: chartDataList is cleared, the main-sensor texts are blanked and
     * lcTemp is cleared, so switching between day, week and month leaves no stale curve. A null
     * payload leaves only the hidden, empty probe list.
     */
    private void updateView(FridgeStatisticsV2Response.DataDTO dataBean) {
        chartDataList.clear();
        updateMainSensorView(null);
        binding.lcTemp.clear();
        binding.lcTemp.setNoDataText(getString(R.string.tv_no_data));
        if (dataBean == null) {
            binding.rvChart.setVisibility(View.GONE);
            chartDataAdapter.notifyDataSetChanged();
        } else {
            // Each counter shows its value followed by a space, or "-- " when the server omits it.
            if (dataBean.getEnergy() != null) {
                binding.tvEnergy.setText(dataBean.getEnergy() + " ");
            } else {
                binding.tvEnergy.setText("-- ");
            }
            if (dataBean.getDoorLength() != null) {
                binding.tvDoorLength.setText(dataBean.getDoorLength() + " ");
            } else {
                binding.tvDoorLength.setText("-- ");
            }
            if (dataBean.getDoorTimes() != null) {
                binding.tvDoorTimes.setText(dataBean.getDoorTimes() + " ");
            } else {
                binding.tvDoorTimes.setText("-- ");
            }
            if (dataBean.getAlarmTimes() != null) {
                binding.tvAlarmCount.setText(dataBean.getAlarmTimes() + " ");
            } else {
                binding.tvAlarmCount.setText("-- ");
            }
            if (dataBean.getDefrostLength() != null) {
                binding.tvDefrostLength.setText(dataBean.getDefrostLength() + " ");
            } else {
                binding.tvDefrostLength.setText("-- ");
            }
            if (dataBean.getDefrostTimes() != null) {
                binding.tvDefrostTimes.setText(dataBean.getDefrostTimes() + " ");
            } else {
                binding.tvDefrostTimes.setText("-- ");
            }
            // Splits probes by vocationalCode: CUSTOM_MAIN_SENSOR feeds the header and lcTemp
            // through updateMainSensorView; all others go to the recycler. If several main sensors
            // arrive, each redraws lcTemp and the last one stays on screen.
            List<FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO> valueList = dataBean.getColdDataModelList();
            if (valueList != null && valueList.size() > 0) {
                for (FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO dataDTO : valueList) {
                    if (dataDTO != null) {
                        String vocationalCode = dataDTO.getVocationalCode();
                        if (!TextUtils.isEmpty(vocationalCode) && vocationalCode.equals("CUSTOM_MAIN_SENSOR")) {//主探头
                            updateMainSensorView(dataDTO);
                        } else {
                            if (dataDTO.getData() != null) {
                                // Reverses the response's own list in place, so index 0 on each
                                // probe chart's x axis is the last element the server sent;
                                // updateMainSensorView applies the same flip to the main sensor.
                                Collections.reverse(dataDTO.getData());
                            }
                            chartDataList.add(dataDTO);
                        }
                    }
                }
            }

            // notifyDataSetChanged must follow the in-place refill, since the adapter holds
            // chartDataList itself.
            binding.rvChart.setVisibility(!chartDataList.isEmpty() ? View.VISIBLE : View.GONE);
            chartDataAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs overViewData to be non-null; the overview callback checks this before calling. Loads
     * the model picture, then finds the main temperature sensor among the custom sensors (the last
     * CUSTOM_MAIN_SENSOR wins), sets lcTemp's limit lines, and colors and labels the current
     * temperature. Afterwards it updates the fence status and the business-model entry.
     */
    private void updateProbeView() {
        if (overViewData.getDeviceTypeModel() != null && !TextUtils.isEmpty(overViewData.getDeviceTypeModel().getModelPic())) {
            Glide.with(mContext).load(overViewData.getDeviceTypeModel().getModelPic()).into(binding.ivModelPic);
        }
        // With no sensors, the limits are cleared and the humidity row, range and temperature
        // texts are blanked. With sensors but no main sensor, only the limit lines are cleared.
        List<FridgeOverViewResponse.DataBean.CustomSensorListBean> sensorList = overViewData.getCustomSensorList();
        if (sensorList != null && !sensorList.isEmpty()) {
            FridgeOverViewResponse.DataBean.CustomSensorListBean temperatureSensor = null;
            for (FridgeOverViewResponse.DataBean.CustomSensorListBean sensor : sensorList) {
                String code = sensor.getVocationalDetailCode();
                if (!TextUtils.isEmpty(code)) {
                    if (code.equals("CUSTOM_MAIN_SENSOR")) {
                        temperatureSensor = sensor;
                    } else if (code.equals("CUSTOM_MINOR_SENSOR")) {
                        // 不使用副探头
                    }
                }
            }
            // The limit lines use the sensor's lower and upper limits and unit, with
            // linechart_legend5 and red as the colors handed to setTemperatureLimits.
            if (temperatureSensor != null) { // 温度探头
                binding.lcTemp.setTemperatureLimits(
                        temperatureSensor.getProbeLowerLimit(),  // 下限
                        temperatureSensor.getProbeUpperLimit(),  // 上限
                        temperatureSensor.getUnitCode(),         // 单位
                        getResources().getColor(R.color.linechart_legend5),
                        getResources().getColor(R.color.red)
                );
                String value = temperatureSensor.getValue(), unit = temperatureSensor.getUnitCode();
                if (TextUtils.isEmpty(value)) {
                    binding.tvCurrentTemperature.setText("--");
                } else {
                    binding.tvCurrentTemperature.setText(value);
                }
                binding.tvTemperatureUnit.setText(unit);
                // State 1 or 2 shows red text with the alarm picture, state 3 orange with the unit
                // picture, and any other state black (or the dark-mode text color) with the unit
                // picture.
                if (temperatureSensor.getState() == 1) {
                    binding.tvCurrentTemperature.setTextColor(mContext.getResources().getColor(R.color.red));
                    binding.tvTemperatureUnit.setTextColor(mContext.getResources().getColor(R.color.red));
                    Glide.with(mContext).load(temperatureSensor.getAlarmPic()).into(binding.ivTemperImage);
                } else if (temperatureSensor.getState() == 2) {
                    binding.tvCurrentTemperature.setTextColor(mContext.getResources().getColor(R.color.red));
                    binding.tvTemperatureUnit.setTextColor(mContext.getResources().getColor(R.color.red));
                    Glide.with(mContext).load(temperatureSensor.getAlarmPic()).into(binding.ivTemperImage);
                } else if (temperatureSensor.getState() == 3) {
                    binding.tvCurrentTemperature.setTextColor(mContext.getResources().getColor(R.color.orange));
                    binding.tvTemperatureUnit.setTextColor(mContext.getResources().getColor(R.color.orange));
                    Glide.with(mContext).load(temperatureSensor.getUnitPic()).into(binding.ivTemperImage);
                } else {
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        binding.tvCurrentTemperature.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
                        binding.tvTemperatureUnit.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
                    } else {
                        binding.tvCurrentTemperature.setTextColor(mContext.getResources().getColor(R.color.black));
                        binding.tvTemperatureUnit.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                    Glide.with(mContext).load(temperatureSensor.getUnitPic()).into(binding.ivTemperImage);
                }
                // Each limit is replaced by "--" when empty and then suffixed with the unit, for
                // example lower "-18", upper "-12", unit "℃" gives "-18℃ ~ -12℃"; an empty lower
                // gives "--℃ ~ -12℃".
                String upperLimit = temperatureSensor.getProbeUpperLimit();
                if (TextUtils.isEmpty(upperLimit)) {
                    upperLimit = "--";
                }
                upperLimit += unit;
                String lowerLimit = temperatureSensor.getProbeLowerLimit();
                if (TextUtils.isEmpty(lowerLimit)) {
                    lowerLimit = "--";
                }
                lowerLimit += unit;
                // The range text is blanked only when both limits are missing; a single missing
                // limit still shows with "--".
                if (lowerLimit.contains("--") && upperLimit.contains("--")) {
                    binding.tvOnOff.setText("");
                } else {
                    binding.tvOnOff.setText(lowerLimit + " ~ " + upperLimit);
                }
            } else {
                // 没有温度传感器时，清除阈值
                binding.lcTemp.setTemperatureLimits(
                        null,  // 下限
                        null,  // 上限
                        null,         // 单位
                        getResources().getColor(R.color.linechart_legend5),
                        getResources().getColor(R.color.red)
                );
            }
        } else {
            // 整个传感器列表为空时，清除阈值
            binding.lcTemp.setTemperatureLimits(
                    null,  // 下限
                    null,  // 上限
                    null,         // 单位
                    getResources().getColor(R.color.linechart_legend5),
                    getResources().getColor(R.color.red)
            );
            binding.llHumidity.setVisibility(View.GONE);
            binding.tvOnOff.setText("");
            binding.tvCurrentTemperature.setText("--");
            binding.tvTemperatureUnit.setText("");
        }
        // A status above zero means a fence exists, so its name is fetched. Status 0 or null shows
        // "--" in gray, 1 shows green, 2 red and 3 gray with its own text; any other value only
        // triggers the fetch and leaves the texts unchanged.
        Integer fenceStatus = overViewData.getIsInFencePoint();
        if (fenceStatus != null) {
            if (fenceStatus > 0) {
                getFenceByDeviceId();
            }
            // getFenceByDeviceId writes tvFence when it returns, which is why cases 1 to 3 set
            // only the status text here.
            switch (fenceStatus) {
                case 0:
                    binding.tvFence.setText("--");
                    binding.tvFenceStatus.setText("（未设置围栏）");
                    binding.tvFenceStatus.setTextColor(mContext.getResources().getColor(R.color.darkgray));
                    break;
                case 1:
                    binding.tvFenceStatus.setText("（在范围内）");
                    binding.tvFenceStatus.setTextColor(mContext.getResources().getColor(R.color.green));
                    break;
                case 2:
                    binding.tvFenceStatus.setText("（不在范围内）");
                    binding.tvFenceStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                    break;
                case 3:
                    binding.tvFenceStatus.setText("（无位置信息）");
                    binding.tvFenceStatus.setTextColor(mContext.getResources().getColor(R.color.darkgray));
                    break;
            }
        } else {
            binding.tvFence.setText("--");
            binding.tvFenceStatus.setText("（未设置围栏）");
            binding.tvFenceStatus.setTextColor(mContext.getResources().getColor(R.color.darkgray));
        }

        // 业务模式：控制业务模式入口的显示/隐藏
        Integer supportFreezeBusinessModel = overViewData.getSupportFreezeBusinessModel();
        // The business-model entry appears only when the overview explicitly reports 1; null or
        // any other value hides it.
        if (supportFreezeBusinessModel != null && supportFreezeBusinessModel == 1) {
            binding.llBusinessModel.setVisibility(View.VISIBLE);
        } else {
            binding.llBusinessModel.setVisibility(View.GONE);
        }
    }

    /**
     * Configures one probe chart and sets its data. The marker receives dataList and the unit so
     * tapping a point can show its raw time and value. An empty dataList clears the chart instead.
     */
    private void setAdapterChart(Context context, LineChart chart, List<DeviceDataChartResponse.DataBean.ProbeDataListBean> dataList, String unitCode, LineData data) {
        if (dataList.size() > 0) {
            // 自定义气泡
            LineChartMarkerViewNew4 markerView = new LineChartMarkerViewNew4(context, chart, R.layout.layout_custom_marker_view, dataList, unitCode);
            // The marker is rebuilt on every bind because it captures this row's dataList and
            // unit.
            chart.setMarker(markerView);

            chart.getDescription().setEnabled(false);
            chart.setDrawGridBackground(false);
            chart.setContentDescription("Chart Data Content"); //设置图表描述文本
            chart.setNoDataText(context.getString(R.string.tv_no_data));
            // 触摸和拖动
            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            //设置是否可以通过双指进行缩放
            chart.setScaleXEnabled(true);
            // Only horizontal scaling is allowed, so zooming stretches time while the y range
            // stays fixed at the margins set below.
            chart.setScaleYEnabled(false);
            // 如果禁用，扩展可以在x轴和y轴上分别完成
            chart.setPinchZoom(false);
            chart.setEnabled(false);
            chart.setHighlightPerDragEnabled(true);
            chart.setHighlightPerTapEnabled(true);
            // 图例
            chart.getLegend().setEnabled(false);
            chart.getLegend().setDrawInside(false);
            // 动画
            chart.animateY(1000, Easing.EasingOption.Linear);
            chart.animateX(1000, Easing.EasingOption.Linear);
            // line-X轴设置
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true);
            xAxis.setDrawAxisLine(true);
            // A color of 0 is fully transparent, so vertical grid lines are enabled but not
            // visible.
            xAxis.setGridColor(0);
            // With more than four points the axis is forced to exactly four evenly spaced labels;
            // four or fewer points keep the library's default label count.
            if (dataList.size() > 4) {
                xAxis.setLabelCount(4, true);
            }
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);
            // The x value is an index into dataList, as generateDataLineNew builds entries at
            // index i. Labels keep the monitor time up to any "(" and, if still longer than 8
            // characters, drop the first 5 and last 3, so "yyyy-MM-dd HH:mm:ss" becomes "MM-dd
            // HH:mm". Out-of-range indexes give an empty label.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String xVal = "";
                    int position = (int) value;
                    if (position >= 0 && position < dataList.size()) {
                        xVal = dataList.get(position).getMonitorTime();
                        if (xVal.contains("(")) {
                            String[] split = xVal.split("\\(");
                            xVal = split[0];
                        }
                        if (xVal.length() > 8) {
                            xVal = xVal.substring(5, xVal.length() - 3);
                        }
                    }
                    return xVal;
                }
            });
            // line-y轴设置
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setEnabled(true);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawGridLines(false);
            rightAxis.setTextColor(Color.TRANSPARENT);
            rightAxis.setGridColor(Color.TRANSPARENT);
            rightAxis.setXOffset(8f);
            YAxis leftAxis = chart.getAxisLeft();
            //Y轴虚线
            float[] values = new float[2];
            // A 15-on, 15-off dash pattern for the left axis's horizontal grid lines.
            values[0] = 15;
            values[1] = 15;
            leftAxis.setDrawGridLines(true);
            leftAxis.setDrawAxisLine(false);
            leftAxis.setGridDashedLine(new DashPathEffect(values, 0));
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Y labels always show one decimal, so 4 is printed as "4.0".
                    @SuppressLint("DefaultLocale") DecimalFormat formatter = new DecimalFormat("0.0");
                    return formatter.format(value);
                }
            });

            //适配黑夜模式
            boolean isDarkModel = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
            if (isDarkModel) {
                xAxis.setTextColor(Color.WHITE);
                leftAxis.setTextColor(Color.WHITE);
                leftAxis.setGridColor(Color.WHITE);
            } else {
                xAxis.setTextColor(Color.BLACK);
                leftAxis.setTextColor(Color.BLACK);
                leftAxis.setGridColor(Color.BLACK);
            }
            //设置坐标轴的最大、最小值(最大值+3，最小值-3)
            leftAxis.setAxisMaximum(data.getYMax() + 3);
            // The y range is padded by 3 on both sides of the data, for example values from 2 to 6
            // give an axis from -1 to 9.
            leftAxis.setAxisMinimum(data.getYMin() - 3);
            chart.setData(data);
            // Keeps at least 3 x units visible, so zooming in cannot go narrower than three
            // points.
            chart.setVisibleXRangeMinimum(3);
            chart.invalidate();  // 重绘
        } else {
            chart.clear();
            chart.setNoDataText(context.getString(R.string.tv_no_data));
            chart.setNoDataTextColor(Color.GRAY);
            chart.invalidate();
        }
    }

    /**
     * Splits the series into runs of numeric and non-numeric values, each becoming its own
     * LineDataSet, so non-numeric readings become NaN gaps rather than breaking the line. For
     * ["1","2","x","3"] the runs are [(0,1),(1,2)], [(2,NaN)] and [(3,3)]. An empty list gives
     * LineData with no data sets.
     */
    public static LineData generateDataLineNew(Context context, List<DeviceDataChartResponse.DataBean.ProbeDataListBean> dataList) {
        Map<Integer, List<Entry>> map = new HashMap<Integer, List<Entry>>();
        int index = 0;
        List<Entry> values = new ArrayList<Entry>();
        // Entries keep their index i as x even across runs, so every data set shares one x axis
        // aligned with dataList.
        for (int i = 0; i < dataList.size(); i++) {
            String value = dataList.get(i).getValue();
            // A non-numeric value closes the current run only if that run ended with a number;
            // consecutive non-numeric values stay together in one NaN run.
            if (!FormatCheckUtil.isNumber(value)) {//非数字字符串数据
                if (values.size() > 0 && !Float.isNaN(values.get(values.size() - 1).getY())) {
                    map.put(index, values);
                    index++;
                    values = new ArrayList<Entry>();
                }
                values.add(new Entry(i, Float.NaN));
            } else {
                // The mirror case: a number after a NaN run closes that run so the numeric points
                // start a fresh line.
                if (values.size() > 0 && Float.isNaN(values.get(values.size() - 1).getY())) {
                    map.put(index, values);
                    index++;
                    values = new ArrayList<Entry>();
                }
                values.add(new Entry(i, Float.valueOf(value)));
            }
            // The run still open after the last element is stored here, since no later value would
            // close it.
            if (i == dataList.size() - 1) {
                map.put(index, values);
            }
        }
        // Each run gets the same color and settings from LineChartManagerNew4.initLineDataSet, so
        // the pieces read as one line with gaps.
        List dataSets = new ArrayList<>();
        for (Integer i : map.keySet()) {
            LineDataSet dataSet = new LineDataSet(map.get(i), null);
            LineChartManagerNew4.initLineDataSet(dataSet, context.getResources().getColor(R.color.linechart_legend5), false);
            dataSets.add(dataSet);
        }
        return new LineData(dataSets);
    }


    /**
     * 获取告警信息（使用IMS20接口）
     */
    private void getAlarmInfo() {
        // Fetches alarm handle records and alarm rules without a loading indicator; failures and
        // parse errors are only logged. The shared paramsMap is cleared and refilled before the
        // call.
        AppLogger.i(TAG, "getAlarmInfo: start, deviceId=" + deviceId);
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getIMS20DeviceAlarm(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // 不调用任何 loading 方法
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "getAlarmInfo onFailure called!");
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "getAlarmInfo onError called!");
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "getAlarmInfo onSuccess, result->" + result);
                try {
                    IMS20AlarmResponse baseResponse = JsonUtils.fromJson(result, IMS20AlarmResponse.class);
                    
                    // A null parse result stops here so the later getCode call cannot throw.
                    if (baseResponse == null) {
                        AppLogger.e(TAG, "getAlarmInfo: alarmResponse is null after parsing");
                        return;
                    }
                    
                    // A code of 0 marks success, as in the other responses. Each list is replaced
                    // only when the response carries it, so a missing list keeps the previous
                    // contents.
                    if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                        IMS20AlarmData data = baseResponse.getData();
                        if (data.getAlarmHandleRecordList() != null) {
                            alarmHandleRecordList = data.getAlarmHandleRecordList();
                        }
                        if (data.getAlarmRuleList() != null) {
                            alarmRuleList = data.getAlarmRuleList();
                        }
                        updateAlarmUI();
                    }
                } catch (Exception e) {
                    AppLogger.e(TAG, "getAlarmInfo parse error: " + e.getMessage());
                }
            }
        });
    }

    /**
     * 更新报警UI，在UI线程执行
     */
    private void updateAlarmUI() {
        // Skips when the fragment is detached, since getActivity() is then null. Both getAlarmInfo
        // and the fault-code fetch call this, so it runs twice during loading and the later call
        // shows the combined state of all three lists.
        if (getActivity() == null) {
            AppLogger.w(TAG, "updateAlarmUI: getActivity() is null, skip UI update");
            return;
        }
        // The work is posted to the UI thread because these views are touched from network
        // callbacks.
        getActivity().runOnUiThread(() -> {
            // 更新故障诊断步骤1的UI（需要alarmHandleRecordList）
            if (alarmHandleRecordList != null && !alarmHandleRecordList.isEmpty()) {
                binding.llFault1.setVisibility(View.VISIBLE);
                AlarmHandleRecord alarmRecord = alarmHandleRecordList.get(0);
                binding.tvFaultDec.setText(alarmRecord.getAlarmName());
            } else {
                binding.llFault1.setVisibility(View.GONE);
            }

            // 更新步骤2的UI（需要alarmRuleList）
            if (alarmRuleList != null && !alarmRuleList.isEmpty()) {
                // Step 2 depends on rules being present, but its text comes from the first
                // fault-code entry; with no fault codes the text keeps whatever it showed before.
                binding.flFault2.setVisibility(View.VISIBLE);
                // The label is "ruleName(faultCode)" from the first entry, for example rule R with
                // code 12 shows "R(12)".
                if (alarmList != null && !alarmList.isEmpty()) {
                    AlarmDetailData alarmDetailData = alarmList.get(0);
                    binding.tvFaultCode.setText(alarmDetailData.getRuleName() + "(" + alarmDetailData.getFaultCode() + ")");
                }
            } else {
                binding.flFault2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取智能设备告警码列表
     * 不调用任何loading方法
     * 
     * - 当alarmList为空的时候获取告警码列表
     * - 当alarmList不为空的时候，点击查看故障详情列表按钮，显示该alarmList中的所有故障详情列表
     */
    private void getIMS20DeviceAlarmFaultCode() {
        // Uses its own local map rather than the shared paramsMap, so it does not disturb the
        // parameters of other requests. Called at first creation and again from tvFaultSolution
        // when no fault codes are held yet.
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", String.valueOf(deviceId));
        APIAction.getIMS20DeviceAlarmFaultCode(mContext, mOkHttpHelper, params, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // 不调用任何 loading 方法
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "getIMS20DeviceAlarmFaultCode onFailure called!");
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "getIMS20DeviceAlarmFaultCode onError called!");
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "getIMS20DeviceAlarmFaultCode onSuccess, result->" + result);
                try {
                    AlarmDetailResponse baseResponse = JsonUtils.fromJson(result, AlarmDetailResponse.class);
                    // Any failure, including an unparsable body, is caught and only logged.
                    if (baseResponse.getCode() == 0 && baseResponse.getData() != null) {
                        // alarmList is replaced on the UI thread so updateAlarmUI and the dialog
                        // see a consistent list.
                        getActivity().runOnUiThread(() -> {
                            // 更新alarmList，用于显示故障诊断详情
                            alarmList.clear();
                            alarmList.addAll(baseResponse.getData());
                            updateAlarmUI();
                        });
                    }
                } catch (Exception e) {
                    AppLogger.i(TAG, "getIMS20DeviceAlarmFaultCode parse error: " + e.getMessage());
                }
            }
        });
    }

    /**
     * 初始化故障诊断视图控件
     * 设置点击监听器，处理故障处理相关的UI交互
     */
    private void initFaultViews() {
        // 设置点击监听器
        // 直接处理故障记录
        binding.icUp.setOnClickListener(v -> {
            // Handles the first alarm record directly with empty content and accept status 1; does
            // nothing when there are no records.
            if(!isAlarmHandleRecordReady("ic_up")) return;
            AlarmHandleRecord alarmHandleRecord = alarmHandleRecordList.get(0);
            handleAlarmRecord(alarmHandleRecord, "", ACCEPT_STATUS_DIRECT);
        });

        // 触发反馈对话框
        binding.icDown.setOnClickListener(v -> {
            // Opens the feedback dialog prefilled with the record's current handle content;
            // confirming submits the entered text with accept status 2. The lambdas return null
            // because the Kotlin helper expects Unit-returning functions.
            if(!isAlarmHandleRecordReady("ic_down")) return;
            AlarmHandleRecord alarmHandleRecord = alarmHandleRecordList.get(0);
            // 传递已有的处理内容
            ComposeDialogHelper.INSTANCE.showFeedbackDialog(
                    this,
                    getString(R.string.dialog_feedback),
                    alarmHandleRecord.getHandleContent(),
                    input -> {
                        handleAlarmRecord(alarmHandleRecord, input, ACCEPT_STATUS_FEEDBACK);
                        return null;
                    },
                    () -> {
                        // 用户点击取消按钮
                        AppLogger.d(TAG, "用户点击了取消按钮 - ic_down");
                        return null;
                    }
            );
        });

        // 默认隐藏第一个故障步骤
        binding.llFault1.setVisibility(View.GONE);
        // 默认隐藏第二个故障诊断
        binding.flFault2.setVisibility(View.GONE);
        // With no fault codes held, this tap only refetches them and shows no dialog; the next tap
        // opens the list once they have arrived.
        binding.tvFaultSolution.setOnClickListener(view -> {
            // 告警码列表为空时重新拉取
            if(alarmList.isEmpty()) {
                getIMS20DeviceAlarmFaultCode();
            } else {
                // 直接显示IMS20告警列表Dialog，传递alarmList
                showAlarmListDialog();
            }
        });
    }

    /**
     * Shared guard for both feedback icons; it logs which icon was tapped when there is nothing to
     * handle.
     */
    private boolean isAlarmHandleRecordReady(String source) {
        if (alarmHandleRecordList != null && !alarmHandleRecordList.isEmpty()) {
            return true;
        }
        AppLogger.w(TAG, source + ": alarmHandleRecordList is null or empty, skip alarm handle");
        return false;
    }

    /**
     * 提交报警工单处理结果
     */
    private void handleAlarmRecord(AlarmHandleRecord alarmHandleRecord, String content, int acceptStatus) {
        // Submits one alarm record's handling with a loading indicator; a null record is ignored.
        // The request body uses the shared paramsObjectMap, so it is rebuilt here right before the
        // call.
        if (alarmHandleRecord == null) {
            return;
        }
        paramsObjectMap.clear();
        paramsObjectMap.put("acceptStatus", acceptStatus);
        paramsObjectMap.put("handleState", HANDLE_STATE_DONE);
        paramsObjectMap.put("handleContent", content);
        paramsObjectMap.put("id", alarmHandleRecord.getId());
        APIAction.handleAlarmRecord(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                addLoad();
            }

            public void onFailure(Request request, Exception e) {
                removeLoad();
                Toast.makeText(mContext, "处理失败", Toast.LENGTH_SHORT).show();
            }

            public void onError(Response response, int code, Exception e) {
                removeLoad();
                Toast.makeText(mContext, "处理失败", Toast.LENGTH_SHORT).show();
            }

            public void onSuccess(Response response, String result) {
                removeLoad();
                try {
                    BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                    // On success the new content is written into the passed record and into any
                    // list entry with the same id, so a reopened feedback dialog is prefilled with
                    // what was just sent.
                    if (baseResponse.getCode() == 0) {
                        alarmHandleRecord.setHandleContent(content);
                        for (AlarmHandleRecord record : alarmHandleRecordList) {
                            if (record.getId() == alarmHandleRecord.getId()) {
                                record.setHandleContent(content);
                            }
                        }
                        Toast.makeText(mContext, "处理成功", Toast.LENGTH_SHORT).show();
                        // The icon matching the chosen action gets its success image and the other
                        // is reset, so only one shows success at a time.
                        if (acceptStatus == ACCEPT_STATUS_DIRECT) {
                            binding.icUp.setImageResource(R.mipmap.ic_ngd_20_up_success);
                            binding.icDown.setImageResource(R.mipmap.ic_ngd_20_down);
                        } else if (acceptStatus == ACCEPT_STATUS_FEEDBACK) {
                            binding.icDown.setImageResource(R.mipmap.ic_ngd_20_down_success);
                            binding.icUp.setImageResource(R.mipmap.ic_ngd_20_up);
                        }
                        // Reloads alarm info, which replaces alarmHandleRecordList with the
                        // server's current records and re-renders the fault steps.
                        getAlarmInfo();
                    } else {
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, "处理失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 显示告警列表Dialog
     * 显示当前alarmList中的所有AlarmDetailData项目
     */
    private void showAlarmListDialog() {
        // Guards against an empty list, as the tvFaultSolution handler only calls this when fault
        // codes are present.
        if (alarmList == null || alarmList.isEmpty()) {
            return;
        }
        
        // The last argument is null because the details are already in alarmList and no further
        // request is needed.
        IMSAlarmListDialog.Companion.show(
                getChildFragmentManager(),
                getString(R.string.fault_diagnosis_dialog_title),
                alarmList,
                null  // 已有详细内容，不需要再次请求接口
        );
    }

    /**
     * 初始化ECO环保数据模块的饼图
     */
    private void initPieChart(PieChart pcModuleStatusTotal) {
        // Applies ring-chart styling shared by both ECO charts. Touch is turned off at the end, so
        // the rotation and tap-highlight settings have no effect for the user; the legend is
        // disabled.
        pcModuleStatusTotal.setUsePercentValues(false);

        pcModuleStatusTotal.getDescription().setEnabled(false);

        pcModuleStatusTotal.setExtraOffsets(5, 10, 5, 5);

        pcModuleStatusTotal.setDragDecelerationFrictionCoef(0.95f);

        // A hole radius of 58 with a translucent ring out to 61 turns the pie into a ring with a
        // thin soft edge.
        pcModuleStatusTotal.setDrawHoleEnabled(true); // 环形图
        pcModuleStatusTotal.setHoleColor(Color.WHITE);

        pcModuleStatusTotal.setTransparentCircleColor(Color.WHITE);
        pcModuleStatusTotal.setTransparentCircleAlpha(110);

        pcModuleStatusTotal.setHoleRadius(58f);
        pcModuleStatusTotal.setTransparentCircleRadius(61f);

        pcModuleStatusTotal.setDrawCenterText(true);

        pcModuleStatusTotal.setRotationAngle(0);

        pcModuleStatusTotal.setRotationEnabled(true);
        pcModuleStatusTotal.setHighlightPerTapEnabled(true);

        pcModuleStatusTotal.animateY(1400);

        // Disabling touch blocks rotation and tap highlighting even though both were enabled
        // above.
        pcModuleStatusTotal.setTouchEnabled(false);

        Legend l = pcModuleStatusTotal.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(10f);
        // The legend is configured and then disabled, so its layout settings currently show
        // nothing.
        l.setEnabled(false);
        // label绘制及大小等样式
        pcModuleStatusTotal.setEntryLabelColor(Color.WHITE);
        pcModuleStatusTotal.setEntryLabelTextSize(10f);
        pcModuleStatusTotal.setCenterText("");

        // This second setExtraOffsets call overrides the earlier (5, 10, 5, 5) one, leaving 20 on
        // the left and right and 0 on the top and bottom.
        pcModuleStatusTotal.setExtraOffsets(20f, 0.f, 20f, 0.f);
    }

    /**
     * 设置饼图数据
     */
    private void setPieChartData(PieChart pcModuleStatusTotal, float deviceOnline, float deviceOffline) {
        // Builds two slices, green for the first value and gray for the second, with value text
        // hidden. Callers pass (100, 0) for a full green ring or (0, 100) for a full gray ring.
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Adding 0.1 keeps each slice above zero, so (100, 0) becomes 100.1 and 0.1 and both
        // slices still exist.
        entries.add(new PieEntry(deviceOnline + 0.1f, ""));
        entries.add(new PieEntry(deviceOffline + 0.1f, ""));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);
        // Value labels are hidden twice over: transparent text color here and drawValues(false) on
        // the data below.
        dataSet.setValueTextColor(getResources().getColor(R.color.transparent));

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.green));
        colors.add(getResources().getColor(R.color.gray));

        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setDrawValues(false);

        pcModuleStatusTotal.setData(pieData);

        // Clears any previous highlight before redrawing.
        pcModuleStatusTotal.highlightValues(null);
        pcModuleStatusTotal.invalidate();
    }

    /**
     * 设置主探头部分的UI
     */
    private void updateMainSensorView(FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO dataBean) {
        // A null argument blanks the statistics texts and zeroes the three progress bars but
        // leaves lcTemp alone; updateView clears that chart itself. Otherwise statistics and the
        // chart are filled from the bean.
        if (dataBean != null) {
            ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.StatisticsBean statisticsBean = dataBean.getStatistics();

            if (statisticsBean != null) {
                if (statisticsBean.getMax() != null) {
                    binding.tvMax.setText(statisticsBean.getMax() + statisticsBean.getUnitCode());
                } else {
                    binding.tvMax.setText("--");
                }
                if (statisticsBean.getMin() != null) {
                    binding.tvMin.setText(statisticsBean.getMin() + statisticsBean.getUnitCode());
                } else {
                    binding.tvMin.setText("--");
                }
                if (statisticsBean.getAvg() != null) {
                    binding.tvAvg.setText(statisticsBean.getAvg() + statisticsBean.getUnitCode());
                } else {
                    binding.tvAvg.setText("--");
                }
                // Match, reduce and increase are shown as a percentage and as progress; they must
                // be numeric strings, since parseDouble throws on anything else. The progress
                // value truncates, so "87.6" gives 87.
                if (statisticsBean.getMatch() != null) {
                    binding.tvMatch.setText(statisticsBean.getMatch() + "%");
                    binding.pbMatch.setProgress((int) Double.parseDouble(statisticsBean.getMatch()));
                } else {
                    binding.tvMatch.setText("--");
                    binding.pbMatch.setProgress(0);
                }
                if (statisticsBean.getReduce() != null) {
                    binding.tvReduce.setText(statisticsBean.getReduce() + "%");
                    binding.pbReduce.setProgress((int) Double.parseDouble(statisticsBean.getReduce()));
                } else {
                    binding.tvReduce.setText("--");
                    binding.pbReduce.setProgress(0);
                }
                if (statisticsBean.getIncrease() != null) {
                    binding.tvIncrease.setText(statisticsBean.getIncrease() + "%");
                    binding.pbIncrease.setProgress((int) Double.parseDouble(statisticsBean.getIncrease()));
                } else {
                    binding.tvIncrease.setText("--");
                    binding.pbIncrease.setProgress(0);
                }
            } else {
                binding.tvMax.setText("--");
                binding.tvMin.setText("--");
                binding.tvAvg.setText("--");
                binding.tvMatch.setText("--");
                binding.pbMatch.setProgress(0);
                binding.tvReduce.setText("--");
                binding.pbReduce.setProgress(0);
                binding.tvIncrease.setText("--");
                binding.pbIncrease.setProgress(0);
            }

            // The three parallel lists are cleared together before refilling so their indexes stay
            // aligned with the new points.
            valueList.clear();
            timeList.clear();
            yValue.clear();
            List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> dataBeanList = dataBean.getData();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // Reverses the response list in place, as updateView does for other probes, so the
                // chart's first point is the last one the server sent.
                Collections.reverse(dataBeanList);
                for (int i = 0; i < dataBeanList.size(); i++) {
                    ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean b = dataBeanList.get(i);
                    List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean.ParamDataModelListBean> paramDataModelList = b.getParamDataModelList();
                    if (paramDataModelList != null && paramDataModelList.size() > 0) {
                        unit = paramDataModelList.get(0).getUnitCode();
                        String paramValue = paramDataModelList.get(0).getParamValue();
                        String monitorTime = b.getMonitorTime();
                        String xValue;
                        // Labels drop the first 5 and last 3 characters of the date part and keep
                        // any "(...)" suffix, so "yyyy-MM-dd HH:mm:ss(x)" becomes "MM-dd
                        // HH:mm(x)". Without "(" the time must be at least 8 characters long, or
                        // substring throws.
                        if (monitorTime.contains("(")) {
                            String[] split = monitorTime.split("\\(");
                            String dateTime = split[0];
                            xValue = dateTime.substring(5, dateTime.length() - 3) + "(" + split[1];
                        } else {
                            xValue = monitorTime.substring(5, monitorTime.length() - 3);
                        }
                        timeList.add(xValue);
                        valueList.add(paramValue + unit);
                        // Empty, "-" and non-numeric values become NaN so the chart leaves a gap,
                        // while valueList still keeps the raw text with its unit for the marker.
                        if (TextUtils.isEmpty(paramValue) || paramValue.equals("-") || !FormatCheckUtil.isNumber(paramValue)) {
                            yValue.add(Float.NaN);
                        } else {
                            yValue.add(Float.valueOf(paramValue));
                        }
                    }
                }
                // The manager is built only when at least one point had parameters; otherwise
                // lcTemp shows the no-data text.
                if (timeList.size() > 0) {
                    lineChartManager = new LineChartManagerNew3(getActivity(), binding.lcTemp, valueList, timeList, unit);
                    lineChartManager.showLineChartNew2New(yValue, getResources().getColor(R.color.linechart_legend5), getString(R.string.freezer_temper));
                    lineChartManager.setDescription("");
                } else {
                    binding.lcTemp.clear();
                    binding.lcTemp.setNoDataText(getString(R.string.tv_no_data));
                }
            } else {
                binding.lcTemp.clear();
                binding.lcTemp.setNoDataText(getString(R.string.tv_no_data));
            }
        } else {
            binding.tvMax.setText("--");
            binding.tvMin.setText("--");
            binding.tvAvg.setText("--");
            binding.tvMatch.setText("--");
            binding.pbMatch.setProgress(0);
            binding.tvReduce.setText("--");
            binding.pbReduce.setProgress(0);
            binding.tvIncrease.setText("--");
            binding.pbIncrease.setProgress(0);
        }
    }

    /**
     * 设置其他探头部分的UI
     */
    private void updateOtherSensorView(FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO dataBean, LineChart chart, String name) {
        // Same conversion as the main-sensor path but into local lists and the given chart, drawn
        // with showLineChartNew2 under the given name. A null bean or no usable points clears the
        // chart instead.
        if (dataBean != null) {
            List<Float> yValue = new ArrayList<>();
            List<String> timeList = new ArrayList<>();
            List<String> valueList = new ArrayList<>();
            List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> dataBeanList = dataBean.getData();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                String unit = "";
                // The reverse mutates the bean's list, so calling this twice on the same bean
                // flips the points back to their original order.
                Collections.reverse(dataBeanList);
                for (int i = 0; i < dataBeanList.size(); i++) {
                    ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean b = dataBeanList.get(i);
                    List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean.ParamDataModelListBean> paramDataModelList = b.getParamDataModelList();
                    if (paramDataModelList != null && paramDataModelList.size() > 0) {
                        unit = paramDataModelList.get(0).getUnitCode();
                        String paramValue = paramDataModelList.get(0).getParamValue();
                        String monitorTime = b.getMonitorTime();
                        String xValue;
                        if (monitorTime.contains("(")) {
                            String[] split = monitorTime.split("\\(");
                            String dateTime = split[0];
                            xValue = dateTime.substring(5, dateTime.length() - 3) + "(" + split[1];
                        } else {
                            xValue = monitorTime.substring(5, monitorTime.length() - 3);
                        }

                        timeList.add(xValue);
                        valueList.add(paramValue + unit);
                        if (TextUtils.isEmpty(paramValue) || paramValue.equals("-") || !FormatCheckUtil.isNumber(paramValue)) {
                            yValue.add(Float.NaN);
                        } else {
                            yValue.add(Float.valueOf(paramValue));
                        }
                    }
                }
                // A fresh manager per call, so no state is shared with lcTemp's manager.
                if (timeList.size() > 0) {
                    LineChartManagerNew3 lineChartManager = new LineChartManagerNew3(getActivity(), chart, valueList, timeList, unit);
                    lineChartManager.showLineChartNew2(yValue, getResources().getColor(R.color.linechart_legend5), name);
                    lineChartManager.setDescription("");
                } else {
                    chart.clear();
                    chart.setNoDataText(getString(R.string.tv_no_data));
                }
            } else {
                chart.clear();
                chart.setNoDataText(getString(R.string.tv_no_data));
            }
        } else {
            chart.clear();
            chart.setNoDataText(getString(R.string.tv_no_data));
        }
    }

    /**
     * Requests statistics for timeType (0 day, 1 week, 2 month) with appType "1". A loading
     * indicator is shown, and each outcome removes it and stops the swipe-refresh spinner. A 401
     * triggers relogin.
     */
    private void getNGD20Statistics() {
        AppLogger.i(TAG, "[getNGD20Statistics] start, deviceId=" + deviceId + ", timeType=" + timeType);
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("timeType", String.valueOf(timeType));
        // The shared paramsMap is cleared and filled right before the call, so these three entries
        // are the only parameters sent.
        paramsMap.put("appType", "1");
        APIAction.getNGD20Statistics(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                // Stopping the spinner here matters because onRefresh relies on this callback to
                // end the pull-to-refresh animation.
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
                // Only an HTTP 401 leads to relogin; other error codes are silent apart from the
                // log.
                if (response.code() == 401) {
                    relogin();
                }
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
                // The body is parsed once as BaseResponse to check the code and message, and only
                // on success parsed again into the full statistics type.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeStatisticsV2Response fridgeStatisticsResponse = JsonUtils.fromJson(result, FridgeStatisticsV2Response.class);
                    FridgeStatisticsV2Response.DataDTO dataBean = fridgeStatisticsResponse.getData();
                    // Skips the view update when the fragment is no longer attached, since
                    // updateView reads resources through getString.
                    if (isAdded()) {
                        updateView(dataBean);
                    }
                }
            }
        });
    }

    /**
     * Treats a sensor as temperature when its unitId is 1 or its unit is one of ℃, ℉, °C or °F;
     * null sensors return false.
     */
    private boolean isTemperatureSensor(FridgeOverViewResponse.DataBean.CustomSensorListBean sensorBean) {
        if (sensorBean == null) return false;
        String unit = sensorBean.getUnitCode();
        return sensorBean.getUnitId() == 1
                || "℃".equals(unit) || "℉".equals(unit)
                || "°C".equals(unit) || "°F".equals(unit);
    }


    /**
     * Loads the overview without a loading indicator. On success it stores overViewData, refreshes
     * the probe section and rebuilds the status and sensor lists. It is also rerun after a fence
     * is saved, which in turn refetches the fence.
     */
    private void getFridgeOverview() {
        paramsMap.clear();
        paramsMap.put("fridgeId", String.valueOf(fridgeId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.fridgeOverview(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeOverViewResponse fridgeOverViewResponse = JsonUtils.fromJson(result, FridgeOverViewResponse.class);
                    // Replaced even with null, in which case updateProbeView is skipped and both
                    // lists below end up empty.
                    overViewData = fridgeOverViewResponse.getData();
                    if (overViewData != null && isAdded()) {
                        updateProbeView();
                    }
                    stateList.clear();
                    customSensorList.clear();
                    // The state list is refilled in place because stateRecycleAdapter holds this
                    // same list instance.
                    List<FridgeOverViewResponse.DataBean.BitStateModelListBean> statusList = overViewData == null ? null : overViewData.getBitStateModelList();
                    if (statusList != null) {
                        stateList.addAll(statusList);
                    }
                    List<FridgeOverViewResponse.DataBean.CustomSensorListBean> sensorList = overViewData == null ? null : overViewData.getCustomSensorList();
                    if (sensorList != null) {
                        // Keeps the first three temperature sensors in response order; for example
                        // sensors [A temp, B humidity, C temp, D temp, E temp] give A, C, D.
                        for (FridgeOverViewResponse.DataBean.CustomSensorListBean customSensor : sensorList) {
                            if (isTemperatureSensor(customSensor)) {
                                customSensorList.add(customSensor);
                                // The break stops the scan once three sensors are collected,
                                // capping the list at three.
                                if (customSensorList.size() == 3) {
                                    break;
                                }
                            }
                        }
                    }
                    // Each recycler is shown only when its list has entries, then both adapters
                    // are notified of the refill.
                    binding.rvParams.setVisibility(customSensorList.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.rvStatus.setVisibility(stateList.isEmpty() ? View.GONE : View.VISIBLE);
                    stateRecycleAdapter.notifyDataSetChanged();
                    customSensorRecycleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Loads fridge info without a loading indicator. The result seeds the edit dialog and the
     * location picker. Rerun after a successful modify and on refresh.
     */
    private void getFridgeInfo() {
        paramsMap.clear();
        paramsMap.put("fridgeId", String.valueOf(fridgeId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getFridgeInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeInfoResponse fridgeInfoResponse = JsonUtils.fromJson(result, FridgeInfoResponse.class);
                    // The fridge address is taken as sent, including null; the modify dialog
                    // prefills from dataBean rather than this field.
                    dataBean = fridgeInfoResponse.getData();
                    address = dataBean.getAddress();
                    // Coordinates are updated only when present, so a missing latitude or
                    // longitude keeps the previous value, or 0.0 before anything was loaded.
                    if (dataBean.getLatitude() != null) {
                        latitude = dataBean.getLatitude();
                    }
                    if (dataBean.getLongitude() != null) {
                        longitude = dataBean.getLongitude();
                    }
                }
            }
        });
    }

    /**
     * Fetches the fence for this device, called from updateProbeView whenever the overview reports
     * a fence status above zero.
     */
    private void getFenceByDeviceId() {
        paramsMap.clear();
        paramsMap.put("fridgeId", String.valueOf(fridgeId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getFenceByDeviceId(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FenceInfoResponse fenceInfoResponse = JsonUtils.fromJson(result, FenceInfoResponse.class);
                    // A null fence shows "--" and makes the next map pick insert a new fence
                    // rather than update one.
                    fenceData = fenceInfoResponse.getData();
                    if (fenceData != null) {
                        binding.tvFence.setText(fenceData.getFenceName());
                    } else {
                        binding.tvFence.setText("--");
                    }
                }
            }
        });
    }

    /**
     * 新增围栏
     */
    private void insertFreezerFencePoint(String fenceName, String fenceAddress, double fenceLatitude, double fenceLongitude, int fenceRadius) {
        // Creates a fence for this device with a loading indicator. The shared paramsObjectMap is
        // cleared and filled immediately before the call; the keys, fenceAdress and fenceAround
        // included, are the names sent to the server.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", String.valueOf(deviceId));
        paramsObjectMap.put("fenceName", fenceName);
        paramsObjectMap.put("fenceAdress", fenceAddress);
        paramsObjectMap.put("fenceLatitude", fenceLatitude);
        paramsObjectMap.put("fenceLongitude", fenceLongitude);
        paramsObjectMap.put("fenceAround", fenceRadius);
        APIAction.insertFreezerFencePoint(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
                if (response.code() == 401) {
                    relogin();
                }
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown whether or not the call succeeded.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // On success the overview is reloaded; its fence status then drives
                // getFenceByDeviceId, which fills fenceData so later picks update this fence.
                if (baseResponse.getCode() == 0) {
                    getFridgeOverview();
                }
            }
        });
    }

    /**
     * 修改围栏
     */
    private void updateFreezerFencePoint(String fenceName, String fenceAddress, double fenceLatitude, double fenceLongitude, int fenceRadius) {
        // Edits the existing fence, so fenceData must be non-null; the caller checks this. The
        // fence's id takes the place of deviceId.
        paramsObjectMap.clear();
        paramsObjectMap.put("id", fenceData.getId());
        paramsObjectMap.put("fenceName", fenceName);
        paramsObjectMap.put("fenceAdress", fenceAddress);
        paramsObjectMap.put("fenceLatitude", fenceLatitude);
        paramsObjectMap.put("fenceLongitude", fenceLongitude);
        paramsObjectMap.put("fenceAround", fenceRadius);
        APIAction.updateFreezerFencePoint(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
                if (response.code() == 401) {
                    relogin();
                }
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Unlike the insert path, the server message is shown only on failure; success
                    // reloads the overview to refresh the fence status and name.
                    getFridgeOverview();
                }
            }
        });
    }

    /**
     * 按设备类型查询远程控制参数
     */
    private void queryRemoteControlParamByDeviceType() {
        // Loads the remote-control parameters for this device type without a loading indicator;
        // the results feed showRemoteDialog.
        paramsMap.clear();
        paramsMap.put("typeId", String.valueOf(typeId));
        APIAction.queryRemoteControlParamByDeviceType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    RemoteControlParamResponse remoteControlParamResponse = JsonUtils.fromJson(result, RemoteControlParamResponse.class);
                    // Refilled in place, so a remote dialog already open sees the new list the
                    // next time its adapter binds.
                    remoteList.clear();
                    if (remoteControlParamResponse.getData() != null) {
                        remoteList.addAll(remoteControlParamResponse.getData());
                    }
                }
            }
        });
    }

    /**
     * Sends one remote parameter for this device: its paramId as id, its status value as
     * paramDefault, and its key. On success the dialog is dismissed and a toast reports the
     * outcome.
     */
    private void remoteParamSet(RemoteControlParamResponse.DataDTO data, AlertDialog dialog) {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("id", data.getParamId());
        paramsObjectMap.put("paramDefault", data.getParamStatusValue());
        paramsObjectMap.put("paramKey", data.getParamKey());
        APIAction.remoteParamSet(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    // The response data must be a number that deserializes as a Double or the cast
                    // throws. A value at or below 0 shows toast_set_success; a positive value
                    // shows toast_wait_device_reply.
                    double uuid = (double) baseResponse.getData();
                    if (uuid <= 0) {
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_wait_device_reply, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Shows remoteList in a rounded dialog sized to 90% of the display width. Each row's label
     * comes from getVocationalCodeDesc, and clicking a row submits that parameter through
     * remoteParamSet.
     */
    private void showRemoteDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_remote, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).show();
        dialog.setCancelable(true);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView rvData = (RecyclerView) view.findViewById(R.id.rv_data);
        // The adapter wraps remoteList itself, not a copy, so the rows reflect whatever
        // queryRemoteControlParamByDeviceType last stored.
        CommonRecycleAdapter<RemoteControlParamResponse.DataDTO> mAdapter = new CommonRecycleAdapter<RemoteControlParamResponse.DataDTO>(mContext, R.layout.item_cold_storage_remote, remoteList) {
            @Override
            public void convert(ViewHolderRecycle holder, RemoteControlParamResponse.DataDTO remoteListBean) {
                final RemoteControlParamResponse.DataDTO finalBean = remoteListBean;
                holder.setText(R.id.tv_remote, remoteListBean.getVocationalCodeDesc());
                holder.getView(R.id.ll_remote).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Viewing the list only needs one of the two remote permissions, but
                        // submitting needs a set status of at least 1.
                        if (remoteSetPermission < 1) {//远程设置
                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        remoteParamSet(finalBean, dialog);
                    }
                });
            }
        };
        rvData.addItemDecoration(new SimpleDividerItemDecoration(
                mContext, getResources().getDrawable(R.drawable.transparent),
                50));
        rvData.setAdapter(mAdapter);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // For example a 1080-pixel-wide display gives a 972-pixel dialog; the height follows the
        // content.
        params.width = (int) (display.getWidth() * 0.9);    //宽度设置为屏幕的0.9
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Needs dataBean from getFridgeInfo to prefill the fridge name and address. The dialog is 80%
     * of the display width, for example 864 pixels on a 1080-pixel display. After wiring its
     * buttons it also opens the location picker at once, so the picker appears on top of the
     * dialog.
     */
    private void showModifyDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_modify_fridge_info, null);
        final AlertDialog dialog = new AlertDialog.Builder(mContext).setView(view).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        final ClearableEditText et_fridge_name = (ClearableEditText) view.findViewById(R.id.et_fridge_name);
        // Prefills the name from the last fridge info; an empty name is rejected on confirm with a
        // toast.
        et_fridge_name.setText(dataBean.getFridgeName());
        // Stored in the field so onActivityResult can write the address picked on the map into
        // this input.
        et_address = (ClearableEditText) view.findViewById(R.id.et_address);
        et_address.setText(dataBean.getAddress());
        final TextView tv_select_location = (TextView) view.findViewById(R.id.tv_select_location);
        tv_select_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SelectLocationByMapActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);
                startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
            }
        });
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fridgeName = et_fridge_name.getText().toString();
                if (TextUtils.isEmpty(fridgeName)) {
                    Toast.makeText(mContext, R.string.toast_input_freezer_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The address sent is the input's text, which the user may have edited after
                // picking, together with the latitude and longitude fields last set by the picker
                // or by getFridgeInfo.
                String address = et_address.getText().toString();
                paramsObjectMap.clear();
                paramsObjectMap.put("fridgeId", fridgeId);
                paramsObjectMap.put("fridgeName", fridgeName);
                paramsObjectMap.put("address", address);
                paramsObjectMap.put("longitude", longitude);
                paramsObjectMap.put("latitude", latitude);
                modifyFridge(dialog);
            }
        });
        // 直接打开位置选择页面
        Intent intent = new Intent(mContext, SelectLocationByMapActivity.class);
        // The picker starts at the known coordinates and address; its result lands in
        // onActivityResult under REQUEST_CODE_SELECT_LOCATION.
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }

    /**
     * Sends whatever paramsObjectMap holds, so the caller must fill it immediately before this
     * call, as the confirm button does.
     */
    private void modifyFridge(final AlertDialog dialog) {
        APIAction.modifyFridge(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The server message is shown for success and failure alike.
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The addDevice preference is set when the shared map holds a fridgeName entry
                    // at the time this callback runs.
                    if (paramsObjectMap.containsKey("fridgeName")) {
                        PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    }
                    // Reloads fridge info so dataBean and the coordinates match what was saved.
                    getFridgeInfo();
                }
            }
        });
    }

    /**
     * Reloads only the overview, statistics and fridge info; the refresh spinner is stopped by the
     * statistics callback. Alarm data, fault codes, remote parameters and the business model are
     * not refetched here.
     */
    @Override
    public void onRefresh() {
        getFridgeOverview();
        getNGD20Statistics();
        getFridgeInfo();
    }

    /**
     * 获取冰箱业务模式信息
     */
    private void getFreezerBusinessByDeviceId() {
        // Loads the business model without a loading indicator; called at first creation and after
        // the business-model screen returns OK.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getFreezerBusinessByDeviceId(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    BusinessModelResponse businessModelResponse = JsonUtils.fromJson(result, BusinessModelResponse.class);
                    // Stored so the setting screen can be opened with the current values;
                    // BusinessModeDisplayFormatter builds the time-range and increment texts from
                    // it.
                    businessModelData = businessModelResponse.getData();
                    binding.tvBusinessTime.setText("非营业时段：" + BusinessModeDisplayFormatter.timeRange(businessModelData));
                    binding.tvBusinessAdd.setText("设置增量：" + BusinessModeDisplayFormatter.increment(businessModelData));
                }
            }
        });
    }

    /**
     * 获取节能数据
     * 接口：APIAction.getFreezerEcoStatics
     * 请求参数：deviceId
     */
    private void getFreezerEcoStatics() {
        // Fills the ECO block for today, yesterday and last month. Empty strings show as "--".
        // Energy and savings are styled with RxTextToolUtil, and each pie chart is set full green
        // when a duration exists and full gray otherwise.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getFreezerEcoStatics(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FreezerEcoStaticsResponse response1 = JsonUtils.fromJson(result, FreezerEcoStaticsResponse.class);
                    // The data object must be present, since its three periods are read without a
                    // null check; each period itself is skipped when null.
                    FreezerEcoStaticsResponse.DataDTO data = response1.getData();

                    // ========== 当日数据 ==========
                    FreezerEcoStaticsResponse.DataDTO.EcoStatics todayStatics = data.getToday();
                    if (todayStatics != null) {
                        String administration = todayStatics.getBill();
                        if (TextUtils.isEmpty(administration)) {
                            administration = "--";
                        }
                        binding.tvTodayMoney.setText(administration);

                        String energy = todayStatics.getEnergy();
                        if (TextUtils.isEmpty(energy)) {
                            energy = "--";
                        }
                        // Builds a styled line where the energy value is 1.5 times larger, bold
                        // and red between the two fixed labels.
                        RxTextToolUtil.getBuilder("")
                                .append("电量 ")
                                .append(energy)
                                .setProportion(1.5f)
                                .setBold().setForegroundColor(getResources().getColor(R.color.red))
                                .append(" 度")
                                .into(binding.tvTodayEnergy);
                    }

                    // ========== 昨日数据 ==========
                    FreezerEcoStaticsResponse.DataDTO.EcoStatics yesterdayStatics = data.getYesterday();
                    if (yesterdayStatics != null) {
                        String energy = yesterdayStatics.getEnergy();
                        if (TextUtils.isEmpty(energy)) {
                            energy = "--";
                        }
                        binding.tvYesterdayElectric.setText(energy);

                        String administration = yesterdayStatics.getBill();
                        if (TextUtils.isEmpty(administration)) {
                            administration = "--";
                        }
                        binding.tvYesterdayElectricCharge.setText(administration);
                        binding.tvYesterdayMoney.setText(administration);

                        String percent = yesterdayStatics.getSaveBillRatio();
                        if (TextUtils.isEmpty(percent)) {
                            percent = "--";
                        }
                        binding.tvYesterdayReducePercent.setText(percent);

                        String reduceMoney = yesterdayStatics.getSaveBill();
                        if (TextUtils.isEmpty(reduceMoney)) {
                            reduceMoney = "--";
                        }
                        binding.tvYesterdayReduceCharge.setText(reduceMoney);
                        RxTextToolUtil.getBuilder("")
                                .append("节约 ")
                                .append(reduceMoney)
                                .setProportion(1.5f)
                                .setBold().setForegroundColor(getResources().getColor(R.color.green))
                                .append(" 元")
                                .into(binding.tvYesterdayReduce);

                        String reduceCer = yesterdayStatics.getSaveCarbon();
                        if (TextUtils.isEmpty(reduceCer)) {
                            reduceCer = "--";
                        }
                        binding.tvYesterdayReduceCer.setText(reduceCer);

                        // 昨日节能运行时长饼图
                        String yesterdayTimeStr = yesterdayStatics.getDuration();
                        // The pie does not show a proportion: an empty duration draws (0, 100), a
                        // full gray ring, and any duration draws (100, 0), a full green ring. The
                        // duration must be an integer string for parseInt, and DateUtils formats
                        // it as minutes.
                        if (TextUtils.isEmpty(yesterdayTimeStr)) {
                            binding.tvYesterdayEcoRunning.setText("--");
                            setPieChartData(binding.pcYesterdayEco, 0f, 100f);
                        } else {
                            binding.tvYesterdayEcoRunning.setText(DateUtils.getTimeDifferenceMinute(Integer.parseInt(yesterdayTimeStr)));
                            setPieChartData(binding.pcYesterdayEco, 100f, 0f);
                        }
                    }

                    // ========== 上个月统计 ==========
                    FreezerEcoStaticsResponse.DataDTO.EcoStatics lastMonthStatics = data.getLastMonth();
                    if (lastMonthStatics != null) {
                        // 显示上个月名称
                        Calendar monthCal = Calendar.getInstance();
                        // Moving the calendar back one month handles the year boundary: in January
                        // it rolls to December of the previous year.
                        monthCal.add(Calendar.MONTH, -1);
                        // Calendar.MONTH is zero-based, so adding 1 gives the familiar number; in
                        // the January case MONTH is 11 and the title shows 12.
                        int lastMonth = monthCal.get(Calendar.MONTH) + 1;
                        binding.tvLastMonthTitle.setText(lastMonth + "月能耗报告");

                        String energy = lastMonthStatics.getEnergy();
                        if (TextUtils.isEmpty(energy)) {
                            energy = "--";
                        }
                        binding.tvLastMonthElectric.setText(energy);

                        String administration = lastMonthStatics.getBill();
                        if (TextUtils.isEmpty(administration)) {
                            administration = "--";
                        }
                        binding.tvLastMonthElectricCharge.setText(administration);
                        binding.tvMonthMoney.setText(administration);

                        String percent = lastMonthStatics.getSaveBillRatio();
                        if (TextUtils.isEmpty(percent)) {
                            percent = "--";
                        }
                        binding.tvLastMonthReducePercent.setText(percent);

                        String reduceMoney = lastMonthStatics.getSaveBill();
                        if (TextUtils.isEmpty(reduceMoney)) {
                            reduceMoney = "--";
                        }
                        binding.tvLastMonthReduceCharge.setText(reduceMoney);
                        RxTextToolUtil.getBuilder("")
                                .append("节约 ")
                                .append(reduceMoney)
                                .setProportion(1.5f)
                                .setBold().setForegroundColor(getResources().getColor(R.color.green))
                                .append(" 元")
                                .into(binding.tvMonthReduce);

                        String reduceCer = lastMonthStatics.getSaveCarbon();
                        if (TextUtils.isEmpty(reduceCer)) {
                            reduceCer = "--";
                        }
                        binding.tvLastMonthReduceCer.setText(reduceCer);

                        // 上个月节能运行时长饼图
                        String lastMonthTimeStr = lastMonthStatics.getDuration();
                        if (TextUtils.isEmpty(lastMonthTimeStr)) {
                            binding.tvLastMonthEcoRunning.setText("--");
                            setPieChartData(binding.pcLastMonthEco, 0f, 100f);
                        } else {
                            binding.tvLastMonthEcoRunning.setText(DateUtils.getTimeDifferenceMinute(Integer.parseInt(lastMonthTimeStr)));
                            setPieChartData(binding.pcLastMonthEco, 100f, 0f);
                        }
                    }
                }
            }
        });
    }
}
