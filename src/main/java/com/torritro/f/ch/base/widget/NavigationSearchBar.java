/*
 * Search-style title bar that inflates navigation_search_bar into itself, after which init looks
 * up its back button and scan icon. Back closes the host Activity by default. Callers attach their
 * own handlers through setLeftClickListener and setRightClickListener.
 */
package com.torritro.f.ch.base.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.ClearableEditText;

public class NavigationSearchBar extends LinearLayout {
    //搜索
    private ClearableEditText et_guid_orderId;
    //扫码
    private ImageView iv_scan;

    //左按钮
    private ImageView nav_imgBtn_back;


    public NavigationSearchBar(Context context) {
        super(context);
        View.inflate(context, R.layout.navigation_search_bar, this);
        init();
    }

    public NavigationSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.navigation_search_bar, this);
        init();
    }

    public void init() {
        setClickable(true);
        // MATCH_PARENT width and WRAP_CONTENT height. Being clickable, the bar consumes taps on
        // itself.
        setLayoutParams(new LayoutParams(-1, -2));

        nav_imgBtn_back = findViewById(R.id.nav_imgBtn_back);
        iv_scan =  findViewById(R.id.iv_scan);
        //左按钮
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).finish();
            }
        });

    }


    /**
     * Replaces the default finish action.
     */
    public void setLeftClickListener(OnClickListener onClickListener) {
        nav_imgBtn_back.setOnClickListener(onClickListener);
    }

    /**
     * 扫码点击
     */
    public void setRightClickListener(OnClickListener onClickListener) {
        iv_scan.setOnClickListener(onClickListener);
    }
}
