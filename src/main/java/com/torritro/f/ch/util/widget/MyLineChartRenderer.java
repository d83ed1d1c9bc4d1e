/*
 * Line renderer that holds a normal-range setting: an on/off flag, lower and upper bounds, and
 * colours. setHeartLineTwo stores these and the getters expose them. This class overrides no
 * drawing methods, so drawing is inherited from LineChartRenderer.
 */
package com.torritro.f.ch.util.widget;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 折线渲染器：可标出 min 到 max 的正常范围，范围内外的线段用不同颜色
 */
public class MyLineChartRenderer extends LineChartRenderer {

    private boolean isHeartLineTwo;
    private float heartLineMin;
    private float heartLineMax;
    private int[] heartLineColors;

    public MyLineChartRenderer(LineChart chart, ViewPortHandler viewPortHandler) {
        super(chart, viewPortHandler);
    }

    /**
     * @param enable 是否标出正常范围
     * @param min    范围下限
     * @param max    范围上限
     * @param colors 低于下限、范围内、高于上限三段的颜色
     */
    public void setHeartLineTwo(boolean enable, float min, float max, int[] colors) {
        // Nothing is validated: min need not be below max, and colors is stored as given.
        this.isHeartLineTwo = enable;
        this.heartLineMin = min;
        this.heartLineMax = max;
        this.heartLineColors = colors;
    }

    public boolean isHeartLineTwo() {
        return isHeartLineTwo;
    }

    public float getHeartLineMin() {
        return heartLineMin;
    }

    public float getHeartLineMax() {
        return heartLineMax;
    }

    public int[] getHeartLineColors() {
        return heartLineColors;
    }
}
