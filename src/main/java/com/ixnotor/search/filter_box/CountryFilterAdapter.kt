/*
 * Adapter for a UdDrop list of country options. It keeps its own copy of the options, paints the
 * row at selectedItemIndex red and the others black, and reports taps by adapter position through
 * onItemClickListener.
 */
package com.ixnotor.search.filter_box

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.core.ui.getCountryFlagRes
import com.ixnotor.core.util.inflate
import com.ixnotor.data.search.data_source.remote.model.SearchInitData
import com.ixnotor.search.R
import com.ixnotor.search.databinding.SearchItemCountryFilterBinding

/**
 * The drop of the "traffic from" filter: each country with its flag and count.
 */
class CountryFilterAdapter : RecyclerView.Adapter<CountryFilterAdapter.ItemViewHolder>(), UdDrop.DropAdapter {

    /**
     * -1 matches no position, so with no selection every title is black. setItems does not reset
     * it.
     */
    override var selectedItemIndex: Int = -1
    override var onItemClickListener: ((Int) -> Unit)? = null

    private val items = mutableListOf<SearchInitData.Option>()

    fun setItems(list: List<SearchInitData.Option>) {
        items.clear()
        // The list is copied, so later changes to the caller's list are not shown until setItems
        // is called again.
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(parent).apply {
        // The position is read at tap time and is -1 (NO_POSITION) if the holder has already left
        // the adapter.
        itemView.setOnClickListener { onItemClickListener?.invoke(bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position], position)

    inner class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.search_item_country_filter)) {

        private val binding = SearchItemCountryFilterBinding.bind(itemView)

        fun bind(item: SearchInitData.Option, position: Int) = binding.run {
            // Label "Spain" with count 12 gives "Spain (12)"; a count of 0 or less shows the bare
            // label.
            title.text = item.label + if (item.count > 0) " (${item.count})" else ""
            title.setTextColor(if (position == selectedItemIndex) UdColors.red else UdColors.black)
            countryFlag.setImageResource(item.abr.getCountryFlagRes(itemView.context))
            // The last row's divider is INVISIBLE rather than GONE, so every row keeps the same
            // height.
            divider.visibility = if (position < items.size - 1) android.view.View.VISIBLE else android.view.View.INVISIBLE
        }
    }
}
