/*
 * Loads a channel by id from ChatApi as a Result and, on success, runs format on its data with the
 * preferences, file provider and file helper held by Impl.
 */
package com.ixnotor.chat.domain.chat.channel

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences

fun interface GetChannelByIdUseCase {
	suspend operator fun invoke(id: Long): Result<ChatInfo.ChannelData>

	class Impl(
		private val preferences: AppPreferences,
		private val api: ChatApi,
		private val fileProvider: FileProvider,
		private val fileHelper: FileHelper,
	) : BaseUseCase(), GetChannelByIdUseCase {
		override suspend fun invoke(id: Long): Result<ChatInfo.ChannelData> {
			// onSuccess hands back the same Result, so format runs only on success and any value
			// it returns is dropped; a failure passes through untouched.
			return result { api.getChannelById(id) }.onSuccess {
				it.data.format(preferences, fileProvider, fileHelper)
			}
		}
	}
}
