// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here): only what the app calls.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Computes the labels of a y axis for a value range. */
public class YAxisRenderer {
    protected YAxis mYAxis;
    protected ViewPortHandler mViewPortHandler;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis) {
        this.mViewPortHandler = viewPortHandler;
        this.mYAxis = yAxis;
    }

    /** Sets the axis range to min..max (swapped when inverted). */
    public void computeAxis(float min, float max, boolean inverted) {
        // Only the range is set, unlike MPAndroidChart, which also allows for zoom and computes
        // the label entries.
        if (inverted) {
            float tmp = min;
            min = max;
            max = tmp;
        }
        mYAxis.mAxisMinimum = Math.min(min, max);
        mYAxis.mAxisMaximum = Math.max(min, max);
        mYAxis.mAxisRange = Math.abs(max - min);
    }
}
