package com.ixnotor.chat.domain.chat.message

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.util.FileHelper
import com.ixnotor.data.FileProvider
import com.ixnotor.data.prefs.AppPreferences

/**
 * Loads one message by id and maps the response data into a MessageObject.
 */
interface GetMessageByIdUseCase {
    suspend operator fun invoke(partner: ChatInfo.User, id: Long): Result<MessageObject>
    suspend operator fun invoke(id: Long): Result<MessageObject>

    class Impl(
        private val api: ChatApi,
        private val preferences: AppPreferences,
        private val fileProvider: FileProvider,
        private val fileHelper: FileHelper
    ) : BaseUseCase(), GetMessageByIdUseCase {
        override suspend operator fun invoke(partner: ChatInfo.User, id: Long): Result<MessageObject> {
            return result({ api.getMessageById(id) }) {
                MessageObject.fromData(fileProvider, fileHelper, preferences, it.data, partner)
            }
        }

        // Makes the same request as the partner overload, for callers that have no chat user at
        // hand: the partner comes from the message's channel, so a partner's message names its author.
        override suspend operator fun invoke(id: Long): Result<MessageObject> {
            return result({ api.getMessageById(id) }) {
                val partner = api.getChannelById(it.data.idChannel).body()?.data?.partner
                MessageObject.fromData(fileProvider, fileHelper, preferences, it.data, partner)
            }
        }
    }
}
