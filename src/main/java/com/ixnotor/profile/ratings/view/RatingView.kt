/*
 * Renders one rating entry of a profile's ratings list and redraws itself whenever its RatingItem
 * reports a change through ModelObserver. The item is assigned from outside. The view registers as
 * its observer when assigned and again on attach, and unregisters on detach, so updates reach it
 * only while it is on screen. Clicks go to item.model: opening the ratings page, toggling or
 * closing filters, picking a filter and opening a profile. onModelChanged copies the model's state
 * onto the bound child views, creating the filters panel and the "Why?" link on demand.
 */
package com.ixnotor.profile.ratings.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.data.profile.data_source.model.Rating
import com.ixnotor.profile.ProfileNavigator
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemRatingBinding
import com.ixnotor.profile.ratings.model.RatingItem

class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), ModelObserver<RatingItem> {

    /**
     * Set in onFinishInflate and read by onModelChanged, so this view must be inflated from XML
     * before any change is delivered, or the lateinit access throws.
     */
    private lateinit var binding: ProfileItemRatingBinding

    var item: RatingItem? = null
        set(value) {
            field = value
            // Registering here lets a newly assigned item push its state to this view straight
            // away, without waiting for the next attach.
            value?.observer = this
        }

    /**
     * Non-null only when the hosting Context implements ProfileNavigator; otherwise the "Why?"
     * link does nothing.
     */
    private val profileNavigator: ProfileNavigator?
        get() = context as? ProfileNavigator

