/*
 * Fills one discount row with its code and, when an expiry is present, a US-locale day-and-month
 * expiry label.
 */
package com.ixnotor.profile.buy_form.view.list

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.util.inflate
import com.ixnotor.data.solo.data_source.model.SoloInitData
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemPopupDiscountBinding

import java.util.Locale

class DiscountViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.profile_item_popup_discount)) {

    private val binding = ProfileItemPopupDiscountBinding.bind(itemView)

    fun bind(discount: SoloInitData.Discount) {
        binding.tvCode.text = discount.code
        // A null expireDta leaves the text null, which clears the label; otherwise a date on the
        // fifth of March reads "EXP. 5 Mar".
        binding.tvExpireDate.text =
            discount.expireDta
                ?.toString("d MMM", Locale.US)
                ?.let { value ->
                    "EXP. $value" //todo localization
                }
    }
}
