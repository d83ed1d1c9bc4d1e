/*
 * Shows one line chart per probe of a device's readings over a chosen time range. onCreate reads
 * the device and type ids from the arguments, and onCreateView wires the date pickers and the
 * preset range buttons, fills in today's range and calls initData. getChartData checks the two
 * picker texts and stores them as jsStartTime and jsendTime; loadFlowHtml then reads those fields,
 * sends the range to the server as epoch seconds, and rebuilds the shared list of chart items.
 * That list backs chartDataAdapter, so every query replaces all charts at once.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.coldStorage.ChartDataAdapter;
import com.torritro.f.ch.coldStorage.listviewitems.ChartItem;
import com.torritro.f.ch.coldStorage.listviewitems.LineChartItem;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew4;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class DeviceDataChartFragment2 extends LazyBaseFragment {

	private ListView lv_chart;

	private TextView tv_empty;
	private LayoutInflater inflater = null;
	private Button btn_export;
	private Button btn_today;
	private Button btn_7_day;
    private Button btn_30_day;

	private AppCompatTextView mStartDateTime;
	private AppCompatTextView mEndDateTime;

	private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
	private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";


	private long deviceId;
	private int typeId;
	private ChartDataAdapter chartDataAdapter;

	private boolean isPrepared;
	private boolean mHasLoadedOnce;
	private ArrayList<ChartItem> list = new ArrayList<ChartItem>();

	/**
	 * Builds a single data set with one entry per probe reading, using the reading's index as x.
	 * Empty, "-" or non-numeric values become NaN entries, so every reading keeps its slot on the
	 * x axis.
	 */
	private LineData generateDataLine(DeviceDataChartResponse.DataBean dataBean) {

		ArrayList<Entry> values1 = new ArrayList<Entry>();
		for (int i = 0; i < dataBean.getProbeDataList().size(); i++) {
			String value = dataBean.getProbeDataList().get(i).getValue();
			if (!TextUtils.isEmpty(value) && !value.equals("-") && FormatCheckUtil.isNumber(value)) {
				values1.add(new Entry(i, Float.valueOf(value)));
			} else {
				values1.add(new Entry(i, Float.NaN));
			}
		}
		LineDataSet set1 = new LineDataSet(values1, null);
		LineChartManagerNew4.initLineDataSet(set1, getResources().getColor(R.color.linechart_legend5), false);
		LineData data = new LineData(set1);
		return data;
	}


	/**
	 * 按连续值和离散值分段生成折线数据
	 */
	public static LineData generateDataLineNew(Context context, DeviceDataChartResponse.DataBean dataBean) {
		// Each finished run of entries is stored under the key startMap.size(), so keys count up
		// from 0 in the order the runs close.
		Map<Integer, List<Entry>> startMap = new HashMap<>();
		List<Entry> values1 = new ArrayList<>();
		// A null bean or a null reading list gives an empty LineData instead of throwing.
		if (dataBean == null || dataBean.getProbeDataList() == null) {
			return new LineData();
		}
		for (int i = 0; i < dataBean.getProbeDataList().size(); i++) {
			DeviceDataChartResponse.DataBean.ProbeDataListBean probeDataListBean = dataBean.getProbeDataList().get(i);
			// A null reading is treated like a non-numeric value and becomes a NaN entry.
			String value = probeDataListBean == null ? null : probeDataListBean.getValue();
			// Consecutive numeric readings share one run, and consecutive non-numeric readings
			// share another. For example, readings 1, 2, "-", "x", 3 give three runs: [1, 2],
			// [NaN, NaN] and [3], each keeping its original x index 0 to 4.
			if (FormatCheckUtil.isNumber(value)) {
				//上一个值是离散值,则开始新的分段
				if (values1.size() > 0 && Float.isNaN(values1.get(values1.size() - 1).getY())) {
					startMap.put(startMap.size(), values1);
					values1 = new ArrayList<>();
				}

				values1.add(new Entry(i, Float.valueOf(value)));
			} else {
				//上一个值是非离散值,则开始新的分段
				if (values1.size() > 0 && !Float.isNaN(values1.get(values1.size() - 1).getY())) {
					startMap.put(startMap.size(), values1);
					values1 = new ArrayList<>();
				}

				values1.add(new Entry(i, Float.NaN));
			}

			// The last run is never closed by a change of kind, so it is stored here on the final
			// index. An empty reading list never enters the loop and yields a LineData with no
			// sets.
			if (i == dataBean.getProbeDataList().size() - 1) {
				startMap.put(startMap.size(), values1);
			}
		}
		List<ILineDataSet> list = new ArrayList<>();
		// Each run becomes its own data set with the same colour.
		for (Integer index: startMap.keySet()){
			LineDataSet set1 = new LineDataSet(startMap.get(index), null);
			LineChartManagerNew4.initLineDataSet(set1, context.getResources().getColor(R.color.linechart_legend5), false);
			list.add(set1);
		}

		LineData data = new LineData(list);
		return data;
	}

	/**
	 * The keys put here must match the ones read in onCreate.
	 */
	public static DeviceDataChartFragment2 getInstance(long deviceID, int typeId, String realTimeData) {
		DeviceDataChartFragment2 sf = new DeviceDataChartFragment2();
		Bundle bundle = new Bundle();
		bundle.putLong("deviceId", deviceID);
		bundle.putInt("typeId", typeId);
		bundle.putString("gmtRealTimeData", realTimeData);
		sf.setArguments(bundle);
		return sf;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments() must not be null here, so the fragment has to be created through
		// getInstance.
		deviceId = getArguments().getLong("deviceId");
		typeId = getArguments().getInt("typeId");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		this.inflater = inflater;
		View view = inflater.inflate(R.layout.fragment_data_chart_2_new, null);


		// Stores the screen size in static fields on Utils, which other code can read.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		Utils.displayWidth = dm.widthPixels;
		Utils.displayHeight = dm.heightPixels;

		lv_chart = (ListView) view.findViewById(R.id.lv_chart);

		tv_empty = (TextView) view.findViewById(R.id.tv_empty);

		mStartDateTime = (AppCompatTextView) view.findViewById(R.id.actv_start_date_time);
		mEndDateTime = (AppCompatTextView) view.findViewById(R.id.actv_end_date_time);

		mStartDateTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
			}
		});

		mEndDateTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
			}
		});

		((Button) view.findViewById(R.id.btn_query)).setOnClickListener(new View.OnClickListener() {
			// Custom query: no preset stays selected, and the range typed into the pickers is used
			// as it is.
			@Override
			public void onClick(View v) {

				btn_today.setSelected(false);
				btn_7_day.setSelected(false);
				btn_30_day.setSelected(false);

				// In dark mode every preset text is white. In light mode the selected preset is
				// white and the others are black.
				if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.white));
				}else{
					btn_today.setTextColor(getResources().getColor(R.color.black));
					btn_7_day.setTextColor(getResources().getColor(R.color.black));
					btn_30_day.setTextColor(getResources().getColor(R.color.black));
				}

				getChartData();
			}
		});

		btn_today = (Button) view.findViewById(R.id.btn_today);
		btn_today.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				btn_today.setSelected(true);
				btn_7_day.setSelected(false);
				btn_30_day.setSelected(false);

				if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.white));
				}else{
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.black));
					btn_30_day.setTextColor(getResources().getColor(R.color.black));
				}

				// Today runs from 00:00 to 23:59 of the current day.
				Calendar cal = Calendar.getInstance();
				String beginDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
				beginDate+=" 00:00";
				String endDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(cal.getTime());
				endDate+=" 23:59";

				mStartDateTime.setText(beginDate);
				mEndDateTime.setText(endDate);

				getChartData();
			}
		});

		btn_7_day = (Button) view.findViewById(R.id.btn_7_day);
		btn_7_day.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				btn_today.setSelected(false);
				btn_7_day.setSelected(true);
				btn_30_day.setSelected(false);

				if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.white));
				}else{
					btn_today.setTextColor(getResources().getColor(R.color.black));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
					btn_30_day.setTextColor(getResources().getColor(R.color.black));
				}

				// The end date is formatted before the calendar is moved back, so the range runs
				// from 00:00 seven days ago to 23:59 today, covering eight calendar dates.
				Calendar cal = Calendar.getInstance();
				String endDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(cal.getTime());
				endDate+=" 23:59";
				cal.add(Calendar.DAY_OF_MONTH,-7);
				String beginDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(cal.getTime());
				beginDate+=" 00:00";

				mStartDateTime.setText(beginDate);
				mEndDateTime.setText(endDate);

				getChartData();
			}
		});


        btn_30_day = (Button) view.findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

				btn_today.setSelected(false);
				btn_7_day.setSelected(false);
				btn_30_day.setSelected(true);

				if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
					btn_today.setTextColor(getResources().getColor(R.color.white));
					btn_7_day.setTextColor(getResources().getColor(R.color.white));
				}else{
					btn_today.setTextColor(getResources().getColor(R.color.black));
					btn_7_day.setTextColor(getResources().getColor(R.color.black));
				}
                // The selected 30-day button is white in both modes.
                btn_30_day.setTextColor(getResources().getColor(R.color.white));

                Calendar cal = Calendar.getInstance();
                String endDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(cal.getTime());
				endDate+=" 23:59";
                // The same pattern as the 7-day button: the begin date is 30 days before today at
                // 00:00.
                cal.add(Calendar.DAY_OF_MONTH,-30);
                String beginDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(cal.getTime());
				beginDate+=" 00:00";

                mStartDateTime.setText(beginDate);
                mEndDateTime.setText(endDate);

                getChartData();
            }
        });


		// The initial state matches the today preset, so the first load queries the current day.
		btn_today.setSelected(true);
		btn_7_day.setSelected(false);
		btn_30_day.setSelected(false);

		if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
			btn_today.setTextColor(getResources().getColor(R.color.white));
			btn_7_day.setTextColor(getResources().getColor(R.color.white));
			btn_30_day.setTextColor(getResources().getColor(R.color.white));
		}else{
			btn_today.setTextColor(getResources().getColor(R.color.white));
			btn_7_day.setTextColor(getResources().getColor(R.color.black));
			btn_30_day.setTextColor(getResources().getColor(R.color.black));
		}

		Calendar cal = Calendar.getInstance();
		String beginDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(cal.getTime());
		beginDate+=" 00:00";

		String endDate = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(cal.getTime());
		endDate+=" 23:59";


        mStartDateTime.setText(beginDate);
        mEndDateTime.setText(endDate);

        // The adapter holds the same list object that loadFlowHtml clears and refills, so it only
        // needs notifyDataSetChanged afterwards.
        chartDataAdapter = new ChartDataAdapter(mContext, list);
		lv_chart.setAdapter(chartDataAdapter);
		// isPrepared must be true before initData, or the first load is skipped.
		this.isPrepared = true;
		initData();


		return view;
	}


	/**
	 * Returns true only when date2 is strictly after date1. A parse failure is logged and returns
	 * false, so equal or unparsable times count as an invalid range.
	 */
	public boolean compareDate(String date1, String date2, String DATE_FORMAT) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		boolean isLt = false;
		try {
			Date dt1 = sdf.parse(date1);
			Date dt2 = sdf.parse(date2);
			if (dt2.getTime() > dt1.getTime()) {
				isLt = true;
			}
		} catch (Exception e) {
			AppLogger.e(TAG, e.getLocalizedMessage(), e);
		}
		return isLt;
	}

	public void getChartData() {
		// Both texts are expected in the "yyyy-MM-dd HH:mm" pattern produced by the buttons and
		// pickers.
		String startDayValue = mStartDateTime.getText().toString();
		String endDayValue = mEndDateTime.getText().toString();

		if (TextUtils.isEmpty(startDayValue) || TextUtils.isEmpty(endDayValue)) {
			return;
		} 
		try {
			// A span between the two parsed values that is larger than 2678400 is rejected with a
			// toast, and nothing is requested.
			long startTime = DateUtils.stringToLong(endDayValue, DEFAULT_SHOWN_PATTERN) - DateUtils.stringToLong(startDayValue, DEFAULT_SHOWN_PATTERN);
			if (startTime > 2678400L) {
				Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
				return;
			}

			// Seconds are appended so the end minute is inclusive; for example "08:30" becomes
			// "08:30:00" as a start and "08:30:59" as an end.
			jsStartTime = startDayValue + ":00";
			jsendTime = endDayValue + ":59";
			AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
			boolean lt = compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss");

			if (!lt) {
				Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
				return;

			}

			loadFlowHtml();
		} catch (ParseException e) {
			// A ParseException from either picker text is only printed, and no request is sent.
			e.printStackTrace();
		}

	} 

	@Override
	public void initData() {
		// Loads only when the view exists, the fragment is visible and mHasLoadedOnce is false.
		if (this.isPrepared && this.isVisible && !this.mHasLoadedOnce) {
			getChartData();
		}
	}

	@Override
	public void lazyLoad() {
		initData();
	}

	@Override
	public View initView() {
		return null;
	}

	/**
	 * Set by getChartData and read by loadFlowHtml, so getChartData must run first.
	 */
	String jsStartTime;
	String jsendTime;



	public void loadFlowHtml() {
		// paramsMap is shared, so it is cleared first to keep keys from an earlier request out of
		// this one.
		paramsMap.clear();
		paramsMap.put("deviceId", String.valueOf(deviceId));
		paramsMap.put("deviceTypeId", String.valueOf(typeId));
		paramsMap.put("dataChart", String.valueOf(true));
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// The times are sent as epoch seconds; getTime() returns milliseconds, hence the
			// division by 1000.
			paramsMap.put("startTime", String.valueOf(df.parse(jsStartTime).getTime() / 1000));
			paramsMap.put("endTime", String.valueOf(df.parse(jsendTime).getTime() / 1000));

		} catch (ParseException e) {
			e.printStackTrace();
		}

		APIAction.getColdStorageFridgeChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
			@Override
			public void onRequestBefore() {
				AppLogger.i(TAG, "onRequestBefore called!");
				addLoad();
			}

			@Override
			public void onSuccess(Response httpResponse, String result) {
				AppLogger.i(TAG, "onSuccess,result->" + result);
				// If the fragment is no longer attached, the response is dropped, and neither the
				// views nor the loader are touched.
				if (isAdded()) {
					removeLoad();

					// The body is parsed twice: first as BaseResponse to check the code, then as
					// the full chart response. A non-zero code shows the server message, or an
					// empty toast if it has none, and clears the chart view.
					BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
					if (baseResponse == null) {
						showEmptyChart();
						return;
					}
					if(baseResponse.getCode() != 0){
						Toast.makeText(mContext, baseResponse.getMessage() == null ? "" : baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
						showEmptyChart();
						return;
					}

					DeviceDataChartResponse deviceDataChartResponse = JsonUtils.fromJson(result, DeviceDataChartResponse.class);
					if (deviceDataChartResponse == null) {
						showEmptyChart();
						return;
					}
					List<DeviceDataChartResponse.DataBean> dataBeans = deviceDataChartResponse.getData();
					// The old items are dropped before refilling, so the charts from the previous
					// range never stay mixed in.
					list.clear();
					if (dataBeans != null && dataBeans.size() > 0) {
						lv_chart.setVisibility(View.VISIBLE);
						tv_empty.setVisibility(View.GONE);

						for (DeviceDataChartResponse.DataBean dataBean : dataBeans) {
							if (dataBean != null && dataBean.getProbeDataList() != null) {
								list.add(new LineChartItem(generateDataLineNew(mContext, dataBean), mContext, dataBean.getProbeName(), dataBean.getUnitCode(), dataBean.getProbeDataList()));
							} else {
								// A null bean, or a bean with no readings, still gets a chart slot
								// with empty data, so the item count matches the server list.
								list.add(new LineChartItem(new LineData(), mContext, dataBean == null ? "" : dataBean.getProbeName(), dataBean == null ? "" : dataBean.getUnitCode(), new ArrayList<DeviceDataChartResponse.DataBean.ProbeDataListBean>()));
							}
						}
					} else {
						showEmptyChart();
					}

					// Also runs after showEmptyChart, so the adapter sees the cleared list.
					if (chartDataAdapter != null) {
						chartDataAdapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onFailure(Request request, Exception e) {
				AppLogger.i(TAG, "onFailure called!");
				// A request failure only hides the loader; the current charts stay as they are.
				removeLoad();
			}

			@Override
			public void onError(Response httpResponse, int errorCode, Exception e) {
				AppLogger.i(TAG, "onError called!");
				removeLoad();
				// An HTTP 401 response starts the re-login flow.
				if(httpResponse != null &&  httpResponse.code() == 401) {
					relogin();
				}
			}
		});
	}

	private void showEmptyChart() {
		// The null checks let this run even if the views have not been bound.
		if (lv_chart != null) lv_chart.setVisibility(View.GONE);
		if (tv_empty != null) {
			tv_empty.setVisibility(View.VISIBLE);
			tv_empty.setText(R.string.tv_no_data);
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Blocks initData until onCreateView runs again and sets isPrepared back to true.
		this.isPrepared = false;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}


}
