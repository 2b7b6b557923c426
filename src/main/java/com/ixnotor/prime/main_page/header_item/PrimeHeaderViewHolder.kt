/*
 * Binds the header row of the main page list, showing the MainHeaderItem price with a dollar
 * prefix. The attach and detach hooks do nothing, and bind casts its argument to MainHeaderItem.
 */
package com.ixnotor.prime.main_page.header_item

import android.view.ViewGroup
import com.ixnotor.core.util.inflate
import com.ixnotor.prime.R
import com.ixnotor.prime.databinding.PrimeItemHeaderBinding
import com.ixnotor.prime.main_page.MainPageAdapter
import com.ixnotor.prime.main_page.data.MainHeaderItem

internal class PrimeHeaderViewHolder(parent: ViewGroup) :
    MainPageAdapter.ItemViewHolder(parent.inflate(R.layout.prime_item_header)) {
    val binding = PrimeItemHeaderBinding.bind(itemView)

    override fun onAttach() {
        // NOP
    }

    override fun onDetach() {
        // NOP
    }

    override fun bind(item: Any) {
        item as MainHeaderItem

        // The raw price string is shown after the sign, e.g. "9.99" shows as "$9.99".
        binding.price.text = "$" + item.price
    }
}
