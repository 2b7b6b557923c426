/*
 * Renders a MainBoxItem card in the main page list, filling title, subtitle, image, body text and
 * the activate button from the item's data. The title and subtitle are hidden when their text is
 * null or empty, so a missing field takes no space. bind casts its argument to MainBoxItem, so the
 * adapter must only pass that type here.
 */
package com.ixnotor.prime.main_page.box_item

import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.ixnotor.core.util.inflate
import com.ixnotor.prime.R
import com.ixnotor.prime.databinding.PrimeItemBoxBinding
import com.ixnotor.prime.main_page.MainPageAdapter
import com.ixnotor.prime.main_page.data.MainBoxItem

class PrimeBoxViewHolder(
    parent: ViewGroup
) : MainPageAdapter.ItemViewHolder(parent.inflate(R.layout.prime_item_box)) {
    val binding = PrimeItemBoxBinding.bind(itemView)

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any) {
        item as MainBoxItem

        val data = item.data

        binding.title.text = data.title
        binding.title.isVisible = binding.title.text?.isNotEmpty() ?: false

        binding.subTitle.text = data.subTitle
        binding.subTitle.isVisible = binding.subTitle.text?.isNotEmpty() ?: false

        binding.image.setImageDimensions(data.imageWidth, data.imageHeight)
        binding.image.load(data.imageUrl)

        // Paragraphs are separated by a blank line, e.g. ["a", "b"] becomes "a\n\nb"; a null list
        // leaves the text empty.
        binding.text.text = data.texts?.joinToString("\n\n")

        binding.btnActivatePrime.isVisible = item.activatePrimeVisible
    }
}
