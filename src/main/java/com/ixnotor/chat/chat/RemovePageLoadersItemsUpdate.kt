/*
 * Pushes the given item list to the helper's observer, and does nothing when no observer is set.
 */
package com.ixnotor.chat.chat

    internal class RemovePageLoadersItemsUpdate(private val helper: MessagesHelper, private val newItems: List<Any>) {
        fun run() {
            helper.observer?.setItems(newItems, -1, false, -1L)
        }
    }
