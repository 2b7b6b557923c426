/*
 * Shows profile-visit items in a two-column grid, taking them from an injected
 * ProfileVisitsViewModel that it observes. The fragment registers as the observer only after the
 * view is bound, and unregisters when the view is destroyed. Whole-model updates replace the
 * adapter's items and set the refresh spinner, progress bar and error panel. Single-item calls add
 * or remove entries directly. A swipe calls refresh(true) and the retry button calls
 * refresh(false).
 */
package com.ixnotor.home.profile_visits

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.LoadingState
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R
import com.ixnotor.home.dashboard.breadcrumb.BreadcrumbItem
import com.ixnotor.home.dashboard.loader.LoaderItem
import com.ixnotor.home.databinding.HomeFragmentProfileVisitsBinding
import com.ixnotor.home.profile_visits.visits_chart.VisitsChartViewModel
import org.koin.android.ext.android.inject

class ProfileVisitsFragment : Fragment(R.layout.home_fragment_profile_visits), ProfileVisitsViewModel.Observer {
    private val viewModel: ProfileVisitsViewModel by inject()

    private var binding: HomeFragmentProfileVisitsBinding? = null

    private val adapter = HomeAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val lm = object : GridLayoutManager(context, 2) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        // Breadcrumb, chart view-model and loader items span both columns. Every other item fills
        // one cell, so those items sit two per row.
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = adapter.getItem(position)
                return if (item is BreadcrumbItem || item is VisitsChartViewModel || item is LoaderItem) {
                    2
                } else {
                    1
                }
            }
        }
        val binding = HomeFragmentProfileVisitsBinding.bind(view)
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh(true) }
        binding.btnRetryInitError.setOnClickListener { viewModel.refresh(false) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = lm
        // With predictive animations also turned off on the layout manager, item changes appear
        // without any animation.
        binding.recyclerView.itemAnimator = null
        this.binding = binding
        // This is assigned last, after the binding field is set, so the first onModelChanged
        // callback can already reach the views.
        viewModel.observer = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The adapter is a field, so it outlives this view. Clearing the observer stops callbacks
        // from arriving while no binding exists.
        viewModel.observer = null
    }

    override fun showMessage(message: String?) {
        // Null or empty messages are dropped, and nothing is shown when the fragment has no view.
        if (!message.isNullOrEmpty()) {
            view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
        }
    }

    override fun showAlert(message: String?) = showAlertDialog(context, message)

    override fun addItem(item: Any) = adapter.addItem(item)

    override fun addItems(list: List<Any>) = adapter.addItems(list)

    override fun removeItem(item: Any) = adapter.removeItem(item)

    override fun onModelChanged(model: ProfileVisitsViewModel) {
        // Items are applied to the adapter before the binding check, so the list stays current
        // even when no view exists.
        adapter.setItems(model.items, model.itemsHash)
        val binding = binding ?: return
        binding.swipeRefresh.isRefreshing = model.loadingState == LoadingState.REFRESHING
        binding.progress.visibility = if (model.loadingState == LoadingState.LOADING) View.VISIBLE else View.GONE
        // The error panel shows only when initError has text, and both null and "" hide it.
        binding.errorContainer.visibility = if (model.initError.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvInitError.text = model.initError
    }
}
