/*
 * Shows alarm statistics for one waybill: the temperature and humidity limits come straight from
 * the waybill passed in the arguments, and the alarm counts and durations are fetched from the
 * server. getInstance stores the waybill in the argument bundle. onCreateView inflates the layout
 * once, reads the waybill's device id and time window, and fills the limit labels. When a start
 * time exists, onCreateView also calls getWayBillAlarmCount, which sends the window as epoch
 * seconds. On a success code, the callback writes the returned values into the twelve statistic
 * labels.
 */
package com.torritro.f.ch.waybill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.databinding.FragmentWayBillAlarmStatisticsBinding;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.WayBillAlarmCountDTO;
import com.torritro.f.ch.network.newModel.WayBillAlarmCountResponse;
import com.torritro.f.ch.network.newModel.WayBillDTO;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * 运单-报警统计
 */
public class WayBillAlarmStatisticsFragment extends BaseFragment {

    /**
     * Device and time window of the request, copied from the waybill in onCreateView before
     * getWayBillAlarmCount reads them.
     */
    private long deviceId;
    private String startTime;
    private String endTime;

    /**
     * ll_data and nullTip are shown alternately: the statistics block when the waybill has a start
     * time, the empty tip otherwise.
     */
    LinearLayout ll_data;
    TextView nullTip;
    /**
     * Each group of four labels holds one limit value plus its times, max_time and total_time
     * values from the response; the tl, th, hl and hh value labels take lowerLimit, upperLimit,
     * humLower and humUpper respectively in onCreateView.
     */
    TextView tv_tl_value;
    TextView tv_tl_times;
    TextView tv_tl_max_time;
    TextView tv_tl_total_time;
    TextView tv_th_value;
    TextView tv_th_times;
    TextView tv_th_max_time;
    TextView tv_th_total_time;
    TextView tv_hl_value;
    TextView tv_hl_times;
    TextView tv_hl_max_time;
    TextView tv_hl_total_time;
    TextView tv_hh_value;
    TextView tv_hh_times;
    TextView tv_hh_max_time;
    TextView tv_hh_total_time;

    /**
     * Cached root view; because onCreateView returns it unchanged once set, binding, argument
     * parsing and the request run only the first time for this fragment instance.
     */
    private View view;
    private WayBillDTO waybill;

