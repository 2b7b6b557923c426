/*
 * Adapts one thank-you-page item for display. It joins the item's texts into paragraphs, shows a
 * saved amount only for the free filter item, and maps some item uids to in-app paths.
 */
package com.ixnotor.prime.thank_you_page.data

import com.ixnotor.core.util.isNotZero
import com.ixnotor.data.prime.PrimeThankYouPageData
import java.math.BigDecimal

class ThankYouPageItem(
  item: PrimeThankYouPageData.Item,
  savedAmount: String?,
  userUidProfile: String?
) {
  val title = item.title
  val text: String? = item.texts?.joinToString("\n\n")

  val savedAmount: String? = if (item.uid == "free-prime-filter") {
    // A missing or malformed amount counts as zero
    val saved = try {
      // A null amount makes !! throw inside the try, so null also falls back to zero.
      BigDecimal(savedAmount!!)
    } catch (e: Exception) {
      BigDecimal.ZERO
    }
    // Uses the raw input string, not the parsed value, so "5.00" yields "saved you $5.00".
    if (saved.isNotZero()) "saved you $$savedAmount" else null
  } else null
  val link = when (item.uid) {
    "advanced-optin-tracking" -> "/tracking/general/index"
    "doubled-affiliate-payments" -> "/affiliates"
    "profile-badge" -> "/p/$userUidProfile"
    else -> null
  }
}
