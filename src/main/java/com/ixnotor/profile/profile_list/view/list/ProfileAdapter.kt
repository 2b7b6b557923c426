/*
 * Shows a mixed list of profile screen entries in a RecyclerView, each with its own layout and
 * view class. Setting `items` refreshes the whole list. `getItemViewType` maps each element's
 * runtime class to an integer code, `onCreateViewHolder` maps that code back to a holder that
 * inflates the matching layout, and `onBindViewHolder` passes the element to the holder's `bind`,
 * which casts it and hands it to the view. The two listener properties are shared state that the
 * buy form holder copies into its view on each bind, so they take effect only for views bound
 * after they are set.
 */
package com.ixnotor.profile.profile_list.view.list

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.util.inflate
import com.ixnotor.payment.wts.SoloDealForm
import com.ixnotor.payment.wts.SoloDealFormView
import com.ixnotor.payment.wts_bump.SoloDealBumpForm
import com.ixnotor.payment.wts_bump.SoloDealBumpFormView
import com.ixnotor.profile.R
import com.ixnotor.profile.about_my_offer.model.AboutMyOfferModel
import com.ixnotor.profile.about_my_offer.view.AboutMyOfferView
import com.ixnotor.profile.buy_form.model.BuyFormModel
import com.ixnotor.profile.buy_form.view.BuyFormView
import com.ixnotor.profile.databinding.ProfileLayoutUnavailableBinding
import com.ixnotor.profile.faq.model.ProfileFaqModel
import com.ixnotor.profile.faq.view.ProfileFaqView
import com.ixnotor.profile.favorites.FavoritesModel
import com.ixnotor.profile.favorites.FavoritesView
import com.ixnotor.profile.latest_buy.LatestBuyItem
import com.ixnotor.profile.latest_buy.LatestBuyView
import com.ixnotor.profile.profile_header.ProfileHeaderModel
import com.ixnotor.profile.profile_header.ProfileHeaderView
import com.ixnotor.profile.profile_history.ProfileHistoryModel
import com.ixnotor.profile.profile_history.ProfileHistoryView
import com.ixnotor.profile.profile_list.model.data.ProfileToolbarItem
import com.ixnotor.profile.profile_list.model.data.ProfileUnavailableItem
import com.ixnotor.profile.profile_mode.ProfileModeItem
import com.ixnotor.profile.profile_mode.ProfileModeView
import com.ixnotor.profile.profile_subheader.ProfileSubheaderItem
import com.ixnotor.profile.profile_subheader.ProfileSubheaderView
import com.ixnotor.profile.ratings.model.RatingItem
import com.ixnotor.profile.ratings.view.RatingView
import com.ixnotor.profile.search_results.SearchResultsModel
import com.ixnotor.profile.search_results.SearchResultsView
import com.ixnotor.profile.solo_deal_stats.SoloDealStatsModel
import com.ixnotor.profile.solo_deal_stats.SoloDealStatsView
import com.ixnotor.profile.solo_settings.model.SoloSettingsModel
import com.ixnotor.profile.solo_settings.view.SoloSettingsView
import com.ixnotor.profile.telemetry.model.TelemetryModel
import com.ixnotor.profile.telemetry.view.TelemetryView
import com.ixnotor.profile.video_ratings.model.VideoRatingItem
import com.ixnotor.profile.video_ratings.view.VideoRatingView
import com.ixnotor.profile.visibility_boost.VisibilityBoostModel
import com.ixnotor.profile.visibility_boost.VisibilityBoostView

/**
 * The integer codes in the companion must agree between `getItemViewType` and
 * `onCreateViewHolder`. Adding a new entry kind needs a constant, a branch in both `when` blocks
 * and a holder class.
 */
class ProfileAdapter : RecyclerView.Adapter<ProfileAdapter.BaseViewHolder>() {

