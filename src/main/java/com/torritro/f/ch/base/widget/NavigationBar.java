/*
 * Custom title bar that inflates navigation_bar into itself. It exposes a left button and text, a
 * title with subtitle, arrow and loading spinner, several right-side image and text slots, a share
 * icon, a delete icon and a round progress indicator. Constructors inflate first and then call
 * init, which looks up every child and hides the optional ones. The show/hide setters share one
 * rule: a -1 resource id or a null or empty string hides the slot, and anything else sets and
 * shows it. The left button defaults to finishing the host Activity.
 */
package com.torritro.f.ch.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torritro.f.ch.R;
import com.torritro.f.ch.view.widget.RoundProgress;

public class NavigationBar extends LinearLayout {

    /**
     * Public view fields stay null until init runs, and both constructors call init right after
     * inflating.
     */
    public ImageView btnLeft;
    public TextView nav_back_text;
    //标题
    private TextView btnTitle;
    public LinearLayout ll_nv_title;
    public ImageView iv_nv_down_sanjiao;

   //文本
    public TextView btnText;

    private PopupWindow mPop;

    //分享
    private ImageView nav_device_share;

    //右图片Tv
    public TextView tvRight;

    //左图片
    private ImageView nav_imgBtn_left;

    //右图片
    public ImageView btnRight;

    //进度条
    private RoundProgress roundProgress;

    public ImageView iv_delete;
    //加载进度
    public ProgressBar pbLoading;

    private TextView mSubTitle;
    private String searchHint;

    private TextView nav_right_text;

