/*
 * Line chart that installs MyLineChartRenderer right after every constructor, so the renderer's
 * normal-range settings are attached to every instance.
 */
package com.torritro.f.ch.util.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 统计页的折线图，使用可标出正常范围的 MyLineChartRenderer
 */
public class MyLineChart extends LineChart {

    public MyLineChart(Context context) {
        super(context);
        initRenderer();
    }

    public MyLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderer();
    }

    public MyLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initRenderer();
    }

    private void initRenderer() {
        // The renderer shares this chart's viewport handler, so it works in the same coordinate
        // space as the chart.
        setRenderer(new MyLineChartRenderer(this, mViewPortHandler));
    }
}
