/*
 * Deletes one or more messages in a channel through the API, sending the current socket id with
 * each request. The single-id overload wraps its id in a one-element list and delegates to the
 * list overload. selfOnly is passed into the request body built by bodyDeleteMessage.
 */
package com.ixnotor.chat.domain.chat.message

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.util.bodyDeleteMessage

interface DeleteMessageUseCase {
  suspend operator fun invoke(channelId: Long, id: Long, selfOnly: Boolean): Result<Unit>
  suspend operator fun invoke(channelId: Long, ids: List<Long>, selfOnly: Boolean): Result<Unit>

  class Impl(
    private val api: ChatApi,
    private val pusherController: PusherController,
  ) : BaseUseCase(), DeleteMessageUseCase {

    override suspend fun invoke(channelId: Long, id: Long, selfOnly: Boolean): Result<Unit> {
      return invoke(channelId, listOf(id), selfOnly)
    }

    override suspend fun invoke(
      channelId: Long,
      ids: List<Long>,
      selfOnly: Boolean,
    ): Result<Unit> {
      return action {
        // An empty string is sent when the pusher controller has no socket id.
        val socketId = pusherController.socketId ?: ""
        api.deleteMessage(socketId, channelId, bodyDeleteMessage(ids, selfOnly))
      }
    }
  }
}
