/*
 * Runs the delete-account row through a confirmation flow. A delete click moves to CONFIRM, and
 * typing "yes" enables the confirm step, which then asks for either a password or a Google sign-in
 * depending on the stored user. The chosen credential goes to the repository in the given
 * coroutine scope, with submitProgress set around the call and isDeleted set on success.
 * Registered observers hear about changes through notifyChanged. Validation failures become
 * passwordError, and other failures go to the delegate.
 */
package com.ixnotor.settings.tabs.list

import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.DataPool
import com.ixnotor.core.ModelObserver
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.settings.tabs.GoogleAuthHelper
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteAccountItem(
    private val scope: CoroutineScope,
    override val uid: String?,
    private val delegate: Delegate
) : ScrollableItem, KoinComponent {

    interface Delegate {

        fun showMessage(message: String)

        fun handleError(th: Throwable)
    }

    interface Observer : ModelObserver<DeleteAccountItem> {

        fun animateView()
    }

    enum class UiState {
        DEFAULT, CONFIRM, CONFIRM_PASSWORD, CONFIRM_GOOGLE
    }

    private val repository: SettingsRepository by inject()

    var isVisible = true
        set(value) {
            // Each of these setters ignores an assignment of the current value, so only real
            // changes notify observers.
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    var state: UiState = UiState.DEFAULT
        private set

    var submitProgress = false
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    var passwordError: String? = null
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    var isDeleted = false
        private set

    var confirmDeleteEnabled = false
        private set

    private val observers = mutableSetOf<Observer>()
    private val preferences: AppPreferences by inject()
    private var postAnimateView = false

    fun addObserver(o: Observer) {
        observers += o
        // animateView sets postAnimateView on every call, even when observers already exist. The
        // first observer added afterwards replays the animation once and clears the flag; later
        // observers do not.
        if (postAnimateView) {
            postAnimateView = false
            o.animateView()
        }
    }

    fun removeObserver(o: Observer) {
        observers -= o
    }

    fun onDeleteClick() {
        val oldState = state
        state = UiState.CONFIRM
        if (oldState != state) {
            notifyChanged()
        }
    }

    fun onConfirmDeleteClick() {

        // The password or Google step can only be reached after onConfirmTextChanged has seen
        // "yes".
        if (!confirmDeleteEnabled) {
            return
        }
        // if user has password he will specify the password
        // if not, he have to login using google
        val hasPassword = preferences.appInitData?.user?.hasPassword != false
        val oldState = state
        state = if (hasPassword) {
            UiState.CONFIRM_PASSWORD
        } else {
            UiState.CONFIRM_GOOGLE
        }
        if (oldState != state) {
            notifyChanged()
        }
    }

    fun onCancelClick() {
        val oldState = state
        state = UiState.DEFAULT
        if (oldState != state) {
            notifyChanged()
        }
    }

    fun onConfirmTextChanged(text: String) {
        val oldVal = confirmDeleteEnabled


        // The match ignores case using the root locale, so "YES" and "Yes" enable the button, but
        // " yes" with spaces does not.
        confirmDeleteEnabled = text.lowercase(Locale.ROOT) == "yes"

        if (oldVal != confirmDeleteEnabled) {
            notifyChanged()
        }
    }

    fun onSubmitPassword(password: String) {

        submitProgress = true

        scope.launch {

            repository.deleteAccountWithPassword(password)
                .onSuccess {

                    onDeleteAccountSuccess()

                }.onFailure { th ->

                    val err = ApiErrorHandler(th)

                    // Validation failures appear as an inline password error; every other failure
                    // is passed to the delegate.
                    if (err.isValidationError) {

                        passwordError = err.message
                    } else {

                        delegate.handleError(th)
                    }
                }

            // This line runs after whichever callback ran, so the progress flag is cleared on both
            // success and failure.
            submitProgress = false
        }
    }

    private fun onDeleteAccountSuccess() {

        isDeleted = true
        notifyChanged()
    }

    fun onBeginGoogleSignIn() {

        (DataPool.get("google_auth") as GoogleAuthHelper?)?.apply {

            beginGoogleSignIn()
            listener = object : GoogleAuthHelper.Listener {
                override fun onSuccess(token: String) {
                    onSubmitGoogleAuthToken(token)
                }

                override fun onFailure(e: Throwable) {
                    delegate.handleError(e)
                }
            }
        }
    }

    private fun onSubmitGoogleAuthToken(token: String) {

        submitProgress = true

        scope.launch {

            repository.deleteAccountWithGoogle(token)
                .onSuccess {
                    onDeleteAccountSuccess()
                }.onFailure { th ->

                    delegate.handleError(th)
                }

            submitProgress = false
        }
    }

    private fun notifyChanged() {
        observers.forEach { it.onModelChanged(this) }
    }

    override fun animateView() {
        postAnimateView = true
        observers.forEach { it.animateView() }
    }
}
