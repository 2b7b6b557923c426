/*
 * Shows the page browser held by PrimeViewModel inside this fragment's layout and routes system
 * back presses to it. While the view exists, the layout is attached as the browser's renderer and
 * the fragment listens for back-stack changes; onDestroyView undoes both so the browser keeps no
 * reference to a destroyed layout. The back callback is enabled only while the browser's back
 * stack is non-empty.
 */
package com.ixnotor.prime

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageRendererLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrimeFragment : Fragment(R.layout.prime_fragment), UdPageBrowser.OnBackStackChangeListener {

    private val viewModel: PrimeViewModel by viewModel()

    /**
     * Starts enabled, but onViewCreated immediately sets the real state from the browser's
     * back-stack count.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.browser.navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)

        (view as UdPageRendererLayout).let {
            viewModel.browser.setPageRenderer(it)
            viewModel.browser.addOnBackStackChangeListener(this)

            backPressedCallback.isEnabled = viewModel.browser.getBackStackEntryCount() > 0
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.browser.setPageRenderer(null)
        viewModel.browser.removeOnBackStackChangeListener(this)
    }

    /**
     * For example, a count of 0 disables the callback, so a back press passes to the activity's
     * other handlers instead of navigateUp.
     */
    override fun onBackStackChanged(count: Int) {
        backPressedCallback.isEnabled = count > 0
    }
}
