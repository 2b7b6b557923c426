/*
 * Wraps one traffic click as a traffic section row. loadNextPage stays null until a caller assigns
 * it.
 */
package com.ixnotor.affiliates.list.item

import com.ixnotor.data.affiliate.model.AffiliateTrafficClick

class TrafficClickItem(val data: AffiliateTrafficClick) : AffListItem(AffListSection.SECTION_TRAFFIC) {

    var loadNextPage: (() -> Unit)? = null
}
