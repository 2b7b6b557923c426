/*
 * Groups initial state: order counts kept separately for the seller and buyer roles, a
 * missed-order warning, a partner user, incoming change requests and default sorts. Every
 * top-level field is nullable.
 */
package com.ixnotor.data.solo.data_source.model

import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.user.data_source.model.User

data class SoloManagerInitData(
    val ordersCountsAsSeller: OrdersCounts?,
    val ordersCountsAsBuyer: OrdersCounts?,
    val warningMissedOrders: WarningMissedOrders?,
    val partner: User?,
    val incomingSwipeChangeRequests: List<Any>?,
    val defaultSorts: List<Sort>?,
) {
    /**
     * Holds one count per order stage, and both roles use this same shape.
     */
    data class OrdersCounts(
        val proposal: Int,
        val accepted: Int,
        val delivering: Int,
        val finished: Int,
        val canceled: Int,
    )

    data class WarningMissedOrders(
        val value: String?,
        val maxAllowed: String?,
        val solosLast: Int,
        val expiredLast: Int,
        val acceptTtlMax: Long,
    )

    /**
     * Gives the default sort for one order life state; only direction is mutable.
     */
    data class Sort(
        val lifeState: OrderLifeState,
        val attribute: String?,
        var direction: String?,
    )
}
