/*
 * Shows a device's need-cool hours for one month, lets the user change the stored temperature
 * range and the month, and exports the rows to a spreadsheet. onCreate takes the device and a
 * precomputed AccumulateTemBean from the launching intent, fills the picker lists and the current
 * month, then initView wires the views and initData fills the header labels. Changing the range or
 * the month both end in getMonthValue, which requests the month's chart data and hands it to
 * updateAccumulateTem to rebuild the total and the list. Export runs ExportExcelThread off the UI
 * thread and reports back through myHandler. Limits are stored in Celsius in preferences and
 * converted to Fahrenheit only for display and comparison.
 */
package com.torritro.f.ch.view.farming;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.torritro.f.ch.util.NumberUtil;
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

public class CoolingDetailActivity extends BaseActivity {
    private NavigationBar mNav;
    private TextView tv_device_name, tv_device_type, tv_device_guid, tv_need_cool, tv_data, tv_limit, tv_date;
    private ListView lv_data;
    private CommonAdapter<TempData> adapter;
    /**
     * Starts empty; onCreate may swap in the intent's list before initView builds the adapter on
     * it, and later updates clear and refill this same object so the adapter keeps seeing it.
     */
    private List<TempData> dataList = new ArrayList<>();
    private AccumulateTemBean accumulateTemBean;
    private TextView txtNoData;
    private ImageView iv_export;
    private DeviceBean device; // 当前设备
    private ProgressDialog waitDialog;
    /**
     * dateMonth holds the selected month as built in onCreate: four-digit year, one marker
     * character, the unpadded month, and one trailing marker; getMonthValue parses it by those
     * positions.
     */
    private String fileName, temperUnit, dateMonth;
    /**
     * Message codes the export thread sends to myHandler.
     */
    private static final int EXPORT_OK = 100;
    private static final int EXPORT_FAIL = 103;
    private String mPath;
    private File file;
    private ArrayList<String> limitTempData = new ArrayList<>();
    private ArrayList<String> limitData = new ArrayList<>();
    private ArrayList<String> firstData = new ArrayList<>();
    private ArrayList<String> secondData = new ArrayList<>();
    /**
     * Created while the activity is built on the UI thread, so handleMessage runs there and can
     * dismiss the dialog and show toasts for the background export.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EXPORT_OK:
                    if (null != waitDialog && waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_logger_export_ok, Toast.LENGTH_SHORT).show();
                    // Opens the export list screen only after a successful write.
                    IntentUtil.startActivity(mContext, ExportActivity.class);
                    break;
                case EXPORT_FAIL:
                    if (null != waitDialog && waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                    Toast.makeText(mContext, R.string.toast_logger_export_fail, Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooling_detail);
        // Both extras are cast without a null check, and accumulateTemBean is dereferenced at
        // once, so the launching intent must supply it.
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        accumulateTemBean = (AccumulateTemBean) getIntent().getSerializableExtra("accumulateTem");
        if (accumulateTemBean.getDataList() != null) {
            dataList = accumulateTemBean.getDataList();
        }
        // The display unit; initData, the limit dialog and updateAccumulateTem all compare it
        // against the Fahrenheit symbol.
        temperUnit = mSharedPreferences.getString("temperature_unit", getString(R.string.temperature_unit_c));
        for (int i = -30; i <= 80; i++) {
            limitTempData.add("" + i);
        }
        for (int i = 0; i < 10; i++) {
            limitData.add("" + i);
        }
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Five years, newest first: the current year and the four before it, for the year column
        // of the month picker.
        for (int i = year; i > (year - 5); i--) {
            firstData.add("" + i);
        }
        for (int i = 1; i <= 12; i++) {
            secondData.add("" + i);
        }
        // Starts on the current month, matching the first total shown by initData.
        dateMonth = year + "年" + (cal.get(Calendar.MONTH) + 1) + "月";
        // initView must run first, because initData writes into the views it looks up.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        mNav.setTitleString("需冷量详情");
        tv_device_name.setText(getString(R.string.device_name) + "  " + device.getName());
        tv_device_type.setText(getString(R.string.device_type) + "  " + device.getType());
        String str = device.getGuid();
        String display_guid = "";
        // Inserts a space before every fourth character after the first, so a 10-character GUID
        // ABCDEFGH12 shows as ABCD EFGH 12.
        for (int i = 0; i < str.length(); i++) {
            if (i != 0 && i % 4 == 0) {
                display_guid += " "; //每 4 个字符加一个空格
            }
            display_guid += str.charAt(i);
        }
        tv_device_guid.setText("GUID:  " + display_guid);
        // Stored limits are Celsius, with defaults 7.2 and 0.0 when nothing was saved.
        float upLimit = PreferenceUtils.getPrefFloat(mContext, "upLimitValue", 7.2f);
        float lowLimit = PreferenceUtils.getPrefFloat(mContext, "lowLimitValue", 0.0f);
        if (temperUnit.equals("℉")) { //摄氏度转化为 华氏度
            // Rounds to one decimal: 7.2 gives 7.2*1.8+32 = 44.96, times 10 is 449.6, rounded to
            // 450, so 45.0; 0.0 gives 32.0.
            upLimit = (float) ((Math.round((upLimit * 1.8 + 32) * 10)) / 10.0);
            lowLimit = (float) ((Math.round((lowLimit * 1.8 + 32) * 10)) / 10.0);
        }
        // The first total comes from the bean passed in the intent, not from a request.
        tv_need_cool.setText(accumulateTemBean.getNeedCoolValue() + "h");
        tv_limit.setText(lowLimit + "~" + upLimit + temperUnit);
        tv_date.setText(dateMonth);
    }

    private void initView() {
        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setBtnRight(-1);
        tv_device_name = (TextView) findViewById(R.id.tv_device_name);
        tv_device_type = (TextView) findViewById(R.id.tv_device_type);
        tv_device_guid = (TextView) findViewById(R.id.tv_device_guid);
        tv_limit = (TextView) findViewById(R.id.tv_limit);
        tv_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLimitValue();
            }
        });
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_date is handed to the picker with the year and month columns; any change to
                // its text reaches the watcher below.
                PickerUtils.onDoublePicker(CoolingDetailActivity.this, tv_date, firstData, secondData);
            }
        });
        tv_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Skips the request when the text still equals the current month, for example when
                // the same month is picked again.
                if (!str.equals(dateMonth)) {
                    dateMonth = str;
                    getMonthValue();
                }
            }
        });
        iv_export = (ImageView) findViewById(R.id.iv_export);
        iv_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows the export stops before any folder, file or dialog is created.
                if (dataList.size() < 1) {
                    Toast.makeText(mContext, "没有查到可导出的数据！", Toast.LENGTH_SHORT).show();
                    return;
                }
                File curPath = getApplicationContext().getExternalFilesDir(null);
                // Without an external files folder the click does nothing and shows no message.
                if (null == curPath) {
                    return;
                }
                mPath = curPath.getPath() + "/Export";
                AppLogger.i(TAG, "generate file dir :" + mPath);
                File dir = new File(mPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The clock is passed in seconds; the timestamp makes each export's file name
                // differ down to the second.
                String dateSuffix = DateUtils.formatDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd-HH-mm-ss");
                fileName = getDevice().getName() + "_" + dateSuffix + "_需冷量";
                waitDialog = new ProgressDialog(mContext);
                waitDialog.setMessage(getString(R.string.pd_logger_content_export));
                waitDialog.show();
                // file is a field so ExportExcelThread can read it; the dialog stays up until
                // myHandler gets the result.
                file = new File(dir, fileName + ".xls");
                new ExportExcelThread().start();
            }
        });
        tv_need_cool = (TextView) findViewById(R.id.tv_need_cool);
        tv_data = (TextView) findViewById(R.id.tv_data);
        tv_data.setText("时长(h)");
        txtNoData = (TextView) findViewById(R.id.txtNoData);
        lv_data = (ListView) findViewById(R.id.lv_data);
        // Binds each row's time and duration; the parameter named accumulateTemBean is a TempData
        // row and shadows the field.
        adapter = new CommonAdapter<TempData>(mContext, R.layout.item_accumulate_detail, dataList) {
            @Override
            public void convert(ViewHolder holder, TempData accumulateTemBean) {
                holder.setText(R.id.tv_time, accumulateTemBean.getTime());
                holder.setText(R.id.tv_data, accumulateTemBean.getDuration() + "");
            }
        };
        lv_data.setAdapter(adapter);
        // The empty hint tracks the list size; getMonthValue and updateAccumulateTem repeat this
        // after each change.
        if (dataList.size() < 1) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a dialog to edit the range in the display unit and, on a valid change, saves it in
     * Celsius and reloads the selected month.
     */
    public void setLimitValue() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_tem_limit, null);
        TextView tv_low_limit_title = (TextView) view.findViewById(R.id.tv_low_limit_title);
        tv_low_limit_title.setText("温度下限(" + temperUnit + "):");
        TextView tv_up_limit_title = (TextView) view.findViewById(R.id.tv_up_limit_title);
        tv_up_limit_title.setText("温度上限(" + temperUnit + "):");
        final EditText et_low_limit = (EditText) view.findViewById(R.id.et_low_limit);
        final EditText et_up_limit = (EditText) view.findViewById(R.id.et_up_limit);
        // Prefilled with the stored values converted exactly as in initData, so an untouched
        // dialog matches tv_limit.
        float upLimit = PreferenceUtils.getPrefFloat(mContext, "upLimitValue", 7.2f);
        float lowLimit = PreferenceUtils.getPrefFloat(mContext, "lowLimitValue", 0.0f);
        if (temperUnit.equals("℉")) { //摄氏度转化为 华氏度
            upLimit = (float) ((Math.round((upLimit * 1.8 + 32) * 10)) / 10.0);
            lowLimit = (float) ((Math.round((lowLimit * 1.8 + 32) * 10)) / 10.0);
        }
        et_up_limit.setText(upLimit + "");
        et_low_limit.setText(lowLimit + "");
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog takes 80% of the screen width; on a 1080-pixel-wide display that is 864
        // pixels.
        params.width = (int) (display.getWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_low_limit.getText().toString())) {
                    Toast.makeText(mContext, "请输入温度下限值！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_up_limit.getText().toString())) {
                    Toast.makeText(mContext, "请输入温度上限值！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Values that toFloatOrNull returns as null are rejected just below.
                Float lowLimit = NumberUtil.toFloatOrNull(et_low_limit.getText().toString());
                Float upLimit = NumberUtil.toFloatOrNull(et_up_limit.getText().toString());
                if (null == lowLimit || null == upLimit) {
                    Toast.makeText(mContext, R.string.invalid_value, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Old values get the same rounding as the prefill, so pressing OK without edits
                // compares equal and only closes the dialog, with no save or request.
                float old_upLimit = PreferenceUtils.getPrefFloat(mContext, "upLimitValue", 7.2f);
                float old_lowLimit = PreferenceUtils.getPrefFloat(mContext, "lowLimitValue", 0.0f);
                if (temperUnit.equals("℉")) { //摄氏度转化为 华氏度
                    old_upLimit = (float) ((Math.round((old_upLimit * 1.8 + 32) * 10)) / 10.0);
                    old_lowLimit = (float) ((Math.round((old_lowLimit * 1.8 + 32) * 10)) / 10.0);
                }
                if (lowLimit.floatValue() == old_lowLimit && upLimit.floatValue() == old_upLimit) {
                    dialog.dismiss();
                    return;
                }
                // Equal bounds are rejected too; the lower limit must be strictly below the upper
                // one.
                if (lowLimit >= upLimit) {
                    Toast.makeText(mContext, "温度下限必须小于温度上限", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                // The label shows the values in the display unit as entered; only the saved copy
                // is converted.
                tv_limit.setText(lowLimit + "~" + upLimit + temperUnit);
                if (temperUnit.equals("℉")) { //华氏度转化为 摄氏度
                    // Back to Celsius with one-decimal rounding: 45.0 gives (45-32)/1.8 = 7.22,
                    // times 10 rounded is 72, so 7.2 is saved.
                    float newLowLimit = (float) ((Math.round((lowLimit.floatValue() - 32) / 1.8 * 10)) / 10.0);
                    float newUpLimit = (float) ((Math.round((upLimit.floatValue() - 32) / 1.8 * 10)) / 10.0);
                    PreferenceUtils.setPrefFloat(mContext, "lowLimitValue", newLowLimit);
                    PreferenceUtils.setPrefFloat(mContext, "upLimitValue", newUpLimit);
                } else {
                    PreferenceUtils.setPrefFloat(mContext, "lowLimitValue", lowLimit);
                    PreferenceUtils.setPrefFloat(mContext, "upLimitValue", upLimit);
                }
                // Recomputes the selected month with the new range.
                getMonthValue();
            }
        });
    }

    /**
     * Turns dateMonth into a start and end timestamp, requests that range's chart data for the
     * device, and routes the reply to updateAccumulateTem or to the empty state.
     */
    public void getMonthValue() {
        String year = dateMonth.substring(0, 4);
        String month = dateMonth.substring(5, dateMonth.length() - 1);
        String startDateValue, endDateValue;
        // Pads single-digit months: month 3 gives a start of year-03-01 00:00:00, month 11 gives
        // year-11-01 00:00:00.
        if (month.length() == 1) {
            startDateValue = year + "-0" + month + "-01 00:00:00";
        } else {
            startDateValue = year + "-" + month + "-01 00:00:00";
        }
        // This holds only when today is the first day of the chosen month; the view is reset to
        // zero and no request is sent.
        if (startDateValue.contains(DateUtils.getTodayDate("yyyy-MM-dd"))) { //查询月从今天开始，尚无数据
            tv_need_cool.setText("0.0h");
            dataList.clear();
            adapter.notifyDataSetChanged();
            txtNoData.setVisibility(View.VISIBLE);
            return;
        }
        // For the current month the range ends at the end of yesterday, leaving out today's
        // partial day; on the 15th it covers the 1st through the 14th.
        if (startDateValue.contains(DateUtils.getTodayDate("yyyy-MM"))) {//今天之前的那一天
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, -1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            endDateValue = sdf.format(cal.getTime()) + " 23:59:59";
        } else {//查询月的最后一天
            endDateValue = DateUtils.getSupportEndDayofMonth(Integer.parseInt(year), Integer.parseInt(month), "yyyy-MM-dd HH:mm:ss");
        }
        AppLogger.e(TAG, "startDateValue -> " + startDateValue + " ,endDateValue" + endDateValue);
        // paramsMap is inherited state; clearing it drops keys from any earlier request before the
        // three used here are set.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(device.getId()));
        paramsMap.put("startDate", startDateValue);
        paramsMap.put("endDate", endDateValue);
        APIActionOld.getChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The reply is parsed up to three times: first for the success flag, then as chart
                // data or as an error body.
                BaseResponseModelOld baseModel = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                if (baseModel.isSuccess()) {
                    DeviceDataChartModelOld deviceDataChartModel = JsonUtils.fromJson(result, DeviceDataChartModelOld.class);
                    AppLogger.i(TAG, "onSuccess,total->" + deviceDataChartModel.getTotal());
                    if (deviceDataChartModel.getTotal() > 0) {
                        // Inside this branch dataList names the server's data array, not the
                        // field; the else branch below clears the field.
                        List<List<String>> dataList = deviceDataChartModel.getDataArray();
                        List<String> timeList = deviceDataChartModel.getTimeArray();
                        updateAccumulateTem(timeList, dataList);
                    } else {
                        tv_need_cool.setText("0.0h");
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        txtNoData.setVisibility(View.VISIBLE);
                    }
                } else if (baseModel.getResult() != null && baseModel.getResult() instanceof String) {
                    String msg = (String) baseModel.getResult();
                    if (TextUtils.isEmpty(msg)) {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        // A result text of login triggers relogin; any other text gets the generic
                        // server error toast.
                        if ("login".equals(msg)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    UnAuthModelOld unAuthModel = JsonUtils.fromJson(result, UnAuthModelOld.class);
                    if (unAuthModel != null) {
                        String status = unAuthModel.getStatus();
                        // Only status 201 with a non-empty message shows a toast; other statuses
                        // show nothing.
                        if (status.equals("201")) {
                            String msg = unAuthModel.getMessage();
                            if (!TextUtils.isEmpty(msg)) {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response response, int errorNo, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
        });
    }

    private void updateAccumulateTem(List<String> timeList, List<List<String>> dataArray) {
        // accumulateLimit is stored in Celsius like the range, default 10.0, and gets the same
        // rounding in Fahrenheit: 10.0 becomes 50.0.
        float newLimitValue = PreferenceUtils.getPrefFloat(mContext, "accumulateLimit", 10.0f);  //默认小于某个温度时间，实际上是摄氏度
        float upLimit = PreferenceUtils.getPrefFloat(mContext, "upLimitValue", 7.2f);
        float lowLimit = PreferenceUtils.getPrefFloat(mContext, "lowLimitValue", 0.0f);
        if (temperUnit.equals("℉")) { //摄氏度转化为 华氏度
            newLimitValue = (float) ((Math.round((newLimitValue * 1.8 + 32) * 10)) / 10.0);
            upLimit = (float) ((Math.round((upLimit * 1.8 + 32) * 10)) / 10.0);
            lowLimit = (float) ((Math.round((lowLimit * 1.8 + 32) * 10)) / 10.0);
        }
        // The util gets all three thresholds in the display unit plus the raw time and data
        // arrays, and returns a new bean with the total and the rows.
        accumulateTemBean = AccumulateTemUtil.getAverageTemList(newLimitValue, timeList, dataArray, upLimit, lowLimit);
        tv_need_cool.setText(accumulateTemBean.getNeedCoolValue() + "h");
        // Refills the list in place instead of replacing it, because the adapter holds this list
        // object.
        dataList.clear();
        dataList.addAll(accumulateTemBean.getDataList());
        adapter.notifyDataSetChanged();
        if (dataList.size() < 1) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the spreadsheet off the UI thread from the device fields, the displayed range and
     * total text, and the current rows, then posts the outcome to myHandler so the UI thread
     * reacts.
     */
    public class ExportExcelThread extends Thread {
        @Override
        public void run() {
            ExportExcelUtil excelUtil = new ExportExcelUtil(mContext, file, getDevice().getName(), getDevice().getType(),
                    getDevice().getGuid(), tv_limit.getText().toString(), tv_need_cool.getText().toString(), dataList);
            boolean isSuccess = excelUtil.createExcelNeedCool();
            if (isSuccess) {
                getHandler().sendEmptyMessage(EXPORT_OK);
            } else {
                getHandler().sendEmptyMessage(EXPORT_FAIL);
            }
        }
    }

    private Handler getHandler() {
        return myHandler;
    }

    private DeviceBean getDevice() {
        return device;
    }
}
