/*
 * One weekday's value, plus locked and enabled flags that both default to false.
 */
package com.ixnotor.profile.solo_settings.model

data class WeekDay(
    val value: Int,
    val locked: Boolean = false,
    val enabled: Boolean = false
)
