/*
 * Shows the main page list in a RecyclerView. Each MainListItem subclass maps to a view type,
 * onCreateViewHolder builds the matching holder and wires its buttons, and onBindViewHolder passes
 * the item to holder.bind. Data arrives only through setItems, which replaces the whole list
 * unless its hash matches the last one applied. Window attach and detach events are forwarded to
 * holders.
 */
package com.ixnotor.prime.main_page

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.BaseNavigator
import com.ixnotor.prime.main_page.box_item.PrimeBoxViewHolder
import com.ixnotor.prime.main_page.data.MainBoxItem
import com.ixnotor.prime.main_page.data.MainHeaderItem
import com.ixnotor.prime.main_page.data.MainListItem
import com.ixnotor.prime.main_page.data.MainWelcomeItem
import com.ixnotor.prime.main_page.header_item.PrimeHeaderViewHolder
import com.ixnotor.prime.main_page.welcome_item.WelcomeViewHolder

class MainPageAdapter : RecyclerView.Adapter<MainPageAdapter.ItemViewHolder>() {

    companion object {
        /**
         * getItemViewType and onCreateViewHolder must use the same constants, or a row hits the
         * throwing else branch.
         */
        private const val ITEM_PRIME = 0
        private const val ITEM_BOX = 1
        private const val ITEM_WELCOME = 2
    }

    private val items = mutableListOf<MainListItem>()

    /**
     * Starts at 0, so a first setItems call that passes hash 0 is ignored and the list stays
     * empty.
     */
    private var hash: Long = 0L
    private var recyclerView: RecyclerView? = null

    /**
     * Copied into each welcome holder when it is created, so a later reassignment does not reach
     * rows that already exist.
     */
    var floatingTopLayoutProvider: (() -> LinearLayout?)? = null
    var onPrimeClickListener: ((View) -> Unit)? = null
    /**
     * Read when the button is clicked, so reassigning it also affects rows that already exist.
     */
    var onActivatePrimeListener: (() -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun getItem(position: Int): MainListItem? {
        // Returns null for a position outside the list instead of throwing.
        return items.getOrNull(position)
    }

    fun setItems(items: List<MainListItem>, hash: Long) {
        // The same data set was already applied
        if (this.hash == hash) return
        this.hash = hash
        this.items.clear()
        this.items.addAll(items)
        // Every visible row is rebound because no diffing is done between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list yields null and falls into the else branch, so it throws the
        // same way as an unknown item class.
        return when (getItem(position)) {
            is MainHeaderItem -> {
                ITEM_PRIME
            }

            is MainBoxItem -> {
                ITEM_BOX
            }

            is MainWelcomeItem -> {
                ITEM_WELCOME
            }

            else -> {
                throw IllegalArgumentException("Illegal item type ${getItem(position)}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewHolder = when (viewType) {
            ITEM_PRIME -> {
                PrimeHeaderViewHolder(parent).also {
                    it.binding.btnActivatePrime.setOnClickListener {
                        onActivatePrimeListener?.invoke()
                    }
                }
            }

            ITEM_BOX -> {
                PrimeBoxViewHolder(parent).also {
                    it.binding.btnActivatePrime.setOnClickListener {
                        onActivatePrimeListener?.invoke()
                    }
                }
            }

            ITEM_WELCOME -> {
                WelcomeViewHolder(parent).also {
                    it.floatingTopLayoutProvider = floatingTopLayoutProvider
                    it.onPrimeClickListener = onPrimeClickListener
                    // If the view's context is not a BaseNavigator, the click does nothing.
                    it.binding.btnNo.setOnClickListener { view ->
                        val navigator = view.context as? BaseNavigator ?: return@setOnClickListener
                        navigator.navigate("/my?clearTask=true")
                    }
                    it.binding.btnYes.setOnClickListener { view ->
                        val navigator = view.context as? BaseNavigator ?: return@setOnClickListener
                        navigator.navigate("/prime/products?secret=oto&clearTask=true")
                    }
                }
            }

            else -> {
                // Any view type not produced by getItemViewType ends here.
                throw IllegalArgumentException()
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Lets each holder start its own work only while its row is on screen, and stop it in
        // onDetach.
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A position outside the list skips binding and leaves the holder's previous content.
        getItem(position)?.let { holder.bind(it) }
    }

    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Receives the item as Any, so each subclass must cast it to the item class it was created
         * for.
         */
        abstract fun bind(item: Any)
        abstract fun onAttach()

        abstract fun onDetach()
    }
}
