/*
 * Declares the chat server's HTTP endpoints for Retrofit: opening private chats, listing and
 * deleting channels, searching partners, reading, sending, editing and deleting messages, syncing
 * drafts and sending special offers. Most methods are suspend functions returning Response, so
 * callers must check the status code and body themselves. The calls that change server state,
 * other than sendSpecialOffer, pass the caller's X-Socket-Id header. sendMessageCall and
 * editMessageCall hit the same paths as their suspend twins but return a Call and send no socket
 * header.
 */
package com.ixnotor.chat.data

import com.google.gson.JsonElement
import com.ixnotor.chat.model.ChannelsList
import com.ixnotor.chat.model.ChatHistory
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.chat.model.FragmentWithMessage
import com.ixnotor.chat.model.NMessage
import com.ixnotor.chat.model.PartnerList
import okhttp3.RequestBody
import retrofit2.Call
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

    @GET("v1/memberarea/chat/general/init-pm-chat/{uid}")
    suspend fun initChat(
        @Path("uid") uid: String,
    ): Response<ChatInfo>

    @GET("v1/memberarea/chat/channels/info/{id}")
    suspend fun getChannelById(
        @Path("id") id: Long
    ): Response<ChatInfo.ChannelData>

    @GET("v1/memberarea/chat/channels/list")
    suspend fun getChannels(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("filter_keyword") filterKeyword: String?,
        @Query("filter_online") filterOnline: Int?,
        @Query("filter_unread") filterUnread: Int?
    ): Response<ChannelsList>

    /**
     * Same paging and null-skipping filters as getChannels, but with no unread filter, and it
     * returns a PartnerList.
     */
    @GET("v1/memberarea/chat/general/global-pm-search")
    suspend fun searchPartners(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("filter_keyword") filterKeyword: String?,
        @Query("filter_online") filterOnline: Int?
    ): Response<PartnerList>

    @PUT("v1/memberarea/chat/messages/mark-read/{id}")
    suspend fun readMessage(
        @Header("X-Socket-Id") socketId: String,
        @Path("id") id: Long
    ): Response<Unit>

    @DELETE("v1/memberarea/chat/channels/delete/{id}")
    suspend fun deleteChannel(
        @Header("X-Socket-Id") socketId: String,
        @Path("id") id: Long
    ): Response<Unit>

    /**
     * This delete is a PUT with a JSON body; the channel goes in the path and the body carries
     * whatever selects the messages.
     */
    @PUT("v1/memberarea/chat/messages/delete/{channelId}")
    suspend fun deleteMessage(
        @Header("X-Socket-Id") socketId: String,
        @Path("channelId") channelId: Long,
        @Body body: JsonElement
    ): Response<Unit>

    /**
     * Has no path id: the whole draft set travels in the JSON body in one request.
     */
    @PUT("v1/memberarea/chat/general/sync-all-drafts")
    suspend fun saveDraft(
        @Header("X-Socket-Id") socketId: String,
        @Body body: JsonElement
    ): Response<Unit>

    @GET("v1/memberarea/chat/messages/info/{id}")
    suspend fun getMessageById(
        @Path("id") id: Long
    ): Response<NMessage>

    /**
     * cursor is a non-null String, so a caller with no cursor has to pass some string value
     * instead of null.
     */
    @GET("v1/memberarea/chat/messages/list/{channelId}")
    suspend fun getChatHistory(
        @Path("channelId") channelId: Long,
        @Query("cursor") cursor: String
    ): Response<ChatHistory>

    @GET("v1/memberarea/chat/messages/fragment/{channelId}/{messageId}")
    suspend fun getFragmentWithMessage(
        @Path("channelId") channelId: Long,
        @Path("messageId") messageId: Long
    ): Response<FragmentWithMessage>

    @POST("v1/memberarea/chat/messages/send/{uid}")
    suspend fun sendMessage(
        @Header("X-Socket-Id") socketId: String,
        @Path("uid") uid: String,
        @Body body: RequestBody
    ): Response<NMessage>

    /**
     * Nothing is sent until the caller runs execute or enqueue on the returned Call.
     */
    @POST("v1/memberarea/chat/messages/send/{uid}")
    fun sendMessageCall(
        @Path("uid") uid: String,
        @Body body: RequestBody
    ): Call<NMessage>

    @POST("v1/memberarea/chat/messages/edit/{messageId}")
    suspend fun editMessage(
        @Header("X-Socket-Id") socketId: String,
        @Path("messageId") messageId: Long,
        @Body body: RequestBody
    ): Response<NMessage>

    /**
     * Same endpoint as editMessage, but returns a Call without the X-Socket-Id header.
     */
    @POST("v1/memberarea/chat/messages/edit/{messageId}")
    fun editMessageCall(
        @Path("messageId") messageId: Long,
        @Body body: RequestBody
    ): Call<NMessage>

    /**
     * The response body is read as Unit, so only the status code tells the caller whether the
     * offer went through.
     */
    @POST("v1/memberarea/chat/messages/send-special-offer/{uid}")
    suspend fun sendSpecialOffer(
        @Path("uid") uid: String,
        @Body body: JsonElement
    ): Response<Unit>
}
