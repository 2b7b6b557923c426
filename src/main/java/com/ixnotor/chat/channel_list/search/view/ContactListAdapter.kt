/*
 * Shows search results in a RecyclerView whose list may mix contacts with Int entries. An Int is
 * drawn as a global-search row, and anything else uses the contact layout. Clicks on contact rows
 * are reported as ChatInfo.User through onItemClickListener. A contact row that becomes visible
 * calls that contact's loadNextPage callback, if it has one.
 */
package com.ixnotor.chat.channel_list.search.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.chat.R
import com.ixnotor.chat.databinding.ChatItemContactBinding
import com.ixnotor.chat.lastSeenFormatted
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.inflate

class ContactListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var userTimeZone: String? = null
    private var items: List<Any> = emptyList()
    var onItemClickListener: ((ChatInfo.User) -> Unit)? = null

    fun setItems(items: List<Any>) {
        // This is a reference check: passing the same list instance again, even after changing it
        // in place, does not refresh the rows.
        if (this.items === items) return

        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        val type = when (getItem(position)) {
            is Int -> 1
            else -> 0
        }
        return type
    }

    /**
     * Out-of-range positions give null, so a click that arrives with bindingAdapterPosition
     * NO_POSITION (-1), as after a row is removed, is ignored.
     */
    fun getItem(position: Int) = if (position in items.indices) items[position] else null
    fun getContact(position: Int) = getItem(position) as? ChatInfo.User

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val view = parent.inflate(R.layout.chat_item_contact_global_search)
            return GlobalSearchViewHolder(view)
        }

        val view = parent.inflate(R.layout.chat_item_contact)
        val holder = ContactViewHolder(view)
        // The listener is set once per holder and looks up the position at click time, so a
        // recycled holder reports the row it currently shows.
        view.setOnClickListener {
            val contact = getContact(holder.bindingAdapterPosition)
            if (contact != null) {
                onItemClickListener?.invoke(contact)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contact = getContact(position)
        // Items that are neither Int nor User get a contact row but are left unbound.
        if (contact != null && holder is ContactViewHolder) {
            holder.bindItem(contact, userTimeZone)
        }
    }

    override fun getItemCount(): Int = items.size

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding = ChatItemContactBinding.bind(itemView)
        private var contact: ChatInfo.User? = null

        init {
            // Acts on whichever contact is bound at that moment, because bindItem replaces contact
            // on each bind.
            binding.visibilityMarker.setOnWindowVisibilityChangedListener { visibility ->
                if (visibility) contact?.loadNextPage?.invoke()
            }
        }

        fun bindItem(item: ChatInfo.User, userTimeZone: String?) {
            this.contact = item
            binding.ivAvatar.loadAvatar(item.avatarUrl)
            // queryName is used over fullname when present, and the unread badge is hidden for
            // counts of zero or less.
            binding.tvName.text = item.queryName ?: item.fullname
            binding.tvStatus.text = item.lastSeenFormatted(userTimeZone)
            binding.tvUnreadCount.text = item.cntUnread.toString()
            binding.tvUnreadCount.isVisible = item.cntUnread > 0
        }
    }

    class GlobalSearchViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
