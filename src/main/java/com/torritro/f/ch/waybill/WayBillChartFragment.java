/*
 * Shows one waybill's device readings as line charts over a chosen time range, and exports a PDF
 * report for that range. onCreate copies the WayBillDTO from the arguments into fields.
 * onCreateView builds the view once and wires two minute-precision date-time fields whose edits
 * re-run getChartData. initData or lazyLoad start the first query. The export button opens an
 * options dialog (exportFile) or, once the user ticked "no remind", calls waybillReport directly
 * with the saved options. waybillReport writes the downloaded body to a file on a worker thread
 * and reports progress and outcome to the main thread through handler messages.
 */
package com.torritro.f.ch.waybill;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.FileShareUtil;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.coldStorage.ChartDataAdapter;
import com.torritro.f.ch.coldStorage.listviewitems.ChartItem;
import com.torritro.f.ch.coldStorage.listviewitems.LineChartItem;
import com.torritro.f.ch.iot.device.fragment.DeviceDataChartFragment2;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.github.mikephil.charting.data.LineData;

/**
 * The fragment keeps one cached root view, and its startTime and endTime fields are shared by the
 * chart query, the date fields and the export path.
 */
public class WayBillChartFragment extends LazyBaseFragment {
    private Button btn_export;
    private ChartDataAdapter chartDataAdapter;
    private String deviceGuid;
    private long deviceId;
    private String deviceName;
    /**
     * Kept in "yyyy-MM-dd HH:mm:ss". The field watchers and the export button rebuild it from the
     * minute-precision text by appending ":59", so the whole last minute is included.
     */
    private String endTime;
    private MaterialDialog exportDialog;
    private String goodsName;
    /**
     * Becomes true once onCreateView has built the view and wired its listeners, and false again
     * in onDestroyView. initData does nothing while it is false, so no view is touched before it
     * exists.
     */
    private boolean isPrepared;
    private LinearLayout ll_export;
    private ListView lv_chart;
    private AppCompatTextView mEndDateTime;
    /**
     * Checked in initData's guard. When it is true, the initial load is skipped.
     */
    private boolean mHasLoadedOnce;
    private ProgressDialog mProgressDialog;
    private AppCompatTextView mStartDateTime;
    private String receiver;
    private String sender;
    /**
     * Same format as endTime. When rebuilt from the start field, ":00" is appended, so the range
     * starts at the first second of the chosen minute.
     */
    private String startTime;
    private TextView tv_deviceGuid;
    private TextView tv_deviceName;
    private TextView tv_empty;
    private long typeId;
    private View view;
    private WayBillDTO waybill;
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * This same instance is handed to ChartDataAdapter in initView. It must be cleared and
     * refilled in place, followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    private ArrayList<ChartItem> list = new ArrayList<>();
    /**
     * These four values are the Message.what codes that handler switches on. The download thread
     * and the request callbacks in waybillReport post them.
     */
    public static final int DOWNLOAD_SUCCESS_OPEN = 200;
    public static final int DOWNLOAD_SUCCESS_SHARE = 201;
    public static final int DOWNLOAD_PROGRESS = 202;
    public static final int DOWNLOAD_ERROR = 203;

    public WayBillChartFragment() {
    }

