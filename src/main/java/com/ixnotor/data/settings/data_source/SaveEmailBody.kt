/*
 * Writes email, identity uid and code into a passed JsonObject as the string properties email,
 * uid_identity and code.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveEmailBody(
    private val email: String,
    private val identityUid: String,
    private val code: String,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("email", email)
        json.addProperty("uid_identity", identityUid)
        json.addProperty("code", code)
    }
}
