/*
 * Adapter for the filter box grid. setItems replaces the whole list only when the caller's hash
 * changes. Each row shows a filter's title, icon and current value, with changed values in red and
 * an optional country flag. Taps on a row's content go to one listener with the view and its
 * FilterItem.
 */
package com.ixnotor.search.filter_box

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.ui.getCountryFlagRes
import com.ixnotor.core.util.inflate
import com.ixnotor.search.R
import com.ixnotor.search.databinding.SearchItemFilterBinding

/**
 * The grid of filters in the filter box. setItems skips a list whose hash it already shows.
 */
class FilterBoxAdapter : RecyclerView.Adapter<FilterBoxAdapter.ItemViewHolder>() {

    /**
     * Starts at 0, so a first setItems call whose hash is also 0 is skipped and the grid stays
     * empty.
     */
    var hash: Long = 0L
        private set

    private val items = mutableListOf<FilterItem>()
    private var onItemClickListener: ((View, FilterItem) -> Unit)? = null

    fun setOnItemClickListener(listener: (View, FilterItem) -> Unit) {
        onItemClickListener = listener
    }

    fun setItems(list: List<FilterItem>, hash: Long) {
        // Equal hashes skip both the copy and the full redraw, so the caller must pass a new hash
        // whenever the list content changes.
        if (this.hash == hash) return
        this.hash = hash
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

    inner class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.search_item_filter)) {

        private val binding = SearchItemFilterBinding.bind(itemView)

        fun bind(item: FilterItem) = binding.run {
            title.text = item.getTitle()
            icon.setImageResource(item.getIconRes())
            value.text = item.getLabel()
            value.setTextColor(if (item.isChanged()) UdColors.red else UdColors.black)
            // 0 means no flag: the item has no country abbreviation or the lookup returned 0. 0
            // hides the flag and clears any image left from a reused row.
            val flag = item.getCountryAbbr()?.getCountryFlagRes(itemView.context) ?: 0
            countryFlag.isVisible = flag != 0
            countryFlag.setImageResource(flag)
            // Set on every bind so the click carries this row's item. The listener field is read
            // at click time, so one set after binding still applies.
            content.setOnClickListener { onItemClickListener?.invoke(it, item) }
        }
    }
}
