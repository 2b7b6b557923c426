/*
 * Builds the affiliate main page as one flat list of items, each tagged with a section: traffic,
 * referrals or earnings. A first request for the general init data decides which sections appear.
 * The list is then filled with a links item plus a placeholder header and loader for each enabled
 * section, and only after that are the section view models started. Each section view model
 * reports back through its own observer, whose callback swaps that section's items for fresh ones
 * at the same position and notifies the page observer. Errors from every source go through one
 * handler that passes a message to the page observer.
 */
package com.ixnotor.affiliates.main_page

import com.ixnotor.affiliates.list.item.AffListItem
import com.ixnotor.affiliates.list.item.AffListSection.SECTION_EARN
import com.ixnotor.affiliates.list.item.AffListSection.SECTION_REFS
import com.ixnotor.affiliates.list.item.AffListSection.SECTION_TRAFFIC
import com.ixnotor.affiliates.list.item.EarnItem
import com.ixnotor.affiliates.list.item.LinksItem
import com.ixnotor.affiliates.list.item.LoaderItem
import com.ixnotor.affiliates.list.item.NoDataItem
import com.ixnotor.affiliates.list.item.RefItem
import com.ixnotor.affiliates.list.item.RefSummaryItem
import com.ixnotor.affiliates.list.item.SectionHeaderItem
import com.ixnotor.affiliates.list.item.TableHeaderEarnItem
import com.ixnotor.affiliates.list.item.TableHeaderItem
import com.ixnotor.affiliates.list.item.TrafficClickItem
import com.ixnotor.affiliates.list.item.TrafficRefItem
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.core.util.removeBy
import com.ixnotor.data.affiliate.AffiliateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Calls fetchData from its init block, so constructing the model alone starts a request on scope.
 */
