/*
 * Keeps all items in one list owned by the adapter and hands the item at each position to its
 * holder's bindData. Subclasses only supply onCreateViewHolder.
 */
package com.torritro.f.ch.kotlin.recyclerview

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView

/**
 * 基于 ViewBinding 的列表适配器：数据保存在 datas 中，由 BindViewHolder.bindData 绑定
 */
abstract class BindRcvAdapter<T, VH : BindViewHolder<T, *>> : RecyclerView.Adapter<VH>() {

    val datas: MutableList<T> = mutableListOf()

    /**
     * 提交数据
     * @param isRefresh true 替换全部数据，false 追加到末尾
     */
    @SuppressLint("NotifyDataSetChanged")
    open fun submitList(list: List<T>, isRefresh: Boolean) {
        if (isRefresh) datas.clear()
        datas.addAll(list)
        // Every submit redraws the whole list, whether it replaced the items or appended to them.
        // Submitting an empty list with isRefresh true leaves the adapter empty.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindData(datas[position])
    }
}
