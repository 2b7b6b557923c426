/*
 * Runs Google One Tap sign-in for a fragment and reports the resulting ID token or error to one
 * listener. beginGoogleSignIn gets a pending intent from the sign-in client and launches it
 * through the fragment. The host fragment must then forward its onActivityResult here so the
 * credential can be read back. The launch step and the result step both report through the same
 * listener, so it must be set before sign-in starts for anything to be reported.
 */
package com.ixnotor.settings.tabs

import android.content.Intent
import android.content.IntentSender
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar

class GoogleAuthHelper(private val fragment: Fragment) {

    interface Listener {
        fun onSuccess(token: String)
        fun onFailure(e: Throwable)
    }

    var listener: Listener? = null

    /**
     * Built at construction, so the helper must be created after the fragment is attached to a
     * context, or requireContext throws.
     */
    private val oneTapClient = Identity.getSignInClient(fragment.requireContext())
    /**
     * Asks for an ID token for the server client id held in resources, and offers every account on
     * the device, not just ones that already authorized the app.
     */
    private val signInRequest = BeginSignInRequest.builder()
        .setGoogleIdTokenRequestOptions(
            BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(fragment.getString(com.ixnotor.core.R.string.auth_google_client_id))
                .setFilterByAuthorizedAccounts(false)
                .build()
        )
        .build()
    fun beginGoogleSignIn() {
        oneTapClient.beginSignIn(signInRequest)
            .addOnSuccessListener(fragment.requireActivity()) { result ->
                try {
                    // Launching through the fragment delivers the result to the fragment's
                    // onActivityResult with REQ_ONE_TAP, which is how it reaches this helper.
                    fragment.startIntentSenderForResult(
                        result.pendingIntent.intentSender,
                        REQ_ONE_TAP,
                        null, 0, 0, 0, null
                    )
                } catch (e: IntentSender.SendIntentException) {
                    listener?.onFailure(e)
                }
            }
            .addOnFailureListener(fragment.requireActivity()) { e ->
                listener?.onFailure(e)
            }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are matched by request code alone; a cancelled or failed flow shows up when
        // getSignInCredentialFromIntent throws ApiException, and that is reported as a failure.
        if (requestCode == REQ_ONE_TAP) {
            try {
                val credential = oneTapClient.getSignInCredentialFromIntent(data)
                val idToken = credential.googleIdToken ?: ""
                listener?.onSuccess(idToken)
            } catch (e: ApiException) {
                listener?.onFailure(e)
            }
        }
    }

    private fun showSnackbar(message: String?) {
        if (message.isNullOrEmpty()) return
        fragment.view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }
    companion object {
        const val REQ_ONE_TAP = 0xFF
    }
}
