package com.ixnotor.solos

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.Dimension

/**
 * Sets each section header after the first row apart from the boxes above it.
 */
class SolosSectionDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0 && parent.getChildViewHolder(view) is SolosListAdapter.SectionViewHolder)
            outRect.top = Dimension.dpToPx(16)
    }
}
