/*
 * Configures an MPAndroidChart line chart for up to four float series that share one list of
 * x-axis labels, then draws them. Either constructor stores the chart, its axes and the data, then
 * runs initLineChartNew, which sets the styling, the marker and the axis formatters;
 * showLineChartNew must be called afterwards to build and attach the line data. Each series is cut
 * into separate line segments at NaN values. A segment that starts after a gap borrows the
 * previous point from its partner series, so the two lines join: solid green pairs with dashed
 * green, and solid red with dashed red. Other public methods add limit lines, set axis ranges, or
 * replace the data with one series.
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
import com.torritro.f.ch.network.newModel.ElectricityListDTO;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.components.XAxis;

/**
 * 动态拆线图管理类
 */
public class LineChartManagerNew5 {
    private static final String TAG = "LineChartManager";
    private LineChart lineChart;
    private Context context;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    /**
     * These four series are aligned by index, so index i is x value i in all of them.
     * energyFloatListUnXu (dashed red) pairs with energyFloatListUn (solid red), and
     * energyFloatListXu (dashed green) pairs with energyFloatList (solid green); a NaN marks an x
     * position where that series draws nothing.
     */
    private List<Float> energyFloatListUnXu = new ArrayList<>();
    private List<Float> energyFloatListUn = new ArrayList<>();
    private List<Float> energyFloatList = new ArrayList<>();
    private List<Float> energyFloatListXu = new ArrayList<>();
    /**
     * Only handed on to the marker view; this class never formats values with it.
     */
    private String unit;

    /**
     * Label source for the x axis: the entry at index i labels x value i. The formatter reads this
     * field each time labels are drawn.
     */
    private List<String> energyTimeList = new ArrayList<>();
    private List<ElectricityListDTO> electricityListDTOList = new ArrayList<>();

    /**
     * With this constructor, the four series fields keep their empty initial lists and unit stays
     * null. The marker and the x labels are therefore built from empty data.
     */
    public LineChartManagerNew5(Context context, LineChart lineChart, List<ElectricityListDTO> electricityListDTOS) {
        this.context = context;
        this.lineChart = lineChart;
        this.leftAxis = lineChart.getAxisLeft();
        this.rightAxis = lineChart.getAxisRight();
        this.xAxis = lineChart.getXAxis();
        this.electricityListDTOList = electricityListDTOS;
        initLineChartNew();
    }

    /**
     * Parameters are stored by reference into the fields in this order: surplus into
     * energyFloatListUnXu, backup into energyFloatListUn, usage into energyFloatList, and charging
     * into energyFloatListXu.
     */
    public LineChartManagerNew5(Context context, LineChart lineChart, List<Float> energySurplusList, List<Float> energyBackupList, List<Float> energyUsageList, List<Float> energyChargingList, List<String> xAxisList, String unit) {
        this.context = context;
        this.lineChart = lineChart;
        this.leftAxis = lineChart.getAxisLeft();
        this.rightAxis = lineChart.getAxisRight();
        this.xAxis = lineChart.getXAxis();
        this.energyFloatListUnXu = energySurplusList;
        this.energyFloatListUn = energyBackupList;
        this.energyFloatList = energyUsageList;
        this.energyFloatListXu = energyChargingList;
        this.energyTimeList = xAxisList;
        this.unit = unit;
        initLineChartNew();
    }

