/*
 * Shows click filters as checkbox rows from a list that setItems replaces wholesale, skipping the
 * refresh only when given the same list instance. Tapping a row forwards to its checkbox. The
 * checkbox handler writes the new checked state back into the item before notifying the listener.
 */
package com.ixnotor.profile.buy_form.view.list

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.data.solo.data_source.model.SoloInitData

internal class ClickFilterAdapter : RecyclerView.Adapter<ClickFilterViewHolder>() {
    private var items = emptyList<SoloInitData.ClickFilter>()

    var onItemClickListener: ((View, SoloInitData.ClickFilter) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<SoloInitData.ClickFilter>) {
        // This is a reference check, so an equal but new list still triggers a full refresh.
        if (items === list) return

        items = list
        notifyDataSetChanged()
    }

    @Suppress("ProtectInstanceState")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickFilterViewHolder {
        return ClickFilterViewHolder(parent)
            .also { holder ->
                val checkbox = holder.binding.checkbox
                checkbox.setOnClickListener {
                    // For checkable items the checkbox is flipped and its state copied into
                    // item.isChecked, so later binds show it. The listener fires for every item,
                    // checkable or not, and receives the checkbox view.
                    items.getOrNull(holder.bindingAdapterPosition)?.let { item ->

                        if (item.isCheckable) {
                            checkbox.toggle()
                            item.isChecked = checkbox.isChecked
                        }

                        onItemClickListener?.invoke(checkbox, item)
                    }
                }

                // Row taps reuse the checkbox handler, so both paths behave the same.
                holder.binding.root.setOnClickListener {
                    checkbox.performClick()
                }
            }
    }

    override fun onBindViewHolder(holder: ClickFilterViewHolder, position: Int) {
        // getOrNull skips binding when the position lies beyond the current list.
        items.getOrNull(position)?.let { item -> holder.bind(item) }
    }

    override fun getItemCount(): Int = items.count()
}
