/*
 * Shows a paged list of recorded values for one device parameter over a chosen time range,
 * fetching each page from the server. The device id and parameter code come from the launching
 * Intent. The range comes from two date-time text views, filled by a picker or by the today, 7-day
 * and 30-day presets. Every query path goes through onQuery, which validates the range and stores
 * it with seconds appended, and then through getPlcDataListList, which sends the range as epoch
 * seconds along with paging state. Pages are appended to arrays, which backs the list adapter,
 * while the row keys, page and pageMode fields carry paging state from one response to the next
 * request.
 */
package com.torritro.f.ch.plc.realData;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.common.CommonAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolder;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.PlcParamDataListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.text.DateFormat;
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

public class PlcRealDataDetailActivity extends BaseActivity {
    private long deviceId;
    private String paramCode;
    /**
     * Backing list shared with mListAdapter; it is cleared only when a refresh request succeeds,
     * so a failed refresh leaves the previous rows on screen.
     */
    private List<PlcParamDataListResponse.DataDTO.DataDTOX> arrays = new ArrayList<>();

    private NavigationBar nav_bar;

    private Button mQueryBtn;
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;

    private Button btn_today;
    private Button btn_7_day;

    private Button btn_30_day;


    private Button btn_export;
    private AppCompatTextView nullTip;
    private LinearLayout ll_data;
    private XListView mListView;
    private CommonAdapter<PlcParamDataListResponse.DataDTO.DataDTOX> mListAdapter;
    /**
     * One-based page index sent as pageIndex; reset to 1 before each new query and incremented
     * only after a response reports more pages.
     */
    private int page = 1;
    /**
     * Range bounds in yyyy-MM-dd HH:mm:ss form, set by onQuery and reused unchanged by load-more
     * requests, so paging continues over the range last queried even if the text views have since
     * been edited.
     */
    private String jsendTime;
    private String jsStartTime;

    /**
     * Sent as pageMode on every request; forced back to 0 whenever a refresh query starts.
     */
    public int pageMode = 0;

