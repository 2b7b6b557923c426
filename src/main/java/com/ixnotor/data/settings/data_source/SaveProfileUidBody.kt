/*
 * Stores the held string in a passed JsonObject under the plain key value.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveProfileUidBody(
    private val value: String,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("value", value)
    }
}
