/*
 * Builds and styles an MPAndroidChart line chart from a list of daily data items, and plots up to
 * two series taken from each item's first and second parameter values. The constructor keeps the
 * chart, its axes and the item list, then configures the chart once. That setup covers the marker,
 * touch and zoom rules, x labels cut from each item's monitor time, one-decimal y labels and
 * dark-mode colours. showLineChartNew later fills the shared valueFloatList field with one float
 * list per series, turns each list into a data set and sets the y range from the data. It also
 * hands the caller each series' maximum, minimum and average.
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
import com.torritro.f.ch.network.newModel.IndustrialDailyDataResponse;
import com.torritro.f.ch.util.FormatCheckUtil;
import com.torritro.f.ch.util.log.AppLogger;
import com.torritro.f.ch.view.activity.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class LineChartManagerNew7 {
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
     * Read by the x-axis label formatter and the marker view, and walked by showLineChartNew, so
     * all three see the same item order.
     */
    private List<IndustrialDailyDataResponse.DataDTO> dataList = new ArrayList<>();
    /**
     * Holds one list of y values per series: index 0 for the first parameter and index 1 for the
     * second. Non-numeric values are kept as NaN slots so that positions stay aligned with items.
     */
    private List<List<Float>> valueFloatList = new ArrayList<>();

    public LineChartManagerNew7(Context mContext, LineChart mLineChart, List<IndustrialDailyDataResponse.DataDTO> dataList) {
        this.mContext = mContext;
        this.mLineChart = mLineChart;
        this.leftAxis = mLineChart.getAxisLeft();
        this.rightAxis = mLineChart.getAxisRight();
        this.xAxis = mLineChart.getXAxis();
        this.dataList = dataList;
        // Runs after the axes are cached, because the setup writes to xAxis and leftAxis and reads
        // dataList.
        initLineChartNew();
    }

    private void initLineChartNew() {
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        if (mLineChart == null) {
            AppLogger.e(TAG, "chart view is null ,please check");
            return;
        }
        // The marker gets the same item list as the chart, so a highlighted x index can be looked
        // up in it.
        LineChartMarkerViewNew7 mv = new LineChartMarkerViewNew7(mContext, mLineChart, R.layout.layout_custom_marker_view,dataList);
        mLineChart.setMarker(mv);

        // 不显示边界
        mLineChart.setDrawBorders(false);

        mLineChart.animateY(500, Easing.EasingOption.Linear);

        mLineChart.setContentDescription("Chart Data Content");
        mLineChart.setNoDataText(mContext.getString(R.string.tv_no_data));
        mLineChart.setNoDataTextColor(Color.GRAY);
        mLineChart.invalidate();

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

        //不显示图例
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getLegend().setDrawInside(false);

        // 设置x轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //切换英文字体
        xAxis.setTypeface(tf);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        //x轴网格线颜色
        xAxis.setGridColor(Color.TRANSPARENT);
        //设置x轴标签的显示个数
        if (dataList.size() > 4) {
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
                // The axis value is truncated to an item index, so 2.7 reads item 2. Values
                // outside the list give an empty label.
                int index = (int) value;
                String labelTxt = "";
                if (index >= 0 && index < dataList.size()) {
                    labelTxt = dataList.get(index).getMonitorTime();
                    // Only a time containing "(" is trimmed, and other text is shown whole. The
                    // part before "(" must be at least 13 characters long, or the substring call
                    // throws. For a 19-character prefix, characters 10 to 15 are kept, dropping
                    // the first 10 and the last 3.
                    if (labelTxt.contains("(")) {
                        labelTxt = labelTxt.split("\\(")[0];
                        labelTxt = labelTxt.substring(10, labelTxt.length() - 3);
                    }
                }
                return labelTxt;
            }
        });

        //隐藏右侧Y轴
        rightAxis.setEnabled(false);

        // 虚线
        float intervals[] = {15.0F, 15.0F};

        //切换英文字体
        leftAxis.setTypeface(tf);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        //设置虚线
        leftAxis.setGridDashedLine(new DashPathEffect(intervals, 0));
        //y值格式化
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Shows every y label with one decimal place, so 12.36 becomes "12.4".
                DecimalFormat format = new DecimalFormat("0.0");
                return format.format(value);
            }
        });

        // Dark mode is read from the application context, not from mContext. The result picks
        // white or black for the x labels, the y labels and the y grid.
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
     * Styles one series as a smoothed horizontal Bezier curve. Value text is off, and fill is
     * drawn only when mode is true. Point circles (with holes) are drawn only when the set has at
     * most one entry, so a lone point stays visible while longer lines show no dots. Entry count
     * is read here, so call this after the set is filled.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode) {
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
        //设置填充颜色
        lineDataSet.setFillColor(color);
        lineDataSet.setFormSize(15.f);
        //绘制曲线
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    }


    /**
     * Same styling as initLineDataSet, except that the line and its highlight line are dashed: 10
     * units drawn, then 10 units skipped, with a phase of 10.
     */
    private void initLineDataSetXu(LineDataSet lineDataSet, int color, boolean mode) {
        lineDataSet.enableDashedLine(10.0F, 10.0F, 10.0F);
        lineDataSet.enableDashedHighlightLine(10.0F, 10.0F, 10.0F);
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
        //设置填充颜色
        lineDataSet.setFillColor(color);
        lineDataSet.setFormSize(15.f);
        //绘制曲线
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    }

    /**
     * Static variant that takes per-entry line colours and circle colours instead of one colour. A
     * dash with a zero-length gap draws a solid line. It sets no fill, so the set keeps the
     * library's fill settings.
     */
    public static void setupLineDataSet(LineDataSet lineDataSet, List<Integer> fillColor, List<Integer> circleColor) {
        lineDataSet.enableDashedLine(10.0F, 0.0F, 0.0F);
        lineDataSet.enableDashedHighlightLine(10.0F, 0.0F, 0.0F);
        lineDataSet.setColors(fillColor);
        lineDataSet.setCircleColors(circleColor);

        lineDataSet.setCubicIntensity(0.2f);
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

        lineDataSet.setFormLineWidth(1f);

        lineDataSet.setFormSize(15.f);

        //绘制曲线
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    }

    /**
     * 设置描述
     */
    public void setDescription(String str) {
        // Each call replaces the previous description object instead of editing it.
        Description description = new Description();
        description.setText(str);
        mLineChart.setDescription(description);
        mLineChart.invalidate();
    }

    /**
     * 展示曲线，并把每条line的最大值、最小值、平均值放入list
     */
    public void showLineChartNew(List<List<Float>> list) {
        // The ±9999 starting values are sentinels. A series with no numeric value reports -9999 as
        // its maximum and 9999 as its minimum, and its average stays 0.
        List lines = new ArrayList<>();
        float maxTemp1 = -9999f;
        float averageTemp1 = 0f;
        float minTemp1 = 9999f;
        float maxTemp2 = -9999f;
        float averageTemp2 = 0f;
        float minTemp2 = 9999f;
        float totalTemp1 = 0;
        float realDataSize1 = 0;
        float totalTemp2 = 0;
        float realDataSize2 = 0;
        // Items whose parameter list is null or empty add no slot to either series. Every other
        // item adds exactly one slot to series 0 and, once series 1 exists, one slot to series 1.
        for (IndustrialDailyDataResponse.DataDTO data : dataList) {
            List<IndustrialDailyDataResponse.DataDTO.ParamDataModelListDTO> paramDataModelList = data.getParamDataModelList();
            if (paramDataModelList != null && paramDataModelList.size() > 0) {
                //第一个参数值
                String value1 = paramDataModelList.get(0).getParamValue();
                // A value counts only when it is non-empty, is not "-" and passes
                // FormatCheckUtil.isNumber. Anything else becomes a NaN slot that is left out of
                // the max, min and average.
                if (!TextUtils.isEmpty(value1) && !value1.equals("-") && FormatCheckUtil.isNumber(value1)) {
                    float t = Float.valueOf(value1);
                    totalTemp1 += t;
                    realDataSize1++;
                    if (t > maxTemp1) {
                        maxTemp1 = t;
                    }
                    if (t < minTemp1) {
                        minTemp1 = t;
                    }
                    //装入第一条Line的Y轴值
                    if (valueFloatList.size() > 0) {
                        valueFloatList.get(0).add(t);
                    } else {
                        List<Float> temp1Float = new ArrayList<>();
                        temp1Float.add(t);
                        valueFloatList.add(temp1Float);
                    }
                } else {
                    if (valueFloatList.size() > 0) {
                        valueFloatList.get(0).add(Float.NaN);
                    } else {
                        List<Float> temp1Float = new ArrayList<>();
                        temp1Float.add(Float.NaN);
                        valueFloatList.add(temp1Float);
                    }
                }

                // An item with a single parameter adds a NaN slot to the second line once it exists.
                if (paramDataModelList.size() > 1) {
                    //第二个参数值
                    String value2 = paramDataModelList.get(1).getParamValue();
                    if (!TextUtils.isEmpty(value2) && !value2.equals("-") && FormatCheckUtil.isNumber(value2)) {
                        float t = Float.valueOf(value2);
                        totalTemp2 += t;
                        realDataSize2++;
                        if (t > maxTemp2) {
                            maxTemp2 = t;
                        }
                        if (t < minTemp2) {
                            minTemp2 = t;
                        }
                        //装入第二条Line的Y轴值
                        if (valueFloatList.size() > 1) {
                            valueFloatList.get(1).add(t);
                        } else {
                            // Series 1 is created lazily, padded with NaN for every earlier item,
                            // so the current value lands at the same index as in series 0.
                            List<Float> temp2Float = newSecondLineList();
                            temp2Float.add(t);
                            valueFloatList.add(temp2Float);
                        }
                    } else {
                        if (valueFloatList.size() > 1) {
                            valueFloatList.get(1).add(Float.NaN);
                        } else {
                            List<Float> temp2Float = newSecondLineList();
                            temp2Float.add(Float.NaN);
                            valueFloatList.add(temp2Float);
                        }
                    }
                } else if (valueFloatList.size() > 1) {
                    valueFloatList.get(1).add(Float.NaN);
                }
            }
        }

        // 第一步：初始化Entry
        for (int i = 0; i < valueFloatList.size(); i++) {
            List<Float> floatList = valueFloatList.get(i);
            List<Entry> entries = new ArrayList<Entry>();
            for (int j = 0; j < floatList.size(); j++) {
                entries.add(new Entry(j, floatList.get(j)));
            }

            // 第2步：将数据插入一个曲线数据集,每条线分别设置一下属性
            LineDataSet dataSet = new LineDataSet(entries, "");
            // Index 0 takes the first series' colour and statistics. Every other index takes the
            // second's, and at most two series are ever built.
            if (i == 0) {
                initLineDataSet(dataSet, mContext.getResources().getColor(R.color.linechart_legend5), false);
                List<Float> tempFloatList = new ArrayList<>();
                tempFloatList.add(maxTemp1);
                tempFloatList.add(minTemp1);
                if (realDataSize1 > 0) {
                    // The average is rounded half-up to one decimal. For example, a total of 61
                    // over 3 values is 20.333…, which becomes 20.3.
                    BigDecimal averageTemp1Bd = BigDecimal.valueOf(totalTemp1 / realDataSize1).setScale(1, RoundingMode.HALF_UP);
                    tempFloatList.add(averageTemp1Bd.floatValue());
                } else {
                    tempFloatList.add(averageTemp1);
                }
                // The caller's list gets one [max, min, average] triple per series, in series
                // order.
                list.add(tempFloatList);
            } else {
                initLineDataSet(dataSet, mContext.getResources().getColor(R.color.linechart_legend4), false);
                List<Float> tempFloatList = new ArrayList<>();
                tempFloatList.add(maxTemp2);
                tempFloatList.add(minTemp2);
                if (realDataSize2 > 0) {
                    BigDecimal averageTemp2Bd = BigDecimal.valueOf(totalTemp2 / realDataSize2).setScale(1, RoundingMode.HALF_UP);
                    tempFloatList.add(averageTemp2Bd.floatValue());
                } else {
                    tempFloatList.add(averageTemp2);
                }
                list.add(tempFloatList);
            }
            lines.add(dataSet);
        }

        // 第4步：使用LineData从数据集中获取数据
        LineData data = new LineData(lines);
        // The axis range is padded with 10 units above the data maximum and 5 below the minimum.
        // Data from 20 to 40 gives an axis from 15 to 50.
        leftAxis.setAxisMaximum(data.getYMax() + 10f);
        leftAxis.setAxisMinimum(data.getYMin() - 5f);
        mLineChart.setData(data);

        //X轴将显示的最小范围
        mLineChart.setVisibleXRangeMinimum(7);
        //生效
        mLineChart.invalidate();
    }

    /**
     * New second line padded with NaN for earlier items, so its indices match the first line.
     */
    private List<Float> newSecondLineList() {
        List<Float> secondLine = new ArrayList<>();
        // Series 0 already holds the current item's slot, so its size minus 1 is the number of
        // earlier items to pad. For example, a first list of size 3 yields 2 NaN slots.
        while (secondLine.size() < valueFloatList.get(0).size() - 1) {
            secondLine.add(Float.NaN);
        }
        return secondLine;
    }

    /**
     * 图表样式部分调整
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean mode, float lineWidth) {
        lineDataSet.enableDashedLine(10.0F, 0.0F, 0.0F);
        lineDataSet.enableDashedHighlightLine(10.0F, 0.0F, 0.0F);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(lineWidth);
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
        //设置填充颜色
        lineDataSet.setFillColor(color);
        lineDataSet.setFormSize(15.f);
        //绘制折线
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
    }
}
