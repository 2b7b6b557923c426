/*
 * Saves a note through UserRepository and exposes isSaving and isSaved to a single observer. Each
 * state change calls onModelChanged. Successful saves broadcast a UserNoteChangedEvent, and
 * failures go to showAlert.
 */
package com.ixnotor.core.note_editor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.isConnectionError
import com.ixnotor.data.events.UserNoteChangedEvent
import com.ixnotor.data.user.UserRepository
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class NoteEditorModel(
    private val savedStateHandle: SavedStateHandle,
    private val userRepository: UserRepository,
) : ViewModel() {

    interface Observer : ModelObserver<NoteEditorModel> {
        fun showAlert(message: String)
    }

    var isSaved: Boolean = false
        private set

    var isSaving: Boolean = false
        private set

    /**
     * Assigning an observer immediately sends it the current state.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            field?.onModelChanged(this)
        }

    fun save(note: String) {
        // If either id is absent, save returns without changing state or notifying anyone.
        val uid = savedStateHandle.get<String>(NoteEditorDialog.ARG_UID) ?: return
        val uidProfile = savedStateHandle.get<String>(NoteEditorDialog.ARG_UID_PROFILE) ?: return

        // Repeated taps during an in-flight save are ignored.
        if (isSaving) return
        isSaving = true
        updateUi()

        viewModelScope.launch {
            userRepository.saveUserNote(uid, note)
                .onSuccess {
                    isSaved = true
                    EventBus.getDefault().post(UserNoteChangedEvent(uidProfile, note))
                }.onFailure {
                    // Connection errors show "Network error"; other failures show their own
                    // message, or "Error" if it is null.
                    observer?.showAlert(if (it.isConnectionError()) "Network error" else it.message ?: "Error")
                }

            // isSaving is cleared after both success and failure, so the button leaves its loading
            // state either way.
            isSaving = false
            updateUi()
        }
    }

    private fun updateUi() = observer?.onModelChanged(this)
}
