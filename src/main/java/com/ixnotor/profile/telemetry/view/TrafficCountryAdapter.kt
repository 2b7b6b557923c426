/*
 * Shows traffic rows in a RecyclerView, each with a flag, a title and a percentage. setItems swaps
 * the whole list and rebinds every row. Each ViewHolder styles its row from the item's abbr and
 * treats the summary keys top_tier and all_the_rest specially: they get no flag, their own text
 * color and a medium-weight typeface, and top_tier alone gets a divider.
 */
package com.ixnotor.profile.telemetry.view

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.ui.getCountryFlagRes
import com.ixnotor.core.util.inflate
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemTrafficCountryBinding
import com.ixnotor.profile.telemetry.model.TelemetryModel.TrafficItem

internal class TrafficCountryAdapter : RecyclerView.Adapter<TrafficCountryAdapter.ViewHolder>() {
    private var items: List<TrafficItem> = listOf()

    fun setItems(list: List<TrafficItem>) {
        // The same instance skips the refresh, while a different list, even one with equal
        // content, redraws every row.
        if (items === list) return
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent.inflate(R.layout.profile_item_traffic_country))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull keeps a position past the end of the list from throwing; such a row is left
        // unbound.
        items.getOrNull(position)?.apply {
            holder.bind(this)
        }
    }

    class ViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        private val binding = ProfileItemTrafficCountryBinding.bind(itemView)
        fun bind(item: TrafficItem) = binding.run {
            ivFlag.isGone = item.abbr == "top_tier" || item.abbr == "all_the_rest"
            divider.isVisible = item.abbr == "top_tier"
            val color = when (item.abbr) {
                "top_tier" -> UdColors.red
                "all_the_rest" -> Color.parseColor("#888888")
                else -> UdColors.black
            }
            // ivFlag.isVisible reflects the isGone value set above, so flags are looked up only
            // for ordinary country rows.
            if (ivFlag.isVisible) {
                val res = item.abbr.getCountryFlagRes(itemView.context)
                // A result of 0 means no drawable was found, so the image is cleared rather than
                // leaving a recycled row showing the previous country's flag.
                if (res != 0) {
                    ivFlag.setImageResource(res)
                } else {
                    ivFlag.setImageDrawable(null)
                }
            }
            tvCountry.text = item.title
            tvCountry.setTextColor(color)
            tvPercent.text = "${item.percent}%"
            tvPercent.setTextColor(color)
            // The weight-based Typeface.create needs API 28. On older versions customBold is null,
            // and the summary rows fall back to the default typeface.
            val customBold = if (Build.VERSION.SDK_INT >= 28) {
                Typeface.create(null, (500), false)
            } else null
            if (item.abbr == "top_tier" || item.abbr == "all_the_rest") {
                tvCountry.typeface = customBold
                tvPercent.typeface = customBold
            } else {
                // Typefaces are reset for ordinary rows because holders are reused across
                // positions.
                tvCountry.typeface = null
                tvPercent.typeface = null
            }
        }
    }
}
