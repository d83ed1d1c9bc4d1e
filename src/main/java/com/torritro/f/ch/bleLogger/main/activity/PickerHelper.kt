/*
 * Opens the picker for each field of a logger configuration page and writes the chosen text into
 * the given TextView, passing value lists built here to PickerUtils. Units and time zones come
 * from array resources. Numeric fields get generated lists: two-digit padded for times, and split
 * into an integer column and a one-digit decimal column for temperature and humidity.
 */
package com.torritro.f.ch.bleLogger.main.activity

import android.app.Activity
import android.widget.TextView
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.utils.PickerUtils

/**
 * DR-230-FLT 配置页的各项选择框，列表的取值与 DR-230 配置页相同
 */
object PickerHelper {

    /** 小数位 0~9 */
    private val decimalList = ArrayList((0..9).map { it.toString() })

    /**
     * Pads single digits with a leading zero, so 0..3 gives 00, 01, 02, 03; values of 10 and up
     * are kept as they are.
     */
    private fun twoDigits(range: IntProgression) = ArrayList(range.map { if (it < 10) "0$it" else "$it" })

    /** 温度单位 */
    @JvmStatic
    fun pickUnit(activity: Activity, textView: TextView) {
        PickerUtils.onSinglePicker(activity, textView, activity.resources.getTextArray(R.array.logger_config_temperature_unit).toList())
    }

    /** 时区 */
    @JvmStatic
    fun pickTimeZone(activity: Activity, textView: TextView) {
        PickerUtils.onSinglePicker(activity, textView, activity.resources.getTextArray(R.array.logger_config_time_zone).toList())
    }

    /**
     * 记录间隔（时、分），文字为 "HH时MM分"
     * @param minMinute 最小分钟数
     * @param maxHour 最大小时数
     */
    @JvmStatic
    fun pickInterval(activity: Activity, textView: TextView, minMinute: Int, maxHour: Int) {
        val text = textView.text.toString()
        val hourLabel = activity.getString(R.string.logger_hour)
        val minuteLabel = activity.getString(R.string.logger_minute)
        // Seeds the picker from the text already shown, so reopening it starts on the current
        // interval.
        val hour = readTwoDigitsBefore(text, hourLabel)
        val minute = readTwoDigitsBefore(text, minuteLabel)
        PickerUtils.onTimePicker(activity, hour, minute, hourLabel, minuteLabel, minMinute, maxHour) { picked ->
            textView.text = picked
        }
    }

    /** 文字中某个标签前的两位数字，没有时为 0 */
    private fun readTwoDigitsBefore(text: String, label: String): Int {
        // Takes the two characters just before the label. If the labels are 时 and 分, the text
        // 02时30分 reads 02 for the hour and 30 for the minute. An index below 2 covers both a
        // missing label (-1) and a label too near the start. Text that is not a number also gives
        // 0.
        val end = text.indexOf(label)
        if (end < 2) return 0
        return text.substring(end - 2, end).trim().toIntOrNull() ?: 0
    }

    /** 报警延时（时、分、秒） */
    @JvmStatic
    fun pickHms(activity: Activity, textView: TextView) {
        // Hours run 00 to 24 and minutes 00 to 59. Seconds come only in steps of ten: 00, 10, 20,
        // 30, 40, 50.
        PickerUtils.onTriplePicker(
            activity, textView,
            twoDigits(0..24), twoDigits(0..59), twoDigits(0..50 step 10),
            activity.getString(R.string.logger_hour),
            activity.getString(R.string.logger_minute),
            activity.getString(R.string.logger_second)
        )
    }

    /**
     * 温度限值：℃ 为 -196~150，℉ 为 -320~302，整数位加一位小数
     */
    @JvmStatic
    fun pickTemp(activity: Activity, textView: TextView, unit: String, isCelsius: Boolean) {
        // The ℉ bounds are the ℃ bounds converted and cut to whole degrees. 150 ℃ is 302 ℉, and
        // -196 ℃ is -320.8 ℉, listed from -320.
        val range = if (isCelsius) -196..150 else -320..302
        PickerUtils.onDoublePicker(activity, textView, ArrayList(range.map { it.toString() }), decimalList, ".", unit)
    }

    /**
     * 指定范围（按 ℃ 给出，℉ 时换算）的温度，整数位加一位小数
     */
    @JvmStatic
    fun pickTempWithRange(activity: Activity, textView: TextView, unit: String, isCelsius: Boolean, minCelsius: Int, maxCelsius: Int) {
        // Uses F = C × 1.8 + 32, then toInt truncates toward zero. For example, -21 ℃ gives -5.8,
        // so the list starts at -5, and 85 ℃ gives exactly 185.
        val range = if (isCelsius) {
            minCelsius..maxCelsius
        } else {
            (minCelsius * 1.8 + 32).toInt()..(maxCelsius * 1.8 + 32).toInt()
        }
        PickerUtils.onDoublePicker(activity, textView, ArrayList(range.map { it.toString() }), decimalList, ".", unit)
    }

    /** 湿度限值 0~99，整数位加一位小数 */
    @JvmStatic
    fun pickHumidity(activity: Activity, textView: TextView, unit: String) {
        // 0 until 100 lists 0 to 99, so with the decimal column the highest pick is 99.9.
        PickerUtils.onDoublePicker(activity, textView, ArrayList((0 until 100).map { it.toString() }), decimalList, ".", unit)
    }

    /**
     * 校准值：正负号、整数位（温度 0~10，湿度 0~20）、一位小数
     */
    @JvmStatic
    fun pickTempOrHumComp(activity: Activity, textView: TextView, unit: String, isTemp: Boolean) {
        val range = if (isTemp) 0..10 else 0..20
        // The sign is its own column because the whole-number column never goes below 0. This lets
        // -0.5 be picked as -, 0 and 5.
        PickerUtils.onTriplePicker2(activity, textView, arrayListOf("+", "-"), ArrayList(range.map { it.toString() }), decimalList, unit)
    }
}
