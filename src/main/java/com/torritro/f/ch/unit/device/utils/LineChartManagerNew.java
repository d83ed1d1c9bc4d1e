package com.torritro.f.ch.unit.device.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.bean.ProbeBean;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;
import com.torritro.f.ch.view.widget.CustomDrawable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ag2;
import unnamed.cg2;
import unnamed.cu1;
import unnamed.fl;
import unnamed.gf2;
import unnamed.hi5;
import unnamed.lh0;
import unnamed.pi5;
import unnamed.sf2;
import unnamed.w21;
import unnamed.ws0;

/**
 * Draws probe readings on an MPAndroidChart LineChart. The plain show methods use initLineChart
 * (grey border, legend styling). The ones ending in New use initLineChartNew (dashed left-axis
 * style, unit after each Y label). Each show call rebuilds the chart setup and the data from
 * scratch.
 */
public class LineChartManagerNew {

    private LineChart          lineChart;

    private Context            context;

    private pi5                leftAxis;

    private pi5                rightAxis;

    private hi5                xAxis;

    private List<ProbeBean>    probes;

    private List<List<String>> dataList;

    private List<String>       timeList;

    private static final String TAG = "LineChartManager";

    /**
     * The axes are fetched here, so lineChart must be non-null at construction. timeList and
     * context are used by every init call, so they must also be non-null.
     */
    public LineChartManagerNew(Context context, LineChart lineChart, List<ProbeBean> probes, List<List<String>> list, List<String> timeList) {
        this.context = context;
        this.lineChart = lineChart;
        this.leftAxis = lineChart.getAxisLeft();
        this.rightAxis = lineChart.getAxisRight();
        this.xAxis = lineChart.getXAxis();
        this.probes = probes;
        this.dataList = list;
        this.timeList = timeList;
    }

    /**
     * The anonymous formatters call these getters at draw time, so they read the current field
     * rather than a value captured when the formatter was made.
     */
    public static List<ProbeBean> getProbes(LineChartManagerNew manager) {
        return manager.probes;
    }

    public static List<String> getTimeList(LineChartManagerNew manager) {
        return manager.timeList;
    }

