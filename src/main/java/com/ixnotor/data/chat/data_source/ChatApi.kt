/*
 * Declares the chat endpoints as a Retrofit service whose paths are relative to the configured
 * base URL. Every call is a suspend function that returns a Response, so callers check the status
 * and unwrap the body themselves. Lists arrive wrapped in PagingList, single items in ApiData, and
 * a message together with its neighbours in DataFragment. The calls that change server state
 * return Response<Unit>.
 */
package com.ixnotor.data.chat.data_source

import com.google.gson.JsonElement
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.DataFragment
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.chat.data_source.model.ChannelApiModel
import com.ixnotor.data.chat.data_source.model.ChatInfoApiModel
import com.ixnotor.data.chat.data_source.model.MessageApiModel
import com.ixnotor.data.user.data_source.model.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {
    /**
     * Retrofit leaves null query arguments out of the URL, so passing null for a filter drops that
     * filter from the request.
     */
    @GET("v1/memberarea/chat/channels/list")
    suspend fun getChannelList(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("filter_keyword") filterKeyword: String?,
        @Query("filter_online") filterOnline: Int?,
        @Query("filter_unread") filterUnread: Int?,
    ): Response<PagingList<ChannelApiModel>>

    @GET("v1/memberarea/chat/channels/info/{id}")
    suspend fun getChannelInfo(
        @Path("id") id: Long
    ): Response<ApiData<ChannelApiModel>>

    /**
     * History is paged by an opaque cursor string rather than by a page number, and a null cursor
     * sends no cursor parameter.
     */
    @GET("v1/memberarea/chat/messages/list/{channelId}")
    suspend fun getChatHistory(
        @Path("channelId") channelId: Long,
        @Query("cursor") cursor: String?,
    ): Response<PagingList<MessageApiModel>>

    @GET("v1/memberarea/chat/messages/fragment/{channelId}/{messageId}")
    suspend fun getFragmentWithMessage(
        @Path("channelId") channelId: Long,
        @Path("messageId") messageId: Long
    ): Response<DataFragment<MessageApiModel>>

    @GET("v1/memberarea/chat/messages/info/{id}")
    suspend fun getMessageInfo(
        @Path("id") id: Long
    ): Response<ApiData<MessageApiModel>>

    @GET("v1/memberarea/chat/general/global-pm-search")
    suspend fun searchPartners(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("filter_keyword") filterKeyword: String?,
        @Query("filter_online") filterOnline: Int?,
    ): Response<PagingList<User>>

    /**
     * The user id goes into the path as a String, unlike the Long ids used by the channel and
     * message endpoints.
     */
    @GET("v1/memberarea/chat/general/init-pm-chat/{uid}")
    suspend fun initChat(
        @Path("uid") uid: String
    ): Response<ApiData<ChatInfoApiModel>>

    /**
     * The default Any() body lets callers send this PUT without building a payload.
     */
    @PUT("v1/memberarea/chat/messages/mark-read-all")
    suspend fun markReadAll(@Body body: Any = Any()): Response<Unit>

    /**
     * Callers must supply both the X-Socket-Id header value and the JSON body for every draft
     * sync.
     */
    @PUT("v1/memberarea/chat/general/sync-all-drafts")
    suspend fun saveDraft(
        @Header("X-Socket-Id") socketId: String,
        @Body body: JsonElement
    ): Response<Unit>

    @POST("v1/memberarea/chat/messages/send-special-offer/{uid}")
    suspend fun sendSpecialOffer(
        @Path("uid") uid: String,
        @Body body: JsonElement
    ): Response<Unit>

    @DELETE("v1/memberarea/chat/channels/delete/{id}")
    suspend fun deleteChannel(
        @Path("id") id: Long
    ): Response<Unit>

    /**
     * The path placeholder is named id_channel, so the annotation name and the URL template must
     * change together, whatever the Kotlin parameter is called.
     */
    @PUT("v1/memberarea/chat/channels/delete-undo/{id_channel}")
    suspend fun undoDeleteChannel(
        @Path("id_channel") id: Long
    ): Response<Unit>

    @PUT("v1/memberarea/chat/messages/mark-read/{id}")
    suspend fun readMessage(
        @Path("id") id: Long
    ): Response<Unit>

    /**
     * Message deletion is a PUT that carries its details in a JSON body, while deleteChannel uses
     * an HTTP DELETE with only a path id.
     */
    @PUT("v1/memberarea/chat/messages/delete/{channelId}")
    suspend fun deleteMessage(
        @Path("channelId") channelId: Long,
        @Body body: JsonElement
    ): Response<Unit>
}
