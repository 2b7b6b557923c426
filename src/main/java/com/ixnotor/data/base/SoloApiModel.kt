/*
 * Carries one order record: buyer and seller ids, Joda-Time timestamps, a partner User, click
 * counts and swipe texts. Its nullable fields let a record lack dates, a partner, a state or text.
 */
package com.ixnotor.data.base

import com.ixnotor.data.user.data_source.model.User
import org.joda.time.DateTime

data class SoloApiModel(
    val id: Long,
    val idBuyer: Long,
    val idSeller: Long,
    val trackUid: String?,
    val sort: Long,
    val dta: DateTime?,
    val startDelivery: DateTime?,
    val deliveryDeadline: DateTime?,
    val partner: User?,
    val lifeState: OrderLifeState?,
    val lifeStateIndivisible: String?,
    val description: String?,
    val deliveryClicks: Int,
    val orderClicks: Int,
    val isEarlyStart: Boolean,
    val trackLink: String?,
    val isSwipe: Boolean,
    val swipeSubject: String?,
    val swipeText: String?,
    val textStriped: String?,
)
