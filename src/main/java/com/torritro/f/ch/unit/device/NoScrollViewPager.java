/*
 * A ViewPager whose swipe paging can be turned off: while noScroll is true, the default, both
 * touch hooks return false, so the pager neither intercepts nor consumes gestures and they reach
 * its child views. setNoScroll changes the flag at any time. canScroll reports as scrollable any
 * child whose class name contains "chart" or "map" in any case, so the pager leaves drags over
 * such views to them.
 */
package com.torritro.f.ch.unit.device;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

// 自定义ViewPage-滑动事件处理
public class NoScrollViewPager extends ViewPager {
    /**
     * Read on every touch event, so a change through setNoScroll takes effect from the next
     * gesture.
     */
    private boolean noScroll = true; //true,不可以滑动;false，可以滑动

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Names are compared in lower case, so a class named "SiteMapView" matches as well as one
        // named "MapView".
        if (v.getClass().getName().equals("com.github.mikephil.charting.charts.LineChart")
                || v.getClass().getName().toLowerCase().contains("chart")
                || v.getClass().getName().equals("com.baidu.com.baidu.mapapi.map.MapView")
                || v.getClass().getName().toLowerCase().contains("map")) {
            return true;
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off, the pager never steals a gesture from a child, but setCurrentItem can
        // still change the page.
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }

    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
