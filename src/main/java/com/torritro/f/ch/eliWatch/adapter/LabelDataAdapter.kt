/*
 * Shows a table of timestamped parameter readings, one row per LabelParamDataModel, with value and
 * unit, an over-limit yes/no cell and the last reader's name. Rows alternate white and hint colour
 * by adapter position, and a reading is flagged only when its value is present and
 * isValueOutOfRange reports it against the upper and lower limits.
 */
package com.torritro.f.ch.eliWatch.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torritro.f.ch.R
import com.torritro.f.ch.databinding.ItemLabelChartDataBinding
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.getDisplayMetrics
import com.torritro.f.ch.kotlin.utils.isValueOutOfRange
import com.torritro.f.ch.kotlin.utils.setTextColorResource
import com.torritro.f.ch.network.newModel.LabelParamDataModel

class LabelDataAdapter : BindRcvAdapter<LabelParamDataModel, LabelDataAdapter.DataViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding =
            ItemLabelChartDataBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        val screenWidth = getDisplayMetrics().widthPixels

        // The row is set wider than the screen using integer arithmetic, so a 1080 px screen gives
        // 1080 * 9 / 7 = 1388 px. This relies on inflate with a parent having already given the
        // root layoutParams.
        binding.root.layoutParams.width = screenWidth * 9 / 7
        return DataViewHolder(binding)
    }

    class DataViewHolder(binding: ItemLabelChartDataBinding) :
        BindViewHolder<LabelParamDataModel, ItemLabelChartDataBinding>(binding) {

        @SuppressLint("SetTextI18n")
        override fun bindData(bean: LabelParamDataModel) {
            super.bindData(bean)

            //时间
            binding.tvTime.text = bean.monitorTime
            val paramValue = bean.paramValue
            // A missing unit falls back to ℃ and a missing value shows as --, so a null value with
            // a null unit renders --℃.
            val unitCode = bean.unitCode ?: "℃"
            //温度
            binding.tvTemp.text = (paramValue ?: "--") + unitCode

            //背景色
            binding.root.setBackgroundResource(
                if (absoluteAdapterPosition % 2 == 0) R.color.white else R.color.color_hint_2
            )

            //是否超限

            val isOverTemp = paramValue?.isValueOutOfRange(
                bean.upperLimit, bean.lowerLimit
            ) ?: false
            // A null value counts as not over the limit, so it keeps the title colour and the cell
            // shows the false string.
            binding.tvTemp.setTextColorResource(
                if (isOverTemp) R.color.color_red else R.color.color_title
            )

            binding.tvOverTemp.setTextColorResource(
                if (isOverTemp) R.color.color_red else R.color.color_title
            )
            binding.tvOverTemp.text =
                binding.root.context.getString(if (isOverTemp) R.string.boolean_true else R.string.boolean_false)

            //最后更新的读写器
            binding.tvReader.text = bean.readerName ?: "--"

        }


    }
}
