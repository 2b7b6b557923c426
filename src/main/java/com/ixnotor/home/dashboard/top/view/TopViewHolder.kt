/*
 * A dashboard row that holds a header sub-view and a menu sub-view and observes the two matching
 * sub-models of a TopViewModel. bind must run before onAttach or onDetach, because both read the
 * lateinit viewModel. Each model-change callback is forwarded to the matching sub-holder.
 */
package com.ixnotor.home.dashboard.top.view

import android.view.ViewGroup
import com.ixnotor.core.util.inflate
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R
import com.ixnotor.home.dashboard.top.model.TopHeaderViewModel
import com.ixnotor.home.dashboard.top.model.TopMenuViewModel
import com.ixnotor.home.dashboard.top.model.TopViewModel

class TopViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_top)),
    TopMenuViewModel.Observer, TopHeaderViewModel.Observer {
    private val header = TopHeaderViewHolder(itemView.findViewById(R.id.header))
    private val menu = TopMenuViewHolder(itemView.findViewById(R.id.menu))

    private lateinit var viewModel: TopViewModel

    override fun bind(item: Any) {
        // Any item that is not a TopViewModel throws ClassCastException here.
        viewModel = item as TopViewModel
        viewModel.headerViewModel?.observer = this
        viewModel.menuViewModel.observer = this
    }

    override fun onAttach() {
        viewModel.headerViewModel?.observer = this
        viewModel.menuViewModel.observer = this
    }

    override fun onDetach() {
        // Clearing the observers stops a detached row from receiving updates. headerViewModel may
        // be null, so only the menu observer is cleared in every case.
        viewModel.headerViewModel?.observer = null
        viewModel.menuViewModel.observer = null
    }

    override fun onModelChanged(model: TopHeaderViewModel) {
        header.onModelChanged(model)
    }

    override fun onModelChanged(model: TopMenuViewModel) {
        menu.onModelChanged(model)
    }
}
