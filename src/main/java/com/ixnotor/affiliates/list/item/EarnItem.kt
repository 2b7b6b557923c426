/*
 * Wraps one monthly earning as an earn section row, with a callback for date clicks.
 */
package com.ixnotor.affiliates.list.item

import com.ixnotor.data.affiliate.model.AffiliateEarnMonthlyData

class EarnItem(
    val data: AffiliateEarnMonthlyData.Earning,
    val onDateClickListener: () -> Unit,
) : AffListItem(AffListSection.SECTION_EARN)
