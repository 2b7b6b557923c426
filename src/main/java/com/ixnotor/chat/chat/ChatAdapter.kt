/*
 * Shows a chat as one mixed list of messages, date headers, an unread marker, a partner status
 * row, a page loader and spacer rows, all held as Any items in a ListAdapter. getItemViewType maps
 * each item's runtime type to a view type constant, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder passes the raw item to that holder's bindItem, which casts it back. The
 * diff callback defines identity and content per item type, so list updates move or rebind single
 * rows instead of redrawing everything. Set delegate before message rows are created, because each
 * ChatItemView receives it only once, at creation.
 */
package com.ixnotor.chat.chat

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.chat.R
import com.ixnotor.chat.chat.MessagesHelper.PageLoader
import com.ixnotor.chat.chat.MessagesHelper.PartnerStatusItem
import com.ixnotor.chat.chat.MessagesHelper.SpaceItem
import com.ixnotor.chat.databinding.ChatItemPartnerFullStatusBinding
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.chat.util.BaseViewHolder
import com.ixnotor.chat.util.FloatingDateView
import com.ixnotor.chat.util.chat_cell.ChatItemView
import com.ixnotor.chat.util.chat_cell.ChatItemView.ClickListener
import com.ixnotor.core.util.inflate
import timber.log.Timber

class ChatAdapter : ListAdapter<Any, BaseViewHolder<Any>>(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is MessageObject && newItem is MessageObject -> {
                // When both sides are pending and both ids are 0, the local uid decides. In every
                // other case only the ids are compared, so a message whose id goes from 0 to a
                // server id counts as a different item and is removed and inserted rather than
                // updated.
                if (oldItem.isPending && newItem.isPending) {
                    // Pending messages without a server id are matched by their local uid
                    if (oldItem.id == newItem.id && newItem.id == 0L) oldItem.uid == newItem.uid else oldItem.id == newItem.id
                } else {
                    oldItem.id == newItem.id
                }
            }
            oldItem is String && newItem is String -> oldItem == newItem
            // All Int items, which getItemViewType shows as the unread row, count as the same row
            // whatever their value; PageLoader and PartnerStatusItem are likewise treated as
            // single rows.
            oldItem is Int && newItem is Int -> true
            oldItem is PageLoader && newItem is PageLoader -> true
            oldItem is PartnerStatusItem && newItem is PartnerStatusItem -> true
            oldItem is SpaceItem && newItem is SpaceItem -> oldItem.id == newItem.id
            else -> false
        }
    }

    /**
     * Types not listed here, such as Int and PageLoader, always count as unchanged, so a diff
     * never rebinds those rows.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            // Relies on MessageObject.equals, so the cell is rebound exactly when equals reports a
            // difference.
            oldItem is MessageObject && newItem is MessageObject -> oldItem == newItem
            oldItem is String && newItem is String -> oldItem == newItem
            oldItem is PartnerStatusItem && newItem is PartnerStatusItem -> oldItem.status == newItem.status
            oldItem is SpaceItem && newItem is SpaceItem -> oldItem.id == newItem.id
            else -> true
        }
    }
}) {

    // Read only in onCreateViewHolder, so replacing it later does not reach cells that already
    // exist.
    var delegate: ClickListener? = null

    companion object {
        const val ITEM_MESSAGE = 0
        const val ITEM_DATE = 1
        const val ITEM_UNREAD = 2
        const val ITEM_PARTNER_FULL_STATUS = 3
        const val ITEM_PAGE_LOADER = 4
        const val ITEM_SPACE = 5
    }

    // The observer only logs each change range and does not touch the list.
    init {
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                Timber.d("onItemRangeChanged $positionStart $itemCount")
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                Timber.d("onItemRangeInserted $positionStart $itemCount")
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                Timber.d("onItemRangeRemoved $positionStart $itemCount")
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                Timber.d("onItemRangeMoved $fromPosition $toPosition $itemCount")
            }
        })
    }

    // The else branch covers every other type, including the Int items, which all show the unread
    // row.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MessageObject -> ITEM_MESSAGE
            is String -> ITEM_DATE
            is PartnerStatusItem -> ITEM_PARTNER_FULL_STATUS
            is SpaceItem -> ITEM_SPACE
            is PageLoader -> ITEM_PAGE_LOADER
            else -> ITEM_UNREAD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return when (viewType) {
            // The cell is built in code rather than inflated against parent, so it gets explicit
            // layout params here: full width, height wrapping its content.
            ITEM_MESSAGE -> ChatCellViewHolder(ChatItemView(parent.context)).also {
                it.itemView.layoutParams =
                    ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                (it.itemView as ChatItemView).setListener(delegate)
            }
            ITEM_DATE -> DateViewHolder(parent.inflate(R.layout.chat_item_date_view))
            ITEM_UNREAD -> UnreadViewHolder(parent.inflate(R.layout.chat_item_unread_messages))
            ITEM_PARTNER_FULL_STATUS -> PartnerFullStatusViewHolder(
                parent.inflate(R.layout.chat_item_partner_full_status)
            )
            ITEM_PAGE_LOADER -> PageLoaderViewHolder(parent.inflate(R.layout.chat_item_chat_page_loader))
            ITEM_SPACE -> SpaceViewHolder(parent.inflate(R.layout.chat_item_space))
            else -> throw IllegalArgumentException()
        }
    }

    // Returns null both for a position outside the list and for a row that is not a message, such
    // as a date header.
    fun getMessageAt(position: Int): MessageObject? {
        return if (position in 0 until itemCount) getItem(position) as? MessageObject else null
    }

    fun findLastMessage(): MessageObject? {
        // Scans backwards, so the result is the message at the highest position; returns null when
        // the list holds no messages.
        for (i in itemCount - 1 downTo 0) {
            val item = getItem(i)
            if (item is MessageObject) {
                return item
            }
        }
        return null
    }

    // Dates are stored as plain String items, so the first string equal to date gives its
    // position; returns -1 when no such row exists.
    fun getIndexOfDate(date: String): Int {
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item is String && item == date) {
                return i
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        holder.bindItem(getItem(position))
    }

    // The unread, page loader and spacer holders show fixed layouts, so their bindItem does
    // nothing.
    class UnreadViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bindItem(item: Any) {

        }
    }

    class PartnerFullStatusViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        private val binding = ChatItemPartnerFullStatusBinding.bind(itemView)
        override fun bindItem(item: Any) {
            val statusItem = item as PartnerStatusItem
            binding.tvStatus.text = statusItem.status


            // The info line is hidden when info is null or empty, and its text is set either way.
            binding.tvInfo.isVisible = !statusItem.info.isNullOrEmpty()
            binding.tvInfo.text = statusItem.info
        }
    }

    class PageLoaderViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bindItem(item: Any) {

        }
    }

    class DateViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        /**
         * Expects the inflated root to be a FloatingDateView. It is made visible and tagged "date"
         * on every bind.
         */
        override fun bindItem(item: Any) {
            (itemView as FloatingDateView).run {
                isVisible = true
                tag = "date"
                dateText = item as String
            }
        }
    }

    class ChatCellViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        private val cell = itemView as ChatItemView
        override fun bindItem(item: Any) {
            cell.setMessage(item as MessageObject)
        }
    }

    class SpaceViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        override fun bindItem(item: Any) {

        }
    }
}
