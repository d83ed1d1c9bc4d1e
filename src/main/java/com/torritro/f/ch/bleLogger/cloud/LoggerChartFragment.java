/*
 * Shows one line chart per probe for a single logger trip record. getInstance stores the trip in
 * the arguments and onCreate reads it back; onCreateView builds the list, the adapter and its
 * backing list. initData runs only once the view is prepared and the fragment is visible, and both
 * onCreateView and lazyLoad call it, so whichever happens second starts the load. getChartData
 * builds request parameters from the trip, sends the request, and on success rebuilds the chart
 * items from the response.
 */
package com.torritro.f.ch.bleLogger.cloud;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.data.LineData;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.coldStorage.ChartDataAdapter;
import com.torritro.f.ch.coldStorage.listviewitems.ChartItem;
import com.torritro.f.ch.coldStorage.listviewitems.LineChartItem;
import com.torritro.f.ch.iot.device.fragment.DeviceDataChartFragment2;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.newModel.LoggerTripListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class LoggerChartFragment extends LazyBaseFragment {

    private ListView lv_chart;
    private TextView tv_empty;

    /**
     * initData returns early while this is true.
     */
    private boolean mHasLoadedOnce;
    /**
     * True between onCreateView and onDestroyView, so initData never touches views that don't
     * exist.
     */
    private boolean isPrepared;
    private LoggerTripListResponse.DataDTO.ListDTO listDTO;


    /**
     * The trip goes into the arguments Bundle as a Serializable under "listDTO", the key onCreate
     * reads, so it survives re-creation of the fragment.
     */
    public static LoggerChartFragment getInstance(LoggerTripListResponse.DataDTO.ListDTO listDTO) {
        LoggerChartFragment f = new LoggerChartFragment();
        Bundle b = new Bundle();
        b.putSerializable("listDTO", listDTO);
        f.setArguments(b);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through getInstance; otherwise getArguments has no trip.
        this.listDTO = (LoggerTripListResponse.DataDTO.ListDTO) getArguments().getSerializable("listDTO");
    }

    private LayoutInflater inflater = null;

    private ChartDataAdapter chartDataAdapter;

    /**
     * Backing list shared with chartDataAdapter; it is cleared and refilled in place, so
     * notifyDataSetChanged is enough to show new charts.
     */
    private ArrayList<ChartItem> list = new ArrayList<ChartItem>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_data_chart_2_new, null);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stores the screen size in static Utils fields that other code reads, such as the column
        // widths in LoggerCloudDataAdapter.
        Utils.displayWidth = dm.widthPixels;
        Utils.displayHeight = dm.heightPixels;

        lv_chart = (ListView) view.findViewById(R.id.lv_chart);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);

        // The time range comes from the trip record, so the layout's search-time and quick-time
        // bars are hidden.
        view.findViewById(R.id.ll_search_time).setVisibility(View.GONE);
        view.findViewById(R.id.ll_quick_time).setVisibility(View.GONE);

        chartDataAdapter = new ChartDataAdapter(mContext, list);
        lv_chart.setAdapter(chartDataAdapter);

        // Set before initData so that a fragment that is already visible starts loading at once.
        isPrepared = true;
        initData();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    public void lazyLoad() {
        initData();
    }

    @Override
    public View initView() {
        return null;
    }

    @Override
    public void initData() {
        // Example: if lazyLoad fires on visibility before the view exists, isPrepared is false and
        // it returns; the later onCreateView call then passes the gate.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        getChartData();

    }

    public void getChartData() {
        // The map is reused between calls; clearing it keeps old keys out of this request.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(listDTO.getDeviceId()));
        paramsMap.put("deviceTypeId", String.valueOf(listDTO.getDeviceTypeId()));
        paramsMap.put("recordId", String.valueOf(listDTO.getId()));

        // Both times are parsed with the trip's own time zone into epoch values. Both calls sit in
        // one try, so a failed startTime also skips endTime, and the request is sent without
        // either time.
        try {
            paramsMap.put("startTime", String.valueOf(DateUtils.stringToLong(listDTO.getStartAt(), "yyyy-MM-dd HH:mm:ss", listDTO.getTimeZone())));
            paramsMap.put("endTime", String.valueOf(DateUtils.stringToLong(listDTO.getStopAt(), "yyyy-MM-dd HH:mm:ss", listDTO.getTimeZone())));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        APIAction.getLoggerTripChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");

                // Shows the loading indicator; the failure, error and success callbacks each
                // remove it.
                addLoad();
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
                // A 401 HTTP status starts re-login.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);

                // The response can arrive after the fragment is detached; then no view or context
                // is used.
                if (isAdded()) {
                    removeLoad();

                    BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                    // A non-zero code in the body is an error: its message is toasted and the
                    // charts stay as they are.
                    if (baseResponse.getCode() != 0) {
                        Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        DeviceDataChartResponse deviceDataChartResponse = JsonUtils.fromJson(result, DeviceDataChartResponse.class);
                        List<DeviceDataChartResponse.DataBean> dataBeanList = deviceDataChartResponse.getData();
                        // Cleared before refilling, so the new result replaces earlier charts and
                        // does not add to them.
                        list.clear();

                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            lv_chart.setVisibility(View.VISIBLE);
                            tv_empty.setVisibility(View.GONE);
                            for (DeviceDataChartResponse.DataBean dataBean : dataBeanList) {
                                // A probe with no data list still gets an item with empty LineData
                                // and an empty list, so each probe in the response keeps its row.
                                if (dataBean.getProbeDataList() != null) {
                                    LineData lineData = DeviceDataChartFragment2.generateDataLineNew(mContext, dataBean);
                                    list.add(new LineChartItem(lineData, mContext, dataBean.getProbeName(), dataBean.getUnitCode(), dataBean.getProbeDataList()));
                                } else {
                                    list.add(new LineChartItem(new LineData(), mContext, dataBean.getProbeName(), dataBean.getUnitCode(), new ArrayList<>()));
                                }
                            }
                        } else {
                            // A null or empty list hides the chart list and shows the no-data
                            // text.
                            lv_chart.setVisibility(View.GONE);
                            tv_empty.setVisibility(View.VISIBLE);
                            tv_empty.setText(R.string.tv_no_data);
                        }
                        // Runs on both branches, so an empty result also clears the rows the
                        // adapter shows.
                        chartDataAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

}
