/*
 * Shows one card per batch record with its name, id, model, data count and highest and lowest
 * temperature, and tracks which record ids are selected in an edit mode. The adapter owns
 * isEditMode and selectedItems, and any change to either rebinds every row. On each rebind,
 * bindData reads both back to show and tick each checkbox. Holder clicks pass the shown record's
 * id into toggleSelection, and callers read the result with getSelectedIds or reset it with
 * clearSelection.
 */
package com.torritro.f.ch.eliWatch.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torritro.f.ch.R
import com.torritro.f.ch.bean.EliwatchReaderDetailBean.DataBean.BatchesBean.RecordsBean
import com.torritro.f.ch.databinding.HolderEliwatchBatchRecordBinding
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.SpanBean
import com.torritro.f.ch.kotlin.utils.getColorRes
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.getTempUnitString
import com.torritro.f.ch.kotlin.utils.textFromSpanBean

class EliwatchBatchRecordAdapter : BindRcvAdapter<RecordsBean, EliwatchBatchRecordAdapter.RecordViewHolder>() {

    //是否处于管理员编辑状态
    var isEditMode = false
        set(value) {
            // Every row is rebound because each checkbox's visibility depends on this flag. The
            // selection is kept, so re-entering edit mode shows the earlier ticks unless
            // clearSelection was called.
            field = value
            notifyDataSetChanged()
        }
    //已选中的标签数据的ID
    private val selectedItems = mutableSetOf<Int>()
    /**
     * Returns a new list, so later toggles do not change it; mutableSetOf keeps insertion order,
     * so ids come out in the order they were selected.
     */
    fun getSelectedIds(): List<Int> = selectedItems.toList()

    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Toggling 7 on an empty set gives {7}, and toggling it again gives {}; the set never holds
     * duplicates.
     */
    fun toggleSelection(id: Int) {
        if (selectedItems.contains(id)) {
            selectedItems.remove(id)
        } else {
            selectedItems.add(id)
        }
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val binding =
            HolderEliwatchBatchRecordBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return RecordViewHolder(binding, this)
    }

    class RecordViewHolder(binding: HolderEliwatchBatchRecordBinding,private val adapter: EliwatchBatchRecordAdapter
    ) :
        BindViewHolder<RecordsBean, HolderEliwatchBatchRecordBinding>(binding) {
        /**
         * The listeners read currentData when the click happens, so they act on whatever record
         * the holder shows then, and do nothing while it is null.
         */
        init {
            // Listener for the entire card row
            binding.root.setOnClickListener {
                if (adapter.isEditMode) {
                    currentData?.let { adapter.toggleSelection(it.id) }
                }
            }

            // Unlike the card, this does not check isEditMode; bindData only shows the box in edit
            // mode.
            binding.cbCheck.setOnClickListener {
                currentData?.let { adapter.toggleSelection(it.id) }
            }
        }


        @SuppressLint("SetTextI18n")
        override fun bindData(bean: RecordsBean) {
            super.bindData(bean)

            //选择框
            binding.cbCheck.visibility = if (adapter.isEditMode) View.VISIBLE else View.GONE
            // The tick comes from selectedItems on every bind, so a recycled holder shows the
            // right state, and the box's own tap toggle is overwritten by the rebind that
            // toggleSelection triggers.
            binding.cbCheck.isChecked = adapter.selectedItems.contains(bean.id)

            //标签名称
            binding.tvDeviceName.text = bean.labelDeviceName ?: ""
            //标签ID
            binding.tvDeviceId.text = bean.labelDeviceGuid ?: ""
            //标签型号
            binding.tvDeviceModel.text = bean.labelDeviceTypeName ?: ""

            //是否有超限数据
            val isOverLimit = bean.overLimitCount > 0
            //数据点
            binding.tvDataCount.background = getDp(8F).let { radius ->
                GradientDrawable().apply {
                    cornerRadius = radius
                    // An overLimitCount of 0 gives the blue background and accent text, while 3
                    // gives the error background and red text.
                    setColor(getColorRes(if (isOverLimit) R.color.edit_text_error_bg else R.color.edit_text_blue_bg))
                }
            }
            binding.tvDataCount.setTextColor(getColorRes(if (isOverLimit) R.color.color_red else R.color.colorAccent))
            binding.tvDataCount.text =
                bean.dataCount.toString() + "\n" + binding.root.context.getString(R.string.eliwatch_label_data_count_title)
            //最高温度
            val maxTempText =
                "${bean.maxTemp}${bean.tempUnit.getTempUnitString(isUpper = true)}"

            // Only the value span is coloured color_title; it is the raw maxTemp followed by the
            // upper-case unit string, and the minimum row below is built the same way.
            textFromSpanBean(
                binding.tvMaxTemp,
                "BatchRecordAdapter",
                listOf(
                SpanBean(
                    binding.root.context.getString(
                        R.string.eliwatch_field_label,
                        binding.root.context.getString(R.string.eliwatch_max_temp)
                    )
                ), SpanBean(
                    maxTempText,
                    getColorRes(R.color.color_title),
                )))

            //最低温度
            val minTempText =
                "${bean.minTemp}${bean.tempUnit.getTempUnitString(isUpper = true)}"

            textFromSpanBean(
                binding.tvMinTemp,
                "BatchRecordAdapter",
                listOf(
                SpanBean(
                    binding.root.context.getString(
                        R.string.eliwatch_field_label,
                        binding.root.context.getString(R.string.eliwatch_min_temp)
                    )
                ),
                SpanBean(
                    minTempText,
                    getColorRes(R.color.color_title),
                )))
        }

    }

}