    private void initLineChartNew() {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        if (lineChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }
        //设置定制化气泡
        LineChartMarkerViewNew5 markerView = new LineChartMarkerViewNew5(context, lineChart, R.layout.layout_custom_marker_view_energy, energyFloatListUnXu, energyFloatListUn, energyFloatListXu, energyFloatList, energyTimeList, unit);
        // The marker receives the same four series, label list and unit that the segment builders
        // and the x formatter use.
        lineChart.setMarker(markerView);
        //设置折线图边框
        lineChart.setDrawBorders(false);
        // 设置动画效果
        lineChart.animateY(500, Easing.EasingOption.Linear);
        lineChart.setContentDescription("Chart Data Content");
        lineChart.setNoDataText(context.getString(R.string.tv_no_data));
        lineChart.setNoDataTextColor(Color.GRAY);
        lineChart.invalidate(); // 刷新视图
        //触摸与缩放设置
        lineChart.setTouchEnabled(true); // 打开或关闭chart图表上触摸事件
        //设置拖拽
        lineChart.setDragEnabled(true); // 打开或关闭chart图表拖拽事件
        lineChart.setScaleXEnabled(true); // 能否缩放X
        lineChart.setScaleYEnabled(false); // 能否缩放Y
        lineChart.setPinchZoom(false); // X轴Y轴是否同时缩放，否
        lineChart.setEnabled(false);
        lineChart.setHighlightPerDragEnabled(true); // 打开或关闭在拖拽过程中高亮事件
        lineChart.setHighlightPerTapEnabled(true); //	打开或关闭在点击时高亮事件
        lineChart.getLegend().setEnabled(false);//关闭图例
        lineChart.getLegend().setDrawInside(false);
        //配置X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tf);
        xAxis.setDrawGridLines(true);  //显示网格线
        xAxis.setDrawLabels(true); //显示标签
        xAxis.setGridColor(Color.TRANSPARENT);  //图表中网格线的颜色
        //设置X轴有多少标签
        if (energyTimeList.size() > 10) {
            xAxis.setLabelCount(10, true);
        }
        // A granularity of 1 keeps label steps at whole x values, so each label maps to a single
        // energyTimeList index.
        xAxis.setGranularityEnabled(true);//必须添加此行代码。设置最小间隔，1是1个轴间隔
        xAxis.setGranularity(1f);
        //重写格式化显示  ()替换标签空格
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an index. Any index outside the label list yields
                // an empty label, and text from the first "(" onward is dropped, so "12(ab)" shows
                // as "12".
                int intValue = (int) value;
                String _value = "";
                if (intValue >= 0 && intValue < energyTimeList.size()) {
                    _value = energyTimeList.get(intValue);
                    if (_value.contains("(")) {
                        _value = _value.split("\\(")[0];
                    }
                }
                return _value;
            }
        });
        //配置右侧Y轴
        rightAxis.setEnabled(true);
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setXOffset(10F);

        //配置左侧Y轴
        float[] dashIntervals = {15f, 15f};
        leftAxis.setTypeface(tf);
        leftAxis.setDrawGridLines(true);  //显示网格线
        leftAxis.setDrawLabels(false);
        leftAxis.setZeroLineDashEffect(new DashPathEffect(dashIntervals, 0));
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Formats to one decimal place, so 12.34 becomes "12.3". Left-axis labels are
                // switched off above, so this only affects other readers of the formatter.
                DecimalFormat dec = new DecimalFormat("0.0");
                return dec.format(value);
            }
        });

        // The theme is read once, here. Axis text and grid colours do not follow a later dark-mode
        // switch unless the manager is built again.
        boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
        if (darkModeStatus) {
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
     * Shared styling for solid segments. Circles and holes are drawn only when a segment has
     * exactly one entry, so an isolated point between two NaNs still shows as a dot instead of
     * vanishing. Every caller in this class passes false for mode, so no fill is drawn.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        //设置曲线中空洞的半径
        lineDataSet.setCircleHoleRadius(0.2f);
        //设置提示数据是否显示
        lineDataSet.setDrawValues(false);
        //设置Value的字体大小
        if (lineDataSet.getEntryCount() > 1) {
            lineDataSet.setDrawCircles(false);
            lineDataSet.setValueTextSize(9f);
            //绘制曲线中的空洞
            lineDataSet.setDrawCircleHole(false);
        } else {
            lineDataSet.setDrawCircles(true);
            lineDataSet.setValueTextSize(9f);
            //绘制曲线中的空洞
            lineDataSet.setDrawCircleHole(true);
        }
        //设置填充背景色
        lineDataSet.setDrawFilled(mode);
        //设置高亮线条
        lineDataSet.setHighlightLineWidth(1f);
        //设置填充背景颜色
        lineDataSet.setFillColor(color);
        //设置显示值的文字大小
        lineDataSet.setFormSize(15f);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    }

    /**
     * Same styling as initLineDataSet, plus a dashed line and a dashed highlight line: 10 px on,
     * 10 px off, phase 10.
     */
    private void initLineDataSetXu(LineDataSet lineDataSet, int color, boolean mode) {
        //设置高亮虚线 顺序是长度（Float lineLength）、空间（Float spaceLength）和相位（Float phase）
        lineDataSet.enableDashedHighlightLine(10, 10, 10);
        //设置虚线 顺序是长度（Float lineLength）、空间（Float spaceLength）和相位（Float phase）
        lineDataSet.enableDashedLine(10, 10, 10);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        //设置曲线中空洞的半径
        lineDataSet.setCircleHoleRadius(0.2f);
        //设置提示数据是否显示
        lineDataSet.setDrawValues(false);
        //设置Value的字体大小
        if (lineDataSet.getEntryCount() > 1) {
            lineDataSet.setDrawCircles(false);
            lineDataSet.setValueTextSize(9f);
            //绘制曲线中的空洞
            lineDataSet.setDrawCircleHole(false);
        } else {
            lineDataSet.setDrawCircles(true);
            lineDataSet.setValueTextSize(9f);
            //绘制曲线中的空洞
            lineDataSet.setDrawCircleHole(true);
        }
        //设置填充背景色
        lineDataSet.setDrawFilled(mode);
        //设置高亮线条
        lineDataSet.setHighlightLineWidth(1f);
        //设置填充背景颜色
        lineDataSet.setFillColor(color);
        //设置显示值的文字大小
        lineDataSet.setFormSize(15f);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    }

    /**
     * Builds solid green segments from energyFloatList, starting at index i. For example, with
     * [NaN, NaN, 3, 4, NaN, 6], the first segment holds (1, partner[1]), (2, 3) and (3, 4), and
     * the next holds (4, partner[4]) and (5, 6). Recursion depth grows with the number of NaN
     * positions. energyFloatListXu must have an entry at every index just before a value that
     * follows a NaN.
     */
    private void setLineDataSet(ArrayList<ILineDataSet> iDataSetName, int i) {
        ArrayList<Entry> yValues = new ArrayList<>();
        for (; i < energyFloatList.size(); i++) {
            if (!energyFloatList.get(i).isNaN()) {
                // The partner value at i - 1 is added first, so this segment starts where the
                // dashed green line ended.
                if (i > 0 && energyFloatList.get(i - 1).isNaN()) {
                    yValues.add(new Entry(i - 1, energyFloatListXu.get(i - 1)));
                }
                yValues.add(new Entry(i, energyFloatList.get(i)));
            } else {
                // The NaN ends the current run; the points collected so far are added to the
                // output as one data set.
                if (yValues.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(yValues, "");
                    initLineDataSet(lineDataSet, context.getResources().getColor(R.color.green), false);
                    iDataSetName.add(lineDataSet);
                }
                // Scanning resumes just past the NaN in a new call with a fresh entry list. The
                // break stops this frame's loop from also walking the remaining indices.
                i = i + 1;
                setLineDataSet(iDataSetName, i);
                break;
            }
        }
        if (yValues.size() > 0) {
            LineDataSet lineDataSet = new LineDataSet(yValues, "");
            initLineDataSet(lineDataSet, context.getResources().getColor(R.color.green), false);
            iDataSetName.add(lineDataSet);
        }
    }

    /**
     * Same segmenting as setLineDataSet, applied to the solid red series in red. At each gap it
     * borrows the previous point from energyFloatListUnXu.
     */
    private void setLineDataSetUn(ArrayList<ILineDataSet> iDataSetName, int i) {
        ArrayList<Entry> yValues = new ArrayList<>();
        for (; i < energyFloatListUn.size(); i++) {
            if (!energyFloatListUn.get(i).isNaN()) {
                if (i > 0 && energyFloatListUn.get(i - 1).isNaN()) {
                    yValues.add(new Entry(i - 1, energyFloatListUnXu.get(i - 1)));
                }
                yValues.add(new Entry(i, energyFloatListUn.get(i)));
            } else {
                if (yValues.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(yValues, "");
                    initLineDataSet(lineDataSet, context.getResources().getColor(R.color.red), false);
                    iDataSetName.add(lineDataSet);
                }
                i = i + 1;
                setLineDataSetUn(iDataSetName, i);
                break;
            }
        }
        if (yValues.size() > 0) {
            LineDataSet lineDataSet = new LineDataSet(yValues, "");
            initLineDataSet(lineDataSet, context.getResources().getColor(R.color.red), false);
            iDataSetName.add(lineDataSet);
        }
    }


    /**
     * Dashed red segments from energyFloatListUnXu, styled by initLineDataSetXu. At each gap the
     * previous point is borrowed from energyFloatListUn.
     */
    private void setLineDataSetUnXu(ArrayList<ILineDataSet> iDataSetName, int i) {
        ArrayList<Entry> yValues = new ArrayList<>();
        for (; i < energyFloatListUnXu.size(); i++) {
            if (!energyFloatListUnXu.get(i).isNaN()) {
                if (i > 0 && energyFloatListUnXu.get(i - 1).isNaN()) {
                    yValues.add(new Entry(i - 1, energyFloatListUn.get(i - 1)));
                }
                yValues.add(new Entry(i, energyFloatListUnXu.get(i)));
            } else {
                if (yValues.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(yValues, "");
                    initLineDataSetXu(lineDataSet, context.getResources().getColor(R.color.red), false);
                    iDataSetName.add(lineDataSet);
                }
                i = i + 1;
                setLineDataSetUnXu(iDataSetName, i);
                break;
            }
        }
        if (yValues.size() > 0) {
            LineDataSet lineDataSet = new LineDataSet(yValues, "");
            initLineDataSetXu(lineDataSet, context.getResources().getColor(R.color.red), false);
            iDataSetName.add(lineDataSet);
        }
    }

    /**
     * Dashed green segments from energyFloatListXu. At each gap the previous point is borrowed
     * from energyFloatList, and the segments are styled dashed by initLineDataSetXu.
     */
    private void setLineDataSetXu(ArrayList<ILineDataSet> iDataSetName, int i) {
        ArrayList<Entry> yValues = new ArrayList<>();
        for (; i < energyFloatListXu.size(); i++) {
            if (!energyFloatListXu.get(i).isNaN()) {
                if (i > 0 && energyFloatListXu.get(i - 1).isNaN()) {
                    yValues.add(new Entry(i - 1, energyFloatList.get(i - 1)));
                }
                yValues.add(new Entry(i, energyFloatListXu.get(i)));
            } else {
                if (yValues.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(yValues, "");
                    initLineDataSetXu(lineDataSet, context.getResources().getColor(R.color.green), false);
                    iDataSetName.add(lineDataSet);
                }
                i = i + 1;
                setLineDataSetXu(iDataSetName, i);
                break;
            }
        }
        if (yValues.size() > 0) {
            LineDataSet lineDataSet = new LineDataSet(yValues, "");
            initLineDataSetXu(lineDataSet, context.getResources().getColor(R.color.green), false);
            iDataSetName.add(lineDataSet);
        }
    }

    /**
     * 加载单条线
     *
     * @param lineDataSet
     * @param colors
     */
    public static void setupLineDataSet(LineDataSet lineDataSet, List<Integer> colors, List<Integer> circleColors) {
        //设置高亮虚线 顺序是长度（Float lineLength）、空间（Float spaceLength）和相位（Float phase）
        lineDataSet.enableDashedHighlightLine(10, 0, 0);
        //设置虚线 顺序是长度（Float lineLength）、空间（Float spaceLength）和相位（Float phase）
        lineDataSet.enableDashedLine(10, 0, 0);
        // A null or empty colour list falls back to a single black line colour.
        if (colors != null && !colors.isEmpty()) {
            lineDataSet.setColors(colors);
        } else {
            lineDataSet.setColor(Color.BLACK);
        }
        // Circle colours are chosen in this order: circleColors if given, else the first line
        // colour, else black.
        if (circleColors != null && !circleColors.isEmpty()) {
            lineDataSet.setCircleColors(circleColors);
        } else if (colors != null && !colors.isEmpty()) {
            lineDataSet.setCircleColor(colors.get(0));
        } else {
            lineDataSet.setCircleColor(Color.BLACK);
        }
        lineDataSet.setCircleHoleRadius(0.2f);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        //设置曲线中空洞外部的半径
        lineDataSet.setCircleHoleRadius(0.2f);
        //设置提示数据是否显示
        lineDataSet.setDrawValues(false);
        //设置Value的字体大小 或是否实心
        if (lineDataSet.getEntryCount() > 1) {
            // As in the private stylers, circles show only for a single-entry data set.
            lineDataSet.setDrawCircles(false);
            lineDataSet.setValueTextSize(9f);
            //绘制曲线中的实心空洞与否
            lineDataSet.setDrawCircleHole(false);
        } else {
            lineDataSet.setDrawCircles(true);
            lineDataSet.setValueTextSize(9f);
            //绘制曲线中的实心空洞与否
            lineDataSet.setDrawCircleHole(true);
        }
        //设置高亮线条粗细
        lineDataSet.setHighlightLineWidth(1f);
        //设置显示值的文字大小
        lineDataSet.setFormSize(15f);
        //设置模式为horizontal bezier
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    }

    /**
     * Each call replaces the chart's description with a new one holding this text.
     */
    public void setDescription(String dec) {
        Description description = new Description();
        description.setText(dec);
        lineChart.setDescription(description);
        lineChart.invalidate(); // 刷新
    }
    /**
     * 添加警戒限制线
     *
     * @param high  高警戒线
     * @param name  线名称
     * @param color 线颜色
     */
    public void setHightLimitLine(float high, String name, int color) {
        // A null name falls back to a fixed default label. Each call adds another line to the left
        // axis, and earlier ones are never removed here.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(2f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 设置低限值的限制线
     *
     * @param low
     * @param name
     */
    public void setLowLimitLine(int low, String name) {
        // The limit value is an int. No colour is set, so the line keeps the library's default
        // colour.
        if (name == null) {
            name = "低限制线";
        }
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 添加限制线
     */
    public void setUpLimits(String hight, String low, String max, String min, LineData lineData, LineChart barChart) {
        // Works on the left axis of the chart passed in, which need not be this manager's chart.
        // Existing limit lines are removed first, so repeated calls do not stack lines.
        AxisBase y = barChart.getAxisLeft();
        y.removeAllLimitLines();
        //当前值收纳一份
        float valueMax = lineData.getYMax();
        float valueMin = lineData.getYMin();
        float hightLimit = 0f;
        float lowLimit = 0f;
        if (!TextUtils.isEmpty(hight)) {
            // Float.valueOf throws NumberFormatException for non-numeric text. Empty or null text
            // skips this block and leaves the axis maximum as it was.
            hightLimit = Float.valueOf(hight);
            // A value of 999999 or more draws no line, and the axis maximum is taken from the data
            // alone.
            if (hightLimit < 999999) {
                LimitLine h = new LimitLine(hightLimit, max);
                h.setLineWidth(2f);
                h.enableDashedLine(20f, 15f, 0f);
                h.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                h.setLineColor(context.getResources().getColor(R.color.red));
                h.setTextSize(6f);
                boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                if (darkModeStatus) {
                    h.setTextColor(Color.WHITE);
                } else {
                    h.setTextColor(Color.BLACK);
                }
                y.addLimitLine(h);
                // The axis top is 10 above the larger of the data maximum and the limit. With a
                // data maximum of 80 and a limit of 100 it becomes 110; with a data maximum of 120
                // it becomes 130.
                if (valueMax > hightLimit) {
                    y.setAxisMaximum(valueMax + 10);
                } else {
                    y.setAxisMaximum(hightLimit + 10);
                }
            } else {
                y.setAxisMaximum(valueMax + 10);
            }
        }
        if (!TextUtils.isEmpty(low)) {
            lowLimit = Float.valueOf(low);
            // Mirrors the high branch. A value of -999999 or less draws no line, and empty text
            // leaves the minimum unchanged.
            if (lowLimit > -999999) {
                LimitLine l = new LimitLine(lowLimit, min);
                l.setLineWidth(2f);
                l.enableDashedLine(20f, 15f, 0f);
                l.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                l.setLineColor(context.getResources().getColor(R.color.mediumblue));
                l.setTextSize(6f);
                boolean darkModeStatus = BaseActivity.getDarkModeStatus(ApplicationEx.getInstance());
                if (darkModeStatus) {
                    l.setTextColor(Color.WHITE);
                } else {
                    l.setTextColor(Color.BLACK);
                }
                y.addLimitLine(l);
                // The axis bottom is 10 below the smaller of the data minimum and the limit. With
                // a data minimum of 5 and a limit of 10 it becomes -5.
                if (valueMin < lowLimit) {
                    y.setAxisMinimum(valueMin - 10);
                } else {
                    y.setAxisMinimum(lowLimit - 10);
                }
            } else {
                y.setAxisMinimum(valueMin - 10);
            }
        }
    }

    /**
     * X轴
     *
     * @param xMax
     * @param xMin
     * @param xCount
     */
    public void setXAxis(float xMax, float xMin, int xCount) {
        // The label count is forced, so exactly xCount labels are spread evenly from xMin to xMax.
        xAxis.setAxisMaximum(xMax);
        xAxis.setAxisMinimum(xMin);
        xAxis.setLabelCount(xCount, true);
        lineChart.invalidate();
    }

    /**
     * Y轴
     *
     * @param yMax
     * @param yMin
     * @param yCount
     */
    public void setYAxis(float yMax, float yMin, int yCount) {
        // An inverted range is silently ignored, while yMax equal to yMin is accepted.
        if (yMax < yMin) {
            return;
        }
        //对于左边的Y轴
        leftAxis.setAxisMaximum(yMax);
        leftAxis.setAxisMinimum(yMin);
        leftAxis.setLabelCount(yCount, false);
        // The right axis gets the same range as the left, so the two axes stay aligned.
        rightAxis.setAxisMaximum(yMax);
        rightAxis.setAxisMinimum(yMin);
        rightAxis.setLabelCount(yCount, false);
        lineChart.invalidate();
    }

    public void showLineChartNew() {
        ArrayList<ILineDataSet> iDataSets = new ArrayList<>();
        // The call order fixes the order of data sets in the list: red before green, and dashed
        // before solid within each colour. All four calls append to the same list.
        setLineDataSetUnXu(iDataSets, 0);
        setLineDataSetUn(iDataSets, 0);
        setLineDataSetXu(iDataSets, 0);
        setLineDataSet(iDataSets, 0);

        LineData data = new LineData(iDataSets);
        // The range is padded 10 above and 5 below the data. Values from 2 to 40 give an axis from
        // -3 to 50.
        leftAxis.setAxisMaximum(data.getYMax() + 10);
        leftAxis.setAxisMinimum(data.getYMin() - 5);
        lineChart.setData(data);
        // Zooming in can never show fewer than 7 x units.
        lineChart.setVisibleXRangeMinimum(7);
        lineChart.invalidate();
    }

    /**
     * Replaces all chart data with one series, using each list index as its x value. NaN values
     * are not split into segments here, and the four series fields are left untouched, so the
     * marker still holds them.
     */
    public void updateLineChart(List<Float> data, int color) {
        ArrayList<Entry> chinaEntries = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            chinaEntries.add(new Entry(i, data.get(i)));
        }
        LineDataSet chinaset = new LineDataSet(chinaEntries, "库温");
        initLineDataSet(chinaset, color, false);
        ArrayList<ILineDataSet> iDataSets = new ArrayList<>();
        iDataSets.add(chinaset);
        LineData data1 = new LineData(iDataSets);
        // These bounds are read from the new data, padded by 5 on each side.
        lineChart.getAxisLeft().setAxisMaximum((float) (data1.getYMax() + 5));
        lineChart.getAxisLeft().setAxisMinimum((float) (data1.getYMin() - 5));
        lineChart.setData(data1);
        // Here zooming in stops at 4 visible x units instead of 7.
        lineChart.setVisibleXRangeMinimum(4);
        lineChart.invalidate();
    }

    /**
     * Overload of initLineDataSet that takes a caller-chosen line width and draws straight LINEAR
     * segments instead of horizontal bezier curves. Both the line and the highlight use a dash
     * pattern of 10 with a zero gap.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode, float lineWidth) {
        //设置高亮虚线 顺序是长度（Float lineLength）、空间（Float spaceLength）和相位（Float phase）
        lineDataSet.enableDashedHighlightLine(10, 0, 0);
        //设置虚线 顺序是长度（Float lineLength）、空间（Float spaceLength）和相位（Float phase）
        lineDataSet.enableDashedLine(10, 0, 0);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(lineWidth);
        lineDataSet.setCircleRadius(3f);
        //设置曲线中空洞的半径
        lineDataSet.setCircleHoleRadius(0.2f);
        //设置提示数据是否显示
        lineDataSet.setDrawValues(false);
        //设置Value的字体大小
        if (lineDataSet.getEntryCount() > 1) {
            lineDataSet.setDrawCircles(false);
            lineDataSet.setValueTextSize(9f);
            //绘制曲线中的空洞
            lineDataSet.setDrawCircleHole(false);
        } else {
            lineDataSet.setDrawCircles(true);
            lineDataSet.setValueTextSize(9f);
            //绘制曲线中的空洞
            lineDataSet.setDrawCircleHole(true);
        }
        //设置填充背景色
        lineDataSet.setDrawFilled(mode);
        //设置高亮线条
        lineDataSet.setHighlightLineWidth(1f);
        //设置填充背景颜色
        lineDataSet.setFillColor(color);
        //设置显示值的文字大小
        lineDataSet.setFormSize(15f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
    }

}
