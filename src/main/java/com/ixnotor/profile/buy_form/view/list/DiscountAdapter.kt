/*
 * Lists discounts from a list that setItems swaps in, and reports the tapped discount to
 * onItemClickListener.
 */
package com.ixnotor.profile.buy_form.view.list

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.data.solo.data_source.model.SoloInitData

internal class DiscountAdapter: RecyclerView.Adapter<DiscountViewHolder>() {
    private var items = emptyList<SoloInitData.Discount>()

    var onItemClickListener: ((SoloInitData.Discount) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<SoloInitData.Discount>) {
        // Only the identical list instance is skipped; any other list, even one with equal
        // contents, redraws every row.
        if (items === list) return

        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        return DiscountViewHolder(parent)
            .also { holder ->
                holder.itemView.setOnClickListener {
                    // The position is resolved at tap time; a tap on a holder with no valid
                    // position is dropped.
                    items.getOrNull(holder.bindingAdapterPosition)?.let { item ->
                        onItemClickListener?.invoke(item)
                    }
                }
            }
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.count()
}
