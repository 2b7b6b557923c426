/*
 * Runs a change-email dialog as a small state machine. The new address is checked through the
 * settings repository. Depending on whether the cached app init data says the user has a password,
 * the dialog moves to CONFIRM_PASSWORD or NO_PASSWORD. A confirmed password creates an identity
 * code, and the code plus the stored email and uid are saved, which sets dismissed. Every change
 * reaches the single observer through onModelChanged, and each launched job is tracked in
 * CompositeCoroutines so it can be cancelled. A main-looper Handler refreshes the resend countdown
 * every 200 ms while time remains.
 */
package com.ixnotor.settings.tabs.general.dialog

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.core.util.positionInMsToString
import com.ixnotor.data.identity.IdentityCheckReason
import com.ixnotor.data.identity.IdentityRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.settings.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChangeEmailDialogViewModel(
    private val scope: CoroutineScope
) : KoinComponent {

    private val repository: SettingsRepository by inject()
    private val identityRepository: IdentityRepository by inject()
    private val preferences: AppPreferences by inject()

    private val coroutines = CompositeCoroutines()

    /**
     * Message 255 calls updateDtaExpireResendButton, which posts 255 again while time remains,
     * forming a loop that only removeMessages(255) breaks.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == 255) {
                updateDtaExpireResendButton()
            }
        }
    }

    interface Observer : ModelObserver<ChangeEmailDialogViewModel> {
        fun showMessage(message: String)
    }

    var observer: Observer? = null

    enum class State {
        CHECK_EMAIL, CONFIRM_PASSWORD, NO_PASSWORD, VERIFY_CODE
    }

    /**
     * Every transition clears all three inline errors; only a return to CHECK_EMAIL also stops the
     * countdown and cancels tracked jobs.
     */
    var state = State.CHECK_EMAIL
        private set(value) {
            field = value
            submitEmailError = null
            submitCodeError = null
            submitPasswordError = null

            if (value != State.CHECK_EMAIL) {
                return
            }

            handler.removeMessages(255)
            coroutines.clear()
        }

    var submitEmailError: String? = null
    var submitCodeError: String? = null
    var submitPasswordError: String? = null

    var isSubmitEmailProgress = false
        private set
    var isSubmitCodeProgress = false
        private set
    var isSubmitPasswordProgress = false
        private set

    private var newEmail: String? = null

    private var verifyUid: String? = null
    var verifyDest: String? = null
        private set

    var resendVerifyCodeEnabled = false
        private set
    var resendVerifyCodeTime: String? = null
        private set
    private var dtaExpireResend = 0L

    var dismissed = false
        private set

    fun submitEmail(email: String) {
        if (isSubmitEmailProgress) {
            return
        }

        if (email.isEmpty()) {
            submitEmailError = "Email is required"
            notifyChanged()
            return
        }

        val job = scope.launch {
            isSubmitEmailProgress = true
            notifyChanged()

            // On success the email is kept for saveEmail later; missing init data or a null
            // hasPassword goes to NO_PASSWORD.
            repository.checkEmail(email)
                .onSuccess {
                    newEmail = email
                    state = if (preferences.getAppInitData()?.user?.hasPassword == true) {
                        State.CONFIRM_PASSWORD
                    } else {
                        State.NO_PASSWORD
                    }
                }
                .onFailure { throwable ->
                    val error = ApiErrorHandler(throwable)
                    // Validation errors are shown inline under the field, and any other error goes
                    // to the observer as a message.
                    if (error.isValidationError) {
                        submitEmailError = error.message
                    } else {
                        showMessage(error.message)
                    }
                }

            isSubmitEmailProgress = false
            notifyChanged()
        }
        coroutines.add(job)
    }

    fun submitPassword(password: String) {
        if (isSubmitPasswordProgress) {
            return
        }

        if (password.isEmpty()) {
            submitPasswordError = "Password is required"
            notifyChanged()
            return
        }

        val job = scope.launch {
            isSubmitPasswordProgress = true
            notifyChanged()

            identityRepository.createCode(
                password = password,
                reason = IdentityCheckReason.EMAIL_VERIFICATION
            )
                .onSuccess { res ->
                    state = State.VERIFY_CODE
                    verifyUid = res.uid
                    // The code destination is the email when present, otherwise the phone joined
                    // as "+" code, space, number, e.g. code 44 and number 7000 give "+44 7000".
                    verifyDest = res.email ?: "+${res.phoneCode} ${res.phoneNumber}"
                    // Starts the resend countdown for the newly created code.
                    setDtaExpireResend(res.dtaExpireResend)
                }
                .onFailure { throwable ->
                    val error = ApiErrorHandler(throwable)
                    if (error.isValidationError) {
                        submitPasswordError = error.message
                    } else {
                        showMessage(error.message)
                    }
                }

            isSubmitPasswordProgress = false
            notifyChanged()
        }
        coroutines.add(job)
    }

    /**
     * Clears a stale error, notifying only if one was set, and auto-submits only when the code is
     * exactly 4 characters long.
     */
    fun onSubmitCodeChanged(code: String) {
        val hasError = submitCodeError != null
        submitCodeError = null
        if (hasError) {
            notifyChanged()
        }

        if (code.length == 4) {
            submitCodeImpl(code)
        }
    }

    fun submitCode(code: String) {
        // Manual submit rejects only an empty code, so any other length goes to the server.
        if (code.isEmpty()) {
            submitCodeError = "Code required"
            notifyChanged()
            return
        }
        submitCodeImpl(code)
    }

    private fun submitCodeImpl(code: String) {
        if (isSubmitCodeProgress) {
            return
        }

        val job = scope.launch {
            isSubmitCodeProgress = true
            notifyChanged()

            // Missing email or uid are sent as empty strings rather than stopping the call.
            repository.saveEmail(
                email = newEmail.orEmpty(),
                identityUid = verifyUid.orEmpty(),
                code = code
            )
                .onSuccess {
                    // success = close dialog
                    dismissed = true
                }
                .onFailure { throwable ->
                    val error = ApiErrorHandler(throwable)
                    if (error.isValidationError) {
                        submitCodeError = error.message
                    } else {
                        showMessage(error.message)
                    }
                }

            isSubmitCodeProgress = false
            notifyChanged()
        }
        coroutines.add(job)
    }

    // region RESEND CODE

    fun resendVerifyCode() {
        // Enabled only once the countdown ends; it is turned off at coroutine start so the button
        // can't fire twice.
        if (!resendVerifyCodeEnabled) {
            return
        }

        val job = scope.launch {
            resendVerifyCodeEnabled = false
            notifyChanged()

            identityRepository.resendCode(verifyUid)
                .onSuccess {
                    setDtaExpireResend(it.dtaExpireResend)
                }
                .onFailure {
                    // On failure the button is enabled again so the user can retry.
                    resendVerifyCodeEnabled = true
                    notifyChanged()
                    showMessage(ApiErrorHandler(it).message)
                }
        }
        coroutines.add(job)
    }

    private fun setDtaExpireResend(dateTime: DateTime?) {
        // A null expiry falls back to now, so the resend button becomes available at once.
        dtaExpireResend = dateTime?.millis ?: System.currentTimeMillis()
        updateDtaExpireResendButton()
    }

    private fun updateDtaExpireResendButton() {
        handler.removeMessages(255)

        val now = System.currentTimeMillis()
        // Example: an expiry 5,300 ms ahead gives diff 5300, so resend stays disabled, the time
        // text is formatted and the next tick is posted after 200 ms; at diff 900 it is enabled,
        // the text is null and no further tick is posted.
        val diff = dtaExpireResend - now
        resendVerifyCodeEnabled = diff < 1000L
        resendVerifyCodeTime = if (diff >= 1000L) {
            handler.sendEmptyMessageDelayed(255, 200L)
            diff.positionInMsToString()
        } else {
            null
        }

        notifyChanged()
    }

    // endregion

    private fun showMessage(message: String?) {
        // Null or empty messages are dropped so the observer never shows a blank message.
        if (message.isNullOrEmpty()) {
            return
        }

        observer?.showMessage(message)
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    /**
     * Stops the countdown and cancels jobs but leaves the state, email and uid as they are.
     */
    fun onCleared() {
        handler.removeMessages(255)
        coroutines.clear()
    }

    /**
     * Cancelling clears pending work and returns to CHECK_EMAIL, whose setter also clears the
     * errors; newEmail and verifyUid keep their values until the next flow overwrites them.
     */
    fun cancelCodeSubmit() {
        onCleared()
        state = State.CHECK_EMAIL
        notifyChanged()
    }

    /**
     * Leaving the password step resets the dialog the same way as leaving the code step.
     */
    fun cancelPasswordSubmit() = cancelCodeSubmit()
}
