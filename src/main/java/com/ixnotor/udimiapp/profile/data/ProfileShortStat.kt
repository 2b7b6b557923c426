/*
 * One short profile stat: one of four StatType kinds, plus its shown text, which may be null.
 */
package com.ixnotor.udimiapp.profile.data

data class ProfileShortStat(val type: StatType, val value: String?) {
    enum class StatType { RATING, SALES, REPEATABLE, RESPONSE }
}
