/*
 * Shows the search screen as a list driven by SearchViewModel, which reports changes through its
 * Observer callbacks. The fragment registers itself as observer only while a view exists: it binds
 * in onViewCreated and clears both observer and binding in onDestroyView, so callbacks never reach
 * a destroyed view. Each model change is handed to SearchListAdapter with the model's hash, and
 * the refresh, progress and init-error widgets follow the model's loading state and error message.
 */
package com.ixnotor.search

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.LoadingState
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.search.databinding.SearchFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : Fragment(R.layout.search_fragment) , SearchViewModel.Observer{

    // get activity from context
    private val navigator get() = context as? SearchNavigator
    private var binding: SearchFragmentBinding? = null
    private val adapter = SearchListAdapter()
    private val viewModel: SearchViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-zero version selects the matching tab; zero, which getLong also returns for a
        // missing key, is ignored.
        setFragmentResultListener("result_saved") { _, bundle ->
            val savedVersion = bundle.getLong("version");
            if (savedVersion != 0L){
                viewModel.selectTabByVersion(savedVersion)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SearchFragmentBinding.bind(view)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe passes true and the retry button passes false; the model decides what the
            // flag changes.
            viewModel.refresh(true)
        }
        binding.recyclerView.adapter = adapter

        binding.btnRetryInitError.setOnClickListener {
            viewModel.refresh(false)
        }
        this.binding = binding
        viewModel.observer = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.observer = null
        binding = null
    }

    override fun showUserProfile(uidProfile: String?) {
        // A null profile id is sent as an empty string.
        navigator?.showProfile(uidProfile ?: "","")
    }

    override fun showMessage(message: String?) {
        val view = view ?: return
        if (message.isNullOrEmpty()){
            return
        }

        Snackbar
            .make(view,message, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun showAlertMessage(message: String?) {
        showAlertDialog(context, message)
    }

    override fun onModelChanged(model: SearchViewModel) {
        // Passing the model's hash lets the adapter skip a full rebuild when it matches the
        // previous one.
        adapter.setItems(model.getItems(),model.hashCode)
        binding?.run {
            swipeRefreshLayout.isRefreshing = model.loadingState == LoadingState.REFRESHING
            progress.isVisible = model.loadingState == LoadingState.LOADING
            errorContainer.isVisible = !model.initErrorMessage.isNullOrEmpty()
            tvInitError.text = model.initErrorMessage
        }
    }
}
