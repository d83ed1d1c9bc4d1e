/*
 * Shows one device's recorded readings in a paged, pull-to-refresh table and lets the user pick a
 * time range, edit a row's remark, open a print screen and request Excel or PDF exports. The start
 * and end text views hold the chosen range; initQuery checks it and stores it in jsStartTime and
 * jsendTime, and loadFlowHtml sends the page request, merges the rows into deviceDataBeans and
 * rebuilds the column titles. Load-more, printing and both exports reuse the times stored by the
 * last check that passed. Every request clears and refills the inherited paramsMap, so each caller
 * must put all of its own keys after clearing it.
 */
package com.torritro.f.ch.iot.device.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.base.widget.NavigationSearchBar;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.iot.device.activity.IotPrintActivity1;
import com.torritro.f.ch.iot.device.adapter.DeviceDataAdapter2;
import com.torritro.f.ch.iot.main.DownloadCenterActivity;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.network.newModel.DevicePermissionResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.widget.ContainsEmojiEditText;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.NumberUtil;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.DialogAction;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Relies on BaseFragment for mContext, TAG, paramsMap, mOkHttpHelper, addLoad, removeLoad and
 * relogin. Arguments must be set through getInstance, because onCreate reads them without a null
 * check.
 */
public class DeviceDataListFragment2 extends BaseFragment {

    /**
     * Filled from the arguments bundle in onCreate. deviceId and typeId are sent as strings with
     * every list, print and remark request.
     */
    private long deviceId;
    private int typeId;
    private String deviceName;
    private String deviceType;
    private String gmtRealTimeData;
    private String deviceGuid;

    /**
     * ll_data and txtNoData are shown in turn by showNull, so exactly one of the table and the
     * empty-state text is visible after each call.
     */
    private LinearLayout ll_data;
    private TextView txtNoData;

    /**
     * Pull-down calls onRefresh and pull-up calls onLoadMore through mListViewListener. Load-more
     * is switched on only after a response reports another page.
     */
    private XListView mListView;
    /**
     * Created anew only on a refresh that returns rows, because its column count comes from the
     * first row's probe list. Load-more and remark edits reuse it.
     */
    private DeviceDataAdapter2 mAdapter;
    /**
     * Kept after the first inflation so onCreateView returns the same tree and initView's
     * listeners and default range are not set up twice.
     */
    private View view;

    private Button mQueryBtn;

    private LinearLayout mTitleLayout;

    /**
     * Paging cursor copied from every successful list response. It is sent only with load-more
     * requests; a refresh starts without it.
     */
    private String startRowKey;
    private String endRowKey;

    /**
     * Copied from the last successful list response and shown in the PDF export dialog's interval
     * row.
     */
    private String reportInterval;

    /**
     * Read once in onCreate to set the two export permission flags.
     */
    private List<DevicePermissionResponse.DataBean> permissionList;

    private final String DEFAULT_SHOWN_DAY_PATTERN="yyyy-MM-dd";
    /**
     * Shape of the range text written by the quick-range buttons, such as a day followed by "
     * 00:00". DateUtils.stringToLong parses the range with it for the length check.
     */
    private final String DEFAULT_SHOWN_PATTERN="yyyy-MM-dd HH:mm";
    /**
     * These two labels are the only place the range lives until initQuery or doPrintOption copies
     * it into jsStartTime and jsendTime.
     */
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;
    /**
     * Quick-range buttons. Exactly one is marked selected after a tap, and the query button clears
     * all three because its range comes from the picked dates.
     */
    private Button btn_30_day;
    private Button btn_7_day;
    private Button btn_today;
    private Button btn_export;

    /**
     * One-based page number. It is set to 1 before every refresh and raised by one after each
     * response whose hasNext is true.
     */
    public int page=1;// 指定默认页
    /**
     * Page size for the table. Printing asks for 2000 rows on page 1 instead.
     */
    private int rows=20;// 指定默认当页大小
    /**
     * Range with seconds added, in yyyy-MM-dd HH:mm:ss form. Only initQuery and doPrintOption set
     * these, after their checks pass; load-more and exports read them as they were last set.
     */
    String jsStartTime;
    String jsendTime;

    /**
     * Rows shown so far. It is cleared on a successful refresh, added to on each non-empty page
     * and changed in place, and each change is followed by notifyDataSetChanged.
     */
    private List<DeviceDataListResponse.DataBeanX.DataBean> deviceDataBeans=new ArrayList<>();
    /**
     * Both start at 0 and become the permission entry's setStatus in onCreate. The export menu
     * allows an export only when the value is 1.
     */
    private int exportExcelPermission =0;
    private int exportPdfPermission =0;

