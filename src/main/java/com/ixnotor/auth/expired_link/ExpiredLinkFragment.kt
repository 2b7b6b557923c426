/*
 * Shows the expired-link message and makes its "Restore password page" text tappable, asking the
 * activity-scoped host view model to open the password reset screen.
 */
package com.ixnotor.auth.expired_link

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import com.ixnotor.auth.AuthHostViewModel
import com.ixnotor.auth.R
import com.ixnotor.auth.databinding.AuthFragmentExpiredLinkBinding
import com.ixnotor.auth.setLink
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class ExpiredLinkFragment : Fragment(R.layout.auth_fragment_expired_link) {

    private val hostViewModel by activityViewModel<AuthHostViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = AuthFragmentExpiredLinkBinding.bind(view)
        // Without this movement method, clickable spans in the text would not react to taps.
        binding.message.movementMethod = LinkMovementMethod.getInstance()
        // Copies the layout text into a SpannableString so the link can be set on it before the
        // text is reassigned.
        val message = SpannableString(binding.message.text)
        message.setLink(
            "Restore password page",
            { hostViewModel.showResetPasswordScreen() },
        )
        binding.message.text = message
    }
}
