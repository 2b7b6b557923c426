/*
 * A ViewModel that checks a tag typed into an editor and, when it passes, adds it to the profile
 * through ProfileRepository. Each state change (hint, isErrorHint, isLoading, isSaved) is pushed
 * to one Observer, and assigning the observer delivers the current state at once. save trims and
 * validates the text, then adds the tag in a coroutine; on success it posts
 * UpdateAboutMyOfferEvent on the default EventBus.
 */
package com.ixnotor.profile.about_my_offer.view.tag_editor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.util.isConnectionError
import com.ixnotor.data.events.UpdateAboutMyOfferEvent
import com.ixnotor.data.profile.ProfileRepository
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TagEditorModel(
    private val savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    /**
     * Read from saved state on every access; falls back to 4 when the key is absent.
     */
    private val minTagLength get() = savedStateHandle.get<Int>("TagEditorDialog.min_tag_length") ?: 4

    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    var hint = ""
        private set
    var isErrorHint = false
        private set
    var isLoading = false
        private set
    var isSaved = false
        private set

    fun onTagChanged(tag: String) {
        isErrorHint = false
        hint = if (tag.isEmpty()) "" else "Tag"
        updateUi()
    }

    fun save(tag: String) {
        // Ignores further saves while a request is running.
        if (isLoading) return
        val trimTag = tag.trim()

        // Blank or too short tags are errors; otherwise the character check decides
        isErrorHint = true
        hint = when {
            trimTag.isEmpty() -> "Tag cannot be blank"
            trimTag.length < minTagLength -> "Tag is too short (minimum is 4 characters)"
            else -> {
                // Example: "O'Neil" has a letter and only allowed characters, so it is valid;
                // "-'-" passes the character set but has no letter; "Café" fails the character
                // set.
                val isHasEnglishLetters = trimTag.contains("[A-Za-z]+".toRegex(RegexOption.IGNORE_CASE))
                val isValidCharSet = trimTag.matches("[-A-Za-z \u2019`']+".toRegex(RegexOption.IGNORE_CASE))
                val isValid = isHasEnglishLetters && isValidCharSet
                isErrorHint = !isValid
                when {
                    isValid -> "Tag"
                    else -> "Only English letters"
                }
            }
        }

        // A failed check shows the error and stops here, so no request is started.
        if (isErrorHint) return updateUi()
        isLoading = true
        updateUi()
        viewModelScope.launch {
            profileRepository.addAboutMyOfferTag(trimTag)
                .onSuccess { offer ->
                    isSaved = true
                    EventBus.getDefault().post(UpdateAboutMyOfferEvent(offer, "Tag has been successfully added"))
                }
                .onSuccess { updateUi() }
                .onFailure {
                    // Connection errors get a fixed message; other errors use their own message,
                    // or "Error" when it is null.
                    hint = if (it.isConnectionError()) "Network error" else it.message ?: "Error"
                    isErrorHint = true
                }
            // Reset after success or failure so the user can try again.
            isLoading = false
            updateUi()
        }
    }

    private fun updateUi() {
        observer?.onModelChanged(this)
    }

    interface Observer {
        fun onModelChanged(model: TagEditorModel)
    }
}
