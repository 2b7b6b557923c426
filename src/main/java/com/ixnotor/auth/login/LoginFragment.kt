/*
 * Login screen that sends typed credentials to LoginViewModel and shows the field errors it
 * publishes through loginError and passwordError. onModelChanged copies the view model's progress,
 * captcha visibility and captcha-passed flags onto the views. The binding field is set only
 * between onViewCreated and onDestroyView, so onModelChanged does nothing while no view exists.
 */
package com.ixnotor.auth.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.ixnotor.auth.R
import com.ixnotor.auth.base.BaseAuthFragment
import com.ixnotor.auth.databinding.AuthFragmentLoginBinding
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.provideText
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.showKeyboard
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginFragment : BaseAuthFragment(R.layout.auth_fragment_login) {

    /**
     * Assigned at the end of onViewCreated and cleared in onDestroyView; null means there is no
     * view to update.
     */
    private var binding: AuthFragmentLoginBinding? = null

    override val viewModel: LoginViewModel
        get() = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers capture this local binding, while the field is what
        // onModelChanged reads.
        val binding = AuthFragmentLoginBinding.bind(view)

        binding.captchaContainer.root.setOnClickListener {
            verifyWithRecaptcha()
        }

        binding.btnLogin.setOnClickListener {
            hideKeyboard(requireActivity())
            viewModel.login(binding.editTextLogin.provideText(), binding.editTextPassword.provideText())
        }

        binding.containerGoogleLogin.setOnClickListener {
            beginGoogleSignIn()
        }

        binding.btnForgotPassword.setOnClickListener {
            hostViewModel.showResetPasswordScreen()
        }

        // Typing in a field clears its error, so an old message goes away once the user edits.
        binding.editTextLogin.afterTextChanged {
            binding.editTextLogin.error = null
        }

        binding.editTextPassword.afterTextChanged {
            binding.editTextPassword.error = null
        }

        // Each error message also brings up the keyboard on the field that failed, so the user can
        // correct it straight away.
        viewModel.loginError.observe(viewLifecycleOwner) { error ->
            binding.editTextLogin.error = error
            binding.editTextLogin.showKeyboard()
        }
        viewModel.passwordError.observe(viewLifecycleOwner) { error ->
            binding.editTextPassword.error = error
            binding.editTextPassword.showKeyboard()
        }

        this.binding = binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onModelChanged() {
        binding?.let {
            // While loginProgress is true, the captcha box, login button, reset link, both fields
            // and Google container are all disabled, so no second request can start until the flag
            // clears.
            it.captchaContainer.root.isEnabled = !viewModel.loginProgress
            it.captchaContainer.root.visibility = if (viewModel.captchaVisible) View.VISIBLE else View.GONE
            it.captchaContainer.captchaCheckbox.setImageResource(
                if (viewModel.captchaPassed) R.drawable.auth_captcha_checkbox_checked
                else R.drawable.auth_captcha_checkbox_unchecked
            )
            it.loginProgress.visibility = if (viewModel.loginProgress) View.VISIBLE else View.GONE
            it.btnLogin.isEnabled = !viewModel.loginProgress
            // The label is made transparent rather than hidden, so the button keeps its size while
            // the progress indicator shows.
            it.tvLogin.setTextColor(if (!viewModel.loginProgress) Color.parseColor("#E5F4FF") else Color.TRANSPARENT)
            it.btnForgotPassword.isEnabled = !viewModel.loginProgress
            it.editTextLogin.isEnabled = !viewModel.loginProgress
            it.editTextPassword.isEnabled = !viewModel.loginProgress
            it.containerGoogleLogin.isEnabled = !viewModel.loginProgress
        }
    }
}
