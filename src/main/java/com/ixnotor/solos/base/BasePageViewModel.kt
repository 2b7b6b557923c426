/*
 * Base view model for an order-list page. On construction it launches a coroutine that shows a
 * loader, loads the user's saved section sorts, fetches manager init data for the partner filter
 * and rebuilds the item list. Subclasses add their sections in onInitDataSet and reload a section
 * in onSectionSortChanged. The base class owns _items and notifies the observer after each change.
 * Sorts chosen by the user live in clientOrderSorts, override the defaults from init data and are
 * saved as a JSON client setting. The mode and partner query values decide which order counts are
 * used and are carried into calendar navigation links.
 */
package com.ixnotor.solos.base

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.settings.data_source.model.ClientSetting
import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.data.solo.data_source.model.SoloManagerInitData
import com.ixnotor.data.solo.data_source.model.SoloManagerMode
import com.ixnotor.solos.calendar.CalendarPageViewModel
import com.ixnotor.solos.getHttpUrlFromLink
import com.ixnotor.solos.list.LoaderItem
import com.ixnotor.solos.list.NoOrdersItem
import com.ixnotor.solos.list.OrdersByPartnerItem
import com.ixnotor.solos.list.SectionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

@Suppress("PropertyName")
abstract class BasePageViewModel(
    override val browser: UdPageBrowser,
    protected val scope: CoroutineScope,
    protected val state: OrderLifeState?,
    val queryMode: String?,
    val queryPartner: String?
) : UdPageViewModel,
    KoinComponent {

    //region injects
    protected val repository: SoloRepository by inject()
    protected val settingsRepository: SettingsRepository by inject()

    protected val gson: Gson by inject()
    //endregion inject

    //region properties
    var title: String? = null
        protected set

    var observer: ModelObserver<BasePageViewModel>? = null
        set(value) {
            // Attaching an observer pushes the current state to it at once, so an observer
            // attached after loading still sees the items.
            field = value
            notifyChanged()
        }

    /**
     * Returns a copy, so callers never see later changes to _items.
     */
    val items get() = _items.toList()
    protected var initData: SoloManagerInitData? = null

    protected val _items = mutableListOf<Any>()
    //endregion properties

    //region data
    protected val clientOrderSorts: MutableMap<OrderLifeState, SoloManagerInitData.Sort> = mutableMapOf()
    //endregion data

    //region init
    init {
        fetchData()
    }
    //endregion init

    //region UdPageViewModel
    override fun refresh() {}

    override fun dispose() {}
    //endregion UdPageViewModel

    //region public methods
    val mode: SoloManagerMode get() {
        // Any other value, including null, means both roles are shown.
        return when(queryMode) {
            "buyer" -> SoloManagerMode.BUYER
            "seller" -> SoloManagerMode.SELLER
            else -> SoloManagerMode.ALL
        }
    }

    var noOrders: Boolean = true
        protected set

    abstract suspend fun onInitDataSet(initData: SoloManagerInitData)

    abstract suspend fun onSectionSortChanged(
        state: OrderLifeState,
        sort: SoloManagerInitData.Sort
    )
    //endregion public methods

    //region protected methods
    protected open fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    /**
     * The list changes in three steps. First a single NoOrdersItem or one loader per state is
     * shown, then the list is cleared and refilled with the banners, and the subclass adds the
     * rest. No notifyChanged follows the refill here, so the final list is published only if
     * onInitDataSet notifies.
     */
    protected suspend fun setInitData(initData: SoloManagerInitData) {
        this.initData = initData
        val states = getAvailableOrderStates(initData)

        noOrders = states.isEmpty()

        if (noOrders) {
            _items.clear()
            _items.add(NoOrdersItem())
            notifyChanged()
            return
        }

        _items.clear()
        // One placeholder per section, so three available states show three loaders.
        _items.addAll(states.map { LoaderItem() })
        notifyChanged()

        _items.clear()
        initData.warningMissedOrders?.let { _items.add(it) }
        initData.partner?.let {
            _items.add(
                OrdersByPartnerItem(
                    it.fullname,
                    this::closeOrdersByPartner
                )
            )
        }
        onInitDataSet(initData)
    }

    protected open fun onSectionSortClick(state: OrderLifeState, sectionItem: SectionItem) {
        // A state with no saved or default sort ignores the click.
        val sort = getSortByState(state) ?: return
        // The sort object is changed in place, so a default taken from initData.defaultSorts is
        // changed as well.
        sort.direction = if (sectionItem.sortAsc) "asc" else "desc"
        clientOrderSorts[state] = sort

        scope.launch {
            // Every stored sort is saved as one JSON list under the name that
            // fetchClientSolosOrderSorting reads back.
            settingsRepository.saveClientSetting(
                ClientSetting(
                    value = gson.toJson(clientOrderSorts.values),
                    type = "json",
                    name = "solosOrderSorting"
                )
            )

            onSectionSortChanged(state, sort)
        }
    }

    protected fun getSortByState(state: OrderLifeState): SoloManagerInitData.Sort? {
        // A saved user choice wins over the init-data default. Null is returned before init data
        // arrives.
        if (clientOrderSorts[state] != null) return clientOrderSorts[state]!!
        val initData = initData ?: return null
        return initData.defaultSorts?.find { it.lifeState == state }
    }
    //endregion protected methods

    //region private methods
    private fun fetchData() {
        scope.launch {
            _items.clear()
            _items.add(LoaderItem())
            notifyChanged()

            // Saved sorts load before init data, so getSortByState already sees them when the
            // subclass builds its sections.
            fetchClientSolosOrderSorting()

            val result = repository.getManagerInitData(queryPartner)
            // A failed fetch leaves the single loader item on screen.
            if (result.isSuccess)
                setInitData(result.getOrThrow())
        }
    }

    protected fun getAvailableOrderStates(initData: SoloManagerInitData): List<OrderLifeState> {
        // A set is used so a state that has orders both as buyer and as seller appears once. With
        // mode ALL, one buyer proposal and one seller proposal give just PROPOSAL.
        val states = mutableSetOf<OrderLifeState>()
        fun countOrders(ordersCounts: SoloManagerInitData.OrdersCounts) {
            if (ordersCounts.proposal > 0) states.add(OrderLifeState.PROPOSAL)
            if (ordersCounts.accepted > 0) states.add(OrderLifeState.ACCEPTED)
            if (ordersCounts.delivering > 0) states.add(OrderLifeState.DELIVERING)
            if (ordersCounts.finished > 0) states.add(OrderLifeState.FINISHED)
            if (ordersCounts.canceled > 0) states.add(OrderLifeState.CANCELED)
        }

        // SELLER mode skips buyer counts and BUYER mode skips seller counts, while ALL merges
        // both.
        if (mode != SoloManagerMode.SELLER) initData.ordersCountsAsBuyer?.let { countOrders(it) }
        if (mode != SoloManagerMode.BUYER) initData.ordersCountsAsSeller?.let { countOrders(it) }

        // Sections follow the declaration order of OrderLifeState, not the order in which states
        // were found.
        return states.sortedBy { it.ordinal }
    }
    //endregion private methods

    private fun closeOrdersByPartner(item: OrdersByPartnerItem) {
        // Dropping the partner query hands the reload to the browser.
        browser.replaceQuery("partner", null)
    }

    private suspend fun fetchClientSolosOrderSorting() {
        try {
            val value =
                settingsRepository.getClientSetting("solosOrderSorting").getOrNull()?.value?.toString()
            val type = object : TypeToken<List<SoloManagerInitData.Sort>>() {}.type
            // A missing setting yields a null list. A parse error jumps to the catch before clear,
            // so the stored sorts stay as they were.
            val list: List<SoloManagerInitData.Sort>? = gson.fromJson(value, type)
            clientOrderSorts.clear()
            list?.forEach { clientOrderSorts[it.lifeState] = it }
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    open fun toggleCalendar() {
        // From the calendar, the link goes to the root list with the state as the path /s/<state>.
        // From a list, it goes to /calendar with the state as a query parameter. If no link can be
        // built, nothing happens.
        val url = when (this) {
            is CalendarPageViewModel -> {
                getHttpUrlFromLink("/")?.newBuilder()?.apply {
                    if (state != null) {
                        addPathSegment("s")
                        addPathSegment(state.name.lowercase())
                    }
                    if (!queryMode.isNullOrEmpty()) {
                        setQueryParameter("mode", queryMode)
                    }
                }
            }
            else -> {
                getHttpUrlFromLink("/calendar")?.newBuilder()?.apply {
                    if (state != null) {
                        setQueryParameter("state", state.name.lowercase())
                    }
                }
            }
        } ?: return
        if (!queryMode.isNullOrEmpty()) {
            url.setQueryParameter("mode", queryMode)
        }
        // The partner filter is kept across the switch in both directions.
        if (!queryPartner.isNullOrEmpty()) {
            url.setQueryParameter("partner", queryPartner)
        }
        browser.navigate(url.build().toString(), false)
    }
}
