/*
 * Shows a dialog for changing the account password. It checks the three fields locally, then saves
 * through SettingsRepository in the given coroutine scope. Field errors returned by the server are
 * mapped back onto the matching inputs. Each call to show builds its own views and dialog, and
 * only the success listener is kept between calls.
 */
package com.ixnotor.settings.tabs.general.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.settings.databinding.SettingsDialogChangePasswordBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChangePasswordDialog(
    private val scope: CoroutineScope,
): KoinComponent {

    /**
     * Resolved through Koin on first use.
     */
    private val repository by inject<SettingsRepository>()

    private var onSuccessListener: (() -> Unit)? = null
    fun setOnSuccessListener(listener: () -> Unit): ChangePasswordDialog {
        this.onSuccessListener = listener
        return this
    }

    /**
     * The binding and dialog are locals that the click listener captures, so each dialog only
     * handles its own fields.
     */
    fun show(context: Context?) {
        if (context == null) {
            return
        }

        val binding = SettingsDialogChangePasswordBinding
            .inflate(LayoutInflater.from(context))

        val dialog = binding.root.showAlertDialog(layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        binding.oldPasswordField.setHint("Old password")
        binding.newPasswordField.setHint("New password")
        binding.retypeNewPasswordField.setHint("Retype new password")

        binding.btnSubmit.setOnClickListener {
            with(binding) {
                val oldPassword = oldPasswordField.text
                val newPassword = newPasswordField.text
                val retypeNewPassword = retypeNewPasswordField.text

                // All checks run before the result is read, so every problem is shown at once and
                // not just the first.
                var hasError = false
                if (oldPassword.isEmpty()) {
                    oldPasswordField.setError("Old password is required.")
                    hasError = true
                }
                if (newPassword.isEmpty()) {
                    newPasswordField.setError("New password is required.")
                    hasError = true
                }
                if (retypeNewPassword.isEmpty()) {
                    retypeNewPasswordField.setError("Retype password is required.")
                    hasError = true
                }

                // The mismatch check runs only when both new-password fields are filled. "abc" and
                // "abd" mark both fields. On a match, the errors on these two fields are cleared.
                if (newPassword.isNotEmpty() && retypeNewPassword.isNotEmpty()) {
                    if (newPassword != retypeNewPassword) {
                        newPasswordField.setError("New passwords do not match.")
                        retypeNewPasswordField.setError("New passwords do not match.")
                        hasError = true
                    } else {
                        newPasswordField.setError(null)
                        retypeNewPasswordField.setError(null)
                    }
                }

                if (!hasError) {
                    // The loading state is switched off again after the save, whether it succeeds
                    // or fails.
                    btnSubmit.setLoading(true)
                    scope.launch {
                        repository.savePassword(oldPassword, newPassword)
                            .onSuccess {
                                dialog.dismiss()
                                onSuccessListener?.invoke()
                            }
                            .onFailure {
                                // ApiErrorHandler is the receiver here, so getError reads
                                // per-field errors by key and message is the handler's general
                                // text.
                                with(ApiErrorHandler(it)) {
                                    val oldPasswordError = getError("old_password")
                                    if (oldPasswordError != null) {
                                        oldPasswordField.setError(oldPasswordError)
                                    }
                                    val newPasswordError = getError("new_password")
                                    if (newPasswordError != null) {
                                        newPasswordField.setError(newPasswordError)
                                    }
                                    // Fall back to a general message when no field-specific error was returned
                                    if (oldPasswordError == null && newPasswordError == null) {
                                        context.showAlertDialog(message)
                                    }
                                }
                            }
                        // This runs after either branch, including after the dialog has been
                        // dismissed.
                        btnSubmit.setLoading(false)
                    }
                }
            }
        }
    }
}
