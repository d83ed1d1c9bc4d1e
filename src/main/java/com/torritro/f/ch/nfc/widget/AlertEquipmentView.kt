/*
 * Inflates a bound layout into this FrameLayout and fills it from one EquipmentData value. The
 * binding is created once in init and attached to this view. setData then writes every shown
 * field: it maps the status code to a string resource, builds labelled lines as "label:value",
 * picks the alarm icon from the flag, and renders the max, min and average as two-part styled text
 * through textFromSpanBean. Each call overwrites all fields, so the view can be refilled
 * repeatedly.
 */
package com.torritro.f.ch.nfc.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ViewNfcAlertEquipmentBinding
import com.torritro.f.ch.kotlin.utils.SpanBean
import com.torritro.f.ch.kotlin.utils.getStrRes
import com.torritro.f.ch.kotlin.utils.textFromSpanBean

class AlertEquipmentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Assigned in init before any method can run, so setData and setStatus can use it without null
     * checks.
     */
    private val binding: ViewNfcAlertEquipmentBinding
    // 数据实体类
    data class EquipmentData(
        val equipmentModel: String = "I am the equipment model",
        val guid: String = "I am GUID",
        val currentTemp: String = "27.2℃",
        val status: Int = 0,
        val newTime: String = "2025-08-11 11:33:30",
        val maxValue: String = "32.1℃",
        val minValue: String = "-31.5℃",
        val avgValue: String = "2℃",
        val dataPoints: Int = 0,
        val startTime: String = "2025-08-11 11:33:30",
        val endTime: String = "2025-08-16 20:12:50",
        val duration: String = "5d8h58m",
        val isAlarm: Boolean  = false
    )

    init {
        val inflater = LayoutInflater.from(context)
        /**
         * attachToRoot is true, so the inflated layout becomes a child of this view at
         * construction time.
         */
        binding = ViewNfcAlertEquipmentBinding.inflate(inflater, this, true)
    }


    /**
     * Any code not listed falls to the error text, including 2 and the default status 0.
     */
    private fun setStatus(status: Int) {
            when (status) {
                1 ->
                    binding.tvStatus.setText(R.string.logger_device_status_inactive)

                3 -> // 配置完成
                    binding.tvStatus.setText(R.string.logger_status_config_complete)

                4 -> // 等待开始
                    binding.tvStatus.setText(R.string.logger_status_wait_start)

                5 -> // 等待中
                    binding.tvStatus.setText(R.string.logger_status_start_delay)
                6 ->
                    binding.tvStatus.setText(R.string.logger_status_start_timing)
                7 -> // 记录中
                    binding.tvStatus.setText(R.string.logger_device_status_record)
                8 -> // 暂停
                    binding.tvStatus.setText(R.string.logger_status_pause)
                9 -> // 已停止
                    binding.tvStatus.setText(R.string.logger_stopped)
                else -> // 其他状态（错误或不支持）
                    binding.tvStatus.setText(R.string.logger_work_status_error)
            }
    }

    @SuppressLint("SetTextI18n")
    fun setData(mContext: Context, data: EquipmentData) {
        setStatus(data.status)
        binding.tvEquipmentModel.setText(data.equipmentModel)
        binding.tvGuid.setText(data.guid)
        binding.tvCurrentTemp.setText(data.currentTemp)
        binding.tvNewTime.setText(mContext.getStrRes(R.string.new_time) +":"+data.newTime)
        // A point count of 0 is shown as "--". For example, 0 gives "label:--" and 12 gives
        // "label:12".
        binding.tvDataPoints.setText(mContext.getStrRes(R.string.data_point) + ":"+if (data.dataPoints.equals(0)) "--" else data.dataPoints.toString())
        binding.tvStartTime.setText(mContext.getStrRes(R.string.started_time) + ":"+ data.startTime)
        binding.tvEndTime.setText(mContext.getStrRes(R.string.ended_time) + ":"+ data.endTime)
        // Unlike the lines above, no ":" is inserted here, so the resource text is joined directly
        // to the duration string.
        binding.tvDuration.setText(mContext.getStrRes(R.string.logger_alarm_duration_1) + data.duration)
        binding.ivAlarmState.setImageResource(if(data.isAlarm) R.mipmap.ic_alarm_red else R.mipmap.ic_alarm_normal_green)

        // Each statistic is two spans: the value, then a newline and the label. The label span is
        // built with the extra arguments null and 12, while the value span takes only its text.
        textFromSpanBean(binding.tvMaxTemp, TAG, listOf(SpanBean(data.maxValue), SpanBean("\n "+mContext.getStrRes(R.string.logger_graph_max), null, 12)))
        textFromSpanBean(binding.tvMinTemp, TAG, listOf(SpanBean(data.minValue), SpanBean("\n "+mContext.getStrRes(R.string.logger_graph_min), null, 12)))
        textFromSpanBean(binding.tvAvgTemp, TAG, listOf(SpanBean(data.avgValue), SpanBean("\n "+mContext.getStrRes(R.string.logger_graph_avg), null, 12)))
    }

    companion object {
        /**
         * Passed to textFromSpanBean for each of the three statistic views.
         */
        const val TAG = "AlertEquipmentView"
    }
}
