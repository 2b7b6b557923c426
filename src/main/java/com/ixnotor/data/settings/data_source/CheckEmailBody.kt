/*
 * Writes the held email string into a passed Gson JsonObject under the key email.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class CheckEmailBody(private val email: String) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("email", email)
    }
}
