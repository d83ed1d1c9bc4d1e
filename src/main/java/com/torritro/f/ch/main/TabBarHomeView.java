/*
 * A bottom bar of four radio buttons inflated from a layout into this LinearLayout. A tap on a
 * button is mapped to an index from 0 to 3, the group is checked for that index, and the
 * registered listener, if there is one, receives the index. setCheckedItem checks a tab from code
 * without notifying the listener.
 */
package com.torritro.f.ch.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torritro.f.ch.R;

public class TabBarHomeView extends LinearLayout implements View.OnClickListener {

    /**
     * @describe 最下面菜单的切换回调
     */
    public interface OnCheckedChangeListenerNew {
        /**
         * @param checkedIndex 当前点击的是第几个菜单，从0开始算
         */
        void onCheckedChangedNew(int checkedIndex);
    }

    private RadioButton rb_tab1;
    private RadioButton rb_tab2;
    private RadioButton rb_tab3;
    private RadioButton rb_tab4;
    private RadioGroup rg_group;
    /**
     * This may be null, in which case a tap only updates the checked button.
     */
    private OnCheckedChangeListenerNew mChangeListener;

    public TabBarHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_view_tabbar_home, this);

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
     * @attr TabBar的项目改变监听
     */
    public void setOnCheckedChangeListenerNew(OnCheckedChangeListenerNew changeListener) {
        mChangeListener = changeListener;
    }

    /**
     * @attr 设置 TabBar 选中第几项
     */
    public void setCheckedItem(int tabItem) {
        // The current checked id is the starting value, so an index outside 0–3 rechecks the same
        // button, or clears the group if none was checked.
        int radioButtonId = rg_group.getCheckedRadioButtonId();
        if (tabItem == 0) {
            radioButtonId = rb_tab1.getId();
        } else if (tabItem == 1) {
            radioButtonId = rb_tab2.getId();
        }
        if (tabItem == 2) {
            radioButtonId = rb_tab3.getId();
        }
        if (tabItem == 3) {
            radioButtonId = rb_tab4.getId();
        }
        rg_group.check(radioButtonId);
    }

    @Override
    public void onClick(View v) {
        // A click from any view other than the four buttons falls back to index 0.
        int mIndex = 0;
        if (v.getId() == rb_tab1.getId()) {
            mIndex = 0;
        } else if (v.getId() == rb_tab2.getId()) {
            mIndex = 1;
        } else if (v.getId() == rb_tab3.getId()) {
            mIndex = 2;
        } else if (v.getId() == rb_tab4.getId()) {
            mIndex = 3;
        }
        setCheckedItem(mIndex);
        if (mChangeListener != null) {
            mChangeListener.onCheckedChangedNew(mIndex);
        }
    }
}
