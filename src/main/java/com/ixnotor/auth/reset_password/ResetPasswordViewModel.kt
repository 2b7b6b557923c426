/*
 * Drives the reset-password request. submit() rejects an empty address through loginError;
 * otherwise it sets submitProgress and, in viewModelScope, asks authRepository for a
 * forgot-password token using the current captchaToken. Each change to submitProgress calls
 * notifyChanged().
 */
package com.ixnotor.auth.reset_password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixnotor.auth.base.BaseAuthViewModel
import com.ixnotor.core.FcmHelper
import com.ixnotor.core.util.LiveEvent
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.prefs.AppPreferences
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    authRepository: AuthRepository,
    preferences: AppPreferences,
    fcmHelper: FcmHelper
) : BaseAuthViewModel(savedStateHandle, authRepository, preferences, fcmHelper) {

    var submitProgress: Boolean = false
        private set(value) {
            field = value
            notifyChanged()
        }

    var submittedMailbox = LiveEvent<String>()

    override val performLogin: Boolean
        get() = false

    fun submit(email: String) {
        // Only an empty string is rejected here, so input made only of spaces still goes to the
        // repository.
        if (email.isEmpty()) {
            loginError.value = "Email is required"
            notifyChanged()
            return
        }
        submitProgress = true
        viewModelScope.launch {
            authRepository.createForgotPasswordToken(email, captchaToken).apply {
                if (isSuccess) {
                    // Only the part after the first '@' is published, and an address with no '@'
                    // is published whole.
                    submittedMailbox.value = email.substringAfter("@")
                }
                exceptionOrNull()?.let { handleError(it) }
                // Cleared after both success and failure, so the form is enabled again either way.
                submitProgress = false
            }
        }
    }

}
