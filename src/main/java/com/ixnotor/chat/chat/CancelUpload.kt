/*
 * A nonzero id cancels a file replacement; zero deletes the pending message.
 */
package com.ixnotor.chat.chat

private suspend fun cancelUpload(model: ChatViewModel, id: Long, uid: String) {
    if (id != 0L) model.onCancelReplaceFileClick(uid, id)
    else model.messagesHelper.deletePendingMessage(uid)
}
