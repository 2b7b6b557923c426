/*
 * Wraps one affiliate referrer as a row in the refs section.
 */
package com.ixnotor.affiliates.list.item

import com.ixnotor.data.affiliate.model.AffiliateReferrer

class RefItem(val data: AffiliateReferrer) : AffListItem(AffListSection.SECTION_REFS)
