/*
 * Shows a search popup model in a list row: the inflated root is cast to UdSearchPopupItemView,
 * given an 8 dp top margin once at creation, and receives each bound item.
 */
package com.ixnotor.search.search_popup

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.ixnotor.core.R
import com.ixnotor.core.search_popup.UdSearchPopupItemView
import com.ixnotor.core.search_popup.UdSearchPopupModel
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.inflate
import com.ixnotor.search.SearchListAdapter

class SearchPopupViewHolder(
    parent: ViewGroup,
) : SearchListAdapter.ItemViewHolder(parent.inflate(R.layout.core_item_search_popup)) {

    private val view: UdSearchPopupItemView = itemView as UdSearchPopupItemView

    init {
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = Dimension.dpToPx(8)
        }
    }

    override fun bind(item: Any) {
        // Throws ClassCastException if anything but a UdSearchPopupModel is bound here.
        view.item = item as UdSearchPopupModel
    }

    override fun onAttach() {}

    override fun onDetach() {}
}
