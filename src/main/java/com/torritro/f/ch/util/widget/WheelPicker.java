/*
 * Base for pickers shown as a dialog pinned to the bottom of the screen. Its content is a top bar
 * with cancel, title and confirm, a thin divider, and a center view that the subclass builds in
 * makeCenterView. show() builds the dialog and its content only on the first call, so setters that
 * just store a field affect the look only when called before that; setTitleText also updates the
 * live title. Confirm dismisses the dialog and then calls onSubmit, while cancel only dismisses.
 * Subclasses build their rows with createWheel, setWheelItems, addWheel and makeRow, which apply
 * the shared text, divider, cycling and width settings held here.
 */
package com.torritro.f.ch.util.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * 底部弹出的滚轮选择框基类：顶部为取消、标题、确定，中间为子类提供的滚轮
 */
public abstract class WheelPicker {

    protected final Activity activity;
    /**
     * Screen density, used by dp() to turn dp values into pixels.
     */
    protected final float density;

    /**
     * Created by the first show() and reused afterwards, so makeContentView and makeCenterView run
     * only once per picker.
     */
    private Dialog dialog;
    private TextView cancelButton;
    private TextView titleView;

    private int backgroundColor = Color.WHITE;
    private int topBackgroundColor = Color.WHITE;
    private int topLineColor = 0xFFDDDDDD;
    private int titleTextColor = Color.BLACK;
    private CharSequence titleText;
    private CharSequence cancelText = "取消";
    private CharSequence submitText = "确定";
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    /**
     * A value of 0 or below means the default 16sp is used.
     */
    private int cancelTextSize = 0;
    private boolean cancelVisible = true;
    private boolean canceledOnTouchOutside = true;
    private boolean showTitle = true;
    protected int textColor = Color.BLACK;
    protected int labelTextColor = Color.BLACK;
    protected int textSize = 16;
    protected int dividerColor = 0xFFDDDDDD;
    protected boolean dividerVisible = true;
    protected boolean cycleDisable = true;
    protected boolean useWeight = true;
    protected boolean resetWhileWheel = true;
    /**
     * Padding of the center view in dp, converted by dp() in makeContentView. topPadding below is
     * in pixels and is added to the top bar's own 10dp.
     */
    private int contentPaddingH = 0;
    private int contentPaddingV = 0;
    private int topPadding = 0;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    /**
     * 子类生成中间的滚轮视图
     */
    protected abstract View makeCenterView();

    /**
     * 点击确定时回调
     */
    protected abstract void onSubmit();

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setTopBackgroundColor(int color) {
        this.topBackgroundColor = color;
    }

