/*
 * Holds one remote solo deal post as an immutable value. Every outer property has a default:
 * numbers start at zero, flags at false and the rest at null. So an instance can be built with no
 * arguments, or with only the named values that are known.
 */
package com.ixnotor.data.wts.data_source.remote.model

import com.ixnotor.data.user.data_source.model.User
import org.joda.time.DateTime

data class SoloDealPostApiModel(
    val id: Int = 0,
    val uid: String? = null,
    val dateCreate: DateTime? = null,
    val dateLastBump: DateTime? = null,
    val dateActual: DateTime? = null,
    val name: String? = null,
    val description: String? = null,
    val isDraft: Boolean = false,
    val isOpen: Boolean = false,
    val clicks: Int = 0,
    val price: String? = null,
    val priceSellerSetup: String? = null,
    val niche: Niche? = null,
    val cntViews: Int = 0,
    val cntOrders: Int = 0,
    val cntClicks: Int = 0,
    val avgOrder: String? = null,
    val earned: String? = null,
    val user: User? = null,
    val position: Int = 0,
    val attributesWithHighlights: Highlights? = null
) {

    /**
     * Unlike the outer class, none of these three properties has a default, so each must be given
     * when constructing it.
     */
    data class Highlights(
        val name: String?,
        val description: String?,
        val isDeleted: Boolean
    )
}
