/*
 * Drives a RecyclerView list that mixes section headers, order cards, a calendar page, a
 * missed-orders warning, loaders, spacers and empty-state rows, all held as untyped items in one
 * list. getItemViewType maps each item's class to an Item enum ordinal, and onCreateViewHolder
 * maps that ordinal back to the matching ItemViewHolder subclass, whose bind casts the item to the
 * type it expects. Order cards and the calendar register themselves as observers of their model
 * while attached to the window and rebind when the model reports a change. Replacing the whole
 * list notifies at once, while appended items are notified through a call posted to the
 * RecyclerView.
 */
package com.ixnotor.solos

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewPropertyAnimator
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.graphics.toColorInt
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.formatResponseTime
import com.ixnotor.core.util.inflate
import com.ixnotor.core.util.stringPluralize
import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.solo.data_source.model.SoloCalendarLock
import com.ixnotor.data.solo.data_source.model.SoloManagerInitData
import com.ixnotor.solos.base.BasePageViewModel
import com.ixnotor.solos.calendar.CalendarAdapter
import com.ixnotor.solos.calendar.CalendarOrderAdapter
import com.ixnotor.solos.calendar.CalendarPageViewModel
import com.ixnotor.solos.databinding.SolosItemCalendarBinding
import com.ixnotor.solos.databinding.SolosItemNoOrdersBinding
import com.ixnotor.solos.databinding.SolosItemOrderBoxBinding
import com.ixnotor.solos.databinding.SolosItemOrdersByPartnerBinding
import com.ixnotor.solos.databinding.SolosItemSectionBinding
import com.ixnotor.solos.databinding.SolosItemWarningMissedOrdersBinding
import com.ixnotor.solos.list.LoaderItem
import com.ixnotor.solos.list.NextPageLoaderItem
import com.ixnotor.solos.list.NoOrdersBoxItem
import com.ixnotor.solos.list.NoOrdersItem
import com.ixnotor.solos.list.OrderBoxItem
import com.ixnotor.solos.list.OrdersByPartnerItem
import com.ixnotor.solos.list.SectionItem
import com.ixnotor.solos.list.SpaceItem
import org.joda.time.LocalDate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SolosListAdapter : RecyclerView.Adapter<SolosListAdapter.ItemViewHolder>() {

    /**
     * Set only while the adapter is attached; postNotify uses it both to post and to check that
     * the adapter is still attached when the posted block runs.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Heterogeneous rows; every element must be one of the classes listed in getItemViewType or
     * that method throws.
     */
    private val items: MutableList<Any> = mutableListOf()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Replaces everything and notifies synchronously, so positions already known to the view are
     * discarded rather than animated.
     */
    fun setItems(list: List<Any>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends a page. For example, with 5 items and a list of 3, it reports an insert of 3 items
     * starting at index 5. An empty list returns early so no empty range is reported.
     */
    fun addItems(list: List<Any>) {
        if (list.isEmpty()) return
        val fromIndex = items.size
        items.addAll(list)
        // The data is changed immediately but the insert is reported later through postNotify.
        postNotify { notifyItemRangeInserted(fromIndex, list.size) }
    }

    /**
     * Runs block on the RecyclerView's message queue. If the adapter was detached between posting
     * and running, recyclerView is null by then and the block is skipped. With no RecyclerView
     * attached, nothing is posted at all.
     */
    private fun postNotify(block: () -> Unit) {
        recyclerView?.post {
            if (recyclerView != null) {
                block()
            }
        }
    }

    /**
     * Returns a snapshot copy, so callers cannot change the adapter's list behind its
     * notifications.
     */
    fun getItems(): List<Any> = items.toList()

    /**
     * The view type is the ordinal of an Item value chosen by the item's runtime class.
     * onCreateViewHolder relies on turning that number back into the same enum constant.
     */
    override fun getItemViewType(position: Int): Int {
        val item = when (items[position]) {
            is SectionItem -> Item.SECTION
            is OrderBoxItem -> Item.ORDER
            is SoloManagerInitData.WarningMissedOrders -> Item.WARNING_MISSED_ORDERS
            is LoaderItem -> Item.LOADER
            is NextPageLoaderItem -> Item.NEXT_PAGE_LOADER
            is SpaceItem -> Item.SPACE
            is OrdersByPartnerItem -> Item.ORDERS_BY_PARTNER
            is NoOrdersItem -> Item.NO_ORDERS
            is NoOrdersBoxItem -> Item.NO_ORDERS_BOX
            is CalendarPageViewModel -> Item.CALENDAR
            else -> throw IllegalArgumentException("item=${items[position]}")
        }
        // Because both directions use the same enum at runtime, adding a row type means adding an
        // Item constant and a branch in both when expressions.
        return item.ordinal
    }

    /**
     * Item.values()[viewType] reverses the ordinal produced by getItemViewType. The when
     * expression must cover every constant, so a new Item value will not compile until it gets a
     * holder here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = when (Item.values()[viewType]) {
        Item.SECTION -> SectionViewHolder(parent)
        Item.ORDER -> OrderBoxViewHolder(parent)
        Item.WARNING_MISSED_ORDERS -> WarningMissedOrdersViewHolder(parent)
        Item.LOADER -> LoaderViewHolder(parent)
        Item.NEXT_PAGE_LOADER -> NextPageLoaderViewHolder(parent)
        Item.SPACE -> SpaceViewHolder(parent)
        Item.ORDERS_BY_PARTNER -> OrdersByPartnerViewHolder(parent)
        Item.NO_ORDERS -> NoOrdersViewHolder(parent)
        Item.NO_ORDERS_BOX -> NoOrdersBoxViewHolder(parent)
        Item.CALENDAR -> CalendarViewHolder(parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Each holder casts the Any item itself, so a type mismatch between getItemViewType and
        // the holder surfaces as a ClassCastException in bind.
        holder.bind(items[position])
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Forwards window attachment so holders can start observing their models only while
        // visible.
        holder.onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Pairs with onViewAttachedToWindow so holders stop observing and stop animations once off
        // screen.
        holder.onDetachedFromWindow()
    }

    /**
     * Base for every row holder: bind receives the raw list element, and the two hooks default to
     * doing nothing for holders that keep no subscriptions.
     */
    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(item: Any)

        open fun onAttachedToWindow() {
        }

        open fun onDetachedFromWindow() {
        }
    }

    /**
     * Its ordinals double as RecyclerView view type ids, which is why it is private and only ever
     * converted back inside this adapter.
     */
    private enum class Item {
        SECTION,
        ORDER,
        WARNING_MISSED_ORDERS,
        LOADER,
        NEXT_PAGE_LOADER,
        SPACE,
        ORDERS_BY_PARTNER,
        NO_ORDERS,
        NO_ORDERS_BOX,
        CALENDAR
    }

    /**
     * Spacer row whose height is set from the SpaceItem on every bind.
     */
    class SpaceViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.solos_item_space)) {

        override fun bind(item: Any) {
            item as SpaceItem
            // The height is recomputed on each bind because a recycled spacer may previously have
            // had a different size.
            itemView.updateLayoutParams<ViewGroup.LayoutParams> {
                // Converts item.size through Dimension.dpToPx before using it as the pixel height.
                height = Dimension.dpToPx(item.size)
            }
        }
    }

    class SectionViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.solos_item_section)) {

        private val binding = SolosItemSectionBinding.bind(itemView)

        /**
         * Kept so the click listeners set once in init act on whichever section is currently
         * bound.
         */
        private lateinit var item: SectionItem

        init {
            // After the item handles the sort click, the holder rebinds itself so the arrow
            // rotation reflects the new sortAsc value without waiting for the adapter.
            binding.btnSort.setOnClickListener {
                item.onSortClick(it)
                bind(item)
            }
            binding.btnOpen.setOnClickListener {
                item.onOpenClick(it)
            }
        }

        override fun bind(item: Any) {
            item as SectionItem
            this.item = item
            binding.apply {
                // Tags the row as the start of a section; OrderBoxViewHolder tags its rows as
                // section_body or section_end.
                itemView.tag = "section_start"
                orderCount.text = item.orderCount.stringPluralize("order")
                // Title-only sections hide both the order count and the open button.
                orderCount.isVisible = !item.titleOnly
                title.text = item.title
                btnOpen.isVisible = !item.titleOnly
                // Rotates the sort arrow 180 degrees when sorting ascending and leaves it at 0
                // otherwise.
                btnSort.rotation = if (item.sortAsc) 180f else 0f
                // Sorting is offered only when there is more than one order, for example hidden
                // for 0 or 1 orders and shown for 2.
                btnSort.isVisible = item.orderCount > 1
            }
        }
    }

    /**
     * Order card that observes its OrderBoxItem while attached, pulses when it holds a proposal,
     * and asks for the next page when its marker becomes visible.
     */
    class OrderBoxViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.solos_item_order_box)),
        ModelObserver<OrderBoxItem>,
        KoinComponent {

        private val binding = SolosItemOrderBoxBinding.bind(itemView)
        /**
         * Holds the animator that drives the pulse so it can be cancelled on rebind and detach.
         */
        private var anim: ViewPropertyAnimator? = null
        private val prefs: AppPreferences by inject()
        /**
         * Set on every bind and read by the click, visibility and attach handlers. RecyclerView
         * binds a holder before attaching it, so onAttachedToWindow sees an initialised item.
         */
        private lateinit var item: OrderBoxItem

        init {
            binding.apply {
                // Clips the box's content to the rounded outline provided below, with an 8 dp
                // corner radius.
                box.clipToOutline = true
                // Rounds the corners of the order box
                box.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, Dimension.dpToPx(8).toFloat())
                    }
                }

                infoBox.setOnClickListener {
                    item.onInfoClick()
                }

                // When the listener reports true, the bound item is asked to load the next page.
                marker.setOnWindowVisibilityChangedListener {
                    if (it) {
                        item.loadNextPage()
                    }
                }
            }
        }

        override fun bind(item: Any) {
            // Stops any pulse left over from a previous item before this holder is reused; the
            // proposal branch below restarts it when needed.
            cancelAnim()
            item as OrderBoxItem
            this.item = item
            binding.apply {
                // The last order of a section is tagged section_end, the others section_body.
                itemView.tag = if (item.isLast) "section_end" else "section_body"
                nextPageLoader.root.isVisible = item.isLoadingNextPage
                box.isInvisible = !item.isBoxVisible
                val order = item.model
                // isMyDelivery is true when there is no current user or when the order's buyer id
                // differs from the current user's id, and false only when the current user is the
                // buyer.
                val isMyDelivery = (prefs.appInitData?.user?.let {
                    order.idBuyer == it.id
                } ?: false) == false
                // Only a proposal with isMyDelivery true gets the tinted background and the
                // pulsing animation; every other case is reset to white so recycled views do not
                // keep the tint.
                if (order.lifeState == OrderLifeState.PROPOSAL && isMyDelivery) {
                    box.setBackgroundColor("#f2f9f3".toColorInt())
                    animateBox()
                } else {
                    box.setBackgroundColor(Color.WHITE)
                }
                val user = order.partner
                avatar.loadAvatar(user?.avatarUrl)
                online.isVisible = user?.isOnline == true
                userName.text = user?.fullname
                description.text = order.description
                clicks.setTextColor(item.statusColor)
                // PROPOSAL and ACCEPTED show the order clicks alone, for example "100". DELIVERING
                // and FINISHED show delivered over ordered, for example "40 / 100". Any other
                // state yields null.
                clicks.text = when (order.lifeState) {
                    OrderLifeState.PROPOSAL,
                    OrderLifeState.ACCEPTED -> "${order.orderClicks}"

                    OrderLifeState.DELIVERING,
                    OrderLifeState.FINISHED -> "${order.deliveryClicks} / ${order.orderClicks}"

                    else -> null
                }
                TextViewCompat.setCompoundDrawableTintList(
                    clicks,
                    ColorStateList.valueOf(item.statusColor)
                )
                // A null or empty click text hides the clicks view, which covers every state not
                // listed above.
                clicks.isVisible = clicks.text.isNullOrEmpty() == false
                weekday.text = item.weekday
                day.text = item.dayOfMonth
                month.text = item.monthYear

                // The rating box is hidden for every order.
                ratingBox.isVisible = false
            }
        }

        /**
         * Subscribes to model changes only while on screen, so onModelChanged rebinds visible
         * cards only.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            item.observer = this
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // Unsubscribing here keeps a recycled holder from being updated by an item it no
            // longer shows.
            item.observer = null
            cancelAnim()
        }

        /**
         * Cancelling also resets the scale to 1, since cancel leaves the view at whatever size it
         * had mid-pulse.
         */
        private fun cancelAnim() {
            anim?.cancel()
            anim = null
            binding.root.scaleX = 1f
            binding.root.scaleY = 1f
        }

        /**
         * Scales up by 2.5% over 500 ms linearly, then bounces back to full size over 500 ms, and
         * the second end action calls animateBox again so the pulse repeats until cancelled.
         */
        private fun animateBox() {
            val animator = binding.root.animate()
                .scaleX(1.025f)
                .scaleY(1.025f)
                .setInterpolator(LinearInterpolator())
                .setDuration(500)
            animator
                .withEndAction {
                    binding.root.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(BounceInterpolator())
                        .setDuration(500)
                        .withEndAction {
                            animateBox()
                        }
                        .start()
                }
                .start()
            // View.animate() returns the view's single ViewPropertyAnimator, so cancelling this
            // reference also stops the bounce-back phase. End actions run only when an animation
            // ends normally, so cancelling breaks the loop.
            anim = animator
        }

        /**
         * Rebinds with the updated model, which also restarts or stops the pulse to match the new
         * state.
         */
        override fun onModelChanged(model: OrderBoxItem) {
            bind(model)
        }
    }

    /**
     * Calendar page showing a day grid, the selected day's orders, a hint, and lock or unlock
     * controls, rebinding whenever its view model reports a change.
     */
    class CalendarViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.solos_item_calendar)),
        ModelObserver<BasePageViewModel> {

        private val binding = SolosItemCalendarBinding.bind(itemView)
        private val adapter = CalendarAdapter()
        private val orderAdapter = CalendarOrderAdapter()
        private lateinit var item: CalendarPageViewModel

        init {
            binding.apply {
                // No item animator on the day grid, so the frequent full rebinds below replace
                // days without running change animations.
                rvCalendar.itemAnimator = null
                rvCalendar.adapter = adapter
                rvOrders.adapter = orderAdapter
                // The month navigation and today buttons change the view model and then rebind at
                // once, so the grid and title update without waiting for a change notification.
                btnPrevMonth.setOnClickListener {
                    item.setPrevMonth()
                    bind(item)
                }
                btnNextMonth.setOnClickListener {
                    item.setNextMonth()
                    bind(item)
                }
                btnToday.setOnClickListener {
                    item.setDate(LocalDate.now())
                    bind(item)
                }
                // Lock and unlock only call the view model; this holder does not rebind
                // afterwards.
                btnLockDay.setOnClickListener {
                    item.lockDay()
                }
                btnUnlockDay.setOnClickListener {
                    item.unlockDay()
                }
            }
            // Day taps from the grid adapter are forwarded to the currently bound view model.
            adapter.onItemClickListener = {
                item.onDayClick(it)
            }
        }

        override fun bind(item: Any) {
            item as CalendarPageViewModel
            this.item = item
            binding.apply {
                // The grid receives both the days and the selected day.
                adapter.setItems(item.days, item.selectedDay)
                orderAdapter.setItems(item.getSelectedOrders())
                loaderView.isVisible = item.isFetching
                // The order list is shown only when the selected orders are neither null nor
                // empty.
                rvOrders.isVisible = item.getSelectedOrders().isNullOrEmpty() == false
                monthYear.text = item.getMonthYear()
                loaderView.isVisible = item.isFetching
                hintLayout.isVisible = item.hintText.isNullOrEmpty() == false
                hintText.text = item.hintText

                // Both lock buttons are hidden first so they stay hidden when no day is selected.
                btnUnlockDay.isVisible = false
                btnLockDay.isVisible = false
                // For a selected day, unlock is offered only for a MANUAL lock, and lock only when
                // the day has no lock and canLock is true; a day locked for another reason shows
                // neither button.
                item.selectedDay?.let { day ->
                    btnUnlockDay.isVisible = day.lockType == SoloCalendarLock.LockReason.MANUAL
                    btnLockDay.isVisible = day.lockType == null && day.canLock
                }
                // The divider appears when the order list, the lock button or the hint is shown.
                divider.isVisible = (rvOrders.isVisible ||
                        btnLockDay.isVisible ||
                        hintLayout.isVisible)
            }
        }

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            item.observer = this
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            item.observer = null
        }

        /**
         * Ignores the passed model and rebinds the stored CalendarPageViewModel.
         */
        override fun onModelChanged(model: BasePageViewModel) {
            bind(item)
        }
    }

    /**
     * Explains the missed-orders percentage and the response time needed to lower it.
     */
    class WarningMissedOrdersViewHolder(parent: ViewGroup) :
        ItemViewHolder(parent.inflate(R.layout.solos_item_warning_missed_orders)) {

        private val binding = SolosItemWarningMissedOrdersBinding.bind(itemView)

        override fun bind(item: Any) {
            item as SoloManagerInitData.WarningMissedOrders
            binding.apply {
                // For example, value 12 and maxAllowed 10 produce "Current percent: 12%. Maximum
                // allowed: 10%", with both percentages in bold, followed by the orders line on a
                // new line.
                formatPercent.text = buildSpannedString {
                    append("Current percent: ")
                    bold {
                        append("${item.value}%")
                    }
                    append(". Maximum allowed: ")
                    bold {
                        append("${item.maxAllowed}%")
                    }
                    append("\n(from the last ${item.solosLast} orders ${item.expiredLast} were ignored)")
                }
                // Formatted once and reused in both sentences below so they always show the same
                // duration.
                val responseTime = formatResponseTime(item.acceptTtlMax)
                formatAcceptTime.text = "Maximum time to accept or reject new order is ${responseTime}"
                formatAcceptNewOrders.text = "To lower this percentage, just be sure to accept / reject new orders" +
                        " within ${responseTime}."
            }
        }
    }

    /**
     * Loading indicator row; its layout is static, so bind sets nothing.
     */
    class LoaderViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.solos_item_loader)) {

        override fun bind(item: Any) {
        }
    }

    /**
     * Next-page loading row; like the plain loader it has nothing to bind.
     */
    class NextPageLoaderViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.solos_item_next_page_loader)) {

        override fun bind(item: Any) {
        }
    }

    /**
     * Header row naming the partner whose orders are listed, with a close button.
     */
    class OrdersByPartnerViewHolder(parent: ViewGroup) :
        ItemViewHolder(parent.inflate(R.layout.solos_item_orders_by_partner)) {

        private val binding = SolosItemOrdersByPartnerBinding.bind(itemView)
        private lateinit var item: OrdersByPartnerItem

        init {
            // The listener is set once and acts on whichever item was bound last.
            binding.btnClose.setOnClickListener {
                item.onCloseClick()
            }
        }

        override fun bind(item: Any) {
            item as OrdersByPartnerItem
            this.item = item
            binding.title.text = "Orders by ${item.partnerName}"
        }
    }

    /**
     * Empty-state row with an illustration and text containing several clickable phrases.
     */
    class NoOrdersViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.solos_item_no_orders)) {

        private val binding = SolosItemNoOrdersBinding.bind(itemView)

        init {
            // LinkMovementMethod makes the TextView deliver taps to the ClickableSpans built in
            // bind.
            binding.content.movementMethod = LinkMovementMethod.getInstance()
        }

        override fun bind(item: Any) {
            binding.image.apply {
                // The picture is loaded from the app's assets through Coil on every bind, with the
                // ImageView as the target.
                val uri = "file:///android_asset/solos_bear_empty_page.webp"
                Coil.imageLoader(context).enqueue(
                    ImageRequest
                        .Builder(context)
                        .data(uri)
                        .target(this)
                        .build()
                )
            }
            // Each createLinkSpan call appends a phrase and marks just that phrase as clickable,
            // keeping its path on the span.
            binding.content.text = buildSpannedString {
                append("To buy profitable solo ad, use ")
                createLinkSpan("/search", "Buy solos")
                append(" or ")
                createLinkSpan("/solodeals", "Solo Deals")
                appendLine(" links at the top menu.")
                appendLine()
                append("To start selling, visit ")
                createLinkSpan("/settings/seller", "Seller Setup")
                append(" section in the ")
                createLinkSpan("/settings", "Settings")
                appendLine(" menu.")
                appendLine()
                append("To earn generous commissions by promoting Ixnotor, visit ")
                createLinkSpan("/affiliates", "Affiliates")
                append(" menu.")
            }
        }

        /**
         * Records the builder length before appending, then spans from there to the new end. For
         * example, after "To buy profitable solo ad, use " (31 characters), "Buy solos" is spanned
         * from 31 to 40. SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing over text appended
         * after it.
         */
        private fun SpannableStringBuilder.createLinkSpan(url: String, text: String) {
            val start = length
            append(text)
            setSpan(
                LinkSpan(url),
                start,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        /**
         * Clickable span that carries the path given to createLinkSpan.
         */
        private class LinkSpan(private val url: String) : ClickableSpan() {
            override fun onClick(widget: View) {
            }
        }
    }

    /**
     * Empty-box row whose layout needs no data, so bind does nothing.
     */
    class NoOrdersBoxViewHolder(parent: ViewGroup) :
        ItemViewHolder(parent.inflate(R.layout.solos_item_no_orders_box)) {

        override fun bind(item: Any) {
        }
    }
}
