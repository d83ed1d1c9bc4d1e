// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here): only what the app calls.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the data of a chart; the stand-in charts draw their data themselves. */
public abstract class DataRenderer {
    protected ViewPortHandler mViewPortHandler;

    public DataRenderer(ViewPortHandler viewPortHandler) {
        // Unlike MPAndroidChart's, this constructor takes no ChartAnimator.
        this.mViewPortHandler = viewPortHandler;
    }
}
