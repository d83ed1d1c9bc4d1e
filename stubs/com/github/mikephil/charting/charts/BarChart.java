// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

/** A bar chart; each bar is drawn as a plain rectangle. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow = false;
    private boolean mFitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void calcMinMax() {
        if (mFitBars) {
            float half = mData.getBarWidth() / 2f;
            mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        } else {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
        }
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mAxisRight.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // Unlike MPAndroidChart, no bar values, borders or highlights are drawn and the
                // animation phase is ignored; each bar is just x ± half the bar width, from its
                // value to zero.
                MPPointD topLeft = trans.getPixelForValues(e.getX() - half, e.getY());
                MPPointD bottomRight = trans.getPixelForValues(e.getX() + half, 0f);
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawRect((float) topLeft.x, (float) Math.min(topLeft.y, bottomRight.y),
                        (float) bottomRight.x, (float) Math.max(topLeft.y, bottomRight.y), mRenderPaint);
            }
        }
    }

    /**
     * The flag is only stored: drawData never paints a shadow, whereas MPAndroidChart draws a
     * shadow behind each bar when it is on.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }
}
