/*
 * A search list row with no content: bind only sizes it, and the attach and detach hooks do
 * nothing.
 */
package com.ixnotor.search.loader

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.inflate
import com.ixnotor.search.R
import com.ixnotor.search.SearchListAdapter

/**
 * An empty gap whose height is the item's size in dp.
 */
class SpaceViewHolder(parent: ViewGroup) : SearchListAdapter.ItemViewHolder(parent.inflate(R.layout.search_item_space)) {

    override fun bind(item: Any) {
        // The cast is unchecked, so any item other than a SpaceItem throws a ClassCastException. A
        // size of 8 becomes dpToPx(8) pixels.
        itemView.updateLayoutParams { height = Dimension.dpToPx((item as SpaceItem).size) }
    }

    override fun onAttach() {}

    override fun onDetach() {}
}
