/*
 * Puts the held string into a passed JsonObject under the key value, like SaveAfterLoginPageBody.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveCustomTimezoneBody(
    private val value: String,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("value", value)
    }
}