    /**
     * Only `SoloFormViewHolder.bind` reads this. An already bound view keeps the old value until
     * it is bound again.
     */
    var lockClicksListener: ((Boolean) -> Unit)? = null
    /**
     * This is also copied into `BuyFormView` at bind time, like `lockClicksListener`. Changing it
     * later does not reach views already on screen until they are rebound.
     */
    var buyFormListener: BuyFormView.BuyFormListener? = null

    /**
     * Elements may be of any of the classes checked in `getItemViewType`. Any other class makes
     * `getItemViewType` throw `IllegalArgumentException` once the list is laid out.
     */
    var items: List<Any> = emptyList()
        set(value) {
            // Assigning the same list instance again does nothing. A list changed in place and
            // reassigned is not redrawn, so callers must pass a new list object to trigger a
            // refresh.
            if (field === value) return
            field = value
            // Rebinds every visible row without item animations. This rebind also recomputes which
            // row hides its divider.
            notifyDataSetChanged()
        }

    /**
     * These values are RecyclerView view type ids, which it uses to pool and reuse holders, so
     * each must be unique. The values 8, 14 and 16 are not assigned.
     */
    companion object {
        private const val ITEM_TOOLBAR = 0
        private const val ITEM_MODE = 1
        private const val ITEM_UNAVAILABLE = 2
        private const val ITEM_HEADER = 3
        private const val ITEM_SOLO_FORM = 4
        private const val ITEM_FAQ = 5
        private const val ITEM_TELEMETRY = 6
        private const val ITEM_HISTORY = 7
        private const val ITEM_FAVORITES = 9
        private const val ITEM_SEARCH_RESULTS = 10
        private const val ITEM_SOLO_SETTINGS = 11
        private const val ITEM_VIDEO_RATING = 12
        private const val ITEM_RATING = 13
        private const val ITEM_ABOUT_MY_OFFER = 15
        private const val ITEM_LATEST_BUY = 17
        private const val ITEM_PROFILE_SUBHEADER = 18
        private const val ITEM_SOLO_DEAL_FORM = 19
        private const val ITEM_SOLO_DEAL_STATS = 20
        private const val ITEM_VISIBILITY_BOOST = 21
        private const val ITEM_BUMP_FORM = 22
    }