    public void setTopLineColor(int color) {
        this.topLineColor = color;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    public void setTitleText(CharSequence text) {
        this.titleText = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    /**
     * Looks the string up immediately through the activity, so the id must name an existing string
     * resource.
     */
    public void setCancelText(int textRes) {
        this.cancelText = activity.getString(textRes);
    }

    public void setCancelText(CharSequence text) {
        this.cancelText = text;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setCancelTextSize(int size) {
        this.cancelTextSize = size;
    }

    public void setCancelVisible(boolean visible) {
        this.cancelVisible = visible;
    }

    public void setSubmitText(int textRes) {
        this.submitText = activity.getString(textRes);
    }

    public void setSubmitText(CharSequence text) {
        this.submitText = text;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setLabelTextColor(int color) {
        this.labelTextColor = color;
    }

    /**
     * 滚轮文字大小（sp）
     */
    public void setTextSize(int size) {
        this.textSize = size;
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
    }

    public void setDividerVisible(boolean visible) {
        this.dividerVisible = visible;
    }

    /**
     * 为 true 时滚轮不循环滚动
     */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /**
     * 为 true 时各滚轮平分宽度
     */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /**
     * 为 true 时上级滚轮变化后下级滚轮回到第一项
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * 滚轮区域内边距（dp）
     */
    public void setContentPadding(int horizontal, int vertical) {
        this.contentPaddingH = horizontal;
        this.contentPaddingV = vertical;
    }

    /**
     * 顶部栏上下内边距（px）
     */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /**
     * 取消按钮，show 之后可用
     */
    public TextView getCancelButton() {
        return cancelButton;
    }

    public void show() {
        // Later calls skip this block and re-apply only canceledOnTouchOutside, so other options
        // changed between shows do not alter the built layout.
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(makeContentView());
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background, bottom gravity and full width make the content
                // sit flush at the bottom edge without the default dialog background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(topBackgroundColor);
        int padding = dp(10);
        // topPadding is added to 10dp on both top and bottom. At density 2 with topPadding 6, the
        // bar gets 26px above and 26px below.
        top.setPadding(padding, padding + topPadding, padding, padding + topPadding);

        cancelButton = new TextView(activity);
        cancelButton.setText(cancelText);
        cancelButton.setTextColor(cancelTextColor);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, cancelTextSize > 0 ? cancelTextSize : 16);
        // INVISIBLE keeps the button's space, so the title, which takes the remaining weight,
        // stays in the same place as when the button is shown.
        cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.INVISIBLE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        top.addView(cancelButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(titleTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(titleText);
        // Hiding with INVISIBLE keeps the bar's height and the confirm button's position
        // unchanged.
        titleView.setVisibility(showTitle ? View.VISIBLE : View.INVISIBLE);
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView submitButton = new TextView(activity);
        submitButton.setText(submitText);
        submitButton.setTextColor(submitTextColor);
        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. The wheels are still readable afterwards, so
                // onSubmit can fetch their values.
                dismiss();
                onSubmit();
            }
        });
        top.addView(submitButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        // The divider is 0.5dp rounded by dp(), but never thinner than 1px. At density 0.75 the
        // rounded value is 0, so the max raises it to 1px. At density 3 it is 2px.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));

        View center = makeCenterView();
        // This replaces any padding the subclass set on its center view.
        center.setPadding(dp(contentPaddingH), dp(contentPaddingV), dp(contentPaddingH), dp(contentPaddingV));
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 10dp
     * at density 2.75 gives 27.5 + 0.5, which truncates to 28.
     */
    protected int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    /**
     * 生成一个滚轮
     */
    protected NumberPicker createWheel(List<String> items, int selectedIndex) {
        NumberPicker wheel = new NumberPicker(activity);
        // Blocking focus to the inner input field means the wheel can only be scrolled, not typed
        // into.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setWheelItems(wheel, items, selectedIndex);
        // These three setters exist only from API 29, so on older devices the wheel keeps its
        // default look and the text color, size and divider settings have no effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColor);
            // setTextSize expects pixels here, so the sp value is converted with the screen's
            // display metrics.
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics()));
            wheel.setSelectionDividerHeight(dividerVisible ? Math.max(1, dp(1)) : 0);
        }
        return wheel;
    }

    /**
     * 更换滚轮的选项
     */
    protected void setWheelItems(NumberPicker wheel, List<String> items, int selectedIndex) {
        // An empty list becomes one blank entry, so the range is 0..0 instead of having a maximum
        // of -1.
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        // 先清空再设范围，避免旧的显示数组长度不够
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        // Clamps the requested position into range. With three values, 5 becomes 2 and -1 becomes
        // 0.
        wheel.setValue(Math.max(0, Math.min(selectedIndex, values.length - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    /**
     * 把滚轮和其前后的文字标签加入一行
     */
    protected void addWheel(LinearLayout row, NumberPicker wheel, String prefix, String suffix) {
        if (!TextUtils.isEmpty(prefix)) {
            row.addView(makeLabel(prefix));
        }
        // With useWeight, each wheel takes an equal share of the width the labels leave. Otherwise
        // each wheel wraps its content, and the row's centered gravity groups the wheels in the
        // middle.
        LinearLayout.LayoutParams lp = useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addView(wheel, lp);
        if (!TextUtils.isEmpty(suffix)) {
            row.addView(makeLabel(suffix));
        }
    }

    /**
     * A horizontal row with centered children, shared by subclasses for title and wheel rows.
     */
    protected LinearLayout makeRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    /**
     * Labels use the label color at the wheel text size, with 4dp of padding on each side.
     */
    private TextView makeLabel(String text) {
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextColor(labelTextColor);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        label.setPadding(dp(4), 0, dp(4), 0);
        return label;
    }
}
