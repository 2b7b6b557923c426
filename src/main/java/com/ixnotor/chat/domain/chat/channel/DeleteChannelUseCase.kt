/*
 * Deletes a chat channel through ChatApi, sending the current Pusher socket id along with the
 * channel id, and the inherited action helper yields a Result<Unit>.
 */
package com.ixnotor.chat.domain.chat.channel

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.data.PusherController
import com.ixnotor.chat.domain.BaseUseCase

fun interface DeleteChannelUseCase {
	suspend operator fun invoke(id: Long): Result<Unit>

	class Impl(
		private val api: ChatApi,
		private val pusherController: PusherController,
	) : BaseUseCase(), DeleteChannelUseCase {
		override suspend fun invoke(id: Long): Result<Unit> {
			// A null socket id is sent as an empty string instead of skipping the call.
			return action { api.deleteChannel(pusherController.socketId.orEmpty(), id) }
		}
	}
}
