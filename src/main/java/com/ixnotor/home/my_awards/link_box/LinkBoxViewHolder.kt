/*
 * Shows a LinkBox's title and content in the home list. On tap, it passes the link to the hosting
 * context when that context is a HomeNavigator.
 */
package com.ixnotor.home.my_awards.link_box

import com.ixnotor.core.util.inflate
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemLinkBoxBinding
import android.view.ViewGroup

class LinkBoxViewHolder(parent: ViewGroup) :
    HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_link_box)) {

    private val binding = HomeItemLinkBoxBinding.bind(itemView)
    private lateinit var linkBox: LinkBox

    /**
     * Resolved on each access; it is null when the view's context is not a HomeNavigator, and then
     * taps do nothing.
     */
    private val navigator
        get() = itemView.context as? HomeNavigator

    init {
        binding.root.setOnClickListener {
            // Reads the most recently bound item at click time, and a null link is ignored.
            linkBox.link?.let { navigator?.navigate(it) }
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any) {
        // The cast throws if the adapter binds anything other than a LinkBox.
        linkBox = item as LinkBox
        with(binding) {
            title.text = linkBox.title
            content.text = linkBox.content
        }
    }
}
