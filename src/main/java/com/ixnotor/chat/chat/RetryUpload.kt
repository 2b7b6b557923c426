/*
 * Clears the failure flags, marks the message uploading and refreshes its view, then resends it.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.model.MessageObject

private suspend fun retryUpload(
    model: ChatViewModel,
    message: MessageObject
) {
    message.debugUploadFailure = false
    message.uploadError = false
    message.isUploading = true
    model.chatItemViewObservable.onUpdate(message)
    model.sendMessageHandler.retry(message)
}
