/*
 * Wraps a nullable reason in a data class, so items with equal reasons are equal.
 */
package com.ixnotor.profile.profile_list.model.data

data class ProfileUnavailableItem(val reason: String?)
