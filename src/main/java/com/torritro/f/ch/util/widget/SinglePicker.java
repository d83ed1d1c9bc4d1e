/*
 * Single-column picker that shows each item as text through String.valueOf. On submission it
 * returns the chosen item object, not its text. The preset index is used only when the wheel is
 * built.
 */
package com.torritro.f.ch.util.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 单列选择框
 */
public class SinglePicker<T> extends WheelPicker {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            // String.valueOf shows a null item as "null" and any other item through its toString.
            texts.add(String.valueOf(item));
        }
        LinearLayout row = makeRow();
        wheel = createWheel(texts, selectedIndex);
        addWheel(row, wheel, null, null);
        return row;
    }

    @Override
    protected void onSubmit() {
        selectedIndex = wheel.getValue();
        // The size check keeps an out-of-range position from reaching items.get; in that case
        // nothing is reported.
        if (onItemPickListener != null && selectedIndex < items.size()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
