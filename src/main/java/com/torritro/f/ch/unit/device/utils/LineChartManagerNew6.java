/*
 * Plots a list of weekly eco-report points as one styled line on an MPAndroidChart LineChart, with
 * helpers for axes and limit lines. The constructor stores the chart, its three axis objects, the
 * data list, a unit string and two TextViews. showLineChartNew2 is the full path: it calls
 * initLineChartNew2 to configure the chart and install a marker view that receives the list, unit
 * and TextViews, then builds entries and sets the data. updateLineChart only swaps in new float
 * data and keeps the earlier configuration. The X-axis labels always come from the stored list,
 * whatever list is later plotted.
 */
package com.torritro.f.ch.unit.device.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.ApplicationEx;
import com.torritro.f.ch.R;
import com.torritro.f.ch.network.newModel.ColdStorageEnergyReportResponse;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.XAxis;

public class LineChartManagerNew6 {
    private static final String TAG = "LineChartManager";
    private LineChart lineChart;
    private Context context;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    /**
     * Points are matched by position: the entry at x = i is labelled from dataList.get(i), so this
     * list and the plotted entries must stay in the same order.
     */
    private List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> dataList;
    private TextView tv_time;
    private TextView tv_value;
    private String unit;

    /**
     * The axes are read from the chart once, here, so every later axis setter in this class acts
     * on these same objects unless a method fetches an axis from another chart.
     */
    public LineChartManagerNew6(Context context, LineChart lineChart ,List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> dataList
            , String unit,TextView tv_time, TextView tv_value) {
        this.context = context;
        this.lineChart = lineChart;
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        this.dataList = dataList;
        this.unit = unit;
        this.tv_time = tv_time;
        this.tv_value = tv_value;
    }

    /**
     * des is used only as an argument for the marker view. The typeface is loaded from assets
     * before the null check, so the asset must exist even when the chart is missing.
     */
    private void initLineChartNew2(String des) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        if (lineChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }
        // The marker gets the same list, unit and TextViews as this manager, so a highlighted
        // point can be matched back to its source item.
        LineChartMarkerViewNew6 mv = new LineChartMarkerViewNew6(context, lineChart, R.layout.layout_custom_marker_view_null, dataList, des, unit, tv_time, tv_value);

        lineChart.setMarker(mv);

        lineChart.setDrawBorders(false);  //是否在折线图上添加边框
        lineChart.animateY(1000, Easing.EasingOption.Linear);  //从下到上生成折线图动画
        lineChart.animateX(1000, Easing.EasingOption.Linear);  //从左到右生成折线图动画
        lineChart.setContentDescription("Chart Data Content");
        lineChart.setNoDataText(context.getString(R.string.tv_no_data));
        lineChart.setNoDataTextColor(Color.GRAY);
        lineChart.invalidate();

        lineChart.setTouchEnabled(true); //可点击

