/*
 * Wraps the remote chat source for channel calls, converting each channel API model to a Channel
 * with the app preferences. Kotlin's Result.map passes failures through unchanged.
 */
package com.ixnotor.data.chat

import com.ixnotor.data.base.PagingList
import com.ixnotor.data.chat.data_source.ChatRemoteDataSource
import com.ixnotor.data.chat.model.Channel
import com.ixnotor.data.chat.model.toChannel
import com.ixnotor.data.prefs.AppPreferences

class ChatRepository(
    private val remote: ChatRemoteDataSource,
    private val preferences: AppPreferences,
) {
    /**
     * Sends no keyword, online or unread filter. The PagingList is rebuilt from the converted
     * items, keeping the original meta.
     */
    suspend fun getChannelList(page: Int, perPage: Int): Result<PagingList<Channel>> = remote.getChannelList(page, perPage, null, null, null).map { pagingList ->
        PagingList(pagingList.data.map { it.toChannel(preferences) }.toMutableList(), pagingList.meta)
    }

    suspend fun getChannelInfo(id: Long): Result<Channel> = remote.getChannelInfo(id).map { channelApiModel ->
        channelApiModel.toChannel(preferences)
    }

    suspend fun markReadAll(): Result<Unit> = remote.markReadAll()

    suspend fun undoDeleteChannel(id: Long): Result<Unit> = remote.undoDeleteChannel(id)
}
