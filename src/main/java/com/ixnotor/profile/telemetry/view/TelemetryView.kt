/*
 * Shows a profile's telemetry as either a loader or the content. The content is a country traffic
 * list, a map image built from the country list, and a line chart of filtered clicks with an
 * average limit line. onFinishInflate binds the layout and configures the chart marker and y-axis
 * once. setModel, attach and detach register and clear the view as the model's observer. Each
 * onModelChanged call refreshes the list and map, then hands off to setChartData, which redraws
 * the chart only when the model holds a new LineData.
 */
package com.ixnotor.profile.telemetry.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.UdChartMarkerView
import com.ixnotor.core.UdChartValueFormatter
import com.ixnotor.profile.ProfileDataHolder
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileLayoutTelemetryBinding
import com.ixnotor.profile.profile_list.view.ProfileViewProvider
import com.ixnotor.profile.telemetry.model.TelemetryModel
import com.ixnotor.data.profile.data_source.model.ProfileTelemetry
import org.joda.time.DateTimeZone
import org.koin.core.component.KoinComponent
import java.util.Locale

internal class TelemetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ModelObserver<TelemetryModel>, KoinComponent {
    private var touchSlop = 0
    lateinit var binding: ProfileLayoutTelemetryBinding
    /**
     * Looked up on every access and may be null, in which case the map is not requested.
     */
    private val profileViewProvider: ProfileViewProvider?
        get() = ProfileDataHolder.getViewProvider(context)
    private val telemetryWebView: TelemetryWebView?
        get() = profileViewProvider?.telemetryWebView

    private val adapter = TrafficCountryAdapter()
    private var model: TelemetryModel? = null

    private var srcFilteredClicksData: LineData? = null

    /**
     * The observer is restored on attach, which also delivers the current state at once. It is
     * cleared on detach, so the model stops pushing to a detached view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.model?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.model?.observer = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        binding = ProfileLayoutTelemetryBinding.bind(this)

        // Fills the marker's three rows from the Solo attached to the touched entry. The date is
        // formatted in UTC, and only its day and month are bold.
        val markerView = UdChartMarkerView<ProfileTelemetry.Solo>(
            binding.chartFilteredClicks,
            R.layout.profile_layout_filter_clicks_marker
        ) { data, markerView ->
            val tvSoloDate = markerView.findViewById<TextView>(R.id.tvSoloDate)
            val tvFilteredClicks = markerView.findViewById<TextView>(R.id.tvFilteredClicks)
            val tvAverage = markerView.findViewById<TextView>(R.id.tvAverage)

            tvSoloDate.text = SpannableStringBuilder()
                .append("Solo on ")
                .append(
                    data?.date?.withZone(DateTimeZone.UTC)?.toString("d MMM", Locale.US),
                    StyleSpan(Typeface.BOLD),
                    0
                )
            tvFilteredClicks.text = "Filtered: ${data?.percent}% (${data?.filtered} of ${data?.total})"
            tvAverage.text = "Average Ixnotor: ${data?.globalPercent}%"
        }

        // The layout editor preview gets no adapter.
        if (!isInEditMode) {
            binding.rvTrafficCountries.adapter = adapter
        }

        val filterClicks = binding.chartFilteredClicks
        filterClicks.marker = markerView
        filterClicks.axisLeft.apply {
            axisLineColor = Color.parseColor("#387CE3")
            // Truncates rather than rounds, so 12.7 is shown as 12%.
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return "${value.toInt()}%"
                }
            }
        }
    }

    /**
     * Setting the observer calls onModelChanged right away, which reads binding, so this must
     * follow onFinishInflate.
     */
    fun setModel(model: TelemetryModel) {
        this.model = model
        model.observer = this
    }

    /**
     * Holds the last map bytes loaded. A ByteArray's != compares identity, so only a new array
     * instance triggers a reload, even if its contents are equal.
     */
    private var mapImage: ByteArray? = null
    override fun onModelChanged(model: TelemetryModel) {
        binding.initLoaderLayout.root.isVisible = model.loaderVisible
        binding.content.isVisible = !model.loaderVisible

        this.model = model
        adapter.setItems(model.trafficItems)
        // The returned bytes are handed to Coil, which loads them into ivMap asynchronously.
        telemetryWebView?.setCountries(model.countries) { res ->
            if (mapImage != res) {
                mapImage = res
                binding.ivMap.apply {
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(res)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
            }
        }

        setChartData(model)
    }

    private fun setChartData(model: TelemetryModel) {
        val filteredClicksData = model.filteredClicksData
        // The chart and its title are hidden when there is no LineData or it has no entries.
        val hasData = filteredClicksData != null && filteredClicksData.entryCount > 0
        binding.tvFilteredClicks.isVisible = hasData

        val filteredClicks = binding.chartFilteredClicks
        filteredClicks.isVisible = hasData
        // Rebuilds only when the model holds a different LineData. setInitData creates a new one
        // for each result, while loader-only updates keep the old one and skip this block.
        if (srcFilteredClicksData != model.filteredClicksData) {
            filteredClicks.clear()
            srcFilteredClicksData = model.filteredClicksData
            filteredClicks.xAxis.apply {
                valueFormatter = UdChartValueFormatter(model.filteredClicksLabels)
                // Forces one label per entry, so each index-based x value lines up with the
                // model's label list.
                setLabelCount(model.filteredClicksData?.entryCount ?: 0, true)
            }
            filteredClicks.axisLeft.apply {
                // Old limit lines are removed first so repeated results do not stack. The grey
                // line marks the global average only when that average is above zero.
                removeAllLimitLines()
                if (model.filteredGlobalPercent > 0F) {
                    val limitLine = LimitLine(model.filteredGlobalPercent).apply {
                        lineWidth = 2F
                        lineColor = Color.parseColor("#c0c0c0")
                    }
                    addLimitLine(limitLine)
                }
            }
            filteredClicks.data = model.filteredClicksData
        }
    }
}
