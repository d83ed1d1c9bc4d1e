/*
 * Wraps screen content and hides the soft keyboard when a touch starts outside the focused
 * EditText, while still passing every touch on to its children.
 */
package com.torritro.f.ch.util.ime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 包在页面内容外的容器：点击输入框以外的地方时收起输入法
 */
public class AutoHideIMEFrameLayout extends FrameLayout {

    public AutoHideIMEFrameLayout(Context context) {
        super(context);
    }

    public AutoHideIMEFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked, and only when the layout's context is itself an
        // Activity, since the focused view is found through it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && getContext() instanceof Activity) {
            View focus = ((Activity) getContext()).getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                // Global visible bounds are in screen coordinates, matching the raw touch
                // coordinates tested next.
                focus.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // Hides the keyboard but leaves focus on the EditText.
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
            }
        }
        // Always dispatched normally, so the tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev);
    }
}
