/*
 * Shared base for the auth screens' view models: repository results, including Google sign-in,
 * pass through handleAuth, which sends success to handleAuthSuccess and failures to handleError.
 * Success stores the new session in preferences, regenerates the push token and publishes the auth
 * model with a normalized redirect through authSuccess. Errors become field, captcha, alert or
 * snackbar events. Captcha state is held in properties read by subclasses and the UI, and changes
 * made here are announced through modelChanged.
 */
package com.ixnotor.auth.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.FcmHelper
import com.ixnotor.core.util.LiveEvent
import com.ixnotor.data.auth.AuthApiModel
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.prefs.AppPreferences
import kotlinx.coroutines.launch

abstract class BaseAuthViewModel(
    protected val savedStateHandle: SavedStateHandle,
    protected val authRepository: AuthRepository,
    protected val preferences: AppPreferences,
    protected val fcmHelper: FcmHelper,
) : ViewModel() {

    /**
     * True means the server's redirect is used on success; false always sends the user to "/oto".
     */
    abstract val performLogin: Boolean

    var captchaPassed: Boolean = false
        protected set

    private var launchedGoogleAuth: Boolean = false

    var captchaVisible: Boolean = false
        protected set

    var captchaToken: String = ""
        private set

    val nameError = LiveEvent<String>()
    val loginError = LiveEvent<String>()
    val passwordError = LiveEvent<String>()

    val authSuccess = LiveEvent<AuthApiModel>()
    val alertMessage = LiveEvent<String>()
    val snackbarMessage = LiveEvent<String>()

    val modelChanged = MutableLiveData<Unit>()

    init {
        captchaVisible = savedStateHandle.get<Boolean>("needCaptcha") ?: false
        captchaToken = ""
        notifyChanged()
    }

    fun setCaptchaToken(token: String) {
        captchaToken = token
        // An empty token counts as not passed, so setting "" resets the captcha.
        captchaPassed = token.isNotEmpty()
        notifyChanged()
    }

    fun loginByGoogle(token: String) {
        // Ignores repeat calls while a Google login is running; the flag is cleared once its
        // result has been handled.
        if (launchedGoogleAuth) return
        launchedGoogleAuth = true
        viewModelScope.launch {
            val result = authRepository.loginByGoogle(token)
            result.handleAuth()
            launchedGoogleAuth = false
        }
    }

    protected fun Result<AuthApiModel>.handleAuth() {
        onSuccess {
            handleAuthSuccess(it)
        }
        onFailure {
            handleError(it)
        }
    }

    /**
     * The extension above compiles to a JVM method with the same signature, so this one is renamed
     * to avoid a clash.
     */
    @JvmName("handleAuthResult")
    protected fun handleAuth(result: Result<AuthApiModel>) = result.handleAuth()

    protected fun handleAuthSuccess(auth: AuthApiModel) {
        // Clears every stored preference first so nothing from an earlier session stays beside the
        // new login and token.
        preferences.clear()
        preferences.setLogin(auth.login)
        preferences.setAuthToken(auth.token)
        preferences.setShouldRegenerateFcmToken(false)
        fcmHelper.regenerateToken()
        // Example: with performLogin true, redirect "feed" becomes "/feed" and a null redirect
        // becomes "/".
        var redirect = if (performLogin) auth.redirect.orEmpty() else "/oto"
        if (!redirect.startsWith("/")) {
            redirect = "/$redirect"
        }
        authSuccess.value = auth.copy(redirect = redirect)
    }

    protected fun handleError(err: Throwable) {
        val errorHandler = ApiErrorHandler(err)

        when {
            errorHandler.isValidationError -> {
                var errorMessageShown = false
                // Any validation failure drops the captcha token, so the captcha must be solved
                // again.
                captchaToken = ""
                captchaPassed = false

                if (errorHandler.hasError("captcha")) {
                    errorMessageShown = true
                    // The first captcha error only reveals the captcha; once it is visible, the
                    // error is shown as an alert. In both cases the generic alert below is
                    // suppressed.
                    if (!captchaVisible) captchaVisible = true
                    else alertMessage.value = errorHandler.getError()
                } else {
                    captchaVisible = false
                }
                notifyChanged()

                if (errorHandler.hasError("password")) {
                    errorMessageShown = true
                    passwordError.value = errorHandler.getError()
                }

                if (errorHandler.hasError("login") ||
                    errorHandler.hasError("email")
                ) {
                    errorMessageShown = true
                    loginError.value = errorHandler.getError()
                }

                if (errorHandler.hasError("name")) {
                    errorMessageShown = true
                    nameError.value = errorHandler.getError()
                }

                // Falls back to a general alert when no known field matched.
                if (!errorMessageShown) alertMessage.value = errorHandler.message
            }

            else -> {
                snackbarMessage.value = errorHandler.message
            }
        }
    }

    protected fun notifyChanged() {
        modelChanged.value = Unit
    }

}
