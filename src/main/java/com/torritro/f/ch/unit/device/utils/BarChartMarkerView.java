/*
 * Draws the bubble MPAndroidChart shows when a bar is tapped or dragged over. refreshContent turns
 * the entry's x into an index into the parallel time, value and description lists given by
 * BarChartManager. It writes the text into tvContent before the base class refresh runs, and
 * getOffset and getOffsetRight place the bubble relative to the touched point.
 */
package com.torritro.f.ch.unit.device.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.torritro.f.ch.R;
import com.torritro.f.ch.view.fragment.MarkerViewNew;

import java.text.DecimalFormat;
import java.util.List;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.components.IMarker;

/**
 * 自定义MarkerView(即点击柱形图/折线图/饼状图等表格后弹出的气泡)绘制类
 */
public class BarChartMarkerView extends MarkerViewNew implements IMarker {
    private TextView tvContent;
    private Context context;
    private String valueMessage = "";
    private List<String> dataList;
    private List<String> timeList;
    private String label = "";
    private String decimalFormat;
    private String unit;
    private List<String> descList;

    private MPPointF mOffset;

    /**
     * Sets only the layout and text view; refreshContent reads the lists, label and pattern that
     * the other constructors set.
     */
    public BarChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public BarChartMarkerView(Context context, BarChart chart, int layoutResource, List<String> data, List<String> timeList, List<String> descList, String
            axisType, String decimalFormat, String unit) {
        super(context, layoutResource);
        this.context = context;
        //findViewById：指定相应气泡中的控件名称即可灵活改变气泡内容
        //这样可以简单的做到显示任意内容
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.dataList = data;
        this.timeList = timeList;
        this.descList = descList;
        this.label = axisType;
        this.decimalFormat = decimalFormat;
        this.unit = unit;
        setChartView(chart);
    }

    public BarChartMarkerView(Context context, BarChart chart, int layoutResource, List<String> data, List<String> timeList, String axisType, String decimalFormat, String unit) {
        super(context, layoutResource);
        this.context = context;
        //findViewById：指定相应气泡中的控件名称即可灵活改变气泡内容
        //这样可以简单的做到显示任意内容
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.dataList = data;
        this.timeList = timeList;
        this.label = axisType;
        this.decimalFormat = decimalFormat;
        this.unit = unit;
        setChartView(chart);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x is truncated to an index. An index outside timeList skips the rebuild, so
        // the text from the previous call is shown again.
        int value = (int) (e.getX());
        if (value >= 0 && value < timeList.size()) {
            // For the "化霜时长" series the time line is left out, and a start time from descList is
            // added after the value instead.
            if (label.equals("化霜时长")) {
                valueMessage = "";
            } else {
                String time = timeList.get(value);
                valueMessage = "";
                // The time is cut before "(" only when both parentheses are present; e.g. time
                // "08-01(Mon)", label "Power", value "2.5", pattern "0.00" and unit "kWh" end up
                // as "08-01\nPower：2.50kWh".
                if (time.contains("(") && time.contains(")")) {
                    valueMessage += time.substring(0, time.indexOf("("));
                } else {
                    valueMessage += time;
                }
                valueMessage += "\n";
            }
            valueMessage += label + "：";
            DecimalFormat df = new DecimalFormat(decimalFormat);
            // dataList holds strings, so each one is parsed with Float.valueOf; a non-numeric
            // entry throws.
            valueMessage += df.format(Float.valueOf(dataList.get(value)));
            if (!TextUtils.isEmpty(unit)) {
                valueMessage += unit;
            }
            valueMessage += "\n";

            if (label.equals("化霜时长")) {
                String desc = descList.get(value);
                if (!TextUtils.isEmpty(desc)) {
                    valueMessage += "开始时间：" + desc;
                }
            }
        }
        // Drops one trailing newline so the bubble has no empty last line.
        if (!TextUtils.isEmpty(valueMessage) && valueMessage.substring(valueMessage.length() - 1).equals("\n")) {
            valueMessage = valueMessage.substring(0, valueMessage.length() - 1);
        }
        tvContent.setText(valueMessage);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Computed once and cached, so it uses the view's width and height at the first call and
        // ignores later size changes.
        if (mOffset == null) {
            // center the marker horizontally, above the point
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }

    @Override
    public MPPointF getOffsetRight() {
        // Built fresh on each call, and puts the bubble's right edge rather than its center over
        // the point.
        return new MPPointF(-getWidth(), -getHeight());
    }
}
