/*
 * Shows recent order items as rows in a RecyclerView. The caller replaces the whole list through
 * setItems. Each holder inflates its row once, and bind fills it from one item, styling proposals
 * differently. The click handler is set when the holder is created and looks up the item at the
 * row's current position when clicked.
 */
package com.ixnotor.home.dashboard.seller.ui

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.LatestSoloItem
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.inflate
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemRecentOrderBinding

internal class RecentOrderAdapter : RecyclerView.Adapter<RecentOrderAdapter.ItemViewHolder>() {

    private var items: List<LatestSoloItem> = emptyList()
    var onItemClickListener: ((LatestSoloItem) -> Unit)? = null

    fun setItems(list: List<LatestSoloItem>) {
        // The check compares identity only, so passing the same list instance again, even after it
        // was changed, skips the redraw.
        if (this.items === list) return
        this.items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewHolder = ItemViewHolder(parent)
        viewHolder.itemView.setOnClickListener {
            // Holders are reused, so the position is read at click time rather than captured here.
            // getOrNull drops the click when the row has no position (-1) or the index is out of
            // range.
            items.getOrNull(viewHolder.bindingAdapterPosition)?.let { item ->
                onItemClickListener?.invoke(item)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.home_item_recent_order)) {

        private val binding = HomeItemRecentOrderBinding.bind(itemView)

        fun bind(item: LatestSoloItem) = with(binding) {
            // isProposal switches both the root's animation flag and the content background, from
            // the plain order background to the new-order one.
            root.setAnimationEnabled(item.isProposal)
            content.setBackgroundResource(
                if (item.isProposal) R.drawable.home_bg_new_order else R.drawable.home_bg_order,
            )
            fullname.text = item.fullname
            description.text = item.description
            status.text = item.status
            clicks.text = item.deliveryClicks
            // The icon on the clicks text is tinted with the item's status colour.
            TextViewCompat.setCompoundDrawableTintList(
                clicks,
                ColorStateList.valueOf(item.statusColor),
            )
            avatar.loadAvatar(item.avatarUrl)
            orderDate.text = item.orderDate
        }
    }
}
