/*
 * Shows a device's recorded readings for a chosen date-time range as a paged list, and can hand
 * the whole range to a print screen. Range changes come from the query button, the
 * today/7-day/30-day presets and pull-to-refresh. Each goes through initQuery, which checks the
 * range and stores it in jsStartTime/jsendTime, and then through loadFlowHtml, which requests one
 * page and rebuilds the probe column headers. Load-more calls loadFlowHtml directly and reuses the
 * stored range and the page counter. doPrintOption checks the range the same way, fetches up to
 * 2000 rows in one request, saves the raw JSON under "preference_print_data" and opens
 * IotPrintActivity1Old. onResume hides the data panel when the saved auth level is below the
 * device's DATA_VIEW level.
 */
package com.torritro.f.ch.unit.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.base.widget.NavigationSearchBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceDataListModelOld;
import com.torritro.f.ch.network.volley.UnAuthModelOld;
import com.torritro.f.ch.unit.device.adapter.DataPageAdapterOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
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
import com.squareup.okhttp.Response;

/**
 * Needs a DeviceBean under the "device" argument key, so create it through getInstance; onCreate
 * reads that argument with no null check.
 */
public class DataPageFragmentOld extends BaseFragment {

    private final String DEFAULT_SHOWN_MONTH_PATTERN = "yyyy-MM";

    /**
     * Used to format the initial range shown in the two date-time fields, which then get " 00:00"
     * or " 23:59" appended.
     */
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";

    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    private View view;

    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;

    private XListView mListView;
    private Button mQueryBtn;
    private Button btn_today;// 今日
    private Button btn_7_day;// 7天
    private Button btn_30_day;// 30天

    private Button btn_export;// 导出

    private TextView txtNoData;
    private TextView tv_time;

    /**
     * Next page to request, starting at 1. Each range change and each refresh resets it to 1, and
     * a full page moves it forward by one.
     */
    public int page = 1;
    /**
     * Page size sent as "rows". A reply with exactly this many rows turns load-more on; any
     * shorter reply turns it off.
     */
    private int rows = 20;
    private DataPageAdapterOld mAdapter;
    /**
     * The list handed to the adapter at construction. The success path changes this same list in
     * place and then calls notifyDataSetChanged, so it must not be replaced by a new list.
     */
    private List<DeviceDataBean> deviceDataBeans = new ArrayList<DeviceDataBean>();
    private LinearLayout mTitleLayout;
    private LinearLayout ll_data, ll_head;
    private DeviceBean device;
    /**
     * Last validated range with seconds appended, for example "… 00:00:00" to "… 23:59:59".
     * loadFlowHtml sends these values, so load-more uses the range from the last initQuery or
     * doPrintOption, not whatever the fields show now.
     */
    String jsStartTime;
    String jsendTime;

    private LinearLayout linVip, linVipExpired;
    private TextView tv_vip_tip;

    /**
     * Source of the isVip, vipLevel and authLevel values that onResume reads.
     */
    private SharedPreferences sp;
    boolean isVip;
    int vipLevel, authLevel;

