/*
 * Immutable data class holding a single Boolean named block.
 */
package com.ixnotor.data.events

data class BlockMeToUserChangedEvent(
        val block: Boolean
)
