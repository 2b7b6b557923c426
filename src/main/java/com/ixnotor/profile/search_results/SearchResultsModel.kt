/*
 * Loads search results for one profile on the given coroutine scope and reports each state change
 * to a single observer. Calling init resets the state to loading with no users, then either stores
 * the returned list or passes the error to errorHandler and leaves users null.
 */
package com.ixnotor.profile.search_results

import com.ixnotor.core.ModelObserver
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.user.data_source.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchResultsModel(
	private val scope: CoroutineScope,
	private val profileRepository: ProfileRepository,
	val showProfile: (profileId: String?) -> Unit,
	private val errorHandler: (Throwable) -> Unit,
) {

	/**
	 * Assigning an observer calls it at once with the current state, so a newly attached view
	 * draws itself without waiting for the next change.
	 */
	var observer: ModelObserver<SearchResultsModel>? = null
		set(value) {
			field = value
			value?.onModelChanged(this)
		}

	private var isLoading = false
	private var job: Job? = null
	var users: List<User>? = null
		private set

	/**
	 * The loader shows only before the first result or failure arrives. Once users is set, even to
	 * an empty list, it stays hidden.
	 */
	val loaderVisible: Boolean get() = isLoading && users == null

	fun init(
		uidProfile: String,
	) {
		// Cancelling the earlier request stops a slower, older response from overwriting the
		// results for the newer profile.
		job?.cancel()
		job = null

		isLoading = true
		users = null
		updateUi()

		job = scope.launch {
			profileRepository.getSearchResults(uidProfile).onSuccess { searchResults ->
				isLoading = false
				users = searchResults.data
				updateUi()
			}.onFailure { error ->
				errorHandler(error)
				// Users stays null on failure, so loaderVisible turns false and the view shows its
				// empty state.
				isLoading = false
				updateUi()
			}
		}
	}

	private fun updateUi() {
		observer?.onModelChanged(this)
	}

}
