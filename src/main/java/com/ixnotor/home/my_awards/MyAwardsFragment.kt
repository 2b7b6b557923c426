/*
 * Shows the user's awards in a two-column grid and forwards swipe-refresh and retry taps to
 * MyAwardsViewModel.fetch. The fragment registers itself as the view model's observer once its
 * view exists and unregisters when the view is destroyed. Whole-state updates arrive through
 * onModelChanged, which replaces the adapter items and toggles the refresh, progress and error
 * views. Incremental changes arrive through addItems, addItem and removeItem, which the view model
 * uses for paged contest awards and the page loader.
 */
package com.ixnotor.home.my_awards

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.LoadingState
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeFragmentMyAwardsBinding
import com.ixnotor.home.my_awards.contest_award.ContestAwardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MyAwardsFragment : Fragment(R.layout.home_fragment_my_awards), MyAwardsViewModel.Observer {

    private val viewModel: MyAwardsViewModel by viewModel()
    private var binding: HomeFragmentMyAwardsBinding? = null
    private val adapter = HomeAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lm = object : GridLayoutManager(context, 2) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Contest award cells take one of the two spans, so they sit two per row; every
                // other item type spans the full width.
                return if (adapter.getItem(position) is ContestAwardViewModel) 1 else 2
            }
        }
        binding = HomeFragmentMyAwardsBinding.bind(view).apply {
            swipeRefresh.setOnRefreshListener { viewModel.fetch(isRefreshing = true) }
            btnRetryInitError.setOnClickListener { viewModel.fetch(isRefreshing = false) }
            recyclerView.adapter = adapter
            recyclerView.layoutManager = lm
            recyclerView.itemAnimator = null
        }
        // Assigned last because setting the observer calls onModelChanged at once, which writes to
        // the binding created above.
        viewModel.observer = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both lets the view model outlive the view without writing to destroyed views;
        // onModelChanged only touches the binding through a null check.
        binding = null
        viewModel.observer = null
    }

    override fun showMessage(message: String?) {
        // Null or empty messages produce no snackbar.
        if (message.isNullOrEmpty()) return
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    override fun showAlert(message: String?) {
        context.showAlertDialog(message)
    }

    override fun addItems(list: List<Any>) {
        adapter.addItems(list)
    }

    override fun addItem(item: Any) {
        adapter.addItem(item)
    }

    override fun removeItem(item: Any) {
        adapter.removeItem(item)
    }

    override fun onModelChanged(model: MyAwardsViewModel) {
        // itemsHash changes only after a successful fetch, so it travels with the items to let the
        // adapter tell a rebuilt list apart.
        adapter.setItems(model.items, model.itemsHash)
        binding?.apply {
            swipeRefresh.isRefreshing = model.loadingState == LoadingState.REFRESHING
            progress.isVisible = model.loadingState == LoadingState.LOADING
            // initError is set only when a fetch fails before any items exist, so the error
            // container never covers a loaded list.
            errorContainer.isVisible = !model.initError.isNullOrEmpty()
            tvInitError.text = model.initError
        }
    }
}
