/*
 * Fetches the slice of a channel's history that contains a given message and builds a
 * FragmentWithMessageObject from it. Impl converts each raw message in the fragment with
 * MessageObject.fromData, reverses the list, runs groupMessages on it, and returns it with the
 * response's previous and next cursors.
 */
package com.ixnotor.chat.domain.chat.message

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.groupMessages
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.chat.model.FragmentWithMessage
import com.ixnotor.chat.model.FragmentWithMessageObject
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences

interface GetFragmentWithMessageUseCase {
    suspend operator fun invoke(
        channelId: Long,
        messageId: Long,
        partner: ChatInfo.User? = null,
    ): Result<FragmentWithMessageObject>

    class Impl(
        private val api: ChatApi,
        private val preferences: AppPreferences,
        private val fileProvider: FileProvider,
        private val fileHelper: FileHelper,
    ) : BaseUseCase(), GetFragmentWithMessageUseCase {
        override suspend fun invoke(
            channelId: Long,
            messageId: Long,
            partner: ChatInfo.User?,
        ): Result<FragmentWithMessageObject> {
            // Unlike the history request, no delay is added before this call. The response's data
            // holds the fragment and both cursors.
            return result({ api.getFragmentWithMessage(channelId, messageId) }) { it: FragmentWithMessage ->
                val model = it.data

                val messages = model.fragment
                    .mapTo(ArrayList()) { data -> MessageObject.fromData(fileProvider, fileHelper, preferences, data, partner) }
                    .apply { reverse() }
                // This runs after the reversal, so groupMessages sees the final order. Its return
                // value is not used.
                groupMessages(messages)

                FragmentWithMessageObject(model.prevCursor, model.nextCursor, messages)
            }
        }
    }
}
