/*
 * A fixed header row: bind ignores its item, so every instance shows the layout exactly as it was
 * inflated.
 */
package com.ixnotor.affiliates.list.holder

import android.view.ViewGroup
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.core.util.inflate

class TableHeaderEarnViewHolder(parent: ViewGroup) :
    AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_table_header_earn)) {

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any, position: Int) {
    }
}
