/*
 * Binds NFC log rows to RecyclerView items, showing the time and the temperature colored by alarm
 * level. The alarm list is read once from NFCTagNotify.configBean when the adapter is built and
 * sorted by descending threshold. Later config changes do not reach an adapter that already
 * exists. Each bound row checks validity first, then walks the sorted alarms to choose a color.
 */
package com.torritro.f.ch.nfc.alert.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ItemNfcAlertDataBinding
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.getTempUnitString
import com.torritro.f.ch.nfc.alert.NFCTagNotify
import com.torritro.f.ch.nfc.alert.bean.NFCAlertDataBean

class AlertDataAdapter : BindRcvAdapter<Any, BindViewHolder<Any, ViewBinding>>() {
    val alarmList = NFCTagNotify.configBean?.getAlarmList()

    val sortedAlarmLimitList =
        alarmList?.sortedByDescending { it.tempThreshold }

    /**
     * The order matters: an alarm's position in the sorted list picks its color, so the highest
     * threshold gets red.
     */
    val colors = intArrayOf(
        getColorRes(R.color.color_red),
        getColorRes(R.color.color_orange),
        getColorRes(R.color.color_blue),
        getColorRes(R.color.color_purple)
    )


    var upLimitMin = 0f
    var lowLimitMax = 0f

    fun setLimits(upLimitMin: Float, lowLimitMax: Float) {
        this.upLimitMin = upLimitMin
        this.lowLimitMax = lowLimitMax
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindViewHolder<Any, ViewBinding> {
        // The binding's static inflate(LayoutInflater, ViewGroup, boolean) is invoked through
        // reflection with attachToParent false. Every item uses this single layout.
        val inflate = ItemNfcAlertDataBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemNfcAlertDataBinding
        return RecordViewHolder(inflate) as BindViewHolder<Any, ViewBinding>
    }

    inner class RecordViewHolder(binding: ItemNfcAlertDataBinding) :
        BindViewHolder<NFCAlertDataBean, ItemNfcAlertDataBinding>(binding) {
        override fun bindData(bean: NFCAlertDataBean) {
            super.bindData(bean)
            val temp = bean.temp
            // A row counts as unreadable if bit 15 of the record was set or the temperature is
            // -100 or lower. Such a row shows "NC" in gray.
            val isTagInvalid = bean.tagEffect || temp <= -100.0f
            binding.tvLogTime.text = bean.time
            val context = binding.root.context
            if (isTagInvalid) {
                binding.tvLogTemp.text = "NC"
                binding.tvLogTemp.setTextColor(context.resources.getColor(R.color.color_gray))
            } else {
                binding.tvLogTemp.text =
                    temp.toString() + NFCTagNotify.configBean?.temperatureUnit?.getTempUnitString()
                binding.tvLogTemp.setTextColor(context.resources.getColor(R.color.color_title))

                // 按阈值从高到低匹配，命中第一个报警级别即使用其颜色
                if (sortedAlarmLimitList != null && sortedAlarmLimitList.size > 0) {
                    // The first match wins. The return leaves bindData from inside the inline
                    // forEach. For example, with alarms high 40, high 30 and low 0, a reading of
                    // 35 gets orange and -5 gets blue. When nothing matches, the title color
                    // stays.
                    sortedAlarmLimitList.forEach { alarm ->
                        val index = sortedAlarmLimitList.indexOf(alarm)
                        if (alarm.isHighLimit) {
                            if (temp > alarm.tempThreshold) {
                                binding.tvLogTemp.setTextColor(colors[index])
                                return
                            }
                        } else {
                            if (temp < alarm.tempThreshold) {
                                binding.tvLogTemp.setTextColor(colors[index])
                                return
                            }
                        }
                    }
                }
            }
        }
    }
}
