/*
 * Shows the readings recorded by one waybill's device as a paged table that scrolls sideways, and
 * exports a chosen time range as a PDF report. The waybill passed to getInstance supplies the
 * device ids, the default time range and the labels in onCreate. initView then wires the list, the
 * header and two date-time fields, and every valid range edit or list pull ends in
 * getDeviceDataList. That method pages with page, pageMode and the row keys of the previous
 * response, and rebuilds the column header from the first record of each non-empty page. Export
 * goes from the button, through the option dialog or the stored options, to waybillReport, which
 * downloads the file on a worker thread and reports to the main-thread handler.
 */
package com.torritro.f.ch.waybill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.device.adapter.WayBillDataAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Create instances through getInstance, because onCreate casts the "waybill" argument straight
 * away and every later method reads the fields it fills.
 */
public class WayBillDataFragment extends BaseFragment {
    private XListView mListView;

    private View view;

    private LinearLayout ll_data;

    private LinearLayout ll_head;

    private ProgressDialog mProgressDialog;

    /**
     * Message codes for handler; the request callbacks and the download thread post them, and
     * handleMessage acts on them on the main thread, with obj carrying a File for the success
     * codes and an Integer percentage for progress.
     */
    public final static int DOWNLOAD_SUCCESS_OPEN = 200;
    public final static int DOWNLOAD_SUCCESS_SHARE = 201;
    public final static int DOWNLOAD_PROGRESS = 202;
    public final static int DOWNLOAD_ERROR = 203;

    private LinearLayout mTitleLayout;

    private TextView tv_time;
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    private Button btn_export;
    /**
     * Both bounds hold "yyyy-MM-dd HH:mm:ss" text; they start from the waybill, are replaced by
     * picker values with ":00" and ":59" appended, and are parsed into epoch seconds by both
     * request methods.
     */
    private String startTime;
    private String endTime;
    private TextView txtNoData;
    private LinearLayout ll_export;
    private TextView tv_deviceName;
    private TextView tv_deviceGuid;
    private String deviceName;
    private String deviceGuid;
    private long typeId;
    private long deviceId;
    /**
     * Sent as pageMode with each list request; a refresh resets it to 0 and a page reporting more
     * data sets it to 1.
     */
    public int pageMode = 0;
    /**
     * Index of the page to ask for next; a refresh resets it to 1 and each page whose response has
     * more data increments it.
     */
    public int page = 1;
    /**
     * Page size sent as pageSize with every list request.
     */
    private int rows = 20;

    /**
     * Records gathered over all loaded pages; it is handed to the adapter, cleared on refresh and
     * appended to on each non-empty page, with notifyDataSetChanged after each change.
     */
    private List<DeviceDataListResponse.DataBeanX.DataBean> deviceDataBeans = new ArrayList<>();

    private WayBillDataAdapter mAdapter;

    /**
     * Row keys from the latest successful list response; only a load-more request sends them back,
     * so the server can continue after the last page.
     */
    private String startRowKey;
    private String endRowKey;
    private MaterialDialog exportDialog;

    private WayBillDTO waybill;

    private String sender;
    private String receiver;
    private String goodsName;

