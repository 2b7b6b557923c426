/*
 * Turns a flat list of order dates into a one-month calendar grid that can be paged month by
 * month. Call setSoloDates first: it builds the sorted list of distinct months and picks a valid
 * month index. show then records the starting click count and jumps to the first month that has a
 * date with new clicks. Every change of month or data rebuilds orderDates through
 * generateOrderDates, which calls updateUi only while the calendar is visible.
 */
package com.ixnotor.profile.buy_form.model

import com.ixnotor.data.solo.data_source.model.SoloInitData
import org.joda.time.LocalDate
import java.util.Locale

class CalendarModel(private val updateUi: () -> Unit) {

    var isVisible = false
        private set

    private var startClicks = 0
    private var currentMonthIndex = -1
    private var months = listOf<LocalDate>()
    private var srcOrderDates = listOf<SoloInitData.SoloOrderDate>()

    var orderDates = listOf<SoloInitData.SoloOrderDate>()
        private set

    val currentMonthName get() = firstDayOfCurrentMonth?.toString("MMMM", Locale.US)
    /**
     * With no months, the index stays 0 and months.indices.first is 0, so both buttons report
     * disabled.
     */
    val prevMonthButtonEnabled get() = currentMonthIndex >= 0 && currentMonthIndex < months.size && currentMonthIndex > months.indices.first
    val nextMonthButtonEnabled get() = currentMonthIndex >= 0 && currentMonthIndex < months.size && currentMonthIndex < months.indices.last
    private val firstDayOfCurrentMonth get() = months.getOrNull(currentMonthIndex)

    fun setSoloDates(soloDates: List<SoloInitData.SoloOrderDate>) {
        srcOrderDates = soloDates.toList()
        months = soloDates
            .map { it.date.toLocalDate().withDayOfMonth(1) }
            .toSet()
            .toList()
            .sorted()
        if (currentMonthIndex < 0 || currentMonthIndex >= months.size) {
            // An index that is still valid after new data is kept, so paging survives a data
            // refresh.
            currentMonthIndex = months.indices.first
        }
        generateOrderDates()
    }

    fun show(ordersClicks: Int) {
        startClicks = ordersClicks
        isVisible = true
        srcOrderDates.find { it.newClicks > 0 }?.date?.toLocalDate()?.withDayOfMonth(1)?.let {
            currentMonthIndex = months.indexOf(it)
        }
        generateOrderDates()
    }

    fun setVisible() {
        isVisible = true
        updateUi()
    }

    fun hide() {
        isVisible = false
        updateUi()
    }

    fun showPrevMonth() {
        if (!isVisible) return
        if (prevMonthButtonEnabled) {
            --currentMonthIndex
            generateOrderDates()
        }
    }

    fun showNextMonth() {
        if (!isVisible) return
        if (nextMonthButtonEnabled) {
            ++currentMonthIndex
            generateOrderDates()
        }
    }

    private fun generateOrderDates() {
        val firstDayOfMonth = firstDayOfCurrentMonth ?: return
        val dates = mutableListOf<LocalDate>()
        val daysInMonth = firstDayOfMonth.dayOfMonth().maximumValue
        // Joda numbers Monday 1 to Sunday 7, so a month starting on Wednesday gives offset 2 and
        // two days of the previous month.
        val offset = firstDayOfMonth.dayOfWeek - 1
        // Days of the previous month that fill the first week
        for (n in 1..offset) {
            dates.add(firstDayOfMonth.minusDays(n))
        }
        for (n in 0 until daysInMonth) {
            dates.add(firstDayOfMonth.plusDays(n))
        }
        // If two source entries share a day, the later one wins.
        val dateMap = srcOrderDates.associateBy { it.date.toLocalDate() }
        orderDates = dates.map { def ->
            dateMap[def]?.run {
                copy(
                    isAvailable = true,
                    clicksAvailable = minOf(startClicks, clicksLeft)
                )
            } ?: SoloInitData.SoloOrderDate(def.toDateTimeAtStartOfDay(), isAvailable = false)
        }
            .sortedBy { it.date }
        if (isVisible) updateUi()
    }
}
