/*
 * Lists the seller's solo deals in a RecyclerView and reports the tapped deal through
 * onItemClickListener. setItems swaps the whole list and redraws everything. Each holder gets its
 * click handler once at creation, and the handler looks up the item at the holder's current
 * adapter position.
 */
package com.ixnotor.home.dashboard.seller.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.home.R
import com.ixnotor.home.dashboard.seller.model.MySoloDeal
import com.ixnotor.home.databinding.HomeItemSoloDealBinding

class SoloDealAdapter : RecyclerView.Adapter<SoloDealAdapter.ItemViewHolder>() {
    var onItemClickListener: ((MySoloDeal) -> Unit)? = null

    private var items: List<MySoloDeal> = emptyList()

    fun setItems(list: List<MySoloDeal>) {
        // Same list instance: nothing to refresh
        if (items === list) return
        items = list
        // Redraws every row, because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(parent)
        holder.itemView.setOnClickListener {
            // getOrNull skips taps while the holder has no adapter position, for example during
            // removal, when the position is NO_POSITION.
            items.getOrNull(holder.bindingAdapterPosition)?.let { onItemClickListener?.invoke(it) }
        }
        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

    class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.home_item_solo_deal)) {
        private val binding = HomeItemSoloDealBinding.bind(itemView)

        fun bind(item: MySoloDeal) = binding.run {
            position.text = item.position
            orders.text = item.orderCount
            clickPrice.text = item.clickPrice
            name.text = item.name
            // A bump date, when present, replaces the original post date.
            date.text = item.bumpDate ?: item.postDate
        }
    }
}
