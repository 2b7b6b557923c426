/*
 * Orders items by dtaCreate ascending; each item must be a MessageObject, or the cast throws.
 */
package com.ixnotor.chat.chat

import com.ixnotor.chat.model.MessageObject

    class AddMessagesDateComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as MessageObject).dtaCreate, (b as MessageObject).dtaCreate)
    }
