/*
 * Returns true for any message whose isPending flag is set, whatever its id.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.model.MessageObject

    internal object PendingMessagePredicate : (MessageObject) -> Boolean {
        override fun invoke(message: MessageObject) = message.isPending
    }
