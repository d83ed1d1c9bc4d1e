/*
 * Lists labels as cards showing name, id, model, data point count, first record and last upload
 * times and the last reader, and opens the label's detail screen on tap. The click handler is
 * registered once per holder in init. It receives an item that may be null, and a null item does
 * nothing. bindData only fills the views and picks the data count colours from the item's state.
 */
package com.torritro.f.ch.eliWatch.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.HolderDeviceLabelLayoutBinding
import com.torritro.f.ch.eliWatch.EliwatchLabelDetailActivity
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.SpanBean
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.textFromSpanBean
import com.torritro.f.ch.network.newModel.LabelListResponse
import android.graphics.drawable.GradientDrawable

class LabelListAdapter : BindRcvAdapter<LabelListResponse.Item, LabelListAdapter.DeviceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding =
            HolderDeviceLabelLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return DeviceViewHolder(binding)
    }

    class DeviceViewHolder(binding: HolderDeviceLabelLayoutBinding) :
        BindViewHolder<LabelListResponse.Item, HolderDeviceLabelLayoutBinding>(binding) {
        init {
            setHolderClick { item ->
                item?.let {
                    binding.root.context.apply {
                        startActivity(
                            Intent(
                                this,
                                EliwatchLabelDetailActivity::class.java
                            ).apply {
                                // The whole item goes into the extra under the key labelBean, so
                                // the detail screen must read that same key and the item type must
                                // be storable in an Intent.
                                putExtra("labelBean", it)
                            })
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(bean: LabelListResponse.Item) {
            // After the base bind, each text field gets an empty string when its value is missing,
            // so a recycled card never keeps a previous label's text. The two time rows use a
            // field-label prefix span followed by the value in color_title, and the reader name is
            // prefixed with a space.
            super.bindData(bean)
            //标签名称
            binding.tvDeviceName.text = bean.deviceName ?: ""
            //标签ID
            binding.tvDeviceId.text = bean.deviceGuid ?: ""
            //标签型号
            binding.tvDeviceModel.text = bean.deviceTypeName ?: ""
            //是否在线
            val isOnline = bean.state == 1
            //数据点
            binding.tvDataCount.background = getDp(8F).let { radius ->
                GradientDrawable().apply {
                    cornerRadius = radius
                    // Only state 1 picks the error background and red text; any other state uses
                    // the blue background and accent text.
                    setColor(getColorRes(if (isOnline) R.color.edit_text_error_bg else R.color.edit_text_blue_bg))
                }
            }
            binding.tvDataCount.setTextColor(getColorRes(if (isOnline) R.color.color_red else R.color.colorAccent))
            // A missing dataPoint shows as 0, so null renders 0 with the data count title on the
            // next line.
            binding.tvDataCount.text =
                (bean.dataPoint ?: 0).toString() + "\n" + binding.root.context.getString(R.string.eliwatch_label_data_count_title)

            //开始时间
            textFromSpanBean(
                binding.tvStartTime,
                "LabelAdapter",
                listOf(
                SpanBean(
                    binding.root.context.getString(
                        R.string.eliwatch_field_label,
                        binding.root.context.getString(R.string.eliwatch_label_start_time_prefix)
                    ),
                ),
                SpanBean(
                    bean.firstRecordTime ?: "",
                    getColorRes(R.color.color_title)
                )
                )
            )


            //最后更新时间
            textFromSpanBean(
                binding.tvLastUploadTime,
                "LabelAdapter",
                listOf(
                SpanBean(
                    binding.root.context.getString(
                        R.string.eliwatch_field_label,
                        binding.root.context.getString(R.string.eliwatch_label_last_upload_time_prefix)
                    ),
                ),
                SpanBean(
                    bean.lastUploadTime ?: "",
                    getColorRes(R.color.color_title)
                )
                )
            )

            //最后更新的读写器
            binding.tvLastReader.text = " " + (bean.lastReaderDeviceName ?: "")


        }


    }
}
