/*
 * A paging view that reports a Baidu map child as always scrollable, so drags over the map move
 * the map instead of turning pages.
 */
package com.torritro.f.ch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaiduViewPager extends LazyViewPager{
    public BaiduViewPager(Context context) {
        super(context);
    }


    public BaiduViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // The match is on the exact class name, so a subclass of MapView falls through to the
        // default check.
        if(v.getClass().getName().equals("com.baidu.mapapi.map.MapView")){  //判断子控件是否为MapView
            return true;                                                  //是的话 禁止父控件对其的拦截操作 并且让ViewPager停止滑动
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

}
