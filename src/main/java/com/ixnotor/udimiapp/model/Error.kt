/*
 * Holds an error's type, message and code, read by Gson from the JSON keys "type", "message" and
 * "code".
 */
package com.ixnotor.udimiapp.model

import com.google.gson.annotations.SerializedName

/**
 * The type and message can be null, but the code is a non-null Int.
 */
data class Error(
    @SerializedName("type")
    val errorType: String?,
    @SerializedName("message")
    val errorMessage: String?,
    @SerializedName("code")
    val errorCode: Int
)
