/*
 * Hosts the settings tab strip and a page browser kept in the view model, and connects tab
 * selection, back navigation and Google sign-in to them. The tab list and selected tab flow from
 * view model LiveData into the tab layout, and user taps go back to the view model. Back presses
 * are intercepted only while the browser's back stack has entries, which the back stack listener
 * tracks. A GoogleAuthHelper is published in DataPool under "google_auth" from onCreate to
 * onDestroy and receives this fragment's activity results.
 */
package com.ixnotor.settings.tabs

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixnotor.core.DataPool
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.ui.UdTabLayout
import com.ixnotor.settings.databinding.SettingsFragmentTabsBinding

class SettingsTabsFragment : Fragment(com.ixnotor.settings.R.layout.settings_fragment_tabs), UdPageBrowser.OnBackStackChangeListener {

    private lateinit var googleAuthDelegate: GoogleAuthHelper

    private val viewModel by viewModels<SettingsTabsViewModel>()

    /**
     * Starts enabled, but onViewCreated and onBackStackChanged correct it, so it takes back
     * presses only while the stack count is above zero.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.browser.navigateUp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate because the helper calls requireContext when it is constructed.
        googleAuthDelegate = GoogleAuthHelper(this)
        DataPool.set("google_auth", googleAuthDelegate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = SettingsFragmentTabsBinding.bind(view)

        val tabLayout = view.findViewById<UdTabLayout>(com.ixnotor.core.R.id.tabLayout)
        tabLayout.setOnTabSelectedListener { tabId, isUserAction ->
            if (isUserAction) {
                viewModel.selectTab(tabId)
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        viewModel.browser.addOnBackStackChangeListener(this)
        // Sets the initial state from the current stack; later changes arrive through
        // onBackStackChanged.
        backPressedCallback.isEnabled = viewModel.browser.backStackEntryCount > 0

        viewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            val currentTab = viewModel.selectedTabId.value ?: 1
            tabLayout.setTabs(tabs, selectedTabId = currentTab)
        }

        viewModel.selectedTabId.observe(viewLifecycleOwner) { selectedTabId ->
            tabLayout.selectTab(selectedTabId , false, true)
        }

        // The browser outlives the view, so the renderer is attached here and cleared in
        // onDestroyView to keep no destroyed view.
        viewModel.browser.pageRenderer = binding.pageRenderer
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding is required for sign-in results to reach the helper's listener.
        googleAuthDelegate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.browser.removeOnBackStackChangeListener(this)
        viewModel.browser.pageRenderer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        DataPool.remove("google_auth")
    }

    override fun onBackStackChanged(count: Int) {
        backPressedCallback.isEnabled = count > 0
    }
}
