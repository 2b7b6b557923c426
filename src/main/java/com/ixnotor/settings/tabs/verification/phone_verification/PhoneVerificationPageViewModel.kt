/*
 * Runs a phone verification flow as a sequence of screens: it loads the saved phone data,
 * validates and saves a new number, asks for a password or a CONFIRM_GOOGLE step, sends an SMS
 * code, and confirms that code before navigating away. All UI state lives in mutable properties,
 * and every change is pushed to the single observer through notifyChanged. Each network call is
 * launched on the injected scope and tracked in CompositeCoroutines, so refresh and dispose can
 * cancel it. A main-looper Handler repeatedly re-runs the resend countdown until the resend button
 * unlocks.
 */
package com.ixnotor.settings.tabs.verification.phone_verification

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.core.util.positionInMsToString
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.settings.data_source.model.SettingsVerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PhoneVerificationPageViewModel(
    private val scope: CoroutineScope,
    override val browser: UdPageBrowser,
) : UdPageViewModel, KoinComponent {

    private val repository by inject<SettingsRepository>()
    private val preferences by inject<AppPreferences>()

    /**
     * Every state assignment cancels any pending countdown tick. submitPassword therefore sets
     * VERIFY_CODE before it starts the countdown, and leaving that screen stops the timer.
     */
    var state = UiState.INIT
        private set(value) {
            field = value

            handler.removeMessages(MSG_ID_UPDATE_DTA_EXPIRE_RESEND)
        }

    private val coroutines = CompositeCoroutines()
    private var verifyUid: String? = null
    /**
     * Epoch milliseconds at which resending becomes allowed, where 0 means no countdown.
     */
    private var dtaExpireResend = 0L

    var options: List<SettingsVerData.Option>? = null
    var selectedOption: SettingsVerData.Option? = null

    /**
     * Positions match options one to one, so an index from this list can be passed straight to
     * selectOptionAt. A null label shows as an empty string.
     */
    val optionsLabels: List<String> get() = options?.map { it.label ?: "" } ?: emptyList()
    /**
     * The match is made by value, not by identity, and the result is -1 when options is null or no
     * option matches.
     */
    val selectedOptionIndex: Int
        get() = options?.indexOfFirst { it.value == this.selectedOption?.value }
            ?: -1

    var phoneCode: String? = null
    var phoneNumber: String? = null
    var enterPhoneError: String? = null
        private set
    var isSubmitCodeProgress = false
        private set
    var submitPhoneProgress = false
        private set
    var submitPasswordProgress = false
        private set
    var passwordError: String? = null
    var smsError: String? = null
        private set
    var verifyDest: String? = null
        private set
    var resendVerifyCodeEnabled = false
        private set
    var resendVerifyCodeTime: String? = null
        private set
    var submitCodeError: String? = null
        private set

    /**
     * Ticks run on the main thread, and only the countdown message id is acted on.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_ID_UPDATE_DTA_EXPIRE_RESEND -> updateDtaExpireResendButton()
            }
        }
    }

    init {
        fetchInitData()
    }

    /**
     * Clearing coroutines first cancels in-flight requests, so a stale response cannot overwrite
     * the freshly reset fields.
     */
    private fun fetchInitData() {
        coroutines.clear()
        state = UiState.INIT
        notifyChanged()
        scope.launch {
            repository.getVerPhoneData().onSuccess { phoneData ->
                state = UiState.ENTER_PHONE_NUMBER
                phoneCode = phoneData.phoneCode
                phoneNumber = phoneData.phoneNumber
                options = phoneData.phoneCodeOptions
                // This stays null when no option's value equals the returned phone code, and the
                // free-text code is kept.
                selectedOption = options?.firstOrNull { it.value == phoneData.phoneCode }
                enterPhoneError = null
                submitPhoneProgress = false
                submitPasswordProgress = false
                passwordError = null
                verifyUid = null
                verifyDest = null
                dtaExpireResend = 0
                resendVerifyCodeEnabled = false
                resendVerifyCodeTime = null
                isSubmitCodeProgress = false
                submitCodeError = null
                smsError = null
                handler.removeMessages(MSG_ID_UPDATE_DTA_EXPIRE_RESEND)
                notifyChanged()
            }.onFailure {
                // An ApiError with code 410 sends the user back to the verification page instead
                // of showing an error.
                if (it is ApiError && it.code == 410) {
                    browser.navigate("/settings/verification", true)
                } else browser.handleError(it)
            }
        }.also { coroutines.add(it) }
    }

    /**
     * An out-of-range index sets both the selection and phoneCode to null.
     */
    fun selectOptionAt(index: Int) {
        selectedOption = this.options?.getOrNull(index)
        phoneCode = selectedOption?.value
        enterPhoneError = null
        notifyChanged()
    }

    /**
     * The equality guard avoids a notify loop when the UI echoes back the value it just received.
     * Typing a code also re-syncs the picker to the matching option, or to null.
     */
    fun onCodeChanged(value: String) {
        if (phoneCode != value) {
            phoneCode = value
            selectedOption = options?.firstOrNull { it.value == value }
            enterPhoneError = null
            notifyChanged()
        }
    }

    fun onNumberChanged(value: String) {
        if (phoneNumber != value) {
            phoneNumber = value
            enterPhoneError = null
            notifyChanged()
        }
    }

    /**
     * The entered phone values are kept, and the state setter drops any running countdown.
     */
    fun onCancelClick() {
        state = UiState.ENTER_PHONE_NUMBER
        notifyChanged()
    }

    fun submitPhoneNumber() {
        // The code is checked before the number, so only one message shows at a time.
        if (phoneCode.isNullOrEmpty()) {
            enterPhoneError = "Phone code is required."
            notifyChanged()
            return
        }
        if (phoneNumber.isNullOrEmpty()) {
            enterPhoneError = "Phone number is required."
            notifyChanged()
            return
        }

        submitPhoneProgress = true
        enterPhoneError = null
        notifyChanged()
        scope.launch {
            repository.saveVerPhone(phoneCode ?: "", phoneNumber ?: "").onSuccess {
                // Without user data a password confirmation is assumed
                val hasPassword = preferences.appInitData?.user?.hasPassword ?: true
                state = if (hasPassword)
                    UiState.CONFIRM_PASSWORD
                else
                    UiState.CONFIRM_GOOGLE
            }.onFailure {
                // Validation errors appear inline under the field. Any other failure goes to the
                // browser and clears the field error.
                val error = ApiErrorHandler(it)
                enterPhoneError = when {
                    error.isValidationError -> error.message
                    else -> {
                        browser.handleError(it)
                        null
                    }
                }
            }
            // The progress flag is reset after success or failure alike, followed by a single
            // notification.
            submitPhoneProgress = false
            notifyChanged()
        }.also { coroutines.add(it) }

    }

    fun submitPassword(password: String) {
        submitPasswordProgress = true
        notifyChanged()
        scope.launch {
            repository.sendVerCodeByPassword(password).onSuccess {
                state = UiState.VERIFY_CODE
                verifyUid = it.uid
                // For example, phoneCode "1" and phoneNumber "5550100" give "+1 5550100".
                verifyDest = "+" + it.phoneCode + " " + it.phoneNumber
                setDtaExpireResend(it.dtaExpireResend)
            }.onFailure {
                val error = ApiErrorHandler(it)
                // A non-empty "sms_error" entry switches the flow to the SMS_ERROR screen instead
                // of showing a password error.
                smsError = error.getError("sms_error")
                if (smsError.isNullOrEmpty()) {
                    passwordError = when {
                        error.isValidationError -> error.message
                        else -> {
                            browser.handleError(it)
                            null
                        }
                    }
                } else {
                    state = UiState.SMS_ERROR
                    passwordError = null
                }
            }
            submitPasswordProgress = false
            notifyChanged()
        }.also { coroutines.add(it) }
    }

    /**
     * The code is auto-submitted once exactly 4 characters are typed. A notification is sent only
     * if an error was actually cleared.
     */
    fun onVerifyCodeChanged(code: String) {
        val hasError = submitCodeError != null

        submitCodeError = null
        if (hasError) notifyChanged()

        if (code.length == 4) submitCodeImpl(code)
    }

    /**
     * A manual submit rejects only an empty code, so any other length reaches the server.
     */
    fun submitVerifyCode(code: String) {
        if (code.isEmpty()) {
            submitCodeError = "Code required"
            notifyChanged()
            return
        }
        submitCodeImpl(code)
    }

    /**
     * The button is disabled before the request, which blocks repeat taps. Success restarts the
     * countdown from the new expiry, and failure re-enables the button.
     */
    fun resendVerifyCode() {
        if (!resendVerifyCodeEnabled) return

        scope.launch {
            resendVerifyCodeEnabled = false
            notifyChanged()

            repository.resendVerCode(verifyUid)
                .onSuccess { setDtaExpireResend(it.dtaExpireResend) }
                .onFailure {
                    resendVerifyCodeEnabled = true
                    notifyChanged()
                    browser.handleError(it)
                }
        }.also { coroutines.add(it) }
    }

    private fun submitCodeImpl(code: String) {
        // The flag skips a new submission while one is in progress, for example an auto-submit
        // followed by a manual tap.
        if (isSubmitCodeProgress) return

        scope.launch {
            isSubmitCodeProgress = true
            notifyChanged()
            repository.confirmCode(verifyUid, code)
                .onSuccess { browser.navigate("/settings/verification", true) }
                .onFailure {
                    val error = ApiErrorHandler(it)
                    submitCodeError = when {
                        error.isValidationError -> error.message
                        else -> {
                            browser.handleError(it)
                            null
                        }
                    }
                }
            isSubmitCodeProgress = false
            notifyChanged()
        }.also { coroutines.add(it) }
    }

    private fun setDtaExpireResend(expireResend: DateTime?) {
        // A null expiry becomes "now", so diff is near 0 and the button unlocks at once without
        // scheduling a tick.
        dtaExpireResend = expireResend?.millis ?: System.currentTimeMillis()
        updateDtaExpireResendButton()
    }

    private fun updateDtaExpireResendButton() {
        // Removing the pending message before possibly posting a new one keeps at most one tick
        // queued.
        handler.removeMessages(MSG_ID_UPDATE_DTA_EXPIRE_RESEND)

        val diff = dtaExpireResend - System.currentTimeMillis()
        // Example: an expiry 5,300 ms ahead leaves the button disabled and shows the remaining
        // time. Ticks repeat every 200 ms until less than a second remains. When diff is exactly
        // 1000, the button stays disabled and another tick is scheduled.
        resendVerifyCodeEnabled = diff < 1000
        // At diff 999 the button is enabled, the time label becomes null, and ticking stops.
        resendVerifyCodeTime = if (diff >= 1000) {
            handler.sendEmptyMessageDelayed(MSG_ID_UPDATE_DTA_EXPIRE_RESEND, 200)
            positionInMsToString(diff)
        } else null
        notifyChanged()
    }

    private fun notifyChanged() {
        // Without an observer, the changes are only stored.
        observer?.onModelChanged(this)
    }

    override fun refresh() {
        fetchInitData()
    }

    /**
     * The observer is not cleared here, so it must be detached separately.
     */
    override fun dispose() {
        handler.removeMessages(MSG_ID_UPDATE_DTA_EXPIRE_RESEND)
        coroutines.clear()
    }

    /**
     * Assigning an observer immediately pushes the current state to it, so a newly attached view
     * starts in sync.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    /**
     * INIT shows while data loads. Password success leads to VERIFY_CODE, and an "sms_error"
     * response leads to SMS_ERROR.
     */
    enum class UiState {
        INIT,
        ENTER_PHONE_NUMBER,
        CONFIRM_PASSWORD,
        CONFIRM_GOOGLE,
        VERIFY_CODE,
        SMS_ERROR,
    }

    interface Observer : ModelObserver<PhoneVerificationPageViewModel>

    private companion object {
        /**
         * This is the id of the only message type the handler processes.
         */
        private const val MSG_ID_UPDATE_DTA_EXPIRE_RESEND = 255
    }
}
