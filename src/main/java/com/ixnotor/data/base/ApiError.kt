/*
 * Models a Gson-deserialized error body as a Throwable, so callers can throw it; code is set after
 * construction and decides validation handling and message visibility.
 */
package com.ixnotor.data.base

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

data class ApiError(
    @SerializedName("message") private val errorMessage: String? = null,
    val errors: LinkedTreeMap<String, List<String>>? = null,
    val data: LinkedTreeMap<String, String>? = null,
) : Throwable() {

    /**
     * Stays 0 until assigned, and with 0 the error counts as showable and not a validation error.
     */
    var code: Int = 0

    /**
     * Never null, since it falls back to Throwable's message and then to the literal Error.
     */
    override val message: String
        get() = errorMessage ?: super.message ?: "Error"

    val isValidationError: Boolean
        get() = code == 422

    fun getData(key: String): String? {
        return data?.get(key)
    }

    fun hasErrorKey(key: String): Boolean {
        return errors?.containsKey(key) == true
    }

    // Codes whose message is not shown to the user: 401, 403, 410 and server errors.
    private val shouldNotShowMessage: Boolean
        get() = (code == 401 || code == 403 || code == 410) || code in 500 .. 599

    val shouldShowMessage: Boolean
        get() = !shouldNotShowMessage
}
