/*
 * Gives every grid cell offsets so that all column and row gaps equal spacing, optionally with the
 * same spacing around the outer edge.
 */
package com.torritro.f.ch.kotlin.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表的等间距分隔
 * @param spanCount 列数
 * @param spacing 间距（px）
 * @param includeEdge 是否包含四周边缘
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * The column comes only from the adapter position, so each item must take exactly one span; a
     * spanCount of 0 would divide by zero.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            // Each cell's left is spacing minus the previous cell's right, so every gap stays
            // equal: spanCount 3 and spacing 30 give left/right of 30/10, 20/20 and 10/30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
