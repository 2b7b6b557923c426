/*
 * Shows a payment checkout page in a WebView and watches its navigations to tell when the payment
 * has finished. The token, complete and fail URLs come from a JSON PaymentCheckout argument, and
 * the hash argument identifies the payment to the view model. When a navigation hits the login,
 * fail or complete URL, the fragment asks the view model to check the payment. The view model's
 * modelChanged, snackbarMessage and alertMessage streams then lead to a result link, a failure
 * screen in the host activity, a retry snackbar or an alert. The skipFirstPaymentCheck flag is set
 * in onViewCreated and read by the WebView client.
 */
package com.ixnotor.payment

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.ixnotor.core.LinkNavigator
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.hide
import com.ixnotor.data.payments.data_source.model.PaymentCheckout
import com.ixnotor.payment.databinding.PaymentCheckoutFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class PaymentCheckoutFragment : Fragment(R.layout.payment_checkout_fragment) {

    private val viewModel by viewModel<PaymentCheckoutViewModel>()
    private val linkNavigator by inject<LinkNavigator> { parametersOf(requireContext()) }

    private var snackbar: Snackbar? = null
    /**
     * Set when the token URL ends with the complete URL. The first navigation that matches the
     * complete URL then loads normally and clears the flag, and only later matches count as
     * completion.
     */
    private var skipFirstPaymentCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback goes away when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.repeatUrl.isNullOrEmpty()) {
                    // Disabling the callback before dispatching again matters: if it stayed
                    // enabled, onBackPressed would call this same callback again instead of the
                    // default back handling.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    // While a repeat URL is known, back never leaves this screen; it opens the
                    // repeat link instead.
                    linkNavigator.navigate(viewModel.repeatUrl!!)
                }
            }
        })
    }

    companion object {
        const val ARG_HASH = "hash"
        const val ARG_PAYMENT_CHECKOUT = "paymentCheckout"

    }

    private val hash get() = arguments?.getString(ARG_HASH) ?: ""

    /**
     * Parsed again on every read. Malformed JSON throws, and the catch turns that into null, so
     * the checkout URLs fall back to empty strings.
     */
    private val paymentCheckout: PaymentCheckout?
        get() {
            return try {
                val json = arguments?.getString(ARG_PAYMENT_CHECKOUT) ?: ""
                Gson().fromJson(json, PaymentCheckout::class.java)
            } catch (exc: Exception) {
                null
            }
        }

    /**
     * Null when the host activity does not implement PaymentNavigator; the failure screen is then
     * skipped without any error.
     */
    private val paymentNavigator get() = activity as? PaymentNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.obtainUrls(hash)

        val binding = PaymentCheckoutFragmentBinding.bind(view)

        binding.webView.apply {
            clearHistory()
            settings.apply {
                // Turns off the cache so every checkout page is fetched fresh from the network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
            }

            binding.progressBar.hide()

            val tokenUrl: String
            val completeUrl: String
            val failUrl: String
            val headers: MutableMap<String, String> = LinkedHashMap()
            headers["Client-App"] = "android"
            headers["X-requested-with"] = ""

            val checkout = paymentCheckout
            tokenUrl = checkout?.tokenUrl ?: ""
            completeUrl = checkout?.completeUrl ?: ""
            failUrl = checkout?.failUrl ?: ""

            // For example, a token URL of a/b/done with a complete URL of /done sets the flag, so
            // the first load of the token page is not taken as completion.
            if (tokenUrl.endsWith(completeUrl)) {
                skipFirstPaymentCheck = true
            }

            Timber.d("checkout=$checkout")
            webViewClient = object : WebViewClient() {

                // Returning true stops the WebView's own load of the URL, and false lets it go
                // ahead. The when branches are checked in order and the first match wins, so a URL
                // that ends with both the fail and the complete URL is handled as a failure.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
                    Timber.d("shouldOverrideUrlLoading=${request?.url}")
                    if (request != null) {
                        val finalFailUrl = failUrl
                        val finalCompleteUrl = completeUrl
                        if (request.requestHeaders != null) {
                            request.requestHeaders["Client-App"] = "android"
                            request.requestHeaders["X-requested-with"] = ""
                        }
                        val requestUrl = request.url.toString()
                        when {
                            requestUrl.endsWith("/login") -> {
                                viewModel.onPaymentCompleted(hash)
                                return true
                            }
                            requestUrl.endsWith(finalFailUrl) -> {
                                viewModel.onPaymentCompleted(hash)
                                return true
                            }
                            requestUrl.endsWith(finalCompleteUrl) -> {
                                // The skip applies once; clearing the flag makes the next matching
                                // navigation count as completion.
                                if (skipFirstPaymentCheck) {
                                    skipFirstPaymentCheck = false
                                    return false
                                } else {
                                    // Hiding the page before the check stops the completion page
                                    // from showing while the result loads.
                                    binding.webView.hide()
                                    viewModel.onPaymentCompleted(hash)
                                    return true
                                }
                            }
                            // This branch uses contains, not endsWith, so any URL that includes
                            // the repeat link opens it through the navigator.
                            viewModel.repeatUrl != null && requestUrl.contains(viewModel.repeatUrl!!) -> {
                                linkNavigator.navigate(viewModel.repeatUrl!!)
                                return true
                            }
                            else -> {
                                return super.shouldOverrideUrlLoading(view, request)
                            }
                        }
                    }
                    // With a null request the WebView is left to load the URL itself.
                    return false
                }

                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    if (request != null) {
                        if (request.requestHeaders != null) {
                            request.requestHeaders["Client-App"] = "android"
                            request.requestHeaders["X-requested-with"] = ""
                        }
                    }
                    Timber.d("request=${request?.url}")
                    // The default handler returns null, so the WebView makes the request itself.
                    return super.shouldInterceptRequest(view, request)
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    val builder = StringBuilder("HttpError ${request?.url}")
                    if (errorResponse != null) {
                        builder.append("code=${errorResponse.statusCode}")
                        if (!errorResponse.reasonPhrase.isNullOrEmpty()) {
                            builder.append(" reason=${errorResponse.reasonPhrase}")
                        }
                    }
                    Timber.d(builder.toString())
                    super.onReceivedHttpError(view, request, errorResponse)
                }
            }
            // Nothing is navigated while paymentSucceeded is null, but the flag is still reset.
            // Setting it back to false stops a re-attached observer from handling the same result
            // again.
            viewModel.modelChanged.observe(viewLifecycleOwner) { changed ->
                if (changed) {
                    viewModel.paymentSucceeded?.let { success ->
                        if (success) {
                            // Falls back to the root path when the view model has no complete URL.
                            linkNavigator.navigate(viewModel.completeUrl ?: "/")
                        } else {
                            paymentNavigator?.showResultFailure(
                                viewModel.repeatUrl,
                                viewModel.paymentError?.header,
                                viewModel.paymentError?.text
                            )
                        }
                    }
                    viewModel.modelChanged.value = false
                }
            }
            viewModel.snackbarMessage.observe(viewLifecycleOwner) { event ->
                event.consume()?.let { message ->
                    showRetrySnackbar(message) {
                        // Retrying runs the completion check again for the same hash.
                        viewModel.onPaymentCompleted(hash)
                    }
                }
            }
            viewModel.alertMessage.observe(viewLifecycleOwner) { event ->
                event.consume()?.let { message ->
                    this@PaymentCheckoutFragment.context.showAlertDialog(message)
                }
            }
            // Only this first load is sent with the custom header map.
            loadUrl(tokenUrl, headers)
        }
    }

    private fun showRetrySnackbar(message: String, action: () -> Unit) {
        // Returns when the view is gone, for example after the view has been destroyed.
        view ?: return
        val newSnackbar = Snackbar.make(view!!, message, Snackbar.LENGTH_LONG)
            .setAction("Retry") {
                // The field is cleared before the action runs, so a snackbar that the action shows
                // is not dismissed afterwards.
                snackbar?.dismiss()
                snackbar = null
                action.invoke()
            }
        // Any earlier snackbar is dismissed first, so at most one retry snackbar is shown at a
        // time.
        snackbar?.dismiss()
        snackbar = newSnackbar
        snackbar?.show()
    }
}
