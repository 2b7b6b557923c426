/*
 * View holder that shows a fixed notice about sellers who have not logged in, with the day count
 * taken from LongTimeLoginItem.
 */
package com.ixnotor.search.long_time_login

import android.widget.TextView
import android.view.ViewGroup
import com.ixnotor.core.util.inflate
import com.ixnotor.search.R
import com.ixnotor.search.SearchListAdapter

class LongTimeLoginViewHolder(parent: ViewGroup) : SearchListAdapter.ItemViewHolder(parent.inflate(R.layout.search_item_long_time_login)) {

    override fun bind(item: Any) {
        (itemView as TextView).text = "These sellers match your search, but they didn't login for ${LongTimeLoginItem.days}+ days"
    }

    override fun onAttach() {}

    override fun onDetach() {}
}
