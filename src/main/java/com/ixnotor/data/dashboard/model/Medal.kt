/*
 * Immutable medal record, nesting optional details of its assignment and of how widely members
 * hold it.
 */
package com.ixnotor.data.dashboard.model

import com.ixnotor.data.user.data_source.model.User
import org.joda.time.DateTime

data class Medal(
    val id: Long,
    val type: String?,
    val isUnique: Boolean,
    val name: String?,
    val hint: String?,
    val assigned: Assigned?,
    val stats: Stats?
) {
    /**
     * Nested types are named Medal.Assigned and Medal.Stats outside this class.
     */
    data class Assigned(
        val date: DateTime?,
        /** How many times the medal was assigned */
        val count: Int,
        val isActive: Boolean,
        val topValue: String?
    )

    data class Stats(
        val percentMembersHasMedal: Float,
        val currentlyHeldBy: User?,
        val isPrivacy: Boolean
    )
}
