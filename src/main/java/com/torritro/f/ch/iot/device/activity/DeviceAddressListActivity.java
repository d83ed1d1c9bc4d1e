/*
 * Shows the addresses recorded for one device within a chosen time window, in a list. The start
 * and end text views hold the window as "yyyy-MM-dd HH:mm" strings. They are set by date-time
 * pickers, by three preset buttons (today, last 12 hours, last 30 minutes), or to today when the
 * screen opens. Every query path goes through onQuery, which checks the span, widens the minute
 * strings to seconds and requires end to be after start before loadFlowHtml sends the request. The
 * response fills the arrays list behind the adapter, and showNull toggles the empty-state tip,
 * which re-runs the query when tapped.
 */
package com.torritro.f.ch.iot.device.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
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
import com.torritro.f.ch.databinding.ActivityDeviceAddressListBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceAddressBean;
import com.torritro.f.ch.network.newModel.DeviceAddressListResponse;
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
import androidx.databinding.DataBindingUtil;

public class DeviceAddressListActivity extends BaseActivity {
    NavigationBar nav_bar;
    AppCompatTextView nullTip;

    TextView mStartDateTime;
    TextView mEndDateTime;

    Button btn_query;
    Button btn_today;
    Button btn_12_hour;
    Button btn_half_hour;

    /**
     * onQuery parses the text views with DEFAULT_SHOWN_PATTERN, so any text written into them must
     * match it; the day pattern is only used to build today's window, with fixed times appended.
     */
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Second-precision copies of the window, written by onQuery and read by loadFlowHtml, so
     * onQuery must set them before any request is built.
     */
    String jsStartTime;
    String jsendTime;

    private XListView mListView;
    private CommonAdapter<DeviceAddressBean> commonAdapter;
    /**
     * The adapter is built over this same list object, so it must be cleared and appended in
     * place, never reassigned, for notifyDataSetChanged to show the changes.
     */
    private List<DeviceAddressBean> arrays = new ArrayList<>();

