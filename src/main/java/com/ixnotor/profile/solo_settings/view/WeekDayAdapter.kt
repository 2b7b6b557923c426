/*
 * Lists weekdays as tappable cells, turning each WeekDay's value into a three-letter name and
 * fading or locking the cell according to its flags. Items are matched by value, so any flag
 * change on a day rebinds its existing row. Only enabled days pass clicks to onItemClickListener,
 * which gets the item at that position when tapped.
 */
package com.ixnotor.profile.solo_settings.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemSoloSettingsWeekdayBinding
import com.ixnotor.profile.solo_settings.model.WeekDay

class WeekDayAdapter : ListAdapter<WeekDay, WeekDayAdapter.ViewHolder>(diff) {

    /**
     * Indexed by WeekDay.value, so 0 shows SUN and 6 shows SAT; through getOrNull, a value outside
     * 0..6 leaves the name blank.
     */
    private val weekDays = listOf(
        "SUN",
        "MON",
        "TUE",
        "WED",
        "THU",
        "FRI",
        "SAT"
    )

    var onItemClickListener: ((WeekDay) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent).apply {
            // Each tap is checked when it happens: a stale position (-1) or a disabled day is
            // ignored, so disabled cells are drawn but do not respond.
            itemView.setOnClickListener {
                if (
                    bindingAdapterPosition >= 0 &&
                    bindingAdapterPosition < itemCount &&
                    getItem(bindingAdapterPosition).enabled
                ) {
                    onItemClickListener?.invoke(getItem(bindingAdapterPosition))
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so bind can read the adapter's weekDays list.
     */
    inner class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(inflate(parent, R.layout.profile_item_solo_settings_weekday)) {
        private val binding = ProfileItemSoloSettingsWeekdayBinding.bind(itemView)

        fun bind(item: WeekDay) {
            // Disabled days are drawn at 40% opacity; for example, value 2 with enabled false
            // shows TUE faded.
            binding.root.alpha = if (item.enabled) 1f else 0.4f
            binding.tvName.text = weekDays.getOrNull(item.value)
            // INVISIBLE keeps the name's layout space while the lock icon shows; the icon uses
            // GONE when the day is unlocked.
            binding.tvName.visibility = if (item.locked) View.INVISIBLE else View.VISIBLE
            binding.icLocked.visibility = if (item.locked) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private val diff = object : DiffUtil.ItemCallback<WeekDay>() {

            override fun areItemsTheSame(oldItem: WeekDay, newItem: WeekDay): Boolean {
                // Value alone is the identity, so two items with the same value count as the same
                // day.
                return oldItem.value == newItem.value
            }

            override fun areContentsTheSame(oldItem: WeekDay, newItem: WeekDay): Boolean {
                return oldItem == newItem
            }

        }
    }
}
