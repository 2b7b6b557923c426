/*
 * Hosts the attention list: it binds the layout, wires pull-to-refresh and row buttons to the view
 * model, and redraws the adapter whenever the view model reports a change. Debt rows start a
 * payment through the view model, while update and verification rows open fixed web pages in a
 * browser.
 */
package com.dralalia.attentions

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.ixnotor.attentions.R
import com.ixnotor.attentions.databinding.AttFragmentBinding
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.util.BrowsableUtil

class AttentionsFragment : Fragment(R.layout.att_fragment), AttentionsViewModel.Observer {

    private val viewModel: AttentionsViewModel by viewModels()
    private val adapter = AttentionsAdapter()

    private var binding: AttFragmentBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = AttFragmentBinding.bind(view)
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is hidden at once; the list changes later through onModelChanged, once a
            // fetch succeeds.
            binding.swipeRefresh.isRefreshing = false
            viewModel.refresh()
        }
        binding.recyclerView.adapter = adapter
        adapter.onButtonClickListener = {
            when (it.type) {
                "debt" -> viewModel.payDebt()
                "app-update" -> {
                    BrowsableUtil.openUrlDirectlyInBrowser(
                        context,
                        "https://play.google.com/store/apps/details?id=com.example.app"
                    )
                }

                "need-verification" -> {
                    BrowsableUtil.openUrlDirectlyInBrowser(
                        context,
                        "https://app-site.example/settings/verification"
                    )
                }
            }
        }
        this.binding = binding
        // This is set last because the setter calls onModelChanged at once, and that call needs
        // this.binding to toggle the empty-state view.
        viewModel.observer = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The view model outlives the view, so here it stops sending callbacks into the destroyed
        // view.
        viewModel.observer = null
    }

    override fun navigate(url: String) {
        (context as? BaseNavigator)?.navigate(url)
    }

    override fun onModelChanged(model: AttentionsViewModel) {
        adapter.setItems(model.items)
        binding?.noAttentions?.isVisible = adapter.itemCount == 0
    }
}
