/*
 * Subclasses supply viewModel and onModelChanged, and this class wires them to the view lifecycle
 * in onViewCreated. Results go into the host model, which is scoped to the activity and shared by
 * the fragments there, so one place shows login, alerts and snackbars. The Google sign-in helper
 * is created on first use and sends its token back into viewModel.loginByGoogle. Its result
 * arrives through onActivityResult, which must keep forwarding to it.
 */
package com.ixnotor.auth.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.safetynet.SafetyNet
import com.ixnotor.auth.AuthHostViewModel
import com.ixnotor.settings.tabs.GoogleAuthHelper
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Base of the auth form screens: redraws on model changes, hands a successful auth and the
 * messages to the host, and runs the captcha and Google sign-in.
 */
abstract class BaseAuthFragment(layout: Int) : Fragment(layout) {

    /**
     * Read in onViewCreated and by the Google callback, so it must be ready by the time the view
     * is created.
     */
    abstract val viewModel: BaseAuthViewModel

    /**
     * Scoped to the activity, so every auth fragment in it reaches the same instance.
     */
    protected val hostViewModel: AuthHostViewModel by activityViewModel()

    /**
     * Created lazily; the first call to beginGoogleSignIn or onActivityResult creates it, the
     * latter even for results that did not come from Google sign-in.
     */
    private val googleAuth by lazy {
        GoogleAuthHelper(this).apply {
            listener = object : GoogleAuthHelper.Listener {
                override fun onSuccess(token: String) = viewModel.loginByGoogle(token)
                override fun onFailure(e: Throwable) {
                    // An exception without a message still gets a fixed text, so the snackbar is
                    // never given null.
                    hostViewModel.snackbarMessage.value = e.message ?: "Google sign-in error"
                }
            }
        }
    }

    abstract fun onModelChanged()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so observers are dropped with the view and a recreated view
        // does not stack a second set.
        viewModel.modelChanged.observe(viewLifecycleOwner) { onModelChanged() }
        viewModel.authSuccess.observe(viewLifecycleOwner) { hostViewModel.login(it) }
        viewModel.alertMessage.observe(viewLifecycleOwner) { hostViewModel.alertMessage.value = it }
        viewModel.snackbarMessage.observe(viewLifecycleOwner) { hostViewModel.snackbarMessage.value = it }
    }

    protected fun verifyWithRecaptcha() {
        // The listeners are tied to the activity, so a result that arrives after it has stopped is
        // not delivered; a null token becomes an empty string before it reaches the model.
        SafetyNet.getClient(requireActivity()).verifyWithRecaptcha("YOUR_RECAPTCHA_SITE_KEY")
            .addOnSuccessListener(requireActivity()) { viewModel.setCaptchaToken(it.tokenResult.orEmpty()) }
            .addOnFailureListener(requireActivity()) { hostViewModel.snackbarMessage.value = "Captcha error" }
    }

    protected fun beginGoogleSignIn() = googleAuth.beginGoogleSignIn()

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google sign-in reports back through this callback, so removing the forwarding leaves
        // beginGoogleSignIn with no result.
        googleAuth.onActivityResult(requestCode, resultCode, data)
    }
}
