/*
 * Wraps one traffic referrer as a row in the traffic section.
 */
package com.ixnotor.affiliates.list.item

import com.ixnotor.data.affiliate.model.AffiliateTrafficReferrer

class TrafficRefItem(val data: AffiliateTrafficReferrer) : AffListItem(AffListSection.SECTION_TRAFFIC)
