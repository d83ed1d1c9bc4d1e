/*
 * Shows one device's readings for a time window, either as a paged table or as three line charts
 * that group probes by unit: temperature (℃ or ℉), humidity (%RH) and all other units. Creation
 * arguments fill the device ids and the time window in onCreate. initView then loads the first
 * table page, and the chart data is fetched the first time the user switches to the chart view. A
 * chart response fills allDataList, dataArray and timeArray together, and initProb splits the
 * beans into the three probe groups with every probe selected. The three update methods then draw
 * each chart from those shared lists, and tapping a probe tag redraws only that group's chart. The
 * navigation bar's print action fetches up to 2000 rows, stores the raw JSON in a preference and
 * opens the print screen.
 */
package com.torritro.f.ch.waybill;

import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.base.widget.NavigationSearchBar;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.iot.device.activity.IotPrintActivity1;
import com.torritro.f.ch.iot.device.adapter.WayBillDataAdapter;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.newModel.DeviceDataListResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew2;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.IntentUtil;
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
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * onCreate reads every field from getArguments(), so an instance must be built through getInstance
 * or be given an equivalent Bundle before it is attached.
 */
public class QuickDataAndChartFragment extends BaseFragment {
    /**
     * Root view cached across onCreateView calls; it is inflated and wired only once, so listeners
     * and loaded rows survive when the fragment's view is requested again.
     */
    private View view;

    /**
     * Device id and type id are sent as strings under the keys deviceId and deviceTypeId in every
     * request this fragment makes.
     */
    private long deviceId;
    private long typeId;
    /**
     * Window bounds are text in the pattern yyyy-MM-dd HH:mm:ss and are converted to epoch seconds
     * before each request. An empty startTime means nothing is fetched, and an empty endTime is
     * replaced with the current time in initView.
     */
    private String startTime;
    private String endTime;
    /**
     * One list of raw reading strings per bean in allDataList, in the same order, so
     * dataArray.get(i) holds the values of allDataList.get(i). A bean without probe data still
     * gets an empty list, which keeps the two lists aligned.
     */
    private List<List<String>> dataArray = new ArrayList<>();
    /**
     * X-axis labels shared by all three charts; they are taken only from the first bean's monitor
     * times, after trimming.
     */
    private List<String> timeArray = new ArrayList<>();

    /**
     * Three charts: temperature probes, humidity probes, and probes with any other non-empty unit
     * code.
     */
    private LineChart mLineChartTem;
    private LineChart mLineChartHum;
    private LineChart mLineChartOther;

    // 温度探头
    private List<DeviceDataChartResponse.DataBean> temProbeList = new ArrayList<>();
    /**
     * Positions into temProbeList that are currently shown on the chart. initProb fills it with
     * every position, and the tag select listener replaces it with the tapped selection.
     */
    private List<Integer> temProbeSelectList = new ArrayList<>();
    // 湿度探头
    private List<DeviceDataChartResponse.DataBean> humProbeList = new ArrayList<>();
    /**
     * Positions into humProbeList, filled and replaced in the same way as the temperature
     * selection.
     */
    private List<Integer> humProbeSelectList = new ArrayList<>();
    // 其他探头
    private List<DeviceDataChartResponse.DataBean> otherProbeList = new ArrayList<>();
    /**
     * Positions into otherProbeList, filled and replaced in the same way as the temperature
     * selection.
     */
    private List<Integer> otherProbeSelectList = new ArrayList<>();

    /**
     * Beans from the last successful chart response. While it is empty, pressing the toggle button
     * triggers a chart fetch.
     */
    private List<DeviceDataChartResponse.DataBean> allDataList = new ArrayList();

    /**
     * tv_empty and sv_chart swap visibility: the empty text shows when there is no start time or
     * the chart response has no beans.
     */
    private TextView tv_empty;
    private LinearLayout ll_data_list;
    private RelativeLayout rl_data_chart;
    private TextView tv_change;

    private LinearLayout ll_probe_tem;
    private TagFlowLayout tfl_tem;
    private LinearLayout ll_probe_hum;
    private TagFlowLayout tfl_hum;
    private LinearLayout ll_probe_other;
    private TagFlowLayout tfl_other;

    /**
     * Paging mode sent with every list request: set to 0 on a refresh and to 1 once a page reports
     * that more rows follow.
     */
    public int pageMode = 0;
    /**
     * 1-based page index. It is reset to 1 before a refresh and advanced only after a page that
     * reports hasNext.
     */
    public int page = 1;
    /**
     * Page size sent as pageSize.
     */
    private int rows = 20;
    /**
     * Cursor keys from the most recent list response; they are sent only when loading more, so the
     * server continues after the last page.
     */
    private String startRowKey;
    private String endRowKey;

    private TextView tv_time;
    private LinearLayout ll_data;
    private LinearLayout ll_head;
    private TextView txtNoData;

    /**
     * Table area: ll_head holds the column header and mTitleLayout the per-probe title cells,
     * which are rebuilt after every page.
     */
    private XListView mListView;
    /**
     * Created only by a refresh that returns rows; load-more pages reuse it and only append to
     * deviceDataBeans.
     */
    private WayBillDataAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is cleared at the start of a successful refresh and
     * appended to on every page.
     */
    private List<DeviceDataListResponse.DataBeanX.DataBean> deviceDataBeans = new ArrayList();
    private LinearLayout mTitleLayout;

    private ScrollView sv_chart;

    /**
     * 列表数据刷新、加载监听器
     */
    public IXListViewListener mListViewListener = new IXListViewListener() {
        // Pull-down refresh: restarts from page 1 and turns pull-up loading off until the response
        // reports whether more rows exist.
        @Override
        public void onRefresh() {
            // Must be reset before getDeviceDataList, which reads page when building the request.
            page = 1;
            mListView.setPullLoadEnable(false);
            getDeviceDataList(true);
        }

        @Override
        public void onLoadMore() {
            // Pull-up load: keeps the current page, pageMode and row keys, so the request
            // continues from the previous page.
            getDeviceDataList(false);
        }
    };

    /**
     * 生成一个fragment实例
     *
     * @param deviceId 设备id
     * @param typeId   设备类型id
     */
    public static QuickDataAndChartFragment getInstance(long deviceId, long typeId, String startTime, String endTime) {
        // Packs the ids and the time window into the arguments Bundle, which onCreate reads back
        // under the same keys.
        QuickDataAndChartFragment quickDataAndChartFragment = new QuickDataAndChartFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("deviceId", deviceId);
        bundle.putLong("typeId", typeId);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        quickDataAndChartFragment.setArguments(bundle);
        return quickDataAndChartFragment;
    }

