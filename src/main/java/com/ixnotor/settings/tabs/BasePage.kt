/*
 * Base for settings tab pages. createView inflates the list layout, wires the shared adapter and
 * pull-to-refresh, and keeps the binding until destroyView. showMessage and scrollToPosition act
 * on that view and do nothing while none exists.
 */
package com.ixnotor.settings.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.settings.databinding.SettingsPageGeneralBinding
import com.ixnotor.settings.tabs.list.SettingListAdapter

/**
 * A settings tab page: a pull-to-refresh list of setting rows filled by the subclass's observer.
 */
abstract class BasePage(
    override val viewModel: UdPageViewModel,
    override val browser: UdPageBrowser
) : UdPage {

    /**
     * Created once per page and outlives each view, so subclasses can fill it at any time. Each
     * createView attaches it to the new RecyclerView.
     */
    protected val adapter = SettingListAdapter()
    private var binding: SettingsPageGeneralBinding? = null

    fun getView(): View? = binding?.root

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val binding = SettingsPageGeneralBinding.inflate(inflater, parent, false)
        binding.recyclerView.adapter = adapter
        binding.root.setOnRefreshListener {
            // The refresh spinner is cleared at once rather than waiting for refresh() to finish.
            binding.root.isRefreshing = false
            viewModel.refresh()
        }
        this.binding = binding
        return binding.root
    }

    override fun destroyView() {
        binding = null
    }

    fun showMessage(message: String) {
        getView()?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    fun scrollToPosition(position: Int) {
        binding?.recyclerView?.scrollToPosition(position)
    }
}
