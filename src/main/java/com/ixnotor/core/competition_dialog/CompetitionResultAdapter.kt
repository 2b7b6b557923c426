/*
 * Lists competition places in a RecyclerView, where a null entry in items becomes a blank row and
 * a non-null entry becomes a filled place row. Assigning items redraws the whole list. Taps on a
 * place row are reported through onItemClickListener with the place at that row's current
 * position.
 */
package com.ixnotor.core.competition_dialog

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.R
import com.ixnotor.core.databinding.CoreItemCompetitionPlaceBinding
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.inflate
import com.ixnotor.data.competitions.model.CompetitionPlace

class CompetitionResultAdapter : RecyclerView.Adapter<CompetitionResultAdapter.BaseViewHolder>() {

    var items: List<CompetitionPlace?> = emptyList()
        /**
         * The JVM name keeps this setter from clashing with setItems, since after erasure both
         * take a List.
         */
        @JvmName("assignItems") set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClickListener: ((CompetitionPlace) -> Unit)? = null

    fun setItems(items: List<CompetitionPlace>) {
        this.items = items
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is a place row and type 1 an empty row; for items [A, null, B] the types are 0,
        // 1, 0.
        return if (items.getOrNull(position) != null) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 1) {
            return EmptyViewHolder(parent)
        }

        val holder = ItemViewHolder(parent)
        holder.binding.clickArea.setOnClickListener {
            // The position is read at click time, and getOrNull turns a missing position such as
            // NO_POSITION into no call.
            items.getOrNull(holder.bindingAdapterPosition)?.let {
                onItemClickListener?.invoke(it)
            }
        }

        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items.getOrNull(position))
    }

    class ItemViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.core_item_competition_place)) {
        val binding = CoreItemCompetitionPlaceBinding.bind(itemView)

        /**
         * A null item makes the row invisible while keeping its space; every field is set again on
         * each bind because holders are reused.
         */
        override fun bind(item: CompetitionPlace?) {
            with(binding) {
                if (item == null) {
                    root.isInvisible = true
                    return
                } else {
                    root.isVisible = true
                }

                root.setBackgroundColor(
                    if (item.isOwn) {
                        Color.parseColor("#e4fce4")
                    } else {
                        Color.TRANSPARENT
                    }
                )

                // Rows whose name is hidden do not respond to taps.
                clickArea.isClickable = !item.fullNameHidden

                placeNum.text = item.posFormated

                avatar.loadAvatar(item.avatar)

                online.isVisible = item.isOnline

                name.text = item.name
                // Only the end slot gets the privacy icon; 0 leaves a slot empty.
                name.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if (item.fullNameHidden) R.drawable.ud_privacy else 0,
                    0
                )

                rating.text = item.rating
                totalAmount.text = item.amount
                nextLevelAmount.apply {
                    isVisible = !item.nextLevelAmount.isNullOrEmpty()
                    text = item.nextLevelAmount
                }
            }
        }
    }

    class EmptyViewHolder(parent: ViewGroup) : BaseViewHolder(
        parent.inflate(R.layout.core_item_competition_empty_row)
    ) {
        /**
         * The empty row layout has no data to fill.
         */
        override fun bind(item: CompetitionPlace?) {

        }
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: CompetitionPlace?)
    }
}
