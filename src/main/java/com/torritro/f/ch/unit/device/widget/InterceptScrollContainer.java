/*
 * A LinearLayout that claims every touch event for itself, so taps and drags never reach its
 * children.
 */
package com.torritro.f.ch.unit.device.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 拦截触摸事件的容器：行内的横向滚动由表头的滚动视图统一驱动
 */
public class InterceptScrollContainer extends LinearLayout {

    public InterceptScrollContainer(Context context) {
        super(context);
    }

    public InterceptScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event sends all touches to this container's own onTouchEvent.
        return true;
    }
}
