/*
 * Immutable data class holding one Long id.
 */
package com.ixnotor.data.events

data class ClientTypingEvent(val id: Long)
