/*
 * Shows a nullable list of HotFire entries as rows, each with a description and a link icon, and
 * forwards row taps to onItemClickListener. The tap handler is attached once per holder and looks
 * up the item by position at tap time, so it follows whatever item the holder is currently bound
 * to. A null list shows zero rows.
 */
package com.ixnotor.profile.about_my_offer.view.list

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.data.profile.data_source.model.AboutMyOffer
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemHotFireBinding

internal class HotFireAdapter : RecyclerView.Adapter<HotFireAdapter.ItemViewHolder>() {
    private var items: List<AboutMyOffer.HotFire>? = null

    var onItemClickListener: ((item: AboutMyOffer.HotFire) -> Unit)? = null

    fun setItems(list: List<AboutMyOffer.HotFire>?) {
        // This checks reference identity only, so re-passing the same list after changing it in
        // place does not refresh the rows. Any other list causes a full rebind with no diffing.
        if (this.items === list) return
        this.items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent).apply {
            itemView.setOnClickListener {
                // getOrNull drops the tap when bindingAdapterPosition is NO_POSITION (-1) or
                // points past a list that has since shrunk.
                items?.getOrNull(bindingAdapterPosition)?.let { item ->
                    onItemClickListener?.invoke(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        items?.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.profile_item_hot_fire)) {
        private val binding = ProfileItemHotFireBinding.bind(itemView)

        fun bind(item: AboutMyOffer.HotFire) {
            binding.description.text = item.description

            binding.iconLink.isVisible = item.isNeedLink
            // setOnClickListener made the row clickable, and this resets it on every bind, so
            // recycled holders for rows without a link ignore taps.
            itemView.isClickable = item.isNeedLink
        }
    }
}
