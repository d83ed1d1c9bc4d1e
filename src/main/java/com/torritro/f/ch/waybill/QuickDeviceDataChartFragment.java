/*
 * Shows line charts of one device's readings over a chosen time window. The user picks a start and
 * end time or taps a today, 7-day or 30-day preset; the range is checked and sent as epoch seconds
 * to the chart-data API. The returned probes are sorted by unit into temperature (℃ or ℉),
 * humidity (%RH) and other groups, and each group has its own chart and a row of selectable tag
 * chips. allDataList, dataArray and the group lists share one index order, so initProb must run
 * before any update*Chart call. Loading is gated by isPrepared and the inherited visibility flag,
 * and a chip change redraws only its own group's chart.
 */
package com.torritro.f.ch.waybill;

import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.mikephil.charting.charts.LineChart;
import com.umeng.analytics.MobclickAgent;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.app.APIAction;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew2;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.flowlayout.FlowLayout;
import com.torritro.f.ch.util.widget.flowlayout.TagAdapter;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.base.LazyBaseFragment;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Must be created through getInstance, because onCreate reads deviceId and typeId from the
 * arguments bundle that getInstance fills.
 */
public class QuickDeviceDataChartFragment extends LazyBaseFragment {

    /**
     * Chart for probes whose unit is exactly ℃ or ℉; cleared and redrawn by updateTemChart.
     */
    private LineChart mLineChartTem;

    /**
     * Chart for probes whose unit is exactly %RH; cleared and redrawn by updateHumChart.
     */
    private LineChart mLineChartHum;

    /**
     * Chart for probes with any other non-empty unit; cleared and redrawn by updateOtherChart.
     */
    private LineChart mLineChartOther;

    /**
     * Start and end of the query window as text. initQuery parses both with DEFAULT_SHOWN_PATTERN
     * (yyyy-MM-dd HH:mm), so text in any other form makes the query stop without a request.
     */
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;
    /**
     * Preset range buttons. After a preset tap exactly one of them is selected; after a tap on the
     * query button none is.
     */
    private Button btn_today;
    private Button btn_7_day;
    private Button btn_30_day;
    /**
     * Containers of each group's chip row and chart; each is hidden when its group has no probes.
     */
    private LinearLayout ll_probe_tem;
    private LinearLayout ll_probe_hum;
    private LinearLayout ll_probe_other;
    /**
     * Scroll view that holds the chart layout; it is shown or hidden opposite tv_empty, depending
     * on whether the response had data.
     */
    private ScrollView sv_chart;
    private TextView tv_empty;
    /**
     * Query bounds with seconds appended by initQuery (:00 for the start, :59 for the end);
     * loadFlowHtml parses them with the yyyy-MM-dd HH:mm:ss pattern, so initQuery must set them
     * first.
     */
    String jsStartTime;
    String jsendTime;
    /**
     * Chip rows, one per group; chip position k stands for index k of that group's probe list.
     */
    private TagFlowLayout tfl_tem;
    private TagFlowLayout tfl_hum;
    private TagFlowLayout tfl_other;

    /**
     * True from the end of onCreateView until onDestroyView. initData does nothing while it is
     * false, so no query writes into views that do not exist.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private LayoutInflater inflater = null;
    /**
     * Device and type ids read in onCreate and sent as the deviceId and deviceTypeId request
     * parameters.
     */
    private long deviceId;
    private int typeId;
    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    /**
     * Pattern of the two time fields, used by initQuery to measure the length of the requested
     * span.
     */
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";

    /**
     * Temperature probes in allDataList order. An index into this list is also a chip position and
     * is the value kept in temProbeSelectList.
     */
    private List<DeviceDataChartResponse.DataBean> temProbeList;
    /**
     * Chip positions currently selected in the temperature row: initProb fills it with every
     * position, and onSelected replaces it with the row's chosen set.
     */
    private List<Integer> temProbeSelectList;
    private List<DeviceDataChartResponse.DataBean> humProbeList;
    private List<Integer> humProbeSelectList;
    private List<DeviceDataChartResponse.DataBean> otherProbeList;
    private List<Integer> otherProbeSelectList;
    /**
     * Probes from the last successful non-empty response, in the order the server sent them;
     * dataArray uses the same index.
     */
    private List<DeviceDataChartResponse.DataBean> allDataList;
    /**
     * dataArray.get(i) holds the value strings of allDataList.get(i); a probe with no readings
     * still gets an empty list, so the two stay index-aligned.
     */
    private List<List<String>> dataArray;
    /**
     * X-axis labels built from the first probe's monitor times and shared by all three charts.
     */
    private List<String> timeArray;

    /**
     * Creates every list up front. Later code only clears and refills them, so the list objects
     * passed to the tag adapters in onCreateView stay the ones the fragment fills.
     */
    public QuickDeviceDataChartFragment() {
        this.dataArray = new ArrayList<>();
        this.timeArray = new ArrayList<>();
        this.temProbeList = new ArrayList<>();
        this.temProbeSelectList = new ArrayList<>();
        this.humProbeList = new ArrayList<>();
        this.humProbeSelectList = new ArrayList<>();
        this.otherProbeList = new ArrayList<>();
        this.otherProbeSelectList = new ArrayList<>();
        this.allDataList = new ArrayList<>();
    }

