/*
 * Backs the popup's result list, which mixes saved queries (QueryItem) and posts (SoloDealPost)
 * and gives each kind its own row layout. setItems swaps the whole list. getItemViewType maps each
 * element to a view type, and onCreateViewHolder builds the matching holder. Click handlers are
 * attached once per holder and look up the current item at click time, then forward it to the
 * ClickListener. An element of any other type makes getItemViewType throw.
 */
package com.ixnotor.wts.view.search.popup

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.inflate
import com.ixnotor.data.query.QueryItem
import com.ixnotor.data.wts.SoloDealPost
import com.ixnotor.wts.R
import com.ixnotor.wts.databinding.WtsPopupItemPostBinding
import com.ixnotor.wts.databinding.WtsPopupItemQueryBinding

internal class PostSearchAdapter :
    RecyclerView.Adapter<PostSearchAdapter.BaseViewHolder>() {

    /**
     * Only QueryItem and SoloDealPost elements are allowed, because getItemViewType throws
     * IllegalArgumentException for anything else.
     */
    private var items: List<Any> = emptyList()
    var clickListener: ClickListener? = null

    fun setItems(list: List<Any>) {
        // This checks identity only, so passing the same list instance again skips the refresh
        // even if its contents changed. A new list always triggers a full notifyDataSetChanged
        // with no diffing.
        if (items === list) return
        items = list
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is QueryItem -> ITEM_QUERY
            is SoloDealPost -> ITEM_POST
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ITEM_QUERY -> {
                QueryViewHolder(parent).run {
                    itemView.setOnClickListener {
                        // The item is resolved when the click happens, not captured when the
                        // holder is created, because RecyclerView reuses holders for different
                        // positions.
                        getQuery(this)?.let { clickListener?.onQueryClick(it) }
                    }
                    binding.btnClear.setOnClickListener {
                        getQuery(this)?.let { clickListener?.onDeleteQueryClick(it) }
                    }
                    this
                }
            }
            ITEM_POST -> {
                PostViewHolder(parent).apply {
                    itemView.setOnClickListener {
                        getPost(this)?.let { clickListener?.onPostClick(it) }
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
    }

    private fun getQuery(vh: QueryViewHolder): QueryItem? {
        // bindingAdapterPosition is NO_POSITION (-1) while the holder is being laid out or
        // removed. getOrNull then returns null and the click is ignored, as it also is when the
        // element is not a QueryItem.
        return items.getOrNull(vh.bindingAdapterPosition) as? QueryItem
    }

    private fun getPost(vh: PostViewHolder): SoloDealPost? {
        return items.getOrNull(vh.bindingAdapterPosition) as? SoloDealPost
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // bind depends on getItemViewType having picked the matching holder type, because each
        // holder's bind casts the item and throws on a mismatch.
        holder.bind(items[position])
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any)
    }

    internal class QueryViewHolder(parent: ViewGroup) : BaseViewHolder(
        parent.inflate(R.layout.wts_popup_item_query)
    ) {
        val binding = WtsPopupItemQueryBinding.bind(itemView)

        override fun bind(item: Any) {
            // The cast holds because ITEM_QUERY holders are only created for positions whose
            // element is a QueryItem.
            item as QueryItem
            binding.query.text = item.query
        }
    }

    internal class PostViewHolder(parent: ViewGroup) : BaseViewHolder(
        parent.inflate(R.layout.wts_popup_item_post)
    ) {
        val binding = WtsPopupItemPostBinding.bind(itemView)

        override fun bind(item: Any) {
            item as SoloDealPost
            binding.avatar.loadAvatar(item.avatarUrl)
            binding.fullname.text = item.name
            binding.description.text = item.description
        }
    }

    interface ClickListener {
        fun onQueryClick(item: QueryItem)
        fun onDeleteQueryClick(item: QueryItem)
        fun onPostClick(item: SoloDealPost)
    }

    companion object {
        /**
         * These view type ids are returned by getItemViewType and matched in onCreateViewHolder,
         * so the two places must agree.
         */
        private const val ITEM_QUERY = 0
        private const val ITEM_POST = 1
    }

}
