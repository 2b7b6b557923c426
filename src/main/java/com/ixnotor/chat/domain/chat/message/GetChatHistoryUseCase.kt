/*
 * Loads one page of a channel's message history from ChatApi and turns it into a
 * ChatHistoryObject. Impl fetches by channel and cursor, converts each raw message with
 * MessageObject.fromData using the partner and injected helpers, reverses the list and passes the
 * response meta through unchanged.
 */
package com.ixnotor.chat.domain.chat.message

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.model.ChatHistory
import com.ixnotor.chat.model.ChatHistoryObject
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences
import kotlinx.coroutines.delay
import java.net.ConnectException

interface GetChatHistoryUseCase {
    suspend operator fun invoke(
        channelId: Long,
        partner: ChatInfo.User? = null,
        cursor: String? = null,
        debugFailure: Boolean = false,
    ): Result<ChatHistoryObject>

    class Impl(
        private val api: ChatApi,
        private val preferences: AppPreferences,
        private val fileProvider: FileProvider,
        private val fileHelper: FileHelper,
    ) : BaseUseCase(), GetChatHistoryUseCase {
        override suspend fun invoke(
            channelId: Long,
            partner: ChatInfo.User?,
            cursor: String?,
            debugFailure: Boolean,
        ): Result<ChatHistoryObject> {
            // Simulated connection failure for debugging
            if (debugFailure) {
                // This returns before any API call, so no request is made and the caller gets a
                // ConnectException failure after a half-second wait.
                delay(500)
                return Result.failure(ConnectException())
            }
            // Each real request waits a fixed 300 ms before calling the API, and a null cursor is
            // sent as an empty string. The list is reversed after conversion, so messages come out
            // in the opposite order to the response data.
            return result({ delay(300); api.getChatHistory(channelId, cursor.orEmpty()) }) { it: ChatHistory ->
                ChatHistoryObject(
                    messages = it.data
                        .mapTo(ArrayList()) { data ->
                            MessageObject.fromData(fileProvider, fileHelper, preferences, data, partner)
                        }
                        .apply { reverse() },
                    meta = it.meta,
                )
            }
        }
    }
}
