/*
 * Handles a tap on a popup menu item by closing the popup and then handing the item to the
 * fragment.
 */
package com.ixnotor.chat.chat

import com.ixnotor.core.ui.PopupContextMenu

internal class ChatFragmentPopupClickFunction(
    private val popup: PopupContextMenu,
    private val fragment: ChatFragment,
) : Function1<PopupContextMenu.ContextMenuItem, Unit> {

    override fun invoke(item: PopupContextMenu.ContextMenuItem) {
        // Dismissing first means the popup is already gone when the fragment reacts.
        popup.dismiss()
        fragment.onContextMenuItemClick(item)
    }
}
