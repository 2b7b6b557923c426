/*
 * Holds the state for a favorites screen that either lists a profile's favorite users or, in edit
 * mode, loads and toggles the privacy setting that hides them. init cancels any running load,
 * clears only the current mode's data, marks loading, and launches one repository call in scope. A
 * successful result fills the field, clears isLoading and pushes the model to the observer through
 * updateUi. Failures go to the delegate's errorHandler, and dispose drops the delegate and cancels
 * the job stored last.
 */
package com.ixnotor.profile.favorites

import com.ixnotor.core.ModelObserver
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.settings.data_source.model.SettingsPrivacy
import com.ixnotor.data.user.data_source.model.User
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoritesModel(
    private val scope: CoroutineScope,
    private val profileRepository: ProfileRepository,
    private val settingsRepository: SettingsRepository,
    private var delegate: ProfileModelDelegate?
) {
    internal var settingsPrivacy: SettingsPrivacy? = null
    internal var isLoading = false
    var editMode = false
        private set

    var observer: ModelObserver<FavoritesModel>? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    var users: List<User>? = null
        private set

    /**
     * The loader depends only on the current mode's data: in edit mode with users loaded but
     * settingsPrivacy null, it shows while isLoading is true.
     */
    val loaderVisible: Boolean get() = isLoading && if (editMode) settingsPrivacy == null else users == null

    /**
     * This is false when the settings, their items or the hide flag are missing, and true only
     * when the hide flag is false.
     */
    val showProfileFavorites: Boolean get() = settingsPrivacy?.items?.privacyHideProfileFavorites?.not() ?: false

    private var job: Job? = null

    fun init(uidProfile: String, editMode: Boolean) {
        job?.cancel()
        job = null

        this.editMode = editMode
        // Only the current mode's data is reset, so a previous result for the other mode stays in
        // place.
        if (editMode) {
            settingsPrivacy = null
        } else {
            users = null
        }
        isLoading = true
        updateUi()
        job = scope.launch {
            if (!editMode) {
                val runCatching = profileRepository.getFavorites(uidProfile)
                if (runCatching.isSuccess) {
                    users = runCatching.getOrThrow().data
                    isLoading = false
                    updateUi()
                }
                // On failure isLoading stays true, so loaderVisible stays on.
                runCatching.exceptionOrNull()?.let { delegate?.errorHandler(it) }
            } else {
                val runCatching = settingsRepository.getList()
                if (runCatching.isSuccess) {
                    settingsPrivacy = runCatching.getOrNull()
                    isLoading = false
                    updateUi()
                }
                runCatching.exceptionOrNull()?.let { delegate?.errorHandler(it) }
            }
        }
    }

    fun showProfileFavorites() {
        // This requests the inverse of the current visibility; before the settings load,
        // showProfileFavorites is false, so this asks for true.
        val newValue = !showProfileFavorites
        job = scope.launch {
            val runCatching = settingsRepository.showProfileFavorites(newValue)
            if (runCatching.isSuccess) {
                // The stored flag means hidden, so it takes the opposite of newValue; when
                // settingsPrivacy is null, nothing changes locally.
                settingsPrivacy?.items?.privacyHideProfileFavorites = !newValue
                updateUi()
                delegate?.showMessage("Privacy settings have been updated")
            }
            runCatching.exceptionOrNull()?.let { delegate?.errorHandler(it) }
        }
    }

    fun showProfile(uidProfile: String?) {
        delegate?.showProfile(uidProfile)
    }

    internal fun updateUi() {
        observer?.onModelChanged(this)
    }

    fun dispose() {
        delegate = null
        job?.cancel()
        job = null
    }
}
