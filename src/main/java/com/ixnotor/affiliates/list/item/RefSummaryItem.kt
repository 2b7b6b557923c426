/*
 * Wraps affiliate totals as a refs row; equality compares only the totals.
 */
package com.ixnotor.affiliates.list.item

import com.ixnotor.data.affiliate.model.AffiliateTotals

data class RefSummaryItem(val totals: AffiliateTotals) : AffListItem(AffListSection.SECTION_REFS)
