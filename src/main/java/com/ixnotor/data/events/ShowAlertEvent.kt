/*
 * Carries one message string as an immutable value compared by content.
 */
package com.ixnotor.data.events

data class ShowAlertEvent(val message: String)
