/*
 * Uploads the current Firebase push token once per calendar day on start, and again whenever the
 * token changes. A shared flag stops a second upload from starting while one runs. The date is
 * stored only after a successful upload, so a failed upload is retried on a later onStart.
 */
package com.ixnotor.udimiapp.new_api

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.prefs.AppPreferences
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.LocalDate
import timber.log.Timber

class SendTokenHandler(
    private val preferences: AppPreferences,
    private val appRepository: AppRepository
) {

    private val isSending = AtomicBoolean(false)

    fun onStart() {
        // A stored 0 maps to a date in 1970, which never equals today, so a send is triggered.
        val lastPushLocalDate = DateTime(preferences.lastPushDate).toLocalDate()
        if (LocalDate.now() != lastPushLocalDate) {
            sendToken()
        }
    }

    fun onNewToken() {
        preferences.lastPushDate = 0L

        sendToken()
    }

    private fun sendToken() {
        if (isSending.get()) return

        val authToken = preferences.authToken
        val pushToken = preferences.pushToken

        if (authToken.isEmpty()) return
        if (pushToken.isEmpty()) return

        isSending.set(true)
        Timber.d("sendToken")

        GlobalScope.launch {
            val freshToken = kotlin.runCatching {
                // Blocks this background coroutine until Firebase returns the token; the stored
                // pushToken is only checked for being non-empty.
                Tasks.await(FirebaseMessaging.getInstance().token)
            }.getOrNull().orEmpty()

            if (freshToken.isEmpty()) {
                isSending.set(false)

                return@launch
            }

            val result = appRepository.pushToken(freshToken)

            if (result.isSuccess) {
                withContext(Dispatchers.Main) {
                    preferences.lastPushDate = System.currentTimeMillis()

                    Timber.d("sendSuccess")
                }
            }

            result.exceptionOrNull()?.let {
                Timber.e("sendTokenFailure=$it")
            }

            isSending.set(false)
        }
    }

}
