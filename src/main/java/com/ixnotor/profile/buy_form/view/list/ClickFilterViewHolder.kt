/*
 * Holds one click-filter row and copies an item's label, enabled flag and checked flag onto its
 * checkbox; binding is public so the adapter can attach listeners to the checkbox.
 */
package com.ixnotor.profile.buy_form.view.list

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.util.inflate
import com.ixnotor.data.solo.data_source.model.SoloInitData
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemClickFilterBinding

class ClickFilterViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.profile_item_click_filter)) {

    val binding = ProfileItemClickFilterBinding.bind(itemView)

    fun bind(item: SoloInitData.ClickFilter) {
        binding.checkbox.text = item.label
        binding.checkbox.isEnabled = item.isEnabled
        binding.checkbox.isChecked = item.isChecked
    }
}
