/*
 * Static loading row that inflates aff_item_loader; attach, detach and bind do nothing, so the
 * layout is shown exactly as inflated.
 */
package com.ixnotor.affiliates.list.holder

import android.view.ViewGroup
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.core.util.inflate

class LoaderViewHolder(parent: ViewGroup) : AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_loader)) {
    override fun onAttach() {
        // NOP
    }

    override fun onDetach() {
        // NOP
    }

    override fun bind(item: Any, position: Int) {
        // NOP
    }
}
