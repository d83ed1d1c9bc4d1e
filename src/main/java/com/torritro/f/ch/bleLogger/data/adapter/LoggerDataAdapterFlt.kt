/*
 * Lists logged readings of a logger with two temperature probes and humidity, one row per
 * DataDetailDto. The adapter takes the temperature unit text once and hands it to every view
 * holder. Each row shows the log time, then either a pause label in all three value cells or the
 * three formatted readings.
 */
package com.torritro.f.ch.bleLogger.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.data.model.DataDetailDto
import com.torritro.f.ch.databinding.ItemLoggerDataThDr230FltBinding
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.getStrRes

class LoggerDataAdapterFlt(val unit: String) :
    BindRcvAdapter<DataDetailDto, LoggerDataAdapterFlt.Dr230FltVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, internal: Int): Dr230FltVH {
        return Dr230FltVH(
            unit,
            ItemLoggerDataThDr230FltBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    class Dr230FltVH(val unit: String, binding: ItemLoggerDataThDr230FltBinding) :
        BindViewHolder<DataDetailDto, ItemLoggerDataThDr230FltBinding>(binding) {

        override fun bindData(bean: DataDetailDto) {
            super.bindData(bean)

            binding.tvLogTime.text = bean.logTime

            val temp1 = bean.temperature
            val temp2 = bean.temperature2
            val hum = bean.humidity
            // A pause value of 1 puts the pause label in every value cell; otherwise each cell is
            // built separately.
            if (bean.pause == 1) {
                binding.tvLogTemp.setText(R.string.download_pause)
                binding.tvLogHum.setText(R.string.download_pause)
                binding.tvFltTemp.setText(R.string.download_pause)
            } else {
                val temp1Text = StringBuilder()
                // A positive probe 1 error code shows error text instead of the reading. Otherwise
                // the text is value, unit and an arrow: status 2 adds a down arrow and status 1 an
                // up arrow. For example, a value printing as 23.5 with unit °C and status 1 gives
                // "23.5°C ↑".
                if (bean.errorProbe1 > 0) {
                    temp1Text.append(getStrRes(R.string.probe_error))
                } else {
                    temp1Text.append(temp1)
                    temp1Text.append(unit)
                    if (bean.status == 2) {
                        temp1Text.append(" \u2193") // ↓
                    } else if (bean.status == 1) {
                        temp1Text.append(" \u2191") // ↑
                    }
                }

                val temp2Text = StringBuilder()
                // Probe 2 has its own error code and status, so it can fail or alarm apart from
                // probe 1.
                if (bean.errorProbe2 > 0) {
                    temp2Text.append(getStrRes(R.string.probe_error))
                } else {
                    temp2Text.append(temp2)
                    temp2Text.append(unit)
                    if (bean.status2 == 2) {
                        temp2Text.append(" \u2193") // ↓
                    } else if (bean.status2 == 1) {
                        temp2Text.append(" \u2191") // ↑
                    }
                }

                val humText = StringBuilder()
                // Humidity is checked against probe 1's error code, so a probe 1 error puts error
                // text in both the first temperature cell and the humidity cell.
                if (bean.errorProbe1 > 0) {
                    humText.append(getStrRes(R.string.probe_error))
                } else {
                    humText.append(hum)
                    humText.append("%RH")
                    if (bean.humStatus == 2) {
                        humText.append(" \u2193") // ↓
                    } else if (bean.humStatus == 1) {
                        humText.append(" \u2191") // ↑
                    }
                }

                binding.tvLogTemp.text = temp1Text.toString()
                binding.tvFltTemp.text = temp2Text.toString()
                binding.tvLogHum.text = humText.toString()
            }
        }
    }
}
