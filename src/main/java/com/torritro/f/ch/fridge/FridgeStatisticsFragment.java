/*
 * Shows the statistics page for one fridge and keeps it current with three server requests. On the
 * first view creation, and again on pull-to-refresh, the fragment loads the probe overview
 * (current temperature and humidity plus alarm limits), the cold-storage statistics for the chosen
 * day, week or month (counters, percentages and the temperature chart), and the fridge info
 * (network icon and stored location). The period tabs, pickers and search button write timeType
 * and queryDate, and every statistics request reads them back. The info response is kept in
 * dataBean, and both the Wi-Fi icon and the modify dialog rely on it. After a successful
 * network-config result the user may edit name and address: the dialog opens the map picker,
 * onActivityResult writes the chosen location back, and confirming sends modifyFridge and then
 * reloads the info.
 */
package com.torritro.f.ch.fridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.configWifi.BleConfigNetActivity;
import com.torritro.f.ch.configWifi.BleConfigNetDTUScanActivity;
import com.torritro.f.ch.configWifi.EasyLinkConfigActivity;
import com.torritro.f.ch.configWifi.EspBluFiAndTouchConfigActivity;
import com.torritro.f.ch.configWifi.EsptouchConfigActivity;
import com.torritro.f.ch.configWifi.SmartLinkConfigActivityNew;
import com.torritro.f.ch.configWifi.WiFiConfigActivity;
import com.torritro.f.ch.databinding.FragmentFridgeStatisticsBinding;
import com.torritro.f.ch.iot.device.activity.SelectLocationByMapActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageStatisticsResponse;
import com.torritro.f.ch.network.newModel.FridgeInfoResponse;
import com.torritro.f.ch.network.newModel.FridgeOverViewResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew3;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.WeekSelectorUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.TemperatureLimitLineChart;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 冰箱统计
 */
