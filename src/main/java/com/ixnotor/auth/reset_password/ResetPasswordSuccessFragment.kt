/*
 * Builds the reset-password success message from the "mail_box" argument, which defaults to an
 * empty string when missing. The value is used both as the link text and as the host of an https
 * link. The paragraphs are joined into one HTML string and parsed with HtmlCompat in legacy mode,
 * and LinkMovementMethod makes the link respond to taps.
 */
package com.ixnotor.auth.reset_password

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.ixnotor.auth.R
import com.ixnotor.auth.databinding.AuthFragmentResetPasswordSuccessBinding

class ResetPasswordSuccessFragment : Fragment(R.layout.auth_fragment_reset_password_success) {

    companion object {
        /**
         * Argument key read in onViewCreated for the mailbox value shown in the message.
         */
        const val ARG_MAIL_BOX = "mail_box"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = arguments?.getString(ARG_MAIL_BOX) ?: ""
        with(AuthFragmentResetPasswordSuccessBinding.bind(view)) {
            val content = listOf(
                "<p>Success! Please check your mailbox.</p>",
                "<p>We've sent you email from noreply@mailer.example with a link to reset your password. " +
                        "Open <a href=\"https://$email\">$email</a></p>",
                "<p>If you won't see our email, check your spam folder.</p>",
                "<p>If problem persists, please create new account and use Help > Support link at the top right corner to contact us.</p>"
            ).joinToString("")
            message.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            message.movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