    /**
     * Falls back to 0 when the starting intent carries no "deviceId" extra; the value is sent to
     * the server unchanged.
     */
    private long deviceId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are copied into fields before initView, because initView attaches
        // listeners to them and reads them later.
        ActivityDeviceAddressListBinding binding = (ActivityDeviceAddressListBinding) DataBindingUtil.setContentView(this, R.layout.activity_device_address_list);
        nav_bar = binding.navBar;
        nullTip = binding.nullTip;
        mStartDateTime = binding.actvStartDateTime;
        mEndDateTime = binding.actvEndDateTime;
        btn_query = binding.btnQuery;
        btn_today = binding.btnToday;
        btn_12_hour = binding.btn12Hour;
        btn_half_hour = binding.btnHalfHour;
        deviceId = getIntent().getLongExtra("deviceId", 0);
        initView();

    }

    private void initView() {
        nav_bar.setTitleString("设备地址");
        // Tapping the empty-state tip retries the current window as a fresh load.
        nullTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuery(true);
            }
        });
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker writes its result into the tapped text view; nothing is queried until
                // a button or the tip is pressed.
                PickerUtils.onDateTimePicker(DeviceAddressListActivity.this, mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.onDateTimePicker(DeviceAddressListActivity.this, mEndDateTime);
            }
        });
        btn_query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual query is a custom window, so every preset button is deselected before
                // querying.
                btn_today.setSelected(false);
                btn_12_hour.setSelected(false);
                btn_half_hour.setSelected(false);

                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.black));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.black));
                }

                onQuery(true);
            }
        });

        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(true);
                btn_12_hour.setSelected(false);
                btn_half_hour.setSelected(false);

                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.black));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.black));
                }

                // Today's window runs from 00:00 to 23:59 of the current day. The date is
                // formatted without a time and the fixed times are appended, so both strings match
                // the shown pattern.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
                String myTime = simpleDateFormat1.format(calendar.getTime());
                String myStartTime = myTime + " 00:00";
                String myEndTime = myTime + " 23:59";
                mStartDateTime.setText(myStartTime);
                mEndDateTime.setText(myEndTime);
                onQuery(true);
            }
        });
        btn_12_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_12_hour.setSelected(true);
                btn_today.setSelected(false);
                btn_half_hour.setSelected(false);

                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                    btn_half_hour.setTextColor(getResources().getColor(R.color.black));
                }

                // The end is formatted before the calendar is moved back 12 hours. With the clock
                // at 08:15, the end is 08:15 and the start is 20:15 of the previous day, because
                // Calendar rolls the date over.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(DEFAULT_SHOWN_PATTERN);
                String myTime = simpleDateFormat1.format(calendar.getTime());
                calendar.add(Calendar.HOUR_OF_DAY, -12);
                String myStartTime = simpleDateFormat1.format(calendar.getTime());mStartDateTime.setText(myStartTime);
                mEndDateTime.setText(myTime);
                onQuery(true);
            }
        });
        btn_half_hour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_half_hour.setSelected(true);
                btn_today.setSelected(false);
                btn_12_hour.setSelected(false);

                if (getDarkModeStatus(ApplicationEx.getInstance())){
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.white));
                }else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_12_hour.setTextColor(getResources().getColor(R.color.black));
                }
                btn_half_hour.setTextColor(getResources().getColor(R.color.white));

                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(DEFAULT_SHOWN_PATTERN);
                String myTime = simpleDateFormat1.format(calendar.getTime());
                // The same approach with a 30-minute offset: at 00:10 the start becomes 23:40 of
                // the previous day.
                calendar.add(Calendar.MINUTE, -30);
                String myStartTime = simpleDateFormat1.format(calendar.getTime());mStartDateTime.setText(myStartTime);
                mEndDateTime.setText(myTime);
                onQuery(true);
            }
        });
        // The window defaults to today when the screen opens, but no request is sent until a
        // button or the tip is tapped.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(DEFAULT_SHOWN_DAY_PATTERN);
        String myTime = simpleDateFormat1.format(calendar.getTime());
        String myStartTime = myTime + " 00:00";
        String myEndTime = myTime + " 23:59";
        mStartDateTime.setText(myStartTime);
        mEndDateTime.setText(myEndTime);

        // The list is created in code and added to the container view. Pull-to-refresh and
        // load-more are both disabled here, so mListViewListener is reached only if they are
        // switched on.
        mListView = new XListView(this);
        mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setPullRefreshEnable(false);
        //给listview设置滑动监听
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        // 设置上拉加载
        mListView.setPullLoadEnable(false);
        // 去掉分割线
        mListView.setHeaderDividersEnabled(false);
        mListView.setFooterDividersEnabled(false);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.container);
        viewGroup.addView(mListView);
        // Each row shows the monitor time and the address of one DeviceAddressBean.
        commonAdapter = new CommonAdapter<DeviceAddressBean>(mContext, R.layout.item_device_address, arrays) {
            @Override
            public void convert(ViewHolder holder, DeviceAddressBean itemData) {
                holder.setText(R.id.tv_time, itemData.getMonitorTime());
                holder.setText(R.id.tv_address, itemData.getAddress());
            }
        };
        mListView.setAdapter(commonAdapter);



    }

    /**
     * onRefresh hides the empty tip, disables load-more and reloads from scratch; onLoadMore
     * queries with refresh false, so results are appended to the existing rows.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        @Override
        public void onRefresh() {
            showNull(false);
            mListView.setPullLoadEnable(false);
            onQuery(true);
        }

        @Override
        public void onLoadMore() {
            onQuery(false);
        }
    };

    /**
     * Validates the shown window and starts a request. When refresh is true the results replace
     * the list; when false they are appended. If either text view is empty it returns without
     * stopping the list's refresh or load indicators.
     */
    public void onQuery(boolean refresh) {
        String startTime = mStartDateTime.getText().toString();
        String endTime = mEndDateTime.getText().toString();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            return;
        }
        try {
            long startLong = DateUtils.stringToLong(startTime, DEFAULT_SHOWN_PATTERN);
            long endLong = DateUtils.stringToLong(endTime, DEFAULT_SHOWN_PATTERN);
            long stepTime = (endLong - startLong) ;
            // The limit is 60*60*24*31 = 2,678,400, which is 31 days counted in seconds. It is
            // compared directly against the raw difference of the two values from
            // DateUtils.stringToLong.
            long oneMonthSeconds = 60 * 60 * 24 * 31;
            if (stepTime > oneMonthSeconds) {
                Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                mListView.stopRefresh();
                mListView.stopLoadMore();
                return;
            }

            // The start gets ":00" and the end ":59", so the whole end minute is included. For
            // example, "… 23:59" becomes "… 23:59:59".
            jsStartTime = startTime + ":00";
            jsendTime = endTime + ":59";

            AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
            // compareDate requires end to be strictly later than start. Because of the widening, a
            // window whose start and end fall in the same minute still passes (x:00 is before
            // x:59).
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

    /**
     * Returns true only when s2 is strictly after s1 under pattern de. Equal times return false,
     * and a parse error is logged and also returns false.
     */
    public boolean compareDate(String s1, String s2, String de) {
        DateFormat df = new SimpleDateFormat(de);
        try {
            Date dt1 = df.parse(s1);
            Date dt2 = df.parse(s2);
            if (dt2.getTime() > dt1.getTime()) {
                return true;
            }
            return false;
        } catch (Exception exception) {
            AppLogger.e(TAG, exception.getLocalizedMessage(), exception);
        }
        return false;
    }

    /**
     * Fills the inherited paramsMap and calls the device-address API. Each call overwrites the
     * same keys. If parsing fails, the timestamp keys keep whatever values an earlier call left in
     * the map. Timestamps are sent in seconds: the milliseconds from Date.getTime are divided by
     * 1000.
     */
    private void loadFlowHtml(final boolean refresh) {
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("coordinateSystem", "2");

        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            paramsMap.put("startTimeStamp", String.valueOf(format.parse(jsStartTime).getTime() / 1000));
            paramsMap.put("endTimeStamp", String.valueOf(format.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        APIAction.getDeviceAddressList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The loading overlay appears only for a fresh load, not when appending.
                if (refresh) {
                    addLoad();
                }
            }

            @Override
            public void onSuccess(Response Response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Indicators and the overlay are cleared before the body is examined, so they end
                // even when the server reports an error code.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                // The body is parsed twice: first as BaseResponse to read the status code, then,
                // only when the code is 0, as the typed list response.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    DeviceAddressListResponse response = JsonUtils.fromJson(result, DeviceAddressListResponse.class);
                    // A fresh load drops the old rows before the new ones are added; an append
                    // keeps them.
                    if (refresh) {
                        arrays.clear();
                    }
                    List<DeviceAddressBean> list = response.getData();
                    if (list != null && list.size() > 0) {
                        arrays.addAll(list);
                    }
                    commonAdapter.notifyDataSetChanged();
                    // The empty tip is decided after merging, so an append that returns nothing
                    // still leaves earlier rows visible.
                    showNull(arrays.size() == 0);

                }else{
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
                // An HTTP 401 sends the user through relogin; other error codes only clear the
                // indicators.
                if (response.code() == 401){
                    relogin();
                }

            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                removeLoad();
            }
        });
    }

    /**
     * Shows the empty-state tip when true and removes it from layout (GONE) when false.
     */
    public void showNull(boolean isShow) {
        if (isShow) {
            nullTip.setVisibility(View.VISIBLE);
        } else {
            nullTip.setVisibility(View.GONE);
        }
    }
}