    /**
     * Stores the waybill in the arguments Bundle under "waybill", the same key onCreate reads, so
     * the data survives re-creation of the fragment.
     */
    public static WayBillDataFragment getInstance(WayBillDTO waybill) {
        WayBillDataFragment fragment = new WayBillDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("waybill", waybill);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws if the fragment was built without getInstance, since getArguments would then be
        // null.
        waybill = (WayBillDTO) getArguments().getSerializable("waybill");

        deviceId = waybill.getDeviceId(); //设备id，用于查询数据
        typeId = waybill.getDeviceTypeId();
        startTime = waybill.getWaybillStart();
        endTime = waybill.getWaybillEnd();

        deviceName = waybill.getDeviceName();
        deviceGuid = waybill.getDeviceGuid();

        sender = waybill.getDeliveryCompany();
        receiver = waybill.getReceiverCompany();
        goodsName = waybill.getGoodsName();

        // Resets the stored print data string to empty each time this screen is created.
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");

        // An open waybill has no end, so the range runs up to now, in the same pattern the later
        // parsing expects.
        if(TextUtils.isEmpty(endTime)){
            endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a second onCreateView returns the same tree and
        // initView and the progress dialog setup run only once per instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_way_bill_data_list, null);

            // Horizontal progress dialog with a 0 to 100 range; waybillReport shows it, and
            // handler updates and dismisses it.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCanceledOnTouchOutside(false);

            initView();
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts under the same name.
        MobclickAgent.onPageEnd("数据列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("数据列表");
        // Another screen can set this flag; it is cleared before reloading so that the reload
        // happens once per change, and the reload starts from page 1 with load-more off until the
        // response decides.
        if (PreferenceUtils.getPrefBoolean(mContext, "modify_probe_name_data", false)) {
            PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_data", false);
            mListView.setPullLoadEnable(false);
            page = 1;
            txtNoData.setVisibility(View.GONE);
            getDeviceDataList(true);
        }
    }

    private void initView() {
        mListView = (XListView) view.findViewById(R.id.mListView);
        // Pull-to-refresh and load-more both route to mListViewListener, which calls
        // getDeviceDataList with refresh true or false.
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(true);
        mListView.setHeaderDividersEnabled(true);
        mListView.setFooterDividersEnabled(true);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);
        //允许联动
        mListView.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());

        txtNoData = (TextView) view.findViewById(R.id.txtNoData);
        ll_data = (LinearLayout) view.findViewById(R.id.ll_data);
        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        // The header row gets the same touch forwarder as the list, so a drag on either one
        // reaches the header's horizontal scroll view.
        ll_head.setFocusable(true);
        ll_head.setClickable(true);
        ll_head.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());

        tv_time = (TextView) view.findViewById(R.id.tv_time);
        mTitleLayout = (LinearLayout) view.findViewById(R.id.titleLayout);

        // The screen size is stored in the static Utils fields; getDeviceDataList later divides
        // displayWidth to size the header columns.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        Utils.displayWidth = outMetrics.widthPixels;
        Utils.displayHeight = outMetrics.heightPixels;

