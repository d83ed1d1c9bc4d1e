/*
 * Builds rich text from a list of SpanBean pieces and sets it on a TextView. Alongside this are
 * small formatters for temperature units, switch labels, range checks, timestamps and durations.
 * In textFromSpanBean, each piece is appended in order, and every style it carries is attached
 * only to the characters it just added, so pieces never style one another. Links and click
 * listeners also turn on LinkMovementMethod, which lets taps reach their spans.
 */
package com.torritro.f.ch.kotlin.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.torritro.f.ch.R
import com.torritro.f.ch.util.log.AppLogger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 按 SpanBean 列表拼接富文本并设置到 TextView
 */
@JvmName("textFromSpanBeanExt")
fun TextView.textFromSpanBean(tag: String, list: List<SpanBean>) {
    val builder = SpannableStringBuilder()
    var clickable = false
    for (bean in list) {
        // A piece without text is skipped entirely, including its drawable, url and listener,
        // because a span needs characters to cover.
        val text = bean.text ?: continue
        val start = builder.length
        builder.append(text)
        val end = builder.length
        // Both ends are exclusive, so text later inserted at a piece's edge does not inherit its
        // styles.
        val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        bean.textColor?.let { builder.setSpan(ForegroundColorSpan(it), start, end, flag) }
        bean.textSize?.let { builder.setSpan(AbsoluteSizeSpan(it, true), start, end, flag) }
        bean.typeface?.let { builder.setSpan(StyleSpan(it), start, end, flag) }
        // isBold adds a second StyleSpan on top of any typeface span, so a bold flag combined with
        // an italic typeface renders as bold italic.
        if (bean.isBold == true) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, flag)
        bean.backgroundColor?.let { builder.setSpan(BackgroundColorSpan(it), start, end, flag) }
        if (bean.strikethroughSpan == true) builder.setSpan(StrikethroughSpan(), start, end, flag)
        if (bean.isUnderlineText == true) builder.setSpan(UnderlineSpan(), start, end, flag)
        bean.url?.let {
            builder.setSpan(URLSpan(it.url), start, end, flag)
            clickable = true
        }
        bean.drawable?.let { drawable ->
            val size = bean.drawableSize
            // The ImageSpan draws the drawable in place of the piece's characters. drawableSize
            // gives a square of that many pixels; otherwise the drawable's intrinsic size is used.
            if (size != null) drawable.setBounds(0, 0, size, size)
            else drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            builder.setSpan(ImageSpan(drawable), start, end, flag)
        }
        bean.textClickListener?.let { listener ->
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener(widget)

                // This replaces ClickableSpan's default link styling. The underline follows
                // isUnderlineText, and the colour changes only when textColor is set.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = bean.isUnderlineText == true
                    bean.textColor?.let { ds.color = it }
                }
            }, start, end, flag)
            clickable = true
        }
        bean.spanWhatList?.forEach { builder.setSpan(it, start, end, flag) }
    }
    if (clickable) movementMethod = LinkMovementMethod.getInstance()
    AppLogger.d(tag, "textFromSpanBean -> $builder")
    text = builder
}

fun textFromSpanBean(textView: TextView, tag: String, list: List<SpanBean>) = textView.textFromSpanBean(tag, list)

/**
 * 温度单位：0 为摄氏度，其他为华氏度
 * @param isUpper 为 true 时用 °C/°F
 */
@JvmName("getTempUnitStringExt")
fun Int.getTempUnitString(isUpper: Boolean = false): String =
    if (this == 0) {
        if (isUpper) "°C" else "℃"
    } else {
        if (isUpper) "°F" else "℉"
    }

fun getTempUnitString(tempUnit: Int, isUpper: Boolean = false): String = tempUnit.getTempUnitString(isUpper)

/**
 * 开关状态文字：1 为启用，其他为关闭
 */
fun getSwitchString(value: Int, context: Context): String =
    context.getString(if (value == 1) R.string.logger_export_cycle_enable else R.string.logger_export_cycle_disable)

/**
 * 数值是否超出上下限，上下限为空或无法解析时不判断
 */
fun String.isValueOutOfRange(upperLimit: String?, lowerLimit: String?): Boolean {
    // A value that does not parse as a number is never out of range, and each limit applies only
    // if it parses. For example, "12.5" with upper "10" and lower "abc" is out of range.
    val value = toDoubleOrNull() ?: return false
    val upper = upperLimit?.toDoubleOrNull()
    val lower = lowerLimit?.toDoubleOrNull()
    return (upper != null && value > upper) || (lower != null && value < lower)
}

/**
 * 毫秒时间戳按格式转字符串
 */
fun millisToStr(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

@JvmName("millisToStrExt")
fun Long.millisToStr(pattern: String): String = millisToStr(this, pattern)

/**
 * 按格式解析时间字符串为毫秒时间戳，无法解析时返回 null
 */
fun strToMillis(str: String, pattern: String): Long? =
    try {
        // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
        // over rather than returning null.
        SimpleDateFormat(pattern, Locale.getDefault()).parse(str)?.time
    } catch (e: ParseException) {
        null
    }

/**
 * 秒数转时长文字，如 3725 -> 1h2m5s
 */
fun secToDurationStr2(seconds: Int): String {
    val hours = seconds / 3600
    // Zero units are dropped from the front, but minutes are kept once hours appear. For example,
    // 65 gives 1m5s, 3605 gives 1h0m5s and 0 gives 0s.
    val minutes = seconds % 3600 / 60
    val secs = seconds % 60
    val builder = StringBuilder()
    if (hours > 0) builder.append(hours).append("h")
    if (hours > 0 || minutes > 0) builder.append(minutes).append("m")
    builder.append(secs).append("s")
    return builder.toString()
}

@JvmName("secToDurationStr2Ext")
fun Int.secToDurationStr2(): String = secToDurationStr2(this)
