/*
 * Shows two line charts of a device's readings over a chosen time range, gated by the user's
 * permission level. onCreate takes the device from the launching intent, and initView either shows
 * a permission tip or wires up the date fields, preset range buttons and query button. initQuery
 * checks the range and calls loadFlowHtml, which posts the request. Its success callback fills the
 * shared timeArray and dataArray, then updateTemChart and updateHumChart rebuild each chart from
 * those lists. The x-axis label formatters keep reading timeArray afterwards, so its contents must
 * stay aligned with the plotted points.
 */
package com.torritro.f.ch.view.farming;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceDataChartModelOld;
import com.torritro.f.ch.network.volley.UnAuthModelOld;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class FarmingChartActivity extends BaseActivity {
	
	
	/**
	 * Query bounds with seconds appended; initQuery sets them and loadFlowHtml sends them, so
	 * initQuery must run first.
	 */
	String jsStartTime;
	String jsendTime;
	
	/**
	 * Read from shared preferences in initView and compared against the device's GRAPHIC
	 * permission to decide which layout is shown.
	 */
	int authLevel;
	int vipLevel;
	boolean isVip;
	
	private DeviceBean device;

	/**
	 * Exactly one of these two containers is visible, chosen by the permission check in initView.
	 */
	private LinearLayout linVipExpired;
	private LinearLayout linVip;

	/**
	 * Assigned only when the permission check passes, so chart and query code must not run on the
	 * tip-only path.
	 */
	private LineChart mLineChartTem;

	private LineChart mLineChartHum;

	/**
	 * Display patterns; the date fields hold text in DEFAULT_SHOWN_PATTERN form, which initQuery
	 * parses back.
	 */
	private final String DEFAULT_SHOWN_MONTH_PATTERN = "yyyy-MM";
	private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
	private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

	/**
	 * Preset handlers select one of these and deselect the others; the query button deselects all
	 * three.
	 */
	private Button btn_7_day;
	private Button btn_30_day;
	private Button btn_today;

	private AppCompatTextView mStartDateTime;
	private AppCompatTextView mEndDateTime;

	private TextView tv_vip_tip;

	private NavigationBar mNav;

	/**
	 * One list of value strings per series, each aligned by position with timeArray; index 0 feeds
	 * the first chart and index 1 the second.
	 */
	private List<List<String>> dataArray = new ArrayList<List<String>>();
	private List<String> timeArray = new ArrayList<String>();

	/**
	 * Chooses how much of each timeArray entry the x-axis labels keep.
	 */
	private boolean selectToday = false;

	public FarmingChartActivity() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_farming_chart);
		// The device extra is required; initView dereferences it straight away.
		device = (DeviceBean) getIntent().getSerializableExtra("device");
		initView();
	}

	/**
	 * 初始化View
	 */
	private void initView() {

		// vipLevel and isVip are read here alongside authLevel, with 0 or false when the keys are
		// absent.
		isVip = mSharedPreferences.getBoolean("isVip", false);
		vipLevel = mSharedPreferences.getInt("vipLevel", 0);
		authLevel = mSharedPreferences.getInt("authLevel", 0);

		mNav = findViewById(R.id.nav_bar);
		mNav.setTitleString(getString(R.string.chart));

		linVipExpired = findViewById(R.id.linVipExpired);
		tv_vip_tip = findViewById(R.id.tv_vip_tip);
		linVip = findViewById(R.id.linVip);

		// The authority map must hold an Integer under GRAPHIC, since comparing it with authLevel
		// unboxes it.
		Integer perm = (Integer) device.getAuthorityMap().get("GRAPHIC");
		if(authLevel < perm) {
			linVipExpired.setVisibility(View.VISIBLE);
			linVip.setVisibility(View.GONE);
			// Level 3 has its own tip string; any other required level is formatted into the
			// generic tip.
			if (perm == 3) {
				tv_vip_tip.setText(R.string.auth_tip_svip);
			} else {
				tv_vip_tip.setText(String.format(getString(R.string.auth_tip), perm));
			}
		} else {
			linVipExpired.setVisibility(View.GONE);
			linVip.setVisibility(View.VISIBLE);

			mLineChartTem = findViewById(R.id.lc_temp);
			mLineChartTem.setNoDataText(getString(R.string.tv_no_data));
			mLineChartHum = findViewById(R.id.lc_hum);
			mLineChartHum.setNoDataText(getString(R.string.tv_no_data));
			mStartDateTime = findViewById(R.id.actv_start_date_time);
			mEndDateTime = findViewById(R.id.actv_end_date_time);

			Calendar calendar = Calendar.getInstance();
			String startTime = "";
			String endTime = "";

			//如果有最近通讯时间，则已最近收发数据为查询时间，否则已当前时间为查询时间
			if(device.getLastDataTime()!=null&&device.getLastDataTime().time>0){
				calendar.setTime(new Date(device.getLastDataTime().time));
				calendar.add(Calendar.DAY_OF_MONTH, -7);
				startTime = DateUtils.formatDate1(calendar.getTime().getTime(),"yyyy-MM-dd")+" 00:00";//开始时间
				endTime = DateUtils.formatDate1(device.getLastDataTime().time,"yyyy-MM-dd")+" 23:59";//结束时间
			}else{
				// Without a last-data time, the same eight-day span ends today.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				endTime = simpleDateFormat.format(calendar.getTime())+" 23:59";//结束时间
				calendar.add(Calendar.DAY_OF_MONTH, -7);
				startTime = simpleDateFormat.format(calendar.getTime())+" 00:00";//开始时间
			}

			mStartDateTime.setText(startTime);
			mEndDateTime.setText(endTime);

			// The picker writes the chosen value into the text view, and initQuery later reads it
			// back from there.
			mStartDateTime.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PickerUtils.onDateTimePicker(FarmingChartActivity.this, mStartDateTime);
				}
			});
			mEndDateTime.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PickerUtils.onDateTimePicker(FarmingChartActivity.this, mEndDateTime);
				}
			});

			// These listeners refer to buttons assigned further down, which works because they
			// only run on a click after initView has finished.
			Button btn_query = findViewById(R.id.btn_query);
			btn_query.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A manual query clears the preset highlight and uses whatever the two date
					// fields currently hold.
					btn_today.setSelected(false);
					btn_7_day.setSelected(false);
					btn_30_day.setSelected(false);
					if (getDarkModeStatus(ApplicationEx.getInstance())) {
						btn_today.setTextColor(getResources().getColor(R.color.white));
						btn_7_day.setTextColor(getResources().getColor(R.color.white));
						btn_30_day.setTextColor(getResources().getColor(R.color.white));
					} else {
						btn_today.setTextColor(getResources().getColor(R.color.black));
						btn_7_day.setTextColor(getResources().getColor(R.color.black));
						btn_30_day.setTextColor(getResources().getColor(R.color.black));
					}

					initQuery();
				}
			});

			// Today sets start and end to the same day, 00:00 to 23:59. In light mode the selected
			// button gets white text and the others black.
			btn_today = findViewById(R.id.btn_today);
			btn_today.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					btn_today.setSelected(true);
					btn_7_day.setSelected(false);
					btn_30_day.setSelected(false);
					if (getDarkModeStatus(ApplicationEx.getInstance())) {
						btn_today.setTextColor(getResources().getColor(R.color.white));
						btn_7_day.setTextColor(getResources().getColor(R.color.white));
						btn_30_day.setTextColor(getResources().getColor(R.color.white));
					} else {
						btn_today.setTextColor(getResources().getColor(R.color.white));
						btn_7_day.setTextColor(getResources().getColor(R.color.black));
						btn_30_day.setTextColor(getResources().getColor(R.color.black));
					}

					Calendar calendar = Calendar.getInstance();
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
					String endTime = simpleDateFormat.format(calendar.getTime()) + " 23:59";//结束时间
					String startTime = simpleDateFormat.format(calendar.getTime()) + " 00:00";//开始时间

					mStartDateTime.setText(startTime);
					mEndDateTime.setText(endTime);

					initQuery();
				}
			});
			// Seven days ends today at 23:59 and starts seven days earlier at 00:00, matching the
			// initial range.
			btn_7_day = findViewById(R.id.btn_7_day);
			btn_7_day.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					btn_7_day.setSelected(true);
					btn_today.setSelected(false);
					btn_30_day.setSelected(false);
					if (getDarkModeStatus(ApplicationEx.getInstance())) {
						btn_today.setTextColor(getResources().getColor(R.color.white));
						btn_7_day.setTextColor(getResources().getColor(R.color.white));
						btn_30_day.setTextColor(getResources().getColor(R.color.white));
					} else {
						btn_today.setTextColor(getResources().getColor(R.color.black));
						btn_7_day.setTextColor(getResources().getColor(R.color.white));
						btn_30_day.setTextColor(getResources().getColor(R.color.black));
					}

					Calendar calendar = Calendar.getInstance();
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
					String endTime = simpleDateFormat.format(calendar.getTime()) + " 23:59";//结束时间
					calendar.add(Calendar.DAY_OF_MONTH, -7);
					String startTime = simpleDateFormat.format(calendar.getTime()) + " 00:00";//开始时间

					mStartDateTime.setText(startTime);
					mEndDateTime.setText(endTime);

					initQuery();
				}
			});

			// Thirty days starts 30 days back at 00:00, the widest preset. initQuery still checks
			// it against its span limit.
			btn_30_day = findViewById(R.id.btn_30_day);
			btn_30_day.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					btn_30_day.setSelected(true);
					btn_today.setSelected(false);
					btn_7_day.setSelected(false);
					if (getDarkModeStatus(ApplicationEx.getInstance())) {
						btn_today.setTextColor(getResources().getColor(R.color.white));
						btn_7_day.setTextColor(getResources().getColor(R.color.white));
					} else {
						btn_today.setTextColor(getResources().getColor(R.color.black));
						btn_7_day.setTextColor(getResources().getColor(R.color.black));
					}
					btn_30_day.setTextColor(getResources().getColor(R.color.white));

					Calendar calendar = Calendar.getInstance();
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
					String endTime = simpleDateFormat.format(calendar.getTime()) + " 23:59";//结束时间
					calendar.add(Calendar.DAY_OF_MONTH, -30);
					String startTime = simpleDateFormat.format(calendar.getTime()) + " 00:00";//开始时间

					mStartDateTime.setText(startTime);
					mEndDateTime.setText(endTime);

					initQuery();
				}
			});

			// Loads the default range as soon as the charts are set up.
			initQuery();
		}
	}


	/**
	 * Limit lines and axis bounds are reset so settings from an earlier query do not carry over to
	 * the new data.
	 */
	private void updateHumChart() {
		mLineChartHum.getAxisLeft().removeAllLimitLines();
		mLineChartHum.getAxisLeft().resetAxisMaximum();
		mLineChartHum.getAxisLeft().resetAxisMinimum();
		mLineChartHum.getAxisRight().removeAllLimitLines();
		mLineChartHum.getAxisRight().resetAxisMaximum();
		mLineChartHum.getAxisRight().resetAxisMinimum();

		mLineChartHum.clear();

		List<Float> numberListY = new ArrayList<Float>();
		List<List<String>> valueList = new ArrayList<List<String>>();

		// Needs at least two series in dataArray and at least two probes on the device, since
		// index 1 is used for both.
		List<String> tmpArray = dataArray.get(1);
		valueList.add(tmpArray);
		for(int i=0; i<tmpArray.size(); i++) {
			// Empty or "-" entries become NaN gaps. Any other value is parsed with Float.valueOf,
			// which throws on non-numeric text.
			if(TextUtils.isEmpty(tmpArray.get(i)) || tmpArray.get(i).equals("-")) {
				numberListY.add(Float.NaN);
			} else {
				numberListY.add(Float.valueOf(tmpArray.get(i)));
			}
		}
		// Probe 1 is paired with series 1, just as probe 0 is paired with series 0 in
		// updateTemChart.
		ProbeBean probe = device.getProbes()[1];
		List<ProbeBean> probes = new ArrayList<>();
		probes.add(probe);

		//折线颜色
		int color = getResources().getColor(R.color.linechart_legend2);

		//根据List集合自动 生成 lineChartManager
		LineChartManagerNew lineChartManager = new LineChartManagerNew(mContext, mLineChartHum, probes, valueList, timeArray);

		//设置折线的属性
		lineChartManager.showLineChartNew(numberListY, probe, color);
		//设置图表描述
		lineChartManager.setDescription("");

		//X轴时间刻度
		mLineChartHum.getXAxis().setValueFormatter(new IAxisValueFormatter() {

			// The axis value is truncated to an int index, and anything outside timeArray gets an
			// empty label.
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				String result = "";

				int key = (int) value;
				if (key < 0 || key >= timeArray.size()) {
					result = "";
				} else {
					result = timeArray.get(key);
					// For an entry of the form yyyy-MM-dd HH:mm:ss, cutting from 11 gives HH:mm,
					// and cutting from 5 gives MM-dd HH:mm. Both drop the last three characters.
					if(selectToday) {
						result = result.substring(11, result.length() - 3);
					} else {
						result = result.substring(5, result.length() - 3);
					}
				}
				return result;
			}
		});
	}

	/**
	 * Same steps as updateHumChart, but it plots series 0 with probe 0 and the first legend
	 * colour.
	 */
	private void updateTemChart() {
		mLineChartTem.getAxisLeft().removeAllLimitLines();
		mLineChartTem.getAxisLeft().resetAxisMaximum();
		mLineChartTem.getAxisLeft().resetAxisMinimum();
		mLineChartTem.getAxisRight().removeAllLimitLines();
		mLineChartTem.getAxisRight().resetAxisMaximum();
		mLineChartTem.getAxisRight().resetAxisMinimum();

		mLineChartTem.clear();

		List<Float> numberListY = new ArrayList<Float>();
		List<List<String>> valueList = new ArrayList<List<String>>();

		// Needs dataArray to hold at least one series.
		List<String> tmpArray = dataArray.get(0);
		valueList.add(tmpArray);
		for(int i=0; i<tmpArray.size(); i++) {
			if(TextUtils.isEmpty(tmpArray.get(i)) || tmpArray.get(i).equals("-")) {
				numberListY.add(Float.NaN);
			} else {
				numberListY.add(Float.valueOf(tmpArray.get(i)));
			}
		}
		ProbeBean probe = device.getProbes()[0];
		List<ProbeBean> probes = new ArrayList<>();
		probes.add(probe);

		//折线颜色
		int color = getResources().getColor(R.color.linechart_legend1);

		//根据List集合自动 生成 lineChartManager
		LineChartManagerNew lineChartManager = new LineChartManagerNew(mContext, mLineChartTem, probes, valueList, timeArray);

		//设置折线的属性
		lineChartManager.showLineChartNew(numberListY, probe, color);
		//设置图表描述
		lineChartManager.setDescription("");

		//X轴时间刻度
		mLineChartTem.getXAxis().setValueFormatter(new IAxisValueFormatter() {

			// Reads timeArray when labels are drawn, so later changes to the list show up in the
			// labels.
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				String result = "";

				int key = (int) value;
				if (key < 0 || key >= timeArray.size()) {
					result = "";
				} else {
					result = timeArray.get(key);
					if(selectToday) {
						result = result.substring(11, result.length() - 3);
					} else {
						result = result.substring(5, result.length() - 3);
					}
				}
				return result;
			}
		});
	}

	/**
	 * 比较时间大小
	 * @param firstTime
	 * @param lastTime
	 * @param pattern
	 */
	public boolean compareDate(String firstTime,String lastTime,String pattern) {
		// Returns true only when lastTime is strictly later. Equal times give false, and so does a
		// parse failure, which is logged.
		SimpleDateFormat sim = new SimpleDateFormat(pattern);
		boolean b = false;
		try {
			Date d3 = sim.parse(firstTime);
			Date d2 = sim.parse(lastTime);
			if (d2.getTime() > d3.getTime()) {
				b = true;
			}
		} catch (Exception e) {
			AppLogger.e(TAG, e.getLocalizedMessage(), e);
		}
		return b;
	}

	/**
	 * Builds three month strings: the current month, then each step back one month from the
	 * previous value.
	 */
	public List<String> getDate() {
		List<String> dateStrList = new ArrayList<String>();
		DateFormat format = new SimpleDateFormat(DEFAULT_SHOWN_MONTH_PATTERN);
		Calendar dateAndTime = Calendar.getInstance();
		dateAndTime.setTime(new Date());
		int i = 0;
		while (i < 3) {
			if(i == 0) {
				dateAndTime.set(Calendar.MONTH, dateAndTime.get(Calendar.MONTH));
			} else {
				// A lenient Calendar carries a month before January into December of the previous
				// year.
				dateAndTime.set(Calendar.MONTH, dateAndTime.get(Calendar.MONTH) - 1);
			}
			dateStrList.add(format.format(dateAndTime.getTime()));
			i++;
		}

		return dateStrList;
	}

	//校验查询时间范围后加载图表数据
	public void initQuery() {
		// endDayValue holds the start field's text and endTimeValue holds the end field's text.
		String endDayValue = mStartDateTime.getText().toString();
		String endTimeValue = mEndDateTime.getText().toString();

		// If either field is empty, nothing happens and no message is shown.
		if (!TextUtils.isEmpty(endDayValue) && !TextUtils.isEmpty(endTimeValue)) {
			try {
				// The span, taken in the unit DateUtils.stringToLong returns, is compared against
				// 2678400, and a longer range only shows a toast.
				if ((DateUtils.stringToLong(endTimeValue, DEFAULT_SHOWN_PATTERN) - DateUtils.stringToLong(endDayValue, DEFAULT_SHOWN_PATTERN)) > 2678400) {
					Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
				} else {
					// Appending :00 and :59 makes the end bound cover its whole final minute.
					jsStartTime = endDayValue + ":00";
					jsendTime = endTimeValue + ":59";
					AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
					// Start must be strictly before end; otherwise the timeLimit toast is shown
					// and no request is sent.
					if (compareDate(jsStartTime, jsendTime,"yyyy-MM-dd HH:mm:ss")) {
						loadFlowHtml();
					} else {
						Toast.makeText(mContext,getResources().getString(R.string.timeLimit),Toast.LENGTH_SHORT).show();
					}
				}
			} catch (ParseException e) {
				// If stringToLong cannot parse a field, the trace is printed and no request or
				// message follows.
				e.printStackTrace();
			}
		}
	}


	//请求图表数据
	public void loadFlowHtml() {
		// paramsMap is cleared so keys from earlier requests are not sent again.
		paramsMap.clear();
		paramsMap.put("deviceId", String.valueOf(device.getId()));
		paramsMap.put("startDate", jsStartTime);
		paramsMap.put("endDate", jsendTime);
		APIActionOld.getChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
			@Override
			public void onRequestBefore() {
				AppLogger.i(TAG, "onRequestBefore called!");
				// Each terminal callback below calls removeLoad to undo this.
				addLoad();
			}

			@Override
			public void onFailure(Request request, Exception e) {
				AppLogger.i(TAG, "onFailure called!");
				removeLoad();
			}

			@Override
			public void onSuccess(Response response, String resp) {
				AppLogger.i(TAG, "onSuccess,result->" + resp);
				removeLoad();

				// The envelope is parsed first, and the chart model is then parsed from the same
				// response string only on success.
				BaseResponseModelOld baseResponse = JsonUtils.fromJson(resp, BaseResponseModelOld.class);
				if (baseResponse.isSuccess()) {
					DeviceDataChartModelOld chartObj = JsonUtils.fromJson(resp, DeviceDataChartModelOld.class);
					AppLogger.i(TAG, "onSuccess,total->" + chartObj.getTotal());
					// Both shared lists are replaced before the charts are rebuilt, because the
					// update methods and label formatters read them.
					timeArray.clear();
					timeArray.addAll(chartObj.getTimeArray());
					dataArray.clear();
					dataArray.addAll(chartObj.getDataArray());
					// A total of zero clears both charts instead of rebuilding them.
					if(chartObj.getTotal() > 0) {
						updateTemChart();
						updateHumChart();
					} else {
						mLineChartTem.clear();
						mLineChartTem.notifyDataSetChanged();
						mLineChartHum.clear();
						mLineChartHum.notifyDataSetChanged();
					}
				} else {
					// A String result of "login" triggers relogin; an empty string or any other
					// string shows a generic server-error toast.
					if(baseResponse.getResult() != null && baseResponse.getResult() instanceof String) {
						String info = (String) baseResponse.getResult();
						if(TextUtils.isEmpty(info)) {
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						} else {
							if("login".equals(info)) {
								relogin();
							} else {
								Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
							}
						}
					} else {
						// Otherwise the response is parsed again as an auth model. Status "201"
						// shows the server's message if it is not empty, and other statuses show
						// nothing.
						UnAuthModelOld model= JsonUtils.fromJson(resp, UnAuthModelOld.class);
						if(model != null) {
							if(model.getStatus().equals("201")) {
								String info = model.getMessage();
								if(!TextUtils.isEmpty(info)) {
									Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							// A null model falls back to the generic server-error toast.
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						}
					}
				}
			}

			@Override
			public void onError(Response response, int errorCode, Exception e) {
				// Only the loading indicator is removed; the user sees no message.
				AppLogger.i(TAG, "onError called!");
				removeLoad();
			}
		});
	}

	@Override
	public void onDestroy() {
		// Nothing beyond the base class cleanup is done here.
		super.onDestroy();
	}
}
