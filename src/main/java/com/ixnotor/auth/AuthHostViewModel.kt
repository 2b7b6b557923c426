/*
 * Keeps the auth flow as a stack of Screen objects whose top is shown, and signals each change
 * through modelChanged so observers reread currentScreen. Show methods rebuild the stack over a
 * StartScreen base; those needing a captcha flag first await checkNeedCaptcha, where each new
 * request cancels the last. A saved restore token is validated and the session logged out before
 * the restore screen appears. Validation errors go to alertMessage, others to snackbarMessage.
 */
package com.ixnotor.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.util.LiveEvent
import com.ixnotor.data.auth.AuthApiModel
import com.ixnotor.data.auth.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthHostViewModel(savedStateHandle: SavedStateHandle, private val authRepository: AuthRepository) : ViewModel() {

    /**
     * Ordered bottom to top; emptying it leaves currentScreen null.
     */
    private val screenStack = mutableListOf<Screen>()

    val redirect = LiveEvent<String>()
    val alertMessage = LiveEvent<String>()
    val snackbarMessage = LiveEvent<String>()
    /**
     * Carries no data; each Unit only tells observers to read currentScreen again.
     */
    val modelChanged = MutableLiveData<Unit>()

    init {
        screenStack.add(StartScreen())
        // A true flag shows login without asking about captcha, so its flag stays false.
        val initScreen = savedStateHandle.get<Boolean>(AuthActivity.INIT_LOGIN) ?: false
        if (initScreen) {
            screenStack.add(LoginScreen())
        }
        notifyChanged()
        // The check starts after the stack above is built, which its answer replaces (a fast
        // answer may come back before the coroutine suspends).
        val restoreToken = savedStateHandle.get<String>(AuthActivity.RESTORE_TOKEN) ?: ""
        if (restoreToken.isNotEmpty()) {
            checkRestoreToken(restoreToken)
        }
    }

    val currentScreen: Screen?
        get() = screenStack.lastOrNull()

    private fun checkRestoreToken(token: String) {
        viewModelScope.launch {
            // Success leads to logout, and the restore screen appears only if that also succeeds.
            val result = authRepository.validateForgotPasswordToken(token)
            result
                .onSuccess { logout(token) }
                .onFailure {
                    val error = ApiErrorHandler(it)
                    if (error.code == 410) {
                        showExpiredLinkScreen()
                    } else if (error.isValidationError) {
                        alertMessage.value = error.message
                    } else {
                        snackbarMessage.value = error.message
                    }
                }
        }
    }

    private suspend fun logout(token: String) {
        authRepository.logout()
            .onSuccess {
                // Replaces the whole stack so back from the restore screen returns to StartScreen.
                screenStack.clear()
                screenStack.add(StartScreen())
                screenStack.add(RestorePasswordScreen(token))
                notifyChanged()
            }
            .onFailure { handleError(it) }
    }


    fun toggleLoginSignupScreens() {
        if (currentScreen is LoginScreen) {
            showSignupScreen()
        } else {
            showLoginScreen()
        }
    }

    /**
     * Only the latest captcha check may deliver its action; popScreen cancels it too.
     */
    private var checkCaptchaJob: Job? = null

    private fun checkNeedCaptcha(action: (needCaptcha: Boolean) -> Unit) {
        // Cancelling the pending check drops its navigation, so rapid taps end on the last
        // request's screen.
        checkCaptchaJob?.cancel()
        checkCaptchaJob = viewModelScope.launch {
            val result = authRepository.needCaptcha()
            result
                .onSuccess { action(it) }
                .onFailure {
                    handleError(it)
                    // Navigation still proceeds, assuming no captcha, after the error is reported.
                    action(false)
                }
        }
    }

    fun showLoginScreen() {
        checkNeedCaptcha { needCaptcha ->
            screenStack.clear()
            screenStack.add(StartScreen())
            screenStack.add(LoginScreen(needCaptcha))
            notifyChanged()
        }
    }

    fun showSignupScreen() {
        checkNeedCaptcha { needCaptcha ->
            screenStack.clear()
            screenStack.add(StartScreen())
            screenStack.add(SignupScreen(needCaptcha))
            notifyChanged()
        }
    }

    fun showResetPasswordScreen() {
        checkNeedCaptcha { needCaptcha ->
            if (currentScreen is LoginScreen) {
                screenStack.add(ResetPasswordScreen(needCaptcha))
            } else {
                screenStack.clear()
                screenStack.add(StartScreen())
                screenStack.add(ResetPasswordScreen(needCaptcha))
            }
            notifyChanged()
        }
    }

    fun showResetPasswordSuccessScreen(mailbox: String) {
        screenStack.clear()
        screenStack.add(StartScreen())
        screenStack.add(ResetPasswordSuccessScreen(mailbox))
        notifyChanged()
    }

    fun showStartScreen() {
        screenStack.clear()
        screenStack.add(StartScreen())
        notifyChanged()
    }

    fun showExpiredLinkScreen() {
        screenStack.clear()
        screenStack.add(StartScreen())
        screenStack.add(ExpiredLinkScreen())
        notifyChanged()
    }

    /**
     * Popping the sole StartScreen empties the stack and notifies with currentScreen null.
     */
    fun popScreen() {
        //clear captcha job
        checkCaptchaJob?.cancel()
        //remove screen
        screenStack.removeLastOrNull()
        val last = screenStack.lastOrNull()
        //check if current screen supports captcha
        if (last is ScreenWithCaptcha) {
            //if yes, get actual captcha state and notify screen changes
            checkNeedCaptcha {
                // The flag is changed on the existing screen object, not a new one, before
                // observers are told.
                last.needCaptha = it
                notifyChanged()
            }
        } else {
            //just notify screen changed
            notifyChanged()
        }
    }

    fun login(auth: AuthApiModel) {
        // A missing redirect is sent as an empty string.
        redirect.value = auth.redirect ?: ""
    }

    private fun handleError(error: Throwable) {
        // Shared by logout and the captcha check; checkRestoreToken does the same split itself
        // with an extra 410 case.
        val handler = ApiErrorHandler(error)
        if (handler.isValidationError) {
            alertMessage.value = handler.message
        } else {
            snackbarMessage.value = handler.message
        }
    }

    private fun notifyChanged() {
        modelChanged.value = Unit
    }
}
