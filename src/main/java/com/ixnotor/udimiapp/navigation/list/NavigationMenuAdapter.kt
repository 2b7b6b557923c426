/*
 * Shows menu items as RecyclerView rows and reports taps through a callback. setMenuItems swaps
 * the whole backing list, and each holder gets its click handler once, when it is created.
 * ItemViewHolder draws the icon, title and one value, tinting attention items with a fixed
 * highlight color instead of white.
 */
package com.ixnotor.udimiapp.navigation.list

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.home.dashboard.top.view.AttentionsMenuItem
import com.ixnotor.home.dashboard.top.view.TopMenuItem
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ItemNavigationViewBinding

class NavigationMenuAdapter: RecyclerView.Adapter<NavigationMenuAdapter.ItemViewHolder>() {

    var onItemClickListener: ((TopMenuItem) -> Unit)? = null

    private val items = mutableListOf<TopMenuItem>()

    /**
     * Copies the elements, so later changes to the caller's list do not show until it is passed in
     * again.
     */
    fun setMenuItems(list: List<TopMenuItem>) {
        items.clear()
        items.addAll(list)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent).also { vh ->
            vh.binding.root.setOnClickListener {
                // The position is read when the row is tapped, not when it is bound, so moved rows
                // stay correct; a holder with no position (-1) gives null and the tap is dropped.
                val item = items.getOrNull(vh.bindingAdapterPosition) ?: return@setOnClickListener

                onItemClickListener?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        holder.bind(item)
    }

    class ItemViewHolder(parent: ViewGroup):
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_navigation_view)) {

        val binding = ItemNavigationViewBinding.bind(itemView)

        fun bind(item: TopMenuItem) {
            val color = if (item is AttentionsMenuItem) {
                Color.parseColor("#ffed80")
            } else {
                Color.WHITE
            }

            binding.icon.setImageResource(item.iconResId)
            binding.icon.imageTintList = ColorStateList.valueOf(color)
            binding.name.text = item.title
            binding.name.setTextColor(color)

            binding.primaryValue.text = item.primaryValue
            binding.primaryValue.visibility = if (item.primaryValue.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            binding.secondaryValue.text = item.secondaryValue
            binding.secondaryValue.visibility = if (item.secondaryValue.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // At most one value is shown: with primary "5" and secondary "3", only "5" appears.
            if (binding.primaryValue.visibility == View.VISIBLE &&
                binding.secondaryValue.visibility == View.VISIBLE) {
                binding.secondaryValue.visibility = View.GONE
            }
        }
    }

}
