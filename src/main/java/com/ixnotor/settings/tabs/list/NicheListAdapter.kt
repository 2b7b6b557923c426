/*
 * Shows niche items as checkbox rows. Each row writes its checkbox state back into the bound
 * NicheItem, so the item objects passed to setItems end up holding the user's selections.
 */
package com.ixnotor.settings.tabs.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.settings.R
import com.ixnotor.settings.databinding.SettingsItemCheckboxBinding

class NicheListAdapter : RecyclerView.Adapter<NicheListAdapter.ItemViewHolder>() {

    private val items = mutableListOf<NicheItem>()

    /**
     * Copies the element references into the adapter's own list and redraws every row. Later
     * changes to the caller's list are not seen, but the items themselves are shared.
     */
    fun setItems(list: List<NicheItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(items[position])

    class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.settings_item_checkbox)) {

        private val binding = SettingsItemCheckboxBinding.bind(itemView)
        // Set by bind, so a click that comes before the first bind would fail on access.
        private lateinit var nicheItem: NicheItem

        fun bind(item: NicheItem) {
            nicheItem = item
            // This layout's hint icon is never used for niche rows.
            binding.hintIcon.visibility = View.GONE
            binding.checkbox.apply {
                isChecked = item.isChecked
                text = item.niche.name
            }
        }

        init {
            binding.checkbox.setOnClickListener {
                // Saves the resulting checked state into the current item, which is whichever item
                // was bound last.
                binding.checkbox.toggle()
                nicheItem.isChecked = binding.checkbox.isChecked
            }
        }
    }
}
