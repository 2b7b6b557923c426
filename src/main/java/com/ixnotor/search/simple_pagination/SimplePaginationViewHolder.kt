/*
 * Shows the previous and next page buttons of a SimplePaginationItem, each visible only when a
 * page exists in that direction, and forwards their clicks to the item, which changes the page and
 * notifies its listener.
 */
package com.ixnotor.search.simple_pagination

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixnotor.core.util.inflate
import com.ixnotor.search.R
import com.ixnotor.search.SearchListAdapter
import com.ixnotor.search.databinding.SearchItemSimplePaginationBinding

class SimplePaginationViewHolder(
    parent: ViewGroup
): SearchListAdapter.ItemViewHolder(parent.inflate(R.layout.search_item_simple_pagination)) {

    private val binding = SearchItemSimplePaginationBinding.bind(itemView)

    private lateinit var item: SimplePaginationItem

    init {

        // These listeners read item only when clicked, so bind must run before any click or the
        // lateinit access throws.
        binding.btnPrevPage.setOnClickListener {
            item.onPrevClick()
        }

        binding.btnNextPage.setOnClickListener {
            item.onNextClick()
        }
    }

    override fun bind(item: Any) {
        this.item = item as SimplePaginationItem

        binding.btnPrevPage.isVisible = item.hasPrevPage
        binding.btnNextPage.isVisible = item.hasNextPage
    }

    override fun onAttach() {}

    override fun onDetach() {}
}
