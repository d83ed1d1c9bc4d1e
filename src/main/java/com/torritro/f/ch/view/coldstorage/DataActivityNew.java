/*
 * Shows a device's recorded readings for a chosen time range as a paged table that can scroll
 * sideways, and lets the user print the range or export it as Excel or PDF. The two date text
 * fields hold the range: initQuery and doPrintOption check them, add seconds and store the result
 * in jsStartTime and jsendTime, which then become epoch-second request parameters. loadFlowHtml
 * fetches pages of rows and carries the page number and the row keys from the last reply into each
 * load-more call. It also rebuilds the column titles from the first record. Export reuses the
 * range last stored in jsStartTime and jsendTime.
 */
package com.torritro.f.ch.view.coldstorage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.device.activity.IotPrintActivity1;
import com.torritro.f.ch.iot.device.adapter.DeviceDataAdapter;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.squareup.okhttp.Request;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.okhttp.Response;

/**
 * Description 新的实时数据页面
 * 添加时间筛选等
 */
public class DataActivityNew extends BaseActivity {
    /**
     * Created again on each refresh that returns rows, with one column per probe plus one for
     * time. Rows from later pages are appended to deviceDataBeans and shown through this same
     * adapter.
     */
    private DeviceDataAdapter mAdapter;
    private XListView mListView;

    private LinearLayout ll_data;
    private LinearLayout ll_head;
    private TextView txtNoData;
    private Button mQueryBtn;
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;
    private Button btn_today;
    private Button btn_7_day;
    private Button btn_30_day;
    /**
     * Only the date part is formatted with this when the preset buttons build a range; " 00:00" or
     * " 23:59" is appended afterwards.
     */
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    /**
     * Format of the text in the two date fields; the 31-day check parses that text with it, so
     * seconds are appended only afterwards for the request.
     */
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    private LinearLayout mTitleLayout;
    private TextView tv_time;

    /**
     * typeId and deviceId come from the launching intent and default to 0 when absent. Every list
     * request sends them as deviceTypeId and deviceId.
     */
    private int typeId;
    private long deviceId;

    /**
     * The last accepted range with seconds appended. initQuery sets it, and it runs at the end of
     * initView; doPrintOption also sets it. loadFlowHtml and the export dialog read it back.
     */
    public String jsStartTime;
    public String jsendTime;
    /**
     * One-based page number sent to the server. It is reset to 1 before each fresh query and
     * raised by one only after a reply that reports more data.
     */
    public int page = 1;
    /**
     * Page size for the on-screen list; the print request asks for 2000 rows in a single page
     * instead.
     */
    private int rows = 20;

    /**
     * Paging keys copied from every successful list reply and sent back only with load-more
     * requests, next to the current page.
     */
    private String startRowKey, endRowKey;

    /**
     * Rows shown by the adapter; cleared on a successful refresh and extended by every non-empty
     * page.
     */
    private List<DeviceDataListResponse.DataBeanX.DataBean> deviceDataBeans = new ArrayList<>();

    private NavigationBar mNav;
    private String deviceName;
    private String deviceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up each widget by id. The intent
        // extras are read first because initView ends with a query that sends deviceId and typeId.
        setContentView(R.layout.activity_cold_storage_data);
        Intent intent = getIntent();
        deviceId = intent.getLongExtra("deviceId", 0);//设备ID
        typeId = intent.getIntExtra("typeId", 0);//设备类型ID
        deviceName = intent.getStringExtra("deviceName");
        deviceType = intent.getStringExtra("deviceType");

        //重新刷新数据打印转换对象
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");

