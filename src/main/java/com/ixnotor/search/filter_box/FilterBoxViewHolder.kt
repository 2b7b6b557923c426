/*
 * A RecyclerView view holder that shows a collapsible two-column grid of filters, along with sort,
 * reset and save-search buttons, all driven by the FilterBoxViewModel passed to bind. A filter
 * choice in a dropdown updates the FilterItem, then the grid is redrawn, updateFilters refreshes
 * the count badge and button visibility, and the view model saves. The expanded state lives in the
 * view model. Expanding and collapsing animate the grid's layout height between 0 and its measured
 * height. bind must run before any button is clicked.
 */
package com.ixnotor.search.filter_box

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.DataPool
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.inflate
import com.ixnotor.core.util.setPaddingBottom
import com.ixnotor.search.R
import com.ixnotor.search.SearchListAdapter
import com.ixnotor.search.databinding.SearchItemFilterBoxBinding
import com.ixnotor.search.save_filters.SaveFiltersDialog

class FilterBoxViewHolder(
        parent: ViewGroup
) : SearchListAdapter.ItemViewHolder(parent.inflate(R.layout.search_item_filter_box)) {

    /**
     * This is assigned only in bind, so a click handled before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FilterBoxViewModel

    private val binding = SearchItemFilterBoxBinding.bind(itemView)

    val adapter = FilterBoxAdapter()

    init {
        adapter.setOnItemClickListener { view, filter ->
            showFilterDrop(view, filter)
        }
        val layoutManager = GridLayoutManager(itemView.context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Only the last item at an even position spans both columns. With 5 items,
                    // position 4 is last and even, so it gets 2. With 4 items, the last position
                    // is 3 (odd), so it gets 1 and sits beside position 2.
                    return if (position != adapter.itemCount - 1 || position % 2 != 0) 1 else 2 // 2 is the max span count
                }
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.btnFilters.setOnClickListener { toggleFilters() }
        binding.btnResetSearch.setOnClickListener { resetFilters() }
        binding.btnSortBy.setOnClickListener { showSortDrop(it) }
        binding.btnSaveSearch.setOnClickListener { showSaveSearchDialog() }
    }

    private fun showSaveSearchDialog() {
        // Both values are stored in DataPool before the activity check, so they are set even when
        // the context is not an AppCompatActivity and no dialog is shown. The dialog's arguments
        // carry only the slot limits.
        DataPool.set("versions", viewModel.getVersions())
        DataPool.set("data", viewModel.getData())
        val activity = itemView.context as? AppCompatActivity ?: return
        val dialog = SaveFiltersDialog().apply {
            arguments = bundleOf(
                    "max_slot_count" to viewModel.maxSlotCount,
                    "slot_name_length" to viewModel.slotNameLength
            )
        }
        dialog.show(activity.supportFragmentManager, null)
    }

    private fun showSortDrop(view: View) {
        // The button stays highlighted while the drop is open, and the dismiss listener clears it.
        binding.btnSortBy.setBackgroundResource(R.drawable.search_rect_r3_d8)
        val adapter = SortAdapter()
        val sortData = viewModel.sortBy
        adapter.setItems(sortData?.options)
        // When sortBy is null, the drop gets null items, ascending order and a selected index of
        // -1.
        adapter.isDesc = sortData?.isDesc == true
        UdDrop()
                .setAdapter(adapter)
                .setYOffset(Dimension.dpToPx(4))
                .setLayoutItemId(R.layout.search_item_sort)
                .setSelectedItemIndex(sortData?.getSelectedIndex() ?: -1)
                .setOnItemClickListener { position -> viewModel.setSortOptionAt(position) }
                .setOnDismissListener { binding.btnSortBy.background = null }
                .show(view)
    }

    private fun resetFilters() {
        viewModel.resetFilters()
        // The whole grid is redrawn because a reset can change any filter's selection.
        adapter.notifyDataSetChanged()
        updateFilters()
    }

    private fun showFilterDrop(view: View, filter: FilterItem) {
        // Each label gets its count as a suffix only when the count is positive. For example,
        // label "A" with count 3 becomes "A (3)", while count 0 stays "A". Null options give an
        // empty list.
        val labels = filter.options?.map {
            it.label + if (it.count > 0) " (${it.count})" else ""
        } ?: emptyList()

        val udDrop = UdDrop()
        // Only the "traffic" filter gets a CountryFilterAdapter, and setItems(labels) below is
        // still called for every filter.
        if (filter.name == "traffic") {
            val adapter = CountryFilterAdapter().apply {
                filter.options?.let { setItems(it) }
            }
            udDrop.setAdapter(adapter)
        }

        udDrop.setItems(labels)
            .setYOffset(Dimension.dpToPx(4))
            .setLayoutItemId(R.layout.search_item_drop)
            .setSelectedItemIndex(filter.getSelectedOptionIndex())
            .setOnItemClickListener { position ->
                filter.selectOptionAt(position)
                // This is the holder's FilterBoxAdapter field, because the local
                // CountryFilterAdapter is scoped to the if block.
                adapter.notifyDataSetChanged()
                updateFilters()
                // Saving runs last, after the selection is applied and the UI is refreshed.
                viewModel.saveFilters()
            }
            .show(view)
    }

    fun updateFilters() {
        val filterCount = viewModel.filterCount
        binding.tvFilterCount.text = filterCount.toString()
        binding.tvFilterCount.visibility = if (filterCount > 0) View.VISIBLE else View.GONE
        // Save and reset visibility both follow saveSearchEnabled. The filter count alone does not
        // affect them.
        binding.btnSaveSearch.visibility = if (viewModel.saveSearchEnabled) View.VISIBLE else View.GONE
        binding.btnResetSearch.visibility = if (viewModel.saveSearchEnabled) View.VISIBLE else View.GONE
    }

    private fun toggleFilters() {
        if (viewModel.filtersExpanded) collapseFilters()
        else expandFilters()
    }

    private fun expandFilters(animate: Boolean = true) {
        viewModel.expandFilters()
        updateFilters()
        binding.btnFilters.setBackgroundResource(R.drawable.search_rect_r3_d8)
        binding.root.setPaddingBottom(Dimension.dpToPx(16))
        if (!animate) {
            binding.recyclerView.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            return
        }
        // Measuring with UNSPECIFIED gives the grid's natural height even while its layout height
        // is 0. That height is the target of the 300 ms animation.
        binding.recyclerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val fullHeight = binding.recyclerView.measuredHeight
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.recyclerView.layoutParams.height = (value * fullHeight).toInt()
                // Assigning the layout params back requests a new layout. Changing only the height
                // field would not redraw the grid.
                binding.recyclerView.layoutParams = binding.recyclerView.layoutParams
            }
            duration = 300
            start()
        }
    }

    private fun collapseFilters(animate: Boolean = true) {
        viewModel.collapseFilters()
        updateFilters()
        binding.btnFilters.background = null
        binding.root.setPaddingBottom(0)
        if (!animate) {
            binding.recyclerView.updateLayoutParams { height = 0 }
            return
        }
        // This reuses the last measured height, from the expand measurement or the latest layout
        // pass, as the animation's start.
        val fullHeight = binding.recyclerView.measuredHeight
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.recyclerView.layoutParams.height = (value * fullHeight).toInt()
                binding.recyclerView.layoutParams = binding.recyclerView.layoutParams
            }
            duration = 300
            start()
        }
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any) {
        viewModel = item as FilterBoxViewModel
        // The hash is compared before setItems gives the adapter the new one. Otherwise the
        // comparison would always match.
        val sameHash = viewModel.filtersHash == adapter.hash

        adapter.setItems(viewModel.getFilters(), viewModel.filtersHash)
        updateFilters()

        // Apply the expanded state without animation only when the filter set changed
        if (!sameHash) {
            // A holder rebound to a different filter set jumps straight to the stored state. With
            // the same hash, the current height and any running animation are left alone.
            if (viewModel.filtersExpanded)
                expandFilters(false)
            else
                collapseFilters(false)
        }
    }
}
