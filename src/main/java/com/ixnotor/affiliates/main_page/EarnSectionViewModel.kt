/*
 * Loads the earnings section: chart data for the chosen date range and a list of monthly earnings
 * for the last two months, then notifies the observer. init cancels any running load and starts a
 * coroutine in the given scope. That coroutine waits 300 ms, runs both repository calls one after
 * the other and passes at most one error to errorHandler. Changing the range through setDateRange
 * or the DateRangeItem callback reloads and shows the loading state. dispose cancels the job and
 * drops the observer.
 */
package com.ixnotor.affiliates.main_page

import com.ixnotor.affiliates.list.item.AffListSection
import com.ixnotor.affiliates.list.item.ChartItem
import com.ixnotor.affiliates.list.item.DateRangeItem
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.UdLineChartCreator
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.data.affiliate.AffiliateRepository
import com.ixnotor.data.affiliate.model.AffiliateEarnChartData
import com.ixnotor.data.affiliate.model.AffiliateEarnMonthlyData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EarnSectionViewModel(
    private val scope: CoroutineScope,
    private val errorHandler: (Throwable) -> Unit
) : DateRangeViewModel<AffiliateEarnChartData>(), KoinComponent {

    private val repository: AffiliateRepository by inject()
    private var job: Job? = null
    var observer: ModelObserver<EarnSectionViewModel>? = null
    var items: List<AffiliateEarnMonthlyData.Earning>? = null
    var isLoading = false
        private set

    /**
     * The amount string is parsed as a decimal, so "12.50" becomes 12.5f, while a null or
     * unparsable amount becomes 0f.
     */
    override fun convert(t: AffiliateEarnChartData) = UdLineChartCreator.ChartItem(
        t,
        t.dateFrom,
        t.amount?.toBigDecimalOrNull()?.toFloat() ?: 0f
    )

    fun init(isRefresh: Boolean) {
        // A refresh leaves isLoading untouched and sends no early notification.
        if (!isRefresh) {
            isLoading = true
            notifyChanged()
        }

        job?.cancel()
        job = scope.launch {
            // Because the previous job is cancelled first, calls that come within 300 ms of each
            // other cancel the earlier load before its requests start.
            delay(300)

            // Keeps the last error of both requests
            var exception: Throwable? = null
            val chartResult = repository.getEarnChartData(startDate, endDate)

            // If the request fails, the chart keeps its previous data.
            if (chartResult.isSuccess) {
                setChartData(chartResult.getOrThrow())
            }

            chartResult.exceptionOrNull()?.let { exception = it }

            // The monthly window is always the last two months and does not depend on startDate or
            // endDate.
            val from = LocalDate.now().minusMonths(2)
            val to = LocalDate.now()
            val result = repository.getEarnMonthly(from, to)
            if (result.isSuccess) {
                val data = result.getOrThrow()
                items = data.items
                data.items.forEachIndexed { index, item ->
                    item.index = index
                }
            }

            // An error from this request replaces one from the chart request.
            result.exceptionOrNull()?.let { exception = it }

            exception?.let { errorHandler(it) }
            isLoading = false
            notifyChanged()
        }
    }

    override fun setDateRange(startDate: LocalDate, endDate: LocalDate) {
        super.setDateRange(startDate, endDate)
        init(false)
    }

    fun createDateRangeItem() = DateRangeItem(
        AffListSection.SECTION_EARN,
        "My earnings\n(UTC time zone)",
        startDate,
        endDate,
        dateRange
    ) { from, to ->
        setDateRange(from, to)
    }

    fun createChartItem() = ChartItem(
        AffListSection.SECTION_EARN,
        chartData,
        chartLabels
    ) {
        // The cast relies on convert storing each AffiliateEarnChartData as the point's item.
        val data = it as AffiliateEarnChartData
        ChartItem.MarkerData(
            data.dateFrom,
            data.dateTo,
            "Payments: " + createDecimalFormatter(groupingSeparator = ',').format(data.count),
            "Earned: $" + data.amount
        )
    }

    fun dispose() {
        job?.cancel()
        job = null
        observer = null
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }
}
