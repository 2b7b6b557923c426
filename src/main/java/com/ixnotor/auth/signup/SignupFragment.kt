/*
 * Runs the signup screen: it binds the layout, sends the three field values to the view model when
 * the signup button is tapped, and starts captcha or Google flows from their own controls. A
 * sentence with two clickable phrases opens the policy viewer, with or without a terms flag. Field
 * errors come from the view model's observed error values and are cleared as soon as the user
 * edits that field. The binding is stored at the end of onViewCreated and nulled in onDestroyView,
 * and onModelChanged redraws every control from the view model's flags only while it is set.
 */
package com.ixnotor.auth.signup

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import com.ixnotor.auth.R
import com.ixnotor.auth.base.BaseAuthFragment
import com.ixnotor.auth.databinding.AuthFragmentSignupBinding
import com.ixnotor.auth.policy.AuthPolicyViewerActivity
import com.ixnotor.auth.setLink
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.provideText
import com.ixnotor.core.util.showKeyboard
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SignupFragment : BaseAuthFragment(R.layout.auth_fragment_signup) {

    /**
     * Each read resolves the view model through Koin's getViewModel; the ViewModel store gives
     * back the same instance for this fragment.
     */
    override val viewModel: SignupViewModel
        get() = getViewModel()

    /**
     * Nullable so views are not held after onDestroyView; onModelChanged uses a safe call, so
     * model changes arriving with no view are ignored.
     */
    private var binding: AuthFragmentSignupBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = AuthFragmentSignupBinding.bind(view)

        binding.apply {
            captchaContainer.root.setOnClickListener {
                verifyWithRecaptcha()
            }
            // No validation happens here; raw text, empty or not, is passed on and signUp decides
            // what is missing.
            btnSignUp.setOnClickListener {
                hideKeyboard(requireActivity())
                viewModel.signUp(
                    name = editTextName.provideText(),
                    login = editTextEmail.provideText(),
                    password = editTextPassword.provideText(),
                )
            }
            containerGoogleSignup.setOnClickListener {
                beginGoogleSignIn()
            }
        }

        val policyTextSpannable = SpannableString("By registering, you agree to the privacy policy and terms of service.")
        // Both phrases must appear in the sentence above; both links open the same viewer, and
        // only the second adds the terms extra.
        policyTextSpannable.setLink("privacy policy") {
            showPrivacyPolicy()
        }
        policyTextSpannable.setLink("terms of service") {
            showTermsOfService()
        }
        binding.privacyPolicy.text = policyTextSpannable
        // Without LinkMovementMethod the TextView does not pass touches to the link spans, so
        // neither phrase would respond.
        binding.privacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        // Any edit drops the field's error, so a message from the last attempt stays only until
        // the user starts correcting it.
        binding.editTextName.afterTextChanged {
            binding.editTextName.error = null
        }
        binding.editTextEmail.afterTextChanged {
            binding.editTextEmail.error = null
        }
        binding.editTextPassword.afterTextChanged {
            binding.editTextPassword.error = null
        }

        // Each error value sets that field's message and brings up the keyboard on it.
        viewModel.nameError.observe(viewLifecycleOwner) {
            binding.editTextName.error = it
            binding.editTextName.showKeyboard()
        }
        viewModel.loginError.observe(viewLifecycleOwner) {
            binding.editTextEmail.error = it
            binding.editTextEmail.showKeyboard()
        }
        viewModel.passwordError.observe(viewLifecycleOwner) {
            binding.editTextPassword.error = it
            binding.editTextPassword.showKeyboard()
        }

        // Assigned last, so onModelChanged sees a binding only once every listener and observer is
        // wired.
        this.binding = binding
    }

    private fun showPrivacyPolicy() {
        startActivity(
            Intent(
                context,
                AuthPolicyViewerActivity::class.java
            )
        )
    }

    private fun showTermsOfService() {
        startActivity(
            Intent(
                context,
                AuthPolicyViewerActivity::class.java
            ).apply {
                // The "tos" extra set to true is the only thing that tells the viewer to show
                // terms of service rather than the privacy policy.
                putExtra("tos", true)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * While signupProgress is true, every input, the captcha, the signup button and Google signup
     * are disabled, the spinner shows and the button label turns transparent. When it is false,
     * the label returns to its normal color.
     */
    override fun onModelChanged() {
        binding?.apply {
            captchaContainer.root.isEnabled = !viewModel.signupProgress
            captchaContainer.root.isVisible = viewModel.captchaVisible
            captchaContainer.captchaCheckbox.setImageResource(
                if (viewModel.captchaPassed) {
                    R.drawable.auth_captcha_checkbox_checked
                } else {
                    R.drawable.auth_captcha_checkbox_unchecked
                }
            )
            signupProgress.isVisible = viewModel.signupProgress
            btnSignUp.isEnabled = !viewModel.signupProgress
            tvSignUp.setTextColor(
                if (viewModel.signupProgress) {
                    Color.TRANSPARENT
                } else {
                    Color.parseColor("#E5F4FF")
                }
            )
            editTextName.isEnabled = !viewModel.signupProgress
            editTextEmail.isEnabled = !viewModel.signupProgress
            editTextPassword.isEnabled = !viewModel.signupProgress
            containerGoogleSignup.isEnabled = !viewModel.signupProgress
        }
    }
}
