/*
 * Declares the Retrofit HTTP calls for actions one user takes on another: favorites, blocking,
 * hiding from search, spam complaints and a personal note. Each action except the note is a pair:
 * a POST creates the mark and a DELETE on the matching path removes it. All calls are keyed by the
 * other user's uid as a path segment. Every call is a suspend function returning Response<Unit>,
 * so callers judge the outcome by status alone.
 */
package com.ixnotor.data.user.data_source

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Because results are Response<Unit>, an HTTP error status comes back as a non-successful Response
 * rather than an exception, though network failures still throw. Paths are relative and resolve
 * against the Retrofit base URL.
 */
interface UserApi {

    // --- Избранное ---

    /**
     * Добавляет партнёра в «Избранное».
     */
    @POST("v1/memberarea/common/user/favorites/create/{uid}")
    suspend fun addPartnerToFavorites(@Path("uid") uid: String): Response<Unit>

    /**
     * Убирает партнёра из «Избранного».
     */
    @DELETE("v1/memberarea/common/user/favorites/remove/{uid}")
    suspend fun removePartnerFromFavorites(@Path("uid") uid: String): Response<Unit>

    // --- Блокировки ---

    /**
     * Заблокировать меня от пользователя
     */
    @POST("v1/memberarea/common/user/block/create/{uid}")
    suspend fun blockMeToUser(
        @Path("uid") uid: String,
        @Body body: Any = Any()
    ): Response<Unit>

    /**
     * Разблокировать меня от пользователя
     */
    @DELETE("v1/memberarea/common/user/block/revoke/{uid}")
    suspend fun revokeBlockMeToUser(@Path("uid") uid: String): Response<Unit>

    // --- Скрытие из поиска ---

    /**
     * Скрыть пользователя из поиска
     */
    @POST("v1/memberarea/common/user/search-hidden/create/{uid}")
    suspend fun hideFromSearch(@Path("uid") uid: String): Response<Unit>

    /**
     * Показать пользователя в поиске
     */
    @DELETE("v1/memberarea/common/user/search-hidden/remove/{uid}")
    suspend fun unhideFromSearch(@Path("uid") uid: String): Response<Unit>

    // --- Другое ---

    /**
     * Пожаловаться на пользователя
     */
    @POST("v1/memberarea/common/user/spam-complaint/create/{uid}")
    suspend fun sendSpamComplaint(
        @Path("uid") uid: String,
        @Body body: JsonElement
    ): Response<Unit>

    /**
     * Отменить жалобу
     */
    @DELETE("v1/memberarea/common/user/spam-complaint/revoke/{uid}")
    suspend fun revokeSpamComplaint(@Path("uid") uid: String): Response<Unit>

    /**
     * Сохранить заметку о пользователе
     */
    @PUT("v1/memberarea/common/user/note/save/{uid}")
    suspend fun saveUserNote(
        @Path("uid") uid: String,
        @Body body: JsonElement
    ): Response<Unit>
}
