/*
 * Shows a device's recorded readings over a chosen time range as up to three line charts: one for
 * temperature probes (unit ℃ or ℉), one for humidity probes (%RH) and one for probes with any
 * other non-empty unit. A range button or the query button fills the two date-time fields and
 * calls initQuery, which checks the range and calls loadFlowHtml to request the data. On success
 * the reply fills allDataList, dataArray and timeArray, initProb sorts the probes into the three
 * groups with every probe selected, and each update*Chart method redraws its chart. Tapping probe
 * tags changes one group's selection list and redraws only that group's chart. Positions in one
 * list are used to index the others, so dataArray, allDataList and the per-group lists must stay
 * in the same order.
 */
package com.torritro.f.ch.view.coldstorage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.torritro.f.ch.base.widget.NavigationBar;
import com.torritro.f.ch.bleLogger.utils.DateUtils;
import com.torritro.f.ch.bleLogger.utils.PickerUtils;
import com.torritro.f.ch.network.newModel.BaseResponse;
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.network.okhttp.BaseCallback;
import com.torritro.f.ch.unit.device.utils.LineChartManagerNew2;
import com.torritro.f.ch.util.JsonUtils;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.flowlayout.FlowLayout;
import com.torritro.f.ch.util.widget.flowlayout.TagAdapter;
import com.torritro.f.ch.util.widget.flowlayout.TagFlowLayout;
import com.torritro.f.ch.view.activity.base.BaseActivity;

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
 * deviceId and typeId come from the launching Intent in onCreate and go out with every chart
 * request. Every other field is rebuilt either by the request callback or by a change to the tag
 * selection.
 */
public class ChartActivityNew extends BaseActivity {
    private NavigationBar mNav;
    private LineChart mLineChartTem;
    private LineChart mLineChartHum;
    private LineChart mLineChartOther;
    private TextView tv_empty;
    private ScrollView sv_chart;
    private AppCompatTextView mStartDateTime;
    private AppCompatTextView mEndDateTime;
    private Button btn_today;
    private Button btn_7_day;
    private Button btn_30_day;
    private TagFlowLayout tfl_tem;
    private TagFlowLayout tfl_hum;
    private TagFlowLayout tfl_other;
    private LinearLayout ll_probe_tem;
    private LinearLayout ll_probe_hum;
    private LinearLayout ll_probe_other;

    /**
     * Holds one list of raw value strings per entry of allDataList, in the same order, filled in
     * the success callback. A bean with no readings still gets an empty list, so dataArray.get(i)
     * always belongs to allDataList.get(i); update*Chart depends on that pairing.
     */
    private List<List<String>> dataArray = new ArrayList<>();
    /**
     * X-axis labels shared by all three charts. They come only from the first bean of the reply,
     * one label per reading, trimmed to month, day, hour and minute plus any bracketed suffix.
     */
    private List<String> timeArray = new ArrayList<>();

    //开始时间
    String jsStartTime;
    //结束时间
    String jsendTime;

    private final String DEFAULT_SHOWN_DAY_PATTERN = "yyyy-MM-dd";
    /**
     * Minute-precision pattern of the text in the two date-time fields. initQuery parses both
     * fields with it before it appends seconds and builds jsStartTime and jsendTime.
     */
    private final String DEFAULT_SHOWN_PATTERN = "yyyy-MM-dd HH:mm";
    /**
     * Both values default to 0 when the Intent lacks the extra, and loadFlowHtml sends them as
     * deviceTypeId and deviceId.
     */
    private int typeId;
    private long deviceId;
    /**
     * Each probe list holds the beans of one group in reply order, and its paired select list
     * holds positions into that list. update*Chart uses those same positions to pick rows out of
     * the group's filtered slice of dataArray, so a position names both a bean and its data row.
     */
    private List<DeviceDataChartResponse.DataBean> temProbeList = new ArrayList<>();
    private List<Integer> temProbeSelectList = new ArrayList<>();
    private List<DeviceDataChartResponse.DataBean> humProbeList = new ArrayList<>();
    private List<Integer> humProbeSelectList = new ArrayList<>();
    private List<DeviceDataChartResponse.DataBean> otherProbeList = new ArrayList<>();
    private List<Integer> otherProbeSelectList = new ArrayList<>();


    /**
     * Holds the beans from the last successful non-empty reply, in server order. This order is the
     * source for dataArray and for the three probe groups. It is cleared on every successful
     * reply, including one with no data.
     */
    private List<DeviceDataChartResponse.DataBean> allDataList = new ArrayList<>();

