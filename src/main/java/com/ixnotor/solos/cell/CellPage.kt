/*
 * Base page for a day cell that inflates a shared header layout, lets subclasses fill its content
 * container, and copies the view model's fields into the header each time the model reports a
 * change. The binding lives only between createView and destroyView. Attaching as observer at the
 * end of createView fills the header at once, and destroyView clears both the binding and the
 * observer.
 */
package com.ixnotor.solos.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.solos.SolosNavigator
import com.ixnotor.solos.databinding.SolosPageCellBinding
import com.ixnotor.solos.title

abstract class CellPage(override val viewModel: CellPageViewModel, override val browser: UdPageBrowser) : UdPage, CellPageViewModel.Observer {

    private var binding: SolosPageCellBinding? = null
    /**
     * Resolved from the root view's context on each access; it is null without a binding or when
     * that context isn't a SolosNavigator, and then navigate-up does nothing.
     */
    private val navigator get() = binding?.root?.context as? SolosNavigator

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        return SolosPageCellBinding.inflate(inflater, parent, false).also { binding ->
            this.binding = binding

            binding.btnNavigateUp.setOnClickListener {
                navigator?.navigateUp()
            }
            binding.content.addView(createContentView(inflater, binding.content))
            // This comes after the binding is stored because the observer setter calls
            // onModelChanged immediately.
            viewModel.observer = this
        }.root
    }

    override fun destroyView() {
        binding = null
        viewModel.observer = null
    }

    override fun onModelChanged() {
        // Does nothing after destroyView; partner and status fields get null text until the solo
        // has loaded.
        binding?.run {
            dayNum.text = viewModel.dayOfMonth
            monthYear.text = viewModel.monthYear
            weekday.text = viewModel.weekday
            userName.text = viewModel.partner?.fullname
            avatar.loadAvatar(viewModel.partner?.avatarUrl)
            status.text = viewModel.solo?.lifeState?.title()
        }
    }

    /**
     * Subclasses return the view that is added into the shared content container, and parent is
     * that container.
     */
    abstract fun createContentView(inflater: LayoutInflater, parent: ViewGroup): View
}
