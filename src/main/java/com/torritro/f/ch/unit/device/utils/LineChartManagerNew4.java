/*
 * Sets up an MPAndroidChart LineChart for probe readings and fills it with line data sets. The
 * constructor caches the chart's three axes and keeps the probe list and unit string, which the
 * marker view and the X-axis label formatter read later. Each show method first runs the private
 * setup, then builds one Entry per value with the list index as X, so X positions match indices
 * into the probe list used for labels. The limit-line and axis setters can be called after a show
 * method, while updateLineChart replaces the data without rerunning setup.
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

public class LineChartManagerNew4 {

    private static final String TAG = "LineChartManager";
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    private LineChart lineChart;
    private Context context;
    /**
     * Probe records in the same order as the plotted values; the X formatter indexes it by entry
     * X, and the marker view receives the same list.
     */
    private List<DeviceDataChartResponse.DataBean.ProbeDataListBean> dataList;
    /**
     * Used only by the marker view.
     */
    private String unit;

    /**
     * The axes are fetched once here, so every setter except setUpLimits acts on the axes of this
     * chart.
     */
    public LineChartManagerNew4(Context context, LineChart lineChart, List<DeviceDataChartResponse.DataBean.ProbeDataListBean> dataList, String unit) {
        this.context = context;
        this.lineChart = lineChart;
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        this.dataList = dataList;
        this.unit = unit;
    }

    //快速初始化效果
    private void initLineChartNew2() {
        // The font is loaded from the app assets on every setup call and applied to the X-axis and
        // left-axis labels.
        Typeface mTfRegular = Typeface.createFromAsset(this.context.getAssets(), "OpenSans-Regular.ttf");

        if (lineChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }
        // The marker gets the chart, the probe list and the unit, so tapped or dragged entries can
        // be shown with their record.
        LineChartMarkerViewNew4 mv = new LineChartMarkerViewNew4(this.context, lineChart, R.layout.layout_custom_marker_view, dataList, unit);
        lineChart.setMarker(mv);
        lineChart.setDrawBorders(false);
        lineChart.animateY(200, Easing.EasingOption.Linear);
        lineChart.animateX(200, Easing.EasingOption.Linear);
        lineChart.setContentDescription("Chart Data Content");
        lineChart.setNoDataText("无数据");
        lineChart.invalidate(); // refresh

        // enable touch gestures
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        // Only horizontal scaling is allowed; the Y range comes from the axis setters and the show
        // methods.
        lineChart.setScaleYEnabled(false);//禁止Y轴放大

        // 禁用双指放大缩小
        lineChart.setPinchZoom(false);
        lineChart.setEnabled(false);

        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);

        //set Legend,色块
        lineChart.getLegend().setEnabled(false);
        lineChart.getLegend().setDrawInside(false);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfRegular);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(Color.TRANSPARENT);
        // With five or more records the count is forced to exactly four evenly spaced labels; with
        // four or fewer the library's default count applies.
        if (dataList.size() > 4) {
            xAxis.setLabelCount(4, true);
        }
        xAxis.setGranularityEnabled(true);
        // A step of 1 keeps label positions on whole numbers, so the cast in the formatter lands
        // on an entry index.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String chartTime = "";
                // The cast truncates, so 2.7 maps to index 2; negative values or positions past
                // the last record give an empty label.
                int index = (int) value;
                if (index >= 0 && index < getDataList(LineChartManagerNew4.this).size()) {
                    chartTime = ((DeviceDataChartResponse.DataBean.ProbeDataListBean) getDataList(LineChartManagerNew4.this).get(index)).getMonitorTime();
                    // Text from the first '(' on is dropped, then strings longer than eight
                    // characters lose their first five and last three characters; a 19-character
                    // time keeps characters 5 through 15, eleven in all.
                    if(chartTime.contains("("))
                        chartTime = chartTime.split("\\(")[0];
                    if(chartTime.length()>8)
                        chartTime = chartTime.substring(5, chartTime.length()-3);
                }

                return chartTime;
            }

        });

        // The right axis is drawn fully transparent, so it only reserves space on the right edge,
        // widened by the 8-unit X offset.
        rightAxis.setEnabled(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setGridColor(Color.TRANSPARENT);
        rightAxis.setXOffset(8f);

        // Y 轴线虚线
        float[] dashes = { 15, 15 };//15为一格

        leftAxis.setTypeface(mTfRegular);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridDashedLine(new DashPathEffect(dashes,0f));

        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // One decimal place, e.g. 12.34 shows as "12.3" and 5 as "5.0".
                DecimalFormat df = new DecimalFormat("0.0");
                return df.format(value);
            }
        });

        // Label and grid colors follow the app's dark mode status at setup time.
        if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
            xAxis.setTextColor(Color.WHITE);
            leftAxis.setTextColor(Color.WHITE);
            leftAxis.setGridColor(Color.WHITE);
        }else {
            xAxis.setTextColor(Color.BLACK);
            leftAxis.setTextColor(Color.BLACK);
            leftAxis.setGridColor(Color.BLACK);
        }


    }


    /**
     * Static so callers can style any set the same way. A dash of length 10 with a zero gap draws
     * a solid line. A set with more than one entry gets filled circles of radius 1, while zero or
     * one entry gets a circle with a hole; point values are never drawn.
     */
    public static void initLineDataSet(LineDataSet lineDataSet, int color, boolean drawFilled) {
        lineDataSet.enableDashedLine(10f, 0f, 0f);
        lineDataSet.enableDashedHighlightLine(10f, 0f, 0f);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(1f);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawValues(false);
        if(lineDataSet.getEntryCount()>1){
            lineDataSet.setDrawCircleHole(false);
        }else {
            lineDataSet.setDrawCircleHole(true);//只有一个点
        }
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawCircles(true);
        lineDataSet.setDrawFilled(drawFilled);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15f);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
    }

    /**
     * 设置描述
     *
     * @param str str
     */
    public void setDescription(String str) {
        // Each call replaces the previous description.
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);

        lineChart.invalidate();
    }

    /**
     * 设置高限制线
     *
     * @param high
     * @param name
     * @param color
     */
    public void setHightLimitLine(float high, String name, int color) {
        // Only null gets the default label; an empty string is used as is.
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
     * 设置低限制线
     *
     * @param low
     * @param name
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // This line is 4 wide and has no color set, so it keeps the library default colors.
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 设置上下限制线
     *
     * @param UAT
     * @param LAT
     */
    public void setUpLimits(String UAT, String LAT, String labelTemperature, String labelHumidity, LineData lineData, LineChart lineChart) {
        // Works on the chart passed in, not the cached one, and removes all its limit lines first,
        // including any added by setHightLimitLine or setLowLimitLine. The Y extremes come from
        // lineData, so the data must already be built.
        AxisBase leftAxis = lineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); //清除限制线
        float maxYValue = lineData.getYMax();
        float minYValue = lineData.getYMin();

        // An empty UAT leaves the axis maximum as it was.
        if (!TextUtils.isEmpty(UAT)) {
            // Non-numeric text throws NumberFormatException.
            float upperLimit = Float.valueOf(UAT);
            // A limit of 999999 or more draws no line, and the top is set from the data alone.
            if (upperLimit<999999){
                LimitLine upperLimitLine = new LimitLine(upperLimit, labelTemperature);
                upperLimitLine.setLineWidth(2f);
                upperLimitLine.enableDashedLine(20,15,0f);
                upperLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
                upperLimitLine.setLineColor(context.getResources().getColor(R.color.red));
                upperLimitLine.setTextSize(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
                    upperLimitLine.setTextColor(Color.WHITE);
                }else {
                    upperLimitLine.setTextColor(Color.BLACK);
                }

                leftAxis.addLimitLine(upperLimitLine);
                // The top sits 10 above whichever is higher: data max 30 with limit 25 gives 40,
                // data max 20 gives 35.
                if(maxYValue>upperLimit){
                    leftAxis.setAxisMaximum(maxYValue+10);
                }else{
                    leftAxis.setAxisMaximum(upperLimit+10);
                }
            }else {
                leftAxis.setAxisMaximum(maxYValue+10);
            }
        }

        // An empty LAT leaves the axis minimum as it was.
        if (!TextUtils.isEmpty(LAT)) {
            float lowerLimit = Float.valueOf(LAT);
            // A limit of -999999 or less draws no line, and the bottom is set from the data alone.
            if (lowerLimit>-999999){
                LimitLine lowerLimitLine = new LimitLine(lowerLimit, labelHumidity);
                lowerLimitLine.setLineWidth(2f);
                lowerLimitLine.enableDashedLine(20,15,0f);
                lowerLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                lowerLimitLine.setLineColor(context.getResources().getColor(R.color.mediumblue));
                lowerLimitLine.setTextSize(6f);
                if (BaseActivity.getDarkModeStatus(ApplicationEx.getInstance())){
                    lowerLimitLine.setTextColor(Color.WHITE);
                }else {
                    lowerLimitLine.setTextColor(Color.BLACK);
                }

                leftAxis.addLimitLine(lowerLimitLine);
                // The bottom sits 10 below whichever is lower: data min 2 with limit 5 gives -8,
                // data min 8 gives -5.
                if(minYValue<lowerLimit){
                    leftAxis.setAxisMinimum(minYValue-10);//有时候下限值高于最小值，需要修正
                }else{
                    leftAxis.setAxisMinimum(lowerLimit-10);
                }
            }else{
                leftAxis.setAxisMinimum(minYValue -10);
            }

        }
    }

    /**
     * 设置X轴数值
     *
     * @param maxValue    maxValue
     * @param minValue    minValue
     * @param LabelNumber LabelNumber
     */
    public void setXAxis(float maxValue, float minValue, int LabelNumber) {
        xAxis.setAxisMaximum(maxValue);
        xAxis.setAxisMinimum(minValue);
        // Forcing makes the labels evenly spaced across the range, so they need not fall on entry
        // positions.
        xAxis.setLabelCount(LabelNumber, true);//强制固定格子取点数量
        lineChart.invalidate();
    }

    /**
     * 设置y轴数值
     *
     * @param maxValue    maxValue
     * @param minValue    minValue
     * @param LabelNumber LabelNumber
     */
    public void setYAxis(float maxValue, float minValue, int LabelNumber) {

        // An inverted range is ignored, while equal bounds are accepted. Both axes get the same
        // range, so the transparent right axis stays aligned with the left one.
        if (maxValue < minValue) {
            return;
        }
        leftAxis.setAxisMaximum(maxValue);
        leftAxis.setAxisMinimum(minValue);
        leftAxis.setLabelCount(LabelNumber, false);
        rightAxis.setAxisMaximum(maxValue);
        rightAxis.setAxisMinimum(minValue);
        rightAxis.setLabelCount(LabelNumber, false);
        lineChart.invalidate();
    }

    /**
     * 展示线性图
     *
     * @param valueLists valueLists
     * @param names      names
     * @param colours    colours
     */
    public void showLineChartNew(List<List<Float>> valueLists, List<String> names, List<Integer> colours) {

        // The full setup runs again on every call, including a new marker view.
        initLineChartNew2();

        List<Entry> entries;//数据源
        List dataSets = new ArrayList<>();
        // valueLists, names and colours are read at the same index, so names and colours need at
        // least as many items as valueLists or get throws. Each line starts at X 0, so all lines
        // share X positions.
        for (int i = 0; i < valueLists.size(); i++) {
            entries = new ArrayList<>();
            for (int j = 0; j < valueLists.get(i).size(); j++) {
                entries.add(new Entry(j, valueLists.get(i).get(j)));
            }
            //线条名称•
            LineDataSet lineDataSet = new LineDataSet(entries, names.get(i));
            initLineDataSet(lineDataSet, colours.get(i), false);
            dataSets.add(lineDataSet);
        }

        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        // Zooming cannot narrow the view below 4 X units.
        lineChart.setVisibleXRangeMinimum(4);
        lineChart.invalidate(); // refresh
    }
    /**
     * 展示线性图
     *
     * @param valueList valueList
     * @param colours    colours
     */
    public void showLineChartNew2(List<Float> valueList , int colours) {
        initLineChartNew2();

        List<Entry> entries = new ArrayList<>();//数据源

        for (int j = 0; j < valueList.size(); j++) {
            entries.add(new Entry(j, valueList.get(j)));
        }

        //线条名称•
        LineDataSet lineDataSet = new LineDataSet(entries, null);
        initLineDataSet(lineDataSet, colours, false);


        LineData lineData = new LineData(lineDataSet);
        // The Y range is padded by 3 around this set, e.g. values from 10 to 20 give an axis from
        // 7 to 23.
        leftAxis.setAxisMaximum(lineDataSet.getYMax()+3);// 设置Y轴最大值
        leftAxis.setAxisMinimum(lineDataSet.getYMin()-3);// 设置Y轴最小值
        lineChart.setData(lineData);
        // This method allows zooming down to 3 X units instead of 4.
        lineChart.setVisibleXRangeMinimum(3);
        lineChart.invalidate(); // refresh
    }

    /**
     * Replaces the chart data with a single labelled line without rerunning setup, so the marker,
     * formatters and colors from the last show call stay in place.
     */
    public void updateLineChart(List<Float> values, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new Entry(i, values.get(i)));
        }

        LineDataSet lineDataSet = new LineDataSet(entries, "库温");
        initLineDataSet(lineDataSet, color, false);

        List dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(dataSets);

        // The 5-unit margin is taken from the range of the new values.
        lineChart.getAxisLeft().setAxisMaximum(lineDataSet.getYMax()+5);// 设置Y轴最大值
        // Values from 18 to 22 give an axis from 13 to 27.
        lineChart.getAxisLeft().setAxisMinimum(lineDataSet.getYMin()-5);// 设置Y轴最小值

        lineChart.setData(lineData);
        lineChart.setVisibleXRangeMinimum(4);
        lineChart.invalidate(); // refresh
    }

    /**
     * The X-axis formatter reads the list through this accessor; it returns the held list itself,
     * so changes to that list show in later labels.
     */
    public static List getDataList(LineChartManagerNew4 self){
        return  self.dataList;
    }


}
