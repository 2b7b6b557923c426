/*
 * Drives the password-restore screen: it binds the layout, sends both typed passwords to the view
 * model on submit, shows field errors that the view model emits, and hands expired-link handling
 * to the host view model. The binding is stored only after all listeners and observers are set. It
 * is cleared in onDestroyView, so onModelChanged touches views only while they exist. While a
 * submit runs, both inputs and the button are disabled and a progress indicator is shown.
 */
package com.ixnotor.auth.restore_password

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixnotor.auth.R
import com.ixnotor.auth.base.BaseAuthFragment
import com.ixnotor.auth.databinding.AuthFragmentRestorePasswordBinding
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.provideText
import com.ixnotor.core.util.showKeyboard
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RestorePasswordFragment : BaseAuthFragment(R.layout.auth_fragment_restore_password) {

    companion object {
        const val ARG_TOKEN = "token"
    }

    /**
     * Non-null only between onViewCreated and onDestroyView, which is why onModelChanged goes
     * through a null check.
     */
    private var binding: AuthFragmentRestorePasswordBinding? = null

    override val viewModel: RestorePasswordViewModel
        get() = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = AuthFragmentRestorePasswordBinding.bind(view)
        binding.btnSubmit.setOnClickListener {
            // The keyboard is closed before submitting so it does not cover the progress state or
            // the error that may follow.
            hideKeyboard(requireActivity())
            viewModel.submit(binding.etPassword.provideText(), binding.etRepeatPassword.provideText())
        }

        // Typing into a field clears its own error, so a message from the last submit does not
        // linger after the user edits.
        binding.etPassword.afterTextChanged {
            binding.etPassword.error = null
        }

        binding.etRepeatPassword.afterTextChanged {
            binding.etRepeatPassword.error = null
        }

        viewModel.passwordError.observe(viewLifecycleOwner) { msg ->
            binding.etPassword.error = msg
            binding.etPassword.showKeyboard()
        }

        viewModel.repeatPasswordError.observe(viewLifecycleOwner) { msg ->
            binding.etRepeatPassword.error = msg
            binding.etRepeatPassword.showKeyboard()
        }

        viewModel.expiredLink.observe(viewLifecycleOwner) {
            hostViewModel.showExpiredLinkScreen()
        }

        this.binding = binding
    }

    override fun onModelChanged() {
        // Called on view model change notifications, and does nothing when no view is bound.
        binding?.also { binding ->
            binding.etPassword.isEnabled = !viewModel.submitProgress
            binding.etRepeatPassword.isEnabled = !viewModel.submitProgress
            binding.btnSubmit.isEnabled = !viewModel.submitProgress
            // While submitting, the label is drawn transparent rather than removed, and it returns
            // to its fixed light colour afterwards.
            binding.tvSubmit.setTextColor(if (viewModel.submitProgress) Color.TRANSPARENT else Color.parseColor("#E5F4FF"))
            binding.submitProgress.isVisible = viewModel.submitProgress
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding views of a destroyed layout.
        binding = null
    }
}
