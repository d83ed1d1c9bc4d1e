/*
 * Styles an MPAndroidChart line chart for probe readings, plots one or several series, and adds
 * limit lines and fixed axis ranges. The constructor only keeps references. Each showLineChartNew
 * overload first reruns initLineChartNew, which sets up the marker, legend, custom x-axis
 * renderer, axes and dark-mode colours, then builds one data set per series and pads the y range
 * around the data. timeList supplies the x labels. The value lists, probe names and times are also
 * passed to the marker view. The limit-line and axis-range setters act on the left axis, the right
 * axis, or both.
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
import com.torritro.f.ch.view.widget.CustomXAxisRenderer;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class LineChartManagerNewPlc {
    private static final String TAG = "LineChartManager";
    private Context mContext;
    private LineChart mLineChart;
    //设置左侧Y坐标轴
    private YAxis leftAxis;
    //设置右侧Y坐标轴
    private YAxis rightAxis;
    //下方X坐标轴
    private XAxis xAxis;

    /**
     * Not read by this class except to pass it to the marker view.
     */
    private List<List<String>> dataList;
    private List<String> parobeNameList;
    private List<String> timeList;

    public LineChartManagerNewPlc(Context mContext, LineChart mLineChart, List<String> parobeNameList, List<List<String>> dataList, List<String> timeList) {
        this.mContext = mContext;
        this.mLineChart = mLineChart;
        this.leftAxis = mLineChart.getAxisLeft();
        this.rightAxis = mLineChart.getAxisRight();
        this.xAxis = mLineChart.getXAxis();
        this.parobeNameList = parobeNameList;
        this.dataList = dataList;
        this.timeList = timeList;
    }


    /**
     * Called at the start of each showLineChartNew, so every render replaces the marker, renderer
     * and axis formatters with fresh instances built from the current lists.
     */
    private void initLineChartNew() {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        if (mLineChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }
        // The marker shares this object's value, name and time lists, so changes to them show up
        // in the marker without a new instance.
        LineChartMarkerViewNewPlc mv = new LineChartMarkerViewNewPlc(mContext, mLineChart, R.layout.layout_custom_marker_view, dataList, parobeNameList, timeList);
        mLineChart.setMarker(mv);

        // 不显示边界
        mLineChart.setDrawBorders(false);

        // Both axes animate over 1000 ms, so each series grows upward and across at the same time.
        mLineChart.animateY(1000, Easing.EasingOption.Linear);
        mLineChart.animateX(1000, Easing.EasingOption.Linear);

        mLineChart.setContentDescription("Chart Data Content");
        mLineChart.setNoDataText(mContext.getString(R.string.tv_no_data));
        mLineChart.setNoDataTextColor(Color.GRAY);
        mLineChart.invalidate();

        Legend legend = mLineChart.getLegend();
        // modify the legend ...
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        //是否绘制在图表里面
        legend.setDrawInside(false);
        //开启图示换行功能
        legend.setWordWrapEnabled(true);
        legend.setEnabled(true);

        // Adds 15 units of space below the chart area for the bottom legend and the x labels.
        mLineChart.setExtraBottomOffset(15f);

        // The left-axis transformer is the one handed to CustomXAxisRenderer to map x positions to
        // pixels.
        Transformer rightAxisTransformer = mLineChart.getTransformer(YAxis.AxisDependency.LEFT);
        mLineChart.setXAxisRenderer(new CustomXAxisRenderer(mLineChart.getViewPortHandler(), mLineChart.getXAxis(), rightAxisTransformer));

        //可以拖拽/缩放了
        mLineChart.setTouchEnabled(true);
        //设置是否可以拖拽
        mLineChart.setDragEnabled(true);
        //设置x轴可以缩放
        mLineChart.setScaleXEnabled(true);
        //设置y轴禁止缩放
        mLineChart.setScaleYEnabled(false);
        //设置是否可以任意方向进行缩放
        mLineChart.setPinchZoom(false);
        //是否启用图表
        mLineChart.setEnabled(false);
        //设置拖拽时，是否上下左右高亮显示
        mLineChart.setHighlightPerDragEnabled(true);
        //点击是否高亮显示焦点线
        mLineChart.setHighlightPerTapEnabled(true);

        // 设置x轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //切换英文字体
        xAxis.setTypeface(tf);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        //x轴网格线颜色
        xAxis.setGridColor(Color.TRANSPARENT);
        //设置x轴标签的显示个数
        if (timeList.size() > 4) {
            xAxis.setLabelCount(4, true);
        }
        //isGranularityEnabled为true后，即使放大到最大程度也不会显示重复的坐标值。
        xAxis.setGranularityEnabled(true);
        //设置最小间隔
        xAxis.setGranularity(1f);
        //自定义x轴的显示内容
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to an index into timeList and keeps only the text
                // before "(". An index outside the list gives an empty label.
                int index = (int) value;
                String labelTxt = "";
                if (index >= 0 && index < timeList.size()) {
                    labelTxt = timeList.get(index);
                    if (labelTxt.contains("(")) {
                        labelTxt = labelTxt.split("\\(")[0];
                    }
                } else {
                    labelTxt = "";
                }
                return labelTxt;
            }
        });

        // The right axis is enabled but has transparent labels and no axis line or grid. It is
        // still laid out outside the chart, 10 units from the plot, and setYAxis keeps its range
        // equal to the left axis.
        rightAxis.setEnabled(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setXOffset(10f);

        // 虚线
        float intervals[] = {15.0F, 15.0F};

        //切换英文字体
        leftAxis.setTypeface(tf);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        //设置虚线
        leftAxis.setGridDashedLine(new DashPathEffect(intervals, 0));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        // Dark mode is read from the application context and sets the colour of the x labels, the
        // y labels, the y grid and the legend text.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
            xAxis.setTextColor(Color.WHITE);
            leftAxis.setTextColor(Color.WHITE);
            leftAxis.setGridColor(Color.WHITE);
            legend.setTextColor(Color.WHITE);
        } else {
            xAxis.setTextColor(Color.BLACK);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setGridColor(Color.BLACK);
            legend.setTextColor(Color.BLACK);
        }
    }

    /**
     * Draws a straight-segment line, solid because the dash gap is 0. Circles with holes are drawn
     * only for sets of at most one entry. No fill colour is set here, so turning mode on fills
     * with the library's default fill colour.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode) {
        lineDataSet.enableDashedLine(10.0F, 0.0F, 0.0F);
        lineDataSet.enableDashedHighlightLine(10.0F, 0.0F, 0.0F);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawValues(false);
        if (lineDataSet.getEntryCount() > 1) {
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawCircles(false);
        } else {
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawCircles(true);
        }

        //设置是否希望将y值填充到x轴
        lineDataSet.setDrawFilled(mode);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        //绘制折线
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
    }

    /**
     * 设置描述
     */
    public void setDescription(String str) {
        Description description = new Description();
        description.setText(str);
        mLineChart.setDescription(description);
        mLineChart.invalidate();
    }
    
    /**
     * A null name falls back to a fixed label. Each call adds one more line to the left axis
     * without removing earlier ones.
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
        mLineChart.invalidate();
    }


    /**
     * Takes an int level, draws 4 units wide and sets no colour, so the library's default line and
     * text colours apply. Earlier lines are kept.
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        leftAxis.addLimitLine(hightLimit);
        mLineChart.invalidate();
    }

    /**
     * 限制线(最大与最小值)
     */
    public void setUpLimits(String orderUpLimitTemp, String orderDownLimitTemp, String orderUpLimitTempRange, String orderDownLimitTempRange, LineData data, LineChart lineChart) {
        // Works on the axis of the chart passed in, and clears all its limit lines first, so
        // repeated calls replace the lines instead of stacking them. This also removes lines added
        // by setHightLimitLine or setLowLimitLine if it is the same chart.
        AxisBase yAxis = lineChart.getAxisLeft();
        yAxis.removeAllLimitLines();
        float maxAxis = data.getYMax();
        float minAxis = data.getYMin();
        if (!TextUtils.isEmpty(orderUpLimitTemp)) {
            // Float.valueOf throws NumberFormatException for non-numeric text. An empty or null
            // string skips this block and leaves the axis maximum unchanged.
            float upTemp = Float.valueOf(orderUpLimitTemp);
            // Values of 999999 or more add no line and only pad the maximum.
            if (upTemp < 999999f) {
                LimitLine ll = new LimitLine(upTemp, orderUpLimitTempRange);
                ll.setLineWidth(2f);
                ll.enableDashedLine(20.0F, 15.0F, 0.0F);
                ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                ll.setLineColor(mContext.getResources().getColor(R.color.red));
                ll.setTextSize(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    ll.setTextColor(Color.WHITE);
                } else {
                    ll.setTextColor(Color.BLACK);
                }
                yAxis.addLimitLine(ll);
                // The top stays 10 units above whichever is higher. For example, data peaking at
                // 30 with a limit of 40 gives a maximum of 50, while a limit of 20 gives 40.
                yAxis.setAxisMaximum(maxAxis > upTemp ? maxAxis + 10f : upTemp + 10f);
            } else {
                yAxis.setAxisMaximum(maxAxis + 10f);
            }
        }
        if (!TextUtils.isEmpty(orderDownLimitTemp)) {
            float downTemp = Float.valueOf(orderDownLimitTemp);
            // Values of -999999 or less add no line and only pad the minimum.
            if (downTemp > -999999f) {
                LimitLine ll = new LimitLine(downTemp, orderDownLimitTempRange);
                ll.setLineWidth(2f);
                ll.enableDashedLine(20.0F, 15.0F, 0.0F);
                ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                ll.setLineColor(mContext.getResources().getColor(R.color.mediumblue));
                ll.setTextSize(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())) {
                    ll.setTextColor(Color.WHITE);
                } else {
                    ll.setTextColor(Color.BLACK);
                }
                yAxis.addLimitLine(ll);
                // The bottom stays 10 units below whichever is lower. For example, data down to 5
                // with a limit of 0 gives -10, while a limit of 10 gives -5.
                yAxis.setAxisMinimum(minAxis < downTemp ? minAxis - 10f : downTemp - 10f);
            } else {
                yAxis.setAxisMinimum(minAxis - 10f);
            }
        }
    }

    /**
     * 设置Y轴值
     */
    public void setYAxis(float max, float min, int labelCount) {
        // A reversed range is ignored and leaves both axes as they were. max equal to min is
        // accepted.
        if (max < min) {
            return;
        }
        //重置纵坐标的最大值
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        // false lets the library place about labelCount labels instead of forcing exact even
        // spacing.
        leftAxis.setLabelCount(labelCount, false);

        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);

        mLineChart.invalidate();
    }

    /**
     * 设置X轴的显示
     *
     * @param xMax 最大值
     * @param xMin 最小值
     */
    public void setXAxis(float xMax, float xMin, int xCount) {
        // The values are applied as given, with no check that xMax exceeds xMin. The label count
        // is forced to exactly xCount evenly spaced labels.
        xAxis.setAxisMaximum(xMax);
        xAxis.setAxisMinimum(xMin);
        xAxis.setLabelCount(xCount, true);
        mLineChart.invalidate();
    }

    /**
     * 展示单条line
     */
    public void showLineChartNew(List<Float> list, DeviceDataChartResponse.DataBean dataBean, int lineColor) {
        // Rebuilds the whole chart setup before plotting, so it uses the lists as they stand now.
        initLineChartNew();
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < list.size(); i++) {
            // Entry x is the list position, which is the same index the x-axis formatter uses for
            // timeList.
            entries.add(new Entry(i, list.get(i)));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, dataBean.getProbeName());
        initLineDataSet(lineDataSet, lineColor, false);

        List lines = new ArrayList<>();
        lines.add(lineDataSet);
        LineData data = new LineData(lines);
        mLineChart.setData(data);
        // Pads the y range by 5 on each side of the data, so values from 10 to 20 show from 5 to
        // 25.
        mLineChart.getAxisLeft().setAxisMaximum(data.getYMax() + 5f);
        mLineChart.getAxisLeft().setAxisMinimum(data.getYMin() - 5f);
        //X轴将显示的最小范围
        mLineChart.setVisibleXRangeMinimum(4);
        //生效
        mLineChart.invalidate();
    }

    /**
     * 展示多条Line
     */
    public void showLineChartNew(List<List<Float>> temp, List<String> probeNameList, List<Integer> lineColor) {
        // probeNameList and lineColor are read in parallel with temp, so each needs at least
        // temp.size() elements, or get(i) throws.
        initLineChartNew();
        List lines = new ArrayList<>();
        // 第一步：初始化Entry
        for (int i = 0; i < temp.size(); i++) {
            List<Float> floatList = temp.get(i);
            List<Entry> entries = new ArrayList<Entry>();
            for (int j = 0; j < floatList.size(); j++) {
                entries.add(new Entry(j, floatList.get(j)));
            }
            // 第2步：将数据插入一个曲线数据集,每条线分别设置一下属性
            LineDataSet lineDataSet = new LineDataSet(entries, probeNameList.get(i));
            initLineDataSet(lineDataSet, lineColor.get(i), false);
            lines.add(lineDataSet);
        }

        // 第4步：使用LineData从数据集中获取数据
        LineData data = new LineData(lines);
        mLineChart.setData(data);
        mLineChart.getAxisLeft().setAxisMaximum(data.getYMax() + 5f);
        // The range is taken across all series together, padded by 5. The right axis range is not
        // set here.
        mLineChart.getAxisLeft().setAxisMinimum(data.getYMin() - 5f);
        //X轴将显示的最小范围
        mLineChart.setVisibleXRangeMinimum(4);
        //生效
        mLineChart.invalidate();
    }

}
