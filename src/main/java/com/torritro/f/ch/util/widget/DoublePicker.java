/*
 * Two-column picker over string lists. The second column's items can be replaced while the dialog
 * is open, for example from the first column's wheel callback. Selected indexes live in fields
 * until makeCenterView builds the wheels. After that, submission reads the wheel positions, not
 * the stored fields.
 */
package com.torritro.f.ch.util.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 两列选择框
 */
public class DoublePicker extends WheelPicker {

    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }

    public interface OnWheelListener {
        void onFirstWheeled(int index, String item);

        void onSecondWheeled(int index, String item);
    }

    private final List<String> firstData;
    private List<String> secondData;
    private int selectedFirstIndex;
    private int selectedSecondIndex;
    private String firstPrefix, firstSuffix, secondPrefix, secondSuffix;
    private OnPickListener onPickListener;
    private OnWheelListener onWheelListener;
    private NumberPicker firstWheel, secondWheel;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
    }

    /**
     * Shapes the initial wheel positions only if called before the wheels are built. The indexes
     * are not range-checked here.
     */
    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.selectedFirstIndex = firstIndex;
        this.selectedSecondIndex = secondIndex;
    }

    public void setFirstLabel(String prefix, String suffix) {
        this.firstPrefix = prefix;
        this.firstSuffix = suffix;
    }

    public void setSecondLabel(String prefix, String suffix) {
        this.secondPrefix = prefix;
        this.secondSuffix = suffix;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    /**
     * 更换第二列的选项并选中 selectedIndex
     */
    public void setSecondItems(ArrayList<String> items, int selectedIndex) {
        this.secondData = items;
        this.selectedSecondIndex = selectedIndex;
        // Before the wheels exist, only the stored list and index change, and makeCenterView picks
        // them up later.
        if (secondWheel != null) {
            setWheelItems(secondWheel, items, selectedIndex);
        }
    }

    /**
     * 更换第二列的选项，尽量保持当前选中位置
     */
    public void setSecondItemsKeepCurrent(ArrayList<String> items) {
        // Keeps the current position but clamps it to the new list's last index. Position 5 with a
        // 3-item list becomes 2, and an empty list gives 0.
        int current = secondWheel != null ? secondWheel.getValue() : selectedSecondIndex;
        setSecondItems(items, Math.min(current, Math.max(0, items.size() - 1)));
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = makeRow();
        firstWheel = createWheel(firstData, selectedFirstIndex);
        secondWheel = createWheel(secondData, selectedSecondIndex);
        addWheel(row, firstWheel, firstPrefix, firstSuffix);
        addWheel(row, secondWheel, secondPrefix, secondSuffix);
        firstWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedFirstIndex = newVal;
                if (onWheelListener != null) {
                    // The first list is never replaced, so a wheel position always indexes into
                    // it.
                    onWheelListener.onFirstWheeled(newVal, firstData.get(newVal));
                }
            }
        });
        secondWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedSecondIndex = newVal;
                // The bound check skips the callback when the position does not fit the current
                // second list, for example right after a shorter list was set.
                if (onWheelListener != null && newVal < secondData.size()) {
                    onWheelListener.onSecondWheeled(newVal, secondData.get(newVal));
                }
            }
        });
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onPickListener != null) {
            // Reads positions from the wheels, so this relies on makeCenterView having run.
            onPickListener.onPicked(firstWheel.getValue(), secondWheel.getValue());
        }
    }
}
