/*
 * Shows readings for the devices of one asset as a list of line charts, one card per device. The
 * asset comes in through the fragment arguments. When the view is first built, one request fetches
 * type 0 data for the whole asset, keeps one entry per device of the asset, and binds those
 * entries to the list. Each card can switch between a 24-hour and a 7-day period, which fetches
 * that device's series again. Its humidity checkbox either redraws from the bound entry or fetches
 * again, depending on the period. Both paths turn probe series into parallel lists of names,
 * colours, values and axis labels for the chart helper.
 */
package com.torritro.f.ch.assets.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.common.CommonRecycleAdapter;
import com.torritro.f.ch.bleLogger.common.ViewHolderRecycle;
import com.torritro.f.ch.databinding.FragmentAssetsProbeDataBinding;
import com.torritro.f.ch.network.newModel.AssetsDeviceDataResponse;
import com.torritro.f.ch.network.newModel.AssetsListResponse;
import com.torritro.f.ch.network.newModel.AssetsProbeDataResponse;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew2;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.squareup.okhttp.Request;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.squareup.okhttp.Response;
import unnamed.DensityUtil;

/**
 * Holds one asset and its per-device chart entries; the network callbacks and the list adapter all
 * write into the fields below.
 */
public class AssetsProbeDataFragment extends BaseFragment {

    RecyclerView rcv_data;

    /**
     * Root view, kept after the first inflate so that returning to this fragment reuses it without
     * a second bind or fetch.
     */
    private View view;
    /**
     * Only the most recently opened period popup is held here; the popup's item handlers dismiss
     * whatever this field points to when they run.
     */
    private QMUIPopup popup;

    private CommonRecycleAdapter<AssetsProbeDataResponse.DataBean> deviceDataAdapter;
    /**
     * The adapter is built over this same list instance, so the fetch callback clears and refills
     * it in place and then calls notifyDataSetChanged.
     */
    private List<AssetsProbeDataResponse.DataBean> deviceDataList = new ArrayList<>();

    /**
     * Read back from the arguments in onCreate; its id is sent as assetId, and its device list
     * sets which entries are shown and in what order.
     */
    private AssetsListResponse.DataBeanX.ListBean assetsBean;

    /**
     * Stores the asset as a Serializable under the "assets" key, which onCreate reads back.
     */
    public static AssetsProbeDataFragment getInstance(AssetsListResponse.DataBeanX.ListBean assetsBean) {
        AssetsProbeDataFragment fragment=new AssetsProbeDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("assets", assetsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on the arguments that getInstance sets; a fragment created any other way has no
        // "assets" entry to read.
        assetsBean = (AssetsListResponse.DataBeanX.ListBean) getArguments().getSerializable("assets");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflate, binding, adapter setup and first fetch run only while no view is cached, so
        // each happens once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_assets_probe_data, null);
            FragmentAssetsProbeDataBinding binding = FragmentAssetsProbeDataBinding.bind(view);
            rcv_data = binding.rcvData;

            initView();
            getAssetsRealTimeData();
        }
        return view;
    }