    /**
     * The "waybill" key must match the one read in onCreateView; the WayBillDTO is stored as a
     * Serializable in the argument bundle.
     */
    public static WayBillAlarmStatisticsFragment getInstance(WayBillDTO waybill) {
        WayBillAlarmStatisticsFragment f = new WayBillAlarmStatisticsFragment();
        Bundle b = new Bundle();
        b.putSerializable("waybill", waybill);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // Inflated with no parent; the fragment framework attaches the returned view to its
            // container.
            view = inflater.inflate(R.layout.fragment_way_bill_alarm_statistics, null);
            FragmentWayBillAlarmStatisticsBinding binding = FragmentWayBillAlarmStatisticsBinding.bind(view);
            ll_data = binding.llData;
            nullTip = binding.nullTip;
            tv_tl_value = binding.tvTlValue;
            tv_tl_times = binding.tvTlTimes;
            tv_tl_max_time = binding.tvTlMaxTime;
            tv_tl_total_time = binding.tvTlTotalTime;
            tv_th_value = binding.tvThValue;
            tv_th_times = binding.tvThTimes;
            tv_th_max_time = binding.tvThMaxTime;
            tv_th_total_time = binding.tvThTotalTime;
            tv_hl_value = binding.tvHlValue;
            tv_hl_times = binding.tvHlTimes;
            tv_hl_max_time = binding.tvHlMaxTime;
            tv_hl_total_time = binding.tvHlTotalTime;
            tv_hh_value = binding.tvHhValue;
            tv_hh_times = binding.tvHhTimes;
            tv_hh_max_time = binding.tvHhMaxTime;
            tv_hh_total_time = binding.tvHhTotalTime;
            waybill = (WayBillDTO) getArguments().getSerializable("waybill");
            deviceId = waybill.getDeviceId();
            startTime = waybill.getWaybillStart();
            endTime = waybill.getWaybillEnd();
            // With no end time the window ends at the current moment, formatted in the same
            // pattern that getWayBillAlarmCount parses.
            if(TextUtils.isEmpty(endTime)) {
            	endTime=DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
            }
            // Without a start time there is no window to query, so no request is sent and only the
            // empty tip is visible; the limit labels below are still filled either way.
            if (!TextUtils.isEmpty(startTime)) {
                ll_data.setVisibility(View.VISIBLE);
                nullTip.setVisibility(View.GONE);
                getWayBillAlarmCount();
            } else {
                ll_data.setVisibility(View.GONE);
                nullTip.setVisibility(View.VISIBLE);
            }

            // The text is the limit followed directly by getTempUnitCode(), with no separator; an
            // empty or null limit shows "--".
            if (!TextUtils.isEmpty(waybill.getLowerLimit())) {
                tv_tl_value.setText(waybill.getLowerLimit() + waybill.getTempUnitCode());
            } else {
                tv_tl_value.setText("--");
            }
            if (!TextUtils.isEmpty(waybill.getUpperLimit())) {
                tv_th_value.setText(waybill.getUpperLimit() + waybill.getTempUnitCode());
            } else {
                tv_th_value.setText("--");
            }
            // Humidity limits get a literal "%" rather than the waybill's unit code.
            if (!TextUtils.isEmpty(waybill.getHumLower())) {
                tv_hl_value.setText(waybill.getHumLower() + "%");
            } else {
                tv_hl_value.setText("--");
            }
            if (!TextUtils.isEmpty(waybill.getHumUpper())) {
                tv_hh_value.setText(waybill.getHumUpper() + "%");
            } else {
                tv_hh_value.setText("--");
            }
        }
        return view;
    }


    /**
     * Builds the request from deviceId, startTime and endTime, which onCreateView must set first;
     * the shared paramsMap is cleared so entries from an earlier request are not sent again.
     */
    public void getWayBillAlarmCount() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        // Both times are parsed with the same pattern used for the default end time, in the
        // device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // timestamps are sent in seconds
            paramsMap.put("startTime", String.valueOf(sdf.parse(startTime).getTime() / 1000));
            // Integer division drops the milliseconds: a parsed value of 123456789 ms is sent as
            // "123456".
            paramsMap.put("endTime", String.valueOf(sdf.parse(endTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // onRequestBefore shows the loading indicator, and onFailure, onError and onSuccess each
        // remove it.
        APIAction.getWayBillAlarmCount(null, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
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
            public void onError(Response httpResponse, int responseCode, Exception e) {
                AppLogger.i(TAG, "onError called! ");
                removeLoad();
                // A 401 status sends the user through relogin; other error codes only clear the
                // loader.
                if (httpResponse.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response httpResponse, String s) {
                AppLogger.i(TAG, "onSuccess,result->" + s);
                removeLoad();
                // The body is parsed twice: first as BaseResponse to read the status code, then,
                // only when that code is 0, as WayBillAlarmCountResponse for the data.
                BaseResponse response = JsonUtils.fromJson(s, BaseResponse.class);
                if (response.getCode() == 0) {
                    WayBillAlarmCountResponse alarmCountResponse = JsonUtils.fromJson(s, WayBillAlarmCountResponse.class);
                    WayBillAlarmCountDTO result = alarmCountResponse.getData();
                    // A null data object leaves the statistic labels at their layout defaults; the
                    // returned strings are set as they are, without formatting.
                    if (result != null) {
                        tv_tl_times.setText(result.getTl_times());
                        tv_tl_max_time.setText(result.getTl_max_time());
                        tv_tl_total_time.setText(result.getTl_total_time());

                        tv_th_times.setText(result.getTh_times());
                        tv_th_max_time.setText(result.getTh_max_time());
                        tv_th_total_time.setText(result.getTh_total_time());

                        tv_hl_times.setText(result.getHl_times());
                        tv_hl_max_time.setText(result.getHl_max_time());
                        tv_hl_total_time.setText(result.getHl_total_time());

                        tv_hh_times.setText(result.getHh_times());
                        tv_hh_max_time.setText(result.getHh_max_time());
                        tv_hh_total_time.setText(result.getHh_total_time());
                    }
                } else {
                    // A non-zero code shows the server's message and leaves the statistic labels
                    // unchanged.
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
