/*
 * Renders a breadcrumb row from a BreadcrumbItem, showing its parent and current links and an
 * optional divider, and navigates up when the parent link is tapped.
 */
package com.ixnotor.home.dashboard.breadcrumb

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixnotor.core.util.inflate
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemBreadcrumbBinding

class BreadcrumbViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_breadcrumb)) {
    private val binding = HomeItemBreadcrumbBinding.bind(itemView)

    init {
        // Navigates up only when the context is a HomeNavigator; in any other context the click
        // does nothing.
        binding.breadcrumb.setOnParentClickListener { _, _ ->
            (itemView.context as? HomeNavigator)?.navigateUp()
        }
    }

    override fun bind(item: Any) {
        item as BreadcrumbItem
        binding.breadcrumb.setLinks(item.parent, item.current)
        binding.divider.divider.isVisible = item.useDivider
    }

    /**
     * With no observer or listener to manage, attaching and detaching do nothing.
     */
    override fun onAttach() = Unit

    override fun onDetach() = Unit
}
