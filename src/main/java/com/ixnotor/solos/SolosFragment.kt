/*
 * Shows the page browser owned by SolosViewModel. When the view is created, its root view becomes
 * the browser's renderer, and system back presses go to navigateUp. That back callback is enabled
 * only while the browser's back stack is non-empty, so back on an empty stack falls through to the
 * activity. onDestroyView removes the listener and clears the renderer, so the view-model-scoped
 * browser keeps no destroyed view.
 */
package com.ixnotor.solos

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.solos.databinding.SolosFragmentBinding

class SolosFragment : Fragment(R.layout.solos_fragment), UdPageBrowser.OnBackStackChangeListener {

    private val viewModel: SolosViewModel by viewModels()

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.browser.navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = SolosFragmentBinding.bind(view)

        activity?.let { act ->
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        }

        viewModel.browser.addOnBackStackChangeListener(this)
        // The listener handles later changes; this sets the state for pages already on the stack,
        // for example when the view is recreated.
        backPressedCallback.isEnabled = viewModel.browser.getBackStackEntryCount() > 0

        viewModel.browser.pageRenderer = binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.browser.removeOnBackStackChangeListener(this)
        viewModel.browser.pageRenderer = null
    }

    override fun onBackStackChanged(count: Int) {
        backPressedCallback.isEnabled = count > 0
    }
}
