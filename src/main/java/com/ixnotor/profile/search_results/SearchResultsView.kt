/*
 * A LinearLayout that draws a SearchResultsModel. It registers itself as the model's observer
 * while attached to a window and unregisters on detach. On each change it replaces the list items
 * and switches between the loader, the list and the "no results" text. Item clicks pass the user's
 * uidProfile to the model's showProfile.
 */
package com.ixnotor.profile.search_results

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ixnotor.core.ModelObserver
import com.ixnotor.profile.databinding.ProfileLayoutSearchResultsBinding
import com.ixnotor.profile.profile_history.ProfileUserAdapter

class SearchResultsView : LinearLayout, ModelObserver<SearchResultsModel> {

	private lateinit var binding: ProfileLayoutSearchResultsBinding
	private val adapter = ProfileUserAdapter()

	constructor(context: Context) : super(context)
	constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
	constructor(
		context: Context,
		attributeSet: AttributeSet?,
		defStyleAttr: Int
	) : super(context, attributeSet, defStyleAttr)

	var model: SearchResultsModel? = null
		set(value) {
			field = value
			// Setting the model triggers onModelChanged at once, which reads the lateinit binding,
			// so the model should be set only after onFinishInflate has run.
			value?.observer = this
		}

	override fun onFinishInflate() {
		super.onFinishInflate()
		binding = ProfileLayoutSearchResultsBinding.bind(this)

		// In the layout editor preview the adapter is not attached, so only the static layout
		// renders.
		if (!isInEditMode) {
			binding.recyclerView.adapter = adapter
		}

		adapter.onItemClickListener = { user ->
			model?.showProfile(user.uidProfile)
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Re-registering on attach repaints from the model's current state.
		model?.observer = this
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Clearing the observer stops callbacks from reaching a detached view.
		model?.observer = null
	}

	@SuppressLint("NotifyDataSetChanged")
	override fun onModelChanged(model: SearchResultsModel) {
		adapter.setItems(model.users ?: emptyList())
		// The empty text appears only when the loader is hidden and the list is empty. This covers
		// a successful empty result and a failure, where null users become an empty list.
		binding.tvNoSearchResults.visibility = if (!model.loaderVisible && adapter.itemCount == 0) View.VISIBLE else View.GONE
		binding.initLoaderLayout.root.visibility = if (model.loaderVisible) View.VISIBLE else View.GONE
	}

}
