/*
 * Renders a DashboardViewModel as a list with loading, refresh and initial-error states.
 * onViewCreated stores the binding, registers the fragment as the view model's observer and ties
 * the view model to the fragment lifecycle; onDestroyView undoes all three. Retry and
 * swipe-to-refresh both call fetch and differ only in the refresh flag, and onModelChanged maps
 * the model's fields onto the views.
 */
package com.ixnotor.home.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.UdCountDownTimer
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeFragmentDashboardBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment : Fragment(R.layout.home_fragment_dashboard), DashboardViewModel.Observer {
    private var binding: HomeFragmentDashboardBinding? = null

    private val adapter = HomeAdapter()
    private val viewModel by viewModel<DashboardViewModel>()
    /**
     * Both durations are one second; onFinish is assigned in onViewCreated, and onModelChanged
     * starts or cancels the timer.
     */
    private val progressTimer = UdCountDownTimer(millisInFuture = 1000L, countDownInterval = 1000L)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = HomeFragmentDashboardBinding.bind(view)
        b.btnRetryInitError.setOnClickListener {
            viewModel.fetch(refresh = false)
        }
        b.recyclerView.adapter = adapter
        b.recyclerView.itemAnimator = null // Відключити анімацію
        b.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetch(refresh = true)
        }
        binding = b

        // Показываем индикатор, если загрузка длится дольше таймера
        progressTimer.onFinish = { binding?.progress?.show() }
        // The binding is stored before these registrations, so a change reported during them can
        // already update the views.
        viewModel.observer = this
        lifecycle.addObserver(viewModel) // Жизненный цикл viewModel привязываем к фрагменту
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(viewModel)
        binding = null
        viewModel.observer = null
    }

    override fun showMessage(message: String?) {
        // Null or empty messages are dropped, and nothing is shown once the view is gone.
        if (message.isNullOrEmpty()) return
        Snackbar.make(view ?: return, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun showAlertMessage(message: String?) {
        showAlertDialog(context, message)
    }

    override fun onModelChanged(model: DashboardViewModel) {
        adapter.setItems(model.items, model.itemsHash)
        binding?.also { b ->
            val isEmptyList = model.items.isEmpty()
            b.progress.setIndicatorColor(if (isEmptyList) Color.parseColor("#2D5DA3") else Color.WHITE)

            // Example: a first load with no items shows the indicator at once; a load with items
            // waits for the timer; a pull-to-refresh uses only the swipe spinner.
            if (model.isFetching && !model.isRefreshing) {
                if (isEmptyList) {
                    b.progress.visibility = View.VISIBLE
                }
                progressTimer.start()
            } else {
                progressTimer.cancel()
                b.progress.visibility = View.GONE
            }

            b.swipeRefreshLayout.isRefreshing = model.isRefreshing

            b.errorContainer.visibility =
                if (model.initErrorMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
            b.tvInitError.text = model.initErrorMessage
        }
    }
}
