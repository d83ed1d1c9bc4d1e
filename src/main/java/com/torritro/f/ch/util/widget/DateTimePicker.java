/*
 * Date-time picker with five columns (year to minute) and an optional seconds column, built on the
 * shared wheel base. Date bounds, a daily time window and an overall millisecond range are
 * forwarded to the base, which recomputes each column's choices from the columns before it. Wheel
 * movements go to a typed listener, one method per column. Submission reports year through minute
 * as padded strings, and the second is read only through its own getter.
 */
package com.torritro.f.ch.util.widget;

import android.app.Activity;

/**
 * 年、月、日、时、分（可加秒）选择框
 */
public class DateTimePicker extends DateTimeWheelPicker {

    /** 24 小时制 */
    public static final int HOUR_24 = 3;

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);

        void onHourWheeled(int index, String hour);

        void onMinuteWheeled(int index, String minute);

        default void onSecondWheeled(int index, String second) {
        }
    }

    private OnYearMonthDayTimePickListener onDateTimePickListener;
    private OnWheelListener onWheelListener;

    /**
     * @param mode 小时模式，{@link #HOUR_24}
     */
    public DateTimePicker(Activity activity, int mode) {
        super(activity);
        // Columns start at the current time, from year to minute. setShowSeconds adds the sixth
        // column later.
        setFields(YEAR, MONTH, DAY, HOUR, MINUTE);
    }

    /**
     * 是否显示秒
     */
    public void setShowSeconds(boolean showSeconds) {
        int[] old = getFields();
        // Six columns means seconds are already shown. A call that matches the current state
        // returns early and leaves the selection untouched.
        if (showSeconds == (old.length == 6)) {
            return;
        }
        // setFields resets every value to the current time, so the five selected values are
        // captured as text first and written back afterwards. A newly added second column starts
        // at the current second.
        String[] selected = new String[]{getSelectedYear(), getSelectedMonth(), getSelectedDay(), getSelectedHour(), getSelectedMinute()};
        if (showSeconds) {
            setFields(YEAR, MONTH, DAY, HOUR, MINUTE, SECOND);
        } else {
            setFields(YEAR, MONTH, DAY, HOUR, MINUTE);
        }
        // The field constants equal their array positions here (YEAR 0 to MINUTE 4), so
        // selected[f] lines up with field f. Parsing "07" gives 7.
        for (int f = YEAR; f <= MINUTE; f++) {
            setValue(f, Integer.parseInt(selected[f]));
        }
    }

    public void setLabel(String yearLabel, String monthLabel, String dayLabel, String hourLabel, String minuteLabel) {
        setLabels(yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel);
    }

    public void setDateRangeStart(int year, int month, int day) {
        setDateStart(year, month, day);
    }

    public void setDateRangeEnd(int year, int month, int day) {
        setDateEnd(year, month, day);
    }

    public void setTimeRangeStart(int hour, int minute) {
        setTimeStart(hour, minute);
    }

    public void setTimeRangeEnd(int hour, int minute) {
        setTimeEnd(hour, minute);
    }

    /**
     * 整体的可选时间范围（毫秒时间戳）
     */
    public void setDateTimeRange(long minMillis, long maxMillis) {
        // Replaces the year range and any date-only bounds with all six parts of the two
        // timestamps, read in the device's default time zone.
        setRange(minMillis, maxMillis);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        setValue(YEAR, year);
        setValue(MONTH, month);
        setValue(DAY, day);
        setValue(HOUR, hour);
        setValue(MINUTE, minute);
    }

    public void setSelectedSecond(int second) {
        // Has no effect unless seconds are shown, because the base skips fields that are not
        // columns.
        setValue(SECOND, second);
    }

    /**
     * 年份滚轮不循环
     */
    public void setYearCycleDisable(boolean disable) {
        super.setYearCycleDisable(disable);
    }

    /**
     * 受范围限制、选项不全的滚轮不循环
     */
    public void setDisablePartialDateCycle(boolean disable) {
        setPartialDateCycleDisable(disable);
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.onDateTimePickListener = listener;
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

    public String getSelectedHour() {
        return getSelectedText(HOUR);
    }

    public String getSelectedMinute() {
        return getSelectedText(MINUTE);
    }

    public String getSelectedSecond() {
        String second = getSelectedText(SECOND);
        // Without a seconds column the base returns an empty string, so "00" is reported instead.
        return second.isEmpty() ? "00" : second;
    }

    @Override
    void onFieldWheeled(int field, int index, String value) {
        if (onWheelListener == null) {
            return;
        }
        switch (field) {
            case YEAR:
                onWheelListener.onYearWheeled(index, value);
                break;
            case MONTH:
                onWheelListener.onMonthWheeled(index, value);
                break;
            case DAY:
                onWheelListener.onDayWheeled(index, value);
                break;
            case HOUR:
                onWheelListener.onHourWheeled(index, value);
                break;
            case MINUTE:
                onWheelListener.onMinuteWheeled(index, value);
                break;
            // Any field after MINUTE can only be the second column.
            default:
                onWheelListener.onSecondWheeled(index, value);
                break;
        }
    }

    @Override
    protected void onSubmit() {
        // The second is not passed even when it is shown; callers read it through
        // getSelectedSecond.
        if (onDateTimePickListener != null) {
            onDateTimePickListener.onDateTimePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay(),
                    getSelectedHour(), getSelectedMinute());
        }
    }
}
