/*
 * Line chart that draws dashed lower and upper limit lines on the left axis from text values. Each
 * call first removes every limit line on that axis. It then adds one line for each side whose text
 * parses as a float, labelled with the original text plus the unit, and redraws.
 */
package com.torritro.f.ch.util.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;

/**
 * 温度折线图：按探头上下限在左轴画出两条限值线
 */
public class TemperatureLimitLineChart extends LineChart {

    public TemperatureLimitLineChart(Context context) {
        super(context);
    }

    public TemperatureLimitLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemperatureLimitLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置上下限，为空或不是数字的一侧不画线；传 null 清除已有的限值线
     *
     * @param lower      下限
     * @param upper      上限
     * @param unit       单位，显示在限值后
     * @param textColor  限值文字颜色
     * @param limitColor 限值线颜色
     */
    public void setTemperatureLimits(String lower, String upper, String unit, int textColor, int limitColor) {
        YAxis axis = getAxisLeft();
        // Clearing first makes repeated calls replace the limits instead of piling them up. Empty
        // or non-numeric text on both sides leaves the axis with no limit lines.
        axis.removeAllLimitLines();
        // The lower label sits below its line and the upper label above its line, both at the
        // right end.
        addLimit(axis, lower, unit, textColor, limitColor, LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        addLimit(axis, upper, unit, textColor, limitColor, LimitLine.LimitLabelPosition.RIGHT_TOP);
        invalidate();
    }

    private void addLimit(YAxis axis, String value, String unit, int textColor, int limitColor,
                          LimitLine.LimitLabelPosition position) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        float limit;
        try {
            limit = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return;
        }
        // The label uses the caller's text, not the parsed float, so "36.50" keeps its trailing
        // zero before the unit.
        LimitLine line = new LimitLine(limit, value + (unit == null ? "" : unit));
        line.setLineColor(limitColor);
        line.setTextColor(textColor);
        // Dashes and gaps of 10 each, with no phase offset.
        line.enableDashedLine(10f, 10f, 0f);
        line.setLabelPosition(position);
        axis.addLimitLine(line);
    }
}
