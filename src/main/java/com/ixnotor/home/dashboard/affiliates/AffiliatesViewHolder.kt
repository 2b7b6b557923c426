/*
 * Binds one affiliates card in the home list to an AffiliatesViewModel. bind stores the model.
 * onAttach registers this holder as the model's observer and onDetach clears it, so onModelChanged
 * updates the views only while the card is attached. Click handlers are set once in init and read
 * the model at click time, so bind must run before any tap. They open a date-range dialog that
 * writes back to the model, a competition result dialog or Movers and Shakers, or navigate to
 * affiliates routes.
 */
package com.ixnotor.home.dashboard.affiliates

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ixnotor.core.UdChartMarkerView
import com.ixnotor.core.UdChartValueFormatter
import com.ixnotor.core.calendar.SelectDateRangeDialog
import com.ixnotor.core.competition_dialog.CompetitionResultDialog
import com.ixnotor.core.util.BrowsableUtil
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.core.util.getCalendar
import com.ixnotor.core.util.getLocalDate
import com.ixnotor.core.util.inflate
import com.ixnotor.data.competitions.model.CompetitionType
import com.ixnotor.data.dashboard.model.AffiliatesStats
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemAffiliatesBinding

class AffiliatesViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_affiliates)),
    AffiliatesViewModel.Observer {

    private val binding = HomeItemAffiliatesBinding.bind(itemView)

    private lateinit var viewModel: AffiliatesViewModel

    /**
     * Looked up on every access; it is null when the context is not a HomeNavigator, and then
     * navigation taps do nothing.
     */
    private val navigator: HomeNavigator?
        get() = itemView.context as? HomeNavigator

    init {
        // One formatter, using ',' as the grouping separator, serves both the left axis labels and
        // the marker text.
        val formatter = createDecimalFormatter(groupingSeparator = ',')
        binding.dateRange.setOnClickListener {
            // The dialog opens on the model's current range, and the picked dates are converted
            // back to LocalDate and passed to the model.
            SelectDateRangeDialog(it.context)
                .setDateRange(viewModel.startDate.getCalendar(), viewModel.endDate.getCalendar())
                .show { startDate, endDate ->
                    viewModel.setDateRange(startDate.getLocalDate(), endDate.getLocalDate())
                }
        }
        binding.chart.apply {

            axisLeft.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // The cast to Int drops the fraction, so an axis value of 12.9 is labelled as
                    // 12.
                    return formatter.format(value.toInt())
                }
            }
            // The marker shows the date span, clicks and regs of the highlighted entry, whose data
            // must be an AffiliatesStats.ChartData.
            val chartMarkerView = UdChartMarkerView<AffiliatesStats.ChartData>(this, R.layout.home_view_chart_marker) { markerData, view ->
                val tvDate = view.findViewById<TextView>(R.id.tvDate)
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                val tvDescription = view.findViewById<TextView>(R.id.tvDescription)

                tvDate.text = UdChartMarkerView.formatDates(markerData.dateFrom, markerData.dateTo)
                tvTitle.text = "Clicks: ${formatter.format(markerData.clicks)}"
                tvDescription.text = "Regs: ${formatter.format(markerData.regs)}"
            }

            marker = chartMarkerView
        }

        // Without this movement method, the URLSpan applied by setLink would not receive taps.
        binding.link.movementMethod = LinkMovementMethod.getInstance()
        binding.competition.setOnClickListener { onCompetitionClick() }
        binding.btnViewStats.setOnClickListener { navigator?.navigate("/affiliates") }
        binding.btnTools.setOnClickListener { navigator?.navigate("/affiliates/tools") }
    }

    private fun onCompetitionClick() {
        val place = viewModel.competitionPlace
        // Without a place, the tap goes to Movers and Shakers; with a place, it shows the result
        // dialog for that place.
        if (place == null) {
            navigator?.showMoversAndShakers()
        } else {
            showCompetitionDialog(place)
        }
    }

    private fun showCompetitionDialog(place: Int) {
        // The dialog needs a fragment manager, so the tap is ignored unless the context is an
        // AppCompatActivity.
        val activity = itemView.context as? AppCompatActivity ?: return
        CompetitionResultDialog.create(CompetitionType.AFFILIATE, place).show(activity.supportFragmentManager, null)
    }

    override fun bind(item: Any) {
        // Throws ClassCastException if the adapter passes any other item type.
        viewModel = item as AffiliatesViewModel
    }

    override fun onAttach() {
        viewModel.observer = this
    }

    override fun onDetach() {
        viewModel.observer = null
    }

    override fun onModelChanged(model: AffiliatesViewModel) {
        binding.loader.isVisible = model.isFetchingStats
        binding.dateRange.text = model.dateRange
        binding.link.setLink(model.link)
        binding.competition.text = model.competition
        binding.traffic.text = model.traffic
        binding.referrals.text = model.referrals
        binding.earned.text = model.earned
        binding.chart.xAxis.valueFormatter = UdChartValueFormatter(model.chartLabels)
        // Forcing the count gives one evenly spaced label per entry, for example 7 labels for 7
        // buckets.
        binding.chart.xAxis.setLabelCount(model.chartLabels.size, true)
        // Clearing drops the previous data and any highlight before the new data is set.
        binding.chart.clear()
        binding.chart.data = model.chartData
    }

    // Shows the link as a non-underlined span that opens directly in the browser
    private fun TextView.setLink(link: String?) {
        // A null link becomes empty text, so the span covers no characters and nothing can be
        // tapped.
        val url = link ?: ""
        val clickSpan = object : URLSpan(url) {
            override fun onClick(widget: View) {
                BrowsableUtil.openUrlDirectlyInBrowser(widget.context, getURL())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        val spannableText = SpannableString(url)
        // The span covers the whole text, from index 0 to the length of the URL.
        spannableText.setSpan(
            clickSpan,
            0,
            spannableText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = spannableText
    }
}
