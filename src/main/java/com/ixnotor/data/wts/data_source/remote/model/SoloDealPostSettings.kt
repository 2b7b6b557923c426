/*
 * Groups one solo deal post's length limits, option lists and prices into a single immutable
 * value. It may also carry one SoloDealPostApiModel as highestTopPost, or null.
 */
package com.ixnotor.data.wts.data_source.remote.model

import com.ixnotor.data.base.ClickOption
import java.math.BigDecimal

data class SoloDealPostSettings(
    val deliveryHours: Int,
    val minNameLength: Int,
    val maxNameLength: Int,
    val maxDescriptionLength: Int,
    val clicksOptions: List<ClickOption>?,
    val priceOptions: List<ClickOption>?,
    val topSize: Int,
    val pricePerTopPosition: BigDecimal?,
    val priceCreate: BigDecimal?,
    val priceReopen: BigDecimal?,
    val highestTopPost: SoloDealPostApiModel?
)
