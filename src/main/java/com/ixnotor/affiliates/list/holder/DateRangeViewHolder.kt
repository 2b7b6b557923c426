/*
 * Shows a DateRangeItem's title and formatted range. A tap opens SelectDateRangeDialog, preloaded
 * with the item's current start and end dates. The chosen dates are converted back to local dates
 * and handed to the item through setDateRange. The callback itself never touches this holder's
 * views.
 */
package com.ixnotor.affiliates.list.holder

import android.view.ViewGroup
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.databinding.AffItemDateRangeBinding
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.affiliates.list.item.DateRangeItem
import com.ixnotor.core.calendar.SelectDateRangeDialog
import com.ixnotor.core.util.getCalendar
import com.ixnotor.core.util.getLocalDate
import com.ixnotor.core.util.inflate

class DateRangeViewHolder(parent: ViewGroup) : AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_date_range)) {

    lateinit var item: DateRangeItem
    private val binding: AffItemDateRangeBinding = AffItemDateRangeBinding.bind(itemView)

    init {
        binding.dateRange.setOnClickListener { v ->
            val calendar = SelectDateRangeDialog(v.context)
            // item is read when the click happens, not when the listener is created, so the dialog
            // always uses the most recently bound item.
            calendar.setDateRange(item.startDate.getCalendar(), item.endDate.getCalendar()).show { start, end ->
                item.setDateRange(start.getLocalDate(), end.getLocalDate())
            }
        }
    }

    override fun onAttach() {
        // NOP
    }

    override fun onDetach() {
        // NOP
    }

    override fun bind(item: Any, position: Int) {
        item as DateRangeItem
        this.item = item
        binding.title.text = item.title
        binding.dateRange.text = item.dateRange
    }
}
