/*
 * Plain class rather than a data class, so two instances with the same channelId are not equal to
 * each other.
 */
package com.ixnotor.data.events

class ChatChannelUndoDeleteEvent(val channelId: Long)
