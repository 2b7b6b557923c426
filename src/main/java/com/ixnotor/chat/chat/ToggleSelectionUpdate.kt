/*
 * Turns on the observer's selection mode, then reports currentSize as its selected count; both
 * calls are skipped without an observer.
 */
package com.ixnotor.chat.chat

    internal class ToggleSelectionUpdate(private val helper: MessagesHelper, private val currentSize: Int) {
        fun run() {
            helper.observer?.setSelectionModeEnabled(true)
            helper.observer?.setSelectedCount(currentSize)
        }
    }
