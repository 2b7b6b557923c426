/*
 * Lists link items as text rows in a RecyclerView and reports a tapped row through one optional
 * callback with its item. The adapter keeps its own copy of the list, which setItems replaces as a
 * whole.
 */
package com.ixnotor.help.help_category

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.util.inflate
import com.ixnotor.data.help.model.LinkItem
import com.ixnotor.help.R

internal class PageAdapter : RecyclerView.Adapter<PageAdapter.ItemViewHolder>() {

    private val items = mutableListOf<LinkItem>()

    var onItemClickListener: ((LinkItem) -> Unit)? = null

    fun setItems(list: List<LinkItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(parent).also {
            // The item is looked up by the holder's position at click time, not at bind time.
            // getOrNull drops clicks whose position is NO_POSITION (-1) or past the end, for
            // example during a list swap.
            it.textView.setOnClickListener { _ ->
                items.getOrNull(it.bindingAdapterPosition)?.let { item ->
                    onItemClickListener?.invoke(item)
                }
            }
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.help_item_article_box)) {

        val textView: TextView = itemView.findViewById(R.id.text)

        fun bind(item: LinkItem) {
            textView.text = item.name
        }
    }
}
