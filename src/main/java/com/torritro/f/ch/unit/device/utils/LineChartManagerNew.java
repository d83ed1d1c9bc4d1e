/*
 * Sets up an MPAndroidChart LineChart and fills it with one or more series of probe readings,
 * where each point's x value is its index in the input list. The constructor stores the chart, its
 * three axes, the probe list, the raw per-series strings and the time strings; the marker view and
 * the X-axis label formatter both read these shared lists. Each show method first runs one of two
 * styling routines: initLineChart, with a border and legend, or initLineChartNew, borderless with
 * a dashed grid, no legend and unit-suffixed Y labels. It then builds entries, styles each data
 * set through initLineDataSet, optionally adds limit lines and axis bounds through setUpLimits,
 * and hands the data to the chart. X index i is labelled from timeList.get(i), so each series
 * should line up position by position with timeList.
 */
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

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import androidx.core.content.ContextCompat;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;

public class LineChartManagerNew {

    private LineChart          lineChart;

    private Context            context;

    private YAxis                leftAxis;

    private YAxis                rightAxis;

    private XAxis                xAxis;

    private List<ProbeBean>    probes;

    private List<List<String>> dataList;

    private List<String>       timeList;

    private static final String TAG = "LineChartManager";

    /**
     * The chart must be non-null here, because its axes are read at once and kept for every later
     * styling and bounds call.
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
     * The anonymous formatters call this to read the manager's current probe list. It hands back
     * the field itself.
     */
    public static List<ProbeBean> getProbes(LineChartManagerNew manager) {
        return manager.probes;
    }

    /**
     * The X-axis formatters call this to map a whole-number x value to its time string.
     */
    public static List<String> getTimeList(LineChartManagerNew manager) {
        return manager.timeList;
    }

