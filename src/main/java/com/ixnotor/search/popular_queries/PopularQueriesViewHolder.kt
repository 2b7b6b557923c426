/*
 * Shows the popular-query line as tappable links plus a sort button that opens a drop-down of sort
 * options. bind stores the PopularQueriesViewModel, and bind must run before attach or any click,
 * because viewModel is lateinit. onAttach registers this holder as the model's observer and
 * onDetach clears it. Picking an option in the drop-down goes back to the model through
 * setSortOptionAt.
 */
package com.ixnotor.search.popular_queries

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.inflate
import com.ixnotor.search.R
import com.ixnotor.search.SearchListAdapter
import com.ixnotor.search.databinding.SearchItemPopularQueriesBinding
import com.ixnotor.search.filter_box.SortAdapter

internal class PopularQueriesViewHolder(parent: ViewGroup) :
    SearchListAdapter.ItemViewHolder(inflate(parent, R.layout.search_item_popular_queries)),
    ModelObserver<PopularQueriesViewModel> {

    private val binding = SearchItemPopularQueriesBinding.bind(itemView)

    private lateinit var viewModel: PopularQueriesViewModel

    init {
        binding.btnSortBy.setOnClickListener { showSortDrop(it) }
        // Without LinkMovementMethod the ClickableSpans built by viewModel.queries would not
        // receive taps.
        binding.tvPopularQueries.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showSortDrop(anchorView: View) {
        // The button keeps this highlight only while the drop-down is open; the dismiss listener
        // below resets the background to null.
        binding.btnSortBy.setBackgroundResource(R.drawable.search_rect_r3_d8)
        val adapter = SortAdapter().apply {
            setItems(viewModel.sortBy?.options)
            isDesc = viewModel.sortBy?.isDesc == true
        }
        UdDrop().setAdapter(adapter)
            .setYOffset(Dimension.dpToPx(4))
            .setLayoutItemId(R.layout.search_item_sort)
            .setSelectedItemIndex(viewModel.sortBy?.getSelectedIndex() ?: -1)
            .setOnItemClickListener { position -> viewModel.setSortOptionAt(position) }
            .setOnDismissListener {
                binding.btnSortBy.background = null
            }
            .show(anchorView)
    }

    override fun bind(item: Any) {
        viewModel = item as PopularQueriesViewModel
    }

    override fun onAttach() {
        // The model's observer setter calls notifyChanged, so the views are filled as soon as the
        // holder attaches.
        viewModel.observer = this
    }

    override fun onDetach() {
        viewModel.observer = null
    }

    override fun onModelChanged(model: PopularQueriesViewModel) {
        // The spannable is rebuilt on every read of queries, so each change creates new spans.
        binding.tvPopularQueries.text = viewModel.queries
        binding.btnSortBy.isVisible = model.sortByVisible
    }
}