        // With preference_print_data emptied just above, any print result stored by an earlier
        // visit is gone before the first query starts.
        initView();
    }

    /**
     * Fetches up to 2000 rows of the current range in one request. The raw reply goes to the print
     * page through the preference, and device name and type go through the intent. The stored
     * value is cleared first, so a rejected range, a failed request or an empty result leaves
     * nothing for printing.
     */
    private void doPrintOption() {
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");
        //开始时间
        String startDate = mStartDateTime.getText().toString();
        //结束时间
        String endDate = mEndDateTime.getText().toString();

        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            try {
                // The end minus the start must not exceed 3600 × 24 × 31 = 2,678,400. The bare
                // field texts are used here, before seconds are appended.
                long startTimeX = DateUtils.stringToLong(endDate, DEFAULT_SHOWN_PATTERN) - DateUtils.stringToLong(startDate, DEFAULT_SHOWN_PATTERN);
                // the queried span may not exceed 31 days (in seconds)
                if (startTimeX > 3600L * 24 * 31) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                    return;
                }

                // A one-minute range still passes: start "… 10:00" becomes "… 10:00:00" and end "…
                // 10:00" becomes "… 10:00:59", so compareDate sees a 59-second span and returns
                // true. An end before the start falls through to the timeLimit toast.
                jsStartTime = startDate + ":00";
                jsendTime = endDate + ":59";
                if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                    // paramsMap is shared with loadFlowHtml, so it is cleared and refilled in
                    // full. The print request always asks for page 1 with 2000 rows and sends no
                    // row keys.
                    paramsMap.clear();
                    paramsMap.put("deviceId", String.valueOf(deviceId));
                    paramsMap.put("deviceTypeId", String.valueOf(typeId));
                    paramsMap.put("page", "1");
                    paramsMap.put("rows", "2000");
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date startDay;
                    Date endDay;
                    try {
                        startDay = fmt.parse(jsStartTime);
                        // Date.getTime() gives milliseconds; dividing by 1000 sends whole epoch
                        // seconds as text. For example, 1,000,500 ms becomes "1000".
                        paramsMap.put("startTime", String.valueOf(startDay.getTime() / 1000));
                        endDay = fmt.parse(jsendTime);
                        paramsMap.put("endTime", String.valueOf(endDay.getTime() / 1000));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    APIAction.getDeviceDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                        @Override
                        public void onRequestBefore() {
                            addLoad();
                        }

                        @Override
                        public void onFailure(Request call, Exception e) {
                            removeLoad();
                        }

                        @Override
                        public void onError(Response httpResponse, int errorCode, Exception e) {
                            removeLoad();
                            // Only HTTP 401 triggers relogin; other errors only remove the loading
                            // indicator.
                            if (httpResponse.code() == 401) {
                                relogin();
                            }

                        }

                        @Override
                        public void onSuccess(Response httpResponse, String result) {
                            removeLoad();
                            // The reply is parsed twice. First it is read as BaseResponse for the
                            // code and message; when the code is 0 it is read again as
                            // DeviceDataListResponse for the rows.
                            BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                            int code = baseResponse.getCode();
                            if (code != 0) {
                                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                DeviceDataListResponse mDataResponse = JsonUtils.fromJson(result, DeviceDataListResponse.class);
                                List<DeviceDataListResponse.DataBeanX.DataBean> list = mDataResponse.getData().getData();
                                if (list.size() > 0) {
                                    // 设置要打印的数据
                                    PreferenceUtils.setPrefString(mContext, "preference_print_data", result);
                                    // The whole JSON reply, not only the row list, was stored for
                                    // the print page. The map passed below carries only the device
                                    // name and type.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("deviceName", deviceName);
                                    map.put("deviceType", deviceType);
                                    IntentUtil.startActivity(mContext, IotPrintActivity1.class, map);

                                } else {
                                    // An empty print result switches the table area to the no-data
                                    // text and also shows a toast.
                                    ll_data.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                    txtNoData.setText(R.string.tv_no_data);
                                    Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    });
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the export dialog for type 1 (Excel) or type 2 (PDF), as picked from the export menu,
     * and on submit posts the chosen options to the matching export call. The PDF text fields are
     * hidden for Excel and are added to the request only for type 2. The dialog stays open after a
     * failed request and closes only when the server answers with code 0.
     */
    private void exportFile(int type) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_iot_export, null);
        CheckBox cb_data_list = contentView.findViewById(R.id.cb_data_list);
        CheckBox cb_geo_position = contentView.findViewById(R.id.cb_geo_position);
        CheckBox cb_remark = contentView.findViewById(R.id.cb_remark);
        CheckBox cb_alarm = contentView.findViewById(R.id.cb_alarm);
        LinearLayout ll_pdf_content = contentView.findViewById(R.id.ll_pdf_content);
        if (type == 1) {
            ll_pdf_content.setVisibility(View.GONE);
        } else {
            ll_pdf_content.setVisibility(View.VISIBLE);
        }
        ContainsEmojiEditText et_orderNumber = contentView.findViewById(R.id.et_orderNumber);
        ContainsEmojiEditText et_sender = contentView.findViewById(R.id.et_sender);
        ContainsEmojiEditText et_carrier = contentView.findViewById(R.id.et_carrier);
        ContainsEmojiEditText et_receiver = contentView.findViewById(R.id.et_receiver);
        ContainsEmojiEditText et_content = contentView.findViewById(R.id.et_content);
        RadioButton rb_c = contentView.findViewById(R.id.rb_c);
        RadioButton rb_f = contentView.findViewById(R.id.rb_f);
        // These two listeners keep the unit radio buttons exclusive: when one becomes checked, the
        // other is unchecked.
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
        Button btnCancel = contentView.findViewById(R.id.btn_cancel);
        Button btnSubmit = contentView.findViewById(R.id.btn_ok);

        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(contentView, false)
                .show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display d = getWindowManager().getDefaultDisplay();//为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();//获取对话框当前的参数值
        // The dialog is made 90% of the display width; on a 1080 px wide display that is 972 px.
        // The height follows its content.
        p.width = (int) (d.getWidth() * 0.90);    //宽度为屏幕的90%
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度为自适应
        dialog.getWindow().setAttributes(p);     //设置生效
        // Cancel only closes the dialog; no request is sent.
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnSubmit.setOnClickListener(v -> {
            // Checkbox and text values are read when Submit is pressed, so edits made while the
            // dialog is open are included.
            boolean export_data_list = cb_data_list.isChecked();
            boolean export_geo_position = cb_geo_position.isChecked();
            boolean export_remark = cb_remark.isChecked();
            boolean export_alarm = cb_alarm.isChecked();

            // Unit code 1 is the default. Code 2 is sent only when rb_f is checked, so having
            // neither button checked also gives 1.
            int unit = 1;
            if (rb_f.isChecked()) {
                unit = 2;
            }
            String orderNumber = et_orderNumber.getText().toString();
            String sender = et_sender.getText().toString();
            String carrier = et_carrier.getText().toString();
            String receiver = et_receiver.getText().toString();
            String content = et_content.getText().toString();
            Map<String, Object> map = new HashMap<>();
            map.put("deviceId", deviceId);
            map.put("exportDataList", export_data_list);
            map.put("exportGeoPosition", export_geo_position);
            map.put("exportRemark", export_remark);
            map.put("exportAlarm", export_alarm);
            map.put("temperatureUnit", unit);
            // The range comes from jsStartTime and jsendTime as last accepted by a query or print
            // attempt, not from the current field text. The keys here are startTimeStamp and
            // endTimeStamp, still in epoch seconds.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startDay;
            Date endDay;
            try {
                startDay = fmt.parse(jsStartTime);
                map.put("startTimeStamp", String.valueOf(startDay.getTime() / 1000));
                endDay = fmt.parse(jsendTime);
                map.put("endTimeStamp", String.valueOf(endDay.getTime() / 1000));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only types 1 and 2 send a request, and the export menu passes only those two values.
            if (type == 1) {
                APIAction.exportExcel(mContext, mOkHttpHelper, map, new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        addLoad();
                    }

                    @Override
                    public void onFailure(Request call, Exception e) {
                        removeLoad();
                    }

                    @Override
                    public void onError(Response httpResponse, int errorCode, Exception e) {
                        removeLoad();
                        if (httpResponse.code() == 401) {
                            relogin();
                        }
                    }

                    @Override
                    public void onSuccess(Response httpResponse, String result) {
                        removeLoad();
                        BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        int code = baseResponse.getCode();
                        if (code != 0) {
                            Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog closes only on code 0, so after an error message the user
                            // can change the options and submit again.
                            dialog.dismiss();
                            //提示跳转下载中心的弹窗
                            goDownLoadCenter();
                        }
                    }

                });
            } else if (type == 2) {
                // Order number, sender, carrier, receiver and content are sent with the PDF
                // request even when empty.
                map.put("orderNumber", orderNumber);
                map.put("sender", sender);
                map.put("carrier", carrier);
                map.put("receiver", receiver);
                map.put("content", content);
                APIAction.exportPdf(mContext, mOkHttpHelper, map, new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        addLoad();
                    }

                    @Override
                    public void onFailure(Request call, Exception e) {
                        removeLoad();
                    }

                    @Override
                    public void onError(Response httpResponse, int errorCode, Exception e) {
                        removeLoad();
                        if (httpResponse.code() == 401) {
                            relogin();
                        }
                    }

                    @Override
                    public void onSuccess(Response httpResponse, String result) {
                        removeLoad();
                        BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        int code = baseResponse.getCode();
                        if (code != 0) {
                            Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            //提示跳转下载中心的弹窗
                            goDownLoadCenter();
                        }
                    }

                });
            }

        });


    }

    /**
     * Shown after a successful export request. Its positive button opens the download center
     * activity, and the dialog closes by itself once a button is pressed.
     */
    private void goDownLoadCenter() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_title_request_success)
                .content(R.string.dialog_content_go_download_center)
                .positiveText(R.string.go_view)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        startActivity(new Intent(mContext, DownloadCenterActivity.class));
                    }
                })
                .autoDismiss(true)
                .show();
    }

    /**
     * Wires all widgets and listeners and sets the range to today, 00:00 to 23:59, with the Today
     * button selected. It then runs the first query with refresh set. The preset buttons are
     * looked up before the query button can be tapped, because listeners only fire after initView
     * returns.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.chartdata));
        mNav.setBtnRight(R.drawable.ic_print);
        mNav.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPrintOption();
            }
        });
        // Pull-to-refresh is on from the start. Load-more stays off until a reply reports that
        // more data exists.
        mListView = findViewById(R.id.mListView);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(false);

        mListView.setHeaderDividersEnabled(true);
        mListView.setFooterDividersEnabled(true);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);
        // The same touch listener class is attached to the list and to the header. A swipe on
        // either one is forwarded to the header's horizontal scroll view.
        mListView.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        //显示无数据文本控件id
        txtNoData = findViewById(R.id.txtNoData);
        ll_data = findViewById(R.id.ll_data);
        ll_head = findViewById(R.id.ll_head);
        ll_head.setFocusable(true);
        ll_head.setClickable(true);
        ll_head.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        tv_time = findViewById(R.id.tv_time);
        mTitleLayout = findViewById(R.id.titleLayout);

        // The screen size is stored in Utils.displayWidth and Utils.displayHeight. loadFlowHtml
        // later uses the width to size the time and probe columns.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Utils.displayWidth = dm.widthPixels;
        Utils.displayHeight = dm.heightPixels;
        mQueryBtn = findViewById(R.id.btn_query);
        // A manual query clears any preset selection and resets the text colours. It then restarts
        // from page 1 with load-more off and checks the fields as they now stand.
        mQueryBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                // In dark mode every preset shows white text, selected or not. In light mode only
                // the selected preset is white and the others are black.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });
        mStartDateTime = findViewById(R.id.actv_start_date_time);
        mEndDateTime = findViewById(R.id.actv_end_date_time);

        // The fields are filled through the date-time picker helper, which is given the tapped
        // text view. Nothing is queried until a button is pressed.
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(DataActivityNew.this, mStartDateTime);
            }
        });

        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(DataActivityNew.this, mEndDateTime);
            }
        });
        // Today sets the range to the current day from 00:00 to 23:59 and queries at once,
        // starting at page 1.
        btn_today = findViewById(R.id.btn_today);
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                Calendar calendar1 = Calendar.getInstance();
                String endDay = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar1.getTime()) + " 23:59";
                String startDay = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar1.getTime()) + " 00:00";
                mStartDateTime.setText(startDay);
                mEndDateTime.setText(endDay);
                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });
        btn_7_day = findViewById(R.id.btn_7_day);
        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_7_day.setSelected(true);
                btn_today.setSelected(false);
                btn_30_day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                // The end is formatted before add(), because add() moves calendar1 back seven
                // days. The range runs from 00:00 seven days ago to 23:59 today, eight calendar
                // days, well inside the 31-day limit.
                Calendar calendar1 = Calendar.getInstance();
                String endDay = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar1.getTime()) + " 23:59";
                calendar1.add(Calendar.DATE, -7);
                String startDay = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar1.getTime()) + " 00:00";
                mStartDateTime.setText(startDay);
                mEndDateTime.setText(endDay);
                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });
        btn_30_day = findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }
                Calendar calendar1 = Calendar.getInstance();
                String endDay = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar1.getTime()) + " 23:59";
                // The same pattern with 30 days gives a span of 30 days, 23 hours and 59 minutes,
                // just under the 31-day limit checked in initQuery.
                calendar1.add(Calendar.DATE, -30);
                String startDay = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar1.getTime()) + " 00:00";
                mStartDateTime.setText(startDay);
                mEndDateTime.setText(endDay);
                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });
        // This starting state matches what the Today button sets, without running its listener.
        // The first query is started at the end of initView.
        btn_today.setSelected(true);
        btn_7_day.setSelected(false);
        btn_30_day.setSelected(false);
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.black));
            btn_30_day.setTextColor(getResources().getColor(R.color.black));
        }

        Calendar calendar = Calendar.getInstance();
        String startDay = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar.getTime()) + " 00:00";
        String endDay = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN).format(calendar.getTime()) + " 23:59";
        mStartDateTime.setText(startDay);
        mEndDateTime.setText(endDay);

        // The export menu opens first, and the chosen format then leads to exportFile with the
        // matching type.
        findViewById(R.id.btn_export).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_export_type).titleGravity(GravityEnum.CENTER)
                        .items(R.array.select_export_type).itemsGravity(GravityEnum.CENTER)
                        .widgetColorRes(R.color.colorPrimary)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Position 0 calls exportFile(1) and position 1 calls
                                // exportFile(2); any other position does nothing.
                                switch (position) {
                                    case 0:
                                        //excel
                                        exportFile(1);
                                        break;
                                    case 1:
                                        //pdf
                                        exportFile(2);
                                        break;
                                }

                            }
                        })
                        .show();
            }
        });
        initQuery(true);

    }


    /**
     * Returns true only when date2 is strictly later than date1 under the given format. Equal
     * times, or text that fails to parse, return false, because the exception is caught and flag
     * keeps its starting value.
     */
    public boolean compareDate(String date1, String date2, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        boolean flag = false;
        try {
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            // 前一个日期早于后一个
            if (d2.getTime() > d1.getTime()) {
                flag = true;
            }
        } catch (Exception e) {
            String errorStr = e.getLocalizedMessage();
        }
        return flag;
    }

    /**
     * Checks the field texts and, if they are accepted, stores the range with seconds and calls
     * loadFlowHtml. Empty fields make it do nothing. On a rejected range it stops the list's
     * refresh and load-more indicators, since no request will end them. Callers reset page to 1
     * before calling it for a fresh query.
     */
    public void initQuery(final boolean refresh) {
        String startDate = mStartDateTime.getText().toString();
        String endDate = mEndDateTime.getText().toString();
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            try {
                long startTimeX = DateUtils.stringToLong(endDate, DEFAULT_SHOWN_PATTERN) - DateUtils.stringToLong(startDate, DEFAULT_SHOWN_PATTERN);
                // the queried span may not exceed 31 days (in seconds)
                if (startTimeX > 3600L * 24 * 31) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    return;
                }

                jsStartTime = startDate + ":00";
                jsendTime = endDate + ":59";
                // Only a range whose end comes after its start reaches the request; every other
                // range gets the timeLimit toast.
                if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                    loadFlowHtml(refresh);
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Pull-to-refresh restarts from page 1 with load-more off and checks the fields again.
     * Load-more skips that check.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            mListView.setPullLoadEnable(false);
            initQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Load-more keeps the current page, row keys and the last queried range.
            loadFlowHtml(false);
        }
    };

    /**
     * Builds the list request from the shared paramsMap, page, rows and the stored range. Row keys
     * are added only when not refreshing. The loading overlay is shown only for a refresh. Every
     * outcome first stops the list's refresh and load-more states. A successful reply with rows
     * rebuilds the header from the first record's probes, appends the rows and advances page if
     * more data exists.
     */
    public void loadFlowHtml(final boolean refresh) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(rows));
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDay;
        Date endDay;
        try {
            startDay = fmt.parse(jsStartTime);
            paramsMap.put("startTime", String.valueOf(startDay.getTime() / 1000));
            endDay = fmt.parse(jsendTime);
            paramsMap.put("endTime", String.valueOf(endDay.getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A refresh leaves out the keys from an earlier reply. Load-more sends them with the page
        // number that the last reply advanced.
        if (!refresh) {
            paramsMap.put("startRowKey", startRowKey);
            paramsMap.put("endRowKey", endRowKey);
        }
        APIAction.getDeviceDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                if (refresh) {
                    addLoad();
                }

            }

            @Override
            public void onFailure(Request call, Exception e) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
                // A 401 status triggers relogin after the list indicators and the overlay have
                // been cleared.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String result) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                int code = baseResponse.getCode();
                if (code != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Old rows are dropped and the adapter is told at once, before the reply is
                    // parsed. A refresh that returns no rows therefore still leaves an empty list
                    // on screen.
                    if (refresh) {
                        deviceDataBeans.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    DeviceDataListResponse mDataResponse = JsonUtils.fromJson(result, DeviceDataListResponse.class);
                    // The row keys are overwritten by every successful reply, even one with no
                    // rows, and they are what the next load-more sends.
                    startRowKey = mDataResponse.getData().getStartRowKey();
                    endRowKey = mDataResponse.getData().getEndRowKey();
                    List<DeviceDataListResponse.DataBeanX.DataBean> list = mDataResponse.getData().getData();
                    if (list.size() > 0) {
                        // The adapter is created again only on refresh, sized to the first
                        // record's probe count plus one time column. Load-more pages are shown
                        // with the column count fixed at that refresh.
                        if (refresh) {
                            //获取刷新时间串个数, 显示多出来时间
                            mAdapter = new DeviceDataAdapter(mContext, deviceDataBeans, list.get(0).getParamDataModelList().size() + 1, ll_head);
                            mListView.setAdapter(mAdapter);
                        }
                        // The title row is cleared and rebuilt on every non-empty page, using that
                        // page's first record.
                        if (mTitleLayout != null) mTitleLayout.removeAllViews();

                        //数据显示
                        ll_data.setVisibility(View.VISIBLE);
                        txtNoData.setVisibility(View.GONE);

                        //时间
                        tv_time.setText(getResources().getString(R.string.datapage_recording_time));
                        tv_time.setTextColor(getResources().getColor(R.color.colorPrimary));
                        // Text longer than 10 characters gets the smaller sp_30 size and shorter
                        // text gets sp_34; each probe title follows the same rule.
                        if (tv_time.getText().length() > 10) {
                            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                        } else {
                            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                        }

                        // With more than four probes, every column including time is a quarter of
                        // the screen wide, so the table is wider than the screen. Five probes give
                        // 6 × 25% = 150% of the width. With four or fewer the width is split
                        // evenly: 3 probes on 1080 px give 1080 / 4 = 270 px per column.
                        if (list.get(0).getParamDataModelList().size() > 4) {
                            LinearLayout.LayoutParams time_layout_params = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                            time_layout_params.width = (int) (0.25f * Utils.displayWidth);
                            tv_time.setLayoutParams(time_layout_params);

                            for (int i = 0; i < list.get(0).getParamDataModelList().size(); i++) {
                                View title_view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitleTv = title_view.findViewById(R.id.itemTitleTv);
                                // 标题
                                itemTitleTv.setText(list.get(0).getParamDataModelList().get(i).getProbeName());
                                if (itemTitleTv.getText().length() > 10) {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                } else {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                }
                                mTitleLayout.addView(title_view, new LinearLayout.LayoutParams((int) (0.25f * Utils.displayWidth), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            }
                        } else {
                            LinearLayout.LayoutParams dto1 = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                            dto1.width = Utils.displayWidth / (list.get(0).getParamDataModelList().size() + 1);
                            tv_time.setLayoutParams(dto1);
                            for (int i = 0; i < list.get(0).getParamDataModelList().size(); i++) {
                                View title_view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitleTv = title_view.findViewById(R.id.itemTitleTv);
                                // 标题
                                itemTitleTv.setText(list.get(0).getParamDataModelList().get(i).getProbeName());
                                if (itemTitleTv.getText().length() > 10) {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                } else {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                }
                                mTitleLayout.addView(title_view, new LinearLayout.LayoutParams(Utils.displayWidth / (list.get(0).getParamDataModelList().size() + 1), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            }
                        }

                        // New rows are added to the shared list, and the adapter, just created on
                        // refresh or kept on load-more, is notified.
                        deviceDataBeans.addAll(list);
                        mAdapter.notifyDataSetChanged();

                        // page advances only when hasNext is true, so the next load-more asks for
                        // the following page. Otherwise the footer is disabled and page keeps its
                        // value.
                        if (mDataResponse.getData().isHasNext()) {
                            mListView.setPullLoadEnable(true);
                            page = page + 1;
                        } else {
                            //没有更多的数据时候，禁用底部
                            mListView.setPullLoadEnable(false);
                        }
                    } else {
                        //没有更多的数据时候，禁用底部
                        mListView.setPullLoadEnable(false);
                    }

                    // The no-data text depends on the whole list, so an empty load-more page after
                    // earlier rows still shows those rows.
                    showNull(deviceDataBeans.size() == 0);
                }

            }

        });
    }


    //显示数据为空文本
    public void showNull(boolean isNull) {
        // True shows the no-data text and false hides it; the table area's own visibility is not
        // changed here.
        if (isNull) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards each touch on the list or the header to the header's HorizontalScrollView, so both
     * move together. Returning false leaves the event unconsumed, so the touched view still
     * handles its own scrolling and clicks. The scroll view is looked up inside ll_head on every
     * event.
     */
    public class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 当在列表头 HorizontalScrollView 上滑动时, listview 和 HorizontalScrollView联动
            HorizontalScrollView headSrcrollView = ll_head.findViewById(R.id.myHScrollView);
            headSrcrollView.onTouchEvent(event);
            return false;
        }
    }


}
