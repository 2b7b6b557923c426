/*
 * Orders messages by dtaCreate in ascending order, so earlier-created messages sort first.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.model.MessageObject

import kotlin.comparisons.compareValues

class MessageDateComparator : Comparator<MessageObject> {

    override fun compare(o1: MessageObject, o2: MessageObject): Int {
        return compareValues(o1.dtaCreate, o2.dtaCreate)
    }
}