    /**
     * Public so the list can call back into it. Refresh and load-more differ only in whether the
     * page counter and row keys are reset.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // Page 1 is set and load-more is switched off before the new request goes out, so a
            // pull-up cannot ask for a later page while the refresh is still pending.
            DeviceDataListFragment2.this.page=1;
            mListView.setPullLoadEnable(false);
            initQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Skips initQuery's checks and reuses jsStartTime, jsendTime, page and the row keys
            // left by the last response.
            loadFlowHtml(false);
        }
    };

    /**
     * Packs every value into the arguments bundle so the fragment can be recreated from it. The
     * permission list is cast to Serializable, so it must be a serializable list such as ArrayList
     * or the cast throws here.
     */
    public static DeviceDataListFragment2 getInstance(
            long deviceId, int typeId, String deviceName, String deviceType, String gmtRealTimeData,String deviceGuid,
            List<DevicePermissionResponse.DataBean> permissionList) {
        DeviceDataListFragment2 fragment = new DeviceDataListFragment2();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putInt("typeId", typeId);
        bundle.putString("deviceName", deviceName);
        bundle.putString("deviceType", deviceType);
        bundle.putString("gmtRealTimeData", gmtRealTimeData);
        bundle.putString("deviceGuid", deviceGuid);
        bundle.putSerializable("permissionList", (Serializable) permissionList);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
        typeId = getArguments().getInt("typeId");
        deviceName = getArguments().getString("deviceName");
        deviceType = getArguments().getString("deviceType");
        deviceGuid = getArguments().getString("deviceGuid");
        gmtRealTimeData = getArguments().getString("gmtRealTimeData");
        // permissionList must not be null, because the loop below calls size on it without a
        // check.
        permissionList = (List<DevicePermissionResponse.DataBean>) getArguments().getSerializable("permissionList");
        // Clears any print data stored earlier, so a print screen opened later only gets what
        // doPrintOption stores again.
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");

        // When the same permission code appears more than once, the later entry's status wins.
        // Codes that are not listed leave the flag at 0, which denies that export.
        for (int i=0;i<permissionList.size();i++){
            DevicePermissionResponse.DataBean dataBean=permissionList.get(i);
            if(dataBean.getPermissionCode().equals("DEVICE_PRINT_REPORT")){
                exportPdfPermission =dataBean.getSetStatus();
            }
            if(dataBean.getPermissionCode().equals("DEVICE_EXPORT_EXCEL")){
                exportExcelPermission =dataBean.getSetStatus();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // Inflated without a parent, so the layout's own root layout parameters are not
            // applied against the container.
            view = inflater.inflate(R.layout.fragment_data_page_new_2, null);
            // Runs only on first inflation. It wires the controls, writes today's range and starts
            // the first query.
            initView();
        }
        return view;
    }

    private void initView() {

        mListView = (XListView) this.view.findViewById(R.id.mListView);

        // Pull-down and load-more both start enabled. Each query button turns load-more off until
        // a response shows whether more pages exist.
        mListView.setPullRefreshEnable(true);// 设置允许下拉
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(true);// 设置允许加载更多
        mListView.setHeaderDividersEnabled(true);// 页眉可分工
        mListView.setFooterDividersEnabled(true);// 页脚可分工

        mListView
                .setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);// 滚动条风格
        // 设置分割线
        mListView.setDivider(new ColorDrawable(getResources().getColor(
                R.color.divider_color)));
        mListView.setDividerHeight(1);

        txtNoData = (TextView) this.view.findViewById(R.id.txtNoData);
        ll_data = (LinearLayout) this.view.findViewById(R.id.ll_data);

        mTitleLayout = (LinearLayout) this.view.findViewById(R.id.titleLayout);

        // 获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        // The screen size goes into the shared Utils fields, and loadFlowHtml later sizes the
        // title columns from Utils.displayWidth.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Utils.displayWidth = dm.widthPixels;
        Utils.displayHeight = dm.heightPixels;

        // 查询按钮
        mQueryBtn = (Button) this.view.findViewById(R.id.btn_query);
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Custom dates are being used, so no quick-range button stays selected; the text
                // colours are reset to match.
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

                // In dark mode all three labels stay white whether selected or not. In light mode
                // the handlers elsewhere turn only the selected label white.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                // Same reset as a pull-down refresh: first page, empty-state text hidden and
                // load-more off until the reply arrives.
                page=1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });
        mStartDateTime = (AppCompatTextView) this.view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) this.view.findViewById(R.id.actv_end_date_time);

        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen value into the label itself. Nothing is queried
                // until the user presses the query button.
                PickerUtils.onDateTimePicker(getActivity(),mStartDateTime);
            }
        });

        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(getActivity(),mEndDateTime);
            }
        });

        btn_today = (Button) this.view.findViewById(R.id.btn_today);
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selects today and clears the other two, then colours only today's label white in
                // light mode.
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

                // One Calendar is formatted twice, so start and end fall on the same day, from
                // 00:00 to 23:59.
                Calendar calendar = Calendar.getInstance();
                String startDay=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime())+" 00:00";
                String endDay=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime())+" 23:59";

                mStartDateTime.setText(startDay);
                mEndDateTime.setText(endDay);

                page=1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });

        btn_7_day=(Button) this.view.findViewById(R.id.btn_7_day);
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

                // The end is formatted before the calendar is moved back seven days. The range
                // therefore covers eight calendar days, from 00:00 seven days ago through 23:59
                // today.
                Calendar calendar = Calendar.getInstance();
                String endDay=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime())+" 23:59";
                calendar.add(Calendar.DATE, -7);
                String startDay=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime())+" 00:00";
                mStartDateTime.setText(startDay);
                mEndDateTime.setText(endDay);

                page=1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });

        btn_30_day=(Button) this.view.findViewById(R.id.btn_30_day);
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

                // Same order as the seven-day button: today's 23:59 end is taken first, then the
                // calendar moves back 30 days for the 00:00 start, covering 31 calendar days.
                Calendar calendar = Calendar.getInstance();
                String endDay=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime())+" 23:59";
                calendar.add(Calendar.DATE, -30);
                String startDay=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime())+" 00:00";
                mStartDateTime.setText(startDay);
                mEndDateTime.setText(endDay);

                page=1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });

        btn_export=(Button) this.view.findViewById(R.id.btn_export);
        btn_export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The list position picks the format: 0 is Excel and 1 is PDF, each allowed only
                // when its permission flag equals 1. Other positions do nothing.
                new MaterialDialog.Builder(mContext)
                        .title(R.string.dialog_export_type)
                        .titleGravity(GravityEnum.CENTER)
                        .items(R.array.select_export_type)
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsColorRes(R.color.colorPrimary)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // exportFile takes type 1 for Excel and 2 for PDF. Those numbers
                                // choose both the dialog layout and the request it sends.
                                if (which == 0) {
                                        if(exportExcelPermission ==1){
                                            exportFile(1);
                                        }else {
                                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                                        }
                                } else if (which == 1) {
                                        if(exportPdfPermission ==1){
                                            exportFile(2);
                                        }else {
                                            Toast.makeText(mContext, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                                        }
                                }
                            }
                        })
                        .show();
            }
        });

        // Starts on the today preset, matching the range written below.
        btn_today.setSelected(true);
        btn_7_day.setSelected(false);
        btn_30_day.setSelected(false);

        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.white));
        } else {
            // In light mode only the selected button has white text, just as the today button's
            // own handler does.
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.black));
            btn_30_day.setTextColor(getResources().getColor(R.color.black));
        }

        // Writes today's 00:00 to 23:59 range before the first query, so initQuery never sees
        // empty labels on first load.
        Calendar calendar = Calendar.getInstance();
        String startDay=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime())+" 00:00";
        String endDay=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime())+" 23:59";

        mStartDateTime.setText(startDay);
        mEndDateTime.setText(endDay);

        // The print entry lives in the host activity's title bar. Both bar types are handled, and
        // any other bar type leaves printing unwired here.
        if(getActivity()!=null){
            View title_bar=getActivity().findViewById(R.id.nav_bar);
            if (title_bar instanceof NavigationBar)
            {
                ((NavigationBar)title_bar).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doPrintOption();
                    }
                });
            }else if (title_bar instanceof NavigationSearchBar) {
                // With a search bar the print control is a separate ll_print view looked up in the
                // activity, not the bar's right button.
                LinearLayout ll_print=(LinearLayout) getActivity().findViewById(R.id.ll_print);
                ll_print.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doPrintOption();
                    }
                });
            }
        }

        // 加载数据
        initQuery(true);

    }

    /**
     * Checks the same way initQuery does, then loads up to 2000 rows in one request and opens the
     * print screen only when the first row has probe data. It also overwrites jsStartTime and
     * jsendTime, which later exports and load-more requests reuse.
     */
    private void doPrintOption() {
        // Cleared first, so a failed or empty request leaves no print data from an earlier call.
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");
        String startDay= mStartDateTime.getText().toString();
        String endDay= mEndDateTime.getText().toString();

        // An empty label stops the print quietly, with no message.
        if(TextUtils.isEmpty(startDay)||TextUtils.isEmpty(endDay)){
            return;
        }

        try {
            final long startDate = DateUtils.stringToLong(startDay, DEFAULT_SHOWN_PATTERN);
            final long endDate = DateUtils.stringToLong(endDay, DEFAULT_SHOWN_PATTERN);
            long differenceValue = endDate - startDate;
            // Spans above the constant 2678400, as measured by DateUtils.stringToLong, are
            // rejected with a message. A text that does not parse also stops the print, after the
            // stack trace is printed.
            if (differenceValue > 2678400L) {
                Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }

         // Seconds are added so a whole minute range can pass compareDate. A start and end of the
         // same minute, say 10:00 and 10:00, become 10:00:00 and 10:00:59, so the end is later and
         // the check passes.
         jsStartTime = startDay + ":00";
         jsendTime = endDay + ":59";
        AppLogger.i(TAG, "endDayValue->" + jsStartTime+"----"+jsendTime);
        // The empty true branch continues. A false result, meaning end not after start or a parse
        // failure, shows timeLimit and stops.
        if(compareDate(jsStartTime,jsendTime,"yyyy-MM-dd HH:mm:ss")){
        }else {
            Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
            return;
        }

        // Cleared first because paramsMap is shared with loadFlowHtml and setRemark. A stale
        // rowKey or startRowKey would otherwise be sent with this request.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        paramsMap.put("page", "1");
        // One large first page, with no row-key cursor, takes the place of the table's paging for
        // printing.
        paramsMap.put("rows", "2000");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Times go to the server as epoch seconds. Dividing getTime by 1000 drops
            // milliseconds, for example 90,061,000 ms becomes 90061. A parse failure here only
            // prints the trace and leaves both time keys out.
            paramsMap.put("startTime", String.valueOf(sdf.parse(jsStartTime).getTime()/1000));
            paramsMap.put("endTime", String.valueOf(sdf.parse(jsendTime).getTime()/1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Starts addLoad before the request and calls removeLoad on failure, success and error
        // alike, so each start is matched.
        APIAction.getDeviceDataList(mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                        addLoad();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                        removeLoad();
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        removeLoad();
                        BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        // A non-zero code means the request failed on the server; its message is
                        // shown and no screen is opened.
                        if (baseResponse.getCode() != 0) {
                            Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            DeviceDataListResponse deviceListBase = JsonUtils.fromJson(result, DeviceDataListResponse.class);
                            List<DeviceDataListResponse.DataBeanX.DataBean> data = deviceListBase.getData().getData();
                            // Printing needs at least one row, and that first row needs a
                            // non-empty probe list. Only the first row's probes are checked.
                            if(null!=data&&data.size()>0&&null!=data.get(0).getParamDataModelList()&&data.get(0).getParamDataModelList().size()>0){
                                // The raw JSON response is stored under preference_print_data
                                // before the print activity starts. Device name, type and guid
                                // travel in the intent.
                                PreferenceUtils.setPrefString(mContext, "preference_print_data", result);
                                Map<String, Object> paramsMaps = new HashMap<String, Object>();
                                paramsMaps.put("deviceName", deviceName);
                                paramsMaps.put("deviceType", deviceType);
                                paramsMaps.put("deviceGuid", deviceGuid);
                                IntentUtil.startActivity(mContext, IotPrintActivity1.class, paramsMaps);
                            }else {
                                // When there is nothing to print the table is hidden behind the
                                // no-data text, using the same views showNull switches.
                                ll_data.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);
                                txtNoData.setText(R.string.tv_no_data);
                                Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        removeLoad();
                        // HTTP 401 sends the user through relogin; other error codes are only
                        // logged.
                        if (response.code() == 401) {
                            relogin();
                        }
                    }
                });

    }

    //type：1->excel，2->pdf
    private void exportFile(int type) {
            //准备要显示的View
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_popup_iot_export, null);
            // Builds the export form inside a MaterialDialog at 90% of screen width. Type 1 shows
            // the Excel options, and any other value shows the PDF ones. The request is built only
            // when OK is pressed and takes its time range from jsStartTime and jsendTime as last
            // set.
            CheckBox cb_data_list = (CheckBox) view.findViewById(R.id.cb_data_list);
            CheckBox cb_geo_position = (CheckBox) view.findViewById(R.id.cb_geo_position);
            CheckBox cb_remark = (CheckBox) view.findViewById(R.id.cb_remark);
            CheckBox cb_alarm = (CheckBox) view.findViewById(R.id.cb_alarm);
            CheckBox cb_simple = (CheckBox) view.findViewById(R.id.cb_simple);

            LinearLayout ll_pdf_content= (LinearLayout) view.findViewById(R.id.ll_pdf_content);
            LinearLayout ll_simple= (LinearLayout) view.findViewById(R.id.ll_simple);
            LinearLayout ll_data_interval= (LinearLayout) view.findViewById(R.id.ll_data_interval);
            LinearLayout ll_data_interval_enable= (LinearLayout) view.findViewById(R.id.ll_data_interval_enable);

            // The tip icon opens a plain information dialog that closes on confirm and changes
            // nothing in the form.
            ImageView iv_tip = (ImageView) view.findViewById(R.id.iv_tip);
            iv_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new MaterialDialog.Builder(mContext)
                            .title(R.string.tip)
                            .content(R.string.报告根据设置间隔展现)
                            .positiveText(R.string.label_confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();

                                }
                            })
                            .show();
                }
            });

            SwitchCompat sc_interval = (SwitchCompat) view.findViewById(R.id.sc_interval);
            EditText et_interval = (EditText) view.findViewById(R.id.et_interval);
            // Keeps the interval text in step with the switch. Turning it on writes "1" and shows
            // the input row; turning it off writes "0" and hides it.
            sc_interval.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b){
                        et_interval.setText("1");
                        ll_data_interval_enable.setVisibility(View.VISIBLE);
                    }else{
                        et_interval.setText("0");
                        ll_data_interval_enable.setVisibility(View.GONE);
                    }
                }
            });
            // The listener is attached first, so if this call changes the switch, the text field
            // and row are updated too.
            sc_interval.setChecked(false);//false关闭,true开启
            TextView tv_current_interval = (TextView) view.findViewById(R.id.tv_current_interval);
            // Shows the reportInterval from the last successful list response, prefixed with "x
            // ".
            tv_current_interval.setText("x  "+reportInterval);

            // Excel hides the PDF header fields, the interval row and the simple option but shows
            // the alarm checkbox. PDF does the reverse.
            if(type==1){
                ll_pdf_content.setVisibility(View.GONE);
                ll_data_interval.setVisibility(View.GONE);
                cb_alarm.setVisibility(View.VISIBLE);
                ll_simple.setVisibility(View.GONE);
            }else {
                ll_pdf_content.setVisibility(View.VISIBLE);
                ll_data_interval.setVisibility(View.VISIBLE);
                ll_simple.setVisibility(View.VISIBLE);
                cb_alarm.setVisibility(View.GONE);//pdf不显示报警信息选项
            }

            ContainsEmojiEditText et_orderNumber = (ContainsEmojiEditText) view.findViewById(R.id.et_orderNumber);
            ContainsEmojiEditText et_sender = (ContainsEmojiEditText) view.findViewById(R.id.et_sender);
            ContainsEmojiEditText et_carrier = (ContainsEmojiEditText) view.findViewById(R.id.et_carrier);
            ContainsEmojiEditText et_receiver = (ContainsEmojiEditText) view.findViewById(R.id.et_receiver);
            ContainsEmojiEditText et_content = (ContainsEmojiEditText) view.findViewById(R.id.et_content);

            // The two unit buttons uncheck each other in their listeners, so checking one clears
            // the other. The unit sent is 2 when Fahrenheit is checked and 1 otherwise.
            RadioButton rb_c = (RadioButton) view.findViewById(R.id.rb_c);
            RadioButton rb_f = (RadioButton) view.findViewById(R.id.rb_f);

            rb_c.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b){
                        rb_f.setChecked(false);
                    }
                }
            });
            rb_f.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b){
                        rb_c.setChecked(false);
                    }
                }
            });

            //获取视图中的控件并设置监听
            Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
            Button btn_ok = (Button) view.findViewById(R.id.btn_ok);

            // Shown before the window is sized. The width is applied to the dialog's live window
            // attributes after show.
            final MaterialDialog dialog = new MaterialDialog.Builder(mContext).customView(view, false).show();
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_round_big);

            //设置对话框尺寸
            Display d = DeviceDataListFragment2.this.getActivity().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            // Width is 0.9 of the display width, for example 1080 px becomes 972 px. Height wraps
            // the content.
            p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9
            p.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);     //设置生效

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Reads the whole form at tap time and builds a new parameter map for each tap, so it
            // does not touch the shared paramsMap.
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean export_data_list=cb_data_list.isChecked();
                    boolean export_geo_position=cb_geo_position.isChecked();
                    boolean export_remark=cb_remark.isChecked();
                    boolean export_alarm=cb_alarm.isChecked();
                    boolean exportSimple=cb_simple.isChecked();
                    // 1 unless the Fahrenheit button is checked, in which case it is 2.
                    int temperatureUnit=1;
                    if(rb_f.isChecked()){
                        temperatureUnit=2;
                    }

                    String orderNumber=et_orderNumber.getText().toString();
                    String sender=et_sender.getText().toString();
                    String carrier=et_carrier.getText().toString();
                    String receiver=et_receiver.getText().toString();
                    String content=et_content.getText().toString();

                    Map<String, Object> exportParamsMap = new HashMap<>();
                    exportParamsMap.put("deviceId",deviceId);
                    exportParamsMap.put("exportDataList",export_data_list);
                    exportParamsMap.put("exportGeoPosition",export_geo_position);
                    exportParamsMap.put("exportRemark",export_remark);
                    exportParamsMap.put("exportAlarm",export_alarm);
                    exportParamsMap.put("temperatureUnit",temperatureUnit);
                    // Uses jsStartTime and jsendTime from the last initQuery or doPrintOption that
                    // got past its checks, not the dates now shown. Picking new dates without
                    // querying does not change the exported range.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        // Sent as strings of epoch seconds under startTimeStamp and endTimeStamp,
                        // which differ from the list request's key names.
                        exportParamsMap.put("startTimeStamp", String.valueOf(sdf.parse(jsStartTime).getTime()/1000));
                        exportParamsMap.put("endTimeStamp", String.valueOf(sdf.parse(jsendTime).getTime()/1000));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Excel sends only the shared keys. The order, party and content fields are
                    // added for PDF alone.
                    if(type==1){
                        //导出excel
                        APIAction.exportExcel(mContext, mOkHttpHelper, exportParamsMap,
                                new BaseCallback<String>() {
                                    @Override
                                    public void onRequestBefore() {
                                        addLoad();
                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {
                                        AppLogger.e(TAG, "onFailure called", e);
                                        removeLoad();
                                    }

                                    @Override
                                    public void onSuccess(Response response, String result) {
                                        AppLogger.i(TAG, "result->" + result);
                                        removeLoad();
                                        BaseResponse baseResponse = JsonUtils.fromJson(result,
                                                BaseResponse.class);
                                        if (baseResponse.getCode() != 0) {
                                            Toast.makeText(mContext, baseResponse.getMessage(),
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            // The form is closed only when the server returns code
                                            // 0, so on failure the user's entries stay in place
                                            // for another try.
                                            dialog.dismiss();
                                            goDownLoadCenter();
                                        }
                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {
                                        AppLogger.e(TAG, "onError called", e);
                                        removeLoad();
                                        // As with the other requests, 401 leads to relogin and
                                        // other errors are only logged.
                                        if (response.code() == 401) {
                                            relogin();
                                        }
                                    }
                                });

                    }else if(type==2){
                        //导出pdf

                        if(sc_interval.isChecked()){
                            // With the interval switch on, the value must be non-empty and parse
                            // to at least 1. Otherwise a message is shown and nothing is sent.
                            String strInterval= et_interval.getText().toString();
                            if(TextUtils.isEmpty(strInterval)){
                                Toast.makeText(mContext, R.string.toast_please_input_data_interval,
                                        Toast.LENGTH_SHORT).show();
                                return;

                            }
                            // A text that toInt turns into a number below 1, such as "0", is
                            // rejected by the check that follows.
                            int interval= NumberUtil.toInt(strInterval,0);
                            if(interval<1){
                                Toast.makeText(mContext, R.string.数据间隔至少为1,
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // A checked interval is sent as the typed string, while the unchecked
                            // case below sends the integer 0.
                            exportParamsMap.put("dataInterval",strInterval);
                        }else {
                            exportParamsMap.put("dataInterval",0);
                        }

                        // PDF header fields are sent as typed, including empty strings. The
                        // emoji-filtering field type is what limits their content.
                        exportParamsMap.put("orderNumber",orderNumber);
                        exportParamsMap.put("sender",sender);
                        exportParamsMap.put("carrier",carrier);
                        exportParamsMap.put("receiver",receiver);
                        exportParamsMap.put("content",content);
                        exportParamsMap.put("simple",exportSimple);

                        // Same callback pattern as the Excel branch: load start and stop are
                        // paired, and the dialog closes and the download prompt appears only on
                        // code 0.
                        APIAction.exportPdf(mContext, mOkHttpHelper, exportParamsMap,
                                new BaseCallback<String>() {
                                    @Override
                                    public void onRequestBefore() {
                                        addLoad();
                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {
                                        AppLogger.e(TAG, "onFailure called", e);
                                        removeLoad();
                                    }

                                    @Override
                                    public void onSuccess(Response response, String result) {
                                        AppLogger.i(TAG, "result->" + result);
                                        removeLoad();
                                        BaseResponse baseResponse = JsonUtils.fromJson(result,
                                                BaseResponse.class);
                                        if (baseResponse.getCode() != 0) {
                                            Toast.makeText(mContext, baseResponse.getMessage(),
                                                    Toast.LENGTH_SHORT).show();
                                        } else {
                                            dialog.dismiss();
                                            goDownLoadCenter();
                                        }
                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {
                                        AppLogger.e(TAG, "onError called", e);
                                        removeLoad();
                                        if (response.code() == 401) {
                                            relogin();
                                        }
                                    }
                                });
                    }

                }
            });

    }

    /**
     * Tells the user the export was accepted and offers to open DownloadCenterActivity. The dialog
     * closes itself after a button is pressed.
     */
    private void goDownLoadCenter() {

        new MaterialDialog.Builder(mContext)
                .title(R.string.dialog_title_request_success)
                .content(R.string.dialog_content_go_download_center)
                .positiveText(R.string.go_view)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Started from this fragment, so the activity is launched with the
                        // fragment's host as context.
                        Intent intent = new Intent(getActivity(), DownloadCenterActivity.class);
                        DeviceDataListFragment2.this.startActivity(intent);
                    }
                })
                .autoDismiss(true).show();
    }

    /**
     * True only when endTime parses to a strictly later instant than startTime. Equal times give
     * false, and so does any parse error, which is logged instead of thrown.
     */
    public boolean compareDate(String startTime, String endTime,String patternDay) {
        boolean bool=false;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternDay);
            // A new SimpleDateFormat is made on every call, so callers can pass any pattern and no
            // formatter is shared.
            Date dt1 = simpleDateFormat.parse(startTime);
            Date dt2 = simpleDateFormat.parse(endTime);
            if (dt2.getTime()>dt1.getTime()) {// 前面的日期小于后面的日期
                bool=true;
            }
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return bool;
    }

    /**
     * 查询设备数据
     */
    public void initQuery(boolean isRefresh) {

        // The labels are read at call time, so a picked date takes effect only when a query is
        // started.
        String startDay= mStartDateTime.getText().toString();
        String endDay= mEndDateTime.getText().toString();

        // An empty label ends the query without a message and without stopping the list's refresh
        // state.
        if(TextUtils.isEmpty(startDay)||TextUtils.isEmpty(endDay)){
            return;
        }

        try {
            final long startDate = DateUtils.stringToLong(startDay, DEFAULT_SHOWN_PATTERN);
            final long endDate = DateUtils.stringToLong(endDay, DEFAULT_SHOWN_PATTERN);
            long differenceValue = endDate - startDate;
            // Spans above the constant 2678400 from DateUtils.stringToLong are rejected. The
            // list's pull indicators are stopped first so a pull-down does not stay stuck while
            // the message shows.
            if (differenceValue > 2678400L) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return;
        }

        // Adds seconds exactly as doPrintOption does. These fields are what loadFlowHtml sends,
        // including on later load-more calls.
        jsStartTime = startDay + ":00";
        jsendTime = endDay + ":59";
        AppLogger.i(TAG,"endDayValue->"+jsStartTime+"----"+jsendTime);
        // End must be strictly after start once seconds are added. The false branch also stops the
        // pull indicators before returning.
        if(compareDate(jsStartTime,jsendTime,"yyyy-MM-dd HH:mm:ss")){
        }else {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only after both checks pass, so jsStartTime and jsendTime hold a range that
        // passed them.
        loadFlowHtml(isRefresh);

    }

    /**
     * 异步请求服务器端获取设备数据列表
     * @param isRefresh true->刷新,false->加载更多
     */
    public void loadFlowHtml(boolean isRefresh) {

        // Builds the request from the page counter, the fixed page size and the stored range. On
        // success it replaces or appends rows, rebuilds the title row and sets whether load-more
        // is allowed.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        // Refresh callers set page to 1 first. Load-more sends the page already advanced by the
        // previous successful response.
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(rows));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // If jsStartTime or jsendTime fails to parse, only the trace is printed and the time
            // keys are left out of the request.
            paramsMap.put("startTime", String.valueOf(sdf.parse(jsStartTime).getTime()/1000));
            paramsMap.put("endTime", String.valueOf(sdf.parse(jsendTime).getTime()/1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The row-key cursor goes only with load-more. Right after a clear, a refresh carries no
        // cursor.
        if(!isRefresh){
            paramsMap.put("startRowKey",startRowKey);
            paramsMap.put("endRowKey",endRowKey);
        }

        APIAction.getDeviceDataList(mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                        // Only refreshes show the load indicator from addLoad. Load-more relies on
                        // the list footer, and removeLoad below is gated the same way to keep them
                        // paired.
                        if(isRefresh){
                            addLoad();
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                        // Both pull indicators are stopped on every outcome, since the same
                        // callback serves refresh and load-more.
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                        if(isRefresh) {
                            removeLoad();
                        }
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                        if(isRefresh){
                            removeLoad();
                        }

                        // The response is parsed first as the common envelope just to read code
                        // and message.
                        BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        if (baseResponse.getCode() != 0) {
                            // The callback can arrive after the fragment is detached, so views are
                            // changed only while it is added. A failed load-more keeps the rows
                            // already shown.
                            if(isAdded()){
                                if(isRefresh){
                                    showNull(true);
                                }
                            }
                            // The server message is shown only while this fragment is the visible
                            // page.
                            if (getUserVisibleHint()) {
                                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (isAdded()) {
                                if(isRefresh) {
                                    // Cleared only once a successful refresh reply arrives, so the
                                    // old rows stay visible while the request is in flight.
                                    deviceDataBeans.clear();
                                }
                                DeviceDataListResponse deviceListBase = JsonUtils.fromJson(result, DeviceDataListResponse.class);

                                // Cursor and interval are taken even from an empty page. The next
                                // load-more continues from whatever the server returned.
                                reportInterval=deviceListBase.getData().getReportInterval();

                                startRowKey=deviceListBase.getData().getStartRowKey();
                                endRowKey=deviceListBase.getData().getEndRowKey();

                                List<DeviceDataListResponse.DataBeanX.DataBean> data = deviceListBase.getData().getData();
                                // Checks the page's own list, not the total. An empty refresh
                                // leaves deviceDataBeans empty, and showNull below then hides the
                                // table.
                                if (data.size() > 0) {
                                    if(isRefresh){
                                        // Column count is the first row's probe count plus 2, one
                                        // column for the record time and one for the remark. Three
                                        // probes give five columns.
                                        mAdapter = new DeviceDataAdapter2(mContext, deviceDataBeans, data.get(0).getParamDataModelList().size() + 2);
                                        mListView.setAdapter(mAdapter);
                                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // The list's positions are treated as one ahead of
                                                // deviceDataBeans, so one is subtracted before the
                                                // lookup.
                                                position=position-1;
                                                DeviceDataListResponse.DataBeanX.DataBean dataBean = deviceDataBeans.get(position);

                                                String strRemark = dataBean.getRemark();
                                                if (TextUtils.isEmpty(strRemark)) {
                                                    strRemark = "";
                                                }
                                                // inputType 1 is InputType's plain-text class, and
                                                // inputRange 0 to 100 allows an empty remark up to
                                                // 100 characters. autoDismiss is false so the dialog
                                                // stays open when input is rejected.
                                                new MaterialDialog.Builder(mContext)
                                                        .title(R.string.data_remark_note)
                                                        .content(R.string.please_input_data_remark_note)
                                                        .inputType(1)
                                                        .inputRange(0, 100)
                                                        .input(strRemark, strRemark, new MaterialDialog.InputCallback() {
                                                            @Override
                                                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                                                String callbackRemark = input.toString();
                                                                // Text with emoji is refused with a message and the
                                                                // dialog stays open. Valid text closes the dialog
                                                                // and sends setRemark.
                                                                if (!ContainsEmojiEditText.containsEmoji(callbackRemark)) {
                                                                    dialog.dismiss();
                                                                    setRemark(dataBean, callbackRemark);
                                                                } else {
                                                                    Toast.makeText(mContext, R.string.toast_no_support_emoji, Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }).positiveText(R.string.done).negativeText(R.string.cancel)
                                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                                dialog.cancel();
                                                            }
                                                        }).autoDismiss(false).show();
                                            }
                                        });
                                    }

                                    // The titles are rebuilt from scratch for every non-empty
                                    // page, load-more included, so their names follow the newest
                                    // page's first row.
                                    if (mTitleLayout != null) {
                                        mTitleLayout.removeAllViews();
                                    }
                                    // With more than four probes each column gets a quarter of the
                                    // screen. Six probes give eight columns at 270 px each on a
                                    // 1080 px screen, 2160 px in all, so the row is wider than the
                                    // screen.
                                    if (data.get(0).getParamDataModelList().size() > 4) {//探头数大于4个时，每列宽度固定为屏幕宽度的0.25
                                        View yAxisView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                        TextView valueView = (TextView) yAxisView.findViewById(R.id.itemTitleTv);
                                        valueView.setText(R.string.datapage_recording_time);
                                        mTitleLayout.addView(yAxisView, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                                        for (int i = 0; i < data.get(0).getParamDataModelList().size(); i++) {
                                            View xAxisView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                            TextView xAxisTextView = (TextView) xAxisView.findViewById(R.id.itemTitleTv);
                                            xAxisTextView.setText(data.get(0).getParamDataModelList().get(i).getProbeName());
                                            // Probe names longer than 10 characters use the
                                            // smaller sp_30 size and the rest use sp_34.
                                            // setTextSize's unit 0 is pixels, matching
                                            // getDimensionPixelSize.
                                            if (xAxisTextView.getText().length() > 10) {
                                                xAxisTextView.setTextSize(0, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                            } else {
                                                xAxisTextView.setTextSize(0, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                            }
                                            mTitleLayout.addView(xAxisView, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                                        }

                                        View remark = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                        TextView remarkTextView = (TextView) remark.findViewById(R.id.itemTitleTv);
                                        remarkTextView.setText(R.string.data_remark_note);
                                        mTitleLayout.addView(remark, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                                    } else {
                                        View yAxisView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                        TextView valueView = (TextView) yAxisView.findViewById(R.id.itemTitleTv);
                                        valueView.setText(R.string.datapage_recording_time);
                                        // With four probes or fewer the screen width is split
                                        // evenly over probes plus 2. Three probes on 1080 px give
                                        // five columns of 216 px each.
                                        mTitleLayout.addView(yAxisView, new LinearLayout.LayoutParams(Utils.displayWidth / (data.get(0).getParamDataModelList().size() + 2), LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

                                        for (int i = 0; i < data.get(0).getParamDataModelList().size(); i++) {
                                            View xAxisView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                            TextView xAxisTextView = (TextView) xAxisView.findViewById(R.id.itemTitleTv);
                                            xAxisTextView.setText(data.get(0).getParamDataModelList().get(i).getProbeName());
                                            if (xAxisTextView.getText().length() > 10) {
                                                xAxisTextView.setTextSize(0, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                            } else {
                                                xAxisTextView.setTextSize(0, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                            }
                                            mTitleLayout.addView(xAxisView, new LinearLayout.LayoutParams(Utils.displayWidth / (data.get(0).getParamDataModelList().size() + 2), LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                                        }

                                        View remark = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                        TextView remarkTextView = (TextView) remark.findViewById(R.id.itemTitleTv);
                                        remarkTextView.setText(R.string.data_remark_note);
                                        mTitleLayout.addView(remark, new LinearLayout.LayoutParams(Utils.displayWidth / (data.get(0).getParamDataModelList().size() + 2), LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
                                    }

                                    //把本页数据添加到集合中
                                    deviceDataBeans.addAll(data);
                                    // The new rows are added to deviceDataBeans just before this,
                                    // and the adapter is told in place rather than replaced.
                                    mAdapter.notifyDataSetChanged();

                                    //是否有下一页
                                    if(deviceListBase.getData().isHasNext()){
                                        // Advancing page only when hasNext is true means a final
                                        // page leaves the counter alone and load-more switched
                                        // off.
                                        mListView.setPullLoadEnable(true);// 设置允许加载更多
                                        page++;
                                    }else{
                                        mListView.setPullLoadEnable(false);
                                    }
                                } else {
                                    // An empty page also ends paging, even when earlier pages were
                                    // appended.
                                    mListView.setPullLoadEnable(false);// 设置不允许加载更多
                                }

                                // Decided by the full list, so an empty load-more page after
                                // earlier rows keeps the table visible.
                                showNull(deviceDataBeans.size() == 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                        if(isRefresh) {
                            removeLoad();
                        }
                        // A 401 response goes through relogin after the indicators and load state
                        // are cleared.
                        if (response.code() == 401) {
                            relogin();
                        }
                    }
                });
    }

    /**
     * Sends one row's new remark, found by its rowKey. The local row and table change only after
     * the server returns code 0.
     */
    private void setRemark(final DeviceDataListResponse.DataBeanX.DataBean dataBean, final String callbackRemark) {

        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        // The remark goes out exactly as typed and may be empty, because the input dialog allows a
        // length of 0.
        paramsMap.put("remark", callbackRemark);
        paramsMap.put("rowKey", dataBean.getRowKey());
        // modifyAccountId is always sent as the string "0".
        paramsMap.put("modifyAccountId", "0");

        APIAction.setRemark(mContext, mOkHttpHelper, paramsMap,
                new BaseCallback<String>() {
                    @Override
                    public void onRequestBefore() {
                        AppLogger.i(TAG, "onRequestBefore called!");
                        addLoad();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        AppLogger.i(TAG, "onFailure called!");
                        removeLoad();
                    }

                    @Override
                    public void onSuccess(Response response, String result) {
                        AppLogger.i(TAG, "onSuccess,result->" + result);
                        removeLoad();
                        BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                        // The server message is shown whether or not the change succeeded.
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        if (baseResponse.getCode() == 0) {
                            // The row object is the same one held in deviceDataBeans, so setting
                            // it and notifying shows the new remark without reloading.
                            dataBean.setRemark(callbackRemark);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        AppLogger.i(TAG, "onError called!");
                        removeLoad();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name for Umeng analytics.
        MobclickAgent.onPageStart("数据列表"); //统计页面
        // The flag is reset before refreshing, so a single change to a probe name causes only one
        // refresh, which reloads the column titles.
        if (PreferenceUtils.getPrefBoolean(mContext, "modify_probe_name_data", false)) {
            PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_data", false);
            page=1;
            txtNoData.setVisibility(View.GONE);
            mListView.setPullLoadEnable(false);
            initQuery(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With paged fragments this may run before the fragment is attached, so getActivity is
        // checked. When this page becomes visible it takes over the shared title bar's print
        // control.
        if (getUserVisibleHint()) {

            // Same wiring as in initView. Running it on visibility keeps print tied to whichever
            // page is showing.
            if(getActivity()!=null){
                View title_bar=getActivity().findViewById(R.id.nav_bar);
                if (title_bar instanceof NavigationBar)
                {
                    ((NavigationBar)title_bar).setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doPrintOption();
                        }
                    });
                }else if (title_bar instanceof NavigationSearchBar) {
                    LinearLayout ll_print=(LinearLayout) getActivity().findViewById(R.id.ll_print);
                    ll_print.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doPrintOption();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page started in onResume.
        MobclickAgent.onPageEnd("数据列表");
    }

    /**
     * 无数据时显示空数据提示,否则显示数据控件
     */
    public void showNull(boolean isEmpty) {
        // Shows the no-data text and hides the table when empty, and the reverse otherwise. Both
        // views come from initView, so this must not run before the layout exists.
        if (isEmpty) {
            this.txtNoData.setVisibility(View.VISIBLE);
            this.ll_data.setVisibility(View.GONE);
        } else {
            this.txtNoData.setVisibility(View.GONE);
            this.ll_data.setVisibility(View.VISIBLE);
        }
    }

}
