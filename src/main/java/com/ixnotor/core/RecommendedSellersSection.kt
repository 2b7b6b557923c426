/*
 * Loads pages of recommended sellers through the delegate's fetch, turns each page into
 * RecommendedSellerItem objects and hands the accumulated list back through
 * delegate.updateRecommendedSellersItems. init restarts from page 1 and replaces the list, while
 * loadNextPage appends the following page, or a given page, optionally clearing first.
 * loadNextPage is also passed to every item as a callback. Every fetch job goes into one
 * CompositeCoroutines that is shared with the items, so cancelAnyFetch and dispose stop them all
 * together. The loadingNext flag keeps next-page requests from overlapping.
 */
package com.ixnotor.core

import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.profile.data_source.model.ProfileMainPage
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import kotlin.math.roundToInt

open class RecommendedSellersSection(
    private val scope: CoroutineScope,
    private val userRepository: UserRepository,
    private val preferences: AppPreferences,
    private var delegate: RecommendedSellerItem.Delegate?
) : KoinComponent {

    /**
     * Set while a next-page request is in flight; cleared when it finishes, when the delegate is
     * gone, or by cancelAnyFetch.
     */
    private var loadingNext = false
    /**
     * Page that init fetches and that loadNextPage counts from; loadNextPage changes it only after
     * a successful fetch.
     */
    private var page = 1
    private val items = arrayListOf<RecommendedSellerItem>()
    private val compositeCoroutines = CompositeCoroutines()

    /**
     * Placeholder item with an empty UserInfo in loading state; init reuses it, switched to the
     * no-sellers state, when the first page is empty.
     */
    fun createInitItem(): RecommendedSellerItem {
        return RecommendedSellerItem(
            data = ProfileTop.UserInfo(),
            initLoading = true,
            isSearchPromoted = false,
            scope = scope,
            compositeCoroutines = compositeCoroutines,
            userRepository = userRepository,
            delegate = delegate,
            loadNextPage = { loadNextPage() })
    }

    fun init(uidProfile: String? = null) {
        // Cancels running init and next-page jobs so an older result cannot overwrite the fresh
        // list.
        cancelAnyFetch()
        page = 1
        addToComposite(
            scope.launch {
                delay(500)
                // A delegate cleared by dispose ends the job without fetching.
                val fetcher = delegate ?: return@launch
                val result = fetcher.fetch(page)

                if (result.isSuccess) {
                    val pagingList = result.getOrThrow()
                    val newItems = pagingList.mapItems()
                    items.clear()
                    items.addAll(newItems)

                    // Only the last five items ask for more, and only when meta reports more
                    // pages; with 20 items, indices 15 to 19 get the flag.
                    items.takeLast(5).forEach { it.shouldLoadNextPage = pagingList.meta?.hasMorePages == true }
                    items.lastOrNull()?.isLast = true

                    // An empty result becomes one item showing the no-sellers state instead of an
                    // empty list.
                    if (items.isEmpty()) {
                        val emptyItem = createInitItem().apply {
                            initLoading = false
                            noSellersVisible = true
                        }
                        items.add(emptyItem)
                    }

                    val isMyUser = preferences.getAppInitData()?.user?.uidProfile.contentEquals(uidProfile)
                    if (isMyUser) {
                        items.firstOrNull()?.also { firstItem ->
                            val affiliatesPercent = preferences.getAppInitData()?.constants?.affiliates?.soloPercent ?: 0f
                            firstItem.infoBoxMessage = getInfoBoxMessage(uidProfile, affiliatesPercent)
                        }
                    }

                    delegate?.updateRecommendedSellersItems(items, pagingList.meta)
                }
                // On failure the list is left unchanged and the error goes to the delegate.
                result.exceptionOrNull()?.let { delegate?.errorHandler(it) }
            }
        )
    }

    /**
     * Updates only the first item whose user id matches; does nothing when the page has no top
     * user info.
     */
    fun updateSeller(uidProfile: String, data: ProfileMainPage) {
        val updatedData = data.top?.userInfo ?: return
        items.firstOrNull { it.data.user?.uidProfile == uidProfile }?.updateData(updatedData)
    }

    fun dispose() {
        delegate = null
        cancelAnyFetch()
    }

    fun cancelAnyFetch() {
        compositeCoroutines.clear()
        loadingNext = false
    }

    /**
     * A null nextPage means page + 1; reset drops the existing items before the fetched page is
     * added.
     */
    fun loadNextPage(nextPage: Int? = null, reset: Boolean = false) {
        // Repeated calls from the trailing items collapse into one fetch until this one finishes.
        if (loadingNext) return
        loadingNext = true

        items.lastOrNull()?.loaderVisible = true

        addToComposite(
            scope.launch {
                delay(500)
                // Releases the flag so later calls are not blocked forever.
                val fetcher = delegate ?: run {
                    loadingNext = false
                    return@launch
                }
                val result = fetcher.fetch(nextPage ?: page + 1)

                if (result.isSuccess) {
                    val pagingList = result.getOrThrow()

                    // With page 3, a null nextPage fetches 4 and sets page to 4; nextPage 7
                    // fetches 7 and sets page to 7.
                    if (nextPage == null) {
                        page++
                    } else {
                        page = nextPage
                    }

                    // Clears the markers of the old tail so only the new last five and the new
                    // last item carry them.
                    items.forEach { it.shouldLoadNextPage = false }
                    items.forEach { it.isLast = false }
                    items.forEach { it.loaderVisible = false }
                    if (reset) items.clear()
                    items.addAll(pagingList.mapItems())

                    items.takeLast(5).forEach { it.shouldLoadNextPage = pagingList.meta?.hasMorePages == true }
                    items.lastOrNull()?.isLast = true

                    delegate?.updateRecommendedSellersItems(items, pagingList.meta)
                }
                result.exceptionOrNull()?.let {
                    // The page counter is not advanced on failure, so the next call retries the
                    // same page.
                    items.lastOrNull()?.loaderVisible = false
                    delegate?.errorHandler(it)
                }

                // A cancelled job never reaches this line; cancelAnyFetch resets the flag in that
                // case.
                loadingNext = false
            }
        )
    }

    private fun addToComposite(job: Job) {
        compositeCoroutines.add(job)
    }

    private fun getInfoBoxMessage(uidProfile: String?, infoBoxPercent: Float): String {
        // Converts the fraction into dollars per $1000 order: 0.05 gives 50, and the percent below
        // gives 5.
        val percentPerThousand = (infoBoxPercent * 1000).roundToInt()
        return "This list makes you money. Share its link ( https://sellerhub.example/p/$uidProfile/recommends ) " +
                "and all people who register on SellerHub, will become your referrals. " +
                "If they buy, you'll get ${(infoBoxPercent * 100).roundToInt()}% off the order total " +
                "and become your hardcoded referrals. I.e. every $1000 order will make you $${percentPerThousand}.\n\n" +
                "**This box is visible only to you."
    }

    private fun PagingList<ProfileTop.UserInfo>.mapItems(): MutableList<RecommendedSellerItem> {
        val usualUsers = data.map { userInfo ->
            userInfo.toSellerItem(false)
        }.toMutableList()
        val promoted = meta?.promoted?.map { userInfo ->
            userInfo.toSellerItem(true)
        } ?: return usualUsers

        // Promoted sellers are split between the top and the bottom of the page
        val firstPartSize = (promoted.size / 2.0).roundToInt()

        // roundToInt puts the extra one on top: 5 promoted gives 3 before the regular sellers and
        // 2 after them.
        usualUsers.addAll(0, promoted.take(firstPartSize))
        usualUsers.addAll(promoted.takeLast(promoted.size - firstPartSize))

        return usualUsers
    }

    /**
     * Every item shares this section's scope, job tracker and delegate, and triggers loadNextPage
     * on this section.
     */
    private fun ProfileTop.UserInfo.toSellerItem(searchPromoted: Boolean): RecommendedSellerItem {
        return RecommendedSellerItem(
            data = this,
            initLoading = false,
            isSearchPromoted = searchPromoted,
            scope = scope,
            compositeCoroutines = compositeCoroutines,
            userRepository = userRepository,
            delegate = delegate,
            loadNextPage = { loadNextPage() })
    }
}
