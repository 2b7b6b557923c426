/*
 * Feeds a RecyclerView from a mixed list of item models, mapping each model's class to a view type
 * and then to a matching view holder. setItems replaces the whole list, but only when the given
 * hash differs from the last one. addItem, addItems and removeItem change the list at once and
 * post the matching notification to the attached RecyclerView. All holders share one base with
 * bind, onAttach and onDetach, which the adapter calls when binding and when views join or leave
 * the window.
 */
package com.ixnotor.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.RecommendedSellerItem
import com.ixnotor.core.search_popup.UdSearchPopupModel
import com.ixnotor.search.filter_box.FilterBoxViewHolder
import com.ixnotor.search.filter_box.FilterBoxViewModel
import com.ixnotor.search.loader.LoaderItem
import com.ixnotor.search.loader.LoaderViewHolder
import com.ixnotor.search.loader.SpaceItem
import com.ixnotor.search.loader.SpaceViewHolder
import com.ixnotor.search.long_time_login.LongTimeLoginItem
import com.ixnotor.search.long_time_login.LongTimeLoginViewHolder
import com.ixnotor.search.pagination.PaginationItem
import com.ixnotor.search.pagination.PaginationViewHolder
import com.ixnotor.search.popular_queries.PopularQueriesViewHolder
import com.ixnotor.search.popular_queries.PopularQueriesViewModel
import com.ixnotor.search.search_popup.SearchPopupViewHolder
import com.ixnotor.search.seller_box.SellerBoxViewHolder
import com.ixnotor.search.simple_pagination.SimplePaginationItem
import com.ixnotor.search.simple_pagination.SimplePaginationViewHolder
import com.ixnotor.search.stats.SearchStatsItem
import com.ixnotor.search.stats.SearchStatsViewHolder
import com.ixnotor.search.tabs.TabsViewHolder
import com.ixnotor.search.tabs.TabsViewModel

class SearchListAdapter : RecyclerView.Adapter<SearchListAdapter.ItemViewHolder>() {
    /**
     * Each entry's ordinal is the view type id, and onCreateViewHolder turns it back through
     * values(), so a new entry needs a model check in getItemViewType and a holder in
     * onCreateViewHolder.
     */
    enum class Item{
        Tabs,
        FilterBox,
        SellerBox,
        Pagination,
        Stats,
        Loader,
        LongTimeLogin,
        Search,
        PopularQueries,
        Space,
        SimplePagination
    }

    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view){
        abstract fun bind(item:Any)
        abstract fun onAttach()
        abstract fun onDetach()
    }

    private val items = arrayListOf<Any>()
    /**
     * Set only while attached, so posted notifications are dropped once the adapter is detached.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Last hash given to setItems; it starts at 0, so a first call with hash 0 leaves the list
     * empty.
     */
    private var hash: Long = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView =  null
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getItem(position:Int) = items.getOrNull(position)

    fun setItems(list: List<Any>, hash:Long) {
        // Equal hashes count as an unchanged list, so two calls with hash 42 rebuild and notify
        // only once.
        if (this.hash == hash) return
        this.hash = hash

        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Delays the notification to the RecyclerView's next message-loop turn and skips it when no
     * RecyclerView is attached; the inner check drops it if detachment happened in between.
     */
    private fun postNotify(block:()->Unit){
        recyclerView?.post {
            if (recyclerView != null)
                block()
        }
    }

    fun addItem(item:Any) {
        // The index is read before the add, so on an empty list the insert is reported at 0.
        val startIdx = items.size
        items.add(item)
        postNotify { notifyItemInserted(startIdx) }
    }

    fun addItems(list:List<Any>) {
        if (list.isEmpty()) {
            return
        }
        // With 3 existing items and 2 new ones, rows 3 and 4 are reported as inserted.
        val startIdx = this.items.size
        this.items.addAll(list)
        postNotify { notifyItemRangeInserted(startIdx, list.size) }
    }

    fun removeItem(item: Any){
        // Matches by equals and removes only the first occurrence; an absent item gives -1 and
        // nothing changes.
        val idx = items.indexOf(item)
        if (idx >=0 && idx < items.size){
            items.removeAt(idx)
            postNotify { notifyItemRemoved(idx) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The first matching type wins, and any model not listed here throws, so every item put in
        // the list must be one of these classes.
        return when(getItem(position)){
            is TabsViewModel -> Item.Tabs
            is FilterBoxViewModel -> Item.FilterBox
            is RecommendedSellerItem -> Item.SellerBox
            is PaginationItem -> Item.Pagination
            is SearchStatsItem -> Item.Stats
            is LoaderItem -> Item.Loader
            is LongTimeLoginItem -> Item.LongTimeLogin
            is UdSearchPopupModel -> Item.Search
            is PopularQueriesViewModel -> Item.PopularQueries
            is SpaceItem -> Item.Space
            is SimplePaginationItem -> Item.SimplePagination
            else -> throw IllegalArgumentException("Illegal item type ${getItem(position)}")
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // RecyclerView only passes view types produced by getItemViewType, so the ordinal index is
        // in range.
        return when(Item.values()[viewType]){
            Item.Tabs -> TabsViewHolder(parent)
            Item.FilterBox -> FilterBoxViewHolder(parent)
            Item.SellerBox -> SellerBoxViewHolder(parent)
            Item.Pagination -> PaginationViewHolder(parent)
            Item.Stats -> SearchStatsViewHolder(parent)
            Item.Loader -> LoaderViewHolder(parent)
            Item.LongTimeLogin -> LongTimeLoginViewHolder(parent)
            Item.Search -> SearchPopupViewHolder(parent)
            Item.PopularQueries -> PopularQueriesViewHolder(parent)
            Item.Space -> SpaceViewHolder(parent)
            Item.SimplePagination -> SimplePaginationViewHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A position with no item leaves the holder unbound.
        val item = getItem(position) ?: return
        holder.bind(item)
    }
}
