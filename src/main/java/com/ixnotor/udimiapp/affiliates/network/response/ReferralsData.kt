package com.ixnotor.udimiapp.affiliates.network.response

import com.ixnotor.udimiapp.model.IdCountry
import com.ixnotor.udimiapp.model.Person

/**
 * One referred user with what they spent and what it earned; dates are yyyy-MM-dd.
 */
class ReferralsData(
    val user: Person?,
    val country: IdCountry?,
    val status: String?,
    val url: String?,
    val date: String?,
    val lastSoloDate: String?,
    val paymentAmount: Float,
    val sellerOrders: Int,
    val sellerAmount: Float,
    val affAmount: Float,
)
