/*
 * Lists order dates as day cells through a ListAdapter, which diffs submitted lists by date so a
 * cell keeps its identity while its state changes. Taps go from each holder's item view to
 * onItemClickListener with the item at the holder's current position. Binding works out the
 * dimming, the activated flag, the badges, the click count and one shared green or black color
 * from each date's state.
 */
package com.ixnotor.profile.buy_form.view.list

import android.content.res.ColorStateList
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.inflate
import com.ixnotor.data.solo.data_source.model.SoloInitData
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemOrderDateBinding

internal class CalendarAdapter : ListAdapter<SoloInitData.SoloOrderDate, CalendarAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<SoloInitData.SoloOrderDate>() {
        override fun areItemsTheSame(
            oldItem: SoloInitData.SoloOrderDate,
            newItem: SoloInitData.SoloOrderDate
        ): Boolean {
            // Identity is the date alone, so an entry whose state or counts change is updated in
            // place rather than removed and reinserted.
            return oldItem.date == newItem.date
        }

        override fun areContentsTheSame(
            oldItem: SoloInitData.SoloOrderDate,
            newItem: SoloInitData.SoloOrderDate
        ): Boolean {
            // Uses SoloOrderDate's equals to decide whether an already matched cell must be
            // rebound.
            return oldItem == newItem
        }
    }
) {
    // Called with the tapped date; while null, taps do nothing.
    var onItemClickListener: ((SoloInitData.SoloOrderDate) -> Unit)? = null

    @Suppress("ProtectInstanceState")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
            .also { holder ->
                holder.itemView.setOnClickListener {
                    // The position is read at tap time, not at creation; getOrNull drops the tap
                    // when the holder has no position (NO_POSITION, -1) or the list has shrunk.
                    currentList.getOrNull(holder.bindingAdapterPosition)?.let { item ->
                        onItemClickListener?.invoke(item)
                    }
                }
            }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    internal class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.profile_item_order_date)) {

        private val binding = ProfileItemOrderDateBinding.bind(itemView)

        fun bind(date: SoloInitData.SoloOrderDate) {
            // Sold-out and unavailable dates are dimmed to 30% opacity; ordered and available ones
            // stay fully opaque.
            binding.root.alpha =
                if (date.state == SoloInitData.SoloOrderDate.State.SOLD_OUT || date.state == SoloInitData.SoloOrderDate.State.NOT_AVAILABLE)
                    0.3f
                else
                    1.0f

            // The activated flag marks ordered dates; the layout decides how that looks.
            binding.root.isActivated = date.state == SoloInitData.SoloOrderDate.State.ORDERED
            binding.tvNotAvailable.isVisible = date.state == SoloInitData.SoloOrderDate.State.NOT_AVAILABLE
            binding.tvSoldOut.isVisible = date.state == SoloInitData.SoloOrderDate.State.SOLD_OUT

            // ORDERED shows newClicks and AVAILABLE shows clicksAvailable; any other state gives
            // 0, which hides the count. For example, an AVAILABLE date with clicksAvailable 12
            // shows "12", and a SOLD_OUT date shows nothing.
            val clicks: Int =
                when (date.state) {
                    SoloInitData.SoloOrderDate.State.ORDERED -> {
                        date.newClicks
                    }

                    SoloInitData.SoloOrderDate.State.AVAILABLE -> {
                        date.clicksAvailable
                    }
                    else -> 0
                }

            binding.tvClicks.isVisible = clicks > 0

            // The text is set even when hidden, so a recycled view never keeps an old number.
            binding.tvClicks.text = clicks.toString()

            // One color drives the count text, its compound drawable tint and the day number:
            // green for ordered dates, black otherwise.
            val textAndTintColor =
                if (date.state == SoloInitData.SoloOrderDate.State.ORDERED) UdColors.green else UdColors.black
            TextViewCompat.setCompoundDrawableTintList(
                binding.tvClicks,
                ColorStateList.valueOf(textAndTintColor)
            )
            binding.tvClicks.setTextColor(textAndTintColor)

            binding.tvDayNumber.text = date.dayNumber
            binding.tvDayNumber.setTextColor(textAndTintColor)
        }
    }
}
