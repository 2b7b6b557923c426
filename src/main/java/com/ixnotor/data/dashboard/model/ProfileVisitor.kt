package com.ixnotor.data.dashboard.model

import com.ixnotor.data.user.data_source.model.User
import org.joda.time.DateTime

/**
 *
 * @property id long
 * @property user User
 * @property dtaFirst DateTime?
 * @property dtaLast DateTime?
 * @property uvisits int
 * @property ref string
 *
 */
data class ProfileVisitor (
    val id: Long,
    val user: User?,
    val dtaFirst: DateTime?,
    val dtaLast: DateTime?,
    val uvisits: Int,
    val ref: String?
)
