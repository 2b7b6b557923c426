/*
 * Shows a mixed list of saved queries and users in a RecyclerView and picks the row layout from
 * the runtime class of each item. Click handlers are attached once, when a holder is created. On
 * each click the adapter looks up the item at the holder's current position and passes it to the
 * single optional ClickListener. setItems swaps the whole list by reference and redraws every row.
 */
package com.ixnotor.core.search_popup

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.R
import com.ixnotor.core.databinding.CorePopupItemQueryBinding
import com.ixnotor.core.databinding.CorePopupItemUserBinding
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.inflate

class UdSearchAdapter : RecyclerView.Adapter<UdSearchAdapter.BaseViewHolder>() {

    interface ClickListener {
        fun onQueryClick(item: UdSearchPopupModel.QueryItem)
        fun onDeleteQueryClick(item: UdSearchPopupModel.QueryItem)
        fun onUserClick(item: UdSearchPopupModel.UserItem)
    }

    /**
     * This is read at click time, so it can be set or replaced after rows exist. While it is null,
     * clicks are dropped.
     */
    var clickListener: ClickListener? = null

    private var items: List<Any> = listOf()

    fun setItems(list: List<Any>) {
        // The check compares references. Passing the same list instance again, even after it was
        // changed, does not notify. A new instance always redraws, even if its contents are equal.
        if (items !== list) {
            items = list
            notifyDataSetChanged()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither a QueryItem nor a UserItem throws during layout.
        return when (items[position]) {
            is UdSearchPopupModel.QueryItem -> ITEM_QUERY
            is UdSearchPopupModel.UserItem -> ITEM_USER
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // The item is resolved per click rather than captured at bind time, because a recycled
            // holder later shows other positions.
            ITEM_QUERY -> QueryViewHolder(parent).also { holder ->
                holder.itemView.setOnClickListener {
                    getQuery(holder)?.also {
                        clickListener?.onQueryClick(it)
                    }
                }
                holder.binding.btnClear.setOnClickListener {
                    getQuery(holder)?.also {
                        clickListener?.onDeleteQueryClick(it)
                    }
                }
            }
            ITEM_USER -> UserViewHolder(parent).also { holder ->
                holder.itemView.setOnClickListener {
                    getUser(holder)?.also {
                        clickListener?.onUserClick(it)
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
    }

    private fun getQuery(vh: QueryViewHolder): UdSearchPopupModel.QueryItem? {
        // getOrNull returns null for NO_POSITION (-1), for example while a row is being removed.
        // The safe cast also yields null if the position now holds the other type, so the click is
        // ignored.
        return items.getOrNull(vh.bindingAdapterPosition) as? UdSearchPopupModel.QueryItem
    }

    private fun getUser(vh: UserViewHolder): UdSearchPopupModel.UserItem? {
        return items.getOrNull(vh.bindingAdapterPosition) as? UdSearchPopupModel.UserItem
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getItemViewType chose the holder class for this position, so the cast inside bind
        // matches the item.
        holder.bind(items[position])
    }

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: Any)
    }

    class QueryViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent.inflate(R.layout.core_popup_item_query)) {

        val binding: CorePopupItemQueryBinding = CorePopupItemQueryBinding.bind(itemView)

        override fun bind(item: Any) {
            item as UdSearchPopupModel.QueryItem
            binding.query.text = item.text
        }
    }

    class UserViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent.inflate(R.layout.core_popup_item_user)) {

        val binding: CorePopupItemUserBinding = CorePopupItemUserBinding.bind(itemView)

        override fun bind(item: Any) {
            item as UdSearchPopupModel.UserItem
            binding.run {
                avatar.loadAvatar(item.avatarUrl)
                fullname.text = item.name
                description.text = item.description
            }
        }
    }

    companion object {
        /**
         * These only need to be distinct. They never leave this class.
         */
        private const val ITEM_QUERY = 0
        private const val ITEM_USER = 1
    }
}
