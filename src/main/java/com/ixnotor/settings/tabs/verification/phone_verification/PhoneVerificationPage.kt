/*
 * Drives the phone verification screen from a view model that moves it through named states such
 * as entering a phone number, confirming the account password, confirming with Google, entering an
 * SMS code and an SMS error. createView wires each input and button to a view model call and then
 * subscribes as observer, and destroyView hides the keyboard and unsubscribes. On each
 * notification onModelChanged redraws the page. It runs keyboard and field-reset steps only when
 * the state differs from the last one seen. It then shows at most one state's layout and copies
 * progress flags, texts and errors into the views.
 */
package com.ixnotor.settings.tabs.verification.phone_verification

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.inSpans

import com.ixnotor.core.page_browser.UdPage
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.setTextIfChanged
import com.ixnotor.settings.R
import com.ixnotor.settings.SettingsNavigator
import com.ixnotor.settings.databinding.SettingsPagePhoneVerificationBinding

class PhoneVerificationPage(
    override val viewModel: PhoneVerificationPageViewModel,
    override val browser: UdPageBrowser
) : UdPage, PhoneVerificationPageViewModel.Observer {

    private var binding: SettingsPagePhoneVerificationBinding? = null
    /**
     * Starts at INIT, so the first model whose state differs from INIT triggers that state's
     * keyboard and field-reset handling in onModelChanged.
     */
    private var prevState: PhoneVerificationPageViewModel.UiState? = PhoneVerificationPageViewModel.UiState.INIT

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.settings_page_phone_verification, parent, false)
        val binding = SettingsPagePhoneVerificationBinding.bind(view)

        // The dropdown is rebuilt on each click from the view model's current labels and selected
        // index; picking an item goes back through selectOptionAt.
        binding.dropCountry.setOnClickListener { v ->
            UdDrop()
                .setItems(viewModel.optionsLabels)
                .setSelectedItemIndex(viewModel.selectedOptionIndex)
                .setOnItemClickListener { viewModel.selectOptionAt(it) }
                .show(v)
        }

        binding.etCode.afterTextChanged(viewModel::onCodeChanged)
        binding.etNumber.afterTextChanged(viewModel::onNumberChanged)
        binding.btnContinuePhone.setOnClickListener {
            viewModel.submitPhoneNumber()
        }
        // Cancel on the password, Google and code steps, and try-again on the SMS error step, all
        // call onCancelClick, so the state that follows comes from the view model.
        binding.cancelConfirmPassword.setOnClickListener {
            viewModel.onCancelClick()
        }
        binding.btnCancelAuthorizeGoogle.setOnClickListener {
            viewModel.onCancelClick()
        }
        binding.btnCancelVerify.setOnClickListener {
            viewModel.onCancelClick()
        }
        binding.btnSubmitPassword.setOnClickListener {
            viewModel.submitPassword(binding.passwordInputField.text)
        }
        binding.smsErrorBtnTryAgain.setOnClickListener {
            viewModel.onCancelClick()
        }
        binding.passwordInputField.setHint("Ixnotor account password")
        // Any edit to the password clears the stored password error, so the next redraw passes
        // null to setError.
        binding.passwordInputField.doAfterTextChanged = {
            viewModel.passwordError = null
        }
        binding.verifyCode.setNotEmptyHint("Code")
        binding.verifyCode.doAfterTextChanged = {
            viewModel.onVerifyCodeChanged(it)
        }
        binding.btnNewVerifyCode.setOnClickListener {
            viewModel.resendVerifyCode()
        }
        binding.btnVerify.setOnClickListener {
            viewModel.submitVerifyCode(binding.verifyCode.text)
        }
        binding.smsErrorContactSupport.movementMethod = LinkMovementMethod.getInstance()
        // Only the middle phrase is clickable, and it opens the support chat only when the view's
        // context implements SettingsNavigator; the LinkMovementMethod set above is what lets the
        // span receive clicks.
        binding.smsErrorContactSupport.text = SpannableStringBuilder()
            .append("If you think something is wrong with your verification please do not hesitate to get straight to the ")
            .inSpans(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    (widget.context as? SettingsNavigator)?.showSupportChat()
                }
            }) {
                append("support team")
            }
            .append(" and talk to us.")
        // The binding is stored before subscribing, so onModelChanged, which returns early while
        // binding is null, has views to update once observer is set.
        this.binding = binding

        viewModel.observer = this

        return view
    }

    override fun destroyView() {
        // The keyboard is hidden through the root before binding is cleared; after that,
        // onModelChanged returns immediately.
        binding?.root?.hideKeyboard()
        viewModel.observer = null
        binding = null
    }

    override fun onModelChanged(model: PhoneVerificationPageViewModel) {
        val binding = this.binding ?: return

        // These steps run only on a state change, so repeated notifications within one state, such
        // as progress or error updates, don't wipe what the user has typed.
        if (prevState != model.state) {
            prevState = model.state
            when (model.state) {
                PhoneVerificationPageViewModel.UiState.ENTER_PHONE_NUMBER,
                PhoneVerificationPageViewModel.UiState.CONFIRM_GOOGLE,
                PhoneVerificationPageViewModel.UiState.SMS_ERROR -> {
                    binding.root.hideKeyboard()
                }

                PhoneVerificationPageViewModel.UiState.CONFIRM_PASSWORD -> {
                    // Entering CONFIRM_PASSWORD or VERIFY_CODE empties that step's field and
                    // raises the keyboard for it, while the three states above hide it.
                    binding.passwordInputField.setText(null)
                    binding.passwordInputField.showKeyboard()
                }

                PhoneVerificationPageViewModel.UiState.VERIFY_CODE -> {
                    binding.verifyCode.setText(null)
                    binding.verifyCode.showKeyboard()
                }

                else -> {}
            }
        }

        // Each layout is visible only in its own state. In INIT or any other state all five are
        // hidden.
        binding.enterPhoneLayout.visibility =
            if (model.state == PhoneVerificationPageViewModel.UiState.ENTER_PHONE_NUMBER) View.VISIBLE else View.GONE
        binding.confirmPasswordLayout.visibility =
            if (model.state == PhoneVerificationPageViewModel.UiState.CONFIRM_PASSWORD) View.VISIBLE else View.GONE
        binding.authorizeGoogleContainer.visibility =
            if (model.state == PhoneVerificationPageViewModel.UiState.CONFIRM_GOOGLE) View.VISIBLE else View.GONE
        binding.verifyLayout.visibility =
            if (model.state == PhoneVerificationPageViewModel.UiState.VERIFY_CODE) View.VISIBLE else View.GONE
        binding.smsErrorLayout.visibility =
            if (model.state == PhoneVerificationPageViewModel.UiState.SMS_ERROR) View.VISIBLE else View.GONE

        binding.btnContinuePhone.setLoading(model.submitPhoneProgress)
        // setTextIfChanged writes only when the text differs, so echoing back the value the user
        // just typed doesn't disturb the fields wired to afterTextChanged above.
        binding.etCode.setTextIfChanged(model.phoneCode)
        binding.etNumber.setTextIfChanged(model.phoneNumber)
        binding.dropCountry.setText(model.selectedOption?.label ?: "Select")
        binding.phoneValidationError.setText(model.enterPhoneError)
        binding.passwordInputField.setError(model.passwordError)
        binding.btnSubmitPassword.setLoading(model.submitPasswordProgress)
        binding.btnVerify.setLoading(model.isSubmitCodeProgress)
        binding.verifyDest.setText(model.verifyDest)
        binding.btnNewVerifyCode.isEnabled = model.resendVerifyCodeEnabled
        binding.verifyCode.setError(model.submitCodeError)
        // For example, phoneCode 44 and phoneNumber 7700 render as "+44 7700".
        binding.smsErrorPhoneNumber.text = "+${model.phoneCode} ${model.phoneNumber}"
        binding.smsErrorReason.text = "Reason: ${model.smsError}"

        // A non-null resendVerifyCodeTime is appended to the label, so 30 gives "Get new code
        // (30)"; null shows the plain label.
        if (model.resendVerifyCodeTime == null) {
            binding.btnNewVerifyCode.setText("Get new code")
        } else {
            binding.btnNewVerifyCode.text = "Get new code (${model.resendVerifyCodeTime})"
        }
    }
}
