/*
 * Shows an energy report for one device over a chosen day, week, month or year: it builds a grid
 * of overview cards and eight line charts from a server report, and downloads report files for
 * export. Requests start from initView, the tab and search clicks, swipe refresh and a text
 * watcher on the date field. Each of these goes through getColdStorageEnergy, which reads the
 * shared dateType and the date text, clears the previous report and sends the query. A successful
 * response fills dataBean and the chart lists, then calls updateView and renderReportCharts.
 * Exports go from exportReport to exportEnergy, whose background thread writes the file and posts
 * progress, success or error messages to the handler.
 */
package com.torritro.f.ch.fridge;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.databinding.FragmentNgd20EnergyBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdStorageEnergyReportResponse;
import com.torritro.f.ch.network.newModel.EcoInfoResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.okhttp.OkHttpHelper;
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
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.ChartData;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.afollestad.materialdialogs.GravityEnum;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * One instance acts as the click listener for the period tabs, the date field, search and the
 * export buttons, and as the swipe-refresh listener. All of them lead into the same report
 * request.
 */
public class NGD20EnergyFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "NGD20Energy";

    private long coldStorageId;
    /**
     * Device identifier sent as "deviceId" in both the report query and the export request.
     */
    private long deviceId;
    private int typeScenes;

    /**
     * View references are copied from the generated binding in onCreateView and keep the
     * underscore names used in the rest of the class.
     */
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
    /**
     * Electricity chart. chartColor gives it its own green series colour, apart from the blue and
     * orange of the other charts.
     */
    LineChart lc_energy;

    // 冷藏
    LinearLayout ll_door_open;
    TextView tv_door_open_count;
    TextView tv_door_open_duration;
    LineChart bc_door_open;

    // 制冰 ice production
    LinearLayout ll_ice_production;
    TextView tv_ice_production;
    LineChart bc_ice_production;

    // 制冷
    LinearLayout ll_cooling_duration;
    TextView tv_cooling_duration;
    LineChart bc_cooling_duration;

    // 除霜
    LinearLayout ll_defrost;
    TextView tv_defrost_count;
    TextView tv_defrost_duration;
    LineChart bc_defrost;

    /**
     * Donut chart configured in initPieChart; setPieChartData fills it from a list of values and a
     * matching list of colours.
     */
    PieChart pc_energy;

    /**
     * Lock icons bound from the layout; of these, iv_energy_lock is the only one registered for
     * clicks in initView.
     */
    ImageView iv_energy_lock;
    ImageView iv_energy_lock_2;
    ImageView iv_ice_production_lock;
    ImageView iv_cooling_duration_lock;
    ImageView iv_defrost_lock;
    ImageView iv_door_open_lock;

    /**
     * Export buttons whose clicks reach onClick. The ice production and cooling duration cases
     * check their chart list before opening the export dialog.
     */
    TextView tv_export_energy;
    TextView tv_export_ice_production;
    TextView tv_export_cooling_duration;
    TextView tv_export_defrost;
    TextView tv_export_door_open;
    
    // 开门时长 door_open_time
    LinearLayout ll_door_open_time;
    TextView tv_door_open_time_value;
    LineChart bc_door_open_time;
    
    // 风机运行时间 fan running time
    LinearLayout ll_fan_running;
    TextView tv_fan_running_value;
    LineChart bc_fan_running;
    
    // 除雾次数 defog count
    LinearLayout ll_defrost_count;
    TextView tv_defrost_count_value;
    LineChart bc_defrost_count;
    
    // 灯光开启次数 light on
    LinearLayout ll_light_on;
    TextView tv_light_on_value;
    LineChart bc_light_on;

    /**
     * Built once in onCreate with a 0 to 100 range to match the percentage sent by the download
     * thread. It is shown when an export request starts and dismissed by the handler on success or
     * error.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Cached root view. onCreateView inflates and initialises only while this is null, so view
     * lookups, listeners and the year and month lists are set up once per fragment instance.
     */
    private View view;
    private FragmentNgd20EnergyBinding binding;

    /**
     * Taken from the "ecoStatus" argument; a value of 1 selects the active eco icon in initView,
     * any other value the inactive one.
     */
    private int currentEcoStatus;
    private int ecoStatus;
    private EcoInfoResponse.DataBean ecoData;
    /**
     * Formats overview numbers with up to two decimals and no trailing zeros, e.g. 12.5 gives
     * "12.5" and 7.0 gives "7".
     */
    private final DecimalFormat overviewFormat = new DecimalFormat("0.##");
    /**
     * Grid of overview cards, emptied and rebuilt on every updateView call.
     */
    private GridLayout overviewGrid;
    private TextView overviewTitle;
    /**
     * Value view of the week or month comparison card. It is null in the day and year views, where
     * that card is not built, so updateComparisonValue then does nothing.
     */
    private TextView comparisonValue;

    /**
     * Also used as dateType - 1 to index the four-element title arrays in updateView, so it must
     * stay between 1 and 4.
     */
    private int dateType = 1;  //查询时间类型 1天 2周 3月 4年
    /**
     * Set from WeekSelectorUtil when the week tab or search is clicked in the week view.
     */
    private String queryDate = "";//周查询专用
    /**
     * Filled once in onCreateView with the current year first and the four years before it; the
     * year tab shows the first entry and the pickers offer these values.
     */
    private List<String> yearList = new ArrayList<>();
    /**
     * Two-digit month strings "01" to "12" offered by the month picker.
     */
    private List<String> monthList = new ArrayList<>();

    /**
     * Report of the latest successful request. It is null from the start of each request until a
     * matching response arrives, and every overview value then shows "--".
     */
    private ColdStorageEnergyReportResponse.DataBean dataBean;
    // Incremented per report request so that late responses of older requests are ignored
    private int reportRequestVersion;
    /**
     * When true, getColdStorageEnergy returns at once and no report request is sent.
     */
    private boolean expiredStatus = false;

    /**
     * Point lists for the charts. They are replaced by the response lists and set to null by
     * clearReportCharts; updateLineChart shows "no data" for a null or empty list.
     */
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> energyList = new ArrayList<>();// 用电量
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> doorOpenList = new ArrayList<>();// 开门次数
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> iceCountList = new ArrayList<>();// 制冰次数
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> refrigerationList = new ArrayList<>();// 制冷时长
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> defrostList = new ArrayList<>();// 除霜次数
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> doorOpenTimeList = new ArrayList<>();// 开门时长
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> fanRunningList = new ArrayList<>();// 风机运行时间
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> defrostCountList = new ArrayList<>();// 除雾次数
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> lightOnList = new ArrayList<>();// 灯光开启次数


    /**
     * Created without an explicit Looper, so it runs on the looper of the thread that builds the
     * fragment. The download thread posts to it so that dialog, toast and file actions run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Download messages can arrive after the fragment has left its activity. Dropping them
            // avoids calling getString and using the context with no host.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case DOWNLOAD_PROGRESS:
                    // The percentage is computed in the download loop and boxed as an Integer in
                    // msg.obj.
                    int progress = (int) msg.obj;
                    mProgressDialog.setProgress(progress);
                    break;
                case DOWNLOAD_SUCCESS_OPEN:
                    mProgressDialog.dismiss();
                    File file = (File) msg.obj;
                    // Opens the downloaded file by its path once the download has finished.
                    IntentUtil.toFileActivity(mContext, file.getPath());
                    break;
                // Chosen when the user picked the second action in the export dialog.
                case DOWNLOAD_SUCCESS_SHARE:
                    mProgressDialog.dismiss();
                    File shareFile = (File) msg.obj;

                    FileShareUtil.shareFile(mContext, shareFile);

                    break;
                // Sent for a failed request, a non-401 error response, or any exception while
                // writing the file.
                case DOWNLOAD_ERROR:
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * Message codes passed from the export callbacks and the download thread to the handler.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    public static final int DOWNLOAD_PROGRESS = 202;
    public static final int DOWNLOAD_ERROR = 203;

    /**
     * Stores the values in the arguments bundle, which onCreate reads back. A fragment built with
     * the plain constructor has no arguments, and onCreate would then fail.
     */
    public static NGD20EnergyFragment getInstance(long coldStorageId, long deviceId, int ecoStatus, int typeScenes) {
        NGD20EnergyFragment fragment = new NGD20EnergyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("coldStorageId", coldStorageId);
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("ecoStatus", ecoStatus);
        bundle.putInt("typeScenes", typeScenes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ecoStatus argument goes into currentEcoStatus, which initView uses to pick the eco
        // icon.
        coldStorageId = getArguments().getLong("coldStorageId");
        deviceId = getArguments().getLong("deviceId");
        currentEcoStatus = getArguments().getInt("ecoStatus");
        typeScenes = getArguments().getInt("typeScenes");


        // The dialog uses the horizontal style so setProgress from the handler moves a bar. It
        // cannot be closed by touching outside it, so it stays until the handler dismisses it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; later calls return the cached view with its state, the
        // current tab and the loaded report.
        if (view == null) {
            binding = FragmentNgd20EnergyBinding.inflate(inflater, container, false);
            view = binding.getRoot();
            
            // 初始化 ViewBinding 对应的 View 引用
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
            ll_door_open_time = binding.llDoorOpenTime;
            tv_door_open_time_value = binding.tvDoorOpenTimeValue;
            bc_door_open_time = binding.bcDoorOpenTime;
            ll_fan_running = binding.llFanRunning;
            tv_fan_running_value = binding.tvFanRunningValue;
            bc_fan_running = binding.bcFanRunning;
            ll_defrost_count = binding.llDefrostCount;
            tv_defrost_count_value = binding.tvDefrostCountValue;
            bc_defrost_count = binding.bcDefrostCount;
            ll_light_on = binding.llLightOn;
            tv_light_on_value = binding.tvLightOnValue;
            bc_light_on = binding.bcLightOn;
            overviewGrid = binding.gridNgd20Overview;
            overviewTitle = binding.tvNgd20OverviewTitle;

            // Must run after every reference above is assigned, because it configures these views
            // and sends the first report request.
            initView();

            // The year list counts down from the current year, e.g. the current year, then one
            // year earlier, down to four years earlier.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);//当前年份

            for (int i = 0; i < 5; i++) {
                yearList.add(String.valueOf(year - i));//包含当前年份在内的前5年
            }

            for (int i = 1; i <= 12; i++) {
                // 补零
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
        // Sets the refresh colours and listener but then disables the swipe gesture, so onRefresh
        // is not reached by pulling while it stays disabled.
        srl_detail.setColorSchemeResources(R.color.blue, R.color.green, R.color.orange);
        srl_detail.setOnRefreshListener(this);
        srl_detail.setEnabled(false);

        // A value of 1 shows the active eco icon; any other value shows the inactive one.
        if (currentEcoStatus == 1) {
            iv_eco_state.setImageResource(R.mipmap.ic_eco_energy);
        } else {
            iv_eco_state.setImageResource(R.mipmap.ic_eco_energy_un);
        }

        // Starts in the day view with the day tab highlighted, matching the "yyyy-MM-dd" text set
        // below.
        dateType = 1;//查询时间类型 1天 2周 3月 4年
        tv_day.setSelected(true);
        tv_day.setTextColor(getResources().getColor(R.color.white));
        // Any change to the date text starts a request, including text set from code. The tab
        // clicks set dateType before setting the text and then request again, so the version
        // counter keeps only the latest response.
        tv_select_data_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the text has changed, so getColdStorageEnergy reads the new value
                // from the field.
                getColdStorageEnergy();
            }
        });
        // Because the listener is already attached, setting today's date here also triggers a
        // request before the explicit call at the end of this method.
        ll_select_data.setVisibility(View.VISIBLE);
        tv_select_data_title.setText(getString(R.string.ngd20_energy_select_date));
        tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM-dd"));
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

        // Configures the donut chart once; its data is set separately by setPieChartData.
        initPieChart(pc_energy);

        // Ice production is hidden, while the electricity, cooling, defrost, door, door time, fan,
        // defog and light sections are shown.
        ll_energy.setVisibility(View.VISIBLE);

        ll_cooling_duration.setVisibility(View.VISIBLE);
        ll_defrost.setVisibility(View.VISIBLE);
        ll_door_open.setVisibility(View.VISIBLE);
        ll_ice_production.setVisibility(View.GONE);
        
        // 显示图表
        ll_door_open_time.setVisibility(View.VISIBLE);
        ll_fan_running.setVisibility(View.VISIBLE);
        ll_defrost_count.setVisibility(View.VISIBLE);
        ll_light_on.setVisibility(View.VISIBLE);

        // Initial load for today in the day view.
        getColdStorageEnergy();
    }

    /**
     * Sends the report query for the current period and date text, and clears the previous report
     * first. A response is applied only if no newer request has started and the fragment is still
     * added.
     */
    private void getColdStorageEnergy() {
        // Once expiredStatus is set, neither refresh, search, tab clicks nor date changes query
        // the server.
        if (expiredStatus) {
            return;
        }
        // The map is shared with exportEnergy, so it is cleared to drop keys left by an earlier
        // request, such as downType.
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("dateType", dateType);
        // The week view converts its week text to that week's Monday. Day, month and year send the
        // field text as shown, i.e. "yyyy-MM-dd", "yyyy-MM" or a year from yearList.
        String queryValue = dateType == 2 ? weekTextToDate(tv_select_data_time.getText().toString())
                : tv_select_data_time.getText().toString();
        // An empty field or week text falls back to today's date.
        if (TextUtils.isEmpty(queryValue)) {
            queryValue = DateUtils.getTodayDate("yyyy-MM-dd");
        }
        // The version is taken before the request so the callback can tell whether a newer request
        // started meanwhile.
        final int requestVersion = ++reportRequestVersion;
        // Clear the previous report before the new request.
        dataBean = null;
        // With dataBean null, updateView rebuilds every card with "--" and clearReportCharts shows
        // "no data" on each chart until the response arrives.
        updateView();
        clearReportCharts();
        paramsObjectMap.put("queryValue", queryValue);
        paramsObjectMap.put("queryList", true);
        APIAction.queryFridgeReport(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                // On an error response the cleared state remains. A 401 status leads to relogin;
                // other errors only hide the loading indicator.
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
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
                // The code is read through the base response type first; the full report type is
                // parsed only for code 0.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    ColdStorageEnergyReportResponse reportResponse = JsonUtils.fromJson(result, ColdStorageEnergyReportResponse.class);
                    // Drops late responses. E.g. if request 3 is still pending when request 4
                    // starts, request 3's response sees 3 != 4 and is ignored; it is also ignored
                    // if the fragment is no longer added.
                    if (requestVersion != reportRequestVersion || !isAdded()) {
                        return;
                    }
                    dataBean = reportResponse.getData();
                    if (dataBean != null) {
                        // iceCountList is not drawn by renderReportCharts; it is only checked
                        // before an ice production export.
                        iceCountList = dataBean.getIceCountList();
                        refrigerationList = dataBean.getRefrigerationList();
                        energyList = dataBean.getEnergyList();
                        doorOpenList = dataBean.getDoorOpenList();
                        defrostList = dataBean.getDefrostList();
                        doorOpenTimeList = dataBean.getDoorOpenTimeList();
                        fanRunningList = dataBean.getFanRunningList();
                        defrostCountList = dataBean.getDefrostCountList();
                        lightOnList = dataBean.getLightOnList();


                        // Rebuilds the cards from the new report, then draws each chart from the
                        // lists assigned above.
                        updateView();
                        renderReportCharts();
                    } else {
                        // A success code with no data object leaves the cleared charts and "--"
                        // cards in place.
                        clearReportCharts();
                        updateView();
                    }
                } else {
                    // Shows the server message for a non-zero code; the view keeps the empty state
                    // set before the request.
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 将周文本（年-第几周）转换为该周周一的日期
     */
    private String weekTextToDate(String weekText) {
        // Expects text of the form year, dash, week number, then a marker character, and returns
        // the Monday of that week as "yyyy-MM-dd". Empty text, a text that does not match, or a
        // parse error gives today's date.
        if (TextUtils.isEmpty(weekText)) {
            return DateUtils.getTodayDate("yyyy-MM-dd");
        }
        try {
            int dashIndex = weekText.indexOf("-");
            int weekIndex = weekText.indexOf("\u5468");
            // The year needs at least one character before the dash, and the marker must come
            // after the dash.
            if (dashIndex > 0 && weekIndex > dashIndex) {
                int year = Integer.parseInt(weekText.substring(0, dashIndex));
                int week = Integer.parseInt(weekText.substring(dashIndex + 1, weekIndex));
                Calendar calendar = Calendar.getInstance();
                // A Monday week start with four minimal days in the first week follows the ISO
                // 8601 rule that week 1 is the week containing the fourth of January.
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.setMinimalDaysInFirstWeek(4);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, Calendar.JANUARY);
                calendar.set(Calendar.DAY_OF_MONTH, 4);
                // 回到第一周的周一
                calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                // From the first Monday, week N is N - 1 weeks later; e.g. week 10 starts nine
                // weeks after it.
                calendar.add(Calendar.WEEK_OF_YEAR, week - 1);
                return DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
            }
        } catch (Exception e) {
            // Only the message is logged; the method then falls through to today's date.
            AppLogger.e(TAG, "weekTextToDate error: " + e.getMessage());
        }
        return DateUtils.getTodayDate("yyyy-MM-dd");
    }

    /**
     * Sets up a donut chart with a large white hole, no description, legend or touch, white entry
     * labels and the "no data" text.
     */
    private void initPieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(82f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        // 初始旋转角度
        // enable rotation of the pieChart by touch
        pieChart.setRotationEnabled(true); // 可以手动旋转
        pieChart.setHighlightPerTapEnabled(true);
        // 设置pieChart图表点击Item高亮是否可用
        // 设置渲染动画
        pieChart.animateY(1400);
        // Turning touch off after enabling rotation and tap highlight means the chart ignores
        // touches.
        pieChart.setTouchEnabled(false);

        Legend mLegend = pieChart.getLegend(); // 设置比例图标示
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setDrawInside(false);
        mLegend.setXEntrySpace(7f);
        mLegend.setYEntrySpace(0f);
        mLegend.setYOffset(10f);
        mLegend.setEnabled(false);

        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(10f);

        pieChart.setNoDataText(getString(R.string.tv_no_data));
        pieChart.setCenterText("");

        // Applied last, so these offsets replace the ones set at the start of the method.
        pieChart.setExtraOffsets(20f, 0f, 20f, 0f);
    }

    /**
     * Builds one unlabelled slice per value, coloured in order from mColors, with the value text
     * hidden.
     */
    private void setPieChartData(PieChart pieChart, List<Float> mValues,
                                 List<Integer> mColors) {

        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < mValues.size(); i++) {
            // Adds 0.1 to every value so zero values still get a thin slice, e.g. values 0 and 4
            // become 0.1 and 4.1.
            yVals1.add(new PieEntry(mValues.get(i) + 0.1f, ""));
        }
        // 饼图数据集
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        // 设置饼块之间的间隔
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextColor(getResources().getColor(R.color.transparent));
        //设置饼块颜色
        dataSet.setColors(mColors);
        PieData data = new PieData(dataSet);
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * Rebuilds the overview cards for the current period from dataBean, showing "--" for any
     * missing value. Day shows six cards, week and month seven, year six plus a double-width
     * savings card. Every period then adds fan, defog and light cards.
     */
    private void updateView() {
        // Removing the old cards stops repeated calls from stacking them. Resetting
        // comparisonValue stops a reference from an earlier layout being updated.
        overviewGrid.removeAllViews();
        comparisonValue = null;
        int[] titles = new int[]{R.string.ngd20_energy_overview_day, R.string.ngd20_energy_overview_week, R.string.ngd20_energy_overview_month, R.string.ngd20_energy_overview_year};
        overviewTitle.setText(titles[dateType - 1]);

        // The day view uses today's consumption and the other views use the period total. Savings
        // use the total saved energy only in the year view.
        Double totalEnergy = dataBean == null ? null : dateType == 1 ? dataBean.getTodayEnergyConsumption() : dataBean.getTotalEnergyConsumption();
        Double savingEnergy = dataBean == null ? null : dateType == 4 ? dataBean.getTotalSavedEnergy() : dataBean.getSavedEnergy();
        String coolingDuration = number(dataBean == null ? null : dataBean.getRefrigerationTimeLength());
        String defrostCount = number(dataBean == null ? null : dataBean.getDefrostCount());
        String doorCount = number(dataBean == null ? null : dataBean.getDoorOpenCount());
        String runDuration = number(dataBean == null ? null : dateType == 1 ? dataBean.getTodayRunDuration() : dataBean.getTotalRunDuration());

        if (dateType == 1) {
            addCard(R.string.ngd20_energy_running_day, runDuration, R.color.color_blue);
            addCard(R.string.ngd20_energy_electricity_day, number(totalEnergy), R.color.green);
            addCard(R.string.ngd20_energy_cooling, coolingDuration, R.color.color_blue);
            addCard(R.string.ngd20_energy_defrost, defrostCount, R.color.color_orange);
            addCard(R.string.ngd20_energy_door_count, doorCount, R.color.color_orange);
            addCard(R.string.ngd20_energy_savings, number(savingEnergy), R.color.green);
        } else {
            // Index 0 is never read, because the day view takes the other branch.
            int[] electricityTitles = new int[]{0, R.string.ngd20_energy_electricity_week, R.string.ngd20_energy_electricity_month, R.string.ngd20_energy_electricity_year};
            addCard(electricityTitles[dateType - 1], number(totalEnergy), R.color.color_blue);
            if (dateType == 4) {
                addCard(R.string.ngd20_energy_running_year, runDuration, R.color.green);
                addCard(R.string.ngd20_energy_average, number(dataBean == null ? null : dataBean.getDailyAverageEnergyConsumption()), R.color.green);
                addCard(R.string.ngd20_energy_cooling, coolingDuration, R.color.color_blue);
                addCard(R.string.ngd20_energy_defrost, defrostCount, R.color.color_blue);
                addCard(R.string.ngd20_energy_door_count, doorCount, R.color.color_orange);
                // Only the year view shows savings and carbon reduction together in one card
                // spanning two grid columns.
                addAnnualSavingsCard(number(savingEnergy), number(dataBean == null ? null : dataBean.getCarbonReduction()));
            } else {
                addCard(R.string.ngd20_energy_average, number(dataBean == null ? null : dataBean.getDailyAverageEnergyConsumption()), R.color.green);
                addCard(R.string.ngd20_energy_savings, number(savingEnergy), R.color.green);
                addCard(R.string.ngd20_energy_cooling, coolingDuration, R.color.color_blue);
                addCard(R.string.ngd20_energy_defrost, defrostCount, R.color.color_orange);
                addCard(R.string.ngd20_energy_door_count, doorCount, R.color.color_orange);
                // The card starts at "--" and updateComparisonValue fills it from the report's
                // compare percentage.
                comparisonValue = addCard(dateType == 2 ? R.string.ngd20_energy_compare_week : R.string.ngd20_energy_compare_month, "--", R.color.color_orange);
                updateComparisonValue();
            }
        }

        int[] fanTitles = new int[]{R.string.ngd20_energy_fan_day, R.string.ngd20_energy_fan_week, R.string.ngd20_energy_fan_month, R.string.ngd20_energy_fan_year};
        int[] lightTitles = new int[]{R.string.ngd20_energy_light_day, R.string.ngd20_energy_light_week, R.string.ngd20_energy_light_month, R.string.ngd20_energy_light_year};
        addCard(fanTitles[dateType - 1], number(dataBean == null ? null : dataBean.getFanRunDuration()), R.color.color_blue);
        // Month and year put the light card before the defog card; day and week use the reverse
        // order.
        if (dateType == 3 || dateType == 4) {
            addCard(lightTitles[dateType - 1], number(dataBean == null ? null : dataBean.getLightOnCount()), R.color.color_orange);
            addCard(R.string.ngd20_energy_defog, number(dataBean == null ? null : dataBean.getDefogCount()), R.color.color_orange);
        } else {
            addCard(R.string.ngd20_energy_defog, number(dataBean == null ? null : dataBean.getDefogCount()), R.color.color_orange);
            addCard(lightTitles[dateType - 1], number(dataBean == null ? null : dataBean.getLightOnCount()), R.color.color_orange);
        }
    }

    /**
     * Adds a one-column card with a small title and a large bold value; an empty or blank value
     * shows "--". It returns the value view so the caller can change it later.
     */
    private TextView addCard(int titleRes, String value, int valueColor) {
        LinearLayout card = cardContainer(1);
        TextView title = cardText(getString(titleRes), 12, R.color.color_title, false);
        // The minimum height lets one-line and two-line titles take the same space, keeping the
        // values of neighbouring cards level.
        title.setMinHeight(dp(32));
        card.addView(title);
        TextView valueText = cardText(TextUtils.isEmpty(value) || value.trim().isEmpty() ? "--" : value, 25, valueColor, true);
        valueText.setGravity(Gravity.CENTER);
        card.addView(valueText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return valueText;
    }

    /**
     * Builds a two-column card with savings and carbon reduction side by side in equal-weight
     * columns, separated by a thin divider.
     */
    private void addAnnualSavingsCard(String energy, String carbon) {
        LinearLayout card = cardContainer(2);
        card.addView(cardText(getString(R.string.ngd20_energy_savings_carbon), 12, R.color.color_title, false));
        LinearLayout summary = new LinearLayout(mContext);
        summary.setPadding(0, dp(10), 0, 0);
        String[] values = new String[]{energy, carbon};
        int[] labels = new int[]{R.string.ngd20_energy_savings_total, R.string.ngd20_energy_carbon_total};
        for (int i = 0; i < values.length; i++) {
            // The divider is added only before the second item, so it sits between the two values.
            if (i == 1) {
                View divider = new View(mContext);
                divider.setBackgroundColor(getResources().getColor(R.color.divider_color));
                summary.addView(divider, new LinearLayout.LayoutParams(dp(1), dp(48)));
            }
            LinearLayout item = new LinearLayout(mContext);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            TextView valueText = cardText(values[i], 25, R.color.color_blue, true);
            valueText.setGravity(Gravity.CENTER);
            item.addView(valueText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView labelText = cardText(getString(labels[i]), 12, R.color.gray, false);
            labelText.setGravity(Gravity.CENTER);
            item.addView(labelText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            summary.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        card.addView(summary);
    }

    /**
     * Creates the card background and grid parameters, and adds the card to the grid itself, so
     * callers only add children to it.
     */
    private LinearLayout cardContainer(int span) {
        LinearLayout card = new LinearLayout(mContext);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(12), dp(10), dp(12), dp(10));
        card.setMinimumHeight(dp(88));
        GradientDrawable background = new GradientDrawable();
        background.setColor(getResources().getColor(R.color.ngd20_energy_card_background));
        background.setCornerRadius(dp(8));
        card.setBackground(background);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        // A zero width with column weight 1 makes cards share the row width; a span of 2 covers
        // two columns.
        params.width = 0;
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, span, 1f);
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        card.setLayoutParams(params);
        overviewGrid.addView(card);
        return card;
    }

    /**
     * setTextSize without a unit takes scaled pixels; the color argument is a colour resource id,
     * not a colour value.
     */
    private TextView cardText(String text, int sizeSp, int color, boolean strong) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(getResources().getColor(color));
        if (strong) {
            textView.setTypeface(null, Typeface.BOLD);
        }
        return textView;
    }

    /**
     * Fills the comparison card from the report's percentage text. It accepts an ASCII or
     * full-width percent sign and leaves "--" when the text is empty, not a number, NaN or
     * infinite.
     */
    private void updateComparisonValue() {
        if (comparisonValue == null) {
            return;
        }
        comparisonValue.setText("--");
        if (dataBean == null) {
            return;
        }
        String value = dataBean.getEnergyComparePercentage();
        AppLogger.d("updateComparisonValue value=" + value);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            // E.g. "-8.5%" becomes -8.5 after the sign is removed and whitespace trimmed.
            double percent = Double.parseDouble(value.trim().replace("%", "").replace("％", ""));
            if (Double.isNaN(percent) || Double.isInfinite(percent)) {
                return;
            }
            // A rise shows an up arrow in red and a fall a down arrow in green, e.g. "15" gives "↗
            // 15%" and "-8.5%" gives "↘ 8.5%". Zero shows "0%" with no arrow.
            comparisonValue.setText((percent > 0 ? "↗ " : percent < 0 ? "↘ " : "") + number(Math.abs(percent)) + "%");
            comparisonValue.setTextColor(getResources().getColor(percent > 0 ? R.color.red : R.color.green));
        } catch (NumberFormatException e) {
            comparisonValue.setText("--");
        }
    }

    /**
     * Turns any value whose text parses as a number into overviewFormat text, e.g. "12.5" gives
     * "12.5" and 7.0 gives "7". Null, empty text, non-numeric text, NaN and infinity all give
     * "--".
     */
    private String number(Object value) {
        if (value == null || TextUtils.isEmpty(value.toString())) {
            return "--";
        }
        try {
            double number = Double.parseDouble(value.toString());
            return Double.isNaN(number) || Double.isInfinite(number) ? "--" : overviewFormat.format(number);
        } catch (NumberFormatException e) {
            return "--";
        }
    }

    /**
     * Draws the eight visible charts from the current lists with their unit and title. Energy uses
     * "kWh", durations use the hours string and counts use the times string.
     */
    private void renderReportCharts() {
        updateLineChart(lc_energy, energyList, "kWh", getString(R.string.ngd20_energy_chart_electricity));
        updateLineChart(bc_cooling_duration, refrigerationList, getString(R.string.ngd20_energy_hours), getString(R.string.ngd20_energy_chart_cooling));
        updateLineChart(bc_door_open, doorOpenList, getString(R.string.ngd20_energy_times), getString(R.string.ngd20_energy_chart_door_count));
        updateLineChart(bc_door_open_time, doorOpenTimeList, getString(R.string.ngd20_energy_hours), getString(R.string.ngd20_energy_chart_door_time));
        updateLineChart(bc_defrost, defrostList, getString(R.string.ngd20_energy_times), getString(R.string.ngd20_energy_chart_defrost));
        updateLineChart(bc_fan_running, fanRunningList, getString(R.string.ngd20_energy_hours), getString(R.string.ngd20_energy_chart_fan));
        updateLineChart(bc_defrost_count, defrostCountList, getString(R.string.ngd20_energy_times), getString(R.string.ngd20_energy_chart_defog));
        updateLineChart(bc_light_on, lightOnList, getString(R.string.ngd20_energy_times), getString(R.string.ngd20_energy_chart_light));
    }

    /**
     * Setting the lists to null before rendering sends every chart through updateLineChart's empty
     * branch, which clears it and shows the no-data text.
     */
    private void clearReportCharts() {
        defrostList = null;
        refrigerationList = null;
        doorOpenList = null;
        energyList = null;
        lightOnList = null;
        defrostCountList = null;
        fanRunningList = null;
        doorOpenTimeList = null;
        renderReportCharts();
    }

    /**
     * Converts dp to pixels with the screen density and rounds, e.g. 12 dp at density 2.75 gives
     * 33 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * 计数类图表：开门、除霜、除雾、灯光
     */
    private boolean isCountChart(LineChart chart) {
        // These four charts get whole-number tick steps in updateLineChart and orange series
        // colour in chartColor.
        return chart == bc_door_open || chart == bc_defrost || chart == bc_defrost_count || chart == bc_light_on;
    }

    /**
     * Energy is green; the count charts and door-open time are orange; cooling, fan and any other
     * chart are blue.
     */
    private int chartColor(LineChart chart) {
        if (chart == lc_energy) {
            return getResources().getColor(R.color.green);
        }
        return getResources().getColor(!isCountChart(chart) && chart != bc_door_open_time ? R.color.color_blue : R.color.color_orange);
    }

    /**
     * Used for point value labels: whole numbers print without decimals, others with up to two,
     * e.g. 3.0 gives "3" and 2.456 gives "2.46".
     */
    private String formatEnergyYAxisLabel(float value) {
        if (value == (int) value) {
            return String.valueOf((int) value);
        } else {
            DecimalFormat df = new DecimalFormat("0.##"); // Up to 2 decimal places, no trailing zeros
            return df.format(value);
        }
    }

    /**
     * 按刻度间隔决定小数位数
     */
    private String formatEnergyYAxisLabel(float value, float step) {
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        int decimals = step >= 1.0f ? 0 : step >= 0.1f ? 1 : step >= 0.01f ? 2 : 3;
        StringBuilder pattern = new StringBuilder("0.");
        for (int i = 0; i < decimals; i++) {
            pattern.append('0');
        }
        return new DecimalFormat(pattern.toString()).format(value);
    }

    /**
     * 初始化LineChart
     */
    private void updateLineChart(LineChart mLineChart, List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> list, String yMaxString, String title) {

        if (list != null && list.size() > 0) {

            // One label per point in the same order, so label i belongs to value i.
            List<String> timeList = buildTimeList(list);
            List<String> columnsDatas = new ArrayList<String>();
            List<Float> bar1Y = new ArrayList<>();
            for (ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart draw : list) {
                float yValue = draw.getYvalue();
                bar1Y.add(yValue);
                columnsDatas.add(String.valueOf(yValue));
            }

            LineChartManagerNew3 chartManager = new LineChartManagerNew3(getActivity(), mLineChart, columnsDatas, timeList, yMaxString);
            chartManager.showLineChartNew3(bar1Y, chartColor(mLineChart), title, 12f, 1.5f);
            chartManager.setDescription("");

            // 周维度：每天一个标签，覆盖完整范围
            if (dateType == 2 && timeList.size() > 1) {
                AxisBase topChartXAxis = mLineChart.getXAxis();
                topChartXAxis.setLabelCount(timeList.size(), false);
                topChartXAxis.setGranularity(1f);
                topChartXAxis.setAxisMinimum(0f);
                topChartXAxis.setAxisMaximum(timeList.size() - 1f);
                mLineChart.setVisibleXRangeMinimum(timeList.size() - 1);
                mLineChart.fitScreen();
                mLineChart.invalidate();
            } else {
                // Other periods reset the X limits so bounds set by an earlier week render do not
                // carry over.
                AxisBase topChartXAxis = mLineChart.getXAxis();
                topChartXAxis.resetAxisMinimum();
                topChartXAxis.resetAxisMaximum();
                mLineChart.setVisibleXRangeMinimum(3f);
            }

            // The maximum starts at 0, so negative values never raise it; a list with no positive
            // values uses the default scale below.
            float maxValue = 0;
            for (Float value : bar1Y) {
                if (value > maxValue) {
                    maxValue = value;
                }
            }

            // Keep count charts at whole-number intervals so decimal ticks never appear.
            float granularity;
            float maxY;
            if (maxValue > 0) {
                // 计算合适的间隔值
                float step = (float) (maxValue * 1.1 / 5.0);
                if (step <= 0) step = 0.2f;
                // The magnitude is the power of ten at or below the step, e.g. a step of 0.198
                // gives 0.1 and normalises to 1.98, giving a granularity of 0.2.
                float magnitude = (float) Math.pow(10, Math.floor(Math.log10(step)));
                float normalizedStep = step / magnitude;
                if (normalizedStep <= 1.5f) {
                    granularity = 1.0f * magnitude;
                } else if (normalizedStep <= 2.5f) {
                    granularity = 2.0f * magnitude;
                } else if (normalizedStep <= 5.0f) {
                    granularity = 5.0f * magnitude;
                } else {
                    granularity = 10.0f * magnitude;
                }
                
                // 计数图表使用整数间隔
                if (isCountChart(mLineChart)) {
                    if (granularity < 1) {
                        granularity = 1f;
                    }
                }
                
                // The floor keeps the label count bounded for very small maxima.
                if (granularity < 0.001f) granularity = 0.001f;
                // 计算最大值为间隔值的整数倍
                maxY = (float) (Math.ceil(maxValue * 1.1 / granularity) * granularity);
            } else {
                // With no positive value, counts use 0 to 5 in steps of 1 and other charts 0 to 1
                // in steps of 0.2; both give six labels.
                maxY = isCountChart(mLineChart) ? 5f : 1f;
                granularity = isCountChart(mLineChart) ? 1f : 0.2f;
            }
            // Rounding absorbs float error in the division, e.g. 50 / 10 gives 6 labels and 1.0 /
            // 0.2 gives 6 even if the quotient is 4.9999.
            int labelCount = Math.round(maxY / granularity) + 1;
            YAxis leftAxis = mLineChart.getAxisLeft();
            leftAxis.setAxisMinimum(0f);
            leftAxis.setAxisMaximum(maxY);
            leftAxis.setGranularity(granularity);
            leftAxis.setGranularityEnabled(true);
            // Forcing the count spreads exactly labelCount labels evenly from 0 to maxY, so they
            // fall on multiples of the granularity.
            leftAxis.setLabelCount(labelCount, true); // 强制显示固定数据
            // Copied into a final local so the anonymous formatter can capture it.
            final float finalGranularity = granularity;
            leftAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return formatEnergyYAxisLabel(value, finalGranularity);
                }
            });
            // 确保每个曲线点显示数值标签
            ChartData data = mLineChart.getLineData();
            if (data != null) {
                ILineDataSet dataSet = (LineDataSet) data.getDataSetByIndex(0);
                if (dataSet != null) {
                    dataSet.setDrawValues(false);
                    dataSet.setValueTextSize(10f);
                    dataSet.setValueFormatter(new IValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                            return formatEnergyYAxisLabel(value);
                        }
                    });
                }
            }
            // Adds 10 px of space on the right so the last X label is not cut off.
            mLineChart.setExtraOffsets(0, 00, 10, 0);
            mLineChart.invalidate();
            // After the view has run its pending work, the left axis entries and chart offsets are
            // recomputed from the range and formatter set above, then the chart is redrawn.
            mLineChart.post(new Runnable() {
                @Override
                public void run() {
                    YAxis axisLeft = mLineChart.getAxisLeft();
                    mLineChart.getRendererLeftYAxis().computeAxis(axisLeft.mAxisMinimum, axisLeft.mAxisMaximum, axisLeft.isInverted());
                    mLineChart.calculateOffsets();
                    mLineChart.invalidate();
                }
            });
        } else {
            // Removes the old data so the chart shows the grey no-data text instead of the
            // previous series.
            mLineChart.clear();
            mLineChart.setNoDataText(getString(R.string.tv_no_data)); // 设置“无数据”文本
            mLineChart.setNoDataTextColor(Color.GRAY); // 设置“无数据”文本颜色
        }
    }


    /**
     * Whole values print without decimals, others with one, e.g. 0.4 gives "0.4" and 3.0 gives
     * "3". Each call is logged at debug level.
     */
    private String formatYAxisLabel(float value) {
        // 检查是否为整数
        String result;
        if (value == (int) value) {
            // 如果是整数，直接显示整数
            result = String.valueOf((int) value);
        } else {
            // 如果是小数，保留1位小数
            DecimalFormat df = new DecimalFormat("0.0");
            result = df.format(value);
        }

        // 调试日志
        AppLogger.d(TAG, "formatYAxisLabel - value: " + value + ", result: " + result);
        return result;
    }


    /**
     * Asks whether to open or share the file, creates the Export folder under the app's external
     * files directory if needed, and starts the download with the chosen action. downType selects
     * the report kind and is passed through unchanged.
     */
    private void exportReport(int downType) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mContext).title(R.string.dialog_action_title).titleGravity(GravityEnum.CENTER).items(R.array.select_action_type).itemsGravity(GravityEnum.CENTER).itemsColorRes(R.color.colorPrimary).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int position, CharSequence text) {
                String path = mContext.getExternalFilesDir(null).getPath() + "/Export";
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Position 0 opens the file after download and position 1 shares it; any other
                // position does nothing.
                switch (position) {
                    case 0:
                        exportEnergy(downType, path, 0);
                        break;
                    case 1:
                        exportEnergy(downType, path, 1);
                        break;
                }
            }
        });
        builder.show();
    }


    /**
     * Requests the export for the current period and date and saves the response body under path.
     * type 0 ends in opening the file, any other value in sharing it; the progress dialog and the
     * handler report the outcome.
     */
    public void exportEnergy(int downType, final String path, final int type) {
        paramsObjectMap.clear();
        paramsObjectMap.put("deviceId", deviceId);
        paramsObjectMap.put("dateType", dateType);
        // In the week view the week text is converted to that week's Monday, as in the report
        // request. The other views send the field text as it is.
        paramsObjectMap.put("queryValue", dateType == 2 ? weekTextToDate(tv_select_data_time.getText().toString())
                : tv_select_data_time.getText().toString());
        // downType is the only field that differs from the report query; onClick passes 2 for
        // cooling duration and 6 for ice production.
        paramsObjectMap.put("downType", downType);
        APIAction.exportEnergy(mContext, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // A 401 leads to relogin without an error message; other error responses go to the
                // handler as DOWNLOAD_ERROR, which also dismisses the dialog.
                if (response.code() == 401) {
                    relogin();
                } else {
                    Message msg = new Message();
                    msg.what = DOWNLOAD_ERROR;
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                Message msg = new Message();
                msg.what = DOWNLOAD_ERROR;
                handler.sendMessage(msg);
            }

            @Override
            public void onRequestBefore() {
                // The dialog appears before the request is sent and stays until the handler gets a
                // success or error message.
                mProgressDialog.show();
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(final Response response, String result) {
                //download file
                new Thread() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            long total = response.body().contentLength();
                            // new File(...).getName() keeps only the last part of the header name.
                            // The canonical path check then rejects any name that would resolve
                            // outside the export folder, and the IOException goes to the error
                            // path.
                            String headerValue = OkHttpHelper.getHeaderFileName(response);
                            File file = new File(path, new File(headerValue).getName());
                            String dirPath = new File(path).getCanonicalPath() + File.separator;
                            if (!file.getCanonicalPath().startsWith(dirPath)) {
                                throw new IOException("Invalid file name: " + headerValue);
                            }
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                Message msg = new Message();
                                msg.what = DOWNLOAD_PROGRESS;
                                // The percentage is bytes so far over the content length, e.g. 512
                                // KB of 2048 KB gives 25; a message is sent for every buffer read.
                                msg.obj = (int) (sum * 1.0f / total * 100);
                                handler.sendMessage(msg);
                            }
                            fos.flush();
                            Message msg = new Message();
                            msg.obj = file;
                            // type 0 opens the file; any other value shares it.
                            if (type == 0) {
                                msg.what = DOWNLOAD_SUCCESS_OPEN;
                            } else {
                                msg.what = DOWNLOAD_SUCCESS_SHARE;
                            }
                            handler.sendMessage(msg);
                        } catch (Exception e) {
                            Message msg = new Message();
                            msg.what = DOWNLOAD_ERROR;
                            handler.sendMessage(msg);

                        } finally {
                            try {
                                if (is != null)
                                    is.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }.start();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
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
                // Today's date as "yyyy-MM-dd"; the text change also fires the watcher, which
                // sends a request with the new dateType.
                tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM-dd"));
                tv_select_data_title.setText(getString(R.string.ngd20_energy_select_date));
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
                tv_select_data_title.setText(getString(R.string.ngd20_energy_select_date));
                // WeekSelectorUtil fills the field with the current week text, and queryDate is
                // parsed from that field.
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
                // The month view uses "yyyy-MM" to match the year-month picker.
                tv_select_data_time.setText(DateUtils.getTodayDate("yyyy-MM"));
                tv_select_data_title.setText(getString(R.string.ngd20_energy_select_month));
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
                // The first entry of yearList is the current year.
                tv_select_data_time.setText(yearList.get(0));
                tv_select_data_title.setText(getString(R.string.ngd20_energy_select_year));
                getColdStorageEnergy();
                break;
            case R.id.tv_select_data_time:
                // Each period opens its own picker, writing into the date field; the date field's
                // text watcher sends a request whenever its text changes.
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
                // In the week view queryDate is re-read from the field before the new request.
                if (dateType == 2) {
                    queryDate = WeekSelectorUtil.parseWeekQueryValue(tv_select_data_time);
                }
                getColdStorageEnergy();
                break;
            case R.id.tv_export_ice_production:
                // Export is offered only when the last report returned points for this chart;
                // otherwise a toast says there is no data.
                if (iceCountList != null && !iceCountList.isEmpty()) {
                    exportReport(6);
                } else {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_export_cooling_duration:
                if (refrigerationList != null && !refrigerationList.isEmpty()) {
                    exportReport(2);
                } else {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        getColdStorageEnergy();
    }
    
    /**
     * 构建时间轴标签列表
     * @param list 原始数据列表
     * @return 格式化后的时间标签列表
     */
    private List<String> buildTimeList(List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> list) {
        List<String> timeList = new ArrayList<>();
        for (ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart draw : list) {
            if (dateType == 1) {
                // 日维度 - 小时
                timeList.add(getString(R.string.ngd20_energy_axis_hour, draw.getXvalue()));
            } else if (dateType == 2 || dateType == 3) {
                // 周/月维度 - 日
                timeList.add(getString(R.string.ngd20_energy_axis_day, draw.getXvalue()));
            } else {
                // 年维度 - 月
                timeList.add(getString(R.string.ngd20_energy_axis_month, draw.getXvalue()));
            }
        }
        return timeList;
    }

    /**
     * 更新冰产量折线图显示
     */
    private void updateIceProductionLineChart(LineChart mLineChart, List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> list, String yMaxString, String title) {
        if (list != null && list.size() > 0) {
            List<String> timeList = buildTimeList(list);

            List<String> columnsDatas = new ArrayList<String>();
            List<Float> bar1Y = new ArrayList<>();
            for (ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart draw : list) {
                float yValue = draw.getYvalue();
                bar1Y.add(yValue);
                columnsDatas.add(String.valueOf(yValue));
            }

            LineChartManagerNew3 chartManager = new LineChartManagerNew3(getActivity(), mLineChart, columnsDatas, timeList, yMaxString);
            chartManager.showLineChartNew3(bar1Y, chartColor(mLineChart), title, 12f, 1.5f);

            if (dateType == 2 && timeList.size() > 1) {
                AxisBase xAxis = mLineChart.getXAxis();
                xAxis.setLabelCount(timeList.size(), false);
                xAxis.setGranularity(1f);
                xAxis.setAxisMinimum(0f);
                xAxis.setAxisMaximum(timeList.size() - 1f);
                mLineChart.setVisibleXRangeMinimum(timeList.size() - 1);
                mLineChart.fitScreen();
                mLineChart.invalidate();
            } else {
                AxisBase xAxis = mLineChart.getXAxis();
                xAxis.resetAxisMinimum();
                xAxis.resetAxisMaximum();
                mLineChart.setVisibleXRangeMinimum(3f);
            }
            
            // 计算最大值并设置Y轴
            float maxValue = 0;
            for (Float value : bar1Y) {
                if (value > maxValue) maxValue = value;
            }
            
            float granularity;
            float maxY;
            // All-zero data uses 0 to 1 in steps of 0.2 with six labels, so the zero line sits at
            // the bottom.
            if (maxValue == 0) {
                // 如果所有值都是0，设置Y轴范围为0-1，这样0值就会显示在底部
                maxY = 1f;
                granularity = 0.2f;
                
                mLineChart.getAxisLeft().setAxisMinimum(0f);
                mLineChart.getAxisLeft().setAxisMaximum(maxY);
                mLineChart.getAxisLeft().setGranularity(granularity);
                mLineChart.getAxisLeft().setGranularityEnabled(true);
                mLineChart.getAxisLeft().setLabelCount(6, true);
            } else {
                float targetRatio = 5.0f; // 目标分段数
                // The step is a fifth of the maximum, without the 10% headroom used in
                // updateLineChart.
                float step = maxValue / targetRatio;
                if (step <= 0) step = 0.2f;
                
                // 将步长取整到 1, 2, 5, 10 的倍数
                float magnitude = (float) Math.pow(10, Math.floor(Math.log10(step)));
                float normalizedStep = step / magnitude;
                // E.g. max 3 gives step 0.6, magnitude 0.1, normalised 6, granularity 1, so maxY =
                // ceil(3 / 1) * 1 = 3.
                if (normalizedStep <= 1.5f) granularity = 1.0f * magnitude;
                else if (normalizedStep <= 2.5f) granularity = 2.0f * magnitude;
                else if (normalizedStep <= 5.0f) granularity = 5.0f * magnitude;
                else granularity = 10.0f * magnitude;
                
                // 计算最大值为间隔值的整数倍 (向上取整)
                maxY = (float) (Math.ceil(maxValue / granularity) * granularity);
                
                // 至少显示到1
                if (maxY < 1.0f) {
                    maxY = 1.0f;
                    granularity = 0.2f;
                }
                
                // The cast truncates, e.g. maxY 3 with step 1 gives 3 + 1 = 4 labels.
                int labelCount = (int) (maxY / granularity) + 1;
                mLineChart.getAxisLeft().setAxisMinimum(0f);
                mLineChart.getAxisLeft().setAxisMaximum(maxY);
                mLineChart.getAxisLeft().setGranularity(granularity);
                mLineChart.getAxisLeft().setGranularityEnabled(true);
                mLineChart.getAxisLeft().setLabelCount(labelCount, true);
            }
            mLineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return formatYAxisLabel(value);
                }
            });
            
            // 数值标签以整数显示
            ChartData data = mLineChart.getLineData();
            if (data != null) {
                ILineDataSet dataSet = (LineDataSet) data.getDataSetByIndex(0);
                if (dataSet != null) {
                    dataSet.setDrawValues(false);
                    dataSet.setValueTextSize(10f);
                    dataSet.setValueFormatter(new IValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                            // Point values are truncated to whole numbers, e.g. 2.9 shows as "2".
                            return String.valueOf((int) value);
                        }
                    });
                }
            }

            chartManager.setDescription("");
            mLineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return formatYAxisLabel(value);
                }
            });
            
            // 刻度带小数时为左侧标签留出空间
            float finalMaxY = mLineChart.getAxisLeft().getAxisMaximum();
            float finalGranularity = mLineChart.getAxisLeft().getGranularity();
            // Fractional ticks or a fractional maximum, e.g. 0 to 1 in steps of 0.2, get 20 px of
            // left space for wider labels; whole-number scales get none.
            boolean showFull = (finalGranularity < 1.0f || (finalMaxY != (int)finalMaxY));
            mLineChart.setExtraOffsets(showFull ? 20 : 0, 0, 10, 0);
            
            mLineChart.invalidate();
        } else {
            // With no data the chart is cleared but keeps a 0 to 1 axis with six labels and the
            // wider left margin.
            mLineChart.clear();
            
            // 即使没有数据也要设置Y轴为0-1范围，这样0值就会显示在底部
            float maxY = 1f;
            float granularity = 0.2f;
                
                mLineChart.getAxisLeft().setAxisMinimum(0f);
                mLineChart.getAxisLeft().setAxisMaximum(maxY);
                mLineChart.getAxisLeft().setGranularity(granularity);
                mLineChart.getAxisLeft().setGranularityEnabled(true);
                mLineChart.getAxisLeft().setLabelCount(6, true);
            
            mLineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return formatYAxisLabel(value);
                }
            });
            
            mLineChart.setExtraOffsets(20, 0, 10, 0);
        }
    }

}
