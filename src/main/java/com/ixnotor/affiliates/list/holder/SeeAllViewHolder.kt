/*
 * The whole row forwards taps to the onClickListener of the bound SeeAllItem. The listener reads
 * the lateinit item when tapped, so it calls the most recently bound item. bind must run before
 * the first tap.
 */
package com.ixnotor.affiliates.list.holder

import android.view.ViewGroup
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.affiliates.list.item.SeeAllItem
import com.ixnotor.core.util.inflate

class SeeAllViewHolder(parent: ViewGroup) :
    AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_see_all)) {
    init {
        itemView.setOnClickListener {
            item.onClickListener()
        }
    }
    private lateinit var item : SeeAllItem

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any, position: Int) {
        this.item = item as SeeAllItem
    }
}
