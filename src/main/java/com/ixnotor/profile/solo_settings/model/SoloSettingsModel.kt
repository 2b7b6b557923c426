/*
 * Holds the solo order settings screen state: init loads a SoloSettings snapshot from
 * SoloRepository, and every setter saves one or more keys in a coroutine before changing that
 * snapshot in place. Getters read from the snapshot, with zero or null when nothing is loaded, and
 * the observer is told after each change. Week days and custom filters are derived lists rebuilt
 * from the snapshot. Errors go to the delegate. dispose detaches the delegate and clears the
 * tracked jobs.
 */
package com.ixnotor.profile.solo_settings.model

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.base.ClickOption
import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.data.solo.data_source.model.SoloSettings
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SoloSettingsModel(
    private val scope: CoroutineScope,
    private val soloRepository: SoloRepository,
    private var delegate: ProfileModelDelegate?
) {

    /**
     * Snapshot from the last successful load; setters change its fields only after the server
     * accepts the change.
     */
    private var initData: SoloSettings? = null
    private var isLoading: Boolean = false

    /**
     * Assigning an observer pushes the current state to it right away, so a late-attached view is
     * not left blank.
     */
    var observer: ModelObserver<SoloSettingsModel>? = null
        set(value) {
            field = value
            field?.onModelChanged(this)
        }

    /**
     * Fixed display order with value 0 last; updateWeekDays keeps this order and only refreshes
     * the locked and enabled flags.
     */
    var weekDays: List<WeekDay> = listOf(
        WeekDay(1), WeekDay(2), WeekDay(3), WeekDay(4), WeekDay(5), WeekDay(6), WeekDay(0)
    )
        private set

    var customFilters: List<SoloSettings.CustomFilter>? = null
        private set

    /**
     * Collects the jobs launched here; init clears it before loading again, and dispose clears it
     * too.
     */
    private val compositeCoroutines = CompositeCoroutines()

    fun getClickPriceOptions() = initData?.clickPriceOptions

    /**
     * Keys that do not parse as numbers count as 0, so they always pass the filter. With clicksMax
     * 30, keys "10" and "50" give only "10".
     */
    fun getClicksOptionsFrom(): List<ClickOption>? = initData?.clicksOptions?.filter {
        (it.key?.toIntOrNull() ?: 0) <= getClicksMax()
    }

    /**
     * Same filtering as getClicksOptionsFrom, but the limit is the daily maximum.
     */
    fun getClicksOptionsTo(): List<ClickOption>? = initData?.clicksOptions?.filter {
        (it.key?.toIntOrNull() ?: 0) <= getClicksMaxDaily()
    }

    fun getClicksMaxDailyOptions() = initData?.clicksMaxDailyOptions
    fun getOrderUrgencyOptions() = initData?.orderUrgencyOptions

    fun getClickPrice(): String? = initData?.clickPrice
    fun getClicksMin(): Int = initData?.clicksMin ?: 0
    fun getClicksMax(): Int = initData?.clicksMax ?: 0
    fun getClicksMaxDaily(): Int = initData?.clicksMaxDaily ?: 0
    fun getOrderUrgency(): Int = initData?.orderUrgency ?: 0

    /**
     * Finds the option whose numeric key equals orderUrgency; a key that does not parse is
     * compared as 0.
     */
    fun getOrderUrgencyLabel(): String? = initData?.run {
        orderUrgencyOptions?.find { (it.key?.toIntOrNull() ?: 0) == orderUrgency }?.label
    }

    /**
     * Numeric keys come first in ascending order, then the other keys in string order, so
     * {"10","2","all"} becomes "2","10","all".
     */
    fun getSolosNumberOptions(): List<ClickOption>? = initData?.run {

        solosNumberOptions
            ?.keys
            ?.sortedWith { o1, o2 ->
                val num1 = o1.toIntOrNull()
                val num2 = o2.toIntOrNull()
                if (num1 != null && num2 != null)
                    return@sortedWith num1 - num2
                if (num1 != null)
                    return@sortedWith -1
                if (num2 != null)
                    return@sortedWith 1
                o1.compareTo(o2)
            }
            ?.map {
                ClickOption(it, solosNumberOptions?.get(it))
            }
    }

    fun getSolosNumber(): String? = initData?.solosNumber
    fun getSolosNumberLabel(): String? = initData?.run {
        solosNumberOptions?.get(solosNumber)
    }

    fun getCustomFilterPriceOptions(): List<ClickOption>? = initData?.customFilterPriceOptions

    /**
     * True only while the first load is running; later saves do not bring the loader back because
     * initData is already set.
     */
    fun getLoaderVisible(): Boolean = isLoading && initData == null

    /**
     * Clears old jobs and data first, so an earlier load that finishes late is not tracked any
     * more and the loader shows.
     */
    fun init() {
        compositeCoroutines.clear()
        initData = null
        isLoading = true
        updateUi()

        compositeCoroutines += scope.launch {
            soloRepository.getSettings().apply {
                onSuccess {
                    initData = it
                    updateCustomFilters()
                    // Week days start enabled after a load; they are disabled only while a lock
                    // change is being saved.
                    updateWeekDays(true)
                    isLoading = false
                    updateUi()
                }
                onFailure {
                    delegate?.errorHandler(it)
                }
            }
        }
    }

    fun setPricePerClick(option: ClickOption) {
        compositeCoroutines += scope.launch {
            soloRepository.saveSettings("click_price", option.key).apply {
                onSuccess {
                    initData?.clickPrice = option.key
                    updateUi()
                    showSettingsUpdatedMessage()
                }
                onFailure {
                    delegate?.errorHandler(it)
                }
            }
        }
    }

    fun setClicksMin(value: String?) {
        compositeCoroutines += scope.launch {
            soloRepository.saveSettings("clicks_min", value).apply {
                onSuccess {
                    initData?.clicksMin = value?.toIntOrNull() ?: 0
                    updateUi()
                    showSettingsUpdatedMessage()
                }
                onFailure {
                    delegate?.errorHandler(it)
                }
            }
        }
    }

    fun setClicksMax(value: String?) {
        // A value that does not parse is dropped with no request and no message.
        val v = value?.toIntOrNull() ?: return
        compositeCoroutines += scope.launch {
            val data = mutableMapOf<String, String>()
            data["clicks_max"] = value

            // Keeps min <= max: with min 50 and a new max of 30, both keys are sent as "30" and
            // the local min also becomes 30.
            val minChanged = v < getClicksMin()
            if (minChanged) data["clicks_min"] = value

            soloRepository.saveSettings(data).apply {
                onSuccess {
                    initData?.clicksMax = v
                    if (minChanged) initData?.clicksMin = v

                    updateUi()
                    showSettingsUpdatedMessage()
                }
                onFailure {
                    delegate?.errorHandler(it)
                }
            }
        }
    }

    fun setClicksMaxDaily(value: String?) {
        val v = value?.toIntOrNull() ?: return
        compositeCoroutines += scope.launch {
            val data = mutableMapOf<String, String>()
            data["clicks_max_daily"] = value

            // Lowering the daily cap pulls max and min down with it. With max 30, min 10 and a
            // daily value of 20, max becomes 20 and min stays 10.
            val maxChanged = v < getClicksMax()
            if (maxChanged)
                data["clicks_max"] = value

            val minChanged = v < getClicksMin()
            if (minChanged)
                data["clicks_min"] = value

            soloRepository.saveSettings(data).apply {
                onSuccess {
                    initData?.clicksMaxDaily = v
                    if (maxChanged) initData?.clicksMax = v
                    if (minChanged) initData?.clicksMin = v

                    updateUi()
                    showSettingsUpdatedMessage()
                }
                onFailure {
                    delegate?.errorHandler(it)
                }
            }
        }
    }

    fun setOrderUrgency(key: String?) {
        compositeCoroutines += scope.launch {
            soloRepository.saveSettings("order_urgency", key).apply {
                onSuccess {
                    // The key is saved as sent; if it does not parse, the local value, UI and
                    // message are all skipped.
                    val k = key?.toIntOrNull() ?: return@apply

                    initData?.orderUrgency = k
                    updateUi()
                    showSettingsUpdatedMessage()
                }
                onFailure {
                    delegate?.errorHandler(it)
                }
            }
        }
    }

    fun setSolosNumber(key: String?) {
        compositeCoroutines += scope.launch {
            soloRepository.saveSettings("solos_number", key).apply {
                onSuccess {
                    initData?.solosNumber = key
                    updateUi()
                    showSettingsUpdatedMessage()
                }
                onFailure {
                    delegate?.errorHandler(it)
                }
            }
        }
    }

    /**
     * weekDay holds the state before the toggle. Without loaded locked days nothing happens.
     */
    fun toggleLockWeekDay(weekDay: WeekDay) {
        val lockedDays = initData?.lockedWeekDays?.toMutableSet() ?: return
        if (weekDay.locked) {
            lockedDays.remove(weekDay.value)
        } else {
            lockedDays.add(weekDay.value)
        }
        // The local set changes before the request, and days are disabled so no second toggle can
        // start mid-save.
        initData?.lockedWeekDays = lockedDays.toList()
        updateWeekDays(false)
        updateUi()

        compositeCoroutines += scope.launch {
            soloRepository.saveSettings("locked_week_days", lockedDays.toList()).apply {
                onSuccess {
                    // короткая пауза перед повторным включением дней недели
                    delay(500)
                    updateWeekDays(true)
                    updateUi()
                    showSettingsUpdatedMessage()
                }
                onFailure {
                    delegate?.errorHandler(it)

                    // Undoes the toggle on the same set, so the local state matches the server
                    // again, then re-enables the days.
                    if (weekDay.locked) {
                        lockedDays.add(weekDay.value)
                    } else {
                        lockedDays.remove(weekDay.value)
                    }

                    initData?.lockedWeekDays = lockedDays.toList()
                    updateWeekDays(true)
                    updateUi()
                }
            }
        }
    }

    fun setFilterPrice(id: Long, price: String?) {
        compositeCoroutines += scope.launch {
            soloRepository.saveSettingsFilter(id, price).apply {
                onSuccess {
                    // Only a filter with a matching id is changed; its clickOption is refreshed by
                    // the rebuild that follows.
                    initData?.customFilters?.find { it.id == id }?.price = price
                    updateCustomFilters()
                    updateUi()
                    showSettingsUpdatedMessage()
                }
                onFailure {
                    delegate?.errorHandler(it)
                }
            }
        }
    }

    /**
     * Copies each filter with the price option whose key equals its price, or null if none
     * matches. If the price options are missing, customFilters keeps its old value.
     */
    private fun updateCustomFilters() {
        initData?.let {
            val options = getCustomFilterPriceOptions()?.associateBy {
                it.key
            } ?: return

            customFilters = mutableListOf<SoloSettings.CustomFilter>().apply {
                it.customFilters?.forEach { filter ->
                    add(filter.copy(clickOption = options[filter.price]))
                }
            }
        }
    }

    private fun updateWeekDays(enabled: Boolean) {
        // With no locked days loaded, the list and its enabled flags stay as they are.
        val lockedDays = initData?.lockedWeekDays ?: return

        weekDays = mutableListOf<WeekDay>().apply {
            this@SoloSettingsModel.weekDays.forEach {
                add(it.copy(locked = lockedDays.contains(it.value), enabled = enabled))
            }
        }
    }

    private fun updateUi() {
        observer?.onModelChanged(this)
    }

    private fun showSettingsUpdatedMessage() {
        delegate?.showMessage("Order form settings have been saved")
    }

    /**
     * Cleared delegate means callbacks that still run only update local state; they no longer
     * report errors or messages.
     */
    fun dispose() {
        delegate = null
        compositeCoroutines.clear()
    }
}
