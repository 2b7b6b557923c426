/*
 * Gson model for a response carrying an optional error and an optional refreshed auth key.
 */
package com.ixnotor.udimiapp.network.response

import com.google.gson.annotations.SerializedName
import com.ixnotor.udimiapp.model.Error

data class ResponseWithError(@SerializedName("apiRefreshAuthKey") val apiRefreshAuthKey: String?,
                             @SerializedName("error") val error: Error?)
