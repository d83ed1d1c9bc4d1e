/*
 * Shows the accumulated-temperature detail for one device: its identity, the limit temperature,
 * the selected month, the accumulated value and a list of daily average temperatures. The device
 * and an initial AccumulateTemBean arrive as intent extras. Changing the limit through a picker
 * stores it in preferences and re-sums the current list locally. Changing the month fetches that
 * month's chart data from the server and rebuilds the list through AccumulateTemUtil. Export
 * writes the list to an .xls file on a worker thread, and myHandler reports the result back on the
 * main thread.
 */
package com.torritro.f.ch.view.farming;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.AccumulateTemBean;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.TempData;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.data.activity.ExportActivity;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.ExportExcelUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceDataChartModelOld;
import com.torritro.f.ch.network.volley.UnAuthModelOld;
import com.torritro.f.ch.util.AccumulateTemUtil;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class AccumulateDetailActivity extends BaseActivity {

	private NavigationBar mNav;
	private TextView tv_device_name, tv_device_type, tv_device_guid, tv_limit, tv_date, tv_accumulate_tem, tv_data;
	private ListView lv_data;
	private TextView txtNoData;
	private ImageView iv_export;

	private DeviceBean device;
	private AccumulateTemBean accumulateTemBean;
	/**
	 * Rows shown by the adapter. updateAccumulateTem refills this same list object in place, so
	 * the adapter built in initView stays bound to it.
	 */
	private List<TempData> dataList = new ArrayList<>();
	private CommonAdapter<TempData> adapter;
	private String temperUnit;
	private File file;
	private String fileName;
	private String mPath;
	/**
	 * Message codes that ExportExcelThread sends to myHandler.
	 */
	private static final int EXPORT_OK = 100;
	private static final int EXPORT_FAIL = 103;
	private ProgressDialog waitDialog;

	/**
	 * Picker columns for the limit: whole degrees from -30 to 80 in limitTempData, and the digits
	 * 0 to 9 in limitData.
	 */
	private ArrayList<String> limitTempData = new ArrayList<>();
	private ArrayList<String> limitData = new ArrayList<>();
	/**
	 * Picker columns for the month: the current year and the four before it in firstData, and
	 * months 1 to 12 in secondData.
	 */
	private ArrayList<String> firstData = new ArrayList<>();
	private ArrayList<String> secondData = new ArrayList<>();

	/**
	 * Selected month written as year + "年" + month + "月", for example "2024年3月". getMonthValue
	 * parses this exact shape.
	 */
	private String dateMonth;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_accumulate_detail);

		device = (DeviceBean) getIntent().getSerializableExtra("device");
		accumulateTemBean = (AccumulateTemBean) getIntent().getSerializableExtra("accumulateTem");
		if(accumulateTemBean.getDataList() != null) {
			dataList = accumulateTemBean.getDataList();
		}
		// Temperature unit chosen elsewhere in the app, defaulting to Celsius. The value "℉"
		// switches every limit shown here to Fahrenheit.
		temperUnit = mSharedPreferences.getString("temperature_unit", getString(R.string.temperature_unit_c));

		for (int i = -30; i <= 80; i++) {
			limitTempData.add(i + "");
		}
		for (int i = 0; i < 10; i++) {
			limitData.add(i + "");
		}

		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;

		//年份列表
		for (int i = year; i > year - 5; i--) {
			firstData.add(i + "");
		}
		//月份列表
		for (int i = 1; i <= 12; i++) {
			secondData.add(i + "");
		}
		dateMonth = year + "年" + month + "月";

		// initView must run before initData. It registers the TextWatchers, and those watchers
		// then fire when initData sets the initial limit and date text.
		initView();
		initData();
	}

	private void initData(){
		mNav.setTitleString("积温详情");

		tv_device_name.setText(getString(R.string.device_name)+"  "+device.getName());
		tv_device_type.setText(getString(R.string.device_type)+"  "+device.getType());
		String guid = device.getGuid();
		// Puts a space after every fourth character, so "ABCDEFGH12" becomes "ABCD EFGH 12".
		String s = "";
		for (int i = 0; i < guid.length(); i++) {
			if (i != 0 && i % 4 == 0) {
				s += " ";
			}
			s += guid.charAt(i);
		}
		tv_device_guid.setText("GUID:  "+s);

		//初始化限制温度的值
		float limitAccumulate = PreferenceUtils.getPrefFloat(mContext, "accumulateLimit", 10.0f);
		float limitTem = limitAccumulate;
		if (temperUnit.equals("℉")) {
			limitTem = (float) Math.round((limitAccumulate * 1.8 + 32.0) * 10) / 10;
		}
		tv_accumulate_tem.setText(accumulateTemBean.getAccumulateTemValue() + temperUnit+"·d");
		tv_limit.setText(limitTem + temperUnit);
		// This text equals dateMonth, so the date watcher does not start a request during setup.
		tv_date.setText(dateMonth);
	}

	private void initView() {

		mNav = findViewById(R.id.nav_bar);
		// -1 is the argument passed to setBtnRight for the navigation bar's right button.
		mNav.setBtnRight(-1);

		tv_device_name = findViewById(R.id.tv_device_name);
		tv_device_type = findViewById(R.id.tv_device_type);
		tv_device_guid = findViewById(R.id.tv_device_guid);

		// 限制温度
		tv_limit = findViewById(R.id.tv_limit);
		tv_limit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PickerUtils.onDoublePicker(AccumulateDetailActivity.this, tv_limit, limitTempData, limitData, ".", temperUnit);
			}
		});
		tv_limit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				//重新读取限制温度的值
				float initLimitAccumulate = PreferenceUtils.getPrefFloat(mContext, "accumulateLimit", 10.0f);
				float initLimitTem = initLimitAccumulate;
				if (temperUnit.equals("℉")) {
					initLimitTem = (float) Math.round((initLimitAccumulate * 1.8 + 32.0) * 10) / 10;
				}
				String strLimit = editable.toString();
				// Drops the last character, the one-character unit suffix, so "50.0℉" becomes
				// "50.0".
				strLimit = strLimit.substring(0, strLimit.length()-1);
				//如果输入的值和初始化值不等，则更新限制值
				if (!strLimit.equals(initLimitTem+"")) {
					if (temperUnit.equals("℉")) {
						// Converts back to Celsius for storage, rounded to one decimal: (50.0 −
						// 32) / 1.8 = 10.0.
						float tem = Math.round((Float.parseFloat(strLimit) - 32.0f) / 1.8 * 10.0) / 10.0f;
						PreferenceUtils.setPrefFloat(mContext, "accumulateLimit", tem);
					} else {
						PreferenceUtils.setPrefFloat(mContext, "accumulateLimit", Float.parseFloat(strLimit));
					}
					// Re-sums only the list already loaded; no new request is made.
					updateAccumulateValue();
				}
			}
		});

		tv_date = findViewById(R.id.tv_date);
		tv_date.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PickerUtils.onDoublePicker(AccumulateDetailActivity.this, tv_date, firstData, secondData);
			}
		});
		tv_date.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				String strDate = editable.toString();
				if (!strDate.equals(dateMonth)) {
					dateMonth = strDate;
					getMonthValue();
				}
			}
		});

		iv_export = findViewById(R.id.iv_export);
		iv_export.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Export needs at least one row. Otherwise only a toast is shown.
				if(dataList.size() < 1){
					Toast.makeText(mContext, "没有查到可导出的数据！", Toast.LENGTH_SHORT).show();
				}else {
					// Files go into an Export folder under the app's external files directory.
					// Nothing happens if that directory is unavailable.
					File externalFilesDir = getApplicationContext().getExternalFilesDir(null);
					if (externalFilesDir != null) {
						mPath = externalFilesDir.getPath() + "/Export";
						AppLogger.i(TAG, "generate file dir :" + mPath);
						File file = new File(mPath);
						if (!file.exists()) {
							file.mkdirs();
						}
						// The timestamp is passed in seconds, so the file name changes every
						// second.
						String time = DateUtils.formatDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd-HH-mm-ss");
						fileName = device.getName() + "_" + time+"_积温";
						//创建等待框
						waitDialog = new ProgressDialog(mContext);
						waitDialog.setMessage(getString(R.string.pd_logger_content_export));
						waitDialog.show();
						//创建文件
						AccumulateDetailActivity.this.file = new File(file, fileName + ".xls");
						//导出Excel
						ExportExcelThread exportThread = new ExportExcelThread();
						exportThread.start();
					}
				}
			}
		});

		tv_accumulate_tem = findViewById(R.id.tv_accumulate_tem);
		txtNoData = findViewById(R.id.txtNoData);
		lv_data = findViewById(R.id.lv_data);
		adapter = new CommonAdapter<TempData>(mContext, R.layout.item_accumulate_detail, dataList) {
			@Override
			public void convert(ViewHolder holder, TempData temData) {
				holder.setText(R.id.tv_time, temData.getTime());
				holder.setText(R.id.tv_data, temData.getTemperature()+"");
			}
		};
		lv_data.setAdapter(adapter);
		if(dataList.size() < 1){
			txtNoData.setVisibility(View.VISIBLE);
		}else {
			txtNoData.setVisibility(View.GONE);
		}
		tv_data = findViewById(R.id.tv_data);
		tv_data.setText("日平均气温("+temperUnit+")");
	}

	// 更新积温
	private void updateAccumulateTem(List<String> timeList, List<List<String>> dataArray) {
		float limitValue = PreferenceUtils.getPrefFloat(mContext, "accumulateLimit", 10.0f);
		float upLimit = PreferenceUtils.getPrefFloat(mContext, "upLimitValue", 7.2f);
		float lowLimit = PreferenceUtils.getPrefFloat(mContext, "lowLimitValue", 0.0f);
		if (temperUnit.equals("℉")) {
			limitValue = (float) Math.round((limitValue * 1.8 + 32.0) * 10) / 10;
			upLimit = (float) Math.round((upLimit * 1.8 + 32.0) * 10) / 10;
			lowLimit = (float) Math.round((lowLimit * 1.8 + 32.0) * 10) / 10;
		}
		//计算积温
		accumulateTemBean = AccumulateTemUtil.getAverageTemList(limitValue, timeList, dataArray, upLimit, lowLimit);
		tv_accumulate_tem.setText(accumulateTemBean.getAccumulateTemValue() + temperUnit+"·d");
		dataList.clear();
		dataList.addAll(accumulateTemBean.getDataList());
		adapter.notifyDataSetChanged();
		if(dataList.size() < 1){
			txtNoData.setVisibility(View.VISIBLE);
		}else {
			txtNoData.setVisibility(View.GONE);
		}
	}

	//更新积温值
	private void updateAccumulateValue() {
		float limitValue = PreferenceUtils.getPrefFloat(mContext, "accumulateLimit", 10.0f);
		if (temperUnit.equals("℉")) {
			limitValue = (float) Math.round((limitValue * 1.8 + 32.0) * 10) / 10;
		}
		float accumulateValue = 0;
		float tem;
		for (int i = 0; i < dataList.size(); i++) {
			tem = dataList.get(i).getTemperature();
			if (tem >= limitValue) {
				accumulateValue += tem;
			}
		}
		accumulateValue = Math.round(accumulateValue * 10) / 10.0f;
		tv_accumulate_tem.setText(accumulateValue + temperUnit+"·d");
	}

	// 获取某月积温
	public void getMonthValue() {
		String startDate;
		String endDate;
		String year = dateMonth.substring(0, 4);
		String month = dateMonth.substring(5, dateMonth.length() - 1);
		if(month.length() == 1){
			startDate = year + "-0" + month + "-01 00:00:00";
		}else {
			startDate = year + "-" + month + "-01 00:00:00";
		}

		// The start date contains today's date only on the first day of the current month. There
		// is then no finished day, so the list is cleared and zero is shown without a request.
		if(startDate.contains(DateUtils.getTodayDate("yyyy-MM-dd"))){
			tv_accumulate_tem.setText("0.0℃·d");
			dataList.clear();
			adapter.notifyDataSetChanged();
			txtNoData.setVisibility(View.VISIBLE);
			return;
		}else if(startDate.contains(DateUtils.getTodayDate("yyyy-MM"))){
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			endDate = format.format(calendar.getTime())+" 23:59:59";
		}else {
			endDate = DateUtils.getSupportEndDayofMonth(Integer.parseInt(year), Integer.parseInt(month), "yyyy-MM-dd HH:mm:ss");
		}
		AppLogger.e(TAG, "startDateValue -> " + startDate + " ,endDateValue" + endDate);

		// paramsMap is shared request state, so it is cleared before it is filled.
		paramsMap.clear();
		paramsMap.put("deviceId", String.valueOf(device.getId()));
		paramsMap.put("startDate", startDate);
		paramsMap.put("endDate", endDate);
		APIActionOld.getChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

			@Override
			public void onRequestBefore() {
				AppLogger.i(TAG,"onRequestBefore called!");
				// addLoad is balanced by removeLoad in onSuccess, onFailure and onError.
				addLoad();
			}

			@Override
			public void onFailure(Request request, Exception e) {
				AppLogger.i(TAG,"onFailure called!");
				removeLoad();
			}

			@Override
			public void onSuccess(Response response, String result) {
				AppLogger.i(TAG,"onSuccess,result->" + result);
				removeLoad();
				BaseResponseModelOld baseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
				// A failed response with a String result of "login" triggers relogin. Any other
				// String result shows a generic server error. A non-String result is re-parsed as
				// UnAuthModelOld, and its message is shown only when its status is "201".
				if (!baseModel.isSuccess()) {
					if(baseModel.getResult() != null && baseModel.getResult() instanceof String){
						String resultStr = (String) baseModel.getResult();
						if(TextUtils.isEmpty(resultStr)){
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						}else if("login".equals(resultStr)){
							relogin();
						}else {
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						}
					}else {
						UnAuthModelOld unAuthModel = JsonUtils.fromJson(result, UnAuthModelOld.class);
						if(unAuthModel != null) {
							if (unAuthModel.getStatus().equals("201")) {
								String msg = unAuthModel.getMessage();
								if (!TextUtils.isEmpty(msg)) {
									Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
								}
							}
						}else {
							Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					DeviceDataChartModelOld deviceDataChartModel = JsonUtils.fromJson(result, DeviceDataChartModelOld.class);
					AppLogger.i(TAG, "onSuccess,total->" + deviceDataChartModel.getTotal());
					// A total of zero clears the list and shows zero instead of calling
					// updateAccumulateTem.
					if (deviceDataChartModel.getTotal() > 0) {
						List<List<String>> dataArray = deviceDataChartModel.getDataArray();
						List<String> timeArray = deviceDataChartModel.getTimeArray();
						updateAccumulateTem(timeArray, dataArray);
					} else {
						tv_accumulate_tem.setText("0.0℃·d");
						dataList.clear();
						adapter.notifyDataSetChanged();
						txtNoData.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onError(Response response, int errorCode, Exception e) {
				AppLogger.i(TAG,"onError called!");
				removeLoad();
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Created during field initialisation on the main thread, so the export thread's messages are
	 * handled there, where the dialog and toasts can be touched. On success it dismisses the wait
	 * dialog and opens ExportActivity.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case EXPORT_OK:
					if (waitDialog != null && waitDialog.isShowing()) {
						waitDialog.dismiss();
					}
					Toast.makeText(mContext, R.string.toast_logger_export_ok, Toast.LENGTH_SHORT).show();
					IntentUtil.startActivity(mContext, ExportActivity.class);
					break;
				case EXPORT_FAIL:
					if (waitDialog != null && waitDialog.isShowing()) {
						waitDialog.dismiss();
					}
					Toast.makeText(mContext, R.string.toast_logger_export_fail, Toast.LENGTH_SHORT).show();
					break;
			}
			super.handleMessage(msg);
		}
	};

	public class ExportExcelThread extends Thread{

		@Override
		public void run() {
			// Writes the device details, the limit and accumulated texts as currently displayed,
			// and dataList into the .xls file. It reports through myHandler whether
			// createExcelAccumulate returned true.
			ExportExcelUtil exportExcelUtil = new ExportExcelUtil(mContext, file, device.getName(),
					device.getType(), device.getGuid(), tv_limit.getText().toString(),
					tv_accumulate_tem.getText().toString(), dataList);
			boolean result = exportExcelUtil.createExcelAccumulate();
			if(result){
				myHandler.sendEmptyMessage(EXPORT_OK);
			}else {
				myHandler.sendEmptyMessage(EXPORT_FAIL);
			}
		}
	}

}
