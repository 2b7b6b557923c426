/*
 * Carries initial promotion data: week click options, an active count, a price and an expiry date.
 */
package com.ixnotor.data.promoted

import com.ixnotor.data.base.ClickOption
import org.joda.time.DateTime
import java.math.BigDecimal

data class PromotedInitData(
    val weeks: List<ClickOption>?,
    val activeCount: Int,
    val price: BigDecimal?,
    val expireDate: DateTime?
)