        lineChart.setDragEnabled(true);         // 是否可以拖动
        lineChart.setScaleXEnabled(true);       // 是否可以缩放 x轴
        lineChart.setScaleYEnabled(false);      // y轴
        lineChart.setPinchZoom(false);
        lineChart.setEnabled(false);            //如果禁用,则chart不执行任何触摸事件手势
        lineChart.setHighlightPerDragEnabled(true);  // 高亮
        lineChart.setHighlightPerTapEnabled(true);   // 点击高亮
        //设置比例图标示，就是那个一组y的value的
        lineChart.getLegend().setEnabled(false); //是否显示折线图例
        lineChart.getLegend().setDrawInside(false);


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //x轴显示的位置
        xAxis.setTypeface(tf);  //字体
        xAxis.setDrawGridLines(true);   //网格线
        xAxis.setDrawLabels(true);  //是否显示标签
        xAxis.setGridColor(0); //不显示网格线
        // Only when there are more than 7 points is the count forced to exactly 7 evenly spaced
        // labels, for example 30 daily points give 7 labels. With 7 or fewer the library picks the
        // count, and a granularity of 1 keeps labels on whole indices.
        if (dataList.size() > 7) {
            xAxis.setLabelCount(7, true); //强制标签数量
        }
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);  //x轴最小的间隔
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an index, so 2.9 reads dataList.get(2). Values
                // outside 0..size-1 produce an empty label instead of an exception.
                int indexXvalue = (int) value;
                String xvalue = "";
                if (indexXvalue >= 0 && indexXvalue < dataList.size()) {
                    xvalue = dataList.get(indexXvalue).getXvalue();
                    // Everything from the first "(" onward is dropped, so "Mon(12)" becomes "Mon".
                    // A value that starts with "(" becomes empty.
                    if (xvalue.contains("(")) {
                        String[] split = xvalue.split("\\(");
                        xvalue = split[0];
                    }
                }

                return xvalue;
            }
        });
        // The right axis stays enabled but has no labels or grid and a transparent text colour
        // (0), so it reserves space on the right without showing anything. The library applies the
        // space-top value as a percentage of the axis range.
        rightAxis.setEnabled(true); //右边的y轴
        rightAxis.setDrawLabels(false);  //是否显示标签
        rightAxis.setDrawGridLines(false);  //网格线
        rightAxis.setTextColor(0);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setSpaceTop(10f);  //图形与顶部的距离 按照单位算

        // The zero line dash alternates 15 drawn and 15 blank.
        float[] lineDash = new float[]{15, 15};
        leftAxis.setTypeface(tf);
        leftAxis.setDrawGridLines(true);  //网格线
        leftAxis.setDrawLabels(false);  //是否显示标签
        leftAxis.setZeroLineDashEffect(new DashPathEffect(lineDash, 0f));

        // One decimal place, so 12.34 is formatted as "12.3".
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return new DecimalFormat("0.0").format(value);
            }
        });

        // Dark mode is read from the application instance, not from the context passed in, and
        // decides the X text, left text and left grid colours.
        if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            xAxis.setTextColor(Color.WHITE);
            leftAxis.setTextColor(Color.WHITE);  //文字颜色
            leftAxis.setGridColor(Color.WHITE);
        }else{
            xAxis.setTextColor(Color.BLACK);
            leftAxis.setTextColor(Color.BLACK);  //文字颜色
            leftAxis.setGridColor(Color.BLACK);
        }
    }

    /**
     * @param lineDataSet 每条线样式
     * @param color       线的颜色
     * @param isCubic     是否绘制圆点中心孔
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean isCubic) {
        lineDataSet.setShadow(10f, 0f, 0f);  //阴影半径。0 取消阴影
        lineDataSet.setHighlightShadow(10f, 0f, 0f);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setCircleHoleRadius(0.2f);
        lineDataSet.setDrawValues(false);
        // A lone point has no segment to draw, so circles and fill are switched on to keep it
        // visible. With two or more points the curve is drawn without markers or fill.
        if (lineDataSet.getEntryCount() > 1) {
            lineDataSet.setDrawCircles(false);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawFilled(false);
        } else {
            lineDataSet.setDrawCircles(true);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawFilled(true);
        }
        lineDataSet.setDrawCircleHole(isCubic); //是否绘制圆点中心孔
        lineDataSet.setCubicIntensity(1f);
        lineDataSet.setFillColor(color); //折线图下面的颜色
        lineDataSet.setFillAlpha(15); //0-255 透明度越大颜色越深
        // Cubic Bezier smoothing at intensity 1 can make the curve overshoot between points, so
        // visible peaks may differ from the actual values.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    }


    /**
     * 设置lineDataSet的样式
     */
    public static void setupLineDataSet(LineDataSet lineDataSet, List<Integer> colors, List<Integer> mCircleColors) {
        lineDataSet.setShadow(10f, 0f, 0f);  //阴影半径。0 取消阴影
        lineDataSet.setHighlightShadow(10f, 0f, 0f);

        //设置颜色（包括圆圈部分颜色）
        lineDataSet.setColors(colors);
        //设置小圆圈的颜色
        lineDataSet.setCircleColors(mCircleColors);
        //设置中心点小圆圈的半径
        lineDataSet.setCircleHoleRadius(0.2f);

        //线宽
        lineDataSet.setLineWidth(2f);
        //设置每个节点小圆圈的半径
        lineDataSet.setCircleRadius(3f);
        //中心点小圆圈的半径
        lineDataSet.setCircleHoleRadius(0.2f);

        //是否显示数据
        lineDataSet.setDrawValues(false);
        if (lineDataSet.getEntryCount() > 1) {
            lineDataSet.setDrawCircles(false);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawFilled(false);
        } else {
            lineDataSet.setDrawCircles(true);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawFilled(true);
        }

        //曲线（圆滑）
        lineDataSet.setCubicIntensity(1f);
        lineDataSet.setFillAlpha(15); //0-255 透明度越大颜色越深
        //折线类型
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

    }

    public void setDescription(String text) {
        // A new Description object replaces the chart's previous one on each call.
        Description description = new Description();
        description.setText(text);
        lineChart.setDescription(description);

        lineChart.invalidate();
    }


    /**
     * A null name falls back to a fixed label. Existing limit lines are kept, so repeated calls
     * add more lines to the left axis.
     */
    public void setHightLimitLine(float high, String name, int color) {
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


    //上下限制线
    public void setUpLimits(String upLimit, String lowLimit, String stateUp, String stateLow, LineData lineData, LineChart mLineChart) {
        // This local leftAxis hides the field and belongs to mLineChart, so the method can target
        // a chart other than the one held here. Every existing limit line on that axis is cleared
        // first.
        float max;
        float min;
        AxisBase leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // max and min come from the passed lineData, so it should be the data currently shown on
        // mLineChart for the axis bounds to fit.
        max = lineData.getYMax();
        min = lineData.getYMin();
        if (!TextUtils.isEmpty(upLimit)) {
            // The limit strings are parsed directly, so non-numeric text throws
            // NumberFormatException. An empty or null string skips that side and leaves its axis
            // bound untouched.
            float up = Float.valueOf(upLimit);
            // Values of 999999 or more mean no upper line is drawn, and the top becomes max + 10.
            if (up < 999999) {
                LimitLine upLimitLine = new LimitLine(up, stateUp);
                upLimitLine.setLineWidth(2f);
                upLimitLine.enableDashedLine(20f, 15f, 0f); //设置上限数值的偏移量（x轴 y轴 z轴）
                upLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                upLimitLine.setLineColor(context.getResources().getColor(R.color.red));
                upLimitLine.setTextSize(3f * 2);
                if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
                    upLimitLine.setTextColor(Color.WHITE);
                }else{
                    upLimitLine.setTextColor(Color.BLACK);
                }
                leftAxis.addLimitLine(upLimitLine);
                // The top keeps 10 units of headroom above whichever is higher. With max 30 and
                // limit 25 the top is 40, and with limit 50 it is 60.
                if (max > up) {
                    leftAxis.setAxisMaximum(max + 10f);
                } else {
                    leftAxis.setAxisMaximum(up + 10f);
                }
            } else {
                leftAxis.setAxisMaximum(max + 10f);
            }
        }
        if (!TextUtils.isEmpty(lowLimit)) {
            float down = Float.valueOf(lowLimit);
            // Values of -999999 or less mean no lower line is drawn, and the bottom becomes min -
            // 10.
            if (down > -999999) {
                LimitLine lowerLimitLine = new LimitLine(down, stateLow);
                lowerLimitLine.setLineWidth(2f);
                lowerLimitLine.enableDashedLine(20f, 15f, 0f); //设置下限数值的偏移量（x轴 y轴 z轴）
                lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                lowerLimitLine.setLineColor(context.getResources().getColor(R.color.mediumblue));
                lowerLimitLine.setTextSize(3f * 2);
                if(BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
                    lowerLimitLine.setTextColor(Color.WHITE);
                }else{
                    lowerLimitLine.setTextColor(Color.BLACK);
                }
                leftAxis.addLimitLine(lowerLimitLine);
                // The bottom keeps 10 units below whichever is lower. With min -5 and limit 0 the
                // bottom is -15.
                if (min < down) {
                    leftAxis.setAxisMinimum(min - 10f);
                } else {
                    leftAxis.setAxisMinimum(down - 10f);
                }
            } else {
                leftAxis.setAxisMinimum(min - 10f);
            }
        }


    }


    /**
     * The limit is an int and no colour is set, so the library's default line colour is used.
     */
    public void setLowLimitLine(int low, String name) {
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
     * chart x轴的显示
     *
     * @param maxValue
     * @param minValue
     * @param labelCount
     */
    public void setXAxis(float maxValue, float minValue, int labelCount) {
        // labelCount is forced, so the labels are spread evenly across exactly this min-max span.
        xAxis.setAxisMaximum(maxValue); //丛左至右 x 轴 最大值
        xAxis.setAxisMinimum(minValue);
        xAxis.setLabelCount(labelCount, true); //标签数量
        lineChart.invalidate();
    }


    /**
     * chart Y 值
     *
     * @param maxValue
     * @param minValue
     * @param labelCount
     */
    public void setYAxis(float maxValue, float minValue, int labelCount) {
        // An inverted range is ignored silently, while equal bounds are accepted. Both axes get
        // the same bounds so the hidden right axis stays aligned with the left.
        if (maxValue < minValue) {
            return;
        }
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setAxisMinimum(minValue);
        leftAxis.setLabelCount(labelCount, false);

        rightAxis.setAxisMaximum(maxValue);
        rightAxis.setAxisMinimum(minValue);
        rightAxis.setLabelCount(labelCount, false);

        lineChart.invalidate();
    }

    /**
     * 一条线
     *
     * @param dataList    数据集合
     * @param colour      线的颜色
     */
    public void showLineChartNew2(List<ColdStorageEnergyReportResponse.DataBean.DeviceEcoWeekReportChart> dataList, int colour) {
        // initLineChartNew2 runs again on every call, so the marker, formatters and animations are
        // rebuilt each time data is shown.
        initLineChartNew2("");
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // x is the list index and y is the item's value, matching the index-based X label
            // formatter.
            Entry entry = new Entry(i, dataList.get(i).getYvalue());
            entries.add(entry);
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        initLineDataSet(dataSet, colour, false);
        ArrayList lineDataSets = new ArrayList<>();
        lineDataSets.add(dataSet);

        LineData lineData = new LineData(lineDataSets);
        // The left axis runs from a fixed 0 up to the data maximum plus 5, for example 0 to 47.3
        // for a peak of 42.3.
        leftAxis.setAxisMaximum(lineData.getYMax() + 5);
        leftAxis.setAxisMinimum(0f);
        lineChart.setData(lineData);

        // The range is set after setData, so it applies to the new data: the user can zoom in no
        // further than 7 x-units.
        lineChart.setVisibleXRangeMinimum(7);

        lineChart.invalidate();  //刷新折线图
    }

    /**
     * 更新一条线
     *
     * @param dataList 数据集合
     * @param colour   线的颜色
     */
    public void updateLineChart(List<Float> dataList, int colour) {
        // No chart setup is repeated here, so the earlier marker and X formatter remain. Labels
        // still come from the stored report list, not from these floats.
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Entry entry = new Entry(i, dataList.get(i));
            entries.add(entry);
        }

        LineDataSet dataSet = new LineDataSet(entries, "库温");
        initLineDataSet(dataSet, colour, false);
        ArrayList lineDataSets = new ArrayList<>();
        lineDataSets.add(dataSet);

        LineData lineData = new LineData(lineDataSets);
        // The bounds come from the new data, widened by 5 on each side.
        lineChart.getAxisLeft().setAxisMaximum(lineData.getYMax() + 5);
        // For example, values from 3 to 8 give a left axis from -2 to 13.
        lineChart.getAxisLeft().setAxisMinimum(lineData.getYMin() - 5);
        lineChart.setData(lineData);

        // A zoom floor of 4 x-units is set here, compared with 7 in showLineChartNew2.
        lineChart.setVisibleXRangeMinimum(4);

        lineChart.invalidate();  //刷新折线图

    }

    /**
     * @param lineDataSet 每条线样式
     * @param color       线的颜色
     * @param isCubic     是否绘制圆点中心孔
     * @param width       线宽
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean isCubic,float width) {
        lineDataSet.setShadow(10f, 0f, 0f);  //阴影半径。0 取消阴影
        lineDataSet.setHighlightShadow(10f, 0f, 0f);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(width);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setCircleHoleRadius(0.2f);
        lineDataSet.setDrawValues(false);
        if (lineDataSet.getEntryCount() > 1) {
            lineDataSet.setDrawCircles(false);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawFilled(false);
        } else {
            lineDataSet.setDrawCircles(true);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawFilled(true);
        }
        lineDataSet.setDrawCircleHole(isCubic); //是否绘制圆点中心孔
        lineDataSet.setCubicIntensity(1f);
        lineDataSet.setFillColor(color); //折线图下面的颜色
        lineDataSet.setFillAlpha(15); //0-255 透明度越大颜色越深
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
    }
}
