/*
 * Shows search results in a RecyclerView and passes taps to an optional callback. Each row shows
 * the item's category, title and snippet. setItems replaces the whole backing list and redraws
 * every row. The click handler is attached once per holder in onCreateViewHolder. It finds the
 * item only when the tap happens, so it stays correct after the holder is rebound to another row.
 */
package com.ixnotor.help.help_center

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.help.R
import com.ixnotor.help.databinding.HelpItemSearchResultBinding
import com.ixnotor.help.help_center.search_popup.SearchResultItem

class SearchResultAdapter: RecyclerView.Adapter<SearchResultAdapter.ItemViewHolder>() {

    /**
     * Owned by the adapter; callers only replace its contents through setItems.
     */
    private val items = mutableListOf<SearchResultItem>()

    var onItemClickListener: ((SearchResultItem)->Unit)? = null

    fun setItems(list: List<SearchResultItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent).apply {
            binding.clickArea.setOnClickListener {
                // bindingAdapterPosition can be NO_POSITION (-1) or out of range during a refresh;
                // getOrNull then yields null and the tap is ignored.
                items.getOrNull(bindingAdapterPosition)?.let {
                    onItemClickListener?.invoke(it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(parent.inflate(R.layout.help_item_search_result)){
        val binding = HelpItemSearchResultBinding.bind(itemView)

        fun bind(item: SearchResultItem) {
            binding.category.text = item.category
            binding.title.text = item.title
            binding.snippet.text = item.snippet
        }
    }
}
