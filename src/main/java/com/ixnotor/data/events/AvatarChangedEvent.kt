/*
 * Immutable data class wrapping a single User.Avatar value.
 */
package com.ixnotor.data.events

import com.ixnotor.data.user.data_source.model.User

data class AvatarChangedEvent(val data: User.Avatar)
