/*
 * Runs a dialog for changing the account e-mail, with four steps: check e-mail, confirm password,
 * verify code and no password. Each button and text listener forwards to
 * ChangeEmailDialogViewModel, which holds all state. The dialog registers itself as the model's
 * observer and redraws from the model on each change. show must run before the model notifies,
 * since it assigns the binding and dialog that the callbacks use.
 */
package com.ixnotor.settings.tabs.general.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.provideText
import com.ixnotor.core.util.showKeyboard
import com.ixnotor.settings.databinding.SettingsDialogChangeEmailBinding
import com.ixnotor.settings.tabs.general.dialog.ChangeEmailDialogViewModel.State
import kotlinx.coroutines.CoroutineScope

class ChangeEmailDialog(scope: CoroutineScope): ChangeEmailDialogViewModel.Observer {

    /**
     * Built once per dialog object, so its state lasts across repeated show calls until onCleared
     * runs.
     */
    internal val viewModel = ChangeEmailDialogViewModel(scope)

    private lateinit var binding: SettingsDialogChangeEmailBinding
    private lateinit var dialog: AlertDialog

    /**
     * Starts at CHECK_EMAIL, so on the first render a model already in CHECK_EMAIL skips the
     * keyboard step for that state.
     */
    private var prevState = ChangeEmailDialogViewModel.State.CHECK_EMAIL

    private var onSuccessListener: (() -> Unit)? = null
    /**
     * Returns this so the call can be chained with show.
     */
    fun setOnSuccessListener(listener: () -> Unit): ChangeEmailDialog {
        this.onSuccessListener = listener
        return this
    }

    /**
     * With a null context nothing is shown. Each call inflates a new binding and replaces dialog,
     * so callbacks always reach the latest views.
     */
    fun show(srcEmail: String?, context: Context?) {
        if (context == null) {
            return
        }

        binding = SettingsDialogChangeEmailBinding
            .inflate(LayoutInflater.from(context))

        binding.email.setText(srcEmail)

        val view = binding.root
        // Clears both the shown error and the model's copy, so the next render does not put the
        // old error back.
        binding.email.afterTextChanged {
            binding.emailError.text = null
            viewModel.submitEmailError = null
        }

        // The password field's edits only clear the model's error; the next render pushes the
        // cleared error into the field.
        binding.passwordInputField.setHint("Ixnotor account password")
        binding.passwordInputField.doAfterTextChanged = {
            viewModel.submitPasswordError = null
        }

        binding.btnSubmitEmail.setOnClickListener {
            // Unchanged e-mail: nothing to submit
            if (binding.email.provideText() == srcEmail) {
                dialog.dismiss()
                return@setOnClickListener
            }
            viewModel.submitEmail(binding.email.provideText())
        }
        binding.btnSubmitPassword.setOnClickListener {
            viewModel.submitPassword(binding.passwordInputField.text)
        }

        binding.btnCancelVerify.setOnClickListener {
            viewModel.cancelCodeSubmit()
        }

        binding.btnNewVerifyCode.setOnClickListener {
            viewModel.resendVerifyCode()
        }

        binding.cancelConfirmPassword.setOnClickListener {
            viewModel.cancelPasswordSubmit()
        }

        binding.verifyCode.setNotEmptyHint("Code")
        binding.verifyCode.doAfterTextChanged = {
            viewModel.onSubmitCodeChanged(it)
        }
        binding.btnVerify.setOnClickListener {
            viewModel.submitCode(binding.verifyCode.text)
        }

        // The no-password step only closes the dialog and submits nothing.
        binding.btnConfirmNoPassword.setOnClickListener {
            dialog.dismiss()
        }

        dialog = view.showAlertDialog(layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        // Any dismissal ends the model's work, including a dismissal after success.
        dialog.setOnDismissListener {
            viewModel.onCleared()
        }
        // The first render is called by hand so the right step shows at once, before the model
        // reports any change.
        viewModel.observer = this
        onModelChanged(viewModel)
    }

    override fun showMessage(message: String) {
        binding.root.context.showAlertDialog(message)
    }

    /**
     * The steps gated by prevState run once per state change: entering CONFIRM_PASSWORD or
     * VERIFY_CODE clears and focuses that field. Later renders in the same state keep what the
     * user typed. The rest of the method redraws everything on each call.
     */
    override fun onModelChanged(model: ChangeEmailDialogViewModel) = with(binding) {
        if (prevState != model.state) {
            prevState = model.state
            when (model.state) {
                State.CHECK_EMAIL -> {
                    binding.email.showKeyboard()
                }
                State.CONFIRM_PASSWORD -> {
                    binding.passwordInputField.setText(null)
                    binding.passwordInputField.showKeyboard()
                }
                State.VERIFY_CODE -> {
                    verifyCode.setText(null)
                    verifyCode.showKeyboard()
                }
                State.NO_PASSWORD -> {
                    root.hideKeyboard()
                }
                else -> {}
            }
        }
        // Only the layout for the current state is shown. A state not listed here hides all four.
        checkEmailLayout.visibility = if (model.state == State.CHECK_EMAIL) VISIBLE else GONE
        confirmPasswordLayout.visibility = if (model.state == State.CONFIRM_PASSWORD) VISIBLE else GONE
        verifyLayout.visibility = if (model.state == State.VERIFY_CODE) VISIBLE else GONE
        noPasswordLayout.visibility = if (model.state == State.NO_PASSWORD) VISIBLE else GONE
        btnSubmitEmail.setLoading(model.isSubmitEmailProgress)
        emailError.text = model.submitEmailError
        btnSubmitPassword.setLoading(model.isSubmitPasswordProgress)
        passwordInputField.setError(model.submitPasswordError)
        btnVerify.setLoading(model.isSubmitCodeProgress)
        verifyDest.text = model.verifyDest
        btnNewVerifyCode.isEnabled = model.resendVerifyCodeEnabled
        verifyCode.setError(model.submitCodeError)

        // A non-null time is added to the label, e.g. 30 gives "Get new code (30)".
        if (model.resendVerifyCodeTime == null) {
            btnNewVerifyCode.text = "Get new code"
        } else {
            btnNewVerifyCode.text = "Get new code (${model.resendVerifyCodeTime})"
        }

        // The listener runs before dismiss, and dismiss then runs onCleared through the dismiss
        // listener.
        if (model.dismissed) {
            onSuccessListener?.invoke()
            dialog.dismiss()
        }

        // with returns its last expression, and the override must return Unit.
        Unit
    }
}
