package com.ixnotor.chat.domain.chat.channel

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.domain.BaseUseCase

fun interface GetUnreadMessageCountUseCase {
	suspend operator fun invoke(channelId: Long): Result<Int>

	class Impl(private val chatApi: ChatApi) : BaseUseCase(), GetUnreadMessageCountUseCase {
		// The channel's info carries the count of messages this user has not read yet.
		override suspend fun invoke(channelId: Long): Result<Int> =
			result({ chatApi.getChannelById(channelId) }) { it.data.cntUnread }
	}
}
