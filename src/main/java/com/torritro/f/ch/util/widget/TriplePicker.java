/*
 * Shows a bottom dialog with three NumberPicker columns on top of WheelPicker, with an optional
 * row of column titles above them and a switch below. The setters only store options.
 * makeCenterView reads them when the base class first builds the dialog content, so most of them
 * must be called before the first show(). On confirm, onSubmit hands the three wheel values to the
 * OnPickListener. Because setWheelItems starts every wheel's range at 0, each value is the index
 * into that column's list.
 */
package com.torritro.f.ch.util.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.List;

/**
 * 三列选择框，可在滚轮上方显示各列标题，下方显示一个开关
 */
public class TriplePicker extends WheelPicker {

    /**
     * Receives zero-based positions into firstData, secondData and thirdData. A column built from
     * an empty list reports 0, which points at its single blank entry.
     */
    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex, int selectedThirdIndex);
    }

    /**
     * These lists are read only when the wheels are created, so items changed after the content is
     * built do not reach the wheels.
     */
    private final List<String> firstData, secondData, thirdData;
    /**
     * Initial positions only. setWheelItems clamps them into range, so with a three-item list 5
     * shows item 2 and -1 shows item 0. They are not updated from the wheels afterwards.
     */
    private int selectedFirstIndex, selectedSecondIndex, selectedThirdIndex;
    /**
     * Text placed before and after each wheel. A null or empty value adds no label view.
     */
    private String firstPrefix, firstSuffix, secondPrefix, secondSuffix, thirdPrefix, thirdSuffix;
    private String firstTitle, secondTitle, thirdTitle;
    private OnPickListener onPickListener;
    private NumberPicker firstWheel, secondWheel, thirdWheel;

    private SwitchCompat switchCompat;
    private boolean switchVisible;
    private boolean switchStatus;
    private String switchText;
    private int switchTextColor = android.graphics.Color.BLACK;

    public TriplePicker(Activity activity, List<String> firstData, List<String> secondData, List<String> thirdData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
        this.thirdData = thirdData;
    }

    public void setSelectedIndex(int first, int second, int third) {
        this.selectedFirstIndex = first;
        this.selectedSecondIndex = second;
        this.selectedThirdIndex = third;
    }

    public void setFirstLabel(String prefix, String suffix) {
        this.firstPrefix = prefix;
        this.firstSuffix = suffix;
    }

    public void setSecondLabel(String prefix, String suffix) {
        this.secondPrefix = prefix;
        this.secondSuffix = suffix;
    }

    public void setThirdLabel(String prefix, String suffix) {
        this.thirdPrefix = prefix;
        this.thirdSuffix = suffix;
    }

    public void setFirstTitle(String title) {
        this.firstTitle = title;
    }

    public void setSecondTitle(String title) {
        this.secondTitle = title;
    }

    public void setThirdTitle(String title) {
        this.thirdTitle = title;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    public void setSwitchVisible(boolean visible) {
        this.switchVisible = visible;
    }

    /**
     * Unlike the other switch setters, this one also updates an already built switch, so it still
     * works after show().
     */
    public void setSwitchCompatStatus(boolean checked) {
        this.switchStatus = checked;
        if (switchCompat != null) {
            switchCompat.setChecked(checked);
        }
    }

    public void setSwitchCompatText(String text) {
        this.switchText = text;
    }

    public void setSwitchCompatTextColor(int color) {
        this.switchTextColor = color;
    }

    /**
     * 下方的开关，show 之后可用
     */
    public SwitchCompat getSwitchCompat() {
        return switchCompat;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        // The title row is added only if at least one title is non-empty. Once added it holds all
        // three titles, each weighted 1 so they share the width equally, and a missing title
        // leaves an empty cell.
        if (!TextUtils.isEmpty(firstTitle) || !TextUtils.isEmpty(secondTitle) || !TextUtils.isEmpty(thirdTitle)) {
            LinearLayout titles = makeRow();
            for (String title : new String[]{firstTitle, secondTitle, thirdTitle}) {
                TextView tv = new TextView(activity);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(labelTextColor);
                tv.setText(title);
                titles.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(titles);
        }

        LinearLayout row = makeRow();
        // The wheels are kept in fields because onSubmit reads their current values when confirm
        // is tapped.
        firstWheel = createWheel(firstData, selectedFirstIndex);
        secondWheel = createWheel(secondData, selectedSecondIndex);
        thirdWheel = createWheel(thirdData, selectedThirdIndex);
        addWheel(row, firstWheel, firstPrefix, firstSuffix);
        addWheel(row, secondWheel, secondPrefix, secondSuffix);
        addWheel(row, thirdWheel, thirdPrefix, thirdSuffix);
        root.addView(row);

        // The switch is always created, even when hidden with GONE, so getSwitchCompat returns a
        // view after show() whatever the visibility.
        switchCompat = new SwitchCompat(activity);
        switchCompat.setText(switchText);
        switchCompat.setTextColor(switchTextColor);
        switchCompat.setChecked(switchStatus);
        switchCompat.setVisibility(switchVisible ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(switchCompat, lp);
        return root;
    }

    @Override
    protected void onSubmit() {
        // Without a listener, confirming only closes the dialog, which the base class has already
        // done before calling onSubmit.
        if (onPickListener != null) {
            onPickListener.onPicked(firstWheel.getValue(), secondWheel.getValue(), thirdWheel.getValue());
        }
    }
}
