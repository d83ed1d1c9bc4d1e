/*
 * Parses a date string in one of two fixed patterns and compares it with the current time to the
 * millisecond. A string that cannot be parsed is reported as equal rather than as an error.
 */
package com.torritro.f.ch.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * 与当前时间比较（格式 yyyy-MM-dd HH:mm:ss，也接受 yyyy-MM-dd）
     *
     * @return 1 晚于当前时间，-1 早于当前时间，0 相同或无法解析
     */
    public static int compare_date(String date) {
        Date time = parse(date, "yyyy-MM-dd HH:mm:ss");
        if (time == null) {
            // A string with only a day part fails the longer pattern and is read as local midnight
            // of that day.
            time = parse(date, "yyyy-MM-dd");
        }
        if (time == null) {
            // Null or unparseable input lands here and returns the same 0 as an exact match.
            return 0;
        }
        long now = System.currentTimeMillis();
        if (time.getTime() > now) {
            return 1;
        } else if (time.getTime() < now) {
            return -1;
        }
        return 0;
    }

    private static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between threads.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
