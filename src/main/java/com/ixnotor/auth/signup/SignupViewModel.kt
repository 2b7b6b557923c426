/*
 * Validates the signup fields and sends the request. Empty fields get per-field error messages and
 * no request is made. Otherwise signupProgress is raised, and the repository signup call runs in
 * viewModelScope with the captcha token held by the base class. The response is passed to
 * handleAuth, and then progress is cleared. notifyChanged follows each state change so the screen
 * can redraw.
 */
package com.ixnotor.auth.signup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixnotor.auth.base.BaseAuthViewModel
import com.ixnotor.core.FcmHelper
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.prefs.AppPreferences
import kotlinx.coroutines.launch

class SignupViewModel(
    savedStateHandle: SavedStateHandle,
    authRepository: AuthRepository,
    preferences: AppPreferences,
    fcmHelper: FcmHelper,
) : BaseAuthViewModel(savedStateHandle, authRepository, preferences, fcmHelper) {

    override val performLogin: Boolean get() = false

    /**
     * Only signUp writes this. It is true from just before the request until handleAuth returns.
     */
    var signupProgress: Boolean = false
        private set

    fun signUp(
        name: String,
        login: String,
        password: String,
    ) {
        // All three fields are checked before returning, so every empty field reports at once. For
        // example, an empty name and an empty password set two errors and send nothing.
        var hasError = false

        if (password.isEmpty()) {
            passwordError.value = "Password is required"
            hasError = true
        }
        if (login.isEmpty()) {
            loginError.value = "Email is required"
            hasError = true
        }
        if (name.isEmpty()) {
            nameError.value = "Name is required"
            hasError = true
        }

        if (hasError) {
            notifyChanged()
            return
        }

        signupProgress = true
        notifyChanged()

        viewModelScope.launch {
            val response = authRepository.signup(
                name,
                login,
                password,
                captchaToken
            )

            // signupProgress is cleared only after handleAuth returns, so the controls stay
            // disabled while the response is handled.
            handleAuth(response)

            signupProgress = false
            notifyChanged()
        }
    }
}
