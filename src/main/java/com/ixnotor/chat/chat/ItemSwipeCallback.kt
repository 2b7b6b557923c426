package com.ixnotor.chat.chat

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.chat.util.chat_cell.ChatItemView

/**
 * Swiping a sent message to the left asks for a reply to it; the row springs back in place.
 */
class ItemSwipeCallback(
    context: Context,
    private val actions: ISwipeControllerActions,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    fun interface ISwipeControllerActions {
        fun onSwipePerformed(position: Int)
    }

    private var hasRestrictions = false
    private var recyclerView: RecyclerView? = null

    fun setHasRestrictions(value: Boolean) {
        hasRestrictions = value
    }

    // Only saved messages (id set) can be replied to, and not while restrictions apply.
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        this.recyclerView = recyclerView
        val message = (viewHolder.itemView as? ChatItemView)?.message
        return if (hasRestrictions || message == null || message.id == 0L) 0 else super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = 0.3f

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        recyclerView?.adapter?.notifyItemChanged(position)
        actions.onSwipePerformed(position)
    }
}
