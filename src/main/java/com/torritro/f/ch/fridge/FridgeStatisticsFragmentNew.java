package com.torritro.f.ch.fridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.databinding.FragmentFridgeStatisticsNewBinding;
import com.torritro.f.ch.iot.device.activity.SelectLocationByMapActivity;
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
import com.torritro.f.ch.util.WeekSelectorUtil;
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
import java.util.Set;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.afollestad.materialdialogs.DialogAction;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.squareup.okhttp.Request;
import com.github.mikephil.charting.components.YAxis;
import com.squareup.okhttp.Response;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.animation.Easing;

/**
 * 冷柜详情 - 数据统计
 */
public class FridgeStatisticsFragmentNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "FridgeStatisticsNew";

    /**
     * Request code for the Wi-Fi configuration screens opened from the signal icon; an OK result
     * leads to a prompt that can open the fridge edit dialog.
     */
    private final static int REQUEST_CODE_CONFIG_WIFI = 0X67;//手动重新配网

    /**
     * Request code for the map location picker started from the edit dialog; its result fills
     * et_address and the stored latitude and longitude.
     */
    private final static int REQUEST_CODE_SELECT_LOCATION = 0X66;//修改冷柜信息 位置
    /**
     * Request code for BusinessModelSetActivity; an OK result reloads the business mode so the
     * summary row shows the saved values.
     */
    private final static int REQUEST_CODE_SET_BUSINESS_MODEL = 0X69;//设置营业模式
    /**
     * Request code for SelectFenceByMapActivity; an OK result inserts or updates the fence,
     * depending on whether fenceData was loaded.
     */
    private final static int REQUEST_CODE_SELECT_FENCE = 0X68;//修改冷柜围栏

    /**
     * Inflated once in onCreateView and kept afterwards, so a recreated view reuses the same
     * hierarchy and the data already shown instead of refetching.
     */
    private FragmentFridgeStatisticsNewBinding binding;

    /**
     * Fridge record id from the arguments; sent with the info, overview and fence queries and with
     * the edit request.
     */
    private long fridgeId;
    /**
     * Device id from the arguments; the key most requests send, including statistics, business
     * mode, fence insert and remote parameter set.
     */
    private long deviceId;

    /**
     * Query value sent as queryValue with the statistics request. Its format follows timeType: a
     * yyyy-MM-dd day, the value WeekSelectorUtil parses for a week, or a yyyy-MM month. When it is
     * empty the parameter is left out.
     */
    private String queryDate = "";
    /**
     * Permission entries from the arguments; onCreate scans them once for the
     * DEVICE_REMOTE_CONTROL entry.
     */
    private List<DevicePermissionResponse.DataBean> permissionList = new ArrayList<>();

    //0-日，1-周，2-月
    private int timeType = 0;


    /**
     * Device type id from the arguments, sent to fetch the remote-control parameters offered for
     * this kind of device.
     */
    private int typeId;


    /**
     * 主传感器折线图
     */
    private LineChartManagerNew3 lineChartManager;

    /**
     * Y values of the main sensor chart, one per point, with Float.NaN where the reading is not a
     * number so the line shows a gap there.
     */
    private List<Float> yValue = new ArrayList<Float>();

    /**
     * X-axis labels of the main chart, cut from each point's monitor time; kept index-aligned with
     * yValue and valueList.
     */
    private List<String> timeList = new ArrayList<String>();
    /**
     * Raw reading plus unit for each main-chart point, index-aligned with timeList and handed to
     * LineChartManagerNew3 together with it.
     */
    private List<String> valueList = new ArrayList<String>();

    /**
     * Unit of the main sensor chart; after updateMainSensorView it holds the unit code of the last
     * point read.
     */
    private String unit;


    /**
     * Non-main sensors from the latest statistics response, each with its data already reversed by
     * updateView; backs chartDataAdapter.
     */
    private List<FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO> chartDataList = new ArrayList<>();
    /**
     * Draws one row per extra sensor: max, min and average text plus a small line chart built by
     * generateDataLineNew and setAdapterChart.
     */
    private CommonRecycleAdapter<FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO> chartDataAdapter;

    /**
     * State items from the overview response backing stateRecycleAdapter; cleared and refilled on
     * each successful overview result.
     */
    private List<FridgeOverViewResponse.DataBean.BitStateModelListBean> stateList = new ArrayList<>();
    private CommonRecycleAdapter<FridgeOverViewResponse.DataBean.BitStateModelListBean> stateRecycleAdapter;


    /**
     * Remote-control parameters for the device type, filled by queryRemoteControlParamByDeviceType
     * and listed by showRemoteDialog; stays empty until that request succeeds.
     */
    private List<RemoteControlParamResponse.DataDTO> remoteList = new ArrayList<>();


    //菜单权限
    private int remoteSetPermission = 0;
    /**
     * View and set flags copied from the DEVICE_REMOTE_CONTROL permission. A value of 1 in either
     * flag shows the remote button, and a set flag of 1 or more lets a tapped item be sent to the
     * device.
     */
    private int remoteViewPermission = 0;

    //冷柜 位置 'dataBean.address'
    private String address;

    /**
     * Basic fridge info from getFridgeInfo; null until that request succeeds, and read by the
     * Wi-Fi icon click and by the edit dialog.
     */
    private FridgeInfoResponse.DataBean dataBean;
    /**
     * Latest overview data, read by updateProbeView for the sensor card, fence status and
     * business-mode row.
     */
    private FridgeOverViewResponse.DataBean overViewData;

    /**
     * Coordinates of the fridge: taken from the info response when present, replaced by the map
     * picker result, and sent with the edit request.
     */
    private double longitude;
    private double latitude;
    /**
     * Address box of the edit dialog; assigned each time showModifyDialog runs so a location
     * picker result can write into the open dialog.
     */
    private ClearableEditText et_address;

    /**
     * Fence of this device as last loaded by getFenceByDeviceId; while null, a picked fence is
     * sent as an insert, otherwise as an update carrying this fence's id.
     */
    private FenceInfoResponse.DataDTO fenceData;


    /**
     * 获取实例
     */
    public static FridgeStatisticsFragmentNew getInstance(long fridgeId, long deviceId, List<DevicePermissionResponse.DataBean> permissionList, int typeId) {
        // Packs the ids, permission list and type id into the argument bundle that onCreate reads
        // back. The list is stored through a Serializable cast, so its runtime class has to
        // implement Serializable or the cast throws.
        FridgeStatisticsFragmentNew fragment = new FridgeStatisticsFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putLong("fridgeId", fridgeId);
        bundle.putLong("deviceId", deviceId);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        bundle.putInt("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on, with one branch per request code; a cancelled result is only
        // logged and other result codes do nothing.
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_SELECT_LOCATION) {
                // Location result: the address goes both to the field and to et_address, which
                // showModifyDialog assigned before the picker could be launched; latitude and
                // longitude are kept for the edit request.
                BaseBundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("address")) {
                    address = bundle.getString("address", "");
                    et_address.setText(address);
                    latitude = bundle.getDouble("latitude");
                    longitude = bundle.getDouble("longitude");
                    AppLogger.i("onActivityResult", "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "---");
                } else {
                    AppLogger.i(TAG, "data is null!");
                }

            } else if (requestCode == REQUEST_CODE_SELECT_FENCE) {
                BaseBundle bundle = data.getExtras();
                // A fence result is used only when it carries an address key; the name, radius and
                // coordinates come with it, and the name is shown at once, before the server call
                // returns.
                if (bundle != null && bundle.containsKey("address")) {
                    String fenceName = bundle.getString("name", "");
                    String fenceAddress = bundle.getString("address", "");
                    binding.tvFence.setText(fenceName);
                    int fenceAround = bundle.getInt("radius");
                    double fenceLatitude = bundle.getDouble("latitude");
                    double fenceLongitude = bundle.getDouble("longitude");
                    AppLogger.i("onActivityResult", "fenceAddress:" + fenceAddress + " fenceLatitude:" + fenceLatitude + " fenceLongitude:" + fenceLongitude + "---");
                    // With no fence loaded from the server the new fence is inserted; otherwise
                    // the existing one is updated under fenceData's id.
                    if (fenceData == null) {
                        insertFreezerFencePoint(fenceName, fenceAddress, fenceLatitude, fenceLongitude, fenceAround);
                    } else {
                        updateFreezerFencePoint(fenceName, fenceAddress, fenceLatitude, fenceLongitude, fenceAround);
                    }
                } else {
                    AppLogger.i(TAG, "data is null!");
                }

            } else if (requestCode == REQUEST_CODE_CONFIG_WIFI) {
                // After a Wi-Fi configuration completes, the user is asked whether to edit the
                // fridge info; confirming opens the edit dialog, which also launches the location
                // picker straight away.
                new MaterialDialog.Builder(mContext).title(R.string.logger_tip)
                        .content(R.string.content_modify_fridge_location)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                showModifyDialog();
                            }
                        })
                        .negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                        .show();
            } else if (requestCode == REQUEST_CODE_SET_BUSINESS_MODEL) {//营业模式设置成功
                // Reloads the business mode so the non-business time range and increment texts
                // match what was saved.
                getFreezerBusinessByDeviceId();
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments written by getInstance; getArguments() must be non-null here, so the
        // fragment has to be created through that factory.
        typeId = getArguments().getInt("typeId");
        fridgeId = getArguments().getLong("fridgeId");
        deviceId = getArguments().getLong("deviceId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        // Looks for the DEVICE_REMOTE_CONTROL entry; if the list holds it more than once, the
        // flags of the last one win. Without it both flags stay 0 and the remote button is hidden.
        for (int i = 0; i < permissionList.size(); i++) {
            DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
            if (dataBean.getPermissionCode().equals("DEVICE_REMOTE_CONTROL")) {
                remoteViewPermission = dataBean.getViewStatus();
                remoteSetPermission = dataBean.getSetStatus();
            }
        }
    }


    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        // The binding is built only on the first call; later calls return the same root, so the
        // initial requests below run once per fragment instance and pull-to-refresh covers later
        // reloads.
        if (null == binding) {
            binding = FragmentFridgeStatisticsNewBinding.inflate(inflater, container, false);
            initView();
            if (remoteViewPermission == 1 || remoteSetPermission == 1) {
                binding.btnRemote.setVisibility(android.view.View.VISIBLE);
            } else {
                binding.btnRemote.setVisibility(android.view.View.GONE);
            }
            binding.lcTemp.setNoDataText(getString(R.string.tv_no_data));
            // Day mode is selected at start, matching timeType 0 and the today date that initView
            // puts into the picker text.
            binding.tvDay.setSelected(true);

            // Each of the five requests below fills its own fields and views in its success
            // callback.
            getFridgeOverview();
            getFridgeStatisticsV2();
            queryRemoteControlParamByDeviceType();
            getFridgeInfo();
            getFreezerBusinessByDeviceId();

            // The eco statistics block is hidden here whatever data arrives later.
            binding.llEcoStatisticsData.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    /**
     * Wires the refresh layout, the day/week/month tabs, the date picker and search button, the
     * Wi-Fi icon, both adapters, the row click handlers and the pie styling, and sets the initial
     * day query. It reads binding, so it must run after the inflate in onCreateView.
     */
    private void initView() {
        binding.srlDetail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        binding.srlDetail.setOnRefreshListener(this);

        // Each tab highlights itself, sets timeType and a default query value for the current
        // period, then fetches statistics at once; the picker text and queryDate are reset
        // together so the request and the label agree.
        binding.tvDay.setOnClickListener(v -> {
            binding.tvDay.setTextColor(getResources().getColor(R.color.blue));
            binding.tvWeek.setTextColor(getResources().getColor(R.color.gray));
            binding.tvMonth.setTextColor(getResources().getColor(R.color.gray));
            timeType = 0;
            binding.llSelectData.setVisibility(View.VISIBLE);
            binding.tvSelectDataTitle.setText(R.string.select_date);
            binding.tvSelectDataTime.setText(DateUtils.getTodayDate("yyyy-MM-dd"));
            queryDate = binding.tvSelectDataTime.getText().toString();
            getFridgeStatisticsV2();
        });

        binding.tvWeek.setOnClickListener(v -> {
            binding.tvWeek.setTextColor(getResources().getColor(R.color.blue));
            binding.tvDay.setTextColor(getResources().getColor(R.color.gray));
            binding.tvMonth.setTextColor(getResources().getColor(R.color.gray));
            timeType = 1;
            binding.llSelectData.setVisibility(View.VISIBLE);
            binding.tvSelectDataTitle.setText(R.string.select_date);
            // Week mode: WeekSelectorUtil writes the current week into the text view, and the
            // query value is parsed back from that text instead of being built separately.
            WeekSelectorUtil.setCurrentWeekText(binding.tvSelectDataTime);
            queryDate = WeekSelectorUtil.parseWeekQueryValue(binding.tvSelectDataTime);
            getFridgeStatisticsV2();
        });

        binding.tvMonth.setOnClickListener(v -> {
            binding.tvMonth.setTextColor(getResources().getColor(R.color.blue));
            binding.tvWeek.setTextColor(getResources().getColor(R.color.gray));
            binding.tvDay.setTextColor(getResources().getColor(R.color.gray));
            timeType = 2;
            binding.llSelectData.setVisibility(View.VISIBLE);
            binding.tvSelectDataTitle.setText("选择月份");
            binding.tvSelectDataTime.setText(DateUtils.getTodayDate("yyyy-MM"));
            queryDate = binding.tvSelectDataTime.getText().toString();
            getFridgeStatisticsV2();
        });

        // The picker only changes the displayed text; the new period is sent only when the search
        // button builds queryDate from it.
        binding.tvSelectDataTime.setOnClickListener(v -> {
            if (timeType == 1) {
                WeekSelectorUtil.showWeekDatePicker(mActivity, binding.tvSelectDataTime);
            } else if (timeType == 2) {
                WeekSelectorUtil.showMonthDatePicker(mContext, binding.tvSelectDataTime);
            } else {
                PickerUtils.onDatePicker(mActivity, binding.tvSelectDataTime);
            }
        });

        // Week labels are turned into a query value by WeekSelectorUtil; day and month labels are
        // sent exactly as shown.
        binding.tvSearch.setOnClickListener(v -> {
            if (timeType == 1) {
                queryDate = WeekSelectorUtil.parseWeekQueryValue(binding.tvSelectDataTime);
            } else {
                queryDate = binding.tvSelectDataTime.getText().toString();
            }
            getFridgeStatisticsV2();
        });

        // Initial state matches the day tab: today's date in yyyy-MM-dd becomes the first
        // queryDate, used by the statistics request in onCreateView.
        binding.llSelectData.setVisibility(View.VISIBLE);
        binding.tvSelectDataTime.setText(DateUtils.getTodayDate("yyyy-MM-dd"));
        queryDate = binding.tvSelectDataTime.getText().toString();

        // Picks the configuration screen from the device's wifiType and waits for its result;
        // nothing happens until getFridgeInfo has loaded dataBean with a non-null type.
        binding.ivWifiState.setOnClickListener(v -> {
            Intent intent;
            if (null != dataBean) {
                Integer wifiType = dataBean.getWifiType();
                if (null != wifiType) {
                    // Types 1 and 4 share SmartLinkConfigActivityNew, but only 4, 6 and 8 pass the
                    // device GUID; 7 and any other value fall to WiFiConfigActivity.
                    switch (wifiType) {
                        case 1:
                            intent = new Intent(getActivity(), SmartLinkConfigActivityNew.class);
                            break;
                        case 2:
                            intent = new Intent(getActivity(), EasyLinkConfigActivity.class);
                            break;
                        case 3:
                            intent = new Intent(getActivity(), EsptouchConfigActivity.class);
                            break;
                        case 4:
                            intent = new Intent(getActivity(), SmartLinkConfigActivityNew.class);
                            intent.putExtra("guid", dataBean.getDeviceGuid());
                            break;
                        case 5:
                            intent = new Intent(getActivity(), BleConfigNetActivity.class);
                            break;
                        case 6:
                            intent = new Intent(getActivity(), EspBluFiAndTouchConfigActivity.class);
                            intent.putExtra("guid", dataBean.getDeviceGuid());
                            break;
                        case 8:
                            intent = new Intent(getActivity(), BleConfigNetDTUScanActivity.class);
                            intent.putExtra("guid", dataBean.getDeviceGuid());
                            break;
                        default:
                            intent = new Intent(getActivity(), WiFiConfigActivity.class);
                            break;
                    }
                    // Started from the fragment so the result comes back to this fragment's
                    // onActivityResult under REQUEST_CODE_CONFIG_WIFI.
                    FridgeStatisticsFragmentNew.this.startActivityForResult(intent, REQUEST_CODE_CONFIG_WIFI);
                }
            }
        });

        // Binds one extra sensor: each statistics figure falls back to -- on its own, then the
        // points are converted to ProbeDataListBean so the chart helpers below can draw them.
        chartDataAdapter = new CommonRecycleAdapter<FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO>(mContext, R.layout.item_chart_2, chartDataList) {
            @Override
            public void convert(ViewHolderRecycle holder, FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO dataBean) {
                holder.setText(R.id.tv_probe_name, dataBean.getParamName());
                ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.StatisticsBean statistics = dataBean.getStatistics();
                if (null != statistics) {
                    String unit = statistics.getUnitCode();
                    // A missing unit becomes an empty suffix, so a max of 5.2 shows as 5.2 rather
                    // than with a null text appended.
                    if (TextUtils.isEmpty(unit)) {
                        unit = "";
                    }
                    if (null != statistics.getMax()) {
                        holder.setText(R.id.tv_max, statistics.getMax() + unit);
                    } else {
                        holder.setText(R.id.tv_max, "--");
                    }

                    if (null != statistics.getMin()) {
                        holder.setText(R.id.tv_min, statistics.getMin() + unit);
                    } else {
                        holder.setText(R.id.tv_min, "--");
                    }

                    if (null != statistics.getAvg()) {
                        holder.setText(R.id.tv_avg, statistics.getAvg() + unit);
                    } else {
                        holder.setText(R.id.tv_avg, "--");
                    }
                } else {
                    holder.setText(R.id.tv_max, "--");
                    holder.setText(R.id.tv_min, "--");
                    holder.setText(R.id.tv_avg, "--");
                }
                LineChart lineChart = holder.getView(R.id.chart);
                //折线图
                List<DeviceDataChartResponse.DataBean.ProbeDataListBean> dataList = new ArrayList<>();
                // Each point takes the value of its first param model, so every point needs at
                // least one; the order is the one updateView left after reversing.
                for (ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean b : dataBean.getData()) {
                    DeviceDataChartResponse.DataBean.ProbeDataListBean chartBean = new DeviceDataChartResponse.DataBean.ProbeDataListBean();
                    chartBean.setMonitorTime(b.getMonitorTime());
                    chartBean.setValue(b.getParamDataModelList().get(0).getParamValue());
                    dataList.add(chartBean);
                }
                if (dataList.size() > 0) {
                    LineData lineData = generateDataLineNew(mContext, dataList);
                    // The unit for the marker view is taken from the first point's first param
                    // model.
                    setAdapterChart(mContext, lineChart, dataList, dataBean.getData().get(0).getParamDataModelList().get(0).getUnitCode(), lineData);
                } else {
                    // An empty series clears the chart of a reused row so it does not keep lines
                    // drawn for another sensor.
                    lineChart.clear();
                    lineChart.setNoDataText(getString(R.string.tv_no_data));
                    lineChart.setNoDataTextColor(Color.GRAY);
                    lineChart.invalidate();
                }
            }
        };
        binding.rvChart.setAdapter(chartDataAdapter);


        stateRecycleAdapter = new CommonRecycleAdapter<FridgeOverViewResponse.DataBean.BitStateModelListBean>(mContext, R.layout.item_cold_storage_state_1, stateList) {
            @Override
            public void convert(ViewHolderRecycle holder, FridgeOverViewResponse.DataBean.BitStateModelListBean stateBean) {
                // State text and icon are set by FridgeOverViewFragment.setStateValue, the same
                // helper that fragment uses.
                FridgeOverViewFragment.setStateValue(mContext, stateBean, holder.getView(R.id.tv_state), holder.getView(R.id.iv_state));
            }
        };
        binding.rvStatus.addItemDecoration(new SimpleDividerItemDecoration(mContext,
                getResources().getDrawable(R.drawable.transparent), 5));
        binding.rvStatus.setAdapter(stateRecycleAdapter);


        // Opens the remote dialog; the button itself only appears when either remote permission
        // flag is 1.
        binding.btnRemote.setOnClickListener(v -> showRemoteDialog());

        // Passes the current fenceData, null when none was loaded; the picked fence returns under
        // REQUEST_CODE_SELECT_FENCE.
        binding.llFence.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SelectFenceByMapActivity.class);
            intent.putExtra("fenceData", fenceData);
            startActivityForResult(intent, REQUEST_CODE_SELECT_FENCE);
        });

        binding.llBusinessModel.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, BusinessModelSetActivity.class);
            // Without a loaded business mode, a new DTO holding just the device id is created and
            // kept in the field, so the screen always receives an object.
            if (null == businessModelData) {
                businessModelData = new BusinessModelResponse.DataDTO();
                businessModelData.setDeviceId(deviceId);
            }
            intent.putExtra("businessModelData", businessModelData);
            startActivityForResult(intent, REQUEST_CODE_SET_BUSINESS_MODEL);
        });

        // Toggles the eco detail block and turns the arrow 180 degrees while it is open, back to 0
        // when closed.
        binding.ivMore.setOnClickListener(v -> {
            if (binding.llEcoDetail.getVisibility() == View.VISIBLE) {
                binding.llEcoDetail.setVisibility(View.GONE);
                binding.ivMore.animate().rotation(0);
            } else {
                binding.llEcoDetail.setVisibility(View.VISIBLE);
                binding.ivMore.animate().rotation(180);
            }
        });
        // Pie styling is applied once here; setPieChartData later only replaces the data.
        initPieChart(binding.pcYesterdayEco);
        initPieChart(binding.pcLastMonthEco);
    }


    /**
     * Pull-to-refresh reloads overview, statistics and info; remote parameters and business mode
     * are not refetched. The spinner is stopped by the statistics request's callbacks.
     */
    @Override
    public void onRefresh() {
        getFridgeOverview();
        getFridgeStatisticsV2();
        getFridgeInfo();
    }

    /**
     * 获取冷柜基本信息
     */
    private void getFridgeInfo() {
        // Clears the shared paramsMap before filling it, so keys left by another request are not
        // sent; the other requests here do the same with paramsMap or paramsObjectMap, except
        // modifyFridge, which relies on its caller filling paramsObjectMap.
        paramsMap.clear();
        paramsMap.put("fridgeId", String.valueOf(fridgeId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getFridgeInfo(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                // A 401 status leads to relogin; other error codes are only logged.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The body is parsed twice: first as BaseResponse to check the code, then as the
                // typed response when the code is 0. A non-zero code shows the server message as a
                // toast.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    FridgeInfoResponse freezerInfoResponse = JsonUtils.fromJson(result, FridgeInfoResponse.class);
                    dataBean = freezerInfoResponse.getData();

                    // Coordinates are replaced only when present, so a response without them keeps
                    // the ones from an earlier fetch or from the map picker.
                    address = dataBean.getAddress();
                    if (null != dataBean.getLatitude()) {
                        latitude = dataBean.getLatitude();
                    }
                    if (null != dataBean.getLongitude()) {
                        longitude = dataBean.getLongitude();
                    }

                    // Only netType 1 shows the Wi-Fi icon at all; an offline device shows the
                    // configuration icon so tapping it starts reconfiguring.
                    if (dataBean.getNetType() == 1) {
                        binding.ivWifiState.setVisibility(View.VISIBLE);
                        //离线或联网失败全部显示配网小图标
                        if (dataBean.isOnlineFlag()) {
                            Integer signalStrength = dataBean.getSignalStrength();
                            if (null != signalStrength) {
                                // Signal thresholds, for example: 80 or more gives four bars, 65
                                // gives three, 30 gives two, 20 gives one because the check is
                                // strictly above 20, and 0 or below shows the configuration icon.
                                // An online device with no signal value shows four bars.
                                if (signalStrength >= 80) {
                                    binding.ivWifiState.setImageResource(R.drawable.ic_device_wifi_online_4);
                                } else if (signalStrength > 50) {
                                    binding.ivWifiState.setImageResource(R.drawable.ic_device_wifi_online_3);
                                } else if (signalStrength > 20) {
                                    binding.ivWifiState.setImageResource(R.drawable.ic_device_wifi_online_2);
                                } else if (signalStrength > 0) {
                                    binding.ivWifiState.setImageResource(R.drawable.ic_device_wifi_online_1);
                                } else {
                                    binding.ivWifiState.setImageResource(R.drawable.ic_device_wifi_offline_config);
                                }
                            } else {
                                binding.ivWifiState.setImageResource(R.drawable.ic_device_wifi_online_4);
                            }
                        } else {
                            binding.ivWifiState.setImageResource(R.drawable.ic_device_wifi_offline_config);
                        }
                    } else {
                        binding.ivWifiState.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    /**
     * 获取冷柜总览信息
     */
    private void getFridgeOverview() {
        // Loads the overview card: the main sensor value and limits, fence state, business-mode
        // support and the state list.
        paramsMap.clear();
        paramsMap.put("fridgeId", String.valueOf(fridgeId));
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.fridgeOverview(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                    FridgeOverViewResponse freezerOverViewResponse = JsonUtils.fromJson(result, FridgeOverViewResponse.class);
                    overViewData = freezerOverViewResponse.getData();
                    // updateProbeView also fetches the fence name whenever the overview reports a
                    // fence. It reads resources and strings, which need an attached fragment.
                    if (FridgeStatisticsFragmentNew.this.isAdded()) {
                        updateProbeView();
                    }

                    // The list is replaced rather than merged, and a null list from the server
                    // leaves it empty.
                    stateList.clear();
                    List<FridgeOverViewResponse.DataBean.BitStateModelListBean> temdata = overViewData.getBitStateModelList();
                    if (null != temdata) {
                        stateList.addAll(temdata);
                    }
                    stateRecycleAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * 更新概览探头值
     */
    private void updateProbeView() {
        // Reads overViewData, so it runs only after a successful overview response. The model
        // picture is loaded only when the device type model has a non-empty one.
        if (null != overViewData.getDeviceTypeModel() && !TextUtils.isEmpty(overViewData.getDeviceTypeModel().getModelPic())) {
            Glide.with(mContext).load(overViewData.getDeviceTypeModel().getModelPic()).into(binding.ivModelPic);
        }
        List<FridgeOverViewResponse.DataBean.CustomSensorListBean> dataList = overViewData.getCustomSensorList();
        if (null != dataList && dataList.size() > 0) {
            //主传感器值和警报状态展示
            FridgeOverViewResponse.DataBean.CustomSensorListBean mainBean = null;

            FridgeOverViewResponse.DataBean.CustomSensorListBean minorBean = null;
            // Finds the sensors tagged CUSTOM_MAIN_SENSOR and CUSTOM_MINOR_SENSOR; if several
            // carry the same tag, the last one wins.
            for (FridgeOverViewResponse.DataBean.CustomSensorListBean bean : dataList) {
                String vocationalDetailCode = bean.getVocationalDetailCode();
                if (!TextUtils.isEmpty(vocationalDetailCode)) {
                    if (vocationalDetailCode.equals("CUSTOM_MAIN_SENSOR")) {
                        mainBean = bean;
                    } else if (vocationalDetailCode.equals("CUSTOM_MINOR_SENSOR")) {
                        minorBean = bean;
                    }
                }
            }
            //处理主传感器数据
            if (null != mainBean) {
                // Hands the main sensor's limits, unit and two colours to the lcTemp view; the
                // branches without a main sensor pass nulls instead.
                binding.lcTemp.setTemperatureLimits(mainBean.getProbeLowerLimit(), mainBean.getProbeUpperLimit(),
                        mainBean.getUnitCode(), getResources().getColor(R.color.linechart_legend5), getResources().getColor(R.color.red));

                String temperature = mainBean.getValue();
                if (TextUtils.isEmpty(temperature)) {
                    binding.tvCurrentTemperature.setText("--");
                } else {
                    binding.tvCurrentTemperature.setText(temperature);
                }
                String unit = mainBean.getUnitCode();
                binding.tvTemperatureUnit.setText(unit);

                // States 1 and 2 colour the value red and show the alarm picture, 3 colours it
                // orange with the unit picture, and any other state uses the theme text colour
                // with the unit picture.
                if (mainBean.getState() == 1) {
                    binding.tvCurrentTemperature.setTextColor(mContext.getResources().getColor(R.color.red));
                    binding.tvTemperatureUnit.setTextColor(mContext.getResources().getColor(R.color.red));
                    Glide.with(mContext).load(mainBean.getAlarmPic()).into(binding.ivTemperImage);
                } else if (mainBean.getState() == 2) {
                    binding.tvCurrentTemperature.setTextColor(mContext.getResources().getColor(R.color.red));
                    binding.tvTemperatureUnit.setTextColor(mContext.getResources().getColor(R.color.red));
                    Glide.with(mContext).load(mainBean.getAlarmPic()).into(binding.ivTemperImage);
                } else if (mainBean.getState() == 3) {
                    binding.tvCurrentTemperature.setTextColor(mContext.getResources().getColor(R.color.orange));
                    binding.tvTemperatureUnit.setTextColor(mContext.getResources().getColor(R.color.orange));
                    Glide.with(mContext).load(mainBean.getUnitPic()).into(binding.ivTemperImage);
                } else {
                    if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                        binding.tvCurrentTemperature.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
                        binding.tvTemperatureUnit.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
                    } else {
                        binding.tvCurrentTemperature.setTextColor(mContext.getResources().getColor(R.color.black));
                        binding.tvTemperatureUnit.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                    Glide.with(mContext).load(mainBean.getUnitPic()).into(binding.ivTemperImage);
                }

                // Limit text example: lower -20, upper -10 and unit °C give -20°C ~ -10°C; one
                // missing limit shows as -- on its side, and both missing clear the text.
                String uplimit = mainBean.getProbeUpperLimit();
                if (TextUtils.isEmpty(uplimit)) {
                    uplimit = "--";
                }
                uplimit = uplimit + unit;

                String lowlimit = mainBean.getProbeLowerLimit();
                if (TextUtils.isEmpty(lowlimit)) {
                    lowlimit = "--";
                }
                lowlimit = lowlimit + unit;
                if (lowlimit.contains("--") && uplimit.contains("--")) {
                    binding.tvOnOff.setText("");
                } else {
                    binding.tvOnOff.setText(lowlimit + " ~ " + uplimit);
                }
            } else {
                //没有主传感器
                binding.lcTemp.setTemperatureLimits(null, null,
                        null, getResources().getColor(R.color.linechart_legend5), getResources().getColor(R.color.red));
            }
        } else {
            // Without any custom sensor the humidity row is hidden and the current value shows --.
            binding.llHumidity.setVisibility(View.GONE);
            binding.tvOnOff.setText("");
            binding.lcTemp.setTemperatureLimits(null, null,
                    null, getResources().getColor(R.color.linechart_legend5), getResources().getColor(R.color.red));

            binding.tvCurrentTemperature.setText("--");
            binding.tvTemperatureUnit.setText("");
        }
        //围栏
        Integer isInFencePoint = overViewData.getIsInFencePoint();
        if (null != isInFencePoint) {
            // Any state above 0 means a fence exists, so its name is fetched; cases 1 to 3 set
            // only the status text and leave tvFence for getFenceByDeviceId to fill, while case 0
            // shows -- itself.
            if (isInFencePoint > 0) {
                getFenceByDeviceId();
            }
            switch (isInFencePoint) {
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

        //营业模式
        Integer supportFreezeBusinessModel = overViewData.getSupportFreezeBusinessModel();
        // The business-mode row shows only when the overview reports support as 1.
        if (null != supportFreezeBusinessModel && supportFreezeBusinessModel == 1) {
            binding.llBusinessModel.setVisibility(View.VISIBLE);
        } else {
            binding.llBusinessModel.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the fence of this device into fenceData and shows its name, or -- when the server
     * returns none; fenceData then decides between insert and update when a new fence is picked.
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
                    FenceInfoResponse fenceInfoResponse = JsonUtils.fromJson(result, FenceInfoResponse.class);
                    fenceData = fenceInfoResponse.getData();
                    if (null != fenceData) {
                        binding.tvFence.setText(fenceData.getFenceName());
                    } else {
                        binding.tvFence.setText("--");
                    }
                }
            }
        });
    }

    /**
     * Creates a fence for the device from the picker result. The server message is shown whatever
     * the code, and success reloads the overview, which refetches the fence when it reports one so
     * fenceData is set for the next change.
     */
    private void insertFreezerFencePoint(String fenceName, String fenceAddress, double fenceLatitude, double fenceLongitude, int fenceAround) {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", String.valueOf(deviceId));
        paramsObjectMap.put("fenceName", fenceName);
        // The address goes under the fenceAdress key, the same key the update request uses.
        paramsObjectMap.put("fenceAdress", fenceAddress);
        paramsObjectMap.put("fenceLatitude", fenceLatitude);
        paramsObjectMap.put("fenceLongitude", fenceLongitude);
        paramsObjectMap.put("fenceAround", fenceAround);
        APIAction.insertFreezerFencePoint(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is paired with removeLoad in each of the three outcome callbacks.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                // The refresh spinner is stopped too, in case this request finishes while a
                // pull-to-refresh is showing.
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
            }

            @Override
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

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    getFridgeOverview();
                }
            }
        });
    }

    /**
     * Updates the loaded fence by its id; onActivityResult calls it only when fenceData is
     * non-null. Unlike the insert, a toast appears only on failure, and success reloads the
     * overview.
     */
    private void updateFreezerFencePoint(String fenceName, String fenceAddress, double fenceLatitude, double fenceLongitude, int fenceAround) {
        paramsObjectMap.clear();
        paramsObjectMap.put("id", fenceData.getId());
        paramsObjectMap.put("fenceName", fenceName);
        paramsObjectMap.put("fenceAdress", fenceAddress);
        paramsObjectMap.put("fenceLatitude", fenceLatitude);
        paramsObjectMap.put("fenceLongitude", fenceLongitude);
        paramsObjectMap.put("fenceAround", fenceAround);
        APIAction.updateFreezerFencePoint(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
            }

            @Override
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

            @Override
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
                    getFridgeOverview();
                }
            }
        });
    }


    /**
     * 获取冷柜数据统计
     */
    private void getFridgeStatisticsV2() {
        // appType is sent as 1 on every statistics request, with timeType selecting day, week or
        // month.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("timeType", String.valueOf(timeType));
        paramsMap.put("appType", "1");
        if (!TextUtils.isEmpty(queryDate)) {
            paramsMap.put("queryValue", queryDate);
        }
        APIAction.getFridgeStatisticsV2(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Shows the loading indicator; each callback removes it and stops the
                // pull-to-refresh spinner, so this request is the one that ends a refresh.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                if (binding.srlDetail.isRefreshing()) {
                    binding.srlDetail.setRefreshing(false);
                }
            }

            @Override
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

            @Override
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
                    FridgeStatisticsV2Response freezerStatisticsResponse = JsonUtils.fromJson(result, FridgeStatisticsV2Response.class);

                    FridgeStatisticsV2Response.DataDTO dataBean = freezerStatisticsResponse.getData();
                    // updateView reads resources and strings, so it is skipped when the fragment
                    // is no longer attached.
                    if (FridgeStatisticsFragmentNew.this.isAdded()) {
                        updateView(dataBean);
                    }
                }
            }
        });
    }

    /**
     * 绑定数据
     *
     * @param data 数据源
     */
    private void updateView(FridgeStatisticsV2Response.DataDTO data) {
        // Null counters show -- and values get a trailing space; for example an energy of 3.5
        // shows as 3.5 followed by a space, and null as -- followed by a space.
        if (null != data.getEnergy()) {
            binding.tvEnergy.setText(data.getEnergy() + " ");
        } else {
            binding.tvEnergy.setText("-- ");
        }
        if (null != data.getDoorLength()) {
            binding.tvDoorLength.setText(data.getDoorLength() + " ");
        } else {
            binding.tvDoorLength.setText("-- ");
        }

        if (null != data.getDoorTimes()) {
            binding.tvDoorTimes.setText(data.getDoorTimes() + " ");
        } else {
            binding.tvDoorTimes.setText("-- ");
        }

        if (null != data.getAlarmTimes()) {
            binding.tvAlarmCount.setText(data.getAlarmTimes() + " ");
        } else {
            binding.tvAlarmCount.setText("-- ");
        }

        if (null != data.getDefrostLength()) {
            binding.tvDefrostLength.setText(data.getDefrostLength() + " ");
        } else {
            binding.tvDefrostLength.setText("-- ");
        }

        if (null != data.getDefrostTimes()) {
            binding.tvDefrostTimes.setText(data.getDefrostTimes() + " ");
        } else {
            binding.tvDefrostTimes.setText("-- ");
        }

        List<FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO> chartList = data.getColdDataModelList();

        // The row list, the main-sensor card and lcTemp are reset before the loop, so a response
        // without a main sensor does not leave figures of the previous period on screen.
        chartDataList.clear();
        updateMainSensorView(null);
        binding.lcTemp.clear();
        binding.lcTemp.setNoDataText(getString(R.string.tv_no_data));
        if (null != chartList && chartList.size() > 0) {
            for (FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO bean : chartList) {
                String vocationalCode = bean.getVocationalCode();
                // The main sensor goes to the large chart; every other sensor has its data
                // reversed in place and becomes a row of rvChart.
                if (!TextUtils.isEmpty(vocationalCode) && vocationalCode.equals("CUSTOM_MAIN_SENSOR")) {
                    //主传感器
                    updateMainSensorView(bean);
                } else {
                    //处理其他传感器显示
                    Collections.reverse(bean.getData());
                    chartDataList.add(bean);
                }
            }
        }
        // Refreshes the rows even when the list is empty, which removes rows of the previous
        // period.
        chartDataAdapter.notifyDataSetChanged();
    }


    /**
     * Fills the main-sensor statistics and lcTemp from one sensor entry, or resets them to -- when
     * given null. It reverses the entry's data in place, cuts each monitor time into a short
     * label, keeps raw text for markers and NaN gaps for non-numeric values, then lets
     * LineChartManagerNew3 draw; week mode pins the axis so all points fit, other modes leave the
     * range free with at least 3 units visible.
     */
    private void updateMainSensorView(FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO mainBean) {
        if (null != mainBean) {
            ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.StatisticsBean statistics = mainBean.getStatistics();
            if (null != statistics) {
                if (null != statistics.getMax()) {
                    binding.tvMax.setText(statistics.getMax() + statistics.getUnitCode());
                } else {
                    binding.tvMax.setText("--");
                }

                if (null != statistics.getMin()) {
                    binding.tvMin.setText(statistics.getMin() + statistics.getUnitCode());
                } else {
                    binding.tvMin.setText("--");
                }

                if (null != statistics.getAvg()) {
                    binding.tvAvg.setText(statistics.getAvg() + statistics.getUnitCode());
                } else {
                    binding.tvAvg.setText("--");
                }

                if (null != statistics.getMatch()) {
                    binding.tvMatch.setText(statistics.getMatch() + "%");
                    // Percent strings become progress by truncation, e.g. 87.6 gives 87; the
                    // string has to parse as a double.
                    binding.pbMatch.setProgress((int) Double.parseDouble(statistics.getMatch()));
                } else {
                    binding.tvMatch.setText("--");
                    binding.pbMatch.setProgress(0);
                }

                if (null != statistics.getReduce()) {
                    binding.tvReduce.setText(statistics.getReduce() + "%");
                    binding.pbReduce.setProgress((int) Double.parseDouble(statistics.getReduce()));
                } else {
                    binding.tvReduce.setText("--");
                    binding.pbReduce.setProgress(0);
                }

                if (null != statistics.getIncrease()) {
                    binding.tvIncrease.setText(statistics.getIncrease() + "%");
                    binding.pbIncrease.setProgress((int) Double.parseDouble(statistics.getIncrease()));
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

            // The field lists are cleared before refilling so points of the previous query are not
            // mixed in.
            valueList.clear();
            timeList.clear();
            yValue.clear();
            List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> chartDataList = mainBean.getData();
            if (null != chartDataList && chartDataList.size() > 0) {
                // Reversed in place, so the chart runs in the opposite order from the list as
                // received.
                Collections.reverse(chartDataList);
                for (ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean dataBean : chartDataList) {
                    List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean.ParamDataModelListBean> cdmlb = dataBean.getParamDataModelList();
                    if (null != cdmlb && cdmlb.size() > 0) {
                        unit = cdmlb.get(0).getUnitCode();
                        String value = cdmlb.get(0).getParamValue();
                        String time = dataBean.getMonitorTime();
                        String x;
                        // Label example: a time of the form yyyy-MM-dd HH:mm:ss loses its first 5
                        // and last 3 characters, leaving MM-dd HH:mm; when a bracketed suffix
                        // follows, the part before ( is cut the same way and the suffix is put
                        // back after a (.
                        if (time.contains("(")) {
                            String[] strs = time.split("\\(");
                            x = strs[0].substring(5, strs[0].length() - 3) + "(" + strs[1];
                        } else {
                            x = time.substring(5, time.length() - 3);
                        }
                        timeList.add(x);
                        valueList.add(value + unit);

                        // Non-numeric readings, including an empty value or -, become NaN so the
                        // line breaks there, while valueList still keeps the raw text for that
                        // point.
                        if (!TextUtils.isEmpty(value) && !value.equals("-") && FormatCheckUtil.isNumber(value)) {
                            yValue.add(Float.valueOf(value));
                        } else {
                            yValue.add(Float.NaN);
                        }
                    }
                }
                if (timeList.size() > 0) {
                    // A new manager is built for each result and receives the field lists together
                    // with the unit of the last point.
                    lineChartManager = new LineChartManagerNew3(getActivity(), binding.lcTemp, valueList, timeList, unit);
                    lineChartManager.showLineChartNew2New(yValue, getResources().getColor(R.color.linechart_legend5), getString(R.string.freezer_temper));
                    //处理底部文案
                    lineChartManager.setDescription("");

                    // Week mode: with 7 points the axis runs 0 to 6 with 7 labels, and a visible
                    // range of at least 6 plus fitScreen shows the whole week at once.
                    if (timeType == 1) {
                        XAxis xAxis = binding.lcTemp.getXAxis();
                        xAxis.setLabelCount(timeList.size(), false);
                        xAxis.setGranularity(1f);
                        xAxis.setAxisMinimum(0f);
                        xAxis.setAxisMaximum(timeList.size() - 1f);

                        binding.lcTemp.setVisibleXRangeMinimum(timeList.size() - 1);
                        binding.lcTemp.fitScreen();
                        binding.lcTemp.invalidate();
                    } else {
                        // Day and month modes drop any fixed bounds a week result set on the same
                        // chart and keep at least 3 x units visible.
                        XAxis xAxis = binding.lcTemp.getXAxis();
                        xAxis.resetAxisMinimum();
                        xAxis.resetAxisMaximum();

                        binding.lcTemp.setVisibleXRangeMinimum(3);
                    }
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
     * Draws one sensor entry into a given chart the same way as the main chart, but with local
     * lists and unit and with showLineChartNew2 instead of showLineChartNew2New; a null entry or
     * one without points clears the chart to its no-data text.
     */
    private void updateOtherSensorView(FridgeStatisticsV2Response.DataDTO.ColdDataModelListDTO otherBean, LineChart lineChart, String title) {
        if (null != otherBean) {
            List<Float> yValue = new ArrayList<Float>();
            List<String> timeList = new ArrayList<String>();
            List<String> valueList = new ArrayList<String>();
            LineChartManagerNew3 lineChartManager;
            String unit = "";
            List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> chartDataList = otherBean.getData();
            if (null != chartDataList && chartDataList.size() > 0) {
                // Reverses the entry's data in place, as updateMainSensorView does.
                Collections.reverse(chartDataList);
                for (ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean dataBean : chartDataList) {
                    List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean.ParamDataModelListBean> cdmlb = dataBean.getParamDataModelList();
                    if (null != cdmlb && cdmlb.size() > 0) {
                        unit = cdmlb.get(0).getUnitCode();
                        String value = cdmlb.get(0).getParamValue();
                        String time = dataBean.getMonitorTime();
                        String x;
                        if (time.contains("(")) {
                            String[] strs = time.split("\\(");
                            x = strs[0].substring(5, strs[0].length() - 3) + "(" + strs[1];
                        } else {
                            x = time.substring(5, time.length() - 3);
                        }
                        timeList.add(x);
                        valueList.add(value + unit);

                        if (!TextUtils.isEmpty(value) && !value.equals("-") && FormatCheckUtil.isNumber(value)) {
                            yValue.add(Float.valueOf(value));
                        } else {
                            yValue.add(Float.NaN);
                        }
                    }
                }
                if (timeList.size() > 0) {
                    lineChartManager = new LineChartManagerNew3(getActivity(), lineChart, valueList, timeList, unit);
                    lineChartManager.showLineChartNew2(yValue, getResources().getColor(R.color.linechart_legend5), title);
                    //处理底部文案
                    lineChartManager.setDescription("");

                    if (timeType == 1) {
                        XAxis xAxis = lineChart.getXAxis();
                        xAxis.setLabelCount(timeList.size(), false);
                        xAxis.setGranularity(1f);
                        xAxis.setAxisMinimum(0f);
                        xAxis.setAxisMaximum(timeList.size() - 1f);

                        lineChart.setVisibleXRangeMinimum(timeList.size() - 1);
                        lineChart.fitScreen();
                        lineChart.invalidate();
                    } else {
                        XAxis xAxis = lineChart.getXAxis();
                        xAxis.resetAxisMinimum();
                        xAxis.resetAxisMaximum();

                        lineChart.setVisibleXRangeMinimum(3);
                    }
                } else {
                    lineChart.clear();
                    lineChart.setNoDataText(getString(R.string.tv_no_data));
                }
            } else {
                lineChart.clear();
                lineChart.setNoDataText(getString(R.string.tv_no_data));
            }
        } else {
            lineChart.clear();
            lineChart.setNoDataText(getString(R.string.tv_no_data));
        }
    }


    /**
     * 获取远程控制参数
     */
    private void queryRemoteControlParamByDeviceType() {
        // Sends only typeId; a success replaces remoteList, and a null data array leaves it empty.
        paramsMap.clear();
        paramsMap.put("typeId", String.valueOf(typeId));
        APIAction.queryRemoteControlParamByDeviceType(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                    RemoteControlParamResponse remoteControlResponse = JsonUtils.fromJson(result, RemoteControlParamResponse.class);
                    remoteList.clear();
                    if (null != remoteControlResponse.getData()) {
                        remoteList.addAll(remoteControlResponse.getData());
                    }
                }
            }
        });
    }

    /**
     * Shows the remote-control parameters in a dialog 90% of the display wide, e.g. 972 pixels on
     * a 1080-pixel display. The adapter wraps remoteList itself, and tapping an item sends it only
     * when the set permission is 1 or more; otherwise a permission-denied toast appears.
     */
    private void showRemoteDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_remote, null);
        AlertDialog myDialog = new AlertDialog.Builder(mContext).setView(contentView).show();
        myDialog.setCancelable(true);
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            myDialog.dismiss();
        });
        RecyclerView rv = contentView.findViewById(R.id.rv_data);
        CommonRecycleAdapter<RemoteControlParamResponse.DataDTO> mAdapter = new CommonRecycleAdapter<RemoteControlParamResponse.DataDTO>(mContext, R.layout.item_cold_storage_remote, remoteList) {
            @Override
            public void convert(ViewHolderRecycle holder, RemoteControlParamResponse.DataDTO dataBean) {
                holder.setText(R.id.tv_remote, dataBean.getVocationalCodeDesc());
                holder.getView(R.id.ll_remote).setOnClickListener(v -> {
                    if (remoteSetPermission >= 1) {
                        remoteParamSet(dataBean, myDialog);
                    } else {
                        Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        };
        rv.addItemDecoration(new SimpleDividerItemDecoration(mContext,
                getResources().getDrawable(R.drawable.transparent), 50));
        rv.setAdapter(mAdapter);
        myDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = this.getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = myDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.9);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        myDialog.getWindow().setAttributes(params);
    }

    /**
     * 远程属性设置
     */
    private void remoteParamSet(RemoteControlParamResponse.DataDTO data, AlertDialog dialog) {
        // Sends the chosen parameter's id, key and status value for this device; the dialog is
        // passed in so it closes only after the server accepts the request.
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

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    // A data value of 0 or less shows set success and a positive value shows
                    // wait-for-device, e.g. 0 gives success and 2 gives the wait toast; data has
                    // to be a Double at runtime for this cast.
                    if ((Double) baseResponse.getData() <= 0) {
                        Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, R.string.toast_wait_device_reply, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    /**
     * 显示修改冷柜信息对话框
     */
    private void showModifyDialog() {
        // Builds the edit dialog from dataBean, so getFridgeInfo must have succeeded first; the
        // dialog is 80% of the display wide, e.g. 864 pixels on a 1080-pixel display.
        View modifyFridgeView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_modify_fridge_info, null);

        AlertDialog myDialog = new AlertDialog.Builder(mContext).setView(modifyFridgeView).show();
        myDialog.setCancelable(true);
        myDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = this.getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = myDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        myDialog.getWindow().setAttributes(params);

        ClearableEditText et_fridge_name = modifyFridgeView.findViewById(R.id.et_fridge_name);
        et_fridge_name.setText(dataBean.getFridgeName());

        // Stored in the field so a location result can write into this dialog's address box.
        et_address = modifyFridgeView.findViewById(R.id.et_address);
        et_address.setText(dataBean.getAddress());

        TextView tv_select_location = modifyFridgeView.findViewById(R.id.tv_select_location);
        // Reopens the map picker with the current coordinates and address.
        tv_select_location.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SelectLocationByMapActivity.class);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("address", address);
            startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
        });

        Button btn_cancel = modifyFridgeView.findViewById(R.id.btn_cancel);
        Button btn_sure = modifyFridgeView.findViewById(R.id.btn_sure);
        btn_cancel.setOnClickListener(v -> myDialog.dismiss());
        btn_sure.setOnClickListener(v -> {
            String name = et_fridge_name.getText().toString();
            // An empty name stops the save with a toast; the address may be left empty.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(mContext, R.string.toast_input_freezer_name, Toast.LENGTH_SHORT).show();
                return;
            }
            String etAddress = et_address.getText().toString();

            // paramsObjectMap is filled here and read by modifyFridge, which sends it as it
            // stands; the coordinates come from the fields, so they reflect the last picker result
            // or info response.
            paramsObjectMap.clear();
            paramsObjectMap.put("fridgeId", fridgeId);
            paramsObjectMap.put("fridgeName", name);
            paramsObjectMap.put("address", etAddress);

            paramsObjectMap.put("longitude", longitude);
            paramsObjectMap.put("latitude", latitude);

            //上送修改的信息
            modifyFridge(myDialog);
        });

        // The map picker is also launched as soon as the dialog opens, on top of it.
        Intent intent = new Intent(mContext, SelectLocationByMapActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }


    /**
     * 修改冷柜信息
     */
    private void modifyFridge(AlertDialog myDialog) {
        // Sends paramsObjectMap exactly as the save button left it, so it relies on that map being
        // filled just before the call.
        APIAction.modifyFridge(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // The server message is shown in every case; on success the dialog closes, the
                // addDevice preference is set when a name was sent, and the info is reloaded so
                // dataBean and the Wi-Fi icon match the saved values.
                if (baseResponse.getCode() == 0) {
                    Dialog dialog = myDialog;
                    if (dialog != null && dialog.isShowing()) {
                        myDialog.dismiss();
                    }
                    if (paramsObjectMap.containsKey("fridgeName")) {
                        PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    }
                    getFridgeInfo();
                }
            }
        });
    }


    /**
     * Business mode from the last fetch, or a DTO with only the device id created by the row
     * click; passed to BusinessModelSetActivity.
     */
    private BusinessModelResponse.DataDTO businessModelData;

    /**
     * Loads the business mode into businessModelData and writes the non-business time range and
     * increment lines through BusinessModeDisplayFormatter.
     */
    private void getFreezerBusinessByDeviceId() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        APIAction.getFreezerBusinessByDeviceId(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
                    BusinessModelResponse businessModelResponse = JsonUtils.fromJson(result, BusinessModelResponse.class);
                    businessModelData = businessModelResponse.getData();

                    binding.tvBusinessTime.setText("非营业时段：" + BusinessModeDisplayFormatter.timeRange(businessModelData));
                    binding.tvBusinessAdd.setText("设置增量：" + BusinessModeDisplayFormatter.increment(businessModelData));
                }
            }
        });
    }


    /**
     * Loads today, yesterday and last-month energy figures into the eco block; a missing period
     * leaves its views untouched, and each empty string shows as --.
     */
    private void getFreezerEcoStatics() {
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
                    FreezerEcoStaticsResponse freezerStaticsResponse = JsonUtils.fromJson(result, FreezerEcoStaticsResponse.class);
                    FreezerEcoStaticsResponse.DataDTO data = freezerStaticsResponse.getData();

                    FreezerEcoStaticsResponse.DataDTO.EcoStatics today = data.getToday();
                    if (null != today) {
                        String bill = today.getBill();
                        if (TextUtils.isEmpty(bill)) {
                            bill = "--";
                        }
                        binding.tvTodayMoney.setText(bill);

                        String energy = today.getEnergy();
                        if (TextUtils.isEmpty(energy)) {
                            energy = "--";
                        }
                        // The energy figure is drawn 1.5 times larger, bold and red between the
                        // two fixed words.
                        RxTextToolUtil.getBuilder("")
                                .append("电量 ").append(energy).setProportion(1.5f).setBold().setForegroundColor(getResources().getColor(R.color.red))
                                .append(" 度")
                                .into(binding.tvTodayEnergy);
                    }

                    FreezerEcoStaticsResponse.DataDTO.EcoStatics yesterday = data.getYesterday();
                    if (null != yesterday) {
                        String energy = yesterday.getEnergy();
                        if (TextUtils.isEmpty(energy)) {
                            energy = "--";
                        }
                        binding.tvYesterdayElectric.setText(energy);

                        String bill = yesterday.getBill();
                        if (TextUtils.isEmpty(bill)) {
                            bill = "--";
                        }
                        binding.tvYesterdayElectricCharge.setText(bill);
                        // The yesterday bill fills two views, the charge detail and the summary
                        // amount.
                        binding.tvYesterdayMoney.setText(bill);

                        String saveBillRatio = yesterday.getSaveBillRatio();
                        if (TextUtils.isEmpty(saveBillRatio)) {
                            saveBillRatio = "--";
                        }
                        binding.tvYesterdayReducePercent.setText(saveBillRatio);

                        String saveBill = yesterday.getSaveBill();
                        if (TextUtils.isEmpty(saveBill)) {
                            saveBill = "--";
                        }
                        binding.tvYesterdayReduceCharge.setText(saveBill);

                        RxTextToolUtil.getBuilder("")
                                .append("节约 ").append(saveBill).setProportion(1.5f).setBold().setForegroundColor(getResources().getColor(R.color.green))
                                .append(" 元")
                                .into(binding.tvYesterdayReduce);

                        String saveCarbon = yesterday.getSaveCarbon();
                        if (TextUtils.isEmpty(saveCarbon)) {
                            saveCarbon = "--";
                        }
                        binding.tvYesterdayReduceCer.setText(saveCarbon);

                        // The pie only reflects whether a duration came back: with one it is all
                        // green, without it all gray. The text goes through
                        // DateUtils.getTimeDifferenceMinute, and the duration has to parse as an
                        // int.
                        String duration = yesterday.getDuration();
                        if (TextUtils.isEmpty(duration)) {
                            binding.tvYesterdayEcoRunning.setText("--");
                            setPieChartData(binding.pcYesterdayEco, 0f, 100f);
                        } else {
                            binding.tvYesterdayEcoRunning.setText(DateUtils.getTimeDifferenceMinute(Integer.parseInt(duration)));
                            setPieChartData(binding.pcYesterdayEco, 100f, 0f);
                        }
                    }

                    FreezerEcoStaticsResponse.DataDTO.EcoStatics lastMonth = data.getLastMonth();
                    if (null != lastMonth) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.MONTH, -1);
                        // The title month is the calendar month before now, counted from one: if
                        // now is January, adding -1 month gives December, index 11, shown as 12.
                        int month = calendar.get(Calendar.MONTH) + 1;
                        binding.tvLastMonthTitle.setText(month + "月能耗报告");

                        String energy = lastMonth.getEnergy();
                        if (TextUtils.isEmpty(energy)) {
                            energy = "--";
                        }
                        binding.tvLastMonthElectric.setText(energy);

                        String bill = lastMonth.getBill();
                        if (TextUtils.isEmpty(bill)) {
                            bill = "--";
                        }
                        binding.tvLastMonthElectricCharge.setText(bill);
                        binding.tvMonthMoney.setText(bill);

                        String saveBillRatio = lastMonth.getSaveBillRatio();
                        if (TextUtils.isEmpty(saveBillRatio)) {
                            saveBillRatio = "--";
                        }
                        binding.tvLastMonthReducePercent.setText(saveBillRatio);

                        String saveBill = lastMonth.getSaveBill();
                        if (TextUtils.isEmpty(saveBill)) {
                            saveBill = "--";
                        }
                        binding.tvLastMonthReduceCharge.setText(saveBill);

                        RxTextToolUtil.getBuilder("")
                                .append("节约 ").append(saveBill).setProportion(1.5f).setBold().setForegroundColor(getResources().getColor(R.color.green))
                                .append(" 元")
                                .into(binding.tvMonthReduce);

                        String saveCarbon = lastMonth.getSaveCarbon();
                        if (TextUtils.isEmpty(saveCarbon)) {
                            saveCarbon = "--";
                        }
                        binding.tvLastMonthReduceCer.setText(saveCarbon);

                        String duration = lastMonth.getDuration();
                        if (TextUtils.isEmpty(duration)) {
                            binding.tvLastMonthEcoRunning.setText("--");
                            setPieChartData(binding.pcLastMonthEco, 0f, 100f);
                        } else {
                            binding.tvLastMonthEcoRunning.setText(DateUtils.getTimeDifferenceMinute(Integer.parseInt(duration)));
                            setPieChartData(binding.pcLastMonthEco, 100f, 0f);
                        }
                    }
                }
            }
        });
    }

    /**
     * Splits a series into runs of numeric and non-numeric values and makes one LineDataSet per
     * run, all in the same colour, with NaN entries for non-numeric points; each entry's x is its
     * position in the list. Example: values 1, 2, x, 3 give runs {0:1, 1:2}, {2:NaN} and {3:3}. An
     * empty list yields LineData without sets.
     */
    public static LineData generateDataLineNew(Context mContext, List<DeviceDataChartResponse.DataBean.ProbeDataListBean> monitorList) {
        // 按数值/无效值分段，每段生成一条曲线
        Map<Integer, List<Entry>> expressedDateList = new HashMap<>();


        int phaseNum = 0;
        List<Entry> subEPressedDateList = new ArrayList<>();
        for (int i = 0; i < monitorList.size(); i++) {
            DeviceDataChartResponse.DataBean.ProbeDataListBean b = monitorList.get(i);
            String value = b.getValue();
            if (!FormatCheckUtil.isNumber(value)) {
                // A non-number after a numeric run closes that run under the current phase number
                // and starts a NaN run.
                if (subEPressedDateList.size() > 0 && !Float.isNaN(subEPressedDateList.get(subEPressedDateList.size() - 1).getY())) {
                    expressedDateList.put(phaseNum, subEPressedDateList);
                    phaseNum = phaseNum + 1;
                    subEPressedDateList = new ArrayList<>();
                }
                subEPressedDateList.add(new Entry(i, Float.NaN));
            } else {
                // A number after a NaN run closes the NaN run the same way and starts a numeric
                // one.
                if (subEPressedDateList.size() > 0 && Float.isNaN(subEPressedDateList.get(subEPressedDateList.size() - 1).getY())) {
                    expressedDateList.put(phaseNum, subEPressedDateList);
                    phaseNum = phaseNum + 1;
                    subEPressedDateList = new ArrayList<>();
                }
                subEPressedDateList.add(new Entry(i, Float.valueOf(value)));
            }
            // The last open run is stored when the final index is reached.
            if (i == monitorList.size() - 1) {
                expressedDateList.put(phaseNum, subEPressedDateList);
            }
        }

        List sets = new ArrayList<>();
        Set<Integer> set = expressedDateList.keySet();
        for (Integer integer : set) {
            List<Entry> epressedDateList = expressedDateList.get(integer);
            // Each run becomes its own data set, so lines are not joined across a gap.
            LineDataSet lineDataSet = new LineDataSet(epressedDateList, null);
            LineChartManagerNew4.initLineDataSet(lineDataSet, mContext.getResources().getColor(R.color.linechart_legend5), false);
            sets.add(lineDataSet);
        }
        return new LineData(sets);
    }

    /**
     * Styles a row chart and shows lineData: a marker with point values, drag and x scaling only,
     * x labels from monitor times, a dashed left grid, theme-dependent text colour and left-axis
     * bounds 3 units beyond the data. An empty list only clears the chart.
     */
    private void setAdapterChart(Context mContext, LineChart lineChart, List<DeviceDataChartResponse.DataBean.ProbeDataListBean> monitorList, String unit, LineData lineData) {
        if (monitorList.size() > 0) {
            LineChartMarkerViewNew4 marker = new LineChartMarkerViewNew4(mContext, lineChart, R.layout.layout_custom_marker_view, monitorList, unit);
            lineChart.setMarker(marker);

            //设置描述
            lineChart.getDescription().setEnabled(false);
            lineChart.setDrawGridBackground(false);

            lineChart.setContentDescription("Chart Data Content");
            lineChart.setNoDataText(mContext.getString(R.string.tv_no_data));
            lineChart.setTouchEnabled(true);//是否允许通过手势触摸点
            // enable dragging (scrolling)
            lineChart.setDragEnabled(true);
            // enable scaling and dragging
            lineChart.setScaleXEnabled(true);
            lineChart.setScaleYEnabled(false);
            // if disabled, scaling can be done on x- and y-axis separately
            lineChart.setPinchZoom(false);
            lineChart.setEnabled(false);
            //边界及中心点突显
            lineChart.setHighlightPerDragEnabled(true);
            lineChart.setHighlightPerTapEnabled(true);
            //设置图例
            lineChart.getLegend().setEnabled(false);
            lineChart.getLegend().setDrawInside(false);

            //每次XY轴改变动画时长
            Easing.EasingOption easing = Easing.EasingOption.Linear;
            lineChart.animateY(1000, easing);
            lineChart.animateX(1000, easing);
            //自定义x轴
            XAxis xAxis = lineChart.getXAxis();

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true);
            xAxis.setDrawAxisLine(true);
            xAxis.setGridColor(0);
            // More than 4 points force exactly 4 evenly spread labels; fewer points keep the
            // default count.
            if (monitorList.size() > 4) {
                xAxis.setLabelCount(4, true);
            }
            xAxis.setGranularityEnabled(true);
            //强制间隔1
            xAxis.setGranularity(1f);

            // Maps an x value to its point's monitor time, drops any bracketed suffix and, for
            // times longer than 8 characters, cuts the first 5 and last 3; x values outside the
            // list give an empty label.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    String time = "";
                    int a = (int) value;
                    if (a >= 0 && a < monitorList.size()) {
                        time = monitorList.get(a).getMonitorTime();
                        if (time.contains("(")) {
                            time = time.split("\\(")[0];
                        }
                        if (time.length() > 8) {
                            time = time.substring(5, time.length() - 3);
                        }
                    }
                    return time;
                }
            });

            YAxis rightAxis = lineChart.getAxisRight();
            rightAxis.setEnabled(true);
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawGridLines(false);
            // The right axis is enabled but its labels and grid are transparent, so nothing of it
            // is visible.
            rightAxis.setTextColor(Color.TRANSPARENT);
            rightAxis.setGridColor(Color.TRANSPARENT);
            rightAxis.setXOffset(8f);

            YAxis lAxis = lineChart.getAxisLeft();
            float[] values = new float[]{15f, 15f};
            lAxis.setDrawGridLines(true);
            lAxis.setDrawAxisLine(false);
            lAxis.setGridDashedLine(new DashPathEffect(values, 0));
            lAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Left labels keep one decimal, e.g. -18 shows as -18.0 and 4.26 as 4.3.
                    return new DecimalFormat("0.0").format(value);
                }
            });

            if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                xAxis.setTextColor(Color.WHITE);
                lAxis.setTextColor(Color.WHITE);
                //最小值横线颜色
                lAxis.setGridColor(Color.WHITE);
            } else {
                xAxis.setTextColor(Color.BLACK);
                lAxis.setTextColor(Color.BLACK);
                //最小值横线颜色
                lAxis.setGridColor(Color.BLACK);
            }

            //上下各留出3的余量
            lAxis.setAxisMaximum(lineData.getYMax() + 3f);
            lAxis.setAxisMinimum(lineData.getYMin() - 3f);

            // With data from -18 to 4 the left axis spans -21 to 7.
            lineChart.setData(lineData);
            lineChart.setVisibleXRangeMinimum(3);

            lineChart.invalidate();
        } else {
            lineChart.clear();
            lineChart.setNoDataText(mContext.getString(R.string.tv_no_data));
            lineChart.setNoDataTextColor(Color.GRAY);
            lineChart.invalidate();
        }
    }

    /**
     * Applies fixed styling to an eco pie: touch and legend off, a white hole of radius 58 inside
     * a ring of 61, and no centre text. The second setExtraOffsets call replaces the first.
     */
    private void initPieChart(PieChart pieChart) {

        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);

        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.animateY(1400);

        pieChart.setTouchEnabled(false);
        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(10f);
        l.setEnabled(false);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(10f);
        pieChart.setCenterText("");
        pieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

    }


    /**
     * Draws a two-slice pie, green for runTime and gray for stopTime, with values hidden. Each
     * slice gets 0.1 added, so a zero still yields a slice: 100 and 0 become 100.1 and 0.1.
     */
    private void setPieChartData(PieChart pieChart, float runTime, float stopTime) {
        List<PieEntry> values = new ArrayList<>();
        values.add(new PieEntry(runTime + 0.1f, ""));
        values.add(new PieEntry(stopTime + 0.1f, ""));

        PieDataSet pieDataSet = new PieDataSet(values, "");
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setSelectionShift(5f);

        pieDataSet.setValueTextColor(getResources().getColor(R.color.transparent));

        List<Integer> colors = new ArrayList<Integer>();
        colors.add(getResources().getColor(R.color.green));
        colors.add(getResources().getColor(R.color.gray));

        pieDataSet.setColors(colors);

        PieData mPieData = new PieData(pieDataSet);
        mPieData.setValueTextColor(Color.WHITE);
        mPieData.setDrawValues(false);

        pieChart.setData(mPieData);

        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

}
