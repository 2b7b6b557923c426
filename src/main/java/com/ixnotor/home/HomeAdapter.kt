/*
 * Feeds a RecyclerView with a mixed list of row models, mapping each model's class to a view-type
 * constant and each constant to its own holder class. Whole lists arrive through setItems, keyed
 * by a caller-supplied hash so an unchanged list is not redrawn. Single rows are appended or
 * removed through postNotify, which needs the RecyclerView remembered between attach and detach.
 * Window attach and detach of each holder are forwarded to its onAttach and onDetach hooks.
 */
package com.ixnotor.home

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.RecommendedSellerItem
import com.ixnotor.home.dashboard.affiliates.AffiliatesViewHolder
import com.ixnotor.home.dashboard.affiliates.AffiliatesViewModel
import com.ixnotor.home.dashboard.affiliates_intro.AffiliatesIntroViewHolder
import com.ixnotor.home.dashboard.affiliates_intro.AffiliatesIntroViewModel
import com.ixnotor.home.dashboard.breadcrumb.BreadcrumbItem
import com.ixnotor.home.dashboard.breadcrumb.BreadcrumbViewHolder
import com.ixnotor.home.dashboard.buyer.BuyerViewHolder
import com.ixnotor.home.dashboard.buyer.BuyerViewModel
import com.ixnotor.home.dashboard.discounts.DiscountBoxViewHolder
import com.ixnotor.home.dashboard.discounts.DiscountBoxViewModel
import com.ixnotor.home.dashboard.live.LiveViewHolder
import com.ixnotor.home.dashboard.live.LiveViewModel
import com.ixnotor.home.dashboard.loader.LoaderItem
import com.ixnotor.home.dashboard.loader.LoaderViewHolder
import com.ixnotor.home.dashboard.recommended_seller.RecommendedSellerViewHolder
import com.ixnotor.home.dashboard.section_divider.SectionDivider
import com.ixnotor.home.dashboard.section_divider.SectionDividerViewHolder
import com.ixnotor.home.dashboard.section_title.SectionTitle
import com.ixnotor.home.dashboard.section_title.SectionTitleViewHolder
import com.ixnotor.home.dashboard.seller.model.SellerViewModel
import com.ixnotor.home.dashboard.seller.ui.SellerViewHolder
import com.ixnotor.home.dashboard.top.model.TopViewModel
import com.ixnotor.home.dashboard.top.view.TopViewHolder
import com.ixnotor.home.my_awards.contest_award.ContestAwardViewHolder
import com.ixnotor.home.my_awards.contest_award.ContestAwardViewModel
import com.ixnotor.home.my_awards.link_box.LinkBox
import com.ixnotor.home.my_awards.link_box.LinkBoxViewHolder
import com.ixnotor.home.my_awards.medal.MedalViewHolder
import com.ixnotor.home.my_awards.medal.MedalViewModel
import com.ixnotor.home.my_awards.my_numbers.MyNumbersViewHolder
import com.ixnotor.home.my_awards.my_numbers.MyNumbersViewModel
import com.ixnotor.home.profile_visits.profile_visitor.ProfileVisitorCard
import com.ixnotor.home.profile_visits.profile_visitor.ProfileVisitorViewHolder
import com.ixnotor.home.profile_visits.visits_chart.VisitsChartViewHolder
import com.ixnotor.home.profile_visits.visits_chart.VisitsChartViewModel

/**
 * Rows are stored as Any, so getItemViewType and onCreateViewHolder must stay in step: an item
 * class with no matching constant, or a constant with no holder, throws IllegalArgumentException.
 */
class HomeAdapter : RecyclerView.Adapter<HomeAdapter.ItemViewHolder>() {
    companion object {
        /**
         * The ids only need to be distinct, and each appears once in getItemViewType and once in
         * onCreateViewHolder.
         */
        private const val ITEM_TOP = 0
        private const val ITEM_AFFILIATES = 1
        private const val ITEM_AFFILIATES_INTRO = 2
        private const val ITEM_SELLER = 3
        private const val ITEM_BUYER = 4
        private const val ITEM_RECOMMENDED_SELLER = 5
        private const val ITEM_LIVE = 6
        private const val ITEM_BREADCRUMB = 7
        private const val ITEM_VISITS_CHART = 8
        private const val ITEM_PROFILE_VISITOR = 9
        private const val ITEM_LOADER = 10
        private const val ITEM_MY_NUMBERS = 11
        private const val ITEM_MEDAL = 12
        private const val ITEM_LINK_BOX = 13
        private const val ITEM_CONTEST_AWARD = 14
        private const val ITEM_SECTION_TITLE = 15
        private const val ITEM_SECTION_DIVIDER = 16
        private const val ITEM_DISCOUNT_BOX = 17
    }

