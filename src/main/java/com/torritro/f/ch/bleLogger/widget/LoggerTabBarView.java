/*
 * Builds a five-tab bar from an inflated layout. Each tab click is turned into an index 0–4, that
 * tab is checked in the radio group, and the index is then handed to the listener set through
 * setOnCheckedChangeListener. Calling setCheckedItem directly selects a tab by index without
 * notifying the listener. The fourth and fifth buttons are exposed so callers can change them
 * directly.
 */
package com.torritro.f.ch.bleLogger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torritro.f.ch.R;

/**
 * TAB 点击效果
 */

public class LoggerTabBarView extends LinearLayout implements View.OnClickListener {

    private RadioButton rb_tab1;
    private RadioButton rb_tab2;
    private RadioButton rb_tab3;
    private RadioButton rb_tab4;
    private RadioButton rb_tab5;
    private RadioGroup rg_group;
    //回调监听器
    private OnCheckedChangeListener mChangeListener;

    /**
     * The lookups search the layout just inflated into this view; it must contain rb_tab1–rb_tab5
     * and rg_group.
     */
    public LoggerTabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_logger_view_tabbar, this);

        rb_tab1 = (RadioButton) findViewById(R.id.rb_tab1);
        rb_tab2 = (RadioButton) findViewById(R.id.rb_tab2);
        rb_tab3 = (RadioButton) findViewById(R.id.rb_tab3);
        rb_tab4 = (RadioButton) findViewById(R.id.rb_tab4);
        rb_tab5 = (RadioButton) findViewById(R.id.rb_tab5);

        rb_tab1.setOnClickListener(this);
        rb_tab2.setOnClickListener(this);
        rb_tab3.setOnClickListener(this);
        rb_tab4.setOnClickListener(this);
        rb_tab5.setOnClickListener(this);

        rg_group = (RadioGroup) findViewById(R.id.rg_group);
    }

    public RadioButton getRb_tab4() {
        return rb_tab4;
    }

    public RadioButton getRb_tab5() {
        return rb_tab5;
    }

    /**
     * tab 组件点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the five tabs are registered for clicks, so the 0 default is reached only by an
        // unmatched id.
        int checkedId = 0;
        if (view.getId() == rb_tab1.getId()) {
            checkedId = 0;
        } else if (view.getId() == rb_tab2.getId()) {
            checkedId = 1;
        } else if (view.getId() == rb_tab3.getId()) {
            checkedId = 2;
        } else if (view.getId() == rb_tab4.getId()) {
            checkedId = 3;
        } else if (view.getId() == rb_tab5.getId()) {
            checkedId = 4;
        }

        // The tab is checked before the listener runs, so the listener sees the clicked tab
        // already selected.
        setCheckedItem(checkedId);

        // 将选中事件传递给监听器
        if (mChangeListener != null) {
            mChangeListener.onCheckedChanged(checkedId);
        }
    }

    /**
     * Index 0–4 selects the matching button; any other index keeps the current checked id, or -1
     * when none, so check leaves the selection as it is.
     */
    public void setCheckedItem(int checkedId) {
        int itemId = rg_group.getCheckedRadioButtonId();
        if (checkedId == 0) {
            itemId = rb_tab1.getId();
        }
        if (checkedId == 1) {
            itemId = rb_tab2.getId();
        }
        if (checkedId == 2) {
            itemId = rb_tab3.getId();
        }
        if (checkedId == 3) {
            itemId = rb_tab4.getId();
        }
        if (checkedId == 4) {
            itemId = rb_tab5.getId();
        }
        rg_group.check(itemId);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int checkedId);
    }

}
