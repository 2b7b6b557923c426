/*
 * Shows menu entries in a RecyclerView, each row with an icon, a title and two optional value
 * texts. setItems replaces the whole list and redraws every row. A click on a row's button is
 * resolved back to the entry at that holder's current position and passed to onItemClickListener.
 */
package com.ixnotor.home.dashboard.top.view

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemMenuBinding
import org.koin.core.component.KoinComponent

class TopMenuAdapter :
    RecyclerView.Adapter<TopMenuAdapter.ItemViewHolder>(),
    KoinComponent {
    var onItemClickListener: ((TopMenuItem) -> Unit)? = null

    private var items: List<TopMenuItem> = emptyList()

    /**
     * The list is kept as given and every row is rebound, because no diff between the old and new
     * entries is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<TopMenuItem>) {
        this.items = list

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent).apply {
            binding.btn.setOnClickListener {
                // getOrNull drops the click when bindingAdapterPosition is NO_POSITION (-1) or
                // lies past the end of a newly swapped list.
                items.getOrNull(bindingAdapterPosition)?.also {
                    onItemClickListener?.invoke(it)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.home_item_menu)) {
        val binding = HomeItemMenuBinding.bind(itemView)

        fun bind(item: TopMenuItem) {
            with(binding) {
                icon.setImageResource(item.iconResId)
                title.text = item.title
                primaryValue.text = item.primaryValue
                // A null or empty value sets its view to GONE, so the row leaves no blank space
                // for it.
                primaryValue.visibility = if (item.primaryValue.isNullOrEmpty()) View.GONE else View.VISIBLE
                secondaryValue.text = item.secondaryValue
                secondaryValue.visibility =
                    if (item.secondaryValue.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
