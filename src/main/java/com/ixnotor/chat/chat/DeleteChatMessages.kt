/*
 * Releases resources for each stored message, deletes all ids, then recounts unread messages for
 * the channel.
 */
package com.ixnotor.chat.chat

private suspend fun deleteChatMessages(model: ChatViewModel, ids: List<Long>) {
    for (id in ids) {
        val message = model.messagesHelper.getById(id)
        if (message != null) {
            model.deleteMessageResources(message)
        }
    }
    model.messagesHelper.deleteMessages(ids)
    // A failed count query resets the unread count to zero.
    model._unreadCount.value = model.getUnreadMessageCount(model.channelId).getOrNull() ?: 0
}
