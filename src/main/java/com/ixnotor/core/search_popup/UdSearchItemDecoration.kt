/*
 * Reserves a strip below each row through item offsets, then paints a translucent gray rectangle
 * into it during onDraw.
 */
package com.ixnotor.core.search_popup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.ui.UdColors

/**
 * A thin divider line below every row of the search popup except the last.
 */
class UdSearchItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * About one dp, truncated to whole pixels and never below 1: a density of 2.75 gives 2 px.
     */
    private val height = maxOf(1, context.resources.displayMetrics.density.toInt())
    private val paint = Paint().apply { color = UdColors.gray; alpha = 80 }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The last adapter item is skipped wherever it sits on screen. Its offset is still
            // reserved above, so a blank gap remains under it.
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }
}
