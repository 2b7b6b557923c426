/*
 * Lists LinkItems as rows with an icon and a name, and reports a tapped row through
 * onItemClickListener.
 */
package com.ixnotor.help.help_center

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.ixnotor.core.util.inflate
import com.ixnotor.data.help.model.LinkItem
import com.ixnotor.help.R
import com.ixnotor.help.databinding.HelpItemCategoryBinding

class LinksAdapter : RecyclerView.Adapter<LinksAdapter.ItemViewHolder>() {

    /**
     * While this is null, taps are ignored.
     */
    var onItemClickListener: ((LinkItem) -> Unit)? = null

    private val items = mutableListOf<LinkItem>()

    /**
     * The elements are copied into the adapter's own list, and every row is redrawn.
     */
    fun setItems(list: List<LinkItem>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(parent)

        // The listener is set once per holder and reads the position at tap time; getOrNull skips
        // taps when the holder has no valid position, such as -1 during removal.
        holder.itemView.setOnClickListener {
            items.getOrNull(holder.bindingAdapterPosition)?.let { item ->
                onItemClickListener?.invoke(item)
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.help_item_category)) {

        private val binding = HelpItemCategoryBinding.bind(itemView)

        fun bind(item: LinkItem) {
            // Coil loads the icon into the view asynchronously.
            binding.icon.load(item.icon)
            binding.name.setText(item.name)
        }
    }
}
