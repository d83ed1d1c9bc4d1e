/*
 * Waybill title bar that inflates navigation_waybill_bar into itself, after which init looks up
 * the back button, scan icon and menu icon. Back finishes the host Activity until replaced. The
 * menu icon takes a listener through setMenuClickListener and is also handed out directly by
 * getIv_waybill_menu.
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

public class NavigationWayBillBar extends LinearLayout {
    //搜索
    private ClearableEditText et_guid_orderId;

    //扫码
    private ImageView iv_scan;

    //左按钮
    private ImageView nav_imgBtn_back;

    //运单菜单
    private ImageView iv_waybill_menu;

    /**
     * Gives callers direct access to the menu view for changes the setters here don't cover.
     */
    public ImageView getIv_waybill_menu() {
        return iv_waybill_menu;
    }

    public NavigationWayBillBar(Context context) {
        super(context);
        View.inflate(context, R.layout.navigation_waybill_bar, this);
        init();
    }

    public NavigationWayBillBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.navigation_waybill_bar, this);
        init();
    }

    public void init() {
        setClickable(true);
        // MATCH_PARENT width and WRAP_CONTENT height. Being clickable, the bar consumes taps on
        // itself.
        setLayoutParams(new LayoutParams(-1, -2));

        nav_imgBtn_back = findViewById(R.id.nav_imgBtn_back);
        iv_scan = findViewById(R.id.iv_scan);
        iv_waybill_menu = findViewById(R.id.iv_waybill_menu);

        //左按钮
        setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * 左按钮
     */
    public void setLeftClickListener(OnClickListener onClickListener) {
        nav_imgBtn_back.setOnClickListener(onClickListener);
    }

    /**
     * 设置左按钮图片
     */
    public void setLeftImageResource(int rid) {
        // There is no -1 hide rule here. rid goes straight to setImageResource.
        nav_imgBtn_back.setImageResource(rid);
    }

    public void setMenuClickListener(OnClickListener onClickListener) {
        iv_waybill_menu.setOnClickListener(onClickListener);
    }

    /**
     * 扫码点击
     */
    public void setRightClickListener(OnClickListener onClickListener) {
        iv_scan.setOnClickListener(onClickListener);
    }
}
