/*
 * Shows a device's recorded readings for a chosen time range, either as a paged pull-to-refresh
 * table or as one line chart per probe, and lets the user export the range as a spreadsheet or PDF
 * report and attach remarks to table rows. The start and end text fields are the only source of
 * the range: the quick-range buttons fill them in, and getDataList or getChartData checks them and
 * stores them with seconds in jsStartTime/jsendTime. The matching loadFlowHtml overload then
 * converts those strings to epoch seconds in the shared paramsMap and sends the request. showChart
 * decides which of the two paths every button takes. Each list response stores the paging cursor
 * and report interval that the next load-more request and the export dialog reuse. Loading is
 * lazy: initData fetches only once the view is built and the fragment is visible.
 */
package com.torritro.f.ch.coldStorage.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.coldStorage.ChartDataAdapter;
import com.torritro.f.ch.coldStorage.listviewitems.ChartItem;
import com.torritro.f.ch.coldStorage.listviewitems.LineChartItem;
import com.torritro.f.ch.iot.device.adapter.DeviceDataAdapter2;
import com.torritro.f.ch.iot.device.fragment.DeviceDataChartFragment2;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.LazyBaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.github.mikephil.charting.data.LineData;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Response;

public class StorageDataChartFragment2 extends LazyBaseFragment {

    /**
     * Table paging listener. A refresh restarts from page 1 and turns load-more off until a
     * response with hasNext turns it back on. Load-more keeps the current page and the stored row
     * keys, so the request continues after the last batch that was received.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            // Load-more stays off while page 1 reloads, so a load-more gesture can't start
            // mid-refresh. The success handler re-enables it only when the server reports more
            // data.
            mListView.setPullLoadEnable(false);
            getDataList(true);
        }

        @Override
        public void onLoadMore() {
            getDataList(false);
        }

    };

    private XListView mListView;
    private LinearLayout mTitleLayout;
    private DeviceDataAdapter2 mAdapter;
    private LinearLayout ll_data;
    private LayoutInflater inflater = null;
    private TextView tv_empty;

    /**
     * Lazy-load gate. isPrepared becomes true once every view exists, and mHasLoadedOnce becomes
     * true after the first automatic fetch. onDestroyView resets both, so a rebuilt view fetches
     * again.
     */
    private boolean mHasLoadedOnce;
    private boolean isPrepared;
    /**
     * The two range bounds, held as "yyyy-MM-dd HH:mm" text. getDataList and getChartData parse
     * exactly that pattern, so anything written here (pickers, quick-range buttons) must match it.
     */
    private AppCompatTextView mStartDateTime, mEndDateTime;
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Taken from the latest list response that carries a data object. It is shown in the PDF
     * export dialog and stays unset until such a response arrives.
     */
    private String reportInterval;

    private Button btn_export, btn_7_day, btn_30_day, btn_today;
    /**
     * page is 1-based and advances only after a response whose hasNext is true. rows is the fixed
     * page size sent with every list request.
     */
    public int page = 1, rows = 20;
    private long deviceId;
    private int typeId;
    /**
     * Cursor from the most recent list response. It is sent only with load-more requests, never
     * with a refresh.
     */
    private String startRowKey, endRowKey;
    /**
     * The range with seconds appended ("...HH:mm:00" and "...HH:mm:59"). They are written by
     * getDataList/getChartData once the span check passes and read by both loadFlowHtml overloads
     * and by export. Export therefore uses the last range that passed that check, not necessarily
     * the text currently shown in the fields.
     */
    String jsStartTime, jsendTime;
    /**
     * Backing list of the table adapter. It is cleared only on a successful refresh and appended
     * on every successful page, and the row-click handler indexes into it.
     */
    private List<DeviceDataListResponse.DataBeanX.DataBean> deviceDataBeans = new ArrayList<>();

    private ListView lv_chart;

    /**
     * One chart item per probe. loadFlowHtml() clears and refills it on each chart response, and
     * chartDataAdapter holds this same instance.
     */
    private ArrayList<ChartItem> list = new ArrayList<>();

    private ChartDataAdapter chartDataAdapter;
    private List<DevicePermissionResponse.DataBean> permissionList;
    /**
     * Permission flags taken from the arguments. Only the value 1 allows an export, so a missing
     * permission code leaves 0 and that export is refused with a toast.
     */
    private int exportExcelPermission = 0;
    private int exportPdfPermission = 0;
    /**
     * false means table mode and true means chart mode. tv_change flips it, and the query and
     * quick-range buttons call getDataList when it is false and getChartData when it is true.
     */
    private boolean showChart = false;
    private TextView tv_change;

