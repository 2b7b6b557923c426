/*
 * Shows each slot as a row with a name field and a save button. A tap passes the slot and the
 * typed text to onSaveClickListener. Replacing the items or toggling isEnabled rebinds every row,
 * so the enabled state reaches all fields and buttons.
 */
package com.ixnotor.search.save_filters

import android.text.InputFilter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.core.util.provideText
import com.ixnotor.search.R
import com.ixnotor.search.databinding.SearchItemSlotBinding

class SlotAdapter : RecyclerView.Adapter<SlotAdapter.ItemViewHolder>() {
    private val items = mutableListOf<Slot>()

    var onSaveClickListener: ((Slot, String) -> Unit)? = null
    /**
     * The maximum number of characters in a slot name, applied as an input length filter each time
     * a row is bound.
     */
    var slotNameLength: Int = 10

    var isEnabled: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setItems(list: List<Slot>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent).apply {
            binding.btnSave.setOnClickListener {
                // The position is read when the button is tapped, not when the row is bound, so a
                // recycled holder resolves its current slot. getOrNull turns NO_POSITION (-1) into
                // an ignored tap.
                val position = bindingAdapterPosition
                val slot = items.getOrNull(position) ?: return@setOnClickListener
                onSaveClickListener?.invoke(slot, binding.etName.provideText())
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, position) }
    }

    fun getItem(position: Int): Slot? {
        return items.getOrNull(position)
    }

    inner class ItemViewHolder(
            parent: ViewGroup,
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.search_item_slot)) {
        val binding = SearchItemSlotBinding.bind(itemView)

        fun bind(item: Slot, position: Int) {
            // Labels count from one: position 0 shows "Slot 1".
            binding.tvSlot.text = "Slot ${position + 1}"

            binding.etName.isEnabled = isEnabled
            binding.etName.setText(item.name)

            binding.etName.filters += InputFilter.LengthFilter(slotNameLength)

            // An id of 0 marks an empty slot, so its button reads Save. Any other id reads
            // Overwrite.
            binding.btnSave.text = if (item.id == 0L) "Save" else "Overwrite"
            binding.btnSave.isLoading = item.isSaving
            binding.btnSave.isEnabled = isEnabled
        }
    }
}
