/*
 * Immutable data class holding one nullable Joda DateTime, dtaRead.
 */
package com.ixnotor.data.events

import org.joda.time.DateTime

data class AllChannelsReadEvent(
        val dtaRead: DateTime?
)
