// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here): only what the app calls.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The renderer of a line chart. */
public class LineChartRenderer extends DataRenderer {
    protected LineChart mChart;

    public LineChartRenderer(LineChart chart, ViewPortHandler viewPortHandler) {
        // Unlike MPAndroidChart's, this constructor takes no ChartAnimator.
        super(viewPortHandler);
        mChart = chart;
    }
}
