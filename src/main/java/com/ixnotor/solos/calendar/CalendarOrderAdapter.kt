/*
 * Lists the orders of one calendar day, one row per SoloApiModel, showing the partner's avatar and
 * name, the description and a click counter. The adapter keeps its own copy of the list, so later
 * changes to the caller's list do not show until setItems runs again. Colors and the counter
 * format both follow the order's lifeState, and canceled orders show a separate marker.
 */
package com.ixnotor.solos.calendar

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.inflate
import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.solos.R
import com.ixnotor.solos.databinding.SolosItemCalendarOrderBinding

class CalendarOrderAdapter : RecyclerView.Adapter<CalendarOrderAdapter.ItemViewHolder>() {
    private val items = mutableListOf<SoloApiModel>()

    fun setItems(list: List<SoloApiModel>?) {
        items.clear()
        // A null list leaves the adapter empty.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.solos_item_calendar_order)) {
        private val binding = SolosItemCalendarOrderBinding.bind(itemView)

        fun bind(item: SoloApiModel) = with(binding) {
            val partner = item.partner
            avatar.loadAvatar(partner?.avatarUrl)
            name.text = partner?.fullname
            description.text = item.description
            description.setTextColor(
                if (item.lifeState == OrderLifeState.PROPOSAL || item.lifeState == OrderLifeState.ACCEPTED) UdColors.black
                else UdColors.gray
            )
            // Shared by the counter's text and its compound drawable; states not listed get 0, a
            // fully transparent color.
            val tintColor = when (item.lifeState) {
                OrderLifeState.PROPOSAL -> UdColors.gray
                OrderLifeState.ACCEPTED -> UdColors.black
                OrderLifeState.DELIVERING -> UdColors.blue
                OrderLifeState.FINISHED ->
                    if (item.deliveryClicks < item.orderClicks) UdColors.red
                    else UdColors.green

                else -> 0
            }
            clicks.setTextColor(tintColor)
            // Example: with 3 delivered of 5 ordered, a delivering or finished order shows "3 /
            // 5", while a proposal or accepted order shows just "5".
            clicks.text = when (item.lifeState) {
                OrderLifeState.ACCEPTED, OrderLifeState.PROPOSAL ->
                    item.orderClicks.toString()

                OrderLifeState.DELIVERING, OrderLifeState.FINISHED ->
                    "${item.deliveryClicks} / ${item.orderClicks}"

                else -> null
            }
            TextViewCompat.setCompoundDrawableTintList(clicks, ColorStateList.valueOf(tintColor))
            // Any other state leaves the text null, which hides the counter.
            clicks.isGone = clicks.text.isNullOrEmpty()

            // Shown only for canceled orders, whose counter is hidden by the null text above.
            canceled.isVisible = item.lifeState == OrderLifeState.CANCELED
        }
    }

}