    private void initLineChart() {
        // The asset is loaded before the null check, so a null context fails here even when the
        // chart is missing.
        Typeface tfLight = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        if (lineChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }

        LineChartMarkerViewNew mymarkerView = new LineChartMarkerViewNew(context, lineChart, R.layout.layout_custom_marker_view, dataList, probes, timeList);
        lineChart.setMarker(mymarkerView);
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(Color.LTGRAY);
        lineChart.animateY(1000, w21.c.Linear);
        lineChart.animateX(1000, w21.c.Linear);
        lineChart.setContentDescription("Chart Data Content");
        lineChart.setNoDataText(context.getString(R.string.tv_no_data));
        lineChart.setNoDataTextColor(Color.GRAY);
        lineChart.invalidate();
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setEnabled(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);

        // 图例
        gf2 legend = lineChart.getLegend();
        legend.i(11f);
        legend.L(gf2.c.DEFAULT);
        legend.N(5f);
        legend.S(true);
        legend.O(gf2.d.RIGHT);
        legend.R(gf2.g.TOP);
        legend.J(false);

        // X轴
        xAxis.g0(hi5.a.BOTTOM);
        xAxis.j(tfLight);
        xAxis.R(true);
        xAxis.Q(true);
        xAxis.k(5f);
        // Reads timeList.size() once at init. Time strings added later do not change this branch
        // until the chart is initialised again.
        if (timeList.size() > 4) {
            xAxis.Y(4, true);
        }
        xAxis.U(true);
        xAxis.T(1f);
        // X轴标签：截取时间字符串的中间部分
        xAxis.b0(new cu1() {

            @Override
            public String getFormattedValue(float value, fl axis) {
                String time = "";
                // (int) truncates toward zero, so any value above -1 maps to an index in range and
                // a value just below 0 still shows the first time string. The value is read as an
                // index into timeList, which is the position each show method gives its entries.
                if ((int)value >= 0 && (int)value < getTimeList(LineChartManagerNew.this).size()) {
                    time = getTimeList(LineChartManagerNew.this).get((int)value);
                    // Drops the first five and the last three characters: a 19-character time
                    // string gives its characters 5 to 15, 11 in all. Any string shorter than 8
                    // characters throws StringIndexOutOfBoundsException.
                    time = time.substring(5, time.length() - 3);
                }
                return time;
            }
        });
        // 右Y轴
        rightAxis.g(true);
        rightAxis.Q(false);
        rightAxis.R(false);
        rightAxis.h(Color.TRANSPARENT);
        rightAxis.r0(pi5.b.OUTSIDE_CHART);
        rightAxis.k(10f);

        // 左Y轴
        leftAxis.j(tfLight);
        leftAxis.R(true);
        leftAxis.Q(true);
        leftAxis.r0(pi5.b.OUTSIDE_CHART);
        // 按深色模式设置颜色
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            xAxis.h(Color.WHITE);
            xAxis.V(Color.WHITE);
            leftAxis.h(Color.WHITE);
            leftAxis.V(Color.WHITE);
            legend.h(Color.WHITE);
        } else {
            xAxis.h(Color.BLACK);
            xAxis.V(Color.BLACK);
            leftAxis.h(Color.BLACK);
            leftAxis.V(Color.BLACK);
            legend.h(Color.BLACK);
        }

    }


    private void initLineChartNew() {
        Typeface tfLight = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        if (lineChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }

        LineChartMarkerViewNew mymarkerView = new LineChartMarkerViewNew(context, lineChart, R.layout.layout_custom_marker_view, dataList, probes, timeList);
        lineChart.setMarker(mymarkerView);
        lineChart.setDrawBorders(false);
        lineChart.animateY(1000, w21.c.Linear);
        lineChart.animateX(1000, w21.c.Linear);
        lineChart.setContentDescription("Chart Data Content");
        lineChart.setNoDataText(context.getString(R.string.tv_no_data));
        lineChart.invalidate();
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setEnabled(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);

        // 图例
        gf2 legend = lineChart.getLegend();
        legend.g(false);
        legend.J(false);

        // X轴
        xAxis.g0(hi5.a.BOTTOM);
        xAxis.j(tfLight);
        xAxis.R(true);
        xAxis.Q(true);
        xAxis.V(Color.TRANSPARENT);
        if (timeList.size() > 4) {
            xAxis.Y(4, true);
        }
        xAxis.U(true);
        xAxis.T(1f);
        // X轴标签：截取时间字符串的中间部分
        xAxis.b0(new cu1() {

            @Override
            public String getFormattedValue(float value, fl axis) {
                String time = "";
                if ((int)value >= 0 && (int)value < getTimeList(LineChartManagerNew.this).size()) {
                    time = getTimeList(LineChartManagerNew.this).get((int)value);
                    // Same trimming as initLineChart: every time string must have at least 8
                    // characters, or the substring call throws.
                    time = time.substring(5, time.length() - 3);
                }
                return time;
            }
        });
        // 右Y轴
        rightAxis.g(false);
        rightAxis.Q(false);
        rightAxis.R(false);
        rightAxis.h(Color.TRANSPARENT);
        rightAxis.V(Color.TRANSPARENT);
        rightAxis.r0(pi5.b.OUTSIDE_CHART);
        rightAxis.k(10f);

        // Dash and gap are both 15, giving an even on/off pattern for the left axis.
        float lineLength = 15f;
        float spaceLength = 15f;
        //设置虚线样式
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, 0);

        // 左Y轴
        leftAxis.j(tfLight);
        leftAxis.R(true);
        leftAxis.Q(false);
        leftAxis.W(dashPathEffect);
        leftAxis.r0(pi5.b.OUTSIDE_CHART);
        // Y轴标签：数值加第一个探头的单位
        leftAxis.b0(new cu1() {
            @Override
            public String getFormattedValue(float value, fl axis) {
                // Runs for every label drawn, so probes must hold at least one element whenever
                // the chart renders. All series get the first probe's unit.
                return new DecimalFormat("0.0").format(value) + getProbes(LineChartManagerNew.this).get(0).getType();
            }
        });
        // 按深色模式设置颜色
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            xAxis.h(Color.WHITE);
            leftAxis.h(Color.WHITE);
            leftAxis.V(Color.WHITE);
        } else {
            xAxis.h(Color.BLACK);
            leftAxis.h(Color.BLACK);
            leftAxis.V(Color.BLACK);
        }

    }

    private void initLineDataSet(cg2 lineDataSet, int color, boolean isShowChartPointHighlight) {
        lineDataSet.T0(10f, 0f, 0f);
        lineDataSet.M0(10f, 0f, 0f);
        lineDataSet.z0(color);
        lineDataSet.V0(color);
        lineDataSet.S0(2f);
        lineDataSet.X0(3f);
        lineDataSet.Y0(0.2f);
        lineDataSet.D(false);
        // 多个数据点与单个数据点的显示方式不同
        if (lineDataSet.q0() > 1) {
            lineDataSet.Z0(false);
            lineDataSet.u(9f);
            lineDataSet.a1(false);
        } else {
            lineDataSet.Z0(true);
            lineDataSet.u(9f);
            lineDataSet.a1(true);
        }
        lineDataSet.Q0(isShowChartPointHighlight);
        lineDataSet.D0(1f);
        lineDataSet.E0(15f);
        lineDataSet.b1(cg2.a.LINEAR);
    }

    public void setDescription(String description) {
        ws0 desc = new ws0();
        desc.p(description);
        lineChart.setDescription(desc);
        lineChart.invalidate();
    }

    /**
     * 高限制线
     */
    public void setHightLimitLine(float high, String name, int color) {
        // A null name falls back to a default label. Any other value, including an empty string,
        // is used as given.
        if (name == null) {
            name = "高限制线";
        }
        sf2 highLimit = new sf2(high, name);
        highLimit.w(2f);
        highLimit.i(10f);
        highLimit.v(color);
        highLimit.h(color);
        leftAxis.m(highLimit);
        lineChart.invalidate();
    }

    /**
     * 低限制线
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        sf2 lowLimit = new sf2(low, name);
        lowLimit.w(4f);
        lowLimit.i(10f);
        leftAxis.m(lowLimit);
        lineChart.invalidate();
    }

    /**
     * Works on the chart's own left axis rather than the cached field. Every caller here passes
     * lineChart, so both are the same chart. The probe's limit strings are used as both value and
     * label.
     */
    public void setUpLimits(String high, String low, String highLabel, String lowLabel, ag2 data, LineChart chart) {
        fl leftAxis1 = chart.getAxisLeft();
        leftAxis1.K();
        float dataMax = data.p();
        float dataMin = data.r();
        if (!TextUtils.isEmpty(high)) {
            // A non-empty value that is not a number throws NumberFormatException.
            float h = Float.valueOf(high);
            // Only a high value below 999999 gets a red line. Otherwise the top is just dataMax +
            // 10. An empty high string leaves the top unset here.
            if (h < 999999) {
                sf2 ll = new sf2(h, highLabel);
                ll.w(2f);
                ll.m(20f, 15f, 0f);
                ll.u(sf2.a.RIGHT_TOP);
                ll.v(context.getResources().getColor(R.color.red));
                ll.i(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    ll.h(Color.WHITE);
                } else {
                    ll.h(Color.BLACK);
                }
                leftAxis1.m(ll);
                // The top gets 10 units of room above whichever is larger, the data or the limit:
                // dataMax 30 with limit 25 gives 40, and with limit 35 gives 45.
                float max = dataMax > h ? dataMax + 10f : h + 10f;
                leftAxis1.O(max);
            } else {
                leftAxis1.O(dataMax + 10f);
            }
        }
        if (!TextUtils.isEmpty(low)) {
            float l = Float.valueOf(low);
            // Only a low value above -999999 gets a blue line. Otherwise the bottom is just
            // dataMin - 10.
            if (l > -999999) {
                sf2 ll = new sf2(l, lowLabel);
                ll.w(2f);
                ll.m(20f, 15f, 0f);
                ll.u(sf2.a.RIGHT_BOTTOM);
                ll.v(context.getResources().getColor(R.color.mediumblue));
                ll.i(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    ll.h(Color.WHITE);
                } else {
                    ll.h(Color.BLACK);
                }
                leftAxis1.m(ll);
                // Mirrors the high case: dataMin 5 with limit 10 gives -5, and with limit 0 gives
                // -10.
                float min = dataMin < l ? dataMin - 10f : l - 10f;
                leftAxis1.P(min);
            } else {
                leftAxis1.P(dataMin - 10f);
            }
        }

    }

    public void setXAxis(float maxValue, float minValue, int cnt) {
        xAxis.O(maxValue);
        xAxis.P(minValue);
        xAxis.Y(cnt, true);
        lineChart.invalidate();
    }

    public void setYAxis(float max, float min, int cnt) {
        // An inverted range is ignored. max equal to min is still applied, to both Y axes at once.
        if (max < min) {
            return;
        }
        leftAxis.O(max);
        leftAxis.P(min);
        leftAxis.Y(cnt, false);
        rightAxis.O(max);
        rightAxis.P(min);
        rightAxis.Y(cnt, false);
        lineChart.invalidate();
    }

    /**
     * 显示折线图表
     */
    public void showLineChart(List<Float> dataList, ProbeBean probe, int color) {
        initLineChart();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // x is the list position, which lines up with the timeList index read by the X-axis
            // label formatter. Data point i must match time string i.
            Entry entry = new Entry(i, dataList.get(i));
            entries.add(entry);
        }
        cg2                     lineDataSet     = new cg2(entries, probe.getName());
        initLineDataSet(lineDataSet, color, false);
        ArrayList iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        ag2 lineData = new ag2(iLineDataSets);
        String highLabel = probe.getUpperLimit();
        String lowLabel = probe.getLowerLimit();
        setUpLimits(highLabel, lowLabel, highLabel, lowLabel, lineData, lineChart);
        lineChart.setData(lineData);
        // MPAndroidChart will not let the user zoom in to fewer than 4 x-units, so at least 4
        // points stay visible.
        lineChart.setVisibleXRangeMinimum(4f);
        lineChart.invalidate();
    }

    public void showLineChartNew(List<Float> dataList, ProbeBean probe, int color) {
        initLineChartNew();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Entry entry = new Entry(i, dataList.get(i));
            entries.add(entry);
        }
        cg2                     lineDataSet     = new cg2(entries, probe.getName());
        initLineDataSet(lineDataSet, color, false);
        ArrayList iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        ag2 lineData = new ag2(iLineDataSets);
        String highLabel = probe.getUpperLimit();
        String lowLabel = probe.getLowerLimit();
        setUpLimits(highLabel, lowLabel, highLabel, lowLabel, lineData, lineChart);
        lineChart.setData(lineData);
        lineChart.setVisibleXRangeMinimum(4f);
        lineChart.invalidate();
    }

    /**
     * 显示折线图表
     */
    public void showLineChartNoLimit(List<Float> dataList, ProbeBean probe, int color) {
        initLineChart();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Entry entry = new Entry(i, dataList.get(i));
            entries.add(entry);
        }
        cg2                     lineDataSet     = new cg2(entries, probe.getName());
        initLineDataSet(lineDataSet, color, false);
        ArrayList iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        ag2 lineData = new ag2(iLineDataSets);
        lineChart.setData(lineData);
        lineChart.setVisibleXRangeMinimum(4f);
        lineChart.invalidate();
    }

    /**
     * 显示折线图表（多条）
     */
    public void showLineChart(List<List<Float>> dataLists, List<String> names, List<Integer> colours) {
        initLineChart();
        ArrayList iLineDataSets = new ArrayList<>();
        // names and colours are read by the same index, so each must have at least
        // dataLists.size() elements.
        for (int i = 0; i < dataLists.size(); i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (int j = 0; j < dataLists.get(i).size(); j++) {
                Entry entry = new Entry(j, dataLists.get(i).get(j));
                entries.add(entry);
            }
            cg2 lineDataSet = new cg2(entries, names.get(i));
            initLineDataSet(lineDataSet, colours.get(i), false);
            iLineDataSets.add(lineDataSet);
        }
        ag2 lineData = new ag2(iLineDataSets);
        lineChart.setData(lineData);
        lineChart.setVisibleXRangeMinimum(4f);
        lineChart.invalidate();
    }

    /**
     * 显示折线图表，并标出最大值和最小值
     */
    public void showLineChartNew(Context context, List<Float> dataList, ProbeBean probe, int color) {
        initLineChartNew();

        // Collections.max and min throw NoSuchElementException on an empty list, and a null
        // element fails when unboxed below.
        float maxValue = Collections.max(dataList);
        float minValue = Collections.min(dataList);
        CustomDrawable drawable;
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            float value = dataList.get(i);
            // The max test comes first, so when all values are equal every point gets the red "up"
            // label and none gets the blue one. Every repeated occurrence of the max or min gets
            // its own label.
            if (value == maxValue) {
                drawable = new CustomDrawable(context);
                drawable.setmIsUp(true);
                drawable.setmBackGroundColor(lh0.b(context, R.color.color_red));
                drawable.setmText(maxValue + " " + probe.getType());
                Entry entry = new Entry(i, dataList.get(i), drawable);
                entries.add(entry);
            } else if (value == minValue) {
                drawable = new CustomDrawable(context);
                drawable.setmIsUp(false);
                drawable.setmBackGroundColor(lh0.b(context, R.color.blue));
                drawable.setmText(minValue + " " + probe.getType());
                Entry entry = new Entry(i, dataList.get(i), drawable);
                entries.add(entry);
            } else {
                Entry entry = new Entry(i, dataList.get(i));
                entries.add(entry);
            }
        }
        cg2                     lineDataSet     = new cg2(entries, probe.getName());
        initLineDataSet(lineDataSet, color, false);
        ArrayList iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        ag2 lineData = new ag2(iLineDataSets);
        lineData.w(Color.WHITE);
        lineData.x(9f);
        lineData.u(false);

        String highLabel = probe.getUpperLimit();
        String lowLabel = probe.getLowerLimit();
        setUpLimits(highLabel, lowLabel, highLabel, lowLabel, lineData, lineChart);
        lineChart.setData(lineData);
        lineChart.setVisibleXRangeMinimum(4f);
        lineChart.invalidate();
    }

    /**
     * 显示折线图表（多条）
     */
    public void showLineChartNew(List<List<Float>> dataLists, List<String> names, List<Integer> colours) {
        initLineChartNew();
        ArrayList iLineDataSets = new ArrayList<>();
        for (int i = 0; i < dataLists.size(); i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (int j = 0; j < dataLists.get(i).size(); j++) {
                Entry entry = new Entry(j, dataLists.get(i).get(j));
                entries.add(entry);
            }
            cg2 lineDataSet = new cg2(entries, names.get(i));
            initLineDataSet(lineDataSet, colours.get(i), false);
            iLineDataSets.add(lineDataSet);
        }
        ag2 lineData = new ag2(iLineDataSets);
        lineChart.setData(lineData);
        lineChart.setVisibleXRangeMinimum(4f);
        lineChart.invalidate();
    }
}
