// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served here): only what the app calls.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

/** A vertical axis, on the left or the right of the chart. */
public class YAxis extends AxisBase {
    private boolean mInverted = false;
    protected boolean mDrawZeroLine = false;
    protected DashPathEffect mZeroLineDashPathEffect = null;
    /**
     * This stub keeps only the top space; the library's YAxis also has a bottom space, set by
     * setSpaceBottom, which is likewise 10 percent by default.
     */
    protected float mSpacePercentTop = 10f;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private AxisDependency mAxisDependency;

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public YAxis() {
        super();
        mAxisDependency = AxisDependency.LEFT;
        mYOffset = 0f;
    }

    public YAxis(AxisDependency position) {
        super();
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public void setInverted(boolean enabled) {
        mInverted = enabled;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }

    public void setZeroLineDashEffect(DashPathEffect effect) {
        mZeroLineDashPathEffect = effect;
    }

    public DashPathEffect getZeroLineDashPathEffect() {
        return mZeroLineDashPathEffect;
    }
}
