/*
 * Hosts the affiliates screen. It binds the layout, links a tab strip to the view model in both
 * directions, and attaches the binding's page renderer to the view model's browser while the view
 * exists. Taps go to selectTab, and the view model's tab list and selected id flow back to the
 * strip. The renderer is detached in onDestroyView because the browser lives in the view model and
 * outlives this view.
 */
package com.ixnotor.affiliates

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.ixnotor.affiliates.databinding.AffFragmentBinding
import com.ixnotor.core.ui.UdTabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class AffiliatesFragment : Fragment(R.layout.aff_fragment) {

  private val viewModel by viewModel<AffiliatesViewModel>()
  private var binding: AffFragmentBinding? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val binding = AffFragmentBinding.bind(view).also { this.binding = it }

    // Tabs
    val tabLayout = view.findViewById<UdTabLayout>(R.id.tabLayout)

    tabLayout.setOnTabSelectedListener { tabId, fromUser ->
      if (fromUser)
        viewModel.selectTab(tabId)
    }
    tabLayout.isVisible = false

    viewModel.tabs.observe(viewLifecycleOwner) {
      // Tab 1 is used if no selection has been set yet.
      tabLayout.setTabs(it, viewModel.selectedTabId.value ?: 1)
    }

    viewModel.selectedTabId.observe(viewLifecycleOwner) {
      tabLayout.selectTab(it, false)
    }

    viewModel.browser.pageRenderer = binding.pageRenderer
    // The activity's "link" (an /affiliates/... link) opens its page, once: a recreated view keeps the page.
    if (savedInstanceState == null) arguments?.getString("link")?.let { viewModel.browser.navigate(it, true) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The view model's browser would otherwise keep a renderer belonging to the destroyed view.
    viewModel.browser.pageRenderer = null
    binding = null
  }

}
