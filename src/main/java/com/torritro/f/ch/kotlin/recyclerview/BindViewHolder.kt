/*
 * Wraps a ViewBinding and records the last item bound to the row, so the row's click listeners can
 * report that item. The adapter calls bindData on each bind. A subclass that overrides bindData
 * must call super, or currentData stays stale or null.
 */
package com.torritro.f.ch.kotlin.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 基于 ViewBinding 的 ViewHolder，currentData 为当前绑定的数据
 */
open class BindViewHolder<T, B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {

    var currentData: T? = null
        private set

    open fun bindData(bean: T) {
        currentData = bean
    }

    /**
     * 整行点击，回调当前绑定的数据（未绑定时为 null）
     */
    fun setHolderClick(block: (T?) -> Unit) {
        binding.root.setOnClickListener { block(currentData) }
    }

    /**
     * 整行点击，回调当前数据和其在适配器中的位置；未绑定数据或位置无效时不回调
     */
    fun setHolderClickWithAdapterPosition(block: (T, Int) -> Unit) {
        binding.root.setOnClickListener {
            // The position is read when the click happens, not when the listener is set, because
            // the same holder can move to other positions as rows are inserted, removed or
            // recycled.
            val position = bindingAdapterPosition
            val data = currentData
            if (position != RecyclerView.NO_POSITION && data != null) {
                block(data, position)
            }
        }
    }
}
