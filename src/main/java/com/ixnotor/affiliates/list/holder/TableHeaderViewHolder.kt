/*
 * Fills the first two header cells from the columns list of a TableHeaderItem.
 */
package com.ixnotor.affiliates.list.holder

import android.view.ViewGroup
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.databinding.AffItemTableHeaderBinding
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.affiliates.list.item.TableHeaderItem
import com.ixnotor.core.util.inflate

class TableHeaderViewHolder(parent: ViewGroup) :
    AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_table_header)) {

    private val binding = AffItemTableHeaderBinding.bind(itemView)

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any, position: Int) {
        val data = (item as TableHeaderItem)
        // getOrNull stops a short list from throwing. With a one-entry list, column2 gets null and
        // shows empty text, and entries after the second are ignored.
        binding.column1.text = data.columns.getOrNull(0)
        binding.column2.text = data.columns.getOrNull(1)
    }
}
