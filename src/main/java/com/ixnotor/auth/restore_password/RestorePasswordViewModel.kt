/*
 * Checks the two entered passwords, then sends the restore token and new password to the
 * repository in a coroutine. The token comes from saved state under the fragment's ARG_TOKEN key.
 * Success goes through the shared auth handling with performLogin set to true. An ApiError with
 * code 410 fires expiredLink, and any other failure goes to handleError. Every state change is
 * followed by notifyChanged so the fragment redraws.
 */
package com.ixnotor.auth.restore_password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixnotor.auth.base.BaseAuthViewModel
import com.ixnotor.core.FcmHelper
import com.ixnotor.core.util.LiveEvent
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.prefs.AppPreferences
import kotlinx.coroutines.launch

class RestorePasswordViewModel(
    savedStateHandle: SavedStateHandle,
    authRepository: AuthRepository,
    preferences: AppPreferences,
    fcmHelper: FcmHelper,
) : BaseAuthViewModel(savedStateHandle, authRepository, preferences, fcmHelper) {

    /**
     * Falls back to an empty string when the argument is absent, and the request is still sent
     * with it.
     */
    private val token: String
        get() = savedStateHandle.get<String>(RestorePasswordFragment.ARG_TOKEN) ?: ""

    override val performLogin: Boolean
        get() = true

    var submitProgress = false
        private set

    val expiredLink = LiveEvent<Unit>()
    val repeatPasswordError = LiveEvent<String>()

    fun submit(password: String, repeatPassword: String) {
        // Both checks run before returning, so each field shows its own error at once. For
        // example, "" and "a" report both the mismatch and the missing password.
        var hasError = false
        if (password != repeatPassword) {
            hasError = true
            repeatPasswordError.value = "New passwords do not match"
        }

        if (password.isEmpty()) {
            hasError = true
            passwordError.value = "Password is required"
        }

        if (hasError) {
            notifyChanged()
            return
        }

        // Set before launching, so the inputs are already disabled while the request is in flight.
        submitProgress = true
        notifyChanged()

        viewModelScope.launch {
            authRepository.restorePassword(token, password).onSuccess {
                handleAuthSuccess(it)
            }.onFailure {
                when {
                    // 410 means the restore link is no longer valid
                    it is ApiError && it.code == 410 -> expiredLink.value = Unit
                    else -> handleError(it)
                }
            }
            // Reached after either the success or the failure branch, so the form is always
            // re-enabled once the request ends.
            submitProgress = false
            notifyChanged()
        }
    }
}
