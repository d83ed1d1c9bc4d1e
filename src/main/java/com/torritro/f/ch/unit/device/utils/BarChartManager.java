/*
 * Configures an MPAndroidChart bar chart for one series whose values arrive as floats and whose
 * labels and marker text come from parallel string lists. The constructor caches the chart and its
 * three axes. showBarChart then calls initBarChart, which sets up interaction, axis styling and a
 * BarChartMarkerView sharing the same lists, and afterwards builds the data set and sizes the axes
 * around it. setXAxis, setYAxis and setDescription adjust a chart already shown, and setUpLimits
 * draws threshold lines on a separate LineChart it is given.
 */
package com.torritro.f.ch.unit.device.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;

/**
 * 柱状图设置
 */
public class BarChartManager {
    private static final String TAG = "CombinedChartManager";
    private BarChart barChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private Context context;
    private List<String> descList;// 描述列表
    private List<String> timeList;
    /**
     * Values as strings in timeList order; only the marker view reads them, while the bars come
     * from the floats given to showBarChart.
     */
    private List<String> dataList;
    private String unit;
    private XAxis xAxis;

    public BarChartManager(Context context, BarChart barChart, List<String> dataList, List<String> timeList, List<String> descList, String unit) {
        this.context = context;
        this.barChart = barChart;
        this.leftAxis = barChart.getAxisLeft();
        this.rightAxis = barChart.getAxisRight();
        this.xAxis = barChart.getXAxis();
        this.dataList = dataList;
        this.timeList = timeList;
        this.descList = descList;
        this.unit = unit;
    }

    /**
     * descList stays null with this constructor; the marker reads it only for the "化霜时长" series,
     * so that series needs the six-argument constructor.
     */
    public BarChartManager(Context context, BarChart barChart, List<String> dataList, List<String> timeList, String unit) {
        this.context = context;
        this.barChart = barChart;
        this.leftAxis = barChart.getAxisLeft();
        this.rightAxis = barChart.getAxisRight();
        this.xAxis = barChart.getXAxis();
        this.dataList = dataList;
        this.timeList = timeList;
        this.unit = unit;
    }

    /**
     * 对柱状图进行基本设置
     */
    private void initBarChart(final String axisType, final String decimalFormat) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        if (barChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }
        // The marker gets the same lists, the series name as its label and the number pattern, so
        // its bubble matches the axis formatting.
        BarChartMarkerView mv = new BarChartMarkerView(context, barChart, R.layout.layout_custom_marker_view, dataList, timeList, descList,
                axisType, decimalFormat, unit);
        barChart.setMarker(mv);
        barChart.setDrawBorders(false);
        //设置X,Y轴动画
        barChart.animateY(1000, Easing.EasingOption.Linear);
        barChart.animateX(1000, Easing.EasingOption.Linear);
        barChart.setContentDescription("Chart Data Content");
        barChart.setNoDataText(context.getString(R.string.tv_no_data));
        barChart.invalidate();
        barChart.setTouchEnabled(true);
        // 能否拖拽或移动
        barChart.setDragEnabled(true);
        //设置X轴缩放
        barChart.setScaleXEnabled(true);
        // 设置Y轴能够缩放
        barChart.setScaleYEnabled(false);
        // 能否进行两指缩放
        barChart.setPinchZoom(false);
        barChart.setEnabled(false);
        // 能否高亮显示选择的值
        barChart.setHighlightPerDragEnabled(true);
        barChart.setHighlightPerTapEnabled(true);

        barChart.getLegend().setEnabled(false);
        barChart.getLegend().setDrawInside(false);

