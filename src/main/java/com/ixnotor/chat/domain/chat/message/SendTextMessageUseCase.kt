/*
 * Sends a plain text chat message: the text goes into a multipart form body, which is posted
 * through the chat API with the uid and the pusher controller's current socket id, and the outcome
 * is wrapped by the inherited result helper as a Result of NMessage.
 */
package com.ixnotor.chat.domain.chat.message

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.model.NMessage
import okhttp3.MultipartBody

interface SendTextMessageUseCase {

    suspend operator fun invoke(uid: String, text: String): Result<NMessage>

    class Impl(
        private val api: ChatApi,
        private val pusherController: PusherController
    ) : BaseUseCase(), SendTextMessageUseCase {

        override suspend operator fun invoke(uid: String, text: String): Result<NMessage> {
            return result {
                // When the pusher controller has no socket id, an empty string is sent in its
                // place.
                api.sendMessage(pusherController.socketId ?: "", uid, createBody(text))
            }
        }

        private fun createBody(text: String) = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            addFormDataPart("text", text)
        }.build()
    }
}