    /**
     * Stores the ids under the keys deviceId and typeId. onCreate reads them back under the same
     * keys, so the two places must change together.
     */
    public static QuickDeviceDataChartFragment getInstance(long deviceId, int typeId) {
        QuickDeviceDataChartFragment sf = new QuickDeviceDataChartFragment();
        Bundle args = new Bundle();
        args.putLong("deviceId", deviceId);
        args.putInt("typeId", typeId);
        sf.setArguments(args);
        return sf;
    }

    /**
     * Builds the view and wires every listener. It then fills the time fields with today's full
     * day, marks the fragment prepared and calls initData, so the first query runs only if the
     * fragment is also visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View rootView = inflater.inflate(R.layout.fragment_chart_page_new, null);
        // The chart layout is attached to the scroll view before any chart lookup, so views inside
        // it can be found through rootView.
        View chart = View.inflate(this.getActivity(), R.layout.chart_page_temp_and_hum, null);
        sv_chart = (ScrollView) rootView.findViewById(R.id.sv_chart);
        sv_chart.addView(chart);
        this.mLineChartTem = (LineChart) rootView.findViewById(R.id.lc_temp);
        // Each chart shows the tv_no_data string while it holds no data, for example after clear()
        // when no chip in its row is selected.
        this.mLineChartTem.setNoDataText(getString(R.string.tv_no_data));
        this.mLineChartHum = (LineChart) rootView.findViewById(R.id.lc_hum);
        this.mLineChartHum.setNoDataText(getString(R.string.tv_no_data));
        this.mLineChartOther = (LineChart) rootView.findViewById(R.id.lc_other);
        this.mLineChartOther.setNoDataText(getString(R.string.tv_no_data));
        tv_empty = (TextView) rootView.findViewById(R.id.tv_empty);
        mStartDateTime = (AppCompatTextView) rootView.findViewById(R.id.actv_start_date_time);
        mEndDateTime = (AppCompatTextView) rootView.findViewById(R.id.actv_end_date_time);
        // Hands the field to PickerUtils.onDateTimePicker. Neither time-field listener starts a
        // query; that needs the query button or a preset.
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.onDateTimePicker(QuickDeviceDataChartFragment.this.getActivity(), mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickerUtils.onDateTimePicker(QuickDeviceDataChartFragment.this.getActivity(), mEndDateTime);
            }
        });
        Button queryBtn = (Button) rootView.findViewById(R.id.btn_query);
        // Manual query: deselects every preset, resets their text colors and queries whatever the
        // two fields hold. The button fields are assigned further down, before any click can reach
        // this listener.
        queryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                // With no preset selected, every preset's text is white in dark mode and black in
                // light mode.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                initQuery();
            }
        });
        btn_today = (Button) rootView.findViewById(R.id.btn_today);
        // Today preset: selects this button and sets the range from today at 00:00 to today at
        // 23:59, then queries at once.
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                    btn_30_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    // In light mode only the selected preset gets white text; in dark mode all
                    // three are white.
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                    btn_30_day.setTextColor(getResources().getColor(R.color.black));
                }
                Calendar afterCal = Calendar.getInstance();
                String startDate = new SimpleDateFormat("yyyy-MM-dd").format(afterCal.getTime()) + " 00:00";
                String endDate = new SimpleDateFormat("yyyy-MM-dd").format(afterCal.getTime()) + " 23:59";
                mStartDateTime.setText(startDate);
                mEndDateTime.setText(endDate);
                initQuery();
            }
        });
        btn_7_day = (Button) rootView.findViewById(R.id.btn_7_day);
        // Seven-day preset: the end is today at 23:59 and the start is seven days earlier at
        // 00:00, so the window covers eight calendar dates.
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
                Calendar afterCal = Calendar.getInstance();
                // The end is formatted before Calendar.add, because add moves the same afterCal
                // object back seven days.
                String endDate = new SimpleDateFormat("yyyy-MM-dd").format(afterCal.getTime()) + " 23:59";
                afterCal.add(Calendar.DATE, -7);
                String startDate = new SimpleDateFormat("yyyy-MM-dd").format(afterCal.getTime()) + " 00:00";
                mStartDateTime.setText(startDate);
                mEndDateTime.setText(endDate);
                initQuery();
            }
        });
        btn_30_day = (Button) rootView.findViewById(R.id.btn_30_day);
        // Thirty-day preset: the end is today at 23:59 and the start is 30 days earlier at 00:00.
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                }
                // The selected button's text is white in both modes, so it is set once, outside
                // the dark-mode branch.
                btn_30_day.setTextColor(getResources().getColor(R.color.white));
                Calendar afterCal = Calendar.getInstance();
                String endDate = new SimpleDateFormat("yyyy-MM-dd").format(afterCal.getTime()) + " 23:59";
                // The span comes to 30 days plus 23:59, which is 2,678,340 seconds. That is 60
                // seconds under the 2,678,400 (31 days) that initQuery compares against.
                afterCal.add(Calendar.DATE, -30);
                String startDate = new SimpleDateFormat("yyyy-MM-dd").format(afterCal.getTime()) + " 00:00";
                mStartDateTime.setText(startDate);
                mEndDateTime.setText(endDate);
                initQuery();
            }
        });
        ll_probe_tem = (LinearLayout) rootView.findViewById(R.id.ll_probe_tem);
        tfl_tem = (TagFlowLayout) rootView.findViewById(R.id.tfl_tem);
        // Chip adapter over temProbeList; each chip shows a color swatch and the probe name.
        tfl_tem.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(temProbeList) {
            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean probeListBean) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_tem, false);
                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
                // Swatch by position: 0 to 7 map to flow_chart_color_1 to 8, the same order
                // updateTemChart uses for linechart_legend1 to 8, so keep the two tables in step.
                // From position 8 up no case matches and the layout's own background stays.
                switch (position) {
                    case 0:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                    case 1:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 2:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 3:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 4:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                    case 5:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 6:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 7:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                }
                TextView tv_tag2 = (TextView) view.findViewById(R.id.tv_tag_2);
                tv_tag2.setText(dataBean.getProbeName());
                // The text color comes from a color-state-list resource chosen by dark mode. If
                // that XML fails to parse, the error is printed and the chip keeps its default
                // text color.
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                        if (csl != null) {
                            tv_tag2.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                        if (csl != null) {
                            tv_tag2.setTextColor(csl);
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
        tfl_tem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            // Answers true for every tag; selection changes are handled in the select listener
            // below.
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        tfl_tem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            // Replaces temProbeSelectList with the chosen chip positions and redraws only the
            // temperature chart. Each entry indexes temProbeList, and the list follows the set's
            // iteration order.
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());
                temProbeSelectList.clear();
                for (Integer item : selectPosSet) {
                    temProbeSelectList.add(item);
                }
                updateTemChart();
            }
        });

        ll_probe_hum = (LinearLayout) rootView.findViewById(R.id.ll_probe_hum);
        tfl_hum = (TagFlowLayout) rootView.findViewById(R.id.tfl_hum);
        // Humidity chip adapter over humProbeList, built like the temperature one except for the
        // swatch order.
        tfl_hum.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(humProbeList) {
            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean probeListBean) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_hum, false);
                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
                // Humidity swatches run in reverse: positions 0 to 7 map to flow_chart_color_8
                // down to 1, matching the linechart_legend8-to-1 order in updateHumChart.
                switch (position) {
                    case 0:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                    case 1:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 2:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 3:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                    case 4:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 5:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 6:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 7:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                }
                TextView tv_tag2 = (TextView) view.findViewById(R.id.tv_tag_2);
                tv_tag2.setText(dataBean.getProbeName());
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                        if (csl != null) {
                            tv_tag2.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                        if (csl != null) {
                            tv_tag2.setTextColor(csl);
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
            // Replaces humProbeSelectList with the chosen positions, which are indices into
            // humProbeList, and redraws only the humidity chart.
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());
                humProbeSelectList.clear();
                for (Integer item : selectPosSet) {
                    humProbeSelectList.add(item);
                }
                updateHumChart();
            }
        });

        ll_probe_other = (LinearLayout) rootView.findViewById(R.id.ll_probe_other);
        tfl_other = (TagFlowLayout) rootView.findViewById(R.id.tfl_other);
        // Chip adapter for probes in the other group, over otherProbeList.
        tfl_other.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(otherProbeList) {
            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean probeListBean) {
                return true;
            }

            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_flow_tag, tfl_other, false);
                TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
                // Positions 0 to 7 map to flow_chart_color_4, 3, 2, 1, 8, 7, 6, 5, the same
                // sequence updateOtherChart uses for the line colors.
                switch (position) {
                    case 0:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 1:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 2:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 3:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                    case 4:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                    case 5:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 6:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 7:
                        tv_tag.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                }
                TextView tv_tag2 = (TextView) view.findViewById(R.id.tv_tag_2);
                tv_tag2.setText(dataBean.getProbeName());
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                        if (csl != null) {
                            tv_tag2.setTextColor(csl);
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xrp = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xrp);
                        if (csl != null) {
                            tv_tag2.setTextColor(csl);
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
            // Replaces otherProbeSelectList with the chosen positions, which are indices into
            // otherProbeList, and redraws only the other-group chart.
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());
                otherProbeSelectList.clear();
                for (Integer item : selectPosSet) {
                    otherProbeSelectList.add(item);
                }
                updateOtherChart();
            }
        });

        // The initial state matches a Today tap, except that initQuery is not called directly: the
        // first query goes through initData, so the visibility gate applies.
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
        Calendar afterCal = Calendar.getInstance();
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(afterCal.getTime()) + " 00:00";
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(afterCal.getTime()) + " 23:59";
        mStartDateTime.setText(startDate);
        mEndDateTime.setText(endDate);
        // isPrepared must be set before initData, or the gate in initData would return at once.
        isPrepared = true;
        initData();
        return rootView;
    }

    /**
     * Reads the ids that getInstance stored. getArguments must return a bundle here, which holds
     * when the fragment comes from that factory.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceId = getArguments().getLong("deviceId");
        typeId = getArguments().getInt("typeId");
    }

    /**
     * Returns null; the real view is built in onCreateView.
     */
    @Override
    public View initView() {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Calls initQuery only when the view exists, the inherited isVisible flag is true and
     * mHasLoadedOnce is false; otherwise it returns without doing anything.
     */
    @Override
    public void initData() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        initQuery();
    }


