/*
 * Forwards the new selected count to the observer, doing nothing when none is attached.
 */
package com.ixnotor.chat.chat

internal suspend fun MessagesHelper.updateSelectedCount(currentSize: Int) {
    observer?.setSelectedCount(currentSize)
}