    /**
     * Base for every row holder. bind gets the row model as Any, so each subclass must handle the
     * class its view type was chosen for, and onAttach and onDetach follow window attachment, not
     * binding.
     */
    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun onAttach()
        abstract fun onDetach()
        abstract fun bind(item: Any)
    }

    /**
     * Backing list for getItemCount and binding; setItems changes it directly, while the add and
     * remove methods change it inside postNotify blocks.
     */
    private val items = mutableListOf<Any>()
    /**
     * Hash of the last list passed to setItems; it starts at 0, so a first call passing 0 is
     * skipped like a repeat.
     */
    private var hash = 0L

    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView; postNotify
     * reads it to choose between posting and running at once.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    fun getItem(position: Int) = items.getOrNull(position)

    /**
     * Replaces the whole list and redraws every row. It runs at once rather than through
     * postNotify, so an add or remove already posted still runs afterwards, against the new list.
     */
    fun setItems(list: List<Any>, hash: Long) {
        // The same hash as last time is treated as the same list, so nothing is copied or
        // notified.
        if (this.hash == hash) return
        this.hash = hash
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    // Runs the change and its notification on the next frame while the list is in a window, or
    // at once otherwise (a detached view would hold the block until it is attached again).
    private fun postNotify(block: () -> Unit) {
        val view = recyclerView
        if (view == null || !view.isAttachedToWindow) block() else view.post { block() }
    }

    fun addItem(item: Any) {
        // The list grows and the insert is announced together, so the count always matches.
        postNotify {
            val index = items.size
            items.add(item)
            notifyItemInserted(index)
        }
    }

    /**
     * Appends all entries as one range: with 3 existing rows and 2 new ones, they land at 3 and 4,
     * and a single range insert of (3, 2) is sent.
     */
    fun addItems(list: List<Any>) {
        // An empty list returns before posting, so no zero-size range insert is sent.
        if (list.isEmpty()) return
        // The snapshot is taken now, so changes the caller makes to its list before the block runs
        // do not alter what is inserted.
        val copy = list.toList()
        postNotify {
            val index = items.size
            items.addAll(copy)
            notifyItemRangeInserted(index, copy.size)
        }
    }

    /**
     * Removes the first row equal to item. The lookup happens when the block runs, not when
     * called, so the index accounts for earlier posted changes; an item that is not present is
     * ignored.
     */
    fun removeItem(item: Any) {
        postNotify {
            val index = items.indexOf(item)
            if (index < 0 || index >= items.size) return@postNotify
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Picks the view type by the item's class; a position with no item yields null and falls
     * through to the exception.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is TopViewModel -> ITEM_TOP
        is AffiliatesViewModel -> ITEM_AFFILIATES
        is AffiliatesIntroViewModel -> ITEM_AFFILIATES_INTRO
        is SellerViewModel -> ITEM_SELLER
        is BuyerViewModel -> ITEM_BUYER
        is RecommendedSellerItem -> ITEM_RECOMMENDED_SELLER
        is LiveViewModel -> ITEM_LIVE
        is BreadcrumbItem -> ITEM_BREADCRUMB
        is VisitsChartViewModel -> ITEM_VISITS_CHART
        is ProfileVisitorCard -> ITEM_PROFILE_VISITOR
        is LoaderItem -> ITEM_LOADER
        is MyNumbersViewModel -> ITEM_MY_NUMBERS
        is MedalViewModel -> ITEM_MEDAL
        is LinkBox -> ITEM_LINK_BOX
        is ContestAwardViewModel -> ITEM_CONTEST_AWARD
        is SectionTitle -> ITEM_SECTION_TITLE
        is SectionDivider -> ITEM_SECTION_DIVIDER
        is DiscountBoxViewModel -> ITEM_DISCOUNT_BOX
        else -> throw IllegalArgumentException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = when (viewType) {
        ITEM_TOP -> TopViewHolder(parent)
        ITEM_AFFILIATES -> AffiliatesViewHolder(parent)
        ITEM_AFFILIATES_INTRO -> AffiliatesIntroViewHolder(parent)
        ITEM_SELLER -> SellerViewHolder(parent)
        ITEM_BUYER -> BuyerViewHolder(parent)
        ITEM_RECOMMENDED_SELLER -> RecommendedSellerViewHolder(parent)
        ITEM_LIVE -> LiveViewHolder(parent)
        ITEM_BREADCRUMB -> BreadcrumbViewHolder(parent)
        ITEM_VISITS_CHART -> VisitsChartViewHolder(parent)
        ITEM_PROFILE_VISITOR -> ProfileVisitorViewHolder(parent)
        ITEM_LOADER -> LoaderViewHolder(parent)
        ITEM_MY_NUMBERS -> MyNumbersViewHolder(parent)
        ITEM_MEDAL -> MedalViewHolder(parent)
        ITEM_LINK_BOX -> LinkBoxViewHolder(parent)
        ITEM_CONTEST_AWARD -> ContestAwardViewHolder(parent)
        ITEM_SECTION_TITLE -> SectionTitleViewHolder(parent)
        ITEM_SECTION_DIVIDER -> SectionDividerViewHolder(parent)
        ITEM_DISCOUNT_BOX -> DiscountBoxViewHolder(parent)
        else -> throw IllegalArgumentException()
    }

    override fun getItemCount() = items.size

    /**
     * Window attach and detach are passed on, so a holder can react to moving on and off screen
     * separately from bind.
     */
    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    /**
     * A position that no longer has an item is left unbound rather than throwing.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }
}
