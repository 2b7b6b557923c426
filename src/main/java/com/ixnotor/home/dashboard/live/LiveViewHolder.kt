/*
 * Hosts the live events section of the home list, with its own nested list of events. It passes
 * model updates to LiveEventAdapter. bind must run before onAttach, because onAttach reads the
 * lateinit viewModel. While attached, this holder is the model's observer, and each change
 * refreshes the list, the loader, the empty state and the online count.
 */
package com.ixnotor.home.dashboard.live

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.inflate
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemLiveBinding

internal class LiveViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_live)), ModelObserver<LiveViewModel> {

    private lateinit var viewModel: LiveViewModel
    private val binding = HomeItemLiveBinding.bind(itemView)
    private val adapter = LiveEventAdapter()

    init {
        binding.recyclerView.adapter = adapter
        // With no item animator, submitted list changes are applied without RecyclerView's default
        // move and fade animations.
        binding.recyclerView.itemAnimator = null
    }

    override fun bind(item: Any) {
        viewModel = item as LiveViewModel
    }

    override fun onAttach() {
        viewModel.observer = this
    }

    /**
     * Clearing the observer on detach stops model changes from reaching a holder that is off
     * screen.
     */
    override fun onDetach() {
        viewModel.observer = null
    }

    override fun onModelChanged(model: LiveViewModel) {
        adapter.submitList(model.getItems())
        binding.loader.visibility = if (model.isFetching) View.VISIBLE else View.GONE
        binding.noData.visibility = if (model.noData) View.VISIBLE else View.GONE
        // A null count is treated as 0, which hides the label. A count of 3 reads "3 members are
        // online now".
        val membersOnline = model.countOnline ?: 0
        binding.membersOnline.isVisible = membersOnline > 0

        binding.membersOnline.text = buildString {
            append(membersOnline)
            append(" member")
            append(
                if (membersOnline == 1) {
                    ""
                } else {
                    "s"
                }
            )
            append(" are online now")
        }
    }
}
