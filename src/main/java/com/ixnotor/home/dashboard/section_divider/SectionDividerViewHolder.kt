/*
 * Inflates the divider layout as a row of the home adapter. Its bind, attach and detach hooks do
 * nothing, so any item passed to bind is ignored and the row stays static.
 */
package com.ixnotor.home.dashboard.section_divider

import android.view.ViewGroup
import com.ixnotor.core.util.inflate
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R

class SectionDividerViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_divider)) {

    override fun bind(item: Any) {
        // Nothing to bind
    }

    override fun onAttach() {
        // Nothing to attach
    }

    override fun onDetach() {
        // Nothing to detach
    }
}
