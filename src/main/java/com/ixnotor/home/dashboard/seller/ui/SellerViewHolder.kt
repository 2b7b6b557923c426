/*
 * Renders the seller card on the home dashboard from a SellerViewModel and turns taps on it into
 * navigation or dialogs. The card is wired once in init. bind stores the model, onAttach registers
 * this holder as the model's observer, and onDetach removes it. Each onModelChanged call then
 * pushes text, visibility, both lists and the chart data into the views. Most clicks go to the
 * HomeNavigator taken from the view's context, so they do nothing when the host is not one. The
 * viewModel field is lateinit, so bind must run before onAttach or before any date-range tap, or
 * Kotlin throws on access.
 */
package com.ixnotor.home.dashboard.seller.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ixnotor.core.LatestSoloItem
import com.ixnotor.core.UdChartMarkerView
import com.ixnotor.core.UdChartValueFormatter
import com.ixnotor.core.calendar.SelectDateRangeDialog
import com.ixnotor.core.competition_dialog.CompetitionResultDialog
import com.ixnotor.core.util.BrowsableUtil
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.core.util.getCalendar
import com.ixnotor.core.util.getLocalDate
import com.ixnotor.core.util.inflate
import com.ixnotor.data.dashboard.model.SellerStats
import com.ixnotor.data.competitions.model.CompetitionType
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.R
import com.ixnotor.home.dashboard.seller.model.MySoloDeal
import com.ixnotor.home.dashboard.seller.model.SellerViewModel
import com.ixnotor.home.databinding.HomeItemSellerBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SellerViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_seller)), SellerViewModel.Observer, KoinComponent {

    /**
     * Bound once to the inflated item view and reused across every rebind.
     */
    private val binding = HomeItemSellerBinding.bind(itemView)

    private val recentOrdersAdapter = RecentOrderAdapter()
    private val soloDealAdapter = SoloDealAdapter()

    private val preferences by inject<AppPreferences>()

    /**
     * Set only by bind; the date-range click and the attach and detach calls read it.
     */
    lateinit var viewModel: SellerViewModel

    init {
        val chartValueFormatter = createDecimalFormatter(groupingSeparator = ',')
        // The tooltip for a tapped chart point hides its description row and shows the point's
        // date span and its order clicks, labelled "Sold" and formatted with the comma-grouping
        // formatter.
        val marker = UdChartMarkerView(binding.chart, R.layout.home_view_chart_marker) { dp: SellerStats.ChartData, mv: MarkerView ->
            val date: TextView = mv.findViewById(R.id.tvDate)
            val title: TextView = mv.findViewById(R.id.tvTitle)
            val description: TextView = mv.findViewById(R.id.tvDescription)

            description.isVisible = false

            date.text = UdChartMarkerView.formatDates(dp.dateFrom, dp.dateTo)
            title.text = "Sold: ${chartValueFormatter.format(dp.orderClicks)}"
        }
        soloDealAdapter.onItemClickListener = { soloDeal: MySoloDeal ->
            navigator?.navigate(soloDeal.link ?: "")
        }
        recentOrdersAdapter.onItemClickListener = { recentOrder: LatestSoloItem ->
            recentOrder.soloTrackUid?.let { id -> navigator?.showSoloInfo(id) }
        }
        // Left-axis values are cut to whole numbers by toInt before grouping, so 1234.7 is shown
        // as 1234 formatted with the comma separator.
        binding.chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = chartValueFormatter.format(value.toInt())
        }
        binding.chart.marker = marker
        binding.rvSoloDeals.adapter = soloDealAdapter
        binding.rvRecentOrders.adapter = recentOrdersAdapter
        // The dialog opens on the model's current range, is capped at maxDate, and hands the
        // chosen start and end back to the model as LocalDate values.
        binding.dateRange.setOnClickListener { view ->
            SelectDateRangeDialog(view.context)
                .setDateRange(viewModel.startDate.getCalendar(), viewModel.endDate.getCalendar())
                .setMaxDate(viewModel.maxDate.getCalendar())
                .show { start, end -> viewModel.setDateRange(start.getLocalDate(), end.getLocalDate()) }
        }
        binding.competition.setOnClickListener { onCompetitionClick() }
        binding.btnSeeAllOrders.setOnClickListener { navigator?.showMyOrders() }
        binding.btnSeeAllDeals.setOnClickListener { navigator?.showMySoloDeals() }
        binding.btnMySoloDeals.setOnClickListener { navigator?.showMySoloDeals() }
        binding.btnSettings.setOnClickListener { BrowsableUtil.openUrlDirectlyInBrowser(itemView.context, "https://app.example/settings") }
        binding.btnPromote.setOnClickListener { navigator?.showPromoteMe() }
        binding.profileVisits.setOnClickListener { navigator?.showProfileVisits() }
        binding.profileSearches.setOnClickListener { navigator?.showProfileVisits() }
    }

    override fun bind(item: Any) {
        // Throws ClassCastException if the adapter passes any other item type here.
        viewModel = item as SellerViewModel
    }

    override fun onAttach() {
        viewModel.observer = this
    }

    override fun onDetach() {
        viewModel.observer = null
    }

    private fun onCompetitionClick() {
        // When a place is known, the result dialog opens; only a null place falls through to the
        // movers-and-shakers screen.
        viewModel.competitionPlace
            ?.let { showCompetitionDialog(it) }
            ?: navigator?.showMoversAndShakers()
    }

    private fun showCompetitionDialog(place: Int) {
        // Shows nothing if the host context is not an AppCompatActivity, because the dialog needs
        // its fragment manager.
        val activity = itemView.context as? AppCompatActivity ?: return
        CompetitionResultDialog.create(
            type = CompetitionType.SELLER,
            place = place
        ).show(activity.supportFragmentManager, null)
    }

    override fun onModelChanged(model: SellerViewModel) {
        recentOrdersAdapter.setItems(model.recentOrders)
        soloDealAdapter.setItems(model.soloDeals)
        binding.loader.isVisible = model.isFetchingStats
        // A missing init payload or a null status counts as not promoted, because only an explicit
        // true gives the extend label.
        preferences.appInitData?.authItems?.promotedStatus.let { isPromoted ->
            binding.btnPromote.text = if (isPromoted == true) "Extend promo" else "Promote me"
        }

        binding.title.text = if (model.hasNewOrders) "Seller. Attention: you have new orders!" else "Seller"
        binding.dateRange.text = model.dateRange
        binding.competition.text = model.competition
        binding.sold.text = model.sold
        binding.earned.text = model.earned
        binding.profileVisits.text = model.profileVisits
        binding.profileSearches.text = model.profileSearches

        // Each section is hidden when its list is empty, and its see-all button shows only when
        // the model reports more items.
        binding.soloDealsContainer.isVisible = model.soloDeals.isNotEmpty()
        binding.btnSeeAllDeals.isVisible = model.hasMoreDeals

        binding.recentOrdersContainer.isVisible = model.recentOrders.isNotEmpty()
        binding.btnSeeAllOrders.isVisible = model.hasMoreOrders

        binding.chart.xAxis.valueFormatter = UdChartValueFormatter(model.chartLabels)
        // Forces exactly one x-axis label per entry in chartLabels, so the formatter lines up with
        // the label list.
        binding.chart.xAxis.setLabelCount(model.chartLabels.size, true)
        // Drops the previous data before the new set is assigned.
        binding.chart.clear()
        binding.chart.data = model.chartData
    }

    /**
     * Resolved from the context on every access rather than cached.
     */
    private val navigator: HomeNavigator?
        get() = itemView.context as? HomeNavigator
}
