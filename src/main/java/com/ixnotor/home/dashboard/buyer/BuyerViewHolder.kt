/*
 * Shows the buyer dashboard card: a chart of bought and received clicks, their totals, a
 * competition entry, a date range picker and a list of recent orders. Listeners are wired once in
 * init. bind stores the BuyerViewModel, and onAttach and onDetach set and clear the holder as its
 * observer. onModelChanged copies the model's current values into the views. Date picks go back to
 * the model through setDateRange, and navigation goes through a HomeNavigator context.
 */
package com.ixnotor.home.dashboard.buyer

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ixnotor.core.UdChartMarkerView
import com.ixnotor.core.UdChartValueFormatter
import com.ixnotor.core.calendar.SelectDateRangeDialog
import com.ixnotor.core.competition_dialog.CompetitionResultDialog
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.core.util.getCalendar
import com.ixnotor.core.util.getLocalDate
import com.ixnotor.core.util.inflate
import com.ixnotor.data.competitions.model.CompetitionType
import com.ixnotor.data.dashboard.model.BuyerStats
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.R
import com.ixnotor.home.dashboard.seller.ui.RecentOrderAdapter
import com.ixnotor.home.databinding.HomeItemBuyerBinding

class BuyerViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_buyer)), BuyerViewModel.Observer {
    private val binding = HomeItemBuyerBinding.bind(itemView)
    private val recentOrderAdapter = RecentOrderAdapter()
    /**
     * Set only by bind, yet onAttach, onDetach and the click handlers read it, so bind must run
     * first or the access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BuyerViewModel

    init {
        val intFormatter = createDecimalFormatter(groupingSeparator = ',')
        // Fills the marker popup for a BuyerStats.ChartData entry with its date range and its
        // order and delivery click counts.
        val chartMarker = UdChartMarkerView(binding.chart, R.layout.home_view_chart_marker) { data: BuyerStats.ChartData, view: MarkerView ->
            val tvDate = view.findViewById<TextView>(R.id.tvDate)
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            val tvDescription = view.findViewById<TextView>(R.id.tvDescription)

            tvDate.text = UdChartMarkerView.formatDates(data.dateFrom, data.dateTo)
            tvTitle.text = "Bought: ${intFormatter.format(data.orderClicks)}"
            tvDescription.text = "Received: ${intFormatter.format(data.deliveryClicks)}"
        }

        // A click on an order whose soloTrackUid is null is ignored.
        recentOrderAdapter.onItemClickListener = {
            val uid = it.soloTrackUid
            if (uid != null) {
                getNavigator()?.showSoloInfo(uid)
            }
        }

        binding.chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // toInt truncates, so an axis value of 2.9 is shown as 2.
                return intFormatter.format(value.toInt())
            }
        }
        binding.chart.marker = chartMarker
        binding.competition.setOnClickListener { this.onCompetitionClick() }
        binding.btnSeeAllOrders.setOnClickListener { getNavigator()?.showMyOrders() }
        binding.rvRecentOrders.adapter = recentOrderAdapter
        // The dialog opens on the model's current range, with maxDate as the upper limit. The
        // chosen calendars are converted back to LocalDate and passed to setDateRange.
        binding.dateRange.setOnClickListener {
            SelectDateRangeDialog(it.context)
                .setDateRange(viewModel.startDate.getCalendar(), viewModel.endDate.getCalendar())
                .setMaxDate(viewModel.maxDate.getCalendar())
                .show { dateFrom, dateTo ->
                    viewModel.setDateRange(dateFrom.getLocalDate(), dateTo.getLocalDate())
                }
        }
    }

    private fun getNavigator(): HomeNavigator? = itemView.context as? HomeNavigator

    private fun onCompetitionClick() {
        // Without a place, the click opens the movers and shakers screen; with a place, it shows
        // the buyer competition result dialog for that place.
        val place = viewModel.competitionPlace
        if (place == null) {
            getNavigator()?.showMoversAndShakers()
        } else {
            showCompetitionDialog(place)
        }
    }

    private fun showCompetitionDialog(place: Int) {
        // The dialog needs a supportFragmentManager, so if the context is not an AppCompatActivity
        // the click has no effect.
        val activity = (itemView.context as? AppCompatActivity) ?: return
        CompetitionResultDialog.create(CompetitionType.BUYER, place)
            .show(activity.supportFragmentManager, null)
    }

    override fun bind(item: Any) {
        // Throws ClassCastException for anything other than a BuyerViewModel.
        item as BuyerViewModel

        this.viewModel = item
    }

    override fun onAttach() {
        // The holder is the model's observer only between onAttach and onDetach.
        viewModel.observer = this
    }

    override fun onDetach() {
        viewModel.observer = null
    }

    override fun onModelChanged(model: BuyerViewModel) {
        recentOrderAdapter.setItems(model.recentOrders)

        // The loader shows while stats are being fetched, and the recent orders section is hidden
        // when the list is empty.
        binding.loader.isVisible = model.isFetchingStats
        binding.recentOrdersContainer.isVisible = model.recentOrders.isNotEmpty()

        binding.dateRange.text = model.dateRange
        binding.btnSeeAllOrders.isVisible = model.hasMoreOrders

        binding.competition.text = model.competition
        binding.bought.text = model.boughtClicks
        binding.received.text = model.receivedClicks

        // With force set to true, the axis draws exactly one label per chartLabels entry, for
        // example seven labels for seven entries. clear drops the previous data before the new
        // chartData is assigned.
        binding.chart.xAxis.valueFormatter = UdChartValueFormatter(model.chartLabels)
        binding.chart.xAxis.setLabelCount(model.chartLabels.size, true)
        binding.chart.clear()
        binding.chart.data = model.chartData
    }
}
