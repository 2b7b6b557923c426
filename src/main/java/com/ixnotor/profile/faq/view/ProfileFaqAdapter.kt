/*
 * A RecyclerView adapter that shows FAQ question and answer pairs. While editMode is on, it
 * reports a tapped row through onEditItemClickListener.
 */
package com.ixnotor.profile.faq.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.data.profile.data_source.model.ProfileFaq
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemFaqBinding

internal class ProfileFaqAdapter : RecyclerView.Adapter<ProfileFaqAdapter.ViewHolder>() {

    private var items = emptyList<ProfileFaq.Faq>()
    var onEditItemClickListener: ((ProfileFaq.Faq) -> Unit)? = null
    var editMode = false

    fun setItems(list: List<ProfileFaq.Faq>) {
        // Only a different list instance replaces the items and rebinds every row; passing the
        // same instance again does nothing.
        if (items === list) return
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.profile_item_faq)).apply {
            // This is set once per holder, so editMode, the position and the list are all read at
            // tap time. getOrNull skips taps when the holder has no valid position, such as -1
            // after removal.
            itemView.setOnClickListener {
                if (editMode) {
                    items.getOrNull(bindingAdapterPosition)?.let {
                        onEditItemClickListener?.invoke(it)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items.getOrNull(position)?.let { holder.bind(it) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ProfileItemFaqBinding.bind(itemView)
        fun bind(item: ProfileFaq.Faq) {
            binding.tvQuestion.text = item.question
            binding.tvAnswer.text = item.answer
        }
    }
}
