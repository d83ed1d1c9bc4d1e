/*
 * Turns user-entered strings into numbers without throwing: empty, blank or malformed text becomes
 * null, or a caller's default for the int variant.
 */
package com.torritro.f.ch.util;

import android.text.TextUtils;

/**
 * 数字转换工具类
 */
public class NumberUtil {

    /**
     * 字符串转 int，无法转换时返回默认值
     */
    public static int toInt(String value, int defaultValue) {
        // Delegates to toIntOrNull so both int paths share the same trimming and failure rules.
        Integer result = toIntOrNull(value);
        return result == null ? defaultValue : result;
    }

    /**
     * 字符串转 Integer，无法转换时返回 null
     */
    public static Integer toIntOrNull(String value) {
        // Null and "" stop here, while a blank string like "  " passes, trims to "" and then fails
        // parsing, so it also ends as null.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Surrounding whitespace is removed first, so " 42 " gives 42, while "4.2" or an
            // out-of-range value throws and yields null.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 字符串转 Float，无法转换时返回 null
     */
    public static Float toFloatOrNull(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            // Trimmed the same way as the int path, so " 1.5 " gives 1.5f and text like "abc"
            // falls through to null.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
