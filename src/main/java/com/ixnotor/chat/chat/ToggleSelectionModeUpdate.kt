/*
 * Passes the current edit, copy and reply action values to the observer, if one is attached.
 */
package com.ixnotor.chat.chat

internal suspend fun MessagesHelper.updateSelectionModeItems() {
    observer?.setSelectionModeItems(
        editAction.get(),
        copyAction.get(),
        replyAction.get()
    )
}
