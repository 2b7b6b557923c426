/*
 * Builds the header's date line from optional dates: a renewal date takes priority, with the start
 * date put in front when known; otherwise an end date is used; with neither, the line is null.
 */
package com.ixnotor.prime.thank_you_page.data

import org.joda.time.DateTime
import java.util.Locale

class ThankYouPageHeader(dateFrom: DateTime?, dateUntil: DateTime?, dateRenewal: DateTime?) {
  val date: String? = when {
    dateRenewal != null ->
      StringBuilder().apply {
        dateFrom?.let { append("Active from " + it.getFormat() + ". ") }
        append("Renewal on " + dateRenewal.getFormat())
      }.toString()
    dateUntil != null -> dateUntil.getFormat()?.let { "Active until $it" }
    else -> null
  }

  /**
   * Uses US English month names, so the text does not follow the device locale.
   */
  private fun DateTime.getFormat(): String =
    this.toString("d MMMM yyyy", Locale.US)
}
