/*
 * Shows one waybill's cold-chain monitoring overview: header tags, real-time sensor, door, power
 * and unit modules, door statistics and timelines, a temperature trend chart with limit lines, a
 * filterable unit table, alarm totals with a pie chart, and a remote-control dialog. The waybill
 * key comes in through the fragment arguments. loadData fetches the details once the view exists,
 * stores them in detailData and calls updateUI on the main thread, which calls one update method
 * per section. The temperature chart needs a second request keyed by device id and the selected
 * time window; its result is cached in tempTrendData, so switching tabs only re-renders the chart.
 * Filter buttons, tabs, time pickers and remote actions change fragment state and then re-run the
 * matching update or request, and a successful remote command reloads everything through loadData.
 */
package com.torritro.f.ch.waybill;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.AlarmStatistics;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.ColdChainControlDetailsResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.newModel.DoorLatestStatus;
import com.torritro.f.ch.network.newModel.DoorOpenPeriod;
import com.torritro.f.ch.network.newModel.DoorStatistics;
import com.torritro.f.ch.network.newModel.LoadHistoryStatistics;
import com.torritro.f.ch.network.newModel.LoadLatestStatus;
import com.torritro.f.ch.network.newModel.OpenStatistics;
import com.torritro.f.ch.network.newModel.WaybillSensorModel;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.waybill.view.DoorTimelineView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class ColdChainControlOverviewFragment extends BaseFragment {

	private static final int REAL_TIME_MONITOR_MAX_ROWS = 3;

	/**
	 * Key of the waybill. onCreate reads it from the arguments and loadData sends it as the
	 * waybillPk request parameter. It stays 0 when no arguments were set.
	 */
	private long waybillPk;
	/**
	 * Payload of the last successful details response. It is null until loadData succeeds, and
	 * every update method returns early or shows placeholders while it is null.
	 */
	private ColdChainControlDetailsResponse.ColdChainControlDetailsData detailData;
	/**
	 * Makes initCharts run once, whichever comes first: the global-layout listener, which also
	 * needs detailData, or the details callback.
	 */
	private boolean isChartInitialized = false;
	private int currentTempTabIndex = 0; // 0:前厢, 1:后厢, 2:回风
	/**
	 * Cached chart response for the temperature trend. Null means it must be fetched, so
	 * refreshTempTrendBySelectedTime clears it before requesting a new window.
	 */
	private List<DeviceDataChartResponse.DataBean> tempTrendData;
	/**
	 * Set while a trend request is in flight so that updateTempTrend does not start a second one.
	 * Every callback branch clears it.
	 */
	private boolean isTempTrendLoading = false;
	/**
	 * Start of the trend window as picker text in yyyy-MM-dd HH:mm form. updateTempTimeRangeText
	 * fills it from the waybill times when it is blank, and the start picker overwrites it.
	 */
	private String selectedTempStartTime;
	private String selectedTempEndTime;
	private int currentFilter = 0; // 0:全部，1:运行，2:停止
	private List<LoadHistoryStatistics> allLoadList; // 存储所有机组数据（用于筛选）

	private View view;
	private ScrollView svRoot;
	private LinearLayout llRootContainer;
	private LinearLayout cardDeviceInfo;
	private LinearLayout llOrderNoContainer;
	private TextView tvOrderNoLabel;
	private TextView tvDeviceOrderNo;
	private LinearLayout llStatusTags;
	private TextView tvStatusRunning;
	private TextView tvStatusOnline;
	private TextView tvStatusAlarm;
	private ImageView ivContainerPreview;
	private LinearLayout llCommTime;
	private ImageView ivCommDot;
	private TextView tvLastCommTime;
	private Button btnRemoteControl;
	private LinearLayout cardRealTimeMonitor;
	private TextView tvTitleRealTime;
	private LinearLayout llTopFourModule;
	private LinearLayout gridItemTemp;
	private LinearLayout gridItemHum;
	private LinearLayout gridItemDoor;
	private LinearLayout gridItemPower;
	private LinearLayout cardDoorTrend;
	private TextView tvTitleDoorTrend;
	private LinearLayout cardTempTrend;
	private TextView tvTitleTempTrend;
	private LineChart lineChartTemp;
	private TextView tvTempUpperLimit;
	private TextView tvTempLowerLimit;
	private LinearLayout llAlarmTypeSection;
	private TextView tvAlarmTypeTitle;
	
	// 表格边框
	private FrameLayout flTableBorder;
	
	// 筛选按钮
	private TextView btnFilterAll;
	private TextView btnFilterRunning;
	private TextView btnFilterStopped;
	
	// 详情卡片关闭
	private TextView tvDetailClose;
	
	// 门开关统计栏
	private LinearLayout llStatDoorCount;
	private TextView tvStatDoorCountLabel;
	private TextView tvDoorTotalCount;
	private LinearLayout llStatDoorTime;
	private TextView tvStatDoorTimeLabel;
	private TextView tvDoorTotalTime;
	private TextView tvDoorTotalTimeUnit;
	private LinearLayout llStatDoorMax;
	private TextView tvStatDoorMaxLabel;
	private TextView tvDoorMaxSingleTime;
	private TextView tvDoorMaxSingleTimeUnit;
	
	// Tab容器
	private LinearLayout llTabContainer;
	private FrameLayout flChartContainer;
	private LinearLayout cardOrderOverview;
	private LinearLayout llOrderContent;
	private LinearLayout cardAlarmOverview;

	private LinearLayout llDoorHeader;
	private ImageView doorIvIcon;
	private TextView doorTvTitle;
	private LinearLayout llDoorLeft;
	private TextView doorTvLeftLabel;
	private TextView doorTagLeft;
	private LinearLayout llDoorRight;
	private TextView doorTvRightLabel;
	private TextView doorTagRight;
	private LinearLayout llDoorAll;
	private TextView doorTvAllLabel;
	private TextView doorTagAll;

	private LinearLayout llPowerHeader;
	private ImageView powerIvIcon;
	private TextView powerTvTitle;
	private LinearLayout llPowerMain;
	private TextView powerTvMainLabel;
	private TextView powerTvMainVal;
	private LinearLayout llPowerBackup;
	private TextView powerTvBackupLabel;
	private TextView powerTvBackupVal;
	private LinearLayout llPowerBattery;
	private TextView powerTvBatteryLabel;
	private ProgressBar powerIvBattery;
	private TextView powerTvBatteryVal;

	private LinearLayout llUnitMain;
	private TextView unitTv1Left;
	private TextView unitTag1Right;
	private TextView unitTv2Left;
	private TextView unitTag2Right;
	private TextView unitTv3Left;
	private TextView unitTag3Right;
	private TextView unitTv4Left;
	private TextView unitTag4Right;
	private TextView unitTv5Left;
	private TextView unitTag5Right;
	private TextView unitTv6Left;
	private TextView unitTag6Right;
	private TextView unitTv7Left;
	private TextView unitTag7Right;
	private TextView unitTv8Left;
	private TextView unitTag8Right;
	
	// 温度折线图相关
	private Button btnTabFrontTemp;
	private Button btnTabBackTemp;
	private Button btnTabBackwindTemp;
	private TextView tvTempTimeRange;
	private TextView tvTempEndTime;
	private LinearLayout llDoorLegend;
	private TextView tvLegendClose;
	private TextView tvLegendOpen;
	
	// 门的时间轴
	private LinearLayout llTimelineLeftDoor;
	private TextView tvTimelineLabelLeft;
	private DoorTimelineView viewTimelineLeftDoor;
	private LinearLayout llTimelineRightDoor;
	private TextView tvTimelineLabelRight;
	private DoorTimelineView viewTimelineRightDoor;
	private LinearLayout llTimelineTotalDoor;
	private TextView tvTimelineLabelTotal;
	private DoorTimelineView viewTimelineTotalDoor;
	private LinearLayout llTimelineScale;
	private View viewTimelineScaleSpacer;
	private TextView tvTimelineScaleStart;
	private TextView tvTimelineScaleMid1;
	private TextView tvTimelineScaleMid2;
	private TextView tvTimelineScaleEnd;
	
	// 门开关记录
	private LinearLayout llDoorRecordSection;
	private TextView tvDoorRecordTitle;
	private LinearLayout llDoorRecordHeader;
	private RecyclerView rvDoorRecord;

	private LinearLayout llTempHeader;
	private ImageView tempIvIcon;
	private TextView tempTvTitle;
	private LinearLayout llTempFront;
	private TextView tempTvFrontLabel;
	private TextView tempTvFrontVal;
	private LinearLayout llTempBack;
	private TextView tempTvBackLabel;
	private TextView tempTvBackVal;
	private LinearLayout llTempReturn;
	private TextView tempTvReturnLabel;
	private TextView tempTvReturnVal;

	private LinearLayout llHumHeader;
	private ImageView humIvIcon;
	private TextView humTvTitle;
	private LinearLayout llHum1;
	private TextView humTv1Label;
	private TextView humTv1Val;
	private LinearLayout llHum2;
	private TextView humTv2Label;
	private TextView humTv2Val;
	private View spaceHum3Placeholder;

	private LinearLayout cardUnitTrend;
	private TextView tvTitleUnitTrend;
	private LinearLayout llUnitHeader;
	private HorizontalScrollView hsvUnitTable;
	private RecyclerView rvUnitStatusList;
	private SeekBar sbUnitTable;
	private LinearLayout llUnitDetailCard;
	private TextView tvDetailLoadName;

	private TextView tvTitleOrderOverview, tvOrderStartTimeLabel, tvOrderExpectEndTimeLabel,
			tvOrderRunDurationLabel, tvOrderLastCommTimeLabel;
	private TextView tvOrderStartTime, tvOrderExpectEndTime, tvOrderRunDuration, tvOrderLastCommTime;
	private TextView tvOrderStatusRunning,tvOrderStatusAlarm;
	private LinearLayout llOrderStartTimeRow;
	private LinearLayout llOrderExpectEndTimeRow;
	private LinearLayout llOrderRunDurationRow;
	private LinearLayout llOrderLastCommTimeRow;
	private LinearLayout llOrderStatusRow;
	private TextView tvOrderStatusLabel;

	private TextView tvTitleAlarmOverview, tvAlarmCountLabel, tvAlarmDurationLabel;
	private TextView tvAlarmCountValue, tvAlarmDurationHours, tvAlarmDurationMinutes, tvAlarmDurationSeconds;
	private LinearLayout llAlarmStatsContainer;
	private LinearLayout llAlarmCountBox;
	private LinearLayout llAlarmDurationBox;
	private PieChart pieChartAlarmRatio;

	private LinearLayout llAlarmLegend;
	private LinearLayout llLegendOverTemp;
	private View viewLegendOverTempColor;
	private TextView tvLegendOverTemp;
	private TextView tvLegendOverTempRatio;
	private LinearLayout llLegendDoorOpen;
	private View viewLegendDoorColor;
	private TextView tvLegendDoorOpen;
	private TextView tvLegendDoorOpenRatio;
	private LinearLayout llLegendLowTemp;
	private View viewLegendLowTempColor;
	private TextView tvLegendLowTemp;
	private TextView tvLegendLowTempRatio;
	private LinearLayout llLegendBattery;
	private View viewLegendBatteryColor;
	private TextView tvLegendBattery;
	private TextView tvLegendBatteryRatio;
	private LinearLayout llLegendOffline;
	private View viewLegendOfflineColor;
	private TextView tvLegendOffline;
	private TextView tvLegendOfflineRatio;

	/**
	 * Stores the waybill key in the arguments bundle so that onCreate can read it back, including
	 * after the system recreates the fragment.
	 */
	public static ColdChainControlOverviewFragment getInstance(long waybillPk) {
		ColdChainControlOverviewFragment fragment = new ColdChainControlOverviewFragment();
		Bundle bundle = new Bundle();
		bundle.putLong("waybillPk", waybillPk);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Reads the waybill key from the arguments. With no arguments, waybillPk keeps its default of
	 * 0.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			waybillPk = getArguments().getLong("waybillPk");
		}
	}

	/**
	 * Inflates the layout and binds the views only on the first call. Later calls return the
	 * cached view, so the listeners and adapters set in initViews are not registered a second
	 * time.
	 */
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_cold_chain_control_overview, container, false);
			initViews();
		}
		return view;
	}

	/**
	 * Installs the six placeholder unit rows before the details request starts, so the unit table
	 * has content while loadData is pending. Each call of this method issues a fresh request.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initDefaultUnitStatusList();
		loadData();
	}

	/**
	 * Looks up every view by id and wires the remote-control button, the unit filter buttons, the
	 * detail-card close, the two-way link between the unit table scroll and its SeekBar, the
	 * alarm-record link, the list layout managers and the chart defaults. Most listeners are set
	 * only when the looked-up view is non-null, so a layout without an id skips that feature
	 * instead of failing.
	 */
	private void initViews() {
		svRoot = view.findViewById(R.id.sv_root);
		llRootContainer = view.findViewById(R.id.ll_root_container);
		cardDeviceInfo = view.findViewById(R.id.card_device_info);
		llOrderNoContainer = view.findViewById(R.id.ll_order_no_container);
		tvOrderNoLabel = view.findViewById(R.id.tv_order_no_label);
		tvDeviceOrderNo = view.findViewById(R.id.tv_device_orderNo);
		llStatusTags = view.findViewById(R.id.ll_status_tags);
		tvStatusRunning = view.findViewById(R.id.tv_status_running);
		tvStatusOnline = view.findViewById(R.id.tv_status_online);
		tvStatusAlarm = view.findViewById(R.id.tv_status_alarm);
		ivContainerPreview = view.findViewById(R.id.iv_container_preview);
		llCommTime = view.findViewById(R.id.ll_comm_time);
		ivCommDot = view.findViewById(R.id.iv_comm_dot);
		tvLastCommTime = view.findViewById(R.id.tv_last_comm_time);

		btnRemoteControl = view.findViewById(R.id.btn_remote_control);
		if (btnRemoteControl != null) {
			// The dialog reads the remote list from detailData when tapped, so before the details
			// arrive it shows the empty-list toast.
			btnRemoteControl.setOnClickListener(v -> showRemoteControlDialog());
		}

		cardRealTimeMonitor = view.findViewById(R.id.card_real_time_monitor);
		tvTitleRealTime = view.findViewById(R.id.tv_title_real_time);
		llTopFourModule = view.findViewById(R.id.ll_top_four_module);
		gridItemTemp = view.findViewById(R.id.grid_item_temp);
		llTempHeader = view.findViewById(R.id.ll_temp_header);
		tempIvIcon = view.findViewById(R.id.temp_iv_icon);
		tempTvTitle = view.findViewById(R.id.temp_tv_title);
		llTempFront = view.findViewById(R.id.ll_temp_front);
		tempTvFrontLabel = view.findViewById(R.id.temp_tv_front_label);
		tempTvFrontVal = view.findViewById(R.id.temp_tv_front_val);
		llTempBack = view.findViewById(R.id.ll_temp_back);
		tempTvBackLabel = view.findViewById(R.id.temp_tv_back_label);
		tempTvBackVal = view.findViewById(R.id.temp_tv_back_val);
		llTempReturn = view.findViewById(R.id.ll_temp_return);
		tempTvReturnLabel = view.findViewById(R.id.temp_tv_return_label);
		tempTvReturnVal = view.findViewById(R.id.temp_tv_return_val);
		gridItemHum = view.findViewById(R.id.grid_item_hum);
		llHumHeader = view.findViewById(R.id.ll_hum_header);
		humIvIcon = view.findViewById(R.id.hum_iv_icon);
		humTvTitle = view.findViewById(R.id.hum_tv_title);
		llHum1 = view.findViewById(R.id.ll_hum_1);
		humTv1Label = view.findViewById(R.id.hum_tv_1_label);
		humTv1Val = view.findViewById(R.id.hum_tv_1_val);
		llHum2 = view.findViewById(R.id.ll_hum_2);
		humTv2Label = view.findViewById(R.id.hum_tv_2_label);
		humTv2Val = view.findViewById(R.id.hum_tv_2_val);
		spaceHum3Placeholder = view.findViewById(R.id.space_hum_3_placeholder);
		gridItemDoor = view.findViewById(R.id.grid_item_door);
		llDoorHeader = view.findViewById(R.id.ll_door_header);
		doorIvIcon = view.findViewById(R.id.door_iv_icon);
		doorTvTitle = view.findViewById(R.id.door_tv_title);
		llDoorLeft = view.findViewById(R.id.ll_door_left);
		doorTvLeftLabel = view.findViewById(R.id.door_tv_left_label);
		doorTagLeft = view.findViewById(R.id.door_tag_left);
		llDoorRight = view.findViewById(R.id.ll_door_right);
		doorTvRightLabel = view.findViewById(R.id.door_tv_right_label);
		doorTagRight = view.findViewById(R.id.door_tag_right);
		llDoorAll = view.findViewById(R.id.ll_door_all);
		doorTvAllLabel = view.findViewById(R.id.door_tv_all_label);
		doorTagAll = view.findViewById(R.id.door_tag_all);
		gridItemPower = view.findViewById(R.id.grid_item_power);
		llPowerHeader = view.findViewById(R.id.ll_power_header);
		powerIvIcon = view.findViewById(R.id.power_iv_icon);
		powerTvTitle = view.findViewById(R.id.power_tv_title);
		llPowerMain = view.findViewById(R.id.ll_power_main);
		powerTvMainLabel = view.findViewById(R.id.power_tv_main_label);
		powerTvMainVal = view.findViewById(R.id.power_tv_main_val);
		llPowerBackup = view.findViewById(R.id.ll_power_backup);
		powerTvBackupLabel = view.findViewById(R.id.power_tv_backup_label);
		powerTvBackupVal = view.findViewById(R.id.power_tv_backup_val);
		llPowerBattery = view.findViewById(R.id.ll_power_battery);
		powerTvBatteryLabel = view.findViewById(R.id.power_tv_battery_label);
		powerIvBattery = view.findViewById(R.id.power_iv_battery);
		powerTvBatteryVal = view.findViewById(R.id.power_tv_battery_val);
		llUnitMain = view.findViewById(R.id.ll_unit_main);
		unitTv1Left = view.findViewById(R.id.unit_tv_1_left);
		unitTag1Right = view.findViewById(R.id.unit_tag_1_right);
		unitTv2Left = view.findViewById(R.id.unit_tv_2_left);
		unitTag2Right = view.findViewById(R.id.unit_tag_2_right);
		unitTv3Left = view.findViewById(R.id.unit_tv_3_left);
		unitTag3Right = view.findViewById(R.id.unit_tag_3_right);
		unitTv4Left = view.findViewById(R.id.unit_tv_4_left);
		unitTag4Right = view.findViewById(R.id.unit_tag_4_right);
		unitTv5Left = view.findViewById(R.id.unit_tv_5_left);
		unitTag5Right = view.findViewById(R.id.unit_tag_5_right);
		unitTv6Left = view.findViewById(R.id.unit_tv_6_left);
		unitTag6Right = view.findViewById(R.id.unit_tag_6_right);
		unitTv7Left = view.findViewById(R.id.unit_tv_7_left);
		unitTag7Right = view.findViewById(R.id.unit_tag_7_right);
		unitTv8Left = view.findViewById(R.id.unit_tv_8_left);
		unitTag8Right = view.findViewById(R.id.unit_tag_8_right);
		
		cardDoorTrend = view.findViewById(R.id.card_door_trend);
		tvTitleDoorTrend = view.findViewById(R.id.tv_title_door_trend);
		llStatDoorCount = view.findViewById(R.id.ll_stat_door_count);
		tvStatDoorCountLabel = view.findViewById(R.id.tv_stat_door_count_label);
		tvDoorTotalCount = view.findViewById(R.id.tv_door_total_count);
		llStatDoorTime = view.findViewById(R.id.ll_stat_door_time);
		tvStatDoorTimeLabel = view.findViewById(R.id.tv_stat_door_time_label);
		tvDoorTotalTime = view.findViewById(R.id.tv_door_total_time);
		tvDoorTotalTimeUnit = view.findViewById(R.id.tv_door_total_time_unit);
		llStatDoorMax = view.findViewById(R.id.ll_stat_door_max);
		tvStatDoorMaxLabel = view.findViewById(R.id.tv_stat_door_max_label);
		tvDoorMaxSingleTime = view.findViewById(R.id.tv_door_max_single_time);
		tvDoorMaxSingleTimeUnit = view.findViewById(R.id.tv_door_max_single_time_unit);
		llDoorLegend = view.findViewById(R.id.ll_door_legend);
		tvLegendClose = view.findViewById(R.id.tv_legend_close);
		tvLegendOpen = view.findViewById(R.id.tv_legend_open);
		llTimelineLeftDoor = view.findViewById(R.id.ll_timeline_left_door);
		tvTimelineLabelLeft = view.findViewById(R.id.tv_timeline_label_left);
		viewTimelineLeftDoor = view.findViewById(R.id.view_timeline_left_door);
		llTimelineRightDoor = view.findViewById(R.id.ll_timeline_right_door);
		tvTimelineLabelRight = view.findViewById(R.id.tv_timeline_label_right);
		viewTimelineRightDoor = view.findViewById(R.id.view_timeline_right_door);
		llTimelineTotalDoor = view.findViewById(R.id.ll_timeline_total_door);
		tvTimelineLabelTotal = view.findViewById(R.id.tv_timeline_label_total);
		viewTimelineTotalDoor = view.findViewById(R.id.view_timeline_total_door);
		llTimelineScale = view.findViewById(R.id.ll_timeline_scale);
		viewTimelineScaleSpacer = view.findViewById(R.id.view_timeline_scale_spacer);
		tvTimelineScaleStart = view.findViewById(R.id.tv_timeline_scale_start);
		tvTimelineScaleMid1 = view.findViewById(R.id.tv_timeline_scale_mid1);
		tvTimelineScaleMid2 = view.findViewById(R.id.tv_timeline_scale_mid2);
		tvTimelineScaleEnd = view.findViewById(R.id.tv_timeline_scale_end);
		llDoorRecordSection = view.findViewById(R.id.ll_door_record_section);
		tvDoorRecordTitle = view.findViewById(R.id.tv_door_record_title);
		llDoorRecordHeader = view.findViewById(R.id.ll_door_record_header);
		rvDoorRecord = view.findViewById(R.id.rv_door_record);
		
		cardTempTrend = view.findViewById(R.id.card_temp_trend);
		tvTitleTempTrend = view.findViewById(R.id.tv_title_temp_trend);
		// 初始化 Tab 容器
		llTabContainer = view.findViewById(R.id.ll_tab_container);
		// 初始化温度折线图相关
		btnTabFrontTemp = view.findViewById(R.id.btn_tab_front_temp);
		btnTabBackTemp = view.findViewById(R.id.btn_tab_back_temp);
		btnTabBackwindTemp = view.findViewById(R.id.btn_tab_backwind_temp);
		tvTempTimeRange = view.findViewById(R.id.tv_temp_time_range);
		tvTempEndTime = view.findViewById(R.id.tv_temp_end_time);
		flChartContainer = view.findViewById(R.id.fl_chart_container);
		lineChartTemp = view.findViewById(R.id.line_chart_temp);
		tvTempUpperLimit = view.findViewById(R.id.tv_temp_upper_limit);
		tvTempLowerLimit = view.findViewById(R.id.tv_temp_lower_limit);

		// Tab and picker setup run at this point because they need the tab buttons and time text
		// views bound just above.
		setupTempTrendTabs();
		setupTempTimePicker();
		
		cardUnitTrend = view.findViewById(R.id.card_unit_trend);
		tvTitleUnitTrend = view.findViewById(R.id.tv_title_unit_trend);
		llUnitHeader = view.findViewById(R.id.ll_unit_header);
		rvUnitStatusList = view.findViewById(R.id.rv_unit_status_list);
		hsvUnitTable = view.findViewById(R.id.hsv_unit_table);
		sbUnitTable = view.findViewById(R.id.sb_unit_table);
		// 初始化表格边框
		flTableBorder = view.findViewById(R.id.fl_table_border);

		// 初始化筛选按钮
		btnFilterAll = view.findViewById(R.id.btn_filter_all);
		btnFilterRunning = view.findViewById(R.id.btn_filter_running);
		btnFilterStopped = view.findViewById(R.id.btn_filter_stopped);

		// 初始化详情卡片
		llUnitDetailCard = view.findViewById(R.id.ll_unit_detail_card);
		tvDetailLoadName = view.findViewById(R.id.tv_detail_load_name);
		tvDetailClose = view.findViewById(R.id.tv_detail_close);

		// 设置筛选按钮点击事件
		if (btnFilterAll != null) {
			// Each filter button sets currentFilter (0 all, 1 running, 2 stopped), restyles the
			// three buttons, rebuilds the unit list from detailData and closes the detail card,
			// because the selected unit may no longer be listed.
			btnFilterAll.setOnClickListener(v -> {
				currentFilter = 0;
				updateFilterTabStyle();
				updateLoadStatusTrend();
				hideDetailCard();
			});
		}

		if (btnFilterRunning != null) {
			btnFilterRunning.setOnClickListener(v -> {
				currentFilter = 1;
				updateFilterTabStyle();
				updateLoadStatusTrend();
				hideDetailCard();
			});
		}

		if (btnFilterStopped != null) {
			btnFilterStopped.setOnClickListener(v -> {
				currentFilter = 2;
				updateFilterTabStyle();
				updateLoadStatusTrend();
				hideDetailCard();
			});
		}

		// 设置关闭详情卡片点击事件
		if (tvDetailClose != null) {
			tvDetailClose.setOnClickListener(v -> hideDetailCard());
		}

		// 设置SeekBar样式
		if (sbUnitTable != null) {
			// Replaces the thumb and track with app drawables so the SeekBar works as a horizontal
			// position indicator for the unit table.
			sbUnitTable.setThumb(getResources().getDrawable(R.drawable.seekbar_unit_thumb));
			sbUnitTable.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_unit_track));
		}

		// 设置HorizontalScrollView滚动监听，同步SeekBar
		if (hsvUnitTable != null && sbUnitTable != null) {
			// Scrolling the table moves the SeekBar. Progress is the scrolled fraction of the
			// scrollable width, on a 0 to 100 scale.
			hsvUnitTable.setOnScrollChangeListener(new View.OnScrollChangeListener() {
				@Override
				public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
					// Scrollable width is the content child's width minus the viewport width. When
					// the content fits (zero or negative), the SeekBar is left unchanged. Example:
					// a 1200 px child in a 400 px viewport gives 800.
					int maxScroll = hsvUnitTable.getChildAt(0).getWidth() - hsvUnitTable.getWidth();
					if (maxScroll > 0) {
						// Example: scrollX 200 of maxScroll 800 is 0.25, which gives progress 25.
						// This setProgress does not scroll the table back, because the SeekBar
						// listener ignores changes that are not from the user.
						int progress = (int) ((float) scrollX / maxScroll * 100f);
						sbUnitTable.setProgress(progress);
					}
				}
			});

			// 设置SeekBar拖动监听，同步HorizontalScrollView
			sbUnitTable.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Only user drags scroll the table. Programmatic setProgress calls, from the
					// scroll listener or from the reset in updateLoadStatusTrend, arrive with
					// fromUser false.
					if (fromUser) {
						int maxScroll = hsvUnitTable.getChildAt(0).getWidth() - hsvUnitTable.getWidth();
						if (maxScroll > 0) {
							// Maps progress back to pixels: progress 50 with maxScroll 800 scrolls
							// to x = 400.
							int scrollX = (int) (maxScroll * progress / 100.0);
							hsvUnitTable.scrollTo(scrollX, 0);
						}
					}
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
		}
		cardOrderOverview = view.findViewById(R.id.card_order_overview);
		tvTitleOrderOverview = view.findViewById(R.id.tv_title_order_overview);
		llOrderContent = view.findViewById(R.id.ll_order_content_container);
		llOrderStartTimeRow = view.findViewById(R.id.ll_order_start_time_row);
		tvOrderStartTimeLabel = view.findViewById(R.id.tv_order_start_time_label);
		tvOrderStartTime = view.findViewById(R.id.tv_order_start_time);
		llOrderExpectEndTimeRow = view.findViewById(R.id.ll_order_expect_end_time_row);
		tvOrderExpectEndTimeLabel = view.findViewById(R.id.tv_order_expect_end_time_label);
		tvOrderExpectEndTime = view.findViewById(R.id.tv_order_expect_end_time);
		llOrderRunDurationRow = view.findViewById(R.id.ll_order_run_duration_row);
		tvOrderRunDurationLabel = view.findViewById(R.id.tv_order_run_duration_label);
		tvOrderRunDuration = view.findViewById(R.id.tv_order_run_duration);
		llOrderLastCommTimeRow = view.findViewById(R.id.ll_order_last_comm_time_row);
		tvOrderLastCommTimeLabel = view.findViewById(R.id.tv_order_last_comm_time_label);
		tvOrderLastCommTime = view.findViewById(R.id.tv_order_last_comm_time);
		llOrderStatusRow = view.findViewById(R.id.ll_order_status_row);
		tvOrderStatusLabel = view.findViewById(R.id.tv_order_status_label);
		tvOrderStatusRunning = view.findViewById(R.id.tv_order_status_main);
		tvOrderStatusAlarm = view.findViewById(R.id.tv_order_status_alarm);
		cardAlarmOverview = view.findViewById(R.id.card_alarm_overview);
		tvTitleAlarmOverview = view.findViewById(R.id.tv_title_alarm_overview);
		llAlarmStatsContainer = view.findViewById(R.id.ll_alarm_stats_container);
		llAlarmCountBox = view.findViewById(R.id.ll_alarm_count_box);
		tvAlarmCountLabel = view.findViewById(R.id.tv_alarm_count_label);
		tvAlarmCountValue = view.findViewById(R.id.tv_alarm_count_value);
		llAlarmDurationBox = view.findViewById(R.id.ll_alarm_duration_box);
		tvAlarmDurationLabel = view.findViewById(R.id.tv_alarm_duration_label);
		tvAlarmDurationHours = view.findViewById(R.id.tv_alarm_duration_hours);
		tvAlarmDurationMinutes = view.findViewById(R.id.tv_alarm_duration_minutes);
		tvAlarmDurationSeconds = view.findViewById(R.id.tv_alarm_duration_seconds);
		llAlarmTypeSection = view.findViewById(R.id.ll_alarm_type_section);
		tvAlarmTypeTitle = view.findViewById(R.id.tv_alarm_type_title);
		pieChartAlarmRatio = view.findViewById(R.id.pie_chart_alarm_ratio);
		llAlarmLegend = view.findViewById(R.id.ll_alarm_legend);
		llLegendOverTemp = view.findViewById(R.id.ll_legend_over_temp);
		viewLegendOverTempColor = view.findViewById(R.id.view_legend_over_temp_color);
		tvLegendOverTemp = view.findViewById(R.id.tv_legend_over_temp);
		tvLegendOverTempRatio = view.findViewById(R.id.tv_legend_over_temp_ratio);
		llLegendDoorOpen = view.findViewById(R.id.ll_legend_door_open);
		viewLegendDoorColor = view.findViewById(R.id.view_legend_door_color);
		tvLegendDoorOpen = view.findViewById(R.id.tv_legend_door_open);
		tvLegendDoorOpenRatio = view.findViewById(R.id.tv_legend_door_open_ratio);
		llLegendLowTemp = view.findViewById(R.id.ll_legend_low_temp);
		viewLegendLowTempColor = view.findViewById(R.id.view_legend_low_temp_color);
		tvLegendLowTemp = view.findViewById(R.id.tv_legend_low_temp);
		tvLegendLowTempRatio = view.findViewById(R.id.tv_legend_low_temp_ratio);
		llLegendBattery = view.findViewById(R.id.ll_legend_battery);
		viewLegendBatteryColor = view.findViewById(R.id.view_legend_battery_color);
		tvLegendBattery = view.findViewById(R.id.tv_legend_battery);
		tvLegendBatteryRatio = view.findViewById(R.id.tv_legend_battery_ratio);
		llLegendOffline = view.findViewById(R.id.ll_legend_offline);
		viewLegendOfflineColor = view.findViewById(R.id.view_legend_offline_color);
		tvLegendOffline = view.findViewById(R.id.tv_legend_offline);
		tvLegendOfflineRatio = view.findViewById(R.id.tv_legend_offline_ratio);
		// Switches to the alarm tab only when the host is ColdChainControlDetailActivity. In any
		// other host the tap does nothing.
		LinearLayout llLookAlarmRecord = view.findViewById(R.id.ll_look_alarm_record);
		if (llLookAlarmRecord != null) {
			llLookAlarmRecord.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 跳转到告警页面（由ColdChainControlDetailActivity切换）
					if (getActivity() instanceof ColdChainControlDetailActivity) {
						((ColdChainControlDetailActivity) getActivity()).showAlarmTab();
					}
				}
			});
		}
		// 初始化RecyclerView
		if (rvDoorRecord != null) {
			// Both lists have nested scrolling turned off so they move with the outer ScrollView
			// instead of scrolling on their own.
			rvDoorRecord.setLayoutManager(new LinearLayoutManager(mContext));
			rvDoorRecord.setHasFixedSize(true);
			rvDoorRecord.setNestedScrollingEnabled(false);
		}
		
		if (rvUnitStatusList != null) {
			rvUnitStatusList.setLayoutManager(new LinearLayoutManager(mContext));
			rvUnitStatusList.setHasFixedSize(true);
			rvUnitStatusList.setNestedScrollingEnabled(false);
		}
		// An empty no-data text keeps the chart blank until data is set, instead of showing the
		// library's default message.
		if (lineChartTemp != null) {
			lineChartTemp.setNoDataText("");
			lineChartTemp.setDrawGridBackground(false);
			lineChartTemp.setDescription(null);
		}
		// Donut style with no slice labels and no center text. Slice names appear only in the
		// separate legend views that bindAlarmLegend fills.
		if (pieChartAlarmRatio != null) {
			pieChartAlarmRatio.setDrawHoleEnabled(true);
			pieChartAlarmRatio.setDrawEntryLabels(false);
			pieChartAlarmRatio.setDrawCenterText(false);
			pieChartAlarmRatio.setNoDataText("");
			pieChartAlarmRatio.setDescription(null);
		}
		// 监听布局加载完成后再初始化图表
		if (svRoot != null) {
			// Waits for the first layout pass. If detailData has already arrived by then,
			// initCharts runs here; otherwise the details callback calls it.
			svRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// 移除监听器，避免重复触发
					svRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);

					// 检查数据和初始化标志
					if (!isChartInitialized && detailData != null) {
						// The flag is set before initCharts is called so that the details callback
						// does not repeat it.
						isChartInitialized = true;
						initCharts();
					}
				}
			});
		}
	}

	/**
	 * Gives the unit table six stopped placeholder units (types 1, 4, 3, 6, 2, 5 with fixed names)
	 * before real data arrives. The adapter binds these placeholders the same way the real adapter
	 * does, including showing the detail card on tap, and updateLoadStatusTrend later replaces it.
	 */
	private void initDefaultUnitStatusList() {
		// 预置6个默认机组，保持布局不变形
		if (rvUnitStatusList == null) return;

		// 创建默认的机组数据列表
		int[] loadTypes = new int[]{1, 4, 3, 6, 2, 5};
		String[] loadNames = new String[]{"压缩机", "冷凝风机", "蒸发风机", "除湿", "照明", "电加热"};
		List<LoadHistoryStatistics> defaultList = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			LoadHistoryStatistics item = new LoadHistoryStatistics();
			item.setLoadType(loadTypes[i]);
			item.setLoadName(loadNames[i]);
			item.setCurrentState(false);          // 开关 = 停止
			item.setCurrentStateDesc("停止");
			item.setOpenTime("--");
			item.setCurrentOpenDuration(0L);              // 启动时长
			item.setCurrentOpenDurationStr("--");
			item.setTotalRunDuration(0L);                 // 累计运行
			item.setTotalRunDurationStr("--");
			item.setTotalSwitchCount(0);                  // 开关统计
			defaultList.add(item);
		}
		// Holds a copy of the placeholders. updateLoadStatusTrend overwrites it with the server
		// list.
		allLoadList = new ArrayList<>(defaultList);

		// The anonymous adapter captures defaultList. Later data never changes this list; a new
		// adapter is installed instead.
		rvUnitStatusList.setAdapter(new RecyclerView.Adapter() {

			@NonNull
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				View view = LayoutInflater.from(mContext).inflate(R.layout.item_unit_status, parent, false);
				return new UnitStatusViewHolder(view);
			}

			@Override
			public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
				// Positions out of range and null items leave the holder untouched.
				if (position < 0 || position >= defaultList.size()) {
					return;
				}
				LoadHistoryStatistics item = defaultList.get(position);
				if (item == null) {
					return;
				}
				UnitStatusViewHolder vh = (UnitStatusViewHolder) holder;
				// 设置数据到视图
				if (vh.tvLoadName != null) {
					vh.tvLoadName.setText(item.getLoadName() != null ? item.getLoadName() : "--");
				}
				if (vh.tvCurrentStatus != null) {
					// The text goes through getStateDescByType. None of these placeholder types is
					// 7 or 8, so '停止' stays '停止'. The color and the dot follow isCurrentState,
					// which is false for every placeholder.
					String statusDesc = getStateDescByType(item);
					vh.tvCurrentStatus.setText(statusDesc);
					vh.tvCurrentStatus.setTextColor(getResources().getColor(
							item.isCurrentState() ? R.color.green : R.color.light_gray
					));
				}
				if (vh.tvOpenTime != null) {
					vh.tvOpenTime.setText(item.getOpenTime() != null ? item.getOpenTime() : "--");
				}
				if (vh.tvCurrentOpenDuration != null) {
					vh.tvCurrentOpenDuration.setText(item.getCurrentOpenDurationStr() != null ? item.getCurrentOpenDurationStr() : "--");
				}
				if (vh.tvTotalRunDuration != null) {
					vh.tvTotalRunDuration.setText(item.getTotalRunDurationStr() != null ? item.getTotalRunDurationStr() : "--");
				}
				if (vh.tvTotalSwitchCount != null) {
					vh.tvTotalSwitchCount.setText(String.valueOf(item.getTotalSwitchCount()));
				}
				if (vh.ivStatusDot != null) {
					vh.ivStatusDot.setImageResource(
							item.isCurrentState() ? R.drawable.ic_green_dot : R.drawable.ic_gray_dot
					);
				}
				// 处理点击事件（底部详情卡片）
				if (holder.itemView != null) {
					holder.itemView.setOnClickListener(v -> {
						showDetailCard(item);
					});
				}

			}

			@Override
			public int getItemCount() {
				return defaultList.size();
			}
		});
	}
	/**
	 * Requests the waybill details using waybillPk. Failures and errors are ignored, so the
	 * current screen stays as it is. On success with code 0 and non-null data, detailData is
	 * replaced and updateUI runs on the main thread. Parse exceptions are printed and otherwise
	 * swallowed.
	 */
	private void loadData() {
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("waybillPk", String.valueOf(waybillPk));

		APIAction.getColdChainControlDetailsInfo(mContext, mOkHttpHelper, paramMap, new BaseCallback<String>() {
			@Override
			public void onRequestBefore() {
			}

			@Override
			public void onFailure(Request request, Exception e) {
			}

			@Override
			public void onError(Response response, int code, Exception e) {
			}

			@Override
			public void onSuccess(Response response, String result) {
				try {
					ColdChainControlDetailsResponse resp = JsonUtils.fromJson(result,
							ColdChainControlDetailsResponse.class);
					// Any other code, or missing data, leaves detailData unchanged, so the last
					// successful result stays on screen.
					if (resp != null && resp.getCode() == 0 && resp.getData() != null) {
						detailData = resp.getData();
						// Without an activity the fragment is detached. detailData is still
						// stored, but nothing is redrawn.
						if (getActivity() != null) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									updateUI();
									// 数据加载完成后初始化图表
									if (!isChartInitialized) {
										isChartInitialized = true;
										initCharts();
									}
								}
							});
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Only forces a redraw of both charts. Their data is set by updatePieChart and
	 * renderTempTrendChart.
	 */
	private void initCharts() {
		if (lineChartTemp != null) {
			lineChartTemp.invalidate();
		}
		if (pieChartAlarmRatio != null) {
			pieChartAlarmRatio.invalidate();
		}
	}

	/**
	 * Redraws every section from detailData in a fixed order. updateLoadStatusTrend also resets
	 * the unit table scroll. updateTempTrend runs last and may start the separate trend request,
	 * which is keyed by the device id in detailData.
	 */
	private void updateUI() {
		if (detailData == null)
			return;

		updateDeviceInfo();
		updateAlarmDisplay();
		updateDoorTrend();
		updateWaybillOverview();
		updateLoadStatusTrend(); // 机组状态趋势

		updateRealTimeMonitor();
		updateTempTrend();
	}

	/**
	 * Fills the header card with the waybill number, the state tag, the online tag, the alarm tag,
	 * the truck image, and the last communication time and dot, then sets whether the
	 * remote-control button is visible.
	 */
	private void updateDeviceInfo() {
		if (detailData == null) return;

		// 1. 运单编号
		if (tvDeviceOrderNo != null) {
			tvDeviceOrderNo.setText(detailData.getWaybillNum() != null ? detailData.getWaybillNum() : "--");
		}

		if (tvStatusRunning != null) {
			bindWaybillStatusTag(tvStatusRunning, detailData.getWaybillState());
		}

		if (tvStatusOnline != null) {
			// Online and offline use the same bordered background; only the text and the color
			// differ.
			tvStatusOnline.setText(detailData.isOnlineFlag() ? "在线" : "离线");
			// 在线时绿色，离线时灰色
			tvStatusOnline.setTextColor(getResources().getColor(detailData.isOnlineFlag() ? R.color.green : R.color.light_gray));
			tvStatusOnline.setBackgroundResource(R.drawable.shape_round_green_border);
			tvStatusOnline.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0); // 移除小圆点图标
		}

		if (tvStatusAlarm != null) {
			// hasAlarm is true only when the waybill alarm flag equals 1.
			boolean hasAlarm = hasAlarm(detailData);
			if (hasAlarm) {
				tvStatusAlarm.setVisibility(View.VISIBLE);
				tvStatusAlarm.setText("告警");
				tvStatusAlarm.setTextColor(getResources().getColor(R.color.red));
				tvStatusAlarm.setBackgroundResource(R.drawable.shape_round_red_border);
			} else {
				// 无告警时隐藏（保持布局紧凑）
				tvStatusAlarm.setVisibility(View.GONE);
			}
		}

		// 5. 车辆预览图标（离线或告警时显示告警图）
		if (ivContainerPreview != null) {
			//仅加载默认mipmap图标，无网络
			boolean isAlarm = !detailData.isOnlineFlag() || hasAlarm(detailData);
			// The truck image switches to the alarm variant when the device is offline or the
			// waybill alarm flag is set.
			ivContainerPreview.setImageResource(isAlarm ? R.mipmap.ic_cold_chain_truck_alarm : R.mipmap.ic_cold_chain_truck);
		}

		// 6. 最近通讯时间
		if (tvLastCommTime != null) {
			String lastCommTime = detailData.getLastsessionTime() != null ?
					detailData.getLastsessionTime() : "--";
			tvLastCommTime.setText(lastCommTime);
		}
		// 7. 通讯状态点
		if (ivCommDot != null) {
			ivCommDot.setImageResource(detailData.isOnlineFlag() ? R.drawable.ic_green_dot : R.drawable.ic_gray_dot);
		}
		updateRemoteControlButton();
	}

	// 运单状态标签：0未开始，1进行中，其他已完成
	private void bindWaybillStatusTag(TextView tvTag, int waybillState) {
		if (tvTag == null) {
			return;
		}
		// State 0 shows gray text on the green border and state 1 shows green text on the green
		// border. Every other value, including negative ones, shows the completed label with the
		// blue style.
		if (waybillState == 0) {
			tvTag.setText(getString(R.string.not_started));
			tvTag.setTextColor(getResources().getColor(R.color.light_gray));
			tvTag.setBackgroundResource(R.drawable.shape_round_green_border);
		} else if (waybillState == 1) {
			tvTag.setText(getString(R.string.in_progress));
			tvTag.setTextColor(getResources().getColor(R.color.green));
			tvTag.setBackgroundResource(R.drawable.shape_round_green_border);
		} else {
			tvTag.setText(getString(R.string.completed));
			tvTag.setTextColor(getResources().getColor(R.color.blue));
			tvTag.setBackgroundResource(R.drawable.shape_round_blue_border);
		}
	}

	// 有远程控制项时才显示远程控制按钮
	private void updateRemoteControlButton() {
		if (btnRemoteControl == null) {
			return;
		}
		// The button is visible only when there is at least one remote item. A null detailData or
		// a null list hides it.
		List<ColdChainControlDetailsResponse.RemoteListBean> remoteList =
				detailData != null ? detailData.getRemoteList() : null;
		btnRemoteControl.setVisibility(remoteList != null && !remoteList.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/**
	 * Binds the alarm count, the alarm duration text and the per-type ratio chart. Without alarm
	 * statistics, the section keeps whatever it showed before.
	 */
	private void updateAlarmDisplay() {
		if (detailData == null || detailData.getAlarmStatistics() == null)
			return;

		AlarmStatistics alarmData = detailData.getAlarmStatistics();
		// 安全取值：避免接口返回null导致空指针
		String aCount = alarmData.getAlarmCount() != null ? alarmData.getAlarmCount() : "0";

		// 1. 异常告警次数
		if (tvAlarmCountValue != null) {
			// An empty count string also shows 0.
			tvAlarmCountValue.setText(!aCount.isEmpty() ? aCount : "0" );
		}

		// 2. 异常告警时长：数字与单位分别设置样式
		bindAlarmDurationValue(alarmData.getAlarmDuration());

		// 告警类型占比：按实际值计算占比，匹配颜色图例
		updateAlarmTypeRatio(alarmData);
	}

	/**
	 * Shows the whole duration string in the hours view, with the digit runs styled large. A null
	 * or empty duration shows '0秒'.
	 */
	private void bindAlarmDurationValue(String duration) {
		if (tvAlarmDurationHours == null) {
			return;
		}
		// 整段时长都放在“小时”控件中显示，其余分/秒控件隐藏
		hideAlarmDurationExtraViews();
		tvAlarmDurationHours.setSingleLine(true);
		tvAlarmDurationHours.setIncludeFontPadding(false);
		String durationText = duration != null && duration.length() > 0
				? normalizeAlarmDurationText(duration) : "0秒";
		tvAlarmDurationHours.setText(createAlarmDurationText(durationText));
	}

	/**
	 * Hides the hour, minute and second unit views and the minute and second value views, because
	 * the combined text in the hours view replaces them.
	 */
	private void hideAlarmDurationExtraViews() {
		if (view == null) {
			return;
		}
		int[] extraViewIds = {R.id.tv_alarm_duration_hours_unit, R.id.tv_alarm_duration_minutes,
				R.id.tv_alarm_duration_minutes_unit, R.id.tv_alarm_duration_seconds,
				R.id.tv_alarm_duration_seconds_unit};
		for (int viewId : extraViewIds) {
			View extraView = view.findViewById(viewId);
			if (extraView != null) {
				extraView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shortens the minute unit, so '3分钟' becomes '3分'. Other units pass through unchanged.
	 */
	private String normalizeAlarmDurationText(String duration) {
		return duration.replace("分钟", "分");
	}

	// 数字红色大字，其余文字深色小字
	private SpannableString createAlarmDurationText(String durationText) {
		SpannableString spannableString = new SpannableString(durationText);
		int numberColor = Color.parseColor("#ffE93838");
		int unitColor = Color.parseColor("#ff121F3E");
		int numberSize = getResources().getDimensionPixelSize(R.dimen.sp_32);
		int unitSize = getResources().getDimensionPixelSize(R.dimen.sp_22);

		// Walks the text in alternating runs. Each maximal run of digits gets the number color and
		// size, and each maximal run of non-digits gets the unit style. Example: '2小时5分' gets
		// spans over '2', '小时', '5' and '分'. Each pass moves index forward by at least one
		// character, so the loop ends.
		int index = 0;
		while (index < durationText.length()) {
			int spanEnd = index;
			if (Character.isDigit(durationText.charAt(index))) {
				while (spanEnd < durationText.length() && Character.isDigit(durationText.charAt(spanEnd))) {
					spanEnd++;
				}
				spannableString.setSpan(new ForegroundColorSpan(numberColor), index, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new AbsoluteSizeSpan(numberSize), index, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				while (spanEnd < durationText.length() && !Character.isDigit(durationText.charAt(spanEnd))) {
					spanEnd++;
				}
				spannableString.setSpan(new ForegroundColorSpan(unitColor), index, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new AbsoluteSizeSpan(unitSize), index, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			index = spanEnd;
		}
		return spannableString;
	}

	/**
	 * Builds the merged per-type counts, adds up the positive ones, and passes them to the legend
	 * and the pie. A missing map, no usable keys or a zero total clears both. Example: OVER_TEMP 3
	 * and DOOR_OPEN 1 give a total of 4, so the pie slices are 75 and 25 percent.
	 */
	private void updateAlarmTypeRatio(AlarmStatistics alarmData) {
		Map<String, Integer> alarmCountMap = alarmData.getAlarmTypeCountMap();
		if (alarmCountMap == null || alarmCountMap.isEmpty()) {
			clearAlarmTypeRatio();
			return;
		}

		Map<String, Integer> displayAlarmCountMap = buildAlarmDisplayTypeCountMap(alarmCountMap);
		if (displayAlarmCountMap.isEmpty()) {
			clearAlarmTypeRatio();
			return;
		}

		int totalAlarmCount = 0;
		for (Integer count : displayAlarmCountMap.values()) {
			if (count != null && count > 0) {
				totalAlarmCount += count;
			}
		}
		if (totalAlarmCount == 0) {
			clearAlarmTypeRatio();
			return;
		}

		bindAlarmLegend(displayAlarmCountMap, totalAlarmCount);
		updatePieChart(displayAlarmCountMap, totalAlarmCount);
	}

	/**
	 * Merges raw alarm keys into type codes and orders them. Entries with a null or non-positive
	 * count are dropped and the keys are normalized; keys that become the same code are summed, so
	 * '超温' 2 plus 'OVER_TEMP' 1 become OVER_TEMP 3. The five known codes come first in legend
	 * order, followed by the other keys in HashMap iteration order, which is unspecified.
	 */
	private Map<String, Integer> buildAlarmDisplayTypeCountMap(Map<String, Integer> alarmCountMap) {
		Map<String, Integer> originalCountMap = new HashMap<>();
		for (Map.Entry<String, Integer> entry : alarmCountMap.entrySet()) {
			if (entry == null || entry.getValue() == null || entry.getValue() <= 0) {
				continue;
			}
			String normalizedKey = normalizeAlarmTypeKey(entry.getKey());
			if (normalizedKey.isEmpty()) {
				continue;
			}
			Integer oldValue = originalCountMap.get(normalizedKey);
			originalCountMap.put(normalizedKey, (oldValue == null ? 0 : oldValue) + entry.getValue());
		}

		// 按告警类型图例的顺序输出，其余类型排在后面
		Map<String, Integer> displayAlarmCountMap = new LinkedHashMap<>();
		putAlarmTypeIfPresent(displayAlarmCountMap, originalCountMap, "OVER_TEMP");
		putAlarmTypeIfPresent(displayAlarmCountMap, originalCountMap, "DOOR_OPEN");
		putAlarmTypeIfPresent(displayAlarmCountMap, originalCountMap, "LOW_TEMP");
		putAlarmTypeIfPresent(displayAlarmCountMap, originalCountMap, "BATTERY");
		putAlarmTypeIfPresent(displayAlarmCountMap, originalCountMap, "OFFLINE");
		for (Map.Entry<String, Integer> entry : originalCountMap.entrySet()) {
			if (!displayAlarmCountMap.containsKey(entry.getKey())) {
				displayAlarmCountMap.put(entry.getKey(), entry.getValue());
			}
		}
		return displayAlarmCountMap;
	}

	/**
	 * Copies a known type only when its merged count is positive.
	 */
	private void putAlarmTypeIfPresent(Map<String, Integer> targetMap, Map<String, Integer> originalCountMap, String typeCode) {
		Integer count = originalCountMap.get(typeCode);
		if (count != null && count > 0) {
			targetMap.put(typeCode, count);
		}
	}

	/**
	 * Maps a raw key to a code, either by exact code match ignoring case or by a keyword contained
	 * in the text. The checks run in order, so a key that contains both an over-temperature
	 * keyword and a door keyword becomes OVER_TEMP. Keys that match nothing come back trimmed but
	 * otherwise unchanged. Null or blank input returns an empty string, which the caller skips.
	 */
	private String normalizeAlarmTypeKey(String alarmType) {
		if (alarmType == null) {
			return "";
		}
		String value = alarmType.trim();
		if (value.isEmpty()) {
			return "";
		}
		String upper = value.toUpperCase(Locale.ROOT);
		if ("OVER_TEMP".equals(upper)
				|| value.contains("超温")
				|| value.contains("高温")
				|| value.contains("超上限")) {
			return "OVER_TEMP";
		}
		if ("DOOR_OPEN".equals(upper)
				|| value.contains("开门")
				|| value.contains("门开")) {
			return "DOOR_OPEN";
		}
		if ("LOW_TEMP".equals(upper)
				|| value.contains("低温")
				|| value.contains("超下限")) {
			return "LOW_TEMP";
		}
		if ("BATTERY".equals(upper)
				|| value.contains("电量")
				|| value.contains("电池")
				|| value.contains("低电")) {
			return "BATTERY";
		}
		if ("OFFLINE".equals(upper)
				|| value.contains("离线")
				|| value.contains("掉线")) {
			return "OFFLINE";
		}
		return value;
	}

	/**
	 * Hides all five legend rows and empties the pie chart.
	 */
	private void clearAlarmTypeRatio() {
		hideAllAlarmLegendItems();
		if (pieChartAlarmRatio != null) {
			pieChartAlarmRatio.clear();
			pieChartAlarmRatio.invalidate();
		}
	}

	/**
	 * Fills the five fixed legend slots in map order, whatever type each slot was laid out for:
	 * the first type goes into the over-temperature slot, the second into the door slot, and so
	 * on. Types after the fifth get no legend row, but updatePieChart still draws them.
	 */
	private void bindAlarmLegend(Map<String, Integer> alarmCountMap, int totalAlarmCount) {
		hideAllAlarmLegendItems();

		int dataIndex = 0;
		for (Map.Entry<String, Integer> entry : alarmCountMap.entrySet()) {
			if (entry.getValue() == null || entry.getValue() <= 0) {
				continue;
			}
			// Uses the same code-to-color mapping as the pie, with dataIndex as the fallback
			// index, so each legend swatch matches its slice.
			int color = getAlarmTypeColor(entry.getKey(), dataIndex);
			if (dataIndex == 0) {
				updateLegendItem(entry.getKey(), entry.getValue(), totalAlarmCount, color,
						tvLegendOverTemp, tvLegendOverTempRatio, llLegendOverTemp, viewLegendOverTempColor);
			} else if (dataIndex == 1) {
				updateLegendItem(entry.getKey(), entry.getValue(), totalAlarmCount, color,
						tvLegendDoorOpen, tvLegendDoorOpenRatio, llLegendDoorOpen, viewLegendDoorColor);
			} else if (dataIndex == 2) {
				updateLegendItem(entry.getKey(), entry.getValue(), totalAlarmCount, color,
						tvLegendLowTemp, tvLegendLowTempRatio, llLegendLowTemp, viewLegendLowTempColor);
			} else if (dataIndex == 3) {
				updateLegendItem(entry.getKey(), entry.getValue(), totalAlarmCount, color,
						tvLegendBattery, tvLegendBatteryRatio, llLegendBattery, viewLegendBatteryColor);
			} else if (dataIndex == 4) {
				updateLegendItem(entry.getKey(), entry.getValue(), totalAlarmCount, color,
						tvLegendOffline, tvLegendOfflineRatio, llLegendOffline, viewLegendOfflineColor);
			} else {
				break;
			}
			dataIndex++;
		}
	}

	private void hideAllAlarmLegendItems() {
		if (llLegendOverTemp != null) llLegendOverTemp.setVisibility(View.GONE);
		if (llLegendDoorOpen != null) llLegendDoorOpen.setVisibility(View.GONE);
		if (llLegendLowTemp != null) llLegendLowTemp.setVisibility(View.GONE);
		if (llLegendBattery != null) llLegendBattery.setVisibility(View.GONE);
		if (llLegendOffline != null) llLegendOffline.setVisibility(View.GONE);
	}

	/**
	 * Each slice value is that type's percentage of the total, so the slices add up to about 100.
	 * Colors are collected in the same order as the entries so they stay aligned.
	 */
	private void updatePieChart(Map<String, Integer> alarmCountMap, int totalAlarmCount) {
		if (pieChartAlarmRatio == null) return;
		List<PieEntry> entries = new ArrayList<>();
		List<Integer> colors = new ArrayList<>();
		int index = 0;
		for (Map.Entry<String, Integer> entry : alarmCountMap.entrySet()) {
			if (entry.getValue() != null && entry.getValue() > 0) {
				// This is a float percentage: 1 of 3 gives 33.33, while the legend shows an
				// integer.
				float percent = entry.getValue() * 100f / totalAlarmCount;
				entries.add(new PieEntry(percent, getAlarmTypeName(entry.getKey())));
				colors.add(getAlarmTypeColor(entry.getKey(), index));
				index++;
			}
		}

		if (entries.isEmpty()) {
			clearAlarmTypeRatio();
			return;
		}

		PieDataSet dataSet = new PieDataSet(entries, "");
		dataSet.setColors(colors);
		dataSet.setSliceSpace(2f);
		dataSet.setSelectionShift(5f);
		dataSet.setDrawValues(false);

		PieData pieData = new PieData(dataSet);
		pieChartAlarmRatio.setData(pieData);
		// The chart recomputes itself from the new data before the style settings and the
		// invalidate below.
		pieChartAlarmRatio.notifyDataSetChanged();
		// 确保更新后不显示默认“无数据”提示
		pieChartAlarmRatio.setNoDataText("");
		pieChartAlarmRatio.setDrawHoleEnabled(true);
		pieChartAlarmRatio.setDrawEntryLabels(false);
		pieChartAlarmRatio.setDrawCenterText(false);
		pieChartAlarmRatio.setCenterText("");
		// The hole is 50 percent of the radius and the ring is 55 percent with alpha 0, so no halo
		// is visible around the hole.
		pieChartAlarmRatio.setHoleRadius(50f);
		pieChartAlarmRatio.setTransparentCircleRadius(55f);
		pieChartAlarmRatio.setTransparentCircleAlpha(0);

		// 禁用图表自带图例和描述
		if (pieChartAlarmRatio.getDescription() != null) {
			pieChartAlarmRatio.getDescription().setEnabled(false);
		}
		pieChartAlarmRatio.getLegend().setEnabled(false);

		pieChartAlarmRatio.setRotationEnabled(false);

		// 刷新图表
		pieChartAlarmRatio.invalidate();
	}
	/**
	 * Fills one legend slot; a non-positive count hides the slot. The ratio is an integer
	 * percentage with the remainder dropped: 1 of 3 shows 33% and 2 of 3 shows 66%, so the shown
	 * ratios can add up to less than 100. The caller ensures totalAlarmCount is positive.
	 */
	private void updateLegendItem(String alarmType, Integer count, int totalAlarmCount,
								  int color, TextView tvName, TextView tvRatio, LinearLayout llLegend, View viewColor) {
		if (tvName == null || tvRatio == null || llLegend == null) return;
		if (count == null || count <= 0) {
			llLegend.setVisibility(View.GONE);
			return;
		}
		int ratio = count * 100 / totalAlarmCount;
		// 复用已有的“告警类型转中文”方法
		tvName.setText(getAlarmTypeName(alarmType));
		tvRatio.setText(ratio + "%");

		if (viewColor != null) {
			viewColor.setBackgroundColor(color);
		}

		// 显示当前图例项
		llLegend.setVisibility(View.VISIBLE);
	}

	// 告警类型颜色，确保图例与图表一致
	private int getAlarmTypeColor(String alarmType, int index) {
		// Known codes get fixed colors. Any other key takes one of the same five colors by its
		// position, wrapping with modulo: index 5 reuses the color of index 0.
		switch (alarmType) {
			case "OVER_TEMP": return Color.parseColor("#ff499FFE");
			case "DOOR_OPEN": return Color.parseColor("#ffFE9038");
			case "LOW_TEMP": return Color.parseColor("#ff40CDC4");
			case "BATTERY": return Color.parseColor("#ff716CFC");
			case "OFFLINE": return Color.parseColor("#ffFED83C");
			default:
				int[] defaultColors = {
						Color.parseColor("#ff499FFE"),
						Color.parseColor("#ffFE9038"),
						Color.parseColor("#ff40CDC4"),
						Color.parseColor("#ff716CFC"),
						Color.parseColor("#ffFED83C")
				};
				return defaultColors[index % defaultColors.length];
		}
	}
	// 告警类型名称（中文显示）
	private String getAlarmTypeName(String alarmType) {
		// Known codes show their short label. Any other key is shown as its own text.
		switch (alarmType) {
			case "OVER_TEMP": return "超温";
			case "DOOR_OPEN": return "开门";
			case "LOW_TEMP": return "低温";
			case "BATTERY": return "电量";
			case "OFFLINE": return "离线";
			default: return alarmType; // 其他类型直接显示原字符串
		}
	}
	/**
	 * Appends the unit unless the value already ends with it. Example: '5' with '℃' gives '5℃',
	 * '5℃' stays the same, and null or empty gives '--℃'.
	 */
	private String appendUnit(String val, String unit) {
		if (val == null || val.length() == 0) {
			return "--" + unit;
		}
		return val.endsWith(unit) ? val : val + unit;
	}

	/**
	 * A value is valid only if it parses as a double after trimming. '--', blank text and words
	 * such as '故障' are invalid.
	 */
	private boolean isValidNumber(String val) {
		if (val == null || val.trim().length() == 0 || "--".equals(val)) {
			return false;
		}
		try {
			Double.parseDouble(val.trim());
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 辅助方法：给模块行添加数据
	 *
	 * @param container 模块容器
	 * @param name      模块名称
	 * @param value     模块数值
	 * @param valueColor 数值颜色（可选，如告警时传red）
	 * @param isHighlight 是否以状态标签样式显示数值
	 */
	private void addInfoRow(LinearLayout container, String name, String value, int valueColor, boolean isHighlight) {
		if (container == null)
			return;

		// resetModuleRows keeps the module's first two children. Once there are more than two
		// children, a divider goes before each new row, so the first data row has no divider.
		if (container.getChildCount() > 2) {
			container.addView(createDivider());
		}

		LinearLayout row = new LinearLayout(mContext);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(dp(10), 0, dp(10), 0);
		row.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dp(32)));

		TextView tvName = new TextView(mContext);
		// Adds a colon unless the name already ends with one.
		tvName.setText(name + (name.endsWith(":") ? "" : ":"));
		tvName.setTextColor(0xFF333333);
		tvName.setTextSize(14);
		tvName.setSingleLine(true);
		tvName.setEllipsize(TextUtils.TruncateAt.END);
		row.addView(tvName, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		// A battery icon is drawn only in the power module, for names containing '电源' or '电量'
		// whose parsed level is above 0. A value of '0%' or an unparseable value shows text only.
		if (container.getId() == R.id.grid_item_power
				&& isPowerPercentLabel(name)
				&& parseBatteryLevel(value) > 0) {
			row.addView(createBatteryView(value));
		}

		TextView tvVal = new TextView(mContext);
		tvVal.setText(value);
		tvVal.setTextColor(valueColor);
		tvVal.setTextSize(14);
		tvVal.setSingleLine(true);
		tvVal.setGravity(Gravity.END);

		// 高亮时以状态标签样式显示
		if (isHighlight) {
			// With padding and a tag background, the value is drawn as a pill in the module's
			// status color.
			tvVal.setPadding(dp(12), dp(4), dp(12), dp(4));
			tvVal.setBackgroundResource(getStatusBackground(valueColor));
		}
		row.addView(tvVal, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		container.addView(row);
	}

	/**
	 * Power rows whose names contain '电源' or '电量' hold percentages. formatPowerValue and the row
	 * color use the same test.
	 */
	private boolean isPowerPercentLabel(String name) {
		return name != null && (name.contains("电源") || name.contains("电量"));
	}

	/**
	 * Removes percent signs and drops any fraction. Example: '85%' gives 85, '85.9' gives 85, and
	 * null or unparseable text gives 0.
	 */
	private int parseBatteryLevel(String value) {
		if (value == null) {
			return 0;
		}
		String normalized = value.replace("%", "").trim();
		try {
			return (int) Float.parseFloat(normalized);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Builds a horizontal progress bar on a 0 to 100 scale, followed by a small head view that
	 * overlaps it by 1 dp through a negative margin, so together they look like a battery.
	 */
	private LinearLayout createBatteryView(String value) {
		LinearLayout wrapper = new LinearLayout(mContext);
		wrapper.setOrientation(LinearLayout.HORIZONTAL);
		wrapper.setGravity(Gravity.CENTER_VERTICAL);

		LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		wrapperParams.setMargins(0, 0, dp(6), 0);
		wrapper.setLayoutParams(wrapperParams);

		ProgressBar battery = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
		battery.setMax(100);
		battery.setProgress(parseBatteryLevel(value));
		battery.setProgressDrawable(getResources().getDrawable(R.drawable.battery_level_horizontal));
		LinearLayout.LayoutParams batteryParams = new LinearLayout.LayoutParams(dp(28), dp(18));
		wrapper.addView(battery, batteryParams);

		View head = new View(mContext);
		head.setBackgroundResource(R.drawable.battery_head);
		LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(dp(5), dp(8));
		headParams.setMargins(dp(-1), 0, 0, 0);
		wrapper.addView(head, headParams);

		return wrapper;
	}

	/**
	 * 辅助方法：重置模块行（保留标题栏）
	 *
	 * @param container 模块容器
	 */
	private void resetModuleRows(LinearLayout container) {
		if (container == null) {
			return;
		}
		// Removes index 2 until only the first two children remain, which also clears the dividers
		// and blank filler rows from the previous pass.
		while (container.getChildCount() > 2) {
			container.removeViewAt(2);
		}
	}

	/**
	 * 辅助方法：添加空行
	 *
	 * @param container 模块容器
	 */
	private void addEmptyInfoRow(LinearLayout container) {
		if (container == null) {
			return;
		}

		// 占位空行，保持模块高度一致
		View blankRow = new View(mContext);
		// A blank 32 dp view has the same height as a data row, so all four modules stay the same
		// height.
		blankRow.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, dp(32)));
		container.addView(blankRow);
	}

	/**
	 * 辅助方法：不足3行时填充空行
	 *
	 * @param container  模块容器
	 * @param currentRow 当前已添加的行数
	 */
	private void fillModuleRows(LinearLayout container, int currentRow) {
		// Pads the module up to three rows. A currentRow of 3 or more adds nothing. Blank rows get
		// no divider.
		for (int i = currentRow; i < 3; i++) {
			addEmptyInfoRow(container);
		}
	}

	/**
	 * A door is open if the flag says so, or if the description contains '开' or '启动'. '关闭'
	 * contains neither, so it counts as closed unless the flag is set.
	 */
	private boolean isOpenState(String stateDesc, boolean currentState) {
		return currentState || (stateDesc != null && (stateDesc.contains("开") || stateDesc.contains("启动")));
	}

	/**
	 * 辅助方法：获取传感器状态背景
	 *
	 * @param valueColor 数值颜色
	 * @return 状态标签背景
	 */
	private int getStatusBackground(int valueColor) {
		// Matches by exact ARGB value. Only these two literals select the red or green tag
		// drawable; every other color, including colors loaded from resources, gets the gray tag
		// unless it is bit-for-bit equal.
		if (valueColor == 0xFFF53F3F) {
			return R.drawable.selector_status_tag_red;
		}
		if (valueColor == 0xFF32C87D) {
			return R.drawable.selector_status_tag_green;
		}
		return R.drawable.selector_status_tag_gray;
	}

	/**
	 * Adds a row of two unit cells with a 1 dp vertical line between them. When both items are
	 * null, both cells show '--' placeholders. A null right item next to a real left item leaves
	 * the right cell blank.
	 */
	private void addUnitRow(LinearLayout container, LoadLatestStatus leftItem, LoadLatestStatus rightItem) {
		// 1. 创建"一行两单元"容器
		LinearLayout row = new LinearLayout(mContext);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// 占位标识：两项都为空时显示占位符
		boolean isEmpty = leftItem == null && rightItem == null;

		// 2. 添加左半边单元
		row.addView(createUnitCell(leftItem, isEmpty));

		// 3. 添加分割线
		View divider = new View(mContext);
		divider.setBackgroundColor(0xFFE5E6EB);
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT);
		row.addView(divider, dividerParams);

		// 4. 添加右半边单元
		row.addView(createUnitCell(rightItem, isEmpty));

		container.addView(row);
	}

	private LinearLayout createUnitCell(LoadLatestStatus item, boolean isEmpty) {
		// 创建单个单元容器
		LinearLayout cell = new LinearLayout(mContext);
		cell.setOrientation(LinearLayout.HORIZONTAL);
		cell.setGravity(Gravity.CENTER_VERTICAL);
		cell.setPadding(dp(8), dp(6), dp(8), dp(6));
		cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

		// 提取数据
		String loadName = item != null && item.getLoadName() != null ? item.getLoadName() : (isEmpty ? "--" : "");
		// A real item shows its own name and state. A filler cell next to a real one shows empty
		// text, and the cells of an all-empty row show '--'.
		String stateDesc = "";
		if (item != null && item.getLatestStateDesc() != null) {
			stateDesc = item.getLatestStateDesc();
		} else if (isEmpty) {
			stateDesc = "--";
		}
		int color;
		if (item != null) {
			color = getUnitStatusColor(stateDesc, item.isLatestState());
		} else {
			color = getResources().getColor(R.color.light_gray);
		}

		// 1. 机组名称（动态宽度）
		TextView tvName = new TextView(mContext);
		tvName.setText(loadName);
		tvName.setTextColor(0xFF333333);
		tvName.setTextSize(14);
		tvName.setSingleLine(true);
		tvName.setEllipsize(TextUtils.TruncateAt.END);
		LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT, 1
		);
		cell.addView(tvName, nameParams);

		// 2. 机组状态（动态宽度，带背景色）
		TextView tvStatus = new TextView(mContext);
		tvStatus.setText(stateDesc);
		tvStatus.setTextColor(color);
		tvStatus.setTextSize(14);
		tvStatus.setSingleLine(true);
		tvStatus.setGravity(Gravity.CENTER);
		tvStatus.setPadding(dp(10), dp(3), dp(10), dp(3));
		// The filler cell next to a real unit gets no pill background, so it looks empty. Cells in
		// an all-empty row get the pill that getStatusBackground picks for the light_gray color.
		if (item != null || isEmpty) {
			tvStatus.setBackgroundResource(getStatusBackground(color));
		}
		LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
		);
		cell.addView(tvStatus, statusParams);

		return cell;
	}

	/**
	 * The description takes priority over the flag and is checked in this order: '开启' or '报警'
	 * gives alarmColor, '启动' gives runningColor, and '停止' or '关闭' gives closedColor. Anything else
	 * falls back to the flag. '开启' is tested first, so it never reaches the running case.
	 */
	private int getUnitStatusColor(String stateDesc, boolean currentState) {
		int closedColor = 0xFF86909C;
		int runningColor = 0xFF32C87D;
		int alarmColor = 0xFFF53F3F;
		if (stateDesc != null) {
			if (stateDesc.contains("开启") || stateDesc.contains("报警")) {
				return alarmColor;
			}
			if (stateDesc.contains("启动")) {
				return runningColor;
			}
			if (stateDesc.contains("停止") || stateDesc.contains("关闭")) {
				return closedColor;
			}
		}
		return currentState ? runningColor : closedColor;
	}

	/**
	 * Converts dp to pixels and rounds half up: at density 2.75, dp(10) is 27.5 + 0.5 = 28.
	 */
	private int dp(float dpVal) {
		return (int) (dpVal * getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Rebuilds the four real-time modules and the unit grid from detailData. Temperature falls
	 * back to '℃' and humidity to '%RH' when the response has no unit code.
	 */
	private void updateRealTimeMonitor() {
		if (detailData == null)
			return;
		updateSensorStatus(gridItemTemp, detailData.getTempList(),
				detailData.getTempUnitCode() != null ? detailData.getTempUnitCode() : "℃", true);
		updateSensorStatus(gridItemHum, detailData.getHumList(),
				detailData.getHumUnitCode() != null ? detailData.getHumUnitCode() : "%RH", false);
		updateDoorStatusList();
		updatePowerStatusList();
		updateUnitStatusList();
	}

	/**
	 * Shows up to three non-null sensors and then pads to three rows. For temperature,
	 * validateNumber is true, so a non-numeric value shows '故障' in red. Otherwise red marks a
	 * nonzero limit flag and blue a normal value. Example: value '-18.5' with unit '℃' and flag 0
	 * shows '-18.5℃' in blue.
	 */
	private void updateSensorStatus(LinearLayout container, List<WaybillSensorModel> list,
									String defaultUnit, boolean validateNumber) {
		resetModuleRows(container);
		int row = 0;
		if (list != null) {
			for (WaybillSensorModel item : list) {
				if (row >= 3) {
					break;
				}
				if (item == null) {
					continue;
				}

				String name = item.getSenorName() != null ? item.getSenorName() : "--";
				String value = item.getParamValue() != null ? item.getParamValue() : "--";
				// The item's own unit is used when it is non-empty; otherwise the module default
				// applies.
				String unit = item.getUnitCode() != null && item.getUnitCode().length() > 0 ? item.getUnitCode() : defaultUnit;
				boolean invalidNumber = validateNumber && !isValidNumber(value);
				boolean alarm = invalidNumber || item.getLimitFlag() != 0;
				int color = alarm ? getResources().getColor(R.color.red) : getResources().getColor(R.color.blue);
				String displayText = invalidNumber ? "故障" : appendUnit(value, unit);

				addInfoRow(container, name, displayText, color, false);
				row++;
			}
		}

		fillModuleRows(container, row);
	}

	/**
	 * Shows up to three doors from openStatistics, then pads to three rows. Open doors use the
	 * color getStatusBackground maps to the red tag, and closed doors the one it maps to green.
	 * The caller must ensure detailData is non-null.
	 */
	private void updateDoorStatusList() {
		resetModuleRows(gridItemDoor);
		int row = 0;
		List<DoorLatestStatus> doorList = detailData.getOpenStatistics() != null
				? detailData.getOpenStatistics().getDoorLatestStatusList()
				: null;
		if (doorList != null) {
			for (DoorLatestStatus door : doorList) {
				if (row >= 3) {
					break;
				}
				if (door == null) {
					continue;
				}

				String doorName = door.getDoorName() != null ? door.getDoorName() : "--";
				String stateDesc = door.getLatestStateDesc() != null ? door.getLatestStateDesc() : "--";
				boolean opened = isOpenState(stateDesc, door.isLatestState());
				int color = opened ? 0xFFF53F3F : 0xFF32C87D;

				addInfoRow(gridItemDoor, doorName, stateDesc, color, false);
				row++;
			}
		}

		fillModuleRows(gridItemDoor, row);
	}

	/**
	 * Lists up to three power sensors. If there is still room and devicePower is present, it adds
	 * a '电源' row with that value plus a percent sign, then pads to three rows. Percentage rows use
	 * dark text; other rows are red when the limit flag is nonzero and blue otherwise.
	 */
	private void updatePowerStatusList() {
		resetModuleRows(gridItemPower);

		int row = 0;
		List<WaybillSensorModel> powerList = detailData.getPowerList();
		if (powerList != null && !powerList.isEmpty()) {
			for (WaybillSensorModel power : powerList) {
				if (row >= 3) {
					break;
				}
				if (power == null) {
					continue;
				}

				String name = power.getSenorName() != null ? power.getSenorName() : "--";
				String value = formatPowerValue(name, power.getParamValue(), power.getUnitCode());
				int color = isPowerPercentLabel(name)
						? 0xFF333333
						: power.getLimitFlag() != 0
								? getResources().getColor(R.color.red)
								: getResources().getColor(R.color.blue);

				addInfoRow(gridItemPower, name, value, color, false);
				row++;
			}
		}

		// Example: two power sensors leave room, so devicePower 76 adds the row '电源: 76%', and the
		// battery icon then shows level 76.
		if (row < 3 && detailData.getDevicePower() != null) {
			String value = detailData.getDevicePower() + "%";
			addInfoRow(gridItemPower, "电源", value,
					0xFF333333, false);
			row++;
		}

		fillModuleRows(gridItemPower, row);
	}

	/**
	 * Names containing '电压' get the sensor's unit or 'V', percentage names get '%', and other
	 * names show the raw value. Example: a voltage name with value '12.6' and no unit code shows
	 * '12.6V'.
	 */
	private String formatPowerValue(String name, String value, String unitCode) {
		String displayValue = value != null && value.length() > 0 ? value : "--";
		if (name != null && name.contains("电压")) {
			String unit = unitCode != null && unitCode.length() > 0 ? unitCode : "V";
			return appendUnit(displayValue, unit);
		}
		if (isPowerPercentLabel(name)) {
			return appendUnit(displayValue, "%");
		}
		return displayValue;
	}

	/**
	 * Rebuilds the two-column unit grid. Null entries are dropped, units are sorted by loadType
	 * ascending, and the list is split by column so the left column holds the first half. With no
	 * usable units, one row of '--' placeholders is shown.
	 */
	private void updateUnitStatusList() {
		// 1. 找到动态表格容器
		LinearLayout tableContainer = view != null ?
				view.findViewById(R.id.ll_unit_table) : null;
		if (tableContainer == null) return;

		// 2. 清空旧布局
		tableContainer.removeAllViews();

		// 3. 整理数据源
		List<LoadLatestStatus> rawStatusList = detailData.getLoadLatestStatusList();
		if (rawStatusList == null || rawStatusList.isEmpty()) {
			addUnitRow(tableContainer, null, null);
			return;
		}

		List<LoadLatestStatus> safeList = new ArrayList<>();
		for (LoadLatestStatus item : rawStatusList) {
			if (item != null) safeList.add(item);
		}
		if (safeList.isEmpty()) {
			addUnitRow(tableContainer, null, null);
			return;
		}

		// 按机组编号排序
		Collections.sort(safeList, (o1, o2) -> o1.getLoadType() - o2.getLoadType());

		// 4. 动态生成布局：前一半在左列，后一半在右列
		int size = safeList.size();
		// Rows round up. Five units give 3 rows that pair indexes 0 and 3, then 1 and 4, then 2
		// with an empty right cell. Six units give 3 full rows.
		int rowCount = (size + 1) / 2; // 总行数

		for (int i = 0; i < rowCount; i++) {
			// 分割线（除第一个外都要加）
			if (i > 0) {
				// Row dividers here span the full width, unlike the module dividers, which are
				// inset by 10 dp.
				tableContainer.addView(createDivider(0)); // marginHorizontal=0
			}

			// 左侧机组数据（始终非空）
			LoadLatestStatus leftItem = safeList.get(i);
			// 右侧机组数据（有则显示，无则为空）
			LoadLatestStatus rightItem = null;
			int rightIndex = i + rowCount;
			if (rightIndex < size) {
				rightItem = safeList.get(rightIndex);
			}

			addUnitRow(tableContainer, leftItem, rightItem);
		}
	}

	/**
	 * Default divider with a 10 dp inset on both sides, used between module rows by addInfoRow.
	 */
	private View createDivider() {
		return createDivider(dp(10));
	}

	//工具方法：创建分割线
	private View createDivider(int marginHorizontal) {
		View divider = new View(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, dp(1)
		);
		params.setMargins(marginHorizontal, 0, marginHorizontal, 0);
		divider.setLayoutParams(params);
		divider.setBackgroundColor(0xFFE5E6EB);
		return divider;
	}

	/**
	 * 更新机组状态趋势
	 */
	private void updateLoadStatusTrend() {
		// Rebuilds the unit history list from detailData using the current filter and sort order,
		// installs a new adapter, and scrolls both the table and the SeekBar back to the start. A
		// null detailData or a null list gives an empty table.
		if (rvUnitStatusList == null) return;

		List<LoadHistoryStatistics> loadList = detailData != null ? detailData.getLoadHistoryStatistics() : null;
		if (loadList == null) {
			loadList = new ArrayList<>();
		}
		// allLoadList is reset to the full server list on every call, whatever the filter.
		allLoadList = new ArrayList<>(loadList);

		// 筛选
		List<LoadHistoryStatistics> filteredList = new ArrayList<>();
		for (LoadHistoryStatistics item : loadList) {
			if (item == null) continue;

			boolean add = false;
			// 筛选全部
			if (currentFilter == 0) {
				add = true;
			}
			// 筛选运行
			else if (currentFilter == 1) {
				String stateDesc = item.getCurrentStateDesc();
				// Running means the description contains '启动' or '开启'; stopped means it contains
				// '停止' or '关闭'. Units with any other description appear only under the all filter.
				add = stateDesc != null && (stateDesc.contains("启动") || stateDesc.contains("开启"));
			}
			// 筛选停止
			else if (currentFilter == 2) {
				String stateDesc = item.getCurrentStateDesc();
				add = stateDesc != null && (stateDesc.contains("停止") || stateDesc.contains("关闭"));
			}

			if (add) {
				filteredList.add(item);
			}
		}

		//排序
		if (currentFilter == 0) {
			// Sort order per filter: all puts running units first and then orders each group by
			// its own rule; running sorts by current open duration, descending; stopped sorts by
			// switch count, descending. Ties are broken by loadType, ascending.
			Collections.sort(filteredList, (o1, o2) -> compareAllLoadStatus(o1, o2));
		} else if (currentFilter == 1) {
			Collections.sort(filteredList, (o1, o2) -> compareRunningLoadStatus(o1, o2));
		} else if (currentFilter == 2) {
			Collections.sort(filteredList, (o1, o2) -> compareStoppedLoadStatus(o1, o2));
		}

		List<LoadHistoryStatistics> displayList = filteredList;
		// The adapter captures displayList, so a later filter change installs a new adapter
		// instead of changing this one.
		rvUnitStatusList.setAdapter(new RecyclerView.Adapter() {
			@NonNull
			@Override
			public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				View v = LayoutInflater.from(mContext).inflate(R.layout.item_unit_status, parent, false);
				return new UnitStatusViewHolder(v);
			}

			@Override
			public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
				if (position < 0 || position >= displayList.size()) return;
				final LoadHistoryStatistics item = displayList.get(position);
				if (item == null) return;

				UnitStatusViewHolder vh = (UnitStatusViewHolder) holder;

				// 机组名称
				if (vh.tvLoadName != null) {
					vh.tvLoadName.setText(item.getLoadName() != null ? item.getLoadName() : "--");
				}

				// 当前状态（支持：开启/关闭/启动/停止）
				if (vh.tvCurrentStatus != null) {
					String stateDesc = getStateDescByType(item);
					vh.tvCurrentStatus.setText(stateDesc);

					// 样式不变：仅颜色变化
					vh.tvCurrentStatus.setTextColor(getResources().getColor(
							item.isCurrentState() ? R.color.green : R.color.light_gray
					));
				}

				// 开关时间
				if (vh.tvOpenTime != null) {
					vh.tvOpenTime.setText(item.getOpenTime() != null ? item.getOpenTime() : "--");
				}

				// 启动时长（当前开关时长）
				if (vh.tvCurrentOpenDuration != null) {
					vh.tvCurrentOpenDuration.setText(item.getCurrentOpenDurationStr() != null
							? item.getCurrentOpenDurationStr() : "--");
				}

				// 累计运行（总运行时长）
				if (vh.tvTotalRunDuration != null) {
					vh.tvTotalRunDuration.setText(item.getTotalRunDurationStr() != null
							? item.getTotalRunDurationStr() : "--");
				}

				// 开关统计（总开关次数）
				if (vh.tvTotalSwitchCount != null) {
					vh.tvTotalSwitchCount.setText(String.valueOf(item.getTotalSwitchCount()));
				}

				// 状态小圆点
				if (vh.ivStatusDot != null) {
					vh.ivStatusDot.setImageResource(
							item.isCurrentState() ? R.drawable.ic_green_dot : R.drawable.ic_gray_dot
					);
				}

				//点击
				if (holder.itemView != null) {
					// Tapping a row shows the detail card with that unit's name.
					holder.itemView.setOnClickListener(v -> {
						showDetailCard(item);
					});
				}
			}

			@Override
			public int getItemCount() {
				return displayList != null ? displayList.size() : 0;
			}
		});

		// 重置滚动位置
		if (hsvUnitTable != null) {
			// The scroll position and the SeekBar are both reset to the start for the new list.
			// The SeekBar change is programmatic, so its listener does not scroll the table again.
			hsvUnitTable.scrollTo(0, 0);
		}
		if (sbUnitTable != null) {
			sbUnitTable.setProgress(0);
		}
	}

	// 根据机组类型获取状态描述
	private String getStateDescByType(LoadHistoryStatistics item) {
		// Normalizes the description by unit type. Types 7 and 8 show '开启' or '关闭' and other types
		// show '启动' or '停止', and either vocabulary is accepted as input. A null description gives
		// '--' and an unrecognized one is returned as is. Example: type 7 with '启动中' shows '开启'.
		int loadType = item.getLoadType();
		String stateDesc = item.getCurrentStateDesc();

		if (stateDesc == null) {
			return "--";
		}

		// 机组类型7、8使用"开启/关闭"
		if (loadType == 7 || loadType == 8) {
			if (stateDesc.contains("启动") || stateDesc.contains("开启")) {
				return "开启";
			} else if (stateDesc.contains("停止") || stateDesc.contains("关闭")) {
				return "关闭";
			}
		} else {
			// 其他机组使用"启动/停止"
			if (stateDesc.contains("启动") || stateDesc.contains("开启")) {
				return "启动";
			} else if (stateDesc.contains("停止") || stateDesc.contains("关闭")) {
				return "停止";
			}
		}

		return stateDesc; // 返回原始描述
	}

	/**
	 * Fills in only the name. The card stays visible until a filter button or its close text hides
	 * it.
	 */
	private void showDetailCard(LoadHistoryStatistics item) {
		if (llUnitDetailCard == null) return;
		llUnitDetailCard.setVisibility(View.VISIBLE);
		if (tvDetailLoadName != null) {
			tvDetailLoadName.setText(item.getLoadName() != null ? item.getLoadName() : "--");
		}
	}

	/**
	 * 隐藏详情卡片
	 */
	private void hideDetailCard() {
		if (llUnitDetailCard != null) {
			llUnitDetailCard.setVisibility(View.GONE);
		}
	}


	/**
	 * Highlights the button that matches currentFilter and greys out the other two.
	 */
	private void updateFilterTabStyle() {
		// 全部按钮
		if (btnFilterAll != null) {
			btnFilterAll.setTextColor(currentFilter == 0 ? 0xFF165DFF : 0xFF666666);
			btnFilterAll.setBackgroundResource(currentFilter == 0 ?
					R.drawable.shape_round_blue_light : R.drawable.shape_round_gray_light);
		}

		// 运行中按钮
		if (btnFilterRunning != null) {
			btnFilterRunning.setTextColor(currentFilter == 1 ? 0xFF165DFF : 0xFF666666);
			btnFilterRunning.setBackgroundResource(currentFilter == 1 ?
					R.drawable.shape_round_blue_light : R.drawable.shape_round_gray_light);
		}

		// 已停止按钮
		if (btnFilterStopped != null) {
			btnFilterStopped.setTextColor(currentFilter == 2 ? 0xFF165DFF : 0xFF666666);
			btnFilterStopped.setBackgroundResource(currentFilter == 2 ?
					R.drawable.shape_round_blue_light : R.drawable.shape_round_gray_light);
		}
	}

	/**
	 * Holds the seven views of one unit-status row. Any id missing from the item layout stays
	 * null, and the bind code checks each one.
	 */
	public static class UnitStatusViewHolder extends RecyclerView.ViewHolder {
		TextView tvLoadName, tvCurrentStatus, tvOpenTime, tvCurrentOpenDuration, tvTotalRunDuration, tvTotalSwitchCount;
		ImageView ivStatusDot;

		public UnitStatusViewHolder(@NonNull View itemView) {
			super(itemView);
			tvLoadName = itemView.findViewById(R.id.tv_load_name);
			tvCurrentStatus = itemView.findViewById(R.id.tv_current_status);
			tvOpenTime = itemView.findViewById(R.id.tv_open_time);
			tvCurrentOpenDuration = itemView.findViewById(R.id.tv_current_open_duration);
			tvTotalRunDuration = itemView.findViewById(R.id.tv_total_run_duration);
			tvTotalSwitchCount = itemView.findViewById(R.id.tv_total_switch_count);
			ivStatusDot = itemView.findViewById(R.id.iv_status_dot);
		}
	}

	/**
	 * Fills the order overview card: start time, expected arrival (expected receive time, else
	 * waybill end), elapsed run time, last communication time, and the same state and alarm tags
	 * as the header.
	 */
	private void updateWaybillOverview() {
		if (detailData == null) return;

		// 1. 运单开始时间
		if (tvOrderStartTime != null) {
			tvOrderStartTime.setText(getDisplayText(detailData.getWaybillStart()));
		}

		// 2. 预计到达时间
		if (tvOrderExpectEndTime != null) {
			String expectedTime = firstNotBlank(
					detailData.getExpectedReceiveTime(),
					detailData.getWaybillEnd()
			);
			tvOrderExpectEndTime.setText(getDisplayText(expectedTime));
		}

		// 3. 已运行时长（当前时间-开始时间）
		if (tvOrderRunDuration != null) {
			String runDuration = calculateRunDuration(detailData.getWaybillStart());
			tvOrderRunDuration.setText(runDuration != null ? runDuration : "--");
		}

		// 4. 最近通讯时间
		if (tvOrderLastCommTime != null) {
			String lastCommTime = detailData.getLastsessionTime() != null ?
					detailData.getLastsessionTime() : "--";
			tvOrderLastCommTime.setText(lastCommTime);
		}

		// 5. 状态行（运单状态/告警标签，逻辑与设备信息一致）
		if (tvOrderStatusRunning != null) {
			bindWaybillStatusTag(tvOrderStatusRunning, detailData.getWaybillState());
		}

		if (tvOrderStatusAlarm != null) {
			boolean hasAlarm = hasAlarm(detailData);
			if (hasAlarm) {
				tvOrderStatusAlarm.setVisibility(View.VISIBLE);
				tvOrderStatusAlarm.setText("告警");
				tvOrderStatusAlarm.setTextColor(getResources().getColor(R.color.red));
				tvOrderStatusAlarm.setBackgroundResource(R.drawable.shape_round_red_border);
			} else {
				// 无告警时隐藏（保持布局紧凑）
				tvOrderStatusAlarm.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Computes the time from a yyyy-MM-dd HH:mm:ss start until now, in the device's default time
	 * zone. Past one day it shows days and hours, under a day hours and minutes, and under an hour
	 * only minutes. Example: 26 h 30 min gives '1天2小时', and 90 min gives '1小时30分钟'. Blank or
	 * unparseable input returns null, which the caller shows as '--'.
	 */
	private String calculateRunDuration(String startTimeStr) {
		if (startTimeStr == null || startTimeStr.isEmpty()) {
			return null;
		}
		try {
			// 解析运单开始时间（格式为yyyy-MM-dd HH:mm:ss）
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date startDate = sdf.parse(startTimeStr);
			Date currentDate = new Date(); // 当前时间

			// 计算时间差（毫秒）
			long diffMillis = currentDate.getTime() - startDate.getTime();
			long days = diffMillis / (1000 * 60 * 60 * 24);
			long hours = (diffMillis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
			long minutes = (diffMillis % (1000 * 60 * 60)) / (1000 * 60);

			// 格式化输出（不足1天时显示时/分，不足1小时仅显示分）
			if (days > 0) {
				return days + "天" + hours + "小时";
			} else if (hours > 0) {
				return hours + "小时" + minutes + "分钟";
			} else {
				return minutes + "分钟";
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	private boolean hasAlarm(ColdChainControlDetailsResponse.ColdChainControlDetailsData data) {
		if (data != null) {
			return data.getWaybillAlarmFlag() == 1;
		}
		return false;
	}

	/**
	 * Text that is only whitespace counts as blank.
	 */
	private boolean isBlank(String value) {
		return value == null || value.trim().length() == 0;
	}

	/**
	 * Returns the first argument that is neither null nor whitespace-only, or null when there is
	 * none.
	 */
	private String firstNotBlank(String... values) {
		if (values == null) {
			return null;
		}
		for (String value : values) {
			if (!isBlank(value)) {
				return value;
			}
		}
		return null;
	}

	private String getDisplayText(String value) {
		return isBlank(value) ? "--" : value;
	}

	/**
	 * Both time labels open the picker; the first edits the start of the trend window and the
	 * second edits the end.
	 */
	private void setupTempTimePicker() {
		if (tvTempTimeRange != null) {
			tvTempTimeRange.setOnClickListener(v -> showTempTimePicker(tvTempTimeRange, true));
		}
		if (tvTempEndTime != null) {
			tvTempEndTime.setOnClickListener(v -> showTempTimePicker(tvTempEndTime, false));
		}
	}

	/**
	 * Seeds a blank or '--' label with the current minute so the picker opens on a real time. On a
	 * pick, it stores the normalized text in the matching field and reloads the trend if the
	 * window is valid.
	 */
	private void showTempTimePicker(final TextView targetView, final boolean isStartTime) {
		if (getActivity() == null || targetView == null) {
			return;
		}

		if (isBlank(targetView.getText().toString()) || "--".equals(targetView.getText().toString())) {
			targetView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
		}
		PickerUtils.onDateTimePicker(getActivity(), targetView, new PickerUtils.MyPickClickListener() {
			@Override
			public void onPickClick(String time) {
				String timeText = normalizePickerTime(time);
				targetView.setText(timeText);
				if (isStartTime) {
					selectedTempStartTime = timeText;
				} else {
					selectedTempEndTime = timeText;
				}
				refreshTempTrendBySelectedTime();
			}
		});
	}

	/**
	 * Reduces picker output to yyyy-MM-dd HH:mm form. It trims, drops everything from the first
	 * '(' onward when the '(' is not the first character, and keeps the first 16 characters, which
	 * removes a seconds part. Blank input returns an empty string.
	 */
	private String normalizePickerTime(String time) {
		if (isBlank(time)) {
			return "";
		}
		String result = time.trim();
		int parenIndex = result.indexOf('(');
		if (parenIndex > 0) {
			result = result.substring(0, parenIndex).trim();
		}
		if (result.length() >= 16) {
			result = result.substring(0, 16);
		}
		return result;
	}

	/**
	 * tempTrendData is cleared before loading, so a failed request leaves the chart empty instead
	 * of showing the previous window.
	 */
	private void refreshTempTrendBySelectedTime() {
		if (!isTempSelectedTimeValid()) {
			return;
		}
		tempTrendData = null;
		loadTempTrendData();
	}

	/**
	 * Both ends must parse. A start after the end shows a toast and is rejected, and so is a span
	 * over 31 days (2,678,400,000 ms). The end is parsed with ':59' and the start with ':00', so
	 * equal picker values give a 59-second window and pass.
	 */
	private boolean isTempSelectedTimeValid() {
		long startTime = parsePickerTime(selectedTempStartTime, false);
		long endTime = parsePickerTime(selectedTempEndTime, true);
		if (startTime <= 0 || endTime <= 0) {
			return false;
		}

		if (startTime > endTime) {
			// 开始时间不能大于结束时间
			Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
			return false;
		}

		long thirtyOneDays = 31 * 24 * 60 * 60 * 1000L;
		if (endTime - startTime > thirtyOneDays) {
			// 时间跨度不能超过31天
			Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	private long parsePickerTime(String time) {
		return parsePickerTime(time, false);
	}

	/**
	 * Appends ':00' for a start or ':59' for an end to the normalized minute text, then parses it
	 * in the default time zone. Blank or unparseable text returns 0, which callers treat as
	 * missing.
	 */
	private long parsePickerTime(String time, boolean includeSeconds) {
		if (isBlank(time)) {
			return 0;
		}
		try {
			String pattern = includeSeconds ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss";
			String value = normalizePickerTime(time) + (includeSeconds ? ":59" : ":00");
			SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
			Date date = sdf.parse(value);
			return date != null ? date.getTime() : 0;
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * Wires the three tabs to indexes 0, 1 and 2 and applies the starting style, with the front
	 * tab selected.
	 */
	private void setupTempTrendTabs() {
		if (btnTabFrontTemp != null) {
			btnTabFrontTemp.setAllCaps(false);
			btnTabFrontTemp.setOnClickListener(v -> switchTempTab(0));
		}
		if (btnTabBackTemp != null) {
			btnTabBackTemp.setAllCaps(false);
			btnTabBackTemp.setOnClickListener(v -> switchTempTab(1));
		}
		if (btnTabBackwindTemp != null) {
			btnTabBackwindTemp.setAllCaps(false);
			btnTabBackwindTemp.setOnClickListener(v -> switchTempTab(2));
		}
		updateTempTabStyle();
	}

	/**
	 * Switching tabs redraws from the cached trend data without sending a new request.
	 */
	private void switchTempTab(int index) {
		currentTempTabIndex = index;
		updateTempTabStyle();
		renderTempTrendChart();
	}

	private void updateTempTabStyle() {
		updateTempTabButton(btnTabFrontTemp, currentTempTabIndex == 0);
		updateTempTabButton(btnTabBackTemp, currentTempTabIndex == 1);
		updateTempTabButton(btnTabBackwindTemp, currentTempTabIndex == 2);
	}

	/**
	 * The selected tab is bold with the blue border drawable. Text size is set to 13 sp on every
	 * call.
	 */
	private void updateTempTabButton(Button button, boolean selected) {
		if (button == null) {
			return;
		}
		button.setBackgroundResource(selected ? R.drawable.shape_round_blue_border_white : R.drawable.shape_round_gray_border);
		button.setTextColor(Color.parseColor(selected ? "#3B7FFF" : "#2D3953"));
		button.setTextSize(13f);
		button.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
	}

	/**
	 * Tab labels come from the first three temperature sensor names. A fixed label is used when a
	 * sensor is missing or has no name.
	 */
	private void updateTempTabNames() {
		List<WaybillSensorModel> tempList = detailData.getTempList();
		setTempTabText(btnTabFrontTemp, tempList, 0, "前厢温");
		setTempTabText(btnTabBackTemp, tempList, 1, "后厢温");
		setTempTabText(btnTabBackwindTemp, tempList, 2, "回风温");
	}

	private void setTempTabText(Button button, List<WaybillSensorModel> tempList, int index, String fallbackName) {
		if (button == null) {
			return;
		}
		String name = tempList != null && index < tempList.size()
				&& tempList.get(index) != null
				&& !isBlank(tempList.get(index).getSenorName())
				? tempList.get(index).getSenorName() : fallbackName;
		button.setText(name);
	}

	/**
	 * Refreshes the tab names and the window labels, then either starts the first trend request
	 * or, when data is cached or a request is already running, only redraws.
	 */
	private void updateTempTrend() {
		if (detailData == null) {
			return;
		}
		updateTempTabNames();
		updateTempTimeRangeText();
		if (tempTrendData == null && !isTempTrendLoading) {
			loadTempTrendData();
		} else {
			renderTempTrendChart();
		}
	}

	/**
	 * Fills in a blank window. The start comes from the temperature start time or the waybill
	 * start. The end comes from the temperature end time, the waybill end or the last
	 * communication time. Picker choices are kept, because only blank fields are filled.
	 */
	private void updateTempTimeRangeText() {
		if (detailData == null) {
			return;
		}
		if (isBlank(selectedTempStartTime)) {
			selectedTempStartTime = normalizePickerTime(firstNotBlank(detailData.getWaybillStartTemp(), detailData.getWaybillStart()));
		}
		if (isBlank(selectedTempEndTime)) {
			selectedTempEndTime = normalizePickerTime(firstNotBlank(detailData.getWaybillEndTemp(), detailData.getWaybillEnd(), detailData.getLastsessionTime()));
		}
		// The current minute is the last fallback for the end, and a start that is still blank
		// copies the end, so both fields hold text after this method.
		if (isBlank(selectedTempEndTime)) {
			selectedTempEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
		}
		if (isBlank(selectedTempStartTime)) {
			selectedTempStartTime = selectedTempEndTime;
		}

		if (tvTempTimeRange != null) {
			tvTempTimeRange.setText(getDisplayText(selectedTempStartTime));
		}
		if (tvTempEndTime != null) {
			tvTempEndTime.setText(getDisplayText(selectedTempEndTime));
		}
	}

	/**
	 * Requests chart data for the device over the selected window, in epoch seconds. A missing or
	 * non-positive device id skips the request and draws an empty chart. If the start is missing
	 * or not before the end, the window becomes the 24 hours before the end, and a missing end
	 * becomes now. Every callback clears the loading flag and redraws on the main thread.
	 */
	private void loadTempTrendData() {
		if (detailData == null || detailData.getDeviceId() <= 0) {
			renderTempTrendChart();
			return;
		}
		isTempTrendLoading = true;
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put("deviceId", String.valueOf(detailData.getDeviceId()));
		paramMap.put("deviceTypeId", String.valueOf(detailData.getDeviceTypeId()));
		paramMap.put("dataChart", String.valueOf(true));
		updateTempTimeRangeText();
		// The end is parsed to the last second of its minute and the start to the first second, as
		// in isTempSelectedTimeValid.
		long endTimeMillis = parsePickerTime(selectedTempEndTime, true);
		if (endTimeMillis <= 0) {
			endTimeMillis = System.currentTimeMillis();
		}
		long startTimeMillis = parsePickerTime(selectedTempStartTime, false);
		long dayMillis = 24 * 60 * 60 * 1000L;
		// Example: a start equal to the end becomes end minus 86,400,000 ms, so one day of data is
		// requested.
		if (startTimeMillis <= 0 || startTimeMillis >= endTimeMillis) {
			startTimeMillis = endTimeMillis - dayMillis;
		}
		// The API takes seconds; integer division drops the milliseconds.
		paramMap.put("startTime", String.valueOf(startTimeMillis / 1000));
		paramMap.put("endTime", String.valueOf(endTimeMillis / 1000));

		APIAction.getColdStorageFridgeChartDataList(mContext, mOkHttpHelper, paramMap, new BaseCallback<String>() {
			@Override
			public void onRequestBefore() {
			}

			@Override
			public void onFailure(Request request, Exception e) {
				isTempTrendLoading = false;
				runOnUiThreadForTempTrend();
			}

			@Override
			public void onError(Response response, int code, Exception e) {
				isTempTrendLoading = false;
				runOnUiThreadForTempTrend();
			}

			@Override
			public void onSuccess(Response response, String result) {
				isTempTrendLoading = false;
				try {
					DeviceDataChartResponse resp = JsonUtils.fromJson(result, DeviceDataChartResponse.class);
					if (resp != null && resp.getCode() == 0) {
						// The stored data may still be null or empty; getCurrentTempTrendData
						// handles both cases.
						tempTrendData = resp.getData();
					} else {
						tempTrendData = null;
					}
				} catch (Exception e) {
					tempTrendData = null;
				}
				if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							renderTempTrendChart();
						}
					});
				}
			}
		});
	}

	/**
	 * Redraws on the main thread after a failed request, using whatever tempTrendData holds.
	 */
	private void runOnUiThreadForTempTrend() {
		if (getActivity() != null) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					renderTempTrendChart();
				}
			});
		}
	}

	/**
	 * Plots the probe values of the current tab's series. The x value is the index in
	 * probeDataList. Points whose values do not parse are skipped, but the other points keep their
	 * positions, so the axis formatter can look up each time by the same index. With no points,
	 * the limit lines and the data are cleared.
	 */
	private void renderTempTrendChart() {
		if (lineChartTemp == null) {
			return;
		}

		DeviceDataChartResponse.DataBean currentData = getCurrentTempTrendData();
		List<DeviceDataChartResponse.DataBean.ProbeDataListBean> probeDataList =
				currentData != null ? currentData.getProbeDataList() : null;
		List<Entry> entries = new ArrayList<>();
		if (probeDataList != null) {
			for (int i = 0; i < probeDataList.size(); i++) {
				DeviceDataChartResponse.DataBean.ProbeDataListBean probeData = probeDataList.get(i);
				Float value = probeData != null ? parseFloatValue(probeData.getValue()) : null;
				if (value != null) {
					entries.add(new Entry(i, value));
				}
			}
		}

		setupTempLineChartAxis(probeDataList, entries);

		if (entries.isEmpty()) {
			lineChartTemp.getAxisLeft().removeAllLimitLines();
			lineChartTemp.clear();
			lineChartTemp.invalidate();
			return;
		}

		LineDataSet dataSet = new LineDataSet(entries, "");
		dataSet.setColor(Color.parseColor("#4B73FF"));
		dataSet.setLineWidth(2.2f);
		dataSet.setDrawCircles(false);
		dataSet.setDrawValues(false);
		dataSet.setDrawHighlightIndicators(false);
		dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		dataSet.setCubicIntensity(0.18f);
		lineChartTemp.setData(new LineData(dataSet));
		applyTempLimitLines(currentData, probeDataList, entries);
		lineChartTemp.invalidate();
	}

	/**
	 * Applies the fixed chart style: touch disabled, no legend or description, time labels on the
	 * bottom axis, unit-suffixed labels on the left axis and no right axis. The y range is also
	 * set here, so even an empty chart gets bounds.
	 */
	private void setupTempLineChartAxis(List<DeviceDataChartResponse.DataBean.ProbeDataListBean> probeDataList,
										List<Entry> entries) {
		lineChartTemp.setNoDataText("");
		lineChartTemp.setDrawGridBackground(false);
		lineChartTemp.setTouchEnabled(false);
		lineChartTemp.setDragEnabled(false);
		lineChartTemp.setScaleEnabled(false);
		lineChartTemp.setDescription(null);
		lineChartTemp.getLegend().setEnabled(false);
		lineChartTemp.setExtraOffsets(4f, 8f, 12f, 4f);

		XAxis xAxis = lineChartTemp.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setDrawAxisLine(true);
		xAxis.setDrawGridLines(false);
		xAxis.setTextColor(Color.parseColor("#86909C"));
		xAxis.setTextSize(10f);
		xAxis.setGranularity(1f);
		xAxis.setLabelCount(3, false);
		xAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// Rounds the axis value to the nearest probe index. Indexes out of range and null
				// probes get no label.
				int index = Math.round(value);
				if (probeDataList == null || index < 0 || index >= probeDataList.size() || probeDataList.get(index) == null) {
					return "";
				}
				return formatTrendAxisTime(probeDataList.get(index).getMonitorTime());
			}
		});

		YAxis leftAxis = lineChartTemp.getAxisLeft();
		leftAxis.setDrawAxisLine(false);
		leftAxis.setDrawGridLines(true);
		leftAxis.setGridColor(Color.parseColor("#E5E6EB"));
		leftAxis.setTextColor(Color.parseColor("#86909C"));
		leftAxis.setTextSize(10f);
		leftAxis.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				return Math.round(value) + getTempUnit();
			}
		});
		lineChartTemp.getAxisRight().setEnabled(false);
		applyYAxisRange(leftAxis, entries);
	}

	/**
	 * Picks the series for the current tab. The first choice is the series whose probe name equals
	 * the current sensor's name. Otherwise it takes the temperature series (unit ℃ or ℉, or a name
	 * containing '温'), or all series if none qualify, indexed by tab and clamped to the list.
	 * Example: tab 2 with two temperature series returns the second.
	 */
	private DeviceDataChartResponse.DataBean getCurrentTempTrendData() {
		if (tempTrendData == null || tempTrendData.isEmpty()) {
			return null;
		}
		WaybillSensorModel currentSensor = getCurrentTempSensor();
		String currentSensorName = currentSensor != null ? currentSensor.getSenorName() : null;
		if (!isBlank(currentSensorName)) {
			for (DeviceDataChartResponse.DataBean item : tempTrendData) {
				if (item != null && currentSensorName.equals(item.getProbeName())) {
					return item;
				}
			}
		}
		List<DeviceDataChartResponse.DataBean> tempProbeDataList = new ArrayList<>();
		for (DeviceDataChartResponse.DataBean item : tempTrendData) {
			if (item != null && isTempTrendProbe(item)) {
				tempProbeDataList.add(item);
			}
		}
		if (tempProbeDataList.isEmpty()) {
			tempProbeDataList.addAll(tempTrendData);
		}
		int dataIndex = Math.max(0, Math.min(currentTempTabIndex, tempProbeDataList.size() - 1));
		return tempProbeDataList.get(dataIndex);
	}

	private boolean isTempTrendProbe(DeviceDataChartResponse.DataBean item) {
		if (item == null) {
			return false;
		}
		String unitCode = item.getUnitCode();
		String probeName = item.getProbeName();
		return (unitCode != null && (unitCode.contains("℃") || unitCode.contains("℉")))
				|| (probeName != null && probeName.contains("温"));
	}

	/**
	 * The upper limit is taken from the first source that parses: the current sensor, then the
	 * series, then the first probe point, then the waybill's temperature maximum or general upper
	 * limit. It returns null when none parse.
	 */
	private Float getCurrentUpperLimit(DeviceDataChartResponse.DataBean currentData,
									   List<DeviceDataChartResponse.DataBean.ProbeDataListBean> probeDataList) {
		WaybillSensorModel currentSensor = getCurrentTempSensor();
		Float limit = currentSensor != null ? parseFloatValue(currentSensor.getUpperLimit()) : null;
		if (limit == null && currentData != null) {
			limit = parseFloatValue(currentData.getUpperLimit());
		}
		if (limit == null && probeDataList != null && !probeDataList.isEmpty() && probeDataList.get(0) != null) {
			limit = parseFloatValue(probeDataList.get(0).getUpperLimit());
		}
		if (limit == null && detailData != null) {
			limit = parseFloatValue(firstNotBlank(detailData.getTempParamMax(), detailData.getUpperLimit()));
		}
		return limit;
	}

	/**
	 * Uses the same fallback order as the upper limit, but with the lower-limit fields and the
	 * waybill's temperature minimum.
	 */
	private Float getCurrentLowerLimit(DeviceDataChartResponse.DataBean currentData,
									   List<DeviceDataChartResponse.DataBean.ProbeDataListBean> probeDataList) {
		WaybillSensorModel currentSensor = getCurrentTempSensor();
		Float limit = currentSensor != null ? parseFloatValue(currentSensor.getLowerLimit()) : null;
		if (limit == null && currentData != null) {
			limit = parseFloatValue(currentData.getLowerLimit());
		}
		if (limit == null && probeDataList != null && !probeDataList.isEmpty() && probeDataList.get(0) != null) {
			limit = parseFloatValue(probeDataList.get(0).getLowerLimit());
		}
		if (limit == null && detailData != null) {
			limit = parseFloatValue(firstNotBlank(detailData.getTempParamMin(), detailData.getLowerLimit()));
		}
		return limit;
	}

	/**
	 * Returns the sensor for the current tab, with the index clamped into the list: tab 2 with one
	 * sensor uses index 0.
	 */
	private WaybillSensorModel getCurrentTempSensor() {
		List<WaybillSensorModel> tempList = detailData != null ? detailData.getTempList() : null;
		if (tempList == null || tempList.isEmpty()) {
			return null;
		}
		int index = Math.max(0, Math.min(currentTempTabIndex, tempList.size() - 1));
		return tempList.get(index);
	}

	/**
	 * Picks the unit for labels: the sensor's unit code; else the waybill temperature unit, where
	 * '1' means '℃', '2' means '℉' and other text is used as is; else the series unit; else '℃'.
	 */
	private String getTempUnit() {
		WaybillSensorModel currentSensor = getCurrentTempSensor();
		if (currentSensor != null && !isBlank(currentSensor.getUnitCode())) {
			return currentSensor.getUnitCode();
		}
		if (detailData != null && !isBlank(detailData.getTemperatureUnit())) {
			String unit = detailData.getTemperatureUnit();
			if ("1".equals(unit)) {
				return "℃";
			}
			if ("2".equals(unit)) {
				return "℉";
			}
			return unit;
		}
		DeviceDataChartResponse.DataBean currentData = getCurrentTempTrendData();
		if (currentData != null && !isBlank(currentData.getUnitCode())) {
			return currentData.getUnitCode();
		}
		return "℃";
	}

	/**
	 * Drops everything from '(' onward, then reformats a yyyy-MM-dd HH:mm:ss time as two lines
	 * with the time above the date. Text that does not parse is shown unchanged.
	 */
	private String formatTrendAxisTime(String monitorTime) {
		if (isBlank(monitorTime)) {
			return "";
		}
		String value = monitorTime;
		int parenIndex = value.indexOf('(');
		if (parenIndex > 0) {
			value = value.substring(0, parenIndex);
		}
		long timeMillis = parseTrendTime(value.trim());
		if (timeMillis > 0) {
			return formatTimelineDateTime(timeMillis);
		}
		return value;
	}

	/**
	 * Removes a trailing part in parentheses and parses the rest with the door time format.
	 * Returns 0 on failure.
	 */
	private long parseTrendTime(String time) {
		if (isBlank(time)) {
			return 0;
		}
		String value = time;
		int parenIndex = value.indexOf('(');
		if (parenIndex > 0) {
			value = value.substring(0, parenIndex);
		}
		return parseDoorTime(value.trim());
	}

	/**
	 * Redraws the dashed upper and lower lines with the value and unit in their labels, then
	 * recomputes the y range so that both lines fit inside it.
	 */
	private void applyTempLimitLines(DeviceDataChartResponse.DataBean currentData,
									 List<DeviceDataChartResponse.DataBean.ProbeDataListBean> probeDataList,
									 List<Entry> entries) {
		YAxis leftAxis = lineChartTemp.getAxisLeft();
		leftAxis.removeAllLimitLines();

		Float upperLimit = getCurrentUpperLimit(currentData, probeDataList);
		Float lowerLimit = getCurrentLowerLimit(currentData, probeDataList);
		String unit = getTempUnit();

		if (upperLimit != null) {
			LimitLine upperLine = new LimitLine(upperLimit, "上限(" + formatLimitValue(upperLimit) + unit + ")");
			upperLine.setLineColor(Color.parseColor("#F53F3F"));
			upperLine.setTextColor(Color.parseColor("#F53F3F"));
			upperLine.setTextSize(10f);
			upperLine.enableDashedLine(12f, 8f, 0f);
			upperLine.setLineWidth(1f);
			upperLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
			leftAxis.addLimitLine(upperLine);
		}
		if (lowerLimit != null) {
			LimitLine lowerLine = new LimitLine(lowerLimit, "下限(" + formatLimitValue(lowerLimit) + unit + ")");
			lowerLine.setLineColor(Color.parseColor("#4B73FF"));
			lowerLine.setTextColor(Color.parseColor("#4B73FF"));
			lowerLine.setTextSize(10f);
			lowerLine.enableDashedLine(12f, 8f, 0f);
			lowerLine.setLineWidth(1f);
			lowerLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
			leftAxis.addLimitLine(lowerLine);
		}

		applyYAxisRange(leftAxis, entries);
	}

	/**
	 * Spans the data and both limits, then adds padding of 20 percent of the span, but at least 5.
	 * Example: data from 2 to 8 with limits 0 and 10 gives a span of 10 and padding 5, so the axis
	 * runs from -5 to 15. With no data and no limits the base range is -30 to 20, padded by 10 to
	 * -40 to 30.
	 */
	private void applyYAxisRange(YAxis leftAxis, List<Entry> entries) {
		float min = Float.MAX_VALUE;
		float max = -Float.MAX_VALUE;
		if (entries != null) {
			for (Entry entry : entries) {
				min = Math.min(min, entry.getY());
				max = Math.max(max, entry.getY());
			}
		}

		DeviceDataChartResponse.DataBean currentData = getCurrentTempTrendData();
		List<DeviceDataChartResponse.DataBean.ProbeDataListBean> probeDataList =
				currentData != null ? currentData.getProbeDataList() : null;
		Float upperLimit = getCurrentUpperLimit(currentData, probeDataList);
		Float lowerLimit = getCurrentLowerLimit(currentData, probeDataList);
		if (upperLimit != null) {
			max = Math.max(max, upperLimit);
		}
		if (lowerLimit != null) {
			min = Math.min(min, lowerLimit);
		}
		if (min == Float.MAX_VALUE || max == -Float.MAX_VALUE) {
			min = -30f;
			max = 20f;
		}
		float padding = Math.max(5f, (max - min) * 0.2f);
		leftAxis.setAxisMinimum(min - padding);
		leftAxis.setAxisMaximum(max + padding);
		leftAxis.setLabelCount(6, false);
	}

	/**
	 * Values within 0.01 of a whole number print without decimals, so -18.0 prints as '-18'. Other
	 * values use one decimal in the default locale, so 2.5 prints as '2.5'.
	 */
	private String formatLimitValue(float value) {
		if (Math.abs(value - Math.round(value)) < 0.01f) {
			return String.valueOf(Math.round(value));
		}
		return String.format(Locale.getDefault(), "%.1f", value);
	}

	/**
	 * Keeps only digits, dots and minus signs before parsing, so '-5.5℃' gives -5.5. A leftover
	 * that is blank, a lone '-' or '.', or otherwise unparseable (such as '1-2') gives null.
	 */
	private Float parseFloatValue(String value) {
		if (isBlank(value)) {
			return null;
		}
		try {
			String normalized = value.replaceAll("[^0-9.\\-]", "");
			if (isBlank(normalized) || "-".equals(normalized) || ".".equals(normalized)) {
				return null;
			}
			return Float.parseFloat(normalized);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Holds the four text views of one door-record row.
	 */
	public static class DoorRecordViewHolder extends RecyclerView.ViewHolder {
		TextView tvDoorName;
		TextView tvStartTime;
		TextView tvEndTime;
		TextView tvDuration;

		public DoorRecordViewHolder(@NonNull View itemView) {
			super(itemView);
			tvDoorName = itemView.findViewById(R.id.tv_door_name);
			tvStartTime = itemView.findViewById(R.id.tv_start_time);
			tvEndTime = itemView.findViewById(R.id.tv_end_time);
			tvDuration = itemView.findViewById(R.id.tv_duration);
		}

	}

	/**
	 * Fills the door card: total count, total and longest open durations, the three timelines and
	 * the record list. Without open statistics, every value shows '--', the timelines get a zero
	 * range and the list is emptied.
	 */
	private void updateDoorTrend() {
		OpenStatistics openStats = detailData != null ? detailData.getOpenStatistics() : null;
		if (openStats == null) {
			if (tvDoorTotalCount != null) tvDoorTotalCount.setText("--");
			bindDurationValue(tvDoorTotalTime, tvDoorTotalTimeUnit, null);
			bindDurationValue(tvDoorMaxSingleTime, tvDoorMaxSingleTimeUnit, null);
			bindDoorTimeline(null);
			bindDoorRecords(new ArrayList<>());
			return;
		}

		if (tvDoorTotalCount != null) {
			tvDoorTotalCount.setText(openStats.getTotalOpenCount() + "次");
		}
		bindDurationValue(tvDoorTotalTime, tvDoorTotalTimeUnit, openStats.getTotalOpenDurationStr());
		bindDurationValue(tvDoorMaxSingleTime, tvDoorMaxSingleTimeUnit, openStats.getMaxSingleOpenDurationStr());
		bindDoorTimeline(openStats);

		List<DoorOpenPeriod> historyList = openStats.getHistoryList();
		bindDoorRecords(historyList != null ? historyList : new ArrayList<>());
	}

	/**
	 * Styles the value view to fill its row, centered and multi-line, and hides the separate unit
	 * view because the styled text already contains the units. Null or empty input shows '--'.
	 */
	private void bindDurationValue(TextView tvValue, TextView tvUnit, String originalStr) {
		if (tvValue == null) {
			return;
		}
		tvValue.setGravity(Gravity.CENTER);
		tvValue.setIncludeFontPadding(false);
		tvValue.setSingleLine(false);
		ViewGroup.LayoutParams params = tvValue.getLayoutParams();
		if (params != null) {
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			tvValue.setLayoutParams(params);
		}
		if (tvUnit != null) {
			tvUnit.setVisibility(View.GONE);
		}
		if (originalStr == null || originalStr.length() == 0) {
			tvValue.setText("--");
			return;
		}
		tvValue.setText(createDoorDurationText(originalStr));
	}

	/**
	 * Rebuilds the duration text with a line break after the second number-and-unit pair when more
	 * text follows. Example: '1小时2分3秒' becomes '1小时2分', a line break, then '3秒'. Characters
	 * outside number-and-unit pairs are copied one at a time, and a number followed by a non-unit
	 * character also copies that character.
	 */
	private String buildDoorDurationDisplayText(String originalStr) {
		StringBuilder result = new StringBuilder();
		int index = 0;
		int pairCount = 0;
		while (index < originalStr.length()) {
			int valueStart = index;
			while (index < originalStr.length() && Character.isDigit(originalStr.charAt(index))) {
				index++;
			}
			if (valueStart == index) {
				result.append(originalStr.charAt(index));
				index++;
				continue;
			}

			int unitStart = index;
			while (index < originalStr.length() && isDoorDurationUnitChar(originalStr.charAt(index))) {
				index++;
			}
			result.append(originalStr, valueStart, index);
			pairCount++;
			// 两组“数字+单位”之后换行
			if (pairCount == 2 && index < originalStr.length()) {
				result.append('\n');
			}
			if (unitStart == index && index < originalStr.length()) {
				result.append(originalStr.charAt(index));
				index++;
			}
		}
		return result.length() > 0 ? result.toString() : originalStr;
	}

	/**
	 * The unit characters are those used in the day, hour, minute and second labels. They mark
	 * where each unit run ends.
	 */
	private boolean isDoorDurationUnitChar(char c) {
		return c == '天' || c == '小' || c == '时' || c == '分' || c == '钟' || c == '秒';
	}

	/**
	 * Styles the rebuilt text: digit runs get the larger number size in bold, unit runs get the
	 * smaller unit style, and other characters, such as the line break, are left unstyled.
	 */
	private SpannableString createDoorDurationText(String originalStr) {
		String displayText = buildDoorDurationDisplayText(originalStr);
		SpannableString spannableString = new SpannableString(displayText);
		int numberColor = Color.parseColor("#165DFF");
		int unitColor = Color.parseColor("#86909C");
		int numberSize = getResources().getDimensionPixelSize(R.dimen.sp_48);
		int unitSize = getResources().getDimensionPixelSize(R.dimen.sp_28);

		int index = 0;
		while (index < displayText.length()) {
			char currentChar = displayText.charAt(index);
			if (Character.isDigit(currentChar)) {
				int spanEnd = index;
				while (spanEnd < displayText.length() && Character.isDigit(displayText.charAt(spanEnd))) {
					spanEnd++;
				}
				spannableString.setSpan(new ForegroundColorSpan(numberColor), index, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new AbsoluteSizeSpan(numberSize), index, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				index = spanEnd;
			} else if (isDoorDurationUnitChar(currentChar)) {
				int spanEnd = index;
				while (spanEnd < displayText.length() && isDoorDurationUnitChar(displayText.charAt(spanEnd))) {
					spanEnd++;
				}
				spannableString.setSpan(new ForegroundColorSpan(unitColor), index, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new AbsoluteSizeSpan(unitSize), index, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				index = spanEnd;
			} else {
				index++;
			}
		}
		return spannableString;
	}

	/**
	 * Computes one shared time range from all history periods so that the three door bars line up,
	 * sets the scale labels, and then gives each bar its periods for '左门', '右门' or '车门'.
	 */
	private void bindDoorTimeline(OpenStatistics openStats) {
		List<DoorOpenPeriod> allOpenList = openStats != null ? openStats.getHistoryList() : null;
		long[] timeRange = getDoorTimelineRange(allOpenList);
		long startTime = timeRange[0];
		long endTime = timeRange[1];

		updateTimelineScale(startTime, endTime);

		Map<String, DoorStatistics> doorMap = openStats != null ? openStats.getDoorStatisticsMap() : null;
		if (viewTimelineLeftDoor != null) {
			viewTimelineLeftDoor.setTimelineData(startTime, endTime, getDoorOpenPeriods(doorMap, allOpenList, "左门"));
		}
		if (viewTimelineRightDoor != null) {
			viewTimelineRightDoor.setTimelineData(startTime, endTime, getDoorOpenPeriods(doorMap, allOpenList, "右门"));
		}
		if (viewTimelineTotalDoor != null) {
			viewTimelineTotalDoor.setTimelineData(startTime, endTime, getDoorOpenPeriods(doorMap, allOpenList, "车门"));
		}
	}

	/**
	 * Finds the earliest parseable start and the latest parseable end in the list. Returns {0, 0}
	 * when nothing parses or when the latest end is not after the earliest start.
	 */
	private long[] getDoorTimelineRange(List<DoorOpenPeriod> allOpenList) {
		long minStart = Long.MAX_VALUE;
		long maxEnd = 0;
		if (allOpenList != null) {
			for (DoorOpenPeriod item : allOpenList) {
				if (item == null) {
					continue;
				}
				long itemStart = parseDoorTime(item.getStartTime());
				long itemEnd = parseDoorTime(item.getEndTime());
				if (itemStart > 0 && itemStart < minStart) {
					minStart = itemStart;
				}
				if (itemEnd > 0 && itemEnd > maxEnd) {
					maxEnd = itemEnd;
				}
			}
		}
		if (minStart == Long.MAX_VALUE || maxEnd <= minStart) {
			return new long[]{0, 0};
		}
		return new long[]{minStart, maxEnd};
	}

	/**
	 * A door's own periods from the statistics map are used when present. Otherwise, the periods
	 * from the history list whose door name equals doorName are returned.
	 */
	private List<DoorOpenPeriod> getDoorOpenPeriods(Map<String, DoorStatistics> doorMap,
													List<DoorOpenPeriod> allOpenList,
													String doorName) {
		List<DoorOpenPeriod> result = new ArrayList<>();
		if (doorMap != null) {
			DoorStatistics statistics = doorMap.get(doorName);
			if (statistics != null && statistics.getOpenPeriods() != null) {
				return statistics.getOpenPeriods();
			}
		}
		if (allOpenList == null) {
			return result;
		}
		for (DoorOpenPeriod item : allOpenList) {
			if (item != null && doorName.equals(item.getDoorName())) {
				result.add(item);
			}
		}
		return result;
	}

	/**
	 * Parses yyyy-MM-dd HH:mm:ss in the default time zone. Null, empty or unparseable text gives
	 * 0.
	 */
	private long parseDoorTime(String timeStr) {
		if (timeStr == null || timeStr.length() == 0) {
			return 0;
		}
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date date = sdf.parse(timeStr);
			return date != null ? date.getTime() : 0;
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * 更新时间轴刻度文字
	 */
	private void updateTimelineScale(long startTime, long endTime) {
		// An invalid range shows '--' labels. Otherwise the start and end labels show the time
		// above the date, and the middle label shows the midpoint time; for example, a span from
		// 08:00 to 12:00 labels 10:00. The second middle label is hidden in both cases.
		if (startTime <= 0 || endTime <= startTime) {
			if (tvTimelineScaleStart != null) {
				tvTimelineScaleStart.setText("--");
			}
			if (tvTimelineScaleMid1 != null) {
				tvTimelineScaleMid1.setText("--");
			}
			if (tvTimelineScaleMid2 != null) {
				tvTimelineScaleMid2.setVisibility(View.GONE);
			}
			if (tvTimelineScaleEnd != null) {
				tvTimelineScaleEnd.setText("--");
			}
			return;
		}

		long totalDuration = endTime - startTime;

		if (tvTimelineScaleStart != null) {
			tvTimelineScaleStart.setText(formatTimelineDateTime(startTime));
		}

		if (tvTimelineScaleMid1 != null) {
			tvTimelineScaleMid1.setText(formatTimelineTime(startTime + totalDuration / 2));
		}
		if (tvTimelineScaleMid2 != null) {
			tvTimelineScaleMid2.setVisibility(View.GONE);
		}

		if (tvTimelineScaleEnd != null) {
			tvTimelineScaleEnd.setText(formatTimelineDateTime(endTime));
		}
	}

	/**
	 * 格式化时间显示（HH:mm）
	 */
	private String formatTimelineTime(long timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
		return sdf.format(new Date(timestamp));
	}

	/**
	 * Two-line label with the time above the date, used by both the timeline scale and the trend x
	 * axis.
	 */
	private String formatTimelineDateTime(long timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm\nyyyy-MM-dd", Locale.getDefault());
		return sdf.format(new Date(timestamp));
	}

	/**
	 * 绑定门开关记录数据
	 */
	private void bindDoorRecords(List<DoorOpenPeriod> records) {
		// Installs a new adapter over the given list. Callers pass an empty list rather than null,
		// because getItemCount reads records.size().
		if (rvDoorRecord == null) {
			return;
		}

		rvDoorRecord.setAdapter(new RecyclerView.Adapter<DoorRecordViewHolder>() {
			@NonNull
			@Override
			public DoorRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				View view = LayoutInflater.from(mContext).inflate(R.layout.item_door_record, parent, false);
				return new DoorRecordViewHolder(view);
			}

			@Override
			public void onBindViewHolder(@NonNull DoorRecordViewHolder holder, int position) {
				DoorOpenPeriod record = records.get(position);

				// 门名称
				holder.tvDoorName.setText(record != null && record.getDoorName() != null
						? record.getDoorName() : "--");

				// 开门时间（日期与时间分两行）
				holder.tvStartTime.setText(record != null
						? formatDoorRecordTime(record.getStartTime()) : "--");

				// 结束时间
				holder.tvEndTime.setText(record != null
						? formatDoorRecordTime(record.getEndTime()) : "--");

				// 时长
				holder.tvDuration.setText(record != null && record.getDurationStr() != null
						? record.getDurationStr() : "--");
			}

			@Override
			public int getItemCount() {
				return records.size();
			}
		});
	}

	/**
	 * 格式化门开关记录时间（分两行显示）
	 */
	private String formatDoorRecordTime(String timeStr) {
		// Splits at the first space into a date line and a time line. Text without a space inside
		// it is returned unchanged.
		if (timeStr == null || timeStr.length() == 0) {
			return "--";
		}
		int spaceIndex = timeStr.indexOf(' ');
		if (spaceIndex > 0 && spaceIndex < timeStr.length() - 1) {
			String datePart = timeStr.substring(0, spaceIndex);
			String timePart = timeStr.substring(spaceIndex + 1);
			return datePart + "\n" + timePart;
		}
		return timeStr;
	}

	/**
	 * 比较两个机组的排序（全部时使用）
	 *
	 * @param o1 第一个机组
	 * @param o2 第二个机组
	 * @return 排序结果
	 */
	private int compareAllLoadStatus(LoadHistoryStatistics o1, LoadHistoryStatistics o2) {
		boolean running1 = isRunning(o1);
		boolean running2 = isRunning(o2);

		// 优先级1：运行中永远在前
		if (running1 != running2) {
			// Example: a running unit open for 30 min sorts before one open for 10 min, and both
			// sort before any stopped unit.
			return running1 ? -1 : 1;
		}

		// 运行中：按启动时长降序
		if (running1) {
			return compareRunningLoadStatus(o1, o2);
		}

		// 未运行：按开关次数降序
		return compareStoppedLoadStatus(o1, o2);
	}

	/**
	 * 比较两个机组的排序（运行中）
	 *
	 * @param o1 第一个机组
	 * @param o2 第二个机组
	 * @return 排序结果
	 */
	private int compareRunningLoadStatus(LoadHistoryStatistics o1, LoadHistoryStatistics o2) {
		// 按currentOpenDuration降序
		long dur1 = o1.getCurrentOpenDuration();
		long dur2 = o2.getCurrentOpenDuration();
		if (dur1 != dur2) {
			// Long.compare with the arguments swapped gives descending order without the overflow
			// that subtraction could cause.
			return Long.compare(dur2, dur1);
		}

		// 次级：按loadType升序
		return Integer.compare(o1.getLoadType(), o2.getLoadType());
	}

	/**
	 * 比较两个机组的排序（未运行）
	 *
	 * @param o1 第一个机组
	 * @param o2 第二个机组
	 * @return 排序结果
	 */
	private int compareStoppedLoadStatus(LoadHistoryStatistics o1, LoadHistoryStatistics o2) {
		// 按totalSwitchCount降序
		int count1 = o1.getTotalSwitchCount();
		int count2 = o2.getTotalSwitchCount();
		if (count1 != count2) {
			return Integer.compare(count2, count1);
		}

		// 次级：按loadType升序
		return Integer.compare(o1.getLoadType(), o2.getLoadType());
	}

	/**
	 * 判断机组是否运行中
	 *
	 * @param item 机组数据
	 * @return 是否运行中
	 */
	private boolean isRunning(LoadHistoryStatistics item) {
		// Uses the same keyword test as the running filter, so sorting and filtering agree.
		String state = item.getCurrentStateDesc();
		if (state == null) {
			return false;
		}
		return state.contains("启动") || state.contains("开启");
	}

	/**
	 * Sends one remote command with the device id, the item's id and key, and its on-value as the
	 * value to set. An item without an on-value shows an error toast instead. A 401 error response
	 * triggers relogin. On a success code, a positive wait time in the response shows the
	 * wait-for-reply toast and otherwise the success toast; in both cases the details are
	 * reloaded.
	 */
	private void remoteParamSet(ColdChainControlDetailsResponse.RemoteListBean remoteBean) {
		if (remoteBean == null) {
			return;
		}
		if (remoteBean.getParamStatusOnValue() == null) {
			Toast.makeText(mContext, "远程控制参数异常", Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, Object> paramMap = new HashMap<>();
		// The device id falls back to 0 when the details are missing.
		paramMap.put("deviceId", detailData != null ? detailData.getDeviceId() : 0L);
		paramMap.put("id", remoteBean.getParamId());
		paramMap.put("paramDefault", remoteBean.getParamStatusOnValue());
		paramMap.put("paramKey", remoteBean.getParamKey());
		APIAction.remoteParamSet(mContext, mOkHttpHelper, paramMap, new BaseCallback<String>() {
			@Override
			public void onRequestBefore() {
				addLoad();
			}

			@Override
			public void onFailure(Request request, Exception e) {
				removeLoad();
			}

			@Override
			public void onError(Response response, int errorCode, Exception e) {
				removeLoad();
				if (response != null && response.code() == 401) {
					relogin();
				}
			}

			@Override
			public void onSuccess(Response response, String result) {
				removeLoad();
				BaseResponse commonResponse = JsonUtils.fromJson(result, BaseResponse.class);
				if (commonResponse.getCode() != 0) {
					Toast.makeText(mContext, commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
					return;
				}
				if (getRemoteWaitTime(commonResponse.getData()) <= 0) {
					Toast.makeText(mContext, R.string.toast_set_success, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(mContext, R.string.toast_wait_device_reply, Toast.LENGTH_SHORT).show();
				}
				loadData();
			}
		});
	}

	/**
	 * Accepts a number or a numeric string; anything else, including null, gives 0. Example: '3'
	 * gives 3.0 and 'abc' gives 0.
	 */
	private double getRemoteWaitTime(Object data) {
		if (data instanceof Number) {
			return ((Number) data).doubleValue();
		}
		if (data instanceof String) {
			try {
				return Double.parseDouble((String) data);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Picks a signal icon for type 2 or type 1 by strength band: 80 and above is level 4, 51 to 79
	 * level 3, 21 to 50 level 2, 1 to 20 level 1, and 0 or less the lowest icon. Online without a
	 * value shows full strength. Offline shows the type 1 offline icon or sim level 0. An online
	 * value with any other type returns 0.
	 */
	private int getSignalIconRes(boolean online, Integer signalValue, int signalType) {
		if (online) {
			if (signalValue != null) {
				if (signalType == 2) { // 移动网络
					if (signalValue >= 80) {
						return R.drawable.ic_device_sim_online_4;
					} else if (signalValue > 50) {
						return R.drawable.ic_device_sim_online_3;
					} else if (signalValue > 20) {
						return R.drawable.ic_device_sim_online_2;
					} else if (signalValue > 0) {
						return R.drawable.ic_device_sim_online_1;
					}
					return R.drawable.ic_device_sim_online_0;
				} else if (signalType == 1) { // WiFi
					if (signalValue >= 80) {
						return R.drawable.ic_device_wifi_online_4;
					} else if (signalValue > 50) {
						return R.drawable.ic_device_wifi_online_3;
					} else if (signalValue > 20) {
						return R.drawable.ic_device_wifi_online_2;
					} else if (signalValue > 0) {
						return R.drawable.ic_device_wifi_online_1;
					}
					return R.drawable.ic_device_wifi_offline_config;
				}
				return 0;
			}
			if (signalType == 1) { // WiFi
				return R.drawable.ic_device_wifi_online_4;
			}
			return R.drawable.ic_device_sim_online_4;
		}
		if (signalType == 1) { // WiFi
			return R.drawable.ic_device_wifi_offline_config;
		}
		return R.drawable.ic_device_sim_online_0;
	}

	/**
	 * Builds the remote-control dialog in code: a title row with a close mark, a divider, and a
	 * three-column grid with one equal-width button for each non-null item. Tapping a button
	 * dismisses the dialog before that command is sent.
	 */
	private void showRemoteControlDialog() {
		// 检查数据是否可用
		List<ColdChainControlDetailsResponse.RemoteListBean> remoteList =
				detailData != null ? detailData.getRemoteList() : null;

		if (remoteList == null || remoteList.isEmpty()) {
			Toast.makeText(mContext, "暂无远程控制项", Toast.LENGTH_SHORT).show();
			return;
		}

		// 创建自定义对话框布局
		AlertDialog dialog = new AlertDialog.Builder(mContext).create();
		LinearLayout contentView = new LinearLayout(mContext);
		contentView.setOrientation(LinearLayout.VERTICAL);
		contentView.setBackgroundResource(R.drawable.shape_round_white);

		// 创建标题行
		LinearLayout titleRow = new LinearLayout(mContext);
		titleRow.setOrientation(LinearLayout.HORIZONTAL);
		titleRow.setGravity(Gravity.CENTER_VERTICAL);
		titleRow.setPadding(dp(24.0F), dp(16.0F), dp(14.0F), dp(16.0F));
		LinearLayout.LayoutParams titleRowParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		contentView.addView(titleRow, titleRowParams);

		// 标题文字
		TextView tvTitle = new TextView(mContext);
		tvTitle.setText(R.string.remote_control);
		tvTitle.setTextColor(Color.parseColor("#FF1F2329"));
		tvTitle.setTextSize(16.0F);
		tvTitle.setTypeface(null, Typeface.BOLD);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				0,
				ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
		titleRow.addView(tvTitle, titleParams);

		// 关闭按钮
		TextView tvClose = new TextView(mContext);
		tvClose.setText("×");
		tvClose.setGravity(Gravity.CENTER);
		tvClose.setTextColor(Color.parseColor("#FF8A8F99"));
		tvClose.setTextSize(20.0F);
		LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(dp(44.0F), dp(36.0F));
		titleRow.addView(tvClose, closeParams);
		tvClose.setOnClickListener(v -> dialog.dismiss());

		// 分割线
		View divider = new View(mContext);
		divider.setBackgroundColor(Color.parseColor("#FFE5E6EB"));
		// At least 1 px tall, because half a dp rounds to 0 at low densities: at density 0.75,
		// dp(0.5) is 0.875, which truncates to 0.
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				Math.max(1, dp(0.5F)));
		contentView.addView(divider, dividerParams);

		// 创建3列Grid布局
		GridLayout gridLayout = new GridLayout(mContext);
		gridLayout.setColumnCount(3);
		gridLayout.setPadding(dp(24.0F), dp(24.0F), dp(24.0F), dp(30.0F));
		LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		contentView.addView(gridLayout, gridParams);

		// 添加远程控制按钮
		for (int i = 0; i < remoteList.size(); i++) {
			ColdChainControlDetailsResponse.RemoteListBean remote = remoteList.get(i);
			if (remote == null) {
				continue;
			}
			Button btn = createRemoteActionButton(getRemoteActionName(remote));
			GridLayout.LayoutParams gridLayoutParams = new GridLayout.LayoutParams(
					GridLayout.spec(GridLayout.UNDEFINED),
					GridLayout.spec(GridLayout.UNDEFINED, 1.0F));
			// Zero width with a column weight of 1 makes the three columns share the grid width
			// equally.
			gridLayoutParams.width = 0;
			gridLayoutParams.height = dp(42.0F);
			gridLayoutParams.setMargins(dp(8.0F), dp(7.0F), dp(8.0F), dp(7.0F));
			btn.setLayoutParams(gridLayoutParams);
			btn.setOnClickListener(v -> {
				dialog.dismiss();
				remoteParamSet(remote);
			});
			gridLayout.addView(btn);
		}

		dialog.setView(contentView);
		// Once the dialog is shown, its window gets a transparent background so the rounded
		// content shows through, a dim of 0.45, and 84 percent of the screen width: 1080 px gives
		// 907 px.
		dialog.setOnShowListener(d -> {
			// 设置对话框样式
			if (dialog.getWindow() != null) {
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.getWindow().setDimAmount(0.45F);
				dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.84f),
						ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		});
		dialog.show();
	}

	/**
	 * Setting the minimum sizes and padding to zero lets the grid's 42 dp height and shared column
	 * width decide the button size.
	 */
	private Button createRemoteActionButton(String text) {
		Button btn = new Button(mContext);
		btn.setAllCaps(false);
		btn.setText(text);
		btn.setTextColor(Color.WHITE);
		btn.setTextSize(13.0F);
		btn.setTypeface(null, Typeface.BOLD);
		btn.setGravity(Gravity.CENTER);
		btn.setMinWidth(0);
		btn.setMinHeight(0);
		btn.setMinimumWidth(0);
		btn.setMinimumHeight(0);
		btn.setPadding(0, 0, 0, 0);
		btn.setBackgroundResource(R.drawable.shape_round_blue);
		return btn;
	}

	/**
	 * The button label is the item's description, or '--' when it is blank.
	 */
	private String getRemoteActionName(ColdChainControlDetailsResponse.RemoteListBean remote) {
		if (!isBlank(remote.getVocationalCodeDesc())) {
			return remote.getVocationalCodeDesc();
		}
		return "--";
	}

}
