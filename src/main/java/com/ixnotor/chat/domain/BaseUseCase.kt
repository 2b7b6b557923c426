/*
 * Wraps suspend Retrofit calls so callers get a Result instead of a Response or an exception.
 * result maps a non-null body, while action only checks the status. Both send HTTP errors through
 * handleError.
 */
package com.ixnotor.chat.domain

import com.google.gson.Gson
import com.ixnotor.data.base.ApiError
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Turns Retrofit responses into Results: an HTTP error becomes an ApiError with the server's
 * message and status code, a thrown exception (no network) is the failure itself.
 */
abstract class BaseUseCase {

    suspend fun <T> result(call: suspend () -> Response<T>): Result<T> = result(call) { it }

    suspend fun <T, R> result(call: suspend () -> Response<T>, map: suspend (T) -> R): Result<R> = try {
        val response = call()
        val body = response.body()
        // A successful response with a null body, such as a 204, still fails, with ApiError "Empty
        // response".
        if (response.isSuccessful && body != null) Result.success(map(body))
        else Result.failure(if (response.isSuccessful) ApiError("Empty response") else handleError(response))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun <R> action(call: suspend () -> Response<R>): Result<Unit> = try {
        val response = call()
        if (response.isSuccessful) Result.success(Unit) else Result.failure(handleError(response))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}

/**
 * If the error body can't be parsed or gives null, the HTTP reason phrase is used, or null when it
 * is empty. The status code is set in both cases.
 */
fun handleError(response: Response<*>): ApiError =
    (runCatching { Gson().fromJson(response.errorBody()?.charStream(), ApiError::class.java) }.getOrNull()
        ?: ApiError(response.message().ifEmpty { null }))
        .apply { code = response.code() }