    /**
     * Stores the DTO under the key "waybill", which onCreate reads back. A fragment made with the
     * bare constructor has no arguments, so onCreate would fail on getArguments().
     */
    public static WayBillChartFragment getInstance(WayBillDTO wayBillDTO) {
        WayBillChartFragment fragment = new WayBillChartFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("waybill", wayBillDTO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast and the key must match getInstance. Every later field copy depends on this
        // object not being null.
        this.waybill = (WayBillDTO) getArguments().getSerializable("waybill");
        this.deviceId = this.waybill.getDeviceId();
        this.typeId = this.waybill.getDeviceTypeId();
        this.startTime = this.waybill.getWaybillStart();
        this.endTime = this.waybill.getWaybillEnd();
        this.deviceName = this.waybill.getDeviceName();
        this.deviceGuid = this.waybill.getDeviceGuid();
        this.sender = this.waybill.getDeliveryCompany();
        this.receiver = this.waybill.getReceiverCompany();
        this.goodsName = this.waybill.getGoodsName();
        // Resets the shared "preference_print_data" preference to an empty string each time this
        // fragment is created.
        PreferenceUtils.setPrefString(this.mContext, "preference_print_data", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and reused on later onCreateView calls. Because of
        // that, the listeners and the dialog below are created only once per fragment instance.
        if (this.view == null) {
            this.view = inflater.inflate(R.layout.fragment_way_bill_chart, null);
            this.mProgressDialog = new ProgressDialog(this.mContext);
            this.mProgressDialog.setMessage(getString(R.string.toast_logger_file_pause));
            // Style 1 is ProgressDialog.STYLE_HORIZONTAL, a bar. The max of 100 matches the
            // percentage that the download thread posts with DOWNLOAD_PROGRESS.
            this.mProgressDialog.setProgressStyle(1);
            this.mProgressDialog.setMax(100);
            this.mProgressDialog.setCanceledOnTouchOutside(false);
            initView();
            // A waybill with no end time is treated as running until now. The current time is used
            // so the fields and the query have an upper bound.
            if (TextUtils.isEmpty(this.endTime)) {
                this.endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            // With no start time there is no range to query, so the export row is hidden and the
            // empty text is shown.
            if (TextUtils.isEmpty(this.startTime)) {
                this.ll_export.setVisibility(View.GONE);
                this.tv_empty.setVisibility(View.VISIBLE);
                this.tv_empty.setText(R.string.tv_no_data);
            } else {
                // Drops the last three characters (":ss") so the field shows minutes only, e.g. "…
                // 12:05:30" becomes "… 12:05". This requires the stored string to end in seconds.
                // These setText calls happen before the text watchers are added, so they do not
                // trigger a query.
                this.mStartDateTime.setText(this.startTime.substring(0, this.startTime.length() - 3));
                this.mEndDateTime.setText(this.endTime.substring(0, this.endTime.length() - 3));
            }
            this.mStartDateTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The watcher added next reacts to any change of this field's text. A value
                    // written into it by the picker therefore rebuilds the range and may reload
                    // the charts.
                    PickerUtils.onDateTimePicker(WayBillChartFragment.this.getActivity(), WayBillChartFragment.this.mStartDateTime);
                }
            });
            this.mStartDateTime.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Both fields are read again on every change, so an edit to either one
                    // rebuilds the full range. Nothing happens while either field is empty.
                    String start = WayBillChartFragment.this.mStartDateTime.getText().toString();
                    String end = WayBillChartFragment.this.mEndDateTime.getText().toString();
                    if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                        WayBillChartFragment wayBillChartFragment = WayBillChartFragment.this;
                        // Seconds are padded so that, e.g., start "… 08:00" and end "… 09:30"
                        // become "… 08:00:00" and "… 09:30:59". The fields are updated even if the
                        // check below then rejects the range.
                        wayBillChartFragment.startTime = start + ":00";
                        WayBillChartFragment wayBillChartFragment2 = WayBillChartFragment.this;
                        wayBillChartFragment2.endTime = end + ":59";
                        // The query is sent only when end is strictly after start. An equal or
                        // reversed range is left unqueried, with no message to the user.
                        if (WayBillChartFragment.this.compareDate(WayBillChartFragment.this.startTime, WayBillChartFragment.this.endTime, "yyyy-MM-dd HH:mm:ss")) {
                            WayBillChartFragment.this.getChartData();
                        }
                    }
                }
            });
            this.mEndDateTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PickerUtils.onDateTimePicker(WayBillChartFragment.this.getActivity(), WayBillChartFragment.this.mEndDateTime);
                }
            });
            this.mEndDateTime.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Same logic as the start-field watcher above. An edit to the end field
                    // re-derives both times and re-queries when the range is valid.
                    String start = WayBillChartFragment.this.mStartDateTime.getText().toString();
                    String end = WayBillChartFragment.this.mEndDateTime.getText().toString();
                    if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                        WayBillChartFragment wayBillChartFragment = WayBillChartFragment.this;
                        wayBillChartFragment.startTime = start + ":00";
                        WayBillChartFragment wayBillChartFragment2 = WayBillChartFragment.this;
                        wayBillChartFragment2.endTime = end + ":59";
                        if (WayBillChartFragment.this.compareDate(WayBillChartFragment.this.startTime, WayBillChartFragment.this.endTime, "yyyy-MM-dd HH:mm:ss")) {
                            WayBillChartFragment.this.getChartData();
                        }
                    }
                }
            });
            // isPrepared must be set before initData runs, or initData's guard would block this
            // first load.
            this.isPrepared = true;
            initData();
        }
        return this.view;
    }

    @Override
    public View initView() {
        // Runs inside onCreateView after this.view is assigned, and after onCreate has filled
        // deviceName and deviceGuid, which are shown below. The return value is not used by the
        // caller.
        this.mStartDateTime = this.view.findViewById(R.id.actv_start_date_time);
        this.mEndDateTime = this.view.findViewById(R.id.actv_end_date_time);
        this.btn_export = this.view.findViewById(R.id.btn_export);
        this.btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Export uses the range currently shown in the fields, not only the stored fields.
                // It pads the seconds the same way the text watchers do, so the report covers
                // whole minutes.
                String start = WayBillChartFragment.this.mStartDateTime.getText().toString();
                String end = WayBillChartFragment.this.mEndDateTime.getText().toString();
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    WayBillChartFragment.this.startTime = start + ":00";
                    WayBillChartFragment.this.endTime = end + ":59";
                    if (WayBillChartFragment.this.compareDate(WayBillChartFragment.this.startTime, WayBillChartFragment.this.endTime, "yyyy-MM-dd HH:mm:ss")) {
                        // "export_no_remind" in the "userInfo" preferences is written by the OK
                        // button in exportFile. Once it is true, the options dialog is skipped and
                        // the last saved options are used.
                        SharedPreferences sharedPreferences = WayBillChartFragment.this.getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                        if (sharedPreferences.getBoolean("export_no_remind", false)) {
                            boolean exportGeoPosition = PreferenceUtils.getPrefBoolean(WayBillChartFragment.this.mContext, "export_Geo_Position", false);
                            int exportDataInterval = PreferenceUtils.getPrefInt(WayBillChartFragment.this.mContext, "export_Data_Interval", 0);
                            // The defaults apply when nothing has been saved yet: no geo position,
                            // interval 0, and unit 1, which exportFile maps to rb_c (2 maps to
                            // rb_f).
                            int exportTemperatureUnit = PreferenceUtils.getPrefInt(WayBillChartFragment.this.mContext, "export_Temperature_Unit", 1);
                            WayBillChartFragment.this.waybillReport(exportGeoPosition, exportTemperatureUnit, exportDataInterval);
                        } else {
                            WayBillChartFragment.this.exportFile();
                        }
                    } else {
                        // Shown when end is not strictly after start, or when either time fails to
                        // parse, since compareDate returns false in both cases.
                        Toast.makeText(WayBillChartFragment.this.mContext, WayBillChartFragment.this.getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        this.ll_export = (LinearLayout) this.view.findViewById(R.id.ll_export);
        this.tv_deviceName = (TextView) this.view.findViewById(R.id.tv_deviceName);
        this.tv_deviceName.setText(getString(R.string.link_device) + "：" + this.deviceName);
        this.tv_deviceGuid = (TextView) this.view.findViewById(R.id.tv_deviceGuid);
        this.tv_deviceGuid.setText(getString(R.string.device_guid_2) + this.deviceGuid);
        this.tv_empty = (TextView) this.view.findViewById(R.id.tv_empty);
        this.lv_chart = (ListView) this.view.findViewById(R.id.lv_chart);
        // The adapter and the fragment share this.list, which getChartData refills.
        this.chartDataAdapter = new ChartDataAdapter(this.mContext, this.list);
        this.lv_chart.setAdapter(this.chartDataAdapter);
        return null;
    }

    @Override
    public void lazyLoad() {
        initData();
    }

    @Override
    public void initData() {
        // Loads only when the view exists, the inherited isVisible flag is set, and no load has
        // been recorded. With no start time, it shows the no-data text instead of querying.
        if (this.isPrepared && this.isVisible && !this.mHasLoadedOnce) {
            if (!TextUtils.isEmpty(this.startTime)) {
                getChartData();
                return;
            }
            this.ll_export.setVisibility(View.GONE);
            this.tv_empty.setVisibility(View.VISIBLE);
            this.tv_empty.setText(R.string.tv_no_data);
        }
    }

    /**
     * Parses both strings with the given pattern in the default time zone. Returns true only when
     * end is strictly later. For example, "… 10:00:00" to "… 10:00:59" gives true, and equal times
     * give false. If either string fails to parse, the error is logged and the result is false.
     */
    public boolean compareDate(String startTime, String endTime, String sourceFormat) {
        DateFormat df = new SimpleDateFormat(sourceFormat);
        try {
            return df.parse(endTime).getTime() > df.parse(startTime).getTime();
        } catch (Exception e) {
            AppLogger.e(this.TAG, e.getLocalizedMessage(), e);
            return false;
        }
    }

    public void getChartData() {
        // The inherited parameter map is reused across requests, so it is cleared first to keep
        // keys from an earlier call out of this one.
        this.paramsMap.clear();
        this.paramsMap.put("deviceId", String.valueOf(this.deviceId));
        this.paramsMap.put("deviceTypeId", String.valueOf(this.typeId));
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Times are sent as whole epoch seconds. Milliseconds are divided by 1000 and the
            // fraction is dropped, e.g. 90,061,500 ms becomes "90061". If parsing fails, the stack
            // trace is printed and the request still goes out without the time keys.
            this.paramsMap.put("startTime", String.valueOf(df.parse(this.startTime).getTime() / 1000));
            this.paramsMap.put("endTime", String.valueOf(df.parse(this.endTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.quickDeviceChartDataList( this.mOkHttpHelper, this.paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(WayBillChartFragment.this.TAG, "onSuccess,result->" + result);
                WayBillChartFragment.this.removeLoad();
                // The body is parsed twice: first as BaseResponse to check the code, then as
                // DeviceDataChartResponse for the data. When the code is not 0, the server message
                // is shown and the old charts stay on screen.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(WayBillChartFragment.this.mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                List<DeviceDataChartResponse.DataBean> chartDatas = JsonUtils.fromJson(result, DeviceDataChartResponse.class).getData();
                // Cleared before refilling so that repeated range changes replace the charts
                // instead of appending to them.
                WayBillChartFragment.this.list.clear();
                if (chartDatas == null || chartDatas.size() <= 0) {
                    WayBillChartFragment.this.lv_chart.setVisibility(View.GONE);
                    WayBillChartFragment.this.tv_empty.setVisibility(View.VISIBLE);
                    WayBillChartFragment.this.tv_empty.setText(R.string.tv_no_data);
                } else {
                    WayBillChartFragment.this.lv_chart.setVisibility(View.VISIBLE);
                    WayBillChartFragment.this.tv_empty.setVisibility(View.GONE);
                    for (DeviceDataChartResponse.DataBean chartData : chartDatas) {
                        // Each data bean becomes one chart row. A probe with a data list gets a
                        // chart built by DeviceDataChartFragment2.generateDataLineNew, plus its
                        // current value.
                        if (chartData.getProbeDataList() != null) {
                            WayBillChartFragment.this.list.add(new LineChartItem(DeviceDataChartFragment2.generateDataLineNew(WayBillChartFragment.this.mContext, chartData), WayBillChartFragment.this.mContext, chartData.getProbeName(), chartData.getUnitCode(), chartData.getProbeDataList(), chartData.getCurrentValue()));
                        } else {
                            // A probe without a data list still gets a row, with an empty LineData
                            // and an empty list, through the constructor that takes no current
                            // value.
                            WayBillChartFragment.this.list.add(new LineChartItem(new LineData(), WayBillChartFragment.this.mContext, chartData.getProbeName(), chartData.getUnitCode(), new ArrayList()));
                        }
                    }
                }
                // Called after both branches, so an empty result also clears rows that are already
                // on screen.
                WayBillChartFragment.this.chartDataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Request request, Exception error) {
                AppLogger.i(WayBillChartFragment.this.TAG, "onFailure called!");
                WayBillChartFragment.this.removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(WayBillChartFragment.this.TAG, "onRequestBefore called!");
                WayBillChartFragment.this.addLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(WayBillChartFragment.this.TAG, "onError called!");
                WayBillChartFragment.this.removeLoad();
                // A 401 status starts the inherited relogin flow. Any other error only removes the
                // loading indicator.
                if (response.code() == 401) {
                    WayBillChartFragment.this.relogin();
                }
            }
        });
    }

    /**
     * Builds the export options dialog, prefilled from the saved geo and unit preferences. OK
     * validates the choices, saves them (including "no remind"), and starts waybillReport while
     * the dialog stays open.
     */
    private void exportFile() {
        boolean exportGeoPosition = PreferenceUtils.getPrefBoolean(this.mContext, "export_Geo_Position", false);
        PreferenceUtils.getPrefInt(this.mContext, "export_Data_Interval", 0);
        int exportTemperatureUnit = PreferenceUtils.getPrefInt(this.mContext, "export_Temperature_Unit", 1);
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.layout_custom_popup_waybill_export, null);
        final CheckBox cb_geo_position = (CheckBox) view.findViewById(R.id.cb_geo_position);
        cb_geo_position.setChecked(exportGeoPosition);
        ((TextView) view.findViewById(R.id.tv_current_interval)).setText("x  " + this.waybill.getRecordInterval() + " min");
        final LinearLayout ll_data_interval_enable = (LinearLayout) view.findViewById(R.id.ll_data_interval_enable);
        ((ImageView) view.findViewById(R.id.iv_tip)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(WayBillChartFragment.this.mContext).title(R.string.tip).content(R.string.报告根据设置间隔展现).positiveText(R.string.label_confirm).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        });
        final SwitchCompat sc_interval = (SwitchCompat) view.findViewById(R.id.sc_interval);
        final EditText et_interval = (EditText) view.findViewById(R.id.et_interval);
        // Together with setChecked(false) below, the dialog opens with the interval switch off and
        // the field at "0", whatever interval was saved before.
        et_interval.setText("0");
        sc_interval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on shows the interval row and starts it at "1", the smallest
                // value OK accepts. Turning it off hides the row and resets the value to "0".
                if (isChecked) {
                    et_interval.setText("1");
                    ll_data_interval_enable.setVisibility(View.VISIBLE);
                    return;
                }
                et_interval.setText("0");
                ll_data_interval_enable.setVisibility(View.GONE);
            }
        });
        sc_interval.setChecked(false);
        final RadioButton rb_c = (RadioButton) view.findViewById(R.id.rb_c);
        final RadioButton rb_f = (RadioButton) view.findViewById(R.id.rb_f);
        final CheckBox cb_no_remind = (CheckBox) view.findViewById(R.id.cb_no_remind);
        // The two unit buttons clear each other when checked, so at most one is selected. OK sends
        // unit 2 only if rb_f is checked, otherwise unit 1.
        rb_c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_f.setChecked(false);
                }
            }
        });
        rb_f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_c.setChecked(false);
                }
            }
        });
        // A saved unit of 1 selects rb_c; any other value selects rb_f.
        if (exportTemperatureUnit == 1) {
            rb_c.setChecked(true);
            rb_f.setChecked(false);
        } else {
            rb_f.setChecked(true);
            rb_c.setChecked(false);
        }
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        final Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        // show() both builds and displays the dialog. The window is resized afterwards, since its
        // attributes are changed on the live window.
        this.exportDialog = new MaterialDialog.Builder(this.mContext).customView(view, false).show();
        this.exportDialog.setCancelable(true);
        this.exportDialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.exportDialog.getWindow().getAttributes();
        // The width is 90% of the display width, truncated, e.g. 1080 px becomes 972. A height of
        // -2 is WRAP_CONTENT.
        p.width = (int) (((double) d.getWidth()) * 0.9d);
        p.height = -2;
        this.exportDialog.getWindow().setAttributes(p);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WayBillChartFragment.this.exportDialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean exportGeoPosition = cb_geo_position.isChecked();
                boolean exportNoRemind = cb_no_remind.isChecked();
                int temperatureUnit = 1;
                if (rb_f.isChecked()) {
                    temperatureUnit = 2;
                }
                String dataInterval = et_interval.getText().toString();
                // With the switch on, an empty value or one that converts to less than 1 is
                // rejected with a toast and nothing is saved. With the switch off, the interval is
                // forced to "0". For example, switch on with "3" sends dataInterval 3.
                if (sc_interval.isChecked()) {
                    if (TextUtils.isEmpty(dataInterval)) {
                        Toast.makeText(WayBillChartFragment.this.mContext, R.string.toast_please_input_data_interval, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (NumberUtil.toInt(dataInterval, 0) < 1) {
                        Toast.makeText(WayBillChartFragment.this.mContext, R.string.数据间隔至少为1, Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    dataInterval = "0";
                }
                int exportDataInterval = NumberUtil.toInt(dataInterval, 0);
                // commit() writes synchronously, so the next export click already sees the new "no
                // remind" choice.
                WayBillChartFragment.this.getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putBoolean("export_no_remind", exportNoRemind).commit();
                PreferenceUtils.setPrefBoolean(WayBillChartFragment.this.mContext, "export_Geo_Position", exportGeoPosition);
                PreferenceUtils.setPrefInt(WayBillChartFragment.this.mContext, "export_Data_Interval", exportDataInterval);
                PreferenceUtils.setPrefInt(WayBillChartFragment.this.mContext, "export_Temperature_Unit", temperatureUnit);
                // The dialog stays open while the report downloads. It is closed only on success,
                // by the handler's DOWNLOAD_SUCCESS_OPEN case.
                WayBillChartFragment.this.waybillReport(exportGeoPosition, temperatureUnit, exportDataInterval);
            }
        });
    }

    /**
     * Builds the report request from the waybill and the current startTime and endTime, then
     * downloads the result into a new PDF under the app's external files "Export" folder. The file
     * and all progress and outcome are reported through handler messages.
     */
    private void waybillReport(boolean exportGeoPosition, int temperatureUnit, int exportDataInterval) {
        String waybillNum = this.waybill.getWaybillNum();
        // deviceId and typeId are read again from the waybill into locals that shadow the fields
        // of the same name. They hold the same values that onCreate copied.
        long deviceId = this.waybill.getDeviceId();
        long typeId = this.waybill.getDeviceTypeId();
        this.paramsObjectMap.clear();
        this.paramsObjectMap.put("waybillNum", waybillNum);
        this.paramsObjectMap.put("deviceId", deviceId);
        this.paramsObjectMap.put("deviceTypeId", typeId);
        // The data list is always requested. The caller chooses geo position, unit (1 or 2) and
        // interval (0 or at least 1).
        this.paramsObjectMap.put("exportDataList", true);
        this.paramsObjectMap.put("exportGeoPosition", exportGeoPosition);
        this.paramsObjectMap.put("temperatureUnit", temperatureUnit);
        this.paramsObjectMap.put("dataInterval", exportDataInterval);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Timestamps are epoch seconds, as in getChartData. An empty end time falls back to
            // now before it is converted.
            this.paramsObjectMap.put("startTimeStamp", String.valueOf(df.parse(this.startTime).getTime() / 1000));
            if (TextUtils.isEmpty(this.endTime)) {
                this.endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            this.paramsObjectMap.put("endTimeStamp", String.valueOf(df.parse(this.endTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // mkdirs creates the Export folder and any missing parents on first use. Its result is not
        // checked.
        File origFolder = new File(this.mContext.getApplicationContext().getExternalFilesDir(null).getPath() + "/Export");
        if (!origFolder.exists()) {
            origFolder.mkdirs();
        }
        String date = DateUtils.getTodayDate("yyyyMMddHHmmss");
        // The name is waybill number, device name and a second-precision timestamp, e.g.
        // "W1-D1-<yyyyMMddHHmmss>.pdf". Each export therefore writes a new file instead of
        // overwriting an earlier one.
        String fileName = this.waybill.getWaybillNum() + "-" + this.waybill.getDeviceName() + "-" + date + ".pdf";
        final File pdfFile = new File(origFolder, fileName);
        APIAction.waybillReport(null, this.mOkHttpHelper, this.paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response response, final String result) {
                AppLogger.i(WayBillChartFragment.this.TAG, "onSuccess called!s -> " + result);
                // Writes the report body to the PDF file, posting progress and the result to the handler.
                new Thread() {
                    @Override
                    public void run() {
                        InputStream is = null;
                        // The body is copied in chunks of up to 2048 bytes. sum counts the bytes
                        // written so far, for the progress percentage.
                        byte[] buf = new byte[2048];
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            long total = response.body().contentLength();
                            long sum = 0;
                            fos = new FileOutputStream(pdfFile);
                            while (true) {
                                int len = is.read(buf);
                                if (len == -1) {
                                    break;
                                }
                                fos.write(buf, 0, len);
                                sum += len;
                                Message msg = new Message();
                                // DOWNLOAD_PROGRESS is sent after every chunk of up to 2048
                                // bytes.
                                msg.what = DOWNLOAD_PROGRESS;
                                // Percent done is sum/total*100 truncated to an int, e.g. 4096 of
                                // 8192 bytes gives 50, matching the dialog's max of 100.
                                msg.obj = Integer.valueOf((int) ((((float) sum) * 1.0f) / ((float) total) * 100.0f));
                                WayBillChartFragment.this.handler.sendMessage(msg);
                            }
                            // Flushed before the success message so the file is complete when the
                            // handler opens it.
                            fos.flush();
                            Message msg2 = new Message();
                            msg2.obj = pdfFile;
                            // DOWNLOAD_SUCCESS_OPEN is sent only after the whole body
                            // is written and flushed, and carries the file.
                            msg2.what = DOWNLOAD_SUCCESS_OPEN;
                            WayBillChartFragment.this.handler.sendMessage(msg2);
                        } catch (Exception e2) {
                            Message msg3 = new Message();
                            // A failure while reading or writing can leave
                            // a partly written file behind.
                            msg3.what = DOWNLOAD_ERROR;
                            WayBillChartFragment.this.handler.sendMessage(msg3);
                        } finally {
                            // Both streams are closed whether the copy succeeded or not. Errors
                            // during close are ignored.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e3) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e4) {
                                }
                            }
                        }
                    }
                }.start();
            }

            @Override
            public void onFailure(Request request, Exception error) {
                AppLogger.i(WayBillChartFragment.this.TAG, "onFailure called!");
                // A failed request posts DOWNLOAD_ERROR, so the handler closes the progress dialog
                // and shows the error toast.
                Message msg = new Message();
                msg.what = DOWNLOAD_ERROR;
                WayBillChartFragment.this.handler.sendMessage(msg);
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(WayBillChartFragment.this.TAG, "onRequestBefore called!");
                // The progress dialog opens before the request starts and is closed by the
                // handler's DOWNLOAD_SUCCESS_OPEN or DOWNLOAD_ERROR case.
                WayBillChartFragment.this.mProgressDialog.show();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(WayBillChartFragment.this.TAG, "onError called!");
                // On 401, only relogin is called and no message is posted to the handler. Other
                // error codes post DOWNLOAD_ERROR.
                if (response.code() == 401) {
                    WayBillChartFragment.this.relogin();
                } else {
                    Message msg = new Message();
                    msg.what = DOWNLOAD_ERROR;
                    WayBillChartFragment.this.handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructed the fragment. Messages from the download thread are therefore handled there,
     * where the dialogs and toasts live.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the fragment is detached are dropped, so no dialog,
            // context or resource is used then.
            if (WayBillChartFragment.this.isAdded()) {
                File file;
                switch (msg.what) {
                    case DOWNLOAD_SUCCESS_OPEN:
                        WayBillChartFragment.this.mProgressDialog.dismiss();
                        // The export dialog exists only if exportFile ran. On the "no remind" path
                        // it may be null or already closed, so it is dismissed only when it is
                        // present and showing.
                        if (!(WayBillChartFragment.this.exportDialog == null || !WayBillChartFragment.this.exportDialog.isShowing() || WayBillChartFragment.this.exportDialog == null)) {
                            WayBillChartFragment.this.exportDialog.dismiss();
                        }
                        file = (File) msg.obj;
                        // Opens the finished file by passing its path to
                        // IntentUtil.toFileActivity.
                        IntentUtil.toFileActivity(WayBillChartFragment.this.mContext, file.getPath());
                        return;
                    case DOWNLOAD_SUCCESS_SHARE:
                        WayBillChartFragment.this.mProgressDialog.dismiss();
                        file = (File) msg.obj;
                        // Hands the file to FileShareUtil.shareFile after closing the progress
                        // dialog.
                        FileShareUtil.shareFile(WayBillChartFragment.this.mContext, file);
                        return;
                    case DOWNLOAD_PROGRESS:
                        // msg.obj is the Integer percentage posted by the download thread.
                        WayBillChartFragment.this.mProgressDialog.setProgress(((Integer) msg.obj)) ;
                        return;
                    case DOWNLOAD_ERROR:
                        WayBillChartFragment.this.mProgressDialog.dismiss();
                        // The export dialog is left open on error, so the chosen options remain on
                        // screen for another attempt.
                        Toast.makeText(WayBillChartFragment.this.mContext, WayBillChartFragment.this.getString(R.string.logger_file_error), Toast.LENGTH_SHORT).show();
                        return;
                    default:
                        return;
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isPrepared makes initData do nothing once the views are gone, even though the
        // cached root view is kept.
        this.isPrepared = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
