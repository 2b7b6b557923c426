/*
 * Holds six optional achievement records as nested data classes, and each record carries an exists
 * flag, with some adding detail fields.
 */
package com.ixnotor.data.base

import org.joda.time.DateTime

/**
 * A null field and a record whose exists is false are two distinct states, and nothing here merges
 * them.
 */
data class Achievements(
    val verified: Verified?,
    val mas: Mas?,
    val hof: Hof?,
    val prime: Prime?,
    val promoted: Promoted?,
    val referred: Referred?
) {
    data class Verified(
        val exists: Boolean,
        val isIdOrPassport: Boolean,
        val isVerFullname: Boolean,
        val isVerPhone: Boolean,
        val isPseudonym: Boolean
    )

    data class Mas(
        val exists: Boolean,
        val topLimit: Int,
        val date: DateTime?
    )

    data class Hof(
        val exists: Boolean
    )

    data class Prime(
        val exists: Boolean
    )

    data class Promoted(
        val exists: Boolean
    )

    data class Referred(
        val exists: Boolean,
        val isHardcoded: Boolean
    )
}
