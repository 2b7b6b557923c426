/*
 * Asks the helper's observer to dismiss its context menu, if an observer exists.
 */
package com.ixnotor.chat.chat

    internal class SetInitMessagesDismissMenu(private val helper: MessagesHelper) {
        fun run() {
            helper.observer?.dismissContextMenu()
        }
    }
