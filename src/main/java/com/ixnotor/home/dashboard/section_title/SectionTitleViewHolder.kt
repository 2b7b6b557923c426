/*
 * Inflates the section title layout and, on bind, writes the item's title into the binding's root
 * view. Its attach and detach hooks do nothing.
 */
package com.ixnotor.home.dashboard.section_title

import android.view.ViewGroup
import com.ixnotor.core.util.inflate
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemSectionTitleBinding

class SectionTitleViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_section_title)) {

    private val binding = HomeItemSectionTitleBinding.bind(itemView)

    override fun bind(item: Any) {
        // Any item that is not a SectionTitle throws ClassCastException here.
        val model = item as SectionTitle
        binding.root.text = model.title
    }

    override fun onAttach() {
        // Nothing to attach.
    }

    override fun onDetach() {
        // Nothing to detach.
    }
}
