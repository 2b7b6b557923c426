/*
 * Shows the Prime cancellation page and reflects its view model's state in the views. createView
 * inflates the layout, wires the buttons and pull-to-refresh, and registers the page as the
 * model's observer. onModelChanged then updates visibility, text and progress on each change.
 * destroyView drops both the binding and the observer link.
 */
package com.ixnotor.prime.cancel_page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.ixnotor.core.LoadingState
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.ui.showConfirmDialog
import com.ixnotor.prime.databinding.PrimePageCancelBinding

class CancelPage(
    override val viewModel: CancelPageViewModel,
    override val browser: UdPageBrowser,
) : UdPage, ModelObserver<CancelPageViewModel> {
    /**
     * Non-null only between createView and destroyView, and onModelChanged skips updates while it
     * is null.
     */
    private var binding: PrimePageCancelBinding? = null

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = PrimePageCancelBinding.inflate(inflater, parent, false).apply {
            btnCancel.setOnClickListener {
                val context = it.context
                // The cancellation runs only after the user confirms the dialog.
                context.showConfirmDialog("Are you sure to cancel Prime?") {
                    viewModel.cancelPrime()
                }
            }
            btnKeep.setOnClickListener {
                browser.navigate("/thankyou", true)
            }
            swipeRefresh.setOnRefreshListener {
                browser.refresh()
                // The spinner is reset at once; onModelChanged turns it back on while the model is
                // REFRESHING.
                swipeRefresh.isRefreshing = false
            }
        }
        viewModel.observer = this
        this.binding = binding
        return binding.root
    }

    override fun destroyView() {
        binding = null
        viewModel.observer = null
    }

    override fun onModelChanged(model: CancelPageViewModel) {
        if (binding != null) {
            binding?.apply {
                // When alreadyCancelled is null, both layouts stay hidden.
                alreadyCancelledLayout.isVisible = (model.alreadyCancelled == true)
                cancelLayout.isVisible = (model.alreadyCancelled == false)
                // A null or empty dateUntil gives the generic text; otherwise the date is put into
                // the message.
                cancelledDescription.text = if (model.dateUntil.isNullOrEmpty()) {
                    """
                    We have processed your subscription cancellation request.
                                    
                    If you have any questions, please contact our customer support team.
                    """.trimIndent()
                } else {
                    """
                    We have processed your subscription cancellation request. While your subscription has been canceled, your Prime status will remain active until ${model.dateUntil}. You can continue enjoying all the benefits until then.
                                    
                    If you have any questions, please contact our customer support team.
                    """.trimIndent()
                }
                swipeRefresh.isRefreshing = model.loadingState == LoadingState.REFRESHING
                // Only LOADING shows the full progress view, while REFRESHING uses the swipe
                // spinner.
                progress.root.isVisible = (model.loadingState == LoadingState.LOADING)
            }
        }
    }
}
