/*
 * Shared engine for the date and time wheel pickers. Subclasses choose which of six field kinds
 * appear as columns, and in what order. Each column holds one integer value, and its allowed range
 * is recomputed from the values of the columns to its left. Day counts follow the month, minutes
 * follow the daily time window, and min and max bounds apply only while every earlier column sits
 * exactly on the bound. makeCenterView builds the wheels once, and each wheel change recomputes
 * every column to its right before the subclass is notified.
 */
package com.torritro.f.ch.util.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期、时间滚轮的公共部分：年、月、日、时、分、秒中的若干列，
 * 每列的可选范围随前面各列的选择变化（月份天数、起止日期、每天的时间段）
 */
abstract class DateTimeWheelPicker extends WheelPicker {

    /**
     * The field kinds double as indexes into minBound and maxBound, which are ordered from year to
     * second.
     */
    static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    /** 各列的类型 */
    private int[] fields;
    /** 各列当前选中的值 */
    private int[] values;
    private String[] labels;
    private NumberPicker[] wheels;
    /**
     * One list of allowed integer values per column, in the same order as fields. Wheel positions
     * are indexes into these lists.
     */
    private final List<List<Integer>> ranges = new ArrayList<>();

    /** 年份的可选范围 */
    private int yearStart, yearEnd;
    /** 每天可选的时间段 */
    private int startHour = 0, startMinute = 0, endHour = 23, endMinute = 59;
    /** 整体的最早、最晚时间（年月日时分秒，未限制的为 null） */
    private int[] minBound, maxBound;
    private boolean yearCycleDisable;
    private boolean partialDateCycleDisable;

    DateTimeWheelPicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        // Without explicit bounds, the year column spans 101 years centred on the current year.
        yearStart = now.get(Calendar.YEAR) - 50;
        yearEnd = now.get(Calendar.YEAR) + 50;
    }

    /**
     * 设置显示的列
     */
    void setFields(int... fields) {
        // Values restart at the current time for every column, while labels keep earlier entries
        // by position. setLabels only works after this call has created the labels array.
        this.fields = fields;
        Calendar now = Calendar.getInstance();
        values = new int[fields.length];
        String[] oldLabels = labels;
        labels = new String[fields.length];
        if (oldLabels != null) {
            System.arraycopy(oldLabels, 0, labels, 0, Math.min(oldLabels.length, labels.length));
        }
        for (int i = 0; i < fields.length; i++) {
            values[i] = calendarValue(now, fields[i]);
        }
    }

    int[] getFields() {
        return fields;
    }

    private static int calendarValue(Calendar c, int field) {
        switch (field) {
            case YEAR:
                return c.get(Calendar.YEAR);
            case MONTH:
                // Calendar months are zero-based, so one is added to store months as 1 to 12.
                return c.get(Calendar.MONTH) + 1;
            case DAY:
                return c.get(Calendar.DAY_OF_MONTH);
            case HOUR:
                return c.get(Calendar.HOUR_OF_DAY);
            case MINUTE:
                return c.get(Calendar.MINUTE);
            default:
                return c.get(Calendar.SECOND);
        }
    }

    void setLabels(String... labels) {
        // Labels beyond the column count are dropped. This relies on setFields having run, since
        // this.labels is created there.
        for (int i = 0; i < labels.length && i < this.labels.length; i++) {
            this.labels[i] = labels[i];
        }
    }

    void setValue(int field, int value) {
        // The call is silently ignored when the field is not a column. The value is not
        // range-checked until refreshFrom runs.
        int index = indexOf(field);
        if (index >= 0) {
            values[index] = value;
        }
    }

    private int indexOf(int field) {
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] == field) {
                return i;
            }
        }
        return -1;
    }

    void setDateStart(int year, int month, int day) {
        yearStart = year;
        // Only year, month and day are stored. A three-part bound therefore never limits the hour,
        // minute or second columns, because computeRange requires the field to be inside the
        // bound's length.
        minBound = new int[]{year, month, day};
    }

    void setDateEnd(int year, int month, int day) {
        yearEnd = year;
        maxBound = new int[]{year, month, day};
    }

    void setTimeStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
    }

    void setTimeEnd(int hour, int minute) {
        endHour = hour;
        endMinute = minute;
    }

    /**
     * Overwrites any bounds from setDateStart or setDateEnd with six-part bounds taken from the
     * two timestamps.
     */
    void setRange(long minMillis, long maxMillis) {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillis);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxMillis);
        yearStart = min.get(Calendar.YEAR);
        yearEnd = max.get(Calendar.YEAR);
        minBound = new int[6];
        maxBound = new int[6];
        for (int f = YEAR; f <= SECOND; f++) {
            minBound[f] = calendarValue(min, f);
            maxBound[f] = calendarValue(max, f);
        }
    }

    void setYearCycleDisable(boolean disable) {
        this.yearCycleDisable = disable;
    }

    void setPartialDateCycleDisable(boolean disable) {
        this.partialDateCycleDisable = disable;
    }

    /**
     * 当前选中的值（年 4 位，其他 2 位）
     */
    String getSelectedText(int field) {
        int index = indexOf(field);
        if (index < 0) {
            return "";
        }
        return format(field, values[index]);
    }

    private static String format(int field, int value) {
        // Non-year values below 10 get a leading zero: 5 becomes "05", while 12 and a year like
        // 1999 stay as they are.
        return field == YEAR ? String.valueOf(value) : (value < 10 ? "0" + value : String.valueOf(value));
    }

    /**
     * 某列滚动后回调
     */
    abstract void onFieldWheeled(int field, int index, String value);

    /**
     * True only when every column before index holds exactly the bound's value for its field. A
     * column whose field lies past the bound's length breaks the match.
     */
    private boolean prefixEquals(int[] bound, int index) {
        for (int i = 0; i < index; i++) {
            int f = fields[i];
            if (f >= bound.length || bound[f] != values[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: with a minimum bound of year Y, month 3, day 15, and the wheels on Y and 3, the day
     * range starts at 15. Moving the month to 4 breaks the prefix match and the range restarts at
     * 1.
     */
    private List<Integer> computeRange(int index) {
        int field = fields[index];
        int lo, hi;
        switch (field) {
            case YEAR:
                lo = yearStart;
                hi = yearEnd;
                break;
            case MONTH:
                lo = 1;
                hi = 12;
                break;
            case DAY: {
                int yearIndex = indexOf(YEAR), monthIndex = indexOf(MONTH);
                Calendar c = Calendar.getInstance();
                c.clear();
                // Without a year column the leap year 2000 is used, so February offers 29 days.
                // Without a month column January is assumed. clear() and day 1 keep leftover
                // calendar fields from changing the month whose maximum is measured.
                c.set(yearIndex >= 0 ? values[yearIndex] : 2000, monthIndex >= 0 ? values[monthIndex] - 1 : 0, 1);
                lo = 1;
                hi = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            }
            case HOUR:
                lo = startHour;
                hi = endHour;
                break;
            case MINUTE: {
                int hourIndex = indexOf(HOUR);
                int hour = hourIndex >= 0 ? values[hourIndex] : -1;
                // An hour sitting on startHour makes the minutes start at startMinute, and one
                // sitting on endHour stops them at endMinute. For a window of 8:30 to 17:15 that
                // gives 30 to 59 at hour 8 and 0 to 15 at hour 17. With no hour column, hour is -1
                // and normally matches neither end.
                lo = hour == startHour ? startMinute : 0;
                hi = hour == endHour ? endMinute : 59;
                break;
            }
            default:
                lo = 0;
                hi = 59;
                break;
        }
        if (minBound != null && field < minBound.length && prefixEquals(minBound, index)) {
            lo = Math.max(lo, minBound[field]);
        }
        if (maxBound != null && field < maxBound.length && prefixEquals(maxBound, index)) {
            hi = Math.min(hi, maxBound[field]);
        }
        List<Integer> range = new ArrayList<>();
        for (int v = lo; v <= hi; v++) {
            range.add(v);
        }
        // When the bounds cross, lo exceeds hi and the loop adds nothing. Offering lo alone keeps
        // every range non-empty for the clamping in refreshFrom.
        if (range.isEmpty()) {
            range.add(lo);
        }
        return range;
    }

    private List<String> texts(int index) {
        List<String> texts = new ArrayList<>();
        for (Integer v : ranges.get(index)) {
            texts.add(format(fields[index], v));
        }
        return texts;
    }

    /**
     * 从第 from 列起重新计算各列范围，超出范围的值收回到范围内
     */
    private void refreshFrom(int from, boolean reset) {
        // Later ranges depend on earlier values, so columns are processed left to right. The first
        // call fills ranges by appending.
        for (int i = from; i < fields.length; i++) {
            List<Integer> range = computeRange(i);
            if (ranges.size() > i) {
                ranges.set(i, range);
            } else {
                ranges.add(range);
            }
            int value = values[i];
            // With reset, every column from here on snaps to its first allowed value. Otherwise
            // the value is kept or clamped to the nearest end; for example, day 31 becomes 30 when
            // the month changes to one with 30 days.
            if (reset || value < range.get(0)) {
                value = range.get(0);
            } else if (value > range.get(range.size() - 1)) {
                value = range.get(range.size() - 1);
            }
            values[i] = value;
            // wheels is null before makeCenterView, so earlier calls update only ranges and
            // values.
            if (wheels != null) {
                setWheelItems(wheels[i], texts(i), range.indexOf(value));
                applyCycle(i);
            }
        }
    }

    private void applyCycle(int i) {
        // Wrapping is turned off by the inherited cycleDisable flag, by yearCycleDisable for the
        // year column, or, when partial cycling is disabled, for any column whose current range is
        // shorter than its full size.
        boolean disable = cycleDisable
                || (fields[i] == YEAR && yearCycleDisable)
                || (partialDateCycleDisable && ranges.get(i).size() < fullSize(fields[i]));
        wheels[i].setWrapSelectorWheel(!disable);
    }

    /**
     * The full sizes are the unrestricted counts. Day uses 28, so only a range cut below 28 days
     * counts as partial, and the year column can never be partial.
     */
    private static int fullSize(int field) {
        switch (field) {
            case MONTH:
                return 12;
            case DAY:
                return 28;
            case HOUR:
                return 24;
            case YEAR:
                return Integer.MAX_VALUE;
            default:
                return 60;
        }
    }

    @Override
    protected View makeCenterView() {
        // Ranges are rebuilt from scratch so a repeated build keeps no stale lists. This first
        // pass clamps preset values before any wheel exists.
        ranges.clear();
        refreshFrom(0, false);
        wheels = new NumberPicker[fields.length];
        LinearLayout row = makeRow();
        for (int i = 0; i < fields.length; i++) {
            final int index = i;
            // The clamped value's index in its range is also its wheel position.
            wheels[i] = createWheel(texts(i), ranges.get(i).indexOf(values[i]));
            applyCycle(i);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // newVal is a wheel position and is mapped to a value through this column's
                    // range. The columns to the right are then recomputed, and the inherited
                    // resetWhileWheel flag decides whether they snap to their first value.
                    values[index] = ranges.get(index).get(newVal);
                    refreshFrom(index + 1, resetWhileWheel);
                    // The subclass is told only after the later columns have been adjusted, so
                    // reading them inside the callback gives their new values.
                    onFieldWheeled(fields[index], newVal, format(fields[index], values[index]));
                }
            });
            addWheel(row, wheels[i], null, labels[i]);
        }
        return row;
    }
}
