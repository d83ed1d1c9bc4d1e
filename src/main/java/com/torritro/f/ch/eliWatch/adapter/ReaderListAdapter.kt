/*
 * Shows reader records in a RecyclerView list. Each row is inflated from the reader holder layout
 * and filled from one ReaderDataListResponse.Item, with the name, GUID, model, scan count and last
 * scan time. The scan count is styled red or blue depending on the item's over-limit state.
 * Tapping a row starts EliwatchReaderDetailActivity with the item's id.
 */
package com.torritro.f.ch.eliWatch.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.HolderDeviceReaderLayoutBinding
import com.torritro.f.ch.eliWatch.EliwatchReaderDetailActivity
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.SpanBean
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.textFromSpanBean
import com.torritro.f.ch.network.newModel.ReaderDataListResponse

class ReaderListAdapter : BindRcvAdapter<ReaderDataListResponse.Item, ReaderListAdapter.ReaderViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReaderViewHolder(HolderDeviceReaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ReaderViewHolder(binding: HolderDeviceReaderLayoutBinding) :
        BindViewHolder<ReaderDataListResponse.Item, HolderDeviceReaderLayoutBinding>(binding) {
        init {
            // A null bean launches nothing. Otherwise the bean's id goes to the detail screen as
            // the "readerId" extra.
            setHolderClick { bean ->
                bean ?: return@setHolderClick
                binding.root.context.let {
                    it.startActivity(Intent(it, EliwatchReaderDetailActivity::class.java).apply {
                        putExtra("readerId", bean.id)
                    })
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(bean: ReaderDataListResponse.Item) {
            super.bindData(bean)
            binding.tvDeviceName.text = bean.deviceName ?: ""
            binding.tvDeviceId.text = bean.deviceGuid ?: ""
            binding.tvDeviceModel.text = bean.deviceTypeName ?: ""

            // Only an overLimitState of exactly 1 counts as an error. Null, 0 or any other value
            // gets the blue background and accent text color.
            val isError = bean.overLimitState == 1
            // A new drawable is built on each bind, so a recycled row never keeps the previous
            // item's error color; its corners are rounded to 8dp.
            binding.tvDataCount.background = GradientDrawable().apply {
                cornerRadius = getDp(8f)
                setColor(getColorRes(if (isError) R.color.edit_text_error_bg else R.color.edit_text_blue_bg))
            }
            binding.tvDataCount.setTextColor(getColorRes(if (isError) R.color.color_red else R.color.colorAccent))
            // A null labelCount shows as 0. The number sits on the first line and the localized
            // scan-count label on the second; for example, 12 gives "12", a newline, then the
            // label.
            binding.tvDataCount.text = "${bean.labelCount ?: 0}\n" + binding.root.context.getString(R.string.eliwatch_reader_scan_count)

            // The prefix text is formatted through eliwatch_field_label, and the time follows in
            // the title color. A null lastScanningTime leaves only the prefix.
            binding.tvScanTime.textFromSpanBean(
                "ReaderListAdapter",
                listOf(
                    SpanBean(binding.root.context.getString(R.string.eliwatch_field_label, binding.root.context.getString(R.string.eliwatch_label_last_scan_time_prefix))),
                    SpanBean(bean.lastScanningTime ?: "", getColorRes(R.color.color_title))
                )
            )
        }
    }
}
