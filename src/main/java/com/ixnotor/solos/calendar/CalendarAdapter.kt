/*
 * Shows a grid of calendar day cells and tracks one selected day. A change of selection notifies
 * only the old and new positions, while a list that is a different object triggers a full refresh.
 * Day lookups use indexOf, which for CalendarDay compares references. Clicks report the tapped
 * CalendarDay through onItemClickListener, and each cell's look comes from the CalendarDay fields
 * read in bind.
 */
package com.ixnotor.solos.calendar

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.inflate
import com.ixnotor.data.solo.data_source.model.SoloCalendarLock
import com.ixnotor.solos.R
import com.ixnotor.solos.databinding.SolosItemCalendarDayBinding

class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.ItemViewHolder>() {
    var onItemClickListener: ((item: CalendarDay) -> Unit)? = null

    private var items: List<CalendarDay> = emptyList()
    private var currentDay: CalendarDay? = null
        set(value) {
            // Positions are looked up in the current items; a day not in the list, including null,
            // gives -1 and is skipped. Example: moving the selection from position 3 to 10
            // refreshes just those two cells.
            val prevIndex = items.indexOf(field)
            field = value
            val newIndex = items.indexOf(field)

            if (prevIndex in items.indices)
                notifyItemChanged(prevIndex)
            if (newIndex in items.indices)
                notifyItemChanged(newIndex)
        }

    fun setItems(list: List<CalendarDay>, selected: CalendarDay?) {
        // Set before the list is swapped, so both highlight positions are found in the old list;
        // if the list also changes, the full refresh below redraws everything anyway.
        currentDay = selected
        if (this.items !== list) {
            this.items = list
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(parent).apply {
            itemView.setOnClickListener {
                // The position is read at click time; getOrNull ignores clicks while the holder
                // has no valid position (-1).
                this@CalendarAdapter.items.getOrNull(bindingAdapterPosition)?.let {
                    this@CalendarAdapter.onItemClickListener?.invoke(it)
                }
            }
        }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, item == currentDay)
    }

    class ItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.solos_item_calendar_day)) {
        private val binding = SolosItemCalendarDayBinding.bind(itemView)

        fun bind(item: CalendarDay, isSelected: Boolean) = binding.run {
            // Day 0 marks a filler cell; it is made invisible rather than gone so it still holds
            // its slot in the grid.
            root.isInvisible = item.day == 0
            root.setBackgroundResource(
                if (isSelected) R.drawable.solos_calendar_selected_day
                else Resources.ID_NULL
            )
            num.text = item.day.toString()
            num.setBackgroundResource(
                if (item.isToday) R.drawable.solos_calendar_today_badge
                else Resources.ID_NULL
            )
            num.setTextColor(
                if (item.isToday) Color.WHITE
                else UdColors.black
            )
            soloLines.setLineColors(item.lineColors)
            soloLines.alpha = if (item.isLocked) 0.1f else 1f
            iconLock.isVisible = item.isLocked
            iconLock.imageTintList = ColorStateList.valueOf(
                when (item.lockType) {
                    SoloCalendarLock.LockReason.MANUAL -> UdColors.red
                    SoloCalendarLock.LockReason.WEEK_DAY -> UdColors.blue
                    else -> UdColors.black
                }
            )
        }
    }

}
