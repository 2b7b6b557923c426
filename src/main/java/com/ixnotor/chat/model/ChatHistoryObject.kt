/*
 * Pairs message objects with the cursor metadata of a chat history.
 */
package com.ixnotor.chat.model

data class ChatHistoryObject(
    val messages: List<MessageObject>,
    val meta: ChatHistory.Meta,
)