        mStartDateTime = (AppCompatTextView) view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) view.findViewById(R.id.actv_end_date_time);

        btn_export = (Button) view.findViewById(R.id.btn_export);
        // Export runs only when both fields hold text and the end is after the start; otherwise it
        // shows a toast or does nothing.
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startDate = mStartDateTime.getText().toString();
                String endDate = mEndDateTime.getText().toString();
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                  return;
                } else {
                    // Padding the minutes to whole seconds makes one picked minute a valid range:
                    // start hh:mm:00 and end hh:mm:59 compare as end later, so compareDate returns
                    // true.
                    startTime = startDate+":00";
                    endTime = endDate+":59";

                    boolean compare = compareDate(startTime, endTime, "yyyy-MM-dd HH:mm:ss");
                    if (compare) {

                        // After the user has ticked the no-remind box in the option dialog, export
                        // skips the dialog and reuses the options saved by its last OK, with the
                        // same defaults exportFile reads.
                        SharedPreferences sh = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                        boolean exportNoRemind = sh.getBoolean("export_no_remind", false);
                        if (exportNoRemind) {
                            boolean exportGeoPosition = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
                            int exportDataInterval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
                            int exportTemperatureUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);
                            waybillReport(exportGeoPosition, exportTemperatureUnit, exportDataInterval);

                        }else {
                            exportFile();
                        }

                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        ll_export = (LinearLayout) view.findViewById(R.id.ll_export);

        tv_deviceName = (TextView) view.findViewById(R.id.tv_deviceName);
        // The labels come from the waybill fields set in onCreate and are not updated later.
        tv_deviceName.setText(getString(R.string.link_device) + "：" + deviceName);
        tv_deviceGuid = (TextView) view.findViewById(R.id.tv_deviceGuid);
        tv_deviceGuid.setText(getString(R.string.device_guid_2) + deviceGuid);

        // Without a start time there is no range to show or export, so the export row is hidden
        // and the empty text is shown.
        if (!TextUtils.isEmpty(startTime)) {
            getDeviceDataList(true);

            // Cuts the last three characters (":ss") to fit the picker's "yyyy-MM-dd HH:mm" form;
            // the text watchers are added only after this, so these setText calls do not start a
            // second load.
            mStartDateTime.setText(startTime.substring(0, startTime.length() - 3));
            mEndDateTime.setText(endTime.substring(0, endTime.length() - 3));
        }else {
            ll_export.setVisibility(View.GONE);
            showNull(true);
        }

        // The picker writes its result into the field, which fires the text watcher below and
        // reloads the list.
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(), mStartDateTime);
            }
        });
        mStartDateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same parse and check as the export button, but a valid range starts a fresh load
                // from page 1 and an invalid one is ignored without a toast.
                String startDate = mStartDateTime.getText().toString();
                String endDate = mEndDateTime.getText().toString();
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    return;
                } else {
                    startTime = startDate+":00";
                    endTime = endDate+":59";

                    boolean compare = compareDate(startTime, endTime, "yyyy-MM-dd HH:mm:ss");
                    if(compare){
                        getDeviceDataList(true);
                    }
                }
            }
        });

        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(), mEndDateTime);
            }
        });
        mEndDateTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the start field's watcher, so a change to either bound reloads the list.
                String startDate = mStartDateTime.getText().toString();
                String endDate = mEndDateTime.getText().toString();
                if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
                    return;
                } else {
                    startTime = startDate+":00";
                    endTime = endDate+":59";

                    boolean compare = compareDate(startTime, endTime, "yyyy-MM-dd HH:mm:ss");
                    if(compare){
                        getDeviceDataList(true);
                    }
                }
            }
        });
    }

    /**
     * Builds the export option dialog, seeded with the stored geo-position and unit preferences,
     * and saves the chosen options before it starts waybillReport.
     */
    private void exportFile() {

        // Same keys and defaults as the no-remind path in initView, so both paths read the same
        // stored options.
        boolean exportGeoPosition = PreferenceUtils.getPrefBoolean(mContext, "export_Geo_Position", false);
        int exportDataInterval = PreferenceUtils.getPrefInt(mContext, "export_Data_Interval", 0);
        int exportTemperatureUnit = PreferenceUtils.getPrefInt(mContext, "export_Temperature_Unit", 1);

        View selectExportOptionView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_waybill_export, null);
        final CheckBox cbGeoPosition = selectExportOptionView.findViewById(R.id.cb_geo_position);
        cbGeoPosition.setChecked(exportGeoPosition);

        TextView tvCurrentInterval = selectExportOptionView.findViewById(R.id.tv_current_interval);
        // Shows the waybill's own recording interval in minutes next to the multiplier input.
        tvCurrentInterval.setText("x  " + waybill.getRecordInterval() + " min");

        final LinearLayout llDataIntervalEnable = selectExportOptionView.findViewById(R.id.ll_data_interval_enable);

        ImageView ivTip = selectExportOptionView.findViewById(R.id.iv_tip);
        ivTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext).title(R.string.tip).content(R.string.报告根据设置间隔展现)
                        .positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });

        final SwitchCompat scInterval = selectExportOptionView.findViewById(R.id.sc_interval);
        final EditText etInterval = selectExportOptionView.findViewById(R.id.et_interval);
        // Interval 0 is the value the OK handler sends when the interval switch is off.
        etInterval.setText("0");
        // Turning the switch on shows the interval row with a starting value of 1, the smallest
        // value the OK handler accepts; turning it off hides the row and resets the value to 0.
        scInterval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    etInterval.setText("1");
                    llDataIntervalEnable.setVisibility(View.VISIBLE);
                }else {
                    etInterval.setText("0");
                    llDataIntervalEnable.setVisibility(View.GONE);
                }
            }
        });
        scInterval.setChecked(false);

        final RadioButton rbC = selectExportOptionView.findViewById(R.id.rb_c);
        final RadioButton rbF = selectExportOptionView.findViewById(R.id.rb_f);

        final CheckBox cbNoRemind = selectExportOptionView.findViewById(R.id.cb_no_remind);
        // The two unit buttons clear each other, so at most one stays checked; OK reads only rbF,
        // and any state without rbF checked counts as unit 1.
        rbC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rbF.setChecked(false);
                }
            }
        });
        rbF.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    rbC.setChecked(false);
                }
            }
        });

        // Stored unit 1 checks rbC, and any other stored value checks rbF.
        if (exportTemperatureUnit == 1) {
            rbC.setChecked(true);
            rbF.setChecked(false);
        }else {
            rbF.setChecked(true);
            rbC.setChecked(false);
        }

        Button btnCancel = selectExportOptionView.findViewById(R.id.btn_cancel);
        Button btnOk = selectExportOptionView.findViewById(R.id.btn_ok);

        // The dialog is shown first and then its window is styled and sized, because getWindow
        // belongs to the dialog that show returned.
        exportDialog = new MaterialDialog.Builder(mContext).customView(selectExportOptionView, false).show();

        exportDialog.setCancelable(true);
        exportDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = exportDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The dialog takes 90% of the display width, for example 972 of 1080 pixels, with its
        // height fitting the content.
        p.width = (int) (d.getWidth() * 0.9);    //宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //高度
        exportDialog.getWindow().setAttributes(p);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDialog.dismiss();
            }
        });

        // OK leaves the dialog open; handler closes it only when the download succeeds, so after
        // an error the user can try again from the same dialog.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCheckedGeoPosition = cbGeoPosition.isChecked();
                boolean isChecked = cbNoRemind.isChecked();
                boolean isCheckedF = rbF.isChecked();

                // rbF checked sends 2, otherwise 1, matching the stored-unit rule above.
                int temperatureUnit = isCheckedF ? 2 : 1;

                String dataInterval = etInterval.getText().toString();
                // With the switch on, empty text and any value below 1 are both rejected;
                // NumberUtil.toInt falls back to 0 on bad input, so text that does not parse also
                // fails the check that the value is at least 1.
                if (scInterval.isChecked()) {
                    if (TextUtils.isEmpty(dataInterval)) {
                        Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (NumberUtil.toInt(dataInterval, 0) < 1) {
                            Toast.makeText(mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }else {
                    dataInterval = "0";
                }

                int dataIntervalInt = NumberUtil.toInt(dataInterval, 0);

                // The no-remind flag lives in the "userInfo" preferences, apart from the other
                // options saved through PreferenceUtils, and the button click in initView reads it
                // from there.
                SharedPreferences sh = getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                sh.edit().putBoolean("export_no_remind", isChecked).commit();
                PreferenceUtils.setPrefBoolean(mContext, "export_Geo_Position", isCheckedGeoPosition);
                PreferenceUtils.setPrefInt(mContext, "export_Data_Interval", dataIntervalInt);
                PreferenceUtils.setPrefInt(mContext, "export_Temperature_Unit", temperatureUnit);
                waybillReport(isCheckedGeoPosition, temperatureUnit, dataIntervalInt);
            }
        });
    }

    /**
     * Builds the report request from the waybill and the current startTime and endTime, then
     * downloads the PDF into the app's external files Export folder.
     */
    private void waybillReport(boolean exportGeoPosition, int exportTemperatureUnit, int dataInterval){
        String waybillNum = waybill.getWaybillNum();
        long waybillDeviceId = waybill.getDeviceId();
        long deviceTypeId = waybill.getDeviceTypeId();

        // paramsObjectMap is shared with getDeviceDataList, so it is cleared and fully rebuilt
        // here before the call.
        paramsObjectMap.clear();
        paramsObjectMap.put("waybillNum", waybillNum);
        paramsObjectMap.put("deviceId", waybillDeviceId);
        paramsObjectMap.put("deviceTypeId", deviceTypeId);
        paramsObjectMap.put("exportDataList", true);
        paramsObjectMap.put("exportGeoPosition", exportGeoPosition);
        paramsObjectMap.put("temperatureUnit", exportTemperatureUnit);
        paramsObjectMap.put("dataInterval", dataInterval);

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            // Times go to the server as epoch seconds in text: the parsed milliseconds are divided
            // by 1000, so 1,700,000,000,123 ms becomes "1700000000". If parsing fails, the
            // timestamps are left out and the request still goes out.
            paramsObjectMap.put("startTimeStamp", String.valueOf(df.parse(startTime).getTime() / (1000)));
            if(TextUtils.isEmpty(endTime)){
                endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            paramsObjectMap.put("endTimeStamp", String.valueOf(df.parse(endTime).getTime() / (1000)));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Creates the Export folder the first time; the report file is written directly inside it.
        final String baseDir = mContext.getApplicationContext().getExternalFilesDir(null).getPath() + "/Export";
        File fileDir = new File(baseDir);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        String date = DateUtils.getTodayDate("yyyyMMddHHmmss");

        // Name is waybill number, device name and the current yyyyMMddHHmmss time joined by "-",
        // so repeated exports make separate files.
        final String fileName = waybill.getWaybillNum() + "-" + waybill.getDeviceName()+ "-" + date + ".pdf";
        final File file = new File(fileDir, fileName);
        final String filePath = file.getPath();

        APIAction.waybillReport(null, mOkHttpHelper, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The progress dialog opens before the request and closes only when handler
                // receives success or error.
                mProgressDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                Message message = new Message();
                message.what = WayBillDataFragment.DOWNLOAD_ERROR;
                handler.sendMessage(message);
            }

            @Override
            public void onSuccess(Response httpResponse, String s) {
                AppLogger.i(TAG, "onSuccess called!" + "s -> " + s);
                // The body is read on a new thread so the file copy stays off the main thread; all
                // UI updates go back through handler messages.
                new Thread() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = httpResponse.body().byteStream();
                            // Total bytes from the response header, used as the progress base.
                            long total = httpResponse.body().contentLength();
                            File file = new File(filePath);
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Percentage of bytes written so far: 1024 of 4096 bytes gives
                                // (int)(0.25 * 100) = 25.
                                int progress = (int) (sum * 1.0f / total * 100);
                                Message message = new Message();
                                message.what = WayBillDataFragment.DOWNLOAD_PROGRESS;
                                message.obj = progress;
                                handler.sendMessage(message);
                            }
                            // The file is flushed before the success message, so the file opened
                            // by handler already holds all written bytes.
                            fos.flush();

                            // Success carries the written File, which handler hands to the file
                            // viewer.
                            Message message1 = new Message();
                            message1.obj = file;
                            message1.what = WayBillDataFragment.DOWNLOAD_SUCCESS_OPEN;
                            handler.sendMessage(message1);

                        } catch (Exception e) {
                            // Any read or write failure ends in the same error message as a failed
                            // request.
                            Message message = new Message();
                            message.what = WayBillDataFragment.DOWNLOAD_ERROR;
                            handler.sendMessage(message);
                        } finally {
                            // Both streams are closed separately, so a failure closing one still
                            // lets the other close.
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

            @Override
            public void onError(Response httpResponse, int i, Exception e) {
                // Logs the error callback for the report request.
                AppLogger.i(TAG, "onError called!");
                // Only a 401 leads to a new login; other error codes are reported as a failed download.
                if(httpResponse.code() == 401){
                    relogin();
                } else {
                    Message message = new Message();
                    message.what = WayBillDataFragment.DOWNLOAD_ERROR;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * 异步消息处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the fragment is detached are dropped, so no dialog or
            // toast is touched without a host.
            if (WayBillDataFragment.this.isAdded()) {
                switch (msg.what) {

                    // Closes both the progress dialog and the option dialog, then opens the
                    // downloaded PDF through its path.
                    case WayBillDataFragment.DOWNLOAD_SUCCESS_OPEN:
                        mProgressDialog.dismiss();
                        if (exportDialog != null && exportDialog.isShowing()) {
                            exportDialog.dismiss();
                        }
                        File file = (File) msg.obj;
                        IntentUtil.toFileActivity(mContext, file.getPath());
                        break;
                    case WayBillDataFragment.DOWNLOAD_SUCCESS_SHARE:
                        mProgressDialog.dismiss();
                        File shareFile = (File) msg.obj;
                        FileShareUtil.shareFile(mContext, shareFile);
                        break;

                    // Sets the horizontal bar to the 0 to 100 value worked out in the download
                    // loop.
                    case WayBillDataFragment.DOWNLOAD_PROGRESS:
                        int progress = (int) msg.obj;
                        mProgressDialog.setProgress(progress);
                        break;

                    // Request failures, server errors other than 401 and copy failures all end
                    // here with the same toast.
                    case WayBillDataFragment.DOWNLOAD_ERROR:
                        mProgressDialog.dismiss();
                        Toast.makeText(mContext, getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    };

    /**
     * 输入两个 日期+时间 进行 大小比较
     * 如果 end > start  返回  true
     */

    public boolean compareDate(String start, String end, String sdfFormatString) {
        // Returns true only when end is strictly later than start in the given pattern; equal
        // times give false, and any parse failure is logged and also gives false.
        boolean isLater = false;
        DateFormat df = new SimpleDateFormat(sdfFormatString);
        Date date_start, date_end;
        try {
            date_start = df.parse(start);
            date_end = df.parse(end);
            long start_ms = date_start.getTime(), end_ms = date_end.getTime();

            if (end_ms > start_ms)
                isLater = true;
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
            return isLater;
        }
        return isLater;
    }

    /**
     * 监听事件
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // Refresh turns load-more off and starts at page 1; the response turns load-more back
            // on only if it reports more data.
            page = 1;
            mListView.setPullLoadEnable(false);
            getDeviceDataList(true);
        }

        @Override
        public void onLoadMore() {
            // Load-more keeps page and pageMode as the last response left them and sends the
            // stored row keys.
            getDeviceDataList(false);
        }
    };

    /**
     * 列表滑动同步处理逻辑
     */
    public class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Each touch on the list or the header is also fed to the header's scroll view;
            // returning false lets the touched view handle the event as usual.
            HorizontalScrollView headSrcrollView = (HorizontalScrollView) ll_head.findViewById(R.id.myHScrollView);
            headSrcrollView.onTouchEvent(event);
            return false;
        }
    }

    /**
     * Loads one page of readings for startTime to endTime; refresh true replaces the list from
     * page 1, refresh false appends the next page.
     */
    public void getDeviceDataList(final boolean refresh) {
        // A waybill not started yet has no start time, so there is no range to load.
        if (TextUtils.isEmpty(startTime)) {
            mListView.stopRefresh();
            showNull(true);
            return;
        }
      // Device and time-range parameters travel in this map, separate from the paging values put
      // in paramsObjectMap.
      Map<String, String> map = new HashMap<>();

      map.put("deviceId", String.valueOf(deviceId));
      map.put("deviceTypeId", typeId+"");

        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            map.put("startTime", String.valueOf(df.parse(startTime).getTime() / (1000)));
            map.put("endTime", String.valueOf(df.parse(endTime).getTime() / (1000)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Cleared because waybillReport fills the same map with report options, which would
        // otherwise leak into this request.
        paramsObjectMap.clear();
        if (refresh) page = 1;
        paramsObjectMap.put("pageIndex", page);
        paramsObjectMap.put("pageSize", rows);
        // Only a follow-up page sends the row keys from the previous response; a refresh starts
        // with pageMode 0 and no keys.
        if (!refresh) {
            paramsObjectMap.put("startRowKey", startRowKey);
            paramsObjectMap.put("endRowKey", endRowKey);
        }else {
          pageMode = 0;
        }
        paramsObjectMap.put("pageMode", pageMode);

        APIAction.quickDeviceDataList(mOkHttpHelper, map, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Refresh calls show the inherited loading indicator; load-more relies on the list
                // footer instead.
                if (refresh)
                    addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both list animations are stopped whichever kind of load failed, so neither stays
                // spinning.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh)
                    removeLoad();
            }

            @Override
            public void onSuccess(Response httpResponse, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                // The list animations stop and the loading indicator is removed before the body is
                // checked, so they end whether the body is good or not.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
                BaseResponse result = JsonUtils.fromJson(s, BaseResponse.class);
                // A non-zero code shows the server message and shows the empty text only if no
                // records were loaded before.
                if (result.getCode() != 0) {
                    Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();

                    showNull(deviceDataBeans.size() != 0 ? false : true);
                } else {
                    // The response can arrive after the fragment left its host, and the code below
                    // needs resources and context, so it stops here.
                    if (!WayBillDataFragment.this.isAdded())
                        return;
                    // A refresh empties the old records before the new page is added, even when
                    // the new page turns out to be empty.
                    if (refresh) {
                        deviceDataBeans.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    DeviceDataListResponse deviceDataListResponse = JsonUtils.fromJson(s, DeviceDataListResponse.class);
                    startRowKey = deviceDataListResponse.getData().getStartRowKey();
                    endRowKey = deviceDataListResponse.getData().getEndRowKey();
                    List<DeviceDataListResponse.DataBeanX.DataBean> dataBeans = deviceDataListResponse.getData().getData();
                    // The first record's parameter list sets the column count for the header and,
                    // on refresh, for the adapter.
                    int size = dataBeans.size();
                    if (size > 0) {
                        if (refresh) {
                            // The adapter is rebuilt only on a refresh with data, with one column
                            // per parameter plus one; load-more pages reuse it.
                            mAdapter = new WayBillDataAdapter(mContext, deviceDataBeans, dataBeans.get(0).getParamDataModelList().size() + 1, ll_head);
                            mListView.setAdapter(mAdapter);
                        }
                        // The header is rebuilt from scratch on every non-empty page, so titles
                        // never pile up.
                        if (mTitleLayout != null)
                            mTitleLayout.removeAllViews();
                        ll_data.setVisibility(View.VISIBLE);
                        txtNoData.setVisibility(View.GONE);
                        tv_time.setText(getResources().getString(R.string.datapage_recording_time));
                        tv_time.setTextColor(getResources().getColor(R.color.colorPrimary));

                        // Titles over 10 characters get the smaller sp_30 size, shorter ones
                        // sp_34; the same rule is used for every header title below.
                        if (tv_time.getText().length() > 10) {
                            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                        } else {
                            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                        }

                        // With more than two parameters, each column gets a fixed quarter of the
                        // screen and the header grows wider than the screen, leaving sideways
                        // scrolling to the header and list; with three parameters it is 0.25 * 4 +
                        // 0.5 = 1.5 screen widths.
                        if (dataBeans.get(0).getParamDataModelList().size() > 2) {
                            LinearLayout.LayoutParams paramsInt = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                            paramsInt.width = (int) (Utils.displayWidth * 0.25F);
                            tv_time.setLayoutParams(paramsInt);

                            // One title per parameter, in the order of the first record's
                            // parameter list, each a quarter of the screen wide.
                            for (int j = 0; j < dataBeans.get(0).getParamDataModelList().size(); j++) {
                                View item = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitleTv = (TextView) item.findViewById(R.id.itemTitleTv);
                                itemTitleTv.setText(dataBeans.get(0).getParamDataModelList().get(j).getProbeName());

                                if (itemTitleTv.getText().length() > 10) {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                } else {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                }

                                mTitleLayout.addView(item, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25F),
                                        ViewGroup.LayoutParams.MATCH_PARENT, 1F));
                            }

                            // The last column holds the fixed location title and is twice as wide
                            // as the others.
                            View item = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                            TextView itemTitleTv = (TextView) item.findViewById(R.id.itemTitleTv);
                            itemTitleTv.setText("位置");

                            if (itemTitleTv.getText().length() > 10) {
                                itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                            } else {
                                itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                            }

                            mTitleLayout.addView(item, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.5F),
                                    ViewGroup.LayoutParams.MATCH_PARENT, 1F));
                        } else {
                            LinearLayout.LayoutParams paramsInt = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                            // With two or fewer parameters, the screen is split into size + 3
                            // equal parts: the time column takes one, each parameter one, and the
                            // location column two. For 2 parameters on 1080 pixels that is 1080 /
                            // 5 = 216 each, location 432, total 1080.
                            paramsInt.width = Utils.displayWidth / (dataBeans.get(0).getParamDataModelList().size() + 3);
                            tv_time.setLayoutParams(paramsInt);

                            for (int j = 0; j < dataBeans.get(0).getParamDataModelList().size(); j++) {
                                View item = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitleTv = (TextView) item.findViewById(R.id.itemTitleTv);
                                itemTitleTv.setText(dataBeans.get(0).getParamDataModelList().get(j).getProbeName());

                                if (itemTitleTv.getText().length() > 10) {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                } else {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                }

                                mTitleLayout.addView(item, new LinearLayout.LayoutParams(Utils.displayWidth /
                                        (dataBeans.get(0).getParamDataModelList().size() + 3),
                                        ViewGroup.LayoutParams.MATCH_PARENT, 1F));
                            }

                            View item = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                            TextView itemTitleTv = (TextView) item.findViewById(R.id.itemTitleTv);
                            itemTitleTv.setText("位置");

                            if (itemTitleTv.getText().length() > 10) {
                                itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                            } else {
                                itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                            }

                            // Integer division happens before the doubling, so the location column
                            // is exactly two of the rounded-down parts.
                            mTitleLayout.addView(item, new LinearLayout.LayoutParams(Utils.displayWidth /
                                    (dataBeans.get(0).getParamDataModelList().size() + 3) * 2,
                                    ViewGroup.LayoutParams.MATCH_PARENT, 1F));
                        }
                        // New records are appended after the header is built, and the adapter is
                        // told to redraw.
                        deviceDataBeans.addAll(dataBeans);
                        mAdapter.notifyDataSetChanged();
                        // When more data exists, load-more is turned on and page and pageMode move
                        // forward for the next request; otherwise load-more is turned off.
                        if (deviceDataListResponse.getData().isHasNext()) {
                            mListView.setPullLoadEnable(true);
                            pageMode = 1;
                            page++;
                        } else {
                            mListView.setPullLoadEnable(false);
                        }
                    } else {
                        // An empty page turns load-more off; records loaded earlier stay in the
                        // list.
                        mListView.setPullLoadEnable(false);
                    }
                    // The empty text depends on the whole loaded list, not just this page, so an
                    // empty later page does not hide earlier rows.
                    showNull(deviceDataBeans.size() == 0 ? true : false);
                }
            }

            @Override
            public void onError(Response httpResponse, int i, Exception e) {

                AppLogger.i(TAG, "onError called!");
                // The error path stops the list animations and removes the loading indicator the
                // same way as success and failure do.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
                // Only a 401 is acted on; other error codes leave the list as it was, with no
                // message.
                if(httpResponse.code() == 401){
                    relogin();
                }
            }
        });
    }

    /**
     * true shows the empty text and false hides it; it does not hide or show the list itself.
     */
    public void showNull(final boolean b) {
        if (b) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }
    }
}
