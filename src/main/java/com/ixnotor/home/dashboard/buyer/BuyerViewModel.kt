/*
 * Holds display-ready state for the buyer dashboard section. setData resets the lists, keeps the
 * first five recent orders, builds a competition label and sets a one-month date range ending at
 * the buyer's dateTo. Every date range change formats the range label, notifies the observer and
 * starts a stats fetch in the given scope, cancelling any earlier fetch. On success, setStats
 * fills the chart and the click texts; on failure, the error goes to the delegate. onCleared
 * cancels the pending fetch.
 */
package com.ixnotor.home.dashboard.buyer

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.github.mikephil.charting.data.LineData
import com.ixnotor.core.LatestSoloItem
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.UdLineChartCreator
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.core.util.getNumberWithOrdinal
import com.ixnotor.core.util.roundB
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.dashboard.model.BuyerStats
import com.ixnotor.data.dashboard.model.DashboardMainPage
import com.ixnotor.home.dashboard.DashboardModelDelegate
import com.ixnotor.home.dashboard.top.model.SubViewModel

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.joda.time.LocalDate

class BuyerViewModel(
  private val scope: CoroutineScope,
  private val repository: DashboardRepository,
  private val delegate: DashboardModelDelegate,
) : SubViewModel {
  /**
   * Last buyer passed to setData; until then maxDate falls back to today and competitionPlace is
   * null.
   */
  private var data: DashboardMainPage.Buyer? = null

  var chartData: LineData? = null
    private set
  var chartLabels: List<String> = emptyList()
    private set
  var competition: String? = null
    private set
  var boughtClicks: String? = null
    private set
  var receivedClicks: CharSequence? = null
    private set
  var startDate: LocalDate = LocalDate.now().minusMonths(1)
    private set
  var endDate: LocalDate = LocalDate.now()
    private set
  var recentOrders: List<LatestSoloItem> = emptyList()
    private set
  var hasMoreOrders: Boolean = false
    private set
  var dateRange: String? = null
    private set
  var isFetchingStats: Boolean = false
    private set

  /**
   * Assigning an observer pushes the current state to it at once, so a newly attached view renders
   * without waiting for the next change.
   */
  var observer: Observer? = null
    set(value) {
      field = value
      value?.onModelChanged(this)
    }

  private var job: Job? = null

  fun setData(buyer: DashboardMainPage.Buyer) {
    chartData = null
    chartLabels = emptyList()
    recentOrders = emptyList()
    hasMoreOrders = false

    data = buyer

    // A null or empty list leaves recentOrders empty; 7 solos give 5 items with hasMoreOrders
    // true, while exactly 5 gives false.
    buyer.latestSolos?.takeIf { it.isNotEmpty() }?.also {
      recentOrders = it.take(5).map { solo -> LatestSoloItem(solo) }
      hasMoreOrders = it.size > 5
    }
    // A missing or zero position falls through to mas.posFormated, which may itself be null.
    val place = competitionPlace ?: 0
    competition = when {
      place > 0 -> "${getNumberWithOrdinal(place)} place"
      else -> buyer.mas?.posFormated
    }

    // This local endDate shadows the property; the range runs one month back from the buyer's
    // dateTo, or from today when dateTo is absent.
    val endDate = buyer.dateTo?.toLocalDate() ?: LocalDate.now()
    setDateRange(
      start = endDate.minusMonths(1),
      end = endDate,
    )
  }

  val maxDate: LocalDate
    get() = data?.dateTo?.toLocalDate() ?: LocalDate.now()

  val competitionPlace: Int?
    get() = data?.mas?.pos

  /**
   * The label and the observer are updated before fetchStats, which then notifies again with
   * isFetchingStats true.
   */
  fun setDateRange(start: LocalDate, end: LocalDate) {
    startDate = start
    endDate = end
    formatDateRange()
    notifyChanged()
    fetchStats()
  }

  private fun fetchStats() {
    isFetchingStats = true
    notifyChanged()
    // Cancelling the previous job stops a slower, earlier request from writing stats for an
    // outdated range.
    job?.cancel()
    job = scope.launch {
      repository.getBuyerStats(
        dateFrom = startDate,
        dateTo = endDate,
      )
        .onSuccess(::setStats)
        .onFailure(delegate::handleError)
      // Runs after both success and failure, so the loading flag clears either way.
      isFetchingStats = false
      notifyChanged()
    }
  }

  private fun setStats(stats: BuyerStats) {
    // A null chartData leaves the current chart and labels as they were.
    stats.chartData?.let {
      val items = it.map { chart ->
        UdLineChartCreator.ChartItem(
          src = chart,
          chartDate = chart.dateFrom,
          chartValue = chart.deliveryClicks,
        )
      }
      // create returns a pair: first the line data, second the axis labels.
      with(UdLineChartCreator().setBaseColor(UdColors.red).create(items)) {
        chartData = first
        chartLabels = second
      }
    }

    // Inside this block, this@with is stats.deliveryClicks.
    with(stats.deliveryClicks) {
      val decimalFormat = createDecimalFormatter()
      boughtClicks = decimalFormat.format(stats.orderClicks) +
              " click" + if (stats.orderClicks == 1) "" else "s"

      receivedClicks = SpannableStringBuilder().apply {
        append(decimalFormat.format(stats.deliveryClicks), " click")
        if (stats.deliveryClicks != 1) append("s")

        // The gain is shown only when deliveries exceed a positive order count, which avoids
        // dividing by zero; 100 ordered and 125 delivered gives (1.25 - 1) * 100 = 25, passed to
        // roundB(1).
        if (stats.orderClicks > 0 && this@with > stats.orderClicks) {
          val percent = (this@with.toDouble() / stats.orderClicks - 1) * 100
          // The start is read as length before the append; append returns the builder, so its new
          // length is the end, and only the appended suffix turns green.
          setSpan(
            ForegroundColorSpan(UdColors.green),
            length,
            append(" (+${percent.roundB(1)}%)").length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
          )
        }
      }
    }
  }

  private fun notifyChanged() {
    observer?.onModelChanged(this)
  }

  /**
   * Day and short month in the US locale, for example "05 Mar - 05 Apr".
   */
  private fun formatDateRange() {
    dateRange = startDate.toString("dd MMM", Locale.US) +
            " - " + endDate.toString("dd MMM", Locale.US)
  }

  interface Observer : ModelObserver<BuyerViewModel>

  /**
   * Stops an outstanding fetch from updating state after the owner is cleared.
   */
  override fun onCleared() {
    job?.cancel()
  }
}
