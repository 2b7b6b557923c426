/*
 * Builds and pages a list of rating items for a profile, a seller or buyer ratings page, or a solo
 * deal's testimonials, and pushes every change to the delegate. init resets the state, shows a
 * loading placeholder, then launches a coroutine that fetches page one and rebuilds the list,
 * while loadMore appends later pages. The first item in the list doubles as the header, carrying
 * the title, summary spans and filter rows. Filter and direction changes go through refresh, which
 * re-runs init. The job field holds the running request, and each new request cancels it.
 */
package com.ixnotor.profile.ratings.model

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.ixnotor.core.ui.UdColors
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.profile.data_source.model.Rating
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.profile.profile_list.model.ProfileModel
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RatingsModel(
    private val scope: CoroutineScope,
    private val profileRepository: ProfileRepository,
    private val wtsRepository: WtsRepository,
    private var delegate: ProfileModelDelegate?
) {

    /**
     * The one running request; init and loadMore cancel it before launching, so a stale response
     * cannot write into items.
     */
    private var job: Job? = null
    /**
     * The same list object is handed to the delegate on every update, and its first element
     * carries the header fields.
     */
    private val items = mutableListOf<RatingItem>()
    /**
     * Blocks loadMore while a page request is running; it is cleared after the first page succeeds
     * and after each loadMore result.
     */
    private var loadingNext = false
    private var uidProfile = ""
    /**
     * The last page that loaded successfully; loadMore asks for page + 1 and increments this only
     * on success.
     */
    private var page = 1
    private var pageType = ProfileModel.PageType.PROFILE
    var ratingsFromSeller = true
        private set
    private var filtersVisible = false
    var filterId: String? = null
        private set
    private var metaSummary: PagingList.Meta.Summary? = null
    private var metaFilters: List<PagingList.Meta.Filter>? = null
    private var sellerName: String? = null
    private var soloDealId: Int = 0

    fun init(
        uidProfile: String,
        sellerName: String?,
        pageType: ProfileModel.PageType,
        ratingsSeller: Boolean,
        soloDealId: Int
    ) {
        this.uidProfile = uidProfile
        this.sellerName = sellerName
        this.soloDealId = soloDealId
        // The two ratings page types fix the direction, and every other page type uses the flag
        // passed in.
        val ratingsSeller = when (pageType) {
            ProfileModel.PageType.SELLER_RATINGS -> true
            ProfileModel.PageType.BUYER_RATINGS -> false
            else -> ratingsSeller
        }
        // Switching direction hides the filters and drops the chosen filter, so a filter picked
        // for one direction is not sent with the other.
        if (ratingsFromSeller != ratingsSeller) {
            filtersVisible = false
            this.filterId = null
        }
        ratingsFromSeller = ratingsSeller
        this.pageType = pageType
        job?.cancel()
        job = null
        items.clear()
        // A placeholder with initLoading set shows loading while the fetch runs; it reuses the
        // summary and filters from the previous load.
        items += createInitItem()
        delegate?.updateRatingItems(items)
        page = 1
        job = scope.launch {
            // Ratings pages take 30 per page, matching loadMore's infinite scrolling, while
            // embedded lists take 10 and show a show-more control instead.
            val dataLimit = if (ratingsPage) 30 else 10
            fetch(1, dataLimit)
                .onSuccess { data ->
                    val hasData = data.data.isNotEmpty()
                    loadingNext = false
                    // Unpublished ratings from meta are flagged and put ahead of the published
                    // ones, but only when no filter is applied.
                    if (filterId == null) {
                        data.meta?.unpublished?.onEach { it.unpublished = true }
                            ?.let { data.data = it + data.data }
                    }
                    // On an empty response the placeholder stays, so the header remains and
                    // noRatingsVisible is set on it below.
                    if (data.data.isNotEmpty()) {
                        items.clear()
                    }
                    items += data.data.map { RatingItem(it, !ratingsFromSeller, this@RatingsModel, it.unpublished) }
                    metaSummary = data.meta?.summary
                    metaFilters = data.meta?.filters

                    // The header state goes to whichever item comes first, which is the first
                    // rating or the kept placeholder.
                    items.firstOrNull()?.apply {
                        initLoading = false
                        title = title()
                        filterButtonVisible = hasData && pageType != ProfileModel.PageType.SOLO_DEALS
                        if (filtersVisible) {
                            setFilters(metaFilters, appliedFilter)
                        }
                        noRatingsVisible = data.data.isEmpty()
                        data.meta?.summary?.let {
                            totalLikesInfo = formatTotalLikesInfo(it)
                            otherRatingsInfo = formatOtherRatingsInfo(it)
                        }
                    }

                    if (ratingsPage) {
                        // Flags the last five items so scrolling near the end can trigger
                        // loadMore; with three items, all three are flagged.
                        items.takeLast(5).onEach { it.shouldLoadNextPage = data.meta?.hasMorePages ?: false }
                    } else {
                        items.lastOrNull()?.showMoreVisible = data.meta?.hasMorePages ?: false
                    }
                    delegate?.updateRatingItems(items)
                }
                .onFailure { delegate?.errorHandler(it) }
        }
    }

    /**
     * Example: like 12, dislike 3 gives "12 / 3", the slash is at index 3, and green covers "12
     * /". With dislike 0 only "12" is built, and it is all green.
     */
    private fun formatTotalLikesInfo(it: PagingList.Meta.Summary): SpannableStringBuilder {
        val like = if (ratingsFromSeller) it.sellerSuccess else it.buyerSuccess
        val dislike = if (ratingsFromSeller) it.sellerFail else it.buyerFail
        val sp = SpannableStringBuilder()
        sp.append("$like")
        if (dislike > 0) {
            sp.append(" / ")
            sp.append("$dislike")
        }
        val i = sp.indexOf("/")
        sp.setSpan(ForegroundColorSpan(UdColors.green), 0, if (i < 0) sp.count() else i + 1, 0)
        return sp
    }

    /**
     * Counts come from the opposite direction. With 1 success and 0 failures the text reads
     * "<name> also has 1 rating from …", and the clickable span covers "1 rating". With a count of
     * 0 the result is null.
     */
    private fun formatOtherRatingsInfo(it: PagingList.Meta.Summary): SpannableStringBuilder? {
        val like = if (ratingsFromSeller) it.buyerSuccess else it.sellerSuccess
        val dislike = if (ratingsFromSeller) it.buyerFail else it.sellerFail
        val count = like + dislike
        val ssb = if (count > 0) {
            val ssb = SpannableStringBuilder()
                .append(sellerName.orEmpty())
                .append(" also has ")
            val ratingSt = ssb.count()
            // The span end is taken after the optional "s", so the plural is clickable too.
            val ratingEnd = ssb.append("$count rating")
                .let { if (count > 1) it.append("s") else it }
                .count()
            ssb.append(" from ")
            if (ratingsFromSeller) {
                ssb.append("Sellers")
            } else {
                ssb.append("Buyers")
            }
            val cs = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // On a ratings page the delegate opens the other direction; elsewhere the list
                    // reloads in place with the direction flipped.
                    if (ratingsPage) {
                        delegate?.showRatingsPage(!ratingsFromSeller)
                    } else {
                        refresh(!ratingsFromSeller)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the link styling without the default underline.
                    ds.isUnderlineText = false
                }
            }
            ssb.setSpan(cs, ratingSt, ratingEnd , 0)
            ssb
        } else {
            null
        }
        return ssb
    }

    /**
     * Solo deals take precedence over the ratings page check, because SOLO_DEALS also counts as a
     * ratings page.
     */
    private fun title(): String? {
        return when {
            pageType == ProfileModel.PageType.SOLO_DEALS -> "Testimonials from buyers of solo deal"
            ratingsPage -> null
            else -> "Ratings from " + if (!ratingsFromSeller) "sellers" else "buyers"
        }
    }

    private val ratingsPage: Boolean
        get() = pageType == ProfileModel.PageType.BUYER_RATINGS
                || pageType == ProfileModel.PageType.SELLER_RATINGS
                || pageType == ProfileModel.PageType.SOLO_DEALS

    fun createInitItem(): RatingItem {
        val ratingItem = RatingItem(Rating(), !ratingsFromSeller, this).apply {
            title = title()
            initLoading = true
            // Solo deal headers never get the filter button or the summary text.
            metaSummary?.takeIf { pageType != ProfileModel.PageType.SOLO_DEALS }?.let {
                filterButtonVisible = true
                totalLikesInfo = formatTotalLikesInfo(it)
                otherRatingsInfo = formatOtherRatingsInfo(it)
            }
            if (filtersVisible) {
                setFilters(metaFilters, appliedFilter)
            }
        }
        return ratingItem
    }

    /**
     * A 500 ms delay comes before each page request; the request cancels any running job,
     * including an unfinished init load.
     */
    fun loadMore() {
        if (loadingNext) return
        loadingNext = true
        val lastItem = items.lastOrNull()
        lastItem?.loaderVisible = true
        job?.cancel()
        job = null
        job = scope.launch {
            delay(500)
            // Later pages always request 30, whatever limit the first page used.
            fetch(page + 1, 30)
                .onSuccess { data ->
                    page++
                    items.onEach {
                        it.shouldLoadNextPage = false
                        it.loaderVisible = false
                    }
                    items += data.data.map { RatingItem(it, !ratingsFromSeller, this@RatingsModel) }
                    items.takeLast(5).onEach { it.shouldLoadNextPage = data.meta?.hasMorePages ?: false }
                    delegate?.updateRatingItems(items)
                }
                .onFailure {
                    // On failure only the loader is hidden; page stays unchanged, so a retry asks
                    // for the same page.
                    lastItem?.loaderVisible = false
                    delegate?.errorHandler(it)
                }
                .also { loadingNext = false }
        }
    }

    /**
     * Solo deal testimonials ignore filterId and dataLimit, and the other page types pick the
     * endpoint by direction.
     */
    private suspend fun fetch(page: Int, dataLimit: Int) = when (pageType) {
        ProfileModel.PageType.SOLO_DEALS -> wtsRepository.getSoloDealTestimonials(soloDealId, page)
        else -> if (ratingsFromSeller) {
            profileRepository.getRatingsSeller(uidProfile, filterId, page, dataLimit)
        } else {
            profileRepository.getRatingsBuyer(uidProfile, filterId, page, dataLimit)
        }
    }

    fun toggleShowFilters() {
        if (filtersVisible) {
            closeFilters()
        } else {
            showFilters()
        }
    }

    fun showFilters() {
        filtersVisible = true
        items.firstOrNull()?.setFilters(metaFilters, appliedFilter)
    }

    fun closeFilters() {
        // A reload is needed only if a filter was applied; otherwise only the header's filter rows
        // are cleared.
        val needLoad = filterId != null
        filterId = null
        filtersVisible = false
        if (needLoad) {
            refresh(ratingsFromSeller)
        } else {
            items.firstOrNull()?.setFilters(null, appliedFilter)
        }
    }

    fun setCurrentFilter(it: String) {
        // A filter listed with count 0 cannot be selected. Choosing the active filter again clears
        // it, and an sname missing from metaFilters is still applied.
        metaFilters?.firstOrNull { f -> f.sname == it }?.let { filter -> if (filter.count == 0) return }
        filterId = if (filterId == it) {
            null
        } else {
            it
        }
        refresh(ratingsFromSeller)
    }

    /**
     * Reloads through init, keeping the stored profile, seller name, page type and solo deal id.
     */
    private fun refresh(ratingsFromSeller: Boolean) {
        val uidProfile = uidProfile ?: return
        init(uidProfile, sellerName, pageType, ratingsFromSeller, soloDealId)
    }

    fun showRatingsPage() {
        delegate?.showRatingsPage(ratingsFromSeller)
    }

    /**
     * Dropping the delegate keeps a late callback or click from reaching the screen after
     * disposal.
     */
    fun dispose() {
        delegate = null
        job?.cancel()
        job = null
    }

    fun showProfile(uidProfile: String?) {
        delegate?.showProfile(uidProfile)
    }

    /**
     * The metaFilters entry whose sname equals filterId; it is null when metaFilters is null or no
     * entry matches.
     */
    private val appliedFilter: PagingList.Meta.Filter?
        get() = metaFilters?.firstOrNull { f -> f.sname == filterId }
}
