/*
 * Keeps a mixed list of item objects for a RecyclerView, picks a view type from each item's class
 * and creates the matching holder for it. Callers replace the list with setItems or change it with
 * addItem, addItems and removeItem. Each change runs together with its notify call through
 * postNotify, so while the list is in a window the edits run later on its message queue, in the
 * order they were made. Holders are bound with their item and position, and get onAttach and
 * onDetach as their views enter and leave the window.
 */
package com.ixnotor.affiliates.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.affiliates.list.holder.ChartViewHolder
import com.ixnotor.affiliates.list.holder.DateRangeViewHolder
import com.ixnotor.affiliates.list.holder.EarnViewHolder
import com.ixnotor.affiliates.list.holder.EmptyViewHolder
import com.ixnotor.affiliates.list.holder.LinksViewHolder
import com.ixnotor.affiliates.list.holder.LoaderViewHolder
import com.ixnotor.affiliates.list.holder.NoDataViewHolder
import com.ixnotor.affiliates.list.holder.PageLoaderViewHolder
import com.ixnotor.affiliates.list.holder.RefSummaryViewHolder
import com.ixnotor.affiliates.list.holder.RefViewHolder
import com.ixnotor.affiliates.list.holder.SectionHeaderViewHolder
import com.ixnotor.affiliates.list.holder.SeeAllViewHolder
import com.ixnotor.affiliates.list.holder.TableHeaderEarnViewHolder
import com.ixnotor.affiliates.list.holder.TableHeaderViewHolder
import com.ixnotor.affiliates.list.holder.TrafficClickViewHolder
import com.ixnotor.affiliates.list.holder.TrafficRefViewHolder
import com.ixnotor.affiliates.list.item.ChartItem
import com.ixnotor.affiliates.list.item.DateRangeItem
import com.ixnotor.affiliates.list.item.EarnItem
import com.ixnotor.affiliates.list.item.EmptyItem
import com.ixnotor.affiliates.list.item.LinksItem
import com.ixnotor.affiliates.list.item.LoaderItem
import com.ixnotor.affiliates.list.item.NoDataItem
import com.ixnotor.affiliates.list.item.PageLoaderItem
import com.ixnotor.affiliates.list.item.RefItem
import com.ixnotor.affiliates.list.item.RefSummaryItem
import com.ixnotor.affiliates.list.item.SectionHeaderItem
import com.ixnotor.affiliates.list.item.SeeAllItem
import com.ixnotor.affiliates.list.item.TableHeaderEarnItem
import com.ixnotor.affiliates.list.item.TableHeaderItem
import com.ixnotor.affiliates.list.item.TrafficClickItem
import com.ixnotor.affiliates.list.item.TrafficRefItem

class AffiliatesListAdapter : RecyclerView.Adapter<AffiliatesListAdapter.ItemViewHolder>() {

