/*
 * Sets up an MPAndroidChart line chart and fills it with one or several series built from float
 * lists, where each point's x value is its index in the list. The constructors store the chart,
 * its three axes and the lists. Both show methods first run the private init, which styles the
 * chart, installs the marker and the axis label formatters and applies dark-mode colours. They
 * then build the data sets and pad the left Y range. The public setters change limit lines, axis
 * ranges or the description afterwards, and each one redraws the chart.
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
import com.torritro.f.ch.network.newModel.DeviceDataChartResponse;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;

public class LineChartManagerNew2 {

    private LineChart lineChart;

    private YAxis rightAxis;

    private YAxis leftAxis;

    private XAxis xAxis;

    /**
     * Passed to the marker view; the first element's unit code is appended to every left-axis
     * label while showLeftUnit is true.
     */
    private List<DeviceDataChartResponse.DataBean> newProbes;

    /**
     * Passed only to the marker view; the show methods take their own data list parameter, which
     * hides this field.
     */
    private List<List<String>> dataList;

    /**
     * The x-axis formatter looks labels up in this list by x index, and its size decides whether
     * the label count is fixed at 4.
     */
    private List<String> timeList;

    private Context context;

    private static final String TAG = "LineChartManager";

    /**
     * Defaults to true, so left-axis labels carry the unit unless the six-argument constructor
     * passes false.
     */
    private boolean showLeftUnit = true;

    /**
     * lineChart must not be null here, because its left, right and x axes are read at once and
     * kept for every later call.
     */
    public LineChartManagerNew2(Context context, LineChart lineChart, List<DeviceDataChartResponse.DataBean> newProbes, List<List<String>> dataList, List<String> timeList) {
        this.context = context;
        this.lineChart = lineChart;
        this.leftAxis = lineChart.getAxisLeft();
        this.rightAxis = lineChart.getAxisRight();
        this.xAxis = lineChart.getXAxis();
        this.newProbes = newProbes;
        this.dataList = dataList;
        this.timeList = timeList;
    }

    /**
     * Same as the other constructor, but it also lets the caller hide the unit suffix on left-axis
     * labels.
     */
    public LineChartManagerNew2(Context context, LineChart lineChart, List<DeviceDataChartResponse.DataBean> newProbes, List<List<String>> dataList, List<String> timeList, boolean showLeftUnit) {
        this.context = context;
        this.lineChart = lineChart;
        this.leftAxis = lineChart.getAxisLeft();
        this.rightAxis = lineChart.getAxisRight();
        this.xAxis = lineChart.getXAxis();
        this.newProbes = newProbes;
        this.dataList = dataList;
        this.timeList = timeList;
        this.showLeftUnit = showLeftUnit;
    }

    /**
     * 初始化LineChart
     */
    private void initLineChartNew2() {
        // The font is loaded from assets on every init and used for both the x-axis and left-axis
        // labels.
        Typeface mTfRegular = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        if (lineChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }
        // The marker gets the same data, probe and time lists that this manager holds, so it works
        // from the same indices as the x-axis labels.
        LineChartMarkerViewNew2 mv = new LineChartMarkerViewNew2(context, lineChart, R.layout.layout_custom_marker_view, dataList, newProbes, timeList);
        lineChart.setMarker(mv);
        //是否在折线图上添加边框
        lineChart.setDrawBorders(false);
        // 设置刷新动画时间
        lineChart.animateY(1000, Easing.EasingOption.Linear);
        lineChart.animateX(1000, Easing.EasingOption.Linear);
        lineChart.setContentDescription("Chart Data Content");
        //图表中没有数据的时候会显示这个字符串
        lineChart.setNoDataText(context.getString(R.string.tv_no_data));
        //设置没有数据的时候字符串的颜色
        lineChart.setNoDataTextColor(Color.GRAY);

        lineChart.invalidate();
        // 触控缩放平移设置
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setEnabled(false);

        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);
        // 隐藏图例
        lineChart.getLegend().setEnabled(false);
        lineChart.getLegend().setDrawInside(false);
        // 设置x轴的样式
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfRegular);
        xAxis.setDrawGridLines(true);//true：绘制网格线，false：不绘制网格线
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(Color.TRANSPARENT);//网格线颜色
        // With 4 or fewer time points the library picks the label count; with more, exactly 4
        // evenly spaced labels are forced, and these can fall between indices.
        if (timeList.size() > 4) {
            //设置显示多少个标签
            xAxis.setLabelCount(4, true);
        }
        xAxis.setGranularityEnabled(true);
        //控制间距
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float position is cut to an int index, so a label at 2.7 shows timeList[2].
                // An index outside the list gives an empty label, and an entry such as "10:00(x)"
                // is shortened to "10:00".
                int position = (int) value;
                String time = "";
                if (position >= 0 && position < timeList.size()) {
                    time = timeList.get(position);
                    if (time.contains("(")) {
                        time = time.split("\\(")[0];
                    }
                }
                return time;
            }
        });
        // 设置右边的y轴
        rightAxis.setEnabled(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.TRANSPARENT);//设置字体颜色
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setXOffset(10f);//设置字体大小
        // 设置左边的：y轴
        float dashData[] = {15, 15};
        leftAxis.setTypeface(mTfRegular);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridDashedLine(new DashPathEffect(dashData, 0));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // With showLeftUnit on, newProbes must hold at least one element. A value such as
                // 23.46 becomes "23.5" followed by that probe's unit code.
                if (showLeftUnit) {
                    return new DecimalFormat("0.0").format(value) +
                            newProbes.get(0).getUnitCode();
                }
                return new DecimalFormat("0.0").format(value);
            }
        });
        // The dark-mode state is read each time init runs, so a chart rebuilt after a theme change
        // picks up the new text and grid colours.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            //夜间模式下
            xAxis.setTextColor(Color.WHITE);
            leftAxis.setTextColor(Color.WHITE);
            leftAxis.setGridColor(Color.WHITE);//网格线颜色
        } else {
            xAxis.setTextColor(Color.BLACK);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setGridColor(Color.BLACK);//网格线颜色
        }
    }

    /**
     * 初始化曲线(一条线)
     *
     * @param lineDataSet 线数据
     * @param color       颜色
     * @param isFill      是否显示填充区域
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean isFill) {
        // A dash length of 10 with a gap of 0 makes the line and highlight line look solid.
        lineDataSet.enableDashedLine(10, 0, 0);
        lineDataSet.enableDashedHighlightLine(10, 0, 0);
        //曲线的颜色
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        //设置曲线宽度
        lineDataSet.setLineWidth(2f);
        //设置圆点大小
        lineDataSet.setCircleRadius(3f);
        //控制折点的直径
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawValues(false);
        //多个点时不画圆点，只有一个点时画出空心圆点
        if (lineDataSet.getEntryCount() > 1) {
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawCircles(false);
        } else {
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawCircles(true);
        }
        //模式为填充区域（曲线下面的颜色）
        lineDataSet.setDrawFilled(isFill);
        //填充透明度
        lineDataSet.setFormLineWidth(1f);
        //线宽
        lineDataSet.setFormSize(15f);

        lineDataSet.setMode(LineDataSet.Mode.LINEAR);//控制曲线的折点方式为折线

    }

    /**
     * 设置描述信息
     *
     * @param str
     */
    public void setDescription(String str) {
        // Each call replaces the whole description object rather than editing the current one.
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }

    /**
     * 设置高限制线
     *
     * @param high  高限制值
     * @param name  限制名称
     * @param color 限制颜色
     */
    public void setHightLimitLine(float high, String name, int color) {
        // Only null falls back to the default label; an empty string is kept as given.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(2f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        // Each call adds one more line to the left axis; nothing here removes earlier ones, so
        // repeated calls pile up.
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 设置低限制线
     *
     * @param low  低限制值
     * @param name 低限制名称
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // The int value becomes a float position; no colour is set, so the line keeps the
        // library's default colour.
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 设置高低限制线以及Y轴的最大值最小值
     */
    public void setUpLimits(String US, String LS, String USlabel, String LSlabel, LineData lineData, LineChart chart) {
        // Works on the chart passed in, not the stored one, and clears all of its left-axis limit
        // lines first, so calling it again replaces earlier lines. lineData should already hold
        // the plotted values, because its min and max set the range.
        AxisBase yAxis = chart.getAxisLeft();
        yAxis.removeAllLimitLines();
        float yMax = lineData.getYMax();
        float yMin = lineData.getYMin();
        //赋上限值
        if (!TextUtils.isEmpty(US)) {
            // Float.valueOf throws NumberFormatException for text that is not numeric; an empty or
            // null US skips this block and leaves the maximum as it was.
            float upSL = Float.valueOf(US);
            // An upper limit of 999999 or more draws no line and only sets the maximum to yMax +
            // 10. With US "50", yMax 42 gives a maximum of 60, while yMax 70 gives 80.
            if (upSL < 999999) {

                //设置上限线
                LimitLine ll = new LimitLine(upSL, USlabel);
                ll.setLineWidth(2f);
                ll.enableDashedLine(20f, 15f, 0f);
                ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                ll.setLineColor(context.getResources().getColor(R.color.red));
                ll.setTextSize(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    //夜间模式下
                    ll.setTextColor(Color.WHITE);
                } else {
                    ll.setTextColor(Color.BLACK);
                }
                yAxis.addLimitLine(ll);

                //如果显示的值都大于上限SL的话，最大值就取实际的值，反之取上限值使图更美观
                yAxis.setAxisMaximum(yMax > upSL ? yMax + 10 : upSL + 10);
            } else {
                yAxis.setAxisMaximum(yMax + 10);
            }

        }
        // Mirrors the upper case. With LS "0", yMin 5 gives a minimum of -10 and yMin -3 gives
        // -13; a limit of -999999 or less draws no line.
        if (!TextUtils.isEmpty(LS)) {
            float lowSL = Float.valueOf(LS);
            if (lowSL > -999999) {
                LimitLine ll = new LimitLine(lowSL, LSlabel);
                ll.setLineWidth(2f);
                ll.enableDashedLine(20f, 15f, 0f);
                ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                ll.setLineColor(context.getResources().getColor(R.color.mediumblue));
                ll.setTextSize(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    //夜间模式下
                    ll.setTextColor(Color.WHITE);
                } else {
                    ll.setTextColor(Color.BLACK);
                }
                yAxis.addLimitLine(ll);
                yAxis.setAxisMinimum(yMin < lowSL ? yMin - 10 : lowSL - 10);
            } else {
                yAxis.setAxisMinimum(yMin - 10);
            }
        }
    }

    /**
     * 设置X轴坐标值
     *
     * @param max        最大值
     * @param min        最小值
     * @param labelCount 展示的坐标点个数
     */
    public void setXAxis(float max, float min, int labelCount) {
        //设置x轴的

        xAxis.setAxisMaximum(max);
        // Unlike setYAxis, this does not check the order of min and max. The label count is
        // forced, so labels are spaced evenly across the range.
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, true);

        lineChart.invalidate();
    }

    /**
     * 设置Y轴值
     *
     * @param max        最大值
     * @param min        最小值
     * @param labelCount 展示的坐标点个数
     */
    public void setYAxis(float max, float min, int labelCount) {
        // A reversed range is ignored without notice, and no axis is changed.
        if (max < min) {
            return;
        }
        //设置左边y轴的
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);
        //设置右边y轴的
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);
        //重置此chart下的所有数据绘制
        lineChart.invalidate();
    }

    /**
     * 展示 曲线（多条线）
     *
     * @param dataList
     * @param nameList
     * @param colour
     */
    public void showLineChartNew(List<List<Float>> dataList, List<String> nameList, List<Integer> colour) {
        //初始化LineChart
        initLineChartNew2();
        //设置数据
        List lineDataSets = new ArrayList<>();
        // Each inner list becomes one line whose x values are 0, 1, 2 and so on, so all series
        // share the timeList indices. nameList and colour need at least as many entries as
        // dataList.
        for (int i = 0; i < dataList.size(); i++) {
            List<Entry> entries = new ArrayList<>();
            for (int j = 0; j < dataList.get(i).size(); j++) {
                Entry entry = new Entry(j, dataList.get(i).get(j));
                entries.add(entry);
            }
            // 每一个LineDataSet代表一条线
            LineDataSet lineDataSet = new LineDataSet(entries, nameList.get(i));
            initLineDataSet(lineDataSet, colour.get(i), false);
            lineDataSets.add(lineDataSet);
        }
        // 构建一个LineData 将dataSets放入
        LineData lineData = new LineData(lineDataSets);
        lineChart.setData(lineData);
        //Y轴最大值
        lineChart.getAxisLeft().setAxisMaximum(lineData.getYMax() + 5f);
        //Y轴最小值
        lineChart.getAxisLeft().setAxisMinimum(lineData.getYMin() - 5f);
        //在滑动过程中设置最小显示范围
        lineChart.setVisibleXRangeMinimum(4);
        //刷新数据
        lineChart.invalidate();
    }

    /**
     * 展示 曲线（一条线）
     *
     * @param dataList
     * @param newProbes
     */
    public void showLineChartNew2(List<Float> dataList, DeviceDataChartResponse.DataBean newProbes, int colour) {
        //初始化LineChart
        initLineChartNew2();
        //设置数据
        List lineDataSets = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        for (int j = 0; j < dataList.size(); j++) {
            Entry entry = new Entry(j, dataList.get(j));
            entries.add(entry);
        }
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, newProbes.getProbeName());
        initLineDataSet(lineDataSet, colour, false);
        lineDataSets.add(lineDataSet);

        // 构建一个LineData 将dataSets放入
        LineData lineData = new LineData(lineDataSets);
        lineChart.setData(lineData);
        //Y轴最大值
        lineChart.getAxisLeft().setAxisMaximum(lineData.getYMax() + 5f);
        //Y轴最小值
        lineChart.getAxisLeft().setAxisMinimum(lineData.getYMin() - 5f);
        //在滑动过程中设置最小显示范围
        lineChart.setVisibleXRangeMinimum(4);
        //刷新数据
        lineChart.invalidate();
    }
}