    /**
     * 列表的滑动监听器
     */
    public class ListViewAndHeadViewTouchLinstener implements View.OnTouchListener {

        /**
         * Feeds each touch on the list or on the column header to the header's
         * HorizontalScrollView, so the header and the rows scroll sideways together.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 当在列头和列表控件上touch时,将这个touch事件分发给 HorizontalScrollView
            HorizontalScrollView headSrcrollView = (HorizontalScrollView) ll_head
                    .findViewById(R.id.myHScrollView);
            headSrcrollView.onTouchEvent(event);
            // Returning false leaves the event unconsumed, so the touched view still does its own
            // vertical scrolling and clicks.
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; getInstance always sets it.
        deviceId = getArguments().getLong("deviceId");
        typeId = getArguments().getLong("typeId");
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");
        // Clears any print payload left by an earlier screen, so the print screen never sees data
        // from another device.
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and initView run only on the first call; later calls return the same view with
        // its state intact.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_way_bill_data_and_chart, null);
            initView();
        }
        return view;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // 列表数据初始化
        mListView = (XListView) view.findViewById(R.id.mListView);
        // List setup: pull-to-refresh and pull-up loading both call mListViewListener, with a
        // one-pixel divider in the divider color.
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(mListViewListener);
        mListView.setDrawSelectorOnTop(true);
        mListView.setPullLoadEnable(true);
        mListView.setHeaderDividersEnabled(true);
        mListView.setFooterDividersEnabled(true);
        mListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        Drawable dw = new ColorDrawable(getResources().getColor(R.color.divider_color));
        mListView.setDivider(dw);
        mListView.setDividerHeight(1);
        // The same forwarding listener goes on both the list and the header, so a horizontal drag
        // on either one moves the header scroller.
        mListView.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        txtNoData = view.findViewById(R.id.txtNoData);
        ll_data = view.findViewById(R.id.ll_data);
        ll_head = (LinearLayout) view.findViewById(R.id.ll_head);
        // 表头聚焦获取
        ll_head.setFocusable(true);
        ll_head.setClickable(true);
        ll_head.setOnTouchListener(new ListViewAndHeadViewTouchLinstener());
        tv_time = view.findViewById(R.id.tv_time);
        mTitleLayout = this.view.findViewById(R.id.titleLayout);
        // Screen size is stored in the static Utils fields, which getDeviceDataList later uses to
        // compute column widths; this must run before the first list response arrives.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Utils.displayWidth = dm.widthPixels;
        Utils.displayHeight = dm.heightPixels;
        // Defaults the end of the window to now, in the same pattern the request code parses.
        if (TextUtils.isEmpty(endTime)) {
            endTime = DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss");
        }
        // Only the start time decides whether the table loads; without it the no-data text shows
        // and no request is made.
        if (!TextUtils.isEmpty(startTime)) {
            getDeviceDataList(true);
        } else {
            showNull(true);
        }

        // 折线图
        View tagView = View.inflate(getActivity(), R.layout.chart_page_temp_and_hum, null);
        sv_chart = (ScrollView) view.findViewById(R.id.sv_chart);
        sv_chart.addView(tagView);
        mLineChartTem = (LineChart) view.findViewById(R.id.lc_temp);
        mLineChartTem.setNoDataText(getString(R.string.tv_no_data));
        mLineChartHum = (LineChart) view.findViewById(R.id.lc_hum);
        mLineChartHum.setNoDataText(getString(R.string.tv_no_data));
        mLineChartOther = (LineChart) view.findViewById(R.id.lc_other);
        mLineChartOther.setNoDataText(getString(R.string.tv_no_data));
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        ll_data_list = (LinearLayout) view.findViewById(R.id.ll_data_list);
        rl_data_chart = (RelativeLayout) view.findViewById(R.id.rl_data_chart);
        // The table is shown first; the chart container stays hidden until the toggle button is
        // pressed.
        rl_data_chart.setVisibility(View.GONE);
        tv_change = (TextView) view.findViewById(R.id.tv_change);
        // Button text reads as "switch to curve" while the table is visible and "switch to list"
        // while the charts are visible.
        tv_change.setText("切换\n曲线");
        // Toggles between table and charts. The chart request is made only when switching to
        // charts while allDataList is empty, so it runs on first use and again after a response
        // with no beans.
        tv_change.setOnClickListener(v -> {
            if (ll_data_list.getVisibility() == View.GONE) {
                rl_data_chart.setVisibility(View.GONE);
                ll_data_list.setVisibility(View.VISIBLE);
                tv_change.setText("切换\n曲线");
            } else {
                ll_data_list.setVisibility(View.GONE);
                rl_data_chart.setVisibility(View.VISIBLE);
                tv_change.setText("切换\n列表");
                if (allDataList.size() == 0) {
                    // Without a start time there is nothing to fetch, so the chart area is
                    // replaced by the empty text.
                    if (!TextUtils.isEmpty(startTime)) {
                        getDeviceChartDataList();
                    } else {
                        sv_chart.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Each probe group has a container that initProb hides when the group has no probes, plus
        // a tag row that picks which probes appear on that group's chart.
        ll_probe_tem = (LinearLayout) view.findViewById(R.id.ll_probe_tem);
        tfl_tem = (TagFlowLayout) view.findViewById(R.id.tfl_tem);
        // Temperature tags are backed by temProbeList itself, so the tag list follows whatever
        // initProb puts into it.
        tfl_tem.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(temProbeList) {
            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean o) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_tem, false);

                TextView tagColorView = v.findViewById(R.id.tv_tag);
                // Tag color by position within the group: 0 to 7 map to flow_chart_color_1 to _8
                // in the same order updateTemChart uses for line colors. Positions 8 and above
                // keep the layout's background.
                switch (position) {
                    case 0:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                    case 1:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 2:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 3:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 4:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                    case 5:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 6:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 7:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                    default:
                        break;
                }

                TextView tagTextView = v.findViewById(R.id.tv_tag_2);
                tagTextView.setText(o.getProbeName());
                // Dark mode selects a different color state list resource for the tag text. If the
                // XML cannot be parsed, the error is printed and the text keeps its layout color.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color_dark);
                    ColorStateList csl;
                    try {
                        csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (csl != null) {
                            tagTextView.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color);
                    ColorStateList csl;
                    try {
                        csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (csl != null) {
                            tagTextView.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return v;
            }
        });
        tfl_tem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        // Each selection change copies the selected positions into temProbeSelectList and redraws
        // only the temperature chart.
        tfl_tem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());
                // Cleared first so the list holds exactly the current selection; an empty set
                // leaves an empty list and a cleared chart.
                temProbeSelectList.clear();
                for (Integer input : selectPosSet) {
                    temProbeSelectList.add(input);
                }

                updateTemChart();
            }
        });

        ll_probe_hum = (LinearLayout) view.findViewById(R.id.ll_probe_hum);
        tfl_hum = (TagFlowLayout) view.findViewById(R.id.tfl_hum);
        // Humidity tags, built like the temperature tags but backed by humProbeList.
        tfl_hum.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(humProbeList) {
            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean o) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_hum, false);

                TextView tagColorView = v.findViewById(R.id.tv_tag);
                // Humidity colors run in reverse: position 0 gets color 8 and position 7 gets
                // color 1, matching the reversed legend order in updateHumChart.
                switch (position) {
                    case 0:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                    case 1:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 2:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 3:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                    case 4:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 5:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 6:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 7:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                    default:
                        break;
                }

                TextView tagTextView = v.findViewById(R.id.tv_tag_2);
                tagTextView.setText(o.getProbeName());
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color_dark);
                    ColorStateList csl;
                    try {
                        csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (csl != null) {
                            tagTextView.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color);
                    ColorStateList csl;
                    try {
                        csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (csl != null) {
                            tagTextView.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return v;
            }
        });
        tfl_hum.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        // Same as the temperature listener, but it writes humProbeSelectList and redraws only the
        // humidity chart.
        tfl_hum.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());
                humProbeSelectList.clear();
                for (Integer input : selectPosSet) {
                    humProbeSelectList.add(input);
                }
                updateHumChart();
            }
        });

        ll_probe_other = (LinearLayout) view.findViewById(R.id.ll_probe_other);
        tfl_other = (TagFlowLayout) view.findViewById(R.id.tfl_other);
        // Tags for the remaining units, backed by otherProbeList.
        tfl_other.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(otherProbeList) {
            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean o) {
                View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_other, false);

                TextView tagColorView = v.findViewById(R.id.tv_tag);
                // Other-probe colors start at 4 and count down to 1, then wrap to 8 and count down
                // to 5; updateOtherChart uses the same order for its lines.
                switch (position) {
                    case 0:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 1:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 2:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 3:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                    case 4:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                    case 5:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 6:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 7:
                        tagColorView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                    default:
                        break;
                }

                TextView tagTextView = v.findViewById(R.id.tv_tag_2);
                tagTextView.setText(o.getProbeName());
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color_dark);
                    ColorStateList csl;
                    try {
                        csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (csl != null) {
                            tagTextView.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color);
                    ColorStateList csl;
                    try {
                        csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (csl != null) {
                            tagTextView.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return v;
            }
        });
        tfl_other.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });

        // Same as the temperature listener, but it writes otherProbeSelectList and redraws only
        // the other-probe chart.
        tfl_other.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());
                otherProbeSelectList.clear();
                for (Integer input : selectPosSet) {
                    otherProbeSelectList.add(input);
                }

                updateOtherChart();
            }
        });
    }

    /**
     * Splits allDataList into the three probe groups and selects every probe. Each group numbers
     * its probes from 0 in response order. For units [℃, %RH, ℉, V] the temperature group holds
     * beans 0 and 2 as positions 0 and 1, humidity holds bean 1 as position 0, and other holds
     * bean 3 as position 0. A bean with an empty unit code joins no group.
     */
    private void initProb() {
        // All six lists are cleared first, because this runs again after every chart response.
        temProbeList.clear();
        temProbeSelectList.clear();
        humProbeList.clear();
        humProbeSelectList.clear();
        otherProbeList.clear();
        otherProbeSelectList.clear();

        int temProbeIndex = 0;
        int humProbeIndex = 0;
        int otherProbeIndex = 0;
        for (int i = 0; i < allDataList.size(); i++) {
            DeviceDataChartResponse.DataBean dataBean = allDataList.get(i);
            String unitCode = dataBean.getUnitCode();
            if (!TextUtils.isEmpty(unitCode)) {
                // ℃ and ℉ go to one temperature group; the unit comparison is an exact string
                // match.
                if (unitCode.equals("℃") || unitCode.equals("℉")) {
                    temProbeList.add(dataBean);
                    temProbeSelectList.add(temProbeIndex);
                    temProbeIndex++;
                } else if (unitCode.equals("%RH")) {
                    humProbeList.add(dataBean);
                    humProbeSelectList.add(humProbeIndex);
                    humProbeIndex++;
                } else {
                    otherProbeList.add(dataBean);
                    otherProbeSelectList.add(otherProbeIndex);
                    otherProbeIndex++;
                }
            }
        }

        // Passes every position of the group to its tag adapter as a set, so the tags match the
        // all-selected lists built above.
        tfl_tem.getAdapter().setSelectedList(new HashSet<Integer>(temProbeSelectList));
        // A group panel is shown only when at least one bean has that unit.
        if (temProbeIndex > 0) {
            ll_probe_tem.setVisibility(View.VISIBLE);
        } else {
            ll_probe_tem.setVisibility(View.GONE);
        }

        tfl_hum.getAdapter().setSelectedList(new HashSet<Integer>(humProbeSelectList));
        if (humProbeIndex > 0) {
            ll_probe_hum.setVisibility(View.VISIBLE);
        } else {
            ll_probe_hum.setVisibility(View.GONE);
        }

        tfl_other.getAdapter().setSelectedList(new HashSet<Integer>(otherProbeSelectList));
        if (otherProbeIndex > 0) {
            ll_probe_other.setVisibility(View.VISIBLE);
        } else {
            ll_probe_other.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the temperature chart from the selected positions. Data is regrouped from dataArray,
     * picked in selection order, reset on the chart, then drawn either as one series with its own
     * bean and color or as several series with a name and color each.
     */
    private void updateTemChart() {
        if (temProbeList.size() > 0) {
            // Rebuilt with the same unit test as initProb, so index k here is temperature position
            // k and the indexes into dataArray stay aligned with allDataList.
            List<List<String>> tempData = new ArrayList();
            for (int i = 0; i < allDataList.size(); i++) {
                String unitCode = allDataList.get(i).getUnitCode();
                if (!TextUtils.isEmpty(unitCode)) {
                    if (unitCode.equals("℃") || unitCode.equals("℉")) {
                        tempData.add(dataArray.get(i));
                    }
                }
            }

            // Rows in selection order. Each selected position must be below the number of
            // temperature beans, which holds while the selection comes from initProb or from the
            // tags over temProbeList.
            List<List<String>> realTempData = new ArrayList();
            for (int i = 0; i < temProbeSelectList.size(); i++) {
                realTempData.add(tempData.get(temProbeSelectList.get(i)));
            }

            ll_probe_tem.setVisibility(View.VISIBLE);
            // Limit lines and manual axis bounds on both axes, plus the old data, are cleared so
            // nothing from a previous draw carries into the new one.
            mLineChartTem.getAxisLeft().removeAllLimitLines();
            mLineChartTem.getAxisLeft().resetAxisMaximum();
            mLineChartTem.getAxisLeft().resetAxisMinimum();

            mLineChartTem.getAxisRight().removeAllLimitLines();
            mLineChartTem.getAxisRight().resetAxisMaximum();
            mLineChartTem.getAxisRight().resetAxisMinimum();

            mLineChartTem.clear();

            if (temProbeSelectList.size() > 0) {
                List<List<Float>> tempList = new ArrayList<>(); // 各列数据列表

                // A single selected probe takes the single-series path; two or more take the
                // multi-series path below.
                if (temProbeSelectList.size() < 2) {
                    int position = temProbeSelectList.get(0);
                    List<Float> list = new ArrayList<>(); // 列表
                    List<List<String>> realList = new ArrayList<>();
                    List<String> rowData = realTempData.get(0);

                    // A probe with no readings draws nothing, so the chart stays cleared and shows
                    // its no-data text.
                    if (rowData.size() > 0) {
                        realList.add(rowData);
                        for (int i = 0; i < rowData.size(); i++) {
                            // Empty, "-" or non-numeric values become NaN instead of being
                            // dropped, so point k still lines up with timeArray label k.
                            if (!TextUtils.isEmpty(rowData.get(i)) && !rowData.get(i).equals("-") && FormatCheckUtil.isNumber(rowData.get(i))) {
                                list.add(Float.parseFloat(rowData.get(i)));
                            } else {
                                list.add(Float.NaN);
                            }
                        }

                        DeviceDataChartResponse.DataBean dataBean = temProbeList.get(position);
                        List<DeviceDataChartResponse.DataBean> tempList1 = new ArrayList<>();
                        tempList1.add(dataBean);

                        int color = 0;
                        // The line color follows the probe's position in the group: position 0
                        // uses linechart_legend1 and position 7 uses linechart_legend8. For
                        // position 8 or above no case matches and color stays 0.
                        switch (position + 1) {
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
                                break;
                        }

                        //温度初始化
                        LineChartManagerNew2 lineChartManagerTemp =
                                new LineChartManagerNew2(getActivity(), mLineChartTem, tempList1, realList, timeArray);
                        //构造纵坐标第一条曲线数据源
                        lineChartManagerTemp.showLineChartNew2(list, dataBean, color);
                        lineChartManagerTemp.setDescription("");
                    }
                } else {
                    // Converts every selected row; rows without readings give empty lists and are
                    // left out of tempList, so tempList holds only series that have points.
                    for (int i = 0; i < realTempData.size(); i++) {
                        List<String> rowData = realTempData.get(i);
                        List<Float> list = new ArrayList<>();
                        for (int j = 0; j < rowData.size(); j++) {
                            if (!TextUtils.isEmpty(rowData.get(j)) && !rowData.get(j).equals("-") && FormatCheckUtil.isNumber(rowData.get(j))) {
                                list.add(Float.parseFloat(rowData.get(j)));
                            } else {
                                list.add(Float.NaN);
                            }
                        }

                        if (list.size() > 0) {
                            tempList.add(list);
                        }
                    }

                    if (tempList.size() > 0) {
                        List<Integer> colors = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> tempList1 = new ArrayList<>();
                        List<String> tempList2 = new ArrayList<>();
                        List<List<String>> shownTempData = new ArrayList<>();
                        // Names, beans and colors are gathered in the same selection order as
                        // tempList. For example, with positions [2, 0] and both probes holding
                        // readings, the names follow probes 2 then 0, and the colors are legend3
                        // then legend1.
                        for (int i = 0; i < temProbeSelectList.size(); i++) {
                            // Probes without readings have no curve, so they get no name or color.
                            if (realTempData.get(i).size() == 0) {
                                continue;
                            }
                            shownTempData.add(realTempData.get(i));
                            tempList1.add(temProbeList.get(temProbeSelectList.get(i)));
                            tempList2.add(temProbeList.get(temProbeSelectList.get(i)).getProbeName());

                            switch (temProbeSelectList.get(i) + 1) {
                                case 1:
                                    colors.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                                case 2:
                                    colors.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 3:
                                    colors.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 4:
                                    colors.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 5:
                                    colors.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                                case 6:
                                    colors.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 7:
                                    colors.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 8:
                                    colors.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                                default:
                                    break;
                            }
                        }

                        // 温度初始化
                        LineChartManagerNew2 lineChartManagerTemp = new LineChartManagerNew2(getActivity(), mLineChartTem, tempList1, shownTempData, timeArray);
                        //构造纵坐标第一条曲线数据源
                        lineChartManagerTemp.showLineChartNew(tempList, tempList2, colors);
                        lineChartManagerTemp.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_tem.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the humidity chart in the same way as the temperature chart, using the %RH group and
     * the reversed color order.
     */
    private void updateHumChart() {
        if (humProbeList.size() > 0) {
            // Regrouped with the same %RH test as initProb, so index k matches humidity position
            // k.
            List<List<String>> humData = new ArrayList();
            for (int i = 0; i < allDataList.size(); i++) {
                String unitCode = allDataList.get(i).getUnitCode();
                if (!TextUtils.isEmpty(unitCode)) {
                    if (unitCode.equals("%RH")) {
                        humData.add(dataArray.get(i));
                    }
                }
            }

            List<List<String>> realHumData = new ArrayList();
            for (int i = 0; i < humProbeSelectList.size(); i++) {
                realHumData.add(humData.get(humProbeSelectList.get(i)));
            }

            ll_probe_hum.setVisibility(View.VISIBLE);
            // Both axes and the chart are reset before each draw, as in the temperature chart.
            mLineChartHum.getAxisLeft().removeAllLimitLines();
            mLineChartHum.getAxisLeft().resetAxisMaximum();
            mLineChartHum.getAxisLeft().resetAxisMinimum();

            mLineChartHum.getAxisRight().removeAllLimitLines();
            mLineChartHum.getAxisRight().resetAxisMaximum();
            mLineChartHum.getAxisRight().resetAxisMinimum();

            mLineChartHum.clear();

            if (humProbeSelectList.size() > 0) {
                List<List<Float>> humList = new ArrayList<>(); // 各列数据列表

                // Single-probe path: negative humidity readings are drawn as 0, for example -1.5
                // becomes 0. The multi-probe path below plots values as parsed.
                if (humProbeSelectList.size() < 2) {
                    int position = humProbeSelectList.get(0);
                    List<Float> list = new ArrayList<>(); // 列表
                    List<List<String>> realList = new ArrayList<>();
                    List<String> rowData = realHumData.get(0);

                    if (rowData.size() > 0) {
                        realList.add(rowData);
                        for (int i = 0; i < rowData.size(); i++) {
                            if (!TextUtils.isEmpty(rowData.get(i)) && !rowData.get(i).equals("-") && FormatCheckUtil.isNumber(rowData.get(i))) {
                                float hum = Float.parseFloat(rowData.get(i));
                                if (hum < 0) {
                                    hum = 0;
                                }
                                list.add(hum);
                            } else {
                                list.add(Float.NaN);
                            }
                        }

                        DeviceDataChartResponse.DataBean dataBean = humProbeList.get(position);
                        List<DeviceDataChartResponse.DataBean> humList1 = new ArrayList<>();
                        humList1.add(dataBean);

                        int color = 0;
                        // Humidity position 0 uses linechart_legend8 and position 7 uses
                        // linechart_legend1; for position 8 or above color stays 0.
                        switch (position + 1) {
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
                                break;
                        }

                        //湿度初始化
                        LineChartManagerNew2 lineChartManagerHum =
                                new LineChartManagerNew2(getActivity(), mLineChartHum, humList1, realList, timeArray);
                        //构造纵坐标第一条曲线数据源
                        lineChartManagerHum.showLineChartNew2(list, dataBean, color);
                        lineChartManagerHum.setDescription("");
                    }
                } else {
                    // Same string-to-float conversion as the temperature chart, with NaN keeping
                    // each point aligned to its time label; empty rows add no series.
                    for (int i = 0; i < realHumData.size(); i++) {
                        List<String> rowData = realHumData.get(i);
                        List<Float> list = new ArrayList<>();
                        for (int j = 0; j < rowData.size(); j++) {
                            if (!TextUtils.isEmpty(rowData.get(j)) && !rowData.get(j).equals("-") && FormatCheckUtil.isNumber(rowData.get(j))) {
                                list.add(Float.parseFloat(rowData.get(j)));
                            } else {
                                list.add(Float.NaN);
                            }
                        }

                        if (list.size() > 0) {
                            humList.add(list);
                        }
                    }

                    if (humList.size() > 0) {
                        List<Integer> colors = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> humList1 = new ArrayList<>();
                        List<String> humList2 = new ArrayList<>();
                        // humList1 gets a bean for every selected probe, while names and colors
                        // are added only for probes that have readings.
                        for (int i = 0; i < humProbeSelectList.size(); i++) {
                            humList1.add(humProbeList.get(humProbeSelectList.get(i)));
                            if (realHumData.get(i).size() == 0) {
                                continue;
                            }
                            humList2.add(humProbeList.get(humProbeSelectList.get(i)).getProbeName());

                            switch (humProbeSelectList.get(i) + 1) {
                                case 1:
                                    colors.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                                case 2:
                                    colors.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 3:
                                    colors.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 4:
                                    colors.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                                case 5:
                                    colors.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 6:
                                    colors.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 7:
                                    colors.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 8:
                                    colors.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                                default:
                                    break;
                            }
                        }

                        // 湿度初始化
                        LineChartManagerNew2 lineChartManagerHum =
                                new LineChartManagerNew2(getActivity(), mLineChartHum, humList1, realHumData, timeArray);
                        //构造纵坐标第一条曲线数据源
                        lineChartManagerHum.showLineChartNew(humList, humList2, colors);
                        lineChartManagerHum.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_hum.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the chart for units other than ℃, ℉ and %RH, in the same way as the temperature
     * chart but with its own color order.
     */
    private void updateOtherChart() {
        // 其他探头
        if (otherProbeList.size() > 0) {
            List<List<String>> otherData = new ArrayList();
            for (int i = 0; i < allDataList.size(); i++) {
                String unitCode = allDataList.get(i).getUnitCode();
                if (!TextUtils.isEmpty(unitCode)) {
                    if (!unitCode.equals("%RH") && !unitCode.equals("℃") && !unitCode.equals("℉")) {
                        // Beans with no unit code are skipped, as in initProb.
                        // otherProbeSelectList values are used as positions into this list.
                        otherData.add(dataArray.get(i));
                    }
                }
            }

            // Rows in selection order; every selected value must be below the number of other-unit
            // beans.
            List<List<String>> realOtherData = new ArrayList();
            for (int i = 0; i < otherProbeSelectList.size(); i++) {
                realOtherData.add(otherData.get(otherProbeSelectList.get(i)));
            }

            ll_probe_other.setVisibility(View.VISIBLE);
            // Both axes and the chart are reset before each draw.
            mLineChartOther.getAxisLeft().removeAllLimitLines();
            mLineChartOther.getAxisLeft().resetAxisMaximum();
            mLineChartOther.getAxisLeft().resetAxisMinimum();

            mLineChartOther.getAxisRight().removeAllLimitLines();
            mLineChartOther.getAxisRight().resetAxisMaximum();
            mLineChartOther.getAxisRight().resetAxisMinimum();

            mLineChartOther.clear();

            if (otherProbeSelectList.size() > 0) {
                List<List<Float>> otherList = new ArrayList<>(); // 各列数据列表

                // Single-probe path: no clamping; invalid values become NaN as in the temperature
                // chart.
                if (otherProbeSelectList.size() < 2) {
                    int position = otherProbeSelectList.get(0);
                    List<Float> list = new ArrayList<>(); // 列表
                    List<List<String>> realList = new ArrayList<>();
                    List<String> rowData = realOtherData.get(0);

                    if (rowData.size() > 0) {
                        realList.add(rowData);
                        for (int i = 0; i < rowData.size(); i++) {
                            if (!TextUtils.isEmpty(rowData.get(i)) && !rowData.get(i).equals("-") && FormatCheckUtil.isNumber(rowData.get(i))) {
                                list.add(Float.parseFloat(rowData.get(i)));
                            } else {
                                list.add(Float.NaN);
                            }
                        }

                        DeviceDataChartResponse.DataBean dataBean = otherProbeList.get(position);
                        List<DeviceDataChartResponse.DataBean> otherList1 = new ArrayList<>();
                        otherList1.add(dataBean);

                        int color = 0;
                        // Other-probe position 0 uses linechart_legend4, counting down to legend1
                        // at position 3, then legend8 down to legend5 at positions 4 to 7.
                        switch (position + 1) {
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
                                break;
                        }

                        //其他探头初始化
                        LineChartManagerNew2 lineChartManagerOther =
                                new LineChartManagerNew2(getActivity(), mLineChartOther, otherList1, realList, timeArray);
                        //构造纵坐标第一条曲线数据源
                        lineChartManagerOther.showLineChartNew2(list, dataBean, color);
                        lineChartManagerOther.setDescription("");
                    }
                } else {
                    // Converts each selected row; rows without readings add no series to
                    // otherList.
                    for (int i = 0; i < realOtherData.size(); i++) {
                        List<String> rowData = realOtherData.get(i);
                        List<Float> list = new ArrayList<>();
                        for (int j = 0; j < rowData.size(); j++) {
                            if (!TextUtils.isEmpty(rowData.get(j)) && !rowData.get(j).equals("-") && FormatCheckUtil.isNumber(rowData.get(j))) {
                                list.add(Float.parseFloat(rowData.get(j)));
                            } else {
                                list.add(Float.NaN);
                            }
                        }

                        if (list.size() > 0) {
                            otherList.add(list);
                        }
                    }

                    if (otherList.size() > 0) {
                        List<Integer> colors = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> otherList1 = new ArrayList<>();
                        List<String> tempList2 = new ArrayList<>();
                        // As in the humidity chart, otherList1 gets a bean for every selected
                        // probe, while names and colors skip probes without readings.
                        for (int i = 0; i < otherProbeSelectList.size(); i++) {
                            otherList1.add(otherProbeList.get(otherProbeSelectList.get(i)));
                            if (realOtherData.get(i).size() == 0) {
                                continue;
                            }
                            tempList2.add(otherProbeList.get(otherProbeSelectList.get(i)).getProbeName());

                            switch (otherProbeSelectList.get(i) + 1) {
                                case 1:
                                    colors.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 2:
                                    colors.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 3:
                                    colors.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 4:
                                    colors.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                                case 5:
                                    colors.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                                case 6:
                                    colors.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 7:
                                    colors.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 8:
                                    colors.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                                default:
                                    break;
                            }
                        }

                        // 其它探头初始化
                        LineChartManagerNew2 lineChartManagerHum =
                                new LineChartManagerNew2(getActivity(), mLineChartOther, otherList1, realOtherData, timeArray);
                        //构造纵坐标第一条曲线数据源
                        lineChartManagerHum.showLineChartNew(otherList, tempList2, colors);
                        lineChartManagerHum.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_other.setVisibility(View.GONE);
        }
    }

    /**
     * 界面打印
     */
    private void doPrintOption() {
        // The old payload is cleared first, so a failed or empty request leaves nothing to print.
        PreferenceUtils.setPrefString(mContext, "preference_print_data", "");
        // paramsMap is shared with getDeviceChartDataList, so each request clears it before
        // filling it.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        paramsMap.put("page", "1");
        paramsMap.put("rows", "2000");
        // Without a start time there is nothing to print; a toast is shown and no request is made.
        if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT).show();
            return;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Window bounds go out as epoch seconds: the parsed Date's milliseconds in the device
            // time zone, divided by 1000. If parsing fails, the error is printed and that key is
            // left out of the request.
            paramsMap.put("startTime", String.valueOf((formatter.parse(startTime).getTime()) / 1000));
            paramsMap.put("endTime", String.valueOf((formatter.parse(endTime).getTime()) / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        APIAction.getDeviceDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The JSON is parsed first as a BaseResponse to check the status code, and only on
                // code 0 again as the full list response.
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() != 0) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceDataListResponse deviceDataListResponse =
                            JsonUtils.fromJson(result, DeviceDataListResponse.class);
                    List<DeviceDataListResponse.DataBeanX.DataBean> dataBeanXList = deviceDataListResponse.getData().getData();
                    // Only a non-empty result is stored and opened for printing. An empty one
                    // switches the table area to the no-data text and shows a toast.
                    if (dataBeanXList.size() > 0) {
                        PreferenceUtils.setPrefString(mContext, "preference_print_data", result);
                        Map<String, Object> map = new HashMap<>();
                        map.put("deviceName", "deviceName");
                        map.put("deviceType", "deviceType");
                        // Starts the print screen with a map holding deviceName and deviceType
                        // entries.
                        IntentUtil.startActivity(mContext, IotPrintActivity1.class, map);
                    } else {
                        ll_data.setVisibility(View.GONE);
                        txtNoData.setVisibility(View.VISIBLE);
                        txtNoData.setText(R.string.tv_no_data);
                        Toast.makeText(mContext, getString(R.string.label_no_data_to_print), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // An HTTP 401 leads to relogin; other errors and failures only take down the
                // loading indicator.
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // 授权过期,重新登录
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // Shows the loading indicator; every outcome above removes it again.
                addLoad();
            }
        });
    }

    /**
     * Shows the no-data text when b is true and hides it otherwise; the table itself is left as it
     * is.
     */
    public void showNull(boolean b) {
        if (b) {
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the chart series for the window and rebuilds all chart state from them. allDataList,
     * dataArray and timeArray are refilled, probe groups are rebuilt, and all three charts are
     * redrawn.
     */
    public void getDeviceChartDataList() {
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Same conversion as the print request: parsed milliseconds divided by 1000; a parse
            // failure only leaves that key out.
            paramsMap.put("startTime", String.valueOf((formatter.parse(startTime).getTime()) / 1000));
            paramsMap.put("endTime", String.valueOf((formatter.parse(endTime).getTime()) / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        APIAction.quickDeviceChartDataList(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() != 0) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Responses arriving after the fragment is detached are ignored, before any
                    // view or resource is touched.
                    if (!isAdded()) {
                        return;
                    }
                    DeviceDataChartResponse deviceDataChartResponse = JsonUtils.fromJson(result, DeviceDataChartResponse.class);
                    // All three shared lists are cleared together so their indexes stay aligned
                    // for the refill below.
                    timeArray.clear();
                    dataArray.clear();
                    allDataList.clear();
                    if (deviceDataChartResponse.getData().size() > 0) {
                        allDataList.addAll(deviceDataChartResponse.getData());
                        // 获取设备探头列表
                        initProb();
                        // i counts beans; only the first bean (i == 0) adds time labels, so every
                        // series is plotted against the first bean's timestamps.
                        int i = 0;
                        for (DeviceDataChartResponse.DataBean dataBean : allDataList) {
                            List<String> list = new ArrayList<>();
                            if (dataBean.getProbeDataList() != null && dataBean.getProbeDataList().size() > 0) {
                                for (DeviceDataChartResponse.DataBean.ProbeDataListBean probe : dataBean.getProbeDataList()) {
                                    // Every reading's value is kept as a string; conversion to
                                    // floats happens in the chart update methods.
                                    list.add(probe.getValue());

                                    if (i == 0) {
                                        String stime = probe.getMonitorTime();
                                        // Labels drop the first five and the last three
                                        // characters, so a YYYY-MM-DD hh:mm:ss time becomes MM-DD
                                        // hh:mm. If the text contains "(", the part before it is
                                        // trimmed the same way and "(" is re-attached with the
                                        // text up to the next "(".
                                        if (stime.contains("(")) {
                                            String[] split = stime.split("\\(");
                                            String s1 = split[0].substring(5, split[0].length() - 3);
                                            timeArray.add(s1 + "(" + split[1]);
                                        } else {
                                            timeArray.add(stime.substring(5, stime.length() - 3));
                                        }
                                    }
                                }
                            }
                            i++;
                            // An empty list is still added for a bean without readings, which
                            // keeps dataArray aligned with allDataList.
                            dataArray.add(list);
                        }

                        sv_chart.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);

                        // Each chart is redrawn from the freshly built lists with every probe
                        // selected.
                        updateTemChart();

                        updateHumChart();

                        updateOtherChart();
                    } else {
                        // A response with no beans leaves allDataList empty, so the next switch to
                        // the chart view fetches again.
                        sv_chart.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(R.string.tv_no_data);
                    }
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // 授权过期,重新登录
                    relogin();
                }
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
    }

    /**
     * 获取设备数据
     */
    public void getDeviceDataList(final boolean isRefresh) {
        // Without a start time both pull indicators are stopped, so the list does not stay in its
        // refreshing state.
        if (TextUtils.isEmpty(startTime)) {
            mListView.stopRefresh();
            mListView.stopLoadMore();
            showNull(true);
            return;
        }
        // Device ids and window go in urlparam, while paging values go in paramsObjectMap; both
        // are handed to the request together.
        Map<String, String> urlparam = new HashMap<>();
        urlparam.put("deviceId", String.valueOf(deviceId));
        urlparam.put("deviceTypeId", String.valueOf(typeId));
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            urlparam.put("startTime", String.valueOf((formatter.parse(startTime).getTime()) / 1000));
            urlparam.put("endTime", String.valueOf((formatter.parse(endTime).getTime()) / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        paramsObjectMap.clear();
        paramsObjectMap.put("pageIndex", page);
        paramsObjectMap.put("pageSize", rows);
        // Row keys are sent only when loading more; a refresh also resets pageMode to 0 so the
        // server starts from the beginning.
        if (!isRefresh) {
            paramsObjectMap.put("startRowKey", startRowKey);
            paramsObjectMap.put("endRowKey", endRowKey);
        } else {
            pageMode = 0;
        }
        paramsObjectMap.put("pageMode", pageMode);
        APIAction.quickDeviceDataList(mOkHttpHelper, urlparam, paramsObjectMap, new BaseCallback<String>() {
            @Override
            public void onSuccess(Response httpResponse, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // Both pull indicators are stopped on every outcome, whichever one started the
                // request.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The loading indicator is shown and removed only for refreshes, matching
                // onRequestBefore, so pull-up loads rely on the list footer alone.
                if (isRefresh) {
                    removeLoad();
                }
                BaseResponse response = JsonUtils.fromJson(result, BaseResponse.class);
                if (response.getCode() != 0) {
                    Toast.makeText(mContext, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    if (!isAdded()) {
                        return;
                    }
                    // A refresh clears the shown rows as soon as a success code arrives, even if
                    // the new page turns out empty.
                    if (isRefresh) {
                        deviceDataBeans.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    DeviceDataListResponse deviceDataListResponse =
                            JsonUtils.fromJson(result, DeviceDataListResponse.class);
                    // Row keys are stored from every successful response, including an empty page,
                    // and are sent by the next load-more.
                    startRowKey = deviceDataListResponse.getData().getStartRowKey();
                    endRowKey = deviceDataListResponse.getData().getEndRowKey();
                    List<DeviceDataListResponse.DataBeanX.DataBean> dataBeanXList = deviceDataListResponse.getData().getData();
                    if (dataBeanXList.size() > 0) {
                        // The adapter's column count is the first row's parameter count plus one
                        // for the time column; with 3 parameters the adapter gets 4.
                        if (isRefresh) {
                            mAdapter = new WayBillDataAdapter(mContext, deviceDataBeans,
                                    dataBeanXList.get(0).getParamDataModelList().size() + 1, ll_head);
                            mListView.setAdapter(mAdapter);
                        }
                        // Headers are rebuilt on every page, so the title row always follows the
                        // newest page's first row.
                        if (null != mTitleLayout) {
                            mTitleLayout.removeAllViews();
                        }
                        ll_data.setVisibility(View.VISIBLE);
                        txtNoData.setVisibility(View.GONE);
                        tv_time.setText(getResources().getString(R.string.datapage_recording_time));
                        tv_time.setTextColor(getResources().getColor(R.color.colorPrimary));
                        // Labels longer than 10 characters use the smaller sp_30 size; shorter
                        // ones use sp_34.
                        if (tv_time.getText().length() > 10) {
                            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                        } else {
                            tv_time.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                        }
                        // With more than 2 parameter columns, time and each parameter take a
                        // quarter of the screen and location takes half. On a 1080-pixel screen
                        // with 4 parameters that is 270 for time, 270 for each parameter and 540
                        // for location, 1890 in all, so the header scrolls sideways.
                        if (dataBeanXList.get(0).getParamDataModelList().size() > 2) {
                            // 时间
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                            params.width = (int) (Utils.displayWidth * 0.25f);
                            tv_time.setLayoutParams(params); // 时间
                            for (int i = 0; i < dataBeanXList.get(0).getParamDataModelList().size(); i++) {
                                View tagView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title,
                                        null);
                                TextView title = tagView.findViewById(R.id.itemTitleTv); // 标题
                                title.setText(dataBeanXList.get(0).getParamDataModelList().get(i).getProbeName());
                                if (title.getText().length() > 10) {
                                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                } else {
                                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                }
                                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                                        (int) (Utils.displayWidth * 0.25f), ViewGroup.LayoutParams.MATCH_PARENT, 1);
                                mTitleLayout.addView(tagView, itemParams);
                            }
                            View tagView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                            TextView title = tagView.findViewById(R.id.itemTitleTv); // 标题
                            // The last header column is the location column, twice the width of
                            // the others.
                            title.setText("位置");
                            if (title.getText().length() > 10) {
                                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                            } else {
                                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                            }
                            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                                    (int) (Utils.displayWidth * 0.5f), ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            mTitleLayout.addView(tagView, itemParams);
                        } else {
                            // 时间
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_time.getLayoutParams();
                            // With 2 or fewer parameters the screen is split into parameters + 3
                            // units: one for time, one per parameter and two for location. With 2
                            // parameters on 1080 pixels each unit is 216, so 216 + 2 × 216 + 432 =
                            // 1080 fills the screen exactly.
                            params.width = (Utils.displayWidth / (dataBeanXList.get(0).getParamDataModelList().size() + 3));
                            tv_time.setLayoutParams(params); // 时间
                            for (int i = 0; i < dataBeanXList.get(0).getParamDataModelList().size(); i++) {
                                View tagView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title,
                                        null);
                                TextView title = tagView.findViewById(R.id.itemTitleTv); // 标题
                                title.setText(dataBeanXList.get(0).getParamDataModelList().get(i).getProbeName());
                                if (title.getText().length() > 10) {
                                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                                } else {
                                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                            mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                                }
                                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(Utils.displayWidth / (dataBeanXList.get(0).getParamDataModelList().size() + 3),
                                        ViewGroup.LayoutParams.MATCH_PARENT, 1);
                                mTitleLayout.addView(tagView, itemParams);
                            }
                            View tagView = LayoutInflater.from(mContext).inflate(R.layout.datapage_item_title, null);
                            TextView title = tagView.findViewById(R.id.itemTitleTv); // 标题
                            title.setText("位置");
                            if (title.getText().length() > 10) {
                                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        mContext.getResources().getDimensionPixelSize(R.dimen.sp_30));
                            } else {
                                title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                        mContext.getResources().getDimensionPixelSize(R.dimen.sp_34));
                            }
                            // Location gets two units; the integer division happens before the
                            // multiplication, so any remainder pixels are left out.
                            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(Utils.displayWidth / (dataBeanXList.get(0).getParamDataModelList().size() + 3) * 2,
                                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            mTitleLayout.addView(tagView, itemParams);
                        }
                        // Rows are appended after the headers are rebuilt, and the adapter from
                        // this or an earlier refresh is notified.
                        deviceDataBeans.addAll(dataBeanXList);
                        mAdapter.notifyDataSetChanged();
                        // More rows switch pageMode to 1 and advance page for the next pull-up;
                        // otherwise pull-up loading is turned off.
                        if (deviceDataListResponse.getData().isHasNext()) {
                            mListView.setPullLoadEnable(true);
                            pageMode = 1;
                            page++;
                        } else {
                            mListView.setPullLoadEnable(false);
                        }
                    } else {
                        mListView.setPullLoadEnable(false);
                    }
                    // The no-data text depends on the total rows shown, so an empty load-more
                    // after earlier pages does not hide the table.
                    showNull(deviceDataBeans.size() == 0);
                }
            }

            @Override
            public void onError(Response httpResponse, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (isRefresh) {
                    removeLoad();
                }
                // An HTTP 401 leads to relogin; other errors only stop the indicators.
                if (httpResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // 授权过期,重新登录
                    relogin();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                mListView.stopRefresh();
                mListView.stopLoadMore();
                if (isRefresh) {
                    removeLoad();
                }
            }

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // The blocking loading indicator is shown only for refreshes.
                if (isRefresh) {
                    addLoad();
                }
            }
        });
    }


    /**
     * Each time this page becomes visible, the host activity's print control is bound to this
     * fragment's doPrintOption, so the visible page decides what gets printed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && getActivity() != null) {
            View navigationBar = getActivity().findViewById(R.id.nav_bar);
            // A NavigationBar host uses its right-button listener; a NavigationSearchBar host uses
            // the ll_print view in the activity layout instead.
            if (navigationBar instanceof NavigationBar) {
                ((NavigationBar) navigationBar).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NavigationBar页面的打印
                        doPrintOption();
                    }
                });
            } else if (navigationBar instanceof NavigationSearchBar) {
                LinearLayout ll_print = getActivity().findViewById(R.id.ll_print);
                ll_print.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NavigationSearchBar页面的打印
                        doPrintOption();
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page-start analytics event, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("数据列表");
        // Binds the print action again on resume, since the visibility hint is not necessarily
        // delivered again when the activity comes back.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        // When the modify_probe_name_data flag is true, it is reset before reloading so the reload
        // happens once. The table is then refreshed from page 1; the chart lists are left as they
        // are.
        if (PreferenceUtils.getPrefBoolean(mContext, "modify_probe_name_data", false)) {
            PreferenceUtils.setPrefBoolean(mContext, "modify_probe_name_data", false);
            page = 1;
            txtNoData.setVisibility(View.GONE);
            mListView.setPullLoadEnable(false);
            getDeviceDataList(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page-end analytics event, paired with onPageStart in onResume.
        MobclickAgent.onPageEnd("数据列表");
    }
}