    private void initView() {
        // convert runs on every bind, including binds of recycled holders, so every listener and
        // every piece of per-card state is set up again here.
        deviceDataAdapter = new CommonRecycleAdapter<AssetsProbeDataResponse.DataBean>(mContext, R.layout.item_device_probe_data_chart, deviceDataList) {
            @Override
            public void convert(final ViewHolderRecycle holder, final AssetsProbeDataResponse.DataBean bean) {
                holder.setText(R.id.tv_deviceName, bean.getDeviceName());
                CheckBox cb_humidity = holder.getView(R.id.cb_humidity);
                LineChart mLineChart=holder.getView(R.id.lc_data);
                final TextView tv_time=holder.getView(R.id.tv_time);
                // The first bind records the layout's initial label and checkbox state; later binds
                // restore them, so a reused holder starts from the initial period and humidity state.
                if (tv_time.getTag() == null) {
                    tv_time.setTag(tv_time.getText().toString());
                    cb_humidity.setTag(cb_humidity.isChecked());
                }
                // Resets the label and checkbox to their recorded initial values, because a
                // recycled holder can still show another device's chosen period or humidity state.
                tv_time.setText((String) tv_time.getTag());
                cb_humidity.setChecked((Boolean) cb_humidity.getTag());
                // A second tag, keyed by R.id.tv_time, holds the selected period: 0 for 24 hours
                // and 1 for 7 days, the same values as the request type. Each bind resets it to 0
                // to match the restored label.
                tv_time.setTag(R.id.tv_time, 0);
                cb_humidity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With the 7-day period selected, the bound entry only holds the
                        // asset-wide data, so the device's 7-day series is fetched again.
                        // Otherwise the chart is redrawn from the bound entry. A missing tag fails
                        // the equals test and counts as 24 hours.
                        if (Integer.valueOf(1).equals(tv_time.getTag(R.id.tv_time)))
                            getAssetsRealTimeDataDevice(bean.getDeviceId(),1,bean,mLineChart,cb_humidity.isChecked());
                        else
                            updateChart(bean,mLineChart,cb_humidity.isChecked());
                    }
                });

                // Draws the chart at once from the data that came with the asset-wide response,
                // honouring the current checkbox state.
                updateChart(bean,mLineChart,cb_humidity.isChecked());

