/*
 * Loads one profile's telemetry and derives ready-to-draw state from it: traffic shares,
 * countries, the global filtered percent, and a line chart with matching x-axis labels. init runs
 * the repository call in a coroutine. On success, setInitData rebuilds every derived field, and
 * then the observer is handed the whole model. A failure goes only to the delegate's errorHandler.
 * dispose drops the delegate and cancels the pending load.
 */
package com.ixnotor.profile.telemetry.model

import android.graphics.Color
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.Dimension
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.profile.data_source.model.Country
import com.ixnotor.data.profile.data_source.model.ProfileTelemetry
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.abs

internal class TelemetryModel(
    private val scope: CoroutineScope,
    private val profileRepository: ProfileRepository,
    private var delegate: ProfileModelDelegate?,
) {
    data class TrafficItem(
        val abbr: String?,
        val title: String?,
        val percent: Int,
    )

    /**
     * Assigning an observer pushes the current state to it at once, so an observer set after the
     * load has finished still renders the result.
     */
    var observer: ModelObserver<TelemetryModel>? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }
    private var isLoading: Boolean = false
    private var job: Job? = null
    private var initData: ProfileTelemetry? = null
    var trafficItems: List<TrafficItem> = listOf()
        private set
    val countries: List<Country>
        get() = initData?.countries ?: listOf()
    val filteredGlobalPercent: Float
        get() = initData?.filteredGlobalPercent?.toFloat() ?: 0f

    var filteredClicksData: LineData? = null
        private set
    var filteredClicksLabels: List<String>? = null
        private set

    val loaderVisible: Boolean
        get() = isLoading && initData == null

    /**
     * Cancels any earlier load and clears its data first, then notifies the observer so the loader
     * shows while the request runs.
     */
    fun init(uid: String) {
        job?.cancel()
        job = null
        initData = null
        isLoading = true
        updateUi()

        job = scope.launch {
            profileRepository.getTelemetry(uid).run {
                onSuccess {
                    setInitData(it)
                    updateUi()
                }
                // On failure initData stays null and isLoading stays true, so loaderVisible keeps
                // reporting true.
                exceptionOrNull()?.let { delegate?.errorHandler(it) }
            }
        }
    }

    private fun setInitData(data: ProfileTelemetry) {
        initData = data
        isLoading = false

        // Top tier is added separately and is not counted in totalPercent; only countries with a
        // positive percent are summed. For example, countries at 30 and 20 give 50, so All the
        // rest gets 50. When the countries sum to 100 or more, no remainder item is added.
        trafficItems = mutableListOf<TrafficItem>().apply {
            val topTierPercent = initData?.topTierPercent ?: 0
            if (topTierPercent > 0) {
                add(TrafficItem("top_tier", "Top tier countries", topTierPercent))
            }
            var totalPercent = 0
            for (item in initData?.countries ?: listOf()) {
                if (item.percent > 0) {
                    totalPercent += item.percent
                    add(TrafficItem(item.telemetryAbr, item.name, item.percent))
                }
            }

            if (totalPercent < 100) {
                add(TrafficItem("all_the_rest", "All the rest", 100 - totalPercent))
            }
        }

        // Each point's x is its index and its y is the solo's percent. The Solo rides along as
        // entry data for the marker, carrying the global average.
        val items = data.lastSolos.orEmpty().withIndex().map { (i, item) ->
            item.globalPercent = filteredGlobalPercent
            Entry(i.toFloat(), item.percent.toFloat(), item)
        }
        // A new date gets a label only if it is not right next to the previously labelled point
        filteredClicksLabels = mutableListOf<String>().apply {
            // Yields exactly one label per entry. Starting lastNotEmptyIndex at Integer.MAX_VALUE
            // always labels the first point. For dates A, B, B, C: A is labelled at index 0. B at
            // index 1 is blank because it neighbours A, but it still becomes prevDate. C at index
            // 3 is labelled. That gives A, blank, blank, C, and then the last label is blanked.
            var prevDate = ""
            var lastNotEmptyIndex = Integer.MAX_VALUE
            items.forEachIndexed { i, entry ->
                val data = entry.data as? ProfileTelemetry.Solo
                val date = data?.date?.toString("d MMM", Locale.US).orEmpty()
                if (date != prevDate) {
                    prevDate = date
                    if (abs(i - lastNotEmptyIndex) > 1) {
                        add(date)
                        lastNotEmptyIndex = i
                        return@forEachIndexed
                    }
                }
                add("")
            }
            if (isNotEmpty()) {
                set(size - 1, "")
            }
        }

        // With the horizontal highlight off, touching a point shows only a vertical line dashed
        // 2dp on and 2dp off. Line, fill and highlight all share one color, and the fill is kept
        // at alpha 20.
        filteredClicksData = LineDataSet(items, "").let {
            val lineColor = Color.parseColor("#387CE3")
            it.isHighlightEnabled = true
            it.setDrawHorizontalHighlightIndicator(false)
            it.highLightColor = lineColor
            it.highlightLineWidth = 1f
            Dimension.dpToPx(2f).let { lineLength -> it.enableDashedHighlightLine(lineLength, lineLength, 0f) }
            it.color = lineColor
            it.fillColor = lineColor
            it.fillAlpha = 20
            it.lineWidth = 2f
            it.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            it.setDrawCircles(false)
            it.setDrawCircleHole(false)
            it.setDrawFilled(true)
            it.setDrawValues(false)
            LineData(it)
        }
    }

    private fun updateUi() {
        observer?.onModelChanged(this)
    }

    fun dispose() {
        delegate = null
        job?.cancel()
        job = null
    }
}