public class FridgeStatisticsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag used by every AppLogger call in this fragment except the location trace in
     * onActivityResult.
     */
    private static final String TAG = "FridgeStatistics";

    /**
     * Cached root view. onCreateView inflates and loads data only while this is null, so a later
     * call returns the same view without sending the requests again.
     */
    private View view;
    SwipeRefreshLayout srl_detail;
    ImageView iv_model_pic;
    TextView tv_day, tv_week, tv_month;
    LinearLayout ll_select_data;
    TextView tv_select_data_title, tv_select_data_time, tv_search;
    TextView tv_max, tv_min, tv_avg;
    TemperatureLimitLineChart lc_temp;
    TextView tv_match, tv_reduce, tv_increase;
    ProgressBar pb_match, pb_reduce, pb_increase;
    TextView tv_energy, tv_door_length, tv_door_times, tv_alarm_count, tv_defrost_length, tv_defrost_times;
    TextView tv_on_off;
    ImageView iv_temper_image;
    TextView tv_current_temperature;
    TextView tv_temperature_unit;
    TextView tv_current_humidity;
    ImageView iv_humidity_image;
    LinearLayout ll_humidity;

    /**
     * Value sent as queryValue: "yyyy-MM-dd" text for a day, "yyyy-MM" text for a month, or the
     * value WeekSelectorUtil parses from the week text. When it is empty the key is left out of
     * the request.
     */
    private String queryDate = "";
    /**
     * Besides being sent to the server, this picks which date picker opens and how the chart's x
     * axis is laid out.
     */
    private int timeType = 0;//统计类型：0日1周2月
    /**
     * Read from the fragment arguments in onCreate. Both go into the overview and info requests,
     * and only deviceId goes into the statistics request.
     */
    private long fridgeId, deviceId;

    ImageView iv_wifi_state;

    /**
     * A new manager is built on each statistics load that yields at least one point. It draws onto
     * lc_temp.
     */
    private LineChartManagerNew3 lineChartManager;
    /**
     * Unit code of the first parameter of each data point, overwritten point by point. The last
     * one seen is passed to the chart manager.
     */
    private String unit;
    /**
     * The chart values, parallel to timeList and valueList: index i of all three lists describes
     * the same data point. Entries that are not numbers are stored as Float.NaN so the indexes
     * stay aligned.
     */
    private List<Float> yValue = new ArrayList<Float>();
    private List<String> timeList = new ArrayList<String>();
    private List<String> valueList = new ArrayList<String>();

    /**
     * Request codes that tell the map-picker result apart from the network-config result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 102;
    private static final int REQUEST_CODE_CONFIG_WIFI = 103;


    /**
     * Taken from the info response when the server sends them, and replaced by the map picker's
     * result. Both stay 0 if neither has supplied a value.
     */
    private double latitude, longitude;
    private String address;
    /**
     * Address field of the modify dialog. It is assigned only when showModifyDialog runs, and the
     * location result writes into it.
     */
    private ClearableEditText et_address;

    /**
     * Last successful fridge info, or null before the first one arrives. The Wi-Fi icon click does
     * nothing while it is null, and showModifyDialog reads the name and address from it.
     */
    private FridgeInfoResponse.DataBean dataBean;

    /**
     * Stores both ids in the argument bundle, which onCreate reads back. Building the fragment
     * through this method is what gives it its ids.
     */
    public static FridgeStatisticsFragment getInstance(long fridgeId, long deviceId) {
        FridgeStatisticsFragment instance = new FridgeStatisticsFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("fridgeId", fridgeId);
        bundle.putLong("deviceId", deviceId);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getLong returns 0 for a missing key, so a fragment built without these arguments
        // would query with ids of 0.
        Bundle bundle = getArguments();
        fridgeId = bundle.getLong("fridgeId");
        deviceId = bundle.getLong("deviceId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // Inflated with no parent, so the layout's root layout parameters are not resolved
            // against the container.
            view = inflater.inflate(R.layout.fragment_fridge_statistics, null);
            FragmentFridgeStatisticsBinding binding = FragmentFridgeStatisticsBinding.bind(view);

            srl_detail = binding.srlDetail;
            iv_model_pic = binding.ivModelPic;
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
            iv_temper_image = binding.ivTemperImage;
            tv_current_temperature = binding.tvCurrentTemperature;
            tv_temperature_unit = binding.tvTemperatureUnit;
            tv_current_humidity = binding.tvCurrentHumidity;
            iv_humidity_image = binding.ivHumidityImage;
            ll_humidity = binding.llHumidity;
            iv_wifi_state = binding.ivWifiState;

            // Must run before the requests below: initView attaches the listeners and sets
            // queryDate to today's date, which coldStorageStatistics then sends.
            initView();

            lc_temp.setNoDataText(getString(R.string.tv_no_data));

            // Marks the day tab as selected to match the initial timeType of 0.
            tv_day.setSelected(true);

            // The three requests run independently, and each callback updates only its own part of
            // the screen.
            getFridgeOverview();
            coldStorageStatistics();
            getFridgeInfo();
        }

        return view;
    }




    private void initView() {
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        srl_detail.setOnRefreshListener(this);

        // Each tab click recolours the three tabs, stores the period type and resets the picker
        // text to the current period. It then queries at once, so no search tap is needed.
        tv_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_day.setTextColor(getResources().getColor(R.color.blue));
                tv_week.setTextColor(getResources().getColor(R.color.gray));
                tv_month.setTextColor(getResources().getColor(R.color.gray));
                timeType = 0;
                ll_select_data.setVisibility(View.VISIBLE);
                tv_select_data_title.setText(R.string.select_date);
                tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM-dd"));

                // queryDate is read back from the text view so that what is sent always matches
                // what is shown.
                queryDate = tv_select_data_time.getText().toString();
                coldStorageStatistics();
            }
        });
        tv_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_week.setTextColor(getResources().getColor(R.color.blue));
                tv_day.setTextColor(getResources().getColor(R.color.gray));
                tv_month.setTextColor(getResources().getColor(R.color.gray));
                timeType = 1;
                ll_select_data.setVisibility(View.VISIBLE);
                tv_select_data_title.setText(R.string.select_date);
                // For weeks the shown text and the query value differ: the util writes the current
                // week's text, and the query value is parsed back out of that text.
                WeekSelectorUtil.setCurrentWeekText(tv_select_data_time);
                queryDate = WeekSelectorUtil.parseWeekQueryValue(tv_select_data_time);
                coldStorageStatistics();
            }
        });
        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_month.setTextColor(getResources().getColor(R.color.blue));
                tv_week.setTextColor(getResources().getColor(R.color.gray));
                tv_day.setTextColor(getResources().getColor(R.color.gray));
                timeType = 2;
                ll_select_data.setVisibility(View.VISIBLE);
                tv_select_data_title.setText("选择月份");
                tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM"));

                queryDate = tv_select_data_time.getText().toString();
                coldStorageStatistics();
            }
        });

        // The picker follows timeType: the week picker for 1, the month picker for 2, and the day
        // picker otherwise. A picker only rewrites the text view; nothing is sent until the search
        // button is tapped.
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

        // Week text must be converted through parseWeekQueryValue, while day and month text is
        // sent exactly as shown.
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

        // Sets the initial day state: selector shown, today's date shown, and queryDate taken from
        // that text.
        ll_select_data.setVisibility(View.VISIBLE);
        tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM-dd"));
        queryDate = tv_select_data_time.getText().toString();

        // Opens a network-config screen chosen by the fridge's wifiType: 1 and 4 open
        // SmartLinkConfigActivityNew, 2 EasyLink, 3 Esptouch, 5 BLE config, 6 BluFi and 8 the DTU
        // scan. Any other non-null value opens WiFiConfigActivity. Types 4, 6 and 8 also pass the
        // device guid. A null wifiType starts nothing, and the screen's result returns under
        // REQUEST_CODE_CONFIG_WIFI.
        iv_wifi_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    Integer wifiType = dataBean.getWifiType();
                    Intent intent = null;
                    if (wifiType != null) {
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
                        startActivityForResult(intent, REQUEST_CODE_CONFIG_WIFI);
                    }
                }
            }
        });
    }

    /**
     * Fetches the fridge info, keeps it in dataBean for the icon click and the modify dialog, and
     * sets the Wi-Fi icon.
     */
    private void getFridgeInfo() {
        // paramsMap is shared by every request here. Each request empties it and refills it just
        // before its own call, so keys from another request are not sent.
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The reply is parsed twice: first as BaseResponse to read the code, and only when
                // the code is 0 as the full typed response.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    FridgeInfoResponse infoResponse = JsonUtils.fromJson(result, FridgeInfoResponse.class);
                    dataBean = infoResponse.getData();
                    address = dataBean.getAddress();
                    // A null coordinate leaves the previous latitude or longitude in place instead
                    // of resetting it.
                    if (dataBean.getLatitude() != null) {
                        latitude = dataBean.getLatitude();
                    }
                    if (dataBean.getLongitude() != null) {
                        longitude = dataBean.getLongitude();
                    }
                    // The icon appears only for netType 1. Online signal levels map to bars: 80
                    // and above gives 4, 51 to 79 gives 3, 21 to 50 gives 2, and 1 to 20 gives 1.
                    // A level of 0 or below, or an offline device, shows the offline-config icon.
                    // An online device with no level shows 4 bars. For example, level 50 fails the
                    // ">50" test and shows 2 bars.
                    if (dataBean.getNetType() == 1) {
                        iv_wifi_state.setVisibility(View.VISIBLE);
                        if (dataBean.isOnlineFlag()) {
                            Integer level = dataBean.getSignalStrength();
                            if (level != null) {
                                if (level >= 80) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_4);
                                } else if (level > 50) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_3);
                                } else if (level > 20) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_2);
                                } else if (level > 0) {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_1);
                                } else {
                                    iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_offline_config);
                                }
                            } else {
                                iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_online_4);
                            }
                        } else {
                            iv_wifi_state.setImageResource(R.drawable.ic_device_wifi_offline_config);
                        }
                    } else {
                        iv_wifi_state.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only HTTP 401 has an effect here, triggering relogin. Other errors are just
                // logged.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Fetches the probe overview and hands its data to updateProbeView.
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

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    FridgeOverViewResponse overViewResponse = JsonUtils.fromJson(result, FridgeOverViewResponse.class);
                    // This local dataBean shadows the field, so the overview never replaces the
                    // stored fridge info.
                    FridgeOverViewResponse.DataBean dataBean = overViewResponse.getData();
                    // The reply may arrive after the fragment has been detached, and getResources
                    // in updateProbeView needs an attached fragment, so the update is skipped in
                    // that case.
                    if (isAdded()) {
                        updateProbeView(dataBean);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Fills the current temperature and humidity, their colours and icons, the limit text, and the
     * chart's limit lines from the overview.
     */
    private void updateProbeView(FridgeOverViewResponse.DataBean dataBean) {
        if (dataBean.getDeviceTypeModel() != null) {
            if (!TextUtils.isEmpty(dataBean.getDeviceTypeModel().getModelPic())) {
                Glide.with(mContext).load(dataBean.getDeviceTypeModel().getModelPic()).into(iv_model_pic);
            }
        }

        // Picks the temperature sensor by the code CUSTOM_MAIN_SENSOR and the humidity sensor by
        // CUSTOM_MINOR_SENSOR. Other codes are ignored, and if a code appears more than once the
        // last match wins.
        List<FridgeOverViewResponse.DataBean.CustomSensorListBean> customSensorList = dataBean.getCustomSensorList();
        if (customSensorList != null && customSensorList.size() > 0) {
            FridgeOverViewResponse.DataBean.CustomSensorListBean customSubSensor = null;
            FridgeOverViewResponse.DataBean.CustomSensorListBean customMinorSensor = null;
            for (FridgeOverViewResponse.DataBean.CustomSensorListBean sensorBean : customSensorList) {
                String vocationalDetailCode = sensorBean.getVocationalDetailCode();
                if (!TextUtils.isEmpty(vocationalDetailCode)) {
                    if (vocationalDetailCode.equals("CUSTOM_MAIN_SENSOR")) {
                        customSubSensor = sensorBean;
                    } else if (vocationalDetailCode.equals("CUSTOM_MINOR_SENSOR")) {
                        customMinorSensor = sensorBean;
                    }
                }
            }
            if (customSubSensor != null) {
                // Hands the main sensor's lower and upper limits and unit to the chart, with the
                // normal and red colours used when drawing them.
                lc_temp.setTemperatureLimits(customSubSensor.getProbeLowerLimit(),
                        customSubSensor.getProbeUpperLimit(),
                        customSubSensor.getUnitCode(),
                        getResources().getColor(R.color.linechart_legend5),
                        getResources().getColor(R.color.red));
                String value = customSubSensor.getValue();
                if (TextUtils.isEmpty(value)) {
                    tv_current_temperature.setText("--");
                } else {
                    tv_current_temperature.setText(value);
                }
                String unitCode = customSubSensor.getUnitCode();
                tv_temperature_unit.setText(unitCode);
                // States 1 and 2 show red text and the alarm picture, and state 3 shows orange
                // text with the unit picture. Any other state uses the normal text colour for the
                // current dark-mode setting, with the unit picture.
                if (customSubSensor.getState() == 1) {
                    tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_temperature_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                    Glide.with(mContext).load(customSubSensor.getAlarmPic()).into(iv_temper_image);
                } else if (customSubSensor.getState() == 2) {
                    tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.red));
                    tv_temperature_unit.setTextColor(mContext.getResources().getColor(R.color.red));
                    Glide.with(mContext).load(customSubSensor.getAlarmPic()).into(iv_temper_image);
                } else if (customSubSensor.getState() == 3) {
                    tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.orange));
                    tv_temperature_unit.setTextColor(mContext.getResources().getColor(R.color.orange));
                    Glide.with(mContext).load(customSubSensor.getUnitPic()).into(iv_temper_image);
                } else {
                    /**夜间模式*/
                    boolean status = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                    if (status) {
                        tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
                        tv_temperature_unit.setTextColor(mContext.getResources().getColor(R.color.main_text_color_dark));
                    } else {
                        tv_current_temperature.setTextColor(mContext.getResources().getColor(R.color.black));
                        tv_temperature_unit.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                    Glide.with(mContext).load(customSubSensor.getUnitPic()).into(iv_temper_image);
                }
                // Builds the limit range text. For example, lower "2", upper "8" and unit "℃" give
                // "2℃ ~ 8℃". A missing side becomes "--", as in "--℃ ~ 8℃", and if both sides are
                // missing the text is cleared.
                String upperLimit = customSubSensor.getProbeUpperLimit();
                if (TextUtils.isEmpty(upperLimit)) {
                    upperLimit = "--";
                }
                upperLimit += unitCode;
                String lowerLimit = customSubSensor.getProbeLowerLimit();
                if (TextUtils.isEmpty(lowerLimit)) {
                    lowerLimit = "--";
                }
                lowerLimit += unitCode;
                if (lowerLimit.contains("--") && upperLimit.contains("--")) {
                    tv_on_off.setText("");
                } else {
                    tv_on_off.setText(lowerLimit + " ~ " + upperLimit);
                }
            } else {
                // Without a main sensor the chart's limits are cleared, but the current
                // temperature text, unit and icon keep whatever they showed before.
                lc_temp.setTemperatureLimits(null, null, null,
                        getResources().getColor(R.color.linechart_legend5),
                        getResources().getColor(R.color.red));
            }
            // The humidity row is shown only when a minor sensor exists. Its value gets the "%RH"
            // suffix, or "--" when empty.
            if (customMinorSensor != null) {
                ll_humidity.setVisibility(View.VISIBLE);
                String value = customMinorSensor.getValue();
                if (!TextUtils.isEmpty(value)) {
                    tv_current_humidity.setText(value + "%RH");
                } else {
                    tv_current_humidity.setText("--");
                }
                // Uses the same state colouring as temperature, except that the normal case is
                // always black and does not check dark mode.
                if (customMinorSensor.getState() == 1) {
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.red));
                    Glide.with(mContext).load(customMinorSensor.getAlarmPic()).into(iv_humidity_image);
                } else if (customMinorSensor.getState() == 2) {
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.red));
                    Glide.with(mContext).load(customMinorSensor.getAlarmPic()).into(iv_humidity_image);
                } else if (customMinorSensor.getState() == 3) {
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.orange));
                    Glide.with(mContext).load(customMinorSensor.getUnitPic()).into(iv_humidity_image);
                } else {
                    tv_current_humidity.setTextColor(mContext.getResources().getColor(R.color.black));
                    Glide.with(mContext).load(customMinorSensor.getUnitPic()).into(iv_humidity_image);
                }
            } else {
                ll_humidity.setVisibility(View.GONE);
            }
        } else {
            // An empty or missing sensor list hides humidity, clears the limits and range text,
            // and shows "--" for temperature.
            ll_humidity.setVisibility(View.GONE);
            tv_on_off.setText("");
            lc_temp.setTemperatureLimits(null, null, null,
                    getResources().getColor(R.color.linechart_legend5),
                    getResources().getColor(R.color.red));
            tv_current_temperature.setText("--");
            tv_temperature_unit.setText("");
        }
    }


    /**
     * Requests statistics for the current timeType and queryDate, with appType fixed at "1". It is
     * the only request that shows the loading indicator and stops the refresh spinner.
     */
    private void coldStorageStatistics() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("timeType", String.valueOf(timeType));
        paramsMap.put("appType", "1");
        if (!TextUtils.isEmpty(queryDate)) {
            paramsMap.put("queryValue", queryDate);
        }
        APIAction.coldStorageStatistics(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // addLoad here is matched by removeLoad in each of the three outcome callbacks
                // below, and each of them also stops the pull-to-refresh spinner.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    ColdStorageStatisticsResponse statisticsResponse = JsonUtils.fromJson(result, ColdStorageStatisticsResponse.class);
                    ColdStorageStatisticsResponse.DataBeanX dataBeanX = statisticsResponse.getData();
                    // The same attachment check as in the overview, because updateView uses
                    // getResources and getString.
                    if (isAdded()) {
                        updateView(dataBeanX);
                    }
                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (srl_detail.isRefreshing()) {
                    srl_detail.setRefreshing(false);
                }
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Writes the energy, door, alarm and defrost counters, then the max/min/avg and percentage
     * figures, then rebuilds the temperature chart.
     */
    private void updateView(ColdStorageStatisticsResponse.DataBeanX dataBeanX) {
        if (dataBeanX.getEnergy() != null) {
            // Every counter gets a trailing space, and a null becomes "-- ", so the text keeps the
            // same shape either way.
            tv_energy.setText(dataBeanX.getEnergy() + " ");
        } else {
            tv_energy.setText("-- ");
        }
        if (dataBeanX.getDoorLength() != null) {
            tv_door_length.setText(dataBeanX.getDoorLength() + " ");
        } else {
            tv_door_length.setText("-- ");
        }
        if (dataBeanX.getDoorTimes() != null) {
            tv_door_times.setText(dataBeanX.getDoorTimes() + " ");
        } else {
            tv_door_times.setText("-- ");
        }
        if (dataBeanX.getAlarmTimes() != null) {
            tv_alarm_count.setText(dataBeanX.getAlarmTimes() + " ");
        } else {
            tv_alarm_count.setText("-- ");
        }
        if (dataBeanX.getDefrostLength() != null) {
            tv_defrost_length.setText(dataBeanX.getDefrostLength() + " ");
        } else {
            tv_defrost_length.setText("-- ");
        }
        if (dataBeanX.getDefrostTimes() != null) {
            tv_defrost_times.setText(dataBeanX.getDefrostTimes() + " ");
        } else {
            tv_defrost_times.setText("-- ");
        }

        ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean coldDataModel = dataBeanX.getColdDataModel();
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
                // The three percentages show the raw string plus "%", and the bar takes its
                // whole-number part. For example, "87.6" shows "87.6%" with progress 87. The
                // string has to be plain numeric text for Double.parseDouble.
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
                // No statistics block resets all six figures and the three bars, but the chart is
                // still rebuilt from the data below.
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
            // The parallel lists are cleared before each rebuild so points from the previous
            // period are not drawn again.
            valueList.clear();
            timeList.clear();
            yValue.clear();
            List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean> list = coldDataModel.getData();
            if (list != null && list.size() > 0) {
                // Reverses the response's own list in place, so points are plotted in the opposite
                // order to how they arrived.
                Collections.reverse(list);
                String value = "";
                String time = "";
                for (ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean dataBean : list) {
                    List<ColdStorageStatisticsResponse.DataBeanX.ColdDataModelBean.DataBean.ParamDataModelListBean> paramDataModelList = dataBean.getParamDataModelList();
                    if (paramDataModelList != null && paramDataModelList.size() > 0) {
                        // Only the first parameter of each data point is used. Points with no
                        // parameters are skipped entirely, so they add no label.
                        unit = paramDataModelList.get(0).getUnitCode();
                        value = paramDataModelList.get(0).getParamValue();
                        time = dataBean.getMonitorTime();
                        // Trims each time label by dropping its first 5 and last 3 characters. A
                        // "yyyy-MM-dd HH:mm:ss" value becomes "MM-dd HH:mm". When the label
                        // contains "(", only the part before the first "(" is trimmed, then "("
                        // and the piece up to any second "(" are put back.
                        if (time.contains("(")) {
                            String[] tempArray = time.split("\\(");
                            String time0 = tempArray[0];
                            time0 = time0.substring(5, time0.length() - 3);
                            time = time0 + "(" + tempArray[1];
                        } else {
                            time = time.substring(5, time.length() - 3);
                        }
                        timeList.add(time);
                        // The label list keeps the raw value plus its unit. The y value is NaN for
                        // an empty value, for "-", or for anything FormatCheckUtil does not accept
                        // as a number.
                        valueList.add(value + unit);
                        if (!TextUtils.isEmpty(value)
                                && !value.equals("-")
                                && FormatCheckUtil.isNumber(value)) {
                            yValue.add(Float.valueOf(value));
                        } else {
                            yValue.add(Float.NaN);
                        }
                    }
                }
                // A list whose every point lacked parameters ends up empty here and is shown as no
                // data.
                if (timeList.size() > 0) {
                    lineChartManager = new LineChartManagerNew3(getActivity(), lc_temp, valueList, timeList, unit);
                    lineChartManager.showLineChartNew2(yValue, getResources().getColor(R.color.linechart_legend5), getString(R.string.freezer_temper));
                    lineChartManager.setDescription("");
                    // Week view shows one label per point on a fixed axis from 0 to n−1 with the
                    // whole range visible. For example, 7 points give an axis from 0 to 6 with 7
                    // labels. Day and month views reset those bounds so a previous week layout
                    // does not carry over, and let the user zoom no closer than 3 points.
                    if (timeType == 1) {
                        AxisBase xAxis = lc_temp.getXAxis();
                        xAxis.setLabelCount(timeList.size(), false);
                        xAxis.setGranularity(1f);
                        xAxis.setAxisMinimum(0);
                        xAxis.setAxisMaximum((float) (timeList.size() - 1));
                        lc_temp.setVisibleXRangeMinimum(timeList.size() - 1);

                        lc_temp.fitScreen();
                        lc_temp.invalidate();
                    } else {
                        AxisBase xAxis = lc_temp.getXAxis();
                        xAxis.resetAxisMinimum();
                        xAxis.resetAxisMaximum();
                        lc_temp.setVisibleXRangeMinimum(3);
                    }
                } else {
                    lc_temp.clear();
                    lc_temp.setNoDataText(getString(R.string.tv_no_data));
                }
            } else {
                lc_temp.clear();
                lc_temp.setNoDataText(getString(R.string.tv_no_data));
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
            lc_temp.clear();
            lc_temp.setNoDataText(getString(R.string.tv_no_data));
        }
    }


    /**
     * Pull-to-refresh repeats the three initial requests with the current period settings. Only
     * the statistics callbacks stop the spinner.
     */
    @Override
    public void onRefresh() {
        getFridgeOverview();
        coldStorageStatistics();
        getFridgeInfo();
    }

    /**
     * Shows the edit dialog for name and address, sized to 80% of the display width and prefilled
     * from dataBean. Right after showing it, it also starts the map picker, whose result fills
     * et_address and the coordinates.
     */
    private void showModifyDialog() {
        View modifyDialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_modify_fridge_info, null);
        AlertDialog modifyDialog = new AlertDialog.Builder(mContext).setView(modifyDialogView).show();

        modifyDialog.setCancelable(true);

        Window window = modifyDialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = modifyDialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        modifyDialog.getWindow().setAttributes(params);

        ClearableEditText et_fridge_name = modifyDialogView.findViewById(R.id.et_fridge_name);
        // dataBean must already be loaded, since it is dereferenced directly here.
        et_fridge_name.setText(dataBean.getFridgeName());

        et_address = modifyDialogView.findViewById(R.id.et_address);
        et_address.setText(dataBean.getAddress());

        TextView tv_select_location = modifyDialogView.findViewById(R.id.tv_select_location);
        // Reopens the map picker with the current coordinates and address so the user can choose
        // again.
        tv_select_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectLocationByMapActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);
                startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
            }
        });

        Button btn_cancel = modifyDialogView.findViewById(R.id.btn_cancel);
        Button btn_sure = modifyDialogView.findViewById(R.id.btn_sure);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyDialog.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name stops with a toast and the dialog stays open. The address is read
                // from the field, which the user may have edited after picking on the map.
                String fridgeName = et_fridge_name.getText().toString();
                if (TextUtils.isEmpty(fridgeName)) {
                    Toast.makeText(mContext, R.string.toast_input_freezer_name, Toast.LENGTH_SHORT).show();
                    return;
                }
                String address = et_address.getText().toString();
                // paramsObjectMap is filled here and read by modifyFridge. The coordinates come
                // from the fields that the map result last set.
                paramsObjectMap.clear();
                paramsObjectMap.put("fridgeId", fridgeId);
                paramsObjectMap.put("fridgeName", fridgeName);
                paramsObjectMap.put("address", address);
                paramsObjectMap.put("longitude", longitude);
                paramsObjectMap.put("latitude", latitude);

                modifyFridge(modifyDialog);
            }
        });

        Intent intent = new Intent(mContext, SelectLocationByMapActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        startActivityForResult(intent, REQUEST_CODE_SELECT_LOCATION);
    }

    /**
     * Sends the fridge edit using the map filled by the confirm button, and shows the server's
     * message whatever the code.
     */
    private void modifyFridge(AlertDialog modifyDialog) {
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
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // On success the dialog is closed. The addDevice preference is set, and
                    // fridgeName is always present on this path. Then the info is fetched again so
                    // dataBean and the coordinates reflect the edit.
                    if (modifyDialog != null && modifyDialog.isShowing()) {
                        modifyDialog.dismiss();
                    }
                    if (paramsObjectMap.containsKey("fridgeName")) {
                        PreferenceUtils.setPrefBoolean(getActivity(), "addDevice", true);
                    }
                    getFridgeInfo();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Acts only on RESULT_OK. A cancelled result is logged and changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.i(TAG, "onActivityResult called!");
        if (resultCode == Activity.RESULT_OK) {
            AppLogger.i(TAG, "RESULT_OK!");
            if (requestCode == REQUEST_CODE_SELECT_LOCATION) {
                // The map result applies only when its extras contain "address". Latitude and
                // longitude fall back to 0 if those keys are missing. et_address is the field of
                // the dialog that started the picker.
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("address")) {
                    address = bundle.getString("address", "");
                    et_address.setText(address);
                    latitude = bundle.getDouble("latitude");
                    longitude = bundle.getDouble("longitude");

                    AppLogger.i("onActivityResult", "address:" + address + " latitude:" + latitude + " longitude:" + longitude + "---");
                } else {
                    AppLogger.i(TAG, "data is null!");
                }
            } else if (requestCode == REQUEST_CODE_CONFIG_WIFI) {
                // After a successful network configuration the user is asked whether to update the
                // fridge's location. Confirming opens the edit dialog, which in turn opens the map
                // picker.
                new MaterialDialog.Builder(mContext).title(R.string.logger_tip).content(R.string.content_modify_fridge_location)
                        .positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                            showModifyDialog();
                    }
                }).negativeText(R.string.label_cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLogger.i(TAG, "RESULT_CANCELED!");
        }
    }
}
