/*
 * Shows a payment failure screen built from a header, a text and a retry URL passed in as
 * arguments. It offers two ways out: retrying through the repeat URL or opening the support chat.
 * Both the retry button and the system back action go through retry(), so going back never just
 * closes this screen.
 */
package com.ixnotor.payment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.ixnotor.core.LinkNavigator
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.payment.databinding.PaymentCheckoutFailureFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PaymentCheckoutFailureFragment :
    Fragment(R.layout.payment_checkout_failure_fragment) {

    private val linkNavigator by inject<LinkNavigator> { parametersOf(requireContext()) }
    private val preferences by inject<AppPreferences>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Going back from the failure screen retries the payment
        requireActivity().onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                retry()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header falls back to a default message when the argument is missing or null; the
        // text has no fallback and shows empty.
        val errHeader = (arguments?.getString(ARG_ERR_HEADER) ?: "Payment processor error. Please try again")
        val errText = arguments?.getString(ARG_ERR_TEXT)

        val binding = PaymentCheckoutFailureFragmentBinding.bind(view)

        binding.tvErrorHeader.text = errHeader
        binding.tvErrorText.text = errText

        binding.btnContactSupport.setOnClickListener {
            // If the init data, the support account or its uid is null, the tap does nothing; a
            // uid of "abc" opens "/messages/abc".
            preferences.getAppInitData()?.chatBotSupportAccount?.uid?.let {
                linkNavigator.navigate("/messages/$it")
            }
        }

        binding.btnRetryPayment.setOnClickListener {
            retry()
        }

    }

    private fun retry() {
        // Without a repeat URL, retrying navigates to "/".
        linkNavigator.navigate(arguments?.getString(ARG_REPEAT_URL) ?: "/")
    }

    companion object {
        const val ARG_REPEAT_URL = "repeat_url"
        const val ARG_ERR_HEADER = "err_header"
        const val ARG_ERR_TEXT = "err_text"
    }

}
