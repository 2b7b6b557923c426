/*
 * Forwards chat channel requests to ChatApi, running each call inside one of the result, apiResult
 * or action wrappers inherited from BaseRemoteDataSource.
 */
package com.ixnotor.data.chat.data_source

import com.ixnotor.data.BaseRemoteDataSource

class ChatRemoteDataSource(
    private val api: ChatApi
) : BaseRemoteDataSource() {

    /**
     * Paging and filter arguments go to the API unchanged and in the same order, so nullable
     * filters arrive there as null.
     */
    suspend fun getChannelList(
        page: Int,
        perPage: Int,
        filterKeyword: String?,
        filterOnline: Int?,
        filterUnread: Int?,
    ) = result {
        api.getChannelList(
            page,
            perPage,
            filterKeyword,
            filterOnline,
            filterUnread,
        )
    }

    suspend fun getChannelInfo(id: Long) = apiResult {
        api.getChannelInfo(id)
    }

    suspend fun markReadAll() = action { api.markReadAll() }

    suspend fun undoDeleteChannel(id: Long) = action { api.undoDeleteChannel(id) }
}
