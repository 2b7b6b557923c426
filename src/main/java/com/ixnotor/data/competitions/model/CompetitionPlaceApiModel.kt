/*
 * Holds one competition placing as the API returns it. Position and amount each come as a raw
 * value plus a formatted string, and only wonCount and isPrivacy are non-null.
 */
package com.ixnotor.data.competitions.model

import com.ixnotor.data.user.data_source.model.User
import org.joda.time.DateTime

data class CompetitionPlaceApiModel(
    val id: Long?,
    val tp: String?,
    val date: DateTime?,
    val pos: Int?,
    val posFormated: String?,
    val amount: String?,
    val amountFormated: String?,
    val amountDiff: String?,
    val wonCount: Int,
    val isPrivacy: Boolean,
    val user: User?,
)
