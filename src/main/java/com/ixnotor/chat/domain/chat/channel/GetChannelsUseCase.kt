/*
 * Fetches one page of channels, with an optional keyword, online and unread filters. It formats
 * each channel of a successful page with the preferences and file helpers.
 */
package com.ixnotor.chat.domain.chat.channel

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.model.ChannelsList
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences

fun interface GetChannelsUseCase {
	suspend operator fun invoke(page: Int, perPage: Int, filterKeyword: String?, filterOnline: Boolean?, filterUnread: Boolean?): Result<ChannelsList>

	class Impl(
		private val api: ChatApi,
		private val preferences: AppPreferences,
		private val fileProvider: FileProvider,
		private val fileHelper: FileHelper,
	) : BaseUseCase(), GetChannelsUseCase {
		// Only true filters are sent (as 1); null leaves the query parameter out.
		override suspend fun invoke(page: Int, perPage: Int, filterKeyword: String?, filterOnline: Boolean?, filterUnread: Boolean?): Result<ChannelsList> {
			return result {
				// An empty keyword is sent as null and is dropped like a missing one, and a false
				// filter is left out just like null. The format calls run only when the call
				// succeeds.
				api.getChannels(page, perPage, filterKeyword?.ifEmpty { null }, if (filterOnline == true) 1 else null, if (filterUnread == true) 1 else null)
			}.onSuccess { list -> list.data.forEach { it.format(preferences, fileProvider, fileHelper) } }
		}
	}
}
