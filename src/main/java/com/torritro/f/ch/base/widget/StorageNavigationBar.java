/*
 * Storage-screen title bar that inflates navigation_bar_storage into itself, after which init
 * finds the back icon, title, right text and right icon. Back finishes the host Activity by
 * default. The right icon and right text each take their own click listener.
 */
package com.torritro.f.ch.base.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritro.f.ch.R;

public class StorageNavigationBar extends LinearLayout {
    public StorageNavigationBar(Context context) {
        super(context);
        View.inflate(context, R.layout.navigation_bar_storage, this);
        init();
    }

    public StorageNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.navigation_bar_storage, this);
        init();
    }

    /**
     * These fields are declared below the constructors but assigned only in init, which each
     * constructor calls after inflating.
     */
    private ImageView nav_iv_back;
    private ImageView nav_iv_to;
    private TextView nv_title;
    private TextView nav_right_text;

    public void init() {
        setClickable(true);
        setLayoutParams(new LayoutParams(-1, -2));
        nav_iv_back = (ImageView) findViewById(R.id.nav_iv_back);
        // The default back action casts the context to Activity, so an Activity context is
        // required unless the listener is replaced.
        setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).finish();
            }
        });
        nv_title = (TextView) findViewById(R.id.nv_title);
        nav_right_text = (TextView) findViewById(R.id.nav_right_text);
        nav_iv_to = (ImageView) findViewById(R.id.nav_iv_to);
    }

    public void setBtnRight(int resid) {
        if (resid == -1) {
            // Uses INVISIBLE rather than GONE, so a hidden right icon keeps its space.
            nav_iv_to.setVisibility(INVISIBLE);
        } else {
            nav_iv_to.setImageResource(resid);
            nav_iv_to.setVisibility(VISIBLE);
        }
    }

    public void setLeftClickListener(OnClickListener listener) {
        nav_iv_back.setOnClickListener(listener);
    }

    public void setRightBackGround(int resid) {
        // Only positive ids are applied. 0 or -1 leaves the current background unchanged.
        if(resid>0){
            nav_right_text.setBackground(getResources().getDrawable(resid));
        }
    }

    public void setRightClickListener(OnClickListener listener) {
        nav_iv_to.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        // null or "" hides the right text with GONE.
        if (text == null || text.equals("")) {
            nav_right_text.setVisibility(GONE);
        } else {
            nav_right_text.setVisibility(VISIBLE);
            nav_right_text.setText(text);
        }
    }

    public void setRightTextClickListener(OnClickListener listener) {
        nav_right_text.setOnClickListener(listener);
    }

    /**
     * text must not be null. Titles over 20 characters use sp_42 and those up to 20 use sp_48,
     * both given in pixels.
     */
    public void setTitleString(String text) {
        nv_title.setText(text);

        if (text.length() > 20){
            nv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_42));
        }else{
            nv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_48));
        }

    }
}
