/*
 * Gives grid items offsets so each column has the same total horizontal padding and every row
 * after the first gets a top gap.
 */
package com.tools.base.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间 horizontal，行间 vertical，左右边缘 edge，各列等宽
 */
class GridSpaceDecoration(
    private val spanCount: Int,
    private val horizontal: Int,
    private val vertical: Int,
    private val edge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // 每列分到的左右间距之和
        val perItem = (2 * edge + (spanCount - 1) * horizontal) / spanCount
        // For example, with spanCount 3, horizontal 10 and edge 20, perItem is (40 + 20) / 3 = 20.
        // The columns get left/right of 20/0, 10/10 and 0/20. Neighbours add up to 10, and the
        // outer edges are 20.
        outRect.left = edge + column * (horizontal - perItem)
        outRect.right = perItem - outRect.left
        // The first row has no top gap.
        outRect.top = if (position >= spanCount) vertical else 0
    }
}