    /**
     * Delegates to initData, so lazy loading passes through the same gate as the call at the end
     * of onCreateView.
     */
    @Override
    public void lazyLoad() {
        initData();
    }


    /**
     * Clears isPrepared so initData will not query into a destroyed view until onCreateView runs
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    /**
     * Returns true only when maxValue parses to a strictly later instant than minValue under
     * formatStr. Equal instants, a parse failure or any other exception give false. Example: both
     * fields at yyyy-MM-dd 10:00 reach here as 10:00:00 and 10:00:59, 59 seconds apart, so the
     * result is true.
     */
    public boolean compareDate(String minValue, String maxValue, String formatStr) {
        DateFormat df = new SimpleDateFormat(formatStr);
        try {
            Date minDate = df.parse(minValue);
            Date maxDate = df.parse(maxValue);
            if (maxDate.getTime() > minDate.getTime()) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
            return false;
        }
        return false;
    }

    /**
     * Checks the two time fields and starts the request. Empty fields return silently, and a parse
     * failure is printed with nothing sent. A span over the limit, or an end not after the start,
     * shows a toast instead of querying.
     */
    public void initQuery() {
        String startValue = mStartDateTime.getText().toString();
        String endValue = mEndDateTime.getText().toString();
        if (TextUtils.isEmpty(startValue) || TextUtils.isEmpty(endValue)) {
            return;
        }
        long stringToLong = 0;
        long stringToLong1 = 0;
        try {
            // The end is parsed before the start; a ParseException on either one skips the rest of
            // the block.
            stringToLong1 = DateUtils.stringToLong(endValue, DEFAULT_SHOWN_PATTERN);
            stringToLong = DateUtils.stringToLong(startValue, DEFAULT_SHOWN_PATTERN);
            long timeInterval = stringToLong1 - stringToLong;
            // The limit 31 * 24 * 3600 is 2,678,400, which is 31 days in seconds. An end before
            // the start gives a negative difference, which passes this test and is then rejected
            // by compareDate below.
            if (timeInterval > 31 * 24 * 3600) {
                Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Seconds are appended so the whole end minute is included: an end of 23:59
                // becomes 23:59:59, and a start of 00:00 becomes 00:00:00.
                jsStartTime = startValue + ":00";
                jsendTime = endValue + ":59";
                AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
                if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                    loadFlowHtml();
                } else {
                    Toast.makeText(mContext,
                            getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the inherited paramsMap and sends the chart request through the inherited
     * mOkHttpHelper. The success callback refills the shared lists and redraws all three charts.
     */
    public void loadFlowHtml() {
        // Cleared first so keys from an earlier request do not carry over.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        // SimpleDateFormat uses the device's default time zone, so the local times become epoch
        // milliseconds, and dividing by 1000 gives the epoch seconds sent as startTime and
        // endTime.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            paramsMap.put("startTime", String.valueOf(df.parse(jsStartTime).getTime() / 1000));
            paramsMap.put("endTime", String.valueOf(df.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        APIAction.quickDeviceChartDataList(mOkHttpHelper, paramsMap, new BaseCallback<String>() {
            // Checks the generic response code first, then parses the same JSON again as
            // DeviceDataChartResponse to read the probe data.
            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                // The loading indicator added in onRequestBefore is removed in all three outcome
                // callbacks.
                removeLoad();
                BaseResponse base = JsonUtils.fromJson(result, BaseResponse.class);
                // Code 0 is the success case; any other code shows the server's message as a toast
                // and leaves the charts as they were.
                if (base.getCode() == 0) {
                    // Stops if the fragment is no longer attached, because getResources and the
                    // view updates below need an attached fragment.
                    if (!isAdded()) {
                        return;
                    }
                    DeviceDataChartResponse chartBase = JsonUtils.fromJson(result, DeviceDataChartResponse.class);
                    // All three shared lists are cleared before refilling, so data from the
                    // previous range never mixes with the new one.
                    timeArray.clear();
                    dataArray.clear();
                    allDataList.clear();
                    if (chartBase.getData().size() > 0) {
                        allDataList.addAll(chartBase.getData());
                        // initProb runs before the values are collected and before the charts are
                        // drawn, so the group lists and selections match the new allDataList.
                        initProb();
                        // dex counts beans in allDataList order. If the first bean has no
                        // readings, no labels are added and timeArray stays empty.
                        int dex = 0;
                        for (DeviceDataChartResponse.DataBean dataBean : allDataList) {
                            List<String> valueArray = new ArrayList<>();
                            // A bean with a null or empty reading list still gets an empty
                            // valueArray below, which keeps dataArray.get(i) aligned with
                            // allDataList.get(i).
                            if (dataBean.getProbeDataList() != null && dataBean.getProbeDataList().size() > 0) {
                                for (DeviceDataChartResponse.DataBean.ProbeDataListBean listBean : dataBean.getProbeDataList()) {
                                    valueArray.add(listBean.getValue());

                                    // time labels are taken from the first probe only
                                    if (dex == 0) {
                                        String monitorTime = listBean.getMonitorTime();
                                        String displayTime;
                                        // A time shaped yyyy-MM-dd HH:mm:ss loses its first 5 and
                                        // last 3 characters, giving MM-dd HH:mm. With a
                                        // parenthesised suffix, only the text before the first (
                                        // is trimmed, and ( plus the next piece is added back:
                                        // yyyy-MM-dd HH:mm:ss(x) gives MM-dd HH:mm(x). The trim
                                        // assumes at least 8 characters.
                                        if (monitorTime.contains("(")) {
                                            String[] timeArr = monitorTime.split("\\(");
                                            String timeFirst = timeArr[0];
                                            String time2;
                                            time2 = timeFirst.substring(5, timeFirst.length() - 3);
                                            displayTime = time2 + "(" + timeArr[1];
                                        } else {
                                            displayTime = monitorTime.substring(5, monitorTime.length() - 3);
                                        }
                                        timeArray.add(displayTime);
                                    }
                                }
                            }
                            // dex advances for every bean, including beans with no readings.
                            dex++;
                            dataArray.add(valueArray);
                        }

                        // Shows the charts and redraws all three groups; each update method hides
                        // its own container when its group is empty.
                        sv_chart.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                        updateTemChart();
                        updateHumChart();
                        updateOtherChart();
                    } else {
                        // An empty data list hides the charts and shows the no-data text; initProb
                        // does not run, so the probe lists keep their previous contents.
                        sv_chart.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(R.string.tv_no_data);
                    }
                } else {
                    Toast.makeText(mContext, base.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            // The request could not complete: this only logs and removes the loading indicator.
            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                removeLoad();
            }

            // On an HTTP error, status 401 calls the inherited relogin; any other code is only
            // logged.
            @Override
            public void onError(Response response, int code, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                if (response.code() == 401) {
                    relogin();
                }
            }

            // Shows the loading indicator before the request is sent.
            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                addLoad();
            }
        });
    }

    /**
     * Sorts allDataList into the three groups by unitCode and puts every position into the
     * selection lists. Example: units ℃, %RH, ℉, empty, Pa give temperature probes from indexes 0
     * and 2 (selection 0, 1), humidity from index 1 (selection 0) and other from index 4
     * (selection 0). Index 3 joins no group and is never charted.
     */
    private void initProb() {
        temProbeList.clear();
        temProbeSelectList.clear();
        humProbeList.clear();
        humProbeSelectList.clear();
        otherProbeList.clear();
        otherProbeSelectList.clear();
        int temIndex = 0;
        int humIndex = 0;
        int otherIndex = 0;
        // Group order follows allDataList order. The update*Chart methods rebuild the same order
        // with the same unit tests, which is what lets a chip position index their data.
        for (int i = 0; i < allDataList.size(); i++) {
            DeviceDataChartResponse.DataBean dataBean = allDataList.get(i);
            String unitCode = dataBean.getUnitCode();
            if (!TextUtils.isEmpty(unitCode)) {
                // Units are matched exactly, so any other spelling of a temperature or humidity
                // unit falls into the other group.
                if (unitCode.equals("℃") || unitCode.equals("℉")) {
                    temProbeList.add(dataBean);
                    temProbeSelectList.add(temIndex);
                    temIndex++;
                } else if (unitCode.equals("%RH")) {
                    humProbeList.add(dataBean);
                    humProbeSelectList.add(humIndex);
                    humIndex++;
                } else {
                    otherProbeList.add(dataBean);
                    otherProbeSelectList.add(otherIndex);
                    otherIndex++;
                }
            }
        }
        // Each adapter gets a new HashSet holding every position of its group as its selection,
        // and each container is shown only when its group is non-empty.
        tfl_tem.getAdapter().setSelectedList(new HashSet<Integer>(temProbeSelectList));
        if (temIndex > 0) {
            ll_probe_tem.setVisibility(View.VISIBLE);
        } else {
            ll_probe_tem.setVisibility(View.GONE);
        }
        tfl_hum.getAdapter().setSelectedList(new HashSet<Integer>(humProbeSelectList));
        if (humIndex > 0) {
            ll_probe_hum.setVisibility(View.VISIBLE);
        } else {
            ll_probe_hum.setVisibility(View.GONE);
        }
        tfl_other.getAdapter().setSelectedList(new HashSet<Integer>(otherProbeSelectList));
        if (otherIndex > 0) {
            ll_probe_other.setVisibility(View.VISIBLE);
        } else {
            ll_probe_other.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the temperature chart from dataArray and temProbeSelectList. One selected probe is
     * drawn through showLineChartNew2, and two or more through showLineChartNew. With no
     * temperature probes the container is hidden; with probes but no selection the chart is only
     * cleared.
     */
    private void updateTemChart() {
        if (temProbeList.size() > 0) {
            List<List<String>> tempDataArray = new ArrayList<>();
            // Uses the same unit test as initProb, so tempDataArray.get(k) is the data of
            // temProbeList.get(k).
            for (int i = 0; i < allDataList.size(); i++) {
                String unitCode = allDataList.get(i).getUnitCode();
                if (!TextUtils.isEmpty(unitCode)) {
                    if (unitCode.equals("℃") || unitCode.equals("℉")) {
                        tempDataArray.add(dataArray.get(i));
                    }
                }
            }
            List<List<String>> selectDataArray = new ArrayList<>();
            // Maps each selected chip position to its series; selectDataArray.get(i) belongs to
            // temProbeSelectList.get(i).
            for (int i = 0; i < temProbeSelectList.size(); i++) {
                selectDataArray.add(tempDataArray.get(temProbeSelectList.get(i)));
            }

            ll_probe_tem.setVisibility(View.VISIBLE);
            // Limit lines, fixed axis bounds and old data are removed before drawing so nothing
            // from the previous render carries over.
            mLineChartTem.getAxisLeft().removeAllLimitLines();
            mLineChartTem.getAxisLeft().resetAxisMaximum();
            mLineChartTem.getAxisLeft().resetAxisMinimum();
            mLineChartTem.getAxisRight().removeAllLimitLines();
            mLineChartTem.getAxisRight().resetAxisMaximum();
            mLineChartTem.getAxisRight().resetAxisMinimum();
            mLineChartTem.clear();
            if (temProbeSelectList.size() > 0) {
                List<List<Float>> lineDataArray = new ArrayList<>();
                // Single-probe branch. If the one selected probe has no readings, nothing is drawn
                // and the chart stays empty.
                if (temProbeSelectList.size() < 2) {
                    int position = temProbeSelectList.get(0);
                    List<Float> tempArr = new ArrayList<>();
                    List<List<String>> tempDataArray1 = new ArrayList<>();
                    List<String> stringList1 = selectDataArray.get(0);
                    if (stringList1.size() > 0) {
                        tempDataArray1.add(stringList1);
                        for (int k = 0; k < stringList1.size(); k++) {
                            // Empty values, a dash, or anything FormatCheckUtil.isNumber rejects
                            // become NaN instead of being dropped, so the k-th value still lines
                            // up with the k-th time label.
                            if (!TextUtils.isEmpty(stringList1.get(k)) && !stringList1.get(k).equals("-") && FormatCheckUtil.isNumber(stringList1.get(k))) {
                                tempArr.add(Float.parseFloat(stringList1.get(k)));
                            } else {
                                tempArr.add(Float.NaN);
                            }
                        }
                        DeviceDataChartResponse.DataBean dataBean = temProbeList.get(position);
                        List<DeviceDataChartResponse.DataBean> dataBeanList = new ArrayList<>();
                        dataBeanList.add(dataBean);
                        // position becomes 1-based for the switch: chip position 0 gets
                        // linechart_legend1, matching its swatch. For chip positions from 8 up no
                        // case matches and lineColor stays 0.
                        position++;
                        int lineColor = 0;
                        switch (position) {
                            case 1:
                                lineColor = getResources().getColor(R.color.linechart_legend1);
                                break;
                            case 2:
                                lineColor = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 3:
                                lineColor = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 4:
                                lineColor = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 5:
                                lineColor = getResources().getColor(R.color.linechart_legend5);
                                break;
                            case 6:
                                lineColor = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 7:
                                lineColor = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 8:
                                lineColor = getResources().getColor(R.color.linechart_legend8);
                                break;
                        }
                        // The manager gets one-element lists for this probe together with the
                        // shared time labels.
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(getActivity(), mLineChartTem, dataBeanList, tempDataArray1, timeArray);
                        lineChartManager.showLineChartNew2(tempArr, dataBean, lineColor);
                        lineChartManager.setDescription("");
                    }
                } else {
                    // Multi-probe branch: converts each selected series the same way and skips
                    // series that have no readings.
                    for (int i = 0; i < selectDataArray.size(); i++) {
                        List<String> stringList = selectDataArray.get(i);
                        List<Float> tempArr = new ArrayList<>();
                        for (int k = 0; k < stringList.size(); k++) {
                            if (!TextUtils.isEmpty(stringList.get(k)) && !stringList.get(k).equals("-") && FormatCheckUtil.isNumber(stringList.get(k))) {
                                tempArr.add(Float.parseFloat(stringList.get(k)));
                            } else {
                                tempArr.add(Float.NaN);
                            }
                        }
                        if (tempArr.size() > 0) {
                            lineDataArray.add(tempArr);
                        }
                    }

                    // legends and colors skip empty series exactly as lineDataArray does, so those
                    // three lists stay index-aligned, while dataBeanList keeps every selected
                    // probe. Example: selection 0 and 2, with probe 2 empty, gives one series, one
                    // legend and linechart_legend1, but two beans.
                    if (lineDataArray.size() > 0) {
                        List<Integer> colors = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> dataBeanList = new ArrayList<>();
                        List<String> legends = new ArrayList<>();
                        for (int i = 0; i < temProbeSelectList.size(); i++) {
                            dataBeanList.add(temProbeList.get(temProbeSelectList.get(i)));
                            if (selectDataArray.get(i).isEmpty()) {
                                continue;
                            }
                            legends.add(temProbeList.get(temProbeSelectList.get(i)).getProbeName());
                            // The color follows the chip position, not the order within the
                            // selection, so a probe keeps its color whatever else is selected.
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
                            }
                        }
                        // The manager gets the full selectDataArray, empty series included,
                        // alongside the filtered lineDataArray, legends and colors.
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(getActivity(), mLineChartTem, dataBeanList, selectDataArray, timeArray);
                        lineChartManager.showLineChartNew(lineDataArray, legends, colors);
                        lineChartManager.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_tem.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as updateTemChart for %RH probes, with the legend colors in reverse order and
     * negative readings raised to 0 in the single-probe branch.
     */
    private void updateHumChart() {
        if (humProbeList.size() > 0) {
            List<List<String>> tempDataArray = new ArrayList<>();
            for (int i = 0; i < allDataList.size(); i++) {
                String unitCode = allDataList.get(i).getUnitCode();
                // Matches initProb's %RH test, so tempDataArray.get(k) is the data of
                // humProbeList.get(k).
                if (!TextUtils.isEmpty(unitCode) && unitCode.equals("%RH")) {
                    tempDataArray.add(dataArray.get(i));
                }
            }
            List<List<String>> selectDataArray = new ArrayList<>();
            for (int i = 0; i < humProbeSelectList.size(); i++) {
                selectDataArray.add(tempDataArray.get(humProbeSelectList.get(i)));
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
                List<List<Float>> lineDataArray = new ArrayList<>();
                if (humProbeSelectList.size() < 2) {
                    // Single-probe branch; humProbeSelectList.get(0) is a chip position and
                    // indexes humProbeList.
                    int position = humProbeSelectList.get(0);
                    List<Float> tempArr = new ArrayList<>();
                    List<List<String>> tempDataArray2 = new ArrayList<>();
                    List<String> stringList1 = selectDataArray.get(0);
                    if (stringList1.size() > 0) {
                        tempDataArray2.add(stringList1);
                        for (int k = 0; k < stringList1.size(); k++) {
                            if (!TextUtils.isEmpty(stringList1.get(k)) && !stringList1.get(k).equals("-") && FormatCheckUtil.isNumber(stringList1.get(k))) {
                                float dataValue = Float.parseFloat(stringList1.get(k));
                                // A negative humidity reading is drawn as 0; for example, -1.5 is
                                // plotted as 0.
                                if (dataValue < 0) {
                                    dataValue = 0;
                                }
                                tempArr.add(dataValue);
                            } else {
                                tempArr.add(Float.NaN);
                            }
                        }
                        DeviceDataChartResponse.DataBean dataBean = humProbeList.get(position);
                        List<DeviceDataChartResponse.DataBean> dataBeanList = new ArrayList<>();
                        dataBeanList.add(dataBean);
                        position++;
                        int lineColor = 0;
                        // Chip position 0 maps to linechart_legend8 and position 7 to
                        // linechart_legend1, the same reversed order the humidity chips use.
                        switch (position) {
                            case 1:
                                lineColor = getResources().getColor(R.color.linechart_legend8);
                                break;
                            case 2:
                                lineColor = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 3:
                                lineColor = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 4:
                                lineColor = getResources().getColor(R.color.linechart_legend5);
                                break;
                            case 5:
                                lineColor = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 6:
                                lineColor = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 7:
                                lineColor = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 8:
                                lineColor = getResources().getColor(R.color.linechart_legend1);
                                break;
                        }
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(getActivity(), mLineChartHum, dataBeanList, tempDataArray2, timeArray);
                        lineChartManager.showLineChartNew2(tempArr, dataBean, lineColor);
                        lineChartManager.setDescription("");
                    }
                } else {
                    for (int i = 0; i < selectDataArray.size(); i++) {
                        List<String> stringList = selectDataArray.get(i);
                        List<Float> tempArr = new ArrayList<>();
                        for (int k = 0; k < stringList.size(); k++) {
                            // In this branch values are used as parsed, negative ones included.
                            if (!TextUtils.isEmpty(stringList.get(k)) && !stringList.get(k).equals("-") && FormatCheckUtil.isNumber(stringList.get(k))) {
                                tempArr.add(Float.parseFloat(stringList.get(k)));
                            } else {
                                tempArr.add(Float.NaN);
                            }
                        }
                        if (tempArr.size() > 0) {
                            lineDataArray.add(tempArr);
                        }
                    }

                    // As in the temperature chart, legends and colors skip empty series while
                    // dataBeanList keeps every selected probe.
                    if (lineDataArray.size() > 0) {
                        List<Integer> colors = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> dataBeanList = new ArrayList<>();
                        List<String> legends = new ArrayList<>();
                        for (int i = 0; i < humProbeSelectList.size(); i++) {
                            dataBeanList.add(humProbeList.get(humProbeSelectList.get(i)));
                            if (selectDataArray.get(i).isEmpty()) {
                                continue;
                            }
                            legends.add(humProbeList.get(humProbeSelectList.get(i)).getProbeName());
                            // The color follows the chip position in reverse: position 0 gets
                            // linechart_legend8, position 1 gets linechart_legend7, and so on.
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
                            }
                        }
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(getActivity(), mLineChartHum, dataBeanList, selectDataArray, timeArray);
                        lineChartManager.showLineChartNew(lineDataArray, legends, colors);
                        lineChartManager.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_hum.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as updateTemChart for probes whose unit is neither temperature nor humidity, using
     * the shifted color order 4, 3, 2, 1, 8, 7, 6, 5.
     */
    private void updateOtherChart() {
        if (otherProbeList.size() > 0) {
            // Collects every bean whose unit is neither temperature nor humidity. Beans with an
            // empty unitCode are skipped, as in initProb.
            List<List<String>> tempDataArray = new ArrayList<>();
            for (int i = 0; i < allDataList.size(); i++) {
                String unitCode = allDataList.get(i).getUnitCode();
                if (!TextUtils.isEmpty(unitCode)) {
                    if (!unitCode.equals("%RH") && !unitCode.equals("℃") && !unitCode.equals("℉")) {
                        tempDataArray.add(dataArray.get(i));
                    }
                }
            }
            // selectDataArray.get(i) belongs to otherProbeSelectList.get(i), which indexes
            // otherProbeList.
            List<List<String>> selectDataArray = new ArrayList<>();
            for (int i = 0; i < otherProbeSelectList.size(); i++) {
                selectDataArray.add(tempDataArray.get(otherProbeSelectList.get(i)));
            }

            // Clears limit lines, axis bounds and old data before drawing, as in the other two
            // charts.
            ll_probe_other.setVisibility(View.VISIBLE);
            mLineChartOther.getAxisLeft().removeAllLimitLines();
            mLineChartOther.getAxisLeft().resetAxisMaximum();
            mLineChartOther.getAxisLeft().resetAxisMinimum();
            mLineChartOther.getAxisRight().removeAllLimitLines();
            mLineChartOther.getAxisRight().resetAxisMaximum();
            mLineChartOther.getAxisRight().resetAxisMinimum();
            mLineChartOther.clear();
            if (otherProbeSelectList.size() > 0) {
                List<List<Float>> lineDataArray = new ArrayList<>();
                // Single-probe branch; nothing is drawn if the selected probe has no readings.
                if (otherProbeSelectList.size() < 2) {
                    int position = otherProbeSelectList.get(0);
                    List<Float> tempArr = new ArrayList<>();
                    List<List<String>> tempDataArray2 = new ArrayList<>();
                    List<String> stringList1 = selectDataArray.get(0);
                    if (stringList1.size() > 0) {
                        tempDataArray2.add(stringList1);
                        for (int k = 0; k < stringList1.size(); k++) {
                            if (!TextUtils.isEmpty(stringList1.get(k)) && !stringList1.get(k).equals("-") && FormatCheckUtil.isNumber(stringList1.get(k))) {
                                tempArr.add(Float.parseFloat(stringList1.get(k)));
                            } else {
                                tempArr.add(Float.NaN);
                            }
                        }
                        DeviceDataChartResponse.DataBean dataBean = otherProbeList.get(position);
                        List<DeviceDataChartResponse.DataBean> dataBeanList = new ArrayList<>();
                        dataBeanList.add(dataBean);
                        position++;
                        int lineColor = 0;
                        // Positions 1 to 8 map to linechart_legend4, 3, 2, 1, 8, 7, 6, 5, the
                        // sequence the other-group chips use; higher positions leave lineColor at
                        // 0.
                        switch (position) {
                            case 1:
                                lineColor = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 2:
                                lineColor = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 3:
                                lineColor = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 4:
                                lineColor = getResources().getColor(R.color.linechart_legend1);
                                break;
                            case 5:
                                lineColor = getResources().getColor(R.color.linechart_legend8);
                                break;
                            case 6:
                                lineColor = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 7:
                                lineColor = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 8:
                                lineColor = getResources().getColor(R.color.linechart_legend5);
                                break;
                        }
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(getActivity(), mLineChartOther, dataBeanList, tempDataArray2, timeArray);
                        lineChartManager.showLineChartNew2(tempArr, dataBean, lineColor);
                        lineChartManager.setDescription("");
                    }
                } else {
                    // Multi-probe branch: unreadable values become NaN and series with no readings
                    // are left out of lineDataArray.
                    for (int i = 0; i < selectDataArray.size(); i++) {
                        List<String> stringList = selectDataArray.get(i);
                        List<Float> tempArr = new ArrayList<>();
                        for (int k = 0; k < stringList.size(); k++) {
                            if (!TextUtils.isEmpty(stringList.get(k)) && !stringList.get(k).equals("-") && FormatCheckUtil.isNumber(stringList.get(k))) {
                                tempArr.add(Float.parseFloat(stringList.get(k)));
                            } else {
                                tempArr.add(Float.NaN);
                            }
                        }
                        if (tempArr.size() > 0) {
                            lineDataArray.add(tempArr);
                        }
                    }

                    // legends and colors skip empty series so they stay aligned with
                    // lineDataArray, while dataBeanList keeps every selected probe.
                    if (lineDataArray.size() > 0) {
                        List<Integer> colors = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> dataBeanList = new ArrayList<>();
                        List<String> legends = new ArrayList<>();
                        for (int i = 0; i < otherProbeSelectList.size(); i++) {
                            dataBeanList.add(otherProbeList.get(otherProbeSelectList.get(i)));
                            if (selectDataArray.get(i).isEmpty()) {
                                continue;
                            }
                            legends.add(otherProbeList.get(otherProbeSelectList.get(i)).getProbeName());
                            // The color follows the chip position: position 0 gets
                            // linechart_legend4 and position 4 gets linechart_legend8.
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
                            }
                        }
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(getActivity(), mLineChartOther, dataBeanList, selectDataArray, timeArray);
                        lineChartManager.showLineChartNew(lineDataArray, legends, colors);
                        lineChartManager.setDescription("");
                    }

                }
            }
        } else {
            ll_probe_other.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the analytics page record started in onResume; both calls use the same page name so the
     * start and end match.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("数据图表");
    }

    @Override
    public void onResume() {
        // Starts the analytics page record each time the fragment resumes.
        super.onResume();
        MobclickAgent.onPageStart("数据图表");
    }
}
