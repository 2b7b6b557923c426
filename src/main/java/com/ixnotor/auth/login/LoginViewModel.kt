/*
 * Checks the typed credentials and runs the repository login with the captcha token. loginProgress
 * stays true for the whole request, and notifyChanged is called at each step so the screen can
 * refresh.
 */
package com.ixnotor.auth.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixnotor.auth.base.BaseAuthViewModel
import com.ixnotor.core.FcmHelper
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.prefs.AppPreferences
import kotlinx.coroutines.launch

class LoginViewModel(savedStateHandle: SavedStateHandle,
                     authRepository: AuthRepository,
                     preferences: AppPreferences,
                     fcmHelper: FcmHelper): BaseAuthViewModel(savedStateHandle, authRepository, preferences, fcmHelper) {

    var loginProgress: Boolean = false
        private set
    override val performLogin: Boolean
        get() = true

    fun login(login: String, password: String) {
        // Both checks run before returning, so empty login and password set both messages; one
        // notifyChanged follows, and no request is made.
        var errors = false
        if (password.isEmpty()) {
            passwordError.value = "Password is required"
            errors = true
        }
        if (login.isEmpty()) {
            loginError.value = "Email is required"
            errors = true
        }
        if (errors) {
            notifyChanged()
            return
        }
        // The flag is raised and announced before the coroutine starts, so the screen is disabled
        // before the request begins.
        loginProgress = true
        notifyChanged()
        viewModelScope.launch {
            handleAuth(
                authRepository.login(login, password, captchaToken)
            )
            // Cleared only after handleAuth has processed the repository result.
            loginProgress = false
            notifyChanged()
        }
    }
}
