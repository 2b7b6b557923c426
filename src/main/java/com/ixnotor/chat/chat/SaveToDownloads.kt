/*
 * Copies a message's cached file to local storage, then reports the path and shows a snackbar on
 * success.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.model.MessageObject

private suspend fun saveToDownloads(
    model: ChatViewModel,
    message: MessageObject,
    callback: (String) -> Unit
) {
    var saved = false
    message.copyCachedFileToLocalStorage()?.also { r ->
        r.getOrNull()?.also { f ->
            saved = true
            callback(f.absolutePath)
            model.showSnackbarMessage("File saved to Downloads.")
        }
        r.exceptionOrNull()?.also { e -> model.handleError(e) }
    }
    // A null copy result or a failed copy falls back to queueing a download of the file.
    if (!saved) model.enqueueFileDownload(message, true)
}