    /**
     * Splits allDataList into the three probe groups by unit code and marks every probe selected.
     * For example, units ℃, %RH, ℃ and a unit such as ppm give two temperature beans with
     * selection 0 and 1, one humidity bean with selection 0 and one other bean with selection 0.
     * Beans whose unit code is empty or null join no group. It must run after allDataList is
     * filled. The success callback calls it before dataArray is rebuilt and draws the charts only
     * afterwards.
     */
    private void initProb() {
        // The lists are cleared and refilled in place and never reassigned, so they stay the same
        // list objects that initView handed to the three tag adapters.
        temProbeList.clear();
        temProbeSelectList.clear();
        humProbeList.clear();
        humProbeSelectList.clear();
        otherProbeList.clear();
        otherProbeSelectList.clear();

        // Each counter is the next free position inside its own group, so at the end it equals
        // that group's size and decides whether the group's section is shown.
        int temProbeListIndex = 0;
        int humProbeListIndex = 0;
        int otherProbeListIndex = 0;
        for (int i = 0; i < allDataList.size(); i++) {
            DeviceDataChartResponse.DataBean dataBean = allDataList.get(i);
            String unitCode = dataBean.getUnitCode();
            // TextUtils.isEmpty covers both null and empty unit codes. update*Chart applies the
            // same test and the same unit comparisons, so both sides skip the same beans and group
            // positions line up.
            if (!TextUtils.isEmpty(unitCode)) {
                if (unitCode.equals("℃") || unitCode.equals("℉")) {
                    temProbeList.add(dataBean);
                    temProbeSelectList.add(temProbeListIndex);
                    temProbeListIndex++;
                } else if (unitCode.equals("%RH")) {
                    humProbeList.add(dataBean);
                    humProbeSelectList.add(humProbeListIndex);
                    humProbeListIndex++;
                } else {
                    otherProbeList.add(dataBean);
                    otherProbeSelectList.add(otherProbeListIndex);
                    otherProbeListIndex++;
                }
            }
        }
        // Each adapter receives the all-selected set of positions. After that, a group's container
        // is shown only when the group has at least one probe.
        tfl_tem.getAdapter().setSelectedList(new HashSet<>(temProbeSelectList));
        if (temProbeListIndex > 0) {
            ll_probe_tem.setVisibility(View.VISIBLE);
        } else {
            ll_probe_tem.setVisibility(View.GONE);
        }
        tfl_hum.getAdapter().setSelectedList(new HashSet<>(humProbeSelectList));
        if (humProbeListIndex > 0) {
            ll_probe_hum.setVisibility(View.VISIBLE);
        } else {
            ll_probe_hum.setVisibility(View.GONE);
        }
        tfl_other.getAdapter().setSelectedList(new HashSet<>(otherProbeSelectList));
        if (otherProbeListIndex > 0) {
            ll_probe_other.setVisibility(View.VISIBLE);
        } else {
            ll_probe_other.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the views, wires the range buttons, the query button and the three tag groups, then
     * applies the today range and sends the first request. It must run after setContentView, as
     * onCreate does, because every lookup depends on that layout.
     */
    private void initView() {
        mNav = findViewById(R.id.nav_bar);
        mNav.setTitleString(getString(R.string.chart));
        // The chart page is inflated without a parent and added to sv_chart before the chart views
        // are looked up. The activity's findViewById only finds views attached to its hierarchy,
        // so this order matters.
        View rootView = View.inflate(mContext, R.layout.chart_page_temp_and_hum, null);
        sv_chart = findViewById(R.id.sv_chart);
        sv_chart.addView(rootView);
        mLineChartTem = findViewById(R.id.lc_temp);
        mLineChartTem.setNoDataText(getString(R.string.tv_no_data));
        mLineChartHum = findViewById(R.id.lc_hum);
        mLineChartHum.setNoDataText(getString(R.string.tv_no_data));
        mLineChartOther = findViewById(R.id.lc_other);
        mLineChartOther.setNoDataText(getString(R.string.tv_no_data));
        tv_empty = findViewById(R.id.tv_empty);
        mStartDateTime = findViewById(R.id.actv_start_date_time);
        mEndDateTime = findViewById(R.id.actv_end_date_time);
        // Each field opens PickerUtils' date-time picker bound to that field. initQuery later
        // reads the field text back using the yyyy-MM-dd HH:mm pattern.
        mStartDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(ChartActivityNew.this, mStartDateTime);
            }
        });
        mEndDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.onDateTimePicker(ChartActivityNew.this, mEndDateTime);
            }
        });
        Button btnQuery = findViewById(R.id.btn_query);
        // Queries whatever the two fields hold, after clearing the selected state of all range
        // buttons and resetting their text colour. The range buttons are assigned further down in
        // initView, but a click can only arrive after initView has finished, so the fields are set
        // by then.
        btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                // getDarkModeStatus chooses white text for every button in dark mode and black
                // text otherwise.
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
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
        btn_today = findViewById(R.id.btn_today);
        // Sets the current day as the range. endDateTime holds the 00:00 text and goes into the
        // start field; startDateTime holds the 23:59 text and goes into the end field. Read the
        // setText calls rather than the local names.
        btn_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_today.setSelected(true);
                btn_7_day.setSelected(false);
                btn_30_day.setSelected(false);
                // Outside dark mode the chosen button gets white text and the other two get black
                // text. In dark mode all three are white.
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
                @SuppressLint("SimpleDateFormat") String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                @SuppressLint("SimpleDateFormat") String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                mStartDateTime.setText(endDateTime);
                mEndDateTime.setText(startDateTime);
                initQuery();
            }
        });
        btn_7_day = findViewById(R.id.btn_7_day);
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
                // The end text is today at 23:59. The calendar is then moved back seven days, and
                // that day at 00:00 becomes the start, so the span runs seven days and 23 h 59
                // min.
                Calendar calendar = Calendar.getInstance();
                @SuppressLint("SimpleDateFormat") String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                @SuppressLint("SimpleDateFormat") String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                mStartDateTime.setText(endDateTime);
                mEndDateTime.setText(startDateTime);
                initQuery();
            }
        });
        btn_30_day = findViewById(R.id.btn_30_day);
        btn_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_30_day.setSelected(true);
                btn_today.setSelected(false);
                btn_7_day.setSelected(false);
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    btn_today.setTextColor(getResources().getColor(R.color.white));
                    btn_7_day.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btn_today.setTextColor(getResources().getColor(R.color.black));
                    btn_7_day.setTextColor(getResources().getColor(R.color.black));
                }
                // btn_30_day gets white text in both modes, so it is set once after the branch
                // instead of inside it.
                btn_30_day.setTextColor(getResources().getColor(R.color.white));
                // Works like the seven-day button with a 30-day step. The span is 30 days and 23 h
                // 59 min, and initQuery still checks it against its maximum before anything is
                // requested.
                Calendar calendar = Calendar.getInstance();
                @SuppressLint("SimpleDateFormat") String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
                calendar.add(Calendar.DAY_OF_MONTH, -30);
                @SuppressLint("SimpleDateFormat") String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
                mStartDateTime.setText(endDateTime);
                mEndDateTime.setText(startDateTime);
                initQuery();
            }
        });
        //温度探头列表初始化
        ll_probe_tem = findViewById(R.id.ll_probe_tem);
        //探头显示
        tfl_tem = findViewById(R.id.tfl_tem);
        // Each group's adapter is built on that group's probe list. getView inflates one tag whose
        // first text view gets a colour swatch chosen by position and whose second shows the probe
        // name.
        tfl_tem.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(temProbeList) {
            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, tfl_tem, false);
                TextView textView = rootView.findViewById(R.id.tv_tag);
                // Temperature positions 0 to 7 use swatches 1 to 8 in order, matching
                // linechart_legend1 to 8 in updateTemChart. A position of 8 or more matches no
                // case and keeps the layout's own background.
                switch (position) {
                    case 0:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                    case 1:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 2:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 3:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 4:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                    case 5:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 6:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 7:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                }
                TextView textView2 = rootView.findViewById(R.id.tv_tag_2);
                textView2.setText(dataBean.getProbeName());
                // The name's text colour is a colour state list parsed from an XML resource chosen
                // by dark mode. If parsing throws, the stack trace is printed; if it throws or
                // returns null, the text keeps the layout's colour.
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (null != csl)
                            textView2.setTextColor(csl);
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (null != csl)
                            textView2.setTextColor(csl);
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return rootView;
            }

            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                return true;
            }
        });
        // The tag click listener returns true for every tap and does nothing else. Chart redraws
        // happen only in the select listener below.
        tfl_tem.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // Copies the positions now selected into temProbeSelectList in the set's iteration order,
        // then redraws only the temperature chart. That order decides the order of series, legend
        // entries and colours in the chart.
        tfl_tem.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());
                temProbeSelectList.clear();
                for (Integer selectCount : selectPosSet) {
                    temProbeSelectList.add(selectCount);
                }
                updateTemChart();
            }
        });


        ////////////////////////////湿度////////////////////////////////////
        ll_probe_hum = findViewById(R.id.ll_probe_hum);
        //探头显示
        tfl_hum = findViewById(R.id.tfl_hum);
        // Humidity tags follow the temperature ones, but with the swatch order reversed.
        tfl_hum.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(humProbeList) {
            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, tfl_hum, false);
                TextView textView = rootView.findViewById(R.id.tv_tag);

                // Position p gets swatch 8 − p, so 0 → 8 and 7 → 1. updateHumChart uses the same
                // numbers when it picks linechart_legend colours.
                switch (position) {
                    case 0:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                    case 1:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 2:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 3:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                    case 4:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 5:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 6:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 7:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                }
                TextView textView2 = rootView.findViewById(R.id.tv_tag_2);
                textView2.setText(dataBean.getProbeName());
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (null != csl)
                            textView2.setTextColor(csl);
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (null != csl)
                            textView2.setTextColor(csl);
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return rootView;
            }

            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                return true;
            }
        });
        tfl_hum.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // Replaces humProbeSelectList with the new selection and redraws only the humidity chart.
        tfl_hum.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());
                humProbeSelectList.clear();
                for (Integer selectCount : selectPosSet) {
                    humProbeSelectList.add(selectCount);
                }
                updateHumChart();
            }
        });

        ////////////////////////////其他////////////////////////////////////
        ll_probe_other = findViewById(R.id.ll_probe_other);
        //探头显示
        tfl_other = findViewById(R.id.tfl_other);
        // Tags for other-unit probes use a third swatch order.
        tfl_other.setAdapter(new TagAdapter<DeviceDataChartResponse.DataBean>(otherProbeList) {
            @Override
            public View getView(FlowLayout parent, int position, DeviceDataChartResponse.DataBean dataBean) {
                View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, tfl_other, false);
                TextView textView = rootView.findViewById(R.id.tv_tag);
                // Positions 0 to 3 get swatches 4 down to 1, and positions 4 to 7 get 8 down to 5;
                // for example, position 5 → swatch 7. updateOtherChart uses the same mapping for
                // line colours.
                switch (position) {
                    case 0:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_4));
                        break;
                    case 1:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_3));
                        break;
                    case 2:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_2));
                        break;
                    case 3:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_1));
                        break;
                    case 4:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_8));
                        break;
                    case 5:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_7));
                        break;
                    case 6:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_6));
                        break;
                    case 7:
                        textView.setBackground(getResources().getDrawable(R.drawable.flow_chart_color_5));
                        break;
                }
                TextView textView2 = rootView.findViewById(R.id.tv_tag_2);
                textView2.setText(dataBean.getProbeName());
                if (getDarkModeStatus(ApplicationEx.getInstance())) {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color_dark);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (null != csl)
                            textView2.setTextColor(csl);
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    XmlResourceParser xmlParser = getResources().getXml(R.drawable.flow_text_color);
                    try {
                        ColorStateList csl = ColorStateList.createFromXml(getResources(), xmlParser);
                        if (null != csl)
                            textView2.setTextColor(csl);
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return rootView;
            }

            @Override
            public boolean setSelected(int position, DeviceDataChartResponse.DataBean dataBean) {
                return true;
            }
        });
        tfl_other.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return true;
            }
        });
        // Replaces otherProbeSelectList with the new selection and redraws only the other-unit
        // chart.
        tfl_other.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                AppLogger.d("EventTestFragment", "onSelected " + selectPosSet.toString());
                otherProbeSelectList.clear();
                for (Integer selectCount : selectPosSet) {
                    otherProbeSelectList.add(selectCount);
                }
                updateOtherChart();
            }
        });


        // The initial state matches the today button: today is selected, the range is the current
        // day from 00:00 to 23:59, and initQuery sends the first request as soon as the views are
        // wired.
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
        @SuppressLint("SimpleDateFormat") String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 00:00";
        @SuppressLint("SimpleDateFormat") String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()) + " 23:59";
        mStartDateTime.setText(endDateTime);
        mEndDateTime.setText(startDateTime);
        initQuery();
    }

    /**
     * Redraws the humidity chart from the current humProbeSelectList. It rebuilds the humidity
     * rows of dataArray in humProbeList order, picks the selected rows, and clears the chart and
     * both y axes. It then draws one series through showLineChartNew2 or several through
     * showLineChartNew. With no humidity probes the section is hidden.
     */
    private void updateHumChart() {
        if (humProbeList.size() > 0) {
            //获取当前已加载的所有探头数据中的湿度数据
            List<List<String>> allHumList = new ArrayList<>();
            // Uses the same filter initProb uses for humidity, so row k of allHumList belongs to
            // humProbeList entry k. dataArray must have been built from the same allDataList for
            // get(i) to return the matching row.
            for (int i = 0; i < allDataList.size(); i++) {
                DeviceDataChartResponse.DataBean allDataListBean = allDataList.get(i);
                String unitCode = allDataListBean.getUnitCode();
                if (!TextUtils.isEmpty(unitCode)) {
                    if (unitCode.equals("%RH")) {
                        allHumList.add(dataArray.get(i));
                    }
                }
            }
            //当前都需要显示的湿度数据
            List<List<String>> humDataList = new ArrayList<>();
            // humDataList keeps selection order, so humDataList.get(i) is the row for
            // humProbeSelectList.get(i). For example, selection 2 then 0 yields the rows of
            // humidity probes 2 and 0 in that order.
            for (int i = 0; i < humProbeSelectList.size(); i++) {
                humDataList.add(allHumList.get(humProbeSelectList.get(i)));
            }
            ll_probe_hum.setVisibility(View.VISIBLE);
            //左侧y轴
            mLineChartHum.getAxisLeft().removeAllLimitLines();
            mLineChartHum.getAxisLeft().resetAxisMaximum();
            mLineChartHum.getAxisLeft().resetAxisMinimum();
            mLineChartHum.getAxisRight().removeAllLimitLines();
            mLineChartHum.getAxisRight().resetAxisMaximum();
            mLineChartHum.getAxisRight().resetAxisMinimum();
            mLineChartHum.clear();

            // An empty selection, such as every tag deselected, leaves the chart cleared and the
            // section still visible.
            if (humProbeSelectList.size() > 0) {
                List<List<Float>> dataArrayFloat = new ArrayList<>();
                // With exactly one probe selected, the single-series path runs with that probe's
                // own bean and colour.
                if (humProbeSelectList.size() < 2) {
                    //获取当前选中探头的具体位置
                    int selectHumIndex = humProbeSelectList.get(0);
                    List<Float> listDataFloat = new ArrayList<>();
                    //datArray中单条数据
                    List<List<String>> epListData = new ArrayList<>();
                    List<String> chartDataList = humDataList.get(0);
                    // A selected probe with no readings draws nothing, and the chart stays
                    // cleared.
                    if (chartDataList.size() > 0) {
                        epListData.add(chartDataList);
                        for (int j = 0; j < chartDataList.size(); j++) {
                            // Empty strings, the exact string "-" and any value containing "probe"
                            // become NaN gaps, so each reading keeps its slot in the series. Every
                            // other string is parsed as a float.
                            if (!TextUtils.isEmpty(chartDataList.get(j)) && !chartDataList.get(j).equals("-") && !chartDataList.get(j).contains("probe")) {
                                // For example, "-3.5" is not exactly "-", so it is parsed and then
                                // stored as 0 here. The several-probe loop below keeps the same
                                // reading as -3.5.
                                float value = Float.parseFloat(chartDataList.get(j));
                                //替换掉小于0的值，转成float
                                if (value < 0) {
                                    value = 0f;
                                }
                                listDataFloat.add(value);
                            } else {
                                listDataFloat.add(Float.NaN);
                            }
                        }
                        //需要显示的单条探头数据的探头依据
                        DeviceDataChartResponse.DataBean selectData = humProbeList.get(selectHumIndex);
                        List<DeviceDataChartResponse.DataBean> dataBeanList = new ArrayList<>();
                        dataBeanList.add(selectData);
                        int chartColor = 0;
                        // selectHumIndex + 1 picks linechart_legend(8 − index), so index 0 →
                        // legend8 and index 7 → legend1. An index of 8 or more leaves chartColor
                        // at 0.
                        switch (selectHumIndex+1) {
                            case 1:
                                chartColor = getResources().getColor(R.color.linechart_legend8);
                                break;
                            case 2:
                                chartColor = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 3:
                                chartColor = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 4:
                                chartColor = getResources().getColor(R.color.linechart_legend5);
                                break;
                            case 5:
                                chartColor = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 6:
                                chartColor = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 7:
                                chartColor = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 8:
                                chartColor = getResources().getColor(R.color.linechart_legend1);
                                break;
                        }
                        // A new manager is built on every redraw around the chart view, the
                        // selected bean, the raw string rows and the shared time labels.
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(mContext, mLineChartHum, dataBeanList, epListData, timeArray);
                        lineChartManager.showLineChartNew2(listDataFloat, selectData, chartColor);
                        lineChartManager.setDescription("");
                    }
                } else {
                    // With several probes selected, each selected row becomes a float list with
                    // NaN gaps. Empty rows are dropped, so dataArrayFloat can be shorter than
                    // humDataList.
                    for (int index = 0; index < humDataList.size(); index++) {
                        List<String> _dataList = humDataList.get(index);
                        List<Float> listDataFloat = new ArrayList<>();
                        for (int j = 0; j < _dataList.size(); j++) {
                            if (!TextUtils.isEmpty(_dataList.get(j)) && !_dataList.get(j).equals("-") && !_dataList.get(j).contains("probe")) {
                                listDataFloat.add(Float.parseFloat(_dataList.get(j)));
                            } else {
                                listDataFloat.add(Float.NaN);
                            }
                        }
                        if (listDataFloat.size() > 0) {
                            dataArrayFloat.add(listDataFloat);
                        }
                    }
                    // legendList and probeColorList are built in selection order and skip the same
                    // empty rows, so they line up with dataArrayFloat. epListData keeps every
                    // selected bean and is passed with the unfiltered humDataList.
                    if (dataArrayFloat.size() > 0) {
                        List<Integer> probeColorList = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> epListData = new ArrayList<>();
                        List<String> legendList = new ArrayList<>();
                        for (int i = 0; i < humProbeSelectList.size(); i++) {
                            epListData.add(humProbeList.get(humProbeSelectList.get(i)));
                            // A series left out of dataArrayFloat gets no legend or colour either.
                            if (humDataList.get(i).size() == 0)
                                continue;
                            legendList.add(humProbeList.get(humProbeSelectList.get(i)).getProbeName());
                            // Uses the same reversed mapping as the single-probe path: position p
                            // → linechart_legend(8 − p). A position of 8 or more adds no colour
                            // entry.
                            switch (humProbeSelectList.get(i)+1) {
                                case 1:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                                case 2:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 3:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 4:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                                case 5:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 6:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 7:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 8:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                            }
                        }
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(mContext, mLineChartHum, epListData, humDataList, timeArray);
                        lineChartManager.showLineChartNew(dataArrayFloat, legendList, probeColorList);
                        lineChartManager.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_hum.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the same steps as updateHumChart for the other-unit group, with that group's colour
     * order and with negative readings kept in both paths.
     */
    private void updateOtherChart() {
        if (otherProbeList.size() > 0) {
            //获取当前已加载的所有探头数据中的其他数据
            List<List<String>> allOtherList = new ArrayList<>();
            for (int i = 0; i < allDataList.size(); i++) {
                DeviceDataChartResponse.DataBean allDataListBean = allDataList.get(i);
                String unitCode = allDataListBean.getUnitCode();
                if (!TextUtils.isEmpty(unitCode)) {
                    // Keeps beans with a non-empty unit outside the two named groups, matching
                    // initProb's else branch, so row k of allOtherList belongs to otherProbeList
                    // entry k.
                    if (!unitCode.equals("℃") && !unitCode.equals("℉") && !unitCode.equals("%RH")) {
                        allOtherList.add(dataArray.get(i));
                    }
                }
            }
            //当前都需要显示的其他数据
            List<List<String>> otherDataList = new ArrayList<>();
            // otherDataList follows selection order, so its row i belongs to the probe at
            // otherProbeSelectList.get(i).
            for (int j = 0; j < otherProbeSelectList.size(); j++) {
                otherDataList.add(allOtherList.get(otherProbeSelectList.get(j)));
            }
            ll_probe_other.setVisibility(View.VISIBLE);
            //左侧y轴
            mLineChartOther.getAxisLeft().removeAllLimitLines();
            mLineChartOther.getAxisLeft().resetAxisMaximum();
            mLineChartOther.getAxisLeft().resetAxisMinimum();
            mLineChartOther.getAxisRight().removeAllLimitLines();
            mLineChartOther.getAxisRight().resetAxisMaximum();
            mLineChartOther.getAxisRight().resetAxisMinimum();
            mLineChartOther.clear();

            // An empty selection leaves the cleared chart visible with no series.
            if (otherProbeSelectList.size() > 0) {
                List<List<Float>> dataArrayFloat = new ArrayList<>();
                if (otherProbeSelectList.size() < 2) {
                    //获取当前选中探头的具体位置
                    int selectOtherIndex = otherProbeSelectList.get(0);
                    List<Float> listDataFloat = new ArrayList<>();
                    //datArray中单条数据
                    List<List<String>> epListData = new ArrayList<>();
                    List<String> chartDataList = otherDataList.get(0);
                    if (chartDataList.size() > 0) {
                        epListData.add(chartDataList);
                        // Empty, "-" and "probe" entries become NaN gaps, and every other value is
                        // parsed as it stands.
                        for (int j = 0; j < chartDataList.size(); j++) {
                            if (!TextUtils.isEmpty(chartDataList.get(j)) && !chartDataList.get(j).equals("-") && !chartDataList.get(j).contains("probe")) {
                                listDataFloat.add(Float.parseFloat(chartDataList.get(j)));
                            } else {
                                listDataFloat.add(Float.NaN);
                            }
                        }
                        //需要显示的单条探头数据的探头依据
                        DeviceDataChartResponse.DataBean selectData = otherProbeList.get(selectOtherIndex);
                        List<DeviceDataChartResponse.DataBean> dataBeanList = new ArrayList<>();
                        dataBeanList.add(selectData);
                        int chartColor = 0;
                        // Positions 0 to 3 → linechart_legend4 down to 1, and positions 4 to 7 →
                        // legend8 down to 5; for example, position 4 → legend8. Any higher
                        // position leaves chartColor at 0.
                        switch (selectOtherIndex+1) {
                            case 1:
                                chartColor = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 2:
                                chartColor = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 3:
                                chartColor = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 4:
                                chartColor = getResources().getColor(R.color.linechart_legend1);
                                break;
                            case 5:
                                chartColor = getResources().getColor(R.color.linechart_legend8);
                                break;
                            case 6:
                                chartColor = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 7:
                                chartColor = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 8:
                                chartColor = getResources().getColor(R.color.linechart_legend5);
                                break;
                        }
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(mContext, mLineChartOther, dataBeanList, epListData, timeArray);
                        lineChartManager.showLineChartNew2(listDataFloat, selectData, chartColor);
                        lineChartManager.setDescription("");
                    }
                } else {
                    // Each selected row becomes one float series, and rows with no readings are
                    // left out.
                    for (int index = 0; index < otherDataList.size(); index++) {
                        List<String> _dataList = otherDataList.get(index);
                        List<Float> listDataFloat = new ArrayList<>();
                        for (int j = 0; j < _dataList.size(); j++) {
                            if (!TextUtils.isEmpty(_dataList.get(j)) && !_dataList.get(j).equals("-") && !_dataList.get(j).contains("probe")) {
                                listDataFloat.add(Float.parseFloat(_dataList.get(j)));
                            } else {
                                listDataFloat.add(Float.NaN);
                            }
                        }
                        if (listDataFloat.size() > 0) {
                            dataArrayFloat.add(listDataFloat);
                        }
                    }
                    if (dataArrayFloat.size() > 0) {
                        List<Integer> probeColorList = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> epListData = new ArrayList<>();
                        List<String> legendList = new ArrayList<>();
                        // Legends and colours skip empty rows the same way the float series do,
                        // while epListData keeps every selected bean.
                        for (int i = 0; i < otherProbeSelectList.size(); i++) {
                            epListData.add(otherProbeList.get(otherProbeSelectList.get(i)));
                            // A series left out of dataArrayFloat gets no legend or colour either.
                            if (otherDataList.get(i).size() == 0)
                                continue;
                            legendList.add(otherProbeList.get(otherProbeSelectList.get(i)).getProbeName());
                            // Uses the same other-group mapping as the single-probe switch above,
                            // so a probe's line colour does not change between the one-probe and
                            // several-probe views.
                            switch (otherProbeSelectList.get(i)+1) {
                                case 1:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 2:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 3:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 4:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                                case 5:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                                case 6:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 7:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 8:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                            }
                        }
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(mContext, mLineChartOther, epListData, otherDataList, timeArray);
                        lineChartManager.showLineChartNew(dataArrayFloat, legendList, probeColorList);
                        lineChartManager.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_other.setVisibility(View.GONE);
        }
    }

    /**
     * The temperature version of the same redraw: ℃ and ℉ probes share one chart, and position p
     * maps directly to linechart_legend(p + 1). Its single-probe path keeps negative values.
     */
    private void updateTemChart() {
        if (temProbeList.size() > 0) {
            //获取当前已加载的所有探头数据中的温度数据
            List<List<String>> allTemList = new ArrayList<>();
            // Uses the same ℃/℉ filter as initProb, so row k of allTemList belongs to temProbeList
            // entry k.
            for (int i = 0; i < allDataList.size(); i++) {
                DeviceDataChartResponse.DataBean allDataListBean = allDataList.get(i);
                String unitCode = allDataListBean.getUnitCode();
                if (!TextUtils.isEmpty(unitCode)) {
                    if (unitCode.equals("℃") || unitCode.equals("℉")) {
                        allTemList.add(dataArray.get(i));
                    }
                }
            }
            //当前都需要显示的温度数据
            List<List<String>> temDataList = new ArrayList<>();
            // temDataList follows selection order, so its row i belongs to the probe at
            // temProbeSelectList.get(i).
            for (int i = 0; i < temProbeSelectList.size(); i++) {
                temDataList.add(allTemList.get(temProbeSelectList.get(i)));
            }
            ll_probe_tem.setVisibility(View.VISIBLE);
            //左侧y轴
            mLineChartTem.getAxisLeft().removeAllLimitLines();
            mLineChartTem.getAxisLeft().resetAxisMaximum();
            mLineChartTem.getAxisLeft().resetAxisMinimum();
            mLineChartTem.getAxisRight().removeAllLimitLines();
            mLineChartTem.getAxisRight().resetAxisMaximum();
            mLineChartTem.getAxisRight().resetAxisMinimum();
            mLineChartTem.clear();

            // With no temperature tag selected, the chart stays cleared and its section stays
            // visible.
            if (temProbeSelectList.size() > 0) {
                List<List<Float>> dataArrayFloat = new ArrayList<>();
                // One selected probe takes the single-series path with showLineChartNew2.
                if (temProbeSelectList.size() < 2) {
                    //获取当前选中探头的具体位置
                    int temHumIndex = temProbeSelectList.get(0);
                    List<Float> listDataFloat = new ArrayList<>();
                    //datArray中单条数据
                    List<List<String>> epListData = new ArrayList<>();
                    List<String> chartDataList = temDataList.get(0);
                    if (chartDataList.size() > 0) {
                        epListData.add(chartDataList);
                        // Each reading keeps its slot: empty, "-" or "probe" entries become NaN,
                        // and everything else is parsed as a float.
                        for (int j = 0; j < chartDataList.size(); j++) {
                            if (!TextUtils.isEmpty(chartDataList.get(j)) && !chartDataList.get(j).equals("-") && !chartDataList.get(j).contains("probe")) {
                                listDataFloat.add(Float.parseFloat(chartDataList.get(j)));
                            } else {
                                listDataFloat.add(Float.NaN);
                            }
                        }
                        //需要显示的单条探头数据的探头依据
                        DeviceDataChartResponse.DataBean selectData = temProbeList.get(temHumIndex);
                        List<DeviceDataChartResponse.DataBean> dataBeanList = new ArrayList<>();
                        dataBeanList.add(selectData);
                        int chartColor = 0;
                        // Position 0 → legend1 up to position 7 → legend8; a position of 8 or more
                        // leaves chartColor at 0.
                        switch (temHumIndex + 1) {
                            case 1:
                                chartColor = getResources().getColor(R.color.linechart_legend1);
                                break;
                            case 2:
                                chartColor = getResources().getColor(R.color.linechart_legend2);
                                break;
                            case 3:
                                chartColor = getResources().getColor(R.color.linechart_legend3);
                                break;
                            case 4:
                                chartColor = getResources().getColor(R.color.linechart_legend4);
                                break;
                            case 5:
                                chartColor = getResources().getColor(R.color.linechart_legend5);
                                break;
                            case 6:
                                chartColor = getResources().getColor(R.color.linechart_legend6);
                                break;
                            case 7:
                                chartColor = getResources().getColor(R.color.linechart_legend7);
                                break;
                            case 8:
                                chartColor = getResources().getColor(R.color.linechart_legend8);
                                break;
                        }
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(mContext, mLineChartTem, dataBeanList, epListData, timeArray);
                        lineChartManager.showLineChartNew2(listDataFloat, selectData, chartColor);
                        lineChartManager.setDescription("");
                    }
                } else {
                    // With several probes selected, each selected row is converted, and a row with
                    // no readings adds no series.
                    for (int index = 0; index < temDataList.size(); index++) {
                        List<String> _dataList = temDataList.get(index);
                        List<Float> listDataFloat = new ArrayList<>();
                        for (int j = 0; j < _dataList.size(); j++) {
                            if (!TextUtils.isEmpty(_dataList.get(j)) && !_dataList.get(j).equals("-") && !_dataList.get(j).contains("probe")) {
                                listDataFloat.add(Float.parseFloat(_dataList.get(j)));
                            } else {
                                listDataFloat.add(Float.NaN);
                            }
                        }
                        if (listDataFloat.size() > 0) {
                            dataArrayFloat.add(listDataFloat);
                        }
                    }
                    // Draws only when at least one selected probe has readings; otherwise the
                    // chart stays cleared.
                    if (dataArrayFloat.size() > 0) {
                        List<Integer> probeColorList = new ArrayList<>();
                        List<DeviceDataChartResponse.DataBean> epListData = new ArrayList<>();
                        List<String> legendList = new ArrayList<>();
                        for (int i = 0; i < temProbeSelectList.size(); i++) {
                            epListData.add(temProbeList.get(temProbeSelectList.get(i)));
                            // A series left out of dataArrayFloat gets no legend or colour either.
                            if (temDataList.get(i).size() == 0)
                                continue;
                            legendList.add(temProbeList.get(temProbeSelectList.get(i)).getProbeName());
                            // The same direct mapping as the single-probe switch, so each
                            // temperature probe keeps its colour in either view and matches its
                            // tag swatch.
                            switch (temProbeSelectList.get(i) + 1) {
                                case 1:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend1));
                                    break;
                                case 2:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend2));
                                    break;
                                case 3:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend3));
                                    break;
                                case 4:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend4));
                                    break;
                                case 5:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend5));
                                    break;
                                case 6:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend6));
                                    break;
                                case 7:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend7));
                                    break;
                                case 8:
                                    probeColorList.add(getResources().getColor(R.color.linechart_legend8));
                                    break;
                            }
                        }
                        LineChartManagerNew2 lineChartManager = new LineChartManagerNew2(mContext, mLineChartTem, epListData, temDataList, timeArray);
                        lineChartManager.showLineChartNew(dataArrayFloat, legendList, probeColorList);
                        lineChartManager.setDescription("");
                    }
                }
            }
        } else {
            ll_probe_tem.setVisibility(View.GONE);
        }
    }

    /**
     * 比较时间
     *
     * @param startTime    开始时间
     * @param endTime      结束时间
     * @param shownPattern 所用时间格式
     * @return [endTime大于startTime返回true,否则false]
     */
    public boolean compareDate(String startTime, String endTime, String shownPattern) {
        // Parses both strings with the given pattern and returns true only when the end is
        // strictly later, so equal times return false. Any parse error, or any other exception, is
        // logged and also returns false. For example, 00:00:00 and 23:59:59 of the same day →
        // true.
        @SuppressLint("SimpleDateFormat") DateFormat df = new SimpleDateFormat(shownPattern);
        boolean legal = false;
        try {
            Date dt1 = df.parse(startTime);
            Date dt2 = df.parse(endTime);
            if (dt2.getTime() > dt1.getTime()) {
                legal = true;
            }
        } catch (Exception e) {
            AppLogger.e(TAG, e.getLocalizedMessage(), e);
        }
        return legal;
    }

    /**
     * 获取图表数据
     */
    public void initQuery() {
        // Reads the two fields and returns silently if either is empty. It rejects spans above the
        // limit, widens both ends to seconds, and calls loadFlowHtml only when the end is after
        // the start. The request itself reads jsStartTime and jsendTime, not the fields.
        String startTime = mStartDateTime.getText().toString();
        String endTime = mEndDateTime.getText().toString();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }

        try {

            // Both strings are parsed with yyyy-MM-dd HH:mm. If DateUtils.stringToLong throws
            // ParseException, the catch below prints it and no request is sent.
            long startTimeLong = DateUtils.stringToLong(startTime, DEFAULT_SHOWN_PATTERN);
            long endTimeLong = DateUtils.stringToLong(endTime, DEFAULT_SHOWN_PATTERN);

            // The limit is 31 × 24 × 3600 = 2,678,400 in whatever units stringToLong returns. A
            // larger difference shows a toast and stops before any request.
            if (endTimeLong - startTimeLong > 31 * 24 * 3600) {
                Toast.makeText(mContext, R.string.toast_query_time_too_max, Toast.LENGTH_SHORT).show();
                return;
            }

            String enTime;
            String beTime;
            // The start gets ":00" and the end ":59" seconds, so "… 00:00" becomes "… 00:00:00"
            // and "… 23:59" becomes "… 23:59:59", and the end minute is included in full. enTime
            // holds the start and beTime the end.
            enTime = startTime + ":00";
            beTime = endTime + ":59";
            // These fields must be set before loadFlowHtml runs, because it parses them again to
            // build the request.
            jsStartTime = enTime;
            jsendTime = beTime;
            AppLogger.i(TAG, "endDayValue->" + jsStartTime + "----" + jsendTime);
            //添加时间做判断
            if (compareDate(jsStartTime, jsendTime, "yyyy-MM-dd HH:mm:ss")) {
                loadFlowHtml();
            } else {
                Toast.makeText(mContext, getResources().getString(R.string.timeLimit), Toast.LENGTH_SHORT).show();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends deviceId, deviceTypeId and the range as whole epoch seconds through
     * APIAction.getDeviceChartDataList, then applies the reply to the shared lists and charts. It
     * relies on jsStartTime and jsendTime having been set by initQuery.
     */
    public void loadFlowHtml() {

        // paramsMap is shared, so it is cleared first to drop keys left by any earlier request.
        paramsMap.clear();
        paramsMap.put("deviceId", String.valueOf(deviceId));
        paramsMap.put("deviceTypeId", String.valueOf(typeId));
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Date.getTime is in milliseconds, and dividing by 1000 truncates to seconds. If the
            // start fails to parse, neither time key is added; if only the end fails, just
            // startTime is present. The request is sent in both cases.
            paramsMap.put("startTime", String.valueOf(df.parse(jsStartTime).getTime() / 1000));
            paramsMap.put("endTime", String.valueOf(df.parse(jsendTime).getTime() / 1000));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        APIAction.getDeviceChartDataList(mContext, mOkHttpHelper, paramsMap, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {
                AppLogger.i(TAG, "onRequestBefore called!");
                // A loading indicator is added before the request and removed in each of
                // onFailure, onSuccess and onError.
                addLoad();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                AppLogger.i(TAG, "onFailure called!");
                // A transport failure only removes the loader, and the charts keep their previous
                // contents.
                removeLoad();
            }

            @Override
            public void onSuccess(Response response, String result) {
                AppLogger.i(TAG, "onSuccess,result->" + result);
                removeLoad();
                // The reply is parsed twice. First it is read as BaseResponse to check the code:
                // any non-zero code shows the server's message and leaves the charts as they were.
                // Only code 0 is parsed again as DeviceDataChartResponse.
                BaseResponse baseResponse = JsonUtils.fromJson(result, BaseResponse.class);
                if (baseResponse.getCode() != 0) {
                    Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    DeviceDataChartResponse response1 = JsonUtils.fromJson(result, DeviceDataChartResponse.class);

                    // All three shared lists are cleared before refilling, so no rows from an
                    // earlier range remain. The index-based lookups in update*Chart need all three
                    // rebuilt from the same reply.
                    timeArray.clear();
                    dataArray.clear();
                    allDataList.clear();

                    if (response1.getData().size() > 0) {
                        allDataList.addAll(response1.getData());
                        //初始化当前加载的探头列表依据
                        initProb();
                        int index = 0;
                        // Builds one string row per bean and always adds it to dataArray, even
                        // when the bean has no readings, so dataArray keeps the same indexes as
                        // allDataList.
                        for (DeviceDataChartResponse.DataBean dataBean : allDataList) {
                            List<String> epListData = new ArrayList<>();
                            if (dataBean.getProbeDataList() != null && dataBean.getProbeDataList().size() > 0) {
                                for (DeviceDataChartResponse.DataBean.ProbeDataListBean dataListBean : dataBean.getProbeDataList()) {
                                    String listData = dataListBean.getValue();
                                    epListData.add(listData);
                                    // Only the first bean (index 0) supplies x-axis labels, so
                                    // every chart uses the first probe's times and count. If that
                                    // bean has no readings, timeArray stays empty.
                                    if (index == 0) {
                                        String monitorTime = dataListBean.getMonitorTime();
                                        String monitorTime1;
                                        // A time with a bracketed suffix is split at "(". The part
                                        // before it is trimmed, then "(" plus the rest, which
                                        // still holds the closing bracket, is appended again.
                                        if (monitorTime.contains("(")) {
                                            String[] split = monitorTime.split("\\(");
                                            String time1 = split[0];
                                            //yyyy-MM-dd HH:mm:ss(+8东八区)
                                            monitorTime1 = time1.substring(5, time1.length() - 3) + "(" + split[1];
                                        } else {
                                            //yyyy-MM-dd HH:mm:ss
                                            monitorTime1 = monitorTime.substring(5, monitorTime.length() - 3);
                                        }
                                        // Trimming drops the first five and the last three
                                        // characters. For text shaped yyyy-MM-dd HH:mm:ss, that
                                        // removes the year with its dash and the seconds, leaving
                                        // MM-dd HH:mm.
                                        timeArray.add(monitorTime1);
                                    }
                                }
                            }
                            index++;
                            dataArray.add(epListData);
                        }
                        // With data, the chart area is shown and the empty text hidden, then all
                        // three charts are redrawn from the new lists.
                        sv_chart.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);

                        updateTemChart();
                        updateHumChart();
                        updateOtherChart();
                    } else {
                        // With no beans, the chart area is hidden and the no-data text shown.
                        // initProb and the redraws do not run in this branch.
                        sv_chart.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_empty.setText(R.string.tv_no_data);
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                AppLogger.i(TAG, "onError called!");
                removeLoad();
                // HTTP 401 triggers relogin; any other error code only removes the loader.
                if (response.code() == 401) {
                    relogin();
                }
            }
        });
    }

    /**
     * setContentView must come first because initView looks up views in that layout. Missing
     * extras give deviceId and typeId of 0. initView ends by sending the first request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_storage_chart_new);
        Intent intent = getIntent();
        deviceId = intent.getLongExtra("deviceId", 0);
        typeId = intent.getIntExtra("typeId", 0);
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * onPageEnd here pairs with onPageStart in onResume under the same page name, so the time
     * spent on this screen is recorded between the two calls.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("数据图表");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("数据图表");
    }
}
