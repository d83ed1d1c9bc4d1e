/*
 * Extension helpers for common view setup. The divider helper installs a vertical layout manager
 * together with a decoration whose offset and drawing rules agree, so every row except the last
 * reserves a strip of dividerHeight pixels below it and paints it.
 */
package com.torritro.f.ch.kotlin.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * 防快速点击的点击事件
 * @param holdClickMillis 两次点击的最小间隔，为 null 时用默认间隔
 */
fun View.onClick(holdClickMillis: Long? = null, block: (View) -> Unit) {
    setOnClickListener { view ->
        if (IOnSingleClickListener.acceptClick(holdClickMillis)) {
            block(view)
        }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * visible 为 true 时显示，否则隐藏（GONE）
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * gone 为 true 时隐藏（GONE），否则显示
 */
@JvmName("setGoneExt")
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun setGone(view: View, gone: Boolean) = view.setGone(gone)

fun TextView.setTextColorResource(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * 限制最大输入长度
 */
fun EditText.setMaxLength(maxLength: Int) {
    // Any existing LengthFilter is removed first, so repeated calls replace the limit rather than
    // stacking. Other filters keep their order, and the new limit goes last.
    filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() + InputFilter.LengthFilter(maxLength)
}

/**
 * 设置纵向 LinearLayoutManager，并在各项之间画分隔线
 * @param dividerHeight 分隔线高度（px）
 * @param dividerColor 分隔线颜色
 */
fun RecyclerView.addDividingWithLinearLayoutManager(dividerHeight: Int, @ColorInt dividerColor: Int) {
    // The call replaces any layout manager already set, and each call adds one more decoration.
    layoutManager = LinearLayoutManager(context)
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { color = dividerColor }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            // count - 1 excludes the last item. With 5 items, positions 0 to 3 get the bottom gap
            // and position 4 gets none; with an empty adapter, nothing is offset.
            if (position != RecyclerView.NO_POSITION && position < count - 1) {
                outRect.bottom = dividerHeight
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft.toFloat()
            val right = (parent.width - parent.paddingRight).toFloat()
            val count = parent.adapter?.itemCount ?: 0
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
                // The strip starts at the child's bottom edge, inside the gap reserved by
                // getItemOffsets, and spans the list's width minus its horizontal padding.
                val top = child.bottom.toFloat()
                c.drawRect(left, top, right, top + dividerHeight, paint)
            }
        }
    })
}

/**
 * ViewPager2 按数据列表生成页面
 */
fun <T> ViewPager2.simplePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    dataSet: List<T>,
    fragmentCreate: (index: Int, item: T) -> Fragment
) {
    adapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
        // The page count and each page's item are read straight from dataSet, so page i is built
        // from index i and dataSet[i].
        override fun getItemCount(): Int = dataSet.size

        override fun createFragment(position: Int): Fragment = fragmentCreate(position, dataSet[position])
    }
}
