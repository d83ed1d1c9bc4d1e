/*
 * Builds a small, centered loading popup entirely in code: a rounded dark panel holding a spinner
 * above a message line that starts hidden. All views are created in the constructor, so the dialog
 * is complete as soon as createDialog or the constructor returns. setMessage can therefore be
 * called before or after show. The window background is cleared so that only the rounded panel is
 * visible.
 */
package com.torritro.f.ch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈进度加提示文字
 */
public class CustomProgressDialog extends Dialog {

    private TextView tvMessage;

    public CustomProgressDialog(Context context) {
        super(context);
        init(context);
    }

    public static CustomProgressDialog createDialog(Context context) {
        return new CustomProgressDialog(context);
    }

    private void init(Context context) {
        // This must run before setContentView, because a window feature can't be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels, for example 48 px at density 3. The message's top margin is half of
        // this, 24 px at that density.
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        // The corner radius is 8 dp, scaled by density in the same way as the padding.
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setGravity(Gravity.CENTER);
        // The message stays hidden until setMessage gives non-empty text, so by default only the
        // spinner shows.
        tvMessage.setVisibility(View.GONE);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = padding / 2;
        layout.addView(tvMessage, textParams);

        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * 设置提示文字，为空时不显示文字
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
        // Null and "" both hide the line. Because GONE takes no space, clearing the message also
        // removes the margin gap below the spinner.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
