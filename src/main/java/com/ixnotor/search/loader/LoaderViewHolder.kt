/*
 * View holder that inflates the loader layout; it ignores the bound item and its attach hooks do
 * nothing.
 */
package com.ixnotor.search.loader

import android.view.ViewGroup
import com.ixnotor.core.util.inflate
import com.ixnotor.search.R
import com.ixnotor.search.SearchListAdapter

class LoaderViewHolder(parent: ViewGroup) : SearchListAdapter.ItemViewHolder(parent.inflate(R.layout.search_item_loader)) {

    override fun bind(item: Any) { }

    override fun onAttach() {}

    override fun onDetach() {}
}
