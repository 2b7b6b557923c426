/*
 * Stores the held token in a passed JsonObject under access_token.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SendVerCodeByGoogleBody(private val token: String) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("access_token", token)
    }
}
