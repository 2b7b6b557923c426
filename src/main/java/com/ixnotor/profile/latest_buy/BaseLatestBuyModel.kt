/*
 * Loads one profile's paged purchase list through the abstract fetch and turns it into
 * LatestBuyItem rows, which it hands to the delegate. init resets the paging state, loads page 1
 * and caches it, and shows only three rows at first. loadMore is attached to every row: its first
 * call expands the cached page without a network call, and later calls fetch page + 1 and append
 * the rows. Each change sends the whole items list with createItemTag() to
 * delegate.updateLatestBuyItems, and each failure goes to delegate.errorHandler. dispose clears
 * the jobs and drops the delegate, so later callbacks reach nobody.
 */
package com.ixnotor.profile.latest_buy

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import com.ixnotor.core.CustomTypefaceSpan
import com.ixnotor.core.LatestSoloItem
import com.ixnotor.core.R
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseLatestBuyModel(
    private val context: Context,
    private val scope: CoroutineScope,
    protected val profileRepository: ProfileRepository,
    private var delegate: ProfileModelDelegate?
) {

    private var uidProfile: String? = null
    private val items: MutableList<LatestBuyItem> = mutableListOf()
    private var title: CharSequence? = null
    private var page: Int = 1
    private var loadingNextPage = false
    private var firstPageCollapsed = true
    private var firstPageList: PagingList<SoloApiModel>? = null
    private val compositeCoroutines = CompositeCoroutines()

    /**
     * Placeholder row shown before any data arrives; inside apply, title refers to the row's own
     * title, not the model's field.
     */
    fun createInitItem(sellerName: String?): LatestBuyItem = LatestBuyItem(
        null,
        createItemTag(),
        ::loadMore
    ).apply {
        title = formatTitle(sellerName)
        initLoading = true
        sectionDividerVisible = true
    }

    fun init(uidProfile: String?, sellerName: String?) {
        // A null uid leaves every field and the current items as they were.
        if (uidProfile == null) return
        this.uidProfile = uidProfile
        // Jobs registered by an earlier init or loadMore are cleared before the paging state is
        // reset.
        compositeCoroutines.clear()
        page = 1
        firstPageCollapsed = false
        firstPageList = null
        loadingNextPage = false
        title = null
        val job = scope.launch {
            fetch(uidProfile, page).onSuccess { result: PagingList<SoloApiModel> ->
                firstPageList = result
                items.clear()
                // The first page initially shows only three items; the rest appear on expand
                items.addAll(mapItems(result.data.take(3)))
                // Builds the header: for a title of "My orders from Ann" and 12 total items, only
                // " (12)" gets the font and gray spans, because startIndex is taken before the
                // count is appended.
                title = SpannableStringBuilder().apply {
                    append(formatTitle(sellerName))
                    val startIndex = this.length
                    // A missing meta or totalItems shows as " (0)".
                    append(" (${result.meta?.totalItems ?: 0})")
                    val spanTypeface = ResourcesCompat.getFont(
                        context,
                        R.font.google_sans
                    )
                    // If the font can't be loaded, the count still gets the gray colour.
                    if (spanTypeface != null) setSpan(
                        CustomTypefaceSpan(spanTypeface),
                        startIndex,
                        this.length,
                        0
                    )
                    setSpan(
                        ForegroundColorSpan(UdColors.gray),
                        startIndex,
                        this.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Only the first row carries the header title.
                items.firstOrNull()?.title = title
                // With 5 results, three rows show and the third row gets the load-more button;
                // with exactly 3, no button is shown.
                firstPageCollapsed = result.data.size > 3
                // The last row always owns the load-more button and the section divider.
                items.lastOrNull()?.apply {
                    btnLoadMoreVisible = firstPageCollapsed
                    sectionDividerVisible = true
                }
                delegate?.updateLatestBuyItems(items, createItemTag())
            }.exceptionOrNull()?.let { error ->
                delegate?.errorHandler(error)
            }
        }
        compositeCoroutines.add(job)
    }

    private fun loadMore() {
        // The first tap only expands the cached page 1; later taps go to the network.
        if (page == 1 && firstPageCollapsed) {
            firstPageCollapsed = false
            firstPageList?.data?.let(this::mapItems)?.let { itemList ->
                items.clear()
                items.addAll(itemList)
                items.firstOrNull()?.title = title
                items.lastOrNull()?.apply {
                    // A null meta or hasMorePages hides the button.
                    btnLoadMoreVisible = firstPageList?.meta?.hasMorePages ?: false
                    sectionDividerVisible = true
                }
                delegate?.updateLatestBuyItems(items, createItemTag())
            }
        } else {
            // Guards against a second fetch while one is running, such as from repeated taps.
            if (!loadingNextPage) {
                loadingNextPage = true
                val lastItem = items.lastOrNull()
                // Through the item's setter, this also hides its load-more button.
                lastItem?.loadingNextPage = true
                val job = scope.launch {
                    // page is incremented only on success, so a failed request retries the same
                    // page.
                    fetch(uidProfile, page + 1).onSuccess { result: PagingList<SoloApiModel> ->
                        page++
                        firstPageList = null
                        lastItem?.apply {
                            // The divider moves from the old last row to the new one only when
                            // rows were appended.
                            if (result.data.isNotEmpty()) sectionDividerVisible = false
                            loadingNextPage = false
                        }
                        items.addAll(mapItems(result.data))
                        items.lastOrNull()?.apply {
                            btnLoadMoreVisible = result.meta?.hasMorePages ?: false
                            sectionDividerVisible = true
                        }
                        delegate?.updateLatestBuyItems(items, createItemTag())
                    }.exceptionOrNull()?.let { error ->
                        lastItem?.btnLoadMoreVisible = true
                        lastItem?.loadingNextPage = false
                        delegate?.errorHandler(error)
                    }
                    // Runs after both success and failure, releasing the guard.
                    loadingNextPage = false
                }
                compositeCoroutines.add(job)
            }
        }
    }

    /**
     * After this the model sends no more updates or errors.
     */
    fun dispose() {
        compositeCoroutines.clear()
        delegate = null
    }

    /**
     * Each mapped row gets the same loadMore callback, so any row can trigger paging.
     */
    private fun mapItems(apiModels: List<SoloApiModel>): List<LatestBuyItem> = apiModels.map {
        LatestBuyItem(LatestSoloItem(it), createItemTag(), this::loadMore)
    }

    /**
     * Tags every row and every delegate update, so the delegate can tell sections apart.
     */
    abstract fun createItemTag(): Any?

    abstract fun formatTitle(name: String?): String

    /**
     * page is 1-based: init asks for 1, and loadMore asks for page + 1.
     */
    abstract suspend fun fetch(uidProfile: String?, page: Int): Result<PagingList<SoloApiModel>>
}