    /**
     * The first matching `is` branch wins, so branch order would matter only if one listed class
     * extended another. For example, a `ProfileToolbarItem` at position 0 yields 0, which
     * `onCreateViewHolder` turns into a `ToolbarViewHolder`.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is ProfileToolbarItem -> ITEM_TOOLBAR
            is ProfileUnavailableItem -> ITEM_UNAVAILABLE
            is ProfileModeItem -> ITEM_MODE
            is ProfileHeaderModel -> ITEM_HEADER
            is BuyFormModel -> ITEM_SOLO_FORM
            is ProfileFaqModel -> ITEM_FAQ
            is TelemetryModel -> ITEM_TELEMETRY
            is ProfileHistoryModel -> ITEM_HISTORY
            is FavoritesModel -> ITEM_FAVORITES
            is SearchResultsModel -> ITEM_SEARCH_RESULTS
            is SoloSettingsModel -> ITEM_SOLO_SETTINGS
            is VideoRatingItem -> ITEM_VIDEO_RATING
            is RatingItem -> ITEM_RATING
            is AboutMyOfferModel -> ITEM_ABOUT_MY_OFFER
            is LatestBuyItem -> ITEM_LATEST_BUY
            is ProfileSubheaderItem -> ITEM_PROFILE_SUBHEADER
            is SoloDealForm -> ITEM_SOLO_DEAL_FORM
            is SoloDealStatsModel -> ITEM_SOLO_DEAL_STATS
            is VisibilityBoostModel -> ITEM_VISIBILITY_BOOST
            is SoloDealBumpForm -> ITEM_BUMP_FORM
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * `viewType` reaches here only through `getItemViewType`. The `else` branch throws only if a
     * code is returned there without a matching branch here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ITEM_TOOLBAR -> ToolbarViewHolder(parent)
            ITEM_MODE -> ModeViewHolder(parent)
            ITEM_UNAVAILABLE -> UnavailableViewHolder(parent)
            ITEM_HEADER -> HeaderViewHolder(parent)
            ITEM_SOLO_FORM -> SoloFormViewHolder(parent)
            ITEM_FAQ -> FaqViewHolder(parent)
            ITEM_TELEMETRY -> TelemetryViewHolder(parent)
            ITEM_HISTORY -> HistoryViewHolder(parent)
            ITEM_FAVORITES -> FavoritesViewHolder(parent)
            ITEM_SEARCH_RESULTS -> SearchResultsViewHolder(parent)
            ITEM_SOLO_SETTINGS -> SoloSettingsViewHolder(parent)
            ITEM_VIDEO_RATING -> VideoRatingViewHolder(parent)
            ITEM_RATING -> RatingViewHolder(parent)
            ITEM_ABOUT_MY_OFFER -> AboutMyOfferViewHolder(parent)
            ITEM_LATEST_BUY -> LatestBuyViewHolder(parent)
            ITEM_PROFILE_SUBHEADER -> ProfileSubheaderViewHolder(parent)
            ITEM_SOLO_DEAL_FORM -> SoloDealSettingsViewHolder(parent)
            ITEM_SOLO_DEAL_STATS -> SoloDealStatsViewHolder(parent)
            ITEM_VISIBILITY_BOOST -> VisibilityBoostViewHolder(parent)
            ITEM_BUMP_FORM -> BumpFormViewHolder(parent)
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The divider is hidden on the last row. `INVISIBLE` keeps the divider's space, whereas `GONE`
     * would remove it. For example, with 5 items `lastIndex` is 4, so only position 4 hides its
     * divider. Holders are recycled, so the visibility is set on every bind rather than once.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
        holder.divider?.apply {
            visibility = if (position == items.lastIndex) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * The divider is looked up once, when the holder is built. It is null when the inflated layout
     * has no view with id `divider`, and then `onBindViewHolder` skips the visibility change.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val divider: View? = itemView.findViewById<View>(R.id.divider)

        /**
         * This receives the raw list element. Each subclass casts it to the class that
         * `getItemViewType` matched for its code, so any mismatch between the two fails with
         * `ClassCastException` here.
         */
        abstract fun bind(item: Any)
    }

    /**
     * The toolbar layout is static, so the bound element is ignored.
     */
    inner class ToolbarViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_toolbar)) {

        override fun bind(item: Any) {}
    }

    /**
     * Like most holders below, this casts `itemView` itself, so the root of the inflated layout
     * must be an instance of the view class.
     */
    inner class ModeViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_mode)) {

        override fun bind(item: Any) {
            (itemView as ProfileModeView).item = item as ProfileModeItem
        }
    }

    inner class UnavailableViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_unavailable)) {

        /**
         * The view binding is created once per holder over the already inflated `itemView` and is
         * reused across binds.
         */
        private val binding = ProfileLayoutUnavailableBinding.bind(itemView)

        override fun bind(item: Any) {
            // After this cast statement, `item` is smart-cast to `ProfileUnavailableItem` for the
            // next line. Any other class throws `ClassCastException`.
            item as ProfileUnavailableItem
            binding.tvUnavailableReason.text = item.reason
        }
    }

    inner class HeaderViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_header)) {

        override fun bind(item: Any) {
            (itemView as ProfileHeaderView).setModel(item as ProfileHeaderModel)
        }
    }

    inner class SoloFormViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_buy_form)) {

        /**
         * Both listeners are written on every bind, so a recycled holder always carries the
         * adapter's current values, including null once they are cleared. They are assigned before
         * the model is set.
         */
        override fun bind(item: Any) {
            val view = itemView as BuyFormView
            view.lockClicksListener = this@ProfileAdapter.lockClicksListener
            view.buyFormListener = this@ProfileAdapter.buyFormListener
            view.viewModel = item as BuyFormModel
        }
    }

    inner class FaqViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_faq)) {

        override fun bind(item: Any) {
            val view = itemView as ProfileFaqView
            view.setModel(item as ProfileFaqModel)
        }
    }

    inner class TelemetryViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_telemetry)) {

        override fun bind(item: Any) {
            val view = itemView as TelemetryView
            view.setModel(item as TelemetryModel)
        }
    }

    /**
     * Views in this file take their data in two ways: some expose a `setModel`/`setItem` method
     * and others a settable property. Each holder uses whichever its view class offers.
     */
    inner class HistoryViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_history)) {

        override fun bind(item: Any) {
            val view = itemView as ProfileHistoryView
            view.model = item as ProfileHistoryModel
        }
    }

    inner class FavoritesViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_favorites)) {

        override fun bind(item: Any) {
            val view = itemView as FavoritesView
            view.model = item as FavoritesModel
        }
    }

    inner class SearchResultsViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_search_results)) {

        override fun bind(item: Any) {
            val view = itemView as SearchResultsView
            view.model = item as SearchResultsModel
        }
    }

    inner class SoloSettingsViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_solo_settings)) {

        override fun bind(item: Any) {
            val view = itemView as SoloSettingsView
            view.model = item as SoloSettingsModel
        }
    }

    /**
     * This and the next few holders inflate `profile_item_*` layouts rather than
     * `profile_layout_*` ones. They still follow the same cast-and-assign pattern.
     */
    inner class VideoRatingViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_item_video_rating)) {

        override fun bind(item: Any) {
            val view = itemView as VideoRatingView
            view.setItem(item as VideoRatingItem)
        }
    }

    inner class RatingViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_item_rating)) {

        override fun bind(item: Any) {
            val view = itemView as RatingView
            view.item = item as RatingItem
        }
    }

    inner class AboutMyOfferViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_layout_about_my_offer)) {

        override fun bind(item: Any) {
            val view = itemView as AboutMyOfferView
            view.model = item as AboutMyOfferModel
        }
    }

    inner class LatestBuyViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_item_latest_buy)) {

        override fun bind(item: Any) {
            val view = itemView as LatestBuyView
            view.item = item as LatestBuyItem
        }
    }

    inner class ProfileSubheaderViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_item_subheader)) {

        override fun bind(item: Any) {
            val view = itemView as ProfileSubheaderView
            view.item = item as ProfileSubheaderItem
        }
    }

    /**
     * Unlike the other holders, this one does not cast the root. The form view is a child found by
     * id `soloDealForm`, looked up once at construction and reused on every bind.
     */
    inner class SoloDealSettingsViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_item_solo_deal_form)) {

        private val soloDealForm = itemView.findViewById<SoloDealFormView>(R.id.soloDealForm)

        override fun bind(item: Any) {
            soloDealForm.model = item as SoloDealForm
        }
    }

    inner class SoloDealStatsViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_item_solo_deal_stats)) {

        override fun bind(item: Any) {
            val view = itemView as SoloDealStatsView
            view.setModel(item as SoloDealStatsModel)
        }
    }

    inner class VisibilityBoostViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_item_visibility_boost)) {

        override fun bind(item: Any) {
            val view = itemView as VisibilityBoostView
            view.model = item as VisibilityBoostModel
        }
    }

    /**
     * The layout comes from the payment module's resource class rather than this module's `R`, and
     * its root must be a `SoloDealBumpFormView`.
     */
    inner class BumpFormViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent.inflate(com.ixnotor.payment.R.layout.payment_view_solo_deal_bump_form)) {

        override fun bind(item: Any) {
            val view = itemView as SoloDealBumpFormView
            view.form = item as SoloDealBumpForm
        }
    }
}