class MainPageViewModel(
    private val scope: CoroutineScope,
    override val browser: UdPageBrowser,
) : UdPageViewModel, KoinComponent {

    /**
     * Besides the model-changed callback, receives error text: showAlertMessage for validation
     * errors and showMessage for every other failure, as chosen in handleError.
     */
    interface Observer : ModelObserver<MainPageViewModel> {
        fun showMessage(message: String?)
        fun showAlertMessage(message: String?)
    }

    /**
     * Starts at 0, so the first notifyChanged sets it to the current time.
     */
    var hash: Long = 0
        private set

    /**
     * Setting a non-null observer calls it back at once, so it renders whatever listItems holds
     * now without waiting for the next change; setting null only detaches.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    /**
     * Section callbacks replace this with a new list rather than editing it, so a reference taken
     * earlier keeps the old contents; fetchData, by contrast, clears and fills the current list in
     * place.
     */
    var listItems: MutableList<AffListItem> = arrayListOf()

    private val repository: AffiliateRepository by inject()

    /**
     * These first instances exist before init runs, since property initializers above the init
     * block run first; fetchData uses them for dispose and for the first date range items, and the
     * initXxxSection methods replace them with observed ones.
     */
    private var trafficSection = TrafficSectionViewModel(scope, this::handleError)
    private var refSection = RefSectionViewModel(scope, this::handleError)
    private var earnSection = EarnSectionViewModel(scope, this::handleError)

    init {
        fetchData()
    }

    /**
     * Disposes the current section view models first, then loads the init flags; on failure
     * listItems is left as it was and only the error is reported.
     */
    private fun fetchData() {
        dispose()

        scope.launch {
            repository.getGeneralInit().onSuccess { initData ->
                listItems.clear()
                // The links item is added first, ahead of every section's items.
                LinksItem(scope).apply { init() }.also { listItems.add(it) }
                if (initData.isTraffic) {
                    listItems.add(trafficSection.createDateRangeItem())
                    listItems.add(LoaderItem(SECTION_TRAFFIC))
                }
                if (initData.isReferrals) {
                    listItems.add(SectionHeaderItem("Referrals summary", SECTION_REFS))
                    listItems.add(LoaderItem(SECTION_REFS))
                }
                if (initData.isEarnings) {
                    listItems.add(earnSection.createDateRangeItem())
                    listItems.add(LoaderItem(SECTION_EARN))
                }
                // Notifying before any section starts shows the loaders at once and fixes each
                // section's place, which the section callbacks later find by indexOfFirst.
                notifyChanged()

                // Sections start only after their placeholders are in the list; a callback that
                // found no item of its section would append at the end instead.
                if (initData.isTraffic) initTrafficSection()
                if (initData.isReferrals) initRefSection()
                if (initData.isEarnings) initEarnSection()
            }.onFailure {
                handleError(it)
            }
        }
    }

    private fun initTrafficSection() {
        // The field is replaced before init(true) runs, so when the loading branch reads
        // trafficSection it already holds this same observed instance.
        trafficSection = TrafficSectionViewModel(scope, this::handleError).also { vm ->
            vm.observer = (object : ModelObserver<TrafficSectionViewModel> {
                override fun onModelChanged(model: TrafficSectionViewModel) {
                    // Works on a copy, so listItems changes only at the single assignment at the
                    // end of each branch.
                    val list = listItems.toMutableList()
                    val firstIndex = list.indexOfFirst { it.section == SECTION_TRAFFIC }
                    list.removeBy { it.section == SECTION_TRAFFIC }

                    val items = mutableListOf<AffListItem>()

                    if (model.isLoading) {
                        items.add(trafficSection.createDateRangeItem())
                        items.add(LoaderItem(SECTION_TRAFFIC))
                        // firstIndex was taken before removal, so it still marks where the section
                        // began. Example: [links, traffic date, traffic loader, refs header, refs
                        // loader] gives firstIndex 1; after removal the size is 3, so the new
                        // items go in at 1. If traffic were last, [links, date, loader] leaves
                        // size 1, index 1 is out of range and addAll appends, which is the same
                        // place; -1 also appends.
                        if (firstIndex in 0..<list.size) {
                            list.addAll(firstIndex, items)
                        } else {
                            list.addAll(items)
                        }
                        listItems = list
                        notifyChanged()
                        return
                    }

                    // Loaded state: date range and chart come first, then the top referrers table,
                    // which always has its headers and either rows or a NoDataItem.
                    items.add(model.createDateRangeItem())

                    items.add(model.createChartItem())

                    val refs = model.refs
                    items.add(
                        SectionHeaderItem(
                            "Top 10 referrers for selected date range",
                            SECTION_TRAFFIC
                        )
                    )
                    items.add(TableHeaderItem(SECTION_TRAFFIC, "Referrer URL", "Stats"))
                    if (refs.isNullOrEmpty()) {
                        items.add(NoDataItem(SECTION_TRAFFIC))
                    } else {
                        items.addAll(refs.map { TrafficRefItem(it) })
                        // Each referrer record gets its position in the list as index, 0 for the
                        // first.
                        refs.forEachIndexed { i, ref -> ref.index = i }
                    }

                    val clicks = model.clicks
                    // Unlike referrers, null clicks drop the whole block with its headers; an
                    // empty non-null list keeps both headers with no rows and no NoDataItem.
                    if (clicks != null) {
                        items.add(SectionHeaderItem("Latest 10 clicks", SECTION_TRAFFIC))
                        items.add(
                            TableHeaderItem(
                                SECTION_TRAFFIC,
                                "Location / Platform",
                                "Date / IP / Referrer"
                            )
                        )
                        items.addAll(clicks.map { TrafficClickItem(it) })
                        clicks.forEachIndexed { i, click -> click.index = i }
                    }

                    if (firstIndex in 0..<list.size) {
                        list.addAll(firstIndex, items)
                    } else {
                        list.addAll(items)
                    }
                    listItems = list
                    notifyChanged()
                }
            })
        }
        trafficSection.init(true)
    }

    private fun initRefSection() {
        // Same rebuild as the traffic callback but for SECTION_REFS; its loading state shows the
        // summary header instead of a date range.
        refSection = RefSectionViewModel(scope, this::handleError).also { vm ->
            vm.observer = (object : ModelObserver<RefSectionViewModel> {
                override fun onModelChanged(model: RefSectionViewModel) {
                    val list = listItems.toMutableList()
                    val firstIndex = list.indexOfFirst { it.section == SECTION_REFS }
                    list.removeBy { it.section == SECTION_REFS }

                    val items = mutableListOf<AffListItem>()

                    if (model.isLoading) {
                        items.add(SectionHeaderItem("Referrals summary", SECTION_REFS))
                        items.add(LoaderItem(SECTION_REFS))
                        if (firstIndex in 0..<list.size) {
                            list.addAll(firstIndex, items)
                        } else {
                            list.addAll(items)
                        }
                        listItems = list
                        notifyChanged()
                        return
                    }


                    // The summary header and item appear only when totals are present, while the
                    // latest referrals table below is always shown.
                    val totals = refSection.totals
                    if (totals != null) {
                        items.add(SectionHeaderItem("Referrals summary", SECTION_REFS))
                        items.add(RefSummaryItem(totals))
                    }

                    val refs = refSection.latestRefs
                    items.add(SectionHeaderItem("Latest 5 referrals", SECTION_REFS))
                    items.add(TableHeaderItem(SECTION_REFS, "Referral info", "Stats"))
                    if (refs.isNullOrEmpty()) {
                        items.add(NoDataItem(SECTION_REFS))
                    } else {
                        // Each referral record gets its position in the list as index before the
                        // rows are built.
                        refs.forEachIndexed { i, ref -> ref.index = i }
                        items.addAll(refs.map { RefItem(it) })
                    }


                    if (firstIndex in 0..<list.size) {
                        list.addAll(firstIndex, items)
                    } else {
                        list.addAll(items)
                    }
                    listItems = list
                    notifyChanged()
                }
            })
        }
        refSection.init(true)
    }

    private fun initEarnSection() {
        // Same rebuild pattern for SECTION_EARN; loading shows the date range item and a loader,
        // matching the placeholder fetchData added.
        earnSection = EarnSectionViewModel(scope, this::handleError).also { vm ->
            vm.observer = (object : ModelObserver<EarnSectionViewModel> {
                override fun onModelChanged(model: EarnSectionViewModel) {
                    val list = listItems.toMutableList()
                    val firstIndex = list.indexOfFirst { it.section == SECTION_EARN }
                    list.removeBy { it.section == SECTION_EARN }

                    val items = mutableListOf<AffListItem>()

                    if (model.isLoading) {
                        items.add(earnSection.createDateRangeItem())
                        items.add(LoaderItem(SECTION_EARN))
                        if (firstIndex in 0..<list.size) {
                            list.addAll(firstIndex, items)
                        } else {
                            list.addAll(items)
                        }
                        listItems = list
                        notifyChanged()
                        return
                    }

                    items.add(model.createDateRangeItem())
                    items.add(model.createChartItem())

                    items.add(SectionHeaderItem("Latest 3 months", SECTION_EARN))

                    items.add(TableHeaderEarnItem())

                    // Earnings rows come from model.items; null or empty gives a single NoDataItem
                    // under the table header.
                    if (model.items.isNullOrEmpty()) {
                        items.add(NoDataItem(SECTION_EARN))
                    } else {
                        model.items?.also { earnings ->
                            items.addAll(earnings.map { EarnItem(it) {} })
                        }
                    }

                    if (firstIndex in 0..<list.size) {
                        list.addAll(firstIndex, items)
                    } else {
                        list.addAll(items)
                    }
                    listItems = list
                    notifyChanged()
                }
            })
        }
        earnSection.init(true)

    }


    /**
     * Rebuilds the whole page: the section view models are disposed and then recreated by the
     * section init methods, not reused.
     */
    override fun refresh() {
        fetchData()
    }

    /**
     * Disposes whichever section view models the fields hold now, either the initial ones or those
     * made by the initXxxSection methods.
     */
    override fun dispose() {
        trafficSection.dispose()
        refSection.dispose()
        earnSection.dispose()
    }

    private fun notifyChanged() {
        // Observers can tell that the list changed from a new hash value: the current time in
        // milliseconds, or one more than the last when two changes fall in the same millisecond.
        hash = maxOf(System.currentTimeMillis(), hash + 1)
        observer?.onModelChanged(this)
    }

    /**
     * ApiErrorHandler wraps the failure; the message passed on may be null, and with no observer
     * set the error is not shown anywhere.
     */
    private fun handleError(err: Throwable) {
        val errorHandler = ApiErrorHandler(err)
        if (errorHandler.isValidationError) {
            observer?.showAlertMessage(errorHandler.message)
        } else {
            observer?.showMessage(errorHandler.message)
        }
    }
}
