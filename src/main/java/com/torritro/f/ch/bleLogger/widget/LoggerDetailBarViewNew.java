/*
 * Builds a three-tab bar from an inflated layout and keeps the tabs' radio group, enabled state
 * and icons in step. A tab click is mapped to an index 0–2, checked in the radio group through
 * setCheckedItem, and then passed to the CheckCallback if one is set. controlLoadingOrNormal
 * switches every tab between a disabled, animated loading look and its enabled normal title and
 * icon.
 */
package com.torritro.f.ch.bleLogger.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torritro.f.ch.R;

/**
 * TAB 点击效果
 */

public class LoggerDetailBarViewNew extends LinearLayout implements View.OnClickListener {

    private RadioButton rb_tab1;
    private RadioButton rb_tab2;
    private RadioButton rb_tab3;
    private RadioGroup rg_group;

    // 选中回调
    private CheckCallback mChangeListener;

    /**
     * The layout is inflated into this view itself, so the lookups below search it; it must
     * contain rb_tab1–rb_tab3 and rg_group, or the listener calls throw NullPointerException.
     */
    public LoggerDetailBarViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_logger_detail_tabbar_new, this);

        rb_tab1 = findViewById(R.id.rb_tab1);
        rb_tab2 = findViewById(R.id.rb_tab2);
        rb_tab3 = findViewById(R.id.rb_tab3);

        rb_tab1.setOnClickListener(this);
        rb_tab2.setOnClickListener(this);
        rb_tab3.setOnClickListener(this);

        rg_group = findViewById(R.id.rg_group);
    }

    /**
     * The icon is placed above the text at its own intrinsic size.
     */
    private void restoreNormalState(RadioButton btn, int titleId, int resId) {
        btn.setBackgroundResource(R.drawable.nv_logger_tab);
        btn.setText(titleId);

        Drawable drawable = getResources().getDrawable(resId);
        btn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * Sizes the icon to a third of its minimum size, e.g. 90×90 becomes 30×30. The cast comes
     * after the icon is set, so a drawable that is not an AnimationDrawable stays shown but
     * unstarted, and the exception is only printed.
     */
    private void setLoadingAnimation(RadioButton btn, int resId) {
        try {
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth() / 3, drawable.getMinimumHeight() / 3);
            btn.setCompoundDrawables(null, drawable, null, null);
            ((AnimationDrawable) drawable).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null argument throws NullPointerException when it is unboxed.
     */
    public void controlLoadingOrNormal(Boolean isLoading) {
        setItemEnable(0, !isLoading);
        setItemEnable(1, !isLoading);
        setItemEnable(2, !isLoading);

        if (isLoading) {
            setLoadingAnimation(rb_tab1, R.drawable.progress_round2);
            setLoadingAnimation(rb_tab2, R.drawable.progress_round2);
            setLoadingAnimation(rb_tab3, R.drawable.progress_round2);
        } else {
            restoreNormalState(rb_tab1, R.string.logger_data_graph, R.drawable.nv_logger_graph_new);
            restoreNormalState(rb_tab2, R.string.chartdata, R.drawable.nv_logger_data_new);
            restoreNormalState(rb_tab3, R.string.logger_detail_parameter, R.drawable.nv_logger_settings_new);
        }
    }

    /**
     * tab 组件点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the three tabs are registered for clicks, so the 0 default is reached only by an
        // unmatched id.
        int checkedId = 0;
        if (view.getId() == rb_tab1.getId()) {
            checkedId = 0;
        } else if (view.getId() == rb_tab2.getId()) {
            checkedId = 1;
        } else if (view.getId() == rb_tab3.getId()) {
            checkedId = 2;
        }

        setCheckedItem(checkedId);

        // 将选中事件传递给回调
        if (mChangeListener != null) {
            mChangeListener.onCheckedChanged(checkedId);
        }
    }

    public void setCheckCallback(CheckCallback mChangeListener) {
        this.mChangeListener = mChangeListener;
    }

    /**
     * An index outside 0–2 keeps itemId at the currently checked id (-1 if none), so the selection
     * does not change.
     */
    public void setCheckedItem(int checkedId) {
        int itemId = rg_group.getCheckedRadioButtonId();
        if (checkedId == 0) {
            itemId = rb_tab1.getId();
        } else if (checkedId == 1) {
            itemId = rb_tab2.getId();
        }
        if (checkedId == 2) {
            itemId = rb_tab3.getId();
        }

        rg_group.check(itemId);
    }

    /**
     * Example: itemId 1 sets tabs 2 and 3 and leaves tab 1 as it was; an index outside 0–2 changes
     * nothing.
     */
    public void setItemEnable(int itemId, boolean isEnable) {
        // 有意贯穿：从 itemId 对应的按钮到最后一个按钮都设置
        switch (itemId) {
            case 0:
                rb_tab1.setEnabled(isEnable);
            case 1:
                rb_tab2.setEnabled(isEnable);
            case 2:
                rb_tab3.setEnabled(isEnable);
                break;
        }
    }

    public interface CheckCallback {
        void onCheckedChanged(int checkedId);
    }

}