    /**
     * Packs the arguments into a Bundle. permissionList is cast to Serializable, so the caller
     * must pass a list implementation that is serializable (for example ArrayList); otherwise the
     * cast throws ClassCastException here.
     */
    public static StorageDataChartFragment2 getInstance(long deviceId, int typeId, String
            gmtRealTimeData, List<DevicePermissionResponse.DataBean> permissionList) {
        StorageDataChartFragment2 fragment = new StorageDataChartFragment2();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("typeId", typeId);
        bundle.putString("gmtRealTimeData", gmtRealTimeData);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the device id, type id and permission list back from the arguments. It scans the list
     * for the two export permission codes; a null list or null entries leave both flags at 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
        typeId = getArguments().getInt("typeId");
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable
                ("permissionList");
        if (permissionList != null) {
            for (int i = 0; i < permissionList.size(); i++) {
                DevicePermissionResponse.DataBean dataBean = permissionList.get(i);
                if (dataBean != null) {
                    // Entries are checked in order and each match overwrites the flag, so if a
                    // code appears twice the last entry's status wins.
                    if ("DEVICE_PRINT_REPORT".equals(dataBean.getPermissionCode())) {
                        exportPdfPermission = dataBean.getSetStatus();
                    }
                    if ("DEVICE_EXPORT_EXCEL".equals(dataBean.getPermissionCode())) {
                        exportExcelPermission = dataBean.getSetStatus();
                    }
                }
            }
        }
    }

