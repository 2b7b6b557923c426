/*
 * Shows the title of a SectionHeaderItem. The cast in bind relies on the inflated layout's root
 * view being a TextView.
 */
package com.ixnotor.affiliates.list.holder

import android.view.ViewGroup
import android.widget.TextView
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.affiliates.list.item.SectionHeaderItem
import com.ixnotor.core.util.inflate

class SectionHeaderViewHolder(parent: ViewGroup) :
    AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_section_header)) {

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any, position: Int) {
        val data = item as SectionHeaderItem
        (itemView as TextView).text = data.title
    }
}
