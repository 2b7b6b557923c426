package com.ixnotor.chat.chat

import com.ixnotor.chat.model.MessageObject

    // Pending messages without a server id sort after the rest.
    class SetMessagesPendingComparator<T> : Comparator<T> {
        /**
         * False orders before true, and sortBy is stable, so each group keeps its prior order.
         */
        override fun compare(a: T, b: T): Int = compareValues((a as MessageObject).isPending && a.id == 0L, (b as MessageObject).isPending && b.id == 0L)
    }