    /**
     * Builds the whole UI, wires every button, and presets the range to today without fetching. It
     * then marks the fragment prepared and calls initData, so a fragment that is already visible
     * loads at once. Otherwise lazyLoad triggers the first fetch later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View root_view = inflater.inflate(R.layout.fragment_data_chart_2, null);
        mListView = (XListView) root_view.findViewById(R.id.mListView);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(true);
        mListView.setHeaderDividersEnabled(true);
        mListView.setFooterDividersEnabled(true);
        mListView.setOverScrollMode(ListView.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);
        ll_data = (LinearLayout) root_view.findViewById(R.id.ll_data);
        mTitleLayout = (LinearLayout) root_view.findViewById(R.id.titleLayout);
        // Screen size is stored in Utils statics. The table's header row divides
        // Utils.displayWidth among its columns, so this must run before the first list response
        // arrives.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Utils.displayWidth = dm.widthPixels;
        Utils.displayHeight = dm.heightPixels;
        lv_chart = (ListView) root_view.findViewById(R.id.lv_chart);
        tv_empty = (TextView) root_view.findViewById(R.id.tv_empty);
        mStartDateTime = root_view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = root_view.findViewById(R.id.actv_end_date_time);
        // The picker writes into the tapped field. No fetch happens until the query button or a
        // mode toggle reads the fields.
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
        Button ibSearch = (Button) root_view.findViewById(R.id.btn_query);
        // This listener refers to btn_today, btn_7_day and btn_30_day, which are assigned further
        // down in onCreateView; they are set before any click can reach it.
        ibSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual query clears every quick-range selection. All three labels get the
                // unselected colour: white in dark mode, black otherwise.
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                if (!showChart) {
                    getDataList(true);
                } else {
                    getChartData();
                }
            }
        });

        btn_today = root_view.findViewById(R.id.btn_today);
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

                // Colour scheme shared by the quick-range buttons: in dark mode all labels are
                // white; in light mode the selected button is white and the other two are black.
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
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The local named endDateTime holds today's 00:00 and goes into the start field,
                // while startDateTime holds 23:59 and goes into the end field. For a day D the
                // range becomes "D 00:00" to "D 23:59".
                String endDateTime = simpleDateFormat.format(calendar.getTime()) + " 00:00";
                String startDateTime = simpleDateFormat.format(calendar.getTime()) + " 23:59";
                mStartDateTime.setText(endDateTime);
                mEndDateTime.setText(startDateTime);

                if (!showChart) {
                    getDataList(true);
                } else {
                    getChartData();
                }
            }
        });

        // The seven-day range ends today at 23:59 and starts seven days back at 00:00, so it
        // covers eight calendar days. For example, on the 10th it runs from the 3rd 00:00 to the
        // 10th 23:59.
        btn_7_day = root_view.findViewById(R.id.btn_7_day);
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
                Calendar instance = Calendar.getInstance();
                String endDayValue = new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime()) + " 23:59";
                // Calendar.add rolls across month and year boundaries, so going seven days back
                // from the 3rd lands in the previous month.
                instance.add(Calendar.DAY_OF_MONTH, -7);
                String startDayValue = new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime()) + " 00:00";
                mStartDateTime.setText(startDayValue);
                mEndDateTime.setText(endDayValue);

                if (!showChart) {
                    getDataList(true);
                } else {
                    getChartData();
                }
            }
        });

        // The 30-day range ends today at 23:59 and starts 30 days back at 00:00. That spans 30
        // days 23 hours 59 minutes, just inside the 31-day span check in getDataList/getChartData.
        btn_30_day = root_view.findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);

                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                }
                // This button's own label is set white after the branch, so it is white in both
                // modes.
                btn_30_day.setTextColor(getResources().getColor(R.color.white));
                Calendar instance = Calendar.getInstance();
                String endDayValue = new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime()) + " 23:59";
                instance.add(Calendar.DAY_OF_MONTH, -30);
                String startDayValue = new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime()) + " 00:00";
                mStartDateTime.setText(startDayValue);
                mEndDateTime.setText(endDayValue);

                if (!showChart) {
                    getDataList(true);
                } else {
                    getChartData();
                }
            }
        });

        // The initial state mirrors a tap on the today button (selection, colours and today's
        // 00:00–23:59 range) but does not fetch; the first fetch is left to initData.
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
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String endDateTime = simpleDateFormat.format(instance.getTime()) + " 00:00";
        String startDateTime = simpleDateFormat.format(instance.getTime()) + " 23:59";
        mStartDateTime.setText(endDateTime);
        mEndDateTime.setText(startDateTime);

        btn_export = root_view.findViewById(R.id.btn_export);
        // Offers the two export kinds. List position 0 leads to the spreadsheet export (exportFile
        // type 1) and position 1 to the PDF export (type 2), each allowed only when its permission
        // flag is 1.
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_export_type)
                        .titleGravity(GravityEnum.CENTER)
                        .items(R.array.select_export_type)
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsColorRes(R.color.colorPrimaryDark)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                switch (position) {
                                    case 0:
                                        if (exportExcelPermission == 1) {
                                            exportFile(1);
                                        } else {
                                            Toast.makeText(mContext, R.string.permission_denied, Toast
                                                    .LENGTH_SHORT).show();
                                        }
                                        break;
                                    case 1:
                                        if (exportPdfPermission == 1) {
                                            exportFile(2);
                                        } else {
                                            Toast.makeText(mContext, R.string.permission_denied, Toast
                                                    .LENGTH_SHORT).show();
                                        }
                                        break;
                                }
                            }
                        })
                        .show();
            }
        });
        // Hidden at start because showChart starts false, which means table mode.
        lv_chart.setVisibility(View.GONE);

        tv_change = root_view.findViewById(R.id.tv_change);
        // The label names the mode the next tap switches to: "切换 曲线" means switch to curves and
        // "切换 列表" means switch to list. The click handler swaps it on each toggle.
        tv_change.setText("切换\n曲线");
        tv_change.setOnClickListener(new View.OnClickListener() {
            // Flips the mode, swaps which container is visible, and reloads the current range in
            // the new mode. Returning to the table always reloads from page 1.
            @Override
            public void onClick(View v) {

                if (showChart) {
                    showChart = false;
                    lv_chart.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                    tv_change.setText("切换\n曲线");
                    getDataList(true);
                } else {
                    showChart = true;
                    ll_data.setVisibility(View.GONE);
                    lv_chart.setVisibility(View.VISIBLE);
                    tv_change.setText("切换\n列表");
                    getChartData();
                }
            }
        });

        // 曲线
        chartDataAdapter = new ChartDataAdapter(mContext, list);
        // The adapter wraps the same list that loadFlowHtml() clears and refills, so
        // notifyDataSetChanged is enough to redraw the charts.
        lv_chart.setAdapter(chartDataAdapter);

        // Set only after every view above exists, because getDataList touches lv_chart, ll_data
        // and mListView. initData then fetches if the fragment is already visible.
        isPrepared = true;
        initData();

        return root_view;
    }

    /**
     * Shows the export options dialog for type 1 (spreadsheet) or type 2 (PDF). On OK it collects
     * the options into a map with the device id and the stored range in epoch seconds, then sends
     * the matching request. A success code closes the dialog and offers the download centre. A
     * non-zero code shows the server message and leaves the dialog open for another try.
     */
    private void exportFile(int type) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_iot_export, null);
        CheckBox cb_data_list = inflate.findViewById(R.id.cb_data_list);
        CheckBox cb_geo_position = inflate.findViewById(R.id.cb_geo_position);
        CheckBox cb_remark = inflate.findViewById(R.id.cb_remark);
        CheckBox cb_alarm = inflate.findViewById(R.id.cb_alarm);
        CheckBox cb_simple = inflate.findViewById(R.id.cb_simple);
        LinearLayout ll_pdf_content = inflate.findViewById(R.id.ll_pdf_content);
        LinearLayout ll_simple = inflate.findViewById(R.id.ll_simple);
        LinearLayout ll_data_interval = inflate.findViewById(R.id.ll_data_interval);
        final LinearLayout ll_data_interval_enable = inflate.findViewById(R.id.ll_data_interval_enable);
        ImageView iv_tip = inflate.findViewById(R.id.iv_tip);
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(mContext)
                        .title(R.string.tip)
                        .content(R.string.报告根据设置间隔展现)
                        .positiveText(R.string.label_confirm)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        SwitchCompat sc_interval = inflate.findViewById(R.id.sc_interval);
        EditText et_interval = inflate.findViewById(R.id.et_interval);

        // Turning the interval switch on writes "1" into the field and shows it; turning it off
        // writes "0" and hides it. The OK handler reads the switch state, not the field, to decide
        // which interval to send.
        sc_interval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_interval.setText("1");
                    ll_data_interval_enable.setVisibility(View.VISIBLE);
                } else {
                    et_interval.setText("0");
                    ll_data_interval_enable.setVisibility(View.GONE);
                }
            }
        });
        // CompoundButton notifies its listener only when the checked state changes. If the layout
        // already leaves the switch unchecked, this call does not run the listener.
        sc_interval.setChecked(false);

        TextView tv_current_interval = inflate.findViewById(R.id.tv_current_interval);
        // Shows the interval from the most recent list response, so the figure depends on the
        // table having loaded at least once.
        tv_current_interval.setText("x  " + reportInterval);

        // The spreadsheet export offers the alarm option only. The PDF export instead shows the
        // report-content fields, the interval setting and the simple-report option.
        if (type == 1) {
            ll_pdf_content.setVisibility(View.GONE);
            ll_data_interval.setVisibility(View.GONE);
            cb_alarm.setVisibility(View.VISIBLE);
            ll_simple.setVisibility(View.GONE);
        } else {
            ll_pdf_content.setVisibility(View.VISIBLE);
            ll_data_interval.setVisibility(View.VISIBLE);
            ll_simple.setVisibility(View.VISIBLE);
            cb_alarm.setVisibility(View.GONE);
        }
        final ContainsEmojiEditText et_orderNumber = inflate.findViewById(R.id.et_orderNumber);
        final ContainsEmojiEditText et_sender = inflate.findViewById(R.id.et_sender);
        final ContainsEmojiEditText et_carrier = inflate.findViewById(R.id.et_carrier);
        final ContainsEmojiEditText et_receiver = inflate.findViewById(R.id.et_receiver);
        final ContainsEmojiEditText et_content = inflate.findViewById(R.id.et_content);
        final RadioButton rb_c = inflate.findViewById(R.id.rb_c);
        final RadioButton rb_f = inflate.findViewById(R.id.rb_f);
        // The two unit buttons are kept mutually exclusive by hand: checking one unchecks the
        // other. The OK handler sends unit 2 only when rb_f is checked, and 1 otherwise, including
        // when neither is checked.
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
        Button btn_cancel = inflate.findViewById(R.id.btn_cancel);
        Button btn_ok = inflate.findViewById(R.id.btn_ok);
        // The dialog is shown first so its window exists. It is then resized to 90% of the display
        // width with wrap-content height; for example, a 1080 px wide display gives 972 px.
        final MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                .customView(inflate, false)
                .show();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.90);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every option is read when OK is pressed, so changes made after the dialog opened
                // are included.
                boolean bcb_data_list = cb_data_list.isChecked();
                boolean bcb_geo_position = cb_geo_position.isChecked();
                boolean bcb_remark = cb_remark.isChecked();
                boolean bcb_alarm = cb_alarm.isChecked();
                boolean bcb_simple = cb_simple.isChecked();
                int temperatureUnit = rb_f.isChecked() ? 2 : 1;

                String orderNumber = et_orderNumber.getText().toString();
                String sender = et_sender.getText().toString();
                String carrier = et_carrier.getText().toString();
                String receiver = et_receiver.getText().toString();
                String content = et_content.getText().toString();

                Map<String, Object> map = new HashMap<>();
                map.put("deviceId", deviceId);
                map.put("exportDataList", bcb_data_list);
                map.put("exportGeoPosition", bcb_geo_position);
                map.put("exportRemark", bcb_remark);
                map.put("exportAlarm", bcb_alarm);
                map.put("temperatureUnit", temperatureUnit);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The stored range strings are converted to epoch seconds by integer division of
                // milliseconds by 1000, sent as strings. If parsing fails, the stack trace is
                // printed, the keys are left out, and the request is still sent.
                try {
                    map.put("startTimeStamp", String.valueOf(format.parse(jsStartTime).getTime() /
                            1000));
                    map.put("endTimeStamp", String.valueOf(format.parse(jsendTime).getTime() / 1000));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (type == 1) {
                    APIAction.exportExcel(mContext, mOkHttpHelper, map, new BaseCallback<String>() {
                        @Override
                        public void onRequestBefore() {
                            addLoad();
                        }

                        @Override
                        public void onSuccess(Response response, String data) {
                            AppLogger.i(TAG, "result->" + data);
                            removeLoad();
                            BaseResponse baseResponse = JsonUtils.fromJson(data, BaseResponse.class);
                            // An unreadable response body removes the loading indicator and leaves
                            // the dialog open without any message.
                            if (baseResponse == null) {
                                return;
                            }
                            if (baseResponse.getCode() != 0) {
                                String msg = baseResponse.getMessage();
                                Toast.makeText(mContext, msg == null ? "" : msg, Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                dialog.dismiss();
                                goDownLoadCenter();
                            }
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            AppLogger.e(TAG, "onFailure called", e);
                            removeLoad();
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            AppLogger.e(TAG, "onError called", e);
                            removeLoad();
                            // A 401 HTTP status sends the user through relogin; any other error
                            // only removes the loading indicator.
                            if (response != null && response.code() == 401) {
                                relogin();
                            }
                        }
                    });
                } else if (type == 2) {
                    // When the interval is enabled, an empty field or a value below 1 shows a
                    // toast and returns before any request, leaving the dialog open.
                    // NumberUtil.toInt defaults to 0, so non-numeric text also counts as below 1.
                    // An enabled interval is sent as the typed string; a disabled one is sent as
                    // the integer 0.
                    boolean checked = sc_interval.isChecked();
                    if (checked) {
                        String dataInterval = et_interval.getText().toString();
                        if (TextUtils.isEmpty(dataInterval)) {
                            Toast.makeText(mContext, R.string.toast_please_input_data_interval, Toast
                                    .LENGTH_SHORT).show();
                            return;
                        }
                        if (NumberUtil.toInt(dataInterval, 0) < 1) {
                            Toast.makeText(mContext, R.string.数据间隔至少为1, Toast
                                    .LENGTH_SHORT).show();
                            return;
                        }
                        map.put("dataInterval", dataInterval);
                    } else {
                        map.put("dataInterval", 0);
                    }

                    // Shipment details and the simple-report flag are added only to the PDF
                    // request.
                    map.put("orderNumber", orderNumber);
                    map.put("sender", sender);
                    map.put("carrier", carrier);
                    map.put("receiver", receiver);
                    map.put("content", content);
                    map.put("simple", bcb_simple);
                    APIAction.exportPdf(mContext, mOkHttpHelper, map, new BaseCallback<String>() {
                        @Override
                        public void onRequestBefore() {
                            addLoad();
                        }

                        @Override
                        public void onSuccess(Response response, String data) {
                            AppLogger.i(TAG, "result->" + data);
                            removeLoad();
                            BaseResponse baseResponse = JsonUtils.fromJson(data, BaseResponse.class);
                            if (baseResponse == null) {
                                return;
                            }
                            if (baseResponse.getCode() != 0) {
                                String msg = baseResponse.getMessage();
                                Toast.makeText(mContext, msg == null ? "" : msg, Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                dialog.dismiss();
                                goDownLoadCenter();
                            }
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            AppLogger.e(TAG, "onFailure called", e);
                            removeLoad();
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            AppLogger.e(TAG, "onError called", e);
                            removeLoad();
                            if (response != null && response.code() == 401) {
                                relogin();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shown after an export request is accepted. Its positive button opens DownloadCenterActivity.
     */
    private void goDownLoadCenter() {
        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_title_request_success)
                .content(R.string.dialog_content_go_download_center)
                .positiveText(R.string.go_view)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startActivity(new Intent(getActivity(), DownloadCenterActivity.class));
                    }
                })
                .autoDismiss(true)
                .show();
    }

    /**
     * Saves a remark for one table row, identified by its row key. paramsMap is shared with both
     * loadFlowHtml overloads, so it is cleared before being filled. The server message is shown
     * whatever the code. Only code 0 updates the local row and redraws the table, without
     * refetching the page.
     */
    private void setRemark(final DeviceDataListResponse.DataBeanX.DataBean deviceDataBean, final String remark) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        paramsMap.put("remark", remark);
        paramsMap.put("rowKey", deviceDataBean.getRowKey());
        paramsMap.put("modifyAccountId", "0");
        APIAction.setRemark(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String data) {
                AppLogger.i(TAG, "onSuccess,result->" + data);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(data, BaseResponse.class);
                if (baseResponse == null) {
                    return;
                }
                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                if (baseResponse.getCode() == 0) {
                    // Updating the bean in place shows the new remark immediately, because the
                    // adapter renders from the same deviceDataBeans objects.
                    deviceDataBean.setRemark(remark);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
            }
        });
    }



    /**
     * Returns null because the layout is inflated in onCreateView instead.
     */
    @Override
    public View initView() {
        return null;
    }

    /**
     * Called by the base fragment for lazy loading; it goes through the same gate as onCreateView.
     */
    @Override
    public void lazyLoad() {
        initData();
    }

    /**
     * Fetches the first table page only when the view is built, the fragment is visible, and no
     * automatic fetch has happened yet. onCreateView and lazyLoad both call it because either can
     * be the last to satisfy the gate, and mHasLoadedOnce stops the second caller from fetching
     * again.
     */
    @Override
    public void initData() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
            getDataList(true);
        }
    }

    /**
     * Empty state for chart mode. It hides both the chart list and the table and shows the no-data
     * text. Each view is null-checked because it runs from network callbacks.
     */
    private void showEmptyChart() {
        if (lv_chart != null) {
            lv_chart.setVisibility(View.GONE);
        }
        if (ll_data != null) {
            ll_data.setVisibility(View.GONE);
        }
        if (tv_empty != null) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText(R.string.tv_no_data);
        }
    }

    /**
     * Resets the lazy-load gate so a recreated view loads its data again through initData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        mHasLoadedOnce = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Empty state for table mode. true shows the no-data text instead of the table, false shows
     * the table; the chart list is hidden either way.
     */
    public void showNull(boolean isNull) {
        if (isNull) {
            tv_empty.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.GONE);
            ll_data.setVisibility(View.VISIBLE);
        }
        lv_chart.setVisibility(View.GONE);
    }

    /**
     * Returns true only when s2 is strictly later than s1; equal times, or either string failing
     * to parse with the pattern, give false. With "...10:00:00" and "...10:00:59", s2 is 59
     * seconds later, so the result is true.
     */
    public boolean compareDate(String s1, String s2, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        try {
            Date dt1 = df.parse(s1);
            Date dt2 = df.parse(s2);
            if (dt2.getTime() > dt1.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return false;
    }

    /**
     * Chart-mode counterpart of getDataList. It checks the same range limits and, if they pass,
     * calls loadFlowHtml(). The local named endDayValue holds the start field's text and
     * startDayValue holds the end field's text.
     */
    public void getChartData() {
        lv_chart.setVisibility(View.VISIBLE);
        ll_data.setVisibility(View.GONE);
        String endDayValue = mStartDateTime.getText().toString();
        String startDayValue = mEndDateTime.getText().toString();
        // Either field being empty ends the request silently, with no toast.
        if (TextUtils.isEmpty(endDayValue) || TextUtils.isEmpty(startDayValue)) {
            return;
        }
        try {
            long time1 = DateUtils.stringToLong(startDayValue, "yyyy-MM-dd HH:mm");
            long time2 = DateUtils.stringToLong(endDayValue, "yyyy-MM-dd HH:mm");
            // query range may span at most 31 days
            if ((time1 - time2) > (long) 31 * 24 * 3600) {
                Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                return;
            }
            // Seconds are appended so the range covers whole minutes: a start of "… 00:00" becomes
            // "… 00:00:00" and an end of "… 23:59" becomes "… 23:59:59". Even when both fields
            // show the same minute, the end is 59 seconds later and compareDate passes.
            jsStartTime = endDayValue + ":00";
            jsendTime = startDayValue + ":59";
            AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
            boolean compareDate = compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss");
            // A start that is later than the end shows the timeLimit toast and sends no request.
            if (compareDate) {
                loadFlowHtml();
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast
                        .LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Table-mode range check. isRefresh selects page 1 or the next page and is passed to
     * loadFlowHtml(boolean). Every rejection stops the pull-refresh and load-more indicators so
     * they don't stay spinning.
     */
    public void getDataList(boolean isRefresh) {
        lv_chart.setVisibility(View.GONE);
        ll_data.setVisibility(View.VISIBLE);
        String uStartDateTime = mStartDateTime.getText().toString();
        String uEndDateTime = mEndDateTime.getText().toString();
        // Unlike the other rejections, an empty field returns without stopping the list
        // indicators.
        if (TextUtils.isEmpty(uStartDateTime) || TextUtils.isEmpty(uEndDateTime)) {
            return;
        }
        try {
            long time1 = DateUtils.stringToLong(uStartDateTime, "yyyy-MM-dd HH:mm");
            long time2 = DateUtils.stringToLong(uEndDateTime, "yyyy-MM-dd HH:mm");
            // query range may span at most 31 days
            if ((time2 - time1) > (long) 31 * 24 * 3600) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                return;
            }
            jsStartTime = uStartDateTime + ":00";
            jsendTime = uEndDateTime + ":59";
            AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
            boolean compareDate = compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss");
            if (compareDate) {
                loadFlowHtml(isRefresh);
            } else {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast
                        .LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests every probe's chart series for the stored range in one call, marked with
     * dataChart=true. The code and message are read first from a BaseResponse parse; on code 0 the
     * same body is parsed again as DeviceDataChartResponse.
     */
    public void loadFlowHtml() {

        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        paramsMap.put("dataChart", String.valueOf(true));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            paramsMap.put("startTime", String.valueOf(format.parse(jsStartTime).getTime() /
                    1000));
            paramsMap.put("endTime", String.valueOf(format.parse(jsendTime).getTime() / 1000));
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
            public void onSuccess(Response response, String data) {
                AppLogger.i(TAG, "onSuccess,result->" + data);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(data, BaseResponse.class);
                if (baseResponse == null) {
                    showEmptyChart();
                    return;
                }
                if (baseResponse.getCode() != 0) {
                    String msg = baseResponse.getMessage();
                    Toast.makeText(mContext, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
                    showEmptyChart();
                } else {
                    DeviceDataChartResponse dataChartDataModel = JsonUtils.fromJson(data, DeviceDataChartResponse.class);
                    if (dataChartDataModel == null) {
                        showEmptyChart();
                        return;
                    }
                    List<DeviceDataChartResponse.DataBean> dataBeans = dataChartDataModel.getData();
                    // The list is cleared before the data is checked, so an empty or null result
                    // also removes the previous range's charts once the adapter is notified below.
                    list.clear();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        lv_chart.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                        for (DeviceDataChartResponse.DataBean dataBean : dataBeans) {
                            // A null entry or a probe without a data list still gets an item with
                            // empty LineData, so the result has one item per entry; missing names
                            // and units become empty strings.
                            if (dataBean == null || dataBean.getProbeDataList() == null) {
                                list.add(new LineChartItem(new LineData(), mContext, dataBean == null ?
                                        "" : dataBean.getProbeName(), dataBean == null ? "" : dataBean.getUnitCode(), new ArrayList<>()));
                            } else {
                                // Real data is converted to chart lines by
                                // DeviceDataChartFragment2.generateDataLineNew. The raw probe list
                                // is also passed to the item.
                                list.add(new LineChartItem(DeviceDataChartFragment2.generateDataLineNew(mContext, dataBean), mContext, dataBean.getProbeName(), dataBean.getUnitCode(), dataBean.getProbeDataList()));
                            }
                        }
                    } else {
                        showEmptyChart();
                    }

                    // Runs in both the data and empty cases, so the cleared list is always
                    // reflected on screen.
                    if (chartDataAdapter != null) {
                        chartDataAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * Loads one page of table rows. A refresh restarts at page 1 without row keys; load-more sends
     * the current page together with the stored startRowKey/endRowKey cursor. A success updates
     * the cursor, the rows, the column headers and load-more availability.
     */
    public void loadFlowHtml(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(rows));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            paramsMap.put("startTime", String.valueOf(format.parse(jsStartTime).getTime() /
                    1000));
            paramsMap.put("endTime", String.valueOf(format.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The cursor goes only with load-more. A refresh must not reuse keys from the previous
        // range.
        if (!isRefresh) {
            paramsMap.put("startRowKey", startRowKey);
            paramsMap.put("endRowKey", endRowKey);
        }
        APIAction.getDeviceDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Only a refresh shows the loading overlay; load-more relies on the list's own
                // footer indicator.
                if (isRefresh) {
                    addLoad();
                }
            }

            @Override
            public void onSuccess(Response response, String data) {
                AppLogger.i(TAG, "onSuccess,result->" + data);
                // Both list indicators stop first, whatever the outcome, so the pull header and
                // footer never stay spinning.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (isRefresh) {
                    removeLoad();
                }
                BaseResponse baseResponse = JsonUtils.fromJson(data, BaseResponse.class);
                if (baseResponse == null) {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    showNull(true);
                    return;
                }
                // A non-zero code shows the server message and leaves the existing rows and paging
                // state unchanged.
                if (baseResponse.getCode() != 0) {
                    String msg = baseResponse.getMessage();
                    Toast.makeText(mContext, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
                } else {
                    // The callback can arrive after the fragment is detached; returning here
                    // avoids touching resources or views that are no longer attached.
                    if (!isAdded()) {
                        return;
                    }
                    // Old rows are dropped only after a successful refresh, so a failed refresh
                    // keeps the previous table.
                    if (isRefresh) {
                        deviceDataBeans.clear();
                    }
                    DeviceDataListResponse deviceDataList = JsonUtils.fromJson(data, DeviceDataListResponse.class);
                    if (deviceDataList != null && deviceDataList.getData() != null) {
                        // Stored for the next load-more request and for the export dialog.
                        reportInterval = deviceDataList.getData().getReportInterval();
                        startRowKey = deviceDataList.getData().getStartRowKey();
                        endRowKey = deviceDataList.getData().getEndRowKey();
                        List<DeviceDataListResponse.DataBeanX.DataBean> data2 = deviceDataList.getData().getData();
                        if (data2 != null && data2.size() > 0) {
                            List<DeviceDataListResponse.DataBeanX.DataBean
                                    .ParamDataModelListBean> paramDataModelList = data2.get(0) == null ? null
                                    : data2.get(0).getParamDataModelList();
                            // A refresh builds a new adapter with probe count + 2 columns, one for
                            // the record time and one for the remark. For example, 3 probes give 5
                            // columns, and an empty or missing probe list gives 2. Load-more keeps
                            // the existing adapter.
                            if (isRefresh) {
                                int length = paramDataModelList == null ? 0 : paramDataModelList.size();
                                length = length + 2;
                                mAdapter = new DeviceDataAdapter2(mContext, deviceDataBeans, Math.max(length, 2));
                                mListView.setAdapter(mAdapter);
                                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                        // the list view's header occupies position 0
                                        int tempPosition = position - 1;
                                        // Positions outside the data, such as the list's header or
                                        // footer, are ignored.
                                        if (tempPosition < 0 || tempPosition >= deviceDataBeans.size()) {
                                            return;
                                        }
                                        final DeviceDataListResponse.DataBeanX.DataBean deviceDataBean1 = deviceDataBeans.get(tempPosition);
                                        if (deviceDataBean1 == null) {
                                            return;
                                        }
                                        String note = deviceDataBean1.getRemark();
                                        if (TextUtils.isEmpty(note)) {
                                            note = "";
                                        }
                                        new MaterialDialog.Builder(mContext)
                                                .title(R.string.data_remark_note)
                                                .content(R.string.please_input_data_remark_note)
                                                .inputType(InputType.TYPE_CLASS_TEXT)
                                                .inputRange(0, 100)
                                                .input(note, note, new MaterialDialog.InputCallback() {
                                                    @Override
                                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                                        final String s = input.toString();
                                                        boolean containsEmoji = ContainsEmojiEditText.containsEmoji(s);
                                                        if (!containsEmoji) {
                                                            dialog.dismiss();
                                                            setRemark(deviceDataBean1, s);
                                                        } else {
                                                            Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                })
                                                .positiveText(R.string.done)
                                                .negativeText(R.string.cancel)
                                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        dialog.cancel();
                                                    }
                                                })
                                                .autoDismiss(false).show();
                                    }
                                });
                            }
                            // The header row is rebuilt from the first row's probe list on every
                            // successful page with data, so its columns always match the latest
                            // response.
                            if (mTitleLayout != null) {
                                mTitleLayout.removeAllViews();
                            }
                            int titleSize = paramDataModelList == null ? 0 : paramDataModelList.size();
                            // With more than four probes, each column is fixed at a quarter of the
                            // screen width; for example, 6 probes on a 1080 px screen give 8
                            // columns of 270 px, wider than the screen. With four or fewer, the
                            // width is split evenly by integer division, so 1080 px and 4 probes
                            // give 6 columns of 180 px.
                            if (titleSize > 4) {
                                View areaItem = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView areaItemTv = (TextView) areaItem.findViewById(R.id.itemTitleTv);
                                areaItemTv.setText(R.string.datapage_recording_time);
                                mTitleLayout.addView(areaItem, new LinearLayout.LayoutParams((int)
                                        (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                                for (int i = 0; i < titleSize; i++) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                    TextView itemTitle = (TextView) view.findViewById(R.id.itemTitleTv);
                                    itemTitle.setText(paramDataModelList.get(i) == null ? "" : paramDataModelList.get(i).getProbeName());
                                    // Probe names longer than 10 characters use the smaller
                                    // text-size dimension so they fit in the column.
                                    if (itemTitle.getText().length() > 10) {
                                        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                    } else {
                                        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                    }
                                    mTitleLayout.addView(view, new LinearLayout.LayoutParams((int)
                                            (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                                }
                                View view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitle = (TextView) view.findViewById(R.id.itemTitleTv);
                                itemTitle.setText(R.string.data_remark_note);
                                mTitleLayout.addView(view, new LinearLayout.LayoutParams((int)
                                        (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            } else {
                                // Time column first, then one column per probe, then the remark
                                // column, in the same order the adapter's column count assumes.
                                View areaItem = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView areaItemTv = (TextView) areaItem.findViewById(R.id.itemTitleTv);
                                areaItemTv.setText(R.string.datapage_recording_time);
                                mTitleLayout.addView(areaItem, new LinearLayout.LayoutParams
                                        (Utils.displayWidth / (titleSize + 2), LinearLayout.LayoutParams.MATCH_PARENT, 1));

                                for (int i = 0; i < titleSize; i++) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                    TextView itemTitle = (TextView) view.findViewById(R.id.itemTitleTv);
                                    itemTitle.setText(paramDataModelList.get(i) == null ? "" : paramDataModelList.get(i).getProbeName());
                                    if (itemTitle.getText().length() > 10) {
                                        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                    } else {
                                        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                    }
                                    mTitleLayout.addView(view, new LinearLayout.LayoutParams
                                            (Utils.displayWidth / (titleSize + 2), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                                }
                                View view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitle = (TextView) view.findViewById(R.id.itemTitleTv);
                                itemTitle.setText(R.string.data_remark_note);
                                mTitleLayout.addView(view, new LinearLayout.LayoutParams
                                        (Utils.displayWidth / (titleSize + 2), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            }
                            // Rows are appended after the header is built; on a refresh the list
                            // was cleared above, so this becomes the whole table.
                            deviceDataBeans.addAll(data2);

                            // The page number advances only when the server reports another page.
                            // Otherwise load-more is turned off so the footer can't request past
                            // the end.
                            if (deviceDataList.getData().isHasNext()) {
                                mListView.setPullLoadEnable(true);
                                page++;
                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                        } else {
                            // An empty page turns load-more off. After a refresh the list is
                            // already empty, so showNull below shows the empty state while the old
                            // adapter stays bound to the same empty list.
                            mListView.setPullLoadEnable(false);
                        }
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // The empty state depends on the total number of rows held, not on this
                        // page alone, so an empty load-more after earlier pages keeps the table
                        // visible.
                        showNull(deviceDataBeans.size() == 0);
                    } else {
                        showNull(deviceDataBeans.size() == 0);
                    }
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (isRefresh) {
                    removeLoad();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (isRefresh) {
                    removeLoad();
                }
                // A 401 HTTP status sends the user through relogin; other errors only stop the
                // indicators.
                if (response != null && response.code() == 401) {
                    relogin();
                }
            }
        });
    }
}
