/*
 * Writes the held string into a passed JsonObject under the generic key value.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveAfterLoginPageBody(
    private val value: String,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("value", value)
    }
}
