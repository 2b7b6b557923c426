/*
 * Shows the sort options as a RecyclerView list inside a UdDrop. It reports taps as positions
 * through onItemClickListener, and the caller decides what a tap means. Before refreshing, the
 * caller sets selectedItemIndex and isDesc. Only the selected row is drawn red and shows an up or
 * down arrow for the direction.
 */
package com.ixnotor.search.filter_box

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.core.util.inflate
import com.ixnotor.data.search.data_source.remote.model.SearchInitData
import com.ixnotor.search.R
import com.ixnotor.search.databinding.SearchItemSortBinding

class SortAdapter : RecyclerView.Adapter<SortAdapter.ItemViewHolder>(), UdDrop.DropAdapter {

    /**
     * -1 highlights no row; setting this or isDesc does not refresh the list by itself.
     */
    override var selectedItemIndex: Int = -1
    var isDesc: Boolean = false

    override var onItemClickListener: ((Int) -> Unit)? = null

    private val items = mutableListOf<SearchInitData.Option>()

    fun setItems(items: List<SearchInitData.Option>?) {
        this.items.clear()
        // A null list empties the adapter, and the whole list is redrawn each time.
        items?.let(this.items::addAll)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent).apply {
            itemView.setOnClickListener {
                // Position is read at tap time, not at creation, since holders are reused; it can
                // be -1 while the list is being changed.
                onItemClickListener?.invoke(bindingAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position], selectedItemIndex == position)
    }

    inner class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.search_item_sort)) {

        private val binding = SearchItemSortBinding.bind(itemView)

        fun bind(item: SearchInitData.Option, isSelected: Boolean) {
            binding.run {
                title.text = item.label
                // The arrow icon is set on every row, but it is only visible on the selected one.
                title.setTextColor(if (isSelected) UdColors.red else UdColors.black)

                order.isVisible = isSelected
                order.setImageResource(
                    if (isDesc) com.ixnotor.core.R.drawable.ud_down else com.ixnotor.core.R.drawable.ud_up
                )
            }
        }
    }
}
