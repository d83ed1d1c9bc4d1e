/*
 * An MPAndroidChart X-axis renderer that adds nothing to XAxisRenderer; the constructor passes the
 * viewport handler, axis and transformer straight to the base class.
 */
package com.torritro.f.ch.view.widget;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 图表的 X 轴渲染器，由图表工具类设置到折线图上
 */
public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }
}
