/*
 * Hour and minute picker on the shared wheel base. The hour column spans the daily start to end
 * hours, and the minutes are cut to the start or end minute when the hour sits on either end.
 * Wheel movements are not reported. Submission returns both values as two-digit strings.
 */
package com.torritro.f.ch.util.widget;

import android.app.Activity;

/**
 * 时、分选择框
 */
public class TimePicker extends DateTimeWheelPicker {

    /** 24 小时制 */
    public static final int HOUR_24 = 3;

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private OnTimePickListener onTimePickListener;

    /**
     * @param mode 小时模式，{@link #HOUR_24}
     */
    public TimePicker(Activity activity, int mode) {
        super(activity);
        // Both columns begin at the current hour and minute until setSelectedItem replaces them.
        setFields(HOUR, MINUTE);
    }

    public void setLabel(String hourLabel, String minuteLabel) {
        setLabels(hourLabel, minuteLabel);
    }

    public void setRangeStart(int hour, int minute) {
        setTimeStart(hour, minute);
    }

    public void setRangeEnd(int hour, int minute) {
        setTimeEnd(hour, minute);
    }

    public void setSelectedItem(int hour, int minute) {
        setValue(HOUR, hour);
        setValue(MINUTE, minute);
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.onTimePickListener = listener;
    }

    @Override
    void onFieldWheeled(int field, int index, String value) {
    }

    @Override
    protected void onSubmit() {
        if (onTimePickListener != null) {
            // Values are zero-padded, so 9:05 is reported as "09" and "05".
            onTimePickListener.onTimePicked(getSelectedText(HOUR), getSelectedText(MINUTE));
        }
    }
}
