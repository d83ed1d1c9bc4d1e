/*
 * Shows a paged list of status-change events for one device, filtered by a start and end time that
 * the user sets with pickers or with today, 7-day and 30-day preset buttons. Each route (query
 * button, presets, pull-to-refresh, tapping the empty tip) ends in onQuery. onQuery checks the
 * range, stores it with seconds added, and calls getAlarmList. getAlarmList sends the range as
 * epoch seconds together with the current page. Its callback fills the shared arrays list, updates
 * the empty tip and decides whether load-more stays enabled. Load-more calls getAlarmList
 * directly, so it reuses the range stored by the last successful check in onQuery.
 */
package com.torritro.f.ch.fridge;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.torritro.f.ch.network.newModel.StatusChangeListResponse;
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
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class DeviceStatusChangeListActivity extends BaseActivity {
    private AppCompatTextView mStartDateTime, mEndDateTime;
    private XListView mListView;
    private Button mQueryBtn, btn_export;
    private Button btn_today, btn_7_day, btn_30_day;
    private CommonAdapter<StatusChangeListResponse.DataDTO.ListDTO> mListAdapter;
    private AppCompatTextView nullTip;
    private NavigationBar nav_bar;
    /**
     * Backing rows for the list; arrays is passed to the adapter at creation and is cleared on
     * refresh and appended to on each page.
     */
    private List<StatusChangeListResponse.DataDTO.ListDTO> arrays = new ArrayList<>();
    /**
     * One-based number of the next page to request; it is reset to 1 on refresh and advanced only
     * after a page that is not the last.
     */
    private int page = 1;
    private long deviceId;
    /**
     * Range in "yyyy-MM-dd HH:mm:ss" form, written by onQuery and read by getAlarmList, including
     * load-more calls.
     */
    private String jsStartTime, jsendTime;
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";


    /**
     * 比较两个时间字符串的时间大小
     *
     * @param DATE1       时间字符串1
     * @param DATE2       时间字符串2
     * @param timeMatcher 时间的匹配规则
     * @return 字符串1<字符串2 true, 反之false
     */
    public boolean compareDate(String DATE1, String DATE2, String timeMatcher) {
        // A new formatter is built on each call using the caller's pattern, so both strings must
        // match it exactly.
        DateFormat df = new SimpleDateFormat(timeMatcher);
        try {
            Date date1 = df.parse(DATE1);
            Date date2 = df.parse(DATE2);
            // Strictly later only: identical instants return false, as does any parse failure,
            // which is logged and falls through to the final return.
            if (date2.getTime() > date1.getTime()) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return false;
    }


    /**
     * Builds the request and loads one page. isRefresh true restarts at page 1 and, on success,
     * replaces the rows instead of appending. Requires jsStartTime and jsendTime to have been set
     * by onQuery first.
     */
    public void getAlarmList(boolean isRefresh) {

        // paramsMap is cleared so no keys from an earlier request carry over.
        paramsMap.clear();
        if (isRefresh) {
            page = 1;
        }

        // "start" carries the page number, not a row offset, and 20 rows are requested per page.
        paramsMap.put("start", String.valueOf(page));
        paramsMap.put("pageSize", String.valueOf(20));
        paramsMap.put("deviceId", String.valueOf(deviceId));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Timestamps are sent in whole seconds: the millisecond value from getTime() is
            // divided by 1000.
            paramsMap.put("startTimeStamp", String.valueOf(sdf.parse(jsStartTime).getTime() / 1000));
            paramsMap.put("endTimeStamp", String.valueOf(sdf.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        APIAction.getStatusChangeList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // Both indicators are stopped because the same callback serves refresh and
                // load-more.
                mListView.stopRefresh();
                mListView.stopLoadMore();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The response is parsed first only for its code; a non-zero code shows the server
                // message and leaves the list as it was.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    StatusChangeListResponse response2 = JsonUtils.fromJson(result, StatusChangeListResponse.class);
                    if (response2 != null) {
                        // isRefresh is the value captured from the enclosing call, so a refresh
                        // clears old rows only once new data has arrived.
                        if (isRefresh) {
                            arrays.clear();
                        }
                        arrays.addAll(response2.getData().getList());
                      mListAdapter.notifyDataSetChanged();
                        showNull(arrays.size() == 0);
                        // On the last page, load-more is switched off. Otherwise page is
                        // incremented, so the next onLoadMore asks for the following page.
                        if (response2.getData().isIsLastPage()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                            page++;
                        }

                    }
                }

            }


            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // HTTP 401 triggers relogin; other error codes only stop the indicators.
                if (response.code() == 401) {
                    relogin();
                }
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_alarm_new);

        // deviceId falls back to 0 when the launching intent has no "deviceId" extra.
        deviceId = getIntent().getLongExtra("deviceId", 0);

        initView();
    }


    private void initView() {
        nav_bar = findViewById(R.id.nav_bar);
        nav_bar.setTitleString("设备事件");

        mQueryBtn = findViewById(R.id.btn_query);
        // A manual query clears the preset highlight and resets paging. Load-more stays off until
        // the response decides whether more pages exist.
        mQueryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);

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
        this.mStartDateTime = findViewById(R.id.actv_start_date_time);
        this.mEndDateTime = findViewById(R.id.actv_end_date_time);
        this.mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker writes the chosen value into the text view itself; onQuery later
                // reads it back in "yyyy-MM-dd HH:mm" form.
                PickerUtils.onDateTimePicker(DeviceStatusChangeListActivity.this, mStartDateTime);
            }
        });
        this.mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(DeviceStatusChangeListActivity.this, mEndDateTime);
            }
        });

        this.btn_today = findViewById(R.id.btn_today);
        this.btn_today.setOnClickListener(new View.OnClickListener() {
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

                Calendar ca = Calendar.getInstance();

                // Today's range runs from the start of the day to its last minute, 00:00 through
                // 23:59.
                String calstartTime = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime()) + " 00:00";
                String endnowTime = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime()) + " 23:59";

                mStartDateTime.setText(calstartTime);
                mEndDateTime.setText(endnowTime);
                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });


        this.btn_7_day = findViewById(R.id.btn_7_day);
        this.btn_7_day.setOnClickListener(new View.OnClickListener() {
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

                Calendar ca = Calendar.getInstance();

                // The end string is taken before ca.add moves the calendar back. Reordering these
                // lines would make both ends fall seven days ago.
                String endnowTime = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime()) + " 23:59";

                ca.add(Calendar.DAY_OF_MONTH, -7);
                // The start is seven days back at 00:00, so the range covers eight calendar dates:
                // the earliest one plus the seven that follow it, today included.
                String calstartTime = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime()) + " 00:00";


                mStartDateTime.setText(calstartTime);
                mEndDateTime.setText(endnowTime);


                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });


        this.btn_30_day = findViewById(R.id.btn_30_day);
        this.btn_30_day.setOnClickListener(new View.OnClickListener() {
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

                Calendar ca = Calendar.getInstance();
                String endnowTime = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime()) + " 23:59";
                // As with the 7-day preset, the end is formatted before the calendar is shifted.
                // Going back 30 days gives 31 calendar dates, counting today.
                ca.add(Calendar.DAY_OF_MONTH, -30);
                String calstartTime = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime()) + " 00:00";
                mStartDateTime.setText(calstartTime);
                mEndDateTime.setText(endnowTime);

                page = 1;
                mListView.setPullLoadEnable(false);
                onQuery(true);
            }
        });

        // The initial state mirrors the today preset's highlight and range, but no request is
        // issued from here.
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

        Calendar ca = Calendar.getInstance();
        String startTime = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime()) + " 00:00";
        String endTime = new SimpleDateFormat("yyyy-MM-dd").format(ca.getTime()) + " 23:59";

        this.mStartDateTime.setText(startTime);
        this.mEndDateTime.setText(endTime);


        nullTip = findViewById(R.id.nullTip);
        nullTip.setEnabled(true);
        // Tapping the empty-state tip reruns the query as a refresh.
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });
        this.mListView = findViewById(R.id.xl_alarm);
        // The list is configured for pull-to-refresh. Load-more is switched on only after a
        // response that is not the last page.
        this.mListView.setFetchMore(1);
        this.mListView.setHeaderDividersEnabled(false);
        this.mListView.setPullRefreshEnable(true);
        this.mListView.setXListViewListener(mListViewListener);
        this.mListView.setVerticalScrollBarEnabled(false);
        // A default ColorDrawable has colour 0, which is transparent, so the 30-pixel divider acts
        // as empty spacing between rows.
        this.mListView.setDivider(new ColorDrawable());
        this.mListView.setDividerHeight(30);

        this.mListAdapter = new CommonAdapter<StatusChangeListResponse.DataDTO.ListDTO>(this.mContext, R.layout.item_status_change, arrays) {
            @Override
            public void convert(ViewHolder holder, StatusChangeListResponse.DataDTO.ListDTO item) {
                holder.setText(R.id.tv_content, item.getValueRange());
                holder.setText(R.id.tv_time, item.getRecordTime());
                // Rows of type 3 are coloured by clearFlag: green when it is 1, red otherwise.
                // Every other type uses the theme's main text colour.
                if (item.getType() == 3) {
                    if (item.getClearFlag() == 1){
                        holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.green));
                    } else {
                        holder.setTextColor(R.id.tv_content, getResources().getColor(R.color.red));
                    }

                } else {
                    if (getDarkModeStatus(ApplicationEx.getInstance())){
                        holder.setTextColor(R.id.tv_content,getResources().getColor(R.color.main_text_color_dark));
                    } else {
                        holder.setTextColor(R.id.tv_content,getResources().getColor(R.color.main_text_color_light));
                    }
                }

            }
        };
        this.mListView.setAdapter(mListAdapter);

        btn_export = findViewById(R.id.btn_export);
        btn_export.setVisibility(View.GONE);

    }

    /**
     * 刷新监听
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            page = 1;
            // The empty tip is hidden before the request. It comes back only if the reply leaves
            // arrays empty.
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {

            // Load-more skips onQuery's checks and reuses the stored jsStartTime and jsendTime, so
            // picker edits take effect only after a new query.
            getAlarmList(false);
        }
    };

    /**
     * 查询
     */
    public void onQuery(boolean isRefresh) {
        String startTime = this.mStartDateTime.getText().toString();
        String endTime = this.mEndDateTime.getText().toString();
        if ((!TextUtils.isEmpty(startTime)) && (!TextUtils.isEmpty(endTime))) {
            try {
                // The difference between end and start, as returned by DateUtils.stringToLong, is
                // compared against 2678400. A larger span shows a toast and sends no request.
                Long starttamp = DateUtils.stringToLong(endTime, DEFAULT_SHOWN_PATTERN) - DateUtils.stringToLong(startTime, DEFAULT_SHOWN_PATTERN);
                if (starttamp > 2678400) {
                    Toast.makeText(mContext, R.string.toast_query_time_too_max,Toast.LENGTH_SHORT).show();
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                } else {
                    // ":00" and ":59" are added so the end minute is counted in full. For example,
                    // a start and end both at "08:30" become "08:30:00" and "08:30:59", which
                    // passes compareDate.
                    jsStartTime = startTime + ":00";
                    jsendTime = endTime + ":59";
                    AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
                    // The end must be strictly after the start once seconds are added. An end
                    // minute earlier than the start shows the timeLimit toast instead.
                    if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                        getAlarmList(isRefresh);
                    } else {
                        Toast.makeText(this.mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * isHave true shows the empty-state tip, and false hides it.
     */
    public void showNull(boolean isHave) {
        if (isHave) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }

    }

}
