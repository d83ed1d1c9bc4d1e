/*
 * Builds and styles MPAndroidChart line charts whose x value is each sample's position in a list
 * of floats, and whose x labels come from a parallel list of time strings. The constructor keeps
 * the chart, its three axes, the two label lists and a unit suffix. Each show method first runs
 * one of two chart setups (marker, touch, axis formatters and dark-mode colors), then turns the
 * values into entries, styles them with initLineDataSet or setupLineDataSet, sets the left-axis
 * range, hands the data to the chart and redraws. The limit-line and axis-range helpers change the
 * cached axes and can be called after a show method.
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
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.util.widget.MyLineChartRenderer;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public class LineChartManagerNew3 {
    private static final String TAG = "LineChartManager";
    private Context context;
    private LineChart lineChart;
    private YAxis leftAxis; // y轴左边
    private YAxis rightAxis; // y轴右边
    private XAxis xAxis; //x轴
    /**
     * Only handed to the marker view; no method in this class reads it.
     */
    private List<String> dataList;//每个点名字
    /**
     * Read by the x-axis formatter on every draw, using the entry's x value as the index, so its
     * positions must line up with the positions of the y values. The list is kept by reference, so
     * later changes to it show on the next redraw.
     */
    private List<String> timeList;// 标签
    /**
     * Appended to every left-axis label, and passed to the marker only in the initLineChartNew3
     * path.
     */
    private String unit;

    /**
     * The axes are fetched once here and reused by every method, so the chart must be non-null
     * when this runs; lineChart.getAxisLeft() would throw otherwise.
     */
    public LineChartManagerNew3(Context context, LineChart lineChart, List<String> dataList, List<String> timeList, String unit){
        this.context=context;
        this.lineChart=lineChart;
        this.leftAxis=lineChart.getAxisLeft();
        this.rightAxis=lineChart.getAxisRight();
        this.xAxis=lineChart.getXAxis();
        this.dataList=dataList;
        this.timeList=timeList;
        this.unit = unit;

    }
    /**
     * Shared setup for every chart except showLineChartNew3. It builds a marker without the unit
     * and caps the x labels at 4. Each call creates a new marker and new formatters, so calling it
     * again before each redraw is harmless.
     */
    private void initLineChartNew2(String description){
        //设置字体
        Typeface mTf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        if (lineChart== null){
            AppLogger.e(TAG,"chart view is null ,please check");
            return;
        }

        //自定义显示样式
        LineChartMarkerViewNew3 mv = new LineChartMarkerViewNew3(context,lineChart, R.layout.layout_custom_marker_view,dataList,timeList,description);
        // Set the marker to the chart
        lineChart.setMarker(mv);
        // 隐藏图表的边框
        lineChart.setDrawBorders(false);

        //设置动画效果
        lineChart.animateY(1000, Easing.EasingOption.Linear);
        // X and Y are both animated over 1000 ms with linear easing.
        lineChart.animateX(1000, Easing.EasingOption.Linear);
        // 设置描述轴线标记标签的内容
        lineChart.setContentDescription("Chart Data Content");

        //不显示数据的提示
        lineChart.setNoDataText(context.getString(R.string.tv_no_data));
        lineChart.setNoDataTextColor(Color.GRAY);
        lineChart.invalidate();

        // 支持拖移和缩放
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);// 不支持Y轴方向的缩放
        lineChart.setPinchZoom(false);
        lineChart.setEnabled(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);

        //不显示图例
        lineChart.getLegend().setEnabled(false);
        lineChart.getLegend().setDrawInside(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);// 文字字体
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        // X grid lines stay enabled but are drawn in a transparent color, so only the axis line
        // itself shows.
        xAxis.setGridColor(Color.TRANSPARENT);
        // The count is forced to exactly 4 evenly spaced labels only when there are more than 4
        // time labels. With 4 or fewer, the library's default label count applies.
        if(timeList.size()>4)
        {
            xAxis.setLabelCount(4,true);
        }
        xAxis.setGranularityEnabled(true);
        // With granularity 1 the axis does not step by less than one whole index, so the formatter
        // mostly receives whole-number positions.
        xAxis.setGranularity(1f);
        // 按下标取时间标签，去掉括号后的部分
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String x = "";
                // (int) truncates toward zero, so 2.7 reads label 2 and -0.5 reads label 0.
                // Indices past the last label, or below zero after truncation, give an empty
                // label.
                if (((int) value < 0) || ((int) value > timeList.size() - 1)) {
                    x = "";
                }else{
                    x = timeList.get((int) value);
                    // Everything from the first "(" on is dropped. For example "08:30(Mon)" is
                    // shown as "08:30".
                    if (x.contains("(")) {
                        String[] array = x.split("\\(");
                        x = array[0];
                    }
                }
                return x;
            }
        });

        rightAxis.setEnabled(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        // The right axis is enabled but its text is transparent and it has no lines, so it takes
        // up space beside the plot and shows nothing.
        rightAxis.setTextColor(Color.TRANSPARENT);
        // Y轴标签在图表外侧
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setXOffset(10f);

        // Dash pattern of 15 px drawn followed by 15 px gap, used for the horizontal grid lines of
        // the left axis.
        float[] lineList = {15,15};
        leftAxis.setTypeface(mTf);// 文字字体
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridDashedLine(new DashPathEffect(lineList, 0));
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // One decimal place plus the unit. For example 23.46 with unit "°C" gives
                // "23.5°C".
                return new DecimalFormat("0.0").format(value) + unit;
            }



        });
        // The dark-mode flag is read when setup runs, so switching modes takes effect only on the
        // next show call.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            xAxis.setTextColor(Color.WHITE);
            leftAxis.setTextColor(Color.WHITE);
            leftAxis.setGridColor(Color.WHITE);
        }else{
            xAxis.setTextColor(Color.BLACK);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setGridColor(Color.BLACK);
        }

    }


    /**
     * Same as initLineChartNew2 except for two things: the marker also receives the unit, and the
     * x axis asks for up to 10 labels without forcing that count.
     */
    private void initLineChartNew3(String description){
        //设置字体
        Typeface mTf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        if (lineChart== null){
            AppLogger.e(TAG,"chart view is null ,please check");
            return;
        }

        //自定义显示样式
        LineChartMarkerViewNew3 mv = new LineChartMarkerViewNew3(context,lineChart, R.layout.layout_custom_marker_view,dataList,timeList,description, unit);
        // Set the marker to the chart
        lineChart.setMarker(mv);
        // 隐藏图表的边框
        lineChart.setDrawBorders(false);

        //设置动画效果
        lineChart.animateY(1000, Easing.EasingOption.Linear);
        lineChart.animateX(1000, Easing.EasingOption.Linear);
        // 设置描述轴线标记标签的内容
        lineChart.setContentDescription("Chart Data Content");

        //不显示数据的提示
        lineChart.setNoDataText(context.getString(R.string.tv_no_data));
        lineChart.setNoDataTextColor(Color.GRAY);
        lineChart.invalidate();

        // 支持拖移和缩放
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);// 不支持Y轴方向的缩放
        lineChart.setPinchZoom(false);
        lineChart.setEnabled(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);

        //不显示图例
        lineChart.getLegend().setEnabled(false);
        lineChart.getLegend().setDrawInside(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTf);// 文字字体
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(Color.TRANSPARENT);
        // Passing false lets the library choose label positions near 10 labels instead of spacing
        // exactly 10 evenly.
        xAxis.setLabelCount(10,false);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);
        // 按下标取时间标签，去掉括号后的部分
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String x = "";
                if (((int) value < 0) || ((int) value > timeList.size() - 1)) {
                    x = "";
                }else{
                    x = timeList.get((int) value);
                    if (x.contains("(")) {
                        String[] array = x.split("\\(");
                        x = array[0];
                    }
                }
                return x;
            }
        });

        rightAxis.setEnabled(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.TRANSPARENT);
        // Y轴标签在图表外侧
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setXOffset(10f);

        float[] lineList = {15,15};
        leftAxis.setTypeface(mTf);// 文字字体
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridDashedLine(new DashPathEffect(lineList, 0));
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return new DecimalFormat("0.0").format(value) + unit;
            }



        });
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            xAxis.setTextColor(Color.WHITE);
            leftAxis.setTextColor(Color.WHITE);
            leftAxis.setGridColor(Color.WHITE);
        }else{
            xAxis.setTextColor(Color.BLACK);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setGridColor(Color.BLACK);
        }

    }

    /**
     * Styles a single-line data set with a solid 2 px line. The caller chooses whether the area
     * under the line is filled.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode){
        // A dash of 10 px with a 0 px gap has no visible breaks, so the line and the highlight
        // line draw as solid lines.
        lineDataSet.enableDashedLine(10f, 0f, 0f);
        lineDataSet.enableDashedHighlightLine(10f, 00f, 0f);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawValues(false);


        // Circles are drawn only when the set has one entry or none. One point has no segment to
        // draw, so without its circle it would not show. With two or more entries only the line is
        // drawn.
        if(lineDataSet.getEntryCount() > 1) {
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawCircles(false);
        } else {
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setValueTextSize(9f);

            lineDataSet.setDrawCircles(true);
        }
        // mode turns the fill under the line on or off. The fill uses the same color as the line.
        lineDataSet.setDrawFilled(mode);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFillColor(color);


        lineDataSet.setFormSize(15.f);

        // LINEAR draws straight segments, so the cubic intensity set above has no visible effect
        // here.
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
    }

    /**
     * Same as the three-argument version except that the caller gives the line width in place of
     * the fixed 2 px.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode,float linesize){
        lineDataSet.enableDashedLine(10f, 0f, 0f);
        lineDataSet.enableDashedHighlightLine(10f, 00f, 0f);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(linesize);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawValues(false);


        if(lineDataSet.getEntryCount() > 1) {
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawCircles(false);
        } else {
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setValueTextSize(9f);

            lineDataSet.setDrawCircles(true);
        }
        lineDataSet.setDrawFilled(mode);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFillColor(color);


        lineDataSet.setFormSize(15.f);

        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
    }

    /**
     * Replaces the chart's description with a new one that holds only the given text, then
     * redraws.
     */
    public void setDescription(String description){
        Description description1=new Description();
        description1.setText(description);
        lineChart.setDescription(description1);
        lineChart.invalidate();

    }
    /**
     * description 添加高限制线
     */
    public void setHightLimitLine(float high, String name, int color) {
        // A null name falls back to a fixed default label; an empty string is kept as given.
        if (name == null) {
            name = "\u9ad8\u9650\u5236\u7ebf";
        }

        // The line and its label both use the given color. addLimitLine adds to the lines already
        // on the axis, so each call stacks another line.
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(2f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);

        leftAxis.addLimitLine(hightLimit);

        lineChart.invalidate();
    }
    /**
     * description 添加低限制线
     */
    public void setLowLimitLine(int low, String name) {
        // The limit value is an int, and a null name falls back to a fixed default label.
        if (name == null) {
            name = "\u4f4e\u9650\u5236\u7ebf";
        }

        // No color is set on this line, so the library's default line and text colors apply. It is
        // drawn 4 px wide, twice the width of the high line.
        LimitLine hightLimit = new LimitLine(low, name);

        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);

        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }
    /**
     * 设置高低限制线
     */
    public void setUpLimits(String hightLimit,String lowLimit,String hightLabel,String lowLabel, LineData data, LineChart chart)
    {
        // Works on the chart passed in, not the chart held by this object. The local leftAxis
        // hides the field of the same name.
        AxisBase leftAxis;

        leftAxis = chart.getAxisLeft();

        //清除所有的限制线
        leftAxis.removeAllLimitLines();

        // The range comes from the data passed in, so the data must be the data shown on that
        // chart for the padding to fit.
        float max=data.getYMax();
        float min = data.getYMin();

        LimitLine hightLimitLine=null;
        if(!TextUtils.isEmpty(hightLimit))
        {
            // TextUtils.isEmpty guards null and "". Text that is not a number makes Float.valueOf
            // throw NumberFormatException.
            float hightLinet=Float.valueOf(hightLimit);
            // A value of 999999 or more draws no high line; the axis maximum is then set from the
            // data alone.
            if(hightLinet<999999) {
                //设置高警戒线
                hightLimitLine = new LimitLine(hightLinet, hightLabel);
                hightLimitLine.setLineWidth(2f);
                hightLimitLine.enableDashedLine(20f, 15f, 0);//虚线
                // 标签位置
                hightLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                hightLimitLine.setLineColor(context.getResources().getColor(R.color.red));
                hightLimitLine.setTextSize(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
                    hightLimitLine.setTextColor(Color.WHITE);
                }else{
                    hightLimitLine.setTextColor(Color.BLACK);
                }
                leftAxis.addLimitLine(hightLimitLine);
                float maxY;
                // The top goes 10 above whichever is higher. Data max 38 with limit 40 gives 50;
                // data max 45 with the same limit gives 55.
                if(max>hightLinet)
                {
                    maxY=max+10f;
                }else{
                    maxY=hightLinet+10f;

                }
                leftAxis.setAxisMaximum(maxY);
            }else{
                // Without a high line, the top is the data maximum plus 10.
                float maxY=max+10f;


                leftAxis.setAxisMaximum(maxY);
            }
        }
        // An empty or null low limit leaves the axis minimum untouched. Values of -999999 or less
        // draw no line.
        if(!TextUtils.isEmpty(lowLimit))
        {
            float lowLinet=Float.valueOf(lowLimit);
            //设置低警戒线
            LimitLine lowLimitLine=null;
            if(lowLinet>-999999) {
                lowLimitLine = new LimitLine(lowLinet, lowLabel);
                lowLimitLine.setLineWidth(2f);
                lowLimitLine.enableDashedLine(20f, 15f, 0);//虚线
                lowLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                lowLimitLine.setLineColor(context.getResources().getColor(R.color.mediumblue));
                lowLimitLine.setTextSize(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
                    lowLimitLine.setTextColor(Color.WHITE);
                }else{
                    lowLimitLine.setTextColor(Color.BLACK);
                }

                leftAxis.addLimitLine(lowLimitLine);

                float minY;
                // The bottom goes 10 below whichever is lower. Data min 12 with limit 15 gives 2;
                // data min 20 with the same limit gives 5.
                if(min<lowLinet)
                {
                    minY=min-10f;
                }else{
                    minY=lowLinet-10f;
                }

                leftAxis.setAxisMinimum(minY);
            }else
            {
                float minY=min-10f;
                leftAxis.setAxisMinimum(minY);
            }
        }

    }
    /**
     * description 设置x轴的坐标
     * 然后步长为 (Xmax-Xmin)/(labelCount-1)
     */
    public void setXAxis(float Xmax, float Xmin, int labelCount) {
        // The count is forced, so labels fall at evenly spaced points. For example Xmax 24, Xmin 0
        // and 5 labels give labels at 0, 6, 12, 18 and 24.
        xAxis.setAxisMaximum(Xmax);
        xAxis.setAxisMinimum(Xmin);
        xAxis.setLabelCount(labelCount, true);
        lineChart.invalidate();
    }

    /**
     * descrption 设置y轴坐标
     * 然后步长为 (Ymax-Ymin)/(labelCount-1)
     */
    public void setYAxis(float Ymax, float Ymin, int labelCount) {
        // A maximum below the minimum is ignored entirely. Equal values are accepted.
        if(Ymax<Ymin) return;

        leftAxis.setAxisMaximum(Ymax);
        leftAxis.setAxisMinimum(Ymin);
        leftAxis.setLabelCount(labelCount, false);

        // The hidden right axis gets the same range and count as the left, so the two stay
        // matched.
        rightAxis.setAxisMaximum(Ymax);
        rightAxis.setAxisMinimum(Ymin);
        rightAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * 显示曲线数据
     * @param data
     */
    public void showLineChartData(LineData data, String description) {
        // Applies the setup and sets the caller's data, but sets no axis range and calls no
        // invalidate. What is shown then depends on the previous range and on when the chart next
        // redraws.
        initLineChartNew2(description);

        lineChart.setData(data);
    }

    /**
     * 显示曲线
     * @param yVals
     * @param color
     */
    public void showLineChartNew2(List<Float> yVals, int color, String description){
        // Plots one line with the x-label count capped at 4, and pads the y range by 5 on each
        // side of the data.
        initLineChartNew2(description);

        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < yVals.size(); i++) {
            // Each value's x is its index in yVals, which is the same index the x formatter uses
            // to read timeList.
            entries.add(new Entry(i, yVals.get(i)));
        }

        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, description);

        initLineDataSet(lineDataSet, color, false);//true 填充颜色
        ArrayList lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);

        LineData lineData = new LineData(lineDataSets);

        // For values [20, 25, 22] the left axis runs from 15 to 30.
        float max=lineData.getYMax()+5f;
        float min=lineData.getYMin()-5;

        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        lineChart.setData(lineData);

        // Stops zooming in past 4 x units across the visible area.
        lineChart.setVisibleXRangeMinimum(4f);//滑动X轴的范围

        lineChart.invalidate();
    }

    /**
     * Splits the values into runs of real numbers and runs of NaN, and makes each run its own data
     * set, so gaps in the data break the line. It also marks the band between min and max through
     * the custom renderer. When there are no real values, min and max also set the y range.
     */
    public void showLineChartNew2New(List<Float> yVals, int color, String description, float min, float max){
        initLineChartNew2(description);
        //储存每个线段数据的集合
        Map<Integer, List<Entry>> segmentYValues = new HashMap();
        Map<Integer, List<Integer>> segmentColorValues = new HashMap();
        List<Entry> entries = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();
        // These starting values are replaced by the first real value. If no real value arrives,
        // valmax stays below valmin, which the check after the loop detects.
        float valmax=-9999;
        float valmin=9999;
        int segmentIndex=0;
        for (int i = 0; i < yVals.size(); i++) {
            Float val = yVals.get(i);

            // Float.equals treats every NaN as equal to Float.NaN, so this branch takes exactly
            // the real values.
            if(!val.equals(Float.NaN))
            {
                // A real value that follows a run of NaN closes that run under the current index
                // and starts a new run. For [1, 2, NaN, NaN, 3]: run 0 holds x 0-1, run 1 holds x
                // 2-3, run 2 holds x 4.
                if(entries.size()>0&&Float.isNaN(entries.get(entries.size()-1).getY())){
                    segmentYValues.put(segmentIndex,entries);
                    segmentColorValues.put(segmentIndex,colorList);
                    segmentIndex++;

                    entries = new ArrayList<>();
                    colorList = new ArrayList<>();
                }
                if(valmax<val)
                {
                    valmax=val;
                }
                if(valmin>val)
                {
                    valmin=val;
                }

                // One color per real entry, kept parallel to entries. Runs of NaN end up with an
                // empty color list.
                colorList.add(color);
                entries.add(new Entry(i, val));
            }else{
                if(entries.size()>0&&!Float.isNaN(entries.get(entries.size()-1).getY())){
                    segmentYValues.put(segmentIndex,entries);
                    segmentColorValues.put(segmentIndex,colorList);
                    segmentIndex++;

                    entries = new ArrayList<>();
                    colorList = new ArrayList<>();
                }

                // NaN entries are kept with their index so the run spans its place on the x axis;
                // each one is added to the current run or starts a new one.
                entries.add(new Entry(i, Float.NaN));
            }


            // The last run is stored only here, after the final value. Empty input stores nothing,
            // so no data sets are built.
            if(i == yVals.size() - 1) {
                segmentYValues.put(segmentIndex,entries);
                segmentColorValues.put(segmentIndex,colorList);
            }

        }
        // With no real values the limits stand in for them, so the axis is not turned upside down.
        if (valmax < valmin) {
            valmax = max;
            valmin = min;
        }
        // The y range is padded by 5 above and below the real values (or the limits).
        float Ymax=valmax+5;


        leftAxis.setAxisMaximum(Ymax);
        leftAxis.setAxisMinimum(valmin-5);

        // (valmax - valmin + 10) equals Ymax - Ymin. For values from 20 to 40 that is 30 / 160 =
        // 0.1875, which widens the band on each side of min and max.
        float heightRange=(valmax-valmin+10)/160;
        if(lineChart.getRenderer() instanceof MyLineChartRenderer) {
            // 标出 min 到 max 的正常范围
            ((MyLineChartRenderer) (lineChart.getRenderer())).setHeartLineTwo(true,min-heightRange,max+heightRange, new int[]{context.getResources().getColor(R.color.red),color,context.getResources().getColor(R.color.red)});

        }
        ArrayList dataSets = new ArrayList<>();  //通过集合收集每一套数据需要显示的样式

        // A HashMap gives no promised key order, so the data sets may not follow the run order.
        // Each set still keeps its own x values.
        for (Integer pos : segmentYValues.keySet()) {
            LineDataSet lineDataSet = new LineDataSet(segmentYValues.get(pos), description);
            //当前线段对应的颜色列表
            List<Integer> colorList1= new ArrayList<>();
            colorList1.add(color);
            colorList1.add(context.getResources().getColor(R.color.red));
            // NaN runs pass an empty color list, so their circles fall back to the first line
            // color.
            setupLineDataSet(lineDataSet,colorList1, segmentColorValues.get(pos));
            dataSets.add(lineDataSet); //收集样式
        }

        LineData aglineData = new LineData(dataSets); //样式数据, 开始显示.

        lineChart.setData(aglineData);
        lineChart.setVisibleXRangeMinimum(4f);//滑动X轴的范围

        lineChart.invalidate();
    }

    /**
     * 显示曲线
     * @param yVals
     * @param color
     */
    public void showLineChartNew3(List<Float> yVals, int color, String description, float rengefloat, float linesize){
        // Uses the second setup: the marker shows the unit and the x axis aims at 10 labels. The y
        // axis runs from 0 up, and the line width and minimum visible x range come from the
        // caller.
        initLineChartNew3(description);

        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < yVals.size(); i++) {
            entries.add(new Entry(i, yVals.get(i)));
        }

        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, description);

        initLineDataSet(lineDataSet, color, false,linesize);//true 填充颜色
        ArrayList lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);

        LineData lineData = new LineData(lineDataSets);

        // The top is the data maximum plus a quarter of it; a maximum of 80 gives 100.
        float max=lineData.getYMax()+(lineData.getYMax()/4);

        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(0);
        lineChart.setData(lineData);

        // The caller sets how many x units must stay visible at most zoom, in place of the fixed 4
        // used elsewhere.
        lineChart.setVisibleXRangeMinimum(rengefloat);//滑动X轴的范围

        lineChart.invalidate();
    }

    /**
     * Replaces the data of a chart that is already set up and reuses the existing markers and
     * formatters. Values are still placed at their list index.
     */
    public void updateLineChart(List<Float> yVals, int color){
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < yVals.size(); i++) {
            entries.add(new Entry(i, yVals.get(i)));
        }

        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, "\u5e93\u6e29");

        initLineDataSet(lineDataSet, color, false);//true 填充颜色
        ArrayList lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);

        LineData lineData = new LineData(lineDataSets);

        // The ±5 padding comes from the new data's Y range. The axis and marker styling are not
        // reapplied here.
        float max=lineData.getYMax()+5f;
        float min=lineData.getYMin()-5;

        lineChart.getAxisLeft().setAxisMaximum(max);
        lineChart.getAxisLeft().setAxisMinimum(min);
        lineChart.setData(lineData);

        lineChart.setVisibleXRangeMinimum(4f);//滑动X轴的范围

        lineChart.invalidate();
    }

    /**
     * 显示曲线, 超出高低警戒线的点标红
     * @param yVals
     * @param color
     */
    public void showLineChartNew2(List<Float> yVals, int color, String description, float min, float max){
        // Plots one line with NaN values left out. Points outside [min, max] get red circle
        // colors, and the band between min and max is marked through the custom renderer.
        initLineChartNew2(description);

        List<Integer> colorList1 = new ArrayList<>();
        List<Integer> colorList2 = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        float valmax=-9999;
        float valmin=9999;
        for (int i = 0; i < yVals.size(); i++) {
            Float val = yVals.get(i);

            // NaN values add no entry, but the remaining entries keep their original index. The
            // line therefore joins straight across the gap instead of breaking.
            if(!val.equals(Float.NaN))
            {

                if(valmax<val)
                {
                    valmax=val;
                }
                if(valmin>val)
                {
                    valmin=val;
                }

                // The test is strict, so a value equal to a limit keeps the normal color. With min
                // 36 and max 37.5, the value 37.5 stays normal and 38 turns red.
                if(val>max||val<min){
                    colorList2.add(context.getResources().getColor(R.color.red));
                }else{
                    colorList2.add(color);
                }
                entries.add(new Entry(i, val));
            }

        }
        // With empty or all-NaN input the limits stand in for the values.
        if (valmax < valmin) {
            valmax = max;
            valmin = min;
        }
        float Ymax=valmax+5;
        float Ymin=valmin-5;


        leftAxis.setAxisMaximum(Ymax);
        leftAxis.setAxisMinimum(Ymin);

        // Ymax - Ymin is the value span plus 10. For values from 20 to 40 this gives 0.1875.
        float heightRange=(Ymax-Ymin)/160;
        if(lineChart.getRenderer() instanceof MyLineChartRenderer) {
            // 标出 min 到 max 的正常范围
            ((MyLineChartRenderer) (lineChart.getRenderer())).setHeartLineTwo(true,min-heightRange,max+heightRange, new int[]{context.getResources().getColor(R.color.red),color,context.getResources().getColor(R.color.red)});

        }
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, description);
        //当前线段对应的颜色列表
        colorList1.add(color);
        colorList1.add(context.getResources().getColor(R.color.red));
        // colorList2 holds one color per entry in the same order, so each circle color matches its
        // point.
        setupLineDataSet(lineDataSet, colorList1, colorList2);

        ArrayList lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);

        LineData lineData = new LineData(lineDataSets);

        lineChart.setData(lineData);

        lineChart.setVisibleXRangeMinimum(4f);//滑动X轴的范围

        lineChart.invalidate();
    }

    /**
     * Breaks the line at NaN runs like the overload that takes limits, but with no band and no
     * per-point colors. The y padding is 2 in place of 5.
     */
    public void showLineChartNew2New(List<Float> yVals, int color, String description){
        initLineChartNew2(description);
        //储存每个线段数据的集合
        Map<Integer, List<Entry>> segmentYValues = new HashMap();
        // No entries are ever put in this map, so each lookup below returns null.
        Map<Integer, List<Integer>> segmentColorValues = new HashMap();
        List<Entry> entries = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();
        float valmax=-9999;
        float valmin=9999;
        int segmentIndex=0;
        for (int i = 0; i < yVals.size(); i++) {
            Float val = yVals.get(i);

            if(!val.equals(Float.NaN))
            {
                if(entries.size()>0&&Float.isNaN(entries.get(entries.size()-1).getY())){
                    segmentYValues.put(segmentIndex,entries);
                    segmentIndex++;

                    entries = new ArrayList<>();
                }
                if(valmax<val)
                {
                    valmax=val;
                }
                if(valmin>val)
                {
                    valmin=val;
                }

                entries.add(new Entry(i, val));
            }else{
                if(entries.size()>0&&!Float.isNaN(entries.get(entries.size()-1).getY())){
                    segmentYValues.put(segmentIndex,entries);
                    segmentIndex++;

                    entries = new ArrayList<>();
                }
                entries.add(new Entry(i, Float.NaN));
            }


            if(i == yVals.size() - 1) {
                segmentYValues.put(segmentIndex,entries);
            }

        }
        // Two units of padding. Values from 20 to 40 give an axis from 18 to 42.
        float Ymax=valmax+2f;
        float Ymin=valmin-2f;


        leftAxis.setAxisMaximum(Ymax);
        leftAxis.setAxisMinimum(Ymin);

        ArrayList dataSets = new ArrayList<>();  //通过集合收集每一套数据需要显示的样式

        for (Integer pos : segmentYValues.keySet()) {
            LineDataSet lineDataSet = new LineDataSet(segmentYValues.get(pos), description);
            //当前线段对应的颜色列表
            List<Integer> colorList1= new ArrayList<>();
            colorList1.add(color);
            colorList1.add(context.getResources().getColor(R.color.red));
            // With a null point-color list, setupLineDataSet gives all circles the first line
            // color.
            setupLineDataSet(lineDataSet,colorList1, segmentColorValues.get(pos));
            dataSets.add(lineDataSet); //收集样式
        }

        LineData aglineData = new LineData(dataSets); //样式数据, 开始显示.

        lineChart.setData(aglineData);
        lineChart.setVisibleXRangeMinimum(4f);//滑动X轴的范围

        lineChart.invalidate();
    }

    /**
     * 设置颜色
     * @param set 折线数据集
     * @param lineColor 线段颜色列表
     * @param pointColor 颜色列表
     */
    public static void setupLineDataSet(LineDataSet set, List<Integer> lineColor, List<Integer> pointColor) {
        // Styles a data set with separate line colors and circle colors, each with fallbacks. It
        // is static, so it can style a set for any chart.
        set.enableDashedLine(10f, 0f, 0f);
        set.enableDashedHighlightLine(10f, 00f, 0f);


        // Line colors fall back to black when the list is null or empty.
        if(lineColor != null && !lineColor.isEmpty()) {
            //开始绘制每段折线的颜色
            set.setColors(lineColor);
        } else {
            // 默认颜色
            set.setColor(Color.BLACK);
        }

        //设置圆点颜色的样式
        if(pointColor != null && !pointColor.isEmpty()) {
            // Circle colors are chosen in this order: the per-point list, else the first line
            // color, else black. When several circle colors are given, the library cycles through
            // them by entry index.
            set.setCircleColors(pointColor);
        } else if(lineColor != null && !lineColor.isEmpty()) {
            // 继承线段颜色
            set.setCircleColor(lineColor.get(0));
        } else {
            set.setCircleColor(Color.BLACK);
        }

        set.setCubicIntensity(0.2f);
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setCubicIntensity(0.2f);

        set.setDrawValues(false);
        // Same circle rule as initLineDataSet: circles show only for a set of at most one entry.
        if(set.getEntryCount() > 1) {
            set.setDrawCircleHole(false);
            set.setValueTextSize(9f);
            set.setDrawCircles(false);
        } else {
            set.setDrawCircleHole(true);
            set.setValueTextSize(9f);

            set.setDrawCircles(true);
        }
        set.setFormLineWidth(1f);
        set.setFormSize(15.f);
        // HORIZONTAL_BEZIER draws smoothed curves, unlike the LINEAR mode used by initLineDataSet.
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    }


}
