/*
 * Handles the two notification actions, inline reply and mark as read. Each branch checks the
 * intent extras and returns early if one is missing. It then runs a use case inside the goAsync
 * helper and reports the outcome to ChatNotificationHandler as a map shaped like an incoming push
 * message. A failure is logged and shows a short toast on the main thread.
 */
package com.ixnotor.chat.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.RemoteInput
import com.ixnotor.chat.domain.chat.message.ReadMessageUseCase
import com.ixnotor.chat.domain.chat.message.SendTextMessageUseCase
import com.ixnotor.chat.notification.ChatNotificationHandler
import com.ixnotor.core.util.goAsync
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class ChatBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves these lazily on first use through KoinComponent, because a receiver cannot
     * take constructor arguments.
     */
    private val readMessage: ReadMessageUseCase by inject()
    private val sendTextMessage: SendTextMessageUseCase by inject()
    private val chatNotificationHandler: ChatNotificationHandler by inject()

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.ixnotor.udimiapp.REPLY_ACTION" -> {
                // The default of 0 stands for "missing", so an intent without a channel id ends
                // here.
                val channelId = intent.getLongExtra("id_channel", 0L)
                if (channelId == 0L) return
                // getResultsFromIntent gives null when the intent carries no RemoteInput results,
                // and then no reply is sent.
                val remoteInput = RemoteInput.getResultsFromIntent(intent) ?: return
                val replyLabel = remoteInput.getString("key_reply_message") ?: return
                val uid = intent.getStringExtra("uid_author") ?: return
                goAsync {
                    // The message is sent by author uid, not by channel. channelId is used only in
                    // the failure payload.
                    sendTextMessage(uid, replyLabel)
                        .onSuccess { result ->
                            chatNotificationHandler.onMessageReceived(
                                mapOf(
                                    "name" to "reply",
                                    "id_channel" to result.data.idChannel.toString(),
                                    "id_message" to result.data.id.toString(),
                                    "snippet_message" to result.data.content.text.orEmpty(),
                                    "dta_message" to result.data.dtaCreate.withZone(DateTimeZone.UTC).toString()
                                )
                            )
                        }
                        .onFailure {
                            Timber.e(it)
                            // Failure sends "cancel_reply" with the channel id from the intent,
                            // because no message came back to describe.
                            chatNotificationHandler.onMessageReceived(
                                mapOf(
                                    "name" to "cancel_reply",
                                    "id_channel" to channelId.toString()
                                )
                            )
                            showToast(context)
                        }
                }
            }
            "com.ixnotor.udimiapp.MARK_READ" -> {
                val channelId = intent.getLongExtra("id_channel", 0L)
                if (channelId == 0L) return
                goAsync {
                    // Looks up the partner's newest message in the handler. With none stored, the
                    // work ends quietly, with no request and no toast.
                    val lastPartnerMessage = chatNotificationHandler.getLastPartnerMessage(channelId) ?: return@goAsync
                    readMessage(lastPartnerMessage.messageId)
                        .onSuccess {
                            Timber.e("readMessage onSuccess ${lastPartnerMessage}")
                            // dta_read comes from the partner message's own timestamp, not the
                            // current time, and is turned into a UTC DateTime string.
                            chatNotificationHandler.onMessageReceived(
                                mapOf(
                                    "name" to chatNotificationHandler.ACTION_CHANNEL_READ,
                                    "id_channel" to lastPartnerMessage.channelId.toString(),
                                    "dta_read" to DateTime(lastPartnerMessage.timestamp).withZone(DateTimeZone.UTC).toString()
                                )
                            )
                        }
                        .onFailure {
                            Timber.e(it)
                            showToast(context)
                        }
                }
            }
        }
    }

    private fun showToast(context: Context) {
        val handler = Handler(Looper.getMainLooper())
        // The use case callbacks may run off the main thread, so the toast is posted to the main
        // looper.
        handler.post {
            // runCatching drops any exception from showing the toast, so a failed toast cannot
            // crash the process.
            runCatching { Toast.makeText(context, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show() }
        }
    }
}
