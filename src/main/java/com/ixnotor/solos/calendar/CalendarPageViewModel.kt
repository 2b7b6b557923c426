/*
 * Builds a month calendar of orders for a page. On init it loads seller settings and calendar
 * locks, then fetches the month's solos and groups them by date. updateDays turns the lock and
 * solo maps into a Monday-first grid of CalendarDay cells. Changing the month cancels the pending
 * fetch and starts a new one. Selecting a day derives hint text from the cell's lock reason. Lock
 * and unlock calls persist through the repository, then patch both the selected cell and its
 * cached lock before rebuilding the grid.
 */
package com.ixnotor.solos.calendar

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.solo.data_source.model.SoloCalendarLock
import com.ixnotor.data.solo.data_source.model.SoloManagerInitData
import com.ixnotor.solos.base.BasePageViewModel
import com.ixnotor.solos.list.SpaceItem
import com.ixnotor.solos.title
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class CalendarPageViewModel(
    override val browser: UdPageBrowser,
    scope: CoroutineScope,
    state: OrderLifeState?,
    queryMode: String?,
    queryPartner: String?,
    pathYear: Int,
    pathMonth: Int
) : BasePageViewModel(browser, scope, state, queryMode, queryPartner), KoinComponent {

    private val prefs: AppPreferences by inject()
    private val locksMap = ConcurrentHashMap<LocalDate, SoloCalendarLock>()
    private val orderEnabledMap = mutableSetOf<LocalDate>()
    private val solosMap = ConcurrentHashMap<LocalDate, List<SoloApiModel>>()

    var hintText: String? = null
        private set
    var isFetching = false
        private set
    private var job: Job? = null

    private var orderUrgency: String? = null
    private var solosNumber: String? = null

    /**
     * Starts at the first of the current month, so every later withYear, withMonthOfYear and month
     * step lands on a valid day.
     */
    private var date: LocalDate = LocalDate.now().withDayOfMonth(1)
    private val _days = mutableListOf<CalendarDay>()
    var days: List<CalendarDay> = emptyList()
        private set
    var selectedDay: CalendarDay? = null
        private set

    init {
        title = state?.title() ?: "Orders"
        // A path month is used only when the year is positive and the month is within 1..12;
        // otherwise the current month stays.
        if (pathYear > 0 && pathMonth in 1..12) {
            date = date.withYear(pathYear).withMonthOfYear(pathMonth)
        }
    }

    fun getMonthYear(): String {
        return date.toString("MMMM yyyy", Locale.US)
    }

    fun getSelectedOrders(): List<SoloApiModel>? {
        return solosMap.getOrNull(selectedDay?.date)
    }

    override suspend fun onInitDataSet(initData: SoloManagerInitData) {
        val seller = prefs.appInitData?.user?.isSeller ?: false
        if (seller) {
            val settings = repository.getSettings().getOrNull()
            if (settings != null) {
                // Both labels are kept only for the hint texts shown for ORDER_DELAY and
                // SOLOS_NUMBER locks.
                solosNumber = settings.solosNumberOptions?.get(settings.solosNumber)
                // Picks the option whose key, parsed as an integer, equals the stored urgency;
                // keys that do not parse compare as 0.
                orderUrgency = settings.orderUrgencyOptions
                    ?.find { (it.key?.toIntOrNull() ?: 0) == settings.orderUrgency }
                    ?.label
            }
        }
        val locks = repository.getCalendarLocks().getOrNull()
        if (locks != null) {
            // The caches are cleared only when locks arrive, so a failed call keeps whatever was
            // cached before.
            locksMap.clear()
            orderEnabledMap.clear()
            for (lock in locks) {
                // Every date with a lock record, locked or not, becomes lockable through canLock
                // in updateDays.
                lock.date?.toLocalDate()?.let { orderEnabledMap.add(it) }
                lock.date?.toLocalDate()?.let { locksMap[it] = lock }
            }
        }
        // The view model lists itself as the page's item, followed by a 24-unit spacer.
        _items.add(this)
        _items.add(SpaceItem(24))
        // The first fetch passes init=true, so it does not raise isFetching.
        getSolos(true)
    }

    private suspend fun getSolos(init: Boolean) {
        if (!init) {
            isFetching = true
            notifyChanged()
        }
        repository.getSoloList(state, mode, queryPartner, date, 1, 1000)
            .fold(
                onSuccess = {
                    solosMap.clear()
                    for (solo in it.data) {
                        val date = solo.dta?.toLocalDate()
                        // Reuses the list already stored for this date so solos sharing a day
                        // accumulate; a solo without a date gets a fresh list that is never
                        // stored.
                        val list = solosMap.getOrNull(date) as? MutableList<SoloApiModel>
                            ?: mutableListOf()
                        list.add(solo)
                        if (date != null) {
                            solosMap[date] = list
                        }
                    }
                    updateDays()
                },
                onFailure = {
                    solosMap.clear()
                    updateDays()
                }
            )
    }

    override suspend fun onSectionSortChanged(state: OrderLifeState, sort: SoloManagerInitData.Sort) {}

    fun setDate(date: LocalDate) {
        this.date = date
        // Clears the selection first, so no day from the old month stays selected while the new
        // month loads.
        onDayClick(null)
        // Only the latest month's fetch runs to completion, so a slow earlier response cannot
        // overwrite a newer month.
        job?.cancel()
        job = scope.launch { getSolos(false) }
    }

    fun setPrevMonth() {
        setDate(date.minusMonths(1))
    }

    fun setNextMonth() {
        setDate(date.plusMonths(1))
    }

    fun onDayClick(day: CalendarDay?) {
        selectedDay = day
        updateHintText()
        notifyChanged()
    }

    fun lockDay() {
        scope.launch {
            repository.saveLockDay(selectedDay?.date, true)
                .onSuccess { setSelectedDayManualLock(true) }
        }
    }

    fun unlockDay() {
        scope.launch {
            repository.saveLockDay(selectedDay?.date, false)
                .onSuccess { setSelectedDayManualLock(false) }
        }
    }

    private fun <K, V> Map<K, V>.getOrNull(key: K?): V? {
        return if (key == null) null else this[key]
    }

    private fun setSelectedDayManualLock(lock: Boolean) {
        // Both the cell and the cached lock are updated because updateDays rebuilds every cell
        // from locksMap.
        selectedDay?.isLocked = lock
        selectedDay?.lockType = if (lock) SoloCalendarLock.LockReason.MANUAL else null
        locksMap.getOrNull(selectedDay?.date)?.let { locked ->
            locked.lock = lock
            locked.lockReasonCode = if (lock) SoloCalendarLock.LockReason.MANUAL else null
        }
        updateHintText()
        updateDays()
    }

    private fun updateHintText() {
        val formattedDate = selectedDay?.date?.toString("d MMM yyyy", Locale.US)
        hintText = when (selectedDay?.lockType) {
            null -> null

            SoloCalendarLock.LockReason.MANUAL -> "You locked this day manually by clicking the Lock icon."

            SoloCalendarLock.LockReason.WEEK_DAY -> "You locked this week day (${selectedDay?.date?.toString("EEEE", Locale.US)}) on your order form settings."

            SoloCalendarLock.LockReason.ORDER_DELAY -> "Locked automatically per your Order urgency field ($orderUrgency) on your Order form settings."

            SoloCalendarLock.LockReason.SOLOS_NUMBER -> "Locked automatically per your Maximum orders field ($solosNumber) on your Order form settings."

            SoloCalendarLock.LockReason.REQUIRED_CLICKS -> {
                "The date $formattedDate is blocked because the maximum daily click limit has been reached. You may wish to change your settings."
            }

            SoloCalendarLock.LockReason.TOO_EARLY_REACT -> {
                "The date $formattedDate, is too close. You won’t have time to react."
            }
        }
    }

    private fun updateDays() {
        isFetching = false
        _days.clear()
        val firstDayOfMonth = date.withDayOfMonth(1)
        // The day-of-month maximum gives the month length, 28 to 31.
        val daysInMonth = firstDayOfMonth.dayOfMonth().maximumValue
        // Empty cells before the first weekday of the month
        for (i in 0 until (firstDayOfMonth.dayOfWeek - 1)) {
            _days.add(CalendarDay.empty())
        }
        for (i in 0 until daysInMonth) {
            val localDate = firstDayOfMonth.plusDays(i)
            _days.add(CalendarDay().apply {
                date = localDate
                day = localDate.dayOfMonth
                isToday = localDate == LocalDate.now()
                canLock = localDate in orderEnabledMap
                isLocked = locksMap.getOrNull(localDate)?.lock ?: false
                lockType = locksMap.getOrNull(localDate)?.lockReasonCode
                orders = solosMap.getOrNull(localDate)
            })
        }
        days = _days.toList()
        // Points the selection at the rebuilt cell with the same date; it becomes null when that
        // date is not in the month.
        selectedDay = days.find { it.date == selectedDay?.date }
        notifyChanged()
    }
}
