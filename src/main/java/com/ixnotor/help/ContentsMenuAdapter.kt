/*
 * Feeds the help contents menu a flat list of category headers and page links, and highlights the
 * row whose link equals the selected link. Callers push rows through setItems and the current link
 * through setSelectedLink, and either call rebinds every row. Each holder sets its click listener
 * once, at creation. It stores the item it last bound, so a tap reports that item to the category
 * or page callback.
 */
package com.ixnotor.help

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.inflate

class ContentsMenuAdapter : RecyclerView.Adapter<ContentsMenuAdapter.ItemViewHolder>() {

    /**
     * While a listener is null, taps on that row type do nothing.
     */
    var onCategoryClickListener: ((CategoryItem) -> Unit)? = null
    var onPageClickListener: ((PageItem) -> Unit)? = null

    private val items: MutableList<ContentsMenuItem> = mutableListOf()
    private var selectedLink: String? = null

    /**
     * The rows are copied into the adapter's own list, so later edits to newItems have no effect
     * until setItems is called again.
     */
    fun setItems(newItems: List<ContentsMenuItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setSelectedLink(link: String?) {
        // An unchanged link returns early, which avoids a full rebind of every row.
        if (selectedLink == link) {
            return
        }
        selectedLink = link
        notifyDataSetChanged()
    }

    // View types: 0 = category header, 1 = page link
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is CategoryItem -> 0
        is PageItem -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = when (viewType) {
        0 -> CategoryViewHolder(parent)
        1 -> PageViewHolder(parent)
        else -> throw IllegalArgumentException()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CategoryViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.help_item_menu_category)) {
        private lateinit var item: CategoryItem

        init {
            itemView.setOnClickListener {
                onCategoryClickListener?.invoke(item)
            }
        }

        override fun bind(item: Any) {
            this.item = item as CategoryItem
            (itemView as TextView).text = item.name
            // The null check stops a header with no plink from matching when nothing is selected.
            val selected = selectedLink != null && selectedLink == item.plink
            itemView.setBackgroundResource(if (selected) R.drawable.help_bg_menu_link_selected else 0)
        }
    }

    inner class PageViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.help_item_menu_page)) {
        private lateinit var item: PageItem

        init {
            itemView.setOnClickListener {
                onPageClickListener?.invoke(item)
            }
        }

        override fun bind(item: Any) {
            this.item = item as PageItem
            (itemView as TextView).text = this.item.data.name
            val selected = selectedLink == this.item.data.plink
            itemView.setBackgroundResource(if (selected) R.drawable.help_bg_menu_link_selected else 0)
            // Non-last rows are set back to 0 because a recycled view may still have the 20dp
            // margin from an earlier last row.
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin =
                if (this.item.isLastItem) Dimension.dpToPx(20)
                else 0
            itemView.layoutParams = params
        }
    }

    abstract inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any)
    }
}