    public NavigationBar(Context context) {
        super(context);
        View.inflate(context, R.layout.navigation_bar, this);
        init();
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.navigation_bar, this);
        init();
    }


    /**
     * Uses GONE rather than INVISIBLE, so the hidden spinner frees its space.
     */
    public void controlTitleLoading(boolean show) {
        pbLoading.setVisibility(show? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the text currently shown, as set by setTitleString or by the layout.
     */
    public String getTitleString() {
        return btnTitle.getText().toString();
    }

    public void init() {
        // Being clickable, the bar consumes taps that land on it instead of letting them pass to
        // views beneath.
        setClickable(true);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        setLayoutParams(new LayoutParams(-1, -2));

        //左图片
        btnLeft = findViewById(R.id.nav_imgBtn_back);
        nav_back_text = findViewById(R.id.nav_back_text);
        // The default back action casts the context to Activity, so the bar must be created with
        // an Activity context. Replace it with setLeftClickListener.
        setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).finish();
            }
        });
        //中间
        ll_nv_title = findViewById(R.id.ll_nv_title);
        iv_nv_down_sanjiao = findViewById(R.id.iv_nv_down_sanjiao);

        pbLoading = findViewById(R.id.pb_loading);
        btnTitle = findViewById(R.id.bar_title);

        mSubTitle = findViewById(R.id.bar_sub_title);

        //右图片
        tvRight = findViewById(R.id.nav_tv_to);
        btnRight = findViewById(R.id.nav_imgBtn_to);
        //右文字
        nav_right_text = findViewById(R.id.nav_right_text);
        //右文本
        btnText = findViewById(R.id.nav_imgBtn_text);

        //左边图片
        nav_imgBtn_left = findViewById(R.id.nav_imgBtn_left);
        //分享
        nav_device_share = findViewById(R.id.nav_device_share);

        roundProgress = findViewById(R.id.roundProgress);

        iv_delete = findViewById(R.id.iv_delete);

        //右图片不显示
        tvRight.setVisibility(GONE);
        // The optional right, delete, progress and title-arrow views start GONE, taking no space
        // until their setters show them.
        btnRight.setVisibility(GONE);
        nav_imgBtn_left.setVisibility(GONE);
        roundProgress.setVisibility(GONE);
        iv_nv_down_sanjiao.setVisibility(GONE);
        iv_delete.setVisibility(GONE);
    }

    public void setBtnLeft(int resid) {
        // -1 is the only value that hides the button. Any other int, including 0, is passed to
        // setImageResource as a drawable id.
        if (resid == -1) {
            btnLeft.setVisibility(GONE);
        } else {
            btnLeft.setImageResource(resid);
            btnLeft.setVisibility(VISIBLE);
        }
    }
    public void setBtnRight(int resid) {
        if (resid == -1) {
            btnRight.setVisibility(GONE);
        } else {
            btnRight.setImageResource(resid);
            btnRight.setVisibility(VISIBLE);
        }
    }

    /**
     * Applies the same -1 rule to the nav_imgBtn_left image, whose clicks go to
     * setRightLeftClickListener.
     */
    public void setBtnRightLeft(int resid) {
        if (resid == -1) {
            nav_imgBtn_left.setVisibility(GONE);
        } else {
            nav_imgBtn_left.setImageResource(resid);
            nav_imgBtn_left.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows btnText, whose clicks go to setRightTextClickListener. nav_right_text and tvRight are
     * separate right-side text views.
     */
    public void setBtnText(String text) {
        if (text == null || text.equals("")) {
            btnText.setVisibility(GONE);
        } else {
            btnText.setVisibility(VISIBLE);
            btnText.setText(text);
        }
    }

    public void setDeleteClickListener(OnClickListener listener) {
        iv_delete.setOnClickListener(listener);
    }

    public void setHome(Drawable drawable) {
        // Disabling the left button stops its click listener, including the default finish, from
        // firing. No other method here re-enables it.
        btnLeft.setEnabled(false);
        btnLeft.setImageDrawable(drawable);
        btnTitle.setGravity(Gravity.LEFT);
    }
    /**
     * Same -1 rule. The delete icon's clicks go to setDeleteClickListener.
     */
    public void setImageDelete(int resId) {
        if (resId == -1) {
            iv_delete.setVisibility(GONE);
        } else {
            iv_delete.setImageResource(resId);
            iv_delete.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置分享图片
     * @param resID 传值-1，不显示
     */
    public void setImageShare(int resID) {
        if (resID == -1) {
            nav_device_share.setVisibility(GONE);
        } else {
            nav_device_share.setImageResource(resID);
            nav_device_share.setVisibility(VISIBLE);
        }
    }

    /**
     * 监听分享按钮
     */
    public void setImageShareClickListener(OnClickListener listener) {
        nav_device_share.setOnClickListener(listener);
    }

    /**
     * 左边按钮
     */
    public void setLeftClickListener(OnClickListener listener) {
        btnLeft.setOnClickListener(listener);
    }

    /**
     * 左文本
     */
    public void setLeftText(String text) {
        if (text == null || text.equals("")) {
            nav_back_text.setVisibility(GONE);
        } else {
            nav_back_text.setVisibility(VISIBLE);
            nav_back_text.setText(text);
        }
    }

    /**
     *左文本
     */
    public void setLeftTextClickListener(OnClickListener listener) {
        nav_back_text.setOnClickListener(listener);
    }

    public void setRightClickListener(OnClickListener listener) {
        btnRight.setOnClickListener(listener);
    }

    public void setRightLeftClickListener(OnClickListener listener) {
        nav_imgBtn_left.setOnClickListener(listener);
    }

    /**
     * 设置右边文本
     * @param text 传null 不显示
     */
    public void setRightText(String text) {
        if (text == null || text.equals("")) {
            nav_right_text.setVisibility(GONE);
        } else {
            nav_right_text.setVisibility(VISIBLE);
            nav_right_text.setText(text);
        }
    }

    /**
     * Wires nav_right_text, the view that setRightText shows. setRightTextClickListener wires
     * btnText instead.
     */
    public void setRightText1ClickListener(OnClickListener listener) {
        nav_right_text.setOnClickListener(listener);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        btnText.setOnClickListener(listener);
    }

    /**
     * Wires tvRight, the view set by setTextRight.
     */
    public void setRightTextImageClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    /**
     * The int goes straight to setVisibility, so pass View.VISIBLE, INVISIBLE or GONE.
     */
    public void setRoundProgress(int gone) {
        roundProgress.setVisibility(gone);
    }
    public void setRoundProgressMax(int max) {
        roundProgress.setMax(max);
    }
    public void setRoundProgressValue(int max) {
        roundProgress.setProgress(max);
    }

    public void setSearchHint(String hint) {
        this.searchHint = hint;
    }

    /**
     * A string of only spaces counts as non-empty and is shown.
     */
    public void setSubTitle(String subTitle) {
        if (subTitle == null || subTitle.equals("")) {
            mSubTitle.setVisibility(GONE);
        } else {
            mSubTitle.setVisibility(VISIBLE);
            mSubTitle.setText(subTitle);
        }
    }


    /**
     * Unlike the other text setters, this never hides tvRight, even for null or empty text.
     */
    public void setTextRight(String text){
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    /**
     * Attaches to the title container ll_nv_title rather than to the title text view itself.
     */
    public void setTitleClickListener(OnClickListener listener) {
        ll_nv_title.setOnClickListener(listener);

    }

    /**
     * 隐藏显示title 监听箭头
     */
    public void setTitleRightImage(int res){
        if (res == -1) {
            iv_nv_down_sanjiao.setVisibility(GONE);
        } else {

            iv_nv_down_sanjiao.setImageResource(res);
            iv_nv_down_sanjiao.setVisibility(VISIBLE);

        }
    }

    /**
     * text must not be null, since its length is read below.
     */
    public void setTitleString(String text) {
        btnTitle.setText(text);
        btnTitle.setBackgroundColor(Color.TRANSPARENT);

        // Titles longer than 20 characters use the smaller sp_42 size, so 21 characters get sp_42
        // and 20 get sp_48. getDimensionPixelSize already returns pixels, so the unit is PX to
        // avoid scaling twice.
        if (text.length() > 20){
            btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_42));
        }else{
            btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.sp_48));
        }

    }
}
