/*
 * Supplies a callback that writes the stored password into a JSON request body under the key
 * "password".
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SendVerCodeByPasswordBody(
    private val password: String
) : (JsonObject) -> Unit {

    override fun invoke(json: JsonObject) {
        json.addProperty("password", password)
    }
}
