package com.ixnotor.data

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.ixnotor.data.base.ApiData
import com.ixnotor.data.base.ApiError
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Creates a JsonObject, lets the block fill it, and returns that same object.
 */
fun json(apply: JsonObject.() -> Unit): JsonObject = JsonObject().apply(apply)

/**
 * Turns Retrofit responses into Results: an HTTP error becomes an ApiError with the server's
 * message and the status code, a thrown exception (no network) is returned as the failure.
 */
abstract class BaseRemoteDataSource {

    suspend fun <T> result(call: suspend () -> Response<T>): Result<T> = request(call) { it.body() }

    suspend fun <T> apiResult(call: suspend () -> Response<ApiData<T>>): Result<T> = request(call) { it.body()?.data }

    suspend fun <R> action(call: suspend () -> Response<R>): Result<Unit> = request(call) { }

    private suspend fun <R, T> request(call: suspend () -> Response<R>, body: (Response<R>) -> T?): Result<T> = try {
        val response = call()
        val data = if (response.isSuccessful) body(response) else null
        if (data != null) Result.success(data)
        else Result.failure(if (response.isSuccessful) ApiError("Empty response") else handleError(response))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    fun handleError(response: Response<*>): ApiError {
        val body = runCatching { Gson().fromJson(response.errorBody()?.charStream(), ErrorBody::class.java) }.getOrNull()
        return ApiError(body?.message ?: response.message().ifEmpty { null }, body?.errors, body?.data)
            .apply { code = response.code() }
    }

    // ApiError is a Throwable, whose private fields Gson may not reach, so the body is read here.
    private class ErrorBody(val message: String?, val errors: LinkedTreeMap<String, List<String>>?, val data: LinkedTreeMap<String, String>?)
}