    /**
     * Stores the device as a Serializable argument so it is restored along with the fragment.
     */
    public static DataPageFragmentOld getInstance(DeviceBean device) {
        DataPageFragmentOld fragment = new DataPageFragmentOld();
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", device);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clearing "preference_print_data" here means the print screen only sees data saved by a print
     * request made from this fragment instance.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = (DeviceBean) getArguments().getSerializable("device");
        sp = getActivity().getSharedPreferences("APP_DATA_KEY", Context.MODE_PRIVATE);

        //清空上一次的数据
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and initView runs only once. When the fragment's view is
        // recreated, the same widgets come back with their range, list and listeners still in
        // place.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_data_page_new, null);
            initView();
        }
        return view;
    }

    /**
     * Finds the widgets, sets up the list and header scrolling, fills the initial range and wires
     * the buttons. The preset listeners read the btn_* fields when clicked, so assigning those
     * fields later in this method is fine.
     */
    private void initView() {
        linVipExpired = view.findViewById(R.id.linVipExpired);
        tv_vip_tip = view.findViewById(R.id.tv_vip_tip);

        linVip = view.findViewById(R.id.linVip);

        mListView = view.findViewById(R.id.mListView);
        // Pull-to-refresh is on from the start. Load-more stays off until a page comes back full.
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
        // List and header both forward touches to the header's horizontal scroller, so the header
        // moves along with the rows.
        mListView.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());

        txtNoData = (TextView) view.findViewById(R.id.txtNoData);
        ll_data = (LinearLayout) view.findViewById(R.id.ll_data);

        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        // The header has to be focusable and clickable to receive the touch stream it forwards.
        ll_head.setFocusable(true);
        ll_head.setClickable(true);
        ll_head.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());

        tv_time = (TextView) view.findViewById(R.id.tv_time);
        mTitleLayout = (LinearLayout) view.findViewById(R.id.titleLayout);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // These static sizes are the basis of the column widths computed in loadFlowHtml, so they
        // must be set before any reply arrives.
        Utils.displayWidth = outMetrics.widthPixels;
        Utils.displayHeight = outMetrics.heightPixels;

        mQueryBtn = (Button) view.findViewById(R.id.btn_query);
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual query clears the preset highlight and gives all three presets the
                // default text color: white in dark mode, black otherwise.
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
                // Resets paging and hides the old "no data" message before a fresh first-page
                // query.
                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });

        mStartDateTime = (AppCompatTextView) view.findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) view.findViewById(R.id.actv_end_date_time);
        String shownStartValue = "";
        String shownEndValue = "";
        Calendar calendar = Calendar.getInstance();

        // If the device has a last-data time above zero, the default range ends on that day at
        // 23:59 and starts at 00:00 seven days earlier. Otherwise it ends today at 23:59 and
        // starts seven days before today. Either way the range covers eight calendar dates.
        if (device.getLastDataTime() != null && device.getLastDataTime().time > 0L) {

            calendar.setTime(new Date(device.getLastDataTime().time));
            calendar.add(Calendar.DATE, -7);
            shownStartValue = DateUtils.formatDate1(calendar.getTime().getTime(), DEFAULT_SHOWN_DAY_PATTERN) + " 00:00";
            shownEndValue = DateUtils.formatDate1(device.getLastDataTime().time, DEFAULT_SHOWN_DAY_PATTERN) + " 23:59";

        } else {
            // The fallback formats the end date first, then moves the calendar back seven days for
            // the start date, because the same calendar is used for both.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            shownEndValue = sdf.format(calendar.getTime()) + " 23:59";
            calendar.add(Calendar.DATE, -7);
            shownStartValue = sdf.format(calendar.getTime()) + " 00:00";

        }

        mStartDateTime.setText(shownStartValue);
        mEndDateTime.setText(shownEndValue);
        // The picker writes the chosen value straight into the field. It is parsed with the
        // "yyyy-MM-dd HH:mm" pattern only when a query or print runs.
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

        // Gives the adapter the shared row list, the probe count plus one, and the header layout
        // it works with.
        mAdapter = new DataPageAdapterOld(mContext, deviceDataBeans, device.getProbeCount() + 1, ll_head);
        mListView.setAdapter(mAdapter);
        btn_today = (Button) view.findViewById(R.id.btn_today);
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks today as selected. In light mode only the selected preset turns white,
                // while in dark mode all three are white.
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

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                // Today's range runs from 00:00 to 23:59 of the current date. Both ends share the
                // same formatted date.
                String today = sdf.format(calendar.getTime()) + " 00:00";
                String tomorrow = sdf.format(calendar.getTime()) + " 23:59";

                mStartDateTime.setText(today);
                mEndDateTime.setText(tomorrow);

                // Like the query button, each preset resets paging and then runs initQuery with
                // the loading indicator and a list clear.
                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });

        btn_7_day = (Button) view.findViewById(R.id.btn_7_day);
        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

                Calendar calendar = Calendar.getInstance();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String tomorrow = sdf.format(calendar.getTime()) + " 23:59";
                // The end date is taken before the calendar moves back seven days. The 30-day
                // preset does the same with thirty days.
                calendar.add(Calendar.DATE, -7);
                String before_7_day = sdf.format(calendar.getTime()) + " 00:00";

                mStartDateTime.setText(before_7_day);
                mEndDateTime.setText(tomorrow);

                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });

        btn_30_day = (Button) view.findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


                Calendar calendar = Calendar.getInstance();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String tomorrow = sdf.format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DATE, -30);
                String before_30_day = sdf.format(calendar.getTime()) + " 00:00";

                mStartDateTime.setText(before_30_day);
                mEndDateTime.setText(tomorrow);

                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });

        btn_export = (Button) view.findViewById(R.id.btn_export);
        // The export button is always hidden, so no export path can be reached from this screen.
        btn_export.setVisibility(View.GONE);
    }

    /**
     * Passes each touch event to the header's HorizontalScrollView named myHScrollView. It returns
     * false so the touched view still handles the event as usual.
     */
    public class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            HorizontalScrollView headSrcrollView = (HorizontalScrollView) ((LinearLayout) ll_head).findViewById(R.id.myHScrollView);
            headSrcrollView.onTouchEvent(event);
            return false;
        }
    }

    /**
     * Refresh restarts from page 1 with validation and a list clear. Load-more skips validation
     * and appends the next page of the stored range without showing the loading indicator.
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
            loadFlowHtml(false);
        }
    };

    /**
     * Returns true only when minTime parses to a strictly later instant than maxTime. Callers pass
     * (start, end), so it means "end is after start". Equal instants give false. A parse error is
     * logged and also gives false.
     */
    public boolean compareDate(String maxTime, String minTime, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);

        boolean flag = false;
        try {
            Date max = df.parse(maxTime);
            Date min = df.parse(minTime);
            if (min.getTime() > max.getTime()) {
                flag = true;
            }
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return flag;
    }

    /**
     * Validates the range text and then starts loading page 1. Empty fields silently do nothing.
     * The showLoading flag is passed on and controls both the loading indicator and whether the
     * list is cleared on success.
     */
    public void initQuery(boolean showLoading) {
        String dayStartValue = mStartDateTime.getText().toString();
        String dayEndValue = mEndDateTime.getText().toString();

        if (!TextUtils.isEmpty(dayStartValue) && !TextUtils.isEmpty(dayEndValue)) {
            try {
                // The local names are swapped: longDayStartValue comes from the end field and
                // longDayEndValue from the start field. Their difference is therefore end minus
                // start.
                long longDayStartValue = DateUtils.stringToLong(dayEndValue, "yyyy-MM-dd HH:mm");
                long longDayEndValue = DateUtils.stringToLong(dayStartValue, "yyyy-MM-dd HH:mm");
                //一个月内
                if ((longDayStartValue - longDayEndValue) > (31 * 24 * 60 * 60)) {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    Toast.makeText(mContext, R.string.toast_query_time_too_max ,Toast.LENGTH_SHORT).show();
                    return;
                }
                // Appending ":00" and ":59" makes the range include the whole final minute. A
                // start of "… 00:00" becomes "… 00:00:00" and an end of "… 23:59" becomes "…
                // 23:59:59".
                jsStartTime = dayStartValue + ":00";
                jsendTime = dayEndValue + ":59";
                AppLogger.i(TAG, "endDayValue->"+ jsStartTime + "----" + jsendTime);
                // A request goes out only if the end is strictly after the start. Otherwise the
                // refresh and load-more animations stop and a time-limit toast is shown.
                if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                    loadFlowHtml(showLoading);
                } else {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                }
            } catch (ParseException e) {
                // A field that cannot be parsed only prints a stack trace. No request goes out and
                // the pull-to-refresh animation is not stopped.
                e.printStackTrace();
            }
        }

    }

    /**
     * Requests page `page` of `rows` rows for the stored range. The request map is shared with
     * doPrintOption, so it is cleared and fully refilled each time.
     */
    public void loadFlowHtml(boolean showLoading) {

        paramsMap.clear();//先清除参数
        paramsMap.put("deviceId", String.valueOf(device.getId()));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(rows));
        paramsMap.put("startDate", jsStartTime);
        paramsMap.put("endDate", jsendTime);
        APIActionOld.getDeviceDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The reply can arrive after the fragment has been detached. onSuccess touches
                // views and resources only while the fragment is added.
                if (isAdded()) {
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    if (showLoading) {
                        removeLoad();
                    }
                    BaseResponseModelOld bm = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                    // Failure replies are split three ways. A string result of "login" triggers
                    // relogin. Any other string result, including an empty one, shows a
                    // server-error toast. Anything else is parsed again as an auth reply.
                    if (!bm.isSuccess()) {
                        if (bm.getResult() != null && bm.getResult() instanceof String) {
                            String msg = (String) bm.getResult();
                            if (TextUtils.isEmpty(msg)) {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            }
                            else if ("login".equals(msg)) {
                                relogin();
                            }else {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            UnAuthModelOld authModel = JsonUtils.fromJson(result, UnAuthModelOld.class);
                            if (authModel != null) {

                                // Status "201" with a non-empty message replaces the table with
                                // that message. Any other status leaves the screen as it was.
                                if (authModel.getStatus().equals("201")) {
                                    String tipMsg = authModel.getMessage();

                                    if (!TextUtils.isEmpty(tipMsg)) {
                                        ll_data.setVisibility(View.GONE);
                                        txtNoData.setVisibility(View.VISIBLE);
                                        txtNoData.setText(tipMsg);
                                    }
                                }
                            }
                            else {
                                Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // On first-page loads (showLoading true) the old rows are dropped before
                        // the new ones are added. On load-more the new rows are appended.
                        if (showLoading) {
                            deviceDataBeans.clear();
                        }
                        DeviceDataListModelOld dlModel = JsonUtils.fromJson(result, DeviceDataListModelOld.class);
                        List<DeviceDataBean> dataList = dlModel.getRows();
                        List<ProbeBean> probeList = dlModel.getProbes();
                        // Headers are rebuilt only when rows came back. On an empty reply the
                        // previous header row is left as it was.
                        if (dataList.size() > 0) {
                            if (mTitleLayout != null) {
                                mTitleLayout.removeAllViews();
                            }
                            ll_data.setVisibility(View.VISIBLE);
                            txtNoData.setVisibility(View.GONE);

                            tv_time.setText(getResources().getString(R.string.datapage_recording_time));

                            tv_time.setTextColor(getResources().getColor(R.color.colorPrimary));

                            // Any header text longer than 10 characters uses the smaller sp_30
                            // size instead of sp_34.
                            if (tv_time.getText().length() > 10) {
                                tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                            } else {
                                tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                            }

                            // With more than four probes, every column, time included, is a
                            // quarter of the screen wide. For example, 6 probes on a 1080 px
                            // screen gives 7 columns of 270 px, 1890 px in total, so the header is
                            // wider than the screen.
                            if (probeList.size() > 4) {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_time.getLayoutParams();

                                params.width = (int) (Utils.displayWidth * 0.25f);

                                tv_time.setLayoutParams(params);
                                for (int i = 0; i < probeList.size(); i++) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                    TextView tvTitle = (TextView) view.findViewById(R.id.itemTitleTv);
                                    tvTitle.setText(probeList.get(i).getName());
                                    if (tvTitle.getText().length() > 10) {
                                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                    } else {
                                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                    }
                                    mTitleLayout.addView(view, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                }
                            } else {
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_time.getLayoutParams();

                                // With up to four probes, the screen is split evenly between the
                                // time column and the probe columns. For example, 3 probes on a
                                // 1080 px screen gives 1080 / 4 = 270 px each, and 0 probes gives
                                // the time column the full width.
                                params.width = Utils.displayWidth / (probeList.size() + 1);

                                tv_time.setLayoutParams(params);
                                for (int i = 0; i < probeList.size(); i++) {
                                    View view = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                    TextView tvTitle = (TextView) view.findViewById(R.id.itemTitleTv);
                                    tvTitle.setText(probeList.get(i).getName());

                                    if (tvTitle.getText().length() > 10) {
                                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                    } else {
                                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                    }

                                    mTitleLayout.addView(view, new LinearLayout.LayoutParams(Utils.displayWidth / (probeList.size() + 1), ViewGroup.LayoutParams.MATCH_PARENT, 1));
                                }
                            }

                            // Rows are added only after the header has been rebuilt, then the
                            // adapter is told the list changed.
                            deviceDataBeans.addAll(dataList);
                            mAdapter.notifyDataSetChanged();
                            // A full page, for example 20 of 20 rows, moves page forward and
                            // enables load-more. A page of 13 rows disables it, because no more
                            // rows are expected.
                            if (dataList.size() == rows) {
                                page++;
                                mListView.setPullLoadEnable(true);
                            } else {
                                mListView.setPullLoadEnable(false);
                            }

                        } else {
                            // An empty first page shows the "no data" text. An empty load-more
                            // only turns load-more off and keeps the rows already shown.
                            if (showLoading) {
                                ll_data.setVisibility(View.GONE);
                                txtNoData.setVisibility(View.VISIBLE);
                                txtNoData.setText(R.string.tv_no_data);
                            } else {
                                mListView.setPullLoadEnable(false);
                            }
                        }

                    }
                }
            }
            // Network errors and failures only stop the list animations and, for first-page loads,
            // remove the loading indicator. The existing rows and page counter are left unchanged.
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (showLoading) {
                    removeLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (showLoading) {
                    removeLoad();
                }
            }

            // The loading indicator is added only for first-page loads. Load-more relies on the
            // list's own footer animation.
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if (showLoading) {
                    addLoad();
                }
            }

        });
    }

    /**
     * The page name must match the one in onResume so each page session is closed.
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("数据列表");
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("数据列表");

        // isVip and vipLevel are refreshed here on every resume together with authLevel.
        isVip = sp.getBoolean("isVip", false);
        vipLevel = sp.getInt("vipLevel", 0);

        authLevel = sp.getInt("authLevel", 0);

        Map authorityMap = device.getAuthorityMap();
        // The device's authority map must contain "DATA_VIEW". Its value is unboxed to an int, and
        // that int is the minimum auth level needed to see the data.
        int dataViewLevel = (int) authorityMap.get("DATA_VIEW");
        // For example, authLevel 1 against DATA_VIEW 2 shows the expired panel with a tip
        // formatted with 2. DATA_VIEW 3 uses the dedicated tip text instead. Any authLevel at or
        // above the requirement shows the data panel.
        if (authLevel < dataViewLevel) {

            linVipExpired.setVisibility(View.VISIBLE);
            linVip.setVisibility(View.GONE);
            if (dataViewLevel == 3) {
                tv_vip_tip.setText(R.string.auth_tip_svip);
            } else {
                tv_vip_tip.setText(String.format(getString(R.string.auth_tip), dataViewLevel));
            }
        } else {

            linVipExpired.setVisibility(View.GONE);
            linVip.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Each time the fragment becomes visible, it takes over the host activity's print control. It
     * uses the nav bar's right-click listener when the bar is a NavigationBar, or the ll_print
     * layout when the bar is a NavigationSearchBar. Any other bar type leaves nothing wired.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            View navBar = getActivity().findViewById(R.id.nav_bar);
            if (navBar instanceof NavigationBar) {
                NavigationBar navAtionBar = (NavigationBar) navBar;
                navAtionBar.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doPrintOption();
                    }
                });
            } else if (navBar instanceof NavigationSearchBar) {
                LinearLayout llPrint = getActivity().findViewById(R.id.ll_print);
                llPrint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doPrintOption();
                    }
                });
            }
        }
    }

    /**
     * Runs the same range checks as initQuery and then requests every row of the range in one
     * page. This overwrites jsStartTime, jsendTime and the shared request map, so a later
     * load-more pages through the range checked here.
     */
    private void doPrintOption() {
        // The old print data is cleared before the request, so a failed or empty request leaves
        // nothing stale under the key.
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");

        String dayStartValue = mStartDateTime.getText().toString();
        String dayEndValue = mEndDateTime.getText().toString();
        if (!TextUtils.isEmpty(dayStartValue) && !TextUtils.isEmpty(dayEndValue)) {
            try {
                // Uses the same swapped names and the same 2,678,400 limit as initQuery. Unlike
                // initQuery, it has no list animations to stop when the range is rejected.
                long longDayStartValue = DateUtils.stringToLong(dayEndValue, "yyyy-MM-dd HH:mm");
                long longDayEndValue = DateUtils.stringToLong(dayStartValue, "yyyy-MM-dd HH:mm");
                //一个月内
                if ((longDayStartValue - longDayEndValue) > (31 * 24 * 60 * 60)) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                    return;
                }
                jsStartTime = dayStartValue + ":00";
                jsendTime = dayEndValue + ":59";
                AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
                if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {


                    paramsMap.clear();//先清除参数
                    paramsMap.put("deviceId", String.valueOf(device.getId()));
                    paramsMap.put("page", "1");
                    // Page 1 with 2000 rows is the most one print can hold. Any rows in the range
                    // after the first 2000 are not fetched.
                    paramsMap.put("rows", "2000");
                    paramsMap.put("startDate", jsStartTime);
                    paramsMap.put("endDate", jsendTime);
                    APIActionOld.getDeviceDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

                        @Override
                        public void onSuccess(Response response, String result) {
                            AppLogger.i(TAG, "onSuccess,result->" + result);
                            // The loading indicator here is always shown and removed, with no
                            // showLoading flag. Error paths match loadFlowHtml, and an auth
                            // message is also shown as a toast.
                            if (isAdded()) {
                                removeLoad();
                                BaseResponseModelOld bm = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                                if (!bm.isSuccess()) {
                                    if (bm.getResult() != null && bm.getResult() instanceof String) {
                                        String msg = (String) bm.getResult();
                                        if (TextUtils.isEmpty(msg)) {
                                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                        }
                                        else if ("login".equals(msg)) {
                                            relogin();
                                        }else {
                                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        UnAuthModelOld authModel = JsonUtils.fromJson(result, UnAuthModelOld.class);
                                        if (authModel != null) {

                                            if (authModel.getStatus().equals("201")) {
                                                String tipMsg = authModel.getMessage();

                                                if (!TextUtils.isEmpty(tipMsg)) {
                                                    ll_data.setVisibility(View.GONE);
                                                    txtNoData.setVisibility(View.VISIBLE);
                                                    txtNoData.setText(tipMsg);
                                                    Toast.makeText(mContext, tipMsg, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        }
                                        else {
                                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    DeviceDataListModelOld deviceDataListModelOld = JsonUtils.fromJson(result, DeviceDataListModelOld.class);
                                    if (deviceDataListModelOld.getRows().size() > 0) {
                                        // The print screen receives the raw JSON reply through
                                        // this preference key and the device through the intent
                                        // parameters. The key has to be written before the
                                        // activity starts.
                                        PreferenceUtils.setPrefString(mContext, "preference_print_data", result);

                                        Map<String, Object> params = new HashMap<>();
                                        params.put("device", device);
                                        IntentUtil.startActivity(mContext, IotPrintActivity1Old.class, params);

                                    } else {
                                        ll_data.setVisibility(View.GONE);
                                        txtNoData.setVisibility(View.VISIBLE);
                                        txtNoData.setText(R.string.tv_no_data);
                                        Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }
                        }
                        // Errors and failures only remove the loading indicator. The print data
                        // stays cleared, so no print screen opens.
                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            AppLogger.i(TAG, "onError called!");
                            removeLoad();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            AppLogger.i(TAG, "onFailure called!");
                            removeLoad();
                        }

                        @Override
                        public void onRequestBefore() {
                            AppLogger.i(TAG, "onRequestBefore called!");
                            addLoad();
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
}
