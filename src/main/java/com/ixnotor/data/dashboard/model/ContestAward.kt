/*
 * One contest award: its id, optional type and date, and place.
 */
package com.ixnotor.data.dashboard.model

import org.joda.time.DateTime

data class ContestAward(
        val id: Long,
        val type: String?,
        val date: DateTime?,
        val place: Int
)