    /**
     * Base for every holder made here; bind receives the item at the bound position, and onAttach
     * and onDetach follow the adapter's window attach and detach callbacks.
     */
    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any, position: Int)
        abstract fun onAttach()
        abstract fun onDetach()
    }

    /**
     * Set only while this adapter is attached to a list; postNotify reads it to decide whether to
     * post the block or run it at once.
     */
    private var recyclerView: RecyclerView? = null
    private val items = mutableListOf<Any>()
    /**
     * Key of the last list passed to setItems; it starts at 0, so a first setItems call with hash
     * 0 is skipped as unchanged.
     */
    private var hash = 0L

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun getItem(position: Int): Any? = items.getOrNull(position)

    fun setItems(list: List<Any>, hash: Long) {
        // An equal key means the list is taken as unchanged, so nothing is queued and nothing is
        // rebound.
        if (this.hash == hash) return
        // The key changes at once, before the posted block runs, so a repeat call with the same
        // key is skipped even while the first is still queued.
        this.hash = hash
        // The snapshot keeps later changes to the caller's list out of the posted block.
        val copy = list.toList()
        // The list and its notification change together on the queue, so the view is never
        // laid out against contents it has not been told about.
        postNotify {
            this.items.clear()
            this.items.addAll(copy)
            notifyDataSetChanged()
        }
    }

    // Runs the block on the list's message queue while the list is in a window, or at once
    // otherwise (a detached view would hold the block until it is attached again).
    private fun postNotify(block: () -> Unit) {
        val view = recyclerView
        if (view == null || !view.isAttachedToWindow) {
            block.invoke()
        } else {
            view.post { block.invoke() }
        }
    }

    fun addItem(item: Any) {
        postNotify {
            // The position is read inside the block, so it counts items added by edits queued
            // earlier; for example, with 3 items and a queued addItems of 2, this item lands at
            // index 5.
            val position = items.size
            items.add(item)
            notifyItemInserted(position)
        }
    }

    fun addItems(list: List<Any>) {
        if (list.isEmpty()) return
        val copy = list.toList()
        postNotify {
            val position = items.size
            items.addAll(copy)
            notifyItemRangeInserted(position, copy.size)
        }
    }

    /**
     * Removes the first item equal to the argument, searched for inside the block; if none
     * matches, nothing changes and no notification is sent.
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
     * A position with no item, or an item of any class not listed, throws, so every item class put
     * in the list needs a branch here and one in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is LinksItem -> ITEM_LINKS
        is TableHeaderItem -> ITEM_TABLE_HEADER
        is TableHeaderEarnItem -> ITEM_TABLE_HEADER_EARN
        is SectionHeaderItem -> ITEM_SECTION_HEADER
        is TrafficClickItem -> ITEM_TRAFFIC_CLICK
        is TrafficRefItem -> ITEM_TRAFFIC_REF
        is RefSummaryItem -> ITEM_REF_SUMMARY
        is LoaderItem -> ITEM_LOADER
        is RefItem -> ITEM_REF
        is ChartItem -> ITEM_CHART
        is DateRangeItem -> ITEM_DATE_RANGE
        is EarnItem -> ITEM_EARN
        is EmptyItem -> ITEM_EMPTY
        is SeeAllItem -> ITEM_SEE_ALL
        is PageLoaderItem -> ITEM_PAGE_LOADER
        is NoDataItem -> ITEM_NO_DATA
        else -> throw IllegalArgumentException()
    }

    /**
     * Each value returned by getItemViewType needs a branch here; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = when (viewType) {
        ITEM_LINKS -> LinksViewHolder(parent)
        ITEM_TABLE_HEADER -> TableHeaderViewHolder(parent)
        ITEM_TABLE_HEADER_EARN -> TableHeaderEarnViewHolder(parent)
        ITEM_SECTION_HEADER -> SectionHeaderViewHolder(parent)
        ITEM_TRAFFIC_CLICK -> TrafficClickViewHolder(parent)
        ITEM_TRAFFIC_REF -> TrafficRefViewHolder(parent)
        ITEM_REF_SUMMARY -> RefSummaryViewHolder(parent)
        ITEM_REF -> RefViewHolder(parent)
        ITEM_LOADER -> LoaderViewHolder(parent)
        ITEM_CHART -> ChartViewHolder(parent)
        ITEM_DATE_RANGE -> DateRangeViewHolder(parent)
        ITEM_EARN -> EarnViewHolder(parent)
        ITEM_EMPTY -> EmptyViewHolder(parent)
        ITEM_SEE_ALL -> SeeAllViewHolder(parent)
        ITEM_PAGE_LOADER -> PageLoaderViewHolder(parent)
        ITEM_NO_DATA -> NoDataViewHolder(parent)
        else -> throw IllegalArgumentException()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Forwards window attach and detach to the holder, so a holder can tie its work to the time
     * its view is in the window.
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
     * A position past the end of the list yields null, and the holder is then left unbound.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item, position)
        }
    }

    /**
     * View type ids; each item class needs its own value, and the values are only compared, so
     * their order carries no meaning.
     */
    companion object {
        private const val ITEM_LINKS = 0
        private const val ITEM_TABLE_HEADER = 1
        private const val ITEM_SECTION_HEADER = 2
        private const val ITEM_TRAFFIC_CLICK = 3
        private const val ITEM_TRAFFIC_REF = 4
        private const val ITEM_REF_SUMMARY = 5
        private const val ITEM_LOADER = 6
        private const val ITEM_REF = 7
        private const val ITEM_CHART = 8
        private const val ITEM_DATE_RANGE = 9
        private const val ITEM_EARN = 10
        private const val ITEM_TABLE_HEADER_EARN = 11
        private const val ITEM_EMPTY = 12
        private const val ITEM_SEE_ALL = 13
        private const val ITEM_PAGE_LOADER = 14
        private const val ITEM_NO_DATA = 15
    }
}
