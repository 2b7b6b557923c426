/*
 * Shows attention items as list rows with a title, description and an action button whose label
 * depends on the item's type. setItems replaces the whole list and redraws all rows, and button
 * taps reach onButtonClickListener with the tapped item.
 */
package com.dralalia.attentions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.internal.LinkedTreeMap
import com.ixnotor.attentions.R
import com.ixnotor.attentions.databinding.AttListItemBinding
import com.ixnotor.core.util.inflate
import com.ixnotor.data.app.data_source.model.AppInit

class AttentionsAdapter : RecyclerView.Adapter<AttentionsAdapter.ItemViewHolder>() {

    private val items: MutableList<AppInit.Attention> = mutableListOf()

    var onButtonClickListener: ((AppInit.Attention) -> Unit)? = null

    fun setItems(list: List<AppInit.Attention>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(parent)
        holder.binding.btn.setOnClickListener {
            // The item is looked up when the button is tapped, so a recycled holder reports its
            // current row. While the position is NO_POSITION (-1), getOrNull yields null and the
            // tap is dropped.
            items.getOrNull(holder.bindingAdapterPosition)?.let {
                onButtonClickListener?.invoke(it)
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
        RecyclerView.ViewHolder(parent.inflate(R.layout.att_list_item)) {

        val binding = AttListItemBinding.bind(itemView)
        private var item: AppInit.Attention? = null

        fun bind(item: AppInit.Attention) {
            this.item = item
            binding.title.setText(item.title)
            binding.description.setText(item.description)
            // Params are read only when they are a Gson LinkedTreeMap; any other value leaves
            // debtAmount null.
            val params = item.params as? LinkedTreeMap<*, *>
            val debtAmount = params?.get("debt_amount")
            // Any type other than the three listed passes null as the label.
            binding.btn.setText(
                when (item.type) {
                    "debt" -> "Pay the debt $debtAmount"
                    "need-verification" -> "Pass verification"
                    "app-update" -> "Update Now"
                    else -> null
                }
            )
        }
    }
}
