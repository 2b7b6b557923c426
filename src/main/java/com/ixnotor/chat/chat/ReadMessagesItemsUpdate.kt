/*
 * Sends the observer a copy of helper.items, so later changes to helper.items don't reach it.
 */
package com.ixnotor.chat.chat

    internal class ReadMessagesItemsUpdate(private val helper: MessagesHelper) {
        fun run() {
            helper.observer?.setItems(helper.items.toList(), -1, false, -1L)
        }
    }
