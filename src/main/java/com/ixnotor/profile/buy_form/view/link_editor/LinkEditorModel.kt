/*
 * Holds the saving and error state for the link editor and validates links through SoloRepository.
 * State changes go to one Observer, which gets the current state as soon as it is assigned. A save
 * either ends in a saved fixed link or in an error message, and isSaving is always reset
 * afterwards.
 */
package com.ixnotor.profile.buy_form.view.link_editor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.util.isConnectionError
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.solo.SoloRepository
import kotlinx.coroutines.launch

class LinkEditorModel(
    private val soloRepository: SoloRepository,
) : ViewModel() {

    var errorMessage: String? = null
        private set

    var isSaving: Boolean = false
        private set

    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    /**
     * The save button is disabled while isSaving is true, which keeps saves from overlapping.
     */
    fun save(link: String) {
        isSaving = true
        updateUi()
        viewModelScope.launch {
            soloRepository.validateLink(link)
                .onSuccess { data ->
                    data.trackDestUrl?.let {
                        observer?.setFixedLink(it, saved = true)
                    }
                }
                .onFailure { e ->
                    errorMessage = when {
                        e is ApiError -> {
                            // The server may suggest a corrected link alongside the error
                            e.getData("track_dest_url")?.let {
                                observer?.setFixedLink(it, saved = false)
                            }
                            e.message
                        }
                        e.isConnectionError() -> "Network error"
                        else -> e.message ?: "Error"
                    }
                }
            // Runs after both success and failure, so the save button is enabled again.
            isSaving = false
            updateUi()
        }
    }

    fun hideError() {
        errorMessage = null
        updateUi()
    }

    private fun updateUi() {
        observer?.onModelChanged(this)
    }

    interface Observer {
        fun onModelChanged(model: LinkEditorModel)
        fun setFixedLink(link: String, saved: Boolean)
    }

}