    override fun onFinishInflate() {
        super.onFinishInflate()

        // bind(this) looks up children that already exist in this layout, so it has to run after
        // super.onFinishInflate.
        binding = ProfileItemRatingBinding.bind(this)
        binding.btnShowMore.setOnClickListener {
            item?.model?.showRatingsPage()
        }
        // Needed so any ClickableSpan inside otherRatingsInfo reacts to taps.
        binding.tvOtherRatings.movementMethod = LinkMovementMethod.getInstance()
        binding.btnFilterRatings.setOnClickListener {
            item?.model?.toggleShowFilters()
        }

        binding.content.setOnClickListener {
            item?.model?.showProfile(item?.userUidProfile)
        }

    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Runs on every return to visibility, not only the first, so loadMore is asked each time
        // the window is shown again.
        if (visibility == View.VISIBLE) {
            item?.loadMore()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        item?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a detached view from being redrawn; onAttachedToWindow restores the link if the
        // view comes back.
        item?.observer = null
    }

    override fun onModelChanged(model: RatingItem) {
        val binding = binding

        // ratings filters
        if (model.filters == null) {
            // The container holds at most one RatingFiltersView: it is created when filters first
            // appear, updated in place afterwards, and removed once filters turn null.
            if (binding.containerRatingFilters.childCount > 0) {
                binding.containerRatingFilters.removeAllViews()
            }
        } else {

            if (binding.containerRatingFilters.childCount == 0) {
                // attachToRoot is false, so inflate returns the RatingFiltersView itself rather
                // than the container, which makes the cast work; it is added explicitly below.
                val ratingFilterView = LayoutInflater.from(context).inflate(
                    R.layout.profile_layout_rating_filters,
                    binding.containerRatingFilters,
                    false
                ) as RatingFiltersView
                ratingFilterView.setFilters(model.filters)
                ratingFilterView.setCurrentFilter(model.model.filterId)

                // These listeners are attached only when the panel is created; the update branch
                // below refreshes filters and the selection but keeps them.
                ratingFilterView.onFilterLayoutClickListener = {
                    model.model.setCurrentFilter(it)
                }
                ratingFilterView.setOnCloseClickListener {
                    model.model.closeFilters()
                }
                binding.containerRatingFilters.addView(ratingFilterView)
            } else {
                (binding.containerRatingFilters[0] as RatingFiltersView).let {
                    it.setFilters(model.filters)
                    it.setCurrentFilter(model.model.filterId)
                }
            }
        }

        // applied filtes
        binding.appliedFilter.visibility = if (model.appliedFilter != null) View.VISIBLE else View.GONE
        model.appliedFilter?.also {

            binding.tvAppliedFilter.text = it.name
            binding.icAppliedFilter.setImageResource(it.icon)

            // The category sets both text and icon tint, for example GOOD gives blue for each; any
            // other category gives transparent.
            val color = when (it.category) {
                FilterCategory.GOOD -> UdColors.blue
                FilterCategory.BAD -> UdColors.red
                FilterCategory.RECYCLED -> UdColors.gray
                else -> Color.TRANSPARENT
            }

            binding.tvAppliedFilter.setTextColor(color)
            binding.icAppliedFilter.imageTintList = ColorStateList.valueOf(color)
        }

        // init layout / content
        binding.initLoaderLayout.root.visibility = if (model.initLoading) View.VISIBLE else View.GONE
        // Content and the initial loader are never shown together; while initLoading is true, only
        // the loader and possibly the empty message remain.
        binding.content.visibility = if (!model.initLoading && !model.noRatingsVisible) View.VISIBLE else View.GONE
        binding.tvNoRatings.visibility = if (model.noRatingsVisible) View.VISIBLE else View.GONE

        binding.tvOtherRatings.text = model.otherRatingsInfo
        binding.tvOtherRatings.visibility = if (model.otherRatingsInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnFilterRatings.visibility = if (model.filterButtonVisible) View.VISIBLE else View.GONE

        binding.tvLikes.text = model.totalLikesInfo
        binding.tvLikes.visibility = if (model.totalLikesInfo.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.text = model.title
        binding.tvTitle.visibility = if (model.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.tvUserName.text = model.userName
        binding.ivAvatar.loadAvatar(model.avatarUrl)

        binding.tvComment.text = model.comment
        binding.tvComment.visibility = if (model.comment.isNullOrEmpty()) View.GONE else View.VISIBLE

        // A rateStars value of 0 hides the bar, but the value is still written to it.
        binding.ratingBar.visibility = if (model.rateStars > 0) View.VISIBLE else View.GONE
        binding.ratingBar.rating = model.rateStars
        binding.ratingBar.setTintColor(if (model.rate == Rating.Rate.FAIL) UdColors.red else UdColors.green)

        // A resource id of 0 clears the icon for a rate that is not listed.
        binding.icRate.setImageResource(when (model.rate) {
            Rating.Rate.SUCCESS -> com.ixnotor.core.R.drawable.ud_thumbs_up_16
            Rating.Rate.FAIL -> com.ixnotor.core.R.drawable.ud_thumbs_down_40
            Rating.Rate.EXPIRED,
            Rating.Rate.REFUND -> com.ixnotor.core.R.drawable.ud_recycle_40
            else -> 0
        })

        binding.icRate.imageTintList = ColorStateList.valueOf(when (model.rate) {
            Rating.Rate.SUCCESS -> UdColors.green
            Rating.Rate.FAIL -> UdColors.red
            Rating.Rate.EXPIRED,
            Rating.Rate.REFUND -> UdColors.gray
            else -> Color.WHITE
        })

        binding.tvRatingTitle.text = when (model.rate) {
            Rating.Rate.EXPIRED -> "no rating"
            Rating.Rate.REFUND -> "refunded"
            else -> null
        }

        // Shown only for the two rates that received a title text above, so the label is never
        // visible empty.
        binding.tvRatingTitle.visibility = if (model.rate == Rating.Rate.EXPIRED || model.rate == Rating.Rate.REFUND) View.VISIBLE else View.GONE

        binding.salesLayout.visibility = if (model.salesType != null) View.VISIBLE else View.GONE
        // The when blocks over SalesType have no else branch, so adding a new value fails
        // compilation until the label and color are handled.
        model.salesType?.also {

            // sales label text & color
            binding.salesLabel.text = when (it) {
                RatingItem.SalesType.NA -> "n/a sales"
                RatingItem.SalesType.GOT -> "got sales"
                RatingItem.SalesType.NONE -> "no sales"
            }

            binding.salesLabel.backgroundTintList = ColorStateList.valueOf(when (it) {
                RatingItem.SalesType.NA -> UdColors.gray
                RatingItem.SalesType.GOT -> UdColors.green
                RatingItem.SalesType.NONE -> UdColors.red
            })

            // got sales badge
            binding.gotSalesBadge.visibility = if (it == RatingItem.SalesType.GOT) {
                View.VISIBLE
            } else {
                View.GONE
            }

        }

        binding.tvDate.text = model.date
        binding.tvDelivery.text = model.deliverySummary

        binding.btnShowMore.visibility = if (model.showMoreVisible) View.VISIBLE else View.GONE
        binding.tvUserRating.text = model.userLikesInfo

        binding.loaderLayout.root.isVisible =
            model.loaderVisible

        // Only visibility follows the model here; the link text below is built once and then
        // reused.
        binding.tvUnpublished.isVisible = model.unpublished

        // the "Why?" link text is built only once
        if (binding.tvUnpublished.text.isNullOrEmpty()) {
            // Without LinkMovementMethod the ClickableSpan would draw but would not respond to
            // taps.
            binding.tvUnpublished.movementMethod = LinkMovementMethod.getInstance()

            val text = "This rating is visible only to you. Why?"
            // The span covers four characters from linkStart, the length of "Why?"; here linkStart
            // is 33, so it spans 33 to 37, the end of the text.
            val linkStart = text.indexOf("Why?")

            SpannableStringBuilder(text).also { spannable ->
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the help route through the host navigator; nothing happens when
                        // the host is not a ProfileNavigator.
                        profileNavigator?.navigate("/help/a/rating#blind-rating-principle")
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // super applies the link color; only the default underline is removed.
                        ds.isUnderlineText = false
                    }
                }, linkStart, linkStart + 4, 0)
            }.also { spannableText ->
                binding.tvUnpublished.text = spannableText
            }
        }
    }
}
