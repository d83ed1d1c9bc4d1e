/*
 * A horizontal scroll view that tells registered listeners about every change of scroll offset.
 * This lets other views, such as table rows, follow its horizontal position.
 */
package com.torritro.f.ch.unit.device.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可通知滚动位置的横向滚动视图，用于表头与各行同步横向滚动
 */
public class MyHScrollView extends HorizontalScrollView {

    /**
     * Listeners run in the order they were added. Adding the same listener twice calls it twice,
     * and remove drops only one occurrence.
     */
    private final List<OnScrollChangedListener> mListeners = new ArrayList<>();

    public MyHScrollView(Context context) {
        super(context);
    }

    public MyHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, then every listener gets the same new and old offsets. A
        // listener must not add or remove listeners inside its callback, because the for-each loop
        // over the ArrayList would then throw ConcurrentModificationException.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangedListener listener : mListeners) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 添加滚动监听
     */
    public void AddOnScrollChangedListener(OnScrollChangedListener listener) {
        mListeners.add(listener);
    }

    public void RemoveOnScrollChangedListener(OnScrollChangedListener listener) {
        mListeners.remove(listener);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
