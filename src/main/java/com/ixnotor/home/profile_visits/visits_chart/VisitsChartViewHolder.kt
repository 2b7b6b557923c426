/*
 * Holds the visits chart card in the home list and renders a VisitsChartViewModel into it. The
 * init block wires the date-range dialog, the search checkbox, the point marker and the left-axis
 * formatter once. After that, onModelChanged redraws everything each time the model notifies. bind
 * must run before onAttach or any click, because viewModel is lateinit. onAttach registers the
 * holder as observer, and onDetach unregisters it, so a recycled holder stops receiving another
 * model's updates. User input goes into the model, which rebuilds its data and calls back into
 * onModelChanged.
 */
package com.ixnotor.home.profile_visits.visits_chart

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.UdChartMarkerView
import com.ixnotor.core.UdChartValueFormatter
import com.ixnotor.core.calendar.SelectDateRangeDialog
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.core.util.getCalendar
import com.ixnotor.core.util.getLocalDate
import com.ixnotor.core.util.inflate
import com.ixnotor.data.dashboard.model.ProfileStats
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemVisitsChartBinding

class VisitsChartViewHolder(parent: ViewGroup) :
        HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_visits_chart)),
        ModelObserver<VisitsChartViewModel> {
    private val binding = HomeItemVisitsChartBinding.bind(itemView)
    private lateinit var viewModel: VisitsChartViewModel

    init {
        // One formatter, using ',' as its grouping separator, is shared by the marker text and the
        // left-axis labels.
        val format = createDecimalFormatter(groupingSeparator = ',')
        // The lambda runs for the highlighted point and fills the marker layout from that point's
        // ChartData.
        val chartMarkerView = UdChartMarkerView(binding.chart, R.layout.home_view_chart_marker) { data: ProfileStats.ChartData, view: MarkerView ->
            view.findViewById<View>(R.id.content).setBackgroundResource(R.drawable.home_bg_chart_marker_blue)

            val tvDate = view.findViewById<TextView>(R.id.tvDate)
            val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            val tvDescription = view.findViewById<TextView>(R.id.tvDescription)

            tvDate.text = UdChartMarkerView.formatDates(data.dateFrom, data.dateTo)
            tvTitle.text = "Visits: ${format.format(data.countVisits)}"
            tvDescription.text = "Appeared in search: ${format.format(data.countSearches)}"
            // Each entry's searchVisible flag is stamped by the view model from the delegate
            // setting, so the search line tracks the checkbox.
            tvDescription.visibility = if (data.searchVisible) View.VISIBLE else View.GONE
        }
        // The dialog opens on the model's current range, and the picked dates are handed back to
        // the model's setDateRange.
        binding.dateRange.setOnClickListener {
            SelectDateRangeDialog(it.context)
                    .setDateRange(viewModel.startDate.getCalendar(), viewModel.endDate.getCalendar())
                    .show { startDate, endDate ->
                        viewModel.setDateRange(startDate.getLocalDate(), endDate.getLocalDate())
                    }
        }
        binding.cbSearch.setOnClickListener {
            binding.cbSearch.toggle()
            // Setting the model property rebuilds the chart data and notifies this holder, which
            // then sets cbSearch from the model again.
            viewModel.searchStatsVisible = binding.cbSearch.isChecked
            binding.chart.animateY(300)
        }
        binding.chart.apply {
            axisLeft.valueFormatter = object : ValueFormatter() {
                // Axis values are truncated to Int before formatting, so 2.7 shows as "2".
                override fun getFormattedValue(value: Float) = format.format(value.toInt())
            }
            marker = chartMarkerView
            setDrawLineGrid(false)
        }
    }

    override fun bind(item: Any) {
        // This is an unchecked cast, so any other item type throws ClassCastException.
        viewModel = item as VisitsChartViewModel
    }

    override fun onAttach() {
        // The observer setter calls onModelChanged right away, so attaching draws the current
        // state without waiting for a change.
        viewModel.observer = this
    }

    override fun onDetach() {
        viewModel.observer = null
    }

    /**
     * The chart labels and data are read from the bound viewModel field rather than from the model
     * parameter; the two are the same object whenever the bound model notifies.
     */
    override fun onModelChanged(model: VisitsChartViewModel) = with(binding) {
        dateRange.text = model.dateRange
        textStats.text = model.textStats
        cbSearch.isChecked = model.searchStatsVisible

        chart.xAxis.apply {
            valueFormatter = UdChartValueFormatter(viewModel.chartLabels)
            // Forcing the label count gives one x-axis label per entry: 7 labels yields 7 ticks.
            setLabelCount(viewModel.chartLabels.size, true)
        }
        // The old data is cleared before the new LineData is assigned, so series from the previous
        // state are not carried over.
        chart.clear()
        chart.data = viewModel.chartData
    }
}
