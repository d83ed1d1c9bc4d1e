/*
 * Turns each direct child of the inflated layout into a tab. A click marks that child selected,
 * clears the selected state on the others, and reports the child's position. Only children present
 * when inflation finishes get click handlers.
 */
package com.torritro.f.ch.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 首页底部标签栏：布局中的每个子视图是一个标签，点击标签选中它（selected 状态）并回调
 */
public class TabBarView extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int index);
    }

    private OnCheckedChangeListener listener;

    public TabBarView(Context context) {
        super(context);
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes before the callback, so the listener already sees the new
                    // state. Calling setCheckedItem directly marks the tab without a callback.
                    setCheckedItem(index);
                    if (listener != null) {
                        listener.onCheckedChanged(index);
                    }
                }
            });
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 选中第 index 个标签（只改变显示，不回调）
     */
    public void setCheckedItem(int index) {
        // An index outside the child range leaves every tab deselected.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
