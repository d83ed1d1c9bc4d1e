/*
 * Sets up the shared date-time wheel base with three columns (year, month and day) and turns its
 * generic per-column wheel callback into typed listener calls. The range and selection setters
 * only forward to the base. They shape the first display only when called before the centre view
 * is made. On confirm, the stored values are reported as strings: the year is plain and the month
 * and day are padded to two digits.
 */
package com.torritro.f.ch.util.widget;

import android.app.Activity;

/**
 * 年、月、日选择框
 */
public class DatePicker extends DateTimeWheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity);
        // Fixes the column order. The base stores values and labels by this position, and each
        // value starts at today's date.
        setFields(YEAR, MONTH, DAY);
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        setLabels(yearLabel, monthLabel, dayLabel);
    }

    public void setRangeStart(int year, int month, int day) {
        setDateStart(year, month, day);
    }

    public void setRangeEnd(int year, int month, int day) {
        setDateEnd(year, month, day);
    }

    /**
     * The base ignores a field that is not a column. Values are not range-checked here;
     * refreshFrom clamps them when the wheels are built.
     */
    public void setSelectedItem(int year, int month, int day) {
        setValue(YEAR, year);
        setValue(MONTH, month);
        setValue(DAY, day);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        return getSelectedText(YEAR);
    }

    public String getSelectedMonth() {
        return getSelectedText(MONTH);
    }

    public String getSelectedDay() {
        return getSelectedText(DAY);
    }

    /**
     * The base calls this after it has recomputed the columns to the right. The index is the wheel
     * position within that column's current range, not the value, so a year index of 0 means the
     * first year offered.
     */
    @Override
    void onFieldWheeled(int field, int index, String value) {
        if (onWheelListener == null) {
            return;
        }
        if (field == YEAR) {
            onWheelListener.onYearWheeled(index, value);
        } else if (field == MONTH) {
            onWheelListener.onMonthWheeled(index, value);
        } else if (field == DAY) {
            onWheelListener.onDayWheeled(index, value);
        }
    }

    @Override
    protected void onSubmit() {
        // Reports the stored values, which the base has already clamped into each column's range.
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
