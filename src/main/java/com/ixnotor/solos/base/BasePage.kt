/*
 * Builds the view for a list page of orders: it inflates the layout, wires the back, sort and
 * calendar-toggle buttons, and registers itself as the view model's observer. On each model change
 * it pushes the model's items into a SolosListAdapter. It also hides the sort and calendar buttons
 * when the model reports no orders. Sort choices go back through the page browser as a "mode"
 * query value rather than into the view model directly. destroyView drops the binding and
 * unregisters the observer, so view updates only reach views made by createView.
 */
package com.ixnotor.solos.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.R
import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.data.solo.data_source.model.SoloManagerMode
import com.ixnotor.solos.SolosListAdapter
import com.ixnotor.solos.SolosNavigator
import com.ixnotor.solos.SolosSectionDecoration
import com.ixnotor.solos.calendar.CalendarPageViewModel
import com.ixnotor.solos.databinding.SolosPageBaseBinding

class BasePage(
    override val viewModel: BasePageViewModel,
    override val browser: UdPageBrowser,
) : UdPage, ModelObserver<BasePageViewModel> {
    /**
     * Null between destroyView and the next createView; onModelChanged uses safe calls so it skips
     * the buttons in that gap.
     */
    private var binding: SolosPageBaseBinding? = null
    private val adapter = SolosListAdapter()

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): View {
        val binding = SolosPageBaseBinding.inflate(inflater, parent, false)
        this.binding = binding

        binding.btnNavigateUp.setOnClickListener {
            (it.context as? SolosNavigator)?.finish()
        }
        binding.title.text = viewModel.title
        binding.btnSort.setOnClickListener {
            UdDrop()
                .setItems(listOf("All", "Bought", "Sold"))
                .setUseAnchorWidth(false)
                .setSelectedItemIndex(viewModel.mode.ordinal)
                .setOnItemClickListener {
                    // Index 1 sends "buyer", 2 sends "seller", and 0 (All) sends null as the mode
                    // query value.
                    browser.replaceQuery(
                        "mode", when (it) {
                            1 -> "buyer"
                            2 -> "seller"
                            else -> null
                        }
                    )
                }
                .show(it)
        }
        binding.btnSort.text = when (viewModel.mode) {
            SoloManagerMode.ALL -> "All"
            SoloManagerMode.BUYER -> "Bought"
            SoloManagerMode.SELLER -> "Sold"
            else -> "Select"
        }
        binding.btnToggleCalendar.setImageResource(
            if (viewModel is CalendarPageViewModel) R.drawable.ud_agenda_16
            else R.drawable.ud_calendar_small_16
        )
        binding.btnToggleCalendar.setOnClickListener {
            viewModel.toggleCalendar()
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SolosSectionDecoration())

        // Registered last, once the binding and adapter exist, so a change notification can reach
        // the views.
        viewModel.observer = this

        return binding.root
    }

    override fun destroyView() {
        binding = null
        viewModel.observer = null
    }

    override fun onModelChanged(model: BasePageViewModel) {
        adapter.setItems(model.items)
        binding?.btnSort?.isVisible = !model.noOrders
        binding?.btnToggleCalendar?.isVisible = !model.noOrders
    }
}
