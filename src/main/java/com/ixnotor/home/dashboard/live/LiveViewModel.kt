/*
 * Keeps a list of live dashboard events, loads it from the repository and refreshes each event's
 * relative "ago" label on a 15-second main-looper timer. fetchEvents loads the full list after 300
 * ms and then starts that timer. onNewEvent collects ids and, 5 seconds after the latest one,
 * either does a full load when no items exist or fetches just those ids and merges them into the
 * ten newest. Every assignment to items reformats all labels, and each change is pushed to
 * observer until onCleared stops jobs and pending messages.
 */
package com.ixnotor.home.dashboard.live

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.DefaultLifecycleObserver
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.dashboard.model.IxnotorLiveEvent
import com.ixnotor.data.events.NewsCreatedEvent
import com.ixnotor.home.dashboard.DashboardModelDelegate
import com.ixnotor.home.dashboard.top.model.SubViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType

class LiveViewModel(
    private val scope: CoroutineScope,
    private val repository: DashboardRepository,
    private val delegate: DashboardModelDelegate
) : SubViewModel, DefaultLifecycleObserver {
    var isFetching = false
        private set
    /**
     * The setter formats every event's label on assignment, so reassigning even the same events
     * recomputes their text against the current time.
     */
    private var items: List<IxnotorLiveEvent> = listOf()
        set(value) {
            field = value
            value.forEach { event ->
                formatDate(event)
            }
        }

    // An event stays marked as new only while it is still shown as "just now"
    fun getItems(): List<IxnotorLiveEvent> {
        items.forEach { event ->
            if (event.isNew && event.dateFormatted != relativeTime.s) event.isNew = false
        }
        return items
    }
    var countOnline: Int? = null
        private set

    /**
     * Ids received but not yet fetched; a successful request removes only the ids it sent, so ids
     * arriving meanwhile wait for the next fetch.
     */
    private var eventIds: MutableSet<Long> = mutableSetOf()

    private val updateListDelay = TimeUnit.SECONDS.toMillis(15)

    private val compositeCoroutines = CompositeCoroutines()

    private val relativeTime = RelativeTime(
        s = "just now",
        ss = "%d seconds",
        m = "1 minute",
        mm = "%d minutes",
        h = "1 hour",
        hh = "%d hours",
        d = "1 day",
        dd = "%d days",
        Mo = "1 month",
        MMo = "%d months",
        y = "1 year",
        yy = "%d years"
    )

    /**
     * MSG_UPDATE_LIST reposts itself after handling, so once started the relabel loop repeats
     * every 15 seconds until onCleared removes it.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_UPDATE_LIST -> {
                      updateList()
                      postUpdateList()
                }
                MSG_FETCH_NEW_EVENTS -> {
                    // With no items yet a full load runs instead, and eventIds are left as they
                    // are.
                    if (noData) fetchEvents()
                    else fetchNewEvents()
                }
            }
        }
    }

    var observer: ModelObserver<LiveViewModel>? = null
        set(value) {
            field = value
            // Attaching an observer pushes the current state to it at once.
            value?.onModelChanged(this)
        }

    val noData: Boolean
        get() = getItems().isEmpty()

    fun fetchEvents() {
        isFetching = true
        notifyChanged()
        // Earlier jobs held in compositeCoroutines are cleared before the new job is added.
        compositeCoroutines.clear()

        val job = scope.launch {
            delay(300L)
            repository.getIxnotorLiveEvents()
                .onSuccess { response ->
                    this@LiveViewModel.items = response.data
                    countOnline = response.meta?.countOnline
                    isFetching = false
                    // Copies the list and notifies, then starts the 15-second relabel cycle.
                    updateList()
                    postUpdateList()
                }.onFailure {
                    delegate.handleError(it)
                    isFetching = false
                    notifyChanged()
                }
        }
        compositeCoroutines.add(job)
    }

    fun onNewEvent(event: NewsCreatedEvent) {
        eventIds.add(event.id)
        postFetchNewEvents()
    }

    private fun fetchNewEvents() {
        if (eventIds.isEmpty()) return

        val ids = eventIds.toList()
        val job = scope.launch {
            repository.getIxnotorLiveEventsByIds(ids)
                .onSuccess { response ->
                    eventIds.removeAll(ids)
                    if (observer != null) {
                        // Only events fetched while an observer is attached are marked new.
                        response.data.forEach { live -> live.isNew = true }
                    }
                    val data = getItems().toMutableList()
                    data.addAll(response.data)
                    // Existing and fetched events are merged newest first and cut to ten; for
                    // example 8 shown plus 5 fetched gives 13, and the 3 oldest are dropped.
                    if (data.size > 1) {
                        data.sortByDescending { live -> live.date }
                    }
                    val count = 10
                    this@LiveViewModel.items = data.take(count)
                    updateList()
                }.onFailure { postFetchNewEvents() }
        }
        compositeCoroutines.add(job)
    }

    private fun updateList() {
        // Going through getItems first clears stale isNew flags, and reassigning runs the setter,
        // which reformats every label.
        this.items = getItems().map { it.copy() }
        notifyChanged()
    }

    private fun postUpdateList() {
        with(handler) {
            removeMessages(MSG_UPDATE_LIST)
            sendEmptyMessageDelayed(MSG_UPDATE_LIST, updateListDelay)
        }
    }

    private fun postFetchNewEvents() {
        with(handler) {
            removeMessages(MSG_FETCH_NEW_EVENTS)
            sendEmptyMessageDelayed(MSG_FETCH_NEW_EVENTS, 5000)
        }
    }

    private fun formatDate(event: IxnotorLiveEvent) {
        // The period from the event date to now is split into years, months, days and time, and
        // the largest non-zero unit wins: 1 day 3 hours gives "1 day ago", 40 seconds gives "40
        // seconds ago", and 10 seconds gives "just now".
        var minPeriod: Period = Period(event.date, DateTime.now())
            .normalizedStandard(PeriodType.yearMonthDayTime())

        val diffSeconds = minPeriod.seconds
        val diffMin = minPeriod.minutes
        val diffHours = minPeriod.hours
        val diffDays = minPeriod.days
        val diffMo = minPeriod.months
        val diffY = minPeriod.years

        var msg = when {
            diffY != 0 -> {
                if (diffY == 1) relativeTime.y
                else String.format(relativeTime.yy, diffY)
            }
            diffMo != 0 -> {
                if (diffMo == 1) relativeTime.Mo
                else String.format(relativeTime.MMo, diffMo)
            }
            diffDays != 0 -> {
                if (diffDays == 1) relativeTime.d
                else String.format(relativeTime.dd, diffDays)
            }
            diffHours != 0 -> {
                if (diffHours == 1) relativeTime.h
                else String.format(relativeTime.hh, diffHours)
            }
            diffMin != 0 -> {
                if (diffMin == 1) relativeTime.m
                else String.format(relativeTime.mm, diffMin)
            }
            diffSeconds < 15 -> relativeTime.s
            else -> String.format(relativeTime.ss, diffSeconds)
        }
        // "just now" never gets the suffix, so getItems can compare labels with relativeTime.s to
        // tell which events are still new.
        if (msg != relativeTime.s) msg += " ago"
        event.dateFormatted = msg
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    /**
     * Removing both message types stops the relabel loop and any pending new-event fetch after the
     * model is cleared.
     */
    override fun onCleared() {
        compositeCoroutines.clear()
        handler.removeMessages(MSG_UPDATE_LIST)
        handler.removeMessages(MSG_FETCH_NEW_EVENTS)
    }

    private data class RelativeTime(
        val s: String, val ss: String, val m: String, val mm: String, val h: String, val hh: String,
        val d: String, val dd: String, val Mo: String, val MMo: String, val y: String, val yy: String
    )

    companion object {
        /**
         * These codes tell the handler which of its two scheduled tasks a message starts.
         */
        const val MSG_UPDATE_LIST = 241
        const val MSG_FETCH_NEW_EVENTS = 242
    }
}
