/*
 * Forwards a chat item view to the context menu view, so its scrim is updated for that item.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.util.ContextMenuView
import com.ixnotor.chat.util.chat_cell.ChatItemView

internal class ChatFragmentScrimFunction(
    private val menuView: ContextMenuView,
) : Function1<ChatItemView, Unit> {

    override fun invoke(itemView: ChatItemView) {
        menuView.updateScrimView(itemView)
    }
}
