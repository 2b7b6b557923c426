/*
 * Marks a message read locally, clears the pending read target and posts a read event for the
 * channel.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.model.MessageObject
import com.ixnotor.data.events.ChatMessageReadEvent
import org.greenrobot.eventbus.EventBus

private fun markMessageRead(
    model: ChatViewModel,
    message: MessageObject
) {
    message.isRead = true
    model.messageToRead = null
    EventBus.getDefault()
        .post(ChatMessageReadEvent(null, model.channelId, 0L))
}
