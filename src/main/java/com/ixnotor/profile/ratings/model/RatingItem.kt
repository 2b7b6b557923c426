/*
 * Wraps one Rating as a display item for a ratings list, building the date, delivery summary and
 * colored likes text once in init and passing other fields straight through from the rating. UI
 * flags and filters live in mutable properties, and some of their changes call the attached
 * ModelObserver, which also gets called as soon as it is assigned. Loading more pages goes through
 * RatingsModel only while shouldLoadNextPage is true.
 */
package com.ixnotor.profile.ratings.model

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.UdColors
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.profile.data_source.model.Rating
import com.ixnotor.data.user.data_source.model.User
import java.util.Locale
import kotlin.math.roundToInt

class RatingItem(private val data: Rating, private val isSeller: Boolean,
                 val model: RatingsModel, val unpublished: Boolean = false) {

    enum class SalesType {
        GOT, NA, NONE
    }

    val date: String?
    val deliverySummary: String
    val userLikesInfo: CharSequence

    var shouldLoadNextPage = false
    var showMoreVisible = false
    var otherRatingsInfo: CharSequence? = null

    var initLoading = false
    var title: String? = null
    var totalLikesInfo: CharSequence? = null
    var filterButtonVisible = false
    var filters: List<PagingList.Meta.Filter>? = null
        private set
    var appliedFilter: PagingList.Meta.Filter? = null
        private set

    var noRatingsVisible = false
        set(value) {
            // Notifies on every assignment, even when the value is unchanged.
            field = value
            observer?.onModelChanged(this)
        }

    var loaderVisible = false
        set(value) {
            // Notifies only on an actual change.
            if (field != value) {
                field = value
                observer?.onModelChanged(this)
            }
        }

    var observer: ModelObserver<RatingItem>? = null
        set(value) {
            field = value
            // A newly attached observer gets the current state at once.
            value?.onModelChanged(this)
        }

    val id: Long
        get() = data.id

    val avatarUrl: String?
        get() = data.userFrom?.avatarUrl

    val userName: String?
        get() = data.userFrom?.fullname

    val userUidProfile: String?
        get() = data.userFrom?.uidProfile

    private val currentRating: User.UserRatings.Rating?
        get() {
            // Uses the author's seller or buyer counters depending on isSeller, and is null when
            // the author or counters are absent.
            data.userFrom?.ratings?.let {
                return if (isSeller) it.seller else it.buyer
            }
            return null
        }

    val rate: Rating.Rate?
        get() = data.rate

    val rateStars: Int
        get() = data.rateStars

    val salesType: SalesType?
        get() {
            // Only successful ratings outside seller mode get a type, where sales 1 maps to GOT,
            // -1 to NONE and any other value to NA.
            if (!isSeller && rate == Rating.Rate.SUCCESS) {
                return when (data.sales) {
                    1 -> SalesType.GOT
                    -1 -> SalesType.NONE
                    else -> SalesType.NA
                }
            }
            return null
        }

    val comment: CharSequence?
        get() = data.comment

    init {
        // The pattern with Locale.US yields text like "5 Mar 2021".
        date = data.dta?.let { dta -> dta.toString("d MMM yyyy", Locale.US) }
        val deliverySummaryBuilder = StringBuilder()
        deliverySummaryBuilder.append(if (isSeller) "Received " else "Delivered ")
        deliverySummaryBuilder.append(data.deliveryClicks)
        deliverySummaryBuilder.append(" out of ")
        deliverySummaryBuilder.append(data.orderClicks)
        deliverySummaryBuilder.append(" visitors")
        // Deviation of the delivery percentage from 100%
        val percent = data.deliveryPercent
            .let { p ->
                Math.max(p, 100f) - Math.min(p, 100f)
            }
            .roundToInt()
        // The distance from 100 is rounded, so 87.4 gives 13 and appends " (-13%)", while 100.3
        // rounds to 0 and appends nothing.
        if (percent > 0) {
            deliverySummaryBuilder.append(" (" + (if (data.deliveryPercent > 100f) "+" else "-") + percent + "%)")
        }
        deliverySummary = deliverySummaryBuilder.toString()

        // Missing counters count as zero, and the dislike part is omitted when it is zero.
        val like = currentRating?.success?: 0
        val dislike = currentRating?.fail?: 0
        val likesSummary = SpannableStringBuilder()
        likesSummary.append(like.toString())
        if (dislike > 0) {
            likesSummary.append(" / ").append(dislike.toString())
        }
        // Likes count and the separator are shown in green
        var to = likesSummary.indexOf("/")
        // The span runs through the slash, so "12 / 3" colors "12 /", and with no slash the whole
        // text is green.
        likesSummary.setSpan(ForegroundColorSpan(UdColors.green),
                0, if (to < 0) likesSummary.length else to + 1, 0)
        userLikesInfo = likesSummary
    }

    fun setFilters(filters: List<PagingList.Meta.Filter>?, appliedFilter: PagingList.Meta.Filter?) {
        this.filters = filters
        this.appliedFilter = appliedFilter
        // Both filter values are set before a single notification.
        observer?.onModelChanged(this)
    }

    fun loadMore() {
        if (shouldLoadNextPage) {
            model.loadMore()
        }
    }

}
