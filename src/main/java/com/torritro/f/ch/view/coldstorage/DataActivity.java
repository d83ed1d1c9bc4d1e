/*
 * Shows a device's recorded readings as a paged table filtered by a start and end date-time, and
 * can pass the whole range to a print screen. onCreate reads the device from the intent, clears
 * the stored print data and calls initView. initView either shows an authorization notice and
 * stops, or wires up the list, the date pickers and the preset range buttons. The query button,
 * the preset buttons and pull-to-refresh all set page to 1 and go through initQuery, which checks
 * the range, stores it in jsStartTime/jsendTime and calls loadFlowHtml; load-more calls
 * loadFlowHtml directly. loadFlowHtml rebuilds the probe header and fills deviceDataBeans, the
 * list the adapter shares, while doPrintOption repeats the range check but fetches up to 2000 rows
 * and hands the raw result to the print activity.
 */
package com.torritro.f.ch.view.coldstorage;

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

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIActionOld;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bean.DeviceBean;
import com.torritro.f.ch.bean.DeviceDataBean;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.network.volley.BaseResponseModelOld;
import com.torritro.f.ch.network.volley.DeviceDataListModelOld;
import com.torritro.f.ch.network.volley.UnAuthModelOld;
import com.torritro.f.ch.unit.device.IotPrintActivity1Old;
import com.torritro.f.ch.unit.device.adapter.DataPageAdapterOld;
import com.torritro.f.ch.util.IntentUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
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
import com.squareup.okhttp.Response;

public class DataActivity extends BaseActivity {

    /**
     * Read from shared preferences in initView; authLevel is the value compared against the
     * device's DATA_VIEW requirement to decide whether any data is shown.
     */
    boolean isVip;
    int vipLevel;
    int authLevel;

    private NavigationBar mNav;
    private TextView txtNoData;
    private LinearLayout ll_data;
    private LinearLayout ll_head;

    private XListView mListView;
    private LinearLayout mTitleLayout;
    private DataPageAdapterOld mAdapter;

    private Button btn_7_day;
    private Button btn_30_day;
    private Button btn_today;

    private LinearLayout linVipExpired;
    private TextView tv_vip_tip;
    private LinearLayout linVip;


    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;


    private final String DEFAULT_SHOWN_MONTH_PATTERN = "yyyy-MM";
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";

    /**
     * Format of the text in the start and end views, such as "yyyy-MM-dd HH:mm"; initQuery and
     * doPrintOption parse both views with it for the range-length check.
     */
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    private Button mQueryBtn;

    /**
     * One-based page number that loadFlowHtml sends. Refresh paths reset it to 1, and it only goes
     * up after a response that fills a whole page.
     */
    public int page = 1;

    /**
     * Page size for list queries. A response with exactly this many rows is taken to mean more
     * pages may follow, and that turns load-more on.
     */
    private int rows = 20;


    /**
     * Set in onCreate from the "device" intent extra before initView runs. The id, probe count,
     * authority map and last data time are all read from it.
     */
    private DeviceBean device;

    private TextView tv_time;

    /**
     * Backing list shared with mAdapter. It is changed in place, cleared on a successful refresh
     * and appended to on load-more, so the adapter must be notified after each change.
     */
    private List<DeviceDataBean> deviceDataBeans = new ArrayList<DeviceDataBean>();

