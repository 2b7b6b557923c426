/*
 * Marks one message as read through the chat API, sending the realtime socket id together with the
 * message id and returning Result<Unit>.
 */
package com.ixnotor.chat.domain.chat.message

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.domain.BaseUseCase

interface ReadMessageUseCase {
    suspend operator fun invoke(id: Long): Result<Unit>

    class Impl(
        private val api: ChatApi,
        private val pusherController: PusherController
    ) : BaseUseCase(), ReadMessageUseCase {
        override suspend fun invoke(id: Long): Result<Unit> = action {
            // A null socket id is passed on as an empty string, so the request is still made.
            api.readMessage(pusherController.socketId.orEmpty(), id)
        }
    }
}
