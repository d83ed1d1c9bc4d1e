/*
 * Shows a device's readings between startTime and endTime, either as a paged table or as three
 * line charts, and tv_change switches between the two. The table path runs from getDeviceDataList
 * into deviceDataBeans and then WayBillDataAdapter, and pages with page plus the row keys that
 * each response returns. The chart path is fetched on the first switch to charts by
 * getDeviceChartDataList. That method fills allDataList, dataArray and timeArray, lets initProb
 * split probes by unit into temperature, humidity and other groups, then calls updateTemChart,
 * updateHumChart and updateOtherChart; tag selections rerun these too. Both requests reuse the
 * inherited paramsMap, and an empty startTime suppresses both.
 */
package com.torritro.f.ch.waybill;

import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.iot.device.adapter.WayBillDataAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew2;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.PreferenceUtils;
import com.torritro.f.ch.util.Utils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.flowlayout.FlowLayout;
import com.torritro.f.ch.util.widget.flowlayout.TagAdapter;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.BaseFragment;
import com.torritro.f.ch.view.widget.xlistview.IXListViewListener;
import com.torritro.f.ch.view.widget.xlistview.XListView;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public class DataAndChartFragment extends BaseFragment {

    /**
     * Root view, inflated once. onCreateView returns this same instance on later calls, so
     * initView and its listener wiring run only once per fragment object.
     */
    private View view;
    /**
     * Header row of per-probe column titles. It is emptied and rebuilt from the first row of every
     * list page that has data.
     */
    private LinearLayout mTitleLayout;

    /**
     * ll_data_list and rl_data_chart are the two panes that tv_change swaps. ll_head holds the
     * header's horizontal scroll view, which receives forwarded touches from the list.
     */
    private LinearLayout ll_data, ll_data_list, ll_head;

    /**
     * txtNoData is driven by showNull for the table. tv_empty is the chart pane's empty message.
     * tv_time is the fixed first header column, and its width is recalculated per response.
     */
    private TextView tv_change, txtNoData, tv_time, tv_empty;

    /**
     * Created anew only when a first-page response has rows. Load-more responses reuse it and only
     * notify it after appending to deviceDataBeans.
     */
    private WayBillDataAdapter mAdapter;
    private XListView mListView;
    private RelativeLayout rl_data_chart;
    private ScrollView sv_chart;
    private LineChart mLineChartTem;
    private LineChart mLineChartHum;
    private LineChart mLineChartOther;

    /**
     * One list of value strings per entry of allDataList, at the same index. An entry is empty
     * when that probe returned no readings, which keeps the indexes aligned.
     */
    private List<List<String>> dataArray = new ArrayList<>();
    /**
     * X-axis labels for all three charts, taken only from the first probe in the chart response
     * and shortened in getDeviceChartDataList.
     */
    private List<String> timeArray = new ArrayList<>();

    /**
     * Probes whose unitCode is ℃ or ℉, in allDataList order. The paired select list holds
     * positions into this list, not into allDataList.
     */
    private List<DeviceDataChartResponse.DataBean> temProbeList = new ArrayList<>();
    private List<Integer> temProbeSelectList = new ArrayList<>();

    /**
     * Probes with unitCode %RH, kept in allDataList order. humProbeSelectList holds positions into
     * this list.
     */
    private List<DeviceDataChartResponse.DataBean> humProbeList = new ArrayList<>();
    private List<Integer> humProbeSelectList = new ArrayList<>();

    /**
     * Probes with any other non-empty unitCode. Probes whose unitCode is empty belong to none of
     * the three groups.
     */
    private List<DeviceDataChartResponse.DataBean> otherProbeList = new ArrayList<>();
    private List<Integer> otherProbeSelectList = new ArrayList<>();

    /**
     * Full chart response. The tv_change handler refetches chart data only while this is empty, so
     * a successful non-empty fetch is reused on later switches.
     */
    private List<DeviceDataChartResponse.DataBean> allDataList = new ArrayList<>();

    /**
     * Each ll_probe_* wraps a tag row and is hidden by initProb or by the update method when its
     * group has no probes.
     */
    private LinearLayout ll_probe_tem, ll_probe_hum, ll_probe_other;
    private TagFlowLayout tfl_tem, tfl_hum, tfl_other;

    /**
     * Sent as the request parameters deviceId and deviceTypeId by both the list and the chart
     * requests.
     */
    private long deviceId, typeId;
    /**
     * Both are strings in yyyy-MM-dd HH:mm:ss form. An empty startTime blocks every request, and
     * an empty endTime is replaced by the current time in initView.
     */
    private String startTime, endTime;
    /**
     * Read from the arguments in onCreate and stored here.
     */
    private String deviceName, deviceGuid, sender, receiver, goodsName;

    /**
     * One-based page number sent with each list request. It is reset to 1 before refreshes and
     * advanced only when a response reports hasNext.
     */
    public int page = 1;
    /**
     * Page size sent as rows.
     */
    private int rows = 20;
    /**
     * Returned by each list response and sent back only on load-more requests, alongside page.
     */
    private String endRowKey, startRowKey;
    /**
     * Backing list handed to WayBillDataAdapter. It is cleared on a successful first-page response
     * and appended to on every page with rows.
     */
    private List<DeviceDataListResponse.DataBeanX.DataBean> deviceDataBeans = new ArrayList<>();

    /**
     * Pull-to-refresh restarts from page 1 with the loading overlay. Load-more keeps the rows and
     * asks for the next page using the stored row keys.
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {

        @Override
        public void onRefresh() {
            // getDeviceDataList sends the current page value, so it must be reset before the call.
            page = 1;
            // Load-more stays off until the refresh response reports hasNext, so a second page
            // cannot be requested against rows that are about to be cleared.
            mListView.setPullLoadEnable(false);
            getDeviceDataList(true);
        }

        @Override
        public void onLoadMore() {
            // flag false means no overlay, no clearing of rows, no new adapter, and the row keys
            // are added to the request.
            getDeviceDataList(false);
        }

    };

    /**
     * Builds the fragment with its arguments. The bundle keys must match those that onCreate reads
     * back.
     */
    public static DataAndChartFragment getInstance(long deviceId, long typeId, String startTime, String endTime, String deviceName, String deviceGuid, String sender, String receiver, String goodsName) {
        DataAndChartFragment fragment = new DataAndChartFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putLong("typeId", typeId);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("deviceName", deviceName);
        bundle.putString("deviceGuid", deviceGuid);
        bundle.putString("sender", sender);
        bundle.putString("receiver", receiver);
        bundle.putString("goodsName", goodsName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on the bundle set by getInstance; a fragment built any other way has no arguments
        // to read here.
        deviceId = getArguments().getLong("deviceId");
        typeId = getArguments().getLong("typeId");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        deviceName = getArguments().getString("deviceName");
        deviceGuid = getArguments().getString("deviceGuid");
        sender = getArguments().getString("sender");
        receiver = getArguments().getString("receiver");
        goodsName = getArguments().getString("goodsName");

        // Resets the preference_print_data preference to an empty string each time the fragment is
        // created.
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and only on the first call, so a returning fragment keeps its
        // existing list, header and chart state.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_way_bill_data_and_chart, null);
            initView();
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd("数据列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart("数据列表");

        // A one-shot flag: it is cleared before the reload so the refetch happens once per set.
        // The table is then reloaded from page 1 with the no-data text hidden until the response
        // decides.
        if (PreferenceUtils.getPrefBoolean(mContext, "modify_probe_name_data", false)) {
            PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_data", false);
            page = 1;
            txtNoData.setVisibility(View.GONE);
            mListView.setPullLoadEnable(false);
            getDeviceDataList(true);
        }
    }

    /**
     * Wires every view, starts the first list request, and builds the three tag rows whose
     * selections drive the charts. It runs once per fragment object because onCreateView guards
     * it.
     */
    private void initView() {
        mListView = (XListView) view.findViewById(R.id.mListView);
        mListView.setPullRefreshEnable(true);//设置显示下拉刷新
        mListView.setXListViewListener(mListViewListener);//设置监听器

        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(true);//设置显示上滑刷新

        mListView.setHeaderDividersEnabled(true);
        mListView.setFooterDividersEnabled(true);

        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.divider_color)));
        mListView.setDividerHeight(1);
        // The same listener class is attached to ll_head below, so touches on either the rows or
        // the header scroll the header horizontally.
        mListView.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());

        txtNoData = (TextView) view.findViewById(R.id.txtNoData);

        ll_data = (LinearLayout) view.findViewById(R.id.ll_data);

        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        // Making the header focusable and clickable lets it take part in touch handling so that
        // its touches reach the forwarding listener.
        ll_head.setFocusable(true);
        ll_head.setClickable(true);
        ll_head.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        tv_time = (TextView) view.findViewById(R.id.tv_time);

        mTitleLayout = (LinearLayout) view.findViewById(R.id.titleLayout);

        // Screen width is stored in Utils.displayWidth before the first list request is started
        // below. The response handler sizes header columns from it, so this must stay ahead of
        // that request.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Utils.displayWidth = dm.widthPixels;
        Utils.displayHeight = dm.heightPixels;

        //结束时间为空时，默认当前时间
        if (TextUtils.isEmpty(endTime)) {
            // Uses the same pattern that getDeviceDataList and getDeviceChartDataList parse, so
            // the defaulted value converts cleanly.
            endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }

        //没有 startTime 时不请求数据，直接显示无数据
        if (!TextUtils.isEmpty(startTime))
            getDeviceDataList(true);
        else
            showNull(true);

        // The chart layout is added into sv_chart, which lives inside view. That is why the three
        // LineChart views can be found through view.findViewById right after.
        View header = View.inflate(getActivity(), R.layout.chart_page_temp_and_hum, null);
        sv_chart = (ScrollView) view.findViewById(R.id.sv_chart);
        sv_chart.addView(header);
        mLineChartTem = (LineChart) view.findViewById(R.id.lc_temp);
        mLineChartTem.setNoDataText(getString(R.string.tv_no_data));
        mLineChartHum = (LineChart) view.findViewById(R.id.lc_hum);
        mLineChartHum.setNoDataText(getString(R.string.tv_no_data));
        mLineChartOther = (LineChart) view.findViewById(R.id.lc_other);
        mLineChartOther.setNoDataText(getString(R.string.tv_no_data));
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);

        ll_data_list = (LinearLayout) view.findViewById(R.id.ll_data_list);
        rl_data_chart = (RelativeLayout) view.findViewById(R.id.rl_data_chart);
        // The table pane is shown first, and tv_change starts labelled for switching to charts.
        rl_data_chart.setVisibility(View.GONE);
        tv_change = (TextView) view.findViewById(R.id.tv_change);
        tv_change.setText(R.string.change_chart);

        tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A gone table pane means the charts are showing, so this branch swaps back to the
                // table. The other branch shows charts and fetches their data only when
                // allDataList is still empty.
                if (ll_data_list.getVisibility() == View.GONE) {
                    rl_data_chart.setVisibility(View.GONE);
                    ll_data_list.setVisibility(View.VISIBLE);
                    tv_change.setText(R.string.change_chart);
                } else {
                    ll_data_list.setVisibility(View.GONE);
                    rl_data_chart.setVisibility(View.VISIBLE);
                    tv_change.setText(R.string.change_list);

                    // After an empty or failed chart fetch allDataList stays empty, so the next
                    // switch to charts tries again.
                    if (allDataList.size() == 0) {
                        //没有 startTime 时不请求图表数据
                        if (!TextUtils.isEmpty(startTime))
                            getDeviceChartDataList();
                        else {
                            sv_chart.setVisibility(View.GONE);
                            tv_empty.setVisibility(View.VISIBLE);
                        }
                    }

                }

            }
        });

        ll_probe_tem = (LinearLayout) view.findViewById(R.id.ll_probe_tem);
        tfl_tem = (TagFlowLayout) view.findViewById(R.id.tfl_tem);
        // The adapter wraps temProbeList itself, so initProb's in-place clear and refill is what
        // changes the tags this row can show.
        tfl_tem.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(temProbeList) {
            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean deviceDataChartResponse) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean td) {
                // Inflated against tfl_tem without attaching; the flow layout adds the returned
                // view itself.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_tem, false);

                TextView tv = (TextView) view.findViewById(R.id.tv_tag);

                // Positions 0 to 7 get flow_chart_color_1 to _8 in order, matching
                // linechart_legend1 to 8 in updateTemChart. For example, the third temperature
                // probe (position 2) has tag colour 3 and line colour 3. Positions from 8 on keep
                // the layout's own background.
                switch (position) {
                    case 0:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                    case 1:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 2:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 3:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 4:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                    case 5:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 6:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 7:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                }
                TextView tv2 = (TextView) view.findViewById(R.id.tv_tag_2);
                tv2.setText(td.getProbeName());
                // The text colour state list is picked by dark mode. If parsing fails, the error
                // is printed and the layout's own text colour remains.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xml = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xml);
                        if (csl != null) {
                            tv2.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xml = getResources().getXml(R.drawable.flow_text_color);//调用flow_text_color
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xml);
                        if (csl != null) {
                            tv2.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return view;
            }

        });

        // Tag taps are answered here with true for every position. Redrawing is done in the select
        // listener below, which receives the whole selected set.
        tfl_tem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        tfl_tem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());

                temProbeSelectList.clear();

                for (Integer integer : selectPosSet) {
                    temProbeSelectList.add(integer);
                }
                updateTemChart();
            }
        });

        ll_probe_hum = (LinearLayout) view.findViewById(R.id.ll_probe_hum);
        tfl_hum = (TagFlowLayout) view.findViewById(R.id.tfl_hum);
        // Same wiring as the temperature row but backed by humProbeList and feeding
        // updateHumChart.
        tfl_hum.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(humProbeList) {

            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean deviceDataChartResponse) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean td) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_hum, false);

                TextView tv = (TextView) view.findViewById(R.id.tv_tag);

                // Humidity colours run in reverse: position 0 takes flow_chart_color_8 and
                // position 7 takes colour 1. This matches the linechart_legend8 down to 1 order
                // used in updateHumChart, so the first humidity probe's tag and line share colour
                // 8.
                switch (position) {
                    case 0:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                    case 1:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 2:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 3:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                    case 4:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 5:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 6:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 7:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                }
                TextView tv2 = (TextView) view.findViewById(R.id.tv_tag_2);
                tv2.setText(td.getProbeName());
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xml = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xml);
                        if (csl != null) {
                            tv2.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xml = getResources().getXml(R.drawable.flow_text_color);//调用flow_text_color
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xml);
                        if (csl != null) {
                            tv2.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return view;
            }

        });

        tfl_hum.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        tfl_hum.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            // Copies the selection into humProbeSelectList and redraws only the humidity chart,
            // leaving the other two charts as they are.
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());

                humProbeSelectList.clear();

                for (Integer integer : selectPosSet) {
                    humProbeSelectList.add(integer);
                }
                updateHumChart();
            }
        });

        ll_probe_other = (LinearLayout) view.findViewById(R.id.ll_probe_other);
        tfl_other = (TagFlowLayout) view.findViewById(R.id.tfl_other);
        // Backed by otherProbeList; its selection drives updateOtherChart.
        tfl_other.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(otherProbeList) {

            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean deviceDataChartResponse) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean td) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_other, false);

                TextView tv = (TextView) view.findViewById(R.id.tv_tag);

                // Other-unit colours start at 4 and descend, then wrap: positions 0 to 3 take
                // colours 4, 3, 2, 1 and positions 4 to 7 take 8, 7, 6, 5. updateOtherChart uses
                // the same sequence for its lines.
                switch (position) {
                    case 0:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 1:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 2:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 3:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                    case 4:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                    case 5:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 6:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 7:
                        tv.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                }

                TextView tv2 = (TextView) view.findViewById(R.id.tv_tag_2);
                tv2.setText(td.getProbeName());
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xml = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xml);
                        if (csl != null) {
                            tv2.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xml = getResources().getXml(R.drawable.flow_text_color);//调用flow_text_color
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xml);
                        if (csl != null) {
                            tv2.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


                return view;
            }

        });

        tfl_other.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        tfl_other.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            // Copies the selection into otherProbeSelectList and redraws only the third chart.
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());

                otherProbeSelectList.clear();

                for (Integer integer : selectPosSet) {
                    otherProbeSelectList.add(integer);
                }
                updateOtherChart();
            }
        });


    }


    /**
     * Controls only the table's no-data text. The chart pane uses tv_empty instead.
     */
    public void showNull(boolean flag) {
        if (flag) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Attached to both the list and its header. It reads ll_head on every event, so it can only be
     * used once initView has assigned ll_head.
     */
    public class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 把触摸事件交给列表头的 HorizontalScrollView，使表头与列表同步滑动
            HorizontalScrollView headSrcrollView = (HorizontalScrollView) ll_head.findViewById(R.id.myHScrollView);
            headSrcrollView.onTouchEvent(event);
            // Returning false leaves the event unconsumed, so the touched view still scrolls,
            // refreshes or loads more as usual.
            return false;
        }

    }

    /**
     * With flag true it fetches a first page under a loading overlay, clears the rows and builds a
     * new adapter. With flag false it fetches the next page using the stored row keys and appends.
     * page must already hold the page number to request.
     */
    public void getDeviceDataList(final boolean flag) {
        //没有 startTime 时不请求数据
        if (TextUtils.isEmpty(startTime)) {
            // Both indicators are stopped because this can be reached from either a
            // pull-to-refresh or a load-more gesture.
            mListView.stopRefresh();
            mListView.stopLoadMore();
            showNull(true);
            return;
        }

        // paramsMap is shared with the chart request, so it is cleared before the list parameters
        // are added.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(rows));

        // Parsed in the device's default time zone and divided by 1000 to get epoch seconds; two
        // times 90 seconds apart give values that differ by 90. If either string fails to parse,
        // the error is printed, the time keys from that point on are left out, and the request is
        // still sent.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            paramsMap.put("startTime", String.valueOf(formatter.parse(startTime).getTime() / 1000));
            paramsMap.put("endTime", String.valueOf(formatter.parse(endTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Row keys from the previous response go only with load-more requests; a refresh starts
        // without them.
        if (!flag) {
            paramsMap.put("startRowKey", startRowKey);
            paramsMap.put("endRowKey", endRowKey);
        }


        APIAction.getDeviceDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The overlay is removed only for first-page loads, matching onRequestBefore,
                // which adds it only in that case.
                if (flag) {
                    removeLoad();
                }
            }

            @Override
            public void onSuccess(Response response, String json) {
                AppLogger.i(TAG, "onSuccess,result->" + json);
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (flag) {
                    removeLoad();
                }
                // A generic parse first checks the status code. A non-zero code shows the server
                // message and leaves rows, adapter and paging untouched.
                BaseResponse baseResponse = JsonUtils.fromJson(json, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Views and resources are used below, so a response arriving after the
                    // fragment is detached is ignored.
                    if (!isAdded()) {
                        return;
                    }

                    // Old rows are cleared and the adapter notified before parsing. A refresh that
                    // returns no rows therefore still empties the table.
                    if (flag) {
                        deviceDataBeans.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    DeviceDataListResponse rsp = JsonUtils.fromJson(json, DeviceDataListResponse.class);
                    // Saved for the next load-more request, and overwritten by every successful
                    // response, including empty ones.
                    startRowKey = rsp.getData().getStartRowKey();
                    endRowKey = rsp.getData().getEndRowKey();
                    List<DeviceDataListResponse.DataBeanX.DataBean> show = rsp.getData().getData();
                    // Columns and the header come from the first row of this page. An empty page
                    // skips them and only turns off load-more.
                    if (show.size() > 0) {
                        //初始化表的时候 传入 listview 和list数组
                        if (flag) {
                            // Column count is the first row's probe count plus one for the time
                            // column; three probes give four columns. The adapter also receives
                            // ll_head.
                            mAdapter = new WayBillDataAdapter(mContext, deviceDataBeans,
                                    show.get(0).getParamDataModelList().size() + 1, ll_head);
                            mListView.setAdapter(mAdapter);
                        }

                        // Titles are rebuilt on every page with rows, so without this removal each
                        // load-more would add another full set of titles.
                        if (mTitleLayout != null) {
                            mTitleLayout.removeAllViews();
                        }
                        ll_data.setVisibility(View.VISIBLE);
                        txtNoData.setVisibility(View.GONE);
                        tv_time.setText(getResources().getString(R.string.datapage_recording_time));
                        tv_time.setTextColor(getResources().getColor(R.color.colorPrimary));
                        // Header labels longer than 10 characters use the smaller sp_30 size;
                        // shorter ones use sp_34. The same rule is applied to every title below.
                        if (tv_time.getText().length() > 10) {
                            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                        } else {
                            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                        }

                        // With more than two probes every column is a fixed quarter of the screen
                        // and the trailing column a half. On a 1080-pixel screen with three probes
                        // that is 270 + 3×270 + 540 = 1620 pixels, wider than the screen.
                        if (show.get(0).getParamDataModelList().size() > 2) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                            params.width = (int) (Utils.displayWidth * 0.25f);//设置当前控件布局的宽度
                            tv_time.setLayoutParams(params);//将设置好的布局参数应用到控件中

                            //头部标题
                            for (int i = 0; i < show.get(0).getParamDataModelList().size(); i++) {
                                View view_title = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitleTv = view_title.findViewById(R.id.itemTitleTv);
                                itemTitleTv.setText(show.get(0).getParamDataModelList().get(i).getProbeName());

                                if (itemTitleTv.getText().length() > 10) {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                } else {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                }

                                // Each probe title takes the same quarter width as tv_time, so
                                // title columns line up with the time column's width.
                                mTitleLayout.addView(view_title, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.25f), LinearLayout.LayoutParams.FILL_PARENT, 1f));
                            }

                            // After the probe titles, one more title with fixed text is added as
                            // the last column.
                            View view_title = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                            TextView itemTitleTv = view_title.findViewById(R.id.itemTitleTv);
                            itemTitleTv.setText("位置");

                            if (itemTitleTv.getText().length() > 10) {
                                itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                            } else {
                                itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                            }
                            mTitleLayout.addView(view_title, new LinearLayout.LayoutParams((int) (Utils.displayWidth * 0.5f), LinearLayout.LayoutParams.FILL_PARENT, 1f));
                        } else {
                            // With two or fewer probes the width is split into n + 3 equal units:
                            // one for time, one per probe and two for the last column. On 1080
                            // pixels with two probes, 1080 / 5 = 216, giving 216 + 2×216 + 432 =
                            // 1080.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                            params.width = Utils.displayWidth / (show.get(0).getParamDataModelList().size() + 3);//设置当前控件布局的宽度
                            tv_time.setLayoutParams(params);//将设置好的布局参数应用到控件中

                            //头部标题
                            for (int i = 0; i < show.get(0).getParamDataModelList().size(); i++) {
                                View view_title = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                                TextView itemTitleTv = view_title.findViewById(R.id.itemTitleTv);
                                itemTitleTv.setText(show.get(0).getParamDataModelList().get(i).getProbeName());

                                if (itemTitleTv.getText().length() > 10) {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                } else {
                                    itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                }

                                mTitleLayout.addView(view_title, new LinearLayout.LayoutParams(Utils.displayWidth / (show.get(0).getParamDataModelList().size() + 3), LinearLayout.LayoutParams.FILL_PARENT, 1f));
                            }

                            View view_title = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                            TextView itemTitleTv = view_title.findViewById(R.id.itemTitleTv);
                            itemTitleTv.setText("位置");

                            if (itemTitleTv.getText().length() > 10) {
                                itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                            } else {
                                itemTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                            }
                            // Two units wide, so the n + 3 units add up to roughly the screen
                            // width, less any remainder of the integer division.
                            mTitleLayout.addView(view_title, new LinearLayout.LayoutParams(Utils.displayWidth / (show.get(0).getParamDataModelList().size() + 3) * 2, LinearLayout.LayoutParams.FILL_PARENT, 1f));
                        }

                        // Rows are appended after the header is rebuilt; the adapter holds this
                        // same list and is notified next.
                        deviceDataBeans.addAll(show);

                        mAdapter.notifyDataSetChanged();
                        // page is advanced only when the server reports more data, so the next
                        // load-more asks for the following page. Otherwise load-more stays off
                        // until a refresh.
                        if (rsp.getData().isHasNext()) {
                            mListView.setPullLoadEnable(true);
                            page++;
                        } else {
                            mListView.setPullLoadEnable(false);
                        }
                    } else {
                        mListView.setPullLoadEnable(false);
                    }

                    // Decided by all rows loaded so far, not by this page, so an empty later page
                    // does not hide earlier rows' table.
                    showNull(deviceDataBeans.size() == 0);
                }
            }

            // Any error ends both indicators and the first-page overlay. Only a 401 status leads
            // to relogin; other codes change nothing else.
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (flag) {
                    removeLoad();
                }
                if (response.code() == 401) {
                    relogin();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                if (flag) {
                    addLoad();
                }
            }
        });
    }

    /**
     * Requests the whole time window in one call, with no paging or row keys. It is called only
     * from the tv_change handler, after that handler has checked that startTime is not empty.
     */
    public void getDeviceChartDataList() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        // Same conversion as the list request: default time zone, epoch seconds, and a parse
        // failure leaves out the remaining time keys.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            paramsMap.put("startTime", String.valueOf(formatter.parse(startTime).getTime() / 1000));
            paramsMap.put("endTime", String.valueOf(formatter.parse(endTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Unlike the list request, the overlay is always added and removed here.
        APIAction.getDeviceChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String json) {
                AppLogger.i(TAG, "onSuccess,result->" + json);
                removeLoad();

                // A non-zero status shows the server message and keeps allDataList, dataArray and
                // timeArray as they were.
                BaseResponse baseResponse = JsonUtils.fromJson(json, BaseResponse.class);

                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Resources and views are touched below. Once the fragment is detached, the
                    // response is ignored.
                    if (!isAdded()) {
                        return;
                    }
                    DeviceDataChartResponse rsp = JsonUtils.fromJson(json, DeviceDataChartResponse.class);

                    // All three are cleared before refilling so that a repeated fetch cannot
                    // append to earlier data.
                    timeArray.clear();
                    dataArray.clear();
                    allDataList.clear();

                    // An empty probe list hides the chart scroll view and shows tv_empty instead.
                    // allDataList stays empty, so the next switch refetches.
                    if (rsp.getData().size() > 0) {
                        allDataList.addAll(rsp.getData());

                        // initProb reads only allDataList, so it must follow addAll. It also
                        // resets every selection to all probes.
                        initProb();

                        // Counts probes in allDataList order. Only probe index 0 contributes
                        // timestamps, so each label in timeArray pairs by position with the same
                        // reading index of every other probe.
                        int probeI = 0;

                        //生成二维数据

                        for (DeviceDataChartResponse.DataBean bean : allDataList) {
                            List<String> valueArray = new ArrayList<>();

                            // A probe with a null or empty list still gets an empty row and still
                            // advances probeI. If that probe is the first one, timeArray stays
                            // empty.
                            if (null != bean.getProbeDataList() && bean.getProbeDataList().size() > 0) {
                                for (DeviceDataChartResponse.DataBean.ProbeDataListBean data : bean.getProbeDataList()) {
                                    valueArray.add(data.getValue());

                                    if (probeI == 0) {
                                        String time = data.getMonitorTime();

                                        // Timestamps are shortened by dropping the first five and
                                        // last three characters; a value shaped like yyyy-MM-dd
                                        // HH:mm:ss becomes MM-dd HH:mm. When a bracketed suffix is
                                        // present, only the part before the first bracket is
                                        // shortened, and the second split piece is re-attached
                                        // after a bracket.
                                        if (time.contains("(")) {
                                            String[] timeTempArray = time.split("\\(");

                                            time = timeTempArray[0];

                                            time = time.substring(5, time.length() - 3) + "(" + timeTempArray[1];
                                        } else {
                                            time = time.substring(5, time.length() - 3);
                                        }

                                        timeArray.add(time);
                                    }

                                }
                            }

                            probeI++;

                            // Added even when empty, so dataArray index i always matches
                            // allDataList index i, which the update methods rely on when filtering
                            // by unit.
                            dataArray.add(valueArray);
                        }


                        // The scroll view is shown again here in case an earlier empty result hid
                        // it.
                        sv_chart.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);

                        // Each chart is redrawn with the all-selected state that initProb just
                        // set; a group with no probes only hides its tag row.
                        updateTemChart();

                        updateHumChart();

                        updateOtherChart();

                    } else {
                        // tv_empty is given its text only here, so the earlier no-startTime case
                        // shows whatever text it already holds.
                        sv_chart.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(R.string.tv_no_data);
                    }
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
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
        });
    }

    /**
     * Partitions allDataList by unitCode into the three probe lists and selects every probe in
     * each group. Probes with an empty unitCode join no group. For units ℃, %RH, ℃, V the
     * temperature group gets probes 0 and 2 as positions 0 and 1, humidity gets probe 1 and other
     * gets probe 3.
     */
    private void initProb() {
        temProbeList.clear();
        temProbeSelectList.clear();

        humProbeList.clear();
        humProbeSelectList.clear();

        otherProbeList.clear();
        otherProbeSelectList.clear();

        // Running counts per group, used both as the next tag position and, at the end, to decide
        // whether each group's row is visible.
        int temP = 0;
        int humP = 0;
        int otherP = 0;

        for (int i = 0; i < allDataList.size(); i++) {
            DeviceDataChartResponse.DataBean bean = allDataList.get(i);
            String unitCode = bean.getUnitCode();

            if (!TextUtils.isEmpty(unitCode)) {
                // The same unit tests are repeated in updateTemChart, updateHumChart and
                // updateOtherChart to rebuild seriesData. Any change here must be mirrored there,
                // or positions in the select lists point at the wrong series.
                if (unitCode.equals("℃") || unitCode.equals("℉")) {
                    temProbeList.add(bean);
                    temProbeSelectList.add(temP);
                    temP++;
                } else if (unitCode.equals("%RH")) {
                    humProbeList.add(bean);
                    humProbeSelectList.add(humP);
                    humP++;
                } else {
                    otherProbeList.add(bean);
                    otherProbeSelectList.add(otherP);
                    otherP++;
                }
            }
        }

        // Each group's full index list is copied into a set, so every tag starts selected and
        // matches the select lists filled above.
        tfl_tem.getAdapter().setSelectedList(new HashSet<>(temProbeSelectList));
        if (temP > 0)
            ll_probe_tem.setVisibility(View.VISIBLE);
        else
            ll_probe_tem.setVisibility(View.GONE);

        tfl_hum.getAdapter().setSelectedList(new HashSet<>(humProbeSelectList));
        if (humP > 0)
            ll_probe_hum.setVisibility(View.VISIBLE);
        else
            ll_probe_hum.setVisibility(View.GONE);

        tfl_other.getAdapter().setSelectedList(new HashSet<>(otherProbeSelectList));
        if (otherP > 0)
            ll_probe_other.setVisibility(View.VISIBLE);
        else
            ll_probe_other.setVisibility(View.GONE);
    }

    /**
     * Redraws the temperature chart from the current selection. One selected probe uses the
     * single-line path with that probe's colour; several use the multi-line path. No probes in the
     * group hides its tag row, and an empty selection leaves the chart cleared.
     */
    private void updateTemChart() {
        if (temProbeList.size() > 0) {
            List<List<String>> tempData;

            List<List<String>> seriesData = new ArrayList<>();

            // Filters dataArray with the same unit test as initProb, so seriesData position k
            // belongs to temProbeList position k.
            for (int i = 0; i < allDataList.size(); i++) {
                String unitCode = allDataList.get(i).getUnitCode();
                if (!TextUtils.isEmpty(unitCode)) {
                    if (unitCode.equals("℃") || unitCode.equals("℉")) {
                        seriesData.add(dataArray.get(i));
                    }
                }
            }


            tempData = new ArrayList<>();
            // tempData follows the order of temProbeSelectList, which is the tag set's iteration
            // order.
            for (int i = 0; i < temProbeSelectList.size(); i++) {
                tempData.add(seriesData.get(temProbeSelectList.get(i)));
            }

            ll_probe_tem.setVisibility(View.VISIBLE);

            // Limit lines and fixed axis bounds from the previous draw are removed before
            // clearing, so they cannot carry over to a new selection.
            mLineChartTem.getAxisLeft().removeAllLimitLines();
            mLineChartTem.getAxisLeft().resetAxisMaximum();
            mLineChartTem.getAxisLeft().resetAxisMinimum();
            mLineChartTem.getAxisRight().removeAllLimitLines();
            mLineChartTem.getAxisRight().resetAxisMaximum();
            mLineChartTem.getAxisRight().resetAxisMinimum();

            mLineChartTem.clear();

            // With nothing selected the method stops after clearing, and the chart shows its
            // no-data text.
            if (temProbeSelectList.size() > 0) {

                //换算成float
                List<List<Float>> yValuesList = new ArrayList<>();

                // The single-selection path; selectProb is a position in temProbeList and picks
                // both the probe item and the colour.
                if (temProbeSelectList.size() < 2) {
                    int selectProb = temProbeSelectList.get(0);

                    List<Float> yValus = new ArrayList<>();

                    List<List<String>> selectSeriesData = new ArrayList<>();

                    List<String> series = tempData.get(0);

                    // An empty series for the only selected probe draws nothing, leaving the chart
                    // cleared.
                    if (series.size() > 0) {
                        //换算成float
                        selectSeriesData.add(series);
                        // Every reading yields one value so that index j still lines up with
                        // timeArray. Values that are empty, equal to "-", or fail
                        // FormatCheckUtil.isNumber become NaN; for example 21.5, -, 22 gives 21.5,
                        // NaN, 22.
                        for (int j = 0; j < series.size(); j++) {
                            if (!TextUtils.isEmpty(series.get(j)) &&
                                    !series.get(j).equals("-") &&
                                    FormatCheckUtil.isNumber(series.get(j))) {
                                yValus.add(Float.valueOf(series.get(j)));
                            } else {
                                // 过滤无效数值
                                yValus.add(Float.NaN);
                            }
                        }

                        DeviceDataChartResponse.DataBean selectProbeItem = temProbeList.get(selectProb);

                        List<DeviceDataChartResponse.DataBean> selectProbeList = new ArrayList<>();
                        selectProbeList.add(selectProbeItem);

                        // 图表线条颜色 与 tag标签对应
                        int color = 0;
                        // Uses the same index-to-colour order as the temperature tag backgrounds:
                        // position 0 uses legend1 and position 7 uses legend8. Positions from 8 on
                        // leave the colour at 0.
                        switch (selectProb + 1) {
                            case 1:
                                color = getResources().getColor(R.color.linechart_legend1);
                                break;
                            case 2:
                                color = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 3:
                                color = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 4:
                                color = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 5:
                                color = getResources().getColor(R.color.linechart_legend5);
                                break;
                            case 6:
                                color = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 7:
                                color = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 8:
                                color = getResources().getColor(R.color.linechart_legend8);
                                break;
                        }


                        // The manager receives the chart, the one probe, its raw string series and
                        // the shared time labels; showLineChartNew2 then draws the converted
                        // values in the chosen colour.
                        LineChartManagerNew2 chartManagerTem = new LineChartManagerNew2(getActivity(), mLineChartTem, selectProbeList, selectSeriesData, timeArray);
                        chartManagerTem.showLineChartNew2(yValus, selectProbeItem, color);
                        chartManagerTem.setDescription("");

                    }
                } else {
                    // The multi-selection path converts every selected series the same way. Series
                    // with no readings are skipped, so yValuesList can be shorter than tempData.
                    for (int i = 0; i < tempData.size(); i++) {
                        List<String> series = tempData.get(i);

                        List<Float> yValus = new ArrayList<>();
                        for (int j = 0; j < series.size(); j++) {
                            if (!TextUtils.isEmpty(series.get(j)) &&
                                    !series.get(j).equals("-") &&
                                    FormatCheckUtil.isNumber(series.get(j))) {
                                yValus.add(Float.parseFloat(series.get(j)));
                            } else {
                                //过滤无效数值
                                yValus.add(Float.NaN);
                            }
                        }

                        if (yValus.size() > 0)
                            yValuesList.add(yValus);
                    }

                    // If every selected series is empty, nothing is drawn and the chart stays
                    // cleared.
                    if (yValuesList.size() > 0) {

                        List<Integer> colours = new ArrayList<>();

                        List<DeviceDataChartResponse.DataBean> probesSelect = new ArrayList<>();

                        List<String> names = new ArrayList<>();

                        // Builds names and colours in the same order as yValuesList by skipping
                        // the same empty series. probesSelect keeps every selected probe so that
                        // it lines up with tempData, which is passed whole.
                        for (int i = 0; i < temProbeSelectList.size(); i++) {
                            probesSelect.add(temProbeList.get(temProbeSelectList.get(i)));

                            // A series left out of yValuesList gets no name or colour either.
                            if (tempData.get(i).size() == 0)
                                continue;

                            names.add(temProbeList.get(temProbeSelectList.get(i)).getProbeName());

                            // 图表线条颜色 与 tag标签对应
                            int color = 0;
                            // Colour follows the tag position, not the loop index, so a probe
                            // keeps its colour however many others are selected; selecting
                            // positions 1 and 3 gives legend2 and legend4.
                            switch (temProbeSelectList.get(i) + 1) {
                                case 1:
                                    color = getResources().getColor(R.color.linechart_legend1);
                                    break;
                                case 2:
                                    color = getResources().getColor(R.color.linechart_legend2);
                                    break;
                                case 3:
                                    color = getResources().getColor(R.color.linechart_legend3);
                                    break;
                                case 4:
                                    color = getResources().getColor(R.color.linechart_legend4);
                                    break;
                                case 5:
                                    color = getResources().getColor(R.color.linechart_legend5);
                                    break;
                                case 6:
                                    color = getResources().getColor(R.color.linechart_legend6);
                                    break;
                                case 7:
                                    color = getResources().getColor(R.color.linechart_legend7);
                                    break;
                                case 8:
                                    color = getResources().getColor(R.color.linechart_legend8);
                                    break;
                                default:
                                    // 超出预设颜色的探头不添加颜色
                                    continue;
                            }

                            colours.add(color);
                        }


                        // All selected probes and their string series go to the manager; the lines
                        // are drawn from yValuesList with the matching names and colours.
                        LineChartManagerNew2 chartManagerTem = new LineChartManagerNew2(getActivity(), mLineChartTem, probesSelect, tempData, timeArray);
                        chartManagerTem.showLineChartNew(yValuesList, names, colours);
                        chartManagerTem.setDescription("");
                    }
                }
            }
        } else
            ll_probe_tem.setVisibility(View.GONE);
    }

    /**
     * Same flow as updateTemChart for %RH probes, with the colour order reversed to match the
     * humidity tags. In the single-probe path, negative readings are raised to zero.
     */
    private void updateHumChart() {
        if (humProbeList.size() > 0) {
            List<List<String>> humData;

            List<List<String>> seriesData = new ArrayList<>();

            // Uses the %RH test from initProb, so seriesData position k matches humProbeList
            // position k.
            for (int i = 0; i < allDataList.size(); i++) {
                String unitCode = allDataList.get(i).getUnitCode();
                if (!TextUtils.isEmpty(unitCode)) {
                    if (unitCode.equals("%RH")) {
                        seriesData.add(dataArray.get(i));
                    }
                }
            }


            // Ordered like humProbeSelectList, the set's iteration order.
            humData = new ArrayList<>();
            for (int i = 0; i < humProbeSelectList.size(); i++) {
                humData.add(seriesData.get(humProbeSelectList.get(i)));
            }

            ll_probe_hum.setVisibility(View.VISIBLE);

            mLineChartHum.getAxisLeft().removeAllLimitLines();
            mLineChartHum.getAxisLeft().resetAxisMaximum();
            mLineChartHum.getAxisLeft().resetAxisMinimum();
            mLineChartHum.getAxisRight().removeAllLimitLines();
            mLineChartHum.getAxisRight().resetAxisMaximum();
            mLineChartHum.getAxisRight().resetAxisMinimum();

            mLineChartHum.clear();

            if (humProbeSelectList.size() > 0) {

                //换算成float
                List<List<Float>> yValuesList = new ArrayList<>();

                // Single-selection path: one probe, one colour, drawn with showLineChartNew2.
                if (humProbeSelectList.size() < 2) {
                    int selectProb = humProbeSelectList.get(0);

                    List<Float> yValus = new ArrayList<>();

                    List<List<String>> selectSeriesData = new ArrayList<>();

                    List<String> series = humData.get(0);

                    if (series.size() > 0) {
                        //换算成float
                        selectSeriesData.add(series);
                        for (int j = 0; j < series.size(); j++) {
                            if (!TextUtils.isEmpty(series.get(j)) &&
                                    !series.get(j).equals("-") &&
                                    FormatCheckUtil.isNumber(series.get(j))) {
                                float value = Float.parseFloat(series.get(j));
                                // A parsed value below zero is plotted as 0 in this path; -3
                                // becomes 0, while non-numeric readings still become NaN.
                                if (value < 0)
                                    value = 0;

                                yValus.add(value);
                            } else {
                                // 过滤无效数值
                                yValus.add(Float.NaN);
                            }
                        }

                        DeviceDataChartResponse.DataBean selectProbeItem = humProbeList.get(selectProb);

                        List<DeviceDataChartResponse.DataBean> selectProbeList = new ArrayList<>();
                        selectProbeList.add(selectProbeItem);

                        // 图表线条颜色 与 tag标签对应
                        int color = 0;
                        // Reverse mapping shared with the humidity tags: position 0 uses legend8
                        // and position 7 uses legend1, so the second humidity probe is drawn with
                        // legend7.
                        switch (selectProb + 1) {
                            case 1:
                                color = getResources().getColor(R.color.linechart_legend8);
                                break;
                            case 2:
                                color = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 3:
                                color = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 4:
                                color = getResources().getColor(R.color.linechart_legend5);
                                break;
                            case 5:
                                color = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 6:
                                color = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 7:
                                color = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 8:
                                color = getResources().getColor(R.color.linechart_legend1);
                                break;
                        }


                        LineChartManagerNew2 chartManagerTem = new LineChartManagerNew2(getActivity(), mLineChartHum, selectProbeList, selectSeriesData, timeArray);
                        chartManagerTem.showLineChartNew2(yValus, selectProbeItem, color);
                        chartManagerTem.setDescription("");

                    }
                } else {
                    // Multi-selection path: values are parsed as they are, with no clamping at
                    // zero, and empty series are left out of yValuesList.
                    for (int i = 0; i < humData.size(); i++) {
                        List<String> series = humData.get(i);

                        List<Float> yValus = new ArrayList<>();
                        for (int j = 0; j < series.size(); j++) {
                            if (!TextUtils.isEmpty(series.get(j)) &&
                                    !series.get(j).equals("-") &&
                                    FormatCheckUtil.isNumber(series.get(j))) {
                                yValus.add(Float.parseFloat(series.get(j)));
                            } else {
                                //过滤无效数值
                                yValus.add(Float.NaN);
                            }
                        }

                        if (yValus.size() > 0)
                            yValuesList.add(yValus);
                    }

                    if (yValuesList.size() > 0) {

                        List<Integer> colours = new ArrayList<>();

                        List<DeviceDataChartResponse.DataBean> probesSelect = new ArrayList<>();

                        List<String> names = new ArrayList<>();

                        // Names and colours skip the same empty series as yValuesList, while
                        // probesSelect keeps every selected probe to line up with humData.
                        for (int i = 0; i < humProbeSelectList.size(); i++) {
                            probesSelect.add(humProbeList.get(humProbeSelectList.get(i)));

                            if (humData.get(i).size() == 0)
                                continue;

                            names.add(humProbeList.get(humProbeSelectList.get(i)).getProbeName());

                            // 图表线条颜色 与 tag标签对应
                            int color = 0;
                            // Same reversed order as the single-probe switch, keyed by the tag
                            // position rather than the loop index.
                            switch (humProbeSelectList.get(i) + 1) {
                                case 1:
                                    color = getResources().getColor(R.color.linechart_legend8);
                                    break;
                                case 2:
                                    color = getResources().getColor(R.color.linechart_legend7);
                                    break;
                                case 3:
                                    color = getResources().getColor(R.color.linechart_legend6);
                                    break;
                                case 4:
                                    color = getResources().getColor(R.color.linechart_legend5);
                                    break;
                                case 5:
                                    color = getResources().getColor(R.color.linechart_legend4);
                                    break;
                                case 6:
                                    color = getResources().getColor(R.color.linechart_legend3);
                                    break;
                                case 7:
                                    color = getResources().getColor(R.color.linechart_legend2);
                                    break;
                                case 8:
                                    color = getResources().getColor(R.color.linechart_legend1);
                                    break;
                                default:
                                    // 超出预设颜色的探头不添加颜色
                                    continue;
                            }

                            colours.add(color);
                        }


                        // The manager receives every selected probe and series; the lines come
                        // from yValuesList with the names and colours built above.
                        LineChartManagerNew2 chartManagerTem = new LineChartManagerNew2(getActivity(), mLineChartHum, probesSelect, humData, timeArray);
                        chartManagerTem.showLineChartNew(yValuesList, names, colours);
                        chartManagerTem.setDescription("");
                    }
                }
            }
        } else
            ll_probe_hum.setVisibility(View.GONE);

    }

    /**
     * Same flow as updateTemChart for probes whose unit is neither ℃, ℉ nor %RH, using the other
     * group's wrapped colour order. Probes with an empty unitCode never reach this chart.
     */
    private void updateOtherChart() {
        if (otherProbeList.size() > 0) {
            List<List<String>> otherData;

            List<List<String>> seriesData = new ArrayList<>();

            for (int i = 0; i < allDataList.size(); i++) {
                String unitCode = allDataList.get(i).getUnitCode();
                if (!TextUtils.isEmpty(unitCode)) {
                    // The complement of the temperature and humidity tests, applied only to
                    // non-empty units as in initProb, keeping seriesData aligned with
                    // otherProbeList.
                    if (!unitCode.equals("%RH") && !unitCode.equals("℃") && !unitCode.equals("℉")) {
                        seriesData.add(dataArray.get(i));
                    }
                }
            }


            // Ordered like otherProbeSelectList, so index i here pairs with otherProbeSelectList
            // index i.
            otherData = new ArrayList<>();
            for (int i = 0; i < otherProbeSelectList.size(); i++) {
                otherData.add(seriesData.get(otherProbeSelectList.get(i)));
            }

            ll_probe_other.setVisibility(View.VISIBLE);

            mLineChartOther.getAxisLeft().removeAllLimitLines();
            mLineChartOther.getAxisLeft().resetAxisMaximum();
            mLineChartOther.getAxisLeft().resetAxisMinimum();
            mLineChartOther.getAxisRight().removeAllLimitLines();
            mLineChartOther.getAxisRight().resetAxisMaximum();
            mLineChartOther.getAxisRight().resetAxisMinimum();

            mLineChartOther.clear();

            if (otherProbeSelectList.size() > 0) {

                //换算成float
                List<List<Float>> yValuesList = new ArrayList<>();

                // Single-selection path; readings are converted to float or NaN without clamping.
                if (otherProbeSelectList.size() < 2) {
                    int selectProb = otherProbeSelectList.get(0);

                    List<Float> yValus = new ArrayList<>();

                    List<List<String>> selectSeriesData = new ArrayList<>();

                    List<String> series = otherData.get(0);

                    if (series.size() > 0) {
                        //换算成float
                        selectSeriesData.add(series);
                        for (int j = 0; j < series.size(); j++) {
                            if (!TextUtils.isEmpty(series.get(j)) &&
                                    !series.get(j).equals("-") &&
                                    FormatCheckUtil.isNumber(series.get(j))) {
                                yValus.add(Float.valueOf(series.get(j)));
                            } else {
                                // 过滤无效数值
                                yValus.add(Float.NaN);
                            }
                        }

                        DeviceDataChartResponse.DataBean selectedProbeItem = otherProbeList.get(selectProb);

                        List<DeviceDataChartResponse.DataBean> selectProbeList = new ArrayList<>();
                        selectProbeList.add(selectedProbeItem);

                        // 图表线条颜色 与 tag标签对应
                        int color = 0;
                        // Matches the other-group tags: positions 0 to 3 use legend4 down to
                        // legend1, and positions 4 to 7 use legend8 down to legend5.
                        switch (selectProb + 1) {
                            case 1:
                                color = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 2:
                                color = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 3:
                                color = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 4:
                                color = getResources().getColor(R.color.linechart_legend1);
                                break;
                            case 5:
                                color = getResources().getColor(R.color.linechart_legend8);
                                break;
                            case 6:
                                color = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 7:
                                color = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 8:
                                color = getResources().getColor(R.color.linechart_legend5);
                                break;
                        }


                        LineChartManagerNew2 chartManagerOther = new LineChartManagerNew2(getActivity(), mLineChartOther, selectProbeList, selectSeriesData, timeArray);
                        chartManagerOther.showLineChartNew2(yValus, selectedProbeItem, color);
                        chartManagerOther.setDescription("");

                    }
                } else {
                    // Multi-selection path; each non-empty selected series becomes one list of
                    // values, with NaN for non-numeric entries.
                    for (int i = 0; i < otherData.size(); i++) {
                        List<String> series = otherData.get(i);

                        List<Float> yValus = new ArrayList<>();
                        for (int j = 0; j < series.size(); j++) {
                            if (!TextUtils.isEmpty(series.get(j)) &&
                                    !series.get(j).equals("-") &&
                                    FormatCheckUtil.isNumber(series.get(j))) {
                                yValus.add(Float.valueOf(series.get(j)));
                            } else {
                                //过滤无效数值
                                yValus.add(Float.NaN);
                            }
                        }

                        if (yValus.size() > 0)
                            yValuesList.add(yValus);
                    }

                    if (yValuesList.size() > 0) {

                        List<Integer> colours = new ArrayList<>();

                        List<DeviceDataChartResponse.DataBean> probesSelect = new ArrayList<>();

                        List<String> names = new ArrayList<>();

                        for (int i = 0; i < otherProbeSelectList.size(); i++) {
                            probesSelect.add(otherProbeList.get(otherProbeSelectList.get(i)));

                            if (otherData.get(i).size() == 0)
                                continue;

                            names.add(otherProbeList.get(otherProbeSelectList.get(i)).getProbeName());

                            // 图表线条颜色 与 tag标签对应
                            int color = 0;
                            // Colour is keyed by the tag position, so the fifth other-unit probe
                            // (position 4) is drawn with legend8 whatever else is selected.
                            switch (otherProbeSelectList.get(i) + 1) {
                                case 1:
                                    color = getResources().getColor(R.color.linechart_legend4);
                                    break;
                                case 2:
                                    color = getResources().getColor(R.color.linechart_legend3);
                                    break;
                                case 3:
                                    color = getResources().getColor(R.color.linechart_legend2);
                                    break;
                                case 4:
                                    color = getResources().getColor(R.color.linechart_legend1);
                                    break;
                                case 5:
                                    color = getResources().getColor(R.color.linechart_legend8);
                                    break;
                                case 6:
                                    color = getResources().getColor(R.color.linechart_legend7);
                                    break;
                                case 7:
                                    color = getResources().getColor(R.color.linechart_legend6);
                                    break;
                                case 8:
                                    color = getResources().getColor(R.color.linechart_legend5);
                                    break;
                                default:
                                    // 超出预设颜色的探头不添加颜色
                                    continue;
                            }

                            colours.add(color);
                        }


                        // Draws every non-empty selected series; probesSelect and otherData still
                        // include empty ones, keeping them aligned with the selection order.
                        LineChartManagerNew2 chartManagerOther = new LineChartManagerNew2(getActivity(), mLineChartOther, probesSelect, otherData, timeArray);
                        chartManagerOther.showLineChartNew(yValuesList, names, colours);
                        chartManagerOther.setDescription("");
                    }
                }
            }
        } else
            ll_probe_other.setVisibility(View.GONE);

    }
}
