/*
 * View holder that shows a PaginationItem in a PaginationView and passes page picks back to that
 * item.
 */
package com.ixnotor.search.pagination

import android.view.ViewGroup
import com.ixnotor.core.util.inflate
import com.ixnotor.search.R
import com.ixnotor.search.SearchListAdapter
import com.ixnotor.search.databinding.SearchItemPaginationBinding

class PaginationViewHolder(parent: ViewGroup)
    : SearchListAdapter.ItemViewHolder(parent.inflate(R.layout.search_item_pagination)) {

    private val binding = SearchItemPaginationBinding.bind(itemView)

    private lateinit var pagination: PaginationItem

    init {
        // Reads the most recently bound item at click time, so a recycled holder reports to its
        // current item. Because pagination is lateinit, bind must run before any click.
        binding.paginationView.onPageChangeListener = { page ->
            pagination.onPageChangeListener?.invoke(page)
        }
    }

    override fun bind(item: Any) {
        pagination = item as PaginationItem

        binding.paginationView.setCurrentPage(pagination.page, pagination.totalPages)
    }

    override fun onAttach() {}

    override fun onDetach() {}
}
