/*
 * Adds the held token to a passed JsonObject as the string property access_token.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class DeleteAccountWithGoogleBody(private val token: String) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("access_token", token)
    }
}
