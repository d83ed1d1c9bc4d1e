/*
 * Custom title bar view built from the print_navigation_bar layout: a back image on the left, a
 * title and optional subtitle, and an optional image button plus text on the right. Both
 * constructors inflate the layout into this LinearLayout and then call initViews. initViews binds
 * the child views, makes the left button finish the host activity, and hides the right-side
 * controls until a caller shows the image with setBtnRight.
 */
package com.priteren.printer.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priteren.printer.R;

public class PrintNavigationBar extends LinearLayout {
    public String searchHint;
    public ImageView leftButton;
    public ImageView rightButton;
    public TextView subTitleView;
    public TextView rightText;
    public TextView titleView;

    public PrintNavigationBar(Context context) {
        super(context);
        View.inflate(context, R.layout.print_navigation_bar, this);
        initViews();
    }

    public PrintNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.print_navigation_bar, this);
        initViews();
    }

    /**
     * Marking the bar clickable makes it consume touches so they do not reach views beneath it;
     * the width fills the parent and the height wraps the content.
     */
    public void initViews() {
        setClickable(true);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);

        this.leftButton = findViewById(R.id.nav_imgBtn_back);
        // The default back action casts the view's context to Activity, so the bar must be
        // inflated with an Activity context unless a caller replaces this listener.
        setLeftClickListener(new OnClickListener() {
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        this.titleView = findViewById(R.id.bar_title);
        this.subTitleView = findViewById(R.id.bar_sub_title);

        this.rightButton = findViewById(R.id.nav_imgBtn_to);
        this.rightText = findViewById(R.id.nav_imgBtn_text);
        this.rightText.setVisibility(View.GONE);
        this.rightButton.setVisibility(View.GONE);

    }

    public void setBtnRight(int resId) {
        // -1 is the value that hides the button; any other value is used as a drawable resource id
        // and shows the button.
        if (resId == -1) {
            this.rightButton.setVisibility(View.GONE);
        } else {
            this.rightButton.setImageResource(resId);
            this.rightButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the left button into a non-clickable home icon and left-aligns the title; the back
     * listener stays attached, but a disabled view does not fire it.
     */
    public void setHome(Drawable icon) {
        this.leftButton.setEnabled(false);
        this.leftButton.setImageDrawable(icon);
        this.titleView.setGravity(Gravity.LEFT);
    }


    public void setLeftClickListener(OnClickListener l) {
        this.leftButton.setOnClickListener(l);
    }

    public void setRightClickListener(OnClickListener l) {
        this.rightButton.setOnClickListener(l);
    }


    public void setSearchHint(String hint) {
        this.searchHint = hint;
    }

    public void setSubTitle(String subTitle) {
        // Null and empty strings both hide the subtitle, so no blank row takes up space.
        if (subTitle == null || subTitle.equals("")) {
            this.subTitleView.setVisibility(View.GONE);
        } else {
            this.subTitleView.setVisibility(View.VISIBLE);
            this.subTitleView.setText(subTitle);
        }
    }

    public void setTitleString(String title) {
        this.titleView.setText(title);

        // Together with the next line, this drops any earlier
        // background and click handler from the title.
        this.titleView.setBackgroundColor(Color.TRANSPARENT);

        this.titleView.setOnClickListener(null);
    }
}
