/*
 * Holds the bump data that getSettings returns: the current position and top size, prices as
 * nullable strings, option lists, and the chosen position, days, time and quantity.
 */
package com.ixnotor.data.bump

import com.ixnotor.data.base.ClickOption
import com.ixnotor.data.wts.data_source.remote.model.ActiveBump

/**
 * Only position and activeBump are var, so only these two can be reassigned on an existing
 * instance.
 */
data class BumpSettings(
    val currentPosition: Int,
    val topSize: Int,
    val pricePerTopPosition: String?,
    val instantPrice: String?,
    val currentPrice: String?,
    val positionOptions: List<ClickOption>?,
    val daysOptions: List<ClickOption>?,
    val timeOptions: List<ClickOption>?,
    val quantityOptions: List<ClickOption>?,
    val schedulePrice: String?,

    var position: Int,
    val days: Int,
    val time: String?,
    val quantity: Int,
    var activeBump: ActiveBump?
)