    /**
     * Pull-to-refresh restarts from the first page and re-reads the range from the text views,
     * while load-more skips onQuery and its validation and fetches the next page with the stored
     * range.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            showNull(false);
            // Load-more stays disabled until a successful response reports a further page.
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            getPlcDataListList(false);
        }
    };
    /**
     * Row keys returned by the last successful response; they are sent back only with load-more
     * requests to mark where the next page continues.
     */
    private String startRowKey;
    private String endRowKey;
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    /**
     * Must match the text written into the date-time views by the presets, a yyyy-MM-dd date
     * followed by HH:mm.
     */
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plc_data_list);
        Intent intent = getIntent();
        // A missing deviceId extra yields 0, which is still sent in each request.
        deviceId = intent.getLongExtra("deviceId", 0L);
        paramCode = intent.getStringExtra("paramCode");
        initView();
    }

    private void initView() {
        nav_bar = (NavigationBar) findViewById(R.id.nav_bar);
        nav_bar.setTitleString(getString(R.string.cold_storage_data));

        mQueryBtn = (Button) findViewById(R.id.btn_query);
        // A manual query clears the preset selection and its highlight, since the range may now
        // come from the pickers.
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                // In dark mode every range button gets white text regardless of selection; in
                // light mode only the selected one is white, as the preset handlers below set.
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));

                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });

        mStartDateTime = (AppCompatTextView) findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) findViewById(R.id.actv_end_date_time);
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(PlcRealDataDetailActivity.this, mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(PlcRealDataDetailActivity.this, mEndDateTime);
            }
        });
        // This listener reads btn_7_day and btn_30_day, which are assigned further down; it works
        // because it only runs on a click, after initView has finished.
        btn_today = (Button) findViewById(R.id.btn_today);
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));

                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                Calendar calendar = Calendar.getInstance();
                // The preset covers today from 00:00 to 23:59; onQuery later adds seconds to give
                // 00:00:00 through 23:59:59.
                String startText = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                String endText = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";

                mStartDateTime.setText(startText);
                mEndDateTime.setText(endText);
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });

        btn_7_day = (Button) findViewById(R.id.btn_7_day);
        btn_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_7_day.setSelected(true);
                btn_today.setSelected(false);
                btn_30_day.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));

                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                Calendar calendar = Calendar.getInstance();
                String endText = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";

                // Going back seven days gives a start at 00:00 seven days ago, so the range spans
                // eight calendar days counting today.
                calendar.add(Calendar.DATE, -7);
                String startText = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                mStartDateTime.setText(startText);
                mEndDateTime.setText(endText);
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });

        btn_30_day = (Button) findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));

                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                }
                Calendar calendar = Calendar.getInstance();
                String endText = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";

                // Thirty days back at 00:00 to today at 23:59 spans 30 days 23 hours 59 minutes,
                // one minute under the 31-day limit that onQuery enforces, so this preset passes
                // that check.
                calendar.add(Calendar.DATE, -30);
                String startText = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                mStartDateTime.setText(startText);
                mEndDateTime.setText(endText);
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });

        // The initial state matches the today preset, but no query is sent here; fetching starts
        // when the user queries, refreshes or taps the empty-state tip.
        btn_today.setSelected(true);
        btn_7_day.setSelected(false);
        btn_30_day.setSelected(false);
        if (getDarkModeStatus(ApplicationEx.getInstance())) {
            btn_today.setTextColor(getResources().getColor(R.color.white));

            btn_7_day.setTextColor(getResources().getColor(R.color.white));
            btn_30_day.setTextColor(getResources().getColor(R.color.white));
        } else {
            btn_today.setTextColor(getResources().getColor(R.color.white));
            btn_7_day.setTextColor(getResources().getColor(R.color.black));
            btn_30_day.setTextColor(getResources().getColor(R.color.black));
        }
        Calendar calendar = Calendar.getInstance();
        String startText = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
        String endText = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";

        mStartDateTime.setText(startText);
        mEndDateTime.setText(endText);
        nullTip = findViewById(R.id.nullTip);
        nullTip.setEnabled(true);
        // Tapping the empty-state tip retries the query with the current range as a refresh.
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQuery(true);
            }
        });
        ll_data = (LinearLayout) findViewById(R.id.ll_data);
        mListView = (XListView) findViewById(R.id.xl_alarm);

        mListView.setFetchMore(1);
        mListView.setHeaderDividersEnabled(false);
        // 设置下拉刷新
        mListView.setPullRefreshEnable(true);
        // 设置回调方法
        mListView.setXListViewListener(mListViewListener);

        mListView.setVerticalScrollBarEnabled(false);
        mListView.setDivider(new ColorDrawable(-3355444));

        mListView.setDividerHeight(1);
        // Each row shows monitor time, parameter name and value. An empty value shows "--", and a
        // non-empty unit code is appended with no separator, so value 12 with unit code X shows
        // 12X.
        mListAdapter = new CommonAdapter<PlcParamDataListResponse.DataDTO.DataDTOX>(mContext, R.layout.item_device_data_plc_detail, arrays) {
            @Override
            public void convert(ViewHolder holder, PlcParamDataListResponse.DataDTO.DataDTOX PlcParamDataList) {
                holder.setText(R.id.tv_time, PlcParamDataList.getMonitorTime());
                holder.setText(R.id.tv_name, PlcParamDataList.getParamName());
                String value = PlcParamDataList.getValue();
                if (TextUtils.isEmpty(value)) {
                    holder.setText(R.id.tv_value, "--");
                } else {
                    String paramUnitCode = PlcParamDataList.getParamUnitCode();
                    if (TextUtils.isEmpty(paramUnitCode)) {
                        holder.setText(R.id.tv_value, value);
                    } else {
                        holder.setText(R.id.tv_value, value + paramUnitCode);
                    }

                }
            }
        };
        mListView.setAdapter(mListAdapter);

        btn_export = (Button) findViewById(R.id.btn_export);
        // Export is always hidden on this screen.
        btn_export.setVisibility(View.GONE);
    }


    /**
     * Returns true only when endDate parses to a strictly later instant than startDate. Equal
     * times give false, and a parse failure is logged and also gives false, so callers treat bad
     * input the same as a reversed range.
     */
    public boolean compareDate(String startDate, String endDate, String FORMAT) {

        boolean mFlag = false;
        DateFormat df = new SimpleDateFormat(FORMAT);
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(startDate);
            dt2 = df.parse(endDate);
            if (dt2.getTime() > dt1.getTime()) {
                mFlag = true;
            } else {
                mFlag = false;
            }
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return mFlag;
    }

    /**
     * Builds two parameter sets: params holds the device, parameter code and range in epoch
     * seconds, and the shared paramsObjectMap, cleared on each call, holds paging fields. The
     * refresh flag decides whether row keys are sent and whether the response replaces the list or
     * is appended to it.
     */
    public void getPlcDataListList(boolean refresh) {

        Map<String, String> params = new HashMap<>();
        params.put("deviceId", String.valueOf(deviceId));
        params.put("paramCode", paramCode);


        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Dividing milliseconds by 1000 gives whole epoch seconds, so 23:59:59 on the end day
            // yields the last second of that day. Both keys are put only after both parses
            // succeed, so if either string fails, neither time key is sent.
            long startTime = (sdf.parse(jsStartTime)).getTime() / 1000;
            long endTime = (sdf.parse(jsendTime)).getTime() / 1000;
            params.put("startTime", String.valueOf(startTime));
            params.put("endTime", String.valueOf(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        paramsObjectMap.clear();
        paramsObjectMap.put("pageIndex", page);
        paramsObjectMap.put("pageSize", 20);
        // Row keys go only with load-more; a refresh starts from scratch and resets pageMode.
        if (!refresh) {
            paramsObjectMap.put("startRowKey", startRowKey);
            paramsObjectMap.put("endRowKey", endRowKey);
        } else {
            pageMode = 0;
        }
        paramsObjectMap.put("pageMode", pageMode);
        APIAction.getPlcRealDataList(mContext, mOkHttpHelper, params, paramsObjectMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The generic envelope is checked first; a nonzero code shows the server message
                // and leaves the list and paging state untouched.
                BaseResponse mresponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (mresponse.getCode() != 0) {
                    Toast.makeText(mContext, mresponse.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                PlcParamDataListResponse deviceResponse = JsonUtils.fromJson(result, PlcParamDataListResponse.class);
                if (deviceResponse != null) {
                    // Clearing happens here, after a successful response, rather than when the
                    // refresh starts.
                    if (refresh) {
                        arrays.clear();
                    }
                    // getData() is dereferenced directly, so a zero code is expected to come with
                    // a data object.
                    startRowKey = deviceResponse.getData().getStartRowKey();
                    endRowKey = deviceResponse.getData().getEndRowKey();
                    List<PlcParamDataListResponse.DataDTO.DataDTOX> pageData = deviceResponse.getData().getData();
                    arrays.addAll(pageData);
                    mListAdapter.notifyDataSetChanged();
                    // The empty-state tip appears only when the whole accumulated list is empty,
                    // not when just this page is empty.
                    showNull(arrays.size() == 0);
                    // page advances only when the server reports a next page, so the next
                    // load-more asks for the following page together with the new row keys.
                    if (!deviceResponse.getData().getHasNext()) {
                        mListView.setPullLoadEnable(false);
                    } else {
                        mListView.setPullLoadEnable(true);
                        page++;
                    }

                }
            }


            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // A 401 status triggers relogin; other error statuses only stop the list
                // indicators.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }
        });
    }


    /**
     * Reads the range from the text views and does nothing if either is empty. It then checks the
     * 31-day limit, stores the range with seconds, requires the end to be after the start and only
     * then fetches.
     */
    public void onQuery(boolean refresh) {
        String startTime = mStartDateTime.getText().toString();
        String endTime = mEndDateTime.getText().toString();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }

        try {
            // 计算时间差，时间跨度超过31天就不进行查询
            long startTimeLong = DateUtils.stringToLong(startTime, DEFAULT_SHOWN_PATTERN);
            long endTimeLong = DateUtils.stringToLong(endTime, DEFAULT_SHOWN_PATTERN);
            long dayMax = endTimeLong - startTimeLong;
            // 31 * 24 * 3600 = 2,678,400, the number of seconds in 31 days, computed in long.
            // Longer spans are rejected with a toast, while a reversed range gives a negative
            // difference, passes here and is caught by compareDate below.
            if (dayMax > (long) 31 * 24 * 3600) {
                Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                return;
            }
            // Appending ":00" and ":59" extends the minute-precision text to whole seconds so the
            // end minute is included in full; 23:59 becomes 23:59:59.
            jsStartTime = startTime + ":00";
            jsendTime = endTime + ":59";
            String endDayValue = jsStartTime + "----" + jsendTime;
            AppLogger.i(TAG, "endDayValue->" + endDayValue);
            // Because of the added seconds, equal start and end minutes still pass: 10:00 to 10:00
            // becomes 10:00:00 to 10:00:59.
            if (compareDate(jsStartTime, jsendTime, DEFAULT_SHOWN_DAY_PATTERN + " HH:mm:ss")) {
                getPlcDataListList(refresh);
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows either the empty-state tip or the data area, never both.
     */
    public void showNull(boolean is) {
        if (is) {
            nullTip.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
        } else {
            ll_data.setVisibility(View.VISIBLE);
            nullTip.setVisibility(View.GONE);
        }
    }
}
