/*
 * Hosts the promoted form screen. It binds the layout, gives the PromotedViewModel's form to the
 * embedded form view and registers itself as that view model's observer for errors and navigation.
 * The binding and the observer link last only from onViewCreated to onDestroyView, so callbacks
 * arriving after that are dropped. Swipe to refresh reruns the form's load.
 */
package com.ixnotor.promoted

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.promoted.databinding.PromotedFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromotedFragment : Fragment(R.layout.promoted_fragment), PromotedViewModel.Observer {

    /**
     * Nullable because it is cleared in onDestroyView while the fragment itself can outlive its
     * view.
     */
    private var binding: PromotedFragmentBinding? = null
    private val navigator: BaseNavigator?
        get() = context as? BaseNavigator
    private val viewModel: PromotedViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = PromotedFragmentBinding.bind(view)
        binding?.promotedItemForm?.root?.form = viewModel.promotedForm
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            // The spinner is dismissed at once instead of being tied to the refresh.
            binding?.swipeRefreshLayout?.isRefreshing = false
            viewModel.refresh()
        }
        // Set last because the setter calls onModelChanged immediately, and the binding must be
        // ready by then.
        viewModel.observer = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the observer keeps errors from the view model away from a fragment that has no
        // view.
        viewModel.observer = null
        binding = null
    }

    /**
     * Nothing from the view model is drawn here.
     */
    override fun onModelChanged(model: PromotedViewModel) {

    }

    override fun showProfile(uidProfile: String) {
        // Reached on the 410 error path: this screen's activity is closed, then the profile is
        // opened.
        activity?.finish()
        navigator?.showProfile(uidProfile, "")
    }

    override fun showAlert(message: String?) {
        showAlertDialog(context, message)
    }

    override fun showMessage(message: String?) {
        // Null or empty messages are ignored, and no snackbar appears without a view.
        if (message.isNullOrEmpty()) return
        view?.let { view -> Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show() }
    }
}
