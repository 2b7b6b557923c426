/*
 * Collects an email address for a password reset and mirrors the state of ResetPasswordViewModel
 * onto the form. Clicking submit hides the keyboard and hands the field text to submit(). A
 * loginError value puts the message on the field and reopens the keyboard, and a submittedMailbox
 * value is forwarded to hostViewModel to show the success screen. onModelChanged redraws the
 * enabled, visible and captcha states from the view model's flags.
 */
package com.ixnotor.auth.reset_password

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixnotor.auth.R
import com.ixnotor.auth.base.BaseAuthFragment
import com.ixnotor.auth.databinding.AuthFragmentResetPasswordBinding
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.provideText
import com.ixnotor.core.util.showKeyboard
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ResetPasswordFragment : BaseAuthFragment(R.layout.auth_fragment_reset_password) {

    /**
     * Held only between onViewCreated and onDestroyView, so onModelChanged does nothing while no
     * view exists.
     */
    private var binding: AuthFragmentResetPasswordBinding? = null

    override val viewModel: ResetPasswordViewModel
        get() = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = AuthFragmentResetPasswordBinding.bind(view).also {
            this.binding = it
        }
        binding.captchaContainer.root.setOnClickListener {
            verifyWithRecaptcha()
        }
        binding.btnSubmit.setOnClickListener {
            hideKeyboard(requireActivity())
            viewModel.submit(binding.etEmail.provideText())
        }
        // Any edit clears an error set from loginError, so the message stays only until the user
        // changes the address.
        binding.etEmail.afterTextChanged {
            binding.etEmail.error = null
        }
        viewModel.loginError.observe(viewLifecycleOwner) {
            binding.etEmail.error = it
            binding.etEmail.showKeyboard()
        }
        viewModel.submittedMailbox.observe(viewLifecycleOwner) {
            hostViewModel.showResetPasswordSuccessScreen(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onModelChanged() {
        binding?.let { binding ->
            binding.captchaContainer.root.isEnabled = !viewModel.submitProgress
            binding.captchaContainer.root.isVisible = viewModel.captchaVisible
            binding.captchaContainer.captchaCheckbox.setImageResource(
                if (viewModel.captchaPassed) R.drawable.auth_captcha_checkbox_checked
                else R.drawable.auth_captcha_checkbox_unchecked
            )
            binding.btnSubmit.isEnabled = !viewModel.submitProgress
            // During submission the label turns transparent while the progress view shows, which
            // hides the text without removing it from the layout.
            binding.tvSubmit.setTextColor(
                if (viewModel.submitProgress) Color.TRANSPARENT
                else Color.parseColor("#E5F4FF")
            )
            binding.submitProgress.isVisible = viewModel.submitProgress
            binding.etEmail.isEnabled = !viewModel.submitProgress
        }
    }

}
