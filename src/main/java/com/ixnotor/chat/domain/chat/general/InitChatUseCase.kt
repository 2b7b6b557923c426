/*
 * Requests chat info for a uid through the API and, on success, adjusts the returned data in place
 * before handing back the same Result. Restriction descriptions get formatted, the partner is
 * flagged as the current user or not, and the channel's raw last message becomes a MessageObject.
 */
package com.ixnotor.chat.domain.chat.general

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences
import java.net.ConnectException

interface InitChatUseCase {
  suspend operator fun invoke(uid: String, debugFailure: Boolean = false): Result<ChatInfo>

  class Impl(
    private val api: ChatApi,
    private val preferences: AppPreferences,
    private val fileProvider: FileProvider,
    private val fileHelper: FileHelper,
  ) : BaseUseCase(), InitChatUseCase {

    override suspend fun invoke(uid: String, debugFailure: Boolean): Result<ChatInfo> {
      // Fails with a ConnectException without calling the API at all.
      if (debugFailure) return Result.failure(ConnectException())
      return result { api.initChat(uid) }.onSuccess { info ->
        info.data.restrictions.forEach { restrict ->
          restrict.formatDescription()
        }

        val partner = info.data.partner

        partner.isMe = preferences.appInitData?.user?.id == partner.id

        // Runs only when both the channel and its raw last message are present.
        info.data.channel?.messageLast?.let { message ->
          info.data.channel?.lastMessage = MessageObject.fromData(
            fileProvider,
            fileHelper,
            preferences,
            message,
            partner,
          )
        }
      }
    }
  }
}