    /**
     * Builds the screen in one pass. If the user's level is below the device's DATA_VIEW level, it
     * returns early, so the list, the date pickers, the preset buttons and the adapter are never
     * set up and no query can start.
     */
    private void initView() {


        isVip = mSharedPreferences.getBoolean("isVip", false);
        vipLevel = mSharedPreferences.getInt("vipLevel", 0);
        authLevel = mSharedPreferences.getInt("authLevel", 0);

        mNav = (NavigationBar) findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.chartdata));


        linVipExpired = (LinearLayout) findViewById(R.id.linVipExpired);
        tv_vip_tip = (TextView) findViewById(R.id.tv_vip_tip);
        linVip = (LinearLayout) findViewById(R.id.linVip);


        // Required level for viewing data, read from the device's authority map. It is unboxed in
        // the comparison below.
        Integer type = (Integer) this.device.getAuthorityMap().get("DATA_VIEW");

        // Example: authLevel 1 with a requirement of 2 shows auth_tip with 2 filled in, while a
        // requirement of 3 shows the auth_tip_svip text. In both cases the data area is hidden.
        if (authLevel < type) {
            linVipExpired.setVisibility(View.VISIBLE);
            linVip.setVisibility(View.GONE);
            if (type == 3) {
                tv_vip_tip.setText(R.string.auth_tip_svip);
            } else {
                tv_vip_tip.setText(String.format(getString(R.string.auth_tip), type));
            }

            findViewById(R.id.btn_export).setVisibility(View.GONE);
            return;
        } else {
            // The print action is added to the navigation bar only for authorized users; it leads
            // to doPrintOption.
            mNav.setBtnRight(R.drawable.ic_print);
            mNav.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doPrintOption();
                }
            });
            linVipExpired.setVisibility(View.GONE);
            linVip.setVisibility(View.VISIBLE);
        }


        findViewById(R.id.btn_export).setVisibility(View.GONE);


        mListView = (XListView) findViewById(R.id.mListView);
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
        // The same touch listener class is used on the list and on the header, so a drag on either
        // one reaches the header's horizontal scroll view.
        mListView.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());

        txtNoData = (TextView) findViewById(R.id.txtNoData);
        ll_data = (LinearLayout) findViewById(R.id.ll_data);

        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        ll_head.setFocusable(true);
        ll_head.setClickable(true);
        ll_head.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());

        tv_time = (TextView) findViewById(R.id.tv_time);
        mTitleLayout = (LinearLayout) findViewById(R.id.titleLayout);

        // Screen size is stored in static Utils fields. loadFlowHtml sizes the header columns from
        // Utils.displayWidth, so this must run before any query result arrives.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Utils.displayWidth = displayMetrics.widthPixels;
        Utils.displayHeight = displayMetrics.heightPixels;

        mQueryBtn = (Button) findViewById(R.id.btn_query);

        //查询按钮
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual query clears the preset selection and resets the button text colours.
                // It then starts again from page 1 with load-more off until a full page comes
                // back.
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }else {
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


        mStartDateTime = (AppCompatTextView) findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) findViewById(R.id.actv_end_date_time);

        String startDayValue = "";
        String endDayValue = "";

        // Sets the first range shown in the date views. No query starts here; the first load waits
        // for a button press or a pull-to-refresh.
        Calendar cal = Calendar.getInstance();

        // When the device has a positive last-data time, the range ends on that day and not on
        // today. For a last-data day D, the range is D-7 00:00 to D 23:59.
        if (device.getLastDataTime() != null && device.getLastDataTime().time > 0L) {
            cal.setTime(new Date(device.getLastDataTime().time));
            cal.add(Calendar.DATE, -7);
            startDayValue = DateUtils.formatDate1(cal.getTime().getTime(), "yyyy-MM-dd") + " 00:00";
            endDayValue = DateUtils.formatDate1(device.getLastDataTime().time, "yyyy-MM-dd") + " 23:59";
        } else {
            // The end is formatted before the same Calendar is moved back 7 days. Reversing the
            // two steps would put both ends on the start day.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            endDayValue = df.format(cal.getTime()) + " 23:59";
            cal.add(Calendar.DATE, -7);
            startDayValue = df.format(cal.getTime()) + " 00:00";
        }


        mStartDateTime.setText(startDayValue);
        mEndDateTime.setText(endDayValue);

        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(DataActivity.this, mStartDateTime);
            }
        });

        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(DataActivity.this, mEndDateTime);
            }
        });

        // Column count is probeCount + 1, meaning one time column plus one per probe. The adapter
        // also gets ll_head and reads from deviceDataBeans.
        mAdapter = new DataPageAdapterOld(mContext, deviceDataBeans, device.getProbeCount() + 1, ll_head);
        mListView.setAdapter(mAdapter);

        //1天按钮
        btn_today = (Button) findViewById(R.id.btn_today);
        // The "today" preset uses the phone's current date, not the device's last-data time: it
        // covers today from 00:00 to 23:59 and then queries from page 1.
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);


                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }


                Calendar cal = Calendar.getInstance();
                String startDayValue = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 00:00";
                String endDayValue = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 23:59";

                mStartDateTime.setText(startDayValue);
                mEndDateTime.setText(endDayValue);

                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });


        //7天按钮
        btn_7_day = (Button) findViewById(R.id.btn_7_day);
        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_7_day.setSelected(true);
                btn_today.setSelected(false);
                btn_30_day.setSelected(false);

                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }

                Calendar cal = Calendar.getInstance();

                String startDayValue = "";
                String endDayValue = "";

                // The end is taken from today before the Calendar steps back 7 days, so for today
                // D the range is D-7 00:00 to D 23:59, eight calendar days.
                endDayValue = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 23:59";
                cal.add(Calendar.DATE, -7);
                startDayValue = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 00:00";


                mStartDateTime.setText(startDayValue);
                mEndDateTime.setText(endDayValue);

                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);
            }
        });

        //30天
        btn_30_day = (Button) findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Marks this preset as selected and clears the other two, in the same way as the
                // 1-day and 7-day handlers.
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);


                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }


                Calendar cal = Calendar.getInstance();

                String startDayValue = "";
                String endDayValue = "";

                endDayValue = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 23:59";
                // With today D, the range becomes D-30 00:00 to D 23:59. The same start-of-day and
                // end-of-day suffixes as the other presets are added.
                cal.add(Calendar.DATE, -30);
                startDayValue = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()) + " 00:00";


                mStartDateTime.setText(startDayValue);
                mEndDateTime.setText(endDayValue);


                page = 1;
                txtNoData.setVisibility(View.GONE);
                mListView.setPullLoadEnable(false);
                initQuery(true);

            }
        });

    }

    /**
     * Returns true only when date2 is strictly later than date1 in the given pattern. Equal times
     * return false, and a parse failure is logged and also returns false.
     */
    public boolean compareDate(String date1, String date2, String xFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(xFormat);
        try {
            Date dt1 = simpleDateFormat.parse(date1);
            Date dt2 = simpleDateFormat.parse(date2);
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
     * Last range that passed the checks, with seconds added. Load-more reuses these values, so
     * editing the date views without a new query does not change the range being paged.
     */
    String jsStartTime;
    String jsendTime;

    /**
     * Fetches the selected range for printing with the same checks as initQuery. The whole result
     * is fetched at once, not page by page.
     */
    private void doPrintOption() {
        // The stored print data is cleared first, so a failed, rejected or empty fetch leaves it
        // empty rather than holding an earlier result.
        PreferenceUtils.setPrefString(mContext,"preference_print_data","");
        String startTimeStr = mStartDateTime.getText().toString();
        String endTimeStr = mEndDateTime.getText().toString();
        if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
            try {
                long diff = DateUtils.stringToLong(endTimeStr, DEFAULT_SHOWN_PATTERN) - DateUtils.stringToLong(startTimeStr, DEFAULT_SHOWN_PATTERN);
                // Ranges whose difference, as returned by DateUtils.stringToLong, is more than 31
                // * 86400 (2,678,400) are rejected with a toast and no request is sent.
                if (diff > 31 * 86400) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                } else {
                    // The start gets ":00" and the end gets ":59". A start and end on the same
                    // minute, such as 10:00 and 10:00, still differ by 59 seconds and pass
                    // compareDate.
                    jsStartTime = startTimeStr + ":00";
                    jsendTime = endTimeStr + ":59";
                    AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
                    if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                        // paramsMap is shared with loadFlowHtml, so it is cleared before each
                        // request to drop the other caller's values.
                        paramsMap.clear();
                        paramsMap.put("deviceId", String.valueOf(device.getId()));
                        paramsMap.put("page", "1");
                        // Always page 1 with 2000 rows, so any rows past the first 2000 in the
                        // range are not fetched for printing.
                        paramsMap.put("rows", "2000");
                        paramsMap.put("startDate", jsStartTime);
                        paramsMap.put("endDate", jsendTime);

                        APIActionOld.getDeviceDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
                            @Override
                            public void onError(Response response, int code, Exception e) {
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

                            @Override
                            public void onSuccess(Response response, String result) {
                                AppLogger.i(TAG, "onSuccess,result->" + result);

                                removeLoad();

                                // A failed response is handled in two ways. A String result equal
                                // to "login" triggers relogin, and any other String result shows a
                                // generic server-error toast. A non-String result is read again as
                                // UnAuthModelOld.
                                BaseResponseModelOld mb = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                                if (!mb.isSuccess()) {
                                    if (mb.getResult() != null && mb.getResult() instanceof String) {
                                        String message = (String) mb.getResult();

                                        if (TextUtils.isEmpty(message)) {
                                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                        } else if ("login".equals(message)) {
                                            relogin();
                                        } else {
                                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        UnAuthModelOld unAuthModelOld = JsonUtils.fromJson(result, UnAuthModelOld.class);
                                        if (unAuthModelOld != null) {
                                            // Only status "201" with a non-empty message changes
                                            // the screen: the table is hidden and the message is
                                            // shown in the no-data text and a toast. Other
                                            // statuses are ignored.
                                            if (unAuthModelOld.getStatus().equals("201")) {
                                                String message = unAuthModelOld.getMessage();
                                                if (!TextUtils.isEmpty(message)) {
                                                    ll_data.setVisibility(View.GONE);
                                                    txtNoData.setVisibility(View.VISIBLE);
                                                    txtNoData.setText(message);
                                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        } else {
                                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    // On success with rows, the raw JSON response is saved under
                                    // preference_print_data and the print activity is opened with
                                    // the device in the extras map. With no rows, the no-data text
                                    // and a toast are shown instead.
                                    DeviceDataListModelOld dataModel = JsonUtils.fromJson(result, DeviceDataListModelOld.class);
                                    List<DeviceDataBean> rows = dataModel.getRows();
                                    if (rows.size() > 0) {
                                        PreferenceUtils.setPrefString(mContext,"preference_print_data",result);
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("device",device);
                                        IntentUtil.startActivity(mContext, IotPrintActivity1Old.class, map);
                                    } else {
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
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Does nothing when either date view is empty. A ParseException is only printed, with no
     * message to the user. The refresh flag is passed on to loadFlowHtml.
     */
    public void initQuery(final boolean refresh) {
        String startTimeStr = mStartDateTime.getText().toString();
        String endTimeStr = mEndDateTime.getText().toString();
        if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(endTimeStr)) {
            try {
                long diff = DateUtils.stringToLong(endTimeStr, DEFAULT_SHOWN_PATTERN) - DateUtils.stringToLong(startTimeStr, DEFAULT_SHOWN_PATTERN);
                if (diff > 31 * 86400) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                } else {
                    // The checked range is stored in fields here, before the request starts, so
                    // that later load-more calls query the same range.
                    jsStartTime = startTimeStr + ":00";
                    jsendTime = endTimeStr + ":59";
                    AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
                    if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                        loadFlowHtml(refresh);
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Requests one page using page, rows and the stored range. When refresh is true, the loading
     * indicator is shown and, on success, the earlier rows are dropped; when it is false, the new
     * rows are added after the existing ones.
     */
    public void loadFlowHtml(final boolean refresh) {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(device.getId()));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(rows));
        paramsMap.put("startDate", jsStartTime);
        paramsMap.put("endDate", jsendTime);

        APIActionOld.getDeviceDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Both the refresh and load-more indicators are stopped whatever triggered the
                // call, so the list never stays in a loading state after an error.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (refresh) {
                    removeLoad();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Only refresh requests show the loading overlay; a load-more request relies on
                // the list footer.
                if (refresh) {
                    addLoad();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();

                if (refresh) {
                    removeLoad();
                }

                BaseResponseModelOld mb = JsonUtils.fromJson(result, BaseResponseModelOld.class);
                // Errors are handled as in doPrintOption, except that an unauthorized message is
                // shown in the no-data text without a toast.
                if (!mb.isSuccess()) {
                    if (mb.getResult() != null && mb.getResult() instanceof String) {
                        String message = (String) mb.getResult();

                        if (TextUtils.isEmpty(message)) {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        } else if ("login".equals(message)) {
                            relogin();
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        UnAuthModelOld unAuthModelOld = JsonUtils.fromJson(result, UnAuthModelOld.class);
                        if (unAuthModelOld != null) {
                            if (unAuthModelOld.getStatus().equals("201")) {
                                String message = unAuthModelOld.getMessage();
                                if (!TextUtils.isEmpty(message)) {
                                    ll_data.setVisibility(View.GONE);
                                    txtNoData.setVisibility(View.VISIBLE);
                                    txtNoData.setText(message);
                                }
                            }
                        } else {
                            Toast.makeText(mContext, getString(R.string.toast_server_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // The list is cleared only after a successful refresh response, so a failed
                    // refresh keeps the rows already shown.
                    if (refresh) {
                        deviceDataBeans.clear();
                    }
                    DeviceDataListModelOld dataModel = JsonUtils.fromJson(result, DeviceDataListModelOld.class);
                    List<DeviceDataBean> rows = dataModel.getRows();
                    List<ProbeBean> probes = dataModel.getProbes();

                    if (rows.size() > 0) {

                        // The probe header is rebuilt on every non-empty page, load-more pages
                        // included, from that response's probe list.
                        if (mTitleLayout != null) {
                            mTitleLayout.removeAllViews();
                        }

                        ll_data.setVisibility(View.VISIBLE);
                        txtNoData.setVisibility(View.GONE);
                        tv_time.setText(getResources().getString(R.string.datapage_recording_time));
                        tv_time.setTextColor(getResources().getColor(R.color.colorPrimary));
                        // A label longer than 10 characters uses the sp_30 size, and shorter
                        // labels use sp_34. Probe titles below follow the same rule.
                        if (tv_time.getText().length() > 10) {
                            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                        } else {
                            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                        }
                        // With more than 4 probes, every column is fixed at a quarter of the
                        // screen width and the header becomes wider than the screen. For example,
                        // a 1080 px width with 6 probes gives 270 px columns and a total of 7 ×
                        // 270 = 1890 px.
                        if (probes.size() > 4) {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                            lp.width = (int) (Utils.displayWidth * 0.25f);
                            tv_time.setLayoutParams(lp);

                            for (int i = 0; i < probes.size(); i++) {
                                View tltleView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView tv = (TextView) tltleView.findViewById(R.id.itemTitleTv);
                                tv.setText(probes.get(i).getName());
                                if (tv.getText().length() > 10) {
                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                } else {
                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                }
                                mTitleLayout.addView(tltleView, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), ViewGroup.LayoutParams.MATCH_PARENT, 1));
                            }

                        } else {
                            // With 4 or fewer probes, the width is shared evenly between the time
                            // column and the probes. For example, 1080 px with 2 probes gives 1080
                            // / 3 = 360 px per column.
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                            lp.width = Utils.displayWidth / (probes.size() + 1);
                            tv_time.setLayoutParams(lp);
                            for (int i = 0; i < probes.size(); i++) {
                                View tltleView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView tv = (TextView) tltleView.findViewById(R.id.itemTitleTv);
                                tv.setText(probes.get(i).getName());
                                if (tv.getText().length() > 10) {
                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                } else {
                                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                }

                                mTitleLayout.addView(tltleView, new LinearLayout.LayoutParams(Utils.displayWidth / (probes.size() + 1), LinearLayout.LayoutParams.MATCH_PARENT, 1));
                            }
                        }

                        deviceDataBeans.addAll(rows);
                        mAdapter.notifyDataSetChanged();

                        // A full page means more may follow: with rows 20, a 20-row answer to page
                        // 1 moves page to 2 and turns on load-more, while a 13-row answer turns
                        // load-more off.
                        if (rows.size() == DataActivity.this.rows) {
                            page += 1;
                            mListView.setPullLoadEnable(true);
                        } else {
                            mListView.setPullLoadEnable(false);
                        }
                    } else {
                        // An empty first page shows the no-data text, and an empty later page only
                        // turns off load-more.
                        if (refresh) {
                            ll_data.setVisibility(View.GONE);
                            txtNoData.setVisibility(View.VISIBLE);
                            txtNoData.setText(R.string.tv_no_data);
                        } else {
                            mListView.setPullLoadEnable(false);
                        }
                    }
                }
            }
        });
    }

    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts from page 1 and reads the date views again through
            // initQuery, so any range edits take effect.
            page = 1;
            mListView.setPullLoadEnable(false);
            initQuery(true);
        }

        @Override
        public void onLoadMore() {
            // Load-more keeps the last queried range and requests the current value of page.
            loadFlowHtml(false);
        }
    };


    /**
     * Forwards touch events to the header's horizontal scroll view.
     */
    public class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {

        /**
         * Sends each event to the header's myHScrollView so the header scrolls sideways. It
         * returns false, so the touched view still handles the event itself.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            ((HorizontalScrollView) ll_head.findViewById(R.id.myHScrollView)).onTouchEvent(event);
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and device must be read from the
        // intent first because initView uses it straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_data);
        device = (DeviceBean) getIntent().getSerializableExtra("device");
        // Clears any print data left from an earlier visit before the screen is built.
        PreferenceUtils.setPrefString(mContext,"preference_print_data","");
        initView();
    }
}