        //X轴设置显示位置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tf);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(Color.TRANSPARENT);
        xAxis.setLabelCount(12, false);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        // Bars sit at x = 0, 1, 2 and so on, so starting half a unit early keeps the first bar
        // whole; showBarChart sets the matching end at XMax + 0.5.
        xAxis.setAxisMinimum(-0.5f);
        // X轴标签取时间列表中括号前的部分
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an index; values outside timeList give an empty
                // label, and a label such as "08-01(Mon)" is cut to "08-01".
                int index = (int) (value);
                String label = "";
                if (index >= 0 && index < timeList.size()) {
                    label = timeList.get(index);
                    if (label.contains("(")) {
                        label = label.split("\\(")[0];
                    }
                }
                return label;
            }

        });

        //右侧Y轴是否隐藏
        rightAxis.setEnabled(true);
        // 是否绘制Y轴上的标签
        rightAxis.setDrawAxisLine(false);
        // 右侧y轴的网格线
        rightAxis.setDrawGridLines(false);
        // The right axis stays enabled but with transparent labels and no line or grid, so none of
        // it is visible.
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setXOffset(10);

        float gridlinelengh = 15f;
        float[] dash = {gridlinelengh, gridlinelengh};
        leftAxis.setTypeface(tf);
        leftAxis.setDrawGridLines(true);
        // 是否绘制Y轴上的标签
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridDashedLine(new DashPathEffect(dash, 0f));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // A new DecimalFormat is built on each call from the pattern passed in; e.g.
                // pattern "0.00", value 2.5 and unit "kWh" give "2.50kWh".
                DecimalFormat df = new DecimalFormat(decimalFormat);
                return df.format(value) + unit;
            }
        });

        // Axis text and grid colors follow the app's dark mode status: white in dark mode, black
        // otherwise.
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

    public void setDescription(String str) {
        Description description = new Description();
        description.setText(str);
        barChart.setDescription(description);
        barChart.invalidate();
    }

    /**
     * Works on the LineChart and LineData passed in, not on this manager's bar chart. Old limit
     * lines are removed first so repeated calls do not stack them. An empty limit string leaves
     * that line out and that axis bound untouched; a non-numeric one makes Float.valueOf throw.
     */
    public void setUpLimits(String highLimit, String lowLimit, String label1, String label2, LineData lineData, LineChart mChart) {
        AxisBase upLimitLine = mChart.getAxisLeft();
        upLimitLine.removeAllLimitLines();
        // yMin is set to the data's largest value and yMax to its smallest; the bounds below read
        // them that way.
        float yMin = lineData.getYMax();
        float yMax = lineData.getYMin();
        if (!TextUtils.isEmpty(highLimit)) {
            float hightLimit = Float.valueOf(highLimit);
            // A limit of 999999 or more counts as none: no line, and the top goes 10 above the
            // data maximum. Otherwise the top is 10 above the larger of data maximum and limit,
            // e.g. maximum 30 and limit 25 give 40.
            if (hightLimit < 999999f) {
                LimitLine ll = new LimitLine(hightLimit, label1);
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
                upLimitLine.addLimitLine(ll);
                upLimitLine.setAxisMaximum(yMin > hightLimit ? yMin + 10 : hightLimit + 10);
            } else {
                upLimitLine.setAxisMaximum(yMin + 10);
            }
        }
        if (!TextUtils.isEmpty(lowLimit)) {
            float lowerLimit = Float.valueOf(lowLimit);
            // Mirrors the upper case: at -999999 or below there is no line and the bottom goes 10
            // under the data minimum; otherwise it is 10 under the smaller of minimum and limit,
            // e.g. minimum 5 and limit 8 give -5.
            if (lowerLimit > -999999f) {
                LimitLine ll2 = new LimitLine(lowerLimit, label2);
                ll2.setLineWidth(2f);
                ll2.enableDashedLine(20f, 15f, 0f);
                ll2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                ll2.setLineColor(context.getResources().getColor(R.color.mediumblue));
                ll2.setTextSize(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    ll2.setTextColor(Color.WHITE);
                } else {
                    ll2.setTextColor(Color.BLACK);
                }
                upLimitLine.addLimitLine(ll2);
                upLimitLine.setAxisMinimum(yMax < lowerLimit ? yMax - 10 : lowerLimit - 10);
            } else {
                upLimitLine.setAxisMinimum(yMax - 10);
            }
        }
    }

    /**
     * Forces exactly labelCount evenly spaced labels between the given bounds, replacing the
     * padding showBarChart set.
     */
    public void setXAxis(float maxValue, float minValue, int labelCount) {
        xAxis.setAxisMaximum(maxValue);
        xAxis.setAxisMinimum(minValue);
        xAxis.setLabelCount(labelCount, true);
        barChart.invalidate();
    }

    public void setYAxis(float maxValue, float minValue, int labelCount) {
        // An inverted range is ignored silently, while equal bounds pass. Both Y axes get the same
        // range and label count so they stay aligned.
        if (maxValue < minValue) {
            return;
        }
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setAxisMinimum(minValue);
        leftAxis.setLabelCount(labelCount, false);

        rightAxis.setAxisMaximum(maxValue);
        rightAxis.setAxisMinimum(minValue);
        rightAxis.setLabelCount(labelCount, false);
        barChart.invalidate();
    }

    /**
     * 展示柱状图(一条)
     */
    public void showBarChart(List<Float> valueList, int color, final String name, float minRange, String decimalFormat) {
        // Each call re-runs initBarChart, creating a new marker and restarting the animations; bar
        // i sits at x = i.
        initBarChart(name, decimalFormat);
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < valueList.size(); i++) {
            entries.add(new BarEntry(i, valueList.get(i)));
        }
        BarDataSet barDataSet = new BarDataSet(entries, name);
        barDataSet.setColor(color);
        barDataSet.setDrawValues(false);
        barDataSet.setValueTextSize(9f);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        BarData data = new BarData(barDataSet);
        // Headroom above the tallest bar depends on the pattern: with "0.00" a maximum of 0.4
        // gives a top of 1.0 and a maximum of 3 gives 4; any other pattern adds 5, so 12 gives 17.
        // decimalFormat must not be null here.
        if (decimalFormat.equals("0.00")) {
            if (data.getYMax() < 1.0f) {
                leftAxis.setAxisMaximum(data.getYMax() + 0.6f);
            } else {
                leftAxis.setAxisMaximum(data.getYMax() + 1f);
            }
        } else {
            leftAxis.setAxisMaximum(data.getYMax() + 5f);
        }
        leftAxis.setAxisMinimum(0f);
        barChart.setData(data);
        // E.g. seven values sit at x 0 to 6, so the axis spans -0.5 to 6.5.
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        // Called after setData because the library derives the zoom limit for this minimum visible
        // range from the X range of the data that is set.
        barChart.setVisibleXRangeMinimum(minRange);
        barChart.invalidate();
    }
}
