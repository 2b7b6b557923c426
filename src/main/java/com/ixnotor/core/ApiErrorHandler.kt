/*
 * Turns a caught Throwable into display-ready fields once, in the constructor. A connection error
 * gets a fixed network message; an ApiError gives its code, validation flag, message and per-field
 * error lists. Callers then read field messages, usually by calling hasError(key) and then the
 * no-argument getError(), which reuses the key that hasError remembered and then clears it.
 */
package com.ixnotor.core

import com.google.gson.internal.LinkedTreeMap
import com.ixnotor.core.util.isConnectionError
import com.ixnotor.data.base.ApiError
import timber.log.Timber

class ApiErrorHandler(err: Throwable) {
    var message: String? = null
        private set
    var code: Int = 0
        private set
    var errors: LinkedTreeMap<String, List<String>>? = null
        private set
    var isValidationError: Boolean = false
        private set
    private var lastKey: String

    init {
        lastKey = ""
        Timber.e(err)
        if (err.isConnectionError()) {
            message = "Network error. Check your Internet connection."
        } else if (err is ApiError) {
            code = err.code
            isValidationError = err.isValidationError
            // Message and field errors stay null unless the API error asks to be shown, but code
            // and isValidationError are copied either way.
            if (err.shouldShowMessage) {
                message = err.message

                if (err.isValidationError) {
                    errors = err.errors
                }
            }
        }
    }

    fun getError(key: String): String? {
        val errors = errors
        val keyErrors = (errors ?: return null)[key]

        return keyErrors?.firstOrNull()
    }

    fun getError(): String? {
        val error = getError(lastKey)
        lastKey = ""
        return error
    }

    fun hasError(key: String): Boolean {
        lastKey = key
        val error = getError(key)
        return !error.isNullOrEmpty()
    }

    fun hasErrors(): Boolean {
        return !errors.isNullOrEmpty()
    }
}
