package com.ixnotor.udimiapp.new_api.koin

import com.google.firebase.messaging.FirebaseMessaging
import com.ixnotor.core.FcmHelper
import com.ixnotor.data.prefs.AppPreferences

/**
 * Replaces the Firebase push token and stores the new one; if the deletion fails, nothing is
 * stored.
 */
class FcmHelperImpl(val preferences: AppPreferences) : FcmHelper {

    override fun regenerateToken() {
        FirebaseMessaging.getInstance().deleteToken().addOnSuccessListener {
            FirebaseMessaging.getInstance().token.addOnSuccessListener {
                // A null token is stored as an empty string.
                preferences.pushToken = it ?: ""
            }
        }

    }
}
