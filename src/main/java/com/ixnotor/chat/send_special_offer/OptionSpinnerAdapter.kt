/*
 * Spinner adapter that shows each option's label, with one layout for the closed spinner and
 * another for the dropdown rows. Both view methods reuse a recycled view when the spinner hands
 * one back, keeping that view's binding in its tag so it is bound only once.
 */
package com.ixnotor.chat.send_special_offer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.ixnotor.chat.R
import com.ixnotor.chat.databinding.ChatSpinnerOfferBinding
import com.ixnotor.chat.databinding.ChatSpinnerOfferDropdownBinding
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.core.util.inflate

/**
 * The layout resource passed to ArrayAdapter is 0 because both view methods are overridden and
 * inflate their own layouts.
 */
internal class OptionSpinnerAdapter(context: Context, items: List<ChatInfo.SpecialOffer.Option>) :
    ArrayAdapter<ChatInfo.SpecialOffer.Option>(context, 0, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val view: View
        val binding: ChatSpinnerOfferBinding
        if (convertView == null) {
            view = parent.inflate(R.layout.chat_spinner_offer)
            binding = ChatSpinnerOfferBinding.bind(view)
            // Storing the binding in the tag lets a later call with this view as convertView skip
            // binding again.
            view.tag = binding
        } else {
            view = convertView
            // The cast requires convertView to have been created by this method, since only this
            // branch tags views with this binding type.
            binding = view.tag as ChatSpinnerOfferBinding
        }

        // getItem returns a nullable Option, so a missing item leaves the label empty.
        binding.textViewValueName.text = item?.label
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val view: View
        val binding: ChatSpinnerOfferDropdownBinding
        if (convertView == null) {
            view = parent.inflate(R.layout.chat_spinner_offer_dropdown)
            binding = ChatSpinnerOfferDropdownBinding.bind(view)
            view.tag = binding
        } else {
            view = convertView
            // Dropdown rows carry their own binding type in the tag, kept apart from the closed
            // view's.
            binding = view.tag as ChatSpinnerOfferDropdownBinding
        }

        binding.textViewValueName.text = item?.label
        return view
    }

}
