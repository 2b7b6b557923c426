/*
 * Shows a mixed list of Tag entries and non-tag entries, where each non-tag entry becomes an "add"
 * row. The view type is picked from each entry's class, and each type gets its own holder with its
 * own click wiring. Tag rows send title and delete taps to separate listeners, and add rows call
 * onAddClickListener. setItems works out editMode once per list, and every bound TagViewHolder
 * reads it to decide whether to show the delete button.
 */
package com.ixnotor.profile.about_my_offer.view.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.data.profile.data_source.model.AboutMyOffer
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemAboutMeTagBinding

internal class TagAdapter : RecyclerView.Adapter<TagAdapter.BaseViewHolder>() {
    private var items: List<Any> = listOf()
    private var editMode = false

    var onAddClickListener: (() -> Unit)? = null
    var onItemClickListener: ((item: AboutMyOffer.Tag) -> Unit)? = null
    var onDeleteClickListener: ((item: AboutMyOffer.Tag) -> Unit)? = null

    fun setItems(list: List<Any>) {
        if (this.items === list) return
        this.items = list
        // Any non-tag entry (the "add" item) means the list is editable
        this.editMode = list.any { it !is AboutMyOffer.Tag }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Any object that is not a Tag maps to ITEM_ADD. For example, [Tag, Tag, "add"] gives the
        // types 0, 0 and 1.
        return when(items[position]) {
            is AboutMyOffer.Tag -> ITEM_TAG
            else -> ITEM_ADD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            ITEM_TAG -> {
                TagViewHolder(parent).apply {
                    // Both handlers look up the entry at tap time. The as? cast drops a tap if
                    // that position now holds a non-tag entry or is out of range.
                    binding.tvTitle.setOnClickListener {
                        (items.getOrNull(bindingAdapterPosition) as? AboutMyOffer.Tag)?.let { item ->
                            onItemClickListener?.invoke(item)
                        }
                    }
                    binding.btnDelete.setOnClickListener {
                        (items.getOrNull(bindingAdapterPosition) as? AboutMyOffer.Tag)?.let { item ->
                            onDeleteClickListener?.invoke(item)
                        }
                    }
                }
            }
            else -> {
                AddViewHolder(parent).apply {
                    // This does not look up the item, so every add row fires the same callback.
                    itemView.setOnClickListener {
                        onAddClickListener?.invoke()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Direct indexing with no null guard. The position comes from RecyclerView and stays
        // within getItemCount.
        holder.bind(items[position])
    }

    class AddViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_item_about_me_add_tag)) {
        override fun bind(item: Any) {
            // empty
        }
    }

    /**
     * This is an inner class so that bind can read the adapter's editMode.
     */
    inner class TagViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.profile_item_about_me_tag)) {
        val binding = ProfileItemAboutMeTagBinding.bind(itemView)

        override fun bind(item: Any) {
            // This cast is expected to hold because getItemViewType sends only Tag entries to this
            // holder. Any other entry here would throw a ClassCastException.
            item as AboutMyOffer.Tag
            binding.tvTitle.text = item.tag
            // With editMode true, a tag with id 5 shows the delete button and a tag with id 0
            // hides it. With editMode false, the button is always hidden.
            binding.btnDelete.isVisible = editMode && item.id != 0L
        }
    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any)
    }

    companion object {
        const val ITEM_TAG = 0
        const val ITEM_ADD = 1
    }
}
