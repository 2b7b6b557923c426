/*
 * Lists ContentFile images for a RecyclerView, each as a thumbnail with an optional caption and,
 * in edit mode, edit and delete buttons. setItems and setEditMode replace the state and redraw
 * every row. The listener set through setClickListener receives the tapped item with its index.
 */
package com.ixnotor.profile.about_my_offer.view.list

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ixnotor.core.util.inflate
import com.ixnotor.data.base.ContentFile
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemAboutMeImageBinding

internal class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ItemViewHolder>() {
    interface ClickListener {
        fun onImageClick(index: Int, item: ContentFile)
        fun onEditClick(index: Int, item: ContentFile)
        fun onDeleteClick(index: Int, item: ContentFile)
    }

    private var items: List<ContentFile> = listOf()
    private var editMode = false
    private var clickListener: ClickListener? = null

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    fun setEditMode(editMode: Boolean) {
        // An unchanged mode returns early and skips a full redraw.
        if (this.editMode == editMode) return
        this.editMode = editMode
        notifyDataSetChanged()
    }

    fun setItems(list: List<ContentFile>) {
        // Compared by identity: the same list instance is ignored even if its content changed,
        // while a new list with equal content still redraws.
        if (this.items === list) return
        this.items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemViewHolder(parent).apply {
        // The position is read at click time. A row being removed reports NO_POSITION (-1),
        // getOrNull returns null, and the click is dropped.
        fun click(action: (Int, ContentFile) -> Unit) =
            items.getOrNull(bindingAdapterPosition)?.let { action(bindingAdapterPosition, it) }
        binding.image.setOnClickListener { click { i, item -> clickListener?.onImageClick(i, item) } }
        binding.btnEdit.setOnClickListener { click { i, item -> clickListener?.onEditClick(i, item) } }
        binding.btnDelete.setOnClickListener { click { i, item -> clickListener?.onDeleteClick(i, item) } }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position], editMode)
    }

    class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.profile_item_about_me_image)) {
        val binding = ProfileItemAboutMeImageBinding.bind(itemView)

        fun bind(item: ContentFile, editMode: Boolean) {
            // Uses the small thumbnail when there is one and otherwise loads the full url.
            binding.image.load(item.thumbSmall ?: item.url)
            binding.caption.text = item.caption
            // A null or empty caption hides the caption view.
            binding.caption.isVisible = !item.caption.isNullOrEmpty()
            binding.btnEdit.isVisible = editMode
            binding.btnDelete.isVisible = editMode
        }
    }
}
