/*
 * Supplies week and month choices for statistics screens: the current week is shown as year-week
 * text, parsed back into a zero-padded query value, and both pickers are handed to PickerUtils to
 * fill the TextView. The week text and its parser must agree on the dash and the 周 marker.
 */
package com.torritro.f.ch.util;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torritro.f.ch.bleLogger.utils.PickerUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 按周、按月统计的时间选择：周显示为 "yyyy-w周"（ISO 周，周一开始），月显示为 "yyyy-MM"
 */
public class WeekSelectorUtil {

    /**
     * 显示本周，如 "2024-10周"
     */
    public static void setCurrentWeekText(TextView textView) {
        Calendar calendar = Calendar.getInstance();
        // Monday start with at least four days in week one matches ISO 8601 week numbering.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(4);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);
        // 年初或年末跨年的周算到它所属的年份
        int month = calendar.get(Calendar.MONTH);
        // Early January can belong to the last week, 52 or 53, of the previous year, and late
        // December to week 1 of the next; the year is shifted so the text names the week's own
        // year.
        if (month == Calendar.JANUARY && week > 50) {
            year--;
        } else if (month == Calendar.DECEMBER && week == 1) {
            year++;
        }
        // The week number is not padded here, so week 5 shows as "-5周"; padding is added only in
        // the query value.
        textView.setText(year + "-" + week + "周");
    }

    /**
     * 把显示的 "yyyy-w周" 转为查询参数 "yyyy-ww"，无法解析时返回原文字
     */
    public static String parseWeekQueryValue(TextView textView) {
        String text = textView.getText().toString();
        int dashIndex = text.indexOf("-");
        int weekIndex = text.indexOf("周");
        // Requires a year before the dash and 周 after it; otherwise, including for a picker's own
        // text, the text is returned unchanged.
        if (dashIndex <= 0 || weekIndex <= dashIndex) {
            return text;
        }
        try {
            int year = Integer.parseInt(text.substring(0, dashIndex));
            int week = Integer.parseInt(text.substring(dashIndex + 1, weekIndex));
            // Zero pads the week to two digits, so a year followed by "-5周" becomes that year
            // followed by "-05".
            return String.format(Locale.ROOT, "%d-%02d", year, week);
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /**
     * 选择年和周
     */
    public static void showWeekDatePicker(FragmentActivity activity, TextView textView) {
        // Requires a FragmentActivity, unlike the month picker, which casts its Context to
        // Activity.
        PickerUtils.onYearWeekPicker(activity, textView);
    }

    /**
     * 选择年和月，结果显示为 "yyyy-MM"
     */
    public static void showMonthDatePicker(Context context, TextView textView) {
        List<String> yearList = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Eleven years, five before and five after the current one.
        for (int i = currentYear - 5; i <= currentYear + 5; i++) {
            yearList.add(String.valueOf(i));
        }
        List<String> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Months are zero padded, "01" to "12", so the result reads "yyyy-MM".
            monthList.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        // The cast throws unless the context passed in is an Activity.
        PickerUtils.onDoubleYearMonthPicker((android.app.Activity) context, textView, yearList, monthList);
    }
}
