/*
 * Value pairing a profile uid with note text; equality compares both fields.
 */
package com.ixnotor.data.events

data class UserNoteChangedEvent(
    val uidProfile: String,
    val note: String
)
