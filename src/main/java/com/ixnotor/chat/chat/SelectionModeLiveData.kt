/*
 * Holds one immutable SelectionMode and swaps in a modified copy on every change, so observers
 * always see a whole state. The initial default has everything off and count 0, which keeps value
 * non-null for the getters. The setters assign value, so LiveData requires them to run on the main
 * thread.
 */
package com.ixnotor.chat.chat

import androidx.lifecycle.LiveData

class SelectionModeLiveData :
    LiveData<SelectionModeLiveData.SelectionMode>(SelectionModeLiveData.SelectionMode()) {

    var isEnabled: Boolean
        get() = value!!.isEnabled
        set(value) {
            this.value = this.value!!.copy(isEnabled = value)
        }

    var selectedCount: Int
        get() = value!!.count
        set(value) {
            this.value = this.value!!.copy(count = value)
        }

    fun updateButtons(
        editVisible: Boolean,
        replyVisible: Boolean,
        copyVisible: Boolean,
        deleteVisible: Boolean
    ) {
        // Changing all four flags in one copy emits a single update instead of four.
        value = value!!.copy(
            editButtonVisible = editVisible,
            replyButtonVisible = replyVisible,
            copyButtonVisible = copyVisible,
            deleteButtonVisible = deleteVisible
        )
    }

    data class SelectionMode(
        val isEnabled: Boolean = false,
        val count: Int = 0,
        val editButtonVisible: Boolean = false,
        val replyButtonVisible: Boolean = false,
        val copyButtonVisible: Boolean = false,
        val deleteButtonVisible: Boolean = false,
    )
}
