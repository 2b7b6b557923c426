/*
 * Holds a titled date range for a section. setDateRange passes new start and end dates to the
 * listener and does not change the stored dates.
 */
package com.ixnotor.affiliates.list.item

import org.joda.time.LocalDate

class DateRangeItem(
    section: AffListSection,
    val title: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val dateRange: String?,
    val onDateRangeChangeListener: (startDate: LocalDate, endDate: LocalDate) -> Unit,
) : AffListItem(section) {

    fun setDateRange(startDate: LocalDate, endDate: LocalDate) {
        onDateRangeChangeListener(startDate, endDate)
    }
}
