/*
 * Shows custom filters in a RecyclerView list, each row with the filter's label and the label of
 * its chosen click option. Rows are matched by filter id, and the filter's equals decides whether
 * a matched row is rebound. A tap on a row's drop control is reported to onDropClickListener with
 * the tapped view and its filter.
 */
package com.ixnotor.profile.solo_settings.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.data.solo.data_source.model.SoloSettings
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemSoloSettingFilterBinding

class CustomFilterAdapter : ListAdapter<SoloSettings.CustomFilter, CustomFilterAdapter.ViewHolder>(
    diffCallback
) {

    /**
     * Gets the tapped drop view and its filter; while it is null, taps do nothing.
     */
    var onDropClickListener: ((View, SoloSettings.CustomFilter) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(parent)
        // The listener is attached once per holder and reads the position when tapped, so it stays
        // correct after the holder is rebound to another filter.
        holder.binding.drop.setOnClickListener {
            // bindingAdapterPosition is -1 (NO_POSITION) during removal or a pending update; the
            // range check drops such taps instead of calling getItem with a bad index.
            if (
                holder.bindingAdapterPosition >= 0 &&
                holder.bindingAdapterPosition < itemCount
            ) {
                val item = getItem(holder.bindingAdapterPosition)
                onDropClickListener?.invoke(it, item)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            getItem(position)
        )
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<SoloSettings.CustomFilter>() {
            override fun areItemsTheSame(
                oldItem: SoloSettings.CustomFilter,
                newItem: SoloSettings.CustomFilter
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: SoloSettings.CustomFilter,
                newItem: SoloSettings.CustomFilter
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(inflate(parent, R.layout.profile_item_solo_setting_filter)) {
        val binding = ProfileItemSoloSettingFilterBinding.bind(itemView)

        fun bind(item: SoloSettings.CustomFilter) {
            binding.tvLabel.text = item.label
            // A null click option leaves the drop text empty.
            binding.drop.text = item.clickOption?.label
        }
    }
}