    /**
     * Styles the chart with a light-grey border, a right-aligned legend above the plot and an
     * invisible right axis, and picks white or black text and grid colours from the app's
     * dark-mode state. The font is loaded from assets on every call.
     */
    private void initLineChart() {
        Typeface tfLight = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        if (lineChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }

        // The marker gets the constructor's lists, not the values passed to the show methods, so a
        // tapped point's details come from dataList, probes and timeList.
        LineChartMarkerViewNew mymarkerView = new LineChartMarkerViewNew(context, lineChart, R.layout.layout_custom_marker_view, dataList, probes, timeList);
        lineChart.setMarker(mymarkerView);
        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(Color.LTGRAY);
        lineChart.animateY(1000, Easing.EasingOption.Linear);
        lineChart.animateX(1000, Easing.EasingOption.Linear);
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
        Legend legend = lineChart.getLegend();
        legend.setTextSize(11f);
        legend.setForm(Legend.LegendForm.DEFAULT);
        legend.setFormSize(5f);
        legend.setWordWrapEnabled(true);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setDrawInside(false);

        // X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setXOffset(5f);
        // Forces exactly four evenly spread labels only when there are more than four time points.
        // Shorter series keep the library's default label count.
        if (timeList.size() > 4) {
            xAxis.setLabelCount(4, true);
        }
        // Granularity 1 keeps axis labels on whole indices, so the formatter always gets a value
        // that matches a timeList position.
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        // X轴标签：截取时间字符串的中间部分
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String time = "";
                // A value outside the list, such as axis padding past the last point, gets an
                // empty label. The cast truncates toward zero, so a value like -0.5 becomes 0 and
                // shows the first time.
                if ((int)value >= 0 && (int)value < getTimeList(LineChartManagerNew.this).size()) {
                    time = getTimeList(LineChartManagerNew.this).get((int)value);
                    // Drops the first five and last three characters. For a 19-character string
                    // this keeps indices 5 to 15, which is 11 characters. A string of exactly 8
                    // characters gives an empty label, and a shorter one throws
                    // StringIndexOutOfBoundsException.
                    time = time.substring(5, time.length() - 3);
                }
                return time;
            }
        });
        // 右Y轴
        rightAxis.setEnabled(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setXOffset(10f);

        // 左Y轴
        leftAxis.setTypeface(tfLight);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 按深色模式设置颜色
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            xAxis.setTextColor(Color.WHITE);
            xAxis.setGridColor(Color.WHITE);
            leftAxis.setTextColor(Color.WHITE);
            leftAxis.setGridColor(Color.WHITE);
            legend.setTextColor(Color.WHITE);
        } else {
            xAxis.setTextColor(Color.BLACK);
            xAxis.setGridColor(Color.BLACK);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setGridColor(Color.BLACK);
            legend.setTextColor(Color.BLACK);
        }

    }


    /**
     * A second style: no border, legend hidden, right axis disabled, transparent X grid, and a
     * dashed horizontal grid with the left axis line hidden. Dark mode changes only the X text and
     * the left axis text and grid colours.
     */
    private void initLineChartNew() {
        Typeface tfLight = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        if (lineChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }

        LineChartMarkerViewNew mymarkerView = new LineChartMarkerViewNew(context, lineChart, R.layout.layout_custom_marker_view, dataList, probes, timeList);
        lineChart.setMarker(mymarkerView);
        lineChart.setDrawBorders(false);
        lineChart.animateY(1000, Easing.EasingOption.Linear);
        lineChart.animateX(1000, Easing.EasingOption.Linear);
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
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        legend.setDrawInside(false);

        // X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(Color.TRANSPARENT);
        // Same rule as the first style: four forced labels only when there are more than four time
        // points.
        if (timeList.size() > 4) {
            xAxis.setLabelCount(4, true);
        }
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        // X轴标签：截取时间字符串的中间部分
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String time = "";
                if ((int)value >= 0 && (int)value < getTimeList(LineChartManagerNew.this).size()) {
                    time = getTimeList(LineChartManagerNew.this).get((int)value);
                    // Same trimming as the first style, so strings shorter than 8 characters throw
                    // here as well.
                    time = time.substring(5, time.length() - 3);
                }
                return time;
            }
        });
        // 右Y轴
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setGridColor(Color.TRANSPARENT);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setXOffset(10f);

        float lineLength = 15f;
        float spaceLength = 15f;
        //设置虚线样式
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, 0);

        // 左Y轴
        leftAxis.setTypeface(tfLight);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridDashedLine(dashPathEffect);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Y轴标签：数值加第一个探头的单位
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // For example, 23.46 gives "23.5" followed by the type of the first probe. Every
                // label uses probe 0, and an empty probe list throws IndexOutOfBoundsException
                // when the axis is drawn.
                return new DecimalFormat("0.0").format(value) + getProbes(LineChartManagerNew.this).get(0).getType();
            }
        });
        // 按深色模式设置颜色
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            xAxis.setTextColor(Color.WHITE);
            leftAxis.setTextColor(Color.WHITE);
            leftAxis.setGridColor(Color.WHITE);
        } else {
            xAxis.setTextColor(Color.BLACK);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setGridColor(Color.BLACK);
        }

    }

    /**
     * Applies the shared line style to one data set. Call it after the entries are in the set,
     * because the circle choice depends on the entry count.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean isShowChartPointHighlight) {
        // A dash with a zero-length gap, so the line and the highlight line are drawn solid.
        lineDataSet.enableDashedLine(10f, 0f, 0f);
        lineDataSet.enableDashedHighlightLine(10f, 0f, 0f);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        // Cubic intensity only affects cubic-bezier mode, and the mode is set to LINEAR below, so
        // this value has no visible effect as written.
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawValues(false);
        // 多个数据点与单个数据点的显示方式不同
        if (lineDataSet.getEntryCount() > 1) {
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawCircles(false);
        } else {
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawCircles(true);
        }
        // Turns on the fill under the line. Every call in this class passes false.
        lineDataSet.setDrawFilled(isShowChartPointHighlight);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
    }

    /**
     * Replaces any earlier description with a new Description object on each call.
     */
    public void setDescription(String description) {
        Description desc = new Description();
        desc.setText(description);
        lineChart.setDescription(desc);
        lineChart.invalidate();
    }

    /**
     * 高限制线
     */
    public void setHightLimitLine(float high, String name, int color) {
        if (name == null) {
            name = "高限制线";
        }
        // Adds to the left axis without removing earlier lines, so repeated calls stack limit
        // lines.
        LimitLine highLimit = new LimitLine(high, name);
        highLimit.setLineWidth(2f);
        highLimit.setTextSize(10f);
        highLimit.setLineColor(color);
        highLimit.setTextColor(color);
        leftAxis.addLimitLine(highLimit);
        lineChart.invalidate();
    }

    /**
     * 低限制线
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // The int bound becomes the line's float position. No colour is set, so the library's
        // default line colour is used, at twice the high line's width.
        LimitLine lowLimit = new LimitLine(low, name);
        lowLimit.setLineWidth(4f);
        lowLimit.setTextSize(10f);
        leftAxis.addLimitLine(lowLimit);
        lineChart.invalidate();
    }

    /**
     * Resets the given chart's left axis, then draws optional upper and lower limit lines and
     * widens the axis bounds to 10 units beyond the farther of the data edge and the limit. Data
     * min and max come from the passed LineData, so this can run before that data is set on the
     * chart.
     */
    public void setUpLimits(String high, String low, String highLabel, String lowLabel, LineData data, LineChart chart) {
        AxisBase leftAxis1 = chart.getAxisLeft();
        // Clearing old lines and both bounds first keeps repeated calls from stacking lines or
        // keeping stale bounds. A side with an empty or null string stays on automatic scaling.
        leftAxis1.removeAllLimitLines();
        leftAxis1.resetAxisMaximum();
        leftAxis1.resetAxisMinimum();
        float dataMax = data.getYMax();
        float dataMin = data.getYMin();
        if (!TextUtils.isEmpty(high)) {
            // Text that is not a number throws NumberFormatException here.
            float h = Float.valueOf(high);
            // A value of 999999 or more counts as "no upper limit": no line is drawn, but the
            // maximum is still pinned 10 above the data.
            if (h < 999999) {
                LimitLine ll = new LimitLine(h, highLabel);
                ll.setLineWidth(2f);
                ll.enableDashedLine(20f, 15f, 0f);
                ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                ll.setLineColor(context.getResources().getColor(R.color.red));
                ll.setTextSize(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    ll.setTextColor(Color.WHITE);
                } else {
                    ll.setTextColor(Color.BLACK);
                }
                leftAxis1.addLimitLine(ll);
                // With data max 30 and limit 25, the maximum is 40. With data max 20 and limit 25,
                // it is 35, so the line stays inside the plot.
                float max = dataMax > h ? dataMax + 10f : h + 10f;
                leftAxis1.setAxisMaximum(max);
            } else {
                leftAxis1.setAxisMaximum(dataMax + 10f);
            }
        }
        if (!TextUtils.isEmpty(low)) {
            float l = Float.valueOf(low);
            // A value of -999999 or less counts as "no lower limit", and the minimum is just 10
            // below the data.
            if (l > -999999) {
                LimitLine ll = new LimitLine(l, lowLabel);
                ll.setLineWidth(2f);
                ll.enableDashedLine(20f, 15f, 0f);
                ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                ll.setLineColor(context.getResources().getColor(R.color.mediumblue));
                ll.setTextSize(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    ll.setTextColor(Color.WHITE);
                } else {
                    ll.setTextColor(Color.BLACK);
                }
                leftAxis1.addLimitLine(ll);
                // With data min 5 and limit 0, the minimum is -10. With data min -3 and limit 0,
                // it is -13.
                float min = dataMin < l ? dataMin - 10f : l - 10f;
                leftAxis1.setAxisMinimum(min);
            } else {
                leftAxis1.setAxisMinimum(dataMin - 10f);
            }
        }

    }

    public void setXAxis(float maxValue, float minValue, int cnt) {
        xAxis.setAxisMaximum(maxValue);
        xAxis.setAxisMinimum(minValue);
        // Forces exactly cnt labels spread evenly between the given bounds.
        xAxis.setLabelCount(cnt, true);
        lineChart.invalidate();
    }

    public void setYAxis(float max, float min, int cnt) {
        // Inverted bounds are ignored and leave the axes unchanged. Equal bounds are accepted.
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(cnt, false);
        // The right axis gets the same range as the left, so any data set bound to either axis
        // scales the same way.
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(cnt, false);
        lineChart.invalidate();
    }

    /**
     * 显示折线图表
     */
    public void showLineChart(List<Float> dataList, ProbeBean probe, int color) {
        // The styling step rebuilds the marker, formatters and colours on every call before the
        // new data is built.
        initLineChart();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Entry entry = new Entry(i, dataList.get(i));
            entries.add(entry);
        }
        LineDataSet                     lineDataSet     = new LineDataSet(entries, probe.getName());
        initLineDataSet(lineDataSet, color, false);
        ArrayList iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        LineData lineData = new LineData(iLineDataSets);
        String highLabel = probe.getUpperLimit();
        String lowLabel = probe.getLowerLimit();
        // The probe's limit strings also serve as the line labels, so each line is captioned with
        // its own numeric text.
        setUpLimits(highLabel, lowLabel, highLabel, lowLabel, lineData, lineChart);
        lineChart.setData(lineData);
        // Called after setData, because the minimum visible range is worked out from the x range
        // of the data just set. Zooming in stops once 4 x units are visible.
        lineChart.setVisibleXRangeMinimum(4f);
        lineChart.invalidate();
    }

    /**
     * Same flow as the single-series showLineChart, but with the borderless dashed-grid style.
     */
    public void showLineChartNew(List<Float> dataList, ProbeBean probe, int color) {
        initLineChartNew();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Entry entry = new Entry(i, dataList.get(i));
            entries.add(entry);
        }
        LineDataSet                     lineDataSet     = new LineDataSet(entries, probe.getName());
        initLineDataSet(lineDataSet, color, false);
        ArrayList iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        LineData lineData = new LineData(iLineDataSets);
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
        // Nothing here removes limit lines or resets axis bounds, so anything left by an earlier
        // setUpLimits call on this chart stays in place.
        initLineChart();
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Entry entry = new Entry(i, dataList.get(i));
            entries.add(entry);
        }
        LineDataSet                     lineDataSet     = new LineDataSet(entries, probe.getName());
        initLineDataSet(lineDataSet, color, false);
        ArrayList iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        LineData lineData = new LineData(iLineDataSets);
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
        for (int i = 0; i < dataLists.size(); i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (int j = 0; j < dataLists.get(i).size(); j++) {
                Entry entry = new Entry(j, dataLists.get(i).get(j));
                entries.add(entry);
            }
            LineDataSet lineDataSet = new LineDataSet(entries, names.get(i));
            initLineDataSet(lineDataSet, colours.get(i), false);
            iLineDataSets.add(lineDataSet);
        }
        LineData lineData = new LineData(iLineDataSets);
        lineChart.setData(lineData);
        lineChart.setVisibleXRangeMinimum(4f);
        lineChart.invalidate();
    }

    /**
     * 显示折线图表，并标出最大值和最小值
     */
    public void showLineChartNew(Context context, List<Float> dataList, ProbeBean probe, int color) {
        // Throws NoSuchElementException from Collections.max when dataList is empty.
        initLineChartNew();

        float maxValue = Collections.max(dataList);
        float minValue = Collections.min(dataList);
        CustomDrawable drawable;
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            float value = dataList.get(i);
            // Exact float comparison against the list's own extremes. Every point equal to the
            // maximum gets a red marker, and every point equal to the minimum gets a blue one.
            // When all values are equal, the maximum branch runs first, so every point gets the
            // red upward marker.
            if (value == maxValue) {
                drawable = new CustomDrawable(context);
                drawable.setmIsUp(true);
                drawable.setmBackGroundColor(ContextCompat.getColor(context, R.color.color_red));
                // The label is the float's string form, a space, and the probe type. For example,
                // 25.5f gives "25.5" followed by a space and the type.
                drawable.setmText(maxValue + " " + probe.getType());
                Entry entry = new Entry(i, dataList.get(i), drawable);
                entries.add(entry);
            } else if (value == minValue) {
                drawable = new CustomDrawable(context);
                drawable.setmIsUp(false);
                drawable.setmBackGroundColor(ContextCompat.getColor(context, R.color.blue));
                drawable.setmText(minValue + " " + probe.getType());
                Entry entry = new Entry(i, dataList.get(i), drawable);
                entries.add(entry);
            } else {
                Entry entry = new Entry(i, dataList.get(i));
                entries.add(entry);
            }
        }
        LineDataSet                     lineDataSet     = new LineDataSet(entries, probe.getName());
        initLineDataSet(lineDataSet, color, false);
        ArrayList iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        LineData lineData = new LineData(iLineDataSets);
        // The value text colour and size are set, but value drawing is then switched off, so they
        // only matter if values are turned back on later.
        lineData.setValueTextColor(Color.WHITE);
        lineData.setValueTextSize(9f);
        lineData.setDrawValues(false);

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
            LineDataSet lineDataSet = new LineDataSet(entries, names.get(i));
            initLineDataSet(lineDataSet, colours.get(i), false);
            iLineDataSets.add(lineDataSet);
        }
        LineData lineData = new LineData(iLineDataSets);
        lineChart.setData(lineData);
        lineChart.setVisibleXRangeMinimum(4f);
        lineChart.invalidate();
    }
}
