/*
 * Immutable data class holding one Long id.
 */
package com.ixnotor.data.events

data class NewsCreatedEvent(
        val id: Long
)