                tv_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap builds a new popup and stores it in the shared popup field; the
                        // popup is 150 dp wide and as tall as its content.
                        LayoutInflater inflater = (LayoutInflater) mContext
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        @SuppressLint("InflateParams")
                        View sendView = inflater.inflate(R.layout.layout_popup_assets_probe_data_time, null);
                        TextView tv_24_h = sendView.findViewById(R.id.tv_24_h);
                        tv_24_h.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popup.dismiss();
                                // Choosing the period whose label is already shown does nothing,
                                // so no request is sent and the chart is not redrawn.
                                if (!tv_time.getText().toString().equals(tv_24_h.getText().toString())) {
                                    tv_time.setText(tv_24_h.getText().toString());
                                    tv_time.setTag(R.id.tv_time, 0);
                                    getAssetsRealTimeDataDevice(bean.getDeviceId(),0,bean,mLineChart,cb_humidity.isChecked());
                                }
                            }
                        });
                        TextView tv_7_day = sendView.findViewById(R.id.tv_7_day);
                        tv_7_day.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popup.dismiss();
                                if (!tv_time.getText().toString().equals(tv_7_day.getText().toString())) {
                                    tv_time.setText(tv_7_day.getText().toString());
                                    // Records 7 days (type 1) so that a later humidity toggle
                                    // knows it must fetch again instead of reusing the bound
                                    // entry.
                                    tv_time.setTag(R.id.tv_time, 1);
                                    getAssetsRealTimeDataDevice(bean.getDeviceId(),1,bean,mLineChart,cb_humidity.isChecked());
                                }
                            }
                        });
                        sendView.setLayoutParams(new LinearLayout.LayoutParams(
                                DensityUtil.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT));
                        popup = new QMUIPopup(mContext,
                                DensityUtil.dp2px(mContext, 150), ViewGroup.LayoutParams.WRAP_CONTENT);
                        popup.view(sendView);
                        popup.preferredDirection(1);
                        popup.show(view);
                    }
                });
            }
        };
        // Adds a transparent divider drawable between the cards and then attaches the adapter
        // built above.
        rcv_data.addItemDecoration(new SimpleDividerItemDecoration(mContext,
                getResources().getDrawable(R.drawable.transparent), 20));
        rcv_data.setAdapter(deviceDataAdapter);
    }

    private void getAssetsRealTimeData() {
        // paramsMap is also used by the per-device request, so it is cleared first to keep keys
        // from an earlier request out of this one.
        paramsMap.clear();
        paramsMap.put("assetId", String.valueOf(assetsBean.getId()));
        paramsMap.put("type","0");
        APIAction.getAssetsRealTimeData(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                AppLogger.i(TAG, "onSuccess,result->"+responseStr);
                // The body is parsed once as a BaseResponse just to read code and message, and
                // parsed again as the full type only when code is 0.
                BaseResponse baseResponse = JsonUtils.fromJson(responseStr, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    AssetsProbeDataResponse assetsProbeDataResponse = JsonUtils.fromJson(responseStr, AssetsProbeDataResponse.class);
                    deviceDataList.clear();
                    // Entries follow the order of the asset's device list. For each device, the
                    // first response entry with a matching device id is kept. Devices without data
                    // are skipped, and response entries for devices not in the asset are dropped.
                    // If either list is null or empty, the cleared list leaves the view empty.
                    if (assetsBean.getDeviceList() != null && assetsBean.getDeviceList().size() > 0 &&
                            assetsProbeDataResponse.getData() != null && assetsProbeDataResponse.getData().size() > 0) {
                        for (AssetsListResponse.DataBeanX.ListBean.DeviceListBean deviceListBean : assetsBean.getDeviceList()) {
                            long deviceId = deviceListBean.getId();

                            for (AssetsProbeDataResponse.DataBean bean : assetsProbeDataResponse.getData()) {
                                if (bean.getDeviceId()==deviceId) {
                                    deviceDataList.add(bean);
                                    break;
                                }
                            }
                        }
                    }
                    deviceDataAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                // Only an HTTP 401 triggers relogin; other errors are just logged.
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
            }

        });
    }

    /**
     * 加载单个设备的曲线数据，type: 0 为24小时，1 为7天
     */
    private void getAssetsRealTimeDataDevice(long deviceId, int type, final AssetsProbeDataResponse.DataBean bean, final LineChart mLineChart, final boolean isHumidity) {
        // Clears the shared paramsMap for the same reason as the asset-wide request; the device id
        // goes into the call itself, not into the map.
        paramsMap.clear();
        paramsMap.put("assetId", String.valueOf(assetsBean.getId()));
        paramsMap.put("type", String.valueOf(type));
        APIAction.getAssetsRealTimeDataDevice(mContext, mOkHttpHelper, String.valueOf(deviceId), paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // A loading indicator is added before the request, and onSuccess, onError and
                // onFailure each remove it, so every outcome clears it.
                addLoad();
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                AppLogger.i(TAG, "onSuccess,result->"+responseStr);
                removeLoad();
                BaseResponse baseResponse = JsonUtils.fromJson(responseStr, BaseResponse.class);
                if (baseResponse.getCode() == 0) {
                    AssetsDeviceDataResponse assetsDeviceDataResponse = JsonUtils.fromJson(responseStr, AssetsDeviceDataResponse.class);
                    // Draws the new series on the chart passed in by the card that asked for it,
                    // with that card's humidity state captured when the request started.
                    updateChartDevice(assetsDeviceDataResponse,mLineChart,isHumidity);

                } else {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

        });
    }

    /**
     * Builds the chart for one device from the probe data bundled in the asset-wide response.
     * dataList, unitList (which holds probe names) and circleColorList get one entry for each
     * included probe. valList and editValueList get one entry only for included probes that have
     * points. Example: probes T (°C, 3 points) and H (%RH) with humidity off give one entry in
     * each list.
     */
    private void updateChart(AssetsProbeDataResponse.DataBean bean,LineChart mLineChart,boolean isHumidity) {
        if (bean.getProbeData()!= null && bean.getProbeData().size() > 0) {
            List<DeviceDataChartResponse.DataBean> dataList = new ArrayList<>();
            List<Integer> circleColorList = new ArrayList<>();
            List<String> unitList = new ArrayList<>();
            List<List<String>> editValueList = new ArrayList<>();

            List<List<Float>> valList = new ArrayList<>();
            List<String> strList = new ArrayList<>();

            for (int i = 0; i < bean.getProbeData().size(); i++) {
                AssetsProbeDataResponse.DataBean.ProbeDataBean probeDataBean = bean.getProbeData().get(i);
                String name = probeDataBean.getProbeName();
                String unit = probeDataBean.getUnitCode();

                // With the checkbox cleared, probes whose unit is exactly "%RH" are left out of
                // every list.
                if (!isHumidity&&!TextUtils.isEmpty(unit)&&unit.equals("%RH"))
                    continue;

                DeviceDataChartResponse.DataBean dataBean = new DeviceDataChartResponse.DataBean();
                dataBean.setProbeName(name);
                dataBean.setUnitCode(unit);
                dataList.add(dataBean);
                unitList.add(name);

                // Humidity probes use the linechart_legend1 colour and all other probes use
                // linechart_legend5.
                if (!TextUtils.isEmpty(unit)&&unit.equals("%RH"))//湿度颜色
                    circleColorList.add(getResources().getColor(R.color.linechart_legend1));
                else
                    circleColorList.add(getResources().getColor(R.color.linechart_legend5));

                //每个探头的每个数据
                List<AssetsProbeDataResponse.DataBean.ProbeDataBean.ProbeDataListBean> listBeans = probeDataBean.getProbeDataList();
                List<Float> editFlist = new ArrayList<>();
                List<String> editSList = new ArrayList<>();
                for (int j = 0; j < listBeans.size(); j++) {
                    AssetsProbeDataResponse.DataBean.ProbeDataBean.ProbeDataListBean listBean = listBeans.get(j);
                    String monitorTime = listBean.getValue();
                    editSList.add(monitorTime);
                    // The raw text is kept in editSList and the plotted value becomes NaN when
                    // isNumber rejects it. For example, the values "12.5" and a non-numeric string
                    // become [12.5, NaN], while both strings are kept.
                    if (FormatCheckUtil.isNumber(monitorTime))
                        editFlist.add(Float.parseFloat(monitorTime));
                    else
                        editFlist.add(Float.NaN);
                    // X-axis labels are taken only from the first included probe that has points, so
                    // every other series is drawn against that probe's timestamps and is expected
                    // to have the same number of points.
                    if (valList.isEmpty()) {
                        String time=listBean.getMonitorTime();
                        if (time.contains("(")) {
                            String[] timeArr=time.split("\\(");
                            String timeStr=timeArr[0];
                            // Labels are built by dropping the first 5 and last 3 characters of
                            // the text before the first "(". The text after that "(" is then added
                            // back in brackets, so a 19-character time gives an 11-character
                            // label. Any text after a second "(" is not kept.
                            time=timeStr.substring(5, timeStr.length() - 3)+"("+timeArr[1];
                        } else {
                            time=time.substring(5, time.length() - 3);
                        }
                        strList.add(time);
                    }
                }
                // A probe with an empty list still has its name and colour entries, but it adds no
                // value series.
                if (editFlist.size()>0) {
                    valList.add(editFlist);
                    editValueList.add(editSList);
                }
            }
            // An empty strList means no included probe had any points, so the no-data text is
            // shown instead of building a chart manager.
            if (strList.size()>0){
                // A new chart manager is built on each redraw and is given the whole set of
                // parallel lists together.
                LineChartManagerNew2 mLineChartManager = new LineChartManagerNew2(mContext, mLineChart, dataList,
                        editValueList, strList, false);
                mLineChartManager.showLineChartNew(valList, unitList, circleColorList);
                mLineChartManager.setDescription("");
            } else {
                mLineChart.clear();
                mLineChart.setNoDataText(getString(R.string.tv_no_data));
                mLineChart.setNoDataTextColor(Color.GRAY);
            }

        } else {
            mLineChart.clear();
            mLineChart.setNoDataText(getString(R.string.tv_no_data));
            mLineChart.setNoDataTextColor(Color.GRAY);
        }
    }

    /**
     * Mirrors updateChart for the per-device response used by the period and humidity controls. It
     * applies the same humidity filter, colours, NaN handling and label trimming, and it also
     * takes the axis labels from the first probe that has points.
     */
    private void updateChartDevice(AssetsDeviceDataResponse assetsDeviceDataResponse, LineChart mLineChart, boolean isHumidity) {
        if (assetsDeviceDataResponse.getData()!= null && assetsDeviceDataResponse.getData().size() > 0) {
            List<DeviceDataChartResponse.DataBean> dataList = new ArrayList<>();
            List<Integer> circleColorList = new ArrayList<>();
            List<String> unitList = new ArrayList<>();
            List<List<String>> editValueList = new ArrayList<>();

            List<List<Float>> valList = new ArrayList<>();
            List<String> strList = new ArrayList<>();

            for (int i = 0; i < assetsDeviceDataResponse.getData().size(); i++) {
                AssetsDeviceDataResponse.DataBean deviceDataBean = assetsDeviceDataResponse.getData().get(i);
                String name = deviceDataBean.getProbeName();
                String unit = deviceDataBean.getUnitCode();

                if (!isHumidity&&!TextUtils.isEmpty(unit)&&unit.equals("%RH"))
                    continue;

                DeviceDataChartResponse.DataBean dataBean = new DeviceDataChartResponse.DataBean();
                dataBean.setProbeName(name);
                dataBean.setUnitCode(unit);
                dataList.add(dataBean);
                unitList.add(name);

                if (!TextUtils.isEmpty(unit)&&unit.equals("%RH"))//湿度颜色
                    circleColorList.add(getResources().getColor(R.color.linechart_legend1));
                else
                    circleColorList.add(getResources().getColor(R.color.linechart_legend5));

                //每个探头的每个数据
                List<AssetsDeviceDataResponse.DataBean.ProbeDataListBean> listBeans = deviceDataBean.getProbeDataList();
                List<Float> editFlist = new ArrayList<>();
                List<String> editSList = new ArrayList<>();
                // As in updateChart, the raw value strings are kept apart from the parsed floats,
                // so a non-numeric reading is plotted as NaN while its text is still passed to the
                // chart manager.
                for (int j = 0; j < listBeans.size(); j++) {
                    AssetsDeviceDataResponse.DataBean.ProbeDataListBean listBean = listBeans.get(j);
                    String monitorTime = listBean.getValue();
                    editSList.add(monitorTime);
                    if (FormatCheckUtil.isNumber(monitorTime))
                        editFlist.add(Float.parseFloat(monitorTime));
                    else
                        editFlist.add(Float.NaN);
                    if (valList.isEmpty()) {
                        String time=listBean.getMonitorTime();
                        if (time.contains("(")) {
                            String[] timeArr=time.split("\\(");
                            String timeStr=timeArr[0];
                            time=timeStr.substring(5, timeStr.length() - 3)+"("+timeArr[1];
                        } else {
                            time=time.substring(5, time.length() - 3);
                        }
                        strList.add(time);
                    }
                }
                if (editFlist.size()>0) {
                    valList.add(editFlist);
                    editValueList.add(editSList);
                }
            }
            if (strList.size()>0){
                LineChartManagerNew2 mLineChartManager = new LineChartManagerNew2(mContext, mLineChart, dataList,
                        editValueList, strList, false);
                mLineChartManager.showLineChartNew(valList, unitList, circleColorList);
                mLineChartManager.setDescription("");
            } else {
                mLineChart.clear();
                // Unlike updateChart, which uses the tv_no_data resource, this path sets a literal
                // no-data string, both here and when the response has no data.
                mLineChart.setNoDataText("无数据");
                mLineChart.setNoDataTextColor(Color.GRAY);
            }

        } else {
            mLineChart.clear();
            mLineChart.setNoDataText("无数据");
            mLineChart.setNoDataTextColor(Color.GRAY);
        }
    }
}
