/*
 * Shows a swipe-refreshable list of solo deal posts from a Koin-injected SoloDealsModel, which
 * reports its state back through the Observer callbacks. The fragment registers itself as observer
 * once its view exists and detaches before the view is torn down. Resume and pause are passed on
 * to the model as start and stop. Each onModelChanged redraws the progress bar, the refresh
 * spinner and the list, and toggles a back-press handler so that back dismisses post creation only
 * in create mode.
 */
package com.ixnotor.wts

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.data.wts.SoloDealPost
import com.ixnotor.wts.databinding.WtsFragmentBinding
import com.ixnotor.wts.model.SoloDealsModel
import com.ixnotor.wts.view.SoloDealsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class WtsFragment : Fragment(R.layout.wts_fragment), SoloDealsModel.Observer {

    companion object {
        const val ARG_LINK = "link"
    }

    private var binding: WtsFragmentBinding? = null

    /**
     * Resolves to null when the host activity doesn't implement WtsNavigator, which makes openPost
     * do nothing.
     */
    private val navigator: WtsNavigator?
        get() = activity as? WtsNavigator

    private val model by viewModel<SoloDealsModel>()
    private val adapter = SoloDealsAdapter()

    /**
     * Starts disabled, so back presses get the default handling until onModelChanged sees
     * createMode.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            model.dismissCreatePost()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses this fragment as lifecycle owner, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = WtsFragmentBinding.bind(view)
        binding.rlSoloDeals.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { model.refresh() }
        this.binding = binding

        // Set last, after the binding is stored, so callbacks can update the views.
        model.observer = this
    }

    fun setLink(link: String?) {
        model.setLink(link)
    }

    override fun onResume() {
        super.onResume()

        model.onStart()
    }

    override fun onPause() {
        super.onPause()

        model.onStop()
    }

    override fun onDestroyView() {
        // Detached first, so model callbacks can't reach views that are being released.
        model.observer = null
        binding?.rlSoloDeals?.adapter = null
        binding = null

        super.onDestroyView()
    }

    override fun openPost(post: SoloDealPost) {
        navigator?.openSoloDealPost(post)
    }

    override fun showMessage(message: String) {
        // Does nothing without a view, since the Snackbar needs one to attach to.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    override fun showAlert(message: String) {
        showAlertDialog(context, message)
    }

    override fun onModelChanged(model: SoloDealsModel) {
        binding?.progress?.visibility = if (model.initLoading) View.VISIBLE else View.GONE
        binding?.swipeRefresh?.isRefreshing = model.isRefreshing
        adapter.setItems(model.adapterItems)
        backPressedCallback.isEnabled = model.createMode
    }
}
