/*
 * Orders messages so that unsaved ones, meaning pending with id 0, come after all others.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.model.MessageObject

import kotlin.comparisons.compareValues

class PendingUnsavedComparator : Comparator<MessageObject> {

    override fun compare(o1: MessageObject, o2: MessageObject): Int {
        val o1Unsaved = o1.isPending && o1.id == 0L
        val o2Unsaved = o2.isPending && o2.id == 0L
        // Booleans compare false before true, so unsaved messages sort last.
        return compareValues(o1Unsaved, o2Unsaved)
    }
}
