/*
 * Shows the energy and operating report for one device and lets the user export parts of it as
 * files. The user picks a period with the day, week, month or year buttons and a date with a
 * picker. Each change of the date text, and each button press, builds a request from deviceId,
 * dateType and the date value. A successful reply is parsed into dataBean and the five chart
 * lists, which feed the summary texts, the pie chart and the line and bar charts. Export requests
 * stream the reply body to a file on a background thread, then post progress, success or error
 * messages to a Handler that updates the dialog and opens or shares the file.
 */
package com.torritro.f.ch.fridge;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.FragmentFridgeEnergyBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageEnergyReportResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
import com.torritro.f.ch.unit.device.utils.BarChartManager;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew3;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.WeekSelectorUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.afollestad.materialdialogs.GravityEnum;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.squareup.okhttp.Request;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.squareup.okhttp.Response;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * As the click listener it handles the period buttons, the date field, the search button and two
 * export buttons; as the refresh listener it reloads the report.
 */
public class FridgeEnergyFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "FridgeEnergy";
    /**
     * Values for Message.what, sent by the export download thread and read in the handler's
     * switch.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    public static final int DOWNLOAD_PROGRESS = 202;
    public static final int DOWNLOAD_ERROR = 203;
    private ProgressDialog mProgressDialog;
    private View view;
    private FragmentFridgeEnergyBinding binding;
    SwipeRefreshLayout srl_detail;
    TextView tv_day;
    TextView tv_week;
    TextView tv_month;
    TextView tv_year;
    LinearLayout ll_select_data;
    TextView tv_select_data_title;
    TextView tv_select_data_time;
    TextView tv_search;
    ImageView iv_eco_state;
    TextView tv_electricity;
    TextView tv_electricity_yesterday;
    TextView tv_save_percent;
    TextView tv_save_value;
    TextView tv_carbon_reduction_value;
    TextView tv_running_time;
    TextView tv_suggestion;
    LinearLayout ll_energy;
    LineChart lc_energy;
    LinearLayout ll_door_open;
    TextView tv_door_open_count;
    TextView tv_door_open_duration;
    BarChart bc_door_open;
    LinearLayout ll_ice_production;
    TextView tv_ice_production;
    LineChart bc_ice_production;
    LinearLayout ll_cooling_duration;
    TextView tv_cooling_duration;
    BarChart bc_cooling_duration;
    LinearLayout ll_defrost;
    TextView tv_defrost_count;
    TextView tv_defrost_duration;
    BarChart bc_defrost;
    PieChart pc_energy;
    ImageView iv_energy_lock;
    ImageView iv_energy_lock_2;
    ImageView iv_ice_production_lock;
    ImageView iv_cooling_duration_lock;
    ImageView iv_defrost_lock;
    ImageView iv_door_open_lock;
    TextView tv_export_energy;
    TextView tv_export_ice_production;
    TextView tv_export_cooling_duration;
    TextView tv_export_defrost;
    TextView tv_export_door_open;
    /**
     * Report period: 1 day, 2 week, 3 month, 4 year, as set by the period buttons; it also picks
     * the x-axis label suffix and how the date text is turned into the queryValue parameter.
     */
    private int dateType = 2;
    private long coldStorageId;
    private long deviceId;
    /**
     * The eco flag from the last report; it chooses the icon and which saving figures updateView
     * shows.
     */
    private int ecoStatus;
    /**
     * Starts as the "ecoStatus" argument, which sets the icon in initView before any reply
     * arrives; each successful report then replaces it with the server's current value.
     */
    private int currentEcoStatus;
    private int typeScenes;
    /**
     * Week mode stores WeekSelectorUtil's parsed value of the date text here; the report and
     * export requests build their queryValue from the date text through weekTextToDate.
     */
    private String queryDate = "";
    /**
     * Filled in onCreateView with the current year and the four before it, newest first, so index
     * 0 is the current year.
     */
    private List<String> yearList = new ArrayList<>();
    /**
     * Twelve two-digit month strings for the year-month picker.
     */
    private List<String> monthList = new ArrayList<>();
    /**
     * Point lists for the charts; each successful reply swaps in the server's lists, which may be
     * null, and the export buttons check them before exporting.
     */
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> energyList = new ArrayList<>();
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> doorOpenList = new ArrayList<>();
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> iceCountList = new ArrayList<>();
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> refrigerationList = new ArrayList<>();
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> defrostList = new ArrayList<>();
    /**
     * The last parsed report, read by updateView; it stays at its old value when a reply has a
     * nonzero code or no data.
     */
    private ColdStorageEnergyReportResponse.DataBean dataBean;
    private EcoInfoResponse.DataBean ecoData;
    /**
     * While true, getColdStorageEnergy returns at once and sends no report request.
     */
    private boolean expiredStatus = false; //数据过期标识
    /**
     * Created while the fragment is built, so it is bound to that thread's looper; the download
     * thread posts here so dialog, toast and file actions run on that thread rather than on the
     * worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Download messages can arrive after the fragment has left its activity. Dropping them
            // avoids calling getString and using the context with no host.
            if (getActivity() == null) {
                return;
            }
            // Every terminal message (open, share, error) dismisses the progress dialog; a
            // progress message only moves its bar.
            switch (msg.what) {
                case DOWNLOAD_SUCCESS_OPEN:
                    mProgressDialog.dismiss();
                    File file = (File) msg.obj;
                    IntentUtil.toFileActivity(mContext, file.getPath());
                    break;
                case DOWNLOAD_SUCCESS_SHARE:
                    mProgressDialog.dismiss();
                    File file2 = (File) msg.obj;
                    FileShareUtil.shareFile(mContext, file2);
                    break;
                case DOWNLOAD_PROGRESS:
                    // The download thread boxes an int percent into msg.obj, so unboxing it here
                    // gives a value for the bar, whose maximum is 100.
                    int channalId = (int) msg.obj;
                    mProgressDialog.setProgress(channalId);
                    break;
                case DOWNLOAD_ERROR:
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * The only path shown that supplies the four arguments onCreate reads; a fragment made without
     * them would find getArguments null there.
     */
    public static FridgeEnergyFragment getInstance(long coldStorageId, long deviceId, int ecoStatus, int typeScenes) {
        FridgeEnergyFragment detailFragment = new FridgeEnergyFragment();
        Bundle args = new Bundle();
        args.putLong("coldStorageId", coldStorageId);
        args.putLong("deviceId", deviceId);
        args.putInt("ecoStatus", ecoStatus);
        args.putInt("typeScenes", typeScenes);
        detailFragment.setArguments(args);
        return detailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // coldStorageId and deviceId are longs, ecoStatus and typeScenes ints, matching the put
        // calls in getInstance.
        coldStorageId = getArguments().getLong("coldStorageId");
        deviceId = getArguments().getLong("deviceId");
        currentEcoStatus = getArguments().getInt("ecoStatus");
        typeScenes = getArguments().getInt("typeScenes");
        // One dialog is built per fragment and reused for every export; the horizontal style is
        // what lets DOWNLOAD_PROGRESS show a bar.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The download thread reports whole percent values, so a maximum of 100 makes the bar full
        // when the copy ends.
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept after the first inflate, so a later onCreateView returns the same
        // hierarchy without binding again, calling initView again or appending to yearList and
        // monthList a second time.
        if (null == view) {
            binding = FragmentFridgeEnergyBinding.inflate(inflater, container, false);
            view = binding.getRoot();
            srl_detail = binding.srlDetail;
            tv_day = binding.tvDay;
            tv_week = binding.tvWeek;
            tv_month = binding.tvMonth;
            tv_year = binding.tvYear;
            ll_select_data = binding.llSelectData;
            tv_select_data_title = binding.tvSelectDataTitle;
            tv_select_data_time = binding.tvSelectDataTime;
            tv_search = binding.tvSearch;
            iv_eco_state = binding.ivEcoState;
            tv_electricity = binding.tvElectricity;
            tv_electricity_yesterday = binding.tvElectricityYesterday;
            tv_save_percent = binding.tvSavePercent;
            tv_save_value = binding.tvSaveValue;
            tv_carbon_reduction_value = binding.tvCarbonReductionValue;
            tv_running_time = binding.tvRunningTime;
            tv_suggestion = binding.tvSuggestion;
            ll_energy = binding.llEnergy;
            lc_energy = binding.lcEnergy;
            ll_door_open = binding.llDoorOpen;
            tv_door_open_count = binding.tvDoorOpenCount;
            tv_door_open_duration = binding.tvDoorOpenDuration;
            bc_door_open = binding.bcDoorOpen;
            ll_ice_production = binding.llIceProduction;
            tv_ice_production = binding.tvIceProduction;
            bc_ice_production = binding.bcIceProduction;
            ll_cooling_duration = binding.llCoolingDuration;
            tv_cooling_duration = binding.tvCoolingDuration;
            bc_cooling_duration = binding.bcCoolingDuration;
            ll_defrost = binding.llDefrost;
            tv_defrost_count = binding.tvDefrostCount;
            tv_defrost_duration = binding.tvDefrostDuration;
            bc_defrost = binding.bcDefrost;
            pc_energy = binding.pcEnergy;
            iv_energy_lock = binding.ivEnergyLock;
            iv_energy_lock_2 = binding.ivEnergyLock2;
            iv_ice_production_lock = binding.ivIceProductionLock;
            iv_cooling_duration_lock = binding.ivCoolingDurationLock;
            iv_defrost_lock = binding.ivDefrostLock;
            iv_door_open_lock = binding.ivDoorOpenLock;
            tv_export_energy = binding.tvExportEnergy;
            tv_export_ice_production = binding.tvExportIceProduction;
            tv_export_cooling_duration = binding.tvExportCoolingDuration;
            tv_export_defrost = binding.tvExportDefrost;
            tv_export_door_open = binding.tvExportDoorOpen;
            // initView runs before the year list is filled, but nothing it calls reads yearList;
            // only the year button and year picker do, and they need a click first.
            initView();
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Five entries counting down from the current year; with current year Y the list is Y,
            // Y-1, Y-2, Y-3, Y-4.
            for (int i = 0; i < 5; i++) {
                yearList.add(String.valueOf(year - i));
            }
            //初始化月份数据
            for (int i = 1; i <= 12; i++) {
                // Months 1 to 9 get a leading zero, so the list runs "01" … "09", "10", "11",
                // "12".
                if (i < 10) {
                    monthList.add("0" + i);
                } else {
                    monthList.add(String.valueOf(i));
                }
            }
        }
        return view;
    }

    private void initView() {
        //初始化SwipeRefreshLayout
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        srl_detail.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled, so the swipe gesture does nothing until something
        // enables it.
        srl_detail.setEnabled(false);
        // Before the first reply the icon comes from the argument; updateView later switches it to
        // follow the server's ecoStatus.
        if (currentEcoStatus == 1) {
            iv_eco_state.setImageResource(R.mipmap.ic_eco_energy);
        } else {
            iv_eco_state.setImageResource(R.mipmap.ic_eco_energy_un);
        }
        // The screen opens in week mode, matching the week button drawn as selected and the week
        // text written below.
        dateType = 2;
        tv_week.setSelected(true);
        tv_week.setTextColor(getResources().getColor(R.color.white));
        // Any change to the date text, from a picker or from a period button calling setText,
        // triggers a fresh report request through afterTextChanged.
        tv_select_data_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                getColdStorageEnergy();
            }
        });
        ll_select_data.setVisibility(View.VISIBLE);
        tv_select_data_title.setText("选择日期");
        // Writing the current week text fires the watcher above, so a request is issued here even
        // before the explicit call at the end of initView.
        WeekSelectorUtil.setCurrentWeekText(tv_select_data_time);
        queryDate = WeekSelectorUtil.parseWeekQueryValue(tv_select_data_time);
        tv_day.setOnClickListener(this);
        tv_week.setOnClickListener(this);
        tv_month.setOnClickListener(this);
        tv_year.setOnClickListener(this);
        tv_select_data_time.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        iv_energy_lock.setOnClickListener(this);
        tv_export_energy.setOnClickListener(this);
        tv_export_ice_production.setOnClickListener(this);
        tv_export_cooling_duration.setOnClickListener(this);
        tv_export_defrost.setOnClickListener(this);
        tv_export_door_open.setOnClickListener(this);
        initPieChart(pc_energy);
        // typeScenes 12 shows the ice production section and hides energy, defrost and door-open;
        // any other value does the reverse. The cooling duration section is not toggled here.
        boolean eco = typeScenes == 12 ? true : false;
        ll_energy.setVisibility(eco ? View.GONE : View.VISIBLE);
        ll_defrost.setVisibility(eco ? View.GONE : View.VISIBLE);
        ll_door_open.setVisibility(eco ? View.GONE : View.VISIBLE);
        ll_ice_production.setVisibility(eco ? View.VISIBLE : View.GONE);
        // Requests the report for the default week; the reply fills the views set up above.
        getColdStorageEnergy();
    }

    private void getColdStorageEnergy() {
        // Skips the request entirely when the data is flagged expired, leaving whatever is on
        // screen.
        if (expiredStatus) return;
        // The map is shared with exportEnergy, so clearing it stops keys such as downType from an
        // earlier export riding along with this request.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("dateType", dateType);
        String queryValue = "";
        // Week mode turns the "year-week" text into that week's Monday as yyyy-MM-dd; other modes
        // send the text as shown, e.g. yyyy-MM-dd for a day or yyyy-MM for a month.
        if (dateType == 2) {
            queryValue = weekTextToDate(tv_select_data_time.getText().toString());
        } else {
            queryValue = tv_select_data_time.getText().toString();
        }
        // If the text is empty, today's date is sent instead, so the server never gets an empty
        // queryValue.
        if (TextUtils.isEmpty(queryValue)) {
            queryValue = DateUtils.getTodayDate("yyyy-MM-dd");
        }
        paramsObjectMap.put("queryValue", queryValue);
        paramsObjectMap.put("queryList", true);
        // onRequestBefore shows the loading state and each of onSuccess, onError and onFailure
        // removes it.
        APIAction.queryFridgeReport(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // A 401 reply starts a new login; other HTTP errors only clear the loading state.
                int code = response.code();
                if (code == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                // The body is parsed twice: first as a base response to read the code, and only
                // when the code is 0 as the full report type.
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ColdStorageEnergyReportResponse coldStorageEnergyReportResponse = JsonUtils.fromJson(result, ColdStorageEnergyReportResponse.class);
                    dataBean = coldStorageEnergyReportResponse.getData();
                    // A reply with no data block leaves the previous report, lists and charts
                    // unchanged.
                    if (dataBean != null) {
                        // These assignments replace the lists outright, so a null list from the
                        // server makes the matching chart clear itself and the matching export
                        // button show its no-data toast.
                        iceCountList = dataBean.getIceCountList();
                        refrigerationList = dataBean.getRefrigerationList();
                        energyList = dataBean.getEnergyList();
                        doorOpenList = dataBean.getDoorOpenList();
                        defrostList = dataBean.getDefrostList();
                        // updateView runs first because it reads dataBean and fills the texts and
                        // pie chart; each chart call then works only from its own list.
                        updateView();
                        updateLineChart(lc_energy, energyList, "", "能耗");
                        updateIceProductionLineChart(bc_ice_production, iceCountList, "板", "制冰量");
                        updateCoolingDurationBarChart(bc_cooling_duration, refrigerationList, "小时", "制冷时长", "0.00");
                        updateBarChart(bc_door_open, doorOpenList, "次", "开关门次数", "0");
                        updateBarChart(bc_defrost, defrostList, "小时", "化霜时长", "0.00");

                    }
                }
            }
        });
    }

    //更新View
    private void updateView() {
        // Both statuses come from the server; the icon follows ecoStatus, not the current status.
        currentEcoStatus = dataBean.getCurrentEcoStatus();
        ecoStatus = dataBean.getEcoStatus();
        if (ecoStatus == 1) {
            iv_eco_state.setImageResource(R.mipmap.ic_eco_energy);
        } else {
            iv_eco_state.setImageResource(R.mipmap.ic_eco_energy_un);
        }
        // values and colors grow in step, so slice i of the pie uses colors[i]: blue for total
        // use, red for yesterday's use, green for the saved charge, each added only when its text
        // is present.
        List<Float> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        dataBean.getEcoType();
        String date = tv_select_data_time.getText().toString();
        // Today's figures plus yesterday's figures appear only in day mode when the chosen date is
        // judged the same day by DateUtils.isSameDay; every other case uses the single-period
        // branch below.
        if (dateType == 1 && DateUtils.isSameDay(DateUtils.parseDate(date, "yyyy-MM-dd"))) {
            tv_electricity_yesterday.setVisibility(View.VISIBLE);
            String totalElectricity = dataBean.getTotalElectricity();
            if (!TextUtils.isEmpty(totalElectricity)) {
                tv_electricity.setText("当日用电(" + totalElectricity + ")度");
                values.add(Float.parseFloat(totalElectricity));
                colors.add(getResources().getColor(R.color.blue));
            } else {
                tv_electricity.setText("当日用电--度");
            }
            String yesterdayElectricity = dataBean.getYesterdayElectricity();
            if (!TextUtils.isEmpty(yesterdayElectricity)) {
                tv_electricity_yesterday.setText("昨日用电(" + yesterdayElectricity + ")度");
                values.add(Float.parseFloat(yesterdayElectricity));
                colors.add(getResources().getColor(R.color.red));
            } else {
                tv_electricity_yesterday.setText("昨日用电--度");
            }
            // The Integer is tested for null before unboxing, so a missing field falls to the
            // zero-savings branch instead of throwing.
            Integer yesterdayEcoStatus = dataBean.getYesterdayEcoStatus();
            if (yesterdayEcoStatus != null && yesterdayEcoStatus == 1) {
                String yesterdayReducePercentage = dataBean.getYesterdayReducePercentage();
                if (!TextUtils.isEmpty(yesterdayReducePercentage)) {
                    tv_save_percent.setText(yesterdayReducePercentage + " %");
                } else {
                    tv_save_percent.setText("--");
                }
                String yesterdayReduceCharge = dataBean.getYesterdayReduceCharge();
                if (!TextUtils.isEmpty(yesterdayReduceCharge)) {
                    tv_save_value.setText("共节约" + yesterdayReduceCharge + "元");
                    values.add(Float.parseFloat(yesterdayReduceCharge));
                    colors.add(getResources().getColor(R.color.green));
                } else {
                    tv_save_value.setText("共节约--元");
                }
                String reduceCER = dataBean.getReduceCER();
                if (!TextUtils.isEmpty(reduceCER)) {
                    tv_carbon_reduction_value.setText(reduceCER + "千克");
                } else {
                    tv_carbon_reduction_value.setText("--");
                }
                // The duration is narrowed to int before formatting, so any fraction is dropped.
                int ecoRunningDuration = (int) dataBean.getEcoRunningDuration();
                tv_running_time.setText(DateUtils.getTimeDifferenceMinute(ecoRunningDuration));
            } else {
                tv_save_percent.setText("0 %");
                tv_save_value.setText("共节约0元");
                tv_carbon_reduction_value.setText("0 千克");
                tv_running_time.setText("0 小时");
            }
        } else {
            // Week, month, year and past days use the period totals and hide the yesterday line.
            tv_electricity_yesterday.setVisibility(View.GONE);
            String totalElectricity = dataBean.getTotalElectricity();
            if (!TextUtils.isEmpty(totalElectricity)) {
                tv_electricity.setText("用电(" + totalElectricity + ")度");
                values.add(Float.parseFloat(totalElectricity));
                colors.add(getResources().getColor(R.color.blue));
            } else {
                tv_electricity.setText("用电--");
            }
            // Uses the period's reduce fields rather than yesterday's; the carbon figure comes
            // from the same getReduceCER in both branches.
            if (ecoStatus == 1) {
                String reducePercentage = dataBean.getReducePercentage();
                if (!TextUtils.isEmpty(reducePercentage)) {
                    tv_save_percent.setText(reducePercentage + " %");
                } else {
                    tv_save_percent.setText("--");
                }
                String reduceCharge = dataBean.getReduceCharge();
                if (!TextUtils.isEmpty(reduceCharge)) {
                    tv_save_value.setText("共节约" + reduceCharge + "元");
                    values.add(Float.parseFloat(reduceCharge));
                    colors.add(getResources().getColor(R.color.green));
                } else {
                    tv_save_value.setText("共节约--元");
                }
                String reduceCER = dataBean.getReduceCER();
                if (!TextUtils.isEmpty(reduceCER)) {
                    tv_carbon_reduction_value.setText(reduceCER + " 千克");
                } else {
                    tv_carbon_reduction_value.setText("--");
                }
                int ecoRunningDuration = (int) dataBean.getEcoRunningDuration();
                tv_running_time.setText(DateUtils.getTimeDifferenceMinute(ecoRunningDuration));
            } else {
                tv_save_percent.setText("0 %");
                tv_save_value.setText("共节约0元");
                tv_carbon_reduction_value.setText("0 千克");
                tv_running_time.setText("0 小时");
            }
        }
        //更新饼状图
        setPieChartData(pc_energy, values, colors);
        //开关门次数
        Integer doorOpenCount = dataBean.getDoorOpenCount();
        // Each count or duration shows "--" when the server sends null; a Double is joined in
        // Java's default form, so 2 hours prints as 2.0.
        if (doorOpenCount != null) {
            tv_door_open_count.setText(doorOpenCount + "次");
        } else {
            tv_door_open_count.setText("--");
        }

        Double doorOpenTimeLength = dataBean.getDoorOpenTimeLength();
        if (doorOpenTimeLength != null) {
            tv_door_open_duration.setText(doorOpenTimeLength + "小时");
        } else {
            tv_door_open_duration.setText("--");
        }

        //化霜次数
        Integer defrostCount = dataBean.getDefrostCount();
        if (defrostCount != null) {
            tv_defrost_count.setText(defrostCount + "次");
        } else {
            tv_defrost_count.setText("--");
        }

        Double defrostTimeLength = dataBean.getDefrostTimeLength();
        if (defrostTimeLength != null) {
            tv_defrost_duration.setText(defrostTimeLength + "小时");
        } else {
            tv_defrost_duration.setText("--");
        }
        //制冷时长
        Double refrigerationTimeLength = dataBean.getRefrigerationTimeLength();
        if (refrigerationTimeLength != null) {
            tv_cooling_duration.setText(refrigerationTimeLength + "小时");
        } else {
            tv_cooling_duration.setText("--");
        }
        //制冰量
        Integer iceCount = dataBean.getIceCount();
        // A missing ice count leaves the text empty rather than showing "--".
        if (iceCount != null) {
            tv_ice_production.setText(String.valueOf(iceCount));
        } else {
            tv_ice_production.setText("");
        }
    }

    /**
     * Parses a fixed JSON report and drives the same view and chart updates as a successful
     * request, also toggling the energy section by whether its list is null.
     */
    private void test() {
        String json = "{\"code\":0,\"message\":\"成功\",\"error\":null,\"time\":\"2022-03-17 00:33:06\",\"data\":{\"deviceId\":315024,\"ecoType\":1,\"ecoStatus\":1,\"reducePercentage\":null,\"reduceElectricity\":null,\"totalElectricity\":null,\"refrigerationTimeLength\":null,\"doorOpenCount\":0,\"doorOpenTimeLength\":0,\"defrostCount\":null,\"defrostTimeLength\":null,\"energyList\":[{\"xvalue\":0,\"yvalue\":0.42},{\"xvalue\":1,\"yvalue\":1.11},{\"xvalue\":2,\"yvalue\":0.27},{\"xvalue\":3,\"yvalue\":0.26},{\"xvalue\":4,\"yvalue\":1.77},{\"xvalue\":5,\"yvalue\":0.53},{\"xvalue\":6,\"yvalue\":0.32},{\"xvalue\":7,\"yvalue\":2.18},{\"xvalue\":8,\"yvalue\":0.52},{\"xvalue\":9,\"yvalue\":0.0},{\"xvalue\":10,\"yvalue\":0.0},{\"xvalue\":11,\"yvalue\":0.54},{\"xvalue\":12,\"yvalue\":2.13},{\"xvalue\":13,\"yvalue\":1.93},{\"xvalue\":14,\"yvalue\":1.98},{\"xvalue\":15,\"yvalue\":2.1},{\"xvalue\":16,\"yvalue\":2.11},{\"xvalue\":17,\"yvalue\":1.78},{\"xvalue\":18,\"yvalue\":2.02},{\"xvalue\":19,\"yvalue\":2.03},{\"xvalue\":20,\"yvalue\":1.98},{\"xvalue\":21,\"yvalue\":1.84},{\"xvalue\":22,\"yvalue\":0.07},{\"xvalue\":23,\"yvalue\":1.7}],\"doorOpenList\":[{\"xvalue\":0,\"yvalue\":0.0},{\"xvalue\":1,\"yvalue\":0.0},{\"xvalue\":2,\"yvalue\":0.0},{\"xvalue\":3,\"yvalue\":0.0},{\"xvalue\":4,\"yvalue\":0.0},{\"xvalue\":5,\"yvalue\":0.0},{\"xvalue\":6,\"yvalue\":0.0},{\"xvalue\":7,\"yvalue\":0.0},{\"xvalue\":8,\"yvalue\":0.0},{\"xvalue\":9,\"yvalue\":0.0},{\"xvalue\":10,\"yvalue\":0.0},{\"xvalue\":11,\"yvalue\":0.0},{\"xvalue\":12,\"yvalue\":0.0},{\"xvalue\":13,\"yvalue\":0.0},{\"xvalue\":14,\"yvalue\":0.0},{\"xvalue\":15,\"yvalue\":0.0},{\"xvalue\":16,\"yvalue\":0.0},{\"xvalue\":17,\"yvalue\":0.0},{\"xvalue\":18,\"yvalue\":0.0},{\"xvalue\":19,\"yvalue\":0.0},{\"xvalue\":20,\"yvalue\":0.0},{\"xvalue\":21,\"yvalue\":0.0},{\"xvalue\":22,\"yvalue\":0.0},{\"xvalue\":23,\"yvalue\":0.0}],\"refrigerationList\":null,\"defrostList\":null}}";
        ColdStorageEnergyReportResponse coldStorageEnergyReportResponse = JsonUtils.fromJson(json, ColdStorageEnergyReportResponse.class);
        dataBean = coldStorageEnergyReportResponse.getData();
        energyList = dataBean.getEnergyList();
        doorOpenList = dataBean.getDoorOpenList();
        refrigerationList = dataBean.getRefrigerationList();
        defrostList = dataBean.getDefrostList();
        updateView();
        //更新LineChart  能耗
        if (energyList != null) {
            ll_energy.setVisibility(View.VISIBLE);
        } else {
            ll_energy.setVisibility(View.GONE);
        }
        updateLineChart(lc_energy, energyList, "", "能耗");
        updateIceProductionLineChart(bc_ice_production, iceCountList, "板", "制冰量");
        updateCoolingDurationBarChart(bc_cooling_duration, refrigerationList, "小时", "制冷时长", "0.00");
        updateBarChart(bc_door_open, doorOpenList, "次", "开关门次数", "0");
        updateBarChart(bc_defrost, defrostList, "小时", "化霜时长", "0.00");
    }

    // 添加数据
    private void updateLineChart(LineChart mLineChart, List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> list, String unit, String ylabel) {
        // A null or empty list clears the chart and shows the no-data text; otherwise every point
        // becomes a y value, a y string and an x label.
        if (list != null && list.size() > 0) {
            List<String> xvalues = new ArrayList<>();
            List<String> yvalues = new ArrayList<>();
            List<Float> energys = new ArrayList<>();
            for (ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart wireReport : list) {
                float value = wireReport.getYvalue();
                energys.add(value);
                yvalues.add(String.valueOf(value));
                // The suffix depends on the period: hour for day mode, day for week and month,
                // month for year, e.g. x value 7 in week mode becomes "7" plus the day suffix.
                if (dateType == 1) {
                    xvalues.add(wireReport.getXvalue() + "时");
                } else if (dateType == 2 || dateType == 3) {
                    xvalues.add(wireReport.getXvalue() + "日");
                } else {
                    xvalues.add(wireReport.getXvalue() + "月");
                }
            }
            // A new manager is built on each update, so the chart's data and styling are rebuilt
            // from the lists passed in.
            LineChartManagerNew3 lineChartManager = new LineChartManagerNew3(getActivity(), mLineChart, yvalues, xvalues, unit);
            lineChartManager.showLineChartNew3(energys, getResources().getColor(R.color.linechart_legend5), ylabel, 12f, 1.5f);
            lineChartManager.setDescription("");
            // Week mode pins the x axis to 0..n-1 and shows the whole range: with 7 points the
            // axis spans 0 to 6 with up to 7 labels and a minimum visible range of 6.
            if (dateType == 2) {
                AxisBase xAxis = mLineChart.getXAxis();
                xAxis.setLabelCount(xvalues.size(), false);
                xAxis.setGranularity(1f);
                xAxis.setAxisMinimum(0f); // 设置最小值
                xAxis.setAxisMaximum(xvalues.size() - 1); // 设置最大值
                mLineChart.setVisibleXRangeMinimum(xvalues.size() - 1);
                mLineChart.fitScreen();
                mLineChart.invalidate();
            } else {
                AxisBase xAxis = mLineChart.getXAxis();
                xAxis.resetAxisMinimum();
                xAxis.resetAxisMaximum();
                mLineChart.setVisibleXRangeMinimum(3f);
            }
        } else {
            // Handle case where the list is null or empty
            mLineChart.clear();  // Clears all data from the chart
            // Set a placeholder text to indicate no data
            mLineChart.setNoDataText(getString(R.string.tv_no_data));  // Set the text to display when no data is available
            mLineChart.setNoDataTextColor(Color.GRAY); // Optional: Set text color
        }
    }

    /**
     * Same line drawing as updateLineChart, then a left axis scaled from the data so ice counts
     * get round steps, plus whole-number value labels.
     */
    private void updateIceProductionLineChart(LineChart mLineChart, List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> list, String unit, String ylabel) {
        // Step used when the rounded maximum falls below 1
        float step = 0.2f;
        // step is only replaced when the rounded maximum reaches 1; below that the axis keeps 0.2
        // steps.
        if (list != null && !list.isEmpty()) {
            List<String> xvalues = new ArrayList<>();
            List<String> yvalues = new ArrayList<>();
            List<Float> energys = new ArrayList<>();
            for (ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart wireReport : list) {
                float value = wireReport.getYvalue();
                energys.add(value);
                yvalues.add(String.valueOf(value));
                if (dateType == 1) {
                    xvalues.add(wireReport.getXvalue() + "时");
                } else if (dateType == 2 || dateType == 3) {
                    xvalues.add(wireReport.getXvalue() + "日");
                } else {
                    xvalues.add(wireReport.getXvalue() + "月");
                }
            }
            LineChartManagerNew3 lineChartManager = new LineChartManagerNew3(getActivity(), mLineChart, yvalues, xvalues, unit);
            lineChartManager.showLineChartNew3(energys, getResources().getColor(R.color.linechart_legend5), ylabel, 12f, 1.5f);
            if (dateType == 2) {
                AxisBase xAxis = mLineChart.getXAxis();
                xAxis.setLabelCount(xvalues.size(), false);
                xAxis.setGranularity(1f);
                xAxis.setAxisMinimum(0f); // 设置最小值
                xAxis.setAxisMaximum(xvalues.size() - 1); // 设置最大值
                mLineChart.setVisibleXRangeMinimum(xvalues.size() - 1);
                mLineChart.fitScreen();
                mLineChart.invalidate();
            } else {
                AxisBase xAxis = mLineChart.getXAxis();
                xAxis.resetAxisMinimum();
                xAxis.resetAxisMaximum();
                mLineChart.setVisibleXRangeMinimum(3f);
            }
            // Calculate the maximum value in the dataset
            float maxYValue = 0;
            // Starts from 0, so with all points zero or negative the maximum stays 0 and the fixed
            // 0..1 axis is used.
            for (float value : energys) {
                if (value > maxYValue) {
                    maxYValue = value;
                }
            }
            // Determine the range and granularity
            if (maxYValue == 0) {
                // An all-zero series gets a fixed axis 0 to 1 in 0.2 steps with 6 labels, so the
                // chart still has a scale.
                mLineChart.getAxisLeft().setAxisMinimum(0f);
                mLineChart.getAxisLeft().setAxisMaximum(1.0f);
                mLineChart.getAxisLeft().setGranularity(0.2f);
                mLineChart.getAxisLeft().setGranularityEnabled(true);
                mLineChart.getAxisLeft().setLabelCount(6, true);
            } else {
                // Adjust Y-axis settings to show decimals
                float yRange = maxYValue / 5;
                // Aims for about five intervals; the guard only matters if the maximum were not
                // positive, which the branch above already filters out for zero.
                if (yRange <= 0) yRange = 0.2f; // Default minimum granularity
                // The power of ten at or below yRange; e.g. yRange 4.6 gives 1, yRange 0.12 gives
                // 0.1.
                float granularity = (float) Math.pow(10, Math.floor(Math.log10(yRange)));
                float interval = yRange / granularity;
                // The ratio is snapped to 1, 2, 5 or 10 to get a round step; e.g. maximum 23 gives
                // yRange 4.6, ratio 4.6, snapped to 5, so the step becomes 5.
                if (interval <= 1.5f) {
                    interval = 1.0f;
                } else if (interval <= 2.5f) {
                    interval = 2.0f;
                } else if (interval <= 5.0f) {
                    interval = 5.0f;
                } else {
                    interval = 10.0f;
                }
                granularity *= interval;
                // Rounds the maximum up to a whole number of steps; with maximum 23 and step 5
                // this is ceil(4.6)·5 = 25.
                float yAxisMax = (float) (Math.ceil(maxYValue / granularity) * granularity);
                // Always display at least 1.0f, then with the default step
                if (yAxisMax < 1.0f) {
                    // A small maximum is raised to 1.0 with the default 0.2 step, so the axis
                    // reads 0 to 1; a larger one keeps the computed step.
                    yAxisMax = 1.0f;
                } else {
                    step = granularity;
                }
                // Labels run from 0 to the top in equal steps: top 25 with step 5 gives 25/5 + 1 =
                // 6 labels, and forcing the count makes the axis place exactly that many.
                int yLabelCount = (int) (yAxisMax / step) + 1;
                mLineChart.getAxisLeft().setAxisMinimum(0f);
                mLineChart.getAxisLeft().setAxisMaximum(yAxisMax);
                mLineChart.getAxisLeft().setGranularity(step);
                mLineChart.getAxisLeft().setGranularityEnabled(true);
                mLineChart.getAxisLeft().setLabelCount(yLabelCount, true);
            }
            // Axis labels drop ".0" on whole numbers and show one decimal otherwise, through
            // formatYAxisLabel.
            mLineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return formatYAxisLabel(value);
                }
            });
            // Reaches the first data set the manager created to turn on value labels; if the
            // manager set no data the block is skipped.
            ChartData lineData = mLineChart.getLineData();
            if (lineData != null) {
                IDataSet dataSet = (ILineDataSet) lineData.getDataSetByIndex(0);
                if (dataSet != null) {
                    dataSet.setDrawValues(true);
                    dataSet.setValueTextSize(10f);
                    dataSet.setValueFormatter(new IValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                            // Ice amounts are shown as whole numbers by truncation, e.g. 3.7 is
                            // labelled 3.
                            return String.valueOf((int) value);
                        }
                    });
                }
            }
            lineChartManager.setDescription("");
            // Ensure the y-axis label format handles decimals if necessary
            mLineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Format Y-axis label based on the value
                    return formatYAxisLabel(value);
                }
            });
            // Adjust offsets if necessary
            float yAxisMaxValue = mLineChart.getAxisLeft().getAxisMaximum();
            // The first argument of setExtraOffsets is the left offset; it becomes 20 when the
            // axis minimum is below 1 or the maximum is fractional, and with the minimum fixed at
            // 0 above this comes out as 20.
            float yAxisMinValue = mLineChart.getAxisLeft().getAxisMinimum();
            float extraOffsetRight = yAxisMinValue < 1.0f || yAxisMaxValue != (int)yAxisMaxValue ? 20f : 0f;
            mLineChart.setExtraOffsets(extraOffsetRight, 0f, 10f, 0f);
            mLineChart.invalidate();
        } else {
            // Handle case where the list is null or empty
            mLineChart.clear();
            // Set default Y-axis values when there is no data
            mLineChart.getAxisLeft().setAxisMinimum(0f);  // Set minimum value
            // With no data the axis is still shaped as 0 to 1 in 0.2 steps with 6 labels, so
            // switching to an empty period keeps a consistent frame.
            mLineChart.getAxisLeft().setAxisMaximum(1.0f);  // Set maximum value
            mLineChart.getAxisLeft().setGranularity(0.2f);  // Set interval to 0.2
            mLineChart.getAxisLeft().setGranularityEnabled(true);
            mLineChart.getAxisLeft().setLabelCount(6, true);  // Set number of labels
            mLineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return formatYAxisLabel(value);
                }
            });
            // Adjust offsets for consistency
            float defaultExtraOffsetRight = 20f;  // Set a default offset
            mLineChart.setExtraOffsets(defaultExtraOffsetRight, 0f, 10f, 0f);
        }
    }

    /**
     * Whole values print as integers and others with one decimal place, e.g. 2.0 gives "2", 2.5
     * gives "2.5", 0.4 gives "0.4"; each call is logged at debug level.
     */
    private String formatYAxisLabel(float value) {
        int intValue = (int) value;
        String formattedValue;
        // Check if value is an integer
        if (value == intValue) {
            // The cast truncates toward zero, so the equality holds only when the float has no
            // fractional part.
            formattedValue = String.valueOf(intValue);
        } else {
            // Otherwise, format to one decimal place
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            formattedValue = decimalFormat.format(value);
        }
        // Logging for diagnostics
        AppLogger.d(TAG, "formatYAxisLabel - value: " + value + ", result: " + formattedValue);
        return formattedValue;
    }

    // 添加数据
    private void updateBarChart(BarChart mBarChart, List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> list, String unit, String ylabel,
                                String decimalFormat) {
        // Bar version of updateLineChart; besides values and x labels it collects each point's y
        // description for the bar chart manager.
        if (list != null && list.size() > 0) {
            List<String> xvalues = new ArrayList<>();
            List<String> yvalues = new ArrayList<>();
            List<Float> energys = new ArrayList<>();
            List<String> ydesc = new ArrayList<>();
            for (ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart wireReport : list) {
                float value = wireReport.getYvalue();
                energys.add(value);
                // ydesc is added once per point, so its index matches the bar and x label at the
                // same position.
                ydesc.add(wireReport.getYdesc());
                yvalues.add(String.valueOf(value));
                if (dateType == 1) {
                    xvalues.add(wireReport.getXvalue() + "时");
                } else if (dateType == 2 || dateType == 3) {
                    xvalues.add(wireReport.getXvalue() + "日");
                } else {
                    xvalues.add(wireReport.getXvalue() + "月");
                }
            }
            BarChartManager barChartManager = new BarChartManager(getActivity(), mBarChart, yvalues, xvalues, ydesc, unit);
            // decimalFormat is passed through to the manager; callers use "0" for door-open counts
            // and "0.00" for durations in hours.
            barChartManager.showBarChart(energys, getResources().getColor(R.color.linechart_legend5), ylabel, 12f, decimalFormat);
            barChartManager.setDescription("");
            // Week mode keeps granularity 1 so each day gets one label; the axis bounds are not
            // pinned here as they are for the line charts.
            if (dateType == 2) {
                AxisBase xAxis = mBarChart.getXAxis();
                xAxis.setLabelCount(xvalues.size(), false);
                xAxis.setGranularity(1f);
                mBarChart.setVisibleXRangeMinimum(xvalues.size() - 1);
                mBarChart.fitScreen();
                mBarChart.invalidate();
            } else {
                AxisBase xAxis = mBarChart.getXAxis();
                xAxis.resetAxisMinimum();
                xAxis.resetAxisMaximum();
                mBarChart.setVisibleXRangeMinimum(3f);
            }
        } else {
            // Handle case where the list is null or empty
            mBarChart.clear();  // Clears all data from the chart
            // Set a placeholder text to indicate no data
            mBarChart.setNoDataText(getString(R.string.tv_no_data));  // Set the text to display when no data is available
            mBarChart.setNoDataTextColor(Color.GRAY); // Optional: Set text color
        }
    }

    // 添加数据
    private void updateCoolingDurationBarChart(BarChart mBarChart, List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> list, String unit, String ylabel,
                                               String decimalFormat) {
        // Same bar drawing as updateBarChart, followed by a left axis scaled to round steps from
        // the largest value.
        if (list != null && !list.isEmpty()) {
            List<String> xvalues = new ArrayList<>();
            List<String> yvalues = new ArrayList<>();
            List<Float> energys = new ArrayList<>();
            List<String> ydesc = new ArrayList<>();
            for (ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart wireReport : list) {
                float value = wireReport.getYvalue();
                energys.add(value);
                ydesc.add(wireReport.getYdesc());
                yvalues.add(String.valueOf(value));
                if (dateType == 1) {
                    xvalues.add(wireReport.getXvalue() + "时");
                } else if (dateType == 2 || dateType == 3) {
                    xvalues.add(wireReport.getXvalue() + "日");
                } else {
                    xvalues.add(wireReport.getXvalue() + "月");
                }
            }
            BarChartManager barChartManager = new BarChartManager(getActivity(), mBarChart, yvalues, xvalues, ydesc, unit);
            barChartManager.showBarChart(energys, getResources().getColor(R.color.linechart_legend5), ylabel, 12f, decimalFormat);

            if (dateType == 2) {
                AxisBase xAxis = mBarChart.getXAxis();
                xAxis.setLabelCount(xvalues.size(), false);
                xAxis.setGranularity(1f);
                mBarChart.setVisibleXRangeMinimum(xvalues.size() - 1);
                mBarChart.fitScreen();
                mBarChart.invalidate();
            } else {
                AxisBase xAxis = mBarChart.getXAxis();
                xAxis.resetAxisMinimum();
                xAxis.resetAxisMaximum();
                mBarChart.setVisibleXRangeMinimum(3f);
            }

            // Define minimum step for Y-axis
            float minStep = 0.2f;

            // Calculate maximum data value
            float maxDataValue = 0;
            // The loop starts at 0, so with no positive value the maximum stays 0 and the branch
            // below forces a 0 to 1 axis.
            for (float value : energys) {
                if (value > maxDataValue) {
                    maxDataValue = value;
                }
            }

            // Determine if the maximum value is below 1
            if (maxDataValue <= 1.0f) {
                // Values up to 1 hour get a fixed top of 1.0 in 0.2 steps with six labels.
                mBarChart.getAxisLeft().setAxisMaximum(1.0f); // Force maximum value to 1.0
                mBarChart.getAxisLeft().setGranularity(minStep);
                int labelCount = 6; // Eg: 0.0, 0.2, 0.4, 0.6, 0.8, 1.0
                mBarChart.getAxisLeft().setLabelCount(labelCount, true);
            } else {
                // Calculate a dynamic step
                float roughStep = maxDataValue / 5; // Aim for roughly 5-6 labels
                // Only a guard; in this branch the maximum is above 1, so roughStep is always
                // positive.
                roughStep = roughStep > 0 ? roughStep : minStep; // Ensure roughStep is positive

                // Power of ten at or below roughStep; e.g. maximum 12 gives roughStep 2.4 and
                // multiplier 1.
                float stepMultiplier = (float) Math.pow(10, Math.floor(Math.log10(roughStep)));
                float normalizedStep = roughStep / stepMultiplier;

                // Select an appropriate step size (1, 2, 5 or 10 times the magnitude)
                float step;
                // The ratio picks a round step: 2.4 is at most 2.5, so maximum 12 gets a step of
                // 2.
                if (normalizedStep <= 1.5) {
                    step = 1 * stepMultiplier;
                } else if (normalizedStep <= 2.5) {
                    step = 2 * stepMultiplier;
                } else if (normalizedStep <= 5) {
                    step = 5 * stepMultiplier;
                } else {
                    step = 10 * stepMultiplier;
                }

                // Calculate the Y-axis maximum and adjust maxDataValue to be a multiple of the step
                float adjustedMaxDataValue = (float) (Math.ceil(maxDataValue / step) * step);
                // Rounds the top up to a whole number of steps; maximum 12 with step 2 stays 12,
                // maximum 13 becomes 14.
                if (adjustedMaxDataValue < 1.0f) adjustedMaxDataValue = 1.0f; // Ensure minimum value of 1 is shown

                // Calculate label count
                int labelCount = (int) (adjustedMaxDataValue / step) + 1;

                // Top 12 with step 2 gives 12/2 + 1 = 7 labels: 0, 2, 4, 6, 8, 10, 12.
                mBarChart.getAxisLeft().setAxisMinimum(0f);
                mBarChart.getAxisLeft().setAxisMaximum(adjustedMaxDataValue);
                mBarChart.getAxisLeft().setGranularity(step);
                mBarChart.getAxisLeft().setGranularityEnabled(true);
                mBarChart.getAxisLeft().setLabelCount(labelCount, true);
            }

            // Apply the adjusted Y-axis formatter
            mBarChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Format Y-axis label based on the value
                    return formatYAxisLabel(value);
                }
            });

            barChartManager.setDescription("");
        } else {
            // Handle case where the list is null or empty
            mBarChart.clear();  // Clears all data from the chart
            // Set a placeholder text to indicate no data
            mBarChart.setNoDataText(getString(R.string.tv_no_data));  // Set the text to display when no data is available
            mBarChart.setNoDataTextColor(Color.GRAY); // Optional: Set text color
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds one slice per value with the given colors and redraws without animation; the caller
     * must pass colors in the same order as values.
     */
    private void setPieChartData(PieChart mPieChart, List<Float> yvalue, List<Integer> color) {
        List<PieEntry> yVals = new ArrayList<>();
        for (Float value : yvalue) {
            // Each slice is its value plus 0.1, so a zero reading still gets a visible slice; e.g.
            // 0 becomes 0.1 and 3.5 becomes 3.6.
            yVals.add(new PieEntry(value + (float) 0.1, ""));
        }
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setSelectionShift(5f);
        // Values are both drawn in a transparent color and switched off below, so the ring shows
        // only colored proportions, no numbers.
        pieDataSet.setValueTextColor(getResources().getColor(R.color.transparent));
        pieDataSet.setColors(color);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextColor(Color.WHITE);
        // The library's percent mode is off in initPieChart, so slice sizes follow the raw values
        // relative to their sum.
        pieData.setDrawValues(false);
        mPieChart.setData(pieData);
        // 不带动画的刷新
        mPieChart.highlightValues(null);
        // Clearing highlights before invalidate drops any highlighted slice from the previous
        // data.
        mPieChart.invalidate();
    }

    /**
     * Called once from initView to style the pie chart as a thin ring with no legend, labels or
     * touch; data arrives later through setPieChartData.
     */
    private void initPieChart(PieChart mPieChart) {
        mPieChart.setUsePercentValues(false);   //是否使用百分比显示
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5f, 10f, 5f, 5f); //设置pieChart图像上下左右的偏移量
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        // A hole radius of 82 percent leaves a thin ring; the transparent circle at 61 percent
        // lies inside the hole.
        mPieChart.setHoleRadius(82f);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.animateY(1400);   //设置动画
        // 设置是否可以触摸，如为false，则不能拖动，缩放等
        mPieChart.setTouchEnabled(false);
        // The legend is set up here but disabled at the end, so its alignment and spacing have no
        // visible effect.
        Legend mLegend = mPieChart.getLegend();   //设置比例图
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);   //设置比例图的位置,在饼图下方
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);  //居中
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);  //显示为横向
        mLegend.setDrawInside(false);
        mLegend.setXEntrySpace(7f);
        mLegend.setYEntrySpace(0);
        mLegend.setYOffset(10f);
        // With touch off above, the rotation and tap-highlight settings get no user input.
        mLegend.setEnabled(false);
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(10f);
        mPieChart.setNoDataText(getString(R.string.tv_no_data));
        mPieChart.setCenterText("");
        // This second offset call replaces the earlier one, so the chart ends with 20 on the left
        // and right and 0 on top and bottom.
        mPieChart.setExtraOffsets(20, 0, 20, 0);  //设置整个图表的padding
    }

    @Override
    public void onRefresh() {
        // Reloads with the current period and date, the same request as the search button.
        getColdStorageEnergy();
    }

    @Override
    public void onClick(View view) {
        // Each period button selects itself, deselects the other three, resets the date text to a
        // default for that period and requests the report.
        switch (view.getId()) {
            case R.id.tv_day:
                // Day mode defaults to today's date as yyyy-MM-dd; the setText also fires the text
                // watcher.
                dateType = 1;
                ll_select_data.setVisibility(View.VISIBLE);
                tv_week.setSelected(false);
                tv_week.setTextColor(getResources().getColor(R.color.black));
                tv_month.setSelected(false);
                tv_month.setTextColor(getResources().getColor(R.color.black));
                tv_year.setSelected(false);
                tv_year.setTextColor(getResources().getColor(R.color.black));
                tv_day.setSelected(true);
                tv_day.setTextColor(getResources().getColor(R.color.white));
                // This date is parsed by updateView to decide whether today's and yesterday's
                // figures are shown.
                tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM-dd"));
                tv_select_data_title.setText("选择日期");
                getColdStorageEnergy();
                break;
            case R.id.tv_week:
                dateType = 2;
                ll_select_data.setVisibility(View.VISIBLE);
                tv_day.setSelected(false);
                tv_day.setTextColor(getResources().getColor(R.color.black));
                tv_month.setSelected(false);
                tv_month.setTextColor(getResources().getColor(R.color.black));
                tv_year.setSelected(false);
                tv_year.setTextColor(getResources().getColor(R.color.black));
                tv_week.setSelected(true);
                tv_week.setTextColor(getResources().getColor(R.color.white));
                tv_select_data_title.setText("选择日期");
                // Week mode writes the current week text and stores its parsed value, as initView
                // does at start.
                WeekSelectorUtil.setCurrentWeekText(tv_select_data_time);
                queryDate = WeekSelectorUtil.parseWeekQueryValue(tv_select_data_time);
                getColdStorageEnergy();
                break;
            case R.id.tv_month:
                dateType = 3;
                ll_select_data.setVisibility(View.VISIBLE);
                tv_day.setSelected(false);
                tv_day.setTextColor(getResources().getColor(R.color.black));
                tv_week.setSelected(false);
                tv_week.setTextColor(getResources().getColor(R.color.black));
                tv_year.setSelected(false);
                tv_year.setTextColor(getResources().getColor(R.color.black));
                tv_month.setSelected(true);
                tv_month.setTextColor(getResources().getColor(R.color.white));
                // Month mode defaults to the current month as yyyy-MM, matching the year-month
                // picker's output shape.
                tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM"));
                tv_select_data_title.setText("选择月份");
                getColdStorageEnergy();
                break;
            case R.id.tv_year:
                dateType = 4;
                ll_select_data.setVisibility(View.VISIBLE);
                tv_day.setSelected(false);
                tv_day.setTextColor(getResources().getColor(R.color.black));
                tv_week.setSelected(false);
                tv_week.setTextColor(getResources().getColor(R.color.black));
                tv_month.setSelected(false);
                tv_month.setTextColor(getResources().getColor(R.color.black));
                tv_year.setSelected(true);
                tv_year.setTextColor(getResources().getColor(R.color.white));
                // Year mode defaults to index 0 of yearList, the current year.
                tv_select_data_time.setText(yearList.get(0));
                tv_select_data_title.setText("选择年份");
                getColdStorageEnergy();
                break;
            case R.id.tv_select_data_time:
                // Opens the picker for the current period; the pickers write into the date field,
                // and the text watcher then requests the report.
                if (dateType == 1) {
                    PickerUtils.onDatePicker(mActivity, tv_select_data_time);
                } else if (dateType == 2) {
                    WeekSelectorUtil.showWeekDatePicker(mActivity, tv_select_data_time);
                } else if (dateType == 3) {
                    PickerUtils.onDoubleYearMonthPicker(mActivity, tv_select_data_time, yearList, monthList);
                } else if (dateType == 4) {
                    PickerUtils.onSinglePickerString(mActivity, tv_select_data_time, yearList);
                }
                break;
            case R.id.tv_search:
                // Only week mode keeps queryDate; the request is then sent with the date text as
                // it stands.
                if (dateType == 2) {
                    queryDate = WeekSelectorUtil.parseWeekQueryValue(tv_select_data_time);
                }
                getColdStorageEnergy();
                break;
            case R.id.tv_export_cooling_duration:
                // Exports are refused with a toast when the last report had no points for that
                // chart, so no file request is sent.
                if (refrigerationList == null || refrigerationList.isEmpty()) {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                // downType selects the report to export: 2 for cooling duration, 6 for ice
                // production.
                exportReport(2);
                break;
            case R.id.tv_export_ice_production:
                if (iceCountList == null || iceCountList.isEmpty()) {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    return;
                }
                exportReport(6);
                break;
        }
    }

    /**
     * Lets the user choose what to do with the export; item 0 opens the file after download and
     * item 1 shares it.
     */
    private void exportReport(int downType) {
        new MaterialDialog.Builder(mContext).title(R.string.dialog_action_title).titleGravity(GravityEnum.CENTER).items(R.array.select_action_type).itemsGravity(GravityEnum.CENTER).itemsColorRes(R.color.colorPrimary).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence text) {
                // Files go in an Export folder under the app's external files directory, created
                // on demand.
                String SAVEPATH = mContext.getExternalFilesDir(null).getPath() + "/Export";
                File downLoadFile = new File(SAVEPATH);
                if (!downLoadFile.exists()) downLoadFile.mkdirs();
                // The item index is passed on as exportType; an index other than 0 or 1 starts no
                // download.
                switch (i) {
                    case 0:
                        exportEnergy(downType, SAVEPATH, 0);
                        break;
                    case 1:
                        exportEnergy(downType, SAVEPATH, 1);
                        break;
                }
            }
        }).show();
    }

    /**
     * Requests an export file and saves it under saveFilePath. In week mode the queryValue is the
     * Monday of the shown week, as in the report request.
     */
    public void exportEnergy(int downType, String saveFilePath, int exportType) {
        // Clearing first keeps report-only keys such as queryList out of the export request.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("dateType", dateType);
        String queryValue = tv_select_data_time.getText().toString();
        paramsObjectMap.put("queryValue", dateType == 2 ? weekTextToDate(queryValue) : queryValue);
        // downType is the only key added beyond the report request's period parameters.
        paramsObjectMap.put("downType", downType);
        APIAction.exportEnergy(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                // The dialog shows before the request starts and stays up until the handler
                // receives a success or error message.
                mProgressDialog.show();
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Network failures reach the main thread as DOWNLOAD_ERROR, which dismisses the
                // dialog and shows the error toast.
                Message message = new Message();
                message.what = DOWNLOAD_ERROR;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                int code = response.code();
                // A 401 starts a new login; other HTTP errors are reported like failures.
                if (code == 401) {
                    relogin();
                } else {
                    Message message = new Message();
                    message.what = DOWNLOAD_ERROR;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                // The body is copied on a new thread so the file write does not run on the
                // callback's thread; all results go back through handler.
                new Thread() {
                    @Override
                    public void run() {
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        InputStream is = null;
                        try {
                            is = response.body().byteStream();
                            // The total length is used to turn bytes written into a percent after
                            // each read.
                            long total = response.body().contentLength();
                            String attachment_filename = OkHttpHelper.getHeaderFileName(response);
                            // The file name comes from the response headers and is resolved inside
                            // saveFilePath; a name that does not fit throws and ends in
                            // DOWNLOAD_ERROR.
                            File file = resolveExportFile(saveFilePath, attachment_filename);
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Percent of bytes written so far; e.g. with a 4096-byte body, the
                                // first 2048-byte read gives 50 and the second 100.
                                int progress = (int) (sum * 1.0f / total * 100);
                                Message message = new Message();
                                message.what = DOWNLOAD_PROGRESS;
                                message.obj = progress;
                                handler.sendMessage(message);
                            }
                            fos.flush();
                            //文件下载完成
                            Message message = new Message();
                            message.obj = file;
                            // exportType 0 opens the file, any other value shares it, matching the
                            // dialog item chosen.
                            if (exportType == 0) {
                                message.what = DOWNLOAD_SUCCESS_OPEN;
                            } else {
                                message.what = DOWNLOAD_SUCCESS_SHARE;
                            }
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            // Any exception in header parsing, file creation or copying becomes
                            // one DOWNLOAD_ERROR message.
                            Message message = new Message();
                            message.what = DOWNLOAD_ERROR;
                            handler.sendMessage(message);
                        } finally {
                            // Each stream is closed in its own try so a failure closing the input
                            // does not skip closing the file; close errors are ignored.
                            try {
                                if (is != null) is.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null) fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }.start();
            }
        });
    }

    /**
     * Returns a canonical file named after the last path part of fileName, placed directly inside
     * baseDir; e.g. "../report.xlsx" becomes baseDir/report.xlsx.
     */
    private static File resolveExportFile(String baseDir, String fileName) throws IOException {
        File base = new File(baseDir).getCanonicalFile();
        // getName keeps only the last part, so directory parts in the header name are dropped
        // before the path is joined.
        File file = new File(base, new File(fileName).getName()).getCanonicalFile();
        // The result must lie strictly below the base directory; a name that resolves to the base
        // itself or elsewhere throws IOException.
        if (!file.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid export file name: " + fileName);
        }
        return file;
    }

    //把年周文本转换成该周周一的日期
    private String weekTextToDate(String input) {
        // Empty input falls back to today's date, the same fallback as a parse failure.
        if (TextUtils.isEmpty(input)) {
            return DateUtils.getTodayDate("yyyy-MM-dd");
        }
        try {
            // 提取年份和周数
            int yearIndex = input.indexOf("-");
            int weekIndex = input.indexOf("周");
            // The text is read as digits before the first "-" for the year and digits between that
            // "-" and the first "周" for the week number; any other shape falls through to today's
            // date.
            if (yearIndex > 0 && weekIndex > yearIndex) {
                int year = Integer.parseInt(input.substring(0, yearIndex));
                int week = Integer.parseInt(input.substring(yearIndex + 1, weekIndex));
                // 使用国际标准的周计算（ISO 8601 定义：周一为每周的第一天，第一周必须包含该年的第一个周四）
                Calendar calendar = Calendar.getInstance();
                // Monday-first weeks with at least four days in week one put January 4 in week 1
                // of its year in every year.
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.setMinimalDaysInFirstWeek(4);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, Calendar.JANUARY);
                // From January 4 the code steps back (DAY_OF_WEEK + 5) % 7 days to that week's
                // Monday: a Thursday (5) goes back 3, a Sunday (1) back 6, a Monday (2) back 0. It
                // then adds week - 1 weeks, so week 3 lands two weeks after that Monday, and
                // formats it as yyyy-MM-dd.
                calendar.set(Calendar.DAY_OF_MONTH, 4); // 设置为每年的第一周
                // 调整到所在周的周一
                calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                // 计算目标周
                calendar.add(Calendar.WEEK_OF_YEAR, week - 1);
                // 获取该周周一的日期
                Date date = calendar.getTime();
                // 转换为日期字符串
                return DateUtils.formatDate(date, "yyyy-MM-dd");
            }
        } catch (Exception e) {
            // A number that fails to parse is logged, and the method falls through to today's
            // date.
            AppLogger.e(TAG, "weekTextToDate error: " + e.getMessage());
        }
        // 如果转换失败，返回当前日期
        return DateUtils.getTodayDate("yyyy-MM-dd");
    }
}
