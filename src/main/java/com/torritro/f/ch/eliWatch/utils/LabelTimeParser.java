/*
 * Turns a label's recorded-time string into epoch milliseconds, or returns null when it cannot be
 * read. A trailing bracketed offset such as (+08:00) is removed and rewritten as +0800 so the
 * offset format can parse it. Strings without that suffix are parsed in the default time zone.
 * Both formats are non-lenient and must consume the whole string.
 */
package com.torritro.f.ch.eliWatch.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * 解析标签返回的录入时间字符串。
 *
 * 支持两种格式：
 * 1) "yyyy-MM-dd HH:mm:ss"（按设备/本地时区）
 * 2) "yyyy-MM-dd HH:mm:ss(+08:00)"（携带时区偏移）
 */
public final class LabelTimeParser {

    private final SimpleDateFormat localFormat;
    private final SimpleDateFormat offsetFormat;
    /**
     * Group 1 captures the sign and hours and group 2 the minutes; the colon is optional, so
     * (+08:00) and (+0800) both match, but only at the very end.
     */
    private final Regex offsetSuffix = new Regex("\\(([+-]\\d{2}):?(\\d{2})\\)$");

    public LabelTimeParser() {
        localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        localFormat.setLenient(false);
        offsetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.US);
        offsetFormat.setLenient(false);
    }

    /**
     * 解析为毫秒时间戳；解析失败返回 null。
     */
    public Long parse(String labelTime) {
        if (labelTime == null) return null;
        String trimmed = StringsKt.trim(labelTime).toString();
        if (trimmed.length() <= 0) return null;

        MatchResult match = offsetSuffix.find(trimmed, 0);
        if (match != null) {
            // Convert "+08:00" / "+0800" => "+0800"
            String base = trimmed.substring(0, match.getRange().getFirst());
            String sign = match.getGroupValues().get(1);
            String minutes = match.getGroupValues().get(2);
            return parseWith(offsetFormat, base + sign + minutes);
        }

        return parseWith(localFormat, trimmed);
    }

    private Long parseWith(SimpleDateFormat format, String value) {
        ParsePosition pos = new ParsePosition(0);
        java.util.Date date = format.parse(value, pos);
        if (date == null) return null;
        // Text left over after the timestamp makes the result null rather than accepting a partial
        // parse.
        return pos.getIndex() == value.length() ? date.getTime() : null;
    }
}
