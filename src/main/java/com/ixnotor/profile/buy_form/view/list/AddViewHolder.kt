/*
 * Shows one text row offering to add a new entry, worded by ad type; the inflated layout's root
 * must be a TextView for the cast.
 */
package com.ixnotor.profile.buy_form.view.list

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.util.inflate
import com.ixnotor.data.solo.data_source.model.Swipe
import com.ixnotor.profile.R

internal class AddViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.profile_item_swipe_popup_add)) {

    /**
     * Only LINK gets the link wording; every other ad type gets the ad-text wording.
     */
    fun bind(item: Swipe.AdType) {
        (itemView as TextView).text =
            if (item == Swipe.AdType.LINK) "Add new link" else "Add new ad text" //todo localization
    }
}
