/*
 * Shows the fixed loader layout as a feed row; it holds no data or observer, so binding, attaching
 * and detaching do nothing.
 */
package com.ixnotor.home.dashboard.loader

import android.view.ViewGroup
import com.ixnotor.core.util.inflate
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R

/**
 * Loader placeholder shown in the feed.
 */
class LoaderViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_loader)) {
    override fun bind(item: Any) = Unit

    override fun onAttach() = Unit

    override fun onDetach() = Unit
}
