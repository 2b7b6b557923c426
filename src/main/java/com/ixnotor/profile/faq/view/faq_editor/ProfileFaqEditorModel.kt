/*
 * Holds the state of a single FAQ edit and runs saves and deletes against ProfileRepository inside
 * viewModelScope. Each operation first sets its in-progress flag and notifies the observer. When
 * the repository result arrives, it clears the flag and either sets isSaved or isDeleted or
 * records an error, then notifies the observer again. Assigning an observer pushes the current
 * state at once, so a reattached view catches up. The index argument decides between "added" and
 * "updated" messages and whether delete is allowed.
 */
package com.ixnotor.profile.faq.view.faq_editor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.util.isConnectionError
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.profile.data_source.model.ProfileFaq
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileFaqEditorModel(
    private val savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    interface Observer {
        fun onModelChanged(model: ProfileFaqEditorModel)
        fun showMessage(model: ProfileFaqEditorModel, message: String)
        fun showAlert(profileModel: ProfileFaqEditorModel, message: String)
        fun setResult(data: ProfileFaq)
    }

    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    var isSaving: Boolean = false
        private set

    var isSaved: Boolean = false
        private set

    var isDeleting: Boolean = false
        private set

    var isDeleted: Boolean = false
        private set

    var validationError: String? = null
        private set

    /**
     * Read on every access from the saved-state arguments. -1 means the question is new.
     */
    private val index:Int
        get() = savedStateHandle.get<Int>(ProfileFaqEditorDialog.ARG_INDEX) ?: -1

    fun save(question: String, answer: String) {
        // Ignores taps while any operation is in flight, so only one repository call runs at a
        // time.
        if (isSaving || isDeleting) return
        isSaving = true
        updateUi()

        viewModelScope.launch {
            val data = ProfileFaq.Faq(question, answer, index)
            val result = profileRepository.saveFaqItem(data)
            result.onSuccess { profile ->
                isSaving = false
                isSaved = true
                // For example, index -1 yields "added" and index 2 yields "updated".
                val message = if (index < 0) {
                    "Question has been successfully added"
                } else {
                    "Question has been successfully updated"
                }
                observer?.showMessage(this@ProfileFaqEditorModel, message)
                // The message and the result are sent before updateUi, so the dialog posts them
                // before dismissing itself on isSaved.
                observer?.setResult(profile)
                updateUi()
            }

            result.onFailure { error ->
                if (error is ApiError && error.isValidationError) {
                    validationError = error.message
                } else {
                    errorHandler(error)
                }
                isSaving = false
                updateUi()
            }
        }
    }

    fun delete() {
        // A new question with no index has nothing to delete, so the call is ignored.
        if (index < 0) return
        if (isSaving || isDeleting) return
        isDeleting = true
        updateUi()

        viewModelScope.launch {
            val result = profileRepository.deleteFaqItem(index)
            result.onSuccess { profile ->
                isDeleting = false
                isDeleted = true
                observer?.showMessage(this@ProfileFaqEditorModel, "Question has been successfully deleted")
                observer?.setResult(profile)
                updateUi()
            }

            result.onFailure { error ->
                errorHandler(error)
                isDeleting = false
                updateUi()
            }
        }
    }


    private fun updateUi() {
        observer?.onModelChanged(this)
    }

    /**
     * Logs every failure. An ApiError surfaces only when shouldShowMessage is set: validation
     * errors as an alert, others as a message. Other errors show "Network error" for connection
     * problems, otherwise their own message or "Error".
     */
    private fun errorHandler(error: Throwable) {
        Timber.e(error)
        when (error) {
            is ApiError -> if (error.shouldShowMessage) {
                if (error.isValidationError) {
                    observer?.showAlert(this, error.message)
                } else {
                    observer?.showMessage(this, error.message)
                }
            }

            else -> if (error.isConnectionError()) {
                observer?.showMessage(this, "Network error")
            } else {
                observer?.showMessage(this, error.message ?: "Error")
            }
        }
    }
}
