/*
 * A horizontal settings row built in code: an optional icon, a title that takes the remaining
 * width, and a red pill badge at the right end. init reads android:src and android:text from the
 * XML attributes, applies default padding, and adds the three children in order. The badge starts
 * hidden and is shown only through showBadgeText.
 */
package com.torritro.f.ch.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置页的菜单行：左侧图标和标题，右侧角标文字
 * 布局中用 android:src 指定图标，android:text 指定标题
 */
public class MenuItem extends LinearLayout {

    private ImageView ivIcon;
    private TextView tvTitle;
    private TextView tvBadge;

    public MenuItem(Context context) {
        this(context, null);
    }

    public MenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, so padding given in XML is already in place when init checks it.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (15 * density);
        // The 15dp default applies only when neither left nor right padding was set; otherwise all
        // XML padding is kept, including a top or bottom of zero.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, padding, padding, padding);
        }

        CharSequence title = null;
        Drawable icon = null;
        if (attrs != null) {
            // The indices read below (0 for src, 1 for text) follow the order of this array.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
            icon = a.getDrawable(0);
            title = a.getText(1);
            // Values are read before recycle, which hands the TypedArray back to the framework.
            a.recycle();
        }

        ivIcon = new ImageView(context);
        int iconSize = (int) (22 * density);
        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = (int) (10 * density);
        addView(ivIcon, iconParams);
        if (icon != null) {
            ivIcon.setImageDrawable(icon);
        } else {
            // GONE rather than INVISIBLE, so the icon and its right margin take no space and the
            // title starts at the padding.
            ivIcon.setVisibility(GONE);
        }

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setText(title);
        // Zero width with weight 1 gives the title all leftover width, keeping the badge at the
        // far right.
        addView(tvTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        tvBadge = new TextView(context);
        tvBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvBadge.setGravity(Gravity.CENTER);
        tvBadge.setTextColor(Color.WHITE);
        int badgePadding = (int) (4 * density);
        // 8dp padding on the sides and 2dp on top and bottom; at density 2 that is 16px and 4px.
        tvBadge.setPadding(badgePadding * 2, badgePadding / 2, badgePadding * 2, badgePadding / 2);
        GradientDrawable badgeBackground = new GradientDrawable();
        badgeBackground.setColor(Color.RED);
        badgeBackground.setCornerRadius(10 * density);
        tvBadge.setBackground(badgeBackground);
        tvBadge.setVisibility(GONE);
        addView(tvBadge, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * 显示右侧角标文字，空文字时隐藏角标
     */
    public void showBadgeText(String text) {
        tvBadge.setText(text);
        // Null and empty text both hide the badge.
        tvBadge.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
