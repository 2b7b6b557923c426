/*
 * Tells the helper's observer which message ids were deleted, if an observer exists.
 */
package com.ixnotor.chat.chat

    internal class DeleteMessagesNotification(private val helper: MessagesHelper, private val ids: List<Long>) {
        fun run() {
            helper.observer?.onMessagesDeleted(ids)
        }
    }
