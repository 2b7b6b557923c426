/*
 * Drives a three-step account deletion row: the default view, a typed "yes" confirmation, and then
 * either password entry or Google re-authorization. Every button click goes through updateState,
 * which stores the state, notifies the listener, switches which container is visible and shows or
 * hides the keyboard. The choice between password and Google comes from stored app init data. The
 * host gets state changes, the submitted password and the Google sign-in request through Listener.
 * The binding is created in onFinishInflate, so setIsDeleting must not be called before inflation
 * finishes.
 */
package com.ixnotor.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.provideText
import com.ixnotor.core.util.showKeyboard
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.settings.databinding.SettingsItemDeleteAccountBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteAccountItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), KoinComponent {
    private lateinit var binding: SettingsItemDeleteAccountBinding

    /**
     * Assigning a listener immediately reports the current state to it, so a host attached after
     * inflation still learns which step is showing.
     */
    var listener: Listener? = null
        set(value) {
            field = value
            field?.onUpdateState(state)
        }

    var state = UiState.DEFAULT
        private set

    private val preferences by inject<AppPreferences>()

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = SettingsItemDeleteAccountBinding.bind(this)
        with(binding) {
            btnSubmitPassword.setOnClickListener {
                this@DeleteAccountItemView.hideKeyboard()
                val passwordString = binding.confirmPasswordField.provideText()
                listener?.onSubmitPassword(passwordString)
            }
            btnDeleteAccount.setOnClickListener { updateState(UiState.CONFIRM) }
            btnDeleteAccountConfirmed.setOnClickListener { updateState(UiState.CONFIRM_PASSWORD) }
            btnCancelDeleteAccount.setOnClickListener { updateState(UiState.DEFAULT) }
            // Matching is case-insensitive but exact: "YES" and "Yes" enable the button, while
            // "yes " with a trailing space does not.
            confirmField.setOnEditorTextChangedListener { string, _ ->
                btnDeleteAccountConfirmed.isEnabled = string.lowercase() == "yes"
            }
            btnCancelSubmit.setOnClickListener { updateState(UiState.DEFAULT) }
            btnCancelAuthorizeGoogle.setOnClickListener { updateState(UiState.DEFAULT) }
            btnAuthorizeGoogle.setOnClickListener { listener?.onBeginGoogleSignIn() }
        }

        // Applies the DEFAULT layout once the binding exists, so only the first container is
        // visible at start.
        updateState(UiState.DEFAULT)
    }

    /**
     * Locks the password step while deletion runs by showing loading and disabling submit, cancel
     * and the field; the state itself is unchanged.
     */
    fun setIsDeleting(isDeleting: Boolean) {
        binding.btnSubmitPassword.setLoading(isDeleting)
        binding.btnSubmitPassword.isEnabled = !isDeleting
        binding.btnCancelSubmit.isEnabled = !isDeleting
        binding.confirmPasswordField.isEnabled = !isDeleting
    }

    /**
     * The listener is notified before the layout changes, and it receives newState even when that
     * equals the current state.
     */
    private fun updateState(newState: UiState) {
        state = newState
        listener?.onUpdateState(newState)

        with(binding) {
            deleteAccountContainer.isVisible = state == UiState.DEFAULT
            confirmDeleteAccountContainer.isVisible = state == UiState.CONFIRM
            // Without init data the user is assumed to have a password
            val currentUserHasPassword =
                preferences.appInitData?.user?.hasPassword ?: true
            // For example, hasPassword false in CONFIRM_PASSWORD shows only the Google container
            // and hides the keyboard; with no init data the password container is shown instead.
            confirmPasswordContainer.isVisible =
                (currentUserHasPassword) && state == UiState.CONFIRM_PASSWORD
            authorizeGoogleContainer.isVisible =
                !currentUserHasPassword && state == UiState.CONFIRM_PASSWORD

            when (state) {
                UiState.DEFAULT -> {
                    // Cancelling wipes both fields, so neither a typed "yes" nor a password
                    // survives into the next attempt.
                    confirmField.setText("")
                    confirmPasswordField.setText("")
                    this@DeleteAccountItemView.hideKeyboard()
                }
                UiState.CONFIRM -> confirmField.showKeyboard()
                else -> {
                    if (currentUserHasPassword) {
                        confirmPasswordField.showKeyboard()
                    } else {
                        this@DeleteAccountItemView.hideKeyboard()
                    }
                }
            }
        }
    }

    interface Listener {
        fun onUpdateState(state: UiState)
        fun onSubmitPassword(password: String)
        fun onBeginGoogleSignIn()
    }

    /**
     * The steps run in order DEFAULT, CONFIRM, CONFIRM_PASSWORD, and both cancel buttons return to
     * DEFAULT.
     */
    enum class UiState {
        DEFAULT,
        CONFIRM,
        CONFIRM_PASSWORD
    }
}
