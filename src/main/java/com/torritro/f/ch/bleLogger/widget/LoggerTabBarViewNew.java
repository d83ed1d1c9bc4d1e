/*
 * Builds a four-tab bar from an inflated layout. A click is turned into an index 0–3, the matching
 * button is checked in the radio group, and then the listener, if one is set, receives the index.
 * Calling setCheckedItem directly selects a tab without notifying the listener.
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

public class LoggerTabBarViewNew extends LinearLayout implements View.OnClickListener {

    private RadioButton rb_tab1;
    private RadioButton rb_tab2;
    private RadioButton rb_tab3;
    private RadioButton rb_tab4;
    private RadioGroup rg_group;
    //回调监听器
    private OnCheckedChangeListener mChangeListener;

    /**
     * The inflated layout must contain rb_tab1–rb_tab4 and rg_group for the lookups and listener
     * calls below to work.
     */
    public LoggerTabBarViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_logger_view_tabbar_new, this);

        rb_tab1 = (RadioButton) findViewById(R.id.rb_tab1);
        rb_tab2 = (RadioButton) findViewById(R.id.rb_tab2);
        rb_tab3 = (RadioButton) findViewById(R.id.rb_tab3);
        rb_tab4 = (RadioButton) findViewById(R.id.rb_tab4);

        rb_tab1.setOnClickListener(this);
        rb_tab2.setOnClickListener(this);
        rb_tab3.setOnClickListener(this);
        rb_tab4.setOnClickListener(this);

        rg_group = (RadioGroup) findViewById(R.id.rg_group);
    }

    /**
     * tab 组件点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the four tabs are registered for clicks, so the 0 default is reached only by an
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
     * Example: index 3 checks rb_tab4, while index 4 or -1 keeps the current checked id and leaves
     * the selection unchanged.
     */
    public void setCheckedItem(int checkedId) {
        int itemId = rg_group.getCheckedRadioButtonId();
        if (checkedId == 0) {
            itemId = rb_tab1.getId();
        } else if (checkedId == 1){
            itemId = rb_tab2.getId();
        }else if (checkedId == 2){
            itemId = rb_tab3.getId();
        }else if (checkedId == 3){
            itemId = rb_tab4.getId();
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
