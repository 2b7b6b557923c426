/*
 * Adapter for the search popup list. The list mixes SearchQueryItem and SearchResultItem entries,
 * and each type gets its own view type and holder. Taps are forwarded to a ClickListener. The view
 * type is the ordinal of Item, and onCreateViewHolder maps it back through Item.values(), so the
 * enum order links the two methods. Click handlers look up the item by position when the tap
 * happens and check its type, so stale or mismatched positions are ignored.
 */
package com.ixnotor.help.help_center.search_popup

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.help.R
import com.ixnotor.help.databinding.HelpItemPopupQueryBinding
import com.ixnotor.help.databinding.HelpItemPopupResultBinding

class SearchPopupAdapter: RecyclerView.Adapter<SearchPopupAdapter.BaseViewHolder>() {

    private var items: List<Any> = listOf()

    fun setItems(list: List<Any>) {
        // Compared by identity. Passing the same list instance again is a no-op even if it was
        // changed in place, so callers must pass a new list to trigger a redraw.
        if (items === list)
            return
        items = list
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is SearchQueryItem -> Item.QUERY
            is SearchResultItem -> Item.RESULT
            else-> throw  IllegalArgumentException()
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when(Item.values()[viewType]) {
            Item.QUERY -> {
                return QueryViewHolder(parent).apply {
                    itemView.setOnClickListener {
                         getQuery(this)?.let { item->
                             clickListener?.onQueryClick(item)
                         }
                    }
                    // Deleting a query is a separate action from tapping the row to select it.
                    binding.btnClear.setOnClickListener {
                        getQuery(this)?.let { item->
                            clickListener?.onDeleteQueryClick(item)
                        }
                    }
                }
            }
            Item.RESULT -> {
                return ResultViewHolder(parent).apply {
                    itemView.setOnClickListener {
                        getResult(this)?.let { item->
                            clickListener?.onResultClick(item)
                        }
                    }
                }
            }
        }
    }

    private fun getQuery(viewHolder: BaseViewHolder): SearchQueryItem? {
        // as? gives null when the position is NO_POSITION, out of range, or now holds another
        // type, so the click is dropped.
        return  items.getOrNull(viewHolder.bindingAdapterPosition) as? SearchQueryItem
    }

    private fun getResult(viewHolder: BaseViewHolder): SearchResultItem?  {
        return  items.getOrNull(viewHolder.bindingAdapterPosition) as? SearchResultItem
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * While null, every tap is ignored.
     */
    var clickListener:ClickListener? = null

    interface ClickListener {
        fun onQueryClick(item: SearchQueryItem)
        fun onDeleteQueryClick(item: SearchQueryItem)
        fun onResultClick(item: SearchResultItem)
    }

    /**
     * The order of these constants defines the view type ids in both directions.
     */
    enum class Item {
        QUERY, RESULT
    }

    class QueryViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.help_item_popup_query)) {
        val binding = HelpItemPopupQueryBinding.bind(itemView)

        /**
         * The cast holds because each holder is created only for the matching view type.
         */
        override fun bind(item: Any) = (item as SearchQueryItem).run {
            binding.query.text = text
        }
    }

    class ResultViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.help_item_popup_result)) {
        val binding = HelpItemPopupResultBinding.bind(itemView)

        /**
         * The item's snippet fills the view named description.
         */
        override fun bind(item: Any) = (item as SearchResultItem).run {
            binding.category.text = category
            binding.title.text = title
            binding.description.text = snippet
        }
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any)
    }
}
